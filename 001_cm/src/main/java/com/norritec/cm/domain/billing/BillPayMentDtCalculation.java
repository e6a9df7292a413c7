/*
 * Declares a customer-class bill-completion algorithm. Its setters take in bill data, bill date,
 * accounting date and currency. invoke does the work, and the caller then reads the bill data back
 * through getBillData.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

public interface BillPayMentDtCalculation
extends
	BusinessComponent,
	CustomerClassBillCompletionAlgorithmSpot
	{
	Bool getAllowBillReopen();

	BillData getBillData();

	void setAccountingDate(Date accountingDate);

	void setBillData(BillData billData);

	void setBillDate(Date billDate);

	void setCurrency(Currency currency);

	/**
	 * Implementations read the values passed to the setters, so those setters are called before
	 * this.
	 */
	void invoke();
}
