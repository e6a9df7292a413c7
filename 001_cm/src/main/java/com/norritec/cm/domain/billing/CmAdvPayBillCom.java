package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

/**
 * This Algorithm is used to Check Advance Pay flag at 
 * the Account level and Calculate interest on the debit amount available on all SA's
 * and apply Adjustment 
 *
 */

public interface CmAdvPayBillCom extends BusinessComponent,CustomerClassBillCompletionAlgorithmSpot {
	public Bool getAllowBillReopen();// This method is used to keep the Bill in the Bill In Progress status
	public BillData getBillData();// This method is used to get the Bill Data	
	/**
	 * The implementation ignores accounting date, bill date and currency.
	 */
	public void setAccountingDate(Date accountingDate);	
	/**
	 * invoke takes the bill from this data, and getBillData hands the same object back.
	 */
	public void setBillData(BillData billData);	
	public void setBillDate(Date billDate);	
	public void setCurrency(Currency currency);	
	public void invoke();// mehtod used for running the algorithm
}
