/*
 * Moves the late-payment charge date of bills forward for due-date extensions that are pending
 * batch processing and flagged as individual binder. Each such CmDueDateExtension becomes one work
 * unit. For each unit, the worker finds the newest pre-check for the extension's bill cycle and
 * reads the account IDs recorded under it. For each account it updates the latest completed
 * regular-cycle bill and writes a CmAcctDdx row marked success or error. The bill lookup reads the
 * bill cycle from a worker field, so executeWorkUnit must set that field before calling it.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.AcctStatusLookup;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;
import com.norritec.cm.domain.billing.maintenanceObj.CmAcctDdx;
import com.norritec.cm.domain.billing.maintenanceObj.CmAcctDdx_DTO;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmDueDateExtBatch extends CmDueDateExtBatch_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmDueDateExtBatch.class);

	public JobWork getJobWork() {

		List<ThreadWorkUnit> threadWorkUnitsList = new ArrayList<ThreadWorkUnit>();

		StringBuilder qrySring = new StringBuilder();
		// Both bound values are lookup constants, so only extensions with status BATCH_PENDING and
		// flag INIVIDUAL_BINDER are selected.
		qrySring.append(" from CmDueDateExtension dateExtension  where dateExtension.dueDateExtentionStatus =:b1 and dateExtension.dueDateExtentionFlag  =:b2 ");

		Query<CmDueDateExtension> getEligibleSAsDetail = createQuery(qrySring.toString());

		getEligibleSAsDetail.bindLookup("b1", DueDateExtentionStatusLookup.constants.BATCH_PENDING);
		getEligibleSAsDetail.bindLookup("b2", DueDateExtentionFlagLookup.constants.INIVIDUAL_BINDER);

		logger.info("getEligibleSAsDetail.list().size()==========" + getEligibleSAsDetail.list().size());

		// When no extension matches, an error message is added, but job work is still built from
		// the same query either way.
		if (getEligibleSAsDetail.list().size() == 0) {
			System.out.println("in the if loop-------------");
			addError(MessageRepository.dataNotAvailable());
		}
		// Each selected extension becomes a work unit whose primary id the worker casts to
		// CmDueDateExtension_Id, so this query must keep selecting CmDueDateExtension.
		return createJobWorkForEntityQuery(getEligibleSAsDetail);
	}

	/**
	 * When not overridden this must return com.norritec.base.api.batch.
	 * ThreadWorker.class.
	 */
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmDueDateExtBatchWorker_Gen {

		/**
		 * Worker state: billId, preCheckId, acct and billCycCode are overwritten for every unit or
		 * account processed, and billCycCode is read by getLatestOffcyleOrNonOffcyleCompletedBill.
		 */
		private Bill_Id billId;
		private Cmchkpradt_Id preCheckId;

		PreparedStatement prepareStatement1 = null;
		PreparedStatement prepareStatement2 = null;

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		String acct = null;
		String billCycCode = null;

		/**
		 * Always returns true, also after an exception, which is logged and turned into an added
		 * error message instead of being rethrown.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			String latest_billId = null;
			try {

				Date dueDate = null;

				CmDueDateExtension_Id ddxId = (CmDueDateExtension_Id) unit.getPrimaryId();

				// Kept in a field rather than a local because the bill lookup binds it as the bill
				// cycle to search.
				billCycCode = ddxId.getEntity().getBillCycle();

				dueDate = ddxId.getEntity().getNewDueDate();

				Query getAdjData = null;
				StringBuilder qrySring = new StringBuilder();

				qrySring.append("from CmAcctDdx cmacctddx");
				qrySring.append(" where cmacctddx.acctStatus =:b1  ");
				qrySring.append(" AND cmacctddx.dueDateExtention  = :ddId");

				getAdjData = createQuery(qrySring.toString());

				getAdjData.bindId("ddId", ddxId);
				getAdjData.bindLookup("b1", AcctStatusLookup.constants.ACCT_SUCCES);

				List<QueryResultRow> qryList = getAdjData.list();

				logger.info("got no of records from CmAcctDdx==========" + qryList.size());

				// Only process when no account of this extension has been updated successfully yet
				if (qryList.size() <= 0) {

					// Ordered newest first by binder_init_dttm, so firstRow gives the most recent
					// pre-check taken for this bill cycle.
					prepareStatement2 = createPreparedStatement(" select pradt.PRE_CHK_ID  from  cm_chk_pradt pradt   where pradt.bill_cyc_cd =:billCycCo order by pradt.binder_init_dttm desc ");

					prepareStatement2.bindId("billCycCo", (StringId) new BillCycle_Id(billCycCode));

					prepareStatement2.execute();

					SQLResultRow row2 = prepareStatement2.firstRow();

					preCheckId = new Cmchkpradt_Id(row2.getString("PRE_CHK_ID"));

					logger.info("preCheckId" + preCheckId);

					// Lists every account recorded under the pre-check just found; the placeholder
					// is bound to preCheckId.
					prepareStatement1 = createPreparedStatement(" select pradtrd.ACCT_ID  from  cm_chk_pradt_rd pradtrd   where pradtrd.pre_chk_id =:billCycCo ");

					prepareStatement1.bindId("billCycCo", preCheckId);

					prepareStatement1.execute();

					if (prepareStatement1.list().size() > 0) {

						List<SQLResultRow> acctIds = prepareStatement1.list();

						for (SQLResultRow acctounId : acctIds) {

							acct = (String) acctounId.get("ACCT_ID");

							Bill bill = null;

							// "E" limits the lookup to bills whose off-cycle generator is blank,
							// that is, regular-cycle bills of the extension's bill cycle.
							bill = getLatestOffcyleOrNonOffcyleCompletedBill(new Account_Id(acct), "E");

							if (!isNull(bill)) {

								latest_billId = bill.getId().getIdValue();
								billId = new Bill_Id(latest_billId);
								logger.info("billId ----  " + billId);

								logger.info("acct Id ----  " + acct);

								// The date guard means the update can only move the date later.
								// Example: a new due date of the 10th binds the 11th; a bill dated
								// the 9th becomes the 11th and returns 1, while one already on the
								// 12th is left alone and returns 0.
								PreparedStatement preStmt = createPreparedStatement(" UPDATE CI_BILL SET LATE_PAY_CHARGE_DT =:dueDate where  BILL_ID=:thisBillId and LATE_PAY_CHARGE_DT < :newDueDate");

								preStmt.bindId("thisBillId", (StringId) billId);
								preStmt.bindDate("dueDate", dueDate.addDays(1));
								preStmt.bindDate("newDueDate", dueDate.addDays(1));

								int status = preStmt.executeUpdate();
								preStmt.close();

								// Exactly one updated row counts as success; a zero count, meaning
								// the date was already on or past the target, is recorded as
								// ACCT_ERROR with a warning naming the account.
								if (status == 1) {

									// Each row links the trimmed extension id, account, bill and
									// bill cycle; these ACCT_SUCCES rows are what make a later run
									// skip this extension.
									CmAcctDdx_DTO acctDdxDto = (CmAcctDdx_DTO) createDTO(CmAcctDdx.class);

									acctDdxDto.setDueDateExtention(ddxId.getIdValue().trim());
									acctDdxDto.setAccountId(acct);
									acctDdxDto.setBillId(billId.getIdValue());
									acctDdxDto.setBillCycle(billCycCode);
									acctDdxDto.setAcctStatus(AcctStatusLookup.constants.ACCT_SUCCES);
									acctDdxDto.newEntity();

								} else {
									CmAcctDdx_DTO acctDdxDto = (CmAcctDdx_DTO) createDTO(CmAcctDdx.class);

									acctDdxDto.setDueDateExtention(ddxId.getIdValue().trim());
									acctDdxDto.setAccountId(acct);
									acctDdxDto.setBillId(billId.getIdValue());
									acctDdxDto.setBillCycle(billCycCode);
									acctDdxDto.setAcctStatus(AcctStatusLookup.constants.ACCT_ERROR);
									acctDdxDto.newEntity();

									addWarning(MessageRepository.getCmException(acct));
								}

							} else {
								// An account with no matching completed bill gets an error row
								// without a bill id, plus a warning naming the account.
								CmAcctDdx_DTO acctDdxDto = (CmAcctDdx_DTO) createDTO(CmAcctDdx.class);

								acctDdxDto.setDueDateExtention(ddxId.getIdValue().trim());
								acctDdxDto.setAccountId(acct);
								acctDdxDto.setBillCycle(billCycCode);
								acctDdxDto.setAcctStatus(AcctStatusLookup.constants.ACCT_ERROR);
								acctDdxDto.newEntity();

								addWarning(MessageRepository.getCmException(acct));
							}
						}

					}

				}

			} catch (Exception e) {
				logger.info("CmDueDateExtBatch@executeWorkUnitDetailedResult Error: " + (e.getMessage()));

				addError(MessageRepository.getExceptioninCatch());
			}

			System.out.println("DONE=============================");

			return true;

		}

		/**
		 * Returns the entity of the account's completed bill with the latest bill date in the
		 * cycle held by billCycCode, or null when none matches. "E" adds a blank off-cycle
		 * generator filter, "NE" a non-blank one, and any other value adds neither.
		 */
		public Bill getLatestOffcyleOrNonOffcyleCompletedBill(Account_Id acctId, String energyType) {
			StringBuilder queryBuilder = new StringBuilder("");

			queryBuilder = queryBuilder.append(
					"from Bill bill " + " where bill.account.id = :accountId and bill.billCycleScheduleId.billCycleId = :billCycle and bill.billStatus = :billStatusComplete ");

			if ("E".equalsIgnoreCase(energyType.trim()))

				queryBuilder.append("and bill.offCycleBillGeneratorId= ' ' ");

			if ("NE".equalsIgnoreCase(energyType.trim()))

				queryBuilder.append("and bill.offCycleBillGeneratorId <> ' ' ");

			final Query query = createQuery(queryBuilder.toString());

			query.bindId("accountId", (StringId) acctId);
			query.bindId("billCycle", (StringId) new BillCycle_Id(billCycCode));
			query.bindLookup("billStatusComplete", BillStatusLookup.constants.COMPLETE);
			query.addResult("id", "bill.id");
			query.addResult("billDate", "bill.billDate");
			query.orderBy("billDate", -1);

			final QueryResultRow firstRow = (QueryResultRow) query.firstRow();
			if (firstRow == null) {
				return null;
			}
			final Bill_Id billId = (Bill_Id) firstRow.getId("id", Bill.class);
			return billId.getEntity();
		}

	}
}
