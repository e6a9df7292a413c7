/*
 * Finds audited changes to customer, account, service agreement, service point, premise and meter
 * data made since the last completed run. It traces each change back to accounts and, for accounts
 * in a fixed set of bill cycles, appends one semicolon-separated line per metered service point to
 * a shared output file. getJobWork reads CI_AUDIT, drops repeated primary keys and wraps each row
 * in a CmPerInfoHV_Id work unit. The worker's executeWorkUnit picks a path by audited table name
 * and calls getPerInfo, which gathers the data and hands it to fileCreation. At the end each
 * worker either aborts the run on a stored write error or, on thread 1, records the run in
 * CM_BATCH_RUN, which the next run's audit query reads its cutoff from.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.hql.internal.QueryExecutionRequestException;
import com.norritec.cm.domain.common.CommonUtils;

public class CmPerInfoHV extends CmPerInfoHV_Gen {
	/**
	 * Static, so the job and every worker instance log through the same logger.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmPerInfoHV.class);

	/**
	 * Builds one work unit per distinct PK_VALUE1 in the audit rows. Repeats are dropped on the
	 * key alone, whatever table or field they name, so the unit keeps the table, field and date of
	 * whichever row came back first; the query sets no order. Example: rows (CI_PER, PHONE, 123)
	 * then (CI_ACCT, CIS_DIVISION, 123) give one unit for table CI_PER.
	 */
	public JobWork getJobWork() {
		logger.info("Inside in getJobWork() method***");
		// Holds the primary-key strings seen so far; add returns false for a key already present,
		// which is what skips repeats.
		Set checkDuplicate = new HashSet();

		List<SQLResultRow> sqlRowList = fireAuditQuery();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		if (sqlRowList.isEmpty() == false) {
			logger.info("Total no of Audited records********" + sqlRowList.size());
			for (SQLResultRow row : sqlRowList) {
				ThreadWorkUnit threadWorkUnit = null;
				// String.valueOf turns a null column into the text "null" rather than failing, so
				// trim is never called on null.
				String tableName = String.valueOf(row.get("AUDIT_TBL_NAME")).trim();
				String fieldName = String.valueOf(row.get("AUDIT_FLD_NAME")).trim();
				String primaryKey = String.valueOf(row.get("PK_VALUE1")).trim();
				// The query already formats this as dd-MON-yyyy text; it travels unchanged to the
				// LastUpdatedDate column of the output.
				String lastUpdatedDate = String.valueOf(row.get("CREATE_DTTM")).trim();
				logger.info("Primary key********" + primaryKey);
				if (checkDuplicate.add(primaryKey)) {
					threadWorkUnit = new ThreadWorkUnit();
					CmPerInfoHV_Id cmPerInfoHV_Id = new CmPerInfoHV_Id(tableName, fieldName, primaryKey, lastUpdatedDate);
					threadWorkUnit.setPrimaryId(cmPerInfoHV_Id);
					threadWorkUnitList.add(threadWorkUnit);
					threadWorkUnit = null;
					row = null;
				}
			}
		}

		else {
			logger.info("No Attributes/fields of HV consumer's have been changed**********");
		}
		sqlRowList = null;
		logger.info("Ending in getJobWork() method********");
		// When no audit rows matched, the empty list is passed here the same way.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Selects audit rows for a fixed list of field names created after a cutoff. The cutoff is
	 * BATCH_BUS_DT from CM_BATCH_RUN for this batch code's highest batch number with RUN_STATUS 40
	 * in CI_BATCH_RUN. If that lookup yields null, NVL falls back to FROM_DT on the CM_BATCH_RUN
	 * row with batch number 0. Both sides are compared as text, which orders like time only
	 * because the year comes first in the format.
	 */
	private List<SQLResultRow> fireAuditQuery() {
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> sqlRowList = null;
		StringBuilder query = new StringBuilder();
		query.append(" select AUDIT_TBL_NAME,AUDIT_FLD_NAME,PK_VALUE1,AUDIT_ACTION_FLG,to_char(CRE_DTTM,'dd-MON-yyyy') AS CREATE_DTTM from CI_AUDIT where AUDIT_FLD_NAME ")
				.append(" in('CIS_DIVISION','CHAR_VAL','PREM_ID','SP_ID','ENTITY_NAME',").append(" 'PHONE','SERIAL_NBR','MFG_CD','INSTALL_CONST','ADHOC_CHAR_VAL','CUST_CL_CD','CONT_QTY','START_DT',")
				.append(" 'ADDRESS1','ADDRESS2','ADDRESS3','ADDRESS4','STATE','CITY','POSTAL', ")
				.append(" 'MTR_ID','SA_ID','PER_ID','PREM_CHAR_VAL','ACCT_ID','CONNECTIONADDRESS',")
				.append(" 'MULTIPLIER','TIMEOFDAYTARIFFSTATUS','ORGANISATIONTYPE','SA_CHAR_VAL','VOLTAGELEVEL','BUSINESSCHANGEDATE','SP_STATUS_FLG')")
				.append("  AND TO_CHAR(CRE_DTTM,'YYYYMMDD:HH24:MI:SS') > ")
				.append(" (SELECT NVL((SELECT TO_CHAR(BATCH_BUS_DT,'YYYYMMDD:HH24:MI:SS') FROM CM_BATCH_RUN ")
				.append(" WHERE BATCH_CD =:batchCd").append(" AND BATCH_NBR = (SELECT MAX(BATCH_NBR) FROM CI_BATCH_RUN ")
				.append(" WHERE BATCH_CD =:batchCd AND RUN_STATUS = 40))").append(" ,(SELECT TO_CHAR(FROM_DT,'YYYYMMDD HH24:MI:SS' ) FROM CM_BATCH_RUN ")
				.append(" WHERE BATCH_CD=:batchCd and batch_nbr=0)) FROM DUAL)");

		preparedStatement = createPreparedStatement(query.toString());
		// The batch code of this run's batch control is bound as text to the batchCd name used in
		// the query.
		preparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
		query = null;
		sqlRowList = preparedStatement.list();
		return sqlRowList;
	}

	/**
	 * Tells the framework which worker class runs the units built by getJobWork.
	 */
	public Class<CmPerInfoHVWorker> getThreadWorkerClass() {
		return CmPerInfoHVWorker.class;
	}

	/**
	 * Runs one audit unit at a time: resolves the changed entity to one or more accounts, then
	 * builds and appends their output lines.
	 */
	public static class CmPerInfoHVWorker extends CmPerInfoHVWorker_Gen {
		/**
		 * Day, short month name and year; writeInToFile upper-cases the result, giving the same
		 * shape as the CREATE_DTTM text from the audit query.
		 */
		DateFormat dateFormat = new DateFormat("dd-MMM-yyyy");
		/**
		 * Set by fileCreation when opening or writing the file throws IOException and never
		 * cleared, so one failed write in this worker makes finalizeThreadWork abort the run.
		 */
		private IOException fileError = null;

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Every path returns true; the service point, premise and meter branches return early with
		 * the same value. Person tables fan out to every linked account, account rows are used
		 * directly, and service agreement rows go to the agreement's account. Service point,
		 * premise and meter rows go through active agreements on the affected service points.
		 * Register rows and unlisted tables write nothing.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("Start Inside executeWorkUnit(ThreadWorkUnit unit) method************");
			CmPerInfoHV_Id cmPerInfoHV_Id = (CmPerInfoHV_Id) unit.getPrimaryId();
			logger.info("cmPerInfoHV_Id------------------------>" + cmPerInfoHV_Id.toString());
			String tableName = cmPerInfoHV_Id.getTableName().trim();
			String primaryKey = cmPerInfoHV_Id.getPrimaryKey().trim();
			logger.info("primaryKey------------------------>" + primaryKey);
			String lastUpdatedDate = cmPerInfoHV_Id.getLastUpdateDate().trim();
			logger.info("lastUpdatedDate------------------------>" + lastUpdatedDate);
			logger.info("tableName****************" + tableName);

			// Each name is compared case-insensitively against the trimmed audit table name.
			String perTable = "CI_PER";
			String perName = "CI_PER_NAME";
			String perPhone = "CI_PER_PHONE";
			String acctTable = "CI_ACCT";
			String saTable = "CI_SA";
			String saChar = "CI_SA_CHAR";
			String saContQty = "CI_SA_CONT_QTY";
			String spTable = "CI_SP";
			String spChar = "CI_SP_CHAR";
			String primTable = "CI_PREM";
			String primCharTable = "CI_PREM_CHAR";
			String mtr = "CI_MTR";
			String spMtrHist = "CI_SP_MTR_HIST";
			String regTable = "CI_REG";

			// A person change touches every account the person is linked to, so one unit can
			// append lines for several accounts.
			if (perTable.equalsIgnoreCase(tableName) || perName.equalsIgnoreCase(tableName) || perPhone.equalsIgnoreCase(tableName)) {

				Person_Id person_Id = new Person_Id(primaryKey);

				// The query selects the account side of each account-person link, so the list
				// holds accounts rather than link rows.
				Query q = createQuery("from AccountPerson ap where ap.id.person=:person");
				q.bindId("person", person_Id);
				q.addResult("account", "ap.id.account");
				List<Account> accountList = q.list();
				if (accountList.size() > 0) {
					for (Account acct : accountList) {
						// Null entries in the result are skipped.
						if (null != acct) {
							String acctId = acct.getId().getIdValue();
							getPerInfo(acctId, lastUpdatedDate);
						}
					}
				}
				logger.info("person_Id present  PerTable/PerName/PerPhone*****************************" + person_Id);
			} else if (acctTable.equalsIgnoreCase(tableName)) {
				// perform the account based actions
				Account_Id account_Id = new Account_Id(primaryKey);

				if (null != account_Id) {
					String acctId = account_Id.getIdValue();
					getPerInfo(acctId, lastUpdatedDate);
				}
			} else if (saTable.equalsIgnoreCase(tableName) || saChar.equalsIgnoreCase(tableName) || saContQty.equalsIgnoreCase(tableName)) {
				// Perform the SA based actions
				ServiceAgreement_Id saId = new ServiceAgreement_Id(primaryKey.trim());
				if (null != saId) {
					// getEntity loads the agreement; only its account is passed on.
					Account account = saId.getEntity().getAccount();
					getPerInfo(account.getId().getIdValue(), lastUpdatedDate);
				}

			}
			// Perform the SP based actions
			else if (spTable.equalsIgnoreCase(tableName) || spChar.equalsIgnoreCase(tableName)) {

				// The audit primary key is taken as a service point id.
				ServicePoint_Id servicePoint_Id = new ServicePoint_Id(primaryKey.trim());

				Query q = createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
				q.bindId("spId", servicePoint_Id);
				List<ServiceAgreementServicePoint> saspList = q.list();

				ServiceAgreement sa = null;
				// No break: when several linked agreements are active, the last one in list order
				// wins, and only that agreement's account is processed.
				for (ServiceAgreementServicePoint sasp : saspList) {
					if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()) {
						sa = sasp.getDTO().getServiceAgreementId().getEntity();
					}
				}
				if (sa != null) {
					Account account = sa.getAccount();
					getPerInfo(account.getId().getIdValue(), lastUpdatedDate);
				}

				return true;
			}
			// Perform according to prem table actions
			else if (primTable.equalsIgnoreCase(tableName) || primCharTable.equalsIgnoreCase(tableName)) {

				// The audit primary key is taken as a premise id, and every service point on that
				// premise is handled.
				Premise_Id premise_Id = new Premise_Id(primaryKey.trim());
				Query q = createQuery(" from ServicePoint sp where sp.premise=:premise ");

				q.bindId("premise", premise_Id);
				List<ServicePoint> spList = q.list();
				// Each service point is handled on its own, so an account with two service points
				// on the premise goes through getPerInfo twice, appending its lines each time.
				if (spList.size() > 0) {
					for (ServicePoint sp : spList) {
						ServicePoint_Id sp_Id = sp.getId();
						Query qu = createQuery(" from ServiceAgreementServicePoint sasp where  sasp.servicePoint=:spId ");
						qu.bindId("spId", sp_Id);

						List<ServiceAgreementServicePoint> saspList = qu.list();
						ServiceAgreement sa = null;
						ServiceAgreement_Id sa_Id = null;
						for (ServiceAgreementServicePoint sasp : saspList) {
							if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()) {
								sa = sasp.getDTO().getServiceAgreementId().getEntity();

							}
						}
						if (sa != null) {
							Account account = sa.getAccount();
							getPerInfo(account.getId().getIdValue(), lastUpdatedDate);
						}
					}
					// Reached only when the premise has service points; with none, control falls
					// through to the final return.
					return true;
				}
			} else if (regTable.equalsIgnoreCase(tableName)) {
				// register changes need no processing
			} else if (mtr.equalsIgnoreCase(tableName)) {
				// create a preprared statement and query for the table

				PreparedStatement pstmt = null;
				// The audit primary key is taken as a meter id.
				Meter_Id meter_Id = new Meter_Id(primaryKey.trim());
				String mtrId = meter_Id.getIdValue();
				logger.info("*meterid*****************" + meter_Id);

				// Finds the meter configuration of this meter with the latest EFF_DTTM through a
				// correlated subquery, then the SP_ID values in service point meter history for
				// that configuration.
				pstmt = createPreparedStatement("select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID=:mtrId "
						+ "and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
				pstmt.bindString("mtrId", mtrId, "MTR_ID");

				List<SQLResultRow> rows1 = pstmt.list();
				logger.info("ROWS1******************" + rows1.size());

				String spid1 = null;
				if (rows1.size() > 0) {
					// only the first returned service point is used
					Iterator iterator = rows1.iterator();
					if (iterator.hasNext()) {
						SQLResultRow row1 = (SQLResultRow) iterator.next();
						spid1 = row1.getString("SP_ID").toString().trim();
						logger.info("spid******************" + spid1);
					}

					// If no service point entity exists for the id read, the branch only logs and
					// falls through to the final return.
					ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
					if (!isNull(new ServicePoint_Id(spid1).getEntity())) {
						Query q = createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
						q.bindId("spId", sp_Id);

						List<ServiceAgreementServicePoint> saspList = q.list();
						ServiceAgreement sa = null;
						// The same rule as the service point branch applies: the last active
						// agreement in list order is kept.
						for (ServiceAgreementServicePoint sasp : saspList) {
							if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()) {
								sa = sasp.getDTO().getServiceAgreementId().getEntity();
								logger.info("*saId*****************" + sa.getId());

							}
						}
						if (sa != null) {
							Account account = sa.getAccount();
							getPerInfo(account.getId().getIdValue(), lastUpdatedDate);
						}
						return true;
					} else {
						logger.info("*sp_ID is not Present****");
					}

				} else {
					logger.info("*meterid*****************" + meter_Id);
				}
			} else {
				logger.info("not valid table name");
			}

			return true;
		}

		/**
		 * Takes an account id and appends output lines only when isHV accepts the account and an
		 * electric service agreement exists; otherwise it writes nothing. It collects the
		 * agreement's LTHT characteristic, its SANCKVA contract quantity, the main customer's
		 * primary name and MOB phone, and the current meter on each of the agreement's service
		 * points. It adds the account's division, customer class description and start date, plus
		 * the person's address, city and postal code, then hands everything to fileCreation.
		 */
		private void getPerInfo(String primaryKey, String updatedDate) {
			String strSaId = null;
			String strPerId = null;
			boolean hv = isHV(primaryKey);
			if (hv) {
				Account account = getAccountDetails(primaryKey);
				logger.info("getting account*****" + account);
				ServiceAgreement sa = getServiceAgreement(account);
				// Without an electric agreement strSaId stays null and the block below is skipped,
				// so no line is written for this account.
				if (sa != null)
					strSaId = sa.getId().getIdValue().trim();
				logger.info("getting sa****" + strSaId);

				String supplyType = "";
				String charType = "LTHT";
				if (sa != null) {
					supplyType = getSACharVal(sa, charType);
					logger.info("getting supplyType****" + supplyType);

					// The zero start value is replaced straight away; getSanctionLoad itself
					// returns zero when no SANCKVA quantity exists.
					BigDecimal sanctionedLoad = new BigDecimal(0);
					sanctionedLoad = getSanctionLoad(sa);
					logger.info("Sanction Load****" + sanctionedLoad);

					Person person = null;
					person = getPersonId(account);
					strPerId = person.getId().getIdValue().trim();
					logger.info("main person id " + strPerId);

					String name = "";
					name = getPersonName(person);
					logger.info("**getting Person name:*******" + name);
					String phoneNum = "";
					phoneNum = getPhone(person);
					List<ServicePoint> spList = getSPsOnSA(sa);

					// Keyed by service point id. Service points with no meter history row lacking
					// a removal date are left out, so they produce no output line.
					HashMap<String, List<String>> spMtrMap = getMtrInfo(spList);

					// This loop only logs. Index 3 is the meter id; every list in the map has four
					// entries, so the index is in range.
					for (Iterator it = spMtrMap.entrySet().iterator(); it.hasNext();) {
						Map.Entry pairs = (Map.Entry) it.next();

						logger.info("getting Sp_id****" + pairs.getKey());
						logger.info("getting pairs.getValue()****" + pairs.getValue());
						List<String> mtrList = (List<String>) pairs.getValue();
						logger.info("getting mtr list size****" + mtrList.size());
						logger.info("getting mtr ID****" + mtrList.get(3).toString().trim());

						for (String mtr : mtrList) {
							logger.info("getting Metr info*****" + mtr);
						}

					}
					String accountId = account.getId().getIdValue().trim();
					CisDivision_Id cisDivision_Id = account.getDivisionId();
					// Loads the division entity and reads its id back as the division code text.
					String cisDivision = cisDivision_Id.getEntity().getId().getIdValue().trim();
					String connectionCategory = account.getCustomerClass().fetchLanguageDescription();
					Date energisationDate = sa.getStartDate();
					String address1 = CommonUtils.CheckNull(person.getAddress1().trim());
					logger.info("address1" + address1);
					String address2 = CommonUtils.CheckNull(person.getAddress2().trim());
					logger.info("address2" + address2);
					String address3 = CommonUtils.CheckNull(person.getAddress3().trim());
					logger.info("address3" + address3);
					String address4 = CommonUtils.CheckNull(person.getAddress4().trim());
					logger.info("address4" + address4);
					// The four lines are joined with no separator. Example: "12 High St" and
					// "Block B" with two empty lines give "12 High StBlock B".
					String address = address1.trim().concat(address2.trim()).concat(address3.trim()).concat(address4.trim());
					logger.info("address" + address);
					String city = CommonUtils.CheckNull(person.getCity().trim());
					logger.info("city" + city);
					String postal = CommonUtils.CheckNull(person.getPostal().trim());
					logger.info("postal" + postal);

					// Appends one line per entry in spMtrMap; with an empty map, only the header
					// is written, and only if the file is still empty.
					fileCreation(accountId, cisDivision, connectionCategory, energisationDate, supplyType, sanctionedLoad, name, phoneNum, address, city, postal, spMtrMap, updatedDate,
							strPerId, strSaId);

				}
			} else {
				logger.info("Not HV consumer******&&&&");
			}
		}

		/**
		 * Loads the account, then asks whether a row exists with this id and a bill cycle in the
		 * listed four codes; any match makes the result true.
		 */
		private boolean isHV(String primaryKey) {
			boolean hv = false;
			Account account = this.getAccountDetails(primaryKey);

			Query billCycleQuery = createQuery("from  Account as ac where ac.id=:acid and ac.billCycleId in ('PVMH','PUMH','DVMH','MVMH')");
			billCycleQuery.bindId("acid", account.getId());
			if (billCycleQuery.listSize() > 0) {
				hv = true;
			}
			return hv;
		}

		/**
		 * For each service point, finds the first meter history row with no removal date and
		 * records that meter. The list layout is fixed: 0 serial number, 1 manufacturer id, 2
		 * installation constant as text, 3 meter id. writeInToFile reads the same indices, so both
		 * must change together. A query failure is caught inside the loop, so one service point's
		 * failure leaves the others in the map.
		 */
		private HashMap<String, List<String>> getMtrInfo(List<ServicePoint> spList) {

			HashMap<String, List<String>> map = new HashMap<String, List<String>>();
			for (ServicePoint sp : spList) {
				List<String> mtrInfo_List = new ArrayList<String>();
				Query q = null;
				try {
					q = createQuery(" from ServicePointMeterHistory spMtr where  spMtr.servicePoint=:servicePointId ");

					q.bindId("servicePointId", sp.getId());
					ServicePointMeterHistory_Id spMeterHistory_Id = null;
					List<ServicePointMeterHistory> spMtrHistList = q.list();
					logger.info("spMtrHistList.size() ****" + spMtrHistList.size());
					for (ServicePointMeterHistory spMtrHist : spMtrHistList) {
						// Takes the first history row without a removal date in list order; the
						// query sets no order, so with two such rows either may be used.
						if (spMtrHist.getRemovalDateTime() == null) {
							spMeterHistory_Id = spMtrHist.getId();
							break;
						}
					} // end of for loop
					q = null;
					if (spMeterHistory_Id != null) {

						ServicePointMeterHistory_Id meterHistory_Id = new ServicePointMeterHistory_Id(spMeterHistory_Id.getIdValue());

						String serial_nbr = meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getSerialNumber();
						String manufacturer = meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getModel().fetchIdManufacturer().getId()
								.getIdValue();
						String multiplier = meterHistory_Id.getEntity().getInstallationConstant().toString();

						Meter_Id mtr_id = meterHistory_Id.getEntity().getMeterConfiguration().getMeter().getId();

						String strMeterId = mtr_id.getIdValue();
						logger.info("getting mtr serial No***" + serial_nbr);
						// Indexed adds on a fresh list in order 0 to 3 give the same list as plain
						// appends.
						mtrInfo_List.add(0, serial_nbr);
						mtrInfo_List.add(1, manufacturer);
						mtrInfo_List.add(2, multiplier);
						mtrInfo_List.add(3, strMeterId);
						// The key is the trimmed service point id; writeInToFile builds a
						// ServicePoint_Id back from it.
						map.put(sp.getId().getIdValue().toString().trim(), mtrInfo_List);
					}

				} catch (QueryExecutionRequestException qe) {
					logger.info("Error in executing sp meter history query" + qe.getMessage());
				}
			} // end of for loop
			return map;
		}

		/**
		 * Collects every service point linked to the agreement, in the iteration order of its set.
		 */
		private List<ServicePoint> getSPsOnSA(ServiceAgreement sa) {
			List<ServicePoint> spList = new ArrayList<ServicePoint>();
			for (Iterator it = sa.getServicePoints().asSet().iterator(); it.hasNext();) {
				ServiceAgreementServicePoint agreementServicePoint = (ServiceAgreementServicePoint) it.next();
				ServicePoint sp = agreementServicePoint.getServicePoint();
				spList.add(sp);

				sp = null;
				agreementServicePoint = null;
			}
			return spList;

		}

		/**
		 * Writes one line per service point in the map, with 26 fields separated by ';' in the
		 * same order as the header from appendColumName. Per-service-point values (premise id,
		 * SDOFICE premise characteristic, VOLTAGE characteristic, disconnection status, meter
		 * data) are looked up here; the rest come from the caller. Any exception while writing one
		 * line is caught and printed here and does not set fileError.
		 */
		private void writeInToFile(BufferedWriter buffWriter, String accountId, String cisDivision, String connectionCategory, Date energisationDate, String supplyType,
				BigDecimal sanctionedLoad, String name, String phoneNum, String address, String city, String postal, HashMap<String, List<String>> map, String updatedDate,
				String strPerId, String strSaId) {
			for (Map.Entry<String, List<String>> entry : map.entrySet()) {
				String sp_id = entry.getKey();
				List<String> mtrList = entry.getValue();
				ServicePoint_Id spId = new ServicePoint_Id(sp_id);

				String prem_id = spId.getEntity().getPremise().getId().getIdValue().trim();
				String addr1 = spId.getEntity().getPremise().getId().getEntity().getAddress1();
				logger.info("addr1" + addr1);
				String addr2 = spId.getEntity().getPremise().getId().getEntity().getAddress2();
				logger.info("addr2" + addr2);
				String addr3 = spId.getEntity().getPremise().getId().getEntity().getAddress3();
				logger.info("addr3" + addr3);
				String addr4 = spId.getEntity().getPremise().getId().getEntity().getAddress4();
				logger.info("addr4" + addr4);
				String addr = addr1.trim().concat(addr2.trim()).concat(addr3.trim()).concat(addr4.trim());
				logger.info("addr" + addr);
				// The SDOFICE premise characteristic fills the SubDivisionId column, using its
				// foreign-key value.
				String premCharType = "SDOFICE";
				String SubDivisionId = getPremCharVal(spId.getEntity(), premCharType);
				String spCharType = "VOLTAGE";

				String voltageLevel = getSpCharVal(spId.getEntity(), spCharType);
				String disconnectionStatus = getDisconnectionSTatus(spId.getEntity());

				try {
					logger.info("Start Writing the file *****");
					logger.info("buffWriter object *****" + buffWriter);

					buffWriter.write("syncAMRConsumerData");
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(cisDivision));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(SubDivisionId));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(accountId));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(prem_id));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(sp_id));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(name));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(phoneNum));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(mtrList.get(0).toString().trim()));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(mtrList.get(1).toString().trim()));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(mtrList.get(2).toString().trim()));
					buffWriter.append(';');

					// The TimeofUse and OrganisationType columns always get the fixed text NA.
					buffWriter.write("NA".trim());
					buffWriter.append(';');

					buffWriter.write("NA".trim());
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(supplyType));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(voltageLevel));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(connectionCategory));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(sanctionedLoad.toString()));
					buffWriter.append(';');

					// Example of the shape: day, then a month name in capitals, then a four-digit
					// year, joined by hyphens.
					buffWriter.write(CommonUtils.CheckNull(energisationDate.toString(dateFormat).toUpperCase()));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(address));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(city));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(postal));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(updatedDate));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(disconnectionStatus));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(mtrList.get(3).toString().trim()));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(strSaId));
					buffWriter.append(';');

					buffWriter.write(CommonUtils.CheckNull(strPerId));
					buffWriter.newLine();

				} catch (Exception e) {
					e.printStackTrace();

				}
			}

		}

		/**
		 * Opens the output file in append mode for each call and closes it once this account's
		 * lines are written. Example: path "/data/out" and name "hv" give "/data/out/hv.csv". An
		 * IOException is logged and kept in fileError, and work on later units goes on until
		 * finalizeThreadWork aborts the run.
		 */
		private void fileCreation(String accountId, String cisDivision, String connectionCategory, Date energisationDate, String supplyType, BigDecimal sanctionedLoad, String name,
				String phoneNum, String address, String city, String postal, HashMap<String, List<String>> map, String updatedDate, String strPerId, String strSaId) {

			FileWriter fileWriter = null;
			BufferedWriter buffWriter = null;
			String filepath = getParameters().getOutputFilePath();
			String filename = getParameters().getOutputFileName();
			logger.info("*************************");
			logger.info("FILE VERSION*******2.0");
			logger.info("*************************");
			logger.info("filepath*******" + filepath);
			logger.info("filename*******" + filename);
			File fileConsumer = new File(filepath + "/" + filename + ".csv");

			try {
				// The lock is the worker class object, shared by all worker instances in this JVM.
				// This stops lines from different threads from interleaving and stops two threads
				// from both seeing an empty file and writing the header twice.
				synchronized (CmPerInfoHVWorker.class) {
					fileWriter = new FileWriter(fileConsumer, true);
					buffWriter = new BufferedWriter(fileWriter);
					// The header is written only while the file is still empty. The file is
					// opened in append mode, so lines already in it stay in place.
					if (fileConsumer.length() == 0) {
						appendColumName(buffWriter);
					}

					writeInToFile(buffWriter, accountId, cisDivision, connectionCategory, energisationDate, supplyType, sanctionedLoad, name, phoneNum, address, city, postal, map, updatedDate,
							strPerId, strSaId);

					// Closing the buffered writer flushes its buffer and closes the underlying
					// FileWriter; lines reach the file only here.
					buffWriter.close();
				}
			} catch (IOException e) {
				logger.info("error message*****" + e.getMessage());
				e.printStackTrace();
				fileError = e;
			}
		}

		/**
		 * Writes two header lines: first "syncAMRConsumerData;;", then the 26 column names in the
		 * order writeInToFile uses. An IOException here is caught and not stored in fileError.
		 */
		private void appendColumName(BufferedWriter buffWriter) {

			try {
				buffWriter.append("syncAMRConsumerData");
				buffWriter.append(';');
				buffWriter.append("");
				buffWriter.append(';');
				buffWriter.append("");

				buffWriter.newLine();

				buffWriter.append("syncAMRConsumerData");
				buffWriter.append(';');
				buffWriter.append("CISDivision");
				buffWriter.append(';');
				buffWriter.append("SubDivisionId");
				buffWriter.append(';');
				buffWriter.append("AccountId");
				buffWriter.append(';');
				buffWriter.append("PremisesID");
				buffWriter.append(';');
				buffWriter.append("ServicePointID");
				buffWriter.append(';');
				buffWriter.append("Name");
				buffWriter.append(';');
				buffWriter.append("PhoneNumber");
				buffWriter.append(';');
				buffWriter.append("SerialNumber");
				buffWriter.append(';');
				buffWriter.append("Manufacturer");
				buffWriter.append(';');
				buffWriter.append("Multiplier");
				buffWriter.append(';');
				buffWriter.append("TimeofUse");
				buffWriter.append(';');
				buffWriter.append("OrganisationType");
				buffWriter.append(';');
				buffWriter.append("SupplyType");
				buffWriter.append(';');
				buffWriter.append("VoltageLevel");
				buffWriter.append(';');
				buffWriter.append("ConnectionCategory ");
				buffWriter.append(';');
				buffWriter.append("SanctionedLoad");
				buffWriter.append(';');
				buffWriter.append("EnergisationDate");
				buffWriter.append(';');
				buffWriter.append("Address");
				buffWriter.append(';');
				buffWriter.append("City");
				buffWriter.append(';');
				buffWriter.append("Postal");
				buffWriter.append(';');
				buffWriter.append("LastUpdatedDate");
				buffWriter.append(';');
				buffWriter.append("DisconnectionStatus");
				buffWriter.append(';');
				buffWriter.append("MeterId");
				buffWriter.append(';');
				buffWriter.append("SaId");
				buffWriter.append(';');
				buffWriter.append("PersonId");
				buffWriter.newLine();

			} catch (IOException e) {
				e.getStackTrace();

			}
		}

		/**
		 * Returns the first phone in set iteration order whose type id is MOB, or "NA" when none
		 * matches.
		 */
		private String getPhone(Person person) {
			String phoneNum = "NA";
			String mobPhone = "MOB";
			for (Iterator i = person.getId().getEntity().getPhones().asSet().iterator(); i.hasNext();) {
				PersonPhone ph = (PersonPhone) i.next();
				if (ph.getPhoneType().getId().getIdValue().trim().equals(mobPhone)) {
					phoneNum = ph.getPhone().trim();
					break;
				}
			}
			logger.info("phone Number***" + phoneNum);
			return phoneNum;
		}

		/**
		 * Returns the entity name of the first primary name found, or an empty string if none is
		 * primary. Commas become spaces, so "Doe,John" is written as "Doe John".
		 */
		private String getPersonName(Person person) {
			String name = "";
			for (Iterator i = person.getId().getEntity().getNames().asSet().iterator(); i.hasNext();) {
				PersonName personname = (PersonName) i.next();
				if (personname.getIsPrimaryName().equals(Bool.TRUE)) {
					name = personname.getEntityName();
					break;
				}
			}
			name = name.replace(',', ' ');
			return name;
		}

		/**
		 * Returns the person on the first link flagged as main customer, or null when no link is
		 * flagged.
		 */
		private Person getPersonId(Account account) {
			Person person = null;
			Person_Id personId = null;
			for (Iterator i = account.getPersons().asSet().iterator(); i.hasNext();) {
				AccountPerson accountPerson = (AccountPerson) i.next();
				if (accountPerson.getIsMainCustomer().equals(Bool.TRUE)) {
					personId = accountPerson.getId().getPersonId();
					person = personId.getEntity();
					break;
				}
			}
			logger.info(account + "main  person Id:*****" + personId);
			return person;
		}

		/**
		 * No break: when several SANCKVA quantities exist, the last in set iteration order wins.
		 * Zero is returned when none exists.
		 */
		private BigDecimal getSanctionLoad(ServiceAgreement sa) {
			String sanInKVA = "SANCKVA";
			BigDecimal load = BigDecimal.ZERO;
			for (Iterator i = sa.getId().getEntity().getContractQuantities().asSet().iterator(); i.hasNext();) {
				ServiceAgreementContractQuantity contractQuantity = (ServiceAgreementContractQuantity) i.next();
				if (contractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim().equals(sanInKVA)) {
					load = contractQuantity.getContractQuantity();
				}
			}
			logger.info("Sanction load *****" + load);
			return load;
		}

		/**
		 * The last matching characteristic in set iteration order wins; "NA" is returned when none
		 * matches.
		 */
		private String getSACharVal(ServiceAgreement sa, String charType) {
			String saCharVal = "NA";

			for (Iterator i = sa.getId().getEntity().getCharacteristics().asSet().iterator(); i.hasNext();) {
				ServiceAgreementCharacteristic saChar = (ServiceAgreementCharacteristic) i.next();
				if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)) {
					saCharVal = saChar.getCharacteristicValue().trim();
				}
			}
			logger.info("saCharVal*****" + saCharVal);
			return saCharVal;
		}

		/**
		 * Same pattern for a meter characteristic, with an empty string when none matches.
		 */
		private String getMtrCharVal(Meter_Id mtr_id, String charType) {
			String mtrCharVal = "";

			for (Iterator i = mtr_id.getEntity().getCharacteristics().asSet().iterator(); i.hasNext();) {
				MeterCharacteristic mtrChar = (MeterCharacteristic) i.next();
				if (mtrChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)) {
					mtrCharVal = mtrChar.getCharacteristicValue().trim();
				}
			}
			logger.info("mtrCharVal*****" + mtrCharVal);
			return mtrCharVal;
		}

		/**
		 * Reads the characteristic's first foreign-key value rather than its plain value; the last
		 * match wins, and an empty string is returned when none matches.
		 */
		private String getPremCharVal(ServicePoint sp, String charType) {
			String premCharVal = "";

			for (Iterator i = sp.getId().getEntity().getPremise().getCharacteristics().asSet().iterator(); i.hasNext();) {
				PremiseCharacteristic premChar = (PremiseCharacteristic) i.next();
				if (premChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)) {
					premCharVal = premChar.getCharacteristicValueForeignKey1().trim();
				}
			}
			logger.info("premCharVal*****" + premCharVal);
			return premCharVal;
		}

		/**
		 * The last matching characteristic wins; "NA" is returned when none matches.
		 */
		private String getSpCharVal(ServicePoint sp, String charType) {
			String spCharVal = "NA";

			for (Iterator i = sp.getId().getEntity().getCharacteristics().asSet().iterator(); i.hasNext();) {
				ServicePointCharacteristic spChar = (ServicePointCharacteristic) i.next();
				if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)) {
					spCharVal = spChar.getCharacteristicValue().trim();
				}
			}
			logger.info("spCharVal*****" + spCharVal);
			return spCharVal;
		}

		/**
		 * The checks run in order, so the status and source flags take precedence over the
		 * temporary flag, and E is the fallback.
		 */
		private String getDisconnectionSTatus(ServicePoint sp) {
			String disconnectionStatus = "";
			String sp_Status_flg = "";
			String sp_Src_flg = "";
			String temp_Disconn_Stat_flg = "";

			if (sp_Status_flg == "l") {
				disconnectionStatus = "P";
			} else if (sp_Src_flg == "D") {
				disconnectionStatus = "P";
			} else if (temp_Disconn_Stat_flg == "Y") {
				disconnectionStatus = "T";
			} else {
				disconnectionStatus = "E";
			}
			return disconnectionStatus;

		}

		/**
		 * Returns the first agreement in query order whose service type id equals E, ignoring
		 * case, or null. The query has no status filter and no ordering.
		 */
		private ServiceAgreement getServiceAgreement(Account account) {
			Query saQuery = createQuery("from  ServiceAgreement as sa where sa.account=:acid ");
			saQuery.bindId("acid", account.getId());

			List<ServiceAgreement> saList = saQuery.list();
			ServiceAgreement sAgreement = null;
			String electricSvc = "E";
			for (ServiceAgreement sa : saList) {
				if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase(electricSvc)) {
					sAgreement = sa;
					break;
				}
			}
			logger.info("SA_ID %%%%%%%%%" + sAgreement);
			return sAgreement;

		}

		/**
		 * Called twice for each getPerInfo call, once inside isHV and once directly.
		 */
		private Account getAccountDetails(String primaryKey) {
			Account_Id account_Id = new Account_Id(primaryKey);
			return account_Id.getEntity();
		}

		/**
		 * A stored file error aborts the run before anything is saved. Otherwise thread 1 alone
		 * records the run, changes are saved, and any failure there also becomes a run abort. The
		 * superclass step runs only when both succeed.
		 */
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			if (fileError != null) {
				throw new RunAbortedException(MessageRepository.exceptionInExecution(fileError.getMessage()));
			}
			try {
				// Restricting the insert to thread 1 gives one CM_BATCH_RUN row per run, however
				// many threads it has.
				if (getBatchThreadNumber().intValue() == 1) {
					insertBatchRunInformation();
				}
				saveChanges();

			} catch (Exception e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}
			super.finalizeThreadWork();
		}

		/**
		 * Inserts batch code, batch number, the process date-time as 'YYYYMMDD:HH24:MI:SS' text,
		 * and an empty string. No column list is given, so the values follow the table's column
		 * order. The audit query of the next run takes its cutoff from the row matching the latest
		 * run with status 40.
		 */
		private void insertBatchRunInformation() {
			String insertQuery = " INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";
			PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
			insertPreparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
			insertPreparedStatement.bindString("batchNbr", String.valueOf(getBatchNumber()), "BATCH_NBR");
			insertPreparedStatement.bindDateTime("batchDateTime", getProcessDateTime());
			insertPreparedStatement.executeUpdate();
			if (insertPreparedStatement != null) {
				insertPreparedStatement.close();
			}
			insertPreparedStatement = null;
			logger.info("Inserted data in CM_BATCH_RUN for this batch***********");
		}
	}

	/**
	 * Work unit key holding the audit table, field, primary key and formatted date as strings.
	 * getJobWork drops repeated primary keys, so the primary key is unique among the units of one
	 * run.
	 */
	private static final class CmPerInfoHV_Id implements Id {
		String primaryKey = null;
		String lastUpdateDate = null;
		String tableName = null;
		String fieldName = null;

		/**
		 * Argument order (table, field, primary key, date) differs from the field order;
		 * getJobWork passes them in argument order.
		 */
		public CmPerInfoHV_Id(String tableName, String fieldName, String primaryKey, String lastUpdateDate) {
			setPrimaryKey(primaryKey);
			setLastUpdateDate(lastUpdateDate);
			setTableName(tableName);
			setFieldName(fieldName);
		}

		@Override
		public boolean isNull() {
			return false;
		}

		public String getPrimaryKey() {
			return primaryKey;
		}

		public void setPrimaryKey(String primaryKey) {
			this.primaryKey = primaryKey;
		}

		public String getLastUpdateDate() {
			return lastUpdateDate;
		}

		public void setLastUpdateDate(String lastUpdateDate) {
			this.lastUpdateDate = lastUpdateDate;
		}

		/**
		 * Only the primary key goes into the text form; table, field and date are left out.
		 */
		public void appendContents(StringBuilder builder) {
			builder.append(primaryKey);

		}

		public String getFieldName() {
			return fieldName;
		}

		public void setFieldName(String fieldName) {
			this.fieldName = fieldName;
		}

		public String getTableName() {
			return tableName;
		}

		public void setTableName(String tableName) {
			this.tableName = tableName;
		}

	}
}
