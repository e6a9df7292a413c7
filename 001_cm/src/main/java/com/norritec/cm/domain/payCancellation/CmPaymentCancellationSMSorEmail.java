/*
 * Contract for an algorithm plugged into the customer-class payment-cancellation spot. The caller
 * supplies the account, payment, payment amount and cancel reason through the setters, then calls
 * invoke.
 */
package com.norritec.cm.domain.payCancellation;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payCancel.CustomerClassPaymentCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

public interface CmPaymentCancellationSMSorEmail extends BusinessComponent, CustomerClassPaymentCancellationAlgorithmSpot {

     public void setAccount(Account  account);

     public void setPayment(Payment  payment);

     public void setPaymentAmount(Money  paymentAmount);

     public void setPaymentCancelReason(PaymentCancelReason  paymentCancelReason);

     /**
      * Expected to run after the setters, since it takes no arguments of its own.
      */
     public void invoke();
}
