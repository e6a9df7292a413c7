package com.norritec.cm.domain.util;

import com.norritec.base.support.context.HostSettings;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimerTask;

/**
 * Timer task that, on each tick, advances extract rows of cisadm.cm_sbm_extr_prm dated since the
 * start of the previous day and queues an SBME batch job for each finished one. Every pass opens
 * its own connection.
 */
public class CmSBMExtractBatchTask extends TimerTask {

	private int timerInterval;
	private int count = 1;
	private ResultSet rs = null;
	private Connection conn = null;
	private String sbmExtBatchCode = null;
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
	private String traceSqlSw = "Y";
	private String traceStSw = "N";
	private String batchJobStFlg = "PD";
	private int version = 12;
	private String threadPool = "DEFAULT";

	Statement stmnt_send = null;

	public CmSBMExtractBatchTask(int timeInterval, String userId, String emailId, String langCode, int batchRerunNo,
			int batchThdCnt, int batchThdNo, String processDt, int maxCommtrec, int maxTimOut, String tracePgmSt,
			String traecPgmEnd, String traceSqlSw, String traceStSw, String batchJobStFlg, int version,
			String threadPool) {
		this.timerInterval = timeInterval;
		this.userId = userId;
		this.emailId=userId;
		this.langCode = langCode;
		this.batchRerunNo = batchRerunNo;
		this.batchThdCnt = batchThdCnt;
		this.batchThdNo = batchThdNo;
		this.processDt = processDt;
		this.maxCommtrec = maxCommtrec;
		this.maxTimOut = maxTimOut;
		this.tracePgmSt = tracePgmSt;
		this.traecPgmEnd = traecPgmEnd;
		this.traceSqlSw = traceSqlSw;
		this.traceStSw = traceStSw;
		this.batchJobStFlg = batchJobStFlg;
		this.version = version;
		this.threadPool = threadPool;
	}

	@Override
	public void run() {
		System.out.println("<--------------------This is CmSBMExtractBatchtask--------------------------->");
		// Poll for SBM SSOL SBMEXTRACT BatchJob to get complete
		pollcmSbmCIBatchRunforCMSBMSOLSBMX();
		pollcmSbmCIBatchRunforCMSBMEXTRACT();
	}

