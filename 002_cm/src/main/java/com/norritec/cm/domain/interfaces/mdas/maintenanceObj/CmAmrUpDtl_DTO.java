/*
 * Holds one meter-read upload detail record as plain mutable fields, typed to the CmAmrUpDtl
 * entity through AbstractDataTransferObject. Callers fill it through the setters and read it back
 * through the getters. getId and newEntity only cast what the inherited getAbstractId and
 * abstractNewEntity return. Text fields start as empty strings, numeric readings as zero and both
 * date-times as null. Most setters store the argument unchanged, but serial number, remark and the
 * sixteen slot start/end time setters pass the value through the inherited modifyVarCharString
 * with a per-field length and keep whatever it returns.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * The type argument ties this transfer object to CmAmrUpDtl, so the inherited id and entity
 * helpers can be narrowed by the casts below without further checks at call sites.
 */
public class CmAmrUpDtl_DTO extends AbstractDataTransferObject<CmAmrUpDtl> {

	/**
	 * Field initializers run only after super() returns, so any work in the superclass constructor
	 * still sees these fields as null rather than their declared defaults.
	 */
	public CmAmrUpDtl_DTO() {
		super();
	}

	/**
	 * Returns a fixed literal that differs from the class name in case and suffix, so any code
	 * that matches on it needs the exact string "cmAmrUpDtl".
	 */
	public String entityName() {
		return "cmAmrUpDtl";
	}

	@Override
	public CmAmrUpDtl_Id getId() {
		// The cast assumes the stored abstract id is a CmAmrUpDtl_Id; any other id type fails here
		// with a ClassCastException rather than when it is stored.
		return (CmAmrUpDtl_Id) getAbstractId();
	}

	/**
	 * Identification strings default to "" so a getter returns an empty string, not null, until a
	 * setter runs; a setter given null still stores null.
	 */
	private String accountId = "";
	private String meter = "";
	private String badgeNumber = "";
	private String manufacturer = "";
	private String serialNumber = "";
	/**
	 * Unlike the text and numeric fields, the read date-time has no non-null default, so readers
	 * must null-check it when it was never set.
	 */
	private DateTime readDateTime = null;
	private String meterReaderRemark = "";
	private String meterReadSource = "";
	/**
	 * These are ICU BigDecimal values, not java.math.BigDecimal, so arithmetic or comparison with
	 * the JDK type needs an explicit conversion; ZERO is the starting value for every reading.
	 */
	private BigDecimal regReadKWH = BigDecimal.ZERO;
	private BigDecimal regReadKw = BigDecimal.ZERO;
	private BigDecimal regReadKvah = BigDecimal.ZERO;
	private BigDecimal regReadKva = BigDecimal.ZERO;
	/**
	 * First of a numbered series of kWh slot values, 1 to 7 here; slot 8 is declared further down
	 * but follows the same pattern.
	 */
	private BigDecimal kwhTod1 = BigDecimal.ZERO;
	private BigDecimal kwhTod2 = BigDecimal.ZERO;
	private BigDecimal kwhTod3 = BigDecimal.ZERO;
	private BigDecimal kwhTod4 = BigDecimal.ZERO;
	private BigDecimal kwhTod5 = BigDecimal.ZERO;
	private BigDecimal kwhTod6 = BigDecimal.ZERO;
	private BigDecimal kwhTod7 = BigDecimal.ZERO;
	/**
	 * kVAh slot series 1 to 7, with slot 8 declared further down.
	 */
	private BigDecimal kvahTod1 = BigDecimal.ZERO;
	private BigDecimal kvahTod2 = BigDecimal.ZERO;
	private BigDecimal kvahTod3 = BigDecimal.ZERO;
	private BigDecimal kvahTod4 = BigDecimal.ZERO;
	private BigDecimal kvahTod5 = BigDecimal.ZERO;
	private BigDecimal kvahTod6 = BigDecimal.ZERO;
	private BigDecimal kvahTod7 = BigDecimal.ZERO;
	/**
	 * kVA slot series 1 to 7, with slot 8 declared further down.
	 */
	private BigDecimal kvaTod1 = BigDecimal.ZERO;
	private BigDecimal kvaTod2 = BigDecimal.ZERO;
	private BigDecimal kvaTod3 = BigDecimal.ZERO;
	private BigDecimal kvaTod4 = BigDecimal.ZERO;
	private BigDecimal kvaTod5 = BigDecimal.ZERO;
	private BigDecimal kvaTod6 = BigDecimal.ZERO;
	private BigDecimal kvaTod7 = BigDecimal.ZERO;
	private String operName = "";
	private String uploadStatus = "";
	private String autoOrManual = "";
	/**
	 * Uses java.math.BigInteger, unlike the ICU decimals above, and starts at ZERO rather than
	 * null.
	 */
	private BigInteger meterReadUploadStagingId = BigInteger.ZERO;
	private String remark = "";
	/**
	 * Like readDateTime, starts as null and stays null unless a setter supplies a value.
	 */
	private DateTime creationDateTime = null;
	/**
	 * Slot 8 of each reading series, declared apart from slots 1 to 7 but defaulting to zero the
	 * same way.
	 */
	private BigDecimal kwhTod8 = BigDecimal.ZERO;
	private BigDecimal kvahTod8 = BigDecimal.ZERO;
	private BigDecimal kvaTod8 = BigDecimal.ZERO;
	/**
	 * Slot times are kept as text rather than DateTime; each is limited to 20 by its setter.
	 */
	private String startTimeTod1 = "";
	private String endTimeTod1 = "";
	private String startTimeTod2 = "";
	private String endTimeTod2 = "";
	private String startTimeTod3 = "";
	private String endTimeTod3 = "";
	private String startTimeTod4 = "";
	private String endTimeTod4 = "";
	private String startTimeTod5 = "";
	private String endTimeTod5 = "";
	private String startTimeTod6 = "";
	private String endTimeTod6 = "";
	private String startTimeTod7 = "";
	private String endTimeTod7 = "";
	private String startTimeTod8 = "";
	private String endTimeTod8 = "";

