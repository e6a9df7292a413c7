/*
 * Drives four case and bill algorithms through the batch runner against an in-memory H2 database,
 * then reads back the characteristic rows they write. The tests cover a bill's subsidy total, the
 * characteristics of an installment case, register digit counts written on a repeated run, and the
 * existing supply type values copied from dated agreement rows. The shared setup creates the
 * SYSUSER user, the NORTH division with SA type LMV1-M, and case type CT1 in OPEN status. Each
 * test runs its algorithm with a trailing sql parameter and asserts only on the end of the output.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A bill's subsidy total without a cross subsidy agreement, an installment case without an LPSC agreement, and case
 * characteristics written again or from dated rows, each algorithm run through the runner on its rows.
 */
class CaseCharacteristicsAndSubsidyTotalsTest {

	/**
	 * Sets the database URL and the system datetime before the first execute call, then inserts
	 * the user and reference rows shared by all tests.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:caseCharacteristicsAndSubsidyTotalsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('NORTH', 'LMV1-M', 'E', ' ')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT1')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT1', 'OPEN')");
	}

	@AfterAll
	static void clear() {
		// Only the datetime property is cleared; the database URL property stays set.
		System.clearProperty("host.system.datetime");
	}

	/** Gov subsidy 100 and tariff subsidy 25, no cross subsidy: the bill's CMGSUBAM is 125. */
	@Test
	void govAndTariffSubsidyAddUpWithoutCross() throws Exception {
		// The account has one agreement of type DV-GSUB carrying 100 and one of type DV-T-SUB
		// carrying 25, and no agreement for cross subsidy. The bill belongs to the same account
		// and has a blank off-cycle generator id.
		execute("insert into CI_ACCT (ACCT_ID) values ('7100000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_TYPE_CD, SA_STATUS_FLG) values ('7100000011', '7100000001', 'DV-GSUB', '20'), "
						+ "('7100000012', '7100000001', 'DV-T-SUB', '20')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT) values ('710000000101', '7100000011', 'AD', 100), ('710000000102', '7100000012', 'AD', 25)",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, OFFCYC_BGEN_ID) values ('710000000021', '7100000001', 'C', ' ')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMGSUBAM', 'ADV')");
		// This algorithm works on a bill, so setBill is used instead of setCase.
		String out = run("com.norritec.cm.domain.admin.caseType.CmSetBalanceOnBillChar_Impl", "setBill=710000000021",
				"sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL from CI_BILL_CHAR where BILL_ID = '710000000021'");
		// The total is 100 + 25 = 125. With no cross subsidy agreement, nothing is added or
		// subtracted, and "(1 row)" shows that exactly one CMGSUBAM row was written.
		assertTrue(out.endsWith("CHAR_TYPE_CD=CMGSUBAM | ADHOC_CHAR_VAL=125\n(1 row)\n"), out);
	}

	/** An account with a utility agreement owing 500 and no LPSC agreement: the case gets CM_BRREQ Y and CM_UTBR 500, no CM_LPBR. */
	@Test
	void installmentCaseWithoutLpscAgreementGetsItsCharacteristics() throws Exception {
		// The account's only agreement is an LMV1-M one, holding one BX financial transaction of
		// 500 with a blank bill id. The CM_LPBR type exists but has no agreement to draw from.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7200000001', 'NORTH')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7200000011', '7200000001', 'NORTH', 'LMV1-M', '20')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID) values ('720000000101', '7200000011', 'BX', 500, ' ')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_BRREQ', 'ADV'), ('CM_LPBR', 'ADV'), ('CM_UTBR', 'ADV')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7200000021', 'CT1', 'OPEN', '7200000001')");
		// Ordering by SEQ_NUM checks the order in which the characteristics are written, not just
		// which ones are present.
		String out = run("com.norritec.cm.domain.admin.caseType.CmPostCharInstSchemeAlgoComp_Impl", "setCase=7200000021",
				"sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL from CI_CASE_CHAR where CASE_ID = '7200000021' order by SEQ_NUM");
		// Only two rows are expected: CM_BRREQ Y first, then CM_UTBR 500, with no CM_LPBR row even
		// though its type is defined.
		assertTrue(out.endsWith("CHAR_TYPE_CD=CM_BRREQ | ADHOC_CHAR_VAL=Y\nCHAR_TYPE_CD=CM_UTBR | ADHOC_CHAR_VAL=500\n(2 rows)\n"), out);
	}

