package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The reading staged for an AMR register that no mapping matches, a case asked for with an unknown case type, and the administrative
 * hierarchy of an account whose SDO names no service point, each run through the runner on its rows.
 */
class UnmatchedRegistersUnknownCaseTypesAndMissingSdosTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:unmatchedRegistersUnknownCaseTypesAndMissingSdosTest");
		System.setProperty("host.system.datetime", "2026-12-15-09.00.00");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/**
	 * Meter B833 has a plain KWH register (sequence 1) and a KVAH register of time of use ODD (sequence 2), which no mapping of the
	 * upload matches: the KVAH register is staged without a reading, not with the KWH reading of the register before it.
	 */
	@Test
	void aRegisterNoMappingMatchesIsStagedWithoutTheReadingOfTheOneBefore() throws Exception {
		execute("insert into CI_UOM (UOM_CD) values ('KWH'), ('KVAH')", "insert into CI_TOU (TOU_CD) values ('ODD')",
				"insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('AMR')", "insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('NORMAL')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('8330000001', 'B833')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('8330000002', '8330000001', 'NORMAL')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, UOM_CD, TOU_CD, READ_SEQ) values ('8330000011', '8330000002', 'KWH', null, 1),"
						+ " ('8330000012', '8330000002', 'KVAH', 'ODD', 2)",
				"insert into CM_AMRUP_HDR (UPLD_ID, BILL_CYC_CD, WIN_START_DT, WIN_END_DT, UPD_STATUS) values"
						+ " ('833000000001', 'B1', DATE '2026-12-01', DATE '2026-12-31', 'P')",
				"insert into CM_AMRUP_DTL (UPLD_ID, SP_ID, REQ_ID, ACCT_ID, MTR_ID, BADGE_NBR, READ_DTTM, READER_REM_CD, MR_SOURCE_CD,"
						+ " REG_READ_KWH, UPD_STATUS) values ('833000000001', '8330000003', '833000000002', '8330000004', '8330000001', 'B833',"
						+ " TIMESTAMP '2026-12-10 10:00:00', 'NR', 'AMR', 1234, 'P')");
		String out = run("com.norritec.cm.domain.interfaces.mdas.batch.CmMdasMtrReadConsumingNew", "MtrConfigType=NORMAL",
				"sql=select READ_SEQ, UOM_CD, REG_READING from CI_REG_READ_STG_UP order by 1");
		assertTrue(out.endsWith("READ_SEQ=1 | UOM_CD=KWH | REG_READING=1234\nREAD_SEQ=2 | UOM_CD=KVAH | REG_READING=null\n(2 rows)\n"), out);
	}

	/** A case asked for with case type NOPE, which is not configured, is answered with the service's message; no case is made. */
	@Test
	void aCaseOfAnUnknownCaseTypeIsAnsweredWithAMessage() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CURRENCY_CD) values ('8340000001', 'INR')", "insert into CI_PER (PER_ID) values ('8340000002')",
				"insert into CI_PREM (PREM_ID) values ('8340000003')");
		String out = run("com.norritec.cm.domain.interfaces.common.businessService.CmCreateCaseService", "action=change", "CASE_ACTION_FLG=I",
				"CASE_TYPE_CD=NOPE", "ACCT_ID=8340000001", "PER_ID=8340000002", "PREM_ID=8340000003",
				"sql=select count(*) CASES from CI_CASE where ACCT_ID = '8340000001'");
		assertTrue(out.startsWith("0\n") && out.contains("ERROR_MSG=Fields like Person_Id, Premise_Id, Account_Id and Case_Type cannot be blank")
				&& out.endsWith("CASES=0\n(1 row)\n"), out);
	}

	/** The mailing premise of account 8350000001 names SDO 8359999999, which is no service point: the read reports it by its code. */
	@Test
	void theHierarchyOfAnSdoWithoutServicePointReportsTheSdo() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SDO', 'FKV'), ('DIV', 'FKV'), ('CIR', 'FKV'), ('ZON', 'FKV')",
				"insert into CI_PREM (PREM_ID, ADDRESS1) values ('8350000003', 'MAIN ROAD')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL_FK1) values ('8350000003', 'SDO', DATE '2026-01-01', '8359999999')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD, MAILING_PREM_ID) values ('8350000001', 'PVVNL', 'INR', '8350000003')");
		String out = run("com.norritec.cm.domain.interfaces.consumerInfo.CmGetConsumerAdminHeirarchy", "action=read", "ACCT_ID=8350000001");
		assertTrue(out.startsWith("1\n") && out.contains("error: Message 95001-15803 [8359999999]"), out);
	}
}
