/*
 * Batch job that completes bills for binder records (Cmchkpradt) selected by business date and the
 * binder, sdo and level parameters. getJobWork copies the parameters into instance fields, queries
 * the binder records through the shared billing utility, and turns each eligible CmChkPradtRd row
 * into one work unit keyed by its id. For each unit, the Worker picks an issue date from either
 * the SBM header or the binder record and completes the bill if needed. It then writes "COM" or
 * "COME" back to the row through the same utility, and for SBM accounts also marks the SBM header
 * "I" or "E".
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.bill.entity.Bill_DTO;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.billing.common.CmCommonUtilsBillingOne_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.sbm.bussComp.CmSBMCommonBusinessComp_Impl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Job side of the batch: it chooses the rows to process, and the nested Worker class processes
 * each one as a work unit.
 */
public class CmBillCompletionOne extends CmBillCompletionOne_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmBillCompletionOne.class);
	/**
	 * Static instance shared by getJobWork and the Worker for parameter validation, binder
	 * selection, eligibility lookups and row status updates.
	 */
	private static final CmCommonUtilsBillingOne_Impl cmCommonUtilsBilling = new CmCommonUtilsBillingOne_Impl();
	/**
	 * Filters filled in getJobWork: each keeps its default (null or empty string) when its
	 * parameter is absent, and the string values are trimmed.
	 */
	BillCycle binder = null;
	String sdo = "";
	String binderLevel = "";
	String sdoLevel = "";

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.norritec.base.api.batch.JobWorker#getJobWork() Creates the work units
	 *      from the eligible bills of the selected binders
	 */
	public JobWork getJobWork() {
		System.out.println("in jobwork===========");

		if (!isNull(this.getParameters().getBinder())) {
			this.binder = this.getParameters().getBinder();
		}
		if (!isNull(this.getParameters().getSdo())) {
			this.sdo = this.getParameters().getSdo().trim();
		}
		if (!isNull(this.getParameters().getBinderLevel())) {
			this.binderLevel = this.getParameters().getBinderLevel().trim();
		}
		if (!isNull(this.getParameters().getSdoLevel())) {
			this.sdoLevel = this.getParameters().getSdoLevel().trim();
		}
		Query<Cmchkpradt> getBillSentBinderDetail = null;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		// The process date falls back to the system date; a date after today adds an error, and
		// binder selection is skipped.
		Date businessDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
				: getParameters().getProcessDate();
		if (businessDate.isAfter(getSystemDateTime().getDate())) {
			addError(MessageRepository.invalidBusinessDate());
		} else if (cmCommonUtilsBilling.validateParams(this.binder, this.sdo, this.binderLevel, this.sdoLevel)) {
			getBillSentBinderDetail = cmCommonUtilsBilling.getBinderList(businessDate,
					BinderStatusLookup.constants.BILL_PEND, BinderStatusLookup.constants.BILL_COM_ERR, this.binder,
					this.sdo, this.binderLevel, this.sdoLevel, null, getParameters().getByPassForBinder().trim());
		}
		logger.info("CmBillCompletionOne@getJobWork getBillSentBinderDetail list size : "+getBillSentBinderDetail.listSize());
		// An empty binder list adds a noRecord error. A binder with no eligible rows adds the same
		// error, but the loop still goes on to the other binders, so their units are still
		// produced.
		if (getBillSentBinderDetail.listSize() != 0) {
			List<CmChkPradtRd> cmChkPradtRdList = null;
			CmChkPradtRd_Id cmChkPradtRdId = null;
			for (Cmchkpradt cmchkpradt : getBillSentBinderDetail.list()) {
				// Eligible rows are fetched per binder with the codes "GN" and "COME". Each row's
				// id becomes the primary id of one work unit, and the Worker casts it back to
				// CmChkPradtRd_Id.
				cmChkPradtRdList = cmCommonUtilsBilling.getEligibleBills(cmchkpradt, "GN", "COME");
				if (cmChkPradtRdList.size() == 0) {
					addError(MessageRepository.noRecord());
				} else {
					for (CmChkPradtRd cmChkPradtRd : cmChkPradtRdList) {
						ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
						cmChkPradtRdId = cmChkPradtRd.getId();
						threadWorkUnit.setPrimaryId(cmChkPradtRdId);
						threadWorkUnitList.add(threadWorkUnit);
					}
				}
			}
		} else {
			addError(MessageRepository.noRecord());
		}
		// Units from all binders are passed on as one flat list; an empty list gives job work with
		// no units.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.norritec.base.api.batch.JobWorker#getThreadWorkerClass() Returns the
	 *      thread worker class for this process
	 */
	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Worker class for this process.
	 */
	public static class Worker extends CmBillCompletionOne_Gen.CmBillCompletionOneWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * {@inheritDoc} Completes the bill of this unit of work and records the
		 * resulting completion status.
		 */
		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			// The primary id is the CmChkPradtRd_Id set in getJobWork, and its pre-check id leads
			// to the parent Cmchkpradt record.
			logger.info("CmBillCompletionOne@executeWorkUnitDetailedResult CmChkPradtRd_Id: " + unit.getPrimaryId());
			CmChkPradtRd_Id cmChkPradtRdId = null;
			cmChkPradtRdId = (CmChkPradtRd_Id) unit.getPrimaryId();
			Cmchkpradt_Id cmchkpradtId = cmChkPradtRdId.getPreChkIDId();
			Cmchkpradt cmchkpradt = cmchkpradtId.getEntity();
			Date issueDate = null;
			CmChkPradtRd cmChkPradtRd = cmChkPradtRdId.getEntity();
			Account account = cmChkPradtRd.getAccount();
			CmSBMCommonBusinessComp_Impl sbmCommon = new CmSBMCommonBusinessComp_Impl();
			// When checkSBMBinderOnAccountID is true, the issue date is the date part of the SBM
			// header's bill timestamp; otherwise it is the binder record's issue date. The same
			// flag later decides whether the SBM header is updated.
			Boolean _checkAccount = sbmCommon.checkSBMBinderOnAccountID(account.getId());
			if (_checkAccount.equals(Boolean.TRUE)) {
				CmSbmHdr_Id sbmId = sbmCommon.getSbmBill(account.getId(), cmchkpradtId);
				CmSbmHdr sbm = sbmId.getEntity();
				issueDate = sbm.getSbmBillDttm().getDate();
			} else {
				issueDate = cmchkpradt.getIssueDate();
			}
			Boolean BILL_COM_ERR = Boolean.FALSE;
			Bill_Id billId = null;
			Bill bill = null;
			BillCompletionInputData billComInputData = null;

			try {
				// Get the Bill
				billId = cmChkPradtRd.getBillId();
				bill = billId.getEntity();
				// Completion is attempted only for a bill that is not yet complete. Rerunning a
				// unit on a completed bill therefore goes straight to the status checks below.
				if (!bill.getBillStatus().isComplete()) {
					billComInputData = new BillCompletionInputData_Impl();
					billComInputData.setBillDate(issueDate);
					bill.complete(billComInputData);
				}
				// The result is read from the bill status lookup value, trimmed and compared with
				// "C" ignoring case. A match writes "COM" to the row (and "I" to the SBM header).
				// Any other value writes "COME" (and "E"), plus a warning naming the account.
				if (bill.getBillStatus().getLookupValue().getId().getFieldValue().toString().trim()
						.equalsIgnoreCase("C")) {
					BILL_COM_ERR = Boolean.FALSE;
					// A status is written only when the bill's account matches the row's account
					// and the row's pre-check id matches the binder id. If either differs, nothing
					// is recorded for this unit. Ids are trimmed and compared ignoring case.
					if (bill.getAccount().getId().getIdValue().trim()
							.equalsIgnoreCase(account.getId().getIdValue().trim())) {
						if (cmChkPradtRd.getId().getPreChkIDId().getIdValue().trim()
								.equalsIgnoreCase(cmchkpradtId.getIdValue().trim())) {
							if (_checkAccount.equals(Boolean.TRUE)) {
								sbmCommon.updateSBMBillId(cmchkpradt, "I", bill);
							}
							cmCommonUtilsBilling.updateBillStatusLatest(cmChkPradtRd, "COM", bill, cmchkpradt);
							logger.info("CmBillCompletionOne@executeWorkUnitDetailedResult (if)"
									+ "Updated successfully in CmChkPradtRd table with Bill Status COM.");
						}
					}
				} else {
					if (bill.getAccount().getId().getIdValue().trim()
							.equalsIgnoreCase(account.getId().getIdValue().trim())) {
						if (cmChkPradtRd.getId().getPreChkIDId().getIdValue().trim()
								.equalsIgnoreCase(cmchkpradtId.getIdValue().trim())) {
							BILL_COM_ERR = Boolean.TRUE;
							if (_checkAccount.equals(Boolean.TRUE)) {
								sbmCommon.updateSBMBillId(cmchkpradt, "E", bill);
							}
							cmCommonUtilsBilling.updateBillStatusLatest(cmChkPradtRd, "COME", bill, cmchkpradt);
							logger.info("CmBillCompletionOne@executeWorkUnitDetailedResult (else)(if)"
									+ "Updated successfully in CmChkPradtRd table with bill status COME.");
							addWarning(MessageRepository.getCmException(bill.getAccount().getId().getIdValue().toString()));
						}
					}
				}
			} catch (Exception e) {
				// Any exception thrown inside the try, whether from loading, completing or the
				// status updates, is recorded as a failure: "E" on the SBM header, "COME" on the
				// row and a warning. The account and id checks from the try are not applied here,
				// and the exception message is only logged.
				BILL_COM_ERR = Boolean.TRUE;
				if (_checkAccount.equals(Boolean.TRUE)) {
					sbmCommon.updateSBMBillId(cmchkpradt, "E", bill);
				}
				cmCommonUtilsBilling.updateBillStatusLatest(cmChkPradtRd, "COME", bill, cmchkpradt);
				logger.info("CmBillCompletionOne@executeWorkUnitDetailedResult (Catch)"
						+ " Updated successfully in CmChkPradtRd table with bill status COME.");
				logger.info("CmBillCompletionOne@executeWorkUnitDetailedResult Error: " + e.getMessage());
				addWarning(MessageRepository.getCmException(bill.getAccount().getId().getIdValue().toString()));
			}
			// The superclass result is returned whichever branch ran; the outcome of the unit is
			// carried by the row status and the warnings.
			return super.executeWorkUnitDetailedResult(unit);

		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public CmBillCompletionOne_Gen.CmBillCompletionOneWorker_Gen.ToDoProperties createToDoProperties(
				ThreadWorkUnit unit) {
			// To Do entries use the parent binder record id as the drill key, with PRE_CHK_ID as
			// their one sort key.
			CmChkPradtRd_Id cmChkPradtRdId = (CmChkPradtRd_Id) unit.getPrimaryId();
			Cmchkpradt_Id cmchkpradtId = cmChkPradtRdId.getPreChkIDId();
			CmBillCompletionOne_Gen.CmBillCompletionOneWorker_Gen.ToDoProperties toDoProperties = new CmBillCompletionOne_Gen.CmBillCompletionOneWorker_Gen.ToDoProperties(
					cmchkpradtId);
			toDoProperties.setPRE_CHK_ID(cmchkpradtId.getIdValue());
			return toDoProperties;
		}

		/**
		 * Sets the bill's cycle schedule to the one built from the binder record's bill cycle and
		 * window start date, then saves. For a master service agreement it also updates one bill
		 * segment, and it returns true whenever it completes.
		 */
		public boolean updateBillCycleCode(Bill bill, Cmchkpradt cmchkpradt) {
			BillCycleSchedule_Id billCycleSchedule_Id = null;
			billCycleSchedule_Id = new BillCycleSchedule_Id(cmchkpradt.getBillCycle(), cmchkpradt.getWindowStartDate());
			Bill_DTO bill_DTO = bill.getDTO();
			bill_DTO.setBillCycleScheduleId(billCycleSchedule_Id);
			bill.setDTO(bill_DTO);
			saveChanges();
			CmCommonUtilsPreAdt cmCommonUtilsPreAdt = new CmCommonUtilsPreAdt();
			ServiceAgreement_Id serviceAgreement_Id = null;
			serviceAgreement_Id = cmCommonUtilsPreAdt.getEligibleSA(bill.getAccount().getId());
			boolean isMasterSA = cmCommonUtilsPreAdt.isMasterServiceAgreement(serviceAgreement_Id);
			if (isMasterSA == true) {
				Query<BillSegment> bsegQuery = null;
				BillSegment billSegment = null;
				// Only the first frozen segment of the eligible SA that has an empty
				// masterBillSegmentId is updated; any other matches are left as they are.
				bsegQuery = createQuery(
						"from BillSegment bseg WHERE bseg.serviceAgreement = :saId and bseg.billSegmentStatus = :bsegSts and masterBillSegmentId=''");
				bsegQuery.bindId("saId", (StringId) serviceAgreement_Id);
				bsegQuery.bindLookup("bsegSts", BillSegmentStatusLookup.constants.FROZEN);
				billSegment = bsegQuery.firstRow();
				BillSegment_DTO billSegment_DTO = billSegment.getDTO();
				billSegment_DTO.setBillCycleScheduleId(billCycleSchedule_Id);
				billSegment.setDTO(billSegment_DTO);
				saveChanges();
			}
			return true;
		}
	}

}
