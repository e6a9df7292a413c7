/*
 * Contract for a bill-completion algorithm component: the caller supplies bill data, accounting
 * date, bill date and currency, then calls invoke, and can read the bill data back.
 */
package com.norritec.cm.domain.adjustments;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

public interface CmIncludeAdj extends BusinessComponent,
		CustomerClassBillCompletionAlgorithmSpot {

	public BillData getBillData();

	public Bool getAllowBillReopen();

	public void setAccountingDate(Date accountingDate);

	public void setBillData(BillData billData);

	public void setBillDate(Date billDate);

	public void setCurrency(Currency currency);

	/**
	 * Runs the algorithm against the context set through the setters, so those must be called
	 * first.
	 */
	public void invoke();
}
