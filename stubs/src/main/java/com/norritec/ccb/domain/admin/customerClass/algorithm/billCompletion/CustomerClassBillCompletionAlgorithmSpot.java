/*
 * Stand-in for the host framework: the algorithm spot CustomerClassBillCompletionAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillData;

public interface CustomerClassBillCompletionAlgorithmSpot extends AlgorithmSpot {

	void setAccountingDate(Date date);

	void setBillData(BillData billData);

	void setBillDate(Date date);

	void setCurrency(Currency currency);

	Bool getAllowBillReopen();

	BillData getBillData();

	/** Whether the bill may be reopened, as the host passes it; a component that does not take it ignores it. */
	default void setAllowBillReopen(Bool allowBillReopen) {
	}
}
