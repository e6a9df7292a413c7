/*
 * Supports the pre-audit of meter reads. It selects pre-audit binder records (Cmchkpradt) by read
 * window and binder status, lists a binder's pre-auditable accounts and pending reads, and works
 * out the read search period. For a read under audit, readingValidate resolves the account through
 * a business service and picks the electric master service agreement. It then chooses the previous
 * meter read from billed segments, the SA start read or the install event, and passes both
 * readings to the remark and consumption checks. Consumption limits come from the trend area's
 * estimation algorithm, while the time-of-use checks use fixed limits per slot. Outcomes are
 * written back onto the pre-audit read and binder records by editing each record's DTO and handing
 * it back to setDTO.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.common;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import java.util.HashMap;
import java.util.Map;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea_Id;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;

/**
 * Helpers for pre-audit of meter reads: finding the previous meter read for an account and meter
 * configuration, and writing status and criteria onto the pre-audit records.
 *
 * Pre-audit checks for meter reads. Each validation returns a map with either a FAILD entry
 * holding the reason or a PASS entry holding OK.
 *
 * Helper for the pre-audit meter read checks. Verdicts come back as string-keyed maps instead of
 * exceptions.
 *
 * The class keeps no state of its own. isNull and getSystemDateTime, used below, come from
 * GenericBusinessObject.
 *
 * Pre-audit helper for meter reads. It extends GenericBusinessObject for getSystemDateTime and
 * isNull, and uses the ICU BigDecimal rather than java.math.BigDecimal, so every reading passed in
 * or returned here is of the ICU type.
 *
 * Pre-audit helpers for meter reads; the TOD check compares the current read with the previous
 * read one TOD slot at a time.
 *
 * Pre-audit helper queries on service agreements and bills. Each method runs its own query and
 * keeps no state between calls.
 */
// Lookups that read pre-audit meter read, binder, service point and person data.
@SuppressWarnings({ "hiding", "unused" })
public class CmCommonUtilsPreAdt extends GenericBusinessObject {

	// Class-wide logger. The methods report their inputs, query texts, list sizes and outcomes
	// through it, mostly at info level.
	private static final Logger logger =
		LoggerFactory.getLogger(CmCommonUtilsPreAdt.class);

	/**
	 * Validation for checking whether soft parameters contains valid values or not.
	 * @param sdoLevel
	 * @param binderLevel
	 * @param sdo
	 * @param binder
	 * @return
	 */
	public boolean validateInput(final String sdoLevel,
			final String binderLevel, final String sdo, final String binder) {
		// All four soft parameters are logged before any rule runs, so their values are on record
		// even when validation fails.
		logger.info("---Start----Getting Soft Parameter list---------");
		logger.info(new StringBuilder("*** sdoLevel ***").append(sdoLevel)
				.toString());
		logger.info(new StringBuilder("*** sdo/spId ***").append(sdo)
				.toString());
		logger.info(new StringBuilder("*** binderLevel ***").append(binderLevel)
				.toString());
		logger.info(new StringBuilder("*** binder / bill_cyc_cd ***")
				.append(binder).toString());
		logger.info("---End----Soft Parameter list---------");
		logger
				.info("------ Validating soft parameters via validateInput() method--------");

		// Rules are tested in a fixed order and the first failure wins: missing sdoLevel, then
		// missing binderLevel, then sdoLevel Y without sdo, then binderLevel Y without binder,
		// then both levels Y. A value counts as missing when any of the three blank, empty or null
		// tests reports it.
		if (isBlankOrNull(sdoLevel) || isEmptyOrNull(sdoLevel)
				|| isNull(sdoLevel)) {
			logger
					.info("***SDO Level can not be Empty/null, it must be either Y or N***");
			// Only one error message is queued per call, for the first rule that fails. The false
			// result tells the caller that the soft parameters are unusable.
			addError(MessageRepository.invalidSdoLevel());
			return false;
		} else if (isBlankOrNull(binderLevel) || isEmptyOrNull(binderLevel)
				|| isNull(binderLevel)) {
			logger
					.info("***Binder Level can not be Empty/null, it must be either Y or N***");
			addError(MessageRepository.invalidBinderLevel());
			return false;
		} else if ("Y".equals(sdoLevel)
				&& (isBlankOrNull(sdo) || isEmptyOrNull(sdo) || isNull(sdo))) {
			logger
					.info("***If SDO level is Y so SDO can not be Empty/null***");
			// sdo is required only when sdoLevel is exactly the string Y. With sdoLevel N a blank
			// sdo passes this rule, and getPreAdtChkIdList then adds no service point filter.
			addError(MessageRepository.invalidSdo());
			return false;
		} else if ("Y".equals(binderLevel)
				&& (isBlankOrNull(binder) || isEmptyOrNull(binder) || isNull(binder))) {
			logger
					.info("***If Binder level is Y so Binder can not be Empty/null***");
			// Same rule for the binder: with binderLevel Y a bill cycle code is required, because
			// getPreAdtChkIdList turns it into the billCycle filter of the binder query.
			addError(MessageRepository.invalidBinder());
			return false;
		} else if ("Y".equals(binderLevel)
				&& "Y".equals(sdoLevel)) {
			logger
					.info("***SDO level and Binder level, both can not be input as Y ***");
			// The two levels exclude each other. Example: sdoLevel Y, binderLevel Y, with sdo and
			// binder both filled, passes the four earlier rules and fails here with invalidInput.
			addError(MessageRepository.invalidInput());
			return false;
		}
		// Reaching this point means no rule fired. The levels are only compared with Y, so N/N, or
		// a value such as X, is accepted. getPreAdtChkIdList then selects binders without a
		// service point or bill cycle filter.
		return true;
	}
	/**
	 * Getting All the binders based on Binder Status via getPreAdtChkIdList() method
	 * 
	 * @param date
	 * @param sdoLevel
	 * @param binderLevel
	 * @param sdo
	 * @param binder
	 * @param bStatus
	 * @return
	 */
	public List<Cmchkpradt_Id> getPreAdtChkIdList(final Date date,
			final String sdoLevel, final String binderLevel, final String sdo,
			final String binder, final String bStatus) {
		logger
				.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() method--_------");
		Query<Cmchkpradt_Id> ftQry;
		List<Cmchkpradt_Id> pradtList;
		// The HQL text is built piece by piece, and bindings are added later only for the
		// placeholders that were appended. Example: bStatus PASS, sdoLevel N, binderLevel Y and
		// binder B1 give " from Cmchkpradt pradt where :date >= pradt.windowStartDate and :date <=
		// pradt.windowEndDate and pradt.binderStatus in(:b1,:b2) and pradt.billCycle =
		// :billCycCd".
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from Cmchkpradt pradt ");

		// Every status except INIT restricts the result to binders whose window contains the date,
		// with both ends inclusive. This clause opens the WHERE, so the clauses after it begin
		// with "and".
		if (!"INIT".equals(bStatus)) {
			qryBuff.append(" where :date >= pradt.windowStartDate ");
			qryBuff.append(" and :date <= pradt.windowEndDate ");
		}
		// UPLD selects one status, PASS accepts either of two statuses, and INIT selects its own
		// status. Any other bStatus adds no status filter, so it returns binders of every status
		// whose window contains the date.
		if ("UPLD".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus=:bStatus");
		} else if ("PASS".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus in(:b1,:b2) ");
		} else if ("INIT".equals(bStatus)) {
			// INIT gets no window clause, so its status test has to open the WHERE itself, and the
			// scope clauses appended later join it with "and".
			qryBuff.append("  where pradt.binderStatus=:bStatus");
		}

		// A scope filter is appended only for the Y/N and N/Y level combinations. These are the
		// combinations validateInput lets through with a non-blank sdo or binder.
		if ("Y".equals(sdoLevel) && "N".equals(binderLevel)) {
			logger
					.info("*** If in getPreAdtChkIdList() method ***");
			qryBuff.append(" and pradt.servicePointId =:spId ");
			// The query is created inside each branch because the text must be complete before it
			// is created and the scope id is bound.
			ftQry = createQuery(qryBuff.toString());
			ftQry.bindId("spId", new ServicePoint_Id(sdo));
		} else if ("N".equals(sdoLevel) && "Y".equals(binderLevel)) {
			logger
					.info("*** else if in getPreAdtChkIdList() method ***");
			qryBuff.append(" and pradt.billCycle = :billCycCd ");
			ftQry = createQuery(qryBuff.toString());
			ftQry.bindId("billCycCd", new BillCycle_Id(binder));
		} else {
			logger
					.info("*** Pick all the initiated binder irrespective of SDO level or Binder level ***");
			// This branch adds no scope placeholder, so only the date and status bindings follow.
			ftQry = createQuery(qryBuff.toString());
		}
		// The date is bound under the same condition that put :date into the text, so the bindings
		// match the placeholders that exist.
		if (!"INIT".equals(bStatus)) {
			ftQry.bindDate("date", date);
		}

		// Status values are bound from the lookup constants in the same three cases that appended
		// the status placeholders. PASS binds both b1 and b2.
		if ("UPLD".equals(bStatus)) {
			ftQry.bindLookup("bStatus", BinderStatusLookup.constants.UPLD);
		} else if ("PASS".equals(bStatus)) {
			ftQry.bindLookup("b1", BinderStatusLookup.constants.PASS_BINDER);
			ftQry.bindLookup("b2", BinderStatusLookup.constants.PR_PEND);
		} else if ("INIT".equals(bStatus)) {
			ftQry.bindLookup("bStatus", BinderStatusLookup.constants.INIT_BINDER);
		}
		// Only the id column is selected, so list() yields Cmchkpradt_Id values rather than
		// entities.
		ftQry.addResult("preChkId", "pradt.id");
		logger.info(new StringBuilder(
				"Binderstatus Update Query::::::::::::::").append(ftQry)
				.toString());
		pradtList = ftQry.list();
		logger
				.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() End method--------");
		return pradtList;
	}

	// Returns one pre-audit binder id for a bill cycle whose window contains the date, filtered by
	// status when bStatus is UPLD or PASS. Returns null when nothing matches. Unlike
	// getPreAdtChkIdList, there is no INIT case and no service point scope.
	public Cmchkpradt_Id getPreAdtChkIdOfBinder(final Date date,
			final String binder, final String bStatus) {
		Query<Cmchkpradt_Id> ftQry;
		List<Cmchkpradt_Id> pradtList;
		Cmchkpradt_Id cmchkpradt_Id = null;
		StringBuffer qryBuff = new StringBuffer("");
		
		logger
				.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() method--------");
		// The window and bill cycle filters are unconditional here, so :date and :binderID are
		// bound on every call.
		qryBuff.append(" from Cmchkpradt pradt ");
		qryBuff.append(" where :date >= pradt.windowStartDate ");
		qryBuff.append(" and :date <= pradt.windowEndDate ");
		qryBuff.append(" and pradt.billCycle= :binderID ");
		
		// Any bStatus other than UPLD or PASS leaves the binder status unfiltered.
		if ("UPLD".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus=:bStatus");				 
		} else if ("PASS".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus in(:b1,:b2) ");			 
		}
		
		// Created only after every clause has been appended, since the text is fixed once the
		// query exists.
		ftQry = createQuery(qryBuff.toString());
		ftQry.bindDate("date", date);
		ftQry.bindId("binderID", new BillCycle_Id(binder));
		if ("UPLD".equals(bStatus)) {
			ftQry.bindLookup("bStatus", BinderStatusLookup.constants.UPLD);				 
		} else if ("PASS".equals(bStatus)) {
			ftQry.bindLookup("b1", BinderStatusLookup.constants.PASS_BINDER);
			ftQry.bindLookup("b2", BinderStatusLookup.constants.PR_PEND);				 
		}
		
		logger.info(new StringBuilder(
				"*** BinderStatusLookup.constants.PASS_BINDER ***")
				.append(BinderStatusLookup.constants.PASS_BINDER).toString());
		logger.info(new StringBuilder(
				"*** BinderStatusLookup.constants.PASS_BINDER ***")
				.append(BinderStatusLookup.constants.PASS_BINDER).toString());
		// Only the id column is selected, so the list holds Cmchkpradt_Id values.
		ftQry.addResult("preChkId", "pradt.id");
		pradtList = ftQry.list();
	
		logger.info("*** binder list Size***");
		// No ORDER BY is set, so when several binders match, the database decides which one comes
		// first.
		if (pradtList.size()>0) {
			 
			Iterator<Cmchkpradt_Id> it = pradtList.iterator();
			logger
					.info("----------picked binder(Cmchkpradt_Id) are as below -----------");
			// Only the first id is kept and further matches are ignored. An empty list leaves the
			// result null.
			if (it.hasNext()) {
				cmchkpradt_Id = it.next();						 
			}
		}	
		return cmchkpradt_Id;
	}
	
	
	
