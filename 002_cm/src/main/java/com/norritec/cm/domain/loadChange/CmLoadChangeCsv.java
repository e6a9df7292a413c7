/*
 * Loads semicolon-separated load-change records from files and pushes each one through staging and
 * processing. getJobWork moves .DAT files from the pending directory to the in-progress one and
 * reads each CSV file found there. It skips the first two lines of each file and turns every later
 * line into a work unit: the columns are stored by index, the line number at keys 30 and 31, and
 * the file name at key 32. Each file it read is then moved to the completed directory. The
 * worker's executeWorkUnit reads those keys back, validates the application through a database
 * function, inserts it into CM_LOADCHANGE_WSS, validates again, runs the CMLCWSS service script
 * and marks the row complete. A failure at any step is written to CM_NC_ERROR_DTL through
 * updateErrorDtls, which can also delete the staged row.
 */
package com.norritec.cm.domain.loadChange;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.maintObj.CmNewConWss_Id;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * getJobWork builds the list of units from the files, and getThreadWorkerClass names the worker
 * that processes each one.
 */
public class CmLoadChangeCsv extends CmLoadChangeCsv_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmLoadChangeCsv.class);
	/**
	 * When the os.name property is absent, the value falls back to a non-Windows name; all that
	 * matters later is whether it contains "windows" in any case.
	 */
	private static final String OPERATING_SYSTEM = System.getProperty("os.name") == null ? "SOLARIS"
			: System.getProperty("os.name");

	/**
	 * All four directory parameters are trimmed, so surrounding spaces in the configuration are
	 * ignored. A failure while listing or moving files is logged by the outer catch and ends the
	 * scan, but the units already collected are still returned.
	 */
	public JobWork getJobWork() {
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		ThreadWorkUnit threadworkunit = null;
		String pendingfileDir = getParameters().getPendingfileDir().trim();
		String inProgressfileDir = getParameters().getInProgressfileDir().trim();
		String errorfileDir = getParameters().getErrorfileDir().trim();
		String completedDir = getParameters().getComPletedfileDir().trim();
		FileUtility fileUtil = new FileUtility();

		logger.info(new StringBuilder("Pending file Dir ").append(pendingfileDir).toString());
		logger.info(new StringBuilder("In Progress file Dir ").append(inProgressfileDir).toString());
		logger.info(new StringBuilder("Error file Dir ").append(errorfileDir).toString());

		BufferedReader br = null;
		String line = "";
		// Fields are separated by semicolons, not commas, despite the CSV extension.
		String cvsSplitBy = ";";
		logger.info("Before try block");
		try {

			File fromDir = new File(pendingfileDir);
			File toDir = new File(inProgressfileDir);
			File errorDir = new File(errorfileDir);
			File completedDirF = new File(completedDir);

			List<File> filesList = fileUtil.getListOfDATFiles(fromDir);

			logger.info(new StringBuilder("Before for loop filesList size ").append(filesList.size()).toString());
			// Every .DAT file in pending is moved into in-progress first; the boolean result is
			// only logged, so a file that fails to move simply stays in pending.
			for (File f : filesList) {
				boolean bool = fileUtil.moveFile(f, toDir, fromDir);
				logger.info(new StringBuilder("File moved or Not to :'").append(inProgressfileDir).append("' from: '")
						.append(pendingfileDir).append("' : ").append(bool).toString());

			}

			filesList = fileUtil.getListOfDATFiles(toDir);
			List<File> csvfilesList = new ArrayList<>();
			File filePath = null;

			logger.info(new StringBuilder("Before CSV Files list Size path").append(toDir).toString());
			// The files actually read are whatever the CSV listing returns from the in-progress
			// directory, whether or not this run moved them there.
			csvfilesList = fileUtil.getListOfCSVFiles(toDir);
			logger.info(new StringBuilder("CSV Files list Size ").append(csvfilesList.size()).toString());
			for (File f : csvfilesList) {
				logger.info(new StringBuilder("Filename ").append(f.getName()).toString());
				logger.info(new StringBuilder("Filepath ").append(f.getPath()).toString());
				if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
					filePath = new File(
							new StringBuilder(String.valueOf(inProgressfileDir)).append("\\")
									.append(fileUtil.retriveFileNameWithoutExt(f)).append(".csv")
									.toString());
				} else {
					filePath = new File(
							new StringBuilder(String.valueOf(inProgressfileDir)).append("/")
									.append(fileUtil.retriveFileNameWithoutExt(f)).append(".csv")
									.toString());
				}
				try {
					// br is reassigned for each file and closed in the finally block below, so a
					// read error on one file is logged and the loop carries on with the remaining
					// files.
					br = new BufferedReader(new FileReader(f));
					int lineNumber = 0;

					while ((line = br.readLine()) != null) {
						logger.info(new StringBuilder("Line Number ").append(lineNumber).toString());
						if (lineNumber > 1) {

							// String.split drops trailing empty fields, so a line like "a;b;;"
							// yields two entries and the loop below adds keys only for the fields
							// present.
							String[] record = line.split(cvsSplitBy);
							logger.info(record);

							// One work unit per record; the application number (column 5) is the primary id
							threadworkunit = new ThreadWorkUnit();
							for (int i = 0; i < record.length; i++) {
								// A line with fewer than six fields gets no primary id here.
								if (5 == i) {
									threadworkunit.setPrimaryId(new CmNewConWss_Id(record[i].toString()));
									logger.info(new StringBuilder("Setting primary Id as ").append(record[i].toString())
											.toString());
								}

								// Column i is stored under key i, so the worker reads, for
								// example, the applied date back from key 8.
								threadworkunit.addSupplementalData(i, record[i]);
							}
							threadworkunit.addSupplementalData(31, String.valueOf(31).toString());
							// Adding the line number, used primarily for error cases
							threadworkunit.addSupplementalData(30, String.valueOf(lineNumber).toString());
							threadworkunit.addSupplementalData(31, String.valueOf(lineNumber).toString());
							// adding index for the file name
							threadworkunit.addSupplementalData(32, f.getName().toString());

							// Keys 30 and 32 carry the zero-based line number and the file name to
							// the worker, which writes them as ROW_NUM and FILE_NAME.
							threadWorkUnitList.add(threadworkunit);
							// Added to exclude the reading of header and first line(N) rec Indicator.
						} else {

							System.out.println("its turn of line number 0 and 1");
						}

						// The counter also advances for the skipped lines, so the numbers match
						// positions in the file.
						lineNumber++;
					}

				} catch (FileNotFoundException e) {
					logger.error(new StringBuilder("Exception from getJobWork FileNotFoundException ")
							.append(e.getMessage()).toString());
					e.printStackTrace();
				} catch (IOException e) {
					logger.error(new StringBuilder("Exception from getJobWork IOException ").append(e.getMessage())
							.toString());
					e.printStackTrace();
				} finally {
					if (br != null) {
						try {
							br.close();
						} catch (IOException e) {
							logger.error(new StringBuilder("Exception from getJobWork final block")
									.append(e.getMessage()).toString());
							e.printStackTrace();
						}
					}
				}

				// The file is moved to completed even if reading it failed above; a failed move is
				// only logged.
				try {
					logger.info("Moving the consumed file this is without any error " + f.getName());
					boolean bool = fileUtil.moveFile(f, completedDirF, toDir);
					logger.info(new StringBuilder("File moved or Not to :'").append(completedDir).append("' from: '")
							.append(inProgressfileDir).append("' : ").append(bool).toString());

				} catch (Exception e) {
					logger.error("Error while mmoving the file to completed directory");
				}
			}

		} catch (Exception ex) {
			logger.error(new StringBuilder("Exception from main thread ").append(ex.getMessage()).toString());
			ex.printStackTrace();
		}
		logger.info("Exiting from thread work unit ");

		// Units from all files go into one job work, in file order and then line order.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Tells the framework which worker class runs each work unit.
	 */
	public Class<CmLoadChangeCsvWorker> getThreadWorkerClass() {
		return CmLoadChangeCsvWorker.class;
	}

	public static class CmLoadChangeCsvWorker extends CmLoadChangeCsvWorker_Gen {
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Returns the standard commit strategy bound to this worker.
			return new StandardCommitStrategy(this);
		}

		/**
		 * Records a failed application in CM_NC_ERROR_DTL with process type LOADCHANGE. When
		 * deleteRecordFlag is Y in any case, it also removes the application's row from
		 * CM_LOADCHANGE_WSS. Only the application number, account id and file name are bound. The
		 * thread, batch code, batch number, error code, row number and message are written into
		 * the SQL text directly, which is why executeWorkUnit strips quotes and colons from the
		 * message first.
		 */
		private void updateErrorDtls(String applicationNumber, String acctId, String fileName, String errorMsg,
				String errorCode, String rowNum, String deleteRecordFlag) {
			logger.info(new StringBuilder("Entering updateErrorDtls ").append(getSystemDateTime().toString()).toString());

			StringBuffer query = new StringBuffer();
			PreparedStatement preparedStatement = null;

			query.append(
					" INSERT INTO CISADM.CM_NC_ERROR_DTL(APPLICATION_NUMBER, ACCT_ID, BATCH_THREAD_NBR, FILE_NAME, ");
			query.append(" ERROR_MSG, CRE_DTTM, ERROR_CODE, ROW_NUM, BATCH_CD, BATCH_NBR, PROCESS_TYPE) ");
			query.append(new StringBuilder(" VALUES(:APPLICATION_NUMBER, :ACCT_ID , '")
					.append(getBatchThreadNumber().toString()).append("', :FILE_NAME, ").toString());

			// The message is split into chunks so that no single literal exceeds the SQL literal limit
			if (errorMsg.length() < 4000) {
				logger.info(new StringBuilder("ErrorMsg Category 1: ").append(errorMsg.length()).toString());
				query.append(new StringBuilder(" to_clob('").append(errorMsg).append("') ").toString());
			}
			// A 5000-character message falls here: its first 3999 characters go into one to_clob
			// literal and the remaining 1001 into a second, joined with ||.
			if (errorMsg.length() >= 4000 && errorMsg.length() < 8000) {
				logger.info(new StringBuilder("ErrorMsg Category 2: ").append(errorMsg.length()).toString());
				query.append(new StringBuilder(" to_clob('").append(errorMsg.substring(0, 3999))
						.append("')||to_clob('").append(errorMsg.substring(3999, errorMsg.length()))
						.append("') ").toString());
			}
			if (errorMsg.length() >= 8000 && errorMsg.length() < 12000) {
				logger.info(new StringBuilder("ErrorMsg Category 3: ").append(errorMsg.length()).toString());
				query.append(new StringBuilder(" to_clob('").append(errorMsg.substring(0, 3999))
						.append("')||to_clob('").append(errorMsg.substring(4000, 7999)).append("')||to_clob('")
						.append(errorMsg.substring(8000, errorMsg.length())).append("') ").toString());
			}

			// The row number is the zero-based line number text from the file, and CRE_DTTM comes
			// from the database clock.
			query.append(new StringBuilder(" , current_timestamp, '").append(errorCode).append("', '").append(rowNum)
					.append("','").append(getBatchControlId().getIdValue().toString()).append("', '")
					.append(getBatchNumber().toString()).append("', 'LOADCHANGE' ) ").toString());

			logger.info(new StringBuilder("Query Insert Error Detais ").append(query.toString()).toString());
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
			preparedStatement.bindString("ACCT_ID", acctId, "ACCT_ID");
			preparedStatement.bindString("FILE_NAME", fileName, "FILE_NAME");
			preparedStatement.executeUpdate();
			logger.info("Entry inserted into CM_NC_ERROR_DTL");
			// The buffer is cleared so that the optional DELETE below can reuse it.
			query.delete(0, query.length());

			logger.info(new StringBuilder("Delete Record Flag is ").append(deleteRecordFlag).toString());
			// executeWorkUnit passes Y only after insertData has succeeded, so this deletes a row
			// that this unit staged itself.
			if (deleteRecordFlag.equalsIgnoreCase("Y")) {
				query.append(" DELETE FROM CISADM.CM_LOADCHANGE_WSS WHERE APPLICATION_NUMBER=:APPLICATION_NUMBER ");
				logger.info(new StringBuilder("Query delete ").append(query.toString()).toString());
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
				preparedStatement.executeUpdate();
				logger.info("Entry deleted from CM_LOADCHANGE_WSS");
			}

			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}

			logger.info(new StringBuilder("Exiting updateErrorDtls ").append(getSystemDateTime().toString()).toString());
		}

		/**
		 * Builds a TO_DATE expression with the value written inline in the SQL text, or the
		 * literal null for a blank value.
		 */
		public String returnDate(String datee) {

			if (isBlankOrNull(datee)) {
				return " null ";
			} else {
				return new StringBuilder(" TO_DATE('").append(datee.trim()).append("','MM/DD/YYYY') ").toString();
			}
		}

		/**
		 * Returns a TO_DATE over a named bind for a non-blank date and the literal null otherwise.
		 * bindDate uses the same blank test, so a bind is supplied exactly when its placeholder is
		 * in the SQL.
		 */
		private String dateExpression(String datee, String bindName) {
			if (isBlankOrNull(datee)) {
				return " null ";
			}
			return new StringBuilder(" TO_DATE(:").append(bindName).append(",'MM/DD/YYYY') ").toString();
		}

		/**
		 * Trims the date before binding it; a blank or null value binds nothing, because
		 * dateExpression left no placeholder for it.
		 */
		private void bindDate(PreparedStatement preparedStatement, String bindName, String datee) {
			if (!isBlankOrNull(datee)) {
				preparedStatement.bindString(bindName, datee.trim(), bindName);
			}
		}

		/**
		 * Inserts one staged row with STATUS_FLAG P from the 33-entry list built in
		 * executeWorkUnit. Index i is column i of the file line, index 30 is the line number and
		 * index 32 is the file name; column 0 of the file is not stored. The dates at indexes 8,
		 * 21, 25 and 27 must be in month/day/four-digit-year form for TO_DATE. Every other value
		 * is bound as a string, leaving conversion to the database.
		 */
		private void insertData(ArrayList<String> record) throws Exception {
			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;
			PreparedStatement preparedStatement = null;

			query.append(" INSERT INTO CISADM.CM_LOADCHANGE_WSS( ");
			query.append(
					" SDO_CODE, CIRCLE_NAME, SDO_NAME, LOAD_REDUCTION_EXTENSION_FLG, APPLICATION_NUMBER, ACCT_ID, NAME, APPLIED_DT, APPLIED_LOAD,  ");
			query.append(
					" PROCESSING_FEE, ACD_CHARGES, METER_INSTALLATION_CHARGES, METER_EQUIPMENT_CHARGES,  METER_COST_CHARGES, METER_TESTING_CHARGES, SERVICE_CONNECTION_CHARGES, TOTAL_INITIAL_PAY_AMT, ");
			query.append(
					" PAY_MODE, EXTERNAL_REFERENCE_ID, INITIAL_PAY_RECEIPT_NO, INITIAL_PAY_RECEIPT_DT, OTHER_PAYMENT_AMT, OTHER_RECEIPT_NO, OTHER_PAY_DESCR, ");
			query.append(
					" OTHER_PAY_RECEIPT_DT, SCO_NUMBER,  SCO_ISSUE_DT, CONTRACT_DEMAND, ESTIMATE_NUMBER,  ");
			query.append(
					" CRE_DTTM, BATCH_CD, BATCH_NBR, BATCH_THREAD_NBR, ROW_NUM, FILE_NAME, STATUS_FLAG) VALUES ( ");
			query.append(
					new StringBuilder(
							" :SDO_CODE, :CIRCLE_NAME, :SDO_NAME, :LOAD_REDUCTION_EXTENSION_FLG, :APPLICATION_NUMBER, :ACCT_ID, :NAME, ")
							.append(dateExpression(record.get(8), "APPLIED_DT")).append(", :APPLIED_LOAD,  ").toString());
			query.append(
					" :PROCESSING_FEE, :ACD_CHARGES, :METER_INSTALLATION_CHARGES, :METER_EQUIPMENT_CHARGES, :METER_COST_CHARGES, :METER_TESTING_CHARGES, :SERVICE_CONNECTION_CHARGES, :TOTAL_INITIAL_PAY_AMT, ");
			query.append(new StringBuilder(" :PAY_MODE, :EXTERNAL_REFERENCE_ID, :INITIAL_PAY_RECEIPT_NO, ")
					.append(dateExpression(record.get(21), "INITIAL_PAY_RECEIPT_DT")).append(" , :OTHER_PAYMENT_AMT, :OTHER_RECEIPT_NO, :OTHER_PAY_DESCR, ")
					.toString());
			query.append(new StringBuilder("  ").append(dateExpression(record.get(25), "OTHER_PAY_RECEIPT_DT"))
					.append(" , :SCO_NUMBER,  ").append(dateExpression(record.get(27), "SCO_ISSUE_DT"))
					.append(" , :CONTRACT_DEMAND, :ESTIMATE_NUMBER,  ").toString());
			// The batch code, batch number, thread number and line number are written into the SQL
			// text; CRE_DTTM uses SYSDATE.
			query.append(new StringBuilder("  SYSDATE, '").append(getBatchControlId().getIdValue().trim())
					.append("', '").append(getBatchNumber().toString()).append("', '")
					.append(getBatchThreadNumber().toString()).append("', '").append(record.get(30))
					.append("', :FILE_NAME, 'P') ").toString());

			logger.info(query.toString());

			preparedStatement = createPreparedStatement(query.toString());

			preparedStatement.bindString("SDO_CODE", record.get(1), "SDO_CODE");
			preparedStatement.bindString("CIRCLE_NAME", record.get(2), "CIRCLE_NAME");
			preparedStatement.bindString("SDO_NAME", record.get(3), "SDO_NAME");
			preparedStatement.bindString("LOAD_REDUCTION_EXTENSION_FLG", record.get(4), "LOAD_REDUCTION_EXTENSION_FLG");
			preparedStatement.bindString("APPLICATION_NUMBER", record.get(5), "APPLICATION_NUMBER");
			preparedStatement.bindString("ACCT_ID", record.get(6), "ACCT_ID");
			preparedStatement.bindString("NAME", record.get(7), "NAME");
			preparedStatement.bindString("APPLIED_LOAD", record.get(9), "APPLIED_LOAD");
			preparedStatement.bindString("PROCESSING_FEE", record.get(10), "PROCESSING_FEE");
			preparedStatement.bindString("ACD_CHARGES", record.get(11), "ACD_CHARGES");
			preparedStatement.bindString("METER_INSTALLATION_CHARGES", record.get(12), "METER_INSTALLATION_CHARGES");
			preparedStatement.bindString("METER_EQUIPMENT_CHARGES", record.get(13), "METER_EQUIPMENT_CHARGES");
			preparedStatement.bindString("METER_COST_CHARGES", record.get(14), "METER_COST_CHARGES");
			preparedStatement.bindString("METER_TESTING_CHARGES", record.get(15), "METER_TESTING_CHARGES");
			preparedStatement.bindString("SERVICE_CONNECTION_CHARGES", record.get(16), "SERVICE_CONNECTION_CHARGES");
			preparedStatement.bindString("TOTAL_INITIAL_PAY_AMT", record.get(17), "TOTAL_INITIAL_PAY_AMT");
			preparedStatement.bindString("PAY_MODE", record.get(18), "PAY_MODE");
			preparedStatement.bindString("EXTERNAL_REFERENCE_ID", record.get(19), "EXTERNAL_REFERENCE_ID");
			preparedStatement.bindString("INITIAL_PAY_RECEIPT_NO", record.get(20), "INITIAL_PAY_RECEIPT_NO");
			preparedStatement.bindString("OTHER_PAYMENT_AMT", record.get(22), "OTHER_PAYMENT_AMT");
			preparedStatement.bindString("OTHER_RECEIPT_NO", record.get(23), "OTHER_RECEIPT_NO");
			preparedStatement.bindString("OTHER_PAY_DESCR", record.get(24), "OTHER_PAY_DESCR");
			preparedStatement.bindString("SCO_NUMBER", record.get(26), "SCO_NUMBER");
			preparedStatement.bindString("CONTRACT_DEMAND", record.get(28), "CONTRACT_DEMAND");
			preparedStatement.bindString("ESTIMATE_NUMBER", record.get(29), "ESTIMATE_NUMBER");
			preparedStatement.bindString("FILE_NAME", record.get(32), "FILE_NAME");
			bindDate(preparedStatement, "APPLIED_DT", record.get(8));
			bindDate(preparedStatement, "INITIAL_PAY_RECEIPT_DT", record.get(21));
			bindDate(preparedStatement, "OTHER_PAY_RECEIPT_DT", record.get(25));
			bindDate(preparedStatement, "SCO_ISSUE_DT", record.get(27));

			// Any database error propagates to executeWorkUnit, which records it under code A-00.
			preparedStatement.executeUpdate();
			logger.info("After executing  query insert successful");

			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}

		}

		/**
		 * Raises the message as a framework error, passed to customMessage as up to five
		 * 30-character pieces. A 75-character message becomes pieces of 30, 30 and 15 characters;
		 * anything past 150 characters is dropped.
		 */
		public void throwError(String errorMsg) {

			logger.info(errorMsg);
			logger.info(new StringBuilder("Message Length ").append(errorMsg.length()).toString());

			if (errorMsg.length() < 30) {
				logger.error("Error 1 less than 30 ");
				addError(MessageRepository.customMessage(errorMsg, "", "", "", ""));
			}
			if (errorMsg.length() >= 30 && errorMsg.length() < 60) {
				logger.error("Error 2 between 30 and 60 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30),
						errorMsg.substring(30, errorMsg.length()), "", "", ""));
			}
			if (errorMsg.length() >= 60 && errorMsg.length() < 90) {
				logger.error("Error 3 between 60 and 90 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),
						errorMsg.substring(60, errorMsg.length()), "", ""));
			}
			if (errorMsg.length() >= 90 && errorMsg.length() < 120) {
				logger.error("Error 4 between 90 and 120 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),
						errorMsg.substring(60, 90), errorMsg.substring(90, errorMsg.length()), ""));
			}
			if (errorMsg.length() >= 120 && errorMsg.length() < 150) {
				logger.error("Error 5 between 120 and 150 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),
						errorMsg.substring(60, 90), errorMsg.substring(90, 120),
						errorMsg.substring(120, errorMsg.length())));
			}
			if (errorMsg.length() >= 150) {
				logger.error("Error 6 > 150 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),
						errorMsg.substring(60, 90), errorMsg.substring(90, 120), errorMsg.substring(120, 150)));
			}

		}

		/**
		 * Processes one application and returns true whenever it completes; failures are recorded
		 * in CM_NC_ERROR_DTL rather than reported through the return value. The steps run in a
		 * fixed order: first validation, insert, second validation, service script, status update.
		 * Each step runs only while errorFlg is still N, so the first failure supplies errorCode
		 * and errorMsg.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			// process the particular work unit
			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			ArrayList<String> recordMap = new ArrayList<>();

			CmNewConWss_Id appNo = (CmNewConWss_Id) unit.getPrimaryId();
			String applicationNumber = appNo.getIdValue().toString();

			// Keys 0 to 32 are copied in order, so index i in recordMap matches supplemental key i
			// as set in getJobWork.
			for (int i = 0; i <= 32; i++) {
				recordMap.add((String) unit.getSupplementallData(Integer.valueOf(i)));
				logger.info(new StringBuilder("Supplementary Data Path ").append(i).append(" ")
						.append((String) unit.getSupplementallData(Integer.valueOf(i))).toString());

			}

			logger.info(new StringBuilder("Application Number ").append(applicationNumber).toString());
			logger.info(new StringBuilder("Line Number ").append(recordMap.get(30)).toString());

			// Variable Declaration
			String errorFlg = null;
			String errorMsg = null;
			String errorCode = null;
			String statusFlag = null;
			String acctId = null;
			String caseId = null;
			String saId = null;
			String errorCodeSS = null;
			String errorMsgSS = null;
			String deleteRecord = null;
			String saTypeCd = null;
			String spTypeCd = null;
			String custClCd = null;
			String spId = null;

			// The account id from the file is the default; on success the service script's value
			// replaces it.
			acctId = recordMap.get(6);
			logger.info(new StringBuilder("Account Id is ").append(acctId).toString());
			// Stays N until a row has been inserted, so the early VALIDATEAPP failure path never
			// tries to delete a staged row.
			deleteRecord = "N";

			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;
			PreparedStatement preparedStatement = null;

			// Writing code for validation
			errorFlg = "N";
			logger.info(new StringBuilder("Application Number ").append(applicationNumber).toString());
			// The first validation uses mode VALIDATEAPP with only the application number and the
			// current user's id; the ERROR_FLG of the row it returns decides the path.
			query.append(new StringBuilder(
					"SELECT ERROR_FLG, ERROR_MSG, ERROR_CODE FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_LOADCHANGE('VALIDATEAPP', :APPLICATION_NUMBER, null, null, '")
							.append(getActiveContextUser().getId().getIdValue())
							.append("', null, null, null, null,null,null,null,null,null,null,null))").toString());
			logger.info(new StringBuilder("Query Validate ").append(query.toString()).toString());
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
			row = preparedStatement.firstRow();

			// if Validate function returns Y
			if (row.get("ERROR_FLG").toString().trim().equalsIgnoreCase("Y")) {
				logger.info(new StringBuilder("Error Flg  is ").append(row.get("ERROR_FLG").toString().trim())
						.toString());

				errorFlg = "Y";
				errorMsg = row.get("ERROR_MSG").toString().trim();
				errorCode = row.get("ERROR_CODE").toString().trim();

				logger.info(new StringBuilder("Error Msg ").append(errorMsg).toString());
				logger.info(new StringBuilder("Error Code ").append(errorCode).toString());
				// if Validate function returns N
			} else {
				logger.info("Error Flg is N");

				try {
					// Runs only when VALIDATEAPP passed; an exception becomes code A-00 with the
					// exception's message.
					insertData(recordMap);
				} catch (Exception e) {
					logger.info("Entered into insert error block ");
					logger.error(e.getMessage());
					errorCode = "A-00";
					errorMsg = e.getMessage();
					errorFlg = "Y";
					logger.info(new StringBuilder("Error Code ").append(errorCode).toString());
					logger.info(new StringBuilder("Error Msg ").append(errorMsg).toString());
					logger.info(new StringBuilder("Error Flg ").append(errorFlg).toString());

				}

				// The second validation, mode VALIDATELOADCHANGE, runs only after a successful
				// insert. It also returns the SA_TYPE_CD, SP_TYPE_CD, CUST_CL_CD, SA_ID and SP_ID
				// values used by the final update.
				if (errorFlg.equalsIgnoreCase("N")) {
					logger.info("Error Flg is N: Executing validate ENC");
					query.delete(0, query.toString().length());
					query.append(new StringBuilder(
							"SELECT ERROR_FLG, ERROR_MSG, ERROR_CODE, SA_TYPE_CD, SP_TYPE_CD, SA_ID, CUST_CL_CD, SP_ID FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_LOADCHANGE('VALIDATELOADCHANGE', :APPLICATION_NUMBER, null, null, '")
									.append(getActiveContextUser().getId().getIdValue())
									.append("', null, null, null, null,null,null,null,null,null,null,null))")
									.toString());

					logger.info(new StringBuilder("Query Validate ENC ").append(query.toString()).toString());

					preparedStatement = null;
					preparedStatement = createPreparedStatement(query.toString());
					preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
					row = null;
					row = preparedStatement.firstRow();

					logger.info(new StringBuilder("Returning Error Flag ").append(row.get("ERROR_FLG").toString().trim())
							.toString());
					if (row.get("ERROR_FLG").toString().trim().equalsIgnoreCase("Y")) {
						logger.info("Setting delete record as Y after validation from App Service");
						// The row is already inserted, so this failure asks updateErrorDtls to
						// remove it.
						deleteRecord = "Y";
						errorFlg = "Y";
						errorMsg = row.get("ERROR_MSG").toString().trim();
						errorCode = row.get("ERROR_CODE").toString().trim();
						logger.info(new StringBuilder("Error Msg Validate ENC ").append(errorMsg).toString());
						logger.info(new StringBuilder("Error Code Validate ENC ").append(errorCode).toString());

					}

					else {
						logger.info("Entered into else block no error");
						errorFlg = "N";
						saTypeCd = row.get("SA_TYPE_CD").toString();
						spTypeCd = row.get("SP_TYPE_CD").toString();
						custClCd = row.get("CUST_CL_CD").toString();
						spId = row.get("SP_ID").toString();
						saId = row.get("SA_ID").toString();

						logger.info(new StringBuilder("saTypeCd ").append(saTypeCd).toString());
						logger.info(new StringBuilder("spTypeCd ").append(spTypeCd).toString());
						logger.info(new StringBuilder("custClCd ").append(custClCd).toString());
						logger.info(new StringBuilder("spId ").append(spId).toString());
						logger.info(new StringBuilder("saId ").append(saId).toString());

					}
				}

				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}

				logger.info(new StringBuilder("Error flg  Before execution of script: ").append(errorFlg).toString());
				// The service script runs only when both validations and the insert have
				// succeeded.
				if (errorFlg.trim().equalsIgnoreCase("N")) {
					try {
						logger.info("Executing SS");

						// The script receives only the application number. It reports back
						// statusFlag, errorCode and errorMsg, plus acctId and caseId for a
						// non-failing status.
						ServiceScriptInstance newConnectionSS = ServiceScriptInstance.create("CMLCWSS");
						Element newConSSElem = newConnectionSS.getElement();
						newConSSElem.addElement("applicationNumber").setText(applicationNumber);

						ServiceScriptDispatcher.invoke(newConnectionSS);
						logger.info("After execution of SS");

						statusFlag = (String) newConnectionSS.getFieldAndMDForPath("statusFlag").getValue();
						errorCodeSS = (String) newConnectionSS.getFieldAndMDForPath("errorCode").getValue();
						errorMsgSS = (String) newConnectionSS.getFieldAndMDForPath("errorMsg").getValue();
						logger.info(new StringBuilder("Status Flag ").append(statusFlag).toString());

						// Status E in any case is a failure reported by the script; the inserted
						// row is marked for deletion.
						if (statusFlag.equalsIgnoreCase("E")) {
							logger.info("Exception Marked From SS");
							logger.info("Setting delete Record as Y when error received from SS");
							deleteRecord = "Y";
							errorFlg = "Y";
							errorMsg = errorMsgSS;
							errorCode = errorCodeSS;
							logger.info(new StringBuilder("Error Code Marked from SS  ").append(errorCode).toString());
							logger.info(new StringBuilder("Error Msg Marked From SS ").append(errorMsg).toString());

						} else {
							// For any status other than E, the account id from the script replaces
							// the one from the file.
							acctId = (String) newConnectionSS.getFieldAndMDForPath("acctId").getValue();
							caseId = (String) newConnectionSS.getFieldAndMDForPath("caseId").getValue();
							logger.info(new StringBuilder("acctId ").append(acctId).toString());
							logger.info(new StringBuilder("caseId ").append(caseId).toString());
							logger.info(new StringBuilder("errorCodeSS ").append(errorCodeSS).toString());
							logger.info(new StringBuilder("errorMsgSS ").append(errorMsgSS).toString());
						}

						// Only status C updates the staged row; any other non-E status leaves it
						// at P with no error recorded. The values captured from VALIDATELOADCHANGE
						// and the script's case id are written into the SQL text directly.
						if (statusFlag.equalsIgnoreCase("C")) {
							logger.info("Marking record as C");
							query.delete(0, query.toString().length());
							query.append(
									new StringBuilder(" UPDATE CISADM.CM_LOADCHANGE_WSS set STATUS_FLAG='")
											.append(statusFlag).append("' , SP_ID='").append(spId)
											.append("', CUST_CL_CD='").append(custClCd).append("', SA_TYPE_CD='")
											.append(saTypeCd).append("', SP_TYPE_CD='").append(spTypeCd)
											.append("',  SA_ID='").append(saId).append("',  CASE_ID='").append(caseId)
											.append("', BATCH_CD='").append(getBatchControlId().getIdValue().toString())
											.append("', BATCH_NBR='").append(getBatchNumber().toString())
											.append("', BATCH_THREAD_NBR='").append(getBatchThreadNumber().toString())
											.append("'  where APPLICATION_NUMBER=:APPLICATION_NUMBER")
											.toString());

							logger.info(new StringBuilder("Update query ").append(query.toString()).toString());

							preparedStatement = null;
							preparedStatement = createPreparedStatement(query.toString());
							preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
							preparedStatement.executeUpdate();
							logger.info("Checkpoint 3");

						}
					} catch (Exception e) {
						// Any exception from the script or the update, including one from a null
						// statusFlag, becomes code C-00 and marks the inserted row for deletion.
						logger.error(new StringBuilder("Exception ").append(e.getMessage()).toString());
						logger.info("Setting delete Record as Y unhandled exception from Script");
						deleteRecord = "Y";
						errorFlg = "Y";
						errorMsg = e.getMessage();
						errorCode = "C-00";
						logger.info(new StringBuilder("Error Msg ").append(errorMsg).toString());
						logger.info(new StringBuilder("Error Code ").append(errorCode).toString());

					}

					finally {
						if (notNull(preparedStatement)) {
							preparedStatement.close();
						}
					}

				}

			}

			logger.info(new StringBuilder("Error Flg ").append(errorFlg).toString());
			logger.info(new StringBuilder("Error Msg: ").append(errorMsg).toString());
			// The error path needs a non-null message: an exception without a message leaves
			// errorMsg null, and then nothing is recorded.
			if(notNull(errorMsg) && errorFlg.trim().equalsIgnoreCase("Y")) {
				logger.error(errorMsg);
				
				// Colons, semicolons, apostrophes and hash signs are removed because
				// updateErrorDtls puts the message inside quoted to_clob literals in the SQL text.
				// There an apostrophe would end the literal and a colon could be read as a bind
				// marker. replaceAll takes regular expressions, but none of these four characters
				// is special in one.
				errorMsg = errorMsg.replaceAll(":", "");
				errorMsg = errorMsg.replaceAll(";", "");
				errorMsg = errorMsg.replaceAll("'", "");
				errorMsg = errorMsg.replaceAll("#", "");
				
				logger.info(new StringBuilder("Application Number ").append(applicationNumber).toString());
				logger.info(new StringBuilder("File Name ").append(recordMap.get(32)).toString());
				logger.info(new StringBuilder("Error Msg ").append(errorMsg).toString());
				logger.info(new StringBuilder("Error Code ").append(errorCode).toString());
				logger.info(new StringBuilder("Line Number ").append(recordMap.get(30)).toString());
				logger.info(new StringBuilder("Delete Record Flag from mainFunction ").append(deleteRecord).toString());
				logger.info("Executing function updateErrorDtls ");
				updateErrorDtls(applicationNumber, acctId, recordMap.get(32), errorMsg, errorCode, recordMap.get(30),
						deleteRecord);

			}

			return true;
		}

	}

}
