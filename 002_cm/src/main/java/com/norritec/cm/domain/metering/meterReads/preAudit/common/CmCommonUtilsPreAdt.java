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

public class CmCommonUtilsPreAdt extends GenericBusinessObject {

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

		// Checks run in this order and stop at the first failure, so only one error is added per
		// call. Any level other than "Y" counts as not Y, so "N" or any other non-blank value
		// passes.
		if (isBlankOrNull(sdoLevel) || isEmptyOrNull(sdoLevel)
				|| isNull(sdoLevel)) {
			logger
					.info("***SDO Level can not be Empty/null, it must be either Y or N***");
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
			addError(MessageRepository.invalidSdo());
			return false;
		} else if ("Y".equals(binderLevel)
				&& (isBlankOrNull(binder) || isEmptyOrNull(binder) || isNull(binder))) {
			logger
					.info("***If Binder level is Y so Binder can not be Empty/null***");
			addError(MessageRepository.invalidBinder());
			return false;
		} else if ("Y".equals(binderLevel)
				&& "Y".equals(sdoLevel)) {
			// Both levels "N" is accepted here; only both "Y" is rejected.
			logger
					.info("***SDO level and Binder level, both can not be input as Y ***");
			addError(MessageRepository.invalidInput());
			return false;
		}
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
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from Cmchkpradt pradt ");

		// Every status clause below except INIT starts with "and", so it relies on this date where
		// clause. INIT binders are picked without any window date check.
		if (!"INIT".equals(bStatus)) {
			qryBuff.append(" where :date >= pradt.windowStartDate ");
			qryBuff.append(" and :date <= pradt.windowEndDate ");
		}
		// A status other than UPLD, PASS or INIT adds no status filter, so every binder in the
		// window is returned.
		if ("UPLD".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus=:bStatus");
		} else if ("PASS".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus in(:b1,:b2) ");
		} else if ("INIT".equals(bStatus)) {
			qryBuff.append("  where pradt.binderStatus=:bStatus");
		}

		// A filter is added only for exactly Y/N or N/Y. Any other pair, including N/N, leaves the
		// query unfiltered by service point or bill cycle.
		if ("Y".equals(sdoLevel) && "N".equals(binderLevel)) {
			logger
					.info("*** If in getPreAdtChkIdList() method ***");
			qryBuff.append(" and pradt.servicePointId =:spId ");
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
			ftQry = createQuery(qryBuff.toString());
		}
		// These binds must stay in step with the clauses appended above. A placeholder is bound
		// only when its clause was added.
		if (!"INIT".equals(bStatus)) {
			ftQry.bindDate("date", date);
		}

