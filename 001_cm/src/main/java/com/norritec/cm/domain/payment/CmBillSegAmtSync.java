/*
 * Defines a customer class algorithm spot for when a bill segment is frozen or canceled. The
 * caller sets the accounting date and the bill segment, then calls invoke. The interface also
 * declares helpers: finding a bill segment id from an account id string, calling a web service
 * through a named business object with a URL, credentials and an operation name, and getting an
 * amount for an account and a bill.
 */
package com.norritec.cm.domain.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billSegment.CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

public interface CmBillSegAmtSync extends BusinessComponent, CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot {
  void setAccountingDate(Date accountingDate);
  void setBillSegment(BillSegment billSegment);
  void invoke();
  /**
   * Takes the account id as a plain string rather than an Account_Id, and returns a bill segment
   * id.
   */
  com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id fetchLastBsegEndDt(
      String accountId);
  /**
   * The API credentials are passed as plain String arguments on each call.
   */
  BusinessObjectInstance callWebserviceWithBo(String APIurl, String APIusername,
      String APIpassword, String APIoperationName, String APIBusinessObjectName,
      String BatchCdStr, String APIDataAreaStr);
  /**
   * The amount comes back as an ICU BigDecimal, not as Money.
   */
  BigDecimal getAmountVal(Account_Id account, Bill_Id latestBillId);

}
