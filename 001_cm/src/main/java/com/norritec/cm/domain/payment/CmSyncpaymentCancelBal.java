/*
 * Declares the payment-cancellation algorithm contract for syncing a prepaid balance: callers set
 * the account, payment, amount and cancel reason, then call invoke. fetchLastBsegEndDt and
 * callWebserviceWithBo carry the same signatures that CmSyncPaymentWithSecure_Impl implements for
 * its segment lookup and business object creation.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payCancel.CustomerClassPaymentCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

public interface CmSyncpaymentCancelBal extends BusinessComponent, CustomerClassPaymentCancellationAlgorithmSpot
{
    
    
    void setAccount(Account account);

    
    void setPayment(Payment payment);

    
    void setPaymentAmount(Money paymentAmount);

   
    void setPaymentCancelReason(PaymentCancelReason paymentCancelReason);

    
    void invoke();
    
    BillSegment_Id fetchLastBsegEndDt(String saId);
    
    BusinessObjectInstance callWebserviceWithBo(String businessObjectName, String outboundMessageType, String externalSystem, String processing, String amount, String sa, String bsegId);
}
