package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * An open-access read marks only the staged rows of its own meter configuration and is not made twice, a bill revision
 * adjustment below one unit is created, and a short user date is answered with F.
 */
class OpenAccessReadsSmallAdjustmentsAndShortDatesTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:openAccessReadsSmallAdjustmentsAndShortDatesTest");
	}

	/** Two configurations staged for one account: each call reads one of them, so each gets its own single read. */
	@Test
	void eachStagedConfigurationGetsOneReadOfItsOwn() throws Exception {
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMUSRCHR', 'ADV')",
				"insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('OPENACCESS')", "insert into CI_READER_REM (READER_REM_CD) values ('OK')",
				"insert into CI_UOM (UOM_CD) values ('KWH')", "insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('OA_HT_TOU')",
				"insert into CI_MTR (MTR_ID) values ('6000000001'), ('6000000002')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('7100000001', '6000000001', 'OA_HT_TOU'),"
						+ " ('7100000002', '6000000002', 'OA_HT_TOU')",
				"insert into CI_REG (REG_ID, MTR_ID, UOM_CD, READ_SEQ) values ('7200000001', '6000000001', 'KWH', 1), ('7200000002', '6000000002', 'KWH', 1)",
				"insert into CM_OPEN_READ_UI_INFO (REGISTER_ID, READ_SEQ, REG_READING, ACCT_ID, MTR_CONFIG_ID, STATUS, READ_DTTM) values"
						+ " ('7200000001', '1', '120', '7000000001', '7100000001', 'S', DATE '2026-12-10'),"
						+ " ('7200000002', '1', '80', '7000000001', '7100000002', 'S', DATE '2026-12-10')");
		String job = "com.norritec.cm.domain.billing.businessService.CmCreateOpenAcessMeterRead";
		run(job, "CHAR_FLD4=7000000001");
		String out = run(job, "CHAR_FLD4=7000000001", "sql=select U.MTR_CONFIG_ID, M.MTR_CONFIG_ID READ_CONFIG, U.STATUS,"
				+ " (select count(*) from CI_MR) READS from CM_OPEN_READ_UI_INFO U join CI_MR M on M.MR_ID = U.METER_READ_ID order by 1");
		assertTrue(out.endsWith("MTR_CONFIG_ID=7100000001 | READ_CONFIG=7100000001 | STATUS=M | READS=2\n"
				+ "MTR_CONFIG_ID=7100000002 | READ_CONFIG=7100000002 | STATUS=M | READS=2\n(2 rows)\n"), out);
	}

	/** Half a unit on the utility agreement and three quarters off the late payment one: both adjustments are made. */
	@Test
	void adjustmentsBelowOneUnitAreCreated() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CURRENCY_CD) values ('7000000011', 'INR')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('D1', 'PV-DOM'), ('D1', 'PV-LPSC')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, SA_TYPE_CD, CIS_DIVISION, CURRENCY_CD) values"
						+ " ('7300000011', '7000000011', '20', 'PV-DOM', 'D1', 'INR'), ('7300000012', '7000000011', '20', 'PV-LPSC', 'D1', 'INR')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('BRMISC'), ('LPSCARR')");
		String out = run("com.norritec.cm.domain.billing.businessService.CmBrAdjustmentCreateBs", "action=change", "MISC_ADJ_AMT=0.50",
				"LPSC_ADJ_AMT=-0.75", "list.SA_ID_LIST.0.SA_ID=7300000011", "list.SA_ID_LIST.0.SA_TYPES_LBL=PV-DOM",
				"list.SA_ID_LIST.1.SA_ID=7300000012", "list.SA_ID_LIST.1.SA_TYPES_LBL=PV-LPSC",
				"sql=select SA_ID, ADJ_TYPE_CD, ADJ_AMT from CI_ADJ where SA_ID like '73%' order by 1");
		assertTrue(out.endsWith("SA_ID=7300000011 | ADJ_TYPE_CD=BRMISC | ADJ_AMT=0.50\n"
				+ "SA_ID=7300000012 | ADJ_TYPE_CD=LPSCARR | ADJ_AMT=-0.75\n(2 rows)\n"), out);
	}

	/** A user date without two-digit month and day is refused with F; one in the due date's month on or after its day passes. */
	@Test
	void aShortUserDateIsAnsweredWithF() throws Exception {
		execute("insert into CI_BO_INSTANCE (BUS_OBJ_CD, BO_KEY, XML_DOC) values ('CM_BILLREVISION', '7400000001', '<CM_BILLREVISION>"
				+ "<factId>7400000001</factId><factDataArea><billDueDate>2026-12-10</billDueDate><acctId>7000000031</acctId></factDataArea>"
				+ "</CM_BILLREVISION>')");
		String job = "com.norritec.cm.domain.billing.businessService.CMDATEUPDTBR";
		String out = run(job, "FACT_ID=7400000001", "CC_DATA_AREA=2026-12-5");
		assertTrue(out.equals("0\nSTATUS_FLG=F\n"), out);
		out = run(job, "FACT_ID=7400000001", "CC_DATA_AREA=2026-12-15");
		assertTrue(out.equals("0\nSTATUS_FLG=S\n"), out);
	}
}
