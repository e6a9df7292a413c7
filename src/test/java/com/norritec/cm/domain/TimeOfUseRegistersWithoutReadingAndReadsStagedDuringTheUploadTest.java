/*
 * Batch uploads run against a named in-memory H2 database: each test seeds rows with execute, runs
 * a batch class through run with a processDate, and compares the whole returned text. That text is
 * the batch summary line (units processed, committed and in error) followed by the trailing
 * query's rows. The setup fixes the URL and the host date-time and inserts the read sources MRI
 * and MDAS named by the staged reads. The second test installs an H2 trigger that stages a new row
 * during the run, then drops it.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The HV MRI read upload leaves a time-of-use register it has no value for without a reading, and the meter read upload
 * leaves a row staged while it runs pending for the next run.
 */
class TimeOfUseRegistersWithoutReadingAndReadsStagedDuringTheUploadTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:timeOfUseRegistersWithoutReadingAndReadsStagedDuringTheUploadTest");
		// The process date 2026-12-14 passed to both batches matches this fixed host date, and
		// both staged reads are dated before it.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('MRI'), ('MDAS')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** A KWH register and a KVAH register of time of use TZ1, a staged read above the trust read: KWH gets 250, TZ1 no reading. */
	@Test
	void hvTimeOfUseRegisterIsUploadedWithoutReading() throws Exception {
		// Meter HV-1 has two registers: sequence 1 is KWH with a blank time of use, and sequence 2
		// is KVAH under TZ1. The history staging row, from source MRI, holds CE_KWH 250 and
		// CE_KVAH 300 and was created at 09:00 on the process date; the trust read row holds
		// CE_KWH 100.
		execute("insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('SIMKW')", "insert into CI_ACCT (ACCT_ID) values ('9100000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('9100000002', '9100000001', '20')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('9100000003', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM) values ('9100000004', '9100000002', '9100000003', TIMESTAMP '2025-01-01 00:00:00')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR, SERIAL_NBR, MFG_CD) values ('9100000005', 'HV-1', 'SHV-1', 'LNT')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('9100000006', '9100000005', 'SIMKW')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('9100000007', '9100000003', '9100000006')",
				"insert into CI_REG (REG_ID, MTR_ID, READ_SEQ, UOM_CD, TOU_CD) values ('9100000011', '9100000005', 1, 'KWH', ' '),"
						+ " ('9100000012', '9100000005', 2, 'KVAH', 'TZ1')",
				"insert into CM_TRUST_READ_STG (ACCT_ID, CE_KWH, BILL_STATUS_FLG, BILL_ID) values ('9100000001', 100, 'C', '910000000099')",
				"insert into CM_MTR_RD_STG_HIST (ACCT_ID, BADGE_NBR, MFG_CD, READING_DTTM, MR_SOURCE_CD, READING_TYPE, CE_KWH, CE_KVAH, CRE_DTTM)"
						+ " values ('9100000001', 'HV-1', 'LNT', '2026-12-10 10:00:00', 'MRI', '60', 250, 300, TIMESTAMP '2026-12-14 09:00:00')");
		// The join pairs each register reading with its meter read staging row through
		// MR_STAGE_UP_ID, limited to badge HV-1.
		String out = run("com.norritec.cm.domain.batch.hv.CmReadMeterHvMri", "processDate=2026-12-14",
				"sql=select READ_SEQ, REG_READING from CI_REG_READ_STG_UP r join CI_MR_STAGE_UP u on u.MR_STAGE_UP_ID = r.MR_STAGE_UP_ID"
						+ " where u.BADGE_NBR = 'HV-1' order by 1");
		// Sequence 1 gets the staged 250 as 250.0, while sequence 2 stays null although CE_KVAH is
		// 300.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\nREAD_SEQ=1 | REG_READING=250.0\nREAD_SEQ=2 | REG_READING=null\n(2 rows)\n", out);
	}

	/** Meter ST-1's read is staged; a read of ST-2 comes in while ST-1's is uploaded: ST-1's is archived (C), ST-2's stays pending. */
	@Test
	void readStagedDuringTheRunStaysPending() throws Exception {
		// The trigger is H2 Java source compiled from the $$ block. After each insert into
		// CI_MR_STAGE_UP, it inserts a pending ST-2 row into CM_MTR_RD_STG, which imitates a read
		// arriving while the batch is running.
		execute("insert into CI_MTR (MTR_ID, BADGE_NBR, SERIAL_NBR, MFG_CD) values ('9000000001', 'ST-1', 'SST-1', 'LNT')",
				"insert into CI_REG (REG_ID, MTR_ID, READ_SEQ, UOM_CD, TOU_CD) values ('9000000011', '9000000001', 1, 'KWH', ' ')",
				"insert into CM_MTR_RD_STG (BADGE_NBR, SERIAL_NBR, MFG_CD, READING_DTTM, MR_SOURCE_CD, READING_TYPE, CE_KWH, MR_STATUS_FLG, ACCT_ID)"
						+ " values ('ST-1', 'SST-1', 'LNT', '2026-12-10 10:00:00', 'MDAS', '60', 100, 'P', '9000100001')",
				"create trigger STAGED_DURING_RUN after insert on CI_MR_STAGE_UP for each row as $$org.h2.api.Trigger create() {"
						+ " return new org.h2.api.Trigger() { public void fire(java.sql.Connection c, Object[] o, Object[] n) throws java.sql.SQLException {"
						+ " c.createStatement().execute(\"insert into CM_MTR_RD_STG (BADGE_NBR, SERIAL_NBR, MFG_CD, READING_DTTM, MR_SOURCE_CD,"
						+ " READING_TYPE, CE_KWH, MR_STATUS_FLG, ACCT_ID) values ('ST-2', 'SST-2', 'LNT', '2026-12-14 09:00:00', 'MDAS', '60', 200, 'P',"
						+ " '9000100002')\"); } }; } $$");
		// H rows come from the history table and S rows from the live staging table, sorted by
		// that tag and then by badge.
		String out = run("com.norritec.cm.domain.batch.CmUploadToStg", "processDate=2026-12-14",
				"sql=select 'H' T, BADGE_NBR B, MR_STATUS_FLG F from CM_MTR_RD_STG_HIST where BADGE_NBR like 'ST-%' union all"
						+ " select 'S', BADGE_NBR, MR_STATUS_FLG from CM_MTR_RD_STG order by 1, 2");
		// The trigger is dropped before the assertion, so a failing check still leaves later
		// inserts into CI_MR_STAGE_UP unaffected.
		execute("drop trigger STAGED_DURING_RUN");
		// One unit is processed: ST-1 moves to history with flag C, and ST-2, staged during the
		// run, remains in CM_MTR_RD_STG with flag P.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\nT=H | B=ST-1 | F=C\nT=S | B=ST-2 | F=P\n(2 rows)\n", out);
	}
}
