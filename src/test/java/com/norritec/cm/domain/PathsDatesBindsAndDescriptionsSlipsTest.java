/*
 * Tests that run six named classes through the batch-mode runner on an in-memory H2 database, one
 * database per test class. Each test seeds rows with execute, calls run with the class name and
 * key=value arguments, often ending with an sql= query whose rows the runner prints, and then
 * asserts on the printed text. The seed in the @BeforeAll method (user SYSUSER, service type E,
 * division PVVNL and SA type LT-DOM) is shared by every test. Each test's own rows use ids and
 * codes that no other test inserts.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The SBM extract parameter's output path, the day after a date, the pre-audit approval's meter filters, the meter read
 * download's accounts, the instalment registration's down payment and the disconnected customer contact's descriptions,
 * through the runner.
 */
class PathsDatesBindsAndDescriptionsSlipsTest {

	/**
	 * Runs once before any test, so every test sees these rows as well as the rows left by tests
	 * that ran earlier.
	 */
	@BeforeAll
	static void database() throws Exception {
		// Set before the first execute, so the seed rows and every run in this class use the same
		// named in-memory database and not another test class's database.
		System.setProperty("host.db.url", "jdbc:h2:mem:pathsDatesBindsAndDescriptionsSlipsTest");
		// SYSUSER is the binder initiator in the download test, and LT-DOM with SUB_SA_SW N is the
		// SA type of the download and instalment agreements; the contact test adds its own LV-DOM
		// type.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('PVVNL', 'LT-DOM', 'E', 'N')");
	}

	/** The extract parameter row keeps CMSBMEXT's output path beside its file name. */
	@Test
	void sbmExtractParameterKeepsTheOutputPath() throws Exception {
		// Two parameter rows of batch control CMSBMEXT, the path at sequence 1 and the file name
		// at sequence 2; the read has to take each one by its parameter name.
		execute("insert into CI_BATCH_CTRL (BATCH_CD) values ('CMSBMEXT')",
				"insert into CI_BATCH_CTRL_P (BATCH_CD, SEQ_NUM, BATCH_PARM_NAME, BATCH_PARM_VAL) values ('CMSBMEXT', 1, 'outputFilePath', 'sbm/out')",
				"insert into CI_BATCH_CTRL_P (BATCH_CD, SEQ_NUM, BATCH_PARM_NAME, BATCH_PARM_VAL) values ('CMSBMEXT', 2, 'outputFileName', 'EXTR.txt')");
		// No CM_SBM_EXTR_PRM row is seeded, so the one row the query finds for machine M1 was
		// written by this read.
		String out = run("com.norritec.cm.domain.spotBillingMachine.extract.param.CmSBMParamDataUpload", "action=read", "CIS_DIVISION=PVVNL",
				"MACHINE_ID=M1", "sql=select OUT_FILE_NAME, OUT_FILE_PATH from CM_SBM_EXTR_PRM where MACHINE_ID = 'M1'");
		// endsWith leaves any earlier output lines unchecked; the name from sequence 2 and the
		// path from sequence 1 must appear together on one row.
		assertTrue(out.endsWith("OUT_FILE_NAME=EXTR.txt | OUT_FILE_PATH=sbm/out\n(1 row)\n"), out);
	}

	/** The page answers the day after its header's date, over a month's end. */
	@Test
	void dateIncAnswersTheNextDay() throws Exception {
		// The whole output is compared. 2026 is not a leap year, so the day after 2026-02-28 is
		// 2026-03-01, which checks that the month rolls over and is not just given day 29.
		assertEquals("0\nSTARTDET=2026-03-01\n", run("com.norritec.cm.domain.billing.billCalcService.DateInc", "action=read", "STARTDET=2026-02-28"));
	}

