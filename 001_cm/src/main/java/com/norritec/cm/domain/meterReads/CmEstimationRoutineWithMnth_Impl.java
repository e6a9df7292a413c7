/*
 * Estimates a register reading for one meter read: the caller sets the inputs through the setters,
 * runs invoke(), then reads the results through the getters, which all share instance fields.
 * invoke() loads configuration through validate(), takes the latest bill segment end reading or
 * install reading as the base, and then picks one estimate in turn: a latest TEMPDISC value of "Y"
 * keeps the base, an open bill revision that is not adjust-only gives its own reading, and a
 * removed faulty meter adds assessed units. Otherwise tariff, supply type and unit of measure
 * choose a per-month, characteristic, contract-quantity, provisional or average estimate.
 * invokeProvAvgforSBMExtract() returns the provisional and average figures alone.
 */
package com.norritec.cm.domain.meterReads;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.api.lookup.EstimateAlgorithmLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_DTO;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristics;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * One instance carries the inputs, intermediate values and outputs from the setter calls, through
 * invoke(), to the getter calls. The register, service point, service agreement, unit of measure
 * and read date/time setters must therefore run before invoke(). Fields such as checkTmpDisc,
 * provisionalOptions, averageOptions, tariffType and rule80120 keep their values from one invoke()
 * to the next on the same instance.
 */
public class CmEstimationRoutineWithMnth_Impl extends CmEstimationRoutineWithMnth_Gen implements MeterReadEstimationAlgorithmSpot {

    private Logger logger = LoggerFactory.getLogger(CmEstimationRoutineWithMnth_Impl.class);

    /**
     * HQL body shared by isHavingImmediateBSeg() and the KVA branch of invoke(). It joins each
     * bill segment register read to its bill segment, its end register read and that read's meter
     * reader remarks. It keeps rows for one service point, unit of measure and time of use whose
     * end read is of neither excluded read type, whose segment is in one of two statuses and whose
     * remark is not 'BR'. Callers must bind all seven named parameters and add their own result
     * columns and ordering.
     */
    String IMMEDIATE_BSEG_CONSUMPTION = " from BillSegmentRegisterRead bsegRead , BillSegment bseg,RegisterRead rr,MeterReadRemark mrrem  "
	+ "where   bsegRead.id.billSegment = bseg.id  and rr.meterRead = mrrem.id.meterRead  "
	+ " and rr.id = bsegRead.endRegisterReadingId and rr.readType <> :readType1 and rr.readType <> :readType2"
	+ "  and bsegRead.id.servicePointIdString=:spId  "
	+ " and  bsegRead.unitOfMeasureId=:uom  and bsegRead.timeOfUseId=:tou "
	+ " and (bseg.billSegmentStatus=:bsegStatus1 or bseg.billSegmentStatus=:bsegStatus2) "
	+ " and mrrem.id.meterReaderRemark <> 'BR' ";

    public CmEstimationRoutineWithMnth_Impl() {
    }

    @Override
    public ConsumptionTypeLookup getConsumptionTypeLookup() {

	// Holds what setConsumptionType() stored until invoke() reaches its full tariff path, which
	// replaces it with the register's own consumption type.
	logger.info("Output ConsumptionTypeLookup:  " + consumptiontype);
	return consumptiontype;

    }

    @Override
    public BigDecimal getEstimatedRawUsage() {

	logger.info("Output EstimatedRawUsage: " + estimatedRawUsage);
	return estimatedRawUsage;

    }

    @Override
    public BigDecimal getEstimatedRegisterReading() {

	logger.info("Output estimatedRegisterReading: " + estimatedRegisterReading);
	// The stored estimate is adjusted here, when it is read. For a subtractive register, a reading
	// above full scale is wrapped once: full scale 99999 and an estimate of 100250 give 100250 −
	// 99999 = 251. A value more than twice full scale stays above full scale after the single
	// subtraction. Any other consumption type returns zero, and because the field itself is
	// overwritten, every later call also returns zero.
	if (register.getConsumptionType().isSubtractive()) {
	    logger.info("consumption type is subtractive ");
	    if (estimatedRegisterReading.compareTo(register.getFullScale()) > 0) {
		estimatedRegisterReading = estimatedRegisterReading.subtract(register.getFullScale());
	    }
	} else {
	    estimatedRegisterReading = BigDecimal.ZERO;
	    logger.info("  register read estimated for consuptive   : " + estimatedRegisterReading);
	}
	return estimatedRegisterReading;

    }

    @Override
    public Bool getIsEstimateImpossible() {

	logger.info("Output IsEstimateImpossible: ");
	// Always answers FALSE, whatever the isEstimateImpossible field holds.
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

	logger.info("Output NumberOfDigitsLeft: " + numberOfDigitsLeft);
	return numberOfDigitsLeft;

    }

    @Override
    public BigInteger getNumberOfDigitsRight() {

	logger.info("Output NumberOfDigitsRight: " + numberOfDigitsRight);
	return numberOfDigitsRight;

    }

    @Override
    public BigInteger getNumberOfReads() {

	logger.info("Output NumberOfReads: " + numberOfReads);
	return numberOfReads;

    }

    @Override
    public BigDecimal getRegisterConstant() {

	logger.info("Output RegisterConstant: " + registerConstant);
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

	logger.info("Output TrendArea: " + trendArea);
	return trendArea;

    }

    @Override
    public TrendClass getTrendClass() {

	logger.info("Output TrendClass: " + trendClass);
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
	// The argument is dereferenced for logging after it is stored, so a null lookup is kept in the
	// field and then raises a NullPointerException. The other setters that log an id or a number
	// behave the same way.
	logger.info("Input ConsumptionTypeLookup: " + consumptionTypeLookup.getLookupValue().toString());

    }

    @Override
    public void setEstimationType(String estimationTypeValue) {

	estimationType = estimationTypeValue;
	logger.info("Input EstimationType: " + estimationTypeValue);

    }

    @Override
    public void setMeasuresPeakQuantity(Bool measuresPeak) {

	measuresPeakQuantity = measuresPeak;
	logger.info("Input MeasuresPeakQuantity: " + measuresPeak.toString());

    }

    @Override
    public void setNumberOfDigitsLeft(BigInteger digitsLeft) {

	numberOfDigitsLeft = digitsLeft;
	logger.info("Input NumberOfDigitsLeft: " + digitsLeft.intValue());
    }

    @Override
    public void setNumberOfDigitsRight(BigInteger digitsRight) {

	numberOfDigitsRight = digitsRight;
	logger.info("Input NumberOfDigitsRight: " + digitsRight.intValue());
    }

    @Override
    public void setNumberOfReads(BigInteger reads) {

	logger.info("Input NumberOfReads: " + reads.intValue());
	numberOfReads = reads;

    }

    @Override
    public void setReadDateTime(DateTime dateTime) {

	readDateTime = dateTime;
	logger.info("Input ReadDateTime: " + readDateTime);
    }

    @Override
    public void setRegister(Register reg) {

	register = reg;
	// register is dereferenced in almost every step of invoke(), the billing helpers and the
	// getters, so it must be set before any of them run.
	logger.info("Input Register: " + reg.getId().getIdValue());

    }

    @Override
    public void setRegisterConstant(BigDecimal constant) {

	// Stored in registerConstatnt, which feeds finalMf. It is not stored in registerConstant,
	// which getRegisterConstant() returns and which invoke() fills from the register itself.
	registerConstatnt = constant;
	logger.info("Input RegisterConstant: " + constant.floatValue());

    }

    @Override
    public void setRegisterReading(BigDecimal reading) {

	registerReading = reading;
	logger.info("Input RegisterReading: " + reading.floatValue());

    }

    @Override
    public void setServiceAgreement(ServiceAgreement agreement) {

	sa = agreement;
	logger.info("Input ServiceAgreement: " + agreement);

    }

    @Override
    public void setServicePoint(ServicePoint point) {

	sp = point;
	logger.info("Input ServicePoint: " + point.getId().getIdValue());

    }

    @Override
    public void setTimeOfUse(TimeOfUse timeOfUse) {
	// A null argument leaves any earlier time of use in place instead of clearing it.
	if (notNull(timeOfUse)) {
	    tou = timeOfUse;
	}
	logger.info("Input TOU: " + timeOfUse);

    }

    @Override
    public void setTrendArea(TrendArea area) {

	trendArea = area;
	logger.info("Input TrendArea: " + area.getId().getIdValue());

    }

    @Override
    public void setTrendClass(TrendClass trendClassValue) {

	trendClass = trendClassValue;
	logger.info("Input TrendClass: " + trendClassValue.getId());

    }

    @Override
    public void setUnitOfMeasure(UnitOfMeasure unitOfMeasure) {

	uom = unitOfMeasure;
	logger.info("Input UOM: " + unitOfMeasure.getId());

    }

    @Override
    public List<BigDecimal> invokeProvAvgforSBMExtract() {

	// Soft parameters 3 and 4 name the provisional and average priority feature configurations.
	// validate() is not run on this path, so only these two configuration ids are refreshed before
	// the billing helpers use them together with the setter inputs.
	provisionalPriorityFeatureConfigurationName = new FeatureConfiguration_Id(getSoftParameter(3));
	averagePriorityFeatureConfigurationName = new FeatureConfiguration_Id(getSoftParameter(4));

	// The multiplier is the installation constant of the latest service point meter history times
	// the constant given to setRegisterConstant(). With no history row, getMF() gives zero, and
	// the contract-quantity paths of both billing helpers divide by this value.
	finalMf = getMF().multiply(registerConstatnt);

	BigDecimal provBill = provisionalBilling();
	BigDecimal avgBill = averageBilling();
	List<BigDecimal> estimatedBills = new ArrayList<BigDecimal>();
	estimatedBills.add(provBill);
	estimatedBills.add(avgBill);
	// The result order is fixed: index 0 is the provisional consumption, 1 the average consumption
	// and 2 rule80120. The flag starts at one, and either helper sets it to zero when it uses the
	// contract-quantity formula. It stays one only if neither helper did so, on this call or any
	// earlier call on the same instance.
	estimatedBills.add(rule80120);

	return estimatedBills;
    }

    /**
     * Set when the service point's latest TEMPDISC characteristic is "Y". Nothing sets it back to
     * FALSE, so it stays TRUE for the rest of the instance's life.
     */
    private Bool checkTmpDisc = Bool.FALSE;

