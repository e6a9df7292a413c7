/*
 * Holds the same values as the meter reader master entity as a plain mutable object keyed by
 * CmCmriMtrReaderMaster_POJO_Id, with the status carried as a generic HibernatePOJOLookup. Getters
 * and setters only read and assign fields, with no freshness check, validation or copying, so
 * calls may come in any order and nulls pass straight through.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * POJO class for Entity: cmCmriMtrReaderMaster.
 */
public class CmCmriMtrReaderMaster_POJO {

	/**
	 * Primary key object; toString dereferences it directly, so it must be set before an instance
	 * is printed or logged.
	 */
	private CmCmriMtrReaderMaster_POJO_Id id;
	private String comments;
	private String createdUserId;
	private DateTime creationDateTime;
	private Date effectiveDate;
	private String meterReaderId;
	private String meterReaderName;
	/**
	 * Kept as a generic HibernatePOJOLookup, unlike the typed MeterReaderStatLookup held by the
	 * persistent entity class.
	 */
	private HibernatePOJOLookup meterReaderStat;
	private String retiredUserId;
	private DateTime retireDttm;
	private String sdoID;

	/**
	 * Default no-arg constructor required by framework internals.
	 */
	public CmCmriMtrReaderMaster_POJO() {
	}

	/**
	 * Getter for the primary key of the POJO.
	 */
	public CmCmriMtrReaderMaster_POJO_Id getId() {
		return id;
	}

	/**
	 * Setter for the primary key of the POJO.
	 */
	public void setId(CmCmriMtrReaderMaster_POJO_Id newId) {
		this.id = newId;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCreatedUserId() {
		return createdUserId;
	}

	public void setCreatedUserId(String createdUserId) {
		this.createdUserId = createdUserId;
	}

	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime creationDateTime) {
		this.creationDateTime = creationDateTime;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getMeterReaderId() {
		return meterReaderId;
	}

	public void setMeterReaderId(String meterReaderId) {
		this.meterReaderId = meterReaderId;
	}

	public String getMeterReaderName() {
		return meterReaderName;
	}

	public void setMeterReaderName(String meterReaderName) {
		this.meterReaderName = meterReaderName;
	}

	public HibernatePOJOLookup getMeterReaderStat() {
		return meterReaderStat;
	}

	public void setMeterReaderStat(HibernatePOJOLookup meterReaderStat) {
		this.meterReaderStat = meterReaderStat;
	}

	public String getRetiredUserId() {
		return retiredUserId;
	}

	public void setRetiredUserId(String retiredUserId) {
		this.retiredUserId = retiredUserId;
	}

	public DateTime getRetireDttm() {
		return retireDttm;
	}

	public void setRetireDttm(DateTime retireDttm) {
		this.retireDttm = retireDttm;
	}

	public String getSdoID() {
		return sdoID;
	}

	public void setSdoID(String sdoID) {
		this.sdoID = sdoID;
	}

	/**
	 * Builds "Entity: " followed by the id's own string form; no other field appears in the
	 * result.
	 */
	public String toString() {
		return new StringBuilder("Entity: ").append(this.id.toString()).toString();
	}
}
