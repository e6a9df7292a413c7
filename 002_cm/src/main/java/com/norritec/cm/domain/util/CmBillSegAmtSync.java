package com.norritec.cm.domain.util;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billSegment.CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

/**
 * @BusinessComponent()
 */
public interface CmBillSegAmtSync extends BusinessComponent,
    CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot {

  //%BeginFields(CmBillSegAmtSync)
  public BillSegment_Id fetchLastBsegEndDt(String acctId);


  /**
   * Every argument is a string, including the freeze flag.
   */
  public BusinessObjectInstance callWebserviceWithBo(String BoName,
      String outMsgId, String outMsgType, String extSystem,
      String xmlMessage, String procMethod, String freezeFlag);


  /**
   * Returns the ICU BigDecimal type from its import, not java.math.BigDecimal.
   */
  public BigDecimal getAmountVal(Account_Id accountId, Bill_Id billId);
  //%EndFields(CmBillSegAmtSync)

  //%BeginGenericMethods(CmBillSegAmtSync)
  /**
   * This method must be called to initialize the Algorithm Spot with the accounting date.
   * @param accountingdate Accounting Date of which customer class bill segments are to be considered.
   */
  public void setAccountingDate(Date accountingdate);


  /**
   * This method must be called to initialize the Algorithm Spot with the currently executing Bill Segment.
   */
  public void setBillSegment(BillSegment billsegment);


  /**
   * This method is invoked by foreground processes to determine whether given customer class' bill segment should be frozen.
   */
  public void invoke();
  //%EndGenericMethods(CmBillSegAmtSync)

}
