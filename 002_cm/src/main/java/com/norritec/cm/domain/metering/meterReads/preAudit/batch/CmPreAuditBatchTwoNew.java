/*
 * Batch job that selects pending pre-audit meter reads and runs a pre-audit check on each one in
 * its own thread work unit. The selection can be narrowed to one service point or one bill cycle.
 * getJobWork validates the soft parameters, calls getPreAuditableMtrReads, and wraps each returned
 * pre-audit read id as the primary id of a work unit. Worker.executeWorkUnit checks meter status,
 * read remarks and date criteria, then generates and freezes a bill to take consumption from its
 * master bill segment, deletes the pending bills again, and compares current with previous reads.
 * It records PASSED or FAILED with a reason on the pre-audit read through CmCommonUtilsPreAdt3,
 * and every return in it gives true, so outcomes live in the recorded status and warnings.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantities;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.billing.businessComp.CmBillDeletion_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt3;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CmPreAuditBatchTwoNew extends CmPreAuditBatchTwoNew_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmPreAuditBatchTwoNew.class);
	/**
	 * Holds the ids selected by the last getJobWork call; it is only assigned when the
	 * soft-parameter validation succeeds, and the work units are built from it.
	 */
	List<CmChkPradtRd_Id> rdList = null;

	/*
	 * Getting pre-auditable meter reads based on Binder / SDO and creating a
	 * thread work unit for each of them
	 */
	@Override
	public JobWork getJobWork() {
		logger.info("--- Start in getJobWork()--@version 1.7 ---");
		// The level flags are later compared with "Y" and "N" exactly, so they are trimmed here;
		// SDO and binder stay as empty strings when no value is given, so validation and the query
		// builder never receive null for them.
		String sdoLevel = getParameters().getSDOLevel().trim();
		String binderLevel = getParameters().getBinderLevel().trim();
		String sdo = "";
		String binder = "";
		// Both blank and empty checks are applied; either one leaves sdo at its empty default.
		if (isBlankOrNull(getParameters().getSDO()) || isEmptyOrNull(getParameters().getSDO())) {

			logger.info("*** SDO has no value assigned ***");
		} else {
			sdo = getParameters().getSDO().trim();
		}

		if (isBlankOrNull(getParameters().getBinder()) || isEmptyOrNull(getParameters().getBinder())) {
			logger.info("*** BINDER has no value assigned  ***");
		} else {
			binder = getParameters().getBinder().trim();
		}

		// getting System/Business Date.
		Date sysDate = getSystemDateTime().getDate();
		Date businessDate = getProcessDateTime().getDate();
		logger.info("---Start----Getting System date / Business date---------");
		logger.info(new StringBuilder("*** system Date ***").append(sysDate).toString());
		logger.info(new StringBuilder("*** business Date ***").append(businessDate).toString());
		logger.info("---End----System date / Business date---------");

		CmCommonUtilsPreAdt3 commonUtilPreAdt = new CmCommonUtilsPreAdt3();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// The flag combination and values are judged by validateInput; a false result skips the
		// query entirely and yields a job with no work units.
		boolean validateFlag = commonUtilPreAdt.validateInput(sdoLevel, binderLevel, sdo, binder);
		logger.info(new StringBuilder("**** validateFlag ***").append(validateFlag).toString());

		if (validateFlag) {
			// Each returned id pairs a pre-audit header id with a read id and becomes the primary
			// id of one work unit, which the worker casts back to CmChkPradtRd_Id.
			rdList = getPreAuditableMtrReads(sdoLevel, binderLevel, sdo, binder);
			Cmchkpradt_Id id = null;
			String binderID = null;
			ThreadWorkUnit tw = null;
			if (rdList.size() > 0) {
				Iterator<CmChkPradtRd_Id> mtrReadItr = rdList.iterator();
				while (mtrReadItr.hasNext()) {
					tw = new ThreadWorkUnit();
					tw.setPrimaryId(mtrReadItr.next());
					threadWorkUnitList.add(tw);
				}
			} else {
				// No pending reads for the selection is reported as an error, but an empty job is
				// still returned so the run ends without worker calls.
				addError(MessageRepository.passBinderValidation());
				logger.info("*** There are no Pass binder existing ***");
				return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
			}

			logger.info("------End getJobWork() method--@version 1.7--------");
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		} else {
			// Invalid soft parameters also produce an empty job, with the error message attached
			// to the run.
			addError(MessageRepository.softParmValidationFail());
			logger.info("*** Primary SoftParameter validations fail ***--returing from getJobWork() method***");
			logger.info("------End getJobWork() method--@version 1.7--------");
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		}
	}

	/*
	 * Performs pre audit for Binders(for the sdo, binder)
	 */
	public static class Worker extends CmPreAuditBatchTwoNewWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Runs the pre-audit of one read: meter status, then remark validation, then date check,
		 * bill generation for consumption, first-bill check and read validation. Each stage that
		 * reaches a verdict writes it to the pre-audit read and returns. A missing meter read, a
		 * bill that fails or lacks a master segment, a first bill on the service agreement, or a
		 * read validation failure all stop it early. The return value is true on every path, so
		 * the outcome is only what was written to the record.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("-----Start in executeWorkUnit()--@version 1.7 ***");
			BigDecimal totalAmount = new BigDecimal("0");
			Bill bill = null;
			Date billDate = null;
			BillSegment_Id masterBsegId = null;
			BillGenerationData billGenData = null;
			BigDecimal consumpKWH = null;
			BigDecimal consumpKVAH = null;
			BigDecimal consumpKVA = new BigDecimal("0");
			BigDecimal consumpKW = new BigDecimal("0");
			BigDecimal billDays = new BigDecimal("0");
			BigDecimal contractDemdCd = new BigDecimal("0");
			BigDecimal loadKw = new BigDecimal("0");
			BigDecimal contractual = new BigDecimal("0");
			BigDecimal maxDemandAllowed = new BigDecimal("0");
			BigDecimal minDemand = new BigDecimal("0");
			BigDecimal recordedDemand = new BigDecimal("0");

			// Get System Date
			DateTime sysDate = getSystemDateTime();
			// The primary id was set in getJobWork to a CmChkPradtRd_Id, so this cast matches how
			// the units are built.
			CmChkPradtRd_Id rdId = (CmChkPradtRd_Id) unit.getPrimaryId();

			logger.info("--------Step 1: Getting PRE_CHK_ID-----");
			logger.info(new StringBuilder("*** PreChkAdt_ID ***")
					.append(rdId.getEntity().getMeterReadId().trim()).toString());
			String todValidationOk = null;
			// The binder is the bill cycle of the pre-audit read; its id is passed to the date
			// check and used to look up the binder detail record.
			String binderId = rdId.getEntity().getBillCycle().getId().getIdValue();
			BillCycle_Id billCycle_Id = new BillCycle_Id(binderId);
			CmBinderDetail_Id cmBinderDetail_Id = new CmBinderDetail_Id(billCycle_Id);

			// Getting Binder Type System Code from Binder Table
			String binderType = cmBinderDetail_Id.getEntity().getBinderType().trim();
			CmCommonUtilsPreAdt3 commonUtilPreAdt = new CmCommonUtilsPreAdt3();
			boolean binderPreAdtPass = true;
			Account_Id acctId = rdId.getEntity().getAccount().getId();

			MeterRead_Id currentMrId = new MeterRead_Id(rdId.getEntity().getMeterReadId().trim());
			// The eligible service agreement is only used later to detect a first bill, by
			// comparing its start date with the master segment start date.
			ServiceAgreement_Id saId = commonUtilPreAdt.getEligibleSA(acctId);
			// A read id that resolves to no meter read is marked FAILED and produces a warning,
			// and the unit ends here.
			if (isNull(currentMrId.getEntity())) {
				commonUtilPreAdt.updatePreAdtRead(rdId, PreAuditStatusLookup.constants.FAILED, "INVALID METER READ ID");
				addWarning(MessageRepository.invalidEntity(
						new StringBuilder("MeterRead : ").append(currentMrId.getIdValue().trim()).toString()));
				return true;
			}
			MeterStatusLookup meterStatusLookup = currentMrId.getEntity().getMeterConfiguration()
					.getMeter().getMeterStatus();
			// Only meter status "A" goes through the audit; any other status marks the read PASSED
			// with the reason "Meter Faulty" in the else branch below.
			if ("A".equalsIgnoreCase(meterStatusLookup.value().trim())) {
				MeterReadRemark currentMeterReadRemark1 = null;
				MeterReadRemarks meterReadRemarks = currentMrId.getEntity().getRemarks();
				// Only the first remark of the current read is used
				for (MeterReadRemark readRemark : meterReadRemarks) {
					currentMeterReadRemark1 = readRemark;
					break;
				}
				String currentMeterReadRemark = null;
				// When the read has no remark, the read is marked PASSED and warned about, but
				// processing continues with a null remark code, so the remark validation below
				// still runs and a later update can replace this status.
				if (!isNull(currentMeterReadRemark1)) {

					// Extracting remark code
					currentMeterReadRemark = currentMeterReadRemark1.fetchIdMeterReaderRemark().getId().getIdValue()
							.trim();
				} else {
					binderPreAdtPass = false;
					commonUtilPreAdt.updatePreAdtRead(rdId, PreAuditStatusLookup.constants.PASSED, "NoCurrMtrReadRemark");
					logger.info(new StringBuilder("*** Current Meter read remark is not available for this account ***")
							.append(acctId.getIdValue().trim()).toString());
					addWarning(MessageRepository.noCurrentMtrReadRMK(acctId.getIdValue().trim()));
				}

				// The result map carries its outcome under the keys "PASS" and "FAILD"; a non-null
				// "PASS" value ends the audit with that value as the PASSED reason, otherwise the
				// read-based checks below run.
				Map<String, String> remarksValidationMap = commonUtilPreAdt.currentPreviousRemarksValidationsNew(currentMrId,
						currentMeterReadRemark);

				String remarkValidationPassStatus = remarksValidationMap.get("PASS");
				String remarkValidationFailStatus = remarksValidationMap.get("FAILD");
				logger.info(new StringBuilder("*** remarkValidationPassStatus ***").append(remarkValidationPassStatus)
						.toString());
				logger.info(new StringBuilder("*** remarkValidationFailStatus ***").append(remarkValidationFailStatus)
						.toString());

				// Validating Previous and Current Reads and dates.
				// Getting current read and its details(DateTime,MeterReadRemark etc) to validate with Previous reads.
				if (isNull(remarkValidationPassStatus)) {
					// This is always true here, because a missing meter read already returned
					// earlier.
					if (notNull(currentMrId.getEntity())) {
						// The map yields the KWH and KVAH readings with their register read ids;
						// the current read's date-time and remark come back under the keys
						// "PreviousReadDttm" and "PreviousMeterReadRemark".
						Map<String, Object> currentReadingMap = commonUtilPreAdt.getRegisterReadValues(currentMrId);
						BigDecimal currentKwhReading = (BigDecimal) currentReadingMap.get("KWHReading");
						RegisterRead_Id kwhRead_Id = (RegisterRead_Id) currentReadingMap.get("RegKwhId");
						BigDecimal currentKvahReading = (BigDecimal) currentReadingMap.get("KVAHReading");
						RegisterRead_Id kvahRead_Id = (RegisterRead_Id) currentReadingMap.get("RegKvahId");

						// Getting date time from current read
						DateTime currentReadDttm = (DateTime) currentReadingMap.get("PreviousReadDttm");

						// Date Criteria Validation/ Eligibility Check
						MeterReadRemark currMReadRemark = (MeterReadRemark) currentReadingMap
								.get("PreviousMeterReadRemark");
						Map<String, String> dtCrtValidationMap = commonUtilPreAdt.getDateCheck(binderId, sysDate,
								acctId, currentReadDttm, currentMrId.getEntity());

						String dtCrtValidationPassStatus = dtCrtValidationMap.get("PASS");
						String dtCrtValidationFailStatus = dtCrtValidationMap.get("FAILD");

						// A date-criteria failure records FAILED with its reason but does not
						// return, so the bill is still generated and a later update in this method
						// can overwrite the status.
						if (isNull(dtCrtValidationPassStatus)) {
							logger.info("*** Approve 0 ***");
							binderPreAdtPass = false;
							commonUtilPreAdt.updatePreAdtReadWithDtCrt(rdId, PreAuditStatusLookup.constants.FAILED,
									dtCrtValidationFailStatus);
						}
						// Generating and freezing a bill with estimates allowed, cut off at the read date
						billDate = currentMrId.getEntity().getReadDateTime().getDate();

						// Any exception from bill generation is only logged; the read is marked
						// FAILED with "BILL IN ERROR" and both criteria fields are set to "High
						// Consumption" before ending the unit.
						try {
							billGenData = new BillGenerationData_Impl();
							billGenData.setAreEstimatesAllowed(Bool.TRUE);
							billGenData.setHasBillingOption(Bool.TRUE);
							billGenData.setCutoffDate(billDate);

							bill = acctId.getEntity().generateAndFreezeBill(billGenData);
							logger.info(new StringBuilder("***billid***").append(bill.getId().getIdValue()).toString());

						} catch (Exception e) {
							logger.info(new StringBuilder("Exception>>>>>>").append(e).toString());
							binderPreAdtPass = false;
							commonUtilPreAdt.updatePreAdtRead(rdId, PreAuditStatusLookup.constants.FAILED,
									"BILL IN ERROR");
							CmChkPradtRd_DTO pradtRd_DTO = rdId.getEntity().getDTO();
							pradtRd_DTO.setPreAdtCritKvah("High Consumption");
							pradtRd_DTO.setPreAdtCritKwh("High Consumption");
							rdId.getEntity().setDTO(pradtRd_DTO);

							return true;
						}

						Query<BillSegment> getBillSegments = null;
						// Segments are found by the id of the just-frozen bill, so only this
						// generation's segments are examined.
						getBillSegments = createQuery(
								" from BillSegment bseg WHERE  bseg.billId = :bilId");
						getBillSegments.bindId("bilId", (StringId) bill.getId());

						int count = 0;
						if (getBillSegments.listSize() > 0) {
							List<BillSegment> billSeg = getBillSegments.list();

							// When several segments carry a master segment id, the last one in
							// list order wins; count is only incremented.
							for (BillSegment bseg : billSeg) {
								count++;
								// Fetching Bill segment details to get the consumption.
								if (notNull(bseg.getMasterBillSegmentId())) {
									masterBsegId = bseg.getMasterBillSegmentId();
									logger.info(new StringBuilder("***masterBsegId***").append(masterBsegId).toString());
								}
							}
						}

						// A bill with no master segment is marked like a failed bill generation,
						// and the pending bills generated for the account are removed.
						if (isNull(masterBsegId)) {
							new CmBillDeletion_Impl().deletePendingBillsofAccounts(acctId.getEntity());
							binderPreAdtPass = false;
							commonUtilPreAdt.updatePreAdtRead(rdId, PreAuditStatusLookup.constants.FAILED,
									"BILL IN ERROR");
							CmChkPradtRd_DTO pradtRd_DTO = rdId.getEntity().getDTO();

							pradtRd_DTO.setPreAdtCritKvah("High Consumption");
							pradtRd_DTO.setPreAdtCritKwh("High Consumption");

							rdId.getEntity().setDTO(pradtRd_DTO);
							return true;
						}
						logger.info(new StringBuilder("***totalAmount***").append(totalAmount).toString());
						// masterBsegId is non-null here because the null case returned above, so
						// the following null check always passes.
						Date bsegStartDate = masterBsegId.getEntity().getStartDate();
						logger.info(new StringBuilder("***bsegStartDate***").append(bsegStartDate).toString());
						Date bsegEndDate = masterBsegId.getEntity().getEndDate();
						logger.info(new StringBuilder("***bsegEndDate***").append(bsegEndDate).toString());
						BillSegmentServiceQuantities bsegServiceQuantities = null;
						if (notNull(masterBsegId)) {
							bsegServiceQuantities = masterBsegId.getEntity().getServiceQuantities();
						}

						// Looping through service quantities for the bill
						for (BillSegmentServiceQuantity bsegSQ : bsegServiceQuantities) {
							// Consumption comes only from rows with a valid unit of measure and no
							// identifier or time-of-use; if two such rows share a unit, the later
							// one overwrites the earlier.
							if (notNull(bsegSQ.getId().getUnitOfMeasureId().getEntity())
									&& isBlankOrNull(bsegSQ.getId().getServiceQuantityIdentifier())
									&& isBlankOrNull(bsegSQ.getId().getTimeOfUse())) {

								String uom = bsegSQ.getId().getUnitOfMeasure().trim();

								// Getting the consumption KWH, KVAH, KVA and KW
								if (uom.equalsIgnoreCase("KWH")) {
									consumpKWH = bsegSQ.getBillableServiceQuantity();
									logger.info(new StringBuilder("***consumpKWH***").append(consumpKWH).toString());
								} else if (uom.equalsIgnoreCase("KVAH")) {
									consumpKVAH = bsegSQ.getBillableServiceQuantity();
									logger.info(new StringBuilder("***consumpKVAH***").append(consumpKVAH).toString());
								} else if (uom.equalsIgnoreCase("KVA")) {
									consumpKVA = bsegSQ.getBillableServiceQuantity();
									logger.info(new StringBuilder("***consumpKVA***").append(consumpKVA).toString());
								} else if (uom.equalsIgnoreCase("KW")) {
									consumpKW = bsegSQ.getBillableServiceQuantity();
									logger.info(new StringBuilder("***consumpKW***").append(consumpKW).toString());
								}
							}

							// Identifier rows capture bill days, contract demand and connected
							// load; matching is case-insensitive and the last matching row wins.
							String sqiCd = bsegSQ.getId().getServiceQuantityIdentifier().trim();
							if (sqiCd.equalsIgnoreCase("BILLDAYS")) {
								billDays = bsegSQ.getBillableServiceQuantity();
								logger.info(new StringBuilder("***billDays***").append(billDays).toString());
							}
							if (sqiCd.equalsIgnoreCase("CL-CD")) {
								contractDemdCd = bsegSQ.getBillableServiceQuantity();
								logger.info(new StringBuilder("***contractDemdCd***").append(contractDemdCd).toString());
							}
							if (sqiCd.equalsIgnoreCase("L-KW")) {
								loadKw = bsegSQ.getBillableServiceQuantity();
								logger.info(new StringBuilder("***loadKw***").append(loadKw).toString());
							}
						}

						// Removing the pending bills generated for the account
						CmBillDeletion_Impl deleteBill = new CmBillDeletion_Impl();
						deleteBill.deletePendingBillsofAccounts(acctId.getEntity());

						// A master segment starting on the service agreement's start date means no
						// earlier billing period exists to compare with, so the read is PASSED as
						// "FIRST_BILL_ON_ACCT" and the read comparison is skipped.
						if (bsegStartDate.equals(saId.getEntity().getStartDate())) {
							binderPreAdtPass = false;
							commonUtilPreAdt.updatePreAdtRead(rdId, PreAuditStatusLookup.constants.PASSED,
									"FIRST_BILL_ON_ACCT");

							return true;
						}

						// The validation returns "PASS", "FAILD", the failing unit under "UOM",
						// and consumption limits under "High Consumption" and "Low Consumption",
						// all as strings.
						Map<String, String> readingValidationMap = commonUtilPreAdt
								.currentPreviousReadsValidations(rdId, currentMrId, currentKwhReading, currentKvahReading,
										consumpKWH, consumpKVAH);

						String readValidationPassStatus = readingValidationMap.get("PASS");
						String readValidationFailStatus = readingValidationMap.get("FAILD");
						String uom = readingValidationMap.get("UOM");
						// A limit the validation could not find (no trend area) is stored as null.
						BigDecimal highValue = notNull(readingValidationMap.get("High Consumption")) ? new BigDecimal(readingValidationMap.get("High Consumption").trim()) : null;
						BigDecimal lowValue = notNull(readingValidationMap.get("Low Consumption")) ? new BigDecimal(readingValidationMap.get("Low Consumption").trim()) : null;
						logger.info(new StringBuilder("*** readValidationPassStatus ***").append(readValidationPassStatus)
								.toString());
						logger.info(new StringBuilder("*** readValidationFailStatus ***").append(readValidationFailStatus)
								.toString());
						logger.info(new StringBuilder("*** UOM ***").append(uom).toString());

						// The limits and unit are stored before the pass or fail decision, so
						// every read that reaches this point keeps them whatever its final status.
						commonUtilPreAdt.updatePreAdtReadWithHighLowValues(rdId, highValue, lowValue, uom);
						String consumptionString = "";
						// Consumption is truncated to whole units, and a unit that was never found
						// stays 0; for example KWH 123.75 with no KVAH gives "Kwh:123,Kvah:0".
						BigInteger conKVAH = new BigInteger("0");
						BigInteger conKWH = new BigInteger("0");

						if (notNull(consumpKWH)) {
							conKWH = consumpKWH.toBigInteger();
						}
						if (notNull(consumpKVAH)) {
							conKVAH = consumpKVAH.toBigInteger();
						}
						consumptionString = new StringBuilder("Kwh:").append(conKWH.toString()).append(",")
								.append("Kvah:").append(conKVAH.toString()).toString();

						CmChkPradtRd_DTO pradtRd_DTO = rdId.getEntity().getDTO();

						pradtRd_DTO.setPreAdtCritRd(consumptionString);
						rdId.getEntity().setDTO(pradtRd_DTO);

						// A failure is written with the register read id of the failing unit: KWH
						// uses the KWH register, KVAH the KVAH register. Any other unit writes no
						// status here but still adds the warning and ends the unit.
						if (isNull(readValidationPassStatus) && !isNull(uom)) {
							logger.info("*** Approve 2 ***");

							binderPreAdtPass = false;
							if ("KWH".equalsIgnoreCase(uom)) {
								commonUtilPreAdt.updatePreAdtReadWithUom(rdId, PreAuditStatusLookup.constants.FAILED,
										readValidationFailStatus, uom, kwhRead_Id);
							} else if ("KVAH".equalsIgnoreCase(uom)) {
								logger.info("*** Approve 3 ***");
								commonUtilPreAdt.updatePreAdtReadWithUom(rdId, PreAuditStatusLookup.constants.FAILED,
										readValidationFailStatus, uom, kvahRead_Id);
							}
							addWarning(MessageRepository.readValidationFail(acctId.getIdValue().trim(),
									readValidationFailStatus));
							return true;
						}

						// PASSED with no criteria failure is recorded only when both the read and
						// the date checks passed. A failed read check with no unit, or a failed
						// date check, leaves the status from the earlier updates.
						if (notNull(readValidationPassStatus) && notNull(dtCrtValidationPassStatus)) {
							commonUtilPreAdt.updatePreAdtReadWithNoCriteriaFailure(rdId,
									PreAuditStatusLookup.constants.PASSED);
							logger.info("--- Meter Reading Validation Status--->PASS ---");
						}
						return true;

					}
				} else {
					// Here the remark validation gave a PASS value, which becomes the PASSED
					// reason without any bill or consumption check.
					if (notNull(remarkValidationPassStatus)) {
						binderPreAdtPass = false;
						commonUtilPreAdt.updatePreAdtRead(rdId, PreAuditStatusLookup.constants.PASSED,
								remarkValidationPassStatus);
					}
				}
			} else {
				binderPreAdtPass = false;
				commonUtilPreAdt.updatePreAdtRead(rdId, PreAuditStatusLookup.constants.PASSED, "Meter Faulty");
			}

			return true;
		}

		// Delete the BSEG and Bill
		private void deleteBsegAndBill(Bill_Id bill) {

			PreparedStatement preparedStatement1 = null;
			PreparedStatement preparedStatement2 = null;
			PreparedStatement preparedStatement3 = null;
			PreparedStatement preparedStatement4 = null;
			PreparedStatement preparedStatement5 = null;
			PreparedStatement preparedStatement6 = null;
			PreparedStatement preparedStatement7 = null;

			try {
				// The seven deletes are grouped between startChanges and saveChanges so they are
				// applied together.
				startChanges();
				StringBuffer qryBuff1 = new StringBuffer("");
				StringBuffer qryBuff2 = new StringBuffer("");
				StringBuffer qryBuff3 = new StringBuffer("");
				StringBuffer qryBuff4 = new StringBuffer("");
				StringBuffer qryBuff5 = new StringBuffer("");
				StringBuffer qryBuff6 = new StringBuffer("");
				StringBuffer qryBuff7 = new StringBuffer("");

				qryBuff1.append(
						" delete from CI_BSEG_CALC_LN where BSEG_ID in (select BSEG_ID from ci_bseg where BILL_ID=:billId1) ");
				qryBuff2.append(
						" delete from CI_BSEG_CALC where BSEG_ID in (select BSEG_ID from ci_bseg where BILL_ID=:billId2) ");
				qryBuff3.append(
						" delete from ci_bseg_read where BSEG_ID in (select BSEG_ID from ci_bseg where BILL_ID=:billId3) ");
				qryBuff4.append(
						" delete from ci_bseg_sq where BSEG_ID in (select BSEG_ID from ci_bseg where BILL_ID=:billId4) ");
				qryBuff5.append(" delete from ci_bseg where BILL_ID=:billId5 ");

				qryBuff6.append(" delete from CI_BILL_CHAR where BILL_ID=:billId6 ");
				qryBuff7.append(" delete from ci_bill where BILL_ID=:billId7 ");

				logger.info("***before delete bill***");

				preparedStatement1 = createPreparedStatement(qryBuff1.toString());
				preparedStatement2 = createPreparedStatement(qryBuff2.toString());
				preparedStatement3 = createPreparedStatement(qryBuff3.toString());
				preparedStatement4 = createPreparedStatement(qryBuff4.toString());
				preparedStatement5 = createPreparedStatement(qryBuff5.toString());
				preparedStatement6 = createPreparedStatement(qryBuff6.toString());
				preparedStatement7 = createPreparedStatement(qryBuff7.toString());

				// Each statement has its own parameter name, but all are bound to the same bill
				// id.
				preparedStatement1.bindId("billId1", bill);
				preparedStatement2.bindId("billId2", bill);
				preparedStatement3.bindId("billId3", bill);
				preparedStatement4.bindId("billId4", bill);
				preparedStatement5.bindId("billId5", bill);
				preparedStatement6.bindId("billId6", bill);
				preparedStatement7.bindId("billId7", bill);

				// Execution order must stay as built: deleting ci_bseg before the first four
				// statements would leave their subqueries matching nothing.
				preparedStatement1.executeUpdate();
				preparedStatement2.executeUpdate();
				preparedStatement3.executeUpdate();
				preparedStatement4.executeUpdate();
				preparedStatement5.executeUpdate();
				preparedStatement6.executeUpdate();
				preparedStatement7.executeUpdate();

				saveChanges();
				logger.info("***after delete bill***");
			} catch (Exception e) {
				logger.info("***exception in deleting bill***");
				return;
			} finally {
				// Only the first statement is checked; when it exists, all seven are closed.
				if (notNull(preparedStatement1)) {
					preparedStatement1.close();
					preparedStatement2.close();
					preparedStatement3.close();
					preparedStatement4.close();
					preparedStatement5.close();
					preparedStatement6.close();
					preparedStatement7.close();
				}

			}

		}

	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/*
	 * Get Pre Auditable Meter Reads
	 */
	public List<CmChkPradtRd_Id> getPreAuditableMtrReads(String sdoLevel, String binderLevel, String sdo, String binder) {
		PreparedStatement preparedStatement = null;
		StringBuffer qryBuff = new StringBuffer("");
		SQLResultRow prechkId = null;
		QueryIterator<SQLResultRow> iterator = null;
		// The join on pre_chk_id pairs each read row with its header, and both ids are needed to
		// build the composite read id.
		qryBuff.append(" select b.pre_chk_rd_id, a.pre_chk_id from cm_chk_pradt a, cm_chk_pradt_rd b ");
		qryBuff.append(" where a.pre_chk_id = b.pre_chk_id and a.binder_status in ('PRPA','PRPN') ");
		if ("Y".equals(sdoLevel) && "N".equals(binderLevel)) {
			// The SDO value is bound as a service point id against the header's SP_ID column.
			qryBuff.append(" and a.SP_ID=:spId ");
			qryBuff.append("  and b.PRE_AUDIT_STATUS in('PEND','RERD') ");
			preparedStatement = createPreparedStatement(qryBuff.toString());
			preparedStatement.bindId("spId", new ServicePoint_Id(sdo));
		} else if ("N".equals(sdoLevel) && "Y".equals(binderLevel)) {
			// The binder value is bound as a bill cycle id against the header's BILL_CYC_CD
			// column.
			qryBuff.append(" and a.BILL_CYC_CD = :billCycCd ");
			qryBuff.append(" and b.PRE_AUDIT_STATUS in('PEND','RERD') ");
			preparedStatement = createPreparedStatement(qryBuff.toString());
			preparedStatement.bindId("billCycCd", new BillCycle_Id(binder));
		} else {
			qryBuff.append(" and b.PRE_AUDIT_STATUS in('PEND','RERD') ");
			preparedStatement = createPreparedStatement(qryBuff.toString());
		}
		List<CmChkPradtRd_Id> preCheckIdList = new ArrayList<CmChkPradtRd_Id>();
		Set<String> binderSet = new HashSet<String>();
		int binderCount = 1;
		String binderID = null;
		logger.info("before prepare statement:::::");
		try {
			iterator = null;
			iterator = preparedStatement.iterate();
			logger.info("Start of iteratio precheck  read id:::::");
			while (iterator.hasNext()) {
				prechkId = iterator.next();
				// The header id is built first because the read id is composite: header id plus
				// PRE_CHK_RD_ID.
				Cmchkpradt_Id cmchkpradt_Id = new Cmchkpradt_Id(prechkId.getString("PRE_CHK_ID"));
				preCheckIdList.add(new CmChkPradtRd_Id(cmchkpradt_Id, prechkId.getString("PRE_CHK_RD_ID")));
				// Counting and logging the distinct binders of the selected reads
				binderID = cmchkpradt_Id.getEntity().getBillCycle().getId().getIdValue().trim();
				// A binder is logged only on its first appearance; reads from binders B1, B1, B2
				// log the numbers 1 and 2 and leave binderCount at 3.
				if (binderSet.add(binderID)) {
					logger.info(new StringBuilder("binder Process::::::::::::::::::::::::").append(binderCount).toString());
					binderCount++;
				}
			}

			logger.info("END of iteratio precheck  read id:::::");

			return preCheckIdList;
		} catch (Exception e) {
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
			return preCheckIdList;
		} finally {
			// The iterator and statement are closed only when a statement was created.
			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}
		}
	}
}
