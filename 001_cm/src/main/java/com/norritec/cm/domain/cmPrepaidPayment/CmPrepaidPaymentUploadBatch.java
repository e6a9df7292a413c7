/*
 * Turns each prepaid payment record whose status is 'P' into payment staging rows for the payment
 * upload. The job's query yields one work unit per record, and the Worker, committing after every
 * unit, first validates the record. It then creates a deposit control staging row, a tender
 * control staging row under it, a payment tender under that and a payment row under the tender,
 * all for the record's amount. Finally it sets the record's status to complete. Records that fail
 * validation or carry a zero amount are saved without these rows, and this worker leaves their
 * status unchanged.
 */
package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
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
import com.norritec.cm.api.lookup.PrePayStatusLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmPrepaidPaymentUploadBatch extends CmPrepaidPaymentUploadBatch_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmPrepaidPaymentUploadBatch.class);
	/**
	 * Static, so one validator instance serves every Worker of the job; it decides per record
	 * whether staging goes ahead.
	 */
	public static CmPrepaidPaymentValidation_Impl validate = new CmPrepaidPaymentValidation_Impl();

	public JobWork getJobWork() {
		logger.info("####getJobWork()####");
		// Only records in status 'P' are selected, so setting a record to COMPLETE in the worker
		// is what keeps it out of the next run.
		String queryString = " from CmPrepaidPayment prepaidPayment  where prepaidPayment.prePaymentStatus = 'P'";
		Query<CmPrepaidPayment> query = createQuery(queryString);
		// Each entity the query returns becomes one work unit whose primary id is a
		// CmPrepaidPayment_Id, which executeWorkUnit casts back.
		return createJobWorkForEntityQuery(query);
	}

	public Class<Worker> getThreadWorkerClass() {
		logger.info("####getThreadWorkerClass()####");
		return Worker.class;
	}

	/**
	 * Processes one pending prepaid payment per work unit.
	 */
	public static class Worker extends CmPrepaidPaymentUploadBatch_Gen.CmPrepaidPaymentUploadBatchWorker_Gen {

		/**
		 * Commits after every work unit.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			logger.info("####createExecutionStrategy()####");
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Stages a deposit control, tender control, payment tender and payment for one validated prepaid payment with a
		 * non-zero amount, then marks the prepaid payment complete.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("####executeWorkUnit()####");
			// Opens the change set that saveChanges closes at the end, so the staging rows and the
			// status change of one unit are saved together.
			startChanges();

			CmPrepaidPayment_Id cmPrePayment_Id = (CmPrepaidPayment_Id) unit.getPrimaryId();
			CmPrepaidPayment cmPrePaymentEntity = cmPrePayment_Id.getEntity();
			logger.info("cmPrePayment_Id ::" + "" + cmPrePayment_Id.getIdValue());
			logger.info("cmPrePaymentEntity ::" + "" + cmPrePaymentEntity);
			logger.info("PRE_PAY_TYPE ::" + "" + cmPrePaymentEntity.getPrePaymentType());

			// A record the validator rejects skips all staging and falls through to saveChanges,
			// still reporting success.
			if (notNull(cmPrePaymentEntity) && validate.validateRecords(cmPrePaymentEntity)) {
				TenderControlStaging_Id tndrtCntlStId = null;
				DepositControlStaging_Id depCntlStId = null;

				// A zero amount likewise skips staging and leaves the record's status as it was.
				if (cmPrePaymentEntity.getPrePaymentAmount().longValue() != 0) {

					// Both ids were set to null just above, so this block runs for every record
					// that reaches it.
					if (isNull(depCntlStId) && isNull(tndrtCntlStId)) {
						Currency_Id CUR = new Currency_Id("INR");
						String extSrcId = "PRE001";
						// The transmission id is the prepaid payment id with its last seven
						// characters moved to the front; see getExternalTransmissionId for a
						// traced example.
						String extTransmissionId = getExternalTransmissionId(cmPrePaymentEntity.getId().getIdValue().toString().trim());

						logger.info("extTransmissionId ::" + "" + extTransmissionId);

						// create Deposit Control Staging ---
						depCntlStId = new DepositControlStaging_Id(extSrcId, extTransmissionId);
						DepositControlStaging_DTO depCntlStDto = new DepositControlStaging_DTO();
						depCntlStDto.setId((EntityId) depCntlStId);
						depCntlStDto.setCurrencyId(CUR);
						depCntlStDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.PENDING);
						// The deposit total, tender control total, tender amount and payment
						// amount all take the same prepaid amount through its string form, and
						// each control declares exactly one child, so the totals match the single
						// tender below.
						depCntlStDto.setTenderControlTotalAmount(new Money(cmPrePaymentEntity.getPrePaymentAmount().toString()));
						depCntlStDto.setTotalTenderControl(BigInteger.ONE);
						depCntlStDto.setTransmissionDateTime(getProcessDateTime());
						depCntlStDto.newEntity();

						logger.info("Deposit    Contorl Staging Id : " + "" + depCntlStId);

						logger.info("<<<upload in tender control started>>>.");

						String extBatchId = getBatchControlId().getIdValue().trim();

						// create Tender Control Staging ---

						tndrtCntlStId = new TenderControlStaging_Id(depCntlStId, extBatchId);
						TenderControlStaging_DTO tndrCntlStDto = new TenderControlStaging_DTO();
						tndrCntlStDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);
						tndrCntlStDto.setTotalNumberOfTender(BigInteger.ONE);
						tndrCntlStDto.setTotalTendersAmount(new Money(cmPrePaymentEntity.getPrePaymentAmount().toString()));
						tndrCntlStDto.setId((EntityId) tndrtCntlStId);
						tndrCntlStDto.newEntity();
					}

					logger.info("Tender Contorl Staging Id : " + "" + tndrtCntlStId);

					logger.info("<<< Upload in  pay tender Control  started>>>>");

					String extRefId = cmPrePaymentEntity.getId().getIdValue().toString().trim();

					logger.info("extRefId ::" + "" + extRefId);

					// The payment tender id hangs off the tender control id and uses the trimmed
					// prepaid payment id as its external reference.
					PaymentTenderUpload_Id payTndrId = new PaymentTenderUpload_Id(tndrtCntlStId, extRefId);

					PaymentTenderUpload_DTO payTndrDto = new PaymentTenderUpload_DTO();
					payTndrDto.setId((EntityId) payTndrId);

					payTndrDto.setAccountingDate(cmPrePaymentEntity.getPrePaymentDttm());

					payTndrDto.setCustomerId(cmPrePaymentEntity.getAccountId().toString().trim());
					payTndrDto.setPaymentTenderStagingStatus(PaymentTenderStagingStatusLookup.constants.PENDING);
					payTndrDto.setTenderAmount(new Money(cmPrePaymentEntity.getPrePaymentAmount().toString()));

					// The prepaid payment type is used as the tender type code as it stands, after
					// trimming.
					String tenderType = cmPrePaymentEntity.getPrePaymentType().toString().trim();

					TenderType_Id tndrTypeId = new TenderType_Id(tenderType);

					logger.info("tndrTypeId ::" + "" + tndrTypeId);

					payTndrDto.setTenderTypeId(tndrTypeId);

					// Only these four tender types copy the cheque number and MICR id, and both
					// are trimmed here, so for these types the record needs both values.
					if (tenderType.equals("CHEK") || tenderType.equals("BNKD") || tenderType.equals("DCRD") || tenderType.equals("CCRD")) {
						logger.info("--inside if ---- getChequeCreditNo ::" + "" + cmPrePaymentEntity.getChequeNo().trim());
						payTndrDto.setCheckNumber(cmPrePaymentEntity.getChequeNo().trim());
						payTndrDto.setMicrId(cmPrePaymentEntity.getMicrId().trim());
					}

					payTndrDto.newEntity();
					logger.info("Payment Tender Id : " + "" + payTndrId);

					logger.info("**** Upload in  pay staging (CI_PAY_ST) started");

					// payTndrId.getEntity() below needs the payment tender that newEntity just
					// created, so the payment row must follow it; the row is keyed with match type
					// 'N/A', the trimmed account id and the fixed value "1".
					MatchType matchId = new MatchType_Id("N/A").getEntity();

					PaymentUpload_Id payStId = new PaymentUpload_Id(payTndrId.getEntity(), matchId, cmPrePaymentEntity
							.getAccountId().trim(), "1");

					PaymentUpload_DTO payStDto = new PaymentUpload_DTO();
					payStDto.setId((EntityId) payStId);
					payStDto.setPaymentAmount(new Money(cmPrePaymentEntity.getPrePaymentAmount().toString()));

					payStDto.newEntity();
					logger.info("Payment Staging Id : " + "" + payStId);

					// The status is changed by copying the DTO, setting COMPLETE and writing it
					// back, and it is stored with the staging rows at saveChanges.
					CmPrepaidPayment_DTO prePayment_Dto = cmPrePaymentEntity.getDTO();
					prePayment_Dto.setPrePaymentStatus(PrePayStatusLookup.constants.COMPLETE);
					cmPrePaymentEntity.setDTO(prePayment_Dto);

					logger.info(cmPrePaymentEntity.getId() + " Payment Status Completed");

				}
			}

			saveChanges();
			// True is returned whether or not anything was staged.
			return true;
		}

		// Moves the last seven characters of the payment id in front of the rest.
		private String getExternalTransmissionId(String payId) {
			logger.info("Worker.getExternalTransmissionId()");
			// Example: "1234567890AB" (12 characters) gives time "12345" and accountNumber
			// "67890AB", returning "67890AB12345"; an id shorter than seven characters makes
			// substring throw StringIndexOutOfBoundsException.
			String time = payId.substring(0, payId.length() - 7);
			String accountNumber = payId.substring((payId.length() - 7));
			return accountNumber + time;
		}

	}
}
