package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A write that fails stops its step with the error: the reconnection sync row of the two reconnection case algorithms,
 * and the characteristic the new bill revision stamps on its bill.
 */
class FailedSyncRowAndBillCharacteristicWritesStopTheStepTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:failedSyncRowAndBillCharacteristicWritesStopTheStepTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into SC_USER (USER_ID, FIRST_NAME) values ('SYSUSER', 'Asha')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('UP')",
				"insert into CI_MFG (MFG_CD) values ('SECURE')", "insert into CI_MODEL (MFG_CD, MODEL_CD) values ('SECURE', 'SM1')",
				"insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('SMART')");
	}

	@AfterAll
	static void systemDateTime() {
		System.clearProperty("host.system.datetime");
	}

	private static void reconnectionCase(String n) throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('104000000" + n + "', 'UP')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('204000000" + n + "', '104000000" + n + "', '20')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('304000000" + n + "', 'T')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('404000000" + n + "', '204000000" + n + "', '304000000" + n + "')",
				"insert into CI_MTR (MTR_ID, MTR_STATUS_FLG, BADGE_NBR, MFG_CD, MODEL_CD) values ('504000000" + n
						+ "', 'A', 'SM123456789012345678901234567890" + n + "', 'SECURE', 'SM1')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('604000000" + n + "', '504000000" + n + "', 'SMART')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('704000000" + n + "', '304000000" + n + "', '604000000" + n + "')",
				"insert into CI_CASE (CASE_ID, ACCT_ID) values ('804000000" + n + "', '104000000" + n + "')");
	}

	/** A 33-character badge that the sync row's 30-character column can't hold: the integration algorithm ends in the insert's error. */
	@Test
	void reconnectionIntegrationStopsWhenItsSyncRowFails() throws Exception {
		reconnectionCase("1");
		String out = run("com.norritec.cm.domain.admin.caseType.CmReconenctionProcessIntegrationAlgoComp_Impl", "setCase=8040000001");
		assertTrue(out.contains("error: ") && out.contains("Value too long for column \"BADGENUMBER"), out);
	}

	/** The same badge: the algorithm that fills the reconnection table ends in the insert's error too. */
	@Test
	void reconnectionTablePopulationStopsWhenItsSyncRowFails() throws Exception {
		reconnectionCase("2");
		String out = run("com.norritec.cm.domain.admin.caseType.CmDataPopulationIntoSMReconnectionTableAlgoComp_Impl", "setCase=8040000002");
		assertTrue(out.contains("error: ") && out.contains("Value too long for column \"BADGENUMBER"), out);
	}

	/**
	 * The new bill already holds CMBRPREV at sequence 10 (previous bills 9070000009): the status ends in the duplicate key's error
	 * and the bill keeps no half-stamped characteristics.
	 */
	@Test
	void newBillRevisionStopsWhenTheBillAlreadyHoldsTheCharacteristic() throws Exception {
		execute("insert into F1_BUS_OBJ (BUS_OBJ_CD) values ('CM_NEWBILLREVISION')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMBRPREV', 'ADV'), ('CMBRFLG', 'ADV'), ('CMBROPT', 'ADV'), ('CM_PAUDT', 'ADV')",
				"insert into CI_ACCT (ACCT_ID) values ('1070000001')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT) values ('9070000001', '1070000001', DATE '2026-11-10'),"
						+ " ('9070000002', '1070000001', DATE '2026-12-14')",
				"insert into CI_BILL_CHAR (CHAR_TYPE_CD, BILL_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('CMBRPREV', '9070000002', 10, '9070000009,')",
				"insert into CI_BO_INSTANCE (BUS_OBJ_CD, BO_KEY, BO_STATUS_CD, XML_DOC) values ('CM_NEWBILLREVISION', '870000000001', 'PENDING',"
						+ " '<CM_NEWBILLREVISION><factId>870000000001</factId><factDataArea><newBillId>9070000002</newBillId>"
						+ "<billRevisionPurpose>AU</billRevisionPurpose><prevBillList><billId>9070000001</billId></prevBillList>"
						+ "</factDataArea></CM_NEWBILLREVISION>')");
		String out = run("com.norritec.cm.domain.billRevision.newBillRevision.CmAddBillCharOnNewBillRevision_Impl", "setBusinessObject=CM_NEWBILLREVISION",
				"setBusinessObjectKey=CM_NEWBILLREVISION:factId=870000000001");
		assertTrue(out.contains("error: ") && out.contains("CMBRPREV"), out);
		out = run("sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL from CI_BILL_CHAR where BILL_ID = '9070000002'");
		assertTrue(out.endsWith("CHAR_TYPE_CD=CMBRPREV | ADHOC_CHAR_VAL=9070000009,\n(1 row)\n"), out);
	}
}
