package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A case without an account, an account id that names no account, and an account without a master agreement, through the runner. */
class CasesAndAccountsNotFoundTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:casesAndAccountsNotFoundTest");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')");
	}

	/** Two open load change cases, one of them a person's without an account: both are expired. */
	@Test
	void theExpiryJobClosesACaseWithoutAnAccountToo() throws Exception {
		execute("insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('WSS_LOAD_ENH', 'PENDING', 'OPEN'),"
				+ " ('WSS_LOAD_ENH', 'EXPIRED', 'FINL')", "insert into CI_ACCT (ACCT_ID) values ('1000000001')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('6000000001', 'WSS_LOAD_ENH', 'PENDING', 'OPEN',"
						+ " '1000000001')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, PER_ID) values ('6000000002', 'WSS_LOAD_ENH', 'PENDING', 'OPEN',"
						+ " '3000000001')");
		String out = run("com.norritec.cm.domain.wssLoadEnhancement.batch.CmSetWSSCaseClosedMonthExpired", "caseType=WSS_LOAD_ENH",
				"sql=select CASE_ID, CASE_STATUS_CD, CASE_COND_FLG from CI_CASE where CASE_TYPE_CD = 'WSS_LOAD_ENH' order by 1");
		assertEquals("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\nCASE_ID=6000000001 | CASE_STATUS_CD=EXPIRED | CASE_COND_FLG=CLSD\n"
				+ "CASE_ID=6000000002 | CASE_STATUS_CD=EXPIRED | CASE_COND_FLG=CLSD\n(2 rows)\n", out);
	}

	/** A complaint for an account id that no account holds is refused with the account message. */
	@Test
	void aComplaintForAnUnknownAccountIsRefused() throws Exception {
		assertEquals("1\nerror: Message 90002-10223\n", run("com.norritec.cm.domain.billing.CmCreateComplaintRequestCC", "action=read",
				"ACCT_ID=1000000009", "CC_CL_CD=CMP", "CC_TYPE_CD=BILL", "DESCR254=No bill received"));
	}

	/** The final bill of a case whose account has no master agreement is refused with the no master agreement message. */
	@Test
	void theFinalBillOfAnAccountWithoutAMasterAgreementIsRefused() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('1000000005')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('6000000005', 'NC', 'PENDING', '1000000005')");
		assertEquals("1\nerror: Message 90002-17003 [1000000005]\n",
				run("com.norritec.cm.domain.billing.algorithm.CmFinalBillGeration_Impl", "setCase=6000000005"));
	}
}
