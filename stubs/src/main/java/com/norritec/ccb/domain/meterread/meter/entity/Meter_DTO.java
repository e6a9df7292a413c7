/*
 * Stand-in for the host framework: the values of a meter (CI_MTR), kept by property name.
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model_Id;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType;
import com.norritec.ccb.domain.admin.meterType.entity.MeterType_Id;

public class Meter_DTO extends AbstractDataTransferObject<Meter> {

	public Meter_Id getId() {
		return (Meter_Id) getAbstractId();
	}

	public MeterStatusLookup getMeterStatus() {
		return (MeterStatusLookup) get("meterStatus");
	}

	public void setMeterStatus(MeterStatusLookup value) {
		set("meterStatus", value);
	}

	public String getBadgeNumber() {
		return (String) get("badgeNumber");
	}

	public void setBadgeNumber(String value) {
		set("badgeNumber", value);
	}

	public String getSerialNumber() {
		return (String) get("serialNumber");
	}

	public void setSerialNumber(String value) {
		set("serialNumber", value);
	}

	public Model_Id getModelId() {
		return (Model_Id) get("model");
	}

	public void setModelId(Model_Id value) {
		set("model", value);
	}

	public Model fetchModel() {
		Model_Id id = getModelId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public MeterType_Id getMeterTypeId() {
		return (MeterType_Id) get("meterType");
	}

	public void setMeterTypeId(MeterType_Id value) {
		set("meterType", value);
	}

	public MeterType fetchMeterType() {
		MeterType_Id id = getMeterTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getReceivedDate() {
		return (Date) get("receivedDate");
	}

	public void setReceivedDate(Date value) {
		set("receivedDate", value);
	}

	public Date getRetiredDate() {
		return (Date) get("retiredDate");
	}

	public void setRetiredDate(Date value) {
		set("retiredDate", value);
	}

	public String getMeterDataArea() {
		return (String) get("meterDataArea");
	}

	public void setMeterDataArea(String value) {
		set("meterDataArea", value);
	}
}
