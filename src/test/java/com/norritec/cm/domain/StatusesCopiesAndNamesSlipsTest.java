/*
 * Sets up one in-memory H2 database and a fixed clock for the class, then each test inserts its
 * own rows with execute and calls run with a class name and name=value arguments, checking the
 * text it returns. That text starts with a status line, "0" in every check here, followed by
 * name=value lines, or by column rows and a row count when a sql= argument is given. Rows inserted
 * in database() are reused by later tests: SYSUSER writes the case logs and owns the deposit
 * characteristics, NORTH and E back the payment test's SA type. Keys in each test start with their
 * own prefix (641, 642, 643, 645), so no test's rows overlap another's.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A status resolved and another bound, two bills paid together, a bank account, two names and a fax flag, each job run through the
 * runner on its rows.
 */
class StatusesCopiesAndNamesSlipsTest {

	@BeforeAll
	static void database() throws Exception {
		// The in-memory database is named after this class, so its rows are kept apart from the
		// other test classes' databases.
		System.setProperty("host.db.url", "jdbc:h2:mem:statusesCopiesAndNamesSlipsTest");
		// Gives every run in this class the same current date and time, 10:00 on 2026-12-14,
		// written as yyyy-MM-dd-HH.mm.ss.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	@AfterAll
	static void clear() {
		// Only the clock is cleared; the database URL stays set until the next class sets its own.
		System.clearProperty("host.system.datetime");
	}

	/** Case K1 went OPEN to INPR in 18 hours: the level-2 group (12 to 24 hours) answers, its user U2. */
	@Test
	void escalationMeasuresFromTheReferenceLogToTheActivityLog() throws Exception {
		// U1 is in G1 and U2 in G2, both reach account 6410000011 through DAR1 on access group
		// AG1, and G3 has no users. The log times give the 18 hours: OPEN at 2026-12-01 08:00 and
		// INPR at 2026-12-02 02:00.
		execute("insert into SC_USER (USER_ID, EMAIL_ADDR) values ('U1', 'u1@example.com'), ('U2', 'u2@example.com')",
				"insert into SC_USER_GROUP (USR_GRP_ID) values ('G1'), ('G2'), ('G3')",
				"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('G1', 'U1'), ('G2', 'U2')", "insert into CI_ACC_GRP (ACCESS_GRP_CD) values ('AG1')",
				"insert into CI_DAR (DAR_CD) values ('DAR1')", "insert into CI_ACC_GRP_DAR (DAR_CD, ACCESS_GRP_CD) values ('DAR1', 'AG1')",
				"insert into CI_DAR_USR (DAR_CD, USER_ID) values ('DAR1', 'U1'), ('DAR1', 'U2')",
				"insert into CI_ACCT (ACCT_ID, ACCESS_GRP_CD) values ('6410000011', 'AG1')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT1')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT1', 'OPEN'), ('CT1', 'INPR')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('6410000001', 'CT1', 'INPR', '6410000011')",
				"insert into CI_CASE_LOG (CASE_ID, SEQNO, CASE_TYPE_CD, CASE_STATUS_CD, LOG_DTTM, CASE_LOG_TYPE_FLG, USER_ID) values"
						+ " ('6410000001', 1, 'CT1', 'OPEN', TIMESTAMP '2026-12-01 08:00:00', 'CREA', 'SYSUSER'),"
						+ " ('6410000001', 2, 'CT1', 'INPR', TIMESTAMP '2026-12-02 02:00:00', 'CREA', 'SYSUSER')");
		// Thresholds are 0, 12, 24, 48 and 96 hours. 18 is at least 12 and below 24, so G2 is
		// chosen rather than G1, even though G1's 0 is also passed. The list therefore holds one
		// entry, index 0, with U2's address.
		assertEquals("0\nlist.USEREMAILIDLIST.0.EMAILID=u2@example.com\n", run("com.norritec.cm.domain.ccc.businessService.CmCheckTimelinesandGetEmailIds",
				"action=read", "CASE_ID=6410000001", "CASE_STATUS_R=OPEN", "CASE_STATUS_A=INPR", "NO_HOURS_LEVEL1=0", "USER_GROUP_LVL1=G1", "NO_HOURS_LEVEL2=12",
				"USER_GROUP_LVL2=G2", "NO_HOURS_LEVEL3=24", "USER_GROUP_LVL3=G3", "NO_HOURS_LEVEL4=48", "USER_GROUP_LVL4=G3", "NO_HOURS_LEVEL5=96",
				"USER_GROUP_LVL5=G3"));
	}

	/**
	 * Bills B1 (S1 500, S3 51, S4 -20) and B2 (S1 100, S2 40) paid together: B1's payment pays S1 and S3, B2's its own S1 100 and
	 * S2 40, and both deposit controls carry the user's DIVISION and are balanced.
	 */
	@Test
	void wssPaymentPaysBillsSharingAnAgreementBesideANegativeTotal() throws Exception {
		// Tuple tails built by concatenation. "('6420000011" + sa gives ('6420000011',
		// '6420000001', 'NORTH', 'NE-CHG', '20', DATE '2026-01-01'), so all four SAs share one
		// account. ft inserts parent X and type AD between the bill id and the amounts.
		String sa = "', '6420000001', 'NORTH', 'NE-CHG', '20', DATE '2026-01-01')", ft = "', 'X', 'AD', ";
		// SYSUSER gets DIVISION NORTH and SDO1 D1 and joins CASHIER. Both bills are complete on
		// one account. Bill 21 carries FTs of 500, 51 and -20 on S1, S3 and S4, and bill 22
		// carries 100 and 40 on S1 and S2, so S1 is billed on both.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'NE-CHG', 'E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PECHAR', 'ADV'), ('PAYNE', 'ADV'), ('EXTREFID', 'ADV'), ('DIVISION', 'DFV'), ('SDO1', 'ADV')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('SYSUSER', 'DIVISION', 1, 'NORTH', ' '),"
						+ " ('SYSUSER', 'SDO1', 1, ' ', 'D1')",
				"insert into SC_USER_GROUP (USR_GRP_ID) values ('CASHIER')", "insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('CASHIER', 'SYSUSER')",
				"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD) values ('OLDDEP')", "insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CASH')",
				"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('CM-DC-HR', 'HR'), ('CM-DC-UPCL', 'UPCL')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CM-DC-HR', 'DEPC', 1, 'N'), ('CM-DC-UPCL', 'DEPC', 1, 'N')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('MV_OLD_CASE')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('MV_OLD_CASE', 'OPEN', 'OPEN')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('6420000001', 'NORTH')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('6420000041', 'MV_OLD_CASE', 'OPEN', 'OPEN', '6420000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('6420000011" + sa + ", ('6420000012" + sa
						+ ", ('6420000013" + sa + ", ('6420000014" + sa,
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG) values ('642000000021', '6420000001', 'C'), ('642000000022', '6420000001', 'C')",
				"insert into CI_FT (FT_ID, SA_ID, BILL_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD) values ('642000000031', '6420000011',"
						+ " '642000000021" + ft + "500, 500, 'Y', 'INR'), ('642000000033', '6420000013', '642000000021" + ft + "51, 51, 'Y', 'INR'),"
						+ " ('642000000034', '6420000014', '642000000021" + ft + "-20, -20, 'Y', 'INR'), ('642000000041', '6420000011', '642000000022" + ft
						+ "100, 100, 'Y', 'INR'), ('642000000042', '6420000012', '642000000022" + ft + "40, 40, 'Y', 'INR')");
		// Prefix of the OFFBILL_DETAILS list arguments; entries 0 and 1 select the two bills, each
		// with PAY_SW=Y.
		String l = "list.OFFBILL_DETAILS.";
		String out = run("com.norritec.cm.domain.collection.businessService.CmCreatePayEventWss", "action=change", "ACCT_ID=6420000001", "PAY_AMT=551",
				"TENDER_TYPE_CD=CASH", "PAY_DT=2026-12-01", "EXT_REF_ID=R642", l + "0.BILL_ID=642000000021", l + "0.PAY_SW=Y", l + "1.BILL_ID=642000000022",
				l + "1.PAY_SW=Y");
		assertTrue(out.startsWith("0\n") && out.contains("PAY_EVENT_ID="), out);
		// Each pay segment is tied to a bill through a CI_BILL_CHAR row whose ADHOC_CHAR_VAL holds
		// the pay event of the segment's payment. Rows are ordered by bill, then SA, so bill 21's
		// two segments come first. There are four rows and none for S4, whose FT is -20.
		assertEquals("0\nSA_ID=6420000011 | PAY_SEG_AMT=500\nSA_ID=6420000013 | PAY_SEG_AMT=51\n"
				+ "SA_ID=6420000011 | PAY_SEG_AMT=100\nSA_ID=6420000012 | PAY_SEG_AMT=40\n(4 rows)\n",
				run("sql=select S.SA_ID, S.PAY_SEG_AMT from CI_PAY_SEG S join CI_BILL_CHAR C on C.ADHOC_CHAR_VAL = (select PAY_EVENT_ID from CI_PAY P"
						+ " where P.PAY_ID = S.PAY_ID) order by C.BILL_ID, 1"));
		// One group with N=2 means both deposit controls reached status 30 and both carry DIVISION
		// NORTH, the value on SYSUSER's DIVISION characteristic.
		assertEquals("0\nDEP_CTL_STATUS_FLG=30 | CHAR_VAL=NORTH | N=2\n(1 row)\n", run("sql=select D.DEP_CTL_STATUS_FLG, C.CHAR_VAL, count(*) N from CI_DEP_CTL D"
				+ " join CI_DEP_CTL_CHAR C on C.DEP_CTL_ID = D.DEP_CTL_ID and C.CHAR_TYPE_CD = 'DIVISION' group by D.DEP_CTL_STATUS_FLG, C.CHAR_VAL"));
	}

	/** Header BANK_CD=SBI01 BANK_ACCT_KEY=ACC1: each page's deposit (a check here) keeps ACC1 as its bank account. */
	@Test
	void newTenderDepositPagesKeepTheBankAccount() throws Exception {
		// Two open deposit controls (status 10), each with one tender control (status 20) holding
		// one included check tender: 500 on check 111111 and 300 on check 222222.
		execute("insert into CI_BANK (BANK_CD) values ('SBI01')", "insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CHEK')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('TD_ID', 'ADV')",
				"insert into CI_DEP_CTL (DEP_CTL_ID, DEP_CTL_STATUS_FLG, CURRENCY_CD, USER_ID, TNDR_SRCE_TYPE_FLG) values ('6430000001', '10', 'INR', 'SYSUSER', 'ONLN'),"
						+ " ('6430000011', '10', 'INR', 'SYSUSER', 'ONLN')",
				"insert into CI_TNDR_CTL (TNDR_CTL_ID, DEP_CTL_ID, TNDR_CTL_ST_FLG) values ('6430000002', '6430000001', '20'), ('6430000012', '6430000011', '20')",
				"insert into CI_PAY_TNDR (PAY_TENDER_ID, TENDER_TYPE_CD, TNDR_CTL_ID, CHECK_NBR, TENDER_AMT, INCL_TNDR_CTL_BAL_SW) values"
						+ " ('643000000021', 'CHEK', '6430000002', '111111', 500, 'Y'), ('643000000022', 'CHEK', '6430000012', '222222', 300, 'Y')");
		// page is a class-name prefix. The first row's "" runs CmRemitCrTndrDepNew, the second
		// row's "P" runs CmRemitCrTndrDepNewP, so each class handles one deposit control.
		String l = "list.TNDR_DEP_LIST.", page = "com.norritec.cm.domain.collection.businessService.CmRemitCrTndrDepNew";
		// Columns: class-name suffix, deposit control, pay tender, check number, remit amount.
		String[][] rows = { { "", "6430000001", "643000000021", "111111", "500" }, { "P", "6430000011", "643000000022", "222222", "300" } };
		for (String[] r : rows) {
			// Each run sends the same header bank code and account key and a single list entry 0;
			// only the "0" status line is checked per run.
			assertTrue(run(page + r[0], "action=change", "DEP_CTL_ID=" + r[1], "BANK_CD=SBI01", "BANK_ACCT_KEY=ACC1", l + "0.PAY_TENDER_ID=" + r[2],
					l + "0.TNDR_DESCR=CHEK", l + "0.CHECK_NBR=" + r[3], l + "0.REMIT_AMT=" + r[4], l + "0.REMITDATE=2026-12-14", l + "0.REMIT_SW=Y")
					.startsWith("0\n"));
		}
		// The like '643%' filter keeps this test's deposits only, and both rows must carry SBI01
		// and ACC1.
		assertEquals("0\nDEP_CTL_ID=6430000001 | BANK_CD=SBI01 | BANK_ACCT_KEY=ACC1\nDEP_CTL_ID=6430000011 | BANK_CD=SBI01 | BANK_ACCT_KEY=ACC1\n(2 rows)\n",
				run("sql=select DEP_CTL_ID, BANK_CD, BANK_ACCT_KEY from CI_TNDR_DEP where DEP_CTL_ID like '643%' order by 1"));
	}

	/** User Ravi Kumar is logged with first name Ravi and last name Kumar. */
	@Test
	void userUpdateLogsTheNamesInTheirColumns() throws Exception {
		execute("insert into CI_ACC_GRP (ACCESS_GRP_CD) values ('AG4')",
				"insert into SC_USER (USER_ID, FIRST_NAME, LAST_NAME, EMAIL_ADDR, ACCESS_GRP_CD) values ('RAVI', 'Ravi', 'Kumar', 'ravi@example.com', 'AG4')");
		// The log query has no where clause, so the expected single row also requires that nothing
		// else wrote to CM_IDAMUSER_LOG.
		assertTrue(run("com.norritec.cm.domain.billing.businessService.CmUserUpdateMultipleVal", "action=change", "USER_ID=RAVI", "FLD_VAL8=AG4",
				"sql=select USER_ID, FIRST_NAME, LAST_NAME from CM_IDAMUSER_LOG").endsWith("USER_ID=RAVI | FIRST_NAME=Ravi | LAST_NAME=Kumar\n(1 row)\n"));
	}

	/** A fax (sequence 1) and a mobile (sequence 2): 001's page answers FAX_FLAG=Y. */
	@Test
	void faxFlagStaysWithALaterPhone() throws Exception {
		// The person's email is a single blank, which is expected to give EMAIL_FLAG=N. The fax is
		// at sequence 1 and the mobile at sequence 2, and the person is the account's main
		// customer.
		execute("insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('FAX'), ('MOB')", "insert into CI_PER (PER_ID, EMAILID) values ('6450000001', ' ')",
				"insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, PRIM_NAME_SW) values ('6450000001', 1, 'Sita Devi', 'Y')",
				"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE) values ('6450000001', 1, 'FAX', '0120000001'), ('6450000001', 2, 'MOB', '9800000001')",
				"insert into CI_ACCT (ACCT_ID) values ('6450000011')",
				"insert into CI_ACCT_PER (ACCT_ID, PER_ID, MAIN_CUST_SW) values ('6450000011', '6450000001', 'Y')");
		// Three name=value lines follow the status: the primary name, then the two flags.
		assertEquals("0\nENTITY_NAME=Sita Devi\nEMAIL_FLAG=N\nFAX_FLAG=Y\n",
				run("com.norritec.cm.domain.ccc.interfaces.CmGetConsumerCommunicationDet", "action=read", "ACCT_ID=6450000011"));
	}
}
