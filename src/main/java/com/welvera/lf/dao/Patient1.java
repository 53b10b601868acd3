/*
 * Mutable record of one patient's admission details: identity, address, record and IP numbers,
 * bed, building, ward, admission date and department. Every value is a string set by the
 * constructor or a setter and returned unchanged, with no validation or conversion.
 */
package com.welvera.lf.dao;

public class Patient1 {

	/**
	 * Fields have package access, so classes in this package can change them directly and bypass
	 * the setters.
	 */
	String ID;
	String NAME;
	String AGE;
	String HOUSE;
	String ADDRESS;
	String CITY;
	String MEDICALRECORD;
	String IPNO;
	String BED;
	String BUILDING;
	String WARD;
	/**
	 * ADMITDATE is plain text. No date parsing or format check happens here, so ordering or
	 * comparing dates is left to callers.
	 */
	String ADMITDATE;
	String DEPARTMENT;
	
	/**
	 * The thirteen String parameters follow field order. Because all share one type, a misplaced
	 * argument, such as bED and wARD swapped, compiles and is stored without error.
	 */
	public Patient1(String iD, String nAME, String aGE, String hOUSE,
			String aDDRESS, String cITY, String mEDICALRECORD, String iPNO,
			String bED, String bUILDING, String wARD, String aDMITDATE,
			String dEPARTMENT) {
		super();
		ID = iD;
		NAME = nAME;
		AGE = aGE;
		HOUSE = hOUSE;
		ADDRESS = aDDRESS;
		CITY = cITY;
		MEDICALRECORD = mEDICALRECORD;
		IPNO = iPNO;
		BED = bED;
		BUILDING = bUILDING;
		WARD = wARD;
		ADMITDATE = aDMITDATE;
		DEPARTMENT = dEPARTMENT;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getAGE() {
		return AGE;
	}
	public void setAGE(String aGE) {
		AGE = aGE;
	}
	public String getHOUSE() {
		return HOUSE;
	}
	public void setHOUSE(String hOUSE) {
		HOUSE = hOUSE;
	}
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}
	public String getCITY() {
		return CITY;
	}
	public void setCITY(String cITY) {
		CITY = cITY;
	}
	public String getMEDICALRECORD() {
		return MEDICALRECORD;
	}
	public void setMEDICALRECORD(String mEDICALRECORD) {
		MEDICALRECORD = mEDICALRECORD;
	}
	public String getIPNO() {
		return IPNO;
	}
	public void setIPNO(String iPNO) {
		IPNO = iPNO;
	}
	public String getBED() {
		return BED;
	}
	public void setBED(String bED) {
		BED = bED;
	}
	public String getBUILDING() {
		return BUILDING;
	}
	public void setBUILDING(String bUILDING) {
		BUILDING = bUILDING;
	}
	public String getWARD() {
		return WARD;
	}
	public void setWARD(String wARD) {
		WARD = wARD;
	}
	public String getADMITDATE() {
		return ADMITDATE;
	}
	public void setADMITDATE(String aDMITDATE) {
		ADMITDATE = aDMITDATE;
	}
	public String getDEPARTMENT() {
		return DEPARTMENT;
	}
	public void setDEPARTMENT(String dEPARTMENT) {
		DEPARTMENT = dEPARTMENT;
	}
	
	
}
