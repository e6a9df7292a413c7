package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Case algorithms: the escalation To Dos of two role users on one case, the inactive agreement error of an account whose
 * inactive electric agreement is not the last one listed, the SA start date check without its optional parameters or
 * without a frozen bill segment, and the case posted to the agreement without its optional characteristic types.
 */
class EscalationToDosInactiveAgreementsAndUnsetCaseParametersTest {

	private static final String CASE = "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID, PREM_ID, CRE_DTTM) values ";

	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ";

	private static final String CHECK = "com.norritec.cm.domain.admin.caseType.CmChkSaStartDt_Impl";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:escalationToDosInactiveAgreementsAndUnsetCaseParametersTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('W')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E'), ('PVVNL', 'DEPOSIT', 'W')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT', 'TFR-PROCESS')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CI_TODO', 'FKV'), ('SUPTYPE', 'DFV'), ('NEWSA', 'ADV'),"
						+ " ('TOTLOAD', 'DFV'), ('CAPACITY', 'DFV'), ('STPRODD', 'DFV'), ('TYPEPH', 'DFV'), ('RATIO', 'DFV'), ('EMERSVC', 'DFV'),"
						+ " ('PSTTFR2', 'DFV'), ('STCODE', 'DFV'), ('LOADUNIT', 'DFV'), ('PURPSUP', 'DFV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7700000001', 'PVVNL'), ('7700000002', 'PVVNL'), ('7700000003', 'PVVNL'),"
						+ " ('7700000004', 'PVVNL'), ('7700000005', 'PVVNL'), ('7700000006', 'PVVNL'), ('7700000007', 'PVVNL')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Users U1 and U2 of role MYROLE share the account's access group, the case is 30 days old: each To Do takes its own sequence. */
	@Test
	void eachRoleUserOfTheAccountsGroupGetsAToDoOnTheCase() throws Exception {
		execute("insert into CI_ACC_GRP (ACCESS_GRP_CD) values ('AG1')", "insert into CI_DAR (DAR_CD) values ('MYROLE')",
				"insert into SC_USER (USER_ID, ACCESS_GRP_CD) values ('U1', 'AG1'), ('U2', 'AG1')",
				"insert into CI_DAR_USR (DAR_CD, USER_ID) values ('MYROLE', 'U1'), ('MYROLE', 'U2')", "insert into CI_TD_TYPE (TD_TYPE_CD) values ('CSENTD')",
				"update CI_ACCT set ACCESS_GRP_CD = 'AG1' where ACCT_ID = '7700000001'",
				CASE + "('7700000031', 'CT', 'TFR-PROCESS', 'OPEN', '7700000001', NULL, TIMESTAMP '2026-11-14 10:00:00')");
		String out = run("com.norritec.cm.domain.admin.caseType.CMNcCaseEscalationManagement_Impl", "p0=10", "p1=30", "setCase=7700000031",
				"sql=select C.SEQ_NUM, E.ASSIGNED_TO from CI_CASE_CHAR C, CI_TD_ENTRY E where E.TD_ENTRY_ID = C.CHAR_VAL_FK1 order by 1");
		assertTrue(out.startsWith("0\n") && out.endsWith("SEQ_NUM=0 | ASSIGNED_TO=U1\nSEQ_NUM=1 | ASSIGNED_TO=U2\n(2 rows)\n"), out);
	}

	/** The account's stopped LT-DOM agreement comes before its active deposit agreement: the inactive agreement error names it. */
	@Test
	void anInactiveElectricAgreementBeforeTheLastRaisesTheInactiveError() throws Exception {
		execute("insert into CI_PREM (PREM_ID) values ('7700000021')",
				SA + "('7700000012', '7700000002', 'PVVNL', 'LT-DOM', '70', NULL), ('7700000013', '7700000002', 'PVVNL', 'DEPOSIT', '20', NULL)",
				CASE + "('7700000032', 'CT', 'TFR-PROCESS', 'OPEN', '7700000002', '7700000021', NULL)");
		String out = run("com.norritec.cm.domain.admin.caseType.CMRetriveSuplyMeterVoltageCapacitor_Impl", "p0=SUPTYPE", "p1=SUPTYPE", "p2=SUPTYPE",
				"p3=SUPTYPE", "p4=SUPTYPE", "setCase=7700000032");
		assertTrue(out.startsWith("1\n") && out.contains("90356 [7700000012]"), out);
	}

	/** Case 770000003n of supply type LT1 of account 770000000n, whose LT-DOM agreement of the same id started 1 May 2016; NEWSA names it or not. */
	private static void checkCase(int n, boolean newSa) throws Exception {
		String account = "770000000" + n, caseId = "770000003" + n;
		execute(SA + "('" + account + "', '" + account + "', 'PVVNL', 'LT-DOM', '20', DATE '2016-05-01')",
				CASE + "('" + caseId + "', 'CT', 'TFR-PROCESS', 'OPEN', '" + account + "', NULL, NULL)",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('" + caseId + "', 'SUPTYPE', 1, 'LT1', ' ')"
						+ (newSa ? ", ('" + caseId + "', 'NEWSA', 1, ' ', '" + account + "')" : ""));
	}

	/** Without the supply type list the check is not applied: the case passes. */
	@Test
	void withoutTheSupplyTypeListTheCheckIsNotApplied() throws Exception {
		checkCase(3, true);
		String out = run(CHECK, "p0=SUPTYPE", "p1=NEWSA", "setCase=7700000033");
		assertTrue(out.startsWith("0\n"), out);
	}

	/** Without the supply type characteristic type no supply type of list LT1 matches: the case passes. */
	@Test
	void withoutTheSupplyTypeCharacteristicTypeNothingMatches() throws Exception {
		checkCase(4, true);
		String out = run(CHECK, "p1=NEWSA", "p2=LT1", "setCase=7700000034");
		assertTrue(out.startsWith("0\n"), out);
	}

	/** Without the new SA id type, the account's agreement billed to 31 October 2017 is checked: the bill date error. */
	@Test
	void withoutTheNewSaTypeTheAccountsBilledAgreementIsChecked() throws Exception {
		checkCase(5, true);
		execute("insert into CI_BSEG (BSEG_ID, SA_ID, BSEG_STAT_FLG, START_DT, END_DT) values ('7700000025', '7700000005', '50', DATE '2017-10-01', DATE '2017-10-31')");
		String out = run(CHECK, "p0=SUPTYPE", "p2=LT1", "setCase=7700000035");
		assertTrue(out.startsWith("1\n") && out.contains("99658"), out);
	}

	/** No SA on the case, the account's agreement without a frozen bill segment: the case passes. */
	@Test
	void anAgreementWithoutAFrozenBillSegmentPassesTheCheck() throws Exception {
		checkCase(6, false);
		String out = run(CHECK, "p0=SUPTYPE", "p1=NEWSA", "p2=LT1", "setCase=7700000036");
		assertTrue(out.startsWith("0\n"), out);
	}

	/** Only the required characteristic types given: the case's start production PROD1 reaches the agreement. */
	@Test
	void withoutTheOptionalTypesTheStartProductionReachesTheAgreement() throws Exception {
		execute("insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('7700000027', 'PVVNL')", "insert into CI_SP (SP_ID, PREM_ID) values ('7700000028', '7700000027')",
				SA + "('7700000007', '7700000007', 'PVVNL', 'LT-DOM', '20', NULL)", CASE + "('7700000037', 'CT', 'TFR-PROCESS', 'OPEN', '7700000007', '7700000027', NULL)",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('7700000037', 'STPRODD', 1, 'PROD1', ' ')");
		String out = run("com.norritec.cm.domain.admin.caseType.CMPostCaseDataToSASP_Impl", "p0=TOTLOAD", "p1=CAPACITY", "p2=STPRODD", "p3=TYPEPH",
				"p4=RATIO", "p5=EMERSVC", "p6=PSTTFR2", "p7=STCODE", "p8=LOADUNIT", "p9=PURPSUP", "p12=NO", "setCase=7700000037",
				"sql=select CHAR_TYPE_CD, CHAR_VAL from CI_SA_CHAR where SA_ID = '7700000007'");
		assertTrue(out.startsWith("0\n") && out.endsWith("CHAR_TYPE_CD=STPRODD | CHAR_VAL=PROD1\n(1 row)\n"), out);
	}
}
