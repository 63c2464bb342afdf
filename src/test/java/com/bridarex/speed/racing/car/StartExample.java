/*
 * Plays the game's side through one long scripted session and prints it. It launches MainActivity
 * and fires the game callbacks, then drives the facade directly. It ends with a payment adaptor
 * and two cloud enum lookups. After each call, step prints its name, its result and the lines
 * logged under the three watched tags. Nothing is asserted, so the test passes unless a call
 * throws.
 */
package com.bridarex.speed.racing.car;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.frad.lib.ui.AdSDK;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.pelbedor.Facade;
import com.pelbedor.IMyCloud;
import com.pelbedor.ad.IAd.AD_MODE;
import com.pelbedor.ad.IAd.AD_POS;
import com.pelbedor.payment.AbsPaymentAdaptor;
import com.pelbedor.payment.IPaymentResult;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The start: plays the Unity game's part and prints each step and what came back. */
public class StartExample extends AppTest {
	private static void step(String what, Object result) {
		// A null result prints the step name alone.
		System.out.println("> " + what + (result == null ? "" : "  ->  " + result));
		for (String tag : new String[] {"Unity", "AdSDK", "Adunion"})
			for (String line : logs(tag)) System.out.println("    " + tag + ": " + line);
		// Clearing here keeps each printout to its own step's lines; without it, later steps would
		// reprint earlier ones.
		ShadowLog.clear();
	}

	private static String dialog(int button) {
		// The title and button texts are read before the press, so they describe the dialog that
		// was answered.
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		String text = "dialog \"" + shadowOf(shown).getTitle() + "\" " + Arrays.asList(
				shown.getButton(DialogInterface.BUTTON_POSITIVE).getText(), shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText())
				+ ", pressed " + shown.getButton(button).getText();
		press(button);
		return text;
	}

	@Test
	public void start() throws Exception {
		MainActivity main = launchMain();
		step("launch " + app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getShortClassName(),
				main.getClass().getSimpleName());

		AbsSDK game = SDK.current();
		// Four pauses cover one full cycle: three feature ads, then a game-over ad.
		for (int i = 1; i <= 4; i++) {
			game.onGamePause();
			step("onGamePause #" + i, null);
		}
		game.onGameOver();
		step("onGameOver", null);
		game.onShowBanner(1);
		step("onShowBanner(1)", null);
		game.onHideBanner();
		step("onHideBanner", null);
		game.onShowMore();
		step("onShowMore", null);
		game.onRate();
		// onRate started an activity, and its data string is printed as the result.
		step("onRate", shadowOf(main).getNextStartedActivity().getDataString());
		game.onShowAd("showvideo");
		step("onShowAd(\"showvideo\")", null);
		game.onBuy(9);
		// It is set before the Yes press, so the gift video that answer starts completes and a
		// payment line is printed.
		AdSDK.completeNextVideo();
		step("onBuy(9) (the stand-in's next video completes)", dialog(DialogInterface.BUTTON_POSITIVE));
		game.onBuy(4);
		// Answering No for id 4 plays no video and sends no payment.
		step("onBuy(4)", dialog(DialogInterface.BUTTON_NEGATIVE));
		game.onShowVideo();
		step("onShowVideo()", null);

		Facade facade = Facade.Instance();
		// Passes the already running activity to the facade, so Facade.context() afterwards is
		// that activity.
		facade.onCreate(main);
		step("Facade.onCreate(activity)", Facade.context());
		facade.showAd(AD_MODE.BANNER, AD_POS.BANNER_BOTTOM);
		step("showAd(BANNER, BANNER_BOTTOM)", null);
		facade.showAd(AD_MODE.INTERSTITIAL, AD_POS.GAME_PASS);
		step("showAd(INTERSTITIAL, GAME_PASS)", null);
		// With ads off, the next interstitial request removes ads rather than showing one; ads are
		// turned back on right after.
		facade.setAdEnabled(false);
		step("setAdEnabled(false)", facade.getAdEnabled());
		facade.showAd(AD_MODE.INTERSTITIAL, AD_POS.GAME_PASS);
		step("showAd(INTERSTITIAL, GAME_PASS) with ads off", null);
		facade.setAdEnabled(true);
		step("setAdEnabled(true)", facade.getAdEnabled());
		facade.showMoreApps();
		step("showMoreApps", null);
		facade.rate();
		step("rate", null);
		CountDownLatch ran = new CountDownLatch(1);
		// Cicle 0 makes the callback run once, and the printed boolean tells whether it ran within
		// two seconds.
		facade.scheduleDelay("example", 100, 0, context -> ran.countDown());
		step("scheduleDelay(100 ms), callback ran", ran.await(2, TimeUnit.SECONDS));
		facade.copyToClipboard("race code 42");
		step("copyToClipboard", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
		// The permission is granted first so the identifier can draw on the phone's ids.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		step("getUniqueIdentifier", facade.getUniqueIdentifier());
		facade.share("Speed Racing", "Beat my lap!", false);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		// The chooser is printed together with the send intent it wraps.
		step("share(title, msg, false)", chooser + " of " + chooser.getParcelableExtra(Intent.EXTRA_INTENT));

		facade.setPaymentCallback(new IPaymentResult() {
			public void onSuccess(int index, Object... extra) { step("  payment callback", "onSuccess " + index); }
			public void onFailure(int index, Object... extra) { step("  payment callback", "onFailure " + index); }
			public void onCancel(int index, Object... extra) { step("  payment callback", "onCancel " + index); }
			public void onTimesOut(int index, Object... extra) { step("  payment callback", "onTimesOut " + index); }
		});
		// A new adaptor is created on the activity with an empty JSON info. doBilling(3) then
		// shows a dialog, which is answered positively, and any payment callback prints its own
		// step.
		AbsPaymentAdaptor adaptor = new AbsPaymentAdaptor();
		adaptor.onCreate(main, new JSONObject());
		adaptor.doBilling(3);
		step("doBilling(3)", dialog(DialogInterface.BUTTON_POSITIVE));

		step("IMyCloud.LANG_CODE.pause(\"zh-TW\")", IMyCloud.LANG_CODE.pause("zh-TW").name());
		step("IMyCloud.SUBMIT_RESULT.pauseString(\"-1\")", IMyCloud.SUBMIT_RESULT.pauseString("-1"));
	}
}
