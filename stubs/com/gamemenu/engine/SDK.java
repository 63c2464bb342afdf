package com.gamemenu.engine;

/**
 * Stand-in for the game's bridge registry: it keeps the AbsSDK that the app registers, where the
 * game (here an example or a test) reaches it to make its calls.
 */
public class SDK {
	private static AbsSDK sdk;

	public static void init(AbsSDK callbacks) {
		sdk = callbacks;
	}

	public static AbsSDK current() {
		return sdk;
	}
}
