package com.ad.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the ad splash screen: no ad shows; it opens the app's MainActivity and finishes.
 */
public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent().setClassName(this, getPackageName() + ".MainActivity"));
		finish();
	}
}
