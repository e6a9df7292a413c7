/*
 * Runs a batch that, for the system date, counts cases per user in three outcome groups and sends
 * each matching user an SMS summary. getJobWork hands the framework one work unit, so the worker's
 * executeWorkUnit runs once per run. executeWorkUnit first turns the user group and case type
 * parameters into quoted SQL value lists, held in two static fields. userPhNoAndCases builds one
 * query from those lists and the date, and for every result row calls sendSMS, which builds a
 * dom4j request whose text comes from getSMSContent and passes it to BusinessServiceDispatcher. A
 * failure in the query step goes to errorHandling, which counts failures against the MAX_ERRORS
 * parameter.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Batch Job Name: Daily SMS Alert for Supervisor - CMCCC
 * */
public class CMCCCDailySMSAlert extends CMCCCDailySMSAlert_Gen {

	/**
	 * Only delegates to the generated superclass; the job has no state of its own to set up.
	 */
	public CMCCCDailySMSAlert() {
		super();
	}
    
	/**
	 * Holds the quoted, comma-separated user group list built in executeWorkUnit and later placed
	 * inside the phone number subquery's IN clause.
	 */
	public static String  userGroupStr = "";
	/**
	 * Holds the quoted, comma-separated case type list that is placed into all three counting
	 * subqueries' IN clauses.
	 */
	public static String  CaseTypesStr = "";
	  
	
    /*
     * (-javadoc)
     * This method should return the correct number of work units you need to process.
    */
    public JobWork getJobWork() {
    	// A single unit whose primary id is the batch control id, so the whole run is one unit of
    	// work and executeWorkUnit is called once.
    	ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
    	threadWorkUnit.setPrimaryId(getBatchControlId());
    	
    	List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
    	threadWorkUnitList.add(threadWorkUnit);

    	// The framework reads this list to decide how many times executeWorkUnit is called; adding
    	// more units would repeat the whole query and resend every SMS.
    	return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
    }
    
    /**
     * Tells the framework which worker class to create for the thread that processes the unit.
     */
    public Class<CMCCCDailySMSAlertWorker> getThreadWorkerClass() {
        {
            return CMCCCDailySMSAlert.CMCCCDailySMSAlertWorker.class;
        }
    }

    /**
     * Worker that does all the processing for the one unit; its two counters are instance fields,
     * so they last for the worker's life, not for a single call.
     */
    public static class CMCCCDailySMSAlertWorker extends CMCCCDailySMSAlert_Gen.CMCCCDailySMSAlertWorker_Gen {
    	
    	/**
    	 * Counts how many times errorHandling has run in this worker; it is only ever incremented.
    	 */
    	private int maxErrorCount = 0;
    	/**
    	 * Copied from the MAX_ERRORS parameter on each errorHandling call and compared with
    	 * maxErrorCount.
    	 */
    	private int maxErrors = 0;

        public CMCCCDailySMSAlertWorker() {
            super();
        }

        /**
         * The framework uses this strategy to control commits around each executeWorkUnit call.
         */
        public ThreadExecutionStrategy createExecutionStrategy() {

            return new CommitEveryUnitStrategy(this);
        }
        
		/*
		 * (-javadoc)
		 * This method gets called for every individual ThreadWorkUnit included in the JobWork returned from getJobWork(). Execute
		 * processing logic for each unit here.
		 */

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			// Build quoted, comma separated lists for the SQL IN clauses; embedded quotes are doubled
			if(notNull(getParameters().getUSER_GROUP_LV1()))
	    		 userGroupStr = new StringBuilder().append("'").append(getParameters().getUSER_GROUP_LV1().toString().trim().replace("'", "''")).append("'").toString();
            
