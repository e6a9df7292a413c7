/*
 * Stages SBM upload data into the standard upload tables in batch form. The job selects SBM
 * headers uploaded on the process date whose bill detail and meter header are both PENDING,
 * optionally for one division, and each header becomes one work unit committed on its own. For
 * each header the Worker validates every meter detail, stages meter reads and register reads, and
 * sets the meter header status. When any detail passed, it then stages the payment through deposit
 * control, tender control, payment tender and payment records, and stages up to three adjustments
 * on a service agreement of a division-specific type. Finally it saves a ten-character site mobile
 * number to the account's person.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.file.MessageRepository;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.ccb.api.lookup.AdjustmentStagingControlStatusLookup;
import com.norritec.ccb.api.lookup.AdjustmentSuspenseLookup;
import com.norritec.ccb.api.lookup.AdjustmentUploadStatusLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.PaymentTenderStagingStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustmentStagingControl.entity.AdjustmentStagingControl_DTO;
import com.norritec.ccb.domain.adjustment.adjustmentUploadStaging.entity.AdjustmentUpload_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType_Id;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentUpload_Id;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.CmSbmSiteInfo.CmSbmSiteInfo;
import com.norritec.cm.domain.businesscomponent.CmPersonPhoneSiteInfo_Impl;
import com.norritec.cm.domain.businesscomponent.CmSbmDataValidationBusinessComp_Impl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdrCmSbmMtrHdrs;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdrCmSbmMtrDtls;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmPayDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmPayDtl_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmPayDtl_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 * getJobWork builds the query that drives the run, and getThreadWorkerClass names the Worker that
 * processes each header it returns.
 */
public class CmSbmDataUploadToStage extends CmSbmDataUploadToStage_Gen {

	PersonPhone ph;

	public static Logger logger = LoggerFactory.getLogger(CmSbmDataUploadToStage.class);

	/**
	 * This JobWork definition is configured to loop over a query.
	 */
	public JobWork getJobWork() {

		// When no process date parameter is given, the date part of the system date-time is used
		// as the bill date.
		Date billDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
				: getParameters().getProcessDate();
		// The window runs from 00:00:00 of the bill date inclusive up to the next day's 00:00:00
		// exclusive, so every upload of the day is picked up.
		final DateTime fromBillDateTime = new DateTime(billDate, new Time(0, 0, 0));
		DateTime toBillDateTime = new DateTime(billDate.addDays(1), new Time(0, 0, 0));

		// Batch Parameters
		final CisDivision cisDiv = getParameters().getCisDivision();
		
		// The subquery joins the bill detail to its meter headers and needs both to be PENDING.
		// The condition sbmhdr.id = sbmbilldtl.id means a header and its bill detail share one id.
		StringBuilder sbmHeader = new StringBuilder();
		// Query to fetch the header records
		sbmHeader.append(
				"from CmSbmHdr sbmhdr  where exists  (select sbmbilldtl.id   from CmSbmBillDtl sbmbilldtl, CmSbmMtrHdr sbmmtrhdr   where sbmbilldtl.id=sbmmtrhdr.id.sbmBill   and sbmbilldtl.statusSbmFlag=:sbmbillStatus   and sbmmtrhdr.statusSbmFlag=:sbmMeterStatus   and sbmhdr.id=sbmbilldtl.id   ) and sbmhdr.uploadDateTime>=:fromBillDateTime and sbmhdr.uploadDateTime<:toBillDateTime");
		// The bind below is guarded by the same test, so the query text and its bound parameters
		// stay in step whether or not a division is given.
		if (!isNull(cisDiv))
			sbmHeader.append(" and sbmhdr.division=:cisDivision");
		Query sbmHeaderQuery = createQuery(sbmHeader.toString());
		// Both status parameters are bound to PENDING. Headers whose bill or meter status has
		// already moved on are therefore not picked up again.
		sbmHeaderQuery.bindLookup("sbmMeterStatus", StatusOfSbmBillLookup.constants.PENDING);
		sbmHeaderQuery.bindLookup("sbmbillStatus", StatusOfSbmBillLookup.constants.PENDING);
		sbmHeaderQuery.bindDateTime("fromBillDateTime", fromBillDateTime);
		sbmHeaderQuery.bindDateTime("toBillDateTime", toBillDateTime);
		if (!isNull(cisDiv))
			sbmHeaderQuery.bindId("cisDivision", (StringId) cisDiv.getId());

		// Each returned header becomes one work unit, and its primary id is read back as a
		// CmSbmHdr_Id in executeWorkUnit.
		return createJobWorkForEntityQuery(sbmHeaderQuery);
	}

