/*
 * Runs the bill recalculation for pending rate revision rows. getJobWork selects rows with status
 * 'N' whose bill date falls strictly inside the submitted revision window, and each row becomes
 * one work unit. The worker reads the bill and account ids from the row's key, passes them to
 * CmBillCalculation_Impl.processBseg, and records the outcome in the row's status flag. A
 * processed row therefore no longer matches the 'N' filter on later runs.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.businesscomponent.CmBillCalculation_Impl;
import com.norritec.cm.domain.rateRevision.CmCreateAdjustment_Gen;
import com.norritec.cm.domain.rateRevision.CmRateRevisionChange;
import com.norritec.cm.domain.rateRevision.CmRateRevisionChange_DTO;
import com.norritec.cm.domain.rateRevision.CmRateRevisionChange_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmRateChangeAdjustment extends CmRateChangeAdjustment_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmRateChangeAdjustment.class);

	@Override
	public JobWork getJobWork() {
		// Both dates are required: the generated getters call reportRequiredParameter when either
		// one is missing.
		Date startBillDT = getParameters().getRevisionStartDate();
		Date endBillDT = getParameters().getRevisionEndDate();

		Query<CmRateRevisionChange> rateRevChgQuery = null;
		try {
			// Both bounds are exclusive, so a row whose bill date equals the start or end date is
			// not selected, and only rows still at status 'N' are picked up.
			rateRevChgQuery = createQuery(" from CmRateRevisionChange rateChg "
					+ " WHERE rateChg.billDate >:revisionStartDate and rateChg.billDate <:revisionEndDate "
					+ " and rateChg.STATUS_FLG='N'");
			rateRevChgQuery.bindDate("revisionStartDate", startBillDT);
			rateRevChgQuery.bindDate("revisionEndDate", endBillDT);
		} catch (Exception e) {
			logger.info("Exception in CmRateChangeAdjustment:::::::::::::::::::" + e.getMessage());
		}

		// Each matching row's id becomes the primary id of one work unit, which the worker casts
		// back to CmRateRevisionChange_Id.
		return createJobWorkForEntityQuery(rateRevChgQuery);
	}

	@Override
	public Class<CmCreateAdjustmentWorker> getThreadWorkerClass() {
		return CmCreateAdjustmentWorker.class;
	}

	public static class CmCreateAdjustmentWorker extends CmCreateAdjustment_Gen.CmCreateAdjustmentWorker_Gen {
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			boolean flag = false;
			CmRateRevisionChange_Id cmRateRevisionChange_Id = (CmRateRevisionChange_Id) unit.getPrimaryId();
			CmRateRevisionChange cmRateRevisionChange = cmRateRevisionChange_Id.getEntity();
			// If the id no longer resolves to a row, nothing is recalculated or updated, and only
			// the superclass result is returned.
			if (notNull(cmRateRevisionChange)) {
				Bill_Id bill_Id = cmRateRevisionChange.getId().getBillId();
				Account_Id acct_Id = cmRateRevisionChange.getId().getAccountId();
				CmBillCalculation_Impl billCal = new CmBillCalculation_Impl();
				flag = billCal.processBseg(bill_Id, acct_Id);

				// processBseg has already run before this point; only the status update on the row
				// sits between startChanges and saveChanges.
				startChanges();

				// "Y" when the bill segments were processed, "M" otherwise
				CmRateRevisionChange_DTO cmRateRevisionChange_DTO = cmRateRevisionChange.getDTO();
				if (flag) {
					cmRateRevisionChange_DTO.setSTATUS_FLG("Y");
				} else {
					cmRateRevisionChange_DTO.setSTATUS_FLG("M");
				}
				cmRateRevisionChange.setDTO(cmRateRevisionChange_DTO);

				saveChanges();

			}
			// The unit's result always comes from the superclass, whatever processBseg returned.
			return super.executeWorkUnitDetailedResult(unit);
		}
	}
}
