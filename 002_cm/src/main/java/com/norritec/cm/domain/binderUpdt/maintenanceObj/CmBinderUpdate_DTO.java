/*
 * Holds an editable copy of a binder update record, with a private field, getter and setter for
 * each entity column, and can create an entity from those values through newEntity. Some setters
 * pass the value through the inherited modifyVarCharString, together with the property name and
 * the column length from the entity metadata; the others store the argument as given. The
 * constructor sets every string to an empty string and both rate sequences to zero, leaving only
 * date null.
 */
package com.norritec.cm.domain.binderUpdt.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Typed to CmBinderUpdate, so getId and newEntity cast the base class's id and new entity back to
 * the binder update types.
 */
public class CmBinderUpdate_DTO extends AbstractDataTransferObject<CmBinderUpdate> {
  private String dtGisId;
  private String feederId;
  private String subStnId;
  private String accountId;
  private String accessGroup;
  private String acctStatusFlag;
  private String binderNew;
  private String oldBinder;
  private Date date;
  private String errorFlag;
  private String grpCdNew;
  private String grpCdOld;
  private String mrCycCdNew;
  private String mrCycCdOld;
  private BigInteger mrCycRateSeqNew;
  private BigInteger mrCycRateSeqOld;
  private String mrRateCdNew;
  private String mrRateCdOld;
  private String mrSeqNew;
  private String mrSeqOld;
  private String sdoNew;
  private String sdoOld;
  private String townNew;
  private String townOld;
  private String userField10;
  private String userField5;
  private String userField6;
  private String userField7;
  private String userField8;
  private String userField9;

  /**
   * Right after construction every getter returns a non-null value except getDate; the direct
   * setters can still store null.
   */
  public CmBinderUpdate_DTO() {
    this.dtGisId = "";
    this.feederId = "";
    this.subStnId = "";
    this.accountId = "";
    this.accessGroup = "";
    this.acctStatusFlag = "";
    this.binderNew = "";
    this.oldBinder = "";
    // date has no empty form, so it starts as null, and callers reading it must handle that.
    this.date = null;
    this.errorFlag = "";
    this.grpCdNew = "";
    this.grpCdOld = "";
    this.mrCycCdNew = "";
    this.mrCycCdOld = "";
    // BigInteger.ZERO is the default for both rate sequences, so a fresh DTO reports 0, not null.
    this.mrCycRateSeqNew = BigInteger.ZERO;
    this.mrCycRateSeqOld = BigInteger.ZERO;
    this.mrRateCdNew = "";
    this.mrRateCdOld = "";
    this.mrSeqNew = "";
    this.mrSeqOld = "";
    this.sdoNew = "";
    this.sdoOld = "";
    this.townNew = "";
    this.townOld = "";
    this.userField10 = "";
    this.userField5 = "";
    this.userField6 = "";
    this.userField7 = "";
    this.userField8 = "";
    this.userField9 = "";
  }

  /**
   * Returns the same name as CmBinderUpdate.EntityProperties.getEntityName.
   */
  public String entityName() {
    return "cmBinderUpdate";
  }

  /**
   * The id comes from the base class; the cast assumes it was set as a CmBinderUpdate_Id.
   */
  public CmBinderUpdate_Id getId() {
    return (CmBinderUpdate_Id)getAbstractId();
  }

  public String getDtGisId() {
    return this.dtGisId;
  }

  public void setDtGisId(String value) {
    // Passes the property name and the 50 from the dtGisId metadata, so the setter and the column
    // agree on length.
    this.dtGisId = modifyVarCharString("dtGisId", value, 50);
  }

  public String getFeederId() {
    return this.feederId;
  }

  public void setFeederId(String value) {
    this.feederId = modifyVarCharString("feederId", value, 50);
  }

  public String getSubStnId() {
    return this.subStnId;
  }

  public void setSubStnId(String value) {
    this.subStnId = modifyVarCharString("subStnId", value, 50);
  }

  public String getAccountId() {
    return this.accountId;
  }

  public void setAccountId(String value) {
    // Stored as given, with no modifyVarCharString call, though the metadata gives this column a
    // length of 10. The accessGroup, binder, town, meter cycle, rate code, rate sequence and date
    // setters also store their argument as given.
    this.accountId = value;
  }

  public String getAccessGroup() {
    return this.accessGroup;
  }

  public void setAccessGroup(String value) {
    this.accessGroup = value;
  }

  public String getAcctStatusFlag() {
    return this.acctStatusFlag;
  }

  public void setAcctStatusFlag(String value) {
    this.acctStatusFlag = modifyVarCharString("acctStatusFlag", value, 10);
  }

