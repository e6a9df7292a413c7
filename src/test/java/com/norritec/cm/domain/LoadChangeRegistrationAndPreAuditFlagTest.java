/*
 * Tests a load change registration algorithm and a name change algorithm against a shared
 * in-memory H2 database seeded in @BeforeAll. loadChange builds a whole case from a two-digit tag
 * n, with IDs 9n0000001 (account), 9n0000002 (premise), 9n0000011 (agreement) and 9n0000031
 * (case). register then runs the registration algorithm on that case with fixed parameters, the JE
 * user type and a follow-up query. Each test uses its own tag (41 to 44), so their rows never
 * overlap.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A load change's registration reads the applied load whatever the order of the case's characteristics, updates the sanctioned
 * quantity beside other contract quantities and keeps the exact load difference; a name change sets the pre-audit flag of an
 * account without one.
 */
class LoadChangeRegistrationAndPreAuditFlagTest {

	private static final String REGISTRATION = "com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange."
			+ "CmPostingOfValuesInCaseOfAttributeChangeAtCaseRegistration_Impl";
	/**
	 * Query prefix for the CHGLOAD value; a test appends a quoted LIKE pattern such as '941%',
	 * matching only the case of its own tag.
	 */
	private static final String CHANGE_LOAD = "sql=select ADHOC_CHAR_VAL from CI_CASE_CHAR where CHAR_TYPE_CD = 'CHGLOAD' and CASE_ID like ";

