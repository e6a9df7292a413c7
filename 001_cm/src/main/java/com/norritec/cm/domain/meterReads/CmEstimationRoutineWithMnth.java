/*
 * Declares the same estimation contract as CmEstimationRoutine by extending BusinessComponent and
 * MeterReadEstimationAlgorithmSpot. It has the same setters for register, service point,
 * agreement, reading, digit, constant, trend, time-of-use and unit-of-measure inputs, and getters
 * for estimated usage, estimated reading, latest read and the estimate-impossible flag. It adds
 * invokeProvAvgforSBMExtract, which returns a list of ICU BigDecimal values, and
 * checkMeterRemoval, which returns a MeterConfiguration_Id. Like invoke(), both added methods take
 * no arguments, so whatever they work on must already have been set on the instance through the
 * setters.
 */
package com.norritec.cm.domain.meterReads;

public interface CmEstimationRoutineWithMnth extends com.norritec.base.api.BusinessComponent, com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot {

	public com.norritec.ccb.api.lookup.ConsumptionTypeLookup getConsumptionTypeLookup();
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
	public void setConsumptionType(com.norritec.ccb.api.lookup.ConsumptionTypeLookup consumptionType);
	public void setEstimationType(java.lang.String estimationType);
	public void setMeasuresPeakQuantity(com.norritec.base.api.datatypes.Bool measuresPeakQuantity);
	public void setNumberOfDigitsLeft(java.math.BigInteger numberOfDigitsLeft);
	public void setNumberOfDigitsRight(java.math.BigInteger numberOfDigitsRight);
	public void setNumberOfReads(java.math.BigInteger numberOfReads);
	/**
	 * The read date-time is set here but has no getter of the same name; the nearest read-back is
	 * getLatestReadDateTime.
	 */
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
	/**
	 * Unlike invoke(), this call hands its figures back directly as a List of ICU BigDecimal
	 * rather than through getters.
	 */
	public java.util.List<com.ibm.icu.math.BigDecimal> invokeProvAvgforSBMExtract();
	public void invoke();
	/**
	 * Returns a MeterConfiguration_Id rather than the MeterConfiguration entity itself.
	 */
	public com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id checkMeterRemoval();
	public com.norritec.ccb.api.lookup.EstimateAlgorithmLookup getEstimateAlgorithm();	
}
