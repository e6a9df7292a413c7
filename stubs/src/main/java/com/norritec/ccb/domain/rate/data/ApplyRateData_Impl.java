/*
 * Stand-in for the host framework: the plain holder behind ApplyRateData.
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

public class ApplyRateData_Impl implements ApplyRateData {

	private ServiceAgreement serviceAgreement;
	private ServiceAgreement masterServiceAgreement;
	private ServiceAgreementType serviceAgreementType;
	private Bill bill;
	private BillSegment masterBillSegment;
	private Date consumptionPeriodStart;
	private Date consumptionPeriodEnd;
	private Date billSegmentPeriodStart;
	private Date billSegmentPeriodEnd;
	private Date saPeriodStartDate;
	private Date saPeriodEndDate;
	private Date accountingDate;
	private DateTime billSegmentCreationDateTime;
	private CisDivision cisDivision;
	private Language language;
	private RateSchedule rateSchedule;
	private RevenueClass revenueClass;
	private Bool shouldRetainItemCollection;
	private Bool shouldRetainReadCollection;
	private Bool shouldRetainSqCollection;
	private Bool shouldRetainSqRules;
	private Premise characteristicPremise;
	private Time intervalBillingSaCutoffTime;
	private IntervalBillingStartDayOptionLookup startDayOption;
	private String thirdParty;

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreement;
	}

	public void setServiceAgreement(ServiceAgreement value) {
		this.serviceAgreement = value;
	}

	public ServiceAgreement getMasterServiceAgreement() {
		return masterServiceAgreement;
	}

	public void setMasterServiceAgreement(ServiceAgreement value) {
		this.masterServiceAgreement = value;
	}

	public ServiceAgreementType getServiceAgreementType() {
		return serviceAgreementType;
	}

	public void setServiceAgreementType(ServiceAgreementType value) {
		this.serviceAgreementType = value;
	}

	public Bill getBill() {
		return bill;
	}

	public void setBill(Bill value) {
		this.bill = value;
	}

	public BillSegment getMasterBillSegment() {
		return masterBillSegment;
	}

	public void setMasterBillSegment(BillSegment value) {
		this.masterBillSegment = value;
	}

	public Date getConsumptionPeriodStart() {
		return consumptionPeriodStart;
	}

	public void setConsumptionPeriodStart(Date value) {
		this.consumptionPeriodStart = value;
	}

	public Date getConsumptionPeriodEnd() {
		return consumptionPeriodEnd;
	}

	public void setConsumptionPeriodEnd(Date value) {
		this.consumptionPeriodEnd = value;
	}

	public Date getBillSegmentPeriodStart() {
		return billSegmentPeriodStart;
	}

	public void setBillSegmentPeriodStart(Date value) {
		this.billSegmentPeriodStart = value;
	}

	public Date getBillSegmentPeriodEnd() {
		return billSegmentPeriodEnd;
	}

	public void setBillSegmentPeriodEnd(Date value) {
		this.billSegmentPeriodEnd = value;
	}

	public Date getSaPeriodStartDate() {
		return saPeriodStartDate;
	}

	public void setSaPeriodStartDate(Date value) {
		this.saPeriodStartDate = value;
	}

	public Date getSaPeriodEndDate() {
		return saPeriodEndDate;
	}

	public void setSaPeriodEndDate(Date value) {
		this.saPeriodEndDate = value;
	}

	public Date getAccountingDate() {
		return accountingDate;
	}

	public void setAccountingDate(Date value) {
		this.accountingDate = value;
	}

	public DateTime getBillSegmentCreationDateTime() {
		return billSegmentCreationDateTime;
	}

	public void setBillSegmentCreationDateTime(DateTime value) {
		this.billSegmentCreationDateTime = value;
	}

	public CisDivision getCisDivision() {
		return cisDivision;
	}

	public void setCisDivision(CisDivision value) {
		this.cisDivision = value;
	}

	public Language getLanguage() {
		return language;
	}

	public void setLanguage(Language value) {
		this.language = value;
	}

	public RateSchedule getRateSchedule() {
		return rateSchedule;
	}

	public void setRateSchedule(RateSchedule value) {
		this.rateSchedule = value;
	}

	public RevenueClass getRevenueClass() {
		return revenueClass;
	}

	public void setRevenueClass(RevenueClass value) {
		this.revenueClass = value;
	}

	public Bool getShouldRetainItemCollection() {
		return shouldRetainItemCollection;
	}

	public void setShouldRetainItemCollection(Bool value) {
		this.shouldRetainItemCollection = value;
	}

	public Bool getShouldRetainReadCollection() {
		return shouldRetainReadCollection;
	}

	public void setShouldRetainReadCollection(Bool value) {
		this.shouldRetainReadCollection = value;
	}

	public Bool getShouldRetainSqCollection() {
		return shouldRetainSqCollection;
	}

	public void setShouldRetainSqCollection(Bool value) {
		this.shouldRetainSqCollection = value;
	}

	public Bool getShouldRetainSqRules() {
		return shouldRetainSqRules;
	}

	public void setShouldRetainSqRules(Bool value) {
		this.shouldRetainSqRules = value;
	}

	public Premise getCharacteristicPremise() {
		return characteristicPremise;
	}

	public void setCharacteristicPremise(Premise value) {
		this.characteristicPremise = value;
	}

	public Time getIntervalBillingSaCutoffTime() {
		return intervalBillingSaCutoffTime;
	}

	public void setIntervalBillingSaCutoffTime(Time value) {
		this.intervalBillingSaCutoffTime = value;
	}

	public IntervalBillingStartDayOptionLookup getStartDayOption() {
		return startDayOption;
	}

	public void setStartDayOption(IntervalBillingStartDayOptionLookup value) {
		this.startDayOption = value;
	}

	public String getThirdParty() {
		return thirdParty;
	}

	public void setThirdParty(String value) {
		this.thirdParty = value;
	}
}
