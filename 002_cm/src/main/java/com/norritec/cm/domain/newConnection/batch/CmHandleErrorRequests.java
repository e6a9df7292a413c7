/*
 * Reprocesses new connection requests whose wss status flag matches the job's wssStatFlag
 * parameter. getJobWork selects the matching application numbers and turns each one into a thread
 * work unit. Each Worker thread then reads that application's charges and linked order id,
 * restamps the order's start date and runs the CMORDER service script with those values. If the
 * script returns an account id, the row's flag is set to 'C'. If any step throws, the flag is set
 * to 'X'. A failure about the GVNTFLG characteristic also fills that characteristic from GOVT_FLG
 * and runs the script again.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.newConnection.maintObj.CmNewConWss_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * Batch job that reprocesses new connection requests by their wss status flag.
 * 
 */
public class CmHandleErrorRequests extends CmHandleErrorRequests_Gen {
	/**
	 * Static, so the job class and the nested Worker log through the same logger.
	 */
	private static Logger logger = LoggerFactory.getLogger(CmHandleErrorRequests.class);

	/**
	 * 
	 * 
	 * To set the thread work unit based on the wss flag
	 */
	@Override
	public JobWork getJobWork() {
		// Stays empty when the query fails, so a failed selection still yields a job with no units
		// instead of aborting.
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadworkunit = null;
		PreparedStatement preparedStatement = null;
		StringBuffer sb = new StringBuffer();
		// Trimmed so blanks around the submitted parameter do not stop it matching wss_stat_flg.
		String wssStatFlag = getParameters().getWssStatFlag().trim();
		List<SQLResultRow> rows = null;
		try {
			sb.append(" Select application_number from cisadm.cm_newcon_wss where wss_stat_flg=:wssStatFlag");
			preparedStatement = null;
			preparedStatement = createPreparedStatement(sb.toString());
			preparedStatement.bindString("wssStatFlag", wssStatFlag, null);
			rows = preparedStatement.list();
            for (SQLResultRow row : rows) {
				threadworkunit = new ThreadWorkUnit();
				// The application number becomes the unit's primary id, and executeWorkUnit reads
				// it back through getIdValue, so one row means one unit of work. For example,
				// three matching rows give three units, and the size logged below is 3.
				threadworkunit.setPrimaryId(new CmNewConWss_Id(row.get("APPLICATION_NUMBER").toString()));
				threadWorkUnitList.add(threadworkunit);
			}
            logger.info("Thread Work Unit List Size is " + threadWorkUnitList.size());
		}

		catch (Exception e) {
			// Only the message is logged. Units added before the failure are still returned.
			logger.error("Exception from getjobwork" + e.getLocalizedMessage());
		}

		finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		// The job work is built from whatever list was collected, even after an exception.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}// end getJobWork

	/**
	 * 
	 * This method is for batch thread worker class
	 * 
	 */
	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}



	/**
	 * <p>
	 * Thread worker class.
	 * In executeWorkUnit it re-invokes the order script for the selected application.
	 */
	public static class Worker extends CmHandleErrorRequests_Gen.CmHandleErrorRequestsWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {

			// Uses the platform's commit-every-unit strategy, so each application is handled as
			// its own unit of work.
			return new CommitEveryUnitStrategy(this);
		}// end createExecutionStrategy

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("Inside Execute Work Unit");

			CmNewConWss_Id newConId = (CmNewConWss_Id) unit.getPrimaryId();
			// Trimmed because the id comes from the raw column value stored in getJobWork.
			String applicationNumber = newConId.getIdValue().trim();
			PreparedStatement preparedStatement = null;
			StringBuffer sb = new StringBuffer();
			String applicationFee;
			String additionalCharges;
			String mtrInstallationCharges;
			String mtrCupboardCharges;
			String svcConnectionCharges;
			String mtrTestigCharges;	
			String mtrSecurityCharges;	
			String acdCharges;
			String orderId= null;
			String govtFlg=null;
			ServiceScriptInstance srInstance=null;
			
