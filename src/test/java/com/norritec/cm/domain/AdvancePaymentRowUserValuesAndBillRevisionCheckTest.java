package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The advance payment flag on an account with two CM_ADPAY rows, a user's stored values under a user update, and the
 * open consumer bill revision check of an account without bills, through the runner on their rows.
 */
class AdvancePaymentRowUserValuesAndBillRevisionCheckTest {

	private static final String USER_PAGE = "com.norritec.cm.domain.billing.businessService.CmUserUpdateMultipleVal";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:advancePaymentRowUserValuesAndBillRevisionCheckTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_ADPAY', 'DFV'), ('ZONE', 'DFV')",
				"insert into CI_ACC_GRP (ACCESS_GRP_CD) values ('AG4')", "insert into CI_DAR (DAR_CD) values ('D1')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** CM_ADPAY rows of 2020 and 2022: the one in effect becomes Y of today, the older one stays, and S is answered. */
	@Test
	void onlyTheAdvancePaymentRowInEffectIsMovedToToday() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8810000001', 'MVVNL')",
				"insert into CI_ACCT_CHAR (CHAR_TYPE_CD, ACCT_ID, EFFDT, CHAR_VAL) values ('CM_ADPAY', '8810000001', DATE '2020-01-01', 'N'),"
						+ " ('CM_ADPAY', '8810000001', DATE '2022-01-01', 'N')");
		String out = run("com.norritec.cm.domain.billing.businessService.CmPostAccountCharOnAdvPayment", "action=read", "ACCT_ID=8810000001",
				"sql=select EFFDT, CHAR_VAL from CI_ACCT_CHAR where ACCT_ID = '8810000001' order by EFFDT");
		assertTrue(out.endsWith("CHAR_FLD1=S\nEFFDT=2020-01-01 00:00:00 | CHAR_VAL=N\nEFFDT=2026-12-14 00:00:00 | CHAR_VAL=Y\n(2 rows)\n"), out);
	}

	/** A user update listing the user's role D1 but sending no DOR keeps the role's expiry date 2030-01-01. */
	@Test
	void updateWithoutDorKeepsTheRoleExpiry() throws Exception {
		execute("insert into SC_USER (USER_ID, FIRST_NAME, LAST_NAME, EMAIL_ADDR, ACCESS_GRP_CD) values ('USR881', 'Ravi', 'Kumar', 'ravi@example.com', 'AG4')",
				"insert into CI_DAR_USR (DAR_CD, USER_ID, EXPIRE_DT) values ('D1', 'USR881', DATE '2030-01-01')");
		String out = run(USER_PAGE, "action=change", "USER_ID=USR881", "FLD_VAL8=AG4", "list.dataAccessUser.0.DAR_CD=D1",
				"sql=select EXPIRE_DT from CI_DAR_USR where USER_ID = 'USR881'");
		assertTrue(out.endsWith("EXPIRE_DT=2030-01-01 00:00:00\n(1 row)\n"), out);
	}

	/** Stored zones X and Y, sent Y and Z: the user keeps Y and has Z in place of X. */
	@Test
	void zonesSentWithOneStoredValueKeepBothValues() throws Exception {
		execute("insert into SC_USER (USER_ID, FIRST_NAME, LAST_NAME, EMAIL_ADDR, ACCESS_GRP_CD) values ('USR882', 'Sita', 'Devi', 'sita@example.com', 'AG4')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('USR882', 'ZONE', 1, 'X'), ('USR882', 'ZONE', 2, 'Y')");
		String l = "list.userCharacteristic.";
		run(USER_PAGE, "action=change", "USER_ID=USR882", "FLD_VAL8=AG4", l + "0.CHAR_TYPE_CD=ZONE", l + "0.CHAR_VAL=Y", l + "1.CHAR_TYPE_CD=ZONE",
				l + "1.CHAR_VAL=Z");
		assertEquals("0\nSEQ_NUM=1 | CHAR_VAL=Z\nSEQ_NUM=2 | CHAR_VAL=Y\n(2 rows)\n",
				run("sql=select SEQ_NUM, CHAR_VAL from SC_USER_CHAR where USER_ID = 'USR882' order by SEQ_NUM"));
	}

	/** An account without completed bills fails the open consumer bill revision check. */
	@Test
	void accountWithoutBillsFailsTheBillRevisionCheck() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8810000002', 'MVVNL')");
		assertEquals("0\nCHAR_FLD1=F\n", run("com.norritec.cm.domain.billing.businessService.CmOpenConsumerBillRevValidations", "action=read", "ACCT_ID=8810000002"));
	}
}
