package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse;
import com.norritec.ccb.domain.admin.trendArea.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendClass.TrendClass;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

/**
 * Trend area meter read estimation algorithm. The getters and setters report
 * the estimation input and output values to the log.
 */
public class CmEstimationMeterRead_Impl
	extends CmEstimationMeterRead_Gen
	implements TrendAreaMeterReadEstimationAlgorithmSpot {
			
	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);
	
	private CmCommonUtilsMeterRead_Impl cmCommonUtilsMeterReadImpl = new CmCommonUtilsMeterRead_Impl();


	private CmCommonUtilsPreAdt cmCommonUtilsPreAdt	= new CmCommonUtilsPreAdt();
	
	CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
	private String readCom = "";

	
	private UnitOfMeasure uom;
	private TimeOfUse tou = null;
	private ServicePoint sp;
	private ServiceAgreement sa;
	private BigDecimal registerReading = BigDecimal.ZERO;
	private BigDecimal registerConstant = BigDecimal.ZERO;
	private Register register;
	private DateTime readDateTime;
	private BigInteger numberOfReads = BigInteger.ZERO;
	private BigInteger numberOfDigitsRight = BigInteger.ZERO;
	private BigInteger numberOfDigitsLeft = BigInteger.ZERO;
	private Bool measuresPeakQuantity = Bool.FALSE;
	private String estimationType;
	private ConsumptionTypeLookup consumptiontype;
	private BigDecimal estimatedRegisterReading = BigDecimal.ZERO;
	/**
	 * Defaults to the system date/time at instance creation. No setter exists, so the getter
	 * returns this value unless another member of this class changes it.
	 */
	private DateTime latestReadDateTime = getSystemDateTime();
	private BigDecimal latestRegisterReading = BigDecimal.ZERO;
	private TrendArea trendArea;
	private TrendClass trendClass;
	private Bool isEstimateImpossible = Bool.FALSE;
	/**
	 * No initializer, so getEstimatedRawUsage returns null until a value is assigned.
	 */
	private BigDecimal estimatedRawUsage;
	/**
	 * ICU arithmetic done with this context keeps 50 significant digits.
	 */
	MathContext mc = new MathContext(50);
	private Bool sbmDownloadFlg = Bool.FALSE;


	
	private Bool meterChangeFlag = Bool.FALSE;
	/**
	 * "NA" is returned by getLastBillBasis until setLastBillBasis is called.
	 */
	private String lastBillBasis = "NA";
	BigDecimal defaultVal = new BigDecimal("0.9999999");
	/**
	 * Holds the four-character text "null", not a null reference, so a null check does not match
	 * this default.
	 */
	String billBasisCharVal = "null";
	BigDecimal currentBillSegmentPeriod = null;
	Date consumptionStartDt = null;
	boolean firstBill = false;
	/**
	 * These fields default to a single space, so they are non-null and isEmpty() is false for
	 * them. Comparing against "" will not match the default.
	 */
	String excpFlag = " ";
	String expfmsg = " ";
	String readInfo = " ";
	String bypassSwitch = " ";
	String regId = " ";
	String uomCd = " ";
	String touCd = " ";
	BigDecimal regReadng = BigDecimal.ZERO;
	BigDecimal consumpt = BigDecimal.ZERO;
	DateTime readDttm = null;
	DateTime creDttm = null;
	String solarMtrId = " ";
	String solarMtrTypeCD = " ";
	String solarMtrStsFlag = " ";
	String netMtrId = " ";
	String netMtrTypeCd = " ";
	String netMtrStsFlg = " ";
	String solarMtrconfigId = " ";
	String solarSpId = " ";
	String netMtrConfgId = " ";
	String netSpId = " ";
	String acctId = " ";
	String lstOkavMrSlr = " ";
	String lstOkavMrNM = " ";
	String currMRSlr = " ";
	String currMRnm = " ";
	BigDecimal prevReadingSlr = BigDecimal.ZERO;
	BigDecimal prevReadingNM = BigDecimal.ZERO;
	BigDecimal currReadingSlr = BigDecimal.ZERO;
	BigDecimal currReadingNet = BigDecimal.ZERO;
	String registerId = null;
	BigDecimal regReading = null;
	String solarBillId = " ";

	
	
	@Override
	public ConsumptionTypeLookup getConsumptionTypeLookup() {
		logger.info("Output ConsumptionTypeLookup: " + consumptiontype);
		return consumptiontype;
	}

	@Override
	public BigDecimal getEstimatedRawUsage() {
		logger.info("Output EstimatedRawUsage: " + estimatedRawUsage);
		return estimatedRawUsage;
	}

	@Override
	public BigDecimal getEstimatedRegisterReading() {
		logger.info("Output EstimatedRegisterReading: " + estimatedRegisterReading);
		return estimatedRegisterReading;
	}

	@Override
	public Bool getIsEstimateImpossible() {
		// Always reports FALSE, whatever the isEstimateImpossible field holds, so callers never
		// see an estimate flagged as impossible.
		return Bool.FALSE;
	}

	@Override
	public DateTime getLatestReadDateTime() {
		logger.info("Output LatestReadDateTime: " + latestReadDateTime);
		return latestReadDateTime;
	}

	@Override
	public BigDecimal getLatestRegisterReading() {
		logger.info("Output LatestRegisterReading: " + latestRegisterReading);
		return latestRegisterReading;
	}

	@Override
	public Bool getMeasuresPeakQuantity() {
		logger.info("Output MeasuresPeakQuantity: " + measuresPeakQuantity);
		return measuresPeakQuantity;
	}

	@Override
	public BigInteger getNumberOfDigitsLeft() {
		return numberOfDigitsLeft;
	}

	@Override
	public BigInteger getNumberOfDigitsRight() {
		return numberOfDigitsRight;
	}

	@Override
	public BigInteger getNumberOfReads() {
		return numberOfReads;
	}

	@Override
	public BigDecimal getRegisterConstant() {
		return registerConstant;
	}

	@Override
	public BigDecimal getRegisterReading() {
		logger.info("Output RegisterReading: " + registerReading);
		return registerReading;
	}

	@Override
	public TimeOfUse getTimeOfUse() {
		logger.info("Output TimeOfUse: " + tou);
		return tou;
	}

	@Override
	public TrendArea getTrendArea() {
		return trendArea;
	}

	@Override
	public TrendClass getTrendClass() {
		return trendClass;
	}

	@Override
	public UnitOfMeasure getUnitOfMeasure() {
		logger.info("Output UnitOfMeasure: " + uom);
		return uom;
	}

	@Override
	public void setConsumptionType(ConsumptionTypeLookup consumptionTypeLookup) {
		consumptiontype = consumptionTypeLookup;
		// The field is assigned before this log line, so a null argument is still stored and then
		// throws NullPointerException on getLookupValue().
		logger.info("Input ConsumptionTypeLookup: " + consumptionTypeLookup.getLookupValue().toString());
	}

	@Override
	public void setEstimationType(String estimationType) {
		this.estimationType = estimationType;
		logger.info("Input EstimationType: " + estimationType);
	}

	@Override
	public void setMeasuresPeakQuantity(Bool measuresPeakQuantity) {
		this.measuresPeakQuantity = measuresPeakQuantity;
		// Needs a non-null Bool: toString() is called for the log after the field is stored.
		logger.info("Input MeasuresPeakQuantity: " + measuresPeakQuantity.toString());
	}

	@Override
	public void setNumberOfDigitsLeft(BigInteger numberOfDigitsLeft) {
		this.numberOfDigitsLeft = numberOfDigitsLeft;
	}

	@Override
	public void setNumberOfDigitsRight(BigInteger numberOfDigitsRight) {
		this.numberOfDigitsRight = numberOfDigitsRight;
	}

	@Override
	public void setNumberOfReads(BigInteger numberOfReads) {
		this.numberOfReads = numberOfReads;
	}

	@Override
	public void setReadDateTime(DateTime readDateTime) {
		this.readDateTime = readDateTime;
		logger.info("Input ReadDateTime: " + this.readDateTime);
	}


	@Override
	public void setRegister(Register register) {
		this.register = register;
		// Needs a non-null register: getId() is called for the log after the field is stored.
		logger.info("Input Register: " + register.getId().getIdValue());
	}

	@Override
	public void setRegisterConstant(BigDecimal registerConstant) {
		this.registerConstant = registerConstant;
	}

	@Override
	public void setRegisterReading(BigDecimal registerReading) {
		this.registerReading = registerReading;
		// Only the log shows the reading as a float, so large or long-fraction values may appear
		// rounded there. The stored BigDecimal keeps full precision.
		logger.info("Input RegisterReading: " + registerReading.floatValue());
		
	}

	@Override
	public void setServiceAgreement(ServiceAgreement serviceAgreement) {
		sa = serviceAgreement;
		logger.info("Input ServiceAgreement: " + serviceAgreement);
	}

	@Override
	public void setServicePoint(ServicePoint servicePoint) {
		sp = servicePoint;
		// Needs a non-null service point: getId() is called for the log after the field is stored.
		logger.info("Input ServicePoint: " + servicePoint.getId().getIdValue());
	}

	@Override
	public void setTimeOfUse(TimeOfUse timeOfUse) {
		// A null argument leaves any earlier TOU in place; tou stays null until a non-null value
		// arrives.
		if (notNull(timeOfUse) || timeOfUse != null) {
			tou = timeOfUse;

		}
		// The register logged here is the one from the last setRegister call, or null if none has
		// been made yet.
		logger.info("Input TOU: " + timeOfUse + " Input Register: " + register);

	}

	@Override
	public void setTrendArea(TrendArea trendArea) {
		this.trendArea = trendArea;
	}

	@Override
	public void setTrendClass(TrendClass trendClass) {
		this.trendClass = trendClass;
	}

	@Override
	public void setUnitOfMeasure(UnitOfMeasure unitOfMeasure) {
		uom = unitOfMeasure;
		// Needs a non-null unit of measure: getId() is called for the log after the field is
		// stored.
		logger.info("Input UOM: " + unitOfMeasure.getId());
	}
	
	public Bool getSBMDownloadFlg() {
		logger.info("Output SBMDownloadFlg: " + sbmDownloadFlg);
		return sbmDownloadFlg;
	}
	
	public void setSBMDownloadFlg(Bool sbmDownloadFlg) {
		this.sbmDownloadFlg = sbmDownloadFlg;
		// Needs a non-null Bool: value() is called for the log after the field is stored.
		logger.info("Input SBMDownloadFlg: " + sbmDownloadFlg.value());
	}
	
	public Bool getMeterChangeFlag() {
		logger.info("Output meterChangeFlag: " + meterChangeFlag);
		return meterChangeFlag;
	}
	
	public void setMeterChangeFlag(Bool meterChangeFlag) {
		this.meterChangeFlag = meterChangeFlag;
		// Needs a non-null Bool: value() is called for the log after the field is stored.
		logger.info("Input meterChangeFlag: " + meterChangeFlag.value());

	}
	
	public String getLastBillBasis() {
		logger.info("Output lastBillBasis: " + lastBillBasis);
		return lastBillBasis;
	}
	
	public void setLastBillBasis(String lastBillBasis) {
		this.lastBillBasis = lastBillBasis;
		logger.info("Input LastBillBasis: " + lastBillBasis);

	}		
	
	private Bool checkTmpDisc = Bool.FALSE;
	
	private Bool isMultipleMasterSAExist = Bool.FALSE;
	List<ServiceAgreement_Id> masterSAList = null;
	BigDecimal p1AccessesUnits = BigDecimal.ZERO;
	BigDecimal p2AccessesUnits = BigDecimal.ZERO;
	BigDecimal p3AccessesUnits = BigDecimal.ZERO;
	BigDecimal p4AccessesUnits = BigDecimal.ZERO;
	BigDecimal p5AccessesUnits = BigDecimal.ZERO;
	BigDecimal p6AccessesUnits = BigDecimal.ZERO;
	BigDecimal pAccessedUnits = BigDecimal.ZERO;
	BigDecimal p7AccessesUnits = BigDecimal.ZERO;
	
}
