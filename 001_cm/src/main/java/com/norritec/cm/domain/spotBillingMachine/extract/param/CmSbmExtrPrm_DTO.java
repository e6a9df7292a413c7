/*
 * Holds an editable snapshot with one field per entity property. A fresh instance starts with
 * empty strings, zero numbers, FALSE switches, null dates and a lookup instance, so only the dates
 * start out null. Five setters (outFileName, outFilePath, districtTransformerCode, machineId and
 * routeCode) pass the value through modifyVarCharString with the same length the entity metadata
 * gives that column; the rest store the value as given. getId and newEntity cast the base class's
 * untyped results to this entity's types.
 */
package com.norritec.cm.domain.spotBillingMachine.extract.param;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.ExtrPrmFlgLookup;

import java.math.BigInteger;

public class CmSbmExtrPrm_DTO extends AbstractDataTransferObject<CmSbmExtrPrm> {
	private String outFileName = "";
	private String outFilePath = "";
	private String division = "";
	private String subDivisionOfficeId = "";
	private String bookNumber = "";
	private String districtTransformerCode = "";
	private BigInteger maxExtrCnt = BigInteger.ZERO;
	private String machineId = "";
	private Bool hdrSw = Bool.FALSE;
	private Bool encryptRequired = Bool.FALSE;
	private BigInteger extrVersion = BigInteger.ZERO;
	private String user = "";
	/**
	 * The two date fields are the only defaults left null.
	 */
	private Date extrDate = null;
	/**
	 * The default lookup comes from LookupHelper for the lookup class rather than being left null.
	 */
	private ExtrPrmFlgLookup extrPrmFlg = (ExtrPrmFlgLookup) LookupHelper.getLookupInstance(ExtrPrmFlgLookup.class, "");
	private String batchJobId = "";
	private String batchControl = "";
	private BigInteger batchNumber = BigInteger.ZERO;
	private String cmExtractBatchTrigger = "";
	private String cmExtractBatchControl_Id = "";
	private String routeCode = "";
	private Bool reextractRequired = Bool.FALSE;
	private Date paramCreationDateTime = null;

	/**
	 * Returns the same literal as the entity holder's getEntityName, so the two must change
	 * together.
	 */
	public String entityName() {
		return "cmSbmExtrPrm";
	}

	@Override
	public CmSbmExtrPrm_Id getId() {
		// Casts the base class's key to the entity's typed key.
		return (CmSbmExtrPrm_Id) getAbstractId();
	}

	public String getOutFileName() {
		return this.outFileName;
	}

	public void setOutFileName(String value) {
		// Passes the property name and limit 25, the same length as the OUT_FILE_NAME metadata.
		// Keep the two in step if the column changes.
		this.outFileName = modifyVarCharString("outFileName", value, 25);
	}

	public String getOutFilePath() {
		return this.outFilePath;
	}

	public void setOutFilePath(String value) {
		this.outFilePath = modifyVarCharString("outFilePath", value, 50);
	}

	public String getDivision() {
		return this.division;
	}

	public void setDivision(String value) {
		// Stored as given, without a modifyVarCharString call.
		this.division = value;
	}

	public String getSubDivisionOfficeId() {
		return this.subDivisionOfficeId;
	}

	public void setSubDivisionOfficeId(String value) {
		this.subDivisionOfficeId = value;
	}

	public String getBookNumber() {
		return this.bookNumber;
	}

	public void setBookNumber(String value) {
		this.bookNumber = value;
	}

	public String getDistrictTransformerCode() {
		return this.districtTransformerCode;
	}

	public void setDistrictTransformerCode(String value) {
		// Limit 50 matches the DTCODE metadata length.
		this.districtTransformerCode = modifyVarCharString("districtTransformerCode", value, 50);
	}

	public BigInteger getMaxExtrCnt() {
		return this.maxExtrCnt;
	}

	public void setMaxExtrCnt(BigInteger value) {
		this.maxExtrCnt = value;
	}

	public String getMachineId() {
		return this.machineId;
	}

	public void setMachineId(String value) {
		this.machineId = modifyVarCharString("machineId", value, 50);
	}

	public Bool getHdrSw() {
		return this.hdrSw;
	}

	public void setHdrSw(Bool value) {
		this.hdrSw = value;
	}

	public Bool getEncryptRequired() {
		return this.encryptRequired;
	}

	public void setEncryptRequired(Bool value) {
		this.encryptRequired = value;
	}

	public BigInteger getExtrVersion() {
		return this.extrVersion;
	}

	public void setExtrVersion(BigInteger value) {
		this.extrVersion = value;
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(String value) {
		this.user = value;
	}

	public Date getExtrDate() {
		return this.extrDate;
	}

	public void setExtrDate(Date value) {
		this.extrDate = value;
	}

	public ExtrPrmFlgLookup getExtrPrmFlg() {
		return this.extrPrmFlg;
	}

	public void setExtrPrmFlg(ExtrPrmFlgLookup value) {
		this.extrPrmFlg = value;
	}

	public String getBatchJobId() {
		return this.batchJobId;
	}

	public void setBatchJobId(String value) {
		this.batchJobId = value;
	}

	public String getBatchControl() {
		return this.batchControl;
	}

	public void setBatchControl(String value) {
		this.batchControl = value;
	}

	public BigInteger getBatchNumber() {
		return this.batchNumber;
	}

	public void setBatchNumber(BigInteger value) {
		this.batchNumber = value;
	}

	public String getCmExtractBatchTrigger() {
		return this.cmExtractBatchTrigger;
	}

	public void setCmExtractBatchTrigger(String value) {
		this.cmExtractBatchTrigger = value;
	}

	public String getCmExtractBatchControl_Id() {
		return this.cmExtractBatchControl_Id;
	}

	public void setCmExtractBatchControl_Id(String value) {
		this.cmExtractBatchControl_Id = value;
	}

	public String getRouteCode() {
		return this.routeCode;
	}

	public void setRouteCode(String value) {
		// Limit 8 matches the ROUTE_CD metadata length.
		this.routeCode = modifyVarCharString("routeCode", value, 8);
	}

	public Bool getReextractRequired() {
		return this.reextractRequired;
	}

	public void setReextractRequired(Bool value) {
		this.reextractRequired = value;
	}

	public Date getParamCreationDateTime() {
		return this.paramCreationDateTime;
	}

	public void setParamCreationDateTime(Date value) {
		this.paramCreationDateTime = value;
	}

	@Override
	public CmSbmExtrPrm newEntity() {
		// Casts the entity built by the base class to this entity's type.
		return (CmSbmExtrPrm) abstractNewEntity();
	}
}
