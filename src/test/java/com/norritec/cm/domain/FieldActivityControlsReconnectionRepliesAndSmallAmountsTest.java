/*
 * Each test inserts the rows one case algorithm reads, runs that algorithm by class name through
 * the BatchModeTest runner with setCase, and compares the runner's text, which in the expected
 * strings begins with 0 or with 1 and an error line. Some runs pass a sql= argument, and its query
 * rows follow in the output. The @BeforeAll rows hold the service type, the D1/LT agreement type
 * and case type NC with its PENDING status, and every test's case row uses them. Each test keeps
 * its own id range (751…, 752…, 753…), so its rows don't collide with the others in the shared
 * in-memory database. The reconnection test also starts a local HTTP server and points
 * host.outbound.url at it only for the length of its run.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Case algorithms on their rows: a field activity for a service point without a field service control, a smart meter
 * reconnection whose receiving system fails, and a default amount below one.
 */
class FieldActivityControlsReconnectionRepliesAndSmallAmountsTest {

	/**
	 * Runs once for the class, so the rows inserted here are shared by all three tests and are
	 * never removed between them.
	 */
	@BeforeAll
	static void database() throws Exception {
		// Set before the first execute, so the inserts and every later run of this class go to its
		// own in-memory H2 database.
		System.setProperty("host.db.url", "jdbc:h2:mem:fieldActivityControlsReconnectionRepliesAndSmallAmountsTest");
		// Agreement type LT in division D1 and case type NC with status PENDING are the rows each
		// test's agreement and case point to.
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('D1', 'LT', 'E', ' ')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NC')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('NC', 'PENDING')");
	}

	/** No control for the point's type, area and activity type: the required-control error, no activity without a dispatch group. */
	@Test
	void activityWithoutAFieldServiceControlIsRefused() throws Exception {
		// An active agreement ('20') links the account to point 7510000021 of type SPT, placed in
		// area OA1 for class FSC, and NEWCON belongs to FSC; no CI_FS_CNTL row and no dispatch
		// group are inserted.
		execute("insert into CI_ACCT (ACCT_ID) values ('7510000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7510000011', '7510000001', 'D1', 'LT', '20')",
				"insert into CI_SP_TYPE (SP_TYPE_CD) values ('SPT')", "insert into CI_SP (SP_ID, SP_TYPE_CD) values ('7510000021', 'SPT')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('7510000031', '7510000011', '7510000021')",
				"insert into CI_FS_CL (FS_CL_CD) values ('FSC')", "insert into CI_OP_AREA (OP_AREA_CD) values ('OA1')",
				"insert into CI_SP_OP_AREA (SP_ID, FS_CL_CD, OP_AREA_CD) values ('7510000021', 'FSC', 'OA1')",
				"insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('NEWCON', 'FSC')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7510000041', 'NC', 'PENDING', '7510000001')");
		// p0 and p1 carry the class FSC and the activity type NEWCON, and the expected error names
		// the point id and NEWCON.
		assertEquals("1\nerror: Message 90000-90352 [7510000021, NEWCON]\n",
				run("com.norritec.cm.domain.admin.caseType.CmFieldActivityCreationCaseEnter_Impl", "p0=FSC", "p1=NEWCON", "setCase=7510000041"));
		// A zero count shows the error left no field activity row behind.
		assertEquals("0\nN=0\n(1 row)\n", run("sql=select count(*) N from CI_FA"));
	}

	/** The receiving system answers 503: the reconnection case gets the bad-request error instead of passing as done. */
	@Test
	void failedReconnectionCallStopsTheCase() throws Exception {
		// The sync row ties badge BDG1 and account 7520000001 to the case, with SYNC_STATUS I.
		execute("insert into CI_ACCT (ACCT_ID) values ('7520000001')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7520000041', 'NC', 'PENDING', '7520000001')",
				"insert into CM_SMPOSTPAID_RECONN_SYNC (OUTMSG_ID, BADGENUMBER, TRANS_ID, USER_ID, ACCTID, CASE_ID, SYNC_STATUS) "
						+ "values ('OM1', 'BDG1', 'T1', 'U1', '7520000001', '7520000041', 'I')");
		HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		down.createContext("/", exchange -> {
			// A length of -1 sends the 503 status with no response body.
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		down.start();
		// The property is cleared in the finally block, so no later test sees this server's
		// address, even if the assertion fails.
		System.setProperty("host.outbound.url", "http://127.0.0.1:" + down.getAddress().getPort() + "/");
		try {
			assertEquals("1\nerror: Message 90000-99710\n",
					run("com.norritec.cm.domain.admin.caseType.CmHitWebServiceSmartMeterPostPaidAlgoComp_Impl", "setCase=7520000041"));
		} finally {
			System.clearProperty("host.outbound.url");
			// stop(0) closes the server without waiting for open exchanges.
			down.stop(0);
		}
	}

	/** An outstanding amount of 0.50 is greater than zero: it is stored on the case, not refused. */
	@Test
	void outstandingAmountBelowOneIsStored() throws Exception {
		// One financial transaction of 0.50 sits on the account's active agreement, and DEFAMTS3
		// is the characteristic type passed as p0.
		execute("insert into CI_ACCT (ACCT_ID) values ('7530000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7530000011', '7530000001', 'D1', 'LT', '20')",
				"insert into CI_FT (FT_ID, SA_ID, CUR_AMT, FT_TYPE_FLG, BILL_ID) values ('7530000021', '7530000011', 0.50, 'BS', '7530000031')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('DEFAMTS3', 'ADV')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7530000041', 'NC', 'PENDING', '7530000001')");
		String out = run("com.norritec.cm.domain.admin.caseType.CmGetDefaultAmt_Impl", "p0=DEFAMTS3", "setCase=7530000041",
				"sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL from CI_CASE_CHAR where CASE_ID = '7530000041'");
		// The leading 0 shows no error, and the stored value keeps both decimals (0.50) rather
		// than being refused or rounded.
		assertTrue(out.startsWith("0\n") && out.endsWith("CHAR_TYPE_CD=DEFAMTS3 | ADHOC_CHAR_VAL=0.50\n(1 row)\n"), out);
	}
}
