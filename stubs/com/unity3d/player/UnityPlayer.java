package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine, which is not rebuilt here: a message sent to the game is logged
 * under the tag "Unity" as "object.method text", which is what the game would receive.
 */
public class UnityPlayer {
	/**
	 * This only logs, unlike Unity, which calls the method on the named game object.
	 */
	public static void UnitySendMessage(String object, String method, String text) {
		Log.i("Unity", object + "." + method + " " + text);
	}
}
