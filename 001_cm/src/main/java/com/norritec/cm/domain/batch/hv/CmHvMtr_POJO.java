package com.norritec.cm.domain.batch.hv;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

/**
 * Hibernate POJO for {@link CmHvMtr}.
 *
 */
public class CmHvMtr_POJO {

	/**
	 * Composite key holding the parent account bill, unit of measure and time of use.
	 */
	private CmHvMtr_POJO_Id id;

	private BigDecimal registerReading;

	private String meterConfigurationId;

	private DateTime readDateTime;
	
	/**
	 * seq is a BigInteger here too, matching the entity and the DTO.
	 */
	private BigInteger seq;
	/**
	 * Default constructor.
	 */
	public CmHvMtr_POJO() {
		super();
	}

	/**
	 * Returns the primary key attribute.
	 * @return id A value of type CmHvMtr_POJO_Id
	 */
	public CmHvMtr_POJO_Id getId() {
		return this.id;
	}

	/**
	 * Sets the primary key attribute.
	 * @param newId The new value of type CmHvMtr_POJO_Id to set.
	 */
	public void setId(CmHvMtr_POJO_Id newId) {
		this.id = newId;
	}

	/**
	 * Returns the {@link #registerReading} attribute.
	 * @return The value of the attribute.
	 */
	public BigDecimal getRegisterReading() {
		return this.registerReading;
	}

	/**
	 * Sets the {@link #registerReading} attribute.
	 * @param value The value of the attribute.
	 */
	public void setRegisterReading(BigDecimal value) {
		this.registerReading = value;
	}

	/**
	 * Returns the {@link #meterConfigurationId} attribute.
	 * @return The value of the attribute.
	 */
	public String getMeterConfigurationId() {
		return this.meterConfigurationId;
	}

	/**
	 * Sets the {@link #meterConfigurationId} attribute.
	 * @param value The value of the attribute.
	 */
	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}

	/**
	 * Returns the {@link #readDateTime} attribute.
	 * @return The value of the attribute.
	 */
	public DateTime getReadDateTime() {
		return this.readDateTime;
	}

	/**
	 * Sets the {@link #readDateTime} attribute.
	 * @param value The value of the attribute.
	 */
	public void setReadDateTime(DateTime value) {
		this.readDateTime = value;
	}

	public BigInteger getSeq() {
		return seq;
	}

	public void setSeq(BigInteger seq) {
		this.seq = seq;
	}

	/**
	 * Effects a toString.
	 * @return The id, prefixed with "Entity: ".
	 */
	@Override
	public String toString() {
		// Requires id to be set. With a null id this throws NullPointerException.
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}

}
