package com.welvera.lf.dao;

/**
 * Donor entry with no id field, so two entries can only be told apart by their contents. Age,
 * phone numbers and pin code are kept as text, which preserves leading zeros.
 */
public class Donars1 {

	String PERSON;
	String AGE;
	String MOBILE;
	String LANDLINE;
	String ADDRESS;
	String LOCATION;
	String PINCODE;
	/**
	 * @param pERSON
	 * @param aGE
	 * @param mOBILE
	 * @param lANDLINE
	 * @param aDDRESS
	 * @param lOCATION
	 * @param pINCODE
	 */
	public Donars1(String pERSON, String aGE, String mOBILE, String lANDLINE,
			String aDDRESS, String lOCATION, String pINCODE) {
		super();
		PERSON = pERSON;
		AGE = aGE;
		MOBILE = mOBILE;
		LANDLINE = lANDLINE;
		ADDRESS = aDDRESS;
		LOCATION = lOCATION;
		PINCODE = pINCODE;
	}
	/**
	 * @return the pERSON
	 */
	public String getPERSON() {
		return PERSON;
	}
	/**
	 * @param pERSON the pERSON to set
	 */
	public void setPERSON(String pERSON) {
		PERSON = pERSON;
	}
	/**
	 * @return the aGE
	 */
	public String getAGE() {
		return AGE;
	}
	/**
	 * @param aGE the aGE to set
	 */
	public void setAGE(String aGE) {
		AGE = aGE;
	}
	/**
	 * @return the mOBILE
	 */
	public String getMOBILE() {
		return MOBILE;
	}
	/**
	 * @param mOBILE the mOBILE to set
	 */
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}
	/**
	 * @return the lANDLINE
	 */
	public String getLANDLINE() {
		return LANDLINE;
	}
	/**
	 * @param lANDLINE the lANDLINE to set
	 */
	public void setLANDLINE(String lANDLINE) {
		LANDLINE = lANDLINE;
	}
	/**
	 * @return the aDDRESS
	 */
	public String getADDRESS() {
		return ADDRESS;
	}
	/**
	 * @param aDDRESS the aDDRESS to set
	 */
	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}
	/**
	 * @return the lOCATION
	 */
	public String getLOCATION() {
		return LOCATION;
	}
	/**
	 * @param lOCATION the lOCATION to set
	 */
	public void setLOCATION(String lOCATION) {
		LOCATION = lOCATION;
	}
	/**
	 * @return the pINCODE
	 */
	public String getPINCODE() {
		return PINCODE;
	}
	/**
	 * @param pINCODE the pINCODE to set
	 */
	public void setPINCODE(String pINCODE) {
		PINCODE = pINCODE;
	}
	
}