  public String getBinderNew() {
    return this.binderNew;
  }

  public void setBinderNew(String value) {
    this.binderNew = value;
  }

  public String getOldBinder() {
    return this.oldBinder;
  }

  public void setOldBinder(String value) {
    this.oldBinder = value;
  }

  public Date getDate() {
    return this.date;
  }

  public void setDate(Date value) {
    this.date = value;
  }

  public String getErrorFlag() {
    return this.errorFlag;
  }

  public void setErrorFlag(String value) {
    this.errorFlag = modifyVarCharString("errorFlag", value, 10);
  }

  public String getGrpCdNew() {
    return this.grpCdNew;
  }

  public void setGrpCdNew(String value) {
    // The group codes use 256, the largest length here, and the read sequences below use 254; both
    // match their metadata.
    this.grpCdNew = modifyVarCharString("grpCdNew", value, 256);
  }

  public String getGrpCdOld() {
    return this.grpCdOld;
  }

  public void setGrpCdOld(String value) {
    this.grpCdOld = modifyVarCharString("grpCdOld", value, 256);
  }

  public String getMrCycCdNew() {
    return this.mrCycCdNew;
  }

  public void setMrCycCdNew(String value) {
    this.mrCycCdNew = value;
  }

  public String getMrCycCdOld() {
    return this.mrCycCdOld;
  }

  public void setMrCycCdOld(String value) {
    this.mrCycCdOld = value;
  }

  public BigInteger getMrCycRateSeqNew() {
    return this.mrCycRateSeqNew;
  }

  public void setMrCycRateSeqNew(BigInteger value) {
    // Replaces the zero default; a null argument is kept as null.
    this.mrCycRateSeqNew = value;
  }

  public BigInteger getMrCycRateSeqOld() {
    return this.mrCycRateSeqOld;
  }

  public void setMrCycRateSeqOld(BigInteger value) {
    this.mrCycRateSeqOld = value;
  }

  public String getMrRateCdNew() {
    return this.mrRateCdNew;
  }

  public void setMrRateCdNew(String value) {
    this.mrRateCdNew = value;
  }

  public String getMrRateCdOld() {
    return this.mrRateCdOld;
  }

  public void setMrRateCdOld(String value) {
    this.mrRateCdOld = value;
  }

  public String getMrSeqNew() {
    return this.mrSeqNew;
  }

  public void setMrSeqNew(String value) {
    this.mrSeqNew = modifyVarCharString("mrSeqNew", value, 254);
  }

  public String getMrSeqOld() {
    return this.mrSeqOld;
  }

  public void setMrSeqOld(String value) {
    this.mrSeqOld = modifyVarCharString("mrSeqOld", value, 254);
  }

  public String getSdoNew() {
    return this.sdoNew;
  }

  public void setSdoNew(String value) {
    // SDO values are limited to 50, like the DT GIS, feeder and substation ids.
    this.sdoNew = modifyVarCharString("sdoNew", value, 50);
  }

  public String getSdoOld() {
    return this.sdoOld;
  }

  public void setSdoOld(String value) {
    this.sdoOld = modifyVarCharString("sdoOld", value, 50);
  }

  public String getTownNew() {
    return this.townNew;
  }

  public void setTownNew(String value) {
    this.townNew = value;
  }

  public String getTownOld() {
    return this.townOld;
  }

  public void setTownOld(String value) {
    this.townOld = value;
  }

  public String getUserField10() {
    return this.userField10;
  }

  public void setUserField10(String value) {
    // All six user fields use the length 10 given in their metadata.
    this.userField10 = modifyVarCharString("userField10", value, 10);
  }

  public String getUserField5() {
    return this.userField5;
  }

  public void setUserField5(String value) {
    this.userField5 = modifyVarCharString("userField5", value, 10);
  }

  public String getUserField6() {
    return this.userField6;
  }

  public void setUserField6(String value) {
    this.userField6 = modifyVarCharString("userField6", value, 10);
  }

  public String getUserField7() {
    return this.userField7;
  }

  public void setUserField7(String value) {
    this.userField7 = modifyVarCharString("userField7", value, 10);
  }

  public String getUserField8() {
    return this.userField8;
  }

  public void setUserField8(String value) {
    this.userField8 = modifyVarCharString("userField8", value, 10);
  }

  public String getUserField9() {
    return this.userField9;
  }

  public void setUserField9(String value) {
    this.userField9 = modifyVarCharString("userField9", value, 10);
  }

  public CmBinderUpdate newEntity() {
    // Delegates entity creation to the base class and casts the result to CmBinderUpdate.
    return (CmBinderUpdate)this.abstractNewEntity();
  }
}
