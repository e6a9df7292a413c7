/*
 * Serves the pre-audit run for a binder, which the code binds as a bill cycle. It selects
 * pre-audit header records by window date and binder status, lists the accounts and read rows
 * still to process, and derives the read search period and the previous meter read to compare
 * against. It then checks consumption, remarks, read date and time-of-use registers. Queries run
 * either as framework HQL or as native SQL prepared on the inherited business object. Failed
 * checks are stamped onto the pre-audit read row by fetching its DTO, changing fields and setting
 * it back, and the TOD checks need slot maps for both the current and the previous read before any
 * comparison runs.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.common;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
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
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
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
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import java.util.HashMap;
import java.util.Map;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.admin.trendArea.algorithm.meterReadEstimation.MeterReadEstimationAlgorithmSpot;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea_Id;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass;
import com.norritec.ccb.domain.admin.trendClass.entity.TrendClass_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_DTO;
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
 * Queries and update helpers for the pre-audit check of meter reads. Every query here counts a
 * bill segment only when its bill carries the BILBASIS characteristic with value OK and the
 * segment is frozen or pending cancel.
 *
 * Pre-audit helpers that write time-of-day criteria and binder status onto
 * pre-audit records, and that look up previous meter reads and validate
 * register consumption.
 *
 * Pre-audit checks on a meter read: register consumption, meter read remarks and read date, plus
 * lookups for service point, service agreement and high/low estimates. Each check returns a map
 * keyed PASS or FAILD, with the reason as the value.
 *
 * Pre-audit checks for time-of-use register reads. The seven time windows map to key suffixes Tod1
 * to Tod7 in this order: 22-5:30, 5:30-08, 08-18, 18-18:30, 18:30-19, 19-21, 21-22. That order
 * must stay the same in the keys, the branches and the flags.
 *
 * Validates eight-TOD register reads for pre-audit. Compares the previous and current TOD reads
 * for kWh and kVAh, and flags any failing read through the pre-audit update.
 *
 * Query helpers for pre-audit meter read checks. Each lookup returns null, false or an empty
 * collection when nothing matches, and callers must handle that.
 *
 * Looks up service agreements for an account and builds a status filter for them.
 */
