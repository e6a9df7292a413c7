/*
 * Carries bank-statement values between callers and the entity as a detached holder. A new DTO
 * starts with no date, empty particulars and pay mode, and a zero amount. The id is kept by the
 * base class.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmBankStmt_DTO extends AbstractDataTransferObject<CmBankStmt> {
  private Date stmtDt = null;
  private String particulars = "";
  private String payMode = "";
  private Money amount = Money.ZERO;
  
  public String entityName(){
    return "cmBankStmt";
  } 
  public CmBankStmt_Id getId(){
    // Casts the base-class id. It is a CmBankStmt_Id when the DTO was filled by the entity's
    // getDTO.
    return (CmBankStmt_Id)getAbstractId();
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
  @Override
  public CmBankStmt newEntity(){
    // Asks the base class to build an entity from these values, then casts it to the entity
    // interface.
    return (CmBankStmt)abstractNewEntity();
  }
}
