package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * New connection case algorithms configured without their optional characteristic types (the pay-after bill flag, the
 * augmentation routing, the meter change values posted to the premise), and the DT load alert of an account with two open
 * cases.
 */
class NewConnectionCaseAlgorithmsWithoutOptionalTypesAndTheLatestLoggedCaseTest {

	private static final String CASE = "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID, PREM_ID) values ";

	private static final String CASE_CHAR = "insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ";

	private static final String PAY_AFTER = "com.norritec.cm.domain.newConnection.algorithm.CmApprovePayAfterExt_Impl";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:newConnectionCaseAlgorithmsWithoutOptionalTypesAndTheLatestLoggedCaseTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT'), ('NC'), ('LC')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT', 'INIT'), ('CT', 'RSND'), ('NC', 'PEND'), ('LC', 'PEND')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('OFFCYC', 'ADV'), ('PAYAFT', 'PDV'), ('OTHER', 'ADV'),"
						+ " ('LFCACK', 'PDV'), ('DTLOAD', 'ADV'), ('APPLOAD', 'ADV'), ('PHASE', 'PDV'), ('GOVT', 'PDV'), ('FEAS', 'PDV'),"
						+ " ('CONSCAT', 'PDV'), ('MTRTY', 'PDV'), ('CUSTMTR', 'PDV'), ('MTRBOX', 'PDV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('6000000001', 'NORTH', 'INR'), ('6100000001', 'NORTH', 'INR'),"
						+ " ('6200000001', 'NORTH', 'INR'), ('6200000002', 'NORTH', 'INR'), ('6300000001', 'NORTH', 'INR')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	private static void payAfterCase(String suffix) throws Exception {
		execute(CASE + "('60000000" + suffix + "', 'CT', 'INIT', 'OPEN', '6000000001', NULL)",
				CASE_CHAR + "('60000000" + suffix + "', 'OTHER', 1, NULL, 'X'), ('60000000" + suffix + "', 'OFFCYC', 1, NULL, '6000000000" + suffix + "')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, OFFCYC_BGEN_ID) values ('6000000004" + suffix + "', '6000000001', '6000000000" + suffix + "')",
				"insert into CI_BILL_CHAR (CHAR_TYPE_CD, BILL_ID, SEQ_NUM, CHAR_VAL) values ('PAYAFT', '6000000004" + suffix + "', 1, 'N')");
	}

	/** Bill characteristic type PAYAFT given, the off-cycle bill type unset: no case characteristic matches, the bill's PAYAFT stays N. */
	@Test
	void withoutTheOffCycleBillTypeNoBillIsFlagged() throws Exception {
		payAfterCase("31");
		String out = run(PAY_AFTER, "p0=PAYAFT", "setCase=6000000031", "sql=select CHAR_VAL from CI_BILL_CHAR where BILL_ID = '600000000431'");
		assertTrue(out.startsWith("0\n") && out.endsWith("CHAR_VAL=N\n(1 row)\n"), out);
	}

	/** Off-cycle bill type OFFCYC given, the bill characteristic type unset: the case's bill is found, its PAYAFT stays N. */
	@Test
	void withoutTheBillCharacteristicTypeTheBillIsLeftAlone() throws Exception {
		payAfterCase("32");
		String out = run(PAY_AFTER, "p1=OFFCYC", "setCase=6000000032", "sql=select CHAR_VAL from CI_BILL_CHAR where BILL_ID = '600000000432'");
		assertTrue(out.startsWith("0\n") && out.endsWith("CHAR_VAL=N\n(1 row)\n"), out);
	}

	/** Augmentation type unset, a case with acknowledgement N and another characteristic: the case goes to RSND. */
	@Test
	void withoutTheAugmentationTypeAnUnacknowledgedCaseIsResent() throws Exception {
		execute(CASE + "('6100000031', 'CT', 'INIT', 'OPEN', '6100000001', NULL)",
				CASE_CHAR + "('6100000031', 'LFCACK', 1, 'N', NULL), ('6100000031', 'OTHER', 1, NULL, 'X')");
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmAutoTransMvCaseToAugmt_Impl", "p1=INIT", "p2=CONSCAT", "p3=DTLOAD",
				"p4=FEAS", "p5=PHASE", "p6=GOVT", "p7=APPLOAD", "p9=INIT", "p10=INIT", "p11=RSND", "p12=LFCACK", "setCase=6100000031");
		assertTrue(out.startsWith("0\n") && out.contains("getNextCaseStatus=CaseStatus({CASE_TYPE_CD=CT, CASE_STATUS_CD=RSND})")
				&& out.contains("getShouldAutoTransition=true"), out);
	}

	/**
	 * The account's open cases 31 (DT load 40, logged 1 December) and 32 (DT load 85, logged 10 December), another account's
	 * case logged 12 December: the alert names case 32 with 85.
	 */
	@Test
	void theAlertShowsTheAccountsCaseWithTheLatestLogEntry() throws Exception {
		execute("insert into CI_NAV_OPT (NAV_OPT_CD) values ('gotoCase')", "insert into CI_MD_FLD (FLD_NAME) values ('GOTO_CASE')",
				CASE + "('6200000031', 'NC', 'PEND', 'OPEN', '6200000001', NULL), ('6200000032', 'LC', 'PEND', 'OPEN', '6200000001', NULL),"
						+ " ('6200000033', 'NC', 'PEND', 'OPEN', '6200000002', NULL)",
				"insert into CI_CASE_LOG (CASE_ID, SEQNO, LOG_DTTM) values ('6200000031', 1, TIMESTAMP '2026-12-01 10:00:00'),"
						+ " ('6200000032', 1, TIMESTAMP '2026-12-10 10:00:00'), ('6200000033', 1, TIMESTAMP '2026-12-12 10:00:00')",
				CASE_CHAR + "('6200000031', 'DTLOAD', 1, NULL, '40'), ('6200000032', 'DTLOAD', 1, NULL, '85'), ('6200000033', 'DTLOAD', 1, NULL, '99')");
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmInstallationControlCentralDTLoadAlgComp_Impl", "p0=NC", "p1=LC",
				"p2=gotoCase", "p3=DTLOAD", "p4=PEND", "setAccount=6200000001");
		assertTrue(out.startsWith("0\n") && out.contains("AlertKeys={CASE_ID=6200000032}") && out.contains("[85]"), out);
	}

	/** Only the required types given (meter type, customer owned meter, meter box): the case's meter type and box go to the premise. */
	@Test
	void withoutTheOptionalEquipmentTypesTheOtherValuesArePosted() throws Exception {
		execute("insert into CI_PREM (PREM_ID) values ('6300000021')", CASE + "('6300000031', 'CT', 'INIT', 'OPEN', '6300000001', '6300000021')",
				CASE_CHAR + "('6300000031', 'MTRTY', 1, 'SMART', NULL), ('6300000031', 'MTRBOX', 1, 'Y', NULL), ('6300000031', 'OTHER', 1, NULL, 'X')");
		String out = run("com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange.CmPostValuesAtMeterChangeTFR_Impl", "p0=MTRTY",
				"p1=CT", "p5=CUSTMTR", "p6=MTRBOX", "setCase=6300000031",
				"sql=select CHAR_TYPE_CD, EFFDT, CHAR_VAL from CI_PREM_CHAR where PREM_ID = '6300000021' order by CHAR_TYPE_CD");
		assertTrue(out.startsWith("0\n") && out.endsWith("CHAR_TYPE_CD=MTRBOX | EFFDT=2026-12-14 00:00:00 | CHAR_VAL=Y\n"
				+ "CHAR_TYPE_CD=MTRTY | EFFDT=2026-12-14 00:00:00 | CHAR_VAL=SMART\n(2 rows)\n"), out);
	}
}