    /**
     * Main Method
     */
    @Override
    public void invoke() {

	// The answer is left in estimatedRegisterReading, which is read back through
	// getEstimatedRegisterReading(). Only the full tariff-driven path refreshes the other output
	// fields; the branches that return early or skip that path leave them as they were.
	logger.info("Inside CmEstimationRoutine_Impl logic execution...");
	// validate() returns FALSE only when the meter reader remark named by the remarkCode soft
	// parameter (default "A") has no entity. In that case nothing is estimated and the previous
	// estimate, initially zero, stands.
	if (validate().equals(Bool.FALSE)) {
	    return;
	}

	// Overwrites the reading passed to setRegisterReading(). The base becomes the end reading of
	// the latest qualifying bill segment for this register, or else the install reading. Most
	// estimates below add their consumption to this value.
	registerReading = this.getBsegEndReadOrInstlRead();

	// check if tempdisc is Y
	ServicePointCharacteristics spChars = sp.getCharacteristics();
	// Only TEMPDISC characteristics are collected. They are sorted newest effective date first
	// with ShortChars, so index 0 is the one currently in force and only its value decides. For
	// example, an older row of "N" and a newer row of "Y" set the flag.
	List<ServicePointCharacteristic> theSpChars = new ArrayList();
	for (ServicePointCharacteristic spChar : spChars) {
	    if (spChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("TEMPDISC")) {
		theSpChars.add(spChar);
	    }
	}
	if (theSpChars.size() > 0) {
	    Collections.sort(theSpChars, new ShortChars());
	    if (theSpChars.get(0).getCharacteristicValue().trim().equals("Y")) {
		checkTmpDisc = Bool.TRUE;
	    }
	}

	// With the flag set, the estimate is the base reading itself, taken in the final else.
	if (!checkTmpDisc.equals(Bool.TRUE)) {

	    String priority = "";
	    {

		/*
		 * check if BR is available and before that if BR is adjust only then find previous
		 * reg read
		 */

		String regReadStringQuery = "from BillRevision br,BillRevisionMeterRead brmr,ServiceAgreement sa "
			+ "where brmr.id.billRevision_=br.id and br.account=sa.account and sa.id=:saId and "
			+ "br.brStatus not in(:reject,:cancel,:complete) and brmr.id.register=:register and brmr.meterReadId is not null";

		// Looks for bill revisions on the service agreement's account that carry a meter read for
		// this register and are not rejected, cancelled or bill-completed, newest creation first.
		// Each list() call below runs the query again.
		Query<QueryResultRow> regReadQuery = createQuery(regReadStringQuery);
		regReadQuery.bindId("saId", sa.getId());
		regReadQuery.bindEntity("register", register);
		regReadQuery.bindLookup("reject", BrStatusLookup.constants.REJECTED);
		regReadQuery.bindLookup("cancel", BrStatusLookup.constants.CANCEL);
		regReadQuery.bindLookup("complete", BrStatusLookup.constants.BILL_COMPLETED);
		regReadQuery.addResult("registerReading", "brmr.registerReading");
		regReadQuery.addResult("creDateTime", "br.creDateTime");
		regReadQuery.addResult("BillRevisionId", "br.id");
		regReadQuery.orderBy("creDateTime", -1);

		// Only the newest revision is inspected, and only a stored text of "false" (in any case)
		// marks it as not adjust-only. No revision, or any other value, keeps isAdjOnly TRUE and
		// lets estimation continue.
		Bool isAdjOnly = Bool.TRUE;
		if (regReadQuery.list().size() > 0) {
		    QueryResultRow queryRRResultRow = regReadQuery.firstRow();
		    BillRevision_Id billRevision_Id = (BillRevision_Id) queryRRResultRow.get("BillRevisionId");
		    if (billRevision_Id.getEntity().getIsBrAdjOnly().trim().equalsIgnoreCase("false")) {
			isAdjOnly = Bool.FALSE;
		    }
		}

		if (regReadQuery.list().size() > 0 && isAdjOnly.isFalse()) {

		    QueryResultRow queryRRResultRow = regReadQuery.firstRow();
		    String brRegReading = (String) queryRRResultRow.get("registerReading");
		    logger.info("BR Reg Reading" + brRegReading);
		    // The revision's register reading is stored as text and parsed here, so it must be
		    // numeric. invoke() then returns at once, and none of the later output fields are
		    // refreshed for this case.
		    estimatedRegisterReading = new BigDecimal(brRegReading.trim());
		    return;
		}

		// From here on, the estimate starts again from zero before any branch assigns it.
		estimatedRegisterReading = BigDecimal.ZERO;

		String spMeterHistId = null;
		ServicePointMeterHistory_Id spMtrHistId = null;

		// The removed-faulty-meter path applies only when the register's meter status is FAULTY.
		// It also needs a meter history for this service point and configuration that was removed
		// on the read date and is linked to a closed field activity with a remove step.
		if (register.getDTO().getMeterConfigurationId().getEntity().getMeter()
			.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {
		    spMeterHistId = getSpMeterHistId();
		    logger.info("SP mterer Hist ID >>>>>>>>>>>>>>> " + spMeterHistId);

		    boolean isSpMeterIdExist = false;
		    // Without a matching history id, or without such a closed activity, fieldActivityid
		    // stays null and the whole path is skipped.
		    isSpMeterIdExist = checkSPMeterHistIdexistInFastep(spMeterHistId);
		    if (isSpMeterIdExist) {
			spMtrHistId = new ServicePointMeterHistory_Id(spMeterHistId);
			logger.info(":::::::::::::::::::::  SP mterer Hist ID Exist in Field Activity Step ::::::::::::: ");
		    }

		    // in meter removal Field Activity if meter status is Faulty and
		    // when estimate is called then as
		    // under
		    // addition to meter history date check one more check if
		    // field activity is existing.
		    Query<FieldActivityStep> fieldActivityid = null;

		    if (isSpMeterIdExist) {
			fieldActivityid = createQuery("from FieldActivityStep faStep  "
				+ "where faStep.spMeterHistoryId=:meterHistoryId and faStep.faStepTypeAction=:removeFlag");
			fieldActivityid.bindId("meterHistoryId", spMtrHistId);
			fieldActivityid.bindLookup("removeFlag", FieldActivityStepTypeActionLookup.constants.REMOVE_METER);
		    }
		    // The field activity of the remove step must also contain an install-meter step; only
		    // then are the assessed units used.
		    if (fieldActivityid != null && fieldActivityid.listSize() > 0) {
			FieldActivityStep faStep = fieldActivityid.firstRow();
			FieldActivity fid = faStep.getId().getFieldActivity();

			Query<FieldActivityStep> fieldActivityid1 = createQuery("from FieldActivityStep faStep2 "
				+ "\t\t\twhere faStep2.id.fieldActivity in (:faId) " + "\t\t\tand faStep2.faStepTypeAction=:installFlag ");
			fieldActivityid1.bindId("faId", faStep.getId().getFieldActivityId());
			fieldActivityid1.bindLookup("installFlag", FieldActivityStepTypeActionLookup.constants.INSTALL_METER);

			if (fieldActivityid1.listSize() > 0) {
			    BigDecimal units = this.getAssessUnit(fid.getId());
			    // A consumptive register takes the assessed units as the estimate itself; any
			    // other register adds them to the base, so a base of 4500 and 120 units give 4620.
			    // The method then returns without refreshing the other outputs.
			    if (register.getConsumptionType().isConsumptive()) {
				estimatedRegisterReading = units;
			    } else {
				estimatedRegisterReading = registerReading.add(units);
			    }
			    return;
			}
		    }
		}
		// The tariff comes from the service agreement type's SUPPLYTY characteristic, and when
		// several rows match, the last one iterated wins. The tariffType field is shared with the
		// two billing helpers, which read it again themselves.
		ServiceAgreementType_DTO saTypeDTO = sa.getServiceAgreementType().getDTO();
		ServiceAgreementTypeCharacteristics saTypeChars = saTypeDTO.getEntity()
			.getCharacteristics();
		ServiceAgreementTypeCharacteristic saTypeChar;
		Iterator<ServiceAgreementTypeCharacteristic> saCharsItr = saTypeChars.iterator();

		while (saCharsItr.hasNext()) {
		    saTypeChar = saCharsItr.next();
		    if (saTypeChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("SUPPLYTY")) {
			tariffType = saTypeChar.getCharacteristicValue();
		    }
		}

		// Tariffs LMV5 and LMV9 skip all the estimation below and keep the base reading, in the
		// else at the end of this block.
		if (!tariffType.trim().equalsIgnoreCase("LMV5") && !tariffType.trim().equalsIgnoreCase("LMV9")) {

		    // The supply type code is the service agreement's CMSTCD characteristic, read
		    // according to its characteristic kind. An empty result raises the bill error.
		    String supplyType = getSACharacteristicValue(sa, "CMSTCD");

		    System.out.println();
		    if ("".equals(supplyType)) {
			addError(MessageRepository.billError());
		    }

		    // The supply type is looked up as option sequence 1 of the configuration returned by
		    // getStTypeFeatureConfig(), and its value names the billing basis. Anything other than
		    // exactly one matching row raises the bill error.
		    FeatureConfiguration stTypeFeatureConfig = getStTypeFeatureConfig();
		    FeatureConfigurationOption_Id stTypeOption = new FeatureConfigurationOption_Id(stTypeFeatureConfig.getId(),
			    supplyType, BigInteger.ONE);
		    Query<FeatureConfigurationOption> qryStTypeWfm = createQuery(
			    " from FeatureConfigurationOption wfm  where wfm.id=:optionType ");
		    qryStTypeWfm.bindId("optionType", stTypeOption);
		    if (qryStTypeWfm.list().size() != 1) {
			logger.info(sa + "SupplyType Invalid");
			addError(MessageRepository.billError());
		    }
		    FeatureConfigurationOption stTypeFC = qryStTypeWfm.firstRow();

		    // For WFM Ready Billing

		    String billBasisKVAHOrKWH = stTypeFC.getValue(); // KVAH/KWH
		    String UOM = "";
		    priority = "";
		    BigDecimal oneDayConsumption = BigDecimal.ZERO;

		    // With a KVAH basis, the register's own unit decides. KWH and KVAH registers first try
		    // the per-month rate of the latest bill segment, which writes the estimate itself.
		    // They fall back to the characteristic-based estimate when no such segment exists. KVA
		    // registers use the priority configuration below.
		    if (billBasisKVAHOrKWH.trim().equals("KVAH")) {

			UOM = register.getUnitOfMeasure().getId().getIdValue().trim(); // KWH/KVAH

			if (UOM.equals("KWH")) {
			    if (isHavingImmediateBSeg()) {
				logger.info("Immediate BillSegment Avail and Estimated Reading=" + estimatedRegisterReading);
			    } else {
				this.estimatedRegisterReading = getCC24TypeEstimatedReading();
			    }
			}

			if (UOM.equals("KVAH")) {
			    oneDayConsumption = BigDecimal.ZERO;
			    if (isHavingImmediateBSeg()) {
				logger.info("Immediate BillSegment Avail and Estimated Reading=" + estimatedRegisterReading);
			    } else {
				this.estimatedRegisterReading = getCC24TypeEstimatedReading();

			    }
			}
			// The KVA priority value must hold two comma-separated parts. For a value "A,B", B
			// names the contract quantity type that is summed when no bill segment is found.
			if (UOM.equals("KVA")) {
			    priority = getKVAPriority();
			    String[] priorityValues = priority.split(",");

			    if (priorityValues.length != 2) {
				addError(MessageRepository.billError());
			    }
			    String immmediateBseg = priorityValues[0];
			    String basedOnCharType = priorityValues[1];

			    System.out.println();

			    // Reuses the shared bill segment query with only end date, end reading and segment
			    // id as results, newest end first.
			    Query quryForImmediateBseg = createQuery(IMMEDIATE_BSEG_CONSUMPTION);
			    quryForImmediateBseg.bindId("uom", register.getUnitOfMeasure().getId());
			    quryForImmediateBseg.bindId("tou", (register.getTimeOfUseId() == null) ? new TimeOfUse_Id(" ") : register.getTimeOfUseId());
			    quryForImmediateBseg.bindId("spId", sp.getId());
			    quryForImmediateBseg.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.FROZEN);
			    quryForImmediateBseg.bindLookup("bsegStatus2", BillSegmentStatusLookup.constants.OK);
			    quryForImmediateBseg.bindLookup("readType1", ReadTypeLookup.constants.BILLING_FORCE);
			    quryForImmediateBseg.bindLookup("readType2", ReadTypeLookup.constants.SYSTEM_ESTIMATE);

			    quryForImmediateBseg.addResult("endDate", "bsegRead.endReadDateTime");
			    quryForImmediateBseg.addResult("endRegReading", "bsegRead.endRegisterReading");
			    quryForImmediateBseg.addResult("bsegId", "bsegRead.id.billSegment");
			    quryForImmediateBseg.orderBy("endDate", -1);

			    BigDecimal endRegRead = BigDecimal.ZERO;

			    // With no qualifying segment, the estimate is the sum of the contract quantities
			    // of the configured type; rows of 50 and 25 give 75. This sum replaces the base
			    // reading rather than adding to it.
			    if (quryForImmediateBseg.list().size() <= 0) {
				ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
				BigDecimal allowedConsumption = BigDecimal.ZERO;
				for (ServiceAgreementContractQuantity sacq : sacqs) {
				    if (sacq.getId().getContractQuantityType().getId().getIdValue().trim()
					    .equals(basedOnCharType.trim())) {
					allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
				    }
				}

				this.estimatedRegisterReading = allowedConsumption;

			    } else {
				System.out.println();
				// Otherwise, the end reading of the newest segment becomes the estimate unchanged.
				QueryResultRow row = (QueryResultRow) quryForImmediateBseg.firstRow();
				estimatedRegisterReading = (BigDecimal) row.get("endRegReading");
			    }
			}

		    } else {
			// Under any basis other than KVAH, only KWH registers are estimated; registers with
			// other units keep the base reading.
			UOM = register.getUnitOfMeasure().getId().getIdValue().trim(); // KWH/KVAH
			if (UOM.equals("KWH")) {

			    // meterStatusLookup
			    meterStatus = (MeterStatusLookup) register.getMeterConfiguration().getMeter().getMeterStatus();

			    // use regRead.readtype selection
			    PreparedStatement stmt = createPreparedStatement(
				    "select regread.read_type_flg, mr.read_dttm from ci_mr mr"
					    + ", ci_reg_read regread " + " where regread.mr_id = mr.mr_id "
					    + " and regread.reg_id=:regId " + " order by mr.read_dttm desc");

			    // The newest meter read of this register supplies the last read type. That read
			    // type is matched against the provisional and average option pairs below.
			    stmt.bindId("regId", register.getId());

			    SQLResultRow row = stmt.firstRow();
			    lastMtrReadType = (ReadTypeLookup) row.getLookup("READ_TYPE_FLG", ReadTypeLookup.class);

			    lastMtrReadDateTime = row.getDateTime("READ_DTTM");

			    register.getMeterConfiguration();
			    ArrayList<String> provisionalOptionVals_ = new ArrayList<String>();

			    FeatureConfiguration fc = estimateTypeFeatureConfigurationName.getEntity();
			    // Collects the values of options in the estimate configuration whose option type
			    // equals the provisional type, and then those matching the average type. Each
			    // value is split on commas into a meter status and a read type.
			    for (FeatureConfigurationOption wfmOpt : fc.getOptions()) {

				if (wfmOpt.fetchIdOptionType().equals(estimateFeatureOptionTypeProvisional.getOptionType())) {
				    provisionalOptionVals_.add(wfmOpt.getValue());
				}
			    }

			    // Each value must contain both parts, because index 1 is read during matching. The
			    // lists are fields, so they still hold the entries added by earlier runs.
			    for (int x = 0; x < provisionalOptionVals_.size(); x++) {
				String[] y = provisionalOptionVals_.get(x).split(",");
				provisionalOptions.add(y);
			    }

			    ArrayList<String> averageOptionVals_ = new ArrayList<String>();

			    for (FeatureConfigurationOption wfmOpt : fc.getOptions()) {

				if (wfmOpt.fetchIdOptionType().equals(estimateFeatureOptionTypeAverage.getOptionType())) {
				    averageOptionVals_.add(wfmOpt.getValue());
				}
			    }

			    for (int x = 0; x < averageOptionVals_.size(); x++) {
				String[] y = averageOptionVals_.get(x).split(",");
				averageOptions.add(y);
			    }

			    Bool provisional = Bool.FALSE;
			    Bool average = Bool.FALSE;

			    // A pair matches when both the meter status and the last read type equal it after
			    // trimming, and any matching pair sets the flag.
			    if (provisionalOptions.size() > 0) {
				for (String[] mtrStatus_ReadType : provisionalOptions) {

				    if (meterStatus.value().trim().equals(mtrStatus_ReadType[0])
					    && lastMtrReadType.value().trim().equals(mtrStatus_ReadType[1])) {
					provisional = Bool.TRUE;
				    }
				}
			    }

			    if (averageOptions.size() > 0) {
				for (String[] mtrStatus_ReadType : averageOptions) {

				    if (meterStatus.value().trim().equals(mtrStatus_ReadType[0])
					    && lastMtrReadType.value().trim().equals(mtrStatus_ReadType[1])) {
					average = Bool.TRUE;
				    }
				}

			    }
			    // MF : Register Constant *
			    // Installation Constant.

			    finalMf = getMF().multiply(registerConstatnt);

			    // When both flags are set, the average result replaces the provisional one because
			    // it is assigned second. When neither is set, the estimate stays zero from the
			    // reset above.
			    if (provisional.equals(Bool.TRUE)) {
				this.estimatedRegisterReading = registerReading.add(provisionalBilling());

			    }
			    if (average.equals(Bool.TRUE)) {
				this.estimatedRegisterReading = registerReading.add(averageBilling());

			    }

			} else {
			    estimatedRegisterReading = registerReading;
			}

		    }

		    // The output fields are refreshed only on this path. The consumption type comes from
		    // the register, the latest read from the register's newest meter read, and the
		    // remaining values from the register, its unit of measure and the trend class.
		    consumptiontype = register.getConsumptionType();
		    PreparedStatement latestReadStmt = createPreparedStatement(
			    "select regread.reg_reading, mr.read_dttm from ci_mr mr" + ", ci_reg_read regread "
				    + " where regread.mr_id = mr.mr_id " + " and regread.reg_id=:registerId "
				    + " order by mr.read_dttm desc");
		    latestReadStmt.bindId("registerId", register.getId());
		    // firstRow() is called twice on the same statement, once for each column.
		    latestReadDateTime = latestReadStmt.firstRow().getDateTime("READ_DTTM");
		    latestRegisterReading = latestReadStmt.firstRow().getBigDecimal("REG_READING");
		    latestReadStmt.close();
		    measuresPeakQuantity = register.getUnitOfMeasure().getMeasuresPeakQuantity();
		    registerConstant = register.getRegisterConstant();
		    numberOfDigitsLeft = register.getNumberOfDigitsLeft();
		    numberOfDigitsRight = register.getNumberOfDigitsRight();
		    numberOfReads = trendClass.getNumberOfReads();
		    // The reported estimation type on this path is HILO, whatever setEstimationType()
		    // stored.
		    estimationType = "HILO";

		} else {
		    estimatedRegisterReading = registerReading;
		}
	    }

	} else {
	    estimatedRegisterReading = registerReading.add(BigDecimal.ZERO);
	}
    }

