/*
 * Plain bean holding the same values as the entity, keyed by a CmCmriupLog_POJO_Id instead of the
 * entity id. Unlike the DTO it sets no defaults and applies no length limits, so every field
 * starts as null and setters store values unchanged.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

public class CmCmriupLog_POJO {

	/**
	 * All fields stay null until their setters are called.
	 */
	private CmCmriupLog_POJO_Id id;

	private String division;

	private String cmriMacId;

	private DateTime creationDateTime;

	private String errorFlag;

	private String errorInfo;

	private String fileName;
	
	private String Sdo;

	private BigInteger totCount;

	public CmCmriupLog_POJO_Id getId() {
		return this.id;
	}

	public void setId(CmCmriupLog_POJO_Id newId) {
		this.id = newId;
	}

	public String getDivision() {
		return this.division;
	}

	public void setDivision(String value) {
		this.division = value;
	}

	public String getCmriMacId() {
		return this.cmriMacId;
	}

	public void setCmriMacId(String value) {
		this.cmriMacId = value;
	}

	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}
	
	public String getErrorFlag() {
		return this.errorFlag;
	}

	public void setErrorFlag(String value) {
		this.errorFlag = value;
	}

	public String getErrorInfo() {
		return this.errorInfo;
	}

	public void setErrorInfo(String value) {
		this.errorInfo = value;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String value) {
		this.fileName = value;
	}
	
	public String getSdo() {
		return this.Sdo;
	}

	public void setSdo(String value) {
		this.Sdo = value;
	}

	public BigInteger getTotCount() {
		return this.totCount;
	}

	public void setTotCount(BigInteger value) {
		this.totCount = value;
	}

	/**
	 * Requires the id to be set; with a null id, this.id.toString() throws NullPointerException
	 * instead of returning text.
	 */
	public String toString() {
		return new StringBuilder("Entity: ").append(this.id.toString())
				.toString();
	}
}
