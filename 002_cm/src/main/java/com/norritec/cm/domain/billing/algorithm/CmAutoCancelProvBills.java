/*
 * Declares the contract of an excessive-read bill segment auto-cancel algorithm. The caller
 * supplies the accounting date, bill segment data, read data list, rate schedule and service
 * agreement through setters, then calls invoke. The getters return the bill segment data and read
 * data.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.billSegmentType.algorithm.billSegmentAutoCancel.ExcessiveReadAutoCancelAlgorithmSpot;
import com.norritec.ccb.domain.billing.data.BillSegmentData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;

import java.util.List;

public interface CmAutoCancelProvBills extends BusinessComponent, ExcessiveReadAutoCancelAlgorithmSpot {

	public BillSegmentData getBillSegmentData();

	public List<BillSegmentReadData> getBillSegmentReadData();

	public void setAccountingDate(Date accountingDate);

	public void setBillSegmentData(BillSegmentData billSegmentData);

	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadDataList);

	public void setRateSchedule(RateSchedule rateSchedule);

	public void setServiceAgreement(ServiceAgreement serviceAgreement);
	
	public void invoke();
	
}
