/*
 * Drives a payment adaptor on the launched MainActivity through its dialogs and checks which
 * callbacks fire. Setup hands the activity to the adaptor's onCreate and installs the "user"
 * recorder through Facade. Each test then bills or quits, presses a dialog button and compares the
 * recorded strings in order.
 */
package com.pelbedor.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.bridarex.speed.racing.car.AppTest;
import com.bridarex.speed.racing.car.MainActivity;
import com.pelbedor.Facade;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentTest extends AppTest {
	private final List<String> results = new ArrayList<>();
	private final List<String> destroyed = new ArrayList<>();
	/**
	 * Only onDestroy is overridden, so the quit test can see the adaptor being torn down.
	 */
	private final AbsPaymentAdaptor adaptor = new AbsPaymentAdaptor() {
		@Override
		public void onDestroy() {
			destroyed.add("onDestroy");
		}
	};
	private MainActivity main;

	/**
	 * Each outcome is stored as name, kind and index, e.g. "temp failure 1", so one list shows
	 * which callback fired and in what order.
	 */
	private IPaymentResult recorder(String name) {
		return new IPaymentResult() {
			public void onSuccess(int index, Object... extra) { results.add(name + " success " + index); }
			public void onFailure(int index, Object... extra) { results.add(name + " failure " + index); }
			public void onCancel(int index, Object... extra) { results.add(name + " cancel " + index); }
			public void onTimesOut(int index, Object... extra) { results.add(name + " timeout " + index); }
		};
	}

	@Before
	public void adaptorIsCreated() {
		main = launchMain();
		adaptor.onCreate(main, new JSONObject());
		Facade.Instance().setPaymentCallback(recorder("user"));
	}

	private AlertDialog bill(int index, int button) {
		adaptor.doBilling(index);
		return press(button);
	}

	@Test
	public void billingYesReachesTheCallbackSetThroughTheFacade() {
		AlertDialog dialog = bill(3, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Do Billing", shadowOf(dialog).getTitle().toString());
		assertEquals("Do Billing ID : 3", shadowOf(dialog).getMessage().toString());
		assertEquals(Arrays.asList("user success 3"), results);
	}

	@Test
	public void temporaryCallbackFiresOnceAndUserCallbackEachTime() {
		// Billing 1 reaches temp then user, and billing 2 reaches only user, so the temporary
		// callback is used once.
		AbsPaymentAdaptor.setTempCallback(recorder("temp"));
		bill(1, DialogInterface.BUTTON_NEUTRAL);
		bill(2, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("temp failure 1", "user failure 1", "user cancel 2"), results);
	}

	@Test
	public void quitDialogCancelDestroysTheAdaptor() {
		// onQuit answers false and leaves a dialog whose negative button is expected to call
		// onDestroy.
		assertFalse(adaptor.onQuit());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("onDestroy"), destroyed);
	}

	@Test
	public void channelIsTheMetaDataOrDefault() throws Exception {
		assertEquals("default", AbsPaymentAdaptor.getChannel(main));
		Bundle meta = new Bundle();
		meta.putInt("EGAME_CHANNEL", 7);
		// With no meta-data the channel is "default". The int 7 reads back as "7", and putString
		// on the same key gives "market".
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
		assertEquals("7", AbsPaymentAdaptor.getChannel(main));
		meta.putString("EGAME_CHANNEL", "market");
		assertEquals("market", AbsPaymentAdaptor.getChannel(main));
	}
}
