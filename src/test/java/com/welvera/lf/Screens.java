package com.welvera.lf;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import appservers.AppServers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps the tests share: the stand-in of the app's servers, waiting for the screens' background
 * work, and going from screen to screen as a user does.
 */
final class Screens {

	static final Path DATA = Paths.get("stubs/server/data");
	private static HttpServer servers;

	/** Starts the stand-in on port 80 (stubs/hosts points the app's host names there). */
	static void startServers(Path data) throws IOException {
		if (servers != null) {
			stopServers();
		}
		servers = AppServers.start(80, data);
	}

	static void stopServers() {
		servers.stop(0);
		servers = null;
	}

	static void startServers() throws IOException {
		if (servers == null) {
			startServers(DATA);
		}
	}

	/** What the stand-in answers at url, read as a test would, not through the app. */
	static String fetch(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		}
	}

	/** Runs the main looper, where background tasks post their results, until done holds. */
	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static <T extends Activity> ActivityController<T> build(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup();
	}

	static <T extends Activity> T open(Class<T> screen) {
		return build(screen).get();
	}

	/** The screen that from started last, opened as Android would open it. */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		try {
			Class<? extends Activity> screen = Class.forName(
					intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Activity click(Activity on, int button) {
		on.findViewById(button).performClick();
		return next(on);
	}

	static Activity back(Activity on) {
		on.onBackPressed();
		return next(on);
	}

	/** No network at all: no Wi-Fi, no active network, no mobile data. */
	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).clearAllNetworks();
		shadowOf(cm).setActiveNetworkInfo(null);
	}
}
