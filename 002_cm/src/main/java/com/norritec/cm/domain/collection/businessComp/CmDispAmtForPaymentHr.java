package com.norritec.cm.domain.collection.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

/**
 * Gets the Current ARREARS Amount on the Account. 
 */

public interface CmDispAmtForPaymentHr extends BusinessComponent {

  /**
   * @param acctId
   * @return arrearsAmnt
   */
  BigDecimal getAccountCurrentBalance(Account_Id acctId);

  /**
   * Amounts use com.ibm.icu.math.BigDecimal rather than java.math.BigDecimal, so callers working
   * with java.math values must convert.
   */
  BigDecimal getAccountCurrentBalanceMDM(Account_Id acctId);

  /**
   * This method check LPSC AUDIT record is reversed or not
   * 
   * @param acctId
   * @param lpscAmt
   * @return BigDecimal
   */
  BigDecimal checkLPSCAmt(Account_Id acctId, BigDecimal lpscAmt);

  void checkForToDoApproval(String caseId);

  String getStrCaseId();
  /**
   * This is a factory class to create an object of type CmDispAmtForPaymentHr.
   */
  public static class Factory {
    /**
     * Returns a new instance of CmDispAmtForPaymentHr.
     */
    public static CmDispAmtForPaymentHr newInstance() {
      // The instance comes from the current session, so callers must run inside one.
      return (CmDispAmtForPaymentHr) SessionHolder.getSession()
          .getBusinessComponent(CmDispAmtForPaymentHr.class);
    }
  }
}
