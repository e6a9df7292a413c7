/*
 * Stand-in for the host framework: the values of a meter read remark (CI_MR_REM), kept by property
 * name.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.MeterReadRemarkStatusLookup;

public class MeterReadRemark_DTO extends AbstractDataTransferObject<MeterReadRemark> {

	public MeterReadRemark_Id getId() {
		return (MeterReadRemark_Id) getAbstractId();
	}

	public long getVersion() {
		Object value = get("version");
		return value == null ? 0L : ((Number) value).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}

	public MeterReadRemarkStatusLookup getMeterReadRemarkStatus() {
		return (MeterReadRemarkStatusLookup) get("meterReadRemarkStatus");
	}

	public void setMeterReadRemarkStatus(MeterReadRemarkStatusLookup value) {
		set("meterReadRemarkStatus", value);
	}

	public Bool getIsEligibleForProcessing() {
		return (Bool) get("isEligibleForProcessing");
	}

	public void setIsEligibleForProcessing(Bool value) {
		set("isEligibleForProcessing", value);
	}
}
