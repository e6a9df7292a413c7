/*
 * Runs four independent scenarios against one named in-memory H2 database. They cover a change to
 * an agreement/service point link, the outstanding amount from a bill information service, a batch
 * extract's job row and output file, and a stock transfer of items. Each scenario seeds its own
 * rows with BatchModeTest.execute, drives a program with BatchModeTest.run and reads results back
 * from the printed text. Id ranges and code values differ per test, so rows do not collide; the E
 * service type, which two tests need, is written with merge so either test can add it first.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norritec.base.support.context.SessionHolder;

/** A change handler's prepare hook before the write, ids of blanks, a batch run's queue row, the meter equipment's install date. */
class PrepareHooksBlankIdsQueueRowAndEquipmentDateTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:prepareHooksBlankIdsQueueRowAndEquipmentDateTest");
	}

	/**
	 * Closes any session that a run or execute left open, after each test.
	 */
	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	/** An SA/SP link changed to 50 % is refused by the handler's prepareToChange, and its row keeps 100. */
	@Test
	void aLinkChangedTo50PercentIsRefusedBeforeTheWrite() throws Exception {
		// The link starts at USE_PCT 100 with usage flag + and start read MR1.
		execute("insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG, START_MR_ID) values ('4000000541', '2000000541', '3000000541', 100, '+', 'MR1')");

		// Changes the link through its entity class with action=change, its id and only the field
		// to change.
		String out = run("com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint", "action=change", "id=4000000541",
				"usePercent=50");
		// The refusal arrives as error text in the printed output rather than as an exception from
		// run.
		assertTrue(out.contains("error: Message 90000-99708"), out);
		// A run given only an sql argument prints the query's rows, so this reads the link back
		// after the refused change.
		out = run("sql=select USE_PCT from CI_SA_SP where SA_SP_ID = '4000000541'");
		assertTrue(out.contains("USE_PCT=100\n"), out);
	}

	/** The unbilled FTs are those of the blank bill id (ten spaces in the code): billed 2000, payment -300 (made through its DTO), waive-off -20. */
	@Test
	void theOutstandingAmountCountsTheUnbilledPaymentOnce() throws Exception {
		// Completed bill 500000000542 carries 2000 through its BS FT. The waive-off adjustment's
		// FT has a BILL_ID of one space, so it is among the unbilled FTs.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BILLTYPE', 'PRED')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PAYREB', 'ADV')", "merge into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('D1', 'LT-DOM', 'E')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1000000542', 'D1')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('2000000542', '1000000542', 'D1', 'LT-DOM', '20')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('3000000542', 'C')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG) values ('4000000542', '2000000542', '3000000542', 100, '+')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, DUE_DT, BILL_STAT_FLG, COMPLETE_DTTM) values ('500000000542', '1000000542', "
						+ "DATE '2026-11-30', DATE '2026-12-15', 'C', TIMESTAMP '2026-11-30 10:00:00')",
				"insert into CI_BILL_CHAR (BILL_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('500000000542', 'BILLTYPE', 1, 'NORM')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('600000000542', '500000000542', '2000000542', '50')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, SIBLING_ID, BILL_ID, FREEZE_SW, REDUNDANT_SW) values "
						+ "('700000000001', '2000000542', 'BS', 2000, '600000000542', '500000000542', 'Y', 'N')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD, ADJ_AMT) values ('900000000002', '2000000542', 'LPSCWV22', -20)",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, SIBLING_ID, PARENT_ID, BILL_ID, FREEZE_SW, REDUNDANT_SW) values "
						+ "('700000000004', '2000000542', 'AD', -20, '900000000002', 'LPSCWV22', ' ', 'Y', 'N')");
		// The -300 payment FT is added through the FT entity with no bill id given, instead of by
		// SQL, so its stored bill id is whatever the entity sets.
		run("com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction", "action=add", "serviceAgreementId=2000000542",
				"financialTransactionType=PS", "currentAmount=-300", "isFrozen=Y", "isRedundant=N", "parentId=PAY1");

		String out = run("com.norritec.cm.domain.billRevision.businessService.CmBillInformation", "action=read", "ACCT_ID=1000000542");
		// CHAR_FLD3 holds the outstanding amount: 2000 - 300 - 20 = 1680; counting the payment
		// twice would give 1380.
		assertTrue(out.contains("CHAR_FLD3=1680\n"), out);
	}

	/** The extract finds its own run's queue row by batchStartDateTime and writes its afternoon run time; the row is ended after the run. */
	@Test
	void anExtractFindsItsRunsQueueRow(@TempDir Path folder) throws Exception {
		// Seeds one active LV-DOM agreement on account 5410000002, an SBM customer (SBMCUST Y) in
		// book B1, on a premise whose SDOFICE is S1. Bill cycle B1S has a window from 2026-12-01
		// to 2027-12-31, which covers the process date 2026-12-14.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "merge into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LV-DOM', 'E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SBMCUST', 'PRED'), ('SDOFICE', 'FK'), ('BOOKNO', 'ADV')",
				"insert into CI_PREM (PREM_ID, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY, POSTAL) values ('5400000001', '1 MAIN ROAD', 'WARD 2', 'SECTOR 3',"
						+ " 'NEAR PARK', 'MEERUT', '250001')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL_FK1) values ('5400000001', 'SDOFICE', DATE '2020-01-01', 'S1')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, BILL_CYC_CD) values ('5410000002', 'PVVNL', 'B1S')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL, ADHOC_CHAR_VAL) values ('5410000002', 'SBMCUST', DATE '2020-01-01', 'Y', ' '),"
						+ " ('5410000002', 'BOOKNO', DATE '2020-01-01', ' ', 'B1')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('5420000002', '5410000002', 'PVVNL', 'LV-DOM', '20', DATE '2026-01-01')",
				"insert into CI_SP (SP_ID, PREM_ID, SP_STATUS_FLG, MR_CYC_CD, MR_RTE_CD, MR_CYC_RTE_SEQ) values ('5430000002', '5400000001', 'R', 'C1', 'R1', 10)",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG, START_DTTM) values ('5440000002', '5420000002', '5430000002', 100, '+',"
						+ " TIMESTAMP '2026-01-01 00:00:00')",
				"insert into CI_BILL_CYC (BILL_CYC_CD) values ('B1S')",
				"insert into CI_BILL_CYC_SCH (BILL_CYC_CD, WIN_START_DT, WIN_END_DT) values ('B1S', DATE '2026-12-01', DATE '2027-12-31')");
		// Set just before the run and cleared right after it, so only the extract sees 15:30, the
		// time that appears in its output file.
		System.setProperty("host.system.datetime", "2026-12-14-15.30.00");

		// sdo S1 and bookNo B1 select the seeded account, maxExtRec 10 leaves room for it, and
		// outputFilePath sends the file to the JUnit temporary folder. The sql prints the batch
		// job rows after the run.
		String out = run("com.norritec.cm.domain.batch.CmExtractForSBM", "batchCode=CMEXTSBM", "processDate=2026-12-14", "cisDivision=PVVNL", "sdo=S1",
				"bookNo=B1", "maxExtRec=10", "outputFilePath=" + folder, "headerRequired=Y", "reExtractRequired=N", "machineId=M1",
				"sql=select BATCH_CD, BATCH_JOB_STATUS from CI_BATCH_JOB");
		System.clearProperty("host.system.datetime");
		// "1 units processed" means the one seeded account was extracted.
		assertTrue(out.contains("1 units processed") && out.contains("BATCH_CD=CMEXTSBM | BATCH_JOB_STATUS=ED\n"), out);
		try (Stream<Path> files = Files.walk(folder)) {
			// The file name is not fixed, so the first regular file found under the folder is
			// taken; get fails the test if none was written.
			Path file = files.filter(Files::isRegularFile).findFirst().get();
			// The expected line starts with the division, the batch code, a 14-digit zero-padded 1
			// and the 15:30 clock time in dd-MM-yyyy HH:mm:ss form.
			assertTrue(Files.readString(file).contains("PVVNL,CMEXTSBM,00000000000001,14-12-2026 15:30:00,"), file.toString());
		}
	}

	/** An item still on a meter is not transferred (90246): its equipment row is found by the key's installationDate. */
	@Test
	void anItemStillOnAMeterIsNotTransferred() throws Exception {
		// SYSUSER's PSTK_LOC characteristic points to L1, and L2 sits under L1. Item I2 is active
		// and installed on meter M1 with install date 2026-11-01.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PSTK_LOC', 'FK')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('ITEMID', 'FK')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('SYSUSER', 'PSTK_LOC', 1, 'L1')",
				"insert into CI_STK_LOC (STK_LOC_CD) values ('L1')", "insert into CI_STK_LOC (STK_LOC_CD, PARENT_STK_LOC_CD) values ('L2', 'L1')",
				"insert into CI_ITEM (ITEM_ID, ITEM_STATUS_FLG) values ('I2', 'A')", "insert into CI_MTR (MTR_ID) values ('M1')",
				"insert into CI_MTR_EQUIP (MTR_ID, ITEM_ID, INSTALL_DT) values ('M1', 'I2', DATE '2026-11-01')");

		// Asks the CmInvTransferMaintExt page of StockLocation to move list row 0, item I2, from
		// L1 to L2, with only the item transfer switch set.
		String out = run("com.norritec.base.support.pagemaintenance.EntityPageMaintenance", "entity=StockLocation", "page=CmInvTransferMaintExt",
				"action=change", "STK_LOC_CD=L1", "XFER_MTR_SW=N", "XFER_ITEM_SW=Y", "IXFER_STK_LOC_CD=L2", "list.INV_ITEM.0.ITEM_ID=I2",
				"list.INV_ITEM.0.XFER_INV_SW=Y");
		// The bracketed values are the message's parameters: row 1 of the list, the item I2 and
		// the meter M1 it is installed on.
		assertTrue(out.contains("error: Message 90000-90246 [1, I2, M1]"), out);
	}
}
