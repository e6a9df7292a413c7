/*
 * Exports consumer and meter details for accounts whose audited data changed since the last
 * recorded run, appending them as semicolon-separated lines to a shared CSV file. getJobWork reads
 * CI_AUDIT rows newer than a cutoff and makes one work unit per distinct primary key. Each worker
 * thread resolves the audited table's key to one or more accounts, and keeps only accounts in four
 * listed bill cycles. For each kept account it gathers the electric service agreement, the main
 * customer's name and the installed meter of each service point, and writes one line per service
 * point. File errors are held per worker and turned into a run abort in finalizeThreadWork, where
 * thread 1 also records the run timestamp that the next run's audit query uses as its cutoff.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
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
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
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

/**
 * Batch entry point: builds the work units in getJobWork and names CmPerInfoNonSBMWorker as the
 * class the framework runs for each thread.
 */
public class CmPerInfoNonSBM extends CmPerInfoNonSBM_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmPerInfoNonSBM.class);

	/**
	 * One instance handles the units of one thread; fileError is per instance, while the output
	 * file is shared by all threads through a lock on this class.
	 */
	public static class CmPerInfoNonSBMWorker extends CmPerInfoNonSBMWorker_Gen {

		DateFormat dateFormat = new DateFormat("dd-MMM-yyyy");
		/**
		 * Set only by fileCreation when opening or writing the CSV throws an IOException; a later
		 * failure replaces an earlier one, and finalizeThreadWork aborts the run if it is
		 * non-null.
		 */
		private IOException fileError = null;

		public CmPerInfoNonSBMWorker() {
			super();
		}

		/**
		 * CommitEveryUnitStrategy is built around this worker and is the strategy the framework
		 * uses to run its units.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Routes on the audited table name to find the affected account or accounts, and calls
		 * getPerInfo for each one. Lookups that find nothing only log, and every branch returns
		 * true.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("Start Inside executeWorkUnit(ThreadWorkUnit unit) method************");
			CmPerInfoNonSBM_Id cmPerInfoNonSBM_Id = (CmPerInfoNonSBM_Id) unit.getPrimaryId();
			logger.info("cmPerInfoNonSBM_Id------------------------>" + cmPerInfoNonSBM_Id.toString());
			// getJobWork builds these fields with String.valueOf(...).trim(), so they are not null
			// here; a null database column arrives as the text "null".
			String tableName = cmPerInfoNonSBM_Id.getTableName().trim();
			String primaryKey = cmPerInfoNonSBM_Id.getPrimaryKey().trim();
			logger.info("primaryKey------------------------>" + primaryKey);
			String lastUpdatedDate = cmPerInfoNonSBM_Id.getLastUpdateDate().trim();
			logger.info("lastUpdatedDate------------------------>" + lastUpdatedDate);
			logger.info("tableName****************" + tableName);

			// Table names are compared with equalsIgnoreCase, so the case used in CI_AUDIT does
			// not matter.
			final String perTable = "CI_PER";
			final String perName = "CI_PER_NAME";
			final String perPhone = "CI_PER_PHONE";
			final String acctTable = "CI_ACCT";
			final String saTable = "CI_SA";
			final String saChar = "CI_SA_CHAR";
			final String saContQty = "CI_SA_CONT_QTY";
			final String spTable = "CI_SP";
			final String spChar = "CI_SP_CHAR";
			final String primTable = "CI_PREM";
			final String primCharTable = "CI_PREM_CHAR";
			final String mtr = "CI_MTR";
			final String spMtrHist = "CI_SP_MTR_HIST";
			final String regTable = "CI_REG";

			// Person, person-name and person-phone changes all lead to every account linked to the
			// person through AccountPerson.
			if (perTable.equalsIgnoreCase(tableName) || perName.equalsIgnoreCase(tableName)
					|| perPhone.equalsIgnoreCase(tableName)) {

				Person_Id person_Id = new Person_Id(primaryKey);

				// addResult projects the account side of each AccountPerson row, so list() yields
				// Account objects rather than AccountPerson rows.
				Query q = createQuery("from AccountPerson ap where ap.id.person=:person");
				q.bindId("person", person_Id);
				q.addResult("account", "ap.id.account");
				List<Account> accountList = q.list();

				if (accountList.size() > 0) {
					for (Account acct : accountList) {
						if (acct != null) {
							String acctId = acct.getId().getIdValue();
							getPerInfo(acctId);
						}
					}
				}
				logger.info("person_Id present  PerTable/PerName/PerPhone*****************************"
						+ person_Id);

			} else if (acctTable.equalsIgnoreCase(tableName)) {
				// An account change gives the account key directly.
				Account_Id account_Id = new Account_Id(primaryKey);
				if (account_Id != null) {
					String acctId = account_Id.getIdValue();
					getPerInfo(acctId);
				}
			} else if (saTable.equalsIgnoreCase(tableName) || saChar.equalsIgnoreCase(tableName)
					|| saContQty.equalsIgnoreCase(tableName)) {
				// A service agreement change, or a change to its characteristics or contract
				// quantities, is exported through the agreement's own account.
				ServiceAgreement_Id saId = new ServiceAgreement_Id(primaryKey.trim());
				if (saId != null) {
					Account account = saId.getEntity().getAccount();
					getPerInfo(account.getId().getIdValue());
				}
			} else if (spTable.equalsIgnoreCase(tableName) || spChar.equalsIgnoreCase(tableName)) {
				// For a service point, every agreement link is scanned and the last active
				// agreement in query order wins. With links to active SA1 then active SA2, only
				// SA2's account is exported.
				ServicePoint_Id servicePoint_Id = new ServicePoint_Id(primaryKey.trim());
				ServiceAgreement sa = null;
				List<ServiceAgreementServicePoint> saspList;
				Query q = createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
				q.bindId("spId", servicePoint_Id);
				saspList = q.list();
				for (ServiceAgreementServicePoint sasp : saspList) {
					if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus().isActive()) {
						sa = sasp.getDTO().getServiceAgreementId().getEntity();
					}
				}
				if (sa != null) {
					Account account = sa.getAccount();
					getPerInfo(account.getId().getIdValue());
				}
				return true;
			} else if (primTable.equalsIgnoreCase(tableName) || primCharTable.equalsIgnoreCase(tableName)) {

				// Each service point on the premise is handled like the service point branch.
				// getPerInfo runs once per service point that has an active agreement, so an
				// account reached through two service points is written twice.
				Premise_Id premise_Id = new Premise_Id(primaryKey.trim());
				ServicePoint_Id sp_Id;

				Query q = createQuery(" from ServicePoint sp where sp.premise=:premise ");
				q.bindId("premise", premise_Id);
				List<ServicePoint> spList = q.list();

				if (spList.size() > 0) {
					for (ServicePoint sp : spList) {
						sp_Id = sp.getId();
						Query qu = createQuery(
								" from ServiceAgreementServicePoint sasp where  sasp.servicePoint=:spId ");
						qu.bindId("spId", sp_Id);
						List<ServiceAgreementServicePoint> saspList = qu.list();
						ServiceAgreement sa = null;
						ServiceAgreement_Id sa_Id = null;
						for (ServiceAgreementServicePoint sasp : saspList) {
							if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus()
									.isActive()) {
								sa = sasp.getDTO().getServiceAgreementId().getEntity();
							}
						}
						if (sa != null) {
							Account account = sa.getAccount();
							getPerInfo(account.getId().getIdValue());
						}
					}
					// When the premise has no service points, control falls through to the final
					// return, which is also true.
					return true;
				}

			} else if (regTable.equalsIgnoreCase(tableName)) {
				// register changes are not exported
			} else if (mtr.equalsIgnoreCase(tableName)) {

				List<SQLResultRow> rows1;
				PreparedStatement pstmt = null;
				Meter_Id meter_Id = new Meter_Id(primaryKey.trim());
				String mtrId = meter_Id.getIdValue();
				logger.info("*meterid*****************" + meter_Id);
				// Finds service points in meter history whose meter configuration is the
				// latest-effective one (MAX(EFF_DTTM)) for this meter.
				pstmt = createPreparedStatement(
						"select SP_ID  from ci_sp_mtr_hist WHERE MTR_CONFIG_ID=(select A.MTR_CONFIG_ID from ci_mtr_config A  WHERE A.MTR_ID=:mtrId"
								+ " and A.EFF_DTTM =(SELECT MAX(EFF_DTTM) FROM ci_mtr_config B WHERE A.MTR_ID=B.MTR_ID))");
				pstmt.bindString("mtrId", mtrId, "MTR_ID");
				rows1 = pstmt.list();
				logger.info("ROWS1******************" + rows1.size());
				String spid1 = null;
				if (rows1.size() > 0) {
					Iterator iterator = rows1.iterator();
					// Only the first returned row is used, even when the query returns several
					// service points.
					if (iterator.hasNext()) {
						SQLResultRow row1 = (SQLResultRow) iterator.next();
						spid1 = row1.getString("SP_ID").toString().trim();
						logger.info("spid******************" + spid1);

					}
					ServicePoint_Id sp_Id = new ServicePoint_Id(spid1);
					// Builds a second id from the same value to check that the service point
					// entity exists before its agreements are searched.
					if (!isNull(new ServicePoint_Id(spid1).getEntity())) {
						ServiceAgreement sa = null;
						List<ServiceAgreementServicePoint> saspList;
						Query q = createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId ");
						q.bindId("spId", sp_Id);
						saspList = q.list();
						for (ServiceAgreementServicePoint sasp : saspList) {

							if (sasp.getDTO().getServiceAgreementId().getEntity().getStatus()
									.isActive()) {
								sa = sasp.getDTO().getServiceAgreementId().getEntity();
								logger.info("*saId*****************" + sa.getId());

							}
						}

						if (sa != null) {
							Account account = sa.getAccount();
							getPerInfo(account.getId().getIdValue());
						}
						return true;
					} else {
						logger.info("*sp_ID is not Present****");
					}
				} else {
					// Reached when the meter has no service point history row under its latest
					// configuration.
					logger.info("*meterid*****************" + meter_Id);
				}
			} else {
				logger.info("not valid table name");
			}

			return true;
		}

		/**
		 * Exports one account. It stops early unless isNonSBM accepts the account and
		 * getServiceAgreement finds an electric agreement. It then collects the main customer's
		 * name and the meter data of each service point on that agreement, and appends the lines
		 * through fileCreation.
		 */
		private void getPerInfo(String primaryKey) {
			Account account;
			ServiceAgreement sa;
			String strSaId = null;
			// isNonSBM loads the account on its own, and getAccountDetails below loads it again
			// for the later steps.
			boolean nonSBM = isNonSBM(primaryKey);
			if (nonSBM) {
				account = getAccountDetails(primaryKey);
				logger.info("getting account*****" + account);
				sa = getServiceAgreement(account);
				if (sa != null) {
					strSaId = (sa.getId()).getIdValue().trim();
				}
				logger.info("getting sa id ****" + strSaId);
				if (sa != null) {
					Person person = null;
					person = getPersonId(account);
					String name = "";
					name = getPersonName(person);

					logger.info("**getting Person name:*******" + name);
					List<ServicePoint> spList = getSPsOnSA(sa);

					// The map is keyed by trimmed service point id. It holds only service points
					// with an installed meter, so an empty map leads to no data lines, although
					// fileCreation still opens the file.
					HashMap<String, List<String>> spMtrMap = getMtrInfo(spList);
					Iterator it = spMtrMap.entrySet().iterator();

					while (it.hasNext()) {
						Map.Entry pairs = (Map.Entry) it.next();
						logger.info("getting Sp_id****" + pairs.getKey());
						logger.info("getting pairs.getValue()****" + pairs.getValue());
						List<String> mtrList = (List<String>) pairs.getValue();
						logger.info("getting mtr list size****" + mtrList.size());
						// Positions 3 and 4 are the meter id and badge number, following the order
						// in which getMtrInfo fills the list.
						logger.info("getting mtr ID****" + mtrList.get(3).toString().trim());
						logger.info("getting mtr Number****" + mtrList.get(4).toString().trim());
						for (String mtr : mtrList) {
							logger.info("getting Metr info*****" + mtr);
						}
					}
					String accountId = account.getId().getIdValue().trim();
					CisDivision_Id cisDivision_Id = account.getDivisionId();
					String cisDivision = cisDivision_Id.getEntity().getId().getIdValue().trim();
					// All threads write to the same file; fileCreation serializes access with a
					// lock on the worker class.
					fileCreation(accountId, cisDivision, name, spMtrMap);
				}
			} else {
				logger.info("Not Non-SBM consumer******&&&&");
			}
		}

		/**
		 * Returns true only when the account's bill cycle is one of the four codes listed in the
		 * query. listSize() counts the matching rows, and the id filter allows at most one.
		 */
		private boolean isNonSBM(String primaryKey) {
			boolean nonSBM = false;
			Account account = getAccountDetails(primaryKey);
			Query billCycleQuery;
			billCycleQuery = createQuery(
					"from  Account as ac where ac.id=:acid and ac.billCycleId in ('PVMN','PUMN','DVMN','MVMN')");
			billCycleQuery.bindId("acid", account.getId());
			if (billCycleQuery.listSize() > 0) {
				nonSBM = true;
			}
			return nonSBM;
		}

		/**
		 * For each service point, takes the first meter history row in query order that has no
		 * removal date and stores five values in fixed positions: 0 serial number, 1 manufacturer
		 * id, 2 installation constant, 3 meter id and 4 badge number. Service points with no such
		 * row get no map entry.
		 */
		private HashMap<String, List<String>> getMtrInfo(List<ServicePoint> spList) {
			HashMap<String, List<String>> map = new HashMap<String, List<String>>();

			for (ServicePoint sp : spList) {
				List<String> mtrInfo_List = new ArrayList<String>();
				Query q = null;
				// The try sits inside the loop, so a QueryExecutionRequestException for one
				// service point is logged and the remaining service points are still processed.
				try {
					q = createQuery(
							" from ServicePointMeterHistory spMtr where  spMtr.servicePoint=:servicePointId ");
					q.bindId("servicePointId", sp.getId());
					List<ServicePointMeterHistory> spMtrHistList;
					spMtrHistList = q.list();
					logger.info("spMtrHistList.size() ****" + spMtrHistList.size());

					ServicePointMeterHistory_Id spMeterHistory_Id = null;
					for (ServicePointMeterHistory spMtrHist : spMtrHistList) {
						// A null removal date is taken as the meter still installed; break keeps
						// the first such row.
						if (spMtrHist.getRemovalDateTime() == null) {
							spMeterHistory_Id = spMtrHist.getId();
							break;
						}
					}
					q = null;

					if (spMeterHistory_Id != null) {
						// Rebuilds the id from its value and reloads the history entity for each
						// field read below.
						ServicePointMeterHistory_Id meterHistory_Id = new ServicePointMeterHistory_Id(
								spMeterHistory_Id.getIdValue());
						String badge_nbr = meterHistory_Id.getEntity()
								.getMeterConfiguration().getMeter().getBadgeNumber();
						String serial_nbr = meterHistory_Id.getEntity()
								.getMeterConfiguration().getMeter().getSerialNumber();
						String manufacturer = meterHistory_Id.getEntity()
								.getMeterConfiguration().getMeter().getModel().fetchIdManufacturer().getId()
								.getIdValue();
						String multiplier = meterHistory_Id.getEntity()
								.getInstallationConstant().toString();
						final Meter_Id mtr_id = meterHistory_Id.getEntity()
								.getMeterConfiguration().getMeter().getId();
						String strMeterId = mtr_id.getIdValue();
						logger.info("getting mtr serial No***" + serial_nbr);
						mtrInfo_List.add(0, serial_nbr);
						mtrInfo_List.add(1, manufacturer);
						mtrInfo_List.add(2, multiplier);
						mtrInfo_List.add(3, strMeterId);
						mtrInfo_List.add(4, badge_nbr);
						// A later put with the same trimmed key would replace the earlier list,
						// but each service point is visited once per call.
						map.put(sp.getId().getIdValue().toString().trim(), mtrInfo_List);
					}
				} catch (QueryExecutionRequestException qe) {
					logger.info("Error in executing sp meter history query" + qe.getMessage());
				}
			}
			return map;
		}

		/**
		 * Collects the service point of every link on the agreement, in the iteration order of the
		 * link set.
		 */
		private List<ServicePoint> getSPsOnSA(ServiceAgreement sa) {
			List<ServicePoint> spList = new ArrayList<ServicePoint>();
			Iterator it = sa.getServicePoints().asSet().iterator();
			while (it.hasNext()) {

				ServiceAgreementServicePoint agreementServicePoint = (ServiceAgreementServicePoint) it.next();
				ServicePoint sp = agreementServicePoint.getServicePoint();
				spList.add(sp);
				sp = null;
				agreementServicePoint = null;
			}
			return spList;
		}

		/**
		 * Writes one line per map entry with the fixed tag, division, premise characteristic
		 * value, account id, name, serial number, manufacturer, meter id and badge number. The
		 * installation constant at position 2 is not written. Any exception on a line is printed
		 * and does not set fileError, so it does not abort the run.
		 */
		private void writeInToFile(BufferedWriter buffWriter, String accountId, String cisDivision, String name,
				HashMap<String, List<String>> map) {
			Set<Map.Entry<String, List<String>>> set = map.entrySet();
			Iterator<Map.Entry<String, List<String>>> it = set.iterator();
			while (it.hasNext()) {
				Map.Entry<String, List<String>> entry = it.next();
				String sp_id = entry.getKey();
				List mtrList = entry.getValue();

				ServicePoint_Id spId = new ServicePoint_Id(sp_id);
				String premiseId = spId.getEntity().getPremise().getId().getIdValue().trim();
				String premCharType = "SDOFICE";
				// Value of the premise characteristic whose type is SDOFICE, or "" when the
				// premise has none of that type.
				String SubDivisionId = getPremCharVal(spId.getEntity(), premCharType);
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
					buffWriter.write(CommonUtils.CheckNull(name));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(0).toString().trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(1).toString().trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(3).toString().trim()));
					buffWriter.append(';');
					buffWriter.write(CommonUtils.CheckNull(mtrList.get(4).toString().trim()));
					buffWriter.newLine();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Opens path/filename.csv in append mode, so each call adds to the lines of earlier units
		 * and runs. For example, with path "/out" and name "cons" the file is /out/cons.csv.
		 */
		private void fileCreation(String accountId, String cisDivision, String name,
				HashMap<String, List<String>> map) {

			FileWriter fileWriter = null;
			BufferedWriter buffWriter = null;

			final String filepath = this.getParameters().getOutputFilePath();
			final String filename = this.getParameters().getOutputFileName();

			logger.info("*************************");
			logger.info("FILE VERSION*******2.0");
			logger.info("*************************");

			logger.info("filepath*******" + filepath);
			logger.info("filename*******" + filename);

			final File fileConsumer = new File(filepath + "/" + filename + ".csv");

			// Every worker instance locks the same class object, so threads in this JVM cannot
			// interleave their header checks or lines.
			synchronized (CmPerInfoNonSBMWorker.class) {
			try {
				fileWriter = new FileWriter(fileConsumer, true);
				buffWriter = new BufferedWriter(fileWriter);
				// Append mode does not truncate and nothing has been written yet, so a length of
				// zero means an empty or new file, and only then are the two header lines written.
				if (fileConsumer.length() == 0) {
					appendColumName(buffWriter);
				}
				writeInToFile(buffWriter, accountId, cisDivision, name, map);
				// Closing the BufferedWriter flushes its buffer to the file and also closes the
				// FileWriter beneath it.
				buffWriter.close();
			} catch (IOException e) {
				logger.info("error message*****" + e.getMessage());
				e.printStackTrace();
				// Kept so that finalizeThreadWork can abort the run after this thread's units
				// finish.
				fileError = e;
			}
			}

		}

		/**
		 * Writes two header lines. The first holds the tag and two empty fields; the second names
		 * the nine columns in the same order writeInToFile uses. IOExceptions here are swallowed
		 * and do not set fileError.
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
				buffWriter.append("Name");
				buffWriter.append(';');
				buffWriter.append("SerialNumber");
				buffWriter.append(';');
				buffWriter.append("Manufacturer");
				buffWriter.append(';');
				buffWriter.append("MeterId");
				buffWriter.append(';');
				buffWriter.append("MeterNumber");
				buffWriter.newLine();
			} catch (IOException e) {
				e.getStackTrace();
			}
		}

		/**
		 * Returns the first name flagged as primary, or "" when none is flagged, with commas
		 * changed to spaces so the name cannot add separators; for example "X,Y" becomes "X Y".
		 */
		private String getPersonName(Person person) {
			String name = "";
			Iterator i = person.getId().getEntity().getNames().asSet().iterator();
			while (i.hasNext()) {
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
		 * Returns the person on the first AccountPerson flagged as main customer, or null when no
		 * link has that flag.
		 */
		private Person getPersonId(Account account) {
			Person person = null;
			Person_Id personId = null;
			Iterator i = account.getPersons().asSet().iterator();
			while (i.hasNext()) {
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
		 * Scans all characteristics of the service point's premise. If several have the given
		 * type, the last one in iteration order wins. The trimmed first foreign key value is
		 * returned, or "" when none match.
		 */
		private String getPremCharVal(ServicePoint sp, String charType) {
			String premCharVal = "";
			PremiseCharacteristic premChar;
			Iterator i = sp.getId().getEntity().getPremise().getCharacteristics().asSet()
					.iterator();
			while (i.hasNext()) {
				premChar = (PremiseCharacteristic) i.next();
				if (premChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)) {
					premCharVal = premChar.getCharacteristicValueForeignKey1().trim();
				}
			}
			logger.info("premCharVal*****" + premCharVal);
			return premCharVal;
		}

		/**
		 * Returns the first agreement, in query order, whose service type id is "E" ignoring case,
		 * or null when the account has none.
		 */
		private ServiceAgreement getServiceAgreement(Account account) {
			Query saQuery = createQuery("from  ServiceAgreement as sa where sa.account=:acid ");
			saQuery.bindId("acid", account.getId());
			List<ServiceAgreement> saList = saQuery.list();
			ServiceAgreement sAgreement = null;
			final String electricSvc = "E";

			for (ServiceAgreement sa : saList) {
				if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim()
						.equalsIgnoreCase(electricSvc)) {
					sAgreement = sa;
					break;
				}
			}
			logger.info("SA_ID %%%%%%%%%" + sAgreement);
			return sAgreement;
		}

		private Account getAccountDetails(String primaryKey) {
			Account_Id account_Id = new Account_Id(primaryKey);
			return account_Id.getEntity();
		}

		/**
		 * Runs after this thread's units: it aborts on a stored file error, lets only thread 1
		 * record the run, saves changes, and turns any exception into a RunAbortedException before
		 * handing over to the framework.
		 */
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			if (fileError != null) {
				throw new RunAbortedException(MessageRepository.exceptionInExecution(fileError.getMessage()));
			}
			try {
				// Inserting batch run information into CM_BATCH_RUN
				if (getBatchThreadNumber().intValue() == 1) {
					insertBatchRunInformation();
				}
				// Saving changes
				saveChanges();
			} catch (Exception e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}
			super.finalizeThreadWork();
		}

		/**
		 * Writes the row that a later run's audit query reads back as its cutoff. The VALUES list
		 * is positional, so it must follow the column order of CM_BATCH_RUN. Only thread 1 adds
		 * the row for this batch code and number.
		 */
		private void insertBatchRunInformation() {
			// The TO_CHAR mask here matches the one the audit query applies to CRE_DTTM, so the
			// stored cutoff compares as text against audit timestamps in the next run; the fourth
			// value is an empty string literal.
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
	 * Carries one audit row's table, field, key and creation date from getJobWork to
	 * executeWorkUnit. isNull always reports false, and appendContents renders only the primary
	 * key.
	 */
	private static final class CmPerInfoNonSBM_Id implements Id {

		String primaryKey = null;
		String lastUpdateDate = null;
		String tableName = null;
		String fieldName = null;

		public CmPerInfoNonSBM_Id(String tableName, String fieldName, String primaryKey, String lastUpdateDate) {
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

	/**
	 * Turns the audit rows into work units. Only the first row seen for each PK_VALUE1 makes a
	 * unit, whatever its table. If a CI_PER row and a later CI_ACCT row carry the same key value,
	 * only the CI_PER unit is made.
	 */
	public JobWork getJobWork() {
		logger.info("Inside in getJobWork() method***");
		List<SQLResultRow> sqlRowList = null;
		Set checkDuplicate = new HashSet();
		sqlRowList = fireAuditQuery();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		if (!sqlRowList.isEmpty()) {
			logger.info("Total no of Audited records********" + sqlRowList.size());

			/** Outerloop for all Audited records **/
			for (SQLResultRow row : sqlRowList) {
				// String.valueOf turns a null column into the text "null", so trim() never meets
				// null.
				String tableName = (String.valueOf(row.get("AUDIT_TBL_NAME"))).trim();
				String fieldName = (String.valueOf(row.get("AUDIT_FLD_NAME"))).trim();
				String primaryKey = (String.valueOf(row.get("PK_VALUE1"))).trim();
				// CREATE_DTTM is already formatted as dd-MON-yyyy by the audit query.
				String lastUpdatedDate = (String.valueOf(row.get("CREATE_DTTM"))).trim();
				logger.info("Primary key********" + primaryKey);
				// Set.add returns false for a key already seen, which skips the row.
				if (checkDuplicate.add(primaryKey)) {

					ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
					CmPerInfoNonSBM_Id perInfoHV_Id = new CmPerInfoNonSBM_Id(tableName, fieldName, primaryKey,
							lastUpdatedDate);

					// Create Thread work units using this id
					threadWorkUnit.setPrimaryId(perInfoHV_Id);
					threadWorkUnitList.add(threadWorkUnit);
					threadWorkUnit = null;
					row = null;

				}

			} // outer for()

		} // outer if
		else {
			logger.info("No Attributes/fields of NonSBM consumer's have been changed**********");
		}
		sqlRowList = null;
		logger.info("Ending in getJobWork() method********");
		// With no audit rows the list is empty, and the job gets no work units.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Selects audit rows for eight field names created after a cutoff. The cutoff is the
	 * CM_BATCH_RUN time of this batch code at the highest batch number that CI_BATCH_RUN shows
	 * with RUN_STATUS = 40. When no such row exists, NVL falls back to FROM_DT of the batch number
	 * 0 row.
	 */
	private List<SQLResultRow> fireAuditQuery() {

		List<SQLResultRow> sqlRowList = null;
		StringBuilder query1 = new StringBuilder();

		query1.append(
				" select AUDIT_TBL_NAME,AUDIT_FLD_NAME,PK_VALUE1,AUDIT_ACTION_FLG,to_char(CRE_DTTM,'dd-MON-yyyy') AS CREATE_DTTM from CI_AUDIT where AUDIT_FLD_NAME ");

		query1.append(
				" in('CIS_DIVISION','PREM_CHAR_VAL','ACCT_ID','ENTITY_NAME','SERIAL_NBR','MFG_CD','MTR_ID','BADGE_NBR' )");

		// The comparison is between strings; the YYYYMMDD ordering of the mask makes text order
		// follow time order.
		query1.append("  AND TO_CHAR(CRE_DTTM,'YYYYMMDD:HH24:MI:SS') > ");
		query1.append(" (SELECT NVL((SELECT TO_CHAR(BATCH_BUS_DT,'YYYYMMDD:HH24:MI:SS') FROM CM_BATCH_RUN ");
		query1.append(" WHERE BATCH_CD =:batchCd");
		query1.append(" AND BATCH_NBR = (SELECT MAX(BATCH_NBR) FROM CI_BATCH_RUN ");
		query1.append(" WHERE BATCH_CD =:batchCd AND RUN_STATUS = 40))");
		query1.append(" ,(SELECT TO_CHAR(FROM_DT,'YYYYMMDD HH24:MI:SS' ) FROM CM_BATCH_RUN ");
		query1.append(" WHERE BATCH_CD=:batchCd and batch_nbr=0)) FROM DUAL)");

		PreparedStatement preparedStatement = createPreparedStatement(query1.toString());
		// One bind of batchCd serves all three places the name appears in the query.
		preparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
		query1 = null;
		sqlRowList = preparedStatement.list();
		return sqlRowList;
	}

	public CmPerInfoNonSBM() {
		super();
	}

	/**
	 * The framework creates one instance of this class for each thread.
	 */
	@Override
	public Class<CmPerInfoNonSBMWorker> getThreadWorkerClass() {
		return CmPerInfoNonSBMWorker.class;
	}

}
