/*
 * Holds one cmEbillExtr row as private fields and moves those values between the entity and a
 * CmEbillExtr_DTO in both directions. Every field getter except getId calls verifyFreshState
 * before reading, while every setter just assigns. getDTO copies all fields into a new DTO.
 * setAbstractDTOValues goes the other way: it first snapshots the old values when an existing row
 * changes, then hands the new DTO to the persistence strategy, and copies the DTO's fields back
 * only when that strategy's flag asks for it. All instances share one persistence strategy, which
 * is cached in a static field.
 */
package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.MeterStatusLookup;

import java.math.BigInteger;

/**
 * Abstract, so instances come from a concrete subclass; it extends CmEbillExtr_Impl and serves
 * both as the CmEbillExtr interface and as the framework business entity typed to it.
 */
public abstract class CmEbillExtr_Per extends CmEbillExtr_Impl implements CmEbillExtr,
		FrameworkBusinessEntity<CmEbillExtr> {
	/**
	 * Static, so one strategy is shared by every instance of the class; it stays null until the
	 * first getPersistenceStrategy call fills it.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	/**
	 * Row key; it is null for a row not yet added, and setAbstractDTOValues treats a null id and
	 * an id whose isNull is true the same way.
	 */
	private CmEbillExtr_Id id;
	private String customerClass;
	/**
	 * Amount fields in this class use com.ibm.icu.math.BigDecimal from the import, not
	 * java.math.BigDecimal, so any value assigned to them must be of the ICU type.
	 */
	private BigDecimal load;
	private String masterSaType;
	private String preChkID;
	private String Sdo;
	private String accountId;
	private String billCycle;
	private String servicePointId;
	/**
	 * Data field holding a name value; it is separate from the entityName() method further down,
	 * which returns the fixed entity name used for id validation.
	 */
	private String entityName;
	private String fatherName;
	private String address1;
	private String phone;
	private String badgeNumber;
	private String serialNumber;
	private String meterConfigurationType;
	private String meterConfigurationId;
	/**
	 * Stored as the MeterStatusLookup type rather than as a string, and passed to and from the DTO
	 * as that type.
	 */
	private MeterStatusLookup meterStatus;
	private String meterReaderRemark;
	/**
	 * readDateTime is a DateTime, while the bill, due and window fields below are plain Date
	 * values.
	 */
	private DateTime readDateTime;
	private BigDecimal regReadKWH;
	private BigDecimal regReadKw;
	private BigDecimal regReadKvah;
	private BigDecimal regReadKva;
	/**
	 * The read sequence fields are BigInteger, while the matching register readings above are
	 * BigDecimal.
	 */
	private BigInteger readSeqKWH;
	private BigInteger readSeqKW;
	private BigInteger readSeqKVAH;
	private BigInteger readSeqKVA;
	private String meterReadId;
	private BigDecimal highKvah;
	private BigDecimal lowKvah;
	private BigDecimal highKwh;
	private BigDecimal lowKwh;
	private String factId;
	private String billId;
	private Date billDate;
	private DateTime billedDateTime;
	private Date dueDate;
	private Date windowStartDate;
	private String statusFlag;
	private DateTime creationDateTime;
	private DateTime acctDateTime;
	private DateTime billDateTime;
	private String errorMsg;
	private String userName;
	private String ipAddress;
	private String emailAddress;
	/**
	 * Kept as a String, unlike the BigDecimal amounts around it, so this class does no numeric
	 * parsing or checking on it.
	 */
	private String paymentAmount;
	private Date paymentDate;
	private BigDecimal acdAmt;
	private BigDecimal mtrSecurity;
	private BigDecimal mf;
	private String manufacturer;
	private BigDecimal nonEnergyCharge;
	/**
	 * The detail register fields are BigInteger, unlike the BigDecimal regRead fields above.
	 */
	private BigInteger regReadDtlKw;
	private BigInteger regReadDtlKwh;
	private BigInteger regReadDtlKva;
	private BigInteger regReadDtlKvah;
	private String aadharId;
	private String meterType;
	private String model;
	private String opticalPort;
	private String KNO;
	private String town;
	private Date windowEndDate;
	private Date binderInitDttm;
	private String phase;
	private String panchayatCode;
	private String villageCode;

	/**
	 * Stores freshness information for the new instance as soon as it is constructed, before any
	 * field has been set.
	 */
	public CmEbillExtr_Per() {
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Fills the shared static strategy from whichever instance calls first, then returns that same
	 * object on every later call from any instance.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null)
			_persistenceStrategy = determinePersistenceStrategy(this);
		return _persistenceStrategy;
	}

	/**
	 * Unlike the other field getters, this one reads the id without calling verifyFreshState.
	 */
	public CmEbillExtr_Id getId() {
		return this.id;
	}

	/**
	 * Assigns directly with no check; setAbstractDTOValues also writes this field and turns a
	 * null-valued id into plain null.
	 */
	public void setId(CmEbillExtr_Id newId) {
		this.id = newId;
	}

	/**
	 * Each getter from here on calls verifyFreshState before returning its field. Each paired
	 * setter only assigns, with no such call and no validation, so null is accepted.
	 */
	public String getCustomerClass() {
		verifyFreshState();
		return this.customerClass;
	}

	public void setCustomerClass(String value) {
		this.customerClass = value;
	}

	public BigDecimal getLoad() {
		verifyFreshState();
		return this.load;
	}

	public void setLoad(BigDecimal value) {
		this.load = value;
	}

	public String getMasterSaType() {
		verifyFreshState();
		return this.masterSaType;
	}

	public void setMasterSaType(String value) {
		this.masterSaType = value;
	}

	public String getPreChkID() {
		verifyFreshState();
		return this.preChkID;
	}

	public void setPreChkID(String value) {
		this.preChkID = value;
	}

	public String getSdo() {
		verifyFreshState();
		return this.Sdo;
	}

	public void setSdo(String value) {
		this.Sdo = value;
	}

	public String getAccountId() {
		verifyFreshState();
		return this.accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
	}

	public String getBillCycle() {
		verifyFreshState();
		return this.billCycle;
	}

	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	public String getServicePointId() {
		verifyFreshState();
		return this.servicePointId;
	}

	public void setServicePointId(String value) {
		this.servicePointId = value;
	}

	public String getEntityName() {
		verifyFreshState();
		return this.entityName;
	}

	public void setEntityName(String value) {
		this.entityName = value;
	}

	public String getFatherName() {
		verifyFreshState();
		return this.fatherName;
	}

	public void setFatherName(String value) {
		this.fatherName = value;
	}

	public String getAddress1() {
		verifyFreshState();
		return this.address1;
	}

	public void setAddress1(String value) {
		this.address1 = value;
	}

	public String getPhone() {
		verifyFreshState();
		return this.phone;
	}

	public void setPhone(String value) {
		this.phone = value;
	}

	public String getBadgeNumber() {
		verifyFreshState();
		return this.badgeNumber;
	}

	public void setBadgeNumber(String value) {
		this.badgeNumber = value;
	}

	public String getSerialNumber() {
		verifyFreshState();
		return this.serialNumber;
	}

	public void setSerialNumber(String value) {
		this.serialNumber = value;
	}

	public String getMeterConfigurationType() {
		verifyFreshState();
		return this.meterConfigurationType;
	}

	public void setMeterConfigurationType(String value) {
		this.meterConfigurationType = value;
	}

	public String getMeterConfigurationId() {
		verifyFreshState();
		return this.meterConfigurationId;
	}

	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}

	public MeterStatusLookup getMeterStatus() {
		verifyFreshState();
		return this.meterStatus;
	}

	public void setMeterStatus(MeterStatusLookup value) {
		this.meterStatus = value;
	}

	public String getMeterReaderRemark() {
		verifyFreshState();
		return this.meterReaderRemark;
	}

	public void setMeterReaderRemark(String value) {
		this.meterReaderRemark = value;
	}

	public DateTime getReadDateTime() {
		verifyFreshState();
		return this.readDateTime;
	}

	public void setReadDateTime(DateTime value) {
		this.readDateTime = value;
	}

	public BigDecimal getRegReadKWH() {
		verifyFreshState();
		return this.regReadKWH;
	}

	public void setRegReadKWH(BigDecimal value) {
		this.regReadKWH = value;
	}

	public BigDecimal getRegReadKw() {
		verifyFreshState();
		return this.regReadKw;
	}

	public void setRegReadKw(BigDecimal value) {
		this.regReadKw = value;
	}

	public BigDecimal getRegReadKvah() {
		verifyFreshState();
		return this.regReadKvah;
	}

	public void setRegReadKvah(BigDecimal value) {
		this.regReadKvah = value;
	}

	public BigDecimal getRegReadKva() {
		verifyFreshState();
		return this.regReadKva;
	}

	public void setRegReadKva(BigDecimal value) {
		this.regReadKva = value;
	}

	public BigInteger getReadSeqKWH() {
		verifyFreshState();
		return this.readSeqKWH;
	}

	public void setReadSeqKWH(BigInteger value) {
		this.readSeqKWH = value;
	}

	public BigInteger getReadSeqKW() {
		verifyFreshState();
		return this.readSeqKW;
	}

	public void setReadSeqKW(BigInteger value) {
		this.readSeqKW = value;
	}

	public BigInteger getReadSeqKVAH() {
		verifyFreshState();
		return this.readSeqKVAH;
	}

	public void setReadSeqKVAH(BigInteger value) {
		this.readSeqKVAH = value;
	}

	public BigInteger getReadSeqKVA() {
		verifyFreshState();
		return this.readSeqKVA;
	}

	public void setReadSeqKVA(BigInteger value) {
		this.readSeqKVA = value;
	}

	public String getMeterReadId() {
		verifyFreshState();
		return this.meterReadId;
	}

	public void setMeterReadId(String value) {
		this.meterReadId = value;
	}

	public BigDecimal getHighKvah() {
		verifyFreshState();
		return this.highKvah;
	}

	public void setHighKvah(BigDecimal value) {
		this.highKvah = value;
	}

	public BigDecimal getLowKvah() {
		verifyFreshState();
		return this.lowKvah;
	}

	public void setLowKvah(BigDecimal value) {
		this.lowKvah = value;
	}

	public BigDecimal getHighKwh() {
		verifyFreshState();
		return this.highKwh;
	}

	public void setHighKwh(BigDecimal value) {
		this.highKwh = value;
	}

	public BigDecimal getLowKwh() {
		verifyFreshState();
		return this.lowKwh;
	}

	public void setLowKwh(BigDecimal value) {
		this.lowKwh = value;
	}

	public String getFactId() {
		verifyFreshState();
		return this.factId;
	}

	public void setFactId(String value) {
		this.factId = value;
	}

	public String getBillId() {
		verifyFreshState();
		return this.billId;
	}

	public void setBillId(String value) {
		this.billId = value;
	}

	public Date getBillDate() {
		verifyFreshState();
		return this.billDate;
	}

	public void setBillDate(Date value) {
		this.billDate = value;
	}

	public DateTime getBilledDateTime() {
		verifyFreshState();
		return this.billedDateTime;
	}

	public void setBilledDateTime(DateTime value) {
		this.billedDateTime = value;
	}

	public Date getDueDate() {
		verifyFreshState();
		return this.dueDate;
	}

	public void setDueDate(Date value) {
		this.dueDate = value;
	}

	public Date getWindowStartDate() {
		verifyFreshState();
		return this.windowStartDate;
	}

	public void setWindowStartDate(Date value) {
		this.windowStartDate = value;
	}

	public String getStatusFlag() {
		verifyFreshState();
		return this.statusFlag;
	}

	public void setStatusFlag(String value) {
		this.statusFlag = value;
	}

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public DateTime getAcctDateTime() {
		verifyFreshState();
		return this.acctDateTime;
	}

	public void setAcctDateTime(DateTime value) {
		this.acctDateTime = value;
	}

	public DateTime getBillDateTime() {
		verifyFreshState();
		return this.billDateTime;
	}

	public void setBillDateTime(DateTime value) {
		this.billDateTime = value;
	}

	public String getErrorMsg() {
		verifyFreshState();
		return this.errorMsg;
	}

	public void setErrorMsg(String value) {
		this.errorMsg = value;
	}

	public String getUserName() {
		verifyFreshState();
		return this.userName;
	}

	public void setUserName(String value) {
		this.userName = value;
	}

	public String getIpAddress() {
		verifyFreshState();
		return this.ipAddress;
	}

	public void setIpAddress(String value) {
		this.ipAddress = value;
	}

	public String getEmailAddress() {
		verifyFreshState();
		return this.emailAddress;
	}

	public void setEmailAddress(String value) {
		this.emailAddress = value;
	}

	/**
	 * Returns the amount as the raw string it was stored with; callers that need a number must
	 * convert it themselves.
	 */
	public String getPaymentAmount() {
		verifyFreshState();
		return this.paymentAmount;
	}

	public void setPaymentAmount(String value) {
		this.paymentAmount = value;
	}

	public Date getPaymentDate() {
		verifyFreshState();
		return this.paymentDate;
	}

	public void setPaymentDate(Date value) {
		this.paymentDate = value;
	}

	public BigDecimal getAcdAmt() {
		verifyFreshState();
		return this.acdAmt;
	}

	public void setAcdAmt(BigDecimal value) {
		this.acdAmt = value;
	}

	public BigDecimal getMtrSecurity() {
		verifyFreshState();
		return this.mtrSecurity;
	}

	public void setMtrSecurity(BigDecimal value) {
		this.mtrSecurity = value;
	}

	public BigDecimal getMf() {
		verifyFreshState();
		return this.mf;
	}

	public void setMf(BigDecimal value) {
		this.mf = value;
	}

	public String getManufacturer() {
		verifyFreshState();
		return this.manufacturer;
	}

	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	public BigDecimal getNonEnergyCharge() {
		verifyFreshState();
		return this.nonEnergyCharge;
	}

	public void setNonEnergyCharge(BigDecimal value) {
		this.nonEnergyCharge = value;
	}

	public BigInteger getRegReadDtlKw() {
		verifyFreshState();
		return this.regReadDtlKw;
	}

	public void setRegReadDtlKw(BigInteger value) {
		this.regReadDtlKw = value;
	}

	public BigInteger getRegReadDtlKwh() {
		verifyFreshState();
		return this.regReadDtlKwh;
	}

	public void setRegReadDtlKwh(BigInteger value) {
		this.regReadDtlKwh = value;
	}

	public BigInteger getRegReadDtlKva() {
		verifyFreshState();
		return this.regReadDtlKva;
	}

	public void setRegReadDtlKva(BigInteger value) {
		this.regReadDtlKva = value;
	}

	public BigInteger getRegReadDtlKvah() {
		verifyFreshState();
		return this.regReadDtlKvah;
	}

	public void setRegReadDtlKvah(BigInteger value) {
		this.regReadDtlKvah = value;
	}

	public String getAadharId() {
		verifyFreshState();
		return this.aadharId;
	}

	public void setAadharId(String value) {
		this.aadharId = value;
	}

	public String getMeterType() {
		verifyFreshState();
		return this.meterType;
	}

	public void setMeterType(String value) {
		this.meterType = value;
	}

	public String getModel() {
		verifyFreshState();
		return this.model;
	}

	public void setModel(String value) {
		this.model = value;
	}

	public String getOpticalPort() {
		verifyFreshState();
		return this.opticalPort;
	}

	public void setOpticalPort(String value) {
		this.opticalPort = value;
	}

	public String getKNO() {
		verifyFreshState();
		return this.KNO;
	}

	public void setKNO(String value) {
		this.KNO = value;
	}

	public String getTown() {
		verifyFreshState();
		return this.town;
	}

	public void setTown(String value) {
		this.town = value;
	}

	/**
	 * End of the window that starts at windowStartDate; both are Date values, and nothing here
	 * checks that the end comes after the start.
	 */
	public Date getWindowEndDate() {
		verifyFreshState();
		return this.windowEndDate;
	}

	public void setWindowEndDate(Date value) {
		this.windowEndDate = value;
	}

	public Date getBinderInitDttm() {
		verifyFreshState();
		return this.binderInitDttm;
	}

	public void setBinderInitDttm(Date value) {
		this.binderInitDttm = value;
	}

	public String getPhase() {
		verifyFreshState();
		return this.phase;
	}

	public void setPhase(String value) {
		this.phase = value;
	}

	public String getPanchayatCode() {
		verifyFreshState();
		return this.panchayatCode;
	}

	public void setPanchayatCode(String value) {
		this.panchayatCode = value;
	}

	public String getVillageCode() {
		verifyFreshState();
		return this.villageCode;
	}

	public void setVillageCode(String value) {
		this.villageCode = value;
	}

	/**
	 * Passes the DTO straight to setDTOEtc; this method reads none of the DTO's fields itself.
	 */
	public void setDTO(DataTransferObject<CmEbillExtr> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Calls verifyFreshState once, then builds a new DTO on each call and copies every field, id
	 * included, so setting values on the returned DTO leaves this entity's fields unchanged.
	 */
	public CmEbillExtr_DTO getDTO() {
		verifyFreshState();
		CmEbillExtr_DTO dto = new CmEbillExtr_DTO();
		// The id is copied as it stands, so an entity that has not been added passes on a null id.
		dto.setId(this.id);
		dto.setCustomerClass(this.customerClass);
		dto.setLoad(this.load);
		dto.setMasterSaType(this.masterSaType);
		dto.setPreChkID(this.preChkID);
		dto.setSdo(this.Sdo);
		dto.setAccountId(this.accountId);
		dto.setBillCycle(this.billCycle);
		dto.setServicePointId(this.servicePointId);
		dto.setEntityName(this.entityName);
		dto.setFatherName(this.fatherName);
		dto.setAddress1(this.address1);
		dto.setPhone(this.phone);
		dto.setBadgeNumber(this.badgeNumber);
		dto.setSerialNumber(this.serialNumber);
		dto.setMeterConfigurationType(this.meterConfigurationType);
		dto.setMeterConfigurationId(this.meterConfigurationId);
		dto.setMeterStatus(this.meterStatus);
		dto.setMeterReaderRemark(this.meterReaderRemark);
		dto.setReadDateTime(this.readDateTime);
		dto.setRegReadKWH(this.regReadKWH);
		dto.setRegReadKw(this.regReadKw);
		dto.setRegReadKvah(this.regReadKvah);
		dto.setRegReadKva(this.regReadKva);
		dto.setReadSeqKWH(this.readSeqKWH);
		dto.setReadSeqKW(this.readSeqKW);
		dto.setReadSeqKVAH(this.readSeqKVAH);
		dto.setReadSeqKVA(this.readSeqKVA);
		dto.setMeterReadId(this.meterReadId);
		dto.setHighKvah(this.highKvah);
		dto.setLowKvah(this.lowKvah);
		dto.setHighKwh(this.highKwh);
		dto.setLowKwh(this.lowKwh);
		dto.setFactId(this.factId);
		dto.setBillId(this.billId);
		dto.setBillDate(this.billDate);
		dto.setBilledDateTime(this.billedDateTime);
		dto.setDueDate(this.dueDate);
		dto.setWindowStartDate(this.windowStartDate);
		dto.setStatusFlag(this.statusFlag);
		dto.setCreationDateTime(this.creationDateTime);
		dto.setAcctDateTime(this.acctDateTime);
		dto.setBillDateTime(this.billDateTime);
		dto.setErrorMsg(this.errorMsg);
		dto.setUserName(this.userName);
		dto.setIpAddress(this.ipAddress);
		dto.setEmailAddress(this.emailAddress);
		dto.setPaymentAmount(this.paymentAmount);
		dto.setPaymentDate(this.paymentDate);
		dto.setAcdAmt(this.acdAmt);
		dto.setMtrSecurity(this.mtrSecurity);
		dto.setMf(this.mf);
		dto.setManufacturer(this.manufacturer);
		dto.setNonEnergyCharge(this.nonEnergyCharge);
		dto.setRegReadDtlKw(this.regReadDtlKw);
		dto.setRegReadDtlKwh(this.regReadDtlKwh);
		dto.setRegReadDtlKva(this.regReadDtlKva);
		dto.setRegReadDtlKvah(this.regReadDtlKvah);
		dto.setAadharId(this.aadharId);
		dto.setMeterType(this.meterType);
		dto.setModel(this.model);
		dto.setOpticalPort(this.opticalPort);
		dto.setKNO(this.KNO);
		dto.setTown(this.town);
		dto.setWindowEndDate(this.windowEndDate);
		dto.setBinderInitDttm(this.binderInitDttm);
		dto.setPhase(this.phase);
		dto.setPanchayatCode(this.panchayatCode);
		dto.setVillageCode(this.villageCode);
		return dto;
	}

	/**
	 * Fixed entity name that setAbstractDTOValues passes to validateIdOnAdd; it is distinct from
	 * the entityName data field.
	 */
	public String entityName() {
		return "cmEbillExtr";
	}

	/**
	 * Delegates to the inherited executeDelete.
	 */
	public void delete() {
		this.executeDelete();
	}

	/**
	 * Returns the field values held before the change, or null when the row is being added or
	 * change handling is disabled on the session.
	 */
	public DataTransferObject<CmEbillExtr> setAbstractDTOValues(DataTransferObject<CmEbillExtr> newDto) {
		// Throws ClassCastException if a DataTransferObject of any other type is passed.
		CmEbillExtr_DTO dto = (CmEbillExtr_DTO) newDto;
		// Decided from the id before anything changes. A row counts as new when its id is null or
		// when its id object reports isNull.
		boolean beingAdded = (this.id == null) || (this.id.isNull());
		verifyFreshState();
		CmEbillExtr_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// The snapshot is taken before performPrepareAddOrChange and before the fields are
		// overwritten, so it holds the values from before the change; for adds it is skipped.
		if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
			oldDTO = getDTO();
		}
		// Receives both the add flag and the new DTO, and runs before the persistence strategy
		// sees the DTO.
		performPrepareAddOrChange(beingAdded, this, (DataTransferObject) newDto);

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The strategy gets the DTO while this entity still holds its old field values.
		persistenceStrategy.updatePersistentBackendForChange(dto);
		// Second freshness call: it comes after the strategy has handled the DTO and before the
		// proposed id is read from it.
		verifyFreshState();
		CmEbillExtr_Id proposedId = dto.getId();

		if (beingAdded) {
			if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
				// A missing proposed id is passed as CmEbillExtr_Id.NULL, so validateIdOnAdd is
				// never given null.
				validateIdOnAdd(entityName(), proposedId != null ? proposedId : CmEbillExtr_Id.NULL);
			}
		}

		// Id validation on add and the field copy below depend on the same strategy flag. When the
		// flag is false, no field, id included, changes here and only the snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or isNull is stored as null, so a later call treats the
			// row as being added again. Example: a DTO whose id isNull leaves this.id null, and
			// beingAdded is true on the next call.
			this.id = ((proposedId != null) && (!proposedId.isNull()) ? proposedId : null);
			// Every other field is copied from the DTO without checks, so null values in the DTO
			// replace the current ones.
			this.customerClass = dto.getCustomerClass();
			this.load = dto.getLoad();
			this.masterSaType = dto.getMasterSaType();
			this.preChkID = dto.getPreChkID();
			this.Sdo = dto.getSdo();
			this.accountId = dto.getAccountId();
			this.billCycle = dto.getBillCycle();
			this.servicePointId = dto.getServicePointId();
			this.entityName = dto.getEntityName();
			this.fatherName = dto.getFatherName();
			this.address1 = dto.getAddress1();
			this.phone = dto.getPhone();
			this.badgeNumber = dto.getBadgeNumber();
			this.serialNumber = dto.getSerialNumber();
			this.meterConfigurationType = dto.getMeterConfigurationType();
			this.meterConfigurationId = dto.getMeterConfigurationId();
			this.meterStatus = dto.getMeterStatus();
			this.meterReaderRemark = dto.getMeterReaderRemark();
			this.readDateTime = dto.getReadDateTime();
			this.regReadKWH = dto.getRegReadKWH();
			this.regReadKw = dto.getRegReadKw();
			this.regReadKvah = dto.getRegReadKvah();
			this.regReadKva = dto.getRegReadKva();
			this.readSeqKWH = dto.getReadSeqKWH();
			this.readSeqKW = dto.getReadSeqKW();
			this.readSeqKVAH = dto.getReadSeqKVAH();
			this.readSeqKVA = dto.getReadSeqKVA();
			this.meterReadId = dto.getMeterReadId();
			this.highKvah = dto.getHighKvah();
			this.lowKvah = dto.getLowKvah();
			this.highKwh = dto.getHighKwh();
			this.lowKwh = dto.getLowKwh();
			this.factId = dto.getFactId();
			this.billId = dto.getBillId();
			this.billDate = dto.getBillDate();
			this.billedDateTime = dto.getBilledDateTime();
			this.dueDate = dto.getDueDate();
			this.windowStartDate = dto.getWindowStartDate();
			this.statusFlag = dto.getStatusFlag();
			this.creationDateTime = dto.getCreationDateTime();
			this.acctDateTime = dto.getAcctDateTime();
			this.billDateTime = dto.getBillDateTime();
			this.errorMsg = dto.getErrorMsg();
			this.userName = dto.getUserName();
			this.ipAddress = dto.getIpAddress();
			this.emailAddress = dto.getEmailAddress();
			this.paymentAmount = dto.getPaymentAmount();
			this.paymentDate = dto.getPaymentDate();
			this.acdAmt = dto.getAcdAmt();
			this.mtrSecurity = dto.getMtrSecurity();
			this.mf = dto.getMf();
			this.manufacturer = dto.getManufacturer();
			this.nonEnergyCharge = dto.getNonEnergyCharge();
			this.regReadDtlKw = dto.getRegReadDtlKw();
			this.regReadDtlKwh = dto.getRegReadDtlKwh();
			this.regReadDtlKva = dto.getRegReadDtlKva();
			this.regReadDtlKvah = dto.getRegReadDtlKvah();
			this.aadharId = dto.getAadharId();
			this.meterType = dto.getMeterType();
			this.model = dto.getModel();
			this.opticalPort = dto.getOpticalPort();
			this.KNO = dto.getKNO();
			this.town = dto.getTown();
			this.windowEndDate = dto.getWindowEndDate();
			this.binderInitDttm = dto.getBinderInitDttm();
			this.phase = dto.getPhase();
			this.panchayatCode = dto.getPanchayatCode();
			this.villageCode = dto.getVillageCode();
		}

		return oldDTO;
	}
}
