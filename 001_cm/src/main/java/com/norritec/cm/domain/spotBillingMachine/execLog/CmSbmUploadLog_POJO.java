/*
 * Holds the upload log columns as plain fields with a POJO id, and has no validation or freshness
 * checks.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

/**
 * Entity for CM_SBM_UPL_LOG.
 * 
 */
public class CmSbmUploadLog_POJO {

	private CmSbmUploadLog_POJO_Id id;

	private String division;

	private String subDivisionOfficeId;

	private String machineId;

	public CmSbmUploadLog_POJO_Id getId() {
		return id;
	}

	public void setId(CmSbmUploadLog_POJO_Id newId) {
		id = newId;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String value) {
		this.division = value;
	}

	public String getSubDivisionOfficeId() {
		return subDivisionOfficeId;
	}

	public void setSubDivisionOfficeId(String value) {
		this.subDivisionOfficeId = value;
	}

	public String getMachineId() {
		return machineId;
	}

	public void setMachineId(String value) {
		this.machineId = value;
	}

	public String toString() {
		// Throws NullPointerException if setId was never called, because the id is read without a
		// null check.
		return new StringBuilder("Entity: ").append(this.id.toString())
				.toString();
	}
}