    /**
     * Estimates the reading from the per-month consumption of the latest bill segment.
     * 
     * @return false when no such bill segment exists
     */
    private boolean isHavingImmediateBSeg() {

	// Both answers and writes. When at least one qualifying bill segment read exists, it sets
	// estimatedRegisterReading and returns true, so the caller must not assign the estimate again
	// in that case. The KVAH-basis branch of invoke() relies on this.
	boolean isHavingImmediateBSeg = true;

	System.out.println("In immediate billseg");

	Query quryForImmediateBseg = createQuery(IMMEDIATE_BSEG_CONSUMPTION);
	quryForImmediateBseg.bindId("uom", register.getUnitOfMeasure().getId());
	quryForImmediateBseg.bindId("tou", (register.getTimeOfUseId() == null) ? new TimeOfUse_Id(" ") : register.getTimeOfUseId());
	quryForImmediateBseg.bindId("spId", sp.getId());
	quryForImmediateBseg.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.FROZEN);
	quryForImmediateBseg.bindLookup("bsegStatus2", BillSegmentStatusLookup.constants.OK);
	quryForImmediateBseg.bindLookup("readType1", ReadTypeLookup.constants.BILLING_FORCE);
	quryForImmediateBseg.bindLookup("readType2", ReadTypeLookup.constants.SYSTEM_ESTIMATE);

	quryForImmediateBseg.addResult("startRegReading", "bsegRead.startRegisterReading");
	quryForImmediateBseg.addResult("endDate", "bsegRead.endReadDateTime");
	quryForImmediateBseg.addResult("endRegReading", "bsegRead.endRegisterReading");
	quryForImmediateBseg.addResult("startDate", "bsegRead.startReadDateTime");
	quryForImmediateBseg.addResult("bsegId", "bsegRead.id.billSegment");
	quryForImmediateBseg.orderBy("endDate", -1);

