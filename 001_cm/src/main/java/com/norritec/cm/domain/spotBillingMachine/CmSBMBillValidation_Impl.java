/*
 * Validates a bill being completed against a staged SBM bill header for the same account, then
 * links the two records. invoke is the entry point and goes on only for accounts whose SBM
 * characteristic is "Y". It finds the header either from a bill characteristic or by searching the
 * bill's month for headers with no CCB bill yet. It then compares the header's meter rows with the
 * service quantities of the SA's bill segment, and the header's total with the account's
 * financial-transaction sum. Afterwards it records the header ID on the bill, stores the bill ID
 * on the header and sets every meter header and bill detail to the completed status. Each failed
 * check calls addError; on batch runs it first appends a CSV line to a per-account .ERR file
 * through the static writers that setSbmVarLog opens and closeLogFile closes.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.serviceAgreementType.algorithm.billCompletion.SaTypeBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 * The setters store the algorithm inputs in instance fields; invoke and its helpers read sa,
 * billData and billDate from them, so those must be set before invoke runs.
 */
public class CmSBMBillValidation_Impl extends CmSBMBillValidation_Gen implements SaTypeBillCompletionAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmSBMBillValidation_Impl.class);
	// Create the BufferedWriter object
	private static BufferedWriter bufferedWriter = null;
	/**
	 * Static, so this writer and bufferedWriter are shared by every instance in the JVM;
	 * setSbmVarLog replaces both and closeLogFile closes and nulls them, so each call to
	 * setSbmVarLog is followed by closeLogFile.
	 */
	private static FileWriter fileWriter = null;
	Date acctDate;
	BillData billData;
	Date billDate;
	ServiceAgreement sa;
	Bill bill;
	BillCycle billCycle;
	Date endDate;
	ServiceAgreementType saType;
	Date startDate;
	BatchJobQueue_Id jobId;
	boolean isCalledthroughBatch = false;
	/**
	 * Captured when the instance is built, not when invoke runs; setSbmVarLog uses it to name the
	 * error file, so every entry logged by one instance goes to the same file.
	 */
	DateTime batchStartDT = getSystemDateTime();
	/**
	 * Set to true when the SBM header ID was read from the bill's own characteristic; invoke then
	 * skips adding that characteristic, which would reuse sequence 1 of the same type on the same
	 * bill.
	 */
	boolean isSbmBillId4mBillChar = false;
	BigDecimal sanctionLoadInKW = BigDecimal.ZERO;
	Date prevBillDate = getSystemDateTime().getDate();

	/**
	 * Returns the Allow Bill Reopening flag
	 */
	@Override
	public Bool getAllowBillReopening() {
		return Bool.TRUE;
	}

	@Override
	public BillData getBillData() {
		return billData;
	}

	/**
	 * Returns the flag that indicates if multiple billing relationships exist
	 */
	@Override
	public Bool getDoMultipleBillingRelationshipsExist() {
		return Bool.FALSE;
	}

	@Override
	public Bool getIsFtProcessAdded() {
		return Bool.TRUE;
	}

	/**
	 * Returns the Is FT Transferred flag
	 */
	@Override
	public Bool getIsFtTransferred() {
		return Bool.TRUE;
	}

	@Override
	public void setAccountingDate(Date accountingDate) {
		acctDate = accountingDate;
	}

	/**
	 * Called to pass the Bill Data Instance to the Algorithm Specification
	 * 
	 * @param billDataValue
	 */
	@Override
	public void setBillData(BillData billDataValue) {
		billData = billDataValue;
	}

	/**
	 * Called to pass the Bill Date to the Algorithm Specification
	 * 
	 * @param billDateValue
	 */
	@Override
	public void setBillDate(Date billDateValue) {
		billDate = billDateValue;
	}

	/**
	 * Called to pass the Service Agreement to the Algorithm Specification
	 * 
	 * @param serviceAgreement
	 */
	@Override
	public void setServiceAgreement(ServiceAgreement serviceAgreement) {
		sa = serviceAgreement;
	}

	/**
	 * Returns the value of Should Skip Remaining Algorithms flag
	 */
	@Override
	public Bool getShouldSkipRemainingAlgorithms() {

		return Bool.FALSE;
	}

	@Override
	public void setBill(Bill billValue) {
		bill = billValue;
	}

	@Override
	public void setBillCycle(BillCycle billCycleValue) {
		billCycle = billCycleValue;
	}

	@Override
	public void setEndDate(Date endDateValue) {
		endDate = endDateValue;
	}

	/**
	 * Called from any extended algorithm specification to pass the Service Agreement Type to the Algorithm
	 * Specification
	 * 
	 * @param serviceAgreementType
	 */
	@Override
	public void setServiceAgreementType(ServiceAgreementType serviceAgreementType) {
		saType = serviceAgreementType;
	}

	@Override
	public void setStartDate(Date startDateValue) {
		startDate = startDateValue;
	}

	/**
	 * Called to invoke the Algorithm
	 */
	@Override
	public void invoke() {

		// Cached in a field because the helpers check it to decide whether to write the batch
		// error file before raising an error.
		isCalledthroughBatch = isCalledThroughBatch();

		if (isCalledthroughBatch) {
			logger.info("***Algorithm called through batch BILLING and Job Id: " + jobId);
		} else {
			logger.info("***Algorithm called through WEB CONSOLE: ");
		}
		logger.info("***ServiceAgreement Id: " + sa.getId());
		CmSbmHdr_Id sbmBillId = null;
		// The bill ID comes from the BillData passed in, and the account is then taken from that
		// bill rather than from the SA.
		Bill_Id billId = billData.getBillDTO().getEntity().getId();
		logger.info("***Bill Id " + billId);

		Account_Id acctId = billId.getEntity().getAccount().getId();
		logger.info("***Account Id:" + acctId);
		// Accounts without the SBM characteristic skip every check and go straight to the final
		// log line.
		if (isBillThrouSbm(acctId)) {
			logger.info(" SBM Bill Validation Started... ");
			// Null means no header is linked or found for the bill's month; the bill then
			// completes without any SBM checks.
			sbmBillId = retriveSBMHdrIdFromAccountId(acctId);
			if (sbmBillId == null) {
				logger.info("No data Found in SBM Staging for " + acctId + " Continue to bill complete");
			} else {
				// Takes only the first segment of this bill for the current SA; firstRow gives
				// null when there is none, which leads to the else branch, and the meter
				// comparison uses that one segment's service quantities.
				Query q = createQuery(
						" from BillSegment bseg where   bseg.billId=:billId and  bseg.serviceAgreement=:saId ");
				q.bindId("billId", billId);
				q.bindId("saId", sa.getId());
				q.addResult("bsegId", "bseg.id");
				BillSegment_Id bseg = (BillSegment_Id) q.firstRow();
				logger.info(sa + "present bill Segment :" + bseg);
				if (bseg != null && !isNull(bseg)) {
					logger.info("ccb Bill Start Date:" + bseg.getEntity().getStartDate());
					logger.info("ccb Bill End Date:" + bseg.getEntity().getEndDate());
					logger.info("SBM Bill Start Date:" + sbmBillId.getEntity().getBillPeriodStartDate());
					logger.info("SBM Bill END Date:" + sbmBillId.getEntity().getBillPeriodEndDate());
					logger.info("SBM Meter Reads Validation started");
					// isValidMeterReads returns true on every path and reports a mismatch through
					// addError, so the total amount check always follows it.
					if (isValidMeterReads(bseg, sbmBillId)) {
						logger.info("SBM Meter Reads Validation Completed");
						logger.info("SBM Total Amount validation");
						validateTotalBillSummaries(acctId, sbmBillId);
					}

					try {

						logger.info(sbmBillId + " Validation Succesfully finished with CCB Bill " + billId);
						// Only a header found by the monthly search needs the link written onto
						// the bill; a header read from the bill characteristic is already there.
						if (!isSbmBillId4mBillChar) {
							logger.info(sbmBillId + "adding to  CCB BillCharacteristics " + billId);
							BillCharacteristic_DTO billChar_Dto = new BillCharacteristic_DTO();
							// The characteristic key is the SBM bill ID type, this bill and
							// sequence 1; the value is the trimmed header ID, the same form that
							// is read back when the header is rebuilt from the characteristic.
							BillCharacteristic_Id billCharId = new BillCharacteristic_Id(
									getBillCharSbmBillIdCharType().getId(), billId, BigInteger.ONE);
							billChar_Dto.setId(billCharId);
							billChar_Dto.setAdhocCharacteristicValue(sbmBillId.getIdValue().trim());
							billChar_Dto.newEntity();

							logger.info(sbmBillId + " addding to CCB Bill Characteristcs finished ");
						}
						logger.info(billId + " adding to SBM Hdr " + sbmBillId);
						CmSbmHdr sbmHdr = sbmBillId.getEntity();
						// The DTO is re-keyed to the header ID before setDTO so the change is
						// applied to that same header row.
						CmSbmHdr_DTO sbmHdr_dto = sbmBillId.getEntity().getDTO();
						sbmHdr_dto.setId(sbmBillId);
						sbmHdr_dto.setCcbBillId(billId.getIdValue().trim());

						sbmHdr.setDTO(sbmHdr_dto);
						logger.info("Adding CCB Bill Id to SBM Hdr Finished");
						logger.info("changeing SBM MTR DTL status to Complete started");

						// Every meter header under the SBM header is moved to the completed
						// status, whatever its current value.
						Iterator mtrHdrIter = sbmBillId.getEntity().getCmSbmMtrHdrs().asSet().iterator();
						while (mtrHdrIter.hasNext()) {
							CmSbmMtrHdr mtrHdr = (CmSbmMtrHdr) mtrHdrIter.next();
							CmSbmMtrHdr_DTO mtrHdr_Dto = mtrHdr.getDTO();
							mtrHdr_Dto.setId(mtrHdr.getId());

							mtrHdr_Dto.setStatusSbmFlag(StatusOfSbmBillLookup.constants.COMPLETED);
							mtrHdr.setDTO(mtrHdr_Dto);
							// adding forceful update
							if (!mtrHdr.getStatusSbmFlag().equals(StatusOfSbmBillLookup.constants.COMPLETED)) {

								// If the entity still does not report the completed value after
								// setDTO, the column is written directly; the WHERE clause matches
								// on the SBM bill ID, so one execution updates every meter header
								// row of that bill, and the returned row count is only logged.
								PreparedStatement stmt = createPreparedStatement(
										"update cm_sbm_mtr_hdr set status_sbm_flg='C' where sbm_bill_id=:sbmBillId");

								stmt.bindId("sbmBillId", mtrHdr.getId().getSbmBillId());

								int stmtReturn = stmt.executeUpdate();

								logger.info("Force update on entity: " + mtrHdr.getId() + "update returned: "
										+ stmtReturn);

								stmt.close();

							}

							logger.info(mtrHdr.getId() + " status changed to Complete");

						}

						logger.info("changeing SBM Bill DTL status to Complete started");
						// Same two-step update as the meter headers: set the DTO first, then a
						// direct write on cm_sbm_bill_dtl when the entity value did not change.
						Iterator bilDtlIter = sbmBillId.getEntity().getCmSbmBillDtls().asSet().iterator();

						while (bilDtlIter.hasNext()) {
							CmSbmBillDtl billDtl = (CmSbmBillDtl) bilDtlIter.next();
							CmSbmBillDtl_DTO billDtl_Dto = billDtl.getDTO();
							billDtl_Dto.setId(billDtl.getId());

							billDtl_Dto.setStatusSbmFlag(StatusOfSbmBillLookup.constants.COMPLETED);
							billDtl.setDTO(billDtl_Dto);
							// adding forceful update
							if (!billDtl.getStatusSbmFlag().equals(StatusOfSbmBillLookup.constants.COMPLETED)) {

								PreparedStatement stmt = createPreparedStatement(
										"update cm_sbm_bill_dtl set status_sbm_flg='C' where sbm_bill_id=:sbmBillId");

								stmt.bindId("sbmBillId", billDtl.getId().getSbmBillId());

								int stmtReturn = stmt.executeUpdate();

								logger.info("Force update on entity: " + billDtl.getId() + "update returned: "
										+ stmtReturn);

								stmt.close();

							}
							logger.info(billDtl.getId() + " status changed to Complete");

						}
					} catch (Exception e) {

						// Any failure while linking or updating statuses is printed and swallowed,
						// so invoke still reaches its final log line without adding an error.
						e.printStackTrace();
					}

				} else {
					logger.info("No valid BillSegments exist for the Service Agreement" + sa);
					// With no segment for this SA on the bill, a batch run logs code 1054 against
					// the SBM header before the error is added.
					if (isCalledthroughBatch) {
						setSbmVarLog("1054", sbmBillId.getIdValue().trim());
						closeLogFile();
					}
					addError(MessageRepository.sbmBsegNotInCcbForSA(sa.getId().getIdValue().trim()));
				}
			}
		}

		logger.info("Bill Completed/Freezed");

	}

	private boolean isBillThrouSbm(Account_Id acctId) {

		// True if any account characteristic of the configured SBM type has the trimmed value "Y";
		// the loop does not stop at a match, and an account with no characteristics yields false.
		boolean isSbmCust = false;
		Iterator acctCharIter = acctId.getEntity().getCharacteristics().asSet().iterator();
		while (acctCharIter.hasNext()) {
			AccountCharacteristic acctChar = (AccountCharacteristic) acctCharIter.next();

			if (acctChar.fetchIdCharacteristicType().equals(getAcctCharTypeForSbmCust())
					&& acctChar.getCharacteristicValue().trim().equals("Y")) {
				isSbmCust = true;
			}
		}
		return isSbmCust;
	}

	private CmSbmHdr_Id retriveSBMHdrIdFromAccountId(Account_Id acctId) {
		// Prefers an SBM header ID stored as a characteristic on the bill; if several
		// characteristics of that type exist, the last one iterated wins. That ID must match
		// exactly one header for this account, otherwise code 1055 and an error are raised.
		CmSbmHdr_Id sbmBillId = null;
		Set<BillCharacteristic> set = billData.getBillDTO().getEntity().getCharacteristics().asSet();
		for (BillCharacteristic billChar : set) {

			if (billChar.fetchIdCharacteristicType().equals(getBillCharSbmBillIdCharType())) {
				sbmBillId = new CmSbmHdr_Id(billChar.getAdhocCharacteristicValue().trim());

			}
		}
		if (sbmBillId != null) {
			Query<QueryResultRow> sbmQuery = createQuery(
					" from CmSbmHdr sbmHdr  where sbmHdr.accountId=:acctId  and sbmHdr.id=:sbmBillId");
			sbmQuery.bindStringProperty("acctId", CmSbmHdr.properties.accountId, acctId.getIdValue().trim());
			sbmQuery.bindId("sbmBillId", sbmBillId);
			if (sbmQuery.listSize() != 1) {
				logger.info("SBM Bill Id " + sbmBillId + " On Bill Characteristics was Invalid");
				if (isCalledthroughBatch) {
					setSbmVarLog("1055", sbmBillId.getIdValue());
					closeLogFile();
				}
				addError(MessageRepository.sbmBillIdOnBillCharInvalid(sbmBillId.getIdValue().trim()));
			}
			// Set after the count check whatever its outcome, telling invoke not to add the bill
			// characteristic again.
			isSbmBillId4mBillChar = true;

		} else {
			logger.info("Searching  for SBM Bill ID for Account " + acctId);

			// The search window is the bill date's calendar month: for a bill in a 30-day month,
			// from day 1 at 00:00:00 to day 30 at 23:59:59. The lower bound is strict, so a header
			// stamped exactly at midnight of day 1 falls outside.
			DateTime fromDttm = new DateTime(new Date(billDate.getYear(), billDate.getMonth(), 1), new Time(0, 0, 0));
			DateTime toDttm = new DateTime(
					new Date(billDate.getYear(), billDate.getMonth(), billDate.getMonthValue().getDaysInMonth()),
					new Time(23, 59, 59));

			// Candidates are headers for this account whose ccbBillId is a single space, that have
			// a meter header in the in-progress status, and whose bill date lies in the window.
			Query<QueryResultRow> sbmQuery = createQuery(
					"from CmSbmHdr sbmHdr where sbmHdr.accountId=:acctId  and sbmHdr.ccbBillId=' ' "
							+ "and sbmHdr.id in  ( select mtrhdr.id.sbmBill from CmSbmMtrHdr mtrhdr "
							+ " where mtrhdr.id.sbmBill = sbmHdr.id  and mtrhdr.statusSbmFlag=:sbmMtrStatus)"
							+ " and   sbmHdr.billDateTime>:fromDttm and sbmHdr.billDateTime<=:toDttm  ");
			sbmQuery.bindStringProperty("acctId", CmSbmHdr.properties.accountId, acctId.getIdValue().trim());
			sbmQuery.bindLookup("sbmMtrStatus", StatusOfSbmBillLookup.constants.IN_PROGRESS);
			sbmQuery.bindDateTime("fromDttm", fromDttm);
			sbmQuery.bindDateTime("toDttm", toDttm);
			sbmQuery.addResult("sbmBillId", "sbmHdr.id");

			DateTime sbmBillDate = null;
			String saId = null;
			// Exactly one match is used; none leaves the result null, so invoke skips validation;
			// more than one logs code 1051 with the first row's ID, raises an error and also
			// leaves the result null.
			if (sbmQuery.list().size() == 1) {
				sbmBillId = (CmSbmHdr_Id) sbmQuery.firstRow();
			} else if (sbmQuery.list().size() == 0) {
				sbmBillId = null;
			} else if (sbmQuery.list().size() > 1) {
				logger.info("Multiple pending SBM bills found for same month");
				if (isCalledthroughBatch) {
					setSbmVarLog("1051", ((CmSbmHdr_Id) sbmQuery.firstRow()).getIdValue());
					closeLogFile();
				}
				addError(MessageRepository.sbmMultipleBillsForMonth());
			}

		}

		return sbmBillId;
	}

	private boolean isValidMeterReads(BillSegment_Id bseg, CmSbmHdr_Id sbmBillId) {
		// Each SBM meter row must match at least one service quantity of the segment with the same
		// trimmed unit of measure and an equal billable quantity. The outer loop stops at the
		// first row without a match; with no meter rows the check passes. Example: rows (unit A,
		// 120) and (unit B, 130) against quantities (unit A, 120) and (unit B, 125) pass the first
		// row and fail the second.
		boolean isValidBilledUnits = true;
		String billedUom = null;
		BigDecimal billedUnits = new BigDecimal(0);
		Query<QueryResultRow> sbmMtr = createQuery(" from CmSbmMtrHdr mhdr where mhdr.id.sbmBill=:sbmBillId");
		sbmMtr.bindId("sbmBillId", sbmBillId);
		sbmMtr.addResult("billedUom", "mhdr.billedUom");
		sbmMtr.addResult("billedUnits", "mhdr.billedUnits");
		if (sbmMtr.listSize() > 0) {
			Iterator sbmMtrHdrIterator = sbmMtr.iterate();

			while (isValidBilledUnits && sbmMtrHdrIterator.hasNext()) {
				// Reset for each row; only a matching service quantity in the inner loop sets it
				// back to true.
				isValidBilledUnits = false;
				QueryResultRow billedRow = (QueryResultRow) sbmMtrHdrIterator.next();
				billedUom = (String) billedRow.get("billedUom");
				billedUnits = billedRow.getBigDecimal("billedUnits");

				Iterator sqI = bseg.getEntity().getServiceQuantities().asSet().iterator();
				while (sqI.hasNext()) {
					BillSegmentServiceQuantity sq = (BillSegmentServiceQuantity) sqI.next();
					if (sq.fetchIdUnitOfMeasure().trim().equals(billedUom.trim())
							&& sq.getBillableServiceQuantity().equals(billedUnits)) {
						isValidBilledUnits = true;

					}
				}
			}
		}

		if (!isValidBilledUnits) {
			logger.info(sbmBillId.getIdValue() + " Meter Reads Mismatch With CCB bill"
					+ bseg.getEntity().getBillId().getIdValue() + " MeterReads");

			if (isCalledthroughBatch) {
				setSbmVarLog("1052", sbmBillId.getIdValue());
				closeLogFile();
			}
			addError(MessageRepository.sbmMrMismathWithCcbMr(sbmBillId.getIdValue()));
		}
		return true;
	}

	@Override
	public boolean isCalledThroughBatch() {
		return !isOnlineConnection();
	}

	private String formatDateTime(int value) {
		// Pads values to two digits for the file name: 7 becomes "07", while 12 stays "12".
		String formattedVlue = "00";
		if (value < 10) {
			formattedVlue = "0" + value;
		} else {
			formattedVlue = value + "";
		}
		return formattedVlue;
	}

	// To validate Total.
	private void validateTotalBillSummaries(Account_Id acctId, CmSbmHdr_Id sbmBillId) {
		// The CCB side is the sum of current amounts of all financial transactions on the
		// account's SAs whose SA type has service type E or is one of the listed codes; the SBM
		// side is the header's total bill amount.
		BigDecimal ccbTotAmt = new BigDecimal("0.00");
		BigDecimal sbmTotAmt = new BigDecimal("0.00");

		String totAmtQuery = "  SELECT SUM(C1) AS TOTAMT FROM " + "(SELECT SUM(CUR_AMT) AS C1 FROM CI_FT FT "
				+ "WHERE FT.SA_ID IN (   SELECT SA.SA_ID FROM CI_SA SA , CI_SA_TYPE SAT " + "WHERE  SA.ACCT_ID=:acctId "
				+ "  AND SA.SA_TYPE_CD = SAT.SA_TYPE_CD " + "  AND (  SAT.SVC_TYPE_CD='E' "
				+ "  OR SAT.SA_TYPE_CD IN ('MV-EXC','DV-EXC','PV-EXC','PU-EXC','MV-LPSC','PV-LPSC','DV-LPSC','PU-LPSC')) ))";
		PreparedStatement ptst = createPreparedStatement(totAmtQuery);
		ptst.bindId("acctId", acctId);
		if (ptst.list().size() > 0) {
			SQLResultRow row = ptst.firstRow();
			ccbTotAmt = (BigDecimal) row.get("TOTAMT");
		}
		logger.info("**CCB total Bill Amt : " + ccbTotAmt);
		// Both amounts are rounded to whole units half-up before comparing, so 1234.50 becomes
		// 1235 and 1234.49 becomes 1234; only differences that remain after rounding raise code
		// 1059 and the error.
		ccbTotAmt = ccbTotAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
		logger.info("**CCB total Bill Amt after Round Up: " + ccbTotAmt);
		sbmTotAmt = sbmBillId.getEntity().getSbmTotalBillAmount().getAmount();
		logger.info("**SBM  total Bill Amt :" + sbmTotAmt);
		sbmTotAmt = sbmTotAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
		logger.info("**SBM total Bill Amt after Round Up: " + sbmTotAmt);
		if (!ccbTotAmt.equals(sbmTotAmt)) {
			logger.info(sbmBillId + " Total Amount mismatch with ccb Bill " + billData.getBillDTO().getId());
			if (isCalledthroughBatch) {
				setSbmVarLog("1059", sbmBillId.getIdValue());
				closeLogFile();
			}
			addError(MessageRepository.sbmTotalBillsInvalid(sbmBillId.getIdValue().trim() + " Total"));
		}
		logger.info(sbmBillId + "Total Bill Validation Sucess");

	}

	@Override
	public void setSbmVarLog(String msgCode, String sbmHdr) {
		// The file name joins the account ID with the day, month, two-digit year, hours, minutes
		// and seconds of batchStartDT; account A at day 5, month 3 and 09:04:30 gives
		// BILLING_A_0503yy090430.ERR, where yy is characters 2 and 3 of the year text.
		String formatedYear = batchStartDT.getDate().getYear() + "";

		String errorFileName = "BILLING_" + sa.getAccount().getId().getIdValue().trim() + "_" + formatDateTime(
				batchStartDT.getDate().getDay()) + formatDateTime(batchStartDT.getMonth()) + formatedYear.substring(2, 4)
				+ formatDateTime(batchStartDT.getTime().getHours()) + formatDateTime(batchStartDT.getTime().getMinutes())
				+ formatDateTime(batchStartDT.getTime().getSeconds()) + ".ERR";

		File errorFile = new File(getLogFilePathIncaseOfBatch() + "/" + errorFileName);
		try {

			// A new file gets the CSV header row first; an existing one is opened in append mode
			// so its earlier lines are kept.
			if (!errorFile.exists()) {
				fileWriter = new FileWriter(errorFile);
				bufferedWriter = new BufferedWriter(fileWriter);
				bufferedWriter.write("BATCH_CD,BATCH_JOB_ID,SBM_BILL_ID,VAR_LOG_DTTM,ERR_SRC_FLG,MSG_CODE");
				bufferedWriter.newLine();

			} else {
				fileWriter = new FileWriter(errorFile, true);// true tells to
													// append data.
				bufferedWriter = new BufferedWriter(fileWriter);

			}
			logger.info(jobId);
			logger.info(jobId.getEntity().getBatchControl());

			// Each line holds, in header order, the fixed batch code BILLING, the job ID, the SBM
			// header ID, the process date-time as dd-MM-yyyy HH:mm:ss, the source flag B and the
			// message code.
			bufferedWriter.append("BILLING");
			bufferedWriter.append(",");
			bufferedWriter.append(jobId.getIdValue().trim());
			bufferedWriter.append(",");
			bufferedWriter.append(sbmHdr);

			bufferedWriter.append(",");

			bufferedWriter.append(getProcessDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")));
			bufferedWriter.append(",");
			bufferedWriter.append("B");
			bufferedWriter.append(",");
			bufferedWriter.append(msgCode);
			bufferedWriter.newLine();

		} catch (Exception e) {
			// Any failure opening or writing the file becomes a warning naming the file path
			// parameter, and validation goes on.
			addWarning(com.norritec.base.api.batch.file.MessageRepository.fieldInvalid("CMSBMVAL algo FilePath Parameter"));
		}

	}

	@Override
	public void closeLogFile() {
		// Closing the buffered writer flushes the pending line; both static fields are then nulled
		// so the next setSbmVarLog opens fresh writers. Exceptions are printed and not rethrown.
		try {

			if (bufferedWriter != null) {
				bufferedWriter.close();
			}
			bufferedWriter = null;
			if (fileWriter != null) {
				fileWriter.close();
			}
			fileWriter = null;
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

}
