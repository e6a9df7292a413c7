/*
 * Exports attribute changes recorded in the audit table as semicolon-separated lines, one kind of
 * file for customers and one for meters. getJobWork picks the business date of the most recent
 * completed run of this batch, queries audit rows created on or after that date for a fixed list
 * of fields, and opens both output files in append mode. Each Worker thread takes one audit row,
 * maps its table id to an account or a meter, and writes that entity's current details once per
 * run. A static key list is shared across threads to prevent duplicates. The static writers are
 * also shared, and finalizeThreadWork flushes them.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.domain.common.audit.Audit;
import com.norritec.base.domain.common.audit.Audit_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import com.norritec.cm.domain.common.CommonUtils;

/**
 * The static fields are shared by getJobWork and every Worker thread in the same process, so their
 * values carry over from one run to the next until getJobWork resets them.
 */
public class CmAttributeChangeGis extends CmAttributeChangeGis_Gen {
	private final static Logger logger = LoggerFactory.getLogger(CmAttributeChangeGis.class);
	/**
	 * Shared writer for the consumer-details file. Worker records reach it through the class name
	 * because getAccountDetails declares a local writer with the same name.
	 */
	private static BufferedWriter bufferedWriter = null;
	private static BufferedWriter bufferedWriterMtr = null;
	/**
	 * Underlying file streams for the two buffered writers. They are kept only so the writers have
	 * a target and are not used directly elsewhere.
	 */
	private static FileWriter fstream = null;
	private static FileWriter fstreamMtr = null;
	/**
	 * Keys (account ids or meter ids) already written in the current run. getJobWork clears it and
	 * markWritten checks it, so each entity is written at most once per run, however many audit
	 * rows point at it.
	 */
	private static ArrayList list = new ArrayList();

	/**
	 * Use this method to provide the input rows for the batch thread.
	 * 
	 */
	public JobWork getJobWork() {
		logger.info("getJobWork started ********");
		logger.info("file version********1.6");
		// The current system date is the fallback when no completed run exists or the lookup
		// fails. With that fallback, only audit rows created today are picked up.
		Date prevBatchDate = getSystemDateTime().getDate();

		try {
			// Looks up completed runs of this same batch control, taking each run's business date
			// and batch number.
			Query<QueryResultRow> q1 = createQuery(" from BatchRun run where run.id.batchControl=:batchControl "
					+ " and run.runStatus=:status");
			q1.bindLookup("status", RunStatusLookup.constants.COMPLETE);
			q1.bindEntity("batchControl", this.getBatchControlId().getEntity());
			q1.addResult("date", "run.batchBusinessDate");
			q1.addResult("batchNumber", "run.id.batchNumber");
			// Sorting by business date descending, then batch number descending, puts the latest
			// completed run first. For example, runs on the same date numbered 11 and 12 yield 12.
			q1.orderBy("date", -1);
			q1.orderBy("batchNumber", -1);
			logger.info("query list size ********" + q1.listSize());
			if (q1.listSize() > 0)
				{

				// Only the first row is used. Its business date becomes the lower bound for the
				// audit query below.
				QueryResultRow row = q1.firstRow();
				prevBatchDate = row.getDate("date");
			}

			logger.info("prevBatchDate ********" + prevBatchDate);
		} catch (Exception e) {
			logger.info(e);
			e.printStackTrace();
		}
		// Resetting the shared key list here means an entity written in an earlier run in the same
		// process is written again if it changes again.
		list.clear();
		Query query = null;
		try {
			logger.info("Audit query started*****");
			// Selects audit rows whose creation date, truncated to a day, is on or after the
			// previous batch date and whose field id is one of the listed columns. Each such row
			// becomes one work unit.
			query = createQuery("from Audit audit where "
					+ "to_date(audit.creationDateTime) >=:prevBatchDate and "
					+ "audit.tableFieldId.fieldId in("
					+ "'ACCT_ID',"
					+ "'CIS_DIVISION',"
					+ "'CUST_CL_CD',"
					+ "'ENTITY_NAME', 'ID_TYPE_CD','PER_ID_NBR',"
					+ "'ADHOC_CHAR_VAL','ADDRESS1','ADDRESS2','ADDRESS3', 'CITY','EMAILID','PER_ID',"
					+ "'EXTENSION','PHONE','PHONE_TYPE_CD',"
					+ "'CHAR_VAL', 'RS_CD',"
					+ "'CONT_QTY_TYPE_CD','CONT_QTY',"
					+ "'MTR_CONFIG_ID','MTR_CONFIG_TY_CD',"
					+ "'BADGE_NBR', 'MFG_CD','MODEL_CD','MTR_ID','MTR_STATUS_FLG','MTR_TYPE_CD','SERIAL_NBR', "
					+ "'MR_REM_STATUS_FLG','READER_REM_CD','MTR_LOC_DETAILS'" + ")");
			
			// The bind happens inside the try block. If query creation throws, the exception is
			// only printed and query stays null when it is handed to createJobWorkForEntityQuery.
			query.bindDate("prevBatchDate", prevBatchDate);
			logger.info("prevBatchDate***" + prevBatchDate);
			logger.info("Audit query ****" + query);
			// The count is used only for logging. The rows themselves are handed out by the
			// framework from the same query.
			Long size = query.listSize();
			logger.info("Audit query size ********" + size);

		} catch (Exception e) {

			e.printStackTrace();
		}
		// The output directory and both file names come from batch parameters and are joined with
		// a forward slash.
		String filePath = getParameters().getOutputFilePath();
		String consumerFileName = getParameters().getOutputConsumerDetailsFileName();
		String meterFileName = getParameters().getOutputMeterDetailsFileName();

		File fileConsumer = new File(filePath + "/" + consumerFileName);
		File fileMeter = new File(filePath + "/" + meterFileName);
		try {
			// Writers left open by an earlier run in this process are closed first.
			if (bufferedWriter != null) {
				bufferedWriter.close();
			}
			if (bufferedWriterMtr != null) {
				bufferedWriterMtr.close();
			}
			// The true flag opens the files for appending, so lines from successive runs
			// accumulate in the same files instead of replacing them.
			fstream = new FileWriter(fileConsumer, true);
			bufferedWriter = new BufferedWriter(fstream);
			fstreamMtr = new FileWriter(fileMeter, true);
			bufferedWriterMtr = new BufferedWriter(fstreamMtr);
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the query failures above, a failure to open the files aborts getJobWork,
			// because workers could not write without these writers.
			throw new RuntimeException(e);
		}

		logger.info("getJobWork END ********");
		// Each audit entity returned by the query becomes one ThreadWorkUnit whose primary id is
		// an Audit_Id, which executeWorkUnit casts back.
		return createJobWorkForEntityQuery(query);
	}

