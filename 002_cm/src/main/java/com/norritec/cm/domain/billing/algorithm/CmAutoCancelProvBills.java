package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.billSegmentType.BillSegmentTypeExcessiveReadAutoCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.BillSegmentData;
import com.norritec.ccb.domain.billing.billSegment.BillSegmentReadData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.rate.rateSchedule.RateSchedule;

import java.util.List;

/**
 * Excessive-read auto-cancel algorithm for bill segment types; the caller supplies the segment,
 * read data, SA, rate schedule and accounting date through the setters before invoke.
 */
public interface CmAutoCancelProvBills extends BusinessComponent, BillSegmentTypeExcessiveReadAutoCancelAlgorithmSpot {

	public BillSegmentData getBillSegmentData();

	public List<BillSegmentReadData> getBillSegmentReadData();

	public void setAccountingDate(Date accountingDate);

	public void setBillSegmentData(BillSegmentData billSegmentData);

	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadDataList);

	public void setRateSchedule(RateSchedule rateSchedule);

	public void setServiceAgreement(ServiceAgreement serviceAgreement);
	
	public void invoke();
	
}
