package com.welvera.lf;

/**
 * Contact details of the hospital. Opened from Home's menu; back to Home.
 */
public class ContactUs extends MenuScreen {

	public ContactUs() {
		super(R.layout.activity_contact_us);
	}

}
