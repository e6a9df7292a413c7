package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A new bill revision's checks on an account without a frozen bill or meter and on last year's bill of this month, the
 * outstanding amount of an account without an electricity agreement, a revision's assessed units with a blank register,
 * and the expiry of a revision whose adjustments are gone.
 */
class BillRevisionChecksAndBlankAssessedUnitsTest {

	private static final String DOC = "<%1$s><factId>%2$s</factId><factDataArea><billRevisionPurpose>AU</billRevisionPurpose><assessedRead>"
			+ "<assessedregisters><uomCode>KVAH</uomCode><assessedUnits>120.5</assessedUnits></assessedregisters>"
			+ "<assessedregisters><uomCode>KVAH</uomCode><assessedUnits></assessedUnits></assessedregisters></assessedRead></factDataArea></%1$s>";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:billRevisionChecksAndBlankAssessedUnitsTest");
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_DAR_USR (DAR_CD, USER_ID) values ('DAR1', 'SYSUSER')",
				"insert into CI_ACC_GRP_DAR (DAR_CD, ACCESS_GRP_CD) values ('DAR1', 'AG1')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LMV1', 'E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PUROFSUP', 'DFV')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	private static void account(String account, String agreement) throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, ACCESS_GRP_CD) values ('" + account + "', 'PVVNL', 'AG1')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('" + agreement + "', '" + account
						+ "', 'PVVNL', 'LMV1', '20')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('" + agreement + "', 'PUROFSUP', DATE '2020-01-01', 'LMV1')");
	}

	/** A newly connected account, without a frozen bill or an installed meter, gets its arrear amounts. */
	@Test
	void aNewAccountWithoutBillOrMeterGetsItsAmounts() throws Exception {
		account("8830000001", "8830000011");
		assertEquals("0\nARR_AMT_BR=0\nLPSC_AMT_BR=0\nTCS_AMT_BR=0\n",
				run("com.norritec.cm.domain.billRevision.CmValidateNewBillRevision", "action=read", "ACCT_ID=8830000001"));
	}

	/** The latest bill, completed in December of last year, is not this month's: no revision. */
	@Test
	void lastYearsBillOfThisMonthIsNotThisMonths() throws Exception {
		account("8830000002", "8830000012");
		execute("insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG, COMPLETE_DTTM) values ('883000000002', '8830000002',"
				+ " DATE '2025-12-10', 'C', TIMESTAMP '2025-12-10 10:00:00')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, START_DT, END_DT, BSEG_STAT_FLG, BILL_ID) values ('883000000012', '8830000012',"
						+ " DATE '2025-11-05', DATE '2025-12-05', '50', '883000000002')");
		String out = run("com.norritec.cm.domain.billRevision.CmValidateNewBillRevision", "action=read", "ACCT_ID=8830000002");
		assertTrue(out.contains("Message 90000-90144"), out);
	}

	/** An account without an electricity agreement owes what its other agreements carry: nothing here. */
	@Test
	void anAccountWithoutElectricityAgreementOwesNothing() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('8830000003')");
		assertEquals("0\nCHAR_FLD1=0.00\n",
				run("com.norritec.cm.domain.billRevision.newBillRevision.CmGetOutStandingAmount", "action=read", "ACCT_ID=8830000003"));
	}

	/** A register of the unit without assessed units adds nothing, in either kind of revision. */
	@Test
	void aBlankRegisterAddsNoAssessedUnits() throws Exception {
		execute("insert into F1_BUS_OBJ (BUS_OBJ_CD) values ('CM_BILLREVISION')", "insert into F1_BUS_OBJ (BUS_OBJ_CD) values ('CM_NEWBILLREVISION')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ASSESSEDUNIT', 'KVAH', 1, 'KVAH')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ASSESSEDUNIT', 'NT1', 1, 'NT1')");
		String[][] facts = { { "CM_BILLREVISION", "4" }, { "CM_NEWBILLREVISION", "5" } };
		for (String[] fact : facts) {
			String n = fact[1];
			execute("insert into CI_ACCT (ACCT_ID) values ('883000000" + n + "')",
					"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('883000001" + n + "', '883000000" + n + "', '20')",
					"insert into F1_FACT (FACT_ID, BUS_OBJ_CD, BO_STATUS_CD, STATUS_UPD_DTTM) values ('88300000000" + n + "', '" + fact[0]
							+ "', 'PENDING', TIMESTAMP '2026-12-10 10:00:00')",
					"insert into F1_FACT_CHAR (FACT_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('88300000000" + n + "', 'CM_ACCT', 1, '883000000"
							+ n + "')",
					"insert into CI_BO_INSTANCE (BUS_OBJ_CD, BO_KEY, BO_STATUS_CD, XML_DOC) values ('" + fact[0] + "', '88300000000" + n
							+ "', 'PENDING', '" + String.format(DOC, fact[0], "88300000000" + n) + "')");
			String out = run("com.norritec.cm.domain.billRevision.sqRule.CmBRKVAHAssessedUnitNewTOU1Details_Impl", "call=invoke",
					"setApplyRateData=serviceAgreement=883000001" + n, "setBillSegmentServiceQuantityData=BSEG_ID=883000002" + n);
			assertTrue(out.contains("{billableServiceQuantity=120.5, initialServiceQuantity=120.5}"), fact[0] + ": " + out);
		}
	}

	/** The expiry of a revision whose misc and LPSC adjustments no longer exist goes through. */
	@Test
	void anExpiredRevisionWithoutItsAdjustmentsGoesThrough() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BRID', 'ADV')",
				"insert into CI_ACCT (ACCT_ID) values ('8830000006')", "insert into CI_CASE (CASE_ID, ACCT_ID) values ('8830000006', '8830000006')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('BRID', '8830000006', 1, '883000000006')",
				"insert into CM_BR (BR_ID, ACCT_ID, BR_STATUS_FLG, CURR_MR_DTTM, MISC_ADJ_ID, LPSC_ADJ_ID) values ('883000000006', '8830000006', '10',"
						+ " TIMESTAMP '2026-12-01 10:00:00', '883000009996', '883000009997')");
		String out = run("com.norritec.cm.domain.billRevision.caseType.CmCancelMeterReadAndAdjustmentForExpired_Impl", "p0=CANC", "p1=BRID",
				"setCase=8830000006");
		assertTrue(out.startsWith("0\n") && !out.contains("error"), out);
	}
}
