/*
 * Stand-in for the host framework: the algorithm spot ExcessiveReadAutoCancelAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.billSegmentType.algorithm.billSegmentAutoCancel;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillSegmentData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import java.util.List;

public interface ExcessiveReadAutoCancelAlgorithmSpot extends AlgorithmSpot {

	void setAccountingDate(Date date);

	void setBillSegmentData(BillSegmentData billSegmentData);

	void setBillSegmentReadData(List<BillSegmentReadData> list);

	void setRateSchedule(RateSchedule rateSchedule);

	void setServiceAgreement(ServiceAgreement serviceAgreement);

	BillSegmentData getBillSegmentData();

	List<BillSegmentReadData> getBillSegmentReadData();
}