	/**
	 * Tells the framework to instantiate the nested Worker for each thread.
	 */
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Per-thread worker. It reads the shared static writers and key list of the outer class and
	 * adds lines to them.
	 */
	public static class Worker extends CmAttributeChangeGisWorker_Gen {

		/**
		 * A commit after every work unit means one failing audit row does not roll back the units
		 * already processed.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Adds the key to the shared list and returns true when it was not there yet.
		 */
		private static boolean markWritten(String key) {
			// The list is locked for both the contains check and the add, so two threads holding
			// the same key cannot both get true. For example, if two threads pass "1234" at once,
			// only the first gets true.
			synchronized (list) {
				if (list.contains(key)) {
					return false;
				}
				list.add(key);
				return true;
			}
		}

		/**
		 * Turns one audit row into at most one output line. The audited table id selects which
		 * branch resolves the row to an account or a meter, and markWritten makes sure that entity
		 * is written only on its first appearance in the run. It returns true whenever it
		 * completes.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("Inside executeWorkUnit()method*****");
			Audit_Id auditId = (Audit_Id) unit.getPrimaryId();
			logger.info("auditId***" + auditId.getIdValue());
			// The table id is trimmed because the branches below compare it to exact codes such as
			// "CI_ACCT".
			String tableId = auditId.getEntity().getTableFieldId().getTableId().getIdValue().trim();
			// The first primary key value of the audited row is the key the branches turn into an
			// account, person, service agreement, meter configuration, meter or meter read id,
			// depending on the table.
			String primaryKeyValue = auditId.getEntity().getPrimaryKeyValue1().trim();
			// Only the date part of the audit creation timestamp goes into the output record.
			String changedDate = auditId.getEntity().getCreationDateTime().getDate().toString();
			logger.info("Audit creation date time (changeDate) *****" + changedDate);

			// ChangeCustomAccount
			if (tableId.equals("CI_ACCT") || tableId.equals("CI_ACCT_CHAR")) {
				logger.info("If 1********");
				logger.info("Change Customer Value:" + auditId.getEntity().getPrimaryKeyValue1());
				// For account and account characteristic audits, the audited key is used directly
				// as the account id. The dedup key is the same trimmed value.
				Account_Id account_Id = new Account_Id(primaryKeyValue);
				if (markWritten(primaryKeyValue)) {
					logger.info("If 1.1********");
					logger.info("ChangeCustomer Account" + account_Id);
					getAccountDetails(account_Id.getEntity(), changedDate);
				}

			}

			// ChangeCustomer  Person
			if (tableId.equals("CI_PER_PHONE") || tableId.equals("CI_PER_NAME") || tableId.equals("CI_PER_PHONE")
					|| tableId.equals("CI_PER_ID") || tableId.equals("CI_PER")) {
				logger.info("If 2********");
				// For person audits, the key is a person id, and the account is found through the
				// account-person link.
				Person_Id person_Id = new Person_Id(primaryKeyValue);
				// Only the first account linked to the person is used. A person linked to several
				// accounts causes only one account line for this audit row.
				Query q = createQuery("from AccountPerson ap where ap.id.person=:person");
				q.bindId("person", person_Id);
				q.addResult("account", "ap.id.account");
				Account account = null;
				// A person with no linked account produces no output.
				if (q.listSize() > 0) {
					logger.info("If 2.1********");
					account = (Account) q.firstRow();
					if (markWritten(account.getId().getIdValue().trim())) {
						logger.info("If 2.2********");
						logger.info("Change Customer Account*****" + account.getId());
						getAccountDetails(account, changedDate);
					}
				}

			}

			// CHANGE CUSTOMER | Service Agreement

			if (tableId.equals("CI_SA_RS_HIST") || tableId.equals("CI_SA_CONT_QTY")) {
				logger.info("If 3********");
				// For rate schedule history and contract quantity audits, the key is a service
				// agreement id, and the line is written for that agreement's account.
				ServiceAgreement_Id saId = new ServiceAgreement_Id(primaryKeyValue.trim());
				Account account = saId.getEntity().getAccount();
				if (markWritten(account.getId().getIdValue().trim())) {
					logger.info("If 3.1********");
					logger.info("Change Customer Account****" + account.getId());
					getAccountDetails(account, changedDate);
				}

			}

			// CHANGE METER

			if (tableId.equals("CI_MTR_CONFIG")) {
				logger.info("If 4********");
				// For meter configuration audits, the key is a configuration id, and its meter is
				// written. The dedup key is the meter id.
				MeterConfiguration_Id meterConfigId = new MeterConfiguration_Id(primaryKeyValue.trim());
				Meter meter = meterConfigId.getEntity().getMeter();
				if (markWritten(meter.getId().getIdValue().trim())) {
					logger.info("If 4.1********");
					logger.info("Change Meter Details******:" + meter.getId());
					getMeterDeatils(meter, changedDate);
				}
			}

			// CHANGE METER | Meter and meter characteristic

			if (tableId.equals("CI_MTR") || tableId.equals("CI_MTR_CHAR")) {
				logger.info("If 5********");
				// For meter and meter characteristic audits, the key is the meter id itself.
				Meter_Id meterId = new Meter_Id(primaryKeyValue.trim());
				if (markWritten(meterId.getIdValue().trim())) {
					logger.info("If 5.1********");
					logger.info("Change Meter Details***:" + meterId);
					getMeterDeatils(meterId.getEntity(), changedDate);
				}

			}

			// CHANGE MAINTAIN METER READ AND REMARK
			if (tableId.equals("CI_MR_REM")) {
				logger.info("If 6********");
				// For meter read remark audits, the key is a meter read id. The chain goes read,
				// configuration, meter, and the meter is written.
				MeterRead_Id meterReadId = new MeterRead_Id(primaryKeyValue.trim());
				Meter meter = meterReadId.getEntity().getMeterConfiguration().getMeter();
				if (markWritten(meter.getId().getIdValue().trim())) {
					logger.info("If 6.1********");
					logger.info("Change Meter Details:****" + meter.getId());
					getMeterDeatils(meter, changedDate);
				}

			}
			// Audit rows from tables matching no branch are still reported as successfully
			// processed.
			return true;
		}

		// *************************************************************************
		//
		// -INPUT : account.
		//
		// -CALLING METHOD : executeWorkUnit.
		//
		// -METHOD INFO : private method used to get consumer details
		//
		// -OUTPUT : ConsumerDetails Csv file
		//
		//

		// **************************************************************************
		public void getAccountDetails(Account account, String changedDate) {
			// Builds one consumer line for the account. The person is the main customer, the
			// service agreement is the one returned by getUtilityServiceAgreement, and loads,
			// tariff and supply details come from that agreement. Nothing is written when no such
			// agreement exists.
			Person_Id personId = null;
			logger.info("change customer AccountId:*****" + account);
			String cisDivision = "";
			// Returns null when the account has no agreement whose service type is "E", which
			// later suppresses the line.
			ServiceAgreement_Id saId = getUtilityServiceAgreement(account);
			logger.info("Service agreementId:****" + saId);
			logger.info("Change Customer Person Details into csv File");
			// If several persons are flagged as main customer, the last one iterated wins. The
			// division is read again on every iteration, but it depends only on the account.
			Iterator i = account.getPersons().asSet().iterator();
			while (i.hasNext()) {
				AccountPerson accountPerson = (AccountPerson) i.next();
				if (accountPerson.getIsMainCustomer().equals(Bool.TRUE)) {
					personId = accountPerson.getId().getPersonId();
					logger.info(account + "main  person Id:*****" + personId);
				}
				if (!isNull(account.fetchDivision())) {
					cisDivision = account.fetchDivision().getId().getIdValue();
				}
			}

			// The record is written only when both the account and its service agreement are
			// present.
			if (!isNull(account) && !isNull(saId)) {
				try {
					// checking change data capture field changed id and writing
					// it to the file.

					// The record is built in memory and added to the shared file in one piece.
					StringWriter record = new StringWriter();
					// This local writer wraps an in-memory StringWriter and hides the static field
					// of the same name for the rest of this block.
					BufferedWriter bufferedWriter = new BufferedWriter(record);
					bufferedWriter.append("syncConsumerDetails");
					bufferedWriter.append(';');// field-1

					bufferedWriter.append(CommonUtils.CheckNull(account.getId().getIdValue()));
					bufferedWriter.append(';');// field-2

					bufferedWriter.append(cisDivision);
					bufferedWriter.append(';');// field-3

					bufferedWriter.append("UPDATE");
					bufferedWriter.append(';');// field-4

					bufferedWriter.append(changedDate);
					bufferedWriter.append(";");

					bufferedWriter.append(CommonUtils.CheckNull(getPersonName(personId)));
					bufferedWriter.append(';');// field-5

					bufferedWriter.append(CommonUtils.CheckNull(getPanOrKno(personId, "PANCARD")).trim());
					bufferedWriter.append(';');// field-6//pancard

					bufferedWriter.append(CommonUtils.CheckNull(getPersonChar(personId, "FATHERNM").trim()));
					bufferedWriter.append(';');// field-7 "FATHERNM" father name

					bufferedWriter.append(CommonUtils.CheckNull(getPersonChar(personId, "HUSBANNM")).trim());
					bufferedWriter.append(';');// field-8  "HUSBANNM" husband name

					String address = CommonUtils.CheckNull((personId.getEntity().getAddress1())).trim()
							+ CommonUtils.CheckNull((personId.getEntity().getAddress2())).trim();
					if (address != null && !address.equals("") && !address.equals(" ")) {
						bufferedWriter.append(CommonUtils.CheckNull(address));
					} else {
						bufferedWriter.append(CommonUtils.CheckNull("NA"));
					}

					bufferedWriter.append(';');// field-9//address1
					bufferedWriter.append(CommonUtils.CheckNull(personId.getEntity().getEmailAddress()).trim());
					bufferedWriter.append(';');// field-10

					// The value is "YES" or "NO", depending on the account's collection class.
					bufferedWriter.append(CommonUtils.CheckNull(getGovtEmp(account)).trim());
					bufferedWriter.append(';');// field-11

					bufferedWriter.append(CommonUtils.CheckNull(getPhoneNum(personId, "MOB")).trim());
					bufferedWriter.append(';');// field-12

					bufferedWriter.append(CommonUtils.CheckNull(getPhoneNum(personId, "LANDLINE")).trim());
					bufferedWriter.append(';');// field-13

					// Service agreement info

					String loadKw = "";
					String loadBhp = "";
					String loadKva = "";
					String tariff = "";
					String totLoadKVA = "";
					String totLoadKW = "";
					String serviceType = "";
					String supplyPhase = "";
					String supplyType = "";
					ServicePoint sp = null;
					if (saId != null) {
						tariff = CommonUtils.CheckNull(getSATarrif(saId)).trim();
						// Each sanctioned load defaults to 0 when the agreement has no contract
						// quantity of that type, so the total below always has three operands.
						BigDecimal saLoadKW = getSASanctionLoad(saId, "SANCKW");
						loadKw = saLoadKW.floatValue() + "";
						BigDecimal saLoadKVA = getSASanctionLoad(saId, "SANCKVA");
						loadKva = saLoadKVA.floatValue() + "";
						BigDecimal saLoadBHP = getSASanctionLoad(saId, "SANCBHP");
						loadBhp = saLoadBHP.floatValue() + "";

						// Total load in kW is KW + BHP × 0.7457 + KVA × 0.9. For example, 5 kW, 2
						// BHP and 10 KVA give 5 + 1.4914 + 9 = 15.4914.
						BigDecimal totalLoadInKW = saLoadKW.add(saLoadBHP.multiply(new BigDecimal(0.7457))).add(
								(saLoadKVA.multiply(new BigDecimal(0.9))));

						totLoadKW = totalLoadInKW.floatValue() + "";

						// The kVA total is the kW total divided by 0.9. For example, 15.4914 gives
						// about 17.21.
						BigDecimal totalLoadInKVA = totalLoadInKW.divide(new BigDecimal(0.9));
						totLoadKVA = totalLoadInKVA.floatValue() + "";

						// The language description of the agreement type's service type fills
						// field 20.
						serviceType = saId.getEntity().getServiceAgreementType().getServiceType()
								.fetchLanguageDescription();

						// Only the first service point linked to the agreement is used. If none is
						// linked, sp stays null and the supply phase stays empty.
						Query q = createQuery("from ServiceAgreementServicePoint sasp  where sasp.serviceAgreement=:saId");
						q.bindId("saId", saId);
						if (q.listSize() > 0) {
							ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) q.firstRow();
							sp = sasp.getServicePoint();
							logger.info("Service point:*****" + sp);
						}

						// Supply type comes from the agreement characteristic "SUPPLYTY". Supply
						// phase comes from the service point characteristic "1PH/3PH".
						supplyType = getSACharSupplyType(saId, "SUPPLYTY");
						supplyPhase = getSpCharSupplyPhase(sp, "1PH/3PH");

					}

					bufferedWriter.append(tariff);
					bufferedWriter.append(';');// field-14

					// loadInKW
					bufferedWriter.append(totLoadKW);
					bufferedWriter.append(';');// field-15

					// loadInKVA
					bufferedWriter.append(totLoadKVA);
					bufferedWriter.append(';');// field-16

					bufferedWriter.append(loadBhp);
					bufferedWriter.append(';');// field-17

					bufferedWriter.append(loadKva);
					bufferedWriter.append(';');// field-18

					bufferedWriter.append(loadKw);
					bufferedWriter.append(';');// field-19

					bufferedWriter.append(serviceType.trim());
					bufferedWriter.append(';');// field-20 service type

					bufferedWriter.append(CommonUtils.CheckNull(getAccountChar(account, "EMPCLASS")).trim());
					bufferedWriter.append(';');// field-21 "EMPCLASS" Employee
												// class

					bufferedWriter.append(CommonUtils.CheckNull(getPanOrKno(personId, "KNO")).trim());
					bufferedWriter.append(';');// field-22

					// Fields 23 to 25 are fixed values in every consumer line.
					bufferedWriter.append("NA");
					bufferedWriter.append(';');// field-23

					bufferedWriter.append("NA");
					bufferedWriter.append(';');// field-24

					bufferedWriter.append("N");
					bufferedWriter.append(';');// field-25

					bufferedWriter.append(supplyType);
					bufferedWriter.append(';');// field-26 supply type
					bufferedWriter.append(supplyPhase);

					// The newline and flush go to the in-memory StringWriter only, so
					// record.toString() holds the whole line.
					bufferedWriter.newLine();
					bufferedWriter.flush();
					// The finished line is added to the shared consumer writer in a single append
					// call, not field by field.
					CmAttributeChangeGis.bufferedWriter.append(record.toString());

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		// **************************************************************************
		//
		// -INPUT : Meter.
		//
		// -CALLING METHOD : executeWorkUnit.
		//
		// -METHOD INFO : private method used to getMeterDetails
		//
		// -OUTPUT :meterDetails Csv file
		//

		// **************************************************************************

		private void getMeterDeatils(Meter meter, String changedDate) {
			// Builds one meter line. Meter fields come from the meter itself. Unit-of-measure
			// flags come from the registers of its first configuration. The service point,
			// account, division and install date come from the first service point history of that
			// configuration. The remark comes from the latest read.
			String mtrId = "";
			String account = "";
			String discom = "";
			String mtrType = "";
			String mtrmanufacturer = "";

			String meterLoc = "";
			String meterSerialNo = "";
			String meterBadgeNo = "";
			String meterStatus = "";

			String meterRemark = "";
			String sealNo = "";
			String sealType = "";

			// Each flag stays "NO" unless a register of the first meter configuration has that
			// unit of measure.
			String UOM_KWH = "NO";// Meter reader readings- KWH
			String UOM_KVAH = "NO";// Meter reader readings-KVAH
			String UOM_PF = "NO";// Meter reader readings-PF
			String UOM_KVA = "NO";// Meter reader readings-KVA
			String UOM_KW = "NO";// Meter reader readings-KW
			String ctRatio = "";

			String InstallDtTime = "";

			mtrId = meter.getId().getIdValue().trim();
			mtrType = meter.getMeterType().getId().getIdValue().trim();
			// The manufacturer is reached through the meter's model.
			mtrmanufacturer = meter.getModel().fetchIdManufacturer().getId().getIdValue();

			meterSerialNo = meter.getSerialNumber();
			meterBadgeNo = meter.getBadgeNumber();
			meterStatus = meter.getMeterStatus().getLookupValue().getValueName();

			// If a characteristic type occurs more than once, the last one iterated gives the
			// value. "MBSN" is read from the ad hoc value and "MTRSLTP" from the characteristic
			// value.
			Iterator charIter = meter.getCharacteristics().asSet().iterator();
			while (charIter.hasNext()) {

				MeterCharacteristic meterChar = (MeterCharacteristic) charIter.next();
				if (meterChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("MBSN")) {
					sealNo = meterChar.getAdhocCharacteristicValue().trim();
				}

				if (meterChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("MTRSLTP")) {
					sealType = meterChar.getCharacteristicValue().trim();
				}

			}

			// MeterConfig query for Meter Remark and service point

			Query mtrConfigQuery = createQuery(" from MeterConfiguration mc where mc.meter=:meterId");
			// The query returns configuration ids, not entities, which is why the first row is
			// cast to MeterConfiguration_Id.
			mtrConfigQuery.bindId("meterId", meter.getId());
			mtrConfigQuery.addResult("meterConfigId", "mc.id");

			// When the meter has no configuration, everything below is skipped, account stays
			// empty, and no line is written.
			if (mtrConfigQuery.list().size() > 0) {
				MeterConfiguration_Id meterConfigId = (MeterConfiguration_Id) mtrConfigQuery.firstRow();

				// Registers are checked against five exact codes. For example, registers in KWH
				// and KW set UOM_KWH and UOM_KW to "YES" and leave the other three as "NO".
				Iterator regIter = meterConfigId.getEntity().getRegisters().asSet().iterator();

				while (regIter.hasNext()) {
					Register reg = (Register) regIter.next();
					if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KVA"))
						UOM_KVA = "YES";

					if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH"))
						UOM_KVAH = "YES";

					if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KW"))
						UOM_KW = "YES";

					if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KWH"))
						UOM_KWH = "YES";

					if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("PF"))
						UOM_PF = "YES";
				}

				// ServicePointMeterHistory query
				ServicePoint servicePoint = null;
				Query q = null;
				try {
					// Finds the service point installation history of this configuration. Only its
					// first row is used.
					q = createQuery(" from ServicePointMeterHistory spMtr where spMtr.meterConfiguration=:mtrconfig ");
					q.bindId("mtrconfig", meterConfigId);
					System.out.println(q.listSize());
				} catch (Exception e) {
					logger.info("e");
				}
				if (q.listSize() > 0) {
					ServicePointMeterHistory meterHist = (ServicePointMeterHistory) q.firstRow();

					// The installation constant of that history row is written as the CT ratio
					// field.
					ctRatio = meterHist.getInstallationConstant().floatValue() + "";

					servicePoint = meterHist.getServicePoint();

					System.out.println("servicePoint--" + servicePoint.getId().getIdValue());

					if (!(servicePoint == null) && !isNull(servicePoint)) {
						// The meter location details of the service point fill field 11.
						meterLoc = servicePoint.getMeterLocationDetails();

						// The service point is linked back to a service agreement, whose account
						// and division fill fields 2 and 3.
						q = createQuery("from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spId");
						q.bindId("spId", servicePoint.getId());

						if (q.listSize() > 0) {
							ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) q.firstRow();

							if (!(sasp == null) && !isNull(sasp)) {
								// A non-empty account id here is what later allows the meter line
								// to be written.
								account = sasp.getServiceAgreement().getAccount().getId().getIdValue().trim();

								sasp.getServiceAgreement().getAccount().getId();
								// The "discom" value is the account's division id.
								discom = sasp.getServiceAgreement().getAccount().getDivisionId().getIdValue();

								// The install date written is the start date of the service
								// agreement's link to the service point, not of the meter history
								// row.
								InstallDtTime = sasp.getStartDateTime().getDate().toString();

							}
						}

					}

				}

				// Remarks

				if (!(meterConfigId.getEntity() == null)) {
					q = null;
					// Reads of this configuration are ordered by read time, newest first, so the
					// first row is the latest read.
					q = createQuery("from MeterRead read where read.meterConfiguration=:config");
					q.bindId("config", meterConfigId);
					q.addResult("date", "read.readDateTime");
					q.addResult("readId", "read.id");
					q.orderBy("date", -1);
					q.listSize();

					if (q.listSize() > 0) {
						QueryResultRow row = (QueryResultRow) q.firstRow();
						// The row holds the read id under the "readId" result name added above.
						MeterRead_Id readId = (MeterRead_Id) row.get("readId");

						if (!(readId.getEntity() == null)) {
							// If the latest read has several remarks, the description of the last
							// one iterated is kept. With no remarks, the field stays empty.
							Iterator i = readId.getEntity().getRemarks().asSet().iterator();

							while (i.hasNext()) {
								MeterReadRemark remark = (MeterReadRemark) i.next();
								meterRemark = remark.fetchIdMeterReaderRemark().fetchLanguageDescription();
							}
						}
					}

				}
			}

			// only meters linked to an account are written
			logger.info("account*************" + account);

			logger.info("discom*************" + discom);
			logger.info("account.equals*************" + account.equals(""));
			logger.info("isNull(meter)*********" + isNull(meter));
			logger.info("");
			// Meters that could not be traced to an account through a service point produce no
			// line, even though their key is already marked as written.
			if (!account.trim().equals("") && !isNull(meter)) {
				try {
					// checking change data capture field changed id and writing
					// it to the file.

					bufferedWriterMtr.append("syncNewMeterDetails");
					// Unlike consumer lines, meter lines are appended to the shared writer field
					// by field.
					bufferedWriterMtr.append(';');// field-1

					bufferedWriterMtr.append(account);
					bufferedWriterMtr.append(';');// field-2

					bufferedWriterMtr.append(discom);
					bufferedWriterMtr.append(';');// field-3

					bufferedWriterMtr.append("UPDATE");
					bufferedWriterMtr.append(';');// field-4

					// This separator belongs to the change date, so the following field-5 and
					// later markers are one position off from the actual column count.
					bufferedWriterMtr.append(changedDate);
					bufferedWriterMtr.append(";");

					bufferedWriterMtr.append(CommonUtils.CheckNull(mtrId).trim());
					bufferedWriterMtr.append(';');// field-5

					bufferedWriterMtr.append(CommonUtils.CheckNull(mtrType).trim());
					bufferedWriterMtr.append(';');// field-6

					bufferedWriterMtr.append(CommonUtils.CheckNull(mtrmanufacturer).trim());
					bufferedWriterMtr.append(';');

					bufferedWriterMtr.append(InstallDtTime);
					bufferedWriterMtr.append(';');// field-8

					bufferedWriterMtr.append(CommonUtils.CheckNull(sealNo));
					bufferedWriterMtr.append(';');// field-9

					bufferedWriterMtr.append(CommonUtils.CheckNull(meterRemark).trim());
					bufferedWriterMtr.append(';');// field-10

					bufferedWriterMtr.append(CommonUtils.CheckNull(meterLoc).trim());
					bufferedWriterMtr.append(';');// field-11

					bufferedWriterMtr.append(CommonUtils.CheckNull(meterSerialNo).trim());
					bufferedWriterMtr.append(';');// field-12

					bufferedWriterMtr.append(CommonUtils.CheckNull(meterBadgeNo).trim());
					bufferedWriterMtr.append(';');// field-13//meterBadgeNo

					bufferedWriterMtr.append(CommonUtils.CheckNull(sealType).trim());
					bufferedWriterMtr.append(';');// field-14 sealType

					// The same remark value fills both field 10 and field 15.
					bufferedWriterMtr.append(CommonUtils.CheckNull(meterRemark).trim());

					bufferedWriterMtr.append(';');// field-15 Meter_Remark

					// Field 16 is always "A".
					bufferedWriterMtr.append("A");
					bufferedWriterMtr.append(';');// field-16 MetType

					bufferedWriterMtr.append(CommonUtils.CheckNull(ctRatio).trim());// field-17 CTRatio
					bufferedWriterMtr.append(';');

					bufferedWriterMtr.append(CommonUtils.CheckNull(UOM_KVA).trim());// field-18
																					// UOM_KVA
					bufferedWriterMtr.append(';');

					bufferedWriterMtr.append(CommonUtils.CheckNull(UOM_KWH).trim());// field-19
																					// UOM_KWH
					bufferedWriterMtr.append(';');

					bufferedWriterMtr.append(CommonUtils.CheckNull(UOM_KW).trim());// field20
																					// UOM_KW
					bufferedWriterMtr.append(';');

					bufferedWriterMtr.append(CommonUtils.CheckNull(UOM_KVAH).trim());// field21
																						// UOM_KVAH
					bufferedWriterMtr.append(';');

					bufferedWriterMtr.append(CommonUtils.CheckNull(UOM_PF).trim());// field-22
																					// UOM_PF

					bufferedWriterMtr.newLine();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		// **************************************************************************
		//
		// -INPUT : person id
		//
		// -CALLING METHOD : getAccountDetails
		//
		// -METHOD INFO : private used to get PerosnName.
		//
		// -OUTPUT : PersonName
		//
		// **************************************************************************
		private String getPersonName(Person_Id personId) {
			// Returns the entity name from the person's primary name row, or from the last such
			// row if several are flagged.
			String name = null;

			Iterator i = personId.getEntity().getNames().asSet().iterator();

			while (i.hasNext()) {
				PersonName personname = (PersonName) i.next();
				if (personname.getIsPrimaryName().equals(Bool.TRUE)) {
					name = personname.getEntityName();

				}
			}
			// Commas in the name are replaced by spaces before the name is written.
			name = name.replace(',', ' ');
			return name;
		}

		// **************************************************************************
		//
		// -INPUT : person id and id type
		//
		// -CALLING METHOD : getAccountDetails
		//
		// -METHOD INFO : private used to get the person id number of the given
		// type (PAN card or KNO)
		//
		// -OUTPUT : Person id number
		//
		// **************************************************************************
		private String getPanOrKno(Person_Id personId, String IdType) {

			// Returns the id number of the person's last id of the given type, or an empty string
			// when the person has none. Callers pass "PANCARD" and "KNO".
			String charValue = "";
			Iterator iter = personId.getEntity().getIds().asSet().iterator();
			while (iter.hasNext()) {
				PersonId perId = (PersonId) iter.next();
				if (perId.fetchIdIdType().getId().getIdValue().trim().equals(IdType.trim())) {
					charValue = perId.getPersonIdNumber();
				}
			}

			return charValue;
		}

		// **************************************************************************
		//
		// -INPUT : person id and characteristic type
		//
		// -CALLING METHOD : getAccountDetails
		//
		// -METHOD INFO: used to get the person characteristic
		//
		// -OUTPUT : Person Chars
		//
		// **************************************************************************

		private String getPersonChar(Person_Id personId, String charType) {

			// Returns the ad hoc value of the last characteristic of the given type, or an empty
			// string when none matches.
			String charValue = "";
			Iterator iter = personId.getEntity().getCharacteristics().asSet().iterator();
			while (iter.hasNext()) {
				PersonCharacteristic perChar = (PersonCharacteristic) iter.next();
				if (perChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType.trim())) {
					charValue = perChar.getAdhocCharacteristicValue();
				}
			}

			return charValue;
		}

		/**
		 * Returns the trimmed characteristic value, not the ad hoc value, of the last account
		 * characteristic of the given type. The result is an empty string when none matches.
		 */
		private String getAccountChar(Account acct, String charType) {
			String charValue = "";

			Iterator i = acct.getCharacteristics().asSet().iterator();

			while (i.hasNext()) {
				AccountCharacteristic acChar = (AccountCharacteristic) i.next();
				if (acChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType.trim())) {
					charValue = acChar.getCharacteristicValue().trim();
				}
			}

