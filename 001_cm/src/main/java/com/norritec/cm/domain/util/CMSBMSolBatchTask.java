/*
 * Runs one polling cycle per call, turning started ('ST') rows of cm_sbm_extr_prm into batch jobs
 * and later storing their run numbers. Each accepted row gets one ci_batch_job row, one key row
 * and one parameter row per collected value, and is then flagged PR with the new job id and code.
 * A second pass finds queued rows whose code has a ci_batch_run entry and writes that batch number
 * back. The sbmsolBatchCode field carries the last generated code between the job-creation methods
 * and the next run.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.support.context.HostSettings;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimerTask;

/**
 * Each call to run works through the whole cycle in a fixed order, and each poll method opens and
 * closes its own connection from Util.getConnection.
 */
public class CMSBMSolBatchTask extends TimerTask {

	private int timerInterval;
	/**
	 * Reloaded from the database count at the start of every run and then incremented for each
	 * accepted row, so a new code continues numbering after the codes already created today.
	 */
	private int batchCodecount = 0;
	/**
	 * Set by createBatchJobQueue. Because run reads it before polling, it holds the code from the
	 * previous cycle, and it is null on the first cycle.
	 */
	private String sbmsolBatchCode = null;
	ResultSet rs = null;
	Connection conn = null;
	private int startBatchNumber = 0;
	/**
	 * The constructor overwrites all of these defaults. userId, langCode, the rerun and thread
	 * numbers, the commit and timeout limits, the trace switches, the status flag and the version
	 * are bound into every ci_batch_job insert.
	 */
	private String userId = "HSYS";
	private String emailId = null;
	private String langCode = "ENG";
	private int batchRerunNo = 0;
	private int batchThdCnt = 0;
	private int batchThdNo = 0;
	private String processDt = " ";
	private int maxCommtrec = 200;
	private int maxTimOut = 15;
	private String tracePgmSt = "N";
	private String traecPgmEnd = "N";
	private String traceSqlSw = "N";
	private String traceStSw = "N";
	private String batchJobStFlg = "PD";
	private int version = 10;
	/**
	 * Passed through unchanged as the DIST-THD-POOL job parameter of every created job.
	 */
	private String threadPool = "DEFAULT";
	

	Statement stmnt_send = null;
//Constructor of CMSBMSolBatchTask Class
	public CMSBMSolBatchTask(int timeInterval,String userId,String emailId,String langCode,int batchRerunNo,
			int batchThdCnt,int batchThdNo,String processDt,int maxCommtrec,int maxTimOut,String tracePgmSt,
			String traecPgmEnd,String traceSqlSw,String traceStSw,String batchJobStFlg,int version,String threadPool) {
		this.timerInterval = timeInterval;
		this.userId=userId;
		this.emailId=userId;
		this.langCode=langCode;
		this.batchRerunNo=batchRerunNo;
		this.batchThdCnt=batchThdCnt;
		this.batchThdNo=batchThdNo;
		this.processDt=processDt;
		this.maxCommtrec=maxCommtrec;
		this.maxTimOut=maxTimOut;
		this.tracePgmSt=tracePgmSt;
		this.traecPgmEnd=traecPgmEnd;
		this.traceSqlSw=traceSqlSw;
		this.traceStSw=traceStSw;
		this.batchJobStFlg=batchJobStFlg;
		this.version=version;
		this.threadPool=threadPool;
		
	}

//RUN METHOD OF THE CLASS
	@Override
	public void run() {
		System.out.println(
				"<-------------------- This is CMSBMSolBatchTask Class Entering------------------------>" );
		// Returns 0 when the count query fails, so the codes then restart from SBMS1.
		batchCodecount =  getCountofBatchJob() ;
		System.out.println(" Batch Count is @@@-->" + batchCodecount);
		// The result only feeds the skip check on each extract row inside pollcmSbmExtracttable.
		startBatchNumber = getCountofCIBatchRunTable( sbmsolBatchCode);
	
		Calendar cal = Calendar.getInstance();
		// Order matters: rows are first turned into jobs and given a BATCH_CD. Only after that
		// does the second pass look up ci_batch_run numbers by that code.
		pollcmSbmExtracttable(startBatchNumber,batchCodecount);
		pollcmSbmExtractandBacthRunTableforBatchNo();
		System.out.println(
				"<-------------------- This is CMSBMSolBatchTask Class Exiting------------------------>" );    
	}