// Collects time-of-use register reads from a meter read into a map, for both the
// seven-period and eight-period TOD layouts, and validates a pair of register readings for one TOD.
public class CmCommonUtilsPreAdt3 extends GenericBusinessObject {
    private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt3.class);
	
	/**
	 * Checks the four soft parameters in a fixed order and stops at the first problem, adding one
	 * framework error and returning false. Both level flags must be present, a value whose level
	 * is Y must be supplied, and the two levels cannot both be Y. Only the exact string Y counts
	 * as set, so N, a lower-case y or any other non-blank text is treated as not set. Example:
	 * sdoLevel Y, binderLevel N and a blank sdo fail at the SDO check, before the both-Y test is
	 * reached.
	 */
	public boolean validateInput(String sdoLevel, String binderLevel, String sdo, String binder) {
		logger.info("---Start----Getting Soft Parameter list---------");
		logger.info("*** sdoLevel ***" + sdoLevel);
		logger.info("*** sdo/spId ***" + sdo);
		logger.info("*** binderLevel ***" + binderLevel);
		logger.info("*** binder / bill_cyc_cd ***" + binder);
		logger.info("---End----Soft Parameter list---------");

		logger.info("------ Validating soft parameters via validateInput() method--------");
		// The three framework emptiness tests are joined with or, so a value rejected by any one
		// of them is treated as missing.
		if (isBlankOrNull(sdoLevel) || isEmptyOrNull(sdoLevel) || isNull(sdoLevel)) {
			logger.info("***SDO Level can not be Empty/null, it must be either Y or N***");
			addError(MessageRepository.invalidSdoLevel());
			return false;
		}

		if (isBlankOrNull(binderLevel) || isEmptyOrNull(binderLevel) || isNull(binderLevel)) {
			logger.info("***Binder Level can not be Empty/null, it must be either Y or N***");
			addError(MessageRepository.invalidBinderLevel());
			return false;
		}

		// The SDO value is required only when its level is exactly Y; with level N a blank sdo
		// passes.
		if ("Y".equals(sdoLevel)) {
			if (isBlankOrNull(sdo) || isEmptyOrNull(sdo) || isNull(sdo)) {
				logger.info("***If SDO level is Y so SDO can not be Empty/null***");
				addError(MessageRepository.invalidSdo());
				return false;
			}
		}

		if ("Y".equals(binderLevel)) {
			if (isBlankOrNull(binder) || isEmptyOrNull(binder) || isNull(binder)) {
				logger.info("***If Binder level is Y so Binder can not be Empty/null***");
				addError(MessageRepository.invalidBinder());
				return false;
			}
		}

		// Tested last, so a both-Y request that also lacks its SDO or binder value reports the
		// missing value rather than this conflict.
		if ("Y".equals(binderLevel) && "Y".equals(sdoLevel)) {
			logger.info("***SDO level and Binder level, both can not be input as Y ***");
			addError(MessageRepository.invalidInput());
			return false;
		}

		return true;
	}

	/**
	 * Builds an HQL query over pre-audit header records whose shape depends on bStatus. INIT
	 * ignores the window dates and matches the initial binder status. UPLD and PASS require date
	 * to fall inside the record's window and add a status filter, where PASS accepts either the
	 * pass status or the pending status. The SDO or binder value then narrows the result to one
	 * service point or one bill cycle, and the ids of every match are returned. Any other bStatus
	 * keeps only the window test.
	 */
	public List<Cmchkpradt_Id> getPreAdtChkIdList(Date date, String sdoLevel, String binderLevel, String sdo,
			String binder, String bStatus) {
		logger.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() method--_------");
		List<Cmchkpradt_Id> pradtList;

		// Clauses are appended in a fixed order, window test first, then the status filter, then
		// the narrowing filter; the binds further down follow the same order of decisions.
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from Cmchkpradt pradt ");

		// The window test is skipped for INIT, so date is never bound on that path and may be null
		// there; every other status binds it below.
		if (!"INIT".equals(bStatus)) {
			qryBuff.append(" where :date >= pradt.windowStartDate ");
			qryBuff.append(" and :date <= pradt.windowEndDate ");
		}
		if ("UPLD".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus=:bStatus");
		} else if ("PASS".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus in(:b1,:b2) ");
		} else if("INIT".equals(bStatus)) {
			// INIT opens its own where clause because the window test was skipped; the narrowing
			// filters below start with and and rely on a where already being present.
			qryBuff.append("  where pradt.binderStatus=:bStatus");
		}

		Query<Cmchkpradt_Id> ftQry;
		// Only the exact pairs Y/N and N/Y narrow the query. Any other pair, including N/N,
		// returns matching records for every service point and every bill cycle.
		if ("Y".equals(sdoLevel) && "N".equals(binderLevel)) {
			logger.info("*** If in getPreAdtChkIdList() method ***");
			qryBuff.append(" and pradt.servicePointId =:spId ");
			ftQry = createQuery(qryBuff.toString());
			ftQry.bindId("spId", new ServicePoint_Id(sdo));
		} else if ("N".equals(sdoLevel) && "Y".equals(binderLevel)) {
			logger.info("*** else if in getPreAdtChkIdList() method ***");
			qryBuff.append(" and pradt.billCycle = :billCycCd ");
			ftQry = createQuery(qryBuff.toString());
			ftQry.bindId("billCycCd", new BillCycle_Id(binder));
		} else {
				logger.info("*** Pick all the initiated binder irrespective of SDO level or Binder level ***");

			ftQry = createQuery(qryBuff.toString());
		}
		// Each named parameter appended above gets its bind here, chosen by the same status tests,
		// so the text and the binds stay in step when a status branch is added.
		if (!"INIT".equals(bStatus)) {
			ftQry.bindDate("date", date);
		}
		if ("UPLD".equals(bStatus)) {
			ftQry.bindLookup("bStatus", BinderStatusLookup.constants.UPLD);
		} else if ("PASS".equals(bStatus)) {
			ftQry.bindLookup("b1", BinderStatusLookup.constants.PASS_BINDER);
			ftQry.bindLookup("b2", BinderStatusLookup.constants.PR_PEND);
		}else if("INIT".equals(bStatus)) {
			ftQry.bindLookup("bStatus", BinderStatusLookup.constants.INIT_BINDER);
		}
	
		// Limits the result to the record id, so list() yields Cmchkpradt_Id values rather than
		// whole rows.
		ftQry.addResult("preChkId","pradt.id");
		logger.info("Binderstatus Update Query::::::::::::::"+ftQry);

		pradtList = ftQry.list();

		logger.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() End method--------");

		return pradtList;
	}

	/**
	 * Single-binder form of the lookup above. It always applies the window test and the bill cycle
	 * filter, so it has no INIT path, and it returns only the first matching header id, or null.
	 * The query has no ordering, so when several headers of the cycle cover date, which one is
	 * returned is left to the database.
	 */
	public Cmchkpradt_Id getPreAdtChkIdOfBinder(Date date, String binder, String bStatus) {
		logger.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() method--------");
		List<Cmchkpradt_Id> pradtList;
		Cmchkpradt_Id cmchkpradt_Id = null;

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from Cmchkpradt pradt ");

		qryBuff.append(" where :date >= pradt.windowStartDate ");
		qryBuff.append(" and :date <= pradt.windowEndDate ");
		qryBuff.append(" and pradt.billCycle= :binderID ");

		// Any other bStatus, INIT included, adds no status filter, so the first header of the
		// cycle whose window covers date is returned whatever its status.
		if ("UPLD".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus=:bStatus");
		} else if ("PASS".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus in(:b1,:b2) ");
		}

		Query<Cmchkpradt_Id> ftQry = createQuery(qryBuff.toString());

		ftQry.bindDate("date", date);
		ftQry.bindId("binderID", new BillCycle_Id(binder));

		if ("UPLD".equals(bStatus)) {
			ftQry.bindLookup("bStatus", BinderStatusLookup.constants.UPLD);
		} else if ("PASS".equals(bStatus)) {
			ftQry.bindLookup("b1", BinderStatusLookup.constants.PASS_BINDER);
			ftQry.bindLookup("b2", BinderStatusLookup.constants.PR_PEND);
		}
		logger.info("*** BinderStatusLookup.constants.PASS_BINDER ***" + BinderStatusLookup.constants.PASS_BINDER);

		logger.info("*** BinderStatusLookup.constants.PASS_BINDER ***" + BinderStatusLookup.constants.PASS_BINDER);
		ftQry.addResult("preChkId", "pradt.id");

		pradtList = ftQry.list();
		logger.info("*** binder list Size***");

		// The loop breaks after its first pass, so only the head of the list is taken; an empty
		// list leaves the id null.
		if (pradtList.size() > 0) {
			for (Iterator<Cmchkpradt_Id> it = pradtList.iterator(); it.hasNext();) {
				logger.info("----------picked binder(Cmchkpradt_Id) are as below -----------");

				cmchkpradt_Id = it.next();
				break;
			}
		}
		return cmchkpradt_Id;
	}

	/**
	 * Native SQL listing the accounts on the bill cycle whose PREAUDIT characteristic is Y and
	 * that have no read row yet under this header and cycle. Rerunning the step therefore returns
	 * only accounts not picked before. The binder and header ids are trimmed before binding. On
	 * any exception a framework error is added and the accounts gathered so far are returned,
	 * which may be none.
	 */
	public List<Account_Id> getPreAuditableAccount(String binderId, Cmchkpradt_Id preAuditId) {
		logger.info("------ 5: Get all PRE Auditable Accounts via getPreAuditableAccount() method--------");

		StringBuffer qryBuff = new StringBuffer("");
		List<Account_Id> accountIdList = new ArrayList<Account_Id>();
		PreparedStatement preparedStatement = null;
		QueryIterator<SQLResultRow> iterator = null;
		SQLResultRow acctId = null;
		qryBuff.append(" Select a.acct_id from ci_acct a , ci_acct_char ch where ch.char_val='Y'");
		qryBuff.append(" and ch.char_type_cd='PREAUDIT' ");
		qryBuff.append(" and ch.acct_id=a.acct_id ");
		qryBuff.append(" and a.bill_cyc_cd=:acctBillCycCd ");
		// The not-exists subquery makes the step repeatable: an account drops out as soon as a
		// read row for this header and cycle exists.
		qryBuff.append(" and not exists (Select rd.acct_id from cm_chk_pradt_rd rd where rd.acct_id=a.acct_id");
		qryBuff.append(" and rd.pre_chk_id=:preChkId");
		qryBuff.append(" and rd.bill_cyc_cd=:rdBillCycCd )");

		logger.info("before prepare statement:::::");
		try {

			preparedStatement = null;
			iterator = null;
			preparedStatement = createPreparedStatement(qryBuff.toString());
			// The binder id is bound twice, once for the account's cycle and once inside the
			// subquery, so both refer to the same cycle.
			preparedStatement.bindString("acctBillCycCd", binderId.trim(), "BILL_CYC_CD");
			preparedStatement.bindString("preChkId", preAuditId.getIdValue().trim(), "PRE_CHK_ID");
			preparedStatement.bindString("rdBillCycCd", binderId.trim(), "BILL_CYC_CD");
			iterator = preparedStatement.iterate();

			logger.info("START OF ITERATION:::::");
			while (iterator.hasNext()) {

				acctId = iterator.next();
				accountIdList.add(new Account_Id(acctId.getString("ACCT_ID")));

			}
			logger.info("END OF ITERATION:::::");
		} catch (Exception e) {
			// The error is recorded, not thrown, so the caller gets a possibly partial list and
			// has to consult the framework error state to tell a failure from an empty result.
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
		} finally {

			// Cleanup runs only when the statement was created; the iterator is closed before its
			// statement.
			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}
		}

		return accountIdList;
	}

	/**
	 * Returns a two-element array holding the read search period start and end. When a bill
	 * segment read with segment status 50 or 70 exists on the cycle, start is the earliest end
	 * read date among them and end is sysOrBusDate. Otherwise start is the earliest SA/SP start
	 * date on the cycle's accounts and end is the system date, so sysOrBusDate is not used on that
	 * path. Start can be null when the cycle has neither.
	 */
	public Date[] getRSPDateRange(String binderId, Date sysOrBusDate) {
		System.out.println("jjjjjttddd");

		DateTime readDttm = null;
		PreparedStatement prepStament;
		SQLResultRow row = null;
		Date initialReadDate;

		logger.info("----_Getting Read Search period for this binder i.e RSP_Start date and RSP_End date via getRSPDateRange() method-__-------");

		StringBuilder query = new StringBuilder("");
		query = new StringBuilder("");
		// An aggregate min with no group by returns one row even when nothing matches, with a null
		// value in that case.
		query.append(" select min(bsegRead.END_READ_DTTM) END_READ_DTTM from ci_acct acct,ci_bill bill,CI_BSEG  bseg,CI_BSEG_READ bsegRead ");
		query.append("  where acct.bill_cyc_cd=:billCycCd");
		query.append("  and acct.acct_id = bill.acct_id  ");
		query.append("  and bill.bill_id = bseg.bill_id  ");
		query.append("  and bseg.bseg_stat_flg in ('50', '70')  ");
		query.append("  and bseg.bseg_id = bsegread.bseg_id   ");
		prepStament = createPreparedStatement(query.toString());
		prepStament.bindString("billCycCd", binderId, "BILL_CYC_CD");
		prepStament.execute();
		row = prepStament.firstRow();
		// The row itself is present after an aggregate; the test that decides the path is the null
		// check on the column just below.
		if (row != null) {
			readDttm = row.getDateTime("END_READ_DTTM");
		}
		// Example: segment reads on the cycle ending on the 3rd and on the 10th give a start of
		// the 3rd, since min takes the earlier one; getDate keeps only the date part.
		if (!isNull(readDttm)) {
			Date lastBillMaxReadDate = readDttm.getDate();
			Date[] date = new Date[2];
			date[0] = lastBillMaxReadDate;
			date[1] = sysOrBusDate;
			logger.info("*** RSP date ranges are as below ***");
			logger.info("*** RSP Start Date ***" + date[0]);
			logger.info("*** RSP End Date ***" + date[1]);
			return date;
		} else {
			StringBuffer qryBuffer = new StringBuffer("");
			initialReadDate =null;
			qryBuffer.append(" from Account acct,ServiceAgreement sa, ServiceAgreementServicePoint sasp  ");
			qryBuffer.append(" where acct.id=sa.account ");
			qryBuffer.append(" and sa.id = sasp.serviceAgreement ");
			qryBuffer.append(" and sa.saRelationshipId =' ' ");
			qryBuffer.append(" and acct.billCycleId =:billCycId ");
			// Rows are ordered ascending by SA/SP start date time, so firstRow gives the earliest
			// start; with no rows initialReadDate stays null and is returned as the start.
			Query<DateTime> qryy = createQuery(qryBuffer.toString());
			qryy.bindId("billCycId", new BillCycle_Id(binderId));
			qryy.addResult("readDttm", "sasp.startDateTime");
			qryy.orderBy("readDttm");
			DateTime readDateTime=qryy.firstRow();
			if(notNull(readDateTime))
			initialReadDate = readDateTime.getDate();
			
			Date[] date = new Date[2];
			date[0] = initialReadDate;
			// This fallback ends the period at the current system date, not at the date passed in.
			date[1] = (getSystemDateTime().getDate());
			logger.info("*** RSP Start Date ***" + date[0]);
			logger.info("*** RSP End Date ***" + date[1]);
			return date;
		}
		
	}

	/**
	 * Lists the read rows under this header and bill cycle whose pre-audit status is PEND or RERD.
	 * Each child id is built from the header id and the row's PRE_CHK_RD_ID. On any exception a
	 * framework error is added and the list built so far is returned.
	 */
	public List<CmChkPradtRd_Id> getPreAuditableMtrReads(Cmchkpradt_Id cmchkpradt_Id, String binderId) {

		PreparedStatement preparedStatement = null;
		StringBuffer qryBuff = new StringBuffer("");
		SQLResultRow prechkId = null;
		QueryIterator<SQLResultRow> iterator = null;
		qryBuff.append("select PRE_CHK_RD_ID from CM_CHK_PRADT_RD rd where rd.PRE_CHK_ID=:preChkId");
		qryBuff.append(" and rd.BILL_CYC_CD=:billCycCd");
		// Statuses are literals in the SQL; rows in any other pre-audit status are not returned.
		qryBuff.append(" and rd.PRE_AUDIT_STATUS in('PEND','RERD')");


		List<CmChkPradtRd_Id> preCheckIdList = new ArrayList<CmChkPradtRd_Id>();
		logger.info("before prepare statement:::::");
		try {

			iterator = null;
			preparedStatement = createPreparedStatement(qryBuff.toString());
			preparedStatement.bindString("preChkId", cmchkpradt_Id.getIdValue().trim(), "PRE_CHK_ID");
			preparedStatement.bindString("billCycCd", binderId.trim(), "BILL_CYC_CD");
			iterator = preparedStatement.iterate();

			logger.info("Start of iteratio precheck  read id:::::");
			while (iterator.hasNext()) {
				prechkId=iterator.next();
				// The read row id is composite, the parent header id plus the row key, so the same
				// key under another header is a different id.
				preCheckIdList.add(new CmChkPradtRd_Id(cmchkpradt_Id,prechkId.getString("PRE_CHK_RD_ID")));
			
			}
			logger.info("END of iteratio precheck  read id:::::");
		} catch (Exception e) {
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
		} finally {

			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}
		}
	
		return preCheckIdList;
	}

	/**
	 * Returns the most recently started SA of the account, among active, pending stop and stopped
	 * SAs, whose service type trims to E and whose SA type carries MASTERSA = Y. Returns null when
	 * none qualifies. Example: an active SA started last month that is not a master SA and a
	 * stopped master SA of type E started last year together give the stopped one.
	 */
	public ServiceAgreement_Id getEligibleSA(Account_Id acctId) {
		logger.info("----- Getting eligible Service Agreement for this account via getEligibleSA() method--------");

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
		qry.addResult("startDttm", "sa.startDate");

		// The -1 argument sorts descending, newest start date first, which lets the loop break on
		// the first qualifying SA.
		qry.orderBy("startDttm", -1);

		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***");
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow = null;

		if (saList.size() > 0) {

			for (Iterator<QueryResultRow> saIterater = saList.iterator(); saIterater.hasNext();) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");

				// Each candidate loads its SA, SA type and service type, so the cost grows with
				// the number of SAs tried before a match.
				if ("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim())) {
					if (isMasterServiceAgreement(saId)) {

						eligibleSaId = saId;
						break;
					}
				}

			}
			if (isNull(eligibleSaId))
				logger.info("*** Eligible SA id not Found *** for Accont Id*****" + acctId);
			else {
				logger.info("*** Eligible SA id ***" + eligibleSaId + "Accont Id*****" + acctId);

			}

		}
		return eligibleSaId;
	}

	/**
	 * Scans the SA type's characteristics and returns true on the first of type MASTERSA whose
	 * trimmed value is Y. It returns false when that characteristic is absent or no such value is
	 * Y. The type id is compared untrimmed, while the value is trimmed.
	 */
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {

		for (Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity()
				.getServiceAgreementType().getCharacteristics().asSet().iterator(); saTypeCharIterator.hasNext();) {
			ServiceAgreementTypeCharacteristic saTypeCharistic = saTypeCharIterator.next();

			if ("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue()))

					if ("Y".equals(saTypeCharistic.getCharacteristicValue().trim())) {
						return true;
					}

		}

		return false;
	}

	/**
	 * Same selection as getEligibleSA, but pending-stop SAs are not queried, so an account whose
	 * only qualifying master SA is pending stop gets null here.
	 */
	public ServiceAgreement_Id getActiveEligibleSA(Account_Id acctId) {
		logger.info("----- Getting eligible Service Agreement for this account via getActivaEligibleSA() method--------");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa ");
		qryBuff.append(" where sa.account = :act_Id ");
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg3)");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");

		// Newest start date first, so the first SA that passes both tests is the latest qualifying
		// one.
		qry.orderBy("startDttm", -1);

		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***");
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow = null;

		if (saList.size() > 0) {

			for (Iterator<QueryResultRow> saIterater = saList.iterator(); saIterater.hasNext();) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");

				if ("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId()
						.getIdValue().trim())) {
					if (isMasterServiceAgreement(saId)) {

						eligibleSaId = saId;
						break;
					}
				}

			}
			if (isNull(eligibleSaId))
				logger.info("*** Eligible SA id not Found *** for Accont Id*****" + acctId);
			else {
				logger.info("*** Eligible SA id ***" + eligibleSaId + "Accont Id*****" + acctId);

			}

		}
		return eligibleSaId;
	}

	/**
	 * Finds the latest billed reading of a meter configuration. It joins bill segments in frozen
	 * or pending cancel status whose bill has BILBASIS = OK to their end register read in KWH or
	 * KVAH, and orders by segment end date descending. The first row is wrapped into
	 * MeterReadingInfo. Returns null when no billed read exists, and the previous-read selection
	 * below treats that as the case for falling back to the install read.
	 */
	public MeterReadingInfo getLastMeterReadDetails(MeterConfiguration_Id mtrConfigId) {
		logger.info(" Start *** meterReadingInfo ***");
		CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		logger.info(" Start *** meterReadingInfo ***");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,BillCharacteristic billChar ,");
		qryBuff.append(" RegisterRead regRead ,MeterRead mr ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.billId = billChar.id.bill");
		qryBuff.append(" and billChar.id.characteristicType = :billCharTypeCode");
		qryBuff.append(" and billChar.characteristicValue = :billCharValue");
		qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
		qryBuff.append(" and regRead.meterRead = mr.id ");
		// Both units qualify, so the row taken can be the KWH or the KVAH reading of the latest
		// segment; uomCD in the result records which.
		qryBuff.append(" and bsegRead.unitOfMeasureId in (:Kwh ,:Kvah) ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and mr.meterConfiguration.id =:mtrConfigId ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindEntity("billCharTypeCode", charId.getEntity());
		// The OK value is bound through the characteristic value property of the bill
		// characteristic rather than as a plain string.
		qry.bindStringProperty("billCharValue", BillCharacteristic.properties.characteristicValue, "OK");
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindId("Kwh", new UnitOfMeasure_Id("KWH"));
		qry.bindId("Kvah", new UnitOfMeasure_Id("KVAH"));

		qry.addResult("prevMrId", "regRead.meterRead");
		qry.addResult("prevRead", "bsegRead.endRegisterReading");
		qry.addResult("uomCD", "bsegRead.unitOfMeasureId");
		qry.addResult("prevReadDttm", "bsegRead.endReadDateTime");
		qry.addResult("meterConfig", "mr.meterConfiguration");
		qry.addResult("endDate", "bseg.endDate");
		// The latest segment end date comes first; when two segments share that date, the pick
		// between them is left to the database.
		qry.orderBy("endDate", -1);
		QueryResultRow row = qry.firstRow();

		MeterReadingInfo meterReadingInfo = null;
		if (!isNull(row)) {
			// Meter read and configuration come back as entities; only their ids are kept in the
			// info object.
			MeterRead prevMr = (MeterRead) row.get("prevMrId");
			BigDecimal prevRead = (BigDecimal) row.get("prevRead");
			UnitOfMeasure_Id uomCD = (UnitOfMeasure_Id) row.get("uomCD");
			DateTime prevReadDttm = (DateTime) row.get("prevReadDttm");
			MeterConfiguration meterConfiguration = (MeterConfiguration) row.get("meterConfig");
			Date endDate = (Date) row.get("endDate");
			meterReadingInfo = new MeterReadingInfo(prevMr.getId(), prevRead, uomCD, prevReadDttm,
					meterConfiguration.getId(), endDate);
		} else {
			logger.info("***No previous meter read details are available ***");
		}
		logger.info(new StringBuilder(" End *** meterReadingInfo ***").append(meterReadingInfo).toString());
		return meterReadingInfo;

	}

	/**
	 * Same lookup as getLastMeterReadDetails with one extra filter excluding removalRead, so it
	 * returns the latest billed read of the configuration other than that read, or null when none
	 * remains.
	 */
	public MeterReadingInfo getLastOldMeterReadDetails(MeterConfiguration_Id mtrConfigId, MeterRead_Id removalRead) {
		logger.info(" Start *** meterReadingInfo ***");

		CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		logger.info(" Start *** meterReadingInfo ***");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,BillCharacteristic billChar ,");
		qryBuff.append(" RegisterRead regRead ,MeterRead mr ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.billId = billChar.id.bill");
		qryBuff.append(" and billChar.id.characteristicType = :billCharTypeCode");
		qryBuff.append(" and billChar.characteristicValue = :billCharValue");
		qryBuff.append(" and bsegRead.endRegisterReadingId = regRead.id ");
		qryBuff.append(" and regRead.meterRead = mr.id ");
		qryBuff.append(" and bsegRead.unitOfMeasureId in (:Kwh ,:Kvah) ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and mr.meterConfiguration.id =:mtrConfigId ");
		// The exclusion is by meter read id, so all register reads of the excluded read drop out
		// together.
		qryBuff.append(" and mr.id !=:mrId ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindEntity("billCharTypeCode", charId.getEntity());
		qry.bindStringProperty("billCharValue", BillCharacteristic.properties.characteristicValue, "OK");
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindId("Kwh", new UnitOfMeasure_Id("KWH"));
		qry.bindId("Kvah", new UnitOfMeasure_Id("KVAH"));
		qry.bindId("mrId", removalRead);

		qry.addResult("prevMrId", "regRead.meterRead");
		qry.addResult("prevRead", "bsegRead.endRegisterReading");
		qry.addResult("uomCD", "bsegRead.unitOfMeasureId");
		qry.addResult("prevReadDttm", "bsegRead.endReadDateTime");
		qry.addResult("meterConfig", "mr.meterConfiguration");
		qry.addResult("endDate", "bseg.endDate");
		qry.orderBy("endDate", -1);
		QueryResultRow row = qry.firstRow();

		MeterReadingInfo meterReadingInfo = null;
		if (!isNull(row)) {
			MeterRead prevMr = (MeterRead) row.get("prevMrId");
			BigDecimal prevRead = (BigDecimal) row.get("prevRead");
			UnitOfMeasure_Id uomCD = (UnitOfMeasure_Id) row.get("uomCD");
			DateTime prevReadDttm = (DateTime) row.get("prevReadDttm");
			MeterConfiguration meterConfiguration = (MeterConfiguration) row.get("meterConfig");
			Date endDate = (Date) row.get("endDate");
			meterReadingInfo = new MeterReadingInfo(prevMr.getId(), prevRead, uomCD, prevReadDttm,
					meterConfiguration.getId(), endDate);
		} else {
			logger.info("***No previous meter read details are available ***");
		}
		logger.info(new StringBuilder(" End *** meterReadingInfo ***").append(meterReadingInfo).toString());
		return meterReadingInfo;

	}

	/**
	 * Counts the bill segment read rows of the SA on segments in frozen or pending cancel status
	 * whose bill has BILBASIS = OK. Callers use the count as a flag, where zero means the SA has
	 * no such billed read yet. The join runs through segment reads, so one segment with KWH and
	 * KVAH read rows counts 2; only zero versus positive carries meaning.
	 */
	public int checkFirstBill(ServiceAgreement_Id saId) {
		CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,BillCharacteristic billChar ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.serviceAgreement = :saId ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and bseg.billId = billChar.id.bill");
		qryBuff.append(" and billChar.id.characteristicType = :billCharTypeCode");
		qryBuff.append(" and billChar.characteristicValue = :billCharValue");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindEntity("billCharTypeCode", charId.getEntity());
		qry.bindStringProperty("billCharValue", BillCharacteristic.properties.characteristicValue, "OK");

		List<QueryResultRow> rowList = qry.list();
		// Every matching row is loaded just to take the size; an SA with no qualifying segment
		// gives 0.
		return rowList.size();

	}

	/**
	 * Returns the meter read of an SP meter event on the configuration's history rows that are
	 * either still installed or were removed within the period. rspDateRange must hold a start at
	 * index 0 and an end at index 1, since both are bound. firstRow is taken without ordering, so
	 * with several events which read comes back is not fixed.
	 */
	public MeterRead_Id getMeterReadInRSPDateRange(MeterConfiguration_Id mtrConfigId, Date[] rspDateRange) {
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		// The or keeps history rows with no removal whatever the dates; a removal outside the
		// period excludes the row.
		qryBuff.append(" and (spmtrhist.removalDateTime is null ");
		qryBuff.append(" or (spmtrhist.removalDateTime >=:startRSPDate ");
		qryBuff.append(" and spmtrhist.removalDateTime <=:endRSPDate )) ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindDate("startRSPDate", rspDateRange[0]);
		qry.bindDate("endRSPDate", rspDateRange[1]);

		qry.addResult("mrId", "spmtrevt.meterRead.id");
		return qry.firstRow();
	}

	/**
	 * Returns the meter read of an install event on the configuration's SP meter history, or null
	 * when there is none. The previous-read selection uses it when the SA has been billed but no
	 * billed read exists for this configuration.
	 */
	public MeterRead_Id getPrevMeterReadfromSpMtrEvt(MeterConfiguration_Id mtrConfigId) {
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		// The install event type is appended into the query text rather than bound as a parameter.
		qryBuff.append(" and spmtrevt.spMeterEventType  =  '")
				.append(ServicePointMeterEventTypeLookup.constants.INSTALL).append("'");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", mtrConfigId);
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		return qry.firstRow();
	}

	/**
	 * Builds a map from one meter read. It holds the non-TOD KWH and KVAH readings under
	 * KWHReading and KVAHReading, with their register read ids under RegKwhId and RegKvahId. It
	 * also holds the read date time under PreviousReadDttm and one remark under
	 * PreviousMeterReadRemark. Keys for a unit with no non-TOD register are absent, so callers get
	 * null for them.
	 */
	public Map<String, Object> getRegisterReadValues(MeterRead_Id mrId) {
		MeterReadRegisterReads meterReadRegisterReads = mrId.getEntity().getRegisterReads();
		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;
		Map<String, Object> readingMap = new HashMap<String, Object>(6);

		for (RegisterRead read : meterReadRegisterReads) {

			// Only registers without a time of use count here; TOD registers of the same unit are
			// skipped, so they never replace the total reading. With two non-TOD KWH registers,
			// the one met last wins.
			if ("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())
					&& isNull(read.getRegister().getTimeOfUseId())) {
				meterReadKwh = read.getRegisterReading();
				RegisterRead_Id kwhRead_Id = read.getId();
				readingMap.put("KWHReading", meterReadKwh);
				readingMap.put("RegKwhId", kwhRead_Id);
			}

			else if ("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())
					&& isNull(read.getRegister().getTimeOfUseId())) {
				meterReadKwh = meterReadKvah = read.getRegisterReading();
				RegisterRead_Id kvahRead_Id = read.getId();
				readingMap.put("KVAHReading", meterReadKvah);
				readingMap.put("RegKvahId", kvahRead_Id);

			}
		}

		DateTime previousReadDttm = null;
		MeterReadRemark previousMeterReadRemark = null;
		System.out.println();
		// The key name stays PreviousReadDttm even when mrId is the current read; the consumption
		// check reads it as the current read date.
		previousReadDttm = mrId.getEntity().getReadDateTime();
		readingMap.put("PreviousReadDttm", previousReadDttm);

		// only the first remark is taken
		MeterReadRemarks meterReadRemarks = mrId.getEntity().getRemarks();
		// With no remarks the loop body never runs and the stored value is null.
		for (MeterReadRemark readRemark : meterReadRemarks) {
			previousMeterReadRemark = readRemark;
			break;
		}
		readingMap.put("PreviousMeterReadRemark", previousMeterReadRemark);
		return readingMap;
	}

	/**
	 * Returns the start meter read of one SA/SP link of the SA, or null when the SA has no link;
	 * with several links firstRow is taken without ordering.
	 */
	public MeterRead_Id getStartingMeterReadId(ServiceAgreement_Id saId) {
		StringBuffer qryBuff = new StringBuffer("");
		MeterRead_Id mrId = null;
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId ");

		Query<MeterRead_Id> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);

		qry.addResult("mrId", "sasp.startMeterReadId");
		mrId = qry.firstRow();
		return mrId;
	}

	/**
	 * Writes status and the general read criterion through the get DTO, change, set DTO pattern;
	 * the edits reach the entity at the final setDTO.
	 */
	public void updatePreAdtRead(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria) {
		CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd_DTO.setPreAdtCritRd(preAdtCriteria);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * Changes only the status, so any criterion text already on the row is kept.
	 */
	public void updatePreAdtReadWithNoCriteriaFailure(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus) {
		CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * Same pattern, but the criterion lands in the date failure field rather than the read
	 * criterion field.
	 */
	public void updatePreAdtReadWithDtCrt(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus,
			String preAdtCriteria) {
		CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd_DTO.setDtFailureCrt(preAdtCriteria);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	public void updatePreAdtReadWithUom(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId) {
		CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();

		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * Records one failing time-of-use register on the read row. uom picks the KWH or KVAH field
	 * set case-insensitively, and tod, matched exactly, picks one of seven slots that receive the
	 * register read id and the criterion. The status is set whether or not a slot matched, so an
	 * unknown tod or uom changes only the status. Example: uom kwh with tod 19-21 fills
	 * RegReadKwhTod6Id and PreAdtCritKwhTod6.
	 */
	public void updatePreAdtReadWithUomAndTod(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus,
			String preAdtCriteria, String uom, RegisterRead_Id readId, String tod) {
		CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();

		// Each slot touches only its own pair of fields, so failures in different slots accumulate
		// on the row, while a second failure in the same slot overwrites the first.
		if ("KWH".equalsIgnoreCase(uom)) {

			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod2(preAdtCriteria);
			} else if ("08-18".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod3(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod4(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod5(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod6(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod7(preAdtCriteria);
			}
		} else if ("KVAH".equalsIgnoreCase(uom)) {

			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod2(preAdtCriteria);
			} else if ("08-18".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod3(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod4(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod5(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod6(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod7(preAdtCriteria);
			}
		}
		// Status is written after the slot fields on every call, so the status given in the last
		// call is the one kept.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * Stores the register read and criterion for the given unit of measure
	 * and time-of-day slot, and sets the pre-audit status.
	 * 
	 * @param id
	 * @param preAdtStatus
	 * @param preAdtCriteria
	 * @param uom
	 * @param readId
	 * @param tod
	 */
	public void updatePreAdtReadWithUomAndEightTod(CmChkPradtRd_Id id,
			PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId, String tod) {
		// Eight-slot layout: 08-17:30 and 17:30-18 take slots 3 and 4, which shifts 18-18:30
		// through 21-22 into slots 5 to 8, and 08-18 is not matched at all. Example: tod 18-18:30
		// fills slot 5 here but slot 4 in the seven-slot method.
		CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		if ("KWH".equalsIgnoreCase(uom)) {
			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod2(preAdtCriteria);
			} else if ("08-17:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod3(preAdtCriteria);
			} else if ("17:30-18".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod4(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod5(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod6(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod7(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod8Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod8(preAdtCriteria);
			}
		} else if ("KVAH".equalsIgnoreCase(uom)) {
			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod2(preAdtCriteria);
			} else if ("08-17:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod3(preAdtCriteria);
			} else if ("17:30-18".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod4(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod5(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod6(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod7(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod8Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod8(preAdtCriteria);
			}
		}
		// As in the seven-slot form, status is set last on every call, whatever the tod matched.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * Sets the binder status of the pre-audit record.
	 * 
	 * @param cmchkpradt_Id
	 * @param lookup
	 */
	public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id,
			BinderStatusLookup lookup) {
		Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();
		Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
		// Only the binder status changes; window dates and the other header fields are carried
		// over from the fetched DTO.
		cmchkpradt_DTO.setBinderStatus(lookup);
		cmchkpradt.setDTO(cmchkpradt_DTO);
	}

	/**
	 * Sets the binder status and issue date of the pre-audit record.
	 * 
	 * @param cmchkpradt_Id
	 * @param lookup
	 * @param rspStartDate
	 */
	public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id,
			BinderStatusLookup lookup, Date rspStartDate) {
		Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();
		Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
		cmchkpradt_DTO.setBinderStatus(lookup);
		// The date passed as rspStartDate is stored as the header's issue date.
		cmchkpradt_DTO.setIssueDate(rspStartDate);
		cmchkpradt.setDTO(cmchkpradt_DTO);
	}

	/**
	 * Method to get Previous Meter Read Id
	 * 
	 * @param acctId
	 * @param binderId
	 * @param mtrConfigId
	 * @return MeterRead_Id
	 * 
	 */
	public MeterRead_Id getPreviousMeterReadId(Account_Id acctId,
			String binderId, MeterConfiguration_Id mtrConfigId) {
		MeterRead_Id previousMrId;
		ServiceAgreement_Id saId = getEligibleSA(acctId);
		MeterReadingInfo meterReadingInfoForLastBill = getLastMeterReadDetails(mtrConfigId);
		// Picks the previous read in three cases. With no billed read for the SA yet, it takes the
		// SA/SP start read. With billed reads but none on this configuration, it takes the install
		// event read. Otherwise it takes the latest billed read of the configuration. Example: an
		// SA with a count of 0 uses its start read even if the configuration has older billed
		// reads under another SA.
		int rowCountForFirstBill = checkFirstBill(saId);
		previousMrId = null;
		if (rowCountForFirstBill == 0)
			previousMrId = getStartingMeterReadId(saId);
		else if (rowCountForFirstBill > 0 && isNull(meterReadingInfoForLastBill))
			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);
		else if (rowCountForFirstBill > 0
				&& !isNull(meterReadingInfoForLastBill))
			previousMrId = meterReadingInfoForLastBill.getPrevMrId();
		return previousMrId;
	}
	
	/**
	 * Same three-way choice as getPreviousMeterReadId, but the caller passes in the billed-read
	 * info and the first-bill count, so those two lookups are not repeated here. Only the eligible
	 * SA is fetched, for the start-read case.
	 */
	public MeterRead_Id getPreviousMeterReadIdForPreAudit(Account_Id acctId,
			String binderId, MeterConfiguration_Id mtrConfigId,Date[] rspDateRange,MeterReadingInfo meterReadingInfoForLastBill , int rowCountForFirstBill) {
		MeterRead_Id previousMrId=null;
		ServiceAgreement_Id saId = getEligibleSA(acctId);
		mtrConfigId.getEntity().getMeter();

		// A count of 0 wins even when meterReadingInfoForLastBill is set, and a negative count
		// matches no branch and returns null.
		if (rowCountForFirstBill == 0)
			previousMrId = getStartingMeterReadId(saId);
		else if (rowCountForFirstBill > 0 && isNull(meterReadingInfoForLastBill))
			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);
		else if (rowCountForFirstBill > 0 && !isNull(meterReadingInfoForLastBill)) {
			previousMrId = meterReadingInfoForLastBill.prevMrId;
		}

		return previousMrId;
	}

	/**
	 * Native SQL for the meter read behind the latest KWH end read on the account's bill segments.
	 * It filters on segment status 50, on the master segment column and on BILBASIS = OK on the
	 * bill. Ordering by end read date descending puts the latest first, and only that row is read.
	 * Returns null when nothing matches.
	 */
	public MeterRead_Id lastOKMeterRead(Account_Id acct) {
		MeterRead_Id previousMrId = null;
		StringBuilder meterReadQuery = new StringBuilder();
		meterReadQuery
				.append("select reg.MR_ID MRID from ci_bill bill,CI_BSEG bseg,CI_BILL_CHAR billChar,CI_BSEG_READ bsr,CI_REG_READ reg ");
		meterReadQuery
				.append(" where bill.BILL_ID=bseg.BILL_ID and bill.BILL_ID=billChar.BILL_ID and reg.REG_READ_ID=bsr.END_REG_READ_ID ");
		meterReadQuery
				.append(" and bseg.BSEG_ID=bsr.BSEG_ID and bill.ACCT_ID=:acctId and bseg.BSEG_STAT_FLG='50' and ");
		meterReadQuery
				.append(" bseg.MASTER_BSEG_ID=' ' and billChar.CHAR_TYPE_CD='BILBASIS' and billChar.CHAR_VAL='OK'  ");
		meterReadQuery
				.append(" and bsr.UOM_CD='KWH' order by bsr.END_READ_DTTM desc  ");
		PreparedStatement prevReadOK = createPreparedStatement(meterReadQuery
				.toString());
		prevReadOK.bindId("acctId", acct);
		// Returns null when no matching row exists.
		SQLResultRow firstRow = prevReadOK.firstRow();
		if (isNull(firstRow)) {
			return null;
		}
		String mrRead = firstRow.getString("MRID");

		// The MR_ID column is read as a string and wrapped as an id without a lookup, so the
		// entity is not loaded here.
		previousMrId = new MeterRead_Id(mrRead);

		return previousMrId;
	}

	/**
	 * Resolves an account for a meter read through its configuration's SP history and the SA/SP
	 * links on those service points. It keeps only the first two rows returned and picks the one
	 * whose link started earlier, or the first when only one row exists. The query has no
	 * ordering, so which two rows are compared depends on the database. Example: row one starting
	 * on the 5th and row two on the 1st give compareTo above 0, so the second account is returned;
	 * equal start times also return the second, and no rows at all return null.
	 */
	public Account_Id getAccountIdfromMrId(MeterRead_Id mrId) {
		Account account = null;
		int count = 0;
		Account_Id acct1 = null;
		Account_Id acct2 = null;
		DateTime dt1 = null;
		DateTime dt2 = null;
		StringBuffer qryBuff = new StringBuffer("");
		// The configuration is taken from the read entity, so mrId must refer to an existing read.
		MeterConfiguration_Id configurationId = mrId.getEntity().getMeterConfiguration().getId();
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,MeterConfiguration mtrconfig, ");
		qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
		qryBuff.append(" where mtrconfig.id=:mtrConfigId ");
		qryBuff.append(" and spmtrhist.meterConfiguration=mtrconfig.id ");
		qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
		qryBuff.append(" and  sasp.serviceAgreement = sa.id ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", configurationId);
		// sa.account yields the Account entity, which the loop casts and takes the id from.
		qry.addResult("acctId", "sa.account");
		qry.addResult("startDttm", "sasp.startDateTime");

		List<QueryResultRow> acctList = qry.list();

		// only the first two accounts returned are compared
		Iterator<QueryResultRow> listItr = acctList.iterator();
		while (listItr.hasNext()) {
			// The counter keeps climbing past 2, so rows after the second are read but ignored.
			count++;
			QueryResultRow rows = listItr.next();
			account = (Account) rows.get("acctId");
			DateTime strtDateTime = (DateTime) rows.get("startDttm");
			if (count == 1) {
				acct1 = account.getId();
				dt1 = strtDateTime;
			} else if (count == 2) {
				acct2 = account.getId();
				dt2 = strtDateTime;
			}

		}
		logger.info("values of the account IDs---startDateTime" + acct1 + "---"
				+ dt1);
		logger.info("values of the account IDs---startDateTime" + acct2 + "---"
				+ dt2);

		if (isNull(dt2))// created only for scenario in which there is only a
						// single account returned by the query
			return acct1;
		else if (dt1.compareTo(dt2) < 0)
			return acct1;
		else
			return acct2;
	}

	/**
	 * VO to hold the previous meter read details of a meter configuration
	 *
	 */
	public class MeterReadingInfo {
		/**
		 * Id of the meter read holding the billed end register read, used as the previous read
		 * when the configuration has been billed.
		 */
		private MeterRead_Id prevMrId;
		/**
		 * End register reading of that bill segment, in the unit named by uomCD.
		 */
		private BigDecimal prevRead;
		private UnitOfMeasure_Id uomCD;
		private DateTime prevReadDttm;
		/**
		 * Configuration id taken from the meter read of the row, which matches the configuration
		 * the lookup was filtered on.
		 */
		private MeterConfiguration_Id meterConfigId;
		/**
		 * End date of the bill segment the values came from; the lookup sorted on it, newest
		 * first.
		 */
		private Date endDate;

		/**
		 * Non-static inner class, so each instance belongs to an enclosing utility object; the
		 * lookups above create it from inside one. Fields are set once here and only read
		 * afterwards.
		 */
		public MeterReadingInfo(MeterRead_Id prevMrId, BigDecimal prevRead,
				UnitOfMeasure_Id uomCD, DateTime prevReadDttm,
				MeterConfiguration_Id meterConfigId, Date endDate) {
			this.prevMrId = prevMrId;
			this.prevRead = prevRead;
			this.uomCD = uomCD;
			this.prevReadDttm = prevReadDttm;
			this.meterConfigId = meterConfigId;
			this.endDate = endDate;
		}
		/**
		 * @return the endDate
		 */
		public Date getEndDate() {
			return endDate;
		}
		public MeterConfiguration_Id getMeterConfigId() {
			return meterConfigId;
		}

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
	}

	/**
	 * Checks the consumption of one unit, chosen by uom, first against zero, then the low limit,
	 * then the high limit, stopping at the first failure. It records the limits, reason and unit
	 * in readingValidationMap. On failure it also writes the reason and the current read's non-TOD
	 * register read id for that unit onto the read row. Example: low 40, high 400 and consumpKWH
	 * 30 fail as Low Consumption, while 0 fails as Zero Consumption even when no limits exist.
	 */
	public boolean validateRegisterRead(CmChkPradtRd_Id rdId,
			MeterRead_Id currentMrId, BigDecimal currentRegisterRead,
			String uom, Map<String, String> readingValidationMap,
			ServicePoint_Id spID, Register reg, DateTime readDateTime,
			ServiceAgreement_Id saID, BigDecimal consumpKWH,
			BigDecimal consumpKVAH) {
		boolean validationPass = true;

		// A limit missing from the returned map is left out of the checks below.
		Map<String, Object> highLowValueMap = getHighLowConsumption(spID, reg,
				readDateTime, saID);
		logger.info("high value returned by the algorithm"
				+ highLowValueMap.get("High Consumption"));
		System.out.println();
		logger.info("low value returned by the algorithm"
				+ highLowValueMap.get("Low Consumption"));

		BigDecimal highValueOfRegister = (BigDecimal) highLowValueMap
				.get("High Consumption");
		BigDecimal lowValueOfRegister = (BigDecimal) highLowValueMap
				.get("Low Consumption");
		// The limits go into the map as strings, or null, whether the check passes or fails.
		readingValidationMap.put("High Consumption",
				notNull(highValueOfRegister) ? highValueOfRegister.toString() : null);
		readingValidationMap.put("Low Consumption",
				notNull(lowValueOfRegister) ? lowValueOfRegister.toString() : null);

		// The unit test ignores case; a uom other than KWH or KVAH runs no check and leaves
		// validationPass true.
		if (uom.equalsIgnoreCase("KWH")) {
			// compareTo compares value, so 0 and 0.00 both count as zero; consumpKWH has to be
			// non-null for this call.
			if (consumpKWH.compareTo(BigDecimal.ZERO) == 0) {
				logger.info("***consumpKWH.equals(new BigDecimal(0) ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Zero Consumption");
			} else if (notNull(lowValueOfRegister) && consumpKWH.compareTo(lowValueOfRegister) < 0) {
				logger.info("*** consumpKWH.compareTo(lowValueOfRegister)<0  ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Low Consumption");
			} else if (notNull(highValueOfRegister) && consumpKWH.compareTo(highValueOfRegister) > 0) {
				logger.info("*** consumpKWH.compareTo(highValueOfRegister)>0 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "High Consumption");
			}
			// UOM is recorded even on a pass, unlike validateConsumption.
			readingValidationMap.put("UOM", uom);
		} else if (uom.equalsIgnoreCase("KVAH")) {
			if (consumpKVAH.compareTo(BigDecimal.ZERO) == 0) {
				logger.info("***consumpKVAH.equals(new BigDecimal(0) ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Zero Consumption");
			} else if (notNull(lowValueOfRegister) && consumpKVAH.compareTo(lowValueOfRegister) < 0) {
				logger.info("*** consumpKVAH.compareTo(lowValueOfRegister)<0 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Low Consumption");
			} else if (notNull(highValueOfRegister) && consumpKVAH.compareTo(highValueOfRegister) > 0) {
				logger.info("***consumpKVAH.compareTo(highValueOfRegister)>0 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "High Consumption");
			}
			readingValidationMap.put("UOM", uom);
		}

		// The current read's register ids are fetched from its non-TOD registers to name the
		// failing register on the row.
		Map<String, Object> currentReadingMap = getRegisterReadValues(currentMrId);
		RegisterRead_Id kwhRead_Id = (RegisterRead_Id) currentReadingMap
				.get("RegKwhId");
		RegisterRead_Id kvahRead_Id = (RegisterRead_Id) currentReadingMap
				.get("RegKvahId");

		// Only a failure touches the read row; a pass leaves any earlier criterion on it in place.
		if (!validationPass) {
			CmChkPradtRd_DTO pradtRd_DTO = rdId.getEntity()
					.getDTO();
			if ("KWH".equalsIgnoreCase(uom)) {
				pradtRd_DTO
						.setPreAdtCritKwh(readingValidationMap.get("FAILD"));
				// The stored id is the non-TOD KWH register read of the current read, trimmed.
				pradtRd_DTO.setRegReadKwhId(kwhRead_Id.getIdValue().trim());
			} else if ("KVAH".equalsIgnoreCase(uom)) {
				pradtRd_DTO
						.setPreAdtCritKvah(readingValidationMap.get("FAILD"));
				pradtRd_DTO.setRegRdKvahId(kvahRead_Id.getIdValue().trim());
			}
			rdId.getEntity().setDTO(pradtRd_DTO);
		}
		return validationPass;
	}

	/**
	 * Checks the consumption of a register against zero and the high and low
	 * consumption limits, recording the result in readingValidationMap.
	 * 
	 * @param uom
	 * @param readingValidationMap
	 * @param spID
	 * @param reg
	 * @param readDateTime
	 * @param saID
	 * @param consumptionOfRegister
	 * @return boolean
	 */
	public boolean validateConsumption(String uom,
			Map<String, String> readingValidationMap, ServicePoint_Id spID,
			Register reg, DateTime readDateTime, ServiceAgreement_Id saID,
			BigDecimal consumptionOfRegister) {
		// Runs the same ordered tests as validateRegisterRead without choosing by uom and without
		// writing to the read row. UOM is added to the map only when a test fails.
		boolean validationPass = true;
		Map<String, Object> highLowValueMap = getHighLowConsumption(spID, reg,
				readDateTime, saID);
		logger.info("high value returned by the algorithm"
				+ highLowValueMap.get("High Consumption"));
		System.out.println();
		logger.info("low value returned by the algorithm"
				+ highLowValueMap.get("Low Consumption"));

		BigDecimal highValueOfRegister = (BigDecimal) highLowValueMap
				.get("High Consumption");
		BigDecimal lowValueOfRegister = (BigDecimal) highLowValueMap
				.get("Low Consumption");
		readingValidationMap.put("High Consumption",
				notNull(highValueOfRegister) ? highValueOfRegister.toString() : null);
		readingValidationMap.put("Low Consumption",
				notNull(lowValueOfRegister) ? lowValueOfRegister.toString() : null);
		// Example: consumption 0 fails here before the limits are consulted, so the reason is Zero
		// Consumption even when the low limit is 10.
		if (consumptionOfRegister.compareTo(BigDecimal.ZERO) == 0) {
			logger.info("*** 1 ***");
			validationPass = false;
			readingValidationMap.put("FAILD", "Zero Consumption");
			readingValidationMap.put("UOM", uom);
		} else if (notNull(lowValueOfRegister) && consumptionOfRegister.compareTo(lowValueOfRegister) < 0) {
			logger.info("*** 3 ***");
			validationPass = false;
			readingValidationMap.put("FAILD", "Low Consumption");
			readingValidationMap.put("UOM", uom);
		} else if (notNull(highValueOfRegister) && consumptionOfRegister.compareTo(highValueOfRegister) > 0) {
			logger.info("*** 4 ***");
			validationPass = false;
			readingValidationMap.put("FAILD", "High Consumption");
			readingValidationMap.put("UOM", uom);
		}
		return validationPass;
	}
	
	//current and previous read validation for Consumption in KWH, KVAH
	public  Map<String, String> currentPreviousReadsValidations(CmChkPradtRd_Id rdId, MeterRead_Id currentMrId, BigDecimal currentKwhReading, BigDecimal currentKvahReading,
	        BigDecimal  consumpKWH, BigDecimal consumpKVAH)	{
		
		// Resolves the SP and SA of the read, then validates KWH and then KVAH consumption through
		// validateRegisterRead. Each unit is checked only when both its consumption and its
		// current reading are given. A KWH High Consumption failure returns at once, and any KVAH
		// failure returns at once. PASS OK is added when validatiosnPass is true at the end.
		Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMrId);
		Map<String, Object> currentReadingInfoMap = getRegisterReadValues(currentMrId);
		   
		Map<String, String> readingValidationMap = new HashMap<String, String>(4);
		logger.info("SP id object value returned is:"+sPointIdsAId.get("spID"));
		// The spID entry holds the ServicePoint entity, not an id, so the id is taken from it
		// here.
		ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
		ServicePoint_Id sPointId = sPoint.getId();
		ServiceAgreement_Id saID = (ServiceAgreement_Id) sPointIdsAId.get("saID");
		boolean validatiosnPass = true;
		//Register for KWH
		
		if(!isNull(consumpKWH) && !isNull(currentKwhReading)){
		   logger.info("value of the register is:"+currentReadingInfoMap.get("RegKwhId"));
		   RegisterRead_Id registerReadId = (RegisterRead_Id) currentReadingInfoMap.get("RegKwhId");
		   RegisterRead registerRead = registerReadId.getEntity();
		   RegisterRead_DTO registerReadDTO = registerRead.getDTO();
		   Register_Id regId = registerReadDTO.getRegisterId();
		   // The date is read from the PreviousReadDttm key of the map built from the current
		   // read, so it is the current read's date time.
		   DateTime currReadDateTime = (DateTime) currentReadingInfoMap.get("PreviousReadDttm");
		   Register register = regId.getEntity();
		   validatiosnPass = validateRegisterRead(rdId, currentMrId, currentKwhReading, "KWH", readingValidationMap, sPointId, register, currReadDateTime, saID, consumpKWH, consumpKVAH);
			// Only a High Consumption failure on KWH stops early. A zero or low KWH failure lets
			// KVAH run with the same map, and a KVAH failure then replaces the FAILD reason.
			if(!validatiosnPass && readingValidationMap.get("FAILD").equals("High Consumption")) {
				return readingValidationMap;
			}	
		} else{
			logger.info("*** previousKwhReading/currentKwhReading or both not available ***");
		}
				   
		// With no KVAH consumption or reading, the outcome rests on the KWH result alone.
		if(!isNull(consumpKVAH) && !isNull(currentKvahReading)){
			RegisterRead_Id registerReadId = (RegisterRead_Id) currentReadingInfoMap.get("RegKvahId");
			RegisterRead registerRead = registerReadId.getEntity();
			RegisterRead_DTO registerReadDTO = registerRead.getDTO();
			Register_Id regId = registerReadDTO.getRegisterId();
			DateTime currReadDateTime = (DateTime) currentReadingInfoMap.get("PreviousReadDttm");
			Register register = regId.getEntity();
			validatiosnPass = validateRegisterRead(rdId, currentMrId, currentKvahReading, "KVAH", readingValidationMap, sPointId, register, currReadDateTime, saID, consumpKWH, consumpKVAH);
				if(!validatiosnPass) {
					return readingValidationMap;
				}				   
		} else{
			logger.info("*** previousKvahReading/currentKvahReading or both not available ***");
		}
		   
		if(validatiosnPass){
		   	readingValidationMap.put("PASS", "OK");		   	
		}
		   
		return readingValidationMap;
	}

	
	//current and previous Remarks validation 
	public  Map<String, String> currentPreviousRemarksValidations(MeterRead_Id currentMrId, String meterReadRemark){
		
		// fetch the meter status lookup value from meter
		MeterStatusLookup meterStatusLookup = currentMrId.getEntity().getMeterConfiguration().getMeter().getMeterStatus();
		// Fails the read when the meter status trims to A and the remark code is one of the listed
		// codes, each mapped to its reason text. Any other code passes with OK, and a meter with
		// any other status passes with OK. Codes are compared ignoring case but untrimmed, so a
		// code with a trailing space passes. A null remark matches no code and passes.
		logger.info("*** meterStatusLookup.value ***"+meterStatusLookup.value());
		logger.info("*** current meterReadRemark ***"+meterReadRemark);
		
		Map<String, String> readingValidationMap = new HashMap<String, String>(2);
		// The status value is trimmed before the comparison, so padding on the lookup value does
		// not matter, while the remark itself is compared as given.
		if("A".equalsIgnoreCase(meterStatusLookup.value().trim())){
						
			if("PL".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Premise Lock" );
				return readingValidationMap;
			}
			else if("ANT".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Address Not Traceable" );
				return readingValidationMap;
			}
			else if("RNT".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Reading not taken" );
				return readingValidationMap;
			}			
			else if("GB".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Glass Broken" );
				return readingValidationMap;
			}
			else if("MB".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Burnt" );
				return readingValidationMap;
			}
			else if("MDS".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Dead Stop" );
				return readingValidationMap;
			}
			else if("MF".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Faulty" );
				return readingValidationMap;
			}	
			
			else if("HOLE".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Hole in Meter Body" );
				return readingValidationMap;
			}
			else if("MNF".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Site Found-Meter Not Found" );
				return readingValidationMap;
			}
			else if("MC".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Change" );
				return readingValidationMap;
			}
			else if("GBNR".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Glass Broken No Read" );
				return readingValidationMap;
			}	
			else if("MBNR".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Burnt No Read" );
				return readingValidationMap;
			}	
			else if("MDSN".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Meter Dead Stop No Read" );
				return readingValidationMap;
			}	
			else if("HONR".equalsIgnoreCase(meterReadRemark)){
				readingValidationMap.put("FAILD","Hole in Meter Body No Read" );
				return readingValidationMap;
			}			
			else{
			readingValidationMap.put("PASS", "OK");
			return readingValidationMap;
			}
			
		}else {
			readingValidationMap.put("PASS", "OK");
			return readingValidationMap;
		}
	
	}
	
	/* current and previous Remarks validation 
	 * Pass Reason = Rmk populated from PreAudit Remark*/
	
	public  Map<String, String> currentPreviousRemarksValidationsNew(MeterRead_Id currentMrId, String meterReadRemark){
		
		// fetch the meter status lookup value from meter
		MeterStatusLookup meterStatusLookup = currentMrId.getEntity().getMeterConfiguration().getMeter().getMeterStatus();
		// Reverses the outcome of the method above for meters in status A. A listed remark passes
		// with its reason as the PASS value, and an unlisted remark, null included, fails with OK
		// as the FAILD value. A meter in any other status passes with the reason Meter Faulty.
		// Callers therefore have to check which key is present, since both keys can carry reason
		// text.
		logger.info("*** meterStatusLookup.value ***"+meterStatusLookup.value());
		logger.info("*** current meterReadRemark ***"+meterReadRemark);
		Map<String, String> readingValidationMap = new HashMap<String, String>(2);
		if("A".equalsIgnoreCase(meterStatusLookup.value().trim())){
			
			if("PL".equalsIgnoreCase(meterReadRemark)){//PL - premise lock
				readingValidationMap.put("PASS","Premise Lock" );
				return readingValidationMap;
			}
			else if("ANT".equalsIgnoreCase(meterReadRemark)){//ANT - Address Not Traceable
				readingValidationMap.put("PASS","Address Not Traceable" );
				return readingValidationMap;
			}
			else if("RNT".equalsIgnoreCase(meterReadRemark)){//RNT - Reading not taken
				readingValidationMap.put("PASS","Reading not taken" );
				return readingValidationMap;
			}			
			else if("GB".equalsIgnoreCase(meterReadRemark)){//GB - Glass Broken
				readingValidationMap.put("PASS","Glass Broken" );
				return readingValidationMap;
			}
			else if("MB".equalsIgnoreCase(meterReadRemark)){//MB  - Meter Burnt
				readingValidationMap.put("PASS","Meter Burnt" );
				return readingValidationMap;
			}
			else if("MDS".equalsIgnoreCase(meterReadRemark)){//MDS - Meter Dead Stop
				readingValidationMap.put("PASS","Meter Dead Stop" );
				return readingValidationMap;
			}
			else if("MF".equalsIgnoreCase(meterReadRemark)){//MF - Meter Faulty
				readingValidationMap.put("PASS","Meter Faulty" );
				return readingValidationMap;
			}	
			
			else if("HOLE".equalsIgnoreCase(meterReadRemark)){//HOLE- Hole in Meter Body
				readingValidationMap.put("PASS","Hole in Meter Body" );
				return readingValidationMap;
			}
			else if("MNF".equalsIgnoreCase(meterReadRemark)){//MNF - Site Found Meter Not Found
				readingValidationMap.put("PASS","Site Found-Meter Not Found" );
				return readingValidationMap;
			}
			else if("MC".equalsIgnoreCase(meterReadRemark)){//MC  - Meter Change
				readingValidationMap.put("PASS","Meter Change" );
				return readingValidationMap;
			}
			else if("GBNR".equalsIgnoreCase(meterReadRemark)){//GBNR - Glass Broken No Read
				readingValidationMap.put("PASS","Glass Broken No Read" );
				return readingValidationMap;
			}	
			else if("MBNR".equalsIgnoreCase(meterReadRemark)){//MBNR - Meter Burnt No Read
				readingValidationMap.put("PASS","Meter Burnt No Read" );
				return readingValidationMap;
			}	
			else if("MDSN".equalsIgnoreCase(meterReadRemark)){//MDSN Meter Dead Stop No Read
				readingValidationMap.put("PASS","Meter Dead Stop No Read" );
				return readingValidationMap;
			}	
			else if("HONR".equalsIgnoreCase(meterReadRemark)){//HONR- Hole in Meter Body No Read
				readingValidationMap.put("PASS","Hole in Meter Body No Read" );
				return readingValidationMap;
			}			
			else{
					
			readingValidationMap.put("FAILD", "OK");//remarks outside the list fail
			return readingValidationMap;
			}
			
		}else {
			readingValidationMap.put("PASS", "Meter Faulty");//meter not active passes with Meter Faulty reason
			return readingValidationMap;
		}
	
	}
	
	/**
	 * Finds the previous read through the meter-read business component from the current read, its
	 * service point and the account entity. It fails with Current Read Date not in RSP when the
	 * current read time is not after the previous read time, and otherwise passes with OK.
	 */
	public Map<String, String> getDateCheck(String binderId, DateTime sysOrBusDate, Account_Id acctID, DateTime currentReadDttm, MeterRead currentMeterRead  ){
		
		boolean dtcheck = true;
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();
		Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMeterRead.getId());
		logger.info("SP id object value returned is:"+sPointIdsAId.get("spID"));
		ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
		// The choice of previous read is delegated to the business component; only its read date
		// time is used below.
		MeterRead_Id prvMeterRead_Id = cmMeterReadsBusinessComponant_Impl.getBillSegmentEndReadDateorInstallRead(currentMeterRead, sPoint, acctID.getEntity());
		MeterRead prvMeterRead = prvMeterRead_Id.getEntity();
		MeterRead_DTO prvMeterReadDTO  = prvMeterRead.getDTO();
		DateTime readDttm = prvMeterReadDTO.getReadDateTime();
		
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
				
				// binds string variables to the query
				Query<DateTime> qry = createQuery(qryBuff.toString());
				qry.bindId("binderId", new BillCycle_Id(binderId));				
				qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
				qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.OK);
				qry.bindId("accountID", acctID);
				qry.addResult("readDttm", "bsegRead.endReadDateTime");
				qry.orderBy("readDttm");
				
				DateTime readDateTime = qry.firstRow();				
				// compareTo below 1 means equal or earlier fails. Example: a previous read at
				// 10:00 on the 1st and a current read at 10:00 on the 1st compare as 0 and fail,
				// while a current read one minute later compares above 0 and passes.
				if(currentReadDttm.compareTo(readDttm) < 1){
					dtcheck = false;
					readingValidationMap.put("FAILD","Current Read Date not in RSP");
					return readingValidationMap;
				}else{
					readingValidationMap.put("PASS", "OK");
				}
		
		
		return readingValidationMap;
	}
	
	/**
	 * Runs the trend-based estimation for one register and returns its results as High Consumption
	 * and Low Consumption. The trend area comes from the SP's premise and the trend class from a
	 * fixed id. When either is missing the map comes back empty, so both limits read as null. When
	 * the estimation ran but a value is null, that limit stays zero. Low is taken from the
	 * estimated register reading and high from the estimated raw usage.
	 */
	private Map<String, Object> getHighLowConsumption(ServicePoint_Id servicePoint, Register register, DateTime readDateTime, 
			ServiceAgreement_Id serviceAgreement){  	
	    TrendArea trendArea = null;
	    String estimateType = CmMeterReadConstants.HIGH_LOW.toString();  	
	    BigDecimal lowestEsimationConsumption = BigDecimal.ZERO;
	    BigDecimal highestEsimationConsumption = BigDecimal.ZERO;
	    
	    Map<String, Object> highLowMap = new HashMap<String, Object>(2);
	    // A null servicePoint leaves trendArea null, which gives an empty map.
	    if(notNull(servicePoint)){
	        ServicePoint_DTO servicePointDOB = servicePoint.getEntity().getDTO();
	        Premise_Id premise_Id = servicePointDOB.getPremiseId();
	        TrendArea_Id trendArea_Id = getTrendArea(premise_Id);
	        // a premise without a trend area leaves trendArea undefined
	        if(notNull(trendArea_Id)){
	        	trendArea = trendArea_Id.getEntity();
	        }
			logger.info("TrendArea for Metre Read Estimation :"+trendArea);
	    }

			// The trend class id is fixed, and it is looked up on every call.
			TrendClass trendClass = new TrendClass_Id("HARYANA").getEntity();
			logger.info("TrendClass for Meter Read Estimation :"+trendClass);
			MeterReadEstimationAlgorithmSpot meterReadEstimationComp = null;

			if(notNull(trendArea) && notNull(trendClass)){

	    	meterReadEstimationComp = getMeterReadEstimationComponents(register, 
	    			estimateType, 
	    			readDateTime, 
	    			serviceAgreement.getEntity(), 
	    			servicePoint.getEntity(),
	    			trendArea, 
	    			trendClass);
	    	
	    	if((meterReadEstimationComp !=null) && notNull(meterReadEstimationComp.getEstimatedRegisterReading())){
	    		// Math.round on the double gives the nearest whole number with halves rounding up.
	    		// Example: an estimate of 12.5 becomes 13 and 12.49 becomes 12.
	    		lowestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRegisterReading().doubleValue()));
	    	} 
	    	
	    	if((meterReadEstimationComp !=null) && notNull(meterReadEstimationComp.getEstimatedRawUsage())){
	    		highestEsimationConsumption = new BigDecimal(Math.round(meterReadEstimationComp.getEstimatedRawUsage().doubleValue()));
	    	}   	
	    	// Both keys are written whenever the estimation was attempted, so on this path a limit
	    	// is zero rather than absent.
	    	highLowMap.put("High Consumption", highestEsimationConsumption);
	    	highLowMap.put("Low Consumption", lowestEsimationConsumption);
		}else{
			logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");
		}		
		return highLowMap;
	}
	
	/**
	 * Returns the premise's trend area id, or null when the premise has none or the query finds no
	 * row.
	 */
	private TrendArea_Id getTrendArea(Premise_Id premise_Id){		
		TrendArea_Id trendArea_Id = null ;		
		Query getTrendAreaQuery = createQuery(" from Premise prem,TrendArea trendArea  where prem.id =:premiseId  and prem.trendArea=trendArea.id ");
	    getTrendAreaQuery.bindId("premiseId", premise_Id);
	    getTrendAreaQuery.addResult("trendAreaCD", "trendArea.id");
	    if(getTrendAreaQuery.listSize() > 0){
	    	trendArea_Id = (TrendArea_Id) getTrendAreaQuery.firstRow();
		}	    
	    return trendArea_Id;
	}
	
	
	//Get Service point ID and SA id
	public Map<String, Object> getServicePointIdfromMrId(MeterRead_Id mrId){
		
		// Starts from the pre-audit read row that carries this meter read, goes to the SP history
		// of the row's configuration, then to SA/SP links on those service points whose SA belongs
		// to the row's account. It returns the SP and SA of the first link with a start meter
		// read. The map always has both keys, and both values are null when nothing qualifies,
		// including when mrId has no pre-audit read row.
		ServicePoint spId = null;
	    ServiceAgreement_Id saID = null;
	    
		Map<String, Object> saSpIdMap = new HashMap<String, Object>(2);

		// Fetch the Service Point and Service Agreement of the first SA/SP link that has a start meter read
		StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" from ServicePointMeterHistory spmtrhist,CmChkPradtRd rd, ");
			qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
			qryBuff.append(" where rd.meterReadId=:mrId ");
			qryBuff.append(" and rd.meterConfiguration=spmtrhist.meterConfiguration ");
			qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
			qryBuff.append(" and  sasp.serviceAgreement = sa.id ");
			qryBuff.append(" and  rd.account = sa.account ");
			
			
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());
			qry.bindId("mrId", mrId);
			qry.addResult("sPointId", "spmtrhist.servicePoint");
			qry.addResult("saId", "sa.id");
			qry.addResult("startMrId", "sasp.startMeterReadId");
			List<QueryResultRow> sasplist=qry.list();
			
			if(sasplist.size() > 0){
			
				// The rows are not ordered, so with several qualifying links the one found first
				// by the database is used.
				for (QueryResultRow sasp : sasplist) {
					MeterRead_Id startMrID=(MeterRead_Id)sasp.get("startMrId");
					if(notNull(startMrID)){
						// spID is stored as the ServicePoint entity and saID as an id, and callers
						// cast them that way.
						spId= (ServicePoint) sasp.get("sPointId");
						saID =  (ServiceAgreement_Id) sasp.get("saId");
						break;
					}
				}
			}
			saSpIdMap.put("spID", spId);
			saSpIdMap.put("saID", saID);
			
		return saSpIdMap;
	}
	
	
/**
 * Gets the trend area's estimation algorithm component and copies onto it the register's
 * consumption type, digit counts, constant, peak flag and unit, plus the SA, SP, trend area, trend
 * class, read time and estimation type. It then invokes the component, and the caller reads the
 * estimated values from the same object. On any exception the trace is printed and null is
 * returned, which the caller treats as no estimate and leaves both limits at zero.
 */
private MeterReadEstimationAlgorithmSpot getMeterReadEstimationComponents(Register register, String estimateTypeLookup, DateTime readDateTime, 
		ServiceAgreement serviceAgreement, ServicePoint servicePoint, TrendArea trendArea, TrendClass trendClass){
	try{
		System.out.println("");
	MeterReadEstimationAlgorithmSpot meterReadEstimationComp = 
		(MeterReadEstimationAlgorithmSpot)trendArea.getMeterReadEstimationAlgorithm().getAlgorithmComponent(MeterReadEstimationAlgorithmSpot.class);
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
		// The time of use is set only for TOD registers; for a total register it is left as the
		// component holds it.
		if(notNull(register.getTimeOfUseId())){
			meterReadEstimationComp.setTimeOfUse(register.getTimeOfUseId().getEntity());
		}
		meterReadEstimationComp.setTrendArea(trendArea);
		meterReadEstimationComp.setTrendClass(trendClass);
		meterReadEstimationComp.setUnitOfMeasure(register.getUnitOfMeasure());
		// invoke runs after every setter, so all inputs are in place when the estimate is
		// computed.
		meterReadEstimationComp.invoke();
		
		return meterReadEstimationComp;
	}catch(Exception e){
		e.printStackTrace();
		MeterReadEstimationAlgorithmSpot td = null;
		return td;
	}
}
	
	// pre audit logic
		// for get the Tods Reading register with value and ID
		public Map<String, Object> getTodsRegReadValueAndId(MeterRead_Id mrId) {
			// Builds a map of the seven-slot TOD register reads of one meter read. For each KWH or
			// KVAH register with a time of use, its exact window text picks slot 1 to 7. The
			// reading is stored as KwhRdTodN or KvahRdTodN and its register read id as
			// RegKwhTodNId or RegKvahTodNId. readID holds the meter read entity and is written
			// together with any stored slot, so it is absent when no register matched. Non-TOD
			// registers and windows outside the seven are ignored.
			logger.info("*** Start TimeStamp- getTodsRegReadValueAndId***"+getSystemDateTime().getTime());
			MeterReadRegisterReads meterReadRegisterReads=mrId.getEntity().getRegisterReads();
			BigDecimal mrKwhTod1=BigDecimal.ZERO,mrKwhTod2=BigDecimal.ZERO,mrKwhTod3=BigDecimal.ZERO,mrKwhTod34=BigDecimal.ZERO,mrKwhTod4=BigDecimal.ZERO,
					mrKwhTod5=BigDecimal.ZERO,mrKwhTod6=BigDecimal.ZERO,mrKwhTod7=BigDecimal.ZERO,mrKvahTod1=BigDecimal.ZERO,mrKvahTod2=BigDecimal.ZERO,mrKvahTod3=BigDecimal.ZERO,
					mrKvahTod4=BigDecimal.ZERO,mrKvahTod5=BigDecimal.ZERO,mrKvahTod6=BigDecimal.ZERO,mrKvahTod7=BigDecimal.ZERO,mrKvahTod8=BigDecimal.ZERO;
			RegisterRead_Id kwhTod1Rd_Id=null,kwhTod2Rd_Id=null,kwhTod3Rd_Id=null,kwhTod34Rd_Id=null,kwhTod4Rd_Id=null,kwhTod5Rd_Id=null,kwhTod6Rd_Id=null,kwhTod7Rd_Id=null,
					kwhTod8Rd_Id=null,kvahTod1Rd_Id=null,kvahTod2Rd_Id=null,kvahTod3Rd_Id=null,kvahTod4Rd_Id=null,kvahTod5Rd_Id=null,kvahTod6Rd_Id=null,kvahTod7Rd_Id=null,kvahTod8Rd_Id=null;
			Map<String,Object> todsMap=new HashMap<>(6);
			for (RegisterRead read : meterReadRegisterReads) {
				// The unit id is trimmed before matching, and only KWH and KVAH registers go on to
				// the window tests.
				if("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
					if(!isNull(read.getRegister().getTimeOfUseId())) {
					// Window ids are trimmed and then compared exactly, so variants such as
					// 22-05:30 or 22-5.30 match no slot.
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod1=read.getRegisterReading();  kwhTod1Rd_Id=read.getId();
						todsMap.put("KwhRdTod1", mrKwhTod1); todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod2=read.getRegisterReading(); kwhTod2Rd_Id=read.getId();
						todsMap.put("KwhRdTod2", mrKwhTod2); todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod3=read.getRegisterReading(); kwhTod3Rd_Id=read.getId();
						todsMap.put("KwhRdTod3", mrKwhTod3); todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod4=read.getRegisterReading(); kwhTod4Rd_Id=read.getId();
						todsMap.put("KwhRdTod4", mrKwhTod4); todsMap.put("RegKwhTod4Id", kwhTod4Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod5=read.getRegisterReading(); kwhTod5Rd_Id=read.getId();
						todsMap.put("KwhRdTod5", mrKwhTod5); todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod6=read.getRegisterReading(); kwhTod6Rd_Id=read.getId();
						todsMap.put("KwhRdTod6", mrKwhTod6); todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod7=read.getRegisterReading(); kwhTod7Rd_Id=read.getId();
						todsMap.put("KwhRdTod7", mrKwhTod7); todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id); todsMap.put("readID", mrId.getEntity());
				}}}
				else if("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
					// KVAH follows the same window-to-slot rule as KWH, so both units share slot
					// numbers.
					if(!isNull(read.getRegister().getTimeOfUseId())) {
						if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod1=read.getRegisterReading(); kvahTod1Rd_Id=read.getId();
							todsMap.put("KvahRdTod1", mrKvahTod1); todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod2=read.getRegisterReading(); kvahTod2Rd_Id=read.getId();
							todsMap.put("KvahRdTod2", mrKvahTod2); todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod3=read.getRegisterReading(); kvahTod3Rd_Id=read.getId();
							todsMap.put("KvahRdTod3", mrKvahTod3); todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod4=read.getRegisterReading(); kvahTod4Rd_Id=read.getId();
							todsMap.put("KvahRdTod4", mrKvahTod4); todsMap.put("RegKvahTod4Id", kvahTod4Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod5=read.getRegisterReading(); kvahTod5Rd_Id=read.getId();
							todsMap.put("KvahRdTod5", mrKvahTod5); todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod6=read.getRegisterReading(); kvahTod6Rd_Id=read.getId();
							todsMap.put("KvahRdTod6", mrKvahTod6); todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod7=read.getRegisterReading(); kvahTod7Rd_Id=read.getId();
							todsMap.put("KvahRdTod7", mrKvahTod7); todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id); todsMap.put("readID", mrId.getEntity());
					}}}
			}
			logger.info("*** End TimeStamp- getTodsRegReadValueAndId***"+getSystemDateTime().getTime());
			return todsMap;
		}
		
		
		/**
		 * Eight-slot counterpart of the builder above. 08-17:30 goes to slot 3, 17:30-18 to slot
		 * 4, and 18-18:30 through 21-22 to slots 5 to 8. It uses the same key names and the same
		 * readID rule, and 08-18 is not recognised. Example: a register on 19-21 lands under
		 * KwhRdTod7 here but under KwhRdTod6 in the seven-slot map.
		 */
		public Map<String, Object> getTodsEightRegReadValueAndId(MeterRead_Id mrId) {
			logger.info("*** Start TimeStamp- getTodsRegReadValueAndId***"+getSystemDateTime().getTime());
			MeterReadRegisterReads meterReadRegisterReads=mrId.getEntity().getRegisterReads();
			BigDecimal mrKwhTod1=BigDecimal.ZERO,mrKwhTod2=BigDecimal.ZERO,mrKwhTod3=BigDecimal.ZERO,mrKwhTod34=BigDecimal.ZERO,mrKwhTod4=BigDecimal.ZERO,
					mrKwhTod5=BigDecimal.ZERO,mrKwhTod6=BigDecimal.ZERO,mrKwhTod7=BigDecimal.ZERO,mrKwhTod8=BigDecimal.ZERO,mrKvahTod1=BigDecimal.ZERO,mrKvahTod2=BigDecimal.ZERO,mrKvahTod3=BigDecimal.ZERO,
					mrKvahTod34=BigDecimal.ZERO,mrKvahTod4=BigDecimal.ZERO,mrKvahTod5=BigDecimal.ZERO,mrKvahTod6=BigDecimal.ZERO,mrKvahTod7=BigDecimal.ZERO,mrKvahTod8=BigDecimal.ZERO;
			RegisterRead_Id kwhTod1Rd_Id=null,kwhTod2Rd_Id=null,kwhTod3Rd_Id=null,kwhTod34Rd_Id=null,kwhTod4Rd_Id=null,kwhTod5Rd_Id=null,kwhTod6Rd_Id=null,kwhTod7Rd_Id=null,
					kwhTod8Rd_Id=null,kvahTod1Rd_Id=null,kvahTod2Rd_Id=null,kvahTod3Rd_Id=null,kvahTod34Rd_Id=null,kvahTod4Rd_Id=null,kvahTod5Rd_Id=null,kvahTod6Rd_Id=null,
					kvahTod7Rd_Id=null,kvahTod8Rd_Id=null;
			Map<String,Object> todsMap=new HashMap<>(6);
			for (RegisterRead read : meterReadRegisterReads) {
				if("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
					if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod1=read.getRegisterReading();  kwhTod1Rd_Id=read.getId();
						todsMap.put("KwhRdTod1", mrKwhTod1); todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod2=read.getRegisterReading(); kwhTod2Rd_Id=read.getId();
						todsMap.put("KwhRdTod2", mrKwhTod2); todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod3=read.getRegisterReading(); kwhTod3Rd_Id=read.getId();
						todsMap.put("KwhRdTod3", mrKwhTod3); todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// The 17:30-18 reading sits in the Tod34 local but is stored under the
						// slot 4 keys.
						mrKwhTod34=read.getRegisterReading(); kwhTod34Rd_Id=read.getId();
						todsMap.put("KwhRdTod4", mrKwhTod34); todsMap.put("RegKwhTod4Id", kwhTod34Rd_Id); todsMap.put("readID", mrId.getEntity());
					}else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod5=read.getRegisterReading(); kwhTod5Rd_Id=read.getId();
						todsMap.put("KwhRdTod5", mrKwhTod5); todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod6=read.getRegisterReading(); kwhTod6Rd_Id=read.getId();
						todsMap.put("KwhRdTod6", mrKwhTod6); todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod7=read.getRegisterReading(); kwhTod7Rd_Id=read.getId();
						todsMap.put("KwhRdTod7", mrKwhTod7); todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id); todsMap.put("readID", mrId.getEntity());
					} else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod8=read.getRegisterReading(); kwhTod8Rd_Id=read.getId();
						todsMap.put("KwhRdTod8", mrKwhTod8); todsMap.put("RegKwhTod8Id", kwhTod8Rd_Id); todsMap.put("readID", mrId.getEntity());
				}}}
				else if("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
					if(!isNull(read.getRegister().getTimeOfUseId())) {
						if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod1=read.getRegisterReading(); kvahTod1Rd_Id=read.getId();
							todsMap.put("KvahRdTod1", mrKvahTod1); todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod2=read.getRegisterReading(); kvahTod2Rd_Id=read.getId();
							todsMap.put("KvahRdTod2", mrKvahTod2); todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod3=read.getRegisterReading(); kvahTod3Rd_Id=read.getId();
							todsMap.put("KvahRdTod3", mrKvahTod3); todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							// As for KWH, the 17:30-18 KVAH reading is kept in the Tod34 local and
							// stored under slot 4.
							mrKvahTod34=read.getRegisterReading(); kvahTod34Rd_Id=read.getId();
							todsMap.put("KvahRdTod4", mrKvahTod34); todsMap.put("RegKvahTod4Id", kvahTod34Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod5=read.getRegisterReading(); kvahTod5Rd_Id=read.getId();
							todsMap.put("KvahRdTod5", mrKvahTod5); todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod6=read.getRegisterReading(); kvahTod6Rd_Id=read.getId();
							todsMap.put("KvahRdTod6", mrKvahTod6); todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							mrKvahTod7=read.getRegisterReading(); kvahTod7Rd_Id=read.getId();
							todsMap.put("KvahRdTod7", mrKvahTod7); todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id); todsMap.put("readID", mrId.getEntity());
						} else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
							  mrKvahTod8=read.getRegisterReading(); kvahTod8Rd_Id=read.getId();
						todsMap.put("KvahRdTod8", mrKvahTod8); todsMap.put("RegKvahTod8Id", kvahTod8Rd_Id); todsMap.put("readID", mrId.getEntity());
					}}}
			}
			logger.info("*** End TimeStamp- getTodsRegReadValueAndId***"+getSystemDateTime().getTime());
			return todsMap;
		}
		
		
		
		
		
		/**
		 * Compares two cumulative readings of one TOD register and fails, in this order, on equal
		 * readings, on a drop, on consumption below 50 and on consumption above 100000. Each
		 * failure writes the reason, unit and window into the shared map, overwriting any earlier
		 * failure there. The limits are fixed here, not estimated, and both readings have to be
		 * non-null. Example: previous 1000 and current 1030 give 30 and fail as Low Consumption;
		 * current 1050 gives exactly 50 and passes.
		 */
		public boolean regReadValidation(BigDecimal previousTodRegRead,BigDecimal currentTodRegRead,String uom,String tod, Map<String, String> todValidationMap) {
			boolean validationPass=true;
			BigDecimal highValueOfRegister=BigDecimal.valueOf(100000);
			BigDecimal lowValueOfRegister=BigDecimal.valueOf(50);
			// Consumption is computed before the tests. A drop gives a negative value, but the
			// second test catches it first, so it is reported as Negative Usage and not as Low
			// Consumption.
			BigDecimal consumptionOfTodReg=(currentTodRegRead.subtract(previousTodRegRead));
			if (previousTodRegRead.equals(currentTodRegRead)) {
				validationPass=false;
				todValidationMap.put("FAILD", "Zero Consumption");
				todValidationMap.put("UOM", uom);
				todValidationMap.put("TOD", tod);
			}else if (previousTodRegRead.compareTo(currentTodRegRead)>0 ) {
				validationPass=false;
				todValidationMap.put("FAILD", "Negative Usage");
				todValidationMap.put("UOM", uom);
				todValidationMap.put("TOD", tod);
			}else if (consumptionOfTodReg.compareTo(lowValueOfRegister)<0) {
				validationPass=false;
				todValidationMap.put("FAILD", "Low Consumption");
				todValidationMap.put("UOM", uom);
				todValidationMap.put("TOD", tod);
			}else if (consumptionOfTodReg.compareTo(highValueOfRegister)>0) {
				logger.info("*** 4 ***");
				validationPass=false;
				todValidationMap.put("FAILD", "High Consumption");
				todValidationMap.put("UOM", uom);
				todValidationMap.put("TOD", tod);
			}
			return validationPass;
		}
	/**
	 * Compares the current and previous time-of-use register reads for KWH and KVAH
	 * and records any failed checks.
	 */
	public Map<String, String> amrTodRegReadValidations(MeterRead_Id currentMrId, MeterRead_Id previousMrId,
			CmChkPradtRd_Id cmChkPradtRdId) {
		// Builds the seven-slot maps for both reads, then walks the current read's registers. For
		// each KWH or KVAH TOD register whose slot has both a previous and a current reading, it
		// runs regReadValidation. On failure it writes that slot's failure onto the read row with
		// status FAILED. All registers share one failedTods map, so after several failures it
		// holds the last reason, unit and window. PASS OK is added only when every slot flag is
		// still true.
		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;
		// Row updates are made through a separate new instance of this class rather than through
		// this one.
		CmCommonUtilsPreAdt3 cmUtil = new CmCommonUtilsPreAdt3();

		String timeOfUseId = null;
		RegisterRead_Id regReadId = null;

		BigDecimal currRegReadKwh = BigDecimal.ZERO;
		// KW Curr TOD's Variables
		BigDecimal currRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod7 = BigDecimal.ZERO;

		BigDecimal preRegReadKwh = BigDecimal.ZERO;
		// KW Prev TOD's Variables
		BigDecimal preRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod7 = BigDecimal.ZERO;

		BigDecimal currRegReadKvah = BigDecimal.ZERO;
		// KVAH CURR TOD's Variables
		BigDecimal currRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod7 = BigDecimal.ZERO;

		BigDecimal preRegReadKvah = BigDecimal.ZERO;
		// KVAH PRE TOD's Variables
		BigDecimal preRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod7 = BigDecimal.ZERO;

		Map<String, Object> currTodRegReads = new HashMap<String, Object>();
		Map<String, Object> preTodRegReads = new HashMap<String, Object>();
		Map<String, String> failedTods = new HashMap<>(4);

		// get TOD register reads of both meter reads
		currTodRegReads = getTodsRegReadValueAndId(currentMrId);
		preTodRegReads = getTodsRegReadValueAndId(previousMrId);

		// KWH Variable Initialized
		currRegReadKwh = (BigDecimal) currTodRegReads.get("KWHReading");
		currRegReadKwhTod1 = (BigDecimal) currTodRegReads.get("KwhRdTod1");
		currRegReadKwhTod2 = (BigDecimal) currTodRegReads.get("KwhRdTod2");
		currRegReadKwhTod3 = (BigDecimal) currTodRegReads.get("KwhRdTod3");
		currRegReadKwhTod4 = (BigDecimal) currTodRegReads.get("KwhRdTod4");
		currRegReadKwhTod5 = (BigDecimal) currTodRegReads.get("KwhRdTod5");
		currRegReadKwhTod6 = (BigDecimal) currTodRegReads.get("KwhRdTod6");
		currRegReadKwhTod7 = (BigDecimal) currTodRegReads.get("KwhRdTod7");

		preRegReadKwh = (BigDecimal) preTodRegReads.get("KWHReading");
		preRegReadKwhTod1 = (BigDecimal) preTodRegReads.get("KwhRdTod1");
		preRegReadKwhTod2 = (BigDecimal) preTodRegReads.get("KwhRdTod2");
		preRegReadKwhTod3 = (BigDecimal) preTodRegReads.get("KwhRdTod3");
		preRegReadKwhTod4 = (BigDecimal) preTodRegReads.get("KwhRdTod4");
		preRegReadKwhTod5 = (BigDecimal) preTodRegReads.get("KwhRdTod5");
		preRegReadKwhTod6 = (BigDecimal) preTodRegReads.get("KwhRdTod6");
		preRegReadKwhTod7 = (BigDecimal) preTodRegReads.get("KwhRdTod7");
		// KVAH Variable Initialized
		currRegReadKvah = (BigDecimal) currTodRegReads.get("KVAH");
		currRegReadKvahTod1 = (BigDecimal) currTodRegReads.get("KvahRdTod1");
		currRegReadKvahTod2 = (BigDecimal) currTodRegReads.get("KvahRdTod2");
		currRegReadKvahTod3 = (BigDecimal) currTodRegReads.get("KvahRdTod3");
		currRegReadKvahTod4 = (BigDecimal) currTodRegReads.get("KvahRdTod4");
		currRegReadKvahTod5 = (BigDecimal) currTodRegReads.get("KvahRdTod5");
		currRegReadKvahTod6 = (BigDecimal) currTodRegReads.get("KvahRdTod6");
		currRegReadKvahTod7 = (BigDecimal) currTodRegReads.get("KvahRdTod7");

		preRegReadKvah = (BigDecimal) preTodRegReads.get("KVAH");
		preRegReadKvahTod1 = (BigDecimal) preTodRegReads.get("KvahRdTod1");
		preRegReadKvahTod2 = (BigDecimal) preTodRegReads.get("KvahRdTod2");
		preRegReadKvahTod3 = (BigDecimal) preTodRegReads.get("KvahRdTod3");
		preRegReadKvahTod4 = (BigDecimal) preTodRegReads.get("KvahRdTod4");
		preRegReadKvahTod5 = (BigDecimal) preTodRegReads.get("KvahRdTod5");
		preRegReadKvahTod6 = (BigDecimal) preTodRegReads.get("KvahRdTod6");
		preRegReadKvahTod7 = (BigDecimal) preTodRegReads.get("KvahRdTod7");

		boolean TOD1_Validation = true;
		boolean TOD2_Validation = true;
		boolean TOD3_Validation = true;
		boolean TOD4_Validation = true;
		boolean TOD5_Validation = true;
		boolean TOD6_Validation = true;
		boolean TOD7_Validation = true;

		// getting all register Reads of current meter read
		MeterRead meterRegRead = (MeterRead) currTodRegReads.get("readID");
		MeterReadRegisterReads meterReadRegisterReads = meterRegRead.getRegisterReads();
		Iterator meterReadRegisterReadsItr = meterReadRegisterReads.iterator();
		while (meterReadRegisterReadsItr.hasNext()) {
			RegisterRead regRead = (RegisterRead) meterReadRegisterReadsItr.next();

			if ("KWH".equals(regRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(regRead.getRegister().getTimeOfUseId())) {
					if ("22-5:30".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// Both readings have to be present; a slot missing on either read is
						// skipped and counts as passed.
						if (notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1)) {
							boolean status = regReadValidation(preRegReadKwhTod1, currRegReadKwhTod1, "KWH",
									"22-5:30", failedTods);
							if (!status) {
								// The row receives the current read's register read id and the
								// register's own window text, and that text selects the slot field
								// in the update.
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod1Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 1; Set TOD1 Validation false
								TOD1_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("5:30-08".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2)) {
							boolean status = regReadValidation(preRegReadKwhTod2, currRegReadKwhTod2, "KWH",
									"5:30-08", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod2Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 2; Set TOD2 Validation false
								TOD2_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("08-18".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3)) {
							boolean status = regReadValidation(preRegReadKwhTod3, currRegReadKwhTod3, "KWH",
									"08-18", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod3Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 3; Set TOD3 Validation false
								TOD3_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("18-18:30".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4)) {
							boolean status = regReadValidation(preRegReadKwhTod4, currRegReadKwhTod4, "KWH",
									"18-18:30", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod4Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 4; Set TOD4 Validation false
								TOD4_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("18:30-19".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5)) {
							boolean status = regReadValidation(preRegReadKwhTod5, currRegReadKwhTod5, "KWH",
									"18:30-19", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod5Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 5; Set TOD5 Validation false
								TOD5_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}

					} else if ("19-21".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6)) {
							boolean status = regReadValidation(preRegReadKwhTod6, currRegReadKwhTod6, "KWH",
									"19-21", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod6Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 6; Set TOD6 Validation false
								TOD6_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("21-22".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7)) {
							boolean status = regReadValidation(preRegReadKwhTod7, currRegReadKwhTod7, "KWH",
									"21-22", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKwhTod7Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 7; Set TOD7 Validation false
								TOD7_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					}
				}
			} else if ("KVAH".equals(regRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(regRead.getRegister().getTimeOfUseId())) {
					// KVAH registers clear the same slot flags as KWH, so a failure in either unit
					// blocks the PASS entry.
					if ("22-5:30".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1)) {
							boolean status = regReadValidation(preRegReadKvahTod1, currRegReadKvahTod1, "KVAH",
									"22-5:30", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod1Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 1; Set TOD1 Validation false
								TOD1_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("5:30-08".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2)) {
							boolean status = regReadValidation(preRegReadKvahTod2, currRegReadKvahTod2, "KVAH",
									"5:30-08", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod2Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();

								// updating TOD Tabs with Failed TOD 2; Set TOD2 Validation false
								TOD2_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("08-18".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3)) {
							boolean status = regReadValidation(preRegReadKvahTod3, currRegReadKvahTod3, "KVAH",
									"08-18", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod3Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();

								// updating TOD Tabs with Failed TOD 3; Set TOD3 Validation false
								TOD3_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("18-18:30".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4)) {
							boolean status = regReadValidation(preRegReadKvahTod4, currRegReadKvahTod4, "KVAH",
									"18-18:30", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod4Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();

								// updating TOD Tabs with Failed TOD 4; Set TOD4 Validation false
								TOD4_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("18:30-19".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5)) {
							boolean status = regReadValidation(preRegReadKvahTod5, currRegReadKvahTod5, "KVAH",
									"18:30-19", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod5Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 5; Set TOD5 Validation false
								TOD5_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("19-21".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6)) {
							boolean status = regReadValidation(preRegReadKvahTod6, currRegReadKvahTod6, "KVAH",
									"19-21", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod6Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 6; Set TOD5 Validation false
								TOD5_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					} else if ("21-22".equals(regRead.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7)) {
							boolean status = regReadValidation(preRegReadKvahTod7, currRegReadKvahTod7, "KVAH",
									"21-22", failedTods);
							if (!status) {
								regReadId = (RegisterRead_Id) currTodRegReads.get("RegKvahTod7Id");
								timeOfUseId = regRead.getRegister().getTimeOfUseId().getIdValue().trim();
								// updating TOD Tabs with Failed TOD 7; Set TOD7 Validation false
								TOD7_Validation = false;
								cmUtil.updatePreAdtReadWithUomAndTod(cmChkPradtRdId, PreAuditStatusLookup.constants.FAILED,
										failedTods.get("FAILD"), failedTods.get("UOM"), regReadId, timeOfUseId);
							}
						}
					}
				}
			}
		}

		// if no anomaly,
		if (TOD1_Validation && TOD2_Validation && TOD3_Validation && TOD4_Validation && TOD5_Validation
				&& TOD6_Validation && TOD7_Validation) {
			// PASS is added alongside any FAILD entries only when no flag was cleared, so on a
			// pass the map holds just PASS OK.
			failedTods.put("PASS", "OK");
		}
		return failedTods;
	}

	
	public Map<String,String> amrEightTodRegReadValidations(MeterRead_Id currentMrId,
			MeterRead_Id previousMrId, CmChkPradtRd_Id id) {


		// Eight-slot counterpart of the seven-slot check. Readings come from the eight-slot maps,
		// with map slot 4 in the Tod34 locals and map slots 5 to 8 in the Tod4 to Tod7 locals.
		// Failures are written with the eight-slot update, and PASS OK needs all eight flags true.
		// The window tests are separate ifs rather than else ifs, but each register has one
		// window, so at most one test runs per register.
		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;

		CmCommonUtilsPreAdt3 commonUtilPreAdt = new CmCommonUtilsPreAdt3();
		String todId=null;
		RegisterRead_Id regReadID = null;
		// Current Amr Meter Read Quantity Decleration
		BigDecimal currRegReadKwh = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod7 = BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod34 = BigDecimal.ZERO;	// For tod34

		// Previous Amr Meter Read Quantity Decleration
		BigDecimal preRegReadKwh = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod7 = BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod34 = BigDecimal.ZERO;	// For tod34
		
		//Current Amr Meter Read KvaH Register Quantity Decleration
		BigDecimal currRegReadKvah = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod7 = BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod34 = BigDecimal.ZERO;	// For tod34

		//Previous Amr Meter Read KvaH Register Quantity Decleration
		BigDecimal preRegReadKvah = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod1 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod2 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod3 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod4 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod5 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod6 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod7 = BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod34 = BigDecimal.ZERO;	// For tod34

		Map<String,Object> currentTodsReadingMap = new HashMap<String, Object>();
		Map<String,Object> previousTodsReadingMap = new HashMap<String, Object>();
		Map<String,String> todValidationMap=new HashMap<String,String>(4);

		// Both maps are built on this instance with the eight-slot keys, so slot numbers match the
		// eight-slot update.
		currentTodsReadingMap = this.getTodsEightRegReadValueAndId(currentMrId);
		previousTodsReadingMap = this.getTodsEightRegReadValueAndId(previousMrId);

		//CUR KWH REG READ TOD
		currRegReadKwh =  (BigDecimal) currentTodsReadingMap.get("KWHReading");
		currRegReadKwhTod1 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod1");
		currRegReadKwhTod2 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod2");
		currRegReadKwhTod3 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod3");
		// Map slot 4 is the 17:30-18 window, hence the Tod34 name; from here on each TodN local
		// holds map slot N+1.
		currRegReadKwhTod34 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod4");

		currRegReadKwhTod4 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod5");
		currRegReadKwhTod5 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod6");
		currRegReadKwhTod6 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod7");
		currRegReadKwhTod7 =  (BigDecimal) currentTodsReadingMap.get("KwhRdTod8");

		//Previous KWH REG READ TOD
		preRegReadKwh =  (BigDecimal) previousTodsReadingMap.get("KWHReading");
		preRegReadKwhTod1 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod1");
		preRegReadKwhTod2 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod2");
		preRegReadKwhTod3 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod3");
		preRegReadKwhTod34 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod4");

		preRegReadKwhTod4 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod5");
		preRegReadKwhTod5 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod6");
		preRegReadKwhTod6 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod7");
		preRegReadKwhTod7 =  (BigDecimal) previousTodsReadingMap.get("KwhRdTod8");


		//CUR KVAH REG READ TOD
		currRegReadKvah =  (BigDecimal) currentTodsReadingMap.get("KVAH");
		currRegReadKvahTod1 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod1");
		currRegReadKvahTod2 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod2");
		currRegReadKvahTod3 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod3");
		currRegReadKvahTod34 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod4");

		currRegReadKvahTod4 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod5");
		currRegReadKvahTod5 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod6");
		currRegReadKvahTod6 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod7");
		currRegReadKvahTod7 =  (BigDecimal) currentTodsReadingMap.get("KvahRdTod8");

		//Previous KVAH REG READ TOD
		preRegReadKvah =  (BigDecimal) previousTodsReadingMap.get("KVAH");
		preRegReadKvahTod1 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod1");
		preRegReadKvahTod2 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod2");
		preRegReadKvahTod3 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod3");
		preRegReadKvahTod34 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod4");

		preRegReadKvahTod4 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod5");
		preRegReadKvahTod5 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod6");
		preRegReadKvahTod6 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod7");
		preRegReadKvahTod7 =  (BigDecimal) previousTodsReadingMap.get("KvahRdTod8");

		boolean TOD1_Validation = true;
		boolean TOD2_Validation = true;
		boolean TOD3_Validation = true;
		boolean TOD34_Validation = true;
		boolean TOD4_Validation = true;
		boolean TOD5_Validation = true;
		boolean TOD6_Validation = true;
		boolean TOD7_Validation = true;

		MeterRead meterRegRead = (MeterRead) currentTodsReadingMap.get("readID");

		MeterReadRegisterReads meterReadRegisterReads = meterRegRead.getRegisterReads();

		for(Iterator iterator = meterReadRegisterReads.iterator(); iterator.hasNext();){
			RegisterRead read = (RegisterRead) iterator.next();

			if("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())){
				if(!isNull(read.getRegister().getTimeOfUseId())){
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){


						if (notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1))
						{


							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod1, currRegReadKwhTod1, "KWH","22-5:30",todValidationMap);

							
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod1Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}

					if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2))
						{

							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod2, currRegReadKwhTod2, "KWH","5:30-08",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod2Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3))
						{


							// The label passed to regReadValidation goes only into the TOD entry
							// of the map; the slot written on the row comes from the register's
							// own window through todId.
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod3, currRegReadKwhTod3, "KWH","08-18",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod3Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod34) && notNull(currRegReadKwhTod34))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod34, currRegReadKwhTod34, "KWH","18-18:30",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod4Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD34_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}

					if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod4, currRegReadKwhTod4, "KWH","18-18:30",todValidationMap);

							if(!passReadValidation) {
								// Map slot 5 holds the 18-18:30 register read id, matching the
								// Tod4 locals.
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod5Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod5, currRegReadKwhTod5, "KWH","18:30-19",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod6Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){

						if (notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod6, currRegReadKwhTod6, "KWH","19-21",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod7Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD6_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID,todId);
								}
						}
					}
					if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKwhTod7, currRegReadKwhTod7, "KWH","21-22",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKwhTod8Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
				}
			}
			else if("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())){

				if(!isNull(read.getRegister().getTimeOfUseId())){
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod1, currRegReadKvahTod1, "KVAH","22-5:30",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod1Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}

					if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2))
						{

							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod2, currRegReadKvahTod2, "KVAH","5:30-08",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod2Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}

						}
					}
					if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod3, currRegReadKvahTod3, "KVAH","08-18",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod3Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod34) && notNull(currRegReadKvahTod34))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod34, currRegReadKvahTod34, "KVAH","18-18:30",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod4Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD34_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}

					if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod4, currRegReadKvahTod4, "KVAH","18-18:30",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod5Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod5, currRegReadKvahTod5, "KVAH","18:30-19",todValidationMap);

							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod6Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod6, currRegReadKvahTod6, "KVAH","19-21",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod7Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"), regReadID,todId);
							}
						}
					}
					if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())){
						if (notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7))
						{
							boolean passReadValidation = this.regReadValidation(preRegReadKvahTod7, currRegReadKvahTod7, "KVAH","21-22",todValidationMap);
							if(!passReadValidation) {
								regReadID = (RegisterRead_Id)currentTodsReadingMap.get("RegKvahTod8Id");
								todId= read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),  todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
				}
			}
		}
		
		// All eight flags must hold for PASS; any FAILD entries written earlier stay in the same
		// map either way.
		boolean allValidationPass=TOD1_Validation &&TOD2_Validation &&TOD3_Validation  &&TOD4_Validation  &&TOD5_Validation &&TOD6_Validation &&TOD7_Validation &&TOD34_Validation ;

		if(allValidationPass){

			todValidationMap.put("PASS", "OK");

		}
		return todValidationMap;
	}	

	/*Returns true when the latest binder status is not bill complete*/
	public Boolean getLatestBinderStat(BillCycle_Id billCycle_Id) {
		// Sorts the bill cycle's header records by init date time, newest first, and looks only at
		// the first. It returns false when the cycle has no header at all, so a cycle that was
		// never initiated is not blocked. Example: a newest header in bill complete status gives
		// false, and any other status gives true.
		logger.info("*** Start TimeStamp- getLatestBinderStat()***"+getSystemDateTime().getTime());
		BinderStatusLookup binderStLookup = null;
		Boolean blockInTransit = false;
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" FROM Cmchkpradt pradt where pradt.billCycle=:binderId  ");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("binderId", billCycle_Id);
		qry.addResult("bindStatus", "pradt.binderStatus");
		qry.addResult("initDateTime", "pradt.binderInitDttm");
		qry.orderBy("initDateTime", -1);
		List<QueryResultRow> bindStatus = qry.list();
		logger.info("*** bindStatus List size ***");
		QueryResultRow qRow = null;
		if (bindStatus.size() > 0) {
			Iterator<QueryResultRow> bindIterater = bindStatus.iterator();
			if (bindIterater.hasNext()) {
				qRow = bindIterater.next();
				binderStLookup = (BinderStatusLookup) qRow.get("bindStatus");
				// Only the newest header's status counts; older headers of the cycle in other
				// statuses do not affect the result.
				if(binderStLookup.isBillComp()){
					blockInTransit = false;
				}else{
					blockInTransit = true;
				}
			}

		}
		logger.info("*** End TimeStamp- getLatestBinderStat()***"+getSystemDateTime().getTime());
		return blockInTransit;
	}

	/**
	 * Method to get the latest Meter Configuration installed on the service point up to the given read date time
	 *
	 * @param sp
	 * @param rspDateRange
	 * @return
	 */
	public MeterConfiguration_Id getLatestMtrConfiguration(ServicePoint sp,DateTime rspDateRange) {
		logger.info("------ Get the latest meter configuration during RSP(Read Search Period) via "
				+ "getLatestMtrConfiguration(sp,rspDateRange) method--------");
		// Among install events on this SP whose history row has no removal and whose read time is
		// at or before the given date time, the one with the latest read time supplies the
		// configuration. Returns null when none matches. Despite its name, rspDateRange is a
		// single date time used as the period end.
		QueryResultRow row;
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrevt.meterRead=mr.id ");
		qryBuff.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
		qryBuff.append(" and spmtrhist.servicePoint=:spId ");
		qryBuff.append(" and mr.readDateTime <= :endRSPDate ");
		qryBuff.append(" and spmtrhist.removalDateTime is null");
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindLookup("meterEventFlg", ServicePointMeterEventTypeLookup.constants.INSTALL);
		qry.bindId("spId", sp.getId());
		qry.bindDateTime("endRSPDate",rspDateRange);
		qry.addResult("spmtrHistId", "spmtrhist.id");
		qry.addResult("meterConfigId", "spmtrhist.meterConfiguration.id");
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		qry.addResult("readDttm", "mr.readDateTime");
		// Latest read time first, so firstRow gives the most recent install still in place.
		qry.orderBy("readDttm", -1);
		row = qry.firstRow();
		logger.info("*** Meter info first row object ***" + row);
		MeterConfiguration_Id meterConfiguration_Id = null;
		if (!isNull(row)) {
			meterConfiguration_Id = (MeterConfiguration_Id) row.get("meterConfigId");
		}
		return meterConfiguration_Id;
	}
	public List<ServiceAgreementServicePoint_Id> getEffectiveSP(ServiceAgreement_Id saId,Date[] rspDateRange) {
		logger.info("------Getting effective SP within Read Search Period (RSP) via "
				+ "getEffectiveSP(saId,rspDateRange) method--------");
		// Returns the ids of the SA's SA/SP links whose how-to-use flag is + or -, newest start
		// first, as a typed list pulled from the saspId result. Links with any other flag are left
		// out, and the list is empty when none match.
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId");
		qryBuff.append(" and sasp.howToUseRead in ('+','-')");
		Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.addResult("startDateTime", "sasp.startDateTime");
		qry.addResult("saspId", "sasp.id");
		qry.orderBy("startDateTime", -1);
		List<ServiceAgreementServicePoint_Id> saspList = qry.list("saspId",
				ServiceAgreementServicePoint_Id.class);
		logger.info("*** saspList size ***");
		return saspList;

	}

	/*Get the RSP(Read Search Period) Start Date*/
	public Date getRspStartDate(String preChkId) {
		// Reads lastMaxDateBinder of the header as the RSP start. Returns null when the header
		// does not exist or the query returns no row.
		Date rspStartDate = null;
		Cmchkpradt_Id pradtId = new Cmchkpradt_Id(preChkId);
		// The header entity is loaded first, so an unknown id skips the query entirely.
		if(notNull(pradtId.getEntity())){
			StringBuilder getRspStartDate = new StringBuilder();
			getRspStartDate.append("	 from Cmchkpradt chkPradt");
			getRspStartDate.append("	 where chkPradt.id = :pradtId");

			Query<Date> getRspStartDateQuery = createQuery(getRspStartDate.toString());
			getRspStartDateQuery.bindId("pradtId",pradtId);
			getRspStartDateQuery.addResult("rspStartDate", "chkPradt.lastMaxDateBinder");
			if(getRspStartDateQuery.listSize()>0){
				rspStartDate = getRspStartDateQuery.firstRow();
			}
		}
		return rspStartDate;
	}


	/*Get the group details for a binder*/
	public String getGroupCode(String binderIdValue) {
		// Returns the group code of the binder detail row for the trimmed bill cycle, or null;
		// with several rows firstRow is taken without ordering.
		String groupCode = null;
		BillCycle_Id billCycleId = new BillCycle_Id(binderIdValue.trim());
		Query getGroupCode = createQuery(
				"	 from CmBinderDetail binderDetail where binderDetail.id.billCycle = :billCycle");
		getGroupCode.bindId("billCycle",billCycleId);
		getGroupCode.addResult("groupCode", "binderDetail.groupCd");
		if(getGroupCode.listSize()>0){
			groupCode = (String) getGroupCode.firstRow();
		}
		return groupCode;
	}

	/*Get the Window Start/End Date*/
	public ArrayList<Date> getWindowStartEndDate(String preCheckId) {
		// Returns the header's window start and end, in that order, or an empty list when the
		// header is not found. Both values are cast before either is added, so a cast failure is
		// logged and leaves the list empty.
		Query<QueryResultRow> getWinStartAndEndDt =  createQuery("	 from Cmchkpradt chkPradt where chkPradt.id = :preCheckId");
		Cmchkpradt_Id preChkId =	new Cmchkpradt_Id(preCheckId);
		getWinStartAndEndDt.bindId("preCheckId", preChkId);
		getWinStartAndEndDt.addResult("winStartDate", "chkPradt.windowStartDate");
		getWinStartAndEndDt.addResult("winEndDate", "chkPradt.windowEndDate");

		ArrayList<Date> stAndEndDate = new ArrayList<>();

		if(getWinStartAndEndDt.listSize()>0){
			QueryResultRow resultRow = getWinStartAndEndDt.firstRow();
			Date windStartDate;
			try {
				windStartDate = (Date) resultRow.get("winStartDate");
				Date windEndDate = (Date) resultRow.get("winEndDate");
				stAndEndDate.add(windStartDate);
				stAndEndDate.add(windEndDate);
			} catch (ClassCastException typeCastExeception) {
				typeCastExeception.printStackTrace();
				logger.error(" Not Valid Windows Start/End Date for Pre Chk Id : "+preCheckId);
			}

		}
		return stAndEndDate;
	}

	/**
	 * Overload keyed by SA. It returns the end register read id of the SA's bill segment read with
	 * the latest segment end date, among frozen or pending cancel segments, or null. Unlike the
	 * configuration overload it applies no BILBASIS or unit filter, so the row may belong to any
	 * unit.
	 */
	public RegisterRead_Id getLastMeterReadDetails(ServiceAgreement_Id masterSaId) {
		StringBuilder getLastRegReadDetail = new StringBuilder();
		getLastRegReadDetail.append("	from BillSegment bseg, BillSegmentRegisterRead bSegRead");
		getLastRegReadDetail.append("	where bSegRead.id.billSegment = bseg.id");
		getLastRegReadDetail.append("	and bseg.serviceAgreement = :masterSaId");
		getLastRegReadDetail.append("	and bseg.billSegmentStatus in (:bsegStatus1, :bsegStatus2)");
		Query<QueryResultRow> getLastRegisterReadDetailQuery = createQuery(getLastRegReadDetail.toString());
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.FROZEN);
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		getLastRegisterReadDetailQuery.bindId("masterSaId", masterSaId);
		getLastRegisterReadDetailQuery.addResult("endRegRead", "bSegRead.endRegisterReadingId");
		getLastRegisterReadDetailQuery.addResult("bsegEndDt", "bseg.endDate");
		getLastRegisterReadDetailQuery.orderBy("bsegEndDt", -1);
		RegisterRead_Id endRegisterReadId = null;
		if(notNull(getLastRegisterReadDetailQuery.firstRow())){
			QueryResultRow firstRow = getLastRegisterReadDetailQuery.firstRow();
			endRegisterReadId =   (RegisterRead_Id) firstRow.get("endRegRead");
		};
		return endRegisterReadId;
	}


	/**
	 * Returns the start meter read of the SA's most recently started SA/SP link, or null when the
	 * SA has no link.
	 */
	public MeterRead_Id getPreviousMeterRead(ServiceAgreement_Id saId) {
		Query<QueryResultRow> getStartMeterRead = createQuery("	 from ServiceAgreementServicePoint saSp "
				+ "  where saSp.serviceAgreement = :serviceAgreement");
		getStartMeterRead.bindId("serviceAgreement", saId);
		getStartMeterRead.addResult("prevMeterRead", "saSp.startMeterReadId");
		getStartMeterRead.addResult("startDateTime", "saSp.startDateTime");
		// Latest link start first, so firstRow gives the newest link.
		getStartMeterRead.orderBy("startDateTime", -1);
		MeterRead_Id startMeterReadID = null;
		if(notNull(getStartMeterRead)){
			QueryResultRow saSp = getStartMeterRead.firstRow();
			if(notNull(saSp)){
				startMeterReadID = (MeterRead_Id) saSp.get("prevMeterRead");
			}

		}

		return startMeterReadID;

	}

	/**
	 * Resolves the meter through the read's configuration and returns its id, or null when the
	 * read or its meter is not found.
	 */
	public Meter_Id getMeterId(MeterRead_Id meterReadId) {
		StringBuilder getMeterIdQuery = new StringBuilder();
		getMeterIdQuery.append("	from MeterConfiguration  meterConfiguration, MeterRead mtRead");
		getMeterIdQuery.append("	where mtRead.meterConfiguration = meterConfiguration.id");
		getMeterIdQuery.append("	and mtRead.id = :meterReadId");
		Query<QueryResultRow> getMeterQuery = createQuery(getMeterIdQuery.toString());
		getMeterQuery.bindId("meterReadId",meterReadId);
		getMeterQuery.addResult("meterId", "meterConfiguration.meter");
		Meter meter = null;
		if(getMeterQuery.listSize()>0){
			meter = (Meter) getMeterQuery.firstRow();
		}
		if(isNull(meter)){
			return null;
		}
		return meter.getId();
	}

	/**
	 * Collects address1, entityName and kNo for the account's person whose account relation has
	 * the main customer flag true and type MAIN, matched with that person's primary name. The
	 * address comes from the person or from the account's address override, as the bill address
	 * source says, and any other source stores null. With several matching rows each one
	 * overwrites the same keys, so the last row wins. kNo is absent when the person has no
	 * LEGACTNO id.
	 */
	public Map<String,String> getPersonDetails(Account_Id accountId) {
		Query<Object[]> getPersonDetails = createQuery( 
				" from Person per, PersonName perName, AccountPerson acctPer "
						+ " where per.id = perName.id.person.id "
						+ " and acctPer.id.person.id=per.id "
						+ " and acctPer.isMainCustomer =:mainCustomer "
						+ " and acctPer.id.account=:account "
						+ " and acctPer.accountRelationshipType=:relation "
						+ " and perName.nameType=:nameType");
		
		getPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
		getPersonDetails.bindEntity("account",(SimpleKeyedBusinessEntity) accountId.getEntity());
		getPersonDetails.bindId("relation", new AccountRelationshipType_Id("MAIN"));
		getPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);
		List<Object[]> personDetails =  getPersonDetails.list();
		Map<String,String> requiredPersonDetails = new HashMap<>();
		for(Object[] personDetail: personDetails) {
			Person per = (Person)personDetail[0];
			AccountPerson acctPer = (AccountPerson)personDetail[2];
			String address1 = null;
			// Commas become spaces in the address and the name. Example: the text A, B is stored
			// as A  B, with two spaces where the comma was.
			if(acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.PERSON)) {
				address1 = per.getAddress1().replace(",", " ");
			}
			else if(acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.ACCOUNT_OVERRIDE)){
				PersonAddressOverride_Id perId = new PersonAddressOverride_Id(acctPer);
				PersonAddressOverride  perOver =  perId.getEntity();
				address1 = perOver.getAddress1().replace(",", " ");
			}
			requiredPersonDetails.put("address1", address1);
			PersonName perName = (PersonName)personDetail[1];
			String entityName = perName.getUppercaseEntityName().replace(",", " ");
			requiredPersonDetails.put("entityName", entityName);
			// Every id of type LEGACTNO is visited, so with several such ids the last one visited
			// is stored.
			for (PersonId perIdentity: per.getIds()){
				if(perIdentity.getId().getIdType().getId().getIdValue().trim().equals("LEGACTNO")){
					String kNo = perIdentity.getPersonIdNumber().trim();
					requiredPersonDetails.put("kNo", kNo);
				}
			}
			
		} 
		return requiredPersonDetails;
	}

	/**
	 * Maps each trimmed unit of measure code to the register reading of this meter read. TOD and
	 * non-TOD registers of the same unit share a key, so the last row returned for a unit wins.
	 */
	public Map<String,BigDecimal> getLastMeterReads(MeterRead_Id prevMeterReadId) { 
		StringBuilder getPrevMeterReadQuery = new StringBuilder();
		getPrevMeterReadQuery.append("	from RegisterRead registerRead,Register register,MeterConfiguration meterConfiguration, MeterRead meterRead"); 
		getPrevMeterReadQuery.append("	where registerRead.register = register.id");
		getPrevMeterReadQuery.append("	and register.meterConfiguration.meter = meterConfiguration.meter");
		getPrevMeterReadQuery.append("	and meterConfiguration.id = meterRead.meterConfiguration");
		getPrevMeterReadQuery.append("	and meterRead.id = registerRead.meterRead");
		getPrevMeterReadQuery.append("	and registerRead.meterRead = :meterRead");
		Query<QueryResultRow> getPrevMeterRead = createQuery(getPrevMeterReadQuery.toString());
		getPrevMeterRead.bindId("meterRead", prevMeterReadId);
		getPrevMeterRead.addResult("uomCode", "register.unitOfMeasure");
		getPrevMeterRead.addResult("regRead", "registerRead.registerReading");
		List<QueryResultRow> prevMeterReadList = getPrevMeterRead.list();
		Map<String,BigDecimal> meterRegRead = new HashMap<>();
		for(QueryResultRow prevMeterReadRow:prevMeterReadList) {
			UnitOfMeasure uom = (UnitOfMeasure) prevMeterReadRow.get("uomCode");
			BigDecimal regRead = (BigDecimal) prevMeterReadRow.get("regRead");
			meterRegRead.put(uom.getId().getIdValue().trim(), regRead);
		}
		return meterRegRead;
	}

	/**
	 * Returns the read date time of the meter read, or null when the id has no record.
	 */
	public DateTime getLastReadDateTime(MeterRead_Id prevMeterReadId) {
		Query<MeterRead>getLastMeterReadDateTime =  createQuery(" from MeterRead mtrRead where mtrRead.id = :meterReadId ");
		getLastMeterReadDateTime.bindId("meterReadId", prevMeterReadId);
		DateTime readDateTime = null;
		if(getLastMeterReadDateTime.listSize()>0){
			MeterRead meterRead =getLastMeterReadDateTime.firstRow();
			readDateTime = meterRead.getReadDateTime();
		}
		return readDateTime;
	}

	/**
	 * Returns the trimmed remark code of one remark of the read, or null after logging when it has
	 * none; with several remarks the choice among them is not ordered.
	 */
	public String getLastMeterReadRemark(MeterRead_Id prevMeterReadId) {
		Query<MeterReadRemark> getLastMeterReadRemarkCode = createQuery(" from MeterReadRemark meterReadRemark "
				+ "where meterReadRemark.id.meterRead = :meterReadId");
		getLastMeterReadRemarkCode.bindId("meterReadId", prevMeterReadId);

		String meterReaderRemark = null;
		if(getLastMeterReadRemarkCode.listSize() > 0){
			MeterReadRemark readRemark = getLastMeterReadRemarkCode.firstRow();
			meterReaderRemark = readRemark.getId().getMeterReaderRemarkId().getIdValue().toString().trim();
		}
		if(!notNull(meterReaderRemark)){
			logger.info(" No Meter Reader Remark Code found for Meter Read : "+prevMeterReadId.getIdValue().trim() );
		}
		return meterReaderRemark;
	}

	/**
	 * Stores the high and low limits on the read row. KWH and KVAH share this one pair of fields,
	 * so a later call overwrites the limits from an earlier call.
	 */
	public void updatePreAdtReadWithHighLowValues(CmChkPradtRd_Id id, BigDecimal highCons, BigDecimal lowCons, String uom) {
		CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setHighLimit(highCons);
		pradtRd_DTO.setLowLimit(lowCons);
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * Returns true when any bill of the SA's account has a closing bill segment with a read,
	 * segment status 50 or 70 and the master segment filter shown. The check is per account, not
	 * per SA, so a closing segment of another SA on the same account also gives true.
	 */
	public Boolean checkFinalBillGenerated(ServiceAgreement_Id saId) {
		StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
		lastFrozenBillSegmentAtAccountQuery.append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
		lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.id = BSR.id.billSegment");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.billSegmentStatus in('50','70')");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.masterBillSegmentId = ' '");//only closing bill segments without a master bill segment
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.isClosingBillSegment= 'Y'");

		Query getLastFrozenBillSegmentAtAccount = createQuery(lastFrozenBillSegmentAtAccountQuery.toString());
		getLastFrozenBillSegmentAtAccount.bindEntity("acctId", (SimpleKeyedBusinessEntity) (saId.getEntity()).getAccount());
		getLastFrozenBillSegmentAtAccount.addResult("accountId", "B.account");
		getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
		getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId", "BSR.endRegisterReadingId");
		getLastFrozenBillSegmentAtAccount.addResult("bsrendDatetime", "BSR.endReadDateTime");

		Boolean finalBillGenerated ;
		// Only the row count is used; the result columns added above do not affect the answer.
		if(getLastFrozenBillSegmentAtAccount.listSize() > 0){
			finalBillGenerated = true;
		}else{
			finalBillGenerated = false;
		}
		return finalBillGenerated;
	}

	/*
	 * Input:
	 * 		accountId - accountId
	 *     	saList - List<ServiceAgreementStatusLookup>
	 * output:
	 * 		ServiceAgreement_Id where ServiceType.sa is ELEC  and SA Status is List<ServiceAgreementStatusLookup>
	 * Description:
	 *       Take accountId on the input and get the latest ELEC SA associated to this account. Latest means the SA with the Latest startDate.
	 */
	public ServiceAgreement_Id getLatestEligibleSA(Account_Id acctId, List<ServiceAgreementStatusLookup> lSAs) {

		// Like getEligibleSA, but the status filter comes from the caller's list. A null list, or
		// a list whose statuses map to no code, drops the status filter, so SAs in any status are
		// considered. The status codes are written into the query text rather than bound. Returns
		// the newest SA of service type E that is a master SA, or null.
		logger.info(
				"------ Getting eligible Service Agreement for this account via getLatestStopEligibleSA() method--------");
		String saStr = null;
		if (notNull(lSAs))
			saStr = splitSAListToStringSA(lSAs);
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		// Example: a list holding active and stopped becomes the clause status in ('20','40').
		if (!isBlankOrNull(saStr)) {
			qryBuff.append(" and sa.status in (" + saStr + ")");
		}
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		qry.orderBy("startDttm", -1);
		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***" + saList.size() + "Accont Id*****");
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow = null;
		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList.iterator();
			while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				String serviceTypeId = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue();
				String serviceTypeIdTrim = serviceTypeId.trim();
				// Check to see if the SA is ELEC type & MasterSA.
				if ("E".equals(serviceTypeIdTrim) && isMasterServiceAgreement(saId)) {
					eligibleSaId = saId;
					break;
				}
			}
		}

		logger.info("******* Eligible Latest Stop SA id ***" + eligibleSaId + "Accont Id*****" + acctId);
		return eligibleSaId;

	}

	/*
	 * Input:
	 * 		accountId - accountId
	 *     	saList - List<ServiceAgreementStatusLookup>
	 * output:
	 * 		List<ServiceAgreement_Id> where ServiceType.sa is ELEC  and SA Status is List<ServiceAgreementStatusLookup>
	 * Description:
	 *       Take accountId on the input and get the latest List<ServiceAgreement_Id> associated to this account.
	 */
	public List<ServiceAgreement_Id> getLatestEligibleSAList(Account_Id acctId, List<ServiceAgreementStatusLookup> lSAs) {

		// Same filter as getLatestEligibleSA, but it keeps every qualifying SA, newest start
		// first, instead of stopping at the first, and returns an empty list when none qualifies.
		logger.info(
				"------ Getting eligible Service Agreement List for this account via getLatestEligibleSAList() method--------");
		String saStr = null;
		if (notNull(lSAs))
			saStr = splitSAListToStringSA(lSAs);
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		if (!isBlankOrNull(saStr)) {
			qryBuff.append(" and sa.status in (" + saStr + ")");
		}
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		qry.orderBy("startDttm", -1);
		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***");
		ServiceAgreement_Id saId = null;
		List<ServiceAgreement_Id> eligibleSaIdList = new ArrayList<ServiceAgreement_Id>();
		QueryResultRow qRow = null;
		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList.iterator();
			while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				String serviceTypeId = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue();
				String serviceTypeIdTrim = serviceTypeId.trim();
				// Check to see if the SA is ELEC type & MasterSA.
				if ("E".equals(serviceTypeIdTrim) && isMasterServiceAgreement(saId)) {
					eligibleSaIdList.add(saId);
				}
			}
		}

		logger.info("******* Eligible Latest Stop SA id ***" + eligibleSaIdList + "Accont Id*****" + acctId);
		return eligibleSaIdList;

	}

	/*
	 * Input - List<ServiceAgreementStatusLookup> lSAs
	 * Output- String (Sa status seperated by Comman)
	 * Description- coverts a list <ServiceAgreementStatusLookup> to String
	 * Status' seperated by comma
	 */
	public String splitSAListToStringSA(List<ServiceAgreementStatusLookup> lSAs) {

		// Appends each status's quoted code followed by a comma, then cuts the trailing comma.
		// Example: ACTIVE then PENDING_STOP gives '20','30'. A status repeated in the list repeats
		// its code, and the in clause accepts that.
		StringBuilder strSa = new StringBuilder();
		for (ServiceAgreementStatusLookup sa : lSAs) {
			if (sa.isActive()) {
				strSa = strSa.append("'20',");
			}
			if (sa.isStopped()) {
				strSa = strSa.append("'40',");
			}
			if (sa.isPendingStart()) {
				strSa = strSa.append("'10',");
			}
			if (sa.isPendingStop()) {
				strSa = strSa.append("'30',");
			}
			if (sa.isClosed()) {
				strSa = strSa.append("'60',");
			}
			if (sa.isReactivated()) {
				strSa = strSa.append("'50',");
			}
			if (sa.isIncomplete()) {
				strSa = strSa.append("'05',");
			}
		}
		// No status matched: no filter
		if (strSa.length() == 0) {
			return "";
		}
		// Drops the final comma, so the text '20','40', becomes '20','40'.
		String saStr = strSa.substring(0, strSa.length() - 1);
		logger.debug("Method @covertListToStringArray : sa's" + saStr);
		return saStr;
	}

	/*
	 * Input - SA id
	 * Output- Final bill Id of the SA input
	 * Description- Takes an SA and gets the final bill id of that sa and returns to caller
	 */
	public Bill_Id fetchFinalBill(ServiceAgreement_Id saId) {
		// Returns the id of the latest complete bill by bill date that contains a closing segment
		// of the SA, or null when no such bill exists.
		Bill_Id billId = null;
		Query<QueryResultRow> bsQuery = createQuery(" from Bill bill "
				+ " where bill.id in (select bs.billId from BillSegment bs "
				+ " where bs.serviceAgreement=:saId " + " and bs.isClosingBillSegment=:closingBS )"
				+ " and bill.billStatus=:billStatus");

		bsQuery.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		bsQuery.bindBoolean("closingBS", Bool.TRUE);
		bsQuery.bindEntity("saId", saId.getEntity());
		bsQuery.addResult("id", "bill.id");
		bsQuery.addResult("billDate", "bill.billDate");
		bsQuery.orderBy("billDate", -1);

		// check if Final bill exists or not if not return null
		if (bsQuery.listSize() == 0) {
			return null;
		} else if (bsQuery.listSize() > 0) {
			QueryResultRow bQuery = bsQuery.firstRow();
			billId = (Bill_Id) bQuery.getId("id", Bill.class);
		}

		return billId;
	}
}