	// Set the thread worker class
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Fields here, except the deposit control sequence, are overwritten per meter header or per
	 * detail and are shared by every unit the thread runs, so no value should be relied on from a
	 * previous unit.
	 */
	public static class Worker extends CmSbmDataUploadToStage_Gen.CmSbmDataUploadToStageWorker_Gen {
		DateTime readDateTime = null;
		/**
		 * The starting value is never used; each valid detail overwrites it with its current
		 * reading before the register read is built.
		 */
		BigDecimal registerReading = new BigDecimal("1");
		String badgeNumber = "";
		String uom = "";
		String queryString = "";
		/**
		 * Fixed source part of every deposit control staging id this worker creates.
		 */
		String extSrcId = "SBM001";
		String extBatchId = "";
		String extRefId = "";

		String sbmMtrStatus = "";

		BigInteger seqNo = null;
		BigInteger sbmMeterId = null;
		/**
		 * Every meter read upload is staged with this one read source.
		 */
		MeterReadSource_Id mtrSrcId = new MeterReadSource_Id("SBM");

		int totTenderCount = 0;
		Double totTenderAmount = 0.0;
		/**
		 * Incremented once per paid header and never reset within the thread. Ids stay distinct
		 * even when two headers see the same system date-time text.
		 */
		int depCntlSeq = 0;

		/**
		 * Rebuilt at the start of each work unit from the file path, batch control id and batch
		 * number.
		 */
		CmSbmDataValidationBusinessComp_Impl bussComp = null;
		// Commit after every work unit
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public void initializeThreadWork(boolean arg0) throws ThreadAbortedException, RunAbortedException {

			super.initializeThreadWork(arg0);
		}

		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {			
			logger.info(".");
			super.finalizeThreadWork();

		}

		
		/**
		 * These hold the entities currently being processed. executeWorkUnit overwrites them, and
		 * cmSbmBillDtl is only set in the adjustment phase.
		 */
		CmSbmMtrHdr cmSbmMtrHdr = null;
		CmSbmMtrDtl cmSbmMtrDtl = null;
		CmSbmBillDtl cmSbmBillDtl = null;
		CmSbmHdr cmSbmHdr = null;
		
