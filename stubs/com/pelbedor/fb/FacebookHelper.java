package com.pelbedor.fb;

/** Stand-in for the Facebook sign-in, which is not rebuilt here: nobody is signed in. */
public class FacebookHelper {
	public static String getName() {
		return null;
	}
}
