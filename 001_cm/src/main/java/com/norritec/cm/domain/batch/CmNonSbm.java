/*
 * Exports audit rows whose STATUS_FLG is 'P' and whose billcycleflg is one of four listed codes
 * into two semicolon-separated files per day, then marks each exported row 'C'. One file holds
 * consumer data and the other holds meter and modem data. getJobWork runs first: it deletes any
 * files already named for the current day and builds the query whose rows become work units. Each
 * Worker.executeWorkUnit reads one Audittable entity, trims its fields and replaces missing ones
 * with NA, appends one line to each file and then updates that row's status. Both file writers
 * take one lock on CmNonSbm.class, so worker threads in this process do not interleave lines, and
 * a file gets its two header lines only while it is empty.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.cm.domain.audit.audittable.Audittable;
import com.norritec.cm.domain.audit.audittable.Audittable_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.norritec.cm.domain.common.CommonUtils;

/**
 * 
 * @BatchJob
 * @batch-hint processing=multi-threaded evenDistribution=default
 * @batch-hint partitionCount=1
 */
public class CmNonSbm extends CmNonSbm_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmNonSbm.class);

	/**
	 * Builds today's two file names from the NSBM path parameter and the two base-name parameters,
	 * clears them, and returns the work list. A name is the path, a slash, the base name, the
	 * eight ddMMyyyy digits of the current day and .csv. For example, path /data and base name PER
	 * give /data/PER followed by the day's digits and .csv. The workers rebuild the same names, so
	 * both places must stay in step.
	 */
	public JobWork getJobWork() {

		// A new SimpleDateFormat per call, so no instance is shared between threads. With the day
		// first, file names do not sort by date.
		SimpleDateFormat dt1 = new SimpleDateFormat("ddMMyyyy");
		String dateForFile = dt1.format(new Date());

		String filepath = getParameters().getNSBMFilePath();

		String perfilename = getParameters().getPerNSBMFileName();
		String mtrfilename = getParameters().getMeterNSBMFileName();

		logger.info("filepath*******" + filepath);
		logger.info("filename*******" + mtrfilename);
		logger.info("filename*******" + perfilename);

		// Remove today's output files left by an earlier run, since the workers append to them
		try {
			File fileConsumer = new File(filepath + "/" + perfilename + dateForFile + ".csv");
			if (fileConsumer.exists()) {
				logger.info("the file is already existing");
				// The boolean result of delete is ignored. If the file stays, workers append after
				// its old lines, and because its length is not zero they add no new header.
				fileConsumer.delete();
			}

			File fileMeter = new File(filepath + "/" + mtrfilename + dateForFile + ".csv");
			if (fileMeter.exists()) {
				logger.info("the file is already existing");
				fileMeter.delete();
			}

		} catch (Exception e) {
			e.getStackTrace();
		}

		// The entity query selects only pending rows in the four bill-cycle codes. Its property
		// names, STATUS_FLG in capitals and billcycleflg in lower case, must match the Audittable
		// mapping as written.
		Query nsbmquery = createQuery(
				" from Audittable at where at.STATUS_FLG='P' and at.billcycleflg in ('PVMN','PUMN','DVMN','MVMN') ");

		// Each entity the query returns becomes one ThreadWorkUnit, whose primary id
		// executeWorkUnit casts to Audittable_Id.
		return createJobWorkForEntityQuery(nsbmquery);
	}

	/**
	 * Names the worker class the batch framework instantiates to run the work units built above.
	 */
	public Class<Worker> getThreadWorkerClass() {
		return CmNonSbm.Worker.class;
	}

	/**
	 * Handles one audit row per unit and keeps no fields of its own. Everything a unit needs comes
	 * from the entity and the job parameters.
	 */
	public static class Worker extends CmNonSbm_Gen.CmNonSbmWorker_Gen {

		/**
		 * Commit handling for the database update made in updateStatusFlag is left to this
		 * strategy.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		/**
		 * Writes the person row, then the meter row, then flips the status, and returns true once
		 * all three finish. An exception from any step stops the unit before the update, so the
		 * row stays 'P'.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			// Every local starts null and is set once below. NA stands for a missing value in both
			// output files.
			String discomid = null;
			String consumernumber = null;
			String premisesid = null;
			String servicepointid = null;
			String serialnumber = null;
			String badgenumber = null;
			String manufacturer = null;
			String measurementtype = null;
			String metermodel = null;
			String protocoltype = null;
			String internalctratio = null;
			String internalptratio = null;
			String externalctratio = null;
			String externalptratio = null;
			String baudrate = null;
			String meterinstallationdate = null;
			String removaldatetime = null;
			String modemserailno = null;
			String manufacturername = null;
			String imeino = null;
			String status = null;
			String modeminstallationdate = null;
			String simserialno = null;
			String recordtype = null;
			String businesschangedate = null;
			String simstaticipaddress = null;
			String connectedmetercommuport = null;
			String energymf = null;
			String meterusagetype = null;

			String meterid = null;
			String meternumber = null;
			String create_dttm = null;
			String user_id = null;

			String record_type_flg = null;
			String bill_cycle_flg = null;
			String status_flg = null;
			String subdivisionid = null;
			String name = null;
			String phonenumber = null;
			String organisationtype = null;
			String supplytype = null;
			String voltagelevel = null;
			String connectioncategory = null;
			String sanctionedload = null;
			String energisationdate = null;
			String address = null;
			String city = null;
			String postal = null;
			String disconnectionstatus = null;
			String said = null;
			String personid = null;
			String multiplier = null;
			String TimeofUse = null;

			// The primary id carries the audit row. getEntity() gives the Audittable read for
			// every column, and getIdValue() later supplies the AUDIT_KEY for the update.
			Audittable_Id auditTable_Id = ((Audittable_Id) unit.getPrimaryId());

			// discomid and consumernumber are trimmed with no blank check, so a null value makes
			// trim throw NullPointerException and the unit fails before any file row is written.
			// user_id, bill_cycle_flg and status_flg below follow the same rule.
			discomid = (auditTable_Id.getEntity()).getDiscomid().trim();
			consumernumber = (auditTable_Id.getEntity()).getCnumber().trim();

			// This is the pattern for string fields. A value that isBlankOrNull rejects is
			// trimmed, so ' 123 ' is written as 123; otherwise the column gets NA.
			if (!isBlankOrNull((auditTable_Id.getEntity()).getPremid())) {
				premisesid = (auditTable_Id.getEntity()).getPremid().trim();
			} else {
				premisesid = "NA";
			}

			// Every row in both files carries the same fixed ServicePointID value.
			servicepointid = "2";

			if (!isBlankOrNull((auditTable_Id.getEntity()).getSnumber())) {
				serialnumber = (auditTable_Id.getEntity()).getSnumber().trim();
			} else {
				serialnumber = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getBadgenumber())) {
				badgenumber = (auditTable_Id.getEntity()).getBadgenumber().trim();
			} else {
				badgenumber = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getManufctr())) {
				manufacturer = (auditTable_Id.getEntity()).getManufctr().trim();
			} else {
				manufacturer = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getMeasurementTp())) {
				measurementtype = (auditTable_Id.getEntity()).getMeasurementTp().trim();
			} else {
				measurementtype = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getMtrmodel())) {
				metermodel = (auditTable_Id.getEntity()).getMtrmodel().trim();
			} else {
				metermodel = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getPttype())) {
				protocoltype = (auditTable_Id.getEntity()).getPttype().trim();
			} else {
				protocoltype = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getInternalCTRatio())) {
				internalctratio = (auditTable_Id.getEntity()).getInternalCTRatio().trim();
			} else {
				internalctratio = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getInternalPTRatio())) {
				internalptratio = (auditTable_Id.getEntity()).getInternalPTRatio().trim();
			} else {
				internalptratio = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getExternalCTRatio())) {
				externalctratio = (auditTable_Id.getEntity()).getExternalCTRatio().trim();
			} else {
				externalctratio = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getExternalPTRatio())) {
				externalptratio = (auditTable_Id.getEntity()).getExternalPTRatio().trim();
			} else {
				externalptratio = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getBaudRate())) {
				baudrate = (auditTable_Id.getEntity()).getBaudRate().trim();
			} else {
				baudrate = "NA";
			}

			// Date and numeric fields use isNull instead and are written through toString(), so
			// their text is whatever that type's toString() produces.
			if (!isNull((auditTable_Id.getEntity()).getMeterInstallationDate())) {
				meterinstallationdate = (auditTable_Id.getEntity()).getMeterInstallationDate().toString().trim();
			} else {
				meterinstallationdate = "NA";
			}

			// RemovalDateTime is held as a string, so it goes through the blank check rather than
			// the isNull branch used for the other dates.
			if (!isBlankOrNull((auditTable_Id.getEntity()).getRemovalDateTime())) {
				removaldatetime = (auditTable_Id.getEntity()).getRemovalDateTime().trim();
			} else {
				removaldatetime = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getModemSerailNo())) {
				modemserailno = (auditTable_Id.getEntity()).getModemSerailNo().trim();
			} else {
				modemserailno = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getManufacturerName())) {
				manufacturername = (auditTable_Id.getEntity()).getManufacturerName().trim();
			} else {
				manufacturername = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getImeino())) {
				imeino = (auditTable_Id.getEntity()).getImeino().trim();
			} else {
				imeino = "NA";
			}

			// The meter file's Status column comes from the alias status description, not from
			// STATUS_FLG.
			if (!isBlankOrNull((auditTable_Id.getEntity()).getAliasStatusDescr())) {
				status = (auditTable_Id.getEntity()).getAliasStatusDescr().trim();
			} else {
				status = "NA";
			}

			if (!isNull((auditTable_Id.getEntity()).getModemInstallationDate())) {
				modeminstallationdate = (auditTable_Id.getEntity()).getModemInstallationDate().toString().trim();
			} else {
				modeminstallationdate = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getSIMSerialNo())) {
				simserialno = (auditTable_Id.getEntity()).getSIMSerialNo().trim();
			} else {
				simserialno = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getRecordType())) {
				recordtype = (auditTable_Id.getEntity()).getRecordType().trim();
			} else {
				recordtype = "NA";
			}

			if (!isNull((auditTable_Id.getEntity()).getBusinessChangeDate())) {
				businesschangedate = (auditTable_Id.getEntity()).getBusinessChangeDate().toString().trim();
			} else {
				businesschangedate = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getSimipaddress())) {
				simstaticipaddress = (auditTable_Id.getEntity()).getSimipaddress().trim();
			} else {
				simstaticipaddress = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getConnectedmPort())) {
				connectedmetercommuport = (auditTable_Id.getEntity()).getConnectedmPort().trim();
			} else {
				connectedmetercommuport = "NA";
			}

			if (!isNull((auditTable_Id.getEntity()).getEnergyMF())) {
				energymf = (auditTable_Id.getEntity()).getEnergyMF().toString().trim();
			} else {
				energymf = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getMeterUsageType())) {
				meterusagetype = (auditTable_Id.getEntity()).getMeterUsageType().trim();
			} else {
				meterusagetype = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getMeterId())) {
				meterid = (auditTable_Id.getEntity()).getMeterId().trim();
			} else {
				meterid = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getMeterNumber())) {
				meternumber = (auditTable_Id.getEntity()).getMeterNumber().trim();
			} else {
				meternumber = "NA";
			}

			if (!isNull((auditTable_Id.getEntity()).getCreatedttm())) {
				create_dttm = (auditTable_Id.getEntity()).getCreatedttm().toString().trim();
			} else {
				create_dttm = "NA";
			}

			user_id = (auditTable_Id.getEntity()).getUser().trim();

			if (!isBlankOrNull((auditTable_Id.getEntity()).getRecordtpflg())) {
				record_type_flg = (auditTable_Id.getEntity()).getRecordtpflg().trim();
			} else {
				record_type_flg = "NA";
			}

			// For any unit the query produced, these two columns held a value matching its filter
			// when the row was selected.
			bill_cycle_flg = (auditTable_Id.getEntity()).getBillcycleflg().trim();
			status_flg = (auditTable_Id.getEntity()).getSTATUS_FLG().trim();

			if (!isBlankOrNull((auditTable_Id.getEntity()).getSubDivisionId())) {
				subdivisionid = (auditTable_Id.getEntity()).getSubDivisionId().trim();
			} else {
				subdivisionid = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getName())) {
				name = (auditTable_Id.getEntity()).getName().trim();
			} else {
				name = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getPhoneNumber())) {
				phonenumber = (auditTable_Id.getEntity()).getPhoneNumber().trim();
			} else {
				phonenumber = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getOrganisationType())) {
				organisationtype = (auditTable_Id.getEntity()).getOrganisationType().trim();
			} else {
				organisationtype = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getSupplyType())) {
				supplytype = (auditTable_Id.getEntity()).getSupplyType().trim();
			} else {
				supplytype = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getVoltageLevel())) {
				voltagelevel = (auditTable_Id.getEntity()).getVoltageLevel().trim();
			} else {
				voltagelevel = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getConcategory())) {
				connectioncategory = (auditTable_Id.getEntity()).getConcategory().trim();
			} else {
				connectioncategory = "NA";
			}

			if (!isNull((auditTable_Id.getEntity()).getSanctionedLoad())) {
				sanctionedload = (auditTable_Id.getEntity()).getSanctionedLoad().toString().trim();
			} else {
				sanctionedload = "NA";
			}

			if (!isNull((auditTable_Id.getEntity()).getEnergisationDate())) {
				energisationdate = (auditTable_Id.getEntity()).getEnergisationDate().toString().trim();
			} else {
				energisationdate = "NA";
			}

			// The Address column is filled from getAddress2().
			if (!isBlankOrNull((auditTable_Id.getEntity()).getAddress2())) {
				address = (auditTable_Id.getEntity()).getAddress2().trim();
			} else {
				address = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getCity())) {
				city = (auditTable_Id.getEntity()).getCity().trim();
			} else {
				city = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getPostal())) {
				postal = (auditTable_Id.getEntity()).getPostal().trim();
			} else {
				postal = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getDisconnectionStatus())) {
				disconnectionstatus = (auditTable_Id.getEntity()).getDisconnectionStatus().trim();
			} else {
				disconnectionstatus = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getSaId())) {
				said = (auditTable_Id.getEntity()).getSaId().trim();
			} else {
				said = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getPersonId())) {
				personid = (auditTable_Id.getEntity()).getPersonId().trim();
			} else {
				personid = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getMultiplier())) {
				multiplier = (auditTable_Id.getEntity()).getMultiplier().trim();
			} else {
				multiplier = "NA";
			}

			if (!isBlankOrNull((auditTable_Id.getEntity()).getTimeofuse())) {
				TimeofUse = (auditTable_Id.getEntity()).getTimeofuse().trim();
			} else {
				TimeofUse = "NA";
			}

			// The parameters are matched by position, and the two writers use different orders.
			// Here consumernumber goes in as accountId and discomid as cisDivision, while the
			// meter call takes discomid first. Swapping two String arguments still compiles and
			// silently moves data into the wrong column.
			filePerCreation(consumernumber, discomid, subdivisionid, premisesid, servicepointid, serialnumber,
					manufacturer, multiplier, TimeofUse, voltagelevel, organisationtype, connectioncategory,
					energisationdate, supplytype, disconnectionstatus, sanctionedload, meterid, name, phonenumber,
					address, city, postal, businesschangedate, personid, said);
			// If this call throws, the person row just written stays in its file, and the status
			// update below is not reached.
			fileMeterCreation(discomid, consumernumber, premisesid, servicepointid, serialnumber, badgenumber,
					manufacturer, measurementtype, metermodel, protocoltype, internalctratio, internalptratio,
					externalctratio, externalptratio, baudrate, meterinstallationdate, removaldatetime, modemserailno,
					manufacturername, imeino, status, modeminstallationdate, simserialno, recordtype,
					businesschangedate, simstaticipaddress, connectedmetercommuport, energymf, meterusagetype);

			// Runs only after both file rows have been written. Setting STATUS_FLG to 'C' takes
			// the row out of the 'P' selection in getJobWork, so a later run does not export it
			// again.
			updateStatusFlag(auditTable_Id.getIdValue().trim());

			return true;

		}

		/**
		 * Appends one consumer line to the current day's person file. The name is rebuilt from the
		 * clock on each call, so a row written after midnight goes to a file named for the new
		 * day.
		 */
		private void filePerCreation(String accountId, String cisDivision, String subdivisionid, String premisesid,
				String servicepointid, String serialnumber, String manufacturer, String multiplier, String TimeofUse,
				String voltagelevel, String organisationtype, String connectionCategory, String energisationDate,
				String supplyType, String disconnectionstatus, String sanctionedLoad, String meterid, String name,
				String phoneNum, String address, String city, String postal, String businesschangedate,
				String Per_Id, String Sa_Id) {

			FileWriter fileWriter = null;
			BufferedWriter buffWriter = null;

			SimpleDateFormat dt1 = new SimpleDateFormat("ddMMyyyy");
			String dateForFile = dt1.format(new Date());

			String filepath = getParameters().getNSBMFilePath();
			String perfilename = getParameters().getPerNSBMFileName();

			File fileConsumer = new File(filepath + "/" + perfilename + dateForFile + ".csv");

			try {
				// One class-level lock covers the open, the length test, the header, the row and
				// the close for both files, so the empty-file test and the header write happen
				// together. Without it two threads could both see length 0 and each add a header,
				// or mix partial lines.
				synchronized (CmNonSbm.class) {
				// With append set to true, existing content is kept, so length() below reports
				// what earlier units wrote. When no file exists, FileWriter creates an empty one
				// and the header is written.
				fileWriter = new FileWriter(fileConsumer, true);
				buffWriter = new BufferedWriter(fileWriter);

				// Header rows are written once per file
				if (fileConsumer.length() == 0) {
					appendPersonColumName(buffWriter);
				}

				writeInPersonToFile(buffWriter, accountId, cisDivision, subdivisionid, premisesid, servicepointid,
						serialnumber, manufacturer, multiplier, TimeofUse, voltagelevel, organisationtype,
						connectionCategory, energisationDate, supplyType, disconnectionstatus, sanctionedLoad, meterid,
						name, phoneNum, address, city, postal, businesschangedate, Per_Id, Sa_Id);
				// close flushes the BufferedWriter, so the header and row reach the file here,
				// while the lock is still held.
				buffWriter.close();
				}
			} catch (IOException e) {

				// An I/O failure is logged and rethrown, so executeWorkUnit does not mark the
				// row 'C'.
				logger.info("error message*****" + e.getMessage());
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}

		/**
		 * Writes two header lines. The first is the record name followed by two empty fields. The
		 * second is the record name and 25 column names, in the order writeInPersonToFile writes
		 * values.
		 */
		private void appendPersonColumName(BufferedWriter buffWriter) {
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
				// An IOException while writing the header is caught here and not rethrown, so the
				// caller still goes on to write the data row.
				e.getStackTrace();
			}

		}

		/**
		 * Writes one data line that starts with the record name and has 26 fields in the header's
		 * order. Each value passes through CommonUtils.CheckNull and is written as is, separated
		 * by ';' with no quoting, so a value containing ';' would read as two fields.
		 */
		private void writeInPersonToFile(BufferedWriter buffWriter, String accountId, String cisDivision,
				String subdivisionid, String premisesid, String servicepointid, String serialnumber,
				String manufacturer, String multiplier, String TimeofUse, String voltagelevel,
				String organisationtype, String connectionCategory, String energisationDate, String supplyType,
				String disconnectionstatus, String sanctionedLoad, String meterid, String name, String phoneNum,
				String address, String city, String postal, String businesschangedate, String Per_Id, String Sa_Id) {
			try {

				logger.info("Start Writing the file *****");
				logger.info("buffWriter object *****" + buffWriter);

				buffWriter.write("syncAMRConsumerData");
				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(cisDivision));
				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(subdivisionid));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(accountId));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(premisesid));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(servicepointid));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(name));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(phoneNum));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(serialnumber));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(manufacturer));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(multiplier));

				buffWriter.append(';');
				// The TimeofUse and OrganisationType columns are filled with the literal NA on
				// every row.
				buffWriter.write("NA".trim());

				buffWriter.append(';');
				buffWriter.write("NA".trim());

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(supplyType));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(voltagelevel));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(connectionCategory));

				buffWriter.append(';');
				// sanctionedLoad arrives as a String already, either the toString() of the entity
				// value or NA.
				buffWriter.write(CommonUtils.CheckNull(sanctionedLoad.toString()));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(energisationDate));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(address));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(city));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(postal));

				buffWriter.append(';');
				// businesschangedate fills the LastUpdatedDate column of the header.
				buffWriter.write(CommonUtils.CheckNull(businesschangedate));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(disconnectionstatus));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(meterid));

				buffWriter.append(';');
				// SaId comes before PersonId, matching the header's last two columns.
				buffWriter.write(CommonUtils.CheckNull(Sa_Id));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(Per_Id));

				// newLine writes the platform's line separator, so line endings depend on the
				// system the batch runs on.
				buffWriter.newLine();

			} catch (Exception e) {
				e.printStackTrace();
				// RuntimeExceptions pass through unchanged and checked ones are wrapped. Either
				// way the exception escapes filePerCreation's IOException handler and fails the
				// unit.
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}

		}

		/**
		 * Follows the same steps as filePerCreation for the meter file and takes the same lock, so
		 * a person write and a meter write from different threads also wait for each other.
		 */
		private void fileMeterCreation(String discomid, String consumernumber, String premisesid,
				String servicepointid, String serialnumber, String badgenumber, String manufacturer,
				String measurementtype, String metermodel, String protocoltype, String internalctratio,
				String internalptratio, String externalctratio, String externalptratio, String baudrate,
				String meterinstallationdate, String removaldatetime, String modemserailno, String manufacturername,
				String imeino, String status, String modeminstallationdate, String simserialno, String recordtype,
				String businesschangedate, String simstaticipaddress, String connectedmetercommuport, String energymf,
				String meterusagetype) {

			FileWriter fileWriter = null;
			BufferedWriter buffWriter = null;

			SimpleDateFormat dt1 = new SimpleDateFormat("ddMMyyyy");
			String dateForFile = dt1.format(new Date());

			String filepath = getParameters().getNSBMFilePath();
			String mtrfilename = getParameters().getMeterNSBMFileName();

			// Despite the name fileConsumer, this points at the meter file: path, slash, meter
			// base name, ddMMyyyy digits and .csv, the same name getJobWork cleared.
			File fileConsumer = new File(filepath + "/" + mtrfilename + dateForFile + ".csv");

			try {
				synchronized (CmNonSbm.class) {
				fileWriter = new FileWriter(fileConsumer, true);
				buffWriter = new BufferedWriter(fileWriter);

				// Header rows are written once per file
				if (fileConsumer.length() == 0) {
					appendMeterColumName(buffWriter);
				}

				writeInMeterToFile(buffWriter, discomid, consumernumber, premisesid, servicepointid, serialnumber,
						badgenumber, manufacturer, measurementtype, metermodel, protocoltype, internalctratio,
						internalptratio, externalctratio, externalptratio, baudrate, meterinstallationdate,
						removaldatetime, modemserailno, manufacturername, imeino, status, modeminstallationdate,
						simserialno, recordtype, businesschangedate, simstaticipaddress, connectedmetercommuport,
						energymf, meterusagetype);
				buffWriter.close();
				}
			} catch (IOException e) {
				// As with the person file, an I/O failure is logged and rethrown, so the unit
				// does not complete.
				logger.info("error message*****" + e.getMessage());
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}

		/**
		 * The meter header is the record name with two empty fields, then the record name and 29
		 * column names, in the order writeInMeterToFile writes values.
		 */
		private void appendMeterColumName(BufferedWriter buffWriter) {
			try {

				buffWriter.append("syncConsumerMeterModemData");
				buffWriter.append(';');
				buffWriter.append("");
				buffWriter.append(';');
				buffWriter.append("");

				buffWriter.newLine();

				buffWriter.append("syncConsumerMeterModemData");
				buffWriter.append(';');
				buffWriter.append("DiscomId");
				buffWriter.append(';');
				buffWriter.append("ConsumerNumber");
				buffWriter.append(';');
				buffWriter.append("PremisesID");
				buffWriter.append(';');
				buffWriter.append("ServicePointID");
				buffWriter.append(';');
				buffWriter.append("SerialNumber");
				buffWriter.append(';');
				buffWriter.append("BadgeNumber");
				buffWriter.append(';');
				buffWriter.append("Manufacturer");
				buffWriter.append(';');
				buffWriter.append("MeasurementType");
				buffWriter.append(';');
				buffWriter.append("MeterModel");
				buffWriter.append(';');
				buffWriter.append("ProtocolType");
				buffWriter.append(';');
				buffWriter.append("InternalCTRatio");
				buffWriter.append(';');
				buffWriter.append("InternalPTRatio");
				buffWriter.append(';');
				buffWriter.append("ExternalCTRatio");
				buffWriter.append(';');
				buffWriter.append("ExternalPTRatio");
				buffWriter.append(';');
				buffWriter.append("BaudRate");
				buffWriter.append(';');
				buffWriter.append("MeterInstallationDate");
				buffWriter.append(';');
				buffWriter.append("RemovalDateTime");
				buffWriter.append(';');
				buffWriter.append("ModemSerailNo");
				buffWriter.append(';');
				buffWriter.append("ManufacturerName");
				buffWriter.append(';');
				buffWriter.append("IMEINo");
				buffWriter.append(';');
				buffWriter.append("Status");
				buffWriter.append(';');
				buffWriter.append("ModemInstallationDate");
				buffWriter.append(';');
				buffWriter.append("SIMSerialNo");
				buffWriter.append(';');
				buffWriter.append("RecordType");
				buffWriter.append(';');
				buffWriter.append("BusinessChangeDate");
				buffWriter.append(';');
				buffWriter.append("SimStaticIPAddress");
				buffWriter.append(';');
				buffWriter.append("ConnectedMeterCommuPort");
				buffWriter.append(';');
				buffWriter.append("EnergyMF");
				buffWriter.append(';');
				buffWriter.append("METERUSAGETYPE");

				buffWriter.newLine();
			} catch (IOException e) {
				// As with the person header, an IOException here is swallowed and the meter data
				// row is still attempted.
				e.getStackTrace();
			}

		}

		/**
		 * Sets STATUS_FLG to 'C' for the single audit key given, using a named bind. The caller
		 * passes the trimmed id value, so the key must equal the stored AUDIT_KEY text. If no row
		 * matches, executeUpdate changes nothing and no error is raised here.
		 */
		public void updateStatusFlag(String auditkey) {

			String query = "update CM_AUDIT_TBL set STATUS_FLG='C' where AUDIT_KEY=:key ";

			PreparedStatement preparedstatement = null;

			preparedstatement = createPreparedStatement(query);

			preparedstatement.bindString("key", auditkey, "AUDIT_KEY");

			preparedstatement.executeUpdate();
		}

		/**
		 * Writes one meter line that starts with the record name and has 30 fields. Every argument
		 * goes through CommonUtils.CheckNull in the header's column order, separated by ';', with
		 * no quoting.
		 */
		private void writeInMeterToFile(BufferedWriter buffWriter, String discomid, String consumernumber,
				String premisesid, String servicepointid, String serialnumber, String badgenumber,
				String manufacturer, String measurementtype, String metermodel, String protocoltype,
				String internalctratio, String internalptratio, String externalctratio, String externalptratio,
				String baudrate, String meterinstallationdate, String removaldatetime, String modemserailno,
				String manufacturername, String imeino, String status, String modeminstallationdate,
				String simserialno, String recordtype, String businesschangedate, String simstaticipaddress,
				String connectedmetercommuport, String energymf, String meterusagetype) {
			try {

				logger.info("Start Writing the file *****");
				logger.info("buffWriter object *****" + buffWriter);

				buffWriter.write("syncConsumerMeterModemData");
				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(discomid));
				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(consumernumber));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(premisesid));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(servicepointid));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(serialnumber));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(badgenumber));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(manufacturer));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(measurementtype));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(metermodel));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(protocoltype));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(internalctratio));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(internalptratio));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(externalctratio));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(externalptratio));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(baudrate));

				buffWriter.append(';');
				// meterinstallationdate holds the toString() form of the entity date, or NA when
				// it was null.
				buffWriter.write(CommonUtils.CheckNull(meterinstallationdate));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(removaldatetime));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(modemserailno));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(manufacturername));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(imeino));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(status));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(modeminstallationdate));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(simserialno));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(recordtype));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(businesschangedate));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(simstaticipaddress));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(connectedmetercommuport));

				buffWriter.append(';');
				buffWriter.write(CommonUtils.CheckNull(energymf));

				buffWriter.append(';');
				// METERUSAGETYPE is the last column of the header, so nothing follows it before
				// the line ends.
				buffWriter.write(CommonUtils.CheckNull(meterusagetype));

				buffWriter.newLine();

			} catch (Exception e) {
				e.printStackTrace();
				// Same rethrow rule as the person writer: the exception leaves fileMeterCreation
				// unhandled, and executeWorkUnit never reaches updateStatusFlag.
				if (e instanceof RuntimeException) throw (RuntimeException) e;
				throw new RuntimeException(e);
			}

		}

	}
}
