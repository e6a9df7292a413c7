package com.norritec.cm.domain.creditCollection.debtClass;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.debtClass.algorithm.severanceProcess.DebtClassSeveranceProcessCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan;

/**
 * Component script for 'CM Cancel Severance Process Alg Comp'
 */
public interface CmCancelSeveranceProcessAlgComp extends BusinessComponent, DebtClassSeveranceProcessCancellationAlgorithmSpot {

	/**
	 * Returns the value of the arrearsAmount variable.
	 */
	public Money getArrearsAmount();

	/**
	 * Returns the value of the doesActiveSeveranceProcessExist variable.
	 */
	public Bool getDoesActiveSeveranceProcessExist();

	/**
	 * Sets the value of the account variable.
	 */
	public void setAccount(Account account);

	/**
	 * Sets the value of the debtClass variable.
	 */
	public void setDebtClass(DebtClass debtClass);

	/**
	 * Sets the value of the mustUseInputPayPlan variable.
	 */
	public void setMustUseInputPayPlan(Bool mustUseInputPayPlan);

	/**
	 * Sets the value of the payPlanCurrentScheduledDate variable.
	 */
	public void setPayPlanCurrentScheduledDate(Date payPlanCurrentScheduledDate);

	/**
	 * Sets the value of the payPlanCurrentTotalAmount variable.
	 */
	public void setPayPlanCurrentTotalAmount(Money payPlanCurrentTotalAmount);

	/**
	 * Sets the value of the payPlanFutureScheduledDate variable.
	 */
	public void setPayPlanFutureScheduledDate(Date payPlanFutureScheduledDate);

	/**
	 * Sets the value of the payPlanFutureTotalAmount variable.
	 */
	public void setPayPlanFutureTotalAmount(Money payPlanFutureTotalAmount);

	/**
	 * Sets the value of the paymentPlan variable.
	 */
	public void setPaymentPlan(PaymentPlan paymentPlan);

	/**
	 * Implementation of the abstract method for the component's algorithm spot. This is the main entry point of any
	 * algorithm plugin. The implementation will contain the body of the algorithm
	 */
	public void invoke();
}