	BillSegment_Id prev_BsegId = null;
	BillSegment_Id pres_BsegId = null;
	BigDecimal startRegRead = BigDecimal.ZERO;
	BigDecimal endRegRead = BigDecimal.ZERO;
	BigDecimal totalConsumtion = BigDecimal.ZERO;
	com.norritec.base.api.datatypes.Date startDate = null;
	com.norritec.base.api.datatypes.Date endDate = null;
	BigDecimal prevBsegMonthsBetween = BigDecimal.ZERO;
	// Rows arrive newest end date first, and the first row fixes the segment. Following rows of
	// the same segment add their consumption and move the start date back. The first row of
	// another segment ends the scan, so only the newest segment counts.
	if (quryForImmediateBseg.list().size() > 0) {

	    for (Iterator iterator = quryForImmediateBseg.list().iterator(); iterator.hasNext();) {

		QueryResultRow row = (QueryResultRow) iterator.next();
		BillSegment bseg = (BillSegment) row.get("bsegId");
		BillSegment_Id bsegId = bseg.getId();
		if (prev_BsegId == null) {
		    prev_BsegId = bsegId;
		    startRegRead = row.getBigDecimal("startRegReading");
		    endRegRead = row.getBigDecimal("endRegReading");
		    // Each row's consumption is end minus start. When the register rolled over (end below
		    // start), it is full scale minus start plus end: full scale 99999, start 99900 and end
		    // 50 give 149.
		    if (endRegRead.compareTo(startRegRead) >= 0) {
			totalConsumtion = totalConsumtion.add((endRegRead.subtract(startRegRead)));
		    } else {
			totalConsumtion = totalConsumtion.add(this.register.getFullScale().subtract(startRegRead).add(endRegRead));
			totalConsumtion.add(BigDecimal.ONE);
		    }

		    DateTime dttm = row.getDateTime("startDate");
		    startDate = dttm.getDate();
		    dttm = row.getDateTime("endDate");
		    endDate = dttm.getDate();

		} else {
		    if (bsegId.equals(prev_BsegId)) {
			prev_BsegId = bsegId;
			startRegRead = row.getBigDecimal("startRegReading");
			endRegRead = row.getBigDecimal("endRegReading");
			if (endRegRead.compareTo(startRegRead) >= 0) {
			    totalConsumtion = totalConsumtion.add((endRegRead.subtract(startRegRead)));
			} else {
			    totalConsumtion = totalConsumtion
				    .add(this.register.getFullScale().subtract(startRegRead).add(endRegRead));
			    totalConsumtion.add(BigDecimal.ONE);
			}
			DateTime dttm = row.getDateTime("startDate");
			startDate = dttm.getDate();
		    } else {
			break;
		    }
		}

	    }

	    // The monthly rate is the total consumption divided by the segment's month count, which is
	    // at least one; 600 over 3 months gives 200.
	    prevBsegMonthsBetween = getMonthsBetweenConsumptionPeriod(startDate, endDate);
	    BigDecimal perMnthConsumption = totalConsumtion.divide(prevBsegMonthsBetween);
	    // The present period starts at the latest bill segment end read or install read and ends
	    // at the read date being estimated.
	    MeterRead mtrRead = this.getBsegEndReadOrInstlRead("");
	    if (notNull(mtrRead)) {
		endDate = mtrRead.getReadDateTime().getDate();
	    } else {
		addError(StandardMessages.fieldMissing("Install Mtr Read"));
	    }
	    // code looks for immediate BSeg based on Install Read and Present Read Date
	    BigDecimal presentDuration = getMonthsBetweenConsumptionPeriod(endDate, this.readDateTime.getDate());
	    // The estimate is the base reading plus the monthly rate times the present months.
	    // Continuing the example, 2 months on a base of 4500 give 4500 + 400 = 4900.
	    this.estimatedRegisterReading = this.registerReading
		    .add((perMnthConsumption.multiply(presentDuration)));
	} else {
	    isHavingImmediateBSeg = false;
	}
	return isHavingImmediateBSeg;
    }

    /**
     * Consumption period difference
     * 
     * @param startDate
     * @param endDate
     * @return number of month starts after startDate up to endDate, at least one
     */
    private BigDecimal getMonthsBetweenConsumptionPeriod(Date startDate, Date endDate) {
	logger.info(" IN getMonthsBetweenConsumptionPeriod :: START ");
	// Steps day by day from the day after startDate through endDate inclusive, counting the days
	// that are the first of a month. Starting on the 15th and ending on the 10th three months
	// later passes three firsts and gives 3. A count of 0 or 1, including any endDate not after
	// startDate, becomes 1. Both dates must be non-null.
	Date dy = startDate.addDays(1);
	BigDecimal monthsBetween = BigDecimal.ZERO;
	while(endDate.compareTo(dy) >= 0 ){
	    if( dy.getDay() == 1 ){
	    monthsBetween = monthsBetween.add(BigDecimal.ONE);
	    }
	    dy = dy.addDays(1);
	}
	if(monthsBetween.intValue() <= 1){
	    monthsBetween = BigDecimal.ONE;
	}
		
		
	logger.info(" IN getMonthsBetweenConsumptionPeriod :: END monthsBetween "+monthsBetween);
	
	return monthsBetween;
    }

    /**
     * Date/time of the register's newest meter read, filled by invoke(); it starts at the system
     * date/time.
     */
    private DateTime lastMtrReadDateTime = getSystemDateTime();

    /**
     * Parsed meter-status and read-type pairs for the provisional rule, with the average pairs
     * below. Because they are fields, each invoke() adds to what earlier runs left.
     */
    private ArrayList<String[]> provisionalOptions = new ArrayList<String[]>();

    private ArrayList<String[]> averageOptions = new ArrayList<String[]>();

    private MeterStatusLookup meterStatus;

    private ReadTypeLookup lastMtrReadType;

    private UnitOfMeasure uom;

    private TimeOfUse tou;

    private ServicePoint sp;

    private ServiceAgreement sa;

    private BigDecimal registerReading = BigDecimal.ZERO;

    /**
     * The register constant as passed to setRegisterConstant(); only the finalMf multiplier reads
     * it.
     */
    private BigDecimal registerConstatnt = BigDecimal.ZERO;

    private Register register;

    private DateTime readDateTime;

    private BigInteger numberOfReads = BigInteger.ZERO;

    private BigInteger numberOfDigitsRight = BigInteger.ZERO;

    private BigInteger numberOfDigitsLeft = BigInteger.ZERO;

    private Bool measuresPeakQuantity = Bool.FALSE;

    private String estimationType;

    private ConsumptionTypeLookup consumptiontype;

    /**
     * The main result, which getEstimatedRegisterReading() may wrap or zero when it is read.
     */
    private BigDecimal estimatedRegisterReading = BigDecimal.ZERO;

    private DateTime latestReadDateTime = getSystemDateTime();

    private BigDecimal latestRegisterReading = BigDecimal.ZERO;

    private BigDecimal registerConstant = BigDecimal.ZERO;
    private TrendArea trendArea;

    private TrendClass trendClass;

    private Bool isEstimateImpossible = Bool.FALSE;

    private BigDecimal estimatedRawUsage;

    private FeatureConfiguration_Id estimateTypeFeatureConfigurationName;

    private FeatureConfigurationOption_Id estimateFeatureOptionTypeProvisional;

    private FeatureConfigurationOption_Id estimateFeatureOptionTypeAverage;

    private FeatureConfiguration_Id provisionalPriorityFeatureConfigurationName;

    private FeatureConfiguration_Id averagePriorityFeatureConfigurationName;

    private ReadTypeLookup readTypeOfBSeg;

    private MeterReaderRemark_Id remarkCode;

    private CharacteristicType_Id supplyTypecode;

    private ReadTypeLookup provisionalReadType;

    private MeterReaderRemark_Id provisionalReadsRemark;

    private ReadTypeLookup averageReadType;

    private MeterReaderRemark_Id averageReadsRemark;

    private CaseType_Id todoCaseType;

    /**
     * Installation constant times register constant. Both billing helpers divide their
     * contract-quantity result by it.
     */
    private BigDecimal finalMf = BigDecimal.ZERO;

    private String estimateTypeFeatureConfigurationName_ = "";

    private String estimateFeatureOptionTypeProvisional_ = "";

    private String estimateFeatureOptionTypeAverage_ = "";

    private String provisionalPriorityFeatureConfigurationName_ = "";

    private String averagePriorityFeatureConfigurationName_ = "";

    /**
     * This initial value equals the fallback validate() uses when its soft parameter getter
     * throws, and the same holds for remarkCode_ below.
     */
    private String readType_ = "60";

    private String remarkCode_ = "A";

    private String supplyTypesLMV9_ = "92";

    /**
     * Starts at one and is set to zero whenever a billing helper uses its contract-quantity
     * formula. invokeProvAvgforSBMExtract() returns it as the third element.
     */
    private BigDecimal rule80120 = BigDecimal.ONE;

    /**
     * The last SUPPLYTY value read from the service agreement type, written by invoke(),
     * provisionalBilling() and averageBilling().
     */
    private String tariffType;

    private Bool validate() {
	// Every soft parameter getter is wrapped so that any exception falls back to a fixed default.
	// Each configuration that is found sets retval TRUE, but the final remark check overrides it.
	// A missing remark entity returns FALSE and an existing one returns TRUE, so the outcome
	// depends on the remark alone.
	Bool retval =Bool.FALSE;

	try {
	    estimateTypeFeatureConfigurationName_ = getEstimateTypeFeatureConfigurationName();
	} catch (Exception e) {
	    estimateTypeFeatureConfigurationName_ = "CMESTIMATION";
	    logger.info("putting SoftParam estimateTypeFeatureConfigurationName: " + estimateTypeFeatureConfigurationName_);
	}

	// Builds the id of the estimate configuration and, below, the ids of its provisional and
	// average options at sequence 1. Those options feed the pair matching in invoke().
	estimateTypeFeatureConfigurationName = new FeatureConfiguration_Id(estimateTypeFeatureConfigurationName_);
	if (!isNull(estimateTypeFeatureConfigurationName.getEntity())) {
	    retval =Bool.TRUE;
	}

	try {
	    estimateFeatureOptionTypeProvisional_ = getEstimateFeatureOptionTypeProvisional();
	} catch (Exception e) {
	    estimateFeatureOptionTypeProvisional_ = "P";
	    logger.info("putting SoftParam estimateFeatureOptionTypeProvisional: " + estimateFeatureOptionTypeProvisional_);
	}

	estimateFeatureOptionTypeProvisional = new FeatureConfigurationOption_Id(estimateTypeFeatureConfigurationName,
		estimateFeatureOptionTypeProvisional_.trim(), BigInteger.ONE);

	if (!isNull(estimateFeatureOptionTypeProvisional.getEntity())) {
	    retval =Bool.TRUE;
	}

	try {
	    estimateFeatureOptionTypeAverage_ = getEstimateFeatureOptionTypeAverage();
	} catch (Exception e) {
	    estimateFeatureOptionTypeAverage_ = "A";
	    logger.info("putting SoftParam estimateFeatureOptionTypeAverage: " + estimateFeatureOptionTypeAverage_);
	}

	estimateFeatureOptionTypeAverage = new FeatureConfigurationOption_Id(estimateTypeFeatureConfigurationName,
		estimateFeatureOptionTypeAverage_.trim(), BigInteger.ONE);
	if (!isNull(estimateFeatureOptionTypeProvisional.getEntity())) {
	    retval =Bool.TRUE;
	}

	try {
	    provisionalPriorityFeatureConfigurationName_ = getProvisionalPriorityFeatureConfigurationName();
	} catch (Exception e) {
	    provisionalPriorityFeatureConfigurationName_ = "CMPROVPRTY";
	    logger.info("putting SoftParam provisionalPriorityFeatureConfigurationName: "
		    + provisionalPriorityFeatureConfigurationName_);
	}

	provisionalPriorityFeatureConfigurationName = new FeatureConfiguration_Id(
		provisionalPriorityFeatureConfigurationName_);
	if (!isNull(provisionalPriorityFeatureConfigurationName.getEntity())) {
	    retval =Bool.TRUE;
	}
	try {
	    averagePriorityFeatureConfigurationName_ = getAveragePriorityFeatureConfigurationName();
	} catch (Exception e) {
	    averagePriorityFeatureConfigurationName_ = "CMAVGPRTY";
	    logger.info("putting SoftParam provisionalPriorityFeatureConfigurationName: "
		    + averagePriorityFeatureConfigurationName_);
	}

	averagePriorityFeatureConfigurationName = new FeatureConfiguration_Id(
		averagePriorityFeatureConfigurationName_);
	if (!isNull(averagePriorityFeatureConfigurationName.getEntity())) {
	    retval =Bool.TRUE;
	}
	try {
	    readType_ = getReadType();
	} catch (Exception e) {
	    readType_ = "60";
	    logger.info("putting SoftParam readType: " + readType_);
	}
	// Maps the read type text to a lookup, with unknown codes becoming REGULAR.
	readTypeOfBSeg = this.checkReadTypeLookup(readType_);

	try {
	    remarkCode_ = getRemarkCode();
	} catch (Exception e) {
	    remarkCode_ = "A";
	    logger.info("putting SoftParam remarkCode: " + remarkCode_);
	}

	remarkCode = new MeterReaderRemark_Id(remarkCode_);

	if (isNull(remarkCode.getEntity())) {
	    return Bool.FALSE;
	} else {
	    retval =Bool.TRUE;
	}

	return retval;
    }

    private ReadTypeLookup checkReadTypeLookup(String readType_) {
	// Compares the text with each listed read type's value and returns the first equal constant.
	// Anything else, including null, returns REGULAR and is logged.
	ReadTypeLookup retLookup = ReadTypeLookup.constants.REGULAR;
	if (ReadTypeLookup.constants.BILLING_FORCE.value().equals(readType_)) {
	    retLookup = ReadTypeLookup.constants.BILLING_FORCE;
	} else if (ReadTypeLookup.constants.CUSTOMER_READ.value().equals(readType_)) {
	    retLookup = ReadTypeLookup.constants.CUSTOMER_READ;
	} else if (ReadTypeLookup.constants.NO_READ.value().equals(readType_)) {
	    retLookup = ReadTypeLookup.constants.NO_READ;
	} else if (ReadTypeLookup.constants.OFFICE_ESTIMATE.value().equals(readType_)) {
	    retLookup = ReadTypeLookup.constants.OFFICE_ESTIMATE;
	} else if (ReadTypeLookup.constants.REGULAR.value().equals(readType_)) {
	    retLookup = ReadTypeLookup.constants.REGULAR;
	} else if (ReadTypeLookup.constants.SERVICE_PROVIDER_ESTIMATE.value().equals(readType_)) {
	    retLookup = ReadTypeLookup.constants.SERVICE_PROVIDER_ESTIMATE;
	} else if (ReadTypeLookup.constants.SYSTEM_ESTIMATE.value().equals(readType_)) {
	    retLookup = ReadTypeLookup.constants.SYSTEM_ESTIMATE;
	} else if (ReadTypeLookup.constants.SYSTEM_PRORATE.value().equals(readType_)) {
	    retLookup = ReadTypeLookup.constants.SYSTEM_PRORATE;
	} else if (ReadTypeLookup.constants.VERIFIED.value().equals(readType_)) {
	    retLookup = ReadTypeLookup.constants.VERIFIED;
	} else {
	    logger.info("putting Default readType: " + retLookup.value());
	}
	return retLookup;
    }

    /**
     * Two-element arrays filled from a priority option "N[,F]": index 0 is the number of earlier
     * bill segments wanted, and index 1 is the factor for the contract-quantity formula. When the
     * option has only one part, index 1 keeps the value from an earlier call, or zero.
     */
    private BigInteger[] provOptVal = new BigInteger[] { BigInteger.ZERO, BigInteger.ZERO };

    private BigInteger[] avgOptVal = new BigInteger[] { BigInteger.ZERO, BigInteger.ZERO };

    private List<BigInteger[]> varProvPriority;

    /**
     * The first row of the last hierarchical query run by retriveRowsForEstimation().
     */
    private SQLResultRow latestBSegData;

    private BigDecimal provisionalBilling() {
	System.out.println();
	// Reads the tariff, looks up the supply type in the provisional priority configuration and
	// counts the qualifying bill segments. It then chooses between the contract-quantity formula
	// and the multi-segment average, and scales the result to five decimals.
	BigDecimal newProvConsumption = BigDecimal.ZERO;

	ServiceAgreementType_DTO saTypeDTO = sa.getServiceAgreementType().getDTO();
	ServiceAgreementTypeCharacteristics saTypeChars = saTypeDTO.getEntity()
		.getCharacteristics();

	ServiceAgreementTypeCharacteristic saTypeChar;

	Iterator<ServiceAgreementTypeCharacteristic> saCharsItr = saTypeChars.iterator();

	String supplyType = "";

	while (saCharsItr.hasNext()) {
	    saTypeChar = saCharsItr.next();

	    // TODO: use soft parameter

	    if (saTypeChar.getId().getCharacteristicTypeId().getIdValue().trim()
		    .equalsIgnoreCase("SUPPLYTY")) {
		tariffType = saTypeChar.getCharacteristicValue();
	    }
	}

	supplyType = getSACharacteristicValue(sa, "CMSTCD");

	// The option is keyed by the CMSTCD supply type at sequence 1. firstRow() returns the option
	// whose value is split into N and, optionally, F.
	FeatureConfigurationOption_Id wfmConfOption = new FeatureConfigurationOption_Id(
		provisionalPriorityFeatureConfigurationName, supplyType, BigInteger.ONE);

	Query<FeatureConfigurationOption> qry = createQuery(
		" from FeatureConfigurationOption wfmOpt  where wfmOpt.id=:optionType ");
	qry.bindId("optionType", wfmConfOption);
	FeatureConfigurationOption wfmOpt 
		= qry.firstRow();
	String[] str = wfmOpt.getValue()
		.split(",");

	// new BigInteger() needs plain integer text, so "3,40" gives N = 3 and F = 40. A non-integer
	// part throws NumberFormatException.
	provOptVal[0] = new BigInteger(str[0]);

	if (str.length == 2) {
	    provOptVal[1] = new BigInteger(str[1]);
	}
	List<SQLResultRow> estimateBSegRegisterReads = new ArrayList<SQLResultRow>();
	BigDecimal oneDayConsumption = BigDecimal.ZERO;
	Date existingBillDate = getSystemDateTime().getDate();

	estimateBSegRegisterReads = this.numberOfBillSegments();

	// With at least N qualifying bill segments, the average of the newest N segments is used. With
	// fewer segments, or none at all, the contract-quantity formula is used.
	if (!isNull(estimateBSegRegisterReads) && !estimateBSegRegisterReads.isEmpty()) {
	    if (estimateBSegRegisterReads.size() < provOptVal[0].intValue()) {
		BigDecimal provisionalCons = new BigDecimal(provOptVal[1].floatValue());
		sa.getContractQuantities();
		BigDecimal allowedConsumption = BigDecimal.ZERO;
		// Tariff LMV8 with supply type 80 or 80B uses an allowed consumption of one, so the factor
		// F alone scales the months. Other combinations use getAllowedConsumption().
		if ("LMV8".equalsIgnoreCase(tariffType.trim())
			&& ("80".equalsIgnoreCase(supplyType) || "80B".equalsIgnoreCase(supplyType))) {
		    allowedConsumption = BigDecimal.ONE;
		} else {
		    allowedConsumption = getAllowedConsumption(sa);
		}
		MeterRead mtrRead = this.getBsegEndReadOrInstlRead("");
		existingBillDate = mtrRead.getReadDateTime().getDate();
		BigDecimal presentDuration = getMonthsBetweenConsumptionPeriod(existingBillDate,
			this.readDateTime.getDate());
		// Consumption is F × allowed consumption × months since the latest bill segment end read
		// or install read, divided by finalMf. F 40, allowed 5, 2 months and finalMf 1 give 400. A
		// zero finalMf makes the division throw.
		newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(presentDuration);
		newProvConsumption = newProvConsumption.divide(finalMf);
		rule80120 = BigDecimal.ZERO;

	    } else {
		// threeCycleAvg() returns all qualifying rows, newest first. getThreeCycleAvgConsumption()
		// uses the first N segments among them and leaves rule80120 unchanged.
		List<SQLResultRow> threeCycleAvgRegReads = this.threeCycleAvg();
		newProvConsumption = this.getThreeCycleAvgConsumption(threeCycleAvgRegReads, provOptVal[0].intValue());
	    }
	} else {
	    if (isNull(provOptVal[1])) {
		addError(MessageRepository.billError());
	    }
	    BigDecimal provisionalCons = new BigDecimal(provOptVal[1].floatValue());
	    sa.getContractQuantities();
	    BigDecimal allowedConsumption = BigDecimal.ZERO;
	    if ("LMV8".equalsIgnoreCase(tariffType.trim())
		    && ("80".equalsIgnoreCase(supplyType) || "80B".equalsIgnoreCase(supplyType))) {
		allowedConsumption = BigDecimal.ONE;
	    } else {
		allowedConsumption = getAllowedConsumption(sa);
	    }
	    MeterRead mtrRead = this.getBsegEndReadOrInstlRead("");
	    existingBillDate = mtrRead.getReadDateTime().getDate();
	    BigDecimal presentDuration = getMonthsBetweenConsumptionPeriod(existingBillDate, this.readDateTime.getDate());
	    newProvConsumption = provisionalCons.multiply(allowedConsumption).multiply(presentDuration);
	    newProvConsumption = newProvConsumption.divide(finalMf);
	    rule80120 = BigDecimal.ZERO;
	    logger.info("new" + newProvConsumption);
	}

	logger.info(" Provisional Estimated Consumption : " + newProvConsumption.toString());
	System.out.println("TEST");
	// Rounded half-even to five decimal places on every branch that reaches here.
	newProvConsumption = newProvConsumption.setScale(5, BigDecimal.ROUND_HALF_EVEN);
	return newProvConsumption;
    }

    private BigDecimal averageBilling() {
	System.out.println();
	System.out.println();

	BigDecimal newAvgConsumption = BigDecimal.ZERO;
	String supplyType = "";
	// Follows the same structure as provisionalBilling() but uses the average priority
	// configuration, with an extra monthly-characteristic shortcut for tariffs LMV6 and LMV7. Here
	// the tariff is trimmed and compared case-sensitively.
	ServiceAgreementTypeCharacteristics satChars = sa.getServiceAgreementType().getCharacteristics();
	for (ServiceAgreementTypeCharacteristic satChar : satChars) {

	    if (satChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("SUPPLYTY")) {
		tariffType = satChar.getCharacteristicValue().trim();
	    }
	}

	supplyType = getSACharacteristicValue(sa, "CMSTCD");

	FeatureConfigurationOption_Id avgWfmOpt = new FeatureConfigurationOption_Id(
		averagePriorityFeatureConfigurationName, supplyType, BigInteger.ONE);

	Query<FeatureConfigurationOption> qry = createQuery(
		"  from FeatureConfigurationOption wfmOpt  where wfmOpt.id=:optionType ");
	qry.bindId("optionType", avgWfmOpt);

	 FeatureConfigurationOption wfmOpt 
		= qry.firstRow();

	String[] str = wfmOpt.getValue().split(",");

	avgOptVal[0] = new BigInteger(str[0]);

	if (str.length == 2) {
	    avgOptVal[1] = new BigInteger(str[1]);
	}

	BigDecimal oneDayConsumption = BigDecimal.ZERO;
	Date existingBillDate = getSystemDateTime().getDate();

	List<SQLResultRow> estimateBSegRegisterReads = new ArrayList<SQLResultRow>();

	estimateBSegRegisterReads = this.numberOfBillSegments();

	if (!isNull(estimateBSegRegisterReads) && !estimateBSegRegisterReads.isEmpty()) {
	    if (estimateBSegRegisterReads.size() < avgOptVal[0].intValue()) {
		// For LMV6 and LMV7, a nonzero CC24 adhoc characteristic on the service agreement is a
		// monthly figure. It is multiplied by the present months and returned at once, without the
		// finalMf division, five-decimal rounding or change to rule80120. For example, 150 over 2
		// months gives 300. A zero or absent value falls through to the formula.
		if (tariffType.equals("LMV6") || tariffType.equals("LMV7")) {
		    BigDecimal provisionalCons = new BigDecimal(avgOptVal[1].floatValue());
		    BigDecimal cc24 = BigDecimal.ZERO;
		    ServiceAgreementCharacteristics saChars_ = sa.getCharacteristics();
		    for (ServiceAgreementCharacteristic saChar_ : saChars_) {
			if (saChar_.getId().getCharacteristicType().getId().getIdValue().trim()
				.equals("CC24")) {
			    String cc24_ = saChar_.getAdhocCharacteristicValue();
			    cc24 = new BigDecimal(cc24_);
			}
		    }
		    if (!cc24.equals(BigDecimal.ZERO)) {
			newAvgConsumption = cc24;
			MeterRead mtrRead = this.getBsegEndReadOrInstlRead("");
			existingBillDate = mtrRead.getReadDateTime().getDate();
			BigDecimal presentDuration = getMonthsBetweenConsumptionPeriod(existingBillDate,
				this.readDateTime.getDate());
			newAvgConsumption = newAvgConsumption.multiply(presentDuration);
			return newAvgConsumption;
		    }
		}
		// The contract-quantity formula, using the average factor F in the same way as
		// provisionalBilling().
		BigDecimal provisionalCons = new BigDecimal(avgOptVal[1].floatValue());
		sa.getContractQuantities();
		BigDecimal allowedConsumption = BigDecimal.ZERO;
		if ("LMV8".equalsIgnoreCase(tariffType.trim())
			&& ("80".equalsIgnoreCase(supplyType) || "80B".equalsIgnoreCase(supplyType))) {
		    allowedConsumption = BigDecimal.ONE;
		} else {
		    allowedConsumption = getAllowedConsumption(sa);
		}
		MeterRead mtrRead = this.getBsegEndReadOrInstlRead("");
		existingBillDate = mtrRead.getReadDateTime().getDate();
		BigDecimal presentDuration = getMonthsBetweenConsumptionPeriod(existingBillDate,
			this.readDateTime.getDate());
		newAvgConsumption = provisionalCons.multiply(allowedConsumption).multiply(presentDuration);
		newAvgConsumption = newAvgConsumption.divide(finalMf);
		rule80120 = BigDecimal.ZERO;

	    } else {
		// Uses the same rows and segment count as the provisional average, but with the average
		// option's N.
		List<SQLResultRow> threeCycleAvgRegReads = this.threeCycleAvg();
		newAvgConsumption = this.getThreeCycleAvgConsumption(threeCycleAvgRegReads, avgOptVal[0].intValue());

	    }
	} else {

	    // With no qualifying bill segments, the same CC24 shortcut and contract-quantity formula
	    // apply as above.
	    if (tariffType.equals("LMV6") || tariffType.equals("LMV7")) {

		BigDecimal cc24 = BigDecimal.ZERO;
		ServiceAgreementCharacteristics saChars_ = sa.getCharacteristics();
		for (ServiceAgreementCharacteristic saChar_ : saChars_) {
		    if (saChar_.getId().getCharacteristicType().getId().getIdValue().trim().equals("CC24")) {
			String cc24_ = saChar_.getAdhocCharacteristicValue();
			cc24 = new BigDecimal(cc24_);
		    }
		}
		if (!cc24.equals(BigDecimal.ZERO)) {
		    newAvgConsumption = cc24;
		    MeterRead mtrRead = this.getBsegEndReadOrInstlRead("");
		    existingBillDate = mtrRead.getReadDateTime().getDate();
		    BigDecimal presentDuration = getMonthsBetweenConsumptionPeriod(existingBillDate,
			    this.readDateTime.getDate());
		    newAvgConsumption = newAvgConsumption.multiply(presentDuration);
		    return newAvgConsumption;
		}
	    }

	    BigDecimal provisionalCons = new BigDecimal(avgOptVal[1].floatValue());
	    sa.getContractQuantities();
	    BigDecimal allowedConsumption = BigDecimal.ZERO;
	    if ("LMV8".equalsIgnoreCase(tariffType.trim())
		    && ("80".equalsIgnoreCase(supplyType) || "80B".equalsIgnoreCase(supplyType))) {
		allowedConsumption = BigDecimal.ONE;
	    } else {
		allowedConsumption = getAllowedConsumption(sa);
	    }
	    MeterRead mtrRead = this.getBsegEndReadOrInstlRead("");
	    existingBillDate = mtrRead.getReadDateTime().getDate();
	    BigDecimal presentDuration = getMonthsBetweenConsumptionPeriod(existingBillDate, this.readDateTime.getDate());
	    newAvgConsumption = provisionalCons.multiply(allowedConsumption).multiply(presentDuration);
	    newAvgConsumption = newAvgConsumption.divide(finalMf);
	    rule80120 = BigDecimal.ZERO;
	}
	logger.info(" Provisional Average Consumption : " + newAvgConsumption.toString());
	newAvgConsumption = newAvgConsumption.setScale(5, BigDecimal.ROUND_HALF_EVEN);
	return newAvgConsumption;

    }

    /**
     * Hierarchical CONNECT BY query. It starts from the service point's latest bill segment read
     * whose sequence number equals the register's read sequence. It then follows each read back to
     * the segment read whose end read is its start read, up to 10 levels, tagging each row with
     * its level. The outer query keeps rows of this service agreement whose end read has the bound
     * read type and whose segment status is one of the two listed flags, and it compares remark
     * codes with the bound remark.
     */
    private String hierQuery = "  select hier.bseg_id, hier.start_reg_read_id, hier.start_read_dttm, bsegread.start_reg_reading, hier.end_reg_read_id, hier.end_read_dttm, bsegread.end_reg_reading, hier.hier_level, hier.seqno, hier.register_id "
	    + " from ci_bseg bseg, ci_bseg_read bsegread,    "
	    + " ci_reg_read regread, ci_mr_rem mrrem,    "
	    + " ( select distinct a.bseg_id,        "
	    + " a.start_reg_read_id,        "
	    + " a.start_read_dttm,        "
	    + " a.end_reg_read_id,        "
	    + " a.end_read_dttm,        "
	    + " connect_by_root a.end_reg_read_id,        "
	    + " level hier_level,        "
	    + " a.seqno,        "
	    + " (select reg_id from ci_reg_read x          "
	    + " where x.reg_read_id=a.end_reg_read_id) as register_id from ci_bseg_read a      "
	    + " where a.sp_id =:spId      "
	    + " connect by a.end_reg_read_id=prior a.start_reg_read_id and level<=10 start with a.end_reg_read_id=      "
	    + " (select end_reg_read_id from ci_bseg_read x        "
	    + " where x.sp_id =:spId and x.seqno=(select reg.read_seq from ci_reg reg where reg_id=:regId)        "
	    + " and end_read_dttm = (select MAX(end_read_dttm) FROM        "
	    + " ci_bseg_read y where y.sp_id = x.sp_id)        "
	    + " AND EXISTS (SELECT 1 FROM CI_BSEG z        "
	    + " where z.bseg_id = x.bseg_id))        "
	    + " order by level asc) hier  "
	    + " where bsegread.sp_id=:spId "
	    + " and bsegread.end_reg_read_id=regread.reg_read_id and regread.reg_read_id = hier.end_reg_read_id "
	    + " and regread.read_type_flg=:readTypeFlg "
	    + " and regread.mr_id= mrrem.mr_id(+) "
	    + " and mrrem.reader_rem_cd(+)<>:remId\t and bseg.sa_id=:saId\t and bseg.bseg_id=bsegread.bseg_id "
	    + " and bseg.bseg_stat_flg IN ('50', '70')";

    private List<SQLResultRow> retriveRowsForEstimation(ServiceAgreement sa, MeterReaderRemark rem, ReadTypeLookup readType,
	    ServicePoint sp, BigInteger rowCnt) {

	// Returns an empty list when the query throws or finds nothing. Otherwise it keeps the first
	// row in latestBSegData and returns a window of consecutive levels.
	List<SQLResultRow> returnEstimationRows = new ArrayList<SQLResultRow>();
	PreparedStatement stmt = createPreparedStatement(hierQuery);
	stmt.bindId("saId", sa.getId());
	stmt.bindId("remId", rem.getId());
	stmt.bindLookup("readTypeFlg", readType);
	stmt.bindId("spId", sp.getId());
	stmt.bindId("regId", register.getId());
	List<SQLResultRow> estimateRows = new ArrayList<SQLResultRow>();
	try {
	    estimateRows = stmt.list();
	}
	// For Data not Available
	catch (Exception e) {
	    return returnEstimationRows;
	}
	if (stmt.list().size() == 0) {
	    return returnEstimationRows;
	}
	this.latestBSegData = stmt.firstRow();

	// Levels arrive as decimals from the query and are compared here as BigInteger.
	BigInteger startLevel = latestBSegData.getBigDecimal("HIER_LEVEL").toBigInteger();
	BigInteger endLevel = this.getLastLevel(startLevel, rowCnt);
	BigInteger level;
	BigInteger compareLevel = startLevel;

	// Keeps rows whose levels run without a gap from the window's first level for rowCnt levels. A
	// row outside the window restarts it from that row's level and discards the rows kept so far.
	// compareLevel advances once per row, so a repeated level is skipped: with rowCnt 3 and levels
	// 1, 2, 2, the result holds only the rows of levels 1 and 2.
	for (SQLResultRow row : estimateRows) {
	    level = row.getBigDecimal("HIER_LEVEL").toBigInteger();
	    if (level.compareTo(startLevel) >= 0 && level.compareTo(endLevel) <= 0) {
		if (level.compareTo(compareLevel) == 0) {
		    returnEstimationRows.add(row);
		}
	    } else {
		startLevel = level;
		endLevel = this.getLastLevel(startLevel, rowCnt);
		compareLevel = startLevel;
		returnEstimationRows.clear();
		returnEstimationRows.add(row);
	    }
	    compareLevel = compareLevel.add(BigInteger.ONE);
	}
	return returnEstimationRows;
    }

    private List<SQLResultRow> threeCycleAvg() {

	// Lists every qualifying bill segment read for this service agreement, service point, unit of
	// measure and time of use, newest end first. Each row carries the readings, dates and read ids
	// that getThreeCycleAvgConsumption() uses, and the filters match numberOfBillSegments().
	String quryForImmediateBseg = "select bs.bseg_id,br.start_reg_reading,br.end_reg_reading,br.start_read_dttm,br.start_reg_read_id,br.end_reg_read_id,br.end_read_dttm from ci_bseg_read "
		+ "br,ci_bseg bs,ci_reg_read rr,ci_mr_rem mrem where br.bseg_id = bs.bseg_id and bs.sa_id=:saId and rr.reg_read_id = br.end_reg_read_id and rr.mr_id=mrem.mr_id and rr.read_type_flg not in (" + "'30','80') and br.sp_id=:spId and br.UOM_CD =:uom and br.TOU_CD=:tou and (bs.bseg_stat_flg in('50','70')) and mrem.READER_REM_CD <>" + " 'BR' order by br.end_read_dttm desc";
	

	PreparedStatement stmtForImmediateBseg = createPreparedStatement(quryForImmediateBseg);
	stmtForImmediateBseg.bindId("saId", sa.getId());
	stmtForImmediateBseg.bindId("uom", register.getUnitOfMeasure().getId());
	// A register without a time of use binds a single space instead of a trimmed id.
	stmtForImmediateBseg.bindString("tou", (register.getTimeOfUseId() == null) ? " " : register.getTimeOfUseId().getTrimmedValue(), "TOU_CD");
	stmtForImmediateBseg.bindId("spId", sp.getId());

	BigDecimal endRegRead = BigDecimal.ZERO;

	return stmtForImmediateBseg.list();
    }

    private List<SQLResultRow> numberOfBillSegments() {

	System.out.println();
	
	String tempSpace = " ";  
	// Uses the same filters as threeCycleAvg() but returns one unordered row per distinct bill
	// segment; callers use only the row count.
	String quryForImmediateBseg = "select distinct(bs.bseg_id) from ci_bseg_read br,ci_bseg bs,ci_reg_read rr,ci_mr_rem mrem where br.bseg_id = bs.bseg_id and bs.sa_id=:saId and rr.reg_read_id = br.end_reg_read_id and rr.mr_id=mrem.mr_id and rr.read_type_flg not in ('30','80') and br.sp_id=:spId and br.UOM_CD =:uom and br.TOU_CD=:tou and (bs.bseg_stat_flg in('50','70')) and mrem.READER_REM_CD <> 'BR' ";

	PreparedStatement stmtForImmediateBseg = createPreparedStatement(quryForImmediateBseg);
	stmtForImmediateBseg.bindId("saId", sa.getId());
	stmtForImmediateBseg.bindId("uom", register.getUnitOfMeasure().getId());
	stmtForImmediateBseg.bindString("tou", (register.getTimeOfUseId() == null) ? tempSpace : register.getTimeOfUseId().getTrimmedValue(), "TOU_CD");
	stmtForImmediateBseg.bindId("spId", sp.getId());

	BigDecimal endRegRead = BigDecimal.ZERO;

	return stmtForImmediateBseg.list();
    }

    private BigInteger getLastLevel(BigInteger startLevel, BigInteger rowCnt) {
	// For example, start level 4 and 3 rows give a last level of 6.
	return startLevel.add(rowCnt).subtract(BigInteger.ONE);
    }

    private SQLResultRow getLatestBillSegmentRead(ServicePoint sp) {

	// The newest bill segment read of any unit for the service point. firstRow() gives no row when
	// there is none.
	PreparedStatement bsegReadStmt = createPreparedStatement(
		"select * from ci_bseg_read  where sp_id=:spId order by end_read_dttm desc");
	bsegReadStmt.bindId("spId", sp.getId());
	SQLResultRow row = bsegReadStmt.firstRow();

	return row;
    }

    private SQLResultRow getReadDateByMtrInstalation(ServicePoint sp, Register rs) {

	// Read date of the install event for the service point's meter history of this configuration.
	// Each subquery is compared with =, so each must return at most one row.
	PreparedStatement installStmt = createPreparedStatement(" SELECT READ_DTTM FROM CI_MR"
		+ " WHERE MR_ID =(" + "   SELECT MR_ID FROM CI_SP_MTR_EVT"
		+ " WHERE SP_MTR_EVT_FLG='I' AND   SP_MTR_HIST_ID =(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST  "
		+ " WHERE  SP_ID=:spId    AND MTR_CONFIG_ID=:mtrConfigId))");
	installStmt.bindId("spId", sp.getId());
	installStmt.bindId("mtrConfigId", rs.getMeterConfiguration().getId());

	SQLResultRow row = installStmt.firstRow();

	return row;
    }

    private BigDecimal getAllowedConsumption(ServiceAgreement sa) {

	// Sums the contract quantities: SANCBHP times 0.746, SANCKW as it stands and SANCKVA divided
	// by 0.9, with other types ignored. The total is then rounded up to a whole number. SANCKW 7
	// plus SANCBHP 10 gives 7 + about 7.46 = 14.46, which rounds up to 15.
	ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
	BigDecimal allowedConsumption = BigDecimal.ZERO;

	for (ServiceAgreementContractQuantity sacq : sacqs) {
	    if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")) {

		allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(0.746)));
	    }

	    if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW")) {

		allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
	    }

	    if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")) {

		allowedConsumption = allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(0.9)));
	    }
	}
	allowedConsumption = allowedConsumption.setScale(0, BigDecimal.ROUND_UP);
	return allowedConsumption;
    }

    private BigDecimal getNewAverageConsLmvOneten(ServiceAgreement sa) {

	// Contract-quantity estimate scaled by days. Two constants come from the supply type's option
	// in getLMVOneTenFeatureConfig(), and the result is c1 × allowed consumption × days since the
	// last frozen bill segment end (or install read), divided by 30 and then by c2. For example,
	// c1 2, allowed 5, 60 days and c2 1 give 20.
	BigDecimal newAvgConsumption = BigDecimal.ZERO;
	Date existingBillDate = getSystemDateTime().getDate();
	BigDecimal allowedConsumption = this.getAllowedConsumption(sa);
	logger.info(sa + " allowed consumption@LMV1/LMV10-empty estimateBSEG " + allowedConsumption);
	String supplyType = "";

	ServiceAgreementCharacteristics saChars = sa.getCharacteristics();

	for (ServiceAgreementCharacteristic saChar : saChars) {
	    if (saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CMSTCD")) {

		supplyType = saChar.getCharacteristicValue().trim();

	    }
	}

	if ("".equals(supplyType)) {
	    addError(MessageRepository.billError());
	}

	FeatureConfiguration lmvOneTenFc = getLMVOneTenFeatureConfig();
	FeatureConfigurationOption_Id lmvOneTenOption = new FeatureConfigurationOption_Id(lmvOneTenFc.getId(),
		supplyType, BigInteger.ONE);
	Query<FeatureConfigurationOption> qryLmvOneTenWfm = createQuery(
		" from FeatureConfigurationOption wfm  where wfm.id=:optionType ");
	qryLmvOneTenWfm.bindId("optionType", lmvOneTenOption);
	if (qryLmvOneTenWfm.listSize() != 1) {
	    logger.info(sa + "SupplyType Invalid");
	    addError(MessageRepository.billError());
	}
	FeatureConfigurationOption lmvOneTenWfmOpt = qryLmvOneTenWfm.firstRow();

	BigDecimal lmvOneTenConstOne = BigDecimal.ZERO;
	BigDecimal lmvOneTenConstTwo = BigDecimal.ZERO;

	String lmvOneTenFcValue = lmvOneTenWfmOpt.getValue();

	String[] lmvOneTenValues = lmvOneTenFcValue.split(",");

	// A part count other than two is only logged. Both indexes are still read, so a value with
	// fewer than two parts throws.
	if (lmvOneTenValues.length != 2) {
	    logger.info("raise error ");
	}
	lmvOneTenConstOne = new BigDecimal(lmvOneTenValues[0]);
	lmvOneTenConstTwo = new BigDecimal(lmvOneTenValues[1]);

	PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
		+ " where bseg.sa_id=:saId " + " and bseg.bseg_stat_flg=:bsegStatus " + " order by bseg.end_dt desc");

	qry3.bindId("saId", sa.getId());

	qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);

	SQLResultRow bseg = qry3.firstRow();

	// With no frozen bill segment, the install read date is the start of the period, and a missing
	// install row raises the bill error.
	if (isNull(bseg)) {
	    SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);
	    if (isNull(installDataRow)) {
		addError(MessageRepository.billError());
	    }
	    existingBillDate = installDataRow.getDate("READ_DTTM");
	} else {
	    existingBillDate = bseg.getDate("END_DT");
	}
	DateInterval dateDiff = readDateTime.difference(existingBillDate);

	newAvgConsumption = (lmvOneTenConstOne.multiply(allowedConsumption))
		.multiply((new BigDecimal(dateDiff.getTotalDays()))).divide(new BigDecimal(30));
	newAvgConsumption = newAvgConsumption.divide(lmvOneTenConstTwo);

	return newAvgConsumption;
    }

    private BigDecimal getBsegEndReadOrInstlRead() {

	System.out.println();
	BigDecimal regRead = BigDecimal.ZERO;
	// Base reading from the newest bill segment read of the service point in the two listed
	// statuses, for the uom field's unit and the register's time of use. If that read's end
	// register read belongs to this register, its end reading is used. Otherwise, and also when no
	// segment exists, the register's reading at the install event of this meter configuration is
	// used.
	PreparedStatement bsegReadStmt = createPreparedStatement(
		"select bseg.end_reg_reading,bseg.end_reg_read_id  from ci_bseg_read bseg , ci_bseg bs where bseg.sp_id=:spId "
			+ " and bseg.bseg_id= bs.bseg_id and bs.bseg_stat_flg in ('50','70') and bseg.uom_cd=:uom "
			+ " and bseg.tou_cd=:tou " + " order by bseg.end_read_dttm desc");

	System.out.println("");
	bsegReadStmt.bindId("spId", sp.getId());
	// Uses the uom field from setUnitOfMeasure(), not the register's own unit, while the time of
	// use comes from the register.
	bsegReadStmt.bindId("uom", uom.getId());
	bsegReadStmt.bindString("tou", (register.getTimeOfUseId() == null) ? " " : register.getTimeOfUseId().getTrimmedValue(),
		"TOU_CD");
	if (bsegReadStmt.list().size() > 0) {

	    SQLResultRow bsegRow = bsegReadStmt.firstRow();
	    String regReadId = (String) bsegRow.get("END_REG_READ_ID");
	    RegisterRead_Id readId = new RegisterRead_Id(regReadId.trim());
	    // The newest segment may belong to another register of the same service point. Comparing
	    // trimmed register ids decides whether its end reading can be used.
	    if (readId.getEntity().getRegister().getId().getIdValue().trim()
		    .equals(this.register.getId().getIdValue().trim())) {
		regRead = bsegRow.getBigDecimal("END_REG_READING");
	    } else {
		bsegReadStmt = createPreparedStatement(" SELECT REG_READING from CI_REG_READ "
			+ "where MR_ID =(" + "  SELECT MR_ID FROM CI_SP_MTR_EVT "
			+ "WHERE SP_MTR_EVT_FLG='I' AND   SP_MTR_HIST_ID =(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST  "
			+ " WHERE  SP_ID=:spId " + " AND MTR_CONFIG_ID=:mtrConfigId ) " + " ) AND REG_ID=:regId ");
		bsegReadStmt.bindId("spId", sp.getId());
		bsegReadStmt.bindId("mtrConfigId", register.getMeterConfiguration().getId());
		bsegReadStmt.bindId("regId", register.getId());
		regRead = bsegReadStmt.firstRow().getBigDecimal("REG_READING");
	    }
	} else {
	    bsegReadStmt = createPreparedStatement(" SELECT REG_READING from CI_REG_READ "
		    + "where MR_ID =(" + "  SELECT MR_ID FROM CI_SP_MTR_EVT "
		    + "WHERE SP_MTR_EVT_FLG='I' AND   SP_MTR_HIST_ID =(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST  "
		    + " WHERE  SP_ID=:spId " + " AND MTR_CONFIG_ID=:mtrConfigId ) " + " ) AND REG_ID=:regId ");
	    bsegReadStmt.bindId("spId", sp.getId());
	    bsegReadStmt.bindId("mtrConfigId", register.getMeterConfiguration().getId());
	    bsegReadStmt.bindId("regId", register.getId());
	    logger.info("***######meter config id @ " + register.getMeterConfiguration().getId());
	    // With no bill segment at all, a missing install reading yields zero.
	    regRead = isNull(bsegReadStmt.firstRow()) ? BigDecimal.ZERO
		    : bsegReadStmt.firstRow().getBigDecimal("REG_READING");
	}

	logger.info(this.register + " 's End registerRead:" + this.registerReading);
	bsegReadStmt.close();
	return regRead;
    }

    private MeterRead getBsegEndReadOrInstlRead(String s) {

	System.out.println();
	BigDecimal regRead = BigDecimal.ZERO;
	// Runs the same search as the BigDecimal overload but returns the meter read behind the chosen
	// reading: the segment's end meter read or the install meter read. The String parameter only
	// distinguishes the overload.
	MeterRead mtrReadEntity = null;
	PreparedStatement bsegReadStmt = createPreparedStatement(
		"select bseg.end_reg_reading,bseg.end_reg_read_id  from ci_bseg_read bseg , ci_bseg bs where bseg.sp_id=:spId "
			+ " and bseg.bseg_id= bs.bseg_id and bs.bseg_stat_flg in ('50','70') and bseg.uom_cd=:uom "
			+ " and bseg.tou_cd=:tou " + " order by bseg.end_read_dttm desc");

	bsegReadStmt.bindId("spId", sp.getId());
	bsegReadStmt.bindId("uom", uom.getId());
	bsegReadStmt.bindString("tou", (register.getTimeOfUseId() == null) ? " " : register.getTimeOfUseId().getTrimmedValue(),
		"TOU_CD");
	if (bsegReadStmt.list().size() > 0) {

	    SQLResultRow bsegRow = bsegReadStmt.firstRow();
	    String regReadId = (String) bsegRow.get("END_REG_READ_ID");
	    RegisterRead_Id readId = new RegisterRead_Id(regReadId.trim());
	    if (readId.getEntity().getRegister().getId().getIdValue().trim()
		    .equals(this.register.getId().getIdValue().trim())) {
		regRead = bsegRow.getBigDecimal("END_REG_READING");
		mtrReadEntity = readId.getEntity().getMeterRead();
	    } else {
		bsegReadStmt = createPreparedStatement(" SELECT REG_READING, MR_ID  from CI_REG_READ "
			+ "where MR_ID =(" + "  SELECT MR_ID FROM CI_SP_MTR_EVT "
			+ "WHERE SP_MTR_EVT_FLG='I' AND   SP_MTR_HIST_ID =(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST  "
			+ " WHERE  SP_ID=:spId " + " AND MTR_CONFIG_ID=:mtrConfigId ) " + " ) AND REG_ID=:regId ");
		bsegReadStmt.bindId("spId", sp.getId());
		bsegReadStmt.bindId("mtrConfigId", register.getMeterConfiguration().getId());
		bsegReadStmt.bindId("regId", register.getId());
		regRead = bsegReadStmt.firstRow().getBigDecimal("REG_READING");
		mtrReadEntity = new MeterRead_Id(bsegReadStmt.firstRow().getString("MR_ID")).getEntity();
	    }
	} else {
	    bsegReadStmt = createPreparedStatement(" SELECT REG_READING, MR_ID from CI_REG_READ "
		    + "where MR_ID =(" + "  SELECT MR_ID FROM CI_SP_MTR_EVT "
		    + "WHERE SP_MTR_EVT_FLG='I' AND   SP_MTR_HIST_ID =(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST  "
		    + " WHERE  SP_ID=:spId " + " AND MTR_CONFIG_ID=:mtrConfigId ) " + " ) AND REG_ID=:regId ");
	    bsegReadStmt.bindId("spId", sp.getId());
	    bsegReadStmt.bindId("mtrConfigId", register.getMeterConfiguration().getId());
	    bsegReadStmt.bindId("regId", register.getId());
	    regRead = bsegReadStmt.firstRow().getBigDecimal("REG_READING");
	    mtrReadEntity = new MeterRead_Id(bsegReadStmt.firstRow().getString("MR_ID")).getEntity();
	}

	logger.info(this.register + " 's End registerReadDTO:" + mtrReadEntity.getDTO());
	bsegReadStmt.close();
	return mtrReadEntity;
    }

    private BigDecimal getNewProvConsumption(List<SQLResultRow> estimateBSegRegisterReads, BigInteger[] avgProvOptVal) {

	// Daily-rate estimate over the first N rows: the latest end reading minus the reading at the
	// start of row N, divided by the days between. That rate is multiplied by the days from the
	// last frozen bill segment end date to the read date. For example, 1500 − 900 = 600 over 60
	// days is 10 a day, and 30 days give 300. The list needs at least N rows.
	BigDecimal newProvConsumption = BigDecimal.ZERO;
	BigDecimal oneDayConsumption = BigDecimal.ZERO;
	Date existingBillDate = getSystemDateTime().getDate();

	String latestRegread_ = estimateBSegRegisterReads.get(0).getString("END_REG_READ_ID");

	String oldestRegread_ = estimateBSegRegisterReads.get(avgProvOptVal[0].intValue() - 1)
		.getString("START_REG_READ_ID");

	DateTime latestRegread_dttm = estimateBSegRegisterReads.get(0).getDateTime("END_READ_DTTM");

	DateTime oldestRegread_dttm = estimateBSegRegisterReads.get(avgProvOptVal[0].intValue() - 1)
		.getDateTime("START_READ_DTTM");

	RegisterRead latestRegread = new RegisterRead_Id(latestRegread_).getEntity();

	RegisterRead oldestRegread = new RegisterRead_Id(oldestRegread_).getEntity();

	BigDecimal totalRegisterReading = BigDecimal.ZERO;

	BigDecimal totalReadingDays = BigDecimal.ZERO;

	totalRegisterReading = latestRegread.getRegisterReading().subtract(oldestRegread.getRegisterReading());

	DateInterval totalReadingDays_ = latestRegread_dttm.difference(oldestRegread_dttm);

	totalReadingDays = new BigDecimal(totalReadingDays_.getDays());

	logger.info("Total register readings for calculation:" + totalRegisterReading.toString());

	logger.info("Total number of days for calculation: " + totalReadingDays_.getDays());

	oneDayConsumption = totalRegisterReading.divide(totalReadingDays);
	logger.info("One day consumption: " + oneDayConsumption.floatValue());

	PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
		+ " where bseg.sa_id=:saId " + " and bseg.bseg_stat_flg=:bsegStatus " + " order by bseg.end_dt desc");

	qry3.bindId("saId", sa.getId());
	qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);

	SQLResultRow bseg = qry3.firstRow();

	existingBillDate = bseg.getDate("END_DT");

	Date estimationBillDate = readDateTime.getDate();

	BigDecimal estimationDays = new BigDecimal(estimationBillDate.difference(existingBillDate).getTotalDays());
	newProvConsumption = oneDayConsumption.multiply(estimationDays);
	return newProvConsumption;
    }

    private BigDecimal getThreeCycleAvgConsumption(List<SQLResultRow> estimateBSegRegisterReads, int avgProvOptVal) {

	logger.info(" In START getThreeCycleAvgConsumption ** ");

	// Rows come newest first, and rows of one bill segment are consecutive. Each segment's rows
	// add their consumption, with full-scale rollover, and widen its period back to the earliest
	// start. When a row of a new segment appears, the previous segment's months are added and the
	// segment is counted. The total divided by the summed months is the monthly rate, multiplied
	// by the months since the latest bill segment end read or install read.
	BigDecimal newProvConsumption = BigDecimal.ZERO;
	BillSegment_Id prev_BsegId = null;
	BillSegment_Id pres_BsegId = null;
	BigDecimal startRegRead = BigDecimal.ZERO;
	BigDecimal endRegRead = BigDecimal.ZERO;
	BigDecimal totalConsumtion = BigDecimal.ZERO;
	com.norritec.base.api.datatypes.Date startDate = null;
	com.norritec.base.api.datatypes.Date endDate = null;
	BigDecimal prevBsegMonthsBetween = BigDecimal.ZERO;
	int count = 0;
	String countFlg = "N";

	for (Iterator iterator = estimateBSegRegisterReads.iterator(); iterator.hasNext();) {
	    System.out.println(estimateBSegRegisterReads.size());
	    SQLResultRow row = (SQLResultRow) iterator.next();
	    BillSegment bseg = new BillSegment_Id(row.getString("BSEG_ID")).getEntity();
	    BillSegment_Id bsegId = bseg.getId();

	    // With N 3 and segments A, B, C, D, the first rows of B, C and D each close the previous
	    // segment. The count reaches 3 at D's first row and D is never added, so only A, B and C
	    // count.
	    if (!isNull(prev_BsegId) && !prev_BsegId.equals(bsegId)) {
		prevBsegMonthsBetween = prevBsegMonthsBetween.add(getMonthsBetweenConsumptionPeriod(startDate, endDate));
		++count;
	    }
	    if (count == avgProvOptVal) {
		countFlg = "Y";
		break;
	    }
	    if (prev_BsegId == null) {
		prev_BsegId = bsegId;
		startRegRead = row.getBigDecimal("START_REG_READING");
		endRegRead = row.getBigDecimal("END_REG_READING");
		if (endRegRead.compareTo(startRegRead) >= 0) {
		    totalConsumtion = totalConsumtion.add((endRegRead.subtract(startRegRead)));
		} else {
		    totalConsumtion = totalConsumtion
			    .add(this.register.getFullScale().subtract(startRegRead).add(endRegRead));
		    totalConsumtion.add(BigDecimal.ONE);
		}
		DateTime dttm = row.getDateTime("START_READ_DTTM");
		startDate = dttm.getDate();
		dttm = row.getDateTime("END_READ_DTTM");
		endDate = dttm.getDate();

	    } else {
		if (bsegId.equals(prev_BsegId)) {
		    prev_BsegId = bsegId;
		    startRegRead = row.getBigDecimal("START_REG_READING");
		    endRegRead = row.getBigDecimal("END_REG_READING");

		    if (endRegRead.compareTo(startRegRead) >= 0) {
			totalConsumtion = totalConsumtion.add((endRegRead.subtract(startRegRead)));
		    } else {
			totalConsumtion = totalConsumtion
				.add(this.register.getFullScale().subtract(startRegRead).add(endRegRead));
			totalConsumtion.add(BigDecimal.ONE);
		    }
		    DateTime dttm = row.getDateTime("START_READ_DTTM");
		    startDate = dttm.getDate();
		} else {
		    prev_BsegId = bsegId;
		    startRegRead = row.getBigDecimal("START_REG_READING");
		    endRegRead = row.getBigDecimal("END_REG_READING");
		    if (endRegRead.compareTo(startRegRead) >= 0) {
			totalConsumtion = totalConsumtion.add((endRegRead.subtract(startRegRead)));
		    } else {
			totalConsumtion = totalConsumtion
				.add(this.register.getFullScale().subtract(startRegRead).add(endRegRead));
			totalConsumtion.add(BigDecimal.ONE);
		    }

		    DateTime dttm = row.getDateTime("START_READ_DTTM");
		    startDate = dttm.getDate();
		    dttm = row.getDateTime("END_READ_DTTM");
		    endDate = dttm.getDate();
		}
	    }
	}
	// When fewer than N segments were closed, the months of the last open segment are added after
	// the loop.
	if (countFlg.equalsIgnoreCase("N")) {
	    prevBsegMonthsBetween = prevBsegMonthsBetween.add(getMonthsBetweenConsumptionPeriod(startDate, endDate));
	}
	logger.info(" In CmEstimationRoutineWithMnth_Impl totalConsumtion " + totalConsumtion
		+ "prevBsegMonthsBetween " + prevBsegMonthsBetween);

	// For example, 900 over 1 + 1 + 1 months gives 300 a month, and 2 present months return 600.
	// The result is a consumption that the caller adds to the base.
	BigDecimal perMnthConsumption = totalConsumtion.divide(prevBsegMonthsBetween);
	MeterRead mtrRead = this.getBsegEndReadOrInstlRead("");
	if (notNull(mtrRead)) {
	    endDate = mtrRead.getReadDateTime().getDate();
	} else {
	    addError(StandardMessages.fieldMissing("Install Mtr Read"));
	}
	// code looks for immediate BSeg based on Install Read and Present Read Date
	BigDecimal presentDuration = getMonthsBetweenConsumptionPeriod(endDate, this.readDateTime.getDate());
	logger.info(" In CmEstimationRoutineWithMnth_Impl presentDuration "+presentDuration);
	newProvConsumption = perMnthConsumption.multiply(presentDuration);
	System.out.println();
	logger.info(" In CmEstimationRoutineWithMnth_Impl newProvConsumption "+newProvConsumption);
	logger.info(" In END getThreeCycleAvgConsumption ** ");
	return newProvConsumption;
    }

    private String getSACharacteristicValue(ServiceAgreement sa, String charType) {

	// Returns the value of the last matching characteristic iterated, read according to the type's
	// kind: foreign key value 1, trimmed adhoc value, or trimmed predefined value. It returns ""
	// when nothing matches or no kind applies.
	String charValue = "";

	ServiceAgreementCharacteristics saChars = sa.getCharacteristics();

	for (ServiceAgreementCharacteristic saChar : saChars) {
	    if (saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals(charType)) {
		if (saChar.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue()) {
		    charValue = saChar.getCharacteristicValueForeignKey1();

		}
		if (saChar.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue()) {
		    charValue = saChar.getAdhocCharacteristicValue().trim();
		}
		if (saChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()) {
		    charValue = saChar.getCharacteristicValue().trim();
		}

	    }
	}

	return charValue;
    }

    private BigDecimal getImmediateBsegQuantity() {
	// Measured quantity of the newest bill segment read, by start date, for this service point,
	// unit of measure and time of use, or zero when there is none. Unlike the other queries, it
	// binds the register's time of use id directly, without a blank substitute.
	BigDecimal bsegMeasuredQuant = BigDecimal.ZERO;
	Query quryForImmediateBseg = createQuery(" from BillSegmentRegisterRead bsegRead "
		+ "  where bsegRead.id.servicePointIdString=:spId "
		+ "  and  bsegRead.unitOfMeasureId=:uom  and bsegRead.timeOfUseId=:tou ");
	quryForImmediateBseg.bindId("uom", register.getUnitOfMeasure().getId());
	quryForImmediateBseg.bindId("tou", register.getTimeOfUseId());

	quryForImmediateBseg.bindStringProperty("spId", BillSegmentRegisterRead.properties.servicePointIdString,
		sp.getId().getIdValue().trim());
	quryForImmediateBseg.addResult("startDate", "bsegRead.startReadDateTime");
	quryForImmediateBseg.addResult("id", "bsegRead.id");
	quryForImmediateBseg.addResult("measuerQuantity", "bsegRead.measuredQuantity");
	quryForImmediateBseg.orderBy("startDate", -1);

	if (quryForImmediateBseg.list().size() > 0) {
	    QueryResultRow row = (QueryResultRow) quryForImmediateBseg.firstRow();
	    bsegMeasuredQuant = row.getBigDecimal("measuerQuantity");
	}
	return bsegMeasuredQuant;
    }

    /**
     * Raw comparator that orders service point characteristics by effective date, newest first. It
     * casts both arguments, so it can sort only lists of ServicePointCharacteristic.
     */
    class ShortChars implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
	    
	    ServicePointCharacteristic char1 = null;
	    ServicePointCharacteristic char2 = null;
	    char1 = (ServicePointCharacteristic) o1;
	    char2 = (ServicePointCharacteristic) o2;
	    
	    return char2.getId().getEffectiveDate().compareTo(char1.getId().getEffectiveDate());
	}
    }

    private List<QueryResultRow> retriveAverageMeasureQuantityList(ServicePoint servicePoint, UnitOfMeasure unitOfMeasure) {

	// Measured quantities of the service point's bill segment reads for one unit, newest end
	// first, for any time of use.
	Query<QueryResultRow> bsegRegReadQuery = createQuery(
		" from BillSegmentRegisterRead bsegRegRead where bsegRegRead.id.servicePointIdString=:servicePointIdString "
			+ " and bsegRegRead.unitOfMeasureId=:unitOfMeasureId ");

	bsegRegReadQuery.bindStringProperty("servicePointIdString",
		BillSegmentRegisterRead.properties.servicePointIdString, servicePoint.getId().getIdValue().trim());
	bsegRegReadQuery.bindId("unitOfMeasureId", unitOfMeasure.getId());
	bsegRegReadQuery.addResult("MeasuredQuantity", "bsegRegRead.measuredQuantity");
	bsegRegReadQuery.addResult("endReadDateTime", "bsegRegRead.endReadDateTime");
	bsegRegReadQuery.orderBy("endReadDateTime", -1);

	return bsegRegReadQuery.list();
    }

    private BigDecimal retriveAverageMeasureQuantity(List list, BigInteger cycAvg) {

	// Averages the first cycAvg measured quantities when at least that many exist, then converts
	// the average through retriveConsumption(); otherwise it returns zero. For example, cycAvg 3
	// with 300, 330 and 360 gives 990 ÷ 3 = 330 before conversion.
	BigDecimal quantity = BigDecimal.ZERO;
	List<QueryResultRow> bsegList = (List<QueryResultRow>) list;
	if (bsegList.size() > (cycAvg.intValue() - 1)) {

	    int count = 0;
	    BigDecimal measureQuantity = BigDecimal.ZERO;
	    for (QueryResultRow row : bsegList) {
		measureQuantity = measureQuantity.add(new BigDecimal(String.valueOf((Object) row.get("MeasuredQuantity"))));
		count++;
		if (count == cycAvg.intValue()) {
		    break;
		}
	    }
	    quantity = this.retriveConsumption(measureQuantity.divide(new BigDecimal(cycAvg)));
	    return quantity;
	} else {
	    return quantity;
	}
    }

    private BigDecimal retriveConsumption(BigDecimal measuredQuantity) {

	// Divides by register constant × the installation constant of this service point's meter
	// history for the register's configuration. The single added result is cast straight to
	// BigDecimal. With no history row the constant stays zero, and the division throws
	// ArithmeticException.
	BigDecimal instConst = new BigDecimal(0);
	BigDecimal quantity = BigDecimal.ZERO;

	Query query = createQuery("from ServicePointMeterHistory spMeterHist where spMeterHist.servicePoint=:sp "
		+ "and spMeterHist.meterConfiguration=:meterconfig");
	query.bindEntity("meterconfig", register.getMeterConfiguration());
	query.bindEntity("sp", sp);
	query.addResult("InstConstnt", "spMeterHist.installationConstant");

	if (query.listSize() > 0) {
	    instConst = (BigDecimal) query.firstRow();
	}
	quantity = measuredQuantity.divide((register.getRegisterConstant()).multiply(instConst));

	return quantity;
    }

    @Override
    public MeterConfiguration_Id checkMeterRemoval() {

	// Walks the service point's meter histories, latest removal first, only when there are at
	// least two. Rows of other configurations, and rows without a removal, become the candidate.
	// At the first removed row of the register's own configuration, it returns the earlier
	// candidate if that removal falls after the latest bill segment end read or install read and
	// before the read being estimated, and null otherwise.
	String queryString = "from ServicePointMeterHistory spmh where spmh.servicePoint=:servicePoint ";
	Query query = createQuery(queryString);
	query.bindEntity("servicePoint", this.sp);
	query.addResult("removalDateTime", "spmh.removalDateTime");
	query.addResult("meterConfiguration", "spmh.meterConfiguration");
	query.orderBy("removalDateTime", -1);
	MeterConfiguration_Id meterConfigurationId;
	QueryIterator queryIterator = query.iterate();
	meterConfigurationId = null;

	while (queryIterator.hasNext() && query.list().size() > 1) {
	    QueryResultRow queryResultRow = (QueryResultRow) queryIterator.next();
	    DateTime datetime = queryResultRow.getDateTime("removalDateTime");
	    MeterConfiguration_Id meterConfiguration_id = (MeterConfiguration_Id) queryResultRow.get("meterConfiguration");
	    if (notNull(datetime)) {
		if (meterConfiguration_id.equals(register.getMeterConfiguration().getId())) {

		    MeterRead mtrRead = this.getBsegEndReadOrInstlRead("");
		    DateTime installDateTime = null;
		    if (notNull(mtrRead)) {
			installDateTime = mtrRead.getReadDateTime();
		    } else {
			addError(StandardMessages.fieldMissing("Install Mtr Read"));

		    }
		    if (datetime.isBefore(this.readDateTime) && datetime.isAfter(installDateTime)) {
			return meterConfigurationId;
		    } else {
			return null;
		    }
		} else {
		    meterConfigurationId = meterConfiguration_id;

		}
	    } else {
		meterConfigurationId = meterConfiguration_id;

	    }
	}
	// Reached when no removed row of the register's configuration appeared: the last candidate, or
	// null with fewer than two histories.
	return meterConfigurationId;

    }

    private BigDecimal getCC24TypeEstimatedReading() {

	// Monthly-figure estimate: the figure is a service agreement characteristic whose type is
	// chosen by configuration. The estimate is the base reading plus the figure times the months
	// since the latest bill segment end read or install read. The method stores it in
	// estimatedRegisterReading and returns it; 150 a month over 3 months on a base of 4500 gives
	// 4950.
	String priority = "";
	String cc24Value = "";
	Date installDate = null;
	MeterRead mtrRead = this.getBsegEndReadOrInstlRead("");
	if (notNull(mtrRead)) {
	    installDate = mtrRead.getReadDateTime().getDate();
	} else {
	    addError(StandardMessages.fieldMissing("Install Mtr Read"));
	}

	// Without a time of use, the KWH or KVAH priority value "x,y" is used, and its second part
	// names the characteristic type. Any other unit leaves the priority empty, which fails the
	// two-part check.
	if (isNull(this.register.getTimeOfUseId())) {
	    if (this.register.getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
		priority = getKWHPriority();

	    } else if (this.register.getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {

		priority = getKVAHPriority();
	    } else {
		if (this.register.getUnitOfMeasure().getId().getIdValue().trim().equals("KVA")) {
		    System.out.println("getfrom sankva");
		}

	    }

	    String[] priorityValues = priority.split(",");

	    if (priorityValues.length != 2) {
		addError(MessageRepository.billError());
	    }
	    String immmediateBseg = priorityValues[0];
	    String basedOnCharType = priorityValues[1];

	    cc24Value = this.getSACharacteristicValue(sa, basedOnCharType.trim());

	} else {
	    FeatureConfiguration fcTods = null;

	    // With a time of use, the TOD configuration for the unit maps the register's time of use
	    // with dashes removed (for example "06-17" becomes "0617") to the characteristic type. An
	    // unmatched option leaves both the type and the value empty.
	    if (this.register.getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
		fcTods = getKwhTods();
	    } else if (this.register.getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
		fcTods = getKvahTods();
	    }

	    String regTod = this.register.getTimeOfUseId().getIdValue().trim();
	    regTod = regTod.replace("-", "");

	    String cc24CharType = "";
	    FeatureConfigurationOption_Id todOption_Id = new FeatureConfigurationOption_Id(fcTods, regTod,
		    BigInteger.ONE);

	    if (todOption_Id.getEntity() != null) {
		cc24CharType = todOption_Id.getEntity().getValue().trim();

	    }

	    cc24Value = this.getSACharacteristicValue(sa, cc24CharType);

	}
	// An empty value raises a missing-field error, and the value must parse as a number.
	if (cc24Value.equals("") || isNull(cc24Value)) {
	    addError(StandardMessages.fieldMissing(sa.getId().getIdValue() + " SA CC24 Value"));

	}
	BigDecimal permnthConsumption = new BigDecimal(cc24Value.trim());

	BigDecimal presentDuration = getMonthsBetweenConsumptionPeriod(installDate, this.readDateTime.getDate());

	this.estimatedRegisterReading = this.registerReading.add(permnthConsumption.multiply(presentDuration));

	return this.estimatedRegisterReading;

    }

    private BigDecimal getAssessUnit(FieldActivity_Id fieldActivityId) {

	// Picks one field activity characteristic by unit and time of use. KVAH without a time of use
	// reads CC12KVAH, and KVAH with a listed time of use reads "CC12" plus the time of use without
	// its dash, so "17-22" gives CC121722. KWH reads CC12KWH, and KVA reads CC12KVA whatever the
	// time of use. The last matching characteristic's adhoc value wins.
	BigDecimal charVaueBigDecimal = BigDecimal.ZERO;

	int checkcount = 0;

	if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		&& isNull(register.getTimeOfUseId())) {

	    FieldActivityCharacteristics faChars = fieldActivityId.getEntity().getCharacteristics();
	    for (FieldActivityCharacteristic faChar : faChars) {
		if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVAH")) {

		    charVaueBigDecimal = new BigDecimal(faChar.getAdhocCharacteristicValue().trim());
		    checkcount++;
		}
	    }
	} else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		&& register.getTimeOfUseId().getIdValue().toString().trim().equals("06-17")) {

	    FieldActivityCharacteristics faChars = fieldActivityId.getEntity().getCharacteristics();
	    for (FieldActivityCharacteristic faChar : faChars) {
		if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC120617")) {

		    charVaueBigDecimal = new BigDecimal(faChar.getAdhocCharacteristicValue().trim());
		    checkcount++;
		}
	    }
	} else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		&& register.getTimeOfUseId().getIdValue().toString().trim().equals("17-22")) {

	    FieldActivityCharacteristics faChars = fieldActivityId.getEntity().getCharacteristics();
	    for (FieldActivityCharacteristic faChar : faChars) {
		if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC121722")) {

		    charVaueBigDecimal = new BigDecimal(faChar.getAdhocCharacteristicValue().trim());
		    checkcount++;
		}
	    }

	} else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		&& register.getTimeOfUseId().getIdValue().toString().trim().equals("22-06")) {

	    FieldActivityCharacteristics faChars = fieldActivityId.getEntity().getCharacteristics();
	    for (FieldActivityCharacteristic faChar : faChars) {
		if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC122206")) {

		    charVaueBigDecimal = new BigDecimal(faChar.getAdhocCharacteristicValue().trim());
		    checkcount++;
		}
	    }

	} else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KWH")) {

	    FieldActivityCharacteristics faChars = fieldActivityId.getEntity().getCharacteristics();
	    for (FieldActivityCharacteristic faChar : faChars) {
		if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KWH")) {

		    charVaueBigDecimal = new BigDecimal(faChar.getAdhocCharacteristicValue().trim());
		    checkcount++;
		}
	    }

	} else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVA")) {

	    FieldActivityCharacteristics faChars = fieldActivityId.getEntity().getCharacteristics();
	    for (FieldActivityCharacteristic faChar : faChars) {
		if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVA")) {

		    charVaueBigDecimal = new BigDecimal(faChar.getAdhocCharacteristicValue().trim());
		    checkcount++;
		}
	    }

	}

	else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		&& register.getTimeOfUseId().getIdValue().toString().trim().equals("05-11")) {

	    FieldActivityCharacteristics faChars = fieldActivityId.getEntity().getCharacteristics();
	    for (FieldActivityCharacteristic faChar : faChars) {
		if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC120511")) {

		    charVaueBigDecimal = new BigDecimal(faChar.getAdhocCharacteristicValue().trim());
		    checkcount++;
		}
	    }

	}

	else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		&& register.getTimeOfUseId().getIdValue().toString().trim().equals("11-17")) {

	    FieldActivityCharacteristics faChars = fieldActivityId.getEntity().getCharacteristics();
	    for (FieldActivityCharacteristic faChar : faChars) {
		if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC121117")) {

		    charVaueBigDecimal = new BigDecimal(faChar.getAdhocCharacteristicValue().trim());
		    checkcount++;
		}
	    }

	}

	else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		&& register.getTimeOfUseId().getIdValue().toString().trim().equals("17-23")) {

	    FieldActivityCharacteristics faChars = fieldActivityId.getEntity().getCharacteristics();
	    for (FieldActivityCharacteristic faChar : faChars) {
		if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC121723")) {

		    charVaueBigDecimal = new BigDecimal(faChar.getAdhocCharacteristicValue().trim());
		    checkcount++;
		}
	    }

	}

	else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		&& register.getTimeOfUseId().getIdValue().toString().trim().equals("23-05")) {

	    FieldActivityCharacteristics faChars = fieldActivityId.getEntity().getCharacteristics();
	    for (FieldActivityCharacteristic faChar : faChars) {
		if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC122305")) {

		    charVaueBigDecimal = new BigDecimal(faChar.getAdhocCharacteristicValue().trim());
		    checkcount++;
		}
	    }

	}

	// When nothing matched, the error names the characteristic that was expected. KVAH with an
	// unlisted time of use reads nothing and reports CC12KVAH.
	if (checkcount == 0) {
	    if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		    && register.getTimeOfUseId().getIdValue().toString().trim().equals("06-17")) {
		addError(MessageRepository.faCharnotAval(fieldActivityId.getIdValue().trim(), "CC120617"));
	    } else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		    && register.getTimeOfUseId().getIdValue().toString().trim().equals("17-22")) {
		addError(MessageRepository.faCharnotAval(fieldActivityId.getIdValue().trim(), "CC121722"));
	    } else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		    && register.getTimeOfUseId().getIdValue().toString().trim().equals("22-06")) {
		addError(MessageRepository.faCharnotAval(fieldActivityId.getIdValue().trim(), "CC122206"));
	    } else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		    && register.getTimeOfUseId().getIdValue().toString().trim().equals("05-11")) {
		addError(MessageRepository.faCharnotAval(fieldActivityId.getIdValue().trim(), "CC120511"));
	    } else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		    && register.getTimeOfUseId().getIdValue().toString().trim().equals("11-17")) {
		addError(MessageRepository.faCharnotAval(fieldActivityId.getIdValue().trim(), "CC121117"));
	    }

	    else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		    && register.getTimeOfUseId().getIdValue().toString().trim().equals("17-23")) {
		addError(MessageRepository.faCharnotAval(fieldActivityId.getIdValue().trim(), "CC121723"));
	    }

	    else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")
		    && register.getTimeOfUseId().getIdValue().toString().trim().equals("23-05")) {
		addError(MessageRepository.faCharnotAval(fieldActivityId.getIdValue().trim(), "CC122305"));
	    }

	    else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KWH")) {
		addError(MessageRepository.faCharnotAval(fieldActivityId.getIdValue().trim(), "CC12KWH"));
	    } else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVAH")) {
		addError(MessageRepository.faCharnotAval(fieldActivityId.getIdValue().trim(), "CC12KVAH"));
	    } else if (register.getUnitOfMeasure().getId().getIdValue().toString().trim().equals("KVA")) {
		addError(MessageRepository.faCharnotAval(fieldActivityId.getIdValue().trim(), "CC12KVA"));
	    }

	}
	return charVaueBigDecimal;
    }

    private BigDecimal getMF() {
	// Installation constant of the service point's meter history for this configuration, latest
	// removal first. It is zero when no history exists, which makes finalMf zero.
	BigDecimal instconstant = BigDecimal.ZERO;
	Query q = createQuery(
		"from ServicePointMeterHistory spMtrHist where spMtrHist.servicePoint=:spId " + " and spMtrHist.meterConfiguration=:mtrConfigId");
	q.bindId("spId", this.sp.getId());
	q.bindId("mtrConfigId", this.register.getMeterConfiguration().getId());
	q.addResult("RemoveDttm", "spMtrHist.removalDateTime");
	q.addResult("IntConst", "spMtrHist.installationConstant");
	q.orderBy("RemoveDttm", -1);
	if (q.listSize() > 0) {
	    QueryResultRow queryResultRow = (QueryResultRow) q.firstRow();
	    instconstant = (BigDecimal) queryResultRow.get("IntConst");

	}
	return instconstant;
    }

    private boolean checkSPMeterHistIdexistInFastep(String spMeterHistId) {

	boolean isExist = false;

	// A null id means no history was removed on the read date, so there is nothing to check.
	if (isNull(spMeterHistId)) {
	    return isExist;
	}

	PreparedStatement checkSPmeterHistIdexistSql = null;
	checkSPmeterHistIdexistSql = createPreparedStatement(" select fa_step.SP_MTR_HIST_ID from CI_FA fa , CI_FA_STEP fa_step "
			+ "  where fa_step.SP_MTR_HIST_ID = :spMtrHistId " + "  and fa_step.FA_STEP_TY_ACT_FLG = 'RM' "// remove_Meter
			+ "  and fa.FA_STATUS_FLG ='C' "// Closed
			+ " and fa.FA_ID = fa_step.FA_ID");
	checkSPmeterHistIdexistSql.bindString("spMtrHistId", spMeterHistId, "SP_MTR_HIST_ID");

	List<SQLResultRow> spMeterHistList = checkSPmeterHistIdexistSql.list();

	if (notNull(spMeterHistList) && spMeterHistList.size() > 0) {
	    isExist = true;
	}

	return isExist;
    }

    private String getSpMeterHistId() {

	String mtrHistIdCheck = null;

	PreparedStatement spMeterHistIdQuery = null;
	// The read date is concatenated as text into the SQL and compared with the removal date
	// formatted as YYYY-MM-DD, so a match needs the Date's string form in that layout. Rows come
	// newest removal first, and the first row's id is returned, or null when there is none.
	spMeterHistIdQuery = createPreparedStatement(" select sp_mtr_hist.SP_MTR_HIST_ID , sp_mtr_hist.REMOVAL_DTTM "
		+ "   from CI_SP_MTR_HIST sp_mtr_hist  " + " where  sp_mtr_hist.SP_ID = :spId "
		+ "  and  sp_mtr_hist.MTR_CONFIG_ID = :mtrConfigId "
		+ "  and  to_char(sp_mtr_hist.REMOVAL_DTTM,'YYYY-MM-DD') = '" + readDateTime.getDate() + "' "
		+ " order by removal_dttm desc");
	spMeterHistIdQuery.bindId("spId", sp.getId());
	spMeterHistIdQuery.bindId("mtrConfigId",
		register.getDTO().getMeterConfigurationId().getEntity().getId());

	List<SQLResultRow> spMeterHistList = spMeterHistIdQuery.list();

	if (spMeterHistList.size() > 0) {
	    SQLResultRow row = spMeterHistList.get(0);
	    mtrHistIdCheck = row.getString("SP_MTR_HIST_ID");
	}

	return mtrHistIdCheck;
    }

    @Override
    public EstimateAlgorithmLookup getEstimateAlgorithm() {
        // No Code to Implement Here
        return null;
    }

}
