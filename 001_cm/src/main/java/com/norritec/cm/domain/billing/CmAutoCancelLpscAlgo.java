/*
 * Declares an auto-cancel component on the excessive-read auto-cancel spot. Callers pass the bill
 * segment data, its read data, the accounting date, the rate schedule and the service agreement
 * through the setters, and then call invoke. The segment data and read data can be read back
 * through the two getters. CmAutoCancelLpscAlgo_Gen supplies seven parameter getters, and the
 * first six of them report the parameter as required when it is missing.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.billSegmentType.algorithm.billSegmentAutoCancel.ExcessiveReadAutoCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillSegmentData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;

import java.util.List;

/**
 * 1) This algorithm is used to automatically cancel the Late Payment Charge.
 * 2) It can also adjust the LPSC amount. Refer parameters.
 */
public interface CmAutoCancelLpscAlgo extends BusinessComponent, ExcessiveReadAutoCancelAlgorithmSpot {
	BillSegmentData getBillSegmentData();

	List<BillSegmentReadData> getBillSegmentReadData();

	void setAccountingDate(Date accountingDate);

	void setBillSegmentData(BillSegmentData billSegmentData);

	void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

	void setRateSchedule(RateSchedule rateSchedule);

	void setServiceAgreement(ServiceAgreement serviceAgreement);

	void invoke();
}
