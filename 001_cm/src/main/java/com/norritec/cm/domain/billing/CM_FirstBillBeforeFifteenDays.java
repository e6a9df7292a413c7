/*
 * Contract for a bill-completion algorithm: the caller supplies bill data, dates and currency,
 * calls invoke, then reads the bill data and the reopen flag back.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

public interface CM_FirstBillBeforeFifteenDays extends BusinessComponent, CustomerClassBillCompletionAlgorithmSpot {
	Bool getAllowBillReopen();

	BillData getBillData();

	void setAccountingDate(Date arg0);

	void setBillData(BillData arg0);

	void setBillDate(Date arg0);

	void setCurrency(Currency arg0);

	void invoke();
}
