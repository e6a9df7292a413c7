/*
 * Plain bean form of a GisPreScNoBookNo row, with a GisPreScNoBookNo_POJO_Id for the key and one
 * field for each of the other eighteen columns. Every field starts null. Setters store exactly
 * what they receive, with none of the length checks the DTO applies and no upper-casing. The key
 * is supplied only through setId, and toString reports nothing but that key.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.Date;

public class GisPreScNoBookNo_POJO {
    /**
     * Key holder; setId must be called before toString is used.
     */
    private GisPreScNoBookNo_POJO_Id id;
        /**
         * Field names follow the entity property names, including ploeNumber and aliasStatusDescr,
         * not the column names.
         */
        private java.lang.String accountId;
        private java.lang.String action;
        private java.lang.String buildingId;
        private java.lang.String cinNumber;
        private java.lang.String division;
        private java.lang.String divisionCode;
        private java.lang.String dtNumber;
        private java.lang.String dtrName;
        private java.lang.String feederCode;
        private java.lang.String groupCode;
        private java.lang.String KNO;
        private Date migrationDate;
        private java.lang.String ploeNumber;
        private java.lang.String remark;
        private java.lang.String servicePointId;
        private java.lang.String aliasStatusDescr;
        private java.lang.String subDivisionCode;
        private java.lang.String subStationCode;

    
    /**
     * Stores the passed reference, so later changes made to that id object are visible through
     * getId.
     */
    public void setId(GisPreScNoBookNo_POJO_Id newId) {
       this.id = newId;
    }

       public java.lang.String getAccountId() {
      return accountId;
    }

    /**
     * No setter here checks length or changes case. For example, a 20-character action is kept
     * whole here, whereas the DTO passes it to modifyVarCharString with limit 16.
     */
    public void setAccountId(final java.lang.String value) {
      this.accountId = value;
    }


    public java.lang.String getAction() {
      return action;
    }

    public void setAction(final java.lang.String value) {
      this.action = value;
    }


    public java.lang.String getBuildingId() {
      return buildingId;
    }

    public void setBuildingId(final java.lang.String value) {
      this.buildingId = value;
    }


    public java.lang.String getCinNumber() {
      return cinNumber;
    }

    public void setCinNumber(final java.lang.String value) {
      this.cinNumber = value;
    }


    public java.lang.String getDivision() {
      return division;
    }

    public void setDivision(final java.lang.String value) {
      this.division = value;
    }


    public java.lang.String getDivisionCode() {
      return divisionCode;
    }

    public void setDivisionCode(final java.lang.String value) {
      this.divisionCode = value;
    }


    public java.lang.String getDtNumber() {
      return dtNumber;
    }

    public void setDtNumber(final java.lang.String value) {
      this.dtNumber = value;
    }


    public java.lang.String getDtrName() {
      return dtrName;
    }

    public void setDtrName(final java.lang.String value) {
      this.dtrName = value;
    }


    public java.lang.String getFeederCode() {
      return feederCode;
    }

    public void setFeederCode(final java.lang.String value) {
      this.feederCode = value;
    }


    public java.lang.String getGroupCode() {
      return groupCode;
    }

    public void setGroupCode(final java.lang.String value) {
      this.groupCode = value;
    }


    public java.lang.String getKNO() {
      return KNO;
    }

    public void setKNO(final java.lang.String value) {
      this.KNO = value;
    }


    public Date getMigrationDate() {
      return migrationDate;
    }

    /**
     * Stores the Date reference itself, so the caller and this bean share one object.
     */
    public void setMigrationDate(final Date value) {
      this.migrationDate = value;
    }


    public java.lang.String getPloeNumber() {
      return ploeNumber;
    }

    public void setPloeNumber(final java.lang.String value) {
      this.ploeNumber = value;
    }


    public java.lang.String getRemark() {
      return remark;
    }

    public void setRemark(final java.lang.String value) {
      this.remark = value;
    }


    public java.lang.String getServicePointId() {
      return servicePointId;
    }

    public void setServicePointId(final java.lang.String value) {
      this.servicePointId = value;
    }


    public java.lang.String getAliasStatusDescr() {
      return aliasStatusDescr;
    }

    public void setAliasStatusDescr(final java.lang.String value) {
      this.aliasStatusDescr = value;
    }


    public java.lang.String getSubDivisionCode() {
      return subDivisionCode;
    }

    public void setSubDivisionCode(final java.lang.String value) {
      this.subDivisionCode = value;
    }


    public java.lang.String getSubStationCode() {
      return subStationCode;
    }

    public void setSubStationCode(final java.lang.String value) {
      this.subStationCode = value;
    }


    @Override
    public String toString() {
        // Builds "Entity: " followed by the id's own toString; with id still null the call
        // id.toString() throws NullPointerException.
        return new StringBuilder("Entity: ").append(id.toString()).toString();
    }
       public GisPreScNoBookNo_POJO_Id getId() {
           return id;
       }


}