	    	// Each later level is appended after a comma to the value built so far; for example,
	    	// LV1 A and LV2 O'B give 'A','O''B'.
	    	if(notNull(getParameters().getUSER_GROUP_LV2()))
	    		 userGroupStr = new StringBuilder().append(userGroupStr).append(",").append("'").append(getParameters().getUSER_GROUP_LV2().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getUSER_GROUP_LV3()))
	    		 userGroupStr = new StringBuilder().append(userGroupStr).append(",").append("'").append(getParameters().getUSER_GROUP_LV3().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getUSER_GROUP_LV4()))
	    		 userGroupStr = new StringBuilder().append(userGroupStr).append(",").append("'").append(getParameters().getUSER_GROUP_LV4().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getUSER_GROUP_LV5()))
	    		 userGroupStr = new StringBuilder().append(userGroupStr).append(",").append("'").append(getParameters().getUSER_GROUP_LV5().toString().trim().replace("'", "''")).append("'").toString();
			
			//Case Types start here
	    	if(notNull(getParameters().getCASE_TYPE1()))
	    		 CaseTypesStr = new StringBuilder().append("'").append(getParameters().getCASE_TYPE1().toString().trim().replace("'", "''")).append("'").toString();

	    	// The same appending pattern is repeated for case types 2 to 25, so the list grows in
	    	// parameter order and skips any null entry.
	    	if(notNull(getParameters().getCASE_TYPE2()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE2().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE3()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE3().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE4()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE4().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE5()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE5().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE6()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE6().toString().trim().replace("'", "''")).append("'").toString();

	    	if(notNull(getParameters().getCASE_TYPE7()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE7().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE8()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE8().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE9()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE9().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE10()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE10().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE11()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE11().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE12()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE12().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE13()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE13().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE14()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE14().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE15()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE15().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE16()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE16().toString().trim().replace("'", "''")).append("'").toString();

	    	if(notNull(getParameters().getCASE_TYPE17()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE17().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE18()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE18().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE19()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE19().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE20()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE20().toString().trim().replace("'", "''")).append("'").toString();
	    	
	    	if(notNull(getParameters().getCASE_TYPE21()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE21().toString().trim().replace("'", "''")).append("'").toString();
			
	    	if(notNull(getParameters().getCASE_TYPE22()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE22().toString().trim().replace("'", "''")).append("'").toString();
			
	    	if(notNull(getParameters().getCASE_TYPE23()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE23().toString().trim().replace("'", "''")).append("'").toString();
			
	    	if(notNull(getParameters().getCASE_TYPE24()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE24().toString().trim().replace("'", "''")).append("'").toString();
			
	    	if(notNull(getParameters().getCASE_TYPE25()))
	    		 CaseTypesStr = new StringBuilder().append(CaseTypesStr).append(",").append("'").append(getParameters().getCASE_TYPE25().toString().trim().replace("'", "''")).append("'").toString();
			//Case Types end here

			userPhNoAndCases(CaseTypesStr, userGroupStr);  
			// Returning true reports the unit as processed even when the query step failed,
			// because errors are caught inside userPhNoAndCases.
			return true;
		}
        
		/**
		 * Builds and runs one query that yields, per user, the open, completed and cancelled or
		 * rejected case counts along with a phone number. It then sends one SMS per row. Both
		 * arguments are inserted into the SQL text as they are, so each must already be a quoted,
		 * comma-separated list.
		 */
		private void userPhNoAndCases(String CasesTypesStr, String userGroupLvls){
			//Get the PG system Datetime
			PreparedStatement prepareStatement = null;
			String sqlQuery = null;
			String caseTypeCd = CasesTypesStr;
			String userGroupLvls1 = userGroupLvls;
			String Userphnr = "";
			int noOfOpenCases = 0;
			int noOfClosecompCases = 0;
			int  noOfCloserejCases = 0;
			// Only the date part of the system date-time is used; the query matches it against log
			// times formatted as YYYY-MM-DD, so the match depends on the Date printing in that
			// form.
			Date date = getSystemDateTime().getDate();
			
			// Each of the three subqueries (OP, CO, CA) counts cases per access group that have a
			// log entry on the date and a listed type. OP counts OPEN cases; CO counts CLSD cases
			// with a completion-like status code; CA counts CLSD cases with a cancel or reject
			// status code. Each subquery then sums those counts per user through the DAR links.
			// FULL OUTER JOINs keep a user who appears in any one subquery, and the outer NVLs
			// turn the missing counts into 0. The result is inner-joined with the USERPHNR
			// characteristic of users in the listed groups.
			sqlQuery =  new StringBuilder()
			.append(" SELECT OPCOCA.USER_ID, NVL(OPCOCA.OPENCASES,0), NVL(OPCOCA.COMPLETEDCASES,0),NVL(OPCOCA.CANCELCASES,0),PH.PHONENBR ")
			.append(" FROM (SELECT COALESCE(OP.USER_ID, CO.USER_ID, CA.USER_ID) USER_ID, OP.OPENCASES, CO.COMPLETEDCASES, CA.CANCELCASES ")
			.append(" FROM ((SELECT  x.USER_ID, SUM(y.OPENCASES) OPENCASES ")
			.append(" FROM (SELECT DISTINCT(a.ACCESS_GRP_CD) , b.USER_ID ")
			.append(" FROM CI_ACC_GRP_DAR a, CI_DAR_USR b WHERE a.DAR_CD = b.DAR_CD) x, ")
			.append(" (SELECT a.ACCESS_GRP_CD, (COUNT(c.CASE_ID)) OPENCASES ")
			.append(" FROM CI_ACCT a, CI_CASE c ")
			.append(" WHERE a.ACCT_ID = c.ACCT_ID ")
			.append(" AND c.CASE_ID IN (SELECT DISTINCT CCL.CASE_ID FROM CI_CASE_LOG CCL ")
			.append(" WHERE TO_CHAR(CCL.LOG_DTTM, 'YYYY-MM-DD') = '").append(date).append("' ) ")
			.append(" AND c.CASE_TYPE_CD IN (").append(caseTypeCd).append(") ")
			.append(" AND c.CASE_COND_FLG = 'OPEN' ")
			.append(" GROUP BY a.ACCESS_GRP_CD )y")
			.append(" WHERE x.ACCESS_GRP_CD = y.ACCESS_GRP_CD")
			.append(" GROUP BY x.USER_ID) OP")

			.append(" FULL OUTER JOIN ")
			.append(" (SELECT  x.USER_ID, SUM(y.COMPLETEDCASES) COMPLETEDCASES FROM ")
			.append(" (SELECT DISTINCT(a.ACCESS_GRP_CD) , b.USER_ID FROM CI_ACC_GRP_DAR a, CI_DAR_USR b ")
			.append(" WHERE a.DAR_CD = b.DAR_CD) x, ")
			.append(" (SELECT a.ACCESS_GRP_CD, (COUNT(c.CASE_ID)) COMPLETEDCASES ")
			.append(" FROM CI_ACCT a, CI_CASE c ")
			.append(" WHERE a.ACCT_ID = c.ACCT_ID ")
			.append(" AND c.CASE_ID IN (SELECT DISTINCT CCL.CASE_ID FROM CI_CASE_LOG CCL ")
			.append(" WHERE TO_CHAR(CCL.LOG_DTTM, 'YYYY-MM-DD') = '").append(date).append("' ) ")
			.append(" AND c.CASE_TYPE_CD IN (").append(caseTypeCd).append(") ")
			.append(" AND c.CASE_COND_FLG = 'CLSD' ")
			.append(" AND (c.CASE_STATUS_CD LIKE '%COM%' ")
			.append(" OR c.CASE_STATUS_CD LIKE '%CPM%' ")
			.append(" OR c.CASE_STATUS_CD LIKE '%CHN%' ")
			.append(" OR c.CASE_STATUS_CD LIKE '%CLOS%') ")
			.append(" GROUP BY a.ACCESS_GRP_CD)y ")
			.append(" WHERE x.ACCESS_GRP_CD = y.ACCESS_GRP_CD ")
			.append(" GROUP BY x.USER_ID) CO ")
			.append(" ON  CO.USER_ID = OP.USER_ID) ")
			.append(" FULL OUTER JOIN  ")

			.append(" (SELECT  x.USER_ID, SUM(y.CANCELCASES) CANCELCASES  FROM ")
			.append(" (SELECT DISTINCT(a.ACCESS_GRP_CD) , b.USER_ID ")
			.append("  FROM CI_ACC_GRP_DAR a, CI_DAR_USR b ")
			.append("  WHERE a.DAR_CD = b.DAR_CD) x, ")
			.append("  (SELECT a.ACCESS_GRP_CD, (COUNT(c.CASE_ID)) CANCELCASES ")
			.append(" FROM CI_ACCT a, CI_CASE c ")
			.append(" WHERE a.ACCT_ID = c.ACCT_ID ")
			.append(" AND c.CASE_ID IN (SELECT DISTINCT CCL.CASE_ID FROM CI_CASE_LOG CCL ")
			.append(" WHERE TO_CHAR(CCL.LOG_DTTM, 'YYYY-MM-DD') = '").append(date).append("' ) ")
			.append(" AND c.CASE_TYPE_CD IN (").append(caseTypeCd).append(")  ")
			.append(" AND c.CASE_COND_FLG = 'CLSD' ")
			.append(" AND (c.CASE_STATUS_CD LIKE '%CAN%' ")
			.append(" OR c.CASE_STATUS_CD LIKE '%REJ%')  ")
			.append(" GROUP BY a.ACCESS_GRP_CD)y ")
			.append(" WHERE x.ACCESS_GRP_CD = y.ACCESS_GRP_CD ")
			.append(" GROUP BY x.USER_ID) CA ")
			.append(" ON NVL(OP.USER_ID, CO.USER_ID) = CA.USER_ID)OPCOCA, ")
			.append(" (SELECT a.USER_ID, c.ADHOC_CHAR_VAL PHONENBR  ")
			.append(" FROM SC_USER a, SC_USR_GRP_USR b,SC_USER_CHAR c ")
			.append(" WHERE a.USER_ID = b.USER_ID ")
			.append("  AND b.USER_ID = c.USER_ID")
			.append("  AND b.USR_GRP_ID IN (").append(userGroupLvls1).append(") ")
			.append("  AND c.CHAR_TYPE_CD = 'USERPHNR') PH ")
			.append("  WHERE OPCOCA.USER_ID = PH.USER_ID ").toString();
			
			try {
				// The statement is closed in the finally block whether the query succeeds or
				// throws.
				prepareStatement = createPreparedStatement(sqlQuery);
				prepareStatement.execute();
				// All rows are loaded into memory before any SMS is sent. A user who matches more
				// than one phone row or group row appears once per match and gets one SMS for
				// each.
				List<SQLResultRow> rowcases = prepareStatement.list();
				
				// With no rows, nothing is sent and no error is recorded.
				if (rowcases.size() > 0) {
					for (SQLResultRow row : rowcases) {
							Userphnr = row.getString("PHONENBR");
	                        // These keys match the unaliased select expressions word for word, so
	                        // changing or aliasing those expressions in the query means changing
	                        // these keys too.
	                        noOfOpenCases = row.getInteger("NVL(OPCOCA.OPENCASES,0)").intValue();
	                        noOfClosecompCases = row.getInteger("NVL(OPCOCA.COMPLETEDCASES,0)").intValue();
	                        noOfCloserejCases = row.getInteger("NVL(OPCOCA.CANCELCASES,0)").intValue();
	                        // Rows are sent one at a time. If a later row throws, the SMS requests
	                        // already dispatched for earlier rows are not undone here.
	                        sendSMS(Userphnr, noOfOpenCases, noOfClosecompCases, noOfCloserejCases);
	                    }
				}

			} catch (Exception e) {
				// Any exception from building the statement, executing it, reading a row or
				// dispatching an SMS ends the loop. It is printed and counted once in
				// errorHandling.
				e.printStackTrace();
				errorHandling();
			} finally {

				// This is null only when createPreparedStatement itself threw.
				if (prepareStatement != null) {
					prepareStatement.close();
				}
			}
		}

		/**
		 * Sends one SMS-type request for one user's counts; rows whose phone value is empty or
		 * blank are skipped without any error.
		 */
		private void sendSMS(	String Userphnr, int noOfOpenCases, int noOfClosecompCases, int noOfCloserejCases){
			String usrPhNr = Userphnr;
			// notEmptyOrBlank is checked first and notNull second, so notNull only runs once the
			// value has passed the blank test.
			if (StringUtilities.notEmptyOrBlank(usrPhNr)&& (notNull(usrPhNr))){
				Document request = DocumentHelper.createDocument();
				Element root = request.addElement("CmCCCEmailAndSmsSender");
				root.addElement("emailOrSMS").addText("SMS");
				// The trimmed number gets 91 in front; for example, " 12345 " is sent as 9112345.
				root.addElement("phone").addText(new StringBuilder().append("91").append(usrPhNr.trim()).toString());
				root.addElement("subject").addText("TEST SMS");
				// The subject above is a fixed text; only the phone number and this content change
				// between users.
				String smsContent = getSMSContent(noOfOpenCases, noOfClosecompCases, noOfCloserejCases);

				root.addElement("content").addText(smsContent.trim());
				BusinessServiceDispatcher.execute(request);
			}
		}
				
		/**
		 * Builds the message text from the three counts; the total is their sum, not a separate
		 * count from the query.
		 */
		private String getSMSContent(int noOfOpenCases, int noOfClosecompCases, int noOfCloserejCases){
			String smsContent2 = "";
			int totalNoOfCases = 0;
			int finNoOfOpenCases = 0;
			int finNoOfCloseCompCases = 0; 
			int finNoOfCloseRefCases = 0;
			
			// The full system date-time string goes into the message, while the query uses only
			// its date part.
			String smsContent1 = new StringBuilder().append("Status summary of cases registered in call centre for your region on ").append(getSystemDateTime().toString()).toString();	
			finNoOfOpenCases = noOfOpenCases;
			finNoOfCloseCompCases = noOfClosecompCases;
			finNoOfCloseRefCases = noOfCloserejCases;
			// For example, 3 open, 5 completed and 2 cancelled or rejected give a total of 10.
			totalNoOfCases = finNoOfOpenCases+finNoOfCloseCompCases+finNoOfCloseRefCases;
			// smsContent2 starts with a dash and is appended straight after the date-time, giving
			// "...on <date-time>- Total number of cases registered: 10/Pending cases: 3/Completed
			// Cases: 5/Rejected or Canceled Cases: 2".
			smsContent2 = new StringBuilder().append("- Total number of cases registered: ").append(totalNoOfCases).append("/Pending cases: ").append(finNoOfOpenCases).append("/Completed Cases: ").append(finNoOfCloseCompCases).append("/Rejected or Canceled Cases: ").append(finNoOfCloseRefCases).toString();
			String smsContent =  new StringBuilder().append(smsContent1).append(smsContent2).toString();
			return smsContent;
		}
		
		/**
		 * Called once for each caught failure in userPhNoAndCases. It increments the count and
		 * adds the max-error message once the count has reached the limit.
		 */
		private void errorHandling(){
			
			// MAX_ERRORS is read again on every call, so the limit always reflects the current
			// parameter value.
			maxErrors = getParameters().getMAX_ERRORS().intValue();
			// Incremented before the comparison, so with MAX_ERRORS 3 the first and second
			// failures add nothing and the third adds the message.
			++maxErrorCount;

	        // Stop once the error count reaches the maximum from the parameter
	        if (notNull(maxErrors) && maxErrorCount >= maxErrors)
	        {
	        	// The message carries the limit as text. Because the comparison is >=, every
	        	// failure after the limit adds the message again.
	        	addError(MessageRepository.isMaxError(String.valueOf(maxErrors)));
	        }

		}

    }
    

}
