/*
 * Builds one batch work unit per error file found in the pending directory and, per unit, turns
 * that file's rows into validation variance log records, then moves the file to the completed
 * directory. getJobWork lists the files and keys each unit by the file name without its extension.
 * Each Worker rebuilds the path from that key, creates one execution log for the file, and links
 * every inserted variance record to it. The static unit list is shared across runs, which is why
 * getJobWork empties it before refilling it.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.cm.api.lookup.SbmExecLogModeFlagLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmValidationVarianceLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmValidationVarianceLog_Id;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmErrorCodeCommonFormat extends CmErrorCodeCommonFormat_Gen {
	
	/**
	 * Scratch unit that is reassigned for each file and set to null once it has been added to the
	 * list.
	 */
	static ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
	/**
	 * Static, so the list outlives a single run; getJobWork clears it before adding the new units.
	 */
	static ArrayList threadWorkUnitList = new ArrayList();
	/**
	 * Falls back to "SOLARIS" when the os.name system property is absent.
	 */
	private static final String OPERATING_SYSTEM = System.getProperty("os.name") == null ? "SOLARIS" : System
			.getProperty("os.name");
	public static Logger logger = LoggerFactory.getLogger(CmErrorCodeCommonFormat.class);
	/**
	 * Static helper that is replaced with a fresh instance on each getJobWork call.
	 */
	static FileUtility fileUtil;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.base.api.batch.JobWorker#getJobWork()
	 */
	@Override
	public JobWork getJobWork() {
		// if thread work list is not empty from previous run then clear the
		// thread from previous run
		if (threadWorkUnitList != null && threadWorkUnitList.size() > 0) {
			threadWorkUnitList.clear();
		}

		try {

			fileUtil = null;
			String fileName_No_Ext;
			fileUtil = new FileUtility(); // Utility file for additional reusable
											// funcitonality

			// get path of the input file
			File fromDir = new File(getParameters().getPendingfileDir());
			// Each file returned here becomes exactly one work unit.
			List<File> filesList = fileUtil.getListOfERRFiles(fromDir);
			logger.info(new StringBuilder("file List").append(filesList).toString());

			for (Iterator iterator = filesList.iterator(); iterator.hasNext();) {
				File fileName = (File) iterator.next();
				fileName.getName();
				logger.info(fileName);
				// Keeps the name up to the first dot, so "AB_12.ERR" becomes "AB_12"; the worker
				// later rebuilds the path by appending ".ERR".
				fileName_No_Ext = fileName.getName().substring(0, fileName.getName().indexOf("."));
				threadWorkUnit = new ThreadWorkUnit();
				CmfileList_Id cmfileList_Id = new CmfileList_Id(fileName_No_Ext);
				threadWorkUnit.setPrimaryId(cmfileList_Id);
				threadWorkUnitList.add(threadWorkUnit);
				threadWorkUnit = null;
			}

		} catch (Exception e) {
			System.out.println(e);
			System.out.println(new StringBuilder("..").append(e).toString());
		}

		// Failures while listing are only printed, so the job still receives whatever units were
		// added before the failure, possibly none.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}

	/**
	 * Work-unit key that carries only the extension-less file name; isNull always reports false
	 * and appendContents adds nothing.
	 */
	public static final class CmfileList_Id implements Id {
		String fileName;

		public CmfileList_Id(String filename) {
			setFileName(filename);
		}

		public String getFileName() {
			return fileName;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		public boolean isNull() {
			return false;
		}

		public void appendContents(StringBuilder builder) {
		}
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmErrorCodeCommonFormat_Gen.CmErrorCodeCommonFormatWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.norritec.base.api.batch.ThreadWorker#executeWorkUnit(ThreadWorkUnit
		 * )
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			// The method always returns true, because every exception is caught and logged, so one
			// bad file does not stop the run.
			ArrayList<String> headerList = null;

			ArrayList allrowsList = null;

			String validStatus = null;
			System.out.println("");

			try {
				CmfileList_Id primaryId = (CmfileList_Id) unit.getPrimaryId();
				String fileName = primaryId.fileName;
				String[] monthAndData = fileName.split("_");
				String errorSource = "";
				// One execution log is created per file, for batch control "CMERRFMT" and the
				// current batch number, and every variance record points to its id.
				CmSbmExecLog_DTO execLogDto = new CmSbmExecLog_DTO();
				execLogDto.setBatchControl("CMERRFMT");
				execLogDto.setBatchNumber(getBatchNumber());
				CmSbmExecLog execLog = execLogDto.newEntity();

				String filePath = getParameters().getPendingfileDir() + "/" + fileName + ".ERR";
				ReadInboundFile readInboundFile = new ReadInboundFile();
				String csvContent = "";

				// A read failure only adds a warning; the rows the reader has gathered are still
				// processed.
				try {
					csvContent = readInboundFile.ReadCSVFile(filePath);
				} catch (IOException e) {
					this.addWarning(MessageRepository.fieldInvalid(e.getMessage().substring(
							e.getMessage().indexOf("Text"), e.getMessage().indexOf("Description"))));
					e.printStackTrace();
				}

				allrowsList = readInboundFile.getFiledataList();

				/****
				 * Loop through each row of the file, skipping rows with fewer
				 * than six fields
				 */
				for (int i = 0; i < allrowsList.size(); i++) {
					try {
						ArrayList<String> eachrowList = (ArrayList<String>) allrowsList.get(i);

						// Columns used are 0 field name, 2 bill id, 4 error source and 5 message
						// number; rows with fewer fields are skipped without a log entry.
						if (eachrowList.size() >= 6) {
							// A non-numeric message number throws here, and the row-level catch
							// logs it before going on to the next row.
							BigInteger msgNbr = new BigInteger(eachrowList.get(5));
							// The sequence is the 1-based row position, counting skipped rows, so
							// the third row (i = 2) gets 3.
							BigInteger seqNo = new BigInteger((i + 1) + "");
							String sbmBillId = eachrowList.get(2);
							String errSource = eachrowList.get(4);
							String fieldName = eachrowList.get(0);

							CmSbmValidationVarianceLog_Id varLogId = new CmSbmValidationVarianceLog_Id(sbmBillId,
									msgNbr, seqNo);

							CmSbmValidationVarianceLog_DTO varLogDto = new CmSbmValidationVarianceLog_DTO();
							varLogDto.setId(varLogId);

							// Source codes match case-insensitively: U is upload, E is extract and
							// D is data validation; any other value, including blank, falls to
							// bill validation.
							if (errSource.equalsIgnoreCase("U")) {
								varLogDto.setSbmExecLogModeFlag(SbmExecLogModeFlagLookup.constants.UPLOAD);

							} else if (errSource.equalsIgnoreCase("E")) {
								varLogDto.setSbmExecLogModeFlag(SbmExecLogModeFlagLookup.constants.EXTRACT);
							} else if (errSource.equalsIgnoreCase("D")) {
								varLogDto.setSbmExecLogModeFlag(SbmExecLogModeFlagLookup.constants.DATA_VALIDATION);
							} else {
								varLogDto.setSbmExecLogModeFlag(SbmExecLogModeFlagLookup.constants.BILL_VALIDATION);

							}

							varLogDto.setErrorFieldName(fieldName);
							varLogDto.setSbmExecLogId(execLog.getId());

							// An insert failure only adds a warning, and the remaining rows are
							// still processed.
							try {
								varLogDto.newEntity();
								logger.info(new StringBuilder("Varience log inserted with Id : ").append(
										varLogDto.getId()).toString());
							} catch (Exception e) {
								this.addWarning(com.norritec.base.api.batch.file.MessageRepository
										.fieldInvalid("Error while inserting into SBM VAR LOG"));
							}

						}

					} catch (RuntimeException e) {
						logger.info(new StringBuilder("Invalid Row ").append(
								describe(e)).toString());
						continue;
					}
				}
				// The file is moved once all rows have been tried, whether or not some failed; an
				// exception earlier in this block leaves it in the pending directory.
				File file = new File(getParameters().getPendingfileDir() + "/" + fileName + ".ERR");
				File fromDir = new File(getParameters().getPendingfileDir());
				File toDir = new File(getParameters().getCompletedfileDir());
				FileUtility fileUtility = new FileUtility();
				fileUtility.moveFile(file, toDir, fromDir);
				logger.info(file + " moved from " + fromDir + "to " + toDir);
			}

			catch (Exception e) {
				logger.info(e);
				logger.info(new StringBuilder("Invalid Row ").append(
						describe(e))
						.toString());
			}

			return true;
		}

		/**
		 * Returns the part of the message from "Text" up to "Description", so "x Text bad value
		 * Description y" gives "Text bad value "; otherwise it returns the exception's string
		 * form.
		 */
		private static String describe(Exception e) {
			String msg = e.getMessage();
			if (msg != null) {
				int start = msg.indexOf("Text");
				int end = msg.indexOf("Description");
				if (start >= 0 && end >= start) {
					return msg.substring(start, end);
				}
			}
			return String.valueOf(e);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.norritec.base.api.batch.ThreadWorker#initializeThreadWork(boolean)
		 */
		@Override
		public void initializeThreadWork(boolean arg0) throws ThreadAbortedException, RunAbortedException {
			super.initializeThreadWork(arg0);

		}

	}
}
