/*
 * Contract for a customer-class post-bill-completion algorithm component that is given a bill
 * through setBill() and does its work in invoke(). It also declares a bill segment lookup by
 * string id, an amount lookup per account and bill, and a call that takes seven strings and
 * returns a business object instance.
 */
package com.norritec.cm.domain.util;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public interface CmSyncAcctBalPostBill
  extends BusinessComponent, CustomerClassPostBillCompletionAlgorithmSpot
{
  public abstract void setBill(Bill bill);
  
  public abstract void invoke();
  
  public abstract BillSegment_Id fetchLastBsegEndDt(String id);
  
  public abstract BusinessObjectInstance callWebserviceWithBo(String value1, String value2, String value3, String value4, String value5, String value6, String value7);
  
  /**
   * Returns the ICU BigDecimal type, not java.math.BigDecimal.
   */
  public abstract BigDecimal getAmountVal(Account_Id accountId, Bill_Id billId);
}
