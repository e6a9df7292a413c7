/*
 * Stand-in for the host framework: the algorithm spot CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass.algorithm.billSegment;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;

public interface CustomerClassBillSegmentFreezeOrCancelAlgorithmSpot extends AlgorithmSpot {

	void setAccountingDate(Date date);

	void setBillSegment(BillSegment billSegment);
}
