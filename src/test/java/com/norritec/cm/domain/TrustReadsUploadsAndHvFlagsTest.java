package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Trust readings copied to the meter read staging once, with their empty account time; a staged reading of 2 uploaded as a
 * reading; and the HV validation's bill status written on its own row only.
 */
class TrustReadsUploadsAndHvFlagsTest {

	private static final String TRUST = "insert into CM_TRUST_READ_STG (BADGE_NBR, SERIAL_NBR, MFG_CD, READING_DTTM, MR_SOURCE_CD, READING_TYPE,"
			+ " READING_REM, CE_KWH, CE_KVAH, MD_KW, MD_KVA, MR_STATUS_FLG, ACCT_ID, BILL_STATUS_FLG, ACCT_DTTM, WSS_MR_DTTM) values ";

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:trustReadsUploadsAndHvFlagsTest");
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Two pending rows of one badge and read time: one unit copies both, where each of two units copied both (4 rows). */
	@Test
	void twoPendingRowsOfOneKeyAreCopiedOnce() throws Exception {
		execute(TRUST + "('TR-1', 'S1', 'M1', TIMESTAMP '2026-12-10 10:00:00', 'TRUST', '60', 'OK', 100, 50, 5, 6, 'P', '3600000001', 'P',"
				+ " TIMESTAMP '2026-12-09 09:00:00', TIMESTAMP '2026-12-10 10:00:00'),"
				+ " ('TR-1', 'S1', 'M1', TIMESTAMP '2026-12-10 10:00:00', 'TRUST', '60', 'OK', 200, 50, 5, 6, 'P', '3600000001', 'P',"
				+ " TIMESTAMP '2026-12-09 09:00:00', TIMESTAMP '2026-12-10 10:00:00')");
		String out = run("com.norritec.cm.domain.batch.CmTrustReadStg", "processDate=2026-12-15",
				"sql=select CE_KWH from CM_MTR_RD_STG where BADGE_NBR = 'TR-1' order by 1");
		assertTrue(out.endsWith("CE_KWH=100\nCE_KWH=200\n(2 rows)\n"), out);
	}

	/** A trust row without ACCT_DTTM is copied with a null account time, where the text 'null' failed the unit. */
	@Test
	void aMissingAccountTimeIsCopiedAsNull() throws Exception {
		execute(TRUST + "('TR-2', 'S2', 'M1', TIMESTAMP '2026-12-10 10:00:00', 'TRUST', '60', 'OK', 300, 50, 5, 6, 'P', '3600000002', 'P',"
				+ " NULL, TIMESTAMP '2026-12-10 10:00:00')");
		String out = run("com.norritec.cm.domain.batch.CmTrustReadStg", "processDate=2026-12-15",
				"sql=select CE_KWH, ACCT_DTTM from CM_MTR_RD_STG where BADGE_NBR = 'TR-2'");
		assertTrue(out.endsWith("CE_KWH=300 | ACCT_DTTM=null\n(1 row)\n") && !out.contains("in error\nunit"), out);
	}

	/** A staged CE_KWH of 2 is parsed as a number: the register's reading is 2.0, not left unset. */
	@Test
	void aStagedReadingOfTwoIsUploaded() throws Exception {
		execute("insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('MDAS')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR, SERIAL_NBR, MFG_CD) values ('3610000001', 'BD-2', 'S-2', 'LNT')",
				"insert into CI_REG (REG_ID, MTR_ID, READ_SEQ, UOM_CD, TOU_CD) values ('3610000011', '3610000001', 1, 'KWH', ' ')",
				"insert into CM_MTR_RD_STG (BADGE_NBR, SERIAL_NBR, MFG_CD, READING_DTTM, MR_SOURCE_CD, READING_TYPE, READING_REM, CE_KWH, MR_STATUS_FLG, ACCT_ID)"
						+ " values ('BD-2', 'S-2', 'LNT', '2026-12-10 10:00:00', 'MDAS', '60', 'OK', 2, 'P', '3610000021')");
		String out = run("com.norritec.cm.domain.batch.CmUploadToStg", "processDate=2026-12-15",
				"sql=select r.REG_READING from CI_MR_STAGE_UP u, CI_REG_READ_STG_UP r where u.BADGE_NBR = 'BD-2' and r.MR_STAGE_UP_ID = u.MR_STAGE_UP_ID");
		assertTrue(out.endsWith("REG_READING=2.0\n(1 row)\n"), out);
	}

	/**
	 * Two net meter rows of two accounts with one ACCT_DTTM: the billed account's row is B and the bill-after one's H, each
	 * unit's flag on its own row only.
	 */
	@Test
	void theHvBillStatusIsWrittenOnItsOwnRow() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('3620000001')",
				"insert into CI_ACCT (ACCT_ID, BILL_AFTER_DT) values ('3620000002', DATE '2026-12-20')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG) values ('362000000021', '3620000001', DATE '2026-12-10', 'C')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, END_DT, BSEG_STAT_FLG) values ('362000000031', '362000000021', DATE '2026-12-09', '50')",
				"insert into CM_MTR_RD_NET_STG_HIST (BADGE_NBR, ACCT_ID, READING_DTTM, ACCT_DTTM, CRE_DTTM, MR_STATUS_FLG, BILL_STATUS_FLG) values"
						+ " ('HV-1', '3620000001', '2026-12-13 10:00:00', TIMESTAMP '2026-12-15 09:00:00', TIMESTAMP '2026-12-15 01:30:00', 'C', 'P'),"
						+ " ('HV-2', '3620000002', '2026-12-13 10:00:00', TIMESTAMP '2026-12-15 09:00:00', TIMESTAMP '2026-12-15 02:30:00', 'C', 'P')");
		String out = run("com.norritec.cm.domain.batch.CmValidateHVDatawithCCBNetMeter", "processDate=2026-12-15",
				"sql=select BADGE_NBR, BILL_STATUS_FLG from CM_MTR_RD_NET_STG_HIST where BADGE_NBR like 'HV-%' order by 1");
		assertTrue(out.endsWith("BADGE_NBR=HV-1 | BILL_STATUS_FLG=B\nBADGE_NBR=HV-2 | BILL_STATUS_FLG=H\n(2 rows)\n"), out);
	}
}
