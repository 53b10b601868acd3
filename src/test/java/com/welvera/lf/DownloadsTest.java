/*
 * Runs HealthTips and SupportAApatient against the servers Screens starts, and covers success, a
 * failed answer, a server that is down, and no network. Gdata.line is static state shared between
 * tests. Each test starts with it set to "0", and the failure tests put an earlier answer into it
 * to prove it is not shown. The servers are restarted on Screens.DATA after each test, because
 * some tests point them at an empty directory or stop them.
 */
package com.welvera.lf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.lf.core.Gdata;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Health Tips and Support a Patient, which download from the app's servers. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

	@Before
	public void servers() throws IOException {
		Screens.startServers();
		// The offline test checks that this "0" is still there at the end, which proves nothing
		// was fetched.
		Gdata.line = "0";
	}

	@After
	public void serversBack() throws IOException {
		Screens.startServers(Screens.DATA);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void healthTipsListsTheTipsAndTypeTwoInTheAssetFont() {
		HealthTips tips = Screens.open(HealthTips.class);
		ListView list = (ListView) tips.findViewById(R.id.listView1_health);
		// The adapter is set only once the download finishes, so the looper is run until it
		// appears.
		Screens.waitFor(() -> list.getAdapter() != null);
		ListAdapter adapter = list.getAdapter();

		assertEquals(5, adapter.getCount());
		TextView typeOne = (TextView) adapter.getView(0, null, list)
				.findViewById(R.id.healthtips);
		assertEquals("Drink at least eight glasses of water a day, more in hot weather.",
				typeOne.getText().toString());
		// Type "1" tips keep the default face. The type "2" row below must get a different,
		// non-null face loaded from the assets.
		assertSame(Typeface.DEFAULT, typeOne.getTypeface());

		View row = adapter.getView(1, null, list);
		TextView typeTwo = (TextView) row.findViewById(R.id.healthtips);
		assertNotSame(Typeface.DEFAULT, typeTwo.getTypeface());
		assertNotNull(typeTwo.getTypeface());

		// The type "2" row recycled for a type "1" tip takes the default face back.
		adapter.getView(2, row, list);
		// typeTwo is a view inside the recycled row, so this checks the reused view itself.
		assertSame(Typeface.DEFAULT, typeTwo.getTypeface());
		assertSame(Home.class, Screens.back(tips).getClass());
	}

	@Test
	public void healthTipsTellsOfAConnectionErrorOnAFailedAnswer() throws IOException {
		// An earlier download's tips are still in Gdata.line: the failed one must not show them.
		Gdata.line = Screens.fetch("http://hospital.example/Healthtips/updateHealthtips");
		// An empty data directory leaves the tips request without a successful answer.
		Screens.startServers(Files.createTempDirectory("no-data"));

		HealthTips tips = Screens.open(HealthTips.class);
		Screens.waitFor(() -> "Connection Error..".equals(ShadowToast.getTextOfLatestToast()));

		Screens.waitFor(() -> tips.findViewById(R.id.P_BAR).getVisibility() == View.GONE);
		// The progress bar is hidden, but no adapter was set, so the tips left in Gdata.line were
		// not listed.
		assertNull(((ListView) tips.findViewById(R.id.listView1_health)).getAdapter());
	}

	@Test
	public void supportAPatientStepsThroughTheAppealsWithTheirPhotos() {
		SupportAApatient support = Screens.open(SupportAApatient.class);
		ImageView photo = (ImageView) support.findViewById(R.id.imageViewsupport);
		// A bitmap in the photo view means both the appeal download and the image load have
		// finished.
		Screens.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);

		assertEquals("Anna Example", text(support, R.id.textView_support_name));
		assertEquals("Help needed for heart surgery", text(support, R.id.textView_support_title));
		assertEquals("46", text(support, R.id.textView_support_age));

		View previous = support.findViewById(R.id.BTN_PREVIOUS);
		View next = support.findViewById(R.id.BTN_NEXT);
		// Previous on the first appeal leaves it shown.
		previous.performClick();
		assertEquals("Anna Example", text(support, R.id.textView_support_name));
		next.performClick();
		assertEquals("Ben Sample", text(support, R.id.textView_support_name));
		next.performClick();
		// The test expects the second Next to leave the last appeal, Clara Placeholder, in place.
		next.performClick();
		assertEquals("Clara Placeholder", text(support, R.id.textView_support_name));
		previous.performClick();
		assertEquals("Ben Sample", text(support, R.id.textView_support_name));

		// Clears the photo and waits for the loads started by the clicks to set a bitmap again.
		photo.setImageDrawable(null);
		Screens.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
		assertSame(Home.class, Screens.back(support).getClass());
	}

	@Test
	public void supportAPatientShowsNoEarlierAppealsWhenTheServerIsDown() throws IOException {
		Gdata.line = Screens.fetch("http://clinic-portal.example/SupportPatient/updatesupportpatient");
		Screens.stopServers();

		SupportAApatient support = Screens.open(SupportAApatient.class);
		Screens.waitFor(() -> support.findViewById(R.id.P_BAR).getVisibility() == View.GONE);
		// The server is down, so the name stays empty rather than showing the appeals held in
		// Gdata.line.
		assertEquals("", text(support, R.id.textView_support_name));
	}

	@Test
	public void offlineTheScreensAskForConnectivityAndFetchNothing() {
		Screens.offline();

		for (Class<? extends Activity> screen : java.util.List.of(HealthTips.class,
				SupportAApatient.class)) {
			// Reset for each screen, so the toast checked below comes from that screen alone.
			ShadowToast.reset();
			Screens.open(screen);
			assertEquals("Please check your internet Connectivity!!!",
					ShadowToast.getTextOfLatestToast());
		}
		assertEquals("0", Gdata.line);
	}
}
