/*
 * Carries the staging entity's id and six string values between the entity and its callers:
 * CmNcMobStg_Per.getDTO fills one, and setAbstractDTOValues reads one back.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmNcMobStg_DTO
  extends AbstractDataTransferObject<CmNcMobStg> {

  /**
   * The value fields start empty rather than null, so their getters on a fresh DTO never return
   * null.
   */
  private String accountId = "";
  private String toDoCaseId = "";
  private String orderId = "";
  private String meter = "";
  private String aliasStatusDescr = "";
  private String wssStatus = "";

  public String entityName() {
    return "cmNcMobStg";
  }

  @Override
  public CmNcMobStg_Id getId() {
    return (CmNcMobStg_Id) getAbstractId();
  }

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String value) {
    accountId = value;
  }

  public String getToDoCaseId() {
    return toDoCaseId;
  }

  public void setToDoCaseId(String value) {
    toDoCaseId = value;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String value) {
    orderId = value;
  }

  public String getMeter() {
    return meter;
  }

  public void setMeter(String value) {
    meter = value;
  }

  public String getAliasStatusDescr() {
    return aliasStatusDescr;
  }

  public void setAliasStatusDescr(String value) {
    aliasStatusDescr = value;
  }

  public String getWssStatus() {
    return wssStatus;
  }

  public void setWssStatus(String value) {
    // Unlike the other setters, this one routes the value through modifyVarCharString with the
    // property name and the limit 20. That limit matches the length the metadata gives WSS_STATUS.
    wssStatus = modifyVarCharString("wssStatus", value, 20);
  }

  @Override
  public CmNcMobStg newEntity() {
    return (CmNcMobStg) abstractNewEntity();
  }
}
