/*
 * Plain bean form of a payment detail, with one field per column plus a CmSbmPayDtl_POJO_Id key.
 * Unlike CmSbmPayDtl_DTO, every field starts as null and every setter stores its value as given,
 * with no trimming to column width. The status flag is held as a HibernatePOJOLookup rather than
 * as StatusOfSbmBillLookup.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Spot Billing Machine Payment Detail Es
 *
 */
public class CmSbmPayDtl_POJO {
  /**
   * Composite key object that carries the parent header key; toString reads it.
   */
  private CmSbmPayDtl_POJO_Id id;
  public CmSbmPayDtl_POJO_Id getId() {
    return id;
  }
  public void setId(CmSbmPayDtl_POJO_Id newId) {
    id = newId;
  }
  /**
   * SBM Network Payment Id
   */
  private String sbmPaymentReceiptId;
  public String getSbmPaymentReceiptId() {
    return sbmPaymentReceiptId;
  }
  public void setSbmPaymentReceiptId(String value) {
    sbmPaymentReceiptId = value;
  }
  /**
   * Payment Amount
   */
  private Money paymentAmount;
  public Money getPaymentAmount() {
    return paymentAmount;
  }
  public void setPaymentAmount(Money value) {
    paymentAmount = value;
  }
  /**
   * Payment Date Time
   */
  private DateTime paymentDateTime;
  public DateTime getPaymentDateTime() {
    return paymentDateTime;
  }
  public void setPaymentDateTime(DateTime value) {
    paymentDateTime = value;
  }
  /**
   * SBM Network User ID
   */
  private String sbmUserId;
  public String getSbmUserId() {
    return sbmUserId;
  }
  public void setSbmUserId(String value) {
    sbmUserId = value;
  }
  /**
   * Status of SBM Bill
   */
  private HibernatePOJOLookup statusSbmFlag;
  /**
   * Untyped lookup holder; turning it into StatusOfSbmBillLookup happens outside this bean.
   */
  public HibernatePOJOLookup getStatusSbmFlag() {
    return statusSbmFlag;
  }
  public void setStatusSbmFlag(HibernatePOJOLookup value) {
    statusSbmFlag = value;
  }
  
   /** Cheque No
   */
  private String checkNo;
  public String getCheckNo() {
    return checkNo;
  }
  /**
   * Stored as given, although the matching DTO setter trims the value to 20 characters.
   */
  public void setCheckNo(String value) {
    checkNo = value;
  }
  /*
   * check Date
   */
  
   private Date checkDate;
  public Date getCheckDate() {
    return checkDate;
  }
  public void setCheckDate(Date value) {
    checkDate = value;
  }
  
  /*
  * Cheque Bank
  */
  private String ChqBank;
  public String getChqBank() {
    return ChqBank;
  }
  public void setChqBank(String value) {
    ChqBank = value;
  }
  
 /*
  * Cheque MICRId
  */
  private String ChqMICRId;
  public String getChqMICRId() {
    return ChqMICRId;
  }
  public void setChqMICRId(String value) {
    ChqMICRId = value;
  }
  
  /*
  *  Billbasis
  */
  private String BillBasis;
  public String getBillBasis() {
    return BillBasis;
  }
  /**
   * Stored unchecked, although the descriptor declares a column length of 1.
   */
  public void setBillBasis(String value) {
    BillBasis = value;
  }

  /**
   * Reads id without a null check, so setId has to be called before toString is used.
   */
  @Override
  public String toString() {
    return new StringBuilder("Entity: ").append(this.id.toString()).toString();
  }
}
