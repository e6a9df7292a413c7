/*
 * Moves meter-reading binders, held as bill cycles with pre-audit check records, through their
 * statuses for the stage chosen by Y/N soft parameters: download, upload, pre-audit one or two,
 * bill generation, bill completion or LPSC. getJobWork reads the parameters, builds a list of
 * pre-audit check ids or of bill cycle ids and wraps each in a thread work unit. When validation
 * fails it records an error and returns a single unit keyed by the batch control id. The Worker
 * handles each unit under a commit-every-unit strategy and picks its branch from the same flags in
 * a fixed order. It counts rows in the download, upload, pre-audit read and CI_MR tables and
 * compares those counts to set the new binder or header status. The type of a unit's primary id
 * depends on the download and upload flags and the out-message id, so getJobWork and
 * executeWorkUnit must agree on it.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.billing.common.CmCommonUtilsBilling;
import com.norritec.cm.domain.billing.common.CmCommonUtilsBilling_Impl;
import com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdr_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdr_Id;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrUpDtl;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrUpHdr;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrUpHdr_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrUpHdr_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.bussComp.CmSBMCommonBusinessComp;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Soft parameters, addError, the batch control id, queries and date helpers come from the
 * generated superclass chain; this class only decides the work list and hands each unit to the
 * nested Worker.
 */
