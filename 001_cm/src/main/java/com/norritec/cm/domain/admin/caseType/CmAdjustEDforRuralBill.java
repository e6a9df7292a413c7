/*
 * Declares the bill-completion algorithm contract for ED adjustments: bill data goes in and out
 * through setBillData and getBillData, bill date, accounting date and currency can be set,
 * getAllowBillReopen answers the reopen question, and invoke does the work.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

public interface CmAdjustEDforRuralBill extends BusinessComponent, CustomerClassBillCompletionAlgorithmSpot {
	
	public Bool getAllowBillReopen();
	public BillData getBillData();
	public void setAccountingDate(Date parm1);
	public void setBillData(BillData parm1);
	public void setBillDate(Date parm1);
	public void setCurrency(Currency parm1);
	public void invoke();

}
