/*
 * Seeds a named in-memory H2 database and runs jobs, algorithms and pages through
 * BatchModeTest.run, checking the text each run prints. When a "sql=" argument is given, that text
 * ends with query rows printed as "COL=value | COL=value" lines and a "(n rows)" count. All tests
 * share the database and the reference rows written once in database(). Each test then adds its
 * own rows under its own id range (51…, 52…, 53…, 54…, 55…, 56…, 57…, 59…), so the tests do not
 * depend on which runs first. The fixed system datetime is also the period end or process date
 * several tests pass in.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs whose values are read under the name they are kept under, run through the runner on their rows. */
class ValuesKeptUnderOneNameTest {

	/**
	 * Runs once before any test, so the reference rows here serve every test.
	 */
	@BeforeAll
	static void database() throws Exception {
		// The H2 database name is used only by this class, so rows left by other test classes in
		// the same JVM are not visible here.
		System.setProperty("host.db.url", "jdbc:h2:mem:valuesKeptUnderOneNameTest");
		// 2026-12-14 is the same day the tests pass as consumption period end, process date, read
		// date and remit date, so "today" and their inputs agree.
		System.setProperty("host.system.datetime", "2026-12-14-12.00.00");
		// The LT-DOM SA type marked MASTERSA=Y is the type of the active SAs in the proration,
		// disconnection and trust read tests; KWH and KVAH are the units their registers and reads
		// use.
		rows("insert into SC_USER (USER_ID) values ('SYSUSER'); insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'); insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL');"
				+ "insert into CI_UOM (UOM_CD, MSR_PEAK_QTY_SW) values ('KWH', 'N'); insert into CI_UOM (UOM_CD, MSR_PEAK_QTY_SW) values ('KVAH', 'N');"
				+ "insert into CI_READER_REM (READER_REM_CD) values ('OK'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('MASTERSA');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('PVVNL', 'LT-DOM', 'E', 'N');"
				+ "insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'LT-DOM', 'MASTERSA', 1, 'Y')");
	}

	/**
	 * Only the datetime is cleared; host.db.url stays set until another class sets its own.
	 */
	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/**
	 * Splits on every semicolon with no regard for quotes, so no statement given here may hold a
	 * semicolon inside a literal. String.split drops trailing empty pieces, so a final semicolon
	 * adds no empty statement, but ";;" in the middle would pass an empty one to execute.
	 */
	private static void rows(String statements) throws Exception {
		execute(statements.split(";"));
	}

	/** Both FC proration rules replace the segment's MON/ALL/FC entry (7) by the months counted (2), keeping its UOM and TOU. */
	@Test
	void prorationRulesReplaceTheirOwnEntry() throws Exception {
		// An active (status 20) LT-DOM SA and one MON/ALL/FC service quantity of 7 on bill segment
		// 510000000021; the period 2026-10-15 to 2026-12-14 is the one that yields the count of 2.
		rows("insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CMBRFC', 'BRST', 1, '50');"
				+ "insert into CI_ACCT (ACCT_ID) values ('5100000001');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('5100000011', '5100000001', 'PVVNL', 'LT-DOM', '20');"
				+ "insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID, BILL_SQ, INIT_SQ) values ('MON', 'ALL', 'FC', '510000000021', 7, 7)");
		// Both rule classes get the same arguments against the same row; the name is passed as the
		// failure message, so a failure says which rule broke.
		for (String rule : new String[] { "CmFCProrationSQRule_Impl", "CmFCProrationSQRuleForStoppedSA_Impl" }) {
			// The set… arguments give the algorithm its inputs (setApplyRateData takes
			// comma-separated key=value pairs) before it is invoked, and the printed getter result
			// must hold exactly one MON/ALL/FC entry, now at 2, so the rule replaced the entry
			// rather than adding one beside it.
			assertTrue(run("com.norritec.cm.domain.rate." + rule, "call=invoke", "setBillSegmentServiceQuantityData=BSEG_ID=510000000021",
					"setApplyRateData=serviceAgreement=5100000011,consumptionPeriodStart=2026-10-15,consumptionPeriodEnd=2026-12-14,billSegmentPeriodStart=2026-10-15",
					"setUnitOfMeasureId=MON", "setTimeOfUseId=ALL", "setServiceQuantityIdentifierId=FC")
					.contains("getBillSegmentServiceQuantityData=[{BillSegmentServiceQuantityDto=BillSegmentServiceQuantity_DTO[{UOM_CD=MON, TOU_CD=ALL, "
							+ "SQI_CD=FC, BSEG_ID=}, {billableServiceQuantity=2, initialServiceQuantity=2}]}]\n"), rule);
		}
	}

