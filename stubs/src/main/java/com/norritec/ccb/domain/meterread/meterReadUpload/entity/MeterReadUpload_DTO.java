/*
 * Stand-in for the host framework: the values of a meter read upload (CI_MR_STAGE_UP), kept by
 * property name.
 */
package com.norritec.ccb.domain.meterread.meterReadUpload.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;

public class MeterReadUpload_DTO extends AbstractDataTransferObject<MeterReadUpload> {

	public MeterReadUpload_Id getId() {
		return (MeterReadUpload_Id) getAbstractId();
	}

	public String getBadgeNumber() {
		return (String) get("badgeNumber");
	}

	public void setBadgeNumber(String value) {
		set("badgeNumber", value);
	}

	public DateTime getReadDateTime() {
		return (DateTime) get("readDateTime");
	}

	public void setReadDateTime(DateTime value) {
		set("readDateTime", value);
	}

	public MeterReadUploadStatusLookup getMeterReadUploadStatus() {
		return (MeterReadUploadStatusLookup) get("meterReadUploadStatus");
	}

	public void setMeterReadUploadStatus(MeterReadUploadStatusLookup value) {
		set("meterReadUploadStatus", value);
	}

	public MeterReadSource_Id getMeterReadSourceId() {
		return (MeterReadSource_Id) get("meterReadSource");
	}

	public void setMeterReadSourceId(MeterReadSource_Id value) {
		set("meterReadSource", value);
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

	public MeterConfiguration_Id getMeterConfigurationId() {
		return (MeterConfiguration_Id) get("meterConfigurationId");
	}

	public void setMeterConfigurationId(MeterConfiguration_Id value) {
		set("meterConfigurationId", value);
	}

	public MeterConfiguration fetchMeterConfiguration() {
		MeterConfiguration_Id id = getMeterConfigurationId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
