package com.facebook.ads;

/** Stand-in for the Facebook ad SDK's banner size constant. */
public class AdSize {
	/**
	 * This size holds no dimensions, unlike Facebook's 320 by 50 banner.
	 */
	public static final AdSize BANNER_320_50 = new AdSize();
}
