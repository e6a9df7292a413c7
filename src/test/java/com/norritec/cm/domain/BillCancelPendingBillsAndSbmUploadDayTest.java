package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A queued bill whose one segment has no register reads is cancelled, a pending bill created during the process date is
 * handled that day, and an SBM header uploaded at midnight or in the day's last second is picked up on its upload day.
 */
class BillCancelPendingBillsAndSbmUploadDayTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:billCancelPendingBillsAndSbmUploadDayTest");
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		execute("insert into CI_BILL_CAN_RSN (BILL_CAN_RSN_CD) values ('MASS')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** The bill's only segment, of a service without meter reads, is cancelled and its queue row marked done. */
	@Test
	void aSegmentWithoutRegisterReadsIsCancelled() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('4870000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('4870000011', '4870000001', '20')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG, OFFCYC_BGEN_ID) values ('487000000021', '4870000001', DATE '2026-12-01', 'C', ' ')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, START_DT, END_DT, BSEG_STAT_FLG) values"
						+ " ('487000000031', '4870000011', '487000000021', DATE '2026-11-01', DATE '2026-12-01', '50')",
				"insert into CM_CANCEL_BILL (BILL_ID, STATUS) values ('487000000021', 'P')");
		String out = run("com.norritec.cm.domain.batch.CmBillCancelBatch", "processDate=2026-12-14",
				"sql=select B.BSEG_STAT_FLG, C.STATUS from CI_BSEG B, CM_CANCEL_BILL C where B.BSEG_ID = '487000000031'");
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\nBSEG_STAT_FLG=60 | STATUS=C\n(1 row)\n", out);
	}

	/** A pending bill without segments created at 10:30 on the process date is deleted in that day's run. */
	@Test
	void aPendingBillCreatedDuringTheProcessDateIsHandled() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('4860000001')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, CRE_DTTM) values ('486000000011', '4860000001', 'P', TIMESTAMP '2026-12-14 10:30:00')");
		String out = run("com.norritec.cm.domain.batch.CmChangeBillStatus", "processDate=2026-12-14",
				"sql=select BILL_ID from CI_BILL where BILL_ID = '486000000011'");
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\n(0 rows)\n", out);
	}

	/** Headers uploaded at 00:00:00 and 23:59:59.5 on the 14th are that day's; one at the 15th's midnight is not. */
	@Test
	void headersUploadedAtTheDaysEdgesBelongToThatDay() throws Exception {
		String[][] headers = { { "SBMA", "2026-12-14 00:00:00" }, { "SBMB", "2026-12-14 23:59:59.5" }, { "SBMC", "2026-12-15 00:00:00" } };
		for (String[] h : headers) {
			execute("insert into CM_SBM_HDR (SBM_BILL_ID, ACCT_ID, UPLOAD_DTTM, SBM_BILL_DTTM) values ('" + h[0] + "', '4880000001', TIMESTAMP '" + h[1]
					+ "', TIMESTAMP '2026-12-13 09:00:00')", "insert into CM_SBM_BILL_DTL (SBM_BILL_ID, STATUS_SBM_FLG) values ('" + h[0] + "', 'P')",
					"insert into CM_SBM_MTR_HDR (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, STATUS_SBM_FLG) values ('" + h[0] + "', 'M', 1, 'I')");
		}
		String out = run("com.norritec.cm.domain.batch.CmAlternateBillingForSBM2", "processDate=2026-12-14");
		assertEquals("batch run 1: 2 units processed, 2 committed, 0 in error", out.split("\n")[1], out);
	}
}
