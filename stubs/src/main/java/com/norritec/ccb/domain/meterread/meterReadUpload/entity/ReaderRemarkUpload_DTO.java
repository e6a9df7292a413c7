/*
 * Stand-in for the host framework: the values of a reader remark upload (CI_REG_READ_STG_UP), kept
 * by property name.
 */
package com.norritec.ccb.domain.meterread.meterReadUpload.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;

public class ReaderRemarkUpload_DTO extends AbstractDataTransferObject<ReaderRemarkUpload> {

	public ReaderRemarkUpload_Id getId() {
		return (ReaderRemarkUpload_Id) getAbstractId();
	}

	public long getVersion() {
		Object value = get("version");
		return value == null ? 0L : ((Number) value).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
	}

	public BigDecimal getRegisterReading() {
		return (BigDecimal) get("registerReading");
	}

	public void setRegisterReading(BigDecimal value) {
		set("registerReading", value);
	}

	public ReadTypeLookup getReadType() {
		return (ReadTypeLookup) get("readType");
	}

	public void setReadType(ReadTypeLookup value) {
		set("readType", value);
	}

	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return (UnitOfMeasure_Id) get("unitOfMeasureId");
	}

	public void setUnitOfMeasureId(UnitOfMeasure_Id value) {
		set("unitOfMeasureId", value);
	}

	public UnitOfMeasure fetchUnitOfMeasure() {
		UnitOfMeasure_Id id = getUnitOfMeasureId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public TimeOfUse_Id getTimeOfUseId() {
		return (TimeOfUse_Id) get("timeOfUseId");
	}

	public void setTimeOfUseId(TimeOfUse_Id value) {
		set("timeOfUseId", value);
	}

	public TimeOfUse fetchTimeOfUse() {
		TimeOfUse_Id id = getTimeOfUseId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Bool getIsHighLowReviewed() {
		return (Bool) get("isHighLowReviewed");
	}

	public void setIsHighLowReviewed(Bool value) {
		set("isHighLowReviewed", value);
	}
}