	/**
	 * Get all PRE Auditable Accounts via getPreAuditableAccount() method
	 * 
	 * @param binderId
	 * @param preAuditId
	 * @return
	 */
	public List<Account_Id> getPreAuditableAccount(final String binderId, Cmchkpradt_Id preAuditId) {
		logger.info("------ 5: Get all PRE Auditable Accounts via getPreAuditableAccount() method--------");
		StringBuffer qryBuff = new StringBuffer("");
		List<Account_Id> accountIdList = new ArrayList<Account_Id>();
		PreparedStatement preparedStatement = null;
		QueryIterator<SQLResultRow> iterator = null;

		// The binder code is trimmed so that padded bill cycle codes still match. trim on a null
		// binderId throws before the try block is reached.
		BillCycle_Id billCycleId = new BillCycle_Id(binderId.trim());
		// Native SQL that selects the binder's accounts whose PREAUDIT account characteristic
		// value is Y.
		qryBuff.append(" Select a.acct_id from ci_acct a , ci_acct_char ch where ch.char_val='Y'");
		qryBuff.append(" and ch.char_type_cd='PREAUDIT' ");
		qryBuff.append(" and ch.acct_id=a.acct_id ");
		qryBuff.append(" and a.bill_cyc_cd=:acctBinderId ");
		// The NOT EXISTS drops accounts that already have a pre-audit read row for this pre-check
		// and bill cycle. A second run of the step therefore returns only accounts not yet
		// recorded.
		qryBuff.append(" and not exists (Select rd.acct_id from cm_chk_pradt_rd rd where rd.acct_id=a.acct_id");
		qryBuff.append(" and rd.pre_chk_id=:preChkId");
		qryBuff.append(" and rd.bill_cyc_cd=:rdBinderId )");
		logger.info("before prepare statement:::::");

		try {
			preparedStatement = null;
			iterator = null;
			// The same bill cycle id is bound twice under two names, because the outer filter and
			// the subquery each have their own placeholder.
			preparedStatement = createPreparedStatement(qryBuff.toString());
			preparedStatement.bindId("acctBinderId", billCycleId);
			preparedStatement.bindId("preChkId", preAuditId);
			preparedStatement.bindId("rdBinderId", billCycleId);
			iterator = preparedStatement.iterate();
			SQLResultRow acctId = null;
			logger.info("START OF ITERATION:::::");
			// Each row's ACCT_ID column is wrapped in an Account_Id, and the list keeps the
			// database's row order.
			while (iterator.hasNext()) {
				acctId = iterator.next();
				accountIdList.add(new Account_Id(acctId.getString("ACCT_ID")));
			}
			logger.info("END OF ITERATION:::::");
		} catch (Exception e) {
			// A failure is queued as an error message instead of being thrown, and the accounts
			// read before the failure are still returned.
			addError(MessageRepository.customMessage(e.getMessage(),
					" ", " ", " ", " "));
		} finally {
			// Resources are closed only when the statement was created. The iterator is closed
			// before the statement it came from.
			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}

		}
		// An empty list means either that no pre-auditable account is left or that the query
		// failed, in which case an error was also queued.
		return accountIdList;

	}			 
	
	/**
	 * Getting Read Search period for this binder i.e "RSP Start date and End date date range" via getRSPDateRange() method
	 * @param binderId
	 * @param sysOrBusDate
	 * @return
	 */
	public Date[] getRSPDateRange(final String binderId, final Date sysOrBusDate) {
		System.out.println("jjjjjtt"+"ddd");
		// The result is a two-element array [start, end] for the read search period. The end is
		// sysOrBusDate when a billed read exists and the system date otherwise.
		DateTime readDttm = null;
		SQLResultRow row=null;
		logger.info("----_Getting Read Search period for" +
				" this binder i.e RSP_Start date and RSP_End date " +
				"via getRSPDateRange() method-__-------");

		PreparedStatement prepStament=null;
		
		StringBuilder query =new StringBuilder("");
		query=new StringBuilder("");
		// The RSP start is the latest end read date over this binder's bill segments in status
		// 50 or 70. max() returns a single row, with a null value when nothing matches, so the
		// fallback below is taken.
		query.append(" select max(bsegRead.END_READ_DTTM) END_READ_DTTM from ci_acct acct,ci_bill bill,CI_BSEG  bseg,CI_BSEG_READ bsegRead ");
		query.append("  where acct.bill_cyc_cd=:binderId");
		query.append("  and acct.acct_id = bill.acct_id  ");
		query.append("  and bill.bill_id = bseg.bill_id  ");
		query.append("  and bseg.bseg_stat_flg in ('50', '70')  ");
		query.append("  and bseg.bseg_id = bsegread.bseg_id   ");
		
			// The bill cycle id is bound as an id, so the native query receives the binder code as
			// its value.
			prepStament=createPreparedStatement(query.toString());
			prepStament.bindId("binderId", new BillCycle_Id(binderId));
		
			prepStament.execute();
			// firstRow can be null, and the max() value inside the row can also be null. readDttm
			// stays null in both cases, which sends control to the fallback branch.
			row=prepStament.firstRow();
			if(row != null){
				readDttm =   row.getDateTime("END_READ_DTTM");
			}
	
			 // When a billed read exists, the range is [latest billed end read date,
			 // sysOrBusDate].
			 if(!isNull (readDttm)) {
				// Only the date part of the latest billed end read is kept, so the period starts
				// on that calendar day.
				Date lastBillMaxReadDate=readDttm.getDate();
				Date date[]=new Date[2];
				date[0]=lastBillMaxReadDate;
				date[1]=sysOrBusDate;
				logger.info("*** RSP date ranges are as below ***");
				logger.info(new StringBuilder("*** RSP Start Date ***")
						.append(date[0]).toString());
				logger.info(new StringBuilder("*** RSP End Date ***")
						.append(date[1]).toString());
				return date;
			 }else{

				/** No billed read found: RSP date range from the earliest SA service point start date to the system date **/
				 
				 StringBuffer qryBuffer=new StringBuffer("");
				 // Stays null when no service agreement service point is found, which gives the
				 // array a null start.
				 Date initialReadDate=null;
				 qryBuffer.append(" from Account acct,ServiceAgreement sa, ServiceAgreementServicePoint sasp  ");
				 qryBuffer.append(" where acct.id=sa.account ");
				 qryBuffer.append(" and sa.id = sasp.serviceAgreement ");
				 // Only service agreements whose saRelationshipId is a single blank are
				 // considered.
				 qryBuffer.append(" and sa.saRelationshipId =' ' ");
				 qryBuffer.append(" and acct.billCycleId =:billCycId ");
				 
				 // Selecting one column makes each row a DateTime. Ascending order makes the first
				 // row the earliest service point start in the binder.
				 Query<DateTime> qryy=createQuery(qryBuffer.toString());
				 qryy.bindId("billCycId",new BillCycle_Id(binderId));
				 qryy.addResult("readDttm", "sasp.startDateTime");
				 
				 qryy.orderBy("readDttm");
				 DateTime readDateTime=qryy.firstRow();
				  if(notNull(readDateTime)){
					  initialReadDate=readDateTime.getDate();
				  }
				 
				Date RdDt[]=new Date[2];
				RdDt[0]=initialReadDate;
				// The end in this branch comes from getSystemDateTime, not from sysOrBusDate.
				RdDt[1]=getSystemDateTime().getDate();
				 logger.info(new StringBuilder("*** RSP Start Date ***")
                 .append(RdDt[0]).toString());
				 logger.info(new StringBuilder("*** RSP End Date ***")
                 .append(RdDt[1]).toString());
				 return RdDt;
				 
			}

	}
	
	/**
	 * Getting the pending or re-read pre audit meter read ids of this binder
	 * 
	 * @param cmchkpradt_Id
	 * @param binderId
	 * @return
	 */
	public List<CmChkPradtRd_Id> getPreAuditableMtrReads(final Cmchkpradt_Id cmchkpradt_Id,final String binderId) {
		PreparedStatement preparedStatement = null;
		StringBuffer qryBuff=new StringBuffer("");
		SQLResultRow prechkId=null;
		QueryIterator<SQLResultRow> iterator = null;

		// Trimmed as in getPreAuditableAccount, so the bill cycle filter matches padded codes.
		BillCycle_Id billCycleId = new BillCycle_Id(binderId.trim());
		// Native SQL over CM_CHK_PRADT_RD that selects the child read ids belonging to this
		// pre-check.
		qryBuff.append("select PRE_CHK_RD_ID from CM_CHK_PRADT_RD rd where rd.PRE_CHK_ID=:preChkId");
		qryBuff.append(" and rd.BILL_CYC_CD=:binderId");
		// Only rows in PEND or RERD status are returned, so reads already judged on an earlier run
		// are left out.
		qryBuff.append(" and rd.PRE_AUDIT_STATUS in('PEND','RERD')");

		List<CmChkPradtRd_Id> preCheckIdList=new ArrayList<CmChkPradtRd_Id>();
		logger.info("before prepare statement:::::");
		try {

			iterator = null;

			preparedStatement =createPreparedStatement(qryBuff.toString());
			preparedStatement.bindId("preChkId", cmchkpradt_Id);
			preparedStatement.bindId("binderId", billCycleId);
			iterator = preparedStatement.iterate();			 
			logger.info("Start of iteratio precheck  read id:::::");

			while (iterator.hasNext()) {
				prechkId = iterator.next();
				// The key is composite: the parent Cmchkpradt_Id plus the PRE_CHK_RD_ID string of
				// the row.
				preCheckIdList.add(new CmChkPradtRd_Id(cmchkpradt_Id, prechkId.getString("PRE_CHK_RD_ID")));
			}
			logger.info("END of iteratio precheck  read id:::::");

		} catch (Exception e) {
			// As in getPreAuditableAccount, an error becomes a queued message and the partial list
			// is returned.
			addError(MessageRepository.customMessage(e.getMessage(),
					" ", " ", " ", " "));
		} finally {
			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}

		}
		// Returned in database order. The list is empty when no read is pending or the query
		// failed.
		return preCheckIdList;

	}
	/**
	 * Getting eligible Service Agreement for this account via getEligibleSA() method
	 * @param acctId
	 * @return
	 */
	public ServiceAgreement_Id getEligibleSA(Account_Id acctId) {
		logger
				.info("----- Getting eligible Service Agreement for this account via getEligibleSA() method--------");
		// Picks the newest electric master SA of the account. ACTIVE, PENDING_STOP and STOPPED SAs
		// qualify.
		StringBuffer qryBuff = new StringBuffer("");
		 
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3)");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);		 
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm","sa.startDate");
		// Descending start date, so the loop reaches the most recently started SA first.
		qry.orderBy("startDttm",-1);
		
		
		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***");
		ServiceAgreement_Id saId=null;
		ServiceAgreement_Id eligibleSaId=null;
		QueryResultRow qRow=null;
		
		Iterator<QueryResultRow> saIterater=null;
		if (saList.size()>0) {
			 saIterater = saList.iterator();
			while (saIterater.hasNext()) {
				qRow=saIterater.next();
				saId = (ServiceAgreement_Id)qRow.get("saId");
				// A candidate needs a service type id of E after trimming and a MASTERSA
				// characteristic of Y on its SA type; the first match ends the loop. Example: S1,
				// S2 and S3 started in that order, where S2 is E and master and S3 is E but not
				// master. The loop sees S3, then S2, and returns S2.
				if ("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim())
						 && isMasterServiceAgreement(saId)) {
					
					eligibleSaId = saId;
					break;
				}
			}
			 // Both branches return the same value and differ only in the log line. Null means no
			 // SA met both conditions.
			 if (isNull(eligibleSaId)) {
					logger
							.info(new StringBuilder(
									"*** Eligible SA id not Found *** for Accont Id*****")
									.append(acctId).toString());
					return eligibleSaId;
				} else {
					logger.info(new StringBuilder("*** Eligible SA id ***")
							.append(eligibleSaId).append("Accont Id*****")
							.append(acctId).toString());
					return eligibleSaId;

				} 
		 }
		 // Reached when the account has no SA in the three statuses; the value is null.
		 return eligibleSaId;
	}
	/**
	 * Checks whether the SA type has the MASTERSA characteristic set to Y
	 * @param saId
	 * @return
	 */
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId){
		 
		// Walks the characteristics of the SA's type and returns true at the first MASTERSA entry
		// whose value is Y. Returns false otherwise, including for a type with no characteristics.
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator=saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeCharistic;
		while(saTypeCharIterator.hasNext()){
			saTypeCharistic=saTypeCharIterator.next();
			// The characteristic value is trimmed before comparing; the characteristic type code
			// is compared as stored.
			if("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue()) &&
					"Y".equals((saTypeCharistic.getCharacteristicValue().trim()))){
				return true;
				
			}
		}
		return false;
	}
	/**
	 * Getting eligible Active Service Agreement for this account via getActivaEligibleSA() method
	 * @param acctId
	 * @return
	 */
	public ServiceAgreement_Id getActiveEligibleSA(Account_Id acctId) {
		logger
				.info("----- Getting eligible Service Agreement for this account via getActivaEligibleSA() method--------");
		// Same selection as getEligibleSA, but the status filter is ACTIVE or STOPPED, so a
		// pending-stop SA is not picked here.
		StringBuffer qryBuff = new StringBuffer("");
		 
		qryBuff.append(" from ServiceAgreement sa ");
		qryBuff.append(" where sa.account = :act_Id ");
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg3)");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);		 
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm","sa.startDate");
		// Newest start date first, so the first electric master SA found is the most recent one.
		qry.orderBy("startDttm",-1);
		
		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***");
		ServiceAgreement_Id saId=null;
		ServiceAgreement_Id eligibleSaId=null;
		QueryResultRow qRow=null;
		
		Iterator<QueryResultRow> saIterater=null;
		if (saList.size()>0) {
			 saIterater = saList.iterator();
			while (saIterater.hasNext()) {
				qRow=saIterater.next();
				saId = (ServiceAgreement_Id)qRow.get("saId");
				if ("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim())
						&& isMasterServiceAgreement(saId)) {
					
					eligibleSaId = saId;
					break;
				}
			}
			 if (isNull(eligibleSaId)) {
					logger
							.info(new StringBuilder(
									"*** Eligible SA id not Found *** for Accont Id*****")
									.append(acctId).toString());
					return eligibleSaId;
				} else {
					logger.info(new StringBuilder("*** Eligible SA id ***")
							.append(eligibleSaId).append("Accont Id*****")
							.append(acctId).toString());
					return eligibleSaId;

				} 
		 }
		 // Null when the account has no SA in either status or none of them is an electric master
		 // SA.
		 return eligibleSaId;
	}

	/**
	 * This method is used to extract data regarding previous meter reading details
	 *
	 * @param saId
	 * @param mtrConfigId
	 * @return MeterReadingInfo
	 */
	public MeterReadingInfo getLastMeterReadDetails(ServiceAgreement_Id saId, MeterConfiguration_Id mtrConfigId) {
		logger.info(" Start *** meterReadingInfo ***");
		// Finds the newest billed end reading for the SA on this meter configuration, joining bill
		// segment, segment register read, register read and meter read.
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead , ");
		qryBuff.append(" RegisterRead regRead ,MeterRead mr ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
		qryBuff.append(" and regRead.meterRead = mr.id ");
		qryBuff.append(" and bseg.serviceAgreement = :saId ");
		// Only KWH and KVAH segment reads count; readings in other units are not considered.
		qryBuff.append(" and bsegRead.unitOfMeasureId in (:Kwh ,:Kvah) ");
		// Only segments in FROZEN or PENDING_CANCEL status are considered.
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and mr.meterConfiguration =:mtrConfigId ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindId("Kwh",new UnitOfMeasure_Id("KWH"));
		qry.bindId("Kvah",new UnitOfMeasure_Id("KVAH"));

		// regRead.meterRead comes back as the MeterRead entity, hence the cast to MeterRead and
		// the getId call below.
		qry.addResult("prevMrId", "regRead.meterRead");
		qry.addResult("prevRead", "bsegRead.endRegisterReading");
		qry.addResult("uomCD", "bsegRead.unitOfMeasureId");
		qry.addResult("prevReadDttm", "bsegRead.endReadDateTime");
		qry.addResult("meterConfig", "mr.meterConfiguration");
		qry.addResult("endDate", "bseg.endDate");
		// Descending segment end date, so firstRow is the latest billed segment. The order among
		// rows with the same end date is not set.
		qry.orderBy("endDate", -1);

		QueryResultRow row = qry.firstRow();
		MeterReadingInfo meterReadingInfo = null;

		if(!isNull(row)){
			// The meter read and meter configuration columns arrive as entities and the unit as an
			// id; the info object keeps ids for both entities.
			MeterRead prevMr = (MeterRead) row.get("prevMrId");
			BigDecimal prevRead = (BigDecimal) row.get("prevRead");
			UnitOfMeasure_Id uomCD = (UnitOfMeasure_Id) row.get("uomCD");
			DateTime prevReadDttm = (DateTime) row.get("prevReadDttm");
			MeterConfiguration meterConfiguration = (MeterConfiguration) row.get("meterConfig");
			Date endDate = (Date) row.get("endDate");
			meterReadingInfo = new MeterReadingInfo(prevMr.getId(), prevRead,
					uomCD, prevReadDttm, meterConfiguration.getId(), endDate);
		}
		else{
			logger.info("***No previous meter read details are available ***");
		}

		logger.info(" End *** meterReadingInfo ***" + meterReadingInfo);
		// Null signals that there is no billed read for this SA and configuration.
		// getPreviousMeterReadId relies on that to fall back to the install read.
		return meterReadingInfo;
	}

	/**
	 * This method is used to count the frozen or pending cancel bill segment reads
	 * for the specified Service Agreement
	 *
	 * @param saId
	 * @return rowCount
	 */
	public int checkFirstBill(ServiceAgreement_Id saId) {
		// Counts segment register reads, not bill segments. One frozen segment with a KWH read and
		// a KVAH read counts as 2.
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead  ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.serviceAgreement = :saId ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		// The whole row list is fetched just to take its size.
		List<QueryResultRow> rowList = qry.list();

		// Zero means the SA has no frozen or pending-cancel segment with register reads.
		// getPreviousMeterReadId treats that as a first bill.
		return rowList.size();
	}

	/**
	 * This method is used fetch meter read id for the specified meter configurtion
	 * within the RSP date range
	 *
	 * @param mtrConfigId
	 * @param rspDateRange
	 * @return mrId
	 */
	public MeterRead_Id getMeterReadInRSPDateRange(MeterConfiguration_Id mtrConfigId, Date[] rspDateRange) {

		// Returns the meter read of a service point meter event for the configuration, where the
		// history is still open or was removed within the period.
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		// A history row with no removal time counts regardless of the period. A removal falling on
		// either bound is included.
		qryBuff.append(" and (spmtrhist.removalDateTime is null ");
		qryBuff.append(" or (spmtrhist.removalDateTime >=:startRSPDate ");
		qryBuff.append(" and spmtrhist.removalDateTime <=:endRSPDate )) ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", mtrConfigId);
		// rspDateRange needs at least two elements: [0] is the start and [1] the end, as built by
		// getRSPDateRange.
		qry.bindDate("startRSPDate", rspDateRange[0]);
		qry.bindDate("endRSPDate", rspDateRange[1]);
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		// No ordering is set, so when several events qualify, the first row returned decides.
		// Returns null when none qualify.
		return qry.firstRow();
	}

	/**
	 * This method is used fetch meter read id for the specified meter configurtion
	 * from Service Point Meter Event table
	 *
	 * @param mtrConfigId
	 * @return mrId
	 */
	public MeterRead_Id getPrevMeterReadfromSpMtrEvt(MeterConfiguration_Id mtrConfigId) {

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		// The install event type is written into the query text from the lookup constant's string
		// form instead of being bound as a parameter.
		qryBuff.append(" and spmtrevt.spMeterEventType  =  '"+ServicePointMeterEventTypeLookup.constants.INSTALL+"'");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", mtrConfigId);
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		// Returns the meter read recorded with an install event of this configuration, or null.
		// When there are several, the first row returned wins.
		return qry.firstRow();
	}


	/**
	 * This method is used fetch the KWH and KVAH register readings, the read date time
	 * and the first remark for the specified meter read
	 * @param mrId
	 * @return Map<String, Object>
	 */

	public Map<String, Object> getRegisterReadValues (MeterRead_Id mrId){

		// Builds a map from one meter read. It holds KWHReading/RegKwhId and KVAHReading/RegKvahId
		// from registers without a time-of-use, PreviousReadDttm with this read's own read time,
		// and PreviousMeterReadRemark with its first remark.
		MeterReadRegisterReads meterReadRegisterReads = (mrId.getEntity()).getRegisterReads();

		// These locals start at zero, but the map gets a reading entry only when a matching
		// register is found. Callers therefore see null for a unit the read lacks.
		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;

		/** Define a Map - readingMap for storing the KWH & KVAH values and their IDs **/
		Map<String , Object> readingMap = new HashMap<String, Object>(6);

		/** Iterate the meterReadRegisterReads **/
		for ( RegisterRead read : meterReadRegisterReads )
        {
            // Unit codes are trimmed before comparing. TOU registers of the same unit are excluded
            // here and are handled by getTodsRegReadValueAndId.
            if ("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) && isNull(read.getRegister().getTimeOfUseId())){

				/** Get KWH Reading **/
                meterReadKwh = read.getRegisterReading();
            	RegisterRead_Id kwhRead_Id = read.getId();

            	/** Store KWH values and its ID in readingMap**/
            	readingMap.put("KWHReading",meterReadKwh);
            	// If the read has two non-TOU KWH registers, the one iterated later overwrites
            	// both entries.
            	readingMap.put("RegKwhId",kwhRead_Id);
            }
            else if ("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) && isNull(read.getRegister().getTimeOfUseId())){

				/**Get KVAH Reading **/
                meterReadKvah = meterReadKwh = read.getRegisterReading();
                RegisterRead_Id kvahRead_Id = read.getId();

                /** Store KVAH values and its ID in readingMap**/
                readingMap.put("KVAHReading",meterReadKvah);
                readingMap.put("RegKvahId",kvahRead_Id);
            }
        }

		DateTime previousReadDttm  = null;
		MeterReadRemark previousMeterReadRemark = null;
		System.out.println();
		// Despite the key name, this is the read time of mrId itself. When mrId is the current
		// read, currentPreviousReadingsValidations uses it as the current read's date.
		previousReadDttm = (mrId.getEntity()).getReadDateTime();
		/** Store PreviousReadDttm in readingMap**/
		readingMap.put("PreviousReadDttm",previousReadDttm);

		MeterReadRemarks meterReadRemarks = (mrId.getEntity()).getRemarks();
		Iterator iterator = meterReadRemarks.iterator();

		// Only the first remark in iteration order is kept; a read without remarks stores null.
		if (iterator.hasNext()){

			MeterReadRemark readRemark = (MeterReadRemark) iterator.next();
			previousMeterReadRemark = readRemark;
		}
		// The map holds at most six keys.
		readingMap.put("PreviousMeterReadRemark",previousMeterReadRemark);
		return readingMap;
	}

	/**
	 * This method is used fetch the starting meter read id of the service point
	 * of the specified service agreement
	 * @param saId
	 * @return mrId
	 */

	public MeterRead_Id getStartingMeterReadId(ServiceAgreement_Id saId) {

		StringBuffer qryBuff = new StringBuffer("");
		MeterRead_Id mrId= null;

		// Reads the start meter read recorded on the SA's service point link, which
		// getPreviousMeterReadId uses when the SA has no billed read.
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.addResult("mrId", "sasp.startMeterReadId");
		// No ordering is set, so with several service point links the first row returned is used.
		// Null when there is none.
		mrId = qry.firstRow();

		return mrId;
	}

	/**
	 * This method is used to update pre audit status and criteria
	 * @param id
	 * @param preAdtStatus
	 * @param preAdtCriteria
	 */

	public void updatePreAdtRead(CmChkPradtRd_Id id,PreAuditStatusLookup preAdtStatus, String preAdtCriteria ) {

		// Read, change, write back: the record is updated only through setDTO, so the edited DTO
		// has to be passed back as done below.
		CmChkPradtRd_DTO pradtRd_DTO=(id.getEntity().getDTO());
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		// Writes into the read-level criteria field and leaves the unit and TOD criteria fields as
		// they were.
		pradtRd_DTO.setPreAdtCritRd(preAdtCriteria);
		id.getEntity().setDTO(pradtRd_DTO);

	}

	/**
	 * This method is used to update pre audit status only, without any criteria
	 * @param id
	 * @param preAdtStatus
	 */

	public void updatePreAdtReadWithNoCriteriaFailure(CmChkPradtRd_Id id,PreAuditStatusLookup preAdtStatus) {

		// Changes only the status; any criteria already stored on the record remain.
		CmChkPradtRd_DTO pradtRd_DTO=(id.getEntity().getDTO());
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		id.getEntity().setDTO(pradtRd_DTO);

	}

	/**
	 * This method is used to update pre audit status with date failure criteria
	 * @param id
	 * @param preAdtStatus
	 * @param preAdtCriteria
	 */

	public void updatePreAdtReadWithDtCrt(CmChkPradtRd_Id id,PreAuditStatusLookup preAdtStatus, String preAdtCriteria) {

		CmChkPradtRd_DTO pradtRd_DTO=(id.getEntity().getDTO());
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		// The criteria go to the date failure field instead of the read-level criteria field.
		pradtRd_DTO.setDtFailureCrt(preAdtCriteria);
		id.getEntity().setDTO(pradtRd_DTO);

	}

	/**
	 * This method is used to update pre audit status with UOM
	 * @param id
	 * @param preAdtStatus
	 * @param preAdtCriteria
	 */

	public void updatePreAdtReadWithUom(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId) {

		// The unit match ignores case. For a unit other than KWH or KVAH, neither id nor criteria
		// is written and only the status changes.
		CmChkPradtRd_DTO pradtRd_DTO=(id.getEntity().getDTO());

		if("KWH".equalsIgnoreCase(uom)) {

			// The register read id is trimmed before it is stored.
			pradtRd_DTO.setRegReadKwhId(readId.getIdValue().trim());
			pradtRd_DTO.setPreAdtCritKwh(preAdtCriteria);
		}
		else if ("KVAH".equalsIgnoreCase(uom)){

			pradtRd_DTO.setRegRdKvahId(readId.getIdValue().trim());
			pradtRd_DTO.setPreAdtCritKvah(preAdtCriteria);
		}
		// The status is set for every unit, after the unit-specific fields.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * This method is used to update pre audit status with UOM and TOD
	 * @param id
	 * @param preAdtStatus
	 * @param preAdtCriteria
	 */
	public void updatePreAdtReadWithUomAndTod(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus,
			String preAdtCriteria, String uom, RegisterRead_Id readId,String tod) {

		// The TOD label must match one of seven exact strings, untrimmed, and each label selects
		// one numbered pair of id and criteria fields. Example: uom kvah with tod 19-21 writes
		// RegReadKvahTod6Id and PreAdtCritKvahTod6.
		CmChkPradtRd_DTO pradtRd_DTO=(id.getEntity().getDTO());

		if("KWH".equalsIgnoreCase(uom)) {

			// Slot numbering: 22-5:30 is 1, 5:30-08 is 2, 08-18 is 3, 18-18:30 is 4, 18:30-19 is
			// 5, 19-21 is 6 and 21-22 is 7. This matches the keys of getTodsRegReadValueAndId.
			if("22-5:30".equals(tod)) {

				// Unlike updatePreAdtReadWithUom, this method stores the register read id without
				// trimming.
				pradtRd_DTO.setRegReadKwhTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod1(preAdtCriteria);
			}
			else if("5:30-08".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod2(preAdtCriteria);
			}
			else if("08-18".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod3(preAdtCriteria);
			}
			else if("18-18:30".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod4(preAdtCriteria);
			}
			else if("18:30-19".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod5(preAdtCriteria);
			}
			else if("19-21".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod6(preAdtCriteria);
			}
			else if("21-22".equals(tod)) {

				pradtRd_DTO.setRegReadKwhTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod7(preAdtCriteria);
			}
		}
		else if ("KVAH".equalsIgnoreCase(uom)){

			// KVAH uses the same seven labels and the same numbering as KWH.
			if("22-5:30".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod1(preAdtCriteria);
			}
			else if("5:30-08".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod2(preAdtCriteria);
			}
			else if("08-18".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod3(preAdtCriteria);
			}
			else if("18-18:30".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod4(preAdtCriteria);
			}
			else if("18:30-19".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod5(preAdtCriteria);
			}
			else if("19-21".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod6(preAdtCriteria);
			}
			else if("21-22".equals(tod)) {

				pradtRd_DTO.setRegReadKvahTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod7(preAdtCriteria);
			}
		}
		// An unknown unit or TOD label still sets the status and leaves every slot field
		// untouched.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * This method is used to update Binder Status for pre audit
	 * @param cmchkpradt_Id
	 * @param lookup
	 */
	 public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id, BinderStatusLookup lookup) {
	        // Same read-modify-write pattern as the read updates: the new status reaches the
	        // binder only through setDTO.
	        Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();
	        Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
	        cmchkpradt_DTO.setBinderStatus(lookup);
	        cmchkpradt.setDTO(cmchkpradt_DTO);
	    }

	 /**
	  * This method is used to update Binder Status and issue date
	  * @param cmchkpradt_Id
	  * @param lookup
	  * @param rspStartDate
	  */
	 public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id, BinderStatusLookup lookup, Date rspStartDate) {
	        Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();
	        Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
	        cmchkpradt_DTO.setBinderStatus(lookup);
	        // The issue date field receives the read search period start passed in by the caller.
	        cmchkpradt_DTO.setIssueDate(rspStartDate);
	        cmchkpradt.setDTO(cmchkpradt_DTO);
	    }

	 /**
	 * This method is used to obtain Previous Meter Read ID
	 * @param acctId
	 * @param binderId
	 * @param mtrConfigId
	 * @return MeterRead_Id
	 */
	public MeterRead_Id getPreviousMeterReadId(Account_Id acctId, String binderId,
			MeterConfiguration_Id mtrConfigId) {

		/** get Service Agreement ID **/
		ServiceAgreement_Id saId = getEligibleSA(acctId);

		/* Call getLastMeterReadDetails method */
		MeterReadingInfo meterReadingInfoForLastBill = getLastMeterReadDetails(saId, mtrConfigId);

		/* Call checkFirstBill method */
		int rowCountForFirstBill = checkFirstBill(saId);

		// All three inputs are computed first, each with its own query, before the choice below.
		MeterRead_Id previousMrId = null;

		// Three cases. With no billed read at all, the SA's start meter read is used. With billed
		// reads but none on this configuration, the install event read of the configuration is
		// used. Otherwise the read behind the latest billed segment is used.
		if(rowCountForFirstBill==0){

			/* Call getStartingMeterReadId method */
			previousMrId = getStartingMeterReadId(saId);
		}
		else if(rowCountForFirstBill>0 && isNull(meterReadingInfoForLastBill)){

			/* Call getPrevMeterReadfromSpMtrEvt method */
			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);
		}
		else if(rowCountForFirstBill>0 && !isNull(meterReadingInfoForLastBill)){

			// Billed reads exist and one of them is on this configuration, so the meter read of
			// the latest billed segment is reused.
			previousMrId = meterReadingInfoForLastBill.getPrevMrId();
		}

		// Null when the chosen lookup finds nothing.
		return previousMrId;
	}

	/**
	 * This method is used to obtain Previous Meter Read ID for pre audit
	 * @param acctId
	 * @param binderId
	 * @param mtrConfigId
	 * @param rspDateRange
	 * @return MeterRead_Id
	 */
	public MeterRead_Id getPreviousMeterReadIdForPreAudit(Account_Id acctId, String binderId,
			MeterConfiguration_Id mtrConfigId, Date []rspDateRange) {

		/** get Service Agreement ID **/
		ServiceAgreement_Id saId = getEligibleSA(acctId);

		/** Call getLastMeterReadDetails method **/
		MeterReadingInfo meterReadingInfoForLastBill = getLastMeterReadDetails(saId, mtrConfigId);

		/** Call checkFirstBill method **/
		int rowCountForFirstBill = checkFirstBill(saId);

		// Same three-way choice as getPreviousMeterReadId, built from the same queries.
		MeterRead_Id previousMrId = null;

		// Example: checkFirstBill returns 4 and getLastMeterReadDetails returns null, so the
		// install event read of mtrConfigId is used.
		if(rowCountForFirstBill==0){

			/** Call getStartingMeterReadId method **/
			previousMrId = getStartingMeterReadId(saId);
		}
		else if(rowCountForFirstBill>0 && isNull(meterReadingInfoForLastBill)){

			/** Call getPrevMeterReadfromSpMtrEvt method **/
			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);
		}
		else if(rowCountForFirstBill>0 && !isNull(meterReadingInfoForLastBill)){

			// The newest billed read on this configuration.
			previousMrId = meterReadingInfoForLastBill.getPrevMrId();
		}
		return previousMrId;
	}
	
		// Finds the account of a meter read through the CMGETACCTMTRCONFIG business service. The
		// service is given the read's meter configuration id and returns results rows holding an
		// account id and an SA status. Rows are sorted into four buckets by status code, and the
		// bucket order decides which account is returned.
		public Account_Id getAccountIdfromMrId(MeterRead_Id mrId) {
			
			Account account = null;
			// Counts rows with status 20, so that more than one of them can be reported.
			int count=0;
			Account_Id acct1 = null;
			Account_Id acct2 = null;
			Account_Id acct3 = null;
			Account_Id acct4 = null;
			DateTime dt1 = null;
			DateTime dt2 = null;			
			MeterConfiguration_Id configurationId = null;
			// The service receives the read's configuration id, not the read itself.
			configurationId = mrId.getEntity().getMeterConfiguration().getId();
			Document request = DocumentHelper.createDocument();

			// The request document has root CMGETACCTMTRCONFIG with one mtrConfId child holding
			// the trimmed configuration id.
			Element root = request.addElement("CMGETACCTMTRCONFIG");
			root.addElement("mtrConfId").addText(configurationId.getIdValue().trim());
			// The call is synchronous. The root of the result holds zero or more results elements.
			Document result = BusinessServiceDispatcher.execute(request);
			Element rootResult = result.getRootElement();

			// accounts are picked by SA status: 20 first, then 30, then 10, then any other
			List listElement = rootResult.elements("results");
			Iterator resitr = listElement.iterator();
			while (resitr.hasNext()) {

				Element resultRoot = (Element) resitr.next();

				// Each results element is expected to carry both an acctIds child and a saStatus
				// child, read as text.
				String acctId = resultRoot.element("acctIds").getData().toString();

				String saStatus = resultRoot.element("saStatus").getData().toString();

				// Within a bucket a later row replaces an earlier one. Example: rows (A1,30),
				// (A2,20), (A3,40) give acct1 A2, acct2 A1 and acct4 A3, so A2 is returned.
				if (saStatus.equalsIgnoreCase("20")) {
					acct1 = new Account_Id(acctId);
					count++;
				} else if (saStatus.equalsIgnoreCase("30")) {
					acct2 = new Account_Id(acctId);
				} else if (saStatus.equalsIgnoreCase("10")) {
					acct3 = new Account_Id(acctId);
				} else {
					acct4 = new Account_Id(acctId);
				}
			}

			// Two or more rows with status 20 queue an error, but the method still goes on to
			// return an account.
			if (count > 1) {
				addError(MessageRepository.invalid("More than one Active Sa Found"));
			}
			// With no rows every bucket is empty, and the last branch returns null.
			if(notNull(acct1)) {
				logger.info("values of the account IDs-acct1--"+acct1);
				return acct1;
			} else if (notNull(acct2)) {
				logger.info("values of the account IDs-acct2--"+acct2);
				return acct2;
			} else if (notNull(acct3)) {
				logger.info("values of the account IDs-acct3--"+acct3);
				return acct3;
			}else {
				logger.info("values of the account IDs-acct4--"+acct4);
				return acct4;
			}
			
		}
		
		
		// Validates a read's KWH and KVAH totals. It finds the account and binder of the read,
		// chooses the previous meter read, loads that read's non-TOU readings and delegates to
		// currentPreviousReadingsValidations. The current readings and remark come from the
		// caller, not from currentMrId.
		public  Map<String,String> readingValidate(MeterRead_Id currentMrId, BigDecimal currentKwhReading, BigDecimal currentKvahReading, String meterReadRemark){
			Account_Id acctId = getAccountIdfromMrId(currentMrId);
			logger.info("*** AccountId via mrId ***" + acctId);
			// The binder id is the account's bill cycle code, trimmed. This requires
			// getAccountIdfromMrId to have found an account.
			String binderId = acctId.getEntity().getBillCycleId().getIdValue().trim();
			logger.info("*** binderId ***" + binderId); 
	 
			MeterConfiguration_Id mtrConfigId = currentMrId.getEntity().getMeterConfiguration()
					.getId();
			logger.info("*** mtrConfigId ***" + mtrConfigId);
					
			// The previous read is chosen from billed history, the SA start read or the install
			// event, as decided by getPreviousMeterReadId.
			MeterRead_Id previousMrId = getPreviousMeterReadId(acctId, binderId, mtrConfigId);
			
			
			//get the previous useage from MeterReading 
			Map<String, Object> previousReadingMap  = getRegisterReadValues(previousMrId);
			
			// Either value is null when the previous read has no non-TOU register of that unit.
			// The comparison for that unit is then skipped downstream.
			BigDecimal prviousKwhReading = (BigDecimal)( previousReadingMap.get("KWHReading"));
			BigDecimal prviousKvahReading = (BigDecimal)( previousReadingMap.get("KVAHReading"));
			DateTime previousReadDttm = (DateTime) (previousReadingMap.get("PreviousReadDttm"));
			
			
			//compare the current reading with the previous reading 
			Map<String, String> readingValidationMap = currentPreviousReadingsValidations(currentMrId,currentKwhReading,currentKvahReading,
					 prviousKwhReading,prviousKvahReading,meterReadRemark);
			
			// The map carries FAILD with a reason or PASS=OK, plus the limit entries described in
			// currentPreviousReadingsValidations.
			return readingValidationMap;
		}
		
		// Runs the remark check first and then the KWH and KVAH consumption checks, stopping at
		// the first failure. A read passes when no remark rule applies and each unit with both
		// readings present stays within its limits.
		public Map<String, String> currentPreviousReadingsValidations(MeterRead_Id currentMrId, BigDecimal currentKwhReading, BigDecimal currentKvahReading, BigDecimal previousKwhReading, BigDecimal previousKvahReading,String meterReadRemark) {
			
			//first check for the remarks
			
			MeterStatusLookup meterStatusLookup =  currentMrId.getEntity().getMeterConfiguration().getMeter().getMeterStatus();
			logger.info("*** meterStatusLookup.value ***" + meterStatusLookup.value());
			logger.info("*** current meterReadRemark ***" + meterReadRemark);	
			// The returned map. validateRegisterRead also writes High Consumption and Low
			// Consumption entries into it, so a passing map can hold those keys beside PASS.
			Map<String, String> readingValidationMap = new HashMap(2);
			// Remark rules apply only when the meter status value, trimmed, equals A regardless of
			// case. For any other status the remark is not examined.
			if("A".equalsIgnoreCase(meterStatusLookup.value().trim())) {
				// Remark codes are matched regardless of case, and each maps to a fixed reason
				// text. A null or unlisted remark falls through to the consumption checks.
				if("PL".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Premise Lock");
					return readingValidationMap;
				}
				if("ANT".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Address Not Traceable");
					return readingValidationMap;
				}
				if("RNT".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Reading not taken");
					return readingValidationMap;
				}
				if("GB".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Glass Broken");
					return readingValidationMap;
				}
				if("MB".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Burnt");
					return readingValidationMap;
				}
				if("MDS".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Dead Stop");
					return readingValidationMap;
				}
				if("MF".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Faulty");
					return readingValidationMap;
				}
				if("HOLE".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Hole in Meter Body");
					return readingValidationMap;
				}
				if("MNF".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Site Found-Meter Not Found");
					return readingValidationMap;
				}
				if("MC".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Change");
					return readingValidationMap;
				}
				if("GBNR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Glass Broken No Read");
					return readingValidationMap;
				}
				if("MBNR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Burnt No Read");
					return readingValidationMap;
				}
				if("MDSN".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Dead Stop No Read");
					return readingValidationMap;
				}
				if("HONR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Hole in Meter Body No Read");
					return readingValidationMap;
				}
			}
			// The service point and SA come from the configuration's meter history, taking the
			// first link that has a start meter read.
			Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMrId);
			Map<String, Object> currentReadingInfoMap = getRegisterReadValues(currentMrId);
			ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
			// A null service point is passed on. getHighLowConsumption then finds no trend area
			// and returns no limits, leaving only the zero-consumption test.
			ServicePoint_Id sPointId = notNull(sPoint) ? sPoint.getId() : null;
			ServiceAgreement_Id saID = (ServiceAgreement_Id)sPointIdsAId.get("saID");
			// The KWH check runs only when both the previous and current KWH readings are present.
			if ((!(isNull(previousKwhReading)) && !(isNull(currentKwhReading)))) {
				// The RegKwhId entry is a register read ID, and its register is found through the
				// read's DTO.
				RegisterRead_Id registerReadId = (RegisterRead_Id) (currentReadingInfoMap.get("RegKwhId"));
				Register_Id regId = registerReadId.getEntity().getDTO().getRegisterId();
				// PreviousReadDttm in the current read's map is the current read's own read time,
				// which the estimation uses as its read date.
				DateTime currReadDateTime = (DateTime) (currentReadingInfoMap.get("PreviousReadDttm"));
				Register register = regId.getEntity();
				// On failure this call writes the failure details into readingValidationMap and
				// returns false.
				boolean validatiosnPass = validateRegisterRead(previousKwhReading, currentKwhReading, "KWH", readingValidationMap,meterReadRemark, sPointId, register, currReadDateTime, saID);
				// A KWH failure returns at once, so KVAH is not checked.
				if(!validatiosnPass) {
					return readingValidationMap;
				}
			} else {
				logger.info("*** previousKwhReading/currentKwhReading or both not available ***" );
			}
			
			// KVAH is checked the same way, against the KVAH register read of the current meter
			// read.
			if ((!(isNull(previousKvahReading)) && !(isNull(currentKvahReading)))) {
				RegisterRead_Id registerReadId = (RegisterRead_Id) (currentReadingInfoMap.get("RegKvahId"));
				Register_Id regId = registerReadId.getEntity().getDTO().getRegisterId();
				DateTime currReadDateTime = (DateTime) (currentReadingInfoMap.get("PreviousReadDttm"));
				Register register = regId.getEntity();
				boolean validatiosnPass = validateRegisterRead(previousKvahReading, currentKvahReading, "KVAH", readingValidationMap,meterReadRemark, sPointId, register, currReadDateTime, saID);
				if(!validatiosnPass) {
					return readingValidationMap;
				}
			} else {
				logger.info("*** previousKvahReading/currentKvahReading or both not available ***" );
			}	
			
			// PASS is added only after both unit checks have passed or been skipped for missing
			// readings.
			readingValidationMap.put("PASS", "OK");
			
			return readingValidationMap;
			}
		
		// Computes the consumption between two readings of one register, allowing for rollover,
		// and tests it for zero, then below the low limit, then above the high limit. On failure
		// it writes FAILD and UOM into the shared map and returns false.
		public boolean validateRegisterRead(BigDecimal previousRegisterRead,BigDecimal currentRegisterRead,String uom,Map<String, String> readingValidationMap,String currMeterReadRemark,
											ServicePoint_Id spID, Register reg,DateTime readDateTime,ServiceAgreement_Id saID) {
			
			boolean validationPass = true;
			// The limits come from the trend-area estimation for this register, read date, service
			// point and SA. The map is empty when no trend area or trend class is available.
			Map<String, Object> highLowValueMap = getHighLowConsumption(spID, reg, readDateTime,saID);
			logger.info("high value returned by the algorithm"+highLowValueMap.get("High Consumption"));
			System.out.println();
			logger.info("low value returned by the algorithm"+highLowValueMap.get("Low Consumption"));
			BigDecimal highValueOfRegister = (BigDecimal) (highLowValueMap.get("High Consumption"));
			BigDecimal lowValueOfRegister = (BigDecimal) (highLowValueMap.get("Low Consumption"));
			// Both limits are written to the caller's map even when the read passes, as strings or
			// null.
			readingValidationMap.put("High Consumption",notNull(highValueOfRegister) ? highValueOfRegister.toString() : null);
			readingValidationMap.put("Low Consumption",notNull(lowValueOfRegister) ? lowValueOfRegister.toString() : null);
			BigDecimal consumptionOfRegister = new BigDecimal("0");	
			
			/* largest value the register can show, e.g. 9999 for four digits left */
			int digitIndex = 0;
			String scale = "";
	        // Builds the register's full-scale value from its digits-left count; for example, 5
	        // digits give 99999.
	        for (digitIndex=0; digitIndex<reg.getNumberOfDigitsLeft().intValue(); digitIndex++) {
	            scale = scale + "9";
	        }
	        BigDecimal fullScale = new BigDecimal(scale);
	        
	        /* a current read below the previous read is treated as a register rollover */
			if (("RC".equalsIgnoreCase(currMeterReadRemark) &&(currentRegisterRead.compareTo(previousRegisterRead) < 0))
					|| currentRegisterRead.compareTo(previousRegisterRead) < 0) {
				// Worked example: 5 digits, previous 99950, current 30 gives 99999 - 99950 + 30 +
				// 1 = 80; the +1 counts the step from 99999 back to 0. This branch runs whenever
				// the current value is below the previous one, with or without an RC remark.
				consumptionOfRegister = fullScale.subtract(previousRegisterRead).add(currentRegisterRead)
						.add(new BigDecimal("1"));
			} else {
				// Normal case: current minus previous; for example, 1025 - 1000 = 25.
				consumptionOfRegister = currentRegisterRead.subtract(previousRegisterRead);
			}
			
			/* check for zero consumption irrespective of time */
			if (previousRegisterRead.equals(currentRegisterRead)) {
				// Equal readings fail as Zero Consumption before any limit is tested, even when no
				// limits were found.
				logger.info("*** 1 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Zero Consumption");
				readingValidationMap.put("UOM",uom);
			} else if (notNull(lowValueOfRegister) && consumptionOfRegister.compareTo(lowValueOfRegister) <0) {
				// Tested only when a low limit exists. Example: low 40 and consumption 25 give Low
				// Consumption.
				logger.info("*** 3 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Low Consumption");
				readingValidationMap.put("UOM",uom);
			} else if (notNull(highValueOfRegister) && consumptionOfRegister.compareTo(highValueOfRegister) > 0) {
				// Tested only when a high limit exists. getHighLowConsumption returns a high limit
				// of zero when the estimation gave no upper value, and then any positive
				// consumption fails here.
				logger.info("*** 4 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "High Consumption");
				readingValidationMap.put("UOM",uom);
				
			}
			// True means this call wrote no failure entry.
			return validationPass;
		} 
		
		// Holds the latest billed read found by getLastMeterReadDetails: meter read id, reading,
		// unit, read time, configuration and segment end date. As an inner class it is created
		// through an enclosing CmCommonUtilsPreAdt instance, and it exposes getters only.
		public class MeterReadingInfo {
			
			private MeterRead_Id prevMrId;
			private BigDecimal prevRead;
			private UnitOfMeasure_Id uomCD;
			private DateTime prevReadDttm;
			private MeterConfiguration_Id meterConfigId;
			private Date endDate;
			

			/**
			 * All six values are set once here; the class has no setters.
			 */
			public MeterReadingInfo(MeterRead_Id prevMrId, BigDecimal prevRead, UnitOfMeasure_Id uomCD, DateTime prevReadDttm,MeterConfiguration_Id meterConfigId, Date endDate) {
				super();
				this.prevMrId = prevMrId;
				this.prevRead = prevRead;
				this.uomCD = uomCD;
				this.prevReadDttm = prevReadDttm;
				this.meterConfigId = meterConfigId;
				this.endDate = endDate;				
			}
			
			public Date getEndDate() {				
				return endDate;
			}

			public MeterConfiguration_Id getMeterConfigId() {
				return meterConfigId;
			}

			/**
			 * The value getPreviousMeterReadId returns when billed history exists on the
			 * configuration.
			 */
			public MeterRead_Id getPrevMrId() {
				return prevMrId;
			}

			public BigDecimal getPrevRead() {
				return prevRead;
			}

			public DateTime getPrevReadDttm() {
				return prevReadDttm;
			}

			public UnitOfMeasure_Id getUomCD() {
				return uomCD;
			}
			
		}//end of MeterReadingInfo inner class
		
		// Same consumption checks as currentPreviousReadingsValidations, without the remark step;
		// currReadRemarks is passed through to validateRegisterRead. A service point must be found
		// for the read, because getId is called on it directly.
		public Map<String, String> currentPreviousReadsValidations(MeterRead_Id currentMrId, BigDecimal currentKwhReading, BigDecimal currentKvahReading, BigDecimal previousKwhReading, BigDecimal previousKvahReading,String currReadRemarks) {
				
				Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMrId);
				Map<String, Object> currentReadingInfoMap = getRegisterReadValues(currentMrId);
				// On failure the map holds FAILD, UOM and both limits. On success it holds PASS,
				// plus the limit keys from every unit check that ran.
				Map<String, String> readingValidationMap = new HashMap(4);
				logger.info("SP id object value returned is:"+sPointIdsAId.get("spID"));
				ServicePoint sPoint = (ServicePoint)sPointIdsAId.get("spID");
				ServicePoint_Id sPointId = sPoint.getId();
				ServiceAgreement_Id saID = (ServiceAgreement_Id)sPointIdsAId.get("saID");
				// KWH is checked first, and a failure returns before KVAH is checked.
				if ((!(isNull(previousKwhReading)) && !(isNull(currentKwhReading)))) {
					logger.info("value of the register is:"+currentReadingInfoMap.get("RegKwhId"));
					RegisterRead_Id registerReadId = (RegisterRead_Id)(currentReadingInfoMap.get("RegKwhId"));
					Register_Id regId = registerReadId.getEntity().getDTO().getRegisterId();
					DateTime currReadDateTime = (DateTime) (currentReadingInfoMap.get("PreviousReadDttm"));
					Register register = regId.getEntity();
					boolean validatiosnPass = validateRegisterRead(previousKwhReading, currentKwhReading, "KWH", readingValidationMap,currReadRemarks, sPointId, register, currReadDateTime, saID);
					if(!validatiosnPass) {
						return readingValidationMap;
					}
				} else {
					logger.info("*** previousKwhReading/currentKwhReading or both not available ***" );
				}
				
				if ((!(isNull(previousKvahReading)) && !(isNull(currentKvahReading)))) {
					RegisterRead_Id registerReadId = (RegisterRead_Id)(currentReadingInfoMap.get("RegKvahId"));
					Register_Id regId = registerReadId.getEntity().getDTO().getRegisterId();
					DateTime currReadDateTime = (DateTime) (currentReadingInfoMap.get("PreviousReadDttm"));
					Register register = regId.getEntity();
					boolean validatiosnPass = validateRegisterRead(previousKvahReading, currentKvahReading, "KVAH", readingValidationMap,currReadRemarks, sPointId, register, currReadDateTime, saID);
					if(!validatiosnPass) {
						return readingValidationMap;
					}
				} else {
					logger.info("*** previousKvahReading/currentKvahReading or both not available ***" );
				}	
				
				// Both unit checks passed or were skipped for missing readings.
				readingValidationMap.put("PASS", "OK");
				
				return readingValidationMap;
				}
		
		// Remark check on its own: returns FAILD with a reason for a listed remark on a meter
		// whose status is A, and PASS=OK otherwise.
		public Map<String, String> currentPreviousRemarksValidations(MeterRead_Id currentMrId,String meterReadRemark) {
			
			//first check for the remarks
			
			MeterStatusLookup meterStatusLookup =  currentMrId.getEntity().getMeterConfiguration().getMeter().getMeterStatus();
			logger.info("*** meterStatusLookup.value ***" + meterStatusLookup.value());
			logger.info("*** current meterReadRemark ***" + meterReadRemark);	
			Map<String, String> readingValidationMap = new HashMap(2);
			// Same fourteen remark codes and reason texts as in
			// currentPreviousReadingsValidations.
			if("A".equalsIgnoreCase(meterStatusLookup.value().trim())) {
				if("PL".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Premise Lock");
					return readingValidationMap;
				}
				if("ANT".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Address Not Traceable");
					return readingValidationMap;
				}
				if("RNT".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Reading not taken");
					return readingValidationMap;
				}
				if("GB".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Glass Broken");
					return readingValidationMap;
				}
				if("MB".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Burnt");
					return readingValidationMap;
				}
				if("MDS".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Dead Stop");
					return readingValidationMap;
				}
				if("MF".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Faulty");
					return readingValidationMap;
				}
				if("HOLE".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Hole in Meter Body");
					return readingValidationMap;
				}
				if("MNF".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Site Found-Meter Not Found");
					return readingValidationMap;
				}
				if("MC".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Change");
					return readingValidationMap;
				}
				if("GBNR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Glass Broken No Read");
					return readingValidationMap;
				}
				if("MBNR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Burnt No Read");
					return readingValidationMap;
				}
				if("MDSN".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Meter Dead Stop No Read");
					return readingValidationMap;
				}
				if("HONR".equalsIgnoreCase(meterReadRemark)) {
					readingValidationMap.put("FAILD", "Hole in Meter Body No Read");
					return readingValidationMap;
				}
				// The status is A, but the remark is unlisted or null.
				readingValidationMap.put("PASS", "OK");
				return readingValidationMap;
			}
			// For a meter status other than A the remark is not examined.
			readingValidationMap.put("PASS", "OK");
			return readingValidationMap;
			
		}
	
	/**
	 * Pre-Audit reading validation: validates the meter read remark
	 * against the status of the meter.
	 * */
	public Map<String, String> currentPreviousRemarksValidationsNew(MeterRead_Id currentMrId, String meterReadRemark) {
		
		 // Reverses the outcome of currentPreviousRemarksValidations. A listed remark yields PASS
		 // with its description, and an unlisted remark on a meter with status A yields FAILD with
		 // the value OK. Any other meter status yields PASS with Meter Faulty, so callers read the
		 // remark text from the PASS value. The meter status must be non-null, since value() is
		 // called on it.
		 MeterStatusLookup meterStatusLookup = currentMrId.getEntity().getMeterConfiguration().getMeter().getMeterStatus();
		
		 logger.info(new StringBuilder("*** meterStatusLookup.value ***").append(meterStatusLookup.value()).toString());
		 logger.info(new StringBuilder("*** current meterReadRemark ***").append(meterReadRemark).toString());
		 
		// Holds exactly one entry on return.
		Map<String, String> readingValidationMap = new HashMap<String, String>(2);
		
		if("A".equalsIgnoreCase(meterStatusLookup.value().trim())){ /** meter is active, so check the remark and validate the reading accordingly*/
			
			if("PL".equalsIgnoreCase(meterReadRemark)){ // "PL" = Premise Lock
				// Example: status A with remark pl gives PASS=Premise Lock, because the
				// comparisons ignore case.
				readingValidationMap.put("PASS", "Premise Lock");
				
				return readingValidationMap;
			}
			else if("ANT".equalsIgnoreCase(meterReadRemark)){ // "ANT" = Address Not Traceable
				readingValidationMap.put("PASS", "Address Not Traceable");
				
				return readingValidationMap;
			}
			else if("RNT".equalsIgnoreCase(meterReadRemark)){ //"RNT"=Reading not taken
				readingValidationMap.put("PASS", "Reading not taken");
				
				return readingValidationMap;
			}
			else if("GB".equalsIgnoreCase(meterReadRemark)){ // GB = Glass Broken
				readingValidationMap.put("PASS", "Glass Broken");
				
				return readingValidationMap;
			}
			else if("MB".equalsIgnoreCase(meterReadRemark)){ // MB = Meter Burnt
				readingValidationMap.put("PASS", "Meter Burnt");
				
				return readingValidationMap;
			}
			else if("MDS".equalsIgnoreCase(meterReadRemark)){ // MDS = Meter Dead Stop
				readingValidationMap.put("PASS", "Meter Dead Stop");
				
				return readingValidationMap;
			}
			else if("MF".equalsIgnoreCase(meterReadRemark)){ // MF = Meter Faulty
				readingValidationMap.put("PASS", "Meter Faulty");
				
				return readingValidationMap;
			}
			else if("HOLE".equalsIgnoreCase(meterReadRemark)){ // HOLE = Hole in Meter Body
				readingValidationMap.put("PASS", "Hole in Meter Body");
				
				return readingValidationMap;
			}
			else if("MNF".equalsIgnoreCase(meterReadRemark)){ // MNF = Site Found-Meter Not Found
				readingValidationMap.put("PASS", "Site Found-Meter Not Found");
				
				return readingValidationMap;
			}
			else if("MC".equalsIgnoreCase(meterReadRemark)){ // MC = Meter Change
				readingValidationMap.put("PASS", "Meter Change");
				
				return readingValidationMap;
			}
			else if("GBNR".equalsIgnoreCase(meterReadRemark)){ // GBNR = Glass Broken No Read
				readingValidationMap.put("PASS", "Glass Broken No Read");
				
				return readingValidationMap;
			}
			else if("MBNR".equalsIgnoreCase(meterReadRemark)){ // MBNR = Meter Burnt No Read
				readingValidationMap.put("PASS", "Meter Burnt No Read");
				
				return readingValidationMap;
			}
			else if("MDSN".equalsIgnoreCase(meterReadRemark)){ // MDSN = Meter Dead Stop No Read
				readingValidationMap.put("PASS", "Meter Dead Stop No Read");	
				
				return readingValidationMap;
			}
			else if("HONR".equalsIgnoreCase(meterReadRemark)){ // HONR = Hole in Meter Body No Read
				readingValidationMap.put("PASS", "Hole in Meter Body No Read");
				
				return readingValidationMap;
			}
			else{
				// Reached for a null or unknown remark on a meter with status A.
				readingValidationMap.put("FAILD", "OK");
				
				return readingValidationMap;
			}     
		}
		else{
			// Any meter status other than A is reported as PASS with the Meter Faulty text,
			// whatever the remark.
			readingValidationMap.put("PASS", "Meter Faulty"); // MF = Meter Faulty
			
			return readingValidationMap;
		} 
		
	}
	
	/**
	 * Pre-Audit date check: the current read date must be after the read date
	 * of the previous bill segment end read or install read.
	 * */
	public Map<String, String> getDateCheck(String binderId, DateTime sysOrBusDate, Account_Id acctID,DateTime currentReadDttm, MeterRead currentMeterRead){
		
		// Passes when the current read time is strictly later than the read time of the previous
		// reference read chosen by CmMeterReadsBusinessComponant_Impl.
		boolean dtcheck = true;
		// A new component instance is created per call; it supplies the previous bill segment end
		// read or install read.
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();
		
		// The service point found for the current read is passed to the component. It is null when
		// no link with a start read exists.
		Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMeterRead.getId());
		
		logger.info(new StringBuilder("SP id object value returned is:").append(sPointIdsAId.get("spID")).toString());
		
		ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
		
		// Reference read for the comparison: the component's bill segment end read or install read
		// for this meter read, service point and account.
		MeterRead_Id prvMeterRead_Id = cmMeterReadsBusinessComponant_Impl.getBillSegmentEndReadDateorInstallRead(currentMeterRead, sPoint, acctID.getEntity());
		// The comparison uses the read time from the reference read's DTO.
		DateTime readDttm = prvMeterRead_Id.getEntity().getDTO().getReadDateTime();
		
		Map<String, String> readingValidationMap = new HashMap<String, String>(2);
		
		logger.info("---Getting Read Search period for this binder i.e RSP_Start date and RSP_End date via getRSPDateRange() method--------");
		
		StringBuffer qryBuff = new StringBuffer("");
		
		qryBuff.append(" from Account acct,Bill bill,BillSegment bseg,BillSegmentRegisterRead bsegRead  ");
		qryBuff.append(" where acct.billCycleId=:binderId ");
		qryBuff.append(" and acct.id = bill.account ");
		qryBuff.append(" and bill.id = bseg.billId ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and acct.id =:accountID ");
		
		Query<DateTime> qry = createQuery(qryBuff.toString()); 
		qry.bindId("binderId", new BillCycle_Id(binderId));
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.OK);
		qry.bindId("accountID", acctID);
		qry.addResult("readDttm", "bsegRead.endReadDateTime");
		qry.orderBy("readDttm");
		
		DateTime readDateTime = qry.firstRow();
		
		// A compareTo result below 1 means equal or earlier. Example: identical times give 0, so
		// the check fails; a time one second later gives a positive value and passes.
		if(currentReadDttm.compareTo(readDttm) < 1){ //current read date is not after the previous read date
			dtcheck = false;
			readingValidationMap.put("FAILD", "Current Read Date not in RSP");
			
			return readingValidationMap;
		}
		else{
			// A passing map holds only PASS=OK.
			readingValidationMap.put("PASS", "OK");
			
			return readingValidationMap;
		}
		
	}
	
	/**
	 * Pre-Audit HIGH & LOW consumption estimation.
	 * This function would return HIGH & LOW consumption
	 * */
	private Map<String, Object> getHighLowConsumption(ServicePoint_Id servicePoint, Register register, DateTime readDateTime, ServiceAgreement_Id serviceAgreement){
		
		// Looks up the trend area of the service point's premise and a fixed trend class, then
		// runs the estimation algorithm in HIGH_LOW mode. It returns whole-number limits under the
		// keys High Consumption and Low Consumption.
		TrendArea trendArea = null;
		
		// The estimation type is passed as the string form of the HIGH_LOW constant.
		String estimateType = CmMeterReadConstants.HIGH_LOW.toString();
		
		// Zero defaults: when the algorithm returns null, or returns a null value, that limit
		// stays zero.
		BigDecimal lowestEsimationConsumption = BigDecimal.ZERO;
		BigDecimal highestEsimationConsumption = BigDecimal.ZERO;
		
		Map<String, Object> highLowMap = new HashMap<String, Object>(2);
		
		// Without a service point no trend area is looked up, so the map stays empty.
		if (notNull(servicePoint)) {
			Premise_Id premise_Id = servicePoint.getEntity().getDTO().getPremiseId(); /** premise id*/
            TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
            if (notNull(trendArea_Id)) {
                trendArea = trendArea_Id.getEntity(); /** trend area*/
            }
            logger.info(new StringBuilder("TrendArea for Metre Read Estimation :").append(trendArea).toString());
        }
        // The trend class is one fixed id, the same for every service point.
        TrendClass trendClass = (new TrendClass_Id("HARYANA")).getEntity();/** trend class*/
        logger.info(new StringBuilder("TrendClass for Meter Read Estimation :").append(trendClass).toString());
        
        MeterReadEstimationAlgorithmSpot meterReadEstimationComp = null;
		
		// Both a trend area and a trend class are needed. Otherwise the map is returned empty and
		// callers see null limits.
		if (notNull(trendArea) && notNull(trendClass)) {
			 	meterReadEstimationComp = this.getMeterReadEstimationComponents(register, estimateType, readDateTime, serviceAgreement.getEntity(), servicePoint.getEntity(), trendArea, trendClass);
	            
	            if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRegisterReading())){
	            	// The low limit comes from the estimated register reading, rounded half up by
	            	// Math.round: 12.5 becomes 13 and 12.4 becomes 12.
	            	lowestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRegisterReading().doubleValue()));/** LOWEST*/
	            }
	            if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRawUsage())){
	            	// The high limit comes from the estimated raw usage, rounded the same way.
	            	highestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRawUsage().doubleValue()));/**  HIGH*/
	            }
	          
	            // Both keys are set together, so the map holds either both limits or neither.
	            highLowMap.put("High Consumption", highestEsimationConsumption);
	            highLowMap.put("Low Consumption", lowestEsimationConsumption);
	     }
		 else{
			logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
		}
		
		 return highLowMap;
	}
	
	/**
	 * Pre-Audit bill segment level HIGH & LOW consumption estimation.
	 * This function would return HIGH & LOW consumption
	 * */
	public Map<String, Object> getHighLowConsumptionFrBs(ServicePoint_Id servicePoint, Register register, DateTime readDateTime, ServiceAgreement_Id serviceAgreement){
		
		// Public counterpart of getHighLowConsumption, with the same steps and results, callable
		// from outside this class.
		TrendArea trendArea = null;
		
		String estimateType = CmMeterReadConstants.HIGH_LOW.toString();
		
		BigDecimal lowestEsimationConsumption = BigDecimal.ZERO;
		BigDecimal highestEsimationConsumption = BigDecimal.ZERO;
		
		Map<String, Object> highLowMap = new HashMap<String, Object>(2);
		
		if (notNull(servicePoint)) {
			Premise_Id premise_Id = servicePoint.getEntity().getDTO().getPremiseId(); /** premise id*/
            TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
            if (notNull(trendArea_Id)) {
                trendArea = trendArea_Id.getEntity(); /** trend area*/
            }
            logger.info(new StringBuilder("TrendArea for Metre Read Estimation :").append(trendArea).toString());
        }
        TrendClass trendClass = (new TrendClass_Id("HARYANA")).getEntity();/** trend class*/
        logger.info(new StringBuilder("TrendClass for Meter Read Estimation :").append(trendClass).toString());
        
        MeterReadEstimationAlgorithmSpot meterReadEstimationComp = null;
		
		// Same condition as in getHighLowConsumption: without a trend area or trend class the map
		// comes back empty.
		if (notNull(trendArea) && notNull(trendClass)) {
			 	meterReadEstimationComp = this.getMeterReadEstimationComponents(register, estimateType, readDateTime, serviceAgreement.getEntity(), servicePoint.getEntity(), trendArea, trendClass);
	            
	            if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRegisterReading())){
	            	lowestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRegisterReading().doubleValue()));/** LOWEST*/
	            }
	            if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRawUsage())){
	            	highestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRawUsage().doubleValue()));/**  HIGH*/
	            }
	          
	            highLowMap.put("High Consumption", highestEsimationConsumption);
	            highLowMap.put("Low Consumption", lowestEsimationConsumption);
	     }
		 else{
			logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
		}
		
		 return highLowMap;
	}
	
	/**
	 * Get TrendArea for Meter Read Estimation from Premise
	 * */
	private TrendArea_Id getTrendArea(Premise_Id premise_Id){
		
		// Returns the trend area id of the premise, or null when the premise has none.
		TrendArea_Id trendArea_Id = null;
		
		// Raw Query type. The single result column is the trend area id, cast below.
		Query getTrendAreaQuery = createQuery(" from Premise prem,TrendArea trendArea  where prem.id =:premiseId  and prem.trendArea=trendArea.id ");
		getTrendAreaQuery.bindId("premiseId", premise_Id);
		getTrendAreaQuery.addResult("trendAreaCD", "trendArea.id");
		
		// The size check comes before firstRow, so an empty result leaves the id null.
		if(getTrendAreaQuery.listSize() > 0){
			trendArea_Id = (TrendArea_Id) getTrendAreaQuery.firstRow();
		}

	      return trendArea_Id;
		
		
	}
	
	/**
	 * Get SP id from MeterRead, get SA id from SP
	 * */
	public Map<String, Object> getServicePointIdfromMrId(MeterRead_Id mrId) {
		
		// The result keys are spID, which holds a ServicePoint entity despite its name, and saID,
		// which holds a ServiceAgreement_Id. Both are null when nothing qualifies.
		ServicePoint spId = null;
		ServiceAgreement_Id saID = null;
		
		Map<String, Object> saSpIdMap = new HashMap<String, Object>(2);
		
		StringBuffer qryBuff = new StringBuffer("");
		
		// Works from the read's meter configuration rather than the read itself, so every read on
		// the same configuration gets the same answer.
		MeterConfiguration_Id configurationId = mrId.getEntity().getMeterConfiguration().getId();
		
		// Joins the configuration's meter history to every SA linked to that history's service
		// point.
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,MeterConfiguration mtrconfig, ");
		qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
		qryBuff.append(" where mtrconfig.id=:mtrConfigId ");
		qryBuff.append(" and spmtrhist.meterConfiguration=mtrconfig.id ");
		qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
		qryBuff.append(" and  sasp.serviceAgreement = sa.id ");
		
		Query<QueryResultRow> qry = createQuery(qryBuff.toString()); 
		qry.bindId("mtrConfigId",configurationId);
		qry.addResult("sPointId", "spmtrhist.servicePoint");
		qry.addResult("saId", "sa.id");
		qry.addResult("startMrId", "sasp.startMeterReadId");
		
	
		// No ordering is set, so when several SAs qualify the database order decides which one is
		// taken.
		List<QueryResultRow> sasplist = qry.list(); 
		
		if(sasplist.size() > 0){
			// take the first row that has a start meter read
			for(Iterator iterator = sasplist.iterator(); iterator.hasNext() ;){
				QueryResultRow sasp = (QueryResultRow) iterator.next();
				// Rows whose SA link has no start meter read are skipped; the first row that has
				// one wins.
				MeterRead_Id startMrID = (MeterRead_Id) sasp.get("startMrId");
				if(notNull(startMrID)){
					// spmtrhist.servicePoint comes back as the entity, hence the ServicePoint
					// cast.
					spId = (ServicePoint) sasp.get("sPointId");
					saID = (ServiceAgreement_Id) sasp.get("saId");
					break;
				}
			}
		}
		
		saSpIdMap.put("spID", spId);
		saSpIdMap.put("saID", saID);
		
		return saSpIdMap;
	}
	
	/**
	 * High & Low Consumption from Meter Read Estimation Framework 
	 * */
	private MeterReadEstimationAlgorithmSpot getMeterReadEstimationComponents(Register register, String estimateTypeLookup, DateTime readDateTime, ServiceAgreement serviceAgreement, ServicePoint servicePoint, TrendArea trendArea, TrendClass trendClass) {
	       
		 // Configures the trend area's estimation algorithm from the register and its context,
		 // invokes it, and returns the component holding the results. Returns null on any
		 // exception.
		 try{
			   System.out.println("");
			   // The spot implementation comes from the meter read estimation algorithm configured
			   // on the trend area.
			   MeterReadEstimationAlgorithmSpot meterReadEstimationComp = (MeterReadEstimationAlgorithmSpot)trendArea.getMeterReadEstimationAlgorithm().getAlgorithmComponent(MeterReadEstimationAlgorithmSpot.class);
		        meterReadEstimationComp.setConsumptionType(register.getConsumptionType());
		        meterReadEstimationComp.setEstimationType(estimateTypeLookup);
		        meterReadEstimationComp.setMeasuresPeakQuantity(register.getUnitOfMeasure().getMeasuresPeakQuantity());
		        meterReadEstimationComp.setNumberOfDigitsLeft(register.getNumberOfDigitsLeft());
		        meterReadEstimationComp.setNumberOfDigitsRight(register.getNumberOfDigitsRight());
		        meterReadEstimationComp.setReadDateTime(readDateTime);
		        meterReadEstimationComp.setRegister(register);
		        meterReadEstimationComp.setRegisterConstant(register.getRegisterConstant());
		        meterReadEstimationComp.setServiceAgreement(serviceAgreement);
		        meterReadEstimationComp.setServicePoint(servicePoint);
		        // The time of use is set only for TOU registers and is left unset for a plain
		        // register.
		        if (notNull(register.getTimeOfUseId())){
		            meterReadEstimationComp.setTimeOfUse(register.getTimeOfUseId().getEntity());
		        }
		        meterReadEstimationComp.setTrendArea(trendArea);
		        meterReadEstimationComp.setTrendClass(trendClass);
		        meterReadEstimationComp.setUnitOfMeasure(register.getUnitOfMeasure());
		        // The caller reads the results back through getEstimatedRegisterReading and
		        // getEstimatedRawUsage.
		        meterReadEstimationComp.invoke();
		        
		        return meterReadEstimationComp;
			}catch(Exception e){
				// Any failure is printed and turned into null, which getHighLowConsumption treats
				// as two zero limits.
				e.printStackTrace();
				MeterReadEstimationAlgorithmSpot td = null;
				return td;
			}
	}

	/*
	 * Collects the time-of-use register read values and register read ids of
	 * a meter read, keyed by unit of measure and time-of-use slot, together
	 * with the meter read itself under "readID".
	 */
	public Map<String, Object> getTodsRegReadValueAndId(MeterRead_Id mrId) {

		// Timing log around the register scan, using the system time.
		logger.info("*** Start TimeStamp- getTodsRegReadValueAndId***"
				+ getSystemDateTime().getTime());

		MeterRead mrObj = mrId.getEntity();

		MeterReadRegisterReads meterReadRegisterReads = mrObj.getRegisterReads();

		// kwh
		BigDecimal mrKwhTod1 = BigDecimal.ZERO;
		BigDecimal mrKwhTod2 = BigDecimal.ZERO;
		BigDecimal mrKwhTod3 = BigDecimal.ZERO;
		BigDecimal mrKwhTod4 = BigDecimal.ZERO;
		BigDecimal mrKwhTod5 = BigDecimal.ZERO;
		BigDecimal mrKwhTod6 = BigDecimal.ZERO;
		BigDecimal mrKwhTod7 = BigDecimal.ZERO;

		// kvah
		BigDecimal mrKvahTod1 = BigDecimal.ZERO;
		BigDecimal mrKvahTod2 = BigDecimal.ZERO;
		BigDecimal mrKvahTod3 = BigDecimal.ZERO;
		BigDecimal mrKvahTod4 = BigDecimal.ZERO;
		BigDecimal mrKvahTod5 = BigDecimal.ZERO;
		BigDecimal mrKvahTod6 = BigDecimal.ZERO;
		BigDecimal mrKvahTod7 = BigDecimal.ZERO;

		RegisterRead_Id kwhTod1Rd_Id = null;
		RegisterRead_Id kwhTod2Rd_Id = null;
		RegisterRead_Id kwhTod3Rd_Id = null;
		RegisterRead_Id kwhTod4Rd_Id = null;
		RegisterRead_Id kwhTod5Rd_Id = null;
		RegisterRead_Id kwhTod6Rd_Id = null;
		RegisterRead_Id kwhTod7Rd_Id = null;

		RegisterRead_Id kvahTod1Rd_Id = null;
		RegisterRead_Id kvahTod2Rd_Id = null;
		RegisterRead_Id kvahTod3Rd_Id = null;
		RegisterRead_Id kvahTod4Rd_Id = null;
		RegisterRead_Id kvahTod5Rd_Id = null;
		RegisterRead_Id kvahTod6Rd_Id = null;
		RegisterRead_Id kvahTod7Rd_Id = null;

		RegisterRead_Id kwhiTod1Rd_Id = null;
		RegisterRead_Id kwhiTod2Rd_Id = null;
		RegisterRead_Id kwhiTod3Rd_Id = null;
		RegisterRead_Id kwhiTod4Rd_Id = null;
		RegisterRead_Id kwhiTod5Rd_Id = null;
		RegisterRead_Id kwhiTod6Rd_Id = null;
		RegisterRead_Id kwhiTod7Rd_Id = null;

		// kwhi
		BigDecimal mrKwhiTod1 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod2 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod3 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod4 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod5 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod6 = BigDecimal.ZERO;
		BigDecimal mrKwhiTod7 = BigDecimal.ZERO;

		RegisterRead_Id kwheTod1Rd_Id = null;
		RegisterRead_Id kwheTod2Rd_Id = null;
		RegisterRead_Id kwheTod3Rd_Id = null;
		RegisterRead_Id kwheTod4Rd_Id = null;
		RegisterRead_Id kwheTod5Rd_Id = null;
		RegisterRead_Id kwheTod6Rd_Id = null;
		RegisterRead_Id kwheTod7Rd_Id = null;

		// kwhe
		BigDecimal mrKwheTod1 = BigDecimal.ZERO;
		BigDecimal mrKwheTod2 = BigDecimal.ZERO;
		BigDecimal mrKwheTod3 = BigDecimal.ZERO;
		BigDecimal mrKwheTod4 = BigDecimal.ZERO;
		BigDecimal mrKwheTod5 = BigDecimal.ZERO;
		BigDecimal mrKwheTod6 = BigDecimal.ZERO;
		BigDecimal mrKwheTod7 = BigDecimal.ZERO;

		RegisterRead_Id kvhiTod1Rd_Id = null;
		RegisterRead_Id kvhiTod2Rd_Id = null;
		RegisterRead_Id kvhiTod3Rd_Id = null;
		RegisterRead_Id kvhiTod4Rd_Id = null;
		RegisterRead_Id kvhiTod5Rd_Id = null;
		RegisterRead_Id kvhiTod6Rd_Id = null;
		RegisterRead_Id kvhiTod7Rd_Id = null;

		// kvhi
		BigDecimal mrKvhiTod1 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod2 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod3 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod4 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod5 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod6 = BigDecimal.ZERO;
		BigDecimal mrKvhiTod7 = BigDecimal.ZERO;

		RegisterRead_Id kvheTod1Rd_Id = null;
		RegisterRead_Id kvheTod2Rd_Id = null;
		RegisterRead_Id kvheTod3Rd_Id = null;
		RegisterRead_Id kvheTod4Rd_Id = null;
		RegisterRead_Id kvheTod5Rd_Id = null;
		RegisterRead_Id kvheTod6Rd_Id = null;
		RegisterRead_Id kvheTod7Rd_Id = null;

		// kvhe
		BigDecimal mrKvheTod1 = BigDecimal.ZERO;
		BigDecimal mrKvheTod2 = BigDecimal.ZERO;
		BigDecimal mrKvheTod3 = BigDecimal.ZERO;
		BigDecimal mrKvheTod4 = BigDecimal.ZERO;
		BigDecimal mrKvheTod5 = BigDecimal.ZERO;
		BigDecimal mrKvheTod6 = BigDecimal.ZERO;
		BigDecimal mrKvheTod7 = BigDecimal.ZERO;

		RegisterRead_Id kwhsTod1Rd_Id = null;
		RegisterRead_Id kwhsTod2Rd_Id = null;
		RegisterRead_Id kwhsTod3Rd_Id = null;
		RegisterRead_Id kwhsTod4Rd_Id = null;
		RegisterRead_Id kwhsTod5Rd_Id = null;
		RegisterRead_Id kwhsTod6Rd_Id = null;
		RegisterRead_Id kwhsTod7Rd_Id = null;

		// kwhs
		BigDecimal mrKwhsTod1 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod2 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod3 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod4 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod5 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod6 = BigDecimal.ZERO;
		BigDecimal mrKwhsTod7 = BigDecimal.ZERO;

		RegisterRead_Id kvhsTod1Rd_Id = null;
		RegisterRead_Id kvhsTod2Rd_Id = null;
		RegisterRead_Id kvhsTod3Rd_Id = null;
		RegisterRead_Id kvhsTod4Rd_Id = null;
		RegisterRead_Id kvhsTod5Rd_Id = null;
		RegisterRead_Id kvhsTod6Rd_Id = null;
		RegisterRead_Id kvhsTod7Rd_Id = null;

		// Kvhs
		BigDecimal mrKvhsTod1 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod2 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod3 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod4 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod5 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod6 = BigDecimal.ZERO;
		BigDecimal mrKvhsTod7 = BigDecimal.ZERO;

		// Keys follow two patterns per unit and slot: <Unit>RdTod<n> for the reading and
		// Reg<Unit>Tod<n>Id for the register read id. Unit is one of Kwh, Kvah, Kwhi, Kwhe, Kvhi,
		// Kvhe, Kwhs or Kvhs, and n runs from 1 to 7. The locals above only stage values; the map
		// is the result.
		Map<String, Object> todsMap = new HashMap<String, Object>(6);

		// Registers of other units, registers without a time-of-use, and TOU labels outside the
		// seven listed are all skipped, so an absent key means no such register was read.
		for (RegisterRead read : meterReadRegisterReads) {

			if ("KWH".equals(read.getRegister().getUnitOfMeasure().getId()
					.getIdValue().trim())) {

				// Non-TOU registers are left to getRegisterReadValues.
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				}

				else if ("22-5:30".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim()))

				{
					// Slot 1. Example: a KWH register with TOU 22-5:30 reading 5120 gives
					// KwhRdTod1=5120 and RegKwhTod1Id set to its register read id.
					mrKwhTod1 = read.getRegisterReading();
					kwhTod1Rd_Id = read.getId();
					todsMap.put("KwhRdTod1", mrKwhTod1);
					todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id);
					// readID is rewritten with the same MeterRead entity on every match, and it is
					// absent when no slot matched. amrTodRegReadValidations reads the register
					// reads from this entry.
					todsMap.put("readID", mrId.getEntity());
				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhTod2 = read.getRegisterReading();

					kwhTod2Rd_Id = read.getId();
					todsMap.put("KwhRdTod2", mrKwhTod2);
					todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());
				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					// In the seven-slot layout slot 3 is 08-18. The 08-17:30 and 17:30-18 labels
					// belong to getTodsEightRegReadValueAndId and are ignored here.
					mrKwhTod3 = read.getRegisterReading();
					kwhTod3Rd_Id = read.getId();
					todsMap.put("KwhRdTod3", mrKwhTod3);
					todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhTod4 = read.getRegisterReading();
					kwhTod4Rd_Id = read.getId();
					todsMap.put("KwhRdTod4", mrKwhTod4);
					todsMap.put("RegKwhTod4Id", kwhTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhTod5 = read.getRegisterReading();
					kwhTod5Rd_Id = read.getId();
					todsMap.put("KwhRdTod5", mrKwhTod5);
					todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());
				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhTod6 = read.getRegisterReading();
					kwhTod6Rd_Id = read.getId();
					todsMap.put("KwhRdTod6", mrKwhTod6);
					todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhTod7 = read.getRegisterReading();
					kwhTod7Rd_Id = read.getId();
					todsMap.put("KwhRdTod7", mrKwhTod7);
					todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());
				}

			} else if ("KVAH".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {

				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					// KVAH uses the same labels and numbering as KWH, under the Kvah keys.
					mrKvahTod1 = read.getRegisterReading();
					kvahTod1Rd_Id = read.getId();
					todsMap.put("KvahRdTod1", mrKvahTod1);
					todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvahTod2 = read.getRegisterReading();
					kvahTod2Rd_Id = read.getId();
					todsMap.put("KvahRdTod2", mrKvahTod2);
					todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvahTod3 = read.getRegisterReading();
					kvahTod3Rd_Id = read.getId();
					todsMap.put("KvahRdTod3", mrKvahTod3);
					todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvahTod4 = read.getRegisterReading();
					kvahTod4Rd_Id = read.getId();
					todsMap.put("KvahRdTod4", mrKvahTod4);
					todsMap.put("RegKvahTod4Id", kvahTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvahTod5 = read.getRegisterReading();
					kvahTod5Rd_Id = read.getId();
					todsMap.put("KvahRdTod5", mrKvahTod5);
					todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvahTod6 = read.getRegisterReading();
					kvahTod6Rd_Id = read.getId();
					todsMap.put("KvahRdTod6", mrKvahTod6);
					todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvahTod7 = read.getRegisterReading();
					kvahTod7Rd_Id = read.getId();
					todsMap.put("KvahRdTod7", mrKvahTod7);
					todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KWHI".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {

				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					// KWHI registers fill the Kwhi keys with the same slot numbering.
					mrKwhiTod1 = read.getRegisterReading();
					kwhiTod1Rd_Id = read.getId();
					todsMap.put("KwhiRdTod1", mrKwhiTod1);
					todsMap.put("RegKwhiTod1Id", kwhiTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhiTod2 = read.getRegisterReading();
					kwhiTod2Rd_Id = read.getId();
					todsMap.put("KwhiRdTod2", mrKwhiTod2);
					todsMap.put("RegKwhiTod2Id", kwhiTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhiTod3 = read.getRegisterReading();
					kwhiTod3Rd_Id = read.getId();
					todsMap.put("KwhiRdTod3", mrKwhiTod3);
					todsMap.put("RegKwhiTod3Id", kwhiTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhiTod4 = read.getRegisterReading();
					kwhiTod4Rd_Id = read.getId();
					todsMap.put("KwhiRdTod4", mrKwhiTod4);
					todsMap.put("RegKwhiTod4Id", kwhiTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhiTod5 = read.getRegisterReading();
					kwhiTod5Rd_Id = read.getId();
					todsMap.put("KwhiRdTod5", mrKwhiTod5);
					todsMap.put("RegKwhiTod5Id", kwhiTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhiTod6 = read.getRegisterReading();
					kwhiTod6Rd_Id = read.getId();
					todsMap.put("KwhiRdTod6", mrKwhiTod6);
					todsMap.put("RegKwhiTod6Id", kwhiTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhiTod7 = read.getRegisterReading();
					kwhiTod7Rd_Id = read.getId();
					todsMap.put("KwhiRdTod7", mrKwhiTod7);
					todsMap.put("RegKwhiTod7Id", kwhiTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KWHE".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					// KWHE registers fill the Kwhe keys with the same slot numbering.
					mrKwheTod1 = read.getRegisterReading();
					kwheTod1Rd_Id = read.getId();
					todsMap.put("KwheRdTod1", mrKwheTod1);
					todsMap.put("RegKwheTod1Id", kwheTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwheTod2 = read.getRegisterReading();
					kwheTod2Rd_Id = read.getId();
					todsMap.put("KwheRdTod2", mrKwheTod2);
					todsMap.put("RegKwheTod2Id", kwheTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwheTod3 = read.getRegisterReading();
					kwheTod3Rd_Id = read.getId();
					todsMap.put("KwheRdTod3", mrKwheTod3);
					todsMap.put("RegKwheTod3Id", kwheTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwheTod4 = read.getRegisterReading();
					kwheTod4Rd_Id = read.getId();
					todsMap.put("KwheRdTod4", mrKwheTod4);
					todsMap.put("RegKwheTod4Id", kwheTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwheTod5 = read.getRegisterReading();
					kwheTod5Rd_Id = read.getId();
					todsMap.put("KwheRdTod5", mrKwheTod5);
					todsMap.put("RegKwheTod5Id", kwheTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwheTod6 = read.getRegisterReading();
					kwheTod6Rd_Id = read.getId();
					todsMap.put("KwheRdTod6", mrKwheTod6);
					todsMap.put("RegKwheTod6Id", kwheTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwheTod7 = read.getRegisterReading();
					kwheTod7Rd_Id = read.getId();
					todsMap.put("KwheRdTod7", mrKwheTod7);
					todsMap.put("RegKwheTod7Id", kwheTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KVHI".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					// KVHI registers fill the Kvhi keys with the same slot numbering.
					mrKvhiTod1 = read.getRegisterReading();
					kvhiTod1Rd_Id = read.getId();
					todsMap.put("KvhiRdTod1", mrKvhiTod1);
					todsMap.put("RegKvhiTod1Id", kvhiTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhiTod2 = read.getRegisterReading();
					kvhiTod2Rd_Id = read.getId();
					todsMap.put("KvhiRdTod2", mrKvhiTod2);
					todsMap.put("RegKvhiTod2Id", kvhiTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhiTod3 = read.getRegisterReading();
					kvhiTod3Rd_Id = read.getId();
					todsMap.put("KvhiRdTod3", mrKvhiTod3);
					todsMap.put("RegKvhiTod3Id", kvhiTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhiTod4 = read.getRegisterReading();
					kvhiTod4Rd_Id = read.getId();
					todsMap.put("KvhiRdTod4", mrKvhiTod4);
					todsMap.put("RegKvhiTod4Id", kvhiTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhiTod5 = read.getRegisterReading();
					kvhiTod5Rd_Id = read.getId();
					todsMap.put("KvhiRdTod5", mrKvhiTod5);
					todsMap.put("RegKvhiTod5Id", kvhiTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhiTod6 = read.getRegisterReading();
					kvhiTod6Rd_Id = read.getId();
					todsMap.put("KvhiRdTod6", mrKvhiTod6);
					todsMap.put("RegKvhiTod6Id", kvhiTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhiTod7 = read.getRegisterReading();
					kvhiTod7Rd_Id = read.getId();
					todsMap.put("KvhiRdTod7", mrKvhiTod7);
					todsMap.put("RegKvhiTod7Id", kvhiTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KVHE".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					// KVHE registers fill the Kvhe keys with the same slot numbering.
					mrKvheTod1 = read.getRegisterReading();
					kvheTod1Rd_Id = read.getId();
					todsMap.put("KvheRdTod1", mrKvheTod1);
					todsMap.put("RegKvheTod1Id", kvheTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvheTod2 = read.getRegisterReading();
					kvheTod2Rd_Id = read.getId();
					todsMap.put("KvheRdTod2", mrKvheTod2);
					todsMap.put("RegKvheTod2Id", kvheTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvheTod3 = read.getRegisterReading();
					kvheTod3Rd_Id = read.getId();
					todsMap.put("KvheRdTod3", mrKvheTod3);
					todsMap.put("RegKvheTod3Id", kvheTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvheTod4 = read.getRegisterReading();
					kvheTod4Rd_Id = read.getId();
					todsMap.put("KvheRdTod4", mrKvheTod4);
					todsMap.put("RegKvheTod4Id", kvheTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvheTod5 = read.getRegisterReading();
					kvheTod5Rd_Id = read.getId();
					todsMap.put("KvheRdTod5", mrKvheTod5);
					todsMap.put("RegKvheTod5Id", kvheTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvheTod6 = read.getRegisterReading();
					kvheTod6Rd_Id = read.getId();
					todsMap.put("KvheRdTod6", mrKvheTod6);
					todsMap.put("RegKvheTod6Id", kvheTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvheTod7 = read.getRegisterReading();
					kvheTod7Rd_Id = read.getId();
					todsMap.put("KvheRdTod7", mrKvheTod7);
					todsMap.put("RegKvheTod7Id", kvheTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KWHS".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					// KWHS registers fill the Kwhs keys with the same slot numbering.
					mrKwhsTod1 = read.getRegisterReading();
					kwhsTod1Rd_Id = read.getId();
					todsMap.put("KwhsRdTod1", mrKwhsTod1);
					todsMap.put("RegKwhsTod1Id", kwhsTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhsTod2 = read.getRegisterReading();
					kwhsTod2Rd_Id = read.getId();
					todsMap.put("KwhsRdTod2", mrKwhsTod2);
					todsMap.put("RegKwhsTod2Id", kwhsTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhsTod3 = read.getRegisterReading();
					kwhsTod3Rd_Id = read.getId();
					todsMap.put("KwhsRdTod3", mrKwhsTod3);
					todsMap.put("RegKwhsTod3Id", kwhsTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhsTod4 = read.getRegisterReading();
					kwhsTod4Rd_Id = read.getId();
					todsMap.put("KwhsRdTod4", mrKwhsTod4);
					todsMap.put("RegKwhsTod4Id", kwhsTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKwhsTod5 = read.getRegisterReading();
					kwhsTod5Rd_Id = read.getId();
					todsMap.put("KwhsRdTod5", mrKwhsTod5);
					todsMap.put("RegKwhsTod5Id", kwhsTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhsTod6 = read.getRegisterReading();
					kwhsTod6Rd_Id = read.getId();
					todsMap.put("KwhsRdTod6", mrKwhsTod6);
					todsMap.put("RegKwhsTod6Id", kwhsTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKwhsTod7 = read.getRegisterReading();
					kwhsTod7Rd_Id = read.getId();
					todsMap.put("KwhsRdTod7", mrKwhsTod7);
					todsMap.put("RegKwhsTod7Id", kwhsTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			} else if ("KVHS".equals(read.getRegister().getUnitOfMeasure()
					.getId().getIdValue().trim())) {
				if (isNull(read.getRegister().getTimeOfUseId())) {
					continue;
				} else if ("22-5:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					// KVHS registers fill the Kvhs keys with the same slot numbering.
					mrKvhsTod1 = read.getRegisterReading();
					kvhsTod1Rd_Id = read.getId();
					todsMap.put("KvhsRdTod1", mrKvhsTod1);
					todsMap.put("RegKvhsTod1Id", kvhsTod1Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("5:30-08".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhsTod2 = read.getRegisterReading();
					kvhsTod2Rd_Id = read.getId();
					todsMap.put("KvhsRdTod2", mrKvhsTod2);
					todsMap.put("RegKvhsTod2Id", kvhsTod2Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("08-18".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhsTod3 = read.getRegisterReading();
					kvhsTod3Rd_Id = read.getId();
					todsMap.put("KvhsRdTod3", mrKvhsTod3);
					todsMap.put("RegKvhsTod3Id", kvhsTod3Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18-18:30".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhsTod4 = read.getRegisterReading();
					kvhsTod4Rd_Id = read.getId();
					todsMap.put("KvhsRdTod4", mrKvhsTod4);
					todsMap.put("RegKvhsTod4Id", kvhsTod4Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("18:30-19".equals(read.getRegister()
						.getTimeOfUseId().getIdValue().trim())) {
					mrKvhsTod5 = read.getRegisterReading();
					kvhsTod5Rd_Id = read.getId();
					todsMap.put("KvhsRdTod5", mrKvhsTod5);
					todsMap.put("RegKvhsTod5Id", kvhsTod5Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("19-21".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhsTod6 = read.getRegisterReading();
					kvhsTod6Rd_Id = read.getId();
					todsMap.put("KvhsRdTod6", mrKvhsTod6);
					todsMap.put("RegKvhsTod6Id", kvhsTod6Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				} else if ("21-22".equals(read.getRegister().getTimeOfUseId()
						.getIdValue().trim())) {
					mrKvhsTod7 = read.getRegisterReading();
					kvhsTod7Rd_Id = read.getId();
					todsMap.put("KvhsRdTod7", mrKvhsTod7);
					todsMap.put("RegKvhsTod7Id", kvhsTod7Rd_Id);
					todsMap.put("readID", mrId.getEntity());

				}
			}
		}
		logger.info("*** End TimeStamp- getTodsRegReadValueAndId***"
				+ getSystemDateTime().getTime());
		// A read with no recognised TOU register returns an empty map.
		return todsMap;

	}

	// Eight-slot variant of getTodsRegReadValueAndId. It uses the same units, key patterns and
	// readID entry, with n running from 1 to 8 because the afternoon is split differently.
	public Map<String, Object> getTodsEightRegReadValueAndId(MeterRead_Id mrId) {

		logger.info("*** Start TimeStamp- getTodsRegReadValueAndId***" + getSystemDateTime().getTime());

		MeterReadRegisterReads meterReadRegisterReads = mrId.getEntity().getRegisterReads();
		// The Tod34 locals hold the 17:30-18 slot, which is stored under key number 4.
		BigDecimal mrKwhTod1 = BigDecimal.ZERO, mrKwhTod2 = BigDecimal.ZERO, mrKwhTod3 = BigDecimal.ZERO,
				mrKwhTod34 = BigDecimal.ZERO, mrKwhTod4 = BigDecimal.ZERO, mrKwhTod5 = BigDecimal.ZERO,
				mrKwhTod6 = BigDecimal.ZERO, mrKwhTod7 = BigDecimal.ZERO, mrKwhTod8 = BigDecimal.ZERO;
		BigDecimal mrKvahTod1 = BigDecimal.ZERO, mrKvahTod2 = BigDecimal.ZERO, mrKvahTod3 = BigDecimal.ZERO,
				mrKvahTod34 = BigDecimal.ZERO, mrKvahTod4 = BigDecimal.ZERO, mrKvahTod5 = BigDecimal.ZERO,
				mrKvahTod6 = BigDecimal.ZERO, mrKvahTod7 = BigDecimal.ZERO, mrKvahTod8 = BigDecimal.ZERO;
		RegisterRead_Id kwhTod1Rd_Id = null, kwhTod2Rd_Id = null, kwhTod3Rd_Id = null, kwhTod34Rd_Id = null,
				kwhTod4Rd_Id = null, kwhTod5Rd_Id = null, kwhTod6Rd_Id = null, kwhTod7Rd_Id = null, kwhTod8Rd_Id = null;
		RegisterRead_Id kvahTod1Rd_Id = null, kvahTod2Rd_Id = null, kvahTod3Rd_Id = null, kvahTod34Rd_Id = null,
				kvahTod4Rd_Id = null, kvahTod5Rd_Id = null, kvahTod6Rd_Id = null, kvahTod7Rd_Id = null,
				kvahTod8Rd_Id = null;
		RegisterRead_Id kwhiTod1Rd_Id = null, kwhiTod2Rd_Id = null, kwhiTod3Rd_Id = null, kwhiTod34Rd_Id = null,
				kwhiTod4Rd_Id = null, kwhiTod5Rd_Id = null, kwhiTod6Rd_Id = null, kwhiTod7Rd_Id = null,
				kwhiTod8Rd_Id = null;
		BigDecimal mrKwhiTod1 = BigDecimal.ZERO, mrKwhiTod2 = BigDecimal.ZERO, mrKwhiTod3 = BigDecimal.ZERO,
				mrKwhiTod34 = BigDecimal.ZERO, mrKwhiTod4 = BigDecimal.ZERO, mrKwhiTod5 = BigDecimal.ZERO,
				mrKwhiTod6 = BigDecimal.ZERO, mrKwhiTod7 = BigDecimal.ZERO, mrKwhiTod8 = BigDecimal.ZERO;
		RegisterRead_Id kwheTod1Rd_Id = null, kwheTod2Rd_Id = null, kwheTod3Rd_Id = null, kwheTod34Rd_Id = null,
				kwheTod4Rd_Id = null, kwheTod5Rd_Id = null, kwheTod6Rd_Id = null, kwheTod7Rd_Id = null,
				kwheTod8Rd_Id = null;
		BigDecimal mrKwheTod1 = BigDecimal.ZERO, mrKwheTod2 = BigDecimal.ZERO, mrKwheTod3 = BigDecimal.ZERO,
				mrKwheTod34 = BigDecimal.ZERO, mrKwheTod4 = BigDecimal.ZERO, mrKwheTod5 = BigDecimal.ZERO,
				mrKwheTod6 = BigDecimal.ZERO, mrKwheTod7 = BigDecimal.ZERO, mrKwheTod8 = BigDecimal.ZERO;
		RegisterRead_Id kvhiTod1Rd_Id = null, kvhiTod2Rd_Id = null, kvhiTod34Rd_Id = null, kvhiTod3Rd_Id = null,
				kvhiTod4Rd_Id = null, kvhiTod5Rd_Id = null, kvhiTod6Rd_Id = null, kvhiTod7Rd_Id = null,
				kvhiTod8Rd_Id = null;
		BigDecimal mrKvhiTod1 = BigDecimal.ZERO, mrKvhiTod2 = BigDecimal.ZERO, mrKvhiTod3 = BigDecimal.ZERO,
				mrKvhiTod34 = BigDecimal.ZERO, mrKvhiTod4 = BigDecimal.ZERO, mrKvhiTod5 = BigDecimal.ZERO,
				mrKvhiTod6 = BigDecimal.ZERO, mrKvhiTod7 = BigDecimal.ZERO, mrKvhiTod8 = BigDecimal.ZERO;
		RegisterRead_Id kvheTod1Rd_Id = null, kvheTod2Rd_Id = null, kvheTod3Rd_Id = null, kvheTod34Rd_Id = null,
				kvheTod4Rd_Id = null, kvheTod5Rd_Id = null, kvheTod6Rd_Id = null, kvheTod7Rd_Id = null,
				kvheTod8Rd_Id = null;
		BigDecimal mrKvheTod1 = BigDecimal.ZERO, mrKvheTod2 = BigDecimal.ZERO, mrKvheTod3 = BigDecimal.ZERO,
				mrKvheTod34 = BigDecimal.ZERO, mrKvheTod4 = BigDecimal.ZERO, mrKvheTod5 = BigDecimal.ZERO,
				mrKvheTod6 = BigDecimal.ZERO, mrKvheTod7 = BigDecimal.ZERO, mrKvheTod8 = BigDecimal.ZERO;
		RegisterRead_Id kwhsTod1Rd_Id = null, kwhsTod2Rd_Id = null, kwhsTod3Rd_Id = null, kwhsTod34Rd_Id = null,
				kwhsTod4Rd_Id = null, kwhsTod5Rd_Id = null, kwhsTod6Rd_Id = null, kwhsTod7Rd_Id = null,
				kwhsTod8Rd_Id = null;
		BigDecimal mrKwhsTod1 = BigDecimal.ZERO, mrKwhsTod2 = BigDecimal.ZERO, mrKwhsTod3 = BigDecimal.ZERO,
				mrKwhsTod34 = BigDecimal.ZERO, mrKwhsTod4 = BigDecimal.ZERO, mrKwhsTod5 = BigDecimal.ZERO,
				mrKwhsTod6 = BigDecimal.ZERO, mrKwhsTod7 = BigDecimal.ZERO, mrKwhsTod8 = BigDecimal.ZERO;
		RegisterRead_Id kvhsTod1Rd_Id = null, kvhsTod2Rd_Id = null, kvhsTod3Rd_Id = null, kvhsTod34Rd_Id = null,
				kvhsTod4Rd_Id = null, kvhsTod5Rd_Id = null, kvhsTod6Rd_Id = null, kvhsTod7Rd_Id = null,
				kvhsTod8Rd_Id = null;
		BigDecimal mrKvhsTod1 = BigDecimal.ZERO, mrKvhsTod2 = BigDecimal.ZERO, mrKvhsTod3 = BigDecimal.ZERO,
				mrKvhsTod34 = BigDecimal.ZERO, mrKvhsTod4 = BigDecimal.ZERO, mrKvhsTod5 = BigDecimal.ZERO,
				mrKvhsTod6 = BigDecimal.ZERO, mrKvhsTod7 = BigDecimal.ZERO, mrKvhsTod8 = BigDecimal.ZERO;

		// Only the map is returned; the locals just stage values.
		Map<String, Object> todsMap = new HashMap<>(6);

		// Collect the reading and register read id of each time-of-use register, keyed by unit of measure and TOD slot
		for (RegisterRead read : meterReadRegisterReads) {
			// Registers without a time-of-use are skipped by the guard below rather than by
			// continue.
			if ("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod1 = read.getRegisterReading();
						kwhTod1Rd_Id = read.getId();
						todsMap.put("KwhRdTod1", mrKwhTod1);
						todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod2 = read.getRegisterReading();
						kwhTod2Rd_Id = read.getId();
						todsMap.put("KwhRdTod2", mrKwhTod2);
						todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// Slot 3 here is 08-17:30. A register labelled 08-18 matches no slot in
						// this method.
						mrKwhTod3 = read.getRegisterReading();
						kwhTod3Rd_Id = read.getId();
						todsMap.put("KwhRdTod3", mrKwhTod3);
						todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// 17:30-18 is stored as slot 4, which shifts the later labels by one
						// compared with the seven-slot map: 18-18:30 is slot 5 here but slot 4
						// there.
						mrKwhTod34 = read.getRegisterReading();
						kwhTod34Rd_Id = read.getId();
						todsMap.put("KwhRdTod4", mrKwhTod34);
						todsMap.put("RegKwhTod4Id", kwhTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// Example: a KWH register with TOU 18-18:30 fills KwhRdTod5 here but
						// KwhRdTod4 in getTodsRegReadValueAndId.
						mrKwhTod5 = read.getRegisterReading();
						kwhTod5Rd_Id = read.getId();
						todsMap.put("KwhRdTod5", mrKwhTod5);
						todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod6 = read.getRegisterReading();
						kwhTod6Rd_Id = read.getId();
						todsMap.put("KwhRdTod6", mrKwhTod6);
						todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod7 = read.getRegisterReading();
						kwhTod7Rd_Id = read.getId();
						todsMap.put("KwhRdTod7", mrKwhTod7);
						todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// 21-22 is slot 8, the last one.
						mrKwhTod8 = read.getRegisterReading();
						kwhTod8Rd_Id = read.getId();
						todsMap.put("KwhRdTod8", mrKwhTod8);
						todsMap.put("RegKwhTod8Id", kwhTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}

			} else if ("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// KVAH follows the same eight-slot numbering.
						mrKvahTod1 = read.getRegisterReading();
						kvahTod1Rd_Id = read.getId();
						todsMap.put("KvahRdTod1", mrKvahTod1);
						todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod2 = read.getRegisterReading();
						kvahTod2Rd_Id = read.getId();
						todsMap.put("KvahRdTod2", mrKvahTod2);
						todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod3 = read.getRegisterReading();
						kvahTod3Rd_Id = read.getId();
						todsMap.put("KvahRdTod3", mrKvahTod3);
						todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod34 = read.getRegisterReading();
						kvahTod34Rd_Id = read.getId();
						todsMap.put("KvahRdTod4", mrKvahTod34);
						todsMap.put("RegKvahTod4Id", kvahTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod5 = read.getRegisterReading();
						kvahTod5Rd_Id = read.getId();
						todsMap.put("KvahRdTod5", mrKvahTod5);
						todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod6 = read.getRegisterReading();
						kvahTod6Rd_Id = read.getId();
						todsMap.put("KvahRdTod6", mrKvahTod6);
						todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod7 = read.getRegisterReading();
						kvahTod7Rd_Id = read.getId();
						todsMap.put("KvahRdTod7", mrKvahTod7);
						todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod8 = read.getRegisterReading();
						kvahTod8Rd_Id = read.getId();
						todsMap.put("KvahRdTod8", mrKvahTod8);
						todsMap.put("RegKvahTod8Id", kvahTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			} else if ("KWHI".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {

				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// KWHI follows the same eight-slot numbering under the Kwhi keys.
						mrKwhiTod1 = read.getRegisterReading();
						kwhiTod1Rd_Id = read.getId();
						todsMap.put("KwhiRdTod1", mrKwhiTod1);
						todsMap.put("RegKwhiTod1Id", kwhiTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod2 = read.getRegisterReading();
						kwhiTod2Rd_Id = read.getId();
						todsMap.put("KwhiRdTod2", mrKwhiTod2);
						todsMap.put("RegKwhiTod2Id", kwhiTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod3 = read.getRegisterReading();
						kwhiTod3Rd_Id = read.getId();
						todsMap.put("KwhiRdTod3", mrKwhiTod3);
						todsMap.put("RegKwhiTod3Id", kwhiTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod34 = read.getRegisterReading();
						kwhiTod34Rd_Id = read.getId();
						todsMap.put("KwhiRdTod4", mrKwhiTod34);
						todsMap.put("RegKwhiTod4Id", kwhiTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod5 = read.getRegisterReading();
						kwhiTod5Rd_Id = read.getId();
						todsMap.put("KwhiRdTod5", mrKwhiTod5);
						todsMap.put("RegKwhiTod5Id", kwhiTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod6 = read.getRegisterReading();
						kwhiTod6Rd_Id = read.getId();
						todsMap.put("KwhiRdTod6", mrKwhiTod6);
						todsMap.put("RegKwhiTod6Id", kwhiTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod7 = read.getRegisterReading();
						kwhiTod7Rd_Id = read.getId();
						todsMap.put("KwhiRdTod7", mrKwhiTod7);
						todsMap.put("RegKwhiTod7Id", kwhiTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhiTod8 = read.getRegisterReading();
						kwhiTod8Rd_Id = read.getId();
						todsMap.put("KwhiRdTod8", mrKwhiTod8);
						todsMap.put("RegKwhiTod8Id", kwhiTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			} else if ("KWHE".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {

				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// KWHE follows the same eight-slot numbering under the Kwhe keys.
						mrKwheTod1 = read.getRegisterReading();
						kwheTod1Rd_Id = read.getId();
						todsMap.put("KwheRdTod1", mrKwheTod1);
						todsMap.put("RegKwheTod1Id", kwheTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod2 = read.getRegisterReading();
						kwheTod2Rd_Id = read.getId();
						todsMap.put("KwheRdTod2", mrKwheTod2);
						todsMap.put("RegKwheTod2Id", kwheTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod3 = read.getRegisterReading();
						kwheTod3Rd_Id = read.getId();
						todsMap.put("KwheRdTod3", mrKwheTod3);
						todsMap.put("RegKwheTod3Id", kwheTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod34 = read.getRegisterReading();
						kwheTod34Rd_Id = read.getId();
						todsMap.put("KwheRdTod4", mrKwheTod34);
						todsMap.put("RegKwheTod4Id", kwheTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod5 = read.getRegisterReading();
						kwheTod5Rd_Id = read.getId();
						todsMap.put("KwheRdTod5", mrKwheTod5);
						todsMap.put("RegKwheTod5Id", kwheTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod6 = read.getRegisterReading();
						kwheTod6Rd_Id = read.getId();
						todsMap.put("KwheRdTod6", mrKwheTod6);
						todsMap.put("RegKwheTod6Id", kwheTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod7 = read.getRegisterReading();
						kwheTod7Rd_Id = read.getId();
						todsMap.put("KwheRdTod7", mrKwheTod7);
						todsMap.put("RegKwheTod7Id", kwheTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwheTod8 = read.getRegisterReading();
						kwheTod8Rd_Id = read.getId();
						todsMap.put("KwheRdTod8", mrKwheTod8);
						todsMap.put("RegKwheTod8Id", kwheTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			}

			else if ("KVHI".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// KVHI follows the same eight-slot numbering under the Kvhi keys.
						mrKvhiTod1 = read.getRegisterReading();
						kvhiTod1Rd_Id = read.getId();
						todsMap.put("KvhiRdTod1", mrKvhiTod1);
						todsMap.put("RegKvhiTod1Id", kvhiTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod2 = read.getRegisterReading();
						kvhiTod2Rd_Id = read.getId();
						todsMap.put("KvhiRdTod2", mrKvhiTod2);
						todsMap.put("RegKvhiTod2Id", kvhiTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod3 = read.getRegisterReading();
						kvhiTod3Rd_Id = read.getId();
						todsMap.put("KvhiRdTod3", mrKvhiTod3);
						todsMap.put("RegKvhiTod3Id", kvhiTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod34 = read.getRegisterReading();
						kvhiTod34Rd_Id = read.getId();
						todsMap.put("KvhiRdTod4", mrKvhiTod34);
						todsMap.put("RegKvhiTod4Id", kvhiTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod5 = read.getRegisterReading();
						kvhiTod5Rd_Id = read.getId();
						todsMap.put("KvhiRdTod5", mrKvhiTod5);
						todsMap.put("RegKvhiTod5Id", kvhiTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod6 = read.getRegisterReading();
						kvhiTod6Rd_Id = read.getId();
						todsMap.put("KvhiRdTod6", mrKvhiTod6);
						todsMap.put("RegKvhiTod6Id", kvhiTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod7 = read.getRegisterReading();
						kvhiTod7Rd_Id = read.getId();
						todsMap.put("KvhiRdTod7", mrKvhiTod7);
						todsMap.put("RegKvhiTod7Id", kvhiTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhiTod8 = read.getRegisterReading();
						kvhiTod8Rd_Id = read.getId();
						todsMap.put("KvhiRdTod8", mrKvhiTod8);
						todsMap.put("RegKvhiTod8Id", kvhiTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			}

			else if ("KVHE".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// KVHE follows the same eight-slot numbering under the Kvhe keys.
						mrKvheTod1 = read.getRegisterReading();
						kvheTod1Rd_Id = read.getId();
						todsMap.put("KvheRdTod1", mrKvheTod1);
						todsMap.put("RegKvheTod1Id", kvheTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod2 = read.getRegisterReading();
						kvheTod2Rd_Id = read.getId();
						todsMap.put("KvheRdTod2", mrKvheTod2);
						todsMap.put("RegKvheTod2Id", kvheTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod3 = read.getRegisterReading();
						kvheTod3Rd_Id = read.getId();
						todsMap.put("KvheRdTod3", mrKvheTod3);
						todsMap.put("RegKvheTod3Id", kvheTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod34 = read.getRegisterReading();
						kvheTod34Rd_Id = read.getId();
						todsMap.put("KvheRdTod4", mrKvheTod34);
						todsMap.put("RegKvheTod4Id", kvheTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod5 = read.getRegisterReading();
						kvheTod5Rd_Id = read.getId();
						todsMap.put("KvheRdTod5", mrKvheTod5);
						todsMap.put("RegKvheTod5Id", kvheTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod6 = read.getRegisterReading();
						kvheTod6Rd_Id = read.getId();
						todsMap.put("KvheRdTod6", mrKvheTod6);
						todsMap.put("RegKvheTod6Id", kvheTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod7 = read.getRegisterReading();
						kvheTod7Rd_Id = read.getId();
						todsMap.put("KvheRdTod7", mrKvheTod7);
						todsMap.put("RegKvheTod7Id", kvheTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvheTod8 = read.getRegisterReading();
						kvheTod8Rd_Id = read.getId();
						todsMap.put("KvheRdTod8", mrKvheTod8);
						todsMap.put("RegKvheTod8Id", kvheTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			} else if ("KWHS".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {

				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// KWHS follows the same eight-slot numbering under the Kwhs keys.
						mrKwhsTod1 = read.getRegisterReading();
						kwhsTod1Rd_Id = read.getId();
						todsMap.put("KwhsRdTod1", mrKwhsTod1);
						todsMap.put("RegKwhsTod1Id", kwhsTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod2 = read.getRegisterReading();
						kwhsTod2Rd_Id = read.getId();
						todsMap.put("KwhsRdTod2", mrKwhsTod2);
						todsMap.put("RegKwhsTod2Id", kwhsTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod3 = read.getRegisterReading();
						kwhsTod3Rd_Id = read.getId();
						todsMap.put("KwhsRdTod3", mrKwhsTod3);
						todsMap.put("RegKwhsTod3Id", kwhsTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod34 = read.getRegisterReading();
						kwhsTod34Rd_Id = read.getId();
						todsMap.put("KwhsRdTod4", mrKwhsTod34);
						todsMap.put("RegKwhsTod4Id", kwhsTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod5 = read.getRegisterReading();
						kwhsTod5Rd_Id = read.getId();
						todsMap.put("KwhsRdTod5", mrKwhsTod5);
						todsMap.put("RegKwhsTod5Id", kwhsTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod6 = read.getRegisterReading();
						kwhsTod6Rd_Id = read.getId();
						todsMap.put("KwhsRdTod6", mrKwhsTod6);
						todsMap.put("RegKwhsTod6Id", kwhsTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod7 = read.getRegisterReading();
						kwhsTod7Rd_Id = read.getId();
						todsMap.put("KwhsRdTod7", mrKwhsTod7);
						todsMap.put("RegKwhsTod7Id", kwhsTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhsTod8 = read.getRegisterReading();
						kwhsTod8Rd_Id = read.getId();
						todsMap.put("KwhsRdTod8", mrKwhsTod8);
						todsMap.put("RegKwhsTod8Id", kwhsTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			} else if ("KVHS".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {

				if (!isNull(read.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// KVHS follows the same eight-slot numbering under the Kvhs keys.
						mrKvhsTod1 = read.getRegisterReading();
						kvhsTod1Rd_Id = read.getId();
						todsMap.put("KvhsRdTod1", mrKvhsTod1);
						todsMap.put("RegKvhsTod1Id", kvhsTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod2 = read.getRegisterReading();
						kvhsTod2Rd_Id = read.getId();
						todsMap.put("KvhsRdTod2", mrKvhsTod2);
						todsMap.put("RegKvhsTod2Id", kvhsTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod3 = read.getRegisterReading();
						kvhsTod3Rd_Id = read.getId();
						todsMap.put("KvhsRdTod3", mrKvhsTod3);
						todsMap.put("RegKvhsTod3Id", kvhsTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod34 = read.getRegisterReading();
						kvhsTod34Rd_Id = read.getId();
						todsMap.put("KvhsRdTod4", mrKvhsTod34);
						todsMap.put("RegKvhsTod4Id", kvhsTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod5 = read.getRegisterReading();
						kvhsTod5Rd_Id = read.getId();
						todsMap.put("KvhsRdTod5", mrKvhsTod5);
						todsMap.put("RegKvhsTod5Id", kvhsTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod6 = read.getRegisterReading();
						kvhsTod6Rd_Id = read.getId();
						todsMap.put("KvhsRdTod6", mrKvhsTod6);
						todsMap.put("RegKvhsTod6Id", kvhsTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod7 = read.getRegisterReading();
						kvhsTod7Rd_Id = read.getId();
						todsMap.put("KvhsRdTod7", mrKvhsTod7);
						todsMap.put("RegKvhsTod7Id", kvhsTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvhsTod8 = read.getRegisterReading();
						kvhsTod8Rd_Id = read.getId();
						todsMap.put("KvhsRdTod8", mrKvhsTod8);
						todsMap.put("RegKvhsTod8Id", kvhsTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
			}

		}

		logger.info("*** End TimeStamp- getTodsRegReadValueAndId***" + getSystemDateTime().getTime());

		// Empty when the read has no TOU register with a recognised label.
		return todsMap;
	}

	/** Start of Reg Read Validation **/

	public boolean regReadValidation(BigDecimal previousTodRegRead, BigDecimal currentTodRegRead, String uom,
			String tod, Map<String, String> todValidationMap) {
		// Checks one TOD slot against fixed limits, with no rollover handling. On failure it
		// writes FAILD, UOM and TOD into the shared map, replacing any earlier failure, and
		// returns false.
		boolean validationPass = true;
		// Fixed limits: consumption must be at least 50 and at most 100000.
		BigDecimal highValueOfRegister = BigDecimal.valueOf(100000);
		BigDecimal lowValueOfRegister = BigDecimal.valueOf(50);
		// Plain difference. A smaller current value makes it negative, which the Negative Usage
		// test catches before the limits are checked.
		BigDecimal consumptionOfTodReg = currentTodRegRead.subtract(previousTodRegRead);

		// Checks run in the order zero, negative, low, high, and the first match is reported.
		if (previousTodRegRead.equals(currentTodRegRead)) {
			validationPass = false;
			todValidationMap.put("FAILD", "Zero Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);

		} else if (previousTodRegRead.compareTo(currentTodRegRead) > 0) {
			// Example: previous 900 and current 850 give Negative Usage, not a rollover.
			validationPass = false;
			todValidationMap.put("FAILD", "Negative Usage");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);

		} else if (consumptionOfTodReg.compareTo(lowValueOfRegister) < 0) {
			// Example: previous 1200 and current 1230 give 30, which is below 50, so Low
			// Consumption. A consumption of exactly 50 passes.
			validationPass = false;
			todValidationMap.put("FAILD", "Low Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);

		} else if (consumptionOfTodReg.compareTo(highValueOfRegister) > 0) {
			logger.info("*** 4 ***");
			validationPass = false;
			// A consumption of 100001 or more is High Consumption; exactly 100000 passes.
			todValidationMap.put("FAILD", "High Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);

		}
		// True when this call wrote no entry.
		return validationPass;
	}
	

	/**
	 * Compares previous and current TOD readings for kWh and kVAh registers and marks
	 * the pre-audit read as failed for every TOD reading that fails validation.
	 * The returned map holds "PASS" = "OK" when all TOD readings pass.
	 */
	public Map<String,String> amrTodRegReadValidations( MeterRead_Id currentMrId,
			MeterRead_Id previousMrId, CmChkPradtRd_Id id) {
		
		// Walks the current read's registers. For each KWH or KVAH TOU slot present in both the
		// current and the previous seven-slot maps, it runs regReadValidation. Each failing slot
		// is written to the pre-audit read immediately with status FAILED.
		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;
		// A separate helper instance performs the slot updates, changing the same CmChkPradtRd
		// record identified by id.
		CmCommonUtilsPreAdt cmCommonUtilPreAdt = new CmCommonUtilsPreAdt();
		
		/**
		 * 
		 * used for updating the failed register read and its TOD
		 */
		String todRegId = null;
		// The register read id of the failing slot, stored on the record beside its criteria;
		// todRegId above holds the slot's TOD label.
		RegisterRead_Id todRegId1 = null;


		/**
		 * 
		 * current Month- Kwh Meter Registers regRead
		 */
		BigDecimal currRegReadKwh = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod7 = BigDecimal.ZERO;

		/**
		 * Pre Month - Kwh Meter Registers regRead
		 */
		BigDecimal preRegReadKwh = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod7 = BigDecimal.ZERO;

		/**
		 * current Month - KVAh Meter Registers regRead
		 */
		BigDecimal currRegReadKvah = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod7 = BigDecimal.ZERO;

		/**
		 * Pre Month - KVAh Meter Registers regRead
		 */
		BigDecimal preRegReadKvah = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod7 = BigDecimal.ZERO;

		// Placeholders, replaced below by the maps from getTodsRegReadValueAndId.
		Map<String, Object> currentTodsReadingMap = new HashMap<String, Object>();
		Map<String, Object> previousTodsReadingMap = new HashMap<String, Object>();
		Map<String, String> todValidationMap = new HashMap<String, String>(4);
		// Both maps use the seven-slot numbering, so the current and previous values of a slot
		// line up by key.
		currentTodsReadingMap = getTodsRegReadValueAndId(currentMrId);
		previousTodsReadingMap = getTodsRegReadValueAndId(previousMrId);

		currRegReadKwh = (BigDecimal) currentTodsReadingMap.get("KWHReading");
		// A missing slot gives null and is skipped by the notNull checks below.
		currRegReadKwhTod1 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod1");
		currRegReadKwhTod2 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod2");
		currRegReadKwhTod3 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod3");
		currRegReadKwhTod4 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod4");
		currRegReadKwhTod5 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod5");
		currRegReadKwhTod6 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod6");
		currRegReadKwhTod7 = (BigDecimal) currentTodsReadingMap.get("KwhRdTod7");

		preRegReadKwh = (BigDecimal) previousTodsReadingMap.get("KWHReading");
		preRegReadKwhTod1 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod1");
		preRegReadKwhTod2 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod2");
		preRegReadKwhTod3 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod3");
		preRegReadKwhTod4 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod4");
		preRegReadKwhTod5 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod5");
		preRegReadKwhTod6 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod6");
		preRegReadKwhTod7 = (BigDecimal) previousTodsReadingMap.get("KwhRdTod7");

		currRegReadKvah = (BigDecimal) currentTodsReadingMap.get("KVAH");
		currRegReadKvahTod1 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod1");
		currRegReadKvahTod2 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod2");
		currRegReadKvahTod3 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod3");
		currRegReadKvahTod4 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod4");
		currRegReadKvahTod5 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod5");
		currRegReadKvahTod6 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod6");
		currRegReadKvahTod7 = (BigDecimal) currentTodsReadingMap.get("KvahRdTod7");

		preRegReadKvah = (BigDecimal) previousTodsReadingMap.get("KVAH");
		preRegReadKvahTod1 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod1");
		preRegReadKvahTod2 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod2");
		preRegReadKvahTod3 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod3");
		preRegReadKvahTod4 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod4");
		preRegReadKvahTod5 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod5");
		preRegReadKvahTod6 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod6");
		preRegReadKvahTod7 = (BigDecimal) previousTodsReadingMap.get("KvahRdTod7");

		/**
		 * used FOr validate resident TOD readings
		 * 
		 */

		boolean TOD1_Validation = true;
		boolean TOD2_Validation = true;
		boolean TOD3_Validation = true;
		boolean TOD4_Validation = true;
		boolean TOD5_Validation = true;
		boolean TOD6_Validation = true;
		boolean TOD7_Validation = true;
	
		// The current read's MeterRead entity, taken from the readID entry. It is present only
		// when the current read has at least one recognised TOU register.
		MeterRead meterRegRead = (MeterRead) currentTodsReadingMap.get("readID");
		

		// The current read's register reads drive the checks, so a slot is validated once for each
		// matching register.
		MeterReadRegisterReads mtrRegReads = meterRegRead.getRegisterReads();
		for (Iterator it = mtrRegReads.iterator(); it.hasNext();) {
			RegisterRead regrdEnty = (RegisterRead) it.next();
			
			String str=regrdEnty.getRegister().getUnitOfMeasure().getId().getIdValue();
			
			// Only KWH and KVAH TOU registers are validated; the other units collected in the map
			// are not.
			if("KWH".equals(str.trim())) {
				if (!isNull(regrdEnty.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// Both the previous and current values of the slot are needed; a slot
						// missing on either read is not checked.
						if ((notNull(preRegReadKwhTod1)) && (notNull(currRegReadKwhTod1))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod1,currRegReadKwhTod1,"KWH","22-5:30",todValidationMap);
							if(!passReadValidation) {
								// Example: previous 22-5:30 KWH 800 and current 820 give 20, below
								// 50, so FAILD Low Consumption. The record gets status FAILED,
								// with RegReadKwhTod1Id set to the current register read.
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod1Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation=false;							
								// The record is updated for each failing slot, so several failing
								// slots each leave their own criteria while the status stays
								// FAILED.
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
							
						
							
						}
					}
					else if("5:30-08".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKwhTod2)) && (notNull(currRegReadKwhTod2))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod2,currRegReadKwhTod2,"KWH","5:30-08",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod2Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
							
						}
					}
					else if("08-18".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {	
						if ((notNull(preRegReadKwhTod3)) && (notNull(currRegReadKwhTod3))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod3,currRegReadKwhTod3,"KWH","08-18",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod3Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("18-18:30".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKwhTod4)) && (notNull(currRegReadKwhTod4))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod4,currRegReadKwhTod4,"KWH","18-18:30",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod4Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("18:30-19".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKwhTod5)) && (notNull(currRegReadKwhTod5))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod5,currRegReadKwhTod5,"KWH","18:30-19",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod5Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("19-21".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKwhTod6)) && (notNull(currRegReadKwhTod6))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod6,currRegReadKwhTod6,"KWH","19-21",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod6Id");
								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD6_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("21-22".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKwhTod7)) && (notNull(currRegReadKwhTod7))) {
							boolean passReadValidation=regReadValidation(preRegReadKwhTod7,currRegReadKwhTod7,"KWH","21-22",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod7Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
				}
		    } 
			
			else if("KVAH".equals(regrdEnty.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(regrdEnty.getRegister().getTimeOfUseId())) {
				    if ("22-5:30".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// KVAH slots use the same labels and read the Kvah keys.
						if ((notNull(preRegReadKvahTod1)) && (notNull(currRegReadKvahTod1))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod1,currRegReadKvahTod1,"KVAH","22-5:30",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod1Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("5:30-08".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod2)) && (notNull(currRegReadKvahTod2))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod2,currRegReadKvahTod2,"KVAH","5:30-08",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod2Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("08-18".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod3)) && (notNull(currRegReadKvahTod3))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod3,currRegReadKvahTod3,"KVAH","08-18",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod3Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("18-18:30".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod4)) && (notNull(currRegReadKvahTod4))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod4,currRegReadKvahTod4,"KVAH","18-18:30",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod4Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("18:30-19".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod5)) && (notNull(currRegReadKvahTod5))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod5,currRegReadKvahTod5,"KVAH","18:30-19",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod5Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("19-21".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod6)) && (notNull(currRegReadKvahTod6))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod6,currRegReadKvahTod6,"KVAH","19-21",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod6Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
					else if("21-22".equals(regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if ((notNull(preRegReadKvahTod7)) && (notNull(currRegReadKvahTod7))) {
							boolean passReadValidation=regReadValidation(preRegReadKvahTod7,currRegReadKvahTod7,"KVAH","21-22",todValidationMap);
							if(!passReadValidation) {
								todRegId1=(RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod7Id");

								todRegId=regrdEnty.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation=false;
								cmCommonUtilPreAdt.updatePreAdtReadWithUomAndTod(id,PreAuditStatusLookup.constants.FAILED,todValidationMap.get("FAILD")
										, todValidationMap.get("UOM"), todRegId1, todRegId);
							}
						}
					}
			    }
		    }
		}
		// Every failure clears one of the flags, so PASS=OK is added only when no slot failed.
		if ((TOD1_Validation == true) && (TOD2_Validation == true)&& (TOD3_Validation == true) 
				&& (TOD4_Validation == true)&& (TOD5_Validation == true)&& (TOD6_Validation == true) 
				&&  (TOD7_Validation == true)) {
			todValidationMap.put("PASS", "OK");
		}
		
      // On failure the map still carries the FAILD, UOM and TOD of the last failing slot that was
      // checked.
      return todValidationMap;
		
	}

	// Reports whether the bill cycle's newest pre-audit binder, by init time, is in any status
	// other than bill complete. Returns false when the bill cycle has no binder.
	public Boolean getLatestBinderStat(BillCycle_Id billCycle_Id) {

		logger.info("*** Start TimeStamp- getLatestBinderStat()***"
				+ getSystemDateTime().getTime());
		BinderStatusLookup binderStLookup = null;
		Boolean blockInTransit = false;

		// Block is in transit if the latest binder is not Bill Complete

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" FROM Cmchkpradt pradt where pradt.billCycle=:binderId  ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("binderId", (StringId) billCycle_Id);
		qry.addResult("bindStatus", "pradt.binderStatus");
		qry.addResult("initDateTime", "pradt.binderInitDttm");
		// Descending init time makes the first row the latest binder.
		qry.orderBy("initDateTime", -1);
		List<QueryResultRow> bindStatus = qry.list();
		logger.info("*** bindStatus List size ***");
		QueryResultRow qRow = null;
		if (bindStatus.size() > 0) {
			Iterator<QueryResultRow> bindIterater = bindStatus.iterator();
			if (bindIterater.hasNext()) {
				qRow = bindIterater.next();
				binderStLookup = (BinderStatusLookup) qRow.get("bindStatus");
				// true means the latest binder is still in progress; only the bill-complete status
				// gives false.
				if (binderStLookup.isBillComp()) {
					blockInTransit = false;
				} else {
					blockInTransit = true;
				}
			}
		}

		logger.info("*** End TimeStamp- getLatestBinderStat()***"
				+ getSystemDateTime().getTime());
		// A boxed Boolean, set to false or true on every path, so it is not null.
		return blockInTransit;
	}

	/**
	 * Returns the meter configuration of the latest meter installed on the
	 * service point up to the end of the read search period.
	 * 
	 * @param sp
	 * @param rspDateRange
	 * @return spmtrhist.meterConfiguration.id
	 */

	public MeterConfiguration_Id getLatestMtrConfiguration(ServicePoint sp,
			DateTime rspDateRange) {
		logger.info("------ Get the latest meter configuration during RSP(Read Search Period) via getLatestMtrConfiguration(sp,rspDateRange) method--------");

		StringBuffer qryBuff = new StringBuffer("");
		// Joins service point meter history to its events and each event's meter read, restricted
		// below to install events.
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrevt.meterRead=mr.id ");
		qryBuff.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
		qryBuff.append(" and spmtrhist.servicePoint=:spId ");
		qryBuff.append(" and mr.readDateTime <= :endRSPDate ");
		// Only configurations still installed, with no removal time, are considered.
		qryBuff.append(" and spmtrhist.removalDateTime is null");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindLookup("meterEventFlg",
				ServicePointMeterEventTypeLookup.constants.INSTALL);
		qry.bindId("spId", (StringId) sp.getId());
		// Bound as a date-time, so install reads up to the exact end instant are included.
		qry.bindDateTime("endRSPDate", rspDateRange);

		qry.addResult("spmtrHistId", "spmtrhist.id");
		qry.addResult("meterConfigId", "spmtrhist.meterConfiguration.id");
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		qry.addResult("readDttm", "mr.readDateTime");

		// Newest install read first, so firstRow is the latest install on or before the end.
		qry.orderBy("readDttm", -1);
		QueryResultRow row = qry.firstRow();
		logger.info("*** Meter info first row object ***" + String.valueOf(row));
		MeterConfiguration_Id meterConfiguration_Id = null;
		// Null when no open install is found on the service point.
		if (!isNull(row)) {
			meterConfiguration_Id = (MeterConfiguration_Id) row.get("meterConfigId");
		}

		return meterConfiguration_Id;
	}

	/**
	 * This method fetches the Effective Connection details for the Service
	 * Agreement
	 * 
	 * @param saId
	 * @return saspList : already its sorted in descending order of start date
	 *         time
	 */
	public List<ServiceAgreementServicePoint_Id> getEffectiveSP(
			ServiceAgreement_Id saId, Date[] rspDateRange) {

		logger.info("------Getting effective SP within Read Search Period (RSP) via getEffectiveSP(saId,rspDateRange) method--------");
		StringBuffer qryBuff = new StringBuffer("");

		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId");
		// Only links whose howToUseRead is + or - are returned.
		qryBuff.append(" and sasp.howToUseRead in ('+','-')");

		Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff
				.toString());
		qry.bindId("saId", (StringId) saId);
		qry.addResult("startDateTime", "sasp.startDateTime");
		qry.addResult("saspId", "sasp.id");
		// Newest start first.
		qry.orderBy("startDateTime", -1);
		// list() with a column name and class returns the saspId column as
		// ServiceAgreementServicePoint_Id values.
		List<ServiceAgreementServicePoint_Id> saspList = qry.list("saspId",
				ServiceAgreementServicePoint_Id.class);
		logger.info("*** saspList size ***");

		return saspList;
	}

	// Returns the lastMaxDateBinder value stored on the pre-audit binder. Returns null when the
	// binder does not exist or the query gives no row.
	public Date getRspStartDate(String preChkId) {
		Date rspStartDate = null;
		Cmchkpradt_Id pradtId = new Cmchkpradt_Id(preChkId);
		// Existence is checked by loading the entity first, so an unknown id returns null without
		// running the query.
		if (isNull(pradtId.getEntity()))
			return rspStartDate;
		StringBuilder getRspStartDate = new StringBuilder();
		getRspStartDate.append(" \tfrom Cmchkpradt chkPradt");
		getRspStartDate.append("\twhere chkPradt.id = :pradtId");

		Query<Date> getRspStartDateQuery = this
				.createQuery(getRspStartDate.toString());
		getRspStartDateQuery.bindId("pradtId", pradtId);
		getRspStartDateQuery
				.addResult("rspStartDate", "chkPradt.lastMaxDateBinder");
		// listSize is checked before firstRow, so an empty result leaves the date null.
		if (getRspStartDateQuery.listSize() > 0) {
			rspStartDate = getRspStartDateQuery.firstRow();
		}

		return rspStartDate;
	}

	// Looks up the group code of a bill cycle in CmBinderDetail and returns null when the bill
	// cycle has no detail row. binderIdValue must be non-null because it is trimmed.
	public String getGroupCode(String binderIdValue) {
		String groupCode = null;
		BillCycle_Id billCycleId = new BillCycle_Id(binderIdValue.trim());
		Query getGroupCode = this
				.createQuery("\t from CmBinderDetail binderDetail where binderDetail.id.billCycle = :billCycle");
		getGroupCode.bindId("billCycle", (StringId) billCycleId);
		getGroupCode.addResult("groupCode", "binderDetail.groupCd");

		// If several rows exist, the first one returned supplies the code.
		if (getGroupCode.listSize() > 0) {
			groupCode = (String) getGroupCode.firstRow();
		}
		return groupCode;
	}

	// Returns [windowStartDate, windowEndDate] of the pre-audit binder, or an empty list when no
	// row is found.
	public ArrayList<Date> getWindowStartEndDate(String preCheckId) {
		Query<QueryResultRow> getWinStartAndEndDt = this
				.createQuery("  from Cmchkpradt chkPradt where chkPradt.id = :preCheckId");
		Cmchkpradt_Id preChkId = new Cmchkpradt_Id(preCheckId);
		getWinStartAndEndDt.bindId("preCheckId", preChkId);
		getWinStartAndEndDt.addResult("winStartDate", "chkPradt.windowStartDate");
		getWinStartAndEndDt.addResult("winEndDate", "chkPradt.windowEndDate");
		ArrayList<Date> stAndEndDate = new ArrayList<Date>();
		if (getWinStartAndEndDt.listSize() > 0) {
			QueryResultRow resultRow = getWinStartAndEndDt.firstRow();
			// Both values are cast before either is added, so the list is either empty or holds
			// exactly two dates.
			try {
				Date windStartDate = (Date) resultRow.get("winStartDate");
				Date windEndDate = (Date) resultRow.get("winEndDate");
				stAndEndDate.add(windStartDate);
				stAndEndDate.add(windEndDate);
			} catch (ClassCastException typeCastExeception) {
				// A cast failure is printed and logged, and the empty list is returned.
				typeCastExeception.printStackTrace();
				logger.error(" Not Valid Windows Start/End Date for Pre Chk Id : "
						+ preCheckId);
			}
		}
		return stAndEndDate;
	}
	
	
	// Overload that returns only the end register read id of the SA's most recent frozen or
	// pending-cancel bill segment. Unlike the two-argument version, it does not restrict the unit
	// or the meter configuration. Null when there is none.
	public RegisterRead_Id getLastMeterReadDetails(ServiceAgreement_Id masterSaId) {
		// Find Last Meter Reads from BSEG
		StringBuilder getLastRegReadDetail = new StringBuilder();
		getLastRegReadDetail
				.append("\tfrom BillSegment bseg, BillSegmentRegisterRead bSegRead");
		getLastRegReadDetail.append("\twhere bSegRead.id.billSegment = bseg.id");
		getLastRegReadDetail.append("\tand bseg.serviceAgreement = :masterSaId");
		getLastRegReadDetail
				.append("\tand bseg.billSegmentStatus in (:bsegStatus1, :bsegStatus2)");

		Query<QueryResultRow> getLastRegisterReadDetailQuery = this
				.createQuery(getLastRegReadDetail.toString());
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus1",
				BillSegmentStatusLookup.constants.FROZEN);
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus2",
				BillSegmentStatusLookup.constants.PENDING_CANCEL);
		getLastRegisterReadDetailQuery.bindId("masterSaId", masterSaId);
		getLastRegisterReadDetailQuery
				.addResult("endRegRead", "bSegRead.endRegisterReadingId");
		getLastRegisterReadDetailQuery.addResult("bsegEndDt", "bseg.endDate");
		// Descending segment end date puts the latest segment first.
		getLastRegisterReadDetailQuery.orderBy("bsegEndDt", -1);// sort them in
																// desc order
																// by their end
																// dates
		RegisterRead_Id endRegisterReadId = null;

		// firstRow is evaluated twice, once for the test and once for the value.
		if (notNull(getLastRegisterReadDetailQuery.firstRow())) {
			QueryResultRow firstRow = getLastRegisterReadDetailQuery
					.firstRow();
			endRegisterReadId = (RegisterRead_Id) firstRow.get("endRegRead");
		}
		return endRegisterReadId;
	}

	// Returns the start meter read of the SA's most recently started service point link, or null.
	public MeterRead_Id getPreviousMeterRead(ServiceAgreement_Id saId) {
		// Get the previous Meter Read details

		Query<QueryResultRow> getStartMeterRead = this
				.createQuery("  from ServiceAgreementServicePoint saSp   where saSp.serviceAgreement = :serviceAgreement");
		getStartMeterRead.bindId("serviceAgreement", (StringId) saId);
		getStartMeterRead.addResult("prevMeterRead", "saSp.startMeterReadId");
		getStartMeterRead.addResult("startDateTime", "saSp.startDateTime");
		// Newest start first.
		getStartMeterRead.orderBy("startDateTime", -1);

		MeterRead_Id startMeterReadID = null;
		if (notNull(getStartMeterRead)) {
			// firstRow is null for an SA with no service point link, leaving the result null.
			QueryResultRow saSp = getStartMeterRead.firstRow();
			if (notNull(saSp)) {
				startMeterReadID = (MeterRead_Id) saSp.get("prevMeterRead");
			}
		}
		return startMeterReadID;
	}
	
	
	// Returns the meter of the configuration the read was taken on, or null when the read is not
	// found.
	public Meter_Id getMeterId(MeterRead_Id meterReadId) {
		// Get Meter ID:
		StringBuilder getMeterIdQuery = new StringBuilder();

		getMeterIdQuery
				.append("\tfrom MeterConfiguration  meterConfiguration, MeterRead mtRead");
		getMeterIdQuery
				.append("\twhere mtRead.meterConfiguration = meterConfiguration.id");
		getMeterIdQuery.append("\tand mtRead.id = :meterReadId");
		Query<QueryResultRow> getMeterQuery = this.createQuery(getMeterIdQuery
				.toString());
		getMeterQuery.bindId("meterReadId", meterReadId);
		// meterConfiguration.meter comes back as the Meter entity, hence the cast and the getId at
		// the end.
		getMeterQuery.addResult("meterId", "meterConfiguration.meter");

		Meter meter = null;
		if (getMeterQuery.listSize() > 0) {
			meter = (Meter) getMeterQuery.firstRow();
		}
		return notNull(meter) ? meter.getId() : null;

	}

	/**
	 * Returns the main customer's billing address, primary name and legacy
	 * account number for the account.
	 * 
	 * @param accountId
	 * @return personDetails.address1, personDetails.entityName, personDetails.kNo
	 */
	public Map<String, String> getPersonDetails(Account_Id accountId) {
		// Selects the account's main customers with relationship type MAIN and a PRIMARY name.
		// Each row is [Person, PersonName, AccountPerson].
		Query<Object[]> getPersonDetails = this
				.createQuery(" from Person per, PersonName perName, AccountPerson acctPer "
						+ " where per.id = perName.id.person.id "
						+ " and acctPer.id.person.id=per.id "
						+ " and acctPer.isMainCustomer =:mainCustomer "
						+ " and acctPer.id.account=:account "
						+ " and acctPer.accountRelationshipType=:relation "
						+ " and perName.nameType=:nameType");
		getPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
		getPersonDetails.bindEntity("account", (SimpleKeyedBusinessEntity) accountId.getEntity());
		getPersonDetails.bindId("relation", new AccountRelationshipType_Id("MAIN"));
		getPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);
		List<Object[]> personDetails = getPersonDetails.list();
		Map<String, String> requiredPersonDetails = new HashMap<String, String>();
		// Keys are overwritten row by row, so with several matching persons the last row's values
		// are returned.
		for (Object[] personDetail : personDetails) {
			Person per = (Person) personDetail[0];
			AccountPerson acctPer = (AccountPerson) personDetail[2];
			String address1 = null;
			if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.PERSON))
			{
				 // Commas become spaces, so A,B is stored as A B.
				 address1 = per.getAddress1().replace(",", " ");
			} else if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.ACCOUNT_OVERRIDE))
			{
				PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();
				address1 = perOver.getAddress1().replace(",", " ");
			}
			
			requiredPersonDetails.put("address1", address1);
			PersonName perName = (PersonName) personDetail[1];
			// The uppercase form of the primary name, with commas replaced the same way.
			String entityName = perName.getUppercaseEntityName();
			entityName = entityName.replace(",", " ");
			requiredPersonDetails.put("entityName", entityName);
			// Only the LEGACTNO identifier is kept, under kNo. If the person has none, kNo is
			// absent from the map.
			for (PersonId perIdentity : per.getIds())
			{
				if(perIdentity.getId().getIdType().getId().getIdValue().trim().equals("LEGACTNO"))
				{
					String kNo = perIdentity.getPersonIdNumber().trim();
					requiredPersonDetails.put("kNo", kNo);
					
				}
			}
			
		}
		// Empty map when no main customer row matches.
		return requiredPersonDetails;
	}

	
	// Returns the register readings of one meter read, keyed by trimmed unit of measure code.
	public Map<String, BigDecimal> getLastMeterReads(MeterRead_Id prevMeterReadId) {
		// get the register readings of the meter read, keyed by unit of measure
		StringBuilder getPrevMeterReadQuery = new StringBuilder();
		// Joins register, configuration and meter read so that each reading is tied to a register
		// of the read's meter.
		getPrevMeterReadQuery.append(" \tfrom RegisterRead registerRead,Register register,MeterConfiguration meterConfiguration, MeterRead meterRead");
		getPrevMeterReadQuery.append("\twhere registerRead.register = register.id");
		getPrevMeterReadQuery.append("\tand register.meterConfiguration.meter = meterConfiguration.meter");
		getPrevMeterReadQuery.append("\tand meterConfiguration.id = meterRead.meterConfiguration");
		getPrevMeterReadQuery.append("\tand meterRead.id = registerRead.meterRead");
		getPrevMeterReadQuery.append("\tand registerRead.meterRead = :meterRead");
		Query<QueryResultRow> getPrevMeterRead = this
				.createQuery(getPrevMeterReadQuery.toString());
		getPrevMeterRead.bindId("meterRead", prevMeterReadId);
		getPrevMeterRead.addResult("uomCode","register.unitOfMeasure");
		getPrevMeterRead.addResult("regRead", "registerRead.registerReading");
		List<QueryResultRow> prevMeterReadList = getPrevMeterRead.list();
		Map<String, BigDecimal> meterRegRead = new HashMap<String, BigDecimal>();
		for (QueryResultRow prevMeterReadRow : prevMeterReadList)
		{
			UnitOfMeasure uom = (UnitOfMeasure) prevMeterReadRow.get("uomCode");
			BigDecimal regRead = (BigDecimal) prevMeterReadRow.get("regRead");
			// Registers that share a unit, such as several TOU registers in KWH, write the same
			// key, and the last row returned wins.
			meterRegRead.put(uom.getId().getIdValue().trim(), regRead);
		}
		return meterRegRead;
	}
	
	
	// Returns the read time of the meter read, or null when the read does not exist.
	public DateTime getLastReadDateTime(MeterRead_Id prevMeterReadId) {
		// get the read date time
		Query<MeterRead> getLastMeterReadDateTime = this
				.createQuery(" from MeterRead mtrRead where mtrRead.id = :meterReadId ");
		getLastMeterReadDateTime.bindId("meterReadId", prevMeterReadId);
		DateTime readDateTime = null;
		if (getLastMeterReadDateTime.listSize() > 0) {
			MeterRead meterRead = getLastMeterReadDateTime
					.firstRow();
			readDateTime = meterRead.getReadDateTime();
		}
		return readDateTime;
	}

	
	// Returns the trimmed remark code of the read's first remark row, or null when it has none.
	public String getLastMeterReadRemark(MeterRead_Id prevMeterReadId) {
		// get Last Meter Remark code
		Query<MeterReadRemark> getLastMeterReadRemarkCode = this
				.createQuery(" from MeterReadRemark meterReadRemark where meterReadRemark.id.meterRead = :meterReadId");
		getLastMeterReadRemarkCode.bindId("meterReadId", prevMeterReadId);
		String meterReaderRemark = null;
		if (getLastMeterReadRemarkCode.listSize() > 0) {
			MeterReadRemark readRemark = getLastMeterReadRemarkCode
					.firstRow();
			meterReaderRemark = readRemark
					.getId().getMeterReaderRemarkId().getIdValue().toString()
					.trim();
		}
		// Logs the missing remark; null is still returned.
		if (!notNull(meterReaderRemark)) {
			logger.info(" No Meter Reader Remark Code found for Meter Read : "
					+ prevMeterReadId.getIdValue().trim());
		}
		return meterReaderRemark;
	}
	
	
	// Stores the consumption limits on the pre-audit read through its DTO, with the same
	// read-modify-write as the status updates.
	public void updatePreAdtReadWithHighLowValues(CmChkPradtRd_Id id,BigDecimal highCons,BigDecimal lowCons){
		CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setHighLimit(highCons);
		pradtRd_DTO.setLowLimit(lowCons);
		
		id.getEntity().setDTO(pradtRd_DTO);
		
	}

  /**
   * Method will check whether the account of the Service Agreement has a Final Bill Generated or Not .
   *
   * @param saId
   * @return Boolean
   */
  public Boolean checkFinalBillGenerated(ServiceAgreement_Id saId) {
    // True when the SA's account has at least one bill with a closing bill segment in status 50 or
    // 70, with a blank masterBillSegmentId and with register reads.
    StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
    lastFrozenBillSegmentAtAccountQuery
        .append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
    lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
    lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.id = BSR.id.billSegment");
    lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
    lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.billSegmentStatus in('50','70')");
    lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.masterBillSegmentId = ' '");
    lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.isClosingBillSegment= 'Y'");

    Query<QueryResultRow> getLastFrozenBillSegmentAtAccount = createQuery(lastFrozenBillSegmentAtAccountQuery.toString());
    // The SA's account entity is bound, so a closing segment on any bill of that account counts,
    // not only one for saId.
    getLastFrozenBillSegmentAtAccount.bindEntity("acctId",
        (SimpleKeyedBusinessEntity) (saId.getEntity()).getAccount());
    getLastFrozenBillSegmentAtAccount.addResult("accountId", "B.account");
    getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
    getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId", "BSR.endRegisterReadingId");
    getLastFrozenBillSegmentAtAccount.addResult("bsrendDatetime", "BSR.endReadDateTime");

    Boolean finalBillGenerated;
    // Only the row count decides the answer; the selected columns do not affect it.
    if (getLastFrozenBillSegmentAtAccount.listSize() > 0l) {
      finalBillGenerated = true;
    } else {
      finalBillGenerated = false;
    }

    return finalBillGenerated;
  }

  /**
   * Method will get the latest eligible Service Agreement based on Account Id and the given statuses.
   * 
   * @param acctId
   * @param lSAs
   * @return ServiceAgreement_Id
   */
  public ServiceAgreement_Id getLatestEligibleSA(Account_Id acctId, List<ServiceAgreementStatusLookup> lSAs) {
    logger.info("------ Getting eligible Service Agreement for this account via getLatestStopEligibleSA() method--------");
    ServiceAgreement_Id saId = null;
    String saStr = null;
    ServiceAgreement_Id eligibleSaId = null;
    List<QueryResultRow> saList = null;
    // A null status list leaves saStr null; otherwise the list is turned into quoted status codes.
    if (notNull(lSAs)) {
      saStr = splitSAListToStringSA(lSAs);
    }
    Query<QueryResultRow> qry;
    QueryResultRow qRow = null;
    StringBuffer qryBuff = new StringBuffer("");
    qryBuff.append(" from ServiceAgreement sa");
    qryBuff.append(" where sa.account = :act_Id");
    // The status codes are inserted as literal text built by splitSAListToStringSA rather than
    // bound.
    if (!isBlankOrNull(saStr))
      qryBuff.append(new StringBuilder(" and sa.status in (").append(saStr).append(")").toString());
    qry = createQuery(qryBuff.toString());
    qry.bindId("act_Id", (StringId) acctId);
    qry.addResult("saId", "sa.id");
    qry.addResult("startDttm", "sa.startDate");
    // Newest start date first.
    qry.orderBy("startDttm", -1);
    saList = qry.list();
    logger.info(new StringBuilder("*** sa List size ***").append(saList.size()).append("Accont Id*****")
        .toString());

    if (saList.size() > 0) {
      for (Iterator<QueryResultRow> saIterater = saList.iterator(); saIterater.hasNext();) {
        qRow = saIterater.next();
        saId = (ServiceAgreement_Id) qRow.get("saId");
        // First electric master SA in descending start-date order
        if (("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId()
            .getIdValue().trim()) && isMasterServiceAgreement(saId))) {
          eligibleSaId = saId;
          break;
        }
      }
    }
    logger.info(new StringBuilder("******* Eligible Latest Stop SA id ***").append(eligibleSaId)
        .append("Accont Id*****").append(acctId).toString());

    // Null when no SA matches.
    return eligibleSaId;
  }

  /**
   * Method will get the eligible Service Agreement Id List based on Account Id and the given statuses.
   * 
   * @param acctId
   * @param lSAs
   * @return List of ServiceAgreement_Id
   */
  public List<ServiceAgreement_Id> getLatestEligibleSAList(Account_Id acctId,
      List<ServiceAgreementStatusLookup> lSAs) {
    logger.info("------ Getting eligible Service Agreement List for this account via getLatestEligibleSAList() method--------");
    ServiceAgreement_Id saId = null;
    String saStr = null;

    List<QueryResultRow> saList = null;
    if (notNull(lSAs)) {
      saStr = splitSAListToStringSA(lSAs);
    }
    Query<QueryResultRow> qry;
    QueryResultRow qRow = null;
    StringBuffer qryBuff = new StringBuffer("");
    qryBuff.append(" from ServiceAgreement sa");
    qryBuff.append(" where sa.account = :act_Id");
    // Same optional status filter as getLatestEligibleSA.
    if (!isBlankOrNull(saStr))
      qryBuff.append(new StringBuilder(" and sa.status in (").append(saStr).append(")").toString());

    qry = createQuery(qryBuff.toString());
    qry.bindId("act_Id", (StringId) acctId);
    qry.addResult("saId", "sa.id");
    qry.addResult("startDttm", "sa.startDate");
    qry.orderBy("startDttm", -1);
    saList = qry.list();

    logger.info("*** sa List size ***");

    // Unlike getLatestEligibleSA, every electric master SA is kept, newest first.
    List<ServiceAgreement_Id> eligibleSaIdList = new ArrayList<ServiceAgreement_Id>();

    if (saList.size() > 0) {
      for (Iterator<QueryResultRow> saIterater = saList.iterator(); saIterater.hasNext();) {
        qRow = saIterater.next();
        saId = (ServiceAgreement_Id) qRow.get("saId");
        // Keep only electric master SAs
        if (("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId()
            .getIdValue().trim()) && isMasterServiceAgreement(saId))) {
          eligibleSaIdList.add(saId);
        }
      }
    }
    logger.info(new StringBuilder("******* Eligible Latest Stop SA id ***").append(eligibleSaIdList)
        .append("Accont Id*****").append(acctId).toString());

    // Empty list when no SA qualifies.
    return eligibleSaIdList;
  }

  /**
   * Builds a comma-separated list of quoted status codes for use in an IN clause.
   */
  public String splitSAListToStringSA(List<ServiceAgreementStatusLookup> lSAs) {
    // Each lookup adds the quoted code of every status predicate it satisfies, followed by a
    // comma.
    StringBuilder strSa = new StringBuilder();
    // Example: [ACTIVE, PENDING_STOP] gives '20','30' once the trailing comma is cut.
    for (ServiceAgreementStatusLookup sa : lSAs) {
      if (sa.isActive()) {
        strSa.append("'20',");
      }
      if (sa.isStopped()) {
        strSa.append("'40',");
      }
      if (sa.isPendingStart()) {
        strSa.append("'10',");
      }
      if (sa.isPendingStop()) {
        strSa.append("'30',");
      }
      if (sa.isClosed()) {
        strSa.append("'60',");
      }
      if (sa.isReactivated()) {
        strSa.append("'50',");
      }
      if (sa.isIncomplete()) {
        strSa.append("'05',");
      }
    }
    // Removes the final comma; an empty list yields an empty string.
    String saStr = strSa.length() > 0 ? strSa.substring(0, strSa.length() - 1) : "";
    logger.debug(new StringBuilder("Method @covertListToStringArray : sa's").append(saStr).toString());
    return saStr;
  }

  public Bill_Id fetchFinalBill(ServiceAgreement_Id saId) {
    Bill_Id billId = null;
    // Selects complete bills of the SA that contain a closing bill segment, newest bill date
    // first, and returns the newest one's id or null.
    Query<QueryResultRow> bsQuery = createQuery(" from Bill bill "
        + " where bill.id in (select bs.billId from BillSegment bs "
        + " where bs.serviceAgreement=:saId "
        + " and bs.isClosingBillSegment=:closingBS ) and bill.billStatus=:billStatus");
    bsQuery.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
    bsQuery.bindBoolean("closingBS", Bool.TRUE);
    bsQuery.bindEntity("saId", (SimpleKeyedBusinessEntity) saId.getEntity());
    bsQuery.addResult("id", "bill.id");
    bsQuery.addResult("billDate", "bill.billDate");
    bsQuery.orderBy("billDate", -1);
    // listSize is checked before the row is read, so no row means null.
    if (bsQuery.listSize() == 0) {
      return null;
    } else if (bsQuery.listSize() > 0) {
      QueryResultRow bQuery = bsQuery.firstRow();
      // getId with Bill.class reads the id column as a Bill_Id.
      billId = (Bill_Id) bQuery.getId("id", Bill.class);
    }
    return billId;
  }
	
}
