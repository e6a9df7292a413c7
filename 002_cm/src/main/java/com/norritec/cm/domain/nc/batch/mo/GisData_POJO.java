/*
 * Plain bean mirroring the gisData columns, keyed by GisData_POJO_Id rather than GisData_Id. Its
 * setters store values unchanged, with none of the length limits that GisData_DTO applies. Every
 * field starts as null. toString renders "Entity: " followed by the id's text. GisData_POJO_IdType
 * converts column strings into the key type.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.datatypes.Date;

public class GisData_POJO {

  /**
   * The key is a GisData_POJO_Id, which GisData_POJO_IdType creates from the raw column string.
   */
  private GisData_POJO_Id        id;

  /**
   * Unlike the DTO, the fields here have no initialiser, so a getter returns null until its setter
   * is called.
   */
  private String                 KNO;
  
  private String                 serviceConnNo;

  private String                 bookno;

  private String                 groupCd;

  private String                 divisionCode;

  private String                 cinNumber;

  private String                 subDivisionCode;

  private String                 subStationCode;

  private String                 feederCode;

  private String                 ploeNumber;

  private String                 dtNumber;

  private String                 dtrName;

  private String                 buildingId;

  private String                 division;

  private String                 accountId;

  private Date                   migrationDate;

  private String                 batchStamp;

  private String                 gisStatus;
  
  public GisData_POJO_Id getId() {
    return id;
  }

  /**
   * The id is stored by reference; toString reads it later.
   */
  public void setId(GisData_POJO_Id newId) {
    this.id = newId;
  }

  public String getKNO() {
    return this.KNO;
  }

  /**
   * The value is stored as given, so strings longer than the DTO limits (for example KNO over 100)
   * are kept whole here.
   */
  public void setKNO(String value) {
    this.KNO = value;
  }
  
  public String getServiceConnNo() {
    return this.serviceConnNo;
  }

  public void setServiceConnNo(String value) {
    this.serviceConnNo = value;
  }

  public String getBookno() {
    return this.bookno;
  }

  public void setBookno(String value) {
    this.bookno = value;
  }

  public String getGroupCd() {
    return this.groupCd;
  }

  public void setGroupCd(String value) {
    this.groupCd = value;
  }

  public String getDivisionCode() {
    return this.divisionCode;
  }

  public void setDivisionCode(String value) {
    this.divisionCode = value;
  }

  public String getCinNumber() {
    return this.cinNumber;
  }

  public void setCinNumber(String value) {
    this.cinNumber = value;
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

  public String getFeederCode() {
    return this.feederCode;
  }

  public void setFeederCode(String value) {
    this.feederCode = value;
  }

  public String getPloeNumber() {
    return this.ploeNumber;
  }

  public void setPloeNumber(String value) {
    this.ploeNumber = value;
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

  public String getBuildingId() {
    return this.buildingId;
  }

  public void setBuildingId(String value) {
    this.buildingId = value;
  }

  public String getDivision() {
    return this.division;
  }

  public void setDivision(String value) {
    this.division = value;
  }

  public String getAccountId() {
    return this.accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;
  }

  public Date getMigrationDate() {
    return this.migrationDate;
  }

  /**
   * The framework Date type is used, the same as in GisData_DTO and GisData_Per.
   */
  public void setMigrationDate(Date value) {
    this.migrationDate = value;
  }

  public String getBatchStamp() {
    return this.batchStamp;
  }

  public void setBatchStamp(String value) {
    this.batchStamp = value;
  }

  public String getGisStatus() {
    return this.gisStatus;
  }

  /**
   * gisStatus has no one-character limit here, unlike GisData_DTO.setGisStatus.
   */
  public void setGisStatus(String value) {
    this.gisStatus = value;
  }

  /**
   * Requires id to be set first; with id null, this.id.toString() throws NullPointerException.
   */
  public String toString() {
    return new StringBuilder("Entity: ").append(this.id.toString()).toString();
  }

}