		// The entry point of the Worker class.
		public boolean executeWorkUnit(ThreadWorkUnit finCreateMtrTnderFileWorkUnit)
				throws ThreadAbortedException, RunAbortedException {

			String sbmbillid = "";
			String mobileno = "";
			String acctno = "";
			String perid = "";
			String phone = "";
			// Holds the result of the most recently validated detail.
			Boolean valiadteFlg = false;
			// Set once any detail of the bill passes validation; it stays false when no detail
			// passes, which skips the payment and adjustment phases.
			boolean anyValid = false;

			// The id comes from the driving query's result row for this unit.
			CmSbmHdr_Id cmSbmHdr_Id = (CmSbmHdr_Id) finCreateMtrTnderFileWorkUnit.getPrimaryId();

			cmSbmHdr = cmSbmHdr_Id.getEntity();
			sbmbillid = cmSbmHdr.getId().getIdValue().trim();
			acctno = cmSbmHdr.getAccountId().trim();
			// This account id is used again at the end of the unit to find the person whose phone
			// is saved.
			Account_Id acctid = new Account_Id(acctno);
			this.bussComp = new CmSbmDataValidationBusinessComp_Impl(
					getParameters().getFilePath().trim(),getBatchControlId().getIdValue().trim(), getBatchNumber());
			// Opens the first of three change groups (meter reads, payment, adjustments); each is
			// closed by a matching saveChanges.
			startChanges();

			logger.info("**** uploading Meter Reads in Meter Read Staging Started");
			CmSbmHdrCmSbmMtrHdrs hdr_mtrHdrs = cmSbmHdr.getCmSbmMtrHdrs();
			Iterator<CmSbmMtrHdr> cmSbmMtrHdrItr = hdr_mtrHdrs.iterator();
			while(cmSbmMtrHdrItr.hasNext()){
				// Header values are copied into worker fields once per meter header and reused for
				// each of its details.
				cmSbmMtrHdr = cmSbmMtrHdrItr.next();
				badgeNumber = cmSbmMtrHdr.getId().getMeterBadgeNumber().trim();
				readDateTime = cmSbmMtrHdr.getSbmMeterReadDateTime();
				sbmMeterId = cmSbmMtrHdr.getId().getSbmMrId();
				sbmMtrStatus = cmSbmMtrHdr.getSbmMeterStatus().trim();
				CmSbmMtrHdrCmSbmMtrDtls mtrHdr_mtrDtls = cmSbmMtrHdr.getCmSbmMtrDtls();
				
				Iterator<CmSbmMtrDtl> cmSbmMtrDtlItr = mtrHdr_mtrDtls.iterator();
				// regReadCount counts details that passed and failCount those that failed.
				// Together they decide the header's new status after the loop.
				int regReadCount = 0;
				int failCount = 0;
				// Stays null until the first valid detail creates the upload; later valid details
				// of the same header attach their register reads to it.
				MeterReadUpload_Id meterReadUpload_Id = null;
				while (cmSbmMtrDtlItr.hasNext()) {
					cmSbmMtrDtl = cmSbmMtrDtlItr.next();
					valiadteFlg = true;
					// Validation runs per detail, and finalizeFileValidation is called after each
					// detail rather than once per header.
					valiadteFlg = this.bussComp.validateSbmData(cmSbmHdr, cmSbmMtrHdr, cmSbmMtrDtl,
							getBatchControlId().getIdValue().toString().trim());
					this.bussComp.finalizeFileValidation();
					if (valiadteFlg) {
						anyValid = true;
						// Only the first passing detail creates the header's single
						// MeterReadUpload. Example: details A fail, B pass, C pass gives one
						// upload created at B, register reads for B and C, regReadCount 2 and
						// failCount 1, and the header becomes IN_PROGRESS.
						if (regReadCount == 0) {
							MeterReadUpload_DTO meterReadUpload_DTO = new MeterReadUpload_DTO();
							meterReadUpload_DTO.setBadgeNumber(badgeNumber);
							meterReadUpload_DTO.setCanUseOnBill(Bool.TRUE);
							meterReadUpload_DTO.setMeterReadSourceId(mtrSrcId);
							meterReadUpload_DTO.setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
							meterReadUpload_DTO.setReadDateTime(readDateTime);
							MeterReadUpload meterReadUpload = meterReadUpload_DTO.newEntity();
							meterReadUpload_Id = meterReadUpload.getId();
							logger.info("Meter Read Upload Id : " + meterReadUpload_Id);
							try {
								// The remark row is keyed by the meter header's status text as the
								// remark id and by the new upload id, rebuilt from its text as a
								// BigInteger. A failure here is printed and recorded with
								// addError, and the unit goes on.
								MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(
										new MeterReaderRemark_Id(sbmMtrStatus),
										new MeterReadUpload_Id(new BigInteger(meterReadUpload_Id.getIdValue().toString().trim())));
								MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();
								meterReadRemarkUpload_DTO.setId(meterReadRemarkUpload_Id);
								meterReadRemarkUpload_DTO.newEntity();
							} catch (Exception e) {
								e.printStackTrace();
								addError(MessageRepository.fieldInvalid("meterReadRemarkUpload error"));
							}	
						}
						
							// Each valid detail adds one register read. Its id combines the
							// header's upload entity with the detail's sequence number, so two
							// details with the same sequence number would share an id.
							registerReading = cmSbmMtrDtl.getCurMr();
							seqNo = cmSbmMtrDtl.getId().getSeqNo();
							uom = cmSbmMtrDtl.getUom().trim();
							ReaderRemarkUpload readerRemarkUpload = null;
							ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
							readerRemarkUpload_DTO.setId(new ReaderRemarkUpload_Id(meterReadUpload_Id.getEntity(),seqNo));
							readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
							readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
							readerRemarkUpload_DTO.setRegisterReading(registerReading);
							readerRemarkUpload_DTO.setUnitOfMeasureId(new UnitOfMeasure_Id(uom));
							readerRemarkUpload = readerRemarkUpload_DTO.newEntity();
							logger.info("Register Read Upload :"+readerRemarkUpload);
							
						regReadCount++;
					} else {
						failCount++;
					}
				}
				// The status is set to IN_PROGRESS through the DTO. If the entity still reports
				// PENDING afterwards, an SQL update writes 'I' to every meter header row of the
				// same bill id, not just this one.
				if (regReadCount > 0) {
					logger.info("Meter Hdr Status Updation");
					CmSbmMtrHdr_DTO cmSbmMtrHdr_DTO = cmSbmMtrHdr.getDTO();
					cmSbmMtrHdr_DTO.setStatusSbmFlag(StatusOfSbmBillLookup.constants.IN_PROGRESS);
					cmSbmMtrHdr.setDTO(cmSbmMtrHdr_DTO);
					logger.info(cmSbmMtrHdr.getId() + " Meter Header Status Completed");
					if(cmSbmMtrHdr.getStatusSbmFlag().equals(StatusOfSbmBillLookup.constants.PENDING)){
					PreparedStatement stmt = createPreparedStatement(
							"update cm_sbm_mtr_hdr set status_sbm_flg='I' where sbm_bill_id=:sbmBillId");
					stmt.bindId("sbmBillId", cmSbmMtrHdr.getId().getSbmBillId());
					int stmtReturn = stmt.executeUpdate();
					logger.info("Force update on entity: " + cmSbmMtrHdr.getId() + "update returned: " + stmtReturn);
					stmt.close();
					}
				}
				logger.info("regReadCount :" + regReadCount);
				// A header is marked ERROR only when it had details and none of them passed.
				if (regReadCount == 0 && failCount > 0) {
					logger.info("Meter Hdr Status Updation");
					// A header with no details at all matches neither branch and keeps its status.
					CmSbmMtrHdr_DTO cmSbmMtrHdr_DTO = cmSbmMtrHdr.getDTO();
					cmSbmMtrHdr_DTO.setStatusSbmFlag(StatusOfSbmBillLookup.constants.ERROR);
					cmSbmMtrHdr_DTO.setId(cmSbmMtrHdr.getId());
					cmSbmMtrHdr.setDTO(cmSbmMtrHdr_DTO);
					logger.info(cmSbmMtrHdr.getId() + " Meter Header Status Error");	
					// This mirrors the IN_PROGRESS branch, but it writes 'E' to every meter header
					// row of the bill id.
					if(cmSbmMtrHdr.getStatusSbmFlag().equals(StatusOfSbmBillLookup.constants.PENDING)){
						PreparedStatement stmt = createPreparedStatement(
								"update cm_sbm_mtr_hdr set status_sbm_flg='E' where sbm_bill_id=:sbmBillId");
						stmt.bindId("sbmBillId", cmSbmMtrHdr.getId().getSbmBillId());
						int stmtReturn = stmt.executeUpdate();
						logger.info("Force update on entity: " + cmSbmMtrHdr.getId() + "update returned: " + stmtReturn);
						stmt.close();
						}
				}
			}
			// Ends the meter-read change group before the payment phase starts.
			saveChanges();

			startChanges();
			CmSbmPayDtl cmSbmPayDtl;
			// The payment detail id is built from the header id, so each header has at most one
			// payment detail.
			CmSbmPayDtl_Id  cmSbmPayDtl_Id =new CmSbmPayDtl_Id(cmSbmHdr_Id);
			// Payment staging happens only when some detail passed validation and a payment detail
			// exists for this header id.
			if (anyValid && notNull(cmSbmPayDtl_Id.getEntity())) {
				cmSbmPayDtl = cmSbmPayDtl_Id.getEntity();
				TenderControlStaging_Id tndrtCntlStId = null;
				DepositControlStaging_Id depCntlStId = null;
				// A payment whose amount has a long value of zero stages nothing and keeps its
				// status.
				if (cmSbmPayDtl.getPaymentAmount().getAmount().longValue() != 0) {
					if (isNull(depCntlStId) && isNull(tndrtCntlStId)) {
						Currency_Id CUR = new Currency_Id("INR");
						// One deposit control per paid header, keyed by the system date-time text
						// plus the thread number and a per-thread sequence; its totals equal the
						// single payment.
						depCntlStId = new DepositControlStaging_Id(extSrcId,
								getSystemDateTime().toString().trim() + "_" + getBatchThreadNumber().toString().trim() + "_" + (++depCntlSeq));
						DepositControlStaging_DTO depCntlStDto = new DepositControlStaging_DTO();
						depCntlStDto.setId(depCntlStId);
						depCntlStDto.setCurrencyId(CUR);
						depCntlStDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.PENDING);
						depCntlStDto.setTenderControlTotalAmount(cmSbmPayDtl.getPaymentAmount());
						depCntlStDto.setTotalTenderControl(BigInteger.ONE);
						depCntlStDto.setTransmissionDateTime(getProcessDateTime());
						depCntlStDto.newEntity();
						logger.info("Deposit    Contorl Staging Id : " + depCntlStId);

						// create tender control staging
						logger.info("<<<upload in tender control started>>>.");
						// The tender control id is the new deposit control id combined with the
						// batch control id. Its totals, one tender and the payment amount, match
						// the single payment.
						extBatchId = getBatchControlId().getIdValue().trim();
						tndrtCntlStId = new TenderControlStaging_Id(depCntlStId, extBatchId);
						TenderControlStaging_DTO tndrCntlStDto = new TenderControlStaging_DTO();
						tndrCntlStDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);
						tndrCntlStDto.setTotalNumberOfTender(BigInteger.ONE);
						tndrCntlStDto.setTotalTendersAmount(cmSbmPayDtl.getPaymentAmount());
						tndrCntlStDto.setId(tndrtCntlStId);
						tndrCntlStDto.newEntity();
					}
					logger.info("Tender Contorl Staging Id : " + tndrtCntlStId);
					logger.info("<<< Upload in  pay tender Control  started>>>>");
					// The payment receipt id becomes the external reference inside the payment
					// tender id under this tender control.
					extRefId = cmSbmPayDtl.getSbmPaymentReceiptId().trim();
					PaymentTenderUpload_Id payTndrId = new PaymentTenderUpload_Id(tndrtCntlStId,
							extRefId);
					PaymentTenderUpload_DTO payTndrDto = new PaymentTenderUpload_DTO();
					payTndrDto.setId(payTndrId);
					payTndrDto.setAccountingDate(cmSbmPayDtl.getPaymentDateTime().getDate());
					payTndrDto.setCheckNumber(cmSbmPayDtl.getCheckNo().trim());
					payTndrDto.setMicrId(cmSbmPayDtl.getChqMICRId().trim());
					payTndrDto.setCustomerId(cmSbmHdr_Id.getEntity().getAccountId().trim());
					payTndrDto.setName(cmSbmPayDtl.getSbmUserId().trim());
					payTndrDto.setPaymentTenderStagingStatus(PaymentTenderStagingStatusLookup.constants.PENDING);
					payTndrDto.setTenderAmount(cmSbmPayDtl.getPaymentAmount());

					// Every payment tender is staged with this one tender type, whatever the check
					// fields hold.
					String tenderType = "CHEK";

					TenderType_Id tndrTypeId = new TenderType_Id(tenderType);
					payTndrDto.setTenderTypeId(tndrTypeId);

					payTndrDto.newEntity();
					logger.info("Payment Tender Id : " + payTndrId);
					// upload to payment staging (CI_PAY_ST)
					logger.info("**** Upload in  pay staging (CI_PAY_ST) started");
					// The payment upload id combines the tender entity, this match type, the
					// account id and a fixed sequence text, with the full payment amount on one
					// row.
					MatchType matchId = new MatchType_Id("N/A").getEntity();
					PaymentUpload_Id payStId = new PaymentUpload_Id(payTndrId.getEntity(), matchId,
							cmSbmHdr_Id.getEntity().getAccountId().trim(), "1");
					PaymentUpload_DTO payStDto = new PaymentUpload_DTO();
					payStDto.setId(payStId);
					payStDto.setPaymentAmount(cmSbmPayDtl.getPaymentAmount());
					payStDto.newEntity();
					logger.info("Payment Staging Id : " + payStId);

					// Mark the SBM payment as completed.

					CmSbmPayDtl_DTO cmSbmPayDtl_DTO = cmSbmPayDtl.getDTO();
					// The payment detail is set to COMPLETED only after all four staging records
					// have been created in this group.
					cmSbmPayDtl_DTO.setStatusSbmFlag(StatusOfSbmBillLookup.constants.COMPLETED);
					cmSbmPayDtl.setDTO(cmSbmPayDtl_DTO);
					logger.info(cmSbmPayDtl.getId() + " Payment Status Completed");
				}
			}

