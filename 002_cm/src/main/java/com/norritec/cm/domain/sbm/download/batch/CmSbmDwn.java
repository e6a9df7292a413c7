/*
 * Rebuilds the SBM extract rows for one bill cycle. getJobWork deletes the cycle's existing rows
 * from cm_sbm_extr and makes one thread work unit per account that CommonMethods.getAccountIds
 * returns. When a process id is given, it also stamps the batch number on that binder process.
 * Each unit then runs in CmSbmDwnWorker, which checks a database exception flag and gathers
 * account, person, meter, bill, SA, premise, binder, payment and read details into one map. It
 * passes the validated map to insertData. Later lookups read keys that earlier ones stored, such
 * as sp_id, bill_cyc_cd and last_frozen_bseg_endDt, so the fetch order matters.
 */
package com.norritec.cm.domain.sbm.download.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.bussComp.CmLpscSbmCalculationBill_Impl;
import com.norritec.cm.domain.sbm.bussComp.CommonMethods;
import com.norritec.cm.domain.sbm.bussComp.SbmConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Extract process for SBM billing.
 * For each account of the bill cycle we get the various information related to the customer account like Account details
 * person details, meter details, bills details, SA details, payment details
 * premise details for giving file to SBM.
 */
public class CmSbmDwn extends CmSbmDwn_Gen {

	/**
	 * A single static logger shared by the job and every worker instance.
	 */
	private static Logger logger = LoggerFactory.getLogger(CmSbmDwn.class);

	/**
	 * Delete the previous extract rows of the bill cycle and create one work unit per account of the bill cycle.
	 */

