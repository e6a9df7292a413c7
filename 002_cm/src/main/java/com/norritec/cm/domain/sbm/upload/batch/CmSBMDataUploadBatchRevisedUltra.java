/*
 * Batch job that loads SBM bill files into CM tables. getJobWork moves files from the pending
 * directory to the in-progress directory, optionally decrypts each one into a .csv using a key and
 * IV from feature configuration, and creates one work unit per file, identified by a
 * CmSbmCsvFile2_Id that wraps the File. For each unit the worker reads the file into a header row
 * and detail rows, checks every value against column metadata loaded from the CI_MD tables, and
 * then checks file-level rules: the record count, a single pre-check id and bill cycle, and a
 * database pre-check call. Only a file that passes all of these is handed row by row to
 * SBMDataUploadToCMtablesRevisedUltra. The file is then moved to the completed or error directory,
 * and a file detail row and one error row per collected error are inserted. Validation state lives
 * in worker fields that executeWorkUnit resets at the start of each unit, so the check methods
 * rely on being called from it.
 */
package com.norritec.cm.domain.sbm.upload.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.bussComp.SBMDataUploadToCMtablesRevisedUltra;
import com.norritec.cm.domain.sbm.bussComp.TableValidations;
import com.norritec.cm.domain.sbm.download.batch.EncryptUtil;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.cm.domain.util.ReadSBMInboundFile;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CmSBMDataUploadBatchRevisedUltra extends CmSBMDataUploadBatchRevisedUltra_Gen {

	/*
	 * Batch to  upload SBM data file to CM Tables
	 */


	private final static Logger logger = LoggerFactory.getLogger(CmSBMDataUploadBatchRevisedUltra.class);

	/**
	 * Falls back to "SOLARIS" when the os.name property is absent. Its only use is choosing
	 * between a backslash and a forward slash when building paths, so any name without "windows"
	 * in it gets forward slashes.
	 */
	private static final String OPERATING_SYSTEM = ((System.getProperty("os.name") == null) ? "SOLARIS": System.getProperty("os.name")); 


	/**
	 * Runs once per batch run and builds the list of work units. Steps that fail on a single file
	 * log or warn and carry on. Any other exception is printed, and the units collected so far are
	 * still returned.
	 */
	public JobWork getJobWork() {

		logger.info("*** File upload process Started  getJobWork()............>>>>");

		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();

		String  dCryptSwitch =getParameters().getDCryptSwitch().trim();
		String  pendingfileDir=getParameters().getPendingfileDir().trim();
		String  inProgressfileDir =getParameters().getInProgressfileDir().trim();
		String  errorfileDir = getParameters().getErrorfileDir().trim();  

		FileUtility fileUtil = new FileUtility();

		FeatureConfiguration_Id   featureConfiguration_Id = new FeatureConfiguration_Id("SBM_ENT_MAP"); 

		// The decryption IV and key are read once per run from options UPIV and UPKY of feature
		// configuration SBM_ENT_MAP. They are trimmed and shared by every file decrypted in this
		// run.
		String uplaodIV = new FeatureConfigurationOption_Id(featureConfiguration_Id, "UPIV",BigInteger.valueOf(50L)).getEntity().getValue().trim();  						
		String encrytionKey = new FeatureConfigurationOption_Id(featureConfiguration_Id, "UPKY",BigInteger.valueOf(45L)).getEntity().getValue().trim();  



		try {	


			File fromDir = new File(pendingfileDir);	
			File toDir = new File(inProgressfileDir);	
			File	errDir = new File(errorfileDir);	 


			List<File> filesList = fileUtil.getListOfDATFiles(fromDir);

			for(File f :filesList){				   					

				// A failed move is only logged as false; the loop goes on to the next file.
				boolean bool = fileUtil.moveFile(f, toDir,	fromDir);				

				logger.info("File moved or Not to :'"+inProgressfileDir+"' from: '"+pendingfileDir+"' : "+ bool);
			}


			 // The in-progress directory is listed again after the moves. This list therefore
			 // covers every file there that getListOfDATFiles returns, not only the files just
			 // moved.
			 filesList = fileUtil.getListOfDATFiles(toDir);
			List<File> csvfilesList = new ArrayList<File>();


			File filePath =null;
			for(File f :filesList){
				// Compared case-insensitively with "on". Any other value skips decryption, and the
				// file is then picked up by the listing below instead.
				if(dCryptSwitch.equalsIgnoreCase("on")){					
					try {												
						EncryptUtil encUtil = new EncryptUtil();
						byte[] fileContent1 = encUtil.decrypt(encUtil.getBytesFromFile(f), encrytionKey, uplaodIV);					
						// The decrypted copy sits beside its source in the in-progress directory,
						// with the same base name and a .csv extension. The worker later depends
						// on this naming to find the encrypted file again.
						if (OPERATING_SYSTEM.toLowerCase().indexOf("windows")>-1){
							filePath = new File(inProgressfileDir+"\\"+fileUtil.retriveFileNameWithoutExt(f)+".csv");						
						}else{
							filePath = new File(inProgressfileDir+"/"+fileUtil.retriveFileNameWithoutExt(f)+".csv");							
						}						
						FileOutputStream decrFileOutpuStream = new FileOutputStream(filePath);		
						decrFileOutpuStream.write(fileContent1);																						   
						decrFileOutpuStream.flush();				
						decrFileOutpuStream.close();
						csvfilesList.add(filePath);
						logger.info("File created and decrypted successfuly: "+filePath.getAbsolutePath()); 
					} catch (Exception ex){
						// A file that cannot be decrypted goes to the error directory with a
						// warning, and no work unit is created for it.
						fileUtil.moveFile(f,errDir,toDir);
						addWarning ( MessageRepository.fileUploadMessageForException("Error in file decypt:"+fileUtil.retriveFileNameWithoutExt(f)));
						logger.info("************Error while dcrypt file:::::::::::::::::::::::"+fileUtil.retriveFileNameWithoutExt(f));
					}	
				}				

			}		
			
			if(!dCryptSwitch.equalsIgnoreCase("on")){
				
				// With decryption off, the work units are the listed in-progress files themselves,
				// and no .csv copies are made.
				csvfilesList = fileUtil.getListOfDATFiles(toDir);
			}

			for(File f :csvfilesList){
				// The File is the only data a unit carries to the worker. The worker reads
				// everything else from the batch parameters and the file itself.
				CmSbmCsvFile2_Id id = new CmSbmCsvFile2_Id(f);				
				threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(id);				
				logger.info("File Name: "+f.getName());
				threadWorkUnitList.add(threadWorkUnit);
			}

		} catch (Exception ex) {

			ex.printStackTrace();
		} 		

		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}


	/**
	 * The framework runs each unit on an instance of this worker class.
	 */
	public Class<CmSBMDataUploadBatchRevisedUltraWorker> getThreadWorkerClass() {
		return CmSBMDataUploadBatchRevisedUltraWorker.class;
	}



	/**
	 * CmSbmCsvFile2_Id. 
	 *  
	 * ID Class for CSV File Id
	 */


	public static final class CmSbmCsvFile2_Id implements Id {

		/**
		 * The primary id of a work unit. It wraps the file to process: isNull always reports
		 * false, and appendContents only logs the builder it receives and adds nothing to it.
		 */
		private static final long serialVersionUID = 1L;
		File f;

		public CmSbmCsvFile2_Id(File FileName) {			  
			setF(FileName);		
		}
		public boolean isNull() {
			return false;
		}

		public void appendContents(StringBuilder builder) {
			logger.info("String Builder Argument Value: "+builder);
		  
		}
		public File getF() {
			return f;
		}
		public void setF(File f) {
			this.f = f;
		}

	}


	//thread worker class 

	public static class CmSBMDataUploadBatchRevisedUltraWorker extends
	CmSBMDataUploadBatchRevisedUltra_Gen.CmSBMDataUploadBatchRevisedUltraWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Uses CommitEveryUnitStrategy bound to this worker, so each file is handled under its
			// own unit strategy rather than being grouped with other files.
			return new CommitEveryUnitStrategy(this);
		}	


		/**
		 * Set from the unit at the start of executeWorkUnit. Its File is the .csv or plain file
		 * being processed.
		 */
		CmSbmCsvFile2_Id primaryId = null;

		String dCryptSwitch = null;
		String pendingfileDir= null;
		String  inProgressfileDir =null; 
		String  errorfileDir = null;  
		String comPletedfileDir = null;

		BigInteger version;

		/**
		 * Holds the parsed rows as ArrayLists. After executeWorkUnit inserts the header at index
		 * 0, index 0 is the header and indexes 1 and up are detail rows, matching the serial
		 * numbers used in validation.
		 */
		ArrayList fileDataList = new ArrayList(); 

		/**
		 * Holds the code of the most recent failed check. Each Chk method overwrites it, so after
		 * several failures only the last code remains.
		 */
		private String errorDescr = "";                
		private String sbmBillId = "";
		private String batchControlId = "";
		private String batchJobId = "";
		/**
		 * Starts true for each unit and is set to false by any failed column check or a header or
		 * detail row of the wrong size. executeWorkUnit uploads only while it stays true.
		 */
		public Boolean FilevalidationPass= true;
		private String accountId;
		private String preChkId;
		private String billCycCd;
		private String fileName;
		private String remarks;
		private String fileId="";
		/**
		 * False once a file-level rule fails: more than one pre-check id or bill cycle, a header
		 * count mismatch, or an exception flag from CM_UPLOAD.
		 */
		private boolean basicCheck = true;

		/**
		 * Per-table column metadata keyed by field name. Each value is a TableValidations holding
		 * the data type, precision, scale and nullable switch, filled by executeWorkUnit and read
		 * by validateRow.
		 */
		private HashMap<String, Object> cmSbmHdr;
		private HashMap<String, Object> cmSbmMtrHdr;
		private HashMap<String, Object> cmSbmLog;
		private HashMap<String, Object> cmSbmBillDtl;
		private HashMap<String, Object> cmSbmPayDtl;
		/**
		 * Collects every error for the current file. Column errors are keyed by row sequence, and
		 * file-level errors use fixed keys such as PRECHKIDERROR. Values are TableValidations
		 * records that feed insertErrorDtls and writeErrorFile.
		 */
		private HashMap<String, Object> cmErrorDtls=null;		

		/**
		 * Sets of the distinct pre-check ids and bill cycle codes seen in detail rows. A size
		 * above one means the file mixes values.
		 */
		private HashSet<String> preChkIdList;
		private HashSet<String> billCycCdList =null;

		/**
		 * Inserts one summary row for the file into cm_sbm_file_dtl with a current_timestamp
		 * creation time. The machine id, bill count and SDO come from header elements 6, 5 and 8,
		 * and the file id comes from the CM_UPLOAD call.
		 */
		public void insertFileDtls(List headerDataRowsList,String errorFlg) {
			StringBuffer query = new StringBuffer();
			logger.info("PrechkId "+preChkId+" Bill Cyc Cd "+billCycCd+" Remarks "+remarks+" File Id "+fileId);

			PreparedStatement prepStmt = null;			

			query.append(" insert into cisadm.cm_sbm_file_dtl(FILE_ID, file_name, batch_cd, machine_id, sbm_bill_count, sdo, error_flg, ");
	
			query.append(" batch_nbr, batch_thread_nbr, cre_dttm, ");
			query.append(" pre_chk_id, bill_cyc_cd, remarks) values(:fileId, :fileName, :batchCd, :machineId, :sbmBillCount, :sdo, :errorFlg, ");

			query.append(" :batchNbr, :batchThreadNbr, current_timestamp,"							
					+" :preChkId, :billCycCd, :remarks) ");	

			String fileIdVal = asText(CheckNullInsert(fileId));
			String fileNameVal = asText(CheckNullInsert(fileName));
			// batch_cd is the framework's batch control id, not the batchControlId field that
			// validateFile copies from header element 3.
			String batchCdVal = asText(getBatchControlId().getIdValue());
			String machineIdVal = asText(commonUtils.CheckNull((String) headerDataRowsList.get(6)));
			String billCountVal = asText(commonUtils.CheckNull((String) headerDataRowsList.get(5)).trim());
			String sdoVal = asText(commonUtils.CheckNull((String) headerDataRowsList.get(8)).trim());
			// Used as passed, which is "Y" or "N" from executeWorkUnit, and not routed through
			// CheckNullInsert.
			String errorFlgVal = errorFlg.trim();
			String batchNbrVal = asText(getBatchNumber());
			String batchThreadNbrVal = String.valueOf(getBatchThreadNumber());
			String preChkIdVal = asText(CheckNullInsert(preChkId));
			String billCycCdVal = asText(CheckNullInsert(billCycCd));
			String remarksVal = asText(CheckNullInsert(remarks));

			logger.info(query);

			try {
				prepStmt = this.createPreparedStatement(query.toString());
				prepStmt.bindString("fileId", fileIdVal, null);
				prepStmt.bindString("fileName", fileNameVal, null);
				prepStmt.bindString("batchCd", batchCdVal, null);
				prepStmt.bindString("machineId", machineIdVal, null);
				prepStmt.bindString("sbmBillCount", billCountVal, null);
				prepStmt.bindString("sdo", sdoVal, null);
				prepStmt.bindString("errorFlg", errorFlgVal, null);
				prepStmt.bindString("batchNbr", batchNbrVal, null);
				prepStmt.bindString("batchThreadNbr", batchThreadNbrVal, null);
				prepStmt.bindString("preChkId", preChkIdVal, null);
				prepStmt.bindString("billCycCd", billCycCdVal, null);
				prepStmt.bindString("remarks", remarksVal, null);
				prepStmt.executeUpdate();

			} catch(Exception e) { 
				logger.info("Error in fetching details from function"+e.getLocalizedMessage()); 
				// A failed insert is only logged. No exception reaches the caller, so the unit's
				// result and later steps are unaffected.
				return;
			} finally { 
				if (notNull(prepStmt)) { 
					prepStmt.close();
				} 
			} 


		}

		/**
		 * Appends a report of cmErrorDtls to <name>_ERR.upl in the error directory parameter. The
		 * FileWriter opens in append mode, so a second run for the same base name adds another
		 * header block and its lines after the first.
		 */
		public void writeErrorFile(String fileNamee) {

			logger.info("Entered into writeErrorFile function ");
			String finalFileName = fileNamee+"_ERR.upl";
			BufferedWriter bufferedWriter = null;
			File file = null;
			FileWriter fstream = null;
			try{

				if (OPERATING_SYSTEM.toLowerCase().indexOf("windows")>-1){

					file = new File(getParameters().getErrorfileDir()+"\\"+finalFileName);
					logger.info("***file created in Windows :"+file.getAbsolutePath());
				} else{
					file = new File(getParameters().getErrorfileDir()+"/"+finalFileName);
					logger.debug("***file created in SOLARIS :"+file.getAbsolutePath());
				}

				logger.info("Writting into file");

				// Both locals are still null here, so a new writer is always opened.
				if (fstream == null || bufferedWriter == null) {
					fstream = new FileWriter(file, true);
					bufferedWriter = new BufferedWriter(fstream);
				}

				bufferedWriter.write("=======================================================================================");
				bufferedWriter.newLine();
				bufferedWriter.write("\tSerial Number    \t\tAcctId \t\t \tBill Cyc Cd\t\t\t\tError Msg \t\t\t" );	
				bufferedWriter.newLine();
				bufferedWriter.write("=======================================================================================");
				bufferedWriter.newLine();

				logger.info("Header Written");
				TableValidations tableValidations;
				// HashMap iteration order is unspecified, so report lines are not necessarily in
				// row order. For example, file-level entries keyed "HEADERMISMATCH" can appear
				// between row entries.
				for (Map.Entry<String, Object> entity : cmErrorDtls.entrySet()) {
					logger.info("Entered into for loop");
					tableValidations = new TableValidations();
					tableValidations = (TableValidations) entity.getValue();	

					bufferedWriter.write(CheckNullInsert(tableValidations.getSerialNo()) 
							+"     "+CheckNullInsert(tableValidations.getAcctId())+"     "
							+ CheckNullInsert(tableValidations.getBillCycCd())+"     "+CheckNullInsert(tableValidations.getErrorMsg()));

					// Both column-check errors (PRVL) and file-level errors (MAIN) get this note.
					// Either kind prevents the upload step from running.
					if(tableValidations.getErrorTypFlg().equalsIgnoreCase("PRVL") || tableValidations.getErrorTypFlg().equalsIgnoreCase("MAIN")){
						bufferedWriter.write("\t\t\tWhole File Not Uploaded Correct this error first");
					}
					bufferedWriter.newLine();	
				}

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



			} catch (IOException e1) {

				logger.error(e1.getMessage());					
			} catch (Exception e) {
				logger.error(e.getMessage());
			} 
			logger.info("Exiting error file");

		}

		/**
		 * Inserts one CM_SBM_FILE_ERROR_DTL row per entry in cmErrorDtls, each with its own
		 * prepared statement. File id, file name and batch fields are shared by all rows, while
		 * serial number, ids, type and message come from each entry.
		 */
		public void insertErrorDtls() {

			logger.info("Entered into error Dtls size "+cmErrorDtls.size());
			TableValidations tableValidations;

			for (Map.Entry<String, Object> entity : cmErrorDtls.entrySet()) {
				tableValidations = new TableValidations();
				tableValidations = (TableValidations) entity.getValue();

				StringBuffer query = new StringBuffer();

				PreparedStatement prepStmt = null;

				query.append(" INSERT INTO CISADM.CM_SBM_FILE_ERROR_DTL(FILE_ID, FILE_NAME, SERIAL_NBR, BATCH_CD, BATCH_NBR, BATCH_THREAD_NBR, CRE_DTTM, PRE_CHK_ID, ACCT_ID, BILL_CYC_CD, ERROR_TYP_FLG, ERROR_MSG ) ");
				query.append(" VALUES (:fileId, :fileName, :serialNbr, :batchCd, :batchNbr,");
				query.append(" :batchThreadNbr, current_timestamp, :preChkId, :acctId, :billCycCd, :errorTypFlg, :errorMsg) ");	

				String fileIdVal = asText(CheckNullInsert(fileId));
				String fileNameVal = asText(CheckNullInsert(fileName));
				String serialNbrVal = asText(CheckNullInsert(tableValidations.getSerialNo()));
				String batchCdVal = asText(getBatchControlId().getIdValue());
				String batchNbrVal = asText(getBatchNumber());
				String batchThreadNbrVal = String.valueOf(getBatchThreadNumber());
				String preChkIdVal = asText(CheckNullInsert(tableValidations.getPreChkId()));
				String acctIdVal = asText(CheckNullInsert(tableValidations.getAcctId()));
				String billCycCdVal = asText(CheckNullInsert(tableValidations.getBillCycCd()));
				String errorTypFlgVal = asText(CheckNullInsert(tableValidations.getErrorTypFlg()));
				// Every ':' in the message becomes 'A' before storing. For example, " Row Seq: 3
				// ..." is stored as " Row SeqA 3 ...".
				String errorMsgVal = asText(CheckNullInsert(tableValidations.getErrorMsg().replace(":", "A")));

				logger.info(query);	

				try {
					prepStmt = this.createPreparedStatement(query.toString());
					prepStmt.bindString("fileId", fileIdVal, null);
					prepStmt.bindString("fileName", fileNameVal, null);
					prepStmt.bindString("serialNbr", serialNbrVal, null);
					prepStmt.bindString("batchCd", batchCdVal, null);
					prepStmt.bindString("batchNbr", batchNbrVal, null);
					prepStmt.bindString("batchThreadNbr", batchThreadNbrVal, null);
					prepStmt.bindString("preChkId", preChkIdVal, null);
					prepStmt.bindString("acctId", acctIdVal, null);
					prepStmt.bindString("billCycCd", billCycCdVal, null);
					prepStmt.bindString("errorTypFlg", errorTypFlgVal, null);
					prepStmt.bindString("errorMsg", errorMsgVal, null);
					prepStmt.executeUpdate();

				} catch(Exception e) {
					// A failed insert is logged and the loop moves on to the next entry, so one
					// bad row does not stop the others.
					logger.info("Error in fetching details from function"+e.getLocalizedMessage()); 
				} finally {
					if (notNull(prepStmt)) { 
						prepStmt.close();
					} 
				} 
			}

		}

		public String getPreChkId() {
			return preChkId;
		}

		public void setPreChkId(String preChkId) {
			this.preChkId = preChkId;
		}

		public HashMap<String, Object> getCmSbmBillDtl() {
			return cmSbmBillDtl;
		}

		public void setCmSbmBillDtl(HashMap<String, Object> cmSbmBillDtl) {
			this.cmSbmBillDtl = cmSbmBillDtl;
		}

		public HashMap<String, Object> getCmSbmHdr() {
			return cmSbmHdr;
		}


		public void setCmSbmHdr(HashMap<String, Object> cmSbmHdr) {
			this.cmSbmHdr = cmSbmHdr;
		}


		public HashMap<String, Object> getCmSbmLog() {
			return cmSbmLog;
		}


		public void setCmSbmLog(HashMap<String, Object> cmSbmLog) {
			this.cmSbmLog = cmSbmLog;
		}


		public HashMap<String, Object> getCmSbmMtrHdr() {
			return cmSbmMtrHdr;
		}


		public void setCmSbmMtrHdr(HashMap<String, Object> cmSbmMtrHdr) {
			this.cmSbmMtrHdr = cmSbmMtrHdr;
		}


		public HashMap<String, Object> getCmSbmPayDtl() {
			return cmSbmPayDtl;
		}


		public void setCmSbmPayDtl(HashMap<String, Object> cmSbmPayDtl) {
			this.cmSbmPayDtl = cmSbmPayDtl;
		}

		/**
		 * Validates one parsed row. Serial number 0 is the header and any other number is a detail
		 * row. Failures are recorded through validateRow or by clearing FilevalidationPass
		 * directly.
		 */
		public void validateFile(ArrayList DataList,int serialNo ,BigInteger version) {

			logger.info(" Serial No. "+serialNo + " Data List "+DataList.size()+" Acct Id "+String.valueOf(DataList.get(3)));

			if(serialNo==0){
				logger.info(" Pritting header details ");
				// Copied from header element 3. It is kept in a field separate from the framework
				// batch control id used in the inserts.
				batchControlId = (String) DataList.get(3);

				//Validating whole file. check if all the headers exits in the file.
				//File must contain standard headers

				if(!(DataList.size()==11)) {
					// A header row must have exactly 11 elements. Otherwise the whole file fails
					// with no per-column checks and no entry in cmErrorDtls.
					FilevalidationPass=false;
					errorDescr="95005";
				} else {

					// Only CIS_DIVISION, BATCH_ID, MACHINE_ID and SDO are checked, using elements
					// 0, 3, 6 and 8 against CM_SBM_LOG metadata.
					validateRow("CM_SBM_LOG","CIS_DIVISION", String.valueOf(DataList.get(0)) ,serialNo );

					validateRow("CM_SBM_LOG","BATCH_ID", String.valueOf(DataList.get(3)) ,serialNo );// BATCH_ID
					validateRow("CM_SBM_LOG","MACHINE_ID", String.valueOf(DataList.get(6)) ,serialNo );
					validateRow("CM_SBM_LOG","SDO", String.valueOf(DataList.get(8)),serialNo );

				}
			} else {	
				//detail

				int noOfElements =140;

				logger.info("************noOfElements:********** "+noOfElements);

				logger.info("************DataList.size():********** "+DataList.size());

				/*
				 * Validating the number of columns in the row.
				 */

				if(!(DataList.size()== noOfElements)) {
					// A detail row must have exactly 140 elements. A row of 139 or 141 fails the
					// file without any per-column check or cmErrorDtls entry.
					FilevalidationPass=false;
					errorDescr="95007";
				} else {

					/*
					 * Validating the data type for each column
					 */		

					sbmBillId=null;
					// Cleared and then set from this row before any validateRow call, because
					// validateRow copies accountId, preChkId and billCycCd into each error record.
					// Errors therefore carry the ids of the row that produced them.
					accountId=null;
					preChkId=null;
					billCycCd=null;

					//SBM Data Upload Tables

					//CM_SBM_HDR

					sbmBillId = (String) DataList.get(7);

					accountId=String.valueOf(DataList.get(3));
					preChkId= String.valueOf(DataList.get(6));		
					billCycCd= String.valueOf(DataList.get(1));	

					logger.info("SBM Bill Id: "+sbmBillId+" Account Id: "+accountId+" Pre Chk Id: "+preChkId+" Bill Cyc Cd: "+billCycCd);

					// Each row's pre-check id and bill cycle are added to the sets. Once all rows
					// are checked, executeWorkUnit treats more than one distinct value as a
					// file-level error.
					preChkIdList.add(preChkId);
					billCycCdList.add(billCycCd);

					logger.info("PreChkId size "+preChkIdList.size()+"Bill Cycle size "+billCycCdList.size());

					// Each call looks up the named column's metadata and checks the element at the
					// given index. The index comments give the source field where it differs from
					// the column name.
					validateRow("CM_SBM_HDR","BILL_CYC_CD", String.valueOf(DataList.get(1)),serialNo );// BILL_CYC_CODE
					validateRow("CM_SBM_HDR","PRE_CHK_ID", String.valueOf(DataList.get(6)),serialNo );//Pre Check Id
					validateRow("CM_SBM_HDR","ACCT_ID", String.valueOf(DataList.get(3)),serialNo );
					validateRow("CM_SBM_HDR","SBM_BILL_ID", String.valueOf(DataList.get(7)),serialNo );//BILL_ID
					validateRow("CM_SBM_HDR","IMPORT_DTTM", String.valueOf(DataList.get(5)),serialNo );//IMPORT_DTTM
					validateRow("CM_SBM_HDR","SBM_BILL_DTTM", String.valueOf(DataList.get(8)),serialNo );//SBM_BILL_DTTM
					validateRow("CM_SBM_HDR","SBM_BILL_FR_DT", String.valueOf(DataList.get(10)),serialNo );//BILL_FR_DT
					validateRow("CM_SBM_HDR","SBM_BILL_TO_DT", String.valueOf(DataList.get(11)),serialNo );//BILL_TO_DT	
					validateRow("CM_SBM_HDR","SBM_BILL_ARR_AMT", String.valueOf(DataList.get(31)),serialNo );//ARREARS
					validateRow("CM_SBM_HDR","SBM_BILL_CURR_AMT", String.valueOf(DataList.get(32)),serialNo );//CURR_CHARGES
					validateRow("CM_SBM_HDR","SBM_BILL_TOT_AMT", String.valueOf(DataList.get(32)),serialNo );//BILL_TOT_AMT
					validateRow("CM_SBM_HDR","SBM_BILL_TOT_AMT", String.valueOf(DataList.get(37)),serialNo );//TOTAL_BILL_DUE
					validateRow("CM_SBM_HDR","BILLRNDUP", String.valueOf(DataList.get(134)),serialNo );//BILLRNDUP
					validateRow("CM_SBM_HDR","BILLRNDDWN", String.valueOf(DataList.get(135)),serialNo );//BILLRNDDWN
					validateRow("CM_SBM_HDR","MTR_RENT_AMT", String.valueOf(DataList.get(20)),serialNo );//MTR_RNT_AMT								
					validateRow("CM_SBM_HDR","FINAL_BILL", String.valueOf(DataList.get(122)),serialNo );//FINAL_BILL											
					validateRow("CM_SBM_HDR","BILLING_DEMAND", String.valueOf(DataList.get(133)),serialNo );//BILLING_DEMAND			
					validateRow("CM_SBM_HDR","GROUP_CD", String.valueOf(DataList.get(10)),serialNo );//GROUP_CD
					validateRow("CM_SBM_HDR","PRE_ADT_FLG", String.valueOf(DataList.get(138)),serialNo );//PRE_ADT_FLG

					//CM_SBM_BILL_DTL

					validateRow("CM_SBM_BILL_DTL","FIXED_CHG_AMT",  String.valueOf(DataList.get(16)),serialNo );//FIXED_CHRGS
					validateRow("CM_SBM_BILL_DTL","DEMAND_CHG_AMT",  String.valueOf(DataList.get(18)),serialNo );//DEMAND_CHRGS
					validateRow("CM_SBM_BILL_DTL","ENERGY_CHG_AMT",  String.valueOf(DataList.get(17)),serialNo );//ENERGY_CHRGS_AMT
					validateRow("CM_SBM_BILL_DTL","MIN_CHG_AMT",      String.valueOf(DataList.get(19)),serialNo );//MIN_CHRGS
					validateRow("CM_SBM_BILL_DTL","MTR_RNT_AMT",      String.valueOf(DataList.get(20)),serialNo );//MTR_RNT_AMT
					validateRow("CM_SBM_BILL_DTL","SVC_RNT_AMT",      String.valueOf(DataList.get(114)),serialNo );//SVC_RNT_AMT
					validateRow("CM_SBM_BILL_DTL","FSA_AMT",          String.valueOf(DataList.get(22)),serialNo );//FSA_AMT
					validateRow("CM_SBM_BILL_DTL","ED_AMT",           String.valueOf(DataList.get(23)),serialNo );//ED_AMT
					validateRow("CM_SBM_BILL_DTL","MTAX_AMT",         String.valueOf(DataList.get(24)),serialNo );//MTAX_AMT
					validateRow("CM_SBM_BILL_DTL","REBATE_WMN_AMT",   String.valueOf(DataList.get(25)),serialNo );//REBATE_GROUP_1_AMT
					validateRow("CM_SBM_BILL_DTL","ACM_RBT_AMT",      String.valueOf(DataList.get(27)),serialNo );//ACM_RBT_AMT			
					validateRow("CM_SBM_BILL_DTL","CAP_RNT_AMT",      String.valueOf(DataList.get(28)),serialNo );//CAP_RNT_AMT
					validateRow("CM_SBM_BILL_DTL","CAP_SCHG_AMT",     String.valueOf(DataList.get(29)),serialNo );//CAP_SCHG_AMT
					validateRow("CM_SBM_BILL_DTL","EXC_LD_SCHG_AMT",  String.valueOf(DataList.get(30)),serialNo );//EXC_LD_SCHG_AMT
					validateRow("CM_SBM_BILL_DTL","SBMLPC_AMT",       String.valueOf(DataList.get(33)),serialNo );//SBMLPC_AMT
					validateRow("CM_SBM_BILL_DTL","ADJ_AFT_LAST_BILL",String.valueOf(DataList.get(34)),serialNo );//ADJ_AFT_LAST_BILL
					validateRow("CM_SBM_BILL_DTL","PROV_BILL_CANCEL_AMT",String.valueOf(DataList.get(35)),serialNo );//PROV_BILL_CANCEL
					validateRow("CM_SBM_BILL_DTL","GOVT_SUB_AMT",     String.valueOf(DataList.get(137)),serialNo );//GOVT_SUB_AMT

					//CM_SBM_MTR_HDR			

					validateRow("CM_SBM_MTR_HDR","MTR_BDG_NO", String.valueOf(DataList.get(38)),serialNo );//MTR_BADGE_NBR
					validateRow("CM_SBM_MTR_HDR","MTRSRLNO", String.valueOf(DataList.get(39)),serialNo );//MTR_SERIAL_NBR
					validateRow("CM_SBM_MTR_HDR","BILLED_UNITS", String.valueOf(DataList.get(12)),serialNo );//BILL_UNITS
					validateRow("CM_SBM_MTR_HDR","PREV_READ_DATE", String.valueOf(DataList.get(41)),serialNo );//PREV_READ_DATE
					validateRow("CM_SBM_MTR_HDR","SBMMTR_STATUS", String.valueOf(DataList.get(48)),serialNo );//SBMMTR_STATUS
					validateRow("CM_SBM_MTR_HDR","CURR_MR_REMARK", String.valueOf(DataList.get(49)),serialNo );//MTR_REMARKS
					validateRow("CM_SBM_MTR_HDR","MTR_READ_DTTM", String.valueOf(DataList.get(50)),serialNo );//MTR_READ_DTTM

					validateRow("CM_SBM_MTR_HDR","FINAL_RDDT", String.valueOf(DataList.get(123)),serialNo );//FINAL_RDDT
					validateRow("CM_SBM_MTR_HDR","FINAL_RDTYPE", String.valueOf(DataList.get(124)),serialNo );//FINAL_RDTYPE
					validateRow("CM_SBM_MTR_HDR","FINAL_RDRMRK", String.valueOf(DataList.get(125)),serialNo );//FINAL_RDRMRK																
					validateRow("CM_SBM_MTR_HDR","FINAL_KVA", String.valueOf(DataList.get(126)),serialNo );//FINAL_KVA								
					validateRow("CM_SBM_MTR_HDR","FINAL_KVAH", String.valueOf(DataList.get(127)),serialNo );//FINAL_KVAH											
					validateRow("CM_SBM_MTR_HDR","FINAL_KWH", String.valueOf(DataList.get(128)),serialNo );//FINAL_KWH			
					validateRow("CM_SBM_MTR_HDR","FINAL_KW", String.valueOf(DataList.get(129)),serialNo );//FINAL_KW			
					validateRow("CM_SBM_MTR_HDR","FINAL_MRID", String.valueOf(DataList.get(130)),serialNo );//FINAL_MRID	

				}

			}

		}

		/**
		 * An instance field, so it is already created when any method runs, even though it is
		 * declared after them.
		 */
		private CommonUtils commonUtils = new CommonUtils();

		/**
		 * A switch value of "N" marks a required column. Null, empty or all-blank values then
		 * fail; for example, "   " trims to length 0 and fails. Any other switch value always
		 * passes.
		 */
		public Boolean ChkNullable(String colValue , String isNullable) {

			Boolean validationPass = true;

			if (isNullable.equals("N")) {
				if (commonUtils.CheckNull(colValue).trim().length() == 0) {
					errorDescr = "95003";

					validationPass = false;
				}			
			}
			return validationPass;
		}

		/**
		 * With scale 0, only the trimmed length is compared. For example, with length 5, "12345"
		 * passes and "123456" fails.
		 */
		public Boolean ChkMaxmLength(String colValue, int len, int scale) {

			Boolean validationPass = true;			 

			if (scale == 0) {

				if (commonUtils.CheckNull(colValue).trim().length()>len) {

					validationPass = false;
					errorDescr = "95000";

				} else {

					validationPass = true;
				}					
			} 
			else {
				// For decimals, one extra character is allowed for the point. The point may sit no
				// further right than len minus scale, and at most scale digits may follow it. With
				// len 10 and scale 2, "12345678.99" passes (length 11, point at 8, two decimals)
				// and "123456789.9" fails (point at 9). Without a point the value may hold at most
				// len minus scale characters, so "123456789" fails. A leading minus sign counts
				// toward the length.
				if ((commonUtils.CheckNull(colValue).trim().length()-1<=len && commonUtils.CheckNull(colValue).trim().indexOf(".")<=len-scale)
						&& (colValue.contains(".") || commonUtils.CheckNull(colValue).trim().length()<=len-scale)
						&& (!colValue.contains(".") || commonUtils.CheckNull(colValue).trim().substring(commonUtils.CheckNull(colValue).trim().indexOf(".")+1).length()<=scale)) {
					validationPass = true;
				}
				else {
					validationPass = false;
					errorDescr = "95000";
				}
			}
			return validationPass;
		}

		/**
		 * Drops the first character when a minus sign appears anywhere in the value, and removes
		 * the first point only when scale is above 0. All remaining characters must be digits. For
		 * example, "-12.50" at scale 2 becomes "1250" and passes, "12.5" at scale 0 fails on the
		 * point, and "1.2.3" becomes "12.3" and fails.
		 */
		public Boolean ChkNumberFormat(String colValue, int scale) {
			
			Boolean validationPass = true;
			colValue = commonUtils.CheckNull(colValue).trim();
			
			if (colValue.contains("-"))
				colValue = colValue.substring(1);
			
			if (scale > 0 && colValue.contains("."))
				colValue = colValue.substring(0, colValue.indexOf("."))+colValue.substring(colValue.indexOf(".")+1);

			for(int i=0; i<colValue.length(); i++) {
				if (Character.isDigit(colValue.charAt(i))) {
					validationPass = true;
				}
				else {
					validationPass = false;
					errorDescr = "95001";
					break;
				}			 
			}
			return validationPass;
		}

		/**
		 * Passes when parse accepts the value as dd/MM/yyyy. SimpleDateFormat is lenient by
		 * default and parses from the start of the string, so a day past the month's end rolls
		 * into the next month, and trailing text after the year is not rejected.
		 */
		public Boolean ChkDateFormate(String colValue) {

			Boolean validationPass =  true;

			try {

				new Date(); 
				String formattedDate = "";

				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				Date tempDate = new Date();  
				tempDate =   dateFormat.parse(colValue);

			} catch (Exception ex) {
				errorDescr = "95002";
				validationPass = false;

			}			
			return validationPass;	
		}

		/**
		 * Same as ChkDateFormate but with a time part. A value holding only dd/MM/yyyy fails
		 * because parse reaches the end before HH.
		 */
		public Boolean ChkDateTimeFormate(String colValue) {
			Boolean validationPass =  true;
			try  {

				new Date(); 
				String formattedDate = "";
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				Date tempDate = new Date();  
				tempDate =   dateFormat.parse(colValue);

			} catch (Exception ex)  {

				errorDescr = "95002";
				validationPass = false;			
			}			
			return validationPass;			 
		}

		/**
		 * Looks up the column's metadata by table name and runs the checks in order: nullable,
		 * maximum length, number format for NUMB, date for DATE or MTR_READ_DTTM, and date-time
		 * for other DTTM columns. Each check runs only while all earlier ones have passed, so the
		 * first failure sets errorMsg.
		 */
		public Boolean validateRow(String tableName,String colName,String colValue, 
				int rowSeq) {

			TableValidations data = new TableValidations();

			if (tableName.equals("CM_SBM_HDR"))
				data = (TableValidations) cmSbmHdr.get(colName);

			if (tableName.equals("CM_SBM_BILL_DTL"))
				data = (TableValidations) cmSbmBillDtl.get(colName);

			if (tableName.equals("CM_SBM_MTR_HDR"))
				data = (TableValidations) cmSbmMtrHdr.get(colName);

			if (tableName.equals("CM_SBM_LOG"))
				data = (TableValidations) cmSbmLog.get(colName);

			if (tableName.equals("CM_SBM_PAY_DTL"))
				data = (TableValidations) cmSbmPayDtl.get(colName);

			// Precision and scale are stored as text in the metadata and parsed here. They become
			// the len and scale passed to ChkMaxmLength and ChkNumberFormat.
			int fieldPrecision = Integer.valueOf(data.getFldPrecision());
			int fieldScale = Integer.valueOf(data.getFldScale());
			String dataType = data.getDataTypeFlg();

			logger.info("*** colName "+colName);
			logger.info("*** colValue "+colValue);
			logger.info("*** rowSeq "+rowSeq);
			logger.info("*** fieldPrecision "+fieldPrecision);
			logger.info("*** fieldScale "+fieldScale);
			logger.info("*** dataType "+dataType);

			String isNullable =data.getNullableSw();

			logger.info("*** isNullable "+isNullable);

			String errorMsg = null;		
			Boolean validationPass =  true;			

			//Validating required or not && empty space or not Nullable or not

			validationPass =  ChkNullable(colValue,isNullable);			

			if(!(validationPass)){		
				// error msg
				errorMsg = " Row Seq: "+String.valueOf(rowSeq)+" Table Name: "+tableName + " Col value "+colValue+" Column Name "+colName+ " Nullable False ";		
			}

			// The remaining checks run only when the nullable check passed and the trimmed value
			// is not blank. An empty value in a nullable column therefore passes with no length,
			// number or date check.
			logger.info("*** 1 validationPass "+validationPass);

			//validation begins here 

			if (validationPass.equals(true) && commonUtils.CheckNull(colValue).trim().length() > 0)  {

				//validating Maximum Length

				validationPass = ChkMaxmLength(colValue, fieldPrecision, fieldScale);

				logger.info("*** 2 validationPass "+validationPass);

				if(!(validationPass))			
					errorMsg= " Row Seq: "+String.valueOf(rowSeq)+"Table Name: "+tableName + " Col value "+colValue+" Column Name "+colName+" Max Length Error";


				if (validationPass.equals(true)) {

					//Number Format

					if(dataType.equals("NUMB")) {
						validationPass = ChkNumberFormat(colValue, fieldScale);


						if(!(validationPass))
							errorMsg = " Row Seq: "+String.valueOf(rowSeq)+"Table Name: "+tableName + " Col value "+colValue+" Column Name "+colName+" Number Format Error";

						logger.info("*** 3 validationPass"+validationPass);

					}

					if (validationPass.equals(true)) {				                                              

						//Date Formate

						if(dataType.equals("DATE") || colName.equals("MTR_READ_DTTM")) {
							// MTR_READ_DTTM is checked as a plain dd/MM/yyyy date whatever its
							// data type, and the date-time branch below excludes it.
							validationPass = ChkDateFormate(colValue);

							if(!(validationPass))																 	                                                         
								errorMsg = " Row Seq: "+String.valueOf(rowSeq)+"Table Name: "+tableName + " Col value "+colValue+" Column Name "+colName+" Date Format Error";														


							logger.info("*** 4 validationPass"+validationPass);
						} 

						if (validationPass.equals(true)) {
							if(dataType.equals("DTTM") && !colName.equals("MTR_READ_DTTM")){
								//Date time Formate

								validationPass =  ChkDateTimeFormate(colValue);

								if(!(validationPass))									 	                                                         
									errorMsg = " Row Seq: "+String.valueOf(rowSeq)+"Table Name: "+tableName + " Col value "+colValue+" Column Name "+colName+" Date Time Error";

								logger.info("*** 5 validationPass "+validationPass);
							}
						}		
					}

				}
			}


			logger.info("***finally Validation Status "+validationPass);

			// Errors are keyed by row sequence, so only the last failing column of a row is kept.
			// If row 4 fails ACCT_ID and then SBM_BILL_DTTM, only the SBM_BILL_DTTM message
			// remains.
			if(validationPass.equals(false))	{
				FilevalidationPass=false;
				logger.info("Data added into cmErrorDtls");

				cmErrorDtls.put(String.valueOf(rowSeq), new TableValidations(String.valueOf(rowSeq),preChkId, accountId,billCycCd, "PRVL",errorMsg,null));
			}
			return validationPass;
		}	

		/**
		 * Returns "" for null. A value whose class name contains "String" is returned trimmed, or
		 * as "" if blank. Any other object is returned unchanged. For example, "  A1 " becomes
		 * "A1".
		 */
		public Object CheckNullInsert(Object obj){

			if(notNull(obj)){
				if(obj.getClass().getName().contains("String"))
					return notBlank((String) obj)?((String)obj).trim():"";
				else 
					return obj;
			}
			else{
				return "";
			}
		}

		// Converts a value to the text that is bound into an SQL statement
		private String asText(Object value) {
			// String.valueOf turns null into the text "null". Callers wrap values in
			// CheckNullInsert first, so null fields are bound as empty text.
			return String.valueOf(value);
		}

		/**
		 * Processes one file. Steps: load column metadata, parse the file, validate rows, run
		 * file-level checks and CM_UPLOAD, then upload only if everything passed. The finally
		 * block moves the file and records the results. Returns true only when the file goes to
		 * the completed directory.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {

			// The worker's fields hold per-file state, so every map, set, id and flag is reset
			// before the next file is processed.
			logger.info("executeWorkUnit::::::::::::::::::::local");

			//Global Declaration
			cmSbmHdr = new HashMap<String, Object>();
			cmSbmMtrHdr = new HashMap<String, Object>();
			cmSbmLog = new HashMap<String, Object>();
			cmSbmBillDtl =  new HashMap<String, Object>();
			cmSbmPayDtl = new HashMap<String, Object>();
			cmErrorDtls =new  HashMap<String, Object>();

			preChkIdList = new HashSet<String>();
			billCycCdList =  new HashSet<String>();

			accountId = null;
			preChkId = null;
			billCycCd = null;
			fileName = null ;
			remarks = null;
			fileId=null;
			basicCheck = true;
			FilevalidationPass = true;
			//End

			PreparedStatement preparedStatement = null;
			// Loads precision, scale, data type and nullable switch for every field of the five
			// SBM tables by joining CI_MD_TBL_FLD with CI_MD_FLD on field name.
			List<SQLResultRow> list = null;
			StringBuffer query = new StringBuffer();

			query.append(" SELECT FLD.FLD_NAME, TBL.TBL_NAME, FLD.DATA_TYPE_FLG, FLD.FLD_PRECISION, FLD_SCALE, TBL.NULLABLE_SW ");
			query.append(" FROM CISADM.CI_MD_TBL_FLD TBL, CISADM.CI_MD_FLD FLD WHERE TBL_NAME IN ('CM_SBM_PAY_DTL','CM_SBM_LOG','CM_SBM_HDR','CM_SBM_BILL_DTL','CM_SBM_MTR_HDR') ");
			query.append(" AND TBL.FLD_NAME=FLD.FLD_NAME ");		

			logger.info("Query "+query.toString());

			try { 
				preparedStatement = null;							
				preparedStatement = createPreparedStatement(query.toString());							
				list = preparedStatement.list();

				
				// Each row goes into its table's map keyed by trimmed field name. A field listed
				// twice for the same table keeps its last row.
				for (SQLResultRow row : list) {

					if(row.get("TBL_NAME").toString().trim().equals("CM_SBM_PAY_DTL")) {
						cmSbmPayDtl.put(row.get("FLD_NAME").toString().trim(), new TableValidations(row.get("FLD_NAME").toString().trim(),
								row.get("TBL_NAME").toString().trim(),row.get("DATA_TYPE_FLG").toString().trim(),row.get("FLD_PRECISION").toString().trim(),row.get("FLD_SCALE").toString().trim(),row.get("NULLABLE_SW").toString().trim()));
					}
					if(row.get("TBL_NAME").toString().trim().equals("CM_SBM_LOG")) {
						cmSbmLog.put(row.get("FLD_NAME").toString().trim(), new TableValidations(row.get("FLD_NAME").toString().trim(),
								row.get("TBL_NAME").toString().trim(),row.get("DATA_TYPE_FLG").toString().trim(),row.get("FLD_PRECISION").toString().trim(),row.get("FLD_SCALE").toString().trim(),row.get("NULLABLE_SW").toString().trim()));
					}
					if(row.get("TBL_NAME").toString().trim().equals("CM_SBM_HDR")) {
						cmSbmHdr.put(row.get("FLD_NAME").toString().trim(), new TableValidations(row.get("FLD_NAME").toString().trim(),
								row.get("TBL_NAME").toString().trim(),row.get("DATA_TYPE_FLG").toString().trim(),row.get("FLD_PRECISION").toString().trim(),row.get("FLD_SCALE").toString().trim(),row.get("NULLABLE_SW").toString().trim()));
					}
					if(row.get("TBL_NAME").toString().trim().equals("CM_SBM_BILL_DTL")) {
						cmSbmBillDtl.put(row.get("FLD_NAME").toString().trim(), new TableValidations(row.get("FLD_NAME").toString().trim(),
								row.get("TBL_NAME").toString().trim(),row.get("DATA_TYPE_FLG").toString().trim(),row.get("FLD_PRECISION").toString().trim(),row.get("FLD_SCALE").toString().trim(),row.get("NULLABLE_SW").toString().trim()));
					}
					if(row.get("TBL_NAME").toString().trim().equals("CM_SBM_MTR_HDR")) {
						cmSbmMtrHdr.put(row.get("FLD_NAME").toString().trim(), new TableValidations(row.get("FLD_NAME").toString().trim(),
								row.get("TBL_NAME").toString().trim(),row.get("DATA_TYPE_FLG").toString().trim(),row.get("FLD_PRECISION").toString().trim(),row.get("FLD_SCALE").toString().trim(),row.get("NULLABLE_SW").toString().trim()));
					}

				}

				logger.info("SBM HDR "+cmSbmHdr.size() +" SBM BILL DTL "+cmSbmBillDtl.size()+" SBM PAY DTL"+cmSbmPayDtl.size()+" SBM LOG "+cmSbmLog.size());
			} catch (Exception e) {

				// A metadata failure is reported as an error, but processing goes on with whatever
				// the maps hold.
				addError (MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));				

			} finally { 

				if(notNull(preparedStatement)){

					preparedStatement.close();
				}

			}

			//set field names into hash maps

			setCmSbmHdr(cmSbmHdr);
			setCmSbmBillDtl(cmSbmBillDtl);
			setCmSbmMtrHdr(cmSbmMtrHdr);
			setCmSbmPayDtl(cmSbmPayDtl);
			setCmSbmLog(cmSbmLog);		

			boolean batchStatus = true;

			// Directories are read again here without trimming, unlike in getJobWork. The decrypt
			// switch is trimmed again at each later comparison.
			dCryptSwitch =  getParameters().getDCryptSwitch();							
			pendingfileDir= getParameters().getPendingfileDir();
			inProgressfileDir = getParameters().getInProgressfileDir();
			errorfileDir = getParameters().getErrorfileDir();
			comPletedfileDir =  getParameters().getComPletedfileDir();
			version= getParameters().getVersion();
			fileId=null;

			boolean recordSizeFlag= true ;
			boolean checkSumValFlag=false;			

			File fromDir= new File(inProgressfileDir);		
			File toErrDir =new File(errorfileDir);
			File toComPDir = new File(comPletedfileDir);

			primaryId     = (CmSbmCsvFile2_Id) unit.getPrimaryId();

			logger.info("retrived Primary Unit Id File: "+primaryId.f.getAbsolutePath());

			addWarning(MessageRepository.fileCurrenlyworkingWithInCurrentUnit(primaryId.f.getName()));


			// The field keeps the full file name with extension for the database rows. The local
			// fileName below holds the name without extension for the error file.
			this.fileName = primaryId.f.getName();			 

			ReadSBMInboundFile readSBMInboundCsvFile = new ReadSBMInboundFile();

			String fileStatus = null; 

			try{

			 // Backslashes become forward slashes before the path is handed to the reader.
			 fileStatus = readSBMInboundCsvFile.readCSVFile(primaryId.getF().getAbsolutePath().replace("\\", "/"));

			} catch(Exception e) {
				logger.error("Error in Read CSV file::::::::::::::::::::::::::::: "+e.getMessage());
				addWarning(MessageRepository.fileUploadMessageForException("Error in Read CSV file"));
				 
			}

			logger.info("File Status return val: "+fileStatus);




			ArrayList allmainDataRowsList = new ArrayList();
			ArrayList headerDataRowsList = new ArrayList();

			// The reader supplies the header (fixed) row and the detail (main) rows as separate
			// lists.
			headerDataRowsList = readSBMInboundCsvFile.getFilefixedataList();
			allmainDataRowsList = readSBMInboundCsvFile.getFilemaindataList();		



			// fileDataList and allmainDataRowsList are the same list object, so the header
			// inserted below also appears at index 0 of fileDataList.
			fileDataList = allmainDataRowsList;



			boolean errroFlg = false;

			// Header element 5 holds the expected detail count. If it says 120 but 118 rows were
			// read, recordSizeFlag becomes false and a warning is added.
			if( (allmainDataRowsList.size()) != Integer.parseInt((String)(headerDataRowsList.get(5)))){
				recordSizeFlag = false;
				errroFlg = false;
				addWarning(MessageRepository.fileUploadMessageForException("Invalid Record size"));
			}


			// From here, index 0 is the header, so the validation loop and the upload loop can
			// both use row indexes as serial numbers.
			allmainDataRowsList.add(0, headerDataRowsList);


			File file =   primaryId.getF();		


			FileUtility fileUtil = new FileUtility();
			// Shadows the fileName field within this method. It is used only to name the error
			// report.
			String fileName = fileUtil.retriveFileNameWithoutExt(primaryId.getF());

			try {							

				// Index 0 is validated as the header and every later index as a detail row.
				for(int i=0;i<fileDataList.size();i++){

					validateFile((ArrayList)fileDataList.get(i), i , version);					

				}

				SBMDataUploadToCMtablesRevisedUltra dataUploadToCMtables = new SBMDataUploadToCMtablesRevisedUltra();

				// The upload helper receives the header row before any detail row is set on it.
				dataUploadToCMtables.setAllHeaderDataRowsList((ArrayList)fileDataList.get(0));

				// More than one distinct value among all detail rows turns into a single MAIN
				// error with account id "A" and serial number 0.
				if(preChkIdList.size()>1){
					cmErrorDtls.put("PRECHKIDERROR", new TableValidations("0", preChkId, "A", billCycCd,
							"MAIN", "More than one prechkid exists in file ", null));
					basicCheck =  false;
				}
				if(billCycCdList.size() > 1) {

					cmErrorDtls.put("BILLCYCERROR", new TableValidations("0", preChkId, "A", billCycCd,
							"MAIN", "More than one bill Cycle exists in file ", null));
					basicCheck =  false;
				}



				if (!recordSizeFlag) {
					logger.error(" Header Count Mismatch "); 
					cmErrorDtls.put("HEADERMISMATCH", new TableValidations("0", preChkId, "A", billCycCd,
							"MAIN", "Header Count Mismatch ", null));
					basicCheck =  false;

				}

				logger.info("Basic Check "+basicCheck);

				logger.info("Pre Chk Id "+preChkId);			

				logger.info("Bill Cycle Code List "+billCycCdList.size()+" Pre Chk Id Size "+preChkIdList.size());

				String flag = null;

				query.delete(0, query.toString().length());

				// CM_UPLOAD is called with VALIDATEPRECHKID when the file-level checks passed, and
				// with FILEID otherwise. Both calls return the FILE_ID used in the inserts.
				if(basicCheck) {
					flag = "VALIDATEPRECHKID";
				} else {
					flag = "FILEID";
				}

				query.append("SELECT EXCP_FLG, EXCP_MSG, FILE_ID FROM TABLE(CISADM.CM_APP_SERVICE.CM_UPLOAD(:flag, :preChkId,NULL,NULL,NULL))");

				SQLResultRow row = null;

				try { 
					preparedStatement = null;							
					preparedStatement = createPreparedStatement(query.toString());
					preparedStatement.bindString("flag", flag, null);
					// preChkId holds the value from the last detail row validated. For a file with
					// no detail rows it is still null, and CheckNullInsert binds it as "".
					preparedStatement.bindString("preChkId", asText(CheckNullInsert(preChkId)), null);
					row = preparedStatement.firstRow();	

					fileId = row.getString("FILE_ID").trim();

					logger.info("File Id "+fileId);

					// A "Y" exception flag adds a MAIN error carrying the procedure's message and
					// blocks the upload.
					if(row.get("EXCP_FLG").toString().trim().equals("Y")) {

						logger.info("Pre Chk Val Error "+row.get("EXCP_FLG").toString());
						basicCheck =  false;
						cmErrorDtls.put("PRECHKVALERROR", new TableValidations("0", preChkId, "A", billCycCd,
								"MAIN", row.getString("EXCP_MSG").trim(), null));

					}

				} catch (Exception e) {

					addError (MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));				

				} finally { 

					if(notNull(preparedStatement)){

						preparedStatement.close();
					}

				}


				// Upload runs only when column checks, record count and basic checks have all
				// passed.
				if(getFilevalidationPass().equals(true) && recordSizeFlag && basicCheck )
				{	

					logger.info("Uploading File");
					for(int i =1;i<fileDataList.size();i++){


						// Each detail row is uploaded with its list index as the row sequence,
						// matching the serial numbers used during validation.
						dataUploadToCMtables.setEachRow((ArrayList)fileDataList.get(i));
						dataUploadToCMtables.setRowSeq(i);

						// A true result from uploadData means that row failed. It marks the file
						// for the error directory in the finally block.
						if(dataUploadToCMtables.uploadData()){						
							errroFlg = true;
						}

						// Errors from the upload helper are merged into this file's error map for
						// the inserts and the report.
						cmErrorDtls.putAll(dataUploadToCMtables.getCmErrorDtls());

					} 
				} else {

					// With decryption on, the unit file is the decrypted .csv. The encrypted file
					// is found by putting ".dat" in place of ".csv" in the path, so /in/ABC.csv
					// becomes /in/ABC.dat. That file is moved and the .csv is deleted.
					if(getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON"))	{	

						File f_ = new File(file.getAbsolutePath().replaceAll(".csv", ".dat"));
						logger.info(".dat file moved to error *******: "+fileUtil.moveFile(f_,toErrDir,fromDir));
						logger.info(".csv file deleted *****: "+file.delete());		

					} else {
						fileUtil.moveFile(file,toErrDir,fromDir);
					}

					// A rejected file is moved here, not in the finally block. errroFlg stays
					// false for it, so the file detail row records "N".
					batchStatus =  false;	
				}

			}catch (Exception e) { 		 
				// After an unexpected exception the status is false but errroFlg may still be
				// false. In that case the file is not moved by this method and remains in the
				// in-progress directory.
				e.printStackTrace(); 
				batchStatus =  false;

			} finally{

				// Checked before batchStatus and clears it, so a file with upload errors is moved
				// only to the error directory and never also to completed.
				if(errroFlg){

					if(getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON"))	{	

						File f_ = new File(file.getAbsolutePath().replaceAll(".csv", ".dat"));
						logger.info(".dat file moved to error *****: "+fileUtil.moveFile(f_,toErrDir,fromDir));
						logger.info(".csv file deleted *****: "+file.delete())	;		

					} else {
						fileUtil.moveFile(file,toErrDir,fromDir);
					}
					batchStatus =  false;		
				}						

				if(batchStatus){						

					if(getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")){		

						File f_ = new File(file.getAbsolutePath().replaceAll(".csv", ".dat"));

						logger.info(".dat file moved to Completed *****: "+fileUtil.moveFile(f_,toComPDir,fromDir));

						logger.info(".csv file deleted *****: "+file.delete());									

					} else {

						fileUtil.moveFile(file,toComPDir,fromDir);

					} 

				}

				// "Y" only when uploadData reported a row error. Files rejected at validation are
				// stored with "N", and their errors go to the error table.
				String error = "N";

				if(errroFlg)
					error = "Y";

				// Runs on every path, including rejection and exceptions, so each processed file
				// gets a summary row and its error rows.
				insertFileDtls(headerDataRowsList,error);						

				insertErrorDtls();						


				// The text report is written only when at least one error was collected, from
				// validation, file-level checks or upload.
				if (cmErrorDtls.size() > 0) {				  			

					logger.info("Writing error file");
					writeErrorFile(fileName);
					logger.info("After writing error file");

				}

			}

			return batchStatus; 

		}

		/**
		 * Read by executeWorkUnit to decide whether any column check failed for the current file.
		 */
		public Boolean getFilevalidationPass() {
			return FilevalidationPass;
		}

		public void setFilevalidationPass(Boolean filevalidationPass) {
			FilevalidationPass = filevalidationPass;
		}

		public String getAccountId() {
			return accountId;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}


	}


}