			saveChanges();

			startChanges();
			// The bill detail is read with the header's id, the same shared id the driving query
			// relies on.
			this.cmSbmBillDtl = new CmSbmBillDtl_Id(cmSbmHdr.getId()).getEntity();
			// Load Adjustment Staging
			try {
				if (anyValid) {
					// Each of the three totals adds the base amount to its SBM amount. Example: an
					// LPC amount of 10 plus an SBM LPC amount of 5 gives lpcAmt 15.
					Money lpcAmt = this.cmSbmBillDtl.getLPCAmt().add(this.cmSbmBillDtl.getSBMLPCAmt());
					Money lpcCurAmt = this.cmSbmBillDtl.getLPCCurAmt().add(this.cmSbmBillDtl.getSBMLPCCurAmt());
					Money lpcPrevAmt = this.cmSbmBillDtl.getLPCPrevAmt().add(this.cmSbmBillDtl.getSBMLPCPrevAmt());
					Money amount=null;
					AdjustmentType_Id adjustmentType_Id = null;
					ServiceAgreement_Id serviceAgreement_Id = null;
					Boolean valid = false;
					String lpcAdj="";
					String lpcCurAdj="";
					String lpcPrevAdj="";
					
					// Options are read and the service agreement is found or created only when at
					// least one total is non-zero. When all are zero, none of the three staging
					// calls below runs either.
					if (!(lpcAmt.isZero()
							&& lpcCurAmt.isZero() && lpcPrevAmt.isZero())) {
						FeatureConfiguration featureConfiguration = getParameters().getFeatureConfName();
						Set setOptions = featureConfiguration.getOptions().asSet();
						//Option values
						for(Iterator iteratorOptions = setOptions.iterator(); iteratorOptions.hasNext();) {
						    FeatureConfigurationOption featureConfigurationOption = (FeatureConfigurationOption)iteratorOptions.next();
						  if(featureConfigurationOption.fetchIdOptionType().toString().equalsIgnoreCase("LPCC")){
							   lpcAdj = featureConfigurationOption.getValue();
						   }else if(featureConfigurationOption.fetchIdOptionType().toString().equalsIgnoreCase("LPSC")){
							   lpcCurAdj = featureConfigurationOption.getValue();
						   }else if(featureConfigurationOption.fetchIdOptionType().toString().equalsIgnoreCase("LPCP")){
							   lpcPrevAdj = featureConfigurationOption.getValue();
						   }
						}
						
						// fetch lpsc sa
						Account_Id account_Id = new Account_Id(cmSbmHdr_Id.getEntity().getAccountId().trim());
						String saType=null;
						String cisDivision=null;
						cisDivision=cmSbmHdr_Id.getEntity().getDivision().trim();
						// The header's trimmed division text picks the service agreement type
						// code; the comparisons are exact and case-sensitive.
						if(cisDivision.equals("DVVNL")){
							 saType="DV-LPSC";
						}else if(cisDivision.equals("MVVNL")){
							 saType="MV-LPSC";
						}else if(cisDivision.equals("PUVNL")){
							 saType="PU-LPSC";
						}else if(cisDivision.equals("PVVNL")){	
							 saType="PV-LPSC";
						}
						//get service_agreement_type
						ServiceAgreementType_Id serviceAgreementType_Id=new ServiceAgreementType_Id(new CisDivision_Id(cisDivision),saType);
						// get the account's SA of this SA type
						ServiceAgreement serviceAgreement=null;
						ServiceAgreement lpscSA=null;
						Query saQuery = createQuery(
								"from ServiceAgreement sa where  sa.account=:accountID  and sa.serviceAgreementType=:serviceAgreementType");
						saQuery.bindEntity("accountID", account_Id.getEntity());
						saQuery.bindEntity("serviceAgreementType", serviceAgreementType_Id.getEntity());
						Iterator<ServiceAgreement> saIterator = saQuery.list().iterator();
						// Among the account's agreements of this type, the last one in list order
						// whose service type id is "M" is kept.
						while (saIterator.hasNext()) {
						   serviceAgreement =  saIterator.next();
						   if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M")){
							  lpscSA=serviceAgreement;
						   }
						}
						// create the LPSC service agreement if none was found
						if (isNull(lpscSA)) {
							ServiceAgreement_DTO saLpsc_DTO = new ServiceAgreement_DTO();

							saLpsc_DTO.setAccountId(account_Id);

							saLpsc_DTO.setCurrencyId(new Currency_Id("INR"));
							saLpsc_DTO.setCustomerRead(CustomerReadLookup.constants.NO);

							saLpsc_DTO.setServiceAgreementTypeId(serviceAgreementType_Id);

							saLpsc_DTO.setStartDate(getProcessDateTime().getDate());

							saLpsc_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);

							saLpsc_DTO.newEntity();
							lpscSA = saLpsc_DTO.getId().getEntity();
						}
						
						serviceAgreement_Id=lpscSA.getId();
					} // fetch lpsc sa

