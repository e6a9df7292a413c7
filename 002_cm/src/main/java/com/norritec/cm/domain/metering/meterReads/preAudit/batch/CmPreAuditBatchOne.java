/*
 * Runs a pre-audit batch for metering reads in two phases. getJobWork checks the SDO and binder
 * parameters and loads pre-audit check records, with status "UPLD", for the business date. For
 * each check it makes one work unit per account that carries the PREAUDIT characteristic in the
 * check's bill cycle and has no read row for that check yet. The check id travels with each unit
 * as supplemental data. Each worker then looks at the account's eligible service agreement and its
 * service points. It writes a PASSED read row for a stopped agreement's stop read, or a PENDING
 * row for the newest billable read, and reports other cases through addError.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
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
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmchkpradtCmChkPradtRds;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Batch job whose work list comes from getJobWork and whose units run in the
 * CmPreAuditBatchOneWorker class named by getThreadWorkerClass.
 */
public class CmPreAuditBatchOne extends CmPreAuditBatchOne_Gen {
	public static final Logger logger = LoggerFactory
			.getLogger(CmPreAuditBatchOne.class);

	/**
	 * Set again for each check inside getJobWork's loop, so after the loop it holds only the
	 * accounts of the last check processed.
	 */
	List<Account_Id> accountIdList;
	List<Account_Id> totalAccountIdList;

	@SuppressWarnings("unchecked")
	@Override
	public JobWork getJobWork() {
		logger.info("*** Start in getJobWork()--@version 2.0 ***");
		Set<String> sdoIdList = new HashSet<String>();
		Date[] rspDateRange = null;
		HashMap<String, Date[]> rspDateRangeMap = new HashMap<String, Date[]>();

		// The two level parameters are trimmed directly, so they must be supplied; SDO and binder
		// below are optional.
		String sdoLevel = getParameters().getSDOLevel().trim();
		String binderLevel = getParameters().getBinderLevel().trim();
		String sdo = "";
		String binder = "";
		// A blank or null SDO leaves sdo as the empty string set above, and validateInput receives
		// that empty value.
		if (isBlankOrNull(getParameters().getSDO())
				|| (isEmptyOrNull(getParameters().getSDO())))
			logger.info("*** SDO has no value assigned ***");
		else
			sdo = getParameters().getSDO().trim();

		if (isBlankOrNull(getParameters().getBinder())
				|| (isEmptyOrNull(getParameters().getBinder())))
			logger.info("*** BINDER has no value assigned  ***");
		else
			binder = getParameters().getBinder().trim();

		// The business (process) date is used when present; the system date is only a fallback,
		// chosen at the isNull check below.
		Date sysDate = getSystemDateTime().getDate();
		Date businessDate = getProcessDateTime().getDate();
		logger.info("---Start-------Getting System date / Business date---------");
		logger.info("*** system Date ***" + sysDate);
		logger.info("*** business Date ***" + businessDate);
		logger.info("---End----System date / Business date---------");

		CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
		List<Cmchkpradt_Id> preAuditChkIdList;
		Iterator<Cmchkpradt_Id> it;
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// The four trimmed parameters decide which path getJobWork takes; a false result skips all
		// check lookups.
		boolean validateFlag = commonUtilPreAdt.validateInput(sdoLevel,
				binderLevel, sdo, binder);
		logger.info("*** validateFlag ***" + validateFlag);

		if (validateFlag) {
			if (isNull(businessDate))
				preAuditChkIdList = commonUtilPreAdt.getPreAdtChkIdList(
						sysDate, sdoLevel, binderLevel, sdo, binder, "UPLD");
			else
				preAuditChkIdList = commonUtilPreAdt.getPreAdtChkIdList(
						businessDate, sdoLevel, binderLevel, sdo, binder,
						"UPLD");

			// Each check contributes its own account list, so an account in two matching checks
			// gets two units, each with a different check id.
			if (preAuditChkIdList.size() > 0) // there are initiated binder /SDO
			{
				it = preAuditChkIdList.iterator();
				while (it.hasNext()) {
					Cmchkpradt_Id id = it.next();

					// The check entity's bill cycle code serves as the binder id that filters
					// accounts in getPreAuditableAccount.
					accountIdList = getPreAuditableAccount((id
							.getEntity()).getBillCycle().getId().getIdValue()
							.trim(), id);

					Iterator<Account_Id> acctItr = accountIdList.iterator();
					while (acctItr.hasNext()) {
						ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
						threadWorkUnit.setPrimaryId(acctItr.next());
						// The worker reads this back with the same "preAdtId" key, so the two
						// strings must stay identical.
						threadWorkUnit.addSupplementalData("preAdtId", id);
						threadWorkUnitList.add(threadWorkUnit);
					}
				} // end of preAuditChkIdList WHILE loop
				logger.info("------End getJobWork() method--@version 2.0--------");
				return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
			} else {
				addError(MessageRepository.initBinderValidation());
				addError(MessageRepository.initBinderValidation());
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(this.getBatchControlId());
				threadWorkUnitList.add(threadWorkUnit);
				logger.info("*** There are no initiated binder existing ***");
				return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
			}
		} else {
			addError(MessageRepository.softParmValidationFail());
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			threadWorkUnit.setPrimaryId(this.getBatchControlId());
			threadWorkUnitList.add(threadWorkUnit);
			logger.error("*** Primary SoftParameter validations fail ***");
			logger.info("------End getJobWork() method--@version 2.0--------");
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		}
	}

