package com.welvera.lf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.lf.core.Gdata;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Patient Services to Our Doctors, a date on DoctoAvailability, and that day's tokens. */
@RunWith(RobolectricTestRunner.class)
public class TokensTest {

	@Before
	public void servers() throws IOException {
		Screens.startServers();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Chooses the second doctor and a date (month from 1), and opens TokenAvail. */
	private static TokenAvail tokensOfDoctorTwo(int year, int month, int day) {
		Activity services = Screens.open(PatientServices.class);
		Activity doctors = Screens.click(services, R.id.BTN_OUR_DOCTORS);
		View shown = doctors.getWindow().getDecorView();
		Screens.waitFor(() -> text(shown, R.id.TXT_NAME).length() > 0);
		assertEquals("Dr. Alan Testperson", text(shown, R.id.TXT_NAME));
		doctors.findViewById(R.id.BTN_PREVIOUS_SUPPORT).performClick();
		doctors.findViewById(R.id.BTN_NEXT_SUPPORT).performClick();
		assertEquals("Paediatrics", text(shown, R.id.TXT_DEPT));

		Activity calendar = Screens.click(doctors, R.id.BTN_DOCTOR_AVAILABILITY);
		assertEquals("2", Gdata.SELECTEDDOCTOR1D);
		((DatePicker) calendar.findViewById(R.id.calendar)).updateDate(year, month - 1, day);
		TokenAvail tokens = (TokenAvail) Screens.click(calendar, R.id.BTN_CHECK_CALENDER);
		assertTrue(calendar.isFinishing());
		return tokens;
	}

	@Test
	public void chosenDoctorAndDateListThatDaysTokens() {
		TokenAvail tokens = tokensOfDoctorTwo(2026, 12, 22);
		ListView list = (ListView) tokens.findViewById(R.id.listView_TOKEN_AVAIL);
		Screens.waitFor(() -> list.getAdapter() != null);

		assertEquals("2026-12-22", Gdata.BOOKINGDATE);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("25", text(row, R.id.TXT_TOK));
		assertEquals("09:30", text(row, R.id.TXT_START_TIME1));
		assertEquals("12:30", text(row, R.id.TXT_END_TIME1));

		View confirm = row.findViewById(R.id.BTN_confirm);
		assertEquals(View.INVISIBLE, confirm.getVisibility());
		row.findViewById(R.id.checkBoxcnfrm).performClick();
		assertEquals(View.VISIBLE, confirm.getVisibility());
		row.findViewById(R.id.checkBoxcnfrm).performClick();
		assertEquals(View.INVISIBLE, confirm.getVisibility());

		row.findViewById(R.id.checkBoxcnfrm).performClick();
		confirm.performClick();
		assertSame(Login.class, Screens.next(tokens).getClass());
	}

	@Test
	public void dayWithoutSessionsListsNone() {
		TokenAvail tokens = tokensOfDoctorTwo(2026, 12, 21);
		ListView list = (ListView) tokens.findViewById(R.id.listView_TOKEN_AVAIL);
		Screens.waitFor(() -> list.getAdapter() != null);

		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void failedLookupShowsNoEarlierTokens() throws IOException {
		Gdata.line = Screens.fetch(
				"http://clinic-portal.example/Doctor/Checkdravailability?drid=2&&Bookdate=2026-12-22");
		Screens.startServers(Files.createTempDirectory("no-data"));
		try {
			TokenAvail tokens = Screens.open(TokenAvail.class);
			Screens.waitFor(() -> tokens.findViewById(R.id.P_BAR).getVisibility() == View.GONE);
			assertNull(((ListView) tokens.findViewById(R.id.listView_TOKEN_AVAIL)).getAdapter());
		} finally {
			Screens.startServers(Screens.DATA);
		}
	}

	@Test
	public void eachWayBackFromTheTokens() {
		assertSame(OurDoctors.class,
				Screens.click(tokensOfDoctorTwo(2026, 12, 24), R.id.btn_home_back).getClass());
		assertSame(Home.class,
				Screens.click(tokensOfDoctorTwo(2026, 12, 24), R.id.btn_home).getClass());

		Activity calendar = Screens.back(tokensOfDoctorTwo(2026, 12, 24));
		assertSame(DoctoAvailability.class, calendar.getClass());
		Activity doctors = Screens.back(calendar);
		assertSame(OurDoctors.class, doctors.getClass());
		assertSame(PatientServices.class, Screens.back(doctors).getClass());
	}
}
