/*
 * A mutable holder of strings for two kinds of record: a field's table metadata (name, table, data
 * type flag, precision, scale, nullable switch) and an error entry (account, bill cycle, pre-check
 * id, serial number, error flags, message), plus an error map. Five constructors each fill a
 * different subset, and fields a constructor does not take stay null. Precision and scale are kept
 * as strings rather than numbers. The getters and setters only read and assign, with no checks or
 * conversion.
 */
package com.norritec.cm.domain.sbm.bussComp;

import java.util.HashMap;

public class TableValidations {

	private String fldName;
	private String tblName;
	private String dataTypeFlg;
	private String fldPrecision;
	private String fldScale;
	private String nullableSw;
	private String errorFlg;
	private String serialNo;
	private String preChkId;
	private String acctId;
	private String billCycCd;
	private String errorTypFlg;
	private String errorMsg;
	/**
	 * The map-taking constructor and setErrorList store the caller's map reference itself, so
	 * later changes to that map show through getErrorList.
	 */
	private HashMap<String, Object> errorList;

	public TableValidations(HashMap<String, Object> errorList) {
		this.errorList = errorList;
	}

	/**
	 * Sets errorFlg but not errorTypFlg, the reverse of the seven-argument constructor, so code
	 * reading one flag must know which constructor made the object.
	 */
	public TableValidations(String acctId, String errorMsg, String errorFlg,
			String serialNo) {
		this.acctId = acctId;
		this.errorMsg = errorMsg;
		this.errorFlg = errorFlg;
		this.serialNo = serialNo;
	}

	public String getAcctId() {
		return acctId;
	}

	public void setAcctId(String acctId) {
		this.acctId = acctId;
	}

	public String getErrorFlg() {
		return errorFlg;
	}

	public void setErrorFlg(String errorFlg) {
		this.errorFlg = errorFlg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getDataTypeFlg() {
		return dataTypeFlg;
	}

	public void setDataTypeFlg(String dataTypeFlg) {
		this.dataTypeFlg = dataTypeFlg;
	}

	public String getFldName() {
		return fldName;
	}

	public void setFldName(String fldName) {
		this.fldName = fldName;
	}

	public String getFldPrecision() {
		return fldPrecision;
	}

	public void setFldPrecision(String fldPrecision) {
		this.fldPrecision = fldPrecision;
	}

	public String getFldScale() {
		return fldScale;
	}

	public void setFldScale(String fldScale) {
		this.fldScale = fldScale;
	}

	public String getNullableSw() {
		return nullableSw;
	}

	public void setNullableSw(String nullableSw) {
		this.nullableSw = nullableSw;
	}

	public String getTblName() {
		return tblName;
	}

	public void setTblName(String tblName) {
		this.tblName = tblName;
	}

	/**
	 * Fills only the table-metadata fields. Every error field, the map and the identifiers stay
	 * null.
	 */
	public TableValidations(String fldName,String tblName,String dataTypeFlg,
			String fldPrecision,String fldScale,String nullableSw){
		this.fldName = fldName;
		this.tblName= tblName;
		this.dataTypeFlg = dataTypeFlg;
		this.fldPrecision= fldPrecision;
		this.fldScale= fldScale;
		this.nullableSw= nullableSw;
	}

	/**
	 * Leaves every field null, so callers must set what they read through the setters.
	 */
	public TableValidations() {

	}

	public HashMap<String, Object> getErrorList() {
		return errorList;
	}

	public void setErrorList(HashMap<String, Object> errorList) {
		this.errorList = errorList;
	}

	public String getBillCycCd() {
		return billCycCd;
	}

	public void setBillCycCd(String billCycCd) {
		this.billCycCd = billCycCd;
	}

	public String getErrorTypFlg() {
		return errorTypFlg;
	}

	public void setErrorTypFlg(String errorTypFlg) {
		this.errorTypFlg = errorTypFlg;
	}

	public String getPreChkId() {
		return preChkId;
	}

	public void setPreChkId(String preChkId) {
		this.preChkId = preChkId;
	}

	/**
	 * Sets errorTypFlg and dataTypeFlg, but errorFlg, fldName, tblName, precision, scale,
	 * nullableSw and the map stay null.
	 */
	public TableValidations(String serialNo, String preChkId, String acctId,
			String billCycCd, String errorTypFlg, String errorMsg,
			String dataTypeFlg) {
		this.serialNo = serialNo;
		this.preChkId = preChkId;
		this.acctId = acctId;
		this.billCycCd = billCycCd;
		this.errorTypFlg = errorTypFlg;
		this.errorMsg = errorMsg;
		this.dataTypeFlg = dataTypeFlg;

	}

}