	public String getAccountId() {
		return accountId;
	}
	
	/**
	 * Stores the argument as given, with no length handling, so a null replaces the empty-string
	 * default.
	 */
	public void setAccountId (String value) {
		this.accountId = value;
	}

	public String getMeter() {
		return meter;
	}
	
	public void setMeter (String value) {
		this.meter = value;
	}

	public String getBadgeNumber() {
		return badgeNumber;
	}
	
	public void setBadgeNumber (String value) {
		this.badgeNumber = value;
	}

	public String getManufacturer() {
		return manufacturer;
	}
	
	public void setManufacturer (String value) {
		this.manufacturer = value;
	}

	public String getSerialNumber() {
		return serialNumber;
	}
	
	public void setSerialNumber (String value) {
		// Passes the field name and a limit of 16 to the inherited modifyVarCharString and keeps
		// its return value instead of the raw argument.
		this.serialNumber = modifyVarCharString("serialNumber", value, 16);
	}

	public DateTime getReadDateTime() {
		return readDateTime;
	}
	
	public void setReadDateTime ( DateTime value) {
		// No defaulting or copying: the field takes whatever reference is passed, including null.
		this.readDateTime = value;
	}

	public String getMeterReaderRemark() {
		return meterReaderRemark;
	}
	
	public void setMeterReaderRemark (String value) {
		this.meterReaderRemark = value;
	}

	public String getMeterReadSource() {
		return meterReadSource;
	}
	
	public void setMeterReadSource (String value) {
		this.meterReadSource = value;
	}

	public BigDecimal getRegReadKWH() {
		return regReadKWH;
	}
	
	public void setRegReadKWH (BigDecimal value) {
		// A null argument overwrites the ZERO default, so later readers cannot rely on a non-null
		// reading.
		this.regReadKWH = value;
	}

	public BigDecimal getRegReadKw() {
		return regReadKw;
	}
	
	public void setRegReadKw (BigDecimal value) {
		this.regReadKw = value;
	}

	public BigDecimal getRegReadKvah() {
		return regReadKvah;
	}
	
	public void setRegReadKvah (BigDecimal value) {
		this.regReadKvah = value;
	}

	public BigDecimal getRegReadKva() {
		return regReadKva;
	}
	
	public void setRegReadKva (BigDecimal value) {
		this.regReadKva = value;
	}

	public BigDecimal getKwhTod1() {
		return kwhTod1;
	}
	
	public void setKwhTod1 (BigDecimal value) {
		// Slot setters store the argument directly; unlike the time fields, numeric slots get no
		// length or range handling.
		this.kwhTod1 = value;
	}

	public BigDecimal getKwhTod2() {
		return kwhTod2;
	}
	
	public void setKwhTod2 (BigDecimal value) {
		this.kwhTod2 = value;
	}

	public BigDecimal getKwhTod3() {
		return kwhTod3;
	}
	
