package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.PaymentTenderStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentUpload_Id;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/*--------------------------------------------------------------------------+
|             Batch job that gathers data from the offline payments entity (inbound)
|             and puts that data into the payment staging tables
|             (deposit control, tender control, payment tender and payment staging).
+-------------------------------------------------------------------------*/

public class CmOfflinePaymentUploadToStageBatch extends
		CmOfflinePaymentUploadToStageBatch_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmOfflinePaymentUploadToStageBatch.class);
	
	@Override
	public JobWork getJobWork() {
		// Only rows whose flag is 'P' become work, one unit per offline payment row.
		String queryString = " from CmOfflinePayment offlinePayment " + " where offlinePayment.statusOfflPaymentFlag = 'P'";		
		Query<CmOfflinePayment> query = createQuery(queryString);
		return createJobWorkForEntityQuery(query);
	}
	
	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Thread worker that stages one offline payment per work unit.
	 */
	static public class Worker extends CmOfflinePaymentUploadToStageBatch_Gen.CmOfflinePaymentUploadToStageBatchWorker_Gen {

		/**
		 * define the create Execution Strategy
		 * 
		 */
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Each unit is committed on its own, so a payment that fails does not roll back
			// payments already staged.
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * define the Execute WorkUnit
		 * 
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			// Opens the change set that saveChanges closes below; both run even when nothing is
			// staged.
			this.startChanges();
			CmOfflinePayment_Id cmOfflinePayment_Id = (CmOfflinePayment_Id) unit.getPrimaryId();
				
			CmOfflinePayment cmOfflinePaymentEntity= cmOfflinePayment_Id.getEntity();			
						
			// Skips the unit when the id no longer resolves to an entity.
			if (notNull(cmOfflinePaymentEntity)) {				 
				
				/**
				 * Define the variables of delivered entities
				 */
					TenderControlStaging_Id tndrtCntlStId = null;
					DepositControlStaging_Id depCntlStId = null;							
				
				// A zero amount stages nothing and leaves the flag untouched, so the row stays 'P'
				// and is selected again on the next run.
				if(cmOfflinePaymentEntity.getOfflinePaymentAmount().getAmount().longValue()!= 0){
					
				/**
				 * Define the necessary variables of delivered entities
				 */
									
				if (isNull(depCntlStId) && isNull(tndrtCntlStId)) {	
					
					/**
					 * defines the variable for currency id
					 */
					Currency_Id CUR = new Currency_Id("INR");
					
					/**
					 * defines the variable for external source id
					 */
					String extSrcId = "OFF001";
					/**
					 * defines the variable for external Transmission id
					 */
					 String extTransmissionId = getExternalTransmissionId(cmOfflinePaymentEntity.getId().getIdValue().toString().trim());
					 					
					/**
					 * define the deposit control Staging DTO
					 */					
					depCntlStId = new DepositControlStaging_Id(extSrcId,extTransmissionId);
					// The deposit control key is "OFF001" plus a value derived from the payment
					// id, so each payment gets its own deposit control holding one tender control.
					DepositControlStaging_DTO depCntlStDto = new DepositControlStaging_DTO();															
					depCntlStDto.setId(depCntlStId);
					depCntlStDto.setCurrencyId(CUR);
					depCntlStDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.PENDING);
					// Deposit total equals this one payment, since the deposit holds a single
					// tender control with a single tender.
					depCntlStDto.setTenderControlTotalAmount(cmOfflinePaymentEntity.getOfflinePaymentAmount());
					/**
					 * define the setTotalTenderControls
					 */
					depCntlStDto.setTotalTenderControl(BigInteger.ONE);
					// Stamped with the batch process time, not the payment time.
					depCntlStDto.setTransmissionDateTime(getProcessDateTime());
					depCntlStDto.newEntity();
					logger.info("Deposit    Contorl Staging Id : " +depCntlStId);					
						
					logger.info("<<<upload in tender control started>>>.");					
					// The batch control id becomes the external batch id of the tender control.
					String extBatchId = getBatchControlId().getIdValue().trim();	
							
					/**
					 * define the variable for Transaction control and set values in Transaction control stage
					 */
					tndrtCntlStId = new TenderControlStaging_Id(depCntlStId,extBatchId);
					// The tender control key nests the deposit control id, so the deposit control
					// must be created first.
					TenderControlStaging_DTO tndrCntlStDto = new TenderControlStaging_DTO();
					tndrCntlStDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);	
					/**
					 * define the setTotalNumberOfTender
					 */
					tndrCntlStDto.setTotalNumberOfTender(BigInteger.ONE);					
					/**
					 * define the setTotalTendersAmount
					 */
					tndrCntlStDto.setTotalTendersAmount(cmOfflinePaymentEntity.getOfflinePaymentAmount());
					tndrCntlStDto.setId(tndrtCntlStId);
					tndrCntlStDto.newEntity();	
				  }	
					
					
				logger.info("Tender Contorl Staging Id : " +tndrtCntlStId);				

				/**
				 * define the variable for Payment Staging i/p and set values in Payment Staging stage
				 */ 
				logger.info("<<< Upload in  pay tender Control  started>>>>");
				// The same trimmed payment id also feeds the transmission id above.
				String extRefId = cmOfflinePaymentEntity.getId().getIdValue().toString().trim();
				// Payment tender key: tender control id plus the payment id as external reference.
				PaymentTenderUpload_Id payTndrId = new PaymentTenderUpload_Id(tndrtCntlStId,extRefId);
				PaymentTenderUpload_DTO payTndrDto = new PaymentTenderUpload_DTO();			
				payTndrDto.setId(payTndrId);								
				/**
				 * define the setAccountingDate
				 */
				payTndrDto.setAccountingDate(cmOfflinePaymentEntity.getOfflinePaymentDttm().getDate());				
				/**
				 * define the set Customer Id
				 */
				payTndrDto.setCustomerId(cmOfflinePaymentEntity.getAccountId().toString().trim());				
				/**
				 * define the set Payment Tender Status
				 */
				payTndrDto.setPaymentTenderStagingStatus(PaymentTenderStagingStatusLookup.constants.PENDING);				
				/**
				 * define the set Tender Amount
				 */
				payTndrDto.setTenderAmount(cmOfflinePaymentEntity.getOfflinePaymentAmount());				
				// The payment type is used as the tender type code, so it must name an existing
				// tender type.
				String tenderType = cmOfflinePaymentEntity.getOfflinePaymentType().toString().trim();
				TenderType_Id tndrTypeId = new TenderType_Id(tenderType);				
				/**
				 * define the setTenderType Id
				 */
				payTndrDto.setTenderTypeId(tndrTypeId);				
				// Only these two types, the CHEK and BNKD modes of CmOfflinePaymentVariables,
				// carry a check number and MICR id; other types leave them unset.
				if(tenderType.equals("CHEK") || tenderType.equals("BNKD")){
					/**
					 * define the setCheck Number
					 */
					payTndrDto.setCheckNumber(cmOfflinePaymentEntity.getCheckNo().trim());					
					/**
					 * define the setMicr Id
					 */ 
					payTndrDto.setMicrId(cmOfflinePaymentEntity.getCheckMicrId().trim());				
				}
				payTndrDto.newEntity();	
				logger.info("Payment Tender Id : " +payTndrId);				
				
				/**
				 * define the variable for Payment Staging ii/p and set values in Payment Staging stage
				 */					
				logger.info("**** Upload in  pay staging (CI_PAY_ST) started");
									
				/**
				 * define the setMatch Type
				 */
				MatchType_Id matchId1 = new MatchType_Id("N/A");
				// The "N/A" match type is looked up, so it must exist.
				MatchType matchId = matchId1.getEntity();
								
				// Reads back the payment tender created just above, so that newEntity must come
				// first; the sequence is always "1".
				PaymentUpload_Id payStId = new PaymentUpload_Id(payTndrId.getEntity(),matchId,cmOfflinePaymentEntity.getAccountId().trim(),"1");					
				PaymentUpload_DTO payStDto = new PaymentUpload_DTO();				
				payStDto.setId(payStId);					
				/**
				 * define the setPayMentAmount
				 */
				payStDto.setPaymentAmount(cmOfflinePaymentEntity.getOfflinePaymentAmount());				
				payStDto.newEntity();				
				logger.info("Payment Staging Id : " +payStId);				
					
				/**
				 * Update the status in the Offline Payment Table
				 */
				CmOfflinePayment_DTO offlinePayment_Dto = cmOfflinePaymentEntity.getDTO();
				// The next run selects only flag 'P', so this value decides whether the row is
				// picked again.
				offlinePayment_Dto.setStatusOfflPaymentFlag(StatusOfSbmBillLookup.constants.COMPLETED.toString());
				// Writes the changed flag into the entity; it is saved with the staging rows in
				// the same unit.
				cmOfflinePaymentEntity.setDTO(offlinePayment_Dto);	
				logger.info(cmOfflinePaymentEntity.getId() + " Payment Status Completed");
			 }						
			}			
			saveChanges();
			return true;	
		}
		
	
		/**
		 * Deriving External Transmission Id: the last 10 characters of the
		 * payment id are moved in front of the remaining leading part.
		 * @param payId offline payment id
		 * @return external transmission id
		 */
		private String getExternalTransmissionId(String payId)
		{		  
		  // The id must have at least 10 characters or substring throws. Example:
		  // "ABCDEFGHIJKLMNO" gives "ABCDE" here and "FGHIJKLMNO" below, returning
		  // "FGHIJKLMNOABCDE"; exactly 10 characters returns the id unchanged.
		  String time = payId.substring(0, payId.length()-10);
		  String accountNumber = payId.substring(payId.length()-10);
		  return  accountNumber+time;
		}	
		
	}
}
