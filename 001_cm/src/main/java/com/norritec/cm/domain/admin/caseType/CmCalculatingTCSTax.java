/*
 * Declares a bill completion algorithm component for customer classes. It takes the accounting
 * date, bill date, currency and bill data through setters before invoke runs, and exposes the bill
 * data and a reopen flag through getters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

public interface CmCalculatingTCSTax
  extends BusinessComponent, CustomerClassBillCompletionAlgorithmSpot
{
  public void setAccountingDate(Date paramDate);

  public void setBillDate(Date paramDate);

  public void setCurrency(Currency paramCurrency);

  public Bool getAllowBillReopen();

  public BillData getBillData();

  public void setBillData(BillData paramBillData);

  public void invoke();
}
