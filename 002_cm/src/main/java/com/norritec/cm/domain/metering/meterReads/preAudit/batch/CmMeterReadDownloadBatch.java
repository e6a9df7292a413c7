/*
 * Builds a two-stage batch that copies per-account meter read data for one binder into download
 * header and detail records. getJobWork selects the binder's accounts, finds or creates one header
 * for the outbound message id, and drops accounts that have an open CR_PDCO case. Each remaining
 * account becomes a work unit that holds the header id and the account id. For each unit, the
 * worker resolves the account's service point, meter configuration and last reads, inserts one
 * detail record, and compares the header total with the detail count to set the header status.
 * Binder types AMR, CMRI, MDM and MDMSM use the AMR header and detail tables, and every other type
 * uses the non-AMR ones; both stages repeat that same test.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnDtl_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnDtl_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.utility.CmMeterReadDownloadException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 
 * Downloads meter read details for the accounts of a binder into the meter read
 * download header/detail tables (AMR or non-AMR, depending on the binder type).
 * 
 */
public class CmMeterReadDownloadBatch extends CmMeterReadDownloadBatch_Gen {

	/**
	 * Static, so the job and the nested worker class log through the same logger.
	 */
	public static Logger
	logger = LoggerFactory.getLogger(CmMeterReadDownloadBatch.class);
	/**
	 * Set by createMtrDwnHdrEntry and createMtrDwnAmrHdrEntry: true when no header existed for the
	 * outbound message id, false when an existing header is reused. getJobWork reads it right
	 * after one of those calls returns, so it must be read only after the header step of the same
	 * run.
	 */
	boolean  pdcoFlag=false;
	/**
	 * Used only by the header-creation methods, to read the group code and the window start and
	 * end dates.
	 */
	private CmCommonUtilsPreAdt meterPreAuditUtility = new CmCommonUtilsPreAdt();
	