	/** A read whose kWh criterion is Negative Usage leaves its meter; a read without one sets its meter to F. */
	@Test
	void approvalLeavesTheMeterOfANegativeUsageRead() throws Exception {
		// Read 1 fails on kWh with High Usage and read 2 with Negative Usage; both are FAIL with
		// OK kVAh and date criteria, so the kWh criterion is the only difference between them.
		for (String[] n : new String[][] { { "1", "High Usage" }, { "2", "Negative Usage" } }) {
			// Read n gets meter 67Mn in status A, configuration 67MCn, reader remark MB on read
			// 67MRn, and pre-audit row 67RDn under check 67CHK.
			execute("insert into CI_MTR (MTR_ID, MTR_STATUS_FLG) values ('67M" + n[0] + "', 'A')",
					"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('67MC" + n[0] + "', '67M" + n[0] + "')",
					"insert into CI_MR_REM (READER_REM_CD, MR_ID) values ('MB', '67MR" + n[0] + "')",
					"insert into CM_CHK_PRADT_RD (PRE_CHK_ID, PRE_CHK_RD_ID, MR_ID, MTR_CONFIG_ID, PRE_AUDIT_STATUS, PR_ADT_CRIT_KWH, PR_ADT_CRIT_KVAH, "
							+ "DATE_FAILURE_CRT) values ('67CHK', '67RD" + n[0] + "', '67MR" + n[0] + "', '67MC" + n[0] + "', 'FAIL', '" + n[1] + "', 'OK', 'OK')");
		}
		// The read ids and the pre-audit row ids are passed as comma-separated lists given in
		// matching order, 67MR1 beside 67RD1.
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.businessService.CmApproveMrForPreAudit", "action=read",
				"CMPREMRIDROW=67MR1,67MR2", "CMPRECHKRDIDROW=67RD1,67RD2", "sql=select MTR_ID, MTR_STATUS_FLG from CI_MTR where MTR_ID like '67M%' order by 1");
		// The like '67M%' filter keeps out the download test's meters, whose ids start with 678,
		// and order by 1 puts 67M1 before 67M2, so meter 1 becomes F and meter 2 stays A.
		assertTrue(out.endsWith("MTR_ID=67M1 | MTR_STATUS_FLG=F\nMTR_ID=67M2 | MTR_STATUS_FLG=A\n(2 rows)\n"), out);
	}

	/** Both accounts of the binder get their meter's detail row and the header is completed. */
	@Test
	void meterReadDownloadWritesEachAccountsDetail() throws Exception {
		// Binder U101 is the bill cycle whose detail row gives the group GRP-URB-01 that the
		// header must carry; PC6701 is the pre-audit check passed to the run, and LT-DOM
		// agreements are marked MASTERSA Y.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('U101')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, CATEGORY, BINDER_TYPE, GRP_CD) values ('U101', 'URBAN', 'NORM', 'GRP-URB-01')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, WIN_START_DT, WIN_END_DT, LAST_MAX_DATE_BINDER, BINDERINITBY, BILL_CYC_CD) values ('PC6701', "
						+ "DATE '2026-12-01', DATE '2026-12-10', DATE '2026-11-01', 'SYSUSER', 'U101')",
				"insert into CI_WFM (WFM_NAME) values ('MRTHNO')", "insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('MRTHNO', 'THNO', 1, '1')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PREAUDIT', 'DFV')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'LT-DOM', 'MASTERSA', 1, 'Y')",
				"insert into CI_UOM (UOM_CD) values ('KWH')", "insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('KWH-1PH')");
		// For n = 1 and 2, a full chain: an account on U101 with PREAUDIT Y, an active SA, an SP,
		// a meter with badge BDG670n, its KWH register, a read used on bill, an install event
		// linking SP and read, and an SA-SP link that starts at that read.
		for (String n : new String[] { "1", "2" }) {
			// Ids differ only in the last digit n; the digit before it shows the table, 0 for
			// account, 1 for SA and so on. The register reading n200 is 1200 for n = 1 and 2200
			// for n = 2.
			execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, BILL_CYC_CD) values ('678000000" + n + "', 'PVVNL', 'U101')",
					"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('678000000" + n + "', 'PREAUDIT', DATE '2020-01-01', 'Y')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('678000001" + n + "', '678000000" + n
							+ "', 'PVVNL', 'LT-DOM', '20', DATE '2025-01-01')",
					"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('678000002" + n + "', 'C')",
					"insert into CI_MTR (MTR_ID, BADGE_NBR, MTR_STATUS_FLG) values ('678000003" + n + "', 'BDG670" + n + "', 'A')",
					"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('678000004" + n + "', '678000003" + n + "', 'KWH-1PH')",
					"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, UOM_CD, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT) values ('678000005" + n + "', '678000004" + n
							+ "', 'KWH', 6, 2)",
					"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('67800000006" + n + "', '678000004" + n
							+ "', TIMESTAMP '2025-01-01 10:00:00', 'Y')",
					"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('67800000007" + n + "', '67800000006" + n + "', '678000005" + n
							+ "', " + n + "200)",
					"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('678000008" + n + "', '678000002" + n + "', '678000004" + n + "')",
					"insert into CI_SP_MTR_EVT (SP_MTR_HIST_ID, SEQNO, MR_ID, SP_MTR_EVT_FLG) values ('678000008" + n + "', 1, '67800000006" + n + "', 'I')",
					"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM, START_MR_ID, USAGE_FLG) values ('678000009" + n + "', '678000001" + n + "', '678000002"
							+ n + "', TIMESTAMP '2025-01-01 10:00:00', '67800000006" + n + "', '+')");
		}
		// The left join keeps the header even if no detail row is written, so a missing detail
		// would show as nulls instead of no rows; rows are ordered by account.
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.businessService.CmMeterReadDownload", "action=change", "BINDER_ID=U101",
				"OUTMSG_ID=OM6701", "PRE_CHK_ID=PC6701", "sql=select h.GRP_CD, h.TOT_REC_DW, h.DWNLD_STATUS, d.ACCT_ID, d.BADGE_NBR, d.REG_READ_KWH "
						+ "from CM_MR_DWN_HDR h left join CM_MR_DWN_DTL d on d.DWNLD_ID = h.DWNLD_ID order by d.ACCT_ID");
		// TOT_REC_DW=2 counts the two accounts, status C shows the header completed, and each
		// REG_READ_KWH equals that account's seeded register reading.
		assertTrue(out.endsWith("GRP_CD=GRP-URB-01 | TOT_REC_DW=2 | DWNLD_STATUS=C | ACCT_ID=6780000001 | BADGE_NBR=BDG6701 | REG_READ_KWH=1200\n"
				+ "GRP_CD=GRP-URB-01 | TOT_REC_DW=2 | DWNLD_STATUS=C | ACCT_ID=6780000002 | BADGE_NBR=BDG6702 | REG_READ_KWH=2200\n(2 rows)\n"), out);
	}

	/** The down payment is the fee (0) plus the payable amount 1500 - 1200, and its To Do is made and completed. */
	@Test
	void instalmentRegistrationSetsTheDownPayment() throws Exception {
		// Nine characteristic types: every one is ADV except ACCOUNT, which is FKV.
		for (String[] c : new String[][] { { "CM_UTAMT", "ADV" }, { "CMSTCD", "ADV" }, { "CM_BRREQ", "ADV" }, { "CM_PYAMT", "ADV" }, { "CM_DOWNP", "ADV" },
				{ "CM_REGFE", "ADV" }, { "CM_REMAM", "ADV" }, { "ACCOUNT", "FKV" }, { "PRTPYAMT", "ADV" } }) {
			execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('" + c[0] + "', '" + c[1] + "')");
		}
		// Bill 670000000051 has a BS transaction of 1500.00, and a later PS transaction of
		// -1200.00 is on no bill. The case is in status REGFEE with CM_UTAMT 2500. No CM_DOWNP or
		// PRTPYAMT row is seeded, so any that the query finds were written by the run. The fee of
		// 0 plus 1500 - 1200 gives 300.00.
		execute("insert into CI_TD_TYPE (TD_TYPE_CD) values ('CM-PVPRT')", "insert into CI_ROLE (ROLE_ID) values ('CM-PRTPAY')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('6700000001', 'PVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('6700000011', '6700000001', 'PVVNL', 'LT-DOM', '20', "
						+ "DATE '2025-01-01')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, OFFCYC_BGEN_ID) values ('670000000051', '6700000001', DATE '2026-11-01', ' ')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID, CRE_DTTM) values ('670000000061', '6700000011', 'BS', 1500.00, '670000000051', "
						+ "TIMESTAMP '2026-11-01 10:00:00')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID, CRE_DTTM) values ('670000000062', '6700000011', 'PS', -1200.00, ' ', "
						+ "TIMESTAMP '2026-11-20 10:00:00')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-INST')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-INST', 'REGFEE', 'INTR')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('6700000002', 'CM-INST', 'REGFEE', 'OPEN', '6700000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('6700000002', 'CM_UTAMT', 1, '2500')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('6700000002', 'CMSTCD', 1, 'LT')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('6700000002', 'CM_BRREQ', 1, 'N')");
		// The first branch reads the case's CM_DOWNP with a null TD. The second reads PRTPYAMT on
		// any to-do entry, showing the entry's type and status joined by a space.
		String out = run("com.norritec.cm.domain.admin.caseType.Cm_RegistrationFeeForInstallment_Impl", "setCase=6700000002",
				"sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL, null TD from CI_CASE_CHAR where CHAR_TYPE_CD = 'CM_DOWNP' union all select c.CHAR_TYPE_CD, "
						+ "c.ADHOC_CHAR_VAL, e.TD_TYPE_CD || ' ' || e.ENTRY_STATUS_FLG from CI_TD_ENTRY e join CI_TD_ENTRY_CHA c on c.TD_ENTRY_ID = e.TD_ENTRY_ID "
						+ "where c.CHAR_TYPE_CD = 'PRTPYAMT'");
		// Both values are 300.00, and the to-do is of type CM-PVPRT with status C.
		assertTrue(out.endsWith("CHAR_TYPE_CD=CM_DOWNP | ADHOC_CHAR_VAL=300.00 | TD=null\nCHAR_TYPE_CD=PRTPYAMT | ADHOC_CHAR_VAL=300.00 | TD=CM-PVPRT C\n(2 rows)\n"),
				out);
	}

	/** A premise of DV1 and SD1, their types also holding DV2 and SD2, gives the contact the descriptions of DV1 and SD1. */
	@Test
	void disconnectedContactTakesThePremisesValuesDescriptions() throws Exception {
		// Premise 6760000041 is reached from account 6760000011 through SA 6760000021, its SA-SP
		// link and SP 6760000031. The account has a completed bill whose segment on that SA is at
		// status 50, and case 6760000002 names both the account and the person.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LV-DOM', 'E')", "insert into CI_CC_CL (CC_CL_CD) values ('DISC')",
				"insert into CI_CC_TYPE (CC_CL_CD, CC_TYPE_CD) values ('DISC', 'DISCONN')", "insert into CI_PER (PER_ID) values ('6760000001')",
				"insert into CI_PREM (PREM_ID) values ('6760000041')", "insert into CI_SP (SP_ID, PREM_ID) values ('6760000031', '6760000041')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('6760000011', 'PVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('6760000021', '6760000011', 'PVVNL', 'LV-DOM', '20', "
						+ "DATE '2025-01-01')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('6760000051', '6760000021', '6760000031')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, COMPLETE_DTTM) values ('676000000061', '6760000011', TIMESTAMP '2026-12-01 10:00:00')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('676000000071', '676000000061', '6760000021', '50')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, PER_ID) values ('6760000002', '6760000011', '6760000001')");
		// Each triple is the characteristic type, the prefix of its values and the label of their
		// descriptions.
		for (String[] v : new String[][] { { "DIVISION", "DV", "Division" }, { "SDO", "SD", "Sub Division" } }) {
			// The premise holds value 1 of each type, DV1 and SD1, from 2020-01-01.
			execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('" + v[0] + "', 'DFV')",
					"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('6760000041', '" + v[0] + "', DATE '2020-01-01', '" + v[1] + "1')");
			// A second value, with description Two, is also defined for each type, so picking the
			// wrong value of the type would show up in the output.
			for (String[] n : new String[][] { { "1", "One" }, { "2", "Two" } }) {
				// For example, DIVISION with n = 1 gives value DV1 with ENG description Division
				// One.
				execute("insert into CI_CHAR_VAL (CHAR_TYPE_CD, CHAR_VAL) values ('" + v[0] + "', '" + v[1] + n[0] + "')",
						"insert into CI_CHAR_VAL_L (CHAR_TYPE_CD, CHAR_VAL, LANGUAGE_CD, DESCR) values ('" + v[0] + "', '" + v[1] + n[0] + "', 'ENG', '" + v[2] + " "
								+ n[1] + "')");
			}
		}
		// These eight ADV types are passed as p2 to p9 in the same order.
		for (String c : new String[] { "CCACCT", "CCCASE", "CCDIV", "CCSDO", "CCBOOK", "CCDNAMT", "CCPYAMT", "CCCMPDT" }) {
			execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('" + c + "', 'ADV')");
		}
		// Initialised so out is assigned even though it is set only inside the loop; only the last
		// run's output is kept.
		String out = "";
		// The two class names differ only in this word: Deposit and Utility.
		for (String kind : new String[] { "Deposit", "Utility" }) {
			// p0 is the contact class DISC and p1 its type DISCONN, both seeded above.
			out = run("com.norritec.cm.domain.creditCollection.customerContact.CmDisconnectedCustomerContactFor" + kind + "SAAlgComp_Impl", "p0=DISC",
					"p1=DISCONN", "p2=CCACCT", "p3=CCCASE", "p4=CCDIV", "p5=CCSDO", "p6=CCBOOK", "p7=CCDNAMT", "p8=CCPYAMT", "p9=CCCMPDT", "setCase=6760000002",
					"sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL from CI_CC_CHAR where CHAR_TYPE_CD in ('CCDIV', 'CCSDO') order by 1");
		}
		// The query has no contact filter, so the last run prints the rows of both runs: each
		// class wrote CCDIV Division One and CCSDO Sub Division One, four rows sorted by type.
		assertTrue(out.endsWith("CHAR_TYPE_CD=CCDIV | ADHOC_CHAR_VAL=Division One\nCHAR_TYPE_CD=CCDIV | ADHOC_CHAR_VAL=Division One\n"
				+ "CHAR_TYPE_CD=CCSDO | ADHOC_CHAR_VAL=Sub Division One\nCHAR_TYPE_CD=CCSDO | ADHOC_CHAR_VAL=Sub Division One\n(4 rows)\n"), out);
	}
}
