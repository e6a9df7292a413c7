/*
 * Drives four jobs against an in-memory H2 database: the disconnection-request service through its
 * read action, the offline payment upload batch over a temporary folder tree, a collection
 * condition algorithm, and a post-bill-completion algorithm on a disconnection case. The database
 * is seeded once with the REQUESTS rows. Both disconnection tests build on those rows through the
 * requestDisconnection helper. Every test adds rows under its own account IDs, which keeps the
 * tests apart in the one shared database. Where a call is expected to succeed, the assertions
 * expect the runner's first output line to be 0.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Disconnection requests of a customer who never paid and of one whose last bill and receipt are of the second agreement, an offline
 * payment file with a row that cannot be stored, the collection check of an account never billed, and the final bill's move of the
 * disconnection case.
 */
class DisconnectionRequestsOfflineUploadsAndCaseStatusesTest {

	@BeforeAll
	static void database() throws Exception {
		// Naming the in-memory database after the class keeps its rows apart from the databases of
		// other test classes.
		System.setProperty("host.db.url", "jdbc:h2:mem:disconnectionRequestsOfflineUploadsAndCaseStatusesTest");
		// 15-12-2026 10:00 comes after every bill, payment and case log date used below, and
		// before the requested stop date of 20-12-2026.
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		// SYSUSER is the user named in the header of the offline payment file, and service type E
		// backs the agreement types added later.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
		// REQUESTS is a static final field set when the class is initialised, so it is already
		// filled when this method runs, even though it is declared further down.
		execute(REQUESTS);
	}

	@AfterAll
	static void clear() {
		// The date-time is a JVM-wide property, so it is cleared once the class's tests are done,
		// while the database URL stays set.
		System.clearProperty("host.system.datetime");
	}

	/** The SDO's user of the accounts' access group, who gets the To Do of a disconnection request. */
	private static final String[] REQUESTS = { "insert into SC_USER (USER_ID) values ('U1')", "insert into CI_ACC_GRP (ACCESS_GRP_CD) values ('AG1')",
			"insert into CI_DAR (DAR_CD) values ('DAR1')", "insert into CI_ACC_GRP_DAR (DAR_CD, ACCESS_GRP_CD) values ('DAR1', 'AG1')",
			"insert into CI_DAR_USR (USER_ID, DAR_CD) values ('U1', 'DAR1')", "insert into SC_USER_GROUP (USR_GRP_ID) values ('SDO')",
			"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID, EXPIRATION_DT) values ('SDO', 'U1', DATE '2099-12-31')",
			"insert into CI_ROLE (ROLE_ID) values ('TR-SDO')", "insert into CI_ROLE_USER (USER_ID, ROLE_ID) values ('U1', 'TR-SDO')",
			"insert into CI_TD_TYPE (TD_TYPE_CD) values ('REQDISC')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('STOPDATE', 'ADV'), ('DCLSBILL', 'FKV'), ('DCLRCPT', 'FKV'),"
					+ " ('PHOTO ID', 'DFV'), ('CASE', 'FKV')",
			"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'PV-LT', 'E')",
			"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CUSTREDISC')",
			"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('CUSTREDISC', 'INITIATED', 10, 'INIT')" };

