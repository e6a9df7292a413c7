/*
 * Holds the editable values of one CmTrustRead as private fields with getters and setters,
 * extending AbstractDataTransferObject for its id and entity creation. Strings start empty,
 * DateTime fields null and numeric readings at zero, so an untouched DTO reports zero rather than
 * null for every reading. Four setters (errorCode, excpMsg, name, serialNumber) store the result
 * of the inherited modifyVarCharString, called with the field name and a length limit. Every other
 * setter stores its argument unchanged, null included. getId and newEntity narrow the inherited
 * abstract results by casting.
 */
package com.norritec.cm.domain.billing.trustRead;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmTrustRead_DTO extends AbstractDataTransferObject<CmTrustRead> {
	/**
	 * String fields default to the empty string, so a getter returns "" rather than null until a
	 * setter replaces the value.
	 */
	private String accountId = "";
	private String badgeNumber = "";
	private String billCycle = "";
	/**
	 * The DateTime fields, unlike the strings and readings, default to null. Callers must handle
	 * null from getBillDateTime, getCreationDateTime and getReadDateTime on a new DTO.
	 */
	private DateTime billDateTime = null;
	private String billId = "";
	private String businessObjectDataArea = "";
	private DateTime creationDateTime = null;
	private String errorCode = "";
	private String excpMsg = "";
	private String manufacturer = "";
	private String meterReadId = "";
	private String meterConfigurationId = "";
	private String meter = "";
	private String name = "";
	private String preChkID = "";
	private String meterReaderRemark = "";
	private DateTime readDateTime = null;
	/**
	 * Every reading field defaults to BigDecimal.ZERO, so a DTO with no readings set reports 0 for
	 * each of them.
	 */
	private BigDecimal regReadKva = BigDecimal.ZERO;
	private BigDecimal regReadKvah = BigDecimal.ZERO;
	/**
	 * Eight numbered time-of-day fields follow for each of KVAH, KVA and KWH, each with its own
	 * getter and setter pair.
	 */
	private BigDecimal kvahTod1 = BigDecimal.ZERO;
	private BigDecimal kvahTod2 = BigDecimal.ZERO;
	private BigDecimal kvahTod3 = BigDecimal.ZERO;
	private BigDecimal kvahTod4 = BigDecimal.ZERO;
	private BigDecimal kvahTod5 = BigDecimal.ZERO;
	private BigDecimal kvahTod6 = BigDecimal.ZERO;
	private BigDecimal kvahTod7 = BigDecimal.ZERO;
	private BigDecimal kvahTod8 = BigDecimal.ZERO;
	private BigDecimal kvaTod1 = BigDecimal.ZERO;
	private BigDecimal kvaTod2 = BigDecimal.ZERO;
	private BigDecimal kvaTod3 = BigDecimal.ZERO;
	private BigDecimal kvaTod4 = BigDecimal.ZERO;
	private BigDecimal kvaTod5 = BigDecimal.ZERO;
	private BigDecimal kvaTod6 = BigDecimal.ZERO;
	private BigDecimal kvaTod7 = BigDecimal.ZERO;
	private BigDecimal kvaTod8 = BigDecimal.ZERO;
	private BigDecimal regReadKw = BigDecimal.ZERO;
	private BigDecimal regReadKWH = BigDecimal.ZERO;
	private BigDecimal kwhTod1 = BigDecimal.ZERO;
	private BigDecimal kwhTod2 = BigDecimal.ZERO;
	private BigDecimal kwhTod3 = BigDecimal.ZERO;
	private BigDecimal kwhTod4 = BigDecimal.ZERO;
	private BigDecimal kwhTod5 = BigDecimal.ZERO;
	private BigDecimal kwhTod6 = BigDecimal.ZERO;
	private BigDecimal kwhTod7 = BigDecimal.ZERO;
	private BigDecimal kwhTod8 = BigDecimal.ZERO;
	private String sdoID = "";
	private String serialNumber = "";
	private String statusFlag = "";

	/**
	 * Returns the fixed literal "cmTrustRead" for every instance.
	 */
	public String entityName() {
		return "cmTrustRead";
	}

	/**
	 * getAbstractId is narrowed to CmTrustRead_Id; an id of any other type throws
	 * ClassCastException.
	 */
	public CmTrustRead_Id getId() {
		return (CmTrustRead_Id) getAbstractId();
	}

	public String getAccountId() {
		return this.accountId;
	}

	/**
	 * Stores the argument as given, with no length check. Passing null replaces the "" default,
	 * and the getter then returns null.
	 */
	public void setAccountId(String value) {
		this.accountId = value;
	}

	public String getBadgeNumber() {
		return this.badgeNumber;
	}

	public void setBadgeNumber(String value) {
		this.badgeNumber = value;
	}

	public String getBillCycle() {
		return this.billCycle;
	}

	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	public DateTime getBillDateTime() {
		return this.billDateTime;
	}

	public void setBillDateTime(DateTime value) {
		this.billDateTime = value;
	}

	public String getBillId() {
		return this.billId;
	}

	public void setBillId(String value) {
		this.billId = value;
	}

	public String getBusinessObjectDataArea() {
		return this.businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(String value) {
		this.businessObjectDataArea = value;
	}

	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * The field receives whatever modifyVarCharString returns for "errorCode" with limit 20, not
	 * necessarily the raw argument.
	 */
	public void setErrorCode(String value) {
		this.errorCode = modifyVarCharString("errorCode", value, 20);
	}

	public String getExcpMsg() {
		return this.excpMsg;
	}

	public void setExcpMsg(String value) {
		// excpMsg has the largest limit passed to modifyVarCharString in this class: 2000.
		this.excpMsg = modifyVarCharString("excpMsg", value, 2000);
	}

	public String getManufacturer() {
		return this.manufacturer;
	}

	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	public String getMeterReadId() {
		return this.meterReadId;
	}

	public void setMeterReadId(String value) {
		this.meterReadId = value;
	}

	public String getMeterConfigurationId() {
		return this.meterConfigurationId;
	}

	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}

	public String getMeter() {
		return this.meter;
	}

	public void setMeter(String value) {
		this.meter = value;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		// name goes through modifyVarCharString with limit 254, unlike the other text fields
		// around it, which are stored directly.
		this.name = modifyVarCharString("name", value, 254);
	}

	public String getPreChkID() {
		return this.preChkID;
	}

	public void setPreChkID(String value) {
		this.preChkID = value;
	}

	public String getMeterReaderRemark() {
		return this.meterReaderRemark;
	}

	public void setMeterReaderRemark(String value) {
		this.meterReaderRemark = value;
	}

	public DateTime getReadDateTime() {
		return this.readDateTime;
	}

	public void setReadDateTime(DateTime value) {
		this.readDateTime = value;
	}

	public BigDecimal getRegReadKva() {
		return this.regReadKva;
	}

	/**
	 * No null check: setRegReadKva(null) makes getRegReadKva return null instead of the ZERO
	 * default. All the reading setters below behave the same way.
	 */
	public void setRegReadKva(BigDecimal value) {
		this.regReadKva = value;
	}

	public BigDecimal getRegReadKvah() {
		return this.regReadKvah;
	}

	public void setRegReadKvah(BigDecimal value) {
		this.regReadKvah = value;
	}

	public BigDecimal getKvahTod1() {
		return this.kvahTod1;
	}

	public void setKvahTod1(BigDecimal value) {
		this.kvahTod1 = value;
	}

	public BigDecimal getKvahTod2() {
		return this.kvahTod2;
	}

	public void setKvahTod2(BigDecimal value) {
		this.kvahTod2 = value;
	}

	public BigDecimal getKvahTod3() {
		return this.kvahTod3;
	}

	public void setKvahTod3(BigDecimal value) {
		this.kvahTod3 = value;
	}

	public BigDecimal getKvahTod4() {
		return this.kvahTod4;
	}

	public void setKvahTod4(BigDecimal value) {
		this.kvahTod4 = value;
	}

	public BigDecimal getKvahTod5() {
		return this.kvahTod5;
	}

	public void setKvahTod5(BigDecimal value) {
		this.kvahTod5 = value;
	}

	public BigDecimal getKvahTod6() {
		return this.kvahTod6;
	}

	public void setKvahTod6(BigDecimal value) {
		this.kvahTod6 = value;
	}

	public BigDecimal getKvahTod7() {
		return this.kvahTod7;
	}

	public void setKvahTod7(BigDecimal value) {
		this.kvahTod7 = value;
	}

	public BigDecimal getKvahTod8() {
		return this.kvahTod8;
	}

	public void setKvahTod8(BigDecimal value) {
		this.kvahTod8 = value;
	}

	public BigDecimal getKvaTod1() {
		return this.kvaTod1;
	}

	public void setKvaTod1(BigDecimal value) {
		this.kvaTod1 = value;
	}

	public BigDecimal getKvaTod2() {
		return this.kvaTod2;
	}

	public void setKvaTod2(BigDecimal value) {
		this.kvaTod2 = value;
	}

	public BigDecimal getKvaTod3() {
		return this.kvaTod3;
	}

	public void setKvaTod3(BigDecimal value) {
		this.kvaTod3 = value;
	}

	public BigDecimal getKvaTod4() {
		return this.kvaTod4;
	}

	public void setKvaTod4(BigDecimal value) {
		this.kvaTod4 = value;
	}

	public BigDecimal getKvaTod5() {
		return this.kvaTod5;
	}

	public void setKvaTod5(BigDecimal value) {
		this.kvaTod5 = value;
	}

	public BigDecimal getKvaTod6() {
		return this.kvaTod6;
	}

	public void setKvaTod6(BigDecimal value) {
		this.kvaTod6 = value;
	}

	public BigDecimal getKvaTod7() {
		return this.kvaTod7;
	}

	public void setKvaTod7(BigDecimal value) {
		this.kvaTod7 = value;
	}

	public BigDecimal getKvaTod8() {
		return this.kvaTod8;
	}

	public void setKvaTod8(BigDecimal value) {
		this.kvaTod8 = value;
	}

	public BigDecimal getRegReadKw() {
		return this.regReadKw;
	}

	public void setRegReadKw(BigDecimal value) {
		this.regReadKw = value;
	}

	public BigDecimal getRegReadKWH() {
		return this.regReadKWH;
	}

	/**
	 * Same pattern as setRegReadKw: the value is stored unchanged with no scale or null handling.
	 */
	public void setRegReadKWH(BigDecimal value) {
		this.regReadKWH = value;
	}

	public BigDecimal getKwhTod1() {
		return this.kwhTod1;
	}

	public void setKwhTod1(BigDecimal value) {
		this.kwhTod1 = value;
	}

	public BigDecimal getKwhTod2() {
		return this.kwhTod2;
	}

	public void setKwhTod2(BigDecimal value) {
		this.kwhTod2 = value;
	}

	public BigDecimal getKwhTod3() {
		return this.kwhTod3;
	}

	public void setKwhTod3(BigDecimal value) {
		this.kwhTod3 = value;
	}

	public BigDecimal getKwhTod4() {
		return this.kwhTod4;
	}

	public void setKwhTod4(BigDecimal value) {
		this.kwhTod4 = value;
	}

	public BigDecimal getKwhTod5() {
		return this.kwhTod5;
	}

	public void setKwhTod5(BigDecimal value) {
		this.kwhTod5 = value;
	}

	public BigDecimal getKwhTod6() {
		return this.kwhTod6;
	}

	public void setKwhTod6(BigDecimal value) {
		this.kwhTod6 = value;
	}

	public BigDecimal getKwhTod7() {
		return this.kwhTod7;
	}

	public void setKwhTod7(BigDecimal value) {
		this.kwhTod7 = value;
	}

	public BigDecimal getKwhTod8() {
		return this.kwhTod8;
	}

	/**
	 * Last of the eight KWH time-of-day setters; it stores the value as is.
	 */
	public void setKwhTod8(BigDecimal value) {
		this.kwhTod8 = value;
	}

	public String getSdoID() {
		return this.sdoID;
	}

	public void setSdoID(String value) {
		this.sdoID = value;
	}

	public String getSerialNumber() {
		return this.serialNumber;
	}

	public void setSerialNumber(String value) {
		// serialNumber is the fourth field filtered through modifyVarCharString, here with limit
		// 16. The stored value is that call's result.
		this.serialNumber = modifyVarCharString("serialNumber", value, 16);
	}

	public String getStatusFlag() {
		return this.statusFlag;
	}

	/**
	 * The status flag is stored as given; no allowed values are checked here.
	 */
	public void setStatusFlag(String value) {
		this.statusFlag = value;
	}

	/**
	 * abstractNewEntity is narrowed to CmTrustRead, so a different entity type fails with
	 * ClassCastException.
	 */
	public CmTrustRead newEntity() {
		return (CmTrustRead) abstractNewEntity();
	}
}
