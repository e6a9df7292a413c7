/*
 * Stand-in for the host framework: ApplyRateData, a holder of values handed between the code and the
 * host (made by ApplyRateData.Factory.newInstance() or new ApplyRateData_Impl()).
 */
package com.norritec.ccb.domain.rate.data;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.domain.common.language.Language;
import com.norritec.ccb.api.lookup.IntervalBillingStartDayOptionLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.revenueClass.entity.RevenueClass;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;

public interface ApplyRateData {

	public ServiceAgreement getServiceAgreement();

	public void setServiceAgreement(ServiceAgreement value);

	public ServiceAgreement getMasterServiceAgreement();

	public void setMasterServiceAgreement(ServiceAgreement value);

	public ServiceAgreementType getServiceAgreementType();

	public void setServiceAgreementType(ServiceAgreementType value);

	public Bill getBill();

	public void setBill(Bill value);

	public BillSegment getMasterBillSegment();

	public void setMasterBillSegment(BillSegment value);

	public Date getConsumptionPeriodStart();

	public void setConsumptionPeriodStart(Date value);

	public Date getConsumptionPeriodEnd();

	public void setConsumptionPeriodEnd(Date value);

	public Date getBillSegmentPeriodStart();

	public void setBillSegmentPeriodStart(Date value);

	public Date getBillSegmentPeriodEnd();

	public void setBillSegmentPeriodEnd(Date value);

	public Date getSaPeriodStartDate();

	public void setSaPeriodStartDate(Date value);

	public Date getSaPeriodEndDate();

	public void setSaPeriodEndDate(Date value);

	public Date getAccountingDate();

	public void setAccountingDate(Date value);

	public DateTime getBillSegmentCreationDateTime();

	public void setBillSegmentCreationDateTime(DateTime value);

	public CisDivision getCisDivision();

	public void setCisDivision(CisDivision value);

	public Language getLanguage();

	public void setLanguage(Language value);

	public RateSchedule getRateSchedule();

	public void setRateSchedule(RateSchedule value);

	public RevenueClass getRevenueClass();

	public void setRevenueClass(RevenueClass value);

	public Bool getShouldRetainItemCollection();

	public void setShouldRetainItemCollection(Bool value);

	public Bool getShouldRetainReadCollection();

	public void setShouldRetainReadCollection(Bool value);

	public Bool getShouldRetainSqCollection();

	public void setShouldRetainSqCollection(Bool value);

	public Bool getShouldRetainSqRules();

	public void setShouldRetainSqRules(Bool value);

	public Premise getCharacteristicPremise();

	public void setCharacteristicPremise(Premise value);

	public Time getIntervalBillingSaCutoffTime();

	public void setIntervalBillingSaCutoffTime(Time value);

	public IntervalBillingStartDayOptionLookup getStartDayOption();

	public void setStartDayOption(IntervalBillingStartDayOptionLookup value);

	public String getThirdParty();

	public void setThirdParty(String value);

	public static class Factory {

		public static ApplyRateData newInstance() {
			return new ApplyRateData_Impl();
		}
	}
}