					// Each non-zero total gets its own staging control and upload. All go to the
					// same agreement, dated with the header's bill date.
					if (!(lpcAmt.isZero())) {
					   amount=lpcAmt;
					   adjustmentType_Id=new AdjustmentType_Id(lpcAdj);
					   valid=createAdjustmentStaging(amount,adjustmentType_Id,serviceAgreement_Id,cmSbmHdr_Id.getEntity().getBillDateTime().getDate());
					}
					if (!(lpcCurAmt.isZero())) {
					   amount=lpcCurAmt;
					   adjustmentType_Id=new AdjustmentType_Id(lpcCurAdj);
					   valid=createAdjustmentStaging(amount,adjustmentType_Id,serviceAgreement_Id,cmSbmHdr_Id.getEntity().getBillDateTime().getDate());
					}
					if (!(lpcPrevAmt.isZero())) {
					   amount=lpcPrevAmt;
					   adjustmentType_Id=new AdjustmentType_Id(lpcPrevAdj);
					   valid=createAdjustmentStaging(amount,adjustmentType_Id,serviceAgreement_Id,cmSbmHdr_Id.getEntity().getBillDateTime().getDate());
					}

				} // Valid check
			} catch (Exception e) {
				e.getMessage();
				e.printStackTrace();
				addError(MessageRepository.fieldInvalid("Adjustment Upload error"));
			}

			saveChanges();

			// start loading phone records size should be 10

			// query to get phone number from CM-sbm-site-Info
            Query siteInfoQuery = createQuery("from CmSbmSiteInfo site where site.id=:sbmbillid");

	        // Site info is matched on the header's id, and only the first row returned is used.
	        siteInfoQuery.bindId("sbmbillid", cmSbmHdr.getId());
	        CmSbmSiteInfo cmsbmsite=(CmSbmSiteInfo)siteInfoQuery.firstRow();
	        mobileno=cmsbmsite.getMobileNumber();
	        // A blank or null number counts as length 0. Only a value of exactly ten characters is
	        // saved, so an eleven-character value is skipped.
	        int length=isBlankOrNull(mobileno) ? 0 : mobileno.length();
	        if ((!isBlankOrNull(mobileno)) && (length==10))
	            {
	              CmPersonPhoneSiteInfo_Impl perphonesite = new CmPersonPhoneSiteInfo_Impl();
	              // look up the person of the account
	              String personid=perphonesite.getPersonid(acctid.getEntity()).trim();
			      if(!isBlankOrNull(personid)){
	                 Person persid=new Person_Id(personid.trim()).getEntity();
	                 perphonesite.saveMobileNum(persid,mobileno);
	             }
	          }
			//Ends loading Phone Table
			return true;
		}
		
		/**
		 * Creates one PENDING adjustment staging control holding a single record, whose total is
		 * the given amount, then one PENDING upload linked to that control's id. A failure
		 * creating the control is only printed, while a failure creating the upload is also
		 * recorded with addError. The method returns true on every path.
		 */
		boolean createAdjustmentStaging(Money amount,AdjustmentType_Id adjustmentType_Id,ServiceAgreement_Id serviceAgreement_Id,Date adjCreationDate){
			
			AdjustmentStagingControl_DTO adjustmentStagingControl_DTO = new AdjustmentStagingControl_DTO();
			adjustmentStagingControl_DTO.setAdjustmentStagingControlStatus(AdjustmentStagingControlStatusLookup.constants.PENDING);
			adjustmentStagingControl_DTO.setAdjustmentUploadRecordCount(BigInteger.ONE);
			adjustmentStagingControl_DTO.setCreationDateTime(getProcessDateTime());
			Currency_Id currency = new Currency_Id("INR");
			adjustmentStagingControl_DTO.setCurrencyId(currency);
			adjustmentStagingControl_DTO.setTotalAdjustmentAmount(amount);
			try {
				adjustmentStagingControl_DTO.newEntity();
			} catch (RuntimeException e) {

				e.printStackTrace();
			}

			AdjustmentUpload_DTO adjustmentUpload_DTO = new AdjustmentUpload_DTO();
			// The upload is linked to the control through the id on the control's DTO after
			// newEntity has run.
			adjustmentUpload_DTO.setAdjustmentStagingControlIDId(adjustmentStagingControl_DTO.getId());
			adjustmentUpload_DTO.setAdjustmentSuspense(AdjustmentSuspenseLookup.constants.NOT_IN_SUSPENSE);
			adjustmentUpload_DTO.setAdjustmentTypeId(adjustmentType_Id);
			adjustmentUpload_DTO.setAdjustmentUploadStatus(AdjustmentUploadStatusLookup.constants.PENDING);
			adjustmentUpload_DTO.setCreatedDate(adjCreationDate);
			adjustmentUpload_DTO.setCurrentAmount(amount);
			adjustmentUpload_DTO.setServiceAgreementId(serviceAgreement_Id);
			try {
				adjustmentUpload_DTO.newEntity();
			} catch (RuntimeException e) {
				e.printStackTrace();
				addError(MessageRepository.fieldInvalid("adjustmentUpload error"));
			}
			
			return true;
		}
		
	}
}
