/*
 * Static helpers used by the plug-in: main-thread toasts, MD5 hex digests, clipboard copies of
 * text, URIs and HTML, killing other apps' background processes, and lenient integer parsing.
 */
package com.pelbedor.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.pelbedor.Facade;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CommonUtil {
	public static void Toast(final String msg) {
		// Posting to the main looper lets any thread call this, and the context is read only when
		// the toast actually runs.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				android.widget.Toast.makeText(Facade.context(), msg, android.widget.Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			// %02x gives two lowercase hex digits per byte, so the digest is 32 characters. A null
			// text lands in the catch and returns an empty string.
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}

	private static void setClip(Context context, ClipData clip) {
		((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clip);
	}

	public static void copyToClipboard(Context context, String text) {
		setClip(context, ClipData.newPlainText("text", text));
	}

	public static void copyUrlToClipboard(Context context, String url) {
		setClip(context, ClipData.newRawUri("url", Uri.parse(url)));
	}

	public static void copyHtmlToClipboard(Context context, String html) {
		setClip(context, ClipData.newHtmlText("html", html, html));
	}

	/** Frees memory for the game: the background processes of the other running apps are killed. */
	public static void boost(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
			if (process.pkgList == null) continue;
			for (String pkg : process.pkgList)
				if (!pkg.equals(context.getPackageName())) am.killBackgroundProcesses(pkg);
		}
	}

	public static int str2Int(String text) {
		try {
			// Trims first, so " 42 " gives 42; null, non-numeric or out-of-int-range text gives 0.
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