	/**
	 * Returns the job's work units, one per account still to download. The list is empty when the
	 * binder or pre-check id is missing, when no accounts match, when no header could be found or
	 * created, or when an exception is caught while the list is being built.
	 */
	public JobWork getJobWork() {
		int pdcoCount=0;
		String billCycle = this.getParameters().getBINDER_ID();
		String outMessageId = this.getParameters().getOUTMSG_ID();
		String preCheckId = this.getParameters().getPRE_CHK_ID();
		Query<Account_Id> acctQuery = null;
		CmAmrDwnHdr_Id amrHeaderId = null;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		CmMrDwnHdr_Id headerId = null;
		// Both the binder id and the pre-check id are required. Without them nothing runs and an
		// empty JobWork is returned.
		if (notNull(billCycle) && notNull(preCheckId)) {
			// When no outbound message id is given, the pre-check id takes its place. Header
			// lookups and the already-downloaded exclusion both match on this value, so a rerun
			// must pass the same id to resume the same header.
			if (isNull(outMessageId)) {
				outMessageId = preCheckId;
			}
			// The binder type comes from the binder detail keyed by the bill cycle. It is trimmed
			// so that padded stored values still compare equal.
			CmBinderDetail_Id binderDetail_Id=new CmBinderDetail_Id(new BillCycle_Id(billCycle));
			String binderType=binderDetail_Id.getEntity().getBinderType().trim();
			// Matches case-insensitively. Any type outside these four takes this non-AMR branch.
			// executeWorkUnit repeats the same test and casts the unit id to the class chosen
			// here, so the two lists of types must stay identical.
			if (!("AMR".equalsIgnoreCase(binderType) || "CMRI".equalsIgnoreCase(binderType) || "MDM".equalsIgnoreCase(binderType) || "MDMSM".equalsIgnoreCase(binderType))) {
			logger.info(" Meter Read Download Process started for "+" Binder : "+billCycle+" Out Message Id : "+outMessageId+" Pre Check Id : "+preCheckId);
			try {
				//Get list of ACCT_Ids from Binder Number
				acctQuery = getCurrentCycleAccounts(billCycle, outMessageId);
				// totalRecordSize counts every account returned, including those skipped below for
				// CR_PDCO. The header is created with this count before any account is skipped.
				List<Account_Id> acctList = acctQuery.list();
				Long nTime = System.currentTimeMillis();
				BigInteger totalRecordSize = BigInteger.valueOf(acctQuery.listSize());
				// With no accounts, no header is created, headerId stays null, and the branch
				// below only logs an error.
				if (acctList.size() == 0) {
					logger.error(" No record exists, for Binder  :"+billCycle+" and Out Message id : "+outMessageId);
				} else {
					// On a rerun, createMtrDwnHdrEntry returns the header already stored for this
					// outbound message id instead of creating one. That header keeps its original
					// total, not this smaller count.
					logger.info("Total No.of Account Found ****  "+acctList.size());
					// Header Entry
					headerId = createMtrDwnHdrEntry(billCycle, outMessageId, preCheckId, totalRecordSize);
				}
				// Work units are built only when a header exists, because every unit carries the
				// header id that the worker uses to attach its detail record.
				if(!isNull(headerId)){
				Iterator<Account_Id> accountItr = acctList.iterator();
				while (accountItr.hasNext()) {
					Account account = accountItr.next().getEntity();
					// An account with an open CR_PDCO case gets no work unit. It is counted so
					// that the header total can be reduced afterwards.
					if(skipCRPDCOAccount(account)){
						pdcoCount++;
						logger.info("Skip CR_PDCO account ::::::::::::::::::::::"+account.getId().getIdValue());
						continue;
					}
					ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					// Both ids are trimmed strings. The worker rebuilds the header id and loads
					// the account from them.
					CmMeterReadDownload_Id resultId = new CmMeterReadDownload_Id(headerId.getIdValue().trim(),
							 account.getId().getIdValue().trim());
					// Assign the primary key
					threadWorkUnit.setPrimaryId(resultId);
					threadWorkUnitList.add(threadWorkUnit);
					logger.info("resultId:" + resultId.getAccountId());
				}
				// Reduce the header total by the skipped CR_PDCO accounts
				if(pdcoFlag && pdcoCount>0){
					logger.info(" PDCO updation******************************* ");
					 // Example: the header is created with 120 accounts and 5 of them have an open
					 // CR_PDCO case, so the total becomes 115. This only happens when pdcoFlag is
					 // true, meaning the header was created in this run. A reused header keeps its
					 // stored total, so a rerun does not subtract again.
					 totalRecordSize = totalRecordSize.subtract(BigInteger.valueOf(pdcoCount));
					 // Read-modify-write of the header DTO, changing only the total downloaded
					 // count.
					 CmMrDwnHdr_DTO headerDto = headerId.getEntity().getDTO();
					 headerDto.setTotRecDw(totalRecordSize);
					 headerId.getEntity().setDTO(headerDto);
				 }
				}else{
					logger.error("Header_Id for the given Binder has not been created in CM_MR_DWN_HDR  Table.");
				}

			} catch (Exception e) {
				
				// An exception only ends the account loop. The units added before it are still
				// returned below, so the run goes ahead with a partial list.
				logger.info("Inside Exception ======================");
				logger.error(e.getMessage());
				
			}
			
		} else {
			logger.info(" Meter Read Download Process started for "+" Binder : "+billCycle+" Out Message Id : "+outMessageId+" Pre Check Id : "+preCheckId);
			try {
				//Get list of ACCT_Ids from Binder Number
				acctQuery = getCurrentCycleAmrAccounts(billCycle, outMessageId);
				// The AMR branch has the same shape but uses the AMR header and detail tables. Its
				// header also records the binder type.
				List<Account_Id> acctList = acctQuery.list();
				Long nTime = System.currentTimeMillis();
				BigInteger totalRecordSize = BigInteger.valueOf(acctQuery.listSize());
				if (acctList.size() == 0) {
					logger.error(" No record exist, for Binder  :"+billCycle+" and Out Message id : "+outMessageId);
				} else {
					// Header Entry for AMR
					amrHeaderId = createMtrDwnAmrHdrEntry(billCycle, outMessageId, preCheckId, totalRecordSize, binderType);
				}
				// amrHeaderId is null when no accounts matched or when createMtrDwnAmrHdrEntry
				// found no two window dates.
				if(!isNull(amrHeaderId)){
				Iterator<Account_Id> accountItr = acctList.iterator();
				while (accountItr.hasNext()) {
					Account account = accountItr.next().getEntity();
					// The same CR_PDCO skip as the non-AMR branch, feeding the same total
					// adjustment.
					if(skipCRPDCOAccount(account)){
						pdcoCount++;
						logger.info("Skip CR_PDCO account ::::::::::::::::::::::"+account.getId().getIdValue());
						continue;
					}
					ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					// AMR units use their own id class. The worker casts to it when the binder
					// type is in the AMR list.
					CmAmrMeterReadDownload_Id resultId = new CmAmrMeterReadDownload_Id(amrHeaderId.getIdValue().trim(),
							 account.getId().getIdValue().trim());
					// Assign the primary key
					threadWorkUnit.setPrimaryId(resultId);
					threadWorkUnitList.add(threadWorkUnit);
					logger.info("resultId:" + resultId);
				}
				// Reduce the header total by the skipped CR_PDCO accounts
				if(pdcoFlag && pdcoCount>0){
					logger.info(" PDCO updation******************************* ");
					 // Same adjustment as above: only for a header created in this run, by the
					 // number of skipped accounts.
					 totalRecordSize = totalRecordSize.subtract(BigInteger.valueOf(pdcoCount));
					 CmAmrDwnHdr_DTO headerDto = amrHeaderId.getEntity().getDTO();
					 headerDto.setTotRecDw(totalRecordSize);
					 amrHeaderId.getEntity().setDTO(headerDto);
				 }
				
				}else{
					logger.error("No Header Id present In Download Header Table for the given Information");
				}

			} catch (Exception e) {
				logger.info("Inside Exception ======================");
				logger.error(e.getMessage());
			}
		}
		}
		// Built from whatever units were collected. This may be an empty list, which gives the
		// worker nothing to do.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}

	@Override
	public Class<CmMeterReadDownloadBatchWorker> getThreadWorkerClass() {
		return CmMeterReadDownloadBatchWorker.class;
	}

	/**
	 * One worker instance can handle several units. Its fields carry the current unit's account,
	 * header ids and parameters from executeWorkUnit into the prepare methods. Those methods read
	 * account, preCheckId, headerId and amrheaderId, so executeWorkUnit must set these fields
	 * before calling them.
	 */
	public static class CmMeterReadDownloadBatchWorker
			extends
			CmMeterReadDownloadBatch_Gen.CmMeterReadDownloadBatchWorker_Gen {
		private CmCommonUtilsPreAdt preAuditUtility;
		CmMeterReadDownload_Id CmMeterReadDownloadObj=null;
		Account account=null;
		String billCycle=null;
		CmMrDwnHdr_Id headerId=null;
		CmAmrDwnHdr_Id amrheaderId=null;
		boolean Flag=false;
		CmAmrMeterReadDownload_Id CmAmrMeterReadDownloadObj=null;
		String outMessageId = null;
		String preCheckId = null;
		/**
		 * Header total minus the detail rows already stored for that header, as computed after
		 * this unit's insert.
		 */
		long countOfRecords = 0l;
		/**
		 * Set by either catch block in executeWorkUnit and not set back to false anywhere in this
		 * class. After a failed unit, later units on the same worker skip the status update at the
		 * end of executeWorkUnit.
		 */
		Boolean exceptionFlag=Boolean.FALSE;
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}
		/**
		 * Always returns true. A failing account is not reported to the framework; instead it sets
		 * the header status to ERROR.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("*************** in execute work unit ****************");
			  // The binder type is read again for every unit, using the same four-type test as
			  // getJobWork, so that the cast below matches the id class the job used.
			  billCycle = this.getParameters().getBINDER_ID();
			  CmBinderDetail_Id binderDetail_Id=new CmBinderDetail_Id(new BillCycle_Id(billCycle));
			  String binderType=binderDetail_Id.getEntity().getBinderType().trim();
			if (!("AMR".equalsIgnoreCase(binderType) || "CMRI".equalsIgnoreCase(binderType) || "MDM".equalsIgnoreCase(binderType) || "MDMSM".equalsIgnoreCase(binderType))) {
				try {
					// Valid only because getJobWork built a CmMeterReadDownload_Id for every
					// non-AMR binder.
					CmMeterReadDownloadObj = (CmMeterReadDownload_Id) unit.getPrimaryId();
					
					String acctId = CmMeterReadDownloadObj.getAccountId();
					// Rebuilt from the trimmed header id string carried in the unit key.
					headerId = new CmMrDwnHdr_Id(CmMeterReadDownloadObj.getHeader_id());
					logger.info("*** acctId ***"+acctId);
					logger.info("*** headerId ***"+headerId);
					Account_Id accountId = new Account_Id(acctId);
					account = accountId.getEntity();
					StringBuilder getAccountQuery = new StringBuilder();
					preAuditUtility = new CmCommonUtilsPreAdt();
					// outMessageId and preCheckId are copied into fields here.
					// prepareMeterDownloadDetailData reads preCheckId when it builds the service
					// point and meter configuration list.
					outMessageId = this.getParameters().getOUTMSG_ID();
					preCheckId = this.getParameters().getPRE_CHK_ID();
					logger.info(" Processing the Account having ID : "+accountId);
					// The master service agreement chosen here is the starting point for the
					// service point, meter configuration and seasonal flag lookups.
					ServiceAgreement_Id masterSaId = preAuditUtility.getEligibleSA(accountId);
					// Throws CmMeterReadDownloadException when no usable service point or meter
					// configuration is found. The catch below then marks the header ERROR. The DTO
					// is then turned into a new detail entity.
					CmMrDwnDtl_DTO myDTo = prepareMeterDownloadDetailData(masterSaId);
					// Insert the download detail
					myDTo.newEntity();
						
					logger.info(" Account processed sucessfully for account : "+myDTo.getAccountId());
					
					// Counts every detail row under this header, including the one just inserted
					// and any stored by earlier units or runs.
					getAccountQuery.append(" from CmMrDwnDtl dtl");
					getAccountQuery.append(" where dtl.id.dwnld =:downloadId");
					Query getAccountsInDetail = createQuery(getAccountQuery
							.toString());
					getAccountsInDetail.bindId("downloadId", headerId);
					// The header total is converted to long through its string form. Example:
					// total 115 with 115 detail rows gives 0 remaining.
					countOfRecords = Long.valueOf(headerId.getEntity().getTotRecDw().toString()) -
							Long
							.valueOf(getAccountsInDetail.listSize());
					logger.info(" Account processed sucessfully for Count : "+countOfRecords);
				} catch (Exception e) {
					// Whichever call failed, the header is set to ERROR. This header status change
					// is the only effect of the failure that is seen outside this worker.
					exceptionFlag=Boolean.TRUE;
					logger.info("Inside finally   --------------------------------   "+e.getStackTrace());
					
					updateMrDwnHdrStatus(headerId,MtrDownloadStatusLookup.constants.ERROR);
					logger.info("After updateMrDwnHdrStatus   --------------------------------   ");
					
				} 
			}
			else{
				try {
				// Valid only because getJobWork built a CmAmrMeterReadDownload_Id for every binder
				// type in the AMR list.
				CmAmrMeterReadDownloadObj = (CmAmrMeterReadDownload_Id) unit.getPrimaryId();
				
				String acctId = CmAmrMeterReadDownloadObj.getAccountId();
				amrheaderId = new CmAmrDwnHdr_Id(CmAmrMeterReadDownloadObj.getHeader_id());
				logger.info("*** acctId ***"+acctId);
				logger.info("*** headerId ***"+amrheaderId);
				Account_Id accountId = new Account_Id(acctId);
				account = accountId.getEntity();
				preAuditUtility = new CmCommonUtilsPreAdt();
				StringBuilder getAccountQuery = new StringBuilder();
				outMessageId = this.getParameters().getOUTMSG_ID();
				preCheckId = this.getParameters().getPRE_CHK_ID();
				logger.info(" Processing the Account having ID : "+accountId);
				// The AMR flow uses the same master service agreement lookup as the non-AMR flow.
				ServiceAgreement_Id masterSaId = preAuditUtility.getEligibleSA(accountId);
				// Throws on a missing service point, meter configuration, last read or service
				// point id. The catch below sets the AMR header to ERROR. The DTO is then turned
				// into a new AMR detail entity.
				CmAmrDwnDtl_DTO amrDTo = prepareAmrMeterDownloadDetailData(masterSaId);
				// Insert the AMR download detail
				amrDTo.newEntity();
					
				logger.info(" Account processed sucessfully for account : "+amrDTo.getAccountId());
				
				getAccountQuery.append(" from CmAmrDwnDtl dtl");
				getAccountQuery.append(" where dtl.id.dwnld =:downloadId");
				Query getAccountsInDetail = createQuery(getAccountQuery
						.toString());
				getAccountsInDetail.bindId("downloadId", amrheaderId);
				// Same remaining-count rule as the non-AMR branch, applied to the AMR header and
				// detail tables.
				countOfRecords = Long.valueOf(amrheaderId.getEntity().getTotRecDw().toString()) -
						Long
						.valueOf(getAccountsInDetail.listSize());
				logger.info(" Account processed sucessfully for Count : "+countOfRecords);
			} catch (Exception e) {
				exceptionFlag=Boolean.TRUE;
				logger.info("Inside finally   --------------------------------   "+e.getStackTrace());
				
				updateAmrMrDwnHdrStatus(amrheaderId,MtrDownloadStatusLookup.constants.ERROR);
				logger.info("After updateAmrMrDwnHdrStatus   --------------------------------   ");
				
			} 
			}

				// The status is rewritten after each successful unit. For example, with a total of
				// 115, a unit that leaves 1 remaining sets ERROR, and the unit that brings it to 0
				// sets COMPLETED. The final status therefore depends on the last unit that updates
				// it.
				if(!exceptionFlag){
					System.out.println();
					if (!("AMR".equalsIgnoreCase(binderType) || "CMRI".equalsIgnoreCase(binderType) || "MDM".equalsIgnoreCase(binderType) || "MDMSM".equalsIgnoreCase(binderType))) {
						long remainingRecords = countOfRecords;
						// Zero remaining means every counted account has a detail row under this
						// header.
						if (remainingRecords == 0) {
							logger.info("Inside Non AMR Complete   --------------------------------   ");
							updateMrDwnHdrStatus(headerId,
									MtrDownloadStatusLookup.constants.COMPLETED);
							logger.info("After updateMrDwnHdrStatus   --------------------------------   ");
						}
						else{
							logger.info("Inside Non AMR Error   --------------------------------   ");
							updateMrDwnHdrStatus(headerId,
									MtrDownloadStatusLookup.constants.ERROR);
							logger.info("After updateMrDwnHdrStatus   --------------------------------   ");
						}
						}
					else{
						long remainingRecords = countOfRecords;
						// The AMR header follows the same zero-remaining rule.
						if (remainingRecords == 0) {
							logger.info("Inside AMR Complete   --------------------------------   ");
							updateAmrMrDwnHdrStatus(amrheaderId,
									MtrDownloadStatusLookup.constants.COMPLETED);
							logger.info("After updateAmrMrDwnHdrStatus   --------------------------------   ");
						}
						else{
							logger.info("Inside AMR Error  --------------------------------   ");
							updateAmrMrDwnHdrStatus(amrheaderId,
									MtrDownloadStatusLookup.constants.ERROR);
							logger.info("After updateMrDwnHdrStatus   --------------------------------   ");
						}
					}

			}
				return true;
		}

		/**
		 * Reads the AMR header through its id and writes back a DTO that differs only in the
		 * download status.
		 */
		private void updateAmrMrDwnHdrStatus(
			CmAmrDwnHdr_Id headerId1, MtrDownloadStatusLookup statusLookup) {
		CmAmrDwnHdr_DTO headerDto=null;
		headerDto = headerId1.getEntity().getDTO();
		headerDto.setMtrDownloadStatus(statusLookup);
		headerId1.getEntity().setDTO(headerDto);			

		}
		/**
		 * Same status-only update, for the non-AMR header.
		 */
		private void updateMrDwnHdrStatus(
				CmMrDwnHdr_Id headerId1, MtrDownloadStatusLookup statusLookup) {
			CmMrDwnHdr_DTO headerDto=null;
			headerDto = headerId1.getEntity().getDTO();
			headerDto.setMtrDownloadStatus(statusLookup);
			headerId1.getEntity().setDTO(headerDto);			
		}
		private void updateOutMsgStatus(String outMsgId, String status) {
			Document emailDoc  = DocumentHelper.createDocument();
			Element emailEle = emailDoc.addElement("CMBINDERINITIATEBO");
			emailEle.addElement("outboundMessageId").addText(outMsgId);
			emailEle.addElement("status").addText(status);
			BusinessObjectDispatcher.fastUpdate(emailDoc);			
		}
		
	/**
	 * Fills an AMR detail DTO for the current account from its service point, the current meter
	 * configuration, the last meter read, the meter, the person details and the pre-check. It does
	 * not insert the DTO; executeWorkUnit does that. It throws CmMeterReadDownloadException for
	 * any missing key piece.
	 */
	private CmAmrDwnDtl_DTO prepareAmrMeterDownloadDetailData(
			ServiceAgreement_Id masterSaId) throws CmMeterReadDownloadException {
		CmAmrDwnDtl_DTO cmAmrDwnDtl = new CmAmrDwnDtl_DTO();
		ArrayList spAndmtrConfigId = getServicePointAndMeterConfigurationId(
				masterSaId, preCheckId, account);
		ServicePoint sp = null;
		MeterConfiguration_Id mtrConfigId = null;
		// getServicePointAndMeterConfigurationId returns either an empty list or a service point
		// followed by a configuration id that may be null. An empty list leaves both locals null
		// and leads to the error branch.
		switch (spAndmtrConfigId.size()) {
		case 1: {
			sp = (ServicePoint) spAndmtrConfigId.get(0);
			break;
		}
		case 2: {
			sp = (ServicePoint) spAndmtrConfigId.get(0);
			mtrConfigId = (MeterConfiguration_Id) spAndmtrConfigId.get(1);
			break;
		}
		}
		if (notNull(sp) && notNull(mtrConfigId)) {
			ServicePointStatusLookup servicePointStatus=sp.getServicePointStatus();
			cmAmrDwnDtl.setServicePointStatus(servicePointStatus);
			// Each value in the map is a digit string such as "152" or the default "000". It is
			// parsed into the register detail fields, so "000" becomes 0.
			Map<String, String> registrationDetailsMap = getRegisterDetails(mtrConfigId);
			cmAmrDwnDtl.setRegReadDtlKwh(new BigInteger(registrationDetailsMap.get("KWH")));
			cmAmrDwnDtl.setRegReadDtlKw(new BigInteger(registrationDetailsMap.get("KW")));
			cmAmrDwnDtl.setRegReadDtlKvah(new BigInteger(registrationDetailsMap.get("KVAH")));
			cmAmrDwnDtl.setRegReadDtlKva(new BigInteger(registrationDetailsMap.get("KVA")));
			cmAmrDwnDtl.setMeterConfigurationType((mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue()).trim());
			CmMeterReadsBusinessComponant_Impl meterReadBusinessComp = new CmMeterReadsBusinessComponant_Impl();
			// The component's map is keyed by the string forms of CmMeterReadConstants. This
			// method reads only the last meter read entry.
			Map<String,MeterRead_Id> meterRead = meterReadBusinessComp.getBillSegmentEndReadDateorInstallReadDownload(mtrConfigId,sp,account);
			
			/*
			 * Get the last Meter Read
			 */
			MeterRead_Id lastMeterRead = meterRead.get(CmMeterReadConstants.LAST_METER_READ_ID.toString());
			/*
			 * In case of SP & MC move out meter read may not correspond to current Meter Configuration (MC)
			 * Pick Meter Configuration, Meter Read information for current MC
			*/
			Meter_Id meter_Id = lastMeterRead.getEntity().getMeterConfiguration().getMeter().getId();
			// Compares the trimmed meter id strings. When they differ, both the meter and the last
			// read are switched to the current configuration's meter, using the newest qualifying
			// read from getRegisterReadId.
			if(!meter_Id.getIdValue().trim().equals(mtrConfigId.getEntity().getMeter().getId().getIdValue().trim())){
				meter_Id = mtrConfigId.getEntity().getMeter().getId();
				lastMeterRead = getRegisterReadId(mtrConfigId).getEntity().getId();
				logger.info(" ****  LAST MRID within if condition ******  ="+lastMeterRead);
			}
			
			// Every field below is derived from lastMeterRead. Without it the method throws
			// instead of returning a partial DTO.
			if(notNull(lastMeterRead)){
				cmAmrDwnDtl.setMeterReadId(lastMeterRead.getIdValue().trim());
				DateTime readDateTime =  preAuditUtility.getLastReadDateTime(lastMeterRead);
				cmAmrDwnDtl.setReadDateTime(readDateTime);
				String lastMeterReaderRemark = preAuditUtility.getLastMeterReadRemark(lastMeterRead);
				if(notNull(lastMeterReaderRemark)){
					cmAmrDwnDtl.setMeterReaderRemark(lastMeterReaderRemark);
				}
				MeterReadSource_Id meterReadSourceValue = lastMeterRead.getEntity().getMeterReadSourceId();
				if(notNull(meterReadSourceValue)){
					cmAmrDwnDtl.setMeterReadSource(meterReadSourceValue.getIdValue().trim());
				}
				else{
					logger.info("MeterReadSource for given Meter Id Missing*");
				}
				// The reads are keyed by unit of measure. A unit that is missing from the map
				// leaves its field unset instead of storing null.
				Map<String,BigDecimal> regRead = preAuditUtility.getLastMeterReads(lastMeterRead);
				BigDecimal lastMeterReadKwh = regRead.get("KWH");
				if(notNull(lastMeterReadKwh)){
					cmAmrDwnDtl.setRegReadKWH(lastMeterReadKwh);
				}
				BigDecimal lastMeterReadKvah = regRead.get("KVAH");
				if(notNull(lastMeterReadKvah)){
					cmAmrDwnDtl.setRegReadKvah(lastMeterReadKvah);
				}
				BigDecimal lastMeterReadKva = regRead.get("KVA");
				if(notNull(lastMeterReadKva)){
					cmAmrDwnDtl.setRegReadKva(lastMeterReadKva);
				}
				BigDecimal lastMeterReadKw = regRead.get("KW");
				if(notNull(lastMeterReadKw)){
					cmAmrDwnDtl.setRegReadKw(lastMeterReadKw);
				}
				
				// Taken again from lastMeterRead, which after the switch above belongs to the
				// current configuration's meter.
				Meter_Id meterId = lastMeterRead.getEntity().getMeterConfiguration().getMeter().getId();
				// Get the Meter Configuration Id for Last Meter Read Id
				cmAmrDwnDtl.setMeterConfigurationId(lastMeterRead.getEntity().getMeterConfiguration().getId().getIdValue().trim());
				// The service point id becomes part of the AMR detail key together with the AMR
				// header id.
				ServicePoint_Id sp_id=sp.getId();
				if(notNull(meterId))
				{
					cmAmrDwnDtl.setMeter(meterId.getIdValue());
					cmAmrDwnDtl.setSerialNumber(meterId.getEntity().getSerialNumber().trim());
					cmAmrDwnDtl.setManufacturer(meterId.getEntity().getModel().getDTO().getId().getManufacturer().getId().getIdValue().trim());
				}
				cmAmrDwnDtl.setCreationDateTime(getSystemDateTime());

				if(notNull(sp_id))
				{

					// The AMR detail is keyed by header and service point, whereas the non-AMR
					// detail is keyed by header and meter.
					CmAmrDwnDtl_Id amrdwnId = new CmAmrDwnDtl_Id(amrheaderId,sp_id);
					cmAmrDwnDtl.setId(amrdwnId);
					// Get the Meter Details
					String badgeNo = meterId.getEntity().getBadgeNumber();
					// Badge number and meter status come from the meter reached through
					// lastMeterRead.
					cmAmrDwnDtl.setBadgeNumber(badgeNo);
					MeterStatusLookup mtrStatusLookup = meterId.getEntity().getMeterStatus();
					cmAmrDwnDtl.setMeterStatus(mtrStatusLookup);
					// Get Customer Details from Account
					Map<String,String> personDetails = preAuditUtility.getPersonDetails(account.getId());
					// The id type is always LEGACTNO. The person id number is the kNo value from
					// getPersonDetails.
					cmAmrDwnDtl.setIdType("LEGACTNO");
					cmAmrDwnDtl.setPersonIdNumber(personDetails.get("kNo"));
					String personId = personDetails.get("kNo");
					cmAmrDwnDtl.setPersonIdNumber(personId);
					String entityName = personDetails.get("entityName");
					cmAmrDwnDtl.setEntityName(entityName);
					String adress1 = personDetails.get("address");
					cmAmrDwnDtl.setAddress1(adress1);

					cmAmrDwnDtl.setAccountId(account.getId().getIdValue().trim());
					// The binder initiator name is copied only when a pre-check entity exists for
					// preCheckId.
					Cmchkpradt_Id preCheckkId=new Cmchkpradt_Id(preCheckId);
					if(notNull(preCheckkId.getEntity()))
					{
						String binderInitName = (preCheckkId.getEntity().getBinderinitby());
						cmAmrDwnDtl.setBinderInitName(binderInitName.trim());
					}
					// Null when the account has no MRSEQN characteristic.
					String binderMrSequence=getBinderMrSequence(account);
					cmAmrDwnDtl.setBinderMrSeq(binderMrSequence);
					
					return cmAmrDwnDtl;
				}
				else
				{
					throw new CmMeterReadDownloadException(" Meter Id not found for account : "+account+" , Meter Configuration Id : "+ mtrConfigId.getIdValue().trim());
				}
			}
			else
			{
				throw new CmMeterReadDownloadException(" Last Meter Read Id not found for account : "+account+"\t,  Meter Configuration Id : "+ mtrConfigId.getIdValue().trim());
			}
			}else
			{
				// Reached when the service point or the configuration id is null.
				logger.error("Meter Configuration Id : "+mtrConfigId+" or Service Point"+sp+" are not Valid for account "+account);
				logger.info("Inside Non AMR Error   --------------------------------   ");
				 updateMrDwnHdrStatus(headerId,
							MtrDownloadStatusLookup.constants.ERROR);
				throw new CmMeterReadDownloadException(" Valid Meter Configuration Id/Service Point not found for account "+ account);
			}
		
	}

	/**
	 * Asks the CMPREVMTRRD business service for a previous meter read, sending the trimmed account
	 * and meter configuration ids. It wraps the returned mrId text in a MeterRead_Id.
	 */
	public MeterRead_Id fetchPrevMRId(Account_Id acctId,MeterConfiguration_Id mtrConfigId){
		Document request = DocumentHelper.createDocument();
		Element root1 = request.addElement("CMPREVMTRRD");
		root1.addElement("acctId").addText(acctId.getIdValue().trim());
		root1.addElement("mtrConfId").addText(mtrConfigId.getIdValue().trim());
		Document result = BusinessServiceDispatcher.execute(request);
		Element rootResult = result.getRootElement();
		// With dom4j, elementText gives null when the response has no mrId element, and that value
		// is passed on unchanged.
		String mrId = rootResult.elementText("mrId");
		logger.info("Previous MR Id :"+mrId);
		return new MeterRead_Id(mrId);
	}

	/**
	 * Fills a non-AMR detail DTO. It follows the same steps as the AMR version, but it also
	 * records an OK read and a seasonal flag, keys the detail by header and meter, and only logs,
	 * instead of throwing, when the last read or meter is missing. It throws only when the service
	 * point or configuration is missing.
	 */
	private CmMrDwnDtl_DTO prepareMeterDownloadDetailData(
	ServiceAgreement_Id masterSaId) throws CmMeterReadDownloadException {
		CmMrDwnDtl_DTO meterDwnDtl=new CmMrDwnDtl_DTO();
		ArrayList spAndmtrConfigId = getServicePointAndMeterConfigurationId(
		masterSaId, preCheckId, account);
		ServicePoint sp = null;
		MeterConfiguration_Id mtrConfigId = null;
		Meter_Id tempMeterId = null;
		// An empty list from the lookup leaves sp and mtrConfigId null and leads to the else
		// branch at the end.
		switch (spAndmtrConfigId.size()) {
		case 1: {
		sp = (ServicePoint) spAndmtrConfigId.get(0);
		break;
		}
		case 2: {
		sp = (ServicePoint) spAndmtrConfigId.get(0);
		mtrConfigId = (MeterConfiguration_Id) spAndmtrConfigId
		.get(1);
		break;
		}
		}
		if (notNull(sp) && notNull(mtrConfigId)) {
		ServicePointStatusLookup servicePointStatus=sp.getServicePointStatus();
		meterDwnDtl.setServicePointStatus(servicePointStatus);
		// The register digit strings are handled exactly as in the AMR version, with "000" when
		// the meter has no register for that unit.
		Map<String, String> registrationDetailsMap = getRegisterDetails(mtrConfigId);
		meterDwnDtl.setRegReadDtlKwh(new BigInteger(registrationDetailsMap.get("KWH")));
		meterDwnDtl.setRegReadDtlKw(new BigInteger(registrationDetailsMap.get("KW")));
		meterDwnDtl.setRegReadDtlKvah(new BigInteger(registrationDetailsMap.get("KVAH")));
		meterDwnDtl.setRegReadDtlKva(new BigInteger(registrationDetailsMap.get("KVA")));
		meterDwnDtl.setMeterConfigurationType((mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue()).trim());
		CmMeterReadsBusinessComponant_Impl meterReadBusinessComp = new CmMeterReadsBusinessComponant_Impl();
		Map<String,MeterRead_Id> meterRead = meterReadBusinessComp.getBillSegmentEndReadDateorInstallReadDownload(mtrConfigId,sp,account);
		/*
		* Get the last Meter Read
		*/
		MeterRead_Id lastMeterRead = meterRead.get(CmMeterReadConstants.LAST_METER_READ_ID.toString());
		/*
		* In case of SP & MC move out meter read may not correspond to current Meter Configuration (MC)
		* Pick Meter Configuration, Meter Read information for current MC
		*/
		 Meter_Id meterId = lastMeterRead.getEntity().getMeterConfiguration().getMeter().getId();
		// Keeps the meter of the read originally returned, before any switch below. The OK read
		// substitution later depends on it.
		tempMeterId=meterId;
		 // On a mismatch, meterId and lastMeterRead switch to the current configuration's meter
		 // and its newest qualifying read.
		 if(!meterId.getIdValue().trim().equals(mtrConfigId.getEntity().getMeter().getId().getIdValue().trim())){
			meterId = mtrConfigId.getEntity().getMeter().getId();
		lastMeterRead = getRegisterReadId(mtrConfigId).getEntity().getId();
		}
		// A null last read is only logged below, and the DTO is still built and returned.
		if(notNull(lastMeterRead)){
		meterDwnDtl.setMeterReadId(lastMeterRead.getIdValue().trim());
		DateTime readDateTime = preAuditUtility.getLastReadDateTime(lastMeterRead);
		meterDwnDtl.setReadDateTime(readDateTime);
		String lastMeterReaderRemark = preAuditUtility.getLastMeterReadRemark(lastMeterRead);
		if(notNull(lastMeterReaderRemark)){
		meterDwnDtl.setMeterReaderRemark(lastMeterReaderRemark);
		}
		MeterReadSource_Id meterReadSourceValue = lastMeterRead.getEntity().getMeterReadSourceId();
		if(notNull(meterReadSourceValue)){
		meterDwnDtl.setMeterReadSource(meterReadSourceValue.getIdValue().trim());
		}
		else{
		logger.info("MeterReadSource for given Meter Id Missing");
		}
		// The last register reads are copied per unit of measure, skipping any unit without a
		// value.
		Map<String,BigDecimal> regRead = preAuditUtility.getLastMeterReads(lastMeterRead);
		BigDecimal lastMeterReadKwh = regRead.get("KWH");
		if(notNull(lastMeterReadKwh)){
		meterDwnDtl.setRegReadKWH(lastMeterReadKwh);
		}
		BigDecimal lastMeterReadKvah = regRead.get("KVAH");
		if(notNull(lastMeterReadKvah)){
		meterDwnDtl.setRegReadKvah(lastMeterReadKvah);
		}
		BigDecimal lastMeterReadKva = regRead.get("KVA");
		if(notNull(lastMeterReadKva)){
		meterDwnDtl.setRegReadKva(lastMeterReadKva);
		}
		BigDecimal lastMeterReadKw = regRead.get("KW");
		if(notNull(lastMeterReadKw)){
		meterDwnDtl.setRegReadKw(lastMeterReadKw);
		}


		if(notNull(meterId))
		{
		// The non-AMR detail key is header id plus meter id, where the meter may be the
		// replacement from the switch above.
		CmMrDwnDtl_Id dwnId = new CmMrDwnDtl_Id(headerId,meterId);
		meterDwnDtl.setId(dwnId);
		// Get the Meter Details
		String badgeNo = meterId.getEntity().getBadgeNumber();
		meterDwnDtl.setBadgeNumber(badgeNo);
		MeterStatusLookup mtrStatusLookup = meterId.getEntity().getMeterStatus();
		meterDwnDtl.setMeterStatus(mtrStatusLookup);

		}
		else
		{
		// A missing meter is only logged, and the DTO keeps no id or meter fields.
		logger.error("Meter Id not found for account : "+account+" , Meter Configuration Id : "+ mtrConfigId.getIdValue().trim());
		}


		}

		else
		{
		logger.error(" Last Meter Read Id not found for account : "+account+"\t,  Meter Configuration Id : "+ mtrConfigId.getIdValue().trim());

		}
		// The OK read comes from the same component map as the last read.
		MeterRead_Id okMeterReadId = meterRead.get(CmMeterReadConstants.OK_METER_READ_ID.toString());
		/*
		 *  When the last read belongs to another meter, the current meter's read is used as the OK read as well
		*/
		if(!tempMeterId.equals(mtrConfigId.getEntity().getMeter().getId()))
			okMeterReadId = lastMeterRead;
		// Stores "1" or "0" from validateCRTDCO as the seasonal flag.
		String validateCRTDCO = validateCRTDCO(masterSaId);
		meterDwnDtl.setSeasonalFlag(validateCRTDCO);
		// The OK read fields are filled only when an OK read id is available. Each register value
		// is copied only when present.
		if(notNull(okMeterReadId)){
		meterDwnDtl.setOkMeterReadId(okMeterReadId.getIdValue().trim());
		// The OK read date comes from okMeterReadId, while the remark below is read through
		// lastMeterRead.
		DateTime readDateTime = preAuditUtility.getLastReadDateTime(okMeterReadId);
		meterDwnDtl.setOkReadDateTime(readDateTime);
		String lastMeterReaderRemark = preAuditUtility.getLastMeterReadRemark(lastMeterRead);
		if(notNull(lastMeterReaderRemark)){
		meterDwnDtl.setOkMeterReaderRemark(lastMeterReaderRemark);
		}
		Map<String,BigDecimal> okRegRead = preAuditUtility.getLastMeterReads(okMeterReadId);
		BigDecimal lastOkMeterReadKwh = okRegRead.get("KWH");
		if(notNull(lastOkMeterReadKwh)){
		meterDwnDtl.setOkRegReadKwh(lastOkMeterReadKwh);
		}
		BigDecimal lastOkMeterReadKvah = okRegRead.get("KVAH");
		if(notNull(lastOkMeterReadKvah)){
		meterDwnDtl.setOkRegReadKvah(lastOkMeterReadKvah);
		}
		BigDecimal lastOkMeterReadKva = okRegRead.get("KVA");
		if(notNull(lastOkMeterReadKva)){
		meterDwnDtl.setOkRegReadKva(lastOkMeterReadKva);
		}
		BigDecimal lastOkMeterReadKw = okRegRead.get("KW");
		if(notNull(lastOkMeterReadKw)){
		meterDwnDtl.setOkRegReadKw(lastOkMeterReadKw);
		}
		}
		// Get Customer Details from Account
		Map<String,String> personDetails = preAuditUtility.getPersonDetails(account.getId());
		// The same customer details as the AMR detail: id type LEGACTNO, person id number from
		// kNo, then the entity name and the first address line.
		meterDwnDtl.setIdType("LEGACTNO");
		meterDwnDtl.setPersonIdNumber(personDetails.get("kNo"));
		String personId = personDetails.get("kNo");
		meterDwnDtl.setPersonIdNumber(personId);
		String entityName = personDetails.get("entityName");
		meterDwnDtl.setEntityName(entityName);
		String adress1 = personDetails.get("address1");
		meterDwnDtl.setAddress1(adress1);

		meterDwnDtl.setAccountId(account.getId().getIdValue().trim());
		// The binder initiator name is copied only when the pre-check entity exists.
		Cmchkpradt_Id preCheckkId=new Cmchkpradt_Id(preCheckId);
		if(notNull(preCheckkId.getEntity()))
		{
		String binderInitName = (preCheckkId.getEntity().getBinderinitby());
		meterDwnDtl.setBinderInitName(binderInitName.trim());
		}
		// The MRSEQN characteristic value, or null when the account has none.
		String binderMrSequence=getBinderMrSequence(account);
		meterDwnDtl.setBinderMrSeq(binderMrSequence);

		return meterDwnDtl;
		}else
		{
		// Marks the non-AMR header ERROR before throwing. The catch in executeWorkUnit sets the
		// same status again.
		logger.error("Meter Configuration Id : "+mtrConfigId+" or Service Point"+sp+" are not Valid for account "+account);
		logger.info("Inside Non AMR Error   --------------------------------   ");
		 updateMrDwnHdrStatus(headerId,
							MtrDownloadStatusLookup.constants.ERROR);
		throw new CmMeterReadDownloadException(" Valid Meter Configuration Id/Service Point not found for account "+ account);
		}
	}

		/**
		 * Returns "1" if any characteristic on the service agreement has type CRTDCO and value N,
		 * both trimmed and compared case-insensitively; otherwise it returns "0". Example:
		 * characteristics CRTDCO=Y and CRTDCO=n give "1", because one match is enough.
		 */
		private String validateCRTDCO(ServiceAgreement_Id id) {
			String value="0";
			ServiceAgreementCharacteristics saChars=id.getEntity().getCharacteristics();
			for (ServiceAgreementCharacteristic characteristic : saChars) {
				if(characteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CRTDCO") && characteristic.getCharacteristicValue().trim().equalsIgnoreCase("N")){
					value="1";
				}
			}
			
			return value;
		}

		/**
		 * Finds the newest read for the meter configuration that is flagged for use on bills and
		 * has a register read with type flag 60 or 70. The read id is taken from the first row
		 * after sorting by read date time, latest first.
		 */
		private MeterRead_Id getRegisterReadId(MeterConfiguration_Id mrConfigId) {
			MeterRead_Id meterRead_Id = null;
			StringBuilder findFirstRegisterId = new StringBuilder();
			findFirstRegisterId.append(
					"select regread.mr_id from ci_mr mr,ci_reg_read regread where ")
					.append("regread.mr_id = mr.mr_id and regread.read_type_flg in('60','70')")
					.append("and mr.use_on_bill_sw='Y' and mr.mtr_config_id =:mrConfigId order by mr.read_dttm desc");

			PreparedStatement getRegRead = createPreparedStatement(findFirstRegisterId.toString());
			// The configuration id is bound as a StringId, as this bindId call requires.
			getRegRead.bindId("mrConfigId", (StringId)mrConfigId);
			meterRead_Id = new MeterRead_Id(getRegRead.firstRow().getString("MR_ID").trim());
		
			return meterRead_Id;
		}

		/**
		 * Returns an empty list when the pre-check has no RSP start date, when no service
		 * agreement service point is effective in the range, or when none of them is open.
		 * Otherwise it returns the service point at index 0 and the latest meter configuration at
		 * index 1, which may be null.
		 */
		private ArrayList getServicePointAndMeterConfigurationId(
				ServiceAgreement_Id masterSaId, String preCheckId, Account account) {
			MeterConfiguration_Id mtrConfigId = null;
			// The search range runs from the pre-check's RSP start date to today's system date.
			Date rspStartDate = preAuditUtility.getRspStartDate(preCheckId);
			Date rspEndDate = getSystemDateTime().getDate();
			DateTime sysDateTime = getSystemDateTime();
			Date rspDateRange[] = new Date[2];
			rspDateRange[0] = rspStartDate;
			rspDateRange[1] = rspEndDate;
			ArrayList spAndMtrConfig = new ArrayList<Object>();
			if (notNull(rspStartDate)) {
				List<ServiceAgreementServicePoint_Id> saspList = preAuditUtility
						.getEffectiveSP(masterSaId, rspDateRange);
				if (saspList.size() > 0) {
					// Picks the first service agreement service point that lacks a stop date or a
					// stop meter read.
					ServicePoint sp = getServicePoint(saspList);
					if (notNull(sp)) {
						spAndMtrConfig.add(0, sp);
						logger.info(" Service Point for Account : "+account+" and Master SA : "+masterSaId.getIdValue()+" is "+sp.getId().getIdValue().trim());
						//Get Meter Configuration Id
						mtrConfigId = preAuditUtility.getLatestMtrConfiguration(sp,sysDateTime);
						spAndMtrConfig.add(1, mtrConfigId);
						logger.info(" Meter Configuration Id for account "+account+" is : "+mtrConfigId);
					} else {
						logger.error("\tNo Service Point is configured for Sa = : "+masterSaId.getIdValue().trim());
					}
				} else {
					logger.error(" No Service Agreement Service Point (SA_SP) is configured for Sa  : "+masterSaId.getIdValue().trim());
				}
			} else {
				logger.error(" No RspStartDate found for the given Prechk_Id  : "+preCheckId.trim()+" in Cm_Chk_pradt table.");
			}
			return spAndMtrConfig;
		}

		/* Method to get Register Details of a Meter
		 * 
		 */
		private Map<String,String> getRegisterDetails(MeterConfiguration_Id meterConfigId){
			// Every unit starts at "000", so a meter without a register for a unit still yields a
			// parsable value.
			Map<String,String> registrationDetailsMap = new HashMap<String,String>();
			registrationDetailsMap.put("KWH", "000");
			registrationDetailsMap.put("KVAH", "000");
			registrationDetailsMap.put("KW", "000");
			registrationDetailsMap.put("KVA", "000");
			StringBuilder getMeterDetails = new StringBuilder();
			getMeterDetails.append("\tfrom Register reg ");
			getMeterDetails.append("\twhere reg.meterConfiguration.meter=:mrId ");
			Query  getMeterDetailsQuery = createQuery(getMeterDetails.toString());
			getMeterDetailsQuery.bindId("mrId", meterConfigId.getEntity().getMeter().getId());
			getMeterDetailsQuery.addResult("unitOfMeasure", "reg.unitOfMeasure");
			getMeterDetailsQuery.addResult("numberOfDigitsLeft", "reg.numberOfDigitsLeft");
			getMeterDetailsQuery.addResult("numberOfDigitsRight", "reg.numberOfDigitsRight");
			List meterDetailList = getMeterDetailsQuery.list();
			Iterator itr = meterDetailList.iterator();
			while(itr.hasNext()){
				QueryResultRow row = (QueryResultRow) itr.next();
				UnitOfMeasure uomValue = (UnitOfMeasure) row.get("unitOfMeasure");
				BigInteger noOfDigitsLeft = (BigInteger) row.get("numberOfDigitsLeft");
				BigInteger noOfDigitsRight = (BigInteger) row.get("numberOfDigitsRight");
				// Concatenates "1", the digits left and the digits right. Example: 5 left and 2
				// right give "152"; 10 left and 0 right give "1100".
				String registrationDetailValue =  "1"+noOfDigitsLeft.toString().trim()+noOfDigitsRight.toString().trim();
				// Keyed by the trimmed unit-of-measure id. A later register with the same unit
				// overwrites an earlier one. Units other than KWH, KVAH, KW and KVA are stored but
				// never read by the callers.
				registrationDetailsMap.put(uomValue.getId().getIdValue().trim(), registrationDetailValue);
			}
			return registrationDetailsMap;
			
		}
		
		/**
		 * Returns the ad hoc value of the first MRSEQN characteristic in the account's
		 * characteristic order, or null when there is none.
		 */
		private String getBinderMrSequence(Account account) {
			String binderMrSequence=null;
			for(Iterator<AccountCharacteristic> acctCharItr=account.getCharacteristics().iterator();acctCharItr.hasNext();){
				AccountCharacteristic acctChar = acctCharItr.next();
				if(acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("MRSEQN")){
					binderMrSequence = acctChar.getAdhocCharacteristicValue();
					break;
				}
			}
			return binderMrSequence;
		}
		
		/**
		 * Returns the service point of the first entry that has no stop date or no stop meter
		 * read, or null when every entry has both. The result depends on the order getEffectiveSP
		 * returns.
		 */
		private ServicePoint getServicePoint(
				List<ServiceAgreementServicePoint_Id> saspList) {
			ServicePoint sp = null;
			for (ServiceAgreementServicePoint_Id sasp : saspList) {
				ServiceAgreementServicePoint saspEntity=	sasp.getEntity();
				DateTime stopDateTime = saspEntity.getStopDateTime();
				MeterRead_Id stopMeterReadId = saspEntity.getStopMeterReadId();
				if(isNull(stopDateTime) || isNull(stopMeterReadId)){
					 sp=sasp.getEntity().getServicePoint();
					 break;
				}
			}
			return sp;
		}
		
	}
	
