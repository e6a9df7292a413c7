/*
 * A plain mutable bean holding the key and the nineteen column values of one GisPreAcctId row.
 * Unlike GisPreAcctId_DTO, every field starts as null, and the setters store values as given, with
 * no modifyVarCharString and no length checks. Values longer than the column sizes declared in
 * EntityProperties therefore pass through unchanged. Its key type is GisPreAcctId_POJO_Id rather
 * than GisPreAcctId_Id.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.Date;

public class GisPreAcctId_POJO {
    /**
     * Stays null until setId is called, and toString depends on it being set.
     */
    private GisPreAcctId_POJO_Id id;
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
    private String KNO;
    /**
     * The framework Date type, matching the entity and the DTO.
     */
    private Date migrationDate;
    /**
     * Uses the same ploeNumber spelling as the entity, where it maps to the POLENUMBER column.
     */
    private String ploeNumber;
    private String remark;
    private String serviceConnNo;
    private String servicePointId;
    private String aliasStatusDescr;
    private String subDivisionCode;
    private String subStationCode;

    public GisPreAcctId_POJO() {
    }

    public GisPreAcctId_POJO_Id getId() {
        return this.id;
    }

    /**
     * Stores the reference passed in without copying it.
     */
    public void setId(GisPreAcctId_POJO_Id newId) {
        this.id = newId;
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

    public String getKNO() {
        return this.KNO;
    }

    public void setKNO(String value) {
        this.KNO = value;
    }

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
        return this.aliasStatusDescr;
    }

    public void setAliasStatusDescr(String value) {
        this.aliasStatusDescr = value;
    }

    public String getSubDivisionCode() {
        return this.subDivisionCode;
    }

    public void setSubDivisionCode(String value) {
        this.subDivisionCode = value;
    }

    public String getSubStationCode() {
        return this.subStationCode;
    }

    public void setSubStationCode(String value) {
        this.subStationCode = value;
    }

    /**
     * Shows only the key: "Entity: " followed by id.toString(). It throws NullPointerException
     * when no id was set, so set the id before logging the bean.
     */
    public String toString() {
        return (new StringBuilder("Entity: ")).append(this.id.toString()).toString();
    }
}
