package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Case status algorithms whose account lacks what the step needs (an arrangement's purpose of supply, a fee agreement, a
 * meter read, an LPSC agreement) or whose fee the host refuses: each stops with its error instead of failing on the
 * missing value or going on as if done.
 */
class CaseStepsWithoutTheirAgreementReadOrFeeStopWithTheErrorTest {

	private static final String PACKAGE = "com.norritec.cm.domain.admin.caseType.";

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:caseStepsWithoutTheirAgreementReadOrFeeStopWithTheErrorTest");
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('DVVNL'), ('MVVNL')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('FE'), ('DI')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('DVVNL', 'LT-DOM', 'E'), ('DVVNL', 'DV-AFEE', 'FE'),"
						+ " ('MVVNL', 'LT-DOM', 'E'), ('MVVNL', 'MV-DIS', 'DI')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_REMAM', 'ADV'), ('PUROFSUP', 'DFV'), ('CM_INOSA', 'FKV'),"
						+ " ('CM_LPAMT', 'ADV')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CT')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CT', 'S')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('RECONCHG'), ('XFER')", "insert into CI_WFM (WFM_NAME) values ('RCON_DIS_CH')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('RCON_DIS_CH', 'F3', 1, '50')",
				"insert into CI_PER (PER_ID) values ('3300000061')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('3300000001', 'DVVNL', 'INR'), ('3300000002', 'DVVNL', 'INR'),"
						+ " ('3300000003', 'DVVNL', 'INR'), ('3300000004', 'DVVNL', 'INR'), ('3300000005', 'MVVNL', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('3300000011', '3300000001', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR'),"
						+ " ('3300000012', '3300000002', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR'),"
						+ " ('3300000013', '3300000003', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR'),"
						+ " ('3300000023', '3300000003', 'DVVNL', 'DV-AFEE', '20', DATE '2025-01-01', 'INR'),"
						+ " ('3300000014', '3300000004', 'DVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR'),"
						+ " ('3300000015', '3300000005', 'MVVNL', 'LT-DOM', '20', DATE '2025-01-01', 'INR')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('3300000011', 'PUROFSUP', DATE '2025-01-01', 'LMV2')",
				"insert into CM_DEFAULTER_LIST (ACCT_ID, MTR_TYPE_CD) values ('3300000002', 'NSM'), ('3300000003', 'NSM')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('3300000024', 'C')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM, USE_PCT, USAGE_FLG) values"
						+ " ('3300000044', '3300000014', '3300000024', TIMESTAMP '2025-01-01 00:00:00', 100, '+')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PER_ID) values ('3300000031', 'CT', 'S', '3300000001', '3300000061'),"
						+ " ('3300000032', 'CT', 'S', '3300000002', NULL), ('3300000033', 'CT', 'S', '3300000003', NULL),"
						+ " ('3300000034', 'CT', 'S', '3300000004', NULL), ('3300000035', 'CT', 'S', '3300000005', NULL)",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('3300000031', 'CM_REMAM', 1, '20000'),"
						+ " ('3300000035', 'CM_LPAMT', 1, '350')");
	}

	/** An arrangement of 20000 for purpose of supply LMV2: the invalid purpose of supply error, not a division by zero installments. */
	@Test
	void anArrangementOfAnotherPurposeOfSupplyIsRefused() throws Exception {
		String out = run(PACKAGE + "CmCreatepayArrangement_Impl", "setCase=3300000031");
		assertTrue(out.contains("error: Message 90000-90690\n"), out);
	}

	/** A disconnection fee case whose account has no AFEE agreement: the agreement not found error. */
	@Test
	void aFeeWithoutItsFeeAgreementIsRefused() throws Exception {
		String out = run(PACKAGE + "CmProcessFeeDisconnectionMblApp_Impl", "setCase=3300000032");
		assertTrue(out.contains("error: Message 90000-93001\n"), out);
	}

	/** An off-cycle fee case whose account has no AFEE agreement: the agreement not found error. */
	@Test
	void anOffCycleFeeWithoutItsFeeAgreementIsRefused() throws Exception {
		String out = run(PACKAGE + "CmAdjOffCyc_Impl", "setCase=3300000032");
		assertTrue(out.contains("error: Message 90000-93001\n"), out);
	}

	/** The host refuses the disconnection fee (its adjustment type DISCFEE is unknown): the step stops with that error. */
	@Test
	void aRefusedFeeStopsTheStep() throws Exception {
		String out = run(PACKAGE + "CmProcessFeeDisconnectionMblApp_Impl", "setCase=3300000033");
		assertTrue(out.contains("error: Message 11001-401\n"), out);
	}

	/** A utility agreement whose service point has no meter installed: the meter read required error, not a stop with open links. */
	@Test
	void aStopWithoutAMeterReadIsRefused() throws Exception {
		String out = run(PACKAGE + "CmUtilitySAStop_Impl", "setCase=3300000034");
		assertTrue(out.contains("error: Message 90000-90473 [MeterRead]\n"), out);
	}

	/** An inoperative agreement for an account without an LPSC agreement: the LPSC agreement not found error. */
	@Test
	void anInoperativeAgreementWithoutAnLpscAgreementIsRefused() throws Exception {
		String out = run(PACKAGE + "Cm_CreateInoperativeSA_Impl", "p0=XFER", "setCase=3300000035");
		assertTrue(out.contains("error: Message 90000-90143\n"), out);
	}

	/** The other inoperative agreement algorithm, for the same account: the same error. */
	@Test
	void theOtherInoperativeAgreementWithoutAnLpscAgreementIsRefused() throws Exception {
		String out = run(PACKAGE + "Cm_InoperativeSA_Impl", "setCase=3300000035");
		assertTrue(out.contains("error: Message 90000-90143\n"), out);
	}
}
