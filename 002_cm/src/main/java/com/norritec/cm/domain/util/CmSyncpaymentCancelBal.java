/*
 * Declares the contract for a payment cancellation algorithm component by joining the framework
 * business component type with the customer class payment cancellation spot. A caller fills in the
 * account, payment, payment amount and cancel reason through the setters, then calls invoke.
 * fetchLastBsegEndDt and callWebserviceWithBo are extra operations that implementers must supply.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payCancel.CustomerClassPaymentCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.payment.payment.entity.Payment;

public abstract interface CmSyncpaymentCancelBal
  extends BusinessComponent, CustomerClassPaymentCancellationAlgorithmSpot
{
  public abstract void setAccount(Account paramAccount);
  
  public abstract void setPayment(Payment paramPayment);
  
  public abstract void setPaymentAmount(Money paramMoney);
  
  public abstract void setPaymentCancelReason(PaymentCancelReason paramPaymentCancelReason);
  
  public abstract void invoke();
  
  public abstract BillSegment_Id fetchLastBsegEndDt(String paramString);
  
  /**
   * Takes seven separate strings and returns a business object instance.
   */
  public abstract BusinessObjectInstance callWebserviceWithBo(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7);
}
