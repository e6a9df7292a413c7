/*
 * Four tests share one H2 in-memory database. Two tests drive a generic function call against SQL
 * functions registered as H2 aliases of the two public static methods below. One test writes an
 * SBM extract into a temporary folder, and one stores a meter read against an earlier reading.
 * Reference rows are added with merge, and each test's own rows are plain inserts with distinct
 * ids.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A function called for each account, the SBM extract's account lines and a meter read's previous reading, through the runner. */
public class CallsWritersAndStatementsSlipsTest {

	@BeforeAll
	static void database() throws Exception {
		// This names an H2 in-memory database that only this class uses.
		System.setProperty("host.db.url", "jdbc:h2:mem:callsWritersAndStatementsSlipsTest");
		// merge leaves exactly one E row, whether or not the code was already there.
		execute("merge into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	/** The installation's function: an account on the defaulter list with an arrear under 1000 is not eligible. */
	public static String notEligible(Connection connection, String account) throws SQLException {
		// H2 passes the calling connection as the first argument because the aliased method's
		// first parameter is a Connection. The query finds the account only if it is listed with
		// an arrear under 1000.
		try (PreparedStatement select = connection.prepareStatement("select ACCT_ID from CM_DEFAULTER_LIST where ACCT_ID = ? and ARREAR < 1000")) {
			select.setString(1, account);
			ResultSet rows = select.executeQuery();
			// The method answers the account id when it qualifies and null otherwise; closing the
			// statement also closes the result set. With A1 at 500, A2 at 5000 and A3 unlisted,
			// only A1 gets an answer.
			return rows.next() ? rows.getString(1) : null;
		}
	}

	/** The function answers A1, which gets its NELG row and leaves the defaulter list; A2 and A3 are answered back. */
	@Test
	void functionCallTakesTheAccountAndAnswersIt() throws Exception {
		// The alias binds CM_DEF_NOT_ELIG to notEligible through the class's full name, so the
		// name passed in FLD_VAL2 is a callable SQL function.
		execute("create alias CM_DEF_NOT_ELIG for \"" + CallsWritersAndStatementsSlipsTest.class.getName() + ".notEligible\"",
				"insert into SC_USER (USER_ID) values ('SYSUSER')",
				"insert into CM_DEFAULTER_LIST (ACCT_ID, ARREAR, BADGE_NBR, LMV, ARREAR_MONTHS, DATETIME, LOAD, MTR_CONFIG_ID, SDO_CODE, SP_ID) values "
						+ "('A1', 500, 'B1', 'LMV1', 2, TIMESTAMP '2026-12-01 10:00:00', 5, 'MC1', 'S01', 'SP1'), "
						+ "('A2', 5000, 'B2', 'LMV1', 6, TIMESTAMP '2026-12-01 10:00:00', 5, 'MC2', 'S01', 'SP2')");
		// FLD_VAL4 lists the accounts joined by plus signs. The query returns each sync row
		// together with the accounts still on the defaulter list.
		String out = run("com.norritec.cm.domain.CmGenericFunctionCallBs", "action=read", "FLD_VAL2=CM_DEF_NOT_ELIG", "FLD_VAL4=A1+A2+A3",
				"sql=select s.ACCT_ID, s.STATUS, s.SP_ID, (select listagg(ACCT_ID, ',') from CM_DEFAULTER_LIST) LISTED from CM_SMPOSTPAID_DISC_SYNC s");
		// FLD_VAL9 keeps the accounts that got null, A2 and A3. A1 gets a NELG sync row with its
		// service point SP1 and is no longer on the list.
		assertTrue(out.contains("FLD_VAL9=+A2+A3\n") && out.endsWith("ACCT_ID=A1 | STATUS=NELG | SP_ID=SP1 | LISTED=A2\n(1 row)\n"), out);
	}

	/** An installation's function that has no answer for an account other than C1. */
	public static String knownAccountsOnly(Connection connection, String account) throws SQLException {
		// Only C1 gets an answer, which is null; every other account raises an SQLException whose
		// message names that account.
		if (!account.equals("C1")) {
			throw new SQLException("no row for account " + account);
		}
		return null;
	}

	/** The function fails for C2: the read ends in its error, not in a list that leaves C2 and C3 out. */
	@Test
	void functionCallFailingForAnAccountIsReported() throws Exception {
		execute("create alias CM_KNOWN_ACCTS for \"" + CallsWritersAndStatementsSlipsTest.class.getName() + ".knownAccountsOnly\"");
		// The run passes C1, C2 and C3 in that order, so C2 is the first account to fail.
		String out = run("com.norritec.cm.domain.CmGenericFunctionCallBs", "action=read", "FLD_VAL2=CM_KNOWN_ACCTS", "FLD_VAL4=C1+C2+C3");
		// The first line must not be 0 and the error for C2 must appear, so the failure is
		// reported rather than passed over.
		assertTrue(!out.startsWith("0\n") && out.contains("no row for account C2"), out);
	}

	/** An SBM customer of book B1 at SDO S1: the extract holds its account line after the headers and goes to Pending. */
	@Test
	void sbmExtractWritesTheAccountLine(@TempDir Path folder) throws Exception {
		// The account is marked SBMCUST=Y with book B1, its premise belongs to SDO S1, and its
		// bill cycle B1S has a schedule window that contains the process date. The active
		// agreement is linked to the service point at 100 percent.
		execute("merge into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LV-DOM', 'E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SBMCUST', 'PRED'), ('SDOFICE', 'FK'), ('BOOKNO', 'ADV'), ('PUROFSUP', 'PRED'),"
						+ " ('CMSTCD', 'PRED')",
				"insert into CI_PREM (PREM_ID, CITY) values ('5400000001', 'MEERUT')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL_FK1) values ('5400000001', 'SDOFICE', DATE '2020-01-01', 'S1')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, BILL_CYC_CD) values ('5410000002', 'PVVNL', 'B1S')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL, ADHOC_CHAR_VAL) values ('5410000002', 'SBMCUST', DATE '2020-01-01', 'Y', ' '),"
						+ " ('5410000002', 'BOOKNO', DATE '2020-01-01', ' ', 'B1')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('5420000002', '5410000002', 'PVVNL', 'LV-DOM', '20', DATE '2026-01-01')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('5420000002', 'PUROFSUP', DATE '2020-01-01', 'DOM'),"
						+ " ('5420000002', 'CMSTCD', DATE '2020-01-01', 'LMV1')",
				"insert into CI_SP (SP_ID, PREM_ID, SP_STATUS_FLG) values ('5430000002', '5400000001', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG, START_DTTM) values ('5440000002', '5420000002', '5430000002', 100, '+',"
						+ " TIMESTAMP '2026-01-01 00:00:00')",
				"insert into CI_BILL_CYC (BILL_CYC_CD) values ('B1S')",
				"insert into CI_BILL_CYC_SCH (BILL_CYC_CD, WIN_START_DT, WIN_END_DT) values ('B1S', DATE '2026-12-01', DATE '2027-12-31')");
		// host.system.datetime is set only around the extract run and is cleared straight after
		// it.
		System.setProperty("host.system.datetime", "2026-12-14-15.30.00");
		// The division, sdo and bookNo arguments match the rows inserted above, and outputFilePath
		// points at the temporary folder JUnit created for this test.
		String out = run("com.norritec.cm.domain.batch.CmExtractForSBM", "batchCode=CMEXTSBM", "processDate=2026-12-14", "cisDivision=PVVNL", "sdo=S1",
				"bookNo=B1", "maxExtRec=10", "outputFilePath=" + folder, "headerRequired=Y", "reExtractRequired=N", "machineId=M1");
		System.clearProperty("host.system.datetime");
		// Exactly one unit must be processed and committed, with none in error.
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error"), out);
		// The file must be in the SDO's Pending subfolder of the temporary folder, under the exact
		// name given here.
		String[] lines = Files.readString(folder.resolve("S1/Pending/CCBExt_PVVNL_S1_1412202615300.csv")).split("\n");
		// Four lines are expected: the account line is the fourth.
		assertEquals(4, lines.length);
		// The account line starts with 0 and then carries the account, the division, the SDO and
		// the agreement in fixed columns, with empty columns between them.
		assertTrue(lines[3].startsWith("0,5410000002,,,PVVNL,S1,,,,5420000002,"), lines[3]);
	}

	/** A regular read of a subtractive register after a billable read of 1000: the previous reading is fetched and the read stored. */
	@Test
	void meterReadFetchesThePreviousReading() throws Exception {
		// The configuration's earlier meter read, marked for use on bills, stores 1000 on its one
		// KWH register. The new read of 1500 must be taken against it.
		execute("merge into CI_UOM (UOM_CD, MSR_PEAK_QTY_SW) values ('KWH', 'N')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR, MTR_TYPE_CD, MTR_STATUS_FLG) values ('5260000001', 'B-526', 'ELEC', 'A')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD, EFF_DTTM) values ('5260000011', '5260000001', 'CT1', TIMESTAMP '2026-01-01 00:00:00')",
				"insert into CI_MTR_CFGTY_RL (MTR_CONFIG_TY_CD, UOM_CD, TOU_CD, CONFIG_VAL_FLG, INTV_REG_TYPE_CD) values ('CT1', 'KWH', ' ', 'R', ' ')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, EFF_DTTM, READ_SEQ, UOM_CD, TOU_CD, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT, FULL_SCALE,"
						+ " CONSUM_SUB_FLG, HOW_TO_USE_FLG, INTV_REG_TYPE_CD) values ('5260000021', '5260000011', '5260000001', TIMESTAMP '2026-01-01 00:00:00', 1,"
						+ " 'KWH', ' ', 6, 0, 0, '01', '01', ' ')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('526000000031', '5260000011', TIMESTAMP '2026-02-01 10:00:00', 'Y')",
				"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING, READ_TYPE_FLG, READ_SEQ) values ('526000000041', '526000000031', '5260000021', 1000,"
						+ " '60', 1)");
		// The arguments use the program's field names: one register entry with sequence 1, unit
		// KWH and read type 04.
		String out = run("com.norritec.cm.domain.meterread.common.ProgramCMPMMREA", "MTR-CONFIG-ID=5260000011", "READ-DTTM=2026-03-01-10.00.00.000000",
				"USE-ON-BILL-SW=Y", "STORE-ESTIMATED-SW=N", "TRENDED-SW=Y", "REG-INFO-CNT=1", "REG-INFO.1.READ-SEQ=1", "REG-INFO.1.READ-TYPE-FLG=04",
				"REG-INFO.1.REVIEW-HILO-SW=N", "REG-INFO.1.UOM-CD=KWH", "REG-INFO.1.REG-READING=1500",
				"sql=select REG_ID, REG_READING, TRENDED_SW from CI_REG_READ where REG_READ_ID <> '526000000041'");
		// Leaving out the earlier read's row selects only the new one. It must be on the same
		// register, hold 1500, and have TRENDED_SW=N even though TRENDED-SW=Y was passed.
		assertTrue(out.contains("status=ok\n") && out.endsWith("REG_ID=5260000021 | REG_READING=1500.000000 | TRENDED_SW=N\n(1 row)\n"), out);
	}
}
