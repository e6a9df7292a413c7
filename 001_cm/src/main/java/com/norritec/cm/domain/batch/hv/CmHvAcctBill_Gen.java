/*
 * Abstract base of the account-bill entity. Every getter, both setDTO overloads, getCmHvMtrs and
 * delete throw UnsupportedOperationException here, so working behaviour has to come from a
 * subclass that overrides them. thisEntity gives that subclass access to the object as the
 * CmHvAcctBill interface.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.HvBillUploadStatusLookup;

public abstract class CmHvAcctBill_Gen extends AbstractBusinessEntity<CmHvAcctBill> {

	/** 
	 *Allows the CmHvAcctBill_Gen superclass to access the CmHvAcctBill sub class.
	 * @return The "this" instance of the actual entity class being extended by this class.
	 */
	protected CmHvAcctBill thisEntity() {
		// The cast succeeds only when the concrete object implements CmHvAcctBill; otherwise it
		// throws ClassCastException.
		return (CmHvAcctBill)this;
	}			


	public CmHvAcctBill_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by "
			+ "generated persistence code"); 
	}

	public String getAccountId() {
		throw new UnsupportedOperationException("This method should be overridden by "
			+ "generated persistence code"); 
	}

	public String getBillId() {
		throw new UnsupportedOperationException("This method should be overridden by "
			+ "generated persistence code"); 
	}

	public HvBillUploadStatusLookup getHvBillUploadStatus() {
		throw new UnsupportedOperationException("This method should be overridden by "
			+ "generated persistence code"); 
	}

	/**
	 * There are two setDTO overloads, one typed to CmHvAcctBill_DTO and one taking the generic
	 * DataTransferObject, and both throw here.
	 */
	public void setDTO(CmHvAcctBill_DTO lowestDetailDto) {
		throw new UnsupportedOperationException("This method should be overridden by "
			+ "generated persistence code"); 
	}

	public CmHvAcctBill_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by "
			+ "generated persistence code"); 
	}

	public CmHvAcctBillCmHvMtrs getCmHvMtrs() {
		throw new UnsupportedOperationException("This method should be overridden by "
			+ "generated persistence code"); 
	}

	public void setDTO(DataTransferObject<CmHvAcctBill> arg0) {
		throw new UnsupportedOperationException("This method should be overridden by "
			+ "generated persistence code"); 
	}

	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by "
			+ "generated persistence code"); 
	}

}
