/*
 * Plain Hibernate-mapped bean with one field per detail column and a separate key object. Unlike
 * the DTO, it sets no defaults, so every field is null until a setter runs. It holds no logic
 * apart from toString, and the field names match those of the entity interface and the DTO.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;

public class CmDfrAmtDtl_POJO {
  /**
   * The key is a separate string id object, set through setId rather than passed to a constructor.
   */
  private CmDfrAmtDtl_POJO_Id id;

  private String adjustmentId;

  private DateTime creationDateTime;

  /**
   * Starts null here, while the DTO starts its amount at zero.
   */
  private Money currentAmount;

  private String dfrStatusFlg;

  private String dtlTypFlg;

  private String parentId;

  private String serviceAgreement;

  private String siblingId;

  public CmDfrAmtDtl_POJO_Id getId() {
    return this.id;
  }

  public void setId(CmDfrAmtDtl_POJO_Id newId) {
    this.id = newId;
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
   * The id must be set first, because a null id makes this call throw NullPointerException.
   */
  public String toString() {
    return new StringBuilder("Entity: ").append(this.id.toString()).toString();
  }
}
