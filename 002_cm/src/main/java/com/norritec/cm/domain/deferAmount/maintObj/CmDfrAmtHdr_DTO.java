/*
 * Carries the deferral header's field values to and from the entity. A fresh instance holds empty
 * strings, null date-times and Money.ZERO for the net amount. The four setters for comments and
 * the court case number route the value through modifyVarCharString with the field name and a
 * limit; the other setters store the value as given. newEntity asks the framework for a
 * CmDfrAmtHdr built from this object.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmDfrAmtHdr_DTO extends AbstractDataTransferObject<CmDfrAmtHdr> {

  private String accountId = "";

  private String approvedUserId = "";

  private String approverComments = "";

  private DateTime approveDateTime = null;

  private String courtCaseNo = "";

  private String createdUserId = "";

  private String creatorComments = "";

  private DateTime creationDateTime = null;

  private String deferStatusCd = "";

  private String dfrTypeCd = "";

  /**
   * Starts at Money.ZERO rather than null, unlike the date-time fields.
   */
  private Money netDeferAmt = Money.ZERO;

  private String rejectorComments = "";

  private DateTime rejectDttm = null;

  private String rejectedUserId = "";

  private String sdoID = "";

  /**
   * Returns the same name as CmDfrAmtHdr.EntityProperties.getEntityName.
   */
  public String entityName() {
    return "cmDfrAmtHdr";
  }

  /**
   * The id is held by the base class; this method only narrows its type. A stored id of another
   * type raises ClassCastException.
   */
  public CmDfrAmtHdr_Id getId() {
    return (CmDfrAmtHdr_Id)getAbstractId();
  }

  public String getAccountId() {
    return this.accountId;
  }

  public void setAccountId(String value) {
    this.accountId = value;
  }

  public String getApprovedUserId() {
    return this.approvedUserId;
  }

  public void setApprovedUserId(String value) {
    this.approvedUserId = value;
  }

  public String getApproverComments() {
    return this.approverComments;
  }

  /**
   * The limit of 254 equals the value in the approverComments property metadata; the creator and
   * rejector comment setters use the same figure.
   */
  public void setApproverComments(String value) {
    this.approverComments = modifyVarCharString("approverComments", value, 254);
  }

  public DateTime getApproveDateTime() {
    return this.approveDateTime;
  }

  public void setApproveDateTime(DateTime value) {
    this.approveDateTime = value;
  }

  public String getCourtCaseNo() {
    return this.courtCaseNo;
  }

  public void setCourtCaseNo(String value) {
    // The limit of 30 equals the value in the courtCaseNo property metadata.
    this.courtCaseNo = modifyVarCharString("courtCaseNo", value, 30);
  }

  public String getCreatedUserId() {
    return this.createdUserId;
  }

  public void setCreatedUserId(String value) {
    this.createdUserId = value;
  }

  public String getCreatorComments() {
    return this.creatorComments;
  }

  public void setCreatorComments(String value) {
    this.creatorComments = modifyVarCharString("creatorComments", value, 254);
  }

  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  public String getDeferStatusCd() {
    return this.deferStatusCd;
  }

  public void setDeferStatusCd(String value) {
    this.deferStatusCd = value;
  }

  public String getDfrTypeCd() {
    return this.dfrTypeCd;
  }

  public void setDfrTypeCd(String value) {
    this.dfrTypeCd = value;
  }

  public Money getNetDeferAmt() {
    return this.netDeferAmt;
  }

  public void setNetDeferAmt(Money value) {
    this.netDeferAmt = value;
  }

  public String getRejectorComments() {
    return this.rejectorComments;
  }

  public void setRejectorComments(String value) {
    this.rejectorComments = modifyVarCharString("rejectorComments", value, 254);
  }

  public DateTime getRejectDttm() {
    return this.rejectDttm;
  }

  public void setRejectDttm(DateTime value) {
    this.rejectDttm = value;
  }

  public String getRejectedUserId() {
    return this.rejectedUserId;
  }

  public void setRejectedUserId(String value) {
    this.rejectedUserId = value;
  }

  public String getSdoID() {
    return this.sdoID;
  }

  public void setSdoID(String value) {
    this.sdoID = value;
  }

  /**
   * The cast assumes that abstractNewEntity returns a CmDfrAmtHdr for this DTO.
   */
  public CmDfrAmtHdr newEntity() {
    return (CmDfrAmtHdr)abstractNewEntity();
  }
}
