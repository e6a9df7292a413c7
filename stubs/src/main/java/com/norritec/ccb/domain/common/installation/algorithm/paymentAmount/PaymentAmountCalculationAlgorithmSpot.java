/*
 * Stand-in for the host framework: the algorithm spot PaymentAmountCalculationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.common.installation.algorithm.paymentAmount;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.AutopayCalculationBaseLookup;
import com.norritec.ccb.api.lookup.AutopayCalculationTriggerLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

public interface PaymentAmountCalculationAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setAutopayCalculationBase(AutopayCalculationBaseLookup autopayCalculationBaseLookup);

	void setAutopayCalculationTrigger(AutopayCalculationTriggerLookup autopayCalculationTriggerLookup);

	void setAutopayDate(Date date);

	void setBill(Bill bill);

	void setDoesAmountExceedLimit(Bool bool);

	Money getAutopayAmount();

	Bool getIsAutopayAmountOk();
}
