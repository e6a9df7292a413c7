package com.norritec.base.support.runner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/**
 * Converted programs called through their static invoke as the host calls them: input records in, output records out;
 * a batch program with its run's parameters.
 */
class ProgramModeTest {

	private static final String FIELD_ACTIVITY_UPLOAD = "com.norritec.cm.domain.fieldorder.fieldActivityUpload.entity.ProgramCMPOFSXP";
	private static final String DEPOSIT_CONTROL = "com.norritec.cm.domain.payment.depositControl.entity.ProgramCMPPDCNP";
	private static final String PAYMENT_UPLOAD = "com.norritec.cm.domain.payment.batch.ProgramCMPPUPLB";
	private static final String METER_READ_ADD = "com.norritec.cm.domain.meterread.common.ProgramCMPMMREA";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:programModeTest");
		rows("insert into CI_MTR (MTR_ID, BADGE_NBR, MTR_TYPE_CD, MTR_STATUS_FLG, VERSION) values ('M1', 'B-100', 'ELEC', 'F', 1)",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, EFF_DTTM) values ('C1', 'M1', TIMESTAMP '2026-01-01 00:00:00')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, EFF_DTTM) values ('C2', 'M1', TIMESTAMP '2026-06-01 00:00:00')",
				"insert into CI_SP (SP_ID, SP_TYPE_CD) values ('SP1', 'RES')",
				"insert into CI_SPTY_MTRTY (SP_TYPE_CD, MTR_TYPE_CD) values ('RES', 'ELEC')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('DIVISION', 'DFV')",
				"insert into CI_CHAR_ENTITY (CHAR_TYPE_CD, CHAR_ENTITY_FLG) values ('DIVISION', 'C1DC')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, VERSION) values ('U1', 'DIVISION', 1, 'NORTH', 1)",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, VERSION) values ('U2', 'DIVISION', 1, 'SOUTH', 1)",
				"insert into CI_REG (REG_ID, MTR_ID, EFF_DTTM, READ_SEQ, UOM_CD, TOU_CD, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT, FULL_SCALE,"
						+ " CONSUM_SUB_FLG, HOW_TO_USE_FLG, INTV_REG_TYPE_CD) values ('R1', 'M1', TIMESTAMP '2026-01-01 00:00:00', 1, 'KWH', ' ', 5, 0, 0,"
						+ " '02', '01', ' ')",
				"insert into CI_ACCT (ACCT_ID, CURRENCY_CD) values ('1000000001', 'USD')",
				"insert into CI_ACCT (ACCT_ID, CURRENCY_CD) values ('1000000002', 'EUR')",
				"insert into CI_DEP_CTL_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, DEP_CTL_STG_ST_FLG, CURRENCY_CD) values ('SRC1', 'T1', '20', 'USD')",
				"insert into CI_TNDR_CTL_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, TNDR_CTL_ID) values ('SRC1', 'T1', 'B1', 'TC1')",
				"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, EXT_SOURCE_ID, SA_ID) values ('BANK1', 'SRC1', 'SUS1')",
				"insert into CI_PAY_TNDR_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, ACCOUNTING_DT, CUST_ID,"
						+ " PAY_TND_STG_ST_FLG, TENDER_AMT, TENDER_TYPE_CD) values ('SRC1', 'T1', 'B1', 'REF1', DATE '2020-01-02', '1000000001', '10', 150, 'CASH')",
				"insert into CI_PAY_TNDR_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, ACCOUNTING_DT, CUST_ID,"
						+ " PAY_TND_STG_ST_FLG, TENDER_AMT, TENDER_TYPE_CD) values ('SRC1', 'T1', 'B1', 'REF2', DATE '2020-01-02', '1000000002', '10', 80, 'CASH')");
	}

	private static void rows(String... sql) throws Exception {
		try {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			try (Statement statement = connection.createStatement()) {
				for (String line : sql) {
					statement.execute(line);
				}
			}
			connection.commit();
		} finally {
			SessionHolder.closeSession();
		}
	}

	private static String run(String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int status = Runner.run(args, new PrintStream(out, true, "UTF-8"));
		return status + "\n" + out.toString("UTF-8");
	}

	@Test
	void theFaultyMeterOfAnUploadedReadIsMadeActiveAtTheStart() throws Exception {
		String out = run(FIELD_ACTIVITY_UPLOAD, "USER-EXIT-TYPE-FLG=SP", "DEFAULT-FOR-FLG=MRAD", "SP-ID=SP1",
				"FA-STEP-COLL.1.BADGE-NBR=B-100", "FA-STEP-COLL.1.READ-DTTM=2026-03-15-10.00.00.000000",
				"sql=select MTR_STATUS_FLG, VERSION from CI_MTR");
		assertTrue(out.startsWith("0\n") && out.contains("OFSUP.PAGE-MAINT-STAT-FLG=OK") && out.contains("MTR_STATUS_FLG=A | VERSION=2"), out);
	}

	@Test
	void theDivisionCharacteristicsOfTheUserAreDefaultedOnANewDepositControl() throws Exception {
		String out = run(DEPOSIT_CONTROL, "USER-EXIT-TYPE-FLG=SP", "PAGE-ACTION-FLG=DF", "ZSTAT.USER-ID=U1", "DEP-CTL-ID=DC1");
		assertTrue(out.startsWith("0\n") && out.contains("PDCND.PDCCC.DEP-CTL-CHAR-COLL-CNT=1\n")
				&& out.contains("PDCND.PDCCC.DEP-CTL-CHAR-COLL.1.PDCCT.CHAR-VAL=NORTH\n")
				&& out.contains("PDCND.PDCCC.DEP-CTL-CHAR-COLL.1.PDCCT.DEP-CTL-ID=DC1\n") && !out.contains("SOUTH"), out);
	}

	@Test
	void aDivisionCharacteristicTypeWithoutPredefinedValuesStopsTheDefaulting() throws Exception {
		rows("update CI_CHAR_TYPE set CHAR_TYPE_FLG = 'ADV' where CHAR_TYPE_CD = 'DIVISION'");
		try {
			String out = run(DEPOSIT_CONTROL, "USER-EXIT-TYPE-FLG=SP", "PAGE-ACTION-FLG=DF", "ZSTAT.USER-ID=U1");
			assertTrue(out.startsWith("1\n") && out.contains("error: Message 11-10031 [CM_DEP_CTRL_CHAR, DIVISION]"), out);
		} finally {
			rows("update CI_CHAR_TYPE set CHAR_TYPE_FLG = 'DFV' where CHAR_TYPE_CD = 'DIVISION'");
		}
	}

	@Test
	void aStagedTenderBecomesAFrozenPaymentAndATenderInAnotherCurrencyAnException() throws Exception {
		String out = run(PAYMENT_UPLOAD, "UPDATE-DOC-ID=N",
				"sql=select T.EXT_REFERENCE_ID, T.PAY_TND_STG_ST_FLG, P.ACCT_ID, P.PAY_AMT, P.PAY_STATUS_FLG, E.MESSAGE_NBR"
						+ " from CI_PAY_TNDR_ST T left join CI_PAY_TNDR D on D.PAY_TENDER_ID = T.PAY_TENDER_ID"
						+ " left join CI_PAY P on P.PAY_EVENT_ID = D.PAY_EVENT_ID"
						+ " left join CI_TNDR_ST_EXCP E on E.EXT_REFERENCE_ID = T.EXT_REFERENCE_ID order by 1");
		assertTrue(out.startsWith("0\n")
				&& out.contains("EXT_REFERENCE_ID=REF1 | PAY_TND_STG_ST_FLG=30 | ACCT_ID=1000000001 | PAY_AMT=150.00 | PAY_STATUS_FLG=50 | MESSAGE_NBR=null")
				&& out.contains("EXT_REFERENCE_ID=REF2 | PAY_TND_STG_ST_FLG=20 | ACCT_ID=null | PAY_AMT=null | PAY_STATUS_FLG=null | MESSAGE_NBR=20004"), out);
	}

	@Test
	void aReadingWithMoreWholeDigitsThanItsRegisterHasIsRejected() throws Exception {
		String out = run(METER_READ_ADD, "MTR-CONFIG-ID=C1", "READ-DTTM=2026-03-01-10.00.00.000000", "USE-ON-BILL-SW=Y",
				"STORE-ESTIMATED-SW=N", "REG-INFO-CNT=1", "REG-INFO.1.READ-SEQ=1", "REG-INFO.1.READ-TYPE-FLG=04", "REG-INFO.1.REVIEW-HILO-SW=N",
				"REG-INFO.1.UOM-CD=KWH", "REG-INFO.1.REG-READING=123456");
		assertTrue(out.startsWith("1\n") && out.contains("error: Message 8-20014 [05, 6]"), out);
	}
}
