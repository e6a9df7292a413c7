package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A payment distributed on an account without an agreement to pay, and a cancel file ending in a blank line, through the runner. */
class PaymentsWithoutAgreementsAndBlankLinesTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:paymentsWithoutAgreementsAndBlankLinesTest");
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	/** Account A1's only agreement has no SAENNEN type: the 300 paid is all excess credit, and no distribution row is written. */
	@Test
	void paymentOnAnAccountWithoutAgreementsToPayIsAllExcess() throws Exception {
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'ENERGY', 'E')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('6460000001', 'NORTH')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('6460000011', '6460000001', 'NORTH', 'ENERGY', '20', DATE '2026-01-01')",
				"insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT) values ('646000000021', DATE '2026-12-01')",
				"insert into CI_PAY (PAY_ID, PAY_EVENT_ID, ACCT_ID, PAY_AMT, PAY_STATUS_FLG) values ('646000000031', '646000000021', '6460000001', 300, '50')");
		String out = run("com.norritec.cm.domain.collection.algorithm.CmPaymentDistributionOnSAPriorityAndAge_Impl", "setAccount=6460000001",
				"setPayment=646000000031", "setCreditAmount=300", "sql=select count(*) N from CM_PAY_DIST where PAY_ID = '646000000031'");
		assertTrue(out.startsWith("0\n") && out.contains("getExcessCreditAmountPaid=300\n") && out.contains("getIsDebitOrCredit=C\n")
				&& out.contains("N=0\n"), out);
	}

	/** A file of one payment event id and a blank line gives one work unit, not a second one without an id. */
	@Test
	void cancelFileBlankLineIsNoWorkUnit(@TempDir Path folder) throws Exception {
		Files.writeString(folder.resolve("cancel.txt"), "646000000041\n\n");
		String out = run("com.norritec.cm.domain.collection.batch.CmCancelPayment", "InputFilePath=" + folder + "/", "InputFileName=cancel.txt");
		assertTrue(out.contains("0 units processed, 0 committed, 1 in error") && out.contains("unit 646000000041:") && !out.contains("unit :"), out);
	}
}