	/**
	 * Builds the query for accounts in the binder's bill cycle that have a PREAUDIT characteristic
	 * with value Y and an active, non-sub service agreement whose type has service type E. It
	 * returns the query itself; getJobWork runs it again through list and listSize.
	 */
	private Query<Account_Id> getCurrentCycleAmrAccounts(String billCycle, String outMessageId) {
		List<Account_Id> acctList = null;
		StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();
		checkIfExistesInHeaderQuery.append(" from CmAmrDwnHdr cmAmrDwnHdr");
		checkIfExistesInHeaderQuery.append(" where cmAmrDwnHdr.outboundMessageId =:outMessageId");
		Query<CmAmrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
		checkIfExistesInHeader.bindStringProperty("outMessageId",
				CmAmrDwnHdr.properties.outboundMessageId,
						outMessageId);
		ServiceAgreementStatusLookup sal=null;
		Query<Account_Id> getAccountsInBinder;
		// If an AMR header already exists for this outbound message id, accounts that already have
		// an AMR detail under such a header are excluded. Example: a first run stores 80 of 120
		// details, so the rerun returns only the other 40.
		if(checkIfExistesInHeader.listSize()>0){
			StringBuilder getAccountQuery = new StringBuilder();
			getAccountQuery.append(" from Account acct, AccountCharacteristic acctChar ");
			getAccountQuery.append(" where acct.id = acctChar.id.account ");
			getAccountQuery.append(" and acctChar.id.characteristicType=:charType ");
			getAccountQuery.append(" and acctChar.characteristicValue ='Y'");
			getAccountQuery.append(" and acct.billCycleId =:billCycleCode ");
			getAccountQuery.append("\tand acct.id NOT IN");
			getAccountQuery.append("\t(\tselect cmAmrDwnDtl.accountId");			
			getAccountQuery.append("\t \tfrom CmAmrDwnHdr cmAmrDwnHdr , CmAmrDwnDtl cmAmrDwnDtl");
			getAccountQuery.append("\t \twhere cmAmrDwnHdr.outboundMessageId = :outMessageId");
			getAccountQuery.append("\t \tand cmAmrDwnHdr.id = cmAmrDwnDtl.id.dwnld)");			
			// Keeps accounts with at least one service agreement that matches the service type,
			// sub-agreement and status binds below.
			getAccountQuery.append(" and acct.id IN " +
					"(select sa.account from ServiceAgreement sa , ServiceAgreementType saType " +
					"where sa.serviceAgreementType.id.saType = saType.id.saType " +
					"and  saType.serviceType.id ='E' and saType.isSubServiceAgreement =:subSa and sa.status =:saStatus )");
			
			getAccountsInBinder = createQuery(getAccountQuery.toString());
			BillCycle_Id billCycleId = new BillCycle_Id(
					billCycle.trim());
			getAccountsInBinder.bindId("billCycleCode", billCycleId);
			getAccountsInBinder.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
			getAccountsInBinder.bindBoolean("subSa", Bool.FALSE);
			getAccountsInBinder.bindStringProperty("outMessageId",
					CmAmrDwnHdr.properties.outboundMessageId,
							outMessageId);
			getAccountsInBinder.bindId("charType", new CharacteristicType_Id("PREAUDIT"));
			// Returns only the account id column, so the query yields Account_Id values.
			getAccountsInBinder.addResult("account", "acct.id");
			acctList = getAccountsInBinder.list();
			}
		else{
				// With no existing header, no exclusion is applied and every qualifying account is
				// returned.
				StringBuilder getAccountQuery = new StringBuilder();
				getAccountQuery.append(" from Account acct, AccountCharacteristic acctChar ");
				getAccountQuery.append(" where acct.id = acctChar.id.account ");
				getAccountQuery.append(" and acctChar.id.characteristicType=:charType ");
				getAccountQuery.append(" and acctChar.characteristicValue ='Y'");
				getAccountQuery.append(" and acct.billCycleId =:billCycleCode ");
				
				getAccountQuery.append(" and acct.id IN " +
						"(select sa.account from ServiceAgreement sa , ServiceAgreementType saType " +
						"where sa.serviceAgreementType.id.saType = saType.id.saType " +
						"and  saType.serviceType.id ='E' and saType.isSubServiceAgreement =:subSa and sa.status =:saStatus )");
				getAccountsInBinder = createQuery(getAccountQuery.toString());
				BillCycle_Id billCycleId = new BillCycle_Id(billCycle.trim());
				getAccountsInBinder.bindId("billCycleCode", billCycleId);
				getAccountsInBinder.bindId("charType", new CharacteristicType_Id("PREAUDIT"));
				getAccountsInBinder.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
				getAccountsInBinder.bindBoolean("subSa", Bool.FALSE);
				getAccountsInBinder.addResult("account", "acct.id");
				acctList = getAccountsInBinder.list();
			}
		
		return getAccountsInBinder;

	}
	
