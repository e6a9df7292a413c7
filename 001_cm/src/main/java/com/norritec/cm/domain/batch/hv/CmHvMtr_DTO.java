/*
 * Carries a detached copy of a CmHvMtr's id and data values through plain getters and setters.
 * getId and newEntity cast the untyped results of the base class to this entity's types.
 */
package com.norritec.cm.domain.batch.hv;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class CmHvMtr_DTO extends AbstractDataTransferObject<CmHvMtr>{

	/**
	 * The starting values are a zero reading, an empty configuration id, no read time and a zero
	 * sequence, so an unfilled DTO yields these.
	 */
	private BigDecimal registerReading = BigDecimal.ZERO;
	private String meterConfigurationId = "";
	private DateTime readDateTime = null;
	private BigInteger seq = BigInteger.ZERO;

	@Override
	public String entityName() {
		return "cmHvMtr";
	}
	@Override
	public CmHvMtr_Id getId() {
		return (CmHvMtr_Id)getAbstractId();
	}

	public BigDecimal getRegisterReading() {
		return this.registerReading;
	}

	public void setRegisterReading(BigDecimal value) {
		this.registerReading = value;
	}

	public String getMeterConfigurationId() {
		return this.meterConfigurationId;
	}

	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}

	public DateTime getReadDateTime() {
		return this.readDateTime;
	}
	
	public void setReadDateTime(DateTime value) {
		this.readDateTime = value;
	}
	
	public BigInteger getSeq() {
		return this.seq;
	}
	
	public void setSeq(BigInteger value) {
		this.seq = value;
	}
	@Override
	public CmHvMtr newEntity() {
		return (CmHvMtr) abstractNewEntity();
	}
	
}