	/** LMV1: rural 4 kW (SD03 3000) over a deposit of 1000 makes 5000, urban 2 kW (SD01 600) over 0 makes 1200. */
	@Test
	void additionalSecurityRaisesTheDepositAgreements() throws Exception {
		// The feature SD_LMV1 holds SD01=600 and SD03=3000, and the DEPOSIT SA type has the
		// special role CD; the insert runs to the end of this literal with no closing semicolon,
		// which is why each appended block starts with one.
		StringBuilder sql = new StringBuilder("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CC-NEWSA', 'ADV'), ('TOTLOAD', 'ADV'), "
				+ "('LOCTYPE', 'DFV'), ('PURSUP', 'DFV'), ('CMSTCD', 'DFV'), ('CONTYPE', 'DFV'), ('TYPCON', 'DFV'); insert into CI_WFM (WFM_NAME) values ('SD_LMV1');"
				+ "insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SD_LMV1', 'SD01', 1, '600'), ('SD_LMV1', 'SD03', 1, '3000');"
				+ "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('M'); insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NC');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('UPCL', 'DEPOSIT', 'M', 'CD');"
				+ "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('NC', 'SECDEP')");
		// Each row is {n, location type, total load in kW, current deposit amount}. n builds every
		// id: for n=1 the account is 5200000011, its deposit SA 5200000021 and its case
		// 5200000001.
		String[][] cases = { { "1", "RURAL", "4", "1000" }, { "2", "URBAN", "2", "0" } };
		for (String[] c : cases) {
			String n = c[0];
			// Each account is a GENERAL, POSTPAID connection. The case carries LOCTYPE,
			// PURSUP=LMV1, and the load as an ad hoc TOTLOAD value, while c[3] goes in unquoted as
			// the deposit SA's numeric TOT_TO_BILL_AMT.
			sql.append(";insert into CI_ACCT (ACCT_ID) values ('520000001" + n + "');insert into CI_ACCT_CHAR (CHAR_TYPE_CD, ACCT_ID, EFFDT, CHAR_VAL) values "
					+ "('CONTYPE', '520000001" + n + "', DATE '2026-01-01', 'GENERAL'), ('TYPCON', '520000001" + n + "', DATE '2026-01-01', 'POSTPAID');"
					+ "insert into CI_SA (SA_ID, ACCT_ID, SA_TYPE_CD, TOT_TO_BILL_AMT) values ('520000002" + n + "', '520000001" + n + "', 'DEPOSIT', " + c[3] + ");"
					+ "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('520000000" + n + "', 'NC', 'SECDEP', '520000001" + n + "');"
					+ "insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('LOCTYPE', '520000000" + n + "', 1, '" + c[1]
					+ "', null), ('PURSUP', '520000000" + n + "', 1, 'LMV1', null), ('TOTLOAD', '520000000" + n + "', 1, null, '" + c[2] + "')");
		}
		// All statements of both cases are written in one call before the algorithm runs.
		rows(sql.toString());
		String algorithm = "com.norritec.cm.domain.admin.caseType.CmAdditionalSecurityAmnt_Impl";
		// The first case's run prints nothing checked; its update must stay in the database
		// because the second run's query reads both deposit SAs.
		run(algorithm, "p0=CMSTCD", "p1=CONTYPE", "p2=PURSUP", "setCase=5200000001");
		// Rows come ordered by SA_ID: 5200000021 (rural, started at 1000) must end at 5000.00, and
		// 5200000022 (urban, started at 0) at 1200.00, which is 2 kW at 600.
		assertTrue(run(algorithm, "p0=CMSTCD", "p1=CONTYPE", "p2=PURSUP", "setCase=5200000002", "sql=select SA_ID, TOT_TO_BILL_AMT from CI_SA where SA_TYPE_CD = 'DEPOSIT' order by 1")
				.endsWith("SA_ID=5200000021 | TOT_TO_BILL_AMT=5000.00\nSA_ID=5200000022 | TOT_TO_BILL_AMT=1200.00\n(2 rows)\n"));
	}

