package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.payment.rebatedtl.Rebatedtl;
import com.norritec.cm.domain.payment.rebatedtl.Rebatedtl_DTO;
import com.norritec.cm.domain.payment.rebatedtl.Rebatedtl_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates payment rebate adjustments for pending rebate detail records
 * and marks them as completed.
 */

public class CmCalcRebateAdjustment extends CmCalcRebateAdjustment_Gen {
	
	private static Logger logger = LoggerFactory.getLogger(CmCalcRebateAdjustment.class);
	private Query<Rebatedtl> fetchRecordQuery = null;
	
	public JobWork getJobWork() {
		logger.info("!!!!!!!!!!!!!!! Inside getJobWOrk() method. !!!!!!!!!");
	   	// Only rows with payStatusFlag "P" are picked up. A processed row is set to "C" and drops
	   	// out of later runs. A row whose bill has no "E" SA stays "P" and is picked up again on
	   	// every run.
	   	String query = "From Rebatedtl as rbt " +
		   			   "Where rbt.payStatusFlag=:statusFlag ";
	   logger.info("!!!!!!!!!!!!! Query to fetch records is : " + query +" !!!!!!!!!");
		this.fetchRecordQuery = this.createQuery(query);
		this.fetchRecordQuery.bindStringProperty("statusFlag", Rebatedtl.properties.payStatusFlag, "P");
		// listSize only feeds this log line. The work units come from createJobWorkForEntityQuery
		// below.
		logger.info ("!!!!!!!!!! Total Records for Payment Rebate Adjustment are : "+fetchRecordQuery.listSize());
		
		return createJobWorkForEntityQuery(fetchRecordQuery);
		
	}
	

	public Class<Worker> getThreadWorkerClass() {
		logger.info("!!!!!!!!!!!!! Inside getThreadWorkerClass mehtod ");
		return Worker.class;
	}

	/**
	 * Each work unit is one Rebatedtl id. CommitEveryUnitStrategy commits each id's adjustment and
	 * flag change separately.
	 */
	public static class Worker extends CmCalcRebateAdjustment_Gen.CmCalcRebateAdjustmentWorker_Gen {


		/**
		 * Commit after every work unit.
		 */
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			logger.info("!!!!!!!!!!!!! Inside ThreadExecutionStrategy mehtod !!!!!!!");
			return new CommitEveryUnitStrategy(this);
		}

