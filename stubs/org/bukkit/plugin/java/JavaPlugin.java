// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File dataFolder;
	ConfigurationSection config;
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){ return false; }
	public Logger getLogger(){ return Logger.getLogger(getClass().getSimpleName()); }
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		try{
			if(!file.exists()){
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	/**
	 * Reads only the saved file and throws if it is missing; Bukkit then gives an empty config and
	 * adds the jar's defaults.
	 */
	public ConfigurationSection getConfig(){
		if(config == null){
			try(Reader reader = new FileReader(new File(dataFolder, "config.yml"))){
				config = new ConfigurationSection(new Yaml().load(reader));
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
