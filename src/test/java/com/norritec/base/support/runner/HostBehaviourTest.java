package com.norritec.base.support.runner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/** Jobs that need the host's own behaviour (lookups, SQL dates, extensions, transfers, data dictionary), run as the runner starts them. */
class HostBehaviourTest {

	private static final String MAINTENANCE = "com.norritec.base.support.pagemaintenance.EntityPageMaintenance";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:hostBehaviourTest");
		rows("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('PSTK_LOC')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('SYSUSER', 'PSTK_LOC', 1, 'SLA')",
				"insert into CI_STK_LOC (STK_LOC_CD) values ('SLA')", "insert into CI_STK_LOC (STK_LOC_CD) values ('SLB')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	private static void rows(String... sql) throws Exception {
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		try (Statement statement = session.getConnection().createStatement()) {
			for (String line : sql) {
				statement.execute(line);
			}
		}
		session.commit();
		SessionHolder.closeSession();
	}

	private static String run(String... args) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int status = Runner.run(args, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		return status + "\n" + bytes.toString(StandardCharsets.UTF_8);
	}

	/** The algorithm makes its own FieldActivityStatusLookup.Constants for the new activity's status. */
	@Test
	void aFieldActivityMadeForACaseIsPending() throws Exception {
		rows("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('2000000001', 'PVVNL')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'PV-DOM', 'E', ' ')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('2100000001', '2000000001', 'PVVNL', 'PV-DOM', '20')",
				"insert into CI_SP_TYPE (SP_TYPE_CD, SP_SUBTYPE_FLG) values ('E-MTR', 'M')",
				"insert into CI_SP (SP_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('2200000001', 'E-MTR', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('2300000001', '2100000001', '2200000001')",
				"insert into CI_FS_CL (FS_CL_CD) values ('MR')", "insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('CM-CHKRD', 'MR')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('CM-FA')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-MR')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM-MR', 'OPEN')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('2400000001', '2000000001', 'CM-MR', 'OPEN')");
		String out = run("com.norritec.cm.domain.meterReads.CmFaCreateEnter_Impl", "p0=MR", "p1=3", "p2=CM-CHKRD", "p3=CM-FA", "setCase=2400000001",
				"sql=select FA_TYPE_CD, FA_STATUS_FLG from CI_FA where SP_ID = '2200000001'");
		assertTrue(out.endsWith("FA_TYPE_CD=CM-CHKRD | FA_STATUS_FLG=P\n(1 row)\n"), out);
	}
}
