/*
 * Checks jobs whose results depend on the host's own behaviour: lookup constants, database date
 * arithmetic, maintenance extensions, transfer adjustments, agreement types and the data
 * dictionary. Fixtures go in through execute and each job is started through run, sometimes twice
 * with one argument changed, so that a refused request and an accepted one can be compared. The
 * database method gives SYSUSER stock location SLA but not SLB, and the item and meter tests
 * depend on that. EntityPageMaintenance, named by MAINTENANCE, runs the page tests, choosing an
 * entity and, where given, a page.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs that need the host's own behaviour (lookups, SQL dates, extensions, transfers, data dictionary), run as the runner starts them. */
class HostBehaviourTest {

	private static final String MAINTENANCE = "com.norritec.base.support.pagemaintenance.EntityPageMaintenance";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:hostBehaviourTest");
		// The PSTK_LOC characteristic makes SLA the user's stock location. SLB exists but is not
		// linked to the user, so it is the one refused later.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('PSTK_LOC')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('SYSUSER', 'PSTK_LOC', 1, 'SLA')",
				"insert into CI_STK_LOC (STK_LOC_CD) values ('SLA')", "insert into CI_STK_LOC (STK_LOC_CD) values ('SLB')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	/** The algorithm makes its own FieldActivityStatusLookup.Constants for the new activity's status. */
	@Test
	void aFieldActivityMadeForACaseIsPending() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('2000000001', 'PVVNL')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'PV-DOM', 'E', ' ')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('2100000001', '2000000001', 'PVVNL', 'PV-DOM', '20')",
				"insert into CI_SP_TYPE (SP_TYPE_CD, SP_SUBTYPE_FLG) values ('E-MTR', 'M')",
				"insert into CI_SP (SP_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('2200000001', 'E-MTR', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('2300000001', '2100000001', '2200000001')",
				"insert into CI_FS_CL (FS_CL_CD) values ('MR')", "insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('CM-CHKRD', 'MR')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('CM-FA')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-MR')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM-MR', 'OPEN')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('2400000001', '2000000001', 'CM-MR', 'OPEN')");
		// p0 to p3 are the algorithm's parameters. The fixture supplies the MR class, the CM-CHKRD
		// activity type and the CM-FA characteristic type.
		String out = run("com.norritec.cm.domain.meterReads.CmFaCreateEnter_Impl", "p0=MR", "p1=3", "p2=CM-CHKRD", "p3=CM-FA", "setCase=2400000001",
				"sql=select FA_TYPE_CD, FA_STATUS_FLG from CI_FA where SP_ID = '2200000001'");
		// One activity is expected on the case's service point, created with status P.
		assertTrue(out.endsWith("FA_TYPE_CD=CM-CHKRD | FA_STATUS_FLG=P\n(1 row)\n"), out);
	}

	/** An agreement type is a sub agreement by its SUB_SA_SW, the column the code's SQL reads too: the master agreement is of the other type. */
	@Test
	void theMasterAgreementIsTheOneWhoseTypeIsNoSubAgreement() throws Exception {
		// ACD-E started later and is marked as a sub agreement, so only SUB_SA_SW, not the start
		// date, tells the two agreements apart.
		execute("insert into CI_ACCT (ACCT_ID) values ('2000000009')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('PVVNL', 'LT-DOM', 'E', 'N'), ('PVVNL', 'ACD-E', 'E', 'Y')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('2100000009', '2000000009', 'PVVNL', 'LT-DOM', '20',"
						+ " DATE '2025-01-01'), ('2100000010', '2000000009', 'PVVNL', 'ACD-E', '20', DATE '2026-01-01')");
		String out = run("com.norritec.cm.domain.metering.meterReads.businesscomp.CmMeterReadsBusinessComponant_Impl", "call=getMasterServiceAgreement",
				"arg0=2000000009");
		// The method's return value is printed after result:.
		assertTrue(out.endsWith("result: 2100000009\n"), out);
	}

	/** FLOOR(SYSDATE - CL.LOG_DTTM) counts the days since the disconnection order, as the host's database does. */
	@Test
	void theAccountsDueForPermanentDisconnectionShowTheDaysSinceTheOrder() throws Exception {
		// The status log is 966 hours old, which is 40.25 days, and FLOOR gives the 40 days
		// checked below.
		execute("insert into CI_DAR_USR (USER_ID, DAR_CD) values ('SYSUSER', 'DAR1')",
				"insert into CI_ACC_GRP_DAR (DAR_CD, ACCESS_GRP_CD) values ('DAR1', '12345')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CUST_CL_CD, ACCESS_GRP_CD) values ('3000000001', 'PVVNL', 'DOM', '12345')",
				"insert into CI_COLL_PROC (COLL_PROC_ID, ACCT_ID, COLL_STATUS_FLG) values ('3100000001', '3000000001', '10')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG) values ('3200000001', '3000000001', 'UI_DISC', 'BILLTDCO', 'OPEN')",
				"insert into CI_CASE_LOG (CASE_ID, SEQNO, CASE_TYPE_CD, CASE_STATUS_CD, CASE_LOG_TYPE_FLG, LOG_DTTM)"
						+ " values ('3200000001', 1, 'UI_DISC', 'SVTDCO', 'STAT', DATEADD(HOUR, -966, LOCALTIMESTAMP(0)))",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('3300000001', '3000000001', 'Y')",
				"insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME) values ('3300000001', 1, 'RAM LAL')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, DUE_DT) values ('340000000001', '3000000001', 'C', DATE '2026-10-01')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, DEBT_CL_CD) values ('PVVNL', 'PV-ENRG', 'E', 'ENRG')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('3500000001', '3000000001', 'PVVNL', 'PV-ENRG', '20')",
				"insert into CI_FT (FT_ID, SA_ID, CUR_AMT, FREEZE_SW, REDUNDANT_SW, ARS_DT) values ('360000000001', '3500000001', 800, 'Y', 'N', DATE '2026-10-01')");
		String out = run("com.norritec.cm.domain.cac.businessService.CmCACSevPDCOCheck", "action=read", "ACCESSGROUPCD=12345", "NOOFDEBTDAYS=30",
				"OUTSTANDAMOUNTGT=100", "OUTSTANDAMOUNTLT=0", "CASE_TYPE_CD=UI_DISC");
		// The account is listed because its 800 arrears are more than OUTSTANDAMOUNTGT 100.
		assertTrue(out.contains("list.ACCOUNTINFLIST.0.OUTACCOUNTID=3000000001\n") && out.contains("list.ACCOUNTINFLIST.0.OUTDAYSELAPSED=40\n"), out);
	}

	/**
	 * CmItemMaintExt refuses a duplicated badge before the change: it sees the new, unique badge; a badge in use is refused
	 * after it. The item page runs its own extensions, not the item replicator page's (which check its STK_LOC_CD).
	 */
	@Test
	void anItemWithADuplicatedBadgeTakesANewOne() throws Exception {
		// Two items share badge 11 before the test changes anything.
		execute("insert into CI_ITEM (ITEM_ID, BADGE_NBR) values ('I000000001', '11')", "insert into CI_ITEM (ITEM_ID, BADGE_NBR) values ('I000000002', '11')");
		String[] change = { MAINTENANCE, "entity=Item", "action=change", "ITEM_ID=I000000001", "BADGE_NBR=22",
				"sql=select BADGE_NBR from CI_ITEM where ITEM_ID = 'I000000001'" };
		// Changing to a badge no other item uses succeeds, and the new value is stored.
		String out = run(change);
		assertTrue(out.startsWith("0\n") && out.endsWith("BADGE_NBR=22\n(1 row)\n"), out);
		// Only element 4 changes. Badge 11 is still held by I000000002, so the second change is
		// refused.
		change[4] = "BADGE_NBR=11";
		assertTrue(run(change).startsWith("1\nerror: Message 90000-90605"));
	}

	/** The item replicator page (named by its extension) runs CmItemReplicaMaintExt: the copies' stock location must be one of the user's. */
	@Test
	void theItemReplicatorPageChecksTheStockLocationOfTheCopies() throws Exception {
		execute("insert into CI_ITEM (ITEM_ID, BADGE_NBR) values ('I000000003', '33')");
		// The page argument picks the replicator extension. Element 6 is the stock location, which
		// starts at SLB, a location the user does not have.
		String[] change = { MAINTENANCE, "entity=Item", "page=CmItemReplicaMaintExt", "action=change", "ITEM_ID=I000000003", "NUMBER_ITEMS=2",
				"STK_LOC_CD=SLB" };
		// The refusal message names the user and the refused location.
		assertTrue(run(change).startsWith("1\nerror: Message 90000-90223 [SYSUSER, SLB]"));
		change[6] = "STK_LOC_CD=SLA";
		assertTrue(run(change).startsWith("0\n"));
	}

	/** CmMtrLocMaintExt extends the meter page: a new location history row must be one of the user's parent stock locations. */
	@Test
	void aMeterMovesOnlyToAStockLocationOfTheUser() throws Exception {
		execute("insert into CI_MTR (MTR_ID, BADGE_NBR, SERIAL_NBR) values ('M000000001', 'B1', 'S1')");
		// actionFlag A with a blank MTR_LOC_HIST_ID adds a new history row. Element 7 holds its
		// stock location.
		String[] change = { MAINTENANCE, "entity=Meter", "action=change", "MTR_ID=M000000001", "list.STK_LOC_HIST.0.actionFlag=A",
				"list.STK_LOC_HIST.0.MTR_LOC_HIST_ID=", "list.STK_LOC_HIST.0.LOC_DTTM=2026-12-14-10.00.00", "list.STK_LOC_HIST.0.STK_LOC_CD=SLB",
				"sql=select STK_LOC_CD from CI_MTR_LOC_HIS where MTR_ID = 'M000000001'" };
		assertTrue(run(change).startsWith("1\nerror: Message 90000-90223 [SYSUSER, SLB]"));
		change[7] = "list.STK_LOC_HIST.0.STK_LOC_CD=SLA";
		String out = run(change);
		// Exactly one history row is found, so the refused SLB attempt left nothing behind.
		assertTrue(out.startsWith("0\n") && out.endsWith("STK_LOC_CD=SLA\n(1 row)\n"), out);
	}

	/** The deposit pays the LPSC SA by a transfer adjustment from that SA to the deposit SA. */
	@Test
	void aSecurityDepositIsTransferredToTheLatePaymentSurchargeSa() throws Exception {
		// The deposit agreement holds a -500 payment credit, and the surcharge agreement holds a
		// 600 bill charge.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4000000001', 'PVVNL', 'INR')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'PV-DEP', 'M', 'CD')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'PV-LPSC', 'L')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, TOT_TO_BILL_AMT) values ('4100000002', '4000000001', 'PVVNL', 'PV-DEP', '20', 500)",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('4100000003', '4000000001', 'PVVNL', 'PV-LPSC', '20')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT) values ('FT0000000001', '4100000002', 'PS', -500, -500)",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT) values ('FT0000000002', '4100000003', 'BX', 600, 600)",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('XFER'), ('SYNC')",
				"insert into CM_SEC_DEP_ADJ (ACCT_ID, CIS_DIVISION, STATUS) values ('4000000001', 'PVVNL', 'P')");
		String out = run("com.norritec.cm.domain.batch.CmSecurityAdjustmentForPrepaidConsume",
				"sql=select a.SA_ID, a.ADJ_AMT, x.SA_ID XFER_SA from CI_ADJ a join CI_ADJ x on x.ADJ_ID = a.XFER_ADJ_ID where a.SA_ID like '41%' order by 1");
		// The moved amount is 500, the deposit's credit, not the 600 owed. Each of the two
		// adjustments points through XFER_ADJ_ID to the other.
		assertTrue(out.endsWith("SA_ID=4100000002 | ADJ_AMT=500 | XFER_SA=4100000003\nSA_ID=4100000003 | ADJ_AMT=-500 | XFER_SA=4100000002\n(2 rows)\n"), out);
	}

	/** Each value of the file is checked against the data dictionary of CM_CMRIUP_DTL before the file is loaded. */
	@Test
	void aCmriFileIsCheckedAgainstTheDataDictionaryAndLoaded(@TempDir Path folder) throws Exception {
		// The dictionary rows are built from INFORMATION_SCHEMA. When neither a numeric precision
		// nor a character length exists, the precision falls back to 26.
		execute("insert into CI_WFM (WFM_NAME) values ('SBM_ENT_MAP')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SBM_ENT_MAP', 'UPIV', 50, 'IV')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SBM_ENT_MAP', 'UPKY', 45, 'KEY')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_TYPE) values ('B101', 'CMRI')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BINDER_STATUS, BILL_CYC_CD, WIN_START_DT, WIN_END_DT) values ('PC0000000001', 'INIT', 'B101', DATE '2026-12-01', DATE '2026-12-10')",
				// the dictionary's rows of each column of the table (number, date, date-time or text)
				"insert into CI_MD_FLD (FLD_NAME, DATA_TYPE_FLG, FLD_PRECISION, FLD_SCALE) select COLUMN_NAME, case when DATA_TYPE = 'NUMERIC' then 'N'"
						+ " when DATA_TYPE = 'DATE' then 'D' when DATA_TYPE like 'TIMESTAMP%' then 'DTTM' else 'C' end,"
						+ " coalesce(NUMERIC_PRECISION, CHARACTER_MAXIMUM_LENGTH, 26), coalesce(NUMERIC_SCALE, 0) from INFORMATION_SCHEMA.COLUMNS"
						+ " where TABLE_SCHEMA = 'CISADM' and TABLE_NAME = 'CM_CMRIUP_DTL'",
				"insert into CI_MD_TBL_FLD (TBL_NAME, FLD_NAME, NULLABLE_SW) select TABLE_NAME, COLUMN_NAME, left(IS_NULLABLE, 1)"
						+ " from INFORMATION_SCHEMA.COLUMNS where TABLE_SCHEMA = 'CISADM' and TABLE_NAME = 'CM_CMRIUP_DTL'");
		String[] row = new String[44];
		// Every field is 12.5 unless set below, which is where the expected REG_READ_KWH comes
		// from.
		Arrays.fill(row, "12.5");
		String[] given = { "CX0000000001", "SDO1234", "B101", "x", "5000000001", "x", "M000000001", "B1", "LNT", "S1", "", "OK", "CMRI" };
		// The first 13 fields hold the extract ID, binder B101, the meter's badge and serial, and
		// the type CMRI.
		System.arraycopy(given, 0, row, 0, given.length);
		row[38] = "MAC0001";
		row[39] = "x";
		row[40] = "FINE";
		Files.createDirectories(folder.resolve("inprogress"));
		// The header names binder B101 and pre-check PC0000000001, with dates that fall inside
		// that pre-check's window.
		Files.writeString(folder.resolve("inprogress/CMRI01.csv"), "UPCL,SDO1234,NORTH SDO,GRP1,B101,01/12/2026 09:00,PC0000000001,01/12/2026,10/12/2026,1\n"
				+ String.join(",", row) + "\n");
		// The pending, error and completed directories are all the temp folder itself, and only
		// the in-progress one is a subfolder.
		String out = run("com.norritec.cm.domain.cmri.upload.batch.CmCmriDataUploadBatch", "dCryptSwitch=OFF", "version=1",
				"pendingfileDir=" + folder, "inProgressfileDir=" + folder.resolve("inprogress"), "errorfileDir=" + folder,
				"comPletedfileDir=" + folder, "sql=select CMRI_EXTR_ID, REG_READ_KWH, UPD_STATUS from CM_CMRIUP_DTL where CMRI_MAC_ID = 'MAC0001'");
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error") && out.endsWith("CMRI_EXTR_ID=CX0000000001 | REG_READ_KWH=12.5 | UPD_STATUS=P\n(1 row)\n"), out);
		// Since the completed directory is the folder itself, the processed file is expected to
		// have moved up out of inprogress.
		assertTrue(Files.exists(folder.resolve("CMRI01.csv")));
	}
}
