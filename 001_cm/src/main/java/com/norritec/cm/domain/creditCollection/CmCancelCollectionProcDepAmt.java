package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.debtClass.algorithm.collectionProcess.DebtClassCollectionProcessAlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan_DTO;

/**
 * 
 *         This plug-in provides the ability to perform a specific custom Debt
 *         Class collection process action.
 * 
 */
public interface CmCancelCollectionProcDepAmt 
		extends BusinessComponent, DebtClassCollectionProcessAlgorithmSpot {

	/**
	 * Gets the arrears amount.
	 *
	 * @return the arrears amount
	 */
	public Money getArrearsAmount();

	/**
	 * Gets the cancellation threshold amount.
	 *
	 * @return the cancellation threshold amount
	 */
	public Money getCancellationThresholdAmount();

	/**
	 * Gets the does active collection process exist.
	 *
	 * @return whether a collection process already exists
	 */
	public Bool getDoesActiveCollectionProcessExist();

	/**
	 * Sets the account.
	 *
	 * @param arg0 the new account
	 */
	public void setAccount(Account arg0);

	/**
	 * Sets the calculate only switch.
	 *
	 * @param arg0 the new calculate only switch
	 */
	public void setCalculateOnlySwitch(Bool arg0);

	/**
	 * Sets the debt clas.
	 *
	 * @param arg0 the new debt clas
	 */
	public void setDebtClas(DebtClass arg0);

	/**
	 * Sets the must use input payment plan.
	 *
	 * @param arg0 the new must use input payment plan
	 */
	public void setMustUseInputPaymentPlan(Bool arg0);

	/**
	 * Sets the payment plan current scheduled date.
	 *
	 * @param arg0 the new payment plan current scheduled date
	 */
	public void setPaymentPlanCurrentScheduledDate(Date arg0);

	/**
	 * Sets the payment plan current total amount.
	 *
	 * @param arg0 the new payment plan current total amount
	 */
	public void setPaymentPlanCurrentTotalAmount(Money arg0);

	/**
	 * Sets the payment plan dto.
	 *
	 * @param arg0 the new payment plan dto
	 */
	public void setPaymentPlanDTO(PaymentPlan_DTO arg0);

	/**
	 * Sets the payment plan future scheduled date.
	 *
	 * @param arg0 the new payment plan future scheduled date
	 */
	public void setPaymentPlanFutureScheduledDate(Date arg0);

	/**
	 * Sets the payment plan future total amount.
	 *
	 * @param arg0 the new payment plan future total amount
	 */
	public void setPaymentPlanFutureTotalAmount(Money arg0);

	/**
	 * Invoke.
	 */
	public void invoke();
}