	@BeforeAll
	static void database() throws Exception {
		// A per-class database name and a fixed date-time, set before the seed rows are inserted.
		System.setProperty("host.db.url", "jdbc:h2:mem:loadChangeRegistrationAndPreAuditFlagTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// Seeds agreement type LMV1 with MASTERSA = Y, the SANCLOAD bill factor, contract quantity
		// types SANCKW and CONNKW, every characteristic type the tests use, and case types LOADCHG
		// and CT with status S.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LMV1', 'E')",
				"insert into CI_BF (BF_CD) values ('SANCLOAD')", "insert into CI_CONT_QTY_TYPE (CONT_QTY_TYPE_CD) values ('SANCKW'), ('CONNKW')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV'), ('AJEUSR', 'FKV'), ('ZJEUSR', 'FKV'),"
						+ " ('APLOAD', 'ADV'), ('LOADUNIT', 'DFV'), ('OLDLOAD', 'ADV'), ('OLDCD', 'ADV'), ('GVTFLG', 'DFV'), ('CHGLOAD', 'ADV'),"
						+ " ('CONSCAT', 'DFV'), ('TCON', 'DFV'), ('NEWACCT', 'FKV'), ('PREAUDIT', 'DFV')",
				"insert into CI_CHAR_VAL (CHAR_TYPE_CD, CHAR_VAL) values ('PREAUDIT', 'Y'), ('PREAUDIT', 'N')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('NORTH', 'LMV1', 'MASTERSA', 1, 'Y')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('LOADCHG'), ('CT')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('LOADCHG', 'S'), ('CT', 'S')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Rows of a load change case of 9x (old load 10, applied load given, load unit KW) with the JE user code of the type given. */
	private static void loadChange(String n, String jeType, String appliedLoad, boolean otherQuantity) throws Exception {
		// Old load is 10 both as the SANCLOAD contract term and as the SANCKW quantity, and
		// otherQuantity adds CONNKW 12 to the same agreement. The JE user characteristic gets type
		// jeType with sequence 1: AJEUSR sorts before APLOAD and ZJEUSR after it, which is how the
		// first test puts it ahead of the applied load.
		execute("insert into CI_PREM (PREM_ID) values ('9" + n + "0000002')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('9" + n + "0000002', 'GVTFLG', DATE '2020-01-01', 'N')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('9" + n + "0000001', 'NORTH')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('9" + n + "0000001', 'CONSCAT', DATE '2020-01-01', 'DOM'),"
						+ " ('9" + n + "0000001', 'TCON', DATE '2020-01-01', 'LT')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('9" + n + "0000011', '9" + n
						+ "0000001', 'NORTH', 'LMV1', '20', DATE '2020-01-01')",
				"insert into CI_SA_CONTERM (SA_ID, BF_CD, CONTERM_TYPE_FLG, TOU_GRP_CD, START_DT, VAL) values ('9" + n
						+ "0000011', 'SANCLOAD', 'V', ' ', DATE '2020-01-01', 10)",
				"insert into CI_SA_CONT_QTY (SA_ID, CONT_QTY_TYPE_CD, EFFDT, CONT_QTY) values ('9" + n + "0000011', 'SANCKW', DATE '2020-01-01', 10)"
						+ (otherQuantity ? ", ('9" + n + "0000011', 'CONNKW', DATE '2020-01-01', 12)" : ""),
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID) values ('9" + n + "0000031', 'LOADCHG', 'S', '9" + n
						+ "0000001', '9" + n + "0000002')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL, CHAR_VAL_FK1) values ('9" + n + "0000031', '" + jeType
						+ "', 1, NULL, NULL, 'JE01'), ('9" + n + "0000031', 'APLOAD', 1, NULL, '" + appliedLoad + "', NULL), ('9" + n
						+ "0000031', 'LOADUNIT', 1, 'KW', NULL, NULL)");
	}

	/**
	 * Passes APLOAD as both p0 and p10, jeType as p9 and case 9n0000031; sql is the query whose
	 * rows are appended to the output.
	 */
	private static String register(String n, String jeType, String sql) throws Exception {
		return run(REGISTRATION, "p0=APLOAD", "p1=LOADCHG", "p2=LMV1", "p3=LOADUNIT", "p4=OLDLOAD", "p5=OLDCD", "p6=CDLOAD", "p7=SANCLOAD",
				"p8=MASTERSA", "p9=" + jeType, "p10=APLOAD", "p11=GVTFLG", "p12=CHGLOAD", "p13=CONSCAT", "setCase=9" + n + "0000031", sql);
	}

	/** The JE user code's characteristic comes before the applied load of 10.25: the change is +0.25, not -10.00. */
	@Test
	void appliedLoadIsReadAfterTheJeUserCode() throws Exception {
		// Worked number: 10.25 - 10 = +0.25, the old load being the 10 set by loadChange.
		loadChange("41", "AJEUSR", "10.25", false);
		String out = register("41", "AJEUSR", CHANGE_LOAD + "'941%'");
		assertTrue(out.endsWith("ADHOC_CHAR_VAL=+0.25\n(1 row)\n"), out);
	}

	/** The establishment agreement holds CONNKW beside SANCKW: SANCKW takes the applied load of 11. */
	@Test
	void sanctionedQuantityIsUpdatedBesideOtherQuantities() throws Exception {
		// otherQuantity true gives the agreement CONNKW 12 beside SANCKW 10.
		loadChange("42", "ZJEUSR", "11", true);
		String out = register("42", "ZJEUSR",
				"sql=select CONT_QTY_TYPE_CD, CONT_QTY from CI_SA_CONT_QTY where SA_ID = '9420000011' order by 1");
		// Ordered by type code, CONNKW must come first and keep 12, while SANCKW moves from 10 to
		// 11.
		assertTrue(out.endsWith("CONT_QTY_TYPE_CD=CONNKW | CONT_QTY=12\nCONT_QTY_TYPE_CD=SANCKW | CONT_QTY=11\n(2 rows)\n"), out);
	}

	/** Applied 10.3 against 10: the change is +0.30, not +0.31. */
	@Test
	void loadDifferenceIsExact() throws Exception {
		// 10.3 - 10 gives +0.30: the result is signed and has two decimals.
		loadChange("43", "ZJEUSR", "10.3", false);
		String out = register("43", "ZJEUSR", CHANGE_LOAD + "'943%'");
		assertTrue(out.endsWith("ADHOC_CHAR_VAL=+0.30\n(1 row)\n"), out);
	}

	/** The new account has no pre-audit characteristic: it gets one of Y, as the old account's N becomes Y. */
	@Test
	void preAuditFlagIsSetOnAnAccountWithoutOne() throws Exception {
		// Old account 9440000001 holds PREAUDIT N, new account 9440000101 holds none, and case
		// 9440000031 of type CT points to the new one through NEWACCT.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('9440000001', 'NORTH'), ('9440000101', 'NORTH')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('9440000001', 'PREAUDIT', DATE '2020-01-01', 'N')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('9440000031', 'CT', 'S', '9440000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('9440000031', 'NEWACCT', 1, '9440000101')");
		// p2 and p3 name the new account and pre-audit characteristic types; p0 and p1 are both Y.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange.CmSetPreAuditFlag_Impl", "p0=Y", "p1=Y",
				"p2=NEWACCT", "p3=PREAUDIT", "setCase=9440000031",
				"sql=select ACCT_ID, CHAR_VAL from CI_ACCT_CHAR where CHAR_TYPE_CD = 'PREAUDIT' and ACCT_ID like '944%' order by 1");
		// Each account must end with exactly one PREAUDIT row of Y, so the old account's N is
		// replaced and not joined by a second row.
		assertTrue(out.endsWith("ACCT_ID=9440000001 | CHAR_VAL=Y\nACCT_ID=9440000101 | CHAR_VAL=Y\n(2 rows)\n"), out);
	}
}
