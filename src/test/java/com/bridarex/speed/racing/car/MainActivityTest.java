/*
 * Checks how MainActivity answers the game's callbacks by reading what reaches the ad and game log
 * tags. It covers lifecycle forwarding, which ad each game event shows, banner and more-games
 * calls, and the store and link intents. It also covers the buy flow, where a Yes answer starts a
 * gift video whose completion sends a payment line.
 */
package com.bridarex.speed.racing.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.frad.lib.ui.AdSDK;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MainActivityTest extends AppTest {
	/** Launches the app and hands back the callbacks that the game reaches, with the log cleared. */
	private AbsSDK game() {
		// Clearing after the launch drops its startup lines, so each test sees only what its own
		// calls log. SDK.current() is the launched activity, as the first test asserts.
		launchMain();
		ShadowLog.clear();
		return SDK.current();
	}

	@Test
	public void launcherOpensMainActivityWhichRegistersAndLoadsAdsAndHandsOnLifecycle() {
		ActivityController<MainActivity> main = launch();
		assertSame(main.get(), SDK.current());
		main.pause().stop().destroy();
		// Registration and loading come first, then each lifecycle call in the order the
		// controller drove it.
		assertEquals(Arrays.asList("AdSDK", "loadAd 5000", "onStart", "onResume", "onPause", "onStop", "onDestroy"),
				logs("AdSDK"));
	}

	@Test
	public void exitShowsExitAdAndGameOverShowsGameOverAd() {
		AbsSDK game = game();
		game.onGameOver();
		game.onShowInteristitial();
		game.onExit();
		// onShowInteristitial logs the same game-over ad as onGameOver, and onExit shows the exit
		// ad and finishes the activity.
		assertEquals(Arrays.asList("showAdGameOver", "showAdGameOver", "showExitAd"), logs("AdSDK"));
		assertTrue(((MainActivity) game).isFinishing());
	}

	@Test
	public void pausesShowFeatureAdThenGameOverAdOnEveryFourth() {
		AbsSDK game = game();
		// Eight pauses make two cycles: pauses 1 to 3 show the feature ad and pause 4 the
		// game-over ad, then 5 to 8 repeat that.
		for (int i = 0; i < 8; i++) game.onGamePause();
		List<String> cycle = Arrays.asList("showFeatureAd", "showFeatureAd", "showFeatureAd", "showAdGameOver");
		List<String> twice = new ArrayList<>(cycle);
		twice.addAll(cycle);
		assertEquals(twice, logs("AdSDK"));
	}

	@Test
	public void bannerShowsAndHides() {
		AbsSDK game = game();
		game.onShowBanner();
		game.onShowBanner(1);
		game.onHideBanner();
		assertEquals(Arrays.asList("showBanner", "showBanner", "hideBanner"), logs("AdSDK"));
	}

	@Test
	public void moreAndShareShowMoreGames() {
		AbsSDK game = game();
		game.onShowMore();
		game.onShare();
		assertEquals(Arrays.asList("showMore", "showMore"), logs("AdSDK"));
	}

	@Test
	public void rateOpensStorePageAndLinksOpenAsGiven() {
		MainActivity main = (MainActivity) game();
		main.onRate();
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The store intent's data names the app's own package.
		assertEquals("market://details?id=com.bridarex.speed.racing.car", rate.getDataString());
		main.openURLLink(main, "http://example.com/page");
		assertEquals("http://example.com/page", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void buyAnsweredYesPlaysGiftVideoThenSendsPayment() {
		AbsSDK game = game();
		game.onBuy(9);
		// It is called before the press, so it must make the video started by the Yes answer
		// complete; the payment line then carries 9 twice.
		AdSDK.completeNextVideo();
		AlertDialog dialog = press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals(Arrays.asList("showVideoForGift"), logs("AdSDK"));
		assertEquals(Arrays.asList("FacadeListener.PaymentOnSuccess 9:9"), logs("Unity"));
	}

	@Test
	public void diamondAndVipIdsAreSentAsOne() {
		AbsSDK game = game();
		// Ids 4 and 7 and the showBuyForGift ad all end in a payment line for 1.
		for (int id : new int[] {4, 7}) {
			game.onBuy(id);
			AdSDK.completeNextVideo();
			press(DialogInterface.BUTTON_POSITIVE);
		}
		game.onShowAd("showBuyForGift");
		AdSDK.completeNextVideo();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("FacadeListener.PaymentOnSuccess 1:1", "FacadeListener.PaymentOnSuccess 1:1",
				"FacadeListener.PaymentOnSuccess 1:1"), logs("Unity"));
	}

	@Test
	public void noOfflineOrIncompleteVideoGrantsNothing() {
		MainActivity main = (MainActivity) game();
		main.onBuy(3);
		press(DialogInterface.BUTTON_NEGATIVE);
		main.onBuy(3);
		press(DialogInterface.BUTTON_POSITIVE);
		// The No answer started no video, and the Yes answer's video was never set to complete, so
		// there is one video line and no payment.
		assertEquals(Arrays.asList("showVideoForGift"), logs("AdSDK"));
		// With no active network the Yes answer starts no video, so the log keeps one line and
		// nothing is paid even though completion was set.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.onBuy(3);
		AdSDK.completeNextVideo();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, logs("AdSDK").size());
		assertEquals(Collections.emptyList(), logs("Unity"));
	}

	@Test
	public void showAdPlaysGiftVideoOnlyForItsName() {
		AbsSDK game = game();
		game.onShowAd("showvideo");
		game.onShowAd("other");
		assertEquals(Arrays.asList("showVideoForGift"), logs("AdSDK"));
		// Only the exact name showvideo plays the gift video, and it shows no Yes/No dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void videoThenFreeGold() {
		// onShowVideo plays a plain video and grants 1000 free gold without any dialog.
		game().onShowVideo();
		assertEquals(Arrays.asList("showVideo"), logs("AdSDK"));
		assertEquals(Arrays.asList("FacadeListener.GetFreeGoldSuccess 1000"), logs("Unity"));
	}
}
