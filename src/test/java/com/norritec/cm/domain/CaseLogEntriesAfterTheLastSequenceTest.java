/*
 * Checks that three paths that change a case each give their new CI_CASE_LOG row the sequence
 * right after the highest one the case already has: the month-expiry batch, the load-change close
 * service and the temporary-to-permanent transit service. The database setup runs once and seeds
 * reference rows that every test shares. Each test then inserts its own cases and log history,
 * with ids that no other test uses. It runs the class under test and asserts on the printed
 * output, including the rows of a follow-up query passed as a "sql=" argument.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A log entry added to a case that already has entries takes the sequence after its last one: the month-expired load-change
 * cases, the closed load-change case and the temporary connection moved to permanent.
 */
class CaseLogEntriesAfterTheLastSequenceTest {

	/**
	 * Each test appends its own value tuples to this prefix. ACCT_ID is NULL where the batch needs
	 * no account.
	 */
	private static final String CASE = "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ";

	/**
	 * Prefix for seeding a case's existing history. The SEQNO values given here are the ones the
	 * code under test must step past.
	 */
	private static final String LOG = "insert into CI_CASE_LOG (CASE_ID, SEQNO, CASE_TYPE_CD, CASE_STATUS_CD, CASE_LOG_TYPE_FLG) values ";

	/**
	 * Runs once before every test. The database URL property is set before the first execute, so
	 * the seeding and the tests use the in-memory database named after this class.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:caseLogEntriesAfterTheLastSequenceTest");
		// Seeds the shared reference rows, including WSS_LOAD_ENH with PENDING and APPROVED as
		// OPEN statuses and EXPIRED and CLOSED as CLSD ones. The CASE_COND_FLG assertions below
		// depend on these flags.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('DVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('WSS_LOAD_ENH')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('WSS_LOAD_ENH', 'PENDING', 'OPEN'),"
						+ " ('WSS_LOAD_ENH', 'APPROVED', 'OPEN'), ('WSS_LOAD_ENH', 'EXPIRED', 'CLSD'), ('WSS_LOAD_ENH', 'CLOSED', 'CLSD')");
	}

	/** Of two open cases, the one whose history already holds sequence 10 is expired too, its entry taking 11. */
	@Test
	void anExpiredCaseWithSequenceTenLogsAfterIt() throws Exception {
		// Case 8100000001 has only sequence 1. Case 8100000002 has 1 and 10, with a gap between
		// them. The expected new entries are 2 and 11, so the next sequence comes from the highest
		// existing one (10 + 1 = 11), not from a count of rows, which would give 3.
		execute(CASE + "('8100000001', 'WSS_LOAD_ENH', 'PENDING', 'OPEN', NULL), ('8100000002', 'WSS_LOAD_ENH', 'PENDING', 'OPEN', NULL)",
				LOG + "('8100000001', 1, 'WSS_LOAD_ENH', 'PENDING', 'CREA'), ('8100000002', 1, 'WSS_LOAD_ENH', 'PENDING', 'CREA'),"
						+ " ('8100000002', 10, 'WSS_LOAD_ENH', 'PENDING', 'STAT')");
		// The query keeps only EXPIRED log rows, ordered by case id, so the output lists just the
		// entries the batch wrote.
		String out = run("com.norritec.cm.domain.wssLoadEnhancement.batch.CmSetWSSCaseClosedMonthExpired", "caseType=WSS_LOAD_ENH",
				"sql=select L.CASE_ID, L.SEQNO, C.CASE_STATUS_CD from CI_CASE_LOG L join CI_CASE C on C.CASE_ID = L.CASE_ID"
						+ " where L.CASE_STATUS_CD = 'EXPIRED' order by 1");
		// Both cases must count as processed and committed units. endsWith pins the row order and
		// the "(2 rows)" trailer, so an extra EXPIRED entry for either case fails the test. The
		// full output is the failure message.
		assertTrue(out.contains("2 units processed, 2 committed, 0 in error")
				&& out.endsWith("CASE_ID=8100000001 | SEQNO=2 | CASE_STATUS_CD=EXPIRED\nCASE_ID=8100000002 | SEQNO=11 | CASE_STATUS_CD=EXPIRED\n(2 rows)\n"), out);
	}

