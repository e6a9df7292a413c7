/*
 * Plain value holder for a rate revision change: a composite POJO id and the bill date, bill cycle
 * and status, with no checks in any setter.
 */
package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.datatypes.Date;

public class CmRateRevisionChange_POJO {
	/**
	 * Must be set before toString is called, since toString calls id.toString().
	 */
	private CmRateRevisionChange_POJO_Id id;
	private Date billDate;
	private String billCycle;
	private String STATUS_FLG;

	public CmRateRevisionChange_POJO_Id getId() {
		return id;
	}

	public void setId(CmRateRevisionChange_POJO_Id newId) {
		this.id = newId;
	}

	/**
	 * @return Bill Date
	 */
	public Date getBillDate() {
		return billDate;
	}

	/**
	 * Bill Date
	 * 
	 * @param value
	 */
	public void setBillDate(Date value) {
		this.billDate = value;
	}

	/**
	 * @return Bill Cycle
	 */
	public String getBillCycle() {
		return billCycle;
	}

	/**
	 * Bill Cycle
	 * 
	 * @param value
	 */
	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	/**
	 * @return Status
	 */
	public String getSTATUS_FLG() {
		return STATUS_FLG;
	}

	/**
	 * Status
	 * 
	 * @param value
	 */
	public void setSTATUS_FLG(String value) {
		this.STATUS_FLG = value;
	}

	/**
	 * Produces "Entity: " followed by the id's own string form.
	 */
	public String toString() {
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}
}
