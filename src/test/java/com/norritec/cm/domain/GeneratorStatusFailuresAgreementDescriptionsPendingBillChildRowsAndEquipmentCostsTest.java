package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A new connection's off-cycle bill generator whose status update fails, the agreements of an account whose type has
 * descriptions in several languages and divisions, the rows left by the pending bill deletion, and the equipment cost
 * adjustment of a case.
 */
class GeneratorStatusFailuresAgreementDescriptionsPendingBillChildRowsAndEquipmentCostsTest {

	private static final String DELETE = "com.norritec.cm.domain.admin.appsupport.CmDeletePendingBill";

	private static final String EQUIPMENT = "com.norritec.cm.domain.admin.caseType.CMLEEquipmentAmountcalculation_Impl";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:generatorStatusFailuresAgreementDescriptionsPendingBillChildRowsAndEquipmentCostsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_LANGUAGE (LANGUAGE_CD) values ('ENG'), ('HIN')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL'), ('MVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('M')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'ESTB', 'M'), ('PVVNL', 'FEE', 'M'), ('PVVNL', 'LT-DOM', 'M'),"
						+ " ('MVVNL', 'LT-DOM', 'M')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('OFFCYBG', 'ADV'), ('EQMTCOST', 'ADV'), ('PROCFEE', 'DFV')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'FEE', 'PROCFEE', 1, 'NO')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('PROCFEE'), ('EQREPL')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NC')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('NC', 'PEND')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Account n01 of class C1BAD, agreement n02 of the type, its case n08. */
	private static void account(String n, String saType) throws Exception {
		execute("insert into CI_ACCT (ACCT_ID, CUST_CL_CD, CIS_DIVISION, CURRENCY_CD) values ('" + n + "0000001', 'C1BAD', 'PVVNL', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('" + n + "0000002', '" + n
						+ "0000001', 'PVVNL', '" + saType + "', '20', DATE '2026-12-01', 'INR')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('" + n + "0000008', '" + n + "0000001', 'NC', 'PEND')");
	}

	/**
	 * The generator's update to COMPLETE fails (its bill's completion algorithm of class C1BAD has no program): the case
	 * stops with that error instead of recording the generator id as if its bill were made.
	 */
	@Test
	void aFailedGeneratorStatusUpdateStopsTheCase() throws Exception {
		account("761", "ESTB");
		execute("insert into CI_CUST_CL (CUST_CL_CD) values ('C1BAD')",
				"insert into CI_ALG_TYPE (ALG_TYPE_CD, PROGRAM_NAME) values ('C1-NONE', 'com.norritec.cm.NoSuchAlgorithm_Impl')",
				"insert into CI_ALG (ALG_CD, ALG_TYPE_CD) values ('C1-NONE', 'C1-NONE')",
				"insert into CI_CUST_CL_ALG (CUST_CL_CD, CUST_CL_SEVT_FLG, SEQ_NUM, ALG_CD) values ('C1BAD', 'BCMP', 10, 'C1-NONE')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_STATUS_FLG, ADJ_TYPE_CD, ADJ_AMT, CRE_DT, CURRENCY_CD) values ('761000000004', '7610000002', '50',"
						+ " 'PROCFEE', 300, DATE '2026-12-11', 'INR')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, SIBLING_ID, PARENT_ID, FREEZE_SW, REDUNDANT_SW) values ('761000000006',"
						+ " '7610000002', 'AD', 300, 300, '761000000004', 'PROCFEE', 'Y', 'N')");
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmGenerateOffCycleBill_Impl", "p0=OFFCYBG", "p1=PROCFEE", "p2=MSEC", "p3=ESTB",
				"setCase=7610000008");
		assertTrue(out.startsWith("1\n") && out.contains("C1-NONE"), out);
	}

	/** LT-DOM has descriptions in ENG and HIN for PVVNL and in ENG for MVVNL: the account's two agreements are listed once each, in ENG of PVVNL. */
	@Test
	void eachAgreementIsListedOnceWithItsOwnDescription() throws Exception {
		account("771", "LT-DOM");
		execute("insert into CI_SA_TYPE_L (CIS_DIVISION, SA_TYPE_CD, LANGUAGE_CD, DESCR) values ('PVVNL', 'LT-DOM', 'ENG', 'Domestic'),"
				+ " ('PVVNL', 'LT-DOM', 'HIN', 'Gharelu'), ('MVVNL', 'LT-DOM', 'ENG', 'Domestic MVVNL'), ('PVVNL', 'ESTB', 'ENG', 'Establishment')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7710000003', '7710000001', 'PVVNL', 'ESTB', '20')");
		String out = run("com.norritec.cm.domain.adjustments.CmGetSa", "action=read", "ACCT_ID=7710000001");
		assertTrue(out.contains("list.SA_LIST.0.SA_ID=7710000002\nlist.SA_LIST.0.DESCR=Domestic\n")
				&& out.contains("list.SA_LIST.1.SA_ID=7710000003\nlist.SA_LIST.1.DESCR=Establishment\n") && !out.contains("SA_LIST.2"), out);
	}

	/**
	 * Account n01's pending bill n01 with segment n02 (its calculation, read and quantity rows), the segment's financial
	 * transaction n03 and a late payment adjustment n04 (transaction n05), each transaction with its GL and K rows; the GL
	 * and K rows of transaction n09 are another account's. The query counts the rows of the given ids that are left.
	 */
	private static String deleteAccountsPendingBill(String n, String sql) throws Exception {
		execute("insert into CI_ACCT (ACCT_ID) values ('" + n + "0000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('" + n + "0000002', '" + n + "0000001', 'PVVNL', 'PV-LPSC', '20')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, OFFCYC_BGEN_ID) values ('" + n + "000000001', '" + n + "0000001', 'P', ' ')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, BSEG_STAT_FLG, BILL_ID) values ('" + n + "000000002', '" + n + "0000002', '50', '" + n + "000000001')",
				"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ) values ('" + n + "000000002', 1)",
				"insert into CI_BSEG_READ (BSEG_ID, SP_ID, SEQNO) values ('" + n + "000000002', '" + n + "0000004', 1)",
				"insert into CI_BSEG_SQ (UOM_CD, TOU_CD, SQI_CD, BSEG_ID) values ('KWH', ' ', ' ', '" + n + "000000002')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD, ADJ_STATUS_FLG, ADJ_AMT) values ('" + n + "000000004', '" + n + "0000002', 'LPC', '50', 25)",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, SIBLING_ID, BILL_ID) values ('" + n + "000000003', '" + n + "0000002', 'BS', 450, '" + n
						+ "000000002', '" + n + "000000001'), ('" + n + "000000005', '" + n + "0000002', 'AD', 25, '" + n + "000000004', ' ')",
				"insert into CI_FT_GL (FT_ID, GL_SEQ_NBR, AMOUNT) values ('" + n + "000000003', 1, 450), ('" + n + "000000005', 1, 25), ('" + n + "000000009', 1, 10)",
				"insert into CI_FT_K (FT_ID, ENV_ID) values ('" + n + "000000003', '1'), ('" + n + "000000005', '1'), ('" + n + "000000009', '1')");
		return run(DELETE, "action=read", "ACCT_ID=" + n + "0000001", "sql=" + sql.replace("n0", n + "0"));
	}

	/** The GL and K rows of the deleted bill segment's financial transaction are deleted with it; the other account's stay. */
	@Test
	void theSegmentTransactionsGlAndKRowsAreDeletedWithIt() throws Exception {
		String out = deleteAccountsPendingBill("781", "select (select count(*) from CI_FT_GL where FT_ID in ('n000000003', 'n000000009')) GL,"
				+ " (select count(*) from CI_FT_K where FT_ID in ('n000000003', 'n000000009')) K from dual");
		assertTrue(out.endsWith("GL=1 | K=1\n(1 row)\n"), out);
	}

	/** The deleted bill segment's calculation, read and quantity rows are deleted with it. */
	@Test
	void theSegmentsChildRowsAreDeletedWithIt() throws Exception {
		String out = deleteAccountsPendingBill("782", "select (select count(*) from CI_BSEG_CALC where BSEG_ID = 'n000000002') CALC,"
				+ " (select count(*) from CI_BSEG_READ where BSEG_ID = 'n000000002') READS, (select count(*) from CI_BSEG_SQ where BSEG_ID = 'n000000002') SQ from dual");
		assertTrue(out.endsWith("CALC=0 | READS=0 | SQ=0\n(1 row)\n"), out);
	}

	/** The GL and K rows of the deleted late payment adjustment's financial transaction are deleted with it. */
	@Test
	void theLatePaymentAdjustmentTransactionsGlAndKRowsAreDeletedWithIt() throws Exception {
		String out = deleteAccountsPendingBill("783", "select (select count(*) from CI_ADJ where ADJ_ID = 'n000000004') ADJ,"
				+ " (select count(*) from CI_FT_GL where FT_ID = 'n000000005') GL, (select count(*) from CI_FT_K where FT_ID = 'n000000005') K from dual");
		assertTrue(out.endsWith("ADJ=0 | GL=0 | K=0\n(1 row)\n"), out);
	}

	/** A case whose equipment cost is 1500.50 gets its fee agreement's adjustment of 1500.50. */
	@Test
	void aDecimalEquipmentCostIsPosted() throws Exception {
		account("791", "FEE");
		execute("insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7910000008', 'EQMTCOST', 1, '1500.50')");
		String out = run(EQUIPMENT, "p0=EQREPL", "setCase=7910000008", "sql=select ADJ_TYPE_CD, ADJ_AMT from CI_ADJ where SA_ID = '7910000002'");
		assertTrue(out.startsWith("0\n") && out.endsWith("ADJ_TYPE_CD=EQREPL | ADJ_AMT=1500.50\n(1 row)\n"), out);
	}

	/** A case without an equipment cost stops with the required case characteristic error naming EQMTCOST. */
	@Test
	void aCaseWithoutAnEquipmentCostStopsWithTheRequiredCharacteristicError() throws Exception {
		account("792", "FEE");
		assertTrue(run(EQUIPMENT, "p0=EQREPL", "setCase=7920000008").endsWith("error: Message 90000-90210 [EQMTCOST]\n"));
	}
}
