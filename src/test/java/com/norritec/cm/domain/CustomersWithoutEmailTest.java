package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A customer with no email address recorded: the case's email check takes its without-mail status, and the
 * communication details flag the email as missing.
 */
class CustomersWithoutEmailTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:customersWithoutEmailTest");
		execute("insert into CI_PER (PER_ID, EMAILID) values ('8890000001', null)",
				"insert into CI_ACCT (ACCT_ID) values ('8890000001')",
				"insert into CI_ACCT_PER (ACCT_ID, PER_ID, MAIN_CUST_SW) values ('8890000001', '8890000001', 'Y')",
				"insert into CI_CASE (CASE_ID, PER_ID, ACCT_ID) values ('8890000001', '8890000001', '8890000001')");
	}

	/** The case of a person without an email goes on to the status for no mail. */
	@Test
	void aCaseWithoutEmailTakesItsNoMailStatus() throws Exception {
		assertEquals("0\ngetNextCaseStatus=NOMAIL\ngetNextTransCondition=null\ngetShouldAutoTransition=null\nwarning: Message 90000-2\n",
				run("com.norritec.cm.domain.ccc.caseType.CmCheckEmailForC_Impl", "p0=WMAIL", "p1=90000", "p2=1", "p3=NOMAIL", "p4=2",
						"setCase=8890000001"));
	}

	/** The main customer without an email gets the email flag N. */
	@Test
	void aMainCustomerWithoutEmailIsFlaggedN() throws Exception {
		assertEquals("0\nENTITY_NAME=null\nEMAIL_FLAG=N\nFAX_FLAG=N\n",
				run("com.norritec.cm.domain.ccc.interfaces.CmGetConsumerCommunicationDet", "action=read", "ACCT_ID=8890000001"));
	}
}
