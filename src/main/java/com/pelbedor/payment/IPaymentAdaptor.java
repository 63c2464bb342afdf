/*
 * Contract for a payment back end driven along with the activity. It is created with the activity
 * and pay info, follows start, resume, pause, stop and destroy, and bills or checks purchases by
 * index.
 */
package com.pelbedor.payment;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public interface IPaymentAdaptor {
	JSONObject getPaymentInfo();

	int getType();

	boolean onCreate(Activity context, JSONObject payInfo);

	void onResume();

	void onDestroy();

	boolean onQuit();

	boolean isBillingSupported();

	boolean moreGame();

	boolean isBillingPurchased(int billingIndex);

	void doBilling(int billingIndex);

	void doBilling(int billingIndex, int count, String usage);

	boolean isMusicOn();

	void onStart();

	void onPause();

	void onStop();

	void setContext(Activity context);

	boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
