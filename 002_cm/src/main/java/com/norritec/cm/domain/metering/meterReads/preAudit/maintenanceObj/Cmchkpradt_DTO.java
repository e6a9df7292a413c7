/*
 * Mutable carrier for the values of one Cmchkpradt: callers set fields here and then call
 * newEntity, and the getters return what was stored. References are held as ids, and
 * fetchBillCycle and fetchServicePoint resolve them to entities on demand.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;

public class Cmchkpradt_DTO extends AbstractDataTransferObject<Cmchkpradt> {

	/**
	 * Initialised through LookupHelper rather than left null, unlike the date fields below, which
	 * start null, and the two string fields, which start empty.
	 */
	private BinderStatusLookup binderStatus = (BinderStatusLookup) LookupHelper
			.getLookupInstance(BinderStatusLookup.class, "");
	private Date binderInitDttm = null;
	private Date lastMaxDateBinder = null;
	private Date issueDate = null;
	private DateTime creationDateTime = null;
	private Date windowStartDate = null;
	private Date windowEndDate = null;
	private String binderinitby = "";
	private String printFlg = "";
	private DateTime sfbDateTime = null;
	private DateTime billCompDateTime = null;
	/**
	 * Reference ids have no default and start null; the fetch methods treat null the same as an id
	 * whose isNull() is true.
	 */
	private BillCycle_Id billCycleId;
	private ServicePoint_Id servicePointId;

	public String entityName() {
		return "cmchkpradt";
	}

	@Override
	public Cmchkpradt_Id getId() {
		// The id is kept by the base class and cast here; the DTO has no id field of its own.
		return (Cmchkpradt_Id) this.getAbstractId();
	}

	public BinderStatusLookup getBinderStatus() {
		return this.binderStatus;
	}

	public void setBinderStatus(BinderStatusLookup value) {
		this.binderStatus = value;
	}

	public Date getBinderInitDttm() {
		return this.binderInitDttm;
	}

	public void setBinderInitDttm(Date value) {
		this.binderInitDttm = value;
	}

	public Date getLastMaxDateBinder() {
		return this.lastMaxDateBinder;
	}

	public void setLastMaxDateBinder(Date value) {
		this.lastMaxDateBinder = value;
	}

	public Date getIssueDate() {
		return this.issueDate;
	}

	public void setIssueDate(Date value) {
		this.issueDate = value;
	}

	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public Date getWindowStartDate() {
		return this.windowStartDate;
	}

	public void setWindowStartDate(Date value) {
		this.windowStartDate = value;
	}

	public Date getWindowEndDate() {
		return this.windowEndDate;
	}

	public void setWindowEndDate(Date value) {
		this.windowEndDate = value;
	}

	public String getBinderinitby() {
		return this.binderinitby;
	}

	public void setBinderinitby(String value) {
		this.binderinitby = value;
	}

	public String getPrintFlg() {
		return this.printFlg;
	}

	public void setPrintFlg(String value) {
		// Unlike the other setters, this one stores the result of modifyVarCharString, called with
		// the property name and 1, instead of the value as passed.
		this.printFlg = modifyVarCharString("printFlg", value, 1);
	}

	public DateTime getSfbDateTime() {
		return this.sfbDateTime;
	}

	public void setSfbDateTime(DateTime value) {
		this.sfbDateTime = value;
	}

	public DateTime getBillCompDateTime() {
		return this.billCompDateTime;
	}

	public void setBillCompDateTime(DateTime value) {
		this.billCompDateTime = value;
	}

	public BillCycle_Id getBillCycleId() {
		return this.billCycleId;
	}

	public void setBillCycleId(BillCycle_Id theValue) {
		this.billCycleId = theValue;
	}

	/**
	 * Fetches the business entity referred to by this data transfer object.
	 * 
	 * @return This method returns null if the reference attribute is empty.
	 */
	public BillCycle fetchBillCycle() {
		// Reads through the getter. A null id and an id whose isNull() is true both give null; any
		// other id is resolved with getEntity.
		BillCycle_Id id = getBillCycleId();
		if ((id != null) && (!id.isNull())) {
			return (BillCycle) id.getEntity();
		}
		return null;
	}

	public ServicePoint_Id getServicePointId() {
		return this.servicePointId;
	}

	public void setServicePointId(ServicePoint_Id theValue) {
		this.servicePointId = theValue;
	}

	/**
	 * Fetches the business entity referred to by this data transfer object.
	 * 
	 * @return This method returns null if the reference attribute is empty.
	 */
	public ServicePoint fetchServicePoint() {
		// Same resolution as fetchBillCycle, applied to the service point id.
		ServicePoint_Id id = getServicePointId();
		if ((id != null) && (!id.isNull()))
			return (ServicePoint) id.getEntity();
		return null;
	}

	@Override
	public Cmchkpradt newEntity() {
		// Builds the entity through abstractNewEntity and casts the result to Cmchkpradt.
		return (Cmchkpradt) abstractNewEntity();
	}
}
