/*
 * Declares an algorithm component for the customer class bill-completion spot. It receives bill
 * data, bill date, accounting date and currency through setters, does its work in invoke, and
 * exposes the bill data and an allow-reopen flag through getters.
 */
package com.norritec.cm.domain.billing.lpc.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

public abstract interface CmLpscCalcBillCompletion
  extends BusinessComponent, CustomerClassBillCompletionAlgorithmSpot
{
  public abstract void invoke();
  
  public abstract Bool getAllowBillReopen();
  

  public abstract BillData getBillData();
  

  public abstract void setAccountingDate(Date accountingDate);
  

  public abstract void setBillData(BillData billData);
  
  public abstract void setBillDate(Date billDate);
  
  public abstract void setCurrency(Currency currency);
}
