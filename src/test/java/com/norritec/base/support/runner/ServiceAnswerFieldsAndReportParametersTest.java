/*
 * Runs two algorithms on this class's H2 database. The first is a case-type algorithm that reads a
 * customer-info service's amount due and fails the run when the amount is too high. The second is
 * a report-engine algorithm whose parameter string, built from setParameterList on SUBMIT, is
 * printed and checked.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A business service's answer under its callers' field names, and the report algorithms' parameters and action. */
class ServiceAnswerFieldsAndReportParametersTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:serviceAnswerFieldsAndReportParametersTest");
	}

	/** CMGetCustomerInfoDCRC's TOT_AMT_DUE of 1350 comes back as totalAmountdue: more than 2, the pending amount error. */
	@Test
	void theAmountDueOfTheCustomerInfoServiceIsReadUnderItsCallersName() throws Exception {
		// The account carries one frozen, non-redundant BS transaction of 1350, and the case
		// points at this account.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_CUST_CL (CUST_CL_CD) values ('DOM')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')",
				"insert into CI_PREM (PREM_ID) values ('7300000004')", "insert into CI_PER (PER_ID) values ('7300000003')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CUST_CL_CD, MAILING_PREM_ID) values ('7300000001', 'PVVNL', 'DOM', '7300000004')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW, BILL_RTE_TYPE_CD) values ('7300000003', '7300000001', 'Y', 'POSTAL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('7300000002', '7300000001', 'PVVNL', 'LT-DOM', '70')",
				"insert into CI_FT (FT_ID, SA_ID, BILL_ID, FT_TYPE_FLG, CUR_AMT, FREEZE_SW, REDUNDANT_SW) values ('730000000005', '7300000002', '730000000006', 'BS', 1350, 'Y', 'N')",
				"insert into CI_CASE (CASE_ID, ACCT_ID) values ('7300000009', '7300000001')");
		// The run ends with status 1, and the error message carries the amount 1350 as its
		// parameter.
		assertEquals("1\nerror: Message 90000-90333 [1350]\n", run("com.norritec.cm.domain.admin.caseType.CmRcPayCheck_Impl", "setCase=7300000009"));
	}

	/** On SUBMIT each CODE=value is sent, P_RANGE as its two ends and an empty value as *. */
	@Test
	void theReportEngineTakesItsParametersAndActionAsTheRunnerMakesThem() throws Exception {
		// The report options, the report definition and the user are seeded so that SYSUSER can
		// appear as P_USER_ID.
		execute("insert into CI_RPT_OPT (REPORT_OPT_ID, VALUE) values ('RPTS', 'http://reports.local'), ('RPTF', 'CM')",
				"insert into CI_RPT_DEFN (REPORT_CD) values ('CMBILLRPT')", "insert into SC_USER (USER_ID) values ('SYSUSER')");
		// The parameter list is a single comma-separated text, and P_DIV is given with an empty
		// value.
		String out = run("com.norritec.cm.domain.reports.CmReportEngineAlgCompBIPub_Impl", "setReportDefinition=CMBILLRPT", "setReportAction=SUBMIT",
				"setParameterList=P_FROM=01-12-2026,P_RANGE=100-200,P_DIV=");
		// Trace: P_RANGE=100-200 splits at the dash into P_RANGE1=100 and P_RANGE2=200, the empty
		// P_DIV becomes *, and P_REPORT_CD and P_USER_ID are appended. Every pair starts with &.
		assertTrue(out.endsWith("getReportParms=&P_FROM=01-12-2026&P_RANGE1=100&P_RANGE2=200&P_DIV=*&P_REPORT_CD=CMBILLRPT&P_USER_ID=SYSUSER\n"), out);
	}
}
