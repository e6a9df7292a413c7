/*
 * Declares an algorithm component for the customer-class bill completion spot. It exposes setters
 * for the accounting date, bill data, bill date and currency, and getters for the bill data and
 * whether the bill may be reopened. invoke runs it.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

/**
 *
 *@AlgorithmComponent()
 *
 */

public interface CmPloomXr extends BusinessComponent,
	CustomerClassBillCompletionAlgorithmSpot {

	void invoke();

	void setAccountingDate(Date accountingDate);

	BillData getBillData();

	void setBillData(BillData billData);

	void setBillDate(Date billDate);

	Bool getAllowBillReopen();

	void setCurrency(Currency currency);
	
}