	/** The request of the account's customer to be disconnected on 20-12-2026, its last bill given. */
	private static String requestDisconnection(String account, String lastBill) throws Exception {
		// The query pairs each case characteristic with each To Do linked to the case through its
		// drill key. With one To Do per case, there is one row per characteristic, ordered by
		// sequence number. Fields left empty, such as RECEIPT_NUM, are passed as blank arguments.
		return run("com.norritec.cm.domain.ccc.interfaces.CmServiceRequestCaseCreation", "action=read", "ACCT_ID=" + account, "CASE_TYPE_CD=CUSTREDISC",
				"REMARK=Shifting house", "RECEIPT_NUM=", "LAST_BILL_ID=" + lastBill, "CUSTOMER_NAME=", "HOUSENO=", "TOTLOAD=1", "LOADUNIT=KW", "PROPSTCD=",
				"EXSTCAT=", "EXSTSTCD=", "RESNCAT=", "STOPDATE=2026-12-20", "PHOTO_ID=P1",
				"sql=select H.CHAR_TYPE_CD, H.CHAR_VAL_FK1, T.TD_TYPE_CD, T.ASSIGNED_TO from CI_CASE C, CI_CASE_CHAR H, CI_TD_ENTRY T, CI_TD_DRLKEY K"
						+ " where C.ACCT_ID = '" + account + "' and H.CASE_ID = C.CASE_ID and K.TD_ENTRY_ID = T.TD_ENTRY_ID and K.KEY_VALUE = C.CASE_ID"
						+ " order by H.SEQ_NUM, H.CHAR_TYPE_CD");
	}

	/** An account without payment events gets its disconnection case, without a receipt characteristic, and the SDO's To Do. */
	@Test
	void aDisconnectionRequestWithoutPaymentsMakesItsCaseAndToDo() throws Exception {
		// The account has a main customer, one active agreement on a premise, and one completed
		// bill with a segment on that agreement. It has no CI_PAY row, so there is no receipt to
		// find.
		execute("insert into CI_ACCT (ACCT_ID, ACCESS_GRP_CD) values ('6110000001', 'AG1')", "insert into CI_PER (PER_ID) values ('6120000001')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('6120000001', '6110000001', 'Y')",
				"insert into CI_PREM (PREM_ID) values ('6130000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, CHAR_PREM_ID) values ('6140000001', '6110000001', 'PVVNL', 'PV-LT',"
						+ " '20', '6130000001')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG) values ('615000000001', '6110000001', 'C')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, START_DT, END_DT, BSEG_STAT_FLG, BILL_ID) values ('616000000001', '6140000001', DATE '2026-11-01',"
						+ " DATE '2026-11-30', '50', '615000000001')");
		String out = requestDisconnection("6110000001", "615000000001");
		// The rows come out as STOPDATE, DCLSBILL, PHOTO ID, so the sequence numbers order them,
		// not the codes. Only DCLSBILL, a foreign-key type in REQUESTS, shows a value in
		// CHAR_VAL_FK1, and no DCLRCPT row appears.
		assertTrue(out.startsWith("0\nCC_ID=") && out.endsWith("CHAR_TYPE_CD=STOPDATE | CHAR_VAL_FK1=  | TD_TYPE_CD=REQDISC | ASSIGNED_TO=U1\n"
				+ "CHAR_TYPE_CD=DCLSBILL | CHAR_VAL_FK1=615000000001 | TD_TYPE_CD=REQDISC | ASSIGNED_TO=U1\n"
				+ "CHAR_TYPE_CD=PHOTO ID | CHAR_VAL_FK1=  | TD_TYPE_CD=REQDISC | ASSIGNED_TO=U1\n(3 rows)\n"), out);
	}

