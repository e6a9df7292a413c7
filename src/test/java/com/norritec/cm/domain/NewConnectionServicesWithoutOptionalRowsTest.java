package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The new connection services on a case without TCON, an unknown characteristic type, an account without master SA, a response of IS_ERROR N and an order without customer class, through the runner. */
class NewConnectionServicesWithoutOptionalRowsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:newConnectionServicesWithoutOptionalRowsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		rows("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL'); insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NEWCON');"
				+ "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('NEWCON', 'OPEN', 10, 'INIT');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('TPHSE', 'ADV'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('APLOAD', 'ADV');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('DTLOAD', 'ADV'); insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('FEASBLE', 'ADV')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	private static void rows(String statements) throws Exception {
		execute(statements.split(";"));
	}

	/** A case with phase 3 and load 15 but no TCON characteristic is a non-DS case: FEASBLE and DTLOAD are written. */
	@Test
	void feasibilityOfCaseWithoutConsumerCategory() throws Exception {
		rows("insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('4400000001', 'NEWCON', 'OPEN');"
				+ "insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL, SRCH_CHAR_VAL) values ('TPHSE', '4400000001', 1, '3', '3');"
				+ "insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL, SRCH_CHAR_VAL) values ('APLOAD', '4400000001', 1, '15', '15')");
		String out = run("com.norritec.cm.domain.newConnection.businessService.CmGetFsbLdBs", "action=read", "CASE_ID=4400000001", "OUTMSG_ID=X1",
				"SUPPLYPHASE=3", "CONT_QTY=15", "REMARK=r", "DRT_LOAD_PERCENT=45", "FEASIBLE=Y",
				"sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL from CI_CASE_CHAR where CASE_ID = '4400000001' and CHAR_TYPE_CD in ('DTLOAD', 'FEASBLE') order by 1");
		assertTrue(out.endsWith("RESULT=SUCCESS\nCUST_ERROR=NO ERROR\nCHAR_TYPE_CD=DTLOAD | ADHOC_CHAR_VAL=45\nCHAR_TYPE_CD=FEASBLE | ADHOC_CHAR_VAL=Y\n(2 rows)\n"), out);
	}

	/** A case list row of a characteristic type that does not exist is reported as not found. */
	@Test
	void unknownCharacteristicTypeIsReported() throws Exception {
		rows("insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('4420000001', 'NEWCON', 'OPEN')");
		String out = run("com.norritec.cm.domain.newConnection.businessService.CmUpdcase", "action=change", "CASE_ID=4420000001",
				"list.CaseList.0.CHAR_TYPE_CD=NOSUCH", "list.CaseList.0.CHAR_VAL=1");
		assertTrue(out.endsWith("error: Message 95001-90813 [NOSUCH char type not found ]\n"), out);
	}

	/** The case's account has no master SA: no service point, and the seal page reads with an empty list. */
	@Test
	void accountWithoutMasterSaHasNoServicePoint() throws Exception {
		rows("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('4430000001', 'PVVNL'); insert into CI_CASE (CASE_ID, ACCT_ID) values ('4430000002', '4430000001')");
		assertEquals("0\nresult: null\n", run("com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl", "call=getSpIdUsingMasterSa",
				"arg0=4430000002"));
	}

	/** After a response for a case not found (FAIL), a response of IS_ERROR N for an existing case reports SUCCESS, not the earlier outcome. */
	@Test
	void responseWithoutErrorIsSuccess() throws Exception {
		rows("insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('4440000001', 'NEWCON', 'OPEN')");
		run("com.norritec.cm.domain.newConnection.businessService.CmUpdResponseBS", "action=change", "CASE_ID=4440000009", "OUTMSG_ID=M1", "SUCCESS=Y",
				"IS_ERROR=N", "ERROR_MSG= ");
		String out = run("com.norritec.cm.domain.newConnection.businessService.CmUpdResponseBS", "action=change", "CASE_ID=4440000001", "OUTMSG_ID=M1",
				"SUCCESS=Y", "IS_ERROR=N", "ERROR_MSG= ");
		assertTrue(out.endsWith("RESULT=SUCCESS\nCUST_ERROR=NO ERROR\n"), out);
	}

	/** An order changed without a customer class is refused with the missing customer class message. */
	@Test
	void orderWithoutCustomerClassIsRefused() throws Exception {
		rows("insert into CI_CAMPAIGN (CAMPAIGN_CD) values ('NEWCON'); insert into CI_PER (PER_ID) values ('4410000001');"
				+ "insert into CI_ENRL (ENRL_ID, CAMPAIGN_CD, CIS_DIVISION, PER_ID, START_DT, ACCT_INFO_FLG, PREM_INFO_FLG) values ('4410000002', 'NEWCON', 'PVVNL', '4410000001',"
				+ " DATE '2026-12-14', 'NEW', 'NEW')");
		String out = run("com.norritec.base.support.pagemaintenance.EntityPageMaintenance", "entity=Order", "action=change", "ENRL_ID=4410000002",
				"EMAILID=a@b.in");
		assertTrue(out.endsWith("error: Message 90002-13420 [Customer Class]\n"), out);
	}
}