	public void setKwhTod3 (BigDecimal value) {
		this.kwhTod3 = value;
	}

	public BigDecimal getKwhTod4() {
		return kwhTod4;
	}
	
	public void setKwhTod4 (BigDecimal value) {
		this.kwhTod4 = value;
	}

	public BigDecimal getKwhTod5() {
		return kwhTod5;
	}
	
	public void setKwhTod5 (BigDecimal value) {
		this.kwhTod5 = value;
	}

	public BigDecimal getKwhTod6() {
		return kwhTod6;
	}
	
	public void setKwhTod6 (BigDecimal value) {
		this.kwhTod6 = value;
	}

	public BigDecimal getKwhTod7() {
		return kwhTod7;
	}
	
	public void setKwhTod7 (BigDecimal value) {
		this.kwhTod7 = value;
	}

	public BigDecimal getKvahTod1() {
		return kvahTod1;
	}
	
	public void setKvahTod1 (BigDecimal value) {
		this.kvahTod1 = value;
	}

	public BigDecimal getKvahTod2() {
		return kvahTod2;
	}
	
	public void setKvahTod2 (BigDecimal value) {
		this.kvahTod2 = value;
	}

	public BigDecimal getKvahTod3() {
		return kvahTod3;
	}
	
	public void setKvahTod3 (BigDecimal value) {
		this.kvahTod3 = value;
	}

	public BigDecimal getKvahTod4() {
		return kvahTod4;
	}
	
	public void setKvahTod4 (BigDecimal value) {
		this.kvahTod4 = value;
	}

	public BigDecimal getKvahTod5() {
		return kvahTod5;
	}
	
	public void setKvahTod5 (BigDecimal value) {
		this.kvahTod5 = value;
	}

	public BigDecimal getKvahTod6() {
		return kvahTod6;
	}
	
	public void setKvahTod6 (BigDecimal value) {
		this.kvahTod6 = value;
	}

	public BigDecimal getKvahTod7() {
		return kvahTod7;
	}
	
	public void setKvahTod7 (BigDecimal value) {
		this.kvahTod7 = value;
	}

	public BigDecimal getKvaTod1() {
		return kvaTod1;
	}
	
	public void setKvaTod1 (BigDecimal value) {
		this.kvaTod1 = value;
	}

	public BigDecimal getKvaTod2() {
		return kvaTod2;
	}
	
	public void setKvaTod2 (BigDecimal value) {
		this.kvaTod2 = value;
	}

	public BigDecimal getKvaTod3() {
		return kvaTod3;
	}
	
	public void setKvaTod3 (BigDecimal value) {
		this.kvaTod3 = value;
	}

	public BigDecimal getKvaTod4() {
		return kvaTod4;
	}
	
	public void setKvaTod4 (BigDecimal value) {
		this.kvaTod4 = value;
	}

	public BigDecimal getKvaTod5() {
		return kvaTod5;
	}
	
	public void setKvaTod5 (BigDecimal value) {
		this.kvaTod5 = value;
	}

	public BigDecimal getKvaTod6() {
		return kvaTod6;
	}
	
	public void setKvaTod6 (BigDecimal value) {
		this.kvaTod6 = value;
	}

	public BigDecimal getKvaTod7() {
		return kvaTod7;
	}
	
	public void setKvaTod7 (BigDecimal value) {
		this.kvaTod7 = value;
	}

	public String getOperName() {
		return operName;
	}
	
	public void setOperName (String value) {
		this.operName = value;
	}

	public String getUploadStatus() {
		return uploadStatus;
	}
	
	public void setUploadStatus (String value) {
		this.uploadStatus = value;
	}

	public String getAutoOrManual() {
		return autoOrManual;
	}
	
	public void setAutoOrManual (String value) {
		this.autoOrManual = value;
	}

	public BigInteger getMeterReadUploadStagingId() {
		return meterReadUploadStagingId;
	}
	
	public void setMeterReadUploadStagingId (BigInteger value) {
		// Stores the given value unchanged; a null here replaces the ZERO default.
		this.meterReadUploadStagingId = value;
	}

	public String getRemark() {
		return remark;
	}
	
	public void setRemark (String value) {
		// Remark goes through modifyVarCharString with a limit of 254, the largest of the
		// length-limited fields.
		this.remark = modifyVarCharString("remark", value, 254);
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}
	
	public void setCreationDateTime ( DateTime value) {
		this.creationDateTime = value;
	}

	public BigDecimal getKwhTod8() {
		return kwhTod8;
	}
	