	/** Each application with a WSS status is a unit of its own id: its row is found and CMWSSUIIINF is called. */
	@Test
	void newConnectionReconciliationSendsEachApplication() throws Exception {
		// Three applications in status P. APP5301 and APP5302 have the WSS status "Processed
		// Successfully"; APP5303 has a blank one and must not become a unit.
		String columns = "insert into CM_NC_MOB_STG (APP_ID, STATUS, WSS_STATUS, BOOKNO, CUSTYPE, EDEXMFLG, MTRVOLT, SBMCUST) values ";
		rows(columns + "('APP5301', 'P', 'Processed Successfully', 'BK01', 'DOM', 'N', '230', 'Y');" + columns + "('APP5302', 'P', 'Processed Successfully', 'BK02', 'COM', 'Y', '440', 'N');"
				+ columns + "('APP5303', 'P', ' ', 'BK03', 'DOM', 'N', '230', 'Y')");
		// Captures what the job writes through the java.util.logging logger of its class name,
		// since the number of applications sent shows only in its log.
		Logger logger = Logger.getLogger("com.norritec.cm.domain.newConnection.CmReconcilngNewConnectionRecords");
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(logged, new SimpleFormatter());
		// INFO lets the job's info messages reach the handler, whose own level defaults to INFO.
		logger.setLevel(Level.INFO);
		logger.addHandler(handler);
		try {
			// Two units, not three: the application with a blank WSS status is left out before
			// processing.
			assertTrue(run("com.norritec.cm.domain.newConnection.CmReconcilngNewConnectionRecords", "status=P")
					.endsWith("batch run 1: 2 units processed, 2 committed, 0 in error\n"));
		} finally {
			// StreamHandler buffers, so flush is needed before the bytes are read. Removing the
			// handler in finally keeps later runs from writing into this stream even when the
			// assertion fails.
			handler.flush();
			logger.removeHandler(handler);
		}
		String log = logged.toString();
		// Splitting on "after invoking SS" gives 3 pieces when the phrase appears twice with log
		// text after the last, one call per application; both ids must appear too.
		assertTrue(log.contains("app id :APP5301") && log.contains("app id :APP5302") && log.split("after invoking SS").length == 3, log);
	}

