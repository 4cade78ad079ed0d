// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
	final Map<?, ?> map;
	public ConfigurationSection(Map<?, ?> map){ this.map = map; }
	Object get(String path){
		String[] keys = path.split("\\.", 2);
		for(Map.Entry<?, ?> entry : map.entrySet()){
			if(String.valueOf(entry.getKey()).equals(keys[0])){
				Object value = entry.getValue();
				return keys.length == 1 ? value : value instanceof Map ? new ConfigurationSection((Map<?, ?>)value).get(keys[1]) : null;
			}
		}
		return null;
	}
	public ConfigurationSection getConfigurationSection(String path){
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<?, ?>)value) : null;
	}
	/**
	 * The deep flag is ignored and only top-level keys are given, where Bukkit with true also
	 * lists nested paths.
	 */
	public Set<String> getKeys(boolean deep){ return new LinkedHashSet<String>(strings(map.keySet())); }
	public boolean contains(String path){ return get(path) != null; }
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : String.valueOf(value);
	}
	public double getDouble(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number)value).doubleValue() : 0;
	}
	public int getInt(String path){ return (int)getDouble(path); }
	public boolean getBoolean(String path){ return Boolean.TRUE.equals(get(path)); }
	public List<String> getStringList(String path){
		Object value = get(path);
		return strings(value instanceof List ? (List<?>)value : Collections.emptyList());
	}
	static List<String> strings(Collection<?> items){
		List<String> strings = new ArrayList<String>();
		for(Object item : items){
			strings.add(String.valueOf(item));
		}
		return strings;
	}
}
