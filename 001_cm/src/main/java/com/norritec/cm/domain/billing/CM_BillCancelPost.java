/*
 * Declares a bill segment freeze-or-cancel algorithm: the caller sets the accounting date and the
 * bill segment, then calls invoke.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billSegment.CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;

@SuppressWarnings("unused")
public  interface CM_BillCancelPost  extends BusinessComponent, CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot 
{
	 public void setAccountingDate(Date accountingDate);
	 public void setBillSegment(BillSegment billSegment);
     public void invoke();
}
