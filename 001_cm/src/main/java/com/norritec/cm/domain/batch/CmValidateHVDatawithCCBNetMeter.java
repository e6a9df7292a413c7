/*
 * Batch job that reads staged net meter read rows created on the business date with MR_STATUS_FLG
 * 'C' and BILL_STATUS_FLG 'P', and turns each into a work unit keyed by badge, account, reading
 * date and ACCT_DTTM. Each Worker call runs a fixed chain of checks against the customer data for
 * that account. The first check that fires writes a one-letter BILL_STATUS_FLG back to the
 * matching staged rows, and rows that pass every check keep 'P'. The checks share the Worker's
 * primaryId and flag fields, so primaryId must be set before any check runs. The nested Id class
 * carries the row key from getJobWork to the Worker.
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

/**
 * @BatchJob
 * @batch.rerunnable false IntervalReads MigrationProcess InputStaging OutputStaging
 **/

public class CmValidateHVDatawithCCBNetMeter extends CmValidateHVDatawithCCBNetMeter_Gen {
	/**
	 * Static fields are shared by the job and every Worker in the same JVM.
	 */
	static ThreadWorkUnit threadWorkUnit = null;
	/**
	 * Collects the work units of the current run and is handed to the framework at the end of
	 * getJobWork.
	 */
	static ArrayList threadWorkUnitList = new ArrayList();
	static QueryResultRow queryResultRow = null;
	static ArrayList allDataRowsList = new ArrayList();
	public static Logger logger = LoggerFactory.getLogger(CmValidateHVDatawithCCBNetMeter.class);
	/**
	 * Set in getJobWork. Worker code takes the business date from its own parameters instead.
	 */
	static Date batchBusinessDt = null;
	/**
	 * Replaced by a new instance on every updateStatusforBillData call, so no state is carried
	 * between accounts.
	 */
	static ExistingBillBusinessComp_Impl billBussComp = null;

