/*
 * Covers Home's start (marquee, front page asset, device id), its menu navigation in both
 * directions, the background sync that stores support-a-patient data, and behaviour with no
 * network.
 */
package com.welvera.lf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.welvera.lf.core.CommonUtilities;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@BeforeClass
	public static void servers() throws IOException {
		// Runs once for the whole class; startServers() does nothing if the servers are already
		// up.
		Screens.startServers();
	}

	@Test
	public void startsWithMarqueeFrontPageAndDeviceId() throws IOException {
		Context app = RuntimeEnvironment.getApplication();
		// Set before Home opens, because Home copies the device id into
		// CommonUtilities.TELEPHONE_ID.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("356938035643809");

		Home home = Screens.open(Home.class);

		assertNotNull(home.findViewById(R.id.textView_marquee).getAnimation());
		WebView page = (WebView) home.findViewById(R.id.webViewfrontpage);
		assertEquals("file:///android_asset/aboutfrontpage.html",
				shadowOf(page).getLastLoadedUrl());
		home.getAssets().open("aboutfrontpage.html").close();
		assertEquals("356938035643809", CommonUtilities.TELEPHONE_ID);
	}

	@Test
	public void eachMenuButtonOpensItsScreenAndComesBackHome() {
		int[] buttons = { R.id.BTN_ABOUT, R.id.BTN_CONTACT_US, R.id.BTN_SUUPORT_PATIENT,
				R.id.BTN_HEALTH, R.id.BTN_SERVICE, R.id.BTN_FEEDBACK, R.id.BTN_NEWS,
				R.id.BTN_SEC_PATENT_SEARCH };
		Class<?>[] screens = { About.class, ContactUs.class, SupportAApatient.class,
				HealthTips.class, PatientServices.class, FeedBack.class, News.class,
				PatientSearch.class };
		for (int i = 0; i < buttons.length; i++) {
			Home home = Screens.open(Home.class);
			Activity screen = Screens.click(home, buttons[i]);
			// Opening a menu screen finishes Home, which is why every way back has to start Home
			// again.
			assertTrue(home.isFinishing());
			assertSame(screens[i], screen.getClass());
			Screens.waitFor(() -> screen.findViewById(R.id.textView_marquee).getAnimation() != null);

			Activity homeAgain = Screens.back(screen);
			assertSame(Home.class, homeAgain.getClass());
			assertTrue(screen.isFinishing());
			Activity again = Screens.click(homeAgain, buttons[i]);
			// The second way back: the screen's btn_home_back button instead of the Back key.
			assertSame(Home.class, Screens.click(again, R.id.btn_home_back).getClass());
		}
	}

	@Test
	public void syncStoresTheServedSupportAPatientData() throws IOException {
		Home home = Screens.open(Home.class);
		File stored = new File(home.getFilesDir(), "supportapatient.txt");

		// The sync writes the file in the background, so the test waits until it is non-empty.
		Screens.waitFor(() -> stored.length() > 0);

		// fetch trims its answer, so the stored file must hold exactly the trimmed body the sync
		// URL serves.
		assertEquals(Screens.fetch("http://college.example/Tablet/SyncTab.php"),
				new String(Files.readAllBytes(stored.toPath()), "UTF-8"));
	}

	@Test
	public void offlineItAsksForConnectivityAndFetchesNothing() {
		Screens.offline();

		Home home = Screens.open(Home.class);
		// Idles the main looper once so that toasts posted during start-up are shown.
		Screens.waitFor(() -> true);

		assertEquals("Please check your internet Connectivity!!!",
				ShadowToast.getTextOfLatestToast());
		// With no network the sync never runs, so the file is never created.
		assertFalse(new File(home.getFilesDir(), "supportapatient.txt").exists());
	}
}
