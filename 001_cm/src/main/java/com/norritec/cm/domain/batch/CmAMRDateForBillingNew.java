/*
 * Writes the same two-header semicolon extract as the older job. Here the rows come from
 * CM_AMR_DATA, filtered by the statFlag and monthYear parameters. getJobWork opens the file using
 * a path separator chosen from os.name, runs the query, writes both header lines and one line per
 * row, and then flushes and closes the writer. Failures add an error message to the run instead of
 * stopping it. The method then returns a single work unit whose worker only returns true.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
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

public class CmAMRDateForBillingNew extends CmAMRDateForBillingNew_Gen {
	private static Logger logger = LoggerFactory.getLogger(CmAMRDateForBillingNew.class);
	/**
	 * When os.name is not set, the value falls back to "SOLARIS". Only a case-insensitive
	 * "windows" substring selects the backslash separator, and every other value uses "/".
	 */
	private static final String OPERATING_SYSTEM = (System.getProperty("os.name") == null) ? "SOLARIS" : System.getProperty("os.name");

	public JobWork getJobWork() {
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		BufferedWriter bufferedWriter = null;
		File file = null;
		FileWriter fstream = null;
		String filename = this.getParameters().getOutputFileName();
		String filepath = this.getParameters().getOutputFilePath();
		logger.info("filename: " + filename);
		logger.info("filepath: " + filepath);
		StringBuffer query = new StringBuffer();
		PreparedStatement preparedStatement = null;
		List<SQLResultRow> list = null;
		try {
			if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
				file = new File(String.valueOf(filepath) + "\\" + filename);
				logger.info("***file created in Windows :" + file.getAbsolutePath());
			} else {
				file = new File(String.valueOf(filepath) + "/" + filename);
				logger.debug("***file created in SOLARIS :" + file.getAbsolutePath());
			} 
			// Both references are still null here, so the writer is always opened, replacing any
			// existing content. Running again with the same file name rewrites the file.
			if (fstream == null || bufferedWriter == null) {
				fstream = new FileWriter(file, false);
				bufferedWriter = new BufferedWriter(fstream);
			} 
		} catch (IOException e1) {
			// If opening the file fails, bufferedWriter stays null. The header write below then
			// throws, and the fetch block's catch reports that failure as a second error.
			logger.error("***error found at the time of file creation or stream creation...");
			if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
				this.addError(MessageRepository.customMessage("Invalid filePath " + filepath + "\\" + filename, "", "", "", ""));
			} else {
				this.addError(MessageRepository.customMessage("Invalid filePath " + filepath + "/" + filename, "", "", "", ""));
			} 
			logger.error("error");
			e1.printStackTrace();
		} 
		logger.info("After creating a file");
		try {
			// Both filter values are bound as strings exactly as they were submitted, so their
			// format must match the stored STAT_FLG and MONTH_YEAR values.
			query.append(" SELECT * FROM CISADM.CM_AMR_DATA WHERE STAT_FLG=:statFlag AND MONTH_YEAR=:monthYear ");
			logger.info(query.toString());
			preparedStatement = null;
			preparedStatement = this.createPreparedStatement(query.toString());
			preparedStatement.bindString("statFlag", this.getParameters().getStatFlag(), null);
			preparedStatement.bindString("monthYear", this.getParameters().getMonthYear(), null);
			list = preparedStatement.list();
			// The logged count comes from a second list() call rather than from the list that is
			// iterated below.
			long listSize = preparedStatement.list().size();
			logger.info("***extractAccount.listSize: " + listSize);
			// With zero rows, a warning naming the file is added and the file is deleted; both
			// header lines are still written to the open writer afterwards.
			if (listSize == 0L) {
				if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
					this.addWarning(MessageRepository.customMessage(String.valueOf(file.getAbsolutePath()) + " DELETED...", " ", " ", " ", " "));
					file.delete();
					logger.debug("***File deleted in Windows");
				} else {
					this.addWarning(MessageRepository.customMessage(String.valueOf(file.getAbsolutePath()) + " DELETED...", " ", " ", " ", " "));
					file.delete();
					logger.info("***File deleted     in SOLARIS");
				} 
			} 
			logger.info("Before writing a data into file");

			bufferedWriter.write("syncAMRDateforBillingData;;");
			bufferedWriter.newLine();

			bufferedWriter.write("syncAMRDateforBillingData;CIS Division;AccountId;PremisesID;ServicePointID;Manufacturer;SerialNumber;ReadDateTime;BadgeNumber;BillingSupplyType");
			bufferedWriter.newLine();

			// Each column read here must be present and non-null. A null value throws from
			// toString, the catch below logs and reports it as an error, and writing stops.
			for (SQLResultRow row : list) {
				SQLResultRow sqlResultRow = row;
				String line = null;

				// The last field is taken from a CMSTCD column, which fills the BillingSupplyType
				// header. The field order matches the header line above.
				line = "syncAMRDateforBillingData;" + sqlResultRow.get("CIS_DIVISION").toString().trim() + ";" + sqlResultRow.get("ACCT_ID").toString().trim() + ";" + sqlResultRow.get("PREM_ID").toString().trim() + ";" + sqlResultRow.get("SP_ID").toString().trim() + ";" + sqlResultRow.get("MFG_CD").toString().trim() + ";" + sqlResultRow.get("SERIAL_NBR").toString().trim() + ";" + sqlResultRow.get("SCHDATE").toString().trim() + ";" + sqlResultRow.get("BADGE_NBR").toString().trim() + ";" + sqlResultRow.get("CMSTCD").toString().trim();
				logger.info(line);
				bufferedWriter.write(line);
				bufferedWriter.newLine();
			} 
		} catch (Exception e) {
			logger.error("Exception from Fetch Data Block" + e.getLocalizedMessage());
			this.addError(MessageRepository.customMessage("Exception from Fetch Data Block " + e.getLocalizedMessage(), "", "", "", ""));
		} finally {
			if (notNull(preparedStatement))
				preparedStatement.close(); 
		} 
		// Exactly one work unit, keyed by the batch control id, is created whether the fetch
		// succeeded or failed.
		ThreadWorkUnit threadworkunit = new ThreadWorkUnit(this.getBatchControlId());
		threadWorkUnitList.add(threadworkunit);
		// The writer is flushed and closed, and then the FileWriter is closed. Any exception
		// raised here is logged, and the job work is still returned.
		try {
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
				} catch (Exception e) {
					e.printStackTrace();
				} 
				bufferedWriter.close();
				bufferedWriter = null;
			} 
			if (fstream != null) {
				fstream.close();
				fstream = null;
			} 
		} catch (Exception e) {
			logger.error("Error while closing bufferedWriter " + e.getMessage());
			e.printStackTrace();
		} 
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<CmAMRDateForBillingNew.CmAMRDateForBillingNewWorker> getThreadWorkerClass() {
		return CmAMRDateForBillingNew.CmAMRDateForBillingNewWorker.class;
	}

	public static class CmAMRDateForBillingNewWorker extends CmAMRDateForBillingNew_Gen.CmAMRDateForBillingNewWorker_Gen {
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}
		/**
		 * Returns true with no processing, because all output is produced during getJobWork.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			return true;
		}
	}
}