	/** SBM5401 names its meter's own read and is staged (I); SBM5402 names another meter's read and fails 1017 (E). */
	@Test
	void sbmUploadChecksTheHeadersReadAndStagesTheOthers() throws Exception {
		// One account, premise, service point and active SA shared by both uploads. SBMLPC is the
		// feature passed as featureConfName below.
		StringBuilder sql = new StringBuilder("insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('SBM'); insert into CI_WFM (WFM_NAME) values ('SBMLPC');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('5400000001', 'PVVNL'); insert into CI_PREM (PREM_ID) values ('5400000002');"
				+ "insert into CI_SP (SP_ID, PREM_ID) values ('5400000003', '5400000002');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('5400000004', '5400000001', '20');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5400000005', '5400000004', '5400000003')");
		// n=1 and n=2 build two meters BDG541 and BDG542, each with a KWH register, a read
		// 540000004n on 2026-11-10 and a register reading of n00 (100 or 200), plus one SBM upload
		// SBM540n.
		for (int n = 1; n <= 2; n++) {
			// Both meter headers name badge BDG541, but CCB_MR_ID is 540000004n. For n=1 that is
			// BDG541's own read; for n=2 it is BDG542's read, the mismatch that must end in E.
			// CUR_MR is "1"+n+"0", so 110 or 120, and the read time 08:0n keeps the two headers
			// apart.
			sql.append(";insert into CI_MTR (MTR_ID, BADGE_NBR) values ('540000001" + n + "', 'BDG54" + n + "');"
					+ "insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('540000002" + n + "', '540000001" + n + "');"
					+ "insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, READ_SEQ) values ('540000003" + n + "', '540000002" + n + "', '540000001" + n + "', 'KWH', 1);"
					+ "insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('540000004" + n + "', '540000002" + n + "', TIMESTAMP '2026-11-10 10:00:00');"
					+ "insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('540000005" + n + "', '540000004" + n + "', '540000003" + n + "', " + n + "00);"
					+ "insert into CM_SBM_HDR (SBM_BILL_ID, UPLOAD_DTTM, ACCT_ID, CIS_DIVISION, SA_ID, SP_ID, STCODE, TARIFF_CATEG, BOOK_NO, DIVISION, SDO, PREV_CCB_BILL_ID, "
					+ "MACHINE_ID, TOT_SL_KW, SBM_BILL_DTTM) values ('SBM540" + n + "', TIMESTAMP '2026-12-14 1" + n + ":00:00', '5400000001', 'PVVNL', '5400000004', "
					+ "'5400000003', '10', 'LMV1', 'BK1', 'DIV1', 'SDO1', ' ', 'M1', 2, TIMESTAMP '2026-12-14 09:00:00');"
					+ "insert into CM_SBM_BILL_DTL (SBM_BILL_ID, STATUS_SBM_FLG, LPC_AMT, SBMLPC_AMT, LPC_CUR_AMT, SBMLPC_CUR_AMT, LPC_PREV_AMT, SBMLPC_PREV_AMT) "
					+ "values ('SBM540" + n + "', 'P', 0.00, 0.00, 0.00, 0.00, 0.00, 0.00);"
					+ "insert into CM_SBM_MTR_HDR (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, CCB_MR_ID, MTR_READ_DTTM, SBMMTR_STATUS, BILLED_UOM, STATUS_SBM_FLG) values "
					+ "('SBM540" + n + "', 'BDG541', " + n + ", '540000004" + n + "', TIMESTAMP '2026-12-14 08:0" + n + ":00', 'OK', 'KWH', 'P');"
					+ "insert into CM_SBM_MTR_DTL (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, SEQ_NO, UOM, PRE_MR, CUR_MR) values ('SBM540" + n + "', 'BDG541', " + n + ", 1, 'KWH', 100, 1" + n + "0);"
					+ "insert into CM_SBM_SITE_INFO (SBM_BILL_ID) values ('SBM540" + n + "')");
		}
		// All rows for both uploads are written before the job runs.
		rows(sql.toString());
		// Left joins from each meter header to the staged read (same badge and read time) and its
		// staged register reading, so a header with nothing staged still prints, with
		// REG_READING=null.
		assertTrue(run("com.norritec.cm.domain.batch.CmSbmDataUploadToStage", "batchCode=CMSBMUP", "processDate=2026-12-14", "filePath=/tmp",
				"featureConfName=SBMLPC", "sql=select h.SBM_BILL_ID, h.STATUS_SBM_FLG, r.REG_READING from CM_SBM_MTR_HDR h left join CI_MR_STAGE_UP s "
						+ "on s.BADGE_NBR = h.MTR_BDG_NO and s.READ_DTTM = h.MTR_READ_DTTM left join CI_REG_READ_STG_UP r on r.MR_STAGE_UP_ID = s.MR_STAGE_UP_ID order by 1")
				.endsWith("batch run 1: 2 units processed, 2 committed, 0 in error\nSBM_BILL_ID=SBM5401 | STATUS_SBM_FLG=I | REG_READING=110\n"
						+ "SBM_BILL_ID=SBM5402 | STATUS_SBM_FLG=E | REG_READING=null\n(2 rows)\n"));
	}

