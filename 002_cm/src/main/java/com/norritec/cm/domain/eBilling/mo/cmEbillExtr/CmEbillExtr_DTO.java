package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.MeterStatusLookup;

/**
 * Transfer object for cmEbillExtr. Its decimal fields use com.ibm.icu.math.BigDecimal, as
 * imported, not java.math.BigDecimal, so callers holding java.math values must convert. Its
 * whole-number fields are java.math.BigInteger.
 */
public class CmEbillExtr_DTO extends AbstractDataTransferObject<CmEbillExtr> {

	public CmEbillExtr_DTO() {
		super();
	}

	public String entityName() {
		// This is the framework entity name for the DTO. It is unrelated to the entityName field,
		// which is a persistent string with its own getter and setter.
		return "cmEbillExtr";
	}

	/*Start Of Persistent Fields*/
	private String customerClass = "";
	/**
	 * Defaults: strings start as "", decimals and integers start at zero, and dates and date-times
	 * start as null. Until set, a date getter returns null while a numeric getter returns zero.
	 */
	private BigDecimal load = BigDecimal.ZERO;
	private String masterSaType = "";
	private String preChkID = "";
	private String Sdo = "";
	private String accountId = "";
	private String billCycle = "";
	private String servicePointId = "";
	private String entityName = "";
	private String fatherName = "";
	private String address1 = "";
	private String phone = "";
	private String badgeNumber = "";
	private String serialNumber = "";
	private String meterConfigurationType = "";
	private String meterConfigurationId = "";
	/**
	 * meterStatus starts as the lookup instance for the empty value rather than null.
	 */
	private MeterStatusLookup meterStatus = LookupHelper.getLookupInstance(MeterStatusLookup.class, "");

	private String meterReaderRemark = "";
	private com.norritec.base.api.datatypes.DateTime readDateTime = null;
	private BigDecimal regReadKWH = BigDecimal.ZERO;
	private BigDecimal regReadKw = BigDecimal.ZERO;
	private BigDecimal regReadKvah = BigDecimal.ZERO;
	private BigDecimal regReadKva = BigDecimal.ZERO;
	/**
	 * Read sequences are whole numbers held as BigInteger, while the register reads above them are
	 * decimals.
	 */
	private java.math.BigInteger readSeqKWH = java.math.BigInteger.ZERO;
	private java.math.BigInteger readSeqKW = java.math.BigInteger.ZERO;
	private java.math.BigInteger readSeqKVAH = java.math.BigInteger.ZERO;
	private java.math.BigInteger readSeqKVA = java.math.BigInteger.ZERO;
	private String meterReadId = "";
	private BigDecimal highKvah = BigDecimal.ZERO;
	private BigDecimal lowKvah = BigDecimal.ZERO;
	private BigDecimal highKwh = BigDecimal.ZERO;
	private BigDecimal lowKwh = BigDecimal.ZERO;
	private String factId = "";
	private String billId = "";
	private com.norritec.base.api.datatypes.Date billDate = null;
	private com.norritec.base.api.datatypes.DateTime billedDateTime = null;
	private com.norritec.base.api.datatypes.Date dueDate = null;
	private com.norritec.base.api.datatypes.Date windowStartDate = null;
	private String statusFlag = "";
	private com.norritec.base.api.datatypes.DateTime creationDateTime = null;
	private com.norritec.base.api.datatypes.DateTime acctDateTime = null;
	private com.norritec.base.api.datatypes.DateTime billDateTime = null;
	private String errorMsg = "";
	private String userName = "";
	private String ipAddress = "";
	private String emailAddress = "";
	private String paymentAmount = "";
	private com.norritec.base.api.datatypes.Date paymentDate = null;
	private BigDecimal acdAmt = BigDecimal.ZERO;
	private BigDecimal mtrSecurity = BigDecimal.ZERO;
	private BigDecimal mf = BigDecimal.ZERO;
	private String manufacturer = "";
	private BigDecimal nonEnergyCharge = BigDecimal.ZERO;
	/**
	 * The regReadDtl fields are BigInteger, unlike the decimal regRead fields with similar names.
	 */
	private java.math.BigInteger regReadDtlKw = java.math.BigInteger.ZERO;
	private java.math.BigInteger regReadDtlKwh = java.math.BigInteger.ZERO;
	private java.math.BigInteger regReadDtlKva = java.math.BigInteger.ZERO;
	private java.math.BigInteger regReadDtlKvah = java.math.BigInteger.ZERO;
	private String aadharId = "";
	private String meterType = "";
	private String model = "";
	private String opticalPort = "";
	private String KNO = "";
	private String town = "";
	private com.norritec.base.api.datatypes.Date windowEndDate = null;
	/**
	 * Held as a Date despite the Dttm suffix, matching the date field declared for
	 * BINDER_INIT_DTTM.
	 */
	private com.norritec.base.api.datatypes.Date binderInitDttm = null;
	private String phase = "";
	private String panchayatCode = "";
	private String villageCode = "";

