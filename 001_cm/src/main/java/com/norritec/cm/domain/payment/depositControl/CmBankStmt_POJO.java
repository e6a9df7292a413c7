/*
 * Plain holder for a bank-statement row: an id and four data fields. None of the fields has a
 * default, so each reads as null until it is set. It has no framework base class, and its id is of
 * type CmBankStmt_POJO_Id.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;

public class CmBankStmt_POJO{
  private CmBankStmt_POJO_Id id;
  private Date stmtDt;
  private String particulars;
  private String payMode;
  private Money amount;
  public CmBankStmt_POJO_Id getId() {
    return id;
  }
  public  void setId(CmBankStmt_POJO_Id newId) {
    id = newId;
  }
  public Date getStmtDt(){
    return stmtDt;
  }
  public void setStmtDt(Date value){
    stmtDt = value;
  }
  public String getParticulars(){
    return particulars;
  }
  public void setParticulars(String value){
    particulars = value;
  }
  public String getPayMode(){
    return payMode;
  }
  public void setPayMode(String value){
    payMode = value;
  }
  public Money getAmount(){
    return amount;
  }
  public void setAmount(Money value){
    amount = value;
  }
  /**
   * Requires id to be set: it calls id.toString(), which throws NullPointerException when id is
   * null.
   */
  public String toString() {
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }
}
