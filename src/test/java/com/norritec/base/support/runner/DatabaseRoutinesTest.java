/*
 * Runs a batch job and an entity add through BatchModeTest.run against a named H2 in-memory
 * database. Each test compares the printed text with the rows a query reads back. Rows both tests
 * need, an electric agreement type marked MASTERSA Y and account 4000000001 of bill cycle B201
 * with its active agreement, are written once in @BeforeAll. Each test adds the rest.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs that ask the installation's database routines, answered from the rows. */
class DatabaseRoutinesTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:databaseRoutinesTest");
		// Written once for the class; the agreement 4000000011 of type AG-UNM with status 20 is
		// the one the download stages.
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'AG-UNM', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'AG-UNM', 'MASTERSA', 1, 'Y')",
				"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD, CIS_DIVISION) values ('4000000001', 'B201', 'PVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('4000000011', '4000000001', 'PVVNL', 'AG-UNM', '20', DATE '2024-01-01')");
	}

	/** The agricultural download: the binder of the bill cycle, then each account's agreement, service point and load. */
	@Test
	void agriculturalDownloadStagesTheAccountsOfTheBinder() throws Exception {
		// The pre-check window 2026-12-01 to 2026-12-31 contains the processDate 2026-12-15 given
		// to the job; the only contract quantity is 7.5 of type SANCBHP.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('B201')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_TYPE, SDO_ID, GRP_CD) values ('B201', 'AGRI', 'S002', 'G2')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BINDER_INIT_DTTM, WIN_START_DT, WIN_END_DT, BILL_CYC_CD) "
						+ "values ('PC0000000002', TIMESTAMP '2026-12-02 09:00:00', DATE '2026-12-01', DATE '2026-12-31', 'B201')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM) values ('4000000031', '4000000011', '4000000021', TIMESTAMP '2024-01-01 00:00:00')",
				"insert into CI_SA_CONT_QTY (SA_ID, CONT_QTY_TYPE_CD, EFFDT, CONT_QTY) values ('4000000011', 'SANCBHP', DATE '2024-01-01', 7.5)");
		// One unit processed and committed; LOAD_BHP carries the 7.5 while LOAD_KW is 0, and the
		// staged row has status P.
		assertEquals("0\nbatch run 1: 1 units processed, 1 committed, 0 in error\nACCT_ID=4000000001 | PRE_CHK_ID=PC0000000002 | SDO_ID=S002 | "
				+ "SA_ID=4000000011 | SP_ID=4000000021 | LOAD_KW=0 | LOAD_BHP=7.5 | STATUS_FLG=P\n(1 row)\n",
				run("com.norritec.cm.domain.agriculture.batch.CmAgriDwn", "BillCycCd=B201", "processDate=2026-12-15",
						"sql=select ACCT_ID, PRE_CHK_ID, SDO_ID, SA_ID, SP_ID, LOAD_KW, LOAD_BHP, STATUS_FLG from CM_UNMETERED_BILLING"));
	}

	/** A payment at an online cashiering tender control: the tender control is open, so the payment is added. */
	@Test
	void paymentAtAnOpenTenderControlIsAdded() throws Exception {
		// Tender control 4000000002 has status 10 under an ONLN source and holds the 500 cash
		// tender of payment event 4000000003.
		execute("insert into SC_USER (USER_ID, LANGUAGE_CD) values ('SYSUSER', 'ENG')", "insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CASH')",
				"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, TNDR_SRCE_TYPE_FLG) values ('CASHCTR', 'ONLN')",
				"insert into CI_TNDR_CTL (TNDR_CTL_ID, TNDR_SOURCE_CD, TNDR_CTL_ST_FLG, USER_ID) values ('4000000002', 'CASHCTR', '10', 'SYSUSER')",
				"insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT) values ('4000000003', DATE '2026-12-15')",
				"insert into CI_PAY_TNDR (PAY_TENDER_ID, PAY_EVENT_ID, TENDER_TYPE_CD, TNDR_CTL_ID, TENDER_AMT) values ('4000000004', '4000000003', 'CASH', '4000000002', 500)",
				"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('UPCLOPT', 'UPCL')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('UPCLOPT', 'PPPD', 1, '7'), ('UPCLOPT', 'PTOL', 1, '10'), "
						+ "('UPCLOPT', 'PPPA', 1, '100')");
		// action=add with the entity's fields as name=value pairs; the id is given, and it is the
		// PAY_ID the query must find.
		String out = run("com.norritec.ccb.domain.payment.payment.entity.Payment", "action=add", "id=4000000005", "accountId=4000000001",
				"paymentEventId=4000000003", "paymentAmount=500", "paymentStatus=10", "sql=select PAY_ID, PAY_AMT from CI_PAY");
		// Keeps the two-character status line and the text from PAY_ID= on, skipping what is
		// printed in between; if PAY_ID= is never printed, indexOf gives -1 and substring throws
		// rather than failing the assertion.
		assertEquals("0\nPAY_ID=4000000005 | PAY_AMT=500\n(1 row)\n", out.substring(0, 2) + out.substring(out.indexOf("PAY_ID=")));
	}
}
