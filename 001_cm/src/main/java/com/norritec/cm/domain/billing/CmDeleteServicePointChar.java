/*
 * Declares a bill completion algorithm contract: callers pass in the bill data, the accounting and
 * bill dates and the currency through the setters, run invoke, and afterwards read back the bill
 * data and the bill-reopen flag.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

/**
 * Bill completion algorithm component.
 * 
 */

public interface CmDeleteServicePointChar extends BusinessComponent, CustomerClassBillCompletionAlgorithmSpot{
	public Bool getAllowBillReopen();
	public BillData getBillData();
	public void setAccountingDate(Date accountingDate);
	public void setBillData(BillData billData);
	public void setBillDate(Date billDate);
	public void setCurrency(Currency currency);
	public void invoke();
}
