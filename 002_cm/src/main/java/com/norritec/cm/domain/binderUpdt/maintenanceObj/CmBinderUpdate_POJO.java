/*
 * Mutable holder for the binder update record: it carries the same fields that CmBinderUpdate_Gen
 * exposes, plus a CmBinderUpdate_POJO_Id key. Each field is private and has a plain getter and
 * setter pair. Setters store whatever they receive, null included, with no checks or conversions,
 * and getters return the stored reference. Most fields are strings; date uses the framework Date
 * type and the two rate sequence fields are BigInteger. No call order is enforced, except that
 * toString needs the key to have been set first.
 */
package com.norritec.cm.domain.binderUpdt.maintenanceObj;

public class CmBinderUpdate_POJO{
  private java.lang.String dtGisId;

  private java.lang.String feederId;

  private java.lang.String subStnId;

  private java.lang.String accountId;

  private java.lang.String accessGroup;

  private java.lang.String acctStatusFlag;

  /**
   * Its counterpart is oldBinder, not binderOld, so its accessors are getOldBinder and
   * setOldBinder. This breaks the xxxNew/xxxOld naming used by every other pair.
   */
  private java.lang.String binderNew;

  private java.lang.String oldBinder;

  /**
   * Typed as the framework's own Date rather than java.util.Date, so values must be built with
   * that type.
   */
  private com.norritec.base.api.datatypes.Date date;

  private java.lang.String errorFlag;

  private java.lang.String grpCdNew;

  private java.lang.String grpCdOld;

  private java.lang.String mrCycCdNew;

  private java.lang.String mrCycCdOld;

  /**
   * This and mrCycRateSeqOld are the only BigInteger fields here. Callers must pass BigInteger
   * values, not numeric strings.
   */
  private java.math.BigInteger mrCycRateSeqNew;

  private java.math.BigInteger mrCycRateSeqOld;

  private java.lang.String mrRateCdNew;

  private java.lang.String mrRateCdOld;

  private java.lang.String mrSeqNew;

  private java.lang.String mrSeqOld;

  private java.lang.String sdoNew;

  private java.lang.String sdoOld;

  private java.lang.String townNew;

  private java.lang.String townOld;

  /**
   * The user fields run from 5 to 10 and are declared with 10 first; the accessor order below
   * follows the same sequence.
   */
  private java.lang.String userField10;

  private java.lang.String userField5;

  private java.lang.String userField6;

  private java.lang.String userField7;

  private java.lang.String userField8;

  private java.lang.String userField9;

  /**
   * Key of this holder, kept as the POJO-side id type and not as CmBinderUpdate_Id. It stays null
   * until setId is called.
   */
  private com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate_POJO_Id id;

  /**
   * 
	 * Default constructor.
	 * 
  */
  public CmBinderUpdate_POJO() {
    // Calls only the Object constructor, so every field, id included, starts as null.
    super();
  }

  public com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate_POJO_Id getId() { 
    return id;
  }

  /**
   * Stores the given id as is; null is accepted and leaves toString unable to run.
   */
  public void setId(com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate_POJO_Id newId) {
    this.id = newId;
  }

  /**
   * Like every getter below, returns the stored value unchanged; it is null if the matching setter
   * was never called.
   */
  public java.lang.String getDtGisId() { 
    return dtGisId;
  }

  /**
   * Like every setter below, assigns the value directly with no trimming, length check or null
   * check.
   */
  public void setDtGisId(java.lang.String value) {
    this.dtGisId = value;
  }

  public java.lang.String getFeederId() { 
    return feederId;
  }

  public void setFeederId(java.lang.String value) {
    this.feederId = value;
  }

  public java.lang.String getSubStnId() { 
    return subStnId;
  }

  public void setSubStnId(java.lang.String value) {
    this.subStnId = value;
  }

  public java.lang.String getAccountId() { 
    return accountId;
  }

  public void setAccountId(java.lang.String value) {
    this.accountId = value;
  }

  public java.lang.String getAccessGroup() { 
    return accessGroup;
  }

  public void setAccessGroup(java.lang.String value) {
    this.accessGroup = value;
  }

  public java.lang.String getAcctStatusFlag() { 
    return acctStatusFlag;
  }

  public void setAcctStatusFlag(java.lang.String value) {
    this.acctStatusFlag = value;
  }

  public java.lang.String getBinderNew() { 
    return binderNew;
  }

  public void setBinderNew(java.lang.String value) {
    this.binderNew = value;
  }

