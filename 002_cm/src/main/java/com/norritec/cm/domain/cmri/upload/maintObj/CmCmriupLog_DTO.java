/*
 * Mutable transfer object carrying one CmCmriupLog record's values between callers and the entity,
 * with the id held by the base class.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class CmCmriupLog_DTO extends
		AbstractDataTransferObject<CmCmriupLog> {
	/**
	 * Defaults give a fresh DTO empty strings, a null creation time and a zero count rather than
	 * nulls.
	 */
	private String division = "";

	private String cmriMacId = "";

	private DateTime creationDateTime = null;

	private String errorFlag = "";

	private String errorInfo = "";

	private String fileName = "";
	
	private String Sdo = "";

	private BigInteger totCount = BigInteger.ZERO;

	public String entityName() {
		return "cmCmriupLog";
	}

	/**
	 * The id lives in the base class; this casts it back to the entity's id type.
	 */
	public CmCmriupLog_Id getId() {
		return (CmCmriupLog_Id) getAbstractId();
	}

	public String getDivision() {
		return this.division;
	}

	/**
	 * Stores the value as given, whereas the other string setters pass the property name and
	 * column length to modifyVarCharString.
	 */
	public void setDivision(String value) {
		this.division = value;
	}

	public String getCmriMacId() {
		return this.cmriMacId;
	}

	public void setCmriMacId(String value) {
		// The limit 30 equals the cmriMacId length in the property metadata; the other string
		// setters follow the same pattern with their own limits.
		this.cmriMacId = modifyVarCharString("cmriMacId", value, 30);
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
		this.errorFlag = modifyVarCharString("errorFlag", value, 10);
	}

	public String getErrorInfo() {
		return this.errorInfo;
	}

	public void setErrorInfo(String value) {
		this.errorInfo = modifyVarCharString("errorInfo", value, 254);
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String value) {
		this.fileName = modifyVarCharString("fileName", value, 256);
	}

	public String getSdo() {
		return this.Sdo;
	}

	public void setSdo(String value) {
		this.Sdo = modifyVarCharString("Sdo", value, 16);
	}
	
	public BigInteger getTotCount() {
		return this.totCount;
	}

	public void setTotCount(BigInteger value) {
		this.totCount = value;
	}

	/**
	 * Casts the base class's newly made entity to the interface.
	 */
	public CmCmriupLog newEntity() {
		return ((CmCmriupLog) abstractNewEntity());
	}
}