			try {
				
				// The scalar subquery finds the order id by matching the application number to an
				// enrollment field. That field must have characteristic type WEXLAPPN in campaign
				// NEWCON-WSS. Rows without an APPLICATION_FEE are excluded by the WHERE clause.
				sb.append(" SELECT /*+ PARALLEL(20)*/ APPLICATION_NUMBER, APPLICATION_FEE, METER_INSTALLATION_CHARGES, METER_CUPBOARD_CHARGES, SERVICE_CONNECTION_CHARGES, METER_TESTING_CHARGES,  METER_SECURITY_CHARGES, ACD_CHARGES,  ");
				sb.append(" (SELECT FLD.ENRL_ID as  APPLICATION_NUMBER FROM CISADM.CI_ENRL ENRL , CISADM.CI_ENRL_FLD FLD , ");
				sb.append(" CISADM.CI_CAMP_FLD_TYPE TYP WHERE 1=1  ");
				sb.append(" AND FLD.ADHOC_CHAR_VAL=WSS.APPLICATION_NUMBER  ");
				sb.append(" AND TYP.SEQ_NUM=FLD.SEQ_NUM ");
				sb.append(" AND TYP.CHAR_TYPE_CD='WEXLAPPN' ");
				sb.append(" AND TYP.CAMPAIGN_CD='NEWCON-WSS' ");
				sb.append(" AND ENRL.ENRL_ID=FLD.ENRL_ID) AS ORDER_ID, ");
				sb.append(" ADDITIONAL_PAY, ");
				sb.append(" EXCP_MSG, GOVT_FLG ");
				sb.append(" FROM CISADM.CM_NEWCON_WSS WSS WHERE application_number=:applicationNumber" + 
						" AND APPLICATION_FEE IS NOT NULL ");
		
				preparedStatement = createPreparedStatement(sb.toString());
				preparedStatement.bindString("applicationNumber", applicationNumber, null);
				SQLResultRow firstRow = preparedStatement.firstRow();
				// Every value is read before any update is issued. A column without a value is read
				// as null.
				orderId=Objects.toString(firstRow.get("ORDER_ID"), null);
				applicationFee=Objects.toString(firstRow.get("APPLICATION_FEE"), null);
				additionalCharges=Objects.toString(firstRow.get("ADDITIONAL_PAY"), null);
				mtrInstallationCharges=Objects.toString(firstRow.get("METER_INSTALLATION_CHARGES"), null);
				mtrCupboardCharges=Objects.toString(firstRow.get("METER_CUPBOARD_CHARGES"), null);
				svcConnectionCharges=Objects.toString(firstRow.get("SERVICE_CONNECTION_CHARGES"), null);
				mtrTestigCharges=Objects.toString(firstRow.get("METER_TESTING_CHARGES"), null);
				mtrSecurityCharges=Objects.toString(firstRow.get("METER_SECURITY_CHARGES"), null);
				acdCharges=Objects.toString(firstRow.get("ACD_CHARGES"), null);
				govtFlg=Objects.toString(firstRow.get("GOVT_FLG"), null);
				logger.info("Checkpoint 1");
				//delete the length of sb so that sb can be reused again
				sb.delete(0, sb.toString().length());
				
				// Sets the linked order's start date to the database's current date before the
				// script runs.
				sb.append(" UPDATE CISADM.CI_ENRL SET START_DT=SYSDATE WHERE ENRL_ID=:orderId");
				preparedStatement=null;
				preparedStatement=createPreparedStatement(sb.toString());
				preparedStatement.bindString("orderId", orderId, null);
				preparedStatement.executeUpdate();
				logger.info("Checkpoint 2");
				// Each charge read above is copied into the CMORDER script's input fields,
				// together with the order id. Null values pass through as null.
				srInstance=ServiceScriptInstance.create("CMORDER");
				srInstance.getFieldAndMDForPath("pfch").setValue(applicationFee);
				srInstance.getFieldAndMDForPath("adchg").setValue(additionalCharges);
				srInstance.getFieldAndMDForPath("mich").setValue(mtrInstallationCharges);
				srInstance.getFieldAndMDForPath("eqch").setValue(mtrCupboardCharges);
				srInstance.getFieldAndMDForPath("scch").setValue(svcConnectionCharges);
				srInstance.getFieldAndMDForPath("mtch").setValue(mtrTestigCharges);
				srInstance.getFieldAndMDForPath("msch").setValue(mtrSecurityCharges);
				srInstance.getFieldAndMDForPath("acdch").setValue(acdCharges);
				srInstance.getFieldAndMDForPath("orderId").setValue(orderId);
				ServiceScriptDispatcher.invoke(srInstance);
				
				// A non-blank acctId after the call is the only sign of success that leads to the
				// 'C' status. A blank result leaves the flag unchanged and raises nothing.
				if(!isBlankOrNull((String)srInstance.getFieldAndMDForPath("acctId").getValue())){
					//For updating the wss_stat_flg='C'
				sb.delete(0, sb.toString().length());
					
				sb.append(" update cisadm.cm_newcon_wss set wss_stat_flg='C' where APPLICATION_NUMBER=:applicationNumber");
				
				preparedStatement = null;
				preparedStatement = createPreparedStatement(sb.toString());
				preparedStatement.bindString("applicationNumber", applicationNumber, null);
				preparedStatement.executeUpdate();
				logger.info("Checkpoint 3");
				}
				
				
			} catch (Exception ex) {
				
				sb.delete(0, sb.toString().length());
				
				// String.valueOf turns a null exception message into the text "null" before
				// binding.
				sb.append(" update cisadm.cm_newcon_wss set wss_stat_flg='X' where APPLICATION_NUMBER=:applicationNumber"
						+" and excp_msg=:excpMsg");
				
				preparedStatement = null;
				preparedStatement = createPreparedStatement(sb.toString());
				preparedStatement.bindString("applicationNumber", applicationNumber, null);
				preparedStatement.bindString("excpMsg", String.valueOf(ex.getMessage()), null);
				preparedStatement.executeUpdate();
				logger.info("Checkpoint 4");
				String charVal="N";
				// An exact trimmed match on this message is the only failure that gets a retry.
				// GOVT_FLG maps CENTRAL or STATE to "Y" and NA to "N". Any other value keeps the
				// default "N". For example, GOVT_FLG "STATE" writes "Y" into the order's field
				// with seq_num 48 before the retry.
				if(ex.getMessage().toString().trim().equals("Characteristic Value is required for Characteristic Type GVNTFLG.")){
					if("CENTRAL".equals(govtFlg) || "STATE".equals(govtFlg)){
						charVal="Y";
					} else if("NA".equals(govtFlg)){
						charVal="N";
					} 
					
					sb.delete(0, sb.toString().length());
					sb.append(" update ci_enrl_fld set char_val=:charVal where enrl_id=:orderId and seq_num='48' ");
					preparedStatement = null;
					preparedStatement = createPreparedStatement(sb.toString());
					preparedStatement.bindString("charVal", charVal, null);
					preparedStatement.bindString("orderId", orderId, null);
					preparedStatement.executeUpdate();
					// Reinvokes the same script instance that was filled before the failure, so
					// the retry uses the same charges and order id.
					ServiceScriptDispatcher.invoke(srInstance);
					// On the retry, a non-blank acctId again moves the flag to 'C', overriding the
					// 'X' written just above.
					if(!isBlankOrNull((String)srInstance.getFieldAndMDForPath("acctId").getValue())){
						sb.delete(0, sb.toString().length());
						sb.append(" update cisadm.cm_newcon_wss set wss_stat_flg='C' where APPLICATION_NUMBER=:applicationNumber");
						preparedStatement = null;
						preparedStatement = createPreparedStatement(sb.toString());
						preparedStatement.bindString("applicationNumber", applicationNumber, null);
						preparedStatement.executeUpdate();
					}
				}
			} finally {
				
					//For Closing the prepared statement
					preparedStatement.close();
			}
			
			// Returns true whether the unit succeeded, failed or was retried. Failures show up
			// only in wss_stat_flg and the logs.
			return true;

		}// End execute work units
	}// END WORKER CLASS
	
}
