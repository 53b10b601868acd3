package com.welvera.lf.dao;

/**
 * Plain String holder. Nothing is checked, so null is stored as given.
 */
public class Departmentdescrip {

	String ID;
	String TTILE;
	String PROFILE;
	/**
	 * @param iD
	 * @param tTILE
	 * @param pROFILE
	 */
	public Departmentdescrip(String iD, String tTILE, String pROFILE) {
		super();
		ID = iD;
		TTILE = tTILE;
		PROFILE = pROFILE;
	}
	/**
	 * @return the iD
	 */
	public String getID() {
		return ID;
	}
	/**
	 * @param iD the iD to set
	 */
	public void setID(String iD) {
		ID = iD;
	}
	/**
	 * @return the pROFILE
	 */
	public String getPROFILE() {
		return PROFILE;
	}
	/**
	 * @param pROFILE the pROFILE to set
	 */
	public void setPROFILE(String pROFILE) {
		PROFILE = pROFILE;
	}
	/**
	 * @return the tTILE
	 */
	public String getTTILE() {
		return TTILE;
	}
	/**
	 * @param tTILE the tTILE to set
	 */
	public void setTTILE(String tTILE) {
		TTILE = tTILE;
	}

}