	/** The page answers SUCCESS after its field activity, FA Not Created when a point's activity type is missing, and ACCT_ID NOT VALID. */
	@Test
	void temporaryDisconnectionAnswersWhatItDid() throws Exception {
		// TEMPDISC runs from OPEN (INIT) to CLOSED (FINL). Field service control pairs MCUT with
		// METLTU2 in AREA1 only, and only point 5500000021 has an operation area, so account
		// 5500000001 reaches a METLTU2 point with everything an activity needs, and account
		// 5500000002 reaches a MET-HT point with none. Both points start in status C.
		rows("insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('TEMPDISC'); insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) "
				+ "values ('TEMPDISC', 'OPEN', 10, 'INIT'), ('TEMPDISC', 'CLOSED', 20, 'FINL'); insert into CI_SP_TYPE (SP_TYPE_CD) values ('METLTU2'), ('MET-HT');"
				+ "insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('MCUT', 'DISC'); insert into CI_OP_AREA (OP_AREA_CD) values ('AREA1');"
				+ "insert into CI_DISP_GRP (DISP_GRP_CD) values ('DG1'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV');"
				+ "insert into CI_FS_CNTL (SP_TYPE_CD, OP_AREA_CD, FA_TYPE_CD, DISP_GRP_CD) values ('METLTU2', 'AREA1', 'MCUT', 'DG1');"
				+ "insert into CI_SP_OP_AREA (SP_ID, FS_CL_CD, OP_AREA_CD) values ('5500000021', 'DISC', 'AREA1');"
				+ "insert into CI_ACCT (ACCT_ID) values ('5500000001'), ('5500000002');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('5500000011', '5500000001', 'PVVNL', 'LT-DOM', '20'), "
				+ "('5500000012', '5500000002', 'PVVNL', 'LT-DOM', '20');"
				+ "insert into CI_SP (SP_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('5500000021', 'METLTU2', 'C'), ('5500000022', 'MET-HT', 'C');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5500000051', '5500000011', '5500000021'), ('5500000052', '5500000012', '5500000022')");
		// The page is read three times, one per answer, all in the same database.
		String page = "com.norritec.cm.domain.fieldWork.CmFaCompForTempDisc";
		// Only one field activity exists when this query runs, so the join has one row: the
		// activity is complete (C) and the point moves from C to T. The leading "0" line is part
		// of every answer checked here.
		assertEquals("0\nSTATUS_FLG=SUCCESS\nFA_STATUS_FLG=C | SP_STATUS_FLG=T\n(1 row)\n", run(page, "action=read", "ACCT_ID=5500000001",
				"sql=select f.FA_STATUS_FLG, s.SP_STATUS_FLG from CI_FA f, CI_SP s where s.SP_ID = f.SP_ID"));
		// The MET-HT point has no field service control, so no activity can be made and no query
		// is passed.
		assertEquals("0\nERROR_DESCR=FA Not Created\n", run(page, "action=read", "ACCT_ID=5500000002"));
		// An empty ACCT_ID is rejected before any lookup.
		assertEquals("0\nERROR_DESCR=ACCT_ID NOT VALID\n", run(page, "action=read", "ACCT_ID="));
	}