  public java.lang.String getOldBinder() { 
    return oldBinder;
  }

  public void setOldBinder(java.lang.String value) {
    this.oldBinder = value;
  }

  public com.norritec.base.api.datatypes.Date getDate() { 
    return date;
  }

  public void setDate(com.norritec.base.api.datatypes.Date value) {
    this.date = value;
  }

  public java.lang.String getErrorFlag() { 
    return errorFlag;
  }

  public void setErrorFlag(java.lang.String value) {
    this.errorFlag = value;
  }

  public java.lang.String getGrpCdNew() { 
    return grpCdNew;
  }

  public void setGrpCdNew(java.lang.String value) {
    this.grpCdNew = value;
  }

  public java.lang.String getGrpCdOld() { 
    return grpCdOld;
  }

  public void setGrpCdOld(java.lang.String value) {
    this.grpCdOld = value;
  }

  public java.lang.String getMrCycCdNew() { 
    return mrCycCdNew;
  }

  public void setMrCycCdNew(java.lang.String value) {
    this.mrCycCdNew = value;
  }

  public java.lang.String getMrCycCdOld() { 
    return mrCycCdOld;
  }

  public void setMrCycCdOld(java.lang.String value) {
    this.mrCycCdOld = value;
  }

  /**
   * BigInteger is immutable, so sharing the returned reference cannot change this holder.
   */
  public java.math.BigInteger getMrCycRateSeqNew() { 
    return mrCycRateSeqNew;
  }

  public void setMrCycRateSeqNew(java.math.BigInteger value) {
    this.mrCycRateSeqNew = value;
  }

  public java.math.BigInteger getMrCycRateSeqOld() { 
    return mrCycRateSeqOld;
  }

  public void setMrCycRateSeqOld(java.math.BigInteger value) {
    this.mrCycRateSeqOld = value;
  }

  public java.lang.String getMrRateCdNew() { 
    return mrRateCdNew;
  }

  public void setMrRateCdNew(java.lang.String value) {
    this.mrRateCdNew = value;
  }

  public java.lang.String getMrRateCdOld() { 
    return mrRateCdOld;
  }

  public void setMrRateCdOld(java.lang.String value) {
    this.mrRateCdOld = value;
  }

  public java.lang.String getMrSeqNew() { 
    return mrSeqNew;
  }

  public void setMrSeqNew(java.lang.String value) {
    this.mrSeqNew = value;
  }

  public java.lang.String getMrSeqOld() { 
    return mrSeqOld;
  }

  public void setMrSeqOld(java.lang.String value) {
    this.mrSeqOld = value;
  }

  public java.lang.String getSdoNew() { 
    return sdoNew;
  }

  public void setSdoNew(java.lang.String value) {
    this.sdoNew = value;
  }

  public java.lang.String getSdoOld() { 
    return sdoOld;
  }

  public void setSdoOld(java.lang.String value) {
    this.sdoOld = value;
  }

  public java.lang.String getTownNew() { 
    return townNew;
  }

  public void setTownNew(java.lang.String value) {
    this.townNew = value;
  }

  public java.lang.String getTownOld() { 
    return townOld;
  }

  public void setTownOld(java.lang.String value) {
    this.townOld = value;
  }

  public java.lang.String getUserField10() { 
    return userField10;
  }

  public void setUserField10(java.lang.String value) {
    this.userField10 = value;
  }

  public java.lang.String getUserField5() { 
    return userField5;
  }

  public void setUserField5(java.lang.String value) {
    this.userField5 = value;
  }

  public java.lang.String getUserField6() { 
    return userField6;
  }

  public void setUserField6(java.lang.String value) {
    this.userField6 = value;
  }

  public java.lang.String getUserField7() { 
    return userField7;
  }

  public void setUserField7(java.lang.String value) {
    this.userField7 = value;
  }

  public java.lang.String getUserField8() { 
    return userField8;
  }

  public void setUserField8(java.lang.String value) {
    this.userField8 = value;
  }

  public java.lang.String getUserField9() { 
    return userField9;
  }

  public void setUserField9(java.lang.String value) {
    this.userField9 = value;
  }

  /**
   * 
   * Converts the POJO to a String for display purposes.
   * 
   * @return The string representation of the POJO.
   */
  public String toString() {
    // Builds the text from the key alone, so two holders with the same id print identically
    // whatever their other fields hold.
    StringBuilder sb = new StringBuilder("Entity: ");
    // Requires id to be set; with id still null this line throws NullPointerException.
    sb.append(this.id.toString());
    return sb.toString();
  }

}
