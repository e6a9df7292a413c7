package com.norritec.cm.domain.cmri.download.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.bussComp.CommonMethods;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * @BatchJob
 * @Batch Template
 *
 */
public class CmCmriDwn extends CmCmriDwn_Gen {
	
	private static Logger logger = LoggerFactory.getLogger(CmCmriDwn.class);

	public CmCmriDwn() {
		// Empty constructor for the BatchJob
	}

	/**
	 * Return a JobWork object that contains the instances of ThreadWorkUnit. Instances of ThreadWorkUnit specifies
	 * independent unit of work partitions which will be processed in parallel.
	 */
	@Override
	public JobWork getJobWork() {
			
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadworkunit = null;
		CommonMethods commonmethods = new CommonMethods();
		String billCycCode = null;
		
		logger.info("BillCycle Code is " + getParameters().getBillCycCd());
		logger.info("Batch Control id is " + getBatchControlId().getIdValue());
		logger.info("Batch Number is " + getBatchNumber());
		logger.info("Batch Re run Number is " + getBatchRerunNumber());
		
		
		PreparedStatement preparedStatement = null;
		StringBuffer query = new StringBuffer();
		// Every key put into this map is a string literal, and literals stay strongly reachable,
		// so the weak keys do not drop entries before the loop below copies them.
		WeakHashMap<String,String> commonParametersMap = new WeakHashMap<String,String>();
		 
		billCycCode = getParameters().getBillCycCd().getId().getIdValue();
		
		query.append(" Select BINDER_INIT_DTTM, WIN_START_DT, WIN_END_DT, PRE_CHK_ID, BILL_CYC_CD, SDO_CODE, ERROR_FLG, ERROR_MSG ");
		// The "+null+" concatenation puts the bare word null into the SQL text, so the table
		// function gets SQL NULL as its second argument and the bill cycle code as its third.
		query.append(" from table(CM_CMRI.CM_CMRI_DWN('FETCHCOMMOMCHAR',"+null+",'" + billCycCode+"')) ");
		logger.info("Common Char query "+query.toString());
		
		try{
			preparedStatement = null;
			preparedStatement = createPreparedStatement(query.toString());		
			// Only the first row of the function's result is read.
			SQLResultRow countCopyLegacyVees = preparedStatement.firstRow();

			// ERROR_FLG "N" marks a successful fetch. Any other value leaves the map empty, so the
			// work units carry no supplemental data.
			if(countCopyLegacyVees.get("ERROR_FLG").toString().equals("N")){
			commonParametersMap.put("dSDOCode", countCopyLegacyVees.get("SDO_CODE").toString().trim());
			commonParametersMap.put("dBillCycCode", billCycCode);
			commonParametersMap.put("dPreChkId", countCopyLegacyVees.get("PRE_CHK_ID").toString().trim());
			
			}
			else{
				addError(MessageRepository.customMessage(countCopyLegacyVees.get("ERROR_MSG").toString(), " ", " ", " ", " "));
			}
			
		}

		catch (Exception e){
			// Any exception from the query, including a null column on toString, is passed to
			// addError and not rethrown.
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
		}
		finally {
			if (notNull(preparedStatement))
				preparedStatement.close();
		}
		
		
		try{
			// This creates one work unit per account of the bill cycle. Every unit carries the
			// same three common values.
			for (Account_Id account_Id : commonmethods.getAccountIds(getParameters().getBillCycCd().getId())) {
				threadworkunit = new ThreadWorkUnit();
				threadworkunit.setPrimaryId(account_Id);
				
				// These keys must match the getSupplementallData keys read in executeWorkUnit and
				// the d2/d3/d4 constants.
				for(Map.Entry<String, String> entity : commonParametersMap.entrySet())
							threadworkunit.addSupplementalData(entity.getKey(), entity.getValue());
	
				threadWorkUnitList.add(threadworkunit);

			}	
			logger.info("Thread Work Unit List Size is " + threadWorkUnitList.size());
			
			// ProcessId is optional, and getProcessId returns null when it is absent. The binder
			// record gets the batch number only when a ProcessId is given.
			if(notNull(getParameters().getProcessId()))
			commonmethods.updBatchNumCmInitBinder(getParameters().getProcessId().getId(), getBatchNumber());
			
		}
		catch(Exception ex){
			// A failure here is logged and rethrown, so no partial work list is returned.
			logger.error("Exception from getjobwork" + ex.getLocalizedMessage()); 
			throw ex;
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Specify the workers class that implements the batch job's processing logic to be executed for each work unit
	 * generated for the job.
	 */
	@Override
	public Class<CmCmriDwnWorker> getThreadWorkerClass() {

		return CmCmriDwnWorker.class;
	}

	/**
	 * Specify the worker logic. The specified worker class must extend the framework abstract class
	 * {@link ThreadWorker}. {@link ThreadWorker} has one abstract method that must be implemented:
	 * {@link ThreadWorker#executeWorkUnit(ThreadWorkUnit)}.
	 */
	public static class CmCmriDwnWorker extends CmCmriDwnWorker_Gen {

		public CmCmriDwnWorker() {
			// Empty constructor for the Worker
		}

		/**
		 * The ExecutionStrategy determines how this worker initializes resource and commits transactions. It also
		 * determines how the system responds to a thread failure. Standard strategy specifies NO thread restart. If an
		 * error occurs in a thread, the system milestones that thread but continues processing other threads. When the
		 * batch job has finished with all threads, the system performs any rerun processing.
		 */
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		/**
		 * This is the main logic of the batch job. For each invocation, the system passes a work unit that holds the
		 * items for this worker to process. The system can provide one or more invocations serially and/or in parallel
		 * across multiple threads depending on the configuration set for the system for this batch run.
		 */
		
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");

			CommonMethodsCMRI commonmethods = new CommonMethodsCMRI();
			Account_Id account_Id = (Account_Id)unit.getPrimaryId();
			WeakHashMap<String, Object> unitdetails = new WeakHashMap<String, Object>();
			  
			String errorFlg = "N";
			
			try{
						
				// The flag is seeded with "N" before fetchDetails so that fetchDetails can
				// overwrite it. Line 180 reads it after the merge.
				unitdetails.put(CmriDowloadConstants.dErrorFlg, errorFlg);
				unitdetails.put(CmriDowloadConstants.d2SDOCode,(String)unit.getSupplementallData("dSDOCode"));
				unitdetails.put(CmriDowloadConstants.d3BillCycCode,(String)unit.getSupplementallData("dBillCycCode"));
				unitdetails.put(CmriDowloadConstants.d4PreChkId, (String)unit.getSupplementallData("dPreChkId"));
				unitdetails.put(CmriDowloadConstants.d6AcctId, account_Id.getIdValue());
				
				unitdetails.put(CmriDowloadConstants.d22CMRIFlg, "CMRI");
				// These TOD8 placeholders are set before putAll, so any value fetchDetails returns
				// for the same key replaces "NA".
				unitdetails.put(CmriDowloadConstants.d34PreRegReadKWHTOD8, "NA");
				unitdetails.put(CmriDowloadConstants.d43PreRegReadKVAHTOD8, "NA");
				unitdetails.put(CmriDowloadConstants.d52PreRegReadKVATOD8, "NA");
				
				
				unitdetails.putAll(commonmethods.fetchDetails(account_Id.getIdValue().toString()));
				
				// The last-read lookup runs only while the flag is still "N". It needs the meter
				// configuration and service point ids that fetchDetails must have put into the
				// map.
				if(((String)unitdetails.get(CmriDowloadConstants.dErrorFlg)).equals("N"))
					unitdetails.putAll(commonmethods.fetchLastReadDateDetails(new MeterConfiguration_Id(unitdetails.get(CmriDowloadConstants.d20MtrConfigId).toString()), new ServicePoint_Id(unitdetails.get(CmriDowloadConstants.d14SpID).toString()).getEntity(),account_Id.getEntity()));
				
				// Insert runs whatever the flag value is, so accounts flagged with an error are
				// inserted too.
				commonmethods.insertData(unitdetails);
	
			}
			catch(Exception e){
				// Failures are caught per account and reported with the account id. Other work
				// units are not affected.
				logger.error("Exception from thread "+ e.getLocalizedMessage() + "for acct_id: " + unitdetails.get(CmriDowloadConstants.d6AcctId));
				addError(MessageRepository.customMessage("Error ",e.getLocalizedMessage()," "," "," "));
			}
			
			// Always returns true. Failures surface only through the log and addError.
			return true;
		}
	}
}
