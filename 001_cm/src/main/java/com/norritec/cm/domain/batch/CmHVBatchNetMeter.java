/*
 * Builds bills for net-meter readings in a threaded batch job. getJobWork selects staging-history
 * rows whose reading status is 'C' and bill status is 'P', and turns each row into a work unit
 * keyed by a CmHVBillGenBatch_Id holding the account, the reading date and the ACCT_DTTM text.
 * Each Worker checks whether a completed bill is already recorded for that account and reading
 * date. If none is, it generates, freezes and completes a bill and writes the outcome to
 * CM_MTR_RD_NET_STG_HIST and CM_TRUST_READ_NET_STG; otherwise it flags the row 'B'. Run parameters
 * come from CmHVBatchNetMeter_Gen, whose getParameters stays null until submission parameters are
 * set.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillCompletionOutputData;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmHVBatchNetMeter extends CmHVBatchNetMeter_Gen{
	
	/**
	 * These fields are static, so every instance in the JVM shares them; getJobWork replaces
	 * threadWorkUnitList on each call and overwrites threadWorkUnit for each row.
	 */
	static ThreadWorkUnit threadWorkUnit = null;
	static ArrayList threadWorkUnitList = new ArrayList();
	static QueryResultRow queryResultRow = null;
	static ArrayList allDataRowsList = new ArrayList();
	
	public static Logger logger = LoggerFactory.getLogger(CmHVBatchNetMeter.class);
	
	public JobWork getJobWork() {
		logger.info("!!!!!!!!! inside Get job work ");
		// A fresh list on each call keeps units from an earlier call out of this run's work.
		threadWorkUnitList = new ArrayList();
		logger.info("******batchBusinessDt" + getParameters().getProcessDate());
		// Only rows whose reading is done (MR_STATUS_FLG 'C') and whose billing is pending
		// (BILL_STATUS_FLG 'P') become work; the worker later sets them to 'C', 'E' or 'B'.
		String query = "select ref.ACCT_ID,ref.READING_DTTM,ref.ACCT_DTTM  from CM_MTR_RD_NET_STG_HIST ref where ref.MR_STATUS_FLG='C' and ref.BILL_STATUS_FLG='P' ";
		
		PreparedStatement prepStmt = createPreparedStatement(query);
		List hvBillGen = prepStmt.list();

		for (Object obj : hvBillGen) {
			SQLResultRow sqlResultRow = ((SQLResultRow) obj);

			String ACCNT_ID = null;
			Date READING_DTTM = null;
			String ACCT_DTTM = null;
			// Both string columns are trimmed, and READING_DTTM is read as a Date. A null ACCT_ID
			// or ACCT_DTTM makes toString throw, which stops job-work creation.
			ACCNT_ID = sqlResultRow.get("ACCT_ID").toString().trim();
			READING_DTTM = sqlResultRow.getDate("READING_DTTM");
			ACCT_DTTM = sqlResultRow.get("ACCT_DTTM").toString().trim();

			logger.info(ACCNT_ID);
			logger.info(READING_DTTM);
			logger.info(ACCT_DTTM);
			logger.info("CmHVBillGenBatch......... "+ACCNT_ID+READING_DTTM+ACCT_DTTM );
			
			threadWorkUnit = new ThreadWorkUnit();
			// The id carries all three values to the worker; ACCT_DTTM stays a string and is bound
			// as a string in every update.
			CmHVBillGenBatch_Id cmHVBillGenBatch_Id=new CmHVBillGenBatch_Id(ACCNT_ID,READING_DTTM,ACCT_DTTM);
			//adding data to unique field
			threadWorkUnit.setPrimaryId(cmHVBillGenBatch_Id);
			threadWorkUnitList.add(threadWorkUnit);
		}
	
		// There is one ThreadWorkUnit per selected row, so an empty result gives job work with no
		// units.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Processes one staging row per call. The fields belong to the worker instance, so bill_Id and
	 * billCreDttm keep their last completed bill's values between units. They are bound into SQL
	 * only when the current unit's bill completed and has just reset them.
	 */
	public static class Worker extends  CmHVBatchNetMeterWorker_Gen {
		 CmHVBillGenBatch_Id    					primaryId 			= null;
		 Date                           				billDt              = null;
		 boolean                                	                      	flag				= false;
		 String                                         bill_Id                              = null;
		 Date                                           billDate                             = null;
		 Date                                           billCreDttm                          = null;
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
		try{
					// The cast expects the CmHVBillGenBatch_Id nested in this class, a separate
					// type from the same-named class nested in CmHVBillGenBatch.
					primaryId = (CmHVBillGenBatch_Id) unit.getPrimaryId();
					// The reading date is both the key of the existing-bill check, compared with
					// BILL_CRE_DTTM, and the cutoff date of the new bill.
					Date billDate= primaryId.READING_DTTM;
					logger.info("***********billDate******" +billDate);
					Account account = new Account_Id(primaryId.ACCNT_ID.trim()).getEntity();
					BillCompletionOutputData billCompletionOutputData = null;
					PreparedStatement preparedStatement = null;
			        List<SQLResultRow> sqlResultRow = null;
			        String query = null;
			        // Looks for a row of this account with a non-empty bill ID, status 'C' and a
			        // bill creation date equal to the reading date; any match skips bill
			        // generation.
			        query = " select ACCT_ID from CM_MTR_RD_NET_STG_HIST where BILL_ID != '' and  BILL_CRE_DTTM =:dateBill" +
			        		" and ACCT_ID =:accountId" + " and BILL_STATUS_FLG='C' ";
			        preparedStatement = createPreparedStatement(query);
			        preparedStatement.bindString("accountId", account.getId().getIdValue(), "ACCT_ID");
			        preparedStatement.bindDate("dateBill", billDate);
			        sqlResultRow = preparedStatement.list();
			        if(sqlResultRow.size() == 0) 
				      {
			        	  // Uses the run's process date when one is supplied, else the system
			        	  // date. For example, with no process date, a unit run today gets today
			        	  // as its accounting and bill date, whatever its reading date.
			        	  billDt = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
			        	  

					      logger.info("***********billDt******" +billDt);
					      BillGenerationData billGenData = new BillGenerationData_Impl();
					     
					      billGenData.setAccountingDate(billDt);
					      billGenData.setAreEstimatesAllowed(Bool.FALSE);
					      billGenData.setHasBillingOption(Bool.TRUE);
					      // The cutoff is the reading date, not billDt, and estimates are switched
					      // off for this bill.
					      billGenData.setCutoffDate(billDate);

					      Bill bill = account.generateAndFreezeBill(billGenData);

					      logger.info("Generated Bill is : " + bill.getId());
					      BillCompletionInputData billComInputData = new BillCompletionInputData_Impl();
					      // The bill date is the run's process date, or the system date when
					      // none is given, not the reading date.
					      billComInputData.setBillDate(billDt);
					      billCompletionOutputData = bill.complete(billComInputData);

					      logger.info("getIsBillComplete: " + billCompletionOutputData.getIsBillComplete());
					      logger.info("getIsBillInError: " + billCompletionOutputData.getIsBillInError());
					      logger.info("created Frozen Bill.");
					      // The bill ID and bill date are captured only when completion succeeds,
					      // and only the 'C' updates below use them.
					      if(billCompletionOutputData.getIsBillComplete().isTrue())
					      {
					    	  bill_Id = bill.getId().getIdValue().trim();
					    	  logger.info("Generated Bill ID is : " + bill_Id+"   ######################");
					    	  billCreDttm = bill.getBillDate();
					    	  logger.info("Generated Bill Date is : " + billCreDttm+"   ######################");
					      }
					      String updateQ = null;
					      String updateTrust = null;
					      boolean billComplete = false;
					      // A complete bill takes precedence: the error flag is checked only when
					      // the bill is not complete.
					      if(billCompletionOutputData != null && billCompletionOutputData.getIsBillComplete().asJavaBoolean())
					      {
					      		billComplete = true;
					      		// The staging update matches on ACCT_DTTM and the account. The trust
					      		// update matches on ACCT_DTTM alone, so every trust row with that
					      		// value gets the same bill ID, bill date and status.
					      		updateQ = "UPDATE CM_MTR_RD_NET_STG_HIST SET BILL_STATUS_FLG='C', BILL_ID=:billId"
								+ ", BILL_CRE_DTTM=:billCreDttm WHERE ACCT_DTTM=:acctDttm and ACCT_ID =:accountId";
					      		logger.info("Updated Query *********"+ updateQ);
					      		updateTrust = "UPDATE CM_TRUST_READ_NET_STG SET BILL_STATUS_FLG='C',EMAIL_MSG_FLG='I',BILL_ID=:billId"
								+ ", BILL_CRE_DTTM=:billCreDttm WHERE ACCT_DTTM=:acctDttm";
					      }
					      else if(billCompletionOutputData != null
					    		  && billCompletionOutputData.getIsBillInError().asJavaBoolean())
					      {
					      		// The error update matches on ACCT_DTTM alone, with no account
					      		// condition, so every staging row with that ACCT_DTTM becomes 'E'.
					      		// The matching trust rows get 'R' and a remark.
					      		updateQ = "UPDATE CM_MTR_RD_NET_STG_HIST SET BILL_STATUS_FLG='E' WHERE ACCT_DTTM=:acctDttm";
					      		updateTrust = "UPDATE CM_TRUST_READ_NET_STG SET BILL_STATUS_FLG='R' , REMARKS='Bill generation issue'" +
					      		" WHERE ACCT_DTTM=:acctDttm";
					      }
					      // Binds only the names that appear in the chosen statement: billId,
					      // billCreDttm and accountId for the completed case, and acctDttm in both
					      // cases.
					      final PreparedStatement updatePS = createPreparedStatement(updateQ);
					      if(billComplete)
					      {
					    	  updatePS.bindString("billId", bill_Id, "BILL_ID");
					    	  updatePS.bindDate("billCreDttm", billCreDttm);
					    	  updatePS.bindString("accountId", account.getId().getIdValue(), "ACCT_ID");
					      }
					      updatePS.bindString("acctDttm", primaryId.ACCT_DTTM, "ACCT_DTTM");
					      updatePS.executeUpdate();
					      // The trust update runs after the staging update, in the same unit.
					      final PreparedStatement updateTrustPS = createPreparedStatement(updateTrust);
					      if(billComplete)
					      {
					    	  updateTrustPS.bindString("billId", bill_Id, "BILL_ID");
					    	  updateTrustPS.bindDate("billCreDttm", billCreDttm);
					      }
					      updateTrustPS.bindString("acctDttm", primaryId.ACCT_DTTM, "ACCT_DTTM");
					      updateTrustPS.executeUpdate();
				      }
			        else
			        {
			        		// A completed bill already exists for this account and reading date,
			        		// so the row is flagged 'B'. The status condition leaves rows that are
			        		// already 'C' unchanged.
			        		String updateB = "UPDATE CM_MTR_RD_NET_STG_HIST SET BILL_STATUS_FLG='B' "
							+ " WHERE ACCT_DTTM=:acctDttm and ACCT_ID =:accountId"
			        		+ " and BILL_STATUS_FLG !='C' "; 
				      logger.info("Updated Query *********"+ updateB);
					      final PreparedStatement updatePS = createPreparedStatement(updateB);
					      updatePS.bindString("acctDttm", primaryId.ACCT_DTTM, "ACCT_DTTM");
					      updatePS.bindString("accountId", account.getId().getIdValue(), "ACCT_ID");
					      updatePS.executeUpdate();
			        }
			}catch(Exception e){
				// Runtime exceptions are rethrown unchanged and checked ones are wrapped, so any
				// failure, including one after the bill was created, ends the unit with an
				// exception instead of a return value.
				e.printStackTrace();
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}
			return true;
		}
	}	

	/**
	 * Work-unit key for this job. Worker reads its package-private fields directly; isNull always
	 * reports false and appendContents adds nothing to the builder.
	 */
	public static final class CmHVBillGenBatch_Id implements Id {
		  String ACCNT_ID;
		  Date READING_DTTM;
		  String ACCT_DTTM;
		  public CmHVBillGenBatch_Id(String accnt_id, Date reading_dttm, String acct_dttm) {
		    this.ACCNT_ID = accnt_id;
		    this.READING_DTTM = reading_dttm;
		    this.ACCT_DTTM = acct_dttm;
		    
		  }
		  public String getACCNT_ID() {
		    return this.ACCNT_ID;
		  }
		  public void setACCNT_ID(String accnt_id) {
		    this.ACCNT_ID = accnt_id;
		  }
		  public String getACCT_DTTM() {
			    return this.ACCT_DTTM;
			  }
		  public void setACCT_DTTM(String acct_dttms) {
			    this.ACCT_DTTM = acct_dttms;
			  }
		  public Date getREADING_DTTM() {
		    return this.READING_DTTM;
		  }
		  public void setREADING_DTTM(Date reading_dttms) {
			    this.READING_DTTM = reading_dttms;
			  }
		  public boolean isNull() {
			    return false;
			  }
		  public void appendContents(StringBuilder arg0) {
		    
		  }
		}
}
