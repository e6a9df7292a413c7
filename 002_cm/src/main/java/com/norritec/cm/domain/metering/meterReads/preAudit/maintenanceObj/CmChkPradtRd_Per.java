/*
 * Holds the stored state of one CmChkPradtRd record: string, date, lookup and decimal columns,
 * plus links to a service point, meter configuration, bill cycle and account, each kept as both an
 * object and an id, and an optional bill kept by id with its entity loaded on first use. Getters
 * call verifyFreshState before returning a field; plain setters assign directly. getDTO copies
 * every field into a new CmChkPradtRd_DTO. setAbstractDTOValues goes the other way: it snapshots
 * the current state, lets the framework prepare the change and push it to the persistence
 * strategy, and only then, if the strategy asks for it, copies the DTO's values into the fields.
 * The persistence strategy is resolved once and held in a static field shared by all instances.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so the objects in use are instances of a concrete subclass; the fields and accessors
 * here supply the persisted part of the CmChkPradtRd contract on top of CmChkPradtRd_Impl.
 */
public abstract class CmChkPradtRd_Per extends CmChkPradtRd_Impl implements CmChkPradtRd, FrameworkBusinessEntity<CmChkPradtRd> {
	
	/**
	 * Shared by every instance of the class; it stays null until the first getPersistenceStrategy
	 * call fills it.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	
	/** The value for {@link #getId()} */
	private CmChkPradtRd_Id id;
	
	/** The value for {@link #getBillStatus()} */
	private String billStatus;
	
	/** The value for {@link #getCreationDateTime()} */
	private DateTime creationDateTime;
	
	/** The value for {@link #getMeterReadId()} */
	private String meterReadId;
	
	/** The value for {@link #getPreAuditStatus()} */
	private com.norritec.cm.api.lookup.PreAuditStatusLookup preAuditStatus;
	
	/** The value for {@link #getPreAdtCritKvah()} */
	private String preAdtCritKvah;
	
	/** The value for {@link #getPreAdtCritKwh()} */
	private String preAdtCritKwh;
	
	/** The value for {@link #getPreAdtCritRd()} */
	private String preAdtCritRd;
	
	/** The value for {@link #getRegRdKvahId()} */
	private String regRdKvahId;
	
	/** The value for {@link #getRegReadKwhId()} */
	private String regReadKwhId;
	
	/** The value for {@link #getLowLimit()} */
	private com.ibm.icu.math.BigDecimal lowLimit;
	
	/** The value for {@link #getHighLimit()} */
	private com.ibm.icu.math.BigDecimal highLimit;
	
	/** The value for {@link #getDtFailureCrt()} */
	private String dtFailureCrt;
	
	/** The value for {@link #getRegReadKwhTod1Id()} */
	private String regReadKwhTod1Id;
	
	/** The value for {@link #getRegReadKwhTod2Id()} */
	private String regReadKwhTod2Id;
	
	/** The value for {@link #getRegReadKwhTod3Id()} */
	private String regReadKwhTod3Id;
	
	/** The value for {@link #getRegReadKwhTod4Id()} */
	private String regReadKwhTod4Id;
	
	/** The value for {@link #getRegReadKwhTod5Id()} */
	private String regReadKwhTod5Id;
	
	/** The value for {@link #getRegReadKwhTod6Id()} */
	private String regReadKwhTod6Id;
	
	/** The value for {@link #getRegReadKwhTod7Id()} */
	private String regReadKwhTod7Id;
	
	/** The value for {@link #getPreAdtCritKwhTod1()} */
	private String preAdtCritKwhTod1;
	
	/** The value for {@link #getPreAdtCritKwhTod2()} */
	private String preAdtCritKwhTod2;
	
	/** The value for {@link #getPreAdtCritKwhTod3()} */
	private String preAdtCritKwhTod3;
	
	/** The value for {@link #getPreAdtCritKwhTod4()} */
	private String preAdtCritKwhTod4;
	
	/** The value for {@link #getPreAdtCritKwhTod5()} */
	private String preAdtCritKwhTod5;
	
	/** The value for {@link #getPreAdtCritKwhTod6()} */
	private String preAdtCritKwhTod6;
	
	/** The value for {@link #getPreAdtCritKwhTod7()} */
	private String preAdtCritKwhTod7;
	
	/** The value for {@link #getPreAdtCritKvahTod1()} */
	private String preAdtCritKvahTod1;
	
	/** The value for {@link #getRegReadKvahTod1Id()} */
	private String regReadKvahTod1Id;
	
