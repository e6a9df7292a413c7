package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A message that MessageRepository fills with its caller's values is raised with them, through the runner. */
class MessageValuesHandedOnTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:messageValuesHandedOnTest");
	}

	/** The reconnection payment check on an account owing 1350 (a stopped agreement's frozen billed FT) raises the pending amount error with 1350. */
	@Test
	void thePendingAmountErrorCarriesTheAmount() throws Exception {
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_CUST_CL (CUST_CL_CD) values ('DOM')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')",
				"insert into CI_PREM (PREM_ID) values ('7300000004')", "insert into CI_PER (PER_ID) values ('7300000003')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CUST_CL_CD, MAILING_PREM_ID) values ('7300000001', 'PVVNL', 'DOM', '7300000004')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW, BILL_RTE_TYPE_CD) values ('7300000003', '7300000001', 'Y', 'POSTAL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7300000002', '7300000001', 'PVVNL', 'LT-DOM', '70')",
				"insert into CI_FT (FT_ID, SA_ID, BILL_ID, FT_TYPE_FLG, CUR_AMT, FREEZE_SW, REDUNDANT_SW) values ('730000000005', '7300000002', '730000000006', 'BS', 1350, 'Y', 'N')",
				"insert into CI_CASE (CASE_ID, ACCT_ID) values ('7300000009', '7300000001')");
		assertEquals("1\nerror: Message 90000-90333 [1350]\n", run("com.norritec.cm.domain.admin.caseType.CmRcPayCheck_Impl", "setCase=7300000009"));
	}
}
