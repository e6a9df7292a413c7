package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A number of a column without precision, a completed bill's agreement balances, a date out of range, the host's date-time text written by the code. */
class NumbersSnapshotsAndDateTextsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:numbersSnapshotsAndDateTextsTest");
		System.setProperty("host.system.datetime", "2026-12-14-12.00.00");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** The cumulative billed amount 500000 (CM_TCS, a NUMBER without precision) goes into the case's characteristic as 500000, not 5E+5. */
	@Test
	void aNumberOfAColumnWithoutPrecisionIsReadAsTheHostGivesIt() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('6510000001')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-TCS')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('CM-TCS', 'OPEN', 10, 'INIT')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('6510000002', 'CM-TCS', 'OPEN', '6510000001')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_ECAMT', 'ADV')",
				"insert into CM_TCS (ACCT_ID, CUM_BILLED_AMT) values ('6510000001', 500000)");
		String out = run("com.norritec.cm.domain.admin.caseType.CmPopExstCumulativeAmnt_Impl", "setCase=6510000002",
				"sql=select ADHOC_CHAR_VAL from CI_CASE_CHAR where CASE_ID = '6510000002'");
		assertTrue(out.endsWith("ADHOC_CHAR_VAL=500000\n(1 row)\n"), out);
	}

	/** The trust read's bill (its agreement billed before on 2026-11-15) is completed with its balance snapshot, so the answer's bill date is its own. */
	@Test
	void aCompletedBillHasItsAgreementsBalanceSnapshot() throws Exception {
		execute("insert into CI_UOM (UOM_CD, MSR_PEAK_QTY_SW) values ('KWH', 'N')", "insert into CI_READER_REM (READER_REM_CD) values ('OK')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'ADV'), ('MRUPDATE', 'ADV'), ('MRADD', 'ADV'), ('CMUSRCHR', 'ADV'),"
						+ " ('CMMTRCF8', 'DFV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('PVVNL', 'LT-DOM', 'E', 'N')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'LT-DOM', 'MASTERSA', 1, 'Y')",
				"insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('TRUST')", "insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')",
				"insert into CI_PER (PER_ID) values ('5600000011')", "insert into CI_BILL_CYC (BILL_CYC_CD) values ('B56')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, BILL_CYC_CD) values ('5600000001', 'PVVNL', 'B56')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('5600000011', '5600000001', 'Y')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('5600000002', '5600000001', 'PVVNL', 'LT-DOM', '20',"
						+ " DATE '2026-11-14')",
				"insert into CI_SP (SP_ID) values ('5600000003')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_MR_ID) values ('5600000009', '5600000002', '5600000003', '5600000010')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR, MTR_STATUS_FLG) values ('5600000005', 'TR-1', 'A')", "insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('1PH')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('5600000006', '5600000005', '1PH')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID, INSTALL_CONST) values ('5600000007', '5600000003', '5600000006', 1)",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, TOU_CD, READ_SEQ, REG_CONST) values ('5600000008', '5600000006', '5600000005', 'KWH', ' ', 1, 1)",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, MR_SOURCE_CD, USE_ON_BILL_SW) values ('5600000010', '5600000006', TIMESTAMP '2026-11-14 10:00:00',"
						+ " 'TRUST', 'Y')",
				"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING, READ_TYPE_FLG, READ_SEQ) values ('5600000010', '5600000010', '5600000008', 1000, '60', 1)",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG) values ('560000000091', '5600000001', DATE '2026-11-15', 'C')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('560000000092', '560000000091', '5600000002', '50')",
				"insert into CI_BILL_SA (SA_ID, BILL_ID, CUR_AMT, TOT_AMT) values ('5600000002', '560000000091', 500, 500)",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, BILL_ID, FREEZE_SW) values ('560000000093', '5600000002', 'BS', 500, 500, '560000000091', 'Y')");
		String l = "list.METER_LST.0.";
		String out = run("com.norritec.cm.domain.meterReads.CmTrustReadAndGenerateBill", "action=change", "ACCT_ID=5600000001", "SA_ID=5600000002",
				"READ_DTTM=2026-12-14-10.00.00", "READ_TYPE_FLG=60", "MR_SOURCE_CD=TRUST", "USE_ON_BILL_SW=Y", "PHONE=9876543210", "CM_READER_REM_CD=OK",
				l + "MTR_CONFIG_ID=5600000006", l + "REG_ID=5600000008", l + "READ_SEQ=1", l + "BADGE_NBR=TR-1", l + "REG_READING=1150",
				"sql=select s.CUR_AMT, s.TOT_AMT from CI_BILL_SA s, CI_BILL b where b.BILL_ID = s.BILL_ID and b.BILL_DT = DATE '2026-12-14'");
		assertTrue(out.contains("BILL_STATUS=C\n") && out.contains("BILL_DT=2026-12-14\n") && out.endsWith("CUR_AMT=500 | TOT_AMT=500\n(1 row)\n"), out);
	}

	/** An applied date 99/99/2026 is refused by TO_DATE: the application is recorded in error, not stored as 2030-03-03. */
	@Test
	void aDayOrMonthOutOfRangeIsRefused(@TempDir Path folder) throws Exception {
		execute("insert into CI_PER (PER_ID) values ('6530000011')", "insert into CI_ACCT (ACCT_ID) values ('6530000001')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('6530000011', '6530000001', 'Y')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NM_CHNG')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('NM_CHNG', 'PENDING', 10, 'INIT')");
		Files.writeString(Files.createDirectories(folder.resolve("work")).resolve("names.csv"),
				"HEADER\nHEADER\nNAMECHANGE;APP653;6530000001;Ram Lal;Shyam Lal;9000000001;AADHAR;1111;99/99/2026;100;R001;03/05/2026;ram@example.com\n");
		String out = run("com.norritec.cm.domain.nameChange.CmNameChangeCsv", "pendingfileDir=" + folder, "inProgressfileDir=" + folder.resolve("work"),
				"errorfileDir=" + folder, "comPletedfileDir=" + Files.createDirectories(folder.resolve("done")),
				"sql=select (select count(*) from CM_NAMECHANGE_WSS) STORED, ERROR_CODE from CM_NC_ERROR_DTL where APPLICATION_NUMBER = 'APP653'");
		assertTrue(out.endsWith("STORED=0 | ERROR_CODE=A-00\n(1 row)\n"), out);
	}

	/** The meter exchange's staging rows take the host's date-time text on the session's connection: the old meter is removed at its stop read. */
	@Test
	void theSessionsConnectionTakesTheHostsDateTimeText() throws Exception {
		execute("insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('SINGLE')", "insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('6540000001', 'R')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('M654000001', 'OLD-1'), ('M654000002', 'NEW-2')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('C654000001', 'M654000001', 'SINGLE'), ('C654000002', 'M654000002', 'SINGLE')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID, INSTALL_CONST) values ('H654000001', '6540000001', 'C654000001', 1)",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('MR6540000001', 'C654000001', TIMESTAMP '2026-12-13 10:00:00'),"
						+ " ('MR6540000002', 'C654000002', TIMESTAMP '2026-12-13 10:05:00')",
				"insert into CI_STK_LOC (STK_LOC_CD) values ('STORE1')", "insert into CI_FA_TYPE (FA_TYPE_CD) values ('MTRREP')",
				"insert into CI_FA_STEP_TYPE (FA_TYPE_CD, STEP_SEQ_NBR, FA_STEP_TY_ACT_FLG) values ('MTRREP', 1, 'RM'), ('MTRREP', 2, 'IM')",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID, FA_STATUS_FLG) values ('FA65400001', 'MTRREP', '6540000001', 'P')",
				"insert into CI_FA_STEP (FA_ID, STEP_SEQ_NBR, FA_STEP_TY_ACT_FLG) values ('FA65400001', 1, 'RM'), ('FA65400001', 2, 'IM')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('METERID', 'FKV')",
				"insert into CI_FA_CHAR (FA_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('FA65400001', 'METERID', 1, 'M654000002')",
				"insert into CI_ALG_TYPE (ALG_TYPE_CD, PROGRAM_NAME) values ('CMFACOMPLNC', 'com.norritec.cm.domain.fieldWork.CMFACOMPLNC_Impl')",
				"insert into CI_ALG (ALG_CD, ALG_TYPE_CD) values ('CMFACOMPLNC', 'CMFACOMPLNC')");
		String out = run("com.norritec.cm.domain.meterReplacement.CmCreateFAUploadStgService", "action=read", "FA_ID=FA65400001", "STOP_MR_ID=MR6540000001",
				"START_MR_ID=MR6540000002", "STK_LOC_CD=STORE1", "MF_LBL=2", "sql=select MTR_CONFIG_ID, REMOVAL_DTTM, INSTALL_CONST from CI_SP_MTR_HIST"
						+ " where SP_ID = '6540000001' order by 1");
		assertTrue(out.contains("IN_ERROR_SW=false\n") && out.endsWith("MTR_CONFIG_ID=C654000001 | REMOVAL_DTTM=2026-12-13 10:00:00 | INSTALL_CONST=1\n"
				+ "MTR_CONFIG_ID=C654000002 | REMOVAL_DTTM=null | INSTALL_CONST=2\n(2 rows)\n"), out);
	}

	/** The bill's adjustments are frozen through the UPDATE whose SET writes the system date-time as text. */
	@Test
	void anUpdatesSetTakesTheHostsDateTimeText() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('6550000001')", "insert into CI_SA (SA_ID, ACCT_ID) values ('6550000002', '6550000001')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG) values ('655000000001', '6550000001', DATE '2026-12-14', 'P')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_STATUS_FLG, ADJ_AMT) values ('655000000011', '6550000002', '40', 20)",
				"insert into CI_FT (FT_ID, SA_ID, SIBLING_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, BILL_ID, FREEZE_SW, ACCOUNTING_DT) values"
						+ " ('655000000021', '6550000002', '655000000011', '655000000011', 'AD', 20, 20, '655000000001', 'N', DATE '2026-12-14')");
		String out = run("com.norritec.cm.domain.adjustments.CmAdjustmentUsingBaseFeature_Impl", "setBillData=655000000001",
				"sql=select A.ADJ_STATUS_FLG, F.FREEZE_SW, F.FREEZE_DTTM, F.SCHED_DISTRIB_DT from CI_ADJ A, CI_FT F where F.SIBLING_ID = A.ADJ_ID"
						+ " and A.ADJ_ID = '655000000011'");
		assertTrue(out.endsWith("ADJ_STATUS_FLG=50 | FREEZE_SW=Y | FREEZE_DTTM=2026-12-14 12:00:00 | SCHED_DISTRIB_DT=2026-12-14 12:00:00\n(1 row)\n"), out);
	}
}
