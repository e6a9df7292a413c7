/*
 * Declares the contract of a meter read estimation component. Callers pass in a register, its
 * reading and read time, digit counts, register constant, trend area and class, time of use,
 * service point and service agreement through the setters. They then call invoke and read the
 * estimated register reading, raw usage and estimate-impossible flag through the getters. Helper
 * lookups on accounts, bills and bill segments return dates and IDs that an implementation can use
 * while estimating.
 */
package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Extends both BusinessComponent and MeterReadEstimationAlgorithmSpot, so an implementation must
 * meet the algorithm spot's members as well as the ones declared here.
 */
public interface CmEstimationMeterRead extends BusinessComponent, MeterReadEstimationAlgorithmSpot {

	ConsumptionTypeLookup getConsumptionTypeLookup();


	BigDecimal getEstimatedRawUsage();


	BigDecimal getEstimatedRegisterReading();


	Bool getIsEstimateImpossible();


	DateTime getLatestReadDateTime();


	BigDecimal getLatestRegisterReading();


	Bool getMeasuresPeakQuantity();


	/**
	 * Digit counts and the number of reads use java.math.BigInteger, while amounts use the ICU
	 * BigDecimal, so callers working with java.math types must convert.
	 */
	BigInteger getNumberOfDigitsLeft();


	BigInteger getNumberOfDigitsRight();


	BigInteger getNumberOfReads();


	BigDecimal getRegisterConstant();


	BigDecimal getRegisterReading();


	TimeOfUse getTimeOfUse();


	TrendArea getTrendArea();


	TrendClass getTrendClass();


	UnitOfMeasure getUnitOfMeasure();


	void setConsumptionType(ConsumptionTypeLookup consumptionType);


	void setEstimationType(String estimationType);


	void setMeasuresPeakQuantity(Bool measuresPeakQuantity);


	void setNumberOfDigitsLeft(BigInteger numberOfDigitsLeft);


	void setNumberOfDigitsRight(BigInteger numberOfDigitsRight);


	void setNumberOfReads(BigInteger numberOfReads);


	void setReadDateTime(DateTime readDateTime);


	void setRegister(Register register);


	void setRegisterConstant(BigDecimal registerConstant);


	void setRegisterReading(BigDecimal registerReading);


	void setServiceAgreement(ServiceAgreement serviceAgreement);


	void setServicePoint(ServicePoint servicePoint);


	void setTimeOfUse(TimeOfUse timeOfUse);


	void setTrendArea(TrendArea trendArea);


	void setTrendClass(TrendClass trendClass);


	void setUnitOfMeasure(UnitOfMeasure unitOfMeasure);


	public Bool getSBMDownloadFlg();


	public void setSBMDownloadFlg(Bool sbmDownloadFlg);


	public Bool getMeterChangeFlag();


	public void setMeterChangeFlag(Bool meterChangeFlag);


	public String getLastBillBasis();


	public void setLastBillBasis(String lastBillBasis);


	public void invoke();


	public BigDecimal getMultiplyingFactor();


	/**
	 * Works on java.util.Date, unlike the bill-date lookups below, which return the framework's
	 * Date datatype; the two types cannot be passed for each other.
	 */
	public List<Date> getDaysBetweenDates(Date startDate, Date endDate);


	public boolean dateIsExistingBetween(Date startDate, Date endDate, Date dateToCheck);


	public String getEffectivePremiseCharValue(CharacteristicType charTypeVal);


	public List<CmEstimationDetail> getEstDetailsTOU(Account accounId, Bill billDetail);


	/**
	 * Returns the framework Date datatype, written with its full package name because the simple
	 * name Date already refers to the imported java.util.Date.
	 */
	public com.norritec.base.api.datatypes.Date getBrReadDate(Account accounId);


	public com.norritec.base.api.datatypes.Date getLatestOkBill(Account accounId);


	public Bill_Id getReplaceBillId(Account accountId);


	public com.norritec.base.api.datatypes.Date repBrEndDate(Bill_Id billedReplaceId);


	public com.norritec.base.api.datatypes.Date getRecentBill(ServiceAgreement_Id masterSa);


	public com.norritec.base.api.datatypes.Date okBillLatestBsegEndDate(Bill recentBillDetails, ServiceAgreement masterSa);
	
	
	public ServiceAgreement_Id getMasterElectricSaNew(Account_Id accountIdValue);
	
	
	public com.norritec.base.api.datatypes.Date getRecentBillNew(ServiceAgreement_Id masterSaNew);
	
	/**
	 * Takes the meter change moment as a DateTime, whereas the bill-date lookups above return the
	 * framework Date datatype.
	 */
	public boolean isAllBillPRAfterMtrChng(Account_Id accountIdValue, DateTime meterChngDate) ;
	
	public BillSegment_Id getBsegid(Account_Id throughAcc, DateTime meterChngDate);
}
