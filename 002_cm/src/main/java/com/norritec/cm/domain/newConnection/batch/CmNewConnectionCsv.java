/*
 * Turns semicolon-separated CSV files into staged new-connection records in two phases. getJobWork
 * runs first: it moves files from the pending directory to the in-progress directory and reads
 * each CSV file found there. Every line after the first two becomes one ThreadWorkUnit, keyed by
 * field 4, holding each field by position plus line number and file name at positions 66 to 68;
 * the file is then moved to the completed directory. Worker threads then run executeWorkUnit on
 * each unit, in this order: validate in the database, insert into CM_NEWCON_WSS, validate again,
 * run the CMNEWCONWSS service script and mark the row complete. Any error is written to
 * CM_NC_ERROR_DTL. The positions the reader writes are the contract insertData reads, so both
 * sides must change together.
 */
package com.norritec.cm.domain.newConnection.batch;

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

/**
 * The batch job class; getParameters, getBatchControlId and createJobWorkForThreadWorkUnitList are
 * inherited, not defined here.
 */
public class CmNewConnectionCsv extends CmNewConnectionCsv_Gen {
	
	/**
	 * Shared by the job and its static nested worker class, so every thread logs through this one
	 * logger.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmNewConnectionCsv.class);
	
    /**
     * Falls back to SOLARIS when os.name is unset, so the later windows check always has a
     * non-null string to test.
     */
    private static final String OPERATING_SYSTEM = System.getProperty("os.name") == null ? "SOLARIS" : System
    .getProperty("os.name");
	
