/*
 * Base class for the entity implementation whose data accessors, DTO methods and delete all throw
 * UnsupportedOperationException. Concrete behaviour comes from CmCmriupLog_Per, which extends this
 * class through CmCmriupLog_Impl, holds the field values and overrides getId, the getters, getDTO,
 * the generic setDTO and delete. A subclass that does not override a method keeps the throwing
 * version, so calling it fails at runtime rather than at compile time.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

public abstract class CmCmriupLog_Gen extends
		AbstractBusinessEntity<CmCmriupLog> {
	/**
	 * The cast succeeds only for subclasses that implement CmCmriupLog, such as CmCmriupLog_Per;
	 * this class itself does not.
	 */
	protected CmCmriupLog thisEntity() {
		return (CmCmriupLog) this;
	}

	/**
	 * Each accessor from here on throws until a subclass overrides it.
	 */
	public CmCmriupLog_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getDivision() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getCmriMacId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getErrorFlag() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getErrorInfo() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getFileName() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getSdo() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BigInteger getTotCount() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Overload taking the concrete DTO type, separate from the generic setDTO below; Java chooses
	 * between them at compile time by the argument's static type.
	 */
	public void setDTO(CmCmriupLog_DTO lowestDto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public CmCmriupLog_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<CmCmriupLog> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * CmCmriupLog_Per overrides this to call executeDelete.
	 */
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
}
