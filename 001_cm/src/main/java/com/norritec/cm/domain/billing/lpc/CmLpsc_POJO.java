/*
 * Plain mutable holder for the same values as the CmLpsc entity, built on Hibernate POJO types:
 * the entity key is a CmLpsc_POJO_Id, the bill key is a Bill_POJO_Id and both flags are
 * HibernatePOJOLookup. Each getter returns its field as stored and each setter overwrites it, with
 * no validation, freshness check or lazy loading. Unlike CmLpsc_Per, it does not normalize the
 * bill key and keeps no cached Bill, so any caller that needs the bill has to resolve it from
 * billId.
 */
package com.norritec.cm.domain.billing.lpc;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.HibernatePOJOLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_POJO_Id;

import java.math.BigInteger;

public class CmLpsc_POJO {
  private CmLpsc_POJO_Id id;

  private Money osAmount;

  private Date lpcDate;

  /**
   * Kept as an untyped HibernatePOJOLookup, while CmLpsc_Per holds an LpcFlgLookup; prevCurrFlg
   * below follows the same pattern.
   */
  private HibernatePOJOLookup lpcFlg;

  private HibernatePOJOLookup prevCurrFlg;

  private BigDecimal lpcAmount;

  private BigInteger osDays;

  private Bool isLatePaymentCharge;

  private String accountId;

  private Bill_POJO_Id billId;

  public CmLpsc_POJO_Id getId() {
    return this.id;
  }
  
  public void setId(CmLpsc_POJO_Id newId) {
    this.id = newId;
  }

  public Money getOsAmount() {
    return this.osAmount;
  }
  
  public void setOsAmount(Money value) {
    this.osAmount = value;
  }

  public Date getLpcDate() {
    return this.lpcDate;
  }
  
  public void setLpcDate(Date value) {
    this.lpcDate = value;
  }

  public HibernatePOJOLookup getLpcFlg() {
    return this.lpcFlg;
  }

  public void setLpcFlg(HibernatePOJOLookup value) {
    this.lpcFlg = value;
  }

  public HibernatePOJOLookup getPrevCurrFlg() {
    return this.prevCurrFlg;
  }

  public void setPrevCurrFlg(HibernatePOJOLookup value) {
    this.prevCurrFlg = value;
  }

  public BigDecimal getLpcAmount() {
    return this.lpcAmount;
  }
  
  public void setLpcAmount(BigDecimal value) {
    this.lpcAmount = value;
  }

  public BigInteger getOsDays() {
    return this.osDays;
  }
  
  public void setOsDays(BigInteger value) {
    this.osDays = value;
  }

  public Bool getIsLatePaymentCharge() {
    return this.isLatePaymentCharge;
  }
  
  public void setIsLatePaymentCharge(Bool value) {
    this.isLatePaymentCharge = value;
  }

  public String getAccountId() {
    return this.accountId;
  }
  
  public void setAccountId(String value) {
    this.accountId = value;
  }

  public Bill_POJO_Id getBillId() {
    return this.billId;
  }
  
  public void setBillId(Bill_POJO_Id newId) {
    this.billId = newId;
  }

  @Override
  public String toString() {
     // The output is "Entity: " followed by the id's own toString; if no id has been set,
     // this.id.toString() throws NullPointerException.
     StringBuilder stringAccum = new StringBuilder();
     stringAccum.append("Entity: ");
     stringAccum.append(this.id.toString());
     return stringAccum.toString();
  }

}
