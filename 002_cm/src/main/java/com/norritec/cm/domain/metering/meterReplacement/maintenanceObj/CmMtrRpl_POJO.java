package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;

/**
 * 
 * Contains the entity definition of the meter replacement maintenance object.
 **/
public class CmMtrRpl_POJO {
  /**
   * Holds the same fields as CmMtrRpl_Per but does no freshness checks. Each getter and setter
   * only reads or writes its field.
   */
  private CmMtrRpl_POJO_Id id;
  private java.lang.String accountId;
  private java.lang.String billCycle;
  private com.norritec.base.api.datatypes.DateTime creationDateTime;
  private java.lang.String oldMeterId;
  private java.lang.String sdoID;
  private java.lang.String user;

  /**
   * 
   * Returns id (the new meter id).
   **/
  public CmMtrRpl_POJO_Id getId() {
    return id;
  }

  /**
   * 
   * Set value for id.
   * 
   * @param newId
   **/
  public void setId(CmMtrRpl_POJO_Id newId) {
    id = newId;
  }

  /**
   * 
   * Returns accountId.
   **/
  public java.lang.String getAccountId() {
    return accountId;
  }

  /**
   * 
   * Set value for accountId.
   * 
   * @param value
   **/
  public void setAccountId(java.lang.String value) {
    accountId = value;
  }

  /**
   * 
   * Returns billCycle.
   **/
  public java.lang.String getBillCycle() {
    return billCycle;
  }

  /**
   * 
   * Set value for billCycle.
   * 
   * @param value
   **/
  public void setBillCycle(java.lang.String value) {
    billCycle = value;
  }

  /**
   * 
   * Returns creationDateTime.
   **/
  public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
    return creationDateTime;
  }

  /**
   * 
   * Set value for creationDateTime.
   * 
   * @param value
   **/
  public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
    creationDateTime = value;
  }

  /**
   * 
   * Returns oldMeterId.
   **/
  public java.lang.String getOldMeterId() {
    return oldMeterId;
  }

  /**
   * 
   * Set value for oldMeterId.
   * 
   * @param value
   **/
  public void setOldMeterId(java.lang.String value) {
    oldMeterId = value;
  }

  /**
   * 
   * Returns sdoID.
   **/
  public java.lang.String getSdoID() {
    return sdoID;
  }

  /**
   * 
   * Set value for sdoID.
   * 
   * @param value
   **/
  public void setSdoID(java.lang.String value) {
    sdoID = value;
  }

  /**
   * 
   * Returns user.
   **/
  public java.lang.String getUser() {
    return user;
  }

  /**
   * 
   * Set value for user.
   * 
   * @param value
   **/
  public void setUser(java.lang.String value) {
    user = value;
  }

  @Override
  public String toString() {
    // Requires id to be set: a null id makes this throw NullPointerException. The output is
    // "Entity: " followed by the id's own toString.
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }

}
