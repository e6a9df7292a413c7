/*
 * Carries the detail entity's values outside the entity so they can be changed and passed back to
 * it. Each string field starts empty and the amount starts at zero, so a newly created DTO returns
 * non-null values from those getters. The creation date and time starts null. The id is held by
 * the base class and cast to the detail id type on read, and newEntity builds an entity from the
 * current values.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmDfrAmtDtl_DTO extends AbstractDataTransferObject<CmDfrAmtDtl> {
  private String adjustmentId = "";

  /**
   * The only field with no non-null default, so callers must allow for null until it is set.
   */
  private DateTime creationDateTime = null;

  /**
   * Defaults to zero rather than null, so an amount added up before it is set counts as nothing.
   */
  private Money currentAmount = Money.ZERO;

  private String dfrStatusFlg = "";

  private String dtlTypFlg = "";

  private String parentId = "";

  private String serviceAgreement = "";

  private String siblingId = "";

  public String entityName() {
    return "cmDfrAmtDtl";
  }

  /**
   * The base class keeps the id untyped; this cast gives callers the detail id without casting it
   * themselves.
   */
  public CmDfrAmtDtl_Id getId() {
    return (CmDfrAmtDtl_Id)getAbstractId();
  }

  public String getAdjustmentId() {
    return this.adjustmentId;
  }

  public void setAdjustmentId(String value) {
    this.adjustmentId = value;
  }

  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  public Money getCurrentAmount() {
    return this.currentAmount;
  }

  public void setCurrentAmount(Money value) {
    this.currentAmount = value;
  }

  public String getDfrStatusFlg() {
    return this.dfrStatusFlg;
  }

  public void setDfrStatusFlg(String value) {
    this.dfrStatusFlg = value;
  }

  public String getDtlTypFlg() {
    return this.dtlTypFlg;
  }

  public void setDtlTypFlg(String value) {
    this.dtlTypFlg = value;
  }

  public String getParentId() {
    return this.parentId;
  }

  public void setParentId(String value) {
    this.parentId = value;
  }

  public String getServiceAgreement() {
    return this.serviceAgreement;
  }

  public void setServiceAgreement(String value) {
    this.serviceAgreement = value;
  }

  public String getSiblingId() {
    return this.siblingId;
  }

  public void setSiblingId(String value) {
    this.siblingId = value;
  }

  /**
   * Builds an entity from this DTO's values through the base class and narrows its type.
   */
  public CmDfrAmtDtl newEntity() {
    return (CmDfrAmtDtl)abstractNewEntity();
  }
}
