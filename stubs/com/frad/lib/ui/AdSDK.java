package com.frad.lib.ui;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: each call logs its name under the tag
 * "AdSDK". No video can be had, so a gift video errors unless a test's own call to
 * completeNextVideo() has made the next one complete (a new AdSDK starts with none).
 */
public class AdSDK {
	private static final String TAG = "AdSDK";
	private static boolean completeNext;
	private final Activity activity;

	public AdSDK(Activity activity, ConfigAds config) {
		this.activity = activity;
		completeNext = false;
		Log.i(TAG, "AdSDK");
	}

	public static void completeNextVideo() {
		completeNext = true;
	}

	public void loadAd(int timeout) { Log.i(TAG, "loadAd " + timeout); }
	public void onStart() { Log.i(TAG, "onStart"); }
	public void onResume() { Log.i(TAG, "onResume"); }
	public void onPause() { Log.i(TAG, "onPause"); }
	public void onStop() { Log.i(TAG, "onStop"); }
	public void onDestroy() { Log.i(TAG, "onDestroy"); }
	public void showAdGameOver() { Log.i(TAG, "showAdGameOver"); }
	public void showFeatureAd() { Log.i(TAG, "showFeatureAd"); }
	public void showBanner() { Log.i(TAG, "showBanner"); }
	public void hideBanner() { Log.i(TAG, "hideBanner"); }
	public void showMore() { Log.i(TAG, "showMore"); }
	public void showVideo() { Log.i(TAG, "showVideo"); }
	public void showVideoForGift() { Log.i(TAG, "showVideoForGift"); }

	public void showExitAd() {
		Log.i(TAG, "showExitAd");
		activity.finish();
	}

	public void showVideoForGift(OnListenerForGift listener) {
		Log.i(TAG, "showVideoForGift");
		listener.onStartTask();
		if (completeNext) {
			completeNext = false;
			listener.onCompleteTask();
		} else {
			listener.onErrorTask();
		}
	}
}
