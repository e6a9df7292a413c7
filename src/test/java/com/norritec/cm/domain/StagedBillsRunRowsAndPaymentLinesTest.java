package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * HV billing of staged readings that share an accounting time, the batch-run row of a meter export run on two threads,
 * and an external payment line with too few fields.
 */
class StagedBillsRunRowsAndPaymentLinesTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:stagedBillsRunRowsAndPaymentLinesTest");
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Two accounts' staged rows share ACCT_DTTM: each row keeps the bill of its own account. */
	@Test
	void eachStagedRowGetsItsOwnAccountsBill() throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('4100000001'), ('4100000002'), ('4200000001'), ('4200000002')",
				"insert into CM_MTR_RD_MULTIPOINT_STG_HIST (ACCT_ID, READING_DTTM, ACCT_DTTM, COMMON_EC_CHARGES, ADJ_FLAG, MR_STATUS_FLG, BILL_STATUS_FLG) values"
						+ " ('4100000001', TIMESTAMP '2026-12-01 00:00:00', TIMESTAMP '2026-12-01 00:00:01', 0, 'C', 'C', 'P'),"
						+ " ('4100000002', TIMESTAMP '2026-12-01 00:00:00', TIMESTAMP '2026-12-01 00:00:01', 0, 'C', 'C', 'P')",
				"insert into CM_MTR_RD_STG_HIST (ACCT_ID, READING_DTTM, ACCT_DTTM, MR_STATUS_FLG, BILL_STATUS_FLG) values"
						+ " ('4200000001', TIMESTAMP '2026-12-01 00:00:00', TIMESTAMP '2026-12-01 00:00:01', 'C', 'P'),"
						+ " ('4200000002', TIMESTAMP '2026-12-01 00:00:00', TIMESTAMP '2026-12-01 00:00:01', 'C', 'P')");
		String out = run("com.norritec.cm.domain.batch.CmHVBatchMultiPointMeter", "batchCode=CMHVMPM", "processDate=2026-12-14",
				"sql=select h.ACCT_ID, b.ACCT_ID BILL_ACCT from CM_MTR_RD_MULTIPOINT_STG_HIST h, CI_BILL b where b.BILL_ID = h.BILL_ID order by 1");
		assertTrue(out.endsWith("ACCT_ID=4100000001 | BILL_ACCT=4100000001\nACCT_ID=4100000002 | BILL_ACCT=4100000002\n(2 rows)\n"), out);
		out = run("com.norritec.cm.domain.batch.CmHVBillGenBatch", "batchCode=CMHVBG", "processDate=2026-12-14",
				"sql=select h.ACCT_ID, b.ACCT_ID BILL_ACCT from CM_MTR_RD_STG_HIST h, CI_BILL b where b.BILL_ID = h.BILL_ID order by 1");
		assertTrue(out.endsWith("ACCT_ID=4200000001 | BILL_ACCT=4200000001\nACCT_ID=4200000002 | BILL_ACCT=4200000002\n(2 rows)\n"), out);
	}

	/** A meter export run on two threads records its cut-off once, not once per thread. */
	@Test
	void aRunOnTwoThreadsRecordsItsCutoffOnce() throws Exception {
		Path dir = Files.createTempDirectory("meterInfoHV");
		String out = run("com.norritec.cm.domain.batch.CmMeterInfoHV", "batchCode=CMMTRHV2", "threadCount=2",
				"OutputFilePath=" + dir, "OutputFileName=meters",
				"sql=select BATCH_NBR, BATCH_BUS_DT from CM_BATCH_RUN where BATCH_CD = 'CMMTRHV2'");
		assertTrue(out.endsWith("BATCH_NBR=1 | BATCH_BUS_DT=20261215:10:00:00\n(1 row)\n"), out);
	}

	/** A payment line of 4 fields (13 are needed) is written to the error file, and the unit is not in error. */
	@Test
	void aShortPaymentLineGoesToTheErrorFile() throws Exception {
		Path dir = Files.createTempDirectory("externalPayment");
		Path in = Files.createDirectory(dir.resolve("in"));
		Path error = Files.createDirectory(dir.resolve("error"));
		Files.writeString(in.resolve("pay.csv"), "SRC;TX;2026-12-14;100\n");
		String out = run("com.norritec.cm.domain.batch.CmExternalPaymentUploadBatch", "batchCode=CMEXTPAY", "INPUT_FILE_PATH=" + in,
				"PROCESSED_FILE_PATH=" + Files.createDirectory(dir.resolve("done")), "ERROR_FILE_PATH=" + error);
		assertTrue(out.contains("1 units processed, 1 committed, 0 in error"), out);
		try (Stream<Path> files = Files.list(error)) {
			assertEquals("SRC;TX;2026-12-14;100  Record has fewer than 13 fields\n", Files.readString(files.findFirst().get()));
		}
	}
}
