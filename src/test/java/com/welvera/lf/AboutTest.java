/*
 * Checks that each About button finishes About and opens Mission with its page code, and that
 * Mission loads the matching bundled HTML asset. It also checks that both Mission's back button
 * and the Back key start About again.
 */
package com.welvera.lf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void eachButtonOpensItsBundledPageInMission() throws IOException {
		int[] buttons = { R.id.BTN_VISION, R.id.BTN_MISSION, R.id.BTN_HOSPITAL,
				R.id.BTN_NURSING_COLLEG, R.id.BTN_MEDICAL_COLLEGE, R.id.BTN_COMMUNITY_SERVICE,
				R.id.BTN_HISTORY };
		// Listed in the same order as buttons, so pages[i] is the page that code i + 1 should
		// load.
		String[] pages = { "vision", "mission", "overview", "nursingcollege", "medicalcollege",
				"medicalsocialwork", "intro" };
		for (int i = 0; i < buttons.length; i++) {
			About about = Screens.open(About.class);
			Activity mission = Screens.click(about, buttons[i]);

			assertTrue(about.isFinishing());
			// The code is the button's position plus one; for example, BTN_HISTORY at index 6
			// sends "7".
			assertEquals(String.valueOf(i + 1), mission.getIntent().getStringExtra("code"));
			assertEquals("file:///android_asset/" + pages[i] + ".html",
					shadowOf((WebView) mission.findViewById(R.id.aboutweb)).getLastLoadedUrl());
			// Opening the asset throws IOException if the page Mission loaded is not bundled.
			mission.getAssets().open(pages[i] + ".html").close();
		}
	}

	@Test
	public void missionsBackButtonAndBackKeyReturnToAbout() {
		Activity mission = Screens.click(Screens.open(About.class), R.id.BTN_VISION);
		Activity about = Screens.click(mission, R.id.txt_back);
		assertSame(About.class, about.getClass());
		assertTrue(mission.isFinishing());

		// The second route: the Back key from Mission, reached this time through BTN_MISSION.
		assertSame(About.class, Screens.back(Screens.click(about, R.id.BTN_MISSION)).getClass());
	}
}
