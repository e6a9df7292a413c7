/*
 * Declares the bill-completion algorithm contract: the caller supplies bill data, bill date,
 * accounting date and currency through the setters, then calls invoke, and afterwards reads back
 * the bill data and whether the bill may be reopened.
 */
package com.norritec.cm.domain;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.billing.data.BillData;

public interface CMBillComRnd extends com.norritec.base.api.BusinessComponent, com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot {
	
	public Bool getAllowBillReopen();
	
	public BillData getBillData();
	
	public void setAccountingDate(Date accountingDate);
	
	public void setBillData(BillData billData);
	
	public void setBillDate(Date billDate);
	
	public void setCurrency(Currency currency);
	
	public void invoke();
}
