package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.EstStatFlagLookup;
import com.norritec.cm.api.lookup.EstTypeLookup;

import java.math.BigInteger;

/**
 * Base class whose methods all throw UnsupportedOperationException. A working instance depends on
 * a subclass overriding every one of them.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public abstract class EstStageUp_Gen extends AbstractBusinessEntity<EstStageUp> {

	/**
	 * Return a reference to this entity as its business interface.
	 *
	 * @return A reference to this entity as EstStageUp.
	 */
	protected EstStageUp thisEntity() {
		// This cast succeeds only when the concrete class also implements EstStageUp, because this
		// class does not declare it.
		return (EstStageUp) this;
	}


	/**
	 * Returns property value. 
	 */
	public EstStageUp_Id getId() {
		// Throws until overridden, as does every accessor below.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: Adjustment</p>
	 */
	public String getAdjustmentId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: TD_CASEPUB</p>
	 */
	public String getToDoCaseId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: comments</p>
	 */
	public String getComment1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: comments</p>
	 */
	public String getComments2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: comments</p>
	 */
	public String getComments3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: Created date</p>
	 */
	public Date getCreatedDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: EST Amount</p>
	 */
	public BigDecimal getEstAmt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: EST Type</p>
	 */
	public EstTypeLookup getEstType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: EST status flags</p>
	 */
	public EstStatFlagLookup getEstStatFlag() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: Field activity activity</p>
	 */
	public String getFieldActivityId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: CI_MSG_CAT</p>
	 */
	public BigInteger getMessageCategory() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns property value. <p>Description: CI_MSG_CAT_NBR</p>
	 */
	public BigInteger getMessageNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// Typed overload. The generic setDTO below throws in the same way.
	public void setDTO(EstStageUp_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Provides access to a DTO for this entity.
	 */
	@Override
	public EstStageUp_DTO getDTO() {
		// Throws until overridden, so callers get no DTO from this class alone.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns child collection.
	 */
	public EstStageUpEstStageDetails getEstStageDetails() {
		// Throws until overridden, so the child list cannot be reached through this class alone.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
		}
	/**
	 * Sets this entity's values from a DTO.
	 */
	public void setDTO(DataTransferObject<EstStageUp> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void delete() {
		// Deleting also throws until overridden.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
