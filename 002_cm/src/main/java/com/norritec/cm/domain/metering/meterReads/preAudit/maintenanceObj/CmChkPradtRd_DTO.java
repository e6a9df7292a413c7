/*
 * Carries the field values of a CmChkPradtRd entity between callers and the entity layer: bill
 * status, creation time, meter read id, pre-audit status, per-register criteria text and register
 * read ids for kWh and kVAh (one general pair plus eight time-of-day slots), a low and high limit,
 * and ids of a service point, meter configuration, bill cycle, account and bill. Setters for
 * criteria and register-id strings hand the value, the field name and a length limit to the
 * inherited modifyVarCharString before storing; every other setter stores its argument as given.
 * Each fetch method turns one stored id into its entity, or yields null when the id is missing or
 * null-valued. Id access and entity creation go through the inherited abstract base and are cast
 * to this entity's types.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;

/**
 * Typed on CmChkPradtRd, so the inherited id and new-entity methods are cast to that entity's
 * types below.
 */
public  class CmChkPradtRd_DTO extends  AbstractDataTransferObject<CmChkPradtRd>{
	/**
	 * String fields start as the empty string rather than null, so a freshly built DTO returns ""
	 * from these getters until a setter runs.
	 */
	private String billStatus = "";
	private DateTime creationDateTime = null;
	private String meterReadId = "";
	/**
	 * The default status is the lookup instance for the empty code obtained from LookupHelper, not
	 * null; code that checks for an unset status must compare against that instance.
	 */
	private PreAuditStatusLookup preAuditStatus = (PreAuditStatusLookup)LookupHelper.getLookupInstance(PreAuditStatusLookup.class,"");
	private String preAdtCritKvah = "";
	private String preAdtCritKwh = "";
	private String preAdtCritRd = "";
	private String regRdKvahId = "";
	private String regReadKwhId = "";
	/**
	 * These are com.ibm.icu.math.BigDecimal values, not java.math.BigDecimal; both limits start at
	 * zero, and the setters accept any value, including null, with no check that low does not
	 * exceed high.
	 */
	private BigDecimal lowLimit = BigDecimal.ZERO;
	private BigDecimal highLimit = BigDecimal.ZERO;
	private String dtFailureCrt = "";
	private String regReadKwhTod1Id = "";
	private String regReadKwhTod2Id = "";
	private String regReadKwhTod3Id = "";
	private String regReadKwhTod4Id = "";
	private String regReadKwhTod5Id = "";
	private String regReadKwhTod6Id = "";
	private String regReadKwhTod7Id = "";
	private String preAdtCritKwhTod1 = "";
	private String preAdtCritKwhTod2 = "";
	private String preAdtCritKwhTod3 = "";
	private String preAdtCritKwhTod4 = "";
	private String preAdtCritKwhTod5 = "";
	private String preAdtCritKwhTod6 = "";
	private String preAdtCritKwhTod7 = "";
	private String preAdtCritKvahTod1 = "";
	private String regReadKvahTod1Id = "";
	private String preAdtCritKvahTod2 = "";
	private String regReadKvahTod2Id = "";
	private String preAdtCritKvahTod3 = "";
	private String regReadKvahTod3Id = "";
	private String preAdtCritKvahTod4 = "";
	private String regReadKvahTod4Id = "";
	private String preAdtCritKvahTod5 = "";
	private String regReadKvahTod5Id = "";
	private String preAdtCritKvahTod6 = "";
	private String regReadKvahTod6Id = "";
	private String preAdtCritKvahTod7 = "";
	private String regReadKvahTod7Id = "";
	private String preAdtCritKvahTod8 = "";
	private String preAdtCritKwhTod8 = "";
	private String regReadKvahTod8Id = "";
	private String regReadKwhTod8Id = "";
	/**
	 * The five id fields, unlike the strings, default to null; the matching fetch methods guard
	 * against that.
	 */
	private ServicePoint_Id servicePointId;
	private MeterConfiguration_Id meterConfigurationId;
	private BillCycle_Id billCycleId;
	private Account_Id accountId;
	private Bill_Id billId;
	/**
	 * Returns a constant name that differs from the class name only in its lower-case first
	 * letter.
	 */
	public String entityName(){
	return "cmChkPradtRd";
	}
	/**
	 * Casts the id held by the base class; if the base holds an id of another type the cast throws
	 * ClassCastException.
	 */
	public CmChkPradtRd_Id getId() {
	return ((CmChkPradtRd_Id) getAbstractId());
	}
	public String getBillStatus() {
	return billStatus;
	}
	public void setBillStatus(String value) {
	this.billStatus = value;
	}
	public  DateTime getCreationDateTime() {
	return creationDateTime;
	}
	/**
	 * Stored unchecked; null is accepted and is also the initial value.
	 */
	public void setCreationDateTime( DateTime value) {
	this.creationDateTime = value;
	}
	public String getMeterReadId() {
	return meterReadId;
	}
	public void setMeterReadId(String value) {
	this.meterReadId = value;
	}
	public PreAuditStatusLookup getPreAuditStatus() {
	return preAuditStatus;
	}
	/**
	 * Accepts null, which replaces the empty-code default set at construction.
	 */
	public void setPreAuditStatus(PreAuditStatusLookup value) {
	this.preAuditStatus = value;
	}
	public String getPreAdtCritKvah() {
	return preAdtCritKvah;
	}
	public void setPreAdtCritKvah(String value) {
	// Criteria fields are passed to modifyVarCharString with limit 32 together with their own
	// field name, so keep the name string in step with the field if either is renamed.
	this.preAdtCritKvah = this.modifyVarCharString("preAdtCritKvah",value,32);
	}
	public String getPreAdtCritKwh() {
	return preAdtCritKwh;
	}
	public void setPreAdtCritKwh(String value) {
	this.preAdtCritKwh = this.modifyVarCharString("preAdtCritKwh",value,32);
	}
	public String getPreAdtCritRd() {
	return preAdtCritRd;
	}
	public void setPreAdtCritRd(String value) {
	this.preAdtCritRd = this.modifyVarCharString("preAdtCritRd",value,32);
	}
	public String getRegRdKvahId() {
	return regRdKvahId;
	}
	public void setRegRdKvahId(String value) {
	// This register id uses limit 10, whereas regReadKwhId and every time-of-day register id use
	// 12; widening a column means changing the number here too.
	this.regRdKvahId = this.modifyVarCharString("regRdKvahId",value,10);
	}
	public String getRegReadKwhId() {
	return regReadKwhId;
	}
	public void setRegReadKwhId(String value) {
	// Same pattern as the criteria setters, with limit 12.
	this.regReadKwhId = this.modifyVarCharString("regReadKwhId",value,12);
	}
	public BigDecimal getLowLimit() {
	return lowLimit;
	}
	public void setLowLimit(BigDecimal value) {
	// Stored as given, including null; no comparison with highLimit is made here.
	this.lowLimit = value;
	}
	public BigDecimal getHighLimit() {
	return highLimit;
	}
	public void setHighLimit(BigDecimal value) {
	// Stored as given; a caller that needs low not above high must check it itself.
	this.highLimit = value;
	}
	public String getDtFailureCrt() {
	return dtFailureCrt;
	}
	public void setDtFailureCrt(String value) {
	// Uses limit 32, the same as the criteria fields.
	this.dtFailureCrt = this.modifyVarCharString("dtFailureCrt",value,32);
	}
	/**
	 * Time-of-day kWh register ids for slots 1 to 7 follow; each setter uses limit 12 and its own
	 * field name, and slot 8 appears later.
	 */
	public String getRegReadKwhTod1Id() {
	return regReadKwhTod1Id;
	}
	public void setRegReadKwhTod1Id(String value) {
	this.regReadKwhTod1Id = this.modifyVarCharString("regReadKwhTod1Id",value,12);
	}
	public String getRegReadKwhTod2Id() {
	return regReadKwhTod2Id;
	}
	public void setRegReadKwhTod2Id(String value) {
	this.regReadKwhTod2Id = this.modifyVarCharString("regReadKwhTod2Id",value,12);
	}
	public String getRegReadKwhTod3Id() {
	return regReadKwhTod3Id;
	}
	public void setRegReadKwhTod3Id(String value) {
	this.regReadKwhTod3Id = this.modifyVarCharString("regReadKwhTod3Id",value,12);
	}
	public String getRegReadKwhTod4Id() {
	return regReadKwhTod4Id;
	}
	public void setRegReadKwhTod4Id(String value) {
	this.regReadKwhTod4Id = this.modifyVarCharString("regReadKwhTod4Id",value,12);
	}
	public String getRegReadKwhTod5Id() {
	return regReadKwhTod5Id;
	}
	public void setRegReadKwhTod5Id(String value) {
	this.regReadKwhTod5Id = this.modifyVarCharString("regReadKwhTod5Id",value,12);
	}
	public String getRegReadKwhTod6Id() {
	return regReadKwhTod6Id;
	}
	public void setRegReadKwhTod6Id(String value) {
	this.regReadKwhTod6Id = this.modifyVarCharString("regReadKwhTod6Id",value,12);
	}
	public String getRegReadKwhTod7Id() {
	return regReadKwhTod7Id;
	}
	public void setRegReadKwhTod7Id(String value) {
	this.regReadKwhTod7Id = this.modifyVarCharString("regReadKwhTod7Id",value,12);
	}
	/**
	 * Time-of-day kWh criteria for slots 1 to 7, each limited to 32; slot 8 is declared with the
	 * other slot-8 members near the end.
	 */
	public String getPreAdtCritKwhTod1() {
	return preAdtCritKwhTod1;
	}
	public void setPreAdtCritKwhTod1(String value) {
	this.preAdtCritKwhTod1 = this.modifyVarCharString("preAdtCritKwhTod1",value,32);
	}
	public String getPreAdtCritKwhTod2() {
	return preAdtCritKwhTod2;
	}
	public void setPreAdtCritKwhTod2(String value) {
	this.preAdtCritKwhTod2 = this.modifyVarCharString("preAdtCritKwhTod2",value,32);
	}
	public String getPreAdtCritKwhTod3() {
	return preAdtCritKwhTod3;
	}
	public void setPreAdtCritKwhTod3(String value) {
	this.preAdtCritKwhTod3 = this.modifyVarCharString("preAdtCritKwhTod3",value,32);
	}
	public String getPreAdtCritKwhTod4() {
	return preAdtCritKwhTod4;
	}
	public void setPreAdtCritKwhTod4(String value) {
	this.preAdtCritKwhTod4 = this.modifyVarCharString("preAdtCritKwhTod4",value,32);
	}
	public String getPreAdtCritKwhTod5() {
	return preAdtCritKwhTod5;
	}
	public void setPreAdtCritKwhTod5(String value) {
	this.preAdtCritKwhTod5 = this.modifyVarCharString("preAdtCritKwhTod5",value,32);
	}
	public String getPreAdtCritKwhTod6() {
	return preAdtCritKwhTod6;
	}
	public void setPreAdtCritKwhTod6(String value) {
	this.preAdtCritKwhTod6 = this.modifyVarCharString("preAdtCritKwhTod6",value,32);
	}
	public String getPreAdtCritKwhTod7() {
	return preAdtCritKwhTod7;
	}
	public void setPreAdtCritKwhTod7(String value) {
	this.preAdtCritKwhTod7 = this.modifyVarCharString("preAdtCritKwhTod7",value,32);
	}
	/**
	 * From here the kVAh criteria (limit 32) and register ids (limit 12) alternate slot by slot
	 * for slots 1 to 7.
	 */
	public String getPreAdtCritKvahTod1() {
	return preAdtCritKvahTod1;
	}
	public void setPreAdtCritKvahTod1(String value) {
	this.preAdtCritKvahTod1 = this.modifyVarCharString("preAdtCritKvahTod1",value,32);
	}
	public String getRegReadKvahTod1Id() {
	return regReadKvahTod1Id;
	}
	public void setRegReadKvahTod1Id(String value) {
	this.regReadKvahTod1Id = this.modifyVarCharString("regReadKvahTod1Id",value,12);
	}
	public String getPreAdtCritKvahTod2() {
	return preAdtCritKvahTod2;
	}
	public void setPreAdtCritKvahTod2(String value) {
	this.preAdtCritKvahTod2 = this.modifyVarCharString("preAdtCritKvahTod2",value,32);
	}
	public String getRegReadKvahTod2Id() {
	return regReadKvahTod2Id;
	}
	public void setRegReadKvahTod2Id(String value) {
	this.regReadKvahTod2Id = this.modifyVarCharString("regReadKvahTod2Id",value,12);
	}
	public String getPreAdtCritKvahTod3() {
	return preAdtCritKvahTod3;
	}
	public void setPreAdtCritKvahTod3(String value) {
	this.preAdtCritKvahTod3 = this.modifyVarCharString("preAdtCritKvahTod3",value,32);
	}
	public String getRegReadKvahTod3Id() {
	return regReadKvahTod3Id;
	}
	public void setRegReadKvahTod3Id(String value) {
	this.regReadKvahTod3Id = this.modifyVarCharString("regReadKvahTod3Id",value,12);
	}
	public String getPreAdtCritKvahTod4() {
	return preAdtCritKvahTod4;
	}
	public void setPreAdtCritKvahTod4(String value) {
	this.preAdtCritKvahTod4 = this.modifyVarCharString("preAdtCritKvahTod4",value,32);
	}
	public String getRegReadKvahTod4Id() {
	return regReadKvahTod4Id;
	}
	public void setRegReadKvahTod4Id(String value) {
	this.regReadKvahTod4Id = this.modifyVarCharString("regReadKvahTod4Id",value,12);
	}
	public String getPreAdtCritKvahTod5() {
	return preAdtCritKvahTod5;
	}
	public void setPreAdtCritKvahTod5(String value) {
	this.preAdtCritKvahTod5 = this.modifyVarCharString("preAdtCritKvahTod5",value,32);
	}
	public String getRegReadKvahTod5Id() {
	return regReadKvahTod5Id;
	}
	public void setRegReadKvahTod5Id(String value) {
	this.regReadKvahTod5Id = this.modifyVarCharString("regReadKvahTod5Id",value,12);
	}
	public String getPreAdtCritKvahTod6() {
	return preAdtCritKvahTod6;
	}
	public void setPreAdtCritKvahTod6(String value) {
	this.preAdtCritKvahTod6 = this.modifyVarCharString("preAdtCritKvahTod6",value,32);
	}
	public String getRegReadKvahTod6Id() {
	return regReadKvahTod6Id;
	}
	public void setRegReadKvahTod6Id(String value) {
	this.regReadKvahTod6Id = this.modifyVarCharString("regReadKvahTod6Id",value,12);
	}
	public String getPreAdtCritKvahTod7() {
	return preAdtCritKvahTod7;
	}
	public void setPreAdtCritKvahTod7(String value) {
	this.preAdtCritKvahTod7 = this.modifyVarCharString("preAdtCritKvahTod7",value,32);
	}
	public String getRegReadKvahTod7Id() {
	return regReadKvahTod7Id;
	}
	public void setRegReadKvahTod7Id(String value) {
	this.regReadKvahTod7Id = this.modifyVarCharString("regReadKvahTod7Id",value,12);
	}
	/**
	 * Slot-8 members for both kVAh and kWh follow, with the same limits as the other slots: 32 for
	 * criteria, 12 for register ids.
	 */
	public String getPreAdtCritKvahTod8() {
	return preAdtCritKvahTod8;
	}
	public void setPreAdtCritKvahTod8(String value) {
	this.preAdtCritKvahTod8 = this.modifyVarCharString("preAdtCritKvahTod8",value,32);
	}
	public String getPreAdtCritKwhTod8() {
	return preAdtCritKwhTod8;
	}
	public void setPreAdtCritKwhTod8(String value) {
	this.preAdtCritKwhTod8 = this.modifyVarCharString("preAdtCritKwhTod8",value,32);
	}
	public String getRegReadKvahTod8Id() {
	return regReadKvahTod8Id;
	}
	public void setRegReadKvahTod8Id(String value) {
	this.regReadKvahTod8Id = this.modifyVarCharString("regReadKvahTod8Id",value,12);
	}
	public String getRegReadKwhTod8Id() {
	return regReadKwhTod8Id;
	}
	public void setRegReadKwhTod8Id(String value) {
	this.regReadKwhTod8Id = this.modifyVarCharString("regReadKwhTod8Id",value,12);
	}
	/**
	 * Returns the stored id without resolving it; use fetchServicePoint to obtain the entity.
	 */
	public  ServicePoint_Id getServicePointId() {
	return servicePointId;
	}
	public void setServicePointId(ServicePoint_Id theValue) {
	this.servicePointId = theValue;
	}
	/**
	 * Reads the id through its getter, returns null for either a null reference or an id whose
	 * isNull() is true, and otherwise casts the entity the id resolves to; for example an id set
	 * but null-valued yields null rather than an exception.
	 */
	public  ServicePoint fetchServicePoint() {
	ServicePoint_Id id;
	id = this.getServicePointId();
	if(id == null || id.isNull()) {
	return null;
	}
	return (ServicePoint) id.getEntity();
	}
	public  MeterConfiguration_Id getMeterConfigurationId() {
	return meterConfigurationId;
	}
	public void setMeterConfigurationId(MeterConfiguration_Id theValue) {
	this.meterConfigurationId = theValue;
	}
	/**
	 * Same guard as fetchServicePoint: a null id or a null-valued id gives null, otherwise the
	 * resolved entity is cast to MeterConfiguration.
	 */
	public  MeterConfiguration fetchMeterConfiguration() {
	MeterConfiguration_Id id;
	id = this.getMeterConfigurationId();
	if(id == null || id.isNull()) {
	return null;
	}
	return (MeterConfiguration) id.getEntity();
	}
	public  BillCycle_Id getBillCycleId() {
	return billCycleId;
	}
	public void setBillCycleId(BillCycle_Id theValue) {
	this.billCycleId = theValue;
	}
	/**
	 * Null or null-valued bill cycle id gives null; otherwise the id's entity is cast to
	 * BillCycle.
	 */
	public  BillCycle fetchBillCycle() {
	BillCycle_Id id;
	id = this.getBillCycleId();
	if(id == null || id.isNull()) {
	return null;
	}
	return (BillCycle) id.getEntity();
	}
	public  Account_Id getAccountId() {
	return accountId;
	}
	public void setAccountId(Account_Id theValue) {
	this.accountId = theValue;
	}
	/**
	 * Null or null-valued account id gives null; otherwise the id's entity is cast to Account.
	 */
	public  Account fetchAccount() {
	Account_Id id;
	id = this.getAccountId();
	if(id == null || id.isNull()) {
	return null;
	}
	return (Account) id.getEntity();
	}
	public  Bill_Id getBillId() {
	return billId;
	}
	public void setBillId(Bill_Id theValue) {
	this.billId = theValue;
	}
	/**
	 * Null or null-valued bill id gives null; otherwise the id's entity is cast to Bill.
	 */
	public  Bill fetchBill() {
	Bill_Id id;
	id = this.getBillId();
	if(id == null || id.isNull()) {
	return null;
	}
	return (Bill) id.getEntity();
	}
	/**
	 * Creation is delegated to the inherited abstractNewEntity and the result is cast to
	 * CmChkPradtRd, matching the generic type the class is declared with.
	 */
	public  CmChkPradtRd newEntity() {
	return (CmChkPradtRd) abstractNewEntity();
	}
}
