/*
 * Drives the Facade singleton on a launched MainActivity and reads its effects through Robolectric
 * shadows and the Adunion log tag. It covers which activity the facade uses, ad routing and the
 * off switch, links, schedules and cicle time, notifications, sharing, the clipboard, the
 * identifier, the quit dialog, boost and the getters. Each test gets a fresh activity and an empty
 * log, and all schedules are cleared afterwards.
 */
package com.pelbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bridarex.speed.racing.car.AppTest;
import com.bridarex.speed.racing.car.MainActivity;
import com.pelbedor.ad.IAd.AD_MODE;
import com.pelbedor.ad.IAd.AD_POS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FacadeTest extends AppTest {
	/**
	 * The same facade comes back from Instance() each time, so gameStarts passes it each new
	 * activity.
	 */
	private final Facade facade = Facade.Instance();
	private MainActivity main;

	@Before
	public void gameStarts() {
		main = launchMain();
		facade.onCreate(main);
		// Cleared after onCreate so launch and setup lines stay out of the checks.
		ShadowLog.clear();
	}

	@After
	public void stopSchedules() {
		// Repeating schedules would otherwise keep firing into later tests.
		facade.clearAllSchedule();
	}

	@Test
	public void contextIsTheActivityTheGameCreatedWith() {
		assertSame(facade, Facade.Instance());
		assertSame(main, Facade.context());
		assertSame(main, Facade.getCurActivity());
		// onResume with the application leaves the activity as context, and onDestroy sends
		// exactly one destroy line.
		facade.onResume(app);
		assertSame(main, Facade.context());
		facade.onDestroy();
		assertEquals(Arrays.asList("destroy"), logs("Adunion"));
	}

	@Test
	public void adsReachTheAdUnion() {
		facade.showAd(AD_MODE.BANNER, AD_POS.BANNER_BOTTOM);
		facade.showAd(AD_MODE.INTERSTITIAL, AD_POS.GAME_PAUSE);
		facade.hideAd(AD_MODE.BANNER);
		facade.closeBanner();
		facade.showGift();
		facade.showVideoReward(null);
		// hideAd and closeBanner each destroy the banner. showGift and showVideoReward(null) each
		// log the same interstitial line as the pause position.
		assertEquals(Arrays.asList("showBannerAd 1", "showInterstitial 1", "destroyBannerAd", "destroyBannerAd",
				"showInterstitial 1", "showInterstitial 1"), logs("Adunion"));
	}

	@Test
	public void adsTurnedOffAreRemovedKeptAndNotShown() {
		facade.setAdEnabled(false);
		// Off is stored as AD_ENABLED false in the .SDK preferences. The two requests afterwards
		// leave only destroy lines and no show line.
		assertFalse(main.getSharedPreferences(".SDK", Context.MODE_PRIVATE).getBoolean("AD_ENABLED", true));
		assertFalse(facade.getAdEnabled());
		facade.showAd(AD_MODE.INTERSTITIAL, AD_POS.GAME_START);
		facade.showAd(AD_MODE.BANNER, AD_POS.BANNER_TOP);
		assertEquals(Arrays.asList("destroyBannerAd", "destroyInterstitialAd"), logs("Adunion"));
		facade.setAdEnabled(true);
		assertTrue(facade.getAdEnabled());
	}

	@Test
	public void linksOpenMoreGamesAndRating() {
		facade.showMoreApps();
		facade.showMoreGame(true);
		facade.showInWebView("http://example.com");
		facade.rate();
		// The web view call logs the same linkTo 1 line as the two more-games calls.
		assertEquals(Arrays.asList("linkTo 1", "linkTo 1", "linkTo 1", "linkTo 2"), logs("Adunion"));
	}

	@Test
	public void schedulesRunOnceOrEveryCicleUntilCancelled() throws Exception {
		CountDownLatch repeated = new CountDownLatch(3), once = new CountDownLatch(1);
		// A delay of 10 and a cicle of 20 repeat until cancelled, and three runs must come within
		// two seconds.
		facade.scheduleDelay("every", 10, 20, context -> repeated.countDown());
		// scheduleAt counts seconds from local midnight, so the current second is due at once, and
		// cicle 0 runs it one time.
		facade.scheduleAt("at", secondsToday(), 0, context -> once.countDown());
		assertTrue(repeated.await(2, TimeUnit.SECONDS));
		assertTrue(once.await(2, TimeUnit.SECONDS));
		// True because the repeating schedule is still registered.
		assertTrue(facade.cancelSchedule("every"));
	}

	private static long secondsToday() {
		Calendar c = Calendar.getInstance();
		// For example, 1:02:03 gives 3600 + 120 + 3 = 3723.
		return c.get(Calendar.HOUR_OF_DAY) * 3600L + c.get(Calendar.MINUTE) * 60L + c.get(Calendar.SECOND);
	}

	@Test
	public void cancelledScheduleNeverRuns() throws Exception {
		CountDownLatch ran = new CountDownLatch(1);
		facade.scheduleDelay("later", 200, 0, context -> ran.countDown());
		facade.cancelSchedule("later");
		// The 500 wait is well past the 200 delay, so a cancelled task that still ran would have
		// counted down.
		assertFalse(ran.await(500, TimeUnit.MILLISECONDS));
	}

	@Test
	public void cicleTimeIsTheNextRunWithinOneCicle() {
		long now = System.currentTimeMillis();
		// A start 2500 before now moves forward three cicles of 1000, and a start 5500 after now
		// moves back five. Both land at now + 500, the first point on the start's grid that lies
		// after now.
		assertEquals(now - 2500 + 3000, Facade.getCicleTime(now - 2500, 1000));
		assertEquals(now + 5500 - 5000, Facade.getCicleTime(now + 5500, 1000));
	}

	@Test
	public void notificationsArePostedWhenDue() throws Exception {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A 0 delay posts right away, using the app's own icon as the small icon and the tip as
		// ticker text.
		facade.scheduleNotifDelay("n", 0, "Race", "Come back", "Tip");
		Notification posted = awaitNotification(manager, "Race");
		assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Tip", posted.tickerText.toString());
		assertEquals(app.getApplicationInfo().icon, posted.getSmallIcon().getResId());
		facade.scheduleNotifAt("m", secondsToday(), 0, "Daily", "Gift", "Tip", "");
		awaitNotification(manager, "Daily");
	}

	private static Notification awaitNotification(NotificationManager manager, String title) throws Exception {
		// Posting may come after the call returns, so this polls up to 100 times, 20 ms apart,
		// about two seconds, before failing.
		for (int i = 0; i < 100; i++, Thread.sleep(20))
			for (Notification n : shadowOf(manager).getAllNotifications())
				if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
		throw new AssertionError("no notification " + title);
	}

	@Test
	public void shareOpensChooserWithTextOrJpeg() {
		List<String> types = new ArrayList<>();
		// getNextStartedActivity hands back the newest intent first, so the bitmap share comes
		// first and the titled text share last. share(true) sends a jpeg stream with a fixed
		// message.
		facade.share("Title", "Msg", false);
		facade.share(true);
		facade.share("Subject", "Text", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		for (Intent chooser; (chooser = shadowOf(main).getNextStartedActivity()) != null; ) {
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			types.add(send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT)
					+ (send.hasExtra(Intent.EXTRA_STREAM) ? " stream" : ""));
		}
		assertEquals(Arrays.asList("image/jpeg Text stream", "image/jpeg Haha! This is a test msg. stream",
				"text/plain Msg"), types);
	}

	@Test
	public void clipboardHoldsTextUrlAndHtml() {
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		facade.copyToClipboard("code 42");
		assertEquals("code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		facade.copyUrlToClipboard("http://example.com/x");
		assertEquals("http://example.com/x", clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
		facade.copyHtmlToClipboard("<b>hi</b>");
		assertEquals("<b>hi</b>", clipboard.getPrimaryClip().getItemAt(0).getHtmlText());
	}

	@Test
	public void uniqueIdentifierIsMd5OfSubscriberDeviceAndAndroidIds() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setSubscriberId("310260000000000");
		shadowOf(phone).setDeviceId("356938035643809");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("627ed986999023df04cdba40600c1b0f", facade.getUniqueIdentifier());
		// Without phone-state access the identifier must come out different.
		shadowOf(phone).setReadPhoneStatePermission(false);
		assertEquals("3c086f596b4aee58e1d71b3626fefc87", facade.getUniqueIdentifier());
	}

	@Test
	public void quitDialogYesFinishesWithoutExitWhenConfigSaysSo() throws Exception {
		// QUIT false keeps the YES press from reaching killProcess and System.exit, which would
		// end the test run, while the activity is still finished.
		facade.getConfObj().put("QUIT", false);
		Facade.showQuitDlg(null);
		AlertDialog dialog = press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("EXIT", shadowOf(dialog).getTitle().toString());
		assertTrue(main.isFinishing());
	}

	@Test
	public void quitDialogInChineseAndItsCancelCallTheListener() {
		Locale before = Locale.getDefault();
		// Under a simplified Chinese default, the title and cancel button are in Chinese; the
		// finally block restores the default.
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		try {
			List<String> calls = new ArrayList<>();
			Facade.showQuitDlg(calls::add);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("退出", shadowOf(dialog).getTitle().toString());
			assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
			// Pressing cancel and calling cancel() each reach the listener once with an empty
			// string, and neither finishes the activity.
			press(DialogInterface.BUTTON_NEGATIVE);
			Facade.showQuitDlg(calls::add);
			ShadowAlertDialog.getLatestAlertDialog().cancel();
			ShadowLooper.idleMainLooper();
			assertEquals(Arrays.asList("", ""), calls);
			assertFalse(main.isFinishing());
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void boostKillsOtherAppsBackgroundProcesses() {
		ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("other", 2, new String[] {"com.other.app"});
		ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo("own", 1, new String[] {app.getPackageName()});
		// The own package is listed last, so if it were not skipped, the shadow would record it
		// instead of com.other.app.
		shadowOf(manager).setProcesses(Arrays.asList(other, own));
		facade.boost();
		assertEquals("com.other.app", shadowOf(manager).getBackgroundPackage());
	}

	@Test
	public void signInToastsAndValuesAreGiven() {
		facade.signIn();
		// Toasts are posted to the main looper, so it is idled before the latest toast is read.
		ShadowLooper.idleMainLooper();
		assertEquals("[SDK Toast] : Sign in ", ShadowToast.getTextOfLatestToast());
		facade.addSelfAliveService(FacadeTest.class);
		ShadowLooper.idleMainLooper();
		assertEquals("You have add selfAliveService : com.pelbedor.FacadeTest", ShadowToast.getTextOfLatestToast());
		// Language and country follow the default locale, and the config object is the very one
		// PluginConfig holds.
		assertEquals(Locale.getDefault().getLanguage(), Facade.getLangCode());
		assertEquals(Locale.getDefault().getCountry(), Facade.getCountryCode(app));
		assertEquals("com.bridarex.speed.racing.car", facade.getPackageName());
		assertEquals(PluginConfig.CONF_APPID, facade.getAppId());
		assertSame(PluginConfig.getConfObject(), facade.getConfObj());
		assertEquals("", facade.getXData());
		assertTrue(facade.getMoreUrl().startsWith("http://"));
	}
}
