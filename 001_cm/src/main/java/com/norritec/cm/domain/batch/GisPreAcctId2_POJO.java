/*
 * Plain holder for a gisPreAcctId2 row, keyed by a GisPreAcctId2_POJO_Id and carrying the same
 * nineteen column values as GisPreAcctId2_Per. Unlike GisPreAcctId2_Per, its getters call nothing
 * before returning, and its setters store values with no length check. GisPreAcctId2_POJO_IdType
 * builds the key from a column string, so this class and that type are used together.
 */
package com.norritec.cm.domain.batch;

public class GisPreAcctId2_POJO {

  /**
   * Key typed as GisPreAcctId2_POJO_Id; it stays null until setId is called.
   */
  private GisPreAcctId2_POJO_Id id;
  private String action;
  private String bookno;
  private String buildingId;
  private String cinNumber;
  private String division;
  private String divisionCode;
  private String dtNumber;
  private String dtrName;
  private String feederCode;
  private String groupCode;
  private String KNO;
  /**
   * Framework Date is the only non-string column; like every other field it starts null.
   */
  private com.norritec.base.api.datatypes.Date migrationDate;
  private String ploeNumber;
  private String premiseId;
  private String remark;
  private String serviceConnNo;
  private String aliasStatusDescr;
  private String subDivisionCode;
  private String subStationCode;

  /**
   * The no-argument constructor leaves every field null, including the key.
   */
  public GisPreAcctId2_POJO() {
  }

  public GisPreAcctId2_POJO_Id getId() {
    return id;
  }

  public void setId(GisPreAcctId2_POJO_Id newId) {
    id = newId;
  }

  public String getAction() {
    return action;
  }

  public void setAction(String value) {
    action = value;
  }

  public String getBookno() {
    return bookno;
  }

  public void setBookno(String value) {
    bookno = value;
  }

  public String getBuildingId() {
    return buildingId;
  }

  public void setBuildingId(String value) {
    buildingId = value;
  }

  public String getCinNumber() {
    return cinNumber;
  }

  public void setCinNumber(String value) {
    cinNumber = value;
  }

  public String getDivision() {
    return division;
  }

  public void setDivision(String value) {
    division = value;
  }

  public String getDivisionCode() {
    return divisionCode;
  }

  public void setDivisionCode(String value) {
    divisionCode = value;
  }

  public String getDtNumber() {
    return dtNumber;
  }

  public void setDtNumber(String value) {
    dtNumber = value;
  }

  public String getDtrName() {
    return dtrName;
  }

  public void setDtrName(String value) {
    dtrName = value;
  }

  public String getFeederCode() {
    return feederCode;
  }

  public void setFeederCode(String value) {
    feederCode = value;
  }

  public String getGroupCode() {
    return groupCode;
  }

  public void setGroupCode(String value) {
    groupCode = value;
  }

  public String getKNO() {
    return KNO;
  }

  public void setKNO(String value) {
    KNO = value;
  }

  public com.norritec.base.api.datatypes.Date getMigrationDate() {
    return migrationDate;
  }

  public void setMigrationDate(com.norritec.base.api.datatypes.Date value) {
    migrationDate = value;
  }

  public String getPloeNumber() {
    return ploeNumber;
  }

  public void setPloeNumber(String value) {
    ploeNumber = value;
  }

  public String getPremiseId() {
    return premiseId;
  }

  public void setPremiseId(String value) {
    premiseId = value;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String value) {
    remark = value;
  }

  public String getServiceConnNo() {
    return serviceConnNo;
  }

  public void setServiceConnNo(String value) {
    serviceConnNo = value;
  }

  public String getAliasStatusDescr() {
    return aliasStatusDescr;
  }

  public void setAliasStatusDescr(String value) {
    aliasStatusDescr = value;
  }

  public String getSubDivisionCode() {
    return subDivisionCode;
  }

  public void setSubDivisionCode(String value) {
    subDivisionCode = value;
  }

  public String getSubStationCode() {
    return subStationCode;
  }

  public void setSubStationCode(String value) {
    subStationCode = value;
  }

  /**
   * Prints only "Entity: " and the key's own text, not the column values. It needs id to be set
   * first: with a null id, the id.toString() call throws NullPointerException.
   */
  public String toString() {
    StringBuilder out = new StringBuilder();

    out.append("Entity: ");
    out.append(id.toString());

    return out.toString();
  }
}
