package com.google.android.gms.ads;

/** Stand-in for the Google ad SDK's banner size constant. */
public class AdSize {
	/**
	 * This size holds no dimensions, unlike Google's 320 by 50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
