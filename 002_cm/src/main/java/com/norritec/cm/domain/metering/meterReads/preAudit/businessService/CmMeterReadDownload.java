/*
 * Downloads meter reading details for the pre-audit accounts of one binder (bill cycle) against an
 * outbound message. The binder's type picks one of two parallel flows: AMR and CMRI binders use
 * the CmAmrDwnHdr/CmAmrDwnDtl entities, and every other binder uses CmMrDwnHdr/CmMrDwnDtl. Each
 * flow follows the same order: find the accounts still to process, reuse or create a header in
 * PENDING status, and run one CmMeterReadTask per account on a fixed thread pool sized from
 * feature configuration. The flow then inserts the detail DTOs that the tasks shared through a
 * synchronized set and sets the header to COMPLETED or ERROR. Reusing a header by outbound message
 * id and excluding accounts that already have detail rows lets a repeated call for the same
 * message pick up only the remaining accounts.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnDtl;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnDtl_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.utility.CmMeterReadTask;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The Business service is used to download Meter Reading Details for the accounts of a Binder. Downloaded Details are
 * stored in the entities CmMrDwnHdr, CmMrDwnDtl, or CmAmrDwnHdr, CmAmrDwnDtl for AMR and CMRI Binders.
 * 
 */

public class CmMeterReadDownload extends CmMeterReadDownload_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmMeterReadDownload.class);

	/**
	 * Supplies the group code for a bill cycle and the window start and end dates for a pre-check
	 * id; both are used only when a new header is built.
	 */
	private CmCommonUtilsPreAdt meterPreAuditUtility = new CmCommonUtilsPreAdt();

	/**
	 * Entry point for a change request; it reads the binder id, outbound message id and pre-check
	 * id from the request and does nothing unless all three are present. The binder type then
	 * decides which header and detail entities the download writes to.
	 */
	@Override
	protected void change(DataElement item) throws ApplicationError {

		String billCycle = item.get(STRUCTURE.BINDER_ID);
		String outMessageId = item.get(STRUCTURE.OUTMSG_ID);
		String preCheckId = item.get(STRUCTURE.PRE_CHK_ID);

		// A missing or blank value in any of the three fields ends the call with no work, no log
		// and no error.
		if (notNull(billCycle) && notNull(outMessageId) && notNull(preCheckId)) {
			if (notBlank(billCycle) && notBlank(outMessageId) && notBlank(preCheckId)) {
				
				CmBinderDetail_Id binderDetail_Id = new CmBinderDetail_Id(new BillCycle_Id(billCycle));
				
				// The binder type comes from the CmBinderDetail keyed by the bill cycle and is
				// trimmed, so a padded value such as "AMR  " still takes the AMR route.
				String binderType = binderDetail_Id.getEntity().getBinderType().trim();
				
				// The match ignores case, so "amr", "AMR" and "cmri" all take this branch; any
				// other type, including a blank one, takes the standard branch.
				if ("AMR".equalsIgnoreCase(binderType) || "CMRI".equalsIgnoreCase(binderType)) {
					// Retrieving Amr Binder details.
					logger.info(new StringBuilder(" Meter Read Download Process started for  Binder : ").append(billCycle)
							.append(" Out Message Id : ").append(outMessageId).append(" Pre Check Id : ")
							.append(preCheckId).toString());

					// Any exception from account lookup, header creation or processing is logged
					// here and rethrown, so the caller sees that the download failed.
					try {

						// Retrieving the accounts of the binder
						List<Account> acctList = getCurrentCycleAmrAccounts(billCycle, outMessageId);
						// The timer starts after the account query, so the logged duration covers
						// header creation, the worker tasks and the detail inserts, not the
						// account lookup.
						long initialTime = System.currentTimeMillis();

						// The count stored on a newly created header is the number of accounts
						// found by this call; on a repeated call it counts only the accounts not
						// yet downloaded.
						BigInteger totalRecordSize = BigInteger.valueOf(acctList.size());

						// With no accounts, no header is created or touched and no thread pool is
						// started; only the timing is logged.
						if (acctList.size() == 0) {
							logger.info(new StringBuilder(" No record exists, for Binder  :").append(billCycle)
									.append(" and Out Message id : ").append(outMessageId).toString());

						} else {
							/*
							 * Creates Downloaded Header and returns the ID which can be used to attach with the
							 * details
							 */
							CmAmrDwnHdr_Id amrHeaderId = createMtrDwnAmrHdrEntry(billCycle, outMessageId, preCheckId,
									totalRecordSize, binderType);

							// A null id means no header existed and none could be built because
							// the pre-check did not yield exactly two window dates; the accounts
							// are then skipped and no status is written.
							if (notNull(amrHeaderId)) {
								/*
								 * Processes all the customers under All the groups for a Binder and creates Meter Download Details
								 */
								startProcessingForAmrMtrDtl(acctList, amrHeaderId, outMessageId, preCheckId, billCycle);
							}
						}
						
						long endTime = System.currentTimeMillis();

						logger.info(new StringBuilder(" Initia Time : ").append(endTime).toString());

						long difference = endTime - initialTime;
						
						logger.info(new StringBuilder(" Total Time Taken  ================ : ").append(difference).toString());
						
					} catch (Exception e) {
						e.printStackTrace();
						logger.error(e.getMessage());
						throw e;
					}
				} else {
					logger.info(new StringBuilder(" Meter Read Download Process started for  Binder : ").append(billCycle)
							.append(" Out Message Id : ").append(outMessageId).append(" Pre Check Id : ")
							.append(preCheckId).toString());

					// Mirrors the AMR branch but writes to the standard header and detail
					// entities; failures are logged and rethrown in the same way.
					try {

						// Retrieving the accounts of the binder
						List<Account> acctList = getCurrentCycleAccounts(billCycle, outMessageId);
						long initialTime = System.currentTimeMillis();

						BigInteger totalRecordSize = BigInteger.valueOf(acctList.size());

						if (acctList.size() == 0) {
							logger.info(new StringBuilder(" No record exists, for Binder  :").append(billCycle)
									.append(" and Out Message id : ").append(outMessageId).toString());

						} else {
							/*
							 * Creates Downloaded Header and returns the ID which can be used to attach with the
							 * details
							 */
							CmMrDwnHdr_Id headerId = createMtrDwnHdrEntry(billCycle, outMessageId, preCheckId,
									totalRecordSize);

							// As in the AMR branch, a null header id skips detail processing and
							// leaves no status behind.
							if (notNull(headerId)) {
								/*
								 * Processes all the customers under All the groups for a Binder and creates Meter Download Details
								 */
								startProcessingForMtrDtl(acctList, headerId, outMessageId, preCheckId, billCycle);
							}
						}
						
						long endTime = System.currentTimeMillis();
						
						logger.info(new StringBuilder(" Initia Time : ").append(endTime).toString());
						
						long difference = endTime - initialTime;
						
						logger.info(new StringBuilder(" Total Time Taken  =============== : ").append(difference).toString());
						
					} catch (Exception e) {
						e.printStackTrace();
						logger.error(e.getMessage());
						throw e;
					}
				}

				/*
				 * Status flag set to C once all the accounts are processed
				 */

				DataElement rootElement = new DataElement();
				rootElement.put(STRUCTURE.STATUS_FLG, "C");

				logger.info(" Business Service Invokation Ends");

			}
		}
	}

	/**
	 * Delegates reading unchanged to the generated superclass.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		return super.read(header);
	}

	/**
	 * Returns the accounts in the bill cycle whose PREAUDIT characteristic is 'Y'. When a standard
	 * header already exists for the outbound message, accounts that already have a detail row
	 * under that message's header are left out. For example, with 100 flagged accounts and 40
	 * detail rows already written for this message, 60 accounts come back.
	 */
	private List<Account> getCurrentCycleAccounts(String billCycle, String outMessageId) {

		List<Account> acctList = null;

		// Checking if Out Bound Message already exists in Meter Download Header

		StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

		checkIfExistesInHeaderQuery.append(" from CmMrDwnHdr mtrDwnHdr");
		checkIfExistesInHeaderQuery.append(" where mtrDwnHdr.outboundMessageId =:outMessageId");

		Query<CmMrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());

		checkIfExistesInHeader.bindStringProperty("outMessageId", CmMrDwnHdr.properties.outboundMessageId, outMessageId);

		// A header for this message means an earlier run has started, so the NOT IN subquery
		// removes every account already present in CmMrDwnDtl under a header carrying the same
		// outbound message id.
		if (checkIfExistesInHeader.listSize() > 0) {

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
			getAccountQuery.append("\t \tand mtrDwnHdr.id = mtrDwnDtl.id.dwnld");
			getAccountQuery.append("\t )");

			Query<Account> getAccountsInBinder = createQuery(getAccountQuery.toString());

			BillCycle_Id billCycleId = new BillCycle_Id(billCycle.trim());

			getAccountsInBinder.bindId("billCycleCode", billCycleId);
			// Only accounts with the PREAUDIT characteristic valued 'Y' belong to the download;
			// the bill cycle id is trimmed before binding so padding in the request does not
			// prevent a match.
			getAccountsInBinder.bindId("charType", new CharacteristicType_Id("PREAUDIT"));
			getAccountsInBinder.bindStringProperty("outMessageId", CmMrDwnHdr.properties.outboundMessageId,
					outMessageId);

			getAccountsInBinder.addResult("acct", "acct");
			acctList = getAccountsInBinder.list();

		} else {

			// With no header for the message yet, nothing has been downloaded, so every flagged
			// account in the bill cycle is returned.
			StringBuilder getAccountQuery = new StringBuilder();

			getAccountQuery.append(" from Account acct, AccountCharacteristic acctChar ");
			getAccountQuery.append(" where acct.id = acctChar.id.account ");
			getAccountQuery.append(" and acctChar.id.characteristicType=:charType ");
			getAccountQuery.append(" and acctChar.characteristicValue ='Y'");
			getAccountQuery.append(" and acct.billCycleId =:billCycleCode ");

			Query<Account> getAccountsInBinder = createQuery(getAccountQuery.toString());

			BillCycle_Id billCycleId = new BillCycle_Id(billCycle.trim());

			getAccountsInBinder.bindId("billCycleCode", billCycleId);
			getAccountsInBinder.bindId("charType", new CharacteristicType_Id("PREAUDIT"));

			getAccountsInBinder.addResult("acct", "acct");
			acctList = getAccountsInBinder.list();

		}
		return acctList;
	}
	
	/**
	 * Same selection as getCurrentCycleAccounts, but the existence check and the exclusion
	 * subquery use the AMR header and detail entities, so AMR progress and standard progress are
	 * tracked separately.
	 */
	private List<Account> getCurrentCycleAmrAccounts(String billCycle, String outMessageId) {

		List<Account> acctList = null;

		// Checking if Out Bound Message already exists in AMR Meter Download Header

		StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

		checkIfExistesInHeaderQuery.append(" from CmAmrDwnHdr cmAmrDwnHdr");
		checkIfExistesInHeaderQuery.append(" where cmAmrDwnHdr.outboundMessageId =:outMessageId");

		Query<CmAmrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());

		checkIfExistesInHeader.bindStringProperty("outMessageId", CmAmrDwnHdr.properties.outboundMessageId, outMessageId);

		// An existing AMR header for the message switches to the query that skips accounts already
		// in CmAmrDwnDtl.
		if (checkIfExistesInHeader.listSize() > 0) {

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
			getAccountQuery.append("\t \tand cmAmrDwnHdr.id = cmAmrDwnDtl.id.dwnld");
			getAccountQuery.append("\t )");

			Query<Account> getAccountsInBinder = createQuery(getAccountQuery.toString());

			BillCycle_Id billCycleId = new BillCycle_Id(billCycle.trim());

			getAccountsInBinder.bindId("billCycleCode", billCycleId);
			getAccountsInBinder.bindId("charType", new CharacteristicType_Id("PREAUDIT"));
			getAccountsInBinder.bindStringProperty("outMessageId", CmAmrDwnHdr.properties.outboundMessageId,
					outMessageId);

			getAccountsInBinder.addResult("acct", "acct");
			acctList = getAccountsInBinder.list();

		} else {

			StringBuilder getAccountQuery = new StringBuilder();

			getAccountQuery.append(" from Account acct, AccountCharacteristic acctChar ");
			getAccountQuery.append(" where acct.id = acctChar.id.account ");
			getAccountQuery.append(" and acctChar.id.characteristicType=:charType ");
			getAccountQuery.append(" and acctChar.characteristicValue ='Y'");
			getAccountQuery.append(" and acct.billCycleId =:billCycleCode ");

			Query<Account> getAccountsInBinder = createQuery(getAccountQuery.toString());

			BillCycle_Id billCycleId = new BillCycle_Id(billCycle.trim());

			getAccountsInBinder.bindId("billCycleCode", billCycleId);
			getAccountsInBinder.bindId("charType", new CharacteristicType_Id("PREAUDIT"));

			getAccountsInBinder.addResult("acct", "acct");
			acctList = getAccountsInBinder.list();

		}
		return acctList;
	}

	/**
	 * Create Meter Download Header Entity and returns the entity id of MeterDownloadHeader.
	 * 
	 * @param billCycle
	 * @param outMessageId
	 * @param preCheckId
	 * @param totalRecordSize
	 * @return id of the existing or created header, null if none was created
	 */
	private CmMrDwnHdr_Id createMtrDwnHdrEntry(String billCycle, String outMessageId, String preCheckId,
			BigInteger totalRecordSize) {

		// An existing header for the outbound message is returned as is; its record count, window
		// dates and status are not rewritten on a repeated call.
		CmMrDwnHdr_Id existingHeaderId = checkIfExistingHeader(outMessageId);

		if (isNull(existingHeaderId)) {

			String groupCode = meterPreAuditUtility.getGroupCode(billCycle);

			String binderInitName = null;

			ArrayList<Date> winStAndEndDate = meterPreAuditUtility.getWindowStartEndDate(preCheckId);

			logger.info("");

			Date winEndDate = null;

			Date winStartDate = null;

			Cmchkpradt_Id preCheckkId = new Cmchkpradt_Id(preCheckId);

			// If the pre-check record cannot be loaded, the binder initiator name stays null on
			// the new header.
			if (notNull(preCheckkId.getEntity())) {
				binderInitName = preCheckkId.getEntity().getBinderinitby().trim();
			}

			// The header is created only when the utility returns exactly two dates, read as
			// window start and then window end; any other size leaves the id null, and change()
			// then skips the accounts.
			if (winStAndEndDate.size() == 2) {
				winStartDate = winStAndEndDate.get(0);
				winEndDate = winStAndEndDate.get(1);

				CmMrDwnHdr_DTO hdrDto = new CmMrDwnHdr_DTO();
				hdrDto.setBillCycle(billCycle);
				hdrDto.setGroupCd(groupCode);
				hdrDto.setTotRecDw(totalRecordSize);
				hdrDto.setWindowStartDate(winStartDate);
				hdrDto.setWindowEndDate(winEndDate);
				hdrDto.setOutboundMessageId(outMessageId);
				hdrDto.setBinderInitName(binderInitName);
				// New headers start as PENDING; startProcessingForMtrDtl moves them to COMPLETED
				// or ERROR after the worker tasks finish.
				hdrDto.setMtrDownloadStatus(MtrDownloadStatusLookup.constants.PENDING);

				CmMrDwnHdr headerEntity = hdrDto.newEntity();
				existingHeaderId = headerEntity.getId();
				logger.info(new StringBuilder("Created Meter Download Header Entity with Id : ")
						.append(existingHeaderId.getIdValue()).toString());
			}
		}

		if (notNull(existingHeaderId)) {
			logger.info(new StringBuilder(" Meter Download Header Id : ").append(existingHeaderId.getIdValue()).toString());
		}

		return existingHeaderId;
	}

	/**
	 * Create AMR Meter Download Header Entity and returns the entity id of the AMR MeterDownloadHeader.
	 * 
	 * @param billCycle
	 * @param outMessageId
	 * @param preCheckId
	 * @param totalRecordSize
	 * @param binderType
	 * @return id of the existing or created header, null if none was created
	 */
	private CmAmrDwnHdr_Id createMtrDwnAmrHdrEntry(String billCycle, String outMessageId, String preCheckId,
			BigInteger totalRecordSize, String binderType) {

		// An existing AMR header for this message is reused without changes, so the binder type,
		// pre-check id and counts of the first run are kept.
		CmAmrDwnHdr_Id existingHeaderId = checkIfExistingAmrHeader(outMessageId);

		if (isNull(existingHeaderId)) {

			String groupCode = meterPreAuditUtility.getGroupCode(billCycle);

			String binderInitName = null;

			ArrayList<Date> winStAndEndDate = meterPreAuditUtility.getWindowStartEndDate(preCheckId);

			logger.info("");

			Date winEndDate = null;

			Date winStartDate = null;

			Cmchkpradt_Id preCheckkId = new Cmchkpradt_Id(preCheckId);
			
			Cmchkpradt cmchkpradt = preCheckkId.getEntity();

			Date binderInitDttm = cmchkpradt.getBinderInitDttm();
			
			// The creation timestamp is the system date and time when the header is built, not the
			// binder initiation time, which is copied separately from the pre-check.
			DateTime creationDateTime = getSystemDateTime();
			
			if (notNull(preCheckkId.getEntity())) {
				binderInitName = preCheckkId.getEntity().getBinderinitby().trim();
			}

			if (winStAndEndDate.size() == 2) {
				winStartDate = winStAndEndDate.get(0);
				winEndDate = winStAndEndDate.get(1);

				CmAmrDwnHdr_DTO amrDto = new CmAmrDwnHdr_DTO();
				amrDto.setBillCycle(billCycle);
				amrDto.setGroupCd(groupCode);
				amrDto.setTotRecDw(totalRecordSize);
				amrDto.setWindowStartDate(winStartDate);
				amrDto.setWindowEndDate(winEndDate);
				amrDto.setOutboundMessageId(outMessageId);
				amrDto.setBinderInitName(binderInitName);
				amrDto.setMtrDownloadStatus(MtrDownloadStatusLookup.constants.PENDING);
				amrDto.setBinderType(binderType);
				amrDto.setBinderInitDttm(binderInitDttm);
				amrDto.setCreationDateTime(creationDateTime);
				// The AMR header also records the trimmed pre-check id and the service point id
				// taken from that pre-check record, which the standard header does not carry.
				amrDto.setPreChkID(preCheckkId.getIdValue().trim());
				
				Cmchkpradt_Id cmchkpradt_Id = new Cmchkpradt_Id(preCheckkId.getIdValue().trim());
				
				String sdoId = cmchkpradt_Id.getEntity().getServicePointId().getIdValue().trim();
				
				amrDto.setSdoID(sdoId);

				CmAmrDwnHdr headerEntity = amrDto.newEntity();
				existingHeaderId = headerEntity.getId();
				logger.info(new StringBuilder("Created Meter Download Header Entity with Id : ")
						.append(existingHeaderId.getIdValue()).toString());
			}
		}

		if (notNull(existingHeaderId)) {
			logger.info(new StringBuilder(" Meter Download Header Id : ").append(existingHeaderId.getIdValue()).toString());
		}

		return existingHeaderId;
	}

	/**
	 * Creates Thread for number of thread configured in Feature Config
	 * 
	 * @param acctList
	 * @param headerId
	 * @param outMessageId
	 * @param preCheckId
	 * @param billCycle
	 */
	private void startProcessingForMtrDtl(List<Account> acctList, CmMrDwnHdr_Id headerId, String outMessageId,
			String preCheckId, String billCycle) {
		logger.info("Start processing .......");
		
		// The pool size comes from the MRTHNO feature configuration; it is read on each call, so a
		// configuration change applies to the next download.
		int noOfThreads = getNumberOfThreads();
		int noOfAccounts = acctList.size();

		// Shared with every worker task; the set is synchronized because several pool threads can
		// reach it at once, and being a HashSet it keeps DTOs that are equal only once.
		Set<CmMrDwnDtl_DTO> downDtlData = Collections.synchronizedSet(new HashSet<CmMrDwnDtl_DTO>());
		// Shared error flag; it is set by an exception in this method and is also handed to every
		// task, and any true value at the end marks the whole header as ERROR.
		AtomicBoolean isRecordsInError = new AtomicBoolean();
		// Sized to the number of accounts, so await below can return only after the count has been
		// decremented once per account.
		CountDownLatch latch = new CountDownLatch(noOfAccounts);
		
		// Create thread pool.
		ExecutorService executor = Executors.newFixedThreadPool(noOfThreads);

		// One task is submitted per account, whatever the pool size; with 100 accounts and 8
		// threads, 8 run at a time and the other 92 wait in the executor's queue.
		for (Account acct : acctList) {
			// Create a worker thread, and start execution.
			executor.submit(new CmMeterReadTask(latch, acct, headerId, downDtlData, isRecordsInError, preCheckId,
					billCycle));
		}
		
		// Wait for worker threads to complete, and shutdown the thread pool.
		executor.shutdown();
		// shutdown() above stops new submissions but lets queued tasks finish, so waiting on the
		// latch here still sees every account handled.
		try {
			// Blocks the calling thread until the latch count, which started at the number of
			// accounts, reaches zero.
			latch.await();
			
			logger.info(new StringBuilder(" Inserting total Records in Meter Detail : ").append(downDtlData.size())
					.toString());
			
			int totalRecordInserted = 0;
			
			// Detail entities are created here on the calling thread, one per DTO left in the set,
			// only after all tasks are done; the count logged afterwards can be lower than the
			// account count if the set holds fewer DTOs.
			for (Iterator<CmMrDwnDtl_DTO> iterator = downDtlData.iterator(); iterator.hasNext();) {
				CmMrDwnDtl_DTO dwlDto = iterator.next();
				CmMrDwnDtl dto = dwlDto.newEntity();
				logger.info(new StringBuilder("   Entity ID   ").append(dto.getId().getDwnld()).toString());
				totalRecordInserted++;
			}
			
			logger.info(new StringBuilder(" Inserting total Records in Meter Detail : ").append(totalRecordInserted)
					.toString());
		} catch (InterruptedException e) {
			// An interrupt while waiting, or a failure while inserting, is not rethrown; it only
			// sets the error flag so the finally block records ERROR on the header.
			logger.info("Inside InterruptedException --------------------------------   ");
			e.printStackTrace();
			isRecordsInError.set(true);
		} catch (Exception e) {
			logger.info("Inside Exception   --------------------------------   ");
			e.printStackTrace();
			isRecordsInError.set(true);
		} finally {
			// The header status is always written here, even after a caught exception: ERROR if
			// the flag was set by any task or by this method, otherwise COMPLETED.
			if (isRecordsInError.get()) {
				logger.info("Inside finally   --------------------------------   ");
				updateMrDwnHdrStatus(headerId, MtrDownloadStatusLookup.constants.ERROR);
				logger.info("After updateMrDwnHdrStatus   --------------------------------   ");
				logger.info("After updateOutMsgStatus   --------------------------------   ");
			} else {
				updateMrDwnHdrStatus(headerId, MtrDownloadStatusLookup.constants.COMPLETED);
			}
		}
	}
	
	/**
	 * Creates Thread for number of thread configured in Feature Config for Amr Binder.
	 * 
	 * @param acctList
	 * @param headerId
	 * @param outMessageId
	 * @param preCheckId
	 * @param billCycle
	 */
	private void startProcessingForAmrMtrDtl(List<Account> acctList, CmAmrDwnHdr_Id headerId, String outMessageId,
			String preCheckId, String billCycle) {
		logger.info("Start processing .......");

		// Same flow as startProcessingForMtrDtl, but the tasks receive the AMR header id, their
		// DTOs become CmAmrDwnDtl rows, and the final status goes to the AMR header.
		int noOfThreads = getNumberOfThreads();

		int noOfAccounts = acctList.size();

		Set<CmAmrDwnDtl_DTO> downDtlData = Collections.synchronizedSet(new HashSet<CmAmrDwnDtl_DTO>());

		AtomicBoolean isRecordsInError = new AtomicBoolean();

		// Create CountDownLatch.
		CountDownLatch latch = new CountDownLatch(noOfAccounts);
		// Create thread pool.
		ExecutorService executor = Executors.newFixedThreadPool(noOfThreads);

		for (Account acct : acctList) {
			// Create a worker thread, and start execution.
			executor.submit(new CmMeterReadTask(latch, acct, headerId, downDtlData, isRecordsInError, preCheckId,
					billCycle));
		}
		// Wait for worker threads to complete, and shutdown the thread pool.
		executor.shutdown();
		try {
			// Waits until every account's task has counted the latch down before any AMR detail
			// row is inserted.
			latch.await();
			logger.info(new StringBuilder(" Inserting total Records in Meter Detail : ").append(downDtlData.size())
					.toString());
			int totalRecordInserted = 0;
			for (Iterator<CmAmrDwnDtl_DTO> iterator = downDtlData.iterator(); iterator.hasNext();) {
				CmAmrDwnDtl_DTO amrdwlDto = iterator.next();
				CmAmrDwnDtl dto = amrdwlDto.newEntity();
				logger.info(new StringBuilder("   Entity ID   ").append(dto.getId().getDwnld()).toString());
				totalRecordInserted++;
			}
			logger.info(new StringBuilder(" Inserting total Records in Meter Detail : ").append(totalRecordInserted)
					.toString());

		} catch (InterruptedException e) {
			logger.info("Inside InterruptedException --------------------------------   ");
			e.printStackTrace();
			isRecordsInError.set(true);
		} catch (Exception e) {
			logger.info("Inside Exception   --------------------------------   ");
			e.printStackTrace();
			isRecordsInError.set(true);
		} finally {
			// As in the standard flow, the AMR header ends as ERROR when the shared flag is set
			// and as COMPLETED otherwise.
			if (isRecordsInError.get()) {
				logger.info("Inside finally   --------------------------------   ");
				updateAmrMrDwnHdrStatus(headerId, MtrDownloadStatusLookup.constants.ERROR);
				logger.info("After updateMrDwnHdrStatus   --------------------------------   ");
				logger.info("After updateOutMsgStatus   --------------------------------   ");
			} else {
				updateAmrMrDwnHdrStatus(headerId, MtrDownloadStatusLookup.constants.COMPLETED);
			}
		}
	}

	/**
	 * Reads the option of type THNO under the MRTHNO feature configuration, using the first
	 * matching row, and parses its value as the worker thread count.
	 */
	private int getNumberOfThreads() {
		int numberOfthreads = 0;
		FeatureConfiguration_Id featconid = new FeatureConfiguration_Id("MRTHNO");

		Query<FeatureConfigurationOption_Id> optValueQuery = createQuery(
				" FROM FeatureConfigurationOption as featOpt," + "  FeatureConfiguration as featConfig "
						+ " WHERE featConfig.id = :featName" + " AND  featOpt.id.workforceManagementSystem = featConfig" + " AND  featOpt.id.optionType = :featOptType ");
		optValueQuery.bindId("featName", featconid);

		optValueQuery.bindStringProperty("featOptType", FeatureConfigurationOption.properties.optionType, "THNO");

		optValueQuery.addResult("optValResult", "featOpt.id");

		// The option entity is loaded from the id returned by the first row, and its value is the
		// raw text to parse.
		String featurconFigValue = optValueQuery.firstRow().getEntity().getValue();

		try {
			numberOfthreads = Integer.parseInt(featurconFigValue);

			logger.info(new StringBuilder(" No Of Threads Configured : ").append(numberOfthreads).toString());

		} catch (NumberFormatException numberFormatException) {
			// A non-numeric value is only logged, and the method then returns the initial value 0.
			logger.error(new StringBuilder(" Configured Thread Number is wrong : ").append(featurconFigValue)
					.append(" at feature Config : MRTHNO").toString());
		}

		return numberOfthreads;
	}
	
	/**
	 * Loads the AMR header, changes only its download status in the DTO, and writes the DTO back
	 * so the new status is stored on the entity.
	 */
	private void updateAmrMrDwnHdrStatus(CmAmrDwnHdr_Id headerId, MtrDownloadStatusLookup statusLookup) {

		CmAmrDwnHdr_DTO headerDto = headerId.getEntity().getDTO();
		headerDto.setMtrDownloadStatus(statusLookup);
		headerId.getEntity().setDTO(headerDto);
	}

	/**
	 * Same read, modify and write-back step as updateAmrMrDwnHdrStatus, applied to the standard
	 * download header.
	 */
	private void updateMrDwnHdrStatus(CmMrDwnHdr_Id headerId, MtrDownloadStatusLookup statusLookup) {

		CmMrDwnHdr_DTO headerDto = headerId.getEntity().getDTO();
		headerDto.setMtrDownloadStatus(statusLookup);
		headerId.getEntity().setDTO(headerDto);
	}

	/**
	 * Builds a CMBINDERINITIATEBO document holding the outbound message id and the new status, and
	 * hands it to BusinessObjectDispatcher.fastUpdate to change that outbound message's status.
	 */
	private void updateOutMsgStatus(String outMsgId, String status) {
		// Changing the Status of the outbound message

		Document emailDoc = DocumentHelper.createDocument();
		Element emailEle = emailDoc.addElement("CMBINDERINITIATEBO");

		emailEle.addElement("outboundMessageId").addText(outMsgId);
		emailEle.addElement("status").addText(status);

		BusinessObjectDispatcher.fastUpdate(emailDoc);

	}
	
	/**
	 * Returns the id of the first AMR header carrying the outbound message id, or null when there
	 * is none; createMtrDwnAmrHdrEntry uses it to decide between reusing a header and creating
	 * one.
	 */
	private CmAmrDwnHdr_Id checkIfExistingAmrHeader(String outMessageId) {

		logger.info("Test checkIfExistingHeader -------------------- ");

		StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

		checkIfExistesInHeaderQuery.append(" from CmAmrDwnHdr cmAmrDwnHdr");
		checkIfExistesInHeaderQuery.append(" where cmAmrDwnHdr.outboundMessageId = :outMessageId");

		Query<CmAmrDwnHdr> checkIfExistesInAmrHeader = createQuery(checkIfExistesInHeaderQuery.toString());

		checkIfExistesInAmrHeader.bindStringProperty("outMessageId", CmMrDwnHdr.properties.outboundMessageId,
				outMessageId);

		if (checkIfExistesInAmrHeader.listSize() > 0) {
			return checkIfExistesInAmrHeader.firstRow().getId();

		}
		return null;

	}

	/**
	 * Returns the id of the first standard header carrying the outbound message id, or null, so
	 * createMtrDwnHdrEntry creates a header only once per message.
	 */
	private CmMrDwnHdr_Id checkIfExistingHeader(String outMessageId) {

		logger.info("Test checkIfExistingHeader -------------------- ");

		StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();

		checkIfExistesInHeaderQuery.append(" from CmMrDwnHdr mtrDwnHdr");
		checkIfExistesInHeaderQuery.append(" where mtrDwnHdr.outboundMessageId = :outMessageId");

		Query<CmMrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());

		checkIfExistesInHeader.bindStringProperty("outMessageId", CmMrDwnHdr.properties.outboundMessageId, outMessageId);

		if (checkIfExistesInHeader.listSize() > 0) {
			return checkIfExistesInHeader.firstRow().getId();

		}
		return null;

	}

}
