/*
 * Selects meter-read staging rows created on the batch business date with MR_STATUS_FLG 'C' and
 * BILL_STATUS_FLG 'P', and turns each into a work unit keyed by badge, account, reading date and
 * ACCT_DTTM. For each unit the Worker runs a fixed sequence of account checks and writes a
 * one-letter BILL_STATUS_FLG back to the matching staging rows for the first check that applies;
 * if none applies, the rows keep their status. getJobWork stores the business date in a static
 * field that the workers read, so it must run before any unit is executed. Within a Worker, the
 * check methods share the instance fields primaryId and flag.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.ExistingBillBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmValidateHVDatawithCCB extends CmValidateHVDatawithCCB_Gen {
	/**
	 * Static state shared by every call; getJobWork clears threadWorkUnitList at its start, so a
	 * second run does not carry over units from an earlier one.
	 */
	static ThreadWorkUnit threadWorkUnit = null;
	static ArrayList threadWorkUnitList = new ArrayList();
	static QueryResultRow queryResultRow = null;
	static ArrayList allDataRowsList = new ArrayList();
	public static Logger logger = LoggerFactory.getLogger(CmValidateHVDatawithCCB.class);
	/**
	 * Set in getJobWork; updateStatusforBillData falls back to the process date parameter or the
	 * system date when it is still null.
	 */
	static Date batchBusinessDt = null;
	/**
	 * Replaced with a new instance on every call to updateStatusforBillData.
	 */
	static ExistingBillBusinessComp_Impl billBussComp = null;

	public CmValidateHVDatawithCCB() {
	}

	@Override
	public JobWork getJobWork() {
		logger.info("!!!!!!!!! inside getJobWork ");
		threadWorkUnitList.clear();
		// The process date parameter wins; the system date is used only when no process date was
		// supplied.
		batchBusinessDt = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
		// Both bounds are compared with strict inequalities in the query, so a row created exactly
		// at 00:00:00 or at 23:59:59 is not selected.
		DateTime fromCreateDTTM = new DateTime(batchBusinessDt, new Time(0, 0, 0));
		DateTime toCreateDTTM = new DateTime(batchBusinessDt, new Time(23, 59, 59));
		StringBuilder query1 = new StringBuilder();
		query1.append("  SELECT BADGE_NBR,ACCT_ID,READING_DTTM,ACCT_DTTM ");
		query1.append("  FROM CM_MTR_RD_STG_HIST");
		query1.append("  WHERE ");
		query1.append("  ( CRE_DTTM >'" + fromCreateDTTM + "' AND CRE_DTTM <'" + toCreateDTTM + "' )" + " AND ");
		query1.append("   MR_STATUS_FLG='C' "); 
		query1.append("  AND BILL_STATUS_FLG='P' ");		
		
		logger.info("query-->" + query1);
		PreparedStatement prepStmt = createPreparedStatement(query1.toString());
		List hvBillGen = prepStmt.list();
		logger.info("query!!!!!!!!!--" + query1 + "-------size------" + hvBillGen.size());		
		for (Object obj : hvBillGen) {			
			SQLResultRow sqlResultRow = (SQLResultRow) obj;
			// Rows with a null BADGE_NBR, ACCT_ID or ACCT_DTTM are skipped and keep their status.
			if (sqlResultRow.get("BADGE_NBR") == null || sqlResultRow.get("ACCT_ID") == null || sqlResultRow.get("ACCT_DTTM") == null) {
				continue;
			}
			// Values are trimmed here, and the status update trims the columns in SQL, so padded
			// column values still match the key.
			String BADGE_NBR = sqlResultRow.get("BADGE_NBR").toString().trim();
			String ACCNT_ID = sqlResultRow.get("ACCT_ID").toString().trim();
			Date READING_DTTM = sqlResultRow.getDate("READING_DTTM");		
			String ACCT_DTTM = sqlResultRow.get("ACCT_DTTM").toString().trim();
			logger.info("CmValidateHVDatawithCCB----->" + BADGE_NBR + "::" + ACCNT_ID + "::" + READING_DTTM + "::" + ACCT_DTTM);
			threadWorkUnit = new ThreadWorkUnit();
			// The constructor takes the badge first and the account second, unlike the order of
			// the local variables above.
			CmHVBillGenBatch_Id cmHVBillGenBatch_Id = new CmHVBillGenBatch_Id(BADGE_NBR, ACCNT_ID, READING_DTTM, ACCT_DTTM);
			threadWorkUnit.setPrimaryId(cmHVBillGenBatch_Id);
			threadWorkUnitList.add(threadWorkUnit);
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * primaryId is set at the start of each executeWorkUnit, and every check method overwrites
	 * flag before returning it.
	 */
	public static class Worker extends CmValidateHVDatawithCCB_Gen.CmValidateHVDatawithCCBWorker_Gen {
		CmHVBillGenBatch_Id primaryId = null;
		Date billDt = null;
		int intvalue = 0;
		boolean flag = false;
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			 intvalue=0;
			primaryId = (CmHVBillGenBatch_Id) unit.getPrimaryId();
			logger.info("inside executeWorkUnit....");
			logger.info("primaryId...."+primaryId.ACCNT_ID +":"+
			primaryId.BADGE_NBR+ ":"+primaryId.ACCT_DTTM);

			Account_Id accountId= new Account_Id(primaryId.ACCNT_ID.trim());
			// A missing account only adds a warning; no status is written, and the unit still
			// counts as successful.
			if(notNull(accountId.getEntity())){

			// Checks run in order; the first one that applies sets the bill status
			flag = updateStatusforBillData();
			if(!flag)
			{
				logger.info("updateStatusforBillData...."+flag);		
				updateHVBillStatusFlag("B");
				return true;

			}
			 flag = updateStatusforBadgeNo();
			if(flag)
			{
				logger.info("updateStatusforBadgeNo...."+flag);		
				updateHVBillStatusFlag("M");
				return true;

			}
			 flag = updateStatusforServiceAgreement();
			if(flag)
			{
				logger.info("updateStatusforServiceAgreement...."+flag);		
				
				updateHVBillStatusFlag("S");
				return true;

			}

			flag = updateStatusforCaseTransfer();
			if(flag)
			{
				logger.info("updateStatusforCaseTransfer...."+flag);		
				updateHVBillStatusFlag("T");
				return true;

			}
			
			flag = updateStatusforCaseDisconnection();
			if(flag)
			{
				logger.info("updateStatusforCaseDisconnection...."+flag);		
				updateHVBillStatusFlag("D");
				return true;

			}
			flag = checkForBillAfterDate();
			if(flag)
			{
				logger.info("checkForBillAfterDate...."+flag);		
				updateHVBillStatusFlag("H");
				return true;

			}
			}
			else{
					addWarning(MessageRepository.InvalidAcctId());		
			}
			// Every path returns true, so no unit is reported as failed from here, even when a
			// check threw inside its own try block.
			return true;			
		}
		
		public boolean updateStatusforBillData()
		{
			// flag starts true, so if generateHVBillOrNot throws, the method returns true and
			// executeWorkUnit moves on to the badge check.
			flag = true;
			Account acct = new Account_Id(primaryId.ACCNT_ID.trim()).getEntity();
			billDt = isNull(batchBusinessDt) ? (isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate()) : batchBusinessDt; 
			try
			{
				billBussComp = new ExistingBillBusinessComp_Impl();
				flag = billBussComp.generateHVBillOrNot(acct, billDt);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return flag;
		}
		
		public boolean updateStatusforBadgeNo()
		{
			flag = false;
			ServicePoint serPoint = null;
			String servicePointId = null;
			try {
				// Takes the first service point linked to any service agreement of the account;
				// the query has no ordering, so with several points the choice depends on the row
				// order returned.
				Query slQuery = createQuery("from ServiceAgreement sa, ServiceAgreementServicePoint sasp where sa.id = sasp.serviceAgreement and sa.account =:account");
				slQuery.bindId("account", new Account_Id(primaryId.ACCNT_ID.trim()));
				slQuery.addResult("servicePoint", "sasp.servicePoint");
				// With no agreement–service point link the method returns false, so the badge
				// check does not apply.
				if (slQuery.list().size() > 0) {
					serPoint = (ServicePoint) slQuery.list().get(0);
					servicePointId = serPoint.getId().getIdValue();
					ServicePoint_Id spId = null;
					String ccbBadgeNumber = "";
					Meter mtr = null;
					spId = new ServicePoint_Id(servicePointId);
					// Only meters whose service point history has no removal date, that is, meters
					// still installed at the point, are considered.
					Query<QueryResultRow> extractMeterConf = createQuery(""
							+ "from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr "
							+ " where spMtrHist.servicePoint=:sp "
							+ " and mtrCfg.id = spMtrHist.meterConfiguration.id "
							+ " and mtrCfg.meter.id=mtr.id "
							+ " and spMtrHist.removalDateTime is null ");
					extractMeterConf.bindEntity("sp",spId.getEntity());
					extractMeterConf.addResult("meter", "mtr");
					extractMeterConf.addResult("removalDateTime",
							"spMtrHist.removalDateTime");
					extractMeterConf.orderBy("removalDateTime", 1);
					List<QueryResultRow> resultRows = extractMeterConf.list();
					if (notNull(resultRows)) {
						// When several installed meters are returned, the badge of the last row is
						// the one compared.
						for (QueryResultRow resultRow : resultRows) {
							mtr = (Meter) resultRow.get("meter");
							ccbBadgeNumber = mtr.getBadgeNumber().trim();
						}
					}
					// A badge mismatch, ignoring case and surrounding spaces, yields true and
					// status "M". With no installed meter, ccbBadgeNumber keeps its initial value
					// and the staging badge is compared against that.
					if(!(ccbBadgeNumber.trim().equalsIgnoreCase(primaryId.BADGE_NBR.trim())))
					{
						flag=true;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return flag;	
		}
		
		public boolean updateStatusforServiceAgreement()
		{
			flag = false;
			ServiceAgreement_Id serviceAgreement_Id = null;
			boolean plug=false;
			try {
				// Only agreements whose service type id is "E" take part in the decision; all
				// others are skipped.
				Query<ServiceAgreement> slQuery = createQuery("from ServiceAgreement sa where   sa.account =:account ");
				slQuery.bindEntity("account", new Account_Id(primaryId.ACCNT_ID.trim()).getEntity());
					if (slQuery.list().size() > 0) {	
					for(ServiceAgreement serviceAgreement:slQuery.list()){
							if (serviceAgreement
									.getServiceAgreementType().getServiceType().getId()
									.getIdValue().toString().trim().equalsIgnoreCase("E")) {
								// Returns false as soon as any type-E agreement is active, pending
								// stop, reactivated or stopped. The result is true only if at
								// least one type-E agreement exists and every one of them is in
								// some other status. Example: two type-E agreements, one stopped,
								// gives false; none at all also gives false.
								if(!(serviceAgreement.getStatus().isActive())
										&& !(serviceAgreement.getStatus().isPendingStop())
										&& !(serviceAgreement.getStatus().isReactivated())
										&& !(serviceAgreement.getStatus().isStopped())
										){
									plug=true;											
								}else{
									plug=false;	
										flag=plug;
										return flag;
								}
							}
					}
					flag=plug;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return flag;	
		}
		
		/**
		 * True when the account has at least one open case whose case type is one of the four
		 * listed; the same query shape is used by the transfer and disconnection checks with other
		 * case types.
		 */
		public boolean updateStatusforCaseReplacement()
		{
			flag = false;
			Account_Id acctId = new Account_Id(primaryId.ACCNT_ID.trim());
			try
			{
				if(notNull(acctId.getEntity())){
					// CaseStatus is joined on both case type and status, and caseCondition is
					// bound to OPEN, so only open cases of the listed types are counted.
					Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "+
  " where todoCase.accountId=:accountId "+
  " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "+
  " and todoCase.caseCondition=:casetypeflag "+
  " and todoCase.caseStatus.id.status = castat.id.status "+
  " and castat.id.caseType in ('DVMTRREP','PVMTRREP','PUMTRREP','MVMTRREP')");
					caseQuery.bindId("accountId", acctId);
					caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
					if(caseQuery.listSize()>0)
						flag= true;
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return flag;
		}
		
		public boolean updateStatusforCaseTransfer()
		{
			flag = false;
			Account_Id acctId = new Account_Id(primaryId.ACCNT_ID.trim());
			try
			{
				if(notNull(acctId.getEntity())){
					// Same open-case query as the replacement check, restricted to the single
					// listed case type; a true result sets status "T".
					Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "+
  " where todoCase.accountId=:accountId "+
  " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "+
  " and todoCase.caseCondition=:casetypeflag "+
  " and todoCase.caseStatus.id.status = castat.id.status "+
  " and castat.id.caseType in ('TRASFER_CONN')");
					caseQuery.bindId("accountId", acctId);
					caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
					if(caseQuery.listSize()>0)
						flag= true;
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return flag;
		}
		
		public boolean updateStatusforCaseDisconnection()
		{
			flag = false;
			Account_Id accountId = new Account_Id(primaryId.ACCNT_ID.trim());
			try
			{
				if(notNull(accountId.getEntity())){
					// Same open-case query, restricted to the three listed case types; a true
					// result sets status "D".
					Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "+
  " where todoCase.accountId=:accountId "+
  " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "+
  " and todoCase.caseCondition=:casetypeflag "+
  " and todoCase.caseStatus.id.status = castat.id.status "+
  " and castat.id.caseType in ('CUSTREDISC','UTILFORCEPD','CM_DISC_FPF')");
					caseQuery.bindId("accountId", accountId);
					caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
					if(caseQuery.listSize()>0)
						flag= true;
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return flag;
		}
		
		/**
		 * Compares the account's bill-after date with the process date parameter or the system
		 * date, not with the static batchBusinessDt.
		 */
		private boolean checkForBillAfterDate()
		{
			flag = false;
			String accountIdString = primaryId.getACCNT_ID().trim();
			Account_Id acct =new Account_Id(accountIdString);
			try
			{
				Date billafterDate =acct.getEntity().getBillAfter();
				if(billafterDate!=null)
				{
				Date businessDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate() : getParameters().getProcessDate();
				// Example: bill-after date the 10th and business date the 9th gives compareTo
				// above zero and true, so status "H"; equal dates also give true; an earlier or
				// null bill-after date gives false.
				if(billafterDate.compareTo(businessDate)<0)
					return false;
				else
					return true;
				}
			}
			catch(Exception ex) 
			{ 
				ex.printStackTrace();
			}
			return flag;
			}
		/**
		 * The update is keyed on ACCT_DTTM, account and badge, so only the staging rows of this
		 * work unit get the status. Exceptions are printed and swallowed, and the unit still returns true.
		 */
		public void updateHVBillStatusFlag(String flagStatus)
		{
			String updateQ=null;
			try
			{
				// Only the three key columns are matched; READING_DTTM is carried in the key but
				// is not part of the update.
				updateQ="UPDATE CM_MTR_RD_STG_HIST SET BILL_STATUS_FLG=:flagStatus"
				+ " WHERE ACCT_DTTM=:acctDttm AND TRIM(ACCT_ID)=:acctId AND TRIM(BADGE_NBR)=:badgeNbr";	
				logger.info("updateHVBillStatusFlag:----> "+updateQ);
				PreparedStatement updatePS = createPreparedStatement(updateQ);
				// The bound values are the trimmed strings from getJobWork, while the TRIM calls
				// in the SQL strip padding from the stored ACCT_ID and BADGE_NBR.
				updatePS.bindString("flagStatus", flagStatus, "BILL_STATUS_FLG");
				updatePS.bindString("acctDttm", primaryId.ACCT_DTTM, "ACCT_DTTM");
				updatePS.bindString("acctId", primaryId.ACCNT_ID, "ACCT_ID");
				updatePS.bindString("badgeNbr", primaryId.BADGE_NBR, "BADGE_NBR");
				updatePS.executeUpdate();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Holds the key of one work unit as plain fields; getJobWork fills it, and the Worker reads
	 * ACCNT_ID, BADGE_NBR and ACCT_DTTM directly from it.
	 */
	public static final class CmHVBillGenBatch_Id implements Id {
		String ACCNT_ID;
		Date READING_DTTM;
		String ACCT_DTTM;
		String BADGE_NBR;

		public CmHVBillGenBatch_Id(String badge_nbr, String accnt_id, Date reading_dttm, String acct_dttm) {
			this.BADGE_NBR = badge_nbr;
			this.ACCNT_ID = accnt_id;
			this.READING_DTTM = reading_dttm;
			this.ACCT_DTTM = acct_dttm;
		}

		public String getACCNT_ID() {
			return ACCNT_ID;
		}

		public void setACCNT_ID(String accnt_id) {
			ACCNT_ID = accnt_id;
		}

		public String getACCT_DTTM() {
			return ACCT_DTTM;
		}

		public void setACCT_DTTM(String acct_dttm) {
			ACCT_DTTM = acct_dttm;
		}

		public Date getREADING_DTTM() {
			return READING_DTTM;
		}

		public void setREADING_DTTM(Date reading_dttm) {
			READING_DTTM = reading_dttm;
		}

		/**
		 * Always false, so every key built by getJobWork counts as present.
		 */
		@Override
		public boolean isNull() {
			return false;
		}

		/**
		 * Writes nothing, so the key contributes no text wherever its contents are appended.
		 */
		public void appendContents(StringBuilder arg0) {
		}

		public String getBADGE_NBR() {
			return BADGE_NBR;
		}

		public void setBADGE_NBR(String badge_nbr) {
			BADGE_NBR = badge_nbr;
		}
	}
}
