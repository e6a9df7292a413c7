/*
 * Batch job that turns semicolon-separated name change files into one work unit per data row, then
 * processes each row in a worker. getJobWork moves the files the utility lists as DAT files from
 * the pending to the in-progress directory, parses every CSV found there from its third line on,
 * and moves each CSV to the completed directory. Each row's fields go into supplemental data under
 * their column index, with the row number at 13 and the file name at 15. The worker reads indices
 * 0 to 15 back, validates the application, stages the row in CM_NAMECHANGE_WSS, validates again
 * and runs the CMNCWSS service script. Any failure is written to CM_NC_ERROR_DTL and may delete
 * the staged row.
 */
package com.norritec.cm.domain.nameChange;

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

public class CmNameChangeCsv extends CmNameChangeCsv_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmNameChangeCsv.class);
	
	/**
	 * Read once at class load; a missing os.name falls back to "SOLARIS", so the separator check
	 * further down picks the forward slash.
	 */
	private static final String OPERATING_SYSTEM = (System.getProperty("os.name") == null) ? "SOLARIS" : System.getProperty("os.name");
	
	
	/**
	 * Moves the pending files to the in-progress directory, reads the CSV files
	 * and creates one work unit per data row.
	 */
	public JobWork getJobWork() {
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit tunit = null;
		// These calls sit outside the try block, so an exception while reading the parameters
		// leaves getJobWork without building any work units.
		String pathPending = getParameters().getPendingfileDir().trim();
		String pathInProgress = getParameters().getInProgressfileDir().trim();
		String pathError = getParameters().getErrorfileDir().trim();
		String pathCompleted = getParameters().getComPletedfileDir().trim();

		FileUtility fileUtil = new FileUtility();

		logger.info("Pending file Dir " + pathPending);
		logger.info("In Progress file Dir " + pathInProgress);
		logger.info("Error file Dir " + pathError);

		// Variables for reading the File
		BufferedReader br = null;
		String line = "";
		// Fields are split on semicolons, not commas, even though the files are read as CSV.
		String cvsSplitBy = ";";

		logger.info("Before try block");
		try {
			File fromDir = new File(pathPending);
			File toDir = new File(pathInProgress);
			File errorDir = new File(pathError);
			File completedDir = new File(pathCompleted);
			List<File> filesList = fileUtil.getListOfDATFiles(fromDir);
			logger.info("Before for loop filesList size " + filesList.size());

			// The move result is only logged, so a file that fails to move does not stop the run.
			for (File f : filesList) {
				boolean bool = fileUtil.moveFile(f, toDir, fromDir);
				logger.info("File moved or Not to :'" + pathInProgress + "' from: '" + pathPending + "' : " + bool);
			}

			filesList = fileUtil.getListOfDATFiles(toDir);
			List<File> csvfilesList = new ArrayList<File>();
			File filePath = null;
			
			logger.info("Before CSV Files list Size path"+ toDir);
			// CSV files are listed from the in-progress directory, so the list holds the files
			// just moved and any CSV already sitting there.
			csvfilesList = fileUtil.getListOfCSVFiles(toDir);
			logger.info("CSV Files list Size " + csvfilesList.size());

			for (File f : csvfilesList) {
				logger.info("Filename " + f.getName());
				logger.info("Filepath " + f.getPath());

				if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1 ) {
					filePath = new File(pathInProgress + "\\"	+ fileUtil.retriveFileNameWithoutExt(f) + ".csv");
				} else {
					filePath = new File(pathInProgress + "/" + fileUtil.retriveFileNameWithoutExt(f) + ".csv");
				}

				try {
					// br is reused across files; it is reopened here for each file and closed in
					// the finally block below.
					br = new BufferedReader(new FileReader(f));
					int lineNumber = 0;
					while ((line = br.readLine()) != null) {
						logger.info("Line Number " + lineNumber);
						// The first two lines are headers
						if (lineNumber > 1) {
							// String.split drops trailing empty fields, so "a;b;;" yields only two
							// elements and the unit gets fewer supplemental entries.
							String[] record = line.split(cvsSplitBy);
							logger.info(record);
							// A row with fewer than two fields has no application number at index
							// 1; the counter is advanced before continue so later rows keep their
							// true numbers.
							if (record.length < 2) {
								logger.info("Skipping line without application number " + lineNumber);
								lineNumber = lineNumber + 1;
								continue;
							}

							tunit = new ThreadWorkUnit();
							for (int i = 0; i < record.length; i++) {

								// Field 1 becomes the primary id, and, like every other field, it
								// is also stored as supplemental data under its column index.
								if (1 == i) {
									tunit.setPrimaryId(new CmNewConWss_Id(record[i].toString()));
									logger.info("Setting primary Id as " + record[i].toString());
								}

								tunit.addSupplementalData(i, record[i]);
							}
							tunit.addSupplementalData(14,String.valueOf(14).toString());
							// Index 13 holds the zero-based line number, so the third line of a
							// file is stored as "2"; the worker uses it as ROW_NUM in both the
							// staging and the error tables.
							tunit.addSupplementalData(13, String.valueOf(lineNumber).toString());
							tunit.addSupplementalData(14, String.valueOf(lineNumber).toString());
							// Index 15 carries the file name, which the worker binds to FILE_NAME.
							tunit.addSupplementalData(15, f.getName().toString());
							threadWorkUnitList.add(tunit);

						} else {
							System.out.println("its turn of line number 0 and 1");
						}
						lineNumber = lineNumber + 1;
					 } 
					}catch (FileNotFoundException e) {
							logger.error("Exception from getJobWork FileNotFoundException "+ e.getMessage());
							e.printStackTrace();
					 } catch (IOException e) {
						 logger.error("Exception from getJobWork IOException "+ e.getMessage());
						 e.printStackTrace();
					}finally {
						   if (br != null) {
						      try {
						         br.close();
						      } catch (IOException e) {
						    	  logger.error("Exception from getJobWork final block"+ e.getMessage());
								  e.printStackTrace();
						      }
						   }
					}
				
				// The file goes to the completed directory whether or not it was read fully; a
				// failed move is only logged.
				try {
					logger.info("Moving the consumed file this is without any error "+f.getName());
					boolean bool = fileUtil.moveFile(f, completedDir, toDir);
					logger.info("File moved or Not to :'" + pathCompleted+ "' from: '" + pathInProgress + "' : " + bool);
				} catch (Exception e) {
					logger.error("Error while mmoving the file to completed directory");
				}
			}
		} catch (Exception ex) {
			logger.error("Exception from main thread " + ex.getMessage());
			ex.printStackTrace();
		}

		logger.info("Exiting from thread work unit ");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}

	public Class<CmNameChangeCsvWorker> getThreadWorkerClass() {
		return CmNameChangeCsvWorker.class;
	}

	/*
	 * Worker that stores each name change record, validates it, runs the
	 * CMNCWSS service script and records any error.
	 */
	public static class CmNameChangeCsvWorker extends CmNameChangeCsvWorker_Gen {
		
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}
		
		/**
		 * Writes one row to CM_NC_ERROR_DTL. Application number, account and file name are bound,
		 * while the thread number, message, code, row number, batch code and batch number are put
		 * straight into the SQL text, which is why the caller strips quotes and other characters
		 * from the message first. With deleteRecordFlag "Y" the staged row is removed as well.
		 */
		private void updateErrorDtls(String applicationNumber, String acctId, String fileName, String errorMsg, String errorCode, String rowNum, String deleteRecordFlag)
	    {
			logger.info("Entering updateErrorDtls " + getSystemDateTime().toString());
			StringBuffer query = new StringBuffer();
			PreparedStatement preparedStatement = null;
			
			query.append(" INSERT INTO CISADM.CM_NC_ERROR_DTL(APPLICATION_NUMBER, ACCT_ID, BATCH_THREAD_NBR, FILE_NAME,  ERROR_MSG, CRE_DTTM, ERROR_CODE, ROW_NUM, BATCH_CD, BATCH_NBR, PROCESS_TYPE) ");
			// The message is built from to_clob pieces joined with ||, keeping each quoted literal
			// under 4000 characters.
			query.append(" VALUES(:APPLICATION_NUMBER, :ACCT_ID , '" + getBatchThreadNumber().toString() + "', :FILE_NAME, ");

			if(errorMsg.length() < 4000)
			{
				logger.info("ErrorMsg Category 1: "+errorMsg.length());
				query.append(" to_clob('" + errorMsg + "') ");
			}
			// Example: a 5000-character message becomes substring(0, 3999), which is 3999
			// characters, followed by the remaining 1001 characters.
			if(errorMsg.length() > 4000 && errorMsg.length() < 8000 )
			{
				logger.info("ErrorMsg Category 2: "+errorMsg.length());
				query.append(" to_clob('" + errorMsg.substring(0, 3999) + "')" +"||" + "to_clob('" + errorMsg.substring(3999, errorMsg.length()) + "') ");				
			}
			if(errorMsg.length() > 8000 && errorMsg.length() < 12000 )
			{
				logger.info("ErrorMsg Category 3: "+errorMsg.length());
				query.append(" to_clob('" + errorMsg.substring(0, 3999) + "')" +"||" + "to_clob('" + errorMsg.substring(4000, 7999) + "')" +"||" + "to_clob('" + errorMsg.substring(8000, errorMsg.length()) + "') ");	
			}
			
						
			query.append(" , current_timestamp, '" + errorCode + "', '" + rowNum + "','"+getBatchControlId().getIdValue().toString()+"', '"+getBatchNumber().toString()+ "', 'NAMECHANGE' ) ");

			logger.info("Query Insert Error Detais " + query.toString());

			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
			preparedStatement.bindString("ACCT_ID", acctId, "ACCT_ID");
			preparedStatement.bindString("FILE_NAME", fileName, "FILE_NAME");
			preparedStatement.executeUpdate();
			logger.info("Entry inserted into CM_NC_ERROR_DTL");

			// The buffer is emptied so the optional delete can reuse it.
			query.delete(0, query.length());
			
			logger.info("Delete Record Flag is "+deleteRecordFlag);
			// The delete matches on APPLICATION_NUMBER, so it removes every staged row carrying
			// that number, leaving only the error row.
			if(deleteRecordFlag.equalsIgnoreCase("Y"))
			{
				query.append(" DELETE FROM CISADM.CM_NAMECHANGE_WSS WHERE APPLICATION_NUMBER=:APPLICATION_NUMBER ");				
				logger.info("Query delete " + query.toString());

				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
				preparedStatement.executeUpdate();
				logger.info("Entry deleted from CM_NEWCON_WSS");
			}
			
			
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}

			logger.info("Exiting updateErrorDtls " + getSystemDateTime().toString());
		}
		
		/**
		 * Inlines the trimmed text into a TO_DATE call with the month/day/four-digit-year mask, or
		 * returns SQL null when the text is blank.
		 */
		public String returnDate(String datee)
		{
			if (isBlankOrNull(datee))
			{
				return " null ";
			}
			return " TO_DATE('"+datee.trim()+"','MM/DD/YYYY') ";
		}
		
		/**
		 * Returns a TO_DATE over the named bind placeholder, or SQL null for a blank date. The
		 * caller must bind that name only when the date is not blank, as insertData does for both
		 * dates.
		 */
		private String dateParameter(String datee, String bindName)
		{
			if (isBlankOrNull(datee))
			{
				return " null ";
			}
			return " TO_DATE(:" + bindName + ",'MM/DD/YYYY') ";
		}
		
		/**
		 * record is the 16-entry list from executeWorkUnit: index 1 application number, 2 account,
		 * 3 to 7 name, father name, mobile, ID type and ID value, 8 applied date, 9 fee, 10
		 * receipt number, 11 receipt date, 12 email, 13 row number, 15 file name. The row is
		 * staged with STATUS_FLAG 'P'. Exceptions propagate, and executeWorkUnit turns them into
		 * error code A-00.
		 */
		private void insertData(ArrayList<String> record) throws Exception
		{
			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;
			PreparedStatement preparedStatement = null;
			query.append(" INSERT INTO CISADM.CM_NAMECHANGE_WSS( ");
			query.append(" APPLICATION_NUMBER, ACCT_ID, NAME, FATHER_NAME, MOBILE_NO, ID_TYPE_CD, ID_VAL, APPLIED_DATE, PROCESSING_FEE,  ");
			query.append(" RECEIPT_NUMBER, RECEIPT_DT,  EMAIL_ID, CRE_DTTM, BATCH_CD, BATCH_NBR, BATCH_THREAD_NBR, ROW_NUM, FILE_NAME, STATUS_FLAG ) VALUES ( ");
			query.append(" :APPLICATION_NUMBER, :ACCT_ID, :NAME, :FATHER_NAME, :MOBILE_NO, :ID_TYPE_CD, :ID_VAL, "+dateParameter(record.get(8), "APPLIED_DATE")+", :PROCESSING_FEE,  ");
			query.append(" :RECEIPT_NUMBER, "+dateParameter(record.get(11), "RECEIPT_DT")+", :EMAIL_ID, SYSDATE, '"+getBatchControlId().getIdValue().trim()+"', '"+getBatchNumber().toString()+"', '"+getBatchThreadNumber().toString()+"', '"+record.get(13)+"', :FILE_NAME, 'P' ) ");
			
			logger.info(query.toString());	
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("APPLICATION_NUMBER", record.get(1), "APPLICATION_NUMBER");
			preparedStatement.bindString("ACCT_ID", record.get(2), "ACCT_ID");
			preparedStatement.bindString("NAME", record.get(3), "NAME");
			preparedStatement.bindString("FATHER_NAME", record.get(4), "FATHER_NAME");
			preparedStatement.bindString("MOBILE_NO", record.get(5), "MOBILE_NO");
			preparedStatement.bindString("ID_TYPE_CD", record.get(6), "ID_TYPE_CD");
			preparedStatement.bindString("ID_VAL", record.get(7), "ID_VAL");
			preparedStatement.bindString("PROCESSING_FEE", record.get(9), "PROCESSING_FEE");
			preparedStatement.bindString("RECEIPT_NUMBER", record.get(10), "RECEIPT_NUMBER");
			preparedStatement.bindString("EMAIL_ID", record.get(12), "EMAIL_ID");
			preparedStatement.bindString("FILE_NAME", record.get(15), "FILE_NAME");
			// Dates are bound only when present, which matches the placeholder choice made by
			// dateParameter.
			if (!isBlankOrNull(record.get(8)))
			{
				preparedStatement.bindString("APPLIED_DATE", record.get(8).trim(), "APPLIED_DATE");
			}
			if (!isBlankOrNull(record.get(11))) preparedStatement.bindString("RECEIPT_DT", record.get(11).trim(), "RECEIPT_DT");

			preparedStatement.executeUpdate();
			logger.info("After executing  query insert successful");
			
			if(notNull(preparedStatement))
			{
				preparedStatement.close();
			}
			
		}
		
		
		/**
		 * Splits the message into up to five 30-character pieces for customMessage. Example: a
		 * 75-character message gives pieces 0 to 29, 30 to 59 and 60 to 74. From 150 characters
		 * on, only the first 150 are kept.
		 */
		public void throwError(String errorMsg)
		{
			logger.info(errorMsg);
			logger.info("Message Length "+errorMsg.length());
			if(errorMsg.length() < 30)
			{
				logger.error("Error 1 less than 30 ");
				addError(MessageRepository.customMessage(errorMsg, "", "", "", ""));
			}
			if(errorMsg.length() >= 30 && errorMsg.length() < 60)
			{
				logger.error("Error 2 between 30 and 60 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, errorMsg.length()), "", "", ""));
			}
			if(errorMsg.length() >= 60 && errorMsg.length() < 90)
			{
				logger.error("Error 3 between 60 and 90 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60), errorMsg.substring(60, errorMsg.length()), "", ""));
			}
			if(errorMsg.length() >= 90 && errorMsg.length() < 120)
			{
				logger.error("Error 4 between 90 and 120 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60), errorMsg.substring(60, 90), errorMsg.substring(90, errorMsg.length()), ""));
			}
			if(errorMsg.length() >= 120 && errorMsg.length() < 150)
			{
				logger.error("Error 5 between 120 and 150 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60), errorMsg.substring(60, 90), errorMsg.substring(90, 120), errorMsg.substring(120, errorMsg.length())));
			}
			if(errorMsg.length() >= 150)
			{
				logger.error("Error 6 > 150 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60), errorMsg.substring(60, 90), errorMsg.substring(90, 120), errorMsg.substring(120, 150)));
			}
		}

		/**
		 * Processes one row: VALIDATEAPP check, insert, VALIDATENAMECHANGE check, then the CMNCWSS
		 * script, with each step running only if the previous ones raised no error. Every path
		 * that reaches the end returns true; failures are recorded in the error table rather than
		 * reported to the framework.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			
			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			ArrayList<String> recordMap = new ArrayList<String>();
			
			CmNewConWss_Id appNo = (CmNewConWss_Id)unit.getPrimaryId();
			String applicationNumber = appNo.getIdValue().toString();	

			// Copies indices 0 to 15 as stored by getJobWork, so index 13 is the row number and 15
			// the file name.
			for (int i = 0; i <= 15; i++) {
				recordMap.add((String) unit.getSupplementallData(i));
				logger.info("Supplementary Data Path " + i + " " + (String) unit.getSupplementallData(i));
			}

			logger.info("Application Number " + applicationNumber);
			logger.info("Line Number " + recordMap.get(13)); // line number stored in the supplemental data
					
			String errorFlg = null;
			String errorMsg = null;
			String errorCode = null;
			String statusFlag = null;
			String acctId = null;
			String caseId = null;
			String perId = null;
			String errorCodeSS = null;
			String errorMsgSS = null;
			String deleteRecord = null;
				
			// The account from the file is used for error rows unless the script succeeds and
			// returns its own acctId.
			acctId = recordMap.get(2);
			logger.info("Account Id is " +acctId);
			deleteRecord = "N";					
			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;
			PreparedStatement preparedStatement = null;
			
			
			// Validate App
			errorFlg = "N";
			logger.info("Application Number " + applicationNumber);
			// First check runs before anything is inserted, so an error here keeps deleteRecord at
			// "N".
			query.append("SELECT ERROR_FLG, ERROR_MSG, ERROR_CODE FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_NAMECHANGE('VALIDATEAPP',:APPLICATION_NUMBER, null))");
			logger.info("Query Validate " + query.toString());
			
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
			// firstRow is used directly, so this relies on the validation function always
			// returning a row.
			row = preparedStatement.firstRow();
	
				if (row.get("ERROR_FLG").toString().trim().equalsIgnoreCase("Y")) 
				{
					logger.info("Error Flg  is " + row.get("ERROR_FLG").toString().trim());
					errorFlg = "Y";
					errorMsg = row.get("ERROR_MSG").toString().trim();
					errorCode = row.get("ERROR_CODE").toString().trim();
					logger.info("Error Msg " + errorMsg);
					logger.info("Error Code " + errorCode);
				}
				else
				{
					logger.info("Error Flg is N");
					
					// An insert failure sets code A-00 but leaves deleteRecord at "N", since no
					// row was staged.
					try 
					{
						insertData(recordMap);
					} 
					catch (Exception e1) 
					{
							logger.info("Entered into insert error block ");
							logger.error(e1.getMessage());	
							
							errorCode = "A-00";
							errorMsg = e1.getMessage();
							errorFlg = "Y";
							
							logger.info("Error Code " +errorCode);
							logger.info("Error Msg " +errorMsg);
							logger.info("Error Flg " +errorFlg);
					}
					
					if(errorFlg.equalsIgnoreCase("N"))
					{
						logger.info("Error Flg is N: Executing validate ENC");
						query.delete(0, query.toString().length());
						// This second check runs after the insert so it can see the staged row; on
						// error deleteRecord becomes "Y" and the row is removed by
						// updateErrorDtls.
						query.append("SELECT ERROR_FLG, ERROR_MSG, ERROR_CODE FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_NAMECHANGE('VALIDATENAMECHANGE',:APPLICATION_NUMBER, null))");
						logger.info("Query Validate ENC " + query.toString());
						
						preparedStatement = null;
						preparedStatement = createPreparedStatement(query.toString());
						preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
						
						row = null;
						row = preparedStatement.firstRow();
	
						logger.info("Returning Error Flag "+ row.get("ERROR_FLG").toString().trim());
						
						if (row.get("ERROR_FLG").toString().trim().equalsIgnoreCase("Y")) 
						{
							logger.info("Setting delete record as Y after validation from App Service");
							
							deleteRecord = "Y";
							errorFlg = "Y";
							errorMsg = row.get("ERROR_MSG").toString().trim();
							errorCode = row.get("ERROR_CODE").toString().trim();
							
							logger.info("Error Msg Validate ENC "+errorMsg);
							logger.info("Error Code Validate ENC "+errorCode);							
						}
						else
						{
							logger.info("Entered into else block no error");
							errorFlg = "N";
						}
					}
					
					if (notNull(preparedStatement)) 
					{
						preparedStatement.close();
					}
					logger.info("Error flg  Before execution of script: "+errorFlg);
					// The script runs only when the insert and both validations produced no error.
					if(errorFlg.trim().equalsIgnoreCase("N"))
					{
						try {
							logger.info("Executing SS");
							// The script receives only applicationNumber and returns statusFlag,
							// errorCode and errorMsg, plus acctId, caseId and perId when it does
							// not report "E".
							ServiceScriptInstance newConnectionSS = ServiceScriptInstance.create("CMNCWSS");
						       
						    Element newConSSElem = newConnectionSS.getElement();
						       
						    newConSSElem.addElement("applicationNumber").setText(applicationNumber);
						               
						    ServiceScriptDispatcher.invoke(newConnectionSS);
	
					        logger.info("After execution of SS");
					           statusFlag = (String) newConnectionSS.getFieldAndMDForPath("statusFlag").getValue();
					          errorCodeSS = (String) newConnectionSS.getFieldAndMDForPath("errorCode").getValue();
					          errorMsgSS = (String) newConnectionSS.getFieldAndMDForPath("errorMsg").getValue();
					          logger.info("Status Flag " + statusFlag);
					         
					          // Status "E" takes the script's own code and message and marks the
					          // staged row for deletion.
					          if(statusFlag.equalsIgnoreCase("E"))
					          {
					        	  	logger.info("Exception Marked From SS");
					        	  	logger.info("Setting delete Record as Y when error received from SS"); 
					        	  	deleteRecord = "Y";
					        	  	errorFlg = "Y";
					        		errorMsg = errorMsgSS;
					        		errorCode = errorCodeSS;
					        		logger.info("Error Code Marked from SS  " +errorCode);
					        		logger.info("Error Msg Marked From SS "+errorMsg);
					          }
					          else
					          {
					        	  	  acctId = (String) newConnectionSS.getFieldAndMDForPath("acctId").getValue();
							          caseId = (String) newConnectionSS.getFieldAndMDForPath("caseId").getValue();
							          perId  = (String) newConnectionSS.getFieldAndMDForPath("perId").getValue();
							          
							          logger.info("acctId "+acctId);
							          logger.info("caseId "+caseId);
							          logger.info("perId "+perId);
							          logger.info("errorCodeSS "+errorCodeSS);
							          logger.info("errorMsgSS "+errorMsgSS);
					          }
						
					          	
						        // Only status "C" updates the staged row with PER_ID and CASE_ID;
						        // any status other than "E" or "C" leaves it at 'P' with no error
						        // row.
						        if(statusFlag.equalsIgnoreCase("C"))
						        {
						        	logger.info("Marking record as C");
						        	query.delete(0, query.toString().length());
									query.append(" UPDATE CISADM.CM_NAMECHANGE_WSS set STATUS_FLAG='"+statusFlag+"' , PER_ID='"+perId+"',  CASE_ID='"+caseId+"' where APPLICATION_NUMBER=:APPLICATION_NUMBER");
									logger.info("Update query "+query.toString());
									
									preparedStatement = null;
									preparedStatement = createPreparedStatement(query.toString());
									preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
									preparedStatement.executeUpdate();
									logger.info("Checkpoint 3");
						        }
						        
						 }catch (Exception e) {
						    	logger.error("Exception "+e.getMessage());
						    	
						        logger.info("Setting delete Record as Y unhandled exception from Script");
						        deleteRecord = "Y";
					        	errorFlg = "Y";
					        	errorMsg = e.getMessage();
					        	errorCode = "C-00";
					  		 
					  		  	logger.info("Error Msg "+errorMsg);
					  			logger.info("Error Code "+errorCode);
						}
						finally
						{
							if (notNull(preparedStatement)) 
							{
								preparedStatement.close();
							}
						}
					 }
					
	
				  }
	
			logger.info("Error Flg " +errorFlg);		
			logger.info("Error Msg: "+errorMsg);
	
			// An error row is written only when a message exists, so a failure whose exception
			// message is null writes nothing.
			if (notNull(errorMsg) && errorFlg.trim().equalsIgnoreCase("Y")) 
			{
					logger.error(errorMsg);
					// Colons, semicolons, single quotes and # are removed because updateErrorDtls
					// places the message inside quoted SQL literals; a single quote would end the
					// literal early.
					errorMsg = errorMsg.replaceAll(":","");
					errorMsg = errorMsg.replaceAll(";","");
					errorMsg = errorMsg.replaceAll("\'","");
					errorMsg = errorMsg.replaceAll("#","");
			
			
					logger.info("Application Number " + applicationNumber);
					logger.info("File Name " + recordMap.get(15));
					logger.info("Error Msg " + errorMsg);
					logger.info("Error Code " + errorCode);
					logger.info("Line Number " + recordMap.get(13));
					logger.info("Delete Record Flag from mainFunction "+deleteRecord);
					
					logger.info("Executing function updateErrorDtls ");
					updateErrorDtls(applicationNumber, acctId, recordMap.get(15), errorMsg, errorCode, recordMap.get(13),deleteRecord);		
			}		
			return true;
		}

	}

}
