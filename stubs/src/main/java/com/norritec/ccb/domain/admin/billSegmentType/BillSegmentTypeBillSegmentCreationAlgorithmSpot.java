/*
 * Stand-in for the host framework: the algorithm spot BillSegmentTypeBillSegmentCreationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.billSegmentType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.api.lookup.BillSegmentActionLookup;
import com.norritec.ccb.api.lookup.ExitIterationLoopLookup;
import com.norritec.ccb.api.lookup.IntervalBillingStartDayOptionLookup;
import com.norritec.ccb.api.lookup.SkipSaReasonLookup;
import com.norritec.ccb.domain.billing.billSegment.BillSegmentGeneratorData;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import java.util.List;

public interface BillSegmentTypeBillSegmentCreationAlgorithmSpot extends AlgorithmSpot {

	void setBillSegment(BillSegment billSegment);

	void setBillSegmentAction(BillSegmentActionLookup billSegmentActionLookup);

	void setBillSegmentCalculationHeaderData(List<BillSegmentCalculationHeaderData> list);

	void setBillSegmentData(BillSegmentData billSegmentData);

	void setBillSegmentGeneratorData(BillSegmentGeneratorData billSegmentGeneratorData);

	void setBillSegmentItemData(List<BillSegmentItemData> list);

	void setBillSegmentReadData(List<BillSegmentReadData> list);

	void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> list);

	void setConsumptionEndDate(Date date);

	void setConsumptionStartDate(Date date);

	void setIntervalBillingStartDayOption(IntervalBillingStartDayOptionLookup intervalBillingStartDayOptionLookup);

	void setIntervalBilllingCutoffTime(Time time);

	void setMustRetainItems(Bool bool);

	void setMustRetainReads(Bool bool);

	void setMustRetainServiceQuantities(Bool bool);

	void setPreviousFrozenBillSegment(BillSegment billSegment);

	void setServiceAgreement(ServiceAgreement serviceAgreement);

	void setServiceAgreementEndDate(Date date);

	void setServiceAgreementStartDate(Date date);

	List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderData();

	BillSegmentData getBillSegmentData();

	BillSegmentGeneratorData getBillSegmentGeneratorData();

	List<BillSegmentItemData> getBillSegmentItemData();

	List<BillSegmentReadData> getBillSegmentReadData();

	List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	Date getConsumptionEndDate();

	Date getConsumptionStartDate();

	ExitIterationLoopLookup getExitLoopCheck();

	Time getIntervalBillingCutoffTime();

	IntervalBillingStartDayOptionLookup getIntervalBillingStartDayOption();

	Bool getMustRestartGeneration();

	Bool getMustSkipServiceAgreement();

	Money getProratedRecurringChargeAmount();

	Money getRecurringChargeAmount();

	Date getServiceAgreementEndDate();

	Date getServiceAgreementStartDate();

	SkipSaReasonLookup getSkipSaReason();
}