			return charValue;
		}

		/**
		 * Returns the trimmed number of the last phone whose type matches. Callers pass "MOB" and
		 * "LANDLINE".
		 */
		private String getPhoneNum(Person_Id personId, String charType) {
			String phoneNum = "";

			Iterator i = personId.getEntity().getPhones().asSet().iterator();
			while (i.hasNext()) {
				PersonPhone ph = (PersonPhone) i.next();
				if (ph.getPhoneType().getId().getIdValue().trim().equals(charType.trim())) {
					phoneNum = ph.getPhone().trim();
				}
			}
			return phoneNum;
		}

		/**
		 * Only the four listed collection class codes count as "YES". Any other class gives "NO".
		 */
		private String getGovtEmp(Account acct) {
			String charVal = "NO";

			if (acct.fetchCollectionClass().getId().getIdValue().trim().equals("DV-GOV")
					|| acct.fetchCollectionClass().getId().getIdValue().trim().equals("MV-GOV")
					|| acct.fetchCollectionClass().getId().getIdValue().trim().equals("PV-GOV")
					|| acct.fetchCollectionClass().getId().getIdValue().trim().equals("PU-GOV")) {
				charVal = "YES";
			}

			return charVal;
		}

		/**
		 * Picks the rate schedule with the latest effective date. For example, histories effective
		 * on two dates give the later one's schedule, and equal dates keep the first iterated.
		 * With no histories, the result is an empty string.
		 */
		private String getSATarrif(ServiceAgreement_Id saId) {
			Date effDt = null;
			String rateSchedule = "";
			Iterator i = saId.getEntity().getRateScheduleHistories().asSet().iterator();
			while (i.hasNext()) {
				ServiceAgreementRateScheduleHistory rs = (ServiceAgreementRateScheduleHistory) i.next();
				if (effDt == null) {
					effDt = rs.fetchIdEffectiveDate();
					rateSchedule = rs.getRateSchedule().getId().getIdValue().trim();
					continue;
				} else {
					if (rs.fetchIdEffectiveDate().isAfter(effDt)) {
						effDt = rs.fetchIdEffectiveDate();
						rateSchedule = rs.getRateSchedule().getId().getIdValue().trim();
					}
				}

			}

			return rateSchedule;
		}

