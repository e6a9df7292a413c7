/*
 * Plain mutable holder for one cmUnMeterToMeter record: a CmUnMeterToMeter_POJO_Id key plus the
 * same twenty-four values, with the same names and types, that CmUnMeterToMeter_Per keeps. Every
 * accessor reads or writes its field directly, with no freshness verification, conversion or
 * checks, so any value is null until it is set. Its key is of the class that
 * CmUnMeterToMeter_POJO_IdType reports from returnedClass and builds from a column string.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.Date;

public class CmUnMeterToMeter_POJO {

  /**
   * Key of the record; it stays null until setId is called, and toString depends on it being set.
   */
  private CmUnMeterToMeter_POJO_Id id;

  private String accountId;

  private String badgeNumber;

  private String existingCategory;

  private String exStCd;

  /**
   * Sanctioned load is kept as text, so no numeric parsing or range check happens here.
   */
  private String sanctionedload;

  private String installMeterReadId;

  private String fieldActivityId;

  private String meterConfigurationId;

  private String toDoCaseId;

  private String meter;

  private String name;

  private String newBookNo;

  private String oldBookNo;

  /**
   * Held as a String rather than a boolean, so any flag text stored in it passes through
   * unchanged.
   */
  private String isNewMeter;

  /**
   * Uses the framework's Date type from com.norritec.base.api.datatypes, the same type
   * CmUnMeterToMeter_Per holds.
   */
  private Date processDate;

  private String proposedCategory;

  private String proposedSupplyType;

  private String serialNumber;

  /**
   * The field name is in upper case, so its accessors are getSTATUS_FLG and setSTATUS_FLG rather
   * than the camel-case form the other fields use.
   */
  private String STATUS_FLG;

  private String exConsType;

  private String user;

  private String prConsType;

  private String exCustCls;

  private String prCustCls;

  /**
   * Returns the POJO-style key, not the CmUnMeterToMeter_Id that CmUnMeterToMeter_Per.getId
   * returns.
   */
  public CmUnMeterToMeter_POJO_Id getId() {
    return id;
  }

  public void setId(CmUnMeterToMeter_POJO_Id newId) {
    this.id = newId;
  }

  /**
   * Returns whatever was last set, or null if nothing was; unlike CmUnMeterToMeter_Per, no
   * freshness check runs before the read.
   */
  public String getAccountId() {
    return this.accountId;
  }

  /**
   * Stores the value as given, null or empty included; no setter in this class validates or trims
   * its input.
   */
  public void setAccountId(String value) {
    this.accountId = value;
  }

  public String getBadgeNumber() {
    return this.badgeNumber;
  }

  public void setBadgeNumber(String value) {
    this.badgeNumber = value;
  }

  public String getExistingCategory() {
    return this.existingCategory;
  }

  public void setExistingCategory(String value) {
    this.existingCategory = value;
  }

  public String getExStCd() {
    return this.exStCd;
  }

  public void setExStCd(String value) {
    this.exStCd = value;
  }

  public String getSanctionedload() {
    return this.sanctionedload;
  }

  public void setSanctionedload(String value) {
    this.sanctionedload = value;
  }

  public String getInstallMeterReadId() {
    return this.installMeterReadId;
  }

  public void setInstallMeterReadId(String value) {
    this.installMeterReadId = value;
  }

  public String getFieldActivityId() {
    return this.fieldActivityId;
  }

  public void setFieldActivityId(String value) {
    this.fieldActivityId = value;
  }

  public String getMeterConfigurationId() {
    return this.meterConfigurationId;
  }

  public void setMeterConfigurationId(String value) {
    this.meterConfigurationId = value;
  }

  public String getToDoCaseId() {
    return this.toDoCaseId;
  }

  public void setToDoCaseId(String value) {
    this.toDoCaseId = value;
  }

  public String getMeter() {
    return this.meter;
  }

  public void setMeter(String value) {
    this.meter = value;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public String getNewBookNo() {
    return this.newBookNo;
  }

  public void setNewBookNo(String value) {
    this.newBookNo = value;
  }

  public String getOldBookNo() {
    return this.oldBookNo;
  }

  public void setOldBookNo(String value) {
    this.oldBookNo = value;
  }

  public String getIsNewMeter() {
    return this.isNewMeter;
  }

  public void setIsNewMeter(String value) {
    this.isNewMeter = value;
  }

  public Date getProcessDate() {
    return this.processDate;
  }

  public void setProcessDate(Date value) {
    this.processDate = value;
  }

  public String getProposedCategory() {
    return this.proposedCategory;
  }

  public void setProposedCategory(String value) {
    this.proposedCategory = value;
  }

  public String getProposedSupplyType() {
    return this.proposedSupplyType;
  }

  public void setProposedSupplyType(String value) {
    this.proposedSupplyType = value;
  }

  public String getSerialNumber() {
    return this.serialNumber;
  }

  public void setSerialNumber(String value) {
    this.serialNumber = value;
  }

  public String getSTATUS_FLG() {
    return this.STATUS_FLG;
  }

  public void setSTATUS_FLG(String value) {
    this.STATUS_FLG = value;
  }

  public String getExConsType() {
    return this.exConsType;
  }

  public void setExConsType(String value) {
    this.exConsType = value;
  }

  public String getUser() {
    return this.user;
  }

  public void setUser(String value) {
    this.user = value;
  }

  public String getPrConsType() {
    return this.prConsType;
  }

  public void setPrConsType(String value) {
    this.prConsType = value;
  }

  public String getExCustCls() {
    return this.exCustCls;
  }

  public void setExCustCls(String value) {
    this.exCustCls = value;
  }

  public String getPrCustCls() {
    return this.prCustCls;
  }

  public void setPrCustCls(String value) {
    this.prCustCls = value;
  }

  /**
   * @return A String that uniquely defines the object
   */
  public String toString() {
    // Prefixes the key's own text with "Entity: ". If no id has been set, calling toString on the
    // null id throws a NullPointerException.
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }
}
