/*
 * Stand-in for the host framework: the values of a register read (CI_REG_READ), kept by property
 * name.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

public class RegisterRead_DTO extends AbstractDataTransferObject<RegisterRead> {

	public RegisterRead_Id getId() {
		return (RegisterRead_Id) getAbstractId();
	}

	public long getVersion() {
		Object value = get("version");
		return value == null ? 0L : ((Number) value).longValue();
	}

	public void setVersion(long value) {
		set("version", Long.valueOf(value));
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

	public Register_Id getRegisterId() {
		return (Register_Id) get("register");
	}

	public void setRegisterId(Register_Id value) {
		set("register", value);
	}

	public Register fetchRegister() {
		Register_Id id = getRegisterId();
		return id == null || id.isNull() ? null : id.getEntity();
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

	public BigInteger getSeq() {
		return (BigInteger) get("seq");
	}

	public void setSeq(BigInteger value) {
		set("seq", value);
	}

	public BigDecimal getHighLimit() {
		return (BigDecimal) get("highLimit");
	}

	public void setHighLimit(BigDecimal value) {
		set("highLimit", value);
	}

	public BigDecimal getLowLimit() {
		return (BigDecimal) get("lowLimit");
	}

	public void setLowLimit(BigDecimal value) {
		set("lowLimit", value);
	}

	public Bool getIsTrended() {
		return (Bool) get("isTrended");
	}

	public void setIsTrended(Bool value) {
		set("isTrended", value);
	}

	public Bool getIsHighLowReviewed() {
		return (Bool) get("isHighLowReviewed");
	}

	public void setIsHighLowReviewed(Bool value) {
		set("isHighLowReviewed", value);
	}
}
