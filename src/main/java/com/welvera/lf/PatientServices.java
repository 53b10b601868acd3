package com.welvera.lf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Patient services menu: leads to Our Doctors, whose Back key starts this screen again.
 */
public class PatientServices extends MenuScreen {

	public PatientServices() {
		super(R.layout.activity_patient_services);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(R.id.BTN_OUR_DOCTORS).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						open(new Intent(PatientServices.this, OurDoctors.class));
					}

				});
	}
}
