/*
 * Runs a file upload batch in two phases. getJobWork moves files from the pending directory to the
 * in-progress directory and, when the decrypt switch is on, decrypts each one into a .csv file
 * beside it; it then makes one work unit per CSV file, each wrapping the File in a
 * CmSbmCsvFile2_Id. executeWorkUnit then handles one file: it reads the file, checks the record
 * count in the header, validates every row and uploads the rows only if validation passed. Finally
 * it moves the file, or its .dat source when decryption is on, to the error or completed
 * directory. Both phases read the directories and the switch from job parameters on their own.
 */
package com.norritec.cm.domain.cmri.upload.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.cm.domain.cmri.upload.bussComp.CmCmriDataUploadBussComp;
import com.norritec.cm.domain.cmri.upload.bussComp.CmCmriFileValidation;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.download.batch.EncryptUtil;
import com.norritec.cm.domain.sbm.upload.batch.CmSBMDataUploadBatch;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.cm.domain.util.ReadSBMInboundFile;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmCmriDataUploadBatch extends CmCmriDataUploadBatch_Gen {
	
	private static final Logger logger = LoggerFactory.getLogger(CmSBMDataUploadBatch.class);
	

	/**
	 * Falls back to "SOLARIS" when os.name is unset; the value is only checked for "windows" to
	 * pick the path separator.
	 */
	private static final String OPERATING_SYSTEM = (System.getProperty("os.name")==null)?"SOLARIS":System.getProperty("os.name");
/**
 * Moves the pending files to the in-progress directory, decrypts them when
 * required and creates one work unit per CSV file.
 */

	@Override
	public JobWork getJobWork() {
		logger.info("*** File upload process Started CMRI  getJobWork()..............>>>>");

		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		
		// The switch is compared case-insensitively with "on" after trimming, so "ON" or " On "
		// also turn decryption on.
		final String dCryptSwitch = getParameters().getDCryptSwitch().trim();
		final String pendingfileDir = getParameters().getPendingfileDir().trim();  
		final String inProgressfileDir = getParameters().getInProgressfileDir().trim();
		final String errorfileDir = getParameters().getErrorfileDir().trim();		
		
				
		FileUtility fileUtil = new FileUtility();
		FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id(
				"SBM_ENT_MAP"); 

		// These feature configuration lookups are outside the try below, so any exception they
		// raise leaves getJobWork instead of being caught and printed.
		FeatureConfigurationOption UplaodIV = new FeatureConfigurationOption_Id(
				featureConfiguration_Id, "UPIV",
				BigInteger.valueOf(50)).getEntity();
		final String uplaodIV = UplaodIV.getValue().trim();

		FeatureConfigurationOption encrytionKey = new FeatureConfigurationOption_Id(
				featureConfiguration_Id, "UPKY",
				BigInteger.valueOf(45)).getEntity();

		final String encrytionKeyVal = encrytionKey.getValue().trim();
		
		try {
			File fromDir = new File(pendingfileDir);
			File toDir = new File(inProgressfileDir);
			File errDir = new File(errorfileDir);

			List<File> filesList = fileUtil.getListOfDATFiles(fromDir);

			for (File f : filesList) {
				/* Move the files from pending to Inprogress */
				boolean moved;
				// The move result is only logged; a file that fails to move stays in pending and
				// is not picked up by the listing of the in-progress directory below.
				moved = fileUtil.moveFile(f, toDir, fromDir);
				logger.info("File moved or Not to :'" + inProgressfileDir
						+ "' from: '" + pendingfileDir + "' : " + moved);
			}

			// Assign reference to the file from right directory:
			filesList = fileUtil.getListOfDATFiles(toDir);
			// Only filled on the decrypt path; without decryption it is replaced by the CSV
			// listing after the loop.
			List<File> csvfilesList = new ArrayList<File>();
			File filePath = null;
			for (File f : filesList) {

				if (dCryptSwitch.equalsIgnoreCase("on")) {
					byte[] fileContent;
					FileOutputStream decrFileOutpuStream;

					try {
						EncryptUtil encUtil = new EncryptUtil();
						byte[] encFileContent = encUtil.getBytesFromFile(f);

						fileContent = encUtil.decrypt(encFileContent,
								encrytionKeyVal, uplaodIV);

						// For example, if inProgressfileDir is "/data/inprog" and
						// retriveFileNameWithoutExt returns "A1", the output is
						// "/data/inprog/A1.csv" (with "\\" on Windows).
						if(OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1 ) {
							filePath = new File(inProgressfileDir + "\\"+fileUtil.retriveFileNameWithoutExt(f) + ".csv");
						}else{
							filePath = new File(inProgressfileDir + "/"+fileUtil.retriveFileNameWithoutExt(f) + ".csv");
						}							
						// The .dat file is left in the in-progress directory because the worker
						// later moves it in place of the .csv; an existing .csv of the same name
						// is overwritten.
						decrFileOutpuStream = new FileOutputStream(filePath);
						decrFileOutpuStream.write(fileContent);
						decrFileOutpuStream.flush();
						decrFileOutpuStream.close();
						csvfilesList.add(filePath);

						logger.info("File created and decrypted successfuly: "
								+ filePath.getAbsolutePath());
					} catch (Exception ex) {
						// A file that fails to decrypt goes straight to the error directory with a
						// warning, and no work unit is created for it.
						fileUtil.moveFile(f, errDir, toDir);
						addWarning(MessageRepository.fileUploadMessageForException("Error in file decypt:"+fileUtil.retriveFileNameWithoutExt(f)));
						logger.info("************Error while dcrypt file:::::::::::::::::::::::"+fileUtil.retriveFileNameWithoutExt(f));
					}
				}
			}
			
	

			// With decryption off, units come from whatever CSV files are already in the
			// in-progress directory.
			if(!dCryptSwitch.equalsIgnoreCase("on"))
			csvfilesList = fileUtil.getListOfCSVFiles(toDir);

			
			for (File f : csvfilesList) {
				CmSbmCsvFile2_Id id = new CmSbmCsvFile2_Id(f);
				threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(id);
				threadWorkUnitList.add(threadWorkUnit);
			}

		} catch (Exception ex) {
			// The exception is only printed, and the job still returns the units added before the
			// failure, possibly none.
			ex.printStackTrace();
		}

		logger.info("*** File upload process End  getJobWork().....");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<CmCmriDataUploadBatchWorker> getThreadWorkerClass() {
		return CmCmriDataUploadBatchWorker.class;
	}

	/**
	 * Carries the File from getJobWork to the worker; isNull always returns false.
	 */
	public static final class CmSbmCsvFile2_Id implements Id {
		private static final long serialVersionUID = 1L;
		File f;

		public CmSbmCsvFile2_Id(File FileName) {
			this.setF(FileName);
		}

		@Override
		public boolean isNull() {
			return false;
		}

		@Override
		public void appendContents(StringBuilder arg0) {
			logger.info("String Builder Argument Value: " + arg0);
		}

		public File getF() {
			return f;
		}

		public void setF(File f) {
			this.f = f;
		}
	}


	public static class CmCmriDataUploadBatchWorker extends
			CmCmriDataUploadBatchWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Each work unit, meaning each file, is committed on its own.
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Per-worker state that is overwritten at the start of every executeWorkUnit call.
		 */
		CmSbmCsvFile2_Id primaryId = null;
		String dCryptSwitch = null;
		String pendingfileDir = null;
		String inProgressfileDir = null;
		String errorfileDir = null;
				
		String comPletedfileDir = null;
		BigInteger version ;
		ArrayList fileDataList = new ArrayList();

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			logger.info("executeWorkUnit:::::::::::::::::::::::");
			boolean batchStatus = true;
			CmCmriDataUploadBussComp dataUploadToCMtables = null;
			
			// Re-read for each unit and not trimmed here; only the switch is trimmed, at the
			// points where it is compared with "ON".
			dCryptSwitch = getParameters().getDCryptSwitch();
			pendingfileDir = getParameters().getPendingfileDir(); 
			inProgressfileDir = getParameters().getInProgressfileDir();
			errorfileDir = getParameters().getErrorfileDir();			
			comPletedfileDir = getParameters().getComPletedfileDir();
			version = getParameters().getVersion();
			
			boolean recordSizeFlag = true;

			File fromDir = new File(inProgressfileDir);
			File toErrDir = new File(errorfileDir);
			File toComPDir = new File(comPletedfileDir);

						
			primaryId = (CmSbmCsvFile2_Id) unit.getPrimaryId();

			logger.info("retrived Primary Unit Id File: "
					+ primaryId.f.getAbsolutePath());
			addWarning(MessageRepository.fileCurrenlyworkingWithInCurrentUnit(primaryId.f.getName()));

			String fileStatus = null;
			ReadSBMInboundFile readSBMInboundCsvFile = new ReadSBMInboundFile();

			// Take the data from CSV file
			try {

				// Backslashes are turned into forward slashes before reading. If reading fails,
				// only a warning is added, and processing goes on with whatever lists the reader
				// holds.
				fileStatus = readSBMInboundCsvFile
						.readCSVFile((primaryId.getF().getAbsolutePath())
								.replace("\\", "/"));
			} catch (Exception e) {
				logger.error("Error in Read CSV file::::::::::::::::::::::::::::: "
						+ e.getMessage());
				addWarning(MessageRepository.fileUploadMessageForException("Error in Read CSV file"));
			}
			logger.info("File Status return val: " + fileStatus);

			ArrayList allmainDataRowsList = new ArrayList();
			ArrayList headerDataRowsList = new ArrayList();
			headerDataRowsList = readSBMInboundCsvFile.getFilefixedataList();
			allmainDataRowsList = readSBMInboundCsvFile.getFilemaindataList();
			
			
			// verify the header and details record count
			FileUtility fileWriter = new FileUtility();
			// fileDataList and allmainDataRowsList are the same list, so the header added at index
			// 0 next makes fileDataList[0] the header and the detail rows start at index 1.
			fileDataList = allmainDataRowsList;
			boolean errroFlg = false;
			boolean headerflg = true;
			allmainDataRowsList.add(0, headerDataRowsList);
			// The check runs only when the header has exactly 10 fields, and field 9 must be a
			// number string; otherwise parseInt throws outside any try. Example: header value "3"
			// with 4 entries (header plus 3 rows) gives 4-1=3 and passes, while 5 entries is a
			// mismatch.
			if (headerDataRowsList.size() == 10
					&& allmainDataRowsList.size() - 1 != Integer
							.parseInt((String) headerDataRowsList.get(9))) {
				
				 recordSizeFlag=false;
				 errroFlg=true;
				 headerflg=false;
				 // On a mismatch an 11th header field records the reason, headerflg=false is
				 // passed to every validateFile call and recordSizeFlag blocks the upload.
				 headerDataRowsList.add(10, "Difference in Header and detail data count");	
				 addWarning(MessageRepository.fileUploadMessageForException("HEADER AND DETAILS ACCOUNT COUNT MISMATCH"));
			}

			
			ArrayList<List> validatedListFinal = new ArrayList<List>();
			ArrayList validatedList = new ArrayList();
			
			File file = (File) primaryId.getF();
			FileUtility fileUtil = new FileUtility();
			String fileName = fileUtil.retriveFileNameWithoutExt(primaryId
					.getF());

			try {

				CmCmriFileValidation fileVal = new CmCmriFileValidation(
						fileName, errorfileDir, headerDataRowsList);
				logger.info("validation start:::::::::::::::::::::::::::: ");
				// Every entry, including the header at index 0, is validated with its index, and
				// the results are kept for the error file written on failure.
				for (int i = 0; i < fileDataList.size(); i++) {
					validatedList = fileVal.validateFile( (ArrayList) fileDataList.get(i),
							i, version,headerflg);
					validatedListFinal.add(validatedList);
				}
				logger.info("validation End:::::::::::::::::::::::::::: ");
				dataUploadToCMtables = new CmCmriDataUploadBussComp();
				dataUploadToCMtables.setAllHeaderDataRowsList( (ArrayList)fileDataList.get(0));

				// Rows are uploaded only when the validator reports a pass and the counts matched;
				// otherwise the else branch moves the file out.
				if (fileVal.getFilevalidationPass().equals(true) && recordSizeFlag!=false ) {

					// Upload to CM tables
					for (int j = 1; j < fileDataList.size(); j++) {

						dataUploadToCMtables.setEachRow((ArrayList) fileDataList
								.get(j));
						// errroFlg stays true once any row fails; true sends the file to the
						// error folder in finally.
						errroFlg = dataUploadToCMtables.uploadData() || errroFlg;

					}
				} else {
					/*
					 * if validation error(s) occurred the file is moved to the
					 * error folder
					 */
					if (getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
						// Only a trailing lowercase ".csv" is replaced, e.g. "/in/A1.csv" becomes
						// "/in/A1.dat"; the decrypted .csv is then deleted.
						File uplFile = new File(file.getAbsolutePath()
								.replaceAll("\\.csv$", ".dat"));
						logger.info(".dat file moved to error *******: "
								+ fileUtil.moveFile(uplFile, toErrDir, fromDir));
						logger.info(".csv file deleted *****: " + file.delete());
					} else{
						// Without decryption the CSV itself is moved, and the validation results
						// are written to the error directory.
						fileUtil.moveFile(file, toErrDir, fromDir);
						fileWriter.writeFileToDir(validatedListFinal,
								primaryId.getF(), errorfileDir);
					}
					batchStatus = false;
					// Cleared so the finally block does not move the file a second time.
					errroFlg = false;
				}
				
				} catch (Exception e) {
				// errroFlg is left as it was, so the finally block moves the file only if errroFlg
				// was already set; otherwise it stays in the in-progress directory.
				batchStatus = false;
				e.printStackTrace();
			} finally {

				/*
				 * if upload error(s) occurred the file is moved to the error
				 * folder
				 */
				if (errroFlg) {
					// Reached when an uploaded row returned true, or when an exception cut off a
					// file whose counts did not match, since the else branch clears the flag.
					if (getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
						File uplFile = new File(file.getAbsolutePath()
								.replaceAll("\\.csv$", ".dat"));
						logger.info(".dat file moved to error *****: "
								+ fileUtil.moveFile(uplFile, toErrDir, fromDir));
						logger.info(".csv file deleted *****: " + file.delete());
					} else{
				    fileWriter.writeFileToDir(validatedListFinal,
						primaryId.getF(), errorfileDir);
						fileUtil.moveFile(file, toErrDir, fromDir);}
					// Keeps the completed branch below from also moving the file.
					batchStatus = false;
				}

				/*
				 * If No validation error(s) and no exception occurred for the
				 * file..the file moved to Completed Folder
				 */
				if (batchStatus) {
					// Runs only after every row uploaded without errroFlg being set and with no
					// exception.
					if (getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
						File uplFile = new File(file.getAbsolutePath()
								.replaceAll("\\.csv$", ".dat"));
						logger.info(".dat file moved to Completed *****: "
								+ fileUtil.moveFile(uplFile, toComPDir,
										fromDir));
						logger.info(".csv file deleted *****: " + file.delete());
					} else
						fileUtil.moveFile(file, toComPDir, fromDir);

					// errroFlg is always false here, since any true value sets batchStatus to
					// false above.
					CmCmriDataUploadBussComp.setCMRILogdata(headerDataRowsList,
							errroFlg, primaryId.f.getName(),
							getSystemDateTime(), "", "");
				}
			}
			// Returns false for a validation failure, an upload failure or an exception, and true
			// only when the file went to the completed directory.
			return batchStatus;
		}
	}
}
