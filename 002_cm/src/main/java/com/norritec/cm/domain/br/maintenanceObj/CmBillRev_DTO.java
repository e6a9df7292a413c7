/*
 * Data transfer object for a bill revision that carries its version and its header fields: ids,
 * type and status lookups, dates, narration, approval and rejection text, disturbance flags,
 * revised amount and notice number. The constructor gives each field a default, and getId and
 * newEntity cast the base class's abstract results to the bill-revision types. Five free-text
 * setters pass the value through modifyVarCharString with a length limit; the other setters store
 * the value as given.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;

public class CmBillRev_DTO extends AbstractDataTransferObject<CmBillRev> implements Versioned{

  /**
   * Read and written through getVersion and setVersion, which implement Versioned.
   */
  private long version;

  private String startBillId;
  private String accountId;
  private BrTypeFlagLookup brTypeFlag;
  private BrStatusLookup brStatus;
  private String newBillId;
  private String manualBrId;
  private Date manualCreationDttm;
  private Date createDateTime;
  private Date completionDttm;
  private String brNarration;
  private String approvedBy;
  private Date billStdtbr5;
  private Date billEndDtbr5;
  private String useBillEndReadFlg;
  private Bool tdcoDisturbFlg;
  private Bool seasonalDisturbFlg;
  private String brTransitionState;
  private String businessObject;
  private String rejectReason;
  private String createdBy;
  private Money revisedBillAmount;
  private String noticeNo;

  /**
   * Defaults: strings start as "", lookups as the instance for code "", dates as null, both Bool
   * flags as FALSE and the amount as Money.ZERO.
   */
  public CmBillRev_DTO() {
    startBillId = "";
    accountId = "";
    // Each lookup field starts with the lookup instance for the empty code that LookupHelper
    // returns.
    brTypeFlag = (BrTypeFlagLookup) LookupHelper.getLookupInstance(BrTypeFlagLookup.class, "");
    brStatus = (BrStatusLookup) LookupHelper.getLookupInstance(BrStatusLookup.class, "");
    newBillId = "";
    manualBrId = "";
    manualCreationDttm = null;
    createDateTime = null;
    completionDttm = null;
    brNarration = "";
    approvedBy = "";
    billStdtbr5 = null;
    billEndDtbr5 = null;
    useBillEndReadFlg = "";
    // The two disturbance flags default to Bool.FALSE.
    tdcoDisturbFlg = Bool.FALSE;
    seasonalDisturbFlg = Bool.FALSE;
    brTransitionState = "";
    businessObject = "";
    rejectReason = "";
    createdBy = "";
    // The revised amount defaults to Money.ZERO.
    revisedBillAmount = Money.ZERO;
    noticeNo = "";
  }

  public String entityName() {
    return "cmBillRev";
  }

  /**
   * Casts the abstract id kept by the base class to the bill-revision key type.
   */
  public CmBillRev_Id getId() {
    return (CmBillRev_Id) getAbstractId();
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public String getStartBillId() {
    return startBillId;
  }

  public void setStartBillId(String value) {
    this.startBillId = value;
  }

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;
  }

  public BrTypeFlagLookup getBrTypeFlag() {
    return brTypeFlag;
  }

  public void setBrTypeFlag(BrTypeFlagLookup value) {
    this.brTypeFlag = value;
  }

  public BrStatusLookup getBrStatus() {
    return brStatus;
  }

  public void setBrStatus(BrStatusLookup value) {
    this.brStatus = value;
  }

  public String getNewBillId() {
    return newBillId;
  }

  public void setNewBillId(String value) {
    this.newBillId = value;
  }

  public String getManualBrId() {
    return manualBrId;
  }

  public void setManualBrId(String value) {
    this.manualBrId = value;
  }

  public Date getManualCreationDttm() {
    return manualCreationDttm;
  }

  public void setManualCreationDttm(Date value) {
    this.manualCreationDttm = value;
  }

  public Date getCreateDateTime() {
    return createDateTime;
  }

  public void setCreateDateTime(Date value) {
    this.createDateTime = value;
  }

  public Date getCompletionDttm() {
    return completionDttm;
  }

  public void setCompletionDttm(Date value) {
    this.completionDttm = value;
  }

  public String getBrNarration() {
    return brNarration;
  }

  public void setBrNarration(String value) {
    // Narration goes through modifyVarCharString with the field name and a limit of 256. The other
    // limited setters are approvedBy 12, rejectReason 512, createdBy 12 and noticeNo 35.
    this.brNarration = (String) modifyVarCharString("brNarration", value, 256);
  }

  public String getApprovedBy() {
    return approvedBy;
  }

  public void setApprovedBy(String value) {
    this.approvedBy = (String) modifyVarCharString("approvedBy", value, 12);
  }

  public Date getBillStdtbr5() {
    return billStdtbr5;
  }

  public void setBillStdtbr5(Date value) {
    this.billStdtbr5 = value;
  }

  public Date getBillEndDtbr5() {
    return billEndDtbr5;
  }

  public void setBillEndDtbr5(Date value) {
    this.billEndDtbr5 = value;
  }

  public String getUseBillEndReadFlg() {
    return useBillEndReadFlg;
  }

  public void setUseBillEndReadFlg(String value) {
    this.useBillEndReadFlg = value;
  }

  public Bool getTdcoDisturbFlg() {
    return tdcoDisturbFlg;
  }

  public void setTdcoDisturbFlg(Bool value) {
    this.tdcoDisturbFlg = value;
  }

  public Bool getSeasonalDisturbFlg() {
    return seasonalDisturbFlg;
  }

  public void setSeasonalDisturbFlg(Bool value) {
    this.seasonalDisturbFlg = value;
  }

  public String getBrTransitionState() {
    return brTransitionState;
  }

  public void setBrTransitionState(String value) {
    this.brTransitionState = value;
  }

  public String getBusinessObject() {
    return businessObject;
  }

  public void setBusinessObject(String value) {
    this.businessObject = value;
  }

  public String getRejectReason() {
    return rejectReason;
  }

  public void setRejectReason(String value) {
    this.rejectReason = (String) modifyVarCharString("rejectReason", value, 512);
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String value) {
    this.createdBy = (String) modifyVarCharString("createdBy", value, 12);
  }

  public Money getRevisedBillAmount() {
    return revisedBillAmount;
  }

  public void setRevisedBillAmount(Money value) {
    this.revisedBillAmount = value;
  }

  public String getNoticeNo() {
    return noticeNo;
  }

  public void setNoticeNo(String value) {
    this.noticeNo = (String) modifyVarCharString("noticeNo", value, 35);
  }

  /**
   * Creates the entity through the base class's abstractNewEntity and casts it to CmBillRev.
   */
  public CmBillRev newEntity() {
    return (CmBillRev) abstractNewEntity();
  }

}
