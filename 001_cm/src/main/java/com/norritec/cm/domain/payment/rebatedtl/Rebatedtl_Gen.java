/*
 * Base class for rebate detail entities. Every accessor, both setDTO overloads, getDTO and delete
 * throw UnsupportedOperationException with a message saying persistence code must override them. A
 * subclass supplying real storage overrides each one; any member left alone fails when called
 * rather than returning a default.
 */
package com.norritec.cm.domain.payment.rebatedtl;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

@SuppressWarnings("unused")

public abstract class Rebatedtl_Gen extends AbstractBusinessEntity<Rebatedtl> {
	/**
	 * Casts this to Rebatedtl, which succeeds only for a subclass that implements Rebatedtl, since
	 * this class does not declare it itself.
	 */
	protected Rebatedtl thisEntity() {
		return (Rebatedtl)this;
	}
	
	public Rebatedtl_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getAccountId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getBillId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public BigDecimal getBillAmount() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public BigDecimal getPayRebateAmt() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public Date getBillDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public Date getDueDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getPayStatusFlag() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getPaymentEventId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public Date getPaymentDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Two setDTO overloads: this one takes the typed Rebatedtl_DTO, the next any
	 * DataTransferObject of Rebatedtl, so each needs its own override.
	 */
	public void setDTO(Rebatedtl_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public Rebatedtl_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public void setDTO(DataTransferObject<Rebatedtl> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Deletion has no base behaviour either.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
