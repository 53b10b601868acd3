/*
 * Mutable record of one member's contact and profile details, including blood, gender, age, phone
 * numbers, address and email. Each value is held as a string and handed back unchanged by its
 * getter and setter.
 */
package com.welvera.lf.dao;

public class MemberDetails1 {

	/**
	 * Fields have package access, so other classes in this package can read or change them without
	 * going through the setters.
	 */
	String ID;
	String BLOOD;
	String GENDER;
	String PERSON;
	/**
	 * AGE is kept as text, so this class enforces no numeric range.
	 */
	String AGE;
	String MOBILE;
	String LANDLINE;
	String ADDRESS;
	String LOCATION;
	String PINCODE;
	String EMAIL;
	
	/**
	 * The eleven String parameters are matched by position only. Swapping neighbours such as
	 * mOBILE and lANDLINE, or lOCATION and pINCODE, still compiles and stores each value in the
	 * wrong field.
	 */
	public MemberDetails1(String iD, String bLOOD, String gENDER,
			String pERSON, String aGE, String mOBILE, String lANDLINE,
			String aDDRESS, String lOCATION, String pINCODE, String eMAIL) {
		super();
		ID = iD;
		BLOOD = bLOOD;
		GENDER = gENDER;
		PERSON = pERSON;
		AGE = aGE;
		MOBILE = mOBILE;
		LANDLINE = lANDLINE;
		ADDRESS = aDDRESS;
		LOCATION = lOCATION;
		PINCODE = pINCODE;
		EMAIL = eMAIL;
	}
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getBLOOD() {
		return BLOOD;
	}
	public void setBLOOD(String bLOOD) {
		BLOOD = bLOOD;
	}
	public String getGENDER() {
		return GENDER;
	}
	public void setGENDER(String gENDER) {
		GENDER = gENDER;
	}
	public String getPERSON() {
		return PERSON;
	}
	public void setPERSON(String pERSON) {
		PERSON = pERSON;
	}
	public String getAGE() {
		return AGE;
	}
	public void setAGE(String aGE) {
		AGE = aGE;
	}
	public String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}
	public String getLANDLINE() {
		return LANDLINE;
	}
	public void setLANDLINE(String lANDLINE) {
		LANDLINE = lANDLINE;
	}
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}
	public String getLOCATION() {
		return LOCATION;
	}
	public void setLOCATION(String lOCATION) {
		LOCATION = lOCATION;
	}
	public String getPINCODE() {
		return PINCODE;
	}
	public void setPINCODE(String pINCODE) {
		PINCODE = pINCODE;
	}
	public String getEMAIL() {
		return EMAIL;
	}
	public void setEMAIL(String eMAIL) {
		EMAIL = eMAIL;
	}
	
}
