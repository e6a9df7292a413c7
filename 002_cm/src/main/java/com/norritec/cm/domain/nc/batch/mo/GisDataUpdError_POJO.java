/*
 * Plain bean holding the same gisDataUpdError values as GisDataUpdError_Per, plus a
 * GisDataUpdError_POJO_Id key. It has no freshness checks, no defaults and no size handling. Each
 * setter stores its argument as given and each getter returns it, so a field that was never set
 * reads as null. toString reports only the key.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.datatypes.Date;

public class GisDataUpdError_POJO {
	/**
	 * Keyed by the POJO id type that GisDataUpdError_POJO_IdType builds from a string, not by
	 * GisDataUpdError_Id.
	 */
	private GisDataUpdError_POJO_Id id;
	/**
	 * Unlike the DTO fields, these start as null, so getKNO on a new instance returns null.
	 */
	private String 	KNO;
	private String 	serviceConnNo;
	private String 	bookno;
	private String 	groupCd;
	private String 	divisionCode;
	private String 	cinNumber;
	private String 	subDivisionCode;
	private String 	subStationCode;
	private String 	feederCode;
	private String 	ploeNumber;
	private String 	dtNumber;
	private String 	dtrName;
	private String 	buildingId;
	private String 	division;
	private String 	accountId;
	private Date 	migrationDate;
	private String 	aliasStatusDescr;
	private String 	remark;
	private String 	batchStamp;
	
	public GisDataUpdError_POJO_Id getId() {
        return this.id;
	}

	public void setId(GisDataUpdError_POJO_Id newId) {
		// Stores the given reference itself; no copy of the key is made.
		this.id = newId;
	}
	public String getKNO() {
		return this.KNO;
	}

	public void setKNO(String KNO) {
		// Stored exactly as passed; unlike GisDataUpdError_DTO.setKNO, there is no
		// modifyVarCharString call, so any length is kept.
		this.KNO = KNO;
	}
	public String getServiceConnNo() {
		return this.serviceConnNo;
	}

	public void setServiceConnNo(String serviceConnNo) {
		this.serviceConnNo = serviceConnNo;
	}
	public String getBookno() {
		return this.bookno;
	}

	public void setBookno(String bookno) {
		this.bookno = bookno;
	}
	public String getGroupCd() {
		return this.groupCd;
	}

	public void setGroupCd(String groupCd) {
		this.groupCd = groupCd;
	}
	public String getDivisionCode() {
		return this.divisionCode;
	}

	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}
	public String getCinNumber() {
		return this.cinNumber;
	}

	public void setCinNumber(String cinNumber) {
		this.cinNumber = cinNumber;
	}
	public String getSubDivisionCode() {
		return this.subDivisionCode;
	}

	public void setSubDivisionCode(String subDivisionCode) {
		this.subDivisionCode = subDivisionCode;
	}
	public String getSubStationCode() {
		return this.subStationCode;
	}

	public void setSubStationCode(String subStationCode) {
		this.subStationCode = subStationCode;
	}
	public String getFeederCode() {
		return this.feederCode;
	}

	public void setFeederCode(String feederCode) {
		this.feederCode = feederCode;
	}
	public String getPloeNumber() {
		return this.ploeNumber;
	}

	public void setPloeNumber(String ploeNumber) {
		this.ploeNumber = ploeNumber;
	}
	public String getDtNumber() {
		return this.dtNumber;
	}

	public void setDtNumber(String dtNumber) {
		this.dtNumber = dtNumber;
	}
	public String getDtrName() {
		return this.dtrName;
	}

	public void setDtrName(String dtrName) {
		this.dtrName = dtrName;
	}
	public String getBuildingId() {
		return this.buildingId;
	}

	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}
	public String getDivision() {
		return this.division;
	}

	public void setDivision(String division) {
		this.division = division;
	}
	public String getAccountId() {
		return this.accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public Date getMigrationDate() {
		return this.migrationDate;
	}

	public void setMigrationDate(Date migrationDate) {
		// Keeps the caller's Date reference, so any later change to that object is visible through
		// getMigrationDate.
		this.migrationDate = migrationDate;
	}
	public String getAliasStatusDescr() {
		return this.aliasStatusDescr;
	}

	public void setAliasStatusDescr(String aliasStatusDescr) {
		this.aliasStatusDescr = aliasStatusDescr;
	}
	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getBatchStamp() {
		return this.batchStamp;
	}

	public void setBatchStamp(String batchStamp) {
		this.batchStamp = batchStamp;
	}
	
	@Override
    public String toString() {
        // Requires id to be set, because a null id makes the id.toString call throw
        // NullPointerException. For example, an id whose toString yields E1 gives "Entity: E1".
        return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
    }
	
}
