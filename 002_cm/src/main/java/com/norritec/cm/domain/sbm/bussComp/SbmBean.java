/*
 * Carries one characteristic entry as a mutable holder: its type, effective date, value, ad hoc
 * value and a fetched value.
 */
package com.norritec.cm.domain.sbm.bussComp;

import com.norritec.base.api.datatypes.Date;

public class SbmBean {

	/**
	 * The fields are public, so callers can bypass the getters and setters and read or write them
	 * directly.
	 */
	public String charType;
	public Date effDt;
	public String charVal;
	public String adhocCharVal;
	public String fetchedVal;


	/**
	 * The arguments are assigned in parameter order, and the ad hoc value comes before the fetched
	 * value.
	 */
	public SbmBean(String charType, Date effDt, String charVal, String adhocCharVal,String fetchedVal) {
		super();
		this.charType = charType;
		this.effDt = effDt;
		this.charVal = charVal;
		this.adhocCharVal = adhocCharVal;
		this.fetchedVal = fetchedVal;
	}

	/**
	 * Leaves all five fields null until they are set.
	 */
	public SbmBean() {
		super();
	}


	public String getFetchedVal() {
		return fetchedVal;
	}

	public void setFetchedVal(String fetchedVal) {
		this.fetchedVal = fetchedVal;
	}

	public String getCharType() {
		return charType;
	}

	public void setCharType(String charType) {
		this.charType = charType;
	}

	public Date getEffDt() {
		return effDt;
	}

	public void setEffDt(Date effDt) {
		this.effDt = effDt;
	}

	public String getCharVal() {
		return charVal;
	}

	public void setCharVal(String charVal) {
		this.charVal = charVal;
	}

	public String getAdhocCharVal() {
		return adhocCharVal;
	}

	public void setAdhocCharVal(String adhocCharVal) {
		this.adhocCharVal = adhocCharVal;
	}

}