	/**
	 * Builds the whole work list in one pass on the submitting thread, one unit per data line
	 * across all CSV files; worker threads only see what this method returns.
	 */
	public JobWork getJobWork() {
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadworkunit = null;
		// All four directory parameters are trimmed before use, so stray spaces in the batch
		// parameters do not end up in the paths.
		String pendingfileDir = getParameters().getPendingfileDir().trim();
		String inProgressfileDir = getParameters().getInProgressfileDir().trim();
		String errorfileDir = getParameters().getErrorfileDir().trim();
		String completedDir = getParameters().getComPletedfileDir().trim();
		FileUtility fileUtil = new FileUtility();
		logger.info("Pending file Dir "+pendingfileDir);
		logger.info("In Progress file Dir "+inProgressfileDir);
		logger.info("Error file Dir "+errorfileDir);
		BufferedReader br = null;
		String line = "";

		// Fields are split on a semicolon, not a comma, despite the file type.
		String cvsSplitBy = ";";
		logger.info("Before try block");

		// Any exception escaping the per-file handling is logged here; units already collected
		// before it are still returned below.
		try {
			File fromDir = new File(pendingfileDir);
			File toDir = new File(inProgressfileDir);
			File errDir = new File(errorfileDir);
			File comDir = new File(completedDir);
			//Moving all the .DAt files from pending directory to In Progress directory
			List<File> filesList = fileUtil.getListOfDATFiles(fromDir);
			String[] record;

			logger.info("Before for loop filesList size "+filesList.size());
			for(File f:filesList){
				boolean bool = fileUtil.moveFile(f,toDir,fromDir);
				logger.info("File moved or Not to :'"+inProgressfileDir+"' from: '"+pendingfileDir+"' : "+bool);
			}

			//Getting all the files from in Progress file list
			filesList = fileUtil.getListOfDATFiles(toDir);

			List<File> csvfilesList = new ArrayList<File>();
			File filePath = null;

			// Takes all the csv file from In Progress Dir
			logger.info("Before CSV Files list Size path"+toDir);
			// Reads the CSV list from the in-progress directory, so any CSV left there from an
			// earlier run is picked up along with the newly moved ones.
			csvfilesList = fileUtil.getListOfCSVFiles(toDir);
			logger.info("CSV Files list Size "+csvfilesList.size());
			int lineNumber;
			// Iterating all the csv files
			for(File f:csvfilesList){
				logger.info("Filename "+f.getName());
				logger.info("Filepath "+f.getPath());

				// Picks the path separator from the operating system name, with backslash for any
				// name containing windows, ignoring case.
				if (OPERATING_SYSTEM.toLowerCase().indexOf("windows") > -1) {
					filePath = new File(inProgressfileDir+"\\"+fileUtil.retriveFileNameWithoutExt(f)+".csv");
				}
				else{
					filePath = new File(inProgressfileDir+"/"+fileUtil.retriveFileNameWithoutExt(f)+".csv");
				}

				try {
					// A fresh reader is opened for each file and closed in the finally block
					// below, so one unreadable file does not stop the others.
					br = new BufferedReader(new FileReader(f));
					// Numbering restarts at zero for each file, so the line number stored in a
					// unit is relative to its own file.
					lineNumber = 0;
					// Read all the lines from files
					while ((line = br.readLine()) != null) {
						logger.info("Line Number "+lineNumber);
						record = null;
						if(lineNumber > 1){
							// String.split drops trailing empty fields, so a line like a;b;;
							// yields only two entries and later positions are simply not added.
							record = line.split(cvsSplitBy);
							logger.info(record);
							threadworkunit = new ThreadWorkUnit(); 
							for(int i=0; i< record.length;i++){
								// Field 4 becomes the primary id (the application number); a line
								// with fewer than five fields gets no primary id.
								if(4 == i){
									threadworkunit.setPrimaryId(new CmNewConWss_Id(record[i].toString()));					
									logger.info("Setting primary Id as "+record[i].toString());
								}
								// Position i always holds field i, which is how insertData finds
								// each column by a fixed index.
								threadworkunit.addSupplementalData(i, record[i]);
							}
							// passing Line Number 
	
							threadworkunit.addSupplementalData(65, String.valueOf(65).toString());
							// Key 65 holds the literal text 65, keys 66 and 67 both hold the
							// zero-based line number, and key 68 holds the file name; the worker
							// uses 66 as the row number and 68 as the file name.
							threadworkunit.addSupplementalData(66, String.valueOf(lineNumber).toString());
							threadworkunit.addSupplementalData(67, String.valueOf(lineNumber).toString());
							threadworkunit.addSupplementalData(68, f.getName().toString());
							// Units are appended in file order and line order, one per data line.
							threadWorkUnitList.add(threadworkunit);
						} else{
							// Header lines produce no unit; they are only printed.
							System.out.println("its turn of line number 0 and 1");
						}
						lineNumber++;
					}

				} catch (FileNotFoundException e) {
					logger.error("Exception from getJobWork FileNotFoundException "+e.getMessage());
					e.printStackTrace();
				}  catch (IOException e) {
					logger.error("Exception from getJobWork IOException "+e.getMessage());
					e.printStackTrace();
				} finally {
					// br still refers to this file's reader here, because it is reassigned at the
					// start of each file's try block.
					if (br != null) {
						try {
							br.close();
						} catch (IOException e) {
							logger.error("Exception from getJobWork final block"+e.getMessage());
							e.printStackTrace();
						}
					}
				}
				// The move to the completed directory runs even when reading failed above, so a
				// file is not re-read on the next run.
				try{
					logger.info("Moving the consumed file this is without any error "+f.getName());
					boolean bool = fileUtil.moveFile(f,comDir,toDir);
					logger.info("File moved or Not to :'"+completedDir+"' from: '"+inProgressfileDir+"' : "+bool);
				} catch(Exception e){
					logger.error("Error while mmoving the file to completed directory");
				}
			}	
		} catch (Exception ex) {
			logger.error("Exception from main thread "+ex.getMessage());
			ex.printStackTrace();
		}
		logger.info("Exiting from thread work unit ");
		// With no CSV files or no data lines the list is empty, and the job gets work with no
		// units.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);			
	}//getJobWork ends here
	public Class<CmNewConnectionCsvWorker> getThreadWorkerClass() {
		// Tells the framework which class runs executeWorkUnit for each unit built above.
		return CmNewConnectionCsvWorker.class;
	}

