/*
 * Loads a chain of rows once: an account, a service agreement with its CMSTCD characteristic, a
 * service point, a meter history, a meter configuration, two registers and their reads. The test
 * then runs the page service CmGetMeterDetailsBS through Runner.run and compares its whole printed
 * output. Setup writes through a session that it commits and closes, and the run then reads those
 * committed rows. The expected output pins down which register is picked and that only its latest
 * read is shown.
 */
package com.norritec.ccb.domain.meterread.meterConfiguration.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.runner.Runner;

/**
 * A meter installed at an account's service point, with its configuration, registers and reads,
 * read back by the project's page service through the runner.
 */
class MeterDetailsReadTest {

	@BeforeAll
	static void database() throws Exception {
		// Set first, since the getSession() call below opens the connection this URL names.
		System.setProperty("host.db.url", "jdbc:h2:mem:meterDetailsReadTest");
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement()) {
			// Links run from account to agreement (CI_SA), to service point via CI_SA_SP, to meter
			// configuration via CI_SP_MTR_HIST, and on to the meter. Registers belong to the
			// configuration and meter, and register reads hang off two meter reads, one on
			// 2024-02-10 and one on 2024-03-10.
			for (String sql : new String[] { "insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1000000001', 'UP')",
					"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
					"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('UP', 'LT-DOM', 'E')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('8000000001', '1000000001', 'UP', 'LT-DOM', '20')",
					"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMSTCD', 'ADV')",
					"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('8000000001', 'CMSTCD', DATE '2023-01-01', 'LT')",
					"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('7000000001', 'R')",
					"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('7100000001', '8000000001', '7000000001')",
					"insert into CI_MTR (MTR_ID, MTR_STATUS_FLG, BADGE_NBR, SERIAL_NBR) values ('3000000001', 'A', 'BADGE-1', 'SN-1')",
					"insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('KVAHCFG')",
					"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD, EFF_DTTM) values ('4000000001', '3000000001', 'KVAHCFG', TIMESTAMP '2023-01-01 00:00:00')",
					"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('7200000001', '7000000001', '4000000001')",
					"insert into CI_UOM (UOM_CD) values ('KVAH')",
					"insert into CI_UOM (UOM_CD) values ('KWH')",
					"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT) values ('5000000001', '4000000001', '3000000001', 'KVAH', 7, 1)",
					"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT) values ('5000000002', '4000000001', '3000000001', 'KWH', 6, 2)",
					"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('600000000001', '4000000001', TIMESTAMP '2024-02-10 09:00:00')",
					"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('600000000002', '4000000001', TIMESTAMP '2024-03-10 09:30:00')",
					"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('700000000001', '600000000001', '5000000001', 900)",
					"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('700000000002', '600000000002', '5000000001', 1234.565)",
					"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('700000000003', '600000000001', '5000000002', 2000)" }) {
				statement.execute(sql);
			}
		}
		// Commits the inserts so they remain once the session closes on the next line, leaving the
		// test with no session of its own.
		connection.commit();
		SessionHolder.closeSession();
	}

	@Test
	void theInstalledMetersRegisterOfTheConfigurationTypeGivesDigitsAndTheLatestReading() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Runs the service named by class with key=value arguments; it prints one KEY=value line
		// per field to the stream and returns a status. Using UTF-8 for both the PrintStream and
		// out.toString keeps the bytes and the compared text in one charset.
		int status = Runner.run(new String[] { "com.norritec.cm.domain.meterReads.CmGetMeterDetailsBS", "action=read", "ACCT_ID=1000000001" },
				new PrintStream(out, true, StandardCharsets.UTF_8));

		// Status 0 comes first. In the expected text, EXSTSTCD=LT comes from the agreement's
		// ADHOC_CHAR_VAL and METER_STATUS_INFO=ACTIVE from MTR_STATUS_FLG 'A'. The digits 7 and 1
		// come from register 5000000001. REG_READING is that register's 2024-03-10 read of
		// 1234.565, shown with two decimals as 1234.57, not the earlier 900. PUR_SUP_CHAR_VAL and
		// MFG_CD are empty because no row supplies them.
		assertEquals(0, status);
		// a KVAH configuration: the KVAH register's digits and reading, not the KWH register's
		assertEquals("ACCT_ID=1000000001\nPUR_SUP_CHAR_VAL=\nEXSTSTCD=LT\nMFG_CD=\nMTR_CONFIG_TY_CD=KVAHCFG\nMETER_STATUS_INFO=ACTIVE\n"
				+ "BADGE_NBR=BADGE-1\nSERIAL_NBR=SN-1\nNBR_OF_DGTS_LFT=7\nNBR_OF_DGTS_RGT=1\nUOM_CD=KVAH\nREG_READING=1234.57\n"
				+ "READ_DTTM=2024-03-10-09.30.00\n", out.toString(StandardCharsets.UTF_8));
	}
}
