package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A dispatch by a user with a low and a high authority group, or of an activity whose service point has no agreement, and a
 * replicator's stock location code that does not exist, given by a user of a DISCOM.
 */
class DispatchAuthorityAndUnknownStockLocationsTest {

	private static final String PAGE = "com.norritec.base.support.pagemaintenance.EntityPageMaintenance";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:dispatchAuthorityAndUnknownStockLocationsTest");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('METERID', 'FKV'),"
				+ " ('PSTK_LOC', 'FKV')", "insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('SYSUSER', 'PSTK_LOC', 1, 'PVVNL')",
				"insert into CI_STK_LOC (STK_LOC_CD) values ('PVVNL')");
	}

	/** Load 10: group G1 allows 5, G2 allows 15, so the user may dispatch; an activity on a point without agreement has no load to exceed. */
	@Test
	void aUserWithOneGroupHighEnoughDispatches() throws Exception {
		execute("insert into SC_USER_GROUP (USR_GRP_ID) values ('G1'), ('G2')",
				"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('G1', 'SYSUSER'), ('G2', 'SYSUSER')",
				"insert into SC_APP_SERVICE (APP_SVC_ID) values ('CILODFAP')", "insert into CI_FS_CL (FS_CL_CD) values ('FS1')",
				"insert into CI_USR_GRP_SC (USR_GRP_ID, APP_SVC_ID, SC_TYPE_CD, AUTH_LEVEL_NBR) values ('G1', 'CILODFAP', 'FS1', '5'),"
						+ " ('G2', 'CILODFAP', 'FS1', '15')",
				"insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('INST', 'FS1')",
				"insert into CI_FA_STEP_TYPE (FA_TYPE_CD, STEP_SEQ_NBR, FA_STEP_TY_ACT_FLG) values ('INST', 1, 'IM')",
				"insert into CI_CONT_QTY_TYPE (CONT_QTY_TYPE_CD) values ('SANCKW')", "insert into CI_SP (SP_ID) values ('S1'), ('S9')",
				"insert into CI_SA (SA_ID) values ('A1')", "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('P1', 'A1', 'S1')",
				"insert into CI_SA_CONT_QTY (SA_ID, CONT_QTY_TYPE_CD, EFFDT, CONT_QTY) values ('A1', 'SANCKW', DATE '2020-01-01', 10)",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID) values ('F1', 'INST', 'S1'), ('F9', 'INST', 'S9')",
				"insert into CI_FA_CHAR (FA_ID, CHAR_TYPE_CD, SEQ_NUM) values ('F1', 'METERID', 1), ('F9', 'METERID', 1)");
		String out = run(PAGE, "entity=FieldActivity", "page=CmDispatchFieldActivitesMaintExt", "action=change", "DISP_GRP_CD=DG1",
				"list.DFA.0.DISPATCH_SW=Y", "list.DFA.0.FA_ID=F1");
		assertTrue(out.startsWith("0\n"), out);
		out = run(PAGE, "entity=FieldActivity", "page=CmDispatchFieldActivitesMaintExt", "action=change", "DISP_GRP_CD=DG1",
				"list.DFA.0.DISPATCH_SW=Y", "list.DFA.0.FA_ID=F9");
		assertTrue(out.startsWith("0\n"), out);
	}

	/** The item replicator: an unknown location is refused with the access message, not a crash. */
	@Test
	void theItemReplicatorRefusesAnUnknownLocation() throws Exception {
		execute("insert into CI_ITEM (ITEM_ID, BADGE_NBR) values ('I000000003', '33')");
		String out = run(PAGE, "entity=Item", "page=CmItemReplicaMaintExt", "action=change", "ITEM_ID=I000000003", "NUMBER_ITEMS=2",
				"STK_LOC_CD=NOPE");
		assertTrue(out.startsWith("1\nerror: Message 90000-90223 [SYSUSER, NOPE]"), out);
	}

	/** The meter replicator, its copy: the same. */
	@Test
	void theMeterReplicatorRefusesAnUnknownLocation() throws Exception {
		execute("insert into CI_MTR (MTR_ID, BADGE_NBR) values ('M000000001', 'B1')", "insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('SINGLE')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('C000000001', 'M000000001', 'SINGLE')");
		String out = run(PAGE, "entity=MeterConfiguration", "page=CmMeterReplicaMaintExt", "action=change", "MTR_CONFIG_ID=C000000001",
				"STK_LOC_CD=NOPE");
		assertTrue(out.startsWith("1\nerror: Message 90000-90223 [SYSUSER, NOPE]"), out);
	}
}
