package com.welvera.lf;

/**
 * Patient login, opened by a token's Confirm on TokenAvail; Back returns there.
 */
public class Login extends Screen {

	public Login() {
		super(R.layout.activity_login, null);
	}

}