	/*End Of Persistent Fields*/


	/**
	* Gets identifier field for this DTO.
	*/
	public CmEbillExtr_Id getId() {
		// Narrows the framework's abstract id. The cast fails if the stored id is not a
		// CmEbillExtr_Id.
		return (CmEbillExtr_Id) getAbstractId();
	}

	/**
	* Return value for field customerClass.
	*/
	public String getCustomerClass() {
		return this.customerClass;
	}

	/**
	* Set field customerClass with provided value.
	*/
	public void setCustomerClass(String value) {
		this.customerClass = value;
	}

	/**
	* Return value for field load.
	*/
	public BigDecimal getLoad() {
		return this.load;
	}

	/**
	* Set field load with provided value.
	*/
	public void setLoad(BigDecimal value) {
		// Decimal setters store the value as given, including null, which replaces the zero
		// default. A later caller doing arithmetic on the getter's result must allow for that.
		this.load = value;
	}

	/**
	* Return value for field masterSaType.
	*/
	public String getMasterSaType() {
		return this.masterSaType;
	}

	/**
	* Set field masterSaType with provided value.
	*/
	public void setMasterSaType(String value) {
		// masterSaType goes through modifyVarCharString with its own field name and a limit of 50.
		// String setters that skip this call store the value as given, null included, with no
		// length handling here.
		this.masterSaType = modifyVarCharString("masterSaType", value, 50);
	}

	/**
	* Return value for field preChkID.
	*/
	public String getPreChkID() {
		return this.preChkID;
	}

	/**
	* Set field preChkID with provided value.
	*/
	public void setPreChkID(String value) {
		this.preChkID = value;
	}

	/**
	* Return value for field Sdo.
	*/
	public String getSdo() {
		return this.Sdo;
	}

	/**
	* Set field Sdo with provided value.
	*/
	public void setSdo(String value) {
		// The name handed to modifyVarCharString is "Sdo", with a capital S, matching the field.
		// Keep the string and the field in step if either is renamed. The limit is 16.
		this.Sdo = modifyVarCharString("Sdo", value, 16);
	}

	/**
	* Return value for field accountId.
	*/
	public String getAccountId() {
		return this.accountId;
	}

	/**
	* Set field accountId with provided value.
	*/
	public void setAccountId(String value) {
		this.accountId = value;
	}

	/**
	* Return value for field billCycle.
	*/
	public String getBillCycle() {
		return this.billCycle;
	}

	/**
	* Set field billCycle with provided value.
	*/
	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	/**
	* Return value for field servicePointId.
	*/
	public String getServicePointId() {
		return this.servicePointId;
	}

	/**
	* Set field servicePointId with provided value.
	*/
	public void setServicePointId(String value) {
		this.servicePointId = value;
	}

	/**
	* Return value for field entityName.
	*/
	public String getEntityName() {
		return this.entityName;
	}

	/**
	* Set field entityName with provided value.
	*/
	public void setEntityName(String value) {
		// entityName is limited to 254. It is a data field, distinct from the entityName() method
		// above.
		this.entityName = modifyVarCharString("entityName", value, 254);
	}

	/**
	* Return value for field fatherName.
	*/
	public String getFatherName() {
		return this.fatherName;
	}

	/**
	* Set field fatherName with provided value.
	*/
	public void setFatherName(String value) {
		// fatherName shares the 254 limit used for entityName and address1.
		this.fatherName = modifyVarCharString("fatherName", value, 254);
	}

	/**
	* Return value for field address1.
	*/
	public String getAddress1() {
		return this.address1;
	}

	/**
	* Set field address1 with provided value.
	*/
	public void setAddress1(String value) {
		// address1 is limited to 254.
		this.address1 = modifyVarCharString("address1", value, 254);
	}

