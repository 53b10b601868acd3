/*
 * Mutable record of one availability entry, holding an ID, a Tokens value, and start and end
 * times, all as plain strings.
 */
package com.welvera.lf.dao;

public class Availability1 {

	String ID;
	String Tokens;
	String OPSTARTTIME;
	String OPENDTIME;
	
	/**
	 * Stores each argument as passed, with no parsing or checks, so null or malformed text reaches
	 * whoever reads it.
	 */
	public Availability1(String iD, String tokens, String oPSTARTTIME,
			String oPENDTIME) {
		super();
		ID = iD;
		Tokens = tokens;
		OPSTARTTIME = oPSTARTTIME;
		OPENDTIME = oPENDTIME;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getTokens() {
		return Tokens;
	}

	public void setTokens(String tokens) {
		Tokens = tokens;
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

	
}
