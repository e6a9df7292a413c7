/*
 * Mirrors the meter replacement as a plain bean for persistence mapping. Every field starts null,
 * the key is a MeterReplacement_POJO_Id, and the account is held as an Account_POJO object rather
 * than as an id. Getters and setters only store and return values, with no checks or defaults.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO;

@SuppressWarnings({"unused", "serial"})
public class MeterReplacement_POJO {


	private MeterReplacement_POJO_Id id;

	private String meter;

	private String meterConfigurationId;

	private String fieldActivityId;

	private String installMeterReadId;

	private String removalMeterReadId;

	private String toDoCaseId;
	
	private String mtrRepStatus;
	
	private DateTime mtrRepDttm;

	private String isNewMeter;

	// Holds the related account object itself, where the DTO keeps only its Account_Id.
	private Account_POJO account;


	public MeterReplacement_POJO(){
	}

	public MeterReplacement_POJO_Id getId() {
		return id;
	}
	
	public void setId(MeterReplacement_POJO_Id newId) {
		this.id = newId;
	}
	
	public String getMeter() {
		return meter;
	}

	public void setMeter(String value) {
		this.meter = value;
	}
	public String getMeterConfigurationId() {
		return meterConfigurationId;
	}

	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}
	public String getFieldActivityId() {
		return fieldActivityId;
	}

	public void setFieldActivityId(String value) {
		this.fieldActivityId = value;
	}
	public String getInstallMeterReadId() {
		return installMeterReadId;
	}

	public void setInstallMeterReadId(String value) {
		this.installMeterReadId = value;
	}
	public String getRemovalMeterReadId() {
		return removalMeterReadId;
	}

	public void setRemovalMeterReadId(String value) {
		this.removalMeterReadId = value;
	}
	public String getToDoCaseId() {
		return toDoCaseId;
	}

	public void setToDoCaseId(String value) {
		this.toDoCaseId = value;
	}
	
	public String getMtrRepStatus() {
		return mtrRepStatus;
	}

	public void setMtrRepStatus(String value) {
		this.mtrRepStatus = value;
	}
	
	public DateTime getMtrRepDttm() {
		return mtrRepDttm;
	}

	public void setMtrRepDttm(DateTime value) {
		this.mtrRepDttm = value;
	}
	
	public String getIsNewMeter() {
		return isNewMeter;
	}

	public void setIsNewMeter(String value) {
		this.isNewMeter = value;
	}
	public Account_POJO getAccount() {
		return account;
	}

	public void setAccount(Account_POJO theValue) {
		this.account = theValue;
	}

	// Needs the id to be set: with id null, id.toString() throws NullPointerException.
	public String toString(){
		return "Entity: " + id.toString() ; }


}