	/**
	 * The same account selection as getCurrentCycleAmrAccounts. The rerun exclusion uses the
	 * non-AMR header and detail tables instead.
	 */
	private Query<Account_Id> getCurrentCycleAccounts(String billCycle, String outMessageId) {
		List<Account_Id> acctList = null;
		StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();
		checkIfExistesInHeaderQuery.append(" from CmMrDwnHdr mtrDwnHdr");
		checkIfExistesInHeaderQuery.append(" where mtrDwnHdr.outboundMessageId =:outMessageId");
		ServiceAgreementStatusLookup sal=null;
		Query<CmMrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
		checkIfExistesInHeader.bindStringProperty("outMessageId",
				CmMrDwnHdr.properties.outboundMessageId,
						outMessageId);
		Query<Account_Id> getAccountsInBinder=null;
		// A header for this outbound message id means an earlier run. Accounts that already have a
		// non-AMR detail under it are left out.
		if(checkIfExistesInHeader.listSize()>0){
			StringBuilder getAccountQuery = new StringBuilder();
			getAccountQuery.append(" from Account acct, AccountCharacteristic acctChar ");
			getAccountQuery.append(" where acct.id = acctChar.id.account ");
			getAccountQuery.append(" and acctChar.id.characteristicType=:charType ");
			getAccountQuery.append(" and acctChar.characteristicValue ='Y'");
			getAccountQuery.append(" and acct.billCycleId =:billCycleCode ");
			getAccountQuery.append("\tand acct.id NOT IN");
			getAccountQuery.append("\t(\tselect mtrDwnDtl.accountId");			
			getAccountQuery.append("\t \tfrom CmMrDwnHdr mtrDwnHdr , CmMrDwnDtl mtrDwnDtl");
			getAccountQuery.append("\t \twhere mtrDwnHdr.outboundMessageId = :outMessageId");
			getAccountQuery.append("\t \tand mtrDwnHdr.id = mtrDwnDtl.id.dwnld)");			
			getAccountQuery.append(" and acct.id IN " +
					"(select sa.account from ServiceAgreement sa , ServiceAgreementType saType " +
					"where sa.serviceAgreementType.id.saType = saType.id.saType " +
					"and  saType.serviceType.id ='E' and saType.isSubServiceAgreement =:subSa and sa.status =:saStatus )");
			getAccountsInBinder = createQuery(getAccountQuery.toString());
			BillCycle_Id billCycleId = new BillCycle_Id(
					billCycle.trim());
			getAccountsInBinder.bindId("billCycleCode", billCycleId);
			getAccountsInBinder.bindId("charType", new CharacteristicType_Id("PREAUDIT"));
			getAccountsInBinder.bindStringProperty("outMessageId",
					CmMrDwnHdr.properties.outboundMessageId,
							outMessageId);
			getAccountsInBinder.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
			getAccountsInBinder.bindBoolean("subSa", Bool.FALSE);
			getAccountsInBinder.addResult("account", "acct.id");
			acctList = getAccountsInBinder.list();
			}
		else{
				// The first run for this outbound message id selects all qualifying accounts.
				StringBuilder getAccountQuery = new StringBuilder();
				getAccountQuery.append(" from Account acct, AccountCharacteristic acctChar ");
				getAccountQuery.append(" where acct.id = acctChar.id.account ");
				getAccountQuery.append(" and acctChar.id.characteristicType=:charType ");
				getAccountQuery.append(" and acctChar.characteristicValue ='Y'");
				getAccountQuery.append(" and acct.billCycleId =:billCycleCode ");
				
				getAccountQuery.append(" and acct.id IN " +
						"(select sa.account from ServiceAgreement sa , ServiceAgreementType saType " +
						"where sa.serviceAgreementType.id.saType = saType.id.saType " +
						"and  saType.serviceType.id ='E' and saType.isSubServiceAgreement =:subSa and sa.status =:saStatus )");
				getAccountsInBinder = createQuery(getAccountQuery.toString());
				BillCycle_Id billCycleId = new BillCycle_Id(billCycle.trim());
				getAccountsInBinder.bindId("billCycleCode", billCycleId);
				getAccountsInBinder.bindId("charType", new CharacteristicType_Id("PREAUDIT"));
				getAccountsInBinder.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
				getAccountsInBinder.bindBoolean("subSa", Bool.FALSE);
				getAccountsInBinder.addResult("account", "acct.id");
				acctList = getAccountsInBinder.list();
			}
		
		return getAccountsInBinder;

	}
	
	
	
	
	/**
	 * Create AMR Meter Download Header entry if it does not exist, and
	 * return the Header Id
	 * 
	 * @param billCycle
	 * @param outMessageId
	 * @param preCheckId
	 * @param totalRecordSize
	 * @param binderType
	 * @return
	 */
	private CmAmrDwnHdr_Id createMtrDwnAmrHdrEntry(String billCycle,
			String outMessageId, String preCheckId, BigInteger totalRecordSize,String binderType) {
		// Check if any header exist for this out message Id
		pdcoFlag=false;
		// Reuses the first AMR header stored for this outbound message id, if there is one.
		CmAmrDwnHdr_Id existingHeaderId = checkIfExistingAmrHeader(outMessageId);
		if (isNull(existingHeaderId)) {
			// Set before the window check below, so it is true even if no header ends up being
			// created.
			pdcoFlag=true;
			String groupCode = meterPreAuditUtility.getGroupCode(billCycle);
			String binderInitName = null;
			ArrayList<Date> winStAndEndDate = meterPreAuditUtility
					.getWindowStartEndDate(preCheckId);
			logger.info("");
			
			Date winEndDate = null;
			Date winStartDate = null;
			Cmchkpradt_Id preCheckkId = new Cmchkpradt_Id(preCheckId);
			Cmchkpradt cmchkpradt = preCheckkId.getEntity();
			Date binderInitDttm = cmchkpradt.getBinderInitDttm();
			DateTime creationDateTime = getSystemDateTime();
			if (notNull(preCheckkId.getEntity())) {
				binderInitName = (preCheckkId.getEntity().getBinderinitby())
						.trim();
			}

			// The header is created only when getWindowStartEndDate returns exactly two dates,
			// start then end. Otherwise existingHeaderId stays null.
			if (winStAndEndDate.size() == 2) {
				winStartDate = winStAndEndDate.get(0);
				winEndDate = winStAndEndDate.get(1);
				CmAmrDwnHdr_DTO amrDto = new CmAmrDwnHdr_DTO();
				amrDto.setBillCycle(billCycle);
				amrDto.setGroupCd(groupCode);
				amrDto.setTotRecDw(totalRecordSize);
				amrDto.setWindowStartDate(winStartDate);
				amrDto.setWindowEndDate(winEndDate);
				// The outbound message id stored is outMessageId. The header lookups and the
				// already-downloaded exclusion match on this column.
				amrDto.setOutboundMessageId(outMessageId);
				amrDto.setBinderInitName(binderInitName);
				amrDto.setMtrDownloadStatus(MtrDownloadStatusLookup.constants.PENDING);
				// Binder type, binder initiation date time, creation time, pre-check id and
				// service point id are stored only on the AMR header.
				amrDto.setBinderType(binderType);
				amrDto.setBinderInitDttm(binderInitDttm);
				amrDto.setCreationDateTime(creationDateTime);
				amrDto.setPreChkID(preCheckkId.getIdValue().trim());
				Cmchkpradt_Id cmchkpradt_Id = new Cmchkpradt_Id(preCheckkId.getIdValue().trim());
				// The pre-check's service point id, trimmed, is stored as the header's SdoID.
				String sdoId =	cmchkpradt_Id.getEntity().getServicePointId().getIdValue().trim();
				amrDto.setSdoID(sdoId);
				// The DTO sets no id, so the id is read back from the newly created entity.
				CmAmrDwnHdr headerEntity = amrDto.newEntity();
				existingHeaderId = headerEntity.getId();
				logger.info("Created Meter Download Header Entity with Id : "
						+ existingHeaderId.getIdValue());
			}
		}
		logger.info(" Meter Download Header Id : "
				+ existingHeaderId.getIdValue());
		return existingHeaderId;
	}

