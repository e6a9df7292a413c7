package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail_DTO;
import java.util.Iterator;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import java.util.ArrayList;
import java.util.Collections;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import java.util.Set;
import static com.norritec.cm.domain.common.MessageRepository.invalidSoprt;
import static com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants.*;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import java.util.HashSet;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRevBills;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail_Id;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;

/**
 * Trend area meter read estimation algorithm. The getters and setters report
 * the estimation input and output values to the log.
 *
 * Trend area estimation algorithm for one register read. The fields below hold the context of a
 * single invocation. The solar and P-rule fields are instance state, so each keeps the last value
 * assigned to it until it is overwritten.
 *
 * Estimation_Class:
 * This java class is used for calculating the reading value for the register as per p1-p6 rule.
 * This java class is for the Estimation Algorithm.
 *
 * Trend area meter read estimation algorithm.
 * @BOClass
 *
 * Estimation spot that turns earlier non-provisional energy bills into an estimated consumption.
 * P1 uses rows fetched with lastSameMonth true. P2 sums the most recent rows until they cover the
 * NINETY-day threshold.
 *
 * This class represents the estimation meter read algorithm which is used for
 * getting the estimated consumption for various cases like for example
 * case for Processes(P3,P7)
 *
 * Estimation algorithm for the trend area meter read spot. The estimate methods take sa, uom,
 * readDateTime, currentBillSegmentPeriod and the flags from fields rather than parameters, so
 * these must be set before any of them runs.
 *
 * Trend area meter read estimation algorithm. This part derives a load-based consumption for the
 * service agreement in sa from its SA type and the premise's location, usage and industrial
 * characteristics.
 *
 * The helpers read uom, tou, register and readDateTime from fields rather than parameters, so
 * these must be set before any helper runs.
 *
 * Trend area meter read estimation algorithm. Saves estimated read values, updates
 * stored comments, and looks up the main register consumption rule and register
 * identifier for the current account and bill.
 *
 * The helpers below read sp, sa, register and readDateTime without null checks. These must hold
 * the current read's values before any helper is called.
 *
 * Implements the trend area meter read estimation spot and supplies bill, bill segment and service
 * agreement lookups used while estimating a read.
 */
