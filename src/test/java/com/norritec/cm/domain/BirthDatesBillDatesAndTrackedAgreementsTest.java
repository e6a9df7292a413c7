/*
 * Three tests share one in-memory H2 database opened in database(). Each test inserts its own
 * reference and business rows through execute, runs one class through run with named arguments and
 * an optional sql query, and then checks the text that run returns. Rows persist from one test to
 * the next, so each test uses its own id prefix and its own characteristic type codes.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A new person's default birth date in the field its own type holds, the disconnected customer contact's completion date
 * of a completed bill beside a pending one, and the disconnection tracker of a case without an agreement, through the runner.
 */
class BirthDatesBillDatesAndTrackedAgreementsTest {

	@BeforeAll
	static void database() throws Exception {
		// The URL names an H2 in-memory database that only this class uses, and it is set before
		// the first execute call.
		System.setProperty("host.db.url", "jdbc:h2:mem:birthDatesBillDatesAndTrackedAgreementsTest");
		// SYSUSER and service types E and D serve all three tests; the second test's agreement
		// types point at E and D.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('D')");
	}

	/** BIRTHDAT of predefined values gets its default in CHAR_VAL, though UPDDTTM is ad hoc. */
	@Test
	void aNewPersonsBirthDateTakesItsOwnTypesField() throws Exception {
		// BIRTHDAT is flagged DFV and UPDDTTM ADV, so the test can tell whether the birth date
		// lands in CHAR_VAL or in ADHOC_CHAR_VAL.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV'), ('BIRTHDAT', 'DFV')");
		// action=add creates person 6770000001; the sql argument then reads back only that
		// person's BIRTHDAT row.
		String out = run("com.norritec.ccb.domain.customerinfo.person.entity.Person", "action=add", "id=6770000001",
				"sql=select CHAR_VAL, ADHOC_CHAR_VAL from CI_PER_CHAR where PER_ID = '6770000001' and CHAR_TYPE_CD = 'BIRTHDAT'");
		assertTrue(out.startsWith("0\n") && out.endsWith("CHAR_VAL=10-12-1980 | ADHOC_CHAR_VAL= \n(1 row)\n"), out);
	}

	/** Both contact kinds date the contact by the completed bill, not by the account's pending bill without a completion time. */
	@Test
	void theContactIsDatedByTheCompletedBillBesideAPendingOne() throws Exception {
		// One account holds an E agreement with a service point and a D agreement without one. A
		// completed bill with a completion time and a pending bill with none each have a segment
		// on both agreements, and the case links the account to the person.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LV-DOM', 'E'), ('PVVNL', 'DEP-LV', 'D')",
				"insert into CI_CC_CL (CC_CL_CD) values ('DISC')", "insert into CI_CC_TYPE (CC_CL_CD, CC_TYPE_CD) values ('DISC', 'DISCONN')",
				"insert into CI_PER (PER_ID) values ('6760000001')", "insert into CI_PREM (PREM_ID) values ('6760000041')",
				"insert into CI_SP (SP_ID, PREM_ID) values ('6760000031', '6760000041')", "insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('6760000011', 'PVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('6760000021', '6760000011', 'PVVNL', 'LV-DOM', '20',"
						+ " DATE '2025-01-01'), ('6760000022', '6760000011', 'PVVNL', 'DEP-LV', '20', DATE '2025-01-01')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('6760000051', '6760000021', '6760000031')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, COMPLETE_DTTM) values ('676000000061', '6760000011', 'C', TIMESTAMP '2026-12-01 10:00:00'),"
						+ " ('676000000062', '6760000011', 'P', null)",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('676000000071', '676000000061', '6760000021', '50'),"
						+ " ('676000000072', '676000000061', '6760000022', '50'), ('676000000073', '676000000062', '6760000021', '20'),"
						+ " ('676000000074', '676000000062', '6760000022', '20')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, PER_ID) values ('6760000002', '6760000011', '6760000001')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CCACCT', 'ADV'), ('CCCASE', 'ADV'), ('CCDIV', 'ADV'), ('CCSDO', 'ADV'),"
						+ " ('CCBOOK', 'ADV'), ('CCDNAMT', 'ADV'), ('CCPYAMT', 'ADV'), ('CCCMPDT', 'ADV')");
		// Both kinds write to the same table and nothing is deleted between runs, so CCCMPDT rows
		// pile up. Deposit runs first and leaves 1 row, Utility adds a second, which is why the
		// expected count is 1 and then 2. The maximum value must still be the completed bill's
		// completion date in day-month-year form.
		for (String kind : new String[] { "Deposit", "Utility" }) {
			// The kind completes the implementation class name. p0 to p9 name the contact class,
			// the contact type and the eight characteristic types inserted above, and setCase
			// points at the account's case.
			String out = run("com.norritec.cm.domain.creditCollection.customerContact.CmDisconnectedCustomerContactFor" + kind + "SAAlgComp_Impl", "p0=DISC",
					"p1=DISCONN", "p2=CCACCT", "p3=CCCASE", "p4=CCDIV", "p5=CCSDO", "p6=CCBOOK", "p7=CCDNAMT", "p8=CCPYAMT", "p9=CCCMPDT", "setCase=6760000002",
					"sql=select count(*) N, max(ADHOC_CHAR_VAL) V from CI_CC_CHAR where CHAR_TYPE_CD = 'CCCMPDT'");
			// The kind is put in front of the failure message so that a failing pass shows which
			// class it ran.
			assertTrue(out.startsWith("0\n") && out.endsWith("N=" + ("Deposit".equals(kind) ? 1 : 2) + " | V=01-12-2026\n(1 row)\n"), kind + "\n" + out);
		}
	}

	/** A case without the agreement characteristic is still tracked by its severance process: no field activity, no next status. */
	@Test
	void aCaseWithoutItsAgreementIsTrackedByItsProcess() throws Exception {
		// The case carries only a CM-SEVP value; CM-SA, passed as p4, is a known characteristic
		// type with no value on the case.
		execute("insert into CI_FA_TYPE (FA_TYPE_CD) values ('TDISC'), ('TDISC2')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM-SA', 'FKV'), ('CM-SEVP', 'FKV')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-TD')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-TD', 'PENDING', 'INIT'), ('CM-TD', 'DONE', 'FINL')",
				"insert into CI_ACCT (ACCT_ID) values ('6780000011')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('6780000002', '6780000011', 'CM-TD', 'PENDING')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('6780000002', 'CM-SEVP', 1, '6780000099')");
		String out = run("com.norritec.cm.domain.creditCollection.severanceEvent.CmTrackDisconnectionFA_Impl", "p0=DONE", "p1=CR", "p2=TDISC", "p3=TDISC2",
				"p4=CM-SA", "p5=CM-SEVP", "setCase=6780000002");
		// All three transition getters must answer null: no next status, no transition condition
		// and no automatic transition.
		assertTrue(out.startsWith("0\n") && out.endsWith("getNextCaseStatus=null\ngetNextTransCondition=null\ngetShouldAutoTransition=null\n"), out);
	}
}
