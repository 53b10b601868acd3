package com.welvera.lf;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app: the stand-in of its servers, then Home under Robolectric, the Android host here.
 * It prints what Home shows once its start-up work is done. Not part of the test run; start it
 * with: mvn -q test -Dtest=StartHome
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

	@Test
	public void start() throws IOException {
		Screens.startServers();
		Home home = Screens.open(Home.class);
		File synced = new File(home.getFilesDir(), "supportapatient.txt");
		Screens.waitFor(() -> synced.exists());

		System.out.println("== " + home.getTitle() + ": Home ==");
		print(home.getWindow().getDecorView());
		System.out.println("front page: "
				+ shadowOf((WebView) home.findViewById(R.id.webViewfrontpage)).getLastLoadedUrl());
		System.out.println("synced support-a-patient data: " + synced.length() + " bytes");
		System.out.println("last message: " + ShadowToast.getTextOfLatestToast());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(view.getClass().getSimpleName() + " \""
					+ ((TextView) view).getText() + "\"");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else {
			System.out.println(view.getClass().getSimpleName());
		}
	}
}