		/**
		 * Returns the quantity of the last contract quantity of the given type, or zero when the
		 * agreement has none. A zero keeps the load arithmetic in getAccountDetails defined.
		 */
		private BigDecimal getSASanctionLoad(ServiceAgreement_Id saId, String loadType) {
			BigDecimal load = new BigDecimal(0);
			Iterator i = saId.getEntity().getContractQuantities().asSet().iterator();
			while (i.hasNext()) {
				ServiceAgreementContractQuantity contractQuantity = (ServiceAgreementContractQuantity) i.next();
				if (contractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim().equals(loadType.trim())) {
					load = contractQuantity.getContractQuantity();
				}
			}
			return load;
		}

		/**
		 * Iterates all agreements of the account and keeps the last one whose service type id is
		 * "E". The iterator is closed after the loop.
		 */
		private ServiceAgreement_Id getUtilityServiceAgreement(Account account) {

			ServiceAgreement_Id saId = null;
			Query sasQuery = createQuery("from  ServiceAgreement as sa where sa.account=:acid");
			sasQuery.bindId("acid", account.getId());

			QueryIterator saIterator = null;
			saIterator = sasQuery.iterate();
			while (saIterator.hasNext()) {

				ServiceAgreement sa = (ServiceAgreement) saIterator.next();
				if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {
					saId = sa.getId();
				}
			}
			saIterator.close();

			return saId;
		}

