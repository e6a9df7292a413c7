/*
 * Abstract base for the upload log entity in which every accessor and DTO method throws
 * UnsupportedOperationException. A subclass must override each one before it can be used.
 * CmSbmUploadLog_Impl extends this class and declares no overrides of its own.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Entity for CM_SBM_UPL_LOG.
 * 
 */

public abstract class CmSbmUploadLog_Gen extends
		AbstractBusinessEntity<CmSbmUploadLog> {

	/**
	 * The cast succeeds only when the runtime object also implements CmSbmUploadLog; otherwise it
	 * throws ClassCastException.
	 */
	protected CmSbmUploadLog thisEntity() {
		return (CmSbmUploadLog) this;
	}

	/*
	 * structure identifier.
	 */
	public CmSbmUploadLog_Id getId() {

		throw new UnsupportedOperationException(
				"This method should "
						+ "be overridden by generated persistence code");
	}

	/*
	 * Getter method for division.
	 */
	public String getDivision() {

		throw new UnsupportedOperationException(
				"This method should "
						+ "be overridden by generated persistence code");
	}

	/*
	 * Getter method for subDivisionOfficeId.
	 */
	public String getSubDivisionOfficeId() {

		throw new UnsupportedOperationException(
				"This method should "
						+ "be overridden by generated persistence code");
	}

	/*
	 * Getter method for machineId.
	 */
	public String getMachineId() {

		throw new UnsupportedOperationException(
				"This method should "
						+ "be overridden by generated persistence code");
	}

	/**
	 * A call whose argument has the static type CmSbmUploadLog_DTO picks this overload, because it
	 * is more specific than the DataTransferObject one below.
	 */
	public void setDTO(CmSbmUploadLog_DTO lowestDto) {

		throw new UnsupportedOperationException(
				"This method should "
						+ "be overridden by generated persistence code");
	}

	/*
	 * API for getting a DTO.
	 */
	public CmSbmUploadLog_DTO getDTO() {

		throw new UnsupportedOperationException(
				"This method should "
						+ "be overridden by generated persistence code");
	}

	/*
	 * API for setting the DTO.
	 */
	public void setDTO(DataTransferObject<CmSbmUploadLog> dto) {

		throw new UnsupportedOperationException(
				"This method should "
						+ "be overridden by generated persistence code");
	}

	/**
	 * Like the other members here, this throws unless a subclass overrides it.
	 */
	public List<SimpleEntityList<CmSbmUploadLog>> getOwningLists() {

		throw new UnsupportedOperationException(
				"This method should "
						+ "be overridden by generated persistence code");
	}
}