	/** A trust read of 1150 (last read 1000) is stored as a regular read (60) and billed: 150 kWh. */
	@Test
	void trustReadIsStoredWithItsReadTypeAndBilled() throws Exception {
		// Account 5600000001 has a main customer, cycle B56 and an active LT-DOM SA started
		// 2026-11-14. Its start read 5600000010 is a regular (60) TRUST read of 1000 on the KWH
		// register, and both the register and install constants are 1.
		rows("insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('TRUST'); insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MRUPDATE', 'ADV'), ('MRADD', 'ADV'), ('CMUSRCHR', 'ADV'), ('CMMTRCF8', 'DFV');"
				+ "insert into CI_PER (PER_ID) values ('5600000011'); insert into CI_BILL_CYC (BILL_CYC_CD) values ('B56');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION, BILL_CYC_CD) values ('5600000001', 'PVVNL', 'B56');"
				+ "insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('5600000011', '5600000001', 'Y');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('5600000002', '5600000001', 'PVVNL', 'LT-DOM', '20', DATE '2026-11-14');"
				+ "insert into CI_PREM (PREM_ID) values ('5600000004'); insert into CI_SP (SP_ID, PREM_ID) values ('5600000003', '5600000004'); insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_MR_ID) values ('5600000009', '5600000002', '5600000003', '5600000010');"
				+ "insert into CI_MTR (MTR_ID, BADGE_NBR, MTR_STATUS_FLG) values ('5600000005', 'TR-1', 'A'); insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('1PH');"
				+ "insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('5600000006', '5600000005', '1PH');"
				+ "insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID, INSTALL_CONST) values ('5600000007', '5600000003', '5600000006', 1);"
				+ "insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, TOU_CD, READ_SEQ, REG_CONST) values ('5600000008', '5600000006', '5600000005', 'KWH', ' ', 1, 1);"
				+ "insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, MR_SOURCE_CD, USE_ON_BILL_SW) values ('5600000010', '5600000006', TIMESTAMP '2026-11-14 10:00:00', 'TRUST', 'Y');"
				+ "insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING, READ_TYPE_FLG, READ_SEQ) values ('5600000010', '5600000010', '5600000008', 1000, '60', 1)");
		// Fields of the first meter row are passed as list.METER_LST.0.FIELD.
		String l = "list.METER_LST.0.";
		// The query picks the new 1150 read and the service quantity of a bill segment on SA
		// 5600000002, so it returns a row only if the read was stored and a bill was made.
		String out = run("com.norritec.cm.domain.meterReads.CmTrustReadAndGenerateBill", "action=change", "ACCT_ID=5600000001", "SA_ID=5600000002",
				"READ_DTTM=2026-12-14-10.00.00", "READ_TYPE_FLG=60", "MR_SOURCE_CD=TRUST", "USE_ON_BILL_SW=Y", "PHONE=9876543210", "CM_READER_REM_CD=OK",
				l + "MTR_CONFIG_ID=5600000006", l + "REG_ID=5600000008", l + "READ_SEQ=1", l + "BADGE_NBR=TR-1", l + "REG_READING=1150",
				"sql=select r.REG_READING, r.READ_TYPE_FLG, q.BILL_SQ from CI_REG_READ r, CI_BSEG_SQ q, CI_BSEG b where r.REG_ID = '5600000008' "
						+ "and r.REG_READING = 1150 and b.BSEG_ID = q.BSEG_ID and b.SA_ID = '5600000002'");
		// 150 is 1150 − 1000, billed at constants of 1. The read keeps type 60 as given, and the
		// answer reports the bill as complete (C).
		assertTrue(out.contains("BILL_STATUS=C\n") && out.endsWith("REG_READING=1150 | READ_TYPE_FLG=60 | BILL_SQ=150\n(1 row)\n"), out);
	}