	public JobWork getJobWork() {

		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadworkunit = null;
		CommonMethods commonmethods = new CommonMethods();
		logger.info("BillCycle Code is " + getParameters().getBillCycCd());
		logger.info("Batch Control id is " + getBatchControlId().getIdValue());
		logger.info("Batch Number is " + getBatchNumber());
		logger.info("Batch Re run Number is " + getBatchRerunNumber());
		PreparedStatement preparedStatement = null;
		StringBuffer query = new StringBuffer();
		try {
			// The delete runs before any unit is built, so rows from an earlier run of the same
			// cycle are gone before workers insert new ones. The trimmed cycle code is
			// concatenated directly into the SQL text.
			query.append(" delete from cm_sbm_extr where  bill_cyc_cd ='").append(getParameters().getBillCycCd().getId().getIdValue().toString().trim()).append("'");
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.execute();
			logger.info("Records Deleted for bill_cyc_cd: "+getParameters().getBillCycCd().getId().getIdValue().toString().trim());
			// Add a work unit for each account of the bill cycle.
			for (Account_Id account : commonmethods.getAccountIds(getParameters().getBillCycCd().getId())) {
				// A unit carries only the account id as its primary id. An empty account list
				// yields a job with no units.
				threadworkunit = new ThreadWorkUnit();
				threadworkunit.setPrimaryId(account);
				threadWorkUnitList.add(threadworkunit);
			}
			logger.info("Thread Work Unit List Size is " + threadWorkUnitList.size());
			// Record the batch number on the initial binder process, when one is given.
			if (notNull(getParameters().getProcessId())) {
				commonmethods.updBatchNumCmInitBinder(getParameters().getProcessId().getId(),getBatchNumber());
			}
		} catch (Exception e) {
			// Any failure in the delete, the account lookup or the binder update is logged and
			// fails the job, so no partial unit list is returned.
			logger.error("Exception from getjobwork" + e.getLocalizedMessage());
			throw e;
		} finally {
			// A failure to close is only printed, so it cannot replace an exception already being
			// thrown or stop the job work from being returned.
			if(notNull(preparedStatement)){
				try{
					preparedStatement.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<CmSbmDwnWorker> getThreadWorkerClass() {
		return CmSbmDwnWorker.class;
	}

	/**
	 * The Worker class
	 * 
	 * The executeWorkUnit method is supplied with a Work Unit of data.
	 * 
	 */
	public static class CmSbmDwnWorker extends CmSbmDwn_Gen.CmSbmDwnWorker_Gen {

		/**
		 * Use a standard commit strategy for this thread worker.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commit handling is delegated to the framework's standard strategy for this worker.
			return new StandardCommitStrategy(this);
		}

		/**
		 * Cast the Primary ID to an account id, gather the extract details of the account and insert them.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			CommonMethods commonmethods = new CommonMethods();
			Account_Id account_Id = (Account_Id) unit.getPrimaryId();
			Account account = account_Id.getEntity();
			// The mailing premise drives both the service point lookup and the premise details
			// further down.
			Premise_Id premise_Id = account.getMailingPremiseId();	
			PreparedStatement preparedStatement =null;
			StringBuffer query = new StringBuffer();
			// The map starts from the basic information. Each later putAll overwrites earlier
			// values under the same key, so on a key clash the later fetch wins.
			WeakHashMap<String, Object> unitdetails = commonmethods.fetchBasicMapInformation();
			try {
				// The database function is called with the account id, and only the first result
				// row is read for EXCP_FLG and EXCP_MSG.
				query.append("SELECT EXCP_FLG, EXCP_MSG FROM TABLE(CISADM.CM_APP_SERVICE.CM_SBM_DOWNLOAD('").append(account_Id.getIdValue()).append("'))");
				SQLResultRow row = null;
				try{
					preparedStatement=null;
					preparedStatement = createPreparedStatement(query.toString());
					row = preparedStatement.firstRow();
					// Only a trimmed flag of exactly "Y" stores the message and EXCP=Y. Any other
					// flag leaves the map unchanged.
					if(row.get("EXCP_FLG").toString().trim().equals("Y")){
						unitdetails.put("EXCP_MSG", row.get("EXCP_MSG").toString());
						unitdetails.put("EXCP", "Y");
					}
				}catch(Exception e){
					// A failure of this check goes to addError here instead of reaching the outer
					// handler.
					addError(MessageRepository.customMessage( e.getMessage(), " ", " ", " ", " "));
				}finally{
					if(notNull(preparedStatement)){
						preparedStatement.close();
					}
				}
				unitdetails.putAll(commonmethods.fetchAccountDetails(account_Id));
				unitdetails.putAll(commonmethods.fetchPersonDetails(account_Id));
				unitdetails.putAll(commonmethods.fetchSpDetails(premise_Id));
				// sp_id is read back from the map, so fetchSpDetails must run before the meter and
				// average-read lookups that use it.
				ServicePoint_Id servicePoint_Id = (ServicePoint_Id) unitdetails.get("sp_id");
				unitdetails.putAll(commonmethods.fetchMeterDetails(servicePoint_Id,account_Id.getEntity()));
				unitdetails.putAll(commonmethods.fetchLastFrozenEnergyBills(account_Id));
				// The end date of the last frozen bill, stored by the previous fetch, is passed to
				// the SA lookup.
				unitdetails.putAll(commonmethods.fetchSADetails(account_Id,(Date)unitdetails.get("last_frozen_bseg_endDt")));
				unitdetails.putAll(commonmethods.fetchPremiseDetails(premise_Id));
				// The bill cycle for the binder lookups comes from the account details in the map,
				// not from the job parameter.
				BillCycle_Id billCycleCode = new BillCycle_Id((String) unitdetails.get("bill_cyc_cd"));
				unitdetails.putAll(commonmethods.fetchBinderDetails(billCycleCode));
				unitdetails.putAll(commonmethods.fetchBinderPreAuditDetails(billCycleCode));
				unitdetails.putAll(commonmethods.fetchPaymentDetailsNew(account_Id));
				unitdetails.putAll(commonmethods.fetchAdjustmentsAndArrearsSAWise(account_Id));
				// This step receives the whole map built so far, so it has to stay after the
				// fetches whose values it reads.
				unitdetails.putAll(commonmethods.fetchHiLowConsumption(unitdetails));
				unitdetails.putAll(commonmethods.fetchFinalRead(account_Id));
				// LPSC is calculated only when a last frozen master energy bill segment was found,
				// and the result is stored as text under lps_calc.
				if(notNull(unitdetails.get(SbmConstants.lastFrozenMasterEnergyBillSeg))){
					CmLpscSbmCalculationBill_Impl cmLpscCalcBillCompletion_Impl = new CmLpscSbmCalculationBill_Impl();
					unitdetails.put("lps_calc",cmLpscCalcBillCompletion_Impl.calculateLpscForSbmBil(account_Id).toString());
				}
				// Fetch the last frozen OKAVG bill details; a failure here is only logged.
				try {
					unitdetails.putAll(commonmethods.fetchLastFrozenEnergyOKAVGBillDTTM(account_Id));
				} catch (Exception e) {
					logger.info("Error from mainthread while calling fetchLastFrozenEnergyOKAVGBillDTTM function for accountId: " + account_Id  +" exception is "+e.getLocalizedMessage());
				}
				
				if(notNull(unitdetails.get("OKAVG_BSEG_ID")) && notNull(unitdetails.get(SbmConstants.MasterServiceAgreementId))
						&& notNull(unitdetails.get(SbmConstants.CurrentMeterConfigId))){
					unitdetails.putAll(commonmethods.fetchMeterChangeDetails((MeterConfiguration_Id)unitdetails.get(SbmConstants.CurrentMeterConfigId),
							(BillSegment_Id)unitdetails.get("OKAVG_BSEG_ID"),servicePoint_Id, (ServiceAgreement_Id)unitdetails.get(SbmConstants.MasterServiceAgreementId), (BillSegment_Id)unitdetails.get(SbmConstants.lastFrozenMasterEnergyBillSeg)));
				}else{
					unitdetails.putAll(commonmethods.fetchMeterChangeDetails((MeterConfiguration_Id)unitdetails.get(SbmConstants.CurrentMeterConfigId),
							(BillSegment_Id)unitdetails.get("OKAVG_BSEG_ID"),servicePoint_Id, (ServiceAgreement_Id)unitdetails.get(SbmConstants.MasterServiceAgreementId), (BillSegment_Id)unitdetails.get(SbmConstants.lastFrozenMasterEnergyBillSeg)));
				}
				
				// Meter_Changed is taken from the meter-change details just added. A missing sp_id
				// makes servicePoint_Id.getEntity() fail, and that failure lands in the outer
				// catch.
				unitdetails.putAll(commonmethods.fetchAverageReadDetails((MeterConfiguration_Id)unitdetails.get(SbmConstants.CurrentMeterConfigId),servicePoint_Id.getEntity(),account_Id.getEntity(),
								(String)unitdetails.get("Meter_Changed"),(MeterRead_Id)unitdetails.get("last_frozen_bseg_mrId"),(ServiceAgreement_Id) unitdetails.get(SbmConstants.MasterServiceAgreementId)));
				// The map returned by validateMapDetails, not unitdetails itself, is what gets
				// inserted for the account.
				commonmethods.insertData(commonmethods.validateMapDetails(unitdetails),account_Id);
			} catch (Exception e) {
				// acct_id is read from the map for the log line, so it prints null if the failure
				// happened before the account details were stored.
				logger.error("Exception from thread " + e.getLocalizedMessage()+ "for acct_id: " + unitdetails.get("acct_id"));
				addError(MessageRepository.customMessage("Error ", e.getLocalizedMessage(), " ", " ", " "));
			}
			// The method returns true both after a successful insert and after an error was logged
			// and reported.
			return true;
		}
	}
}
