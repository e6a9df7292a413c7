/*
 * Builds one CSV extract file for a bill cycle and pre-check run inside getJobWork, then returns
 * one work unit per written row. It first reads summary fields from a database table function to
 * form a detail line. It creates the file in an In-Progress folder under the configured output
 * path, then writes that line, an optional header and each stored EXTR_ROW, marking each extract
 * record as completed. The file is then either encrypted into a .dwn file in a Pending folder or
 * moved there unchanged. The nested worker reports success for every unit, so all real work
 * happens here.
 */
package com.norritec.cm.domain.cmri.download.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.cm.api.lookup.CmriExtrFlgLookup;
import com.norritec.cm.domain.cmri.download.maintenanceObj.CmCmriExtr;
import com.norritec.cm.domain.cmri.download.maintenanceObj.CmCmriExtr_DTO;
import com.norritec.cm.domain.cmri.download.maintenanceObj.CmCmriExtr_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.bussComp.CommonMethods;
import com.norritec.cm.domain.sbm.download.batch.EncryptUtil;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This will download the account and read data to CSV file. There can be re-download as well.
 * 
 */
public class CmCmriCSVExtr extends CmCmriCSVExtr_Gen {
	private static Logger logger = LoggerFactory.getLogger(CmCmriCSVExtr.class);	
	/**
	 * Falls back to SOLARIS when os.name is unset; every path below uses backslash separators when
	 * this contains "windows" (case-insensitive) and forward slashes otherwise.
	 */
	private final static String OPERATING_SYSTEM = java.lang.System.getProperty("os.name") == null ? "SOLARIS": java.lang.System.getProperty("os.name");
	public JobWork getJobWork() {
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		BufferedWriter bufferedWriter = null;
		File file = null;
		FileWriter fstream = null;
		String filename = null;
		// Parameters are trimmed once here; headReq, reExt and the encryption flag are later
		// compared against Y.
		String headReq = getParameters().getHeaderRequired().toString().trim();
		CommonMethods commonMethods = new CommonMethods();
		CommonMethodsCMRI commonMethodsCMRI = new CommonMethodsCMRI();
		String reExt = getParameters().getReExtractRequired().trim();
		String billCycCd = getParameters().getBillCycCd().getId().getIdValue();
		String subDivOff = null;
		String grpCd = null;
		
		// The option read here supplies the base output directory; the same feature configuration
		// id is reused later for the encryption key and IV options.
		FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("CMRI_ENT_MAP");
		FeatureConfigurationOption objFeatureConfigValue= new FeatureConfigurationOption_Id(featureConfiguration_Id,"OUTP",new BigInteger("25")).getEntity();
		String filepath=objFeatureConfigValue.getValue().trim();
		logger.info("filepath: "+filepath);
		
		// One buffer serves both queries; it is cleared before the second query is built.
		StringBuffer query = new StringBuffer();
		PreparedStatement preparedStatement =null;
		List<SQLResultRow> list = null;
		
		// Collects the first CSV line: division, sub-division code and name, group code, bill
		// cycle, binder init time, pre-check id, window start and end, each followed by a comma;
		// the record count is appended last.
		StringBuffer batchDetails = new StringBuffer();
		
		try{
			query.append(" Select BINDER_INIT_DTTM, WIN_START_DT, WIN_END_DT, PRE_CHK_ID, BILL_CYC_CD, SDO_CODE, SDO_NAME, GRP_CD, ERROR_FLG, ERROR_MSG ");
			query.append(" from table(CM_CMRI.CM_CMRI_DWN('FETCHCOMMOMCHAR',null,:billCycCd)) ");
			logger.info("Common Char query "+query.toString());
			preparedStatement= null;
			preparedStatement=createPreparedStatement(query.toString());
			preparedStatement.bindString("billCycCd", billCycCd, "BILL_CYC_CD");
			// Only the first row of the table function result is used.
			SQLResultRow row = preparedStatement.firstRow();
			// ERROR_FLG N means the row carries usable data; any other value turns ERROR_MSG into
			// a batch error and leaves subDivOff and grpCd null.
			if(row.get("ERROR_FLG").toString().equals("N")){
				subDivOff = row.get("SDO_CODE").toString();
				grpCd = row.get("GRP_CD").toString();
				batchDetails.append(commonMethods.getCisDivision().trim()+",");
				batchDetails.append(subDivOff+",");
				batchDetails.append(row.get("SDO_NAME").toString()+",");
				batchDetails.append(grpCd+",");
				batchDetails.append(billCycCd+",");
				batchDetails.append(row.get("BINDER_INIT_DTTM").toString()+",");
				batchDetails.append(row.get("PRE_CHK_ID").toString()+",");
				batchDetails.append(row.get("WIN_START_DT").toString()+",");
				batchDetails.append(row.get("WIN_END_DT").toString()+",");
			}else{
				addError(MessageRepository.customMessage(row.get("ERROR_MSG").toString()," "," "," "," "));
			}
		}catch(Exception e){
			// Query failures are added as errors rather than thrown, so the method goes on to the
			// file steps.
			addError(MessageRepository.customMessage(e.getMessage()," "," "," "," "));
		}finally{
			if(notNull(preparedStatement))
				preparedStatement.close();
		}
		
		if(isBlankOrNull(filename) || isEmptyOrNull(filename) || isNull(filename)){
			DateTime sysDateTime = getSystemDateTime();
			// Time parts are joined without padding, so hours 14, minutes 7 and seconds 9 become
			// 1479.
			String sysDateTm = sysDateTime.getDay()+"-"+sysDateTime.getMonth()+"-"+sysDateTime.getYear()+"-"+sysDateTime.getHours()+sysDateTime.getMinutes()+sysDateTime.getSeconds();
			// Produces CCBExt_<sub-division>_<group>_<bill cycle>_<timestamp>.csv.
			filename = "CCBExt_"+subDivOff+"_"+grpCd.trim()+"_"+billCycCd+"_"+sysDateTm+".csv";
			
			logger.info("***File name created: "+ filename);
		}
		
		try{
			
			if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1 ) {
				
				// mkdirs creates any missing parent folders and returns false when the folder
				// already exists, so the logged flag is informational only.
				File tmp=new File(filepath+"\\"+subDivOff+"\\"+"In-Progress");
				boolean exist = tmp.mkdirs();
				logger.info("***directory create or not WIN: "+exist);
			
				file = new File(filepath+"\\"+subDivOff+"\\"+"In-Progress"+"\\"+filename);
				logger.info("***file created in Windows :"+file.getAbsolutePath());
			}			
			else{
				File tmp=new File(filepath+"/"+subDivOff+"/"+"In-Progress");
				boolean exist = tmp.mkdirs();
				logger.debug("***directory create or not SOL: "+exist);
							
				file = new File(filepath+"/"+subDivOff+"/"+"In-Progress"+"/"+filename);				
				logger.debug("***file created in SOLARIS :"+file.getAbsolutePath());
			}
			if(fstream==null || bufferedWriter==null){
				// Opened in append mode, so an existing file with the same name is extended rather
				// than replaced.
				fstream = new FileWriter(file,true);
				bufferedWriter = new BufferedWriter(fstream);
			}				
		} catch (IOException e) {
			// A failure creating the folder, file or writer reports the intended full path as
			// invalid, and the method returns null instead of a job work.
			logger.error("***error found at the time of file creation or stream creation...");
			if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1 )
			addError(MessageRepository.invalidFilePath(filepath+"\\"+subDivOff+"\\"+"In-Progress"+"\\"+filename));
			else
			addError(MessageRepository.invalidFilePath(filepath+"/"+subDivOff+"/"+"In-Progress"+"/"+filename));
			
