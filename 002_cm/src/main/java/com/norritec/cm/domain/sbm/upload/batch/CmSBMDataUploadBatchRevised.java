/*
 * Uploads bill files in two phases. getJobWork moves the listed files from the pending directory
 * to the in-progress directory. When the decrypt switch is "on", it decrypts each file into a .csv
 * copy, using a key and IV read from feature configuration. It then queues one work unit per file.
 * For each unit, the worker loads column metadata for five tables into per-table maps and reads
 * the file into a header row and detail rows. It checks the detail count and every field against
 * that metadata, and uploads the detail rows only if everything passes. It then moves the source
 * file to the error or completed directory and writes a log entity from the header fields.
 * Validation results are passed between methods through worker fields (FilevalidationPass,
 * errorDescr, sbmBillId, batchControlId), which the validate methods and updateErrorRow read and
 * write.
 */
package com.norritec.cm.domain.sbm.upload.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.bussComp.SBMDataUploadToCMtablesRevised;
import com.norritec.cm.domain.sbm.bussComp.TableValidations;
import com.norritec.cm.domain.sbm.download.batch.EncryptUtil;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmLog_DTO;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.cm.domain.util.ReadSBMInboundFile;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CmSBMDataUploadBatchRevised extends CmSBMDataUploadBatchRevised_Gen{

	
	/**
	 * Static, so it serves the outer class, the nested Id and worker classes, and the static
	 * setSBMLogdata alike.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmSBMDataUploadBatchRevised.class);
	/**
	 * Falls back to "SOLARIS" when os.name is unset. It is only used in getJobWork, where a
	 * lowercase match on "windows" picks a backslash separator instead of a forward slash.
	 */
	private final static String OPERATING_SYSTEM = System.getProperty("os.name") == null ? "SOLARIS"
			: System.getProperty("os.name");

	/**
	 * Builds the job's work list in three steps: move, optionally decrypt, then wrap each file as
	 * a work unit. An exception inside the try is only printed, and the units built so far are
	 * still returned. The feature configuration lookups sit before the try, so a failure there is
	 * not caught by it.
	 */
	public JobWork getJobWork() {
		logger.info("*** File upload process Started  getJobWork()............>>>>");
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();

		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		
		// The parameters are trimmed here but read untrimmed again in the worker. The switch is
		// compared case-insensitively, so "ON" and "on" both enable decryption.
		String dCryptSwitch  = getParameters().getDCryptSwitch().trim();
		String pendingfileDir = getParameters().getPendingfileDir().trim();
		String inProgressfileDir = getParameters().getInProgressfileDir().trim();
		String errorfileDir = getParameters().getErrorfileDir().trim();

		FileUtility fileUtil = new FileUtility();

		// Both secrets come from the SBM_ENT_MAP feature configuration: the UPIV option at
		// sequence 50 supplies the IV and the UPKY option at sequence 45 supplies the key. A
		// missing option gives no entity and fails before the try block.
		FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("SBM_ENT_MAP");
		
		FeatureConfigurationOption_Id investigationConfigurationOption_Id = new FeatureConfigurationOption_Id(featureConfiguration_Id, "UPIV", BigInteger.valueOf(50L));
		FeatureConfigurationOption featureConfigurationOption = investigationConfigurationOption_Id.getEntity();
		
		String uplaodIV  = featureConfigurationOption.getValue().trim();
		
		FeatureConfigurationOption_Id investigationConfigurationOption_Id1 = new FeatureConfigurationOption_Id(featureConfiguration_Id, "UPKY", BigInteger.valueOf(45L));
		FeatureConfigurationOption featureConfigurationOption1 = investigationConfigurationOption_Id1.getEntity();
		String encrytionKey = featureConfigurationOption1.getValue().trim();
		
	
		try {
			//Moving file from pending to inProgress folder        
			File fromDir = new File(pendingfileDir);
			File toDir = new File(inProgressfileDir);		
			File errDir = new File(errorfileDir);
			
			
			// Each file FileUtility lists in pending is moved to in-progress. The result of
			// moveFile is only logged, so a file that fails to move does not stop the loop.
			List<File> filesList = fileUtil.getListOfDATFiles(fromDir);			
			for(File f : filesList){
				boolean moved = fileUtil.moveFile(f, toDir, fromDir);
				logger.info("File moved or Not to :'" + inProgressfileDir + "' from: '" + pendingfileDir + "' : " + moved);
			}

			// Relisting the in-progress directory, rather than reusing the moved list, also picks
			// up any matching files that were already there.
			filesList = fileUtil.getListOfDATFiles(toDir);
			List<File> csvfilesList = new ArrayList<File>();
			
			
			File filePath = null;
			for(File f : filesList){
				// Each file is decrypted into a sibling .csv named after the file without its
				// extension. If any step throws, the source file goes to the error directory with
				// a warning and gets no work unit. The encrypted original stays in in-progress,
				// and the worker later locates it by swapping the extension.
				if (dCryptSwitch.equalsIgnoreCase("on")) {
					try {
						EncryptUtil encUtil = new EncryptUtil();
						byte[] fileContent = encUtil.decrypt(encUtil.getBytesFromFile(f), encrytionKey, uplaodIV);
						if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
							filePath = new File(inProgressfileDir + "\\"  + fileUtil.retriveFileNameWithoutExt(f) + ".csv");
						} else {
							filePath = new File(inProgressfileDir + "/"  + fileUtil.retriveFileNameWithoutExt(f) + ".csv");
						}

						FileOutputStream decrFileOutpuStream = new FileOutputStream(filePath);
						decrFileOutpuStream.write(fileContent);
						decrFileOutpuStream.flush();
						decrFileOutpuStream.close();

						csvfilesList.add(filePath);

						logger.info("File created and decrypted successfuly: "+filePath.getAbsolutePath());
					} catch (Exception ex) {						
						fileUtil.moveFile(f, errDir, toDir);
						addWarning(com.norritec.cm.domain.common.MessageRepository.fileUploadMessageForException(
								"Error in file decypt:" + fileUtil.retriveFileNameWithoutExt(f)));
						logger.info("************Error while dcrypt file:::::::::::::::::::::::" + fileUtil.retriveFileNameWithoutExt(f));						
					}
				}
			}
			
			// With decryption off, the listed in-progress files themselves become the work units,
			// so the worker handles the original files directly.
			if(!dCryptSwitch.equalsIgnoreCase("on")){
				csvfilesList = fileUtil.getListOfDATFiles(toDir);
			}


			// One work unit per file. The File travels to the worker inside a CmSbmCsvFile2_Id,
			// which is the only data the unit carries.
			for(File f : csvfilesList){				
				CmSbmCsvFile2_Id  id = new CmSbmCsvFile2_Id(f);	
				threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(id);
				logger.info("File Name: "+ f.getName());
				threadWorkUnitList.add(threadWorkUnit);
			}

		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}

	@Override
	public Class<CmSBMDataUploadBatchRevisedWorker> getThreadWorkerClass() {
		return CmSBMDataUploadBatchRevisedWorker.class;
	}

	/**
	 * Work-unit id that just holds a File. isNull always reports false, and appendContents only
	 * logs the builder it is given without appending anything, so the id contributes no text of
	 * its own.
	 */
	public static final class CmSbmCsvFile2_Id implements Id {
		private static final long serialVersionUID = 1L;
		File f;

		public CmSbmCsvFile2_Id(File FileName) {
			setF(FileName);
		}
		
		@Override
		public boolean isNull() {
			return false;
		}

		@Override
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

	/**
	 * Processes one file per executeWorkUnit call. The metadata maps, the flags and the last error
	 * code are instance fields that the validation methods share and executeWorkUnit resets at the
	 * start of each unit.
	 */
	public static class CmSBMDataUploadBatchRevisedWorker extends CmSBMDataUploadBatchRevisedWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			// Returns a CommitEveryUnitStrategy built on this worker.
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * These fields are filled from the unit and the job parameters at the start of
		 * executeWorkUnit. They are not set anywhere else.
		 */
		CmSbmCsvFile2_Id primaryId =null;
		String dCryptSwitch =null;
		String pendingfileDir =null;
		String inProgressfileDir =null;
		String  errorfileDir=null;
		String comPletedfileDir = null;
		BigInteger version;
		/**
		 * Aliases the list returned by the reader, so the header inserted there at index 0 also
		 * appears here.
		 */
		ArrayList fileDataList = new ArrayList();
		
		/**
		 * Message code of the most recent failed check. Each check method overwrites it on
		 * failure, and updateErrorRow logs it, so it reflects only the last failure.
		 */
		private String errorDescr="";
		/**
		 * Taken from detail index 7 and the header's index 3 so that error log lines can name the
		 * bill and the batch.
		 */
		private String sbmBillId="";
		private String batchControlId="";
		private String batchJobId="";
		
		/**
		 * Starts true for each unit. Any failed size or column check sets it false, and only a
		 * true value lets the upload run.
		 */
		public Boolean FilevalidationPass= true;
		
		/**
		 * Each map is keyed by trimmed field name and holds a TableValidations with that column's
		 * type, precision, scale and nullable switch, loaded in executeWorkUnit.
		 */
		private HashMap<String, Object> cmSbmHdr;
		private HashMap<String, Object> cmSbmMtrHdr;
		private HashMap<String, Object> cmSbmLog;
		private HashMap<String, Object> cmSbmBillDtl;
		private HashMap<String, Object> cmSbmPayDtl=null;
		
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
		 * Logs the failure with the batch, bill, timestamp, error code and column, then adds a
		 * warning naming the column. Any exception is swallowed and logged, so a reporting failure
		 * never interrupts the remaining checks.
		 */
		public void updateErrorRow(int rowSeq,String colName) {
			try {
			  
			  logger.warn("*************************Error has encounterted for BATCH_CD-> "+batchControlId +", BATCH_JOB_ID-> "+batchJobId+", SBM_BILL_ID-> "+sbmBillId+", VAR_LOG_DTTM-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")) + ", ERR_SRC_FLG-> F, MSG_CODE-> "+errorDescr+", FIELD NAME-> "+colName);

			  addWarning(com.norritec.cm.domain.common.MessageRepository.fileUploadMessageForException("Data length error :"+colName));

			}catch(Exception e) {
				logger.info("**********Error while writing errors into the Error log: "+e.getMessage());
			}
					
		}
				
		/**
		 * Row 0 is the header and must have exactly 11 fields, otherwise code 95005. Every other
		 * row must have exactly 140 fields, otherwise code 95007. When the size is right, every
		 * listed column is checked without stopping at the first failure, so one row can raise
		 * several warnings.
		 */
		public void validateFile(ArrayList DataList, int serialNo, BigInteger version) {			
		
			// The index 3 value is logged only when the row has more than three fields, so a short
			// row logs an empty account id instead of throwing here.
			logger.info(" Serial No. " + serialNo + " Data List " + DataList.size() + " Acct Id " 
					 +String.valueOf(DataList.size() > 3 ? DataList.get(3) : ""));	
			
			// Print Header Details.
			if (serialNo == 0) {				
				logger.info(" Pritting header details ");
				batchControlId = (String)DataList.get(3);
				if(DataList.size()!=11) {				
					FilevalidationPass=false;
					errorDescr = "95005";
					updateErrorRow( serialNo, "HEADER_SIZE");
				}
				else {
					//Header
					validateRow("CM_SBM_LOG","CIS_DIVISION",String.valueOf(DataList.get(0)), serialNo);
					validateRow("CM_SBM_LOG","BATCH_ID",String.valueOf(DataList.get(3)), serialNo);
					validateRow("CM_SBM_LOG","MACHINE_ID",String.valueOf(DataList.get(6)), serialNo);
					validateRow("CM_SBM_LOG","SDO",String.valueOf(DataList.get(8)), serialNo);
				}
			}
			else { 
				
				// An empty bill id is used when the row is too short to reach index 7, so the
				// error log still works for undersized rows.
				sbmBillId = DataList.size() > 7 ? (String)DataList.get(7) : ""; 
				int noOfElements = 140;
				
				logger.info("************noOfElements:********** "+noOfElements);
				logger.info("************DataList.size():********** "+DataList.size());
				
				if(DataList.size()!=noOfElements) {
					FilevalidationPass=false;
					errorDescr = "95007";
					updateErrorRow( serialNo, "DETAIL_SIZE");
				}
				else {
					
					//Bill Header
					validateRow("CM_SBM_HDR","BILL_CYC_CD",String.valueOf(DataList.get(1)), serialNo);
					validateRow("CM_SBM_HDR","PRE_CHK_ID",String.valueOf(DataList.get(6)), serialNo);
					validateRow("CM_SBM_HDR","ACCT_ID",String.valueOf(DataList.get(3)), serialNo);
					validateRow("CM_SBM_HDR","SBM_BILL_ID",String.valueOf(DataList.get(7)), serialNo);
					validateRow("CM_SBM_HDR","IMPORT_DTTM",String.valueOf(DataList.get(5)), serialNo);
					validateRow("CM_SBM_HDR","SBM_BILL_DTTM",String.valueOf(DataList.get(8)), serialNo);
					validateRow("CM_SBM_HDR","SBM_BILL_FR_DT",String.valueOf(DataList.get(10)), serialNo);
					validateRow("CM_SBM_HDR","SBM_BILL_TO_DT",String.valueOf(DataList.get(11)), serialNo);
					validateRow("CM_SBM_HDR","SBM_BILL_ARR_AMT",String.valueOf(DataList.get(31)), serialNo);
					validateRow("CM_SBM_HDR","SBM_BILL_CURR_AMT",String.valueOf(DataList.get(32)), serialNo);
					validateRow("CM_SBM_HDR","SBM_BILL_TOT_AMT",String.valueOf(DataList.get(32)), serialNo);
					validateRow("CM_SBM_HDR","SBM_BILL_TOT_AMT",String.valueOf(DataList.get(37)), serialNo);
					validateRow("CM_SBM_HDR","BILLRNDUP",String.valueOf(DataList.get(134)), serialNo);
					validateRow("CM_SBM_HDR","BILLRNDDWN",String.valueOf(DataList.get(135)), serialNo);
					validateRow("CM_SBM_HDR","MTR_RENT_AMT",String.valueOf(DataList.get(20)), serialNo);
					validateRow("CM_SBM_HDR","FINAL_BILL",String.valueOf(DataList.get(122)), serialNo);
					validateRow("CM_SBM_HDR","BILLING_DEMAND",String.valueOf(DataList.get(133)), serialNo);
					validateRow("CM_SBM_HDR","GROUP_CD",String.valueOf(DataList.get(10)), serialNo);
					
					//Bill Details		
										
					validateRow("CM_SBM_BILL_DTL","FIXED_CHG_AMT",String.valueOf(DataList.get(16)), serialNo);
					validateRow("CM_SBM_BILL_DTL","DEMAND_CHG_AMT",String.valueOf(DataList.get(18)), serialNo);
					validateRow("CM_SBM_BILL_DTL","ENERGY_CHG_AMT",String.valueOf(DataList.get(17)), serialNo);
					validateRow("CM_SBM_BILL_DTL","MIN_CHG_AMT",String.valueOf(DataList.get(19)), serialNo);
					validateRow("CM_SBM_BILL_DTL","MTR_RNT_AMT",String.valueOf(DataList.get(20)), serialNo);
					validateRow("CM_SBM_BILL_DTL","SVC_RNT_AMT",String.valueOf(DataList.get(114)), serialNo);
					validateRow("CM_SBM_BILL_DTL","FSA_AMT",String.valueOf(DataList.get(22)), serialNo);
					validateRow("CM_SBM_BILL_DTL","ED_AMT",String.valueOf(DataList.get(23)), serialNo);					
					validateRow("CM_SBM_BILL_DTL","MTAX_AMT",String.valueOf(DataList.get(24)), serialNo);
					validateRow("CM_SBM_BILL_DTL","REBATE_WMN_AMT",String.valueOf(DataList.get(25)), serialNo);
					validateRow("CM_SBM_BILL_DTL","ACM_RBT_AMT",String.valueOf(DataList.get(27)), serialNo);
					validateRow("CM_SBM_BILL_DTL","CAP_RNT_AMT",String.valueOf(DataList.get(28)), serialNo);
					validateRow("CM_SBM_BILL_DTL","CAP_SCHG_AMT",String.valueOf(DataList.get(29)), serialNo);
					validateRow("CM_SBM_BILL_DTL","EXC_LD_SCHG_AMT",String.valueOf(DataList.get(30)), serialNo);
					validateRow("CM_SBM_BILL_DTL","SBMLPC_AMT",String.valueOf(DataList.get(33)), serialNo);
					validateRow("CM_SBM_BILL_DTL","ADJ_AFT_LAST_BILL",String.valueOf(DataList.get(34)), serialNo);
					validateRow("CM_SBM_BILL_DTL","PROV_BILL_CANCEL_AMT",String.valueOf(DataList.get(35)), serialNo);
					validateRow("CM_SBM_BILL_DTL","GOVT_SUB_AMT",String.valueOf(DataList.get(137)), serialNo);
					
					//Meter Details
					validateRow("CM_SBM_MTR_HDR","MTR_BDG_NO",String.valueOf(DataList.get(38)), serialNo);
					validateRow("CM_SBM_MTR_HDR","MTRSRLNO",String.valueOf(DataList.get(39)), serialNo);					
					validateRow("CM_SBM_MTR_HDR","BILLED_UNITS",String.valueOf(DataList.get(12)), serialNo);
					validateRow("CM_SBM_MTR_HDR","PREV_READ_DATE",String.valueOf(DataList.get(41)), serialNo);					
					validateRow("CM_SBM_MTR_HDR","SBMMTR_STATUS",String.valueOf(DataList.get(48)), serialNo);
					validateRow("CM_SBM_MTR_HDR","CURR_MR_REMARK",String.valueOf(DataList.get(49)), serialNo);
					validateRow("CM_SBM_MTR_HDR","MTR_READ_DTTM",String.valueOf(DataList.get(50)), serialNo);
					validateRow("CM_SBM_MTR_HDR","FINAL_RDDT",String.valueOf(DataList.get(123)), serialNo);
					validateRow("CM_SBM_MTR_HDR","FINAL_RDTYPE",String.valueOf(DataList.get(124)), serialNo);
					validateRow("CM_SBM_MTR_HDR","FINAL_RDRMRK",String.valueOf(DataList.get(125)), serialNo);
					validateRow("CM_SBM_MTR_HDR","FINAL_KVA",String.valueOf(DataList.get(126)), serialNo);
					validateRow("CM_SBM_MTR_HDR","FINAL_KVAH",String.valueOf(DataList.get(127)), serialNo);
					validateRow("CM_SBM_MTR_HDR","FINAL_KWH",String.valueOf(DataList.get(128)), serialNo);
					validateRow("CM_SBM_MTR_HDR","FINAL_KW",String.valueOf(DataList.get(129)), serialNo);
					validateRow("CM_SBM_MTR_HDR","FINAL_MRID",String.valueOf(DataList.get(130)), serialNo);									
				}
			}			
		}		
		private CommonUtils commonUtils= new CommonUtils();
		/**
		 * Fails with 95003 only when the nullable switch is "N" and the value is blank after
		 * CheckNull and trimming. Any other switch value passes every input.
		 */
		public Boolean ChkNullable(String colValue, String isNullable) {
			Boolean validationPass=true;
			if(isNullable.equals("N") ) {
				if(commonUtils.CheckNull(colValue).trim().length()==0) { errorDescr = "95003"; validationPass=false;}
			}				
			return validationPass;
		}
		
		/**
		 * With scale 0, the trimmed value must be at most len characters. With a scale, one extra
		 * character is allowed for the point, the point may sit no further than len minus scale,
		 * and at most scale digits may follow it. For len 10 and scale 2: "12345678.99" passes
		 * (point at 8, two decimals). "123456789.9" fails (point at 9 > 8), and so does
		 * "123456789", which has no point and more than len minus scale characters.
		 */
		public Boolean ChkMaxmLength(String colValue, int len, int scale) {
			Boolean validationPass=true;
			
			if(scale==0) {
				if(commonUtils.CheckNull(colValue).trim().length()>len) { validationPass=false; errorDescr = "95000"; }
				else { validationPass=true; }
			}
			else if(commonUtils.CheckNull(colValue).trim().length()-1 <= len && 
					commonUtils.CheckNull(colValue).trim().indexOf(".")<= (len-scale) ) {
				
				if(colValue.contains(".")) {
					if(commonUtils.CheckNull(colValue).trim().substring(commonUtils.CheckNull(colValue).trim().indexOf(".")+1).length()<= scale ) {
						validationPass=true;
					}else {
						validationPass=false;
						errorDescr = "95000"; 
					}
				}
				else if(commonUtils.CheckNull(colValue).trim().length() <= (len-scale)) { validationPass=true; }
				else { validationPass=false; errorDescr = "95000"; }
			}
			else { validationPass=false; errorDescr = "95000"; }
			
			return validationPass;
		}
		
		
		/**
		 * Strips the parts that are allowed and then requires only digits. For scale 2, "-1234.56"
		 * drops its first character to "1234.56", then its first point to "123456", and passes.
		 * With scale 0 a point stays and fails with 95001. An empty value passes because the loop
		 * never runs.
		 */
		public Boolean ChkNumberFormat(String colValue, int scale) {
			Boolean validationPass=true;
			colValue = commonUtils.CheckNull(colValue).trim();
			
			// Whenever a '-' appears anywhere, the first character is dropped. "1-2" therefore
			// becomes "-2" and fails on the '-'.
			if(colValue.contains("-")) {colValue = colValue.substring(1); }
			
			// Only the first point is removed, so "1.2.3" becomes "12.3" and fails.
			if(scale>0 && colValue.contains(".")) {  colValue = colValue.substring(0,colValue.indexOf(".")) + colValue.substring(colValue.indexOf(".")+1);		}
			
			for(int i=0;i< colValue.length();i++) {
				if(Character.isDigit(colValue.charAt(i))) { validationPass=true; }
				else{ validationPass=false; errorDescr = "95001"; return validationPass; 	 }
			}
			
			return validationPass;
		}
		
		/**
		 * Only checks that the value parses as dd/MM/yyyy, and the parsed result is thrown away.
		 * SimpleDateFormat is lenient by default and parse ignores trailing text, so out-of-range
		 * days or months roll over instead of failing. Only an unparseable prefix gives code
		 * 95002.
		 */
		public Boolean ChkDateFormate(String colValue) {
			Boolean validationPass=true;
			try {
				String formattedDate="";
				Date d1 = new Date();
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				Date tempDate = new Date();
				tempDate = dateFormat.parse(colValue);
				
			}
			catch(Exception ex ){
				errorDescr = "95002";
				validationPass=false;
			}
			
			
			return validationPass;
		}
		
		/**
		 * Same lenient parse check as ChkDateFormate, but with dd/MM/yyyy HH:mm:ss, so a value
		 * without the time part fails with 95002.
		 */
		public Boolean ChkDateTimeFormate(String colValue) {
			Boolean validationPass=true;
			try {
				String formattedDate="";
				Date d1 = new Date();
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				Date tempDate = new Date();
				tempDate = dateFormat.parse(colValue);
			}
			catch(Exception ex ){
				errorDescr = "95002";
				validationPass=false;
			}
						
			return validationPass;
		}
		
		/**
		 * Looks up the column's metadata in the map for the table name; the column must exist
		 * there, or data is null and the next line throws. Checks are chained so each runs only if
		 * the previous one passed. A blank value on a nullable column skips them all. On failure
		 * it clears FilevalidationPass and reports through updateErrorRow.
		 */
		public Boolean validateRow( String tableName, String colName, String colValue, int rowSeq) {
			
			// Get Table Details
			TableValidations data = new TableValidations();
			if (tableName.equals("CM_SBM_HDR")) {data = (TableValidations)this.getCmSbmHdr().get(colName); }
			if (tableName.equals("CM_SBM_BILL_DTL")) {data = (TableValidations)this.getCmSbmBillDtl().get(colName); }
			if (tableName.equals("CM_SBM_MTR_HDR")) {data = (TableValidations)this.getCmSbmMtrHdr().get(colName); }
			if (tableName.equals("CM_SBM_LOG")) {data = (TableValidations)this.getCmSbmLog().get(colName); }
			if (tableName.equals("CM_SBM_PAY_DTL")) {data = (TableValidations)this.getCmSbmPayDtl().get(colName); }			
			
			
			// Precision and scale arrive as strings from the metadata query and are parsed here. A
			// non-numeric value throws NumberFormatException.
			int fieldPrecision = Integer.valueOf(data.getFldPrecision());
			int fieldScale = Integer.valueOf(data.getFldScale());
			String dataType = data.getDataTypeFlg();
			logger.info("*** colName "+colName);
			logger.info("*** colValue "+colValue);
			logger.info("*** rowSeq "+rowSeq);
			logger.info("*** fieldPrecision "+fieldPrecision);
			logger.info("*** fieldScale "+fieldScale);
			logger.info("*** dataType "+dataType);
			
			String isNullable = data.getNullableSw();
			logger.info("*** isNullable "+isNullable);
			
			Boolean validationPass=true;
			validationPass = ChkNullable(colValue,isNullable);
			logger.info("*** 1 validationPass "+validationPass);
			// Worked example: a NUMB column with precision 10 and scale 2 and value "-1234.56". It
			// is not blank. For length, 8 minus 1 is 7, which is at most 10, the point is at index
			// 5, which is at most 8, and two decimals follow. The number check then sees "123456".
			// The value passes.
			if(validationPass.equals(true) && commonUtils.CheckNull(colValue).trim().length()>0) {
				if(validationPass.equals(true)) {
					validationPass = ChkMaxmLength(colValue,fieldPrecision,fieldScale);
					logger.info("*** 2 validationPass "+validationPass);
					if(validationPass.equals(true)) {
						if(dataType.equals("NUMB")) {
							validationPass = ChkNumberFormat(colValue,fieldScale);
							logger.info("*** 3 validationPass"+validationPass);
						}
						
						if(validationPass.equals(true)) {
							// MTR_READ_DTTM is checked with the date-only pattern whatever its
							// type flag, and the condition below excludes it from the date-time
							// check, so a time part on that column is never required.
							if(dataType.equals("DATE") || (colName.equals("MTR_READ_DTTM"))) {
								validationPass = ChkDateFormate(colValue);
								logger.info("*** 4 validationPass"+validationPass);
							}
							
							if(validationPass.equals(true) && (dataType.equals("DTTM") && !colName.equals("MTR_READ_DTTM") )) {
								validationPass = ChkDateTimeFormate(colValue);
								logger.info("*** 5 validationPass "+validationPass);
							}
						}
					}
				}
				
				
			}
			
			logger.info("***finally Validation Status "+validationPass);
			
			if(validationPass.equals(false) ) { FilevalidationPass  = false;  updateErrorRow( rowSeq, colName); }
			
			return validationPass;
		}

		/** @see com.norritec.base.api.batch.ThreadWorker#executeWorkUnit(com.norritec.base.api.batch.ThreadWorkUnit) */

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			// Runs the whole lifecycle for one file: load metadata, read the file, check the
			// count, validate, upload, move the file and write the log entity. Returns false when
			// the file was rejected or any upload or processing step failed.
			logger.info("executeWorkUnit::::::::::::::::::::local");
			
			// New maps for every unit, so the metadata is queried again for each file and nothing
			// carries over from the previous unit.
			cmSbmHdr = new HashMap<String, Object>();
			cmSbmMtrHdr = new HashMap<String, Object>();
			cmSbmLog = new HashMap<String, Object>();
			cmSbmBillDtl = new HashMap<String, Object>();
			cmSbmPayDtl = new HashMap<String, Object>();
			
			// Get Table Details from DB.
			PreparedStatement preparedStatement = null;
			List<SQLResultRow> list = null;
			
			// Joins each table's field list with the field definitions to get type, precision,
			// scale and nullability for the five upload tables.
			StringBuffer query = new StringBuffer();					
			query.append(" SELECT FLD.FLD_NAME, TBL.TBL_NAME, FLD.DATA_TYPE_FLG, FLD.FLD_PRECISION, FLD_SCALE, TBL.NULLABLE_SW ");
			query.append(" FROM CISADM.CI_MD_TBL_FLD TBL, CISADM.CI_MD_FLD FLD WHERE TBL_NAME IN ('CM_SBM_PAY_DTL','CM_SBM_LOG','CM_SBM_HDR','CM_SBM_BILL_DTL','CM_SBM_MTR_HDR') ");
			query.append(" AND TBL.FLD_NAME=FLD.FLD_NAME ");
			
			
			logger.info("Query "+query.toString());

			try { 
				preparedStatement = null;
				preparedStatement = createPreparedStatement(query.toString());
				list = preparedStatement.list();
				
				// Each row is routed to its table's map by TBL_NAME. A repeated field name within
				// the same table overwrites the earlier entry.
				for (Iterator<SQLResultRow> iterator = list.iterator(); iterator.hasNext();) {
					SQLResultRow row = iterator.next();				
					SQLResultRow sqlResultRow =	row;
					
					if(row.get("TBL_NAME").toString().trim().equals("CM_SBM_PAY_DTL")) {
						cmSbmPayDtl.put((row.get("FLD_NAME").toString().trim()), 
								new TableValidations( (row.get("FLD_NAME").toString().trim()), (row.get("TBL_NAME").toString().trim()), row.get("DATA_TYPE_FLG").toString().trim(),
										row.get("FLD_PRECISION").toString().trim(),row.get("FLD_SCALE").toString().trim(),row.get("NULLABLE_SW").toString().trim()));
					}
					
					if(row.get("TBL_NAME").toString().trim().equals("CM_SBM_LOG")) {
						cmSbmLog.put((row.get("FLD_NAME").toString().trim()), 
								new TableValidations( (row.get("FLD_NAME").toString().trim()), (row.get("TBL_NAME").toString().trim()), row.get("DATA_TYPE_FLG").toString().trim(),
										row.get("FLD_PRECISION").toString().trim(),row.get("FLD_SCALE").toString().trim(),row.get("NULLABLE_SW").toString().trim()));
					}
					
					if(row.get("TBL_NAME").toString().trim().equals("CM_SBM_HDR")) {
						cmSbmHdr.put((row.get("FLD_NAME").toString().trim()), 
								new TableValidations( (row.get("FLD_NAME").toString().trim()), (row.get("TBL_NAME").toString().trim()), row.get("DATA_TYPE_FLG").toString().trim(),
										row.get("FLD_PRECISION").toString().trim(),row.get("FLD_SCALE").toString().trim(),row.get("NULLABLE_SW").toString().trim()));
					}
					
					if(row.get("TBL_NAME").toString().trim().equals("CM_SBM_BILL_DTL")) {
						cmSbmBillDtl.put((row.get("FLD_NAME").toString().trim()), 
								new TableValidations( (row.get("FLD_NAME").toString().trim()), (row.get("TBL_NAME").toString().trim()), row.get("DATA_TYPE_FLG").toString().trim(),
										row.get("FLD_PRECISION").toString().trim(),row.get("FLD_SCALE").toString().trim(),row.get("NULLABLE_SW").toString().trim()));
					}
					
					if(row.get("TBL_NAME").toString().trim().equals("CM_SBM_MTR_HDR")) {
						cmSbmMtrHdr.put((row.get("FLD_NAME").toString().trim()), 
								new TableValidations( (row.get("FLD_NAME").toString().trim()), (row.get("TBL_NAME").toString().trim()), row.get("DATA_TYPE_FLG").toString().trim(),
										row.get("FLD_PRECISION").toString().trim(),row.get("FLD_SCALE").toString().trim(),row.get("NULLABLE_SW").toString().trim()));
					}
										
				}
				logger.info("SBM HDR "+cmSbmHdr.size()+
						" SBM BILL DTL "+cmSbmBillDtl.size()+" SBM PAY DTL"+cmSbmPayDtl.size()+" SBM LOG "+cmSbmLog.size());
			} catch (Exception e) {
				// A failed query only adds an error. Processing continues with whatever the maps
				// hold, and any column missing from them fails later in validateRow.
				addError(com.norritec.cm.domain.common.MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
				
			} finally {
				if (notNull(preparedStatement)) {
					preparedStatement.close();				}
			}
			
			setCmSbmHdr(cmSbmHdr);
			setCmSbmBillDtl(cmSbmBillDtl);
			setCmSbmMtrHdr(cmSbmMtrHdr);
			setCmSbmPayDtl(cmSbmPayDtl);
			setCmSbmLog(cmSbmLog);
									
			logger.info("SBM HDR "+this.getCmSbmHdr().size()+
					" SBM BILL DTL "+this.getCmSbmBillDtl().size()+" SBM PAY DTL"+this.getCmSbmPayDtl().size()+" SBM LOG "+this.getCmSbmLog().size());
						
			boolean batchStatus = true;
			// Reset here because the flag is an instance field that the previous unit may have
			// left false.
			FilevalidationPass = true;
			dCryptSwitch =getParameters().getDCryptSwitch();
			pendingfileDir = getParameters().getPendingfileDir();
			inProgressfileDir = getParameters().getInProgressfileDir();
			errorfileDir = getParameters().getErrorfileDir();
			comPletedfileDir = getParameters().getComPletedfileDir();
			version = getParameters().getVersion(); 
			
			boolean recordSizeFlag = true;
			// Starts false and is set true just before the upload check. It stays false only if
			// validation throws, and then the log entity gets error flag Z.
			boolean checkSumValFlag = false;

			File fromDir = new File(inProgressfileDir);			
			File toErrDir = new File(errorfileDir);
			File toComPDir = new File(comPletedfileDir);

			// The id is the CmSbmCsvFile2_Id built in getJobWork, so its File is either the
			// original file or the decrypted .csv copy.
			primaryId= (CmSbmCsvFile2_Id) unit.getPrimaryId();
			logger.info("retrived Primary Unit Id File: " + primaryId.f.getAbsolutePath());

			addWarning(com.norritec.cm.domain.common.MessageRepository
					.fileCurrenlyworkingWithInCurrentUnit(primaryId.f.getName()));

			ReadSBMInboundFile readSBMInboundCsvFile = new ReadSBMInboundFile();
			String fileStatus = null;
			try {
				// Backslashes become forward slashes before reading. A read failure is only warned
				// about, and processing goes on with whatever lists the reader holds.
				fileStatus = readSBMInboundCsvFile.readCSVFile(primaryId.getF().getAbsolutePath().replace("\\", "/"));
			} catch (Exception e) {
				logger.error("Error in Read CSV file::::::::::::::::::::::::::::: "+e.getMessage());
				addWarning(
						com.norritec.cm.domain.common.MessageRepository.fileUploadMessageForException("Error in Read CSV file"));
			}

			logger.info("File Status return val: " + fileStatus);
			
			ArrayList allmainDataRowsList = new ArrayList();
			ArrayList headerDataRowsList = new ArrayList();
			headerDataRowsList = readSBMInboundCsvFile.getFilefixedataList();
			allmainDataRowsList = readSBMInboundCsvFile.getFilemaindataList();
			
			fileDataList	= allmainDataRowsList;			
			
			boolean errroFlg = false;
			// Header index 5 holds the expected detail-row count. A mismatch blocks the upload and
			// sends the file to error. A non-numeric count throws here, outside the try blocks
			// below, so it leaves executeWorkUnit.
			if (allmainDataRowsList.size() != Integer.parseInt((String) headerDataRowsList.get(5))) {
				recordSizeFlag = false;
				errroFlg = false;
				addWarning(
						com.norritec.cm.domain.common.MessageRepository.fileUploadMessageForException("Invalid Record size"));
			}
			
			// Because fileDataList refers to this same list, the header becomes fileDataList's row
			// 0. validateFile checks row 0 as the header, and the upload loop starts at 1.
			allmainDataRowsList.add(0, headerDataRowsList);
			
			File file = primaryId.getF();
			FileUtility fileUtil = new FileUtility();
			fileUtil.retriveFileNameWithoutExt(primaryId.getF());
			try {
				
				logger.info("Inside Validate Function ");
				
				// The loop index becomes the serial number, so validateFile sees 0 for the header
				// and 1 onward for the detail rows.
				for(int i=0; i<fileDataList.size(); i++ ) {
					
					//Validate Each Row
					validateFile((ArrayList)fileDataList.get(i), i, version); 
				
				}
				
				// Upload Data to CM tables
				SBMDataUploadToCMtablesRevised dataUploadToCMtables = new SBMDataUploadToCMtablesRevised();
				// The uploader receives the header row separately, before any detail rows are set.
				dataUploadToCMtables.setAllHeaderDataRowsList((ArrayList) fileDataList.get(0));
									
				checkSumValFlag = true;
				
				if(getFilevalidationPass().equals(true) && checkSumValFlag && recordSizeFlag ) {
					 
					logger.info("Uploading File");					
					
					// The loop starts at 1 to skip the header at index 0. errroFlg stays set once
					// any row fails, so the finally block sees whether any uploaded row failed.
					for(int i=1; i<fileDataList.size(); i++ ) {
						dataUploadToCMtables.setEachRow((ArrayList) fileDataList.get(i));						
						// Upload continues with later rows after a failure; earlier rows are not
						// undone here.
						if (dataUploadToCMtables.uploadData()) { errroFlg = true; }							
					}
				}
				else {
					// Rejected file: it goes to the error directory here. errroFlg stays false on
					// this path, so the finally block does not move it a second time, and
					// batchStatus false keeps it out of the completed directory.
					if(getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
						// With decryption on, the unit's file is the decrypted .csv copy. The file
						// named with .dat in place of .csv is the one moved, and the .csv copy is
						// deleted.
						File f_ = new File(file.getAbsolutePath().replaceAll(".csv", ".dat"));
						logger.info(".dat file moved to error *******: " + fileUtil.moveFile(f_, toErrDir, fromDir));					
										
						logger.info(".csv file deleted *****: " + file.delete());
					}else {
						fileUtil.moveFile(file, toErrDir, fromDir);
					}	
					batchStatus = false;
				}
			} catch (Exception e) { batchStatus = false; errroFlg = true; e.printStackTrace(); }
			finally {
				
			// Runs whether or not an exception occurred. With decryption on, the .dat original is
			// moved and the .csv copy is deleted, as in the rejection branch.
			if(errroFlg) {
				if(getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
				File f_ = new File(file.getAbsolutePath().replaceAll(".csv", ".dat"));
				logger.info(".dat file moved to error *****: " + fileUtil.moveFile(f_, toErrDir, fromDir));
				logger.info(".csv file deleted *****: " + file.delete());
				
				}else {
					fileUtil.moveFile(file, toErrDir, fromDir);
				}	
				
				batchStatus = false;
			}
					
			// Only a unit that was neither rejected nor failed reaches the completed directory.
			if(batchStatus) {
				if(getParameters().getDCryptSwitch().trim().equalsIgnoreCase("ON")) {
				File f_ = new File(file.getAbsolutePath().replaceAll(".csv", ".dat"));
				logger.info(".dat file moved to Completed *****: " + fileUtil.moveFile(f_, toComPDir, fromDir));
				logger.info(".csv file deleted *****: " + file.delete());
				
				}else {
					fileUtil.moveFile(file, toComPDir, fromDir);
				}
			}		
				
				// Every unit writes a log entity, passing true as the error flag when the upload
				// failed or the file was rejected.
				setSBMLogdata(headerDataRowsList, errroFlg || !batchStatus, primaryId.f.getName(), checkSumValFlag);
			}
			
			// The value set in the branches above: false for a rejected file, a failed upload or
			// an exception, true otherwise.
			return batchStatus;
		}
		
		

		public Boolean getFilevalidationPass() {
			return FilevalidationPass;
		}

		public void setFilevalidationPass(Boolean filevalidationPass) {
			FilevalidationPass = filevalidationPass;
		}
		
		
		
	}
	
	/**
	 * Builds and persists one log entity from header fields 0 to 8 (division, batch control, batch
	 * time, batch id, user, count, machine, pay mode, SDO). Any exception, such as a non-numeric
	 * count at index 5 or an unparseable time, is logged and no entity is created.
	 */
	private static void setSBMLogdata(List headerDataRowsList, boolean errroFlg, String fileName,
			boolean checkSumFlg) {
		CommonUtils commonUtils = new CommonUtils();
		
		CmSbmLog_DTO cmSbmUploadLog_DTO = new CmSbmLog_DTO();

		try {

			cmSbmUploadLog_DTO.setFileName(commonUtils.CheckNull(fileName));
			cmSbmUploadLog_DTO.setDivision(String.valueOf(headerDataRowsList.get(0)));
			cmSbmUploadLog_DTO.setBatchControl(String.valueOf(headerDataRowsList.get(1)));
			String batchDTTM = String.valueOf(headerDataRowsList.get(2));
			
			if ((batchDTTM!=null) && (!batchDTTM.trim().equals(""))){				      		
				// The batch time is converted from dd/MM/yyyy HH:mm:ss to dd-MM-yyyy HH:mm:ss and
				// then parsed with the second pattern. A blank value leaves the batch time unset
				// rather than failing.
				batchDTTM = commonUtils.formatBusinessDate(commonUtils.CheckNull(batchDTTM).trim(), "dd/MM/yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss");
				
				DateTime batchDTTM_Dt = DateTime.fromString(batchDTTM,new DateFormat("dd-MM-yyyy HH:mm:ss"));
				cmSbmUploadLog_DTO.setBatchDttm(batchDTTM_Dt);
			}
			
			cmSbmUploadLog_DTO.setBatchID(commonUtils.CheckNull((String)headerDataRowsList.get(3)).trim());
			cmSbmUploadLog_DTO.setBatchUserID(commonUtils.CheckNull((String)headerDataRowsList.get(4)).trim());
			cmSbmUploadLog_DTO.setMachineID(commonUtils.CheckNull((String)headerDataRowsList.get(6)).trim());
			cmSbmUploadLog_DTO.setPayMode(commonUtils.CheckNull((String)headerDataRowsList.get(7)).trim());
			cmSbmUploadLog_DTO.setSbmBillCnt(new BigInteger(commonUtils.CheckNull((String)headerDataRowsList.get(5)).trim()));
			cmSbmUploadLog_DTO.setSdo(commonUtils.CheckNull((String)headerDataRowsList.get(8)).trim());                               
			// The error flag is Z when checkSumFlg is false, E when the upload reported an error
			// or the file was rejected,
			// and N otherwise.
			if (!checkSumFlg) {
				cmSbmUploadLog_DTO.setErrorFlag("Z");
			} else {
				cmSbmUploadLog_DTO.setErrorFlag(errroFlg ? "E" : "N");
			}		
			
			// Persisting happens last, so a failure in any setter above leaves no partial log
			// entry.
			cmSbmUploadLog_DTO.newEntity();

		} catch (Exception e) {
			logger.error("Exception found at the time of persisting entity: {cmSbmLog} "+e);
		}
	}
}
