package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.cm.domain.CmSbmSiteInfo.SbmSiteInfoOperations;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.SBMDataUploadToCMtables;
import com.norritec.cm.domain.businesscomponent.SBMFileValidation;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmExecLog_Id;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmUploadLog_DTO;
import com.norritec.cm.domain.spotBillingMachine.execLog.CmSbmUploadLog_Id;
import com.norritec.cm.domain.util.EncryptUtil;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CMsbmDataUploadBatch extends CMsbmDataUploadBatch_Gen {
	static Logger logger = LoggerFactory.getLogger(CMsbmDataUploadBatch.class);
	/**
	 * Only used to choose the path separator. Any name not containing "windows" gets "/",
	 * including the fallback used when os.name is absent.
	 */
	private static final String OPERATING_SYSTEM = System.getProperty("os.name") == null? "SOLARIS" : System.getProperty("os.name");

	/**
	 * 
	 * This batch job finds the .dat files related to Upload files from FS from location as specified in batch parameter and
	 * creates one selectable Object(CmSbmCsvFile2_Id) containing one file for each list and returns the same
	 * This batch parameter data can be received to get the framework to process the uloading for each file in single unit worker
	 * This concept is called multi threaded job in which one unit worker can be processed for each selectionable object and this
	 * in turn will help the batch job in achieving the concept of parallel processing...
	 *
	 */
	public JobWork getJobWork() {
		logger.info("*** File upload Started...");
		/*
		 * Create a list to retrieve single select object entity thst include the
		 * file completed file path for eah unit worker and use java.io API's to
		 * to handle and uupload files to CMDB tables.
		 */
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		// --Object to hold each physical file and process the data on that in single unit worker than other files
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		
		String dCryptSwitch = getParameters().getDCryptSwitch();
		String pendingfileDir = getParameters().getPendingfileDir();
		String inProgressfileDir = getParameters().getInProgressfileDir();
		
		FileUtility fileUtil = new FileUtility();
		try {
			File fromDir = new File(pendingfileDir);
			File toDir = new File(inProgressfileDir);
			
			/**
			 * fetch all the files resides in pending file location as specified
			 * as batch parameter
			 */
			List<File> filesList = fileUtil.getListOfDATFiles(fromDir);
			
			/* move all pending file to state to In Progress state for further processing */
			for (File f : filesList) {
				boolean moved = fileUtil.moveFile(f, toDir, fromDir);
				logger.info(new StringBuilder("File moved or Not to :'").append(inProgressfileDir).append("' from: '")
						.append(pendingfileDir).append("' : ").append(moved).toString());
			}
			// The list is rebuilt from the in-progress directory, so units are made for whatever
			// that listing returns, not only the files moved just now.
			filesList = fileUtil.getListOfDATFiles(toDir);
			// If the switch is on the files needs to decrypt. after decrypt
			// create csv file again in the In progress location and use that to fetch data
			List<File> csvfilesList = new ArrayList<File>();
			for (File f : filesList) {
				// Any value other than "on", in any letter case, skips decryption. The files are
				// then used as listed in the in-progress directory.
				if (dCryptSwitch.equalsIgnoreCase("on")) { // If Encyrption switch is On, Read the dat file and convert to CSV and start to form bach worker list file by file
					try {
					EncryptUtil encUtil = new EncryptUtil();
					logger.info(new StringBuilder("Encrypt and Decrypt >>>>>>>>> ").append(f.getName()).toString());
					
					/* read bytes frm the enscrpted file and decrypt and convert to CSV and created to same path as source location */
					byte[] fileContent = encUtil.decrypt(encUtil.getBytesFromFile(f), getParameters().getFeatueConfigForEandD());
					File decryptedFile = null;
					if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
						// The CSV takes the source name without its extension and goes into the
						// in-progress directory. For example, ABC.dat becomes ABC.csv, and an
						// existing ABC.csv is overwritten.
						decryptedFile = new File(inProgressfileDir+"\\"+fileUtil.retriveFileNameWithoutExt(f)+".csv");
					} else {
						decryptedFile = new File(inProgressfileDir+ "/"+fileUtil.retriveFileNameWithoutExt(f)+".csv");
					}					
					
					FileOutputStream decrFileOutpuStream = new FileOutputStream(decryptedFile);
					decrFileOutpuStream.write(fileContent);
					try {
						decrFileOutpuStream.flush();
						decrFileOutpuStream.close();
						
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					
					logger.info(new StringBuilder("File created and decrypted: ").append(decryptedFile.getAbsolutePath()).toString());
					
					/* once converted to CSV, create unit worker for each individual csv file data LOB */
					csvfilesList.add(decryptedFile);
					} catch (Exception ex) {
						logger.error(new StringBuilder("Decryption failed, file left in progress: ").append(f.getAbsolutePath()).toString());
						ex.printStackTrace();
					}
				    
				}
			}			
			// With decryption off, the in-progress listing itself becomes the unit list.
			if (!dCryptSwitch.equalsIgnoreCase("on")) { // file decrypt switch is not on so directly use the csv files list and its content
				csvfilesList = fileUtil.getListOfDATFiles(toDir);
			}			
			// Each file becomes its own unit, so files are processed and committed independently.
			for (File f : csvfilesList) {		
				CmSbmCsvFile2_Id id = new CmSbmCsvFile2_Id(f);
				threadWorkUnit = new ThreadWorkUnit();
				//set id to store in threadWorkUnit
				threadWorkUnit.setPrimaryId(id);
				//add threadWorkUnit to above List
				threadWorkUnitList.add(threadWorkUnit);
			}
			 
		} catch (Exception ex) {
			// Any exception from listing or moving lands here before the
			// unit-building loop has run, so the job then gets an empty unit list and no file is
			// processed.
			ex.printStackTrace();
		}
		
		//create and return jobWork
		return createJobWorkForThreadWorkUnitList( threadWorkUnitList);
	}
	
	public static final class CmSbmCsvFile2_Id implements Id {
		private static final long serialVersionUID = 1L;

		public CmSbmCsvFile2_Id(File file){
			this.setF(file);
			
		}

		/**
		 * Never null, so the framework always treats a unit as carrying a real id.
		 */
		public boolean isNull() {
			return false;
		}

		/**
		 * Appends nothing to the builder and only logs, so the id adds no text to framework
		 * messages.
		 */
		public void appendContents(StringBuilder contents) {
			logger.info(new StringBuilder("String Builder Argument Value: ").append(contents).toString());
		}

		File f;

		public File getF() {
			return f;
		}

		public void setF(File f) {
			this.f = f;
		}
	}

	/* Specify the worker class for DataUploadBatch Matching the bath job */
	@Override
	public Class<CMsbmDataUploadBatchWorker> getThreadWorkerClass() {
		return CMsbmDataUploadBatchWorker.class;
	}

	/**
	 * This Worker class identifies each individual selectable objects ( i.e
	 * CmSbmCsvFile2_Id) for each file and executes each unit work on its own
	 * and handler error acordingly if any.
	 *
	 */
	public static class CMsbmDataUploadBatchWorker extends CMsbmDataUploadBatchWorker_Gen {
		/**
		 * These fields are reassigned at the start of every unit, because one worker instance may
		 * run many units.
		 */
		CmSbmCsvFile2_Id primaryId = null;
		String dCryptSwitch;
		String pendingfileDir;
		String inProgressfileDir;
		String errorfileDir;
		String comPletedfileDir;		
		BigInteger version;

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		Bool addAditionalParameters = Bool.FALSE;
		String populateAditionalParamaters;
		ArrayList FileDataList = new ArrayList();
		String FileName = ""; // retrieved from the CSV file name
		CmSbmExecLog_Id cmSbmExecLog_Id = null;
		
		/**
		 * Method executeWorkUnit is called by multi-threaded framework and default
		 * batch transaction strategy is CommitEveryUnitStrategy applied which is CommitEveryStrategy, this means that
		 * for each work unit that is processed, a commit is called at the end.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)	throws ThreadAbortedException, RunAbortedException {			
			boolean batchStatus = true;
			/* --Preparing Batch parameters */
			dCryptSwitch = getParameters().getDCryptSwitch();			
			pendingfileDir = getParameters().getPendingfileDir();
			inProgressfileDir = getParameters().getInProgressfileDir();
			errorfileDir = getParameters().getErrorfileDir();
			comPletedfileDir = getParameters().getComPletedfileDir();
			version = getParameters().getVersion();
			populateAditionalParamaters = getParameters().getPopulateSiteInfo();
			logger.info(new StringBuilder("\tPopulating Additional Parameters : ").append(populateAditionalParamaters).toString());
			
			/* the Y/N parameter decides whether the site info data will be populated */
			if("Y".equalsIgnoreCase(populateAditionalParamaters)){
				addAditionalParameters = Bool.TRUE;				
			}else if("N".equalsIgnoreCase(populateAditionalParamaters)){
				addAditionalParameters = Bool.FALSE;
			}else {
				// An unrecognised value only records an error. The flag then keeps the value it
				// had from an earlier unit on this worker, which starts as FALSE.
				addError(MessageRepository.siteInfoParamValidationFails());
			}
			/**
			 * Site info population is only supported from version 14 onwards.
			 */
			if(version.compareTo(new BigInteger("14")) < 0){
				addAditionalParameters = Bool.FALSE;
			}
			logger.info(new StringBuilder("inProgressfileDir: ").append(inProgressfileDir).toString());
			logger.info(new StringBuilder("errorfileDir: ").append(errorfileDir).toString());
			logger.info(new StringBuilder("comPletedfileDir: ").append(comPletedfileDir).toString());
			
			File fromDir = new File(inProgressfileDir);
			File toErrDir = new File(errorfileDir);
			File toComPDir = new File(comPletedfileDir);
			
			/**
			 * Unit identifier which is responsible for each unit worker and
			 * here it represent each physical file
			 */
			primaryId = (CmSbmCsvFile2_Id) unit.getPrimaryId();
			logger.info(new StringBuilder("retrived Primary Unit Id File: ").append(primaryId.f.getAbsolutePath()).toString());
			// The exec log row is keyed by batch control and batch number, so every unit of one
			// run is tied to the same row.
			cmSbmExecLog_Id = updateSbmExecLog();
			
			addWarning(MessageRepository.fileCurrenlyworkingWithInCurrentUnit(primaryId.f.getName()));
			/**
			 * Bussiness component that parse the physical file and maps the actual data to respective objects
			 * and operations/getters can be applied to use those data according the requirements
			 */
			com.norritec.cm.domain.util.ReadSBMInboundFile readSBMInboundCsvFile = new com.norritec.cm.domain.util.ReadSBMInboundFile();
			String fileStatus = null;
			try {
				// Backslashes become forward slashes, so Windows paths are read the same way as
				// others.
				fileStatus = readSBMInboundCsvFile.readCSVFile(primaryId.getF().getAbsolutePath().replace("\\", "/"));
			} catch (Exception e) {
				logger.error(e.getMessage());
				addWarning(MessageRepository.fileUploadMessageForException(e.getMessage()));
				e.printStackTrace();
			}
			// The status is only logged. If reading threw, the list getters below return whatever
			// the reader holds.
			logger.info(new StringBuilder("File Status return val: ").append(fileStatus).toString());
			
			/**
			 * list to handle the each fixed data and multiple rows data, here the data is mapped to
			 * different Arrays and another/the main list will take these array as objects!!. 
			 */
			ArrayList allmainDataRowsList = new ArrayList();
			ArrayList allFixedDataRowsList = new ArrayList();
			
			// get the data form read file using business class
			allFixedDataRowsList = readSBMInboundCsvFile.getFilefixedataList();
            allmainDataRowsList = readSBMInboundCsvFile.getFilemaindataList();
            
            /**
             * the fixed data list (allFixedDataRowsList) is used later
             * and is therefore added at index 0 of the main list
             */            
            allmainDataRowsList.add(0, allFixedDataRowsList); 
            // Index 0 now holds the fixed data list and indexes 1 and up hold one row list each.
            // The validation loop below covers index 0, and the upload loop starts at 1.
            FileDataList = allmainDataRowsList;
            
            File f = primaryId.getF(); /* temp var holding Csv file pointer to deleting opeartion!! */
            
            CmSbmUploadLog_DTO cmSbmUploadLog_DTO = new CmSbmUploadLog_DTO();
     		CmSbmUploadLog_Id cmSbmUploadLog_Id = new CmSbmUploadLog_Id(cmSbmExecLog_Id, primaryId.getF().getAbsolutePath().replace("\\", "/"));
     		cmSbmUploadLog_DTO.setId(cmSbmUploadLog_Id);
     		// Fixed data is read by position: index 6 is the machine id and index 0 the division.
     		// This needs at least 7 entries, and it runs outside any try, so a shorter list throws
     		// before the file is moved anywhere.
     		cmSbmUploadLog_DTO.setMachineId(String.valueOf(allFixedDataRowsList.get(6)));
     		cmSbmUploadLog_DTO.setDivision(String.valueOf(allFixedDataRowsList.get(0)));
     		try {
     			// A failure to create the upload log row is only printed, and the file is still
     			// validated and uploaded.
     			cmSbmUploadLog_DTO.newEntity();
     		} catch (Exception e) {
     			e.printStackTrace();
     			
     		}
            
            
     		FileUtility fileUtil = new FileUtility();
     		FileName = fileUtil.retriveFileNameWithoutExt(primaryId.getF());
            try {
            	SBMFileValidation fileVal = new SBMFileValidation(FileName, errorfileDir, cmSbmExecLog_Id);
            
				for (int fileIndex = 0; fileIndex < FileDataList.size(); fileIndex++) {
					//one time file validation will be called before uploading to CM Tables
					fileVal.validateFile((ArrayList) FileDataList.get(fileIndex), fileIndex, version, addAditionalParameters);
				}
				// Runs before the pass check. The returned flag is only logged.
				Bool deleteFileCheck = fileVal.deleteErrorFileIfFileValidationPass();
				logger.info(new StringBuilder("File validatation Passed: ").append(deleteFileCheck).toString());
				if (fileVal.getFilevalidationPass().equals(Boolean.TRUE)) {
					SBMDataUploadToCMtables DataUploadToCMtables = new SBMDataUploadToCMtables();
					DataUploadToCMtables.setAllFixedDataRowsList((ArrayList) FileDataList.get(0));
					// Starts at 1 so that the fixed data list at index 0 is not uploaded as a row.
					for(int rowIndex = 1; rowIndex < FileDataList.size(); rowIndex++){
						DataUploadToCMtables.setEachRow((ArrayList) FileDataList.get(rowIndex));
						DataUploadToCMtables.UploadData();
						logger.info(" Data Uploaded in SBM Tables ");
					}
					// only when option is active then we need to do this
					if (addAditionalParameters.asJavaBoolean() ) {					
						// The site info rows come from the validator, so this depends on
						// validateFile having run over every list.
						SbmSiteInfoOperations sbmSiteInfo = new SbmSiteInfoOperations();
						List<List<String>> siteInfoDataList = fileVal.getSiteInfoDataList();
						sbmSiteInfo.setSiteInfoDataList(siteInfoDataList);
						sbmSiteInfo.populateCompleteData();
					}
				} else {
					// validation failed: move the file to the error location
					if (getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
						// Recovers the encrypted source from the CSV path. For example,
						// /inprog/ABC.csv gives /inprog/ABC.dat. That file is moved and the
						// decrypted CSV is removed.
						File f_ = new File(f.getAbsolutePath().replaceAll(".csv", ".dat"));
						logger.info(new StringBuilder(".dat file moved to Completed *****: ")
								.append(fileUtil.moveFile(f_, toErrDir, fromDir)).toString());
						logger.info(new StringBuilder(".csv file deleted *****: ").append(f.delete()).toString());
					} else {
						fileUtil.moveFile(f, toErrDir, fromDir);
					}
					batchStatus = false;
				}
            } catch (Exception e) {
				batchStatus = false;
				e.printStackTrace();
			} finally {
				if (!batchStatus) {
					if (f.exists()) {
						if (!getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
							fileUtil.moveFile(f, toErrDir, fromDir);
						} else {
							File f_ = new File(f.getAbsolutePath().replaceAll(".csv", ".dat"));
							logger.info(new StringBuilder(".dat file moved to Error *****: ")
									.append(fileUtil.moveFile(f_, toErrDir, fromDir)).toString());
							logger.info(new StringBuilder(".csv file deleted *****: ").append(f.delete()).toString());
						}
					}
				} else if (getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
					File f_ = new File(f.getAbsolutePath().replaceAll(".csv", ".dat"));
					logger.info(new StringBuilder(".dat file moved to Completed *****: ")
							.append(fileUtil.moveFile(f_, toComPDir, fromDir)).toString());
					logger.info(new StringBuilder(".csv file deleted *****: ").append(f.delete()).toString());
				} else {
					fileUtil.moveFile(f, toComPDir, fromDir);
				}
			}
			
            // Returns false when validation failed or an exception occurred. Each unit is
            // committed on its own by CommitEveryUnitStrategy.
            return batchStatus;
		}



		/* creates/updates the SBM Execution entity once file gets picked for further operations */
		private CmSbmExecLog_Id updateSbmExecLog() {
			CmSbmExecLog_Id cmSbmExecLog_Id = null;
			logger.info("*updating SBM Execution Log Started...");
			Query<CmSbmExecLog> qry = createQuery("from CmSbmExecLog log where log.batchControl=:batchControl "
					+ " and log.batchNumber=:batchNumber ");
			qry.bindBigInteger("batchNumber", getBatchNumber());
			// The batch control id is trimmed both here and at creation, so lookup and insert use
			// the same key.
			qry.bindStringProperty("batchControl", CmSbmExecLog.properties.batchControl, getBatchControlId().getIdValue().trim()); 
			
            if(notNull(qry.firstRow())){								
				CmSbmExecLog log = qry.firstRow();
				cmSbmExecLog_Id = log.getId();
				logger.info(new StringBuilder("identified Exec log entry Id is: ").append(cmSbmExecLog_Id).toString());
			}else {
				CmSbmExecLog_DTO cmSbmExecLog_DTO = new CmSbmExecLog_DTO();
				cmSbmExecLog_DTO.setBatchNumber(getBatchNumber());				
				cmSbmExecLog_DTO.setBatchControl(getBatchControlId().getIdValue().trim());

				try {
					cmSbmExecLog_Id = cmSbmExecLog_DTO.newEntity().getId();
					logger.info(new StringBuilder("create Exec log entry Id is: ").append(cmSbmExecLog_Id).toString());
				} catch (Exception e) {
					// On failure this returns null, and that null is then used in the upload log
					// id and passed to the file validator.
					e.printStackTrace();					
				}
			}
            logger.info("*SBM Execution Log updation Ended...");
            return cmSbmExecLog_Id;
			
		}

		/**
		 * Delegates unchanged, so application errors get the framework's default handling.
		 */
		@Override
		public boolean handleApplicationError(ApplicationError error, ThreadWorkUnit unit) {			
			return super.handleApplicationError(error, unit);
		}
	}
}
