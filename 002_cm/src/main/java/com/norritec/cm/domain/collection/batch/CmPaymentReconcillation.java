/*
 * Finds payments whose status flag is '20' and whose PAY_ID has no CM_PAYMENT_ANALYSIS row
 * resolved as COMP, and writes a PEND analysis row for each while building one work unit per
 * selected row. Each worker unit runs the CMRECONPAY service script for its payment and marks the
 * matching rows COMP with pay status '50', or EROR with the exception text if anything throws.
 * Since only COMP rows are excluded, a payment left PEND or EROR by an earlier run is picked up
 * again and gets a further PEND row.
 */
package com.norritec.cm.domain.collection.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmPaymentReconcillation extends CmPaymentReconcillation_Gen {

	private static Logger logger = LoggerFactory
			.getLogger(CmPaymentReconcillation.class);

	public CmPaymentReconcillation() {
		super();
	}

	@Override
	public JobWork getJobWork() {
		// Builds the whole work list in memory: one select, then one insert and one work unit per
		// row. Any exception ends the loop and is only logged, so the units built so far are still
		// returned; if the third row's insert throws, two units go back and the first two inserts
		// have already run.
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadworkunit = null;
		PreparedStatement preparedStatement = null;
		StringBuffer query = new StringBuffer();
		List<SQLResultRow> list = null;

		try {
			// Payment, event and tender are joined on the pay event id, so an event with two
			// tender rows yields two rows for the same payment, each with its own analysis row and
			// work unit.
			query
					.append(" SELECT /*+ parallel(20)*/ P.PAY_ID, EVT.PAY_EVENT_ID, TNDR.PAYOR_ACCT_ID ACCT_ID, P.PAY_STATUS_FLG, EVT.PAY_DT from ci_pay p, ci_pay_event evt, ci_pay_tndr tndr  ");
			query.append(" where 1=1 AND P.PAY_STATUS_FLG='20' ");
			query.append(" and evt.pay_event_id=p.pay_event_id  ");
			query.append(" and TNDR.PAY_EVENT_ID=EVT.PAY_EVENT_ID  ");
			query
					.append(" AND NOT EXISTS (SELECT 1 FROM CISADM.CM_PAYMENT_ANALYSIS A WHERE A.PAY_ID=P.PAY_ID and resolution_flg='COMP')");

			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			list = preparedStatement.list();

			for (SQLResultRow row : list) {
				SQLResultRow sqlResultRow = row;

				PreparedStatement preparedStatementInsert = null;
				StringBuffer queryInsert = new StringBuffer();
				queryInsert
						.append(" INSERT INTO CISADM.CM_PAYMENT_ANALYSIS(ACCT_ID, PAY_ID, PAY_EVENT_ID, PAY_STATUS_FLG, PAY_DT, CAPTURE_DTTM, RESOLUTION_FLG, ERROR_MSG) ");
				queryInsert
						.append("values (:acctId, :payId, :payEventId, '20', :payDt, current_timestamp, 'PEND', null )");

				preparedStatementInsert = createPreparedStatement(queryInsert
						.toString());
				// A null in any of these four columns makes toString throw, which ends the loop
				// through the outer catch.
				preparedStatementInsert.bindString("acctId",
						row.get("ACCT_ID").toString(), null);
				preparedStatementInsert.bindString("payId",
						row.get("PAY_ID").toString(), null);
				preparedStatementInsert.bindString("payEventId",
						row.get("PAY_EVENT_ID").toString(), null);
				preparedStatementInsert.bindString("payDt",
						row.get("PAY_DT").toString(), null);
				preparedStatementInsert.executeUpdate();
				preparedStatementInsert.close();

				// Slot 1 carries the pay event id and slot 2 the account id; executeWorkUnit reads
				// back only slot 2.
				threadworkunit = new ThreadWorkUnit();
				threadworkunit.setPrimaryId(new Payment_Id(row.get("PAY_ID")
						.toString()));
				threadworkunit.addSupplementalData(1, row
						.get("PAY_EVENT_ID").toString());
				threadworkunit.addSupplementalData(2,
						row.get("ACCT_ID").toString());
				threadWorkUnitList.add(threadworkunit);

			}
			logger.info(new StringBuilder().append(
					"Thread Work Unit List Size is ").append(
					threadWorkUnitList.size()).toString());

		} catch (Exception e) {
			logger.error(new StringBuilder().append(
					"Exception from getjobwork").append(
					e.getLocalizedMessage()).toString());
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}

		// With no matching payments, or a failure before the first row, the list is empty and the
		// job has no units.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}

	@Override
	public Class<CmPaymentReconcillationWorker> getThreadWorkerClass() {
		return CmPaymentReconcillationWorker.class;
	}

	/**
	 * This subclass implements the Worker for the batch. It contains the
	 * methods that execute as part of a transaction.
	 */
	public static class CmPaymentReconcillationWorker extends
			CmPaymentReconcillationWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		/**
		 * Returns true on both paths, so a unit whose script failed still counts as processed; the
		 * failure survives only in the EROR row and the warning.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger
					.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			Payment_Id payId = (Payment_Id) unit.getPrimaryId();
			String payIdString = payId.getIdValue().trim();
			String acctId = (String) unit.getSupplementallData(2);
			StringBuffer query = new StringBuffer();
			PreparedStatement preparedStatement = null;
			List<SQLResultRow> list = null;

			try {

				ServiceScriptInstance resultDispatcher = null;
				ServiceScriptDispatcher srDispatcher = null;

				ServiceScriptInstance srInstance = ServiceScriptInstance
						.create("CMRECONPAY");

				srInstance.getFieldAndMDForPath("payId").setValue(payIdString);
				ServiceScriptDispatcher.invoke(srInstance);
				query.delete(0, query.toString().length());
				// Only PEND rows for this account and payment are switched, so several PEND rows
				// left by earlier runs all become COMP together.
				query.append(" update cisadm.CM_PAYMENT_ANALYSIS rec set resolution_flg='COMP', pay_status_flg='50' where resolution_flg='PEND' ");
				query.append(" and acct_id=:acctId and pay_id=:payId");

				preparedStatement = null;
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("acctId", acctId.trim(), null);
				preparedStatement.bindString("payId", payIdString, null);
				preparedStatement.executeUpdate();
			} catch (Exception e) {
				// This update has no resolution flag filter and marks every row for the account
				// and payment as EROR.
				query.delete(0, query.toString().length());
				query.append(new StringBuilder().append(" update cisadm.CM_PAYMENT_ANALYSIS rec set resolution_flg='EROR', error_msg=:errorMsg")
						.append(" where acct_id=:acctId")
						.append(" and pay_id=:payId").toString());

				preparedStatement = null;
				// The stored text is the exception message, or its toString when the message is
				// null, with each ':' turned into '#'; 'Timeout: 30s' is stored as 'Timeout# 30s'.
				preparedStatement = createPreparedStatement(query.toString());
				// The error text is bound, not concatenated, so quotes in it cannot break the statement
				preparedStatement.bindString("errorMsg",
						(e.getMessage() != null ? e.getMessage() : e.toString()).replace(":", "#"), null);
				preparedStatement.bindString("acctId", acctId, null);
				preparedStatement.bindString("payId", payIdString, null);
				preparedStatement.executeUpdate();
				addWarning(MessageRepository.customMessage(e.getMessage(), " ",
						" ", " ", " "));
				return true;
			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
			return true;
		}
	}
}