	public void setKwhTod8 (BigDecimal value) {
		this.kwhTod8 = value;
	}

	public BigDecimal getKvahTod8() {
		return kvahTod8;
	}
	
	public void setKvahTod8 (BigDecimal value) {
		this.kvahTod8 = value;
	}

	public BigDecimal getKvaTod8() {
		return kvaTod8;
	}
	
	public void setKvaTod8 (BigDecimal value) {
		this.kvaTod8 = value;
	}

	public String getStartTimeTod1() {
		return startTimeTod1;
	}
	
	public void setStartTimeTod1 (String value) {
		// Each slot start and end time setter passes its own field name and the same limit of 20
		// to modifyVarCharString.
		this.startTimeTod1 = modifyVarCharString("startTimeTod1", value, 20);
	}

	public String getEndTimeTod1() {
		return endTimeTod1;
	}
	
	public void setEndTimeTod1 (String value) {
		// Same 20 limit as the start time for this slot.
		this.endTimeTod1 = modifyVarCharString("endTimeTod1", value, 20);
	}

	public String getStartTimeTod2() {
		return startTimeTod2;
	}
	
	public void setStartTimeTod2 (String value) {
		this.startTimeTod2 = modifyVarCharString("startTimeTod2", value, 20);
	}

	public String getEndTimeTod2() {
		return endTimeTod2;
	}
	
	public void setEndTimeTod2 (String value) {
		this.endTimeTod2 = modifyVarCharString("endTimeTod2", value, 20);
	}

	public String getStartTimeTod3() {
		return startTimeTod3;
	}
	
	public void setStartTimeTod3 (String value) {
		this.startTimeTod3 = modifyVarCharString("startTimeTod3", value, 20);
	}

	public String getEndTimeTod3() {
		return endTimeTod3;
	}
	
	public void setEndTimeTod3 (String value) {
		this.endTimeTod3 = modifyVarCharString("endTimeTod3", value, 20);
	}

	public String getStartTimeTod4() {
		return startTimeTod4;
	}
	
	public void setStartTimeTod4 (String value) {
		this.startTimeTod4 = modifyVarCharString("startTimeTod4", value, 20);
	}

	public String getEndTimeTod4() {
		return endTimeTod4;
	}
	
	public void setEndTimeTod4 (String value) {
		this.endTimeTod4 = modifyVarCharString("endTimeTod4", value, 20);
	}

	public String getStartTimeTod5() {
		return startTimeTod5;
	}
	
	public void setStartTimeTod5 (String value) {
		this.startTimeTod5 = modifyVarCharString("startTimeTod5", value, 20);
	}

	public String getEndTimeTod5() {
		return endTimeTod5;
	}
	
	public void setEndTimeTod5 (String value) {
		this.endTimeTod5 = modifyVarCharString("endTimeTod5", value, 20);
	}

	public String getStartTimeTod6() {
		return startTimeTod6;
	}
	
	public void setStartTimeTod6 (String value) {
		this.startTimeTod6 = modifyVarCharString("startTimeTod6", value, 20);
	}

	public String getEndTimeTod6() {
		return endTimeTod6;
	}
	
	public void setEndTimeTod6 (String value) {
		this.endTimeTod6 = modifyVarCharString("endTimeTod6", value, 20);
	}

	public String getStartTimeTod7() {
		return startTimeTod7;
	}
	
	public void setStartTimeTod7 (String value) {
		this.startTimeTod7 = modifyVarCharString("startTimeTod7", value, 20);
	}

	public String getEndTimeTod7() {
		return endTimeTod7;
	}
	
	public void setEndTimeTod7 (String value) {
		this.endTimeTod7 = modifyVarCharString("endTimeTod7", value, 20);
	}

	public String getStartTimeTod8() {
		return startTimeTod8;
	}
	
	public void setStartTimeTod8 (String value) {
		this.startTimeTod8 = modifyVarCharString("startTimeTod8", value, 20);
	}

	public String getEndTimeTod8() {
		return endTimeTod8;
	}
	
	public void setEndTimeTod8 (String value) {
		// Last of the sixteen slot time setters; every one of them uses the limit of 20.
		this.endTimeTod8 = modifyVarCharString("endTimeTod8", value, 20);
	}

	@Override 
	public CmAmrUpDtl newEntity() {
		// The cast assumes abstractNewEntity builds a CmAmrUpDtl; another type fails here with a
		// ClassCastException.
		return (CmAmrUpDtl) abstractNewEntity();
	}
}
