package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Google's GCM client library, which no package registry serves, with only the
 * members that the app calls. Google's push service can't be had here, so no registration id ever
 * comes back: register only records the sender id it was asked for. The registration id and the
 * on-server flag live in the app's SharedPreferences ("" and false until set).
 */
public final class GCMRegistrar {

	static final String PREFERENCES = "com.google.android.gcm";
	static final String PROPERTY_REG_ID = "regId";
	static final String PROPERTY_SENDER_ID = "senderId";
	static final String PROPERTY_ON_SERVER = "onServer";

	private GCMRegistrar() {
	}

	/** The real library checks for Google's services framework; there is none to check here. */
	public static void checkDevice(Context context) {
	}

	/** The real library checks the manifest's GCM receiver; this stand-in needs none. */
	public static void checkManifest(Context context) {
	}

	public static String getRegistrationId(Context context) {
		return prefs(context).getString(PROPERTY_REG_ID, "");
	}

	public static void register(Context context, String... senderIds) {
		prefs(context).edit()
				.putString(PROPERTY_SENDER_ID, String.join(",", senderIds)).commit();
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean(PROPERTY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean(PROPERTY_ON_SERVER, flag).commit();
	}

	/** The real library unregisters its own receiver here; this stand-in registers none. */
	public static void onDestroy(Context context) {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
