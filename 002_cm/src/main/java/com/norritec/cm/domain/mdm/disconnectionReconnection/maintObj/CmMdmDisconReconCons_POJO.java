/*
 * Holds the same record values as the DTO, in plain fields with getters and setters, keyed by a
 * separate POJO id type and with no base class. Unlike the DTO, every field starts as null, and no
 * setter limits or changes its argument, so text longer than the DTO's limits is kept whole here.
 * toString reports only the id.
 */
package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

/*
 * POJO class of the disconnection reconnection details entity.
 */
public class CmMdmDisconReconCons_POJO {
	
	/**
	 * The record's key. Its type is CmMdmDisconReconCons_POJO_Id, not the domain id class, and
	 * that type reports the domain id class's simple name through getSimpleIdClassName.
	 */
	private CmMdmDisconReconCons_POJO_Id id;
	
	/**
	 * None of the value fields has an initializer, so each reads null until set, where the DTO
	 * gives an empty string, zero or null.
	 */
	private String accountId;
	private String badgeNumber;
	private String batchControl;
	private BigInteger batchNumber;
	private String billCycle;
	private String toDoCaseId;
	/**
	 * No 254 limit applies here as it does in the DTO's setter. The same is true of groupCd, name
	 * and sdoName.
	 */
	private String circleName;
	private DateTime creationDateTime;
	private DateTime disconnectionDateTime;
	private String disconReconFlg;
	/**
	 * Stored as given. The DTO passes this value through modifyVarCharString with the limit 2000,
	 * and this class does not.
	 */
	private String excpMsg;
	private DateTime expirationDateTime;
	private String groupCd;
	private String manufacturer;
	/**
	 * Same BigInteger type as the DTO's field, but with no zero default, so an unset value is
	 * null.
	 */
	private BigInteger mobileNo;
	private String meterConfigurationId;
	private String meterConfigurationType;
	private String meter;
	private String meterType;
	private String name;
	private String outboundMessageId;
	/**
	 * ICU BigDecimal, matching the DTO field and the entity getter.
	 */
	private BigDecimal outstandingAmount;
	private String personId;
	private String premiseId;
	private DateTime reconDttm;
	private String requestType;
	private String sdoID;
	private String sdoName;
	/**
	 * No 16 limit applies here, unlike the DTO's setter.
	 */
	private String serialNumber;
	private String servicePointId;
	
	public CmMdmDisconReconCons_POJO_Id getId() {
		return id;
	}

	/**
	 * Replaces the key without any check. If the key is set to null, a later toString call fails.
	 */
	public void setId(CmMdmDisconReconCons_POJO_Id newId) {
		this.id = newId;
	}

	public String getAccountId() {
		return accountId;
	}

	/**
	 * This setter and every setter below store the argument as given, null included.
	 */
	public void setAccountId(String accountId) {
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
		this.circleName = circleName;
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
		this.disconReconFlg = disconReconFlg;
	}

	public String getExcpMsg() {
		return excpMsg;
	}

	public void setExcpMsg(String excpMsg) {
		this.excpMsg = excpMsg;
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
		this.groupCd = groupCd;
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
		this.name = name;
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
		this.sdoName = sdoName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getServicePointId() {
		return servicePointId;
	}

	public void setServicePointId(String servicePointId) {
		this.servicePointId = servicePointId;
	}

	/**
	 * Builds "Entity: " followed by the id's own string form, and no value field appears in the
	 * output. The id must be set first, because id.toString() on a null id throws
	 * NullPointerException.
	 */
	public String toString(){
	        StringBuilder sb = new StringBuilder();
	        sb.append("Entity: ").append(id.toString());
	       
	        return sb.toString();
	    }
}
