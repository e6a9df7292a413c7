/*
 * Runs host classes through the runner with a fixed host system date and checks what they write:
 * an SBM file validated one row at a time into an error file, a case auto-transition rule,
 * instalment transfer adjustments placed on an off-cycle bill, and an online payment cancellation.
 * Each test loads its fixture rows through execute, starts one class through run and matches the
 * output or the rows queried by the sql argument. The rows inserted in database are shared by all
 * four tests. The row and dataRow helpers build the 122-field SBM lines that the validation test
 * passes as method arguments.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs the runner starts as the host would: an SBM file validated row by row on one business component with its
 * error file, a case rule in a batch session, a payment arrangement's transfers billed off cycle, and a PR002
 * online payment cancelled by its payment event.
 */
class FileValidationBatchSessionAndArrangementTransfersTest {

	@BeforeAll
	static void database() throws Exception {
		// Each runner test class names its own in-memory database through this property.
		System.setProperty("host.db.url", "jdbc:h2:mem:fileValidationBatchSessionAndArrangementTransfersTest");
		// Fixes the host's current date and time. The instalment test's query looks for a bill
		// dated 2026-12-15, which is this date.
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		// The user, currency and service type that the fixtures of several tests refer to.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	@AfterAll
	static void clear() {
		// System properties are JVM-wide, so the fixed date is removed to keep it out of later
		// test classes.
		System.clearProperty("host.system.datetime");
	}

	/** Header NORTH, then a row of a NORTH account and one of a SOUTH account: only the second is written (1005). */
	@Test
	void aRowOfAnotherDivisionThanTheHeadersIsWrittenToTheErrorFile(@TempDir Path folder) throws Exception {
		execute(SBM_FILE);
		Path errors = folder.resolve("errors.csv");
		// Numbered call.N arguments call methods one after another on one instance, in number
		// order. Argument 0 of each call is a line and argument 1 is its row index, so the header
		// line comes first, with NORTH at position 0, and is followed by the two data rows.
		String out = run("com.norritec.cm.domain.businesscomponent.CmSbmGenericBusinessComp_Impl", "setBufferedWriter=" + errors,
				"call.1=validateSbmData", "call.1.arg0=" + row(0, "NORTH", 6, "SBM07", 121, "BK12"), "call.1.arg1=0",
				"call.2=validateSbmData", "call.2.arg0=" + dataRow("5600000001", "5600000011"), "call.2.arg1=1",
				"call.3=validateSbmData", "call.3.arg0=" + dataRow("5600000002", "5600000012"), "call.3.arg1=2", "call.4=getErrorStatus",
				"call.5=finalizeFileValidation");
		// The expected output prints call.3's result as (none) and reports getErrorStatus as
		// false.
		assertTrue(out.startsWith("0\n") && out.contains("call.3 validateSbmData: (none)\ncall.4 getErrorStatus: false\n"), out);
		// The error file holds the banner and then one line for the SOUTH account. That line's
		// BK12 comes from the header's position 121, since dataRow does not set that position.
		assertEquals(Arrays.asList("****Data Validation Starts Here********", "5600000002,B56,BK12,,Row 21005 "), Files.readAllLines(errors));
	}

	/** Case 5800000002 in PENDING, p0 PENDING, p1 REVIEW: in batch run 1 the rule moves it on. */
	@Test
	void aCaseRuleInABatchSessionTransitsTheCase() throws Exception {
		// PENDING is the initial status and REVIEW an intermediate one, and p0 and p1 name them as
		// the from and to statuses.
		execute("insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-ASD')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-ASD', 'PENDING', 'INIT')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-ASD', 'REVIEW', 'INTR')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG) values ('5800000002', 'CM-ASD', 'PENDING', 'OPEN')");
		String out = run("com.norritec.cm.domain.admin.caseType.CmASDCaseAutoTransitAlgoComp_Impl", "p0=PENDING", "p1=REVIEW",
				"setCase=5800000002", "batchNumber=1");
		// The rule must both choose REVIEW as the next status and report that it should
		// auto-transition.
		assertTrue(out.contains("getNextCaseStatus=CaseStatus({CASE_TYPE_CD=CM-ASD, CASE_STATUS_CD=REVIEW})\n") && out.endsWith(
				"getShouldAutoTransition=true\n"), out);
	}

	/** 9000 in 4 instalments: the XFER adjustments (-9000, +9000 on the new DV-PA agreement) join ADJ1 on the off-cycle bill. */
	@Test
	void theArrangementsTransferAdjustmentsAreBilledOffCycle() throws Exception {
		execute(INSTALMENT_CASE);
		// The left join on BILL_DT matches only a bill on the fixed system date. ON_BILL compares
		// each financial transaction's bill with that bill, and ordering by ADJ_AMT puts the rows
		// in the order -9000, 500, 9000.
		String out = run("com.norritec.cm.domain.admin.caseType.CmCreateInstallmentAndPayArrangementInstallmentScheme2022AlgoComp_Impl",
				"setCase=5820000002", "sql=select S.SA_TYPE_CD, A.ADJ_TYPE_CD, A.ADJ_AMT, F.CUR_AMT, F.BILL_ID = B.BILL_ID ON_BILL from CI_ADJ A"
						+ " join CI_SA S on S.SA_ID = A.SA_ID join CI_FT F on F.SIBLING_ID = A.ADJ_ID left join CI_BILL B on B.ACCT_ID = S.ACCT_ID"
						+ " and B.BILL_DT = DATE '2026-12-15' where S.ACCT_ID = '5820000001' order by A.ADJ_AMT");
		// The 500 CM-ADJ adjustment started with a blank BILL_ID in INSTALMENT_CASE, so
		// ON_BILL=TRUE on that row shows the new bill also picked up this existing charge.
		assertTrue(out.startsWith("0\n") && out.endsWith("SA_TYPE_CD=LT-DOM | ADJ_TYPE_CD=XFER | ADJ_AMT=-9000 | CUR_AMT=-9000 | ON_BILL=TRUE\n"
				+ "SA_TYPE_CD=LT-DOM | ADJ_TYPE_CD=CM-ADJ | ADJ_AMT=500 | CUR_AMT=500 | ON_BILL=TRUE\n"
				+ "SA_TYPE_CD=DV-PA | ADJ_TYPE_CD=XFER | ADJ_AMT=9000 | CUR_AMT=9000 | ON_BILL=TRUE\n(3 rows)\n"), out);
	}

	/** Online payment R2 (PR002, 300) names its payment event: the payment is cancelled, its PS reversed by a PX. */
	@Test
	void anOnlinePaymentIsCancelledThroughItsPaymentEvent() throws Exception {
		execute(ONLINE_PAYMENT);
		// EXT_REFERENCE_ID, transmit and batch IDs match the CM_ONLINE_PAYMENT row, which leads to
		// the payment event 580000000031.
		String out = run("com.norritec.cm.domain.payment.businessService.CmCcbPaymentCancel", "action=read", "EXT_REFERENCE_ID=R2",
				"EXT_TRANSMIT_ID=T2", "EXT_BATCH_ID=B2", "TOT_TNDR_CTL_AMT=300", "CUST_ID=5800000002", "ACCOUNTING_DT=2026-12-10",
				"sql=select P.PAY_STATUS_FLG, F.FT_TYPE_FLG, F.CUR_AMT from CI_PAY P join CI_FT F on F.PARENT_ID = P.PAY_ID order by F.CUR_AMT");
		// The PS at -300 stays, and a PX at +300 cancels it out. Both belong to the payment, which
		// is now at status 60.
		assertTrue(out.endsWith("REMARK=Pass\nPAY_STATUS_FLG=60 | FT_TYPE_FLG=PS | CUR_AMT=-300\nPAY_STATUS_FLG=60 | FT_TYPE_FLG=PX | CUR_AMT=300\n(2 rows)\n"),
				out);
	}

	/** An SBM file row of 122 fields: the values at the positions given, the others blank. */
	private static String row(Object... positionsAndValues) {
		// Positions are zero-based, so 0 through 121 are valid.
		String[] fields = new String[122];
		// Blank strings are used because String.join would write null for empty array slots.
		Arrays.fill(fields, "");
		// Arguments come in position and value pairs. An odd count reaches past the end at i + 1,
		// and any type other than Integer followed by String fails the cast.
		for (int i = 0; i < positionsAndValues.length; i += 2) {
			fields[(Integer) positionsAndValues[i]] = (String) positionsAndValues[i + 1];
		}
		// Values are not quoted, so a value that contains a comma would push every later field one
		// place to the right.
		return String.join(",", fields);
	}

	/**
	 * A data line for one account and agreement. Position 45 names the service point that both
	 * agreements share, and position 61 names the completed bill that only the NORTH account has.
	 */
	private static String dataRow(String account, String serviceAgreement) {
		return row(6, "MR0", 7, "200", 8, "200", 9, "200", 10, "200", 11, "OK", 12, "12-12-2026", 18, "KWH", 41, account, 44, serviceAgreement,
				45, "5600000031", 46, "5", 54, "B56", 61, "560000000051", 62, "100", 63, "100", 64, "100", 65, "100");
	}

	/**
	 * Two accounts in different divisions, each with an active LT-DOM agreement on the same
	 * service point.
	 */
	private static final String[] SBM_FILE = { "insert into CI_READER_REM (READER_REM_CD) values ('OK')",
			"insert into CI_UOM (UOM_CD) values ('KWH')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')",
			"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('SOUTH')", "insert into CI_PREM (PREM_ID) values ('5600000041')",
			"insert into CI_SP (SP_ID, PREM_ID) values ('5600000031', '5600000041')",
			"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('5600000001', 'NORTH', 'INR')",
			"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('5600000002', 'SOUTH', 'INR')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('5600000011', '5600000001', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('5600000012', '5600000002', 'SOUTH', 'LT-DOM', '20', DATE '2025-01-01')",
			"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5600000021', '5600000011', '5600000031')",
			"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5600000022', '5600000012', '5600000031')",
			"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, BILL_DT, CRE_DTTM, COMPLETE_DTTM) values ('560000000051', '5600000001', 'C', DATE '2026-12-01', TIMESTAMP '2026-12-01 10:00:00', TIMESTAMP '2026-12-01 10:00:00')" };

	/**
	 * The case carries 9000 as its remaining and outstanding amounts and 4 as its instalment
	 * count, and its account also has a frozen, unbilled 500 adjustment.
	 */
	private static final String[] INSTALMENT_CASE = { "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('DVVNL')",
			"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('DVVNL', 'LT-DOM', 'E')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_REMAM', 'ADV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_UTAMT', 'ADV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_NBEMI', 'ADV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_EMIAM', 'ADV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_PASA', 'FKV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PUROFSUP', 'DFV')", "insert into CI_CC_CL (CC_CL_CD) values ('INST')",
			"insert into CI_CC_TYPE (CC_CL_CD, CC_TYPE_CD) values ('INST', 'INSTAMT_CUNT')", "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('CM-ADJ')",
			"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('XFER')", "insert into CI_PER (PER_ID) values ('5820000061')",
			"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('5820000001', 'DVVNL', 'INR')",
			"insert into CI_ACCT_PER (ACCT_ID, PER_ID, MAIN_CUST_SW) values ('5820000001', '5820000061', 'Y')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('5820000011', '5820000001', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR')",
			"insert into CI_SP (SP_ID) values ('5820000031')", "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5820000021', '5820000011', '5820000031')",
			"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-AKY')",
			"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-AKY', 'APPROVED', 'INTR')",
			"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID, PER_ID) values ('5820000002', 'CM-AKY', 'APPROVED', 'OPEN', '5820000001', '5820000061')",
			"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('5820000002', 'CM_REMAM', 1, '9000')",
			"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('5820000002', 'CM_UTAMT', 1, '9000')",
			"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('5820000002', 'CM_NBEMI', 1, '4')",
			"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, BILL_DT, CRE_DTTM) values ('582000000051', '5820000001', 'C', DATE '2026-12-01', TIMESTAMP '2026-12-01 10:00:00')",
			"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_STATUS_FLG, ADJ_TYPE_CD, ADJ_AMT, CURRENCY_CD) values ('582000000071', '5820000011', '50', 'CM-ADJ', 500, 'INR')",
			"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, SIBLING_ID, BILL_ID, ACCOUNTING_DT, CRE_DTTM, FREEZE_SW, REDUNDANT_SW, CURRENCY_CD) values ('582000000081', '5820000011', 'AD', 500, 500, '582000000071', ' ', DATE '2026-12-05', TIMESTAMP '2026-12-05 10:00:00', 'Y', 'N', 'INR')" };

	/**
	 * Tender, payment, segment and PS transaction are all for 300, and the online payment row
	 * links reference R2 from source PR002 to the same payment event.
	 */
	private static final String[] ONLINE_PAYMENT = { "insert into CI_PAY_CAN_RSN (PAY_CAN_RSN_CD) values ('DERR')",
			"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, TNDR_SRCE_TYPE_FLG) values ('ONLINE', 'ONLN')",
			"insert into CI_TNDR_CTL (TNDR_CTL_ID, TNDR_SOURCE_CD) values ('5800000091', 'ONLINE')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('5800000021', '5800000002', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01', 'INR')",
			"insert into CI_PAY_EVENT (PAY_EVENT_ID, PAY_DT) values ('580000000031', DATE '2026-12-10')",
			"insert into CI_PAY_TNDR (PAY_TENDER_ID, PAY_EVENT_ID, TENDER_TYPE_CD, TNDR_CTL_ID, TENDER_AMT, PAY_TENDER_STATUS_FLG, PAYOR_ACCT_ID, EXT_REFERENCE_ID) values ('580000000041', '580000000031', 'CASH', '5800000091', 300, '25', '5800000002', 'R2')",
			"insert into CI_PAY (PAY_ID, PAY_EVENT_ID, ACCT_ID, PAY_AMT, PAY_STATUS_FLG, CURRENCY_CD) values ('580000000051', '580000000031', '5800000002', 300, '50', 'INR')",
			"insert into CI_PAY_SEG (PAY_SEG_ID, PAY_ID, SA_ID, PAY_SEG_AMT, CURRENCY_CD) values ('580000000061', '580000000051', '5800000021', 300, 'INR')",
			"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, PARENT_ID, SIBLING_ID, BILL_ID, ACCOUNTING_DT, FREEZE_SW, REDUNDANT_SW, CURRENCY_CD) values ('580000000071', '5800000021', 'PS', -300, -300, '580000000051', '580000000061', ' ', DATE '2026-12-10', 'Y', 'N', 'INR')",
			"insert into CM_ONLINE_PAYMENT (ONLINE_PAY_ID, ACCT_ID, EXT_REFERENCE_ID, EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, PAY_AMT, PAY_EVENT_ID, STATUS_FLG) values ('580000000001', '5800000002', 'R2', 'PR002', 'T2', 'B2', 300, '580000000031', 'C')" };
}