	/*
	 * Polls the batch run of every in-progress extract (EXTR_PRM_FLG 'PR'). When
	 * the run is complete (40) the extract is flagged COM; when it is in error (30)
	 * the extract is flagged ERR and DO_NOT_RESTART_SW is set to 'Y' on the
	 * errored SBME batch runs.
	 **/
	private void pollcmSbmCIBatchRunforCMSBMSOLSBMX() {
		// Get Connection Object
		Connection con = null;
		// Statement for First Query
		java.sql.Statement stmnt_first = null;

		java.sql.PreparedStatement stmnt_batrun = null;
		ResultSet extractRow = null;

		int sequence = 10;
		String newbatchJobQueue = null;
		String run_status = null;
		String flag = null;
		// Flags are compared after trim so blank-padded values still match.
		String extractQuery = " select batch_job_id,batch_nbr,EXTR_PRM_ID,  OUT_FILE_PATH,OUT_FILE_NAME,CIS_DIVISION,SDO,BOOK_NO,DTCODE,  "
				+ "MAX_EXTR_CNT,MACHINE_ID,HDR_SW,RE_EXTR_SW,ENCRYPT_SW,EXTR_VERSION,EXTRACT_BATCH_TRIG,BATCH_CD  " + "from cisadm.cm_sbm_extr_prm  where extr_dt > trunc(sysdate-1)"
				+ " and trim(EXTR_PRM_FLG)='PR'";
		try {
			con = Util.getConnection();
			// Executing First query statement
			stmnt_first = con.createStatement();

			// Executing First query
			extractRow = stmnt_first.executeQuery(extractQuery);

			while (extractRow.next()) {
				// Rows with a null batch_job_id, EXTR_PRM_ID or BATCH_CD are skipped.
				if (extractRow.getString("batch_job_id") == null || extractRow.getString("EXTR_PRM_ID") == null
						|| extractRow.getString("BATCH_CD") == null) {
					continue;
				}
				String bacthJobId = extractRow.getString("batch_job_id").trim();

				int batchRunNo = extractRow.getInt("batch_nbr");
				String extractId = extractRow.getString("EXTR_PRM_ID").trim();
				String batchCode = extractRow.getString("BATCH_CD").trim();

				// A status of "0" (no matching run) is neither 40 nor 30, so the row stays PR and
				// is checked again on the next tick.
				run_status = checkCmsbmsolCompleted(con, batchRunNo, batchCode);

				System.out.println("ACME CHECK Extract Id -------> " + extractId);
				System.out.println("ACME CHECK Extract Id -------> " + bacthJobId);
				System.out.println("ACME CHECK Extract Id -------> " + flag);

				System.out.println("ACME CHECK Extract Id -------> " + run_status);

				if (run_status.equalsIgnoreCase("40")) {
					flag = "COM";
					System.out.println("ACME CHECK Extract Id Inside 40 -------> " + extractId);
					System.out.println("ACME CHECK Extract Id Inside 40-------> " + bacthJobId);
					System.out.println("ACME CHECK Extract Id Inside 40-------> " + flag);
					updateCmSbmExtrPrmExtBatchCom(con, extractId, bacthJobId, flag);
				}

				if (run_status.equalsIgnoreCase("30")) {
					flag = "ERR";
					updateCmSbmExtrPrmExtBatchCom(con, extractId, bacthJobId, flag);
					// The update ignores batchCode and marks every errored run whose code contains
					// SBME.
					updateBatchRunDoNotRestartSwitch(con, batchCode);
				}
			}
			System.out.println("<-------Polling of CMSBMSOL (pollcmSbmCIBatchRunforCMSBMSOLSBMX) ENDED from CmSBMExtractBatchtask-------->");
			con.close();
		} catch (SQLException e) {
			// Any SQLException ends the pass, and the remaining rows wait for the next tick.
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
	}

	/*
	 * Picks up the completed extracts (EXTR_PRM_FLG 'COM') whose extract batch has
	 * not been triggered yet (EXTRACT_BATCH_TRIG 'N'). When the batch run of such an
	 * extract is complete (40), a new SBME batch job is queued with the extract's
	 * parameters and the extract is marked as triggered.
	 */
	private void pollcmSbmCIBatchRunforCMSBMEXTRACT() {
		// Create a Map object whose Key will be Parameter name and its corresponding
		// values
		HashMap<String,String> hashMap = new HashMap<String,String>();

		// Get Connection Object
		Connection con = null;

		// Statement for First Query
		java.sql.Statement stmnt_first = null;

		java.sql.PreparedStatement stmnt_batrun = null;

		ResultSet extractRow = null;

		int sequence = 10;
		String newbatchJobQueue = null;
		int checkCount = 0;
		int batchCodecount = 1;
		System.out.println("<--------Start of Polling Function pollcmSbmCIBatchRunforCMSBMEXTRACT from CmSBMExtractBatchTask--------> ");
		// Rows also need a non-null batch_job_id and batch_nbr, and once marked triggered ('Y')
		// they are never selected again.
		String extractQuery = " select batch_job_id,batch_nbr,EXTRACT_BATCH_TRIG,  OUT_FILE_PATH,OUT_FILE_NAME,CIS_DIVISION,SDO," + 
				"BOOK_NO,DTCODE,  MAX_EXTR_CNT,MACHINE_ID,HDR_SW,RE_EXTR_SW," + 
				"ENCRYPT_SW,EXTR_VERSION,EXTR_PRM_ID,BATCH_CD  from cisadm.cm_sbm_extr_prm  where extr_dt > trunc(sysdate-1)" + 
				" and trim(EXTRACT_BATCH_TRIG)='N' and trim(EXTR_PRM_FLG)='COM' and trim(batch_job_id) is not null  and trim(batch_nbr) is not null ";

		try {
			// Getting Connection
			con = Util.getConnection();

			// Executing First query statement
			stmnt_first = con.createStatement();

			// Executing First query
			extractRow = stmnt_first.executeQuery(extractQuery);

			while (extractRow.next()) {
				String bacthJobId = extractRow.getString("batch_job_id").trim();
				int batchNumbr = extractRow.getInt("batch_nbr");
				String extbatchTrigFlag = extractRow.getString("EXTRACT_BATCH_TRIG").trim();

				// Retrieving Rest Of the parameters to be inserted in a key value pair
				String outputFilePath = extractRow.getString("OUT_FILE_PATH").trim();

				// OUT_FILE_NAME, BOOK_NO and DTCODE may be null. A null value leaves that
				// parameter out of the job, while the other columns are trimmed directly and must
				// not be null.
				String outputFileName = extractRow.getString("OUT_FILE_NAME");
				if(outputFileName != null ) {
					outputFileName = extractRow.getString("OUT_FILE_NAME").trim();
				}
				String cisDivision = extractRow.getString("CIS_DIVISION").trim();
				String sdo = extractRow.getString("SDO").trim();
				String bookNo = extractRow.getString("BOOK_NO");
				if(bookNo != null) {
					bookNo = extractRow.getString("BOOK_NO").trim();
				}
				String dtCode = extractRow.getString("DTCODE");
				if(dtCode != null) {
					dtCode = extractRow.getString("DTCODE").trim();
				}
				String maxExtRec = extractRow.getString("MAX_EXTR_CNT").trim();
				String machineId = extractRow.getString("MACHINE_ID").trim();
				String headerRequired = extractRow.getString("HDR_SW").trim();
				String reExtractRequired = extractRow.getString("RE_EXTR_SW").trim();
				String encryptRequired = extractRow.getString("ENCRYPT_SW").trim();
				String version = extractRow.getString("EXTR_VERSION").trim();
				String extractId = extractRow.getString("EXTR_PRM_ID").trim();
				String batchCode = extractRow.getString("BATCH_CD").trim();
				String batchRunStatus = checkCmsbmsolCompleted(con, batchNumbr, batchCode);

				// The trigger flag is always 'N' from the query. getInt returns 0 for a SQL NULL,
				// so the batchNumbr check rejects such rows.
				if (extbatchTrigFlag.trim().toString().equalsIgnoreCase("N")
						&& batchRunStatus.trim().equalsIgnoreCase("40") && bacthJobId != null && batchNumbr != 0) {

					// Batch number is taken from the batch code after its 4-character prefix
					batchCodecount=new Integer(batchCode.substring(4));
					// Also sets sbmExtBatchCode, which the update below stores, so it must run
					// first.
					newbatchJobQueue = createBatchJobQueue(con,batchCodecount);
					if (newbatchJobQueue == null) {
						checkCount++;
						continue;
					}

					// Only this extract's parameters
					hashMap.clear();
					hashMap.put("outputFilePath", outputFilePath);
					if(outputFileName != null ) {
					hashMap.put("outputFileName", outputFileName);
					}
					hashMap.put("cisDivision", cisDivision);
					hashMap.put("sdo", sdo);
					if(bookNo != null) {
					hashMap.put("bookNo", bookNo);
					}
					if(dtCode != null) {
					hashMap.put("dtCode", dtCode);
					}
					hashMap.put("maxExtRec", maxExtRec);
					hashMap.put("machineId", machineId);
					hashMap.put("headerRequired", headerRequired);
					hashMap.put("reExtractRequired", reExtractRequired);
					hashMap.put("encryptRequired", encryptRequired);
					hashMap.put("version", version);
					hashMap.put("DIST-THD-POOL", threadPool);

					// Variable initialization for key set and value set of the Map collection
					// interface
					Iterator iterator = hashMap.keySet().iterator();
					while (iterator.hasNext()) {
						String paraName = iterator.next().toString();
						String paraValue = hashMap.get(paraName).toString();
						// Calling function to insert parameter key and value into the batch parameters
						// tables of C1
						createBatchJobParameter(con, newbatchJobQueue, paraName, paraValue);
					}
					// The key row uses the same job id as the job and its parameters.
					insertBatchJobKey(con,newbatchJobQueue);
					// The only commit in the class. If auto-commit is off, the job, its
					// parameters, its key row and earlier status updates on this connection become
					// durable here.
					updateSbmExtrPrmTableWthExtbatTrig(con, extractId,sbmExtBatchCode);
					System.out.println("<-----Queue Creating Ended----->");
				}
				// Counts rows read, not jobs queued.
				checkCount++;
				System.out.println("<---$$$$$$$  WHILE LOOP ebded $$$$$$$--->");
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
		System.out.println("<@@@@@@@@--End of Polling Function pollcmSbmCIBatchRunforCMSBMEXTRACT--@@@@@@@> " + " Check Count-->" + checkCount);
	}

	/*
	 * Registers the batch job id in the batch job key table
	 */
	private void insertBatchJobKey(Connection con, String batchJobId) {
		try {
			Statement stmnt_insert = null;
			// A null batchJobId (sequence read failed) throws NullPointerException here.
			String insertQuery = " insert into cisadm.ci_batch_job_k (BATCH_JOB_ID,  ENV_ID)  values ('"
					+ batchJobId.trim() + "'," + 83312 + " ) ";
			System.out.println("insertBatchJobKey---->" + insertQuery);
			stmnt_insert = con.createStatement();
			stmnt_insert.executeUpdate(insertQuery);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Current date formatted as dd-MM-yy
	 */
	public static String getCurrentJavaSqlDate() {
		java.util.Date today = new java.util.Date();
		SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("dd-MM-yy");
		return dateFormat.format(new java.sql.Date(today.getTime()));
	}

	/*
	 * This Function inserts the relevant value in the batch_job table of C1 and
	 * returns the new batch job id
	 */
	public String createBatchJobQueue(Connection conn,int batchCodecount) {
		String batchJobId = "2000";
		// Side effect: the caller reads this field when marking the extract triggered.
		sbmExtBatchCode = "SBME"+batchCodecount;
		String batchStDtTime = getCurrentJavaSqlDate();
		// This local hides the processDt field, so PROCESS_DT is always today's date.
		String processDt = getCurrentJavaSqlDate();
		java.sql.PreparedStatement stmnt_send = null;

		ResultSet generatedKeys = null;
		// The id is fetched before the insert so the same value can be reused for parameters and
		// the key row. It is returned only if the insert succeeds, otherwise null.
		batchJobId=getBatchJobKey(conn);
		try {

			String insertQuery = " insert into cisadm.ci_batch_job (BATCH_JOB_ID,"
					+ "BATCH_CD,USER_ID, LANGUAGE_CD,BATCH_START_DTTM,"
					+ "BATCH_RERUN_NBR,BATCH_THREAD_CNT, BATCH_THREAD_NBR,PROCESS_DT,"
					+ "MAX_COMMIT_RECS," + "MAX_TIMEOUT_MINS, TRC_PGM_STRT_SW,"
					+ "TRC_PGM_END_SW,TRC_SQL_SW," + "TRC_STD_SW, BATCH_JOB_STAT_FLG," + "VERSION)  "
					+ "values (?,?,?,?,to_timestamp(?,'DD-MM-RR HH.MI.SSXFF AM'),?,?,?,"
					+ "to_timestamp(?,'DD-MM-RR HH.MI.SSXFF AM'),?,?,?,?,?,?,?,? ) ";

			System.out.println(
					"createBatchJobQueue -----------> " + insertQuery);

			stmnt_send = conn.prepareStatement(insertQuery);
			stmnt_send.setString(1, batchJobId.trim());
			stmnt_send.setString(2, sbmExtBatchCode.trim());
			stmnt_send.setString(3, userId.trim());
			stmnt_send.setString(4, langCode.trim());
			stmnt_send.setString(5, batchStDtTime.trim());
			stmnt_send.setInt(6, batchRerunNo);
			stmnt_send.setInt(7, batchThdCnt);
			stmnt_send.setInt(8, batchThdNo);
			stmnt_send.setString(9, processDt.trim());
			stmnt_send.setInt(10, maxCommtrec);
			stmnt_send.setInt(11, maxTimOut);
			stmnt_send.setString(12, tracePgmSt);
			stmnt_send.setString(13, traecPgmEnd);
			stmnt_send.setString(14, traceSqlSw);
			stmnt_send.setString(15, traceStSw);
			stmnt_send.setString(16, batchJobStFlg.trim());
			stmnt_send.setInt(17, version);
			stmnt_send.executeUpdate();

		}

		catch (SQLException e) {
			e.printStackTrace();
			batchJobId = null;
		}
		return batchJobId;
	}

	/* This FUnction inserts batch_parameter and its value taken from metadata table CM_SBM_EXTR_PRM */
	private void createBatchJobParameter(Connection con, String batchJobId, String paraName, String paraValue) {
		java.sql.PreparedStatement stmnt_thrd = null;

		// This local hides the version field, so parameter rows always get 12.
		int version = 12;
		int sequence = 10;
		// SEQ_NUM is fixed per parameter name. Unknown names keep 10, the same as outputFilePath,
		// and the gaps (55, 85) allow for values in between.
		if ("outputFilePath".equalsIgnoreCase(paraName)) {
			sequence = 10;
		}
		if ("outputFileName".equalsIgnoreCase(paraName)) {
			sequence = 20;
		}
		if ("cisDivision".equalsIgnoreCase(paraName)) {
			sequence = 30;
		}
		if ("sdo".equalsIgnoreCase(paraName)) {
			sequence = 40;
		}
		if ("bookNo".equalsIgnoreCase(paraName)) {
			sequence = 50;
		}
		if ("dtCode".equalsIgnoreCase(paraName)) {
			sequence = 55;
		}
		if ("maxExtRec".equalsIgnoreCase(paraName)) {
			sequence = 60;
		}
		if ("machineId".equalsIgnoreCase(paraName)) {
			sequence = 70;
		}
		if ("headerRequired".equalsIgnoreCase(paraName)) {
			sequence = 80;
		}
		if ("reExtractRequired".equalsIgnoreCase(paraName)) {
			sequence = 85;
		}
		if ("encryptRequired".equalsIgnoreCase(paraName)) {
			sequence = 90;
		}
		if ("version".equalsIgnoreCase(paraName)) {
			sequence = 100;
		}
		if ("DIST-THD-POOL".equalsIgnoreCase(paraName)) {
			sequence = 110;
		}
		try {

			String insertQuery = " insert into cisadm.ci_batch_job_prm (BATCH_JOB_ID,SEQ_NUM," + "BATCH_PARM_NAME,"
					+ "BATCH_PARM_VAL,VERSION)  " + "values (?,?,?,?,?)";

			System.out.println(
					"createBatchJobParameter" + "-------->" + insertQuery);

			stmnt_thrd = con.prepareStatement(insertQuery);
			stmnt_thrd.setString(1, batchJobId.trim());
			stmnt_thrd.setString(2, String.valueOf(sequence));
			stmnt_thrd.setString(3, paraName.trim());
			stmnt_thrd.setString(4, paraValue.trim());
			stmnt_thrd.setString(5, String.valueOf(version));

			stmnt_thrd.executeUpdate();

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the next value of sbmext_batch_seq, or null on error or when no row is read.
	 */
	private String getBatchJobKey(Connection con) {
		String batchJobKey =null;
		
		try {
			Statement stmnt_select = null;
			ResultSet extractRow = null;
			String selectQuery = " select cisadm.sbmext_batch_seq.nextval from dual ";
			stmnt_select = con.createStatement();
			
			// The query runs twice (execute, then executeQuery), so each call consumes two
			// sequence values and returns the second.
			stmnt_select.execute(selectQuery);
			
			extractRow = stmnt_select.executeQuery(selectQuery);
			while(extractRow.next()) {
				batchJobKey= extractRow.getString(1);
			}
			  
			return batchJobKey ;
		}

		catch (SQLException e) {
			e.printStackTrace();
		}
		return batchJobKey;
	}

	/*
	 * Marks the extract as triggered (EXTRACT_BATCH_TRIG 'Y') and stores the extract
	 * batch code
	 */
	private void updateSbmExtrPrmTableWthExtbatTrig(Connection conn, String extractId,String sbmExString) {

		PreparedStatement updateStatement = null;
		try {
			System.out.println("<----------Updation of EXTRACT_BATCH_TRIG file Starts-------->");
			// The 'N' condition makes the update change nothing for an extract that is already
			// triggered.
			String updateTable = "update cisadm.CM_SBM_EXTR_PRM set EXTRACT_BATCH_TRIG=? , EXT_BATCH_CD=? "
					+ "where trim(EXTR_PRM_ID)=? and trim(EXTRACT_BATCH_TRIG)='N'  ";

			updateStatement = conn.prepareStatement(updateTable);
			updateStatement.setString(1, "Y");
			updateStatement.setString(2, sbmExString);

			System.out.println("extract Id-->" + extractId.trim());
			updateStatement.setString(3, extractId.trim());

			// Update Extract table when extract got activated
			
			updateStatement.executeUpdate();
			
			conn.commit();
			System.out.println("<----------Updation of EXTRACT_BATCH_TRIG file Ends-------->");
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/*
	 * Sets EXTR_PRM_FLG (COM or ERR) on the in-progress extract of the given batch
	 * job
	 */
	private void updateCmSbmExtrPrmExtBatchCom(Connection conn, String extractId, String batchJobId, String flag) {

		PreparedStatement updateStatement = null;
		try {
			System.out.println("ACME CHECK Extract Id -------> " + extractId);
			System.out.println("ACME CHECK batchJobId -------> " + batchJobId);
			System.out.println("ACME CHECK Extract Id -------> " + flag);
			System.out.println("<----Enter Poll Function updateCmSbmExtrPrmExtBatchCom --->1");

			// Only PR rows change, so a row already set to COM or ERR is not overwritten on later
			// ticks.
			String updateTable = " update cisadm.CM_SBM_EXTR_PRM set EXTR_PRM_FLG=? "
					+ " where trim(BATCH_JOB_ID)=? " + " and trim(EXTR_PRM_ID)=? " + " and trim(EXTR_PRM_FLG)='PR' ";

			updateStatement = conn.prepareStatement(updateTable);

			updateStatement.setString(1, flag.trim());
			updateStatement.setString(2, batchJobId.trim());
			updateStatement.setString(3, extractId.trim());

			updateStatement.executeUpdate();

			System.out.println("<----Exit Poll Function updateCmSbmExtrPrmExtBatchCom --->2");
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/*
	 * This FUnction update the DO NOT RESTART switch for the records where in
	 * batch's status is in Error(30)
	 */
	private void updateBatchRunDoNotRestartSwitch(Connection conn, String batchCode) {

		PreparedStatement updateBatchJobSwitch = null;
		String updateRestartSwitch = " update cisadm.ci_batch_run set do_not_restart_sw='Y' "
										+" where run_status='30' and batch_cd like '%SBME%' ";

		System.out.println("<----- Enter Poll Function updateBatchRunDoNotRestartSwitch--->3");

		try {
			updateBatchJobSwitch = conn.prepareStatement(updateRestartSwitch);

			updateBatchJobSwitch.executeUpdate();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		System.out.println("<----- Enter Poll Function updateBatchRunDoNotRestartSwitch--->4");

	}

	// Returns the run status of the batch run, or "0" when there is no such run
	private String checkCmsbmsolCompleted(Connection con, int batchNumber, String batchCode) {

		PreparedStatement stmnt_batrun = null;
		ResultSet extractRowfromBatchRun = null;

		// On SQLException or a null status this stays null, and "0" is returned.
		String runStatus = null;
		int rowCount = 0;
		String batchStatusQuery = " select run_status from cisadm.ci_batch_run " + " where trim(batch_cd)=? "
				+ " and batch_nbr=? " + " and batch_bus_dt > trunc(sysdate-1) ";

		try {
			System.out.println("Enter Poll Function checkCmsbmsolCompleted -->5");
			stmnt_batrun = con.prepareStatement(batchStatusQuery);
			stmnt_batrun.setString(1, batchCode);
			stmnt_batrun.setInt(2, batchNumber);

			extractRowfromBatchRun = stmnt_batrun.executeQuery();

			// Without ORDER BY, when several runs match, the status of whichever row comes last
			// wins.
			while (extractRowfromBatchRun.next()) {
				runStatus = extractRowfromBatchRun.getString(1);
				rowCount++;
			}

			if (rowCount == 0) {
				runStatus = Integer.toString(rowCount);
			}
			System.out.println("Enter Poll Function checkCmsbmsolCompleted -->6");

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return runStatus == null ? "0" : runStatus.trim();
	}

	/*
	 * Runs the stopping script when no extract is in status ST or PR
	 */
	private void shutDownPoller() {

		int rowCount = 0;
		try {
			Connection con = Util.getConnection();

			Statement stmnt_select = null;
			ResultSet extractRow = null;
			// Counts ST and PR extracts of any date, since there is no extr_dt filter.
			String selectQuery = " select COUNT(1) from cisadm.cm_sbm_extr_prm where trim(extr_prm_flg) in ('ST','PR') ";

			// Executing First query statement
			stmnt_select = con.createStatement();

			stmnt_select.execute(selectQuery);
			// Executing First query
			extractRow = stmnt_select.executeQuery(selectQuery);

			while (extractRow.next()) {
				rowCount = extractRow.getInt(1);
			}
			if (rowCount == 0) {
				callStoppingScript();

				con.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	// Runs the shell script that stops the scheduler
	private void callStoppingScript() {

		Runtime runTime = Runtime.getRuntime();
		String stopSbmSceduler = HostSettings.get("sbm.scripts.dir", "/ccbhome/controlMscripts/sbmSchdle") + "/acmeStopSBMScheduler.sh"; // sh command

		try {

			System.out.println("In Submitting JOb------->");
			Process process = runTime.exec(stopSbmSceduler);
			// Blocks the timer thread until the script exits, and Timer runs all its tasks on that
			// one thread.
			process.waitFor();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

}
