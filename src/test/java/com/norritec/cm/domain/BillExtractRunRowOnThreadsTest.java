package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The bill extract's incremental run on more threads than the first one has units: it records its cutoff once, and the next
 * run reads it back.
 */
class BillExtractRunRowOnThreadsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:billExtractRunRowOnThreadsTest");
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Three subdivisions on four threads (the first has none): one row a run, and the second run exports the newer bill. */
	@Test
	void anIncrementalRunOnFourThreadsRecordsOneCutoffRow(@TempDir Path folder) throws Exception {
		execute("insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL_FK1) values ('8100000001', 'SDOFICE', DATE '2026-01-01', 'SDO1001'),"
				+ " ('8100000002', 'SDOFICE', DATE '2026-01-01', 'SDO1002'), ('8100000003', 'SDOFICE', DATE '2026-01-01', 'SDO1003')",
				"insert into CM_ENGAUD_BILL (BD_ACCT_ID, BD_CIS_DIVISION, BD_SUB_DIVISION, BD_BILL_ID, BD_INSERT_DATE, BD_CURRENT_BILL_CHARGE,"
						+ " BD_BILLING_CORRECTIONS, BD_NONBILL_CHARGES, BD_BILL_SA_AMOUNT) values ('8200000001', 'PVVNL', 'SDO1001', '830000000001',"
						+ " TIMESTAMP '2026-12-14 12:00:00', 100, 0, 0, 100)");
		String[] job = { "com.norritec.cm.domain.batch.CmBillInfo", "threadCount=4", "OutputFilePath=" + folder + "/", "OutputFileName=bills",
				"Division=PVVNL" };
		run(job[0], job[1], job[2], job[3], job[4], "processDate=2026-12-14");
		String out = run(job[0], job[1], job[2], job[3], job[4], "processDate=2026-12-15",
				"sql=select BATCH_NBR, BATCH_BUS_DT from CM_BATCH_RUN where BATCH_CD = 'CmBillInfo' order by 1");
		assertTrue(out.endsWith("3 units processed, 3 committed, 0 in error\nBATCH_NBR=1 | BATCH_BUS_DT=20261214:10:00:00\n"
				+ "BATCH_NBR=2 | BATCH_BUS_DT=20261215:10:00:00\n(2 rows)\n"), out);
	}
}
