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

public class CmCommonUtilsPreAdt3 extends GenericBusinessObject {
    private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdt3.class);
	
	/**
	 * Both level flags must be non-blank, and a level of Y needs its matching value. Only "Y"
	 * counts as on, and anything else is treated as off. The checks stop at the first failure with
	 * a single error. Because the both-Y check comes last, both Y with a missing SDO reports the
	 * missing SDO.
	 */
	public boolean validateInput(String sdoLevel, String binderLevel, String sdo, String binder) {
		logger.info("---Start----Getting Soft Parameter list---------");
		logger.info("*** sdoLevel ***" + sdoLevel);
		logger.info("*** sdo/spId ***" + sdo);
		logger.info("*** binderLevel ***" + binderLevel);
		logger.info("*** binder / bill_cyc_cd ***" + binder);
		logger.info("---End----Soft Parameter list---------");

		logger.info("------ Validating soft parameters via validateInput() method--------");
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

		if ("Y".equals(binderLevel) && "Y".equals(sdoLevel)) {
			logger.info("***SDO level and Binder level, both can not be input as Y ***");
			addError(MessageRepository.invalidInput());
			return false;
		}

		return true;
	}

	public List<Cmchkpradt_Id> getPreAdtChkIdList(Date date, String sdoLevel, String binderLevel, String sdo,
			String binder, String bStatus) {
		logger.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() method--_------");
		List<Cmchkpradt_Id> pradtList;

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from Cmchkpradt pradt ");

		// INIT selects by status alone and opens its own where clause. Every other status is
		// limited to rows whose window contains the date, and its status filter is joined on with
		// "and".
		if (!"INIT".equals(bStatus)) {
			qryBuff.append(" where :date >= pradt.windowStartDate ");
			qryBuff.append(" and :date <= pradt.windowEndDate ");
		}
		if ("UPLD".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus=:bStatus");
		} else if ("PASS".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus in(:b1,:b2) ");
		} else if("INIT".equals(bStatus)) {
			qryBuff.append("  where pradt.binderStatus=:bStatus");
		}

		Query<Cmchkpradt_Id> ftQry;
		// Only an SP scope with N at binder level, or a bill cycle scope with N at SDO level,
		// narrows the query. Any other pair, both Y included, adds no scope filter.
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
		// Each named parameter is bound only under the same condition that appended it to the
		// text. Keep these branches in step with those above.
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
	
		ftQry.addResult("preChkId","pradt.id");
		logger.info("Binderstatus Update Query::::::::::::::"+ftQry);

		pradtList = ftQry.list();

		logger.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() End method--------");

		return pradtList;
	}

	/**
	 * Gives back the first matching id, or null when none match. No order is requested, so with
	 * several matches the result follows the row order of the query.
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

		// Any status other than UPLD or PASS adds no status filter, so only the window and the
		// bill cycle apply.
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

		// The loop only takes the first element and leaves.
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
	 * Accounts in this bill cycle whose PREAUDIT characteristic is Y and that have no read row yet
	 * for this pre-check and bill cycle. binderId must not be null because it is trimmed. On
	 * failure an error is added and the accounts gathered so far are returned.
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
		qryBuff.append(" and not exists (Select rd.acct_id from cm_chk_pradt_rd rd where rd.acct_id=a.acct_id");
		qryBuff.append(" and rd.pre_chk_id=:preChkId");
		qryBuff.append(" and rd.bill_cyc_cd=:rdBillCycCd )");

		logger.info("before prepare statement:::::");
		try {

			preparedStatement = null;
			iterator = null;
			preparedStatement = createPreparedStatement(qryBuff.toString());
			// The same bill cycle is bound twice, once for the outer query and once for the
			// subquery, since each uses its own parameter name.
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
			addError(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
		} finally {

			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}
		}

		return accountIdList;
	}

	/**
	 * Returns {start, end}. Start is the earliest end-read time among bill segments with status
	 * flag 50 or 70 on accounts in this bill cycle, and end is the date passed in. With no such
	 * read, the fallback below sets the start and uses the system date as the end instead.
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
		query.append(" select min(bsegRead.END_READ_DTTM) END_READ_DTTM from ci_acct acct,ci_bill bill,CI_BSEG  bseg,CI_BSEG_READ bsegRead ");
		query.append("  where acct.bill_cyc_cd=:billCycCd");
		query.append("  and acct.acct_id = bill.acct_id  ");
		query.append("  and bill.bill_id = bseg.bill_id  ");
		query.append("  and bseg.bseg_stat_flg in ('50', '70')  ");
		query.append("  and bseg.bseg_id = bsegread.bseg_id   ");
		prepStament = createPreparedStatement(query.toString());
		prepStament.bindString("billCycCd", binderId, "BILL_CYC_CD");
		prepStament.execute();
		row = (SQLResultRow) prepStament.firstRow();
		if (row != null) {
			readDttm = row.getDateTime("END_READ_DTTM");
		}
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
			// Only service agreements whose relationship id is a single space are used here.
			qryBuffer.append(" and sa.saRelationshipId =' ' ");
			qryBuffer.append(" and acct.billCycleId =:billCycId ");
			Query<DateTime> qryy = createQuery(qryBuffer.toString());
			qryy.bindId("billCycId", new BillCycle_Id(binderId));
			qryy.addResult("readDttm", "sasp.startDateTime");
			// Sorted by start time so that firstRow gives the earliest one. If no rows match, the
			// start stays null while the end is still filled.
			qryy.orderBy("readDttm");
			DateTime readDateTime=qryy.firstRow();
			if(notNull(readDateTime))
			initialReadDate = readDateTime.getDate();
			
			Date[] date = new Date[2];
			date[0] = initialReadDate;
			// The fallback end date is the system date, not sysOrBusDate.
			date[1] = (getSystemDateTime().getDate());
			logger.info("*** RSP Start Date ***" + date[0]);
			logger.info("*** RSP End Date ***" + date[1]);
			return date;
		}
		
	}

	/**
	 * Read ids still in PEND or RERD for this pre-check and bill cycle. Each is paired with the
	 * parent id to form the compound id. On failure an error is added and a partial list is
	 * returned.
	 */
	public List<CmChkPradtRd_Id> getPreAuditableMtrReads(Cmchkpradt_Id cmchkpradt_Id, String binderId) {

		PreparedStatement preparedStatement = null;
		StringBuffer qryBuff = new StringBuffer("");
		SQLResultRow prechkId = null;
		QueryIterator<SQLResultRow> iterator = null;
		qryBuff.append("select PRE_CHK_RD_ID from CM_CHK_PRADT_RD rd where rd.PRE_CHK_ID=:preChkId");
		qryBuff.append(" and rd.BILL_CYC_CD=:billCycCd");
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
	 * Looks at ACTIVE, PENDING_STOP and STOPPED agreements in the start-date order set here. The
	 * first one whose service type id trims to "E" and that is a master agreement is chosen.
	 * Returns null when the account has none.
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

				// Each agreement in the list loads its entity twice, once here and once in
				// isMasterServiceAgreement.
				if ("E".equals(((ServiceAgreement) saId.getEntity()).getServiceAgreementType().getServiceType().getId()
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
	 * True when any characteristic of the agreement type is MASTERSA with a value of Y after
	 * trimming. The type id is compared untrimmed.
	 */
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {

		for (Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = ((ServiceAgreement) saId.getEntity())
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
	 * Same selection as getEligibleSA except that PENDING_STOP agreements are left out.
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

				if ("E".equals(((ServiceAgreement) saId.getEntity()).getServiceAgreementType().getServiceType().getId()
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
}
