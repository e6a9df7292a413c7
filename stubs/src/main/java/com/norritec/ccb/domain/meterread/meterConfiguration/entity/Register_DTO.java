/*
 * Stand-in for the host framework: the values of a register (CI_REG), kept by property name.
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import java.math.BigInteger;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.api.lookup.HowToUseLookup;
import com.norritec.ccb.domain.admin.protocol.Protocol;
import com.norritec.ccb.domain.admin.protocol.Protocol_Id;
import com.norritec.ccb.domain.admin.readOutType.entity.ReadOutType;
import com.norritec.ccb.domain.admin.readOutType.entity.ReadOutType_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;

public class Register_DTO extends AbstractDataTransferObject<Register> {

	public Register_Id getId() {
		return (Register_Id) getAbstractId();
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

	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return (UnitOfMeasure_Id) get("unitOfMeasure");
	}

	public void setUnitOfMeasureId(UnitOfMeasure_Id value) {
		set("unitOfMeasure", value);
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

	public BigInteger getNumberOfDigitsLeft() {
		return (BigInteger) get("numberOfDigitsLeft");
	}

	public void setNumberOfDigitsLeft(BigInteger value) {
		set("numberOfDigitsLeft", value);
	}

	public BigInteger getNumberOfDigitsRight() {
		return (BigInteger) get("numberOfDigitsRight");
	}

	public void setNumberOfDigitsRight(BigInteger value) {
		set("numberOfDigitsRight", value);
	}

	public BigInteger getSeq() {
		return (BigInteger) get("seq");
	}

	public void setSeq(BigInteger value) {
		set("seq", value);
	}

	public BigDecimal getRegisterConstant() {
		return (BigDecimal) get("registerConstant");
	}

	public void setRegisterConstant(BigDecimal value) {
		set("registerConstant", value);
	}

	public BigDecimal getFullScale() {
		return (BigDecimal) get("fullScale");
	}

	public void setFullScale(BigDecimal value) {
		set("fullScale", value);
	}

	public ConsumptionTypeLookup getConsumptionType() {
		return (ConsumptionTypeLookup) get("consumptionType");
	}

	public void setConsumptionType(ConsumptionTypeLookup value) {
		set("consumptionType", value);
	}

	public ReadOutType_Id getReadOutTypeId() {
		return (ReadOutType_Id) get("readOutTypeId");
	}

	public void setReadOutTypeId(ReadOutType_Id value) {
		set("readOutTypeId", value);
	}

	public ReadOutType fetchReadOutType() {
		ReadOutType_Id id = getReadOutTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public HowToUseLookup getHowToUse() {
		return (HowToUseLookup) get("howToUse");
	}

	public void setHowToUse(HowToUseLookup value) {
		set("howToUse", value);
	}

	public Protocol_Id getProtocolId() {
		return (Protocol_Id) get("protocolId");
	}

	public void setProtocolId(Protocol_Id value) {
		set("protocolId", value);
	}

	public Protocol fetchProtocol() {
		Protocol_Id id = getProtocolId();
		return id == null || id.isNull() ? null : id.getEntity();
	}
}
