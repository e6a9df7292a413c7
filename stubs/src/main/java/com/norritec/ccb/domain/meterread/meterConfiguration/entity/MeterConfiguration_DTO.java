/*
 * Stand-in for the host framework: the values of a meter configuration (CI_MTR_CONFIG), kept by
 * property name.
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType;
import com.norritec.ccb.domain.admin.meterConfigurationType.entity.MeterConfigurationType_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

public class MeterConfiguration_DTO extends AbstractDataTransferObject<MeterConfiguration> {

	public MeterConfiguration_Id getId() {
		return (MeterConfiguration_Id) getAbstractId();
	}

	public Meter_Id getMeterId() {
		return (Meter_Id) get("meter");
	}

	public void setMeterId(Meter_Id value) {
		set("meter", value);
	}

	public Meter fetchMeter() {
		Meter_Id id = getMeterId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public MeterConfigurationType_Id getMeterConfigurationTypeId() {
		return (MeterConfigurationType_Id) get("meterConfigurationType");
	}

	public void setMeterConfigurationTypeId(MeterConfigurationType_Id value) {
		set("meterConfigurationType", value);
	}

	public MeterConfigurationType fetchMeterConfigurationType() {
		MeterConfigurationType_Id id = getMeterConfigurationTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getEffectiveDateTime() {
		return (DateTime) get("effectiveDateTime");
	}

	public void setEffectiveDateTime(DateTime value) {
		set("effectiveDateTime", value);
	}
}
