/*
 * Static entry points for social and analytics calls, reachable without an instance; only getName
 * produces a value, delegating to FacebookHelper, while getId, getLink and getIcon return null and
 * every other method returns without acting.
 */
package com.pelbedor.fb;

import android.app.Activity;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public final class Facebook4Unity {

	private static Activity _context = null;

	// Facebook
	public static void onCreate(Activity act) {
	}

	/**
	 * Callers must be ready for null here, as they must for getLink and getIcon.
	 */
	public static String getId() {
		return null;
	}

	public static String getName() {
		return FacebookHelper.getName();
	}

	public static String getLink() {
		return null;
	}

	public static String getIcon() {
		return null;
	}

	public static void login() {
	}

	public static void challenge() {
	}

	public static void challenge(String message, String title) {
	}

	public static void invite() {
	}

	public static void invite(String message, String title) {
	}

	public static void send() {
	}

	public static void send(String to) {
	}

	public static void send(String to, String title, String message,
			String link) {
	}

	public static void share() {
	}

	public static void share(String name, String caption, String message,
			String link) {
	}

	public static void setData(JSONObject data) {
	}

	public static void logEvent(String name) {
	}

	public static void logEvent(String name, double value) {
	}

	/**
	 * A call with only a name and a value binds to logEvent(String, double) rather than to this
	 * overload, because Java prefers a non-varargs match.
	 */
	public static void logEvent(String name, double value,
			String... params) {
	}

	public static void logEvent(String name, String... params) {
	}

	public static void logPurchase(double cny) {
	}

	public static void logPurchase(double cny, String currency) {
	}
}
