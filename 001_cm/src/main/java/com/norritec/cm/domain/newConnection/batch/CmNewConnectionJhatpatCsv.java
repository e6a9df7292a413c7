/*
 * Loads semicolon-separated application records from CSV files and turns each data row into a
 * new-connection request. getJobWork moves pending files into the in-progress directory. It reads
 * every CSV found there into one ThreadWorkUnit per data row, with the fields as supplemental data
 * keyed by column index plus the line number and file name, then moves each read file to the
 * completed directory. The worker's executeWorkUnit validates the application through a database
 * table function, stages the row and its meter readings with insertData, validates again and runs
 * the CMNEWCONWSS service script. A failure is written to CM_NC_ERROR_DTL by updateErrorDtls,
 * which also removes the staged rows unless the error code is B-01.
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
import com.norritec.cm.domain.MessageRepository;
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
 * Job side of the batch: builds the list of work units in getJobWork and names the worker class
 * that processes them, reading its directory settings through getParameters.
 */
public class CmNewConnectionJhatpatCsv extends CmNewConnectionJhatpatCsv_Gen {

	/**
	 * Also used by the nested worker class, so job and worker log to the same category.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmNewConnectionJhatpatCsv.class);
	
	/**
	 * Falls back to SOLARIS when os.name is unset; getJobWork only checks whether the lower-cased
	 * value contains windows to choose a path separator.
	 */
	private static final String OPERATING_SYSTEM = System.getProperty("os.name")==null?"SOLARIS":System.getProperty("os.name");

	@Override
	public JobWork getJobWork() {
		// Collects one unit per data row across all files and is returned at the end even if an
		// exception stops processing partway, so rows read before the failure are still processed.
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadworkunit = null;
		// Each directory parameter is trimmed here, before the try block, so a missing parameter
		// fails the whole job rather than being logged.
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
		// Fields are split on semicolons; String.split drops trailing empty strings, so a row
		// ending in empty columns yields a shorter array and fewer supplemental entries.
		String cvsSplitBy = ";";
		
		logger.info("Before try block");
		try {
			File fromDir = new File(pendingfileDir);
			File toDir = new File(inProgressfileDir);
			File errorDir = new File(errorfileDir);
			File completedDirF = new File(completedDir);
			List<File> filesList = fileUtil.getListOfDATFiles(fromDir);
			logger.info("Before for loop filesList size "+filesList.size());
			// First stage: each file listed in the pending directory is moved into the in-progress
			// directory; a failed move is only logged as false and the loop continues.
			for(File f: filesList) {
				boolean bool = fileUtil.moveFile(f, toDir, fromDir);
				logger.info("File moved or Not to :'"+inProgressfileDir +"' from: '"+pendingfileDir+"' : "+bool);
			}
			filesList = fileUtil.getListOfDATFiles(toDir);
			List<File> csvfilesList = new ArrayList<File>();
			File filePath =null;
			logger.info("Before CSV Files list Size path"+toDir);
			// Every CSV file the in-progress directory holds at this point is read, not only the
			// ones just moved.
			csvfilesList = fileUtil.getListOfCSVFiles(toDir);
			logger.info("CSV Files list Size "+csvfilesList.size());
			for(File f: csvfilesList) {
				logger.info("Filename "+f.getName());
				logger.info("Filepath "+f.getPath());
				if(OPERATING_SYSTEM.toLowerCase().indexOf("windows")>-1)
					filePath = new File(inProgressfileDir +"\\"+ fileUtil.retriveFileNameWithoutExt(f)+".csv");
				else
					filePath = new File(inProgressfileDir +"/"+ fileUtil.retriveFileNameWithoutExt(f)+".csv");
				// Reading errors for one file are caught here so the remaining files are still
				// read; units added from that file before the error are kept.
				try {
					br = new BufferedReader(new FileReader(f));
					String[] record = null;
					int lineNumber = 0;
					while ((line = br.readLine()) != null) {
						//Log line No
						logger.info("Line Number "+lineNumber);
						if((lineNumber>0)) {
							record = line.split(cvsSplitBy);
							logger.info(record);
							threadworkunit = new ThreadWorkUnit();
							
							// The first field is the application number and becomes the unit's
							// primary id as a CmNcMobStg_Id; every field, the first included, is
							// also stored as supplemental data under its 0-based column index.
							for(int i=0;i<record.length; i++) {
								if(i==0) {threadworkunit.setPrimaryId(new CmNcMobStg_Id(record[i].toString()));
								logger.info("Setting primary Id as "+record[i].toString());}
								threadworkunit.addSupplementalData(i, record[i]);
							}
							//Additional Fields
							threadworkunit.addSupplementalData(117, String.valueOf(116).toString());
							// Entries 116 to 119 follow the data columns: 116 and 118 hold the
							// line number, 117 (set above) holds the text 116, and 119 the file
							// name; executeWorkUnit uses 116 as ROW_NUM and 119 as FILE_NAME.
							threadworkunit.addSupplementalData(116, String.valueOf(lineNumber).toString());
							threadworkunit.addSupplementalData(118, String.valueOf(lineNumber).toString());
							threadworkunit.addSupplementalData(119, f.getName().toString());
							
							
							// Units are only queued here; nothing is executed until the framework
							// runs the worker on the returned job work.
							threadWorkUnitList.add(threadworkunit);
						}else {
							 System.out.println("its turn of line number 0 and 1");
						}
					    
					    lineNumber++;
					}
				} catch (FileNotFoundException e) {
					logger.error("Exception from getJobWork FileNotFoundException "+e.getMessage());
					e.printStackTrace();
				} catch (IOException e) {
					logger.error("Exception from getJobWork IOException "+e.getMessage());
					e.printStackTrace();
				}finally {
					if (br != null) {
						try {
							br.close();
						} catch (IOException e) {
							logger.error("Exception from getJobWork final block"+e.getMessage());
							e.printStackTrace();
						}
					}
				}
				
				//Moving the Consumed file to completed directory
				try {
					// Runs after the finally block has closed the reader, whether or not reading
					// succeeded, so every file attempted leaves the in-progress directory; a
					// failed move is logged and the next file continues.
					logger.info("Moving the consumed file this is without any error "+f.getName());
					boolean bool = fileUtil.moveFile(f, completedDirF, toDir);
					logger.info("File moved or Not to :'"+completedDir +"' from: '"+inProgressfileDir+"' : "+bool);
				} catch (Exception e) {
					logger.error("Error while mmoving the file to completed directory");
				}
				
			}
		}catch (Exception ex) {
			// Any other failure, such as a directory listing error, ends the file loop; the units
			// gathered so far are still returned below.
			logger.error("Exception from main thread "+ex.getMessage());
			ex.printStackTrace();
		}
		logger.info("Exiting from thread work unit ");
		// Hands all collected units to the framework, which runs each through the worker class
		// named by getThreadWorkerClass.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<CmNewConnectionJhatpatCsvWorker> getThreadWorkerClass() {
		return CmNewConnectionJhatpatCsvWorker.class;
	}

