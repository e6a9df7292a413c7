package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** New connection loads, the stop of a master agreement, and the remark of a staged application whose script fails, run through the runner. */
class NewConnectionLoadsStopsAndRemarksTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:newConnectionLoadsStopsAndRemarksTest");
		System.setProperty("host.system.datetime", "2026-12-14-12.00.00");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/**
	 * CmCommonBusinessComp_Impl: an open case with three log entries adds its TOTLOAD once to the DT's work-in-progress load, the
	 * latest effective date of an agreement's characteristic is a date (none without one), and 100 KVA are 90 KW.
	 */
	@Test
	void theLoadsOfTheNewConnectionComponentAreExact() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('DTGIS', 'ADV'), ('TOTLOAD', 'ADV'), ('SANCKW', 'ADV')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-NC')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-NC', 'PENDING', 'INIT')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG) values ('C100000001', '1000000001', 'CM-NC', 'PENDING', 'OPEN')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('DTGIS', 'C100000001', 1, 'DT1'), ('TOTLOAD', 'C100000001', 1, '5')",
				"insert into CI_CASE_LOG (CASE_ID, SEQNO, CASE_LOG_TYPE_FLG) values ('C100000001', 1, 'CREA'), ('C100000001', 2, 'TRAN'), ('C100000001', 3, 'TRAN')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('2000000001', 'SANCKW', DATE '2026-01-01', '5'),"
						+ " ('2000000001', 'SANCKW', DATE '2026-06-01', '7')");

		String out = run("com.norritec.cm.domain.newConnection.CmCommonBusinessComp_Impl", "call.1=getWIPLoad", "call.1.arg0=DT1",
				"call.2=getLatestEffectiveSACharQuery", "call.2.arg0=2000000001", "call.2.arg1=SANCKW", "call.3=getLatestEffectiveSACharQuery",
				"call.3.arg0=2000000009", "call.3.arg1=SANCKW", "call.4=convertKVAToKW", "call.4.arg0=100");
		assertTrue(out.startsWith("0\n") && out.contains("call.1 getWIPLoad: 5\n") && out.contains("call.2 getLatestEffectiveSACharQuery: 2026-06-01\n")
				&& out.contains("call.3 getLatestEffectiveSACharQuery: null\n") && out.endsWith("call.4 convertKVAToKW: 90.0\n"), out);
	}

	/**
	 * CM_StopSubSaAndSAGenFinalBill: the master agreement ends on the process date asked for, and the stop date-time is written on
	 * its own link to the service point, not on the link of an older agreement there.
	 */
	@Test
	void aMasterAgreementStopsOnTheProcessDateOnItsOwnLink() throws Exception {
		execute("insert into CI_SA (SA_ID, ACCT_ID, SA_TYPE_CD, CIS_DIVISION, SA_STATUS_FLG) values ('2000000010', '1000000010', 'LT-DOM', 'D1', '70'),"
				+ " ('2000000011', '1000000010', 'LT-DOM', 'D1', '20')", "insert into CI_SP (SP_ID) values ('3000000010')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG, STOP_DTTM) values ('4000000010', '2000000010', '3000000010', 100, '+',"
						+ " TIMESTAMP '2025-05-01 00:00:00')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG) values ('4000000011', '2000000011', '3000000010', 100, '+')");

		String out = run("com.norritec.cm.domain.newConnection.CM_StopSubSaAndSAGenFinalBill", "action=read", "ACTION=stopSaAndSubSa", "ACCT_ID=1000000010",
				"SA_ID=2000000011", "SP_ID=3000000010", "PROCESS_DTTM=2026-11-20-10.00.00",
				"sql=select S.SA_ID, S.SA_STATUS_FLG, S.END_DT, P.STOP_DTTM from CI_SA S join CI_SA_SP P on P.SA_ID = S.SA_ID where S.ACCT_ID = '1000000010' order by 1");
		assertTrue(out.startsWith("0\n") && out.endsWith("SA_ID=2000000010 | SA_STATUS_FLG=70 | END_DT=null | STOP_DTTM=2025-05-01 00:00:00\n"
				+ "SA_ID=2000000011 | SA_STATUS_FLG=40 | END_DT=2026-11-20 00:00:00 | STOP_DTTM=2026-11-20 10:00:00\n(2 rows)\n"), out);
	}

	/**
	 * CmReconcilngNewConnectionRecords and CmInvokingSS: a staged application whose script fails with a one-line message gets that
	 * message as its remark, and the unit is not in error.
	 */
	@Test
	void aStagedApplicationWhoseScriptFailsGetsItsRemark() throws Exception {
		execute("insert into CM_NC_MOB_STG (APP_ID, STATUS, WSS_STATUS, USER_ID) values ('APP-1', 'P', 'Y', 'SYSUSER')");
		String out = run("com.norritec.cm.domain.newConnection.CmReconcilngNewConnectionRecords", "status=P",
				"sql=select REMARKS from CM_NC_MOB_STG where APP_ID = 'APP-1'");
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error\n")
				&& out.endsWith("REMARKS=Adding text to an XML document must not be null\n(1 row)\n"), out);

		execute("insert into CM_NC_MOB_STG (APP_ID, STATUS, WSS_STATUS, USER_ID) values ('APP-2', 'Q', 'Y', 'SYSUSER')");
		out = run("com.norritec.cm.domain.newConnection.CmInvokingSS", "serviceScriptName=CmPopNcMobStg", "status=Q",
				"sql=select REMARKS from CM_NC_MOB_STG where APP_ID = 'APP-2'");
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error\n") && out.contains("REMARKS=Cannot invoke \"String.trim()\""), out);
	}
}
