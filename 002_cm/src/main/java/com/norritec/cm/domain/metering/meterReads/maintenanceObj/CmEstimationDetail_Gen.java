/*
 * Abstract base for the estimation-detail entity, typed on CmEstimationDetail through
 * AbstractBusinessEntity. Every accessor, both setDTO overloads, getDTO and delete throw
 * UnsupportedOperationException, so any value or action is available only from a subclass that
 * overrides them, as the exception messages state. The readings are ICU BigDecimal values, and the
 * comments and time-of-use and unit-of-measure codes are Strings.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * 
 * This class has been generated. Do not modify this class. 
 * i.e. All user customizations should be made in CmEstimationDetail and not this file.
 */
@SuppressWarnings("unused")
public abstract class CmEstimationDetail_Gen extends
		AbstractBusinessEntity<CmEstimationDetail> {

	/**
	 * Casts itself to the entity interface, so the runtime object must implement
	 * CmEstimationDetail or this throws ClassCastException.
	 */
	protected CmEstimationDetail thisEntity() {
		return (CmEstimationDetail) this;
	}

	/**
	 * Returns the six-part composite key, CmEstimationDetail_Id, which names service point,
	 * agreement, register, bill, account and end read time.
	 */
	public CmEstimationDetail_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * The numeric read getters, from readP1 to readP7 and readDS1 and readDS2, return
	 * com.ibm.icu.math.BigDecimal rather than java.math.BigDecimal, so callers that mix the two
	 * must convert.
	 */
	public BigDecimal getReadP1() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigDecimal getReadP2() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigDecimal getReadP3() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigDecimal getReadP4() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigDecimal getReadP5() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigDecimal getReadP6() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigDecimal getReadDS1() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigDecimal getReadDS2() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getReadComment() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getTimeOfUse() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getUnitOfMeasure() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getReadComment1() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigDecimal getReadP7() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getReadComment2() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getReadComment3() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getReadComment4() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Overload taken when the argument's static type is CmEstimationDetail_DTO; the generic
	 * DataTransferObject overload below is taken otherwise.
	 */
	public void setDTO(CmEstimationDetail_DTO lowestDto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Narrows the return type of the inherited getDTO to the entity's own DTO type.
	 */
	@Override
	public CmEstimationDetail_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<CmEstimationDetail> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Like every other member here, it only throws unless a subclass overrides it.
	 */
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

}
