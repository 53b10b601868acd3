/*
 * Holds one appeal exactly as the server sent it, all as Strings, with no setters. It has getters
 * for every field except ID.
 */
package com.welvera.lf.dao;

/**
 * One support-a-patient appeal as raw Strings. PHOTO is the URL of the patient's photo.
 */
public class SupportAPatient1 {

	String ID;
	String TITLE;
	String NAME;
	String PHOTO;
	String MESSAGE;
	String AGE;
	String LOCATION;
	String POSTEDDATE;

	/**
	 * Eight String parameters in the order ID, TITLE, NAME, PHOTO, MESSAGE, AGE, LOCATION,
	 * POSTEDDATE. Swapping two still compiles but mislabels the fields.
	 */
	public SupportAPatient1(String iD, String tITLE, String nAME, String pHOTO,
			String mESSAGE, String aGE, String lOCATION, String pOSTEDDATE) {
		super();
		ID = iD;
		TITLE = tITLE;
		NAME = nAME;
		PHOTO = pHOTO;
		MESSAGE = mESSAGE;
		AGE = aGE;
		LOCATION = lOCATION;
		POSTEDDATE = pOSTEDDATE;
	}

	public String getTITLE() {
		return TITLE;
	}

	public String getNAME() {
		return NAME;
	}

	public String getPHOTO() {
		return PHOTO;
	}

	public String getMESSAGE() {
		return MESSAGE;
	}

	public String getAGE() {
		return AGE;
	}

	public String getLOCATION() {
		return LOCATION;
	}

	public String getPOSTEDDATE() {
		return POSTEDDATE;
	}

}
