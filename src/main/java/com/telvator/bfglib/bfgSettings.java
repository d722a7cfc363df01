package com.telvator.bfglib;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings for this run, kept in memory, so values need not be Serializable.
 */
public class bfgSettings {

	private static final Map<String, Object> sSettings = new HashMap<>();

	public static synchronized Object get(String key) {
		return sSettings.get(key);
	}

	public static synchronized void set(String key, Object value) {
		sSettings.put(key, value);
	}
}