	/**
	 * Returns true when the account has at least one CI_CASE row of type CR_PDCO whose condition
	 * flag is OPEN. A closed case of that type does not cause a skip.
	 */
	private boolean skipCRPDCOAccount(Account account) {
		Boolean skipAccountflag = false;
		StringBuilder query = new StringBuilder();
		query.append(" SELECT cas.CASE_ID ");
		query.append(" FROM CI_CASE cas  ");
		query.append(" WHERE cas.CASE_TYPE_CD =:caseTypeCd ");
		query.append(" AND cas.ACCT_ID=:acctID ");
		query.append(" AND cas.CASE_COND_FLG='OPEN' ");
		
		CaseType_Id caseType_Id = new CaseType_Id("CR_PDCO");
		
		
		// Uses native table and column names, unlike the entity queries elsewhere in this class.
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindId("acctID",account.getId() );
		preparedStatement.bindId("caseTypeCd", caseType_Id );
		if(preparedStatement!=null){
		// Any matching row is enough to skip; the case ids themselves are not used.
		if (preparedStatement.list().size()>0)
			skipAccountflag = true;
		}
		return skipAccountflag;
	}
	
	/**
	 * Check if HeaderId Existing for this outMessage
	 * 
	 * @param outMessageId
	 * @return
	 */
	private CmAmrDwnHdr_Id checkIfExistingAmrHeader(String outMessageId) {
		// Returns the id of the first matching AMR header, or null when none matches the outbound
		// message id.
		logger.info("Test checkIfExistingHeader -------------------- ");
			StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();
			checkIfExistesInHeaderQuery.append(" from CmAmrDwnHdr cmAmrDwnHdr");
			checkIfExistesInHeaderQuery.append(" where cmAmrDwnHdr.outboundMessageId = :outMessageId");
			Query<CmAmrDwnHdr> checkIfExistesInAmrHeader = createQuery(checkIfExistesInHeaderQuery.toString());
			checkIfExistesInAmrHeader.bindStringProperty("outMessageId",
					CmMrDwnHdr.properties.outboundMessageId,
					outMessageId);
			if (checkIfExistesInAmrHeader.listSize() > 0) {
				return checkIfExistesInAmrHeader.firstRow().getId();
			}
		
		

		return null;
	}

	
	/**
	 * Create Meter Download Header entry if it does not exist, and
	 * return the Header Id
	 * 
	 * @param billCycle
	 * @param outMessageId
	 * @param preCheckId
	 * @param totalRecordSize
	 * @return
	 */
	private CmMrDwnHdr_Id createMtrDwnHdrEntry(String billCycle,
			String outMessageId, String preCheckId, BigInteger totalRecordSize) {
		// Check if any header exist for this out message Id
		CmMrDwnHdr_Id existingHeaderId = checkIfExistingHeader(outMessageId);
		// pdcoFlag is reset after the lookup and set to true only on the path that tries to create
		// a header.
		pdcoFlag=false;
		if (isNull(existingHeaderId)) {
			pdcoFlag=true;
			// Group code, window dates and initiator name are read only when a new header is
			// needed.
			String groupCode = meterPreAuditUtility.getGroupCode(billCycle);
			String binderInitName = null;
			ArrayList<Date> winStAndEndDate = meterPreAuditUtility
					.getWindowStartEndDate(preCheckId);
			logger.info("");
			
			Date winEndDate = null;
			Date winStartDate = null;
			Cmchkpradt_Id preCheckkId = new Cmchkpradt_Id(preCheckId);
			if (notNull(preCheckkId.getEntity())) {
				binderInitName = (preCheckkId.getEntity().getBinderinitby())
						.trim();
			}

			// As in the AMR version, a header is created only when exactly two window dates are
			// returned. Otherwise an error is logged and existingHeaderId stays null.
			if (winStAndEndDate.size() == 2) {
				winStartDate = winStAndEndDate.get(0);
				winEndDate = winStAndEndDate.get(1);
				CmMrDwnHdr_DTO hdrDto = new CmMrDwnHdr_DTO();
				hdrDto.setBillCycle(billCycle);
				hdrDto.setGroupCd(groupCode);
				hdrDto.setTotRecDw(totalRecordSize);
				hdrDto.setWindowStartDate(winStartDate);
				hdrDto.setWindowEndDate(winEndDate);
				// The outbound message id is set from outMessageId, as in the AMR header.
				hdrDto.setOutboundMessageId(outMessageId);
				hdrDto.setBinderInitName(binderInitName);
				// Every new header starts as PENDING. The worker later moves it to COMPLETED or
				// ERROR.
				hdrDto.setMtrDownloadStatus(MtrDownloadStatusLookup.constants.PENDING);
				// The generated id is read back from the entity created from the DTO.
				CmMrDwnHdr headerEntity = hdrDto.newEntity();
				existingHeaderId = headerEntity.getId();
				logger.info("Created Meter Download Header Entity with Id : "
						+ existingHeaderId.getIdValue());
			}
			else{
				logger.error("WinStart/End date Donot Exist");
			}
		}
		logger.info(" Meter Download Header Id : "
				+ existingHeaderId.getIdValue());
		return existingHeaderId;
	}

