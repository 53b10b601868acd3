package com.welvera.lf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import com.welvera.lf.core.Gdata;

import java.util.Locale;

/**
 * Booking date for the doctor chosen on OurDoctors. Check keeps the picked date in
 * Gdata.BOOKINGDATE (yyyy-MM-dd) and opens TokenAvail. Back returns to OurDoctors.
 */
public class DoctoAvailability extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_calendar_view);

		TextView tv = (TextView) findViewById(R.id.textView_marquee);
		tv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.marquee));

		final DatePicker calendar = (DatePicker) findViewById(R.id.calendar);

		findViewById(R.id.BTN_CHECK_CALENDER).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Gdata.BOOKINGDATE = String.format(Locale.US,
								"%04d-%02d-%02d", calendar.getYear(),
								calendar.getMonth() + 1, calendar.getDayOfMonth());
						Intent tokenINT = new Intent(DoctoAvailability.this,
								TokenAvail.class);
						DoctoAvailability.this.finish();
						startActivity(tokenINT);
					}
				});
	}

	@Override
	public void onBackPressed() {
		Intent backpress = new Intent(this, OurDoctors.class);
		finish();
		startActivity(backpress);
	}
}
