/*
 * Writes plug-in lines to the Android log at info level under the tag Plugin.
 */
package com.pelbedor.utils;

import android.util.Log;

public class PluginUtils {
	public static void println(String line) {
		Log.i("Plugin", line);
	}
}