	/** A KVAH account's extract row ends with the daily estimates of its KWH (555/185) and KVAH (610/185) registers. */
	@Test
	void offlineExtractEstimatesBothRegistersOfAKvahAccount() throws Exception {
		// Cycle C7 has a binder and a pre-check window from 2026-12-01. The SA carries CMSTCD=NDS,
		// which the STTP option maps to KVAH, and CMESTIMATION points to the estimation algorithm
		// class. A completed bill on 2026-11-01 has a frozen (50) segment from 2026-05-01 to
		// 2026-11-01 with reads at both ends.
		rows("insert into CI_BILL_CYC (BILL_CYC_CD) values ('C7'); insert into CM_BINDER_DETAIL (BILL_CYC_CD, SDO_ID, GRP_CD) values ('C7', 'SDO7', 'G7');"
				+ "insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD, BINDER_INIT_DTTM, WIN_START_DT) values ('570000000001', 'C7', DATE '2026-12-01', DATE '2026-12-01');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('D1', 'ELEC', 'E', 'N');"
				+ "insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('D1', 'ELEC', 'MASTERSA', 1, 'Y');"
				+ "insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('STTP', 'NDS', 1, 'KVAH');"
				+ "insert into CI_ALG_TYPE (ALG_TYPE_CD, PROGRAM_NAME) values ('EST', 'com.norritec.cm.domain.metering.meterReads.algorithm.CmEstimationMeterRead_Impl');"
				+ "insert into CI_ALG (ALG_CD, ALG_TYPE_CD) values ('CMESTIMATION', 'EST'); insert into CI_TREND_AREA (TREND_AREA_CD) values ('TA');"
				+ "insert into CI_TREND_CL (TREND_CL_CD) values ('HARYANA'); insert into CI_PREM (PREM_ID, TREND_AREA_CD) values ('5700000000', 'TA');"
				+ "insert into CI_ACCT (ACCT_ID, BILL_CYC_CD) values ('5720000001', 'C7');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('5720000002', '5720000001', 'D1', 'ELEC', '20', DATE '2026-05-01');"
				+ "insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('5720000002', 'CMSTCD', DATE '2020-01-01', 'NDS');"
				+ "insert into CI_SP (SP_ID, PREM_ID) values ('5720000003', '5700000000');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_MR_ID) values ('5720000004', '5720000002', '5720000003', '5720000010');"
				+ "insert into CI_MTR (MTR_ID, BADGE_NBR, MTR_STATUS_FLG) values ('5720000005', 'OB-2', 'A');"
				+ "insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('5720000006', '5720000005');"
				+ "insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID, INSTALL_CONST) values ('5720000007', '5720000003', '5720000006', 1);"
				+ "insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG) values ('5720000020', '5720000001', DATE '2026-11-01', 'C');"
				+ "insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, START_DT, END_DT, BSEG_STAT_FLG, MASTER_BSEG_ID) values ('5720000021', '5720000002', '5720000020', "
				+ "DATE '2026-05-01', DATE '2026-11-01', '50', ' ');"
				+ "insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('5720000010', '5720000006', TIMESTAMP '2026-05-01 10:00:00'), "
				+ "('5720000011', '5720000006', TIMESTAMP '2026-11-01 10:00:00')");
		// Each row is {UOM, last digit of the register id, start reading, end reading, billed
		// quantity}; each billed quantity is end minus start: 1000 − 445 = 555 and 1110 − 500 =
		// 610.
		String[][] registers = { { "KWH", "8", "445", "1000", "555" }, { "KVAH", "9", "500", "1110", "610" } };
		for (int i = 0; i < 2; i++) {
			String[] r = registers[i];
			// s is a quote plus "572000" and the register's sequence. For i=0 the start and end
			// read ids become '5720001110' and '5720001111'; for i=1 they become '5720002110' and
			// '5720002111'.
			String s = "'572000" + (i + 1);
			// Per register: the register, a regular read at each end meter read, a bill segment
			// read linking the two with SEQNO i+1, and the billed service quantity.
			rows("insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, TOU_CD, READ_SEQ, REG_CONST) values ('572000000" + r[1] + "', '5720000006', '5720000005', '"
					+ r[0] + "', ' ', " + (i + 1) + ", 1);insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING, READ_TYPE_FLG) values (" + s + "110', '5720000010', '572000000"
					+ r[1] + "', " + r[2] + ", '60'), (" + s + "111', '5720000011', '572000000" + r[1] + "', " + r[3] + ", '60');"
					+ "insert into CI_BSEG_READ (BSEG_ID, SP_ID, SEQNO, UOM_CD, TOU_CD, START_REG_READ_ID, END_REG_READ_ID, START_READ_DTTM, END_READ_DTTM, MSR_PEAK_QTY_SW) "
					+ "values ('5720000021', '5720000003', " + (i + 1) + ", '" + r[0] + "', ' ', " + s + "110', " + s + "111', TIMESTAMP '2026-05-01 10:00:00', "
					+ "TIMESTAMP '2026-11-01 10:00:00', 'N');insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID, BILL_SQ) values ('" + r[0] + "', ' ', ' ', '5720000021', " + r[4] + ")");
		}
		// The row ends with the unit KVAH from the NDS option, then 555/185 = 3.00000 and 610/185
		// = 3.29730 rounded to five places.
		assertTrue(run("com.norritec.cm.domain.offlineBilling.batch.CmOfflineExtrDownload", "BillCycCd=C7", "processDate=2026-12-14",
				"sql=select EXTR_ROW from CM_OFFLINE_EXTR").endsWith("EXTR_ROW=5720000001, ,5720000002,5720000003,OB-2,KVAH,3.00000,3.29730\n(1 row)\n"));
	}

