/*
 * Billing adaptor that stands in for a real store with a dialog: doBilling shows Yes, Try Failure
 * and No buttons that report success, failure or cancel through the shared static callback. That
 * callback hands each outcome first to a one-shot temporary listener and then to the persistent
 * user listener. Both listeners are static, so every instance shares them. The Activity must be
 * supplied by onCreate or setContext before doBilling or onQuit, because both build dialogs from
 * it. getChannel reads the distribution channel from the application's manifest meta-data.
 */
package com.pelbedor.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.pelbedor.Facade;
import com.pelbedor.utils.PluginUtils;

import org.json.JSONObject;

public class AbsPaymentAdaptor implements IPaymentAdaptor {
	/**
	 * Returned by getType and set to 0 here, the value of TYPE_CHECKOUT in IPaymentResult.
	 */
	protected int _type = 0;
	protected JSONObject paymentInfo;
	/**
	 * Persistent listener that receives every outcome until it is replaced.
	 */
	private static IPaymentResult userCallback;
	/**
	 * One-shot listener that the dispatcher calls at most once and then nulls.
	 */
	private static IPaymentResult tempCallback;	
	protected Activity context;

	public static void setCallback(IPaymentResult callback) {
		userCallback = callback;
	}

	public static void setTempCallback(IPaymentResult callback) {
		tempCallback = callback;
	}

	public static IPaymentResult getCallback() {
		return userCallback;
	}

	@Override
	public JSONObject getPaymentInfo() {
		return paymentInfo;
	}

	@Override
	public int getType() {
		return _type;
	}

	/**
	 * Each method clears tempCallback before it calls userCallback, so a temp listener that
	 * userCallback registers survives to the next outcome. A temp listener registered inside
	 * tempCallback's own call is wiped.
	 */
	protected static final IPaymentResult callback = new IPaymentResult() {
		@Override
		public void onSuccess(int billingIndex, Object... extra) {
			if (tempCallback != null)
				tempCallback.onSuccess(billingIndex, extra);

			tempCallback = null;

			if (userCallback != null)
				userCallback.onSuccess(billingIndex, extra);
		}

		@Override
		public void onFailure(int billingIndex, Object... extra) {
			if (null != tempCallback)
				tempCallback.onFailure(billingIndex, extra);
			tempCallback = null;

			if (null != userCallback)
				userCallback.onFailure(billingIndex, extra);
		}

		@Override
		public void onCancel(int billingIndex, Object... extra) {
			if (null != tempCallback)
				tempCallback.onCancel(billingIndex, extra);
			tempCallback = null;
			
			if (null != userCallback)
				userCallback.onCancel(billingIndex, extra);
		}

		@Override
		public void onTimesOut(int billingIndex, Object... extra) {
			if (null != tempCallback)
				tempCallback.onTimesOut(billingIndex, extra);
			tempCallback = null;

			if (null != userCallback)
				userCallback.onTimesOut(billingIndex, extra);

		}
	};

	@Override
	public boolean onCreate(Activity context, JSONObject payInfo) {
		// Always reports success; later dialogs are built on this Activity.
		this.context = context;
		paymentInfo = payInfo;
		return true;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public boolean onQuit() {
		// Returns false at once; onDestroy runs later, only when Facade invokes the listener.
		Facade.showQuitDlg(context, new Facade.ICallbackListener() {
			@Override
			public void callback(String text) {
				AbsPaymentAdaptor.this.onDestroy();
			}
		});
		return false;
	}

	@Override
	public boolean isBillingSupported() {
		return true;
	}

	@Override
	public boolean moreGame() {
		return false;
	}

	@Override
	public boolean isBillingPurchased(final int billingIndex) {
		return true;
	}

	@Override
	public void doBilling(int billingIndex) {
		// Count 1 and a null usage are passed but do not affect the dialog.
		doBilling(billingIndex, 1, null);
	}

	@Override
	public void doBilling(final int billingIndex, int count, String usage) {
		new AlertDialog.Builder(context).setTitle("Do Billing")
				.setMessage("Do Billing ID : " + billingIndex)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (null != callback)
							callback.onSuccess(billingIndex);

						PluginUtils.println("Do Billing success : "
								+ billingIndex + ", callback : "
								+ userCallback);
					}
				})
				.setNeutralButton("Try Failure",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (null != callback)
									callback.onFailure(billingIndex);

								PluginUtils.println("Do Billing failed : "
										+ billingIndex + ", callback : "
										+ userCallback);
							}
						}).setCancelable(false)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						// Consumes only the search key. Together with setCancelable(false), back
						// cannot dismiss the dialog, so it closes through one of the three
						// buttons, each reporting one outcome.
						return keyCode == KeyEvent.KEYCODE_SEARCH;
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (null != callback)
							callback.onCancel(billingIndex);
						PluginUtils.println("Do Billing canceled : "
								+ billingIndex + ", callback : "
								+ userCallback);
					}
				}).show();
	}

	@Override
	public boolean isMusicOn() {
		return true;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void setContext(Activity context) {
		// Replaces the Activity that later dialogs and onQuit use.
		this.context = context;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	private final static String sdktestma = "1332280967";

	/**
	 * Reads the meta-data entry EGAME_CHANNEL as an int, then a long, then a string. A null
	 * context, a failed lookup or absent meta-data yield "default". A missing key yields "0".
	 */
	public static String getChannel(Context app) {
		String channel = "default";
		if (app != null) {
			try {
				Context app0 = app.getApplicationContext();
				ApplicationInfo appInfo = app0.getPackageManager()
						.getApplicationInfo(app0.getPackageName(),
								PackageManager.GET_META_DATA);

				try {
					// An Integer value of 5 gives "5". A Long value makes the Integer cast throw
					// and falls through to the Long read. A String value makes both casts throw
					// and reaches getString.
					channel = (appInfo.metaData.containsKey("EGAME_CHANNEL") ? (Integer) appInfo.metaData.get("EGAME_CHANNEL") : 0) + "";
				} catch (Exception ex1) {
					try {
						channel = (Long) appInfo.metaData.get("EGAME_CHANNEL")+ "";
					} catch (Exception ex2) {
						channel = appInfo.metaData.getString("EGAME_CHANNEL");
					}
				}
			} catch (Exception e) {// 有错误的话，
				e.printStackTrace();
			}
		}
		// getString returns null for a value of another type, such as a float, and that null
		// becomes "default" here.
		return channel == null ? "default" : channel;
	}
	
}
