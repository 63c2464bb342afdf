/*
 * Base for Robolectric tests that need the app running. launch follows the launcher intent through
 * the splash activity to MainActivity, press clicks a button on the latest dialog and drains the
 * main looper, and logs returns the messages ShadowLog captured for one tag.
 */
package com.bridarex.speed.racing.car;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does and reads what reached the game and the ad SDKs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected final Context app = RuntimeEnvironment.getApplication();

	/** The launcher activity that the manifest names, followed to the activity it opens. */
	protected ActivityController<MainActivity> launch() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The splash runs its lifecycle through setup(), and the intent it started then becomes
		// MainActivity's launch intent.
		MKESQNESplashActivity splash = Robolectric.buildActivity(MKESQNESplashActivity.class, launch).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	protected MainActivity launchMain() {
		return launch().get();
	}

	/** Presses a button of the dialog shown last. */
	protected static AlertDialog press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// A click may post work to the main looper; idling it runs that work before the test reads
		// results.
		ShadowLooper.idleMainLooper();
		return dialog;
	}

	protected static List<String> logs(String tag) {
		List<String> lines = new ArrayList<>();
		// Only the message text is kept, in the order it was logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
		return lines;
	}
}
