package main;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's global settings are the JVM's system properties.
 */
public class GlobalConfigMap {

	public Map<String, String> getGlobalConfigMap() {
		Map<String, String> map = new HashMap<String, String>();
		for (String name : System.getProperties().stringPropertyNames())
			map.put(name, System.getProperty(name));
		return map;
	}
	
}
