/*
 * Stand-in for the host framework: the algorithm spot CustomerClassPaymentCancellationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.payCancel;

import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

public interface CustomerClassPaymentCancellationAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setPayment(Payment payment);

	void setPaymentAmount(Money money);

	void setPaymentCancelReason(PaymentCancelReason paymentCancelReason);
}