	/** The case enters the status again after the KWH register went from 5.1 to 6.2 digits: DIGLEFT and DIGRIGHT become 6 and 2. */
	@Test
	void registerDigitsAreWrittenAgainOnAnotherEntry() throws Exception {
		// The lookup path runs from the case's account through agreement, service point, meter
		// history and meter configuration to a single KWH register with 5 left and 1 right digits.
		// The case's REGUOM characteristic names the unit, KWH.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7300000001', 'NORTH')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7300000011', '7300000001', 'NORTH', 'LMV1-M', '20')",
				"insert into CI_SP (SP_ID) values ('7300000031')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('7300000041', '7300000011', '7300000031')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID) values ('7300000051')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('7300000061', '7300000031', '7300000051')",
				"insert into CI_UOM (UOM_CD) values ('KWH')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, UOM_CD, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT, READ_SEQ) values ('7300000071', '7300000051', 'KWH', 5, 1, 1)",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('REGUOM', 'DFV'), ('DIGLEFT', 'ADV'), ('DIGRIGHT', 'ADV')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7300000021', 'CT1', 'OPEN', '7300000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('7300000021', 'REGUOM', 1, 'KWH')");
		String job = "com.norritec.cm.domain.admin.caseType.CmRegisterCorrection_Impl";
		// The query is not limited to one case, which works here because this class creates only
		// one case with DIG characteristics.
		String sql = "sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL from CI_CASE_CHAR where CHAR_TYPE_CD like 'DIG%' order by 1";
		// First run, on the register as inserted.
		String out = run(job, "p0=REGUOM", "setCase=7300000021", sql);
		assertTrue(out.endsWith("CHAR_TYPE_CD=DIGLEFT | ADHOC_CHAR_VAL=5\nCHAR_TYPE_CD=DIGRIGHT | ADHOC_CHAR_VAL=1\n(2 rows)\n"), out);
		// The register's digit counts are changed between the two runs, while the case and its
		// characteristics stay as they were.
		execute("update CI_REG set NBR_OF_DGTS_LFT = 6, NBR_OF_DGTS_RGT = 2 where REG_ID = '7300000071'");
		out = run(job, "p0=REGUOM", "setCase=7300000021", sql);
		// Still exactly 2 rows, now with 6 and 2, so the second run replaces the existing DIGLEFT
		// and DIGRIGHT values rather than adding rows or keeping the old ones.
		assertTrue(out.endsWith("CHAR_TYPE_CD=DIGLEFT | ADHOC_CHAR_VAL=6\nCHAR_TYPE_CD=DIGRIGHT | ADHOC_CHAR_VAL=2\n(2 rows)\n"), out);
	}

	/** The agreement's supply type code was 11 from 2020 and 12 from 2025: the case's existing supply type code is 12. */
	@Test
	void datedSupplyTypeRowsGiveTheCaseTheLatestValue() throws Exception {
		// CMSTCD has two dated rows (11, then 12 from a later effective date), and PUROFSUP has
		// one row, LMV1. Customer class DOM carries the English description Domestic.
		execute("insert into CI_CUST_CL (CUST_CL_CD) values ('DOM')",
				"insert into CI_CUST_CL_L (CUST_CL_CD, LANGUAGE_CD, DESCR) values ('DOM', 'ENG', 'Domestic')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CUST_CL_CD) values ('7400000001', 'NORTH', 'DOM')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7400000011', '7400000001', 'NORTH', 'LMV1-M', '20')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMSTCD', 'DFV'), ('PUROFSUP', 'DFV'), ('EXPURSUP', 'DFV'), ('EXSTCODE', 'DFV'), "
						+ "('EXCUSTCL', 'ADV')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7400000011', 'CMSTCD', DATE '2020-01-01', '11'), "
						+ "('7400000011', 'CMSTCD', DATE '2025-01-01', '12'), ('7400000011', 'PUROFSUP', DATE '2020-01-01', 'LMV1')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7400000021', 'CT1', 'OPEN', '7400000001')");
		// p0 and p1 name the agreement characteristics to read, and p2 to p4 the case
		// characteristics to write them into.
		String out = run("com.norritec.cm.domain.admin.caseType.CmSetSAAttrOnCaseForCatChange_Impl", "p0=CMSTCD", "p1=PUROFSUP", "p2=EXPURSUP",
				"p3=EXSTCODE", "p4=EXCUSTCL", "setCase=7400000021",
				"sql=select CHAR_TYPE_CD, CHAR_VAL, ADHOC_CHAR_VAL from CI_CASE_CHAR where CASE_ID = '7400000021' order by 1");
		// EXSTCODE takes 12, the value with the latest effective date. EXPURSUP copies LMV1, and
		// EXCUSTCL gets the class description Domestic as an ad hoc value rather than the code
		// DOM.
		assertTrue(out.endsWith("CHAR_TYPE_CD=EXCUSTCL | CHAR_VAL=  | ADHOC_CHAR_VAL=Domestic\nCHAR_TYPE_CD=EXPURSUP | CHAR_VAL=LMV1 | ADHOC_CHAR_VAL= \n"
				+ "CHAR_TYPE_CD=EXSTCODE | CHAR_VAL=12 | ADHOC_CHAR_VAL= \n(3 rows)\n"), out);
	}
}
