package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;

/**
 * Create Payment Event for each NonEnergy.
 *
 */
public interface CmCreatePaymentEvent extends BusinessComponent {
  /**
   * This method is to Create Payment Event
   * 
   * @param acctId
   * @param payAmt
   * @param tenderType
   * @param tenderedAmt
   * @param payEventAction
   * @param bankCode
   * @param payDate
   * @param billId
   * @param chekNo
   * @param micr
   * @return
   */
  PaymentEvent createPayment(String acctId, String payAmt, String tenderType, String tenderedAmt,
      String payEventAction, String bankCode, Date payDate, String billId, String chekNo,
      String micr);

  /**
   * Callers get the implementation through the current framework session rather than by
   * constructing it, so they must run inside a session.
   */
  public static class Factory {
    /**
     * Returns a new instance of CmCreatePaymentEvent.
     */
    public static CmCreatePaymentEvent newInstance() {
      return (CmCreatePaymentEvent) SessionHolder.getSession()
          .getBusinessComponent(CmCreatePaymentEvent.class);
    }
  }
}