		public void initializeThreadWork(boolean initializationProcessedOnRestart) throws ThreadAbortedException, RunAbortedException {
			logger.info("!!!!!!!!!!!!!! Inside initializeThreadWork method() . !!!!!!!!");
			super.initializeThreadWork(initializationProcessedOnRestart);	
		}

		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			logger.info("!!!!!!!!!!!!!! Inside FinalizeThreadWork method() . !!!!!!!!");
			super.finalizeThreadWork();
		}
		
		/**
		 * Creates the rebate adjustment on the bill's utility SA and marks the rebate record as completed.
		 */
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("!!!!!!!! Start executeWorkUnitDetailedResult mehtod. !!!!!!!");
			String rebateAmt = "";
			ServiceAgreement_Id sa_Id = null;
			Rebatedtl_Id rebatedtlId = (Rebatedtl_Id) unit.getPrimaryId();
			
			// The adjustment amount is the rebate negated, passed as text: a rebate of 25.00 gives
			// "-25.00".
			rebateAmt = rebatedtlId.getEntity().getPayRebateAmt().negate().toString();
			// The stored bill id is trimmed before the Bill_Id is built, so padded values still
			// resolve.
			Bill_Id billId = new Bill_Id(rebatedtlId.getEntity().getBillId().trim());
			//Check the SA_ID is Utility SA Id or not, If Utility SA ID then Create Adjustment.
			if(notNull(getActiveUtilitySaId(billId))){
				sa_Id = getActiveUtilitySaId(billId);
			}
			// Without an "E" SA nothing is written and the flag stays "P". The adjustment is
			// created before the flag is set, so a row reaches "C" only in the same unit that
			// created its adjustment.
			if(notNull(sa_Id)){
				// Calling the Method for Creation of the Payment Reabte Adjustment.
				createPayRebateAdjustment(rebateAmt,	sa_Id);
				//Calling the Method for updating the Pay_Status_Flag execution.
				updatePayStatusFlag(rebatedtlId);
			}
			return super.executeWorkUnitDetailedResult(unit);
		}
		
		
		/**
		 * Returns the SA of the bill's latest segment (by end date) whose service type is "E".
		 *
		 * @param bill_Id   the bill to search
		 * @return the matching SA id, or null if none
		 */
		private ServiceAgreement_Id getActiveUtilitySaId(
				Bill_Id bill_Id) {
			 ServiceAgreement_Id latestActiveSA_Id = null;
			 ServiceAgreement_Id sAgreementId;
			 ServiceAgreement sa;
			 String query = " From BillSegment bSeg where bSeg.billId=:billID";
				Query<QueryResultRow> bsegQuery = createQuery(query);
				bsegQuery.bindId("billID", bill_Id);
				bsegQuery.addResult("bSegId", "bSeg.id");
				bsegQuery.addResult("endDate", "bSeg.endDate");
				// The sort is by descending end date, so the loop takes the latest segment first
				// and stops at the first one whose service type is "E".
				bsegQuery.orderBy("endDate", -1);
				if((bsegQuery.listSize()>0)){
					Iterator<QueryResultRow> itrBSeg	= bsegQuery.list().iterator();
					do{
						if(!itrBSeg.hasNext()){
							break;
						}else{
						BillSegment_Id bSegId = (BillSegment_Id) itrBSeg.next().get("bSegId");
						sAgreementId = bSegId.getEntity().getServiceAgreement().getId();
						 sa = sAgreementId.getEntity();
						 // The service type is trimmed and compared case-insensitively, so "e" or
						 // "E " also match.
						 if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().
							equalsIgnoreCase("E")){
							 latestActiveSA_Id = sAgreementId;
							 logger.info ("!!!!!!!!!!!!!! Latest utility ServiceAgreement_Id is : "+latestActiveSA_Id);
							 break;
						}
						}
					}while(true);
			   }
				return latestActiveSA_Id;
		}//End Method.
		
		//Method to call the adjustment_service and Create Adjustment. 
		/**
		 * 
		 * @param payrebateAmt   Contains value for the adjustment amount.
		 * @param saId			Contains value for the SA_ID.
		 */
		private void createPayRebateAdjustment( String payrebateAmt, ServiceAgreement_Id saId) {
			logger.info("!!!!!!!!!! Inside CreatePayRebateAdjsutment() menthod !!!!!!!!!!!!!");
			String payRebAdjId = " ";
			Document request = DocumentHelper.createDocument();
			Element rootElement = request.addElement("C1-CreateAdjustmentWithAppr");
			rootElement.addElement("saId").addText(saId.getIdValue().trim());
			// The adjustment type comes from the worker's thread parameters. A missing
			// AdjustementTypeCode is reported as required by the parameter class.
			rootElement.addElement("adjustmentType").addText(getParameters().getAdjustementTypeCode().trim());
			rootElement.addElement("adjustmentAmount").addText(payrebateAmt);
			Document responce = BusinessServiceDispatcher.execute(request);
			Element resRootElement = responce.getRootElement();
			// The adjustment id from the response is the key for the CI_FT update below.
			payRebAdjId = resRootElement.valueOf("adjustmentId").trim();
			
			//Update ARS-Dt to NULL in CI_FT for newly created Pay_Rebate_Adjustment. 
			    String updtArrearFT = "update CI_FT set ars_dt = NULL where sibling_id = :sibling_id";
				PreparedStatement updateFT = createPreparedStatement(updtArrearFT);			
				// Only CI_FT rows whose sibling_id is the new adjustment id get a null arrears
				// date.
				updateFT.bindString("sibling_id", payRebAdjId.trim(), "sibling_id");
				updateFT.executeUpdate();
				updateFT.close();
				logger.info("Update Arrear date null into CI_FT for the adjustment id....."+payRebAdjId);
				
				logger.info("!!!!!!!!!!! Payment Rebate Adjustment Created Successfully &  Adjustment ID is : "+payRebAdjId);			
				
		}//End method.
		
		//Method to update PAY_STATUS_FLAG to be 'C'
		private void updatePayStatusFlag(Rebatedtl_Id rebateDtlID) {
			String payStatFlag = "C";
			// The flag is changed on the entity's DTO and written back through setDTO.
			Rebatedtl_DTO rbtDtl_dto = rebateDtlID.getEntity().getDTO();
			
			try{
				rbtDtl_dto.setPayStatusFlag(payStatFlag);
				rebateDtlID.getEntity().setDTO(rbtDtl_dto);
				logger.info("!!!!!!!!! PAY_STATUS_FLAG UPDATED SUCCESSFULLY.  !!!!!!");
			}catch(Exception e){
				e.printStackTrace();
				if (e instanceof RuntimeException) {
					throw (RuntimeException) e;
				}
				throw new RuntimeException(e);
			}
			
			
		}

	}//End of the Worker class.

}
