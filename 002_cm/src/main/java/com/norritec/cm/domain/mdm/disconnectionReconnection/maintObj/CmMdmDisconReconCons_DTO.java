/*
 * Carries the values of one disconnection/reconnection record as plain fields with getters and
 * setters, typed to the CmMdmDisconReconCons entity through its generic base class. The entity
 * name and typed id come from here. Id storage and entity creation are delegated to inherited
 * helpers (getAbstractId, abstractNewEntity). String fields start as an empty string, number
 * fields at zero and date-time fields at null, so what an unset field reads as depends on its
 * type. Six setters pass their text through the inherited modifyVarCharString with a per-field
 * length limit, and the rest store the argument unchanged, null included.
 */
package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/*
 * DTO class capturing the disconnection reconnection details.
 */
public class CmMdmDisconReconCons_DTO extends
		AbstractDataTransferObject<CmMdmDisconReconCons> {

	/**
	 * Must match getEntityName in CmMdmDisconReconCons_Id and CmMdmDisconReconCons_POJO_Id, since
	 * all three name the same entity.
	 */
	public String entityName() {
		return "cmMdmDisconReconCons";
	}
	
	/**
	 * Narrows the id held by the base class to this entity's id type. The cast throws
	 * ClassCastException if an id of another type was stored.
	 */
	public CmMdmDisconReconCons_Id getId(){ 
		return (CmMdmDisconReconCons_Id) getAbstractId(); 
	}
 
	/**
	 * Every field keeps the default given in its declaration.
	 */
	public CmMdmDisconReconCons_DTO() {
	}
	/* CCB Attributes */
	private String accountId = "";
	private String badgeNumber = "";
	private String batchControl = "";
	/**
	 * Starts at BigInteger.ZERO rather than null, so an untouched batch number reads as zero.
	 */
	private BigInteger batchNumber = BigInteger.ZERO;
	private String billCycle = "";
	private String toDoCaseId = "";
	private String circleName = "";
	/**
	 * Date-time fields default to null, unlike the string and number fields, so readers must check
	 * for null before using them.
	 */
	private DateTime creationDateTime = null;
	private DateTime disconnectionDateTime = null;
	private String disconReconFlg = "";
	private String excpMsg = "";
	private DateTime expirationDateTime = null;
	private String groupCd = "";
	private String manufacturer = "";
	/**
	 * Held as a BigInteger, so leading zeros are not kept: a number entered as 0987 is stored as
	 * 987.
	 */
	private BigInteger mobileNo =BigInteger.ZERO;
	private String meterConfigurationId = "";
	private String meterConfigurationType = "";
	private String meter = "";
	private String meterType = "";
	private String name = "";
	private String outboundMessageId = "";
	/**
	 * Uses the ICU BigDecimal imported above, not java.math.BigDecimal. A JDK value must be
	 * converted before it is set here.
	 */
	private BigDecimal outstandingAmount = BigDecimal.ZERO;
	private String personId = "";
	private String premiseId = "";
	private DateTime reconDttm = null;
	private String requestType = "";
	private String sdoID = "";
	private String sdoName = "";
	private String serialNumber = "";
	private String servicePointId = "";
		
	
	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		// Stored as given, with no length limit or null check. Only the six setters that call
		// modifyVarCharString pass the value through a limit.
		this.accountId = accountId;
	}
	public String getBadgeNumber() {
		return badgeNumber;
	}
	public void setBadgeNumber(String badgeNumber) {
		this.badgeNumber = badgeNumber;
	}
	public String getBatchControl() {
		return batchControl;
	}
	public void setBatchControl(String batchControl) {
		this.batchControl = batchControl;
	}
	public BigInteger getBatchNumber() {
		return batchNumber;
	}
	public void setBatchNumber(BigInteger batchNumber) {
		this.batchNumber = batchNumber;
	}
	public String getBillCycle() {
		return billCycle;
	}
	public void setBillCycle(String billCycle) {
		this.billCycle = billCycle;
	}
	public String getToDoCaseId() {
		return toDoCaseId;
	}
	public void setToDoCaseId(String toDoCaseId) {
		this.toDoCaseId = toDoCaseId;
	}
	public String getCircleName() {
		return circleName;
	}
	public void setCircleName(String circleName) {
		// The field keeps the result of the base class's modifyVarCharString, called with the
		// field name and the limit 254, not the raw argument. The same limit is used for groupCd,
		// name and sdoName.
		this.circleName = this.modifyVarCharString("circleName", circleName, 254);
	}
	public DateTime getCreationDateTime() {
		return creationDateTime;
	}
	public void setCreationDateTime(DateTime creationDateTime) {
		this.creationDateTime = creationDateTime;
	}
	public DateTime getDisconnectionDateTime() {
		return disconnectionDateTime;
	}
	public void setDisconnectionDateTime(DateTime disconnectionDateTime) {
		this.disconnectionDateTime = disconnectionDateTime;
	}
	public String getDisconReconFlg() {
		return disconReconFlg;
	}
	public void setDisconReconFlg(String disconReconFlg) {
		// The flag is stored as given, and nothing here checks it against a set of allowed values.
		this.disconReconFlg = disconReconFlg;
	}
	public String getExcpMsg() {
		return excpMsg;
	}
	public void setExcpMsg(String excpMsg) {
		// Uses the largest limit in this class, 2000, passed together with the field name
		// "excpMsg".
		this.excpMsg = this.modifyVarCharString("excpMsg", excpMsg, 2000);
	}
	public DateTime getExpirationDateTime() {
		return expirationDateTime;
	}
	public void setExpirationDateTime(DateTime expirationDateTime) {
		this.expirationDateTime = expirationDateTime;
	}
	public String getGroupCd() {
		return groupCd;
	}
	
	public void setGroupCd(String groupCd) {
		this.groupCd = this.modifyVarCharString("groupCd", groupCd, 254);
	}
	public String getManufacturer() {
		return manufacturer;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	public BigInteger getMobileNo() {
		return mobileNo;
	}
	public void setMobileNo(BigInteger mobileNo) {
		this.mobileNo = mobileNo;
	}
	public String getMeterConfigurationId() {
		return meterConfigurationId;
	}
	public void setMeterConfigurationId(String meterConfigurationId) {
		this.meterConfigurationId = meterConfigurationId;
	}
	public String getMeterConfigurationType() {
		return meterConfigurationType;
	}
	public void setMeterConfigurationType(String meterConfigurationType) {
		this.meterConfigurationType = meterConfigurationType;
	}
	public String getMeter() {
		return meter;
	}
	public void setMeter(String meter) {
		this.meter = meter;
	}
	public String getMeterType() {
		return meterType;
	}
	public void setMeterType(String meterType) {
		this.meterType = meterType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = this.modifyVarCharString("name", name, 254);
	}
	public String getOutboundMessageId() {
		return outboundMessageId;
	}
	public void setOutboundMessageId(String outboundMessageId) {
		this.outboundMessageId = outboundMessageId;
	}
	public BigDecimal getOutstandingAmount() {
		return outstandingAmount;
	}
	public void setOutstandingAmount(BigDecimal outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}
	public String getPersonId() {
		return personId;
	}
	public void setPersonId(String personId) {
		this.personId = personId;
	}
	public String getPremiseId() {
		return premiseId;
	}
	public void setPremiseId(String premiseId) {
		this.premiseId = premiseId;
	}
	public DateTime getReconDttm() {
		return reconDttm;
	}
	public void setReconDttm(DateTime reconDttm) {
		this.reconDttm = reconDttm;
	}
	public String getRequestType() {
		return requestType;
	}
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
	public String getSdoID() {
		return sdoID;
	}
	public void setSdoID(String sdoID) {
		this.sdoID = sdoID;
	}
	public String getSdoName() {
		return sdoName;
	}
	public void setSdoName(String sdoName) {
		this.sdoName = this.modifyVarCharString("sdoName", sdoName, 254);
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		// Uses the tightest limit in this class, 16, where the other limited name fields use 254.
		this.serialNumber = this.modifyVarCharString("serialNumber", serialNumber, 16);
	}
	public String getServicePointId() {
		return servicePointId;
	}
	public void setServicePointId(String servicePointId) {
		this.servicePointId = servicePointId;
	}
	@Override
	public CmMdmDisconReconCons newEntity() {
		// Creation is delegated to the inherited abstractNewEntity. The cast requires that helper
		// to return an object implementing CmMdmDisconReconCons.
		return (CmMdmDisconReconCons) abstractNewEntity();
	}
}
