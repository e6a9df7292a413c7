/*
 * Seeds a prepaid SA (CMUSTYPE PREPAID, meter type 1PHSTSM, which the SMTS_PREPAID option lists)
 * with a completed bill, and a user with an e-mail address and a phone number. It then runs the
 * post-bill balance sync and the one-time password page with the WS user and password set as
 * system properties. It reads the outbound messages back from F1_OUTMSG, taking the username and
 * password out of each message's XML with regular expressions.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The user and password in the WS-Security header of outbound messages are the settings' values, through the runner. */
class WebServiceCredentialsFromSettingsTest {

	/**
	 * Runs once before the test, so the seeded rows and the database URL are in place when the
	 * runner starts.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:webServiceCredentialsFromSettingsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// ADJ_OTP_AUTH with OTPI=BOTH goes with the two notification messages, e-mail and SMS,
		// that the expected output holds.
		rows("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'); insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMUSTYPE', 'PRED');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'PRED');"
				+ "insert into CI_WFM (WFM_NAME) values ('SMTS_PREPAID');"
				+ "insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SMTS_PREPAID', 'SM1', 1, '1PHSTSM');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LT-PRE', 'E');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8810000001', 'NORTH');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('8810000011', '8810000001', 'NORTH', 'LT-PRE', '20', DATE '2026-01-01');"
				+ "insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('8810000011', 'CMUSTYPE', DATE '2026-01-01', 'PREPAID');"
				+ "insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('8810000021', 'C');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('8810000031', '8810000011', '8810000021');"
				+ "insert into CI_MTR (MTR_ID, MTR_TYPE_CD) values ('8810000041', '1PHSTSM');"
				+ "insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('8810000051', '8810000041');"
				+ "insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('8810000061', '8810000021', '8810000051');"
				+ "insert into CI_BILL (BILL_ID, ACCT_ID, OFFCYC_BGEN_ID, CRE_DTTM, COMPLETE_DTTM) values ('881000000081', '8810000001', ' ',"
				+ " TIMESTAMP '2026-12-01 10:00:00', TIMESTAMP '2026-12-01 10:00:00');"
				+ "insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG, END_DT) values ('881000000091', '881000000081', '8810000011', '50', DATE '2026-11-30');"
				+ "insert into SC_USER (USER_ID, EMAIL_ADDR) values ('OTPU88', 'u88@example.com');"
				+ "insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('OTPU88', 'USERPHNR', 1, '9888888888');"
				+ "insert into CI_WFM (WFM_NAME) values ('ADJ_OTP_AUTH');"
				+ "insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ADJ_OTP_AUTH', 'OTPI', 10, 'BOTH');"
				+ "insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ADJ_OTP_AUTH', 'OTPE', 20, '10')");
	}

	/**
	 * Only the datetime is cleared; the credential properties are cleared in the test itself.
	 */
	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/**
	 * Splits on every semicolon, so no statement here may hold one inside a literal.
	 */
	private static void rows(String statements) throws Exception {
		execute(statements.split(";"));
	}

	/** The prepaid post-bill sync and the one-time password's SMS and e-mail send the user and password set for their service. */
	@Test
	void sentHeadersCarryTheConfiguredUserAndPassword() throws Exception {
		// The credentials are set only around the two runs and cleared in finally, so they do not
		// reach later tests even if a run throws. The messages are stored rows, so the query after
		// clearing still sees what was sent.
		System.setProperty("prepaid.ws.user", "prepaidsync");
		System.setProperty("prepaid.ws.password", "Pre-8812");
		System.setProperty("notify.ws.user", "notifier");
		System.setProperty("notify.ws.password", "Ntf-8813");
		try {
			// p0=N and the bill 881000000081 drive the sync; the OTP page is read for user OTPU88.
			run("com.norritec.cm.domain.util.CmSyncAcctBalPostBill_Impl", "p0=N", "setBill=881000000081");
			run("com.norritec.cm.domain.adjustments.CmOneTimePassGenerator", "action=read", "USER_ID=OTPU88");
		} finally {
			System.clearProperty("prepaid.ws.user");
			System.clearProperty("prepaid.ws.password");
			System.clearProperty("notify.ws.user");
			System.clearProperty("notify.ws.password");
		}
		// (?s) lets . cross line breaks, and each regexp_replace swaps the whole XML for its
		// captured group. The greedy .* keeps the last match if a tag repeats. Rows are ordered by
		// message type, so CMPREPAYSYNC comes before CM_EMAIL and CM_SMS, and exactly three
		// messages must exist.
		assertEquals("0\nT=CMPREPAYSYNC | U=prepaidsync | P=Pre-8812\nT=CM_EMAIL | U=notifier | P=Ntf-8813\nT=CM_SMS | U=notifier | P=Ntf-8813\n(3 rows)\n",
				run("sql=select OUTMSG_TYPE_CD T, regexp_replace(XML_SOURCE, '(?s).*<wsse:Username>(.*)</wsse:Username>.*', '\\1') U, "
						+ "regexp_replace(XML_SOURCE, '(?s).*PasswordText\">(.*)</wsse:Password>.*', '\\1') P from F1_OUTMSG order by 1"));
	}
}
