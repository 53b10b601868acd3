/*
 * Mutable pair of an ID and a PERSON string. The constructor and accessors store and return each
 * value unchanged.
 */
package com.welvera.lf.dao;

public class MemberList1 {

	String ID;
	String PERSON;
	public MemberList1(String iD, String pERSON) {
		super();
		ID = iD;
		PERSON = pERSON;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getPERSON() {
		return PERSON;
	}
	public void setPERSON(String pERSON) {
		PERSON = pERSON;
	}
	
}