	/**
	 * Builds native SQL that selects accounts whose PREAUDIT characteristic is 'Y' and whose bill
	 * cycle equals binderId. It excludes any account that already has a cm_chk_pradt_rd row for
	 * the same check id and bill cycle. Rerunning the batch therefore only queues accounts that
	 * have no read row yet. For example, if accounts A, B and C qualify and B already has a row
	 * for the check, the list is [A, C].
	 */
	public List<Account_Id> getPreAuditableAccount(String binderId,
			Cmchkpradt_Id preAuditId) {
		logger.info("------  PRE Auditable Accounts via getPreAuditableAccount() method--------");
		StringBuffer qryBuff = new StringBuffer("");
		SQLResultRow acctId = null;
		List<Account_Id> accountIdList = new ArrayList<Account_Id>();
		PreparedStatement preparedStatement = null;
		QueryIterator<SQLResultRow> iterator = null;

		qryBuff.append(" Select a.acct_id from ci_acct a , ci_acct_char ch where ch.char_val='Y'");
		qryBuff.append(" and ch.char_type_cd='PREAUDIT' ");
		qryBuff.append(" and ch.acct_id=a.acct_id ");
		qryBuff.append(" and a.bill_cyc_cd='" + binderId.trim() + "' ");
		qryBuff.append(" and not exists (Select rd.acct_id from cm_chk_pradt_rd rd where rd.acct_id=a.acct_id");
		qryBuff.append(" and rd.pre_chk_id='" + preAuditId.getIdValue().trim() + "'");
		qryBuff.append(" and rd.bill_cyc_cd='" + binderId.trim() + "' )");
		
		logger.info("before prepare statement:::::");
		try {
			preparedStatement = null;
			iterator = null;

			preparedStatement = createPreparedStatement(qryBuff.toString());
			iterator = preparedStatement.iterate();
			logger.info("START OF ITERATION:::::");
			while (iterator.hasNext()) {
				acctId = iterator.next();
				accountIdList.add(new Account_Id(acctId.getString("ACCT_ID")));
			}
			logger.info("END OF ITERATION:::::");
		} catch (Exception e) {
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ",
					" ", " "));
		} finally {
			// Cleanup runs only when the statement was created; the iterator is closed before the
			// statement.
			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}
		}
		logger.info("------  PRE Auditable Accounts via getPreAuditableAccount() END method--------");
		return accountIdList;
	}

	/**
	 * Processes one account per work unit, using the check id from the unit's supplemental data.
	 */
	public static class CmPreAuditBatchOneWorker extends
			CmPreAuditBatchOne_Gen.CmPreAuditBatchOneWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Each unit is committed on its own, so rows written for one account persist even if a
			// later account fails.
			return new CommitEveryUnitStrategy(this);
		}

		@SuppressWarnings("unchecked")
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("-----Start in executeWorkUnit()--@version 2.0 ***");
			Date sysDate = getSystemDateTime().getDate();
			Date businessDate = getProcessDateTime().getDate();
			Account_Id id;
			ServiceAgreement_Id saId = null;
			ServicePoint sp = null;
			MeterConfiguration_Id meterConfiguration_Id = null;
			MeterRead_Id meterRead_Id = null;
			List<ServiceAgreementServicePoint> saspList;
			String binderId;
			int count;
			MeterReadRemark previousMeterReadRemark = null;

			Cmchkpradt_Id pradtId = null;
			CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();

			id = (Account_Id) unit.getPrimaryId();
			// The account's bill cycle code is used only in messages and logs here; the check
			// record itself carries its own bill cycle.
			binderId = id.getEntity().getBillCycleId()
					.getIdValue();

			pradtId = (Cmchkpradt_Id) unit.getSupplementallData("preAdtId");
			logger.info("-------- PRE_CHK_ID-----" + pradtId);

			// Getting Binder ID i.e Bill Cycle Code using PRE_CHK_ID
			logger.info("--------Step 2: Getting corresponding Binder Id ( BillCycleCode ) using PRE_CHK_ID-----");
			logger.info("*** BinderId /BillCycleCode ***"
					+ id.getEntity().getBillCycleId().getIdValue());

			boolean isBinder_Pre_Check_Fail = false;
			// A null result means the account has no eligible agreement and goes straight to the
			// error branch at the end.
			saId = commonUtilPreAdt.getActiveEligibleSA(id);
			logger.info("*** Eligible SA ID is ***" + saId);
			if (!isNull(saId)) {
				saspList = getEffectiveSP(saId);
				sp = null;
				if (saspList.size() > 0) {
					// Links are processed in ascending order of start date time, oldest first, and
					// each pass of the loop can create one read row.
					Collections.sort(saspList, new SaSpComparatorByStartDttm());
				
					for(ServiceAgreementServicePoint sasp:saspList)
					{
						DateTime stopDateTime = sasp.getStopDateTime();
						MeterRead_Id stopMeterReadId = sasp.getStopMeterReadId();
						
						// The status belongs to the agreement, not to the link, so every link of
						// one agreement takes the same branch.
						ServiceAgreementStatusLookup saStaus = saId.getEntity().getStatus();
						
						// For a stopped agreement the stop read on the link is recorded. Its meter
						// configuration is taken from that read, not from install history.
						if(saStaus.isStopped())
						{
							sp = sasp.getServicePoint();
							// Both the stop date time and the stop read must be present; a link
							// with only one of them is reported as missing a stop read.
							if(notNull(stopDateTime) && notNull(stopMeterReadId))
							{
								// The final bill flag is computed and passed on to the row
								// builder.
								Boolean finalBillGenerated = commonUtilPreAdt.checkFinalBillGenerated(saId);
								MeterConfiguration meterConfiguration= stopMeterReadId.getEntity().getMeterConfiguration();
								meterConfiguration_Id = meterConfiguration.getId();
								
								boolean recordCreated = populatePreAdtForTdco(pradtId, sp,
										id, meterConfiguration_Id, stopMeterReadId,finalBillGenerated);
								
								if (recordCreated) {
									logger.info("*** record has been populated in RD ***");
									logger.info("*** Validation done for this Account Id "
											+ id + " PASS");
								} else {
									addError(MessageRepository
											.noPopulationInRdTableValidation(
													id.getIdValue(), binderId));
									logger.error("*** record could not be populated in RD ***");
								}
							}
							else
							{
								addError(MessageRepository.noStopReadPopulated(sp.getId().getIdValue()));
								logger.error("*** Stop read is not populated at SA/SP: ***" + sp);
							}
						}
						else
						{
							// Non-stopped branch: the read to record is found from the service
							// point's installed meters.
							sp = sasp.getServicePoint();
							meterConfiguration_Id = null;
							meterRead_Id = null;
							// A link with no service point ends the whole unit, so later links of
							// the agreement are not examined.
							if (isNull(sp)) {
								addError(MessageRepository
										.noEffectiveSpValidation(saId.getIdValue(), id.getIdValue()));
								logger.error("*** There is no effective SP against this saId "
										+ saId + " & account Id " + id);
								isBinder_Pre_Check_Fail = true;
								return true;
							}

							logger.info("*** Effective SP_ID ***" + sp);

							// Get the latest installed meter configuration
							// for the given Service Point
							MeterInfo mtrInfo = getLatestMtrConfiguration(sp);
							if (isNull(mtrInfo)) {
								addError(MessageRepository
										.noMeterConfigurationValidation(sp
												.getId().getIdValue(), id
												.getIdValue(), binderId));
								logger.error("*** There is no Meter configuration details against this sp "
										+ sp + " & actId " + id);
								isBinder_Pre_Check_Fail = true;
								return true;
							}
							meterConfiguration_Id = mtrInfo
									.getMeterConfiguration_Id();
							meterRead_Id = mtrInfo.getMeterRead_Id();
							// Picks the newest billable read on any meter history row of this
							// service point that has no removal date.
							MeterRead_Id currMrId = checkReadisAvailableNew(sp.getId().getIdValue());
							// No error is added in this case. The break leaves the loop, so later
							// links are skipped and the unit still returns true.
							if (isNull(currMrId)) // no billable read is available
							{
								logger.info("*** Read is not available for this Account id "
										+ id);
								logger.info("*** Validation done for this Account Id "
										+ id + " FAIL");
								isBinder_Pre_Check_Fail = true;
								break;
							} else {
								// A read counts as already billed when it is the end read of a
								// frozen or canceled bill segment.
								boolean existing = WhetherMeterReadIsOnBill(currMrId);
								if (existing) // current Meter read is on bill
								{
									logger.info("*** Current Read has been used on bill segment end read for this Account id "
											+ id);
									logger.info("*** Validation done for this Account Id "
											+ id + " FAIL");
									isBinder_Pre_Check_Fail = true;
									break;
								}
								
								MeterReadRemarks meterReadRemarks = currMrId.getEntity().getRemarks();
								Iterator<MeterReadRemark> remarksMRIterator = meterReadRemarks
										.iterator();
								// Counts the remarks on the chosen read: zero or one remark lets
								// the read through, and two or more stop the unit.
								count = 0;
								while (remarksMRIterator.hasNext()) {
									previousMeterReadRemark = remarksMRIterator
											.next();
									count++;
								}
								// With several remarks, an error is added, a To Do entry is
								// attempted, and the unit ends without writing a row for this or
								// any later link.
								if (count > 1)
								{
									addError(MessageRepository
											.multipleRemarksAvailableValidation(
													id.getIdValue(), binderId));
									logger.error("*** Multiple Remarks available for this Account id "
											+ id);
									logger.error("*** so Creating to do ***");
									boolean toDoCreation = createToDo();
									logger.info("*** toDoCreation ***"
											+ toDoCreation);
									logger.info("*** Validation done for this Account Id "
											+ id + " FAIL");
									isBinder_Pre_Check_Fail = true;
									return true;
								}
								// Populate in pre audit READ table with
								// status=PENDING
								boolean recordCreated = populatePreAdtRead(
										pradtId, sp, id, meterConfiguration_Id,
										currMrId);
								
								if (recordCreated) {
									logger.info("*** record has been populated in RD ***");
									logger.info("*** Validation done for this Account Id "
											+ id + " PASS");
								} else {
									addError(MessageRepository
											.noPopulationInRdTableValidation(
													id.getIdValue(), binderId));
									logger.error("*** record could not be populated in RD ***");
								}
							}
						}
					}
					return true;
				} else {
					addError(MessageRepository.saSpIdValidation(saId
							.getIdValue().trim()));
					logger.error("*** There is no sa_sp_id against this saId ***"
							+ saId);
					isBinder_Pre_Check_Fail = true;
					return true;
				}
			} else {
				addError(MessageRepository.noEligibleSAValidation(binderId, id
						.getIdValue()));
				logger.error("*** There is no eligible SA for this account Id "
						+ id);
				isBinder_Pre_Check_Fail = true;
				return true;
			}
		}
		private List<ServiceAgreementServicePoint> getEffectiveSP(
				ServiceAgreement_Id saId) {
			logger.info("------Step 6:Getting effective SP within Read Search Period (RSP) via getEffectiveSP(saId,rspDateRange) method--------");
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from ServiceAgreementServicePoint sasp ");
			qryBuff.append(" where sasp.serviceAgreement=:saId");
			qryBuff.append(" and sasp.howToUseRead in ('+','-')");
			Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff
					.toString());
			qry.bindId("saId", saId);
			List<ServiceAgreementServicePoint> saspList = qry.list();

			logger.info("*** saspList size ***");
			return saspList;
		}
		/**
		 * Step 7 To get the latest installed meter configuration of the
		 * service point with a read up to one day after the system date
		 * 
		 * @param sp
		 * @return the meter info, or null if none is found
		 */
		private MeterInfo getLatestMtrConfiguration(ServicePoint sp) {
			// Joins meter history, install events and their reads for this service point, with
			// read date time up to the system date plus one day. Sorting by read date time
			// descending and taking the first row selects the latest install, and null means no
			// install qualifies.
			logger.info("------Step 7: Get the latest meter configuration during RSP(Read Search Period) via getLatestMtrConfiguration(sp,rspDateRange) method--------");

			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
			qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
			qryBuff.append(" and spmtrevt.meterRead=mr.id ");
			qryBuff.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
			qryBuff.append(" and spmtrhist.servicePoint=:spId ");
			qryBuff.append(" and mr.readDateTime <= :endRSPDate  ");
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindLookup("meterEventFlg",
					ServicePointMeterEventTypeLookup.constants.INSTALL);
			qry.bindId("spId", sp.getId());
			qry.bindDate("endRSPDate", getSystemDateTime().getDate().addDays(1));
			qry.addResult("spmtrHistId", "spmtrhist.id");
			qry.addResult("meterConfigId", "spmtrhist.meterConfiguration.id");
			qry.addResult("mrId", "spmtrevt.meterRead.id");
			qry.addResult("readDttm", "mr.readDateTime");
			qry.orderBy("readDttm", -1);

			QueryResultRow row = qry.firstRow();
			logger.info("*** Meter info first row object ***" + row);

			MeterInfo meterInfo = null;
			if (!isNull(row)) {
				ServicePointMeterHistory_Id meterHistory_Id = (ServicePointMeterHistory_Id) row
						.get("spmtrHistId");
				MeterConfiguration_Id meterConfiguration_Id = (MeterConfiguration_Id) row
						.get("meterConfigId");
				MeterRead_Id meterRead_Id = (MeterRead_Id) row.get("mrId");
				DateTime read_Dtm = (DateTime) row.get("readDttm");
				meterInfo = new MeterInfo(meterHistory_Id,
						meterConfiguration_Id, meterRead_Id, read_Dtm);
			}
			return meterInfo;
		}
		
		/**
		 * Native SQL over the service point's meter history rows without a removal date. It joins
		 * reads by configuration, keeps only those with use_on_bill_sw 'Y' whose source code is
		 * not 'FA', and orders them newest first. It returns the first row's MR_ID, or null when
		 * there are no rows.
		 */
		private MeterRead_Id checkReadisAvailableNew(String sp_id)
		{
			StringBuilder query=new StringBuilder("");

			
			query.append(" Select mr.read_dttm, mr.mr_id MR_ID from ci_sp_mtr_hist his , ci_mr mr ");
			query.append(" where mr.mtr_config_id =his.mtr_config_id ");
			query.append(" and his.removal_dttm is null ");
			query.append(" and his.sp_id='" + sp_id.trim() + "'");
			query.append(" and mr.use_on_bill_sw ='Y' ");
			query.append(" and mr.mr_source_cd !='FA' ");
			query.append(" order by  mr.read_dttm desc  ");

			PreparedStatement prepStament=createPreparedStatement(query.toString());
			prepStament.execute();
			MeterRead_Id currMrId=null;

				if(!isNull(prepStament.firstRow()))
				{
					currMrId=new MeterRead_Id(prepStament.firstRow().getString("MR_ID"));
				}
				logger.info(" *** check for read exist *** "+currMrId);
				return currMrId;
			
		}

		private MeterRead_Id checkReadisAvailable(MeterInfo mtrInfo,
				Date[] rspDateRange) {
			logger.info("------Step 8:whether there is an end read available for the given meter configuration via checkEndReadisAvailable(MeterInfo mtrInfo,Date[] rspDateRange) method--------");
			ServicePointMeterHistory_Id meterHistory_Id = mtrInfo
					.getMeterHistory_Id();
			MeterConfiguration_Id meterConfiguration_Id = mtrInfo
					.getMeterConfiguration_Id();
			MeterRead_Id meterRead_Id = mtrInfo.getMeterRead_Id();
			DateTime read_Dtm = mtrInfo.getRead_Dtm();
			logger.info("*** meterHistory_Id ***" + meterHistory_Id);
			logger.info("*** meterConfiguration_Id ***"
					+ meterConfiguration_Id);
			logger.info("*** meterRead_Id ****" + meterRead_Id);
			logger.info("*** read_Dtm ***" + read_Dtm);

			StringBuffer qryBuff = new StringBuffer("");

			qryBuff.append(" from MeterRead mr,RegisterRead regread ");
			qryBuff.append(" where mr.meterConfiguration.id =:mtrConfigId ");
			qryBuff.append(" and mr.readDateTime >=:rspStartDate ");
			qryBuff.append(" and mr.readDateTime <=:rspEndDate ");
			qryBuff.append(" and mr.readDateTime >=:read_Dtm ");
			qryBuff.append(" and mr.canUseOnBill='Y'");
			qryBuff.append(" and mr.id=regread.meterRead.id ");

			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindId("mtrConfigId", meterConfiguration_Id);
			qry.bindDate("rspStartDate", rspDateRange[0]);
			qry.bindDate("rspEndDate", rspDateRange[1].addDays(1));
			qry.bindDateTime("read_Dtm", read_Dtm);
			qry.addResult("currMrId", "mr.id");
			qry.addResult("currMrDttm", "mr.readDateTime");
			qry.addResult("readType", "regread.readType");
			qry.orderBy("currMrDttm", -1);
			qry.orderBy("readType", -1);
			// query executes end
			QueryResultRow row = qry.firstRow();
			logger.info("-------We are checking whether end read is available or not for the given mter configuration-----");
			MeterRead_Id currMrId = null;
			if (!isNull(row)) {
				 currMrId = (MeterRead_Id) row.get("currMrId");
				 DateTime  currMrDttm = (DateTime) row.get("currMrDttm");
				logger.info( " ***currMrId ***"+ currMrId);
				logger.info(" ***currMrDttm ***" + currMrDttm);
			} else
				logger.info("*** Current meter read is not available within RSP for meter config***"
						+ meterConfiguration_Id);
			return currMrId;
		}
		
		/**
		 * Looks only at frozen bill segments whose end register reading belongs to the read; any
		 * matching row yields true.
		 */
		boolean checkWhetherMeterReadIsOnBill(MeterRead_Id currMrId) {
			boolean getRow = false;
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from BillSegment bseg,BillSegmentRegisterRead bsegRead, RegisterRead regRead ");
			qryBuff.append(" where bseg.id=bsegRead.id.billSegment ");
			qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
			qryBuff.append(" and bseg.billSegmentStatus=:bsegStatus ");
			qryBuff.append(" and regRead.meterRead=:currMrId ");
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			qry.bindId("currMrId", currMrId);
			List<QueryResultRow> list = qry.list();
			logger.info("*** IN checkWhetherMeterReadIsOnBill() list size is  ");
			if (list.size() > 0)
				getRow = true;
			return getRow;
		}

		private boolean createToDo() {
			// Builds an open To Do entry of type CMPREADT with a fixed message category and
			// number, stamped with this run's batch control and batch number. The entry holds no
			// account or read key. Any exception is logged and turns into false instead of
			// stopping the unit.
			logger.info("***Start To Do method***");
			boolean toCreation = true;
			try {
				ToDoEntry_DTO doEntry_DTO = new ToDoEntry_DTO();
				ToDoType_Id doType_Id = new ToDoType_Id("CMPREADT");
				doEntry_DTO.setToDoTypeId(doType_Id);
				MessageCategory_Id category_Id = new MessageCategory_Id(
						BigInteger.valueOf(90002));
				Message_Id message_Id = new Message_Id(category_Id,
						BigInteger.valueOf(10209));
				doEntry_DTO.setMessageId(message_Id);
				doEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.OPEN);
				doEntry_DTO.setCreationDateTime(getSystemDateTime());
				doEntry_DTO.setBatchControlId(getBatchControlId());
				doEntry_DTO.setBatchNumber(getBatchNumber());
				doEntry_DTO.newEntity();
			} catch (Exception e) {
				logger.info("*** Error in creating To do ***" + e.getMessage());
				toCreation = false;
				return toCreation;
			}
			logger.info("*** Todo generation done ***");
			return toCreation;
		}

		private boolean populatePreAdtForTdco(Cmchkpradt_Id id,
				ServicePoint sp, Account_Id acct_id,
				MeterConfiguration_Id configuration_Id, MeterRead_Id mr_Id,Boolean finalBillGenerated) {
			boolean recordCreated = false;
			
			try {
				CmchkpradtCmChkPradtRds cmChkPradtRds = (id
						.getEntity()).getCmChkPradtRds();

				CmChkPradtRd_DTO chkPradtRd_DTO = (CmChkPradtRd_DTO) cmChkPradtRds
						.newChildDTO();

				Cmchkpradt cmchkpradt = id.getEntity();

				cmchkpradt.getServicePointId();

				CmChkPradtRd_Id chkPradtRd_Id = new CmChkPradtRd_Id(id,
						mr_Id.getIdValue().trim());
				
				chkPradtRd_DTO.setId(chkPradtRd_Id);
				chkPradtRd_DTO.setAccountId(acct_id);

				chkPradtRd_DTO.setBillCycleId(cmchkpradt.getBillCycle().getId());
				// The bill status is stored as the literal "PEND" here and in populatePreAdtRead.
				chkPradtRd_DTO.setBillStatus("PEND");
				chkPradtRd_DTO.setCreationDateTime(getSystemDateTime());
				chkPradtRd_DTO.setMeterConfigurationId(configuration_Id);
				chkPradtRd_DTO.setMeterReadId(mr_Id.getIdValue().trim());
				chkPradtRd_DTO.setPreAuditStatus(PreAuditStatusLookup.constants.PASSED);
				chkPradtRd_DTO.setServicePointId(sp.getId());
				
				chkPradtRd_DTO.newEntity();
				recordCreated = true;
			} catch (Exception e) {
				recordCreated = false;
			}
			return recordCreated;
		}

		private boolean populatePreAdtRead(Cmchkpradt_Id id, ServicePoint sp,
				Account_Id acct_id, MeterConfiguration_Id configuration_Id,
				MeterRead_Id mr_Id) {
			logger.info("------Step 9: if Reads are available, Populate the data in to pre audit read table via populatePreAdtRead() method--------");
			boolean recordCreated = false;
			CmchkpradtCmChkPradtRds cmChkPradtRds = (id
					.getEntity()).getCmChkPradtRds();

			CmChkPradtRd_DTO chkPradtRd_DTO = (CmChkPradtRd_DTO) cmChkPradtRds
					.newChildDTO();

			Cmchkpradt cmchkpradt = id.getEntity();
			cmchkpradt.getServicePointId();

			CmChkPradtRd_Id chkPradtRd_Id = new CmChkPradtRd_Id(id,
					mr_Id.getIdValue().trim());
			chkPradtRd_DTO.setId(chkPradtRd_Id);
			chkPradtRd_DTO.setAccountId(acct_id);

			chkPradtRd_DTO.setBillCycleId(cmchkpradt.getBillCycle().getId());
			chkPradtRd_DTO.setBillStatus("PEND");
			chkPradtRd_DTO.setCreationDateTime(getSystemDateTime());
			chkPradtRd_DTO.setMeterConfigurationId(configuration_Id);
			chkPradtRd_DTO.setMeterReadId(mr_Id.getIdValue().trim());
			chkPradtRd_DTO.setServicePointId(sp.getId());
			chkPradtRd_DTO.setPreAuditStatus(PreAuditStatusLookup.constants.PENDING);

			chkPradtRd_DTO.newEntity();
			recordCreated = true;
			return recordCreated;
		}

		private class SaSpComparatorByStartDttm implements Comparator {

			public int compare(Object obj1, Object obj2) {
				DateTime dt1 = ((ServiceAgreementServicePoint) obj1)
						.getStartDateTime();
				DateTime dt2 = ((ServiceAgreementServicePoint) obj2)
						.getStartDateTime();
				// Ascending order, so the earlier start sorts first.
				return dt1.compareTo(dt2);

			}

		}

		private class MeterInfo {
			/**
			 * Holds the four columns of the first row from getLatestMtrConfiguration so they can
			 * be returned together.
			 */
			private ServicePointMeterHistory_Id meterHistory_Id;
			private MeterConfiguration_Id meterConfiguration_Id;
			private MeterRead_Id meterRead_Id;
			private DateTime read_Dtm;

			public MeterInfo(ServicePointMeterHistory_Id meterHistory_Id,
					MeterConfiguration_Id meterConfiguration_Id,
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
		boolean WhetherMeterReadIsOnBill(MeterRead_Id currMrId) {
			// Same join as checkWhetherMeterReadIsOnBill, but segments in either frozen or
			// canceled status count, so a read used by a canceled segment also returns true.
			logger.info("WhetherMeterReadIsOnBill(" + currMrId + ")");
			boolean getRow = false;
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from BillSegment bseg,BillSegmentRegisterRead bsegRead, RegisterRead regRead ");
			qryBuff.append(" where bseg.id=bsegRead.id.billSegment ");
			qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
			qryBuff.append(" and bseg.billSegmentStatus in (:bsegsts1,:bsegsts2) ");
			qryBuff.append(" and regRead.meterRead=:currMrId ");
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindLookup("bsegsts1",BillSegmentStatusLookup.constants.FROZEN);
			qry.bindLookup("bsegsts2",BillSegmentStatusLookup.constants.CANCELED);
			qry.bindId("currMrId", currMrId);
			List<QueryResultRow> list = qry.list();
			logger.info("WhetherMeterReadIsOnBill() list size "+list.size());
			if (list.size() > 0)
				getRow = true;

			return getRow;

		}

	}

	public Class<CmPreAuditBatchOneWorker> getThreadWorkerClass() {
		// Tells the framework which worker class runs the units built by getJobWork.
		return CmPreAuditBatchOneWorker.class;
	}

}
