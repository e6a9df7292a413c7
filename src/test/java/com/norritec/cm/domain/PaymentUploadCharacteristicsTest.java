/*
 * Tests the payment upload with one test. It seeds a staged deposit control, tender control and
 * payment tender, plus a staged pay event characteristic keyed by the same source, transmit, batch
 * and reference ids. It then runs the upload program and checks the tender's new status and the
 * characteristic copied onto its pay event.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The payment upload carries a staged tender's characteristics onto the pay event it makes. */
class PaymentUploadCharacteristicsTest {

	/**
	 * Only sets the database name; all rows are inserted inside the test.
	 */
	@BeforeAll
	static void database() {
		// Must be set before the first execute, so the test's inserts and the run use this class's
		// own in-memory database.
		System.setProperty("host.db.url", "jdbc:h2:mem:paymentUploadCharacteristicsTest");
	}

	/** A cash tender with a 36-character bank reference and an ad hoc staged characteristic: the event gets it. */
	@Test
	void stagedCharacteristicOfAnUploadedTenderIsCopiedOntoItsPayEvent() throws Exception {
		// 36 characters long, and used in both inserts, because it is the reference that ties the
		// staged characteristic to the staged tender.
		String reference = "UTR-2026-12-14-000000000000000000001";
		// The tender is staged in status 10 for 150 in USD on account 1000000001, and the
		// characteristic type BANKREF is allowed on entity PAY.
		execute("insert into CI_ACCT (ACCT_ID, CURRENCY_CD) values ('1000000001', 'USD')",
				"insert into CI_DEP_CTL_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, DEP_CTL_STG_ST_FLG, CURRENCY_CD) values ('SRC1', 'T1', '20', 'USD')",
				"insert into CI_TNDR_CTL_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, TNDR_CTL_ID) values ('SRC1', 'T1', 'B1', 'TC1')",
				"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, EXT_SOURCE_ID, SA_ID) values ('BANK1', 'SRC1', 'SUS1')",
				"insert into CI_PAY_TNDR_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, ACCOUNTING_DT, CUST_ID,"
						+ " PAY_TND_STG_ST_FLG, TENDER_AMT, TENDER_TYPE_CD) values ('SRC1', 'T1', 'B1', '" + reference
						+ "', DATE '2020-01-02', '1000000001', '10', 150, 'CASH')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BANKREF', 'ADV')",
				"insert into CI_CHAR_ENTITY (CHAR_TYPE_CD, CHAR_ENTITY_FLG) values ('BANKREF', 'PAY')",
				"insert into CM_PAY_EVT_CH_STG (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, CHAR_TYPE_CD, ADHOC_CHAR_VAL, SEQ_NUM)"
						+ " values ('SRC1', 'T1', 'B1', '" + reference + "', 'BANKREF', 'HDFC0001', 1)");
		// Joins the staged tender through its PAY_TENDER_ID to the tender it produced, then
		// left-joins that tender's event characteristics, so a missing copy would print nulls.
		String out = run("com.norritec.cm.domain.payment.batch.ProgramCMPPUPLB", "UPDATE-DOC-ID=N",
				"sql=select T.PAY_TND_STG_ST_FLG, C.CHAR_TYPE_CD, C.SEQ_NUM, C.ADHOC_CHAR_VAL from CI_PAY_TNDR_ST T"
						+ " join CI_PAY_TNDR D on D.PAY_TENDER_ID = T.PAY_TENDER_ID left join CI_PAY_EVT_CHAR C on C.PAY_EVENT_ID = D.PAY_EVENT_ID");
		// The whole output is compared: the staged status goes from 10 to 30, and there is exactly
		// one characteristic row, at sequence 1.
		assertEquals("0\nstatus=ok\nPAY_TND_STG_ST_FLG=30 | CHAR_TYPE_CD=BANKREF | SEQ_NUM=1 | ADHOC_CHAR_VAL=HDFC0001\n(1 row)\n", out);
	}
}
