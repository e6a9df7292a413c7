/*
 * Declares the contract for a bill segment creation algorithm component. Callers supply the
 * service agreement, the bill segment, the previous frozen segment, consumption and agreement
 * dates, interval billing options, retain flags and lists of calculation header, item, read and
 * service quantity data through setters, then call invoke. Some values have only getters: exit
 * loop check, restart and skip flags, skip reason, and the recurring and prorated recurring charge
 * amounts. Others, such as the bill segment action and the retain flags, have only setters.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.api.lookup.BillSegmentActionLookup;
import com.norritec.ccb.api.lookup.ExitIterationLoopLookup;
import com.norritec.ccb.api.lookup.IntervalBillingStartDayOptionLookup;
import com.norritec.ccb.api.lookup.SkipSaReasonLookup;
import com.norritec.ccb.domain.admin.billSegmentType.BillSegmentTypeBillSegmentCreationAlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.data.BillSegmentCalculationHeaderData;
import com.norritec.ccb.domain.billing.data.BillSegmentData;
import com.norritec.ccb.domain.billing.billSegment.BillSegmentGeneratorData;
import com.norritec.ccb.domain.billing.data.BillSegmentItemData;
import com.norritec.ccb.domain.billing.data.BillSegmentReadData;
import com.norritec.ccb.domain.billing.data.BillSegmentServiceQuantityData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

import java.util.List;

public interface CmApplyRateOnBillSegmentAlgComp extends BusinessComponent, BillSegmentTypeBillSegmentCreationAlgorithmSpot {
	
	/**
	 * The calculation header, item, read and service quantity lists each have a matching setter,
	 * so they can be supplied and read back.
	 */
	public List<BillSegmentCalculationHeaderData> getBillSegmentCalculationHeaderData();

	public BillSegmentData getBillSegmentData();

	public BillSegmentGeneratorData getBillSegmentGeneratorData();

	public List<BillSegmentItemData> getBillSegmentItemData();

	public List<BillSegmentReadData> getBillSegmentReadData();

	public List<BillSegmentServiceQuantityData> getBillSegmentServiceQuantityData();

	public Date getConsumptionEndDate();

	public Date getConsumptionStartDate();

	/**
	 * There is no setter for this value, so it can only come from the implementing component.
	 */
	public ExitIterationLoopLookup getExitLoopCheck();
			
	public Time getIntervalBillingCutoffTime();

	public IntervalBillingStartDayOptionLookup getIntervalBillingStartDayOption();
			
	/**
	 * The restart and skip flags and the skip reason have no setters and can only be read.
	 */
	public Bool getMustRestartGeneration();

	public Bool getMustSkipServiceAgreement();

	/**
	 * Both charge amounts are read-only in this contract.
	 */
	public Money getProratedRecurringChargeAmount();
			
	public Money getRecurringChargeAmount();
	
	public Date getServiceAgreementEndDate();
			
	public Date getServiceAgreementStartDate();
			
	public SkipSaReasonLookup getSkipSaReason();

	/**
	 * The bill segment, its action and the previous frozen segment can only be set.
	 */
	public void setBillSegment(BillSegment billSegment);

	public void setBillSegmentAction(BillSegmentActionLookup billSegmentAction);

	public void setBillSegmentCalculationHeaderData(List<BillSegmentCalculationHeaderData> billSegmentCalculationHeaderData);

	public void setBillSegmentData(BillSegmentData billSegmentData);

	public void setBillSegmentGeneratorData(	BillSegmentGeneratorData billSegmentGeneratorData);

	public void setBillSegmentItemData(List<BillSegmentItemData> billSegmentItemData);
	
	public void setBillSegmentReadData(List<BillSegmentReadData> billSegmentReadData);

	public void setBillSegmentServiceQuantityData(List<BillSegmentServiceQuantityData> billSegmentServiceQuantityData);

	public void setConsumptionEndDate(Date consumptionEndDate);

	public void setConsumptionStartDate(Date consumptionStartDate);

	public void setIntervalBillingStartDayOption(IntervalBillingStartDayOptionLookup intervalBillingStartDayOption);
		
	/**
	 * This setter's name differs from its getter's, so implementers must match both spellings
	 * exactly.
	 */
	public void setIntervalBilllingCutoffTime(Time intervalBillingCutoffTime);

	/**
	 * The three retain flags are inputs only, with no matching getters.
	 */
	public void setMustRetainItems(Bool mustRetainItems);

	public void setMustRetainReads(Bool mustRetainReads);

	public void setMustRetainServiceQuantities(Bool mustRetainServiceQuantities);
		
	public void setPreviousFrozenBillSegment(BillSegment previousFrozenBillSegment);

	public void setServiceAgreement(ServiceAgreement serviceAgreement);

	public void setServiceAgreementEndDate(Date serviceAgreementEndDate);
	
	public void setServiceAgreementStartDate(Date serviceAgreementStartDate);

	/**
	 * Runs the component once the inputs above have been set.
	 */
	public void invoke();
}
