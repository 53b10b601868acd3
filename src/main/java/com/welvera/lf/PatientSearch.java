package com.welvera.lf;

/**
 * Search for an admitted patient. Opened from Home's menu; back to Home.
 */
public class PatientSearch extends MenuScreen {

	public PatientSearch() {
		super(R.layout.activity_patient_search);
	}

}
