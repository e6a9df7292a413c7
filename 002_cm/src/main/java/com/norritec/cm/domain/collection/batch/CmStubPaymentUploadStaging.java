/*
 * Turns each payment-stub header with batch status 'P' into payment staging records, one header
 * per work unit. For a header it creates a deposit control staging keyed by agency name and header
 * id, then one tender control staging keyed by that deposit control and the first stub's stub id,
 * then for each stub with a non-zero amount a payment tender upload and a payment upload under
 * that tender control. Each such stub's amount and a count of one are added to the tender
 * control's totals, and at the end the header's batch status is set to 'C'. Problems are logged
 * and passed to addError with the header or stub id.
 */
package com.norritec.cm.domain.collection.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.PaymentTenderStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentUpload_Id;
import com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdr;
import com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdr_DTO;
import com.norritec.cm.domain.collection.maintenanceObj.CmPayStagHdr_Id;
import com.norritec.cm.domain.collection.maintenanceObj.CmPaymentStaging;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmStubPaymentUploadStaging extends CmStubPaymentUploadStaging_Gen {

	public static Logger logger = LoggerFactory
			.getLogger(CmStubPaymentUploadStaging.class);

	public CmStubPaymentUploadStaging() {
		super();
	}

	/**
	 * Logs the number of pending headers and lets the framework turn the entity query into one
	 * unit per header id.
	 */
	public JobWork getJobWork() {
		String queryString = " from CmPayStagHdr Hdr"
				+ " where Hdr.batchStatus = 'P'";

		Query<CmPayStagHdr> query = createQuery(queryString);

		logger.info(new StringBuilder().append(
				"Total Number of Deposit Control created : ").append(
				query.listSize()).toString());

		return createJobWorkForEntityQuery(query);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * This subclass implements the Worker for the batch. It contains the
	 * methods that execute as part of a transaction.
	 * 
	 */
	public static class Worker extends CmStubPaymentUploadStaging_Gen.CmStubPaymentUploadStagingWorker_Gen {

		public Worker() {
			super();
		}

		/*
		 * 
		 * Define the execution strategy
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);

		}

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {

			// The unit's primary id is the header id, which also becomes the deposit control's
			// external transmission id.
			CmPayStagHdr_Id CmPayStgHdr_dep_Id = (CmPayStagHdr_Id) unit
					.getPrimaryId();

			CmPayStagHdr CmPayStgHdr_dep_entity = CmPayStgHdr_dep_Id
					.getEntity();

			// The total is read before the null check below and reduced to its long value, so only
			// the whole part counts: a total of 0.75 gives 0 and takes the zero-total branch.
			long Total_Amount = CmPayStgHdr_dep_entity.getTotalPayAmtInBatch()
					.getAmount().longValue();

			DepositControlStaging_Id depCntl_Id = null;
			if (notNull(CmPayStgHdr_dep_entity)) {
				if (Total_Amount != 0) {
					if (isNull(depCntl_Id)) {

						// Every deposit control gets the fixed currency id 'INR', whatever the
						// header holds.
						Currency_Id CUR = new Currency_Id("INR");
						try {

							String extSrcId = CmPayStgHdr_dep_entity
									.getAgencyName().toString().trim();
							String extTransmissionId = CmPayStgHdr_dep_Id
									.getIdValue().toString().trim();

							// The id is assigned before the record is built, so if a later step in
							// this try throws, depCntl_Id is still set and the tender control
							// below is keyed to it.
							depCntl_Id = new DepositControlStaging_Id(extSrcId,
									extTransmissionId);

							DepositControlStaging_DTO depCntlSt_DTO = new DepositControlStaging_DTO();

							depCntlSt_DTO.setId(depCntl_Id);

							depCntlSt_DTO.setCurrencyId(CUR);

							Date paymentDate = CmPayStgHdr_dep_entity
									.getPayCollectionDate();

							// The transmission time is the header's collection date at 11:59:00.
							DateTime paymentDateTime = new DateTime(
									paymentDate, new Time(11, 59, 0));

							depCntlSt_DTO
									.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.PENDING);

							depCntlSt_DTO.setTransmissionDateTime(paymentDateTime);

							// The control total comes from the header's actual payment amount,
							// while the zero check above used the batch total; the deposit control
							// always declares one tender control.
							depCntlSt_DTO.setTenderControlTotalAmount(CmPayStgHdr_dep_entity.getActualPaymentAmount());

							depCntlSt_DTO.setTotalTenderControl(BigInteger.ONE);

							depCntlSt_DTO.newEntity();

							logger.info(new StringBuilder().append(
									"Deposit Contorl Staging Id : ").append(
									depCntl_Id).toString());

							logger.info("<<<Upload in tender control started>>>.");
						} catch (Exception e) {
							logger.error(new StringBuilder().append("ERROR : ")
									.append(e).toString());
							logger
									.error(new StringBuilder()
											.append(
													"Deposit Control not created for Batch_Id")
											.append(
													CmPayStgHdr_dep_entity
															.getId()
															.getIdValue())
											.toString());
							// The error is recorded and the stubs are skipped.
							addError(MessageRepository
									.BatchError(new StringBuilder()
											.append("Batch_Id ")
											.append(
													CmPayStgHdr_dep_entity
															.getId()
															.getIdValue())
											.toString()));
						}
					}
				}

				else {
					// On a zero total no deposit control is created, and depCntl_Id stays null for
					// the tender control built below.
					logger.error(new StringBuilder().append("ERROR : ").append(
							CmPayStgHdr_dep_entity.getId().getIdValue())
							.toString());
					logger.error(new StringBuilder().append(
							"Total Amount cannot be Zero for Batch_Id ")
							.append(
									CmPayStgHdr_dep_entity.getId().getIdValue())
							.toString());
					// A zero total is recorded as an error and the stubs are skipped.
					addError(MessageRepository.BatchError(new StringBuilder()
							.append("Batch_Id ").append(
									CmPayStgHdr_dep_entity.getId().getIdValue())
							.toString()));
				}
			}

			else {
				logger.error(new StringBuilder().append("ERROR : ").append(
						CmPayStgHdr_dep_entity.getId().getIdValue()).toString());
				logger.error(new StringBuilder().append(
						"No records for the specified Batch_Id").append(
						CmPayStgHdr_dep_entity.getId().getIdValue()).toString());
				addError(MessageRepository.BatchError(new StringBuilder()
						.append("Batch_Id ").append(
								CmPayStgHdr_dep_entity.getId().getIdValue())
						.toString()));
			}

			// Stubs belong to the header when their batch number equals the header id; the
			// iterator is taken before the count and the first row are read.
			String queryString2 = " from CmPaymentStaging paystg "
					+ " where paystg.id.batchNumber = :batch_id";

			Query<CmPaymentStaging> qryPendingAccounts = createQuery(queryString2);
			qryPendingAccounts
					.bindId("batch_id", CmPayStgHdr_dep_entity.getId());

			QueryIterator<CmPaymentStaging> itr = qryPendingAccounts.iterate();

			logger.info(new StringBuilder().append(
					"The Total number of Stubs for Batch_Id : ").append(
					CmPayStgHdr_dep_entity.getId()).append(" are : ").append(
					qryPendingAccounts.listSize()).toString());

			// Only the first stub is used here, to supply the tender control's external batch id;
			// every stub of the header is then uploaded under this one tender control.
			CmPaymentStaging CmPayStgDp_entitys = qryPendingAccounts
					.firstRow();
			if (isNull(CmPayStgDp_entitys)) {
				addError(MessageRepository.BatchError(new StringBuilder()
						.append("Batch_Id ").append(
								CmPayStgHdr_dep_entity.getId().getIdValue())
						.toString()));
			}

			TenderControlStaging_Id tndrCntl_Id;



				String extBatchId = CmPayStgDp_entitys.fetchIdStubId()
						.toString().trim();

				tndrCntl_Id = new TenderControlStaging_Id(depCntl_Id,
						extBatchId);

				TenderControlStaging_DTO tndrCntlSt_DTO = new TenderControlStaging_DTO();

				tndrCntlSt_DTO.setId(tndrCntl_Id);

				tndrCntlSt_DTO
						.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);

				// Totals start at zero and grow per stub in the loop; with stubs of 100 and 250
				// they end at 350 and 2.
				tndrCntlSt_DTO.setTotalTendersAmount(Money.ZERO);


				tndrCntlSt_DTO
						.setTotalNumberOfTender(BigInteger.ZERO);
				tndrCntlSt_DTO.newEntity();

				logger.info(new StringBuilder().append(
						"Tender Contorl Staging Id : ").append(tndrCntl_Id)
						.toString());

					logger.info("<<< Upload in  pay tender Control  started>>>>");



			BigInteger amountTotal = BigInteger.ZERO;

			

			while(itr.hasNext()){


			CmPaymentStaging CmPayStgDp_entity = itr.next();

			if (notNull(CmPayStgDp_entity)) {
				// Zero is judged on the long value of the amount, as for the header total.
				if (CmPayStgDp_entity.getPaymentAmount()
						.getAmount().longValue() != 0) {
					try {

						
						// The tender control is fetched again for every stub, so each addition
						// builds on the totals stored by the previous one.
						TenderControlStaging tcs_tblpojo = tndrCntl_Id.getEntity();
						TenderControlStaging_DTO tcs_dto_obj = tcs_tblpojo
								.getDTO();
						BigInteger numOfTenders = tcs_dto_obj
								.getTotalNumberOfTender();
						Money tempAmount = tcs_dto_obj
								.getTotalTendersAmount();
						tcs_dto_obj
								.setTotalTendersAmount(tempAmount
										.add(CmPayStgDp_entity
												.getPaymentAmount()));
						tcs_dto_obj
								.setTotalNumberOfTender(numOfTenders
										.add(BigInteger.ONE));
						tcs_tblpojo.setDTO(tcs_dto_obj);
						
						logger.info("<<< Upload in  pay tender Control  started>>>>");

						// create paymenttenderupload
						String extRefId = CmPayStgDp_entity.getReferenceId().toString().trim();

						PaymentTenderUpload_Id ptu_Id = new PaymentTenderUpload_Id(
								tndrCntl_Id, extRefId);

						PaymentTenderUpload_DTO ptu_dto = new PaymentTenderUpload_DTO();

						ptu_dto.setId(ptu_Id);

						ptu_dto.setAccountingDate(CmPayStgDp_entity
								.getPaymentDate());

						// The customer id is the account id from the stub's key.
						ptu_dto.setCustomerId(CmPayStgDp_entity.getId()
								.getAccountId());

						ptu_dto
								.setPaymentTenderStagingStatus(PaymentTenderStagingStatusLookup.constants.PENDING);
						ptu_dto.setTenderAmount(CmPayStgDp_entity
								.getPaymentAmount());

						// The trimmed tender type serves both as the tender type id and for the
						// check-field test below.
						String tenderType = CmPayStgDp_entity.getTenderType().toString().trim();
						TenderType_Id tndrType_Id = new TenderType_Id(
								tenderType);

						ptu_dto.setTenderTypeId(tndrType_Id);

						// Only CHEK and BNKD tenders carry a check number and MICR id; both are
						// trimmed, so a null value there throws and lands in the catch as a failed
						// stub.
						if(tenderType.equals("CHEK")||tenderType.equals("BNKD")){
							ptu_dto.setCheckNumber(CmPayStgDp_entity
									.getCheckNo().trim());
							ptu_dto.setMicrId(CmPayStgDp_entity
									.getMicrId().trim());
						}

						ptu_dto.newEntity();

						logger.info(new StringBuilder().append(
								"Payment Tender Id : ").append(ptu_Id)
								.toString());

						logger.info("**** Upload in  pay staging (CI_PAY_ST) started");

						// Each payment upload uses the N/A match type, the stub's account id and
						// the literal '1' in its key, with the full stub amount as its payment
						// amount.
						MatchType match_Id = (new MatchType_Id("N/A"))
								.getEntity();

						// The key takes the tender upload entity created just above, so that
						// record must exist first.
						PaymentUpload_Id pu_id = new PaymentUpload_Id(
								ptu_Id.getEntity(),
								match_Id, CmPayStgDp_entity.getId()
										.getAccountId(), "1");

						PaymentUpload_DTO pu_dto = new PaymentUpload_DTO();

						pu_dto.setId(pu_id);

						pu_dto.setPaymentAmount(CmPayStgDp_entity
								.getPaymentAmount());

						pu_dto.newEntity();

						logger.info(new StringBuilder().append(
								"Payment Staging Id : ").append(pu_id)
								.toString());

				

					} catch (Exception e) {
						// A failing stub is logged and added as an error, which ends the unit, so
						// no later stub is processed.
						logger.error(new StringBuilder().append("ERROR : ")
								.append(e).toString());
						logger
								.error(new StringBuilder()
										.append(
												"Error while populating the Staging table for Stub_Id : ")
										.append(
												CmPayStgDp_entity
														.fetchIdStubId())
										.append(" and Account_Id : ").append(
												CmPayStgDp_entity
														.fetchIdAccountId())
										.toString());
						addError(MessageRepository.BatchError(new StringBuilder()
								.append("Stub_Id ").append(
										CmPayStgDp_entity.fetchIdStubId())
								.toString()));
					}
				}

				else {
					// For a zero-amount stub the header id and the account id are logged and the
					// stub id is reported.
					logger.error(new StringBuilder().append("ERROR : ").append(
							CmPayStgHdr_dep_entity.getId().getIdValue())
							.toString());
					logger.error(new StringBuilder().append(
							"Payment Amount cannot be Zero for Account_Id ")
							.append(
									CmPayStgDp_entity.fetchIdAccountId())
							.toString());
					addError(MessageRepository.BatchError(new StringBuilder()
							.append("Stub_Id ").append(
									CmPayStgDp_entity.fetchIdStubId())
							.toString()));
				}
			}

			else {
				// Reached when the iterator yields a null row.
				logger.error(new StringBuilder().append("ERROR : ").append(
						CmPayStgHdr_dep_entity.getId().getIdValue()).toString());
				logger.error(new StringBuilder().append(
						"No records for the specified Batch_Id")
						.append( CmPayStgHdr_dep_entity.getId().getIdValue()).toString());
				addError(MessageRepository.BatchError(new StringBuilder()
						.append("Batch_Id ").append(
								CmPayStgHdr_dep_entity.getId().getIdValue())
						.toString()));
			}

		}

		try{
			// The header is reloaded by its id and set to 'C' in its own try, so a failure here is
			// only logged and the unit still returns true.
			CmPayStagHdr header = CmPayStgHdr_dep_Id.getEntity();
			CmPayStagHdr_DTO header_dto = header.getDTO();
			header_dto.setBatchStatus("C");
			header.setDTO(header_dto);
		}
		catch(Exception e){
			logger.error(new StringBuilder().append("ERROR : ").append(e).append
			(" Unable to change the Header Batch Status for batch id: ").append(
					CmPayStgHdr_dep_entity.getId().getIdValue()).toString());
		}

			

			return true;
		}
	}
}