	/** The value for {@link #getPreAdtCritKvahTod2()} */
	private String preAdtCritKvahTod2;
	
	/** The value for {@link #getRegReadKvahTod2Id()} */
	private String regReadKvahTod2Id;
	
	/** The value for {@link #getPreAdtCritKvahTod3()} */
	private String preAdtCritKvahTod3;
	
	/** The value for {@link #getRegReadKvahTod3Id()} */
	private String regReadKvahTod3Id;
	
	/** The value for {@link #getPreAdtCritKvahTod4()} */
	private String preAdtCritKvahTod4;
	
	/** The value for {@link #getRegReadKvahTod4Id()} */
	private String regReadKvahTod4Id;
	
	/** The value for {@link #getPreAdtCritKvahTod5()} */
	private String preAdtCritKvahTod5;
	
	/** The value for {@link #getRegReadKvahTod5Id()} */
	private String regReadKvahTod5Id;
	
	/** The value for {@link #getPreAdtCritKvahTod6()} */
	private String preAdtCritKvahTod6;
	
	/** The value for {@link #getRegReadKvahTod6Id()} */
	private String regReadKvahTod6Id;
	
	/** The value for {@link #getPreAdtCritKvahTod7()} */
	private String preAdtCritKvahTod7;
	
	/** The value for {@link #getRegReadKvahTod7Id()} */
	private String regReadKvahTod7Id;
	
	/** The value for {@link #getPreAdtCritKvahTod8()} */
	private String preAdtCritKvahTod8;
	
	/** The value for {@link #getPreAdtCritKwhTod8()} */
	private String preAdtCritKwhTod8;
	
	/** The value for {@link #getRegReadKvahTod8Id()} */
	private String regReadKvahTod8Id;
	
	/** The value for {@link #getRegReadKwhTod8Id()} */
	private String regReadKwhTod8Id;
	
	/** The id of {@link #getServicePoint()} */
	private ServicePoint_Id _id_servicePoint;
	
	/** The value for {@link #getServicePoint()} */
	private ServicePoint servicePoint;
	
	/** The id of {@link #getMeterConfiguration()} */
	private MeterConfiguration_Id _id_meterConfiguration;
	
	/** The value for {@link #getMeterConfiguration()} */
	private MeterConfiguration meterConfiguration;
	
	/** The id of {@link #getBillCycle()} */
	private BillCycle_Id _id_billCycle;
	
	/** The value for {@link #getBillCycle()} */
	private BillCycle billCycle;
	
	/** The id of {@link #getAccount()} */
	private Account_Id _id_account;
	
	/** The value for {@link #getAccount()} */
	private Account account;
	
	/** The value for {@link #getBillId()} */
	private Bill_Id billId;
	/**
	 * Cached Bill for billId, filled by fetchBill. Null means either no bill id or not yet loaded;
	 * setBillId resets it so a stale bill is never returned for a new id.
	 */
	private Bill _opt_bill;
	
