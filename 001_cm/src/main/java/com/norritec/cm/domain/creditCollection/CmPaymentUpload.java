/*
 * Builds and runs a multithreaded batch that posts staged deposit payments. getJobWork queries a
 * database table function chosen by the batchMode parameter and turns each returned row into one
 * thread work unit. Each unit is keyed by external source and transmit ids and carries the
 * account, batch, reference, amount, tender and cheque fields as supplemental data. Each worker
 * passes the unit's keys and the job parameters to the service script named by the script
 * parameter. On success it updates deposit control, tender control, their staging rows and the pay
 * tender, then records the outcome as a CM_PUPL_UPLOAD row with status C or E.
 */
package com.norritec.cm.domain.creditCollection;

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
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmPaymentUpload extends
		CmPaymentUpload_Gen {
private static Logger logger = LoggerFactory
			.getLogger(CmPaymentUpload.class);


	/**
	 * Normalises an optional column value for supplemental data: a blank value, or the text "null"
	 * in any case, becomes a single space, and anything else is trimmed, so "  A12 " gives "A12".
	 * Callers pass String.valueOf of a column, which turns a database NULL into "null" and so into
	 * " " here.
	 */
	private String returnField(String field) {
	    if(isBlankOrNull(field)){ 
	        return " ";
	    }else if(field.equalsIgnoreCase("null")){
	        return " ";
	    }else if(field.equalsIgnoreCase("NULL")){
	        return " ";
	    }
		try{
			return field.trim();
		}catch(NullPointerException e){
			return " ";
		}
	}

	@Override
	public JobWork getJobWork() {

		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		ThreadWorkUnit threadworkunit = null;
		PreparedStatement preparedStatement = null;
		QueryIterator<SQLResultRow> iterator = null;

		final StringBuffer query = new StringBuffer();

		// batchMode is trimmed here only, so the worker later reads, passes on and stores the
		// untrimmed value.
		String batchMode = getParameters().getBatchMode().trim();
		String filterMode = getParameters().getFilterMode().trim();

		logger.info("Revised Regex");
		logger.info(new StringBuilder("FilterMode ").append(filterMode.toString()).toString());
		logger.info(new StringBuilder("Batch Mode ").append(batchMode.toString()).toString());
		logger.info(new StringBuilder("Script Name ").append(getParameters().getScript()).toString());
		logger.info(new StringBuilder("Transmit Dttm ").append(getParameters().getTransmitDttm()).toString());

		// Matching is case-insensitive; a batchMode other than RECONCILLIATION or PUPL adds no
		// query text at all.
		if(batchMode.equalsIgnoreCase("RECONCILLIATION")){

		    // Reconciliation passes the filter mode, the user and the transmit timestamp as binds
		    // to the table function, with every other argument fixed to NULL.
		    query.append(new StringBuilder(" SELECT /*+ PARALLEL(50)*/ * ").append("FROM TABLE(CISADM.CM_APP_SERVICE.CM_UPLOAD_PUPL_F(:FILTER_MODE, NULL, :USER_ID, :TRANSMIT_DTTM, NULL, NULL, NULL, NULL, NULL, NULL)) ").toString());
		
	  }

		if(batchMode.equalsIgnoreCase("PUPL")) {
           // PUPL mode fixes the first argument to the literal 'PUPL' and binds only the user id,
           // so filterMode and transmitDttm have no effect on the query in this mode.
           query.append(new StringBuilder(" SELECT /*+ PARALLEL(50)*/ * ").append("FROM TABLE(CISADM.CM_APP_SERVICE.CM_UPLOAD_PUPL_F('PUPL', NULL, :USER_ID, NULL, NULL, NULL, NULL, NULL, NULL, NULL)) ").toString());
		}
        
		logger.info(new StringBuilder("Query ").append(query.toString()).toString());

		try {

			preparedStatement = null;

			preparedStatement = createPreparedStatement(query.toString());

			// The binds follow the same batchMode tests as the query text, because each bound name
			// must appear in it. transmitDttm is optional in the generated parameters, so when it
			// is absent toString throws here and the catch below leaves the job with no units.
			if(batchMode.equalsIgnoreCase("RECONCILLIATION")){
				preparedStatement.bindString("FILTER_MODE", filterMode, null);
				preparedStatement.bindString("TRANSMIT_DTTM", getParameters().getTransmitDttm().toString(), null);
			}

			if(batchMode.equalsIgnoreCase("RECONCILLIATION") || batchMode.equalsIgnoreCase("PUPL")){
				// USER_ID is bound in both modes and is taken from the user running the job.
				preparedStatement.bindString("USER_ID", getActiveContextUser().getId().getIdValue().toString(), null);
			}

			for (iterator = preparedStatement.iterate(); iterator.hasNext();) {

				final SQLResultRow row = iterator.next();
				threadworkunit = new ThreadWorkUnit();

				// The id is built source first, then transmit; the worker reads both back through
				// the id's getters, not by position.
				threadworkunit.setPrimaryId(new DepositControlStaging_Id(row.get("EXT_SOURCE_ID").toString(), row.get("EXT_TRANSMIT_ID").toString()));
				// ACCT_ID, EXT_BATCH_ID, TENDER_AMT and TENDER_TYPE_CD are read with toString, so
				// a NULL in any of them throws, ends the loop through the catch below and keeps
				// only the units added before that row.
				threadworkunit.addSupplementalData("ACCT_ID",row.get("ACCT_ID").toString());
				threadworkunit.addSupplementalData("EXT_BATCH_ID",row.get("EXT_BATCH_ID").toString());
				// Nullable columns go through String.valueOf and returnField, so a NULL reference,
				// MICR id, name or cheque number reaches the worker as a single space.
				threadworkunit.addSupplementalData("EXT_REFERENCE_ID",returnField(String.valueOf(row.get("EXT_REFERENCE_ID"))));
				threadworkunit.addSupplementalData("TENDER_AMT",row.get("TENDER_AMT").toString());
				threadworkunit.addSupplementalData("TENDER_TYPE_CD",row.get("TENDER_TYPE_CD").toString());
				threadworkunit.addSupplementalData("MICR_ID", returnField(String.valueOf(row.get("MICR_ID"))));
				threadworkunit.addSupplementalData("NAME", returnField(String.valueOf(row.get("NAME"))));
				threadworkunit.addSupplementalData("CHECK_NBR", returnField(String.valueOf(row.get("CHECK_NBR"))));
				threadWorkUnitList.add(threadworkunit);
			}

		} catch (Exception e) {

			// Any failure while preparing, binding or iterating is only logged; the method still
			// returns work for the units already collected, which is an empty job if the failure
			// came first.
			logger.error(new StringBuilder("Exception from getJobWork - POPULATEDATA - POPULATEDATAANDGENERATEBILL ").append(e.getMessage()).toString());

		} finally {

			// The iterator is closed before the statement it came from, and either may still be
			// null when the failure happened before it was created.
			if(notNull(iterator))
				iterator.close();

			if(notNull(preparedStatement)) 
				preparedStatement.close();
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Names the worker class that processes each unit built by getJobWork.
	 */
	public Class<CmPaymentUploadWorker> getThreadWorkerClass() {
		return CmPaymentUploadWorker.class;
	}

	public static class CmPaymentUploadWorker extends
			CmPaymentUpload_Gen.CmPaymentUploadWorker_Gen {
		
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		/**
		 * Runs six updates in a fixed order: lock the deposit control, set the tender source, mark
		 * deposit and tender control staging '60' with their new ids, mark pay tender staging
		 * '30', then copy the tender fields onto the pay tender. The first exception stops the
		 * remaining updates, is logged and is rethrown. Earlier updates stay in place, and the
		 * caller records status E.
		 */
		private void syncPaymentDetails(String depCtlId, String tndrCtlId, String extTransmitId, String extSourceId, String payTndrId, String tndrTypeCd, String micrId, String name1, String extReferenceId, String custId, String checkNbr) {

			PreparedStatement preparedStatement = null;
			final StringBuffer query = new StringBuffer();

			try{

				// Step one sets the deposit control's tender source flag to LOCK and blanks its
				// comments; each later step runs only if every step before it succeeded.
				query.append(new StringBuilder(" UPDATE CISADM.CI_DEP_CTL ").append("SET TNDR_SRCE_TYPE_FLG='LOCK', COMMENTS = ' ' ").append("WHERE DEP_CTL_ID=:DEP_CTL_ID ").toString());
				logger.info(query.toString());

				preparedStatement = null;
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("DEP_CTL_ID", depCtlId, null);
				preparedStatement.executeUpdate();

				logger.info("Deposit Control Update Successful");
				// Each statement is closed once its update has run, and the same variable and
				// query buffer are reused for the next step; the finally block closes the last
				// one.
				preparedStatement.close();
				
				// Clears the buffer so the next append starts a new statement instead of extending
				// this one.
				query.delete(0, query.toString().length());


				query.append(new StringBuilder(" UPDATE CISADM.CI_TNDR_CTL ").append("SET TNDR_SOURCE_CD=:TNDR_SOURCE_CD ").append("WHERE TNDR_CTL_ID=:TNDR_CTL_ID ").toString());
				logger.info(query.toString());

				preparedStatement = null;
				preparedStatement = createPreparedStatement(query.toString());
				// The source id is trimmed only here; the staging updates below match
				// EXT_SOURCE_ID on the value exactly as carried in the work unit's key.
				preparedStatement.bindString("TNDR_SOURCE_CD", extSourceId.trim(), null);
				preparedStatement.bindString("TNDR_CTL_ID", tndrCtlId, null);
				preparedStatement.executeUpdate();

				logger.info("Tender Control Update Successful");
				preparedStatement.close();
				
				query.delete(0, query.toString().length());



				// Staging rows are found by the transmit and source id pair that keyed the work
				// unit, and each gets the control id returned by the script.
				query.append(new StringBuilder(" UPDATE CISADM.CI_DEP_CTL_ST ").append("SET DEP_CTL_STG_ST_FLG='60', DEP_CTL_ID=:DEP_CTL_ID ").append("WHERE EXT_TRANSMIT_ID=:EXT_TRANSMIT_ID ").append("AND EXT_SOURCE_ID=:EXT_SOURCE_ID ").toString());
				logger.info(query.toString());

				preparedStatement = null;
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("DEP_CTL_ID", depCtlId, null);
				preparedStatement.bindString("EXT_TRANSMIT_ID", extTransmitId, null);
				preparedStatement.bindString("EXT_SOURCE_ID", extSourceId, null);
				preparedStatement.executeUpdate();

				logger.info("Deposit Control Staging Update Successful");
				preparedStatement.close();
				
				query.delete(0, query.toString().length());



				query.append(new StringBuilder(" UPDATE CISADM.CI_TNDR_CTL_ST ").append("SET TND_CTL_STG_ST_FLG='60', TNDR_CTL_ID=:TNDR_CTL_ID ").append("WHERE EXT_TRANSMIT_ID=:EXT_TRANSMIT_ID ").append("AND EXT_SOURCE_ID=:EXT_SOURCE_ID ").toString());
				logger.info(query.toString());

				preparedStatement = null;
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("TNDR_CTL_ID", tndrCtlId, null);
				preparedStatement.bindString("EXT_TRANSMIT_ID", extTransmitId, null);
				preparedStatement.bindString("EXT_SOURCE_ID", extSourceId, null);
				preparedStatement.executeUpdate();

				logger.info("Tender Control Staging Update Successful");
				preparedStatement.close();
				
				query.delete(0, query.toString().length());


				// Pay tender staging is set to status 30, not the 60 written to the two control
				// staging tables.
				query.append(new StringBuilder(" UPDATE CISADM.CI_PAY_TNDR_ST ").append("SET PAY_TND_STG_ST_FLG='30', PAY_TENDER_ID=:PAY_TENDER_ID ").append("WHERE EXT_TRANSMIT_ID=:EXT_TRANSMIT_ID ").append("AND EXT_SOURCE_ID=:EXT_SOURCE_ID ").toString());
				logger.info(query.toString());


				preparedStatement = null;
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("PAY_TENDER_ID", payTndrId, null);
				preparedStatement.bindString("EXT_TRANSMIT_ID", extTransmitId, null);
				preparedStatement.bindString("EXT_SOURCE_ID", extSourceId, null);
				preparedStatement.executeUpdate();

				logger.info("Payment Tender Staging Update Successful");
				preparedStatement.close();
				
				query.delete(0, query.toString().length());


				// tender values are bound rather than concatenated
				query.append(new StringBuilder(" UPDATE CISADM.CI_PAY_TNDR ").append("SET TENDER_TYPE_CD=:TENDER_TYPE_CD, ").append("MICR_ID=:MICR_ID, ").append("NAME1=:NAME1, ").append("EXT_REFERENCE_ID=:EXT_REFERENCE_ID, ").append("CUST_ID=:CUST_ID, ").append("CHECK_NBR=:CHECK_NBR ").append("WHERE PAY_TENDER_ID=:PAY_TENDER_ID ").toString());
				logger.info(query.toString());


				preparedStatement = null;
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("TENDER_TYPE_CD", tndrTypeCd, null);
				// custId holds the account id passed in by executeWorkUnit. Optional fields that
				// were blank arrive as a single space from returnField and are written as that
				// space.
				preparedStatement.bindString("CUST_ID", custId, null);
				preparedStatement.bindString("PAY_TENDER_ID", payTndrId, null);
				preparedStatement.bindString("MICR_ID", micrId, null);
				preparedStatement.bindString("NAME1", name1, null);
				preparedStatement.bindString("EXT_REFERENCE_ID", extReferenceId, null);
				preparedStatement.bindString("CHECK_NBR", checkNbr, null);
				preparedStatement.executeUpdate();


				logger.info("Payment Tender Update Successful");

			} catch(Exception e) {
			    logger.error(new StringBuilder("Exception from syncPaymentDetails block ").append(e.getLocalizedMessage()).append( " for acct_id: ").append(custId).toString());
			    // The wrapper keeps the localized message and the cause, so executeWorkUnit's
			    // catch stores that same message as errorMsg with code A-00.
			    throw new RuntimeException(e.getLocalizedMessage(), e);
			} finally {
			    if(notNull(preparedStatement))
			        preparedStatement.close();
			}
		}


		/**
		 * Processes one staged payment: script call, sync on success, then an audit insert. Every
		 * exception inside the two try blocks is caught and logged, so the unit returns true even
		 * when its status is E or the audit row was not written.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			logger.info("Revised ");

			// The key set by getJobWork is cast back to read the transmit and source ids.
			DepositControlStaging_Id primaryId = (DepositControlStaging_Id) unit.getPrimaryId();
			String extTransmitId = primaryId.getExternalTransmissionId().toString();
			final String extSourceId = primaryId.getExternalSourceId().toString();
			final String extBatchId =(String)unit.getSupplementallData("EXT_BATCH_ID");
			final String extReferenceId = (String)unit.getSupplementallData("EXT_REFERENCE_ID"); 
			final String tenderAmt = (String)unit.getSupplementallData("TENDER_AMT"); 
			final String tenderTypeCd = (String)unit.getSupplementallData("TENDER_TYPE_CD");
			final String acctId = (String)unit.getSupplementallData("ACCT_ID");

			String depCtlId = null;
			String tndrCtlId = null;
			String payTenderId = null;
			String micrId = (String)unit.getSupplementallData("MICR_ID");
			String name1 = (String)unit.getSupplementallData("NAME");
			String checkNbr = (String)unit.getSupplementallData("CHECK_NBR");
			String scriptName = getParameters().getScript();
			String excpFlg = null;			
			// Starts as P, but by the insert below it is always C or E: each path through the
			// script block sets one, and its catch sets E.
			String statFlag = "P";
			String errorMsg = null;
			String errorCode = null;
			String payId = null;
			String payEventId = null;
			String matchVal = null;
			// Read untrimmed, unlike in getJobWork, and passed to the script and the audit row in
			// that form.
			String batchMode = getParameters().getBatchMode();
			String filterMode = getParameters().getFilterMode();

			PreparedStatement preparedStatement = null;
			final StringBuffer query = new StringBuffer();

			logger.info(new StringBuilder("Account Id ").append(acctId).toString());
			logger.info(new StringBuilder("extTransmitId ").append(extTransmitId).toString());
			logger.info(new StringBuilder("extSourceId ").append(extSourceId).toString());
			logger.info(new StringBuilder("extBatchId ").append(extBatchId).toString());
			logger.info(new StringBuilder("extReferenceId ").append(extReferenceId).toString());
			logger.info(new StringBuilder("tenderAmt ").append(tenderAmt).toString());
			logger.info(new StringBuilder("tenderTypeCd ").append(tenderTypeCd).toString());
			logger.info(new StringBuilder("scriptName ").append(scriptName).toString());
			logger.info(new StringBuilder("micrId ").append(micrId).toString());
			logger.info(new StringBuilder("name1 ").append(name1).toString());
			logger.info(new StringBuilder("checkNbr ").append(checkNbr).toString());
			logger.info(new StringBuilder("Transmit Dttm ").append(getParameters().getTransmitDttm()).toString());

			try {

				ServiceScriptInstance srInstance = null;
				ServiceScriptDispatcher srDispatcher = null;
				// The script named by the script parameter receives account, transmit, source,
				// batch mode and filter mode through these paths and reports back through excpFlg
				// and the result fields.
				srInstance = ServiceScriptInstance.create(scriptName);

				srInstance.getFieldAndMDForPath("acctId").setValue(acctId);
				srInstance.getFieldAndMDForPath("extTransmitId").setValue(extTransmitId);
				srInstance.getFieldAndMDForPath("extSourceId").setValue(extSourceId);
				srInstance.getFieldAndMDForPath("batchMode").setValue(batchMode);
				srInstance.getFieldAndMDForPath("filterMode").setValue(filterMode);

				ServiceScriptDispatcher.invoke(srInstance);

				// A missing excpFlg makes toString throw, which the catch below turns into status
				// E with code A-00.
				excpFlg = srInstance.getFieldAndMDForPath("excpFlg").getValue().toString();

				logger.info(new StringBuilder("excpFlg ").append(excpFlg.toString()).toString());

				// Only Y, in any case, takes the error branch; any other value is treated as
				// success.
				if(excpFlg.equalsIgnoreCase("Y")) {

					statFlag = "E";
					errorMsg = srInstance.getFieldAndMDForPath("errorMsg").getValue().toString();
					errorCode = srInstance.getFieldAndMDForPath("errorCode").getValue().toString();

					logger.info(new StringBuilder("ErrorCode ").append(errorCode.toString()).toString());
					logger.info(new StringBuilder("ErrorMsg ").append(errorMsg.toString()).toString());

				} else {

					// Status is set to C before the outputs are read and synced; if either step
					// throws, the catch overwrites it with E and the audit row gets no ids.
					statFlag = "C";
					depCtlId = srInstance.getFieldAndMDForPath("depCtlId").getValue().toString();
					tndrCtlId = srInstance.getFieldAndMDForPath("tndrCtlId").getValue().toString();
					payTenderId = srInstance.getFieldAndMDForPath("payTenderId").getValue().toString();
					payId = srInstance.getFieldAndMDForPath("payId").getValue().toString();
					payEventId = srInstance.getFieldAndMDForPath("payEventId").getValue().toString();
					matchVal = srInstance.getFieldAndMDForPath("matchVal").getValue().toString();

					logger.info(new StringBuilder("Deposit Control Id ").append(depCtlId.toString()).toString());
					logger.info(new StringBuilder("Tender Control Id ").append(tndrCtlId.toString()).toString());
					logger.info(new StringBuilder("Pay Tender Id ").append(payTenderId.toString()).toString());
					logger.info(new StringBuilder("Pay Id ").append(payId.toString()).toString());
					logger.info(new StringBuilder("Pay Event Id ").append(payEventId.toString()).toString());
					logger.info(new StringBuilder("Match Val ").append(matchVal.toString()).toString());

					// acctId is passed as custId, so CUST_ID on the pay tender takes the account
					// id.
					syncPaymentDetails(depCtlId,tndrCtlId,extTransmitId,extSourceId,payTenderId,tenderTypeCd,micrId,name1,extReferenceId,acctId,checkNbr);
				}

				logger.info(statFlag);

			} catch (Exception e) {

				logger.error(new  StringBuilder("Exception from thread ").append(e.getLocalizedMessage()).append("for acct_id: ").append(acctId).toString());
				statFlag = "E";
				errorMsg = e.getLocalizedMessage();
				// A-00 is set for every exception caught here, whether it came from the script
				// call, a missing output field or syncPaymentDetails.
				errorCode = "A-00";

			} finally {
				if(notNull(preparedStatement))
					preparedStatement.close();
			}

			// Strips colon, semicolon, apostrophe and hash before storage; none is special in
			// these regexes, so "Acct #7: bad; can't" becomes "Acct 7 bad cant".
			if(notNull(errorMsg)) {
				errorMsg = errorMsg.replaceAll(":", "");
				errorMsg = errorMsg.replaceAll(";", "");
				errorMsg = errorMsg.replaceAll("\'", "");
				errorMsg = errorMsg.replaceAll("#", "");
			}

			logger.info(errorMsg);

			try {

				// Twenty-one columns; the first fourteen values are fixed, and the last seven are
				// chosen below by status.
				query.append(" INSERT INTO CISADM.CM_PUPL_UPLOAD(ACCT_ID, EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, TENDER_AMT, TENDER_TYPE_CD, CRE_DTTM, STATUS_FLG, BATCH_NBR, BATCH_THREAD_NBR, BATCH_MODE, FILTER_MODE, SCRIPT_NAME, DEP_CTL_ID, TNDR_CTL_ID, PAY_ID, PAY_EVENT_ID, MATCH_VAL, EXCP_MSG, ERROR_CODE ) VALUES (");

				query.append(" :ACCT_ID, :EXT_SOURCE_ID, :EXT_TRANSMIT_ID, :EXT_BATCH_ID, :EXT_REFERENCE_ID, :TENDER_AMT, :TENDER_TYPE_CD, SYSDATE, :STATUS_FLG, :BATCH_NBR, :BATCH_THREAD_NBR, :BATCH_MODE, :FILTER_MODE, :SCRIPT_NAME,  ");

				// A completed unit stores the five ids from the script with null error fields; an
				// error unit stores null ids with the message and code.
				if(statFlag.equalsIgnoreCase("C")) {

					query.append(" :DEP_CTL_ID, :TNDR_CTL_ID, :PAY_ID, :PAY_EVENT_ID, :MATCH_VAL , NULL, NULL)\t");
				} else {
					query.append(" NULL, NULL, NULL, NULL, NULL, :EXCP_MSG, :ERROR_CODE)\t");
				}

				logger.info(query.toString());

				preparedStatement = null;
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("ACCT_ID", acctId, null);
				preparedStatement.bindString("EXT_SOURCE_ID", extSourceId, null);
				preparedStatement.bindString("EXT_TRANSMIT_ID", extTransmitId, null);
				preparedStatement.bindString("EXT_BATCH_ID", extBatchId, null);
				preparedStatement.bindString("EXT_REFERENCE_ID", extReferenceId, null);
				preparedStatement.bindString("TENDER_AMT", tenderAmt, null);
				preparedStatement.bindString("TENDER_TYPE_CD", tenderTypeCd, null);
				preparedStatement.bindString("STATUS_FLG", statFlag, null);
				preparedStatement.bindString("BATCH_NBR", String.valueOf(this.getBatchNumber()), null);
				preparedStatement.bindString("BATCH_THREAD_NBR", this.getBatchThreadNumber().toString(), null);
				preparedStatement.bindString("BATCH_MODE", getParameters().getBatchMode(), null);
				preparedStatement.bindString("FILTER_MODE", getParameters().getFilterMode(), null);
				preparedStatement.bindString("SCRIPT_NAME", scriptName, null);

				// The binds mirror the placeholders chosen above: C binds the five ids, while E
				// binds ERROR_CODE here and EXCP_MSG just below.
				if(statFlag.equalsIgnoreCase("C")) {

					preparedStatement.bindString("DEP_CTL_ID", depCtlId, null);
					preparedStatement.bindString("TNDR_CTL_ID", tndrCtlId, null);
					preparedStatement.bindString("PAY_ID", payId, null);
					preparedStatement.bindString("PAY_EVENT_ID", payEventId, null);
					preparedStatement.bindString("MATCH_VAL", matchVal, null);
				} else {
					preparedStatement.bindString("ERROR_CODE", errorCode, null);
				}

				if(statFlag.equalsIgnoreCase("E")) {

					preparedStatement.bindString("EXCP_MSG", errorMsg, "EXCP_MSG");
				}

				preparedStatement.executeUpdate();
				logger.info("Insertion Successful");

			} catch (Exception e) {

				// A failed insert is only logged and does not change the true returned for the
				// unit.
				logger.error(new StringBuilder("Exception from insertion block ").append(e.getLocalizedMessage()).append( " for acct_id: ").append(acctId).toString());

			} finally {
				if(notNull(preparedStatement))
					preparedStatement.close();
			}

			return true;
		}

	}
}
