/*
 * Tests two bill revision fact algorithms and three temporary disconnection case steps, each run
 * on rows inserted into an in-memory H2 database. Business object tests store a CM_BILLREVISION
 * instance through fact and address it by factId. Case tests point setCase at a CM-TD case that is
 * in status WAITFA. Each test uses its own account prefix (925…, 931…, 941…, 951…, 961…), because
 * the rows persist across the whole class. Every assertion inspects the text returned by run: its
 * leading line, messages, and any query rows that follow.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Bill revision facts (the approval authority of a load in the third range, the ceiling limit of a fact without previous
 * bills) and the temporary disconnection steps: the severance cancellation without its threshold, the processing fee of an
 * account without a fee agreement, and the case tracking its disconnection field activity's creation.
 */
class FactThirdLoadRangeFirstRevisionsAndTemporaryDisconnectionStepsTest {

	/**
	 * Callers append value tuples. Every tuple uses currency INR, which the setup seeds.
	 */
	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, CURRENCY_CD) values ";

	/**
	 * Seeds the shared reference rows: currency, division, service types, the SANCKW quantity
	 * type, agreement types HV2 and MISC, the bill revision business object, and case type CM-TD
	 * with statuses WAITFA and FACRTD.
	 */
	@BeforeAll
	static void database() throws Exception {
		// The per-class database name keeps these rows apart from other test classes.
		System.setProperty("host.db.url", "jdbc:h2:mem:factThirdLoadRangeFirstRevisionsAndTemporaryDisconnectionStepsTest");
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('M')", "insert into CI_CONT_QTY_TYPE (CONT_QTY_TYPE_CD) values ('SANCKW')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'HV2', 'E'), ('PVVNL', 'MISC', 'M')",
				"insert into F1_BUS_OBJ (BUS_OBJ_CD) values ('CM_BILLREVISION')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-TD')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-TD', 'WAITFA', 'OPEN'), ('CM-TD', 'FACRTD', 'OPEN')");
	}

	/**
	 * The key stored in BO_KEY must equal the factId that tests pass in setBusinessObjectKey. The
	 * XML gives the account the algorithm reads.
	 */
	private static void fact(String factId, String acctId) throws Exception {
		// Ids are concatenated into SQL and XML unescaped, so they must contain no quote or markup
		// characters.
		execute("insert into CI_BO_INSTANCE (BUS_OBJ_CD, BO_KEY, XML_DOC) values ('CM_BILLREVISION', '" + factId + "', '<CM_BILLREVISION><factId>"
				+ factId + "</factId><factDataArea><acctId>" + acctId + "</acctId></factDataArea></CM_BILLREVISION>')");
	}

	/** A sanctioned load of 150 kW lies only in the third range: the fact's next status is the third template's. */
	@Test
	void loadInTheThirdRangeTakesTheThirdNextStatus() throws Exception {
		// All three template lookup fields hold value 12, the same as the agreement's STCODE. The
		// sanctioned load of 150 is therefore the only thing that tells the ranges apart.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('STCODE', 'DFV')",
				"insert into CI_LOOKUP_FIELD (FIELD_NAME) values ('TMPL1_FLG'), ('TMPL2_FLG'), ('TMPL3_FLG')",
				"insert into CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE) values ('TMPL1_FLG', '12'), ('TMPL2_FLG', '12'), ('TMPL3_FLG', '12')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('9250000001', 'PVVNL')", SA + "('9250000011', '9250000001', 'PVVNL', 'HV2', '20', 'INR')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('9250000011', 'STCODE', DATE '2020-01-01', '12')",
				"insert into CI_SA_CONT_QTY (SA_ID, CONT_QTY_TYPE_CD, EFFDT, CONT_QTY) values ('9250000011', 'SANCKW', DATE '2020-01-01', 150)");
		fact("925000000001", "9250000001");
		// The ranges are 0–10, 10.01–100 and 100.01–99999. A load of 150 lies above 100 and at or
		// below 99999, so only the third pair matches, with template TMPL3_FLG and status APPR3.
		String out = run("com.norritec.cm.domain.billRevision.CmMoveToApprovalAuthorityAlgoComp_Impl", "p0=STCODE", "p1=TMPL1_FLG", "p2=0,10",
				"p3=APPR1", "p4=TMPL2_FLG", "p5=10.01,100", "p6=APPR2", "p7=TMPL3_FLG", "p8=100.01,99999", "p9=APPR3",
				"setBusinessObject=CM_BILLREVISION", "setBusinessObjectKey=CM_BILLREVISION:factId=925000000001");
		// A load that also matched an earlier range would show APPR1 or APPR2 here instead.
		assertTrue(out.startsWith("0\n") && out.contains("getNextStatus=CM_BILLREVISION/APPR3\n"), out);
	}

	/** A fact without previous bills, as an account's first revision: no bill to check, the agreement gets no CEILLIMT. */
	@Test
	void factWithoutPreviousBillsLeavesTheCeilingLimitAlone() throws Exception {
		// The account has one HV2 agreement and no bills, so the fact has no previous bill to
		// read.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('9310000001', 'PVVNL')", SA + "('9310000011', '9310000001', 'PVVNL', 'HV2', '20', 'INR')");
		fact("931000000003", "9310000001");
		// The query reads every characteristic on the agreement, not only CEILLIMT.
		String out = run("com.norritec.cm.domain.billRevision.CmUpdBillCharBrCeil_Impl", "setBusinessObject=CM_BILLREVISION",
				"setBusinessObjectKey=CM_BILLREVISION:factId=931000000003", "sql=select CHAR_TYPE_CD from CI_SA_CHAR where SA_ID = '9310000011'");
		// Zero rows means the run added no characteristic of any type.
		assertTrue(out.startsWith("0\n") && out.endsWith("(0 rows)\n"), out);
	}

	/** No threshold configured, a debt of 100 and a cash deposit of 500: the severance process is made inactive. */
	@Test
	void severanceCancelWithoutThresholdDeactivatesTheProcess() throws Exception {
		// LT1 agreements belong to debt class ELEC, and CASHDEP has special role CD. The financial
		// transactions put 100 on the LT1 agreement and 500 on the deposit agreement. The
		// severance process starts at status 10, and its template allows auto cancel.
		execute("insert into CI_DEBT_CL (DEBT_CL_CD) values ('ELEC')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, DEBT_CL_CD, SVC_TYPE_CD) values ('PVVNL', 'LT1', 'ELEC', 'E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'CASHDEP', 'M', 'CD')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('9410000001', 'PVVNL', 'INR')",
				SA + "('9410000011', '9410000001', 'PVVNL', 'LT1', '20', 'INR'), ('9410000012', '9410000001', 'PVVNL', 'CASHDEP', '20', 'INR')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD) values"
						+ " ('941000000021', '9410000011', 'BS', 100, 100, 'Y', 'INR'), ('941000000023', '9410000012', 'AD', 500, 500, 'Y', 'INR')",
				"insert into CI_SEV_TMPL (SEV_TMPL_CD, AUTO_CANCEL_SW) values ('STD', 'Y')",
				"insert into CI_SEV_PROC (SEV_PROC_ID, SA_ID, SEV_PROC_TMPL_CD, SEV_PROC_STATUS_FLG, CURRENCY_CD) values ('9410000031', '9410000011', 'STD', '10', 'INR')");
		// Only the account and debt class are set; no threshold parameter is passed.
		String out = run("com.norritec.cm.domain.creditCollection.CmSeveranceCancel_Impl", "setAccount=9410000001", "setDebtClass=ELEC",
				"sql=select SEV_PROC_STATUS_FLG from CI_SEV_PROC where SEV_PROC_ID = '9410000031'");
		// The process status moves from 10 to 20.
		assertTrue(out.startsWith("0\n") && out.endsWith("SEV_PROC_STATUS_FLG=20\n(1 row)\n"), out);
	}

	/** The account's type M agreement is not marked YES: the fee agreement required error, and no adjustment. */
	@Test
	void processingFeeWithoutFeeAgreementIsRefused() throws Exception {
		// The only MISC agreement type carries PROCFEE value NO. The HV2 agreement has a
		// sanctioned load of 8.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PROCFEE', 'DFV')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('PVVNL', 'MISC', 'PROCFEE', 1, 'NO')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('9510000001', 'PVVNL', 'INR')",
				SA + "('9510000011', '9510000001', 'PVVNL', 'HV2', '20', 'INR'), ('9510000012', '9510000001', 'PVVNL', 'MISC', '20', 'INR')",
				"insert into CI_SA_CONT_QTY (SA_ID, CONT_QTY_TYPE_CD, EFFDT, CONT_QTY) values ('9510000011', 'SANCKW', DATE '2020-01-01', 8)",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('9510000031', 'CM-TD', 'WAITFA', 'OPEN', '9510000001')");
		// The output must match exactly: leading 1 and message 90459 naming ProcessFee, with
		// nothing after it.
		assertEquals("1\nerror: Message 90000-90459 [ProcessFee]\n",
				run("com.norritec.cm.domain.creditCollection.caseType.CmCreateAdjustmentTempDisc_Impl", "p0=PROCEF", "setCase=9510000031"));
	}

	/** Event CR, the severance event's field activity carries TDFAFLAG: the case moves to the next status. */
	@Test
	void createdDisconnectionActivityMovesTheCase() throws Exception {
		// Severance event 1 links field activity 9610000051, of type TDISC with TDFAFLAG Y. The
		// case reaches the process through its SEVPROC foreign key value.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('TDFAFLAG', 'ADV'), ('SEVPROC', 'FKV')",
				"insert into CI_FA_TYPE (FA_TYPE_CD) values ('TDISC'), ('TRECO')", "insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('9610000001', 'PVVNL')",
				"insert into CI_SEV_PROC (SEV_PROC_ID, SA_ID, SEV_PROC_STATUS_FLG) values ('9610000041', '9610000011', '10')",
				"insert into CI_SEV_EVT (SEV_PROC_ID, EVT_SEQ, SEV_EVT_STATUS_FLG) values ('9610000041', 1, '10')",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, FA_STATUS_FLG) values ('9610000051', 'TDISC', 'P')",
				"insert into CI_FA_CHAR (FA_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('9610000051', 'TDFAFLAG', 1, ' ', 'Y')",
				"insert into CI_SEV_EVT_FA (SEV_PROC_ID, EVT_SEQ, FA_ID) values ('9610000041', 1, '9610000051')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('9610000031', 'CM-TD', 'WAITFA', 'OPEN', '9610000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('9610000031', 'SEVPROC', 1, '9610000041')");
		// Runs with FACRTD as the target status and CR as the event. The remaining parameters name
		// the activity types TDISC and TRECO, the SA_ID field and the SEVPROC type.
		String out = run("com.norritec.cm.domain.creditCollection.severanceEvent.CmTrackDisconnectionFA_Impl", "p0=FACRTD", "p1=CR", "p2=TDISC",
				"p3=TRECO", "p4=SA_ID", "p5=SEVPROC", "setCase=9610000031");
		// Both the new status and the auto-transition flag must appear in the output.
		assertTrue(out.startsWith("0\n") && out.contains("CASE_STATUS_CD=FACRTD") && out.contains("getShouldAutoTransition=true"), out);
	}
}