	public CmChkPradtRd_Per() {
		// Freshness information is recorded when the object is built, before any getter runs,
		// because every getter below calls verifyFreshState on this same object.
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy(){
		// Lazy resolution: the first call on any instance stores the result, and later calls on
		// every instance reuse it without calling determinePersistenceStrategy again.
		if (_persistenceStrategy == null){
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;

	}
	
	public CmChkPradtRd_Id getId() {
		// Unlike the other getters, this one skips verifyFreshState and returns the raw field,
		// which is null for a record that has not been added yet.
		return id;
	}
	
	/** Use with care (if at all) */
	public void setId(CmChkPradtRd_Id newId) {
		// Replaces the key directly, bypassing the add-time id validation in setAbstractDTOValues.
		id = newId;
	}
	
	public String getBillStatus(){
		
		// Each field getter follows this pattern: check freshness first, then return the stored
		// value unchanged, null included.
		verifyFreshState();
		
		return billStatus;
	}
	
	public void setBillStatus(String value){
		
		// Field setters only assign; they run no freshness check and no validation, and the value
		// reaches the persistence layer only through the DTO path.
		this.billStatus = value;
	}
	
	public DateTime getCreationDateTime(){
		
		verifyFreshState();
		
		return creationDateTime;
	}
	
	public void setCreationDateTime(DateTime value){
		
		this.creationDateTime = value;
	}
	
	public String getMeterReadId(){
		
		verifyFreshState();
		
		return meterReadId;
	}
	
	public void setMeterReadId(String value){
		
		this.meterReadId = value;
	}
	
	public com.norritec.cm.api.lookup.PreAuditStatusLookup getPreAuditStatus(){
		
		verifyFreshState();
		
		return preAuditStatus;
	}
	
	public void setPreAuditStatus(com.norritec.cm.api.lookup.PreAuditStatusLookup value){
		
		this.preAuditStatus = value;
	}
	
	public String getPreAdtCritKvah(){
		
		verifyFreshState();
		
		return preAdtCritKvah;
	}
	
	public void setPreAdtCritKvah(String value){
		
		this.preAdtCritKvah = value;
	}
	
	public String getPreAdtCritKwh(){
		
		verifyFreshState();
		
		return preAdtCritKwh;
	}
	
	public void setPreAdtCritKwh(String value){
		
		this.preAdtCritKwh = value;
	}
	
	public String getPreAdtCritRd(){
		
		verifyFreshState();
		
		return preAdtCritRd;
	}
	
	public void setPreAdtCritRd(String value){
		
		this.preAdtCritRd = value;
	}
	
	public String getRegRdKvahId(){
		
		verifyFreshState();
		
		return regRdKvahId;
	}
	
	public void setRegRdKvahId(String value){
		
		this.regRdKvahId = value;
	}
	
	public String getRegReadKwhId(){
		
		verifyFreshState();
		
		return regReadKwhId;
	}
	
	public void setRegReadKwhId(String value){
		
		this.regReadKwhId = value;
	}
	
	public com.ibm.icu.math.BigDecimal getLowLimit(){
		
		verifyFreshState();
		
		// Returned as stored; neither limit is compared with the other here, so nothing in this
		// class keeps lowLimit at or below highLimit.
		return lowLimit;
	}
	
	public void setLowLimit(com.ibm.icu.math.BigDecimal value){
		
		this.lowLimit = value;
	}
	
	public com.ibm.icu.math.BigDecimal getHighLimit(){
		
		verifyFreshState();
		
		return highLimit;
	}
	
	public void setHighLimit(com.ibm.icu.math.BigDecimal value){
		
		this.highLimit = value;
	}
	
	public String getDtFailureCrt(){
		
		verifyFreshState();
		
		return dtFailureCrt;
	}
	
	public void setDtFailureCrt(String value){
		
		this.dtFailureCrt = value;
	}
	
	public String getRegReadKwhTod1Id(){
		
		verifyFreshState();
		
		return regReadKwhTod1Id;
	}
	
	public void setRegReadKwhTod1Id(String value){
		
		this.regReadKwhTod1Id = value;
	}
	
	public String getRegReadKwhTod2Id(){
		
		verifyFreshState();
		
		return regReadKwhTod2Id;
	}
	
	public void setRegReadKwhTod2Id(String value){
		
		this.regReadKwhTod2Id = value;
	}
	
	public String getRegReadKwhTod3Id(){
		
		verifyFreshState();
		
		return regReadKwhTod3Id;
	}
	
	public void setRegReadKwhTod3Id(String value){
		
		this.regReadKwhTod3Id = value;
	}
	
	public String getRegReadKwhTod4Id(){
		
		verifyFreshState();
		
		return regReadKwhTod4Id;
	}
	
	public void setRegReadKwhTod4Id(String value){
		
		this.regReadKwhTod4Id = value;
	}
	
	public String getRegReadKwhTod5Id(){
		
		verifyFreshState();
		
		return regReadKwhTod5Id;
	}
	
	public void setRegReadKwhTod5Id(String value){
		
		this.regReadKwhTod5Id = value;
	}
	
	public String getRegReadKwhTod6Id(){
		
		verifyFreshState();
		
		return regReadKwhTod6Id;
	}
	
	public void setRegReadKwhTod6Id(String value){
		
		this.regReadKwhTod6Id = value;
	}
	
	public String getRegReadKwhTod7Id(){
		
		verifyFreshState();
		
		return regReadKwhTod7Id;
	}
	
	public void setRegReadKwhTod7Id(String value){
		
		this.regReadKwhTod7Id = value;
	}
	
	public String getPreAdtCritKwhTod1(){
		
		verifyFreshState();
		
		return preAdtCritKwhTod1;
	}
	
	public void setPreAdtCritKwhTod1(String value){
		
		this.preAdtCritKwhTod1 = value;
	}
	
	public String getPreAdtCritKwhTod2(){
		
		verifyFreshState();
		
		return preAdtCritKwhTod2;
	}
	
	public void setPreAdtCritKwhTod2(String value){
		
		this.preAdtCritKwhTod2 = value;
	}
	
	public String getPreAdtCritKwhTod3(){
		
		verifyFreshState();
		
		return preAdtCritKwhTod3;
	}
	
	public void setPreAdtCritKwhTod3(String value){
		
		this.preAdtCritKwhTod3 = value;
	}
	
	public String getPreAdtCritKwhTod4(){
		
		verifyFreshState();
		
		return preAdtCritKwhTod4;
	}
	
	public void setPreAdtCritKwhTod4(String value){
		
		this.preAdtCritKwhTod4 = value;
	}
	
	public String getPreAdtCritKwhTod5(){
		
		verifyFreshState();
		
		return preAdtCritKwhTod5;
	}
	
	public void setPreAdtCritKwhTod5(String value){
		
		this.preAdtCritKwhTod5 = value;
	}
	
	public String getPreAdtCritKwhTod6(){
		
		verifyFreshState();
		
		return preAdtCritKwhTod6;
	}
	
	public void setPreAdtCritKwhTod6(String value){
		
		this.preAdtCritKwhTod6 = value;
	}
	
	public String getPreAdtCritKwhTod7(){
		
		verifyFreshState();
		
		return preAdtCritKwhTod7;
	}
	
	public void setPreAdtCritKwhTod7(String value){
		
		this.preAdtCritKwhTod7 = value;
	}
	
	public String getPreAdtCritKvahTod1(){
		
		verifyFreshState();
		
		return preAdtCritKvahTod1;
	}
	
	public void setPreAdtCritKvahTod1(String value){
		
		this.preAdtCritKvahTod1 = value;
	}
	
	public String getRegReadKvahTod1Id(){
		
		verifyFreshState();
		
		return regReadKvahTod1Id;
	}
	
	public void setRegReadKvahTod1Id(String value){
		
		this.regReadKvahTod1Id = value;
	}
	
	public String getPreAdtCritKvahTod2(){
		
		verifyFreshState();
		
		return preAdtCritKvahTod2;
	}
	
	public void setPreAdtCritKvahTod2(String value){
		
		this.preAdtCritKvahTod2 = value;
	}
	
	public String getRegReadKvahTod2Id(){
		
		verifyFreshState();
		
		return regReadKvahTod2Id;
	}
	
	public void setRegReadKvahTod2Id(String value){
		
		this.regReadKvahTod2Id = value;
	}
	
	public String getPreAdtCritKvahTod3(){
		
		verifyFreshState();
		
		return preAdtCritKvahTod3;
	}
	
	public void setPreAdtCritKvahTod3(String value){
		
		this.preAdtCritKvahTod3 = value;
	}
	
	public String getRegReadKvahTod3Id(){
		
		verifyFreshState();
		
		return regReadKvahTod3Id;
	}
	
	public void setRegReadKvahTod3Id(String value){
		
		this.regReadKvahTod3Id = value;
	}
	
	public String getPreAdtCritKvahTod4(){
		
		verifyFreshState();
		
		return preAdtCritKvahTod4;
	}
	
	public void setPreAdtCritKvahTod4(String value){
		
		this.preAdtCritKvahTod4 = value;
	}
	
	public String getRegReadKvahTod4Id(){
		
		verifyFreshState();
		
		return regReadKvahTod4Id;
	}
	
	public void setRegReadKvahTod4Id(String value){
		
		this.regReadKvahTod4Id = value;
	}
	
	public String getPreAdtCritKvahTod5(){
		
		verifyFreshState();
		
		return preAdtCritKvahTod5;
	}
	
	public void setPreAdtCritKvahTod5(String value){
		
		this.preAdtCritKvahTod5 = value;
	}
	
	public String getRegReadKvahTod5Id(){
		
		verifyFreshState();
		
		return regReadKvahTod5Id;
	}
	
	public void setRegReadKvahTod5Id(String value){
		
		this.regReadKvahTod5Id = value;
	}
	
	public String getPreAdtCritKvahTod6(){
		
		verifyFreshState();
		
		return preAdtCritKvahTod6;
	}
	
	public void setPreAdtCritKvahTod6(String value){
		
		this.preAdtCritKvahTod6 = value;
	}
	
	public String getRegReadKvahTod6Id(){
		
		verifyFreshState();
		
		return regReadKvahTod6Id;
	}
	
	public void setRegReadKvahTod6Id(String value){
		
		this.regReadKvahTod6Id = value;
	}
	
	public String getPreAdtCritKvahTod7(){
		
		verifyFreshState();
		
		return preAdtCritKvahTod7;
	}
	
	public void setPreAdtCritKvahTod7(String value){
		
		this.preAdtCritKvahTod7 = value;
	}
	
	public String getRegReadKvahTod7Id(){
		
		verifyFreshState();
		
		return regReadKvahTod7Id;
	}
	
	public void setRegReadKvahTod7Id(String value){
		
		this.regReadKvahTod7Id = value;
	}
	
	public String getPreAdtCritKvahTod8(){
		
		verifyFreshState();
		
		return preAdtCritKvahTod8;
	}
	
	public void setPreAdtCritKvahTod8(String value){
		
		this.preAdtCritKvahTod8 = value;
	}
	
	public String getPreAdtCritKwhTod8(){
		
		verifyFreshState();
		
		return preAdtCritKwhTod8;
	}
	
	public void setPreAdtCritKwhTod8(String value){
		
		this.preAdtCritKwhTod8 = value;
	}
	
	public String getRegReadKvahTod8Id(){
		
		verifyFreshState();
		
		return regReadKvahTod8Id;
	}
	
	public void setRegReadKvahTod8Id(String value){
		
		this.regReadKvahTod8Id = value;
	}
	
	public String getRegReadKwhTod8Id(){
		
		verifyFreshState();
		
		return regReadKwhTod8Id;
	}
	
	public void setRegReadKwhTod8Id(String value){
		
		this.regReadKwhTod8Id = value;
	}
	
	public ServicePoint getServicePoint(){
		
		verifyFreshState();
		
		return servicePoint;
	}
	
	/** Set value by object; a null value also clears the stored id. */
	public void setServicePoint(ServicePoint theValue){
		
		// The object and its id are kept in step here because getDTO exports _id_servicePoint, not
		// the object; setting the object is what changes the id a later DTO carries.
		this.servicePoint = theValue;
		if (theValue == null){
			this._id_servicePoint = null;
		} else {
			// Example: passing a service point whose getId() returns X makes the next getDTO carry
			// X as its service point id.
			this._id_servicePoint = theValue.getId();
		}
	}
	
	public MeterConfiguration getMeterConfiguration(){
		
		verifyFreshState();
		
		return meterConfiguration;
	}
	
	/** Set value by object; a null value also clears the stored id. */
	public void setMeterConfiguration(MeterConfiguration theValue){
		
		this.meterConfiguration = theValue;
		if (theValue == null){
			this._id_meterConfiguration = null;
		} else {
			// Same pairing as setServicePoint: the exported meter configuration id follows the
			// object given here.
			this._id_meterConfiguration = theValue.getId();
		}
	}
	
	public BillCycle getBillCycle(){
		
		verifyFreshState();
		
		return billCycle;
	}
	
	/** Set value by object; a null value also clears the stored id. */
	public void setBillCycle(BillCycle theValue){
		
		this.billCycle = theValue;
		if (theValue == null){
			this._id_billCycle = null;
		} else {
			// Same pairing: getDTO reads _id_billCycle, which is set from the object given here.
			this._id_billCycle = theValue.getId();
		}
	}
	
	public Account getAccount(){
		
		verifyFreshState();
		
		return account;
	}
	
	/** Set value by object; a null value also clears the stored id. */
	public void setAccount(Account theValue){
		
		this.account = theValue;
		if (theValue == null){
			this._id_account = null;
		} else {
			// Same pairing: getDTO reads _id_account, which is set from the object given here.
			this._id_account = theValue.getId();
		}
	}
	
	public Bill_Id getBillId(){
		
		verifyFreshState();
		
		// An id object whose isNull() is true is reported as null, so callers see a single "no
		// bill" value instead of two.
		if (billId != null && billId.isNull()){
			return null;
		}
		return billId;
	}
	
	public void setBillId(Bill_Id newId){
		
		// Null-like ids are stored as plain null, so billId is either null or a real id. Example:
		// a Bill_Id with isNull() true leaves billId null, and fetchBill then returns null without
		// a lookup.
		if ((newId != null) && (newId.isNull())){
			billId = null;
		} else {
			billId = newId;
		}
		// Clears the cached bill on every call, even when the id is unchanged, so the next
		// fetchBill loads the entity for the current id.
		_opt_bill = null;
	}
	
	public Bill fetchBill(){
		
		verifyFreshState();
		
		// Loads at most once per id. If billId is null, nothing is loaded and null is returned. If
		// getEntity returns null, the cache stays null and the lookup is tried again on the next
		// call.
		if (_opt_bill == null && billId != null){
			_opt_bill = (Bill)billId.getEntity();
		}
		return _opt_bill;
	}
	
	public void setDTO(DataTransferObject<CmChkPradtRd> dto){
		
		// All work is delegated to setDTOEtc; nothing in this method touches the fields directly.
		setDTOEtc(dto);
	}
	
	public CmChkPradtRd_DTO getDTO(){
		
		verifyFreshState();
		
		// Builds a new DTO on each call and copies field values into it; the entity's own fields
		// are not changed.
		CmChkPradtRd_DTO dto = new CmChkPradtRd_DTO();
		dto.setId(this.id);
		dto.setBillStatus(this.billStatus);
		dto.setCreationDateTime(this.creationDateTime);
		dto.setMeterReadId(this.meterReadId);
		dto.setPreAuditStatus(this.preAuditStatus);
		dto.setPreAdtCritKvah(this.preAdtCritKvah);
		dto.setPreAdtCritKwh(this.preAdtCritKwh);
		dto.setPreAdtCritRd(this.preAdtCritRd);
		dto.setRegRdKvahId(this.regRdKvahId);
		dto.setRegReadKwhId(this.regReadKwhId);
		dto.setLowLimit(this.lowLimit);
		dto.setHighLimit(this.highLimit);
		dto.setDtFailureCrt(this.dtFailureCrt);
		dto.setRegReadKwhTod1Id(this.regReadKwhTod1Id);
		dto.setRegReadKwhTod2Id(this.regReadKwhTod2Id);
		dto.setRegReadKwhTod3Id(this.regReadKwhTod3Id);
		dto.setRegReadKwhTod4Id(this.regReadKwhTod4Id);
		dto.setRegReadKwhTod5Id(this.regReadKwhTod5Id);
		dto.setRegReadKwhTod6Id(this.regReadKwhTod6Id);
		dto.setRegReadKwhTod7Id(this.regReadKwhTod7Id);
		dto.setPreAdtCritKwhTod1(this.preAdtCritKwhTod1);
		dto.setPreAdtCritKwhTod2(this.preAdtCritKwhTod2);
		dto.setPreAdtCritKwhTod3(this.preAdtCritKwhTod3);
		dto.setPreAdtCritKwhTod4(this.preAdtCritKwhTod4);
		dto.setPreAdtCritKwhTod5(this.preAdtCritKwhTod5);
		dto.setPreAdtCritKwhTod6(this.preAdtCritKwhTod6);
		dto.setPreAdtCritKwhTod7(this.preAdtCritKwhTod7);
		dto.setPreAdtCritKvahTod1(this.preAdtCritKvahTod1);
		dto.setRegReadKvahTod1Id(this.regReadKvahTod1Id);
		dto.setPreAdtCritKvahTod2(this.preAdtCritKvahTod2);
		dto.setRegReadKvahTod2Id(this.regReadKvahTod2Id);
		dto.setPreAdtCritKvahTod3(this.preAdtCritKvahTod3);
		dto.setRegReadKvahTod3Id(this.regReadKvahTod3Id);
		dto.setPreAdtCritKvahTod4(this.preAdtCritKvahTod4);
		dto.setRegReadKvahTod4Id(this.regReadKvahTod4Id);
		dto.setPreAdtCritKvahTod5(this.preAdtCritKvahTod5);
		dto.setRegReadKvahTod5Id(this.regReadKvahTod5Id);
		dto.setPreAdtCritKvahTod6(this.preAdtCritKvahTod6);
		dto.setRegReadKvahTod6Id(this.regReadKvahTod6Id);
		dto.setPreAdtCritKvahTod7(this.preAdtCritKvahTod7);
		dto.setRegReadKvahTod7Id(this.regReadKvahTod7Id);
		dto.setPreAdtCritKvahTod8(this.preAdtCritKvahTod8);
		dto.setPreAdtCritKwhTod8(this.preAdtCritKwhTod8);
		dto.setRegReadKvahTod8Id(this.regReadKvahTod8Id);
		dto.setRegReadKwhTod8Id(this.regReadKwhTod8Id);
		// Goes through getBillId rather than the field, so a null-like bill id is exported as
		// null.
		dto.setBillId(this.getBillId());
		// Relations are exported by their stored ids, not by the cached objects; the ids are
		// whatever the setters or setAbstractDTOValues last wrote.
		dto.setServicePointId(this._id_servicePoint);
		dto.setMeterConfigurationId(this._id_meterConfiguration);
		dto.setBillCycleId(this._id_billCycle);
		dto.setAccountId(this._id_account);
		
		return dto;
	}
	
	public String entityName(){
		
		// This name is passed to validateIdOnAdd when a new record is added in
		// setAbstractDTOValues.
		return "cmChkPradtRd";
	}
	
	/** 
	 * Fetch value of ID key
	 */
	public Cmchkpradt fetchIdPreChkID(){
		
		// Calls getId() without a null check, so on a record with no id yet this throws
		// NullPointerException.
		return getId().getPreChkID();
	}
	
	/** 
	 * Fetch value of ID key
	 */
	public String fetchIdPreChkRdId(){
		
		// Same precondition as fetchIdPreChkID: the record must already have an id.
		return getId().getPreChkRdId();
	}
	
	/**
	 * Returns the lists that own this entity: the read list of the parent pre-audit check, if any.
	 */	
	public final List<SimpleEntityList<CmChkPradtRd>> getOwningLists() {
	    // The result is a new list on each call; it is empty when the key gives no Cmchkpradt and
	    // holds one entry otherwise.
	    List<SimpleEntityList<CmChkPradtRd>> owners = new ArrayList<SimpleEntityList<CmChkPradtRd>>();
	    Cmchkpradt myCmchkpradt = getId().getPreChkID();
	    if (myCmchkpradt != null) {
	        // The owner is the CmChkPradtRds list of the Cmchkpradt taken from this record's own
	        // key, so changing the key changes which list owns it.
	        owners.add(myCmchkpradt.getCmChkPradtRds());
	    }
	    return owners;
	}

	
	/**
	 * Applies a DTO to this record and returns the pre-change snapshot, or null. Order: snapshot,
	 * prepare, backend update, freshness check, id validation on add, then copy the fields.
	 */
	public DataTransferObject<CmChkPradtRd> setAbstractDTOValues(DataTransferObject<CmChkPradtRd> newDto){
		
		// The cast means callers must pass a CmChkPradtRd_DTO; any other DataTransferObject throws
		// ClassCastException here.
		CmChkPradtRd_DTO dto = (CmChkPradtRd_DTO)newDto;
		
		// Decided before anything changes: the record counts as new when it has no id or a
		// null-like one.
		boolean beingAdded = id == null || id.isNull();
		
		verifyFreshState();
		
		CmChkPradtRd_DTO oldDTO = null;
		
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		
		// The old snapshot is taken only for an existing record with change handling on; for
		// additions, or when change handling is off, the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Taken before performPrepareAddOrChange and the backend update, so the snapshot holds
			// the values from before this change.
			oldDTO = getDTO();
		}
		
		// The preparation step receives the incoming DTO and the add flag before the backend sees
		// the change.
		performPrepareAddOrChange(beingAdded, this, (DataTransferObject<CmChkPradtRd>)(Object)dto);
		
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		
		// The backend is updated from the DTO before the fields are copied, so during this call
		// the in-memory fields still hold the old values.
		persistenceStrategy.updatePersistentBackendForChange(dto);
		
		// Checked again because the backend update above may have affected this object's freshness
		// state.
		verifyFreshState();
		
		CmChkPradtRd_Id proposedId = dto.getId();
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Only new records have their proposed id validated, and a missing id is passed as
			// CmChkPradtRd_Id.NULL rather than null.
			validateIdOnAdd(entityName(), proposedId == null ? CmChkPradtRd_Id.NULL : proposedId);
		}
		
		// When the strategy says no, none of the fields change and only the snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()){
			
			// Same normalization as the bill id: a null-like proposed id is stored as null, which
			// keeps the beingAdded test above true for later calls.
			this.id = (proposedId != null && ! proposedId.isNull()) ? proposedId : null;
			
			this.billStatus = dto.getBillStatus();
			
			this.creationDateTime = dto.getCreationDateTime();
			
			this.meterReadId = dto.getMeterReadId();
			
			this.preAuditStatus = dto.getPreAuditStatus();
			
			this.preAdtCritKvah = dto.getPreAdtCritKvah();
			
			this.preAdtCritKwh = dto.getPreAdtCritKwh();
			
			this.preAdtCritRd = dto.getPreAdtCritRd();
			
			this.regRdKvahId = dto.getRegRdKvahId();
			
			this.regReadKwhId = dto.getRegReadKwhId();
			
			this.lowLimit = dto.getLowLimit();
			
			this.highLimit = dto.getHighLimit();
			
			this.dtFailureCrt = dto.getDtFailureCrt();
			
			this.regReadKwhTod1Id = dto.getRegReadKwhTod1Id();
			
			this.regReadKwhTod2Id = dto.getRegReadKwhTod2Id();
			
			this.regReadKwhTod3Id = dto.getRegReadKwhTod3Id();
			
			this.regReadKwhTod4Id = dto.getRegReadKwhTod4Id();
			
			this.regReadKwhTod5Id = dto.getRegReadKwhTod5Id();
			
			this.regReadKwhTod6Id = dto.getRegReadKwhTod6Id();
			
			this.regReadKwhTod7Id = dto.getRegReadKwhTod7Id();
			
			this.preAdtCritKwhTod1 = dto.getPreAdtCritKwhTod1();
			
			this.preAdtCritKwhTod2 = dto.getPreAdtCritKwhTod2();
			
			this.preAdtCritKwhTod3 = dto.getPreAdtCritKwhTod3();
			
			this.preAdtCritKwhTod4 = dto.getPreAdtCritKwhTod4();
			
			this.preAdtCritKwhTod5 = dto.getPreAdtCritKwhTod5();
			
			this.preAdtCritKwhTod6 = dto.getPreAdtCritKwhTod6();
			
			this.preAdtCritKwhTod7 = dto.getPreAdtCritKwhTod7();
			
			this.preAdtCritKvahTod1 = dto.getPreAdtCritKvahTod1();
			
			this.regReadKvahTod1Id = dto.getRegReadKvahTod1Id();
			
			this.preAdtCritKvahTod2 = dto.getPreAdtCritKvahTod2();
			
			this.regReadKvahTod2Id = dto.getRegReadKvahTod2Id();
			
			this.preAdtCritKvahTod3 = dto.getPreAdtCritKvahTod3();
			
			this.regReadKvahTod3Id = dto.getRegReadKvahTod3Id();
			
			this.preAdtCritKvahTod4 = dto.getPreAdtCritKvahTod4();
			
			this.regReadKvahTod4Id = dto.getRegReadKvahTod4Id();
			
			this.preAdtCritKvahTod5 = dto.getPreAdtCritKvahTod5();
			
			this.regReadKvahTod5Id = dto.getRegReadKvahTod5Id();
			
			this.preAdtCritKvahTod6 = dto.getPreAdtCritKvahTod6();
			
			this.regReadKvahTod6Id = dto.getRegReadKvahTod6Id();
			
			this.preAdtCritKvahTod7 = dto.getPreAdtCritKvahTod7();
			
			this.regReadKvahTod7Id = dto.getRegReadKvahTod7Id();
			
			this.preAdtCritKvahTod8 = dto.getPreAdtCritKvahTod8();
			
			this.preAdtCritKwhTod8 = dto.getPreAdtCritKwhTod8();
			
			this.regReadKvahTod8Id = dto.getRegReadKvahTod8Id();
			
			this.regReadKwhTod8Id = dto.getRegReadKwhTod8Id();
			
			// Goes through setBillId so a null-like id becomes null and the cached bill is
			// dropped.
			this.setBillId(dto.getBillId());
			
			// Each relation is set in three steps: store the id, check that the referenced record
			// exists, then take the object from the DTO. The object is fetched only after the
			// existence check succeeds.
			this._id_servicePoint = dto.getServicePointId();
			
			this.validateForeignKeyExists((EntityId) this._id_servicePoint);
			
			this.servicePoint = dto.fetchServicePoint();
			
			this._id_meterConfiguration = dto.getMeterConfigurationId();
			
			this.validateForeignKeyExists((EntityId) this._id_meterConfiguration);
			
			this.meterConfiguration = dto.fetchMeterConfiguration();
			
			this._id_billCycle = dto.getBillCycleId();
			
			this.validateForeignKeyExists((EntityId) this._id_billCycle);
			
			// The DTO's fetchBillCycle result is cast to BillCycle before storing; every other
			// relation is stored without a cast.
			this.billCycle = (BillCycle) dto.fetchBillCycle();
			
			this._id_account = dto.getAccountId();
			
			this.validateForeignKeyExists((EntityId) this._id_account);
			
			// The account is the last relation copied, so a failed existence check on an earlier
			// relation leaves the later ones holding their old values.
			this.account = dto.fetchAccount();
		}
		
		// Returns the pre-change DTO for change handling, or null when no snapshot was taken; the
		// cast through Object only adjusts the generic type.
		return (DataTransferObject<CmChkPradtRd>)(Object)oldDTO;
	}
	
}
