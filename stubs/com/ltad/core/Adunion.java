package com.ltad.core;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad union SDK, which is not rebuilt here: each call logs its name and argument
 * under the tag "Adunion".
 */
public class Adunion {
	public static final int LINK_TYPE_MOREGAME = 1;
	public static final int LINK_TYPE_GAMESCORE = 2;
	private static final String TAG = "Adunion";
	private static final Adunion instance = new Adunion();

	public static Adunion getInstance(Activity activity) {
		return instance;
	}

	public void showBannerAd(int index) { Log.i(TAG, "showBannerAd " + index); }
	public void showInterstitial(String id) { Log.i(TAG, "showInterstitial " + id); }
	public void destroyBannerAd() { Log.i(TAG, "destroyBannerAd"); }
	public void destroyInterstitialAd() { Log.i(TAG, "destroyInterstitialAd"); }
	public void destroy() { Log.i(TAG, "destroy"); }
	public void linkTo(int type) { Log.i(TAG, "linkTo " + type); }
}
