/*
 * Batch job that bills net meter accounts queued in CM_NM_BILLING. getJobWork reads queued rows
 * chosen by the filterMode parameter and the status flag. It makes one work unit per row, keyed by
 * account id and carrying the bill cycle code, window start date and pre-check id. Each worker
 * calls a database validation function for its account; if the account passes, it generates,
 * freezes and completes a bill for the schedule that function returns. Whatever the outcome, the
 * worker writes the status, bill id and any error back to the same queue row, matched by the
 * status flag it was selected with.
 */
package com.norritec.cm.domain.netmeter.batch;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;

/**
 * 
 * @BatchJob (
 * 		modules = { ֻCmApp} , programType= { } 
 * )
 */ 

public class CmNetMeterBillingBatch
	extends CmNetMeterBillingBatch_Gen
{
  
	/**
	 * Static so the nested worker class shares the same logger.
	 */
	private static Logger logger = LoggerFactory.getLogger(CmNetMeterBillingBatch.class);
	@Override
	   public JobWork getJobWork() {

	  ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
	  ThreadWorkUnit threadworkunit = null;
	  PreparedStatement preparedStatement = null;
	  QueryIterator<SQLResultRow> iterator = null;
	  StringBuffer query = new StringBuffer();
	  String  filterMode = null;
	  String  statFlg  = null;
	  String  billCycCd  = null;
	  String  sdoCode  = null;
	  
	  // filterMode is a required parameter; trimming and the case-insensitive tests below mean a
	  // value such as " sdo " still selects the SDO branch.
	  filterMode = getParameters().getFilterMode().trim();
	  statFlg = getParameters().getStatFlag();
	  logger.info(new StringBuilder("FilterMode ").append(filterMode).toString());
	  // At most one of the three branches matches, so the query holds a single SELECT; every
	  // branch reads the same four columns and filters on STATUS_FLG.
	  if(filterMode.equalsIgnoreCase("SDO")){
	   sdoCode =  getParameters().getSdoId();
	   query.append(new StringBuilder(" SELECT /*+ PARALLEL(40)*/ ").append(" BILL_CYC_CD, WIN_START_DT, ACCT_ID, PRE_CHK_ID  FROM CISADM.CM_NM_BILLING "+
	                       "WHERE SDO_ID = :SDO_ID AND STATUS_FLG=:STAT_FLG").toString());
	  }
	  
	  if(filterMode.equalsIgnoreCase("BILLCYCLE")){
	   billCycCd =  getParameters().getBillCycCd();
	   query.append(new StringBuilder(" SELECT /*+ PARALLEL(40)*/ ").append(" BILL_CYC_CD, WIN_START_DT, ACCT_ID, PRE_CHK_ID  FROM CISADM.CM_NM_BILLING "+
	                       "WHERE BILL_CYC_CD = :BILL_CYC_CD AND STATUS_FLG=:STAT_FLG").toString());
	  }
	   
	  if(filterMode.equalsIgnoreCase("STATFLG")){
	   query.append(new StringBuilder(" SELECT /*+ PARALLEL(40)*/ ").append(" BILL_CYC_CD, WIN_START_DT, ACCT_ID, PRE_CHK_ID  FROM CISADM.CM_NM_BILLING "+
	                       "WHERE STATUS_FLG = :STAT_FLG ").toString()); 
	  }

	  logger.info(new StringBuilder("Query ").append(query.toString()).toString());


	  try {
	   preparedStatement = null;
	   preparedStatement = createPreparedStatement(query.toString());
	   // Binds repeat the branch tests used to build the query so each named placeholder in the
	   // chosen statement gets a value; STAT_FLG is bound in every mode because every branch uses
	   // it.
	   if (filterMode.equalsIgnoreCase("SDO")) {
	    preparedStatement.bindString("SDO_ID", sdoCode, null);
	   }
	   if (filterMode.equalsIgnoreCase("BILLCYCLE")) {
	    preparedStatement.bindString("BILL_CYC_CD", billCycCd, null);
	   }
	   preparedStatement.bindString("STAT_FLG", statFlg, null);
	   iterator = preparedStatement.iterate();

	   // Each row becomes one unit; all four columns are turned into strings with toString, so
	   // each must be non-null.
	   while (iterator.hasNext()) {
	    SQLResultRow row = iterator.next();

	    threadworkunit = new ThreadWorkUnit();
	    threadworkunit.setPrimaryId(new Account_Id(row.get("ACCT_ID").toString()));
	    threadworkunit.addSupplementalData("billCycCd", row.get("BILL_CYC_CD").toString());
	    // The window start date travels only as text; the worker logs it but takes the date it
	    // bills with from the validation function.
	    threadworkunit.addSupplementalData("winStartDt", row.get("WIN_START_DT").toString());
	    threadworkunit.addSupplementalData("preChkId", row.get("PRE_CHK_ID").toString());
	    threadWorkUnitList.add(threadworkunit);

	   }
	  } catch (Exception e) {

	   // The error is logged and rethrown, so the job fails instead of running with a partial unit
	   // list.
	   logger.error(new StringBuilder("Exception from getJobWork - ").append(" ").append(e.getMessage()).toString());
	   throw e;
	  } finally {
	   // The iterator and statement are closed on both success and failure.
	   if (notNull(
	     iterator)) {
	         iterator.close();
	   }
	   if (notNull(
	     preparedStatement)) {
	     preparedStatement.close();
	   }
	  }
	  return createJobWorkForThreadWorkUnitList(
	    threadWorkUnitList);
	 }

	   /**
	    * The framework runs each unit from getJobWork on an instance of this worker class.
	    */
	   @Override
	   public Class<CmNetMeterBillingBatchWorker> getThreadWorkerClass() {
	    return CmNetMeterBillingBatchWorker.class;
	   }
	
	public static class CmNetMeterBillingBatchWorker
	extends CmNetMeterBillingBatchWorker_Gen
{
		
	 // Set the thread execution strategy
	   @Override
	   public ThreadExecutionStrategy createExecutionStrategy() {
	     return new StandardCommitStrategy(
	                          this);

	   }

	    @Override
	    public boolean executeWorkUnit(ThreadWorkUnit threadWorkUnit) throws ThreadAbortedException, RunAbortedException {
	    	logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||") ;  // This batch generates and completes bills for net meter accounts.
	    	// The primary id was set as an Account_Id in getJobWork, so this cast holds for every
	    	// unit.
	    	Account_Id account_Id = (Account_Id) threadWorkUnit.getPrimaryId();
	    	Account account = account_Id.getEntity();
	    	String acctId = account_Id.getIdValue().trim();
	    	Date winStartDt = null;
			Date winEndDt = null;
	    	Date billDt = null;
	    	Date cutOffDt = null;
	    	// These keys must match the supplemental data names added in getJobWork.
	    	String billCycCd = (String) threadWorkUnit.getSupplementallData("billCycCd");
			String winStartDtt = (String) threadWorkUnit.getSupplementallData("winStartDt");
			String preChkId = (String) threadWorkUnit.getSupplementallData("preChkId");
			logger.info(billCycCd);
			logger.info(winStartDtt);
			logger.info(preChkId);
	    	// statFlag, errorMsg, billId and errorCode collect the outcome that the final UPDATE
	    	// writes back to the queue row.
	    	String statFlag = null;
			String errorMsg = null;
			String billId = null;
			String errorCode = null;
			Bill bill = null;
			PreparedStatement preparedStatement =null;
			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;
	    	logger.info(new StringBuilder("Account Id ").append(acctId).toString());
			
			try {
				
//				Validate the account and fetch its billing dates
				query.append(" SELECT CUT_OFF_DT, WIN_START_DT, BILL_DT, EXCP_FLG, EXCP_MSG, WIN_END_DT, ERROR_CODE").
						append("  FROM TABLE(CISADM.CM_APP_SERVICE.CM_NM_DWN('VALIDATEACCT',").
						append(" :ACCT_ID,").append(" :BILL_CYC_CD,").
						append(" :PRE_CHK_ID)) ");
				logger.info(query.toString());
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("ACCT_ID", acctId, null);
				preparedStatement.bindString("BILL_CYC_CD", billCycCd, null);
				preparedStatement.bindString("PRE_CHK_ID", preChkId, null);
				// The function is called in VALIDATEACCT mode and only its first row is read.
				row = preparedStatement.firstRow();


				// An EXCP_FLG of "N" means the account passed validation; any other value takes
				// the else branch, which copies the function's message and error code.
				if (row.get("EXCP_FLG").toString().equals("N")) {
					
					/*
					 * The dates needed to bill the account come from the validation function
					 */
					winStartDt =  row.getDate("WIN_START_DT");
					billDt =  row.getDate("BILL_DT");
					winEndDt =  row.getDate("WIN_END_DT");
					cutOffDt = row.getDate("CUT_OFF_DT");
					
					logger.info(new StringBuilder("WindowStartDt ").append(winStartDt.toString()).toString());
					logger.info(new StringBuilder("WinEndDt ").append(winEndDt.toString()).toString());
					BillCycleSchedule billCycleSchedule = null;
					// The schedule is keyed by the bill cycle and the window start date returned
					// by the function, not the one carried in the work unit.
					BillCycleSchedule_Id billCycleSchedule_Id = new BillCycleSchedule_Id(new BillCycle_Id(billCycCd.toString()).getEntity(),
							winStartDt);
					logger.info(new StringBuilder("billCycleSchedule_Id: ").append(billCycleSchedule_Id).toString());
					BillGenerationData billGenData = null;


					/*
					 * The Billing Process
					 */
					billCycleSchedule = billCycleSchedule_Id.getEntity();

					BillCompletionInputData billComInputData = null;

					// Accounting date is the window start, estimates are disallowed and the
					// billing option is on; generateAndFreezeBill makes the bill and complete then
					// applies the returned bill date.
					billGenData = new BillGenerationData_Impl();
					billGenData.setBillCycle(billCycleSchedule.getId().getBillCycle());
					billGenData.setAccountingDate(winStartDt);
					billGenData.setAreEstimatesAllowed(Bool.FALSE);
					billGenData.setWindowStartDate(billCycleSchedule.getId().getWindowStartDate());
					billGenData.setWindowEndDate(winEndDt);
					billGenData.setHasBillingOption(Bool.TRUE);
					billGenData.setCutoffDate(cutOffDt);
					bill = account.generateAndFreezeBill(billGenData);
					billComInputData = new BillCompletionInputData_Impl();
					billComInputData.setBillDate(billDt);

					billComInputData.setWindowEndDate(winStartDt);
					billComInputData.setWindowEndDate(winEndDt);

					bill.complete(billComInputData);
					logger.info(new StringBuilder("billId: ").append(billId).toString());
					billId = bill.getId().getIdValue();
					logger.info(new StringBuilder("Bill Id is ").append(billId).toString());

					logger.info(new StringBuilder("BillStatus").append(bill.getBillStatus().getLookupValue().fetchIdFieldValue().toString()).toString());
					// billstatus is id field value
					String billStatus = bill.getBillStatus().getLookupValue().fetchIdFieldValue().toString().trim();
					logger.info(new StringBuilder("Bill Status :||").append(billStatus.trim()).append("||").toString());

					// Only a completed bill, status "C", marks the row "C"; any other status marks
					// it "E" with code "D-00" while still recording the bill id.
					if (billStatus.equalsIgnoreCase("C")) {
						statFlag = "C";
					} else {
						statFlag = "E";
						errorMsg =  "Bill Status is Pending";
						errorCode = "D-00";
					}

					logger.info(new StringBuilder("BillId ").append(billId).toString());
				} else {
					statFlag = "E";
					errorMsg = row.getString("EXCP_MSG");
					errorCode = row.getString("ERROR_CODE");
				}
			logger.info(statFlag);
			} catch (Exception e) {
				// Any exception during validation or billing marks the row "E" with code "D-01"
				// and the exception text; if a bill was already created, its id is still recorded.
				logger.error(new StringBuilder("Exception from thread ").append(e.getLocalizedMessage()).append("for acct_id: ")
						.append(acctId).toString());
				statFlag = "E";
				errorMsg = e.getLocalizedMessage();
				errorCode = "D-01";
				if (notNull(bill)) {
					billId = bill.getId().getIdValue();
				}

			}finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
			
			// Removes colons, semicolons, apostrophes and hashes, so "ORA-1: bad; x" becomes
			// "ORA-1 bad x".
			if (notNull(errorMsg)) {
				errorMsg = errorMsg.replaceAll(":", "");
				errorMsg = errorMsg.replaceAll(";", "");
				errorMsg = errorMsg.replaceAll("'", "");
				errorMsg = errorMsg.replaceAll("#", "");

			}
			
			logger.info(errorMsg);
			
			try {
				preparedStatement = null;
				// The same buffer is cleared and reused for the UPDATE.
				query.delete(0, query.toString().length());
				// statFlag is always "C" or "E" here, since every path above sets one of them.
				query.append("UPDATE CISADM.CM_NM_BILLING SET STATUS_FLG='").append(statFlag).
						append("', BILL_DTTM=CURRENT_TIMESTAMP, BILL_ID=");
				// BILL_ID and the error placeholders are written only when a value exists, and the
				// binds below use the same notNull tests, so placeholders and binds always match;
				// with no message, ERROR_CODE is left unchanged.
				if (notNull(billId)) {
					query.append(" :BILL_ID, ");
				} else {
					query.append(" null, ");
				}
				query.append(" EXCP_MSG=");
				if (notNull(errorMsg)) {
					query.append(" :EXCP_MSG, ERROR_CODE = :ERROR_CODE  ");
				} else {
					query.append(" null ");
				}
				// Matching on the job's status flag plus account and pre-check id limits the
				// update to the row this unit came from; if that row's status already changed, no
				// row is updated.
				query.append(" where STATUS_FLG=:STAT_FLG").
				append(" AND ACCT_ID=:ACCT_ID AND PRE_CHK_ID=:PRE_CHK_ID ");
				logger.info(new StringBuilder("Query: ").append(query.toString()).toString());
				preparedStatement = createPreparedStatement(query.toString());
				if (notNull(billId)) {
					preparedStatement.bindString("BILL_ID", billId, null);
				}
				preparedStatement.bindString("ACCT_ID", acctId, null);
				preparedStatement.bindString("PRE_CHK_ID", preChkId, null);
				
				if (notNull(errorMsg)) {
					preparedStatement.bindString("EXCP_MSG", errorMsg, "EXCP_MSG");
					preparedStatement.bindString("ERROR_CODE", errorCode, "ERROR_CODE");
				}	
				// The thread parameters extend the job parameters, so this is the same statFlag
				// that selected the rows in getJobWork.
				preparedStatement.bindString("STAT_FLG", getParameters().getStatFlag(), null);
				preparedStatement.executeUpdate();
				logger.info("Update Successful");


			} catch (Exception e) {
				logger.error(new StringBuilder("Exception from insertion and updation block ").
						append(e.getLocalizedMessage()).append(" for acct_id: ").append(acctId).toString());
				// Only a failed write-back is rethrown, failing this unit.
				throw e;
			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}
			
			// Returns true whenever the write-back succeeds, including validation or billing
			// failures, which are recorded in the row rather than failing the unit.
			return true;
		 
	    }

}
}
