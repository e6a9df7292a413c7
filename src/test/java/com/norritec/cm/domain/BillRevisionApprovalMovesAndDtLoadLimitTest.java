package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The bill revision auto move to approval takes the third configured load range and each agreement's own supply type,
 * the bill revision status algorithm without its characteristic type leaves the bill revision alone, and the DT load
 * check refuses a case whose DTLOAD is above the maximum.
 */
class BillRevisionApprovalMovesAndDtLoadLimitTest {

	private static final String AUTO_MOVE = "com.norritec.cm.domain.billRevision.caseType.CmBRCaseAutoMoveToApprovalState_Impl";

	private static final String[] RANGES = { "p0=BRID", "p1=STCODE", "p2=TMPL1_FLG", "p3=0,10", "p4=APPR1", "p5=TMPL2_FLG", "p6=10.01,100",
			"p7=APPR2", "p8=TMPL3_FLG", "p9=100.01,99999", "p10=APPR3" };

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:billRevisionApprovalMovesAndDtLoadLimitTest");
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BRID', 'ADV'), ('STCODE', 'DFV'), ('DTLOAD', 'ADV')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-BR'), ('CM-NC')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-BR', 'PEND', 'OPEN'),"
						+ " ('CM-BR', 'APPR1', 'OPEN'), ('CM-BR', 'APPR2', 'OPEN'), ('CM-BR', 'APPR3', 'OPEN'), ('CM-BR', 'REJECT', 'OPEN'),"
						+ " ('CM-NC', 'FEAS', 'OPEN')",
				"insert into CI_LOOKUP_FIELD (FIELD_NAME) values ('TMPL1_FLG'), ('TMPL2_FLG'), ('TMPL3_FLG')",
				"insert into CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE) values ('TMPL1_FLG', '12'), ('TMPL2_FLG', '12'), ('TMPL3_FLG', '12')",
				"insert into CI_CONT_QTY_TYPE (CONT_QTY_TYPE_CD) values ('SANCKW')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'HV2', 'E')");
	}

	private static String[] autoMove(String caseId) {
		String[] args = new String[RANGES.length + 2];
		args[0] = AUTO_MOVE;
		System.arraycopy(RANGES, 0, args, 1, RANGES.length);
		args[args.length - 1] = "setCase=" + caseId;
		return args;
	}

	/** A bill revision case of an account whose agreements are given as (SA id, sanctioned kW, supply type or null). */
	private static void billRevisionCase(String acctId, String brId, String caseId, Object[]... agreements) throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('" + acctId + "', 'PVVNL')",
				"insert into CM_BR (BR_ID, ACCT_ID) values ('" + brId + "', '" + acctId + "')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('" + caseId + "', 'CM-BR', 'PEND', 'OPEN', '"
						+ acctId + "')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('" + caseId + "', 'BRID', 1, '" + brId + "')");
		for (Object[] sa : agreements) {
			execute("insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('" + sa[0] + "', '" + acctId + "', 'PVVNL', 'HV2', '20')",
					"insert into CI_SA_CONT_QTY (SA_ID, CONT_QTY_TYPE_CD, EFFDT, CONT_QTY) values ('" + sa[0] + "', 'SANCKW', DATE '2020-01-01', " + sa[1] + ")");
			if (sa[2] != null) {
				execute("insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('" + sa[0] + "', 'STCODE', DATE '2020-01-01', '" + sa[2] + "')");
			}
		}
	}

	/** A sanctioned load of 150 kW lies only in the third range: the case moves to the third group's next status. */
	@Test
	void loadInTheThirdRangeTakesTheThirdNextStatus() throws Exception {
		billRevisionCase("9260000001", "926000000001", "9260000021", new Object[] { "9260000011", 150, "12" });
		String out = run(autoMove("9260000021"));
		assertTrue(out.startsWith("0\n") && out.contains("getNextCaseStatus=CaseStatus({CASE_TYPE_CD=CM-BR, CASE_STATUS_CD=APPR3})\n")
				&& out.contains("getShouldAutoTransition=true\n"), out);
	}

	/**
	 * 50 kW with supply type 12 takes the second group; the next agreement, 5 kW without a supply type, matches no lookup
	 * and does not take the first group with the earlier agreement's supply type.
	 */
	@Test
	void agreementWithoutSupplyTypeDoesNotTakeTheEarlierOnes() throws Exception {
		billRevisionCase("9260000002", "926000000002", "9260000022", new Object[] { "9260000012", 50, "12" },
				new Object[] { "9260000013", 5, null });
		String out = run(autoMove("9260000022"));
		assertTrue(out.startsWith("0\n") && out.contains("getNextCaseStatus=CaseStatus({CASE_TYPE_CD=CM-BR, CASE_STATUS_CD=APPR2})\n"), out);
	}

	/** Without its characteristic type (parameter 0) the status algorithm knows no bill revision: it stays as it was, and no error. */
	@Test
	void withoutItsCharacteristicTypeTheBillRevisionIsLeftAlone() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('9260000003', 'PVVNL')",
				"insert into CM_BR (BR_ID, ACCT_ID, BR_STATUS_FLG) values ('926000000003', '9260000003', 'P')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('9260000023', 'CM-BR', 'REJECT', 'OPEN', '9260000003')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('9260000023', 'BRID', 1, '926000000003')");
		String out = run("com.norritec.cm.domain.billRevision.caseType.CmSetBRStatusForRejectAndApprovedState_Impl", "p3=YES", "setCase=9260000023",
				"sql=select BR_STATUS_FLG from CM_BR where BR_ID = '926000000003'");
		assertTrue(out.startsWith("0\n") && out.endsWith("BR_STATUS_FLG=P\n(1 row)\n"), out);
	}

	/** A DTLOAD of 120 against a maximum of 100 is refused; a DTLOAD of exactly 100 passes. */
	@Test
	void dtLoadAboveTheMaximumIsRefused() throws Exception {
		execute("insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG) values ('9260000024', 'CM-NC', 'FEAS', 'OPEN'),"
				+ " ('9260000025', 'CM-NC', 'FEAS', 'OPEN')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL, SRCH_CHAR_VAL) values ('9260000024', 'DTLOAD', 1, '120', '120'),"
						+ " ('9260000025', 'DTLOAD', 1, '100', '100')");
		assertEquals("1\nerror: Message 90000-90677\n", run("com.norritec.cm.domain.newConnection.CmValidateDTLoad_Impl", "p0=100", "setCase=9260000024"));
		assertEquals("0\n", run("com.norritec.cm.domain.newConnection.CmValidateDTLoad_Impl", "p0=100", "setCase=9260000025"));
	}
}
