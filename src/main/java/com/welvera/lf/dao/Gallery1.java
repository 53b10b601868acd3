/*
 * Mutable pair of an ID and a PHOTO value. The constructor and accessors store and return both
 * strings unchanged.
 */
package com.welvera.lf.dao;

public class Gallery1 {
	
	String ID;
	String PHOTO;
	public Gallery1(String iD, String pHOTO) {
		super();
		ID = iD;
		PHOTO = pHOTO;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getPHOTO() {
		return PHOTO;
	}
	public void setPHOTO(String pHOTO) {
		PHOTO = pHOTO;
	}

}
