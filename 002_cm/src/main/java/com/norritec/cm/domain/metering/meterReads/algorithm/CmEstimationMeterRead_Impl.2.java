package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.ibm.icu.math.MathContext;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.admin.timeOfUse.TimeOfUse;
import com.norritec.ccb.domain.admin.trendArea.TrendAreaMeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.unitOfMeasure.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.Bill;
import com.norritec.ccb.domain.billing.bill.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmCommonUtilsMeterRead_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationDetail_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Iterator;
import java.util.List;

/**
 * Trend area estimation algorithm for one register read. The fields below hold the context of a
 * single invocation. The solar and P-rule fields are instance state, so each keeps the last value
 * assigned to it until it is overwritten.
 */
public class CmEstimationMeterRead_Impl extends CmEstimationMeterRead_Gen
		implements TrendAreaMeterReadEstimationAlgorithmSpot {
	private Logger logger = LoggerFactory.getLogger(CmEstimationMeterRead_Impl.class);

	/**
	 * This is common utility class which has all the members used internally
	 * within this algorithm.
	 */
	private CmCommonUtilsMeterRead_Impl cmCommonUtilsMeterReadImpl = new CmCommonUtilsMeterRead_Impl();

	/**
	 * Name of the P rule that produced the usage, such as "p1AccessesUnits". Later it decides
	 * whether the average-provisional read comment is written for a faulty meter.
	 */
	private String readCom = "";

	/**
	 * UOM algorithm context instance. It is used to get the unit of measure
	 * value.
	 */
	private UnitOfMeasure uom;
	/**
	 * TOU algorithm context instance. It is used to get the time of use value.
	 */
	private TimeOfUse tou = null;
	/**
	 * service Agreement of algorithm context instance. It is used to get the
	 * service Agreement instance.
	 */
	private ServiceAgreement sa;
	/**
	 * Register of algorithm context instance. It is used to get the register
	 * instance.
	 */
	private Register register;
	/**
	 * ReadDateTime of algorithm context instance. It is used to get the
	 * readDateTime value.
	 */
	private DateTime readDateTime;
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
	 * estimatedRawUsage of algorithm context instance. This is a bean to carry
	 * the value of estimatedRawUsage value.
	 */
	private BigDecimal estimatedRawUsage;

	/**
	 * Fixes the precision at 50 digits for the divisions by the multiplying factor, so a quotient
	 * that does not terminate is rounded rather than left open.
	 */
	MathContext mc = new MathContext(50);

	/**
	 * sbmDownloadFlg of algorithm context instance. This is a bean carry the
	 * value of sbmDownloadFlg value.
	 */
	private Bool sbmDownloadFlg = Bool.FALSE;
	/**
	 * meterChangeFlag of algorithm context instance. This is a bean to carry
	 * the value of meterChangeFlag value.
	 */
	private Bool meterChangeFlag = Bool.FALSE;
	/**
	 * lastBillBasis of algorithm context instance. This is a bean to carry the
	 * value of lastBillBasis value.
	 */
	private String lastBillBasis = "NA";
	/**
	 * billBasisCharVal of algorithm context instance. This is a bean carry the
	 * value of billBasisCharVal value.
	 */
	String billBasisCharVal = "null";

	/**
	 * Whole days from the last meter read to this read. For example, a last read on 1 Jan and a
	 * read on 31 Jan give 30. A first bill adds one day, giving 31.
	 */
	BigDecimal currentBillSegmentPeriod = null;
	Date consumptionStartDt = null;
	boolean firstBill = false;

	/**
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
	String solarBillId = " ";


	private Bool isMultipleMasterSAExist = Bool.FALSE;

	List<ServiceAgreement_Id> masterSAList = null;

	/**
	 * One usage value for each P rule. All seven are passed to saveEstimationValues, so a rule
	 * that did not run is saved with its initial zero or its last value.
	 */
	BigDecimal p1AccessesUnits = BigDecimal.ZERO;

	BigDecimal p2AccessesUnits = BigDecimal.ZERO;

	BigDecimal p3AccessesUnits = BigDecimal.ZERO;

	BigDecimal p4AccessesUnits = BigDecimal.ZERO;

	BigDecimal p5AccessesUnits = BigDecimal.ZERO;

	BigDecimal p6AccessesUnits = BigDecimal.ZERO;

	BigDecimal pAccessedUnits = BigDecimal.ZERO;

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

		// Solar units of measure take this branch. KWHS and KVHS without a time of use use the
		// stored solar estimate. Every other solar case is estimated as zero.
		if (uom.getId().getIdValue().trim().equalsIgnoreCase("KVAS") || uom.getId().getIdValue().trim().equalsIgnoreCase("KWS") || uom.getId().getIdValue().trim().equalsIgnoreCase("KWHS")
				|| uom.getId().getIdValue().trim().equalsIgnoreCase("KVHS")) {
			if (notNull(tou))
				estimatedRegisterReading = BigDecimal.ZERO;
			else if ((uom.getId().getIdValue().trim().equalsIgnoreCase("KVAS")) || (uom.getId().getIdValue().trim().equalsIgnoreCase("KWS"))) {
				estimatedRegisterReading = BigDecimal.ZERO;
			} else {
				registerId = register.getId().getIdValue().trim();
				// An empty or null result leaves estimatedRegisterReading at its current value,
				// which is initially zero.
				List<SQLResultRow> list = getEstimatedRegReadforSolar(registerId, readDateTime);
				if (!isNull(list) && !list.isEmpty()) {
					// Each row overwrites the fields, so the last row wins for every column. A
					// null or empty column keeps the value from an earlier row or the single-space
					// default.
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
						if (!isEmptyOrNull(rowList.getString("REG_ID")))
							regId = rowList.getString("REG_ID");
						logger.info("regId:" + regId);
						if (!isEmptyOrNull(rowList.getString("UOM_CD")))
							uomCd = rowList.getString("UOM_CD").trim();
						logger.info("uomCd:" + uomCd);
						if (!isEmptyOrNull(rowList.getString("TOU_CD")))
							touCd = rowList.getString("TOU_CD").trim();
						logger.info("touCd:" + touCd);
						if (notNull(rowList.get("REG_READING")))
							regReadng = rowList.getBigDecimal("REG_READING");
						logger.info("regReadng:" + regReadng);
						if (notNull(rowList.get("CONSUMPTION")))
							consumpt = rowList.getBigDecimal("CONSUMPTION");
						logger.info("consumpt:" + consumpt);
						// READ_DTTM is copied without a null check. Its date is needed for
						// insertData below.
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
					// The stored reading is used only when both the exception flag and the bypass
					// switch are "N". An exception flag of "Y" raises an error instead. Any other
					// combination leaves the reading unchanged.
					if ("N".equalsIgnoreCase(excpFlag) && "N".equalsIgnoreCase(bypassSwitch)) {
						estimatedRegisterReading = regReadng;
						logger.info(" *** estimatedRegisterReading *** = " + estimatedRegisterReading);
					} else if ("Y".equalsIgnoreCase(excpFlag))
						addError(MessageRepository.invalid("ExceptionMsg is" + expfmsg));
					// The row is recorded whenever bypass is "N", including when the exception
					// flag is "Y" and an error has been added.
					if ("N".equalsIgnoreCase(bypassSwitch)) {
						insertData(excpFlag, expfmsg, creDttm, readInfo, bypassSwitch, regId, uomCd, touCd, regReadng, consumpt, readDttm.getDate(), solarMtrId, solarMtrTypeCD, solarMtrStsFlag,
								netMtrId, netMtrTypeCd, netMtrStsFlg, solarMtrconfigId, solarSpId, netMtrConfgId, netSpId, acctId, lstOkavMrSlr, lstOkavMrNM, currMRSlr, currMRnm, prevReadingSlr,
								prevReadingNM, currReadingSlr, currReadingNet, solarBillId);
					}
				}
			}

		} else {
			String forConsumptionPeriod = "consumptionPeriod";
			String forLastMeterRead = "lastMeterRead";
			MeterRead lastMeterRead = null;

			// The start read depends on context. After a meter change with a last bill basis of
			// PR, the meter change read is used, or the installation read if there is none.
			if (sbmDownloadFlg.isTrue() && meterChangeFlag.isTrue() && lastBillBasis.trim().equalsIgnoreCase("PR")) {
				lastMeterRead = getMeterChangeMtrRead();
				if (isNull(lastMeterRead))
					lastMeterRead = getInstallationMeterRead();
			} else if (sbmDownloadFlg.isTrue() && meterChangeFlag.isTrue() && isAllBillPRAfterMtrChng(sa.getAccount().getId(), readDateTime)) {
				BillSegment_Id bsegid = getBsegid(sa.getAccount().getId(), readDateTime);

				if (notNull(bsegid)) {
					Iterator<BillSegmentRegisterRead> billSegmentRegisterReadsIterator = ((BillSegment) bsegid.getEntity()).getRegisterReads().iterator();
					BillSegmentRegisterRead billSegmentRegisterRead;
					DateTime startRegisterDateTimeKWH = null;
					DateTime startRegisterDateTimeTempKWH = null;

					// Take the meter read of the earliest KWH start register read of the bill segment
					while (billSegmentRegisterReadsIterator.hasNext()) {
						billSegmentRegisterRead = billSegmentRegisterReadsIterator.next();
						if (billSegmentRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
							startRegisterDateTimeTempKWH = billSegmentRegisterRead.getStartReadDateTime();
							// A strict isBefore check means that when start times are equal, the
							// first register read found is kept.
							if (notNull(startRegisterDateTimeKWH)) {
								if (startRegisterDateTimeTempKWH.isBefore(startRegisterDateTimeKWH)) {
									startRegisterDateTimeKWH = startRegisterDateTimeTempKWH;
									lastMeterRead = ((RegisterRead) billSegmentRegisterRead.getStartRegisterReadId().getEntity()).getMeterRead();
									logger.info("RegisterRead= " + billSegmentRegisterRead.getStartRegisterReadId().getEntity());
									logger.info("lastMeterRead= " + lastMeterRead);
								}
							} else {
								startRegisterDateTimeKWH = startRegisterDateTimeTempKWH;
								lastMeterRead = ((RegisterRead) billSegmentRegisterRead.getStartRegisterReadId().getEntity()).getMeterRead();
								logger.info("RegisterRead= " + billSegmentRegisterRead.getStartRegisterReadId().getEntity());
								logger.info("lastMeterRead= " + lastMeterRead);
							}
						}
					}
				}
				logger.info("Final MeterRead= " + lastMeterRead);
			} else {
				// Otherwise the start read is the end read of the last bill segment or the
				// installation read.
				lastMeterRead = getBillSegmentEndReadDateorInstallRead(forLastMeterRead);
			}

			boolean escapeP5RuleForMCMeterReadRemark = getEscapeP5RuleForMCMeterReadRemark();
			logger.info("CmEstimationMeterRead_Impl@invoke() lastMeterRead:" + lastMeterRead);
			logger.info("***---" + 40 + " escapeP5RuleForMCMeterReadRemark calculated ---***" + escapeP5RuleForMCMeterReadRemark);

			// Consumption is counted from the date of the start read.
			DateTime lastMeterReadDateTime = lastMeterRead.getReadDateTime();
			consumptionStartDt = lastMeterReadDateTime.getDate();

			BigDecimal lastMeterReadRegisterRead = getMeterReadDetail(lastMeterRead);
			logger.info("***--- 60 last lastMeterReadRegisterRead ---***" + lastMeterReadRegisterRead);

			Register currentRegister = register;

			MeterConfiguration currentMeterConfiguration = currentRegister.getMeterConfiguration();

			Meter currentMeter = currentMeterConfiguration.getMeter();

			MeterStatusLookup currentMeterStatus = currentMeter.getMeterStatus();
			currentBillSegmentPeriod = BigDecimal.valueOf(readDateTime.getDate().difference(lastMeterReadDateTime.getDate()).getTotalDays());
			logger.info("***--- 90 currentBillSegmentPeriod ---***" + currentBillSegmentPeriod);
			long firstBillCount = cmCommonUtilsMeterReadImpl.checkFirstBill(sa.getId());
			logger.info("***--- 100 firstBillCount ---***" + firstBillCount);
			masterSAList = cmCommonUtilsMeterReadImpl.getMasterElectricSA(sa.getAccount().getId());
			// More than one master electric service agreement on the account sets the flag.
			if (masterSAList.size() > 1) {
				isMultipleMasterSAExist = Bool.TRUE;
			}
			// On a first bill that starts on the service agreement start date, the start day
			// itself is counted. For example, 1 Jan to 31 Jan becomes 31 days instead of 30.
			if ((firstBillCount == 0) && (sa.getStartDate().equals(lastMeterRead.getReadDateTime().getDate()))) {
				currentBillSegmentPeriod = currentBillSegmentPeriod.add(BigDecimal.ONE);
				firstBill = true;
			}

			if (estimationType.equalsIgnoreCase(CmMeterReadConstants.EST_.toString())) {
				Bill_Id billId = null;

				billId = cmCommonUtilsMeterReadImpl.getLatestBill(sa.getAccount());

				logger.info("***--- 140 billId  ---***" + billId);
				ConsumptionTypeLookup consumptionType = consumptiontype;
				// These are energy registers without a time of use.
				if (isNull(tou) && ((uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KWH.toString()))
						|| (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KVAH.toString())) || (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KWHI.toString()))
						|| (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KVHI.toString())))) {
					// The register is treated as the main register when the latest bill has no
					// estimation detail for it, when there is no bill, or when the SBM download
					// flag is set. Only the main register runs the P rules itself.
					boolean cuurentRegisteMainRegister = Boolean.FALSE;

					if (notNull(billId)) {
						List<CmEstimationDetail> estimationDetailsList = cmCommonUtilsMeterReadImpl.getEstimationDetail(sa.getAccount(), (Bill) billId.getEntity(), register.getId());

						if (estimationDetailsList.size() == 0) {
							cuurentRegisteMainRegister = Boolean.TRUE;
						} else {
							cuurentRegisteMainRegister = Boolean.FALSE;
						}
					}

					if (sbmDownloadFlg.isTrue() || isNull(billId)) {
						cuurentRegisteMainRegister = Boolean.TRUE;
					}
					logger.info("CmEstimationMeterRead_Impl@invoke() cuurentRegisteMainRegister:" + cuurentRegisteMainRegister);

					if (cuurentRegisteMainRegister) {

						logger.info("***--- escapeP5RuleForMCMeterReadRemark VALUE ---***" + escapeP5RuleForMCMeterReadRemark);
						pAccessedUnits = estimateUsingPRules(currentMeterStatus, lastMeterReadRegisterRead, escapeP5RuleForMCMeterReadRemark);
						logger.info("***--- pAccessedUnits VALUE from pRules ---***" + pAccessedUnits);
					} else {
						// A non-main register reuses the rule chosen for the main register. The
						// rule's consumption is divided by the multiplying factor to give register
						// units. For example, a consumption of 600 with a factor of 40 gives 15.
						// Rule names other than p1, p3, p7 and p6 leave pAccessedUnits unchanged.
						String estimatedRuleofMainRegister = getMainRegisterConsumptionRule();
						logger.info("CmEstimationMeterRead_Impl@invoke() estimatedRuleofMainRegister :" + estimatedRuleofMainRegister);

						if (estimatedRuleofMainRegister.equalsIgnoreCase("p1AccessesUnits")) {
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
						readCom = estimatedRuleofMainRegister;
						logger.info("CmEstimationMeterRead_Impl@invoke() pAccessedUnits :" + pAccessedUnits);
					}

				}

				// An energy register with a time of use gets zero usage. It records the main
				// register's rule in readCom, and the matching P field is set to zero so that the
				// saved detail agrees.
				if (notNull(tou) && ((uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KWH.toString()))
						|| (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KVAH.toString())) || (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KWHI.toString()))
						|| (uom.getId().getIdValue().trim().equalsIgnoreCase(CmMeterReadConstants.KVHI.toString())))) {

					List mainRegConsumption = getMainRegisterConsumption(uom.getId().getIdValue().trim());

					String estimatedRuleofMainRegister = (String) mainRegConsumption.get(0);

					BigDecimal estimatedConsumptionofMainRegister = (BigDecimal) mainRegConsumption.get(1);

					readCom = estimatedRuleofMainRegister;

					BigDecimal estimatedConsumptionofTOURegister = BigDecimal.ZERO;
					
						logger.info("***--- 280 estimatedConsumptionofTOURegister ---***" + estimatedConsumptionofTOURegister);
						pAccessedUnits = estimatedConsumptionofTOURegister;
					logger.info("***--- readCom ---***" + readCom);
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

			// Only registers that do not measure a peak quantity get an estimated reading.
			if (measuresPeakQuantity.isFalse()) {

				logger.info("***--- measuresPeakQuantity ---***" + measuresPeakQuantity);
				if (estimationType.equalsIgnoreCase(CmMeterReadConstants.EST_.toString())) {
					logger.info("CmEstimationMeterRead_Impl@invoke()  Inside Estimation estimationType:" + estimationType);
					logger.info("CmEstimationMeterRead_Impl@invoke()  ********************************************(Input Value)(Before getRegisterReadValue) Register :" + register
							+ " TOU Input Value :" + tou);
					BigDecimal lastRegisterRead = cmCommonUtilsMeterReadImpl.getRegisterReadValue(lastMeterRead, uom, tou);
					logger.info("***--- 330 lastRegisterRead ---***" + lastRegisterRead);
					logger.info("***--- 350 estimatedRegisterReading ---***" + estimatedRegisterReading);
					// Normally the reading is the last register read plus the estimated usage.
					// With the SBM download flag set, the usage itself becomes the reading.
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
					// Estimation details are saved only when the SBM download flag is not set.
					if (sbmDownloadFlg.isFalse()) {
						CmEstimationDetail estimationDetailEntity = saveEstimationValues(p1AccessesUnits, p2AccessesUnits, p3AccessesUnits, p4AccessesUnits, p5AccessesUnits, p6AccessesUnits,
								p7AccessesUnits);

						// For a faulty meter, the average-provisional comment is written unless
						// the rule is p1 and either the bill basis is "OK" or the register has a
						// time of use.
						if (currentMeterStatus.value().trim().equalsIgnoreCase(CmMeterReadConstants.FAULTY.toString())) {
							if (readCom.equals("p1AccessesUnits") && "OK".equals(billBasisCharVal.trim())) {

							} else if (readCom.equals("p1AccessesUnits") && !isNull(tou)) {
								logger.info("***not add AVP char ");
							} else {
								CmEstimationDetail_DTO estimationDetailDTO = estimationDetailEntity.getDTO();
								estimationDetailDTO.setReadComment1(getAverageProvisionalCharVal().trim());
								estimationDetailEntity.setDTO(estimationDetailDTO);
							}
						}
					}
				}

				else if (estimationType.equalsIgnoreCase(CmMeterReadConstants.HIGH_LOW.toString())) {
					logger.info("CmEstimationMeterRead_Impl@invoke() inside High - Low estimationType:" + estimationType);
					// The high-low type first runs the P rules and then scales the result by the
					// configured factors.
					pAccessedUnits = estimateUsingPRules(currentMeterStatus, lastMeterReadRegisterRead, escapeP5RuleForMCMeterReadRemark);
					logger.info("***--- 340 pAccessedUnits from p1-p6 as estimation type HILOW ---***" + pAccessedUnits);
					String highLowFactrorValue = getHighLowFactorValue();

					BigDecimal lowValue = null;
					BigDecimal highValue = null;
					BigDecimal highLimit = null;
					BigDecimal lowLimit = null;
					logger.info("CmEstimationMeterRead_Impl@invoke() highLowFactrorValue:" + highLowFactrorValue);

					// The factor value has the form "low,high", and only the first two parts are
					// read. For example, "0.8,1.2" with a usage of 100 and a multiplying factor of
					// 1 gives a low limit of 80 and a high limit of 120.
					if ((!isEmptyOrNull(highLowFactrorValue)) && (highLowFactrorValue.indexOf(CmMeterReadConstants.COMMA.toString()) != -1)) {
						lowValue = new BigDecimal(highLowFactrorValue.split(CmMeterReadConstants.COMMA.toString())[0]);

						highValue = new BigDecimal(highLowFactrorValue.split(CmMeterReadConstants.COMMA.toString())[1]);
						logger.info("CmEstimationMeterRead_Impl@invoke() lowValue:" + lowValue + " highValue :" + highValue);

					} else {
						logger.info("CmEstimationMeterRead_Impl@invoke() Error:" + (MessageRepository.configureHighLow(sa.getAccount().getId().getIdValue().trim())));
						addError(MessageRepository.configureHighLow(sa.getAccount().getId().getIdValue().trim()));
					}

					// The high limit is carried as the raw usage, and the low limit as the
					// register reading.
					highLimit = (pAccessedUnits.multiply(highValue)).multiply(getMultiplyingFactor());
					lowLimit = (pAccessedUnits.multiply(lowValue)).multiply(getMultiplyingFactor());
					estimatedRawUsage = highLimit;
					estimatedRegisterReading = lowLimit;
					logger.info("CmEstimationMeterRead_Impl@invoke() highLimit:" + highLimit + " lowLimit :" + lowLimit);
				}
			}
		}
		logger.info("CmEstimationMeterRead_Impl@invoke() (End):" + getSystemDateTime().getTime());
	}

}
