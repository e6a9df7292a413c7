/*
 * Builds a batch job that moves bill due dates out under a due-date extension. getJobWork chooses
 * a call to the database function CM_DUE_DT_EXT_F by filter mode and turns each returned row into
 * a work unit keyed by bill id, carrying the account and extension ids. It then stamps the
 * extension row with the current batch number. Each worker unit asks the same function to validate
 * its bill. When the exception flag is N, the worker rewrites the bill's dates and the ARS_DT of
 * matching CI_FT rows. Either way it inserts one CM_DUE_DATE_EXTENSION_DTL row that records the
 * old and new dates and the outcome.
 */
package com.norritec.cm.domain.dueDateExtension.batch;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;

public class CmDueDateExtensionBatch extends CmDueDateExtensionBatch_Gen {
	
	/**
	 * The logger is static so that the nested static worker class can log through the same logger
	 * as the job.
	 */
	private static Logger logger = LoggerFactory.getLogger(CmDueDateExtensionBatch.class);	
	@Override
	public JobWork getJobWork() {
		
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadworkunit=null;
		PreparedStatement preparedStatement=null;
		QueryIterator<SQLResultRow> iterator=null;
		StringBuffer query = new StringBuffer();
		
		String filterMode=null;
		String dueDateExtensionId=null;
		
		// filterMode is required, and the generated getter reports it when it is missing; trim
		// removes stray spaces before the mode comparison.
		filterMode = getParameters().getFilterMode().trim();		
		logger.info(new StringBuilder("FilterMode ").append(filterMode).toString());
		
		// The comparison ignores case, so "ddex" selects this query too; only this branch reads
		// the extension id, so dueDateExtensionId stays null in CUSTOM mode.
		if(filterMode.equalsIgnoreCase("DDEX")){
			dueDateExtensionId = getParameters().getDueDateExtention().toString().trim();
			// The first of the function's nine positional arguments selects the mode, and in this
			// call only the seventh argument carries a value, the bound :DDEX_ID.
			query.append(" SELECT /*+ PARALLEL(20)*/  BILL_ID, ACCT_ID, DDEX_ID FROM TABLE(CISADM.CM_APP_SERVICE.CM_DUE_DT_EXT_F('DDEXBATCH','','','','','',:DDEX_ID,'','')) ");
		}
		if(filterMode.equalsIgnoreCase("CUSTOM")){
			// CUSTOM mode passes no id at all, so the bill rows are chosen entirely by the
			// function's CUSTOMBATCH mode.
			query.append(" SELECT /*+ PARALLEL(100)*/  BILL_ID, ACCT_ID, DDEX_ID FROM TABLE(CISADM.CM_APP_SERVICE.CM_DUE_DT_EXT_F('CUSTOMBATCH','','','','','','','','')) ");
		}
		logger.info(new StringBuilder("Query ").append(query.toString()).toString());
		try{
			preparedStatement=null;
			preparedStatement = this.createPreparedStatement(query.toString());				
			// only the DDEX query carries the extension id bind variable
			if(dueDateExtensionId != null){
				preparedStatement.bindString("DDEX_ID", dueDateExtensionId, "DDEX_ID");
			}
			iterator = preparedStatement.iterate();
			while (iterator.hasNext()) {
				SQLResultRow row = iterator.next();
			threadworkunit=new ThreadWorkUnit();
			// The bill id becomes the primary id, and ACCT_ID and DDEX_ID travel as supplemental
			// strings that executeWorkUnit reads back under the same keys.
			threadworkunit.setPrimaryId(new Bill_Id(row.get("BILL_ID").toString()));	
			threadworkunit.addSupplementalData("ACCT_ID", row.get("ACCT_ID").toString());		
			threadworkunit.addSupplementalData("DDEX_ID", row.get("DDEX_ID").toString());		
			threadWorkUnitList.add(threadworkunit);
			}			
		}catch(Exception e){
			// Query failures are only logged, so any units added before the failure are still
			// returned as the job's work.
			logger.error(new StringBuilder("Exception from getJobWork -  ").append(e.getMessage()).toString());	
		}finally{
			// Closing in finally releases the iterator and statement on both successful and failed
			// runs.
			if(notNull(iterator)){
				iterator.close();
			}
			if(notNull(preparedStatement)){
				preparedStatement.close();
			}			
		}
		
		try{
			preparedStatement=null;
			// The buffer is emptied so that the same StringBuffer can hold the update statement.
			query.delete(0, query.toString().length());
			// The batch number is written into the SQL text as a quoted literal, while the
			// extension id is bound, so the extension row records which batch run took it.
			query.append(new StringBuilder(" UPDATE CISADM.CM_DUE_DATE_EXTENSION SET BATCH_NBR='").append(this.getBatchNumber().intValue()).append("' WHERE DDEX_ID=:DDEX_ID ").toString());						
			preparedStatement = this.createPreparedStatement(query.toString());
			preparedStatement.bindString("DDEX_ID", dueDateExtensionId, "DDEX_ID");
			preparedStatement.executeUpdate();
		}catch(Exception e){
			logger.error(new StringBuilder("Exception from getJobWork -  ").append(e.getMessage()).toString());	
		}finally{
			if(notNull(iterator)){
				iterator.close();
			}
			if(notNull(preparedStatement)){
				preparedStatement.close();
			}					
		}
		
		// The units collected above are returned; the list is empty when the query returned no
		// rows or failed before the first row.
		return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}
	
