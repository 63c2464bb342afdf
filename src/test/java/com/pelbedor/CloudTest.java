/*
 * Checks how the IMyCloud enums convert from numbers and texts, and their fallbacks. It also
 * checks case-blind language matching, with the default locale deciding a bare code, and loading
 * LANG_CODE alone in a fresh class loader. It checks how the HTTP receive handler passes replies
 * to its listener.
 */
package com.pelbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelbedor.IMyCloud.CONTACT_TYPE;
import com.pelbedor.IMyCloud.LANG_CODE;
import com.pelbedor.IMyCloud.SUBMIT_RESULT;
import com.pelbedor.fb.Facebook4Unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CloudTest {
	@Test
	public void typesMapWireValuesAndTexts() {
		assertEquals(SUBMIT_RESULT.DUPLICATE, SUBMIT_RESULT.pauseString("-1"));
		assertEquals(SUBMIT_RESULT.SUCCESS, SUBMIT_RESULT.valueOf(SUBMIT_RESULT.SUCCESS.getType()));
		assertEquals("DUPLICATE", SUBMIT_RESULT.DUPLICATE.toString());
		// pauseString trims, so " 4" still maps to SKYPE.
		assertEquals(CONTACT_TYPE.SKYPE, CONTACT_TYPE.pauseString(" 4"));
		assertEquals("QQ", CONTACT_TYPE.valueOf(3).toString());
		assertEquals(LANG_CODE.ko, LANG_CODE.pause(" KO "));
		assertEquals(11, LANG_CODE.ar.getCode());
		assertEquals("zh-CN", LANG_CODE.zh_CN.toString());
	}

	@Test
	public void unknownValuesFallBack() {
		// Unknown numbers and texts fall back to FAILURE, EMAIL or en instead of throwing.
		assertEquals(SUBMIT_RESULT.FAILURE, SUBMIT_RESULT.valueOf(5));
		assertEquals(SUBMIT_RESULT.FAILURE, SUBMIT_RESULT.pauseString("x"));
		assertEquals(CONTACT_TYPE.EMAIL, CONTACT_TYPE.valueOf(7));
		assertEquals(LANG_CODE.en, LANG_CODE.valueOf(12));
		assertEquals(LANG_CODE.en, LANG_CODE.pause("xx"));
	}

	@Test
	public void languageCodesMatchWhateverTheirCase() {
		assertEquals(LANG_CODE.zh_TW, LANG_CODE.pause("zh-TW"));
		assertEquals(LANG_CODE.zh_CN, LANG_CODE.pause("ZH-cn"));
		Locale before = Locale.getDefault();
		try {
			// A bare zh is settled by the default locale: TAIWAN gives zh_TW and UK gives en. The
			// finally block restores the locale for later tests.
			Locale.setDefault(Locale.TAIWAN);
			assertEquals(LANG_CODE.zh_TW, LANG_CODE.pause("zh"));
			Locale.setDefault(Locale.UK);
			assertEquals(LANG_CODE.en, LANG_CODE.pause("zh"));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void languageCodeUsedBeforeAnythingElseStillPicks() throws Exception {
		URL classes = new File("target/classes").toURI().toURL();
		// The null parent keeps the test's own loaded classes out of reach, so LANG_CODE comes
		// from target/classes with no other project class initialised before pause runs.
		try (URLClassLoader fresh = new URLClassLoader(new URL[] {classes}, null)) {
			Class<?> lang = fresh.loadClass("com.pelbedor.IMyCloud$LANG_CODE");
			assertEquals("fr", String.valueOf(lang.getMethod("pause", String.class).invoke(null, "fr")));
		}
	}

	@Test
	public void httpAnswerReachesListenerTrimmedOrAsError() throws Exception {
		List<String> got = new ArrayList<>();
		IvyHttpReceiveHandler handler = new IvyHttpReceiveHandler(new IMyCloud.OnDataLoadedListener() {
			public void onSuccess(String data) { got.add("ok:" + data); }
			public void onFailure(String error) { got.add("error:" + error); }
		});
		// Replies become trimmed text, and empty and null bytes both give an empty success. A
		// failure reaches the listener as 10002 rather than as its own text.
		handler.onSuccess(" {\"uid\":1}\n".getBytes());
		handler.onSuccess(new byte[0]);
		handler.onSuccess(null);
		handler.onFailure("timeout");
		assertEquals(Arrays.asList("ok:{\"uid\":1}", "ok:", "ok:", "error:10002"), got);
	}

	@Test
	public void facebookNameIsTheSignedInPlayersOrNone() {
		// No player has signed in during this test.
		assertNull(Facebook4Unity.getName());
	}
}
