/*
 * Mutable record pairing a day with its Tokens value and start and end times, plus an ID, all held
 * as strings.
 */
package com.welvera.lf.dao;

public class DoctorTimings1 {
	
	String DAY;
	String TOKENS;
	String OPSTARTTIME;
	String OPENDTIME;
	String ID;
	
	/**
	 * The ID comes first here although DAY is the first field. Since every argument is a String, a
	 * misordered call still compiles.
	 */
	public DoctorTimings1(String iD, String dAY, String tOKENS,
			String oPSTARTTIME, String oPENDTIME) {
		super();
		DAY = dAY;
		TOKENS = tOKENS;
		OPSTARTTIME = oPSTARTTIME;
		OPENDTIME = oPENDTIME;
		ID = iD;
	}
	
	public String getDAY() {
		return DAY;
	}
	public void setDAY(String dAY) {
		DAY = dAY;
	}
	public String getTOKENS() {
		return TOKENS;
	}
	public void setTOKENS(String tOKENS) {
		TOKENS = tOKENS;
	}
	public String getOPSTARTTIME() {
		return OPSTARTTIME;
	}
	public void setOPSTARTTIME(String oPSTARTTIME) {
		OPSTARTTIME = oPSTARTTIME;
	}
	public String getOPENDTIME() {
		return OPENDTIME;
	}
	public void setOPENDTIME(String oPENDTIME) {
		OPENDTIME = oPENDTIME;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
}
