/*
 * Exports payment text lines from CM_ENGAUD_PAY to a flat file as a batch job with a single work
 * unit. The job creates one ThreadWorkUnit keyed by the batch control id. The worker queries the
 * division's rows whose DATETIME is later than the last recorded run and writes their P_TEXT
 * fields to OutputFilePath/OutputFileName. In finalizeThreadWork it then records this run in
 * CM_BATCH_RUN. The writers, statement, result list and row counter are static fields, so every
 * instance in the JVM shares them between calls.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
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
import com.norritec.cm.domain.common.CommonUtils;

public class CmPayInfo extends CmPayInfo_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmPayInfo.class);

	/**
	 * Static so that writeIntoFile can open the writers and finalizeThreadWork can close whichever
	 * one is still held.
	 */
	private static FileWriter fileWriter;

	private static BufferedWriter buffWriter;
	private static List<SQLResultRow> sqlRowList;
	private static PreparedStatement preparedStatement = null;

	/**
	 * Counts the rows handled in the current writeIntoFile call, skipped rows included; a value of
	 * zero selects overwrite mode for the output file.
	 */
	private static int count = 0;
	private static int fileCounter = 0;

	/**
	 * Drops the result list and closes the shared statement. It is called before a new statement
	 * is created, so none left from an earlier call stays open, and again after the file is
	 * written.
	 */
	static void closeDBConnection() {

		sqlRowList = null;

		if (preparedStatement != null) {
			preparedStatement.close();
			preparedStatement = null;
		}

	}

	/**
	 * Clears any result list left in the static field by an earlier instance.
	 */
	public CmPayInfo() {
		sqlRowList = null;
	}

	/**
	 * The job's work is a single unit whose primary id is the batch control id, so the query and
	 * the file write happen in one executeWorkUnit call.
	 */
	@Override
	public JobWork getJobWork() {
		
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();

		threadWorkUnit.setPrimaryId(getBatchControlId());
		
		threadWorkUnitList.add(threadWorkUnit);
		
		return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<CmPayInfoWorker> getThreadWorkerClass() {
		return CmPayInfoWorker.class;
	}

	public static class CmPayInfoWorker extends CmPayInfoWorker_Gen {

		// Constructor
		public CmPayInfoWorker() {
		}

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Builds and runs the query, writes the rows, then releases the statement. It returns true
		 * whenever it completes; write failures come out of writeIntoFile as RunAbortedException.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("IN executeWorkUnit method ****1.7***");

			StringBuilder query = new StringBuilder();

			queryGeneration(query);

			logger.info("Fired Query***** ***" + query);

			closeDBConnection();

			preparedStatement = createPreparedStatement(query.toString());
			// :batchCd appears three times in the query but is bound once by name. The division is
			// trimmed so that surrounding spaces in the parameter don't miss the DISCOM match.
			preparedStatement.bindString("CISDIV", String.valueOf(getParameters().getDivision().trim()), "DISCOM");
			preparedStatement.bindString("batchCd", String.valueOf(getBatchControlId().getIdValue()), "BATCH_CD");

			sqlRowList = preparedStatement.list();

			query = null;

			writeIntoFile();

			closeDBConnection();

			return true;
		}

		/**
		 * The lower bound is the stored time in cm_batch_run for the highest batch_nbr in
		 * ci_batch_run with run_status 40. If that yields null, the from_dt of the batch_nbr 0 row
		 * is used instead. Both sides are YYYYMMDD:HH24:MI:SS text, which is fixed-width with the
		 * largest unit first, so comparing the strings orders them as times. If neither bound
		 * exists, the comparison is null and no rows are returned.
		 */
		private void queryGeneration(StringBuilder query) {
			query.append(" SELECT * FROM CM_ENGAUD_PAY ");
			query.append(" WHERE DISCOM =:CISDIV ");
			query.append("   AND to_char(DATETIME , 'YYYYMMDD:HH24:MI:SS') > ");
			query.append("     (SELECT nvl(  ");
			query.append("       (SELECT to_char(BATCH_BUS_DT,   'YYYYMMDD:HH24:MI:SS')  ");
			query.append("        FROM cm_batch_run  ");
			query.append("        WHERE batch_cd = :batchCd  ");
			query.append("        AND batch_nbr =  ");
			query.append("         (SELECT MAX(batch_nbr)  ");
			query.append("          FROM ci_batch_run  ");
			query.append("          WHERE batch_cd = :batchCd  ");
			query.append("          AND run_status = 40)),  ");
			query.append("           (SELECT to_char(from_dt,    'YYYYMMDD:HH24:MI:SS')  ");
			query.append("          FROM cm_batch_run  ");
			query.append("          WHERE batch_cd = :batchCd  ");
			query.append("          AND batch_nbr = 0)  ");
			query.append("       )   ");
			query.append("     FROM dual)  ");
		}

		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {

			try {
				// Records this run in CM_BATCH_RUN, which the query reads to set the lower bound
				// for later runs. Only thread 1 adds it, so a run has one row.
				if (getBatchThreadNumber().intValue() == 1) {
					insertBatchRunInformation();
				}

				sqlRowList = null;

				// Closes any writer still held in the static fields before saveChanges runs.
				if (buffWriter != null) {
					buffWriter.close();
				}
				buffWriter = null;

				if (fileWriter != null) {
					fileWriter.close();
				}
				fileWriter = null;

				saveChanges();
			}

			catch (IOException e) {

				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
				// An IOException while closing the writers aborts the whole run.
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}
			super.finalizeThreadWork();
		}

		/**
		 * Writes each row's P_TEXT as one line in which every field, the last included, is
		 * followed by a comma, and then a newline. A row is left out when its checked data columns
		 * are all empty. Any exception becomes RunAbortedException.
		 */
		public void writeIntoFile() {
			String filepath = getParameters().getOutputFilePath();
			String filename = getParameters().getOutputFileName();

			try {

				File billFile = new File(filepath + "/" + filename);
				count = 0;

				// An empty result never enters the loop, so the existing file is neither created
				// nor truncated.
				for (SQLResultRow row : sqlRowList) {
					boolean write = true;

					// First row overwrites the file, later rows append to it
					if (count == 0) {
						fileWriter = new FileWriter(billFile);
						buffWriter = new BufferedWriter(fileWriter);
					} else {
						fileWriter = new FileWriter(billFile, true);
						buffWriter = new BufferedWriter(fileWriter);
					}

					String ftLine = row.getString("P_TEXT");

					logger.info("P_TEXT********" + ftLine);

					// String.split drops trailing empty fields, so a line ending in empty fields
					// yields a shorter array. Indexing column 26, or column 30 for other types,
					// then throws ArrayIndexOutOfBoundsException, and the catch aborts the run.
					String[] columns = ftLine.split(",");

					logger.info("Array Length***" + columns.length);

					for (String value : columns) {

						String empty = "";

						String zero = "0";

						String spaceEmpty = " ";

						// The skip test reads only columns, never value, so it fires on the first
						// field or not at all. BS, BX, AD and AX rows are dropped when columns 12
						// to 17 and 19 to 26 are all empty. Other record types also need 28 to 30
						// empty. Column 18 is never checked.
						if (columns[0].equals("BS") || columns[0].equals("BX") || columns[0].equals("AD") || columns[0].equals("AX")) {

							if (columns[12].equals(empty) && columns[13].equals(empty) && columns[14].equals(empty)
									&& columns[15].equals(empty) && columns[16].equals(empty)
									&& columns[17].equals(empty) && columns[19].equals(empty)
									&& columns[20].equals(empty) && columns[21].equals(empty)
									&& columns[22].equals(empty) && columns[23].equals(empty)
									&& columns[24].equals(empty) && columns[25].equals(empty)
									&& columns[26].equals(empty)) {

								write = false;

								break;
							}

							buffWriter.write(CommonUtils.CheckNull(value));
							buffWriter.append(',');
						}

						else {
							logger.info("In ELSE");
							if (columns[12].equals(empty) && columns[13].equals(empty) && columns[14].equals(empty)
									&& columns[15].equals(empty) && columns[16].equals(empty)
									&& columns[17].equals(empty) && columns[19].equals(empty)
									&& columns[20].equals(empty) && columns[21].equals(empty)
									&& columns[22].equals(empty) && columns[23].equals(empty)
									&& columns[24].equals(empty) && columns[25].equals(empty)
									&& columns[26].equals(empty) && columns[28].equals(empty)
									&& columns[29].equals(empty) && columns[30].equals(empty)) {

								logger.info("In else");
								write = false;

								break;
							}

							buffWriter.write(CommonUtils.CheckNull(value));
							buffWriter.append(',');
						}

					}

					// Closing here flushes the buffered line before the next row reopens the file
					// in append mode.
					if (write) {

						buffWriter.newLine();

						if (buffWriter != null) {
							buffWriter.close();
						}
						buffWriter = null;

						if (fileWriter != null) {
							fileWriter.close();
						}
						fileWriter = null;
					}

					// Skipped rows are counted too, so only the first row of the list opens the
					// file in overwrite mode.
					count++;

					logger.info("Counter***********" + count);

				}

			} catch (Exception e) {

				logger.info(e.getMessage());
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}

			logger.info("Total No of rows coming from DB is******" + sqlRowList.size());

			sqlRowList = null;
			logger.info("fileCounter*******" + (fileCounter + 1));
		}

		/**
		 * Stores the batch code, the batch number, the process date-time as YYYYMMDD:HH24:MI:SS
		 * text and an empty fourth column. That text is what the query's lower bound compares
		 * against on later runs.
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
}
