package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Case algorithms on their rows: the reduce-security case finds the active deposit agreement behind a canceled one, the
 * connection type copy leaves the account alone when the case has no TYPCON, the OTS registration fee refuses a category
 * it has no fee for, and the bill revision approval takes the third configured load range.
 */
class ActiveDepositsConnectionTypesOtsCategoriesAndThirdLoadRangeTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:activeDepositsConnectionTypesOtsCategoriesAndThirdLoadRangeTest");
		execute("insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('M'), ('E')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-RDSEC'), ('CM-NC'), ('CM-OTS'), ('CM-BR')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-RDSEC', 'REG', 'OPEN'),"
						+ " ('CM-NC', 'REG', 'OPEN'), ('CM-OTS', 'REG', 'OPEN'), ('CM-BR', 'PEND', 'OPEN')");
	}

	/** A canceled deposit agreement read before the active one does not hide it: its amount is stored on the case. */
	@Test
	void activeDepositAgreementBehindACanceledOneIsFound() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('OLD_SEC', 'ADV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'SECDEP', 'M', 'CD')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('9180000001', 'PVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, TOT_TO_BILL_AMT) values"
						+ " ('9180000011', '9180000001', 'PVVNL', 'SECDEP', '70', 500)",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, TOT_TO_BILL_AMT) values"
						+ " ('9180000012', '9180000001', 'PVVNL', 'SECDEP', '20', 1200)",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('9180000021', 'CM-RDSEC', 'REG', 'OPEN', '9180000001')");
		String out = run("com.norritec.cm.domain.admin.caseType.CmStoreAmtToCharForReduceSecurity_Impl", "setCase=9180000021",
				"sql=select ADHOC_CHAR_VAL from CI_CASE_CHAR where CASE_ID = '9180000021' and CHAR_TYPE_CD = 'OLD_SEC'");
		assertTrue(out.startsWith("0\n") && out.endsWith("ADHOC_CHAR_VAL=1200\n(1 row)\n"), out);
	}

	/** A case without a TYPCON characteristic has nothing to copy: the account gets no characteristic and no error. */
	@Test
	void caseWithoutConnectionTypeLeavesTheAccountAlone() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('TYPCON', 'DFV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('9190000001', 'PVVNL')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('9190000021', 'CM-NC', 'REG', 'OPEN', '9190000001')");
		String out = run("com.norritec.cm.domain.admin.caseType.CmUpdateAccountCharForConnectionType_Impl", "setCase=9190000021",
				"sql=select CHAR_TYPE_CD from CI_ACCT_CHAR where ACCT_ID = '9190000001'");
		assertTrue(out.startsWith("0\n") && out.endsWith("(0 rows)\n"), out);
	}

	/** A purpose of supply other than LMV1, LMV2 and LMV5 has no registration fee: the scheme's error, not a crash. */
	@Test
	void otsCategoryWithoutAFeeIsNotEligible() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_UTAMT', 'ADV'), ('PUROFSUP', 'ADV'), ('CMSTCD', 'ADV'),"
				+ " ('CM_BRREQ', 'ADV'), ('CM_PYAMT', 'ADV'), ('CM_DOWNP', 'ADV'), ('CM_REGFE', 'ADV'), ('CM_REMAM', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('9200000001', 'KESCO')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('9200000021', 'CM-OTS', 'REG', 'OPEN', '9200000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('9200000021', 'CM_UTAMT', 1, '2600'),"
						+ " ('9200000021', 'PUROFSUP', 1, 'LMV6'), ('9200000021', 'CMSTCD', 1, '61'), ('9200000021', 'CM_BRREQ', 1, 'Y')");
		assertEquals("1\nerror: Message 90000-90209 [Not eligible for OTS Scheme]\n",
				run("com.norritec.cm.domain.admin.caseType.Cm_OTSRegistrationFees_Impl", "setCase=9200000021"));
	}

	/** A sanctioned load of 150 kW lies only in the third range: the third group's next status is set. */
	@Test
	void loadInTheThirdRangeTakesTheThirdNextStatus() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BRID', 'ADV'), ('STCODE', 'DFV')",
				"insert into CI_LOOKUP_FIELD (FIELD_NAME) values ('TMPL1_FLG'), ('TMPL2_FLG'), ('TMPL3_FLG')",
				"insert into CI_LOOKUP_VAL (FIELD_NAME, FIELD_VALUE) values ('TMPL1_FLG', '12'), ('TMPL2_FLG', '12'), ('TMPL3_FLG', '12')",
				"insert into CI_CONT_QTY_TYPE (CONT_QTY_TYPE_CD) values ('SANCKW')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'HV2', 'E')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('9250000001', 'PVVNL')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('9250000011', '9250000001', 'PVVNL', 'HV2', '20')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('9250000011', 'STCODE', DATE '2020-01-01', '12')",
				"insert into CI_SA_CONT_QTY (SA_ID, CONT_QTY_TYPE_CD, EFFDT, CONT_QTY) values ('9250000011', 'SANCKW', DATE '2020-01-01', 150)",
				"insert into CM_BR (BR_ID, ACCT_ID) values ('925000000001', '9250000001')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('9250000021', 'CM-BR', 'PEND', 'OPEN', '9250000001')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('9250000021', 'BRID', 1, '925000000001')");
		String out = run("com.norritec.cm.domain.billRevision.caseType.CMBillRevisionCaseMoveToApprovalState_Impl", "p0=BRID", "p1=STCODE",
				"p2=TMPL1_FLG", "p3=0,10", "p4=APPR1", "p5=TMPL2_FLG", "p6=10.01,100", "p7=APPR2", "p8=TMPL3_FLG", "p9=100.01,99999", "p10=APPR3",
				"setCase=9250000021");
		assertTrue(out.startsWith("0\n") && out.contains("getNextCaseStatus=APPR3\n") && out.contains("getShouldAutoTransition=true\n"), out);
	}
}
