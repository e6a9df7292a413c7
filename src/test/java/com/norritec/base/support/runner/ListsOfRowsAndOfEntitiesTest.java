package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Page lists whose rows are not the root's children: a list of each row of another list, a root list of grandchildren, a row
 * of the child whose own key it holds, and a page whose rows are the entities themselves.
 */
class ListsOfRowsAndOfEntitiesTest {

	private static final String PAGE = "com.norritec.base.support.pagemaintenance.EntityPageMaintenance";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:listsOfRowsAndOfEntitiesTest");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('METERID', 'FKV')",
				"insert into CM_SBM_HDR (SBM_BILL_ID) values ('SB1'), ('SB2')",
				"insert into CM_SBM_MTR_HDR (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID) values ('SB1', 'M1', 1), ('SB1', 'M2', 2), ('SB2', 'M3', 3)",
				"insert into CM_SBM_MTR_DTL (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, SEQ_NO, CUR_MR) values ('SB1', 'M1', 1, 1, 220), ('SB1', 'M1', 1, 2, 240),"
						+ " ('SB1', 'M2', 2, 1, 130)");
	}

	/** CmSpotBillingMachineMaintenance: the meter details are a list of each meter header row, as its hooks take them. */
	@Test
	void meterDetailsAreReadInEachMeterHeaderRow() throws Exception {
		String out = run("com.norritec.cm.domain.spotBillingMachine.CmSpotBillingMachineMaintenance", "action=read", "SBM_BILL_ID=SB1");
		assertTrue(out.startsWith("0\n") && out.contains("list.CM_SBM_MTR_HDRS.0.list.CM_SBM_MTR_DTLS.1.CUR_MR=240\n")
				&& out.contains("list.CM_SBM_MTR_HDRS.1.list.CM_SBM_MTR_DTLS.0.CUR_MR=130\n") && !out.contains("\nlist.CM_SBM_MTR_DTLS"), out);
	}

	/** spotBillingMachineClass: its root list of meter details holds the details of every meter header, each saved under its header. */
	@Test
	void aRootListOfGrandchildrenJoinsTheChildWhoseKeyItsRowsHold() throws Exception {
		assertTrue(run("com.norritec.cm.domain.spotBillingMachine.spotBillingMachineClass", "action=change", "SBM_BILL_ID=SB2",
				"list.CM_SBM_MTR_DTLS.0.MTR_BDG_NO=M3", "list.CM_SBM_MTR_DTLS.0.SBM_MR_ID=3", "list.CM_SBM_MTR_DTLS.0.SEQ_NO=1",
				"list.CM_SBM_MTR_DTLS.0.CUR_MR=70").startsWith("0\n"));
		String out = run("com.norritec.cm.domain.spotBillingMachine.spotBillingMachineClass", "action=read", "SBM_BILL_ID=SB1");
		assertTrue(out.startsWith("0\n") && out.contains("list.CM_SBM_MTR_DTLS.2.CUR_MR=130\n") && out.contains("list.CM_SBM_MTR_HDRS.1.MTR_BDG_NO=M2\n"), out);
		assertTrue(run("sql=select CUR_MR from CM_SBM_MTR_DTL where MTR_BDG_NO = 'M3'").endsWith("CUR_MR=70\n(1 row)\n"));
	}

	/** A new item location history row is a history (keyed as the page names it); transferred meter rows holding only the location's key are no characteristics. */
	@Test
	void aRowJoinsTheChildWhoseOwnKeyItHolds() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PSTK_LOC', 'FKV')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('SYSUSER', 'PSTK_LOC', 1, 'L1')",
				"insert into CI_STK_LOC (STK_LOC_CD, PARENT_STK_LOC_CD) values ('L1', null), ('L2', 'L1')",
				"insert into CI_MTR (MTR_ID, MTR_STATUS_FLG) values ('M100000001', 'A')",
				"insert into CI_ITEM (ITEM_ID, ITEM_STATUS_FLG, BADGE_NBR) values ('I100000001', 'A', '701')");
		String out = run(PAGE, "entity=Item", "action=change", "ITEM_ID=I100000001", "list.ITEM_LOC_HIST.0.actionFlag=A", "list.ITEM_LOC_HIST.0.STK_LOC_CD=L1",
				"list.ITEM_LOC_HIST.0.LOC_DTTM=2026-12-10-10.00.00", "sql=select ITEM_ID, STK_LOC_CD from CI_ITEM_LOC_HIS");
		assertTrue(out.startsWith("0\n") && out.endsWith("ITEM_ID=I100000001 | STK_LOC_CD=L1\n(1 row)\n"), out);
		out = run(PAGE, "entity=StockLocation", "action=change", "STK_LOC_CD=L2", "XFER_MTR_SW=Y", "MXFER_STK_LOC_CD=L2", "list.INV_MTR.0.MTR_ID=M100000001",
				"list.INV_MTR.0.XFER_INV_SW=Y", "list.INV_MTR.0.STK_LOC_CD=L2", "sql=select count(*) N from CI_STK_LOC_CHAR");
		assertTrue(out.startsWith("0\n") && out.endsWith("N=0\n(1 row)\n"), out);
	}

	/** CmDispatchFieldActivitesMaintExt: each ticked row is its field activity; one lacking its meter characteristic, one over the group's level, are refused. */
	@Test
	void aDispatchsRowsAreItsFieldActivities() throws Exception {
		execute("insert into SC_USER_GROUP (USR_GRP_ID) values ('G1')", "insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('G1', 'SYSUSER')",
				"insert into SC_APP_SERVICE (APP_SVC_ID) values ('CILODFAP')", "insert into CI_FS_CL (FS_CL_CD) values ('FS1')",
				"insert into CI_USR_GRP_SC (USR_GRP_ID, APP_SVC_ID, SC_TYPE_CD, AUTH_LEVEL_NBR) values ('G1', 'CILODFAP', 'FS1', '15')",
				"insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('INST', 'FS1')",
				"insert into CI_FA_STEP_TYPE (FA_TYPE_CD, STEP_SEQ_NBR, FA_STEP_TY_ACT_FLG) values ('INST', 1, 'IM')",
				"insert into CI_CONT_QTY_TYPE (CONT_QTY_TYPE_CD) values ('SANCKW')",
				"insert into CI_SP (SP_ID) values ('S1'), ('S2')", "insert into CI_SA (SA_ID) values ('A1'), ('A2')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('P1', 'A1', 'S1'), ('P2', 'A2', 'S2')",
				"insert into CI_SA_CONT_QTY (SA_ID, CONT_QTY_TYPE_CD, EFFDT, CONT_QTY) values ('A1', 'SANCKW', DATE '2020-01-01', 10),"
						+ " ('A2', 'SANCKW', DATE '2020-01-01', 20)",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID) values ('F1', 'INST', 'S1'), ('F2', 'INST', 'S1'), ('F3', 'INST', 'S2')",
				"insert into CI_FA_CHAR (FA_ID, CHAR_TYPE_CD, SEQ_NUM) values ('F1', 'METERID', 1), ('F3', 'METERID', 1)");
		String[] page = { PAGE, "entity=FieldActivity", "page=CmDispatchFieldActivitesMaintExt", "action=change", "DISP_GRP_CD=DG1",
				"list.DFA.0.DISPATCH_SW=Y", "list.DFA.0.FA_ID=" };
		assertTrue(run(concat(page, "F1")).startsWith("0\n"));
		assertTrue(run(concat(page, "F2")).startsWith("1\nerror: Message 90000-90218 [1, F2]"));
		assertTrue(run(concat(page, "F3")).startsWith("1\nerror: Message 90000-90382 [15]"));
	}

	private static String[] concat(String[] page, String faId) {
		String[] args = page.clone();
		args[args.length - 1] += faId;
		return args;
	}
}
