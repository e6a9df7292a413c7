/*
 * Calls converted programs through Runner.run, passing input record fields as NAME=value
 * arguments, with dots for group members and numbers for occurrences. It reads back the output
 * record as printed NAME=value lines, preceded by the run's status. All tests share the rows
 * inserted once before the class, so fixed ids such as meter M1, accounts 1000000001 and
 * 1000000002, and staged tenders REF1 and REF2 hold across tests. A test that changes shared data,
 * like the DIVISION characteristic type, puts it back afterwards.
 */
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

	/**
	 * Fully qualified program classes, each passed as the first argument to run by one or more
	 * tests.
	 */
	private static final String FIELD_ACTIVITY_UPLOAD = "com.norritec.cm.domain.fieldorder.fieldActivityUpload.entity.ProgramCMPOFSXP";
	private static final String DEPOSIT_CONTROL = "com.norritec.cm.domain.payment.depositControl.entity.ProgramCMPPDCNP";
	private static final String PAYMENT_UPLOAD = "com.norritec.cm.domain.payment.batch.ProgramCMPPUPLB";
	private static final String METER_READ_ADD = "com.norritec.cm.domain.meterread.common.ProgramCMPMMREA";
	private static final String GET_CONSUMPTION = "com.norritec.cm.domain.admin.billSegmentType.algorithm.getConsumption.ProgramCMPBUSPX";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:programModeTest");
		// Meter M1 (badge B-100, status F, version 1) gets configurations C1 and C2 and register
		// R1 with 5 whole digits. Users U1 and U2 carry DIVISION values NORTH and SOUTH. There is
		// one USD and one EUR account, and one USD staged deposit whose tenders are REF1 (150 to
		// the USD account) and REF2 (80 to the EUR account).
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

	/**
	 * Runs setup SQL on the framework session's connection and commits. The finally closes the
	 * session even if a statement throws, so the next run does not inherit it.
	 */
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

	/**
	 * Returns the int status from Runner.run, a newline, then everything printed, so tests can
	 * check a leading 0 for success or 1 for a reported error.
	 */
	private static String run(String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int status = Runner.run(args, new PrintStream(out, true, "UTF-8"));
		return status + "\n" + out.toString("UTF-8");
	}

	@Test
	void theFaultyMeterOfAnUploadedReadIsMadeActiveAtTheStart() throws Exception {
		// The upload's read names badge B-100 in its first step, and SP1's type RES is paired with
		// meter type ELEC, the type of M1.
		String out = run(FIELD_ACTIVITY_UPLOAD, "USER-EXIT-TYPE-FLG=SP", "DEFAULT-FOR-FLG=MRAD", "SP-ID=SP1",
				"FA-STEP-COLL.1.BADGE-NBR=B-100", "FA-STEP-COLL.1.READ-DTTM=2026-03-15-10.00.00.000000",
				"sql=select MTR_STATUS_FLG, VERSION from CI_MTR");
		// Status F becomes A and VERSION goes from 1 to 2, so the meter row was updated once.
		assertTrue(out.startsWith("0\n") && out.contains("OFSUP.PAGE-MAINT-STAT-FLG=OK") && out.contains("MTR_STATUS_FLG=A | VERSION=2"), out);
	}

	@Test
	void theDivisionCharacteristicsOfTheUserAreDefaultedOnANewDepositControl() throws Exception {
		// PAGE-ACTION-FLG DF on deposit control DC1 for user U1, whose DIVISION value is NORTH;
		// U2's SOUTH must not appear anywhere in the output.
		String out = run(DEPOSIT_CONTROL, "USER-EXIT-TYPE-FLG=SP", "PAGE-ACTION-FLG=DF", "ZSTAT.USER-ID=U1", "DEP-CTL-ID=DC1");
		// Exactly one characteristic in the collection, holding NORTH and stamped with the new
		// deposit control's id.
		assertTrue(out.startsWith("0\n") && out.contains("PDCND.PDCCC.DEP-CTL-CHAR-COLL-CNT=1\n")
				&& out.contains("PDCND.PDCCC.DEP-CTL-CHAR-COLL.1.PDCCT.CHAR-VAL=NORTH\n")
				&& out.contains("PDCND.PDCCC.DEP-CTL-CHAR-COLL.1.PDCCT.DEP-CTL-ID=DC1\n") && !out.contains("SOUTH"), out);
	}

	@Test
	void aDivisionCharacteristicTypeWithoutPredefinedValuesStopsTheDefaulting() throws Exception {
		// Makes DIVISION an ad hoc type for this test only; the finally puts DFV back so the other
		// deposit-control test still sees predefined values, whatever order the tests run in.
		rows("update CI_CHAR_TYPE set CHAR_TYPE_FLG = 'ADV' where CHAR_TYPE_CD = 'DIVISION'");
		try {
			String out = run(DEPOSIT_CONTROL, "USER-EXIT-TYPE-FLG=SP", "PAGE-ACTION-FLG=DF", "ZSTAT.USER-ID=U1");
			// Status 1 with message 11-10031, whose parameters name the characteristic table and
			// the type.
			assertTrue(out.startsWith("1\n") && out.contains("error: Message 11-10031 [CM_DEP_CTRL_CHAR, DIVISION]"), out);
		} finally {
			rows("update CI_CHAR_TYPE set CHAR_TYPE_FLG = 'DFV' where CHAR_TYPE_CD = 'DIVISION'");
		}
	}

	@Test
	void aStagedTenderBecomesAFrozenPaymentAndATenderInAnotherCurrencyAnException() throws Exception {
		// UPDATE-DOC-ID=N is the only program input. The query lists each staged tender with any
		// payment made from it and any staging exception, ordered by reference.
		String out = run(PAYMENT_UPLOAD, "UPDATE-DOC-ID=N",
				"sql=select T.EXT_REFERENCE_ID, T.PAY_TND_STG_ST_FLG, P.ACCT_ID, P.PAY_AMT, P.PAY_STATUS_FLG, E.MESSAGE_NBR"
						+ " from CI_PAY_TNDR_ST T left join CI_PAY_TNDR D on D.PAY_TENDER_ID = T.PAY_TENDER_ID"
						+ " left join CI_PAY P on P.PAY_EVENT_ID = D.PAY_EVENT_ID"
						+ " left join CI_TNDR_ST_EXCP E on E.EXT_REFERENCE_ID = T.EXT_REFERENCE_ID order by 1");
		// REF1 (a tender for the USD account in the USD deposit) moves to 30 as a 150.00 payment
		// in status 50. REF2 (for the EUR account) stays at 20 with exception message 20004 and no
		// payment, and the run still reports status 0.
		assertTrue(out.startsWith("0\n")
				&& out.contains("EXT_REFERENCE_ID=REF1 | PAY_TND_STG_ST_FLG=30 | ACCT_ID=1000000001 | PAY_AMT=150.00 | PAY_STATUS_FLG=50 | MESSAGE_NBR=null")
				&& out.contains("EXT_REFERENCE_ID=REF2 | PAY_TND_STG_ST_FLG=20 | ACCT_ID=null | PAY_AMT=null | PAY_STATUS_FLG=null | MESSAGE_NBR=20004"), out);
	}

	@Test
	void aReadingWithMoreWholeDigitsThanItsRegisterHasIsRejected() throws Exception {
		// Register R1 of meter M1 has 5 digits left of the point and none right, while the reading
		// 123456 has 6.
		String out = run(METER_READ_ADD, "MTR-CONFIG-ID=C1", "READ-DTTM=2026-03-01-10.00.00.000000", "USE-ON-BILL-SW=Y",
				"STORE-ESTIMATED-SW=N", "REG-INFO-CNT=1", "REG-INFO.1.READ-SEQ=1", "REG-INFO.1.READ-TYPE-FLG=04", "REG-INFO.1.REVIEW-HILO-SW=N",
				"REG-INFO.1.UOM-CD=KWH", "REG-INFO.1.REG-READING=123456");
		// The run ends with status 1 and message 8-20014, whose last parameter is 6, the whole
		// digits of 123456.
		assertTrue(out.startsWith("1\n") && out.contains("error: Message 8-20014 [05, 6]"), out);
	}

	@Test
	void theConsumptionOfABillSegmentIsTheDifferenceOfTheRegisterReadsOnTheScheduledReadDate() throws Exception {
		// SA9 starts 2026-03-01 on SP9 with start read MR90. Cycle CYC9 is scheduled to read on
		// 2026-03-30, and MR92 is taken that day. Register R9 has 4 whole digits and constant 2,
		// the meter history's install constant is 1, and the reads are 9900 at the start and 150
		// at the end.
		rows("insert into CI_INSTALLATION (COMPANY_ID, ROLLOVR_THRSH_FACT) values ('CO', 0.5)",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, ALLOW_EST_SW, START_DT) values ('SA9', 'A9', 'NORTH', 'ELEC', 'Y', DATE '2026-03-01')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, BILLING_MIN_DAYS, BILL_SEG_TYPE_CD) values ('NORTH', 'ELEC', 20, 'SP-RATED')",
				"insert into CI_BILL_SEG_TYP (BILL_SEG_TYPE_CD) values ('SP-RATED')",
				"insert into CI_FREQ (FREQ_CD, MIN_DAYS_OFFSET, MAX_DAYS_OFFSET) values ('M', 0, 3)",
				"insert into CI_RS (RS_CD, ALLOW_EST_SW, FREQ_CD) values ('RES9', 'Y', 'M')",
				"insert into CI_SA_RS_HIST (SA_ID, EFFDT, RS_CD) values ('SA9', DATE '2025-01-01', 'RES9')",
				"insert into CI_SP_TYPE (SP_TYPE_CD, SP_SUBTYPE_FLG) values ('MTRD', 'M')",
				"insert into CI_SP (SP_ID, SP_TYPE_CD, MR_CYC_CD) values ('SP9', 'MTRD', 'CYC9')",
				"insert into CI_MR_SCHED (MR_CYC_CD, SCHED_SEL_DT, SCHED_READ_DT) values ('CYC9', DATE '2026-03-28', DATE '2026-03-30')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM, START_MR_ID, USAGE_FLG, USE_PCT) values ('SASP9', 'SA9', 'SP9', TIMESTAMP '2026-03-01 00:00:00', 'MR90', '+', 100)",
				"insert into CI_MTR (MTR_ID, MTR_STATUS_FLG) values ('M9', 'A')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, EFF_DTTM) values ('C9', 'M9', TIMESTAMP '2025-01-01 00:00:00')",
				"insert into CI_REG (REG_ID, MTR_ID, EFF_DTTM, READ_SEQ, UOM_CD, TOU_CD, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT, REG_CONST, CONSUM_SUB_FLG,"
						+ " HOW_TO_USE_FLG, INTV_REG_TYPE_CD) values ('R9', 'M9', TIMESTAMP '2025-01-01 00:00:00', 1, 'KWH9', ' ', 4, 0, 2, '01', '01', ' ')",
				"insert into CI_UOM (UOM_CD, MSR_PEAK_QTY_SW) values ('KWH9', 'N')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('MR90', 'C9', TIMESTAMP '2026-03-01 00:00:00', 'Y')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('MR92', 'C9', TIMESTAMP '2026-03-30 10:00:00', 'Y')",
				"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING, READ_TYPE_FLG, READ_SEQ) values ('RR90', 'MR90', 'R9', 9900, '60', 1)",
				"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING, READ_TYPE_FLG, READ_SEQ) values ('RR92', 'MR92', 'R9', 150, '60', 1)",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID, INSTALL_CONST) values ('H9', 'SP9', 'C9', 1)",
				"insert into CI_SP_MTR_EVT (SP_MTR_HIST_ID, SEQNO, MR_ID, SP_MTR_EVT_FLG) values ('H9', 1, 'MR90', 'I')",
				"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('CM-EST9', 'CMES')");
		// BUZZX carries the agreement and its requested period, BBLSG and BBLST the bill segment's
		// dates and switches, and ALG-PARM-ARRAY the algorithm's parameters by position, with
		// position 3 not given. The asserted END-DT of 2026-03-30 is the scheduled read date
		// inside the requested period ending 2026-03-31.
		String out = run(GET_CONSUMPTION, "BUZZX.SA-ID=SA9", "BUZZX.RETAIN-READ-COLL-SW=N", "BUZZX.RETAIN-ITEM-COLL-SW=N",
				"BUZZX.CONSUMPTION-PERIOD.START-DT=2026-03-01", "BUZZX.CONSUMPTION-PERIOD.END-DT=2026-03-31", "ALG-PARM-ARRAY.1.ALG-PARM-VAL=3",
				"ALG-PARM-ARRAY.2.ALG-PARM-VAL=N", "ALG-PARM-ARRAY.4.ALG-PARM-VAL=CM-EST9", "ALG-PARM-ARRAY.5.ALG-PARM-VAL=MTRS",
				"ALG-PARM-ARRAY.6.ALG-PARM-VAL=AVE", "ALG-PARM-ARRAY.7.ALG-PARM-VAL=PROV", "ALG-PARM-ARRAY.8.ALG-PARM-VAL=30",
				"ALG-PARM-ARRAY.9.ALG-PARM-VAL=30", "BBLSG.SA-ID=SA9", "BBLSG.ACCOUNTING-DT=2026-04-01", "BBLSG.CUTOFF-DT=2026-03-31",
				"BBLSG.BILLING-OPT-SW=N", "BBLSG.ALLOW-EST-SW=N", "BBLST.SA-ID=SA9", "BBLST.START-DT=2026-03-01", "BBLST.END-DT=2026-03-31",
				"BBLST.CLOSING-BSEG-SW=N");
		// the register rolled over its 4 digits: 10000 - 9900 + 150 = 250, times the register constant 2
		assertTrue(out.startsWith("0\n") && out.contains("BUZZX.OUTPUT-WRK.SKIP-SA-SW=N\n")
				&& out.contains("BUZZX.INPUT-OUTPUT-WRK.CONSUMPTION-PERIOD.END-DT=2026-03-30\n") && out.contains("BSRDC.BILL-SEGMENT-READ-CNT=1\n")
				&& out.contains("BSRDC.BILL-SEGMENT-READ.1.END-REG-READ-ID=RR92\n") && out.contains("BSRDC.BILL-SEGMENT-READ.1.MSR-QTY=500.000000\n"), out);
	}
}
