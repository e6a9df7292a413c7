/*
 * Plain mutable holder for the gisPreKno columns, keyed by a GisPreKno_POJO_Id rather than a
 * GisPreKno_Id. Its getters and setters only read and write fields, with no freshness check,
 * session, persistence strategy or validation, so nulls are stored as given. It carries the same
 * nineteen non-id columns as GisPreKno_Per, and toString reports only the id.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.Date;

public class GisPreKno_POJO {
	
	
	
	/**
	 * GisPreKno_POJO_IdType builds this id type from a string value.
	 */
	private GisPreKno_POJO_Id id;
	private String accountId;
	private String action;
	private String bookno;
	private String buildingId;
	private String cinNumber;
	private String division;
	private String divisionCode;
	private String dtNumber;
	private String dtrName;
	private String feederCode;
	private String groupCd;
	/**
	 * Uses the framework Date type, the same type GisPreKno_Per stores.
	 */
	private Date migrationDate;
	private String ploeNumber;
	private String remark;
	private String serviceConnNo;
	private String servicePointId;
	private String aliasStatusDescr;
	private String subDivisionCode;
	private String subStationCode;
	
	
	public GisPreKno_POJO_Id getId() {
		return id;
	}
	/**
	 * Stores the reference without a null check, and toString needs it set.
	 */
	public void setId(GisPreKno_POJO_Id newId) {
		id = newId;
	}
	/**
	 * Unlike in GisPreKno_Per, these accessors can be called at any time, since none of them calls
	 * verifyFreshState.
	 */
	public String getAccountId() {
		return this.accountId;
	}
	public void setAccountId(String value) {
		this.accountId = value;
	}
	public String getAction() {
        return this.action;
    }
    public void setAction(String value) {
    	this.action = value;
    }
    public String getBookno() {
        return this.bookno;
    }
    public void setBookno(String value) {
    	this.bookno = value;
    }
    public String getBuildingId() {
        return this.buildingId;
    }
    public void setBuildingId(String value) {
    	this.buildingId = value;
    }
    public String getCinNumber() {
        return this.cinNumber;
    }
    public void setCinNumber(String value) {
    	this.cinNumber = value;
    }
    public String getDivision() {
        return this.division;
    }
    public void setDivision(String value) {
    	this.division = value;
    }
    public String getDivisionCode() {
        return this.divisionCode;
    }
    public void setDivisionCode(String value) {
    	this.divisionCode = value;
    }
    public String getDtNumber() {
    	return this.dtNumber;
	}
    public void setDtNumber(String value) {
    	this.dtNumber = value;
    }
    public String getDtrName() {
        return this.dtrName;
    }
    public void setDtrName(String value) {
    	this.dtrName = value;
    }
    public String getFeederCode() {
        return this.feederCode;
    }
    public void setFeederCode(String value) {
    	this.feederCode = value;
    }
    public String getGroupCd() {
        return this.groupCd;
    }
    public void setGroupCd(String value) {
    	this.groupCd = value;
    }
    /**
     * Returns the stored reference itself, so the caller and this object share one Date object.
     */
    public Date getMigrationDate() {
        return this.migrationDate;
    }
    public void setMigrationDate(Date value) {
    	this.migrationDate = value;
    }
    public String getPloeNumber() {
        return this.ploeNumber;
    }
    public void setPloeNumber(String value) {
    	this.ploeNumber = value;
    }
    public String getRemark() {
        return this.remark;
    }
    public void setRemark(String value) {
    	this.remark = value;
    }
    public String getServiceConnNo() {
        return this.serviceConnNo;
    }
    public void setServiceConnNo(String value) {
    	this.serviceConnNo = value;
    }
    public String getServicePointId() {
        return this.servicePointId;
    }
    public void setServicePointId(String value) {
    	this.servicePointId = value;
    }
    public String getAliasStatusDescr() {
		return aliasStatusDescr;
	}
	public void setAliasStatusDescr(String value) {
		this.aliasStatusDescr = value;
	}
	public String getSubDivisionCode() {
		return subDivisionCode;
	}
	public void setSubDivisionCode(String value) {
		this.subDivisionCode = value;
	}
	public String getSubStationCode() {
		return subStationCode;
	}
	public void setSubStationCode(String value) {
		this.subStationCode = value;
	}
    
    /**
     * Output is "Entity: " followed by the id's own toString, with no other column included. A
     * null id makes this.id.toString() throw NullPointerException, so set the id first.
     */
    public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append("Entity: ");
		builder.append(this.id.toString());
		
		return builder.toString();
		
	}

}