	/**
	 * Check if HeaderId Existing for this outMessage
	 * 
	 * @param outMessageId
	 * @return
	 */
	private CmMrDwnHdr_Id checkIfExistingHeader(String outMessageId) {
		// Returns the id of the first non-AMR header for the outbound message id, or null when
		// there is none.
		logger.info("Test checkIfExistingHeader -------------------- ");
			StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();
			checkIfExistesInHeaderQuery.append(" from CmMrDwnHdr mtrDwnHdr");
			checkIfExistesInHeaderQuery.append(" where mtrDwnHdr.outboundMessageId = :outMessageId");
			Query<CmMrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
			checkIfExistesInHeader.bindStringProperty("outMessageId",
					CmMrDwnHdr.properties.outboundMessageId,
					outMessageId);
			if (checkIfExistesInHeader.listSize() > 0) {
				return checkIfExistesInHeader.firstRow().getId();
			}
		
		

		return null;
	}
	/**
	 * This is the Primary Key Class for Worker Bean
	 * 
	 */
	private static final class CmMeterReadDownload_Id implements Id {

		/**
		 * The non-AMR work unit key: the trimmed header id and account id strings that getJobWork
		 * sets and executeWorkUnit reads back.
		 */
		String header_id = null;
		String accountId = null;
		

