package com.norritec.cm.domain.creditCollection.debtClass;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.debtClass.algorithm.collectionProcess.DebtClassCollectionProcessAlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan_DTO;

/**
 * Component script for 'CM Cancel Collection Alg Comp'
 */
public interface CmCancellCollectionProcessAlgComp extends BusinessComponent, DebtClassCollectionProcessAlgorithmSpot {

	/**
	 * Returns the value of the arrearsAmount variable.
	 */
	public Money getArrearsAmount();

	/**
	 * Returns the value of the cancellationThresholdAmount variable.
	 */
	public Money getCancellationThresholdAmount();

	/**
	 * Returns the value of the doesActiveCollectionProcessExist variable.
	 */
	public Bool getDoesActiveCollectionProcessExist();

	/**
	 * Sets the value of the account variable.
	 */
	public void setAccount(Account account);

	/**
	 * Sets the value of the calculateOnlySwitch variable.
	 */
	public void setCalculateOnlySwitch(Bool calculateOnlySwitch);

	/**
	 * Sets the value of the debtClass variable.
	 */
	public void setDebtClas(DebtClass debtClass);

	/**
	 * Sets the value of the mustUseInputPaymentPlan variable.
	 */
	public void setMustUseInputPaymentPlan(Bool mustUseInputPaymentPlan);

	/**
	 * Sets the value of the paymentPlanCurrentScheduledDate variable.
	 */
	public void setPaymentPlanCurrentScheduledDate(Date paymentPlanCurrentScheduledDate);

	/**
	 * Sets the value of the paymentPlanCurrentTotalAmount variable.
	 */
	public void setPaymentPlanCurrentTotalAmount(Money paymentPlanCurrentTotalAmount);

	/**
	 * Sets the value of the paymentPlanDTO variable.
	 */
	public void setPaymentPlanDTO(PaymentPlan_DTO paymentPlanDTO);

	/**
	 * Sets the value of the paymentPlanFutureScheduledDate variable.
	 */
	public void setPaymentPlanFutureScheduledDate(Date paymentPlanFutureScheduledDate);

	/**
	 * Sets the value of the paymentPlanFutureTotalAmount variable.
	 */
	public void setPaymentPlanFutureTotalAmount(Money paymentPlanFutureTotalAmount);

	/**
	 * Implementation of the abstract method for the component's algorithm spot. This is the main entry point of any
	 * algorithm plugin. The implementation will contain the body of the algorithm
	 */
	public void invoke();
}
