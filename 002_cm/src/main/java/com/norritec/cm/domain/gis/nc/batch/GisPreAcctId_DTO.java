/*
 * A mutable copy of one GisPreAcctId row's values, held outside the entity. String fields start as
 * empty strings and migrationDate as null, so a fresh DTO never returns null from its string
 * getters. Most setters pass the value through modifyVarCharString with the property name and the
 * same length declared for that column in GisPreAcctId.EntityProperties. newEntity asks the base
 * class for an entity and casts it to GisPreAcctId.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class GisPreAcctId_DTO extends AbstractDataTransferObject<GisPreAcctId> {
    private String action = "";
    private String bookno = "";
    private String buildingId = "";
    private String cinNumber = "";
    private String division = "";
    private String divisionCode = "";
    private String dtNumber = "";
    private String dtrName = "";
    private String feederCode = "";
    private String groupCd = "";
    private String KNO = "";
    private Date migrationDate = null;
    private String ploeNumber = "";
    private String remark = "";
    private String serviceConnNo = "";
    private String servicePointId = "";
    private String aliasStatusDescr = "";
    private String subDivisionCode = "";
    private String subStationCode = "";

    public GisPreAcctId_DTO() {
    }

    /**
     * Returns the same name as EntityProperties.getEntityName and GisPreAcctId_Id.getEntityName.
     */
    public String entityName() {
        return "gisPreAcctId";
    }

    public GisPreAcctId_Id getId() {
        // The key is kept by the base class and cast here to GisPreAcctId_Id; a null key casts to
        // null.
        return (GisPreAcctId_Id)super.getAbstractId();
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String value) {
        // The 16 equals the length given for action in EntityProperties; keep the two in step when
        // a column size changes.
        this.action = this.modifyVarCharString("action", value, 16);
    }

    public String getBookno() {
        return this.bookno;
    }

    public void setBookno(String value) {
        this.bookno = this.modifyVarCharString("bookno", value, 15);
    }

    public String getBuildingId() {
        return this.buildingId;
    }

    public void setBuildingId(String value) {
        this.buildingId = this.modifyVarCharString("buildingId", value, 75);
    }

    public String getCinNumber() {
        return this.cinNumber;
    }

    public void setCinNumber(String value) {
        this.cinNumber = this.modifyVarCharString("cinNumber", value, 75);
    }

    public String getDivision() {
        return this.division;
    }

    public void setDivision(String value) {
        // Stored directly, without modifyVarCharString, so no length is applied here, while
        // EntityProperties declares 5 for this column.
        this.division = value;
    }

    public String getDivisionCode() {
        return this.divisionCode;
    }

    public void setDivisionCode(String value) {
        this.divisionCode = this.modifyVarCharString("divisionCode", value, 9);
    }

    public String getDtNumber() {
        return this.dtNumber;
    }

    public void setDtNumber(String value) {
        this.dtNumber = this.modifyVarCharString("dtNumber", value, 75);
    }

    public String getDtrName() {
        return this.dtrName;
    }

    public void setDtrName(String value) {
        this.dtrName = this.modifyVarCharString("dtrName", value, 50);
    }

    public String getFeederCode() {
        return this.feederCode;
    }

    public void setFeederCode(String value) {
        this.feederCode = this.modifyVarCharString("feederCode", value, 50);
    }

    public String getGroupCd() {
        return this.groupCd;
    }

    public void setGroupCd(String value) {
        this.groupCd = this.modifyVarCharString("groupCd", value, 254);
    }

    public String getKNO() {
        return this.KNO;
    }

    public void setKNO(String value) {
        this.KNO = this.modifyVarCharString("KNO", value, 100);
    }

    public Date getMigrationDate() {
        return this.migrationDate;
    }

    public void setMigrationDate(Date value) {
        // Stored exactly as given, null included.
        this.migrationDate = value;
    }

    public String getPloeNumber() {
        return this.ploeNumber;
    }

    public void setPloeNumber(String value) {
        this.ploeNumber = this.modifyVarCharString("ploeNumber", value, 50);
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String value) {
        this.remark = this.modifyVarCharString("remark", value, 254);
    }

    public String getServiceConnNo() {
        return this.serviceConnNo;
    }

    public void setServiceConnNo(String value) {
        this.serviceConnNo = this.modifyVarCharString("serviceConnNo", value, 15);
    }

    public String getServicePointId() {
        return this.servicePointId;
    }

    public void setServicePointId(String value) {
        // Assigned directly, like division and aliasStatusDescr, so the length of 10 declared in
        // EntityProperties is not passed here.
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
        this.subDivisionCode = this.modifyVarCharString("subDivisionCode", value, 7);
    }

    public String getSubStationCode() {
        return this.subStationCode;
    }

    public void setSubStationCode(String value) {
        this.subStationCode = this.modifyVarCharString("subStationCode", value, 50);
    }

    /**
     * Casts whatever abstractNewEntity builds; the cast throws ClassCastException if that object
     * is not a GisPreAcctId.
     */
    public GisPreAcctId newEntity() {
        return (GisPreAcctId)this.abstractNewEntity();
    }
}