	/***
	 * 
	 *Used for to extract batch number from ci_batch_run table based on batch_code from cm sbm extract param table
	 *
	 */
	private void pollcmSbmExtractandBacthRunTableforBatchNo(){
	System.out.println(
			"<-----Entering Poller pollcmSbmExtractandBacthRunTableforBatchNo of CMSBMSolBatchTask ---->");
	Connection con = null;
	Statement stmnt_extractBatchCodeQuery = null;
	PreparedStatement stmnt_extractBatchNoQuery = null;
	ResultSet extractBatchCodeRow = null;
	ResultSet extractBatchNumberRow = null;
	String batchCode = null;
	int batchNumber = 0;
	int count = 0;
	
	//Query for getting Batch Code from CM_SBM_EXTR_PRM Table
	String extractBatchCodeQuery = " select BATCH_CD  from cisadm.cm_sbm_extr_prm  " + 
			" where extr_dt > trunc(sysdate-1) and batch_nbr=0  and batch_job_id is not null ";
	
	//Query for getting Batch Number from CI_BATCH_RUN Table of CCB
	String extractBatchNoQuery = " select BATCH_NBR  from cisadm.ci_batch_run  " + 
			" where batch_bus_dt > trunc(sysdate-1) and batch_cd=? ";
	
	try {

		con = Util.getConnection();
		stmnt_extractBatchCodeQuery = con.createStatement();
		// Selects queued entries of the last day, meaning those with a job id set and batch_nbr
		// still 0.
		extractBatchCodeRow = stmnt_extractBatchCodeQuery.executeQuery(extractBatchCodeQuery);
		
		//Getting Prepared Statement for Second Query
		stmnt_extractBatchNoQuery = con.prepareStatement(extractBatchNoQuery);
		System.out.println("<-----Production Check 1---->");
		while(extractBatchCodeRow.next()) {
			
			batchCode = extractBatchCodeRow.getString(1);
			stmnt_extractBatchNoQuery.setString(1, batchCode);
			extractBatchNumberRow = stmnt_extractBatchNoQuery.executeQuery();
			System.out.println("<-----Production Check 2---->");
			// Reset for every code. After the inner loop, batchNumber holds the value of the last
			// row read, so when one code has several runs in the window, the last one returned is
			// the number written.
			count = 0;
			while(extractBatchNumberRow.next()) {
				batchNumber = extractBatchNumberRow.getInt(1);
				count = count+1;
				System.out.println("Production Check Inside Batch Number 3----> 300 --" + batchNumber +"Count" + count );
			}
			
			// With no ci_batch_run row yet, the entry keeps batch_nbr 0 and is selected again on
			// the next cycle.
			if(count > 0) {
				upDateBatchNumbertoCmSbmExtPrmtable(con,batchNumber,batchCode );
				System.out.println("Production Check Updating Batch Number----> 400 --");
				}
		}

	
		// Any exception ends the pass for all remaining codes; the catch block below prints
		// nothing.
		con.close();

	} catch (Exception e) {
	} finally {
		if (con != null) {
			try {
				con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	

	
}

/**
 *Main poller of the class: creates batch jobs with their parameters for the started entries
 *of the CM_SBM_EXT_PRM Table and marks those entries as queued
 * 
 * @param batchNumber
 * @param batchCodecount
 */
	public void pollcmSbmExtracttable(int batchNumber,int batchCodecount) {
		System.out.println(
				"<-----Entering  Method pollcmSbmExtracttable of CMSBMSolBatchTask---->");
		Connection con = null;
		PreparedStatement stmnt_first = null;
		ResultSet extractRow = null;
		int sequence = 10;
		String newbatchJobQueue = null;
		int startbacthNumberCount = 0;
		int latestbacthNumberCount = 0;
		int noOfThreadPool=0;
		
		noOfThreadPool=getNumberofThreadPoolisRunning();
		System.out.println( "UPPCL Number of ThreadPool Running is --->" + noOfThreadPool);
		// The script's exit status counts the running pools, and adding one turns it into a bound
		// for rownum < ?. For example, status 2 becomes 3, giving rownum < 3 and at most two rows.
		// Status 0 gives rownum < 1, so no rows are read.
		noOfThreadPool++;
		
		// Only started rows whose extract date is today or later are read. The rownum bound is
		// applied before any rows are skipped below.
		String extractQuery = " select EXTR_PRM_ID,extr_prm_flg,CIS_DIVISION,SDO,book_no,DTCODE, " + 
				" MAX_EXTR_CNT,MACHINE_ID,RE_EXTR_SW,EXTR_VERSION "  + 
				" from cisadm.cm_sbm_extr_prm " + 
				" where trim(extr_prm_flg)='ST' " + 
				" and trunc(extr_dt) > trunc(sysdate-1) and rownum < ?  and trim(extr_prm_flg)='ST' ";
		
		String extractQueryforThreadPoolSub = " select EXTR_PRM_ID,extr_prm_flg,CIS_DIVISION,SDO,book_no,DTCODE, " + 
				" MAX_EXTR_CNT,MACHINE_ID,RE_EXTR_SW,EXTR_VERSION " + 
				" ( select * EXTR_PRM_ID,extr_prm_flg,CIS_DIVISION,SDO,book_no,DTCODE, " + 
				" MAX_EXTR_CNT,MACHINE_ID,RE_EXTR_SW,EXTR_VERSION " + 
				" from cisadm.cm_sbm_extr_prm " + 
				" where extr_prm_flg='ST " + 
				" and extr_dt > trunc(sysdate-1) " + 
				" and batch_job_id is null ) " + 
				" where rownum < 3 " + 
				" and extr_prm_flg='ST' " + 
				" order by batch_CD DESC ";
		
		try {

			con = Util.getConnection();
			stmnt_first = con.prepareStatement(extractQuery);
			stmnt_first.setInt(1, noOfThreadPool);

			extractRow = stmnt_first.executeQuery();
			while (extractRow.next()) {
				System.out.println("******Inside While Loop on Table CM_SBM_EXT_PRM of pollcmSbmExtracttable *********");
		
				System.out.println( "batchCodecount" + batchCodecount);
				// Only book_no and DTCODE may be null. Rows with a null in any other selected column
				// are skipped.
				if (extractRow.getString("CIS_DIVISION") == null || extractRow.getString("SDO") == null
						|| extractRow.getString("MAX_EXTR_CNT") == null || extractRow.getString("MACHINE_ID") == null
						|| extractRow.getString("RE_EXTR_SW") == null || extractRow.getString("EXTR_VERSION") == null) {
					continue;
				}
				
				// The count is raised only after the null check, so skipped rows use no code
				// number. The new value names this row's job, for example a count of 7 gives
				// SBMS8.
				batchCodecount++;
				String extrId = (extractRow.getString("EXTR_PRM_ID")).trim();
				String extractFlag = (extractRow.getString("extr_prm_flg")).trim();
				String cisDivision = (extractRow.getString("CIS_DIVISION")).trim();
				String sdo = (extractRow.getString("SDO")).trim();
				// book_no and DTCODE stay null when they are absent, and are then left out of the
				// parameter map.
				String bookno = extractRow.getString("book_no");
				if(bookno != null) {
					bookno = extractRow.getString("book_no").trim();
				}
				String dtcode= extractRow.getString("DTCODE");
			
				if(dtcode != null) {
					dtcode = extractRow.getString("DTCODE").trim();
				}
				String maxextrcnt = (extractRow.getString("MAX_EXTR_CNT")).trim();
				String machineid = (extractRow.getString("MACHINE_ID")).trim();
				String reextrsw = (extractRow.getString("RE_EXTR_SW")).trim();
				String extrversion = (extractRow.getString("EXTR_VERSION")).trim();
				startbacthNumberCount = batchNumber;
				
				// startbacthNumberCount is the value from getCountofCIBatchRunTable. A row is
				// skipped here only when its flag is not ST and that number is non-zero.
				if(!extractFlag.trim().toString().equalsIgnoreCase("ST") && startbacthNumberCount != 0) {
					continue;
				}
				
							//create a batch job record in ci_batch_job table
				newbatchJobQueue = createBatchJobQueue(con,batchCodecount);
				// A null means the job insert failed. The entry keeps its ST flag and can be
				// picked again on a later cycle, while batchCodecount has already moved past this
				// number.
				if (newbatchJobQueue == null) {
					continue;
				}
	
				//Build the batch job parameters from the extract row
				HashMap<String, String> hashMap = new HashMap<String, String>();
				System.out.println("Testing INstance");
				hashMap.put("cisDivision", cisDivision);
				hashMap.put("sdo", sdo);
				if(bookno != null) {
				hashMap.put("bookNo", bookno);
				}
				if(dtcode != null) {
				hashMap.put("dtCode", dtcode);
				}
				hashMap.put("reExtractRequired", reextrsw);
				hashMap.put("maxExtRec", maxextrcnt);
				hashMap.put("version", extrversion);
				hashMap.put("DIST-THD-POOL",threadPool);
	
				
				Iterator iterator = hashMap.keySet().iterator();
				while (iterator.hasNext()) {
					String paraName = iterator.next().toString();
					String paraValue = hashMap.get(paraName).toString();
	
					System.out.println("Parameter Name and Value from Main -->" +  paraName + "----" +  paraValue);
					
					// Each parameter is inserted on its own, so one failed insert is printed and
					// the loop goes on to the next.
					createBatchJobParameter(con,newbatchJobQueue,paraName, paraValue);
					
				}
				//mark the extract parameter entry as queued (PR)
			
				updateSbmExtrPrmTableWithFlagPR(con,extrId,newbatchJobQueue,sbmsolBatchCode);
	
			}
		
			con.close();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (con != null) {
				try {
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		System.out.println(
				"<-----Exiting  Poller pollcmSbmExtracttable---->");
	}
		/**
		 * Gives today's date only, as two-digit day, month and year. Both date binds in
		 * createBatchJobQueue use this string.
		 */
		public static String getCurrentJavaSqlDate() {
			java.util.Date today = new java.util.Date();
	        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy");
	    	java.sql.Date date = new java.sql.Date(today.getTime());
			return dateFormat.format(date);
		}
	/**
	 * Builds the code as SBMS plus the count (count 8 gives SBMS8), stores it in the field and
	 * takes a new sequence value as the job id. It then inserts the job row and its key row, and
	 * returns null if the job insert throws an SQLException.
	 */
	public	String createBatchJobQueue(Connection conn,int batchCodecount) {
		String batchJobId = "1000";
	
	//batch code is SBMS followed by the running job count
		
		System.out.println(Integer.toString(batchCodecount));
		sbmsolBatchCode = "SBMS" + Integer.toString(batchCodecount);
		System.out.println(sbmsolBatchCode.trim());
		String batchStDtTime = getCurrentJavaSqlDate();
		String processDt = getCurrentJavaSqlDate();
		PreparedStatement stmnt_send = null;
		//get BATCH job id from sequence
		batchJobId = getBatchJobKey(conn);
		//Insert into Batch Job Table
		try {
			// Positions 5 and 9 take the date strings through to_timestamp. Apart from the job id
			// and code, every other bind comes from the constructor fields.
			String insertQuery = " insert into cisadm.ci_batch_job (BATCH_JOB_ID," + 
					"BATCH_CD,USER_ID, LANGUAGE_CD,BATCH_START_DTTM," + 
					"BATCH_RERUN_NBR,BATCH_THREAD_CNT, BATCH_THREAD_NBR," + 
					"PROCESS_DT,MAX_COMMIT_RECS,MAX_TIMEOUT_MINS, " + 
					"TRC_PGM_STRT_SW,TRC_PGM_END_SW,TRC_SQL_SW," + 
					"TRC_STD_SW, BATCH_JOB_STAT_FLG , VERSION) ";
					
					insertQuery = insertQuery + " values (?,?,?,?"
					+ ",to_timestamp(?,'DD-MM-RR HH.MI.SSXFF AM'),?,?,?"
					+ ",to_timestamp(?,'DD-MM-RR HH.MI.SSXFF AM'),?,?,?,?,?,?,?,? ) ";
			
			stmnt_send = conn.prepareStatement(insertQuery);
			stmnt_send.setString(1, batchJobId.trim());
			stmnt_send.setString(2, sbmsolBatchCode.trim());
			stmnt_send.setString(3, userId.trim());
			stmnt_send.setString(4, langCode.trim());
			stmnt_send.setString(5, batchStDtTime);
			stmnt_send.setInt(6, batchRerunNo);
			stmnt_send.setInt(7, batchThdCnt);
			stmnt_send.setInt(8, batchThdNo);
			stmnt_send.setString(9, processDt);
			stmnt_send.setInt(10, maxCommtrec);
			stmnt_send.setInt(11, maxTimOut);
			stmnt_send.setString(12, tracePgmSt);
			stmnt_send.setString(13, traecPgmEnd);
			stmnt_send.setString(14, traceSqlSw);
			stmnt_send.setString(15, traceStSw);
			stmnt_send.setString(16, batchJobStFlg);
			stmnt_send.setInt(17, version);
			stmnt_send.executeUpdate();
			
			
			//register the batch job id in CI_BATCH_JOB_K table
			insertBatchJobKey(conn,batchJobId);
		} catch (SQLException e) {
			e.printStackTrace();
			batchJobId = null;
		}
		System.out.println("from function createBatchJobQueue of CMSBMSolBatchTask  Batch Job Id :" + batchJobId);
		return batchJobId;
	 }
	/**
	 * The statement is built by concatenating the sequence-generated id and a fixed ENV_ID value,
	 * and errors are only printed.
	 */
	private void insertBatchJobKey(Connection con, String batchJobId){
		try {
			Statement stmnt_insert = null;
		String insertQuery = " insert into cisadm.ci_batch_job_k (BATCH_JOB_ID, " + 
				" ENV_ID) ";
		insertQuery = insertQuery + " values ('" + batchJobId.trim() + "'" 
				+ "," + 83312 + " ) ";
		System.out.println("");
		stmnt_insert = con.createStatement();
		stmnt_insert.executeUpdate(insertQuery);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	
	
}
	/**
	 * Counts ci_batch_job rows whose code starts with SBMS and whose process_dt matches the
	 * current sysdate after trim. The statement runs twice and only the second result is read.
	 * Returns 0 on failure.
	 */
	private int getCountofBatchJob() {
		int jobCount= 0; 
		Connection con = null;
		try {
			con = Util.getConnection();
			Statement stmnt_select = null;
			ResultSet extractRow = null;
				
				String selectQuery = " select count(1) from cisadm.ci_batch_job " + 
						" where batch_cd like 'SBMS%' and trim(process_dt) = trim((select sysdate " + 
						" from dual)) ";
				stmnt_select = con.createStatement();
				stmnt_select.execute(selectQuery);
				extractRow = stmnt_select.executeQuery(selectQuery);
				while (extractRow.next()) {
					jobCount= extractRow.getInt(1); 
				
				}
				return jobCount;
		}catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return jobCount;
		
	}
	 /**
	  * Because the nextval query is executed twice, the sequence advances by two on each call and
	  * the second value is returned as text. Returns null on an SQL failure.
	  */
	 private String getBatchJobKey(Connection con) {
		 String batchJobKey = null;
			try {
				Statement stmnt_select = null;
				ResultSet extractRow = null;
					
					String selectQuery = " select cisadm.sbmsol_batch_seq.nextval from dual ";
					stmnt_select = con.createStatement();
					stmnt_select.execute(selectQuery);
					extractRow = stmnt_select.executeQuery(selectQuery);
					while (extractRow.next()) {
						batchJobKey= extractRow.getString(1); 
					
					}
					return batchJobKey;
			}catch (SQLException e) {
				e.printStackTrace();
			}
			return batchJobKey;
			
		}
	 //Method use for updating the Batch Number for an Entry in Cm sbm Extract Param table
	 private void upDateBatchNumbertoCmSbmExtPrmtable(Connection con,int batchNumber,String batchCode) {
			PreparedStatement updateStatement = null;
			try {
				System.out.println("Production Check Actual Update Started");
			
				 String updateQuery = "UPDATE cisadm.cm_sbm_extr_prm " +
				                   "SET BATCH_NBR=? " +
				                   "WHERE trim(BATCH_CD)=? ";
				
				updateStatement = con.prepareStatement(updateQuery);
				updateStatement.setInt(1,batchNumber);
				updateStatement.setString(2, batchCode.trim());
				updateStatement.executeUpdate();
				con.commit();
				System.out.println("Actual Update Ended");

				
			} catch (SQLException e) {
				e.printStackTrace();
			}
			

		}
	
	 private void createBatchJobParameter(Connection con,String batchJobId,String paraName, String paraValue) {
			PreparedStatement stmnt_thrd = null;
			// Every parameter row is written with VERSION 1, independent of the task's version
			// field.
			int version = 1;
			int sequence = 10;
			try {
				// Name matching ignores case and fixes the row order: cisDivision 10, sdo 20,
				// bookNo 30, dtCode 40, reExtractRequired 50, maxExtRec 60, version 70,
				// DIST-THD-POOL 80. Any other name keeps 10.
				if ("cisDivision".equalsIgnoreCase(paraName)) {
					sequence = 10;
				}
				if ("sdo".equalsIgnoreCase(paraName)) {
					sequence = 20;
				}
				if ("bookNo".equalsIgnoreCase(paraName)) {
					sequence = 30;
				}
				if ("dtCode".equalsIgnoreCase(paraName)) {
					sequence = 40;
				}
				if ("reExtractRequired".equalsIgnoreCase(paraName)) {
					sequence = 50;
				}
				if ("maxExtRec".equalsIgnoreCase(paraName)) {
					sequence = 60;
				}
				if ("version".equalsIgnoreCase(paraName)) {
					sequence = 70;
				}
				if ("DIST-THD-POOL".equalsIgnoreCase(paraName)) {
					sequence = 80;
				}
	
				System.out.println("Error --->job id :" + batchJobId + "  paraname->" + paraName + "  paraval-->" + paraValue
						+ "  sequen-->" + sequence + "  version-->" + version);
	
				String insertQuery = " insert into cisadm.ci_batch_job_prm (BATCH_JOB_ID, " + "SEQ_NUM,"
						+ "BATCH_PARM_NAME,BATCH_PARM_VAL,VERSION) " + "values (?,?,?,?,?)";
				stmnt_thrd = con.prepareStatement(insertQuery);
				stmnt_thrd.setString(1, batchJobId.trim());
				stmnt_thrd.setInt(2, sequence);
				stmnt_thrd.setString(3, paraName.trim());
				stmnt_thrd.setString(4, paraValue.trim());
				stmnt_thrd.setInt(5, version);
				stmnt_thrd.executeUpdate();

			} catch (SQLException e) {
				System.out.println("Parameter Name and Value in Error --->" + paraName + "----" + paraValue);
				e.printStackTrace();
			}

		}
	 //method to update cm sbm extr param table with pr status flag 
	private void updateSbmExtrPrmTableWithFlagPR(Connection conn,String extrId,String batchJobId,String sbmsolBatchCode) {
			PreparedStatement updateStatement = null;
			System.out.println(" %%%% Extract Id %%%%%%% " + extrId );
			System.out.println(" %%%% Extract Id %%%%%%% " + batchJobId );
			System.out.println(" %%%% Extract Id %%%%%%% " + sbmsolBatchCode );
			
			try { 

			String updateTable = " update cisadm.CM_SBM_EXTR_PRM set "
					+ "batch_job_id=?,extr_prm_flg=?,EXTRACT_BATCH_TRIG=? ,BATCH_CD=?"

					+ " where trim(extr_prm_id)=? ";

			updateStatement =  conn.prepareStatement(updateTable);

			updateStatement.setString(1, batchJobId.trim());
			// PR replaces ST, and EXTRACT_BATCH_TRIG is reset to N at the same time.
			updateStatement.setString(2, "PR");
			updateStatement.setString(3, "N");
			updateStatement.setString(4, sbmsolBatchCode);
			updateStatement.setString(5, extrId.trim());
			updateStatement.executeUpdate();
			System.out.println("Status flag is updated to PR");
		} catch (SQLException e) {
			e.printStackTrace();
			}
	 }
	
	 //method to get no of threadpool alive currently
	 public static int getNumberofThreadPoolisRunning() {
			Runtime runTime = Runtime.getRuntime();
			int noOfThreadPool = 0;
			// The script directory comes from the sbm.scripts.dir host setting, with a built-in
			// default, and the script gets the argument SBMSOL.
			String getNoOfThreadPool = HostSettings.get("sbm.scripts.dir", "/ccbhome/controlMscripts/sbmSchdle") + "/uppclGetNoThreadPool.sh SBMSOL";
			
			try {
				System.out.println("In Submitting JOb------->");
				Process process = runTime.exec(getNoOfThreadPool);
				
				process.waitFor();
				// The exit status is used as the count, and on Unix it lies between 0 and 255. An
				// IOException or interruption leaves the count at 0.
				noOfThreadPool =  process.exitValue();
		
	            System.out.println("Number of ThreadPools -->" +  noOfThreadPool);
		
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			

			return noOfThreadPool;
		}
	
	 /**
	  * Not called from run. It makes submitjob.sh in the working directory executable, then starts
	  * it with fixed options and waits for it to end. The chmod process itself is not waited for.
	  */
	 public void cmSubmitJobtoUnixShell() {
			Runtime runTime = Runtime.getRuntime();
			
		String paraMeter = "cisDivision=MVVNL,sdo=SDO3126332,bookNo=312633231112,"
				+ "dtCode=31263320,reExtractRequired=Y,maxExtRec=100,version=2,DIST-THD-POOL=TESTING";
		String command = "submitjob.sh -e DISTRIBUTED -b CMSBMSOL -t 0 -c 0 -u HSYS -l ENG "
				+ "-g NNNN -x paraMeter ";
			try {
				runTime.exec("chmod u+x,go-w submitjob.sh");
				Process process1 =runTime.exec(command);
				process1.waitFor();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			
		}
	
	 /**
	  * Returns the highest batch_nbr in ci_batch_run for the code with a business date today or
	  * later. If no rows match, max gives SQL NULL, which getInt reads as 0. A null code matches
	  * no row, and any exception also yields 0.
	  */
	 public int getCountofCIBatchRunTable(String sbmsolBatchCode) {
			
		    int batchNumber = 0;
		     
		String runcountsql = " select max(batch_nbr) from cisadm.ci_batch_run  where batch_cd=? "
		 		+ " and batch_bus_dt > trunc(sysdate-1) " 
		 		+ " order by max(batch_nbr) desc ";
			PreparedStatement stat_four = null;
			ResultSet numberOfRow = null;
			// The connection is obtained before the try, so a failure here reaches the caller
			// instead of returning 0.
			Connection connforRun = Util.getConnection();
			try {
				stat_four = connforRun.prepareStatement(runcountsql);
				stat_four.setString(1,sbmsolBatchCode);
				numberOfRow = stat_four.executeQuery();
				
				while (numberOfRow.next()) {
					batchNumber =  numberOfRow.getInt(1); 
				}
				stat_four.close();
				// Statement and connection are also closed in the finally block. Any exception is swallowed
				// and 0 is returned.
				connforRun.close();
				return batchNumber;
			} catch (Exception e) {
			} finally {
				try {
					if (stat_four != null) {
						stat_four.close();
					}
					connforRun.close();
				} catch (SQLException e) {
				}
			}
			return batchNumber;
		}
	}
