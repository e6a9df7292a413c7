/*
 * Plain bean that Hibernate fills from the staging table and writes back to it. It holds the key
 * as a CmNcMobStg_POJO_Id and the six columns as strings, and its setters make no checks.
 */
package com.norritec.cm.domain.newConnection.batch;

/**
 * This class is a POJO for Hibernate to persist the CmNcMobStg entity.
 */
public class CmNcMobStg_POJO {

  /**
   * The key type is the POJO id, which CmNcMobStg_POJO_IdType converts to and from the column
   * value.
   */
  private CmNcMobStg_POJO_Id id;
  /**
   * Unlike the DTO fields, these fields start as null.
   */
  private String accountId;
  private String toDoCaseId;
  private String orderId;
  private String meter;
  private String aliasStatusDescr;
  private String wssStatus;

  public CmNcMobStg_POJO_Id getId() {
    return this.id;
  }
  public void setId(CmNcMobStg_POJO_Id newId) {
    this.id = newId;
  }
  public String getAccountId() {
    return this.accountId;
  }
  public void setAccountId(String value) {
    this.accountId = value;
  }
  public String getToDoCaseId() {
    return this.toDoCaseId;
  }
  public void setToDoCaseId(String value) {
    this.toDoCaseId = value;
  }
  public String getOrderId() {
    return this.orderId;
  }
  public void setOrderId(String value) {
    this.orderId = value;
  }
  public String getMeter() {
    return this.meter;
  }
  public void setMeter(String value) {
    this.meter = value;
  }
  public String getAliasStatusDescr() {
    return this.aliasStatusDescr;
  }
  public void setAliasStatusDescr(String value) {
    this.aliasStatusDescr = value;
  }
  public String getWssStatus() {
    return this.wssStatus;
  }
  public void setWssStatus(String value) {
    this.wssStatus = value;
  }
  @Override
  public String toString() {
    // The output is "Entity: " followed by the id's text, so it shows only the key and none of the
    // column values.
    return new StringBuilder("Entity: ").append(this.id.toString())
      .toString();
  }
}
