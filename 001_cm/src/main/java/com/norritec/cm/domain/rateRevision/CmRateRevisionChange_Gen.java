/*
 * Abstract entity base for rate revision changes, in which every accessor, DTO method and delete
 * throws UnsupportedOperationException. A concrete subclass supplies real behaviour:
 * CmRateRevisionChange_Per overrides all of them except the setDTO overload that takes a
 * CmRateRevisionChange_DTO. Code calling an accessor that is not overridden fails at run time, not
 * at compile time.
 */
package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Bill Rate Revision Change
 *
 */
public abstract class CmRateRevisionChange_Gen extends
		AbstractBusinessEntity<CmRateRevisionChange> {
	/**
	 * Gives base-class code a typed view of this object; the cast assumes every instance also
	 * implements CmRateRevisionChange.
	 */
	protected CmRateRevisionChange thisEntity() {
		return (CmRateRevisionChange) this;
	}

	public CmRateRevisionChange_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * @return Bill Date (Entity Property)
	 */
	public Date getBillDate() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * @return Bill Cycle (Entity Property)
	 */
	public String getBillCycle() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * @return Status (Entity Property)
	 */
	public String getSTATUS_FLG() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Not overridden in CmRateRevisionChange_Per, so calling this overload on that class still
	 * throws.
	 */
	public void setDTO(CmRateRevisionChange_DTO lowestDto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@Override
	public CmRateRevisionChange_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * The generic overload, which CmRateRevisionChange_Per overrides.
	 */
	public void setDTO(DataTransferObject<CmRateRevisionChange> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
}
