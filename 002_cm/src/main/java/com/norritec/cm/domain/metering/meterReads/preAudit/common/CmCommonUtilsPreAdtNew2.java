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
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Query helpers for the meter read pre-audit: selecting binders, the read search period,
 * pre-auditable accounts and reads, and eligible service agreements.
 */
@SuppressWarnings("unchecked")
public class CmCommonUtilsPreAdtNew2 extends
	GenericBusinessObject {
	private static final Logger logger = LoggerFactory
		.getLogger(CmCommonUtilsPreAdtNew2.class);

	/**
	 * The checks run in order and stop at the first failure, which adds one error and returns
	 * false. Both levels must be non-blank, a level of Y needs its matching value, and both levels
	 * set to Y is refused. A level other than Y or N is not checked and counts as not Y.
	 */
	public boolean validateInput(String sdoLevel, String binderLevel,
		String sdo, String binder) {

	    logger.info("---Start----Getting Soft Parameter list---------");
	    logger.info(new StringBuilder("*** sdoLevel ***").append(sdoLevel)
		    .toString());
	    logger.info(new StringBuilder("*** sdo/spId ***").append(sdo)
		    .toString());
	    logger.info(new StringBuilder("*** binderLevel ***").append(
		    binderLevel).toString());
	    logger.info(new StringBuilder("*** binder / bill_cyc_cd ***").append(
		    binder).toString());
	    logger.info("---End----Soft Parameter list---------");

	    logger.info("------ Validating soft parameters via validateInput() method--------");

	    if ((isBlankOrNull(sdoLevel)) || (isEmptyOrNull(sdoLevel))
		    || (isNull(sdoLevel))) {
		logger.info("***SDO Level can not be Empty/null, it must be either Y or N***");
		addError(MessageRepository.invalidSdoLevel());
		return false;
	    } else if ((isBlankOrNull(binderLevel))
		    || (isEmptyOrNull(binderLevel)) || (isNull(binderLevel))) {
		logger.info("***Binder Level can not be Empty/null, it must be either Y or N***");
		addError(MessageRepository.invalidBinderLevel());
		return false;
	    } else if ("Y".equals(sdoLevel)
		    && ((isBlankOrNull(sdo)) || (isEmptyOrNull(sdo)) || (isNull(sdo)))) {
		logger.info("***If SDO level is Y so SDO can not be Empty/null***");
		addError(MessageRepository.invalidSdo());
		return false;
	    } else if ("Y".equals(binderLevel)
		    && ((isBlankOrNull(binder)) || (isEmptyOrNull(binder)) || (isNull(binder)))) {
		logger.info("***If Binder level is Y so Binder can not be Empty/null***");
		addError(MessageRepository.invalidBinder());
		return false;
	    } else if (("Y".equals(binderLevel)) && ("Y".equals(sdoLevel))) {
		logger.info("***SDO level and Binder level, both can not be input as Y ***");
		addError(MessageRepository.invalidInput());
		return false;
	    } else {
		return true;
	    }
	}

	public List<Cmchkpradt_Id> getPreAdtChkIdList(Date date, String sdoLevel,
		String binderLevel, String sdo, String binder, String bStatus) {

	    logger.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() method--_------");
	    StringBuffer qryBuff = new StringBuffer("");
	    qryBuff.append(" from Cmchkpradt pradt ");
	    // Every status except INIT opens the WHERE clause here with the window test, and INIT
	    // opens it itself further down. Because of that, each later fragment can start with "and".
	    // Moving these blocks around would leave a clause without "where".
	    if (!"INIT".equals(bStatus)) {
		qryBuff.append(" where :date >= pradt.windowStartDate ");
		qryBuff.append(" and :date <= pradt.windowEndDate ");
	    }

	    if ("UPLD".equals(bStatus)) {
		qryBuff.append(" and pradt.binderStatus=:bStatus");
	    } else if ("PASS".equals(bStatus)) {
		qryBuff.append(" and pradt.binderStatus in(:b1,:b2) ");
	    } else if ("INIT".equals(bStatus)) {
		qryBuff.append("  where pradt.binderStatus=:bStatus");
	    }

	    Query<Cmchkpradt_Id> ftQry = null;
	    // Only the exact pairs Y/N and N/Y narrow the query, by service point or by bill cycle.
	    // Any other pair, including N/N, returns every row that passes the status filter.
	    // validateInput turns away Y/Y before this point.
	    if ("Y".equals(sdoLevel) && ("N".equals(binderLevel))) {
		logger.info("*** If in getPreAdtChkIdList() method ***");
		qryBuff.append(" and pradt.servicePointId =:spId ");
		ftQry = createQuery(qryBuff.toString());
		ftQry.bindId("spId", (StringId) new ServicePoint_Id(sdo));

	    } else if ("N".equals(sdoLevel) && "Y".equals(binderLevel)) {
		logger.info("*** else if in getPreAdtChkIdList() method ***");
		qryBuff.append(" and pradt.billCycle = :billCycCd ");
		ftQry = createQuery(qryBuff.toString());
		ftQry.bindId("billCycCd", (StringId) new BillCycle_Id(binder));
	    } else {
		logger.info("*** Pick all the initiated binder irrespective of SDO level or Binder level ***");
		ftQry = createQuery(qryBuff.toString());
	    }
	    // The bindings mirror the fragments chosen above: "date" is bound only outside INIT, and
	    // the status names follow the same bStatus branches. The parameter names must stay in step
	    // with the query text.
	    if (!"INIT".equals(bStatus)) {
		ftQry.bindDate("date", date);
	    }
	    if ("UPLD".equals(bStatus)) {
		ftQry.bindLookup("bStatus", BinderStatusLookup.constants.UPLD);
	    } else if ("PASS".equals(bStatus)) {
		ftQry.bindLookup("b1",
			BinderStatusLookup.constants.PASS_BINDER);
		ftQry.bindLookup("b2", BinderStatusLookup.constants.PR_PEND);
	    } else if ("INIT".equals(bStatus)) {
		ftQry.bindLookup("bStatus",
			BinderStatusLookup.constants.INIT_BINDER);
	    }
	    ftQry.addResult("preChkId", "pradt.id");
	    logger.info(new StringBuilder(
		    "Binderstatus Update Query::::::::::::::").append(ftQry)
		    .toString());
	    List<Cmchkpradt_Id> pradtList = ftQry.list();
	    logger.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() End method--------");
	    return pradtList;
	}

	/**
	 * Returns the first id whose window covers the date for this bill cycle, or null when there is
	 * none. No ordering is set, so with several matches the one picked is whatever the query
	 * returns first. For statuses other than UPLD and PASS no status filter is applied.
	 */
	public Cmchkpradt_Id getPreAdtChkIdOfBinder(Date date, String binder,
		String bStatus) {

	    logger.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() method--------");
	    Cmchkpradt_Id cmchkpradt_Id = null;
	    StringBuffer qryBuff = new StringBuffer("");
	    qryBuff.append(" from Cmchkpradt pradt ");
	    qryBuff.append(" where :date >= pradt.windowStartDate ");
	    qryBuff.append(" and :date <= pradt.windowEndDate ");
	    qryBuff.append(" and pradt.billCycle= :binderID ");

	    if ("UPLD".equals(bStatus)) {
		qryBuff.append(" and pradt.binderStatus=:bStatus");
	    } else if ("PASS".equals(bStatus)) {
		qryBuff.append(" and pradt.binderStatus in(:b1,:b2) ");
	    }
	    Query<Cmchkpradt_Id> ftQry = createQuery(qryBuff.toString());

	    ftQry.bindDate("date", date);
	    ftQry.bindId("binderID", (StringId) new BillCycle_Id(binder));

	    if ("UPLD".equals(bStatus)) {
		ftQry.bindLookup("bStatus", BinderStatusLookup.constants.UPLD);
	    } else if ("PASS".equals(bStatus)) {
		ftQry.bindLookup("b1",
			BinderStatusLookup.constants.PASS_BINDER);
		ftQry.bindLookup("b2", BinderStatusLookup.constants.PR_PEND);
	    }
	    logger.info(new StringBuilder(
		    "*** BinderStatusLookup.constants.PASS_BINDER ***").append(
		    BinderStatusLookup.constants.PASS_BINDER).toString());
	    logger.info(new StringBuilder(
		    "*** BinderStatusLookup.constants.PASS_BINDER ***").append(
		    BinderStatusLookup.constants.PASS_BINDER).toString());
	    ftQry.addResult("preChkId", "pradt.id");
	    List<Cmchkpradt_Id> pradtList = ftQry.list();
	    logger.info("*** binder list Size***");

	    if (pradtList.size() > 0) {
		Iterator<Cmchkpradt_Id> it = pradtList.iterator();
		logger.info("----------picked binder(Cmchkpradt_Id) are as below -----------");
		// Only the first returned row is kept.
		if (it.hasNext()) {
		    cmchkpradt_Id = it.next();

		}

	    }
	    return cmchkpradt_Id;
	}

	/**
	 * Collects the accounts on the bill cycle flagged with PREAUDIT = Y that have no read row yet
	 * for this pre-audit id and bill cycle. If the query fails, the message goes to addError and
	 * the accounts gathered so far are returned.
	 */
	public List<Account_Id> getPreAuditableAccount(String binderId,
		Cmchkpradt_Id preAuditId) {
	    logger.info("------ 5: Get all PRE Auditable Accounts via getPreAuditableAccount() method--------");
	    StringBuffer qryBuff = new StringBuffer("");
	    List<Account_Id> accountIdList = new ArrayList<Account_Id>();
	    PreparedStatement preparedStatement = null;
	    QueryIterator<SQLResultRow> iterator = null;
	    // binderId and preAuditId must not be null, since trim is called on both before binding.
	    String trimmedBinderId = binderId.trim();
	    String preChkId = preAuditId.getIdValue().trim();
	    qryBuff.append(" Select a.acct_id from ci_acct a , ci_acct_char ch where ch.char_val='Y'");
	    qryBuff.append(" and ch.char_type_cd='PREAUDIT' ");
	    qryBuff.append(" and ch.acct_id=a.acct_id ");
	    qryBuff.append(" and a.bill_cyc_cd=:billCycCd ");
	    qryBuff.append(" and not exists (Select rd.acct_id from cm_chk_pradt_rd rd where rd.acct_id=a.acct_id");
	    qryBuff.append(" and rd.pre_chk_id=:preChkId");
	    qryBuff.append(" and rd.bill_cyc_cd=:rdBillCycCd )");
	    logger.info("before prepare statement:::::");
	    try {
		preparedStatement = null;
		iterator = null;
		preparedStatement = createPreparedStatement(qryBuff.toString());
		// The bill cycle is bound twice under separate names, once for the account and once inside
		// the NOT EXISTS subquery that skips accounts already holding a read row for this
		// pre-audit id.
		preparedStatement.bindString("billCycCd", trimmedBinderId, "BILL_CYC_CD");
		preparedStatement.bindString("preChkId", preChkId, "PRE_CHK_ID");
		preparedStatement.bindString("rdBillCycCd", trimmedBinderId, "BILL_CYC_CD");
		iterator = preparedStatement.iterate();
		SQLResultRow acctId = null;
		logger.info("START OF ITERATION:::::");
		while (iterator.hasNext()) {
		    acctId = iterator.next();
		    accountIdList.add(new Account_Id(acctId
			    .getString("ACCT_ID")));
		}
		logger.info("END OF ITERATION:::::");
	    } catch (Exception e) {
		addError(MessageRepository.customMessage(e.getMessage(), " ",
			" ", " ", " "));
	    } finally {
		if (notNull(preparedStatement)) {
		    iterator.close();
		    preparedStatement.close();
		}
	    }

	    return accountIdList;
	}

	/**
	 * Returns {start, end} of the read search period. The start is the earliest end read time
	 * among bill segments in status 50 or 70 for accounts on the bill cycle, and the end is
	 * sysOrBusDate. If there is no such read, the start falls back to the earliest service point
	 * start on service agreements whose saRelationshipId is a single blank.
	 */
	public Date[] getRSPDateRange(String binderId, Date sysOrBusDate) {
	    System.out.println("jjjjjttddd");
	    DateTime readDttm = null;
	    SQLResultRow row = null;
	    logger.info("----_Getting Read Search period for this binder i.e RSP_Start date and RSP_End date via getRSPDateRange() method-__-------");
	    PreparedStatement prepStament = null;

	    StringBuilder query = new StringBuilder("");
	    query = new StringBuilder("");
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

	    // min() with no GROUP BY still returns one row, holding null when nothing matches. So a
	    // missing read shows up as a null readDttm, not as a null row.
	    if (row != null) {
		readDttm = row.getDateTime("END_READ_DTTM");

	    }
	    if (!isNull(readDttm)) {
		Date lastBillMaxReadDate = readDttm.getDate();
		Date[] date = new Date[2];
		date[0] = lastBillMaxReadDate;
		date[1] = sysOrBusDate;
		logger.info("*** RSP date ranges are as below ***");
		logger.info(new StringBuilder("*** RSP Start Date ***").append(
			date[0]).toString());
		logger.info(new StringBuilder("*** RSP End Date ***").append(
			date[1]).toString());
		return date;
	    }
	    // If previous query is not satisfied then following query will be
	    // executed.
	    Date initialReadDate = null;
	    StringBuffer qryBuffer = new StringBuffer("");
	    qryBuffer
		    .append(" from Account acct,ServiceAgreement sa, ServiceAgreementServicePoint sasp  ");
	    qryBuffer.append(" where acct.id=sa.account ");
	    qryBuffer.append(" and sa.id = sasp.serviceAgreement ");
	    qryBuffer.append(" and sa.saRelationshipId =' ' ");
	    qryBuffer.append(" and acct.billCycleId =:billCycId ");
	    Query<DateTime> qryy = createQuery(qryBuffer.toString());
	    qryy.bindId("billCycId", (StringId) new BillCycle_Id(binderId));
	    qryy.addResult("readDttm", "sasp.startDateTime");
	    qryy.orderBy("readDttm");
	    DateTime readDateTime = qryy.firstRow();

	    if (notNull(readDateTime)) {
		initialReadDate = readDateTime.getDate();
	    }
	    Date[] date = new Date[2];
	    date[0] = initialReadDate;
	    // In this fallback branch the end of the range is the system date, not the sysOrBusDate
	    // passed in. The start stays null when no service agreement service point matches.
	    date[1] = getSystemDateTime().getDate();
	    logger.info(new StringBuilder("*** RSP Start Date ***").append(
		    date[0]).toString());
	    logger.info(new StringBuilder("*** RSP End Date ***").append(
		    date[1]).toString());
	    return date;
	}

	/**
	 * Collects the read ids of this pre-audit and bill cycle that are still in PEND or RERD. Each
	 * id is built with the parent pre-audit id as its first part. If the query fails, the message
	 * goes to addError and the ids gathered so far are returned.
	 */
	public List<CmChkPradtRd_Id> getPreAuditableMtrReads(
		Cmchkpradt_Id cmchkpradt_Id, String binderId) {

	    PreparedStatement preparedStatement = null;
	    StringBuffer qryBuff = new StringBuffer("");
	    SQLResultRow prechkId = null;
	    QueryIterator<SQLResultRow> iterator = null;
	    String preChkIdValue = cmchkpradt_Id.getIdValue().trim();
	    String trimmedBinderId = binderId.trim();
	    qryBuff.append(
		    "select PRE_CHK_RD_ID from CM_CHK_PRADT_RD rd where rd.PRE_CHK_ID=:preChkId");
	    qryBuff.append(" and rd.BILL_CYC_CD=:billCycCd");
	    qryBuff.append(" and rd.PRE_AUDIT_STATUS in('PEND','RERD')");
	    List<CmChkPradtRd_Id> preCheckIdList = new ArrayList<CmChkPradtRd_Id>();
	    logger.info("before prepare statement:::::");
	    try {

		iterator = null;
		preparedStatement = createPreparedStatement(qryBuff.toString());
		preparedStatement.bindString("preChkId", preChkIdValue, "PRE_CHK_ID");
		preparedStatement.bindString("billCycCd", trimmedBinderId, "BILL_CYC_CD");
		iterator = preparedStatement.iterate();
		logger.info("Start of iteratio precheck  read id:::::");
		while (iterator.hasNext()) {
		    prechkId = iterator.next();
		    preCheckIdList.add(new CmChkPradtRd_Id(cmchkpradt_Id,
			    prechkId.getString("PRE_CHK_RD_ID")));
		}
		logger.info("END of iteratio precheck  read id:::::");
	    } catch (Exception e) {
		addError(MessageRepository.customMessage(e.getMessage(), " ",
			" ", " ", " "));
	    } finally {
		if (notNull(preparedStatement)) {
		    iterator.close();
		    preparedStatement.close();
		}
	    }

	    return preCheckIdList;
	}

	/**
	 * Looks through the account's service agreements in ACTIVE, PENDING_STOP or STOPPED status.
	 * Returns the first one whose service type is "E" and which isMasterServiceAgreement accepts,
	 * or null when none qualifies or the account has none.
	 */
	public ServiceAgreement_Id getEligibleSA(Account_Id acctId) {
	    logger.info("----- Getting eligible Service Agreement for this account via getEligibleSA() method--------");
	    StringBuffer qryBuff = new StringBuffer("");
	    qryBuff.append(" from ServiceAgreement sa");
	    qryBuff.append(" where sa.account = :act_Id");
	    qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3)");

	    Query<QueryResultRow> qry = createQuery(qryBuff.toString());
	    qry.bindId("act_Id", (StringId) acctId);

	    qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
	    qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
	    qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
	    qry.addResult("saId", "sa.id");
	    qry.addResult("startDttm", "sa.startDate");
	    // Sorting by start date in descending order makes the most recently started qualifying
	    // agreement win.
	    qry.orderBy("startDttm", -1);
	    List<QueryResultRow> saList = qry.list();
	    logger.info("*** sa List size ***");

	    ServiceAgreement_Id saId = null;
	    ServiceAgreement_Id eligibleSaId = null;
	    QueryResultRow qRow = null;
	    if (saList.size() > 0) {
		Iterator<QueryResultRow> saIterater = saList.iterator();
		while (saIterater.hasNext()) {
		    qRow = saIterater.next();
		    saId = (ServiceAgreement_Id) qRow.get("saId");
		    if ("E".equals(((ServiceAgreement) saId.getEntity())
			    .getServiceAgreementType().getServiceType().getId()
			    .getIdValue().trim())
			    && (isMasterServiceAgreement(saId))) {
			eligibleSaId = saId;
			break;
		    }

		}

		if (isNull(eligibleSaId)) {
		    logger.info(new StringBuilder(
			    "*** Eligible SA id not Found *** for Accont Id*****")
			    .append(acctId).toString());
		    return eligibleSaId;
		} else {
		    logger.info(new StringBuilder("*** Eligible SA id ***")
			    .append(eligibleSaId)
			    .append("Accont Id*****").append(acctId)
			    .toString());
		    return eligibleSaId;
		}
	    } else {
		return eligibleSaId;
	    }
	}

	/**
	 * True when any characteristic of the agreement type has type MASTERSA and the value Y after
	 * trimming. The characteristic type code is compared without trimming.
	 */
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {
	    Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = ((ServiceAgreement) saId
		    .getEntity()).getServiceAgreementType()
		    .getCharacteristics().asSet().iterator();
	    ServiceAgreementTypeCharacteristic saTypeCharistic = null;
	    while (saTypeCharIterator.hasNext()) {
		saTypeCharistic = saTypeCharIterator.next();
		if (("MASTERSA")
			.equals(saTypeCharistic.fetchIdCharacteristicType()
				.getId().getIdValue())
			&& ("Y".equals(saTypeCharistic
				.getCharacteristicValue().trim()))) {
		    return true;
		}

	    }
	    return false;
	}

	/**
	 * Works the same way as getEligibleSA, except that PENDING_STOP agreements are left out.
	 */
	public ServiceAgreement_Id getActiveEligibleSA(Account_Id acctId) {
	    logger.info("----- Getting eligible Service Agreement for this account via getActivaEligibleSA() method--------");
	    StringBuffer qryBuff = new StringBuffer("");
	    qryBuff.append(" from ServiceAgreement sa ");
	    qryBuff.append(" where sa.account = :act_Id ");
	    qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg3)");

	    Query<QueryResultRow> qry = createQuery(qryBuff.toString());
	    qry.bindId("act_Id", (StringId) acctId);
	    qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
	    qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
	    qry.addResult("saId", "sa.id");
	    qry.addResult("startDttm", "sa.startDate");
	    qry.orderBy("startDttm", -1);
	    List<QueryResultRow> saList = qry.list();
	    logger.info("*** sa List size ***");

	    ServiceAgreement_Id saId = null;
	    ServiceAgreement_Id eligibleSaId = null;
	    QueryResultRow qRow = null;
	    if (saList.size() > 0) {
		Iterator<QueryResultRow> saIterater = saList.iterator();
		while (saIterater.hasNext()) {
		    qRow = saIterater.next();
		    saId = (ServiceAgreement_Id) qRow.get("saId");
		    if ("E".equals(((ServiceAgreement) saId.getEntity())
			    .getServiceAgreementType().getServiceType().getId()
			    .getIdValue().trim())
			    && (isMasterServiceAgreement(saId))) {
			eligibleSaId = saId;
			break;
		    }

		}

		if (isNull(eligibleSaId)) {
		    logger.info(new StringBuilder(
			    "*** Eligible SA id not Found *** for Accont Id*****")
			    .append(acctId).toString());
		    return eligibleSaId;
		} else {
		    logger.info(new StringBuilder("*** Eligible SA id ***")
			    .append(eligibleSaId)
			    .append("Accont Id*****").append(acctId)
			    .toString());
		    return eligibleSaId;
		}
	    } else {
		return eligibleSaId;
	    }

	}
}
