package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

/**
 * Transfer copy of a binder detail. String fields start as "" and bindermonth as the lookup
 * instance obtained for "", so a fresh DTO returns no nulls until a setter stores one.
 */
public class CmBinderDetail_DTO extends com.norritec.base.support.impl.AbstractDataTransferObject<CmBinderDetail> {

  //Fields 
  private java.lang.String category = "";
  private java.lang.String binderType = "";
  private java.lang.String sdoID = "";
  private java.lang.String preAuditFlg = "";
  private java.lang.String groupCd = "";
  private java.lang.String binderDisc1 = "";
  private java.lang.String binderDesc2 = "";
  private java.lang.String binderDesc3 = "";
  private java.lang.String binderDesc4 = "";
  private java.lang.String binderDesc5 = "";
  private java.lang.String binderDesc6 = "";
  private java.lang.String binderDesc7 = "";
  private java.lang.String binderDesc8 = "";
  private java.lang.String binderDesc9 = "";
  private java.lang.String binderDesc10 = "";
  private com.norritec.cm.api.lookup.BinderMonthLookup bindermonth = (com.norritec.cm.api.lookup.BinderMonthLookup) com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.cm.api.lookup.BinderMonthLookup.class, "");


  

  /**
   * Returns entity name
   */
  public String entityName() {
    return "cmBinderDetail";
  }


  /**
   * The getter method for the Id field. Typed to return the specific DTO for the ID.
   */
  public CmBinderDetail_Id getId() {
    // Throws ClassCastException if the Id held by the base class is of another type.
    return (CmBinderDetail_Id) this.getAbstractId();
  }

  /**
   * Gets the field 'category'.
   */
  public java.lang.String getCategory() {
    return this.category;
  }

  /**
   * Sets the field 'category'.
   */
  public void setCategory (java.lang.String value) {
    // The 10 matches the category length in CmBinderDetail.EntityProperties; change them together.
    this.category = this.modifyVarCharString ("category", value,10);
  }

  /**
   * Gets the field 'binderType'.
   */
  public java.lang.String getBinderType() {
    return this.binderType;
  }

  /**
   * Sets the field 'binderType'.
   */
  public void setBinderType (java.lang.String value) {
    // Stored as passed, null included, without a modifyVarCharString call.
    this.binderType = value;
  }

  /**
   * Gets the field 'sdoID'.
   */
  public java.lang.String getSdoID() {
    return this.sdoID;
  }

  /**
   * Sets the field 'sdoID'.
   */
  public void setSdoID (java.lang.String value) {
    // Stored as passed, null included, without a modifyVarCharString call.
    this.sdoID = value;
  }

  /**
   * Gets the field 'preAuditFlg'.
   */
  public java.lang.String getPreAuditFlg() {
    return this.preAuditFlg;
  }

  /**
   * Sets the field 'preAuditFlg'.
   */
  public void setPreAuditFlg (java.lang.String value) {
    // Stored as passed, null included, without a modifyVarCharString call.
    this.preAuditFlg = value;
  }

  /**
   * Gets the field 'groupCd'.
   */
  public java.lang.String getGroupCd() {
    return this.groupCd;
  }

  /**
   * Sets the field 'groupCd'.
   */
  public void setGroupCd (java.lang.String value) {
    // 254 mirrors the GRP_CD metadata length, as do the description setters below for their
    // columns.
    this.groupCd = this.modifyVarCharString ("groupCd", value,254);
  }

  /**
   * Gets the field 'binderDisc1'.
   */
  public java.lang.String getBinderDisc1() {
    return this.binderDisc1;
  }

  /**
   * Sets the field 'binderDisc1'.
   */
  public void setBinderDisc1 (java.lang.String value) {
    this.binderDisc1 = this.modifyVarCharString ("binderDisc1", value,254);
  }

  /**
   * Gets the field 'binderDesc2'.
   */
  public java.lang.String getBinderDesc2() {
    return this.binderDesc2;
  }

  /**
   * Sets the field 'binderDesc2'.
   */
  public void setBinderDesc2 (java.lang.String value) {
    this.binderDesc2 = this.modifyVarCharString ("binderDesc2", value,254);
  }

  /**
   * Gets the field 'binderDesc3'.
   */
  public java.lang.String getBinderDesc3() {
    return this.binderDesc3;
  }

  /**
   * Sets the field 'binderDesc3'.
   */
  public void setBinderDesc3 (java.lang.String value) {
    this.binderDesc3 = this.modifyVarCharString ("binderDesc3", value,254);
  }

  /**
   * Gets the field 'binderDesc4'.
   */
  public java.lang.String getBinderDesc4() {
    return this.binderDesc4;
  }

  /**
   * Sets the field 'binderDesc4'.
   */
  public void setBinderDesc4 (java.lang.String value) {
    this.binderDesc4 = this.modifyVarCharString ("binderDesc4", value,254);
  }

  /**
   * Gets the field 'binderDesc5'.
   */
  public java.lang.String getBinderDesc5() {
    return this.binderDesc5;
  }

  /**
   * Sets the field 'binderDesc5'.
   */
  public void setBinderDesc5 (java.lang.String value) {
    this.binderDesc5 = this.modifyVarCharString ("binderDesc5", value,254);
  }

  /**
   * Gets the field 'binderDesc6'.
   */
  public java.lang.String getBinderDesc6() {
    return this.binderDesc6;
  }

  /**
   * Sets the field 'binderDesc6'.
   */
  public void setBinderDesc6 (java.lang.String value) {
    this.binderDesc6 = this.modifyVarCharString ("binderDesc6", value,254);
  }

  /**
   * Gets the field 'binderDesc7'.
   */
  public java.lang.String getBinderDesc7() {
    return this.binderDesc7;
  }

  /**
   * Sets the field 'binderDesc7'.
   */
  public void setBinderDesc7 (java.lang.String value) {
    this.binderDesc7 = this.modifyVarCharString ("binderDesc7", value,254);
  }

  /**
   * Gets the field 'binderDesc8'.
   */
  public java.lang.String getBinderDesc8() {
    return this.binderDesc8;
  }

  /**
   * Sets the field 'binderDesc8'.
   */
  public void setBinderDesc8 (java.lang.String value) {
    this.binderDesc8 = this.modifyVarCharString ("binderDesc8", value,254);
  }

  /**
   * Gets the field 'binderDesc9'.
   */
  public java.lang.String getBinderDesc9() {
    return this.binderDesc9;
  }

  /**
   * Sets the field 'binderDesc9'.
   */
  public void setBinderDesc9 (java.lang.String value) {
    this.binderDesc9 = this.modifyVarCharString ("binderDesc9", value,254);
  }

  /**
   * Gets the field 'binderDesc10'.
   */
  public java.lang.String getBinderDesc10() {
    return this.binderDesc10;
  }

  /**
   * Sets the field 'binderDesc10'.
   */
  public void setBinderDesc10 (java.lang.String value) {
    this.binderDesc10 = this.modifyVarCharString ("binderDesc10", value,254);
  }

  /**
   * Gets the field 'bindermonth'.
   */
  public com.norritec.cm.api.lookup.BinderMonthLookup getBindermonth() {
    return this.bindermonth;
  }

  /**
   * Sets the field 'bindermonth'.
   */
  public void setBindermonth (com.norritec.cm.api.lookup.BinderMonthLookup value) {
    // Stored as passed; a null here replaces the default lookup instance.
    this.bindermonth = value;
  }

  

  /**
   * This method will return a new entity with values set from this DTO instance.
   */
  public CmBinderDetail newEntity() {
    // The cast requires abstractNewEntity to return a CmBinderDetail. The new entity takes its
    // values from this DTO.
    return (CmBinderDetail) this.abstractNewEntity();
  }


}
