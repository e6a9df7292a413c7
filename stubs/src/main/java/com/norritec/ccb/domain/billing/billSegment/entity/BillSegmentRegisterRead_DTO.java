/*
 * Stand-in for the host framework: the values of a bill segment register read (CI_BSEG_READ), kept
 * by property name.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.HowToUseLookup;
import com.norritec.ccb.api.lookup.HowToUseReadLookup;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;

public class BillSegmentRegisterRead_DTO extends AbstractDataTransferObject<BillSegmentRegisterRead> {

	public BillSegmentRegisterRead_Id getId() {
		return (BillSegmentRegisterRead_Id) getAbstractId();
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

	public RegisterRead_Id getEndRegisterReadingId() {
		return (RegisterRead_Id) get("endRegisterReadingId");
	}

	public void setEndRegisterReadingId(RegisterRead_Id value) {
		set("endRegisterReadingId", value);
	}

	public RegisterRead fetchEndRegisterReading() {
		RegisterRead_Id id = getEndRegisterReadingId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public RegisterRead_Id getStartRegisterReadId() {
		return (RegisterRead_Id) get("startRegisterReadId");
	}

	public void setStartRegisterReadId(RegisterRead_Id value) {
		set("startRegisterReadId", value);
	}

	public RegisterRead fetchStartRegisterRead() {
		RegisterRead_Id id = getStartRegisterReadId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BigDecimal getEndRegisterReading() {
		return (BigDecimal) get("endRegisterReading");
	}

	public void setEndRegisterReading(BigDecimal value) {
		set("endRegisterReading", value);
	}

	public BigDecimal getStartRegisterReading() {
		return (BigDecimal) get("startRegisterReading");
	}

	public void setStartRegisterReading(BigDecimal value) {
		set("startRegisterReading", value);
	}

	public DateTime getEndReadDateTime() {
		return (DateTime) get("endReadDateTime");
	}

	public void setEndReadDateTime(DateTime value) {
		set("endReadDateTime", value);
	}

	public DateTime getStartReadDateTime() {
		return (DateTime) get("startReadDateTime");
	}

	public void setStartReadDateTime(DateTime value) {
		set("startReadDateTime", value);
	}

	public BigDecimal getMeasuredQuantity() {
		return (BigDecimal) get("measuredQuantity");
	}

	public void setMeasuredQuantity(BigDecimal value) {
		set("measuredQuantity", value);
	}

	public Bool getMeasuresPeakQuantity() {
		return (Bool) get("measuresPeakQuantity");
	}

	public void setMeasuresPeakQuantity(Bool value) {
		set("measuresPeakQuantity", value);
	}

	public HowToUseLookup getHowToUse() {
		return (HowToUseLookup) get("howToUse");
	}

	public void setHowToUse(HowToUseLookup value) {
		set("howToUse", value);
	}

	public HowToUseReadLookup getHowToUseRead() {
		return (HowToUseReadLookup) get("howToUseRead");
	}

	public void setHowToUseRead(HowToUseReadLookup value) {
		set("howToUseRead", value);
	}

	public BigDecimal getRegisterConstant() {
		return (BigDecimal) get("registerConstant");
	}

	public void setRegisterConstant(BigDecimal value) {
		set("registerConstant", value);
	}

	public BigDecimal getUsePercent() {
		return (BigDecimal) get("usePercent");
	}

	public void setUsePercent(BigDecimal value) {
		set("usePercent", value);
	}
}