	/**
	 * Runs on worker threads; each call to executeWorkUnit handles one CSV line independently of
	 * the others.
	 */
	public static class CmNewConnectionCsvWorker extends
	CmNewConnectionCsv_Gen.CmNewConnectionCsvWorker_Gen {

		public ThreadExecutionStrategy createExecutionStrategy() {
			// Uses the framework's standard commit handling for the statements each work unit
			// executes.
			return new StandardCommitStrategy(this);
		}		
		
		// Records the error in CM_NC_ERROR_DTL and, unless the code is B-01, removes the staged row from CM_NEWCON_WSS
		private void updateErrorDtls(String applicationNumber, String fileName, String errorMsg, String errorCode, String rowNum) {
			logger.info("Entering updateErrorDtls "+getSystemDateTime().toString());
			StringBuffer query = new StringBuffer();
			PreparedStatement preparedStatement = null;
			List<String> msgParts = new ArrayList<String>();
			
			query.append(" INSERT INTO CISADM.CM_NC_ERROR_DTL(APPLICATION_NUMBER, PROCESS_TYPE, BATCH_THREAD_NBR, FILE_NAME,  ERROR_MSG, CRE_DTTM, ERROR_CODE, ROW_NUM, BATCH_CD, BATCH_NBR) ");
			// The thread number is spliced into the SQL text, while the application number and
			// file name are bound.
			query.append(" VALUES(:APPLICATION_NUMBER,'NEWCON', '"+getBatchThreadNumber()+"',  :FILE_NAME, ");
			
			// Messages are cut into parts of at most 3999 characters; for example, a
			// 5000-character message gives parts of 3999 and 1001 characters.
			if (errorMsg.length() < 4000) {
				logger.info("ErrorMsg Category 1: "+errorMsg.length());
			msgParts.add(errorMsg);
			}
			if (errorMsg.length() > 4000 && errorMsg.length() < 8000) {
				logger.info("ErrorMsg Category 2: "+errorMsg.length());
			msgParts.add(errorMsg.substring(0, 3999));
			msgParts.add(errorMsg.substring(3999, errorMsg.length()));
			}
			if (errorMsg.length() > 8000 && errorMsg.length() < 12000) {
				logger.info("ErrorMsg Category 3: "+errorMsg.length());
			msgParts.add(errorMsg.substring(0, 3999));
			msgParts.add(errorMsg.substring(4000, 7999));
			msgParts.add(errorMsg.substring(8000, errorMsg.length()));
			}
			// Joins the parts in SQL as clobs; for two parts the text reads
			// to_clob(:ERROR_MSG0)||to_clob(:ERROR_MSG1), so each bound string stays under 4000
			// characters.
			for (int i = 0; i < msgParts.size(); i++) {
				query.append(i == 0 ? " " : "||");
				query.append("to_clob(:ERROR_MSG" + i + ")");
			}
			query.append(" ");
			
			// CRE_DTTM comes from the database clock, and the batch code and number are written
			// into the statement text.
			query.append(" , sysdate, :ERROR_CODE, :ROW_NUM,'"+getBatchControlId().getIdValue().toString()
					+"', '"+getBatchNumber().toString()+"' ) ");
			logger.info("Query Insert Error Detais "+query.toString());
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
			preparedStatement.bindString("FILE_NAME", fileName, "FILE_NAME");
			for (int i = 0; i < msgParts.size(); i++) {
				// Each part is bound to its own numbered name, matching the placeholders built in
				// the loop above.
				preparedStatement.bindString("ERROR_MSG" + i, msgParts.get(i), "ERROR_MSG");
			}
			preparedStatement.bindString("ERROR_CODE", errorCode, "ERROR_CODE");
			preparedStatement.bindString("ROW_NUM", rowNum, "ROW_NUM");
			preparedStatement.executeUpdate();
			logger.info("Entry inserted into CM_NC_ERROR_DTL");
			query.delete(0, query.length());
			// Code B-01 leaves the staged CM_NEWCON_WSS row in place; every other code deletes it
			// for this application number. The comparison trims and ignores case.
			if(!errorCode.trim().equalsIgnoreCase("B-01")){
				query.append(" DELETE FROM CISADM.CM_NEWCON_WSS WHERE APPLICATION_NUMBER=:APPLICATION_NUMBER ");
				logger.info("Query delete "+query.toString());
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
				preparedStatement.executeUpdate();
				logger.info("Entry deleted from CM_NEWCON_WSS");
			}
			if(notNull(preparedStatement))
				preparedStatement.close();
			logger.info("Exiting updateErrorDtls "+getSystemDateTime().toString());
		}
		
		// Function is used to return the date in specific format for storing in Database.
		public String returnDate(String datee){
			if(isBlankOrNull(datee)){
				return " null ";
			}else{
				return " TO_DATE('"+datee.trim().replace("'", "''")+"','MM/DD/YYYY') ";
			}
		}
		
		// Getting All the data as arraylist and inserting 
		private void insertData(ArrayList<String> record) throws Exception {
			// Stages one CSV line as a CM_NEWCON_WSS row with status P; any SQL failure propagates
			// to executeWorkUnit, which records it as A-00.
			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;
			PreparedStatement preparedStatement = null;
			query.append(" INSERT INTO CISADM.CM_NEWCON_WSS( ");
			query.append(" APPLICATION_NUMBER, PREPAID_POSTPAID, GOVT_DEPARTMENT, PPPID, LATITUDE, LONGITUDE, APPLIED_DT, TOT_INITIAL_PAY_AMT, ");
			query.append(" PAYMENT_MODE, RECEIPT_NUMBER, RECEIPT_DT, ADDITIONAL_PAY, ADDITIONAL_PAY_RECEIPT, ");
			query.append(" ADDITIONAL_PAY_DESC, ADDITIONAL_PAY_RECEIPT_DT, SCO_NUMBER, SCO_ISSUE_DATE, METER_MAKE, SERIAL_NBR, ");
			query.append(" MTR_TYPE_CD, DATE_OF_CONNECTION_RELEASE, ORDER_ID, ACCT_ID, CASE_ID, WSS_STAT_FLG, ");
			query.append(" SOURCE_CD, CRE_DTTM,   EXCP_MSG, LOCATION_TYPE, GOVT_FLG, UNAUTHORIZED_AREA, APPLICATION_FEE, METER_INSTALLATION_CHARGES, METER_CUPBOARD_CHARGES, ");
			query.append(" SERVICE_CONNECTION_CHARGES, METER_TESTING_CHARGES, METER_SECURITY_CHARGES, ACD_CHARGES, ");
			query.append(" EMAIL_ID, MOBILE_NO, FILE_NAME, METERING_VOLTAGE, HSIIDC, BDDEVCON, CONTDMD, DU, ");
			query.append(" INDTYP, USGTYP, ESTMTNUM, PLAHPERC, SUPPLY_VOLTAGE, RAPDRP_FLG, PER_ID_NBR,  ");
			query.append(" ERROR_CODE, SDO_CODE, NAME, FATHER_HUSBAND_NAME, ");
			query.append(" IDENTITY_PROOF, LOAD, HOUSE, ADDRESSLINE1, LANDMARK, CITY_VILLAGE, PINCODE,  CATEGORY, TYPE_OF_SUPPLY, TYPE_OF_CONNECTION, ADDRESS, BATCH_CD, BATCH_NBR, ROW_NUM) VALUES( ");
			// The five date columns take positions 6, 35, 39, 41 and 45 through returnDate; every
			// other column is bound.
			query.append(" :APPLICATION_NUMBER, :PREPAID_POSTPAID, :GOVT_DEPARTMENT, :PPPID, :LATITUDE, :LONGITUDE, "+returnDate(record.get(6))+", :TOT_INITIAL_PAY_AMT, ");
			query.append(" :PAYMENT_MODE, :RECEIPT_NUMBER, "+returnDate(record.get(35))+", :ADDITIONAL_PAY, :ADDITIONAL_PAY_RECEIPT, ");
			query.append(" :ADDITIONAL_PAY_DESC, "+returnDate(record.get(39))+", :SCO_NUMBER, "+returnDate(record.get(41))+", :METER_MAKE, :SERIAL_NBR, ");
			// ORDER_ID, ACCT_ID and CASE_ID start as null and status as P; executeWorkUnit fills
			// them and sets C once the service script succeeds.
			query.append(" :MTR_TYPE_CD, "+returnDate(record.get(45))+", NULL, NULL, NULL, 'P', ");
			query.append(" :SOURCE_CD, CURRENT_TIMESTAMP,   NULL, :LOCATION_TYPE, :GOVT_FLG, :UNAUTHORIZED_AREA, :APPLICATION_FEE, :METER_INSTALLATION_CHARGES, :METER_CUPBOARD_CHARGES, ");
			query.append(" :SERVICE_CONNECTION_CHARGES, :METER_TESTING_CHARGES, :METER_SECURITY_CHARGES, :ACD_CHARGES, ");
			query.append(" :EMAIL_ID, :MOBILE_NO, :FILE_NAME, :METERING_VOLTAGE, :HSIIDC, :BDDEVCON, :CONTDMD, :DU, ");
			query.append(" :INDTYP, :USGTYP, :ESTMTNUM, :PLAHPERC, :SUPPLY_VOLTAGE, :RAPDRP_FLG, :PER_ID_NBR,  ");
			query.append(" NULL, :SDO_CODE, :NAME, :FATHER_HUSBAND_NAME, ");
			// ROW_NUM comes from position 66, the line number set by getJobWork, and the batch
			// code and number are written into the text.
			query.append(" :IDENTITY_PROOF, :LOAD, :HOUSE, :ADDRESSLINE1, :LANDMARK, :CITY_VILLAGE, :PINCODE,  :CATEGORY, :TYPE_OF_SUPPLY, :TYPE_OF_CONNECTION, :ADDRESS, '"+getBatchControlId().getIdValue().trim()+"', '"+getBatchNumber().toString()+"', '"+record.get(66)+"') ");
			logger.info(query.toString());
			preparedStatement = createPreparedStatement(query.toString());
			
			// The file's field order differs from the column order, so each bind names its
			// position; position 4 is the same value used as the primary id.
			preparedStatement.bindString("APPLICATION_NUMBER", record.get(4), "APPLICATION_NUMBER");
			preparedStatement.bindString("PREPAID_POSTPAID", record.get(62), "PREPAID_POSTPAID");
			preparedStatement.bindString("GOVT_DEPARTMENT", record.get(63), "GOVT_DEPARTMENT");
			preparedStatement.bindString("PPPID", record.get(64), "PPPID");
			preparedStatement.bindString("LATITUDE", record.get(60), "LATITUDE");
			preparedStatement.bindString("LONGITUDE", record.get(61), "LONGITUDE");
			preparedStatement.bindString("TOT_INITIAL_PAY_AMT", record.get(32), "TOT_INITIAL_PAY_AMT");
			preparedStatement.bindString("PAYMENT_MODE", record.get(33), "PAYMENT_MODE");
			preparedStatement.bindString("RECEIPT_NUMBER", record.get(34), "RECEIPT_NUMBER");
			preparedStatement.bindString("ADDITIONAL_PAY", record.get(36), "ADDITIONAL_PAY");
			preparedStatement.bindString("ADDITIONAL_PAY_RECEIPT", record.get(37), "ADDITIONAL_PAY_RECEIPT");
			preparedStatement.bindString("ADDITIONAL_PAY_DESC", record.get(38), "ADDITIONAL_PAY_DESC");
			preparedStatement.bindString("SCO_NUMBER", record.get(40), "SCO_NUMBER");
			preparedStatement.bindString("METER_MAKE", record.get(42), "METER_MAKE");
			preparedStatement.bindString("SERIAL_NBR", record.get(43), "SERIAL_NBR");
			preparedStatement.bindString("MTR_TYPE_CD", record.get(44), "MTR_TYPE_CD");
			// SOURCE_CD is always a single space, not taken from the file.
			preparedStatement.bindString("SOURCE_CD", " ", "SOURCE_CD");
			preparedStatement.bindString("LOCATION_TYPE", record.get(47), "LOCATION_TYPE");
			preparedStatement.bindString("GOVT_FLG", record.get(48), "GOVT_FLG");
			preparedStatement.bindString("UNAUTHORIZED_AREA", record.get(46), "UNAUTHORIZED_AREA");
			preparedStatement.bindString("APPLICATION_FEE", record.get(25), "APPLICATION_FEE");
			preparedStatement.bindString("METER_INSTALLATION_CHARGES", record.get(27), "METER_INSTALLATION_CHARGES");
			preparedStatement.bindString("METER_CUPBOARD_CHARGES", record.get(28), "METER_CUPBOARD_CHARGES");
			preparedStatement.bindString("SERVICE_CONNECTION_CHARGES", record.get(31), "SERVICE_CONNECTION_CHARGES");
			preparedStatement.bindString("METER_TESTING_CHARGES", record.get(30), "METER_TESTING_CHARGES");
			preparedStatement.bindString("METER_SECURITY_CHARGES", record.get(29), "METER_SECURITY_CHARGES");
			preparedStatement.bindString("ACD_CHARGES", record.get(26), "ACD_CHARGES");
			preparedStatement.bindString("EMAIL_ID", record.get(9), "EMAIL_ID");
			preparedStatement.bindString("MOBILE_NO", record.get(17), "MOBILE_NO");
			// The file name comes from position 68, added by getJobWork rather than read from the
			// line.
			preparedStatement.bindString("FILE_NAME", record.get(68), "FILE_NAME");
			preparedStatement.bindString("METERING_VOLTAGE", record.get(54), "METERING_VOLTAGE");
			preparedStatement.bindString("HSIIDC", record.get(49), "HSIIDC");
			preparedStatement.bindString("BDDEVCON", record.get(50), "BDDEVCON");
			preparedStatement.bindString("CONTDMD", record.get(51), "CONTDMD");
			preparedStatement.bindString("DU", record.get(55), "DU");
			preparedStatement.bindString("INDTYP", record.get(57), "INDTYP");
			preparedStatement.bindString("USGTYP", record.get(22), "USGTYP");
			preparedStatement.bindString("ESTMTNUM", record.get(52), "ESTMTNUM");
			preparedStatement.bindString("PLAHPERC", record.get(56), "PLAHPERC");
			preparedStatement.bindString("SUPPLY_VOLTAGE", record.get(53), "SUPPLY_VOLTAGE");
			preparedStatement.bindString("RAPDRP_FLG", record.get(58), "RAPDRP_FLG");
			preparedStatement.bindString("PER_ID_NBR", record.get(59), "PER_ID_NBR");
			preparedStatement.bindString("SDO_CODE", record.get(1), "SDO_CODE");
			preparedStatement.bindString("NAME", record.get(5), "NAME");
			preparedStatement.bindString("FATHER_HUSBAND_NAME", record.get(7), "FATHER_HUSBAND_NAME");
			preparedStatement.bindString("IDENTITY_PROOF", record.get(10), "IDENTITY_PROOF");
			preparedStatement.bindString("LOAD", record.get(23), "LOAD");
			preparedStatement.bindString("HOUSE", record.get(11), "HOUSE");
			preparedStatement.bindString("ADDRESSLINE1", record.get(12), "ADDRESSLINE1");
			preparedStatement.bindString("LANDMARK", record.get(13), "LANDMARK");
			preparedStatement.bindString("CITY_VILLAGE", record.get(14), "CITY_VILLAGE");
			preparedStatement.bindString("PINCODE", record.get(15), "PINCODE");
			preparedStatement.bindString("CATEGORY", record.get(19), "CATEGORY");
			preparedStatement.bindString("TYPE_OF_SUPPLY", record.get(20), "TYPE_OF_SUPPLY");
			preparedStatement.bindString("TYPE_OF_CONNECTION", record.get(21), "TYPE_OF_CONNECTION");
			preparedStatement.bindString("ADDRESS", record.get(16), "ADDRESS");
			// Runs only after every placeholder is bound; the statement is closed only when this
			// succeeds.
			preparedStatement.executeUpdate();
			logger.info("After executing  query insert successful");  
			if(notNull(preparedStatement))
				preparedStatement.close();
		}
		
		/**
		 * Passes the message to MessageRepository.customMessage as up to five 30-character pieces,
		 * with empty strings for unused pieces.
		 */
		public void throwError(String errorMsg){
			logger.info(errorMsg);
			logger.info("Message Length "+errorMsg.length());
			 // Exactly one branch matches each length; a 75-character message goes as characters
			 // 0-30, 30-60 and 60-75.
			 if(errorMsg.length() < 30){
				logger.error("Error 1 less than 30 ");
				addError(MessageRepository.customMessage(errorMsg,"","","",""));
			 }
			 if(errorMsg.length() >= 30 && errorMsg.length() < 60){
				 logger.error("Error 2 between 30 and 60 ");
				 addError(MessageRepository.customMessage(errorMsg.substring(0,30),errorMsg.substring(30,errorMsg.length()),"","",""));
			 }
			 if(errorMsg.length() >= 60 && errorMsg.length() < 90){
				 logger.error("Error 3 between 60 and 90 ");
				 addError(MessageRepository.customMessage(errorMsg.substring(0,30),errorMsg.substring(30,60),errorMsg.substring(60,errorMsg.length()),"",""));
			 }
			 if(errorMsg.length() >= 90 && errorMsg.length() < 120){
				 logger.error("Error 4 between 90 and 120 ");
				 addError(MessageRepository.customMessage(errorMsg.substring(0,30),errorMsg.substring(30,60),errorMsg.substring(60,90),errorMsg.substring(90,errorMsg.length()),""));
			 }
			 if(errorMsg.length() >= 120 && errorMsg.length() < 150){
				 logger.error("Error 5 between 120 and 150 ");
				 addError(MessageRepository.customMessage(errorMsg.substring(0,30),errorMsg.substring(30,60),errorMsg.substring(60,90),errorMsg.substring(90,120),errorMsg.substring(120,errorMsg.length())));
			 }
			 // At 150 characters or more, only the first 150 are kept, as five full pieces.
			 if(errorMsg.length() >= 150){
				 logger.error("Error 6 > 150 ");
				 addError(MessageRepository.customMessage(errorMsg.substring(0,30),errorMsg.substring(30,60),errorMsg.substring(60,90),errorMsg.substring(90,120),errorMsg.substring(120,150)));
			 }
		}
		

		// General Function Executed by Each thread which is responsible for picking the record and calling necessary functions
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			// Index i of this list holds supplemental key i, so insertData's positions match the
			// reader's field positions.
			ArrayList<String> recordMap = new ArrayList<String>();
			CmNewConWss_Id appNo = ((CmNewConWss_Id)unit.getPrimaryId());
			String applicationNumber = appNo.getIdValue().toString();

			// Reads all 69 keys from 0 to 68, which covers the fields plus the extra keys 65 to
			// 68.
			for(int i=0; i< 69;i++){
				recordMap.add((String)unit.getSupplementallData(i));
				logger.info("Supplementary Data Path "+i+" "+(String)unit.getSupplementallData(i));
			}
			logger.info("Application Number "+applicationNumber);
			logger.info("Line Number "+recordMap.get(66));
			String errorFlg = null;
			String errorMsg = null;
			String errorCode = null;
			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;
			PreparedStatement preparedStatement = null;
			errorFlg = "N";
			logger.info("Application Number "+applicationNumber);
			// The database function CM_VALIDATE_NC is called in VALIDATEAPP mode, and only its
			// first row is read for the flag, message and code.
			query.append("SELECT ERROR_FLG, ERROR_MSG, ERROR_CODE FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_NC('VALIDATEAPP',:APPLICATION_NUMBER))");
			logger.info("Query Validate "+query.toString());
			preparedStatement = createPreparedStatement(query.toString());
			preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
			row = preparedStatement.firstRow();
			// A Y here skips the insert, the second check and the script, and goes straight to
			// error recording.
			if(row.get("ERROR_FLG").toString().trim().equalsIgnoreCase("Y")){
				logger.info("Error Flg  is "+row.get("ERROR_FLG").toString().trim());
				errorFlg = "Y";
				errorMsg = row.get("ERROR_MSG").toString().trim();
				errorCode = row.get("ERROR_CODE").toString().trim();
				logger.info("Error Msg "+errorMsg);
				logger.info("Error Code "+errorCode);
			}
			else{
				logger.info("Error Flg is N");
				try{
					// Any failure while staging the row is turned into error code A-00, using the
					// exception message.
					insertData(recordMap);	
				}catch(Exception e1){
					logger.info("Entered into insert error block ");
					logger.error(e1.getMessage());
					errorCode = "A-00";
					errorMsg = e1.getMessage();
					errorFlg = "Y";
					logger.info("Error Code "+errorCode);
					logger.info("Error Msg "+errorMsg);
					logger.info("Error Flg "+errorFlg);
				}
				// The second check runs only once the row has been staged without error.
				if(errorFlg.equalsIgnoreCase("N")){
				logger.info("Error Flg is N: Executing validate ENC");
				query.delete(0, query.toString().length());
				// Same function in VALIDATENC mode, for the same application number.
				query.append("SELECT ERROR_FLG, ERROR_MSG, ERROR_CODE FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_NC('VALIDATENC',:APPLICATION_NUMBER))");
				logger.info("Query Validate ENC "+query.toString());
				preparedStatement = null;
				preparedStatement = createPreparedStatement(query.toString());
				preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
				row = null;
				row = preparedStatement.firstRow();
				logger.info("Returning Error Flag "+row.get("ERROR_FLG").toString().trim());
				if(row.get("ERROR_FLG").toString().trim().equalsIgnoreCase("Y")){
					errorFlg = "Y";
					errorMsg = row.get("ERROR_MSG").toString().trim();
					errorCode = row.get("ERROR_CODE").toString().trim();
					logger.info("Error Msg Validate ENC "+errorMsg);
					logger.info("Error Code Validate ENC "+errorCode);
				}else{
					logger.info("Entered into else block no error");
					errorFlg = "N";	
				}
				}
				
				if(notNull(preparedStatement))
					preparedStatement.close();
				logger.info("Error flg  Before execution of script: "+errorFlg);
				// The service script runs only when both checks and the insert have all passed.
				if(errorFlg.trim().equalsIgnoreCase("N")){
					try{
						logger.info("Executing SS");
						// The script receives only the application number and reports its result
						// through errorFlg, errorMsg, errorCode, acctId, caseId and enrlId.
						ServiceScriptInstance newConnectionSS = ServiceScriptInstance.create("CMNEWCONWSS");
						Element newConSSElem = newConnectionSS.getElement();
						newConSSElem.addElement("applicationNumber").setText(applicationNumber);
						ServiceScriptDispatcher.invoke(newConnectionSS);
						logger.info("After execution of SS");
						String errorFlgSS = (String) newConnectionSS.getFieldAndMDForPath("errorFlg").getValue();
						// A Y from the script takes its own message and code, and the staged row
						// is left unchanged.
						if(errorFlgSS.equalsIgnoreCase("Y")){
							errorFlg = "Y";
							errorMsg = (String) newConnectionSS.getFieldAndMDForPath("errorMsg").getValue();
							errorCode = (String) newConnectionSS.getFieldAndMDForPath("errorCode").getValue();
							logger.info("Error Code returned from Script");
							logger.info("Error Flag "+errorFlg);
							logger.info("Error Message "+errorMsg);
							logger.info("Error Code "+errorCode);
						}else{
							String acctId = (String) newConnectionSS.getFieldAndMDForPath("acctId").getValue();
							String caseId = (String) newConnectionSS.getFieldAndMDForPath("caseId").getValue();
							String enrlId = (String) newConnectionSS.getFieldAndMDForPath("enrlId").getValue();
							
							query.delete(0, query.toString().length());
							// Marks the staged row C and stores the returned ids, with the
							// enrolment id going into ORDER_ID.
							query.append(" update cisadm.cm_newcon_wss set wss_stat_flg='C', ACCT_ID=:ACCT_ID, CASE_ID=:CASE_ID, ORDER_ID=:ORDER_ID where APPLICATION_NUMBER=:APPLICATION_NUMBER");
							logger.info("Update query "+query.toString());
							preparedStatement = null;
							preparedStatement = createPreparedStatement(query.toString());
							preparedStatement.bindString("ACCT_ID", acctId, "ACCT_ID");
							preparedStatement.bindString("CASE_ID", caseId, "CASE_ID");
							preparedStatement.bindString("ORDER_ID", enrlId, "ORDER_ID");
							preparedStatement.bindString("APPLICATION_NUMBER", applicationNumber, "APPLICATION_NUMBER");
							preparedStatement.executeUpdate();
							logger.info("Checkpoint 3");
						}
					}catch(Exception e){
						// Any exception from the script or the update becomes error code C-00.
						logger.error("Exception "+e.getMessage());
						errorFlg = "Y";
						errorMsg = e.getMessage();
						errorCode = "C-00";
						logger.info("Error Msg "+errorMsg);
						logger.info("Error Code "+errorCode);
					}finally{
						if(notNull(preparedStatement))
							preparedStatement.close();
					}
				}
			}
			
			logger.info("Error Flg "+errorFlg);
			logger.info("Error Msg: "+errorMsg);
			// Recording needs both a Y flag and a message; errors from every stage above meet
			// here.
			if(notNull(errorMsg) && errorFlg.trim().equalsIgnoreCase("Y")){
				logger.error(errorMsg);
				// Strips every colon, semicolon, apostrophe and hash from the message before it is
				// stored.
				errorMsg = errorMsg.replaceAll(":","");
				errorMsg = errorMsg.replaceAll(";","");
				errorMsg = errorMsg.replaceAll("'","");
				errorMsg = errorMsg.replaceAll("#","");
				logger.info("Application Number "+applicationNumber);
				logger.info("File Name "+recordMap.get(68));
				logger.info("Error Msg "+errorMsg);
				logger.info("Error Code "+errorCode);
				logger.info("Line Number "+recordMap.get(66));
				logger.info("Executing function updateErrorDtls ");
				// Passes the file name from position 68 and the line number from position 66, so
				// each error row points back to its source line.
				updateErrorDtls(applicationNumber, recordMap.get(68), errorMsg, errorCode, recordMap.get(66));
			}
			
			// Returns true on every path that reaches here, so failures show up in CM_NC_ERROR_DTL
			// rather than as failed units; only an exception from the first check's query or the
			// error insert escapes.
			return true;
			
		}
	}
}
