package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * An AMR attribute change whose meter row fails keeps no consumer row; an AMR upload read without register details is
 * set back to pending alone, not with the staged read of its account; the pre-audit binder list asked for one status holds
 * no blank rows for the binders in other statuses.
 */
class FailedAmrChangesStagedReadsOfOneAccountAndBinderListsWithoutBlankRowsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:failedAmrChangesStagedReadsOfOneAccountAndBinderListsWithoutBlankRowsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into SC_USER (USER_ID, LANGUAGE_CD) values ('SYSUSER', 'ENG')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/**
	 * Pending AMR change 550000000001 has no external CT ratio, so its meter row can't be made: the unit is in error, no
	 * consumer row stays behind and the change is still pending.
	 */
	@Test
	void anAmrChangeWhoseMeterRowFailsKeepsNoConsumerRow() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('5500000001')",
				"insert into CM_ONCHANGE (ONCHANGE_ID, CIS_DIVISION, ACCESS_GRP_CD, ENTITY_NAME, SP_ID, BADGE_NBR, SERIAL_NBR, MFG_CD,"
						+ " INSTALL_CONST, TOD_STATUS, ORG_TYPE, SUPPLY_TYPE, VOLT_LEVEL, CUST_CL_CD, CONTR_DEMAND, CONTR_D_UNIT, SAN_LOAD,"
						+ " SAN_L_UNIT, CONN_LOAD, CONN_L_UNIT, START_DT, ADDRESS1, PHONE, CITY, POSTAL, MEASURE_TYP, MODEL_CD, PROTOCOL_CD,"
						+ " I_CT_RATIO, I_PT_RATIO, E_CT_RATIO, E_PT_RATIO, BAUD_RT, EFF_DTTM, MTR_USAGE_TYP, SP_STATUS_FLG, RECORD_TYP,"
						+ " STATUS_FLG, BINDER_TYPE, CRE_DTTM, ACCT_ID) values ('550000000001', 'LKO', 'AG1', 'RAM LAL', '5500000002',"
						+ " 'BDG55', 'SN55', 'SECURE', 1, 'Y', 'PVT', 'LT', '11KV', 'DOM', 5, 'KW', 5, 'KW', 5, 'KW', DATE '2026-01-01',"
						+ " 'ADDR 1', '999', 'LUCKNOW', '226001', 'KWH', 'M1', 'DLMS', '1', '1', NULL, '1', '9600',"
						+ " TIMESTAMP '2026-12-01 10:00:00', 'MAIN', '20', 'A', 'P', 'AMR', TIMESTAMP '2026-12-01 10:00:00', '5500000001')");
		String out = run("com.norritec.cm.domain.interfaces.mdas.batch.CmMdasAttributeChangeBatch", "batchCode=CMAMRATT",
				"processDate=2026-12-14", "sql=select (select count(*) from CM_AMRCONSU) CONSUMER_ROWS, (select count(*) from CM_AMRMTR)"
						+ " METER_ROWS, STATUS_FLG from CM_ONCHANGE where ONCHANGE_ID = '550000000001'");
		assertTrue(out.contains("0 units processed, 0 committed, 1 in error")
				&& out.endsWith("CONSUMER_ROWS=0 | METER_ROWS=0 | STATUS_FLG=P\n(1 row)\n"), out);
	}

	/**
	 * Upload 560000000001 holds two reads of account 5600000051: meter B561 has a KWH register and is staged, meter B562
	 * has none. B561's read is complete, only B562's is pending again.
	 */
	@Test
	void anAmrReadWithoutRegistersIsSetBackToPendingAloneNotTheStagedReadOfItsAccount() throws Exception {
		execute("insert into CI_UOM (UOM_CD) values ('KWH')", "insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('AMR')",
				"insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('NORMAL')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('5600000001', 'B561'), ('5600000002', 'B562')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('5600000011', '5600000001', 'NORMAL')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, UOM_CD, TOU_CD, READ_SEQ) values ('5600000021', '5600000011', 'KWH', NULL, 1)",
				"insert into CM_AMRUP_HDR (UPLD_ID, BILL_CYC_CD, WIN_START_DT, WIN_END_DT, UPD_STATUS) values"
						+ " ('560000000001', 'B1', DATE '2026-12-01', DATE '2026-12-31', 'P')",
				"insert into CM_AMRUP_DTL (UPLD_ID, SP_ID, REQ_ID, ACCT_ID, MTR_ID, BADGE_NBR, READ_DTTM, READER_REM_CD, MR_SOURCE_CD,"
						+ " REG_READ_KWH, UPD_STATUS) values ('560000000001', '5600000031', '560000000041', '5600000051', '5600000001', 'B561',"
						+ " TIMESTAMP '2026-12-10 10:00:00', 'NR', 'AMR', 1234, 'P'), ('560000000001', '5600000032', '560000000042',"
						+ " '5600000051', '5600000002', 'B562', TIMESTAMP '2026-12-10 10:00:00', 'NR', 'AMR', 99, 'P')");
		String out = run("com.norritec.cm.domain.interfaces.mdas.batch.CmMdasMtrReadConsumingNew", "MtrConfigType=NORMAL",
				"sql=select D.BADGE_NBR, D.UPD_STATUS, (select count(*) from CI_MR_STAGE_UP S where S.BADGE_NBR = D.BADGE_NBR) STAGED"
						+ " from CM_AMRUP_DTL D where D.UPLD_ID = '560000000001' order by 1");
		assertTrue(out.endsWith("BADGE_NBR=B561 | UPD_STATUS=C | STAGED=1\nBADGE_NBR=B562 | UPD_STATUS=P | STAGED=0\n(2 rows)\n"), out);
	}

	/**
	 * Of SDO 5700000057's binders, B571 is billed (BLCM) and B572 initiated (INIT): asked for INIT, the list's first row is
	 * B572, with no blank row before it.
	 */
	@Test
	void aBinderListOfOneStatusHasNoBlankRowForABinderInAnother() throws Exception {
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('B571'), ('B572')",
				"insert into CI_BILL_CYC_SCH (BILL_CYC_CD, WIN_START_DT, WIN_END_DT) values ('B571', DATE '2026-12-01', DATE '2026-12-31'),"
						+ " ('B572', DATE '2026-12-01', DATE '2026-12-31')",
				"insert into CI_BILL_CYC_L (BILL_CYC_CD, LANGUAGE_CD) values ('B571', 'ENG'), ('B572', 'ENG')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_TYPE, SDO_ID, GRP_CD, BINDER_DESC2) values"
						+ " ('B571', 'NORM', '5700000057', 'G1', 'Ward 1'), ('B572', 'NORM', '5700000057', 'G1', 'Ward 2')",
				"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD) values ('5700000001', 'B571'), ('5700000002', 'B572')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD, SP_ID, BINDER_STATUS, WIN_START_DT, WIN_END_DT) values"
						+ " ('570000000001', 'B571', '5700000057', 'BLCM', DATE '2026-12-01', DATE '2026-12-31'),"
						+ " ('570000000002', 'B572', '5700000057', 'INIT', DATE '2026-12-01', DATE '2026-12-31')");
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.businessService.CmPreAuditBinderBS", "action=read",
				"SDO_ID=5700000057", "GRP_CD=G1", "BINDER_DATE=2026-12-14", "BINDER_STATUS=INIT");
		assertTrue(out.contains("list.Binder_List.0.BINDER_ID=B572\n") && out.contains("list.Binder_List.0.SERIAL_NBR_LBL=1\n")
				&& !out.contains("list.Binder_List.1."), out);
	}
}