public class CmEstimationMeterRead_Impl
	extends CmEstimationMeterRead_Gen
	implements MeterReadEstimationAlgorithmSpot {
			
	/**
	 * Instantiating logger instance for logging purpose.
	 */
	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);
	
	/**
	 * This is common utility class which has all the members used internally
	 * within this algorithm.
	 */
	private CmCommonUtilsMeterRead_Impl cmCommonUtilsMeterReadImpl = new CmCommonUtilsMeterRead_Impl();


	/**
	 * Used only by getLastXMonthsNonProvisionalEnergyBillsJava, which asks it for the account's
	 * eligible service agreement and whether that agreement is a master one.
	 */
	private CmCommonUtilsPreAdt cmCommonUtilsPreAdt	= new CmCommonUtilsPreAdt();
	
	/**
	 * Supplies account characteristic lookups; calculateE1ForTOU reads the peak load percentage
	 * characteristic of the account through it.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
	/**
	 * Name of the P rule that produced the usage, such as "p1AccessesUnits". Later it decides
	 * whether the average-provisional read comment is written for a faulty meter.
	 *
	 * Names the rule that supplied the last estimate. It is set by getMaximum and by both P rule
	 * methods.
	 *
	 * An empty default means the save methods leave the read comment unset.
	 */
	private String readCom = "";

	
	/**
	 * UOM algorithm context instance. It is used to get the unit of measure
	 * value.
	 *
	 * Variable: uom for storing the current trend instance UOM value
	 *
	 * This is unit of measure.
	 */
	private UnitOfMeasure uom;
	/**
	 * TOU algorithm context instance. It is used to get the time of use value.
	 *
	 * Variable: tou for storing the current trend instance TOU value
	 *
	 * This is Time Of Use
	 *
	 * Null time of use is allowed and is saved as an empty string.
	 *
	 * Null means no time of use, and the service quantity lookup then matches rows stored with
	 * TimeOfUse_Id.NULL.
	 */
	private TimeOfUse tou = null;
	/**
	 * Variable: sp variable to store the Service Point value
	 */
	private ServicePoint sp;
	/**
	 * service Agreement of algorithm context instance. It is used to get the
	 * service Agreement instance.
	 *
	 * Variable: sa variable to store the Service Agreement value
	 *
	 * Must be assigned before getP6LoadBasedConsumption runs, because the method dereferences it
	 * with no null check.
	 */
	private ServiceAgreement sa;
	/**
	 * Set by setRegisterReading and only logged and returned by getRegisterReading; the estimate
	 * itself starts from the register reading on the last meter read, not from this value.
	 */
	private BigDecimal registerReading = BigDecimal.ZERO;
	/**
	 * Second factor of getMultiplyingFactor, which multiplies it by the installation constant.
	 * Every P rule result is divided by that product, so setRegisterConstant must supply a
	 * non-zero value before invoke runs; with the zero default the ICU divide throws
	 * ArithmeticException.
	 */
	private BigDecimal registerConstant = BigDecimal.ZERO;
	/**
	 * Register of algorithm context instance. It is used to get the register
	 * instance.
	 *
	 * Variable: register variable to store the Register entity value
	 *
	 * This is Register
	 */
	private Register register;
	/**
	 * ReadDateTime of algorithm context instance. It is used to get the
	 * readDateTime value.
	 *
	 * Variable: readDateTime to store the End read date time
	 *
	 * This is Read Date Time
	 */
	private DateTime readDateTime;
	/**
	 * The read count and the digit counts are held only for the spot's getters; no estimation step
	 * reads them.
	 */
	private BigInteger numberOfReads = BigInteger.ZERO;
	private BigInteger numberOfDigitsRight = BigInteger.ZERO;
	private BigInteger numberOfDigitsLeft = BigInteger.ZERO;
	/**
	 * measuresPeakQuantity of algorithm context instance. It is used to get the
	 * measuresPeakQuantity value.
	 */
	private Bool measuresPeakQuantity = Bool.FALSE;
	/**
	 * estimationType of algorithm context instance. It is used to get the
	 * estimationType value.
	 */
	private String estimationType;
	/**
	 * consumptiontype of algorithm context instance. It is used to get the
	 * consumptiontype value.
	 */
	private ConsumptionTypeLookup consumptiontype;
	/**
	 * estimatedRegisterReading of algorithm context instance. This is a bean to
	 * carry the value of estimatedRegisterReading value.
	 */
	private BigDecimal estimatedRegisterReading = BigDecimal.ZERO;
	/**
	 * Takes the system time when the instance is built and is never reassigned in this class, so
	 * getLatestReadDateTime reports that moment rather than any read time.
	 */
	private DateTime latestReadDateTime = getSystemDateTime();
	/**
	 * Nothing in this class writes this after its zero default, so getLatestRegisterReading
	 * returns zero.
	 */
	private BigDecimal latestRegisterReading = BigDecimal.ZERO;
	/**
	 * Trend area and trend class are only stored by their setters and handed back by their
	 * getters; no estimation step reads them.
	 */
	private TrendArea trendArea;
	private TrendClass trendClass;
	private Bool isEstimateImpossible = Bool.FALSE;
	/**
	 * No initializer, so getEstimatedRawUsage returns null until a value is assigned.
	 *
	 * estimatedRawUsage of algorithm context instance. This is a bean to carry
	 * the value of estimatedRawUsage value.
	 */
	private BigDecimal estimatedRawUsage;
	//UNSING MATH CONTEXT FOR AVOID REPEATING DECIMAL NUMBER 
	/**
	 * ICU arithmetic done with this context keeps 50 significant digits.
	 *
	 * Fixes the precision at 50 digits for the divisions by the multiplying factor, so a quotient
	 * that does not terminate is rounded rather than left open.
	 *
	 * Divisions by the multiplying factor keep 50 significant digits.
	 *
	 * Divisions below use this context, so a non-terminating quotient such as 100/3 is rounded to
	 * 50 significant digits before being multiplied back up.
	 *
	 * Fifty significant digits keep a non-terminating daily average, like 600 / 90, precise before
	 * it is multiplied by the period.
	 *
	 * Divisions use 50 significant digits, so a per-day rate such as 1000/183 keeps its precision
	 * before it is multiplied by the period.
	 *
	 * Divisions in the E1 formula round to 50 significant digits through this context.
	 */
	MathContext mc = new MathContext(50);
	/**
	 * sbmDownloadFlg of algorithm context instance. This is a bean carry the
	 * value of sbmDownloadFlg value.
	 *
	 * When this is true and meterChangeFlag is false, P1 and P2 return the per-day average itself.
	 * Otherwise the average is scaled by currentBillSegmentPeriod.
	 */
	//sbmDownloadFlg means whether current bill segment download 
	private Bool sbmDownloadFlg = Bool.FALSE;


	
	/**
	 * meterChangeFlag of algorithm context instance. This is a bean to carry
	 * the value of meterChangeFlag value.
	 */
	private Bool meterChangeFlag = Bool.FALSE;
	/**
	 * "NA" is returned by getLastBillBasis until setLastBillBasis is called.
	 *
	 * lastBillBasis of algorithm context instance. This is a bean to carry the
	 * value of lastBillBasis value.
	 */
	private String lastBillBasis = "NA";
	/**
	 * A bill whose consumption equals this value exactly is left out of the average.
	 *
	 * A bill whose consumption equals this value adds neither days nor consumption to the P3
	 * average.
	 */
	BigDecimal defaultVal = new BigDecimal("0.9999999");
	/**
	 * Holds the four-character text "null", not a null reference, so a null check does not match
	 * this default.
	 *
	 * billBasisCharVal of algorithm context instance. This is a bean carry the
	 * value of billBasisCharVal value.
	 */
	String billBasisCharVal = "null";
	/**
	 * Whole days from the last meter read to this read. For example, a last read on 1 Jan and a
	 * read on 31 Jan give 30. A first bill adds one day, giving 31.
	 *
	 * Day count of the segment being estimated. It must be set before P1 or P2 reach their scaling
	 * branch.
	 *
	 * Starts null and must be set before this estimate runs whenever the result is scaled to a
	 * period.
	 *
	 * These fields hold per-estimation state and must be set before getLoadBasedAccessedUnit runs.
	 */
	// current bill segment period
	BigDecimal currentBillSegmentPeriod = null;
	/**
	 * Set by invoke to the date of the last meter read; getLoadDaysMapping counts load days
	 * starting from this date.
	 */
	Date consumptionStartDt = null;
	/**
	 * Set true by invoke when the agreement has no earlier bill and started on the last read's
	 * date, and never reset to false on the same instance. getLoadDaysMapping then counts one
	 * extra day at the end. The P1, P2, P3 and P7 helpers declare their own local firstBill, which
	 * hides this field inside them.
	 */
	boolean firstBill = false;
	/**
	 * These fields default to a single space, so they are non-null and isEmpty() is false for
	 * them. Comparing against "" will not match the default.
	 *
	 * The solar columns start as a single space so that the "N" and "Y" comparisons below match
	 * neither flag until a row supplies a value.
	 */
	String excpFlag = " ";
	String expfmsg = " ";
	String readInfo = " ";
	String bypassSwitch = " ";
	String regId = " ";
	String uomCd = " ";
	String touCd = " ";
	/**
	 * Zero until a solar row supplies a non-null REG_READING or CONSUMPTION; afterwards they hold
	 * the last non-null value seen, which may come from an earlier invocation.
	 */
	BigDecimal regReadng = BigDecimal.ZERO;
	BigDecimal consumpt = BigDecimal.ZERO;
	/**
	 * Assigned from every solar row without a null check, so the last row decides it. invoke calls
	 * readDttm.getDate() before writing the log row, so READ_DTTM must be present on the last row
	 * whenever the bypass switch is N.
	 */
	DateTime readDttm = null;
	/**
	 * Overwritten with the current system time by insertData just before the insert; the value
	 * passed into insertData is not the one that gets bound.
	 */
	DateTime creDttm = null;
	/**
	 * The solar and net meter identifiers, types and status flags are copied from the solar
	 * estimation row and written, trimmed, into cm_nm_estimation_dtl.
	 */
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
	/**
	 * Read from the LAST_OKAV_MR_* and CURRENT_MR_* columns of the solar estimation row and passed
	 * through to the insert unchanged apart from trimming.
	 */
	String lstOkavMrSlr = " ";
	String lstOkavMrNM = " ";
	String currMRSlr = " ";
	String currMRnm = " ";
	/**
	 * Readings from the PREV_READING_* and CURRENT_READING_* columns; a null column keeps the
	 * previous value instead of resetting it to zero.
	 */
	BigDecimal prevReadingSlr = BigDecimal.ZERO;
	BigDecimal prevReadingNM = BigDecimal.ZERO;
	BigDecimal currReadingSlr = BigDecimal.ZERO;
	BigDecimal currReadingNet = BigDecimal.ZERO;
	/**
	 * Set by invoke to the trimmed register id just before the solar lookup, which binds it as the
	 * REG_ID parameter of the table function.
	 */
	String registerId = null;
	BigDecimal regReading = null;
	/**
	 * BILL_ID of the last solar row with a non-empty bill column, stored with the inserted log
	 * row.
	 */
	String solarBillId = " ";

	
	
	@Override
	public ConsumptionTypeLookup getConsumptionTypeLookup() {
		// Returns whatever setConsumptionType stored; invoke copies it into a local but never
		// changes the field.
		logger.info("Output ConsumptionTypeLookup: " + consumptiontype);
		return consumptiontype;
	}

	@Override
	public BigDecimal getEstimatedRawUsage() {
		// Only the high-low branch of invoke assigns this, with the high limit; under any other
		// estimation type the getter returns null or an earlier high limit.
		logger.info("Output EstimatedRawUsage: " + estimatedRawUsage);
		return estimatedRawUsage;
	}

	@Override
	public BigDecimal getEstimatedRegisterReading() {
		// Written by the solar branch, the EST_ branch or the high-low branch of invoke; a path
		// that writes nothing leaves the value from an earlier invocation or the zero default.
		logger.info("Output EstimatedRegisterReading: " + estimatedRegisterReading);
		return estimatedRegisterReading;
	}

	@Override
	public Bool getIsEstimateImpossible() {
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
		// The field is assigned before this log line, which dereferences the argument, so a null
		// lookup is still stored before the call throws NullPointerException.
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
		// Only a false value lets invoke produce an estimate through the EST_ or high-low branch;
		// a true value skips both and leaves estimatedRegisterReading as it was.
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
		// Logging reads register.getId(), so a null register throws NullPointerException after the
		// field has been set. invoke and most helpers dereference register without checks.
		logger.info("Input Register: " + register.getId().getIdValue());
	}

	@Override
	public void setRegisterConstant(BigDecimal registerConstant) {
		this.registerConstant = registerConstant;
	}

	@Override
	public void setRegisterReading(BigDecimal registerReading) {
		this.registerReading = registerReading;
		// The log shows floatValue, so long readings appear rounded in the log while the field
		// keeps the exact value.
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
		// The service point is read later by the premise characteristic, SDO, multiplying-factor
		// and installation-read lookups, none of which test it for null.
		logger.info("Input ServicePoint: " + servicePoint.getId().getIdValue());
	}

	@Override
	public void setTimeOfUse(TimeOfUse timeOfUse) {
		// A null argument leaves tou unchanged, so a value from an earlier call on this instance
		// stays in force; a null tou is what selects the non-TOU paths in invoke and binds
		// TimeOfUse_Id.NULL in the queries.
		if (notNull(timeOfUse) || timeOfUse != null) {
			tou = timeOfUse;

		}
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
		// Logging reads unitOfMeasure.getId(), so a null unit throws after assignment; invoke also
		// calls uom.getId() as its very first step and needs this set.
		logger.info("Input UOM: " + unitOfMeasure.getId());
	}
	
	public Bool getSBMDownloadFlg() {
		logger.info("Output SBMDownloadFlg: " + sbmDownloadFlg);
		return sbmDownloadFlg;
	}
	
	public void setSBMDownloadFlg(Bool sbmDownloadFlg) {
		this.sbmDownloadFlg = sbmDownloadFlg;
		// Bool.value() is logged, so a null flag throws here; the flag must stay non-null because
		// invoke and the P rules call isTrue and isFalse on it.
		logger.info("Input SBMDownloadFlg: " + sbmDownloadFlg.value());
	}
	
	public Bool getMeterChangeFlag() {
		logger.info("Output meterChangeFlag: " + meterChangeFlag);
		return meterChangeFlag;
	}
	
	public void setMeterChangeFlag(Bool meterChangeFlag) {
		this.meterChangeFlag = meterChangeFlag;
		// The meter-change flag matters only together with sbmDownloadFlg: both true selects the
		// meter-change ways of finding the last read, and false with SBM download true makes P1 to
		// P7 return the per-day average instead of a period total.
		logger.info("Input meterChangeFlag: " + meterChangeFlag.value());

	}
	
	public String getLastBillBasis() {
		logger.info("Output lastBillBasis: " + lastBillBasis);
		return lastBillBasis;
	}
	
	public void setLastBillBasis(String lastBillBasis) {
		// invoke trims this and compares it with PR ignoring case, but only when both the SBM
		// download and meter-change flags are true.
		this.lastBillBasis = lastBillBasis;
		logger.info("Input LastBillBasis: " + lastBillBasis);

	}		
	
	private Bool checkTmpDisc = Bool.FALSE;
	
	/**
	 * Variable: isMultipleMasterSAExist variable to store boolean value based if any
	 * Multiple master SA exist
	 *
	 * When true, masterSAList must hold at least two entries, because the entry at index 1
	 * supplies bills from the older agreement.
	 */
	private Bool isMultipleMasterSAExist = Bool.FALSE;
	/**
	 * Assigned by invoke immediately before isMultipleMasterSAExist can turn true, so the P rule
	 * helpers never index it while it is still null.
	 */
	List<ServiceAgreement_Id> masterSAList = null;
	/**
	 * One usage value for each P rule. All seven are passed to saveEstimationValues, so a rule
	 * that did not run is saved with its initial zero or its last value.
	 *
	 * These start at zero and are overwritten only by getMainRegisterConsumption, one field
	 * per matching rule.
	 */
	BigDecimal p1AccessesUnits = BigDecimal.ZERO;
	/**
	 * estimateUsingPRules, estimateP1ToP6Rules and the non-main-register branch of invoke also
	 * assign these fields, each dividing the raw rule result by getMultiplyingFactor first.
	 */
	BigDecimal p2AccessesUnits = BigDecimal.ZERO;
	BigDecimal p3AccessesUnits = BigDecimal.ZERO;
	BigDecimal p4AccessesUnits = BigDecimal.ZERO;
	BigDecimal p5AccessesUnits = BigDecimal.ZERO;
	BigDecimal p6AccessesUnits = BigDecimal.ZERO;
	/**
	 * The usage chosen for this read: invoke adds it to the last register reading, or returns it
	 * alone as the reading when SBM download is on.
	 */
	BigDecimal pAccessedUnits = BigDecimal.ZERO;
	/**
	 * P7 is declared last but estimateUsingPRules tries it third, after P1 and P3 and before P6.
	 */
	BigDecimal p7AccessesUnits = BigDecimal.ZERO;

	/**
	 * Estimates the register reading for the input meter read context. Solar
	 * registers (KWHS, KVHS) take the stored solar estimation data, other
	 * solar demand registers get zero, and the remaining registers are
	 * estimated with the P rules or, for the high - low estimation type, with
	 * the configured high/low factors.
	 * 
	 * @see com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot#invoke()
	 */
	public void invoke() {

		logger.info("CmEstimationMeterRead_Impl@invoke() (Start)  : " + getSystemDateTime().getTime());

		// Units of measure are compared after trimming and ignoring case. With a time of use all
		// four codes get zero, and without one KVAS and KWS still get zero, so only KWHS or KVHS
		// without a time of use read stored solar data.
		if (uom.getId().getIdValue().trim().equalsIgnoreCase("KVAS") || uom.getId().getIdValue().trim().equalsIgnoreCase("KWS") || uom.getId().getIdValue().trim().equalsIgnoreCase("KWHS")
				|| uom.getId().getIdValue().trim().equalsIgnoreCase("KVHS")) {
			if (notNull(tou))
				estimatedRegisterReading = BigDecimal.ZERO;
			else if ((uom.getId().getIdValue().trim().equalsIgnoreCase("KVAS")) || (uom.getId().getIdValue().trim().equalsIgnoreCase("KWS"))) {
				estimatedRegisterReading = BigDecimal.ZERO;
			} else {
				registerId = register.getId().getIdValue().trim();
				// Rows come from a database table function keyed by register id and read time; a
				// null list means the function returned no first row.
				List<SQLResultRow> list = getEstimatedRegReadforSolar(registerId, readDateTime);
				// With no rows, estimatedRegisterReading keeps its previous value and no log row
				// is inserted.
				if (!isNull(list) && !list.isEmpty()) {
					// Each row overwrites the solar fields, so after the loop they hold the last
					// row's non-empty values; a blank or null column keeps whatever an earlier row
					// or an earlier invocation left.
					for (Iterator iter = list.iterator(); iter.hasNext();) {
						QueryResultRow rowList = (QueryResultRow) iter.next();
						if (!isEmptyOrNull(rowList.getString("EXCP_FLG")))
							excpFlag = rowList.getString("EXCP_FLG").trim();
						logger.info("excpFlag:" + excpFlag);
						if (!isEmptyOrNull(rowList.getString("EXCP_MSG")))
							expfmsg = rowList.getString("EXCP_MSG").trim();
						logger.info("expfmsg:" + expfmsg);
						if (!isEmptyOrNull(rowList.getString("READ_INFO")))
							readInfo = rowList.getString("READ_INFO").trim();
						logger.info("readInfo:" + readInfo);
						if (!isEmptyOrNull(rowList.getString("BYPASS_SWITCH")))
							bypassSwitch = rowList.getString("BYPASS_SWITCH").trim();
						logger.info("bypassSwitch:" + bypassSwitch);
						// REG_ID is stored untrimmed here, unlike the other codes; insertData
						// trims it when binding.
						if (!isEmptyOrNull(rowList.getString("REG_ID")))
							regId = rowList.getString("REG_ID");
						logger.info("regId:" + regId);
						if (!isEmptyOrNull(rowList.getString("UOM_CD")))
							uomCd = rowList.getString("UOM_CD").trim();
						logger.info("uomCd:" + uomCd);
						if (!isEmptyOrNull(rowList.getString("TOU_CD")))
							touCd = rowList.getString("TOU_CD").trim();
						logger.info("touCd:" + touCd);
						// Numeric columns are tested through get before getBigDecimal, so a null
						// REG_READING or CONSUMPTION keeps the earlier number instead of turning
						// into null.
						if (notNull(rowList.get("REG_READING")))
							regReadng = rowList.getBigDecimal("REG_READING");
						logger.info("regReadng:" + regReadng);
						if (notNull(rowList.get("CONSUMPTION")))
							consumpt = rowList.getBigDecimal("CONSUMPTION");
						logger.info("consumpt:" + consumpt);
						// READ_DTTM is taken as it comes, null included, unlike the columns around
						// it.
						readDttm = rowList.getDateTime("READ_DTTM");
						logger.info("readDttm:" + readDttm);
						if (!isEmptyOrNull(rowList.getString("SOLAR_MTR_ID")))
							solarMtrId = rowList.getString("SOLAR_MTR_ID").trim();
						logger.info("solarMtrId:" + solarMtrId);
						if (!isEmptyOrNull(rowList.getString("SOLAR_MTR_TYPE_CD")))
							solarMtrTypeCD = rowList.getString("SOLAR_MTR_TYPE_CD").trim();
						logger.info("solarMtrTypeCD:" + solarMtrTypeCD);
						if (!isEmptyOrNull(rowList.getString("SOLAR_MTR_STATUS_FLG")))
							solarMtrStsFlag = rowList.getString("SOLAR_MTR_STATUS_FLG").trim();
						logger.info("solarMtrStsFlag:" + solarMtrStsFlag);
						if (!isEmptyOrNull(rowList.getString("NET_MTR_ID")))
							netMtrId = rowList.getString("NET_MTR_ID").trim();
						logger.info("netMtrId:" + netMtrId);
						if (!isEmptyOrNull(rowList.getString("NET_MTR_TYPE_CD")))
							netMtrTypeCd = rowList.getString("NET_MTR_TYPE_CD").trim();
						logger.info("netMtrTypeCd:" + netMtrTypeCd);
						if (!isEmptyOrNull(rowList.getString("NET_MTR_STATUS_FLG")))
							netMtrStsFlg = rowList.getString("NET_MTR_STATUS_FLG").trim();
						logger.info("netMtrStsFlg:" + netMtrStsFlg);
						if (!isEmptyOrNull(rowList.getString("SOLAR_MTR_CONFIG_ID")))
							solarMtrconfigId = rowList.getString("SOLAR_MTR_CONFIG_ID").trim();
						logger.info("solarMtrconfigId:" + solarMtrconfigId);
						if (!isEmptyOrNull(rowList.getString("SOLAR_SP_ID")))
							solarSpId = rowList.getString("SOLAR_SP_ID").trim();
						logger.info("solarSpId:" + solarSpId);
						if (!isEmptyOrNull(rowList.getString("NET_MTR_CONFIG_ID")))
							netMtrConfgId = rowList.getString("NET_MTR_CONFIG_ID").trim();
						logger.info("netMtrConfgId:" + netMtrConfgId);
						if (!isEmptyOrNull(rowList.getString("NET_SP_ID")))
							netSpId = rowList.getString("NET_SP_ID").trim();
						logger.info("netSpId:" + netSpId);
						if (!isEmptyOrNull(rowList.getString("ACCT_ID")))
							acctId = rowList.getString("ACCT_ID").trim();
						logger.info("acctId:" + acctId);
						if (!isEmptyOrNull(rowList.getString("LAST_OKAV_MR_SOLAR")))
							lstOkavMrSlr = rowList.getString("LAST_OKAV_MR_SOLAR").trim();
						logger.info("lstOkavMrSlr:" + lstOkavMrSlr);
						if (!isEmptyOrNull(rowList.getString("LAST_OKAV_MR_NM")))
							lstOkavMrNM = rowList.getString("LAST_OKAV_MR_NM").trim();
						logger.info("lstOkavMrSlr:" + lstOkavMrSlr);
						if (!isEmptyOrNull(rowList.getString("CURRENT_MR_SOLAR")))
							currMRSlr = rowList.getString("CURRENT_MR_SOLAR").trim();
						logger.info("currMRSlr:" + currMRSlr);
						if (!isEmptyOrNull(rowList.getString("CURRENT_MR_NM")))
							currMRnm = rowList.getString("CURRENT_MR_NM").trim();
						logger.info("currMRnm:" + currMRnm);
						if (!isNull(rowList.get("PREV_READING_SOLAR")))
							prevReadingSlr = rowList.getBigDecimal("PREV_READING_SOLAR");
						logger.info("prevReadingSlr:" + prevReadingSlr);
						if (!isNull(rowList.get("PREV_READING_NET")))
							prevReadingNM = rowList.getBigDecimal("PREV_READING_NET");
						logger.info("prevReadingNM:" + prevReadingNM);
						if (!isNull(rowList.get("CURRENT_READING_SOLAR")))
							currReadingSlr = rowList.getBigDecimal("CURRENT_READING_SOLAR");
						logger.info("currReadingSlr:" + currReadingSlr);
						if (!isNull(rowList.get("CURRENT_READING_NET")))
							currReadingNet = rowList.getBigDecimal("CURRENT_READING_NET");
						logger.info("currReadingNet:" + currReadingNet);
						if (!isEmptyOrNull(rowList.getString("BILL_ID")))
							solarBillId = rowList.getString("BILL_ID").trim();
					}
					// Both flags are compared with N ignoring case after trimming. Exception N
					// with bypass N makes the stored reading the estimate; exception Y raises the
					// exception message; any other mix, such as exception N with bypass Y, leaves
					// the estimate as it was.
					if ("N".equalsIgnoreCase(excpFlag) && "N".equalsIgnoreCase(bypassSwitch)) {
						estimatedRegisterReading = regReadng;
						logger.info(" *** estimatedRegisterReading *** = " + estimatedRegisterReading);
					} else if ("Y".equalsIgnoreCase(excpFlag))
						addError(MessageRepository.invalid("ExceptionMsg is" + expfmsg));
					// Whether the log row is written depends only on the bypass switch, not on the
					// exception flag, and it uses the values left in the solar fields after the
					// loop.
					if ("N".equalsIgnoreCase(bypassSwitch)) {
						insertData(excpFlag, expfmsg, creDttm, readInfo, bypassSwitch, regId, uomCd, touCd, regReadng, consumpt, readDttm.getDate(), solarMtrId, solarMtrTypeCD, solarMtrStsFlag,
								netMtrId, netMtrTypeCd, netMtrStsFlg, solarMtrconfigId, solarSpId, netMtrConfgId, netSpId, acctId, lstOkavMrSlr, lstOkavMrNM, currMRSlr, currMRnm, prevReadingSlr,
								prevReadingNM, currReadingSlr, currReadingNet, solarBillId);
					}
				}
			}

		} else {
			String forConsumptionPeriod = "consumptionPeriod";
			// This key makes getBillSegmentEndReadDateorInstallRead fall back to the installation
			// read when the agreement has no billed end read of its own.
			String forLastMeterRead = "lastMeterRead";
			MeterRead lastMeterRead = null;

			// Three ways to find the read that starts the period. With SBM download and meter
			// change both true and a last bill basis of PR, the end read of the account's latest
			// frozen master segment on an OK or AV bill for this unit is used, or else the
			// installation read.
			if (sbmDownloadFlg.isTrue() && meterChangeFlag.isTrue() && lastBillBasis.trim().equalsIgnoreCase("PR")) {
				lastMeterRead = getMeterChangeMtrRead();
				if (isNull(lastMeterRead))
					lastMeterRead = getInstallationMeterRead();
			} else if (sbmDownloadFlg.isTrue() && meterChangeFlag.isTrue() && isAllBillPRAfterMtrChng(sa.getAccount().getId(), readDateTime)) {
				// Reached when both flags are true and every complete bill created since the read
				// time has a PR basis. The read time itself is passed as the meter removal time,
				// and the start read comes from the bill segment whose period contains it.
				BillSegment_Id bsegid = getBsegid(sa.getAccount().getId(), readDateTime);

				if (notNull(bsegid)) {
					// Only KWH register reads of that segment are considered, matched exactly
					// after trimming, so a register of another unit still takes its period start
					// from the KWH read.
					Iterator<BillSegmentRegisterRead> billSegmentRegisterReadsIterator = bsegid.getEntity().getRegisterReads().iterator();
					BillSegmentRegisterRead billSegmentRegisterRead;
					DateTime startRegisterDateTimeKWH = null;
					DateTime startRegisterDateTimeTempKWH = null;

					// Take the meter read of the earliest KWH start register read of the bill segment
					while (billSegmentRegisterReadsIterator.hasNext()) {
						billSegmentRegisterRead = billSegmentRegisterReadsIterator.next();
						if (billSegmentRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
							startRegisterDateTimeTempKWH = billSegmentRegisterRead.getStartReadDateTime();
							// Keeps the KWH read with the earliest start time; when two share it,
							// the first one met stays. If the segment has no KWH read,
							// lastMeterRead stays null.
							if (notNull(startRegisterDateTimeKWH)) {
								if (startRegisterDateTimeTempKWH.isBefore(startRegisterDateTimeKWH)) {
									startRegisterDateTimeKWH = startRegisterDateTimeTempKWH;
									lastMeterRead = billSegmentRegisterRead.getStartRegisterReadId().getEntity().getMeterRead();
									logger.info("RegisterRead= " + billSegmentRegisterRead.getStartRegisterReadId().getEntity());
									logger.info("lastMeterRead= " + lastMeterRead);
								}
							} else {
								startRegisterDateTimeKWH = startRegisterDateTimeTempKWH;
								lastMeterRead = billSegmentRegisterRead.getStartRegisterReadId().getEntity().getMeterRead();
								logger.info("RegisterRead= " + billSegmentRegisterRead.getStartRegisterReadId().getEntity());
								logger.info("lastMeterRead= " + lastMeterRead);
							}
						}
					}
				}
				logger.info("Final MeterRead= " + lastMeterRead);
			} else {
				// Every other case, including SBM download off, uses the billed end read or the
				// installation read.
				lastMeterRead = getBillSegmentEndReadDateorInstallRead(forLastMeterRead);
			}

			// Worked out from billable reads of this meter configuration in the day before the
			// read time; it matters only to estimateP1ToP6Rules, which uses it to decide whether
			// P5 runs.
			boolean escapeP5RuleForMCMeterReadRemark = getEscapeP5RuleForMCMeterReadRemark();
			logger.info("CmEstimationMeterRead_Impl@invoke() lastMeterRead:" + lastMeterRead);
			logger.info("***---" + 40 + " escapeP5RuleForMCMeterReadRemark calculated ---***" + escapeP5RuleForMCMeterReadRemark);

			if (isNull(lastMeterRead)) {
				addError(MessageRepository.notDefinedSaSp(sp.getId().getIdValue().trim()));
			}
			// The last read's date starts the consumption period and is kept in consumptionStartDt
			// for the load-day count of P6.
			DateTime lastMeterReadDateTime = lastMeterRead.getReadDateTime();
			consumptionStartDt = lastMeterReadDateTime.getDate();

			// Passed on to the P rule methods; only estimateP1ToP6Rules hands it further, to the
			// P5 method.
			BigDecimal lastMeterReadRegisterRead = getMeterReadDetail(lastMeterRead);
			logger.info("***--- 60 last lastMeterReadRegisterRead ---***" + lastMeterReadRegisterRead);

			Register currentRegister = register;

			MeterConfiguration currentMeterConfiguration = currentRegister.getMeterConfiguration();

			Meter currentMeter = currentMeterConfiguration.getMeter();

			// The meter status is compared with FAULTY after saving, to decide whether the
			// average-provisional comment is added to the saved row.
			MeterStatusLookup currentMeterStatus = currentMeter.getMeterStatus();
			// Only the dates count, not the times: reads late on one day and early on the next
			// give one day. A read on the same date as the last read gives zero, and
			// getLoadBasedAccessedUnit divides by this period, so P6 would throw
			// ArithmeticException.
			currentBillSegmentPeriod = BigDecimal.valueOf(readDateTime.getDate().difference(lastMeterReadDateTime.getDate()).getTotalDays());
			logger.info("***--- 90 currentBillSegmentPeriod ---***" + currentBillSegmentPeriod);
			// A count of zero means this agreement has no earlier bill.
			long firstBillCount = cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId());
			logger.info("***--- 100 firstBillCount ---***" + firstBillCount);
			// More than one master electric agreement on the account sets isMultipleMasterSAExist,
			// which lets the P rules also read bills of the agreement at index 1.
			masterSAList = cmCommonUtilsMeterReadImpl.getMasterElectricSA(sa.getAccount().getId());
			if (masterSAList.size() > 1) {
				isMultipleMasterSAExist = Bool.TRUE;
			}
			// First-bill example: an agreement whose start date equals the last read's date, read
			// 30 days later, gets a period of 31, counting both the first and the last day.
			if ((firstBillCount == 0) && (sa.getStartDate().equals(lastMeterRead.getReadDateTime().getDate()))) {
				currentBillSegmentPeriod = currentBillSegmentPeriod.add(BigDecimal.ONE);
				firstBill = true;
			}

			// Only the EST_ type computes pAccessedUnits here; the high-low type runs the P rule
			// chain later, in its own branch.
			if (estimationType.equalsIgnoreCase(CmMeterReadConstants.EST_.toString())) {
				Bill_Id billId = null;

				// The account's latest bill decides whether this register has already been
				// estimated on it.
				billId = cmCommonUtilsMeterReadImpl.getLatestBill(sa.getAccount());

				logger.info("***--- 140 billId  ---***" + billId);
				ConsumptionTypeLookup consumptionType = consumptiontype;
				// Non-TOU energy registers: KWH, KVAH, KWHI or KVHI with no time of use.
				if (isNull(tou) && ((uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KWH.toString()))
						|| (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KVAH.toString())) || (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KWHI.toString()))
						|| (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KVHI.toString())))) {
					boolean cuurentRegisteMainRegister = Boolean.FALSE;

					// A register with no estimation detail rows on the latest bill is treated as
					// the main register and estimated afresh; one that already has rows reuses the
					// rule stored for the main register.
					if (notNull(billId)) {
						List<CmEstimationDetail> estimationDetailsList = cmCommonUtilsMeterReadImpl.getEstimationDetail(sa.getAccount(), billId.getEntity(), register.getId());

						if (estimationDetailsList.size() == 0) {
							cuurentRegisteMainRegister = Boolean.TRUE;
						} else {
							cuurentRegisteMainRegister = Boolean.FALSE;
						}
					}

					// SBM download, or an account with no bill yet, always estimates afresh,
					// whatever rows exist.
					if (sbmDownloadFlg.isTrue() || isNull(billId)) {
						cuurentRegisteMainRegister = Boolean.TRUE;
					}
					logger.info("CmEstimationMeterRead_Impl@invoke() cuurentRegisteMainRegister:" + cuurentRegisteMainRegister);

					if (cuurentRegisteMainRegister) {

						logger.info("***--- escapeP5RuleForMCMeterReadRemark VALUE ---***" + escapeP5RuleForMCMeterReadRemark);
						// Tries P1, P3, P7 and P6 in that order and keeps the first non-zero
						// result.
						pAccessedUnits = estimateUsingPRules(currentMeterStatus, lastMeterReadRegisterRead, escapeP5RuleForMCMeterReadRemark);
						logger.info("***--- pAccessedUnits VALUE from pRules ---***" + pAccessedUnits);
					} else {
						// The stored comment chooses which single rule to rerun; a comment naming
						// none of the four leaves pAccessedUnits at its earlier value, while
						// readCom still takes the comment.
						String estimatedRuleofMainRegister = getMainRegisterConsumptionRule();
						logger.info("CmEstimationMeterRead_Impl@invoke() estimatedRuleofMainRegister :" + estimatedRuleofMainRegister);

						if (estimatedRuleofMainRegister.equalsIgnoreCase("p1AccessesUnits")) {
							// Reruns only P1 with this register's own unit and time of use,
							// divided by the multiplying factor just as the full rule chain does.
							p1AccessesUnits = getP1LastYearSamemonthConsumption().divide(getMultiplyingFactor(),mc);
								pAccessedUnits = p1AccessesUnits;
							logger.info("***--- pAccessedUnits VALUE from p1 func ---***" + pAccessedUnits);
						} else if (estimatedRuleofMainRegister.equalsIgnoreCase("p3AccessesUnits")) {
							p3AccessesUnits = getP3ImmediateLastSixMonthsAverageConsumption().divide(getMultiplyingFactor(),mc);
							pAccessedUnits = p3AccessesUnits;
							logger.info("***--- pAccessedUnits VALUE from p3 func ---***" + pAccessedUnits);
						} else if (estimatedRuleofMainRegister.equalsIgnoreCase("p7AccessesUnits")) {
							p7AccessesUnits = getP7ImmediateLastSixMonthsLessAverageConsumption().divide(getMultiplyingFactor(),mc);
							logger.info("***--- pAccessedUnits VALUE from p7 func ---***" + pAccessedUnits);
							pAccessedUnits = p7AccessesUnits;
						} else if (estimatedRuleofMainRegister.equalsIgnoreCase("p6AccessesUnits")) {
							p6AccessesUnits = getP6LoadBasedConsumption().divide(getMultiplyingFactor(),mc);
							logger.info("***--- pAccessedUnits VALUE from p6 func ---***" + pAccessedUnits);
							pAccessedUnits = p6AccessesUnits;
						}
						// readCom takes the stored rule name so that saveEstimationValues writes
						// the same comment for this register as for the main one.
						readCom = estimatedRuleofMainRegister;
						logger.info("CmEstimationMeterRead_Impl@invoke() pAccessedUnits :" + pAccessedUnits);
					}

				}

				// TOU energy registers take their rule from the main register's stored non-TOU row
				// instead of estimating on their own.
				if (notNull(tou) && ((uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KWH.toString()))
						|| (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KVAH.toString())) || (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KWHI.toString()))
						|| (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KVHI.toString())))) {

					// Returns the stored rule name at index 0 and a number at index 1; it also
					// copies the stored value of that rule into the matching p field.
					List mainRegConsumption = getMainRegisterConsumption(uom.getId().getIdValue().trim());

					String estimatedRuleofMainRegister = (String) mainRegConsumption.get(0);

					BigDecimal estimatedConsumptionofMainRegister = (BigDecimal) mainRegConsumption.get(1);

					readCom = estimatedRuleofMainRegister;

					// The TOU register's usage is set to zero and copied into pAccessedUnits, so
					// the reading below equals the last reading when SBM download is off.
					BigDecimal estimatedConsumptionofTOURegister = BigDecimal.ZERO;
					
						logger.info("***--- 280 estimatedConsumptionofTOURegister ---***" + estimatedConsumptionofTOURegister);
						pAccessedUnits = estimatedConsumptionofTOURegister;
					logger.info("***--- readCom ---***" + readCom);
					// The zero also replaces the value that getMainRegisterConsumption copied into
					// the named rule's field, so the saved row shows zero under that rule.
					if (readCom.equalsIgnoreCase("p1AccessesUnits")) {
						p1AccessesUnits = estimatedConsumptionofTOURegister;
					} else if (readCom.equalsIgnoreCase("p3AccessesUnits")) {
						p3AccessesUnits = estimatedConsumptionofTOURegister;
					} else if (readCom.equalsIgnoreCase("p7AccessesUnits")) {
						p7AccessesUnits = estimatedConsumptionofTOURegister;
					} else if (readCom.equalsIgnoreCase("p6AccessesUnits")) {
						p6AccessesUnits = estimatedConsumptionofTOURegister;
					}

					logger.info("CmEstimationMeterRead_Impl@invoke(),TOU ,NonPeak Register pAccessedUnits :  " + pAccessedUnits);

				}

			}

			// Peak-quantity registers get no estimate from this branch; estimatedRegisterReading
			// keeps its previous value.
			if (measuresPeakQuantity.isFalse()) {

				logger.info("***--- measuresPeakQuantity ---***" + measuresPeakQuantity);
				if (estimationType.equalsIgnoreCase(CmMeterReadConstants.EST_.toString())) {
					logger.info("CmEstimationMeterRead_Impl@invoke()  Inside Estimation estimationType:" + estimationType);
					logger.info("CmEstimationMeterRead_Impl@invoke()  ********************************************(Input Value)(Before getRegisterReadValue) Register :" + register
							+ " TOU Input Value :" + tou);
					// The last reading is looked up on the last meter read for this unit and time
					// of use.
					BigDecimal lastRegisterRead = cmCommonUtilsMeterReadImpl.getRegisterReadValue(lastMeterRead, uom, tou);
					logger.info("***--- 330 lastRegisterRead ---***" + lastRegisterRead);
					logger.info("***--- 350 estimatedRegisterReading ---***" + estimatedRegisterReading);
					// Example: a last reading of 1200 and a usage of 300 give 1500. With SBM
					// download on, the usage itself is returned as the reading.
					if (sbmDownloadFlg.isFalse()) {
						estimatedRegisterReading = lastRegisterRead.add(pAccessedUnits);
					} else {
						estimatedRegisterReading = pAccessedUnits;
					}
					logger.info("CmEstimationMeterRead_Impl@invoke()  lastRegisterRead(" + lastRegisterRead + ") + pAccessedUnits(" + pAccessedUnits + ")=" + estimatedRegisterReading);

					// Roll the reading over when it reaches the register's full scale
					if (estimatedRegisterReading.compareTo(register.getFullScale()) >= 0) {
						estimatedRegisterReading = estimatedRegisterReading.subtract(register.getFullScale());
					}
					logger.info("CmEstimationMeterRead_Impl@invoke() estimatedRegisterReading:" + estimatedRegisterReading);
					// Estimation details are saved only when SBM download is off, so SBM runs
					// leave no CmEstimationDetail row.
					if (sbmDownloadFlg.isFalse()) {
						CmEstimationDetail estimationDetailEntity = saveEstimationValues(p1AccessesUnits, p2AccessesUnits, p3AccessesUnits, p4AccessesUnits, p5AccessesUnits, p6AccessesUnits,
								p7AccessesUnits);

						// For a faulty meter the saved row gets the average-provisional comment
						// unless P1 supplied the usage and the last bill basis seen by P1 was OK,
						// or P1 supplied it for a TOU register.
						if (currentMeterStatus.value().trim().equalsIgnoreCase(CmMeterReadConstants.FAULTY.toString())) {
							// billBasisCharVal holds the BILBASIS value of the last bill P1 looked
							// at, from this or an earlier run; its default text never equals OK.
							if (readCom.equals("p1AccessesUnits") && "OK".equals(billBasisCharVal.trim())) {

							} else if (readCom.equals("p1AccessesUnits") && !isNull(tou)) {
								logger.info("***not add AVP char ");
							} else {
								// The DTO is changed and set back on the entity that
								// saveEstimationValues created and already saved.
								CmEstimationDetail_DTO estimationDetailDTO = estimationDetailEntity.getDTO();
								estimationDetailDTO.setReadComment1(getAverageProvisionalCharVal().trim());
								estimationDetailEntity.setDTO(estimationDetailDTO);
							}
						}
					}
				}

				else if (estimationType.equalsIgnoreCase(CmMeterReadConstants.HIGH_LOW.toString())) {
					// High-low estimation reruns the P rule chain whatever the register's unit or
					// time of use.
					logger.info("CmEstimationMeterRead_Impl@invoke() inside High - Low estimationType:" + estimationType);
					pAccessedUnits = estimateUsingPRules(currentMeterStatus, lastMeterReadRegisterRead, escapeP5RuleForMCMeterReadRemark);
					logger.info("***--- 340 pAccessedUnits from p1-p6 as estimation type HILOW ---***" + pAccessedUnits);
					// The factor text comes from a service point characteristic chosen by the
					// account's TCON category.
					String highLowFactrorValue = getHighLowFactorValue();

					BigDecimal lowValue = null;
					BigDecimal highValue = null;
					BigDecimal highLimit = null;
					BigDecimal lowLimit = null;
					logger.info("CmEstimationMeterRead_Impl@invoke() highLowFactrorValue:" + highLowFactrorValue);

					// The text is expected as "low,high". Example: usage 500 after division by a
					// factor of 2, with 0.8,1.2, gives a high limit of 500 × 1.2 × 2 = 1200 and a
					// low limit of 800.
					if ((!isEmptyOrNull(highLowFactrorValue)) && (highLowFactrorValue.indexOf(CmMeterReadConstants.COMMA.toString()) != -1)) {
						lowValue = new BigDecimal(highLowFactrorValue.split(CmMeterReadConstants.COMMA.toString())[0]);

						highValue = new BigDecimal(highLowFactrorValue.split(CmMeterReadConstants.COMMA.toString())[1]);
						logger.info("CmEstimationMeterRead_Impl@invoke() lowValue:" + lowValue + " highValue :" + highValue);

					} else {
						logger.info("CmEstimationMeterRead_Impl@invoke() Error:" + (MessageRepository.configureHighLow(sa.getAccount().getId().getIdValue().trim())));
						addError(MessageRepository.configureHighLow(sa.getAccount().getId().getIdValue().trim()));
					}

					highLimit = (pAccessedUnits.multiply(highValue)).multiply(getMultiplyingFactor());
					lowLimit = (pAccessedUnits.multiply(lowValue)).multiply(getMultiplyingFactor());
					// The spot's raw-usage getter carries the high limit and its register-reading
					// getter carries the low limit; nothing is saved for high-low estimates.
					estimatedRawUsage = highLimit;
					estimatedRegisterReading = lowLimit;
					logger.info("CmEstimationMeterRead_Impl@invoke() highLimit:" + highLimit + " lowLimit :" + lowLimit);
				}
			}
		}
		logger.info("CmEstimationMeterRead_Impl@invoke() (End):" + getSystemDateTime().getTime());
	}
 
		//Fetches the estimation details for the register; null when there are none
 
   private List <SQLResultRow> getEstimatedRegReadforSolar(String registerId, DateTime readDateTime) {
               PreparedStatement selectPrepareStatement = null;
			   List <SQLResultRow> sqlRowList	= null;
                         // The table function receives the register id and the read time as bind
                         // values and supplies every column that invoke reads.
                         selectPrepareStatement = createPreparedStatement(
                                  "Select * from table(cisadm.cm_app_service.cm_estimation_details(:registerId,:readDttm))");
                         selectPrepareStatement.bindString("registerId", registerId.toString(), "REG_ID");
                         selectPrepareStatement.bindDateTime("readDttm", readDateTime);
                         // firstRow runs the query once to test for rows and list runs it again
                         // for all of them; no rows returns null rather than an empty list.
                         SQLResultRow getdetailsResult = selectPrepareStatement.firstRow();
                         if(getdetailsResult!=null)
                        sqlRowList = selectPrepareStatement.list();
 
               return sqlRowList;
         }
 
   //Logs the estimation details into cm_nm_estimation_dtl
         private void insertData(String excpFlag,String expfmsg,DateTime cre_dttm,String readInfo,
         							String bypassSwitch,String regId,String uomCd,String touCd,BigDecimal regReadng,BigDecimal consumpt,Date readDttm,
         							String solarMtrId,String solarMtrTypeCD,String solarMtrStsFlag,
         							String netMtrId,String netMtrTypeCd,String netMtrStsFlg,String solarMtrconfigId,String solarSpId,
         							String netMtrConfgId ,String netSpId ,String acctId,String lstOkavMrSlr,String lstOkavMrNM,String currMRSlr,String currMRnm,
                                    BigDecimal prevReadingSlr,BigDecimal prevReadingNM,
                                    BigDecimal currReadingSlr,BigDecimal currReadingNet,String solarBillId)
         {
        	     
        	    	 // The cre_dttm parameter is not read; the field is set to the current time
        	    	 // and that value is bound as the creation time.
        	    	 creDttm = getSystemDateTime();
        	    	 // Columns and bind names follow the same order, one bind per column,
        	    	 // thirty-one in all.
        	    	 String sqlQry = "Insert into cm_nm_estimation_dtl (excp_flg,excp_msg,cre_dttm,read_info,bypass_switch,"
                  +"reg_id,uom_cd,tou_cd,reg_reading,consumption,read_dttm,solar_mtr_id,solar_mtr_type_cd,"
                  +"solar_mtr_status_flg,net_mtr_id,net_mtr_type_cd,net_mtr_status_flg,"
                  +"solar_mtr_config_id,solar_sp_id,net_mtr_config_id,net_sp_id,acct_id,"
                  +"last_okav_mr_solar,last_okav_mr_nm,current_mr_solar,current_mr_nm,"
                  +"prev_reading_solar,prev_reading_net,"
                  +"current_reading_solar,current_reading_net,bill_id)"
                  +"values(:excpFlag,:expfmsg,:creDttm,:readInfo,:bypassSwitch,:regId,:uomCd,:touCd,:regReadng,:consumpt,:readDttm,"
                  +":solarMtrId,:solarMtrTypeCD,:solarMtrStsFlag," 
                  +":netMtrId,:netMtrTypeCd,:netMtrStsFlg,"
                  +":solarMtrconfigId,:solarSpId,:netMtrConfgId,:netSpId,:acctId,"
                  +":lstOkavMrSlr,:lstOkavMrNM,:currMRSlr,:currMRnm,"
                  +":prevReadingSlr,:prevReadingNM,"
                  +":currReadingSlr,:currReadingNet,:solarBillId)" ;
 
                           PreparedStatement selectStatement = createPreparedStatement(sqlQry);
 
                           // Every text value is trimmed before binding.
                           selectStatement.bindString("excpFlag", excpFlag.trim(), "EXCP_FLG");
                           selectStatement.bindString("expfmsg", expfmsg.trim(), "EXCP_MSG");
                           selectStatement.bindDateTime("creDttm", creDttm);
                           selectStatement.bindString("readInfo", readInfo.trim(), "READ_INFO");
                           selectStatement.bindString("bypassSwitch", bypassSwitch.trim(), "BYPASS_SWITCH");
                           selectStatement.bindString("regId", regId.trim(), "REG_ID");
                           selectStatement.bindString("uomCd", uomCd.trim(), "UOM_CD");
                           selectStatement.bindString("touCd", touCd.trim(), "TOU_CD");
                           selectStatement.bindBigDecimal("regReadng", regReadng);
                           selectStatement.bindBigDecimal("consumpt", consumpt);
                           // Only the date part of READ_DTTM is stored, because invoke passes
                           // readDttm.getDate().
                           selectStatement.bindDate("readDttm", readDttm);
                           
                           selectStatement.bindString("solarMtrId", solarMtrId.trim(), "SOLAR_MTR_ID");
                           selectStatement.bindString("solarMtrTypeCD", solarMtrTypeCD.trim(), "SOLAR_MTR_TYPE_CD");
                           selectStatement.bindString("solarMtrStsFlag", solarMtrStsFlag.trim(), "SOLAR_MTR_STS_FLAG");
                           selectStatement.bindString("netMtrId", netMtrId.trim(), "NET_MTR_ID");
                           selectStatement.bindString("netMtrTypeCd", netMtrTypeCd.trim(), "NET_MTR_TYPE_CD");
                           selectStatement.bindString("netMtrStsFlg", netMtrStsFlg.trim(), "NET_MTR_STS_FLG");
                           selectStatement.bindString("solarMtrconfigId", solarMtrconfigId.trim(), "SOLAR_MTR_CONFIG_ID");
                           selectStatement.bindString("solarSpId", solarSpId.trim(), "SOLAR_SP_ID");
                           selectStatement.bindString("netMtrConfgId", netMtrConfgId.trim(), "NET_MTR_CONFIG_ID");
                           selectStatement.bindString("netSpId", netSpId.trim(), "NET_SP_ID");
                           
                           selectStatement.bindString("acctId", acctId.trim(), "ACCT_ID");
                           selectStatement.bindString("lstOkavMrSlr", lstOkavMrSlr.trim(), "LAST_OKAV_MR_SOLAR");
                           selectStatement.bindString("lstOkavMrNM", lstOkavMrNM.trim(), "LAST_OKAV_MR_NM");
                           selectStatement.bindString("currMRSlr", currMRSlr.trim(), "CURRENT_MR_SOLAR");
                           selectStatement.bindString("currMRnm", currMRnm.trim(), "CURRENT_MR_NM");
                           
                           
                           selectStatement.bindBigDecimal("prevReadingSlr", prevReadingSlr);
                           selectStatement.bindBigDecimal("prevReadingNM", prevReadingNM);
                           selectStatement.bindBigDecimal("currReadingSlr", currReadingSlr);
                           selectStatement.bindBigDecimal("currReadingNet", currReadingNet);
                           selectStatement.bindString("solarBillId", solarBillId.trim(), "BILL_ID");
                           
                           logger.info("  Data ready to be inserted in cm_nm_estimation_dtl Table ");
                          
                           // Each call inserts one row; nothing here checks for an earlier row for
                           // the same register and read.
                           selectStatement.execute();
                           	logger.info(" Inserted Data in cm_nm_estimation_dtl Table ");
 
         }
 
      //Returns the first non-zero consumption of P1, P3, P7 and P6, in that order
      private BigDecimal estimateUsingPRules(MeterStatusLookup currentMeterStatus, BigDecimal lastMeterReadRegisterRead,
                  boolean escapeP5RuleForMCMeterReadRemark) {
            logger.info("Inside estimateUsingPRules method");
            // Example: a raw P1 of 900 with an installation constant of 2 and a register constant
            // of 1.5 gives 900 / 3 = 300. getMultiplyingFactor queries the meter history again for
            // each rule tried.
            this.p1AccessesUnits = getP1LastYearSamemonthConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("Value for p1AccessesUnits ").append(p1AccessesUnits).toString());
            // A zero result counts as no estimate and moves on to the next rule.
            if (!p1AccessesUnits.equals(BigDecimal.ZERO) && !isNull(p1AccessesUnits)) {
                  this.pAccessedUnits = p1AccessesUnits;
                  this.readCom = "p1AccessesUnits";
                  return pAccessedUnits;
            }
            // P3, the long bill average, is tried before P7.
            this.p3AccessesUnits = getP3ImmediateLastSixMonthsAverageConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("Value for p3AccessesUnits ").append(p3AccessesUnits).toString());
            if (!p3AccessesUnits.equals(BigDecimal.ZERO) && !isNull(p3AccessesUnits)) {
                  this.pAccessedUnits = p3AccessesUnits;
                  this.readCom = "p3AccessesUnits";
                  return pAccessedUnits;
            }
            this.p7AccessesUnits = getP7ImmediateLastSixMonthsLessAverageConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("Value for p7AccessesUnits ").append(p7AccessesUnits).toString());
            if (!p7AccessesUnits.equals(BigDecimal.ZERO) && !isNull(p7AccessesUnits)) {
                  this.pAccessedUnits = p7AccessesUnits;
                  this.readCom = "p7AccessesUnits";
                  return pAccessedUnits;
            }
            // P6 derives usage from the agreement's contract load rather than from past bills, so
            // it is the last resort.
            this.p6AccessesUnits = getP6LoadBasedConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("Value for p6AccessesUnits ").append(p6AccessesUnits).toString());
            if (!p6AccessesUnits.equals(BigDecimal.ZERO) && !isNull(p6AccessesUnits)) {
                  this.pAccessedUnits = p6AccessesUnits;
                  this.readCom = "p6AccessesUnits";
                  return pAccessedUnits;
            }
            // When all four rules give zero, the method returns whatever pAccessedUnits held
            // before and leaves readCom unchanged.
            return pAccessedUnits;
      }
 
      //Takes the maximum of P1 to P5; falls back to P6 when that maximum is zero
      private BigDecimal estimateP1ToP6Rules(MeterStatusLookup currentMeterStatus, BigDecimal lastMeterReadRegisterRead,
                  boolean escapeP5RuleForMCMeterReadRemark) {
            // Computes P1 to P5 together and takes the largest, rather than stopping at the first
            // non-zero rule as estimateUsingPRules does.
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() MultiplyingFactor:")
                        .append(getMultiplyingFactor()).toString());
            this.p1AccessesUnits = getP1LastYearSamemonthConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p1AccessesUnits:").append(p1AccessesUnits).toString());
            this.p2AccessesUnits = getP2ImmediateLastThreeMonthsAverageConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p2AccessesUnits:").append(p2AccessesUnits).toString());
            this.p3AccessesUnits = getP3ImmediateLastSixMonthsAverageConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p3AccessesUnits:").append(p3AccessesUnits).toString());
            this.p4AccessesUnits = getP4ForcedAverageConsumption().divide(getMultiplyingFactor(), mc);
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p4AccessesUnits:").append(p4AccessesUnits).toString());
            // P5 runs only for a faulty meter under the EST_ type with no MC remark in the last
            // day, and getP5CurrentMonthConsumptionForFaultyMeter returns zero in every case.
            this.p5AccessesUnits = BigDecimal.ZERO;
            if (currentMeterStatus.value().trim().equalsIgnoreCase(CmMeterReadConstants.FAULTY.toString())
                        && estimationType.equalsIgnoreCase(CmMeterReadConstants.EST_.toString())
                        && !escapeP5RuleForMCMeterReadRemark) {
                  this.p5AccessesUnits = getP5CurrentMonthConsumptionForFaultyMeter(lastMeterReadRegisterRead);
            } else {
                  this.p5AccessesUnits = BigDecimal.ZERO;
            }
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p5AccessesUnits:").append(p5AccessesUnits).toString());
            this.p6AccessesUnits = BigDecimal.ZERO;
            this.pAccessedUnits = BigDecimal.ZERO;
            // getMaximum also sets readCom to the first rule whose value equals the maximum.
            this.pAccessedUnits = getMaximum(p1AccessesUnits, p2AccessesUnits, p3AccessesUnits, p4AccessesUnits, p5AccessesUnits);
            logger.info(new StringBuilder("***--- pAccessedUnits VALUE CALCULATED FINALLY AFTER MAX---***")
                        .append(pAccessedUnits).toString());
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() Register Read Id:")
                        .append(register.getId().getIdValue()).toString());
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() Max pAccessedUnits Name:").append(readCom)
                        .append(" Max pAccessedUnits Value:").append(pAccessedUnits).toString());
            if (sbmDownloadFlg.isFalse()) {
                  // With a zero maximum the load-based P6 value replaces it and readCom becomes
                  // p6AccessesUnits, for both SBM settings.
                  if (pAccessedUnits.equals(BigDecimal.ZERO)) {
                        this.p6AccessesUnits = getP6LoadBasedConsumption().divide(getMultiplyingFactor(), mc);
                        this.readCom = "p6AccessesUnits";
                        this.pAccessedUnits = p6AccessesUnits;
                  }
                  logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p6AccessesUnits:")
                              .append(p6AccessesUnits).toString());
            } else if (sbmDownloadFlg.isTrue()) {
                  logger.info("***--- sbmDownloadFlg.isTrue() &  in meterChangeFlag.isTrue() P1-P6 Func---***");
                  if (pAccessedUnits.equals(BigDecimal.ZERO)) {
                        this.p6AccessesUnits = getP6LoadBasedConsumption().divide(getMultiplyingFactor(), mc);
                        logger.info(new StringBuilder("CmEstimationMeterRead_Impl@invoke() p6AccessesUnits: IF SBM=TRUE and pAccessedUnits= ZERO")
                                    .append(p6AccessesUnits).toString());
                        this.readCom = "p6AccessesUnits";
                        this.pAccessedUnits = p6AccessesUnits;
                  }
            }
            return pAccessedUnits;
      }
 
      private String getHighLowFactorValue() {
            // The service point named by the premise's SDO characteristic supplies the factor
            // text.
            ServicePoint_Id sdo = getSdoOfAccount();
            String categoryCode = getCharTypeCode();
            // Each value of the HIGHLOW characteristic type whose code matches the account's
            // category names, through its description, the service point characteristic type that
            // holds the factors.
            CharacteristicType_Id charTypeId = new CharacteristicType_Id(
                        CmMeterReadConstants.HIGHLOW.toString());
            Iterator <ServicePointCharacteristic> iter;
            String highLowCharType ="";
            ServicePointCharacteristic spChar = null;
            String highLowFactorValue ="";
 
            // a category value without a matching SP characteristic moves on to the next value
            charValues:
            for (  CharacteristicValue cartype : charTypeId.getEntity().getValues().asSet()){
                  // Codes are compared ignoring case after trimming the characteristic value.
                  if(categoryCode.equalsIgnoreCase(cartype.getId().getCharacteristicValue().trim())){
                        highLowCharType = cartype.fetchLanguageDescription().toString().trim(); 
                        iter = sdo.getEntity().getCharacteristics().asSet().iterator();
                        while(iter.hasNext()){
                              spChar = iter.next();
                              if(spChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(highLowCharType)){
                                    highLowFactorValue = spChar.getAdhocCharacteristicValue().trim();
                                    // The first matching service point characteristic ends both
                                    // loops through the label; with none the result stays empty
                                    // and invoke raises configureHighLow.
                                    break charValues;
                              }
                        }
                  }
            }
 
            return highLowFactorValue;
      }
 
      private String getCharTypeCode() {
            Account acct = this.sa.getAccount();
 
            String charTypeCode ="";
 
            // The first TCON characteristic met while iterating the account's set is used, and its
            // trimmed value is the category code.
            for(AccountCharacteristic  acctChar : acct.getCharacteristics().asSet()){
                  if(acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(
                              "TCON")){
                        charTypeCode = acctChar.getCharacteristicValue().trim();
                        break;
                  }
            }
            return charTypeCode;
      }
 
      //Get SDO from premise 
 
      private ServicePoint_Id getSdoOfAccount() {
            String sdo ="";
 
            // The SDO premise characteristic stores the service point id as its first foreign key
            // value; without one, the id is built from the unchanged initial text.
            for(PremiseCharacteristic  premiseChar : this.sp.getPremise().getCharacteristics().asSet()){
                  if(premiseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(
                              "SDO")){
                        sdo = premiseChar.getCharacteristicValueForeignKey1().trim();
                        break;
                  }
            }
            return new ServicePoint_Id(sdo);
      }
 
      public BigDecimal getMultiplyingFactor() {
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMultiplyingFactor() (Start):").append(getSystemDateTime().getTime()).toString());
            BigDecimal multiplyFactor = BigDecimal.ZERO;
            BigDecimal installationConstat = BigDecimal.ZERO;
            // Reads the installation constant from the service point's meter history rows for this
            // register's meter configuration.
            StringBuilder getMFQueryStr = new StringBuilder();
            getMFQueryStr.append(" FROM ServicePointMeterHistory spm ");
               getMFQueryStr.append(" where spm.meterConfiguration=:mtrConfigId ");
               getMFQueryStr.append(" AND spm.servicePoint =:spId ");
                Query getMF = createQuery(
                              getMFQueryStr.toString());
                getMF.bindId("mtrConfigId", (StringId) this.register.getMeterConfiguration().getId());
                getMF.bindId("spId", (StringId) this.sp.getId());
 
                getMF.addResult("installConst", "spm.installationConstant");
 
                // With no history row the factor stays zero, and every P rule division by it
                // throws ArithmeticException.
                if (getMF.listSize() != 0) {
                      // firstRow returns the single result column directly; with several history
                      // rows the first one returned is used, as the query has no ordering.
                      installationConstat = (BigDecimal) getMF
                              .firstRow();
                      logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMultiplyingFactor() installationConstat:").append(installationConstat).toString());
                      logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMultiplyingFactor() registerConstant:").append(this.registerConstant).toString());
                      // Example: installation constant 2 and register constant 1.5 give a factor
                      // of 3.
                      multiplyFactor = installationConstat.multiply(registerConstant);
                }
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMultiplyingFactor() (End):").append(getSystemDateTime().getTime()).toString());
            return multiplyFactor;
      }
 
      private BigDecimal getMaximum(BigDecimal accessesUnits, BigDecimal accessesUnits2,BigDecimal accessesUnits3,BigDecimal accessesUnits4,BigDecimal accessesUnits5) {
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMaximum() (Start):").append(getSystemDateTime().getTime()).toString());
            List <BigDecimal> lst= new ArrayList <BigDecimal>();
            lst.add(accessesUnits);
            lst.add(accessesUnits2);
            lst.add(accessesUnits3);
            lst.add(accessesUnits4);
            lst.add(accessesUnits5);
            // Collections.max compares by numeric value through compareTo and returns the first of
            // any equal maxima.
            BigDecimal maxValue = Collections.max(lst);
            // Ties go to the earliest rule: P1 0, P2 250 and P3 250 name p2AccessesUnits, because
            // the returned maximum is P2's own object.
            if (accessesUnits.equals(maxValue)) {
                  this.readCom = "p1AccessesUnits";
            } else if (accessesUnits2.equals(maxValue)) {
                  this.readCom = "p2AccessesUnits";
            } else if (accessesUnits3.equals(maxValue)) {
                  this.readCom = "p3AccessesUnits";
            } else if (accessesUnits4.equals(maxValue)) {
                  this.readCom = "p4AccessesUnits";
            } else if (accessesUnits5.equals(maxValue)) {
                  this.readCom = "p5AccessesUnits";
            }
            logger.info(new StringBuilder("CmEstimationMeterRead_Impl@getMaximum() (End):").append(getSystemDateTime().getTime()).toString());
            return maxValue;
      }

	/**
	 * Method to retrieve the Meter Read details.
	 * 
	 * @param inputString
	 * @return MeterRead
	 */
	private MeterRead getBillSegmentEndReadDateorInstallRead(String inputString) {

		logger.info(new StringBuilder().append("CmEstimationMeterRead_Impl@getBillSegmentEndReadDateorInstallRead()  (Start):").append(getSystemDateTime().getTime()).toString());

		MeterRead meterRead = null;

		// Account-level query: end reads of master-level bill segments in status 50 or 70 on any
		// bill of the account, newest end read first.
		StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
		lastFrozenBillSegmentAtAccountQuery.append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
		lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.id = BSR.id.billSegment");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.billSegmentStatus in('50','70')");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.masterBillSegmentId = ' '");
		
		Query<QueryResultRow> getLastFrozenBillSegmentAtAccount = createQuery(lastFrozenBillSegmentAtAccountQuery.toString());
		getLastFrozenBillSegmentAtAccount.bindEntity("acctId", (SimpleKeyedBusinessEntity) sa.getAccount());
		getLastFrozenBillSegmentAtAccount.addResult("accountId", "B.account");
		getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
		getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId", "BSR.endRegisterReadingId");
		getLastFrozenBillSegmentAtAccount.addResult("bsrendDatetime", "BSR.endReadDateTime");
		getLastFrozenBillSegmentAtAccount.orderBy("bsrendDatetime", -1);
       
		// Agreement-level query: end reads of this agreement's segments in status 50 or 70 whose
		// end read belongs to this register, unit of measure and time of use, newest first.
		StringBuilder lastFrozenBillSegmentAtSAQuery = new StringBuilder();
		lastFrozenBillSegmentAtSAQuery.append(" FROM BillSegmentRegisterRead BSEG , BillSegment BS ,RegisterRead REGRD ");
		lastFrozenBillSegmentAtSAQuery.append(" WHERE BS.serviceAgreement=:inputSaId");
		lastFrozenBillSegmentAtSAQuery.append(" AND BSEG.endRegisterReadingId = REGRD.id");
		lastFrozenBillSegmentAtSAQuery.append(" AND REGRD.register = :regId");
		lastFrozenBillSegmentAtSAQuery.append(" AND BSEG.id.billSegment= BS.id");
		lastFrozenBillSegmentAtSAQuery.append(" AND BS.billSegmentStatus IN ('50','70')");
		lastFrozenBillSegmentAtSAQuery.append(" AND BSEG.unitOfMeasureId=:UOM ");
		lastFrozenBillSegmentAtSAQuery.append(" AND BSEG.timeOfUseId=:TOU ");
		
		Query<QueryResultRow> getLastFrozenBillSegmentAtSA = createQuery(lastFrozenBillSegmentAtSAQuery.toString());
		getLastFrozenBillSegmentAtSA.bindId("inputSaId", sa.getId());
		getLastFrozenBillSegmentAtSA.bindId("regId", register.getId());
		getLastFrozenBillSegmentAtSA.bindId("UOM", uom.getId());
		getLastFrozenBillSegmentAtSA.bindId("TOU", tou == null ? TimeOfUse_Id.NULL : tou.getId());

		getLastFrozenBillSegmentAtSA.addResult("billId", "BS.billId");
		getLastFrozenBillSegmentAtSA.addResult("bsegId", "BSEG.id.billSegment");
		getLastFrozenBillSegmentAtSA.addResult("uomId", "BSEG.unitOfMeasureId");
		getLastFrozenBillSegmentAtSA.addResult("touId", "BSEG.timeOfUseId");
		getLastFrozenBillSegmentAtSA.addResult(CmMeterReadConstants.ENDREGISTERREADING.toString(), "BSEG.endRegisterReading");
		getLastFrozenBillSegmentAtSA.addResult("endRegisterReadingId", "BSEG.endRegisterReadingId");
		getLastFrozenBillSegmentAtSA.addResult("endReadDateTime", "BSEG.endReadDateTime");
		getLastFrozenBillSegmentAtSA.orderBy("endReadDateTime", -1);
       
		logger.info(new StringBuilder().append("*** getLastFrozenBillSegmentAtAccount.listSize() ").append(getLastFrozenBillSegmentAtAccount.listSize()).toString());
		logger.info(new StringBuilder().append("*** getLastFrozenBillSegmentAtSA.listSize() ").append(getLastFrozenBillSegmentAtSA.listSize()).toString());
		logger.info(new StringBuilder().append("** isMultipleMasterSAExist ").append(isMultipleMasterSAExist).toString());
      
		// The account has at least one such segment.
		if (getLastFrozenBillSegmentAtAccount.listSize() > 0L) {

			// This branch also runs when the agreement has none of its own but the account has
			// several master agreements.
			if (getLastFrozenBillSegmentAtSA.listSize() > 0L || isMultipleMasterSAExist.isTrue()) {

				QueryResultRow row = getLastFrozenBillSegmentAtSA.firstRow();
				Bill_Id billId = (Bill_Id) row.get("billId");
				logger.info(new StringBuilder().append("*** billId ").append(billId).toString());
       
				RegisterRead_Id registerReadId = (RegisterRead_Id) row.get("endRegisterReadingId");
				logger.info(new StringBuilder().append("*** registerReadId ").append(registerReadId).toString());
         
				// Get the latest bill revision and its meter read for the bill
				List brIdMridList = getLatestBRIdOfBill(billId);
				logger.info(new StringBuilder().append("*** brIdMridList.size() ").append(brIdMridList.size()).toString());
	
				CmBillRev_Id latestBRIdOfBill = null;
				MeterRead_Id mrIdOfBill = null;
				
				// getLatestBRIdOfBill returns the latest completed BR2 revision of that bill with
				// its meter read, or an empty list; only a two-entry list is read.
				if (notNull(brIdMridList) && brIdMridList.size() == 2) {
		      
					latestBRIdOfBill = (CmBillRev_Id) brIdMridList.get(0);
					logger.info(new StringBuilder().append("*** latestBRIdOfBill ").append(latestBRIdOfBill).toString());
		      
					mrIdOfBill = (MeterRead_Id) brIdMridList.get(1);
					logger.info(new StringBuilder().append("*** mrIdOfBill ").append(mrIdOfBill).toString());
				}
		       
				// A null revision gives a null bill id without running a query.
				Bill_Id latestBillIdOfBRId = getLatestBillIdOfBRId(latestBRIdOfBill);
				logger.info(new StringBuilder().append("*** latestBillIdOfBRId ").append(latestBillIdOfBRId).toString());
				
				// When the bill is not the latest bill of its revision, or has no revision, the
				// units listed below take the agreement's own latest end read and every other
				// unit, KWH among them, takes the account's latest end read. When it is the latest
				// bill of its revision, the revision's meter read wins.
				if (billId == null || latestBillIdOfBRId == null || !billId.getIdValue().trim().equalsIgnoreCase(latestBillIdOfBRId.getIdValue().trim())) {
					// these units of measure use the end read of the SA's own bill segment
					if ("KWHS".equals(uom.getId().getIdValue().trim()) || "KVHS".equals(uom.getId().getIdValue().trim()) || "KVAS".equals(uom.getId().getIdValue().trim())  || 
							"KWS".equals(uom.getId().getIdValue().trim())  || "KWHI".equals(uom.getId().getIdValue().trim())  || "KWHE".equals(uom.getId().getIdValue().trim())  || 
							"KVHI".equals(uom.getId().getIdValue().trim()) || "KVHE".equals(uom.getId().getIdValue().trim())  || "KWI".equals(uom.getId().getIdValue().trim())   || 
							"KWE".equals(uom.getId().getIdValue().trim())  || "KVAI".equals(uom.getId().getIdValue().trim())  || "KVAE".equals(uom.getId().getIdValue().trim())) {
		          
						meterRead = registerReadId.getEntity().getMeterRead();
						return meterRead;
					}
				} else {
					// The meter read recorded on the revision replaces the billed end read.
					return mrIdOfBill.getEntity();
					
				}
		    
				// The account's newest end read, whichever agreement it was billed on.
				QueryResultRow queryResultRow = getLastFrozenBillSegmentAtAccount.firstRow();
				RegisterRead_Id regReadId = (RegisterRead_Id) queryResultRow.get("endRegisterReadingId");
				meterRead = regReadId.getEntity().getMeterRead();
				
				logger.info(new StringBuilder().append("*** meterRead ").append(meterRead).toString());
				
				return meterRead;
		     
			} else if (getLastFrozenBillSegmentAtSA.listSize() <= 0L && !isMultipleMasterSAExist.isTrue()) {

				// Reached when the agreement has no billed end read and there is only one master
				// agreement. Only the lastMeterRead key falls back to the installation read; any
				// other key takes the account's latest end read.
				if (inputString.equalsIgnoreCase("lastMeterRead")) {
					meterRead = getInstallationMeterRead();
					logger.info(new StringBuilder().append("*** meterRead ").append(meterRead).toString());

					if (notNull(meterRead)) {
						return meterRead;
					} else {
						addError(MessageRepository.notDefinedSaSp(sp.getId().getIdValue().trim()));
						
						logger.info(new StringBuilder().append("CmEstimationMeterRead_Impl@getBillSegmentEndReadDateorInstallRead() (End):").append(getSystemDateTime().getTime()).toString());
						return meterRead;
					}
				} else {
     			
					QueryResultRow queryResultRow = getLastFrozenBillSegmentAtAccount.firstRow();
					RegisterRead_Id regReadId = (RegisterRead_Id) queryResultRow.get("endRegisterReadingId");
					meterRead = regReadId.getEntity().getMeterRead();
					
					logger.info(new StringBuilder().append("*** meterRead **").append(meterRead).toString());
					return meterRead;
				}
			}

		} else {
			// No qualifying segment anywhere on the account: a service point linked to more than
			// one agreement takes the start read of its newest open link.
			boolean nameChgFlg = checkNameChangeAcct(sp.getId());
			logger.info(new StringBuilder().append("***nameChgFlg ").append(nameChgFlg).toString());
			
			if (nameChgFlg) {
				MeterRead_Id mrId = getNameChangeMtrRead(sp.getId());
				logger.info(new StringBuilder().append("***mrId ").append(mrId).toString());
	     
				return mrId.getEntity();
	       
			} else {
				
		     //get the first installation Meter Read Information
		     StringBuilder installationMeterReadQuery = new StringBuilder();
		     // Otherwise the installation event's read for this register on a meter history of
		     // this service point and configuration not removed before the read date.
		     installationMeterReadQuery.append(" FROM ServicePointMeterEvent EVT , ServicePointMeterHistory HIST ,RegisterRead REG");
		     installationMeterReadQuery.append(" WHERE EVT.id.spMeterHistory = HIST.id");
		     installationMeterReadQuery.append(" AND HIST.servicePoint = :spId");
		     installationMeterReadQuery.append(" AND EVT.spMeterEventType='I'");
		     installationMeterReadQuery.append(" AND HIST.meterConfiguration= :mcfId");
		     installationMeterReadQuery.append(" AND REG.register = :regId");
		     installationMeterReadQuery.append(" AND REG.meterRead = EVT.meterRead");
		     installationMeterReadQuery.append(" AND (HIST.removalDateTime IS NULL OR TRUNC(HIST.removalDateTime) >= :readDateTime)");
             
		     Query<QueryResultRow> getInstallationMeterRead = createQuery(installationMeterReadQuery.toString());
		     getInstallationMeterRead.bindId("spId", sp.getId());
		     getInstallationMeterRead.bindId("regId", register.getId());
		     getInstallationMeterRead.bindId("mcfId", register.getMeterConfiguration().getId());
		     getInstallationMeterRead.bindDate("readDateTime", readDateTime.getDate());

		     getInstallationMeterRead.addResult("regId", "REG.register");
		     getInstallationMeterRead.addResult("mrId", "REG.meterRead");
		     getInstallationMeterRead.addResult("regReading", "REG.registerReading");
			
		     // The first matching row is used; the query has no ordering.
		     QueryResultRow row = getInstallationMeterRead.firstRow();
		     if (notNull(row)) {
		    	 meterRead = (MeterRead) row.get("mrId");
		     }
		     logger.info(new StringBuilder().append("***meterRead &&&&& ").append(meterRead).toString());
	       
		     return meterRead;
			}
		}

		return meterRead;
	}

	/**
	 * Method to retrieve register Read information of a meter.
	 *
	 * @param meterRead
	 * @return BigDecimal
	 */
	private BigDecimal getMeterReadDetail(MeterRead meterRead) {

		logger.info(new StringBuilder().append("CmEstimationMeterRead_Impl@getMeterReadDetail() (Start):").append(getSystemDateTime().getTime()).toString());

		BigDecimal registerRead = BigDecimal.ZERO;

		// Reads the register reading on the given meter read for a register with this unit and
		// time of use.
		StringBuilder registerReadofMeterQuery = new StringBuilder();
		registerReadofMeterQuery.append(" FROM RegisterRead  RS , Register REG , MeterRead MR");
		registerReadofMeterQuery.append(" WHERE RS.register = REG.id");
		registerReadofMeterQuery.append(" AND MR.id  =  RS.meterRead");
		// Registers are matched by unit and time of use, not by id, so if the read holds two such
		// registers the first row returned is used.
		registerReadofMeterQuery.append(" AND REG.unitOfMeasure = :uomCd");
		registerReadofMeterQuery.append(" AND REG.timeOfUseId = :touCd");
		registerReadofMeterQuery.append(" AND RS.meterRead  = :mrId");
		Query<BigDecimal> getRegisterReadofMeter = createQuery(registerReadofMeterQuery.toString());
		getRegisterReadofMeter.bindId("uomCd", uom.getId());
		getRegisterReadofMeter.bindId("touCd", tou == null ? TimeOfUse_Id.NULL : tou.getId());
		getRegisterReadofMeter.bindId("mrId", meterRead.getId());
		getRegisterReadofMeter.addResult("registerReading", "RS.registerReading");
		
		// No match gives zero.
		if (getRegisterReadofMeter.listSize() > 0L) {
			registerRead = getRegisterReadofMeter.firstRow();
		} else {
			registerRead = BigDecimal.ZERO;
		}
	
		logger.info(new StringBuilder().append("CmEstimationMeterRead_Impl@getMeterReadDetail() (End):").append(getSystemDateTime().getTime()).toString());
		return registerRead;
	}
	
	private BigDecimal getP1LastYearSamemonthConsumption() {
		logger.info("CmEstimationMeterRead_Impl@getP1LastYearSamemonthConsumption() (Start):"+getSystemDateTime().getTime());
		
	    BigDecimal p1EstimatedConsumption = BigDecimal.ZERO;
	    DateInterval billSegmentConsumptionPeriod = null;
	    long billSegConsumptionPeriod = 0;
	    BigDecimal consumptionOfBill =  BigDecimal.ZERO;
	    // True limits the bill query to segments that span the date one year before the latest OK
	    // or AV bill segment's end, so P1 looks at the same period of the previous year.
	    boolean lastSameMonth = true;
	    List<SQLResultRow> lastXNonProvisionalEnergyBills =  new ArrayList<SQLResultRow>();
	    List<SQLResultRow> lastXNonProvisionalEnergyBillsFromOldSA = new ArrayList<SQLResultRow>();
	    
	    logger.info("***** lastSameMonth "+lastSameMonth);
	    
	    logger.info("***** sa "+sa);
	    lastXNonProvisionalEnergyBills = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth, sa);
	    
	    logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBills);
	    logger.info("***** isMultipleMasterSAExist "+isMultipleMasterSAExist);
	    // Bills of the older master agreement at index 1 are fetched too, with the same year-back
	    // window computed for that agreement.
	    if(isMultipleMasterSAExist.isTrue()){
	    	lastXNonProvisionalEnergyBillsFromOldSA = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth, masterSAList.get(1).getEntity());
	    	logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA "+lastXNonProvisionalEnergyBillsFromOldSA);
	    	
	    }
	    logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBills);
	    logger.info("***** lastXNonProvisionalEnergyBills.isEmpty() "+lastXNonProvisionalEnergyBills.isEmpty());
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA "+lastXNonProvisionalEnergyBillsFromOldSA);
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() "+lastXNonProvisionalEnergyBillsFromOldSA.isEmpty());
	    logger.info("***** sa "+sa);
	    // No bills on either agreement gives zero.
	    if ((isNull(lastXNonProvisionalEnergyBills) || lastXNonProvisionalEnergyBills.isEmpty()) && (isNull(lastXNonProvisionalEnergyBillsFromOldSA) || lastXNonProvisionalEnergyBillsFromOldSA.isEmpty())) {
	    	logger.info("***** in if  ");
	        p1EstimatedConsumption = BigDecimal.ZERO;
	    } else {
	    	logger.info("***** in else  ");
	      if ((!lastXNonProvisionalEnergyBills.isEmpty()) || (!lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() )) {
	    	  logger.info("***** in 2nd If   ");
	        boolean firstBillChecked = false;
	        // The older agreement's bills are used only when the current agreement has none.
	        if(lastXNonProvisionalEnergyBills.isEmpty()){
	        	lastXNonProvisionalEnergyBills = lastXNonProvisionalEnergyBillsFromOldSA;
	        }
	        String billBasis = null;
	        // Each row overwrites the period and consumption, so the average comes from the last
	        // row returned.
	        for (SQLResultRow row : lastXNonProvisionalEnergyBills) {

	          BillSegment billSegment = new BillSegment_Id(String.valueOf(row.get("BSEG_ID"))).getEntity();
	          Bill_Id billId = billSegment.getBillId();
	          // The bill's BILBASIS characteristic, when present, is kept in billBasisCharVal for
	          // invoke's faulty-meter check; a bill without it keeps the earlier value.
	          ListFilter<BillCharacteristic> billCharType = billId.getEntity().getCharacteristics().createFilter("where this.id.characteristicType=:charTypeCd");
	    		CharacteristicType_Id billBasisChar  = new CharacteristicType_Id("BILBASIS");
	    		billCharType.bindEntity("charTypeCd", billBasisChar.getEntity());
	    		if (!isNull(billCharType.firstRow())) {
	    		    billBasisCharVal = billCharType.firstRow().getCharacteristicValue().trim();	    			
	    		}
	          
	          Date billSegmentEndDate = billSegment.getEndDate();
	          Date billSegmentStartDate = billSegment.getStartDate();
	          billSegmentConsumptionPeriod = billSegmentEndDate.difference(billSegmentStartDate);	          
	          logger.info("*****  billId *****" +billId);
	          logger.info("***** billSegment "+billSegment);
	          logger.info("***** billSegmentEndDate "+billSegmentEndDate);
	          logger.info("***** billSegmentStartDate "+billSegmentStartDate);
	          logger.info("***** billSegmentConsumptionPeriod "+billSegmentConsumptionPeriod);
	          
	          boolean firstBill = false;
	          // Only the first row found to be the agreement's first bill gets the extra day.
	          firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId(), billId);
	          logger.info("***** firstBill "+firstBill);
	          billSegConsumptionPeriod = billSegmentConsumptionPeriod.getTotalDays();
	          if (firstBill && !firstBillChecked){
	        	  billSegConsumptionPeriod = billSegConsumptionPeriod + 1;
	        	  logger.info("***** billSegConsumptionPeriod "+billSegConsumptionPeriod);
	        	  firstBillChecked = true;
	          }
	          
	          logger.info("***** billSegConsumptionPeriod "+billSegConsumptionPeriod);
	          
	          // A segment that starts and ends on the same date raises comsumptionPeriod; the
	          // division below is skipped for a zero period.
	          if (billSegConsumptionPeriod == 0L)
	          { 
	              addError(MessageRepository.comsumptionPeriod());
	          }

	          // A positive share from a completed bill revision replaces the segment's own service
	          // quantity.
	          BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
	          logger.info("***** revisedConsumptionofBill "+revisedConsumptionofBill);
	          if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
	            consumptionOfBill = revisedConsumptionofBill;
	            logger.info("***** consumptionOfBill "+consumptionOfBill);
	          } else {
	        	  consumptionOfBill = getBillSegmentRegisterServiceQuantity(billSegment);
	        	  logger.info("***** consumptionOfBill ***"+consumptionOfBill);
	          } 
	        } 
	      } 
	      BigDecimal averageConsumptionPerDay = BigDecimal.ZERO;
	      if (billSegConsumptionPeriod != 0) {
	        // Example: 600 units over 30 days give 20 a day; a current period of 31 days then
	        // gives 620.
	        averageConsumptionPerDay = consumptionOfBill.divide(BigDecimal.valueOf(billSegConsumptionPeriod), this.mc);
	        logger.info("***** averageConsumptionPerDay ***"+averageConsumptionPerDay);
	        // SBM download without a meter change returns the per-day rate itself.
	        if (this.sbmDownloadFlg.isTrue() && this.meterChangeFlag.isFalse()) {
	            p1EstimatedConsumption = averageConsumptionPerDay;
		        logger.info("***** p1EstimatedConsumption ***"+p1EstimatedConsumption);
	        }else {
	        	p1EstimatedConsumption = averageConsumptionPerDay.multiply(this.currentBillSegmentPeriod);
	        	logger.info("***** p1EstimatedConsumption ***"+p1EstimatedConsumption);
	        }
	      } 
	    } 
	    
	    logger.info("CmEstimationMeterRead_Impl@getP1LastYearSamemonthConsumption() (End)--:"+getSystemDateTime().getTime());
	    logger.info("*****  p1EstimatedConsumption "+p1EstimatedConsumption);
	    return p1EstimatedConsumption;
	  }
	  
	  private BigDecimal getP2ImmediateLastThreeMonthsAverageConsumption() {
		  logger.info("CmEstimationMeterRead_Impl@getP2ImmediateLastThreeMonthsAverageConsumption()  (Start):"+getSystemDateTime().getTime());
	    BigDecimal billSegmentConsumptionPeriod =  BigDecimal.ZERO;
	    BigDecimal totalConsumption =  BigDecimal.ZERO;
	    BigDecimal averageConsumptionPerDay = BigDecimal.ZERO;
	    boolean consumptionPeriodMorethan3Months = false;
	    
	    int checkNumberofBills = 0;
	    // False lifts the date window, so every qualifying segment of the agreement is returned.
	    boolean lastSameMonth = false;
	    List<SQLResultRow> lastXNonProvisionalEnergyBills = new ArrayList<SQLResultRow>();
	    List<SQLResultRow> lastXNonProvisionalEnergyBillsFromOldSA = new ArrayList<SQLResultRow>();
	    boolean isBillContinuous = false;
	    
	    lastXNonProvisionalEnergyBills = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth, sa);
	    BigDecimal p2EstimatedConsumption = BigDecimal.ZERO;
	    logger.info("***** lastSameMonth "+lastSameMonth);
	    if(isMultipleMasterSAExist.isTrue()){
	    	lastXNonProvisionalEnergyBillsFromOldSA = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth, masterSAList.get(1).getEntity());
	    	
	    }
	    logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBillsFromOldSA);
	    logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBills);
	    logger.info("***** lastXNonProvisionalEnergyBills.isEmpty() "+lastXNonProvisionalEnergyBills.isEmpty());
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA "+lastXNonProvisionalEnergyBillsFromOldSA);
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() "+lastXNonProvisionalEnergyBillsFromOldSA.isEmpty());
	    logger.info("***** sa "+sa);
	    // Both lists empty gives zero.
	    if ((isNull(lastXNonProvisionalEnergyBills) || lastXNonProvisionalEnergyBills.isEmpty()) && (isNull(lastXNonProvisionalEnergyBillsFromOldSA) || lastXNonProvisionalEnergyBillsFromOldSA.isEmpty())) {
	        p2EstimatedConsumption = BigDecimal.ZERO;
	        logger.info("***** in if  ");
	    } else {
	    	logger.info("***** in else  ");
	      BigDecimal totalConsumptionPeriod = BigDecimal.ZERO;
	      if ((!lastXNonProvisionalEnergyBills.isEmpty()) || !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()) {
	        boolean firstBillChecked = false;
	        // Segments are added one by one until their days reach the NINETY constant; the
	        // average runs over all segments added up to that point.
	        for (SQLResultRow row : lastXNonProvisionalEnergyBills) {
	          BillSegment billSegment = new BillSegment_Id(String.valueOf(row.get("BSEG_ID"))).getEntity();
	          Bill_Id billId = billSegment.getBillId();
	          
	          Date billSegmentEndDate = billSegment.getEndDate();
	          Date billSegmentStartDate = billSegment.getStartDate();
	          billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate.difference(billSegmentStartDate).getTotalDays());
	          logger.info("***** billSegment "+billSegment);
	          logger.info("***** billSegmentEndDate "+billSegmentEndDate);
	          logger.info("***** billSegmentStartDate "+billSegmentStartDate);
	          logger.info("***** billSegmentConsumptionPeriod "+billSegmentConsumptionPeriod);
	          BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
	          
	          BigDecimal consumptionOfBill = BigDecimal.ZERO;
	          if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
	        	  logger.info("***** in 2nd if  ");
	        	  consumptionOfBill = revisedConsumptionofBill;
	          } else {
	        	  logger.info("***** in 2nd else  ");
	        	  consumptionOfBill = getBillSegmentRegisterServiceQuantity(billSegment);
	          } 
	          
	          boolean firstBill = false;
	          firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId(), billId);
	          logger.info("***** firstBill "+firstBill);
	          // Only the first row identified as the agreement's first bill gets the extra day.
	          if (firstBill && !firstBillChecked){
	        	  billSegmentConsumptionPeriod = billSegmentConsumptionPeriod.add(BigDecimal.ONE);
	        	  logger.info("***** billSegmentConsumptionPeriod "+billSegmentConsumptionPeriod);
	        	  firstBillChecked = true;
	          }
	         
	          totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
	          logger.info("***** totalConsumptionPeriod "+totalConsumptionPeriod);
	          totalConsumption = totalConsumption.add(consumptionOfBill);
	          logger.info("***** totalConsumption "+totalConsumption);
	          // The threshold test includes the segment just added, so the last segment may push
	          // the total well past the threshold.
	          if (totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants.NINETY.toString())) >= 0) {
	        	  logger.info("***** totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants.NINETY.toString())) >= 0 ");
	        	  averageConsumptionPerDay = totalConsumption.divide(totalConsumptionPeriod, this.mc);
	        	  logger.info("***** averageConsumptionPerDay "+averageConsumptionPerDay);
	              consumptionPeriodMorethan3Months = true;
	              break;
	          } 
	        } 
	      } 
	      // If the current agreement's bills fall short, the older agreement's bills continue the
	      // same running totals.
	      if(!consumptionPeriodMorethan3Months)
	      {
	    	  for (SQLResultRow row : lastXNonProvisionalEnergyBillsFromOldSA) {
	    		  
	    		  BillSegment billSegment = new BillSegment_Id(String.valueOf(row.get("BSEG_ID"))).getEntity();
	    		  logger.info("***** billSegment ***"+billSegment);
	    		  Bill_Id billId = billSegment.getBillId();
	    		  logger.info("***** billId ***"+billId);
	    		  Date billSegmentEndDate = billSegment.getEndDate();
	    		  logger.info("***** billSegmentEndDate ***"+billSegmentEndDate);
	    		  Date billSegmentStartDate = billSegment.getStartDate();
	    		  logger.info("***** billSegmentStartDate ***"+billSegmentStartDate);
	    		  billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate.difference(billSegmentStartDate).getTotalDays());
	    		  logger.info("***** billSegmentConsumptionPeriod ***"+billSegmentConsumptionPeriod);
	    		  BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
	    		  logger.info("***** revisedConsumptionofBill ***"+revisedConsumptionofBill);
	    		  BigDecimal consumptionOfBill = BigDecimal.ZERO;
	    		  if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
	    			  consumptionOfBill = revisedConsumptionofBill;
	    			  logger.info("***** if revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0 ***"+consumptionOfBill);
	    		  }
	    		  else {
	    			  consumptionOfBill = getBillSegmentRegisterServiceQuantity(billSegment);
	    			  logger.info("*****else consumptionOfBill ***"+consumptionOfBill);
	    		  }
	    		  // Bills of the older agreement get no first-bill day here.
	    		  totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
	    		  logger.info("*****totalConsumptionPeriod***"+totalConsumptionPeriod);
	    		  totalConsumption = totalConsumption.add(consumptionOfBill);
	    		  logger.info("*****totalConsumption***"+totalConsumption);
	    		  if (totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants.NINETY.toString())) >= 0) {
	    			  logger.info("*****if totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants.NINETY.toString())) >= 0***");
	    			  averageConsumptionPerDay = totalConsumption.divide(totalConsumptionPeriod, this.mc);
	    			  logger.info("*****averageConsumptionPerDay***"+averageConsumptionPerDay);
	    			  consumptionPeriodMorethan3Months = true;
	    			  break;
	    		  }
	    	  }


	    	  // Reaching the threshold across both agreements scales the average; falling short
	    	  // gives zero even though some bills were found.
	    	  if (consumptionPeriodMorethan3Months) {
	    		  if (this.sbmDownloadFlg.isTrue() && this.meterChangeFlag.isFalse()) {
	    			  p2EstimatedConsumption = averageConsumptionPerDay;
	    			  logger.info("*****if sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse() p2EstimatedConsumption***"+p2EstimatedConsumption);
	    		  }else {
	    			  p2EstimatedConsumption = averageConsumptionPerDay.multiply(this.currentBillSegmentPeriod);
	    			  logger.info("*****else p2EstimatedConsumption***"+p2EstimatedConsumption);
	    		  }
	    	  } else {
	    		  p2EstimatedConsumption = BigDecimal.ZERO;
	    	  } 
	      }
	      else if (this.sbmDownloadFlg.isTrue() && this.meterChangeFlag.isFalse()){
	    	  // Threshold reached on the current agreement alone.
	    	  p2EstimatedConsumption = averageConsumptionPerDay;
	    	  logger.info("*****if p2EstimatedConsumption ***"+p2EstimatedConsumption);
	      }else {
	    	  p2EstimatedConsumption = averageConsumptionPerDay.multiply(this.currentBillSegmentPeriod);
	    	  logger.info("***** else p2EstimatedConsumption ***"+p2EstimatedConsumption);
	      }
	    } 
	    logger.info("CmEstimationMeterRead_Impl@getP2ImmediateLastThreeMonthsAverageConsumption()  (End):"+getSystemDateTime().getTime());
	    return p2EstimatedConsumption;
	  }


  /**
   * Description :gets the estimated consumption of the case P7 from the average
   *               daily consumption of recent non provisional energy bills, using
   *               the bills of the old master sa when the current sa gives no average
   * @return estimated consumption
   */

  private BigDecimal getP7ImmediateLastSixMonthsLessAverageConsumption() {
	  
	
	  logger.info("CmEstimationMeterRead_Impl@getP7ImmediateLastSixMonthsLessAverageConsumption() (Start):"+getSystemDateTime().getTime());

    // Consumption Period Represents the consumed period of bill segment
    BigDecimal billSegmentConsumptionPeriod = BigDecimal.ZERO;

    // This represents total consumption of recent non provisional energy bills
    BigDecimal totalConsumption = BigDecimal.ZERO;

    boolean consumptionPeriodMorethan6Months = false;

    boolean lastSameMonth = false;

    BigDecimal p7EstimatedConsumption = BigDecimal.ZERO;

    int checkNumberofBills = 0;

    BigDecimal averageConsumptionPerDay = BigDecimal.ZERO;

    List<SQLResultRow> lastXNonProvisionalEnergyBills = new ArrayList<SQLResultRow>();
    List<SQLResultRow> lastXNonProvisionalEnergyBillsFromOldSA = new ArrayList<SQLResultRow>();

    boolean isBillContinuous = false;

    
	    // Like P2 but with no day threshold: the average runs over every bill returned.
	    lastXNonProvisionalEnergyBills = getLastXMonthsNonProvisionalEnergyBills(
	        lastSameMonth, sa);
	    
	    
	    // Checking whether multiple master sa exists (if exists, then the latest sa
	    // will be at first and second sa will be old one)
	    if(isMultipleMasterSAExist.isTrue())
	    {	    	
	    	logger.info("***** isMultipleMasterSAExist "+isMultipleMasterSAExist);
	    	
	    	lastXNonProvisionalEnergyBillsFromOldSA = getLastXMonthsNonProvisionalEnergyBills(
	    	  	        lastSameMonth, masterSAList.get(1).getEntity() );
		    
		}
	    
	    logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBills);
	    logger.info("***** lastXNonProvisionalEnergyBills.isEmpty() "+lastXNonProvisionalEnergyBills.isEmpty());
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA "+lastXNonProvisionalEnergyBillsFromOldSA);
	    logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() "+lastXNonProvisionalEnergyBillsFromOldSA.isEmpty());
	    
		// Either list being non-empty enters; otherwise P7 is zero.
		if(!isNull(lastXNonProvisionalEnergyBills) && !lastXNonProvisionalEnergyBills.isEmpty() 
				|| !isNull(lastXNonProvisionalEnergyBillsFromOldSA) && !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()){
	
	      logger.info("***** in else  ");
	      
	      BigDecimal totalConsumptionPeriod = BigDecimal.ZERO;
	
	  	if (!lastXNonProvisionalEnergyBills.isEmpty() || !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()) {
      // to Ensure check for first bill is done only once
      boolean firstBillChecked = false;

      // Each bill of the current agreement adds its days and consumption unless it carries the
      // 0.9999999 marker.
      for (SQLResultRow row : lastXNonProvisionalEnergyBills) {

        BillSegment_Id billSegmentiId = new BillSegment_Id(row.get(
            "BSEG_ID").toString().trim());

        BillSegment billSegment = billSegmentiId.getEntity();

         Bill_Id billId = billSegment.getBillId();
         logger.info("***** billId*******  "+billId);

         Date billSegmentEndDate = billSegment.getEndDate();
         logger.info("***** billSegmentEndDate  "+billSegmentEndDate);
         Date billSegmentStartDate = billSegment.getStartDate();
         logger.info("***** billSegmentStartDate "+billSegmentStartDate);



        billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate
            .difference(billSegmentStartDate).getTotalDays());
        logger.info("***** billSegmentConsumptionPeriod "+billSegmentConsumptionPeriod);


        // to get bill segment's consumption latest revised consumption
        BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
        logger.info("***** revisedConsumptionofBill "+revisedConsumptionofBill);

        BigDecimal consumptionOfBill = BigDecimal.ZERO;
        if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
          consumptionOfBill = revisedConsumptionofBill;
          logger.info("*****if consumptionOfBill "+consumptionOfBill);
        } else {

          // This variant returns the marker value instead of zero when the segment has no service
          // quantity.
          consumptionOfBill = getBillSegmentRegisterServiceQuantityForP3orP7(billSegment);
          logger.info("*****else consumptionOfBill "+consumptionOfBill);

        }
        
        boolean firstBill = false;
        firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId(), billId);
        
        if (firstBill && !firstBillChecked) {
          logger.info("*****firstBill && !firstBillChecked ");
          billSegmentConsumptionPeriod = billSegmentConsumptionPeriod.add(BigDecimal.ONE);
          firstBillChecked = true;
        }

        // Example: bills of 30 days with 300 units, 31 days with the marker and 29 days with 290
        // give 590 over 59 days, 10 a day; the marker bill's days are left out too.
        if (!defaultVal.equals(consumptionOfBill)) {
          totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
          logger.info("*****totalConsumptionPeriod*** "+totalConsumptionPeriod);

          // To find the total consumption of energy bills so that DailyAverageConsumption can be found
          //This amount  will be added to the last XMonths Energy bills from the new and old master SA.
          totalConsumption = totalConsumption
              .add(consumptionOfBill);
          logger.info("*****totalConsumption*** "+totalConsumption);

        }
      
      } 

     
     // Calculating the DailyAverageConsumption for P7
      if (!totalConsumptionPeriod.equals(BigDecimal.ZERO)) {
        // A zero total period leaves the average at zero.
        averageConsumptionPerDay = totalConsumption
            .divide(totalConsumptionPeriod, mc);

      }
	  	
	  	logger.info("*****consumptionPeriodMorethan6Months --True*** ");
      }
	  	
	  	
	  	
	  	/**
	  	 * looping through every bill of old master sa 
	  	 */
	  	 if (averageConsumptionPerDay.equals(BigDecimal.ZERO) || isNull(averageConsumptionPerDay)) {
	  		 
	  		 // With a zero average, the older agreement's bills are added to the same totals, so
	  		 // days from current-agreement bills with zero consumption still count in the new
	  		 // average.
	  		 for (SQLResultRow row : lastXNonProvisionalEnergyBillsFromOldSA) {
	 	  		 
	 	         BillSegment_Id billSegmentiId = new BillSegment_Id(row.get(
	 	             "BSEG_ID").toString().trim());

	 	         BillSegment billSegment = billSegmentiId.getEntity();
	 	         logger.info("*****billSegment *** "+billSegment);
	 	         
	 	         Bill_Id billId = billSegment.getBillId();
	 	         logger.info("*****billId *** "+billId);

	 	         Date billSegmentEndDate = billSegment.getEndDate();
	 	         logger.info("*****billSegmentEndDate *** "+billSegmentEndDate);
	 	         
	 	         Date billSegmentStartDate = billSegment.getStartDate();
	 	         logger.info("*****billSegmentStartDate *** "+billSegmentStartDate);
	 	         
	 	         billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate.difference(billSegmentStartDate).getTotalDays());
	 	         logger.info("*****billSegmentConsumptionPeriod *** "+billSegmentConsumptionPeriod);
	 	         
	 	         // to get bill segment's consumption latest revised consumption
	 	        BigDecimal revisedConsumptionofBill = getLatestRevisedConsumptionofBill(billId);
	 	        logger.info("*****revisedConsumptionofBill *** "+revisedConsumptionofBill);
	 	        
	 	        BigDecimal consumptionOfBill = BigDecimal.ZERO;
	 	        
	 	       if (revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0) {
		          consumptionOfBill = revisedConsumptionofBill;
		          
		          logger.info("*****inside if consumptionOfBill *** "+consumptionOfBill);
		          
		        } else {

		          consumptionOfBill = getBillSegmentRegisterServiceQuantityForP3orP7(billSegment);
		          logger.info("*****inside else consumptionOfBill *** "+consumptionOfBill);

		        }
		       
		        boolean firstBill = false;
		        // Every bill of the older agreement found to be its first bill adds a day; there
		        // is no once-only flag here.
		        firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(masterSAList.get(1), billId);   
	 	        
		        if (firstBill) {
			          logger.info("*****firstBill && !firstBillChecked on old sa ");
			          billSegmentConsumptionPeriod = billSegmentConsumptionPeriod.add(BigDecimal.ONE);
			        }
		        
	 	        if (!defaultVal.equals(consumptionOfBill)) {
	 	        	//add the no of days of the respective bill to get the total consumption period
	 	          totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
	 	          //add the consumption of the respective bill to get the total consumption 
	 	          totalConsumption = totalConsumption.add(consumptionOfBill);
	 	        }	        
	 	        
	 	        logger.info("*****totalConsumption *** "+totalConsumption);
			}
	 	       
     // Calculating the DailyAverageConsumption for P7
      if (!totalConsumptionPeriod.equals(BigDecimal.ZERO)) {
        averageConsumptionPerDay = totalConsumption
            .divide(totalConsumptionPeriod, mc);
      }
    
     // if sbmdownload flag is true and meter change flag is false p7 consumption will be
     // the average consumption per day


     if(!averageConsumptionPerDay.equals(BigDecimal.ZERO) && !isNull(averageConsumptionPerDay)){
      
      // A zero average leaves P7 at zero; otherwise SBM download without a meter change keeps the
      // per-day rate and every other case scales it by the current period.
      if (sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse()) {
        p7EstimatedConsumption = averageConsumptionPerDay;
        
        logger.info("*****inside if sbmDownloadFlg.isTrue() *** ");
      } else {

        p7EstimatedConsumption = averageConsumptionPerDay
            .multiply(currentBillSegmentPeriod);
        
        logger.info("*****inside if sbmDownloadFlg.isFalse() *** ");
      }
     }  
     
	  	} else{

	  		
		      // The current agreement alone gave a non-zero average, so the older agreement is not
		      // read.
		      if (sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse()) {
		        p7EstimatedConsumption = averageConsumptionPerDay;
		        logger.info("*****if sbmDownloadFlg.isTrue() *** ");
		      } else {

		        p7EstimatedConsumption = averageConsumptionPerDay
		            .multiply(currentBillSegmentPeriod);
		        logger.info("*****else sbmDownloadFlg.isFalse()  *** ");
		      }
		      
	  	}
	     
    
	   } else {
		   
		   logger.info("***** in if  ");
		   
		   
		      p7EstimatedConsumption = BigDecimal.ZERO;
		  }
	

	  
	  logger.info("*****p7EstimatedConsumption *** "+p7EstimatedConsumption);
	  	logger.info("CmEstimationMeterRead_Impl@getP7ImmediateLastSixMonthsAverageConsumption() (End):"+getSystemDateTime().getTime());

	  return p7EstimatedConsumption;
	  }

	
	
	/*Method to fetch the last 6 months average Consumption (for P3 priority)*/
	private BigDecimal getP3ImmediateLastSixMonthsAverageConsumption(){
		logger.info("CmEstimationMeterRead_Impl@getP3ImmediateLastSixMonthsAverageConsumption() (Start):"+getSystemDateTime().getTime());

		BigDecimal billSegmentConsumptionPeriod = BigDecimal.ZERO;
		BigDecimal totalConsumption = BigDecimal.ZERO;
		boolean consumptionPeriodMorethan6Months = false;
		boolean lastSameMonth = false;
		BigDecimal p3EstimatedConsumption = BigDecimal.ZERO;
		int checkNumberofBills = 0;
		BigDecimal averageConsumptionPerDay = BigDecimal.ZERO;
		List<SQLResultRow> lastXNonProvisionalEnergyBills = new ArrayList<SQLResultRow>();
		List<SQLResultRow> lastXNonProvisionalEnergyBillsFromOldSA = new ArrayList<SQLResultRow>();		
		boolean isBillContinuous = false;
		
		//Fetch the non-provisional energy bills of the SA and, when several master SAs exist, of the old SA
		lastXNonProvisionalEnergyBills =getLastXMonthsNonProvisionalEnergyBills(lastSameMonth,sa);
		if(isMultipleMasterSAExist.isTrue()){
		logger.info("***** isMultipleMasterSAExist "+isMultipleMasterSAExist );
		lastXNonProvisionalEnergyBillsFromOldSA = getLastXMonthsNonProvisionalEnergyBills(lastSameMonth,masterSAList.get(1).getEntity());
		}
		
		logger.info("***** lastXNonProvisionalEnergyBills "+lastXNonProvisionalEnergyBills );
		logger.info("***** lastXNonProvisionalEnergyBills.isEmpty() "+lastXNonProvisionalEnergyBills.isEmpty() );
		
		logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA "+lastXNonProvisionalEnergyBillsFromOldSA);
		logger.info("***** lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() "+lastXNonProvisionalEnergyBillsFromOldSA.isEmpty() );
		
		if ((isNull(lastXNonProvisionalEnergyBills) || lastXNonProvisionalEnergyBills.isEmpty())
				&& (isNull(lastXNonProvisionalEnergyBillsFromOldSA) || lastXNonProvisionalEnergyBillsFromOldSA.isEmpty())) {
			logger.info("***** in if  " );
			p3EstimatedConsumption = BigDecimal.ZERO;
		}else{
			logger.info("***** in else  " );
			BigDecimal totalConsumptionPeriod = BigDecimal.ZERO;
			
			if (!lastXNonProvisionalEnergyBills.isEmpty() || !lastXNonProvisionalEnergyBillsFromOldSA.isEmpty()) {
				boolean firstBillChecked = false;
				// Like P2, but marker bills are skipped and the threshold is the _180 constant.
				for(SQLResultRow row :lastXNonProvisionalEnergyBills){								
					BillSegment_Id billSegmentiId = new BillSegment_Id(row.get("BSEG_ID").toString().trim());
					BillSegment billSegment = billSegmentiId.getEntity();
					Bill_Id billId = billSegment.getBillId() ;
					logger.info("***** billId*******  "+billId);
					Date billSegmentEndDate = billSegment.getEndDate() ; 
					logger.info("***** billSegmentEndDate  "+billSegmentEndDate);
					Date billSegmentStartDate = billSegment.getStartDate() ;
					logger.info("***** billSegmentStartDate "+billSegmentStartDate);
					billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate.difference(billSegmentStartDate).getTotalDays());
					logger.info("***** billSegmentConsumptionPeriod "+billSegmentConsumptionPeriod);
					BigDecimal revisedConsumptionofBill =getLatestRevisedConsumptionofBill(billId);
					logger.info("***** revisedConsumptionofBill "+revisedConsumptionofBill);
					//Check If Revised consumption is greater than zero if Not consider the bill segment consumption
					BigDecimal consumptionOfBill = BigDecimal.ZERO;
					if(revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0){
						consumptionOfBill = revisedConsumptionofBill;
						logger.info("*****if consumptionOfBill "+consumptionOfBill);
					}
					else{
						consumptionOfBill = getBillSegmentRegisterServiceQuantityForP3orP7(billSegment);
						logger.info("*****else consumptionOfBill "+consumptionOfBill);
					}
					boolean firstBill =false;  
					firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId(), billId);
					if(firstBill  && !firstBillChecked){
						logger.info("*****firstBill && !firstBillChecked ");
						  billSegmentConsumptionPeriod = billSegmentConsumptionPeriod.add(BigDecimal.ONE);
						  firstBillChecked = true;
					}					
					// A marker bill adds neither days nor consumption, yet the threshold is still
					// tested after it.
					if(!defaultVal.equals(consumptionOfBill)){
					totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
					logger.info("*****totalConsumptionPeriod*** "+totalConsumptionPeriod);
					totalConsumption = totalConsumption.add(consumptionOfBill);
					logger.info("*****totalConsumption*** "+totalConsumption);	
					}
					if(totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants._180.toString())) >= 0){
						averageConsumptionPerDay = totalConsumption.divide(totalConsumptionPeriod,mc);
						consumptionPeriodMorethan6Months = true;
						logger.info("*****consumptionPeriodMorethan6Months --True*** ");
						break;
					}
				}//end for
			}
			
			// Short of the threshold, the older agreement's bills continue the running totals.
			if(consumptionPeriodMorethan6Months == false){
				for(SQLResultRow row :lastXNonProvisionalEnergyBillsFromOldSA){								
					BillSegment_Id billSegmentiId = new BillSegment_Id(row.get("BSEG_ID").toString().trim());
					BillSegment billSegment = billSegmentiId.getEntity();
					logger.info("*****billSegment *** "+billSegment);
					Bill_Id billId = billSegment.getBillId() ;
					logger.info("*****billId *** "+billId);
					Date billSegmentEndDate = billSegment.getEndDate() ; 
					logger.info("*****billSegmentEndDate *** "+billSegmentEndDate);
					Date billSegmentStartDate = billSegment.getStartDate() ;
					logger.info("*****billSegmentStartDate *** "+billSegmentStartDate);
					billSegmentConsumptionPeriod = BigDecimal.valueOf(billSegmentEndDate.difference(billSegmentStartDate).getTotalDays());
					logger.info("*****billSegmentConsumptionPeriod *** "+billSegmentConsumptionPeriod);
					BigDecimal revisedConsumptionofBill =getLatestRevisedConsumptionofBill(billId);
					logger.info("*****revisedConsumptionofBill *** "+revisedConsumptionofBill);
					//Check If Revised consumption is greater than zero if Not consider the bill segment consumption
					BigDecimal consumptionOfBill = BigDecimal.ZERO;
					if(revisedConsumptionofBill.compareTo(BigDecimal.ZERO) > 0){
						consumptionOfBill = revisedConsumptionofBill;
						logger.info("*****inside if consumptionOfBill *** "+consumptionOfBill);
					}
					else{
						consumptionOfBill = getBillSegmentRegisterServiceQuantityForP3orP7(billSegment);
						logger.info("*****inside else consumptionOfBill *** "+consumptionOfBill);
					}
					boolean firstBill =false;  
					// As in P7, every first bill of the older agreement adds one day.
					firstBill = cmCommonUtilsMeterReadImpl.checkFirstBill(masterSAList.get(1), billId);
					if(firstBill){
						logger.info("*****firstBill && !firstBillChecked on old sa ");
						  billSegmentConsumptionPeriod = billSegmentConsumptionPeriod.add(BigDecimal.ONE);
					}
					if(!defaultVal.equals(consumptionOfBill)){
					totalConsumptionPeriod = totalConsumptionPeriod.add(billSegmentConsumptionPeriod);
					totalConsumption = totalConsumption.add(consumptionOfBill);	
					}
					logger.info("*****totalConsumption *** "+totalConsumption);	
					if(totalConsumptionPeriod.compareTo(new BigDecimal(CmMeterReadConstants._180.toString())) >= 0){
						averageConsumptionPerDay = totalConsumption.divide(totalConsumptionPeriod,mc);
						consumptionPeriodMorethan6Months = true;
						break;
					}
				}
				
				// Falling short after both agreements gives zero, even when bills were found.
				if(consumptionPeriodMorethan6Months == true){				
					
					if(sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse()){
						p3EstimatedConsumption = averageConsumptionPerDay ;
						logger.info("*****inside if sbmDownloadFlg.isTrue() *** ");
					}
					else{					
					p3EstimatedConsumption = averageConsumptionPerDay.multiply(currentBillSegmentPeriod);
					logger.info("*****inside if sbmDownloadFlg.isFalse() *** ");
					}	
				}
				else{
					p3EstimatedConsumption =  BigDecimal.ZERO;
				}
			}else{
				// Threshold reached on the current agreement alone.
				if(sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse()){
					p3EstimatedConsumption =averageConsumptionPerDay ;
					logger.info("*****if sbmDownloadFlg.isTrue() *** ");
				}
				else{					
					p3EstimatedConsumption = averageConsumptionPerDay.multiply(currentBillSegmentPeriod);
					logger.info("*****else sbmDownloadFlg.isFalse()  *** ");
				}
			}
		}
		logger.info("*****p3EstimatedConsumption *** "+p3EstimatedConsumption);
		logger.info("CmEstimationMeterRead_Impl@getP3ImmediateLastSixMonthsAverageConsumption() (End):"+getSystemDateTime().getTime());

		return p3EstimatedConsumption;
	}
	
	/*Method to fetch the forceaverage consumption value and divide it as a per day count on 30 days basis (for P4 priority)*/
	private BigDecimal getP4ForcedAverageConsumption(){
		logger.info("CmEstimationMeterRead_Impl@getP4ForcedAverageConsumption() (Start):"+getSystemDateTime().getTime());

		BigDecimal forcedAverage = BigDecimal.ZERO;
		BigDecimal averageConsumptionPerDay = BigDecimal.ZERO;
		BigDecimal p4EstimatedConsumption = BigDecimal.ZERO;
		StringBuilder forcedAverageFromAccountQuery = new StringBuilder();


		// Takes the account characteristic value effective on the latest date not after the read
		// time.
		forcedAverageFromAccountQuery.append(" FROM AccountCharacteristic ACCT");
		forcedAverageFromAccountQuery.append(" WHERE ACCT.id.account=:acctId ");
		forcedAverageFromAccountQuery.append(" AND ACCT.id.characteristicType =:charTypeCd");
		forcedAverageFromAccountQuery.append(" AND ACCT.id.effectiveDate =  (SELECT MAX(ACCT1.id.effectiveDate) ");
		forcedAverageFromAccountQuery.append(" FROM AccountCharacteristic ACCT1");
		forcedAverageFromAccountQuery.append(" WHERE ACCT1.id.account=:acctId");
		forcedAverageFromAccountQuery.append(" AND   ACCT1.id.characteristicType =:charTypeCd");
		forcedAverageFromAccountQuery.append(" AND   ACCT1.id.effectiveDate <=:efDt)");

		Query<String> getForcedAverageFromAccount = createQuery(forcedAverageFromAccountQuery.toString());

		getForcedAverageFromAccount.bindEntity("acctId", (SimpleKeyedBusinessEntity) sa.getAccount());
		// KWH, KWHI and KVHI each have their own characteristic type; any other unit uses the KVAH
		// type.
		if(uom.getId().getIdValue().trim().equalsIgnoreCase("KWH")){
			getForcedAverageFromAccount.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) getForceAverageCharTypeKWH());
			logger.info("****KWH FORCED AVERAGE************");
		}
		else if(uom.getId().getIdValue().trim().equalsIgnoreCase("KWHI")){
			getForcedAverageFromAccount.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) getForceAverageCharTypeKWHI());
			logger.info("****KWHI FORCED AVERAGE************");
		}
		else if(uom.getId().getIdValue().trim().equalsIgnoreCase("KVHI")){
			getForcedAverageFromAccount.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) getForceAverageCharTypeKVHI());			
			logger.info("****KVHI FORCED AVERAGE************");
		}
		else{
			getForcedAverageFromAccount.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) getForceAverageCharTypeKVAH());
			logger.info("****KVAH FORCED AVERAGE************");
		}
		getForcedAverageFromAccount.bindDateTime("efDt", readDateTime);
		getForcedAverageFromAccount.addResult("adhocCharacteristicValue", "ACCT.adhocCharacteristicValue");

		if (getForcedAverageFromAccount.listSize() > 0L) {
			String charVal = getForcedAverageFromAccount.firstRow();
			logger.info("charVal************"+charVal);
			// The value must parse as a number; otherwise the ICU BigDecimal constructor throws
			// NumberFormatException.
			forcedAverage =  new BigDecimal(charVal);	
			// Example: a forced average of 900 gives 30 a day, and a 31-day period gives 930.
			averageConsumptionPerDay = forcedAverage.divide(new BigDecimal("30"), mc);
			logger.info("********averageConsumptionPerDay************"+averageConsumptionPerDay);
			if(sbmDownloadFlg.isTrue() && meterChangeFlag.isFalse()){
				p4EstimatedConsumption =averageConsumptionPerDay;
				logger.info("********inside if -p4EstimatedConsumption************"+p4EstimatedConsumption);

			}
			else{
				p4EstimatedConsumption = averageConsumptionPerDay.multiply(currentBillSegmentPeriod);
				logger.info("********inside else -p4EstimatedConsumption************"+p4EstimatedConsumption);
			}
			
			// This return skips the end log lines below.
			return p4EstimatedConsumption;
		}
		logger.info("CmEstimationMeterRead_Impl@getP4ForcedAverageConsumption() (End):"+getSystemDateTime().getTime());
		logger.info("********p4EstimatedConsumption************"+p4EstimatedConsumption);

		return p4EstimatedConsumption;
	}	

	
	/*Estimated consumption for a faulty meter (P5 priority); always zero*/
	private BigDecimal getP5CurrentMonthConsumptionForFaultyMeter(BigDecimal lastMeterReadRegisterRead){
		logger.info("CmEstimationMeterRead_Impl@getP5CurrentMonthConsumptionForFaultyMeter()  (Start):"+getSystemDateTime().getTime());
		// Gives zero for every input; the last reading passed in is not read.
		BigDecimal p5EstimatedConsumption = BigDecimal.ZERO;

		return p5EstimatedConsumption;
	}
	
	
	/**
	 * Built on the first P6 call and kept for later calls on this instance.
	 */
	Set<String> sopNdSet = null;
	Set<String> sopRtSet = null;

	/**
	 * Builds the load-based accessed unit for the service agreement from its SA type and the
	 * location, usage and industrial characteristics of the premise.
	 */
	private BigDecimal getP6LoadBasedConsumption() {
		logger.info("CmEstimationMeterRead_Impl@getP6LoadBasedConsumption()  (Start):" +  getSystemDateTime().getTime());
		// initialize variables(local)
		String locationType = getEffectivePremiseCharValue(getLocationTypeChar()).trim();
		// locationType above comes from the premise characteristic in force at the read time; a
		// missing value raises invalidPremiseCharValue. Usage and industrial types are read only
		// for the agreement types that use them.
		String usageType = "";
		String industrialType = "";
		ServiceAgreementType saType = sa.getServiceAgreementType();
		if (isNull(sopNdSet)) {
			sopNdSet = new HashSet<>();
			sopNdSet.add(CmMeterReadConstants.SOP_ND1.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND2.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND3.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND4.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_ND5.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_NDKV.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_NDK3.toString());
			sopNdSet.add(CmMeterReadConstants.SOP_NDK4.toString());
		}
		if (isNull(sopRtSet)) {
			sopRtSet = new HashSet<>();
			sopRtSet.add(CmMeterReadConstants.SOP_RT1.toString());
			sopRtSet.add(CmMeterReadConstants.SOP_RT2.toString());
			sopRtSet.add(CmMeterReadConstants.SOP_RT3.toString());
			sopRtSet.add(CmMeterReadConstants.SOP_RT4.toString());
			sopRtSet.add(CmMeterReadConstants.SOP_DM.toString());
			sopRtSet.add(CmMeterReadConstants.SOP_BS6.toString());
		}
		// Stays zero when the location is neither URBAN nor RURAL, and the load-based result is
		// then zero, since the load is multiplied by it.
		BigDecimal unitValue = BigDecimal.ZERO;
		BigDecimal loadBasedAccessedUnit = BigDecimal.ZERO;
		// The trimmed SA type code is compared ignoring case with each constant in turn, so the
		// first matching branch wins.
		String saTypeVal = saType.getId().getSaType().trim();
			// Most types follow one pattern: a per-30-day unit value from the urban or rural
			// general characteristic, multiplied by the averaged contract load.
			if(saTypeVal.equalsIgnoreCase(SOP_DSKW.toString()) || saTypeVal.equalsIgnoreCase(SOP_DSKV.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if (sopNdSet.contains(saTypeVal)) {	
				// ND types also read the premise usage type, which may be missing without an
				// error.
				usageType = getEffectivePremiseCharValue(getUsageTypeCharType()).trim();
				loadBasedAccessedUnit = forSaTypeSopNd(locationType,usageType);
			}else if(saTypeVal.equalsIgnoreCase(SOP_LT1.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LT4.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LT2.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LTKV.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LT3.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LTK1.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LTK4.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_AG1.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_AG2.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_AG4.toString())) {
				// SOP_AG4 gets no load-based usage.
				loadBasedAccessedUnit = BigDecimal.ZERO;
			} else if(saTypeVal.equalsIgnoreCase(SOP_AG4.toString())) {
				loadBasedAccessedUnit = BigDecimal.ZERO;
			} else if(saTypeVal.equalsIgnoreCase(SOP_MITC.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_LI.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_PWW.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_BS2.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_BS3.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_BS1.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_BS4.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_BS5.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_SL.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_ND6.toString())) {
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
				} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeRural());
				}
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(sopRtSet.contains(saTypeVal)) {
				// The RT types accept only an urban location; any other location raises
				// invalidSoprt and gives no usage.
				if(locationType.equalsIgnoreCase(URBAN.toString())) {
					unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
					loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
				} else  {
					addError(invalidSoprt(saTypeVal, URBAN.toString()));
				}
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT1.toString())) {
				// HT types choose the continuous or general industry characteristic by the
				// premise's industrial type; any other industrial type leaves the unit value at
				// zero.
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT2.toString())) {
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT3.toString())) {
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT4.toString())) {
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT6.toString())) {
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			} else if(saTypeVal.equalsIgnoreCase(SOP_HT5.toString())) {
				industrialType = getEffectivePremiseCharValue(getIndustrialTypeChar()).trim();
				if(industrialType.equalsIgnoreCase(CONTINUS_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryContinuousGroupRural());
					}
				} else if(industrialType.equalsIgnoreCase(GENERAL_TYPE.toString()) ) {
					if(locationType.equalsIgnoreCase(URBAN.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupUrban());
					} else if(locationType.equalsIgnoreCase(RURAL.toString())) {
						unitValue = getUnitValue(sa, getIndustryGeneralGroupRural());
					}
				} 
				loadBasedAccessedUnit = getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
			}
		logger.info("CmEstimationMeterRead_Impl@getP6LoadBasedConsumption() (End):" +  getSystemDateTime().getTime());
		// An SA type matching none of the branches returns zero.
		return loadBasedAccessedUnit;
	}

	private BigDecimal forSaTypeSopNd(String locationType, String usageType) {

		BigDecimal unitValue = BigDecimal.ZERO;

		// Restaurants, hotels and petrol pumps or cinemas use the first usage group; nursing
		// homes, hospitals and shopping malls the second; any other usage the general
		// characteristic. A location neither rural nor urban leaves the unit value at zero.
		if (locationType.equalsIgnoreCase(CmMeterReadConstants.RURAL.toString())) {

			if (usageType.equalsIgnoreCase(CmMeterReadConstants.RESTAURANTS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.HOTELS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.PETROL_PUMPS_CINEMAS.toString())) {
				unitValue = getUnitValue(sa, getUsageType1CharTypeRural());

			} else if (usageType
					.equalsIgnoreCase(CmMeterReadConstants.NURSING_HOMES_WITH_INDOOR_NURSING_FACILITIES.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.HOSPITALS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.SHOPPING_MALLS.toString())) {
				unitValue = getUnitValue(sa, getUsageType2Rural());

			} else {
				unitValue = getUnitValue(sa, getGeneralCharTypeRural());
			}
		}

		else if (locationType.equalsIgnoreCase(CmMeterReadConstants.URBAN.toString())) {

			if (usageType.equalsIgnoreCase(CmMeterReadConstants.RESTAURANTS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.HOTELS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.PETROL_PUMPS_CINEMAS.toString())) {
				unitValue = getUnitValue(sa, getUsageType1CharTypeUrban());

			} else if (usageType
					.equalsIgnoreCase(CmMeterReadConstants.NURSING_HOMES_WITH_INDOOR_NURSING_FACILITIES.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.HOSPITALS.toString())
					|| usageType.equalsIgnoreCase(CmMeterReadConstants.SHOPPING_MALLS.toString())) {
				unitValue = getUnitValue(sa, getUsageType2Urban());

			} else {
				unitValue = getUnitValue(sa, getGeneralCharTypeUrban());
			}

		}

		// Scale the unit value by the load of the contract value characteristic
		return getLoadBasedAccessedUnit(unitValue, getCharTypeContractValue());
	}

	/** Calculate load based accessed unit
	 *  loadBasedAccessedUnit = sum((Billfactor)*(days))/consumption period)*unitRate
	 * @param unitValue
	 * @param characteristicType
	 * @return
	 */
	private BigDecimal getLoadBasedAccessedUnit(BigDecimal unitValue, CharacteristicType characteristicType) {

		BigDecimal loadBasedAccessedUnit = BigDecimal.ZERO;

		// The SA type's contract characteristic names the bill factor whose contract terms give
		// the load.
		String contractValue = getSACharTypeValue(sa, characteristicType);
		
		BillFactor_Id contractValueCode = new BillFactor_Id(contractValue);
		List<SanctionLoadObj> sancList = getEffectiveSanctionLoadNew(sa, contractValueCode);
		// Load values mapped to the number of period days each covered.
		Map<BigDecimal, Integer> map = getLoadDaysMapping(sancList);

		BigDecimal finalVal = BigDecimal.ZERO;
		BigDecimal load = BigDecimal.ZERO;
		int day = 0;
		for (Map.Entry<BigDecimal, Integer> entry : map.entrySet()) {
			logger.info("load : " + entry.getKey() + " days : " + entry.getValue());
			load = entry.getKey();
			day = entry.getValue().intValue();
			// Each load is weighted by its share of the period. Example: a 30-day period with load
			// 4 for 15 days and load 6 for 15 days gives 2 + 3 = 5. A zero period makes this
			// divide throw ArithmeticException.
			finalVal = finalVal.add((load.multiply(new BigDecimal(day))).divide(currentBillSegmentPeriod, mc));
		}
		// Rounds up to a whole number, so 5.2 becomes 6.
		finalVal = finalVal.setScale(0, BigDecimal.ROUND_CEILING);
		logger.info("final (load * day)/consumption period = " + finalVal);
		logger.info("unitValue = " + unitValue);

		// Example: a weighted load of 5 and a unit value of 100 give 500.
		loadBasedAccessedUnit = finalVal.multiply(unitValue);
		logger.info("After calculation loadBasedAccessedUnit (finalVal * unitValue) ***" + loadBasedAccessedUnit);

		// A KVAH register with a KW contract is divided by the power factor; a KWH register with a
		// CD contract is multiplied by it. Other pairs are left as they are.
		if (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KVAH.toString())
				&& contractValue.equalsIgnoreCase(CmMeterReadConstants.KW.toString())) {
			loadBasedAccessedUnit = loadBasedAccessedUnit.divide(new BigDecimal(getPowerFactor().trim()), mc);
		} else if (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KWH.toString())
				&& contractValue.equalsIgnoreCase(CmMeterReadConstants.CD.toString())) {
			loadBasedAccessedUnit = loadBasedAccessedUnit.multiply(new BigDecimal(getPowerFactor().trim()));
		}

		logger.info("**Final load base access unit " + loadBasedAccessedUnit);

		return loadBasedAccessedUnit;
	}

	/** Maps each load value to the number of days of the consumption period it applies to.
	 *  
	 * @param sancList
	 * @return
	 */
	private Map<BigDecimal, Integer> getLoadDaysMapping(List<SanctionLoadObj> sancList) {

		String dateFormat = "dd/MM/yyyy";
		// Both ends are turned into date-only java.util.Date values through a dd/MM/yyyy text
		// round trip.
		java.util.Date consumptionStartDay = convertDateToJavaDate(consumptionStartDt, dateFormat);
		java.util.Date consumptionEndDay = null;
		logger.info("*** firstBill : " + firstBill);
		// On a first bill the end moves one day later, so the read day itself is counted, matching
		// the extra day invoke added to the period.
		if (firstBill) {
			consumptionEndDay = convertDateToJavaDate(readDateTime.getDate().addDays(1), dateFormat);
		} else {
			consumptionEndDay = convertDateToJavaDate(readDateTime.getDate(), dateFormat);
		}

		logger.info("***consumptionEndDay " + consumptionEndDay);

		List<java.util.Date> consumptioDateList = new ArrayList<java.util.Date>();
		// Example: a start on day 1 and an end on day 31 give 30 dates, day 1 through day 30.
		consumptioDateList = getDaysBetweenDates(consumptionStartDay, consumptionEndDay);

		logger.info("*** consumptioDateList size " + consumptioDateList.size());

		Map<BigDecimal, Integer> map = new HashMap<BigDecimal, Integer>();

		for (SanctionLoadObj obj : sancList) {
			java.util.Date objStartDt = obj.getStartDt();
			java.util.Date objEndDate = obj.getEndDt();
			BigDecimal loadVal = obj.getLoadval();
			int dayCount = 0;
			boolean existing = false;
			// A day inside two overlapping terms is counted for both of them.
			for (java.util.Date consumpDt : consumptioDateList) {
				logger.info("*** consumpDt " + consumpDt);
				existing = dateIsExistingBetween(objStartDt, objEndDate, consumpDt);
				if (existing) {
					dayCount++;
				}
			}

			// Terms that cover no day of the period are left out of the map.
			if (dayCount > 0) {
				// Each load value is one key, so a later sanction entry with an equal load
				// adds its days to the earlier entry's day count.
				map.put(loadVal, map.containsKey(loadVal) ? map.get(loadVal) + dayCount : dayCount);
			}

		}

		return map;
	}

	public List<java.util.Date> getDaysBetweenDates(java.util.Date startdate, java.util.Date enddate) {
		List<java.util.Date> dates = new ArrayList<java.util.Date>();
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(startdate);
		java.util.Date result = null;
		// The start date is included and the end date excluded; equal or reversed dates give an
		// empty list.
		while (calendar.getTime().before(enddate)) {
			result = calendar.getTime();
			dates.add(result);
			calendar.add(Calendar.DATE, 1);
		}
		return dates;
	}

	public boolean dateIsExistingBetween(java.util.Date objStartDt, java.util.Date objEndDate,
			java.util.Date consumPeriodDt) {

		boolean existing = false;
		
		// Both ends are inclusive, so a day equal to a sanction start or end date is counted. A
		// term without an end date is still in force.
		if (consumPeriodDt.compareTo(objStartDt) >= 0 && (objEndDate == null || consumPeriodDt.compareTo(objEndDate) <= 0)) {
			existing = true;
		}

		return existing;
	}

	/** Query for the latest end reads of the frozen or completed bill segments of the service agreement
	 * 
	 * @param lastSameMonth
	 * @param sa
	 * @return
	 */
	private List<SQLResultRow> getLastXMonthsNonProvisionalEnergyBills(boolean lastSameMonth, ServiceAgreement sa) {

		logger.info("CmEstimationMeterRead_Impl@getLastXMonthsNonProvisionalEnergyBills() (Start):"
				+ getSystemDateTime().getTime());

		logger.info("***** lastSameMonth " + lastSameMonth);
		logger.info("***** sa " + sa);
		PreparedStatement preparedStatement = null;
		Date bsegEndDate = null;
		Date subtractDate = null;
		// Only the same-period query needs the end date of the agreement's latest OK or AV bill
		// segment.
		if (lastSameMonth) {
			if (sbmDownloadFlg.isTrue()) {
				bsegEndDate = getRecentBillNew(sa.getId());
			} else {
				bsegEndDate = getRecentBillNew(sa.getId());
			}
		}

		logger.info("***--- bsegEndDate fetched ---***" + bsegEndDate);

		Date brReadDate = null;
		// The account's latest complete bill; if a completed BR2 revision holds it, the revision's
		// read date replaces the date found above.
		Bill_Id repBillId = getReplaceBillId(sa.getAccount());
		if (!isNull(repBillId)) {
			brReadDate = repBrEndDate(repBillId);
		}

		logger.info("***--- brReadDate fetched ---***" + brReadDate);

		if (!isNull(brReadDate)) {
			bsegEndDate = brReadDate;
		}

		logger.info("***--- New bsegEndDate After comparing fetched ---***" + bsegEndDate);
		if (!isNull(bsegEndDate)) {
			// The date one year earlier is the day the P1 segment must span; without any date, one
			// year before the agreement's start is used.
			subtractDate = bsegEndDate.addYears(-1);

		} else {
			logger.info("***--- Using SAStartDate as substract Date  ---***" + sa.getStartDate());
			subtractDate = sa.getStartDate().addYears(-1);
		}

		logger.info("***--- subtractDate ---***" + subtractDate);

		logger.info("*** SAStartDate " + sa.getStartDate());
			StringBuilder lastXMonthsNonProvisionalEnergyBillsQuery = new StringBuilder();

			lastXMonthsNonProvisionalEnergyBillsQuery.append(
					"SELECT ACCT_ID,BILL_ID,BSEG_ID,SP_ID,START_DT,END_DT,END_REG_READ_ID,MR_ID,END_READ_DTTM,UOM_CD,READ_TYPE_FLG,BILL_DT ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" FROM ( ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(
					" SELECT BILL.ACCT_ID,BILL.BILL_ID , BSEG.BSEG_ID ,BSEG.SA_ID, BSR.SP_ID,BSEG.START_DT ,BILL.BILL_DT, ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(
					" BSEG.END_DT , RR.MR_ID , BSR.END_REG_READ_ID ,BSR.END_READ_DTTM ,RR.READ_TYPE_FLG , BSR.UOM_CD, ");
			// Numbers each segment's reads by end read time, newest first, so SRLNO 1 keeps one
			// row per segment with its latest end read.
			lastXMonthsNonProvisionalEnergyBillsQuery.append(
					" ROW_NUMBER() OVER (PARTITION BY BSR.BSEG_ID ORDER BY BSR.END_READ_DTTM DESC ) SRLNO ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(
					" FROM  CI_BILL BILL, CI_BSEG BSEG , CI_BSEG_READ BSR , CI_REG_READ RR ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" WHERE BILL.BILL_ID = BSEG.BILL_ID ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.BSEG_ID = BSR.BSEG_ID ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BILL.ACCT_ID =:acctid");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.SA_ID   =:saId ");

			// Keeps only segments that start on or before the year-earlier date and end after it,
			// that is the segment covering that day.
			if (lastSameMonth) {
				lastXMonthsNonProvisionalEnergyBillsQuery
						.append(" AND  BSEG.START_DT <='" + subtractDate.toString() + "'");
				lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND  BSEG.END_DT >'" + subtractDate.toString() + "'");
			}

			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   RR.REG_READ_ID = BSR.END_REG_READ_ID");
			// Excludes peak-quantity reads and sub-segments, and keeps segments in status 50 or 70
			// only.
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSR.MSR_PEAK_QTY_SW = 'N'");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.BSEG_STAT_FLG in('50','70')");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   BSEG.MASTER_BSEG_ID = ' ' ");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" ORDER BY BSR.END_READ_DTTM DESC)");
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" WHERE SRLNO = 1 ");
			// The outer filter compares READ_TYPE_FLG as text with '50' and keeps only the higher
			// codes.
			lastXMonthsNonProvisionalEnergyBillsQuery.append(" AND   READ_TYPE_FLG > '50' ");

			preparedStatement = createPreparedStatement(lastXMonthsNonProvisionalEnergyBillsQuery.toString());

			preparedStatement.bindId("acctid", (StringId) sa.getAccount().getId());
			preparedStatement.bindId("saId", (StringId) sa.getId());

		logger.info("CmEstimationMeterRead_Impl@getLastXMonthsNonProvisionalEnergyBills() (End):"
				+ getSystemDateTime().getTime());
		// Each call runs the query and returns all rows; the outer query adds no ordering of its
		// own.
		return preparedStatement.list();
	}
	
	// code for getting the revised accessed sales units
	private BigDecimal getLatestRevisedConsumptionofBill(Bill_Id billId) {
		logger.info("CmEstimationMeterRead_Impl@getLatestRevisedConsumptionofBill() (Start):"+getSystemDateTime().getTime());
		BigDecimal revisedConsumptionofBill = BigDecimal.ZERO;	
		//get the latest completion date revised bill revision id
		StringBuilder latestBRIdQuery = new StringBuilder();
		// Finds the most recently completed BR2 revision in status 50 that includes this bill.
		latestBRIdQuery.append("FROM CmBillRevBills BRBL, CmBillRev BRV");
		latestBRIdQuery.append(" WHERE BRBL.id.billRevision_ = BRV.id");
		latestBRIdQuery.append(" AND BRBL.id.billId =:billId");
		latestBRIdQuery.append(" AND BRV.brStatus = '50'");
		latestBRIdQuery.append(" AND BRV.brTypeFlag = :brTypeLookup");
		CmBillRev_Id lastesRevisedBRId = null;
		Query<QueryResultRow> latestBRId = createQuery(latestBRIdQuery.toString());
		latestBRId.bindId("billId", billId);
		latestBRId.bindLookup("brTypeLookup", BrTypeFlagLookup.constants.BR_TWO);
		latestBRId.addResult("completionDttm", "BRV.completionDttm");
		latestBRId.orderBy("completionDttm", -1);
		latestBRId.addResult("id", "BRV.id");
		// A bill with no such revision gives zero, and the caller falls back to the segment's
		// service quantity.
		if (latestBRId.listSize() == 0) {
			revisedConsumptionofBill = BigDecimal.ZERO;
			return revisedConsumptionofBill;
		}else{
			QueryResultRow latestBRRow = latestBRId.firstRow();
			lastesRevisedBRId = (CmBillRev_Id) latestBRRow.get("id");
			logger.info("********lastesRevisedBRId*************" + lastesRevisedBRId);
		}
		//end
		
		//get the bill id's attached with the bill revision id
		StringBuilder billIdAttachedWithBRQuery = new StringBuilder();
		// All bills on that revision, so the revision's units can be shared among them.
		billIdAttachedWithBRQuery.append(" FROM CmBillRevBills BRBL ");
		billIdAttachedWithBRQuery.append(" WHERE BRBL.id.billRevision_ =:brId ");
		Query billIdAttachedWithBR = createQuery(billIdAttachedWithBRQuery.toString());
		billIdAttachedWithBR.bindId("brId", lastesRevisedBRId);
		//end
		
		//get Total Revised Accesed Units of Bills for the given UOM and TOU
		StringBuilder totalRevisedAccesedUnitsofBillsQuery = new StringBuilder();
		// Debit units of the revision for this unit of measure and time of use.
		totalRevisedAccesedUnitsofBillsQuery.append(" FROM CmBillRevUnits cbrUnit");
		totalRevisedAccesedUnitsofBillsQuery.append(" WHERE cbrUnit.id.billRevision_ =:brId");
		totalRevisedAccesedUnitsofBillsQuery.append(" AND cbrUnit.timeOfUse =:tou");
		totalRevisedAccesedUnitsofBillsQuery.append(" AND cbrUnit.unitOfMeasure =:uom");
		Query totalRevisedAccesedUnitsofBills = createQuery(totalRevisedAccesedUnitsofBillsQuery.toString());
		totalRevisedAccesedUnitsofBills.bindId("brId", lastesRevisedBRId);
		totalRevisedAccesedUnitsofBills.bindId("tou", (tou == null) ? TimeOfUse_Id.NULL : tou.getId());
		totalRevisedAccesedUnitsofBills.bindId("uom",  uom.getId());
		totalRevisedAccesedUnitsofBills.addResult("debitUnits", "cbrUnit.debitUnits");
		// end 
	
		//calculating and get the revised consumption of bill
		BigDecimal totalConsumptionPeriod = BigDecimal.ZERO;
		// Every bill on the revision with a master energy segment is measured, not just this one,
		// because its share needs the total days across the revision.
		if (billIdAttachedWithBR.listSize() > 0) {
			List<CmBillRevBills> billIdAttachedWithBRList = billIdAttachedWithBR.list();
			long consumptionPeriodofBill = 0L;
			Map <String, BigDecimal> billConsumptionDetailMap = new HashMap<String, BigDecimal>();
			for (CmBillRevBills cmBillRevBills : billIdAttachedWithBRList) {
				Bill_Id bilId = new Bill_Id(cmBillRevBills.fetchIdBillId());
				DateInterval masterEnergyBillSegmentConsumption = getMasterEnergyBillSegmentConsumptionDays(bilId);
				if (isNull(masterEnergyBillSegmentConsumption)) {
					continue;
				}
				// Days of each bill's master energy segment; bills with none are skipped and add
				// no days to the total.
				consumptionPeriodofBill = masterEnergyBillSegmentConsumption.getTotalDays();
				totalConsumptionPeriod = totalConsumptionPeriod.add(BigDecimal.valueOf(consumptionPeriodofBill));
				billConsumptionDetailMap.put(bilId.getIdValue(), BigDecimal.valueOf(consumptionPeriodofBill));
			}
			//getting all of the billid from the hashmap
			Set<String> billConsumptionDetailMapKeys = billConsumptionDetailMap.keySet();
			// Only the first debit-units row is used.
			BigDecimal totRevisedAccesedUnitsofBills = (BigDecimal) totalRevisedAccesedUnitsofBills.firstRow();
			//get particular bill id details from the hashmap
			if (!isNull(billConsumptionDetailMapKeys) && (billConsumptionDetailMapKeys.size() > 0)) {
				for (String bilId : billConsumptionDetailMapKeys) {
					if(bilId.equalsIgnoreCase(billId.getIdValue().trim())){
						BigDecimal consumptionPeriodofBil = billConsumptionDetailMap.get(bilId);
						if(notNull(totRevisedAccesedUnitsofBills)){
							// Example: a revision covering bills of 30 and 70 days with 1000 debit
							// units gives the 30-day bill 30 / 100 × 1000 = 300.
							revisedConsumptionofBill = (consumptionPeriodofBil.divide(totalConsumptionPeriod, mc)).multiply(totRevisedAccesedUnitsofBills);
						}else{
							// With no debit units the bill's share is zero, so the caller uses the
							// segment quantity instead.
							revisedConsumptionofBill =new BigDecimal("0");
						}
						break;
					}
				}
			}
		}else{
			// A revision found above but listing no bills raises noBillIdWithBR.
			addError(MessageRepository.noBillIdWithBR(lastesRevisedBRId.getIdValue().trim()));
		}
	
		//end
		logger.info("CmEstimationMeterRead_Impl@getLatestRevisedConsumptionofBill() (End):"+ getSystemDateTime().getTime());
		return revisedConsumptionofBill;

	}//end
	
	private DateInterval getMasterEnergyBillSegmentConsumptionDays(Bill_Id bilId){
		logger.info("CmEstimationMeterRead_Impl@getMasterEnergyBillSegmentConsumptionDays() (Start):"+getSystemDateTime().getTime());
		DateInterval consumptionPeriodofBill = null;
		//get the period of the bill's master bill segment that has register reads
		StringBuilder getBillConsumptionDaysQuery = new StringBuilder();
		// The first master-level segment of the bill that has register reads; its end date minus
		// start date is the bill's period, or null when there is none.
		getBillConsumptionDaysQuery.append(" FROM Bill bill, BillSegment bseg");
		getBillConsumptionDaysQuery.append(" WHERE bill.id = bseg.billId");
		getBillConsumptionDaysQuery.append(" AND bseg.masterBillSegmentId = ' '");
		getBillConsumptionDaysQuery.append(" AND bill.id  = :billId");
		getBillConsumptionDaysQuery.append(" AND EXISTS (FROM BillSegmentRegisterRead BSR WHERE BSR.id.billSegment = bseg.id) ");
		Query getBillConsumptionDays= createQuery(getBillConsumptionDaysQuery.toString());
		getBillConsumptionDays.bindId("billId",  bilId);
		getBillConsumptionDays.addResult("bill", "bill.id");
		getBillConsumptionDays.addResult("bsegId", "bseg.id");
		getBillConsumptionDays.addResult("startDate", "bseg.startDate");
		getBillConsumptionDays.addResult("endDate", "bseg.endDate");
		if (getBillConsumptionDays.listSize() > 0) {
			QueryResultRow row = (QueryResultRow) getBillConsumptionDays.firstRow();
			Date stDate  = (Date) row.get("startDate");
			Date endDate = (Date) row.get("endDate");
			consumptionPeriodofBill = (endDate.difference(stDate));
			
		}
		logger.info("CmEstimationMeterRead_Impl@getMasterEnergyBillSegmentConsumptionDays() (End):"+getSystemDateTime().getTime());
		return consumptionPeriodofBill;
}
	private BigDecimal getBillSegmentRegisterServiceQuantity(BillSegment billSegment) {
		logger.info("CmEstimationMeterRead_Impl@getBillSegmentRegisterServiceQuantity() (Start):"+getSystemDateTime().getTime());
		// sum of billable service quantity of the bill segment for the register's UOM and TOU
		BigDecimal consumptionOfRegister =BigDecimal.ZERO;
		
		 
		StringBuilder registerServiceQuantityQuery = new StringBuilder();
		registerServiceQuantityQuery.append(" FROM BillSegmentServiceQuantity BSQ ");
		registerServiceQuantityQuery.append(" WHERE BSQ.id.unitOfMeasure =:uom ");
		registerServiceQuantityQuery.append(" AND BSQ.id.timeOfUse =:tou ");
		registerServiceQuantityQuery.append(" AND BSQ.id.billSegment =:bsegid ");
		Query getRegisterServiceQuantity = createQuery(registerServiceQuantityQuery.toString());
		getRegisterServiceQuantity.bindId("uom", (StringId) uom.getId());
		getRegisterServiceQuantity.bindId("tou", (tou == null) ? TimeOfUse_Id.NULL : tou.getId());
		getRegisterServiceQuantity.bindId("bsegid", billSegment.getId());
		getRegisterServiceQuantity.addResult("QUANT", "SUM(BSQ.billableServiceQuantity)");
		// The SUM query returns one row even when nothing matches, with a null sum, which becomes
		// zero here.
		if (getRegisterServiceQuantity.listSize() > 0) {
			BigDecimal  quant =(BigDecimal) getRegisterServiceQuantity.firstRow();
			consumptionOfRegister =isNull(quant) ? BigDecimal.ZERO : quant ;
			
		}else {
			consumptionOfRegister=BigDecimal.ZERO;
		}
		logger.info("CmEstimationMeterRead_Impl@getBillSegmentRegisterServiceQuantity() (End):"+getSystemDateTime().getTime());
		logger.info("<<<<<<<<<<<<<consumptionOfRegister>>>>>>>>>>>>>>>"+consumptionOfRegister);
		return consumptionOfRegister;
		
		
}
	
	
	/**
	 * @param serviceAgreement
	 * @param characteristicType
	 * @return String::Character char of passed char Type of SA Type
	 */
	private String getSACharTypeValue(ServiceAgreement serviceAgreement,
	  CharacteristicType characteristicType) {
		logger.info("CmEstimationMeterRead_Impl@getSACharTypeValue() (Start):"+getSystemDateTime().getTime());
	  Set<ServiceAgreementTypeCharacteristic> serviceAgreementCharacteristics = serviceAgreement
	   .getServiceAgreementType().getCharacteristics().asSet();
	  String charValue = "";
	  // Only rows of the requested characteristic type are read; the value comes from the ad hoc,
	  // foreign key or predefined column according to the type's kind, and the first match ends
	  // the loop.
	  for (ServiceAgreementTypeCharacteristic saCharType : serviceAgreementCharacteristics) {
	   if (!saCharType.fetchIdCharacteristicType().getId().getIdValue().trim()
	     .equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
	    continue;
	   }
	   CharacteristicTypeLookup characteristicTypeLookup = (saCharType
	     .fetchIdCharacteristicType().getId().getEntity()).getCharacteristicType();
	   if (characteristicTypeLookup.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)) {
	    charValue = saCharType.getAdhocCharacteristicValue().trim();
	    break;
	   } else if (characteristicTypeLookup
	     .equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)) {
	    charValue = saCharType.getCharacteristicValueForeignKey1().trim();
	    break;
	   } else if (characteristicTypeLookup
	     .equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
	    charValue = saCharType.getCharacteristicValue().trim();
	    break;
	   } else if (characteristicTypeLookup
	     .equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
	    charValue = saCharType.getCharacteristicValue().trim();
	    break;
	   }
	  }
	  // No value raises charTypeNotFound for the characteristic type and SA type.
	  if (charValue.isEmpty()) {
	   addError(MessageRepository.charTypeNotFound(
	     characteristicType.getId().getIdValue().trim(),
	     serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()));
	  }
	  logger.info("CmEstimationMeterRead_Impl@getSACharTypeValue() (End):"+getSystemDateTime().getTime());
	  return charValue;
	 }
	