	/**
	 * Builds one work unit per qualifying staged row. The whole selection runs in the submitting
	 * thread before any Worker starts.
	 */
	@Override
	public JobWork getJobWork() {
		logger.info("!!!!!!!!! inside getJobWork ");
		// The list is static, so without this clear a second run in the same JVM would also
		// resubmit the previous run's units.
		threadWorkUnitList.clear();
		
		// Uses the process date parameter when given, otherwise today's system date.
		batchBusinessDt = (isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
				: getParameters().getProcessDate());
		
		// Together with the next line, spans the whole business day from 00:00:00 to 23:59:59.
		DateTime fromCreateDTTM = new DateTime(batchBusinessDt, new Time(0, 0, 0));
		DateTime toCreateDTTM = new DateTime(batchBusinessDt, new Time(23, 59, 59));
		logger.info(new StringBuilder().append("*******batchBusinessDt-15/04/21******").append(batchBusinessDt)
				.toString());
		
		StringBuilder query1 = new StringBuilder();
		//BADGE_NBR,ACCT_ID,READING_DTTM,ACCT_DTTM
		query1.append("  SELECT BADGE_NBR,ACCT_ID,READING_DTTM,ACCT_DTTM ");
		query1.append("  FROM CM_MTR_RD_NET_STG_HIST");
		query1.append("  WHERE ");
		// Compares CRE_DTTM as formatted text against the two bounds, using strict > and <, so a
		// row whose formatted time equals a bound is not picked.
		query1.append(new StringBuilder()
				.append("  (  TRIM(to_char(CRE_DTTM, 'YYYY-MM-DD-HH.MI.SS')) >'")
				.append(fromCreateDTTM.toString()).append("' AND  TRIM(to_char(CRE_DTTM, 'YYYY-MM-DD-HH.MI.SS')) <'")
				.append(toCreateDTTM.toString()).append("' )").append(" AND ").toString());
		query1.append("   MR_STATUS_FLG='C' ");
		query1.append("  AND BILL_STATUS_FLG='P' ");
		logger.info(new StringBuilder().append("query-->").append(query1).toString());
		PreparedStatement prepStmt = createPreparedStatement(query1.toString());

		// Each element is an SQLResultRow with the four selected columns.
		List hvBillGen = prepStmt.list();
		String BADGE_NBR, ACCNT_ID,ACCT_DTTM;
		Date READING_DTTM;
		logger.info(new StringBuilder().append("query!!!!!!!!!--").append(query1).append("-------size------").append(hvBillGen.size()).toString());
		 
		
		for (Object obj : hvBillGen) {
			SQLResultRow sqlResultRow = (SQLResultRow) obj;
			
			// Rows with a null BADGE_NBR, ACCT_ID or ACCT_DTTM are skipped and keep their status.
			if (sqlResultRow.get("BADGE_NBR") == null || sqlResultRow.get("ACCT_ID") == null || sqlResultRow.get("ACCT_DTTM") == null) {
				continue;
			}
			// Values are trimmed here so that the later update can match them against the trimmed
			// ACCT_ID and BADGE_NBR columns.
			BADGE_NBR = sqlResultRow.get("BADGE_NBR").toString().trim();
			ACCNT_ID = sqlResultRow.get("ACCT_ID").toString().trim();
			// READING_DTTM is not part of the null filter, so it may be null. It is only carried
			// in the key and is never used in the update.
			READING_DTTM = sqlResultRow.getDate("READING_DTTM");
			ACCT_DTTM = sqlResultRow.get("ACCT_DTTM").toString().trim();
			
			logger.info(new StringBuilder()
					.append("CmValidateHVDatawithCCBNetMeter-15/04/21----->")
					.append(BADGE_NBR).append("::")
					.append(ACCNT_ID).append("::")
					.append(READING_DTTM).append("::")
					.append(ACCT_DTTM).toString()
					);
			
			// The static field only points at the newest unit. Each row still gets its own
			// ThreadWorkUnit object in the list.
			threadWorkUnit = new ThreadWorkUnit();
			// Constructor order is badge, account, reading date, ACCT_DTTM.
			CmHVBillGenBatch_Id cmHVBillGenBatch_Id = new CmHVBillGenBatch_Id(BADGE_NBR, ACCNT_ID, READING_DTTM,ACCT_DTTM);
			threadWorkUnit.setPrimaryId(cmHVBillGenBatch_Id);
			threadWorkUnitList.add(threadWorkUnit);
		}

		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Validates the staged net meter read rows against CCB data and
	 * sets the bill status flag of each row whose bill must not be generated.
	 */

	public Class<Worker> getThreadWorkerClass() {
		// The framework creates Worker instances from this class to run the work units.
		return Worker.class;

	}

	/**
	 * Worker that validates each staged row and updates its bill status flag.
	 */

	public static class Worker extends CmValidateHVDatawithCCBNetMeter_Gen.CmValidateHVDatawithCCBNetMeterWorker_Gen {
		
		/**
		 * Set at the start of each executeWorkUnit and read by every check and by
		 * updateHVBillStatusFlag.
		 */
		CmHVBillGenBatch_Id primaryId = null;
		
		/**
		 * Written only by updateStatusforBillData.
		 */
		Date billDt = null;
		
		int intvalue = 0;
		
		/**
		 * Shared result holder. Each check resets it at its start and returns it, so its value
		 * only means something right after a check returns.
		 */
		boolean flag = false;
		
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commits after each work unit, so every row's flag update stands on its own.
			return (new CommitEveryUnitStrategy(this));
		}

		/**
		 * Runs the checks in order bill data, badge, service agreement, transfer case,
		 * disconnection case, bill-after date, and stops at the first that fires. For example, if
		 * a bill is due, the badges match, an electric agreement is active and there is no open
		 * transfer case, but an open CUSTREDISC case exists, the rows get 'D'. The method returns
		 * true in every path, including a missing account.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			
			intvalue = 0;
			
			primaryId = (CmHVBillGenBatch_Id) unit.getPrimaryId();
			
			logger.info("inside executeWorkUnit....");
			logger.info(new StringBuilder().append("primaryId....").append(primaryId.ACCNT_ID).append(":").append(primaryId.BADGE_NBR)
					.append(":").append(primaryId.ACCT_DTTM).toString());
			
			Account_Id accountId = new Account_Id(primaryId.ACCNT_ID.trim());
			
			if (notNull(accountId.getEntity())) {				
				
				// The sense is inverted here: a false result from the bill check means no bill,
				// and the rows get 'B'.
				flag = updateStatusforBillData();
				
				if(!flag) {
					logger.info(new StringBuilder().append("updateStatusforBillData....").append(flag).toString());
					updateHVBillStatusFlag("B");
					return true;
				}
				
				flag = updateStatusforBadgeNo();
				
				if(flag) {
					logger.info(new StringBuilder().append("updateStatusforBadgeNo....").append(flag).toString());

					updateHVBillStatusFlag("M");
					return true;
				}
				
				flag = updateStatusforServiceAgreement();
				
				if(flag) {
					logger.info(new StringBuilder().append("updateStatusforServiceAgreement....").append(flag).toString());
					updateHVBillStatusFlag("S");
					return true;
				}
												
				flag = updateStatusforCaseTransfer();
				
				if(flag) {
					logger.info(new StringBuilder().append("updateStatusforCaseTransfer....").append(flag).toString());
					updateHVBillStatusFlag("T");
					return true;
				}

				flag = updateStatusforCaseDisconnection();
				
				if(flag) {
					logger.info(new StringBuilder().append("updateStatusforCaseDisconnection....").append(flag).toString());
					updateHVBillStatusFlag("D");
					return true;
				}
				
				flag = checkForBillAfterDate();
				if (flag) {
					logger.info(new StringBuilder().append("checkForBillAfterDate....").append(flag).toString());
				updateHVBillStatusFlag("H");
				   return true;
				}
				
			} else {
				// When the account is missing, only a warning is added and the staged rows keep
				// their status.
				addWarning(MessageRepository.InvalidAcctId());
			}
			return true;
		}
		
		
		/**
		 * Asks ExistingBillBusinessComp_Impl whether a bill should be generated for the account on
		 * the business date. If the call throws, flag stays true, so the chain goes on to the
		 * badge check.
		 */
		public boolean updateStatusforBillData() {

			/*
			 * • Check whether a bill should be generated for the account
			 * on the business date; false means skip the bill generation
			 */
			flag = true;
			Account account = new Account_Id(primaryId.ACCNT_ID.trim()).getEntity();			

			billDt = (isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
					: getParameters().getProcessDate());
									
			try {
				billBussComp = new ExistingBillBusinessComp_Impl();	
						flag = billBussComp.generateHVBillOrNot(account, billDt);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return flag;
		}
		/**
		 * Returns true when the badge of the meter currently installed at the account's service
		 * point differs from the staged badge. It returns false when the account has no service
		 * agreement linked to a service point, and also when any exception is caught.
		 */
		public boolean updateStatusforBadgeNo() {

			/*
			 *  · check CCB badge number is same as NEM badge number
			 *  if different then return success(true)
			 */
			
			flag = false;
			ServicePoint serPoint=null;
			String servicePointId = null;
			try {				
				Query slQuery = createQuery(
						"from ServiceAgreement sa, ServiceAgreementServicePoint sasp where sa.id = sasp.serviceAgreement and sa.account =:account");
				slQuery.bindId("account", (StringId) new Account_Id(primaryId.ACCNT_ID.trim()));
				slQuery.addResult("servicePoint", "sasp.servicePoint");
				// list() runs again on the next line, so the query executes twice. The first row
				// of that second result, in the order the query returns it, gives the service
				// point.
				if (slQuery.list().size() > 0) {
					serPoint = (ServicePoint) slQuery.list().get(0);
					servicePointId = serPoint.getId().getIdValue();
				
				
					ServicePoint_Id spId = null;
					String ccbBadgeNumber = "";
					Meter mtr = null;
					spId = new ServicePoint_Id(servicePointId);
					Query<QueryResultRow> extractMeterConf = createQuery("from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr "
							+ " where spMtrHist.servicePoint=:sp " + " and mtrCfg.id = spMtrHist.meterConfiguration.id "
							+ " and mtrCfg.meter.id=mtr.id " + " and spMtrHist.removalDateTime is null ");
					extractMeterConf.bindEntity("sp", (SimpleKeyedBusinessEntity) spId.getEntity());
					extractMeterConf.addResult("meter", "mtr");
					extractMeterConf.addResult("removalDateTime", "spMtrHist.removalDateTime");
					extractMeterConf.orderBy("removalDateTime", 1);
					List<QueryResultRow> resultRows = extractMeterConf.list();
					if (notNull(resultRows)) {
						// The loop keeps the badge of the last row. If there are no rows,
						// ccbBadgeNumber stays "", so any non-blank staged badge counts as
						// different and flag becomes true.
						for (QueryResultRow resultRow : resultRows) {
							mtr = (Meter) resultRow.get("meter");
							ccbBadgeNumber = mtr.getBadgeNumber().trim(); 
						} 
					}
					// The comparison ignores case and surrounding spaces.
					if (!ccbBadgeNumber.trim().equalsIgnoreCase(primaryId.BADGE_NBR.trim())) {
						flag = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return flag;
		}
		/**
		 * Only service agreements of service type "E" are considered. Agreements of other types
		 * leave plug unchanged.
		 */
		public boolean updateStatusforServiceAgreement() {

			/*
			 * • check the status of the electric service agreements:
			 * returns true when none of them is active, pending stop,
			 * reactivated or stopped
			 */
			flag = false;
			ServiceAgreement_Id serviceAgreement_Id=null;
			boolean plug = false;
			try {				
				Query<ServiceAgreement> slQuery = createQuery(
						"from ServiceAgreement sa where   sa.account =:account ");
				slQuery.bindEntity("account", (SimpleKeyedBusinessEntity)new Account_Id(primaryId.ACCNT_ID.trim()).getEntity());
				if (slQuery.list().size() > 0) {					
															
					for (ServiceAgreement serviceAgreement : slQuery.list()) {
						
						if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")) {
							
						if (!serviceAgreement.getStatus().isActive()
								&& !serviceAgreement.getStatus().isPendingStop()
								&& !serviceAgreement.getStatus().isReactivated()
								&& !serviceAgreement.getStatus().isStopped()
								) {
							// plug becomes true for an electric agreement in none of the listed
							// statuses, and is reset by a later one that is in a listed status.
							// With [E canceled] the result is true. With [E canceled, E active] it
							// is false. With no electric agreements it stays false.
							plug = true;
						} else {
							// Stop at the first electric service agreement
							// in one of the above statuses
							plug = false;
							break;
						}
						
						}
						
					}
					flag = plug;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return flag;
		}
				
		public boolean updateStatusforCaseReplacement() {

			/*
			 * • Validate Badge Replacement case: User will validate if
			 * Badge Replacement case exists for the selected Meter Reading
			 * Raw Data.
			 */
			flag = false;
			Account_Id acctId = new Account_Id(primaryId.ACCNT_ID.trim());
			try {
				if (notNull(acctId.getEntity())) {
					Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
							+ " where todoCase.accountId=:accountId "
							+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
							+ " and todoCase.caseCondition=:casetypeflag "
							+ " and todoCase.caseStatus.id.status = castat.id.status "
							+ " and castat.id.caseType in ('DVMTRREP','PVMTRREP','PUMTRREP','MVMTRREP')");
					caseQuery.bindId("accountId", (StringId) acctId);
					caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

					if (caseQuery.listSize() > 0) {
						flag = true;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return flag;
		}
		
		/**
		 * Fires when the account has at least one case of type TRASFER_CONN whose case condition
		 * is OPEN. The join to CaseStatus ties the case's type and status to a matching status
		 * row.
		 */
		public boolean updateStatusforCaseTransfer() {

			/*
			 * • Transfer of Connection :If transfer of connection case is found
			 * in open condition then skip bill generation.
			 * 
			 */
			flag = false;
			Account_Id acctId = new Account_Id(primaryId.ACCNT_ID.trim());
			try {
				if (notNull(acctId.getEntity())) {
					Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
							+ " where todoCase.accountId=:accountId "
							+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
							+ " and todoCase.caseCondition=:casetypeflag "
							+ " and todoCase.caseStatus.id.status = castat.id.status "
							+ " and castat.id.caseType in ('TRASFER_CONN')");
					caseQuery.bindId("accountId", (StringId) acctId);
					caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

					if (caseQuery.listSize() > 0) {
						flag = true;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return flag;
		}
		
		/**
		 * Same query shape as the transfer check, but over the three disconnection case types, and
		 * it also requires the OPEN case condition.
		 */
		public boolean updateStatusforCaseDisconnection() {

			/*
			 * • Customer Disconnection Case & Supply Disconnection Case:
			 * If Customer Disconnection Case & Supply Disconnection Case
			 * are in  open status, skip generation of Bill
			 * 
			 */
			flag = false;
			Account_Id accountId = new Account_Id(primaryId.ACCNT_ID.trim());
			try {			
				if (notNull(accountId.getEntity())) {
					Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
							+ " where todoCase.accountId=:accountId "
							+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
							+ " and todoCase.caseCondition=:casetypeflag "
							+ " and todoCase.caseStatus.id.status = castat.id.status "
							+ " and castat.id.caseType in ('CUSTREDISC','UTILFORCEPD','CM_DISC_FPF')");
					caseQuery.bindId("accountId", (StringId) accountId);
					caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

					if (caseQuery.listSize() > 0) {
						flag = true;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return flag;
		}

		/**
		 * Returns true when the account's bill-after date is on or after the business date. For
		 * example, a bill-after date equal to the business date gives compareTo 0, so the rows get
		 * 'H'. A null bill-after date or a caught exception returns false.
		 */
		private boolean checkForBillAfterDate() {
			flag = false;
			String accountIdString = primaryId.getACCNT_ID().trim();
			Account_Id acct = new Account_Id(accountIdString);
			try {
				Account account = acct.getEntity();
				Date billafterDate = account.getBillAfter();
				if (billafterDate != null) {

					Date businessDate = isNull(getParameters().getProcessDate()) ? getSystemDateTime().getDate()
							: getParameters().getProcessDate();
					if (billafterDate.compareTo(businessDate) >= 0)
						 return true;
								}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return  flag;
		}

		/**
		 * Rows are matched on ACCT_DTTM, account and badge, so only the staged rows of this work
		 * unit get the flag.
		 */
		public void updateHVBillStatusFlag(String flagStatus) {
			String updateQ = null;
			try {

				// ACCT_DTTM must match as an exact string. ACCT_ID and BADGE_NBR are trimmed on
				// the column side, and the bound values were already trimmed in getJobWork.
				updateQ = new StringBuilder()
							.append("UPDATE CM_MTR_RD_NET_STG_HIST SET BILL_STATUS_FLG=")
							.append(":billStatusFlg")
							.append(" WHERE ACCT_DTTM=")
				            .append(":acctDttm")
							.append(" AND TRIM(ACCT_ID)=:acctId AND TRIM(BADGE_NBR)=:badgeNbr").toString();
				
				logger.info(new StringBuilder().append("updateHVBillStatusFlag:----> ").append(updateQ)
						.append(" [").append(flagStatus).append(", ").append(primaryId.ACCT_DTTM).append("]").toString());
				PreparedStatement updatePS = createPreparedStatement(updateQ);
				updatePS.bindString("billStatusFlg", flagStatus, "BILL_STATUS_FLG");
				updatePS.bindString("acctDttm", primaryId.ACCT_DTTM, "ACCT_DTTM");
				updatePS.bindString("acctId", primaryId.ACCNT_ID, "ACCT_ID");
				updatePS.bindString("badgeNbr", primaryId.BADGE_NBR, "BADGE_NBR");
				// Any exception is only printed, so the work unit still counts as done and its
				// commit goes ahead without the flag change.
				updatePS.executeUpdate();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		
	}

	/**
	 * Key of a work unit. The Worker reads its package-private fields directly. isNull always
	 * reports false, and appendContents adds nothing to the builder.
	 */
	public static final class CmHVBillGenBatch_Id implements Id {
		String ACCNT_ID, ACCT_DTTM, BADGE_NBR;
		Date READING_DTTM;

		/**
		 * @param badge_nbr
		 * @param accnt_id
		 * @param reading_dttm
		 * @param acct_dttm
		 */
		public CmHVBillGenBatch_Id(String badge_nbr, String accnt_id,Date reading_dttm, String acct_dttm  ) {
			this.BADGE_NBR = badge_nbr;
			this.ACCNT_ID = accnt_id;
			this.READING_DTTM = reading_dttm;
			this.ACCT_DTTM = acct_dttm;
		}

		/**
		 * @return the account id
		 */
		public String getACCNT_ID() {
			return ACCNT_ID;
		}

		/**
		 * @param accnt_id the account id to set
		 */
		public void setACCNT_ID(String accnt_id) {
			this.ACCNT_ID = accnt_id;
		}

		/**
		 * @return the ACCT_DTTM value
		 */
		public String getACCT_DTTM() {
			return ACCT_DTTM;
		}

		/**
		 * @param acct_dttm the ACCT_DTTM value to set
		 */
		public void setACCT_DTTM(String acct_dttm) {
			this.ACCT_DTTM = acct_dttm;

		}

		/**
		 * @return the reading date
		 */
		public Date getREADING_DTTM() {
			return READING_DTTM;
		}

		/**
		 * @param reading_dttm the reading date to set
		 */
		public void setREADING_DTTM(Date reading_dttm) {
			this.READING_DTTM = reading_dttm;

		}

		@Override
		public boolean isNull() {
			
			return false;
		}

		@Override
		public void appendContents(StringBuilder arg0) {

		}

		/**
		 * @return the badge number
		 */
		public String getBADGE_NBR() {
		return BADGE_NBR;
		}

		/**
		 * @param badge_nbr the badge number to set
		 */
		public void setBADGE_NBR(String badge_nbr) {
			this.BADGE_NBR = badge_nbr;
		}

	}

}
