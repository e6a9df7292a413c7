/*
 * Stand-in for the host framework: the algorithm spot DebtClassCollectionProcessAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.debtClass.algorithm.collectionProcess;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan_DTO;

public interface DebtClassCollectionProcessAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setCalculateOnlySwitch(Bool bool);

	void setDebtClas(DebtClass debtClass);

	void setMustUseInputPaymentPlan(Bool bool);

	void setPaymentPlanCurrentScheduledDate(Date date);

	void setPaymentPlanCurrentTotalAmount(Money money);

	void setPaymentPlanDTO(PaymentPlan_DTO paymentPlan_DTO);

	void setPaymentPlanFutureScheduledDate(Date date);

	void setPaymentPlanFutureTotalAmount(Money money);

	Money getArrearsAmount();

	Money getCancellationThresholdAmount();

	Bool getDoesActiveCollectionProcessExist();
}