		public CmMeterReadDownload_Id(String header_id, String accountId) {
			this.setAccountId(accountId);
			this.setHeader_id(header_id);
			
		}

		/**
		 * Always false, so the framework never treats a unit key as empty.
		 */
		public boolean isNull() {
			return false;
		}

		/**
		 * Writes only the account id, so two keys for the same account render alike even if their
		 * header ids differ.
		 */
		public void appendContents(StringBuilder builder) {
			builder.append(accountId);
		}

		public String getAccountId() {
			return accountId;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		public String getHeader_id() {
			return header_id;
		}

		public void setHeader_id(String header_id) {
			this.header_id = header_id;
		}
	}
	
/**
 * The AMR work unit key: the same shape as CmMeterReadDownload_Id, but a separate class so that
 * the worker's cast matches the binder type.
 */
private static final class CmAmrMeterReadDownload_Id implements Id {

		String header_id = null;
		String accountId = null;
		

		public CmAmrMeterReadDownload_Id(String header_id, String accountId) {
			this.setAccountId(accountId);
			this.setHeader_id(header_id);
			
		}

		/**
		 * Always false, as in the non-AMR key.
		 */
		public boolean isNull() {
			return false;
		}

		/**
		 * Only the account id is written, as in the non-AMR key.
		 */
		public void appendContents(StringBuilder builder) {
			builder.append(accountId);
		}

		public String getAccountId() {
			return accountId;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		public String getHeader_id() {
			return header_id;
		}

		public void setHeader_id(String header_id) {
			this.header_id = header_id;
		}
	}

}
