/*
 * Plain holder for an upload detail row as mapped for Hibernate, with the same fields as the DTO.
 * It has its own composite id class, and it keeps the meter status as a HibernatePOJOLookup
 * instead of a typed lookup. Fields have no defaults, so each starts null until set. The accessors
 * copy values in and out without checks.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class CmMrUpDtl_POJO {

	/**
	 * Key object holding the header and meter parts; see CmMrUpDtl_POJO_Id.
	 */
	private CmMrUpDtl_POJO_Id id;
	
	private BigDecimal regReadKva;

	private String badgeNumber;

	/**
	 * Raw lookup holder; the entity and DTO expose this field as MeterStatusLookup instead.
	 */
	private HibernatePOJOLookup meterStatus;

	private String accountId;

	private String meterReaderRemark;

	private String meterReadSource;

	private BigDecimal regReadKWH;

	private BigDecimal regReadKw;

	private BigDecimal regReadKvah;

	/**
	 * Nullable in the DTO too, whose constructor sets it to null.
	 */
	private DateTime readDateTime;

	private String uploadStatus;

	private String operName;

	public CmMrUpDtl_POJO_Id getId() {
		return this.id;
	}
		
	public void setId(CmMrUpDtl_POJO_Id newId) {
		this.id = newId;
	}

	public BigDecimal getRegReadKva() {
		return this.regReadKva;
	}

	public void setRegReadKva(BigDecimal value) {
		this.regReadKva = value;
	}

	public String getBadgeNumber() {
		return this.badgeNumber;
	}

	public void setBadgeNumber(String value) {
		this.badgeNumber = value;
	}

	public HibernatePOJOLookup getMeterStatus() {
		return this.meterStatus;
	}

	public void setMeterStatus(HibernatePOJOLookup value) {
		this.meterStatus = value;
	}

	public String getAccountId() {
		return this.accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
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

	public DateTime getReadDateTime() {
		return this.readDateTime;
	}

	public void setReadDateTime(DateTime value) {
		this.readDateTime = value;
	}

	public String getUploadStatus() {
		return this.uploadStatus;
	}

	public void setUploadStatus(String value) {
		this.uploadStatus = value;
	}

	public String getOperName() {
		return this.operName;
	}

	public void setOperName(String value) {
		this.operName = value;
	}

	@Override
	public String toString() {
	   // The text is "Entity: " followed by the id's own text, and other fields are left out. The
	   // id must be set, since id.toString() is called on it directly.
	   StringBuilder builder = new StringBuilder();
	   builder.append("Entity: ");
	   builder.append(id.toString());
	   return builder.toString();

	}
}
