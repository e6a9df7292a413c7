package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payCancel.CustomerClassPaymentCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

/**
 * 
 * Payment Cancellation Validation algorithm spot.
 * 
 * 	 For payments not tendered by Cheque or BankDraft, the login user's groups
 * 	 are checked before cancellation is allowed.
 * 
 */
public interface CmPayCancelValidation extends BusinessComponent, CustomerClassPaymentCancellationAlgorithmSpot {

	public void setAccount(Account account);

	public void setPayment(Payment payment);

	public void setPaymentAmount(Money paymentAmount);

	public void setPaymentCancelReason(PaymentCancelReason paymentCancelReason);

	/**
	 * Runs the check on what the setters supplied; the Impl keeps only the payment.
	 */
	public void invoke();
}
