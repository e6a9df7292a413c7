/*
 * Mutable value holder for one cmAmrUpDtl detail row, keyed by a CmAmrUpDtl_POJO_Id. Besides the
 * key, it carries account and meter identification, a read timestamp and remarks, and register
 * readings for kWh, kW, kVAh and kVA. It also holds per-slot kWh, kVAh and kVA values for slots 1
 * to 8, start and end time strings for each slot, and status and audit fields. Every getter
 * returns the field and every setter stores the given reference, with no checks, conversion or
 * defaults. So any field, the id included, stays null until it is set. toString is the only method
 * that reads across fields, and it needs the id.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

/**
 * Getter and setter pairs are independent, so fields can be filled in any order.
 */
public class CmAmrUpDtl_POJO {

	/**
	 * Composite key object; toString dereferences it, so it must be set before the row is printed.
	 */
	private CmAmrUpDtl_POJO_Id id;

	/**
	 * Meter and account identification strings, stored as given with no length or format checks.
	 */
	private String accountId;

	private String meter;

	private String badgeNumber;

	private String manufacturer;

	private String serialNumber;

	/**
	 * Timestamp of the reading, held as the base API DateTime type rather than a java.time value.
	 */
	private DateTime readDateTime;

	private String meterReaderRemark;

	private String meterReadSource;

	/**
	 * The decimal readings use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so callers
	 * must convert values of the JDK type before setting them.
	 */
	private BigDecimal regReadKWH;

	private BigDecimal regReadKw;

	private BigDecimal regReadKvah;

	private BigDecimal regReadKva;

	/**
	 * kWh values for slots 1 to 7; slot 8 is declared further down, after the status fields.
	 */
	private BigDecimal kwhTod1;

	private BigDecimal kwhTod2;

	private BigDecimal kwhTod3;

	private BigDecimal kwhTod4;

	private BigDecimal kwhTod5;

	private BigDecimal kwhTod6;

	private BigDecimal kwhTod7;

	/**
	 * kVAh values for slots 1 to 7; slot 8 comes later, with kwhTod8.
	 */
	private BigDecimal kvahTod1;

	private BigDecimal kvahTod2;

	private BigDecimal kvahTod3;

	private BigDecimal kvahTod4;

	private BigDecimal kvahTod5;

	private BigDecimal kvahTod6;

	private BigDecimal kvahTod7;

	/**
	 * kVA values for slots 1 to 7; slot 8 comes later, with the other slot 8 values.
	 */
	private BigDecimal kvaTod1;

	private BigDecimal kvaTod2;

	private BigDecimal kvaTod3;

	private BigDecimal kvaTod4;

	private BigDecimal kvaTod5;

	private BigDecimal kvaTod6;

	private BigDecimal kvaTod7;

	/**
	 * Free-text status fields; the class keeps no list of allowed values for uploadStatus or
	 * autoOrManual.
	 */
	private String operName;

	private String uploadStatus;

	private String autoOrManual;

	/**
	 * Whole-number staging reference, held as java.math.BigInteger, unlike the ICU decimals above.
	 */
	private BigInteger meterReadUploadStagingId;

	private String remark;

	/**
	 * Row creation timestamp, separate from readDateTime; neither is set automatically.
	 */
	private DateTime creationDateTime;

	/**
	 * Slot 8 values that complete the kWh, kVAh and kVA series begun in slots 1 to 7.
	 */
	private BigDecimal kwhTod8;

	private BigDecimal kvahTod8;

	private BigDecimal kvaTod8;

	/**
	 * Slot boundary times are kept as plain strings, so their format is neither parsed nor
	 * enforced here, and a start time is not checked against its end time.
	 */
	private String startTimeTod1;

	private String endTimeTod1;

	private String startTimeTod2;

	private String endTimeTod2;

	private String startTimeTod3;

	private String endTimeTod3;

	private String startTimeTod4;

	private String endTimeTod4;

	private String startTimeTod5;

	private String endTimeTod5;

	private String startTimeTod6;

	private String endTimeTod6;

	private String startTimeTod7;

	private String endTimeTod7;

	private String startTimeTod8;

	private String endTimeTod8;

	/**
	 * Default constructor
	 */
	public CmAmrUpDtl_POJO() {
	}

	/**
	 * Returns the key object itself, so changes made through it show up in this row.
	 */
	public CmAmrUpDtl_POJO_Id getId() {
		return this.id;
	}

	/**
	 * Replaces the key reference with no check; passing null makes a later toString throw.
	 */
	public void setId(CmAmrUpDtl_POJO_Id newId) {
		this.id = newId;
	}

	public String getAccountId() {
		return this.accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
	}

	public String getMeter() {
		return this.meter;
	}

	public void setMeter(String value) {
		this.meter = value;
	}

	public String getBadgeNumber() {
		return this.badgeNumber;
	}

	public void setBadgeNumber(String value) {
		this.badgeNumber = value;
	}

	public String getManufacturer() {
		return this.manufacturer;
	}

	public void setManufacturer(String value) {
		this.manufacturer = value;
	}

	public String getSerialNumber() {
		return this.serialNumber;
	}

	public void setSerialNumber(String value) {
		this.serialNumber = value;
	}

	public DateTime getReadDateTime() {
		return this.readDateTime;
	}

	public void setReadDateTime(DateTime value) {
		this.readDateTime = value;
	}

	public String getMeterReaderRemark() {
		return this.meterReaderRemark;
	}

