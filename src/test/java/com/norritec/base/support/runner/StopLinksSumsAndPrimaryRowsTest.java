package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A stop's field activity on the agreement's service point link, a text sum over no rows, a page whose own fields are its entity's. */
class StopLinksSumsAndPrimaryRowsTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:stopLinksSumsAndPrimaryRowsTest");
	}

	/** CmCACSAInitiateStop_Impl: the stop's pending PDCO activity is found on the link and its id written on the case. */
	@Test
	void theStopsActivityIsWrittenOnTheCase() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('FAID', 'FKV')", "merge into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('D1', 'LT-DOM', 'E', 'N')",
				"insert into CI_FA_TYPE (FA_TYPE_CD) values ('PDCO')", "insert into CI_SPTY_STOP_FATY (SP_TYPE_CD, FA_TYPE_CD) values ('E-RES', 'PDCO')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1000000681', 'D1')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('2000000681', '1000000681', 'D1', 'LT-DOM', '20',"
						+ " DATE '2026-01-01')",
				"insert into CI_SP (SP_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('3000000681', 'E-RES', 'C')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG, START_DTTM) values ('4000000681', '2000000681', '3000000681', 100, '+',"
						+ " TIMESTAMP '2026-01-01 00:00:00')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CMDISC')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CMDISC', 'STOP')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('C1', '1000000681', 'CMDISC', 'STOP')");

		String out = run("com.norritec.cm.domain.cac.algorithm.CmCACSAInitiateStop_Impl", "p0=A", "p1=B", "p2=C", "p3=FAID", "p4=PDCO", "setCase=C1",
				"sql=select F.FA_TYPE_CD, C.CHAR_TYPE_CD from CI_CASE_CHAR C, CI_FA F where C.CASE_ID = 'C1' and F.FA_ID = C.CHAR_VAL_FK1");
		assertTrue(out.endsWith("FA_TYPE_CD=PDCO | CHAR_TYPE_CD=FAID\n(1 row)\n"), out);

		// a link that holds a pending PDCO already gets no second one: that one is written on the case
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1000000682', 'D1')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('2000000682', '1000000682', 'D1', 'LT-DOM', '20',"
						+ " DATE '2026-01-01')",
				"insert into CI_SP (SP_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('3000000682', 'E-RES', 'C')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG, START_DTTM) values ('4000000682', '2000000682', '3000000682', 100, '+',"
						+ " TIMESTAMP '2026-01-01 00:00:00')",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID, FA_STATUS_FLG) values ('FA00000002', 'PDCO', '3000000682', 'P')",
				"insert into CI_SA_SP_FA (SA_SP_ID, FA_ID) values ('4000000682', 'FA00000002')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('C2', '1000000682', 'CMDISC', 'STOP')");
		out = run("com.norritec.cm.domain.cac.algorithm.CmCACSAInitiateStop_Impl", "p0=A", "p1=B", "p2=C", "p3=FAID", "p4=PDCO", "setCase=C2",
				"sql=select CHAR_VAL_FK1 from CI_CASE_CHAR where CASE_ID = 'C2'");
		assertTrue(out.endsWith("CHAR_VAL_FK1=FA00000002\n(1 row)\n"), out);
	}

	/** getWIPLoad of a DT with no open case: the sum of the TOTLOAD texts is none, taken as 0. */
	@Test
	void theLoadOfADtWithoutOpenCasesIsZero() throws Exception {
		String out = run("com.norritec.cm.domain.newConnection.CmCommonBusinessComp_Impl", "call=getWIPLoad", "arg0=DT9");
		assertTrue(out.startsWith("0\n") && out.endsWith("result: 0\n"), out);
	}

	/** The meter replicator's page (its own fields the configuration's) is changed with the configuration as its primary row. */
	@Test
	void theMeterReplicatorChangesItsConfiguration() throws Exception {
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PSTK_LOC', 'FKV')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('SYSUSER', 'PSTK_LOC', 1, '12346-WH')",
				"insert into CI_STK_LOC (STK_LOC_CD) values ('12346-WH')", "insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('KWHTOU')",
				"insert into CI_MTR (MTR_ID, MTR_STATUS_FLG) values ('M100000001', 'A')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD, EFF_DTTM) values ('MC00000001', 'M100000001', 'KWHTOU',"
						+ " TIMESTAMP '2026-01-01 00:00:00')");

		String out = run("com.norritec.base.support.pagemaintenance.EntityPageMaintenance", "entity=MeterConfiguration", "page=CmMeterReplicaMaintExt",
				"action=change", "MTR_CONFIG_ID=MC00000001", "EFF_DTTM=2026-03-01-00.00.00", "STK_LOC_CD=12346-WH",
				"sql=select EFF_DTTM, VERSION from CI_MTR_CONFIG");
		assertTrue(out.startsWith("0\n") && out.endsWith("EFF_DTTM=2026-03-01 00:00:00 | VERSION=2\n(1 row)\n"), out);
	}
}
