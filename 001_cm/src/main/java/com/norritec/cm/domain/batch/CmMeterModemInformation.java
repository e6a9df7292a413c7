/*
 * Exports changed meter and modem data to a semicolon-separated file. getJobWork writes the file's
 * two header lines, reads CI_AUDIT rows newer than the last completed run, and makes one work unit
 * per audit row carrying its key, date, table name and action flag. For each unit a worker runs a
 * join that matches that key against ACCT_ID, SA_ID, SP_ID, PREM_ID, MTR_ID and ITEM_ID, then
 * appends the matching rows through the shared static writer under a class-wide lock, skipping
 * identifier combinations already written. At finalization thread 1 records the run in
 * CM_BATCH_RUN, which bounds the next run's audit window, and the thread for which pendingUnits
 * reports the run finished clears shared state and closes the file. getJobWork must run before any
 * worker, because it opens the writer and registers the unit count.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.norritec.cm.domain.common.CommonUtils;

public class CmMeterModemInformation extends CmMeterModemInformation_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmMeterModemInformation.class);
	/**
	 * Static so that the worker, a static nested class, can use the writer and lists that
	 * getJobWork and the constructor set up. All workers share one writer and one set of lists,
	 * which the thread that finishes the run's last units closes and clears.
	 */
	private static java.io.FileWriter fileWriter;
	/**
	 * Eight parallel lists hold the identifier columns of every data row written so far. Entry i
	 * of each list belongs to the same written row, which is why writeToFile appends to all of
	 * them together and isWritten reads them by one shared index.
	 */
	private static java.util.List<String> accountIdList;
	private static java.util.List<String> premiseIdList;
	private static java.util.List<String> spIdList;
	private static java.util.List<String> saIdList;
	private static java.util.List<String> meterIdList;
	private static java.util.List<String> imeiNbrList;
	private static java.util.List<String> itemIdList;
	private static java.util.List<String> configIdList;
	private static java.io.BufferedWriter bufferedWriter;
	/**
	 * Holds the audit query result during getJobWork, then the current unit's result rows while
	 * the class lock is held, so writeToFile can read them; it is null between these uses.
	 */
	private static java.util.List<SQLResultRow> sqlRowList;
	/**
	 * Number of data rows written across all workers, incremented under the class lock and logged
	 * by each thread as it finalizes.
	 */
	private static int count = 0;
	// Units of the run that no thread has finished yet.
	private static final PendingRunUnits pendingUnits = new PendingRunUnits();

	/**
	 * The lists are static, so constructing an instance empties them for every worker at once.
	 */
	public CmMeterModemInformation() {
		accountIdList = new ArrayList<>();
		premiseIdList = new ArrayList<>();
		spIdList = new ArrayList<>();
		saIdList = new ArrayList<>();
		meterIdList = new ArrayList<>();
		imeiNbrList = new ArrayList<>();
		itemIdList = new ArrayList<>();
		configIdList = new ArrayList<>();
		imeiNbrList = new ArrayList<>();
	}

	/**
	 * Opens the file at the configured path joined by '/' to the configured name. FileWriter is
	 * opened without append, so an existing file is replaced. It then writes two header lines: the
	 * record label with two empty fields, then the label followed by 29 column titles. An
	 * IOException here aborts the run before any unit is created.
	 */
	private void fileCreation() {
		String filepath = getParameters().getOutputFilePath();
		String filename = getParameters().getOutputFileName();
		logger.info("*************************");
		logger.info("FILE VERSION*******2.0");
		logger.info("*************************");
		logger.info("filepath*******" + filepath);
		logger.info("filename*******" + filename);
		File file = new File(String.valueOf(filepath) + "/" + filename);
		try {
			fileWriter = new FileWriter(file);
			bufferedWriter = new BufferedWriter(fileWriter);
			// The first header line comes out as syncConsumerMeterModemData;; because the two
			// appended fields are empty.
			bufferedWriter.append("syncConsumerMeterModemData");
			bufferedWriter.append(';');
			bufferedWriter.append("");
			bufferedWriter.append(';');
			bufferedWriter.append("");
			bufferedWriter.newLine();
			// The second header line names each column in the exact order writeToFile writes them,
			// so the two must change together.
			bufferedWriter.append("syncConsumerMeterModemData");
			bufferedWriter.append(';');
			bufferedWriter.append("CIS Division");
			bufferedWriter.append(';');
			bufferedWriter.append("AccountId");
			bufferedWriter.append(';');
			bufferedWriter.append("PremisesID");
			bufferedWriter.append(';');
			bufferedWriter.append("ServicePointID");
			bufferedWriter.append(';');
			bufferedWriter.append("SerialNumber");
			bufferedWriter.append(';');
			bufferedWriter.append("BadgeNumber");
			bufferedWriter.append(';');
			bufferedWriter.append("Manufacturer");
			bufferedWriter.append(';');
			bufferedWriter.append("MeterUsageType");
			bufferedWriter.append(';');
			bufferedWriter.append("MeasurementType ");
			bufferedWriter.append(';');
			bufferedWriter.append("Model");
			bufferedWriter.append(';');
			bufferedWriter.append("Multiplier");
			bufferedWriter.append(';');
			bufferedWriter.append("ProtocolDescription");
			bufferedWriter.append(';');
			bufferedWriter.append("InternalCTRatio");
			bufferedWriter.append(';');
			bufferedWriter.append("InternalPTRatio");
			bufferedWriter.append(';');
			bufferedWriter.append("ExternalCTRatio");
			bufferedWriter.append(';');
			bufferedWriter.append("ExternalPTRatio");
			bufferedWriter.append(';');
			bufferedWriter.append("BaudRate");
			bufferedWriter.append(';');
			bufferedWriter.append("InstallDate");
			bufferedWriter.append(';');
			bufferedWriter.append("RemovalDateTime");
			bufferedWriter.append(';');
			bufferedWriter.append("SerailNo");
			bufferedWriter.append(';');
			bufferedWriter.append("ManufacturerName");
			bufferedWriter.append(';');
			bufferedWriter.append("BadgeNumber");
			bufferedWriter.append(';');
			bufferedWriter.append("MeterCommuPort");
			bufferedWriter.append(';');
			bufferedWriter.append("Status");
			bufferedWriter.append(';');
			bufferedWriter.append("InstallationDate");
			bufferedWriter.append(';');
			bufferedWriter.append("SIMCardSerialNo");
			bufferedWriter.append(';');
			bufferedWriter.append("SIMIPAddress");
			bufferedWriter.append(';');
			bufferedWriter.append("RecordType");
			bufferedWriter.append(';');
			bufferedWriter.append("LastUpdatedDate");
			bufferedWriter.newLine();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RunAbortedException(MessageRepository.exceptionInExecution("Error While creating csv file "));
		}
	}

	/**
	 * Opens the output file, selects audited changes newer than the previous run, and returns one
	 * work unit per audit row. The lower bound is the BATCH_BUS_DT stored in CM_BATCH_RUN for the
	 * highest batch number of this batch code whose CI_BATCH_RUN status is 40. If that subquery
	 * yields null, NVL falls back to FROM_DT of the batch_nbr 0 row. Both sides are compared as
	 * text, which sorts correctly because each field of YYYYMMDD:HH24:MI:SS is zero-padded, from
	 * the year down to the second.
	 */
	public JobWork getJobWork() {
		logger.info("Start Inside getJobWork() method");
		fileCreation();
		StringBuilder query = new StringBuilder();
		query.append("  select PK_VALUE1 , AUDIT_TBL_NAME,AUDIT_ACTION_FLG,to_char(CRE_DTTM,'dd-MON-yyyy') AS CREATE_DTTM from CI_AUDIT ");
		// Only audit rows on these field names count as changes. One changed record can have
		// several audit rows and so gives several units, whose duplicate output rows isWritten
		// later filters out.
		query.append("  where AUDIT_FLD_NAME in ('CIS_DIVISION','ACCT_ID','PREM_ID','SP_ID','SERIAL_NBR','BADGE_NBR','MFG_CD','CHAR_VAL','ADHOC_CHAR_VAL','MODEL_CD','PROTOCOL_CD','INSTALL_CONST','REG_CONST','REMOVAL_DTTM','SERIAL_NBR','MFG_CD','ITEM_STATUS_FLG','RECEIVE_DT') ");
		query.append("  AND TO_CHAR(CRE_DTTM,'YYYYMMDD:HH24:MI:SS') >");
		query.append("  (SELECT NVL((SELECT TO_CHAR(BATCH_BUS_DT,'YYYYMMDD:HH24:MI:SS') FROM CM_BATCH_RUN ");
		query.append("  WHERE BATCH_CD =:batchCd");
		query.append("  AND BATCH_NBR = (SELECT MAX(BATCH_NBR) FROM CI_BATCH_RUN ");
		query.append("  WHERE BATCH_CD =:batchCd AND RUN_STATUS = 40))");
		query.append("  ,(SELECT TO_CHAR(FROM_DT,'YYYYMMDD HH24:MI:SS' ) FROM CM_BATCH_RUN ");
		query.append("  WHERE BATCH_CD=:batchCd and batch_nbr=0)) FROM DUAL)");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		// This single bind fills all three :batchCd placeholders with this run's batch control id.
		preparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");
		sqlRowList = preparedStatement.list();
		logger.info("Size Of Audit Query******:" + sqlRowList.size());
		if (!sqlRowList.isEmpty()) {
			logger.info("Total no of Audited records********" + sqlRowList.size());
			for (SQLResultRow row : sqlRowList) {
				// String.valueOf turns a null column into the text "null", so a unit is still made
				// for such a row.
				String PrimaryKey = String.valueOf(row.get("PK_VALUE1"));
				// CREATE_DTTM is already dd-MON-yyyy text from the query and becomes the file's
				// LastUpdatedDate column unchanged.
				String lastUpdatedDate = String.valueOf(row.get("CREATE_DTTM")).trim();
				// Table name and action flag are trimmed because writeToFile compares them exactly
				// against CI_PREM, CI_SP and A.
				String auditTableName = String.valueOf(row.get("AUDIT_TBL_NAME")).trim();
				String auditActionFlag = String.valueOf(row.get("AUDIT_ACTION_FLG")).trim();
				logger.info("AuditId***" + PrimaryKey);
				row = null;
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				// The id carries everything the worker needs from the audit row, so workers never
				// read CI_AUDIT again.
				CmMeterModemInformation_Id resultId = new CmMeterModemInformation_Id(PrimaryKey, lastUpdatedDate, auditTableName, auditActionFlag);
				threadWorkUnit.setPrimaryId(resultId);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
				row = null;
			}
		} else {
			logger.info("No Attributes/fields of AMR consumer's meter have been changed**********");
		}
		// Cleared so that workers can reuse the same static field for their per-unit rows.
		sqlRowList = null;
		logger.info("Inside GetJobwork End");
		// Registers the run's unit count before the units are handed out, so finalizeThreadWork
		// can tell when all of them are done. With no audit rows the count is zero.
		pendingUnits.start(threadWorkUnitList.size());
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<CmMeterModemInformationWorker> getThreadWorkerClass() {
		return CmMeterModemInformationWorker.class;
	}

	/**
	 * Processes one audit row per unit. Its instance fields belong to a single thread, while the
	 * file, the lists and count are the outer class's static state.
	 */
	public static class CmMeterModemInformationWorker extends CmMeterModemInformation_Gen.CmMeterModemInformationWorker_Gen {
		CmMeterModemInformation_Id primaryKey = null;
		String lastUpdatedDate = null;
		String auditTableName = null;
		String auditActionFlag = null;
		/**
		 * Units this worker has started; the count goes to pendingUnits when the thread finalizes.
		 */
		int unitsDone = 0;

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Copies the unit's audit data into the worker's fields, which writeToFile reads later for
		 * RecordType and the last column. It then runs the detail join with the audited key bound
		 * to all six id placeholders. Matching rows are written while holding the class lock,
		 * because every thread shares the writer, the duplicate lists, sqlRowList and count. It
		 * returns true whether or not any row matched.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("Start Inside executeWorkUnit() method********");
			// Incremented before the query runs, so a unit that throws later still counts as
			// started.
			unitsDone++;
			primaryKey = (CmMeterModemInformation_Id) unit.getPrimaryId();
			lastUpdatedDate = primaryKey.getLastUpdateDate();
			auditTableName = primaryKey.getAuditTableName();
			auditActionFlag = primaryKey.getAuditActionFlag();
			logger.info("AuditId******:" + primaryKey.getPrimaryKey());
			StringBuilder query2 = new StringBuilder();
			queryGeneration(query2);
			PreparedStatement preparedStatement = createPreparedStatement(query2.toString());
			// The same key goes to every placeholder because the audit table is not used to pick a
			// column. The OR at the end of the query matches whichever id the key turns out to be.
			preparedStatement.bindString("accountId", String.valueOf(primaryKey.getPrimaryKey()), "ACCT_ID");
			preparedStatement.bindString("premiseId", String.valueOf(primaryKey.getPrimaryKey()), "PREM_ID");
			preparedStatement.bindString("spId", String.valueOf(primaryKey.getPrimaryKey()), "SP_ID");
			preparedStatement.bindString("saId", String.valueOf(primaryKey.getPrimaryKey()), "SA_ID");
			preparedStatement.bindString("meterId", String.valueOf(primaryKey.getPrimaryKey()), "MTR_ID");
			preparedStatement.bindString("itemId", String.valueOf(primaryKey.getPrimaryKey()), "ITEM_ID");
			logger.info(" Main Query(2nd)*****:" + query2);
			List<SQLResultRow> rowList = preparedStatement.list();
			logger.info("2nd query Size*******" + rowList.size());
			// No match simply logs and lets the unit succeed. This happens, for example, for a key
			// on a meter lacking a latest AMRMETER value of Y or one of the required
			// characteristics.
			if (!rowList.isEmpty()) {
				logger.info(" Total no of records " + rowList.size());
				// Setting, using and clearing sqlRowList inside one lock keeps another thread from
				// swapping in its own rows while this one writes.
				synchronized (CmMeterModemInformation.class) {
					sqlRowList = rowList;
					writeToFile();
					sqlRowList = null;
				}
			} else {
				logger.info("There is no record corresponding to AuditId******" + primaryKey.getPrimaryKey());
				logger.info("Possible reasons are as below ******");
				logger.info("1) The above AuditId is not related to AMR consumer ******");
				logger.info("2) AMR Consumer Data might not have been configured properly for Audit Id*****" + primaryKey.getPrimaryKey());
			}
			return true;
		}

		/**
		 * Scans every written row for an index where all eight identifiers equal the given ones,
		 * so the cost grows with the rows already written. Null columns arrive as the text "null"
		 * and therefore compare equal to each other.
		 */
		private boolean isWritten(String accountId, String saId, String spId, String premId, String mtrId, String imeiNbr, String itemId, String configId) {
			for (int i = 0; i < accountIdList.size(); i++) {
				if (accountIdList.get(i).equals(accountId) && saIdList.get(i).equals(saId) && spIdList.get(i).equals(spId) && premiseIdList.get(i).equals(premId)
						&& meterIdList.get(i).equals(mtrId) && imeiNbrList.get(i).equals(imeiNbr) && itemIdList.get(i).equals(itemId) && configIdList.get(i).equals(configId)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Writes each row of sqlRowList that has not been written yet, in the header's column
		 * order, then records its identifiers so later rows with the same eight values are skipped
		 * across units and threads. It must be called with the class lock held. Any exception
		 * while writing aborts the run.
		 */
		private void writeToFile() {
			for (SQLResultRow row : sqlRowList) {
				String accountId = String.valueOf(row.getString("ACCT_ID")).trim();
				String saId = String.valueOf(row.getString("SA_ID")).trim();
				String spId = String.valueOf(row.getString("SP_ID")).trim();
				String premId = String.valueOf(row.getString("PREM_ID")).trim();
				String mtrId = String.valueOf(row.getString("MTR_ID")).trim();
				String imeiNbr = String.valueOf(row.getString("IMEI_NO")).trim();
				String itemId = String.valueOf(row.getString("ITEMID")).trim();
				String configId = String.valueOf(row.getString("CONFIGID")).trim();
				logger.info("Before If condition Start-----------------------------");
				logger.info("accountID:" + accountId);
				logger.info("saId:" + saId);
				logger.info("spId:" + spId);
				logger.info("premiseID:" + premId);
				logger.info("mtrId:" + mtrId);
				logger.info("imeiNbr:" + imeiNbr);
				logger.info("itemId:" + itemId);
				logger.info("configId:" + configId);
				logger.info("accountIdList.size():" + accountIdList.size());
				logger.info("saIdList.size():" + saIdList.size());
				logger.info("spIdList.size():" + spIdList.size());
				logger.info("premiseIdList.size():" + premiseIdList.size());
				logger.info("meterIdList.size():" + meterIdList.size());
				logger.info("imeiNbrList.size():" + imeiNbrList.size());
				logger.info("itemIdList.size():" + itemIdList.size());
				logger.info("configIdList.size():" + configIdList.size());
				logger.info("End-----------------------------------------");
				// Skip rows whose identifiers have all been written together in one row already in this run
				if (isWritten(accountId, saId, spId, premId, mtrId, imeiNbr, itemId, configId)) {
					logger.info("No need to write the same row again and again");
				} else {
					// Columns needed only for output are read after the duplicate check, so
					// skipped rows never read them.
					String CISDivision = String.valueOf(row.getString("CIS_DIVISION")).trim();
					String meterSerialNbr = String.valueOf(row.getString("METER_SERIAL_NBR")).trim();
					String meterBadgeNbr = String.valueOf(row.getString("BADGE_NBR")).trim();
					String meterManufacturerCode = String.valueOf(row.getString("MFG_CD")).trim();
					String multiplier = String.valueOf(row.get("MULTIPLIER"));
					String meterCommuPort = String.valueOf(row.getString("METERCOMMUPORT")).trim();
					String simIP_Address = String.valueOf(row.getString("SIMIP_ADDRESS")).trim();
					String measurementType = String.valueOf(row.getString("MEASUREMENT_TYPE")).trim();
					String modelCode = String.valueOf(row.getString("MODEL_CD")).trim();
					String protocolCode = String.valueOf(row.getString("PROTOCOL_CD")).trim();
					String internalCTRatio = String.valueOf(row.getString("INTERNAL_CT_RATIO"));
					String internalPTRatio = String.valueOf(row.getString("INTERNAL_PT_RATIO")).trim();
					String externalCTRatio = String.valueOf(row.getString("EXTERNAL_CT_RATIO")).trim();
					String externalPTRatio = String.valueOf(row.getString("EXTERNAL_PT_RATIO")).trim();
					String baudRate = String.valueOf(row.getString("BAUD_RATE")).trim();
					String installDate = String.valueOf(row.get("INSTALL_DATE")).trim();
					String removalDate = String.valueOf(row.get("REMOVAL_DATE")).trim();
					String modemSerialNumber = String.valueOf(row.getString("MODEM_SERIAL")).trim();
					String modemManufacturerCode = String.valueOf(row.getString("MODEM_MFG_CD")).trim();
					String modemStatusFlag = String.valueOf(row.getString("MODEM_STATUS")).trim();
					String modemInstallDate = String.valueOf(row.get("MODEM_INSTALL_DATE")).trim();
					String simSerialNbr = String.valueOf(row.getString("SIM_SERIAL")).trim();
					String meterUsage = String.valueOf(row.getString("METERUSAGETYPE")).trim();
					// Usage flag mapping: "+" gives MainMeter, "C" or "c" gives DoubleMeter, and
					// anything else, including the text "null", gives NA.
					String meterUsageType = "";
					String Add = "+";
					String Check = "C";
					if (Add.equals(meterUsage))
						meterUsageType = "MainMeter";
					else if (Check.equalsIgnoreCase(meterUsage))
						meterUsageType = "DoubleMeter";
					else
						meterUsageType = "NA";
					// Record type is 1 only for action flag A on CI_PREM or CI_SP. Every other
					// pair gives 2; for example, A on CI_MTR or any action on CI_PREM other than A
					// gives 2.
					String recordType = "";
					if ("CI_PREM".equals(auditTableName) && "A".equals(auditActionFlag))
						recordType = "1";
					else if ("CI_SP".equals(auditTableName) && "A".equals(auditActionFlag))
						recordType = "1";
					else
						recordType = "2";
					try {
						logger.info("Start Writing the file *****");
						logger.info("buffWriter object *****" + bufferedWriter);
						bufferedWriter.write("syncConsumerMeterModemData");
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(CISDivision));//CIS_Division
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(accountId));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(premId));//Premisesid
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(spId));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(meterSerialNbr));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(meterBadgeNbr));//BadgeNo
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(meterManufacturerCode));//Manufacturer
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(meterUsageType));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(measurementType));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(modelCode));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(multiplier));//multiplier
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(protocolCode));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(internalCTRatio));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(internalPTRatio));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(externalCTRatio));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(externalPTRatio));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(baudRate));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(installDate));
						bufferedWriter.append(';');
						// A history row without a removal time yields a null column, which
						// String.valueOf has already turned into "null" before CheckNull sees it.
						bufferedWriter.write(CommonUtils.CheckNull(removalDate).trim());
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(modemSerialNumber));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(modemManufacturerCode));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(imeiNbr));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(meterCommuPort));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(modemStatusFlag));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(modemInstallDate));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(simSerialNbr));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(simIP_Address));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(recordType));
						bufferedWriter.append(';');
						bufferedWriter.write(CommonUtils.CheckNull(lastUpdatedDate.toString()));
						bufferedWriter.newLine();
						// Identifiers are recorded only after the whole line is written, which
						// keeps the eight lists the same length. If a write throws, nothing is
						// recorded and the run aborts.
						accountIdList.add(accountId);
						saIdList.add(saId);
						spIdList.add(spId);
						premiseIdList.add(premId);
						meterIdList.add(mtrId);
						imeiNbrList.add(imeiNbr);
						itemIdList.add(itemId);
						configIdList.add(configId);
						logger.info("Start*********************************");
						logger.info("after adding in list********************************");
						logger.info("accountIdList.size():" + accountIdList.size());
						logger.info("saIdList.size():" + saIdList.size());
						logger.info("spIdList.size():" + spIdList.size());
						logger.info("premiseIdList.size():" + premiseIdList.size());
						logger.info("meterIdList.size():" + meterIdList.size());
						logger.info("imeiNbrList.size():" + imeiNbrList.size());
						logger.info("itemIdList.size():" + itemIdList.size());
						logger.info("configIdList.size():" + configIdList.size());
						logger.info("End*********************************");
						count += 1;
					} catch (Exception e) {
						e.printStackTrace();
						throw new RunAbortedException(MessageRepository.exceptionInExecution("Error While Writing to file "));
					}
				}
				row = null;
			}
		}

		/**
		 * Builds the detail query from inner joins running SA, SA_SP, SP, premise, meter history,
		 * meter configuration, meter, equipment link and item, plus one characteristic row per
		 * type. Each characteristic must exist at its latest effective date, so a meter or item
		 * missing any of these types yields no row at all. The meter also needs an AMRMETER value
		 * of Y, taken at the latest effective date among its Y rows only.
		 */
		private void queryGeneration(StringBuilder query2) {
			query2.append("  SELECT mtr.mtr_id,  ");
			query2.append("    sa.sa_id,  ");
			query2.append("    mtr_history.install_const AS multiplier,  ");
			query2.append("    acct.cis_division,  ");
			query2.append("    acct.acct_id,  ");
			query2.append("    prem.prem_id,  ");
			query2.append("    sa_sp.usage_flg AS meterusagetype,  ");
			query2.append("    sp.sp_id,  ");
			query2.append("    mtr.serial_nbr AS meter_serial_nbr,  ");
			query2.append("    mtr.badge_nbr,  ");
			query2.append("    mtr_config.mtr_config_id AS configid,  ");
			query2.append("    mtr.mfg_cd,  ");
			query2.append("    mtr_char4.char_val AS measurement_type,  ");
			query2.append("    mtr.model_cd,  ");
			query2.append("    mtr_char1.adhoc_char_val AS internal_ct_ratio,  ");
			query2.append("    mtr_char2.adhoc_char_val AS internal_pt_ratio,  ");
			query2.append("    mtr_char6.adhoc_char_val AS external_ct_ratio,  ");
			query2.append("    mtr_char7.adhoc_char_val AS external_pt_ratio,  ");
			query2.append("    mtr_char3.adhoc_char_val AS baud_rate,  ");
			query2.append("    mtr_char8.char_val AS protocol_cd,  ");
			// Dates are formatted as dd-MON-YYYY text, the same form getJobWork uses for the
			// LastUpdatedDate column.
			query2.append("    to_char(mtr_config.eff_dttm,   'dd-MON-YYYY') AS  ");
			query2.append("  install_date,  ");
			query2.append("    to_char(mtr_history.removal_dttm,   'dd-MON-YYYY') AS  ");
			query2.append("  removal_date,  ");
			query2.append("    item_char2.adhoc_char_val AS modem_serial,  ");
			query2.append("    item_char3.adhoc_char_val AS metercommuport,  ");
			query2.append("    item_char4.adhoc_char_val AS simip_address,  ");
			query2.append("    item.item_id AS itemid,  ");
			query2.append("    item.mfg_cd AS modem_mfg_cd,  ");
			query2.append("    item.badge_nbr AS imei_no,  ");
			query2.append("    item.item_status_flg AS modem_status,  ");
			query2.append("    to_char(item.receive_dt,   'dd-MON-YYYY') AS  ");
			query2.append("  modem_install_date,  ");
			query2.append("    item_char.adhoc_char_val AS sim_serial  ");
			query2.append("  FROM ci_sa sa,  ");
			query2.append("    ci_sa_sp sa_sp,  ");
			query2.append("    ci_sp sp,  ");
			query2.append("    ci_prem prem,  ");
			query2.append("    ci_mtr_config mtr_config,  ");
			query2.append("    ci_mtr mtr,  ");
			query2.append("    ci_sp_mtr_hist mtr_history,  ");
			query2.append("    ci_item item,  ");
			query2.append("    ci_acct acct,  ");
			query2.append("    ci_mtr_char mtr_char1,  ");
			query2.append("    ci_mtr_char mtr_char2,  ");
			query2.append("    ci_mtr_char mtr_char13,  ");
			query2.append("    ci_mtr_char mtr_char3,  ");
			query2.append("    ci_mtr_char mtr_char4,  ");
			query2.append("    ci_mtr_char mtr_char6,  ");
			query2.append("    ci_mtr_char mtr_char7,  ");
			query2.append("    ci_mtr_char mtr_char8,  ");
			query2.append("    ci_item_char item_char,  ");
			query2.append("    ci_item_char item_char2,  ");
			query2.append("    ci_item_char item_char3,  ");
			query2.append("    ci_item_char item_char4,  ");
			query2.append("    ci_mtr_eq mtr_eq  ");
			query2.append("  WHERE sa.sa_id = sa_sp.sa_id  ");
			query2.append("   AND sa_sp.sp_id = sp.sp_id  ");
			query2.append("   AND sp.prem_id = prem.prem_id  ");
			query2.append("   AND sp.sp_id = mtr_history.sp_id  ");
			query2.append("   AND mtr_history.mtr_config_id = mtr_config.mtr_config_id  ");
			query2.append("   AND mtr_config.mtr_id = mtr.mtr_id  ");
			query2.append("   AND mtr_char1.mtr_id = mtr.mtr_id  ");
			query2.append("   AND mtr_char2.mtr_id = mtr.mtr_id  ");
			query2.append("   AND mtr_char3.mtr_id = mtr.mtr_id  ");
			query2.append("   AND mtr_char4.mtr_id = mtr.mtr_id  ");
			query2.append("   AND mtr_char6.mtr_id = mtr.mtr_id  ");
			query2.append("   AND mtr_char7.mtr_id = mtr.mtr_id  ");
			query2.append("   AND mtr_char8.mtr_id = mtr.mtr_id  ");
			query2.append("   AND mtr_char1.char_type_cd = 'ICTR'  ");
			query2.append("   AND mtr_char2.char_type_cd = 'IPTR'  ");
			query2.append("   AND mtr_char3.char_type_cd = 'BAUDRT'  ");
			query2.append("   AND mtr_char4.char_type_cd = 'MSRMTP'  ");
			query2.append("   AND mtr_char6.char_type_cd = 'LCTR'  ");
			query2.append("   AND mtr_char7.char_type_cd = 'LPTR'  ");
			query2.append("   AND mtr_char8.char_type_cd = 'PRT_TYPE'  ");
			query2.append("   AND mtr_char1.effdt =  ");
			query2.append("    (SELECT MAX(mtr_char11.effdt)  ");
			query2.append("     FROM ci_mtr_char mtr_char11  ");
			query2.append("     WHERE mtr_char1.mtr_id = mtr_char11.mtr_id  ");
			query2.append("     AND mtr_char11.char_type_cd = 'ICTR')  ");
			query2.append("  AND mtr_char2.effdt =  ");
			query2.append("    (SELECT MAX(mtr_char22.effdt)  ");
			query2.append("     FROM ci_mtr_char mtr_char22  ");
			query2.append("     WHERE mtr_char2.mtr_id = mtr_char22.mtr_id  ");
			query2.append("     AND mtr_char22.char_type_cd = 'IPTR')  ");
			query2.append("  AND mtr_char3.effdt =  ");
			query2.append("    (SELECT MAX(mtr_char33.effdt)  ");
			query2.append("     FROM ci_mtr_char mtr_char33  ");
			query2.append("     WHERE mtr_char3.mtr_id = mtr_char33.mtr_id  ");
			query2.append("     AND mtr_char33.char_type_cd = 'BAUDRT')  ");
			query2.append("  AND mtr_char4.effdt =  ");
			query2.append("    (SELECT MAX(mtr_char44.effdt)  ");
			query2.append("     FROM ci_mtr_char mtr_char44  ");
			query2.append("     WHERE mtr_char4.mtr_id = mtr_char44.mtr_id  ");
			query2.append("     AND mtr_char44.char_type_cd = 'MSRMTP')  ");
			query2.append("  AND mtr_char6.effdt =  ");
			query2.append("    (SELECT MAX(mtr_char66.effdt)  ");
			query2.append("     FROM ci_mtr_char mtr_char66  ");
			query2.append("     WHERE mtr_char6.mtr_id = mtr_char66.mtr_id  ");
			query2.append("     AND mtr_char66.char_type_cd = 'LCTR')  ");
			query2.append("  AND mtr_char7.effdt =  ");
			query2.append("    (SELECT MAX(mtr_char77.effdt)  ");
			query2.append("     FROM ci_mtr_char mtr_char77  ");
			query2.append("     WHERE mtr_char7.mtr_id = mtr_char77.mtr_id  ");
			query2.append("     AND mtr_char77.char_type_cd = 'LPTR')  ");
			query2.append("  AND mtr_char8.effdt =  ");
			query2.append("    (SELECT MAX(mtr_char88.effdt)  ");
			query2.append("     FROM ci_mtr_char mtr_char88  ");
			query2.append("     WHERE mtr_char8.mtr_id = mtr_char88.mtr_id  ");
			query2.append("     AND mtr_char88.char_type_cd = 'PRT_TYPE')  ");
			query2.append("  AND mtr_char13.char_type_cd = 'AMRMETER'  ");
			query2.append("   AND mtr_char13.char_val = 'Y'  ");
			query2.append("   AND mtr_char13.mtr_id = mtr.mtr_id  ");
			query2.append("   AND mtr_char13.effdt =  ");
			query2.append("    (SELECT MAX(mtr_char123.effdt)  ");
			query2.append("     FROM ci_mtr_char mtr_char123  ");
			query2.append("     WHERE mtr_char123.mtr_id = mtr_char13.mtr_id  ");
			query2.append("     AND mtr_char123.char_type_cd = 'AMRMETER'  ");
			query2.append("     AND mtr_char123.char_val = 'Y')  ");
			query2.append("  AND mtr.mtr_id = mtr_eq.mtr_id  ");
			query2.append("   AND mtr_eq.item_id_eq = item.item_id  ");
			query2.append("   AND item.item_id = item_char.item_id  ");
			query2.append("   AND item.item_id = item_char2.item_id  ");
			query2.append("   AND item.item_id = item_char3.item_id  ");
			query2.append("   AND item.item_id = item_char4.item_id  ");
			query2.append("   AND item_char.char_type_cd = 'SIMCSNO'  ");
			query2.append("   AND item_char2.char_type_cd = 'MSNO'  ");
			query2.append("   AND item_char3.char_type_cd = 'MCMPT'  ");
			query2.append("   AND item_char4.char_type_cd = 'SIMIP'  ");
			query2.append("   AND item_char.effdt =  ");
			query2.append("    (SELECT MAX(item_char11.effdt)  ");
			query2.append("     FROM ci_item_char item_char11  ");
			query2.append("     WHERE item_char.item_id = item_char11.item_id  ");
			query2.append("     AND item_char11.char_type_cd = 'SIMCSNO')  ");
			query2.append("  AND item_char2.effdt =  ");
			query2.append("    (SELECT MAX(item_char22.effdt)  ");
			query2.append("     FROM ci_item_char item_char22  ");
			query2.append("     WHERE item_char2.item_id = item_char22.item_id  ");
			query2.append("     AND item_char22.char_type_cd = 'MSNO')  ");
			query2.append("  AND item_char3.effdt =  ");
			query2.append("    (SELECT MAX(item_char33.effdt)  ");
			query2.append("     FROM ci_item_char item_char33  ");
			query2.append("     WHERE item_char3.item_id = item_char33.item_id  ");
			query2.append("     AND item_char33.char_type_cd = 'MCMPT')  ");
			query2.append("  AND item_char4.effdt =  ");
			query2.append("    (SELECT MAX(item_char44.effdt)  ");
			query2.append("     FROM ci_item_char item_char44  ");
			query2.append("     WHERE item_char4.item_id = item_char44.item_id  ");
			query2.append("     AND item_char44.char_type_cd = 'SIMIP')  ");
			query2.append("  AND acct.acct_id = sa.acct_id  ");
			// Every placeholder receives the same audit key, so a key that equals an id of a
			// different kind also matches.
			query2.append("    AND(acct.acct_id = :accountId OR sa.sa_id = :saId OR sp.sp_id = :spId OR mtr.mtr_id = :meterId OR prem.prem_id = :premiseId OR item.item_id= :itemId)  ");
		}

		/**
		 * Thread 1 records the run in CM_BATCH_RUN. When pendingUnits reports that the run's units
		 * are finished, this thread releases the shared lists and closes the writers. Each thread
		 * then logs count and calls saveChanges. An IOException while closing aborts the run, and
		 * in that case super.finalizeThreadWork is not reached.
		 */
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			try {
				// Only the thread numbered 1 inserts, so each run's row comes from a single
				// thread.
				if (getBatchThreadNumber().intValue() == 1) {
					insertBatchRunInformation();
				}
				// Shared state is released only in this branch. Releasing it earlier would leave
				// other threads still executing units with null lists and a closed writer.
				if (pendingUnits.finishedBy(unitsDone)) {
					sqlRowList = null;
					accountIdList = null;
					premiseIdList = null;
					spIdList = null;
					saIdList = null;
					meterIdList = null;
					imeiNbrList = null;
					// Closing the BufferedWriter flushes its pending lines and closes the wrapped
					// FileWriter. The later close on that already closed stream has no further
					// effect.
					if (bufferedWriter != null) {
						bufferedWriter.close();
					}
					bufferedWriter = null;
					if (fileWriter != null) {
						fileWriter.close();
					}
					fileWriter = null;
				}
				logger.info("Rows in file********" + count);
				saveChanges();
			} catch (IOException e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}
			super.finalizeThreadWork();
		}

		/**
		 * Inserts this run's batch code, batch number and process time formatted as
		 * YYYYMMDD:HH24:MI:SS, plus an empty string, which Oracle stores as NULL. VALUES gives no
		 * column list, so it relies on the table's column order. The next run's getJobWork finds
		 * this row by batch code and the latest batch number with RUN_STATUS 40, and uses it to
		 * bound its audit window.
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
		}
	}

	/**
	 * Work-unit id that carries one CI_AUDIT row's key, formatted creation date, table name and
	 * action flag from getJobWork to the worker.
	 */
	private static final class CmMeterModemInformation_Id implements Id {
		String primaryKey = null;
		String lastUpdateDate = null;
		String auditTableName = null;
		String auditActionFlag = null;

		public CmMeterModemInformation_Id(String primaryKey, String lastUpdateDate, String auditTableName, String auditActionFlag) {
			setPrimaryKey(primaryKey);
			setLastUpdateDate(lastUpdateDate);
			setAuditTableName(auditTableName);
			setAuditActionFlag(auditActionFlag);
		}

		/**
		 * Never reports null, so every unit is treated as having an id.
		 */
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
		 * Renders the key and the date joined by a comma; for example, key 4711 with date text D
		 * gives 4711,D.
		 */
		public void appendContents(StringBuilder builder) {
			builder.append(String.valueOf(primaryKey) + "," + lastUpdateDate);
		}

		public String getAuditActionFlag() {
			return auditActionFlag;
		}

		public void setAuditActionFlag(String auditActionFlag) {
			this.auditActionFlag = auditActionFlag;
		}

		public String getAuditTableName() {
			return auditTableName;
		}

		public void setAuditTableName(String auditTableName) {
			this.auditTableName = auditTableName;
		}
	}
}
