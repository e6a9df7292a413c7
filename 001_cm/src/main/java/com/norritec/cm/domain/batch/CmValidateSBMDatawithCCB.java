/*
 * Validates uploaded SBM headers against CCB data in a batch run and stages their payments.
 * getJobWork selects headers uploaded on the process date that still have a pending bill detail
 * joined to a pending meter header, and each header becomes one work unit for Worker. Worker runs
 * a fixed chain of checks: service agreement, bill eligibility, meter badge, open transfer and
 * disconnection cases, then the bill-after date. The first check that fails writes its status onto
 * every bill detail and meter header of the header, and the header's payment detail is then turned
 * into deposit control, tender control, payment tender and payment staging records. Worker keeps
 * its working entities and result flags in fields that the checks overwrite and that
 * executeWorkUnit resets per unit.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.PaymentTenderStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentUpload_DTO;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentUpload_Id;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.ExistingBillBusinessComp_Impl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdrCmSbmBillDtls;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdrCmSbmMtrHdrs;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmPayDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmPayDtl_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmPayDtl_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmValidateSBMDatawithCCB extends CmValidateSBMDatawithCCB_Gen {
	
	public static Logger logger = LoggerFactory.getLogger(CmValidateSBMDatawithCCB.class);
	
	public JobWork getJobWork() {
		
		// Uses the process date parameter when given, otherwise today's system date; the worker
		// checks repeat this same fallback for their own business date.
		Date billDate = (isNull(getParameters().getProcessDate()))? getSystemDateTime().getDate(): getParameters().getProcessDate();
		
		// The day runs from 00:00:00 inclusive up to the next day's 00:00:00 exclusive, so every
		// header uploaded on the day is selected.
		DateTime fromBillDateTime = new DateTime(billDate, new Time(00, 00, 00));
		DateTime toBillDateTime = new DateTime(billDate.addDays(1), new Time(00, 00, 00));
		
		// A header qualifies only if at least one of its bill details is joined to a meter header
		// and both carry the status bound below. Headers whose details already hold a result
		// status are therefore not picked up again.
		String queryString= "from CmSbmHdr sbmhdr " +
				" where exists "+
				" (select sbmbilldtl.id "+
				"  from CmSbmBillDtl sbmbilldtl, CmSbmMtrHdr sbmmtrhdr " +
				"  where sbmbilldtl.id=sbmmtrhdr.id.sbmBill "+
				"  and sbmbilldtl.statusSbmFlag=:sbmbillStatus "+
				"  and sbmmtrhdr.statusSbmFlag=:sbmMeterStatus " +
				"  and sbmhdr.id=sbmbilldtl.id "+
				"  ) "+
				" and sbmhdr.uploadDateTime>=:fromBillDateTime and sbmhdr.uploadDateTime<:toBillDateTime";
		
		Query<CmSbmHdr> query = createQuery(queryString);
		// Both statuses are bound to PENDING, so headers already marked by an earlier run drop out
		// of the selection.
		query.bindLookup("sbmMeterStatus", StatusOfSbmBillLookup.constants.PENDING);
		query.bindLookup("sbmbillStatus", StatusOfSbmBillLookup.constants.PENDING);
		query.bindDateTime("fromBillDateTime", fromBillDateTime);
		query.bindDateTime("toBillDateTime", toBillDateTime);
		
		// Each selected header becomes one work unit whose primary id is the CmSbmHdr_Id that
		// executeWorkUnit casts back.
		return createJobWorkForEntityQuery(query);
		
	}
	
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}
	
	/**
	 * Runs per thread. Its fields hold state between the check methods of one unit and are carried
	 * over between units on the same thread.
	 */
	public static class Worker extends CmValidateSBMDatawithCCBWorker_Gen {
		
		String badgeNumber = "";
		String sbmMeterRead_Id = "";
		MeterRead_Id meterRead_Id = null;
		
		/**
		 * Filled from the batch control id on each staging call and used as the second part of the
		 * tender control staging id.
		 */
		String extBatchId = "";
		/**
		 * Fixed source id that forms the first part of every deposit control staging id created
		 * here.
		 */
		String extSrcId = "SBM001";
		/**
		 * Holds the trimmed SBM receipt id, which keys the payment tender upload record.
		 */
		String extRefId = "";
		
		
		
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commits the work of each header as its own unit, so a failure on one header does not
			// undo others.
			return new CommitEveryUnitStrategy(this);
		}
		
		@Override
		public void initializeThreadWork(boolean arg0) throws ThreadAbortedException, RunAbortedException {
			super.initializeThreadWork(arg0);
			
			
			
		}
		
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			logger.info("inside finalizeThreadWork");

			super.finalizeThreadWork();
		}
		
		
		/**
		 * Working entities shared by the check methods. Each check reloads cmSbmHdr from the id it
		 * is given, while the status writers overwrite cmSbmMtrHdr and cmSbmBillDtl as they
		 * iterate.
		 */
		CmSbmMtrHdr cmSbmMtrHdr = null;
		CmSbmMtrDtl cmSbmMtrDtl = null;
		CmSbmBillDtl cmSbmBillDtl = null;
		CmSbmHdr cmSbmHdr = null;
		/**
		 * Pass/fail marker reused by the bill data and badge checks; each sets it before testing.
		 */
		boolean flag = false;
		ServiceAgreement_Id serviceAgreement_Id = null;
		ExistingBillBusinessComp_Impl billBussComp = null;
		Account_Id acctId,accountID = null;
		Date billDt = null;
		/**
		 * Return value of the check methods: it becomes 1 when a check marks the header. Because
		 * it is a field, executeWorkUnit must clear it before the first check.
		 */
		int intvalue = 0;
		
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			// Cleared here so a result left over from the previous unit cannot make the first
			// check report a failure.
			flag = false;
			intvalue = 0;
			CmSbmHdr_Id cmSbmHdr_Id = (CmSbmHdr_Id)unit.getPrimaryId();
			String account = cmSbmHdr_Id.getEntity().getAccountId();
			logger.info("<-------------AccountId---------->"+account);
			Account_Id accountId = new Account_Id(account);
			// Runs the checks only for accounts that exist in CCB; the same account id is looked
			// up again inside several checks.
			if (notNull(accountId.getEntity())){
				
				//IF SERVICE AGREEMENT is INVALID
				intvalue=updateStattusforServiceAgreement(cmSbmHdr_Id);
				if(intvalue==1) {
					// On a failure the header's payment is still staged, then the unit ends with
					// true so the run moves on to the next header.
					startChanges();
					updatePaymentInStg(cmSbmHdr_Id);
					saveChanges();
					return true;
				}
				
				
				//IF BILL GENERATE ON OR NOT
				intvalue=updateStattusforBillData(cmSbmHdr_Id);
				if(intvalue==1) {
					startChanges();
					updatePaymentInStg(cmSbmHdr_Id);
					saveChanges();
					return true;
				}
				
				
				//IF BADGE MISMATCH
				intvalue=updateStattusforBadgeNo(cmSbmHdr_Id);
				if(intvalue==1) {
					startChanges();
					updatePaymentInStg(cmSbmHdr_Id);
					saveChanges();
					return true;
				}
				
				//FOR CASE TRANSFERRED
				intvalue=updateStatusforCaseTransfer(cmSbmHdr_Id);
				if(intvalue==1) {
					startChanges();
					updatePaymentInStg(cmSbmHdr_Id);
					saveChanges();
					return true;
				}
				
				//FOR CASE FOR DISCONNECTION
				intvalue=updateStatusforCaseDisconnection(cmSbmHdr_Id);
				if(intvalue==1) {
					startChanges();
					updatePaymentInStg(cmSbmHdr_Id);
					saveChanges();
					return true;
				}
				
				//FORBILL AFTER DATE
				if(!checkForBillAfterDate(cmSbmHdr_Id)) {
					startChanges();
					updatePaymentInStg(cmSbmHdr_Id);
					updateBillStatus(cmSbmHdr_Id.getEntity(),StatusOfSbmBillLookup.constants.BILL_AFTER_DATE);
					updateMeterStatus(cmSbmHdr_Id.getEntity(),StatusOfSbmBillLookup.constants.BILL_AFTER_DATE);
				}
				
				
			}else 
			{
				
				// IF Account id not available in CMS Environment
				addWarning(MessageRepository.InvalidAcctId());
			}
			// Every path returns true, including an unknown account, which only records a warning
			// and changes no status.
			return true;
		}
		/**
		 * Asks the existing-bill business component whether a bill should be generated for the
		 * account on the business date. A false answer marks all details INVALID_BILL and returns
		 * 1; otherwise intvalue is returned unchanged.
		 */
		public int updateStattusforBillData(CmSbmHdr_Id sbmHdrId) {
			flag=true;
			billDt = (isNull(getParameters().getProcessDate()))? getSystemDateTime().getDate(): getParameters().getProcessDate();
			
			cmSbmHdr = sbmHdrId.getEntity();
			accountID = new Account_Id(cmSbmHdr.getAccountId());
			billBussComp = new ExistingBillBusinessComp_Impl();
			// The result of the component replaces the true set above, so only its answer decides
			// the outcome.
			flag = billBussComp.generateBillOrNot(accountID.getEntity(), billDt);
			if(!flag) {
				updateBillStatus(cmSbmHdr,StatusOfSbmBillLookup.constants.INVALID_BILL);
				updateMeterStatus(cmSbmHdr,StatusOfSbmBillLookup.constants.INVALID_BILL);
				intvalue = 1;
				
			}
			return intvalue;
		}
		
		/**
		 * Compares the badge of the meter currently installed at the header's service point in CCB
		 * with the badge on each SBM meter header. Any difference marks every detail INVALID_METER
		 * and returns 1.
		 */
		public int updateStattusforBadgeNo(CmSbmHdr_Id sbmHdrId) {
			cmSbmHdr = sbmHdrId.getEntity();
			CmSbmHdrCmSbmMtrHdrs hdr_mtrHdrs=cmSbmHdr.getCmSbmMtrHdrs();
			Iterator<CmSbmMtrHdr> cmSbmMtrHdrItr =  hdr_mtrHdrs.iterator();
			ServicePoint_Id spId = null;
			String ccbBadgeNumber = "";
			Meter mtr = null;
			flag = true;
			
			logger.info("<----service point id -->"+cmSbmHdr.getServicePointId());
			
			spId = new ServicePoint_Id(cmSbmHdr.getServicePointId());
			// Only meter history rows with no removal date are read, which means the meters still
			// installed at the service point.
			Query<QueryResultRow> extractMeterConf = createQuery("from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr " +
					" where spMtrHist.servicePoint=:sp " +
					" and mtrCfg.id = spMtrHist.meterConfiguration.id " +
					" and mtrCfg.meter.id=mtr.id " +
					" and spMtrHist.removalDateTime is null ");
			
			extractMeterConf.bindEntity("sp",(SimpleKeyedBusinessEntity)spId.getEntity());
			extractMeterConf.addResult("meter", "mtr");
			extractMeterConf.addResult("removalDateTime", "spMtrHist.removalDateTime");
			extractMeterConf.orderBy("removalDateTime", 1);
			List<QueryResultRow> resultRows = extractMeterConf.list();
			if(notNull(resultRows)){
				// When several rows come back, the badge of the last row read is the one kept for
				// the comparison.
				for (QueryResultRow resultRow : resultRows) {
					mtr = (Meter)resultRow.get("meter");
					ccbBadgeNumber = mtr.getBadgeNumber().trim();
				}
			}  
			
			// Validation starts from here CCB with CMS
			while(cmSbmMtrHdrItr.hasNext()){
				
				cmSbmMtrHdr=cmSbmMtrHdrItr.next();
				badgeNumber = cmSbmMtrHdr.getId().getMeterBadgeNumber().trim();
				// Trimmed and compared ignoring case. Once flag turns false it never turns back,
				// so a single mismatching meter header is enough to fail the check.
				if(!ccbBadgeNumber.trim().equalsIgnoreCase(badgeNumber)){
					flag = false;
				} 
			}
			
			if(!flag) {
				
				updateBillStatus(cmSbmHdr,StatusOfSbmBillLookup.constants.INVALID_METER);
				updateMeterStatus(cmSbmHdr,StatusOfSbmBillLookup.constants.INVALID_METER);
				intvalue = 1;
				
			}
			return intvalue;
		}
		/**
		 * Marks the header INVALID_S_A when its service agreement exists and is neither active,
		 * pending stop nor reactivated. A service agreement that cannot be found does not fail
		 * this check.
		 */
		public int updateStattusforServiceAgreement(CmSbmHdr_Id sbmHdrId) {
			cmSbmHdr = sbmHdrId.getEntity();
			serviceAgreement_Id = new ServiceAgreement_Id(cmSbmHdr.getServiceAgreement());
			if(notNull(serviceAgreement_Id.getEntity()) && !serviceAgreement_Id.getEntity().getStatus().isActive() 
					&& !serviceAgreement_Id.getEntity().getStatus().isPendingStop() && !serviceAgreement_Id.getEntity().getStatus().isReactivated() ){
				updateBillStatus(cmSbmHdr,StatusOfSbmBillLookup.constants.INVALID_S_A);
				updateMeterStatus(cmSbmHdr,StatusOfSbmBillLookup.constants.INVALID_S_A);
				intvalue = 1;
				
				
			}
			return intvalue;
		}
		/**
		 * Fails when the account has at least one open to-do case of the transfer case type, and
		 * then marks every detail TRANSFER_CASE. If the account is missing, intvalue is returned
		 * unchanged.
		 */
		public int updateStatusforCaseTransfer(CmSbmHdr_Id sbmHdrId) {
			cmSbmHdr = sbmHdrId.getEntity();
			
			//Query From to do case
			acctId = new Account_Id(cmSbmHdr.getAccountId());
			if(notNull(acctId.getEntity())){
				// Joins each case to its case status on type and status, then keeps only open
				// cases of the listed type for this account.
				Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat " +
						" where todoCase.accountId=:accountId " +
						" and todoCase.caseStatus.id.caseType.id = castat.id.caseType " +
						" and todoCase.caseCondition=:casetypeflag " +
						" and todoCase.caseStatus.id.status = castat.id.status " +
						" and castat.id.caseType in ('TRASFER_CONN')");
				caseQuery.bindId("accountId", (StringId) acctId);
				caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
				if(caseQuery.listSize()>0){
					updateBillStatus(cmSbmHdr,StatusOfSbmBillLookup.constants.TRANSFER_CASE);
					updateMeterStatus(cmSbmHdr,StatusOfSbmBillLookup.constants.TRANSFER_CASE);
					intvalue = 1;
				}
			}
			return intvalue;
		}
		
		
		/**
		 * Same pattern as the transfer check, but it matches open cases of any of three
		 * disconnection case types and marks the details DISCONNECTION_CASE.
		 */
		public int updateStatusforCaseDisconnection(CmSbmHdr_Id sbmHdrId){
			cmSbmHdr = sbmHdrId.getEntity();
			
			//Query From to do case
			acctId = new Account_Id(cmSbmHdr.getAccountId());
			if(notNull(acctId.getEntity())){
				Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat " +
						" where todoCase.accountId=:accountId " +
						" and todoCase.caseStatus.id.caseType.id = castat.id.caseType " +
						" and todoCase.caseCondition=:casetypeflag " +
						" and todoCase.caseStatus.id.status = castat.id.status " +
						" and castat.id.caseType in ('CUSTREDISC','UTILFORCEPD','CM_DISC_FPF')");
				caseQuery.bindId("accountId", (StringId) acctId);
				caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
				if(caseQuery.listSize()>0){
					updateBillStatus(cmSbmHdr,StatusOfSbmBillLookup.constants.DISCONNECTION_CASE);
					updateMeterStatus(cmSbmHdr,StatusOfSbmBillLookup.constants.DISCONNECTION_CASE);
					intvalue = 1;
				}
			}
			return intvalue;
		}
		
		/**
		 * Builds the CCB payment upload chain for the header's payment detail: deposit control
		 * staging, tender control staging, payment tender upload and payment staging. It then
		 * marks the payment detail COMPLETED. Nothing happens when the header has no payment
		 * detail or its amount is zero.
		 */
		public void updatePaymentInStg(CmSbmHdr_Id cmSbmHdr_Id)
		{
			// The payment detail is keyed by the header id, so a header carries at most one
			// payment detail here.
			CmSbmPayDtl_Id cmSbmPayDtl_Id= new CmSbmPayDtl_Id(cmSbmHdr_Id);
			if(notNull(cmSbmPayDtl_Id.getEntity())){
				CmSbmPayDtl cmSbmPayDtl=cmSbmPayDtl_Id.getEntity();
				
				TenderControlStaging_Id tndrtCntlStId =null;
				DepositControlStaging_Id depCntlStId =null;
				
				// The amount is compared after conversion to a long, and a zero amount skips all
				// staging and leaves the payment detail's status untouched.
				if((cmSbmPayDtl.getPaymentAmount()).getAmount().longValue() != 0)
				{
					
					// Both ids are set to null just above, so this branch runs on each call with a
					// nonzero amount. It creates one deposit control and one tender control per
					// payment, each with a count of one and the payment amount as total.
					if((isNull(depCntlStId) && isNull(tndrtCntlStId))){
						//prepare and generate deposite control staging and tender control staging
						Currency_Id CUR = new Currency_Id("INR");
						// The deposit control key combines the fixed source id with the system
						// date-time text and the thread number, joined by an underscore.
						depCntlStId = new DepositControlStaging_Id(extSrcId, (getSystemDateTime().toString().trim() +"_"+ getBatchThreadNumber().toString().trim()));
						DepositControlStaging_DTO depCntlStDto = new DepositControlStaging_DTO();
						depCntlStDto.setId(depCntlStId);
						depCntlStDto.setCurrencyId(CUR);
						depCntlStDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.PENDING);
						depCntlStDto.setTenderControlTotalAmount(cmSbmPayDtl.getPaymentAmount());
						depCntlStDto.setTotalTenderControl(BigInteger.ONE);
						depCntlStDto.setTransmissionDateTime(getProcessDateTime());
						
						
						
						depCntlStDto.newEntity();
						logger.info("Deposit    Contorl Staging Id : "+depCntlStId);
						
						//Upload in tender control staging
						logger.info("<<<upload in tender control started>>>.");
						extBatchId = getBatchControlId().getIdValue().trim();
						// The tender control is keyed under the deposit control just created plus
						// the batch control id, linking the two records.
						tndrtCntlStId = new TenderControlStaging_Id(depCntlStId,extBatchId);
						TenderControlStaging_DTO tndrCntlStDto = new TenderControlStaging_DTO();
						tndrCntlStDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);
						tndrCntlStDto.setTotalNumberOfTender(BigInteger.ONE);
						
						tndrCntlStDto.setTotalTendersAmount(cmSbmPayDtl.getPaymentAmount());
						tndrCntlStDto.setId(tndrtCntlStId);
						tndrCntlStDto.newEntity();
					}
					logger.info("Tender Contorl Staging Id : "+tndrtCntlStId);
					// generate payment tender upload
					logger.info("<<< Upload in  pay tender Control  started>>>>");
					extRefId =	cmSbmPayDtl.getSbmPaymentReceiptId().trim();
					// The payment tender is keyed by the tender control and the SBM receipt id.
					// The account id, check number, MICR id and SBM user are copied from the
					// payment detail in trimmed form.
					PaymentTenderUpload_Id payTndrId = new PaymentTenderUpload_Id(tndrtCntlStId,extRefId);
					PaymentTenderUpload_DTO payTndrDto = new PaymentTenderUpload_DTO();
					payTndrDto.setId(payTndrId);
					payTndrDto.setAccountingDate(cmSbmPayDtl.getPaymentDateTime().getDate());
					payTndrDto.setCheckNumber(cmSbmPayDtl.getCheckNo().trim());
					payTndrDto.setMicrId((cmSbmPayDtl.getChqMICRId().trim()));
					payTndrDto.setCustomerId(cmSbmHdr_Id.getEntity().getAccountId().trim());
					payTndrDto.setName(cmSbmPayDtl.getSbmUserId().trim());
					payTndrDto.setPaymentTenderStagingStatus(PaymentTenderStagingStatusLookup.constants.PENDING);
					payTndrDto.setTenderAmount(cmSbmPayDtl.getPaymentAmount());
					// Every tender staged here uses the same fixed tender type.
					String tenderType = "CHEK";
					TenderType_Id tndrTypeId = new TenderType_Id(tenderType);
					payTndrDto.setTenderTypeId(tndrTypeId);
					
					payTndrDto.newEntity();
					logger.info("Payment Tender Id : "+payTndrId);
					// upload payment staging
					logger.info("**** Upload in  pay staging (CI_PAY_ST) started");
					// The payment staging row is tied to the tender entity just created, a fixed
					// match type, the account id and a constant sequence value.
					MatchType  matchId = new MatchType_Id("N/A").getEntity();
					
					PaymentUpload_Id payStId = new PaymentUpload_Id(payTndrId.getEntity(),matchId,cmSbmHdr_Id.getEntity().getAccountId().trim(),"1");
					PaymentUpload_DTO payStDto = new PaymentUpload_DTO();
					payStDto.setId(payStId);
					payStDto.setPaymentAmount(cmSbmPayDtl.getPaymentAmount());
					payStDto.newEntity();
					logger.info("Payment Staging Id : "+payStId);
					
					// Marking the payment detail COMPLETED goes through its DTO, so the change is
					// written on the entity itself.
					CmSbmPayDtl_DTO cmSbmPayDtl_DTO = cmSbmPayDtl.getDTO();
					cmSbmPayDtl_DTO.setStatusSbmFlag(StatusOfSbmBillLookup.constants.COMPLETED);
					cmSbmPayDtl.setDTO(cmSbmPayDtl_DTO);
					logger.info(cmSbmPayDtl.getId() + " Payment Status Completed");
				}
			}
			
		}
		
		/**
		 * Returns true when the account has no bill-after date or that date is strictly before the
		 * business date. For example, a bill-after date equal to the business date gives compareTo
		 * 0, so the result is false and the header is not eligible.
		 */
		private boolean checkForBillAfterDate(CmSbmHdr_Id cmSbmHdr_Id)
		{
			String accountIdString = cmSbmHdr_Id.getEntity().getAccountId();
			Account_Id acct = new Account_Id(accountIdString);
			Date billafterDate = acct.getEntity().getBillAfter();
			
			if(billafterDate!=null)
			{	
				 Date businessDate=(isNull(getParameters().getProcessDate()))? getSystemDateTime().getDate(): getParameters().getProcessDate();
				logger.info( " Bill After Date : "+billafterDate.toString());
				logger.info(" Current Business Date : "+businessDate.toString());
					
				if(billafterDate.compareTo(businessDate)<0)
				{
					logger.info("Current Business Date is Greater than Bill After Date , so eligible for billing");
					return true;
					
				}else { logger.info("Current Business Date is less than Bill After Date , so not eligible for billing ");
						return false;
				}
			}
			return true;
		}
		
		/**
		 * Writes the given status onto every bill detail of the header through a get, modify and
		 * set DTO round trip. As it goes, it overwrites the shared cmSbmBillDtl field with each
		 * detail in turn.
		 */
		private void updateBillStatus(CmSbmHdr cmSbmHdr,StatusOfSbmBillLookup billLookUp)
		{ 
			CmSbmHdrCmSbmBillDtls billDtl = cmSbmHdr.getCmSbmBillDtls();
			Iterator<CmSbmBillDtl> cmSbmBillItr =  billDtl.iterator();
			CmSbmBillDtl_DTO sbmBillDto = null;
			while(cmSbmBillItr.hasNext()){
				cmSbmBillDtl=cmSbmBillItr.next();
				sbmBillDto = cmSbmBillDtl.getDTO();
				sbmBillDto.setId(cmSbmBillDtl.getId());
				sbmBillDto.setStatusSbmFlag(billLookUp);
				cmSbmBillDtl.setDTO(sbmBillDto);
				
			}
		}
		
		/**
		 * Writes the given status onto every meter header of the header in the same DTO round
		 * trip, leaving cmSbmMtrHdr pointing at the last one handled.
		 */
		private void updateMeterStatus(CmSbmHdr cmSbmHdr,StatusOfSbmBillLookup billLookUp){
			
			CmSbmHdrCmSbmMtrHdrs hdr_mtrHdrs=cmSbmHdr.getCmSbmMtrHdrs();
			Iterator<CmSbmMtrHdr> cmSbmMtrHdrItr =  hdr_mtrHdrs.iterator();
			CmSbmMtrHdr_DTO mtrHdrDto = null;
			while(cmSbmMtrHdrItr.hasNext()){
				cmSbmMtrHdr=cmSbmMtrHdrItr.next();
				mtrHdrDto = cmSbmMtrHdr.getDTO();
				mtrHdrDto.setId(cmSbmMtrHdr.getId());
				mtrHdrDto.setStatusSbmFlag(billLookUp);
				cmSbmMtrHdr.setDTO(mtrHdrDto);
				
			}	
		}
		
	}
}
