/*
 * Seeds an in-memory H2 database with a load-change case whose account has a frozen, unbilled 300
 * processing-fee adjustment. It then runs the off-cycle bill generator algorithm for that case,
 * and after it the SMS status algorithm for the same case. Finally it checks that the queued
 * outbound message quotes that amount and the pinned system time. The two runs share only the
 * database and the case id, and the generator has to run first.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** An off-cycle bill generator that the program adds is kept in the one table, and status time column, that the code's SQL reads. */
class OffCycleGeneratorTableTest {

	/**
	 * Runs once before the test, so the database URL and the clock are in place before the first
	 * execute or run call; the distinct in-memory database name keeps this class's rows apart from
	 * other test classes in the same JVM.
	 */
	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:offCycleGeneratorTableTest");
		// The fixed clock 2026-12-14 10:00:00, given in the yyyy-MM-dd-HH.mm.ss form, is what
		// shows up as 14-12-2026-10:00 in the asserted SMS text.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	/**
	 * Only the clock is cleared after the class; the database URL stays set, and every test class
	 * shown sets its own before use.
	 */
	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** The load change case's generator, completed at 10:00, is the D/N's date in the SMS of the case. */
	@Test
	void theDnSmsIsDatedAtTheCompletedGeneratorsStatusTime() throws Exception {
		// One script split on semicolons into separate statements, which is exact because no
		// literal value contains a semicolon. The adjustment's FT has a BILL_ID of a single space,
		// the blank bill id of an unbilled FT, and its 300 is the amount the SMS later quotes.
		execute(("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('M'); insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('OFFCYBG', 'ADV'), ('NEWACCT', 'FKV');"
				+ "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('PROCFEE'), ('WAMEST');"
				+ "insert into CI_WFM (WFM_NAME) values ('CDBCHK'); insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CDBCHK', 'CHEK', 1, 'N');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'ESTB', 'M'), ('PVVNL', 'ACD', 'M');"
				+ "insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8110000001', 'PVVNL', 'INR');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
				+ " ('8110000002', '8110000001', 'PVVNL', 'ESTB', '20', DATE '2026-12-01', 'INR'), ('8110000003', '8110000001', 'PVVNL', 'ACD', '20', DATE '2026-12-01', 'INR');"
				+ "insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_STATUS_FLG, ADJ_TYPE_CD, ADJ_AMT, CRE_DT, CURRENCY_CD) values"
				+ " ('811000000004', '8110000002', '50', 'PROCFEE', 300, DATE '2026-12-11', 'INR');"
				+ "insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, SIBLING_ID, PARENT_ID, BILL_ID, FREEZE_SW, REDUNDANT_SW) values"
				+ " ('811000000006', '8110000002', 'AD', 300, 300, '811000000004', 'PROCFEE', ' ', 'Y', 'N');"
				+ "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('LOAD_CHNG');"
				+ "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('LOAD_CHNG', 'AUGMENT', 'INTR');"
				+ "insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('MOB'); insert into CI_PER (PER_ID) values ('8110000009');"
				+ "insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE) values ('8110000009', 1, 'MOB', '9876500081');"
				+ "insert into CI_NT_XID (EXT_SYS_ID, OUR_NAME) values ('CMSMSEXTERNALSYSTEM', 'F1AS');"
				+ "insert into CI_CASE (CASE_ID, ACCT_ID, PER_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('8110000008', '8110000001', '8110000009', 'LOAD_CHNG', 'AUGMENT')")
				.split(";"));
		// p0 names the characteristic type OFFCYBG, p1 and p2 the ESTB and ACD agreement types
		// seeded above, and p3 the PROCFEE adjustment type; setCase binds the run to case
		// 8110000008. The output is not kept: this run's effect is checked only through the next
		// run.
		run("com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange.CmGenOffCycleBillAugmt_Impl", "p0=OFFCYBG", "p1=ESTB", "p2=ACD",
				"p3=PROCFEE", "p4=NEWACCT", "p5=N", "p6=CDBCHK", "p7=WAMEST", "p8=WAMEST", "p9=WAMEST", "p10=WAMEST", "p11=APPR", "setCase=8110000008");
		// p2 repeats OFFCYBG, the characteristic type given to the generator. The trailing sql
		// argument is a query whose rows are printed after the run; here it extracts the "of Rs
		// ... dated ..." fragment from the outbound message XML.
		String out = run("com.norritec.cm.domain.ccc.algorithm.CmSendSmsEnterStatus_Impl", "p2=OFFCYBG", "p4=2", "setCase=8110000008",
				"sql=select regexp_substr(XML_SOURCE, 'of Rs[^<]*dated [^ ]*') T from F1_OUTMSG");
		// The pattern stops at the first space after "dated", so the match is exactly the amount
		// and the date-time. endsWith also requires "(1 row)", so exactly one outbound message was
		// queued.
		assertTrue(out.endsWith("\nT=of Rs. 300 dated 14-12-2026-10:00\n(1 row)\n"), out);
	}
}
