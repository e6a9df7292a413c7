package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.EncryptUtilPay;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves each .dat file from the pending folder to the in-progress folder, decrypts it to a .csv
 * when dCryptSwitch is "on", and makes one work unit per file. Workers validate and upload each
 * file, then move it to the completed or error folder.
 */
public class CmOfflinePaymentUploadBatch extends CmOfflinePaymentUploadBatch_Gen {
	// Predefined Logger
	static Logger logger = LoggerFactory.getLogger(CmOfflinePaymentUploadBatch.class);

	/******** getJobWork ******/
	public JobWork getJobWork() {
		logger.info("*** File upload for Offline Payment Started...");
		// 1. Variable declarations and definitions
		String dCryptSwitch = getParameters().getDCryptSwitch();
		String pendingfileDir = getParameters().getPendingfileDir();
		String inProgressfileDir = getParameters().getInProgressfileDir();
		java.util.List<ThreadWorkUnit> threadWorkUnitList = new java.util.ArrayList<ThreadWorkUnit>();

		try {
			// 2. Moving the file From Pending Folder to In Progress Folder
			// Folder Directory
			File fromDir = new File(pendingfileDir);
			File toDir = new File(inProgressfileDir);
			// creating instance of file Utility Class
			FileUtility fileUtil = new FileUtility();
			// getting list of .dat file
			List<File> filesList = fileUtil.getListOfDATFiles(fromDir);
			// looping through list of files to move to inprogress folder
			for (File f : filesList) {
				// A failed move is only logged. The file stays in pending and gets no work unit
				// this run, because units are built from the in-progress folder.
				boolean moved = fileUtil.moveFile(f, toDir, fromDir);
				if (moved) {
					logger.info("	File moved to :'" + inProgressfileDir + "' from: '" + pendingfileDir + "' : " + moved);
				} else {
					logger.info(" Error in moving the file");
				}
			}
			// getting list of .dat files from In Progress directory
			filesList = fileUtil.getListOfDATFiles(toDir);
			// Gets one entry per decrypted .dat when decryption is on. Otherwise it is replaced
			// below by the in-progress .dat list.
			List<File> csvfilesList = new ArrayList<File>();

			// 3. Looping through .dat files and decrypting it and saving into .csv file
			for (File f : filesList) {
				// Compared case-insensitively with "on"; any other value means no decryption.
				if (dCryptSwitch.equalsIgnoreCase("on")) {
					try {
					// creating instance of EncryptUtil
					EncryptUtilPay encUtil = new EncryptUtilPay();
					// decrypting data
					byte[] fileContent = encUtil.decrypt(encUtil.getBytesFromFile(f));
					// write decrypted file to .csv file
					// setting up path
					String pathSeperator = System.getProperty("file.separator");
					// The .csv keeps the .dat base name in the same folder, e.g. "pay1.dat" gives
					// "pay1.csv". The worker depends on this pairing to find the .dat again by
					// swapping the trailing ".csv".
					File decryptedFile = new File(
							inProgressfileDir + pathSeperator + fileUtil.retriveFileNameWithoutExt(f) + ".csv");
					FileOutputStream decrFileOutpuStream = new FileOutputStream(decryptedFile);
					decrFileOutpuStream.write(fileContent);
					try {
						decrFileOutpuStream.flush();
						decrFileOutpuStream.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					logger.info("File created and decrypted: " + decryptedFile.getAbsolutePath());
					csvfilesList.add(decryptedFile);
					} catch (Exception ex) {
						logger.error(" Error in decrypting file : " + f.getAbsolutePath());
						ex.printStackTrace();
					}
				}
			}
			// If decription is OFF then getting list of .dat files and adding it to file
			// list
			if (!dCryptSwitch.equalsIgnoreCase("on")) {
				// With decryption off, the .dat files themselves become the work units.
				csvfilesList = fileUtil.getListOfDATFiles(toDir);
			}
			// looping through every file to add as Primary Id in ThreadWorkUnit
			for (File f : csvfilesList) {
				// creating primary Id
				CmOfflinePaymnetCsvFile_Id id = new CmOfflinePaymnetCsvFile_Id(f);
				// creating objec of ThreadWorkUnit
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				// Adding primary key
				threadWorkUnit.setPrimaryId(id);
				// adding WokUnit object into list
				threadWorkUnitList.add(threadWorkUnit);
			}
		} catch (Exception ex) {
			// Exceptions are only printed. Units added before the failure are still returned and
			// processed.
			ex.printStackTrace();
		}
		logger.info("Total Number of files : " + threadWorkUnitList.size());
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}
	// End of getJobWork

	// Class to use as PrimaryId to ThreadWorkUnit Object
	public static final class CmOfflinePaymnetCsvFile_Id implements Id {
		private static final long serialVersionUID = 1L;

		/**
		 * Holds the file to process, either a decrypted .csv or a raw .dat.
		 */
		public CmOfflinePaymnetCsvFile_Id(File FileName) {
			setF(FileName);
		}

		/**
		 * A file id is never treated as null.
		 */
		public boolean isNull() {
			return false;
		}

		public void appendContents(StringBuilder arg0) {
			logger.info("String Builder Argument Value: " + arg0);
		}

		/**
		 * Package-visible; the worker reads it directly as well as through getF().
		 */
		File f;

		public File getF() {
			return f;
		}

		public void setF(File f) {
			this.f = f;
		}

	}// End of Class CmOfflinePaymnetCsvFile_Id

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/*****
	 * Class Worker
	 ******/
	public static class Worker extends CmOfflinePaymentUploadBatch_Gen.CmOfflinePaymentUploadBatchWorker_Gen {

		/**
		 * Each file is committed as its own unit, so one file's outcome does not roll back
		 * another's.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Returns CommitEveryUnitStrategy ThreadExecution Strategy
			return new CommitEveryUnitStrategy(this);
		}

		/**** executeWorkUnit ****/
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			// 1. Variable declaration & definition
			boolean batchStatus = true;
			String inProgressfileDir = getParameters().getInProgressfileDir();
			String errorfileDir = getParameters().getErrorfileDir();
			String comPletedfileDir = getParameters().getComPletedfileDir();
			logger.info("	InProgressfile Directory : " + inProgressfileDir);
			logger.info("	Errorfile  Directory: " + errorfileDir);
			logger.info("	ComPletedfile	Directory: " + comPletedfileDir);
			// Folder Directory
			File fromDir = new File(inProgressfileDir);
			File toErrDir = new File(errorfileDir);
			File toComPDir = new File(comPletedfileDir);
			// retriving primaryId from ThreadWorkunit
			CmOfflinePaymnetCsvFile_Id primaryId = (CmOfflinePaymnetCsvFile_Id) unit.getPrimaryId();
			// Captured before the try so the finally block can always move or delete this file.
			File csvFile = primaryId.getF();
			logger.info("	Retrived Primary Unit Id File: " + primaryId.f.getAbsolutePath());
			try {
				// 2. Reading Off Line Payment File
				ReadOffLinePaymentFile readOfflinePaymentFile = new ReadOffLinePaymentFile();
				// Reading CSV file after decreption
				boolean readStatus = false;
				try {
					// Backslashes become forward slashes before parsing. An IOException leaves
					// readStatus false, so the file goes to the error folder.
					readStatus = readOfflinePaymentFile
							.readCSVFile(primaryId.getF().getAbsolutePath().replace("\\", "/"));
				} catch (IOException ioException) {
					logger.error(" Error reported during closing the file after parsing");
					ioException.printStackTrace();
				}
				// 3. Data format Validations
				if (!readStatus) {
					String errMessage = " File Format is NOT valid , file Name : " + primaryId.f.getAbsolutePath();
					logger.error(errMessage);
					// Adding warning to the batch run
					addWarning(MessageRepository.fileUploadMessageForException(errMessage));
					batchStatus = false;
				}
				// 3. Success block
				else {
					// 3.1 Getting List of Records including both Header and Main
					ArrayList<ArrayList<String>> allMainRowsList = readOfflinePaymentFile.getAllrowsList();
					ArrayList<String> headerRowList = readOfflinePaymentFile.getHeaderRowList();
					// getting Batch Control Id
					String batchControlId = getBatchControlId().getIdValue().trim();
					String batchNumber = getBatchNumber().toString().trim();
					// Validation receives the error folder plus this run's batch control id and
					// number.
					OfflinePaymentDataValidation offlinePaymentDataValidation = new OfflinePaymentDataValidation(
							errorfileDir, batchControlId, batchNumber);
					// 3.2 Validating the records and returning Validation Status.
					boolean isRecordValidate = offlinePaymentDataValidation.validateRecords(allMainRowsList,
							headerRowList);
					logger.info(" Is Record Validated : " + isRecordValidate);
					// Success Block
					if (isRecordValidate) {
						// Header field 0 is the user id and field 1 the machine id, so the header
						// needs at least two fields.
						logger.info("	File Data format Validated Successfully ");
						// creating instance of business Object
						CmOfflinePaymentDataUpload dataUpload = new CmOfflinePaymentDataUpload();

						// setting header parameters on data upload
						dataUpload.setMachineId(String.valueOf(headerRowList.get(1)).trim());
						dataUpload.setUserId(String.valueOf(headerRowList.get(0)).trim());

						// 4. looping through all received array list of records
						for (int i = 0; i < allMainRowsList.size(); i++) {
							// Rows are uploaded in file order, all under this unit's commit.
							dataUpload.uploadData(allMainRowsList.get(i));
						}

						logger.info(
								" Upload process of Data for Offline Payment completed for file : " + primaryId.f.getAbsolutePath());

					} else {
						String errMessage = "Error in Data format Validation : " + primaryId.f.getAbsolutePath();
						logger.error(errMessage);
						// Adding warning to the batch run
						addWarning(MessageRepository.offlinePaymentRecordValidationFails(errMessage));
						batchStatus = false;
					}
				}

			} 
//******************Error Blocks
			catch (Exception e) {
				//Exception block
				e.printStackTrace();
				batchStatus = false;
			} 
//*****************Completion Block
			finally {
				// creating FileUtility object
				FileUtility fileUtil = new FileUtility();
				// 5.1 moving failed file to Error Folder
				if (!batchStatus) {
					// In decryption mode the .dat is the file that moves. Its name comes from the
					// .csv, e.g. "pay1.csv" gives "pay1.dat", and the temporary .csv is then
					// deleted.
					if(getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
						// getting dat file
						File errorDatFile = new File(csvFile.getAbsolutePath().replaceAll("\\.csv$", ".dat"));
						// moving file to Error Folder
						logger.info(".dat file moved to Error *****: " + fileUtil.moveFile(errorDatFile, toErrDir, fromDir));
						// deleting .csv file
						logger.info(".csv file deleted *****: " + csvFile.delete());
					}
					else {
						// Without decryption the unit file is the .dat itself, so it is moved as
						// is.
						fileUtil.moveFile(csvFile, toErrDir, fromDir);
					}
				}
				// 5.2 moving success file to Completed Folder
				else {
					if(getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
						// getting dat file
						File completedDatFile = new File(csvFile.getAbsolutePath().replaceAll("\\.csv$", ".dat"));
						// moving file to Completed Folder
						logger.info(".dat file moved to Completed *****: " + fileUtil.moveFile(completedDatFile, toComPDir, fromDir));
						// deleting .csv file
						logger.info(".csv file deleted *****: " + csvFile.delete());
					}
					else {
						fileUtil.moveFile(csvFile, toComPDir, fromDir);
					}	
				}
			}
			return batchStatus;
		}

	}
}
// end of CmOfflinePaymentUploadBatch class
