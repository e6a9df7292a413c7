package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmchkpradtCmChkPradtRds;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CmPreAdtBatch extends CmPreAdtBatch_Gen {
	
	/**
	 * Static, so the nested worker class logs through this same logger.
	 */
	private final static Logger	logger			= LoggerFactory.getLogger(CmPreAdtBatch.class);
	
	/*
	 * (non-Javadoc)
	 * @see com.norritec.base.api.batch.JobWorker#getJobWork()
	 */
	@Override
	public JobWork getJobWork() {
		// Builds the work list from the soft parameters; the levels, SDO and binder given here are
		// passed unchanged to the validation and the checklist query.
		logger.info("*** Start in getJobWork()--@version 2.0 ***");
		
		String sdoLevel = getParameters().getSDOLevel().trim();
		String binderLevel = getParameters().getBinderLevel().trim();
		String sdo = "";
		String binder = "";
		// SDO is taken only when it is neither blank nor empty; otherwise it stays the empty
		// string set above, and binder below follows the same rule.
		if ((!isBlankOrNull(getParameters().getSDO())) && (!isEmptyOrNull(getParameters().getSDO()))) {
			sdo = getParameters().getSDO().trim();
		} else {
			logger.info("*** SDO has no value assigned ***");
		}
		if ((!isBlankOrNull(getParameters().getBinder())) && (!isEmptyOrNull(getParameters().getBinder()))) {
			binder = getParameters().getBinder().trim();
		} else {
			logger.info("*** BINDER has no value assigned  ***");
		}
		// System date and process (business) date are both read, because the checklist query
		// prefers the business date and uses the system date only when the business date is null.
		Date sysDate = getSystemDateTime().getDate();
		Date businessDate = getProcessDateTime().getDate();
		logger.info("---Start----Getting System date / Business date---------");
		logger.info("*** system Date ***" + sysDate);
		logger.info("*** business Date ***" + businessDate);
		logger.info("---End----System date / Business date---------");
		CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
		Cmchkpradt_Id id = null;
		ThreadWorkUnit threadWorkUnit;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// Step 1: Performing soft parameters input validations
		boolean validateFlag = commonUtilPreAdt.validateInput(sdoLevel, binderLevel, sdo, binder);
		logger.info("*** validateFlag ***" + validateFlag);
		// A failed soft-parameter validation skips the checklist query entirely and goes to the
		// error branch at the end.
		if (validateFlag) {
			// Step 2: Get all initiated pre audit checklist ids
			List<Cmchkpradt_Id> preAuditChkIdList;
			if (isNull(businessDate)) {
				preAuditChkIdList = commonUtilPreAdt.getPreAdtChkIdList(sysDate, sdoLevel, binderLevel, sdo, binder,
						"INIT");
			} else {
				preAuditChkIdList = commonUtilPreAdt.getPreAdtChkIdList(businessDate, sdoLevel, binderLevel, sdo,
						binder, "INIT");
			}
			// Step 3: Preparing thread work units from the pre audit checklist ids
			if (preAuditChkIdList.size() > 0) {
				// One work unit per checklist id, in the order the utility returned them; each
				// unit's primary id is the Cmchkpradt_Id that the worker casts back in
				// executeWorkUnit.
				for (Iterator<Cmchkpradt_Id> it = preAuditChkIdList.iterator(); it.hasNext();) {
					threadWorkUnit = new ThreadWorkUnit();
					id = it.next();
					threadWorkUnit.setPrimaryId(id);
					threadWorkUnitList.add(threadWorkUnit);
				}
				logger.info("------End getJobWork() method--@version 2.0--------");
				return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
			} else {
				// No initiated checklist matched: an error is recorded, and a one-unit job keyed
				// by the batch control id is still returned instead of an empty job.
				addError(MessageRepository.initBinderValidation());
				threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(getBatchControlId());
				threadWorkUnitList.add(threadWorkUnit);
				logger.info("*** There are no initiated binder existing ***");
				return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
			}
		} else {
			// Same single-unit fallback as above, but with the soft-parameter validation message.
			addError(MessageRepository.softParmValidationFail());
			threadWorkUnit = new ThreadWorkUnit();
			threadWorkUnit.setPrimaryId(getBatchControlId());
			threadWorkUnitList.add(threadWorkUnit);
			logger.error("*** Primary SoftParameter validations fail ***");
			logger.info("------End getJobWork() method--@version 2.0--------");
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		}
	}
	
	/**
	 * Tells the framework which worker class runs each unit produced by getJobWork.
	 */
	public Class<CmPreAdtBatchWorker> getThreadWorkerClass() {
		return CmPreAdtBatchWorker.class;
	}
	
	/**
	 * Processes one checklist per unit; its helper methods run queries and create entities through
	 * the batch context inherited from the generated base class.
	 */
	public static class CmPreAdtBatchWorker extends CmPreAdtBatchWorker_Gen {
		
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}
		
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("-----Start in executeWorkUnit()--@version 2.0 ***");
			Date sysDate = getSystemDateTime().getDate();
			Date businessDate = getProcessDateTime().getDate();
			boolean toDoCreation = false;
			boolean isBinder_Pre_Check_Fail = false;
			boolean recordCreated = false;
			MeterRead_Id currMrId = null;
			Date[] rspDateRange;
			ServicePoint sp = null;
			CmPreAdtBatch.CmPreAdtBatchWorker.MeterInfo mtrInfo = null;
			MeterReadRemark previousMeterReadRemark = null;
			MeterConfiguration_Id meterConfiguration_Id = null;
			MeterRead_Id currentMeterRead_Id = null;
			List<MeterRead_Id> meterReadIdList = null;
			// Step 1: Get the PreChkAdt Id from thread work unit
			Cmchkpradt_Id id = (Cmchkpradt_Id) unit.getPrimaryId();
			logger.info("--------Step 1: Getting PRE_CHK_ID-----");
			logger.info("*** PreChkAdt_ID ***" + id.getIdValue());
			// The binder id is the bill cycle code of the checklist entity, and every query below
			// is keyed by it.
			String binderId = id.getEntity().getBillCycle().getId().getIdValue();
			logger.info("--------Step 2: Getting corresponding Binder Id ( BillCycleCode ) using PRE_CHK_ID-----");
			logger.info("*** BinderId /BillCycleCode ***"
					+ id.getEntity().getBillCycle().getId().getIdValue());
			CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
			// Step 3: Get Read Search Period(RSP) date range
			if (isNull(businessDate)) {
				// The RSP range is a two-element array: index 0 is the start date and index 1 the
				// end date, used by the read and configuration queries below.
				rspDateRange = commonUtilPreAdt.getRSPDateRange(binderId, sysDate);
			} else {
				rspDateRange = commonUtilPreAdt.getRSPDateRange(binderId, businessDate);
			}
			// Step 4: Get all PRE Auditable Accounts
			List<Account_Id> accountIdList = getPreAuditableAccount(binderId, id);
			
			if (accountIdList.size() > 0) {
				if (!isNull(rspDateRange)) {
					// The label lets a failure deep inside the SA/SP loop jump straight to the
					// next account.
					accountLoop: for (Account_Id acctId : accountIdList) {
						// Step 5: Retrieving Elegible Service Agreement(SA)
						ServiceAgreement_Id saId = commonUtilPreAdt.getEligibleSA(acctId);
						logger.info("*** Eligible SA ID is ***" + saId);
						// A missing eligible SA for any one account ends the whole unit at once
						// (see the else branch), so later accounts are not checked and no binder
						// status is written.
						if (!isNull(saId)) {
							// Step 6: Getting effective SP within Read Search Period (RSP) - list of spId
							List<ServiceAgreementServicePoint> saspList = getEffectiveSP(saId, rspDateRange);
							// An SA with no SA/SP rows also ends the whole unit rather than only
							// this account.
							if (saspList.size() > 0) {
								// Step 6: process the SA/SPs in order of start date; fully stopped ones are skipped
								Collections.sort(saspList, new CmPreAdtBatch.CmPreAdtBatchWorker.SaSpComparatorByStartDttm());
								for (Iterator iterator = saspList.iterator(); iterator.hasNext();) {
									ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) iterator.next();
									DateTime stopDateTime = sasp.getStopDateTime();
									MeterRead_Id stopMeterReadId = sasp.getStopMeterReadId();
									// An SA/SP is skipped only when both the stop date-time and
									// the stop read are set; one that has only one of the two is
									// still processed.
									if ((!isNull(stopDateTime)) && (!isNull(stopMeterReadId))) {
										continue;
									} else {
										sp = sasp.getServicePoint();
										// Reset for each SA/SP so values from an earlier SA/SP are
										// not carried into this one.
										meterConfiguration_Id = null;
										meterReadIdList = null;
										if (!isNull(sp)) {
											// Step 7: Get the latest meter configuration during RSP(Read Search Period)- latestMeterConfigInfo
											logger.info("*** Effective SP_ID ***" + sp);
											// Returns null when the service point has no install
											// event with a read up to the end of the RSP; that
											// case ends the whole unit below.
											mtrInfo = getLatestMtrConfiguration(sp, rspDateRange);
											if (!isNull(mtrInfo)) {
												meterConfiguration_Id = mtrInfo.getMeterConfiguration_Id();
												currentMeterRead_Id = mtrInfo.getMeterRead_Id();
												// Step 8: Check if current read is available for the given meter configuration
												currMrId = checkReadisAvailable(mtrInfo,
														rspDateRange);
												// A null id means no usable read exists in the
												// window for this configuration.
												if (!isNull(currMrId)) {
													// Check if the meter read has been used up for bill segment
													boolean meterreadOnBill = checkWhetherMeterReadIsOnBill(currMrId);
													// A read that is already the end read of a frozen
													// bill segment fails the account.
													if (meterreadOnBill) {
														// Read already used on a frozen bill segment: raise error, create ToDo and
														// continue with the next account
														addError(MessageRepository.checkWhetherMeterReadIsOnBillValidation(
																acctId.getIdValue(), currMrId.getIdValue().trim()));
														logger.error("*** Current Read has been used on bill segment end read for this Account id "
																+ acctId);
														logger.error("*** that meter readId is ***" + currMrId);
														logger.error("*** so Creating to do ***");
														toDoCreation = createToDo();
														logger.info("*** toDoCreation ***" + toDoCreation);
														logger.info("*** Validation done for this Account Id " + acctId
																+ " FAIL");
														isBinder_Pre_Check_Fail = true;
														// Leaves any remaining SA/SPs of this account
														// unprocessed and moves on to the next account.
														continue accountLoop;
													} else {
														MeterReadRemarks meterReadRemarks = (currMrId
																.getEntity()).getRemarks();
														// Counts the remarks of the chosen read; zero or one
														// remark lets the account proceed, and two or more
														// fail it.
														int count = 0;
														for (Iterator iterator1 = meterReadRemarks.iterator(); iterator1
																.hasNext();) {
															previousMeterReadRemark = (MeterReadRemark) iterator1.next();
															count++;
														}
														if (count > 1) {
															addError(MessageRepository.multipleRemarksAvailableValidation(
																	acctId.getIdValue(), binderId));
															logger.error("*** Multiple Remarks available for this Account id "
																	+ acctId);
															logger.error("*** so Creating to do ***");
															toDoCreation = createToDo();
															logger.info("*** toDoCreation ***" + toDoCreation);
															logger.info("*** Validation done for this Account Id "
																	+ acctId + " FAIL");
															isBinder_Pre_Check_Fail = true;
															continue accountLoop;
														}
														// Step 10: if Reads are available, Populate the data in to pre audit read
														// table via populatePreAdtRead() method
														recordCreated = populatePreAdtRead(id, sp, acctId,
																meterConfiguration_Id, currMrId);
														// A successful insert moves on to the next SA/SP of
														// the same account, not the next account, so an
														// account with several open SA/SPs can get several
														// read rows.
														if (recordCreated) {
															logger.info("*** record has been populated in RD ***");
															logger.info("*** Validation done for this Account Id " + acctId
																	+ " PASS");
															continue;
														} else {
															addError(MessageRepository.noPopulationInRdTableValidation(
																	acctId.getIdValue(), binderId));
															logger.error("*** record could not be populated in RD ***");
															continue;
														}
													}
												} else {
													// No read available: raise error, create ToDo and go to next account
													addError(MessageRepository.noReadAvailableValidation(acctId.getIdValue(),
															binderId));
													logger.error("*** Read is not available for this Account id "
															+ acctId);
													logger.error("*** so Creating to do ***");
													toDoCreation = createToDo();
													logger.info("*** toDoCreation ***" + toDoCreation);
													logger.info("*** Validation done for this Account Id " + acctId
															+ " FAIL");
													isBinder_Pre_Check_Fail = true;
													continue accountLoop;
												}
											} else {
												// A missing meter configuration on any SP ends the
												// whole unit with true, leaving later accounts
												// unchecked and the binder status unwritten.
												addError(MessageRepository.noMeterConfigurationValidation(
														sp.getId().getIdValue(),
														acctId.getIdValue(), binderId));
												logger.error(
														"*** There is no Meter configuration details against this sp " + sp
																+ " & actId " + acctId);
												isBinder_Pre_Check_Fail = true;
												return true;
											}
										} else {
											// A null service point on an SA/SP likewise ends the
											// whole unit.
											addError(MessageRepository.noEffectiveSpValidation(saId.getIdValue(),
													acctId.getIdValue()));
											logger.error(
													"*** There is no effective SP against this saId " + saId
															+ " & account Id " + acctId);
											isBinder_Pre_Check_Fail = true;
											return true;
										}
									}
								}
							} else {
								// Reached when the SA has no SA/SP link with a '+' or '-'
								// howToUseRead.
								addError(MessageRepository.saSpIdValidation(saId.getIdValue().trim()));
								logger.error("*** There is no sa_sp_id against this saId ***" + saId);
								isBinder_Pre_Check_Fail = true;
								return true;
							}
						} else {
							addError(MessageRepository.noEligibleSAValidation(binderId, acctId.getIdValue()));
							logger.error("*** There is no eligible SA for this account Id " + acctId);
							isBinder_Pre_Check_Fail = true;
							return true;
						}
					}
					// Reached only after every account was processed; any account failure means no
					// PASS status and an extra binder-level error.
					if (isBinder_Pre_Check_Fail) {
						addError(MessageRepository.binderFailValidation(binderId));
						logger.error("*** This binder got failed, binder Id is ***" + binderId);
					} else {
						// Marks the binder PASS and uses the RSP start date as the checklist's
						// issue date.
						populateBinderStatus(id, BinderStatusLookup.constants.PASS_BINDER, rspDateRange[0]);
					}
					return true;
				} else {
					// Without an RSP range, none of the accounts can be checked.
					addError(MessageRepository.noRSPValidation(binderId));
					logger.error("*** Read Search Period Range is not available for this Binder Id " + binderId);
					isBinder_Pre_Check_Fail = true;
					return true;
				}
			} else {
				// Also reached on a rerun once every PREAUDIT account of the binder already has a
				// read row for this checklist.
				addError(MessageRepository.noAccountForBinderValidation(binderId));
				logger.error("*** No accounts are associated with this Binder id " + binderId);
				isBinder_Pre_Check_Fail = true;
				return true;
			}
		}
		
		/**
		 * Method to populate Binder status in PreChkId
		 * 
		 * @param cmchkpradt_Id
		 * @param lookup
		 * @param rspStartDate
		 */
		public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id, BinderStatusLookup lookup, Date rspStartDate) {
			// Changes go through the entity's DTO: read it, set the binder status and issue date,
			// then write it back with setDTO.
			Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();
			Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
			cmchkpradt_DTO.setBinderStatus(lookup);
			cmchkpradt_DTO.setIssueDate(rspStartDate);
			// Without this call, the changes made on the DTO would not reach the entity.
			cmchkpradt.setDTO(cmchkpradt_DTO);
		}
		
		/**
		 * Method to create To DO
		 * 
		 * @return true if the To Do entry was created
		 */
		private boolean createToDo() {
			logger.info("***Start To Do method***");
			boolean toCreation = true;
			try {
				ToDoEntry_DTO doEntry_DTO = new ToDoEntry_DTO();
				ToDoType_Id doType_Id = new ToDoType_Id("CMPREADT");
				doEntry_DTO.setToDoTypeId(doType_Id);
				MessageCategory_Id category_Id = new MessageCategory_Id(BigInteger.valueOf(90002));
				Message_Id message_Id = new Message_Id(category_Id, BigInteger.valueOf(10209));
				doEntry_DTO.setMessageId(message_Id);
				doEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.OPEN);
				doEntry_DTO.setCreationDateTime(getSystemDateTime());
				doEntry_DTO.setBatchControlId(getBatchControlId());
				doEntry_DTO.setBatchNumber(getBatchNumber());
				// Any exception from entity creation is caught below and turned into a false
				// result, so the account loop keeps running.
				doEntry_DTO.newEntity();
			} catch (Exception e) {
				logger.info("*** Error in creating To do ***" + e.getMessage());
				toCreation = false;
				return toCreation;
			}
			logger.info("*** Todo generation done ***");
			return toCreation;
		}
		
		/**
		 * @param currMrId
		 * @return true if this meter read is attached to bill segment
		 */
		boolean checkWhetherMeterReadIsOnBill(MeterRead_Id currMrId) {
			// Returns true when at least one frozen bill segment has an end register read that
			// belongs to the given meter read.
			boolean getRow = false;
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from BillSegment bseg,BillSegmentRegisterRead bsegRead, RegisterRead regRead ");
			qryBuff.append(" where bseg.id=bsegRead.id.billSegment ");
			qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
			// Only frozen segments count; a read used only on segments in other statuses does not
			// fail the account.
			qryBuff.append(" and bseg.billSegmentStatus=:bsegStatus ");
			qryBuff.append(" and regRead.meterRead=:currMrId ");
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			qry.bindId("currMrId", currMrId);
			List<QueryResultRow> list = qry.list();
			logger.info("*** IN checkWhetherMeterReadIsOnBill() list size is  " + list.size());
			if (list.size() > 0) {
				getRow = true;
			}
			return getRow;
		}
		
		/**
		 * Method to populate Pre Audit Read
		 * 
		 * @param id
		 * @param sp
		 * @param acct_id
		 * @param configuration_Id
		 * @param mr_Id
		 * @return boolean
		 */
		private boolean populatePreAdtRead(Cmchkpradt_Id id, ServicePoint sp, Account_Id acct_id,
				MeterConfiguration_Id configuration_Id, MeterRead_Id mr_Id) {
			// Inserts one child read row under the checklist with pending bill and pre-audit
			// status. It returns true whenever newEntity completes; an exception from it
			// propagates to the caller.
			logger.info(
					"------Step 9: if Reads are available, Populate the data in to pre audit read table via populatePreAdtRead() method--------");
			boolean recordCreated = false;
			CmchkpradtCmChkPradtRds cmChkPradtRds = id.getEntity().getCmChkPradtRds();
			CmChkPradtRd_DTO chkPradtRd_DTO = cmChkPradtRds.newChildDTO();
			Cmchkpradt cmchkpradt = id.getEntity();
			cmchkpradt.getServicePointId();
			// The child key pairs the checklist id with the trimmed meter read id, and the same
			// trimmed id is also stored in the meterReadId field.
			CmChkPradtRd_Id pradtRd_Id = new CmChkPradtRd_Id(id, mr_Id.getIdValue().trim());
			chkPradtRd_DTO.setId(pradtRd_Id);
			chkPradtRd_DTO.setAccountId(acct_id);
			chkPradtRd_DTO.setBillCycleId(cmchkpradt.getBillCycle().getId());
			// Bill status "PEND" and pre-audit status PENDING are the starting values for every
			// new row.
			chkPradtRd_DTO.setBillStatus("PEND");
			chkPradtRd_DTO.setCreationDateTime(getSystemDateTime());
			chkPradtRd_DTO.setMeterConfigurationId(configuration_Id);
			chkPradtRd_DTO.setMeterReadId(mr_Id.getIdValue().trim());
			chkPradtRd_DTO.setServicePointId(sp.getId());
			chkPradtRd_DTO.setPreAuditStatus(PreAuditStatusLookup.constants.PENDING);
			// Once this row exists, the subquery in getPreAuditableAccount excludes the account
			// for this checklist on later runs.
			chkPradtRd_DTO.newEntity();
			recordCreated = true;
			return recordCreated;
		}
		
		/**
		 * Method to get latest meter configuration details
		 * 
		 * @param sp
		 * @param rspDateRange
		 * @return MeterInfo of the latest install event, or null
		 */
		private MeterInfo getLatestMtrConfiguration(ServicePoint sp, Date[] rspDateRange) {
			// Finds the most recent INSTALL event on the service point whose read falls on or
			// before the RSP end and returns its history, configuration, read id and read time.
			logger.info(
					"------Step 7: Get the latest meter configuration during RSP(Read Search Period) via getLatestMtrConfiguration(sp,rspDateRange) method--------");
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
			qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
			qryBuff.append(" and spmtrevt.meterRead=mr.id ");
			qryBuff.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
			qryBuff.append(" and spmtrhist.servicePoint=:spId ");
			// Only an upper bound is applied, so an install made before the RSP start still
			// qualifies.
			qryBuff.append(" and mr.readDateTime <= :endRSPDate  ");
			
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindLookup("meterEventFlg", ServicePointMeterEventTypeLookup.constants.INSTALL);
			qry.bindId("spId", sp.getId());
			// One day is added to the end date so that reads taken during the end date itself pass
			// the <= test; for example, an end date of the 10th binds the 11th, and a read at
			// 15:00 on the 10th is included.
			qry.bindDate("endRSPDate", rspDateRange[1].addDays(1));
			qry.addResult("spmtrHistId", "spmtrhist.id");
			qry.addResult("meterConfigId", "spmtrhist.meterConfiguration.id");
			qry.addResult("mrId", "spmtrevt.meterRead.id");
			qry.addResult("readDttm", "mr.readDateTime");
			// Descending read time makes the first row the latest install event.
			qry.orderBy("readDttm", -1);
			QueryResultRow row = qry.firstRow();
			logger.info("*** Meter info first row object ***" + row);
			MeterInfo meterInfo = null;
			// No install event in range gives a null MeterInfo.
			if (!isNull(row)) {
				ServicePointMeterHistory_Id meterHistory_Id = (ServicePointMeterHistory_Id) row.get("spmtrHistId");
				MeterConfiguration_Id meterConfiguration_Id = (MeterConfiguration_Id) row.get("meterConfigId");
				MeterRead_Id meterRead_Id = (MeterRead_Id) row.get("mrId");
				DateTime read_Dtm = (DateTime) row.get("readDttm");
				meterInfo = new MeterInfo(meterHistory_Id, meterConfiguration_Id, meterRead_Id, read_Dtm);
			}
			return meterInfo;
		}
		
		/**
		 * @param saId,
		 * @param rspDateRange
		 * @return ServiceAgreementServicePoint List
		 */
		private List<ServiceAgreementServicePoint> getEffectiveSP(ServiceAgreement_Id saId, Date[] rspDateRange) {
			// Returns every SA/SP of the SA whose howToUseRead is '+' or '-'; the query applies no
			// date condition, and stopped links are filtered later by the caller.
			logger.info(
					"------Step 6:Getting effective SP within Read Search Period (RSP) via getEffectiveSP(saId,rspDateRange) method--------");
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from ServiceAgreementServicePoint sasp ");
			qryBuff.append(" where sasp.serviceAgreement=:saId");
			qryBuff.append(" and sasp.howToUseRead in ('+','-')");
			Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff.toString());
			qry.bindId("saId", saId);
			List<ServiceAgreementServicePoint> saspList = qry.list();
			logger.info("*** saspList size ***" + saspList.size());
			return saspList;
		}
		
		/**
		 * @param binderId
		 * @param preAuditId
		 * @return pre auditable account ids of the binder not yet in the pre audit read table
		 */
		private List<Account_Id> getPreAuditableAccount(String binderId, Cmchkpradt_Id preAuditId) {
			// Selects accounts on the binder whose PREAUDIT characteristic is 'Y', leaving out
			// those that already have a read row for this checklist and binder.
			logger.info(
					"------Step 4: Get all PRE Auditable Accounts via getPreAuditableAccount() method--------");
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from Account acct, AccountCharacteristic acctChar ");
			qryBuff.append(" where acct.id = acctChar.id.account ");
			qryBuff.append(" and acctChar.id.characteristicType=:charType ");
			qryBuff.append(" and acctChar.characteristicValue ='Y'");
			qryBuff.append(" and acct.billCycleId =:binderId ");
			// This exclusion makes reruns pick up only the accounts that did not get a read row
			// earlier.
			qryBuff.append(" and acct.id not in  ");
			qryBuff.append(" (");
			qryBuff.append(" select rd.account from CmChkPradtRd rd ");
			qryBuff.append(" where rd.id.preChkID = :preChkId ");
			qryBuff.append(" and rd.billCycle =:binderId ");
			qryBuff.append(" ) ");
			Query<Account_Id> qry = createQuery(qryBuff.toString());
			qry.bindId("preChkId", preAuditId);
			qry.bindId("binderId", new BillCycle_Id(binderId));
			qry.bindId("charType", new CharacteristicType_Id("PREAUDIT"));
			qry.addResult("acctId", "acct.id");
			List<Account_Id> accountIdList = new ArrayList<Account_Id>();
			// The list from the query replaces the empty list created on the line above.
			accountIdList = qry.list();
			if (accountIdList.size() > 0) {
				logger.info("*** for preChkId ***" + preAuditId.getIdValue());
				logger.info("*** accountIdList size***" + accountIdList.size());
				logger.info("*** and those Account_id's are as below***" + accountIdList.size());
				for (Account_Id acctId : accountIdList) {
					logger.info("***AccountId ***" + acctId);
				}
				return accountIdList;
			} else {
				logger.info("*** No accounts are associated with this Binder for preChkId***" + preAuditId.getIdValue());
				return accountIdList;
			}
		}
		
		/**
		 * Method to get current End meter read available within RSP for given config
		 * 
		 * @param mtrInfo,
		 * @param rspDateRange
		 * @return currentMeterRead_Id
		 */
		private MeterRead_Id checkReadisAvailable(MeterInfo mtrInfo, Date[] rspDateRange) {
			// Picks the latest bill-usable read for the configuration that falls inside the RSP
			// and is not earlier than the install read's time; returns null when there is none.
			logger.info(
					"------Step 8:whether there is an end read available for the given meter configuration via checkEndReadisAvailable(MeterInfo mtrInfo,Date[] rspDateRange) method--------");
			ServicePointMeterHistory_Id meterHistory_Id = mtrInfo.getMeterHistory_Id();
			MeterConfiguration_Id meterConfiguration_Id = mtrInfo.getMeterConfiguration_Id();
			MeterRead_Id meterRead_Id = mtrInfo.getMeterRead_Id();
			DateTime read_Dtm = mtrInfo.getRead_Dtm();
			logger.info("*** meterHistory_Id ***" + meterHistory_Id);
			logger.info("*** meterConfiguration_Id ***" + meterConfiguration_Id);
			logger.info("*** meterRead_Id ****" + meterRead_Id);
			logger.info("*** read_Dtm ***" + read_Dtm);
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from MeterRead mr,RegisterRead regread ");
			qryBuff.append(" where mr.meterConfiguration.id =:mtrConfigId ");
			// Three bounds apply: at least the RSP start, at most the RSP end plus one day, and at
			// least the install read time. For example, an install at 09:00 on the 5th within a
			// 1st–10th RSP gives a window from 09:00 on the 5th to the 11th.
			qryBuff.append(" and mr.readDateTime >=:rspStartDate ");
			qryBuff.append(" and mr.readDateTime <=:rspEndDate ");
			qryBuff.append(" and mr.readDateTime >=:read_Dtm ");
			qryBuff.append(" and mr.canUseOnBill='Y'");
			// The join to register reads yields one row per register, so a read with several
			// registers appears more than once.
			qryBuff.append(" and mr.id=regread.meterRead.id ");
			QueryResultRow row;
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindId("mtrConfigId", meterConfiguration_Id);
			qry.bindDate("rspStartDate", rspDateRange[0]);
			qry.bindDate("rspEndDate", rspDateRange[1].addDays(1));
			qry.bindDateTime("read_Dtm", read_Dtm);
			qry.addResult("currMrId", "mr.id");
			qry.addResult("currMrDttm", "mr.readDateTime");
			qry.addResult("readType", "regread.readType");
			// Latest read time first, then the highest readType breaks ties, so the first row is
			// the newest read.
			qry.orderBy("currMrDttm", -1);
			qry.orderBy("readType", -1);
			row = qry.firstRow();
			logger.info(
					"-------We are checking whether end read is available or not for the given mter configuration-----");
			MeterRead_Id currMrId = null;
			if (!isNull(row)) {
				currMrId = (MeterRead_Id) row.get("currMrId");
				DateTime currMrDttm = (DateTime) row.get("currMrDttm");
				logger.info(" ***currMrId ***" + currMrId);
				logger.info(" ***currMrDttm ***" + currMrDttm);
				
			} else {
				logger.info("*** Current meter read is not available within RSP for meter config***"
						+ meterConfiguration_Id);
			}
			return currMrId;
		}
		
		/**
		 * Comparator sort the sasp records based on start-date & time
		 *
		 */
		private class SaSpComparatorByStartDttm implements Comparator {
			/**
			 * Sorts SA/SP links by start date-time in ascending order; both arguments must be
			 * ServiceAgreementServicePoint.
			 */
			public int compare(Object obj1, Object obj2) {
				DateTime dt1 = ((ServiceAgreementServicePoint) obj1).getStartDateTime();
				DateTime dt2 = ((ServiceAgreementServicePoint) obj2).getStartDateTime();
				// ascending order
				return dt1.compareTo(dt2);
			}
		}
		
		/**
		 * Inner class MeterInfo holds spMeterHistory_Id,meterConfiguration_Id,mrId,readDttm
		 *
		 */
		private class MeterInfo {
			
			/**
			 * Holds the install event's history id, the configuration id and the install read's id
			 * and time from getLatestMtrConfiguration; checkReadisAvailable uses the read time as
			 * its lower bound.
			 */
			private ServicePointMeterHistory_Id meterHistory_Id;
			private MeterConfiguration_Id meterConfiguration_Id;
			private MeterRead_Id meterRead_Id;
			private DateTime read_Dtm;
			
			/**
			 * Stores the four values unchanged; nothing checks them for null.
			 */
			public MeterInfo(ServicePointMeterHistory_Id meterHistory_Id, MeterConfiguration_Id meterConfiguration_Id,
					MeterRead_Id meterRead_Id, DateTime read_Dtm) {
				super();
				this.meterHistory_Id = meterHistory_Id;
				this.meterConfiguration_Id = meterConfiguration_Id;
				this.meterRead_Id = meterRead_Id;
				this.read_Dtm = read_Dtm;
			}
			
			public MeterConfiguration_Id getMeterConfiguration_Id() {
				return meterConfiguration_Id;
			}
			
			public ServicePointMeterHistory_Id getMeterHistory_Id() {
				return meterHistory_Id;
			}
			
			public MeterRead_Id getMeterRead_Id() {
				return meterRead_Id;
			}
			
			public DateTime getRead_Dtm() {
				return read_Dtm;
			}
			
		}
		
	}
}