	/**
	* Return value for field phone.
	*/
	public String getPhone() {
		return this.phone;
	}

	/**
	* Set field phone with provided value.
	*/
	public void setPhone(String value) {
		// phone is limited to 24.
		this.phone = modifyVarCharString("phone", value, 24);
	}

	/**
	* Return value for field badgeNumber.
	*/
	public String getBadgeNumber() {
		return this.badgeNumber;
	}

	/**
	* Set field badgeNumber with provided value.
	*/
	public void setBadgeNumber(String value) {
		this.badgeNumber = value;
	}

	/**
	* Return value for field serialNumber.
	*/
	public String getSerialNumber() {
		return this.serialNumber;
	}

	/**
	* Set field serialNumber with provided value.
	*/
	public void setSerialNumber(String value) {
		// serialNumber is limited to 16, while badgeNumber above is stored as given.
		this.serialNumber = modifyVarCharString("serialNumber", value, 16);
	}

	/**
	* Return value for field meterConfigurationType.
	*/
	public String getMeterConfigurationType() {
		return this.meterConfigurationType;
	}

	/**
	* Set field meterConfigurationType with provided value.
	*/
	public void setMeterConfigurationType(String value) {
		this.meterConfigurationType = value;
	}

	/**
	* Return value for field meterConfigurationId.
	*/
	public String getMeterConfigurationId() {
		return this.meterConfigurationId;
	}