public class CmUpdateBinderStatus extends
		CmUpdateBinderStatus_Gen {

	/**
	 * Static, so the static nested Worker logs through the same logger as getJobWork.
	 */
	private final static Logger logger = LoggerFactory
			.getLogger(CmUpdateBinderStatus.class);

	/**
	 * This method prepare the list of objects to be processes in threads
	 * 
	 * @return The defined work-objects for multi-threading.
	 
	 */

	public JobWork getJobWork() {
		// Works in three passes. The SDO block may derive binders from INIT pre-audit checks. The
		// binder block may replace them with the comma-separated binder parameter or a single
		// out-message id. The stage block fills preAuditChkIdList for the pre-audit and billing
		// batches. Download and upload runs with a binder list get one bill cycle id per binder,
		// other runs get one pre-audit check id per list entry, and every failure path returns a
		// single unit keyed by the batch control id.
		System.out.println();
		logger.info("*** Start in getJobWork()----*****");
		// Every parameter is trimmed before use and each flag is compared case-insensitively with
		// the YES constant, so any value other than Y counts as off.
		String sdoLevel = this.getParameters().getSDOLevel().trim();
		String binderLevel = this.getParameters().getBinderLevel().trim();
		String sdo = "",
				binder = "";
		String preAuditBatchOne = this.getParameters().getPreAuditBatchOne()
				.trim();
		String preAuditBatchTwo = this.getParameters().getPreAuditBatchTwo()
				.trim();
		String billGenerationBatch = this.getParameters()
				.getBillGenerationBatch().trim();
		String billCompletionBatch = this.getParameters()
				.getBillCompletionBatch().trim();
		String lpscCalculatioBatch = this.getParameters()
				.getLPSCCalculatioBatch().trim();
		String isProcessForDwd = this.getParameters().getIsProcessForDownload()
				.trim();
		String isProcessForUpd = this.getParameters().getIsProcessForUpload()
				.trim();
		// A blank out-message id becomes the empty string; later code tests it only with
		// isBlankOrNull.
		String outMsgId = !isBlankOrNull(this.getParameters().getOutMsgId()) ? this
				.getParameters().getOutMsgId().trim()
				: "";
		// isBinders records that the binders array, not preAuditChkIdList, is the source of work
		// units; validateFlag stays false unless validateInput actually runs.
		Bool isError = Bool.FALSE;
		int batchStatusCount = 0;
		String[] binders = null;
		Bool isBinders = Bool.FALSE;
		boolean validateFlag = false;
		List<Cmchkpradt_Id> preAuditChkIdList = null;
		BillCycle_Id billCycleId = null;
		BillCycle billCycle = null;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// Both dates are read once here and passed down; the business date wins when it is set and
		// the system date is the fallback inside getBinderWithStatusInitiated.
		Date sysDate = this.getSystemDateTime().getDate();
		Date businessDate = this.getProcessDateTime().getDate();

		// Counts the stage flags set to Y. More than one is only logged, not rejected; then the
		// else-if chains here and in the Worker take the first matching stage. With pre-audit one
		// and bill generation both Y the count is 2, and only the pre-audit one list is built and
		// processed.
		if (isProcessForDwd.equalsIgnoreCase(CmMeterReadConstants.YES
				.toString()))
			batchStatusCount++;
		if (isProcessForUpd.equalsIgnoreCase(CmMeterReadConstants.YES
				.toString()))
			batchStatusCount++;
		if (preAuditBatchOne.equalsIgnoreCase(CmMeterReadConstants.YES
				.toString()))
			batchStatusCount++;
		if (preAuditBatchTwo.equalsIgnoreCase(CmMeterReadConstants.YES
				.toString()))
			batchStatusCount++;
		if (billGenerationBatch.equalsIgnoreCase(CmMeterReadConstants.YES
				.toString()))
			batchStatusCount++;
		if (billCompletionBatch.equalsIgnoreCase(CmMeterReadConstants.YES
				.toString()))
			batchStatusCount++;
		if (lpscCalculatioBatch.equalsIgnoreCase(CmMeterReadConstants.YES
				.toString()))
			batchStatusCount++;
		if (batchStatusCount > 1)
			logger.info(new StringBuilder(
					"******Multiple Batchces status flags are Y.. please select One Y at a time****")
					.append(batchStatusCount).toString());

		logger.info("---Start-----Getting System date / Business date---------");
		logger.info(new StringBuilder("*** system Date ***").append(sysDate)
				.toString());
		logger.info(new StringBuilder("*** business Date ***")
				.append(businessDate).toString());
		logger.info("---End----System date / Business date---------");

		// Created once and passed to every lookup below; neither helper holds per-binder state in
		// this method.
		CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
		CmCommonUtilsBilling_Impl cmCommonUtilsBilling = new CmCommonUtilsBilling_Impl();

		/*****************************************************
		 * SDO SOFT PARAMETR VALIDATION
		 *****************************************************/
		if (!(isBlankOrNull(this.getParameters().getSDO())) && !(isEmptyOrNull(this.getParameters().getSDO()))) {

			// getting binders for SDO level upload
			if (isProcessForUpd.equalsIgnoreCase(CmMeterReadConstants.YES
					.toString())
					&& sdoLevel
							.equalsIgnoreCase(CmMeterReadConstants.YES
									.toString())) {
				// Upload at SDO level. Binders come from the pre-audit checks in INIT status for
				// this SDO, and getBindersArray with FALSE keeps every binder whose type is not
				// SBM.
				sdo = this.getParameters().getSDO().trim();
				preAuditChkIdList = this
						.getBinderWithStatusInitiated(businessDate, sysDate,
								commonUtilPreAdt, sdoLevel, binderLevel, sdo,
								binder, "INIT");
				logger.info(new StringBuilder("isProcessForUpd ---->")
						.append(isProcessForUpd).append(" and sdoLevel ")
						.append(sdoLevel).toString());
				// A non-null but empty list still sets isBinders, which leaves an empty binders
				// array and, in the final branch, a job with no work units.
				if (notNull(preAuditChkIdList)) {
					binders = getBindersArray(preAuditChkIdList, Bool.FALSE);
					isBinders = Bool.TRUE;
				}
			} else {
				// In every other SDO case the SDO is only kept for validateInput and the billing
				// queries, and isBinders stays FALSE.
				sdo = this.getParameters().getSDO().trim();
			}

		} else {
			logger.info("*** SDO has no value assigned ***");
			// getting binders when neither SDO nor binder level is set
			if (((isProcessForUpd.equalsIgnoreCase(CmMeterReadConstants.YES
					.toString())) || (isProcessForDwd
					.equalsIgnoreCase(CmMeterReadConstants.YES.toString())))
					&& (CmMeterReadConstants.NO.toString()
							.equalsIgnoreCase(sdoLevel))
					&& (CmMeterReadConstants.NO.toString()
							.equalsIgnoreCase(binderLevel))) {
				// With no SDO and both level flags N, all INIT checks for the date are fetched.
				// For a download run getBindersArray then keeps only binders whose download header
				// is in status E; for an upload run it keeps every binder that is not SBM.
				preAuditChkIdList = this.getBinderWithStatusInitiated(businessDate, sysDate,commonUtilPreAdt, sdoLevel, binderLevel, sdo, binder, "INIT");
				logger.info(new StringBuilder("isProcessForUpd ---->")
						.append(isProcessForUpd).append(" and sdoLevel ")
						.append(sdoLevel).append(" and binderLevel ")
						.append(binderLevel).toString());
				// TRUE only when the download flag is Y, so a run with both download and upload
				// set filters binders the download way.
				Bool isDwn = (isProcessForDwd
						.equalsIgnoreCase(CmMeterReadConstants.YES.toString())) ? Bool.TRUE
						: Bool.FALSE;

				if (notNull(preAuditChkIdList)) {
					binders = getBindersArray(preAuditChkIdList, isDwn);
					isBinders = Bool.TRUE;
				}
			}
		}
		/*****************************************************
		 * BINDER SOFT PARAMETR VALIDATION
		 *****************************************************/
		if (!(isBlankOrNull(this.getParameters().getBinder()))
				&& !(isEmptyOrNull(this.getParameters().getBinder()))) {

			if ((isProcessForDwd.equalsIgnoreCase(CmMeterReadConstants.YES
					.toString()))
					|| (isProcessForUpd
							.equalsIgnoreCase(CmMeterReadConstants.YES
									.toString()))) {
				// The binder parameter split on commas replaces any list built in the SDO block; a
				// value with two comma-separated codes gives two entries. Entries are not trimmed
				// here.
				binders = this.getParameters().getBinder().trim().split(",");
				isBinders = Bool.TRUE;

				// pre-audit check id filter on download/upload batch
				logger.info(new StringBuilder(" OutMessageId ----->")
						.append(outMsgId).append(" Binders Length -->")
						.append(binders.length).toString());
				// An out-message id names one pre-audit check, so it is accepted with exactly one
				// binder; two or more binders record the invalid-combination error.
				if (!isBlankOrNull(outMsgId) && binders.length > 1) {
					this.addError(MessageRepository.invalidCombination());
					isError = Bool.TRUE;
					logger.info(new StringBuilder(
							" Terminated Due to MisMatch OutMessageId --->")
							.append(outMsgId)
							.append(" and  Binders Length -->")
							.append(binders.length).toString());
				} else if (!isBlankOrNull(outMsgId) && binders.length == 1) {
					// With exactly one binder the out-message id is read as a pre-audit check id.
					// It must exist, and its bill cycle code, trimmed, must equal the binder,
					// compared case-insensitively; otherwise the matching error is recorded.
					Cmchkpradt_Id cmchkpradt_Id = new Cmchkpradt_Id(outMsgId);
					if (isNull(cmchkpradt_Id.getEntity())) {
						logger.info(new StringBuilder(
								"Terminated Due to invalid preAuditCheck Id ")
								.append(outMsgId).toString());
						this.addError(MessageRepository
								.invalidPreAudtChkId(outMsgId));
						isError = Bool.TRUE;
					} else if (!cmchkpradt_Id.getEntity()
							.getBillCycle().getId().getIdValue().trim()
							.equalsIgnoreCase(binders[0].trim())) {
						logger.info(new StringBuilder(
								"Terminated Due to MisMatch preAuditCheck Id ")
								.append(outMsgId)
								.append(" Bill Cycle Code with Param Binder ")
								.append(binders[0]).toString());
						this.addError(MessageRepository.misMatchEntries(
								outMsgId, binders[0]));
						isError = Bool.TRUE;
					}
					// the given pre-audit check id is the only work unit
					ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					threadWorkUnit.setPrimaryId(cmchkpradt_Id);
					threadWorkUnitList.add(threadWorkUnit);
					logger.info(new StringBuilder(
							"------End getJobWork()with OutMessageId ")
							.append(cmchkpradt_Id)
							.append("method--for isProcessForDwd/Upload--------")
							.append(isProcessForDwd).append(" ")
							.append(isProcessForUpd).toString());
					// This return ends the method for the single-binder case, so the isError test
					// below only sees the error set by the multi-binder check.
					return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
				}

				// On that error the job gets one unit keyed by the batch control id instead of
				// binder units.
				if (isError.isTrue()) {
					ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					threadWorkUnit.setPrimaryId(getBatchControlId());
					threadWorkUnitList.add(threadWorkUnit);
					logger.info(" An Error.....");
					return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
				}
				logger.info(new StringBuilder("isProcessForDwd/Up Flag--")
						.append(isProcessForDwd).append(" ")
						.append(isProcessForUpd).append(" Binders--")
						.append(binders).toString());
			} else {
				// Any stage other than download or upload with a binder set. The binder is kept
				// for validateInput, and its BillCycle entity is loaded for the getBinderList
				// queries; an unknown code leaves billCycle null.
				binder = this.getParameters().getBinder().trim();
				preAuditChkIdList = new ArrayList<Cmchkpradt_Id>();
				billCycleId = new BillCycle_Id(binder);
				billCycle = billCycleId.getEntity();
				isBinders = Bool.FALSE;
			}
		} else {
			logger.info("*** BINDER has no value assigned  ***");
		}
		/**
		 * soft parameter validation check on bypass binder and pre audit check
		 * on binder level
		 **/

		if (isBinders.isFalse()) {
			// Validation runs only when no binder list was set. With a list, validateFlag stays
			// false, so every stage branch below is skipped and only the download/upload branch
			// can produce units.
			validateFlag = commonUtilPreAdt.validateInput(sdoLevel, binderLevel,
					sdo, binder);
		}

		// A failed validation records the soft-parameter error and returns a job holding only the
		// batch-control unit.
		if (!validateFlag && isBinders.isFalse()) {
			this.addError(MessageRepository.softParmValidationFail());
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			threadWorkUnit.setPrimaryId(getBatchControlId());
			threadWorkUnitList.add(threadWorkUnit);
			logger.error("*** Primary SoftParameter validations fail ***");
			logger.info("-----End getJobWork() method--@version 2.0------");
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		} else if (preAuditBatchOne
				.equalsIgnoreCase(CmMeterReadConstants.YES.toString())
				&& validateFlag) {

			// Pre-audit one selects checks with binder status UPLD and pre-audit two selects
			// checks with status PASS, through the same helper the SDO block uses with INIT.
			preAuditChkIdList = this.getBinderWithStatusInitiated(businessDate,
					sysDate, commonUtilPreAdt, sdoLevel, binderLevel, sdo,binder, "UPLD");
		} else if (preAuditBatchTwo
				.equalsIgnoreCase(CmMeterReadConstants.YES.toString())
				&& validateFlag) {

			preAuditChkIdList = this.getBinderWithStatusInitiated(businessDate,
					sysDate, commonUtilPreAdt, sdoLevel, binderLevel, sdo,binder, "PASS");
		} else if (billGenerationBatch
				.equalsIgnoreCase(CmMeterReadConstants.YES.toString())
				&& validateFlag) {

			// Bill generation lists Cmchkpradt rows through getBinderList with BILL_GEN_ERR and
			// LPSC_BINDER_SUCCESS plus the bill cycle, SDO and level flags. The list is only
			// created when the query has rows, so an empty result leaves it null and leads to the
			// no-initiated-binder error below.
			Query<Cmchkpradt> query = cmCommonUtilsBilling.getBinderList(
					businessDate, BinderStatusLookup.constants.BILL_GEN_ERR,
					BinderStatusLookup.constants.LPSC_BINDER_SUCCESS,
					billCycle, sdo, binderLevel, sdoLevel, null, null);
			if (query.listSize() > 0) {
				preAuditChkIdList = new ArrayList<Cmchkpradt_Id>();
				for (Cmchkpradt cmchkpradt : query.list()) {
					preAuditChkIdList.add(cmchkpradt.getId());
				}
			}

		} else if (billCompletionBatch
				.equalsIgnoreCase(CmMeterReadConstants.YES.toString())
				&& validateFlag) {

	// Bill completion passes BILL_COM_ERR and BILL_PEND, with the same null-on-empty rule.
	Query<Cmchkpradt> query = cmCommonUtilsBilling.getBinderList(
					businessDate, BinderStatusLookup.constants.BILL_COM_ERR,
					BinderStatusLookup.constants.BILL_PEND, billCycle, sdo,
					binderLevel, sdoLevel, null, null);
			if (query.listSize() > 0) {
				preAuditChkIdList = new ArrayList<Cmchkpradt_Id>();
				for (Cmchkpradt cmchkpradt : query.list()) {
					preAuditChkIdList.add(cmchkpradt.getId());
				}
			}

		} else if (lpscCalculatioBatch
				.equalsIgnoreCase(CmMeterReadConstants.YES.toString())
				&& validateFlag) {

			// LPSC calculation passes BILL_SEND and LPSC_BINDER_FAIL, with the same null-on-empty
			// rule.
			Query<Cmchkpradt> query = cmCommonUtilsBilling.getBinderList(
					businessDate, BinderStatusLookup.constants.BILL_SEND,
					BinderStatusLookup.constants.LPSC_BINDER_FAIL, billCycle,
					sdo, binderLevel, sdoLevel, null, null);
			if (query.listSize() > 0) {
				preAuditChkIdList = new ArrayList<Cmchkpradt_Id>();
				for (Cmchkpradt cmchkpradt : query.list()) {
					preAuditChkIdList.add(cmchkpradt.getId());

				}
			}

		}
		// Download or upload with a binder list gives one unit per binder, keyed by a bill cycle
		// id built from the raw string; the Worker casts the primary id back to BillCycle_Id for
		// these runs.
		if (((isProcessForDwd
				.equalsIgnoreCase(CmMeterReadConstants.YES.toString())) || (isProcessForUpd
				.equalsIgnoreCase(CmMeterReadConstants.YES.toString())))
				&& (isBinders.isTrue())) {
			for (String bndrs : binders) {
				BillCycle_Id billCycle_Id = new BillCycle_Id(bndrs);
				if (isNull(billCycle_Id)) {
					this.addError(MessageRepository.invalidBinderId(bndrs));
				}
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(billCycle_Id);
				threadWorkUnitList.add(threadWorkUnit);
				logger.info(new StringBuilder(
						"------End getJobWork() method--for isProcessForDwd -------")
						.append(isProcessForDwd).append(" Upload--- ")
						.append(isProcessForUpd).toString());
			}

			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		} else if (notNull(preAuditChkIdList) && preAuditChkIdList.size() > 0) {
			// Every other run with a non-empty list gets one unit per pre-audit check id, in list
			// order; the Worker casts these back to Cmchkpradt_Id.
			for (Iterator<Cmchkpradt_Id> it = preAuditChkIdList.iterator(); it
					.hasNext();) {
				// these are the items which need to be executed in parallel.
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				Cmchkpradt_Id id = it.next();
				threadWorkUnit.setPrimaryId(id);
				threadWorkUnitList.add(threadWorkUnit);
			}
			logger.info("------End getJobWork() method--@version 2.0--------");
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		} else {
			// Reached when no list was built or it is empty, including valid runs where no stage
			// flag is Y, and download or upload runs that set no binder list.
			this.addError(MessageRepository.initBinderValidation());
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			threadWorkUnit.setPrimaryId(getBatchControlId());
			threadWorkUnitList.add(threadWorkUnit);
			logger.info("*** There are no initiated binder existing ***");
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		}

	}

	/**
	 * Forwards to CmCommonUtilsPreAdt.getPreAdtChkIdList with the SDO, binder, level flags and the
	 * status literal the caller picks: INIT, UPLD or PASS. Callers test the returned list for null
	 * before use.
	 */
	private List<Cmchkpradt_Id> getBinderWithStatusInitiated(Date businessDate,
			Date sysDate, CmCommonUtilsPreAdt commonUtilPreAdt,
			String sdoLevel, String binderLevel, String sdo, String binder,
			String binderStatus) {
		// Binders are filtered on the business date, or on the system date
		// when no business date is set.
		List<Cmchkpradt_Id> preAuditChkIdList;
		if (isNull(businessDate)) {
			preAuditChkIdList = commonUtilPreAdt.getPreAdtChkIdList(sysDate,
					sdoLevel, binderLevel, sdo, binder,binderStatus);
		} else {
			preAuditChkIdList = commonUtilPreAdt.getPreAdtChkIdList(
					businessDate, sdoLevel, binderLevel, sdo, binder,binderStatus);
			logger.info(preAuditChkIdList.toArray());
		}
		return preAuditChkIdList;
	}

	/**
	 * Turns pre-audit check ids into trimmed bill cycle codes. Upload keeps every binder whose
	 * type is not SBM. Download drops SBM, keeps AMR binders only when an AMR download header for
	 * that check is in status E, and keeps all other types only when an MR download header for it
	 * is in status E. Checks for an AMR binder with an E header, an SBM binder and a MAN binder
	 * with no E header give a one-element array. Two checks on the same bill cycle add the code
	 * twice.
	 */
	private String[] getBindersArray(List<Cmchkpradt_Id> preAuditChkIdList,
			Bool isProcessForDWN) {
		logger.info("setBinders calling for isProcessForUP OR  isProcessForDWN START....");
		String[] binders = null;
		List<String> bndrs = new ArrayList<String>();
		for (Cmchkpradt_Id pId : preAuditChkIdList) {
			CmBinderDetail_Id binderDetail = new CmBinderDetail_Id(
					pId.getEntity().getBillCycle());
			// Binder types are compared trimmed and case-insensitively, so a type stored as amr
			// with trailing spaces still counts as AMR.
			if (isProcessForDWN.isTrue()) {
				// Consider AMR Binders Also
				if ("AMR".equalsIgnoreCase((binderDetail
						.getEntity()).getBinderType().trim())) {
					if (fetchAmrOrMrDwnHdrStatusAsE(pId, "cm_amrdwn_hdr", "E")
							.isTrue()) // E - Error status
						bndrs.add(pId.getEntity()
								.getBillCycle().getId().getIdValue().trim());
				} else if (!("SBM".equalsIgnoreCase((binderDetail
						.getEntity()).getBinderType().trim()))) {
					if (fetchAmrOrMrDwnHdrStatusAsE(pId, "cm_mr_dwn_hdr", "E")
							.isTrue()) // E - Error status
						bndrs.add(pId.getEntity()
								.getBillCycle().getId().getIdValue().trim());
				}
			} else if (isProcessForDWN.isFalse()
					&& !("SBM".equalsIgnoreCase((binderDetail
							.getEntity()).getBinderType().trim()))) {
				// Consider All Binders Except SBM In case Of UPLOAD
				bndrs.add(pId.getEntity().getBillCycle().getId()
						.getIdValue().trim());
			}
		}
		// The list is copied into an array sized to it; an empty list gives an empty array, not
		// null.
		binders = new String[bndrs.size()];
		binders = bndrs.toArray(binders);
		logger.info("setBinders calling for isProcessForUP OR  isProcessForDWN END....");
		return binders;
	}

	/**
	 * Counts rows of the named download header table whose OUTMSG_ID is the check id and whose
	 * trimmed DWNLD_STATUS equals dwnStatus, and returns TRUE when the count is above zero. The
	 * table name is spliced into the SQL text; the only callers pass the literals cm_amrdwn_hdr
	 * and cm_mr_dwn_hdr.
	 */
	private Bool fetchAmrOrMrDwnHdrStatusAsE(Cmchkpradt_Id preChkId,
			String tblName, String dwnStatus) {
		Integer dwnHdrRcrds = 0;
		PreparedStatement hdrQuery = createPreparedStatement(new StringBuilder(
				"select count(1) cnt  from ").append(tblName)
				.append("  dwnHdr  where dwnHdr.OUTMSG_ID=:preChkId ")
				.append(" and   TRIM(dwnHdr.DWNLD_STATUS)=:dwnStatus")
				.toString());

		hdrQuery.bindId("preChkId", preChkId);
		hdrQuery.bindStringProperty("dwnStatus", CmAmrDwnHdr.properties.binderType, dwnStatus);
		// A count query returns one row, so the size test only guards the read; the count starts
		// at 0.
		if (hdrQuery.list().size() > 0)
			dwnHdrRcrds = hdrQuery.firstRow().getInteger("CNT").intValue();
		return (dwnHdrRcrds > 0) ? Bool.TRUE : Bool.FALSE;
	}

	/**
	 * The following method loads and returns the Worker class instance. Note:
	 * It should always return a class type which extends [Worker] inner class.
	 * 
	 * @return The type of the business specific Worker for the Batch job.
	 
	 */

	public Class<Worker> getThreadWorkerClass() {
		return CmUpdateBinderStatus.Worker.class;

	}

	/**
	 * The [Worker] class defines how each of the object in the work-list should
	 * be processed. Note: This is an inner class.
	 */

	public static class Worker extends
			CmUpdateBinderStatus_Gen.CmUpdateBinderStatusWorker_Gen {

		/**
		 * This Method returns CommitEveryUnitStrategy Object. i.e. after
		 * processing each work-unit, the changes are committed and monitor
		 * table is updated with the corresponding status.
		 * 
		 * @return The strategy with which the thread should process the work
		 *         object.
		 
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Decodes the unit in one of three ways, then runs the first stage whose flag is Y, in the
		 * order pre-audit one, pre-audit two, bill generation, bill completion, LPSC, download,
		 * upload. Every path that finishes returns true, and status changes are committed per unit
		 * by the strategy above.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			System.out.println("");
			// The bypass flag is read for every unit; only the billing and LPSC stages consult it.
			String byPassForBinder = this.getParameters()
					.getByPassForBinder().trim();
			Date sysDate = this.getSystemDateTime().getDate();
			Date businessDate = this.getProcessDateTime().getDate();
			Cmchkpradt_Id preChkId = null;
			BillCycle_Id billCycle_Id = null;
			CmBinderDetail_Id binderDetail_Id = null;
			String binderType = null;
			Bool preChkStatus = Bool.FALSE;
			String binderId = "";
			Cmchkpradt cmchkpradt = null;
			String outMsgId = !isBlankOrNull(this.getParameters()
					.getOutMsgId()) ? this.getParameters().getOutMsgId().trim()
					: "";
			// With neither download nor upload set, the unit came from a pre-audit check list, so
			// its primary id is a Cmchkpradt_Id; the binder code and check entity are loaded here
			// for the stage branches.
			if (!(this.getParameters().getIsProcessForDownload().trim()
					.equalsIgnoreCase(CmMeterReadConstants.YES.toString()))
					&& !(this.getParameters().getIsProcessForUpload().trim()
							.equalsIgnoreCase(CmMeterReadConstants.YES
									.toString()))) {

				preChkId = (Cmchkpradt_Id) unit.getPrimaryId();
				logger.info(new StringBuilder("*** PreChkAdt_ID ***").append(
						preChkId.getIdValue()).toString());
				preChkStatus = Bool.FALSE;
				binderId = preChkId.getEntity()
						.getBillCycle().getId().getIdValue();
				cmchkpradt = preChkId.getEntity();
				logger.info(new StringBuilder(
						"*** BinderId /BillCycleCode ***")
						.append(preChkId.getEntity()
								.getBillCycle().getId().getIdValue())
						.toString());

			} else if (!(isBlankOrNull(outMsgId))) {

				// A download or upload run with an out-message id was given a single pre-audit
				// check id by getJobWork; its binder type comes from the binder detail of the
				// check's bill cycle.
				preChkId = (Cmchkpradt_Id) unit.getPrimaryId();
				logger.info(new StringBuilder(
						"******* PreChkAdt_ID ***")
						.append(preChkId.getIdValue())
						.append(" OutMessageId ** ").append(outMsgId)
						.toString());
				billCycle_Id = preChkId.getEntity()
						.getBillCycle().getId();
				binderDetail_Id = new CmBinderDetail_Id(billCycle_Id);
				binderType = binderDetail_Id.getEntity()
						.getBinderType().trim();

			}

			else {

				// A download or upload run driven by a binder list. The unit holds a bill cycle id
				// and preChkId stays null, which makes the header lookups below search by binder
				// instead of by check.
				billCycle_Id = (BillCycle_Id) unit.getPrimaryId();
				binderDetail_Id = new CmBinderDetail_Id(billCycle_Id);
				binderType = binderDetail_Id.getEntity()
						.getBinderType().trim();
			}

			// All counters start at 0, and a lookup that finds no row leaves them there; several
			// comparisons below depend on that.
			Integer numberOfAccountsDownloaded = 0;
			Integer numberOfAccountsInPreAuditOne = 0;
			Integer failedMeterReadsrecord = 0;
			Integer billGenRcrds = 0;
			Integer billGnSBMRcrds = 0;
			Integer billGnRecrds = 0;
			Integer billCmRecrds = 0, billGenLPSSRcrds = 0;
			CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
			CmCommonUtilsBilling_Impl cmCommonUtilsBilling = new CmCommonUtilsBilling_Impl();

			Integer totSBMRecords = 0;
			Integer totSBMExtrRecords = 0;
			Integer totRDRecodsForSBM = 0;
			/*********************************************************
			 * PRE AUDIT ONE BATCH
			 ********************************************************/
			// Passes the binder when the pre-audit reads cover all downloaded
			// accounts; AMR, MDM and MDMSM binders are passed in any case.
			if (this.getParameters().getPreAuditBatchOne().trim()
					.equalsIgnoreCase(CmMeterReadConstants.YES.toString())) {

				CmBinderDetail_Id binderDetail = new CmBinderDetail_Id(
						preChkId.getEntity().getBillCycle());
				logger.info(new StringBuilder(
						"CASE : PreAuditBathchOne  and Binder/BillCycCd is ")
						.append(preChkId.getIdValue().trim())
						.append(" and BinderType is : ")
						.append(binderDetail.getEntity()
								.getBinderType().trim()).toString());
				if (notNull(binderDetail.getEntity())
						&& (binderDetail.getEntity()
								.getBinderType().trim()
								.equalsIgnoreCase("AMR")
								|| binderDetail.getEntity()
										.getBinderType()
										.trim()
										.equalsIgnoreCase(
												"MDM") || binderDetail
								.getEntity().getBinderType().trim()
								.equalsIgnoreCase(
										"MDMSM"))) {

					// AMR, MDM and MDMSM binders take the downloaded total from the AMR download
					// header whose window covers the system date; with no such header the total
					// stays 0.
					String amrDwnHdrId = fetchAmrDwnHdrRds(binderDetail
							.getBillCycle().getId().getIdValue().trim(),
							sysDate);
					if (!isBlankOrNull(amrDwnHdrId)
							&& notNull(new CmAmrDwnHdr_Id(amrDwnHdrId)
									.getEntity())) {

						numberOfAccountsDownloaded = new CmAmrDwnHdr_Id(
								amrDwnHdrId).getEntity().getTotRecDw()
								.intValue();
					}
				} else {
					// Non AMR Binders
					numberOfAccountsDownloaded = fetchTotDwndRcds(preChkId);
				}

				// Counts pre-audit reads of the check that carry an account id.
				numberOfAccountsInPreAuditOne = fetchPreAuditOne(preChkId);

				// Passes when downloaded is at most the read count. For example, 120 downloaded
				// with 120 reads passes, and 120 with 118 does not. A binder with no header, and
				// so 0 downloaded, passes with any read count.
				preChkStatus = ((notNull(numberOfAccountsDownloaded)) && (notNull(numberOfAccountsInPreAuditOne)) && ((numberOfAccountsDownloaded
						.compareTo(numberOfAccountsInPreAuditOne)) <= 0)) ? Bool.TRUE
						: Bool.FALSE;

				// The date range is taken for the binder on the business date, or on the system
				// date when none is set; its first element is stored with the PASS status.
				Date[] rspDateRange = null;
				if (isNull(businessDate)) {
					rspDateRange = commonUtilPreAdt.getRSPDateRange(binderId,
							sysDate);
				} else {
					rspDateRange = commonUtilPreAdt.getRSPDateRange(binderId,
							businessDate);
				}
				// Populating the BinderStatus as 'PASS' if all accounts in a
				// binder passed in pre-audit one validations
				if (preChkStatus.isTrue()) {
					binderDetail = new CmBinderDetail_Id(
							preChkId.getEntity().getBillCycle());

					// CMRI binders also need the CMRI upload detail count for the check to equal
					// its pre-audit read count; if the two differ the counts are only logged and
					// the binder keeps its status.
					if (binderDetail.getEntity()
							.getBinderType() != null
							&& binderDetail.getEntity()
									.getBinderType().equalsIgnoreCase(
											"CMRI")) {

						logger.info("CMRI Check::::::::::::::::::::::::::::::::::");
						int cmriCount = getCMRIDataCount(preChkId.getIdValue()
								.trim());
						int rdCount = getRDDataCount(preChkId.getIdValue()
								.trim());
						if (cmriCount == rdCount) {
							commonUtilPreAdt.populateBinderStatus(preChkId,
									BinderStatusLookup.constants.PASS_BINDER,
									rspDateRange[0]);
							logger.info("Total count in CMRI upload detal and RD table found same::::::::::::::::::::::::::::::::::");
						} else {
							logger.info("Total count in CMRI upload detail and RD table found diffrent::"
									+ cmriCount + ":" + rdCount);
						}
					} else {
						commonUtilPreAdt.populateBinderStatus(preChkId,
								BinderStatusLookup.constants.PASS_BINDER,
								rspDateRange[0]);
					}
				} else {
					logger.info("Total numberOfAccountsDownloaded and numberOfAccountsInPreAuditOne found diffrent::");
					if (notNull(binderDetail.getEntity())
							&& (binderDetail.getEntity()
									.getBinderType()
									.trim()
									.equalsIgnoreCase(
											"AMR")
									|| binderDetail
											.getEntity()
											.getBinderType()
											.trim()
											.equalsIgnoreCase(
													"MDM") || binderDetail
									.getEntity().getBinderType().trim()
									.equalsIgnoreCase("MDMSM"))) {
						commonUtilPreAdt
								.populateBinderStatus(
										preChkId,
										BinderStatusLookup.constants.PASS_BINDER,
										rspDateRange[0]);
					}
				}
			}
			/*********************************************************
			 * PRE AUDIT TWO BATCH
			 ********************************************************/
			// Updates the binder to PR_PEND once no read is pending pre-audit.
			else if (this.getParameters().getPreAuditBatchTwo().trim()
					.equalsIgnoreCase(CmMeterReadConstants.YES.toString())) {

				// getRDPendRecord counts reads still in PEND. Three pending reads leave the status
				// unchanged until a later run finds none.
				int pendRecordRd = this.getRDPendRecord(preChkId.getIdValue()
						.trim());
				if (pendRecordRd == 0)
					commonUtilPreAdt.populateBinderStatus(preChkId,
							BinderStatusLookup.constants.PR_PEND);
			}
			/*********************************************************
			 * BILL GENERATION BATCH
			 ********************************************************/
			// Updates the binder to BILL_PEND or BILL_GEN_ERR depending on the
			// bill generation results of its reads.
			else if (this.getParameters().getBillGenerationBatch()
					.equalsIgnoreCase(CmMeterReadConstants.YES.toString())) {

				CmBinderDetail_Id binderDetail = new CmBinderDetail_Id(
						preChkId.getEntity().getBillCycle());
				// The GNER count drives the error outcome in the SBM branch and in the fallback
				// branch.
				billGenRcrds = fetchBillGenerationErrorRecords(preChkId,
						"GNER");
				// With bypass Y the binder goes to BILL_PEND whatever its counts.
				if (byPassForBinder
						.equalsIgnoreCase(CmMeterReadConstants.YES.toString())) {
					cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
							BinderStatusLookup.constants.BILL_PEND);
				} else if (notNull(binderDetail.getEntity())
						&& binderDetail.getEntity()
								.getBinderType()
								.trim()
								.equalsIgnoreCase(
										"SBM")) {
					// SBM binders compare reads with bill status GN against the SBM record count
					// fetched with flag I. 50 and 50 gives BILL_PEND, 48 with two GNER reads gives
					// BILL_GEN_ERR, and 48 with no GNER read leaves the status unchanged.
					billGnSBMRcrds = fetchBillGenerationErrorRecords(
							preChkId, "GN");
					totSBMRecords = CmSBMCommonBusinessComp.Factory.newInstance().fetchSBMRecordsCount(preChkId
							.getEntity().getBillCycle().getId()
							.getIdValue().trim(),
							"I");
					if (billGnSBMRcrds.compareTo(totSBMRecords) == 0) {

						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.BILL_PEND);

					} else if (billGenRcrds > 0) {

						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.BILL_GEN_ERR);
					}
				} else if (notNull(binderDetail.getEntity())
						&& (binderDetail.getEntity()
								.getBinderType()
								.trim()
								.equalsIgnoreCase("AMR")
								|| binderDetail
										.getEntity()
										.getBinderType()
										.trim()
										.equalsIgnoreCase(
												"MDM") || binderDetail
								.getEntity().getBinderType().trim()
								.equalsIgnoreCase("MDMSM"))) {

					// AMR, MDM and MDMSM binders get BILL_PEND on both sides of the GN count
					// comparison. The downloaded total comes from the AMR download header covering
					// the system date, or from the check's MR download header when there is none.
					billGnRecrds = fetchBillGenerationErrorRecords(
							preChkId, "GN");
					String amrDownHdrId = fetchAmrDwnHdrRds(binderDetail
							.getBillCycle().getId().getIdValue().trim(),
							sysDate);
					if (!isBlankOrNull(amrDownHdrId)
							&& notNull(new CmAmrDwnHdr_Id(amrDownHdrId)
									.getEntity())) {
						numberOfAccountsDownloaded = (new CmAmrDwnHdr_Id(
								amrDownHdrId).getEntity()).getTotRecDw()
								.intValue();
					} else {
						numberOfAccountsDownloaded = fetchTotDwndRcds(preChkId);
					}
					if (billGnRecrds.compareTo(numberOfAccountsDownloaded) >= 0) {
						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.BILL_PEND);
					} else {
						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.BILL_PEND);
					}
				} else if (notNull(binderDetail.getEntity())
						&& binderDetail.getEntity()
								.getBinderType().trim().
								equalsIgnoreCase("MAN")) {
					// manual binders
					billGnRecrds = fetchBillGenerationErrorRecords(
							preChkId, "GN");
					// MAN binders use the MR download header covering the system date, falling
					// back to fetchTotDwndRcds. At least as many GN reads as downloaded accounts
					// gives BILL_PEND, and fewer gives BILL_GEN_ERR, so 95 of 100 gives
					// BILL_GEN_ERR.
					String mrDwnHdrId = fetchMrDwnHdrRds(binderDetail
							.getBillCycle().getId().getIdValue().trim(),
							sysDate);
					if (!isBlankOrNull(mrDwnHdrId)
							&& notNull(new CmMrDwnHdr_Id(mrDwnHdrId)
									.getEntity())) {
						numberOfAccountsDownloaded = (new CmMrDwnHdr_Id(
								mrDwnHdrId).getEntity()).getTotRecDw()
								.intValue();
					} else {
						numberOfAccountsDownloaded = fetchTotDwndRcds(preChkId);
					}
					if (billGnRecrds.compareTo(numberOfAccountsDownloaded) >= 0) {
						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.BILL_PEND);
					} else {
						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.BILL_GEN_ERR);
					}

				} else if (billGenRcrds > 0) {
					// Any other type becomes BILL_GEN_ERR if even one read is GNER, otherwise
					// BILL_PEND.
					cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
							BinderStatusLookup.constants.BILL_GEN_ERR);
				}
				else {

					cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
							BinderStatusLookup.constants.BILL_PEND);
				}

			}
			/*********************************************************
			 * BILL COMPLETION BATCH
			 ********************************************************/
			// Updates the binder to BILL_COMP when the bill completion results
			// cover its accounts.
			else if (this.getParameters().getBillCompletionBatch()
					.equalsIgnoreCase(CmMeterReadConstants.YES.toString())) {

				CmBinderDetail_Id binderDetail = new CmBinderDetail_Id(
						preChkId.getEntity().getBillCycle());
				billGenRcrds = fetchBillGenerationErrorRecords(preChkId,
						"COME");
				// The type flags are computed once. MDMSM is not among them, so under bypass an
				// MDMSM binder falls to the plain BILL_COMP branch.
				Bool isSBM = (notNull(binderDetail.getEntity()) && ((binderDetail
						.getEntity())).getBinderType().trim()
						.equalsIgnoreCase("SBM")) ? Bool.TRUE
						: Bool.FALSE;
				// SBM extract count with flag C, the target the SBM branches compare read counts
				// against.
				totSBMExtrRecords = CmSBMCommonBusinessComp.Factory.newInstance().fetchSBMExtrCount(preChkId,
						"C");
				Bool isAMR = (notNull(binderDetail.getEntity()) && ((binderDetail
						.getEntity())).getBinderType().trim()
						.equalsIgnoreCase("AMR")) ? Bool.TRUE
						: Bool.FALSE;

				Bool isMDM = (notNull(binderDetail.getEntity()) && ((binderDetail
						.getEntity())).getBinderType().trim()
						.equalsIgnoreCase("MDM")) ? Bool.TRUE
						: Bool.FALSE;
				// With bypass Y, SBM compares reads with bill status COM, COME, GNER or LPSE with
				// the extract count, AMR and MDM compare that same count with the downloaded
				// total, and any other type is set to BILL_COMP with the system time.
				if (byPassForBinder
						.equalsIgnoreCase(CmMeterReadConstants.YES.toString())) {
					if (isSBM.isTrue()) {

						// Total PradtRd Data
						totRDRecodsForSBM = CmSBMCommonBusinessComp.Factory.newInstance().fetchPradtRdCounts(preChkId,
								"COM",
								"COME",
								"GNER",
								"LPSE");
						updateBinderStatusForSBM(totRDRecodsForSBM,
								totSBMExtrRecords, cmchkpradt);

					}

					// Total AMRDOWN DTL Records
					else if (isAMR.isTrue()) {

						// A missing AMR download header leaves the downloaded total at 0, so
						// updateBinderStatusForAMR completes the binder only when it also has no
						// such reads.
						String amrDwnHdr = fetchAmrDwnHdrRds(binderDetail
								.getBillCycle().getId().getIdValue().trim(),
								sysDate);
						if (!isBlankOrNull(amrDwnHdr)
								&& notNull(new CmAmrDwnHdr_Id(amrDwnHdr)
										.getEntity())) {
							numberOfAccountsDownloaded = (new CmAmrDwnHdr_Id(
									amrDwnHdr).getEntity()).getTotRecDw()
									.intValue();
						}

						// Fetching Total RD Pradt Records

						Integer totRDRecodsForAMR = CmSBMCommonBusinessComp.Factory.newInstance().fetchPradtRdCounts(
								preChkId,
								"COM",
								"COME",
								"GNER",
								"LPSE");

						// Compare both the records
						updateBinderStatusForAMR(totRDRecodsForAMR,
								numberOfAccountsDownloaded, cmchkpradt);
					}

					else if (isMDM.isTrue()) {
						/* FETCHING THE AMR DWN HDR RECORDS */
						String amrDwnHdr = fetchAmrDwnHdrRds(binderDetail
								.getBillCycle().getId().getIdValue().trim(),
								sysDate);
						if (!isBlankOrNull(amrDwnHdr)
								&& notNull(new CmAmrDwnHdr_Id(amrDwnHdr)
										.getEntity())) {
							numberOfAccountsDownloaded = (new CmAmrDwnHdr_Id(
									amrDwnHdr).getEntity()).getTotRecDw()
									.intValue();
						}
						Integer totRDRecodsForAMR = CmSBMCommonBusinessComp.Factory.newInstance().fetchPradtRdCounts(
								preChkId,
								"COM",
								"COME",
								"GNER",
								"LPSE");
						updateBinderStatusForAMR(totRDRecodsForAMR,
								numberOfAccountsDownloaded, cmchkpradt);

					} else {
						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.BILL_COMP,
								this.getSystemDateTime());
					}
				}

				else if (notNull(binderDetail.getEntity())
						&& (binderDetail.getEntity()
								.getBinderType()
								.trim()
								.equalsIgnoreCase("AMR")
								|| binderDetail
										.getEntity()
										.getBinderType()
										.trim()
										.equalsIgnoreCase(
												"MDM") || binderDetail
								.getEntity().getBinderType().trim()
								.equalsIgnoreCase("MDMSM"))) {
					// Without bypass, AMR, MDM and MDMSM binders compare COM reads with the
					// downloaded total. At least as many gives BILL_COMP with the system time, and
					// fewer, such as 90 of 100, sends the binder back to INIT_BINDER.
					billCmRecrds = fetchBillGenerationErrorRecords(
							preChkId, "COM");
					String amrDwnHdrId = fetchAmrDwnHdrRds(binderDetail
							.getBillCycle().getId().getIdValue().trim(),
							sysDate);
					if (!isBlankOrNull(amrDwnHdrId)
							&& notNull(new CmAmrDwnHdr_Id(amrDwnHdrId)
									.getEntity())) {
						numberOfAccountsDownloaded = (new CmAmrDwnHdr_Id(
								amrDwnHdrId).getEntity()).getTotRecDw()
								.intValue();
					} else {
						numberOfAccountsDownloaded = fetchTotDwndRcds(preChkId);
					}
					if (billCmRecrds.compareTo(numberOfAccountsDownloaded) >= 0) {
						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.BILL_COMP,
								this.getSystemDateTime());

					}
					else {
						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.INIT_BINDER);
					}
				} else if (notNull(binderDetail.getEntity())
						&& binderDetail.getEntity()
								.getBinderType().trim()
								.equalsIgnoreCase("MAN")) {
					// MAN binders use the MR download header covering the system date. At least as
					// many COM reads as downloaded accounts gives BILL_COMP, and fewer gives
					// BILL_COM_ERR.
					billCmRecrds = fetchBillGenerationErrorRecords(
							preChkId, "COM");

					String mrDwnHdrId = fetchMrDwnHdrRds(binderDetail
							.getBillCycle().getId().getIdValue().trim(),
							sysDate);
					if (!isBlankOrNull(mrDwnHdrId)
							&& notNull(new CmMrDwnHdr_Id(mrDwnHdrId)
									.getEntity())) {
						numberOfAccountsDownloaded = (new CmMrDwnHdr_Id(
								mrDwnHdrId).getEntity()).getTotRecDw()
								.intValue();
					} else {
						numberOfAccountsDownloaded = fetchTotDwndRcds(preChkId);
					}
					if (billCmRecrds.compareTo(numberOfAccountsDownloaded) >= 0) {
						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.BILL_COMP,
								this.getSystemDateTime());

					} else {
						cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
								BinderStatusLookup.constants.BILL_COM_ERR);
					}
				}

				else if (isSBM.isTrue()) {
					// Without bypass the SBM comparison counts only COM reads, not the four
					// statuses counted under bypass.
					totRDRecodsForSBM = this.fetchBillGenerationErrorRecords(preChkId,
							"COM");
					updateBinderStatusForSBM(totRDRecodsForSBM,
							totSBMExtrRecords, cmchkpradt);

				}

				else {

					// Binders of any other type, or with no binder detail, complete at once,
					// stamped with the system time.
					cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
							BinderStatusLookup.constants.BILL_COMP,
							this.getSystemDateTime());
				}
			}
			/*********************************************************
			 * LPSC CALCULATION BATCH
			 ********************************************************/
			// Updates the binder to LPSC_BINDER_SUCCESS or LPSC_BINDER_FAIL
			// depending on the LPSC results of its reads.
			else if (this.getParameters().getLPSCCalculatioBatch()
					.equalsIgnoreCase(CmMeterReadConstants.YES.toString())) {

				Bool isSBM = Bool.FALSE;
				Bool isAMR = Bool.FALSE;
				// The downloaded total depends on type. AMR uses the AMR download header for the
				// system date, SBM uses the SBM record count with flag P, and every other type
				// uses the check's MR download header.
				CmBinderDetail_Id binderDetail = new CmBinderDetail_Id(
						preChkId.getEntity().getBillCycle());
				if (notNull(binderDetail.getEntity())
						&& binderDetail.getEntity()
								.getBinderType().trim()
								.equalsIgnoreCase("AMR")) {
					String amrDwnHdrId = fetchAmrDwnHdrRds(binderDetail
							.getBillCycle().getId().getIdValue().trim(),
							sysDate);
					if (!(isBlankOrNull(amrDwnHdrId))) {
						numberOfAccountsDownloaded = (new CmAmrDwnHdr_Id(
								amrDwnHdrId).getEntity()).getTotRecDw()
								.intValue();
					}
					isAMR = Bool.TRUE;
				} else if (notNull(binderDetail.getEntity())
						&& binderDetail.getEntity()
								.getBinderType().trim()
								.equalsIgnoreCase("SBM")) {
					numberOfAccountsDownloaded = CmSBMCommonBusinessComp.Factory.newInstance().fetchSBMRecordsCount(
							preChkId.getEntity()
									.getBillCycle().getId().getIdValue().trim(),
							"P");
					isSBM = Bool.TRUE;
				} else {
					// IF NON AMR BINDERS THEN
					numberOfAccountsDownloaded = fetchTotDwndRcds(preChkId);
				}

				// LPSS reads are counted as LPSC successes and LPSE reads as LPSC errors.
				billGenLPSSRcrds = fetchBillGenerationErrorRecords(preChkId,
						"LPSS");
				billGenRcrds = fetchBillGenerationErrorRecords(preChkId,
						"LPSE");
				// The order of the tests matters. The non-SBM test comes first, so an AMR binder
				// reaches its own branch only when its LPSS count is below the downloaded total.
				// With 100 downloaded and 60 LPSS, the first test fails but the AMR test passes,
				// since both are above zero. A non-SBM binder with 0 downloaded and 0 LPSS passes
				// the first test. When no test matches and no read is LPSE, the status is left as
				// it is.
				if (byPassForBinder.equalsIgnoreCase(CmMeterReadConstants.YES
						.toString())) {
					cmCommonUtilsBilling
							.updateBinderStatus(
									cmchkpradt,
									BinderStatusLookup.constants.LPSC_BINDER_SUCCESS);
				} else if (isSBM.isFalse()
						&& (billGenLPSSRcrds.compareTo(numberOfAccountsDownloaded) >= 0)) {
					// IF : LPSC SUCCESS == DOWNLOADED RECORDS AND PRADT IS NOT
					// SBM
					cmCommonUtilsBilling
							.updateBinderStatus(
									cmchkpradt,
									BinderStatusLookup.constants.LPSC_BINDER_SUCCESS);
				} else if (isSBM.isTrue() && billGenLPSSRcrds.compareTo(0) > 0
						&& numberOfAccountsDownloaded.compareTo(0) > 0
						&& (billGenLPSSRcrds.compareTo(numberOfAccountsDownloaded) >= 0)) {
					// FOR IF :LPSC SUCCESS == DOWNLOADED RECORDS IN SBM AND
					// THOSE RECORDS ARE IN PRADT
					cmCommonUtilsBilling
							.updateBinderStatus(
									cmchkpradt,
									BinderStatusLookup.constants.LPSC_BINDER_SUCCESS);
				} else if (isAMR.isTrue()
						&& (billGenLPSSRcrds.compareTo(0) > 0)
						&& (numberOfAccountsDownloaded.compareTo(0) > 0)) {

					cmCommonUtilsBilling
							.updateBinderStatus(
									cmchkpradt,
									BinderStatusLookup.constants.LPSC_BINDER_SUCCESS);

				}

				else if ((billGenRcrds) > 0) {

					cmCommonUtilsBilling.updateBinderStatus(cmchkpradt,
							BinderStatusLookup.constants.LPSC_BINDER_FAIL);
				}

			}

			/*********************************************************
			 * START - DOWNLOAD/DISPATCH
			 ********************************************************/
			// Compares the download header total with its detail count and
			// marks the header completed or in error.
			else if (this.getParameters().getIsProcessForDownload().
					equalsIgnoreCase(CmMeterReadConstants.YES.toString())) {

				// Holds the detail row count of whichever download header is found; it stays 0
				// when none is.
				Integer amrDwnDtlSize = new Integer("0");
				logger.info(new StringBuilder(
						"binderType --In Case Of Up/Download Status Y-- ----->")
						.append(binderType).toString());
				// AMR, CMRI, MDM and MDMSM binders use the AMR download tables,
				// all other binders the MR download tables.
				if (("AMR".equalsIgnoreCase(binderType))
						|| ("CMRI".equalsIgnoreCase(binderType)) || ("MDM".equalsIgnoreCase(binderType)) 
						|| ("MDMSM".equalsIgnoreCase(binderType))) {

					String amrDwnd = "";
					BigInteger amrDwnHdrSize = new BigInteger("0");
					// Searches by the check's out-message id when preChkId is set, otherwise by
					// binder among headers whose check is still INIT_BINDER; the first match is
					// used.
					amrDwnd = fetchAmrDwnRds(billCycle_Id.getIdValue().trim(),
							preChkId);
					if (!(isBlankOrNull(amrDwnd))) {
						// count of detail rows of the download header
						amrDwnDtlSize = fetchAmrDwnDtl(amrDwnd);

						amrDwnHdrSize = (new CmAmrDwnHdr_Id(
								amrDwnd).getEntity()).getTotRecDw();

						// The header is COMPLETED only when its detail row count equals its
						// TOT_REC_DW total. 200 and 200 completes, and a header of 200 with 198
						// details gets ERROR.
						if (amrDwnDtlSize.compareTo(amrDwnHdrSize
								.intValue()) == 0) {
							updateAmrMrDwnHdrStatus(new CmAmrDwnHdr_Id(amrDwnd),
									MtrDownloadStatusLookup.constants.COMPLETED);
						} else {
							updateAmrMrDwnHdrStatus(new CmAmrDwnHdr_Id(amrDwnd),
									MtrDownloadStatusLookup.constants.ERROR);
						}
					} else {
						logger.info(new StringBuilder(
								" Download Batch AMR Case--- amrDwnHdr records/Id ")
								.append(amrDwnd).append(" preAuditCheckId ")
								.append(preChkId).append(" binder ")
								.append(billCycle_Id.getIdValue().trim())
								.toString());
					}
				} else {
					String mrDwndHdr = "";
					BigInteger mrDwnHdrSize = new BigInteger("0");
					logger.info(new StringBuilder(
							"Else Part --In Case Of Up/Download Status Y------->")
							.append(binderType).toString());

					// Binders of any other type use the MR download header and details with the
					// same lookup rule and the same equal-count test.
					mrDwndHdr = fetchMrHdrRecds(billCycle_Id.getIdValue()
							.trim(), preChkId);
					if (!(isBlankOrNull(mrDwndHdr))) {
						amrDwnDtlSize = fetchMrDwnDtl(mrDwndHdr);
						mrDwnHdrSize = (new CmMrDwnHdr_Id(
								mrDwndHdr).getEntity()).getTotRecDw();

						if (amrDwnDtlSize.compareTo(mrDwnHdrSize.intValue()) == 0) {
							this.updateMrDwnHdrStatus(new CmMrDwnHdr_Id(
									mrDwndHdr), MtrDownloadStatusLookup.constants.COMPLETED);
						} else {
							this.updateMrDwnHdrStatus(new CmMrDwnHdr_Id(
									mrDwndHdr), MtrDownloadStatusLookup.constants.ERROR);
						}
					} else {
						logger.info(new StringBuilder(
								" non AMR Case --- mrDwnHdr records/Id ")
								.append(mrDwndHdr).toString());
					}
				}

			}
			/*********************************************************
			 * END - DOWNLOAD/DISPATCH
			 ********************************************************/

			/*********************************************************
			 * START - UPLOAD/collect results
			 ********************************************************/
			// AMR and MDM binders are uploaded when every downloaded meter has
			// a read in CI_MR; other binders compare upload detail and header
			// counts.
			else if (this.getParameters().getIsProcessForUpload()
					.equalsIgnoreCase(CmMeterReadConstants.YES.toString())) {
				// Upload splits three ways: MDM and MDMSM go to the last branch, CMRI has its own
				// branch, and every other type is handled as AMR or as a non-AMR binder.
				if ((!"MDM".equalsIgnoreCase(binderType) )&& (!"MDMSM".equalsIgnoreCase(binderType) )) {
					if (!("CMRI".equalsIgnoreCase(binderType))) {
						if ("AMR".equalsIgnoreCase(binderType)) {
							logger.info(new StringBuilder(
									"In Upload Process for AMR/CMRI binder Type :: ")
									.append(binderType).toString());
							int amrDwnHdrSize = 0;
							int ciMrRecdsSize = 0;
							int amrUpDtlRecdsSize = 0;
							// Finds the AMR download header by the check's out-message id, or by
							// binder with an INIT_BINDER check when preChkId is null.
							String amrDwnHdrId = fetchAmrDwnHdrRds(billCycle_Id
									.getIdValue().trim(), preChkId);
							if (!((isBlankOrNull(amrDwnHdrId)))) {
								// preChkId is replaced by the check named on the download header,
								// so the binder status below is written to that check even when
								// the unit carried only a bill cycle.
								preChkId = new Cmchkpradt_Id(
										(new CmAmrDwnHdr_Id(
												amrDwnHdrId).getEntity())
												.getOutboundMessageId());
								amrDwnHdrSize = fetchAmrDwnHdrRecds(amrDwnHdrId);
								ciMrRecdsSize = fetchCiMrRecds(amrDwnHdrId);
								amrUpDtlRecdsSize = fetchAmrUpDtlRecds(amrDwnHdrId);
								// The binder is uploaded when the header total equals the distinct
								// meters with CI_MR reads in the window months and no AMR upload
								// detail is still P; the upload header is looked up under the
								// download header's id. If the counts differ but CI_MR has reads,
								// the upload header gets ERROR and the binder still goes to UPLD.
								// With no CI_MR reads nothing changes.
								if ((amrDwnHdrSize == ciMrRecdsSize)
										&& (amrUpDtlRecdsSize == 0)) {
									if (notNull(new CmAmrUpHdr_Id(amrDwnHdrId)
											.getEntity())) {
										updateAmrMrUpHdrStatus(
												new CmAmrUpHdr_Id(amrDwnHdrId),
												MtrDownloadStatusLookup.constants.COMPLETED
														.value());
									}
									logger.info(new StringBuilder(
											"AMR preCheckId-Upload Process set BinderStatus UPLD--")
											.append(preChkId).toString());
									cmCommonUtilsBilling.updateBinderStatus(
											preChkId.getEntity(),
											BinderStatusLookup.constants.UPLD);
								}
								else if (ciMrRecdsSize > 0)
								{
									logger.warn("Count not same in AMR header and CI_MR table");
									if (notNull(new CmAmrUpHdr_Id(amrDwnHdrId)
											.getEntity())) {
										updateAmrMrUpHdrStatus(
												new CmAmrUpHdr_Id(amrDwnHdrId),
												MtrDownloadStatusLookup.constants.ERROR
														.value());
									}
									cmCommonUtilsBilling.updateBinderStatus(
											preChkId.getEntity(),
											BinderStatusLookup.constants.UPLD);
								}
							} else {
								logger.info("AMR Upload Case NO ** mrUpHdr records/Id found for binder ");
							}
						} else { // NON AMR Binders...

							logger.info(new StringBuilder(
									"In Upload Process for NON AMR/CMRI binder Type :: ")
									.append(binderType).toString());
							Integer mrHdrDtlSize = new Integer("0");
							BigInteger hdrUpIdSize = new BigInteger("0");
							// Finds the MR upload header by the check's out-message id, or by
							// binder with an INIT_BINDER check.
							String mrUpHdrId = fetchMrUpHdrRecds(
									billCycle_Id.getIdValue().trim(), preChkId);
							if (!((isBlankOrNull(mrUpHdrId)))) {
								mrHdrDtlSize = fetchMrUpHdrDtlRecds(mrUpHdrId);
								hdrUpIdSize = (new CmMrUpHdr_Id(
										mrUpHdrId).getEntity()).getTotRecUp();
								// Completed upload details, with status C, must equal the header's
								// TOT_REC_UP. On a match the header is COMPLETED and the check
								// named on the upload header goes to UPLD; otherwise only the
								// header is set to ERROR.
								if (mrHdrDtlSize.compareTo(hdrUpIdSize
										.intValue()) == 0) {
									updateMrUpHdrStatus(
											new CmMrUpHdr_Id(mrUpHdrId),
											MtrDownloadStatusLookup.constants.COMPLETED
													.value());
									preChkId = new Cmchkpradt_Id(
											(new CmMrUpHdr_Id(
													mrUpHdrId).getEntity())
													.getOutboundMessageId());
									logger.info(new StringBuilder(
											"NON AMR preCheckId-Upload Process set BinderStatus UPLD--")
											.append(preChkId).toString());
									cmCommonUtilsBilling.updateBinderStatus(
											preChkId.getEntity(),
											BinderStatusLookup.constants.UPLD);
								} else {
									updateMrUpHdrStatus(
											new CmMrUpHdr_Id(mrUpHdrId),
											MtrDownloadStatusLookup.constants.ERROR
													.value());
								}

							} else {
								logger.info("NON AMR Upload Case NO ** mrUpHdr records/Id found for binder ");
							}

						}

					} else if (("CMRI".equalsIgnoreCase(binderType))) {
						// CMRI binders go to UPLD through the pre-audit check of a CMRI upload
						// detail whose window covers the process date; when none is found there is
						// no update.
						String preCheckId = fetchCMRIDataRead(((BillCycle_Id) unit
								.getPrimaryId()));
						if (preCheckId != null) {
							cmCommonUtilsBilling
									.updateBinderStatus(
											(new Cmchkpradt_Id(
													preCheckId.trim())
													.getEntity()),
											BinderStatusLookup.constants.UPLD);
						}
					}
				} else { //MDM binders...
					// MDM and MDMSM binders follow the same lookups, counts and outcomes as the
					// AMR upload branch above.
					logger.info(new StringBuilder(
							"In Upload Process for AMR/CMRI binder Type :: ")
							.append(binderType).toString());
					int amrDwnHdrSize = 0;
					int ciMrRecdsSize = 0;
					int amrUpDtlRecdsSize = 0;

					String amrDwnHdrId = fetchAmrDwnHdrRds(billCycle_Id
							.getIdValue().trim(), preChkId);
					if (!((isBlankOrNull(amrDwnHdrId)))) {
						preChkId = new Cmchkpradt_Id(
								(new CmAmrDwnHdr_Id(amrDwnHdrId)
										.getEntity()).getOutboundMessageId());
						amrDwnHdrSize = fetchAmrDwnHdrRecds(amrDwnHdrId);
						ciMrRecdsSize = fetchCiMrRecds(amrDwnHdrId);
						amrUpDtlRecdsSize = fetchAmrUpDtlRecds(amrDwnHdrId);
						if ((amrDwnHdrSize == ciMrRecdsSize)
								&& (amrUpDtlRecdsSize == 0)) {
							if (notNull(new CmAmrUpHdr_Id(amrDwnHdrId)
									.getEntity())) {
								updateAmrMrUpHdrStatus(
										new CmAmrUpHdr_Id(amrDwnHdrId),
										MtrDownloadStatusLookup.constants.COMPLETED
												.value());
							}
							logger.info(new StringBuilder(
									"AMR preCheckId-Upload Process set BinderStatus UPLD--")
									.append(preChkId).toString());
							cmCommonUtilsBilling
									.updateBinderStatus(
											preChkId.getEntity(),
											BinderStatusLookup.constants.UPLD);
						}
						else if (ciMrRecdsSize > 0)
						{
							logger.warn("Count not same in AMR header and CI_MR table");
							if (notNull(new CmAmrUpHdr_Id(amrDwnHdrId)
									.getEntity())) {
								updateAmrMrUpHdrStatus(
										new CmAmrUpHdr_Id(amrDwnHdrId),
										MtrDownloadStatusLookup.constants.ERROR
												.value());
							}
							cmCommonUtilsBilling
									.updateBinderStatus(
											preChkId.getEntity(),
											BinderStatusLookup.constants.UPLD);
						}
					} else {
						logger.info("AMR Upload Case NO ** mrUpHdr records/Id found for binder ");
					}	
				}

			}

			// Returned on every path that reaches here, whether or not any status changed.
			return true;
		}

		/**
		 * Reads TOT_REC_DW of the MR download header for the check through a query with one result
		 * column, which makes firstRow the total itself. No header gives 0, and several headers
		 * give the first row's total.
		 */
		private Integer fetchTotDwndRcds(Cmchkpradt_Id preChkId) {
			BigInteger numberOfAccountsDownloaded = new BigInteger("0");

			Query<SQLResultRow> acctDwnQuery = this
					.createQuery(" from CmMrDwnHdr dwnHdr where dwnHdr.outboundMessageId=:preChkId ");
			acctDwnQuery.bindId("preChkId", preChkId);
			acctDwnQuery.addResult("downloadRecord", "dwnHdr.totRecDw");
			if (acctDwnQuery.list().size() > 0)
				numberOfAccountsDownloaded = (BigInteger) acctDwnQuery.firstRow();
			return numberOfAccountsDownloaded.intValue();

		}

		private Integer fetchPreAuditOne(Cmchkpradt_Id preChkId) {
			Integer numberOfAccountsInPreAuditOne = 0;

			// count(acct_id) skips rows whose account id is null, so the result counts reads that
			// carry an account.
			PreparedStatement acctInPreAuditOne = this
					.createPreparedStatement("select count(acct_id) acct_id from cm_chk_pradt_rd  where pre_chk_id=:preChkId");
			acctInPreAuditOne.bindId("preChkId", preChkId);
			if (acctInPreAuditOne.list().size() > 0) {
				numberOfAccountsInPreAuditOne = acctInPreAuditOne.firstRow()
						.getInteger("ACCT_ID").intValue();

			}
			return numberOfAccountsInPreAuditOne;

		}

		// Counts the pre-audit reads with status failed, approved or passed.
		private Integer fetchFailedMeterReadsrecord(Cmchkpradt_Id preChkId) {
			Integer failedMeterReadsrecord = 0;
			PreparedStatement failedMtrRdQry = this
					.createPreparedStatement("select count(1) cnt  from cm_chk_pradt_rd  where pre_chk_id=:preChkId  and   pre_audit_status in(:p1,:p2,:p3)");
			failedMtrRdQry.bindId("preChkId", preChkId);
			failedMtrRdQry.bindLookup("p1", PreAuditStatusLookup.constants.FAILED);
			failedMtrRdQry.bindLookup("p2", PreAuditStatusLookup.constants.APPROVED);
			failedMtrRdQry.bindLookup("p3", PreAuditStatusLookup.constants.PASSED);

			if (failedMtrRdQry.list().size() > 0)
				failedMeterReadsrecord = failedMtrRdQry.firstRow()
						.getInteger("CNT").intValue();
			return failedMeterReadsrecord;

		}

		/**
		 * Counts reads of the check whose trimmed bill status equals the given code; the callers
		 * pass GN, GNER, COM, COME, LPSS and LPSE.
		 */
		private Integer fetchBillGenerationErrorRecords(Cmchkpradt_Id preChkId,
				String bilStatus) {
			Integer billGenRcrds = 0;
			PreparedStatement failedMtrRdQry = this
					.createPreparedStatement("select count(1) cnt  from cm_chk_pradt_rd  where pre_chk_id=:preChkId  and   TRIM(bill_Status)=:status");
			failedMtrRdQry.bindId("preChkId", preChkId);
			// The code is bound through the billStatus property of the pre-audit read entity.
			failedMtrRdQry.bindStringProperty("status", CmChkPradtRd.properties.billStatus, bilStatus);

			if (failedMtrRdQry.list().size() > 0)
				billGenRcrds = failedMtrRdQry.firstRow().getInteger("CNT").intValue();
			return billGenRcrds;

		}

		private String fetchAmrDwnRds(String binder, Cmchkpradt_Id preChkId) {
			String dwnldIds = "";
			StringBuilder qryBuff = new StringBuilder(
					"");
			Query<CmAmrDwnHdr_Id> amrDwndRds = null;
			qryBuff = qryBuff.append(" FROM  CmAmrDwnHdr  amrDwn where");
			// A check id takes precedence over the binder. Without a check id the query joins the
			// pre-audit check and keeps headers of the binder whose check is INIT_BINDER.
			if (notNull(preChkId)) {
				qryBuff = qryBuff
						.append(" amrDwn.outboundMessageId =:outMsgId");
				amrDwndRds = this.createQuery(qryBuff.toString());
				amrDwndRds.bindStringProperty("outMsgId",
						CmAmrDwnHdr.properties.outboundMessageId, preChkId
								.getIdValue().trim());

			} else if (!(isBlankOrNull(binder))) {

				qryBuff = new StringBuilder("");
				qryBuff.append(" from CmAmrDwnHdr  amrDwn ,  Cmchkpradt preAudit where ");
				qryBuff.append(" amrDwn.outboundMessageId = preAudit.id and ");
				qryBuff.append(" amrDwn.billCycle =:binder  ");
				qryBuff.append(" AND preAudit.binderStatus =:binderStatus");
				amrDwndRds = this.createQuery(qryBuff.toString());

				amrDwndRds.bindStringProperty("binder",
						CmAmrDwnHdr.properties.billCycle, binder);
				amrDwndRds.bindLookup("binderStatus",
						BinderStatusLookup.constants.INIT_BINDER);

			}

			// Selecting only the id makes firstRow return a CmAmrDwnHdr_Id; an empty result leaves
			// the empty string.
			amrDwndRds.addResult("dwnldIds  ", "amrDwn.id");
			if (amrDwndRds.list().size() > 0) {
				// download id of the first matching header
				CmAmrDwnHdr_Id amrDwnHdr_Id = amrDwndRds.firstRow();
				dwnldIds = amrDwnHdr_Id.getIdValue().trim();
			}
			return dwnldIds;

		}

		/**
		 * Both window parameters get the same date, so a header matches when its window starts on
		 * or before it and ends on or after it. With no ordering, several matches return whichever
		 * row the database yields first.
		 */
		private String fetchAmrUpHdrRds(String binder, Date sysDate) {
			String amrUpHdrIds = "";
			Query<CmAmrUpHdr_Id> amrUpHdrRds = this
					.createQuery("FROM  CmAmrUpHdr  amrUpHdr where amrUpHdr.windowStartDate <=:wsdate and amrUpHdr.windowEndDate >=:wedate and amrUpHdr.billCycle =:binder");

			amrUpHdrRds.bindStringProperty("binder",
					CmAmrUpHdr.properties.billCycle, binder);

			amrUpHdrRds.bindDate("wsdate", sysDate);
			amrUpHdrRds.bindDate("wedate", sysDate);
			amrUpHdrRds.addResult("upIds  ", "amrUpHdr.id");
			if (amrUpHdrRds.list().size() > 0) {
				CmAmrUpHdr_Id amrUpHdr_Id = amrUpHdrRds.firstRow();
				amrUpHdrIds = amrUpHdr_Id.getIdValue().trim();
			}

			return amrUpHdrIds;

		}

		/**
		 * Same window rule for the AMR download header of a binder; the pre-audit one, billing and
		 * LPSC stages call it with the system date.
		 */
		private String fetchAmrDwnHdrRds(String binder, Date sysDate) {
			String amrDwnHdrIds = "";
			Query<CmAmrDwnHdr_Id> amrDwnHdrRds = this
					.createQuery("FROM  CmAmrDwnHdr  amrDwnHdr where amrDwnHdr.windowStartDate <=:wsdate and amrDwnHdr.windowEndDate >=:wedate and amrDwnHdr.billCycle =:binder");

			amrDwnHdrRds.bindStringProperty("binder",
					CmAmrUpHdr.properties.billCycle, binder);

			amrDwnHdrRds.bindDate("wsdate", sysDate);
			amrDwnHdrRds.bindDate("wedate", sysDate);
			amrDwnHdrRds.addResult("upIds  ", "amrDwnHdr.id");
			if (amrDwnHdrRds.list().size() > 0) {
				CmAmrDwnHdr_Id amrDwnHdr_Id = amrDwnHdrRds.firstRow();
				amrDwnHdrIds = amrDwnHdr_Id.getIdValue().trim();
			}

			return amrDwnHdrIds;

		}

		/**
		 * Same window rule for the MR download header; the billing stages use it for MAN binders.
		 */
		private String fetchMrDwnHdrRds(String binder, Date sysDate) {
			String mrDwnHdrIds = "";
			Query<CmMrDwnHdr_Id> mrDwnHdrRds = this
					.createQuery("FROM  CmMrDwnHdr  mrDwnHdr where mrDwnHdr.windowStartDate <=:wsdate and mrDwnHdr.windowEndDate >=:wedate and mrDwnHdr.billCycle =:binder");

			mrDwnHdrRds.bindStringProperty("binder",
					CmAmrUpHdr.properties.billCycle, binder);

			mrDwnHdrRds.bindDate("wsdate", sysDate);
			mrDwnHdrRds.bindDate("wedate", sysDate);
			mrDwnHdrRds.addResult("upIds  ", "mrDwnHdr.id");
			if (mrDwnHdrRds.list().size() > 0) {
				CmMrDwnHdr_Id mrDwnHdr_Id = mrDwnHdrRds.firstRow();
				mrDwnHdrIds = mrDwnHdr_Id.getIdValue().trim();
			}
			return mrDwnHdrIds;

		}

		private String fetchAmrUpHdrRds(String binder, Cmchkpradt_Id preChkId) {
			String amrUpHdrIds = "";
			Query<CmAmrUpHdr_Id> amrUpHdrRds = null;
			StringBuilder qryBuff = new StringBuilder(
					"");
			qryBuff = qryBuff.append("FROM  CmAmrUpHdr  amrUpHdr ");
			if (notNull(preChkId)) {
				qryBuff = qryBuff
						.append(" amrUpHdr.outboundMessageId =:outMsgId");
				amrUpHdrRds = this.createQuery(qryBuff.toString());
				amrUpHdrRds.bindStringProperty("outMsgId",
						CmMrDwnHdr.properties.outboundMessageId, preChkId
								.getIdValue().trim());

			} else if (!(isBlankOrNull(binder))) {

				// With only a binder, the query joins the pre-audit check and keeps upload headers
				// whose check is INIT_BINDER.
				qryBuff = new StringBuilder("");
				qryBuff.append(" from CmAmrUpHdr  amrUpHdr ,  Cmchkpradt preAudit where ");
				qryBuff.append(" amrUpHdr.billCycle =:binder and ");
				qryBuff.append(" amrUpHdr.outboundMessageId = preAudit.id  ");
				qryBuff.append(" AND preAudit.binderStatus =:binderStatus");
				amrUpHdrRds = this.createQuery(qryBuff.toString());

				amrUpHdrRds.bindStringProperty("binder",
						CmMrDwnHdr.properties.billCycle, binder);
				amrUpHdrRds.bindLookup("binderStatus",
						BinderStatusLookup.constants.INIT_BINDER);

			}

			amrUpHdrRds.addResult("dwnldIds  ", "amrUpHdr.id");
			if (amrUpHdrRds.list().size() > 0) {

				CmAmrUpHdr_Id amrUpHdr_Id = amrUpHdrRds.firstRow();
				amrUpHdrIds = amrUpHdr_Id.getIdValue().trim();
			}

			return amrUpHdrIds;

		}

		/**
		 * Java picks this overload over the Date one because preChkId is declared Cmchkpradt_Id,
		 * even when its value is null. A check id matches the header's outbound message id;
		 * otherwise the query takes headers of the binder whose check is INIT_BINDER.
		 */
		private String fetchAmrDwnHdrRds(String binder, Cmchkpradt_Id preChkId) {
			String amrDwnHdrIds = "";
			Query<CmAmrDwnHdr_Id> amrDwnHdrRds = null;
			StringBuilder qryBuff = new StringBuilder(
					"");
			qryBuff = qryBuff.append("FROM  CmAmrDwnHdr  amrDwnHdr ");
			if (notNull(preChkId)) {
				qryBuff = qryBuff
						.append(" where amrDwnHdr.outboundMessageId =:outMsgId");
				amrDwnHdrRds = this.createQuery(qryBuff.toString());
				amrDwnHdrRds.bindStringProperty("outMsgId",
						CmMrDwnHdr.properties.outboundMessageId, preChkId
								.getIdValue().trim());

			} else if (!(isBlankOrNull(binder))) {

				qryBuff = new StringBuilder("");
				qryBuff.append(" from CmAmrDwnHdr  amrDwnHdr ,  Cmchkpradt preAudit where ");
				qryBuff.append(" amrDwnHdr.billCycle =:binder and ");
				qryBuff.append(" amrDwnHdr.outboundMessageId = preAudit.id  ");
				qryBuff.append(" AND preAudit.binderStatus =:binderStatus");
				amrDwnHdrRds = this.createQuery(qryBuff.toString());

				amrDwnHdrRds.bindStringProperty("binder",
						CmMrDwnHdr.properties.billCycle, binder);
				amrDwnHdrRds.bindLookup("binderStatus",
						BinderStatusLookup.constants.INIT_BINDER);

			}

			amrDwnHdrRds.addResult("dwnldIds  ", "amrDwnHdr.id");
			if (amrDwnHdrRds.list().size() > 0) {

				CmAmrDwnHdr_Id amrUpHdr_Id = amrDwnHdrRds.firstRow();
				amrDwnHdrIds = amrUpHdr_Id.getIdValue().trim();
			}

			return amrDwnHdrIds;

		}

		/**
		 * Counts AMR download detail rows under one header id; the download stage compares the
		 * result with the header total.
		 */
		private Integer fetchAmrDwnDtl(String amrDwnId) {
			Integer toRds = new Integer("0");
			PreparedStatement amrDwnRds = this
					.createPreparedStatement(" select count(1) cnt from  cm_amrdwn_dtl  where dwnld_id =:aMRHdrDownload_Id");
			amrDwnRds.bindId("aMRHdrDownload_Id", new CmAmrDwnHdr_Id(amrDwnId));
			if (amrDwnRds.list().size() > 0)
				toRds = amrDwnRds.firstRow().getInteger("CNT").intValue();
			return toRds;

		}

		/**
		 * Counts MR download detail rows under one header id, used the same way.
		 */
		private Integer fetchMrDwnDtl(String mrDwnId) {
			Integer toRds = new Integer("0");
			PreparedStatement mrDwnRds = this
					.createPreparedStatement(" select count(1) cnt from  cm_mr_dwn_dtl  where dwnld_id =:aMRHdrDownload_Id");
			mrDwnRds.bindId("aMRHdrDownload_Id", new CmMrDwnHdr_Id(mrDwnId));
			if (mrDwnRds.list().size() > 0)
				toRds = mrDwnRds.firstRow().getInteger("CNT").intValue();
			return toRds;

		}

		/**
		 * Finds an MR download header by check id or, failing that, by binder with an INIT_BINDER
		 * check, and returns the first id or an empty string.
		 */
		private String fetchMrHdrRecds(String binder, Cmchkpradt_Id preChkId) {
			String mrHdrrecdIds = "";
			StringBuilder qryBuff = new StringBuilder(
					"");
			qryBuff = qryBuff.append(" FROM  CmMrDwnHdr  mrDwn where ");
			Query<CmMrDwnHdr_Id> mrDwndMrHdrRds = null;
			if (notNull(preChkId)) {
				qryBuff = qryBuff
						.append(" mrDwn.outboundMessageId =:outMsgId");
				mrDwndMrHdrRds = this.createQuery(qryBuff.toString());
				mrDwndMrHdrRds.bindStringProperty("outMsgId",
						CmMrDwnHdr.properties.outboundMessageId, preChkId
								.getIdValue().trim());

			} else if (!(isBlankOrNull(binder))) {

				qryBuff = new StringBuilder("");
				qryBuff.append(" from CmMrDwnHdr  mrDwn ,  Cmchkpradt preAudit where ");
				qryBuff.append(" mrDwn.billCycle =:binder and ");
				qryBuff.append(" mrDwn.outboundMessageId = preAudit.id  ");
				qryBuff.append(" AND preAudit.binderStatus =:binderStatus");
				mrDwndMrHdrRds = this.createQuery(qryBuff.toString());

				mrDwndMrHdrRds.bindStringProperty("binder",
						CmMrDwnHdr.properties.billCycle, binder);
				mrDwndMrHdrRds.bindLookup("binderStatus",
						BinderStatusLookup.constants.INIT_BINDER);

			}

			mrDwndMrHdrRds.addResult("dwnldIds", "mrDwn.id");
			if (mrDwndMrHdrRds.list().size() > 0) {

				CmMrDwnHdr_Id cmMrDwnHdrId = mrDwndMrHdrRds.firstRow();
				mrHdrrecdIds = cmMrDwnHdrId.getIdValue().trim();
			}
			return mrHdrrecdIds;

		}

		/**
		 * Same lookup rule against the MR upload header, used by the non-AMR upload path.
		 */
		private String fetchMrUpHdrRecds(String binder, Cmchkpradt_Id preChkId) {
			String mrUpHdrIds = "";
			Query<CmMrUpHdr_Id> mrUpHdrRecds = null;
			StringBuilder qryBuff = new StringBuilder(
					"");
			qryBuff = qryBuff.append(" FROM  CmMrUpHdr mrUpHdr where ");

			if (notNull(preChkId)) {
				qryBuff = qryBuff
						.append(" mrUpHdr.outboundMessageId =:outMsgId");
				mrUpHdrRecds = this.createQuery(qryBuff.toString());
				mrUpHdrRecds.bindStringProperty("outMsgId",
						CmMrUpHdr.properties.outboundMessageId, preChkId
								.getIdValue().trim());

			} else if (!(isBlankOrNull(binder))) {

				qryBuff = new StringBuilder("");
				qryBuff.append(" from CmMrUpHdr  mrUpHdr ,  Cmchkpradt preAudit where ");
				qryBuff.append(" mrUpHdr.billCycle =:binder and ");
				qryBuff.append(" mrUpHdr.outboundMessageId = preAudit.id  ");
				qryBuff.append(" AND preAudit.binderStatus =:binderStatus");
				mrUpHdrRecds = this.createQuery(qryBuff.toString());

				mrUpHdrRecds.bindStringProperty("binder",
						CmMrUpHdr.properties.billCycle, binder);
				mrUpHdrRecds.bindLookup("binderStatus",
						BinderStatusLookup.constants.INIT_BINDER);

			}

			mrUpHdrRecds.addResult("upldIds", "mrUpHdr.id");

			if (mrUpHdrRecds.list().size() > 0) {

				CmMrUpHdr_Id cmMrUpHdr_Id = mrUpHdrRecds.firstRow();

				mrUpHdrIds = cmMrUpHdr_Id.getIdValue().trim();

			}
			return mrUpHdrIds;

		}

		/**
		 * Counts only upload details in status C, so pending or failed details keep the count
		 * below the header total.
		 */
		private Integer fetchMrUpHdrDtlRecds(String uploadId) {
			Integer mrUpHdrDtlCount = new Integer("0");

			PreparedStatement mrUplHdrDtl = this
					.createPreparedStatement(" select count(1) cnt from cm_mr_up_dtl  where upd_status =:uploadStatus and Upload_Id = :hdrUpload_Id  ");

			mrUplHdrDtl
					.bindStringProperty(
							"uploadStatus",
							CmMrUpDtl.properties.uploadStatus,
							"C");
			mrUplHdrDtl.bindId("hdrUpload_Id", new CmMrUpHdr_Id(uploadId));

			if (mrUplHdrDtl.list().size() > 0)

				mrUpHdrDtlCount = mrUplHdrDtl.firstRow().getInteger("CNT").intValue();

			return mrUpHdrDtlCount;

		}

		/**
		 * Returns the header's TOT_REC_DW total under the alias cnt, not a count of rows; an
		 * unknown id gives 0.
		 */
		private Integer fetchAmrDwnHdrRecds(String downloadId) {
			Integer amrDwnHdrCount = new Integer("0");
			PreparedStatement amrDwnHdr = this.createPreparedStatement(" SELECT TOT_REC_DW as cnt FROM CM_AMRDWN_HDR WHERE DWNLD_ID= :download_Id ");
			amrDwnHdr.bindId("download_Id", new CmAmrDwnHdr_Id(downloadId));

			if (amrDwnHdr.list().size() > 0)
				amrDwnHdrCount = amrDwnHdr.firstRow().getInteger("CNT").intValue();
			return amrDwnHdrCount;

		}

		private Integer fetchCiMrRecds(String downloadId) {
			logger.info("start:::::::::::::::::::::fetchCiMrRecds");
			Integer mrCount = new Integer("0");
			CmAmrDwnHdr_Id amrHdrId = new CmAmrDwnHdr_Id(downloadId);
			// Builds month-year keys from the window start and end: the first three characters of
			// the month value text, followed by the last two digits of the year, so 2024 gives 24.
			String month = amrHdrId.getEntity()
					.getWindowStartDate().getMonthValue().toString()
					.substring(0, 3);
			String year = String.valueOf(
					amrHdrId.getEntity()
							.getWindowStartDate().getYear()).substring(2);
			String monthYear = new StringBuilder(String.valueOf(month)).append(
					year).toString();
			String monthEndDate = amrHdrId.getEntity()
					.getWindowEndDate().getMonthValue().toString()
					.substring(0, 3);
			String yearEndDate = String.valueOf(
					amrHdrId.getEntity().getWindowEndDate()
							.getYear()).substring(2);
			String monthYearEndDate = new StringBuilder(String.valueOf(
					monthEndDate)).append(yearEndDate).toString();
			StringBuilder ciMrQryBuff = new StringBuilder(
					"");

			// distinct meters of the download with a read in the start or end month
			ciMrQryBuff
					.append(" SELECT COUNT(DISTINCT(MR.MTR_CONFIG_ID)) CNT FROM CI_MR MR, CM_AMRDWN_DTL AMRDWNDTL");
			// The keys are spliced into the SQL text and compared with TO_CHAR(READ_DTTM,'MONYY'),
			// so only reads in the start or end month count, not months between them.
			ciMrQryBuff
					.append(" where TO_CHAR(MR.READ_DTTM,'MONYY')IN ('").append(monthYear).append("','").append(monthYearEndDate).append("')");
			ciMrQryBuff
					.append(" and AMRDWNDTL.MTR_CONFIG_ID= MR.MTR_CONFIG_ID  ");
			ciMrQryBuff.append(" and AMRDWNDTL.DWNLD_ID= :downloadId");
			PreparedStatement ciMr = this.createPreparedStatement(ciMrQryBuff
					.toString());
			ciMr.bindId("downloadId", amrHdrId);

			// An aggregate without GROUP BY always returns one row, so firstRow is read directly.
			mrCount = ciMr.firstRow().getInteger("CNT").intValue();
			logger.info(new StringBuilder("End:::::::::::::::::::fetchCiMrRecds::::::")
					.append(mrCount).toString());
			return mrCount;
		}

		/**
		 * Counts AMR upload details still in status P. The id is built from the download header id
		 * string, so the upload header must share that id.
		 */
		private Integer fetchAmrUpDtlRecds(String uploadId) {
			Integer amrUpDtlCount = new Integer("0");
			PreparedStatement amrUpDtl = this
					.createPreparedStatement("select count(*) cnt from cm_amrup_dtl where UPLD_ID= :download_Id  and UPD_STATUS='P'");
			amrUpDtl.bindId("download_Id", new CmAmrUpHdr_Id(uploadId));

			if (amrUpDtl.list().size() > 0)
				amrUpDtlCount = amrUpDtl.firstRow().getInteger("CNT").intValue();
			return amrUpDtlCount;

		}

		/*
		 * Counts the completed AMR upload details of the upload header.
		 */
		private Integer fetchAmrUpHdrDtlRecds(String uploadId) {
			Integer amrUpHdrDtlCount = new Integer("0");

			PreparedStatement amrUpHdrDtl = this
					.createPreparedStatement(" select count(1) cnt from cm_amrup_dtl  where upd_status =:uploadStatus and UPLD_ID = :hdrUpload_Id  ");

			amrUpHdrDtl
					.bindStringProperty("uploadStatus",
							CmAmrUpDtl.properties.uploadStatus,
							"C");
			amrUpHdrDtl.bindId("hdrUpload_Id", new CmAmrUpHdr_Id(uploadId));

			if (amrUpHdrDtl.list().size() > 0)

				amrUpHdrDtlCount = amrUpHdrDtl.firstRow().getInteger("CNT").intValue();

			return amrUpHdrDtlCount;

		}

		/**
		 * Reads the header's DTO, sets the download status and writes it back with setDTO; the
		 * change is committed with the work unit.
		 */
		private void updateAmrMrDwnHdrStatus(CmAmrDwnHdr_Id headerId,
				MtrDownloadStatusLookup statusLookup) {
			CmAmrDwnHdr_DTO headerDto = headerId.getEntity()
					.getDTO();
			headerDto.setMtrDownloadStatus(statusLookup);

			headerId.getEntity().setDTO(headerDto);
		}

		/**
		 * Takes the status as a string, so callers pass the lookup's value().
		 */
		private void updateAmrMrUpHdrStatus(CmAmrUpHdr_Id headerId, String statusLookup) {
			CmAmrUpHdr_DTO headerDto = headerId.getEntity()
					.getDTO();
			headerDto.setUploadStatus(statusLookup); 

			headerId.getEntity().setDTO(headerDto);
		}

		/**
		 * Same DTO round trip for the MR upload header's status.
		 */
		private void updateMrUpHdrStatus(CmMrUpHdr_Id headerId,
				String statusLookup) {
			logger.info(new StringBuilder("Updating .. UpldStatus : ").append(statusLookup)
					.append(" uplopadId :").append(headerId).toString());
			CmMrUpHdr_DTO headerDto = headerId.getEntity()
					.getDTO();
			headerDto.setUpldStatus(statusLookup);

			headerId.getEntity().setDTO(headerDto);
			logger.info(new StringBuilder("Updating Successfully UpldStatus : ")
					.append(statusLookup).append(" uplopadId :").append(headerId).toString());
		}

		/**
		 * Same DTO round trip for the MR download header's status, taking the lookup itself.
		 */
		private void updateMrDwnHdrStatus(CmMrDwnHdr_Id headerId,
				MtrDownloadStatusLookup statusLookup) {
			logger.info(new StringBuilder("Updating .. UpldStatus : ").append(statusLookup)
					.append(" uplopadId :").append(headerId).toString());
			CmMrDwnHdr_DTO headerDto = headerId.getEntity()
					.getDTO();
			headerDto.setMtrDownloadStatus(statusLookup);

			headerId.getEntity().setDTO(headerDto);
			logger.info(new StringBuilder("Updating Successfully UpldStatus : ")
					.append(statusLookup).append(" uplopadId :").append(headerId).toString());
		}

		// Completes the binder when the pre-audit read count matches the SBM
		// extract count, otherwise sets it to BILL_SEND.
		private void updateBinderStatusForSBM(Integer pradtRdCount,
				Integer sbmExtrCount, Cmchkpradt cmchkpradt) {
			logger.info(" @updateBinderStatusForSBM---- START ---");

			// With 40 reads against 40 extracted the binder is BILL_COMP, stamped with the system
			// time; 38 against 40 gives BILL_SEND.
			if (pradtRdCount.compareTo(sbmExtrCount) == 0) {
				CmCommonUtilsBilling.Factory.newInstance().updateBinderStatus(cmchkpradt,
						BinderStatusLookup.constants.BILL_COMP, this
								.getSystemDateTime());
			} else

			{

				CmCommonUtilsBilling.Factory.newInstance().updateBinderStatus(cmchkpradt,
						BinderStatusLookup.constants.BILL_SEND);
			}

			logger.info(" @updateBinderStatusForSBM---- END ---");
		}

		// Finds the pre-audit check id of the CMRI upload covering the process date.
		private String fetchCMRIDataRead(BillCycle_Id billCycId) {

			String preCheckId = null;
			StringBuffer qryBuff = new StringBuffer("");
			// A detail matches when its bill cycle is the binder and the process date lies within
			// its window, bounds included.
			qryBuff.append(" from CmCmrUpDtl cmrupl where  cmrupl.billCycle=:bllCyc_cd ");
			qryBuff.append(" and  :date >= cmrupl.windowStartDate ");
			qryBuff.append(" and :date <= cmrupl.windowEndDate ");
			Query<CmCmrUpDtl> ftQry = this.createQuery(qryBuff.toString());
			ftQry.bindStringProperty("bllCyc_cd",
					CmCmrUpDtl.properties.billCycle, billCycId.getIdValue()
							.trim());

			ftQry.bindDate("date", this.getProcessDateTime().getDate());
			// Returns the first matching detail's check id, or null when none matches, which tells
			// the caller to skip the update.
			if (ftQry.firstRow() != null) {
				preCheckId = ftQry.firstRow().getPreChkID();


			}
			return preCheckId;
		}

		/*
		 *@param preChkID
		 *@return COUNT(*)
		 *Description : This method is used to fetch how many records are there for our parent preCheckId in CM_CMRIUP_DTL table
		 */
		
		private Integer getCMRIDataCount(String preChkId) {
			// Compared with getRDDataCount in pre-audit one; CMRI binders pass only when the two
			// are equal.
			Integer cmriUpDtlCount = new Integer("0");
			PreparedStatement cmriUpDtl = this.createPreparedStatement("select count(*) cnt from CM_CMRIUP_DTL where PRE_CHK_ID= :preChkId");
			cmriUpDtl.bindId("preChkId", new Cmchkpradt_Id(preChkId));
			cmriUpDtl.execute();
			if (cmriUpDtl.firstRow() != null) {
				cmriUpDtlCount = cmriUpDtl.firstRow().getInteger("CNT").intValue();
			}
			return cmriUpDtlCount;

		}
		/*
		 *@param preChkID
		 *@return COUNT(*)
		 *Description : This method is used to fetch how many records are there for our parent preCheckId in CM_CHK_PRADT_RD table
		 */
		private Integer getRDDataCount(String preChkId) {
			// Counts every pre-audit read of the check, whatever its status.
			Integer rdUpDtlCount = new Integer("0");
			PreparedStatement rdUpDtl = this.createPreparedStatement("select count(*) cnt from cm_chk_pradt_rd where PRE_CHK_ID= :preChkId");
			rdUpDtl.bindId("preChkId", new Cmchkpradt_Id(preChkId));
			rdUpDtl.execute();
			if (rdUpDtl.firstRow() != null) {
				rdUpDtlCount = rdUpDtl.firstRow().getInteger("CNT").intValue();
			}
			return rdUpDtlCount;

		}
		/*
		 *@param preChkID
		 *@return COUNT(*)
		 *Description : This method is used to fetch how many PEND records are there for our parent preCheckId in CM_CHK_PRADT_RD table
		 */
		private Integer getRDPendRecord(String preChkId) {
			// Pre-audit two moves the binder on only when this count is 0.
			Integer rdUpDtlCount = new Integer("0");
			PreparedStatement rdUpDtl = this.createPreparedStatement("select count(*) cnt from cm_chk_pradt_rd where PRE_AUDIT_STATUS='PEND' and PRE_CHK_ID= :preChkId");
			rdUpDtl.bindId("preChkId", new Cmchkpradt_Id(preChkId));
			rdUpDtl.execute();
			if (rdUpDtl.firstRow() != null) {
				rdUpDtlCount = rdUpDtl.firstRow().getInteger("CNT").intValue();
			}
			logger.info(new StringBuilder(" PEND data in RD table---------").append(rdUpDtlCount).toString());

			return rdUpDtlCount;

		}

		// Completes the binder when the pre-audit read count matches the
		// download count, otherwise sets it back to the initial binder status.
		private void updateBinderStatusForAMR(Integer pradtRdCount,
				Integer dwndDtlCount, Cmchkpradt cmchkpradt) {
			logger.info(" @updateBinderStatusForAMR---- START ---");

			// 100 reads against 100 downloaded gives BILL_COMP with the system time; 97 against
			// 100 gives INIT_BINDER, and 0 against 0 also gives BILL_COMP.
			if (pradtRdCount.compareTo(dwndDtlCount) == 0) {
				CmCommonUtilsBilling.Factory.newInstance().updateBinderStatus(cmchkpradt,
						BinderStatusLookup.constants.BILL_COMP, this
								.getSystemDateTime());
			} else {

				CmCommonUtilsBilling.Factory.newInstance().updateBinderStatus(cmchkpradt,
						BinderStatusLookup.constants.INIT_BINDER);
			}

			logger.info(" @updateBinderStatusForAMR---- END ---");
		}

		
	}

}
