/*
 * Checks three case algorithms through the batch runner on an in-memory H2 database: a category
 * change monitor that decides from the PROCFEE characteristic which agreement holds the processing
 * fee, a legacy number update that gives a person a new primary SERVCENO id, and an instalment
 * scheme that writes the per-instalment amount. The class-wide setup must run before any test,
 * because it sets the database URL and system datetime properties and inserts the currency,
 * division, service type and case type rows that every test builds on. Each test then inserts its
 * own rows with execute, calls run with the algorithm's class name, its p-parameters and the case,
 * and asserts on the text that run returns. The tests use separate ID ranges, so their rows stay
 * apart in the shared database.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A category change monitor's processing agreement by its PROCFEE characteristic, the one primary identifier of a person who
 * gets a service number, and the instalment of a payment arrangement.
 */
class CaseAgreementsAndPersonIdsTest {

	/**
	 * Column prefix for case inserts, to which each test appends one values tuple; ACCT_ID or
	 * PER_ID is NULL depending on whether the algorithm starts from the account or from the
	 * person.
	 */
	private static final String CASE = "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PER_ID) values ";

	/**
	 * Runs once before all tests: the URL property is set before the first execute call, and the
	 * datetime property fixes the runner's system date for every run in the class.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:caseAgreementsAndPersonIdsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('M')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT', 'S')");
	}

	/**
	 * Only the datetime property is cleared here; host.db.url stays set after the class ends.
	 */
	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** PROC (PROCFEE YES) is paid; REG (PROCFEE NO, SMARTMTR YES) owes 500: the processing fee counts as paid. */
	@Test
	void onlyPROCFEEMarksTheProcessingAgreement() throws Exception {
		// Both agreement types sit on one account. PROC carries PROCFEE YES, while REG carries
		// PROCFEE NO plus SMARTMTR YES, and the only financial transaction (500) is on REG. An
		// algorithm that matched any YES characteristic would take REG, with its unpaid 500, as
		// the processing agreement.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PROCFEE', 'DFV'), ('SMARTMTR', 'DFV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('NORTH', 'PROC', 'M', ' '), ('NORTH', 'REG', 'M', ' ')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('NORTH', 'PROC', 'PROCFEE', 1, 'YES'),"
						+ " ('NORTH', 'REG', 'PROCFEE', 1, 'NO'), ('NORTH', 'REG', 'SMARTMTR', 1, 'YES')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7700000001', 'NORTH', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values"
						+ " ('7700000011', '7700000001', 'NORTH', 'PROC', '20', DATE '2026-01-01'), ('7700000012', '7700000001', 'NORTH', 'REG', '20', DATE '2026-01-01')",
				"insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD) values"
						+ " ('770000000051', '7700000012', 'X', 'AD', 500, 500, 'Y', 'INR')",
				CASE + "('7700000031', 'CT', 'S', '7700000001', NULL)");
		// p3=YES is the characteristic value that the monitor compares PROCFEE against.
		String out = run("com.norritec.cm.domain.admin.caseType.CmCategoryChangeCaseMonitor_Impl", "p3=YES", "setCase=7700000031");
		// Both conditions are joined in one assertTrue, so a failure shows the whole runner output
		// as the message.
		assertTrue(out.endsWith("getShouldAutoTransition=null\n") && !out.contains("error"), out);
	}

	/** A person with a primary AADHAR id gets the case's legacy number as SERVCENO: only SERVCENO is primary then. */
	@Test
	void theNewServiceNumberIsThePersonsOnlyPrimaryId() throws Exception {
		// The person starts with one id row, AADHAR, marked primary, and the case points at the
		// person, not at an account. LEGNUM holds the legacy number as an ad hoc value.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('LEGNUM', 'ADV')",
				"insert into CI_ID_TYPE (ID_TYPE_CD) values ('AADHAR'), ('SERVCENO')", "insert into CI_PER (PER_ID) values ('7760000001')",
				"insert into CI_PER_ID (PER_ID, ID_TYPE_CD, PRIM_SW, PER_ID_NBR) values ('7760000001', 'AADHAR', 'Y', '1111')",
				CASE + "('7760000031', 'CT', 'S', NULL, '7760000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7760000031', 'LEGNUM', 1, 'L-4711')");
		// The sql parameter lists the person's id rows after the algorithm has run, ordered by id
		// type, so AADHAR comes before SERVCENO.
		String out = run("com.norritec.cm.domain.admin.caseType.CmCorrectionLegacyNumberUpd_Impl", "p0=LEGNUM", "setCase=7760000031",
				"sql=select ID_TYPE_CD, PRIM_SW, PER_ID_NBR from CI_PER_ID where PER_ID = '7760000001' order by 1");
		// AADHAR's switch changes from Y to N and a SERVCENO row is added with Y and the LEGNUM
		// value; "(2 rows)" rules out a duplicate SERVCENO row.
		assertTrue(out.endsWith("ID_TYPE_CD=AADHAR | PRIM_SW=N | PER_ID_NBR=1111\nID_TYPE_CD=SERVCENO | PRIM_SW=Y | PER_ID_NBR=L-4711\n(2 rows)\n"), out);
	}

	/** 1000 in 6 instalments: each is 166.67, a quotient of two decimals, not one at the amount's scale (167.00). */
	@Test
	void aWholeAmountIsSplitIntoInstalmentsToThePaisa() throws Exception {
		// The case gives the remaining amount CM_REMAM 1000, the utility amount CM_UTAMT 1000 and
		// the instalment count CM_NBEMI 6. The account has a main customer person and one
		// agreement linked to a service point, and CM_EMIAM exists only as a type, ready for the
		// algorithm to write.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('DVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('DVVNL', 'LT-DOM', 'E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_REMAM', 'ADV'), ('CM_UTAMT', 'ADV'), ('CM_NBEMI', 'ADV'),"
						+ " ('CM_EMIAM', 'ADV'), ('CM_PASA', 'FKV')",
				"insert into CI_CC_CL (CC_CL_CD) values ('INST')", "insert into CI_CC_TYPE (CC_CL_CD, CC_TYPE_CD) values ('INST', 'INSTAMT_CUNT')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('XFER')", "insert into CI_PER (PER_ID) values ('7780000061')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7780000001', 'DVVNL', 'INR')",
				"insert into CI_ACCT_PER (ACCT_ID, PER_ID, MAIN_CUST_SW) values ('7780000001', '7780000061', 'Y')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('7780000011', '7780000001', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR')",
				"insert into CI_SP (SP_ID) values ('7780000031')", "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('7780000021', '7780000011', '7780000031')",
				CASE + "('7780000002', 'CT', 'S', '7780000001', '7780000061')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7780000002', 'CM_REMAM', 1, '1000'),"
						+ " ('7780000002', 'CM_UTAMT', 1, '1000'), ('7780000002', 'CM_NBEMI', 1, '6')");
		// The query reads back the CM_EMIAM row that the scheme writes on the case.
		String out = run("com.norritec.cm.domain.admin.caseType.CmCreateInstallmentAndPayArrangementInstallmentScheme2022AlgoComp_Impl",
				"setCase=7780000002", "sql=select ADHOC_CHAR_VAL from CI_CASE_CHAR where CASE_ID = '7780000002' and CHAR_TYPE_CD = 'CM_EMIAM'");
		// Tracing the numbers: 1000 / 6 = 166.666…, which rounds to 166.67. "(1 row)" also shows
		// that only one CM_EMIAM row is written.
		assertTrue(out.endsWith("ADHOC_CHAR_VAL=166.67\n(1 row)\n"), out);
	}
}
