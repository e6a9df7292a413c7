/*
 * Serves as an abstract base for the batch log entity, built on AbstractBusinessEntity. Every
 * accessor, both setDTO overloads and delete throw UnsupportedOperationException. So an instance
 * yields data only through a subclass that overrides them. The getters mirror those declared on
 * CmSbmBatchLog, including the two child collections and the DTO.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.ErrSrcFlgLookup;
import com.norritec.cm.api.lookup.LogModeLookup;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

import java.math.BigInteger;

public abstract class CmSbmBatchLog_Gen extends AbstractBusinessEntity<CmSbmBatchLog> {
	/**
	 * The cast succeeds only when the concrete subclass also implements CmSbmBatchLog; otherwise
	 * it throws ClassCastException.
	 */
	protected CmSbmBatchLog thisEntity() {
		return (CmSbmBatchLog) this;
	}

	/**
	 * Calling this or any other getter here without an override fails at run time, not at compile
	 * time.
	 */
	public CmSbmBatchLog_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getSbmBatchId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getDivision() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getSubDivisionOfficeId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getMachineId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getBookNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public LogModeLookup getLogModeFld() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getSbmFileName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public StatusOfSbmBillLookup getStatusSbmFlag() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DateTime getFileExtractDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getTotalErrCount() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getTotalCount() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ErrSrcFlgLookup getErrorSourceFlag() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The typed and generic setDTO overloads both throw, so a subclass needs to override each one
	 * it expects callers to use.
	 */
	public void setDTO(CmSbmBatchLog_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CmSbmBatchLog_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Both child list getters throw as well, so the add and remove paths of the list classes
	 * cannot be reached through this base alone.
	 */
	public CmSbmBatchLogCmSbmLogDtls getCmSbmLogDtls() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CmSbmBatchLogCmSbmLogs getCmSbmLogs() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<CmSbmBatchLog> lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Deletion is not performed here; it throws like the accessors.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
