/*
 * Declares the contract of a meter-read estimation component by extending BusinessComponent and
 * MeterReadEstimationAlgorithmSpot. It adds setters for the register, service point, service
 * agreement, reading, read date-time, digit counts, register constant, trend area and class, time
 * of use and unit of measure. It adds getters for estimated raw usage, estimated register reading,
 * the latest read and an estimate-impossible flag. Because invoke() takes no arguments and returns
 * nothing, inputs reach it only through setters on the same instance, and its outcome can come
 * back only through the getters. The setters therefore have to be called before invoke(), and the
 * result getters after it.
 */
package com.norritec.cm.domain.meterReads;

public interface CmEstimationRoutine extends com.norritec.base.api.BusinessComponent, com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot {

	public com.norritec.ccb.api.lookup.ConsumptionTypeLookup getConsumptionTypeLookup();
	/**
	 * Decimal values in this contract use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal,
	 * so callers working with the JDK type must convert.
	 */
	public com.ibm.icu.math.BigDecimal getEstimatedRawUsage();
	public com.ibm.icu.math.BigDecimal getEstimatedRegisterReading();
	public com.norritec.base.api.datatypes.Bool getIsEstimateImpossible();
	public com.norritec.base.api.datatypes.DateTime getLatestReadDateTime();
	public com.ibm.icu.math.BigDecimal getLatestRegisterReading();
	public com.norritec.base.api.datatypes.Bool getMeasuresPeakQuantity();
	public java.math.BigInteger getNumberOfDigitsLeft();
	public java.math.BigInteger getNumberOfDigitsRight();
	public java.math.BigInteger getNumberOfReads();
	public com.ibm.icu.math.BigDecimal getRegisterConstant();
	public com.ibm.icu.math.BigDecimal getRegisterReading();
	public com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse getTimeOfUse();
	public com.norritec.ccb.domain.admin.trendArea.entity.TrendArea getTrendArea();
	public com.norritec.ccb.domain.admin.trendClass.entity.TrendClass getTrendClass();
	public com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure getUnitOfMeasure();
	/**
	 * The setter is named setConsumptionType, while its getter is getConsumptionTypeLookup, and
	 * both carry a ConsumptionTypeLookup.
	 */
	public void setConsumptionType(com.norritec.ccb.api.lookup.ConsumptionTypeLookup consumptionType);
	public void setEstimationType(java.lang.String estimationType);
	public void setMeasuresPeakQuantity(com.norritec.base.api.datatypes.Bool measuresPeakQuantity);
	public void setNumberOfDigitsLeft(java.math.BigInteger numberOfDigitsLeft);
	public void setNumberOfDigitsRight(java.math.BigInteger numberOfDigitsRight);
	public void setNumberOfReads(java.math.BigInteger numberOfReads);
	public void setReadDateTime(com.norritec.base.api.datatypes.DateTime readDateTime);
	public void setRegister(com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register register);
	public void setRegisterConstant(com.ibm.icu.math.BigDecimal registerConstant);
	public void setRegisterReading(com.ibm.icu.math.BigDecimal registerReading);
	public void setServiceAgreement(com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement serviceAgreement);
	public void setServicePoint(com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint servicePoint);
	public void setTimeOfUse(com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse timeOfUse);
	public void setTrendArea(com.norritec.ccb.domain.admin.trendArea.entity.TrendArea trendArea);
	public void setTrendClass(com.norritec.ccb.domain.admin.trendClass.entity.TrendClass trendClass);
	public void setUnitOfMeasure(com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure unitOfMeasures);
	public void invoke();
	public com.norritec.ccb.api.lookup.EstimateAlgorithmLookup getEstimateAlgorithm();	
}
