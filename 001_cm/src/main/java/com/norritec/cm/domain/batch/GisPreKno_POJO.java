package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.Date;

/**
 *  POJO for entity: GisPreKno
 */
public class GisPreKno_POJO {
  /**
   * Plain mutable holder for the same columns as GisPreKno. Unlike GisPreKno_Per, its getters run
   * no freshness check, and no setter validates its value. Each setter stores the reference it is
   * given, and null is accepted everywhere. id starts null and stays null until setId is called.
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
  private String groupCode;
  /**
   * migrationDate is the only field not typed as String. It uses the same framework Date type as
   * the entity and is held by reference.
   */
  private Date migrationDate;
  private String ploeNumber;
  private String remark;
  private String serviceConnNo;
  private String servicePointId;
  private String aliasStatusDescr;
  private String subDivisionCode;
  private String subStationCode;

  /**
   *  retrieve Simple Id
   */
  public GisPreKno_POJO_Id getId() {
    return id;
  }

  /**
   *  change Simple Id
   */
  public void setId(GisPreKno_POJO_Id newId) {
    // No check is made here. Passing null is allowed, but it leaves toString unable to run.
    id = newId;
  }

  /**
   *  retrieve accountId
   */
  public String getAccountId() {
    return this.accountId;
  }

  /**
   *  set accountId
   */
  public void setAccountId(String value) {
    this.accountId = value;
  }

  /**
   *  retrieve action
   */
  public String getAction() {
    return this.action;
  }

  /**
   *  set action
   */
  public void setAction(String value) {
    this.action = value;
  }

  /**
   *  retrieve bookno
   */
  public String getBookno() {
    return this.bookno;
  }

  /**
   *  set bookno
   */
  public void setBookno(String value) {
    this.bookno = value;
  }

  /**
   *  retrieve buildingId
   */
  public String getBuildingId() {
    return this.buildingId;
  }

  /**
   *  set buildingId
   */
  public void setBuildingId(String value) {
    this.buildingId = value;
  }

  /**
   *  retrieve cinNumber
   */
  public String getCinNumber() {
    return this.cinNumber;
  }

  /**
   *  set cinNumber
   */
  public void setCinNumber(String value) {
    this.cinNumber = value;
  }

  /**
   *  retrieve division
   */
  public String getDivision() {
    return this.division;
  }

  /**
   *  set division
   */
  public void setDivision(String value) {
    this.division = value;
  }

  /**
   *  retrieve Division Code
   */
  public String getDivisionCode() {
    return this.divisionCode;
  }

  /**
   *  set Division Code
   */
  public void setDivisionCode(String value) {
    this.divisionCode = value;
  }

  /**
   *  retrieve dtNumber
   */
  public String getDtNumber() {
    return this.dtNumber;
  }

  /**
   *  set dtNumber
   */
  public void setDtNumber(String value) {
    this.dtNumber = value;
  }

  /**
   *  retrieve dtrName
   */
  public String getDtrName() {
    return this.dtrName;
  }

  /**
   *  set dtrName
   */
  public void setDtrName(String value) {
    this.dtrName = value;
  }

  /**
   *  retrieve FeederCode
   */
  public String getFeederCode() {
    return this.feederCode;
  }

  /**
   *  set FeederCode
   */
  public void setFeederCode(String value) {
    this.feederCode = value;
  }

  /**
   *  retrieve GroupCode
   */
  public String getGroupCode() {
    return this.groupCode;
  }

  /**
   *  set GroupCode
   */
  public void setGroupCode(String value) {
    this.groupCode = value;
  }

  /**
   *  retrieve migrationDate
   */
  public Date getMigrationDate() {
    return this.migrationDate;
  }

  /**
   *  set migrationDate
   */
  public void setMigrationDate(Date value) {
    this.migrationDate = value;
  }

  /**
   *  retrieve ploeNumber
   */
  public String getPloeNumber() {
    return this.ploeNumber;
  }

  /**
   *  set ploeNumber
   */
  public void setPloeNumber(String value) {
    this.ploeNumber = value;
  }

  /**
   *  retrieve remark
   */
  public String getRemark() {
    return this.remark;
  }

  /**
   *  set remark
   */
  public void setRemark(String value) {
    this.remark = value;
  }

  /**
   *  retrieve ServiceConnectionNumber
   */
  public String getServiceConnNo() {
    return this.serviceConnNo;
  }

  /**
   *  set ServiceConnectionNumber
   */
  public void setServiceConnNo(String value) {
    this.serviceConnNo = value;
  }

  /**
   *  retrieve Service Point Id
   */
  public String getServicePointId() {
    return this.servicePointId;
  }

  /**
   *  set Service Point Id
   */
  public void setServicePointId(String value) {
    this.servicePointId = value;
  }

  /**
   *  retrieve Status Of the Account
   */
  public String getAliasStatusDescr() {
    return this.aliasStatusDescr;
  }

  /**
   *  set Status Of the Account
   */
  public void setAliasStatusDescr(String value) {
    this.aliasStatusDescr = value;
  }

  /**
   *  retrieve SubDivisionCode
   */
  public String getSubDivisionCode() {
    return this.subDivisionCode;
  }

  /**
   *  set SubDivisionCode
   */
  public void setSubDivisionCode(String value) {
    this.subDivisionCode = value;
  }

  /**
   *  retrieve SubStationCode
   */
  public String getSubStationCode() {
    return this.subStationCode;
  }

  /**
   *  set SubStationCode
   */
  public void setSubStationCode(String value) {
    this.subStationCode = value;
  }

  /**
   * The result is "Entity: " followed by the id's own text. If id was never set, id.toString()
   * throws NullPointerException instead of printing a placeholder.
   */
  @Override
  public String toString() {
    return new StringBuilder("Entity: ").append(id.toString()).toString();

  }
}