		/**
		 * Returns the trimmed value of the last agreement characteristic whose type equals
		 * charType, or an empty string when none matches.
		 */
		private String getSACharSupplyType(ServiceAgreement_Id saId, String charType) {
			String supplyType = "";

			Iterator i = saId.getEntity().getCharacteristics().asSet().iterator();
			while (i.hasNext()) {
				ServiceAgreementCharacteristic saChar = (ServiceAgreementCharacteristic) i.next();
				if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)) {
					supplyType = saChar.getCharacteristicValue().trim();
				}
			}
			return supplyType;
		}

		/**
		 * Returns an empty string for a null service point. Otherwise it returns the value of the
		 * last characteristic whose type is "1PH/3PH".
		 */
		private String getSpCharSupplyPhase(ServicePoint sp, String charType) {
			String supplyPhase = "";

			// the service agreement may have no service point
			if (sp == null) {
				return supplyPhase;
			}

			Iterator i = sp.getCharacteristics().asSet().iterator();
			while (i.hasNext()) {
				ServicePointCharacteristic spChar = (ServicePointCharacteristic) i.next();
				if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("1PH/3PH")) {
					supplyPhase = spChar.getCharacteristicValue();
				}
			}
			return supplyPhase;
		}

		/**
		 * The writers are static and shared by all threads. Flushing the buffered writers writes
		 * their pending lines to the file; they stay open for threads still working and are
		 * closed when a later run opens new ones.
		 */
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {

			// Runs when a thread finishes its units. It flushes whatever this and other threads
			// have buffered in the shared writers.
			try {

				if (bufferedWriter != null) {
					bufferedWriter.flush();
				}

				if (bufferedWriterMtr != null) {
					bufferedWriterMtr.flush();
				}

				// saveChanges is called after the flush, inside the same try block.
				saveChanges();

			} catch (IOException e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork:**** " + e);
			}

			// The framework's own end-of-thread processing runs last, even when a flush failed and
			// was only logged.
			super.finalizeThreadWork();
		}

	}

}
