package com.welvera.lf;

/**
 * Blood bank profile screen. Only its list adapter's type is named elsewhere: SupportAApatient
 * declares a field of it.
 */
public class BloodBankUpdateProfile {

	public class MyCustomAdapter {
	}

}