			logger.error("error");
			e.printStackTrace();
			return null;
		}
		
		try{
			//Update the extr_flg
			query.delete(0,query.toString().length());
			// Clears the earlier query so the buffer holds only the extract selection.
			query.append(" SELECT CMRI_EXTR_ID, EXTR_ROW FROM CM_CMRI_EXTR EXTR WHERE EXTR.PRE_CHK_ID=:preChkId");
			query.append(" AND EXTR.BILL_CYC_CD=:billCycCd");
			// Re-extract mode selects rows flagged C; normal mode selects rows flagged S.
			if(reExt.equals("Y"))
				query.append(" AND EXTR.CMRI_EXTR_FLG='C'");
			else
				query.append(" AND EXTR.CMRI_EXTR_FLG='S'");
			// The bound limit is exclusive: with maxExtRec 100, at most 99 rows are read.
			query.append(" AND ROWNUM<:maxExtRec");
			preparedStatement = null;
			preparedStatement=createPreparedStatement(query.toString());
			preparedStatement.bindString("preChkId", getParameters().getPreChkID().getId().getIdValue().toString().trim(), "PRE_CHK_ID");
			preparedStatement.bindString("billCycCd", billCycCd, "BILL_CYC_CD");
			preparedStatement.bindString("maxExtRec", getParameters().getMaxExtRec().toString().trim(), null);
			list = preparedStatement.list();

			// The count is appended as the last field of the detail line.
			long listSize = preparedStatement.list().size();
			
			logger.info("***extractAccount.listSize: "+listSize);
			
			batchDetails.append(listSize);
			// The detail line is written first, ahead of the optional header and the data rows.
			bufferedWriter.write(batchDetails.toString());
			bufferedWriter.newLine();	
		
			if(headReq.equalsIgnoreCase("Y")){
				commonMethodsCMRI.writeCMRICSVHeader(bufferedWriter);
			}		
			
			// With no matching rows, a warning is raised and the file, which already holds the
			// detail line, is deleted; the loop below then writes nothing.
			if(listSize==0){
				if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1 ){
					addWarning(MessageRepository.customMessage(file.getAbsolutePath()+" DELETED..."," "," "," "," "));
					file.delete();
					logger.debug("***File deleted in Windows");
				}					
				else{
					addWarning(MessageRepository.customMessage(file.getAbsolutePath()+" DELETED..."," "," "," "," "));
					file.delete();
					logger.info("***File deleted     in SOLARIS");
					
				}						
			}
			
			
			for (SQLResultRow sqlResultRow : list) 
			{
				CmCmriExtr_DTO cmCmriExtrDto = null;
				
				// Each EXTR_ROW value is written verbatim as one line.
				bufferedWriter.write(sqlResultRow.get("EXTR_ROW").toString());			
				bufferedWriter.newLine();
				
				CmCmriExtr_Id extrId = new CmCmriExtr_Id(sqlResultRow.get("CMRI_EXTR_ID").toString());
				CmCmriExtr extr = extrId.getEntity();
				cmCmriExtrDto = extr.getDTO();
				// The flag change goes through the entity DTO, and the record id then becomes one
				// thread work unit.
				cmCmriExtrDto.setCmriExtrFlg(CmriExtrFlgLookup.constants.COMPLETED);				
				extr.setDTO(cmCmriExtrDto);
				
				ThreadWorkUnit threadworkunit = new ThreadWorkUnit(extr.getId());
				threadWorkUnitList.add(threadworkunit);
		    }		
		
		}catch (Exception e) {
			// Failures here are logged and reported as an error, so the run stops.
			logger.error("Exception from Fetch Data Block"+e.getLocalizedMessage());
			addError(MessageRepository.customMessage("Exception from Fetch Data Block "+e.getLocalizedMessage(),"","","",""));
		}finally{
			if(notNull(preparedStatement))
				preparedStatement.close();
		}
		
		String EncRequire = getParameters().getEncryptRequired().toString().trim();
		String encrFileName = null;
		String encrFileNamecsv = null;
		// Keeps the In-Progress file for the move to Pending when encryption is off.
		File fromFile = file;
		Exception encrError = null;
		//Code to generate Encrypted file
		try{
			
			// The writer is flushed and closed before the file is read for encryption or renamed,
			// so no buffered lines are left out.
			if (bufferedWriter != null)
			{
				try
				{
					bufferedWriter.flush();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				bufferedWriter.close();
				bufferedWriter = null;
			}
			if (fstream != null)
			{
				fstream.close();
				fstream = null;
			}
			
			
			
			if(EncRequire.equalsIgnoreCase("Y")){
				//Set file name  for encripted file				
				StringTokenizer st = new StringTokenizer(filename, ".");
				while (st.hasMoreElements()) {
					encrFileNamecsv = st.nextToken();
					st.nextToken();
				}		
				encrFileName=encrFileNamecsv+".dwn";
				logger.debug("*****encrypted file name created: "+encrFileName);
				
				EncryptUtil encUtil = new EncryptUtil();
				// Initialize the required stream objects here
				byte[] fileContent = null;
				FileOutputStream encrFileOutpuStream = null;
				// The IV and key come from two more options of the same feature configuration.
				String downloadIV = new FeatureConfigurationOption_Id(featureConfiguration_Id, "DWIV", new BigInteger("40")).getEntity().getValue().trim();
				String encrytionKey =new FeatureConfigurationOption_Id(featureConfiguration_Id, "DWKY", new BigInteger("35")).getEntity().getValue().trim();
				
				if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1 ) {
					try {
						// The whole CSV is read into memory, encrypted with the key and IV, and
						// written to the Pending folder under the .dwn name.
						fileContent = encUtil.encrypt(encUtil.getBytesFromFile(file), encrytionKey, downloadIV);
						File encDir = new File(filepath+"\\"+subDivOff+"\\"+"Pending");
						boolean exist = encDir.mkdirs();
						logger.debug("*******Directory created or not in Windows: "+exist);
						encrFileOutpuStream = new FileOutputStream(new File(filepath+"\\"+subDivOff+"\\"+"Pending"+"\\"+encrFileName));
						encrFileOutpuStream.write(fileContent);
					}  
					catch (Exception e) {
						logger.error("Exception is "+e.getLocalizedMessage());
						// The exception is kept and reported once after cleanup, instead of ending
						// the method here.
						encrError = e;
					} finally {
						// The output stream is flushed and closed even when encryption failed;
						// close errors are only logged.
						if (encrFileOutpuStream != null) {
							try {
								encrFileOutpuStream.flush();
								encrFileOutpuStream.close();
							} catch (Exception ex) {
								logger.error("Exception is "+ex.getLocalizedMessage());
							}

						}
					}
					// The plain CSV is removed only when the encrypted write succeeded.
					if (encrError == null)
					file.delete();
					logger.debug("****CSV file deleted from In-Progress WINDOWS****");
				}else {
					try {
						fileContent = encUtil.encrypt(encUtil.getBytesFromFile(file), encrytionKey, downloadIV);
						File encDir = new File(filepath+"/"+subDivOff+"/"+"Pending");
						boolean exist = encDir.mkdirs();
						logger.debug("*******Directory created or not in SOLARIS: "+exist);
						encrFileOutpuStream = new FileOutputStream(new File(filepath+"/"+subDivOff+"/"+"Pending"+"/"+encrFileName));
						encrFileOutpuStream.write(fileContent);
					}  
					catch (Exception e) {
						logger.error("Exception is "+e.getLocalizedMessage());
						encrError = e;
					} finally {
						if (encrFileOutpuStream != null) {
							try {
								encrFileOutpuStream.flush();
								encrFileOutpuStream.close();
							} catch (Exception ex) {
								logger.error("Exception is "+ex.getLocalizedMessage());
							}

						}
					}
					if (encrError == null)
					file.delete();
					logger.debug("****CSV file deleted from In-Progress SOLARIS****");		
				}

			}else{
				// Without encryption the CSV moves to Pending under the same name; renameTo
				// returns false on failure, and that result is only logged.
				if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1 ) {
					File encDir = new File(filepath+"\\"+subDivOff+"\\"+"Pending");
					boolean exist = encDir.mkdirs();
					logger.debug("*******Directory created or not in Windows: "+exist);
					File toDir = new File(filepath+"\\"+subDivOff+"\\"+"Pending");
					boolean success = fromFile.renameTo(new File(toDir, fromFile.getName()));
					logger.debug("*******File Moved to Pending from In-Progress in Windows: "+success);
				}
				else{
					File encDir = new File(filepath+"/"+subDivOff+"/"+"Pending");
					boolean exist = encDir.mkdirs();
					logger.debug("*******Directory created or not in SOLARIS: "+exist);
					File toDir = new File(filepath+"/"+subDivOff+"/"+"Pending");
					boolean success = fromFile.renameTo(new File(toDir, fromFile.getName()));
					logger.debug("*******File Moved to Pending from In-Progress in SOLARIS: "+success);
				}
			}

		}catch(Exception e){
			// Errors from closing streams or moving the file are printed only and never become job
			// errors.
			e.printStackTrace();
		} 		
		
		// Only an encryption failure becomes a job error here; the work units built earlier are
		// still returned.
		if (encrError != null)
			addError(MessageRepository.customMessage("Exception from Encryption Block "+encrError.getLocalizedMessage(),"","","",""));
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}
	
	
	
	/**
	 * The framework uses this class to process the units returned by getJobWork.
	 */
	public Class<CmCmriCSVExtrWorker> getThreadWorkerClass() {
		return CmCmriCSVExtrWorker.class;
	}
	
	public static class CmCmriCSVExtrWorker extends
			CmCmriCSVExtrWorker_Gen {
		
		/**
		 * Commit handling is handed to the standard strategy.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}
		
		/**
		 * Every unit reports success without further work, because the flag updates were already
		 * made in getJobWork.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			return true;
		}
	}
}
