package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A payment acknowledgement for a person without a language code, a part-payment to-do whose entry names no account,
 * and a CMRI extract whose encryption fails: each ends with its rows or its error, not with lost work.
 */
class PaymentFilesToDoMasterSasAndEncryptionFailuresTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:paymentFilesToDoMasterSasAndEncryptionFailuresTest");
	}

	/** The payment of a person with no language code is written with an empty language, and so is the next one. */
	@Test
	void aPaymentOfAPersonWithoutLanguageIsStillAcknowledged(@TempDir Path folder) throws Exception {
		execute("insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT) values ('871000000001', DATE '2026-12-14')",
				"insert into CI_PAY (PAY_ID, PAY_EVENT_ID, ACCT_ID, PAY_STATUS_FLG, PAY_AMT) values ('871000000001', '871000000001', '8710000001', '50', 250.00),"
						+ " ('871000000002', '871000000001', '8710000002', '50', 100.00)",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('8710000001', 'PVVN'), ('8710000002', 'PVVN')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('8710000001', '8710000001', 'Y'), ('8710000002', '8710000002', 'Y')",
				"insert into CI_PER (PER_ID, LANGUAGE_CD) values ('8710000001', null), ('8710000002', 'ENG')",
				"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE) values ('8710000001', 1, 'MOB', '9000000001'),"
						+ " ('8710000002', 1, 'MOB', '9000000002')");
		String out = run("com.norritec.cm.domain.ccc.batch.CMPaymentAcknowledgement", "batchCode=CMPAYACK", "processDate=2026-12-14",
				"PHONETYPE1=MOB", "BILLDAYS=1", "FILEPATH=" + folder);
		assertTrue(out.endsWith("1 units processed, 1 committed, 0 in error\n"), out);
		assertEquals("87100000019000000001,9000000001,8710000001,250.00,PVVN,,M\n87100000029000000002,9000000002,8710000002,100.00,PVVN,ENG,M\n",
				Files.readString(folder.resolve("CMPAYACK.txt")));
	}

	/** A source to-do entry without an account characteristic finds no active master SA: the error says so. */
	@Test
	void aToDoEntryWithoutAccountReportsNoActiveMasterSa() throws Exception {
		execute("insert into CI_TD_TYPE (TD_TYPE_CD) values ('CM-PPAY')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'ADV'), ('CM-SDO', 'ADV')",
				"insert into CI_TD_ENTRY (TD_ENTRY_ID, TD_TYPE_CD, ENTRY_STATUS_FLG) values ('87200000000001', 'CM-PPAY', 'O')");
		assertEquals("1\nerror: Message 90002-13459\n", run("com.norritec.cm.domain.collection.algorithm.CmCreateToDoForPartPayment_Impl",
				"p0=CM-PPAY", "p1=GRP1", "p2=MASTERSA", "p3=CM-SDO", "setNewToDoEntry=87200000000001"));
	}

	/** An extract whose encryption key is bad ends in error and keeps its CSV in In-Progress. */
	@Test
	void aFailedEncryptionKeepsTheExtractAndReportsIt(@TempDir Path folder) throws Exception {
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('PA71')",
				"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD, CIS_DIVISION) values ('8730000001', 'PA71', 'PVVN')",
				"insert into CM_BINDER_DETAIL (BILL_CYC_CD, SDO_ID, GRP_CD) values ('PA71', 'SDO7301', 'G1')",
				"insert into CI_CHAR_VAL_L (CHAR_TYPE_CD, CHAR_VAL, LANGUAGE_CD, DESCR) values ('SDOFICE', 'SDO7301', 'ENG', 'Sdo')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD, BINDER_INIT_DTTM, WIN_START_DT, WIN_END_DT) values ('873000000001', 'PA71',"
						+ " DATE '2026-12-01', DATE '2026-12-01', DATE '2026-12-10')",
				"insert into CM_CMRI_EXTR (CMRI_EXTR_ID, BILL_CYC_CD, PRE_CHK_ID, CMRI_EXTR_FLG, EXTR_ROW) values ('8730000000000001', 'PA71',"
						+ " '873000000001', 'S', 'row-one')",
				"insert into CI_WFM (WFM_NAME) values ('CMRI_ENT_MAP')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CMRI_ENT_MAP', 'OUTP', 25, '" + folder + "'),"
						+ " ('CMRI_ENT_MAP', 'DWIV', 40, 'badiv'), ('CMRI_ENT_MAP', 'DWKY', 35, 'badkey')");
		String out = run("com.norritec.cm.domain.cmri.download.batch.CmCmriCSVExtr", "BillCycCd=PA71", "maxExtRec=10", "headerRequired=N",
				"reExtractRequired=N", "encryptRequired=Y", "preChkID=873000000001");
		assertTrue(out.endsWith("error: Message 90002-10000 [Exception from Encryption Block Encryption key must give 16, 24 or 32 bytes, , , , ]\n"), out);
		try (Stream<Path> files = Files.list(folder.resolve("SDO7301").resolve("In-Progress"))) {
			assertEquals(1, files.count());
		}
	}
}
