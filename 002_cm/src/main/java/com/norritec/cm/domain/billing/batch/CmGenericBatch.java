/*
 * Selects account ids, runs a configured service script once per account on worker threads, and
 * records what the script returns in CISADM.CM_GENERIC_BATCH. getJobWork reads the job parameters
 * and picks accounts in one of two ways. In CUSTOM mode they come from a table function; in TABLE
 * mode they are existing CM_GENERIC_BATCH rows. Each ACCT_ID becomes one ThreadWorkUnit. The
 * framework passes each unit to CmGenericBatchWorker.executeWorkUnit, which calls the script and
 * reads its billId, status, error and option fields. It then inserts a new row in CUSTOM mode or
 * updates the matching row in TABLE mode, with both phases reading the same submission parameters
 * through getParameters.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.QueryIterator;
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
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CmGenericBatch
        extends CmGenericBatch_Gen {
	
	/**
	 * One static logger shared by the job and the nested worker class, so messages from both
	 * phases go to the same category.
	 */
	private static Logger logger = LoggerFactory
            .getLogger(CmGenericBatch.class);
	
	 /**
	  * Builds the work list by running one SELECT and turning every returned row into a unit. Any
	  * exception while querying or iterating is logged and swallowed, so the job gets only the
	  * units collected before the failure, which may be none.
	  */
	 @SuppressWarnings({ "deprecation" })
	public JobWork getJobWork() {
	        ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
	        ThreadWorkUnit threadworkunit = null;
	        PreparedStatement preparedStatement = null;
			QueryIterator<SQLResultRow> iterator = null;
			StringBuffer query = new StringBuffer();
			SQLResultRow row;
			String filterMode=null;
			String filterCode=null;
			String statFlg=null;
			String scriptName=null;
			// scriptName, filterCode and filterMode go through required-parameter checks, while
			// statFlg has no such check and may be null.
			scriptName = getParameters().getScriptName();
			filterCode = getParameters().getFilterCode();
			filterMode = getParameters().getFilterMode();
			statFlg = getParameters().getStatFlg();
			logger.info(("FilterMode ") + filterMode);
			logger.info(("ScriptName ") + scriptName);
			logger.info(("StatFlg ") + statFlg);
			logger.info(("FilterCode ") + filterCode);
			// Mode matching ignores case, so "custom" and "Table" both select a branch. For any
			// other value, no SELECT text is appended and the query stays empty.
			if(filterMode.equalsIgnoreCase("CUSTOM"))
			{
				// In CUSTOM mode the account list comes from a database table function that
				// receives the filter mode and code as arguments.
				query.append(" SELECT  /*+ PARALLEL(40)*/ ACCT_ID from TABLE(CISADM.CM_APP_SERVICE.CM_FETCH_QUERY_UNIT(:FILTER_MODE, :FILTER_CODE))");
			}
			if (filterMode.equalsIgnoreCase("TABLE"))
			{
				// In TABLE mode the rows must already exist and match all four parameters, so
				// statFlg chooses which status to process. The worker's UPDATE uses the same
				// values in its WHERE clause to find the row again.
				query.append(" SELECT  /*+ PARALLEL(40)*/ ACCT_ID from CISADM.CM_GENERIC_BATCH WHERE FILTER_CODE=:FILTER_CODE AND STAT_FLG=:STAT_FLG and FILTER_MODE=:FILTER_MODE AND SCRIPT_NAME=:SCRIPT_NAME");
			}
		logger.info(("Query ")+query.toString());
		try {
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			// Both modes bind the filter mode and code after trimming, so " ABC " is bound as
			// "ABC".
			if (filterMode.equalsIgnoreCase("CUSTOM") || filterMode.equalsIgnoreCase("TABLE"))
			{
				preparedStatement.bindString("FILTER_MODE", filterMode.trim(), null);
				preparedStatement.bindString("FILTER_CODE", filterCode.trim(), null);
			}
			if (filterMode.equalsIgnoreCase("TABLE"))
			{
				// String.valueOf turns a missing statFlg into the text "null" rather than an SQL
				// null.
				preparedStatement.bindString("STAT_FLG", String.valueOf(statFlg), null);
				preparedStatement.bindString("SCRIPT_NAME", scriptName.trim(), null);
			}
			iterator = preparedStatement.iterate();
			
			// One unit per returned row with no de-duplication, so an account listed twice is
			// processed twice.
			while (iterator.hasNext()) {
			row = iterator.next();
			threadworkunit = new ThreadWorkUnit();
			threadworkunit.setPrimaryId(new Account_Id(row.get("ACCT_ID").toString()));
			threadWorkUnitList.add(threadworkunit);
			}
		}
		catch(Exception e)
		{
			logger.error(("Exception from getJobWork - POPULATEDATA - POPULATEDATAANDGENERATEBILL ") + e.getMessage());
		}
		     finally {
	            // Each resource is closed only if it was created, because either creation step may
	            // have thrown before assignment.
	            if (notNull(iterator))
	              iterator.close();
	            if (notNull(preparedStatement))
	              preparedStatement.close();
			 }

	        return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	  }

	/**
	 * Tells the framework which worker class to instantiate for the threads that execute the units
	 * built above.
	 */
	public Class<CmGenericBatchWorker> getThreadWorkerClass() {
	        return CmGenericBatchWorker.class;
	   }
	/**
	 * Per-unit worker: calls the service script for one account and writes the outcome row,
	 * reading its parameters through the generated ThreadParameters.
	 */
	public static class CmGenericBatchWorker extends CmGenericBatch_Gen.CmGenericBatchWorker_Gen {
	        public CmGenericBatchWorker() {
	        }
	        /**
	         * Hands commit handling for the work done in executeWorkUnit to the framework's
	         * standard strategy.
	         */
	        public ThreadExecutionStrategy createExecutionStrategy() {
	                return new StandardCommitStrategy(this);
	            }

	        /**
	         * Runs in two phases. A failure in the script phase becomes an error record with
	         * status E. A failure in the write phase is only logged. Both return statements in
	         * this method return true.
	         */
	        @SuppressWarnings("unused")
			public boolean executeWorkUnit(ThreadWorkUnit unit)
	                throws ThreadAbortedException, RunAbortedException {
	        	logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
	        	// The primary id was set as an Account_Id in getJobWork, so this cast matches what
	        	// the job produced.
	        	Account_Id account_Id = (Account_Id) unit.getPrimaryId();
	        	String acctId= account_Id.getIdValue().trim();
	        	String statFlg=null;
	        	String errorMsg=null;
	        	String billId=null;
	        	String errorCode=null;
	        	PreparedStatement preparedStatement = null;
	        	StringBuffer query = new StringBuffer();
	        	// A LinkedHashMap keeps bind names in insertion order. Only one of the two write
	        	// branches runs, so the map holds the binds for a single statement.
	        	Map<String, String> bindValues = new LinkedHashMap<>();
	        	String scriptName = getParameters().getScriptName();
	        	String filterCode = getParameters().getFilterCode();
	        	String filterMode = getParameters().getFilterMode();
	        	String optVal1=null;
	        	String optVal2=null;
	        	String optVal3=null;
	        	String optVal4=null;
	        	String optVal5=null;
	        	String optVal6=null;
	        	String optVal7=null;
	        	String optVal8=null;
	        	String optVal9=null;
	        	String optVal10=null;
	        	logger.info(("Account Id ") + acctId);
	        	try {
	        		ServiceScriptInstance srInstance = null;
	        		ServiceScriptDispatcher srDispatcher = null;
	        		// The script is chosen by the scriptName parameter and receives the trimmed
	        		// account id in its acctId field.
	        		srInstance = ServiceScriptInstance.create(scriptName);
	        		srInstance.getFieldAndMDForPath("acctId").setValue(account_Id.getIdValue().trim());
	        		logger.info("Invoking SSS");
	        		ServiceScriptDispatcher.invoke(srInstance);
	        		logger.info("After SS");
	        		// Each output is read with toString, so a script that leaves any of these
	        		// fields null throws here. Control then jumps to the catch, and the row is
	        		// written with status E.
	        		billId = srInstance.getFieldAndMDForPath("billId").getValue().toString();
	        		errorCode = srInstance.getFieldAndMDForPath("errorCode").getValue().toString();
	        		errorMsg = srInstance.getFieldAndMDForPath("errorMsg").getValue().toString();
	        		statFlg = srInstance.getFieldAndMDForPath("statFlg").getValue().toString();
	        		optVal1= srInstance.getFieldAndMDForPath("optVal1").getValue().toString();
	        		optVal2= srInstance.getFieldAndMDForPath("optVal2").getValue().toString();
	        		optVal3= srInstance.getFieldAndMDForPath("optVal3").getValue().toString();
	        		optVal4= srInstance.getFieldAndMDForPath("optVal4").getValue().toString();
	        		optVal5= srInstance.getFieldAndMDForPath("optVal5").getValue().toString();
	        		optVal6= srInstance.getFieldAndMDForPath("optVal6").getValue().toString();
	        		optVal7= srInstance.getFieldAndMDForPath("optVal7").getValue().toString();
	        		optVal8= srInstance.getFieldAndMDForPath("optVal8").getValue().toString();
	        		optVal9= srInstance.getFieldAndMDForPath("optVal9").getValue().toString();
	        		optVal10 = srInstance.getFieldAndMDForPath("optVal0").getValue().toString();
	        		logger.info(("billId ") + billId);
	        		logger.info(("errorCode ") + errorCode);
	        		logger.info(("errorMsg ") + errorMsg);
	        		logger.info(("statFlg ") + statFlg);
	        		logger.info(("optVal1 ") + optVal1);
	        		logger.info(("optVal2 ") + optVal2);
	        		logger.info(("optVal3 ") + optVal3);
	        		logger.info(("optVal4 ") + optVal4);
	        		logger.info(("optVal5 ") + optVal5);
	        		logger.info(("optVal6 ") + optVal6);
	        		logger.info(("optVal7 ") + optVal7);
	        		logger.info(("optVal8 ") + optVal8);
	        		logger.info(("optVal9 ") + optVal9);
	        		logger.info(("optVal10 ") + optVal10);
	        		logger.info(("StatFlg: ") + statFlg);
	        		
	  
	          }
	        	catch(Exception e)
	        	  {
	        		logger.error(("Exception from thread ") + e.getLocalizedMessage() +("for acct_id: ")+acctId);
	                  // Status, message and code are overwritten, but billId and option values
	                  // read before the failure keep their values and are still written below.
	                  statFlg="E";
	                  errorMsg=e.getLocalizedMessage();
	                  errorCode="A-00";
	              } 
	        	 finally {
	                 if (notNull(preparedStatement))
	                	 preparedStatement.close();
	               }

	 			// Strip characters that would disturb the SQL statement
	 			if (notNull(errorMsg)) {
	 				// Example: a message "ORA:1;x'y#z" becomes "ORA1xyz". These characters have no
	 				// special meaning in a regex, so replaceAll removes them literally.
	 				errorMsg = errorMsg.replaceAll(":", "");
	 				errorMsg = errorMsg.replaceAll(";", "");
	 				errorMsg = errorMsg.replaceAll("'", "");
	 				errorMsg = errorMsg.replaceAll("#", "");
	 			}
				logger.info(errorMsg);
	        	try
	        		{
	        			// CUSTOM mode writes a fresh row per processed account, recording the
	        			// batch run and thread that produced it.
	        			if(filterMode.equalsIgnoreCase("CUSTOM")){
	        				// Empties the buffer so the statement text starts clean.
	        				query.delete(0, query.toString().length());
	        	        	query.append(" INSERT INTO CISADM.CM_GENERIC_BATCH(ACCT_ID, BATCH_CD, BATCH_NBR, BATCH_THREAD_NBR, SCRIPT_NAME, CRE_DTTM, STAT_FLG,  BILL_ID, OPT_VAL1, OPT_VAL2, OPT_VAL3, OPT_VAL4, OPT_VAL5, OPT_VAL6, OPT_VAL7, OPT_VAL8, OPT_VAL9, OPT_VAL10, FILTER_MODE, FILTER_CODE, EXCP_MSG, ERROR_CODE) ");
	        				// Creation time comes from the database's current_timestamp, so it
	        				// needs no bind.
	        				query.append("  VALUES (:ACCT_ID, :BATCH_CD, :BATCH_NBR, :BATCH_THREAD_NBR, :SCRIPT_NAME, current_timestamp, :STAT_FLG,  ");
	        				bindValues.put("ACCT_ID", acctId);
	        				bindValues.put("BATCH_CD", this.getBatchControlId().getIdValue().trim());
	        				bindValues.put("BATCH_NBR", String.valueOf(this.getBatchNumber()));
	        				bindValues.put("BATCH_THREAD_NBR", this.getBatchThreadNumber().toString());
	        				bindValues.put("SCRIPT_NAME", String.valueOf(scriptName));
	        				bindValues.put("STAT_FLG", String.valueOf(statFlg));
	        	                    // Each optional column gets either a named placeholder with a
	        	                    // matching map entry or a literal null, which keeps
	        	                    // placeholders and bound names in step. For example, a blank
	        	                    // billId appends " null, " and adds no BILL_ID entry.
	        	                    if (notNull(billId)&&notBlank(billId)) {
	        	                    	query.append(" :BILL_ID,  ");
	        	                    	bindValues.put("BILL_ID", billId);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    if (notNull(optVal1)&&notBlank(optVal1)) {
	        	                    	query.append(" :OPT_VAL1,  ");
	        	                    	bindValues.put("OPT_VAL1", optVal1);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    if (notNull(optVal2)&&notBlank(optVal2)) {
	        	                    	query.append(" :OPT_VAL2,  ");
	        	                    	bindValues.put("OPT_VAL2", optVal2);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    if (notNull(optVal3)&&notBlank(optVal3)) {
	        	                    	query.append(" :OPT_VAL3,  ");
	        	                    	bindValues.put("OPT_VAL3", optVal3);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    if (notNull(optVal4)&&notBlank(optVal4)) {
	        	                    	query.append(" :OPT_VAL4,  ");
	        	                    	bindValues.put("OPT_VAL4", optVal4);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    if (notNull(optVal5)&&notBlank(optVal5)) {
	        	                    	query.append(" :OPT_VAL5,  ");
	        	                    	bindValues.put("OPT_VAL5", optVal5);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    if (notNull(optVal6)&&notBlank(optVal6)) {
	        	                    	query.append(" :OPT_VAL6,  ");
	        	                    	bindValues.put("OPT_VAL6", optVal6);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    if (notNull(optVal7)&&notBlank(optVal7)) {
	        	                    	query.append(" :OPT_VAL7,  ");
	        	                    	bindValues.put("OPT_VAL7", optVal7);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    if (notNull(optVal8)&&notBlank(optVal8)) {
	        	                    	query.append(" :OPT_VAL8,  ");
	        	                    	bindValues.put("OPT_VAL8", optVal8);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    if (notNull(optVal9)&&notBlank(optVal9)) {
	        	                    	query.append(" :OPT_VAL9,  ");
	        	                    	bindValues.put("OPT_VAL9", optVal9);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    if (notNull(optVal10)&&notBlank(optVal10)) {
	        	                    	query.append(" :OPT_VAL10,  ");
	        	                    	bindValues.put("OPT_VAL10", optVal10);
	        	                    }
	        	                    else {
	        	                		query.append(" null,  ");}
	        	                    // Filter mode and code are always placeholders, so they are
	        	                    // stored on every inserted row.
	        	                    query.append(" :FILTER_MODE, :FILTER_CODE,    ");
	        	                    bindValues.put("FILTER_MODE", filterMode);
	        	                    bindValues.put("FILTER_CODE", String.valueOf(filterCode));
	        	                    // The error columns are placeholders only when a message
	        	                    // exists. Their values are bound separately after the map
	        	                    // loop, so the map never carries them.
	        	                    if (notNull(errorMsg)&&notBlank(errorMsg))
	        	                    {
	        	                    	query.append(" :EXCP_MSG, :ERROR_CODE)  ");
	        	                    }
	        	                    else
	        	                    {
	        	                    	query.append(" null, null) ");
	        	                    }
	        				logger.info(query.toString());
	        	        	preparedStatement = null;
	                        preparedStatement = createPreparedStatement(query.toString());
	                        // Binds every collected name to its value as a string.
	                        for (Map.Entry<String, String> bindValue : bindValues.entrySet()) {
	                        	preparedStatement.bindString(bindValue.getKey(), bindValue.getValue(), null);
	                        }
	                        if (notNull(errorMsg)&&notBlank(errorMsg))
	                        {
	                        	// These two binds pass the column name as the third argument,
	                        	// unlike the map binds, which pass null.
	                        	preparedStatement.bindString("EXCP_MSG", errorMsg, "EXCP_MSG");
	                        	preparedStatement.bindString("ERROR_CODE", errorCode, "ERROR_CODE");
	                        }
	                        preparedStatement.executeUpdate();
	        				logger.info("Insertion Successful");
	        			}
	        			// TABLE mode updates the row that getJobWork selected instead of
	        			// inserting.
	        			if(filterMode.equalsIgnoreCase("TABLE")){
	        				query.delete(0, query.toString().length());
	        	        	// Batch number, thread number and new status are always set. Other
	        	        	// columns are appended only when non-blank, so a blank script output
	        	        	// leaves the stored value unchanged, whereas CUSTOM mode stores null.
	        	        	query.append("UPDATE CISADM.CM_GENERIC_BATCH SET BATCH_NBR=:BATCH_NBR, BATCH_THREAD_NBR = :BATCH_THREAD_NBR,   STAT_FLG=:STAT_FLG ");
	        	        	bindValues.put("BATCH_NBR", String.valueOf(this.getBatchNumber()));
	        	        	bindValues.put("BATCH_THREAD_NBR", String.valueOf(this.getBatchThreadNumber()));
	        	        	bindValues.put("STAT_FLG", String.valueOf(statFlg));
	        	        	if (notNull(billId)&&notBlank(billId)) {
	        	            	query.append(" ,BILL_ID = :BILL_ID ");
	        	            	bindValues.put("BILL_ID", billId);
	        	            	}
	        	        	if(notNull(optVal1)&&notBlank(optVal1))
	        	        	{
	        	        		query.append(" ,OPT_VAL1=:OPT_VAL1  ");
	        	        		bindValues.put("OPT_VAL1", optVal1);
	        	        	}
	        	        	if(notNull(optVal2)&&notBlank(optVal2))
	        	        	{
	        	        		query.append(" ,OPT_VAL2=:OPT_VAL2  ");
	        	        		bindValues.put("OPT_VAL2", optVal2);
	        	        	}
	        	        	if(notNull(optVal3)&&notBlank(optVal3))
	        	        	{
	        	        		query.append(" ,OPT_VAL3=:OPT_VAL3  ");
	        	        		bindValues.put("OPT_VAL3", optVal3);
	        	        	}
	        	        	if(notNull(optVal4)&&notBlank(optVal4))
	        	        	{
	        	        		query.append(" ,OPT_VAL4=:OPT_VAL4  ");
	        	        		bindValues.put("OPT_VAL4", optVal4);
	        	        	}
	        	        	if(notNull(optVal5)&&notBlank(optVal5))
	        	        	{
	        	        		query.append(" ,OPT_VAL5=:OPT_VAL5  ");
	        	        		bindValues.put("OPT_VAL5", optVal5);
	        	        	}
	        	        	if(notNull(optVal6)&&notBlank(optVal6))
	        	        	{
	        	        		query.append(" ,OPT_VAL6=:OPT_VAL6  ");
	        	        		bindValues.put("OPT_VAL6", optVal6);
	        	        	}
	        	        	if(notNull(optVal7)&&notBlank(optVal7))
	        	        	{
	        	        		query.append(" ,OPT_VAL7=:OPT_VAL7  ");
	        	        		bindValues.put("OPT_VAL7", optVal7);
	        	        	}
	        	        	if(notNull(optVal8)&&notBlank(optVal8))
	        	        	{
	        	        		query.append(" ,OPT_VAL8=:OPT_VAL8  ");
	        	        		bindValues.put("OPT_VAL8", optVal8);
	        	        	}
	        	        	if(notNull(optVal9)&&notBlank(optVal9))
	        	        	{
	        	        		query.append(" ,OPT_VAL9=:OPT_VAL9  ");
	        	        		bindValues.put("OPT_VAL9", optVal9);
	        	        	}
	        	        	if(notNull(optVal10)&&notBlank(optVal10))
	        	        	{
	        	        		query.append(" ,OPT_VAL10=:OPT_VAL10  ");
	        	        		bindValues.put("OPT_VAL10", optVal10);
	        	        	}
	        	        	if (notNull(errorMsg)&&notBlank(errorMsg)) {
								query.append(" ,EXCP_MSG= :EXCP_MSG, ERROR_CODE = :ERROR_CODE  ");
		                    }
	        				// The row is located by the run's statFlg parameter, not by the
	        				// script's returned status. For example, with parameter "P" and script
	        				// result "C", the row with STAT_FLG P is found and changed to C.
	        				// Filter mode is not part of the match.
	        				query.append(" WHERE STAT_FLG=:CUR_STAT_FLG AND ACCT_ID=:ACCT_ID and FILTER_CODE=:FILTER_CODE  and SCRIPT_NAME=:SCRIPT_NAME  ");
	        				bindValues.put("CUR_STAT_FLG", String.valueOf(getParameters().getStatFlg()));
	        				bindValues.put("ACCT_ID", acctId);
	        				bindValues.put("FILTER_CODE", String.valueOf(getParameters().getFilterCode()));
	        				bindValues.put("SCRIPT_NAME", String.valueOf(scriptName));
	        				logger.info(("Query: ")+query.toString());
	        				preparedStatement = createPreparedStatement(query.toString());
	        				for (Map.Entry<String, String> bindValue : bindValues.entrySet()) {
	        					preparedStatement.bindString(bindValue.getKey(), bindValue.getValue(), null);
	        				}
	        				if(notNull(errorMsg)&&notBlank(errorMsg)) {
							preparedStatement.bindString("EXCP_MSG", errorMsg, "EXCP_MSG");
							preparedStatement.bindString("ERROR_CODE", errorCode, "ERROR_CODE");}
	        				preparedStatement.executeUpdate();
	        				logger.info("Update Successful");

	        			}
	        		}catch(Exception e)
	          	  {
	        		// Insert or update failures are logged with the account id, and the unit still
	        		// reports true.
	        		logger.error(("Exception from insertion and updation block ") + e.getLocalizedMessage() +(" for acct_id: ")+acctId);
	        		return true;
	              } 
	        	 finally {
	                 // Closes the statement created in whichever write branch ran, if either
	                 // reached that point.
	                 if (notNull(preparedStatement))
	                	 preparedStatement.close();

					}
	        	return true;
	
	        }
	    }
}
