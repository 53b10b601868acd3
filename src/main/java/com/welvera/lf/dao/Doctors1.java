package com.welvera.lf.dao;

/**
 * Holds one row of doctor data as raw Strings. Nothing is validated or trimmed, and null is kept
 * as given.
 */
public class Doctors1 {

	String ID;
	String DEPT;
	String NAME;
	String PHOTO;
	String QUALIFICATION;
	String SPECIALIZE;
	String REGNO;
	/**
	 * @param iD
	 * @param dEPT
	 * @param nAME
	 * @param pHOTO
	 * @param qUALIFICATION
	 * @param sPECIALIZE
	 * @param rEGNO
	 */
	public Doctors1(String iD, String dEPT, String nAME, String pHOTO,
			String qUALIFICATION, String sPECIALIZE, String rEGNO) {
		super();
		ID = iD;
		DEPT = dEPT;
		NAME = nAME;
		PHOTO = pHOTO;
		QUALIFICATION = qUALIFICATION;
		SPECIALIZE = sPECIALIZE;
		REGNO = rEGNO;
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
	 * @return the dEPT
	 */
	public String getDEPT() {
		return DEPT;
	}
	/**
	 * @param dEPT the dEPT to set
	 */
	public void setDEPT(String dEPT) {
		DEPT = dEPT;
	}
	/**
	 * @return the nAME
	 */
	public String getNAME() {
		return NAME;
	}
	/**
	 * @param nAME the nAME to set
	 */
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	/**
	 * @return the pHOTO
	 */
	public String getPHOTO() {
		return PHOTO;
	}
	/**
	 * @param pHOTO the pHOTO to set
	 */
	public void setPHOTO(String pHOTO) {
		PHOTO = pHOTO;
	}
	/**
	 * @return the qUALIFICATION
	 */
	public String getQUALIFICATION() {
		return QUALIFICATION;
	}
	/**
	 * @param qUALIFICATION the qUALIFICATION to set
	 */
	public void setQUALIFICATION(String qUALIFICATION) {
		QUALIFICATION = qUALIFICATION;
	}
	/**
	 * @return the sPECIALIZE
	 */
	public String getSPECIALIZE() {
		return SPECIALIZE;
	}
	/**
	 * @param sPECIALIZE the sPECIALIZE to set
	 */
	public void setSPECIALIZE(String sPECIALIZE) {
		SPECIALIZE = sPECIALIZE;
	}
	/**
	 * @return the rEGNO
	 */
	public String getREGNO() {
		return REGNO;
	}
	/**
	 * @param rEGNO the rEGNO to set
	 */
	public void setREGNO(String rEGNO) {
		REGNO = rEGNO;
	}
	
}
