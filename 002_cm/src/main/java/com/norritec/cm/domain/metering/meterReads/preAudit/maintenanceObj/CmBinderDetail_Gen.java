package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base class of CmBinderDetail_Impl. Every accessor here throws UnsupportedOperationException, so
 * a usable entity needs a subclass that overrides each one.
 */
public abstract class CmBinderDetail_Gen extends AbstractBusinessEntity<CmBinderDetail> {

  /**
   * Casts this to a CmBinderDetail.
   */
  protected CmBinderDetail thisEntity() {
    // This class does not itself implement CmBinderDetail. The cast succeeds only on a subclass
    // instance that does, and otherwise throws ClassCastException.
    return (CmBinderDetail) this;
  }

  /**
   * Access the Id object.
   */
  public CmBinderDetail_Id getId() {
    // Any call that reaches this body throws. The same holds for every getter below.
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the category field.
   */
  public java.lang.String getCategory() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderType field.
   */
  public java.lang.String getBinderType() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the sdoID field.
   */
  public java.lang.String getSdoID() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the preAuditFlg field.
   */
  public java.lang.String getPreAuditFlg() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the groupCd field.
   */
  public java.lang.String getGroupCd() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderDisc1 field.
   */
  public java.lang.String getBinderDisc1() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderDesc2 field.
   */
  public java.lang.String getBinderDesc2() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderDesc3 field.
   */
  public java.lang.String getBinderDesc3() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderDesc4 field.
   */
  public java.lang.String getBinderDesc4() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderDesc5 field.
   */
  public java.lang.String getBinderDesc5() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderDesc6 field.
   */
  public java.lang.String getBinderDesc6() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderDesc7 field.
   */
  public java.lang.String getBinderDesc7() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderDesc8 field.
   */
  public java.lang.String getBinderDesc8() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderDesc9 field.
   */
  public java.lang.String getBinderDesc9() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the binderDesc10 field.
   */
  public java.lang.String getBinderDesc10() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access the bindermonth field.
   */
  public com.norritec.cm.api.lookup.BinderMonthLookup getBindermonth() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Update this entity from a DTO instance.
   */
  public void setDTO(CmBinderDetail_DTO lowestDto) {
    // Typed overload. The overload taking DataTransferObject<CmBinderDetail> throws the same way,
    // so overriding only one leaves the other throwing.
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Return the DTO for this Entity.
   */
  public CmBinderDetail_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Update this entity from a DTO instance.
   */
  public void setDTO(DataTransferObject<CmBinderDetail> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Access all SimpleEntityLists for this Entity.
   */
  public List<SimpleEntityList<CmBinderDetail>> getOwningLists() {
    // Throws as well: a caller gets an exception here, not an empty list.
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

}
