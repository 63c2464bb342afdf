/*
 * Hosts the Unity game and answers its menu and game callbacks by driving an ad SDK wrapper built
 * in onCreate. Each lifecycle method forwards to that wrapper after the super call, and only once
 * the wrapper exists, so a failed setup turns every ad call into a no-op. A purchase goes through
 * a confirmation dialog. onBuy stores the item id, a Yes while online starts a rewarded video, and
 * a completed video calls onsuccess, which reports the item to the game through UnitySendMessage.
 */
package com.bridarex.speed.racing.car;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.facebook.ads.AdSize;
import com.frad.lib.ui.AdSDK;
import com.frad.lib.ui.ConfigAds;
import com.frad.lib.ui.OnListenerForGift;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

public class MainActivity extends UnityPlayerNativeActivity implements AbsSDK{
	/**
	 * Null until onCreate finishes its setup, and it can stay null if that setup throws, which is
	 * why every use is null-checked.
	 */
	private AdSDK adSDK;

	@Override
	protected void onStart() {
		super.onStart();
		if (adSDK != null) {
			adSDK.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (adSDK != null) {
			adSDK.onStop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adSDK != null) {
			adSDK.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adSDK != null) {
			adSDK.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adSDK != null) {
			adSDK.onDestroy();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Any exception from SDK or ad setup is swallowed, so the game keeps running and adSDK may
		// remain null.
		try {
			SDK.init(this);
			ConfigAds configAds = new ConfigAds.Builder(this)
					.addIdTestDevice("").enableBannerAd()
					.addGravityBanner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
					.addAdsizeBannerAdmob(com.google.android.gms.ads.AdSize.BANNER).addUnitIdBannerAdmob("")
					.addUnitIdInterstitialAdmob("").addIdBannerFacebook("")
					.addIdInterstitalFacebook("").addIdNativeFacebook("")
					.addAdSizeFacebook(AdSize.BANNER_320_50)
					.addIdAppStartapp("").addDevhashMobileCore("YOUR_MOBILECORE_DEVHASH")
					.addIdUnityAd("").addAppIdAdcolony("").addZoneIdAdcolony("")
					.addIdFlurryAPIKey("").build();
			adSDK = new AdSDK(this, configAds);
			adSDK.loadAd(5000);
		} catch (Exception e) {
		}

	}

	public void openURLLink(Context context, String url) {
		try {
			if (context != null && !TextUtils.isEmpty(url)) {
				// a bare package name opens its store page
				if (!url.contains("http"))
					url = "market://details?id=" + url;

				Intent it = new Intent(Intent.ACTION_VIEW,
						Uri.parse(url));
				context.startActivity(it);
			}

		} catch (Exception e) {
		}
	}

	@Override
	public void onExit() {
		if (adSDK != null) {
			adSDK.showExitAd();
		}
	}

	@Override
	public void onRate() {
		openURLLink(this, getPackageName());
	}

	@Override
	public void onShare() {
		onShowMore();
	}

	@Override
	public void onGameOver() {
		
		if (adSDK != null) {
			adSDK.showAdGameOver();
		}
	}

	int countpause = 0;
	@Override
	public void onGamePause() {
		// The count goes up before the test, so pauses 1 to 3 show the feature ad, pause 4 shows
		// the game-over ad, and pause 5 starts the cycle again. The count is never reset.
		countpause += 1;
		// every fourth pause shows the game-over ad instead of the feature ad
		if (countpause % 4 == 0) {
			if (adSDK != null) {
				adSDK.showAdGameOver();
			}
		} else {
			if (adSDK != null) {
				adSDK.showFeatureAd();
			}
		}
	}

	@Override
	public void onGameResume() {

	}

	@Override
	public void onGameNextLevel() {
		
	}

	@Override
	public void onShowInteristitial() {
		// Uses the same game-over ad as onGameOver.
		if (adSDK != null) {
			adSDK.showAdGameOver();
		}
	}

	@Override
	public void onShowBanner(int pos) {
		// pos is ignored, so the banner keeps the bottom, centred placement set in onCreate.
		onShowBanner();
		
	}

	@Override
	public void onShowBanner() {
		if (adSDK != null) {
			adSDK.showBanner();
		}
		
	}

	@Override
	public void onHideBanner() {
		if (adSDK != null) {
			adSDK.hideBanner();
		}
		
	}

	@Override
	public void onShowMore() {
		if (adSDK != null) {
			adSDK.showMore();
		}
		
	}

	@Override
	public void onShowAd(String name) {
		// Only these two names act. Any other name, null included, does nothing.
		if ("showvideo".equals(name)) {
			if (adSDK != null) {
				adSDK.showVideoForGift();
			}
		} else if ("showBuyForGift".equals(name)) {
			showBuyForGift(this);
		} 
		
	}

	/**
	 * True only when an active network is connected or connecting. No active network, or any
	 * exception, gives false.
	 */
	public boolean isOnline() {
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}
	public void onWatchToBuy() {
		if(adSDK !=null){
			// Only completion of the video task calls onsuccess and grants itemproduct. The start
			// and error callbacks do nothing.
			adSDK.showVideoForGift(new OnListenerForGift() {
	
				@Override
				public void onStartTask() {
					
				}
	
				@Override
				public void onErrorTask() {
					if (adSDK != null) {
					}
				}
	
				@Override
				public void onCompleteTask() {
					onsuccess();
				}
			});
		}
	}
	public void onNoBuy() {}

	public void showBuyForGift(final Activity activity) {
		try {
			// The dialog is built on the UI thread, so callers on the game thread can use this
			// method.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
						// Back press cannot dismiss the dialog, so the player must answer Yes or
						// No.
						alertDialogBuilder.setCancelable(false);
						alertDialogBuilder.setTitle("Are You Watch Video To Buy Item Game ?");
						alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Offline, Yes falls through to onNoBuy, which does nothing, just
								// like No.
								if (isOnline()) {
									onWatchToBuy();
								} else {
									onNoBuy();
								}
							}
						});
						alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,int which) {
								onNoBuy();
							}
						});
						alertDialogBuilder.show();
					} catch (Exception e) {
						onNoBuy();
					}
				}
			});
		} catch (Exception e) {
			onNoBuy();
		}
	}

	@Override
	public void onGameMenuHome() {
	}
	
	//Product item
	public int BuyDiamond12 = 1;
	public int BuyDiamond36 = 2;
	public int BuyDiamond60 = 3;
	public int BuyDiamond110 = 4;
	public int BuyDiamond200 = 5;
	public int BuyDiamond300 = 6;
	
	public int BuyVipNormal = 7;
	public int BuyVipDiscount = 8;
	
	public int BuyCarGift1_3_Diamond120 = 9;
	public int BuyCarGift2_14_15_16 = 10;
	public int BuyCarGift3_5_6_7 = 11;
	public int BuyCarGift4_9_10 = 12;
	public int BuyCarGift5_12_13 = 13;
	
	public int BuyActiveCar9 = 14;
	public int BuyCar3 = 15;
	public int BuyCar7 = 16;
	public int BuyCar11 = 17;
	public int BuyCar16 = 18;
	
	public int BuyCar6Diamond100 = 19;
	/**
	 * Set by onBuy and read later by onsuccess; it starts at 0. A second onBuy before the video
	 * completes overwrites it.
	 */
	int itemproduct;
	@Override
	public void onBuy(String item) {}
	@Override
	public void onBuy(int id) {
		itemproduct = id ;
		showBuyForGift(this);
	}

	/**
	 * Sends "id:id" to PaymentOnSuccess on the FacadeListener object. For example, id 4 becomes
	 * "1:1", id 8 also becomes "1:1", and id 15 stays "15:15".
	 */
	void onsuccess(){
		try {
			// The range test is numeric, so any id from 1 to 6 collapses to 1 whatever field it
			// came from.
			if(itemproduct>=1 && itemproduct<=6){
				itemproduct = 1;
			}else if(itemproduct == BuyVipDiscount || itemproduct == BuyVipNormal){
				itemproduct = 1;
			}
			UnityPlayer.UnitySendMessage("FacadeListener","PaymentOnSuccess",itemproduct+":"+itemproduct);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onShowVideo(int key) {
				
	}

	@Override
	public void onShowVideo(String name) {
		
	}

	@Override
	public void onShowVideo() {
		if (adSDK != null) {
			adSDK.showVideo();
		}
		// Sent straight after showVideo returns, with no completion callback, so the 1000 gold
		// goes out even when adSDK is null.
		UnityPlayer.UnitySendMessage("FacadeListener","GetFreeGoldSuccess","1000");
	}
}
