/*
 * Reconciles inbound payment staging totals against their deposit and tender control staging
 * records while the job work is being set up, then gives the framework one empty work unit.
 * getJobWork reads the sourceId and extTransmitId soft parameters through the generated
 * JobParameters. When both are present, it compares three things: the deposit control total, the
 * first tender control's count and amount, and the summed payment tender uploads. On any mismatch
 * it rewrites the control totals and statuses. Without those parameters, it moves each deposit
 * control staging row with status '10' to PENDING. The worker's executeWorkUnit changes no data,
 * so every update happens in getJobWork.
 */
package com.norritec.cm.domain.interfaces.payment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStagingTenderControlStagings;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * This Script/Class extends CmExternalPaymentBatch_Gen class
 * 
 * 
 */

public class CmExternalPaymentBatch extends CmExternalPaymentBatch_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmExternalPaymentBatch.class);
	/**
	 * These are static, so the values set in getJobWork live at class level and are read by the
	 * queries later in the same call; they are assigned only when both parameters are present.
	 */
	private static String sourceId = null;
	private static String extTransmitId = null;
	/**
	 * Runs the whole reconciliation before any thread starts and returns a job work holding
	 * exactly one ThreadWorkUnit, whichever path ran and whether or not any record matched.
	 */
	public JobWork getJobWork() {

		logger.info("***---Start of the getJobWork Method ---***");
		boolean inputSoftPrm = false;
		List<ThreadWorkUnit> workUnits = new ArrayList<ThreadWorkUnit>();
		try
		{
			logger.info("***---In try Block ---***");  					
			// Both parameters must pass isNull after trimming. Any exception while reading or
			// trimming either one is caught below and leaves the flag false, which selects the
			// status-reset path.
			if(!isNull(getParameters().getSourceId().trim()) && !isNull(getParameters().getExtTransmitId().trim()))
				inputSoftPrm  = true;
		}
		catch(Exception e)
		{
			inputSoftPrm  = false;
			logger.info(new StringBuilder("***---Excteption Occurred ---***").append(e.getMessage()).toString());
		}
		logger.info(new StringBuilder("***---inputSoftPrm Value Fetched ---***").append(inputSoftPrm).toString());  					
		
		if(inputSoftPrm)
		{
			// The queries below bind the trimmed values, not the raw parameter strings.
			sourceId = getParameters().getSourceId().trim();
			extTransmitId = getParameters().getExtTransmitId().trim();
		}
		
		if (!inputSoftPrm) {
			
			logger.info("***---inputSoftPrm false Values Not Provided ---***");
			logger.info("***---Start of updating Deposit COntrol---***");
			// Without parameters, each deposit control staging row with status '10' is set to
			// PENDING; no totals are compared on this path.
			Query<DepositControlStaging> SAQuery = createQuery("from DepositControlStaging depclt  WHERE depclt.depositControlStagingStatus='10'");			

			List<DepositControlStaging> list = SAQuery.list();

			Iterator<DepositControlStaging> iterate = list.iterator();
			while(iterate.hasNext()) {
				logger.info("***---Records fetched---***");
				DepositControlStaging depNode = iterate.next();
				DepositControlStaging_DTO depNodeDto = depNode.getDTO();
				depNodeDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.PENDING);
				depNode.setDTO(depNodeDto);				
			}
		}
		else
		{
			logger.info("***---inputSoftPrm true Values Provided ---***");
			// Looks up the deposit control staging by its external source id and transmission id;
			// only firstRow is processed, even if more rows match.
			Query<DepositControlStaging> SAQuery = createQuery("from DepositControlStaging depclt  WHERE depclt.id.externalSourceId=:exTSourceID and depclt.id.externalTransmissionId = :extTransmitId");			
			SAQuery.bindStringProperty("exTSourceID", DepositControlStaging.properties.externalSourceId, sourceId);
			SAQuery.bindStringProperty("extTransmitId", DepositControlStaging.properties.externalTransmissionId, extTransmitId);
			
			if (!isNull(SAQuery.firstRow())) {
				
				logger.info("***---Value Fetched For deposit COntrol ---***");                     
				
				DepositControlStaging depNode = SAQuery.firstRow();
				// Set to 1 only when the deposit control staging has no deposit control id; that
				// value later forces the tender control to PENDING too.
				int depFlag= -1;
				String extBatchId=null;
				logger.info(new StringBuilder("***--- Record Found With Id Value---***").append(depNode.getId()).toString());
				
				Money depControlTotAmt = depNode.getTenderControlTotalAmount();
				
				logger.info(new StringBuilder("***--- Record Found With Id Value---***").append(depControlTotAmt).toString());

				DepositControlStagingTenderControlStagings  tndrControls = depNode.getTenderControlStagings();
				
				Iterator<TenderControlStaging> tndrControlIterate = tndrControls.iterator();		
				
				BigInteger tndrCount	  = BigInteger.ZERO;

				Money tndrAmt = Money.ZERO;
				// Only the first tender control staging is read, since this is an if and not a
				// loop. Its external batch id narrows the payment query, and its count and amount
				// become the expected tender totals. With no tender control, both stay zero and
				// extBatchId stays null.
				if(tndrControlIterate.hasNext()) {
					TenderControlStaging tndrNode = tndrControlIterate.next();
					logger.info(new StringBuilder("***--- TenderControlStaging Node Fetched ---***").append(tndrNode.getId()).toString());
					tndrAmt = tndrNode.getTotalTendersAmount();
					extBatchId = tndrNode.fetchIdExternalBatchId().trim();
					logger.info(new StringBuilder("***--- Total Tender Amount in Tender Staging---***").append(tndrAmt).toString());
					tndrCount = tndrNode.getTotalNumberOfTender();
					logger.info(new StringBuilder("***--- Number of Tenders in Tender Staging---***").append(tndrCount).toString());

				}			
				// Aggregates the payment tender uploads for this source, transmission and external
				// batch into one row holding their summed amount and row count.
				Query<QueryResultRow> payTndrQuery = createQuery("from PaymentTenderUpload payTndr  WHERE payTndr.id.tenderControlStaging.id.depositControlStaging.id.externalSourceId=:exTSourceID and " +
						"payTndr.id.tenderControlStaging.id.depositControlStaging.id.externalTransmissionId = :extTransmitId and payTndr.id.tenderControlStaging.id.externalBatchId = :extBatchId");			
				payTndrQuery.bindStringProperty("exTSourceID", DepositControlStaging.properties.externalSourceId, sourceId);
				payTndrQuery.bindStringProperty("extTransmitId", DepositControlStaging.properties.externalTransmissionId, extTransmitId);
				payTndrQuery.bindStringProperty("extBatchId", TenderControlStaging.properties.externalBatchId, extBatchId);
				payTndrQuery.addResult("totSum", "SUM(payTndr.tenderAmount)");
				payTndrQuery.addResult("totCount", "COUNT(payTndr.tenderAmount)");
				Money totPayTndrAmt = Money.ZERO;
				int totNumPayTndr = 0;

				if(payTndrQuery.listSize()>0) {
					QueryResultRow quant = payTndrQuery.firstRow();	
					logger.info(new StringBuilder("***---Quant Row Fetched ---***").append(quant).toString());
					totPayTndrAmt = quant.getMoney("totSum");
					totNumPayTndr = quant.getInteger("totCount").intValue();
				}			
				
				logger.info(new StringBuilder("***--- Number of Tenders in Payment Staging---***").append(totNumPayTndr).toString());
				logger.info(new StringBuilder("***--- Toatal Amount of Tenders in Payment Staging---***").append(totPayTndrAmt).toString());

				// Reconciliation runs only when the uploads show a non-zero sum or at least one
				// row; with no uploads at all, the controls are left untouched.
				if( (!totPayTndrAmt.isEqualTo(Money.ZERO) || !(totNumPayTndr==0))){
					// Any failed equality among the four counts as a mismatch. Example: the
					// deposit total is 300 and the tender control records 3 tenders for 300, but
					// the uploads are 2 rows summing to 250. Since 2 differs from 3, both totals
					// are overwritten with 250 and the count becomes 2.
					if (!((totNumPayTndr == tndrCount.intValue()) && (tndrAmt.isEqualTo(totPayTndrAmt)) && (depControlTotAmt.isEqualTo(tndrAmt)) && (depControlTotAmt.isEqualTo(totPayTndrAmt)))) {
						logger.info("***--- MissMatch Occured---***");
						logger.info(new StringBuilder("***--- totNumPayTndr Occured---***").append(totNumPayTndr).toString());
						logger.info(new StringBuilder("***--- tndrCount Occured---***").append(tndrCount.intValue()).toString());
						logger.info(new StringBuilder("***--- tndrAmt Occured---***").append(tndrAmt).toString());
						logger.info(new StringBuilder("***--- totPayTndrAmt Occured---***").append(totPayTndrAmt).toString());
						logger.info(new StringBuilder("***--- depControlTotAmt Occured---***").append(depControlTotAmt).toString());
						logger.info(new StringBuilder("***--- Setting Deposit Control With new Amount---***").append(totPayTndrAmt).toString());
						DepositControlStaging_DTO DepControlDto = depNode.getDTO();
						DepControlDto.setTenderControlTotalAmount(totPayTndrAmt);
						
						// A deposit control staging not yet linked to a deposit control goes back
						// to PENDING and sets depFlag; a linked one goes to IN_PROGRESS.
						if (isNull(depNode.getDepositControlId())) {
							DepControlDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.PENDING);
							logger.info("***--- Setting Deposit Control With Pending---***");
							depFlag=1;
						}
						else
						{
							DepControlDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.IN_PROGRESS);
						}
						
						depNode.setDTO(DepControlDto);	

						// A new iterator over the same collection reaches the same first tender
						// control that supplied the expected totals.
						Iterator<TenderControlStaging> tndrControlIterateUpd = tndrControls.iterator();
						
						if(tndrControlIterateUpd.hasNext()) {
							logger.info(new StringBuilder("***--- Setting Tender Control With new Amount---***").append(totPayTndrAmt).toString());
							logger.info(new StringBuilder("***--- Setting Tender Control With Total Number---***").append(totNumPayTndr).toString());
							TenderControlStaging tndrCtrlNode = tndrControlIterateUpd.next();
							
							TenderControlStaging_DTO tndrCtrlDto = tndrCtrlNode.getDTO();
							// The int count becomes a BigInteger through its decimal string form.
							tndrCtrlDto.setTotalNumberOfTender(new BigInteger(new StringBuilder().append(totNumPayTndr).toString()));
							tndrCtrlDto.setTotalTendersAmount(totPayTndrAmt);
							// IN_PROGRESS needs both a tender control id and a deposit that was
							// not reset to PENDING. Otherwise the tender control also becomes
							// PENDING, so a pending deposit never ends up with an in-progress
							// tender.
							if (!isNull(tndrCtrlNode.getTenderControlId()) && !(depFlag==1)) {
								tndrCtrlDto.setTenderControlStatus(TenderControlStatusLookup.constants.IN_PROGRESS);
							}
							else
							{
								logger.info("***--- Setting Tender Control With Pending---***");
								tndrCtrlDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);
							}
							
							tndrCtrlNode.setDTO(tndrCtrlDto);
						}
					}
				}
			}
		}

		logger.info("***---End of the getJobWork Method ---***");        
		
		// One empty unit is enough because the updates are already made above; the worker only
		// logs and reports success for it.
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		workUnits.add(threadWorkUnit);
		return createJobWorkForThreadWorkUnitList(workUnits);
	}

	public Class<CmExternalPaymentBatchWorker> getThreadWorkerClass(){
		return CmExternalPaymentBatchWorker.class;

	}

	public static class CmExternalPaymentBatchWorker extends CmExternalPaymentBatchWorker_Gen {

		/**
		 * Commits after each work unit.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**Executing Work Unit logic**/
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			// Returns true for every unit without reading or changing data, so the run succeeds
			// once getJobWork has finished.
			logger.info("***--- Start of Executing Work Unit ---***");
			return true;
		}
		
		/**
		 * Performs the same reset as the no-parameter path in getJobWork: each deposit control
		 * staging with status '10' becomes PENDING.
		 */
		private void updateStatusDepCtrl() {
			logger.info("***---Start of updateStatusDepCtrl---***");
			Query<DepositControlStaging> SAQuery = createQuery("from DepositControlStaging depclt  WHERE depclt.depositControlStagingStatus='10'");			

			List<DepositControlStaging> list = SAQuery.list();

			Iterator<DepositControlStaging> iterate = list.iterator();
			while(iterate.hasNext()) {
				logger.info("***---Records fetched---***");
				DepositControlStaging depNode = iterate.next();
				DepositControlStaging_DTO depNodeDto = depNode.getDTO();
				depNodeDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.PENDING);
				depNode.setDTO(depNodeDto);				
			}
			logger.info("***---End of updateStatusDepCtrl---***");

		}
		/**
		 * Sets each tender control staging with status '11' to PENDING, loading them all into a
		 * list before updating.
		 */
		private void updateStatusTndrCtrl(){
			Query<TenderControlStaging> SAQuery = createQuery("from TenderControlStaging tndrclt  WHERE tndrclt.tenderControlStatus='11'");			
			List<TenderControlStaging> list = SAQuery.list();

			Iterator<TenderControlStaging> iterate = list.iterator();
			while(iterate.hasNext()) {
				TenderControlStaging tndrNode = iterate.next();
				TenderControlStaging_DTO tndrNodeDto = tndrNode.getDTO();
				tndrNodeDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);
				tndrNode.setDTO(tndrNodeDto);
			}
		}

	}	
}
