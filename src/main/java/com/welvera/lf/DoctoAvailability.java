package com.welvera.lf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.welvera.lf.core.Gdata;

import java.util.Locale;

/**
 * Booking date for the doctor chosen on OurDoctors. Check keeps the picked date in
 * Gdata.BOOKINGDATE (yyyy-MM-dd) and opens TokenAvail. Back returns to OurDoctors.
 */
public class DoctoAvailability extends Screen {

	public DoctoAvailability() {
		super(R.layout.my_calendar_view, OurDoctors.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final DatePicker calendar = (DatePicker) findViewById(R.id.calendar);

		findViewById(R.id.BTN_CHECK_CALENDER).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Gdata.BOOKINGDATE = String.format(Locale.US,
								"%04d-%02d-%02d", calendar.getYear(),
								calendar.getMonth() + 1, calendar.getDayOfMonth());
						open(new Intent(DoctoAvailability.this, TokenAvail.class));
					}
				});
	}
}