	/**
	 * Of two active agreements, the second holds the last bill and the last payment: the request's bill and receipt are its, and the
	 * case is made though the first agreement's differ.
	 */
	@Test
	void aDisconnectionRequestWhoseBillAndReceiptAreTheSecondAgreementsMakesItsCase() throws Exception {
		// Agreement 6140000002 has the October bill and a payment of 100 on 05-11-2026. Agreement
		// 6140000003 has the November bill 615000000003 and a payment of 200 on 05-12-2026, so
		// both the latest bill and the latest payment belong to the second agreement.
		execute("insert into CI_ACCT (ACCT_ID, ACCESS_GRP_CD) values ('6110000002', 'AG1')", "insert into CI_PER (PER_ID) values ('6120000002')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('6120000002', '6110000002', 'Y')",
				"insert into CI_PREM (PREM_ID) values ('6130000002')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, CHAR_PREM_ID) values ('6140000002', '6110000002', 'PVVNL', 'PV-LT',"
						+ " '20', '6130000002'), ('6140000003', '6110000002', 'PVVNL', 'PV-LT', '20', '6130000002')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG) values ('615000000002', '6110000002', 'C'), ('615000000003', '6110000002', 'C')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, START_DT, END_DT, BSEG_STAT_FLG, BILL_ID) values ('616000000002', '6140000002', DATE '2026-10-01',"
						+ " DATE '2026-10-31', '50', '615000000002'), ('616000000003', '6140000003', DATE '2026-11-01', DATE '2026-11-30', '50', '615000000003')",
				"insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT, CRE_DTTM) values ('617000000002', DATE '2026-11-05', TIMESTAMP '2026-11-05 10:00:00'),"
						+ " ('617000000003', DATE '2026-12-05', TIMESTAMP '2026-12-05 10:00:00')",
				"insert into CI_PAY (PAY_ID, PAY_EVENT_ID, ACCT_ID, PAY_AMT, PAY_STATUS_FLG) values ('618000000002', '617000000002', '6110000002', 100, '50'),"
						+ " ('618000000003', '617000000003', '6110000002', 200, '50')",
				"insert into CI_PAY_SEG (PAY_SEG_ID, PAY_ID, SA_ID, PAY_SEG_AMT) values ('619000000002', '618000000002', '6140000002', 100),"
						+ " ('619000000003', '618000000003', '6140000003', 200)");
		// The request names the later bill, which is the one on the second agreement.
		String out = requestDisconnection("6110000002", "615000000003");
		// The receipt characteristic holds 617000000003, the payment event of the 200 payment, not
		// its payment ID 618000000003.
		assertTrue(out.startsWith("0\nCC_ID=") && out.contains("CHAR_TYPE_CD=DCLSBILL | CHAR_VAL_FK1=615000000003 | TD_TYPE_CD=REQDISC | ASSIGNED_TO=U1\n"
				+ "CHAR_TYPE_CD=DCLRCPT | CHAR_VAL_FK1=617000000003 | TD_TYPE_CD=REQDISC | ASSIGNED_TO=U1\n"), out);
	}

	/** A row whose reference is too long to store fails its file: nothing of it is kept, and the file goes to the error folder. */
	@Test
	void anOfflinePaymentFileWithARowThatCannotBeStoredGoesToTheErrorFolder(@TempDir Path folder) throws Exception {
		// The batch is given four folders, and each must exist before it runs.
		for (String name : new String[] { "pending", "progress", "error", "completed" }) {
			Files.createDirectory(folder.resolve(name));
		}
		// The file holds a header line, then two rows for account 6220000001. The first row has
		// the reference COUNTER 1, and the second has the long reference that cannot be stored.
		Files.writeString(folder.resolve("pending/PAY01.dat"), "SYSUSER,M1,14-12-2026 18:00:00,CMOFFPAY,2\n"
				+ "6210000001,6220000001,COUNTER 1,,CASH,500,14-12-2026 11:00:00,,,,\n"
				+ "6210000002,6220000001,COUNTER 1 RECEIPT BOOK 12 PAGE 34,,CASH,700,14-12-2026 12:00:00,,,,\n");
		// The account exists, so the long reference is the only bad value in the file.
		execute("insert into CI_ACCT (ACCT_ID) values ('6220000001')");
		// processDate matches the 14-12-2026 date in the header and rows, and the query counts
		// what CM_OFFLINE_PAY holds after the run.
		String out = run("com.norritec.cm.domain.cmOfflinePayment.CmOfflinePaymentUploadBatch", "batchCode=CMOFFPAY", "processDate=2026-12-14",
				"dCryptSwitch=off", "pendingfileDir=" + folder.resolve("pending"), "inProgressfileDir=" + folder.resolve("progress"),
				"errorfileDir=" + folder.resolve("error"), "comPletedfileDir=" + folder.resolve("completed"),
				"sql=select count(*) ROWS_KEPT from CM_OFFLINE_PAY");
		// The whole file counts as one unit and is in error, and ROWS_KEPT=0 shows that the valid
		// first row was not stored either.
		assertTrue(out.contains("0 units processed, 0 committed, 1 in error\n") && out.endsWith("ROWS_KEPT=0\n(1 row)\n"), out);
		// The file ends up in the error folder, and no copy reaches the completed folder.
		assertTrue(new File(folder.toFile(), "error/PAY01.dat").exists() && !new File(folder.toFile(), "completed/PAY01.dat").exists());
	}

