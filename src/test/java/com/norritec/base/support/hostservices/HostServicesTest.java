/*
 * Runs a batch job and a business service through Runner on an in-memory H2 database and compares
 * what they print. Each run is given a sql= query, and the test reads the rows printed for it as
 * NAME=value pairs joined by " | ", followed by a row count. Only the user row is inserted in the
 * setup. Each test inserts the rest of the rows its run reads through BatchModeTest.execute, and
 * the session is closed after every test.
 */
package com.norritec.base.support.hostservices;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.runner.Runner;

/** The host's own business services and business objects, as the jobs that call them run. */
class HostServicesTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:hostServicesTest");
		// This user row is the only data both tests share.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	private static String run(String... args) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Runner.run(args, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		return bytes.toString(StandardCharsets.UTF_8);
	}

	/** C1-CreateAdjustmentWithAppr: the upload batch records the frozen adjustment the service made. */
	@Test
	void theEstimateUploadRecordsTheAdjustmentTheServiceCreates() throws Exception {
		// The staging row EST1 is pending ('P') for case 6000000002 of account 1000000001. That
		// account's active ('20') SA has the NC-EST type that saType names below. 12500 is the
		// amount that must come back on both the adjustment and its financial transaction.
		execute("insert into CI_ACCT (ACCT_ID, CURRENCY_CD) values ('1000000001', 'INR')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('D1', 'NC-EST')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, SA_TYPE_CD, CIS_DIVISION, CURRENCY_CD) values ('2000000003', '1000000001', '20', 'NC-EST', 'D1', 'INR')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('NC-EST-AD')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SRVREQ', 'ADV')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('NC_CASE', 'EST', 'INTM')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('6000000002', '1000000001', 'NC_CASE', 'EST')",
				"insert into CM_EST_STG_UP (EST_UP_ID, CASE_ID, EST_AMT, EST_TYPE, EST_UP_STAT_FLG) values ('EST1', '6000000002', 12500, 'E', 'P')");

		// All three adjustment type parameters name the one type NC-EST-AD inserted above. The sql
		// joins the staging row to the adjustment it recorded, and that adjustment to its
		// financial transaction through SIBLING_ID.
		String out = run("com.norritec.cm.domain.batch.CmUploadEstDataWAM", "saType=NC-EST", "estAdjType=NC-EST-AD", "firstRevAdjType=NC-EST-AD",
				"secondRevAdjType=NC-EST-AD", "serviceRequestChar=SRVREQ", "sql=select e.EST_UP_STAT_FLG, a.SA_ID, a.ADJ_AMT, a.ADJ_STATUS_FLG, f.CUR_AMT"
						+ " from CM_EST_STG_UP e join CI_ADJ a on a.ADJ_ID = e.ADJ_ID join CI_FT f on f.SIBLING_ID = a.ADJ_ID");

		// The staging flag goes from P to C, and the adjustment sits on SA 2000000003 for 12500.00
		// with status 50, with the same current amount on the FT. endsWith allows the run to print
		// other lines before the rows.
		assertTrue(out.endsWith("EST_UP_STAT_FLG=C | SA_ID=2000000003 | ADJ_AMT=12500.00 | ADJ_STATUS_FLG=50 | CUR_AMT=12500.00\n(1 row)\n"), out);
	}

	/** CM-CASEINIT: the case is added with its characteristics and the service answers the case id it reads back. */
	@Test
	void theMeterReplacementServiceAnswersTheCaseTheBusinessObjectAdds() throws Exception {
		// Account 1000000002 has main customer 3000000002 and an active LT-DOM SA of service type
		// E at premise 4000000001. The case type UPMTRREP has the statuses INITIATE_UI (sort 10)
		// and CLOSED (sort 90).
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1000000002', 'UPDV')",
				"insert into CI_PER (PER_ID) values ('3000000002')", "insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('3000000002', '1000000002', 'Y')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('UPDV', 'LT-DOM', 'E')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, SA_TYPE_CD, CIS_DIVISION, CHAR_PREM_ID) values ('2000000002', '1000000002', '20', 'LT-DOM', 'UPDV', '4000000001')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('UPMTRREP')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('UPMTRREP', 'INITIATE_UI', 10, 'INIT')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('UPMTRREP', 'CLOSED', 90, 'FINL')");

		// action=read carries the account, meter and field activity ids; the query lists the added
		// case once for each of its characteristics, in sequence order.
		String out = run("com.norritec.cm.domain.meterReplacement.CmMeterRepPostCaseService", "action=read", "ACCT_ID=1000000002", "MTR_ID=M1",
				"FA_ID=F1", "sql=select c.CASE_ID, CASE_STATUS_CD, CASE_COND_FLG, PER_ID, PREM_ID, CHAR_TYPE_CD, CHAR_VAL_FK1"
						+ " from CI_CASE c join CI_CASE_CHAR ch on ch.CASE_ID = c.CASE_ID order by SEQ_NUM");

		// The case id is generated, so it is taken from the first CASE_ID= in the output: the 10
		// characters after the 8 of "CASE_ID=".
		String caseId = out.substring(out.indexOf("CASE_ID=") + 8, out.indexOf("CASE_ID=") + 18);
		// The service prints IN_ERROR_SW=true and the case id. The case is in INITIATE_UI with
		// condition OPEN, on the account's person and the SA's premise, and holds two
		// characteristics: FAID with F1 and METERID with M1.
		assertEquals("IN_ERROR_SW=true\nCASE_ID=" + caseId + "\n"
				+ "CASE_ID=" + caseId + " | CASE_STATUS_CD=INITIATE_UI | CASE_COND_FLG=OPEN | PER_ID=3000000002 | PREM_ID=4000000001 | CHAR_TYPE_CD=FAID | CHAR_VAL_FK1=F1\n"
				+ "CASE_ID=" + caseId + " | CASE_STATUS_CD=INITIATE_UI | CASE_COND_FLG=OPEN | PER_ID=3000000002 | PREM_ID=4000000001 | CHAR_TYPE_CD=METERID | CHAR_VAL_FK1=M1\n"
				+ "(2 rows)\n", out);
	}
}