// prorates the SA type characteristic value on a 30 day basis
private BigDecimal getUnitValue(ServiceAgreement serviceAgreement,
	  CharacteristicType characteristicType) {
		logger.info("CmEstimationMeterRead_Impl@getUnitValue() (Start):"+getSystemDateTime().getTime());
		// A blank or non-numeric characteristic value makes this constructor throw
		// NumberFormatException.
		BigDecimal charValue = new BigDecimal(getSACharTypeValue(serviceAgreement, characteristicType));
		BigDecimal unitValue= BigDecimal.ZERO;
		// With SBM download the characteristic value is spread to a per-day rate; otherwise it is
		// scaled to the period. Example: value 150 and a 45-day period give 45 / 30 × 150 = 225.
		if (sbmDownloadFlg.isTrue()) {
			unitValue =charValue.divide(new BigDecimal("30"), mc);
			logger.info("unitValue for sbmDownloadFlg is True "+unitValue);
		}else {
			unitValue = (currentBillSegmentPeriod.divide(new BigDecimal("30"),mc)).multiply(charValue);	  
			logger.info("unitValue for sbmDownloadFlg is False "+unitValue);
		}
		logger.info("CmEstimationMeterRead_Impl@getUnitValue() (End):"+getSystemDateTime().getTime());
	  return unitValue;
	 }
	
	/**
	 * @param serviceAgreement
	 * @param characteristicType
	 * @return String::Character char of passed char Type of SA
	 */
	private String getSACharValue(ServiceAgreement serviceAgreement,
			CharacteristicType characteristicType) {
		ServiceAgreementCharacteristics serviceAgreementCharacteristics = serviceAgreement
				.getCharacteristics();
		// Same lookup as getSACharTypeValue but on the agreement's own characteristics, and it
		// returns an empty value without raising an error when none matches.
		String charValue = "";
		for (ServiceAgreementCharacteristic saChar : serviceAgreementCharacteristics) {
			if (!saChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				continue;
			}
			CharacteristicTypeLookup characteristicTypeLookup = (saChar
					.fetchIdCharacteristicType().getId().getEntity()).getCharacteristicType();
			if (characteristicTypeLookup.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)) {
				charValue = saChar.getAdhocCharacteristicValue().trim();
				break;
			} else if (characteristicTypeLookup
					.equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)) {
				charValue = saChar.getCharacteristicValueForeignKey1().trim();
				break;
			} else if (characteristicTypeLookup
					.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
				charValue = saChar.getCharacteristicValue().trim();
				break;
			} else if (characteristicTypeLookup
					.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
				charValue = saChar.getCharacteristicValue().trim();
				break;
			}
		}
		return charValue;
	}
	
	//code to fetch the latest usable register read at or before the read date time for the register's UOM and TOU
		private BigDecimal getCurrentMeterReadDetail(){
			logger.info("CmEstimationMeterRead_Impl@getCurrentMeterReadDetail() (Start):"+getSystemDateTime().getTime());
			BigDecimal regRead =BigDecimal.ZERO;
			// Billable reads of this register's meter configuration at or before the read time,
			// for this unit and time of use, ordered by read time and then read type, both
			// descending; the first row's reading is returned, or zero.
			StringBuilder currentMeterReadDetailQury = new StringBuilder();
			currentMeterReadDetailQury.append(" FROM MeterRead MR, RegisterRead RR, Register REG ");
			currentMeterReadDetailQury.append(" WHERE MR.meterConfiguration =:mtrCfgId");
			currentMeterReadDetailQury.append(" AND trim(MR.readDateTime) <=:rdDttm");
			currentMeterReadDetailQury.append(" AND REG.unitOfMeasure =:uomCD");
			currentMeterReadDetailQury.append(" AND REG.timeOfUseId =:touCd");
			currentMeterReadDetailQury.append(" AND REG.id = RR.register ");
			currentMeterReadDetailQury.append(" AND MR.canUseOnBill='Y'  ");
			currentMeterReadDetailQury.append(" AND MR.id = RR.meterRead ");
			Query getCurrentMeterReadDetail = createQuery(currentMeterReadDetailQury.toString());
			getCurrentMeterReadDetail.bindId("mtrCfgId", register.getMeterConfiguration().getId());
			getCurrentMeterReadDetail.bindId("uomCD" , (StringId) uom.getId());
			getCurrentMeterReadDetail.bindId("touCd",(tou == null) ? TimeOfUse_Id.NULL : tou.getId());
			getCurrentMeterReadDetail.bindDateTime("rdDttm", readDateTime);
			getCurrentMeterReadDetail.addResult("readType", "RR.readType");
			getCurrentMeterReadDetail.addResult("readDateTime", "MR.readDateTime");
			getCurrentMeterReadDetail.orderBy("readDateTime", -1);
			getCurrentMeterReadDetail.addResult("registerReading", "RR.registerReading");
			getCurrentMeterReadDetail.orderBy("readType", -1);
		
			if (getCurrentMeterReadDetail.listSize() > 0) {
			QueryResultRow row = (QueryResultRow) getCurrentMeterReadDetail.firstRow();	
			regRead = (BigDecimal) row.get("registerReading");
		    } else {
		    	regRead= BigDecimal.ZERO;
		    }
			logger.info("CmEstimationMeterRead_Impl@getCurrentMeterReadDetail() (End):"+getSystemDateTime().getTime());
			return regRead;
		}


		/**
		 * Saves the estimated P1 to P6 reads against the latest bill of the account
		 * @param p1AccessesUnits
		 * @param p2AccessesUnits
		 * @param p3AccessesUnits
		 * @param p4AccessesUnits
		 * @param p5AccessesUnits
		 * @param p6AccessesUnits
		 * @return
		 */
		
		private boolean saveEstimationValues(BigDecimal p1AccessesUnits,
											BigDecimal p2AccessesUnits,
		                                     BigDecimal p3AccessesUnits,
		                                     BigDecimal p4AccessesUnits,
		                                     BigDecimal p5AccessesUnits,
		                                     BigDecimal p6AccessesUnits) {

			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues()  (Start):"
					+ getSystemDateTime().getTime());

			// The account's bills are ordered by creation time, newest first, and the first bill
			// id keys the row.
			Query<Bill> getLatestBillId = createQuery(
					"FROM Bill bill where bill.account= :acct");
			getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
			getLatestBillId.addResult("billid", "bill.id");
			getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
			getLatestBillId.orderBy("creationDateTime", -1);
			QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
			Bill_Id billId = (Bill_Id) row.get("billid");

			// The key combines service point, agreement, register, bill, account and read time, so
			// each register and read gets its own row per bill.
			CmEstimationDetail_Id cmEstimationDetail_Id = new CmEstimationDetail_Id(
					sp, sa, register, billId.getEntity(), this.sa.getAccount(), this.readDateTime);
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() "
					+ "before ROUNDING "
					+ " p6AccessesUnits:"
					+ p6AccessesUnits);
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() "
					+ "after ROUNDING "
					+ "p6AccessesUnits:"
					+ p6AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));
			CmEstimationDetail_DTO cmEstimationDetailDTO = new CmEstimationDetail_DTO();
			cmEstimationDetailDTO.setId(cmEstimationDetail_Id);

			// Zero values are stored unchanged; others are cut, not rounded, to six decimals, so
			// 12.3456789 is stored as 12.345678.
			cmEstimationDetailDTO
					.setReadP1(p1AccessesUnits
							.equals(BigDecimal.ZERO)
							? p1AccessesUnits
							: p1AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
					.setReadP2(p2AccessesUnits
							.equals(BigDecimal.ZERO)
							? p2AccessesUnits
							: p2AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
					.setReadP3(p3AccessesUnits
							.equals(BigDecimal.ZERO)
							? p3AccessesUnits
							: p3AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
					.setReadP4(p4AccessesUnits
							.equals(BigDecimal.ZERO)
							? p4AccessesUnits
							: p4AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
					.setReadP5(p5AccessesUnits
							.equals(BigDecimal.ZERO)
							? p5AccessesUnits
							: p5AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
					.setReadP6(p6AccessesUnits
							.equals(BigDecimal.ZERO)
							? p6AccessesUnits
							: p6AccessesUnits.setScale(6,
							BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO.setTimeOfUse(tou == null ? "" : tou
					.getId().getIdValue().trim());
			cmEstimationDetailDTO.setUnitOfMeasure(uom.getId()
					.getIdValue().trim());

			// readCom is written only when it holds text.
			if (!isEmptyOrNull(this.readCom)) {
				cmEstimationDetailDTO.setReadComment(this.readCom);
			}
			// newEntity creates the row and saveChanges flushes it within this call.
			cmEstimationDetailDTO.newEntity();
			saveChanges();
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() (End):"
					+ getSystemDateTime().getTime());
			return true;
		}

		/**
		 * Saves the estimated P1, P3, P6 and P7 reads against the latest bill of the account;
		 * P2 and P4 are left empty
		 * @param p1AccessesUnits
		 * @param p2AccessesUnits
		 * @param p3AccessesUnits
		 * @param p4AccessesUnits
		 * @param p5AccessesUnits
		 * @param p6AccessesUnits
		 * @param p7AccessesUnits
		 * @return the created estimation detail
		 */
		
		private CmEstimationDetail saveEstimationValues(BigDecimal p1AccessesUnits,
				BigDecimal p2AccessesUnits,
				BigDecimal p3AccessesUnits,
				BigDecimal p4AccessesUnits,
				BigDecimal p5AccessesUnits,
				BigDecimal p6AccessesUnits,
				BigDecimal p7AccessesUnits) {

			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues()  (Start):"
									+ getSystemDateTime().getTime());
			Query<Bill> getLatestBillId = createQuery(
									"FROM Bill bill where bill.account= :acct");
			getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
			getLatestBillId.addResult("billid", "bill.id");
			getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
			getLatestBillId.orderBy("creationDateTime", -1);
			QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
			Bill_Id billId = (Bill_Id) row.get("billid");

			CmEstimationDetail_Id cmEstimationDetail_Id = new CmEstimationDetail_Id(sp,sa, register,
							billId.getEntity(), this.sa.getAccount(), this.readDateTime);
			
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() "
									+ "before ROUNDING "
									+ " p6AccessesUnits:"
									+ p6AccessesUnits);
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() "
									+ "after ROUNDING "
									+ "p6AccessesUnits:"
									+ p6AccessesUnits.setScale(6,
											BigDecimal.ROUND_DOWN));
			CmEstimationDetail_DTO cmEstimationDetailDTO = new CmEstimationDetail_DTO();
			cmEstimationDetailDTO.setId(cmEstimationDetail_Id);
			
			cmEstimationDetailDTO
									.setReadP1(p1AccessesUnits
											.equals(BigDecimal.ZERO)
											? p1AccessesUnits
											: p1AccessesUnits.setScale(6,BigDecimal.ROUND_DOWN));

			// P2 and P4 are stored as null and P5 is not set, while P7 gets its own column.
			cmEstimationDetailDTO.setReadP2(null);

			cmEstimationDetailDTO
									.setReadP3(p3AccessesUnits
											.equals(BigDecimal.ZERO)
											? p3AccessesUnits
											: p3AccessesUnits.setScale(6,BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO.setReadP4(null);

			cmEstimationDetailDTO
									.setReadP7(p7AccessesUnits
											.equals(BigDecimal.ZERO)
											? p7AccessesUnits
											: p7AccessesUnits.setScale(6,BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO
									.setReadP6(p6AccessesUnits
											.equals(BigDecimal.ZERO)
											? p6AccessesUnits
											: p6AccessesUnits.setScale(6,BigDecimal.ROUND_DOWN));

			cmEstimationDetailDTO.setTimeOfUse(tou == null ? "" : tou
									.getId().getIdValue().trim());
			cmEstimationDetailDTO.setUnitOfMeasure(uom.getId()
									.getIdValue().trim());
			
			if (!isEmptyOrNull(this.readCom)) {
				cmEstimationDetailDTO.setReadComment(this.readCom);
			}
			
			// Returned so that invoke can add the average-provisional comment to the same row.
			CmEstimationDetail cmEstimationDetailEntity = cmEstimationDetailDTO.newEntity();
			saveChanges();
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() (End):"
									+ getSystemDateTime().getTime());
			return cmEstimationDetailEntity;
		}
		
		/**
		 * This utility is used to save the estimated register values
		 * @param bill_Id
		 * @param estimatedRuleOfMainReg
		 * @param pAccessedunits
		 * @return
		 */
		
		private boolean saveEstValuesReadPx(Bill_Id bill_Id, String estimatedRuleOfMainReg,BigDecimal pAccessedunits)
		{
			logger.info("CmEstimationMeterRead_Impl@saveEstValuesReadPx()  (Start):"
					+ getSystemDateTime().getTime());
			CmEstimationDetail_Id cmEstimationDetail_Id =null;
			
			cmEstimationDetail_Id= new CmEstimationDetail_Id(sp,this.sa, register,
					bill_Id.getEntity(), this.sa.getAccount(),this.readDateTime);
		
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues()"+ 
					"estimatedRuleOfMainReg : "+estimatedRuleOfMainReg);
			
			CmEstimationDetail_DTO cmEstimationDetailDTO = new CmEstimationDetail_DTO();
			cmEstimationDetailDTO.setId(cmEstimationDetail_Id);
			// Only the column of the named rule gets the value, cut to six decimals; every other
			// column gets zero. A name outside p1 to p6, such as p7AccessesUnits, stores zero in
			// all six columns.
			cmEstimationDetailDTO
					.setReadP1("p1AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			cmEstimationDetailDTO
					.setReadP2("p2AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			cmEstimationDetailDTO
					.setReadP3("p3AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			cmEstimationDetailDTO
					.setReadP4("p4AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			cmEstimationDetailDTO
					.setReadP5("p5AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			cmEstimationDetailDTO
					.setReadP6("p6AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg) ?
							pAccessedunits.setScale(6,
									BigDecimal.ROUND_DOWN) : BigDecimal.ZERO);
			
			cmEstimationDetailDTO.setTimeOfUse(tou == null ? "" : tou.getId().getIdValue().trim());
			cmEstimationDetailDTO.setUnitOfMeasure(uom.getId().getIdValue().trim());
			
					// The rule name doubles as the read comment.
					if(!isEmptyOrNull(estimatedRuleOfMainReg)){	
					cmEstimationDetailDTO.setReadComment(estimatedRuleOfMainReg);
			   		}
			cmEstimationDetailDTO.newEntity();
			saveChanges();
			logger.info("CmEstimationMeterRead_Impl@saveEstimationValues() (End):"
					+ getSystemDateTime().getTime());
			return true;
	 }
		
		/**
		 * This utility is used to update the main register with consumption rule
		 * @param bill_Id
		 * @param estimatedRuleOfMainReg
		 * @param pAccessedUnits
		 * @return
		 */
		
	  private boolean updateEstValuesReadCom(Bill_Id bill_Id, String estimatedRuleOfMainReg, BigDecimal pAccessedUnits) {
		  
		  	logger.info("CmEstimationMeterRead_Impl@updateEstValuesReadCom()  (Start):" + getSystemDateTime().getTime());
	    	PreparedStatement updateEstValue = null;
			StringBuilder getupdateEstValueQuery = new StringBuilder(" UPDATE CM_ESTIMATION_DETAIL SET ");
			// The rule name picks which READ_Px column to update.
			if("p1AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P1 =:estValue ");
			else if("p2AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P2 =:estValue ");
			else if("p3AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P3 =:estValue ");
			else if("p4AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P4 =:estValue ");
			else if("p5AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P5 =:estValue ");
			else if("p6AccessesUnits".equalsIgnoreCase(estimatedRuleOfMainReg))
				getupdateEstValueQuery.append(" READ_P6 =:estValue ");
			
			getupdateEstValueQuery.append(" , RD_COM =:readComment ");
			// Every estimation row of the account on that bill is updated, whatever register it
			// belongs to. The value is bound as given, without the six-decimal cut the save
			// methods apply.
			getupdateEstValueQuery.append(" WHERE ACCT_ID =:acctId ");
			getupdateEstValueQuery.append(" AND BILL_ID = :billId");
			updateEstValue = createPreparedStatement(getupdateEstValueQuery.toString());
			updateEstValue.bindBigDecimal("estValue", pAccessedUnits);
			updateEstValue.bindString("readComment",estimatedRuleOfMainReg,"RD_COM");
			updateEstValue.bindId("acctId",(StringId) sa.getAccount().getId());
			updateEstValue.bindId("billId", bill_Id);
			int updateCount = updateEstValue.executeUpdate();
			logger.info("Total no of records updated:::::" +updateCount);
			logger.info("CmEstimationMeterRead_Impl@updateEstValuesReadCom() (End):" + getSystemDateTime().getTime());
			return true;
	    }
		
	  /**
	   * This Utility is used to get the consumption rule of Main register
	   * @return
	   */
	  
	  private String getMainRegisterConsumptionRule()
		{
			String readCom ="";
			try{
				// The account's newest bill by creation time.
				Query<Bill> getLatestBillId = createQuery(
						"FROM Bill bill where bill.account= :acct");
				getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
				getLatestBillId.addResult("billid", "bill.id");
				getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
				getLatestBillId.orderBy("creationDateTime", -1);
				QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
				Bill_Id billId = (Bill_Id) row.get("billid");

				// Any estimation row of the account on that bill gives a first comment; with
				// several rows the first one returned is used.
				Query<CmEstimationDetail> estmQuery = createQuery("FROM CmEstimationDetail estm where estm.id.account= :acct and estm.id.bill=:billidd ");
				estmQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
				estmQuery.bindEntity("billidd",(SimpleKeyedBusinessEntity) billId.getEntity());
				CmEstimationDetail cmEstimationDetail = estmQuery.firstRow();
				
				if(!isNull(cmEstimationDetail)){
					 readCom =cmEstimationDetail.getReadComment();
				}
				
				 // The row for this exact register and read time, when it exists, overrides that
				 // comment.
				 CmEstimationDetail_Id cmEstimationDetail_Id = new CmEstimationDetail_Id(sp,this.sa, register,
						billId.getEntity(), this.sa.getAccount(),this.readDateTime);
				 logger.info("cmEstimationDetail_Id  :"+cmEstimationDetail_Id);
				 if(!isNull(cmEstimationDetail_Id.getEntity())){
				 readCom =cmEstimationDetail_Id.getEntity().getReadComment();
				 }
				
				}
				catch(Exception e){
					// Any exception is printed to standard output and the comment found so far is
					// returned, starting from an empty one.
					System.out.println("Error : "+e);
				}
			return readCom;
		}
	  
	    /**
	     * This utility is used to get the main register reads
	     * @param unitOfMeasure
	     * @return
	     */
	  
	  	
	    private List getMainRegisterConsumption(String unitOfMeasure)
		{	
			BigDecimal pAccessedUnits =BigDecimal.ZERO;
			String readCom ="";
			List<Object> mainRegConsumption = new ArrayList<Object>();
			try{			
				
	
				Query<Bill> getLatestBillId = createQuery("FROM Bill bill where bill.account= :acct");
				getLatestBillId.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
				getLatestBillId.addResult("billid", "bill.id");
				getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
				getLatestBillId.orderBy("creationDateTime", -1);
				QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
				Bill_Id billId = (Bill_Id) row.get("billid");
				
				// Only the non-TOU row for the given unit on the newest bill is considered.
				Query<CmEstimationDetail> estmQuery = createQuery(
						"FROM CmEstimationDetail estm where estm.id.account= :acct  and estm.id.bill=:billidd  and estm.timeOfUse = ' '  and estm.unitOfMeasure = :unitOfMeasure");
				estmQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) this.sa.getAccount());
				estmQuery.bindEntity("billidd",(SimpleKeyedBusinessEntity) billId.getEntity());
				estmQuery.bindStringProperty("unitOfMeasure", CmEstimationDetail.properties.unitOfMeasure, unitOfMeasure);
				CmEstimationDetail cmEstimationDetail = estmQuery.firstRow();
				
				if(!isNull(cmEstimationDetail))
				{
					 readCom =cmEstimationDetail.getReadComment();
				}
				
				// A missing row leaves readCom empty, which matches none of the rule names below.
				if(notNull(readCom)){				
					if(readCom.equalsIgnoreCase("p1AccessesUnits")){
						// The stored value of the named rule is copied into the matching field of
						// this instance.
						this.p1AccessesUnits = cmEstimationDetail.getReadP1();
					}
					else if(readCom.equalsIgnoreCase("p3AccessesUnits"))
						this.p3AccessesUnits = cmEstimationDetail.getReadP3();
					else if(readCom.equalsIgnoreCase("p7AccessesUnits"))
						this.p7AccessesUnits = cmEstimationDetail.getReadP5();
					else if(readCom.equalsIgnoreCase("p6AccessesUnits"))
						this.p6AccessesUnits = cmEstimationDetail.getReadP6();
				}
			
				// Index 0 holds the rule and index 1 holds a BigDecimal. If an exception is caught
				// before these adds, they are made after the catch with the values set by then.
				mainRegConsumption.add(readCom);
				// The number added here is the local pAccessedUnits, which starts at zero and is
				// not reassigned.
				mainRegConsumption.add(pAccessedUnits);

			}
			catch(Exception e){

				System.out.println("Error : "+e);
				
			}
			// An exception before the adds still returns the two-entry list, since invoke reads
			// both indexes.
			if (mainRegConsumption.isEmpty()) {
				mainRegConsumption.add(readCom);
				mainRegConsumption.add(pAccessedUnits);
			}
			return mainRegConsumption;
			
			
		}
		
	    /**
	     * This utility is used to get the register Id
	     * @return
	     */
	   
		private Register_Id getRegisterId()
		{	
			// The first register of the current meter configuration, with no ordering, so on a
			// multi-register configuration any one of them may come back.
			Query<Register> getLatestBillId = createQuery("FROM Register reg where reg.meterConfiguration= :mtrCnfg");
			getLatestBillId.bindId("mtrCnfg", (StringId) register.getMeterConfiguration().getId());
			getLatestBillId.addResult("regId", "reg.id");
			QueryResultRow row = (QueryResultRow) getLatestBillId.firstRow();
			Register_Id registerId = (Register_Id) row.get("regId");
			return registerId;
		}

	/* Returns the premise characteristic value effective at the read date time */
	public String getEffectivePremiseCharValue(CharacteristicType charTyp){

		logger.info("CmEstimationMeterRead_Impl@getEffectivePremiseCharValue() (Start):" +getSystemDateTime().getTime());

		Query getEffectiveContratcValue = null;
		String charVal="";

		// The premise characteristic with the latest effective date not after the read time.
		StringBuilder getEffectiveContratcValueQuery = new StringBuilder("FROM PremiseCharacteristic premChar");
		getEffectiveContratcValueQuery.append(" WHERE premChar.id.premise = :premId");
		getEffectiveContratcValueQuery.append(" AND premChar.id.characteristicType = :charType");
		getEffectiveContratcValueQuery.append(" AND premChar.id.effectiveDate = ");
		getEffectiveContratcValueQuery.append(" (select max(pchar.id.effectiveDate)  from PremiseCharacteristic pchar ");
		getEffectiveContratcValueQuery.append(" WHERE pchar.id.premise = :premId");
		getEffectiveContratcValueQuery.append(" and pchar.id.characteristicType = :charType");
		getEffectiveContratcValueQuery.append(" and pchar.id.effectiveDate <= :effDt)");

		getEffectiveContratcValue = createQuery(getEffectiveContratcValueQuery.toString());
		getEffectiveContratcValue.bindId("premId", sp.getPremise().getId());
		getEffectiveContratcValue.bindId("charType", charTyp.getId());
		getEffectiveContratcValue.bindDateTime("effDt", readDateTime); // readDateTime == mtrRead DateTime
		getEffectiveContratcValue.addResult("characteristicValue", "premChar.characteristicValue");

		logger.info(getEffectiveContratcValue.listSize() +"CmEstimationMeterRead_Impl@getEffectivePremiseCharValue() (End):" +getSystemDateTime().getTime());

		// The single result column is returned as text.
		if(!isNull(getEffectiveContratcValue.firstRow())){
			charVal = getEffectiveContratcValue.firstRow().toString();	
		}
		else{
			// A missing usage type is allowed and returns an empty value; any other missing type
			// raises invalidPremiseCharValue.
			if(!charTyp.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.USGTYP.toString())){
				addError(MessageRepository.invalidPremiseCharValue(sp.getPremise().getId().getIdValue().trim()));
			}       
		}
		return charVal;
	}

	/*Returns Effective sanction load value for given read date time*/
	private BigDecimal getEffectiveSanctionLoad(ServiceAgreement sa, BillFactor_Id billFactorId) {
		logger.info("CmEstimationMeterRead_Impl@getEffectiveSanctionLoad() (Start): " +getSystemDateTime().getTime());

		BigDecimal charValue =  BigDecimal.ZERO;

		// One contract term of the bill factor in force at the read time: started on or before it
		// and either open or ending on or after it.
		StringBuilder getEffectiveContratcValueQuery = new StringBuilder(" FROM ServiceAgreementContractTerm CONT ");
		getEffectiveContratcValueQuery.append(" WHERE CONT.id.startDate <= :readDttm ");		
		getEffectiveContratcValueQuery.append(" AND (CONT.endDate IS NULL OR CONT.endDate >=:readDttm)");
		getEffectiveContratcValueQuery.append(" AND CONT.id.serviceAgreement = :saId ");
		getEffectiveContratcValueQuery.append(" AND CONT.id.billFactor = :bFactor ");	

		Query getEffectiveContratcValue = createQuery(getEffectiveContratcValueQuery.toString());
		getEffectiveContratcValue.bindDateTime("readDttm", readDateTime); // readDateTime == mtrRead DateTime
		getEffectiveContratcValue.bindId("saId", sa.getId());
		getEffectiveContratcValue.bindEntity("bFactor", billFactorId.getEntity());
		getEffectiveContratcValue.addResult("val", "CONT.value");

		if(!isNull(getEffectiveContratcValue.firstRow())){
			charValue = new BigDecimal(getEffectiveContratcValue.firstRow().toString().trim());
		}
		else {
			addError(MessageRepository.invalidBillFactor(billFactorId.getIdValue().trim()));
		}
		charValue =new BigDecimal(getEffectiveContratcValue.firstRow().toString().trim());
		logger.info("CmEstimationMeterRead_Impl@getEffectiveSanctionLoad() (End):" +getSystemDateTime().getTime());
		return charValue;
	}

	/**
	 * Returns every contract term value of the bill factor that started on or before the read date time,
	 * with its start and end dates.
	 */
	private List<SanctionLoadObj> getEffectiveSanctionLoadNew(ServiceAgreement sa, BillFactor_Id billFactorId) {
		logger.info("CmEstimationMeterRead_Impl@getEffectiveSanctionLoadNew() (Start): " +getSystemDateTime().getTime());

		List<QueryResultRow> queryList = new ArrayList<QueryResultRow>();
		List<SanctionLoadObj> sancList = new ArrayList<SanctionLoadObj>();

		// Unlike the single-term lookup, terms that ended before the read time are returned too;
		// getLoadDaysMapping then counts only the days each term overlaps the period.
		StringBuilder getEffectiveContratcValueQuery = new StringBuilder(" FROM ServiceAgreementContractTerm CONT ");
		getEffectiveContratcValueQuery.append(" WHERE CONT.id.startDate <= :readDttm ");		
		getEffectiveContratcValueQuery.append(" AND CONT.id.serviceAgreement = :saId ");
		getEffectiveContratcValueQuery.append(" AND CONT.id.billFactor = :bFactor ");

		Query getEffectiveContratcValue = createQuery(getEffectiveContratcValueQuery.toString());
		getEffectiveContratcValue.bindDateTime("readDttm", readDateTime); // readDateTime == mtrRead DateTime
		getEffectiveContratcValue.bindId("saId", sa.getId());
		getEffectiveContratcValue.bindEntity("bFactor", billFactorId.getEntity());
		getEffectiveContratcValue.addResult("val", "CONT.value");
		getEffectiveContratcValue.addResult("startdt", "CONT.id.startDate");
		getEffectiveContratcValue.addResult("enddt", "CONT.endDate");
		
		queryList = getEffectiveContratcValue.list();

		SanctionLoadObj loadObj = null;
		java.util.Date startDt = null;
		java.util.Date endDt = null;
		BigDecimal val = BigDecimal.ZERO;
		String dateFormat = "dd/MM/yyyy";
		
		if(queryList.size() >0){
			for (QueryResultRow row : queryList) {
				val = row.getBigDecimal("val");
				startDt = convertDateToJavaDate(row.getDate("startdt"), dateFormat);
				// A missing end date is passed to convertDateToJavaDate, which returns null on any
				// failure, and dateIsExistingBetween treats a null end as open.
				endDt = convertDateToJavaDate(row.getDate("enddt"), dateFormat);
				loadObj = new SanctionLoadObj(startDt, endDt, val); 
				sancList.add(loadObj);
			}
		}

		else {
			// No term at all raises invalidBillFactor and returns an empty list, so the weighted
			// load is zero.
			addError(MessageRepository.invalidBillFactor(billFactorId.getIdValue().trim()));
		}
		
		logger.info("CmEstimationMeterRead_Impl@getEffectiveSanctionLoadNew() (End):" +getSystemDateTime().getTime());
		return sancList;
	}
	
	/**
	 * Sorts bill segments by start date in descending order
	 */
	class BillSegmentSort implements Comparator{

		public int compare(Object arg0, Object arg1) {
			BillSegment date1 = null,date2=null;
			date1 = (BillSegment) arg0;
			date2 = (BillSegment) arg1;
			// Arguments are compared in reverse, so later start dates sort first.
			return date2.getStartDate().compareTo(date1.getStartDate());
		}
	}

	/**
	 * This method converts a framework date to a java date, returning null when the conversion fails
	 */
	private java.util.Date convertDateToJavaDate(Date date, String dateFormat) {
		java.util.Date javaDate = null;
		String dateInString = null;
		try{
			DateFormat format = new DateFormat(dateFormat);
			// Formatting and parsing with the same pattern drops any time part; a failure is
			// logged and null is returned.
			dateInString = format.format(date);
			javaDate = convertStringToDate(dateInString, dateFormat);
		}catch (Exception e) {
			logger.info("Error during converting spl date to java date***");
		}
		return javaDate;

	}

	/**
	 * This method will convert string to date
	 * 
	 */
	private java.util.Date convertStringToDate(String Date, String dateFormat) {
		java.util.Date outputDateInDateObject = null;
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		try {
			// A parse failure is printed to standard output and null is returned.
			outputDateInDateObject = format.parse(Date);			
		} catch (ParseException e) {
			System.out.println("Parsing Exception ::"+e.getMessage());
		}
		return outputDateInDateObject;

	}

	/*This method collects the latest non provisional frozen bill segments of the master SA; the returned bill is not set*/
	private Bill getLastXMonthsNonProvisionalEnergyBillsJava(boolean lastSameMonth,Account_Id AccountId){
		Bill bill = null;
		ServiceAgreement_Id serviceAgreement_Id = cmCommonUtilsPreAdt.getEligibleSA(AccountId);
		ServiceAgreement_Id masterElectricSA = null;

		if (cmCommonUtilsPreAdt.isMasterServiceAgreement(serviceAgreement_Id)) {
			masterElectricSA = serviceAgreement_Id;
		}

		List<BillSegment> masterFrozenBillSegmentsList = getMasterFrozenBillSegments(masterElectricSA.getEntity());
		for(BillSegment segment : masterFrozenBillSegmentsList){
			logger.info("BillSege ----------> 1"+segment.getId().getIdValue());	
		}
		if(masterFrozenBillSegmentsList.size() !=0){
			// Sorted newest start date first before the non-provisional run is collected.
			Collections.sort(masterFrozenBillSegmentsList, new BillSegmentSort());
		}
		collectNonProvisionalBillSegments(masterFrozenBillSegmentsList);
		return bill;
	}
	private List<BillSegment> collectNonProvisionalBillSegments(List<BillSegment> billSegment){
		BillSegment provisionalBillSegment = null;
		ArrayList provisionalBillSegmentList = new ArrayList();
		Bool isProvisionalBill = Bool.FALSE;
		for(BillSegment billSeg :billSegment){
			logger.info("Bill Segment -----> 1"+billSeg.getId());
			provisionalBillSegment = billSeg.getId().getEntity();
			isProvisionalBill = checkProvisionalBill(provisionalBillSegment);
			// Collection stops at the first provisional segment, so only the unbroken run of
			// non-provisional segments from the newest is kept.
			if(isProvisionalBill.isFalse()){
				provisionalBillSegmentList.add(provisionalBillSegment);
			}else{
				break;
			}
		}
		return provisionalBillSegmentList;
	}
	private List<BillSegment> getMasterFrozenBillSegments(ServiceAgreement serviceAgreement){
		StringBuffer bsegString = new StringBuffer();
		bsegString.append(" from BillSegment bs ");
		bsegString.append(" where bs.serviceAgreement = :saId ");
		bsegString.append(" and bs.billSegmentStatus = :bsStatus ");
		// All frozen segments of the agreement, unordered.
		Query bsegQuery = createQuery(bsegString.toString());
		bsegQuery.bindId("saId", serviceAgreement.getId());
		bsegQuery.bindLookup("bsStatus", BillSegmentStatusLookup.constants.FROZEN);
		List<BillSegment> bsegList = bsegQuery.list();
		return bsegList;
	}
	private Bool checkProvisionalBill(BillSegment billSegment){
		RegisterRead_Id regReadId = null;
		StringBuffer billSegmentString = new StringBuffer();
		Bool islastBillProvisionalBill = Bool.FALSE;
		billSegmentString.append(" from BillSegmentRegisterRead bsegRead , RegisterRead registerRead ");
		billSegmentString.append(" where bsegRead.endRegisterReadingId = registerRead.id  ");
		billSegmentString.append(" and bsegRead.id.billSegment =:billSegment ");
		// Only non-peak reads are joined, newest end read first.
		billSegmentString.append(" and bsegRead.measuresPeakQuantity =:msrPeak ");
		Query billSegmentQuery = createQuery(billSegmentString.toString());
		billSegmentQuery.bindId("billSegment", billSegment.getId());
		billSegmentQuery.bindBoolean("msrPeak", Bool.FALSE);	
		billSegmentQuery.addResult("regReadId", "registerRead.id");
		billSegmentQuery.addResult("endReadDate", "bsegRead.endReadDateTime");
		// latest end read first
		billSegmentQuery.orderBy("endReadDate",-1);
		if(!isNull(billSegmentQuery.firstRow())){
			QueryResultRow bsegQueryResult = (QueryResultRow)billSegmentQuery.firstRow();
			regReadId = (RegisterRead_Id)bsegQueryResult.get("regReadId");
			if(notNull(regReadId)){
				// The read type's lookup code is parsed as an integer; codes below 50 mark the
				// segment provisional, and a segment with no read counts as not provisional.
				Integer readType = new Integer(regReadId.getEntity().getReadType().getLookupValue().fetchIdFieldValue().trim());
				if(readType<50){
					islastBillProvisionalBill = Bool.TRUE;
				}else if(readType>=50){
					islastBillProvisionalBill = Bool.FALSE;
				}
			}

		}
		return islastBillProvisionalBill;
	}

	/** 
	 * Identifies E1 for a TOU meter read
	 * */ 
	private BigDecimal calculateE1ForTOU(String locationType,String industrialType,BigDecimal estimatedConsumptionofMainRegister){
		BigDecimal e1Value = BigDecimal.ZERO;
		BigDecimal threePointFive = new BigDecimal("3.5");
		BigDecimal X = estimatedConsumptionofMainRegister;
		BigDecimal Y = BigDecimal.ZERO;

		// Y is the account's peak load percentage characteristic and X the main register's
		// estimated consumption.
		String peakLoad =  commomBusinessComp.getAccountCharVal(getPeakLoadPercentageChar(),sa.getAccount().getId());
		if(isBlankOrNull(peakLoad)){
			addError(MessageRepository.invalidAccountChar("PLAHPERC"));
		}
		Y = new BigDecimal(peakLoad);

		// E1 = 3.5·X·Y / (K + 3.5·Y), with K 850 for urban general, 1650 for urban continuous and
		// 450 for rural. Example: X 1000, Y 20, urban general give 70000 / 920, about 76.087.
		if(locationType.equalsIgnoreCase(CmMeterReadConstants.URBAN.toString()) && industrialType.equalsIgnoreCase(CmMeterReadConstants.GENERAL_TYPE.toString())){
			e1Value = (threePointFive.multiply(X).multiply(Y)). divide(new BigDecimal("850").add(threePointFive.multiply(Y)),mc);
		}
		else if(locationType.equalsIgnoreCase(CmMeterReadConstants.RURAL.toString()) &&  industrialType.equalsIgnoreCase(CmMeterReadConstants.GENERAL_TYPE.toString())){
			e1Value = (threePointFive.multiply(X).multiply(Y)). divide(new BigDecimal("450").add(threePointFive.multiply(Y)),mc);
		}
		else if(locationType.equalsIgnoreCase(CmMeterReadConstants.URBAN.toString()) && industrialType.equalsIgnoreCase(CmMeterReadConstants.CONTINUS_TYPE.toString())){
			e1Value = (threePointFive.multiply(X).multiply(Y)). divide(new BigDecimal("1650").add(threePointFive.multiply(Y)),mc);
		}
		else if(locationType.equalsIgnoreCase(CmMeterReadConstants.RURAL.toString()) && industrialType.equalsIgnoreCase(CmMeterReadConstants.CONTINUS_TYPE.toString())){
			e1Value = (threePointFive.multiply(X).multiply(Y)). divide(new BigDecimal("450").add(threePointFive.multiply(Y)),mc);
		}
		// Other location and industrial type pairs give zero.
		return e1Value;
	}

	/* Returns true when a billable meter read of the meter configuration within the day before the
	 * read date time carries the meter read remark 'MC'*/
	private boolean getEscapeP5RuleForMCMeterReadRemark(){
		logger.info("CmEstimationMeterRead_Impl@getEscapeP5RuleForMCMeterReadRemark() (Start):" +getSystemDateTime().getTime());
		MeterConfiguration_Id meterConfigId = register.getMeterConfiguration().getId();
		// 86400000 milliseconds is one day, so the window runs from just after one day before the
		// read time up to the read time itself.
		DateTime rspStartDate = readDateTime.subtract(new TimeInterval(86400000L));
		DateTime rspEndDate = readDateTime;

		Query checkBillableMeterReadRemark = null;
		StringBuilder checkBillableMeterReadRemarkQuery = new StringBuilder();			
		checkBillableMeterReadRemarkQuery.append(" FROM MeterRead A, RegisterRead B ");
		checkBillableMeterReadRemarkQuery.append(" WHERE ");
		checkBillableMeterReadRemarkQuery.append(" A.meterConfiguration = :mtrCfgId ");
		checkBillableMeterReadRemarkQuery.append(" AND A.readDateTime > :rspStartDate ");
		checkBillableMeterReadRemarkQuery.append(" AND A.readDateTime <= :rspEndDate ");
		// Excludes meter reads that have any register read of type 30, and keeps only billable
		// reads carrying an MC reader remark.
		checkBillableMeterReadRemarkQuery.append(" AND NOT EXISTS ");
		checkBillableMeterReadRemarkQuery.append(" (SELECT C.id FROM RegisterRead C ");
		checkBillableMeterReadRemarkQuery.append(" WHERE ");
		checkBillableMeterReadRemarkQuery.append(" A.id = C.meterRead ");
		checkBillableMeterReadRemarkQuery.append(" AND C.readType='30') ");
		checkBillableMeterReadRemarkQuery.append(" AND A.canUseOnBill='Y' ");
		checkBillableMeterReadRemarkQuery.append(" AND A.id = B.meterRead ");
		checkBillableMeterReadRemarkQuery.append(" AND EXISTS  ");
		checkBillableMeterReadRemarkQuery.append(" ( SELECT D.id.meterRead  ");
		checkBillableMeterReadRemarkQuery.append(" FROM MeterReadRemark D ");
		checkBillableMeterReadRemarkQuery.append(" WHERE A.id = D.id.meterRead  ");
		checkBillableMeterReadRemarkQuery.append(" AND  ");
		checkBillableMeterReadRemarkQuery.append(" D.id.meterReaderRemark IN ('MC')) ");

		checkBillableMeterReadRemark = createQuery(checkBillableMeterReadRemarkQuery.toString());
		checkBillableMeterReadRemark.bindId("mtrCfgId", meterConfigId);
		checkBillableMeterReadRemark.bindDateTime("rspStartDate", rspStartDate);
		checkBillableMeterReadRemark.bindDateTime("rspEndDate", rspEndDate);
		logger.info("CmEstimationMeterRead_Impl@getEscapeP5RuleForMCMeterReadRemark() checkBillableMeterReadRemark.listSize:----------"+checkBillableMeterReadRemark.listSize());
		logger.info("CmEstimationMeterRead_Impl@getEscapeP5RuleForMCMeterReadRemark() (End):" +getSystemDateTime().getTime());

		// Any matching row, counted once per register read, makes the answer true.
		if(checkBillableMeterReadRemark.listSize() != 0){
			return true;
		}
		return false;
	}

	private List getLatestBRIdOfBill(Bill_Id billId) {
		logger.info(
				"CmEstimationMeterRead_Impl@getLatestBRIdOfBill() (Start):" + this.getSystemDateTime().getTime());
		logger.info("CmEstimationMeterRead_Impl@getLatestBRIdOfBill() billId :" + billId);
		List mrIdBrIdList = new ArrayList();
		// Joins the revision's meter reads, the revision and its bills for this bill, keeping BR2
		// revisions in status 50, newest completion first.
		StringBuilder latestBRIdOfBillQuery = new StringBuilder();
		latestBRIdOfBillQuery.append(" FROM CmBillRevMeterRead  a , CmBillRev b , CmBillRevBills c");
		latestBRIdOfBillQuery.append(" WHERE a.id.billRevision_ = b.id");// This
																			// checks
																			// join
																			// meter
																			// id
																			// with
																			// br
																			// id
		latestBRIdOfBillQuery.append(" AND  a.id.billRevision_= c.id.billRevision_ ");// This
																						// checks
																						// join
																						// meter
																						// id
																						// with
																						// br
																						// id
		latestBRIdOfBillQuery.append(" AND c.id.billId  =  :inputBillId");
		latestBRIdOfBillQuery.append(" AND b.brTypeFlag = 'BR2'");// This
																	// checks
																	// join
																	// Status
																	// flag='BR2'
		latestBRIdOfBillQuery.append(" AND b.brStatus = '50'");// This
																// checks the
																// status flag
																// is at '50'
		Query latestBRIdOfBill = createQuery(latestBRIdOfBillQuery.toString());
		latestBRIdOfBill.bindId("inputBillId", billId);
		latestBRIdOfBill.addResult("outputMeterReadId", "a.meterReadId");
		latestBRIdOfBill.addResult("outputBrId", "b.id");
		latestBRIdOfBill.addResult("outputCompletionDttm", "b.completionDttm");
		latestBRIdOfBill.orderBy("outputCompletionDttm", -1);// This
																// gives
																// latest
																// BR
		logger.info("CmEstimationMeterRead_Impl@getLatestBRIdOfBill() latestBRIdOfBill.listSize():"
				+ latestBRIdOfBill.listSize());
		// Index 0 holds the revision id and index 1 its meter read id; callers check for a size of
		// two.
		if (latestBRIdOfBill.listSize() > 0) {
			QueryResultRow row = (QueryResultRow) latestBRIdOfBill.firstRow();
			MeterRead_Id meterReadId = new MeterRead_Id(row.get("outputMeterReadId").toString().trim());
			logger.info("CmEstimationMeterRead_Impl@getLatestBRIdOfBill() meterReadId:" + meterReadId);
			CmBillRev_Id cmBillRevId = (CmBillRev_Id) row.get("outputBrId");

			logger.info("CmEstimationMeterRead_Impl@getLatestBRIdOfBill() cmBillRevId:" + cmBillRevId);
			mrIdBrIdList.add(cmBillRevId);
			mrIdBrIdList.add(meterReadId);
		}
		logger.info(
				"CmEstimationMeterRead_Impl@getLatestBRIdOfBill() (End):" + this.getSystemDateTime().getTime());
		return mrIdBrIdList;
	}

	private Bill_Id getLatestBillIdOfBRId(CmBillRev_Id brId) {
		logger.info("CmEstimationMeterRead_Impl@getLatestBillIdOfBRId() (Start):" + this.getSystemDateTime().getTime());
		Bill_Id billId = null;
		if (!isNull(brId)) {
			// The revision's bill with the latest end date; a null revision returns null without a
			// query.
			StringBuilder getLatestBillIdOfBRIdQuery = new StringBuilder();
			getLatestBillIdOfBRIdQuery.append(" FROM CmBillRevBills brbill");
			getLatestBillIdOfBRIdQuery.append(" WHERE brbill.id.billRevision_ = :inputBrId");
			Query getLatestBillIdOfBRId = createQuery(getLatestBillIdOfBRIdQuery.toString());
			getLatestBillIdOfBRId.bindId("inputBrId", brId);
			getLatestBillIdOfBRId.addResult("outputBillId", "brbill.id.billId");
			getLatestBillIdOfBRId.addResult("outputBrbill", "brbill.endDate");

			getLatestBillIdOfBRId.orderBy("outputBrbill", -1);

			logger.info("CmEstimationMeterRead_Impl@getLatestBillIdOfBRId() getLatestBillIdOfBRId.listSize():"
					+ getLatestBillIdOfBRId.listSize());
			if (getLatestBillIdOfBRId.listSize() > 0) {
				QueryResultRow row = (QueryResultRow) getLatestBillIdOfBRId.firstRow();
				billId = new Bill_Id(row.get("outputBillId").toString().trim());
				logger.info("CmEstimationMeterRead_Impl@getLatestBillIdOfBRId() billId:" + billId);

			}
		}
		logger.info("CmEstimationMeterRead_Impl@getLatestBillIdOfBRId() (End):" + this.getSystemDateTime().getTime());
		return billId;
	}

    public List<CmEstimationDetail> getEstDetailsTOU(Account acct, Bill bill) {
        logger.info("Inside CmCommonUtilsMeterRead_Impl@getEstimationDetails Start" + this.getSystemDateTime().getTime());
        List<CmEstimationDetail> estimationDetailList = new ArrayList<CmEstimationDetail>();
        if ((!isNull(acct)) && (!isNull(bill))) {
            // Only rows with a time of use are returned; a null account or bill gives an empty
            // list.
            Query<CmEstimationDetail> getEstimationDetails = createQuery(
                    "from CmEstimationDetail est where est.id.account=:acctVal  and est.id.bill= :billVal  and est.timeOfUse !=' ' ");
            getEstimationDetails.bindEntity("acctVal", acct);
            getEstimationDetails.bindEntity("billVal", bill);
            estimationDetailList = getEstimationDetails.list();
        }
        logger.info("estimationDetailList list Size:" + estimationDetailList.size());
        logger.info("Inside CmCommonUtilsMeterRead_Impl@getEstimationDetails End " + this.getSystemDateTime().getTime());

        return estimationDetailList;
    }
    
    private boolean checkNewSABillOldSABillsAreContinous(List<SQLResultRow> newSABillList,
            List<SQLResultRow> oldSABillList) {

        boolean isBillContinuous = Boolean.FALSE;

        // Both lists must be non-empty: it reads the last row of the new list and the first row of
        // the old one, and calls them continuous when the former's END_DT equals the latter's
        // START_DT.
        SQLResultRow oldestBillSegmentFromNewSABillList = newSABillList.get(newSABillList.size() - 1);

        SQLResultRow latestBillSegmentFromOldSABillList = oldSABillList.get(0);

        if (oldestBillSegmentFromNewSABillList.getDate("END_DT")
                .compareTo(latestBillSegmentFromOldSABillList.getDate("START_DT")) == 0) {
            isBillContinuous = Boolean.TRUE;
        }

        return isBillContinuous;

    }

	private boolean checkNameChangeAcct(ServicePoint_Id servicePointId) {
		logger.info("Inside checkNameChangeAcct@Start::" + this.getSystemDateTime().getTime());
		boolean cntFlg = false;
		StringBuffer queryStr = new StringBuffer();
		queryStr.append(" from ServiceAgreementServicePoint sasp ");
		queryStr.append(" where sasp.servicePoint = :spId ");
		Query saspQuery = this.createQuery(queryStr.toString());
		saspQuery.bindId("spId", servicePointId);
		// More than one agreement link on the service point counts as a name change.
		if (saspQuery.listSize() > 1) {
			cntFlg = true;
		}
		logger.info("Inside checkNameChangeAcct@End::" + this.getSystemDateTime().getTime());
		return cntFlg;
	}

	private MeterRead_Id getNameChangeMtrRead(ServicePoint_Id servicePoint) {
		logger.info("Inside getNameChangeMtrRead@Start::" + this.getSystemDateTime().getTime());
		MeterRead_Id meterRead = null;
		MeterRead_Id startMeterReadId = null;
		MeterRead_Id stopMeterReadId = null;
		StringBuilder installationMeterReadQuery = new StringBuilder();
		installationMeterReadQuery.append(" FROM ServiceAgreementServicePoint sasp");
		installationMeterReadQuery.append(" WHERE sasp.servicePoint = :spId");
		Query getInstallationMeterRead = createQuery(installationMeterReadQuery.toString());
		getInstallationMeterRead.bindId("spId", servicePoint);
		getInstallationMeterRead.addResult("startDateTime", "sasp.startDateTime");
		getInstallationMeterRead.addResult("mrId", "sasp.startMeterReadId");
		getInstallationMeterRead.addResult("stopmrId", "sasp.stopMeterReadId");
		getInstallationMeterRead.orderBy("startDateTime", -1);
		List<QueryResultRow> mtrReadlist = getInstallationMeterRead.list();
		if (mtrReadlist.size() > 0) {
			Iterator iterator = mtrReadlist.iterator();
			// Start read of the newest link that has a start read and no stop read
			while (iterator.hasNext()) {
				QueryResultRow sasp = (QueryResultRow) iterator.next();
				startMeterReadId = (MeterRead_Id) sasp.get("mrId");
				stopMeterReadId = (MeterRead_Id) sasp.get("stopmrId");
				if (notNull(startMeterReadId) && isNull(stopMeterReadId)) {
					meterRead = startMeterReadId;
					break;
				}
			}
		}
		logger.info("Inside getNameChangeMtrRead@End::" + this.getSystemDateTime().getTime());
		return meterRead;
	}

	private MeterRead getMeterChangeMtrRead() {
		logger.info("Inside getMeterChangeMtrRead@Start::" + this.getSystemDateTime().getTime());
		MeterRead meterRead = null;
		StringBuilder meterReadQuery = new StringBuilder();

		// Frozen master-level segments of the account's bills whose BILBASIS is OK or AV, for this
		// unit of measure.
		meterReadQuery.append(
				" FROM Bill bill, BillSegment bseg, BillCharacteristic billChar, BillSegmentRegisterRead bsr");
		meterReadQuery.append(" where bill.id=bseg.billId and ");
		meterReadQuery.append(" bill.id = billChar.id.bill and bseg.id =  bsr.id.billSegment and ");
		meterReadQuery.append(" bill.account=:acctId and bseg.billSegmentStatus =:bsegStatusLookup and ");
		meterReadQuery.append(" bseg.masterBillSegmentId=' ' and ");
		meterReadQuery.append(
				" billChar.id.characteristicType ='BILBASIS' and billChar.characteristicValue in('OK','AV') and ");

		// Bills carrying a MIGBLFIN characteristic of N are left out.
		meterReadQuery
				.append(" bill.id not in(select bChar.id.bill  from BillCharacteristic bChar,Bill b ");
		meterReadQuery
				.append(" where b.id = bChar.id.bill and b.account=:acctId and ");
		meterReadQuery.append(
				" bChar.characteristicValue= 'N' and bChar.id.characteristicType= 'MIGBLFIN')");

		meterReadQuery.append(" and bsr.unitOfMeasureId=:uom ");
		Query getMeterRead = createQuery(meterReadQuery.toString());
		getMeterRead.bindEntity("acctId", this.sa.getAccount());
		getMeterRead.bindId("uom", this.uom.getId());
		getMeterRead.bindLookup("bsegStatusLookup", BillSegmentStatusLookup.constants.FROZEN);
		getMeterRead.addResult("billId", "bill.id");
		getMeterRead.addResult("endRegisterReadingId", "bsr.endRegisterReadingId");
		getMeterRead.addResult("bsrEndDatetime", "bsr.endReadDateTime");
		getMeterRead.orderBy("bsrEndDatetime", -1);
		// The meter read of the newest end read, or null when nothing matches.
		if (getMeterRead.listSize() > 0) {
			QueryResultRow row = (QueryResultRow) getMeterRead.firstRow();
			RegisterRead_Id regReadId = (RegisterRead_Id) row.get("endRegisterReadingId");
			meterRead = regReadId.getEntity().getMeterRead();
		}
		logger.info("Inside getMeterChangeMtrRead@End::" + this.getSystemDateTime().getTime());
		return meterRead;
	}

	private MeterRead getInstallationMeterRead() {
		logger.info("Inside getInstallationMeterRead@Start::" + this.getSystemDateTime().getTime());
		MeterRead meterRead = null;
		StringBuilder installationMeterReadQuery = new StringBuilder();
		// The installation event read ('I') for this register, on a meter history of this service
		// point and configuration not removed before the read date.
		installationMeterReadQuery.append(
				" FROM ServicePointMeterEvent EVT , ServicePointMeterHistory HIST ,RegisterRead REG");
		installationMeterReadQuery.append(" WHERE EVT.id.spMeterHistory = HIST.id");
		installationMeterReadQuery.append(" AND HIST.servicePoint = :spId");
		installationMeterReadQuery.append(" AND EVT.spMeterEventType='I'");
		installationMeterReadQuery.append(" AND HIST.meterConfiguration= :mcfId");
		installationMeterReadQuery.append(" AND REG.register = :regsterId ");
		installationMeterReadQuery.append(" AND REG.meterRead = EVT.meterRead");
		installationMeterReadQuery
				.append(" AND (HIST.removalDateTime IS NULL OR TRUNC(HIST.removalDateTime) >= :readDateTime)");
		Query getInstallationMeterRead = createQuery(installationMeterReadQuery.toString());
		getInstallationMeterRead.bindId("spId", this.sp.getId());
		getInstallationMeterRead.bindId("regsterId", this.register.getId());
		getInstallationMeterRead.bindId("mcfId", this.register.getMeterConfiguration().getId());
		getInstallationMeterRead.bindDate("readDateTime", this.readDateTime.getDate());
		getInstallationMeterRead.addResult("regId", "REG.register");
		getInstallationMeterRead.addResult("mrId", "REG.meterRead");
		getInstallationMeterRead.addResult("regReading", "REG.registerReading");

		// The first match is used; the query has no ordering.
		if (getInstallationMeterRead.listSize() > 0) {

			QueryResultRow row = (QueryResultRow) getInstallationMeterRead.firstRow();
			meterRead = (MeterRead) row.get("mrId");
		}
		logger.info("Inside getInstallationMeterRead@End::" + this.getSystemDateTime().getTime());
		return meterRead;
	}
    
    public Date getBrReadDate(Account acct) {
        Date brReadDate = null;
        logger.info("***----Inside getBrReadDate Function ---***");
        StringBuilder billRevQuery = new StringBuilder();
        // The read date of the account's newest approved BR2 revision, or null when there is none.
        billRevQuery.append(
                "From CmBillRev billRev , CmBillRevMeterRead billRevRead WHERE billRev.id = billRevRead.id.billRevision_ AND billRev.accountId = :acctId AND billRev.brTypeFlag = :brTypeFlag AND billRev.brStatus = :brStatus ");
        Query<QueryResultRow> query = createQuery(billRevQuery.toString());
        query.bindStringProperty("acctId", CmBillRev.properties.accountId, acct.getId().getIdValue());
        query.bindLookup("brTypeFlag", BrTypeFlagLookup.constants.BR_TWO);
        query.bindLookup("brStatus", BrStatusLookup.constants.APPROVED);
        query.addResult("brReadDate", "billRevRead.readDate");
        query.addResult("billRevId", "billRev.id");
        query.addResult("billRevReadId", "billRevRead.id");
        query.orderBy("brReadDate", -1);
        logger.info("***----Query Run succesfully ---***");
        if (isNull(query.firstRow())) {
            return null;
        } else {
            brReadDate = query.firstRow().getDate("brReadDate");
            logger.info("***----End getBrReadDate Function ---***" + brReadDate);
            return brReadDate;
        }
    }
    
	public Date getLatestOkBill(Account acct) {
		logger.info("***----Inside getLatestOkBilz Function ---***");
		Bill_Id billId = null;
		Bill_Id latestBillOkId = null;
		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM Bill bill where bill.account= :acct");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		// Bills are read newest first; the first one with a BILBASIS of OK or AV is kept. The AV
		// test does not trim the value.
		Iterator<QueryResultRow> iterate = getLatestBillId.list().iterator();
			while (iterate.hasNext()) {
				QueryResultRow row = iterate.next();
				billId = (Bill_Id) row.get("billid");
				Iterator<BillCharacteristic> iterateBillChar = billId.getEntity().getCharacteristics().iterator();
				while (iterateBillChar.hasNext()) {
					BillCharacteristic billCharNode = iterateBillChar.next();
					if ("BILBASIS".equalsIgnoreCase(billCharNode.fetchIdCharacteristicType().getId().getIdValue().trim())
							&& ("OK".equalsIgnoreCase(billCharNode.getCharacteristicValue().trim())
									|| billCharNode.getCharacteristicValue().equalsIgnoreCase("AV"))) {
						latestBillOkId = billId;
						break;
					}
				}
				if (isNull(latestBillOkId) == false) {
					break;

				}
			}

		logger.info("***----latestBillOkId fetched ---***" + latestBillOkId);
			Date okbillEndDate = null;
		ServiceAgreement_Id masterSaId = null;

			masterSaId = getMasterElectricSaNew(acct.getId());

			logger.info("***----masterSaId fetched ---***" + masterSaId);

			// The end date comes from that bill's latest frozen segment on the account's newest
			// master electric agreement.
			okbillEndDate = okBillLatestBsegEndDate(latestBillOkId.getEntity(),
					masterSaId.getEntity());
			logger.info("***----End Of getLatestOkBilz Function ---***" + okbillEndDate);

			return okbillEndDate;
	}
	
	public Bill_Id getReplaceBillId(Account acct) {
		logger.info("***----Inside getReplaceBillId Function ---***");
		Bill_Id billId = null;
		Bill_Id latestBill = null;
		// The account's most recently created complete bill, or null.
		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM Bill bill where bill.account= :acct AND bill.billStatus = :status");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		if (isNull(getLatestBillId.firstRow()) == false) {
			QueryResultRow row = getLatestBillId.firstRow();
			billId = (Bill_Id) row.get("billid");
			latestBill = billId;
		}
		return latestBill;
	}

	
	/**
	 * This method is used to get the next BR Reading date with BR completed
	 * status. BR Type: BR2
	 * 
	 * @param billId
	 * @return Date
	 */
	public Date repBrEndDate(Bill_Id billId) {
		logger.info("***----Inside repBrEndDate Function ---***");
		StringBuilder repBrEndDate = new StringBuilder();
		// Read date of the newest completed BR2 revision that includes the bill, or null.
		repBrEndDate.append(
				"SELECT A.READ_DT FROM CM_BREV_MR A, CM_BREV B, CM_BREV_BILLS C WHERE A.BR_ID = B.BR_ID AND A.BR_ID = C.BR_ID AND C.BILL_ID = :billId AND B.BR_TYPE_FLG = 'BR2' AND B.BR_STATUS_FLG = '50' ORDER BY B.COMPLETION_DTTM DESC ");
		PreparedStatement preparedStatement = createPreparedStatement(repBrEndDate.toString());
		preparedStatement.bindId("billId", (StringId) billId);
		Date dt = null;
		if (!(isNull(preparedStatement.firstRow()))) {
			SQLResultRow row = preparedStatement.firstRow();
			dt = row.getDate("READ_DT");
			logger.info("***----End repBrEndDate Function ---***" + dt);
		}
		return dt;
	}

	/**
	 * This method is used to get the most recent bill by creation date time order by desc
	 * and return the most recent Bill Segment End date.
	 * 
	 * @param SaId
	 * @return Date
	 */
	public Date getRecentBill(ServiceAgreement_Id SaId) {
		logger.info("***----Inside getRecentBill Function ---***");
		Bill_Id billId = null;
		Bill_Id latestBill = null;
		BillSegment_Id latestBsegId = null;
		ServiceAgreement_Id masterSaId = null;
		Account acct = SaId.getEntity().getAccount();
		// Newest complete bill with a frozen segment of the agreement; that segment's end date is
		// returned, or null.
		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM Bill bill, BillSegment bseg where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bseg.serviceAgreement.id = :saId AND bseg.billSegmentStatus = :bsegStatus ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindId("saId", SaId);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("bsegid", "bseg.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow())) {
			QueryResultRow row = getLatestBillId.firstRow();
			billId = (Bill_Id) row.<Bill_Id>get("billid");
			latestBsegId = (BillSegment_Id) row.<BillSegment_Id>get("bsegid");
			latestBill = billId;

		}
		logger.info("***----latestBillOkId fetched ---***" + latestBill);
		Date latestbillEndDate = null;
		if (!isNull(latestBsegId))
			latestbillEndDate = latestBsegId.getEntity().getEndDate();
		logger.info("***----End Of getRecentBill Function ---***" + latestbillEndDate);
		return latestbillEndDate;
	}

	/**
	 * This method used to get the latest bill segment end date.
	 * 
	 * @param bill
	 * @param masterSa
	 * @return Date
	 */
	
	public Date okBillLatestBsegEndDate(Bill bill, ServiceAgreement masterSa) {
		logger.info("***----Inside okBillLatestBsegEndDate Function ---***");
		StringBuilder strBillSeg = new StringBuilder();
		// The bill's frozen segment for the master agreement with the latest end date.
		strBillSeg.append(
				"FROM BillSegment bseg where bseg.billId = :billId AND bseg.billSegmentStatus = :bsegStatus AND bseg.serviceAgreement.id = :saId");
		Query<QueryResultRow> queryBseg = createQuery(strBillSeg.toString());
		queryBseg.bindLikableStringProperty("billId", BillSegment.properties.billId, bill.getId().getIdValue());
		queryBseg.bindId("saId", (StringId) masterSa.getId());
		queryBseg.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		queryBseg.addResult("endDate", "bseg.endDate");
		queryBseg.addResult("bsegId", "bseg.id");
		queryBseg.orderBy("endDate", -1);
		QueryResultRow row = queryBseg.firstRow();
		BillSegment_Id bsegLatest = (BillSegment_Id) row.<BillSegment_Id>get("bsegId");
		logger.info("***---bsegLatest fetched ---***" + bsegLatest.getIdValue());
		Date latestEndDate = bsegLatest.getEntity().getEndDate();
		logger.info("***----End Of okBillLatestBsegEndDate Function ---***" + latestEndDate);
		return latestEndDate;
	}

	
	/**
	 * This method is used to get the master electricity service agreement of the account,
	 * taking the one with the latest start date.
	 * 
	 * @param accountId
	 * @return ServiceAgreement_Id
	 */
	public ServiceAgreement_Id getMasterElectricSaNew(Account_Id accountId) {
		logger.info("***--- Start of getMasterElectricSA function ---***");
		final StringBuilder fetchMasterSA = new StringBuilder();
		List<ServiceAgreement_Id> saIdList = null;
		ServiceAgreement_Id masterSaId = null;
		// Non-sub agreements of service type E in active, pending stop, pending start or stopped
		// status, newest start first.
		fetchMasterSA.append(" from ServiceAgreement sa,ServiceAgreementType saType  "
				+ "where sa.serviceAgreementType.id.saType = saType.id.saType  "
				+ "and sa.account =:accountId  and saType.serviceType =:serviceType  "
				+ "and saType.isSubServiceAgreement =:isSubServiceAgreement  "
				+ "and sa.status in(:statFlgActive,:statFlgPdStop,:statFlgPdStart,:statFlgStopped) ");

		Query<QueryResultRow> getMasterSA = createQuery(fetchMasterSA.toString());

		getMasterSA.bindId("accountId", accountId);
		getMasterSA.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
		getMasterSA.bindBoolean("isSubServiceAgreement", Bool.FALSE);
		getMasterSA.bindLookup("statFlgActive", ServiceAgreementStatusLookup.constants.ACTIVE);
		getMasterSA.bindLookup("statFlgPdStop", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		getMasterSA.bindLookup("statFlgPdStart", ServiceAgreementStatusLookup.constants.PENDING_START);
		getMasterSA.bindLookup("statFlgStopped", ServiceAgreementStatusLookup.constants.STOPPED);
		getMasterSA.addResult("saId", "sa.id");
		getMasterSA.addResult("startdate", "sa.startDate");
		getMasterSA.orderBy("startdate", -1);

		if (getMasterSA.listSize() > 0) {
			saIdList = getMasterSA.list("saId", ServiceAgreement_Id.class);
			logger.info("***--- masterSaList size***---" + saIdList.size());
		}
		// The newest one is returned, or null when the account has none.
		if (saIdList != null && saIdList.size() > 0)
			masterSaId = saIdList.get(0);
		logger.info("***--- masterSaId fetched***---" + masterSaId);
		logger.info("***--- End of getMasterElectricSA function ---***" + saIdList);
		return masterSaId;

	}
	
	
	
	
	private BigDecimal getBillSegmentRegisterServiceQuantityForP3orP7(BillSegment billSegment) {
		logger.info("CmEstimationMeterRead_Impl@getBillSegmentRegisterServiceQuantity() (Start):"
				+ getSystemDateTime().getTime());
		BigDecimal consumptionOfRegister = BigDecimal.ZERO;
		StringBuilder registerServiceQuantityQuery = new StringBuilder();
		registerServiceQuantityQuery.append(" FROM BillSegmentServiceQuantity BSQ ");
		registerServiceQuantityQuery.append(" WHERE BSQ.id.unitOfMeasure =:uom ");
		registerServiceQuantityQuery.append(" AND BSQ.id.timeOfUse =:tou ");
		registerServiceQuantityQuery.append(" AND BSQ.id.billSegment =:bsegid ");
		Query getRegisterServiceQuantity = createQuery(registerServiceQuantityQuery.toString());
		getRegisterServiceQuantity.bindId("uom", (StringId)this.uom.getId());
		getRegisterServiceQuantity.bindId("tou", (this.tou == null) ? (StringId)TimeOfUse_Id.NULL :(StringId)this.tou.getId());
		getRegisterServiceQuantity.bindId("bsegid", (StringId)billSegment.getId());
		getRegisterServiceQuantity.addResult("QUANT", "SUM(BSQ.billableServiceQuantity)");
		if(getRegisterServiceQuantity.listSize() > 0) {
		BigDecimal quant=(BigDecimal) getRegisterServiceQuantity.firstRow();
		// A null sum or no row returns 0.9999999 instead of zero; it equals defaultVal, so P3 and
		// P7 leave such segments out, while the P1 and P2 variant counts them as zero. Example: a
		// 30-day segment with 300 units and a 30-day segment without quantity average 10 a day
		// here, not 5.
		consumptionOfRegister = isNull(quant) ? new BigDecimal("0.9999999") : quant;
 		} else {
			// marker value when no service quantity is found
			consumptionOfRegister = new BigDecimal("0.9999999");
		}
		logger.info("CmEstimationMeterRead_Impl@getBillSegmentRegisterServiceQuantity() (End):"
				+ getSystemDateTime().getTime());
		logger.info("<<<<<<<<<<<<<consumptionOfRegister>>>>>>>>>>>>>>>" + consumptionOfRegister);
		
		return consumptionOfRegister;		
	}

	/**
	 * Returns the end date of the bill segment of the most recent completed bill
	 * whose BILBASIS characteristic is OK or AV.
	 */
	public Date getRecentBillNew(ServiceAgreement_Id SaId) {
		logger.info("***----Inside getRecentBillNew Function ---***");
		Bill_Id billId = null;
		Bill_Id latestBill =null;
		BillSegment_Id latestBsegId = null;
		ServiceAgreement_Id masterSaId = null;
		Account acct = SaId.getEntity().getAccount();
		final CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		// Same as getRecentBill but only bills with a BILBASIS of OK or AV qualify; P1's year-back
		// date is built from its result.
		Query<QueryResultRow> getLatestBillId = createQuery("FROM Bill bill, BillSegment bseg, BillCharacteristic bc where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bseg.serviceAgreement.id = :saId "
				+ "AND bseg.billSegmentStatus = :bsegStatus AND bill.id = bc.id.bill AND bc.id.characteristicType = :bchar AND bc.characteristicValue in (:cv1,:cv2) ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindId("saId", SaId);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.bindEntity("bchar", charId.getEntity());
		getLatestBillId.bindStringProperty("cv1", BillCharacteristic.properties.characteristicValue,  "OK");
		getLatestBillId.bindStringProperty("cv2", BillCharacteristic.properties.characteristicValue,  "AV");
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("bsegid", "bseg.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow())) {
			QueryResultRow row = getLatestBillId.firstRow();
			billId = (Bill_Id) row.<Bill_Id>get("billid");
			latestBsegId = (BillSegment_Id) row.<BillSegment_Id>get("bsegid");
			latestBill = billId;
		
		}
		logger.info("***----latestBillOkId fetched ---***" + latestBill);
		Date latestbillEndDate =null;
		if(!isNull(latestBsegId))
		latestbillEndDate = latestBsegId.getEntity().getEndDate();
		logger.info("***----End Of getRecentBillNew Function ---***" + latestbillEndDate);
		return latestbillEndDate;
	}

	
	/**
	 * Returns true when the account has completed bills created since the meter removal
	 * and none of them has a BILBASIS characteristic other than PR.
	 */
	public boolean isAllBillPRAfterMtrChng(Account_Id accountId, DateTime mtrRemovalDateTime) {
		logger.info("isAllBillPRAfterMtrChng(" + accountId + "," + mtrRemovalDateTime + ")");
        Bill_Id billId = null;
        Bill_Id okBillId = null;
        boolean allPRbillflag = false;
		// Complete on-cycle bills created at or after the given time, with frozen master-level
		// segments that have a premise.
		StringBuffer fetchLastFrozenEnergyBillsQuery = new StringBuffer();
        fetchLastFrozenEnergyBillsQuery.append("From Bill bill, BillSegment bseg ");
        fetchLastFrozenEnergyBillsQuery.append(" where ");
        fetchLastFrozenEnergyBillsQuery.append("  bseg.billSegmentStatus = :bsegStatFlg");
        fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.masterBillSegmentId) is null");
        fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.premiseId) is not null ");
        fetchLastFrozenEnergyBillsQuery.append(" and bseg.billId = bill.id");
        fetchLastFrozenEnergyBillsQuery.append(
            " and trim(bill.offCycleBillGeneratorId) is null and bill.billStatus = :billStatusFlg ");
        fetchLastFrozenEnergyBillsQuery.append(" and bill.account = :accountId and bill.creationDateTime>=:date ");
        Query<QueryResultRow> fetchLastFrozenEnergyBillsDetails = createQuery(fetchLastFrozenEnergyBillsQuery.toString());
        fetchLastFrozenEnergyBillsDetails.bindId("accountId", accountId.getEntity().getId());
        fetchLastFrozenEnergyBillsDetails.bindDateTime("date", mtrRemovalDateTime);
        fetchLastFrozenEnergyBillsDetails.bindLookup("bsegStatFlg", BillSegmentStatusLookup.constants.FROZEN);
        fetchLastFrozenEnergyBillsDetails.bindLookup("billStatusFlg", BillStatusLookup.constants.COMPLETE);
        fetchLastFrozenEnergyBillsDetails.addResult("billDate", "bill.billDate");
        fetchLastFrozenEnergyBillsDetails.addResult("bsegId", "bseg.id");
        fetchLastFrozenEnergyBillsDetails.addResult("endDate", "bseg.endDate");
        fetchLastFrozenEnergyBillsDetails.addResult("startDate", "bseg.startDate");
        fetchLastFrozenEnergyBillsDetails.addResult("billId", "bill.id");
        fetchLastFrozenEnergyBillsDetails.orderBy("billDate", -1);
        logger.info("allbill size= " +fetchLastFrozenEnergyBillsDetails.list().size());
		// No such bill returns false.
		if(fetchLastFrozenEnergyBillsDetails.list().size()>0) {
			Iterator<QueryResultRow> iterate = fetchLastFrozenEnergyBillsDetails.list().iterator();
			while (iterate.hasNext()) {
				QueryResultRow row = iterate.next();
				billId = (Bill_Id) row.<Bill_Id>get("billId");
				Iterator<BillCharacteristic> iterateBillChar = billId.getEntity().getCharacteristics().iterator();
				while (iterateBillChar.hasNext()) {
					BillCharacteristic billCharNode = iterateBillChar.next();
					 // The first bill with a BILBASIS other than PR ends the search and the answer
					 // is false; bills without BILBASIS do not count against it.
					 if ("BILBASIS".equalsIgnoreCase(billCharNode.fetchIdCharacteristicType().getId().getIdValue().trim()) && (!
				                "PR".equalsIgnoreCase(billCharNode.getCharacteristicValue().trim()))) {
						 okBillId = billId;
				                break;
				            }
				}if (!isNull(okBillId))
	                break;
			}
		if(isNull(okBillId)) {
			allPRbillflag = true;
		} else {
			allPRbillflag = false;
		}
			
		} else {
			allPRbillflag = false;
		}
		logger.info("allPRbillflag= " +allPRbillflag);
		return  allPRbillflag;
	}
	
	/**
	 * Returns the frozen bill segment of the latest completed bill of the account
	 * whose period contains the meter removal date.
	 */
	public BillSegment_Id getBsegid(Account_Id accountId, DateTime mtrRemovalDateTime) {
		logger.info("getBsegid(" + accountId + "," + mtrRemovalDateTime + ")");
        Bill_Id billId = null;
        BillSegment_Id latestBsegId = null;
        Date startDate = null;
		StringBuffer fetchLastFrozenEnergyBillsQuery = new StringBuffer();
        fetchLastFrozenEnergyBillsQuery.append("From Bill bill, BillSegment bseg ");
        fetchLastFrozenEnergyBillsQuery.append(" where ");
        fetchLastFrozenEnergyBillsQuery.append("  bseg.billSegmentStatus = :bsegStatFlg");
        fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.masterBillSegmentId) is null");
        fetchLastFrozenEnergyBillsQuery.append(" and trim(bseg.premiseId) is not null ");
        fetchLastFrozenEnergyBillsQuery.append(" and bseg.billId = bill.id");
        fetchLastFrozenEnergyBillsQuery.append(
            " and trim(bill.offCycleBillGeneratorId) is null and bill.billStatus = :billStatusFlg ");
        fetchLastFrozenEnergyBillsQuery.append(" and bill.account = :accountId ");
        // The segment whose period contains the given time, taken from the bill with the latest
        // bill date.
        fetchLastFrozenEnergyBillsQuery.append(" and bseg.startDate <= :date ");
        fetchLastFrozenEnergyBillsQuery.append(" and bseg.endDate >= :date ");
        Query<QueryResultRow> fetchLastFrozenEnergyBillsDetails = createQuery(fetchLastFrozenEnergyBillsQuery.toString());
        fetchLastFrozenEnergyBillsDetails.bindId("accountId", accountId.getEntity().getId());
        fetchLastFrozenEnergyBillsDetails.bindDateTime("date", mtrRemovalDateTime);
        fetchLastFrozenEnergyBillsDetails.bindLookup("bsegStatFlg", BillSegmentStatusLookup.constants.FROZEN);
        fetchLastFrozenEnergyBillsDetails.bindLookup("billStatusFlg", BillStatusLookup.constants.COMPLETE);
        fetchLastFrozenEnergyBillsDetails.addResult("billDate", "bill.billDate");
        fetchLastFrozenEnergyBillsDetails.addResult("bsegId", "bseg.id");
        fetchLastFrozenEnergyBillsDetails.addResult("endDate", "bseg.endDate");
        fetchLastFrozenEnergyBillsDetails.addResult("startDate", "bseg.startDate");
        fetchLastFrozenEnergyBillsDetails.addResult("billId", "bill.id");
        fetchLastFrozenEnergyBillsDetails.orderBy("billDate", -1);
        if(!isNull(fetchLastFrozenEnergyBillsDetails.firstRow())) {
        	QueryResultRow row = fetchLastFrozenEnergyBillsDetails.firstRow();
			billId = (Bill_Id) row.<Bill_Id>get("billId");
			startDate = (Date) row.<Date>get("startDate");
			latestBsegId = (BillSegment_Id) row.<BillSegment_Id>get("bsegId");
        }
        logger.info("Billid= " +billId+" // Bseg id= " + latestBsegId+ " // startDate= "+startDate);
		return  latestBsegId;
	}
	
}
