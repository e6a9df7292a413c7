package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The utility agreement activation on a service point whose agreement is of another service type, the multiplying factor
 * update of a field activity without a meter configuration, the seasonal violation count of a bill without the SQI's
 * quantity, and a change of a KVAH meter configuration.
 */
class OtherServiceTypesMetersWithoutConfigurationZeroViolationQuantitiesAndKvahChangesTest {

	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, CURRENCY_CD, START_DT) values ";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:otherServiceTypesMetersWithoutConfigurationZeroViolationQuantitiesAndKvahChangesTest");
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('W')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'ELEC', 'E'), ('NORTH', 'WATR', 'W')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('METERID', 'FKV'), ('ICTR', 'PDV'), ('SEAVIOLN', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7100000001', 'NORTH', 'INR'), ('7300000001', 'NORTH', 'INR'),"
						+ " ('7300000002', 'NORTH', 'INR')",
				"insert into CI_SP (SP_ID) values ('7100000011'), ('7200000011')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, INSTALL_CONST) values ('7200000051', '7200000011', 1)");
	}

	/** The service point's only agreement is a pending water agreement, the utility service type E: it stays pending. */
	@Test
	void anAgreementOfAnotherServiceTypeIsNotActivated() throws Exception {
		execute(SA + "('7100000021', '7100000001', 'NORTH', 'WATR', '10', 'INR', DATE '2026-01-01')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('7100000031', '7100000021', '7100000011')",
				"insert into CI_FA (FA_ID, SP_ID, FA_STATUS_FLG) values ('7100000041', '7100000011', 'P')");
		String out = run("com.norritec.cm.domain.fieldWork.CM_ActivateUtilityServiceAgreement_Impl", "p0=E", "setFieldActivity=7100000041",
				"sql=select SA_STATUS_FLG from CI_SA where SA_ID = '7100000021'");
		assertTrue(out.startsWith("0\n") && out.endsWith("SA_STATUS_FLG=10\n(1 row)\n"), out);
	}

	/** Field activities with only an ICTR ratio, and with a meter that has no configuration: both complete, the constant stays 1. */
	@Test
	void withoutAMeterConfigurationTheInstallationConstantIsLeftAlone() throws Exception {
		execute("insert into CI_MTR (MTR_ID) values ('7200000021')",
				"insert into CI_FA (FA_ID, SP_ID, FA_STATUS_FLG) values ('7200000041', '7200000011', 'P'), ('7200000042', '7200000011', 'P')",
				"insert into CI_FA_CHAR (FA_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1, SRCH_CHAR_VAL) values ('7200000041', 'ICTR', 1, NULL, '100/5'),"
						+ " ('7200000042', 'METERID', 1, '7200000021', '7200000021')");
		for (String fa : new String[] { "7200000041", "7200000042" }) {
			String out = run("com.norritec.cm.domain.fieldWork.CmMultiplyFactrUpd_Impl", "setFieldActivity=" + fa,
					"sql=select INSTALL_CONST from CI_SP_MTR_HIST where SP_MTR_HIST_ID = '7200000051'");
			assertTrue(out.startsWith("0\n") && out.endsWith("INSTALL_CONST=1\n(1 row)\n"), out);
		}
	}

	/** Bills whose segment has the SQI OSVIO at zero, and only a KWH quantity: no SEAVIOLN is raised from 0 nor created. */
	@Test
	void aBillWithoutTheSqisQuantityRaisesNoViolation() throws Exception {
		execute("insert into CI_SQI (SQI_CD) values ('OSVIO')", "insert into CI_UOM (UOM_CD) values ('KWH')",
				SA + "('7300000011', '7300000001', 'NORTH', 'ELEC', '20', 'INR', DATE '2026-01-01'),"
						+ " ('7300000012', '7300000002', 'NORTH', 'ELEC', '20', 'INR', DATE '2026-01-01')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7300000011', 'SEAVIOLN', DATE '2026-01-01', '0')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG) values ('7300000021', '7300000001', 'C'), ('7300000022', '7300000002', 'C')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, BSEG_STAT_FLG) values ('7300000031', '7300000011', '7300000021', '50'),"
						+ " ('7300000032', '7300000012', '7300000022', '50')",
				"insert into CI_BSEG_SQ (BSEG_ID, UOM_CD, TOU_CD, SQI_CD, BILL_SQ, INIT_SQ) values ('7300000031', ' ', ' ', 'OSVIO', 0, 0),"
						+ " ('7300000032', 'KWH', ' ', ' ', 120, 120)");
		for (String bill : new String[] { "7300000021", "7300000022" }) {
			String out = run("com.norritec.cm.domain.rate.CmSetSaCharForSqi_Impl", "p0=OSVIO", "setBill=" + bill,
					"sql=select SA_ID, CHAR_VAL from CI_SA_CHAR where SA_ID like '73%'");
			assertTrue(out.startsWith("0\n") && out.endsWith("SA_ID=7300000011 | CHAR_VAL=0\n(1 row)\n"), out);
		}
	}

	/** A KVAHCFG configuration with KWH and KVAH additive and subtractive, KVA peak and consumptive: its change is kept. */
	@Test
	void aKvahConfigurationAddedWithItsRegistersCanBeChanged() throws Exception {
		execute("insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('KVAHCFG')", "insert into CI_UOM (UOM_CD) values ('KVAH'), ('KVA')",
				"insert into CI_MTR (MTR_ID) values ('7400000001')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD, EFF_DTTM) values ('7400000011', '7400000001', 'KVAHCFG',"
						+ " TIMESTAMP '2026-12-01 00:00:00')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, TOU_CD, READ_SEQ, HOW_TO_USE_FLG, CONSUM_SUB_FLG, NBR_OF_DGTS_LFT,"
						+ " NBR_OF_DGTS_RGT) values ('7400000021', '7400000011', '7400000001', 'KWH', ' ', 1, '+', 'S', 6, 2),"
						+ " ('7400000022', '7400000011', '7400000001', 'KVAH', ' ', 2, '+', 'S', 6, 2),"
						+ " ('7400000023', '7400000011', '7400000001', 'KVA', ' ', 3, 'P', 'C', 6, 2)");
		String out = run("com.norritec.base.support.pagemaintenance.EntityPageMaintenance", "entity=MeterConfiguration", "action=change",
				"MTR_CONFIG_ID=7400000011", "EFF_DTTM=2026-12-05-00.00.00", "sql=select EFF_DTTM from CI_MTR_CONFIG where MTR_CONFIG_ID = '7400000011'");
		assertTrue(out.startsWith("0\n") && out.endsWith("EFF_DTTM=2026-12-05 00:00:00\n(1 row)\n"), out);
	}
}