	/** Each tender deposit takes the bank account the page was given: AK01 for both of DC 5900000001, AK02 for DC 5900000011. */
	@Test
	void tenderDepositsKeepTheirBankAccount() throws Exception {
		// Deposit control 5900000001 has one tender control holding a 500 check and 500 cash;
		// 5900000011 has one holding a 300 check. Both deposit controls are in status 10 and both
		// tender controls in 20.
		rows("insert into CI_BANK (BANK_CD) values ('SBI01'); insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CHEK'), ('CASH');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('TD_ID', 'ADV');"
				+ "insert into CI_DEP_CTL (DEP_CTL_ID, DEP_CTL_STATUS_FLG, CURRENCY_CD, USER_ID, TNDR_SRCE_TYPE_FLG) values ('5900000001', '10', 'INR', 'SYSUSER', 'ONLN'), "
				+ "('5900000011', '10', 'INR', 'SYSUSER', 'ONLN');"
				+ "insert into CI_TNDR_CTL (TNDR_CTL_ID, DEP_CTL_ID, TNDR_CTL_ST_FLG) values ('5900000002', '5900000001', '20'), ('5900000012', '5900000011', '20');"
				+ "insert into CI_PAY_TNDR (PAY_TENDER_ID, TENDER_TYPE_CD, TNDR_CTL_ID, CHECK_NBR, TENDER_AMT, INCL_TNDR_CTL_BAL_SW) values "
				+ "('590000000021', 'CHEK', '5900000002', '111111', 500, 'Y'), ('590000000022', 'CASH', '5900000002', ' ', 500, 'Y'), ('590000000023', 'CHEK', '5900000012', '222222', 300, 'Y')");
		// List entries are passed as list.TNDR_DEP_LIST.index.FIELD.
		String page = "com.norritec.cm.domain.collection.businessService.CMRemitCrTndrDep", l = "list.TNDR_DEP_LIST.";
		// First call: both tenders of 5900000001 under AK01. The cash entry has no CHECK_NBR, and
		// nothing printed is checked; its rows are read by the next call's query.
		run(page, "action=change", "DEP_CTL_ID=5900000001", "BANK_CD=SBI01", "BANK_ACCT_KEY=AK01", l + "0.PAY_TENDER_ID=590000000021", l + "0.TNDR_DESCR=CHEK",
				l + "0.CHECK_NBR=111111", l + "0.REMIT_AMT=500", l + "0.REMITDATE=2026-12-14", l + "0.REMIT_SW=Y", l + "1.PAY_TENDER_ID=590000000022",
				l + "1.TNDR_DESCR=CASH", l + "1.REMIT_AMT=500", l + "1.REMITDATE=2026-12-14", l + "1.REMIT_SW=Y");
		// The second call uses another bank account key and runs the query over deposits from both
		// calls, ordered by deposit control and then amount.
		String out = (run(page, "action=change", "DEP_CTL_ID=5900000011", "BANK_CD=SBI01", "BANK_ACCT_KEY=AK02", l + "0.PAY_TENDER_ID=590000000023", l + "0.TNDR_DESCR=CHEK",
				l + "0.CHECK_NBR=222222", l + "0.REMIT_AMT=300", l + "0.REMITDATE=2026-12-14", l + "0.REMIT_SW=Y",
				"sql=select DEP_CTL_ID, BANK_CD, BANK_ACCT_KEY, DEPOSIT_AMT from CI_TNDR_DEP order by 1, 4"));
		// Three rows, one per remitted tender, each with the key its own call was given; the two
		// 500 deposits of 5900000001 keep AK01 after AK02 is used for 5900000011.
		assertTrue(out.endsWith(
						"DEP_CTL_ID=5900000001 | BANK_CD=SBI01 | BANK_ACCT_KEY=AK01 | DEPOSIT_AMT=500\nDEP_CTL_ID=5900000001 | BANK_CD=SBI01 | BANK_ACCT_KEY=AK01 | DEPOSIT_AMT=500\n"
								+ "DEP_CTL_ID=5900000011 | BANK_CD=SBI01 | BANK_ACCT_KEY=AK02 | DEPOSIT_AMT=300\n(3 rows)\n"), out);
	}
}
