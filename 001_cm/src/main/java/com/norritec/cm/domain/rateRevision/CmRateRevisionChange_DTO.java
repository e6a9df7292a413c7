/*
 * Carries the bill date, bill cycle and status of one rate revision change between the page and
 * the entity, while the id lives in the base DTO class. newEntity builds an entity from these
 * values through the base class.
 */
package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmRateRevisionChange_DTO extends
		AbstractDataTransferObject<CmRateRevisionChange> {
	/**
	 * Bill date starts as null, while the two string fields start as empty strings.
	 */
	private Date billDate = null;
	private String billCycle = "";
	private String STATUS_FLG = "";

	public String entityName() {
		return "cmRateRevisionChange";
	}

	/**
	 * Narrows the id held by the base class to the composite bill-and-account key.
	 */
	public CmRateRevisionChange_Id getId() {
		return (CmRateRevisionChange_Id) getAbstractId();
	}

	/**
	 * @return Bill Date
	 */
	public Date getBillDate() {
		return this.billDate;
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
		return this.billCycle;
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
		return this.STATUS_FLG;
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
	 * Casts the entity returned by the base class to CmRateRevisionChange.
	 */
	public CmRateRevisionChange newEntity() {
		return (CmRateRevisionChange) this.abstractNewEntity();
	}
}
