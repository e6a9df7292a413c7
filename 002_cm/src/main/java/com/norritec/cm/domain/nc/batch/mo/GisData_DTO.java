/*
 * Holds one gisData row's values as a detached transfer object. Most text setters pass the value
 * through modifyVarCharString along with the field name and a maximum length. Division, accountId
 * and migrationDate are stored exactly as given. GisData_Per.getDTO fills one of these from the
 * entity's fields, and GisData_Per.setAbstractDTOValues reads one back into them. Id handling and
 * entity creation are delegated to AbstractDataTransferObject, and the results are cast to the
 * GisData types.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class GisData_DTO extends AbstractDataTransferObject<GisData> {

  /**
   * The text fields start as "" rather than null, so a fresh DTO's getters return empty strings;
   * migrationDate is the only field that starts as null.
   */
  private String                              KNO = "";
  
  private String                              serviceConnNo = "";

  private String                              bookno = "";

  private String                              groupCd = "";

  private String                              divisionCode = "";

  private String                              cinNumber = "";

  private String                              subDivisionCode = "";

  private String                              subStationCode = "";

  private String                              feederCode = "";

  private String                              ploeNumber = "";

  private String                              dtNumber = "";

  private String                              dtrName = "";

  private String                              buildingId = "";

  private String                              division = "";

  private String                              accountId = "";

  private Date                                migrationDate = null;

  private String                              batchStamp = "";

  private String                              gisStatus = "";

  /**
   * Returns the same name as GisData_Id.getEntityName and GisData_Per.entityName; these three
   * values should stay equal.
   */
  public String entityName() {
    return "gisData";
  }

  public GisData_Id getId() {
    // The cast depends on the base class holding a GisData_Id, which is what GisData_Per.getDTO
    // stores through setId.
    return (GisData_Id) getAbstractId();
  }
  
  public String getKNO() {
    return this.KNO;
  }

  public void setKNO(String value) {
    // KNO has a limit of 100; only groupCd, at 254, allows more among the limited fields.
    this.KNO = modifyVarCharString("KNO", value, 100);
  }
  
  public String getServiceConnNo() {
    return this.serviceConnNo;
  }

  public void setServiceConnNo(String value) {
    // The name passed to modifyVarCharString matches the property name, which keeps each limit
    // tied to its field.
    this.serviceConnNo = modifyVarCharString("serviceConnNo", value, 15);
  }
  
  public String getBookno() {
    return this.bookno;
  }

  public void setBookno(String value) {
    this.bookno = modifyVarCharString("bookno", value, 15);
  }

  public String getGroupCd() {
    return this.groupCd;
  }

  public void setGroupCd(String value) {
    this.groupCd = modifyVarCharString("groupCd", value, 254);
  }

  public String getDivisionCode() {
    return this.divisionCode;
  }

  public void setDivisionCode(String value) {
    this.divisionCode = modifyVarCharString("divisionCode", value, 9);
  }

  public String getCinNumber() {
    return this.cinNumber;
  }

  public void setCinNumber(String value) {
    this.cinNumber = modifyVarCharString("cinNumber", value, 75);
  }

  public String getSubDivisionCode() {
    return this.subDivisionCode;
  }

  public void setSubDivisionCode(String value) {
    this.subDivisionCode = modifyVarCharString("subDivisionCode", value, 7);
  }

  public String getSubStationCode() {
    return this.subStationCode;
  }

  public void setSubStationCode(String value) {
    this.subStationCode = modifyVarCharString("subStationCode", value, 50);
  }

  public String getFeederCode() {
    return this.feederCode;
  }

  public void setFeederCode(String value) {
    this.feederCode = modifyVarCharString("feederCode", value, 50);
  }

  public String getPloeNumber() {
    return this.ploeNumber;
  }

  public void setPloeNumber(String value) {
    this.ploeNumber = modifyVarCharString("ploeNumber", value, 50);
  }

  public String getDtNumber() {
    return this.dtNumber;
  }

  public void setDtNumber(String value) {
    this.dtNumber = modifyVarCharString("dtNumber", value, 75);
  }

  public String getDtrName() {
    return this.dtrName;
  }

  public void setDtrName(String value) {
    this.dtrName = modifyVarCharString("dtrName", value, 50);
  }

  public String getBuildingId() {
    return this.buildingId;
  }

  public void setBuildingId(String value) {
    this.buildingId = modifyVarCharString("buildingId", value, 75);
  }

  public String getDivision() {
    return this.division;
  }

  /**
   * Unlike the neighbouring text setters, division and accountId are stored with no length limit.
   */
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
   * The date is kept as the same reference that was passed in, and it may be null.
   */
  public void setMigrationDate(Date value) {
    this.migrationDate = value;
  }

  public String getBatchStamp() {
    return this.batchStamp;
  }

  public void setBatchStamp(String value) {
    // The batch stamp is limited to 20 characters.
    this.batchStamp = modifyVarCharString("batchStamp", value, 20);
  }

  public String getGisStatus() {
    return this.gisStatus;
  }

  public void setGisStatus(String value) {
    // gisStatus is limited to a single character.
    this.gisStatus = modifyVarCharString("gisStatus", value, 1);
  }

  /**
   * Creation is delegated to abstractNewEntity in the base class, and the result is cast to
   * GisData.
   */
  @Override
  public GisData newEntity() {
    return (GisData) abstractNewEntity();
  }

}
