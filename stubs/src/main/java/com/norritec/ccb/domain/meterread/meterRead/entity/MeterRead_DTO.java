/*
 * Stand-in for the host framework: the values of a meter read (CI_MR), kept by property name.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;

public class MeterRead_DTO extends AbstractDataTransferObject<MeterRead> {

	public MeterRead_Id getId() {
		return (MeterRead_Id) getAbstractId();
	}

	public long getVersion() {
		Object value = get("version");
		return value == null ? 0L : ((Number) value).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}

	public MeterConfiguration_Id getMeterConfigurationId() {
		return (MeterConfiguration_Id) get("meterConfiguration");
	}

	public void setMeterConfigurationId(MeterConfiguration_Id value) {
		set("meterConfiguration", value);
	}

	public MeterConfiguration fetchMeterConfiguration() {
		MeterConfiguration_Id id = getMeterConfigurationId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getReadDateTime() {
		return (DateTime) get("readDateTime");
	}

	public void setReadDateTime(DateTime value) {
		set("readDateTime", value);
	}

	public MeterReadSource_Id getMeterReadSourceId() {
		return (MeterReadSource_Id) get("meterReadSourceId");
	}

	public void setMeterReadSourceId(MeterReadSource_Id value) {
		set("meterReadSourceId", value);
	}

	public MeterReadSource fetchMeterReadSource() {
		MeterReadSource_Id id = getMeterReadSourceId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Bool getCanUseOnBill() {
		return (Bool) get("canUseOnBill");
	}

	public void setCanUseOnBill(Bool value) {
		set("canUseOnBill", value);
	}
}
