package com.norritec.base.support.runner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/** Converted programs called through their static invoke as the host calls them: input records in, output records out. */
class ProgramModeTest {

	private static final String FIELD_ACTIVITY_UPLOAD = "com.norritec.cm.domain.fieldorder.fieldActivityUpload.entity.ProgramCMPOFSXP";
	private static final String DEPOSIT_CONTROL = "com.norritec.cm.domain.payment.depositControl.entity.ProgramCMPPDCNP";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:programModeTest");
		rows("insert into CI_MTR (MTR_ID, BADGE_NBR, MTR_TYPE_CD, MTR_STATUS_FLG, VERSION) values ('M1', 'B-100', 'ELEC', 'F', 1)",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, EFF_DTTM) values ('C1', 'M1', TIMESTAMP '2026-01-01 00:00:00')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, EFF_DTTM) values ('C2', 'M1', TIMESTAMP '2026-06-01 00:00:00')",
				"insert into CI_SP (SP_ID, SP_TYPE_CD) values ('SP1', 'RES')",
				"insert into CI_SPTY_MTRTY (SP_TYPE_CD, MTR_TYPE_CD) values ('RES', 'ELEC')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('DIVISION', 'DFV')",
				"insert into CI_CHAR_ENTITY (CHAR_TYPE_CD, CHAR_ENTITY_FLG) values ('DIVISION', 'C1DC')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, VERSION) values ('U1', 'DIVISION', 1, 'NORTH', 1)",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, VERSION) values ('U2', 'DIVISION', 1, 'SOUTH', 1)");
	}

	private static void rows(String... sql) throws Exception {
		try {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			try (Statement statement = connection.createStatement()) {
				for (String line : sql) {
					statement.execute(line);
				}
			}
			connection.commit();
		} finally {
			SessionHolder.closeSession();
		}
	}

	private static String run(String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int status = Runner.run(args, new PrintStream(out, true, "UTF-8"));
		return status + "\n" + out.toString("UTF-8");
	}

	@Test
	void theFaultyMeterOfAnUploadedReadIsMadeActiveAtTheStart() throws Exception {
		String out = run(FIELD_ACTIVITY_UPLOAD, "USER-EXIT-TYPE-FLG=SP", "DEFAULT-FOR-FLG=MRAD", "SP-ID=SP1",
				"FA-STEP-COLL.1.BADGE-NBR=B-100", "FA-STEP-COLL.1.READ-DTTM=2026-03-15-10.00.00.000000",
				"sql=select MTR_STATUS_FLG, VERSION from CI_MTR");
		assertTrue(out.startsWith("0\n") && out.contains("OFSUP.PAGE-MAINT-STAT-FLG=OK") && out.contains("MTR_STATUS_FLG=A | VERSION=2"), out);
	}

	@Test
	void theDivisionCharacteristicsOfTheUserAreDefaultedOnANewDepositControl() throws Exception {
		String out = run(DEPOSIT_CONTROL, "USER-EXIT-TYPE-FLG=SP", "PAGE-ACTION-FLG=DF", "ZSTAT.USER-ID=U1", "DEP-CTL-ID=DC1");
		assertTrue(out.startsWith("0\n") && out.contains("PDCND.PDCCC.DEP-CTL-CHAR-COLL-CNT=1\n")
				&& out.contains("PDCND.PDCCC.DEP-CTL-CHAR-COLL.1.PDCCT.CHAR-VAL=NORTH\n")
				&& out.contains("PDCND.PDCCC.DEP-CTL-CHAR-COLL.1.PDCCT.DEP-CTL-ID=DC1\n") && !out.contains("SOUTH"), out);
	}

	@Test
	void aDivisionCharacteristicTypeWithoutPredefinedValuesStopsTheDefaulting() throws Exception {
		rows("update CI_CHAR_TYPE set CHAR_TYPE_FLG = 'ADV' where CHAR_TYPE_CD = 'DIVISION'");
		try {
			String out = run(DEPOSIT_CONTROL, "USER-EXIT-TYPE-FLG=SP", "PAGE-ACTION-FLG=DF", "ZSTAT.USER-ID=U1");
			assertTrue(out.startsWith("1\n") && out.contains("error: Message 11-10031 [CM_DEP_CTRL_CHAR, DIVISION]"), out);
		} finally {
			rows("update CI_CHAR_TYPE set CHAR_TYPE_FLG = 'DFV' where CHAR_TYPE_CD = 'DIVISION'");
		}
	}
}
