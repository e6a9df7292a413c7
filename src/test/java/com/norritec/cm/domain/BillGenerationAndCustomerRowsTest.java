/*
 * Five tests each seed rows with execute, then call run with a program's class name, its
 * parameters and a closing sql= query, and check the printed result. All five share one in-memory
 * H2 database, set up once in database(). Ids and codes differ from test to test (prefixes 42, 44,
 * 41, 43, 45), so the rows of one test do not collide with another's. The output begins with a 0
 * line, may carry a run summary, and ends with the query rows as NAME=value pairs and a row count.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The bill a generation makes and the pre-audit of its consumption, a sum over a text property, an activated sub agreement and a collection class of six characters. */
class BillGenerationAndCustomerRowsTest {

	@BeforeAll
	static void database() throws Exception {
		// The name differs per test class, so each class gets its own in-memory database; clear()
		// removes only the date-time, so this URL stays set after the class.
		System.setProperty("host.db.url", "jdbc:h2:mem:billGenerationAndCustomerRowsTest");
		// Host date-time 2026-12-10 09:00, in year-month-day-hour.minute.second form; the runs
		// below pass their own processDate of 2026-12-14.
		System.setProperty("host.system.datetime", "2026-12-10-09.00.00");
		// Division PVVNL and service type E are used by the agreement types and accounts of
		// several later tests, so they are inserted once here.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/**
	 * Each SBM header's bill, dated its bill date and left pending: a segment of the agreement from the end
	 * of its last frozen one (else its start) to that date, its kWh from the register reads, priced and
	 * frozen on that date.
	 */
	@Test
	void anSbmHeaderGetsAPendingBillOfItsAgreementsConsumption() throws Exception {
		// Rate LT1 has one KWH component of 5 from 2020, which prices both bills: 150 kWh × 5 =
		// 750.00 for SBM1 and 800 × 5 = 4000.00 for SBM2.
		execute("insert into CI_RS (RS_CD) values ('LT1')", "insert into CI_RV (RS_CD, EFFDT) values ('LT1', DATE '2020-01-01')",
				"insert into CI_RC (RS_CD, EFFDT, RC_SEQ, UOM_CD, VALUE_AMT) values ('LT1', DATE '2020-01-01', 10, 'KWH', 5)");
		// For i = 1 and 2, each account gets an active agreement on LT1 from 2026-10-01 with one
		// service point, meter configuration and KWH register of constant 1. It also gets an SBM
		// header whose bill date is 2026-12-1(2i): 12-12 for SBM1 and 12-14 for SBM2.
		for (int i = 1; i <= 2; i++) {
			execute("insert into CI_ACCT (ACCT_ID, CURRENCY_CD) values ('420000000" + i + "', 'INR')",
					"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('421000000" + i + "', '420000000" + i
							+ "', '20', DATE '2026-10-01', 'INR')",
					"insert into CI_SA_RS_HIST (SA_ID, EFFDT, RS_CD) values ('421000000" + i + "', DATE '2020-01-01', 'LT1')",
					"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('422000000" + i + "', '421000000" + i + "', '423000000" + i + "')",
					"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('424000000" + i + "', '423000000" + i + "', '425000000" + i + "')",
					"insert into CI_REG (REG_ID, UOM_CD, REG_CONST) values ('426000000" + i + "', 'KWH', 1)",
					"insert into CM_SBM_HDR (SBM_BILL_ID, ACCT_ID, UPLOAD_DTTM, SBM_BILL_DTTM) values ('SBM" + i + "', '420000000" + i
							+ "', TIMESTAMP '2026-12-14 10:00:00', TIMESTAMP '2026-12-1" + (i * 2) + " 09:00:00')",
					"insert into CM_SBM_BILL_DTL (SBM_BILL_ID, STATUS_SBM_FLG) values ('SBM" + i + "', 'P')",
					"insert into CM_SBM_MTR_HDR (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, STATUS_SBM_FLG) values ('SBM" + i + "', 'M', 1, 'I')");
			// Readings fall on the first of October, November and December; only the December
			// reading differs, 1150 for account 1 and 1900 for account 2.
			String[][] reads = { { "2026-10-01", "1000" }, { "2026-11-01", "1100" }, { "2026-12-01", i == 1 ? "1150" : "1900" } };
			for (int r = 0; r < reads.length; r++) {
				// Read ids are 42700000 followed by i and r, so each account's three reads get
				// distinct ids, e.g. 4270000010 to 4270000012 for account 1.
				execute("insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('42700000" + i + r + "', '425000000" + i + "', TIMESTAMP '" + reads[r][0]
						+ " 10:00:00')", "insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('42800000" + i + r + "', '42700000" + i + r
								+ "', '426000000" + i + "', " + reads[r][1] + ")");
			}
		}
		// Only account 2 has an earlier completed bill, whose segment runs from 10-01 to 11-01 in
		// status 50. Its new segment therefore starts on 11-01 and bills 1900 − 1100 = 800 kWh.
		// Account 1's segment starts at its agreement start and bills 1150 − 1000 = 150.
		execute("insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG) values ('429000000001', '4200000002', DATE '2026-11-01', 'C')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, START_DT, END_DT, BSEG_STAT_FLG) values ('429000000002', '4210000002', '429000000001', "
						+ "DATE '2026-10-01', DATE '2026-11-01', '50')");
		// The query follows each header's CCB_BILL_ID to its bill and to that bill's segments
		// without a master segment. From each segment it joins the quantity, the calculation and
		// the financial transaction (through SIBLING_ID). All joins are inner, so a row per header
		// needs all of these to exist.
		String out = run("com.norritec.cm.domain.batch.CmAlternateBillingForSBM", "processDate=2026-12-14",
				"sql=select H.SBM_BILL_ID, B.BILL_DT, B.BILL_STAT_FLG, S.START_DT, S.END_DT, S.BSEG_STAT_FLG, Q.BILL_SQ, C.CALC_AMT, F.CUR_AMT, F.ACCOUNTING_DT "
						+ "from CM_SBM_HDR H join CI_BILL B on B.BILL_ID = H.CCB_BILL_ID join CI_BSEG S on S.BILL_ID = B.BILL_ID and trim(S.MASTER_BSEG_ID) is null "
						+ "join CI_BSEG_SQ Q on Q.BSEG_ID = S.BSEG_ID join CI_BSEG_CALC C on C.BSEG_ID = S.BSEG_ID join CI_FT F on F.SIBLING_ID = S.BSEG_ID order by 1");
		// assertEquals pins the whole output: the leading 0, one batch run with both headers as
		// units, and the two rows in SBM_BILL_ID order.
		assertEquals("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\n"
				+ "SBM_BILL_ID=SBM1 | BILL_DT=2026-12-12 00:00:00 | BILL_STAT_FLG=P | START_DT=2026-10-01 00:00:00 | END_DT=2026-12-12 00:00:00 | BSEG_STAT_FLG=50"
				+ " | BILL_SQ=150 | CALC_AMT=750.00 | CUR_AMT=750.00 | ACCOUNTING_DT=2026-12-12 00:00:00\n"
				+ "SBM_BILL_ID=SBM2 | BILL_DT=2026-12-14 00:00:00 | BILL_STAT_FLG=P | START_DT=2026-11-01 00:00:00 | END_DT=2026-12-14 00:00:00 | BSEG_STAT_FLG=50"
				+ " | BILL_SQ=800 | CALC_AMT=4000.00 | CUR_AMT=4000.00 | ACCOUNTING_DT=2026-12-14 00:00:00\n(2 rows)\n", out);
	}

	/**
	 * The pre-audit of two reads checks the kWh of each account's generated bill against the limits of its premise's
	 * trend area estimation (002 CmEstimationMeterRead_Impl, HILO): 555 kWh in the 185 days billed, 90 in 30 days,
	 * times the SDO's HIGHLOW factors 0.5 and 1.5; 100 kWh passes, 800 is a high consumption.
	 */
	@Test
	void aPreAuditReadIsCheckedAgainstTheTrendAreasHighLimit() throws Exception {
		// The rows link up by value. The account's TCON value DOM is a HIGHLOW value described as
		// HLDOM. The premise's SDO characteristic points to service point 4400000009, whose HLDOM
		// characteristic holds 0.5,1.5. Trend area TA names the estimation algorithm, and
		// pre-check header 440000000000 ties bill cycle PA01 to binder status PRPA.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('MASTERSA')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('SDO')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('TCON')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('HIGHLOW')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('HLDOM')", "insert into CI_CHAR_VAL (CHAR_TYPE_CD, CHAR_VAL) values ('HIGHLOW', 'DOM')",
				"insert into CI_CHAR_VAL_L (CHAR_TYPE_CD, CHAR_VAL, LANGUAGE_CD, DESCR) values ('HIGHLOW', 'DOM', 'ENG', 'HLDOM')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('PVVNL', 'PA-DOM', 'E', 'N')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'PA-DOM', 'MASTERSA', 1, 'Y')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SUB_SA_SW) values ('PVVNL', 'PA-ED', 'Y')",
				"insert into CI_UOM (UOM_CD, MSR_PEAK_QTY_SW) values ('KWH', 'N')", "insert into CI_READER_REM (READER_REM_CD) values ('OK')",
				"insert into CI_BILL_CYC (BILL_CYC_CD) values ('PA01')", "insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_TYPE) values ('PA01', 'NORM')",
				"insert into CI_ALG_TYPE (ALG_TYPE_CD, PROGRAM_NAME) values ('EST', 'com.norritec.cm.domain.metering.meterReads.algorithm.CmEstimationMeterRead_Impl')",
				"insert into CI_ALG (ALG_CD, ALG_TYPE_CD) values ('EST', 'EST')", "insert into CI_TREND_AREA (TREND_AREA_CD, EST_ALG_CD) values ('TA', 'EST')",
				"insert into CI_TREND_CL (TREND_CL_CD) values ('HARYANA')", "insert into CI_PREM (PREM_ID, TREND_AREA_CD) values ('4400000000', 'TA')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL_FK1) values ('4400000000', 'SDO', DATE '2020-01-01', '4400000009')",
				"insert into CI_SP (SP_ID) values ('4400000009')",
				"insert into CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('4400000009', 'HLDOM', DATE '2020-01-01', '0.5,1.5')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD, BINDER_STATUS) values ('440000000000', 'PA01', 'PRPA')");
		// Two accounts on bill cycle PA01 share premise 4400000000. Each has a master PA-DOM and a
		// sub PA-ED agreement, a meter with a six-digit KWH register, a completed bill whose
		// segment from 05-01 to 11-01 carries 555 kWh, and a PEND pre-audit row.
		for (int i = 1; i <= 2; i++) {
			// a holds an opening quote and the prefix 44i, so a + "0000001'" gives the quoted id
			// '4410000001' for i = 1 and '4420000001' for i = 2.
			String a = "'44" + i;
			// The start read and the billed segment's reads (ids ending 10 and 11) name reads that
			// the loop below inserts; the OK remark and the pre-audit row point at the read ending
			// in 12.
			execute("insert into CI_ACCT (ACCT_ID, BILL_CYC_CD) values (" + a + "0000001', 'PA01')",
					"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values (" + a + "0000001', 'TCON', DATE '2020-01-01', 'DOM')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values (" + a + "0000002', " + a
							+ "0000001', 'PVVNL', 'PA-DOM', '20', DATE '2026-05-01')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values (" + a + "0000009', " + a
							+ "0000001', 'PVVNL', 'PA-ED', '20', DATE '2026-05-01')",
					"insert into CI_SP (SP_ID, PREM_ID) values (" + a + "0000003', '4400000000')",
					"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_MR_ID) values (" + a + "0000004', " + a + "0000002', " + a + "0000003', " + a + "0000010')",
					"insert into CI_MTR (MTR_ID, MTR_STATUS_FLG) values (" + a + "0000005', 'A')",
					"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values (" + a + "0000006', " + a + "0000005')",
					"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID, INSTALL_CONST) values (" + a + "0000007', " + a + "0000003', " + a + "0000006', 1)",
					"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, REG_CONST, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT) values (" + a + "0000008', " + a
							+ "0000006', " + a + "0000005', 'KWH', 1, 6, 0)",
					"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG) values (" + a + "0000020', " + a + "0000001', DATE '2026-11-01', 'C')",
					"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, START_DT, END_DT, BSEG_STAT_FLG, MASTER_BSEG_ID) values (" + a + "0000021', " + a + "0000002', " + a
							+ "0000020', DATE '2026-05-01', DATE '2026-11-01', '50', ' ')",
					"insert into CI_BSEG_READ (BSEG_ID, SP_ID, SEQNO, UOM_CD, TOU_CD, START_REG_READ_ID, END_REG_READ_ID, START_READ_DTTM, END_READ_DTTM, "
							+ "MSR_PEAK_QTY_SW) values (" + a + "0000021', " + a + "0000003', 1, 'KWH', ' ', " + a + "0000010', " + a
							+ "0000011', TIMESTAMP '2026-05-01 10:00:00', TIMESTAMP '2026-11-01 10:00:00', 'N')",
					"insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID, BILL_SQ) values ('KWH', ' ', ' ', " + a + "0000021', 555)",
					"insert into CI_MR_REM (READER_REM_CD, MR_ID) values ('OK', " + a + "0000012')",
					"insert into CM_CHK_PRADT_RD (PRE_CHK_ID, PRE_CHK_RD_ID, MR_ID, ACCT_ID, BILL_CYC_CD, MTR_CONFIG_ID, PRE_AUDIT_STATUS) values ('440000000000', "
							+ a + "0000030', " + a + "0000012', " + a + "0000001', 'PA01', " + a + "0000006', 'PEND')");
			// The readings 445 to 1000 give the 555 kWh already billed. The audited 12-01 read
			// yields 1100 − 1000 = 100 kWh for account 1, within 45 to 135, and 1800 − 1000 = 800
			// for account 2, above 135.
			String[][] reads = { { "2026-05-01", "445" }, { "2026-11-01", "1000" }, { "2026-12-01", i == 1 ? "1100" : "1800" } };
			for (int r = 0; r < reads.length; r++) {
				// Meter read and register read share the id a + 000001 + r, ending 10, 11 and 12
				// for r = 0, 1, 2; all readings are of type 60.
				execute("insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values (" + a + "000001" + r + "', " + a + "0000006', TIMESTAMP '" + reads[r][0]
						+ " 10:00:00')", "insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING, READ_TYPE_FLG) values (" + a + "000001" + r + "', " + a
								+ "000001" + r + "', " + a + "0000008', " + reads[r][1] + ", '60')");
			}
		}
		// Of the level switches only BinderLevel is Y. Its Binder=PA01 matches the bill cycle of
		// both accounts and of the pre-check header.
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.batch.CmPreAuditBatchTwoNew", "processDate=2026-12-14", "mtrConfigType=X",
				"SDOLevel=N", "BinderLevel=Y", "Binder=PA01",
				"sql=select ACCT_ID, PRE_AUDIT_STATUS, PR_ADT_CRIT_RD, PR_ADT_CRIT_KWH, LO_LIMIT, HI_LIMIT from CM_CHK_PRADT_RD order by 1");
		// endsWith skips whatever the run prints before the rows. Both rows share the limits 45
		// and 135, so the outcome turns on the read alone. Kvah stays 0 because each meter has
		// only a KWH register, and the passing row's reason column is blank.
		assertTrue(out.endsWith("ACCT_ID=4410000001 | PRE_AUDIT_STATUS=PASS | PR_ADT_CRIT_RD=Kwh:100,Kvah:0 | PR_ADT_CRIT_KWH=  | LO_LIMIT=45 | HI_LIMIT=135\n"
				+ "ACCT_ID=4420000001 | PRE_AUDIT_STATUS=FAIL | PR_ADT_CRIT_RD=Kwh:800,Kvah:0 | PR_ADT_CRIT_KWH=High Consumption | LO_LIMIT=45 | HI_LIMIT=135\n"
				+ "(2 rows)\n"), out);
	}

	/** The amounts to transfer are the sum of the case's ADJS texts, 300 + -200 = 100, within the ACD balance of 150. */
	@Test
	void theAmountsOfASuspectedAccountsCaseAreSummed() throws Exception {
		// Case 4100000003 names the suspected accounts 4100000001 and 4100000002 through the
		// foreign-key types SUSAC1 and SUSAC2. It carries ADJS texts 300 and −200 at sequences 1
		// and 2, plus single ADJS1 300 and ADJS2 −200 texts.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SUSAC1', 'FKV')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SUSAC2', 'FKV')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('ADJS', 'ADV')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('ADJS1', 'ADV')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('ADJS2', 'ADV')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD, FREEZE_OPT_FLG) values ('XFER', 'FA')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('PVVNL', 'ACD')", "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('PVVNL', 'EST-NE')",
				"insert into CI_CASE (CASE_ID, ACCT_ID) values ('4100000003', '4100000000')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, CHAR_VAL_FK1) values ('SUSAC1', '4100000003', 1, '4100000001')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, CHAR_VAL_FK1) values ('SUSAC2', '4100000003', 1, '4100000002')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('ADJS', '4100000003', 1, '300')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('ADJS', '4100000003', 2, '-200')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('ADJS1', '4100000003', 1, '300')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL) values ('ADJS2', '4100000003', 1, '-200')");
		// Account 4100000000, the case's own, gets an ACD agreement with a frozen transaction of
		// 150; accounts 1 and 2 get EST-NE agreements with 400 each.
		for (int i = 0; i <= 2; i++) {
			execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('410000000" + i + "', 'PVVNL', 'INR')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, CURRENCY_CD) values ('411000000" + i + "', '410000000" + i
							+ "', 'PVVNL', '" + (i == 0 ? "ACD" : "EST-NE") + "', '20', 'INR')",
					"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD) values ('41200000000" + i + "', '411000000" + i
							+ "', 'AD', " + (i == 0 ? "150, 150" : "400, 400") + ", 'Y', 'INR')");
		}
		// SUSAC is the common start of SUSAC1 and SUSAC2, p5 and p6 name ADJS1 and ADJS2, and
		// setCase hands the case to the algorithm.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmCreateAdjToSuspectedAcctIds_Impl", "p0=XFER", "p1=EST-NE", "p2=ACD", "p3=SUSAC",
				"p4=ANY", "p5=ADJS1", "p6=ADJS2", "setCase=4100000003", "sql=select SA_ID, ADJ_AMT from CI_ADJ order by SA_ID");
		// The query has no filter, so these two rows are the only adjustments in the database:
		// 300.00 on the first suspected account's agreement and −200.00 on the second's, with none
		// on the ACD agreement.
		assertTrue(out.endsWith("SA_ID=4110000001 | ADJ_AMT=300.00\nSA_ID=4110000002 | ADJ_AMT=-200.00\n(2 rows)\n"), out);
	}

	/** A sub agreement the new master agreement's relationship creates to be activated is active. */
	@Test
	void theSubAgreementsOfANewMasterAgreementAreActive() throws Exception {
		// Besides the premise, account and case, this inserts the lookups the service is given:
		// master type HT-MAIN allowed on service point type E-HT, provider UPPCL and relationship
		// type SUBSA.
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('4300000001', 'PVVNL')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('4300000002', 'PVVNL', 'INR')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, PREM_ID) values ('4300000003', '4300000002', '4300000001')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV')", "insert into CI_SP_TYPE (SP_TYPE_CD) values ('E-HT')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('PVVNL', 'HT-MAIN')",
				"insert into CI_SA_TYPE_SPTY (CIS_DIVISION, SA_TYPE_CD, SP_TYPE_CD) values ('PVVNL', 'HT-MAIN', 'E-HT')",
				"insert into CI_SPR (SPR_CD) values ('UPPCL')", "insert into CI_SA_REL_TYPE (SA_REL_TYPE_CD) values ('SUBSA')");
		// Each sub type is marked as a sub agreement type and listed as a valid sub type of
		// HT-MAIN for SUBSA and UPPCL.
		for (String sub : new String[] { "SUB-FIX", "SUB-ENG" }) {
			execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SUB_SA_SW) values ('PVVNL', '" + sub + "', 'Y')",
					"insert into CI_VAL_SUB_SATY (CIS_DIVISION, SA_TYPE_CD, SA_REL_TYPE_CD, SPR_CD, SUBSA_SA_TYPE_CD) values ('PVVNL', 'HT-MAIN', 'SUBSA', 'UPPCL', '"
							+ sub + "')");
		}
		// The query marks with Y each agreement of the account that carries a relationship id.
		String out = run("com.norritec.cm.domain.cac.businessService.CmCACCreateNewSAandSP", "action=read", "MASTERSATYPE=HT-MAIN", "CIS_DIVISION=PVVNL",
				"CASE_ID=4300000003", "SPR_CD=UPPCL", "SA_REL_TYPE_CD=SUBSA",
				"sql=select SA_TYPE_CD, SA_STATUS_FLG, case when SA_REL_ID is null then 'N' else 'Y' end SUB from CI_SA where ACCT_ID = '4300000002' order by 1");
		// There are three rows in type order: the master HT-MAIN in status 10 without a
		// relationship, and SUB-ENG and SUB-FIX in status 20, each with one.
		assertTrue(out.endsWith("SA_TYPE_CD=HT-MAIN | SA_STATUS_FLG=10 | SUB=N\nSA_TYPE_CD=SUB-ENG | SA_STATUS_FLG=20 | SUB=Y\n"
				+ "SA_TYPE_CD=SUB-FIX | SA_STATUS_FLG=20 | SUB=Y\n(3 rows)\n"), out);
	}

	/** An account of the collection class DV-GOV is a government employee's in the GIS file; another class's is not. */
	@Test
	void aGovernmentCollectionClassMarksTheGisConsumer(@TempDir Path folder) throws Exception {
		execute("insert into CI_COLL_CL (COLL_CL_CD) values ('DV-GOV')", "insert into CI_COLL_CL (COLL_CL_CD) values ('LT-PVT')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SAACT-DT', 'ADV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')");
		String[] classes = { "DV-GOV", "LT-PVT" };
		// Account 451000000i takes classes[i − 1], so 4510000001 is DV-GOV and 4510000002 is
		// LT-PVT. Each has a main customer and an active LT-DOM agreement whose SAACT-DT text is
		// 2026-12-10.
		for (int i = 1; i <= 2; i++) {
			execute("insert into CI_PER (PER_ID) values ('450000000" + i + "')",
					"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, COLL_CL_CD) values ('451000000" + i + "', 'PVVNL', '" + classes[i - 1] + "')",
					"insert into CI_ACCT_PER (ACCT_ID, PER_ID, MAIN_CUST_SW) values ('451000000" + i + "', '450000000" + i + "', 'Y')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('452000000" + i + "', '451000000" + i
							+ "', 'PVVNL', 'LT-DOM', '20')",
					"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('452000000" + i + "', 'SAACT-DT', DATE '2026-12-10', '2026-12-10')");
		}
		// The run writes a consumer file and a meter file into the temporary folder; only the
		// consumer file c.txt is read back.
		run("com.norritec.cm.domain.batch.CmNewCustDetForGis", "processDate=2026-12-14", "OutputFilePath=" + folder, "OutputConsumerDetailsFileName=c.txt",
				"OutputMeterDetailsFileName=m.txt");
		String file = Files.readString(folder.resolve("c.txt"));
		// contains finds each record anywhere in the file. Fields are separated by semicolons, and
		// the two records differ only in account id and in YES or NO.
		assertTrue(file.contains("syncConsumerDetails;4510000001;PVVNL;NEW;2026-12-10;;;;;NA;;YES;"), file);
		assertTrue(file.contains("syncConsumerDetails;4510000002;PVVNL;NEW;2026-12-10;;;;;NA;;NO;"), file);
	}
}
