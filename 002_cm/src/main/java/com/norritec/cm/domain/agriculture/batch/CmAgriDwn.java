/*
 * Builds and runs a batch job that loads per-account agricultural details for one bill cycle into
 * CM_UNMETERED_BILLING. getJobWork first calls the CM_AGRI_DWN table function once in
 * 'FETCHCOMMOMCHAR' mode to get values shared by the whole cycle, then makes one thread work unit
 * per account of the cycle and attaches those shared values to each unit as supplemental data. The
 * worker reads them back from each unit, calls the same function in 'FETCHACCTDETAILS' mode for
 * its account, and inserts one row marked 'P' on success or 'E' with the error text and code when
 * the function reports an error.
 */
package com.norritec.cm.domain.agriculture.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.bussComp.CommonMethods;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CmAgriDwn extends CmAgriDwn_Gen {

	/**
	 * Logger declared
	 */
	private final static Logger logger = LoggerFactory.getLogger(CmAgriDwn.class);

	@Override
	public JobWork getJobWork() {
		/**
		 * Temporary Thread work unit List created
		 */
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		
		/**
		 * Temporary Thread work unit object
		 */
		ThreadWorkUnit threadworkunit = null;
		
		// Supplies the account lookup for the bill cycle and the batch number update on the binder
		// process used later in this method.
		CommonMethods commonmethods = new CommonMethods();
		
		logger.info("BillCycle Code is "+getParameters().getBillCycCd());
		logger.info("Batch Control id is "+getBatchControlId().getIdValue());
		logger.info("Batch Number is "+getBatchNumber());
		logger.info("Batch Re run Number is "+getBatchRerunNumber());
		
		String sdoCode;
		String preChkId; 
		String winStartDt;
		
		/**
		 * Prepared Statement
		 */
		PreparedStatement preparedStatement = null;
		
		/**
		 * Query String Buffer
		 */
		StringBuffer query = new StringBuffer();
		
		// Holds the cycle-wide values under the keys from CmUnmeteredAgricultureDownloadConstants;
		// the worker reads the same keys back from each unit.
		WeakHashMap<String, String> commonParametersMap = new WeakHashMap<String, String>();
		
		// The bill cycle's id value is the only bind for the common lookup and is also passed to
		// every unit.
		String billCycCdToSend = getParameters().getBillCycCd().getId().getIdValue();
		
		query.append(" Select WIN_START_DT, PRE_CHK_ID, BILL_CYC_CD, SDO_ID, ERROR_FLG, ERROR_MSG "); 
		
		query.append(" from table(CISADM.CM_APP_SERVICE.CM_AGRI_DWN('FETCHCOMMOMCHAR',null,:billCycCd, null)) ");
		
		logger.info("Common Char query "+query.toString());
		
		try {
			
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("billCycCd", billCycCdToSend, null);
			// Only the first row is read, so the function is expected to return a single row of
			// shared values for the cycle.
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			
			// The function signals failure through ERROR_FLG rather than an exception; any value
			// other than "N" is treated as an error and ERROR_MSG is reported instead.
			if (sqlResultRow.get("ERROR_FLG").toString().equals("N")){
				
				sdoCode  = sqlResultRow.get("SDO_ID").toString().trim();
				preChkId   = sqlResultRow.get("PRE_CHK_ID").toString().trim(); 
				// The window start date is turned into a string here and travels as a string until
				// the worker binds it into the insert.
				winStartDt = sqlResultRow.getDate("WIN_START_DT").toString().trim();
				
				commonParametersMap.put(CmUnmeteredAgricultureDownloadConstants.sdoCode, sdoCode);
				commonParametersMap.put(CmUnmeteredAgricultureDownloadConstants.billCycCd, billCycCdToSend);
				commonParametersMap.put(CmUnmeteredAgricultureDownloadConstants.preChkId, preChkId);
				commonParametersMap.put(CmUnmeteredAgricultureDownloadConstants.winStartDt, winStartDt);	
			} else {
				addError(MessageRepository.customMessage(sqlResultRow.get("ERROR_MSG").toString(), " ", " ", " ", " "));
			}
		} catch (Exception e) {
			// Errors from the common lookup are added to the job, and execution continues on to
			// build the units.
			addError(MessageRepository.customMessage(e.getMessage(), "", "", "", ""));
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		
		try {
			/**
			 * Fetching Account Ids of the Bill Cycle
			 */
			List<Account_Id> listAccount_Ids = commonmethods.getAccountIds(getParameters().getBillCycCd().getId());
			
			
			// For example, three accounts and a map with four entries give three units, each
			// carrying the same four supplemental values.
			for (Account_Id account_id : listAccount_Ids) {
				/**
				 * Thread Work Unit object initialization
				 */
				threadworkunit = new ThreadWorkUnit();
				/**
				 * Setting Account Id as primary Id
				 */
				threadworkunit.setPrimaryId(account_id);
				for (Map.Entry<String, String> entity : commonParametersMap.entrySet()) {
					threadworkunit.addSupplementalData(entity.getKey(), entity.getValue());
				}
				/**
				 * Inserting into Temporary Thread work unit List
				 */
				threadWorkUnitList.add(threadworkunit);
			}
			logger.info("Thread Work Unit List Size is "+threadWorkUnitList.size());
			// getProcessId returns null when no ProcessId parameter was submitted, so the binder
			// update runs only for submissions that name a process.
			if (notNull(getParameters().getProcessId())){

				/**
				 * Updating Batch Number for Initial Binder Process
				 */
				commonmethods.updBatchNumCmInitBinder(getParameters().getProcessId().getId(),getBatchNumber());
			}
			
		} catch (Exception e) {
			// A failure here is logged and fails the job, so no partial unit list is returned.
			logger.error("Exception from getjobwork" + e.getLocalizedMessage());	
			throw e;
		}
		/**
		 * Returning JobWork for Create Thread work unit
		 */
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		
	}

	@Override
	public Class<CmAgriDwnWorker> getThreadWorkerClass() {
		/**
		 * Returning Thread worker class
		 */
		return CmAgriDwnWorker.class;
	}
	
	/**
	 * Thread Class: This class process the Thread Work Unit.
	 */
	public static class CmAgriDwnWorker extends CmAgriDwn_Gen.CmAgriDwnWorker_Gen {
		
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Each worker uses the framework's standard commit strategy.
			return new StandardCommitStrategy(this);
		}
		
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			Account_Id account_Id = (Account_Id) unit.getPrimaryId();
			String acctId = account_Id.getIdValue();

			// Created here and not read again in this method.
			WeakHashMap<Object, Object> connection = new WeakHashMap<Object, Object>();
			String errorFlg = "N";
			String errorMsg = null;
			// These four values come from the common lookup in getJobWork, stored under the same
			// constant keys.
			String sdoCode     = (String) unit.getSupplementallData(CmUnmeteredAgricultureDownloadConstants.sdoCode) ;
			String billCycCd   = (String) unit.getSupplementallData(CmUnmeteredAgricultureDownloadConstants.billCycCd);
			String winStartDt  = (String) unit.getSupplementallData(CmUnmeteredAgricultureDownloadConstants.winStartDt);
			String preChkId  = (String) unit.getSupplementallData(CmUnmeteredAgricultureDownloadConstants.preChkId);

			logger.info("sdoCode: "+ sdoCode); 
			logger.info("billCycCd: "+ billCycCd); 
			logger.info("winStartDt: "+ winStartDt); 
			logger.info("preChkId: "+ preChkId); 
			
			String saId  = null;
			String saTypeCd    = null;
			String spId  = null;
			String loadKw  = null;
			String loadBhp  = null;
			String errorCode = null;
			
			PreparedStatement preparedStatement = null;
			
			/**
			 * Query String Buffer
			 */
			StringBuffer query = new StringBuffer();
			
			query.append(" Select ERROR_FLG, ERROR_CODE, ERROR_MSG, ACCT_ID, SA_ID, SA_TYPE_CD, SP_ID, LOAD_KW, LOAD_BHP "); 
			
			query.append(" from table(CISADM.CM_APP_SERVICE.CM_AGRI_DWN('FETCHACCTDETAILS',:acctId,null, null)) ");
			
			logger.info("Query "+query.toString());
			
			try {
			
			preparedStatement = null;
			
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("acctId", acctId, null);
			
			// Only the first row for the account is read.
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			
			// On "N" the service agreement, service point and load values are kept; otherwise the
			// error message and code are kept for the error row.
			if (sqlResultRow.get("ERROR_FLG").toString().equals("N")){

				saId     = sqlResultRow.get("SA_ID").toString();
				saTypeCd = sqlResultRow.get("SA_TYPE_CD").toString();
				spId     = sqlResultRow.get("SP_ID").toString();
				loadKw   = sqlResultRow.get("LOAD_KW").toString();
				loadBhp  = sqlResultRow.get("LOAD_BHP").toString();
				errorFlg = "N";
				logger.info("SA_ID: "+ saId+" SA_TYPE_CD: "+ saTypeCd+" SP_ID: "+ spId+" LOAD_KW: "+ loadKw+" LOAD_BHP: "+ loadBhp); 
			} else {
				errorFlg = "Y";
				errorMsg = sqlResultRow.get("ERROR_MSG").toString();
				errorCode = sqlResultRow.get("ERROR_CODE").toString();
				logger.info(errorMsg);	
			}
			// The buffer is emptied so it can be reused for the insert statement.
			query.delete(0, query.toString().length());
			preparedStatement.close();
			// Cleared so the finally block does not close this statement again if building the
			// insert fails.
			preparedStatement = null;
			
			// An error result writes status 'E' with EXCP_MSG and ERROR_CODE; a success writes
			// status 'P' with the five account detail columns.
			if (errorFlg.equalsIgnoreCase("Y")) {
				logger.info("Excp Flg is Y");
				/**
				 * Insert into failed records into CM_UNMETERED_BILLING Table
				 */
				query.append(" INSERT INTO CISADM.CM_UNMETERED_BILLING(ACCT_ID, BILL_CYC_CD, PRE_CHK_ID, WIN_START_DT, SDO_ID,  STATUS_FLG,  CRE_DTTM, EXCP_MSG, ERROR_CODE) VALUES "); 
				query.append(" (:acctId, :billCycCd, :preChkId, :winStartDt, :sdoCode,  'E',  CURRENT_TIMESTAMP, :excpMsg, :errorCode )");
				logger.info(query.toString());
			} else {
				logger.info("Excp Flg is N");
				/**
				 * Insert into success records into CM_UNMETERED_BILLING Table
				 */
				query.append(" INSERT INTO CISADM.CM_UNMETERED_BILLING(ACCT_ID, BILL_CYC_CD, PRE_CHK_ID, WIN_START_DT, SDO_ID, SA_ID, SP_ID, LOAD_KW, LOAD_BHP, SA_TYPE_CD, STATUS_FLG,  CRE_DTTM) VALUES "); 
				query.append(" ( :acctId, :billCycCd, :preChkId, :winStartDt, :sdoCode, :saId, :spId, :loadKw, :loadBhp, :saTypeCd, 'P',  CURRENT_TIMESTAMP ) ");
				logger.info(query.toString());
			}
			
			// The five shared binds are always set; the error insert adds two more (seven in all)
			// and the success insert adds five more (ten in all), matching the placeholders chosen
			// above.
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("acctId", acctId, null);
			preparedStatement.bindString("billCycCd", billCycCd, null);
			preparedStatement.bindString("preChkId", preChkId, null);
			preparedStatement.bindString("winStartDt", winStartDt, null);
			preparedStatement.bindString("sdoCode", sdoCode, null);
			if (errorFlg.equalsIgnoreCase("Y")) {
				preparedStatement.bindString("excpMsg", errorMsg, null);
				preparedStatement.bindString("errorCode", errorCode, null);
			} else {
				preparedStatement.bindString("saId", saId, null);
				preparedStatement.bindString("spId", spId, null);
				preparedStatement.bindString("loadKw", loadKw, null);
				preparedStatement.bindString("loadBhp", loadBhp, null);
				preparedStatement.bindString("saTypeCd", saTypeCd, null);
			}
			preparedStatement.execute();
			logger.info("Data inserted successfully");
			} catch (Exception e) {
				logger.error("Exception "+e.getMessage());
				addError(MessageRepository.customMessage(e.getMessage(), "", "", "", ""));
				// The unit still reports true; the failure is recorded only through addError and
				// the log.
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