	/**
	 * Processes one CSV row per executeWorkUnit call, running all database work through
	 * createPreparedStatement and sharing the outer class's logger.
	 */
	public static class CmNewConnectionJhatpatCsvWorker extends CmNewConnectionJhatpatCsvWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commit handling for each unit follows the framework's StandardCommitStrategy.
			return new StandardCommitStrategy(this);
		}

		/**
		 * Records an error for one application in CM_NC_ERROR_DTL with process type NEWCON,
		 * thread, batch code and batch number, then, unless errorCode is B-01, deletes that
		 * application's rows from CM_NC_MOB_STG_RD and CM_NC_MOB_STG. The message is embedded as
		 * text rather than bound, and executeWorkUnit strips quotes, colons, semicolons and hashes
		 * before calling so that text stays inside its literal.
		 */
		private void updateErrorDtls(String applicationNumber, String fileName, String errorMsg, String errorCode, String rowNum) {
			logger.info("Entering updateErrorDtls "+getSystemDateTime().toString());
			StringBuffer query = new StringBuffer();
			PreparedStatement preparedStatement = null;
			
			
			/* CLOB DATA TYPE */
			query.append(" INSERT INTO CISADM.CM_NC_ERROR_DTL(APP_ID, PROCESS_TYPE, BATCH_THREAD_NBR,"
					+ " FILE_NAME,  ERROR_MSG, CRE_DTTM, ERROR_CODE, ROW_NUM, BATCH_CD, BATCH_NBR) ");
			
			// The thread number is written in as a literal, while application number and file name
			// are bound by name.
			query.append(" VALUES(:appId,'NEWCON', '"+getBatchThreadNumber()+
					"',  :fileName, ");
			
			//Error Message fill as many clobs as required
			//Cat 1
			if(errorMsg.length()<4000) {
				logger.info("ErrorMsg Category 1: " + errorMsg.length());
				query.append(" to_clob('"+errorMsg+"') ");
			}
			
			//Cat 2
			if(errorMsg.length()>4000 && errorMsg.length()<8000) {
				logger.info("ErrorMsg Category 2: " + errorMsg.length());
				query.append(" to_clob('"+errorMsg.substring(0,3999)+"')||to_clob('"+
						errorMsg.substring(3999,errorMsg.length())+"') ");
			}
			
			//Cat 3
			if(errorMsg.length()>8000&& errorMsg.length()<12000) {
				logger.info("ErrorMsg Category 3: " + errorMsg.length());
				query.append(" to_clob('"+errorMsg.substring(0,3999)+"')||to_clob('"+
						errorMsg.substring(4000,7999)+"')||to_clob('"+
								errorMsg.substring(8000,errorMsg.length())+"') ");
			}
			// Closes the VALUES list with the database clock as creation time, the bound error
			// code and row number, and the batch code and number written in as literals.
			query.append(" , sysdate, :errorCode, :rowNum,'" +
					getBatchControlId().getIdValue().toString()+"', '"+getBatchNumber().toString()+"' ) ");
			logger.info("Query Insert Error Detais "+query.toString());
			preparedStatement = this.createPreparedStatement(query.toString());
			preparedStatement.bindString("appId", applicationNumber, null);
			preparedStatement.bindString("fileName", fileName, null);
			preparedStatement.bindString("errorCode", errorCode, null);
			preparedStatement.bindString("rowNum", rowNum, null);
			preparedStatement.executeUpdate();
			logger.info("Entry inserted into CM_NC_ERROR_DTL");
			
			query.delete(0, query.length());
			// For any code but B-01, readings are deleted first and then the staging row, both
			// matched on APP_ID.
			if(!errorCode.trim().equalsIgnoreCase("B-01")) {
			preparedStatement = null;
			query.append(" DELETE FROM CISADM.CM_NC_MOB_STG_RD WHERE APP_ID=:appId ");
			logger.info("Query delete "+query.toString());
			preparedStatement = this.createPreparedStatement(query.toString());
			preparedStatement.bindString("appId", applicationNumber, null);
			preparedStatement.executeUpdate();
			logger.info("Entry deleted from CM_NC_MOB_STG_RD");
			
			query.delete(0, query.length());
			preparedStatement = null;
			query.append(" DELETE FROM CISADM.CM_NC_MOB_STG WHERE APP_ID=:appId ");
			logger.info("Query delete "+query.toString());
			preparedStatement = this.createPreparedStatement(query.toString());
			preparedStatement.bindString("appId", applicationNumber, null);
			preparedStatement.executeUpdate();
			logger.info("Entry deleted from CM_NC_MOB_STG");
			}
			
			if(notNull(preparedStatement))
				preparedStatement.close();
			logger.info("Exiting updateErrorDtls "+getSystemDateTime().toString());
		}

		/**
		 * Turns a date field into an Oracle TO_DATE expression in MM/DD/YYYY form, or the padded
		 * keyword null when blank; the value is trimmed and single quotes are doubled so it stays
		 * one literal.
		 */
		public String returnDate(String datee) {
			if(isBlankOrNull(datee))
				return " null ";
			else
				return " TO_DATE('"+datee.trim().replace("'", "''")+"','MM/DD/YYYY') ";
		}

		/**
		 * Renders a text field as a quoted SQL literal for the concatenated inserts. Blank or null
		 * input and the text null in any case become the keyword null; otherwise the value is
		 * trimmed and each single quote doubled, so it's becomes 'it''s'.
		 */
		public String returnField(String field) {
			if(isBlankOrNull(field))
				return " null ";
			else if(field.equalsIgnoreCase("null"))
				return " null ";
			else if(field.equalsIgnoreCase("NULL"))
				return " null ";
			else
				try {
					return "'"+field.trim().replace("'", "''")+"'";
				} catch (NullPointerException e) {
					return " null ";
				}

		}
		
		/**
		 * Stages one meter reading in CM_NC_MOB_STG_RD. When touCd is the text NULL in any case,
		 * the TOU_CD column is left out of the insert; every value passes through returnField.
		 * Exceptions propagate to insertData and from there to the A-00 handler in
		 * executeWorkUnit.
		 */
		private void insertReading(String applicationNumber, String uomCd, String touCd, String regReading) throws Exception{
			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;
			PreparedStatement preparedStatement = null;
			
			logger.info("applicationNumber "+applicationNumber);
			logger.info("uomCd "+uomCd);
			logger.info("touCd "+ touCd);
			logger.info("regReading "+regReading);
			if(touCd.equalsIgnoreCase("NULL")) {
				logger.info("Entered into null");
				query.append(" INSERT INTO CISADM.CM_NC_MOB_STG_RD(APP_ID, UOM_CD,  "
							+ " REG_READING) VALUES ("+
							returnField(applicationNumber)+", "+
							returnField(uomCd)+", "+
							returnField(regReading)+") ");
			}else {
				logger.info("Entered into else");
				query.append(" INSERT INTO CISADM.CM_NC_MOB_STG_RD(APP_ID, UOM_CD, TOU_CD,"
						+ " REG_READING) VALUES ("+
						returnField(applicationNumber)+", "+
						returnField(uomCd)+", "+
						returnField(touCd)+", "+
						returnField(regReading)+") ");
			}
				
			
			logger.info(query.toString());
			preparedStatement = this.createPreparedStatement(query.toString());
			preparedStatement.executeUpdate();
			logger.info("After executing  query insert successful");

			if(notNull(preparedStatement))
				preparedStatement.close();
			logger.info("Reading Inserted Successfully");
		}

		/**
		 * Inserts one staging row into CM_NC_MOB_STG from the 120-entry record built by
		 * executeWorkUnit, then one reading row per filled meter field. Values are positional, and
		 * several indices are taken out of order, so a column added to the list above must be
		 * added at the same position in the VALUES text below.
		 */
		private void insertData(ArrayList<String> record) throws Exception{
			logger.info("Entered into insert data");
			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;
			PreparedStatement preparedStatement = null;

			query.append(" INSERT INTO CISADM.CM_NC_MOB_STG( ");
			query.append(" APP_ID, USER_ID, START_DT, PER_NAME, PHONE_NBR, ID_TYPE_CD, ");
			query.append(" PER_ID_NBR, EMAILID, POSTAL, CIS_DIVISION, ADDRESS1, ADDRESS2, ");
			query.append(" ADDRESS3, ADDRESS4, CITY, CUST_CL_CD, FATHER_NAME, MOTHER_NAME, ");
			query.append(" PLOTSIZE, OCC_AREA, SANCTIONED_LOAD, CONSUMER_TYPE, ");
			query.append(" LOCTYPE, TYPCON, PHASE, POSSLETTER, LOADUNIT, PURPOSE_OF_SUPPLY, ENC_WORK_COMP_CERTIFICATE, ENC_NOC, ");
			query.append(" ENCOWNER, SDOFFICE, TOWN, BOOKNO, CUSTYPE, ROUTESEQ, SDDATE, TENDER_TYPE_CD, EDEXMFLG, ");
			query.append(" ENCL_ID, MTRVOLT, SBMCUST, TAXRATES, TFRCODE1, CMSTCD, VOLTAGE, SEC_DPST, "
					+ " BADGE_NBR, MFG_CD, RATING, SERIAL_NBR, RECEIVE_DT, STK_LOC_CD, ");
			query.append(" MTR_TYPE_CD, MBSN, MBXSN, MMFGSN, EFF_DTTM, MTR_CONFIG_TY_CD, NBR_OF_DGTS_LFT,   ");
			query.append(" STATUS,  CREATE_DTTM, WSS_STATUS, FILE_NAME,  ");
			query.append(" ROW_NUM, HIT_MODE, CONN_TYPE, DATEUPTO, DATESUPP, NPLM_LESS_EQUAL_60, ");
			query.append(" NPLM_GREATER_60, DT, FDR, POLENO, SS, FAC_LVL_1_CD, FAC_LVL_2_CD, FAC_LVL_3_CD, ");
			query.append(" LINE_CHRG, LOAD_CHRG, PROC_FEE, CABLE_COST, LPTR, LCTR, IPTR, ICTR, BPL_FLG, PROPERTY_ID, ");
			query.append(" DISTRICT_CODE, LINE_CHRG_SGST, LINE_CHRG_CGST, LOAD_CHRG_SGST, LOAD_CHRG_CGST, ");
			query.append(" PROC_FEE_SGST, PROC_FEE_CGST, CABLE_COST_SGST, CABLE_COST_CGST, ");
			query.append(" METER_COST, METER_COST_SGST, METER_COST_CGST, PRE_SYS, IPDS_TOWN, VILLAGE_NAME, VILLAGE_CODE, "
					+ "HABITATION_CODE, GROUP_NO, TEMP_ADV_AMOUNT,"
					+ " SCHEME_TYPE, AREA_CODE, LONGITUDE, LATITUDE,"
					+ "  MSDC, BATCH_CD, BATCH_NBR, BATCH_THREAD_NBR)  ");
			query.append(" VALUES ( ");

			// Indices 0 to 47 map straight onto APP_ID through BADGE_NBR, with 2 (START_DT) and 36
			// (SDDATE) parsed by returnDate.
			query.append(" "+returnField(record.get(0))+", "+returnField(record.get(1))+", "+
					returnDate(record.get(2))+", "+returnField(record.get(3))+", "+returnField(record.get(4))+", "+
					returnField(record.get(5))+", ");
			query.append(" "+returnField(record.get(6))+", "+returnField(record.get(7))+", "+
					returnField(record.get(8))+", "+returnField(record.get(9))+", "+returnField(record.get(10))+", "+
					returnField(record.get(11))+", ");
			query.append(" "+returnField(record.get(12))+", "+returnField(record.get(13))+", "+
					returnField(record.get(14))+", "+returnField(record.get(15))+", "+returnField(record.get(16))+", "+
					returnField(record.get(17))+", ");
			query.append(" "+returnField(record.get(18))+", "+returnField(record.get(19))+", "+
					returnField(record.get(20))+", "+returnField(record.get(21))+", ");
			query.append(" "+returnField(record.get(22))+", "+returnField(record.get(23))+", "+
					returnField(record.get(24))+", "+returnField(record.get(25))+", "+returnField(record.get(26))+", "+
					returnField(record.get(27))+", "+returnField(record.get(28))+", "+returnField(record.get(29))+", ");
			query.append(" "+returnField(record.get(30))+", "+returnField(record.get(31))+", "+
					returnField(record.get(32))+", "+returnField(record.get(33))+", "+returnField(record.get(34))+", "+
					returnField(record.get(35))+", "+returnDate(record.get(36))+", "+
					returnField(record.get(37))+", "+returnField(record.get(38))+", ");
			query.append(" "+returnField(record.get(39))+", "+returnField(record.get(40))+", "+
					returnField(record.get(41))+", "+returnField(record.get(42))+", "+returnField(record.get(43))+", "+
					returnField(record.get(44))+", "+returnField(record.get(45))+", "+returnField(record.get(46))+", ");
			// Index 48 is held back for MTR_TYPE_CD, so MFG_CD through STK_LOC_CD take 49 to 53,
			// with 52 as a date.
			query.append(" "+returnField(record.get(47))+", "+returnField(record.get(49))+", "
					+ returnField(record.get(50))+", "+returnField(record.get(51))+", "+ returnDate(record.get(52))+", "
							+returnField(record.get(53))+", ");
			// MTR_TYPE_CD takes 48, then MBSN through NBR_OF_DGTS_LFT take 54 to 59, with 57 as a
			// date; 60 to 63 become readings below instead of columns.
			query.append(" "+returnField(record.get(48))+", "+returnField(record.get(54))+", "
					+ returnField(record.get(55))+", "+returnField(record.get(56))+", "+ returnDate(record.get(57))+", "
							+returnField(record.get(58))+", "
									+ returnField(record.get(59))+", ");
			
			
			// STATUS starts as P with WSS_STATUS Record Inserted, and executeWorkUnit sets C on
			// success; FILE_NAME comes from entry 119.
			query.append(" 'P', SYSDATE, 'Record Inserted', "+ returnField(record.get(119))+",  ");
			
			
			// ROW_NUM quotes entry 116, the line number, directly rather than through returnField;
			// HIT_MODE is fixed to BATCH, and CONN_TYPE onward resumes at 64, with 65 and 66 as
			// dates.
			query.append(" '" + record.get(116) + "', "
					+ "'BATCH', " + returnField(record.get(64)) +", "+ returnDate(record.get(65)) + " , "+ returnDate(record.get(66)) +", "+
			  returnField(record.get(67))+", ");
			
			query.append(" "+returnField(record.get(68))+", "+returnField(record.get(69))+", "
					+ returnField(record.get(70))+", "+returnField(record.get(71))+", "+ returnField(record.get(72))+", "+
			returnField(record.get(73))+", "+returnField(record.get(74))+", "+returnField(record.get(75))+", ");

			// LINE_CHRG through BPL_FLG take 76 to 84, and PROPERTY_ID jumps to 92 with
			// DISTRICT_CODE from 91, since 85 to 90 are readings.
			query.append(" " + returnField(record.get(76)) + ", " + returnField(record.get(77)) + ", "
			        + returnField(record.get(78)) + ", " + returnField(record.get(79)) + ", "
			        + returnField(record.get(80)) + ", " + returnField(record.get(81)) + ", "
			        + returnField(record.get(82)) + ", " + returnField(record.get(83)) + ", "
					+ returnField(record.get(84)) + ", "+ returnField(record.get(92)) +", ");

			query.append(" " + returnField(record.get(91)) + ", " + returnField(record.get(93)) + ", "
					+ returnField(record.get(94)) + ", " + returnField(record.get(95)) + ", "
					+ returnField(record.get(96)) + ", ");
			
			// Index 97 is skipped here: the fee and cable cost tax pairs take 98 to 101, and
			// METER_COST follows from 97 with its taxes from 102 and 103.
			query.append(" " + returnField(record.get(98)) + ", "
							+ returnField(record.get(99)) + ", " + returnField(record.get(100)) + ", "
							+ returnField(record.get(101)) + ", ");
			
			query.append(" " + returnField(record.get(97)) + ", " + returnField(record.get(102)) + ", "
							+ returnField(record.get(103)) + ",  ");
			
			// PRE_SYS takes 112, then IPDS_TOWN through AREA_CODE take 104 to 111, LONGITUDE and
			// LATITUDE 113 and 114, and MSDC 115 on the next line.
			query.append(" "+returnField(record.get(112)) + ", " + returnField(record.get(104)) + ", "
					+ returnField(record.get(105)) + ", " + returnField(record.get(106)) + ", "
					+ returnField(record.get(107)) + ", " + returnField(record.get(108)) + ", "
					+ returnField(record.get(109)) + ", " + returnField(record.get(110))+", "+
					 returnField(record.get(111))+", "+ returnField(record.get(113))+", "+ returnField(record.get(114))+", "); 

			// Batch control id, batch number and thread number of this worker close the VALUES
			// list as quoted literals.
			query.append(" "+returnField(record.get(115))
			+ ", '" + getBatchControlId().getIdValue().trim() + "', '" + getBatchNumber().toString() + "', '" + getBatchThreadNumber().toString() + "') ");
			logger.info(query.toString());
			preparedStatement = this.createPreparedStatement(query.toString());
			preparedStatement.executeUpdate();
			logger.info("After executing  query insert successfull");

			if(notNull(preparedStatement))
				preparedStatement.close();
			
			// One reading row per field for which notNull holds: 60 to 63 are KW, KWH, KVA and
			// KVAH without a time-of-use code, 87 to 90 are KVAH for four time-of-use bands, and
			// 85 and 86 are KWHE and KV-E. A failing reading insert propagates after the staging
			// row has been inserted.
			if(notNull(record.get(60))) {
				logger.info("Populating KW Reading");
				insertReading(record.get(0), "KW", "NULL", record.get(60));
			}
				
			if(notNull(record.get(61))) {
				logger.info("Populating KWH Reading");
				insertReading(record.get(0), "KWH", "NULL", record.get(61));
			}
			
			if(notNull(record.get(62))) {
				logger.info("Populating KVA Reading");
				insertReading(record.get(0), "KVA", "NULL", record.get(62));
			}

			if(notNull(record.get(63))) {
				logger.info("Populating KVAH Reading");
				insertReading(record.get(0), "KVAH", "NULL", record.get(63));
			}
			
			
			if(notNull(record.get(87))) {
				logger.info("Populating KVAH 05-11 Reading");
				insertReading(record.get(0), "KVAH", "05-11", record.get(87));
			}
			
			if(notNull(record.get(88))) {
				logger.info("Populating KVAH 11-17 Reading");
				insertReading(record.get(0), "KVAH", "11-17", record.get(88));
			}
			
			if(notNull(record.get(89))) {
				logger.info("Populating KVAH 17-23 Reading");
				insertReading(record.get(0), "KVAH", "17-23", record.get(89));
			}
			
			if(notNull(record.get(90))) {
				logger.info("Populating KVAH 23-05 Reading");
				insertReading(record.get(0), "KVAH", "23-05", record.get(90));
			}
			
			
			if(notNull(record.get(85))) {
				logger.info("Populating KWHE Reading");
				insertReading(record.get(0), "KWHE", "NULL", record.get(85));
			}

			if(notNull(record.get(86))) {
				logger.info("Populating KV-E Reading");
				insertReading(record.get(0), "KV-E", "NULL", record.get(86));
			}
			
			logger.info("Readings inserted successfully");

		}
		
		
		/**
		 * Reports a message through addError by cutting it into 30-character pieces for the five
		 * parameters of MessageRepository.customMessage. Example: a 75-character message gives
		 * pieces 0 to 29, 30 to 59 and 60 to 74 plus two empty strings; text beyond 150 characters
		 * is dropped.
		 */
		public void throwError(String errorMsg) {
			logger.info(errorMsg);
			logger.info("Message Length "+ errorMsg.length());
			if (errorMsg.length() < 30) {
				logger.error("Error 1 less than 30 ");
				addError(MessageRepository.customMessage(errorMsg, "", "", "", ""));
			} 
			
			if (errorMsg.length() >= 30 && errorMsg.length() < 60) {
				logger.error("Error 2 between 30 and 60 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, errorMsg.length()),
						"", "", ""));
			} 
			
			if (errorMsg.length() >= 60 && errorMsg.length() < 90) {
				logger.error("Error 3 between 60 and 90 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),
						errorMsg.substring(60, errorMsg.length()),
						"", ""));
			} 
			
			if (errorMsg.length() >= 90 && errorMsg.length() < 120) {
				logger.error("Error 4 between 90 and 120 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),
						errorMsg.substring(60, 90), errorMsg.substring(90, errorMsg.length()),
						""));
			} 
			
			if (errorMsg.length() >= 120 && errorMsg.length() < 150) {
				logger.error("Error 5 between 120 and 150 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),
						errorMsg.substring(60, 90), errorMsg.substring(90, 120), 
						errorMsg.substring(120, errorMsg.length())));
			} 
			
			if (errorMsg.length() >= 150) {
				logger.error("Error 6 > 150 ");
				addError(MessageRepository.customMessage(errorMsg.substring(0, 30), errorMsg.substring(30, 60),
						errorMsg.substring(60, 90), errorMsg.substring(90, 120), 
						errorMsg.substring(120, 150)));
			}
		}
		

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			ArrayList<String> recordMap = new ArrayList<String>();
			CmNcMobStg_Id appNo = (CmNcMobStg_Id)unit.getPrimaryId();
			String applicationNumber = appNo.getIdValue().toString();
			// Copies entries 0 to 119, the data columns plus the entries getJobWork appended at
			// 116 to 119, so later steps can read them by position.
			for(int i = 0; i<120; i++) {
				recordMap.add(i, (String)(unit.getSupplementallData(i)));
				logger.info("Supplementary Data Path "+ i +" "+ (String)(unit.getSupplementallData(i)));
			}
				
			
			logger.info("Application Number "+applicationNumber);
			logger.info("Line Number "+recordMap.get(116));
			String errorFlg = null;
			String errorMsg = null;
			String errorCode = null;
			StringBuffer query = new StringBuffer();
			SQLResultRow row   = null;
			PreparedStatement preparedStatement = null;


			/* Validations and checks */
			errorFlg = "N";
			logger.info("Application Number "+applicationNumber);
			 // First check: the VALIDATEAPP mode of CM_VALIDATE_NC_REV returns a row whose
			 // ERROR_FLG of Y skips staging and goes straight to error recording with its message
			 // and code.
			 query.append("SELECT ERROR_FLG, ERROR_MSG, ERROR_CODE, INFO FROM TABLE(CISADM.CM_APP_SERVICE.CM_VALIDATE_NC_REV('VALIDATEAPP',"+
					":appId))" );
			logger.info("Query Validate "+ query.toString());
			 preparedStatement = createPreparedStatement(query.toString());
			 preparedStatement.bindString("appId", applicationNumber, null);
			 row = preparedStatement.firstRow();
			 
			 if(row.get("ERROR_FLG").toString().trim().equalsIgnoreCase("Y")) {
				 logger.info("Error Flg  is "+row.get("ERROR_FLG").toString().trim());
				 errorFlg = "Y";
				 errorMsg = row.get("ERROR_MSG").toString().trim();
				 errorCode = row.get("ERROR_CODE").toString().trim();
				 logger.info("Error Msg "+ errorMsg);
				 logger.info("Error Code "+errorCode);
			 }else {
				 logger.info("Error Flg is N");
					 // Failures from insertData or its reading inserts are caught here and
					 // recorded under code A-00 with the exception message.
					 try {
						//populate staging CM_NC_MOB_STG
							insertData(recordMap);
						} 
					 
						catch (Exception e1) {
							logger.info("Entered into insert error block ");
							logger.error(e1.getMessage());
							errorCode = "A-00";
							errorMsg = e1.getMessage();
							errorFlg = "Y";
							logger.info("Error Code "+errorCode);
							logger.info("Error Msg "+ errorMsg);
							logger.info("Error Flg "+errorFlg);
						}
					 
					 if(errorFlg.equalsIgnoreCase("N")) {
						 logger.info("Error Flg is N: Executing validate ENC");
						 query.delete(0, query.toString().length());
						 // Second check, VALIDATENC, runs only after a successful insertData; a Y
						 // flag stops before the service script.
						 query.append("SELECT ERROR_FLG, ERROR_MSG, ERROR_CODE FROM TABLE("
						 		+ "CISADM.CM_APP_SERVICE.CM_VALIDATE_NC_REV('VALIDATENC',:appId"+
						 		"))");
						 logger.info("Query Validate ENC "+ query.toString());
						 preparedStatement = null;
						 preparedStatement = createPreparedStatement(query.toString());
						 preparedStatement.bindString("appId", applicationNumber, null);
						 row = null;
						 row = preparedStatement.firstRow();
						 logger.info("Returning Error Flag "+row.get("ERROR_FLG").toString().trim());
						 
						 if(row.get("ERROR_FLG").toString().trim().equalsIgnoreCase("Y")) {
							 errorFlg = "Y";
							 errorMsg = row.get("ERROR_MSG").toString().trim();
							 errorCode = row.get("ERROR_CODE").toString().trim();
							 logger.info("Error Msg Validate ENC "+errorMsg);
							 logger.info("Error Code Validate ENC "+errorCode);
						 }else {
							 logger.info("Entered into else block no error");
							 errorFlg = "N";
						 }
					 }
					 
				 if(notNull(preparedStatement))
						preparedStatement.close();
				 logger.info("Error flg  Before execution of script: "+errorFlg);
				//Execute service script
				 if(errorFlg.trim().equalsIgnoreCase("N")) {
					 try {
						logger.info("Executing SS");
						// Invokes CMNEWCONWSS with only the application number; its errorFlg
						// output decides between taking the script's message and code and marking
						// the staging row complete.
						ServiceScriptInstance newConnectionSS = ServiceScriptInstance.create("CMNEWCONWSS");
						Element newConSSElem = newConnectionSS.getElement();
						newConSSElem.addElement("applicationNumber").setText(applicationNumber);
						ServiceScriptDispatcher.invoke(newConnectionSS);
						logger.info("After execution of SS");
						String errorFlgSS = (String)newConnectionSS.getFieldAndMDForPath("errorFlg").getValue();
						if(errorFlgSS.equalsIgnoreCase("Y")) {
							errorFlg = "Y";
							errorMsg = (String)newConnectionSS.getFieldAndMDForPath("errorMsg").getValue();
							errorCode = (String)newConnectionSS.getFieldAndMDForPath("errorCode").getValue();
							logger.info("Error Code returned from Script");
							logger.info("Error Flag "+errorFlg);
							logger.info("Error Message "+errorMsg);
							logger.info("Error Code "+ errorCode);
						}
						else {
							String acctId = (String)newConnectionSS.getFieldAndMDForPath("acctId").getValue();
							String caseId = (String)newConnectionSS.getFieldAndMDForPath("caseId").getValue();
							String enrlId = (String)newConnectionSS.getFieldAndMDForPath("enrlId").getValue();
							
							//Update record status as Complete
							query.delete(0, query.toString().length());
							// On success the staging row gets STATUS C, the account, case and
							// enrollment ids returned by the script, and WSS_STATUS Processed
							// Successfully.
							query.append(" update cisadm.cm_nc_mob_stg set STATUS='C', ACCT_ID=:acctId"+
									", CASE_ID=:caseId, "
									+ "ENRL_ID=:enrlId, "
									+ "WSS_STATUS='Processed Successfully' where APP_ID=:appId");
							logger.info("Update query "+ query.toString());
							preparedStatement = null;
							preparedStatement = createPreparedStatement(query.toString());
							preparedStatement.bindString("acctId", acctId, null);
							preparedStatement.bindString("caseId", caseId, null);
							preparedStatement.bindString("enrlId", enrlId, null);
							preparedStatement.bindString("appId", applicationNumber, null);
							preparedStatement.executeUpdate();
							logger.info("Checkpoint 3");
						}
					 }catch(Exception e) {
						 // Any exception from the script call or the status update is recorded as
						 // C-00 with its message.
						 logger.error("Exception "+e.getMessage());
						 errorFlg = "Y";
						 errorMsg = e.getMessage();
						 errorCode = "C-00";
						 logger.info("Error Msg "+errorMsg);
						 logger.info("Error Code "+errorCode);
					 }finally {
							if(notNull(preparedStatement))
								preparedStatement.close();
						}
				 }
			 }

			 
			 logger.info("Error Flg "+errorFlg);
			 logger.info("Error Msg: "+errorMsg);
			
			 //Update error tables. If any error insert into custom table
			  if(notNull(errorMsg) && (errorFlg.trim().equalsIgnoreCase("Y"))) {		  
				// Errors are recorded only when a message exists; the four characters removed
				// below would otherwise be embedded into the SQL literal built by updateErrorDtls.
				logger.error(errorMsg); 
				
				//Remove colon, semicolon, quote and hash from the error message
				errorMsg = errorMsg.replaceAll(":", ""); 
				errorMsg = errorMsg.replaceAll(";", ""); 
				errorMsg = errorMsg.replaceAll("'", "");  
				errorMsg = errorMsg.replaceAll("#", ""); 
				logger.info("Application Number "+applicationNumber); 
				logger.info("File Name "+recordMap.get(119)); 
				logger.info("Error Msg "+errorMsg); 
				logger.info("Error Code "+errorCode); 
				logger.info("Line Number "+recordMap.get(116));
				logger.info("Executing function updateErrorDtls ");
				// File name and line number come from entries 119 and 116, so the error row points
				// back to the CSV line.
				updateErrorDtls( applicationNumber, recordMap.get(119), errorMsg, errorCode, recordMap.get(116)); 
			  }
			// Returns true whenever the method completes, so a failed application is reported
			// through CM_NC_ERROR_DTL rather than through the unit result; exceptions from steps
			// outside the catch blocks, such as the first validation query, still leave the
			// method.
			return true;
		}
	}
}
