/*
 * Holds a detached, mutable copy of one GisPreScNoBookNo row, created empty and filled through
 * setters. String fields start as empty strings and migrationDate as null. Most string setters
 * pass the value through the inherited modifyVarCharString, together with the property name and
 * the column length from EntityProperties. setAccountId, setDivision, setServicePointId and
 * setAliasStatusDescr store the value as given. The key lives in the inherited abstract id, which
 * getId casts to GisPreScNoBookNo_Id, and newEntity creates an entity through the inherited
 * abstractNewEntity.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class GisPreScNoBookNo_DTO extends AbstractDataTransferObject<GisPreScNoBookNo> { 

    private String accountId ="";

    private String action ="";

    private String buildingId ="";

    private String cinNumber ="";

    private String division ="";

    private String divisionCode ="";

    private String dtNumber ="";

    private String dtrName ="";

    private String feederCode ="";

    private String groupCode ="";

    private String KNO ="";

    /**
     * Only field that starts null; its setter stores the Date reference without any check.
     */
    private Date migrationDate = null;

    private String ploeNumber ="";

    private String remark ="";

    private String servicePointId ="";

    private String aliasStatusDescr ="";

    private String subDivisionCode ="";

    private String subStationCode ="";

    public GisPreScNoBookNo_DTO() {
    }

    /**
     * Matches the name returned by EntityProperties.getEntityName and by both id classes.
     */
    public String entityName() {
      return "gisPreScNoBookNo";
    }

    @Override public GisPreScNoBookNo_Id getId() {
        // The cast expects the inherited id to be a GisPreScNoBookNo_Id; any other type throws
        // ClassCastException.
        return (GisPreScNoBookNo_Id) getAbstractId(); 
    }

    public String getAccountId() {
      return accountId;
    }

    /**
     * Stored as given, with no modifyVarCharString call, even though the accountId metadata
     * declares length 10.
     */
    public void setAccountId(final String value) {
      this.accountId = value;
    }

    public String getAction() {
      return action;
    }

    public void setAction(final String value) {
      // Passes the property name and the limit 16, the same as the action metadata; the field
      // keeps whatever modifyVarCharString returns.
      this.action = modifyVarCharString("action", value, 16);
    }

    public String getBuildingId() {
      return buildingId;
    }

    public void setBuildingId(final String value) {
      this.buildingId = modifyVarCharString("buildingId", value, 50);
    }

    public String getCinNumber() {
      return cinNumber;
    }

    public void setCinNumber(final String value) {
      this.cinNumber = modifyVarCharString("cinNumber", value, 50);
    }

    public String getDivision() {
      return division;
    }

    public void setDivision(final String value) {
      // Stored as given, like accountId; the division metadata declares length 5.
      this.division = value;
    }

    public String getDivisionCode() {
      return divisionCode;
    }

    public void setDivisionCode(final String value) {
      this.divisionCode = modifyVarCharString("divisionCode", value, 6);
    }

    public String getDtNumber() {
      return dtNumber;
    }

    public void setDtNumber(final String value) {
      this.dtNumber = modifyVarCharString("dtNumber", value, 50);
    }

    public String getDtrName() {
      return dtrName;
    }

    public void setDtrName(final String value) {
      this.dtrName = modifyVarCharString("dtrName", value, 50);
    }

    public String getFeederCode() {
      return feederCode;
    }

    public void setFeederCode(final String value) {
      this.feederCode = modifyVarCharString("feederCode", value, 50);
    }

    public String getGroupCode() {
      return groupCode;
    }

    public void setGroupCode(final String value) {
      // Limit 1, the smallest of any setter here; the groupCode metadata also uses 1.
      this.groupCode = modifyVarCharString("groupCode", value, 1);
    }

    public String getKNO() {
      return KNO;
    }

    public void setKNO(final String value) {
      this.KNO = modifyVarCharString("KNO", value, 10);
    }

    public Date getMigrationDate() {
      return migrationDate;
    }

    public void setMigrationDate(final Date value) {
      this.migrationDate = value;
    }

    public String getPloeNumber() {
      return ploeNumber;
    }

    public void setPloeNumber(final String value) {
      this.ploeNumber = modifyVarCharString("ploeNumber", value, 50);
    }

    public String getRemark() {
      return remark;
    }

    public void setRemark(final String value) {
      // Limit 1000, the largest of the string columns.
      this.remark = modifyVarCharString("remark", value, 1000);
    }

    public String getServicePointId() {
      return servicePointId;
    }

    public void setServicePointId(final String value) {
      this.servicePointId = value;
    }

    public String getAliasStatusDescr() {
      return aliasStatusDescr;
    }

    public void setAliasStatusDescr(final String value) {
      this.aliasStatusDescr = value;
    }

    public String getSubDivisionCode() {
      return subDivisionCode;
    }

    public void setSubDivisionCode(final String value) {
      this.subDivisionCode = modifyVarCharString("subDivisionCode", value, 7);
    }

    public String getSubStationCode() {
      return subStationCode;
    }

    public void setSubStationCode(final String value) {
      this.subStationCode = modifyVarCharString("subStationCode", value, 50);
    }

    @Override 
    public GisPreScNoBookNo newEntity() {
        // Delegates to the inherited abstractNewEntity, typed to GisPreScNoBookNo.
        return abstractNewEntity();
    }
}