	/** An account never billed has no bill-date age, so the collection condition is not met. */
	@Test
	void anAccountWithoutACompletedBillDoesNotMeetTheCollectionCondition() throws Exception {
		// The account has no bill at all, and only the debt class that the algorithm is asked
		// about is added.
		execute("insert into CI_ACCT (ACCT_ID) values ('6310000001')", "insert into CI_DEBT_CL (DEBT_CL_CD) values ('ELEC')");
		// p0=30 is the algorithm's first parameter, while the account and the debt class are
		// passed under their setter names.
		String out = run("com.norritec.cm.domain.creditCollection.CmCollectionProcessControlDebtSA_Impl", "p0=30", "setAccount=6310000001",
				"setDebtClass=ELEC");
		// The check uses equals rather than endsWith, so the output must be exactly the success
		// line and the single false result, with nothing else.
		assertTrue(out.equals("0\ngetIsConditionSatisfied=false\n"), out);
	}

	/** The final bill of the stopped agreement moves the open disconnection case to the next status, which its log records. */
	@Test
	void theFinalBillMovesTheDisconnectionCaseToTheNextStatus() throws Exception {
		// Agreement 6420000001 has status 40 and a completed bill whose segment is marked as
		// closing. Case type UTILFORCEPD has INITIATED at sort 10 and FINALBILL at 20. The
		// account's case is open at INITIATED and has one log entry.
		execute("insert into CI_ACCT (ACCT_ID) values ('6410000001')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'PV-HT', 'E')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('6420000001', '6410000001', 'PVVNL', 'PV-HT', '40')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG) values ('643000000001', '6410000001', 'C')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, START_DT, END_DT, BSEG_STAT_FLG, BILL_ID, CLOSING_BSEG_SW) values ('644000000001', '6420000001',"
						+ " DATE '2026-11-01', DATE '2026-11-30', '50', '643000000001', 'Y')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('UTILFORCEPD')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('UTILFORCEPD', 'INITIATED', 10, 'INIT'),"
						+ " ('UTILFORCEPD', 'FINALBILL', 20, 'INTM')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG) values ('6450000001', '6410000001', 'UTILFORCEPD',"
						+ " 'INITIATED', 'OPEN')",
				"insert into CI_CASE_LOG (CASE_ID, SEQNO, LOG_DTTM, CASE_STATUS_CD) values ('6450000001', 1, TIMESTAMP '2026-12-01 09:00:00', 'INITIATED')");
		// p0 names the status to move the case to, and the query lists every log entry of the case
		// next to the case's current status.
		String out = run("com.norritec.cm.domain.creditCollection.caseType.CMpostBillCompletionAlg_Impl", "p0=FINALBILL", "setBill=643000000001",
				"sql=select C.CASE_STATUS_CD, L.SEQNO, L.CASE_STATUS_CD LOG_STATUS from CI_CASE C, CI_CASE_LOG L where L.CASE_ID = C.CASE_ID"
						+ " and C.CASE_ID = '6450000001' order by L.SEQNO");
		// Two rows come back: the case is now FINALBILL, the first log entry still reads
		// INITIATED, and a new entry numbered 2 records FINALBILL.
		assertTrue(out.endsWith("CASE_STATUS_CD=FINALBILL | SEQNO=1 | LOG_STATUS=INITIATED\nCASE_STATUS_CD=FINALBILL | SEQNO=2 | LOG_STATUS=FINALBILL\n"
				+ "(2 rows)\n"), out);
	}
}
