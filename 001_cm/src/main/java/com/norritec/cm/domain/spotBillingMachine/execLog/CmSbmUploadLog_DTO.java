package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Entity for CM_SBM_UPL_LOG.
 * 
 */

public class CmSbmUploadLog_DTO extends
		AbstractDataTransferObject<CmSbmUploadLog> {

	private String division;

	private String subDivisionOfficeId;

	private String machineId;

	/**
	 * constructor.
	 */
	public CmSbmUploadLog_DTO() {
		// Fields start as empty strings rather than null.
		division = "";
		subDivisionOfficeId = "";
		machineId = "";
	}

	public String entityName() {
		return "cmSbmUploadLog";
	}

	/**
	 * structure identifier.
	 */
	public CmSbmUploadLog_Id getId() {
		return (CmSbmUploadLog_Id) getAbstractId();
	}

	/*
	 * Getter method for division.
	 */
	public String getDivision() {
		return division;
	}

	/*
	 * Setter method for division.
	 */
	public void setDivision(String value) {
		this.division = value;
	}

	/*
	 * Getter method for subDivisionOfficeId.
	 */
	public String getSubDivisionOfficeId() {
		return subDivisionOfficeId;
	}

	/*
	 * Setter method for subDivisionOfficeId.
	 */
	public void setSubDivisionOfficeId(String value) {
		this.subDivisionOfficeId = value;
	}

	/*
	 * Getter method for machineId.
	 */
	public String getMachineId() {
		return machineId;
	}

	/*
	 * Setter method for machineId.
	 */
	public void setMachineId(String value) {
		// Only machineId goes through modifyVarCharString with its limit of 50. Division and
		// subDivisionOfficeId are stored exactly as given.
		this.machineId = modifyVarCharString("machineId", value, 50);
	}

	/*
	 * Returns a new entity based on this DTO.
	 */
	public CmSbmUploadLog newEntity() {
		// Creates an entity from this DTO's values.
		return (CmSbmUploadLog) this.abstractNewEntity();

	}

}
