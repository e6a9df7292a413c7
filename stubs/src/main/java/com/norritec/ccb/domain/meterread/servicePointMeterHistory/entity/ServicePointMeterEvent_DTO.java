/*
 * Stand-in for the host framework: the values of a service point meter event (CI_SP_MTR_EVT), kept
 * by property name.
 */
package com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;

public class ServicePointMeterEvent_DTO extends AbstractDataTransferObject<ServicePointMeterEvent> {

	public ServicePointMeterEvent_Id getId() {
		return (ServicePointMeterEvent_Id) getAbstractId();
	}

	public MeterRead_Id getMeterReadId() {
		return (MeterRead_Id) get("meterRead");
	}

	public void setMeterReadId(MeterRead_Id value) {
		set("meterRead", value);
	}

	public MeterRead fetchMeterRead() {
		MeterRead_Id id = getMeterReadId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public ServicePointMeterEventTypeLookup getSpMeterEventType() {
		return (ServicePointMeterEventTypeLookup) get("spMeterEventType");
	}

	public void setSpMeterEventType(ServicePointMeterEventTypeLookup value) {
		set("spMeterEventType", value);
	}
}
