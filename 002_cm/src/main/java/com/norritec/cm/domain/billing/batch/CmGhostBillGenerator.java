/*
 * Builds bills for accounts queued in cm_dup_bill_rec. getJobWork reads the rows in status INTE
 * when the flagType parameter is MODE1. It turns each row into a work unit whose primary id is the
 * account and whose supplemental data 1 is the DUP_ID. Each worker unit runs the CM_BILL_GEN
 * service script for that account. It then marks the queue row COMP with the new bill id and
 * stamps that bill id on the matching cm_chk_pradt_rd rows. If a unit fails, it marks its queue
 * row EROR with the error text and adds a warning.
 */
package com.norritec.cm.domain.billing.batch;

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
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmGhostBillGenerator extends CmGhostBillGenerator_Gen {
	
	private static Logger logger = LoggerFactory.getLogger(CmGhostBillGenerator.class);

	
	@Override
	public JobWork getJobWork() {
		
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadworkunit = null;
		PreparedStatement preparedStatement = null;
		StringBuffer query = new StringBuffer();

		String flagType = getParameters().getFlagType();
		
		logger.info("Common Char query "+query.toString());

		List<SQLResultRow> list = null;
		try{
			// Only MODE1 adds a select to the query; together ACCT_ID and DUP_ID identify the
			// queue entry that the worker later updates.
			if(flagType.equals("MODE1")){
							query.append(" Select ACCT_ID, DUP_ID from cisadm.cm_dup_bill_rec where stat_flg='INTE' ");
			}
			
			preparedStatement = null;
			preparedStatement=createPreparedStatement(query.toString());
			list = preparedStatement.list();

			for (SQLResultRow row : list) {
			SQLResultRow getCommonCharParent = row;
			threadworkunit = new ThreadWorkUnit();
			Account_Id accilibilityId = null;
			// Each row becomes one unit: the account id is the primary id and DUP_ID travels as
			// supplemental key 1, which executeWorkUnit reads back with the same key.
			accilibilityId = new Account_Id(row.get("ACCT_ID").toString());
			threadworkunit.setPrimaryId(accilibilityId);
			threadworkunit.addSupplementalData(1,row.get("DUP_ID").toString());
			threadWorkUnitList.add(threadworkunit);
			
			}
			logger.info("Thread Work Unit List Size is "+threadWorkUnitList.size());
			
		}catch(Exception e){
			// Errors while listing are only logged; the units built before the failure are still
			// handed to the framework below.
			logger.error("Exception from getjobwork"+e.getLocalizedMessage());
		}finally{
			if(notNull(preparedStatement))
				preparedStatement.close();
		
		}
		
		
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<CmGhostBillGeneratorWorker> getThreadWorkerClass() {
		return CmGhostBillGeneratorWorker.class;
	}
	
	public static class CmGhostBillGeneratorWorker extends
	CmGhostBillGeneratorWorker_Gen {

		/**
		 * The framework's standard commit strategy decides when the updates made by the units are
		 * committed.
		 */
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			
			Account_Id account_Id = (Account_Id) unit.getPrimaryId();

			String duplicateId = (String) unit.getSupplementallData(1);

			String errorFlg = "N";
		
			StringBuffer query = new StringBuffer();
			PreparedStatement preparedStatement = null;
			List<SQLResultRow> list = null;
			
			ServiceScriptInstance resultDispatcher = null;
			ServiceScriptDispatcher srDispatcher = null;
		
			try {
				
				// The service script generates the bill: it takes the trimmed account id and
				// returns the new bill id and a pre-check id, both read back as trimmed strings.
				ServiceScriptInstance srInstance = ServiceScriptInstance
				.create("CM_BILL_GEN");
				srInstance.getFieldAndMDForPath("acctId").setValue(
						account_Id.getIdValue().trim());
				
				ServiceScriptDispatcher.invoke(srInstance);
				
				String billId = srInstance.getFieldAndMDForPath("billId").getValue().toString().trim();
				String preChkId = srInstance.getFieldAndMDForPath("preChkId").getValue().toString().trim();

				query.delete(0, query.toString().length());
				// The stat_flg='INTE' guard moves only a still-pending queue row for this account
				// and duplicate id to COMP; a row already in another status is left unchanged.
				query.append(" update cisadm.cm_dup_bill_rec rec set stat_flg= 'COMP', new_bill_id= :billId where stat_flg='INTE' ");
				query.append(" and acct_id= :acctId and dup_id= :dupId");

				preparedStatement = null;
				preparedStatement=createPreparedStatement(query.toString());
				preparedStatement.bindString("billId", billId, "NEW_BILL_ID");
				preparedStatement.bindString("acctId", account_Id.getIdValue().trim(), "ACCT_ID");
				preparedStatement.bindString("dupId", duplicateId.trim(), "DUP_ID");
				preparedStatement.executeUpdate();
				preparedStatement.close();
				
				query.delete(0, query.toString().length());
				// Links the generated bill to the cm_chk_pradt_rd rows that have the same
				// pre-check id and account.
				query.append(" update cisadm.cm_chk_pradt_rd rd set bill_id= :billId where pre_chk_id= :preChkId and acct_id= :acctId");
				
				// Reset before creating the next statement so that, if creation fails, the finally
				// block does not close the statement already closed above.
				preparedStatement = null;
				preparedStatement=createPreparedStatement(query.toString());
				preparedStatement.bindString("billId", billId, "BILL_ID");
				preparedStatement.bindString("preChkId", preChkId, "PRE_CHK_ID");
				preparedStatement.bindString("acctId", account_Id.getIdValue().trim(), "ACCT_ID");
				preparedStatement.executeUpdate();
				
			}catch (Exception e) {

				query.delete(0, query.toString().length());
				query.append(" update cisadm.cm_dup_bill_rec set stat_flg='EROR', error_msg= :errorMsg where dup_id= :dupId and acct_id= :acctId");
				
				preparedStatement = null;
				preparedStatement=createPreparedStatement(query.toString());
				// Uses the exception message, or the exception's own text when the message is
				// null, with each colon replaced by '#'; for example "Bad: acct" is stored as
				// "Bad# acct".
				preparedStatement.bindString("errorMsg", (e.getMessage() != null ? e.getMessage() : e.toString()).replace(":", "#"), "ERROR_MSG");
				preparedStatement.bindString("dupId", duplicateId.trim(), "DUP_ID");
				preparedStatement.bindString("acctId", account_Id.getIdValue().trim(), "ACCT_ID");
				preparedStatement.executeUpdate();
			
				// Warn about the account whose bill generation failed
				addWarning(MessageRepository.customMessage(e.getMessage()," "," "," "," "));
				// Returning true reports the unit as handled, so the run moves on to the next
				// account after the error row and warning are recorded.
				return true;
			}finally{
				if(notNull(preparedStatement))
					preparedStatement.close();
			}
				
			return true;
		}
    	
	}
	
}