	/**
	* Set field meterConfigurationId with provided value.
	*/
	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}

	/**
	* Return value for field meterStatus.
	*/
	public MeterStatusLookup getMeterStatus() {
		return this.meterStatus;
	}

	/**
	* Set field meterStatus with provided value.
	*/
	public void setMeterStatus(MeterStatusLookup value) {
		this.meterStatus = value;
	}

	/**
	* Return value for field meterReaderRemark.
	*/
	public String getMeterReaderRemark() {
		return this.meterReaderRemark;
	}

	/**
	* Set field meterReaderRemark with provided value.
	*/
	public void setMeterReaderRemark(String value) {
		this.meterReaderRemark = value;
	}

	/**
	* Return value for field readDateTime.
	*/
	public com.norritec.base.api.datatypes.DateTime getReadDateTime() {
		return this.readDateTime;
	}

	/**
	* Set field readDateTime with provided value.
	*/
	public void setReadDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.readDateTime = value;
	}

	/**
	* Return value for field regReadKWH.
	*/
	public BigDecimal getRegReadKWH() {
		return this.regReadKWH;
	}

	/**
	* Set field regReadKWH with provided value.
	*/
	public void setRegReadKWH(BigDecimal value) {
		this.regReadKWH = value;
	}

	/**
	* Return value for field regReadKw.
	*/
	public BigDecimal getRegReadKw() {
		return this.regReadKw;
	}

	/**
	* Set field regReadKw with provided value.
	*/
	public void setRegReadKw(BigDecimal value) {
		this.regReadKw = value;
	}

	/**
	* Return value for field regReadKvah.
	*/
	public BigDecimal getRegReadKvah() {
		return this.regReadKvah;
	}

	/**
	* Set field regReadKvah with provided value.
	*/
	public void setRegReadKvah(BigDecimal value) {
		this.regReadKvah = value;
	}

	/**
	* Return value for field regReadKva.
	*/
	public BigDecimal getRegReadKva() {
		return this.regReadKva;
	}

	/**
	* Set field regReadKva with provided value.
	*/
	public void setRegReadKva(BigDecimal value) {
		this.regReadKva = value;
	}

	/**
	* Return value for field readSeqKWH.
	*/
	public java.math.BigInteger getReadSeqKWH() {
		return this.readSeqKWH;
	}

	/**
	* Set field readSeqKWH with provided value.
	*/
	public void setReadSeqKWH(java.math.BigInteger value) {
		this.readSeqKWH = value;
	}

	/**
	* Return value for field readSeqKW.
	*/
	public java.math.BigInteger getReadSeqKW() {
		return this.readSeqKW;
	}

	/**
	* Set field readSeqKW with provided value.
	*/
	public void setReadSeqKW(java.math.BigInteger value) {
		this.readSeqKW = value;
	}

	/**
	* Return value for field readSeqKVAH.
	*/
	public java.math.BigInteger getReadSeqKVAH() {
		return this.readSeqKVAH;
	}

	/**
	* Set field readSeqKVAH with provided value.
	*/
	public void setReadSeqKVAH(java.math.BigInteger value) {
		this.readSeqKVAH = value;
	}

	/**
	* Return value for field readSeqKVA.
	*/
	public java.math.BigInteger getReadSeqKVA() {
		return this.readSeqKVA;
	}

	/**
	* Set field readSeqKVA with provided value.
	*/
	public void setReadSeqKVA(java.math.BigInteger value) {
		this.readSeqKVA = value;
	}

	/**
	* Return value for field meterReadId.
	*/
	public String getMeterReadId() {
		return this.meterReadId;
	}

	/**
	* Set field meterReadId with provided value.
	*/
	public void setMeterReadId(String value) {
		this.meterReadId = value;
	}

	/**
	* Return value for field highKvah.
	*/
	public BigDecimal getHighKvah() {
		return this.highKvah;
	}

	/**
	* Set field highKvah with provided value.
	*/
	public void setHighKvah(BigDecimal value) {
		this.highKvah = value;
	}

	/**
	* Return value for field lowKvah.
	*/
	public BigDecimal getLowKvah() {
		return this.lowKvah;
	}

	/**
	* Set field lowKvah with provided value.
	*/
	public void setLowKvah(BigDecimal value) {
		this.lowKvah = value;
	}

	/**
	* Return value for field highKwh.
	*/
	public BigDecimal getHighKwh() {
		return this.highKwh;
	}

	/**
	* Set field highKwh with provided value.
	*/
	public void setHighKwh(BigDecimal value) {
		this.highKwh = value;
	}

	/**
	* Return value for field lowKwh.
	*/
	public BigDecimal getLowKwh() {
		return this.lowKwh;
	}

	/**
	* Set field lowKwh with provided value.
	*/
	public void setLowKwh(BigDecimal value) {
		this.lowKwh = value;
	}

	/**
	* Return value for field factId.
	*/
	public String getFactId() {
		return this.factId;
	}

	/**
	* Set field factId with provided value.
	*/
	public void setFactId(String value) {
		this.factId = value;
	}

	/**
	* Return value for field billId.
	*/
	public String getBillId() {
		return this.billId;
	}

	/**
	* Set field billId with provided value.
	*/
	public void setBillId(String value) {
		this.billId = value;
	}

	/**
	* Return value for field billDate.
	*/
	public com.norritec.base.api.datatypes.Date getBillDate() {
		return this.billDate;
	}

	/**
	* Set field billDate with provided value.
	*/
	public void setBillDate(com.norritec.base.api.datatypes.Date value) {
		this.billDate = value;
	}

	/**
	* Return value for field billedDateTime.
	*/
	public com.norritec.base.api.datatypes.DateTime getBilledDateTime() {
		return this.billedDateTime;
	}

	/**
	* Set field billedDateTime with provided value.
	*/
	public void setBilledDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.billedDateTime = value;
	}

	/**
	* Return value for field dueDate.
	*/
	public com.norritec.base.api.datatypes.Date getDueDate() {
		return this.dueDate;
	}

	/**
	* Set field dueDate with provided value.
	*/
	public void setDueDate(com.norritec.base.api.datatypes.Date value) {
		this.dueDate = value;
	}

	/**
	* Return value for field windowStartDate.
	*/
	public com.norritec.base.api.datatypes.Date getWindowStartDate() {
		return this.windowStartDate;
	}

	/**
	* Set field windowStartDate with provided value.
	*/
	public void setWindowStartDate(com.norritec.base.api.datatypes.Date value) {
		this.windowStartDate = value;
	}

	/**
	* Return value for field statusFlag.
	*/
	public String getStatusFlag() {
		return this.statusFlag;
	}

	/**
	* Set field statusFlag with provided value.
	*/
	public void setStatusFlag(String value) {
		this.statusFlag = value;
	}

	/**
	* Return value for field creationDateTime.
	*/
	public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	/**
	* Set field creationDateTime with provided value.
	*/
	public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.creationDateTime = value;
	}

	/**
	* Return value for field acctDateTime.
	*/
	public com.norritec.base.api.datatypes.DateTime getAcctDateTime() {
		return this.acctDateTime;
	}

	/**
	* Set field acctDateTime with provided value.
	*/
	public void setAcctDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.acctDateTime = value;
	}

	/**
	* Return value for field billDateTime.
	*/
	public com.norritec.base.api.datatypes.DateTime getBillDateTime() {
		return this.billDateTime;
	}

	/**
	* Set field billDateTime with provided value.
	*/
	public void setBillDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.billDateTime = value;
	}

	/**
	* Return value for field errorMsg.
	*/
	public String getErrorMsg() {
		return this.errorMsg;
	}

	/**
	* Set field errorMsg with provided value.
	*/
	public void setErrorMsg(String value) {
		this.errorMsg = value;
	}

	/**
	* Return value for field userName.
	*/
	public String getUserName() {
		return this.userName;
	}

	/**
	* Set field userName with provided value.
	*/
	public void setUserName(String value) {
		this.userName = value;
	}

	/**
	* Return value for field ipAddress.
	*/
	public String getIpAddress() {
		return this.ipAddress;
	}

	/**
	* Set field ipAddress with provided value.
	*/
	public void setIpAddress(String value) {
		// ipAddress is limited to 15.
		this.ipAddress = modifyVarCharString("ipAddress", value, 15);
	}

	/**
	* Return value for field emailAddress.
	*/
	public String getEmailAddress() {
		return this.emailAddress;
	}

	/**
	* Set field emailAddress with provided value.
	*/
	public void setEmailAddress(String value) {
		// emailAddress is limited to 70.
		this.emailAddress = modifyVarCharString("emailAddress", value, 70);
	}

	/**
	* Return value for field paymentAmount.
	*/
	public String getPaymentAmount() {
		return this.paymentAmount;
	}

	/**
	* Set field paymentAmount with provided value.
	*/
	public void setPaymentAmount(String value) {
		// paymentAmount is kept as text, not a decimal, and is stored as given with no format or
		// length handling.
		this.paymentAmount = value;
	}

	/**
	* Return value for field paymentDate.
	*/
	public com.norritec.base.api.datatypes.Date getPaymentDate() {
		return this.paymentDate;
	}

	/**
	* Set field paymentDate with provided value.
	*/
	public void setPaymentDate(com.norritec.base.api.datatypes.Date value) {
		this.paymentDate = value;
	}

	/**
	* Return value for field acdAmt.
	*/
	public BigDecimal getAcdAmt() {
		return this.acdAmt;
	}

	/**
	* Set field acdAmt with provided value.
	*/
	public void setAcdAmt(BigDecimal value) {
		this.acdAmt = value;
	}

	/**
	* Return value for field mtrSecurity.
	*/
	public BigDecimal getMtrSecurity() {
		return this.mtrSecurity;
	}

	/**
	* Set field mtrSecurity with provided value.
	*/
	public void setMtrSecurity(BigDecimal value) {
		this.mtrSecurity = value;
	}

	/**
	* Return value for field mf.
	*/
	public BigDecimal getMf() {
		return this.mf;
	}

	/**
	* Set field mf with provided value.
	*/
	public void setMf(BigDecimal value) {
		this.mf = value;
	}

	/**
	* Return value for field manufacturer.
	*/
	public String getManufacturer() {
		return this.manufacturer;
	}

	/**
	* Set field manufacturer with provided value.
	*/
	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	/**
	* Return value for field nonEnergyCharge.
	*/
	public BigDecimal getNonEnergyCharge() {
		return this.nonEnergyCharge;
	}

	/**
	* Set field nonEnergyCharge with provided value.
	*/
	public void setNonEnergyCharge(BigDecimal value) {
		this.nonEnergyCharge = value;
	}

	/**
	* Return value for field regReadDtlKw.
	*/
	public java.math.BigInteger getRegReadDtlKw() {
		return this.regReadDtlKw;
	}

	/**
	* Set field regReadDtlKw with provided value.
	*/
	public void setRegReadDtlKw(java.math.BigInteger value) {
		this.regReadDtlKw = value;
	}

	/**
	* Return value for field regReadDtlKwh.
	*/
	public java.math.BigInteger getRegReadDtlKwh() {
		return this.regReadDtlKwh;
	}

	/**
	* Set field regReadDtlKwh with provided value.
	*/
	public void setRegReadDtlKwh(java.math.BigInteger value) {
		this.regReadDtlKwh = value;
	}

	/**
	* Return value for field regReadDtlKva.
	*/
	public java.math.BigInteger getRegReadDtlKva() {
		return this.regReadDtlKva;
	}

	/**
	* Set field regReadDtlKva with provided value.
	*/
	public void setRegReadDtlKva(java.math.BigInteger value) {
		this.regReadDtlKva = value;
	}

	/**
	* Return value for field regReadDtlKvah.
	*/
	public java.math.BigInteger getRegReadDtlKvah() {
		return this.regReadDtlKvah;
	}

	/**
	* Set field regReadDtlKvah with provided value.
	*/
	public void setRegReadDtlKvah(java.math.BigInteger value) {
		this.regReadDtlKvah = value;
	}

	/**
	* Return value for field aadharId.
	*/
	public String getAadharId() {
		return this.aadharId;
	}

	/**
	* Set field aadharId with provided value.
	*/
	public void setAadharId(String value) {
		// aadharId is limited to 100.
		this.aadharId = modifyVarCharString("aadharId", value, 100);
	}

	/**
	* Return value for field meterType.
	*/
	public String getMeterType() {
		return this.meterType;
	}

	/**
	* Set field meterType with provided value.
	*/
	public void setMeterType(String value) {
		this.meterType = value;
	}

	/**
	* Return value for field model.
	*/
	public String getModel() {
		return this.model;
	}

	/**
	* Set field model with provided value.
	*/
	public void setModel(String value) {
		this.model = value;
	}

	/**
	* Return value for field opticalPort.
	*/
	public String getOpticalPort() {
		return this.opticalPort;
	}

	/**
	* Set field opticalPort with provided value.
	*/
	public void setOpticalPort(String value) {
		// opticalPort is limited to 25.
		this.opticalPort = modifyVarCharString("opticalPort", value, 25);
	}

	/**
	* Return value for field KNO.
	*/
	public String getKNO() {
		return this.KNO;
	}

	/**
	* Set field KNO with provided value.
	*/
	public void setKNO(String value) {
		// The name passed is "KNO", in capitals, matching the field. The limit is 100.
		this.KNO = modifyVarCharString("KNO", value, 100);
	}

	/**
	* Return value for field town.
	*/
	public String getTown() {
		return this.town;
	}

	/**
	* Set field town with provided value.
	*/
	public void setTown(String value) {
		this.town = value;
	}

	/**
	* Return value for field windowEndDate.
	*/
	public com.norritec.base.api.datatypes.Date getWindowEndDate() {
		return this.windowEndDate;
	}

	/**
	* Set field windowEndDate with provided value.
	*/
	public void setWindowEndDate(com.norritec.base.api.datatypes.Date value) {
		// Nothing here checks that windowEndDate falls on or after windowStartDate. Either may
		// also be left null.
		this.windowEndDate = value;
	}

	/**
	* Return value for field binderInitDttm.
	*/
	public com.norritec.base.api.datatypes.Date getBinderInitDttm() {
		return this.binderInitDttm;
	}

	/**
	* Set field binderInitDttm with provided value.
	*/
	public void setBinderInitDttm(com.norritec.base.api.datatypes.Date value) {
		this.binderInitDttm = value;
	}

	/**
	* Return value for field phase.
	*/
	public String getPhase() {
		return this.phase;
	}

	/**
	* Set field phase with provided value.
	*/
	public void setPhase(String value) {
		// phase is limited to 50.
		this.phase = modifyVarCharString("phase", value, 50);
	}

	/**
	* Return value for field panchayatCode.
	*/
	public String getPanchayatCode() {
		return this.panchayatCode;
	}

	/**
	* Set field panchayatCode with provided value.
	*/
	public void setPanchayatCode(String value) {
		// panchayatCode is limited to 10, the same as villageCode.
		this.panchayatCode = modifyVarCharString("panchayatCode", value, 10);
	}

	/**
	* Return value for field villageCode.
	*/
	public String getVillageCode() {
		return this.villageCode;
	}

	/**
	* Set field villageCode with provided value.
	*/
	public void setVillageCode(String value) {
		// villageCode is limited to 10.
		this.villageCode = modifyVarCharString("villageCode", value, 10);
	}

	public CmEbillExtr newEntity() {
		// Narrows the framework's new entity to CmEbillExtr. The cast fails if a different entity
		// type comes back.
		return (CmEbillExtr) abstractNewEntity();
	}

}
