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
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import java.math.BigInteger;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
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
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;

/**
 * Query helpers for the meter read pre-audit: selecting binders, the read search period,
 * pre-auditable accounts and reads, and eligible service agreements.
 *
 * Pre-audit helpers that write register reads, criteria and status onto the pre-audit maintenance
 * objects and resolve previous meter reads and accounts.
 *
 * Pre-audit checks on register reads. Results go into a String map: "FAILD" holds the failed
 * criterion, "UOM" the unit, "PASS" the pass reason, and "KWHCONS"/"KVAHCONS" the consumption.
 *
 * Pre-audit checks for meter reads. The validation methods return a map with exactly one entry,
 * keyed "PASS" or "FAILD", whose value is a description.
 *
 * Pre-audit helpers that pull time-of-use register reads off a meter read and check the
 * consumption between two reads.
 *
 * Pre-audit checks for meter reads that compare each time-of-use register of a current read with
 * the same register on a previous read. isNull and notNull are inherited, as this class declares
 * neither.
 */
@SuppressWarnings("unchecked")
public class CmCommonUtilsPreAdtNew2 extends
	GenericBusinessObject {
	// logger
	private static final Logger logger = LoggerFactory
		.getLogger(CmCommonUtilsPreAdtNew2.class);

	/**
	 * Checks the four pre-audit parameters in a fixed order and stops at the first problem: a
	 * missing sdoLevel, a missing binderLevel, a missing sdo when sdoLevel is "Y", a missing
	 * binder when binderLevel is "Y", and both levels set to "Y". Each failure logs, records its
	 * own message through addError and returns false. A level value other than "Y", such as "N" or
	 * "X", is not rejected here; it only means the matching value is not required. Example:
	 * sdoLevel "Y" with a blank sdo and binderLevel "N" fails at the third check with invalidSdo.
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

	    // The three blank, empty and null helpers are all applied, so any one of them flagging the
	    // value is enough to reject it.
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

	/**
	 * Builds an HQL query over Cmchkpradt whose filters depend on bStatus and on the two levels,
	 * and returns the matching ids. "INIT" selects rows in INIT_BINDER status with no date window.
	 * "UPLD" and "PASS" also require date to fall inside the row's window, inclusive at both ends:
	 * "UPLD" matches UPLD, and "PASS" matches PASS_BINDER or PR_PEND. Any other status keeps only
	 * the window test. sdoLevel "Y" with binderLevel "N" adds a service point filter on sdo, "N"
	 * with "Y" adds a bill cycle filter on binder, and any other pair leaves the scope open.
	 */
	public List<Cmchkpradt_Id> getPreAdtChkIdList(Date date, String sdoLevel,
		String binderLevel, String sdo, String binder, String bStatus) {

	    logger.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() method--_------");
	    StringBuffer qryBuff = new StringBuffer("");
	    qryBuff.append(" from Cmchkpradt pradt ");
	    // The window clause opens the where clause. The INIT branch below has no window clause and
	    // opens the where clause itself, which is why its fragment starts with where while the
	    // others start with and.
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

	    // Every parameter named in the query text must be bound. The binding chains below repeat
	    // the exact conditions used to append the text, so a change to one chain has to be made in
	    // the other too.
	    Query<Cmchkpradt_Id> ftQry = null;
	    if ("Y".equals(sdoLevel) && ("N".equals(binderLevel))) {
		logger.info("*** If in getPreAdtChkIdList() method ***");
		qryBuff.append(" and pradt.servicePointId =:spId ");
		ftQry = createQuery(qryBuff.toString());
		// sdo is wrapped as a ServicePoint_Id and matched against the row's servicePointId.
		ftQry.bindId("spId", (StringId) new ServicePoint_Id(sdo));

	    } else if ("N".equals(sdoLevel) && "Y".equals(binderLevel)) {
		logger.info("*** else if in getPreAdtChkIdList() method ***");
		qryBuff.append(" and pradt.billCycle = :billCycCd ");
		ftQry = createQuery(qryBuff.toString());
		// binder is wrapped as a BillCycle_Id and matched against the row's billCycle.
		ftQry.bindId("billCycCd", (StringId) new BillCycle_Id(binder));
	    } else {
		logger.info("*** Pick all the initiated binder irrespective of SDO level or Binder level ***");
		ftQry = createQuery(qryBuff.toString());
	    }
	    // The date is bound only when the window clause was added, so for "INIT" the date argument
	    // plays no part.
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
	    // The result is narrowed to the id column, which is why the list is typed as Cmchkpradt_Id
	    // rather than as the entity.
	    ftQry.addResult("preChkId", "pradt.id");
	    logger.info(new StringBuilder(
		    "Binderstatus Update Query::::::::::::::").append(ftQry)
		    .toString());
	    List<Cmchkpradt_Id> pradtList = ftQry.list();
	    logger.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() End method--------");
	    return pradtList;
	}

	/**
	 * Looks up the Cmchkpradt row of one bill cycle whose window contains date. bStatus "UPLD"
	 * narrows to UPLD and "PASS" to PASS_BINDER or PR_PEND; anything else, including "INIT", adds
	 * no status filter. Returns the first id of the list, or null when nothing matches. No
	 * ordering is set, so with several matches the query decides which comes first.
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
		if (it.hasNext()) {
		    cmchkpradt_Id = it.next();

		}

	    }
	    return cmchkpradt_Id;
	}

	/**
	 * Returns the ids of accounts on the bill cycle that carry characteristic PREAUDIT with value
	 * 'Y' and have no cm_chk_pradt_rd row yet for this pre-check id and bill cycle. An account
	 * that already has a pre-audit read row is therefore not picked again. Both the binder id and
	 * the pre-check id are trimmed before binding. A failure while querying becomes an addError
	 * message, and the accounts collected up to that point are still returned.
	 */
	public List<Account_Id> getPreAuditableAccount(String binderId,
		Cmchkpradt_Id preAuditId) {
	    logger.info("------ 5: Get all PRE Auditable Accounts via getPreAuditableAccount() method--------");
	    StringBuffer qryBuff = new StringBuffer("");
	    List<Account_Id> accountIdList = new ArrayList<Account_Id>();
	    PreparedStatement preparedStatement = null;
	    QueryIterator<SQLResultRow> iterator = null;
	    // Trimming keeps padded input from missing rows, since the ids are bound and compared as
	    // strings.
	    String trimmedBinderId = binderId.trim();
	    String preChkId = preAuditId.getIdValue().trim();
	    qryBuff.append(" Select a.acct_id from ci_acct a , ci_acct_char ch where ch.char_val='Y'");
	    qryBuff.append(" and ch.char_type_cd='PREAUDIT' ");
	    qryBuff.append(" and ch.acct_id=a.acct_id ");
	    qryBuff.append(" and a.bill_cyc_cd=:billCycCd ");
	    // The not exists subquery is the duplicate guard. It binds the same trimmed binder id a
	    // second time, under rdBillCycCd.
	    qryBuff.append(" and not exists (Select rd.acct_id from cm_chk_pradt_rd rd where rd.acct_id=a.acct_id");
	    qryBuff.append(" and rd.pre_chk_id=:preChkId");
	    qryBuff.append(" and rd.bill_cyc_cd=:rdBillCycCd )");
	    logger.info("before prepare statement:::::");
	    try {
		preparedStatement = null;
		iterator = null;
		preparedStatement = createPreparedStatement(qryBuff.toString());
		preparedStatement.bindString("billCycCd", trimmedBinderId, "BILL_CYC_CD");
		preparedStatement.bindString("preChkId", preChkId, "PRE_CHK_ID");
		preparedStatement.bindString("rdBillCycCd", trimmedBinderId, "BILL_CYC_CD");
		iterator = preparedStatement.iterate();
		SQLResultRow acctId = null;
		logger.info("START OF ITERATION:::::");
		// The query has no distinct, so an account with more than one matching PREAUDIT
		// characteristic row is added once per row.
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
	 * Returns a two-element array [start, end] for the read search period of a bill cycle. The
	 * start is the earliest END_READ_DTTM among bill segment reads on bill segments with status
	 * flag '50' or '70' on any account in the cycle, and the end is sysOrBusDate. When that gives
	 * no date, the start becomes the earliest service agreement/service point start on the cycle's
	 * accounts, and the end becomes the system date rather than sysOrBusDate.
	 */
	public Date[] getRSPDateRange(String binderId, Date sysOrBusDate) {
	    System.out.println("jjjjjttddd");
	    DateTime readDttm = null;
	    SQLResultRow row = null;
	    logger.info("----_Getting Read Search period for this binder i.e RSP_Start date and RSP_End date via getRSPDateRange() method-__-------");
	    PreparedStatement prepStament = null;

	    StringBuilder query = new StringBuilder("");
	    query = new StringBuilder("");
	    // The MIN is taken over every account in the cycle, so the period starts at the oldest
	    // such end read of any account, not at a per-account date.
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

	    if (row != null) {
		readDttm = row.getDateTime("END_READ_DTTM");

	    }
	    // Only the date part is kept, so the time of day of that end read is dropped.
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
	    // Fallback query: only agreements with a blank saRelationshipId are considered. Ordering
	    // by start date time ascending makes firstRow the earliest link.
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
	    // When the fallback also finds nothing, date[0] stays null while date[1] is still the
	    // system date, so callers can receive a null start.
	    Date[] date = new Date[2];
	    date[0] = initialReadDate;
	    date[1] = getSystemDateTime().getDate();
	    logger.info(new StringBuilder("*** RSP Start Date ***").append(
		    date[0]).toString());
	    logger.info(new StringBuilder("*** RSP End Date ***").append(
		    date[1]).toString());
	    return date;
	}

	/**
	 * Returns the CmChkPradtRd ids under this pre-check row and bill cycle whose PRE_AUDIT_STATUS
	 * is 'PEND' or 'RERD'; rows in any other status are left out. Each id is built from the parent
	 * Cmchkpradt_Id together with the PRE_CHK_RD_ID column, because the read row is keyed under
	 * its Cmchkpradt row. Errors become addError messages, and the ids gathered before the error
	 * are returned.
	 */
	public List<CmChkPradtRd_Id> getPreAuditableMtrReads(
		Cmchkpradt_Id cmchkpradt_Id, String binderId) {

	    PreparedStatement preparedStatement = null;
	    StringBuffer qryBuff = new StringBuffer("");
	    SQLResultRow prechkId = null;
	    QueryIterator<SQLResultRow> iterator = null;
	    // Both values are trimmed before binding because they are compared as strings.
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
	 * Picks the account's service agreement to audit. It looks at agreements in ACTIVE,
	 * PENDING_STOP or STOPPED status, newest start date first. It returns the first whose type has
	 * service type "E" and that isMasterServiceAgreement accepts. Returns null when the account
	 * has no agreement in those statuses or none qualifies. Example: an older qualifying agreement
	 * and a newer type "E" agreement without the master characteristic give the older one.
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
	    // Descending start date makes the newest agreement win when several qualify.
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
		    // The service type id is trimmed before the comparison, so trailing spaces in the
		    // stored value do not stop the match.
		    if ("E".equals(saId.getEntity()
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
	 * Returns true when the agreement's type carries a characteristic of type "MASTERSA" whose
	 * value, trimmed, is "Y". The characteristic type id itself is compared untrimmed. The scan
	 * stops at the first match, and an agreement type with no characteristics returns false.
	 */
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {
	    Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = (saId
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
	 * Same selection as getEligibleSA: newest start first, service type "E" and the master
	 * characteristic. Only ACTIVE and STOPPED agreements are considered, so a PENDING_STOP
	 * agreement is never returned here.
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
		    if ("E".equals(saId.getEntity()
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

	/********************
	 * Return last bill reading details
	 ***********************************************/
	public MeterReadingInfo getLastMeterReadDetails(MeterConfiguration_Id mtrConfigId) {
		// Finds the most recent billed read for a meter configuration. It joins bill segments in
		// FROZEN or PENDING_CANCEL status, whose bill has characteristic BILBASIS equal to "OK",
		// to their end register reads in KWH or KVAH. It keeps those whose meter read belongs to
		// this configuration and takes the row with the latest bill segment end date. The result
		// carries that meter read id, the end reading, its unit, the end read date time, the
		// configuration id and the segment end date. It is null when no billed read exists.
		logger.info(" Start *** meterReadingInfo ***");

		final CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		logger.info(" Start *** meterReadingInfo ***");
		final StringBuffer qryBuff = new StringBuffer("");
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

		final Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindEntity("billCharTypeCode", charId.getEntity());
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

		// Descending end date makes firstRow the last billed segment. Ties on end date, for
		// example a segment with both a KWH and a KVAH end read, are not ordered further, so
		// prevRead and uomCD may come from either.
		qry.orderBy("endDate", -1);
		QueryResultRow row = qry.firstRow();
		MeterReadingInfo meterReadingInfo = null;
		if (!isNull(row)) {
			// Result columns are read back by their aliases. prevMrId and meterConfig come back as
			// entities, so their ids are taken when building the holder.
			final MeterRead prevMr = (MeterRead) row.get("prevMrId");
			final BigDecimal prevRead = (BigDecimal) row.get("prevRead");
			final UnitOfMeasure_Id uomCD = (UnitOfMeasure_Id) row.get("uomCD");
			final DateTime prevReadDttm = (DateTime) row.get("prevReadDttm");
			final MeterConfiguration meterConfiguration = (MeterConfiguration) row.get("meterConfig");
			final Date endDate = (Date) row.get("endDate");
			meterReadingInfo = new MeterReadingInfo(prevMr.getId(), prevRead, uomCD, prevReadDttm,
					meterConfiguration.getId(), endDate);
		} else

			logger.info("***No previous meter read details are available ***");

		logger.info(new StringBuilder(" End *** meterReadingInfo ***").append(meterReadingInfo).toString());
		return meterReadingInfo;
	}
	/********************
	 * Return last bill reading details for first installation old meter
	 ***********************************************/

	public MeterReadingInfo getLastOldMeterReadDetails(MeterConfiguration_Id mtrConfigId, MeterRead_Id removalRead) {
		// Same lookup as getLastMeterReadDetails, with one more filter that leaves out
		// removalRead. For a replaced meter it therefore returns the billed read before the
		// removal read, not the removal read itself. validateRegisterRead uses it as the start
		// point of the old meter's final usage.
		logger.info(" Start *** meterReadingInfo ***");

		final CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");
		logger.info(" Start *** meterReadingInfo ***");
		final StringBuffer qryBuff = new StringBuffer("");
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
		// Excluding the removal read keeps the old meter's own final read from being taken as its
		// previous billed read.
		qryBuff.append(" and mr.id !=:mrId ");

		final Query<QueryResultRow> qry = createQuery(qryBuff.toString());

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
			final MeterRead prevMr = (MeterRead) row.get("prevMrId");
			final BigDecimal prevRead = (BigDecimal) row.get("prevRead");
			final UnitOfMeasure_Id uomCD = (UnitOfMeasure_Id) row.get("uomCD");
			final DateTime prevReadDttm = (DateTime) row.get("prevReadDttm");
			final MeterConfiguration meterConfiguration = (MeterConfiguration) row.get("meterConfig");
			final Date endDate = (Date) row.get("endDate");
			meterReadingInfo = new MeterReadingInfo(prevMr.getId(), prevRead, uomCD, prevReadDttm,
					meterConfiguration.getId(), endDate);
		} else

			logger.info("***No previous meter read details are available ***");

		logger.info(new StringBuilder(" End *** meterReadingInfo ***").append(meterReadingInfo).toString());
		return meterReadingInfo;
	}

	/**********************
	 * To check whether first bill for SA
	 *******************************************/

	public int checkFirstBill(ServiceAgreement_Id saId) {

		// Counts the joined rows of this agreement's bill segments in FROZEN or PENDING_CANCEL
		// status, with their register reads, whose bill has BILBASIS equal to "OK". The count is
		// of rows, not bills, since each segment appears once per register read. Callers only test
		// it against zero, where zero means the agreement has no such billed segment yet.
		final CharacteristicType_Id charId = new CharacteristicType_Id("BILBASIS");

		final StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from BillSegment bseg ,BillSegmentRegisterRead bsegRead ,BillCharacteristic billChar ");
		qryBuff.append(" where bseg.id = bsegRead.id.billSegment ");
		qryBuff.append(" and bseg.serviceAgreement = :saId ");
		qryBuff.append(" and bseg.billSegmentStatus in (:statusFlg1, :statusFlg2) ");
		qryBuff.append(" and bseg.billId = billChar.id.bill");
		qryBuff.append(" and billChar.id.characteristicType = :billCharTypeCode");
		qryBuff.append(" and billChar.characteristicValue = :billCharValue");

		final Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindId("saId", saId);
		qry.bindLookup("statusFlg1", BillSegmentStatusLookup.constants.FROZEN);
		qry.bindLookup("statusFlg2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		qry.bindEntity("billCharTypeCode", charId.getEntity());
		qry.bindStringProperty("billCharValue", BillCharacteristic.properties.characteristicValue, "OK");

		final List<QueryResultRow> rowList = qry.list();

		return (rowList.size());
	}

	/**********************************
	 * To check whether first bill for Account
	 ***************************************************************/

	public int firstBillAccount(Account_Id acctId) {
		// Counts rows for the account's bills that have status flag 'C', a BILBASIS characteristic
		// whose search value is not 'PL', and a bill segment with a blank MASTER_BSEG_ID and
		// status flag '50'. As with checkFirstBill, a bill appears once per matching segment and
		// characteristic row, so the result is a row count and zero means no such bill.
		final StringBuffer qryBuff = new StringBuffer("");

		qryBuff.append(
				" SELECT BL.BILL_ID FROM CI_BILL BL, CI_BILL_CHAR CH, CI_BSEG BSEG ");
		qryBuff.append(
				" WHERE BL.BILL_ID = CH.BILL_ID AND BL.BILL_ID=BSEG.BILL_ID AND BL.BILL_STAT_FLG  ='C' AND CH.CHAR_TYPE_CD='BILBASIS' ");
		qryBuff.append(
				" AND CH.SRCH_CHAR_VAL !='PL' AND Bseg.Master_Bseg_Id=' ' AND Bseg.Bseg_Stat_Flg='50' AND BL.ACCT_ID=:acctId ");

		final Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindId("acctId", acctId);

		final List<QueryResultRow> rowList = qry.list();

		return (rowList.size());
	}

	/********************
	 * get the MR ID,based on Device Config and RSP start date and end date
	 ***************************************/
	public MeterRead_Id getMeterReadInRSPDateRange(MeterConfiguration_Id mtrConfigId, Date[] rspDateRange) {
		// Returns the meter read of an event on this configuration's service point meter history.
		// The meter must still be installed (removal date time null) or have been removed between
		// rspDateRange[0] and rspDateRange[1], both ends inclusive, so the array needs at least
		// two entries. No order is set, so with several events, for example an install and a
		// removal, firstRow picks one without a defined rule.
		final StringBuffer qryBuff = new StringBuffer("");

		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		// The parentheses keep the or local, so the configuration filter applies to both
		// alternatives.
		qryBuff.append(" and (spmtrhist.removalDateTime is null ");
		qryBuff.append(" or (spmtrhist.removalDateTime >=:startRSPDate ");
		qryBuff.append(" and spmtrhist.removalDateTime <=:endRSPDate )) ");

		final Query<MeterRead_Id> qry = createQuery(qryBuff.toString());

		qry.bindId("mtrConfigId", mtrConfigId);
		qry.bindDate("startRSPDate", rspDateRange[0]);
		qry.bindDate("endRSPDate", rspDateRange[1]);
		qry.addResult("mrId", "spmtrevt.meterRead.id");

		MeterRead_Id merId = qry.firstRow();

		return (merId);
	}

	/**
	 * Returns the meter read recorded on an INSTALL event for this configuration. This is the
	 * start point used when the configuration has no billed read. The lookup constant is written
	 * into the query text as a quoted literal rather than bound. With several install events no
	 * order is set, so firstRow's choice is not fixed.
	 */
	public MeterRead_Id getPrevMeterReadfromSpMtrEvt(MeterConfiguration_Id mtrConfigId) {

		final StringBuffer qryBuff = new StringBuffer("");

		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrhist.meterConfiguration=:mtrConfigId ");
		qryBuff.append(" and spmtrevt.spMeterEventType  =  '")
				.append(ServicePointMeterEventTypeLookup.constants.INSTALL).append("'");

		final Query<MeterRead_Id> qry = createQuery(qryBuff.toString());

		qry.bindId("mtrConfigId", mtrConfigId);
		qry.addResult("mrId", "spmtrevt.meterRead.id");

		MeterRead_Id merId = qry.firstRow();

		return (merId);
	}

	/**********************************
	 * getRegisterReadValues
	 *****************************************/

	public Map<String, Object> getRegisterReadValues(MeterRead_Id mrId) {
		// Collects the KWH and KVAH register reads of a meter read that have no time of use into a
		// map. KWH goes under "KWHReading" and "RegKwhId", KVAH under "KVAHReading" and
		// "RegKvahId". The map also holds "PreviousReadDttm" with the read's date time and
		// "PreviousMeterReadRemark" with its first remark. A unit with no such register has no
		// key, so callers get null from get. The date key is named for previous reads but holds
		// the date of whatever read is passed in; currentPreviousReadsValidations uses it for the
		// current read.
		MeterReadRegisterReads meterReadRegisterReads = mrId.getEntity().getRegisterReads();

		BigDecimal meterReadKwh = BigDecimal.ZERO;
		BigDecimal meterReadKvah = BigDecimal.ZERO;
		final Map<String, Object> readingMap = new HashMap<>(6);
		for (RegisterRead read : meterReadRegisterReads) {

			// Registers that have a time-of-use id are passed over; getTodsRegReadValueAndId
			// handles those. If two such plain registers share a unit, the later one in iteration
			// order overwrites the earlier.
			if ("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())
					&& isNull(read.getRegister().getTimeOfUseId())) {
				meterReadKwh = read.getRegisterReading();
				RegisterRead_Id kwhRead_Id = read.getId();
				readingMap.put("KWHReading", meterReadKwh);
				readingMap.put("RegKwhId", kwhRead_Id);

			} else if ("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())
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
		previousReadDttm = mrId.getEntity().getReadDateTime();
		readingMap.put("PreviousReadDttm", previousReadDttm);

		MeterReadRemarks meterReadRemarks = mrId.getEntity().getRemarks();

		// only the first remark is taken
		for (Iterator iterator = meterReadRemarks.iterator(); iterator.hasNext();) {
			MeterReadRemark readRemark = (MeterReadRemark) iterator.next();
			previousMeterReadRemark = readRemark;
			break;
		}

		// A read with no remarks still gets the key, with a null value.
		readingMap.put("PreviousMeterReadRemark", previousMeterReadRemark);

		return readingMap;

	}

	/******************
	 * getStartingMeterReadId
	 **********************************************************************************/

	public MeterRead_Id getStartingMeterReadId(ServiceAgreement_Id saId) {
		// Returns the start meter read id from a service agreement/service point link of the
		// agreement; getPreviousMeterReadId uses it as the previous read before any bill exists.
		// No order is set, so for an agreement linked to several service points the chosen row is
		// not fixed. Returns null when there is no link.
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
	/****************
	 * UpdatePreAudit
	 *********************************************************************************/

	public void updatePreAdtRead(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria) {
		// Writes the status and the general criterion column onto the pre-audit read row. The
		// edited DTO is handed back with setDTO, which applies the change to the entity.
		final CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd_DTO.setPreAdtCritRd(preAdtCriteria);

		id.getEntity().setDTO(pradtRd_DTO);

	}

	/**
	 * Updates only the status and leaves every criterion column as it was, so failure text written
	 * earlier stays on the row.
	 */
	public void updatePreAdtReadWithNoCriteriaFailure(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus) {
		final CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		
		id.getEntity().setDTO(pradtRd_DTO);
	}

	/**
	 * Stores the criterion in the date-failure column instead of the general criterion column,
	 * together with the status.
	 */
	public void updatePreAdtReadWithDtCrt(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus,
			String preAdtCriteria) {
		final CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd_DTO.setDtFailureCrt(preAdtCriteria);

		id.getEntity().setDTO(pradtRd_DTO);

	}

	// Only the status is stored; criteria, UOM and read id are not written.
	public void updatePreAdtReadWithUom(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId) {
		final CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);

		id.getEntity().setDTO(pradtRd_DTO);

	}

	// The time-of-day slot selects which register read and criteria columns are filled.
	public void updatePreAdtReadWithUomAndTod(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId, String tod) {

		// Maps the fixed slot labels to the seven column pairs in order: "22-5:30" to 1, "5:30-08"
		// to 2, "08-18" to 3, "18-18:30" to 4, "18:30-19" to 5, "19-21" to 6 and "21-22" to 7. uom
		// is matched ignoring case and tod exactly. When either does not match, only the status is
		// written. readId must be non-null whenever a slot matches.
		CmChkPradtRd pradtRd = id.getEntity();
		CmChkPradtRd_DTO pradtRd_DTO = pradtRd.getDTO();
		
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
		// The status is set last and on every path, so even an unrecognised slot marks the row
		// with preAdtStatus.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd.setDTO(pradtRd_DTO);
	}
	
	/**
	 * Eight-slot variant of updatePreAdtReadWithUomAndTod. "08-18" is replaced by "08-17:30" in
	 * slot 3 and "17:30-18" in slot 4, so "18-18:30" moves to 5, "18:30-19" to 6, "19-21" to 7 and
	 * "21-22" to 8. A label from the seven-slot scheme such as "08-18" matches nothing here and
	 * only sets the status.
	 */
	public void updatePreAdtReadWithUomAndEightTod(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId, String tod) {
		
		CmChkPradtRd pradtRd = id.getEntity();
		CmChkPradtRd_DTO pradtRd_DTO = pradtRd.getDTO();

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
			}  else if ("17:30-18".equals(tod)) {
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
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd.setDTO(pradtRd_DTO);
	}

	/**
	 * Replaces only the binder status of the Cmchkpradt row, through the same get-DTO, edit,
	 * setDTO round trip.
	 */
	public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id, BinderStatusLookup lookup) {

		Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();
		Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
		cmchkpradt_DTO.setBinderStatus(lookup);
		cmchkpradt.setDTO(cmchkpradt_DTO);

	}

	/**
	 * Besides the binder status, stores rspStartDate in the row's issue date, so the read search
	 * period start is saved in the same update.
	 */
	public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id, BinderStatusLookup lookup, Date rspStartDate) {

		Cmchkpradt cmchkpradt = cmchkpradt_Id.getEntity();
		Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
		cmchkpradt_DTO.setBinderStatus(lookup);
		cmchkpradt_DTO.setIssueDate(rspStartDate);
		cmchkpradt.setDTO(cmchkpradt_DTO);

	}
	
	/**
	 * Chooses the read to compare the current one with, in three cases. When the eligible
	 * agreement has no billed segment (checkFirstBill gives 0), it takes the agreement's start
	 * meter read. When the agreement has one but the configuration has no billed read, it takes
	 * the configuration's install read. Otherwise it takes the meter read of the last billed read.
	 * Example: a count of 3 with last-bill info present returns that info's meter read.
	 */
	public MeterRead_Id getPreviousMeterReadId(Account_Id acctId, String binderId, MeterConfiguration_Id mtrConfigId) {

		ServiceAgreement_Id saId = getEligibleSA(acctId);

		MeterReadingInfo meterReadingInfoForLastBill = getLastMeterReadDetails(mtrConfigId);

		int rowCountForFirstBill = checkFirstBill(saId);

		MeterRead_Id previousMrId = null;

		// Zero is tested first because the other two cases both need at least one billed segment.
		if (rowCountForFirstBill == 0) {

			previousMrId = getStartingMeterReadId(saId);

		} else if (rowCountForFirstBill > 0 && isNull(meterReadingInfoForLastBill)) {

			// Billed before, but nothing billed on this configuration: the configuration's install
			// read becomes the start point.
			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);

		} else if (rowCountForFirstBill > 0 && !isNull(meterReadingInfoForLastBill)) {

			previousMrId = meterReadingInfoForLastBill.getPrevMrId();

		}

		return previousMrId;

	}

	/**
	 * Same three-case choice as getPreviousMeterReadId, but the caller supplies the last-bill info
	 * and the first-bill count. A caller that already holds them avoids repeating those queries;
	 * the eligible agreement is still looked up here.
	 */
	public MeterRead_Id getPreviousMeterReadIdForPreAudit(Account_Id acctId, String binderId,
			MeterConfiguration_Id mtrConfigId, Date[] rspDateRange, MeterReadingInfo meterReadingInfoForLastBill,
			int rowCountForFirstBill) {

		ServiceAgreement_Id saId = getEligibleSA(acctId);

		MeterConfiguration mtrConfig = mtrConfigId.getEntity();
		mtrConfig.getMeter();

		MeterRead_Id previousMrId = null;

		if (rowCountForFirstBill == 0) {

			previousMrId = getStartingMeterReadId(saId);

		} else if (rowCountForFirstBill > 0 && isNull(meterReadingInfoForLastBill)) {

			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);

		} else if (rowCountForFirstBill > 0 && !isNull(meterReadingInfoForLastBill)) {

			previousMrId = meterReadingInfoForLastBill.prevMrId;

		}

		return previousMrId;

	}

	/**
	 * Returns the meter read behind the account's most recent KWH end read, ordered by
	 * END_READ_DTTM newest first. The end read must be on a bill segment with status flag '50' and
	 * a blank MASTER_BSEG_ID, whose bill has BILBASIS equal to 'OK'. Only the KWH unit is
	 * considered, so a meter billed on KVAH alone yields null, as does an account with no such
	 * read.
	 */
	public MeterRead_Id lastOKMeterRead(
			Account_Id acct) {

		MeterRead_Id previousMrId = null;

		StringBuilder meterReadQuery = new StringBuilder();
		meterReadQuery.append(
				"select reg.MR_ID MRID from ci_bill bill,CI_BSEG bseg,CI_BILL_CHAR billChar,CI_BSEG_READ bsr,CI_REG_READ reg ");
		meterReadQuery.append(" where bill.BILL_ID=bseg.BILL_ID and bill.BILL_ID=billChar.BILL_ID and reg.REG_READ_ID=bsr.END_REG_READ_ID ");
		meterReadQuery.append(" and bseg.BSEG_ID=bsr.BSEG_ID and bill.ACCT_ID=:acctId and bseg.BSEG_STAT_FLG='50' and ");
		meterReadQuery.append(
				" bseg.MASTER_BSEG_ID=' ' and billChar.CHAR_TYPE_CD='BILBASIS' and billChar.CHAR_VAL='OK'  ");
		meterReadQuery.append(" and bsr.UOM_CD='KWH' order by bsr.END_READ_DTTM desc  ");

		PreparedStatement prevReadOK = createPreparedStatement(meterReadQuery.toString());

		prevReadOK.bindId("acctId", acct);
		SQLResultRow prevReadRow = prevReadOK.firstRow();

		if (notNull(prevReadRow)) {
			String mrRead = prevReadRow.getString("MRID");
			previousMrId = new MeterRead_Id(mrRead);
		}

		return previousMrId;

	}

	// Takes the first two SA/SP links of the meter configuration and returns the account of the earlier one.
	public Account_Id getAccountIdfromMrId(MeterRead_Id mrId) {

		// The query has no order, so the first two rows are the first two it happens to return,
		// and any further rows are ignored. One row returns its account and no rows return null.
		// On equal start times the second account wins, because compareTo gives 0, which is not
		// below 0.
		Account account = null;
		int count = 0;
		Account_Id acct1 = null;
		Account_Id acct2 = null;

		DateTime dt1 = null;
		DateTime dt2 = null;

		StringBuffer qryBuff = new StringBuffer("");
		MeterRead meterRead = mrId.getEntity();
		MeterConfiguration_Id configurationId = meterRead.getMeterConfiguration().getId();

		qryBuff.append(" from ServicePointMeterHistory spmtrhist,MeterConfiguration mtrconfig, ");
		qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
		qryBuff.append(" where mtrconfig.id=:mtrConfigId ");
		qryBuff.append(" and spmtrhist.meterConfiguration=mtrconfig.id ");
		qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
		qryBuff.append(" and  sasp.serviceAgreement = sa.id ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", configurationId);
		qry.addResult("acctId", "sa.account");
		qry.addResult("startDttm", "sasp.startDateTime");

		List<QueryResultRow> acctList = qry.list();
		// count records the row position so that only the first two rows are kept, while the loop
		// still runs over every row.
		for (Iterator<QueryResultRow> listItr = acctList.iterator(); listItr.hasNext();) {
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
		logger.info("values of the account IDs---startDateTime" + acct1 + "---" + dt1);
		logger.info("values of the account IDs---startDateTime" + acct2 + "---" + dt2);

		// A single row leaves dt2 null. That case is handled here, so compareTo below never
		// receives null.
		if (isNull(dt2)) {

			return acct1;

		}

		// Example: when dt1 is later than dt2, compareTo is positive and acct2, the account linked
		// earlier, is returned.
		if (dt1.compareTo(dt2) < 0) {
			return acct1;
		} else {
			return acct2;
		}

	}
	/**
	 * Checks one unit, KWH or KVAH, of a read. It works out usage from previousRegisterRead to
	 * currentRegisterRead, handling rollover past the register's full scale, scales it by the
	 * multiplying factor, and compares it with the estimated low and high limits. When
	 * meterReadingInfoForLastBill is null and rowCountForFirstBill is above 0, the usage of the
	 * meter that was replaced is added first. Results go into readingValidationMap. On failure the
	 * criterion and the current register read id are written onto the pre-audit read row. Returns
	 * true unless a check failed.
	 */
	public boolean validateRegisterRead(CmChkPradtRd_Id rdId,MeterRead_Id currentMrId,BigDecimal previousRegisterRead, BigDecimal currentRegisterRead,
			String uom, Map<String, String> readingValidationMap,String currMeterReadRemark, ServicePoint_Id spID, Register reg, DateTime readDateTime, ServiceAgreement_Id saID,
			MeterReadingInfo meterReadingInfoForLastBill,int rowCountForFirstBill) {
		boolean validationPass = true;

		// The limits come from the trend area estimate. An empty map leaves both limits null, and
		// then only the zero check can fail.
		Map<String, Object> highLowValueMap = getHighLowConsumption(spID, reg,
				readDateTime, saID);
		
		logger.info(new StringBuilder("high value returned by the algorithm")
				.append(highLowValueMap.get("High Consumption")).toString());
		System.out.println();
		logger.info(new StringBuilder("low value returned by the algorithm")
				.append(highLowValueMap.get("Low Consumption")).toString());
		BigDecimal highValueOfRegister = (BigDecimal) highLowValueMap
				.get("High Consumption");
		BigDecimal lowValueOfRegister = (BigDecimal) highLowValueMap
				.get("Low Consumption");
		// The limits are written back as text for the caller, whether or not the read then passes.
		readingValidationMap.put("High Consumption",
				notNull(highValueOfRegister) ? highValueOfRegister.toString() : null);
		readingValidationMap.put("Low Consumption",
				notNull(lowValueOfRegister) ? lowValueOfRegister.toString() : null);
		BigDecimal consumptionOfRegister = new BigDecimal("0");
		int digit=0;
		String scale="";
		// Builds the register's full scale as a string of nines, one for each digit left of the
		// decimal point; 5 digits give 99999.
		for(digit=0;digit<reg.getNumberOfDigitsLeft().intValue();digit++)
		{
			scale=new StringBuilder(String.valueOf(scale)).append("9").toString();
		}

		BigDecimal fullScale=new BigDecimal(scale);
		// a lower current read means the register rolled over past its full scale
		if("RC".equalsIgnoreCase(currMeterReadRemark) && currentRegisterRead.compareTo(previousRegisterRead)<0 || currentRegisterRead.compareTo(previousRegisterRead)<0)
				{
			// Worked example: with full scale 99999, previous 99990 and current 15, usage is 99999
			// - 99990 + 15 + 1 = 25. The + 1 counts the step from 99999 back to 0.
			consumptionOfRegister =fullScale.subtract(previousRegisterRead).add(currentRegisterRead).add(new BigDecimal("1"));
				}
		else
		{
			consumptionOfRegister = currentRegisterRead.subtract(previousRegisterRead);
		}
		
		// The usage is scaled by the installation constant times the register constant. If no
		// history row links the register's configuration to this service point, the factor is zero
		// and so is the scaled usage. Example: usage 25 with factor 2 gives 50.
		consumptionOfRegister = consumptionOfRegister.multiply(getMultiplyingFactor(spID.getEntity(), reg));
		
		
		// Steps in this path: find the last removed meter on the service point, add that meter's
		// final usage when its status is active, then check the combined usage. When no meter was
		// removed, the plain checks below apply to the new meter's usage alone.
		if (isNull(meterReadingInfoForLastBill) && rowCountForFirstBill>0) {
			BigDecimal consumptionOld = new BigDecimal("0");
			BigDecimal read = new BigDecimal("0");
			BigDecimal readOld = new BigDecimal("0");
			MeterStatusLookup mtrStatus = MeterStatusLookup.constants.RETIRED;
			MeterRead_Id mrIdRemovalOld = null, mrIdOld = null;
			MeterConfiguration_Id mtrConfigOld = null;
			Map<String, Object> ReadingInfoMap1 = null;
			StringBuffer qryBuff = new StringBuffer("");
			qryBuff.append(" select MTR_CONFIG_ID , REMOVAL_MR_ID from CI_SP_MTR_HIST where ");
			qryBuff.append(" SP_ID=:spId and REMOVAL_DTTM is not Null order by REMOVAL_DTTM desc ");
			PreparedStatement qry = createPreparedStatement(qryBuff.toString());
			qry.bindId("spId", spID);
			// Only removed meters count (REMOVAL_DTTM not null), newest removal first, so the
			// meter taken out most recently becomes the old meter.
			if (notNull(qry.firstRow())) {
				String mtrConfig = qry.firstRow().getString(
						"MTR_CONFIG_ID");
				mtrConfigOld = new MeterConfiguration_Id(mtrConfig);
				String mrIdRemoval = qry.firstRow().getString(
						"REMOVAL_MR_ID");
				mrIdRemovalOld = new MeterRead_Id(mrIdRemoval);
				Meter previousMtr=mtrConfigOld.getEntity().getMeter();
				mtrStatus =previousMtr.getMeterStatus();
				// The old meter is added in only when its status isActive. Any other status takes
				// the else branch, which records "Previous Meter Faulty" as a pass and returns at
				// once, before the consumption keys and the row update further down.
				if(mtrStatus.isActive())
				{
					logger.info("***Emtered Into Meter Changed Case -Old Meter Consumption ***");
					Map<String, Object> ReadingInfoMap = getRegisterReadValues(mrIdRemovalOld);
					
					// KWH CONSUMPTION OF OLD METER //
					if((!isNull(ReadingInfoMap.get("RegKwhId"))) && "KWH".equalsIgnoreCase(uom)){
						logger.info("*** Old Meter KWH COnsumption ***");
						read=(BigDecimal) ReadingInfoMap.get("KWHReading");
						RegisterRead_Id kwhId=(RegisterRead_Id) ReadingInfoMap.get("RegKwhId");
						Register registerold=kwhId.getEntity().getRegister();
						// The old meter's start point is its last billed read other than the
						// removal read, or its install read when it was never billed; the removal
						// read is the end point.
						MeterReadingInfo meterReadingInfo = getLastOldMeterReadDetails(mtrConfigOld,mrIdRemovalOld);
						if(notNull(meterReadingInfo))
						{
						mrIdOld = meterReadingInfo.getPrevMrId();
						ReadingInfoMap1 = getRegisterReadValues(mrIdOld);
						}
						else
						{
							mrIdOld=getPrevMeterReadfromSpMtrEvt(mtrConfigOld);
							ReadingInfoMap1 = getRegisterReadValues(mrIdOld);
						}
						if(notNull(ReadingInfoMap1)){
							readOld=(BigDecimal) ReadingInfoMap1.get("KWHReading");
						}
						// The old usage gets rollover handling from the old register's digits and
						// its own multiplying factor before being added. Example: old usage 40
						// with factor 1 plus new usage 50 gives 90 for the checks.
						consumptionOld=getConsumptionRNC(mrIdOld, registerold, readOld, read);
						BigDecimal consumpMF= (consumptionOld.multiply(getMultiplyingFactor(spID.getEntity(), registerold)));
						consumptionOfRegister=consumptionOfRegister.add(consumpMF);
					}
					// KVAH CONSUMPTION OF OLD METER //
					else if((!isNull(ReadingInfoMap.get("RegKvahId"))) && "KVAH".equalsIgnoreCase(uom)){
						logger.info("*** Old Meter KVAH COnsumption ***");
						read=(BigDecimal) ReadingInfoMap.get("KVAHReading");
						RegisterRead_Id kvahId=(RegisterRead_Id) ReadingInfoMap.get("RegKvahId");
						Register registerold=kvahId.getEntity().getRegister();
						MeterReadingInfo meterReadingInfo = getLastOldMeterReadDetails(mtrConfigOld,mrIdRemovalOld);
						if(notNull(meterReadingInfo))
						{
						mrIdOld = meterReadingInfo.getPrevMrId();
						ReadingInfoMap1 = getRegisterReadValues(mrIdOld);
						}
						else
						{
							mrIdOld=getPrevMeterReadfromSpMtrEvt(mtrConfigOld);
							ReadingInfoMap1 = getRegisterReadValues(mrIdOld);
						}
						if(notNull(ReadingInfoMap1)){
							readOld=(BigDecimal) ReadingInfoMap1.get("KVAHReading");
						}
						consumptionOld=getConsumptionRNC(mrIdOld, registerold, readOld, read);
						BigDecimal consumpMF= (consumptionOld.multiply(getMultiplyingFactor(spID.getEntity(), registerold)));
						consumptionOfRegister=consumptionOfRegister.add(consumpMF);
					}
					
					// CHECK VALIDATION OF LOW, HIGH OR ZERO CONSUMPTION
					if (notNull(lowValueOfRegister) && consumptionOfRegister.compareTo(lowValueOfRegister) < 0
							&& !consumptionOfRegister.equals(new BigDecimal("0"))) {
						logger.info("*** 3 ***");
						validationPass = false;
						readingValidationMap.put("FAILD", "Low Consumption");
						readingValidationMap.put("UOM", uom);
					} else if (notNull(highValueOfRegister) && consumptionOfRegister
							.compareTo(highValueOfRegister) > 0) {
						logger.info("*** 4 ***");
						validationPass = false;
						readingValidationMap.put("FAILD", "High Consumption");
						readingValidationMap.put("UOM", uom);
					} else if (consumptionOfRegister.equals(new BigDecimal("0"))) {
						logger.info("*** 4 ***");
						validationPass = false;
						readingValidationMap.put("FAILD", "Zero Consumption");
						readingValidationMap.put("UOM", uom);
					}
				}
				else{
					readingValidationMap.put("PASS", "Previous Meter Faulty");
					return validationPass;
				}
			}
			else if (previousRegisterRead.equals(currentRegisterRead)){
				logger.info("*** 1 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Zero Consumption");
				readingValidationMap.put("UOM", uom);
			}
			
			else if (notNull(lowValueOfRegister) && consumptionOfRegister.compareTo(lowValueOfRegister) < 0) {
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
		}
		else {
			// Normal case: zero usage is detected by equal readings, before the scaled usage is
			// looked at. The checks stop at the first that fails, in the order zero, low, high.
			if (previousRegisterRead.equals(currentRegisterRead)){
				logger.info("*** 1 ***");
				validationPass = false;
				readingValidationMap.put("FAILD", "Zero Consumption");
				readingValidationMap.put("UOM", uom);
			}
			else if (notNull(lowValueOfRegister) && consumptionOfRegister.compareTo(lowValueOfRegister) < 0) {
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

		}

		// The usage is stored as a whole-number string with any fraction dropped, under KWHCONS or
		// KVAHCONS according to the unit.
		BigInteger consump = consumptionOfRegister.toBigInteger();
		if("KWH".equalsIgnoreCase(uom)){
			readingValidationMap.put("KWHCONS", consump.toString());
		}
		else if ("KVAH".equalsIgnoreCase(uom)){
			readingValidationMap.put("KVAHCONS", consump.toString());
		}
		// The current read is scanned again to get its register read ids for registers without a
		// time of use. On failure, the id for this unit is written next to the criterion, so the
		// current read needs such a register of that unit.
		Map<String, Object> currentReadingMap = getRegisterReadValues(currentMrId);
		RegisterRead_Id kwhRead_Id=(RegisterRead_Id) currentReadingMap.get("RegKwhId");
		RegisterRead_Id kvahRead_Id=(RegisterRead_Id) currentReadingMap.get("RegKvahId");
		// Only a failure updates the row; a pass leaves that unit's criterion and register read
		// columns untouched.
		if (!validationPass) {
			CmChkPradtRd_DTO pradtRd_DTO=rdId.getEntity().getDTO();
			if("KWH".equalsIgnoreCase(uom)){
				pradtRd_DTO.setPreAdtCritKwh(readingValidationMap.get("FAILD"));
				pradtRd_DTO.setRegReadKwhId(kwhRead_Id.getIdValue().trim());
			}
			else if ("KVAH".equalsIgnoreCase(uom)){
				pradtRd_DTO.setPreAdtCritKvah(readingValidationMap.get("FAILD"));
				pradtRd_DTO.setRegRdKvahId(kvahRead_Id.getIdValue().trim());
			}
			rdId.getEntity().setDTO(pradtRd_DTO);
		}
		return validationPass;
	}
	
	/**
	 * Usage between two readings of the old register. It is finalRead minus initialRead, or, when
	 * finalRead is lower, the rollover form: full scale minus initialRead plus finalRead plus 1.
	 * The full scale is a run of nines, one for each digit left of the old register's decimal
	 * point. Example with 4 digits: initial 9995 and final 3 give 9999 - 9995 + 3 + 1 = 8.
	 */
	private BigDecimal getConsumptionRNC(MeterRead_Id mrIdOld,Register reg,BigDecimal initialRead,BigDecimal finalRead){
		BigDecimal consumptionOld = new BigDecimal("0");
		MeterReadRemark oldMeterReadRemark1=null;
		MeterReadRemarks meterReadRemarks= mrIdOld.getEntity().getRemarks();
		for(MeterReadRemark readRemark:meterReadRemarks){
			oldMeterReadRemark1=readRemark;
			break;
		}
		String oldMeterReadRemark = null;
		if(!isNull(oldMeterReadRemark1))
		{
			oldMeterReadRemark=oldMeterReadRemark1.fetchIdMeterReaderRemark().getId().getIdValue().trim();
		}
		int digit=0;
		String fscale="";
		for(digit=0;digit<reg.getNumberOfDigitsLeft().intValue();digit++)
		{
			fscale=new StringBuilder(String.valueOf(fscale)).append("9").toString();
		}
		BigDecimal fullScaleD=new BigDecimal(fscale);
		// a lower final read means the register rolled over past its full scale
		if("RC".equalsIgnoreCase(oldMeterReadRemark) && finalRead.compareTo(initialRead)<0 || finalRead.compareTo(initialRead)<0){
			consumptionOld= fullScaleD.subtract(initialRead).add(finalRead).add(new BigDecimal("1"));
		}
		else
		{
		consumptionOld = finalRead.subtract(initialRead);
		}
		return consumptionOld;
	}
	
	/**
	 * Holds one billed read as found by getLastMeterReadDetails: the meter read id, the end
	 * reading, its unit, the end read date time, the configuration id and the bill segment end
	 * date. Its fields are set only in the constructor. As a non-static inner class, each instance
	 * is created through an enclosing CmCommonUtilsPreAdtNew2.
	 */
	public class MeterReadingInfo {
		private MeterRead_Id prevMrId;
		private BigDecimal prevRead;
		private UnitOfMeasure_Id uomCD;
		private DateTime prevReadDttm;
		private MeterConfiguration_Id meterConfigId;
		private Date endDate;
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
	 * Runs validateRegisterRead for KWH and then for KVAH, each only when both its previous and
	 * current readings are non-null, and both share one result map. The service point and
	 * agreement come from getServicePointIdfromMrId. The current register ids and read date time
	 * come from getRegisterReadValues. A KWH "High Consumption" failure returns before KVAH is
	 * checked, and any KVAH failure returns at once.
	 */
	public Map<String, String> currentPreviousReadsValidations(CmChkPradtRd_Id rdId,MeterRead_Id currentMrId,
			BigDecimal currentKwhReading,BigDecimal currentKvahReading,BigDecimal previousKwhReading,BigDecimal previousKvahReading,String currReadRemarks, MeterReadingInfo meterReadingInfoForLastBill,int rowCountForFirstBill){
		Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMrId);
		Map<String, Object> currentReadingInfoMap = getRegisterReadValues(currentMrId);
		Map<String, String> readingValidationMap = new HashMap<String, String>(
				4);
		

		logger.info(new StringBuilder("SP id object value returned is:")
				.append(sPointIdsAId.get("spID")).toString());
		// getServicePointIdfromMrId stores the ServicePoint entity under "spID", so the value is
		// cast to ServicePoint and its id is taken here.
		ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
		ServicePoint_Id sPointId = sPoint.getId();
		ServiceAgreement_Id saID = (ServiceAgreement_Id) sPointIdsAId.get("saID");
		
		// VALIDATION ON KWH//
		boolean validatiosnPass=true;
		if(!isNull(previousKwhReading) && !isNull(currentKwhReading)){
			logger.info(new StringBuilder("value of the register is:").append(currentReadingInfoMap.get("RegKwhId")).toString());
			// The current read's KWH register without a time of use supplies the register whose
			// digits, constants and estimate the check uses.
			RegisterRead_Id registerReadId=(RegisterRead_Id) currentReadingInfoMap.get("RegKwhId");
			Register_Id regId=registerReadId.getEntity().getDTO().getRegisterId();
			// The "PreviousReadDttm" entry of the current read's map holds the current read's own
			// date time, which is what the estimate is run for.
			DateTime currReadDateTime=(DateTime) currentReadingInfoMap.get("PreviousReadDttm");
			Register register=regId.getEntity();	
			validatiosnPass=validateRegisterRead(rdId,currentMrId,previousKwhReading, currentKwhReading,"KWH",readingValidationMap,currReadRemarks, sPointId, register,currReadDateTime,saID, meterReadingInfoForLastBill, rowCountForFirstBill);
			// Only a high failure on KWH stops early; a zero or low KWH failure still lets the
			// KVAH check run.
			if (!validatiosnPass) {
				if(readingValidationMap.get("FAILD").equals("High Consumption"))
					return readingValidationMap;
			}
		}
		else{
			logger.info("*** previousKwhReading/currentKwhReading or both not available ***");
		}
		
		// VALIDATION ON KVAH//
		
		if(!isNull(previousKvahReading) && !isNull(currentKvahReading)){
			RegisterRead_Id registerReadId=(RegisterRead_Id) currentReadingInfoMap.get("RegKvahId");
			Register_Id regId=registerReadId.getEntity().getDTO().getRegisterId();
			DateTime currReadDateTime=(DateTime) currentReadingInfoMap.get("PreviousReadDttm");
			Register register=regId.getEntity();	
			// The KVAH call comes first in the and, so the KVAH check runs even after a KWH
			// failure. When both fail, KVAH's criterion overwrites KWH's "FAILD" value in the
			// shared map.
			validatiosnPass=validateRegisterRead(rdId,currentMrId,previousKvahReading, currentKvahReading,"KVAH",readingValidationMap,currReadRemarks, sPointId, register,currReadDateTime,saID, meterReadingInfoForLastBill, rowCountForFirstBill) && validatiosnPass;
			if (!validatiosnPass) {
				return readingValidationMap;
			}
		}
		else{
			logger.info("*** previousKvahReading/currentKvahReading or both not available ***");
		}
		// validatiosnPass is false when any check that ran failed. When both units are
		// skipped it stays true, and "PASS" is set to "OK".
		if(validatiosnPass)
		readingValidationMap.put("PASS", "OK");
		
		return readingValidationMap;
	}
	
	
		
	/**
	 * Turns the reader's remark on the current read into a result, but only for a meter whose
	 * status value, trimmed, is "A", ignoring case. For such a meter each listed remark code,
	 * matched ignoring case, fails with its description. Any other remark, including null, passes
	 * as "OK". A meter with any other status passes as "OK" whatever the remark. Example: an "A"
	 * meter with remark "mb" gives "FAILD" = "Meter Burnt".
	 */
	public Map<String,String> currentPreviousRemarksValidations(MeterRead_Id currentMrId , String meterReadRemark)
	{
		MeterStatusLookup meterStatusLookup = currentMrId.getEntity().getMeterConfiguration().getMeter().getMeterStatus();
		
		logger.info("*** meterStatusLookup.value ***" + meterStatusLookup.value());
		logger.info("*** current meterReadRemark ***" + meterReadRemark);
		// create a hashmap to store the result
		Map<String,String> readingValidationMap = new HashMap<String,String>(2);
				
		
		// The status is compared through its value, trimmed and ignoring case.
		if("A".equalsIgnoreCase(meterStatusLookup.value().trim()))
		{
			
			if("PL".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Premise Lock");
				return readingValidationMap;
			}
			if("ANT".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Address Not Traceable");
				return readingValidationMap;
			}	
			if("RNT".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Reading not taken");
				return readingValidationMap;
			}	
			if("GB".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Glass Broken");
				return readingValidationMap;
			}
			if("MB".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Burnt");
				return readingValidationMap;
			}	
			if("MDS".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Dead Stop");
				return readingValidationMap;
			}	
			if("MF".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Faulty");
				return readingValidationMap;
			}	
			if("HOLE".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Hole in Meter Body");
				return readingValidationMap;
			}
			if("MNF".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Site Found-Meter Not Found");
				return readingValidationMap;
			}	
			if("MC".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Change");
				return readingValidationMap;
			}	
			if("GBNR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Glass Broken No Read");
				return readingValidationMap;
			}
			if("MBNR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Burnt No Read");
				return readingValidationMap;
			}	
			if("MDSN".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Meter Dead Stop No Read");
				return readingValidationMap;
			}	
			if("HONR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("FAILD","Hole in Meter Body No Read");
				return readingValidationMap;
			}	
			
			readingValidationMap.put("PASS","OK");
			return readingValidationMap;
			
			
		}
		else
		{
			readingValidationMap.put("PASS","OK");
			return readingValidationMap;
		}
		
		
	}
	/**
	 * Same remark table as currentPreviousRemarksValidations with the outcome reversed. For a
	 * meter whose status is "A", a listed remark gives "PASS" with its description, and any other
	 * remark, including null, gives "FAILD" with the value "OK". A meter with any other status
	 * gives "PASS" = "Meter Faulty". The value "OK" can therefore appear under "FAILD" in this
	 * method.
	 */
	public Map<String,String> currentPreviousRemarksValidationsNew(MeterRead_Id currentMrId , String meterReadRemark)
	{
		MeterStatusLookup meterStatusLookup = currentMrId.getEntity().getMeterConfiguration().getMeter().getMeterStatus();
		
		logger.info("*** meterStatusLookup.value ***" + meterStatusLookup.value());
		logger.info("*** current meterReadRemark ***" + meterReadRemark);
		// create a hashmap to store the result 
		Map<String,String> readingValidationMap = new HashMap<String,String>(2);
				
		
		if("A".equalsIgnoreCase(meterStatusLookup.value().trim()))
		{
			
			if("PL".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Premise Lock");
				return readingValidationMap;
			}
			if("ANT".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Address Not Traceable");
				return readingValidationMap;
			}	
			if("RNT".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Reading not taken");
				return readingValidationMap;
			}	
			if("GB".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Glass Broken");
				return readingValidationMap;
			}
			if("MB".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Burnt");
				return readingValidationMap;
			}	
			if("MDS".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Dead Stop");
				return readingValidationMap;
			}	
			if("MF".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Faulty");
				return readingValidationMap;
			}	
			if("HOLE".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Hole in Meter Body");
				return readingValidationMap;
			}
			if("MNF".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Site Found-Meter Not Found");
				return readingValidationMap;
			}	
			if("MC".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Change");
				return readingValidationMap;
			}	
			if("GBNR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Glass Broken No Read");
				return readingValidationMap;
			}
			if("MBNR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Burnt No Read");
				return readingValidationMap;
			}	
			if("MDSN".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Meter Dead Stop No Read");
				return readingValidationMap;
			}	
			if("HONR".equalsIgnoreCase(meterReadRemark))
			{
				readingValidationMap.put("PASS","Hole in Meter Body No Read");
				return readingValidationMap;
			}	
			
			readingValidationMap.put("FAILD","OK");
			return readingValidationMap;
			
			
		}
		else
		{
			readingValidationMap.put("PASS","Meter Faulty");
			return readingValidationMap;
		}
		
		
	}
	/**
	 * Method to check that the current read date is later than the
	 * read date of the previous bill segment end read or install read.
	 * 
	 * @param binderId
	 * @param sysOrBusDate
	 * @param acctID
	 * @param currentReadDttm
	 * @param currentMeterRead
	 * @return
	 */
	public Map<String,String> getDateCheck(String binderId, DateTime sysOrBusDate,Account_Id acctID,DateTime currentReadDttm, MeterRead currentMeterRead)
	{
		// Fails the read when its date time is not strictly later than the previous read that the
		// business component's getBillSegmentEndReadDateorInstallRead returns for this service
		// point and account. compareTo below 1 covers both earlier and equal, so a current read at
		// the same instant as the previous one fails with "Current Read Date not in RSP".
		// Otherwise "PASS" is "OK".
		boolean dtcheck = true;
		
		
		CmMeterReadsBusinessComponant_Impl cmMeterReadsBusinessComponant_Impl = new CmMeterReadsBusinessComponant_Impl();
		
		// The service point is found through the pre-audit read row of the current read, so the
		// read needs a CmChkPradtRd row for this lookup to give a service point.
		Map<String, Object> sPointIdsAId = getServicePointIdfromMrId(currentMeterRead.getId());
		logger.info("SP id object value returned is:" + sPointIdsAId.get("spID"));
		ServicePoint sPoint = (ServicePoint) sPointIdsAId.get("spID");
		
		// A new business component instance supplies the previous read, and its read date time
		// becomes the lower bound.
		MeterRead_Id prvMeterRead_Id = cmMeterReadsBusinessComponant_Impl.getBillSegmentEndReadDateorInstallRead(currentMeterRead, sPoint,acctID.getEntity());
		DateTime readDttm = prvMeterRead_Id.getEntity().getDTO().getReadDateTime();
		   
		   Map<String,String> readingValidationMap = new HashMap<String,String>(2);
		   
		   logger.info("---Getting Read Search period for this binder"
					+ " i.e RSP_Start date and RSP_End date via getRSPDateRange() method--------");
		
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

		// By the Comparable contract compareTo gives a negative number, zero or a positive number,
		// so a result below 1 means the current read is not after the previous one.
		if(currentReadDttm.compareTo(readDttm)< 1)
		{
			dtcheck = false;
			readingValidationMap.put("FAILD","Current Read Date not in RSP");
			return readingValidationMap;
		}
		readingValidationMap.put("PASS","OK");
		return readingValidationMap;
	}
	
	/**
	 * Method to estimate the high and low consumption of a register
	 * from the trend area of the service point's premise
	 * @param servicePoint
	 * @param register
	 * @param readDateTime
	 * @param serviceAgreement
	 * @return
	 */
	private Map<String,Object> getHighLowConsumption(ServicePoint_Id servicePoint, Register register, DateTime readDateTime, ServiceAgreement_Id serviceAgreement)
	{
		// Gets the register's usage limits by running the trend area's meter read estimation
		// algorithm in HIGH_LOW mode. The trend area comes from the service point's premise, and
		// the trend class is the fixed id "HARYANA". If either cannot be found, or the algorithm
		// returns no component, the map comes back empty. Callers read "High Consumption" and "Low
		// Consumption" from it.
		TrendArea_Id premiseTrendArea = null;
		TrendArea trendArea = null;
		TrendClass trendClass = null;
		TrendClass_Id trendid = null;
		// The estimate type is the HIGH_LOW constant in string form.
		String estimateType = CmMeterReadConstants.HIGH_LOW.toString();
		BigDecimal lowestEsimationConsumption = BigDecimal.ZERO;
		BigDecimal highestEsimationConsumption = BigDecimal.ZERO;
		
		 Map<String,Object> highLowMap= new HashMap<String,Object>(2);
		
		// A null service point leaves trendArea null, which leads to the empty-map branch.
		if(notNull(servicePoint))
		{
			Premise_Id premise_Id = servicePoint.getEntity().getDTO().getPremiseId();
			premiseTrendArea = getTrendArea(premise_Id);
			trendArea = notNull(premiseTrendArea) ? premiseTrendArea.getEntity() : null;
			logger.info("TrendArea for Metre Read Estimation :" + trendArea);
		}
		
		trendid = new TrendClass_Id("HARYANA");
		trendClass = trendid.getEntity();
		
		logger.info("TrendClass for Meter Read Estimation :" + trendClass);
		
		MeterReadEstimationAlgorithmSpot meterReadEstimationComp = null;
		
		// Both the trend area and the trend class must exist before the algorithm is run.
		if(notNull(trendArea) && notNull(trendClass))
		{
			meterReadEstimationComp = getMeterReadEstimationComponents(register, estimateType, readDateTime, serviceAgreement.getEntity(), servicePoint.getEntity(), trendArea, trendClass);
			// Low comes from the estimated register reading and high from the estimated raw usage.
			// Each is rounded to a whole number with Math.round, so 12.5 becomes 13, 12.49 becomes
			// 12 and -2.5 becomes -2. A null value leaves that side at zero, and a null component
			// leaves both keys out.
			if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRegisterReading()))
				lowestEsimationConsumption = new BigDecimal (Math.round(meterReadEstimationComp.getEstimatedRegisterReading().doubleValue()));
			if(meterReadEstimationComp != null && notNull(meterReadEstimationComp.getEstimatedRawUsage()))
				highestEsimationConsumption = new BigDecimal (Math.round(meterReadEstimationComp.getEstimatedRawUsage().doubleValue()));
			 
			if(meterReadEstimationComp != null)
			{
				highLowMap.put("High Consumption", highestEsimationConsumption);
				highLowMap.put("Low Consumption", lowestEsimationConsumption);
			}
		}
		else
			logger.info("TrendArea Or TrendClass for Meter Read Estimation are undefined");

		return highLowMap;
	}
	
	/**
	 * Method to get the trend area of a premise
	 * @param premise
	 * @return the trend area id, or null when the premise has none
	 */
	private TrendArea_Id getTrendArea(Premise_Id premise)
	{
		// Returns null both for a premise without a trend area and for one whose trend area has no
		// TrendArea row, since the query joins the two. listSize is checked before firstRow is
		// read.
		TrendArea_Id trendArea = null;
		
		StringBuffer qryBuff = null;
		qryBuff = new StringBuffer("");
		qryBuff.append(" from Premise prem,TrendArea trendArea ");
		qryBuff.append(" where prem.id =:premiseId ");
		qryBuff.append(" and prem.trendArea=trendArea.id ");
		
		Query getTrendAreaQuery = createQuery(qryBuff.toString());
		getTrendAreaQuery.bindId("premiseId", premise);
		getTrendAreaQuery.addResult("trendAreaCD", "trendArea.id");
		
		if(getTrendAreaQuery.listSize() > 0)
			trendArea = (TrendArea_Id) getTrendAreaQuery.firstRow();
		
		return trendArea;
	}
	
	/**
	 * Method to get the service point and service agreement of a meter read,
	 * taken from the first row that has a start meter read
	 * @param mrId
	 * @return map with the service point under "spID" and the service agreement id under "saID"
	 */
	public Map<String,Object> getServicePointIdfromMrId(MeterRead_Id mrId)
	{
		// Starts from the pre-audit read row of the meter read, so it only finds something for
		// reads that already have a CmChkPradtRd row. It follows that row's configuration to its
		// service point meter history and keeps links whose service point and account match the
		// row. Among those, the first link with a start meter read supplies both values, and with
		// no match both map values are null. "spID" holds the ServicePoint entity, not an id.
		ServicePoint spId = null;
		ServiceAgreement_Id saID = null;
		MeterRead_Id startMrID;
		List<QueryResultRow> sasplist;
		Map<String,Object> saSpIdMap= new HashMap<String,Object>(2);

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,CmChkPradtRd rd, ");
		qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
		qryBuff.append(" where rd.meterReadId=:mrId ");
		qryBuff.append(" and rd.meterConfiguration=spmtrhist.meterConfiguration ");
		qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
		qryBuff.append(" and  sasp.serviceAgreement = sa.id ");
		qryBuff.append(" and  rd.account = sa.account ");
		qryBuff.append(" and  rd.servicePoint = sasp.servicePoint ");

		Query<QueryResultRow>  qry = createQuery(qryBuff.toString());
		qry.bindId("mrId", mrId);
		qry.addResult("sPointId", "spmtrhist.servicePoint");
		qry.addResult("saId", "sa.id");
		qry.addResult("startMrId", "sasp.startMeterReadId");

		sasplist = qry.list();
		
		if(sasplist.size() > 0)
		{
			for(QueryResultRow sasp:sasplist)
			{
				startMrID = (MeterRead_Id) sasp.get("startMrId");
				// Links without a start meter read are passed over; the loop stops at the first
				// link that has one.
				if(notNull(startMrID))
				{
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
	 * Method to run the trend area's meter read estimation algorithm for a register
	 * @param register
	 * @return the invoked algorithm component, or null when it fails
	 */
	private MeterReadEstimationAlgorithmSpot getMeterReadEstimationComponents(Register register, String estimateTypeLookup, DateTime readDateTime, ServiceAgreement serviceAgreement, ServicePoint servicePoint, TrendArea trendArea, TrendClass trendClass)
	{
		// Fills the algorithm's inputs: from the register, its consumption type, digits, constant,
		// unit and peak flag; and the read date time, agreement, service point, trend area and
		// trend class. It then invokes the algorithm so the caller can read the estimated values.
		// The time of use is set only when the register has one. Any exception is printed and
		// turned into a null return.
		try{
		System.out.println("");
		MeterReadEstimationAlgorithmSpot meterReadEstimationComp = (MeterReadEstimationAlgorithmSpot) 
				trendArea.getMeterReadEstimationAlgorithm().getAlgorithmComponent(MeterReadEstimationAlgorithmSpot.class);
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
		if(notNull(register.getTimeOfUseId()))
			meterReadEstimationComp.setTimeOfUse(register.getTimeOfUseId().getEntity());
		meterReadEstimationComp.setTrendArea(trendArea);
		meterReadEstimationComp.setTrendClass(trendClass);
		meterReadEstimationComp.setUnitOfMeasure(register.getUnitOfMeasure());
		
		// invoke fills the estimated register reading and raw usage that getHighLowConsumption
		// reads back.
		meterReadEstimationComp.invoke();
		
		return meterReadEstimationComp;
		}
		catch(Exception e)
		{
			// The stack trace goes to standard error and nothing is recorded through addError, so
			// a failed estimate shows up only as missing limits.
			e.printStackTrace();
			MeterReadEstimationAlgorithmSpot td=null;
			return td;
		}
	}

	// Collects the time-of-use register read values and ids of a meter read, keyed by UOM and TOD slot
	public Map<String,Object> getTodsRegReadValueAndId(MeterRead_Id mrId){
		
		// Scans a meter read's register reads. For each KWH or KVAH register whose time-of-use id
		// is in the seven-slot scheme, it stores the reading under "KwhRdTodN" or "KvahRdTodN" and
		// the register read id under "RegKwhTodNId" or "RegKvahTodNId". N runs from 1 ("22-5:30")
		// to 7 ("21-22"). "readID" holds the meter read entity but is put only when at least one
		// slot matched, so a read without time-of-use registers gives an empty map. Registers
		// without a time of use, and unknown labels, are skipped.
		logger.info(new StringBuilder("").append("*** ").append("Start TimeStamp- getTodsRegReadValueAndId").append("***")
				.append(this.getSystemDateTime().getTime()).toString());

		MeterReadRegisterReads meterReadRegisterReads = mrId.getEntity().getRegisterReads();

		BigDecimal mrKwhTod1 = new BigDecimal(0);
		BigDecimal mrKwhTod2= new BigDecimal(0);
		BigDecimal mrKwhTod3= new BigDecimal(0);
		BigDecimal mrKwhTod34= new BigDecimal(0);
		BigDecimal mrKwhTod4= new BigDecimal(0);
		BigDecimal mrKwhTod5= new BigDecimal(0);
		BigDecimal mrKwhTod6= new BigDecimal(0);
		BigDecimal mrKwhTod7= new BigDecimal(0);

		BigDecimal mrKvahTod1 = new BigDecimal(0);
		BigDecimal mrKvahTod2= new BigDecimal(0);
		BigDecimal mrKvahTod3= new BigDecimal(0);
		BigDecimal mrKvahTod4= new BigDecimal(0);
		BigDecimal mrKvahTod5= new BigDecimal(0);
		BigDecimal mrKvahTod6= new BigDecimal(0);
		BigDecimal mrKvahTod7= new BigDecimal(0);
		BigDecimal mrKvahTod8= new BigDecimal(0);

		RegisterRead_Id kwhTod1Rd_Id = null;
		RegisterRead_Id kwhTod2Rd_Id = null;
		RegisterRead_Id kwhTod3Rd_Id = null;
		RegisterRead_Id kwhTod34Rd_Id = null;
		RegisterRead_Id kwhTod4Rd_Id = null;
		RegisterRead_Id kwhTod5Rd_Id = null;
		RegisterRead_Id kwhTod6Rd_Id = null;
		RegisterRead_Id kwhTod7Rd_Id = null;
		RegisterRead_Id kwhTod8Rd_Id = null;

		RegisterRead_Id kvahTod1Rd_Id = null;
		RegisterRead_Id kvahTod2Rd_Id = null;
		RegisterRead_Id kvahTod3Rd_Id = null;
		RegisterRead_Id kvahTod4Rd_Id = null;
		RegisterRead_Id kvahTod5Rd_Id = null;
		RegisterRead_Id kvahTod6Rd_Id = null;
		RegisterRead_Id kvahTod7Rd_Id = null;
		RegisterRead_Id kvahTod8Rd_Id = null;

		Map<String,Object> todsMap  = new HashMap<>(6);

		for (RegisterRead read : meterReadRegisterReads) {

			// The unit code is trimmed and compared exactly, so it must be upper-case "KWH" or
			// "KVAH" to match.
			if("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod1=read.getRegisterReading();
						kwhTod1Rd_Id=read.getId();
						todsMap.put("KwhRdTod1", mrKwhTod1);
						todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod2=read.getRegisterReading();
						kwhTod2Rd_Id=read.getId();
						todsMap.put("KwhRdTod2", mrKwhTod2);
						todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod3=read.getRegisterReading();
						kwhTod3Rd_Id=read.getId();
						todsMap.put("KwhRdTod3", mrKwhTod3);
						todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod4=read.getRegisterReading();
						kwhTod4Rd_Id=read.getId();
						todsMap.put("KwhRdTod4", mrKwhTod4);
						todsMap.put("RegKwhTod4Id", kwhTod4Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod5=read.getRegisterReading();
						kwhTod5Rd_Id=read.getId();
						todsMap.put("KwhRdTod5", mrKwhTod5);
						todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod6=read.getRegisterReading();
						kwhTod6Rd_Id=read.getId();
						todsMap.put("KwhRdTod6", mrKwhTod6);
						todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod7=read.getRegisterReading();
						kwhTod7Rd_Id=read.getId();
						todsMap.put("KwhRdTod7", mrKwhTod7);
						todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
				continue;

			} else if("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod1=read.getRegisterReading();
						kvahTod1Rd_Id=read.getId();
						todsMap.put("KvahRdTod1", mrKvahTod1);
						todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod2=read.getRegisterReading();
						kvahTod2Rd_Id=read.getId();
						todsMap.put("KvahRdTod2", mrKvahTod2);
						todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod3=read.getRegisterReading();
						kvahTod3Rd_Id=read.getId();
						todsMap.put("KvahRdTod3", mrKvahTod3);
						todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod4=read.getRegisterReading();
						kvahTod4Rd_Id=read.getId();
						todsMap.put("KvahRdTod4", mrKvahTod4);
						todsMap.put("RegKvahTod4Id", kvahTod4Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod5=read.getRegisterReading();
						kvahTod5Rd_Id=read.getId();
						todsMap.put("KvahRdTod5", mrKvahTod5);
						todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod6=read.getRegisterReading();
						kvahTod6Rd_Id=read.getId();
						todsMap.put("KvahRdTod6", mrKvahTod6);
						todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod7=read.getRegisterReading();
						kvahTod7Rd_Id=read.getId();
						todsMap.put("KvahRdTod7", mrKvahTod7);
						todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
				continue;
			}
		}

		logger.info(new StringBuilder("").append("*** ").append("End TimeStamp- getTodsRegReadValueAndId").append("***")
				.append(this.getSystemDateTime().getTime()).toString());
		return todsMap;
	}

	/**
	 * Eight-slot version of getTodsRegReadValueAndId. "08-17:30" fills slot 3 and "17:30-18" fills
	 * slot 4, while "18-18:30", "18:30-19", "19-21" and "21-22" move to slots 5 to 8. The
	 * seven-slot label "08-18" is not recognised, so such a register is skipped.
	 */
	public Map<String,Object> getTodsEightRegReadValueAndId(MeterRead_Id mrId){
		
		logger.info(new StringBuilder("").append("*** ").append("Start TimeStamp- getTodsRegReadValueAndId").append("***")
				.append(this.getSystemDateTime().getTime()).toString());

		MeterReadRegisterReads meterReadRegisterReads = mrId.getEntity().getRegisterReads();

		BigDecimal mrKwhTod1 = new BigDecimal(0);
		BigDecimal mrKwhTod2= new BigDecimal(0);
		BigDecimal mrKwhTod3= new BigDecimal(0);
		BigDecimal mrKwhTod34= new BigDecimal(0);
		BigDecimal mrKwhTod4= new BigDecimal(0);
		BigDecimal mrKwhTod5= new BigDecimal(0);
		BigDecimal mrKwhTod6= new BigDecimal(0);
		BigDecimal mrKwhTod7= new BigDecimal(0);
		BigDecimal mrKwhTod8= new BigDecimal(0);

		BigDecimal mrKvahTod1 = new BigDecimal(0);
		BigDecimal mrKvahTod2= new BigDecimal(0);
		BigDecimal mrKvahTod3= new BigDecimal(0);
		BigDecimal mrKvahTod34= new BigDecimal(0);
		BigDecimal mrKvahTod4= new BigDecimal(0);
		BigDecimal mrKvahTod5= new BigDecimal(0);
		BigDecimal mrKvahTod6= new BigDecimal(0);
		BigDecimal mrKvahTod7= new BigDecimal(0);
		BigDecimal mrKvahTod8= new BigDecimal(0);

		RegisterRead_Id kwhTod1Rd_Id = null;
		RegisterRead_Id kwhTod2Rd_Id = null;
		RegisterRead_Id kwhTod3Rd_Id = null;
		RegisterRead_Id kwhTod34Rd_Id = null;
		RegisterRead_Id kwhTod4Rd_Id = null;
		RegisterRead_Id kwhTod5Rd_Id = null;
		RegisterRead_Id kwhTod6Rd_Id = null;
		RegisterRead_Id kwhTod7Rd_Id = null;
		RegisterRead_Id kwhTod8Rd_Id = null;

		RegisterRead_Id kvahTod1Rd_Id = null;
		RegisterRead_Id kvahTod2Rd_Id = null;
		RegisterRead_Id kvahTod3Rd_Id = null;
		RegisterRead_Id kvahTod34Rd_Id = null;
		RegisterRead_Id kvahTod4Rd_Id = null;
		RegisterRead_Id kvahTod5Rd_Id = null;
		RegisterRead_Id kvahTod6Rd_Id = null;
		RegisterRead_Id kvahTod7Rd_Id = null;
		RegisterRead_Id kvahTod8Rd_Id = null;

		Map<String,Object> todsMap  = new HashMap<>(6);

		for (RegisterRead read : meterReadRegisterReads) {

			if("KWH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod1=read.getRegisterReading();
						kwhTod1Rd_Id=read.getId();
						todsMap.put("KwhRdTod1", mrKwhTod1);
						todsMap.put("RegKwhTod1Id", kwhTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod2=read.getRegisterReading();
						kwhTod2Rd_Id=read.getId();
						todsMap.put("KwhRdTod2", mrKwhTod2);
						todsMap.put("RegKwhTod2Id", kwhTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod3=read.getRegisterReading();
						kwhTod3Rd_Id=read.getId();
						todsMap.put("KwhRdTod3", mrKwhTod3);
						todsMap.put("RegKwhTod3Id", kwhTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// The 17:30-18 reading is held in the *Tod34 locals but published under
						// the slot 4 keys.
						mrKwhTod34=read.getRegisterReading();
						kwhTod34Rd_Id=read.getId();
						todsMap.put("KwhRdTod4", mrKwhTod34);
						todsMap.put("RegKwhTod4Id", kwhTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod5=read.getRegisterReading();
						kwhTod5Rd_Id=read.getId();
						todsMap.put("KwhRdTod5", mrKwhTod5);
						todsMap.put("RegKwhTod5Id", kwhTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod6=read.getRegisterReading();
						kwhTod6Rd_Id=read.getId();
						todsMap.put("KwhRdTod6", mrKwhTod6);
						todsMap.put("RegKwhTod6Id", kwhTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod7=read.getRegisterReading();
						kwhTod7Rd_Id=read.getId();
						todsMap.put("KwhRdTod7", mrKwhTod7);
						todsMap.put("RegKwhTod7Id", kwhTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKwhTod8=read.getRegisterReading();
						kwhTod8Rd_Id=read.getId();
						todsMap.put("KwhRdTod8", mrKwhTod8);
						todsMap.put("RegKwhTod8Id", kwhTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
				continue;

			} else if("KVAH".equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if(!isNull(read.getRegister().getTimeOfUseId())) {
					if("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod1=read.getRegisterReading();
						kvahTod1Rd_Id=read.getId();
						todsMap.put("KvahRdTod1", mrKvahTod1);
						todsMap.put("RegKvahTod1Id", kvahTod1Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					} else if("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod2=read.getRegisterReading();
						kvahTod2Rd_Id=read.getId();
						todsMap.put("KvahRdTod2", mrKvahTod2);
						todsMap.put("RegKvahTod2Id", kvahTod2Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("08-17:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod3=read.getRegisterReading();
						kvahTod3Rd_Id=read.getId();
						todsMap.put("KvahRdTod3", mrKvahTod3);
						todsMap.put("RegKvahTod3Id", kvahTod3Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("17:30-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod34=read.getRegisterReading();
						kvahTod34Rd_Id=read.getId();
						todsMap.put("KvahRdTod4", mrKvahTod34);
						todsMap.put("RegKvahTod4Id", kvahTod34Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod5=read.getRegisterReading();
						kvahTod5Rd_Id=read.getId();
						todsMap.put("KvahRdTod5", mrKvahTod5);
						todsMap.put("RegKvahTod5Id", kvahTod5Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod6=read.getRegisterReading();
						kvahTod6Rd_Id=read.getId();
						todsMap.put("KvahRdTod6", mrKvahTod6);
						todsMap.put("RegKvahTod6Id", kvahTod6Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod7=read.getRegisterReading();
						kvahTod7Rd_Id=read.getId();
						todsMap.put("KvahRdTod7", mrKvahTod7);
						todsMap.put("RegKvahTod7Id", kvahTod7Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}else if("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						mrKvahTod8=read.getRegisterReading();
						kvahTod8Rd_Id=read.getId();
						todsMap.put("KvahRdTod8", mrKvahTod8);
						todsMap.put("RegKvahTod8Id", kvahTod8Rd_Id);
						todsMap.put("readID", mrId.getEntity());
					}
				}
				continue;
			}
		}

		logger.info(new StringBuilder("").append("*** ").append("End TimeStamp- getTodsRegReadValueAndId").append("***")
				.append(this.getSystemDateTime().getTime()).toString());
		return todsMap;
	}

	/**
	 * Compares two readings of one time-of-use register against fixed limits of 50 and 100000
	 * rather than the trend area estimate, with no rollover handling. The checks stop at the first
	 * hit: equal readings give "Zero Consumption", a lower current reading "Negative Usage", usage
	 * under 50 "Low Consumption" and usage over 100000 "High Consumption". Example: 1000 to 1030
	 * is 30, under 50, so it fails as low, while 1000 to 1600 passes. A failure overwrites
	 * "FAILD", "UOM" and "TOD" in the given map; a pass leaves the map as it was.
	 */
	public boolean regReadValidation(BigDecimal previousTodRegRead, BigDecimal currentTodRegRead, String uom, String tod, Map<String,String> todValidationMap){

		boolean validationPass=true;
		BigDecimal highValueOfRegister = BigDecimal.valueOf(100000L);
		BigDecimal lowValueOfRegister = BigDecimal.valueOf(50L);
		// The usage is computed up front for the limit checks. It can be negative, but a negative
		// value is caught by the earlier branch before the limits are compared.
		BigDecimal consumptionOfTodReg = currentTodRegRead.subtract(previousTodRegRead);
		if(previousTodRegRead.equals(currentTodRegRead)) {
			validationPass=false;
			todValidationMap.put("FAILD", "Zero Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);
		} else if(previousTodRegRead.compareTo(currentTodRegRead)>0) {
			validationPass=false;
			todValidationMap.put("FAILD", "Negative Usage");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);
		}else if(consumptionOfTodReg.compareTo(lowValueOfRegister)<0) {
			validationPass=false;
			todValidationMap.put("FAILD", "Low Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);
		}else if(consumptionOfTodReg.compareTo(highValueOfRegister)>0) {
			logger.info("*** 4 ***");
			validationPass=false;
			todValidationMap.put("FAILD", "High Consumption");
			todValidationMap.put("UOM", uom);
			todValidationMap.put("TOD", tod);
		}
		return validationPass;
	}

	// Checks the time-of-use register reads of the current meter read against the previous one,
	// for KWH and KVAH, and marks each failed read; "PASS" is set when no TOD failed.
	public Map<String, String> amrTodRegReadValidations(MeterRead_Id currentMrId, MeterRead_Id previousMrId, CmChkPradtRd_Id id) {

		// Walks the current read's register reads. For each KWH or KVAH time-of-use register in
		// the seven-slot scheme, it compares the slot's previous and current readings with
		// regReadValidation when both maps have them. A failure marks the pre-audit read row
		// FAILED and stores the criterion and register read id in that unit and slot's columns
		// through updatePreAdtReadWithUomAndTod. All slots share todValidationMap, so after
		// several failures it holds the last one's FAILD, UOM and TOD.
		BigDecimal meterReadKwh = BigDecimal.ZERO, meterReadKvah = BigDecimal.ZERO;
		// A second instance is used for the row updates. It shares no state with this one, since
		// the class has no instance fields.
		CmCommonUtilsPreAdtNew2 commonUtilPreAdt = new CmCommonUtilsPreAdtNew2();
		String todId = null;
		RegisterRead_Id regReadID = null;
		BigDecimal currRegReadKwh = BigDecimal.ZERO, currRegReadKwhTod1 = BigDecimal.ZERO, currRegReadKwhTod2 = BigDecimal.ZERO, currRegReadKwhTod3 = BigDecimal.ZERO,
				currRegReadKwhTod4 = BigDecimal.ZERO, currRegReadKwhTod5 = BigDecimal.ZERO, currRegReadKwhTod6 = BigDecimal.ZERO, currRegReadKwhTod7 = BigDecimal.ZERO,
				preRegReadKwh = BigDecimal.ZERO, preRegReadKwhTod1 = BigDecimal.ZERO, preRegReadKwhTod2 = BigDecimal.ZERO, preRegReadKwhTod3 = BigDecimal.ZERO,
				preRegReadKwhTod4 = BigDecimal.ZERO, preRegReadKwhTod5 = BigDecimal.ZERO, preRegReadKwhTod6 = BigDecimal.ZERO, preRegReadKwhTod7 = BigDecimal.ZERO,
				currRegReadKvah = BigDecimal.ZERO, currRegReadKvahTod1 = BigDecimal.ZERO, currRegReadKvahTod2 = BigDecimal.ZERO, currRegReadKvahTod3 = BigDecimal.ZERO,
				currRegReadKvahTod4 = BigDecimal.ZERO, currRegReadKvahTod5 = BigDecimal.ZERO, currRegReadKvahTod6 = BigDecimal.ZERO, currRegReadKvahTod7 = BigDecimal.ZERO,
				preRegReadKvah = BigDecimal.ZERO, preRegReadKvahTod1 = BigDecimal.ZERO, preRegReadKvahTod2 = BigDecimal.ZERO, preRegReadKvahTod3 = BigDecimal.ZERO,
				preRegReadKvahTod4 = BigDecimal.ZERO, preRegReadKvahTod5 = BigDecimal.ZERO, preRegReadKvahTod6 = BigDecimal.ZERO, preRegReadKvahTod7 = BigDecimal.ZERO;

		Map<String, Object> currentTodsReadingMap = new HashMap<>();
		Map<String, Object> previousTodsReadingMap = new HashMap<>();

		//Final validation Map

		Map<String, String> todValidationMap = new HashMap<String, String>(4);
		String kwhRead = "KWH";
		String kvahRead = "KVAH";
		//Get READINGS:

		currentTodsReadingMap = getTodsRegReadValueAndId(currentMrId);
		previousTodsReadingMap = getTodsRegReadValueAndId(previousMrId);

		currRegReadKwh = (BigDecimal) currentTodsReadingMap.get("KWHReading");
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

		boolean TOD1_Validation = true;
		boolean TOD2_Validation = true;
		boolean TOD3_Validation = true;
		boolean TOD4_Validation = true;
		boolean TOD5_Validation = true;
		boolean TOD6_Validation = true;
		boolean TOD7_Validation = true;
		// The current read's register list comes from the "readID" entry, which the collector sets
		// only when a slot matched. The loop therefore needs the current read to have at least one
		// recognised time-of-use register.
		MeterRead meterRegRead = (MeterRead) currentTodsReadingMap.get("readID");
		MeterReadRegisterReads meterReadRegisterReads = meterRegRead.getRegisterReads();
		for (RegisterRead read : meterReadRegisterReads) {
			if (kwhRead.equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					/*TOD1 22--05:30 */
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						// A slot missing on either read is skipped and counts as passed.
						if (notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod1, currRegReadKwhTod1, kwhRead, "22-5:30", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod1Id");
								// todId is the register's own label, and it selects the column
								// pair written by updatePreAdtReadWithUomAndTod.
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);

							}
						}
					}
					/*TOD2 05:30--08*/
					else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod2, currRegReadKwhTod2, kwhRead, "5:30-08", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod2Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);

							}
						}
					}
					/*TOD3 08---18*/
					else if ("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod3, currRegReadKwhTod3, kwhRead, "08-18", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod3Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD4 18--18:30*/
					else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod4, currRegReadKwhTod4, kwhRead, "18-18:30", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod4Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD5 18:30--19*/
					else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod5, currRegReadKwhTod5, kwhRead, "18:30-19", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod5Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD6 19--21*/
					else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod6, currRegReadKwhTod6, kwhRead, "19-21", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod6Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD6_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD7 21--22*/
					else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7)) {
							boolean passReadValidation = regReadValidation(preRegReadKwhTod7, currRegReadKwhTod7, kwhRead, "21-22", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod7Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
				}

			}

			else if (kvahRead.equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim())) {
				if (!isNull(read.getRegister().getTimeOfUseId())) {
					/*TOD1 22--05:30 */
					if ("22-5:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod1, currRegReadKvahTod1, kvahRead, "22-5:30", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod1Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);

							}
						}
					}
					/*TOD2 05:30--08*/
					else if ("5:30-08".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod2, currRegReadKvahTod2, kvahRead, "5:30-08", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod2Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);

							}
						}
					}
					/*TOD3 08---18*/
					else if ("08-18".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod3, currRegReadKvahTod3, kvahRead, "08-18", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod3Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD4 18--18:30*/
					else if ("18-18:30".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod4, currRegReadKvahTod4, kvahRead, "18-18:30", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod4Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD5 18:30--19*/
					else if ("18:30-19".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod5, currRegReadKvahTod5, kvahRead, "18:30-19", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod5Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD6 19--21*/
					else if ("19-21".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod6, currRegReadKvahTod6, kvahRead, "19-21", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod6Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
					/*TOD7 21--22*/
					else if ("21-22".equals(read.getRegister().getTimeOfUseId().getIdValue().trim())) {
						if (notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7)) {
							boolean passReadValidation = regReadValidation(preRegReadKvahTod7, currRegReadKvahTod7, kvahRead, "21-22", todValidationMap);
							if (!passReadValidation) {
								//update CM_CHK_PRADT_RD with criteria and updating status.
								regReadID = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod7Id");
								todId = read.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"),
										todValidationMap.get("UOM"), regReadID, todId);
							}
						}
					}
				}
			}
		}
		// PASS is added only when no slot flag was cleared. A run with a failure returns the map
		// with FAILD and without PASS.
		if (TOD1_Validation && TOD2_Validation && TOD3_Validation && TOD4_Validation && TOD5_Validation && TOD6_Validation && TOD7_Validation) {
			todValidationMap.put("PASS", "OK");
		}
		return todValidationMap;
	}
	/*
	 * This method is to validate eightTods Reg Read based on previous and current Reg Read
	 */
	public Map<String, String> amrEightTodRegReadValidations(MeterRead_Id currentMrId, MeterRead_Id previousMrId,
			CmChkPradtRd_Id id) {

		// Eight-slot version of amrTodRegReadValidations. It collects readings with
		// getTodsEightRegReadValueAndId and writes failures with
		// updatePreAdtReadWithUomAndEightTod. Slot 4 ("17:30-18") is tracked in the *Tod34 locals
		// and flag, and the *Tod4 to *Tod7 locals hold slots 5 to 8. Missing slots are skipped,
		// and the shared map keeps the last failure, as in the seven-slot version.
		BigDecimal meterReadKwh=BigDecimal.ZERO;
		BigDecimal meterReadKvah=BigDecimal.ZERO;

		CmCommonUtilsPreAdtNew2 commonUtilPreAdt = new CmCommonUtilsPreAdtNew2();
		String todId=null;
		RegisterRead_Id reg_read_id=null;

		BigDecimal currRegReadKwh=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod1=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod2=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod3=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod4=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod5=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod6=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod7=BigDecimal.ZERO;
		BigDecimal currRegReadKwhTod34=BigDecimal.ZERO;


		BigDecimal preRegReadKwh=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod1=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod2=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod3=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod4=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod5=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod6=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod7=BigDecimal.ZERO;
		BigDecimal preRegReadKwhTod34=BigDecimal.ZERO;

		BigDecimal currRegReadKvah=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod1=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod2=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod3=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod4=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod5=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod6=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod7=BigDecimal.ZERO;
		BigDecimal currRegReadKvahTod34=BigDecimal.ZERO;


		BigDecimal preRegReadKvah=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod1=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod2=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod3=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod4=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod5=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod6=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod7=BigDecimal.ZERO;
		BigDecimal preRegReadKvahTod34=BigDecimal.ZERO;

		Map<String, Object> currentTodsReadingMap= new HashMap<>();
		Map<String, Object> previousTodsReadingMap= new HashMap<>();
		Map<String, String> todValidationMap = new HashMap<String, String>(4);


		// Get Current Meter Read eightTods Values
		currentTodsReadingMap = getTodsEightRegReadValueAndId(currentMrId);
		// Get Previous Meter Read eightTods Values
		previousTodsReadingMap = getTodsEightRegReadValueAndId(previousMrId);
		// The fourth TOD reading (17:30-18) is kept in the *Tod34 variables
		currRegReadKwh=(BigDecimal) currentTodsReadingMap.get("KWHReading");
		currRegReadKwhTod1=(BigDecimal) currentTodsReadingMap.get("KwhRdTod1");
		currRegReadKwhTod2=(BigDecimal) currentTodsReadingMap.get("KwhRdTod2");
		currRegReadKwhTod3=(BigDecimal) currentTodsReadingMap.get("KwhRdTod3");
		currRegReadKwhTod34=(BigDecimal) currentTodsReadingMap.get("KwhRdTod4");
		currRegReadKwhTod4=(BigDecimal) currentTodsReadingMap.get("KwhRdTod5");
		currRegReadKwhTod5=(BigDecimal) currentTodsReadingMap.get("KwhRdTod6");
		currRegReadKwhTod6=(BigDecimal) currentTodsReadingMap.get("KwhRdTod7");
		currRegReadKwhTod7=(BigDecimal) currentTodsReadingMap.get("KwhRdTod8");

		preRegReadKwh=(BigDecimal) previousTodsReadingMap.get("KWHReading");
		preRegReadKwhTod1=(BigDecimal) previousTodsReadingMap.get("KwhRdTod1");
		preRegReadKwhTod2=(BigDecimal) previousTodsReadingMap.get("KwhRdTod2");
		preRegReadKwhTod3=(BigDecimal) previousTodsReadingMap.get("KwhRdTod3");
		preRegReadKwhTod34=(BigDecimal) previousTodsReadingMap.get("KwhRdTod4");
		preRegReadKwhTod4=(BigDecimal) previousTodsReadingMap.get("KwhRdTod5");
		preRegReadKwhTod5=(BigDecimal) previousTodsReadingMap.get("KwhRdTod6");
		preRegReadKwhTod6=(BigDecimal) previousTodsReadingMap.get("KwhRdTod7");
		preRegReadKwhTod7=(BigDecimal) previousTodsReadingMap.get("KwhRdTod8");

		currRegReadKvah=(BigDecimal) currentTodsReadingMap.get("KVAH");
		currRegReadKvahTod1=(BigDecimal) currentTodsReadingMap.get("KvahRdTod1");
		currRegReadKvahTod2=(BigDecimal) currentTodsReadingMap.get("KvahRdTod2");
		currRegReadKvahTod3=(BigDecimal) currentTodsReadingMap.get("KvahRdTod3");
		currRegReadKvahTod34=(BigDecimal) currentTodsReadingMap.get("KvahRdTod4");
		currRegReadKvahTod4=(BigDecimal) currentTodsReadingMap.get("KvahRdTod5");
		currRegReadKvahTod5=(BigDecimal) currentTodsReadingMap.get("KvahRdTod6");
		currRegReadKvahTod6=(BigDecimal) currentTodsReadingMap.get("KvahRdTod7");
		currRegReadKvahTod7=(BigDecimal) currentTodsReadingMap.get("KvahRdTod8");


		preRegReadKvah=(BigDecimal) previousTodsReadingMap.get("KVAH");
		preRegReadKvahTod1=(BigDecimal) previousTodsReadingMap.get("KvahRdTod1");
		preRegReadKvahTod2=(BigDecimal) previousTodsReadingMap.get("KvahRdTod2");
		preRegReadKvahTod3=(BigDecimal) previousTodsReadingMap.get("KvahRdTod3");
		preRegReadKvahTod34=(BigDecimal) previousTodsReadingMap.get("KvahRdTod4");
		preRegReadKvahTod4=(BigDecimal) previousTodsReadingMap.get("KvahRdTod5");
		preRegReadKvahTod5=(BigDecimal) previousTodsReadingMap.get("KvahRdTod6");
		preRegReadKvahTod6=(BigDecimal) previousTodsReadingMap.get("KvahRdTod7");
		preRegReadKvahTod7=(BigDecimal) previousTodsReadingMap.get("KvahRdTod8");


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

		for(RegisterRead readId : meterReadRegisterReads){

			if("KWH".equals(readId.getRegister().getUnitOfMeasure().getId().getIdValue().trim())){

				if(!isNull(readId.getRegister().getTimeOfUseId())){
					if("22-5:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod1,currRegReadKwhTod1,"KWH","22-5:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod1Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("5:30-08".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod2,currRegReadKwhTod2,"KWH","5:30-08", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod2Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					} else if("08-17:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3)){
							// The label passed to regReadValidation only goes into the map's "TOD"
							// entry. Here the 08-17:30 slot reports "08-18", while the column
							// written comes from the register's own label through todId.
							boolean passReadValidation = regReadValidation(preRegReadKwhTod3,currRegReadKwhTod3,"KWH","08-18", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod3Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
					else if("17:30-18".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod34) && notNull(currRegReadKwhTod34)){
							// Likewise the 17:30-18 slot reports "18-18:30" in the map's "TOD"
							// entry, while todId still writes slot 4.
							boolean passReadValidation = regReadValidation(preRegReadKwhTod34,currRegReadKwhTod34,"KWH","18-18:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod4Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD34_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
					else if("18-18:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						// The 18-18:30 slot of the eight-slot scheme reads its values from the
						// *Tod4 locals and its register read id from the slot 5 key.
						if(notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod4,currRegReadKwhTod4,"KWH","18-18:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod5Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
					else if("18:30-19".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod5,currRegReadKwhTod5,"KWH","18:30-19", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod6Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
					else if("19-21".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod6,currRegReadKwhTod6,"KWH","19-21", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod7Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD6_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
					else if("21-22".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7)){
							boolean passReadValidation = regReadValidation(preRegReadKwhTod7,currRegReadKwhTod7,"KWH","21-22", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKwhTod8Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}

					}
				}
			}
			else if("KVAH".equals(readId.getRegister().getUnitOfMeasure().getId().getIdValue().trim())){
				if(!isNull(readId.getRegister().getTimeOfUseId())){

					if("22-5:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod1,currRegReadKvahTod1,"KVAH","22-5:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod1Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD1_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("5:30-08".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){

						if(notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod2,currRegReadKvahTod2,"KVAH","5:30-08", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod2Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD2_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					} else if("08-17:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod3,currRegReadKvahTod3,"KVAH","08-18", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod3Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD3_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("17:30-18".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod34) && notNull(currRegReadKvahTod34)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod34,currRegReadKvahTod34,"KVAH","18-18:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod4Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD34_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("18-18:30".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod4,currRegReadKvahTod4,"KVAH","18-18:30", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod5Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD4_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("18:30-19".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod5,currRegReadKvahTod5,"KVAH","18:30-19", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod6Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("19-21".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod6,currRegReadKvahTod6,"KVAH","19-21", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod7Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD5_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
					else if("21-22".equals(readId.getRegister().getTimeOfUseId().getIdValue().trim())){
						if(notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7)){
							boolean passReadValidation = regReadValidation(preRegReadKvahTod7,currRegReadKvahTod7,"KVAH","21-22", todValidationMap);
							if(!passReadValidation){
								reg_read_id = (RegisterRead_Id) currentTodsReadingMap.get("RegKvahTod8Id");
								todId=readId.getRegister().getTimeOfUseId().getIdValue().trim();
								TOD7_Validation = false;
								commonUtilPreAdt.updatePreAdtReadWithUomAndEightTod(id, PreAuditStatusLookup.constants.FAILED, todValidationMap.get("FAILD"), todValidationMap.get("UOM"),
										reg_read_id, todId);
							}
						}
					}
				}
			}
		}
		// Mark as passed when every TOD validation succeeded
		if(TOD1_Validation == true && TOD2_Validation == true && TOD3_Validation == true
				&& TOD4_Validation == true && TOD5_Validation == true
				&& TOD6_Validation == true && TOD7_Validation == true
				&& TOD34_Validation==true)
		{
			todValidationMap.put("PASS","OK");
		}

		return todValidationMap;
	}
	
	/**
	 * Looks at the bill cycle's Cmchkpradt row with the latest binderInitDttm. Returns true when
	 * that row's status does not report isBillComp, and false when it does or when the cycle has
	 * no rows.
	 */
	public Boolean getLatestBinderStat(BillCycle_Id billCycle_Id) {
		logger.info(new StringBuilder("*** Start TimeStamp- getLatestBinderStat()***").append(getSystemDateTime().getTime()).toString());
		Query<QueryResultRow> qry;
		StringBuffer qryBuff;
		BinderStatusLookup binderStLookup = null;
		Boolean blockInTransit = false;

		qryBuff = new StringBuffer("");

		qryBuff.append(" FROM Cmchkpradt pradt where pradt.billCycle=:binderId  ");
		qry = createQuery(qryBuff.toString());
		qry.bindId("binderId", billCycle_Id);
		qry.addResult("bindStatus", "pradt.binderStatus");
		qry.addResult("initDateTime", "pradt.binderInitDttm");
		// Descending init time makes the first row the newest binder run of the cycle. Older rows
		// do not affect the result.
		qry.orderBy("initDateTime", -1);

		List<QueryResultRow> bindStatus = qry.list();
		logger.info("*** bindStatus List size ***");
		QueryResultRow qRow = null;
		if (bindStatus.size() > 0) {
			Iterator<QueryResultRow> bindIterater = bindStatus.iterator();
			if (bindIterater.hasNext()) {
				qRow = bindIterater.next();
				binderStLookup = (BinderStatusLookup) qRow.get("bindStatus");
				if (binderStLookup.isBillComp()) {
					blockInTransit = false;
				} else {
					blockInTransit = true;
				}
			}

		}
		logger.info(new StringBuilder("*** End TimeStamp- getLatestBinderStat()***").append(getSystemDateTime().getTime()).toString());

		return blockInTransit;
	}

	/**
	 * Returns the meter configuration of the latest meter install read on the service point up to the end of the Read
	 * Search Period, for a meter that has not been removed.
	 */
	public MeterConfiguration_Id getLatestMtrConfiguration(ServicePoint sp, DateTime rspDateRange) {

		// Rows are ordered by install read date time, newest first, so with two still-installed
		// configurations the later install wins. rspDateRange is a single DateTime used as an
		// inclusive upper bound. Returns null when no row matches.
		logger.info(
				"------ Get the latest meter configuration during RSP(Read Search Period) via getLatestMtrConfiguration(sp,rspDateRange) method--------");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrevt.meterRead=mr.id ");
		qryBuff.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
		qryBuff.append(" and spmtrhist.servicePoint=:spId ");
		// Install reads after the period end are left out, and a null removalDateTime keeps only
		// meters still on the service point.
		qryBuff.append(" and mr.readDateTime <= :endRSPDate ");
		qryBuff.append(" and spmtrhist.removalDateTime is null");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindLookup("meterEventFlg", ServicePointMeterEventTypeLookup.constants.INSTALL);
		qry.bindId("spId", sp.getId());
		qry.bindDateTime("endRSPDate", rspDateRange);
		qry.addResult("spmtrHistId", "spmtrhist.id");
		qry.addResult("meterConfigId", "spmtrhist.meterConfiguration.id");
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		qry.addResult("readDttm", "mr.readDateTime");
		qry.orderBy("readDttm", -1);

		QueryResultRow row = qry.firstRow();
		logger.info(new StringBuilder("*** Meter info first row object ***").append(String.valueOf(row)).toString());

		MeterConfiguration_Id meterConfiguration_Id = null;
		if (!isNull(row)) {
			// the meter configuration is taken from the SP meter history
			meterConfiguration_Id = (MeterConfiguration_Id) row.get("meterConfigId");
		}
		return meterConfiguration_Id;

	}

	/**
	 * Returns the service agreement / service point ids of the service agreement whose reads are used, latest start
	 * first.
	 */
	public List<ServiceAgreementServicePoint_Id> getEffectiveSP(ServiceAgreement_Id saId, Date[] rspDateRange) {
		// Only links whose howToUseRead is '+' or '-' are returned, newest start date time first.
		// list takes the saspId column and returns it as ServiceAgreementServicePoint_Id values.
		logger.info(
				"------Getting effective SP within Read Search Period (RSP) via getEffectiveSP(saId,rspDateRange) method--------");

		// query retrieves the service agreement service point details of the
		// service agreement passed to the method
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId");
		qryBuff.append(" and sasp.howToUseRead in ('+','-')");

		Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff.toString());
		qry.bindId("saId", saId);
		qry.addResult("startDateTime", "sasp.startDateTime");
		qry.addResult("saspId", "sasp.id");
		qry.orderBy("startDateTime", -1);

		List<ServiceAgreementServicePoint_Id> saspList = qry.list("saspId", ServiceAgreementServicePoint_Id.class);
		logger.info("*** saspList size ***");

		return saspList;
	}

	/**
	 * Returns the lastMaxDateBinder of the Cmchkpradt row with this id. The entity is loaded
	 * first, and the query runs only when it exists. Returns null when the row is missing or the
	 * query gives no result.
	 */
	public Date getRspStartDate(String preChkId) {
		Date rspStartDate = null;
		Cmchkpradt_Id pradtId = new Cmchkpradt_Id(preChkId);
		if (notNull(pradtId.getEntity())) {
			StringBuilder getRspStartDate = new StringBuilder();
			getRspStartDate.append("    from Cmchkpradt chkPradt");
			getRspStartDate.append("    where chkPradt.id = :pradtId");

			Query<Date> getRspStartDateQuery = createQuery(getRspStartDate.toString());
			getRspStartDateQuery.bindId("pradtId", pradtId);
			getRspStartDateQuery.addResult("rspStartDate", "chkPradt.lastMaxDateBinder");
			if (getRspStartDateQuery.listSize() > 0) {
				rspStartDate = getRspStartDateQuery.firstRow();
			}
		}

		return rspStartDate;

	}

	/**
	 * Returns groupCd of the CmBinderDetail row keyed by the trimmed bill cycle, or null when none
	 * exists. With several rows for the cycle no order is set, so firstRow picks one of them.
	 */
	public String getGroupCode(String binderIdValue) {
		String groupCode = null;
		BillCycle_Id billCycleId = new BillCycle_Id(binderIdValue.trim());
		Query getGroupCode = createQuery("   from CmBinderDetail binderDetail where binderDetail.id.billCycle = :billCycle");
		getGroupCode.bindId("billCycle", billCycleId);
		getGroupCode.addResult("groupCode", "binderDetail.groupCd");
		if (getGroupCode.listSize() > 0) {
			groupCode = (String) getGroupCode.firstRow();
		}
		return groupCode;

	}

	/**
	 * Returns a list holding the window start date and then the window end date of a Cmchkpradt
	 * row, or an empty list when the row is missing. Both casts run before either add, so a
	 * ClassCastException leaves the list empty. That exception is logged and not passed to the
	 * caller.
	 */
	public ArrayList<Date> getWindowStartEndDate(String preCheckId) {
		Query<QueryResultRow> getWinStartAndEndDt = createQuery(
				"  from Cmchkpradt chkPradt where chkPradt.id = :preCheckId");
		Cmchkpradt_Id preChkId = new Cmchkpradt_Id(preCheckId);
		getWinStartAndEndDt.bindId("preCheckId", preChkId);
		getWinStartAndEndDt.addResult("winStartDate", "chkPradt.windowStartDate");
		getWinStartAndEndDt.addResult("winEndDate", "chkPradt.windowEndDate");
		ArrayList<Date> stAndEndDate = new ArrayList<>();
		if (getWinStartAndEndDt.listSize() > 0) {
			QueryResultRow resultRow = getWinStartAndEndDt.firstRow();

			try {
				Date windStartDate = (Date) resultRow.get("winStartDate");
				Date windEndDate = (Date) resultRow.get("winEndDate");
				stAndEndDate.add(windStartDate);
				stAndEndDate.add(windEndDate);
			} catch (ClassCastException typeCastExeception) {
				typeCastExeception.printStackTrace();
				logger.error(
						new StringBuilder(" Not Valid Windows Start/End Date for Pre Chk Id : ").append(preCheckId).toString());
			}
		}

		return stAndEndDate;

	}

	/**
	 * This method will return the end Register Reads Id from bill Segment register read
	 */
	public RegisterRead_Id getLastMeterReadDetails(ServiceAgreement_Id masterSaId) {

		// This query returns last meter read from the last completed bill
		StringBuilder getLastRegReadDetail = new StringBuilder();
		// Returns the end register read id of the agreement's bill segment with the latest end
		// date among FROZEN and PENDING_CANCEL segments. Unlike the meter configuration overload,
		// it has no BILBASIS or unit filter, so the end read of any unit can be returned. Returns
		// null when no segment qualifies.
		getLastRegReadDetail.append("   from BillSegment bseg, BillSegmentRegisterRead bSegRead");
		getLastRegReadDetail.append("   where bSegRead.id.billSegment = bseg.id");
		getLastRegReadDetail.append("   and bseg.serviceAgreement = :masterSaId");
		getLastRegReadDetail.append("   and bseg.billSegmentStatus in (:bsegStatus1, :bsegStatus2)");

		Query<QueryResultRow> getLastRegisterReadDetailQuery = createQuery(getLastRegReadDetail.toString());
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.FROZEN);
		getLastRegisterReadDetailQuery.bindLookup("bsegStatus2", BillSegmentStatusLookup.constants.PENDING_CANCEL);
		getLastRegisterReadDetailQuery.bindId("masterSaId", masterSaId);
		getLastRegisterReadDetailQuery.addResult("endRegRead", "bSegRead.endRegisterReadingId");
		getLastRegisterReadDetailQuery.addResult("bsegEndDt", "bseg.endDate");
		getLastRegisterReadDetailQuery.orderBy("bsegEndDt", -1);
		RegisterRead_Id endRegisterReadId = null;
		if (notNull(getLastRegisterReadDetailQuery.firstRow())) {
			QueryResultRow firstRow = getLastRegisterReadDetailQuery.firstRow();
			endRegisterReadId = (RegisterRead_Id) firstRow.get("endRegRead");
		}

		return endRegisterReadId;
	}

	/**
	 * Returns null when the agreement has no service point link.
	 */
	public MeterRead_Id getPreviousMeterRead(ServiceAgreement_Id saId) {

		/*
		 * This query always pick latest start mtr read from SASP
		 */

		Query<QueryResultRow> getStartMeterRead = createQuery(
				"  from ServiceAgreementServicePoint saSp   where saSp.serviceAgreement = :serviceAgreement");

		getStartMeterRead.bindId("serviceAgreement", saId);
		getStartMeterRead.addResult("prevMeterRead", "saSp.startMeterReadId");
		getStartMeterRead.addResult("startDateTime", "saSp.startDateTime");
		getStartMeterRead.orderBy("startDateTime", -1);
		MeterRead_Id startMeterReadID = null;
		if (notNull(getStartMeterRead)) {
			QueryResultRow saSp = getStartMeterRead.firstRow();
			if (notNull(saSp)) {
				startMeterReadID = (MeterRead_Id) saSp.get("prevMeterRead");
			}
		}
		return startMeterReadID;
	}

	/**
	 * Follows the meter read to its configuration and returns that configuration's meter id, or
	 * null when no row matches.
	 */
	public Meter_Id getMeterId(MeterRead_Id meterReadId) {
		StringBuilder getMeterIdQuery = new StringBuilder();

		getMeterIdQuery.append("    from MeterConfiguration  meterConfiguration, MeterRead mtRead");
		getMeterIdQuery.append("    where mtRead.meterConfiguration = meterConfiguration.id");
		getMeterIdQuery.append("    and mtRead.id = :meterReadId");

		Query<QueryResultRow> getMeterQuery = createQuery(getMeterIdQuery.toString());
		getMeterQuery.bindId("meterReadId", meterReadId);
		getMeterQuery.addResult("meterId", "meterConfiguration.meter");

		Meter meter = null;
		if (getMeterQuery.listSize() > 0) {
			meter = (Meter) getMeterQuery.firstRow();
		}

		return meter == null ? null : meter.getId();
	}

	/**
	 * Builds a map for the account's main customer: an account person flagged as main customer
	 * with relationship type MAIN, using the person's primary name. "address1" comes from the
	 * person's address when the bill address source is PERSON, or from the account override when
	 * it is ACCOUNT_OVERRIDE. "entityName" is the upper-case name. Both have commas replaced by
	 * spaces. "kNo" is the trimmed number of the person's id of type "LEGACTNO". Each row writes
	 * the same keys, so with several matching rows the last one wins.
	 */
	public Map<String, String> getPersonDetails(Account_Id accountId) {
		Query<Object[]> getPersonDetails = createQuery(" from Person per, PersonName perName, AccountPerson acctPer "
				+ " where per.id = perName.id.person.id "
				+ " and acctPer.id.person.id=per.id  and acctPer.isMainCustomer =:mainCustomer "
				+ " and acctPer.id.account=:account "
				+ " and acctPer.accountRelationshipType=:relation  and perName.nameType=:nameType");
		getPersonDetails.bindBoolean("mainCustomer", Bool.TRUE);
		getPersonDetails.bindEntity("account", accountId.getEntity());
		getPersonDetails.bindId("relation", new AccountRelationshipType_Id("MAIN"));
		getPersonDetails.bindLookup("nameType", NameTypeLookup.constants.PRIMARY);

		List<Object[]> personDetails = getPersonDetails.list();

		Map<String, String> requiredPersonDetails = new HashMap<>();
		for (Object[] personDetail : personDetails) {
			Person per = (Person) personDetail[0];
			AccountPerson acctPer = (AccountPerson) personDetail[2];
			String address1 = null;
			// Any other bill address source leaves address1 null, and the null is still put into
			// the map.
			if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.PERSON)) {
				address1 = per.getAddress1().replace(",", " ");
			} else {
				if (acctPer.getBillAddressSource().equals(BillingAddressSourceLookup.constants.ACCOUNT_OVERRIDE)) {
					PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();
					address1 = perOver.getAddress1().replace(",", " ");
				}
			}

			requiredPersonDetails.put("address1", address1);

			PersonName perName = (PersonName) personDetail[1];
			String entityName = perName.getUppercaseEntityName().replace(",", " ");
			requiredPersonDetails.put("entityName", entityName);

			// kNo is added only when the person has a LEGACTNO id; with several such ids the last
			// one wins.
			for (PersonId perIdentity : per.getIds()) {
				if (perIdentity.getId().getIdType().getId().getIdValue().trim().equals("LEGACTNO")) {
					String kNo = perIdentity.getPersonIdNumber().trim();
					requiredPersonDetails.put("kNo", kNo);
				}
			}
		}

		return requiredPersonDetails;

	}

	/**
	 * Maps each trimmed unit code of the meter read's registers to its reading. The key is the
	 * unit alone, so several registers with the same unit, such as time-of-use KWH registers,
	 * overwrite each other and the last row returned stays.
	 */
	public Map<String, BigDecimal> getLastMeterReads(MeterRead_Id prevMeterReadId) {
		StringBuilder getPrevMeterReadQuery = new StringBuilder();

		getPrevMeterReadQuery.append(
				"  from RegisterRead registerRead,Register register,MeterConfiguration meterConfiguration, MeterRead meterRead");
		getPrevMeterReadQuery.append("  where registerRead.register = register.id");
		getPrevMeterReadQuery.append("  and register.meterConfiguration.meter = meterConfiguration.meter");
		getPrevMeterReadQuery.append("  and meterConfiguration.id = meterRead.meterConfiguration");
		getPrevMeterReadQuery.append("  and meterRead.id = registerRead.meterRead");
		getPrevMeterReadQuery.append("  and registerRead.meterRead = :meterRead");

		Query<QueryResultRow> getPrevMeterRead = createQuery(getPrevMeterReadQuery.toString());
		getPrevMeterRead.bindId("meterRead", prevMeterReadId);
		getPrevMeterRead.addResult("uomCode", "register.unitOfMeasure");
		getPrevMeterRead.addResult("regRead", "registerRead.registerReading");

		List<QueryResultRow> prevMeterReadList = getPrevMeterRead.list();
		Map<String, BigDecimal> meterRegRead = new HashMap<>();

		for (QueryResultRow prevMeterReadRow : prevMeterReadList) {
			UnitOfMeasure uom = (UnitOfMeasure) prevMeterReadRow.get("uomCode");
			BigDecimal regRead = (BigDecimal) prevMeterReadRow.get("regRead");

			meterRegRead.put(uom.getId().getIdValue().trim(), regRead);
		}

		return meterRegRead;

	}

	/**
	 * Returns the read date time of the meter read, or null when the query finds no such read.
	 */
	public DateTime getLastReadDateTime(MeterRead_Id prevMeterReadId) {
		// Get the last meter reading date
		Query<MeterRead> getLastMeterReadDateTime = createQuery(
				" from MeterRead mtrRead where mtrRead.id = :meterReadId ");
		getLastMeterReadDateTime.bindId("meterReadId", prevMeterReadId);
		DateTime readDateTime = null;
		if (getLastMeterReadDateTime.listSize() > 0) {
			MeterRead meterRead = getLastMeterReadDateTime.firstRow();
			readDateTime = meterRead.getReadDateTime();
		}

		return readDateTime;
	}

	/**
	 * Returns the trimmed remark code of one remark on the meter read, or null when it has none.
	 * With several remarks no order is set for firstRow. A missing remark is only logged.
	 */
	public String getLastMeterReadRemark(MeterRead_Id prevMeterReadId) {
		Query<MeterReadRemark> getLastMeterReadRemarkCode = createQuery(
				" from MeterReadRemark meterReadRemark where meterReadRemark.id.meterRead = :meterReadId");
		getLastMeterReadRemarkCode.bindId("meterReadId", prevMeterReadId);
		String meterReaderRemark = null;
		if (getLastMeterReadRemarkCode.listSize() > 0) {
			MeterReadRemark readRemark = getLastMeterReadRemarkCode.firstRow();
			meterReaderRemark = readRemark.getId().getMeterReaderRemarkId().getIdValue().toString().trim();

		}
		if (!notNull(meterReaderRemark)) {
			logger.info(new StringBuilder(" No Meter Reader Remark Code found for Meter Read : ").append(prevMeterReadId.getIdValue().trim()).toString());
		}
		return meterReaderRemark;
	}

	/**
	 * Stores the high and low limits on the pre-audit read row without touching its status or
	 * criteria.
	 */
	public void updatePreAdtReadWithHighLowValues(CmChkPradtRd_Id id, BigDecimal highCons, BigDecimal lowCons) {
		CmChkPradtRd_DTO pradtRd_DTO = id.getEntity().getDTO();
		pradtRd_DTO.setHighLimit(highCons);
		pradtRd_DTO.setLowLimit(lowCons);
		id.getEntity().setDTO(pradtRd_DTO);

	}

	/**
	 * Checks whether the account of the service agreement has a closing master bill segment with register reads.
	 */
	public Boolean checkFinalBillGenerated(ServiceAgreement_Id saId) {
		// The query is bound to the agreement's account, so a closing master segment on any
		// agreement of that account counts. The status flags '50' and '70' are written as
		// literals. The added result columns are not read; only whether any row exists decides the
		// answer.
		Boolean finalBillGenerated;
		StringBuilder lastFrozenBillSegmentAtAccountQuery = new StringBuilder();
		lastFrozenBillSegmentAtAccountQuery.append(" FROM  Bill B, BillSegment BSEG , BillSegmentRegisterRead BSR");
		lastFrozenBillSegmentAtAccountQuery.append(" WHERE B.id = BSEG.billId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.id = BSR.id.billSegment");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   B.account =:acctId");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.billSegmentStatus in('50','70')");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.masterBillSegmentId = ' '");
		lastFrozenBillSegmentAtAccountQuery.append(" AND   BSEG.isClosingBillSegment= 'Y'");

		Query getLastFrozenBillSegmentAtAccount = createQuery(lastFrozenBillSegmentAtAccountQuery.toString());
		getLastFrozenBillSegmentAtAccount.bindEntity("acctId", saId.getEntity().getAccount());
		getLastFrozenBillSegmentAtAccount.addResult("accountId", "B.account");
		getLastFrozenBillSegmentAtAccount.addResult("billId", "B.id");
		getLastFrozenBillSegmentAtAccount.addResult("endRegisterReadingId", "BSR.endRegisterReadingId");
		getLastFrozenBillSegmentAtAccount.addResult("bsrendDatetime", "BSR.endReadDateTime");

		if (getLastFrozenBillSegmentAtAccount.listSize() > 0) {
			finalBillGenerated = true;
		} else {
			finalBillGenerated = false;
		}

		return finalBillGenerated;
	}
    
    /**
     * The status list is turned into quoted codes by splitSAListToStringSA and inserted into the
     * query text. A null list, or one producing no codes, adds no status filter, so every
     * agreement of the account is considered. Returns null when no agreement qualifies.
     */
    public ServiceAgreement_Id getLatestEligibleSA(Account_Id acctId ,List<ServiceAgreementStatusLookup>lSAs) {

		logger.info("------ Getting eligible Service Agreement for this account via getLatestStopEligibleSA() method--------");
		String saStr = null;

		if (notNull(lSAs)) {
			saStr = splitSAListToStringSA(lSAs);
		}
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		// The codes are appended as literal text rather than bound, so they must come from
		// splitSAListToStringSA.
		if(!isBlankOrNull(saStr)){
			qryBuff.append(" and sa.status in (").append(saStr).append(")");
		}
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
        qry.bindId("act_Id", acctId);

        qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
        
		 qry.orderBy("startDttm", -1);
		  List<QueryResultRow> saList = qry.list();
	       logger.info("*** sa List size ***"  + saList.size() + "Accont Id*****" );
	       ServiceAgreement_Id saId = null;
		   ServiceAgreement_Id eligibleSaId = null;
		   QueryResultRow qRow=null;
		
	           if(saList.size() > 0){
	               Iterator<QueryResultRow> saIterater = saList.iterator();
                
	               while(saIterater.hasNext()){
	            	   qRow = saIterater.next();
	                   saId = (ServiceAgreement_Id)qRow.get("saId");
	               // first master SA of service type "E", newest start date first
	                if("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim()) && isMasterServiceAgreement(saId)){
	                       eligibleSaId = saId ;
	                       break;
	                   }
	               }
	           }
		
		logger.info("******* Eligible Latest Stop SA id ***" + eligibleSaId  + "Accont Id*****" + acctId );

		return eligibleSaId;
	}

	/**
	 * get the list of eligible SA's
	 */
	public List<ServiceAgreement_Id> getLatestEligibleSAList(Account_Id acctId, List<ServiceAgreementStatusLookup> lSAs) {

		// Same filtering as getLatestEligibleSA, but keeps every qualifying agreement in
		// newest-start-first order. The list is empty when none qualifies.
		logger.info("------ Getting eligible Service Agreement List for this account via getLatestEligibleSAList() method--------");

		String saStr = null;
		if (notNull(lSAs)) {
			saStr = splitSAListToStringSA(lSAs);
		}
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		if (!isBlankOrNull(saStr))
			qryBuff.append(" and sa.status in (").append(saStr).append(")");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);

		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");

		qry.orderBy("startDttm", -1);
		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***");
		ServiceAgreement_Id saId = null;
		List<ServiceAgreement_Id> eligibleSaIdList = new ArrayList<ServiceAgreement_Id>();	
		QueryResultRow qRow=null;
	
		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList.iterator();

			while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				// keep master SAs of service type "E"
				if ("E".equals(saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim()) && isMasterServiceAgreement(saId)) {
					eligibleSaIdList.add(saId);
				}
			}
		}
		logger.info("******* Eligible Latest Stop SA id ***" + eligibleSaIdList + "Accont Id*****" + acctId);
		return eligibleSaIdList;
	}
	
	/**
	 * Turns status lookups into a comma-separated list of quoted flag codes for an in clause,
	 * using the code that each isX test below maps to. Example: [ACTIVE, STOPPED] gives '20','40'.
	 * The trailing comma is cut off, and an empty list yields no codes. A repeated status gives a
	 * repeated code, which the in clause tolerates.
	 */
	public String splitSAListToStringSA(List<ServiceAgreementStatusLookup> lSAs ){
		StringBuilder strSa = new StringBuilder();
		for(ServiceAgreementStatusLookup sa : lSAs){
			if(sa.isActive())			
				strSa.append("'20',");
			if(sa.isStopped())
				strSa.append("'40',");
			if(sa.isPendingStart())
				strSa.append("'10',");
			if(sa.isPendingStop())
				strSa.append("'30',");
			if(sa.isClosed())
				strSa.append("'60',");
			if(sa.isReactivated())
				strSa.append("'50',");
			if(sa.isIncomplete())
				strSa.append("'05',");
		}
		//remove last character i.e ','
	    String saStr = strSa.length() > 0 ? strSa.substring(0, strSa.length()-1) : "";
	  
	    logger.debug("Method @covertListToStringArray : sa's"+saStr);
	    return saStr;
		
}
	/**
	 * Returns the latest complete bill, by bill date, that contains a closing bill segment of this
	 * agreement, or null when there is none. listSize is checked first, so an empty result returns
	 * before firstRow is read.
	 */
	public Bill_Id fetchFinalBill(ServiceAgreement_Id saId){
		Bill_Id billId = null;
		
		Query<QueryResultRow>  bsQuery=createQuery(
				" from Bill bill " +
				" where bill.id in (select bs.billId from BillSegment bs "+
				" where bs.serviceAgreement=:saId "+
				" and bs.isClosingBillSegment=:closingBS ) " +
				"and bill.billStatus=:billStatus");
		bsQuery.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
		bsQuery.bindBoolean("closingBS",Bool.TRUE);
		bsQuery.bindEntity("saId", saId.getEntity());
		bsQuery.addResult("id", "bill.id");
		bsQuery.addResult("billDate","bill.billDate");
		bsQuery.orderBy("billDate",-1);
		if(bsQuery.listSize()==0)
			return null;
		else if(bsQuery.listSize()>0) {
			QueryResultRow bQuery=bsQuery.firstRow();
			billId = bQuery.getId("id", Bill.class);
		}
		return billId;
	}

	/**
	 * The multiplying factor is the installation constant from the service point meter history row
	 * for the register's configuration and this service point, times the register constant. With
	 * no history row the factor stays zero, which makes every usage scaled by it zero. With
	 * several rows, firstRow takes one without a set order.
	 */
	private BigDecimal getMultiplyingFactor(ServicePoint sp, Register register) {
		logger.info("CmEstimationMeterRead_Impl@getMultiplyingFactor() (Start):" + getSystemDateTime().getTime());
		BigDecimal multiplyFactor = BigDecimal.ZERO;
		BigDecimal installationConstat = BigDecimal.ZERO;
		BigDecimal registerConstant = BigDecimal.ZERO;
		
		//To fetch Instalation consant
		StringBuilder getMFQueryStr = new StringBuilder();		
		getMFQueryStr.append(" FROM ServicePointMeterHistory spm ");	             
		getMFQueryStr.append(" where spm.meterConfiguration=:mtrConfigId ");
		getMFQueryStr.append(" AND spm.servicePoint =:spId ");
								
		Query getMF = createQuery(getMFQueryStr.toString());
		getMF.bindId("mtrConfigId", register.getMeterConfiguration().getId());  
		getMF.bindId("spId", sp.getId()); 
		getMF.addResult("installConst", "spm.installationConstant");
				
	     //Execution of the Query       		
		if(getMF.listSize()!=0){
			registerConstant = register.getRegisterConstant();
			installationConstat = (BigDecimal)getMF.firstRow();
			logger.info("CmEstimationMeterRead_Impl@getMultiplyingFactor() installationConstat:" + installationConstat);
			logger.info("CmEstimationMeterRead_Impl@getMultiplyingFactor() registerConstant:" + registerConstant);
			// Example: installation constant 2 times register constant 10 gives a factor of 20, so
			// a raw usage of 25 becomes 500.
			multiplyFactor = installationConstat.multiply(registerConstant);
		}
		
		logger.info("CmEstimationMeterRead_Impl@getMultiplyingFactor() (End):" + getSystemDateTime().getTime());
		return multiplyFactor;

	}
}
