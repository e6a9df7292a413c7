/*
 * Stand-in for the host framework: the algorithm spot DebtClassSeveranceProcessCancellationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.debtClass.algorithm.severanceProcess;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan;

public interface DebtClassSeveranceProcessCancellationAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setDebtClass(DebtClass debtClass);

	void setMustUseInputPayPlan(Bool bool);

	void setPayPlanCurrentScheduledDate(Date date);

	void setPayPlanCurrentTotalAmount(Money money);

	void setPayPlanFutureScheduledDate(Date date);

	void setPayPlanFutureTotalAmount(Money money);

	void setPaymentPlan(PaymentPlan paymentPlan);

	Money getArrearsAmount();

	Bool getDoesActiveSeveranceProcessExist();
}
