/*
 * Carries the field values of one cmGisUpdErrors entity between the page and the entity. String
 * fields start as empty strings, subDivCodeCcb starts at zero and migrationDate starts as null.
 * Most string setters pass their value through modifyVarCharString with the field name and a
 * length that matches the entity metadata. getId and newEntity call inherited abstract members and
 * cast the results to this entity's types.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

@SuppressWarnings({"serial"})
public class CmGisUpdErrors_DTO extends AbstractDataTransferObject<CmGisUpdErrors>  {

	private String batchId="";
	private String feederId="";
	private String dtrgisId="";
	private String polegisId="";
	private String subStationCode="";
	private String binderNumber="";
	private String legacyAccountNumber="";
	private String groupCode="";
	// Starts at BigInteger.ZERO rather than null, so a new DTO reports zero for this field.
	private BigInteger subDivCodeCcb=BigInteger.ZERO;
	private String gisId="";
	private String gisAcctId="";
	private String townCode="";
	// The only field that starts as null.
	private Date migrationDate=null;
	private String dtrCode="";
	private String servicePointId="";
	private String gisStatus="";
	private String remark="";

	
    public String entityName() {
        return "cmGisUpdErrors";
    }
	
   
	
	// Casts the inherited abstract id; an id of another type would fail here with
	// ClassCastException.
	public CmGisUpdErrors_Id getId() {
		return (CmGisUpdErrors_Id) this.getAbstractId();
	}
	
	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String value) {
		// The stored value is whatever modifyVarCharString returns for the name "batchId" and
		// limit 75, which need not be the argument itself.
		this.batchId = modifyVarCharString("batchId", value,75);
	}
	
	public String getFeederId() {
		return feederId;
	}

	public void setFeederId(String value) {
		this.feederId = modifyVarCharString("feederId", value,13);
	}
	
	public String getDtrgisId() {
		return dtrgisId;
	}

	public void setDtrgisId(String value) {
		this.dtrgisId = modifyVarCharString("dtrgisId", value,383);
	}
	
	public String getPolegisId() {
		return polegisId;
	}

	public void setPolegisId(String value) {
		this.polegisId = modifyVarCharString("polegisId", value,383);
	}
	
	public String getSubStationCode() {
		return subStationCode;
	}

	public void setSubStationCode(String value) {
		this.subStationCode = modifyVarCharString("subStationCode", value,50);
	}
	
	public String getBinderNumber() {
		return binderNumber;
	}

	public void setBinderNumber(String value) {
		this.binderNumber = modifyVarCharString("binderNumber", value,75);
	}
	
	public String getLegacyAccountNumber() {
		return legacyAccountNumber;
	}

	public void setLegacyAccountNumber(String value) {
		this.legacyAccountNumber = modifyVarCharString("legacyAccountNumber", value,383);
	}
	
	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String value) {
		this.groupCode = modifyVarCharString("groupCode", value,383);
	}
	
	public BigInteger getSubDivCodeCcb() {
		return subDivCodeCcb;
	}

	// Stored as given, since no length limit applies to this numeric field.
	public void setSubDivCodeCcb(BigInteger value) {
		this.subDivCodeCcb = value;
	}
	
	public String getGisId() {
		return gisId;
	}

	public void setGisId(String value) {
		this.gisId = modifyVarCharString("gisId", value,256);
	}
	
	public String getGisAcctId() {
		return gisAcctId;
	}

	public void setGisAcctId(String value) {
		this.gisAcctId = modifyVarCharString("gisAcctId", value,30);
	}
	
	public String getTownCode() {
		return townCode;
	}

	public void setTownCode(String value) {
		this.townCode = modifyVarCharString("townCode", value,30);
	}
	
	public Date getMigrationDate() {
		return migrationDate;
	}

	public void setMigrationDate(Date value) {
		// Also stored as given, with no modifyVarCharString step.
		this.migrationDate = value;
	}
	
	public String getDtrCode() {
		return dtrCode;
	}

	public void setDtrCode(String value) {
		this.dtrCode = modifyVarCharString("dtrCode", value,10);
	}
	
	public String getServicePointId() {
		return servicePointId;
	}

	public void setServicePointId(String value) {
		// Unlike the other string setters, this one stores the value directly, without
		// modifyVarCharString.
		this.servicePointId = value;
	}
	
	public String getGisStatus() {
		return gisStatus;
	}

	public void setGisStatus(String value) {
		// A limit of 1, the smallest in this DTO, matching the size in the GIS_STATUS metadata.
		this.gisStatus = modifyVarCharString("gisStatus", value,1);
	}
	
	public String getRemark() {
		return remark;
	}

	public void setRemark(String value) {
		this.remark = modifyVarCharString("remark", value,254);
	}
	

	public CmGisUpdErrors newEntity() {
		// Casts the entity returned by abstractNewEntity to CmGisUpdErrors.
		return (CmGisUpdErrors ) this.abstractNewEntity();
	}

}
