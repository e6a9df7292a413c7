package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A binder's bill send before any read, the error download headers listed on the first day of their window, and the processing option a
 * binder reads from its own feature configuration, each page service run through the runner on its rows.
 */
class BinderSendErrorWindowsAndProcessOptionsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:binderSendErrorWindowsAndProcessOptionsTest");
		execute("insert into SC_USER (USER_ID, FIRST_NAME) values ('SYSUSER', 'Ram')");
	}

	/**
	 * Binder S1 has a pre-audit check in PRPA and no read yet: the latest read date is empty, so an issue date after the check's is
	 * accepted and the check moves to bill send (BLSN).
	 */
	@Test
	void billSendOfABinderWithoutReadsMovesItToBillSend() throws Exception {
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('S1')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BINDER_STATUS, BINDER_INIT_DTTM, ISSUE_DATE, WIN_START_DT, WIN_END_DT, BILL_CYC_CD, SP_ID) values"
						+ " ('S10000000001', 'PRPA', DATE '2026-12-01', DATE '2026-12-05', DATE '2026-12-01', DATE '2026-12-10', 'S1', '8100000001')");
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.businessService.CmPreAdtBillSend", "action=read", "BINDER_ID=S1",
				"SDO_ID=8100000001", "ISSUE_DATE=2026-12-09", "sql=select BINDER_STATUS, ISSUE_DATE from CM_CHK_PRADT where PRE_CHK_ID = 'S10000000001'");
		assertTrue(out.endsWith("BINDER_STATUS=BLSN | ISSUE_DATE=2026-12-09 00:00:00\n(1 row)\n"), out);
	}

	/**
	 * The ERROR download header of binder E1 has a window that starts today: it is listed for the bill cycle, alone and with its SDO.
	 */
	@Test
	void errorBinderListHoldsAHeaderOnTheFirstDayOfItsWindow() throws Exception {
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('E1')", "insert into CI_SP (SP_ID) values ('8200000001')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_TYPE, SDO_ID) values ('E1', 'MAN', '8200000001')",
				"insert into CM_MR_DWN_HDR (DWNLD_ID, BILL_CYC_CD, WIN_START_DT, WIN_END_DT, OUTMSG_ID, DWNLD_STATUS) values"
						+ " ('E10000000001', 'E1', CURRENT_DATE, CURRENT_DATE + 5, '820000000001', 'E')");
		String service = "com.norritec.cm.domain.metering.meterReads.preAudit.businessService.CmInitiateErrorBinderBusinessService";
		String out = run(service, "action=read", "BILL_CYC_CD=E1", "PRE_INI_BIND_SW=N");
		assertTrue(out.contains("list.CMINITIATEBINDERLIST.0.DWNLD_ID=E10000000001\n"), out);
		out = run(service, "action=read", "BILL_CYC_CD=E1", "SDO_ID=8200000001", "PRE_INI_BIND_SW=N");
		assertTrue(out.contains("list.CMINITIATEBINDERLIST.0.DWNLD_ID=E10000000001\n"), out);
	}

	/**
	 * Another feature configuration also has a BP option (BATCH); BINDPROCFEA's own is POLL, so the binder is recorded for pickup.
	 */
	@Test
	void binderProcessingReadsItsOwnFeatureOption() throws Exception {
		execute("insert into CI_WFM (WFM_NAME) values ('AAOTHER'), ('BINDPROCFEA')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('AAOTHER', 'BP', 1, 'BATCH'), ('BINDPROCFEA', 'BP', 1, 'POLL')");
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.businessService.CmCallBindBS", "action=change",
				"list.binderInfoList.0.BINDER_ID=B1", "list.binderInfoList.0.OUTMSG_ID=830000000001", "list.binderInfoList.0.PRECHKID=B10000000001",
				"sql=select BINDER_ID, PRECHK_ID, STATUS from CM_INIT_BINDERS_PROCESS");
		assertTrue(out.endsWith("BINDER_ID=B1 | PRECHK_ID=B10000000001 | STATUS=P\n(1 row)\n"), out);
	}
}
