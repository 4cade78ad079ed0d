// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	final List<Listener> listeners = new ArrayList<Listener>();
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }
	public void callEvent(Object event) throws Throwable {
		for(Listener listener : listeners){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()){
					try{
						method.invoke(listener, event);
					}catch(InvocationTargetException e){
						// Rethrows the handler's exception, where Bukkit logs it and goes on to
						// the next handler.
						throw e.getCause();
					}
				}
			}
		}
	}
}