		if ("UPLD".equals(bStatus)) {
			ftQry.bindLookup("bStatus", BinderStatusLookup.constants.UPLD);
		} else if ("PASS".equals(bStatus)) {
			ftQry.bindLookup("b1", BinderStatusLookup.constants.PASS_BINDER);
			ftQry.bindLookup("b2", BinderStatusLookup.constants.PR_PEND);
		} else if ("INIT".equals(bStatus)) {
			ftQry.bindLookup("bStatus", BinderStatusLookup.constants.INIT_BINDER);
		}
		ftQry.addResult("preChkId", "pradt.id");
		logger.info(new StringBuilder(
				"Binderstatus Update Query::::::::::::::").append(ftQry)
				.toString());
		pradtList = ftQry.list();
		logger
				.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() End method--------");
		return pradtList;
	}

	public Cmchkpradt_Id getPreAdtChkIdOfBinder(final Date date,
			final String binder, final String bStatus) {
		Query<Cmchkpradt_Id> ftQry;
		List<Cmchkpradt_Id> pradtList;
		Cmchkpradt_Id cmchkpradt_Id = null;
		StringBuffer qryBuff = new StringBuffer("");
		
		logger
				.info("---- Getting all the Binders based on binder status via getPreAdtChkIdList() method--------");
		qryBuff.append(" from Cmchkpradt pradt ");
		qryBuff.append(" where :date >= pradt.windowStartDate ");
		qryBuff.append(" and :date <= pradt.windowEndDate ");
		// Unlike getPreAdtChkIdList, this always applies the date window, and it has no INIT
		// branch.
		qryBuff.append(" and pradt.billCycle= :binderID ");
		
		if ("UPLD".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus=:bStatus");				 
		} else if ("PASS".equals(bStatus)) {
			qryBuff.append(" and pradt.binderStatus in(:b1,:b2) ");			 
		}
		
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
		ftQry.addResult("preChkId", "pradt.id");
		pradtList = ftQry.list();
	
		logger.info("*** binder list Size***");
		// The first row of an unordered result is returned. The result is null when nothing
		// matches.
		if (pradtList.size()>0) {
			 
			Iterator<Cmchkpradt_Id> it = pradtList.iterator();
			logger
					.info("----------picked binder(Cmchkpradt_Id) are as below -----------");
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

		// trim() throws NullPointerException on a null binderId before any query runs.
		BillCycle_Id billCycleId = new BillCycle_Id(binderId.trim());
		qryBuff.append(" Select a.acct_id from ci_acct a , ci_acct_char ch where ch.char_val='Y'");
		qryBuff.append(" and ch.char_type_cd='PREAUDIT' ");
		qryBuff.append(" and ch.acct_id=a.acct_id ");
		qryBuff.append(" and a.bill_cyc_cd=:acctBinderId ");
		// Accounts that already have a read row for this pre-check and binder are skipped, so
		// repeated runs do not pick the same account twice.
		qryBuff.append(" and not exists (Select rd.acct_id from cm_chk_pradt_rd rd where rd.acct_id=a.acct_id");
		qryBuff.append(" and rd.pre_chk_id=:preChkId");
		qryBuff.append(" and rd.bill_cyc_cd=:rdBinderId )");
		logger.info("before prepare statement:::::");

		try {
			preparedStatement = null;
			iterator = null;
			preparedStatement = createPreparedStatement(qryBuff.toString());
			preparedStatement.bindId("acctBinderId", billCycleId);
			preparedStatement.bindId("preChkId", preAuditId);
			preparedStatement.bindId("rdBinderId", billCycleId);
			iterator = preparedStatement.iterate();
			SQLResultRow acctId = null;
			logger.info("START OF ITERATION:::::");
			while (iterator.hasNext()) {
				acctId = iterator.next();
				accountIdList.add(new Account_Id(acctId.getString("ACCT_ID")));
			}
			logger.info("END OF ITERATION:::::");
		} catch (Exception e) {
			addError(MessageRepository.customMessage(e.getMessage(),
					" ", " ", " ", " "));
		} finally {
			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}

		}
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
		DateTime readDttm = null;
		SQLResultRow row=null;
		logger.info("----_Getting Read Search period for" +
				" this binder i.e RSP_Start date and RSP_End date " +
				"via getRSPDateRange() method-__-------");

		PreparedStatement prepStament=null;
		
		StringBuilder query =new StringBuilder("");
		query=new StringBuilder("");
		// The RSP start is the earliest end read date over this binder's bill segments in status
		// 50 or 70. min() returns a single row, with a null value when nothing matches, so the
		// fallback below is taken.
		query.append(" select min(bsegRead.END_READ_DTTM) END_READ_DTTM from ci_acct acct,ci_bill bill,CI_BSEG  bseg,CI_BSEG_READ bsegRead ");
		query.append("  where acct.bill_cyc_cd=:binderId");
		query.append("  and acct.acct_id = bill.acct_id  ");
		query.append("  and bill.bill_id = bseg.bill_id  ");
		query.append("  and bseg.bseg_stat_flg in ('50', '70')  ");
		query.append("  and bseg.bseg_id = bsegread.bseg_id   ");
		
			prepStament=createPreparedStatement(query.toString());
			prepStament.bindId("binderId", new BillCycle_Id(binderId));
		
			prepStament.execute();
			row=prepStament.firstRow();
			if(row != null){
				readDttm =   row.getDateTime("END_READ_DTTM");
			}
	
			 // When a billed read exists, the range is [earliest billed end read date,
			 // sysOrBusDate].
			 if(!isNull (readDttm)) {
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
				 Date initialReadDate=null;
				 qryBuffer.append(" from Account acct,ServiceAgreement sa, ServiceAgreementServicePoint sasp  ");
				 qryBuffer.append(" where acct.id=sa.account ");
				 qryBuffer.append(" and sa.id = sasp.serviceAgreement ");
				 // Only service agreements with a blank relationship id count toward the start
				 // date.
				 qryBuffer.append(" and sa.saRelationshipId =' ' ");
				 qryBuffer.append(" and acct.billCycleId =:billCycId ");
				 
				 Query<DateTime> qryy=createQuery(qryBuffer.toString());
				 qryy.bindId("billCycId",new BillCycle_Id(binderId));
				 qryy.addResult("readDttm", "sasp.startDateTime");
				 
				 // Ascending order makes the first row the earliest service point start date.
				 qryy.orderBy("readDttm");
				 DateTime readDateTime=(DateTime)qryy.firstRow();
				  if(notNull(readDateTime)){
					  initialReadDate=readDateTime.getDate();
				  }
				 
				// The start stays null if no service point start is found. The end here is the
				// system date, not sysOrBusDate.
				Date RdDt[]=new Date[2];
				RdDt[0]=initialReadDate;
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

		BillCycle_Id billCycleId = new BillCycle_Id(binderId.trim());
		// Only reads in PEND or RERD status are returned. Each id pairs the given pre-check id
		// with the row's read id.
		qryBuff.append("select PRE_CHK_RD_ID from CM_CHK_PRADT_RD rd where rd.PRE_CHK_ID=:preChkId");
		qryBuff.append(" and rd.BILL_CYC_CD=:binderId");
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
				preCheckIdList.add(new CmChkPradtRd_Id(cmchkpradt_Id, prechkId.getString("PRE_CHK_RD_ID")));
			}
			logger.info("END of iteratio precheck  read id:::::");

		} catch (Exception e) {
			addError(MessageRepository.customMessage(e.getMessage(),
					" ", " ", " ", " "));
		} finally {
			// Errors are added rather than thrown, so a partial list can be returned.
			if (notNull(preparedStatement)) {
				iterator.close();
				preparedStatement.close();
			}

		}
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
		StringBuffer qryBuff = new StringBuffer("");
		 
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		// Pending-stop agreements are included here but not in getActiveEligibleSA.
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3)");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);		 
		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);
		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm","sa.startDate");
		// Descending start date makes the first match the most recently started agreement.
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
				// Each candidate loads its entity and SA type, so the cost grows with the number
				// of agreements until a match. The service type id is trimmed before it is
				// compared with "E".
				if ("E".equals(((ServiceAgreement) saId.getEntity()).getServiceAgreementType().getServiceType().getId().getIdValue().trim())
						 && isMasterServiceAgreement(saId)) {
					
					eligibleSaId = saId;
					break;
				}
			}
			 // Null means the account has no electric master agreement in these statuses.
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
		 return eligibleSaId;
	}
	/**
	 * Checks whether the SA type has the MASTERSA characteristic set to Y
	 * @param saId
	 * @return
	 */
	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId){
		 
		// The characteristic type id is compared untrimmed, while the value is trimmed before it
		// is compared with "Y". The first matching characteristic returns true.
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator=((ServiceAgreement) saId.getEntity()).getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeCharistic;
		while(saTypeCharIterator.hasNext()){
			saTypeCharistic=saTypeCharIterator.next();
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
		// Same selection rule as getEligibleSA, but limited to active and stopped agreements.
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
				if ("E".equals(((ServiceAgreement) saId.getEntity()).getServiceAgreementType().getServiceType().getId().getIdValue().trim())
						&& isMasterServiceAgreement(saId)) {
					
					eligibleSaId = saId;
					break;
				}
			}
			 // Null means no active or stopped electric master agreement was found.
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
		 return eligibleSaId;
	}
	
}
