package com.welvera.lf.dao;

/**
 * One health tip as raw Strings. TYPE "2" tips are shown in the asset font.
 */
public class HealthTip1 {

	String ID;
	String TYPE;
	String TIP;

	public HealthTip1(String iD, String tYPE, String tIP) {
		super();
		ID = iD;
		TYPE = tYPE;
		TIP = tIP;
	}

	public String getTYPE() {
		return TYPE;
	}

	public String getTIP() {
		return TIP;
	}

}
