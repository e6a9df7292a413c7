/*
 * Contract for a bill completion algorithm. The framework hands it the bill data, dates and
 * currency through the setters, then calls invoke to run it. Only setBillData and getBillData
 * carry state in the implementation shown.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

public interface CmAdjustmentUsingBaseFeature extends BusinessComponent, CustomerClassBillCompletionAlgorithmSpot {
	
	public Bool getAllowBillReopen();

	public BillData getBillData();

	public void setAccountingDate(Date accountingDate);

	public void setBillData(BillData billData);

	public void setBillDate(Date billDate);

	public void setCurrency(Currency currency);

	public void invoke();
}