	public void setMeterReaderRemark(String value) {
		this.meterReaderRemark = value;
	}

	public String getMeterReadSource() {
		return this.meterReadSource;
	}

	public void setMeterReadSource(String value) {
		this.meterReadSource = value;
	}

	/**
	 * Returns whatever was last stored, which is null if the field was never set.
	 */
	public BigDecimal getRegReadKWH() {
		return this.regReadKWH;
	}

	public void setRegReadKWH(BigDecimal value) {
		this.regReadKWH = value;
	}

	public BigDecimal getRegReadKw() {
		return this.regReadKw;
	}

	public void setRegReadKw(BigDecimal value) {
		this.regReadKw = value;
	}

	public BigDecimal getRegReadKvah() {
		return this.regReadKvah;
	}

	public void setRegReadKvah(BigDecimal value) {
		this.regReadKvah = value;
	}

	public BigDecimal getRegReadKva() {
		return this.regReadKva;
	}

	public void setRegReadKva(BigDecimal value) {
		this.regReadKva = value;
	}

	/**
	 * Slot getters and setters follow the field order, slots 1 to 7 first, with slot 8 near the
	 * end of the class.
	 */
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

	public String getOperName() {
		return this.operName;
	}

	public void setOperName(String value) {
		this.operName = value;
	}

	public String getUploadStatus() {
		return this.uploadStatus;
	}

	public void setUploadStatus(String value) {
		this.uploadStatus = value;
	}

	public String getAutoOrManual() {
		return this.autoOrManual;
	}

	public void setAutoOrManual(String value) {
		this.autoOrManual = value;
	}

	/**
	 * The staging id is returned unchanged, with no conversion to a decimal type.
	 */
	public BigInteger getMeterReadUploadStagingId() {
		return this.meterReadUploadStagingId;
	}

	public void setMeterReadUploadStagingId(BigInteger value) {
		this.meterReadUploadStagingId = value;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String value) {
		this.remark = value;
	}

	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public BigDecimal getKwhTod8() {
		return this.kwhTod8;
	}

	public void setKwhTod8(BigDecimal value) {
		this.kwhTod8 = value;
	}

	public BigDecimal getKvahTod8() {
		return this.kvahTod8;
	}

	public void setKvahTod8(BigDecimal value) {
		this.kvahTod8 = value;
	}

	public BigDecimal getKvaTod8() {
		return this.kvaTod8;
	}

	public void setKvaTod8(BigDecimal value) {
		this.kvaTod8 = value;
	}

	/**
	 * Time strings come back exactly as they were set, with no trimming or normalising.
	 */
	public String getStartTimeTod1() {
		return this.startTimeTod1;
	}

	public void setStartTimeTod1(String value) {
		this.startTimeTod1 = value;
	}

	public String getEndTimeTod1() {
		return this.endTimeTod1;
	}

	public void setEndTimeTod1(String value) {
		this.endTimeTod1 = value;
	}

	public String getStartTimeTod2() {
		return this.startTimeTod2;
	}

	public void setStartTimeTod2(String value) {
		this.startTimeTod2 = value;
	}

	public String getEndTimeTod2() {
		return this.endTimeTod2;
	}

	public void setEndTimeTod2(String value) {
		this.endTimeTod2 = value;
	}

	public String getStartTimeTod3() {
		return this.startTimeTod3;
	}

	public void setStartTimeTod3(String value) {
		this.startTimeTod3 = value;
	}

	public String getEndTimeTod3() {
		return this.endTimeTod3;
	}

	public void setEndTimeTod3(String value) {
		this.endTimeTod3 = value;
	}

	public String getStartTimeTod4() {
		return this.startTimeTod4;
	}

	public void setStartTimeTod4(String value) {
		this.startTimeTod4 = value;
	}

	public String getEndTimeTod4() {
		return this.endTimeTod4;
	}

	public void setEndTimeTod4(String value) {
		this.endTimeTod4 = value;
	}

	public String getStartTimeTod5() {
		return this.startTimeTod5;
	}

	public void setStartTimeTod5(String value) {
		this.startTimeTod5 = value;
	}

	public String getEndTimeTod5() {
		return this.endTimeTod5;
	}

	public void setEndTimeTod5(String value) {
		this.endTimeTod5 = value;
	}

	public String getStartTimeTod6() {
		return this.startTimeTod6;
	}

	public void setStartTimeTod6(String value) {
		this.startTimeTod6 = value;
	}

	public String getEndTimeTod6() {
		return this.endTimeTod6;
	}

	public void setEndTimeTod6(String value) {
		this.endTimeTod6 = value;
	}

	public String getStartTimeTod7() {
		return this.startTimeTod7;
	}

	public void setStartTimeTod7(String value) {
		this.startTimeTod7 = value;
	}

	public String getEndTimeTod7() {
		return this.endTimeTod7;
	}

	public void setEndTimeTod7(String value) {
		this.endTimeTod7 = value;
	}

	public String getStartTimeTod8() {
		return this.startTimeTod8;
	}

	public void setStartTimeTod8(String value) {
		this.startTimeTod8 = value;
	}

	public String getEndTimeTod8() {
		return this.endTimeTod8;
	}

	public void setEndTimeTod8(String value) {
		this.endTimeTod8 = value;
	}

	@Override
	public String toString() {
		// The output shows only the key, e.g. "Entity: " followed by id.toString(). It throws
		// NullPointerException when id is null.
		return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
	}
}
