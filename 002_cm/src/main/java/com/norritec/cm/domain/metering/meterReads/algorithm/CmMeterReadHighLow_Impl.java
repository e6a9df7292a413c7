package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.EstimateTypeLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea_Id;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass_Id;
import com.norritec.ccb.domain.common.installation.algorithm.meterReadHigh.MeterReadHighLowLimitsAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/*
 * Meter read high/low limits algorithm. Estimates the register reading through the
 * meter read estimation algorithm of the premise's trend area.
 */

public class CmMeterReadHighLow_Impl extends CmMeterReadHighLow_Gen implements
		MeterReadHighLowLimitsAlgorithmSpot {

	Logger logger = LoggerFactory.getLogger(CmMeterReadHighLow_Impl.class);

	EstimateTypeLookup estimateTypeLookup;
	/**
	 * Defaults to zero. invoke never changes it, so the getter returns either zero or whatever
	 * value the caller set.
	 */
	BigInteger numberOfReads = BigInteger.ZERO;
	DateTime readDateTime;
	ReadTypeLookup readTypeLookup;
	Register register;
	ServiceAgreement serviceAgreement;
	ServicePoint servicePoint;
	TrendArea trendArea;
	TrendClass trendClass;

	/**
	 * Starts at zero and stays zero when invoke finds no trend area or trend class.
	 */
	BigDecimal estimatedRegRead = BigDecimal.ZERO;
	BigDecimal lowLimit;
	BigDecimal highLimit;

	/**
	 * Holds the last component built by invoke. Each invoke replaces it with a newly fetched
	 * component.
	 */
	MeterReadEstimationAlgorithmSpot meterReadEstimationComp = null;

	/** This method, return the estimated meter reading */
	public BigDecimal getEstimatedRegisterReading() {
		logger.info("Output estiRegRead: " + estimatedRegRead);
		return estimatedRegRead;
	}

	/** It is high amount for meter reading to check validation */
	public BigDecimal getHighLimit() {
		logger.info("Output highLimit: " + highLimit);
		return highLimit;
	}

	/** It is low amount for meter reading to check validation */
	public BigDecimal getLowLimit() {
		logger.info("Output lowLimit: " + lowLimit);
		return lowLimit;
	}

	/** number of reads since the last meter reading. */
	public BigInteger getNumberOfReads() {
		logger.info("Output numberOfReads: " + numberOfReads);
		return numberOfReads;
	}

	/** to get the trend area for service point */
	public TrendArea getTrendArea() {
		return trendArea;
	}

	/** to get the trend class */
	public TrendClass getTrendClass() {
		return trendClass;
	}

	/** To set the estimation type for trend area */
	public void setEstimateType(EstimateTypeLookup estimateTypeLookup) {
		this.estimateTypeLookup = estimateTypeLookup;
		logger.info("Input EstimateTypeLookup: " + this.estimateTypeLookup);
	}

	/** number of reads since the last meter reading. */
	public void setNumberOfReads(BigInteger numberOfReads) {
		this.numberOfReads = numberOfReads;
		logger.info("Input numberOfReads: " + this.numberOfReads);
	}

	/** to set the date time for the meter reading */
	public void setReadDateTime(DateTime readDateTime) {
		this.readDateTime = readDateTime;
		logger.info("Input ReadDateTime: " + this.readDateTime);
	}

	/** Type of the meter reading */
	public void setReadType(ReadTypeLookup readTypeLookup) {
		this.readTypeLookup = readTypeLookup;
		logger.info("input ReadTypeLookup: " + this.readTypeLookup);
	}

	/** Register whose reading is estimated */
	public void setRegister(Register register) {
		this.register = register;
		logger.info("Input Register: " + this.register);
	}

	/** to set the service agreement for given account */
	public void setServiceAgreement(ServiceAgreement serviceAgreement) {
		this.serviceAgreement = serviceAgreement;
		logger.info("Input ServiceAgreement: " + this.serviceAgreement);
	}

	/** to set the service point for service agreement */
	public void setServicePoint(ServicePoint servicePoint) {
		this.servicePoint = servicePoint;
		logger.info("Input ServicePoint: " + this.servicePoint);
	}

	/** to set the trend area for service point */
	public void setTrendArea(TrendArea trendArea) {
		this.trendArea = trendArea;
		logger.info("Input TrendArea: " + this.trendArea);
	}

	/** to set the trend class for estimation */
	public void setTrendClass(TrendClass trendClass) {
		this.trendClass = trendClass;
		logger.info("Input TenderClass:" + this.trendClass);
	}

	@Override
	public void invoke() {

		// If fetching area from table
		if (notNull(servicePoint)) {
			// Get the premise for the given service point.
			Premise_Id premise_Id = servicePoint.getPremise().getId();

			// Fetch the trend area for the given premise
			TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
			if (notNull(trendArea_Id)) {
				trendArea = trendArea_Id.getEntity();
			}

			logger.info("TrendArea for Metre Read Estimation :" + trendArea);
		}

		// The trend class is always replaced by this fixed id, whatever was passed to
		// setTrendClass.
		trendClass = new TrendClass_Id("HARYANA").getEntity();
		logger.info("TrendClass for Meter Read Estimation: " + trendClass);

		// Estimation runs only when both are known. Otherwise the estimated reading keeps its
		// previous value, which is zero on a fresh instance.
		if (notNull(trendArea) && notNull(trendClass)) {
			System.out.println("");

			// register, estimateTypeLookup and the register's unit of measure are all dereferenced
			// on this path. They must be set before invoke whenever a trend area is found.
			meterReadEstimationComp = getMeterReadEstimationComponents(register, estimateTypeLookup, readDateTime, serviceAgreement, servicePoint,
					trendArea, trendClass);

			// The reading passes through double before the scale is set, so digits beyond double
			// precision are lost first.
			estimatedRegRead = new BigDecimal(meterReadEstimationComp.getEstimatedRegisterReading().doubleValue());
			int rightDgtCount = register.getNumberOfDigitsRight().intValue();
			// Rounds to the register's digits right of the decimal point. For example, with 2
			// right digits, 1234.565 becomes 1234.57, and with 0 right digits, 99.5 becomes 100.
			estimatedRegRead = estimatedRegRead.setScale(rightDgtCount, BigDecimal.ROUND_HALF_UP);

		} else {
			logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
		}

	}

	/** Method to retrieve the instance of trend area meter reading estimation comp. valued with the given inputs */
	private MeterReadEstimationAlgorithmSpot getMeterReadEstimationComponents(Register register, EstimateTypeLookup estimateTypeLookup,
			DateTime readDateTime, ServiceAgreement serviceAgreement, ServicePoint servicePoint, TrendArea trendArea, TrendClass trendClass) {

		// A component is fetched from the trend area's estimation algorithm, and every input is
		// copied from this register and request. This keeps the estimate tied to this register's
		// configuration.
		MeterReadEstimationAlgorithmSpot meterReadEstimationComp = (MeterReadEstimationAlgorithmSpot) trendArea
				.getMeterReadEstimationAlgorithm().getAlgorithmComponent(MeterReadEstimationAlgorithmSpot.class);

		meterReadEstimationComp.setConsumptionType(register.getConsumptionType());
		// The estimation type is passed as toString(), while the check below uses value().
		// Changing either changes what the component sees.
		meterReadEstimationComp.setEstimationType(estimateTypeLookup.toString());
		meterReadEstimationComp.setMeasuresPeakQuantity(register.getUnitOfMeasure().getMeasuresPeakQuantity());
		meterReadEstimationComp.setNumberOfDigitsLeft(register.getNumberOfDigitsLeft());
		meterReadEstimationComp.setNumberOfDigitsRight(register.getNumberOfDigitsRight());
		meterReadEstimationComp.setReadDateTime(readDateTime);
		meterReadEstimationComp.setRegister(register);
		meterReadEstimationComp.setRegisterConstant(register.getRegisterConstant());
		meterReadEstimationComp.setServiceAgreement(serviceAgreement);
		meterReadEstimationComp.setServicePoint(servicePoint);
		// Time of use is set only when the register has one. Otherwise the component's own default
		// stays.
		if (notNull(register.getTimeOfUseId())) {
			meterReadEstimationComp.setTimeOfUse(register.getTimeOfUseId().getEntity());
		}
		meterReadEstimationComp.setTrendArea(trendArea);
		meterReadEstimationComp.setTrendClass(trendClass);
		meterReadEstimationComp.setUnitOfMeasure(register.getUnitOfMeasure());
		// The estimation is only run when the estimate type starts with EST&.
		if (estimateTypeLookup.value().indexOf("EST&") == 0) {
			// When the type does not match, the component is returned without being invoked, and
			// invoke still reads its estimated reading.
			meterReadEstimationComp.invoke();
		}
		return meterReadEstimationComp;
	}

	/** Get the Trend Area by relevant premise */
	private TrendArea_Id getTrendArea(Premise_Id premise_Id) {
		TrendArea_Id trendArea_Id = null;

		// Joins the premise to its trend area by the premise id. Only the trend area id is
		// selected.
		Query getTrendAreaQuery = createQuery(" from Premise prem,TrendArea trendArea  where prem.id =:premiseId" + " and prem.trendArea=trendArea.id ");
		getTrendAreaQuery.bindId("premiseId", premise_Id);
		getTrendAreaQuery.addResult("trendAreaCD", "trendArea.id");

		// With no row, null is returned and the caller keeps its current trend area. If there are
		// several rows, only the first is used.
		if (getTrendAreaQuery.listSize() > 0) {
			trendArea_Id = (TrendArea_Id) getTrendAreaQuery.firstRow();
		}

		return trendArea_Id;

	}

}