	/** A load-change case with a status transition already at sequence 2 closes, and logs its closing at 3. */
	@Test
	void aClosedLoadChangeCaseLogsAfterItsTransitions() throws Exception {
		// Gives the case what closing works from: an agreement with status 20 of type DV-LMV1
		// under the case's account, and a TOTLOAD value of 5. The history already holds sequences
		// 1 and 2.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('DVVNL', 'DV-LMV1', 'E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('TOTLOAD', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('9000000001', 'DVVNL', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('9100000001', '9000000001', 'DVVNL', 'DV-LMV1', '20', DATE '2026-01-01', 'INR')",
				CASE + "('9400000001', 'WSS_LOAD_ENH', 'APPROVED', 'OPEN', '9000000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('9400000001', 'TOTLOAD', 1, '5')",
				LOG + "('9400000001', 1, 'WSS_LOAD_ENH', 'PENDING', 'CREA'), ('9400000001', 2, 'WSS_LOAD_ENH', 'APPROVED', 'STAT')");
		// SEQNO > 2 filters out the seeded rows, so only rows the service added appear. The join
		// also shows the case's condition after the close.
		String out = run("com.norritec.cm.domain.wssLoadEnhancement.CmCloseCaseService", "action=read", "CASE_ID=9400000001",
				"sql=select L.SEQNO, L.CASE_STATUS_CD, C.CASE_COND_FLG from CI_CASE_LOG L join CI_CASE C on C.CASE_ID = L.CASE_ID"
						+ " where L.CASE_ID = '9400000001' and L.SEQNO > 2");
		// Expects a leading 0 and SUCCESS, then exactly one new entry at 3 with the case now CLSD.
		assertTrue(out.startsWith("0\nCASE_STATUS_CD=SUCCESS\n") && out.endsWith("SEQNO=3 | CASE_STATUS_CD=CLOSED | CASE_COND_FLG=CLSD\n(1 row)\n"), out);
	}

	/** A temporary connection's case with two entries moves to CM_WSSTEMP and logs the move at 3. */
	@Test
	void aTemporaryCaseMovedToPermanentLogsAfterItsEntries() throws Exception {
		// Adds case type DV-NCTEM with CM_WSSTEMP as an OPEN status. The ACTIVE case already has
		// log sequences 1 and 2.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMPROCAT', 'DFV'), ('CMCATTYP', 'DFV'), ('CMCOMMT', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('9000000002', 'DVVNL', 'INR')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('DV-NCTEM')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('DV-NCTEM', 'PENDING', 'OPEN'),"
						+ " ('DV-NCTEM', 'ACTIVE', 'OPEN'), ('DV-NCTEM', 'CM_WSSTEMP', 'OPEN')",
				CASE + "('9400000002', 'DV-NCTEM', 'ACTIVE', 'OPEN', '9000000002')",
				LOG + "('9400000002', 1, 'DV-NCTEM', 'PENDING', 'CREA'), ('9400000002', 2, 'DV-NCTEM', 'ACTIVE', 'STAT')");
		// The account id goes in CHAR_FLD2 and matches the case's account. The NOW alias shows the
		// case's current status beside each log row's status.
		String out = run("com.norritec.cm.domain.billing.businessService.CmTransitCaseForTempToPerWss", "action=read", "CHAR_FLD2=9000000002",
				"CHAR_FLD6=DV-DOM", "CHAR_FLD7=LMV1", "CHAR_FLD1=permanent",
				"sql=select L.SEQNO, L.CASE_STATUS_CD, C.CASE_STATUS_CD AS NOW from CI_CASE_LOG L join CI_CASE C on C.CASE_ID = L.CASE_ID"
						+ " where L.CASE_ID = '9400000002' and L.SEQNO > 2");
		// Expects STATUS_LBL=S, then one new row at 3 whose status equals the case's current
		// CM_WSSTEMP.
		assertTrue(out.startsWith("0\nSTATUS_LBL=S\n") && out.endsWith("SEQNO=3 | CASE_STATUS_CD=CM_WSSTEMP | NOW=CM_WSSTEMP\n(1 row)\n"), out);
	}
}