	/**
	 * This tells the framework which worker class runs each unit.
	 */
	public Class<CmDueDateExtensionBatchWorker> getThreadWorkerClass() {
		return CmDueDateExtensionBatchWorker.class;
	}

	public static class CmDueDateExtensionBatchWorker
			extends
			CmDueDateExtensionBatch_Gen.CmDueDateExtensionBatchWorker_Gen {
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			
			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			// The cast matches getJobWork, which always sets a Bill_Id as the primary id; the
			// trimmed string form is used for every bind below.
			Bill_Id billId_Id = (Bill_Id)unit.getPrimaryId();
			String billId = billId_Id.getIdValue().toString().trim();
			String acctId = (String)unit.getSupplementallData("ACCT_ID");
			String ddexId = (String)unit.getSupplementallData("DDEX_ID");

			logger.info(new StringBuilder("billId: ").append(billId).toString());
			logger.info(new StringBuilder("acctId: ").append(acctId).toString());
			logger.info(new StringBuilder("ddexId: ").append(ddexId).toString());
			
			// statFlag ends as either "C" or "E" and chooses which detail row is inserted;
			// errorMsg and errorCode stay null on the "C" path.
			String statFlag=null;
			String errorMsg=null;
			String errorCode=null;

			PreparedStatement preparedStatement=null;
			StringBuffer query = new StringBuffer();
			SQLResultRow row=null;
			
			String sdoId=null;
			String grpCd=null;
			String billCycCd=null;
			Date oldDueDt=null;
			Date newDueDt=null;
			Date oldLatePayChargeDt=null;
			Date newLatePayChargeDt=null;
			boolean billUpdated=false;
			
			try{
								
				// This calls the same function in VALIDATEBILLBATCH mode, with the account as
				// argument two, the extension as argument seven and the bill as argument nine; it
				// returns the flag, the error text and both date pairs.
				query.append(" SELECT  EXCP_FLG, EXCP_MSG, ERROR_CODE, ACCT_ID, SDO_ID, GRP_CD, BILL_CYC_CD, BILL_ID, OLD_DUE_DT, NEW_DUE_DT, OLD_LATE_PAY_CHARGE_DT, NEW_LATE_PAY_CHARGE_DT, DDEX_ID FROM TABLE(CISADM.CM_APP_SERVICE.CM_DUE_DT_EXT_F('VALIDATEBILLBATCH',:ACCT_ID,'','','','',:DDEX_ID,'',:BILL_ID)) ");
				logger.info(query.toString());
				preparedStatement = this.createPreparedStatement(query.toString());
				preparedStatement.bindString("ACCT_ID", acctId, "ACCT_ID");
				preparedStatement.bindString("DDEX_ID", ddexId, "DDEX_ID");
				preparedStatement.bindString("BILL_ID", billId, "BILL_ID");
				// Only the first returned row is used.
				row = preparedStatement.firstRow();
				
				// These columns are read before the flag is checked, so a null column here throws
				// and lands in the catch as an "E" outcome with code D-01.
				sdoId=row.get("SDO_ID").toString();
				grpCd=row.get("GRP_CD").toString();
				billCycCd=row.get("BILL_CYC_CD").toString();
				oldDueDt = row.getDate("OLD_DUE_DT");
				newDueDt = row.getDate("NEW_DUE_DT");
				oldLatePayChargeDt = row.getDate("OLD_LATE_PAY_CHARGE_DT");
				newLatePayChargeDt = row.getDate("NEW_LATE_PAY_CHARGE_DT");	
				
				logger.info(new StringBuilder("sdoId: ").append(sdoId.toString()).toString());
				logger.info(new StringBuilder("grpCd: ").append(grpCd.toString()).toString());
				logger.info(new StringBuilder("billCycCd: ").append(billCycCd.toString()).toString());
				logger.info(new StringBuilder("oldDueDt: ").append(oldDueDt.toString()).toString());
				logger.info(new StringBuilder("newDueDt: ").append(newDueDt.toString()).toString());
				logger.info(new StringBuilder("oldLatePayChargeDt: ").append(oldLatePayChargeDt.toString()).toString());
				logger.info(new StringBuilder("newLatePayChargeDt: ").append(newLatePayChargeDt.toString()).toString());
				
				// Only "N" leads to the update; any other flag value takes the error path using
				// the message and code from the validation row.
				if(row.get("EXCP_FLG").toString().equals("N")){
					logger.info("Entered into exception flag N");
					
					query.delete(0, query.toString().length());				
					// The new due date and late-payment-charge date are written to the bill, and
					// VERSION is set to a fixed value.
					query.append(" UPDATE CISADM.CI_BILL B SET DUE_DT=:DUE_DT,   VERSION=5555,  LATE_PAY_CHARGE_DT=:LATE_PAY_CHARGE_DT WHERE BILL_ID=:BILL_ID ");					
					preparedStatement=null;
					preparedStatement = this.createPreparedStatement(query.toString());
					preparedStatement.bindDate("DUE_DT", newDueDt);
					preparedStatement.bindDate("LATE_PAY_CHARGE_DT", newLatePayChargeDt);
					preparedStatement.bindString("BILL_ID", billId, "BILL_ID");
					preparedStatement.execute();
					// The flag is set right after the bill update, so a failure in the CI_FT
					// update that follows is rethrown rather than recorded as an "E" row.
					billUpdated=true;
					
					query.delete(0, query.toString().length());
					logger.info("After executing first query");
					// ARS_DT on the bill's CI_FT rows of the four listed FT_TYPE_FLG values is set
					// to the same new due date as the bill.
					query.append("  UPDATE CISADM.CI_FT SET ARS_DT=:DUE_DT, VERSION=2021 WHERE BILL_ID=:BILL_ID AND FT_TYPE_FLG in ('BS','BX','AD','AX')  ");					
					preparedStatement=null;
					preparedStatement = this.createPreparedStatement(query.toString());					
					preparedStatement.bindDate("DUE_DT", newDueDt);
					preparedStatement.bindString("BILL_ID", billId, "BILL_ID");
					preparedStatement.execute();
					
					statFlag="C";
				}else{
					statFlag="E";	
					errorMsg=row.getString("EXCP_MSG");
					errorCode=row.getString("ERROR_CODE");
				}	
				logger.info(statFlag);
				
			}catch(Exception e){
				// Any exception in validation or the bill update becomes an "E" outcome with code D-01
				// and the exception text as message. Once the bill is updated, an exception is
				// rethrown so the whole unit is rolled back.
				logger.error(new StringBuilder("Exception from thread ").append(e.getLocalizedMessage()).append(" for billId: ").append(billId).toString());	
				if(billUpdated){
					throw e;
				}
				statFlag="E";	
				errorMsg=e.getLocalizedMessage();
				errorCode="D-01";
			}finally{				
				if(notNull(preparedStatement)){
					preparedStatement.close();
				}				
			}
			// Colons, semicolons, single quotes and hash signs are stripped; for example, "Due:
			// 'late'; #2" becomes "Due late 2".
			if(notNull(errorMsg)){				
				errorMsg=errorMsg.replaceAll(":", "");
				errorMsg=errorMsg.replaceAll(";", "");
				errorMsg=errorMsg.replaceAll("'", "");
				errorMsg=errorMsg.replaceAll("#", "");	
			}
			logger.info(errorMsg);
			try{
				preparedStatement=null;
				query.delete(0, query.toString().length());				
				// statFlag is always "C" or "E" when execution reaches this point, so exactly one
				// of the two inserts runs.
				if(statFlag.equals("C")){
					logger.info("Entered into completed flag ");
					query.append(" INSERT INTO CISADM.CM_DUE_DATE_EXTENSION_DTL(EXCP_FLG, DDEX_ID, ACCT_ID, SDO_ID, GRP_CD, BILL_CYC_CD, BILL_ID, OLD_DUE_DT, NEW_DUE_DT, OLD_LATE_PAY_CHARGE_DT, NEW_LATE_PAY_CHARGE_DT, BATCH_CD, BATCH_NBR, CRE_DTTM, ERROR_CODE, EXCP_MSG) VALUES ( ");
					// The success row has flag 'N' and null error columns; the batch control id
					// and batch number are concatenated in as literals, and CRE_DTTM comes from
					// current_timestamp.
					query.append(new StringBuilder(" 'N', :DDEX_ID, :ACCT_ID, :SDO_ID, :GRP_CD, :BILL_CYC_CD, :BILL_ID, :OLD_DUE_DT, :NEW_DUE_DT, :OLD_LATE_PAY_CHARGE_DT, :NEW_LATE_PAY_CHARGE_DT, '").append(this.getBatchControlId().getIdValue()).append("', '").append(this.getBatchNumber()).append("', current_timestamp, null, null) ").toString());					
					preparedStatement = this.createPreparedStatement(query.toString());
					// String.valueOf turns a null into the text "null", so missing values are
					// stored as that text rather than bound as null.
					preparedStatement.bindString("DDEX_ID", String.valueOf(ddexId), "DDEX_ID");
					preparedStatement.bindString("ACCT_ID", String.valueOf(acctId), "ACCT_ID");
					preparedStatement.bindString("SDO_ID", String.valueOf(sdoId), "SDO_ID");
					preparedStatement.bindString("GRP_CD", String.valueOf(grpCd), "GRP_CD");
					preparedStatement.bindString("BILL_CYC_CD", String.valueOf(billCycCd), "BILL_CYC_CD");
					preparedStatement.bindString("BILL_ID", String.valueOf(billId), "BILL_ID");
					preparedStatement.bindDate("OLD_DUE_DT", oldDueDt);
					preparedStatement.bindDate("NEW_DUE_DT", newDueDt);
					preparedStatement.bindDate("OLD_LATE_PAY_CHARGE_DT", oldLatePayChargeDt);
					preparedStatement.bindDate("NEW_LATE_PAY_CHARGE_DT", newLatePayChargeDt);
					preparedStatement.executeUpdate();
					logger.info("Insert Successful ");
				}
				if(statFlag.equals("E")){
					logger.info("Entered into error flag ");
					query.append(" INSERT INTO CISADM.CM_DUE_DATE_EXTENSION_DTL(EXCP_FLG, DDEX_ID, ACCT_ID, SDO_ID, GRP_CD, BILL_CYC_CD, BILL_ID, OLD_DUE_DT, NEW_DUE_DT, OLD_LATE_PAY_CHARGE_DT, NEW_LATE_PAY_CHARGE_DT, BATCH_CD, BATCH_NBR, CRE_DTTM, ERROR_CODE, EXCP_MSG) VALUES ( ");
					// The error row has flag 'Y' and carries the cleaned message and code; the
					// dates may be null if the failure happened before they were read.
					query.append(new StringBuilder(" 'Y', :DDEX_ID , :ACCT_ID, :SDO_ID, :GRP_CD, :BILL_CYC_CD, :BILL_ID, :OLD_DUE_DT, :NEW_DUE_DT, :OLD_LATE_PAY_CHARGE_DT, :NEW_LATE_PAY_CHARGE_DT, '").append(this.getBatchControlId().getIdValue()).append("', '").append(this.getBatchNumber()).append("', current_timestamp, :ERROR_CODE, :EXCP_MSG) ").toString());					
					preparedStatement =this.createPreparedStatement(query.toString());
					preparedStatement.bindString("DDEX_ID", String.valueOf(ddexId), "DDEX_ID");
					preparedStatement.bindString("ACCT_ID", String.valueOf(acctId), "ACCT_ID");
					preparedStatement.bindString("SDO_ID", String.valueOf(sdoId), "SDO_ID");
					preparedStatement.bindString("GRP_CD", String.valueOf(grpCd), "GRP_CD");
					preparedStatement.bindString("BILL_CYC_CD", String.valueOf(billCycCd), "BILL_CYC_CD");
					preparedStatement.bindString("BILL_ID", String.valueOf(billId), "BILL_ID");
					preparedStatement.bindDate("OLD_DUE_DT", oldDueDt);
					preparedStatement.bindDate("NEW_DUE_DT", newDueDt);
					preparedStatement.bindDate("OLD_LATE_PAY_CHARGE_DT", oldLatePayChargeDt);
					preparedStatement.bindDate("NEW_LATE_PAY_CHARGE_DT", newLatePayChargeDt);
					preparedStatement.bindString("EXCP_MSG", errorMsg, "EXCP_MSG");
					preparedStatement.bindString("ERROR_CODE", errorCode,  "ERROR_CODE");					
					preparedStatement.executeUpdate();
					logger.info("Insert Successful ");
				}
			}catch(Exception e){
				logger.error(new StringBuilder("Exception from insertion and updation block ").append(e.getLocalizedMessage()).append(" for billId: ").append(billId).toString());
				// A failed detail insert is rethrown, so the unit is rolled back and reported
				// as failed.
				throw e;
			}finally{
					if(notNull(preparedStatement)){
						preparedStatement.close();
					}
			}
			// The method returns true for both "C" and "E" outcomes, so only a rethrown exception
			// makes the unit fail.
			return true;
		}
	}
}
