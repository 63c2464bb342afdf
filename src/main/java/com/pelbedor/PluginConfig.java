/*
 * Holds the plug-in settings in one static JSONObject that callers fill and read directly. getDB
 * reads a boolean from it with a fallback.
 */
package com.pelbedor;

import org.json.JSONObject;

/**
 * The plug-in's configuration: one JSONObject, empty until the game puts values in it.
 */
public class PluginConfig {
	public static final int CONF_APPID = 1;

	private static final JSONObject conf = new JSONObject();

	public static JSONObject getConfObject() {
		return conf;
	}

	public static boolean getDB(String key, boolean defaultValue) {
		return conf.optBoolean(key, defaultValue);
	}
}
