/*
 * Runs a batch that marks meter read staging history rows as 'K'. getJobWork queries accounts that
 * have rows in status 'P' and a 'Y' value for the CM_OPAC characteristic. It turns each returned
 * account id into one thread work unit and hands the list to the framework. Each Worker then runs
 * an update for its own account that moves that account's 'P' rows to 'K', using a
 * CommitEveryUnitStrategy as its execution strategy.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch that sets the bill status flag to 'K' for meter read staging history
 * rows in status 'P' whose account has the CM_OPAC characteristic set to 'Y'
 */
public class CM_EXOPAC extends CM_EXOPAC_Gen {
	private final static Logger logger = LoggerFactory.getLogger(CM_EXOPAC.class);
	private static PreparedStatement preparedStatement = null;
	private static List<SQLResultRow> sqlRowList;

	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	public JobWork getJobWork() {
		logger.info("*****INSIDE JOB WORK*****");

		// The join is on acct_id, so an account with several 'P' rows yields one result row per
		// match and therefore several work units for the same account.
		preparedStatement = createPreparedStatement(
				"select mtrrd.acct_id ACCT_ID from cm_mtr_rd_stg_hist mtrrd , ci_acct_char ac where "
						+ "mtrrd.bill_status_flg='P'and "
						+ "ac.char_type_cd = 'CM_OPAC'and "
						+ "ac.char_val= 'Y'and "
						+ "mtrrd.acct_id = ac.acct_id");
		sqlRowList = preparedStatement.list();
		logger.info(new StringBuilder("size of list").append(preparedStatement.list().size()).toString());
		String ACCNT_ID;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		// When notNull rejects the list, no units are built and the job work is created from an
		// empty list.
		if (notNull(sqlRowList)) {
			for (SQLResultRow row : sqlRowList) {
				// The id is trimmed before wrapping, so padding from the column does not end up in
				// the Account_Id.
				ACCNT_ID = row.get("ACCT_ID").toString().trim();
				logger.info(new StringBuilder("******ACCOUNTID***").append(ACCNT_ID).toString());
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				Account_Id acctId = new Account_Id(ACCNT_ID);
				threadWorkUnit.setPrimaryId(acctId);
				threadWorkUnitList.add(threadWorkUnit);
			}
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	// END:  getJobWork

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	// End getThreadWorkerClass

	/**
	* Thread Worker
	*/
	public static class Worker extends CM_EXOPAC_Gen.CM_EXOPACWorker_Gen {
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("**INSIDE EXE WORK UNIT***");
			Account_Id acct_Id = (Account_Id) unit.getPrimaryId();
			logger.info(new StringBuilder("****Account_id***").append(acct_Id).toString());
			PreparedStatement updateBillStatus = createPreparedStatement(
					" update CM_MTR_RD_STG_HIST set BILL_STATUS_FLG ='K' where acct_id=:acctId and BILL_STATUS_FLG ='P' ");
			updateBillStatus.bindId("acctId", acct_Id);
			updateBillStatus.executeUpdate();
			logger.info("******Updated****");
			// Returns true whatever number of rows the update changed.
			return true;
		}// end execute work unit
	} // end worker
}
