/*
 * Drives five host jobs against the in-memory database hostKeysAndListsTest. Each test checks keys
 * or child rows the host assigns: sequence numbers of added list entries, ids of new adjustments,
 * a contact and its log, a reversal transaction, and a case on a new account. Setup inserts only
 * the SYSUSER user and the INR currency. Each test inserts its own rows through execute right
 * before its run and reads the result back through the sql argument. No host date-time is set in
 * this class.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Jobs that need the host's keys and lists: a device test's components with their results, a key of its own for a new
 * entity whose key the host makes, a child's next sequence, a cancelled segment's reversal, an order changed through its entity.
 */
class HostKeysAndListsTest {

	@BeforeAll
	static void database() throws Exception {
		// The in-memory database is named after this class, apart from the other classes'
		// databases.
		System.setProperty("host.db.url", "jdbc:h2:mem:hostKeysAndListsTest");
		// BYUSER_TLBL=SYSUSER in the order test names this user. INR is the currency of the
		// accounts, SAs and financial transactions inserted below.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')");
	}

	/** CmDevTestMaintExt: the components (DV_TEST_COMP) and each one's results (DV_TEST_RES) of a test in progress are saved; a complete test's are not changed. */
	@Test
	void aDeviceTestInProgressSavesItsComponentsWithTheirResults() throws Exception {
		// Test D000000001 is at status N and has no components yet. D000000002 is at status C and
		// already holds component 1 with register R1.
		execute("insert into CI_DV_TEST (DV_TEST_ID, DV_TEST_STAT_FLG) values ('D000000001', 'N'), ('D000000002', 'C')",
				"insert into CI_DV_TEST_COMP (DV_TEST_ID, SEQNO, REG_ID) values ('D000000002', 1, 'R1')");
		// List fields are addressed as list.<table>.<index>.<column>, nesting again for a
		// component's results. Index 0 gives SEQNO 1 and RES_SEQNO 1 outright. Index 1 is flagged
		// A and gives neither, so its SEQNO and its result's RES_SEQNO must come from the host.
		String out = run("com.norritec.base.support.pagemaintenance.EntityPageMaintenance", "entity=DeviceTest", "action=change", "DV_TEST_ID=D000000001",
				"list.DV_TEST_COMP.0.SEQNO=1", "list.DV_TEST_COMP.0.REG_ID=R1", "list.DV_TEST_COMP.0.list.DV_TEST_RES.0.TST_COMP_TYP_CD=ACC",
				"list.DV_TEST_COMP.0.list.DV_TEST_RES.0.RES_SEQNO=1", "list.DV_TEST_COMP.0.list.DV_TEST_RES.0.RESULT=98.5", "list.DV_TEST_COMP.1.actionFlag=A",
				"list.DV_TEST_COMP.1.REG_ID=R2", "list.DV_TEST_COMP.1.list.DV_TEST_RES.0.TST_COMP_TYP_CD=ACC", "list.DV_TEST_COMP.1.list.DV_TEST_RES.0.RESULT=99",
				"sql=select C.SEQNO, C.REG_ID, R.RES_SEQNO, R.RESULT from CI_DV_TEST_COMP C join CI_DV_TEST_RES R on R.DV_TEST_ID = C.DV_TEST_ID and R.SEQNO = C.SEQNO"
						+ " where C.DV_TEST_ID = 'D000000001' order by 1");
		// Traced: the added R2 component gets SEQNO 2, the next after 1, and its only result gets
		// RES_SEQNO 1. The join on DV_TEST_ID and SEQNO pairs each component with its own result.
		// Exactly 2 rows therefore means each result is stored under its own component.
		assertTrue(out.startsWith("0\n") && out.endsWith("SEQNO=1 | REG_ID=R1 | RES_SEQNO=1 | RESULT=98.5\nSEQNO=2 | REG_ID=R2 | RES_SEQNO=1 | RESULT=99\n(2 rows)\n"), out);
		// Changing component 1 of the C-status test to R9 must fail. The first line is then 1,
		// followed by an error line, where a success starts with 0.
		assertTrue(run("com.norritec.base.support.pagemaintenance.EntityPageMaintenance", "entity=DeviceTest", "action=change", "DV_TEST_ID=D000000002",
				"list.DV_TEST_COMP.0.actionFlag=C", "list.DV_TEST_COMP.0.SEQNO=1", "list.DV_TEST_COMP.0.REG_ID=R9").startsWith("1\nerror: Message 90000-90238"));
	}

	/** The algorithm uses its two adjustment DTOs again for the meter security pair: each new adjustment gets a key of its own, each of a pair names the other. */
	@Test
	void aSecondTransferPairGetsKeysOfItsOwn() throws Exception {
		// Master SA 8100000001 (LT-DOM, MASTERSA=Y) sits beside ACD-E SA ...002, with a frozen BS
		// transaction of 500, and MTS-E SA ...003, with one of 300. All three are on the account
		// of open case 8300000001.
		execute("insert into CI_ACCT (ACCT_ID, CURRENCY_CD) values ('8000000001', 'INR')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('D1', 'ACD-E'), ('D1', 'MTS-E'), ('D1', 'LT-DOM')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_TYPE_CD, CIS_DIVISION, SA_STATUS_FLG, CURRENCY_CD) values ('8100000001', '8000000001', 'LT-DOM', 'D1', '20', 'INR'),"
						+ " ('8100000002', '8000000001', 'ACD-E', 'D1', '20', 'INR'), ('8100000003', '8000000001', 'MTS-E', 'D1', '20', 'INR')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SAENNEN', 'DFV'), ('MASTERSA', 'DFV')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('8100000001', 'SAENNEN', DATE '2020-01-01', 'E'),"
						+ " ('8100000001', 'MASTERSA', DATE '2020-01-01', 'Y')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, REDUNDANT_SW, CURRENCY_CD) values"
						+ " ('820000000001', '8100000002', 'BS', 500, 500, 'Y', 'N', 'INR'), ('820000000002', '8100000003', 'BS', 300, 300, 'Y', 'N', 'INR')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('SYNC'), ('TRANSDEP'), ('TRANSMTS')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('8300000001', '8000000001', 'CM-CAC', 'OPEN')");
		// p0 to p5 pass the SA types and the adjustment types TRANSDEP and TRANSMTS. The sql
		// follows each adjustment's XFER_ADJ_ID to its partner, and BACK is TRUE when that partner
		// points back.
		String out = run("com.norritec.cm.domain.cac.algorithm.CmCACTransferDepositDebtToMasterSA_Impl", "p0=ACD-E", "p1=ACD-NE", "p2=MTS-E", "p3=MTS-NE",
				"p4=TRANSDEP", "p5=TRANSMTS", "setCase=8300000001", "sql=select A.SA_ID, A.ADJ_AMT, X.SA_ID OTHER, X.XFER_ADJ_ID = A.ADJ_ID BACK from CI_ADJ A"
						+ " join CI_ADJ X on X.ADJ_ID = A.XFER_ADJ_ID order by A.SA_ID, A.ADJ_AMT");
		// Worked result: 500 moves from ...002 (-500) to the master (+500), and 300 from ...003
		// (-300) to the master (+300). Ordering by SA_ID and then ADJ_AMT puts the master's 300
		// before its 500. Four rows, all with BACK TRUE, take four distinct ADJ_IDs linked in two
		// pairs.
		assertTrue(out.startsWith("0\n") && out.endsWith("SA_ID=8100000001 | ADJ_AMT=300 | OTHER=8100000003 | BACK=TRUE\n"
				+ "SA_ID=8100000001 | ADJ_AMT=500 | OTHER=8100000002 | BACK=TRUE\nSA_ID=8100000002 | ADJ_AMT=-500 | OTHER=8100000001 | BACK=TRUE\n"
				+ "SA_ID=8100000003 | ADJ_AMT=-300 | OTHER=8100000001 | BACK=TRUE\n(4 rows)\n"), out);
	}

	/** CmPostPANCARDIdTypeOnPerson adds the person's PAN card (its key the code's) and a customer contact whose log, given only its contact, is its first. */
	@Test
	void aNewPanCardIsLoggedOnANewContact() throws Exception {
		// Person 5000000002 is the main customer of account 5100000002 and has no CI_PER_ID row
		// before the run. Contact class WEB with type PANUPD, and id type PANCARD, exist for the
		// new rows to name.
		execute("insert into CI_CC_CL (CC_CL_CD) values ('WEB')", "insert into CI_CC_TYPE (CC_CL_CD, CC_TYPE_CD) values ('WEB', 'PANUPD')",
				"insert into CI_ID_TYPE (ID_TYPE_CD) values ('PANCARD')", "insert into CI_PER (PER_ID) values ('5000000002')",
				"insert into CI_ACCT (ACCT_ID) values ('5100000002')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('5000000002', '5100000002', 'Y')");
		// The job is given the account, not the person. CHAR_FLD1 carries the PAN number
		// CCCCC3333C, and CHAR_FLD2 its source SMS.
		String out = run("com.norritec.cm.domain.ccc.interfaces.CmPostPANCARDIdTypeOnPerson", "action=read", "ACCT_ID=5100000002", "CC_CL_CD=WEB",
				"CC_TYPE_CD=PANUPD", "CHAR_FLD1=CCCCC3333C", "CHAR_FLD2=SMS", "CONTACT_METH_FLG=SMS",
				"sql=select P.PER_ID_NBR, L.SEQ_NUM, L.LOG_ENTRY from CI_PER_ID P join CI_CC C on C.PER_ID = P.PER_ID join CI_CC_LOG L on L.CC_ID = C.CC_ID"
						+ " where P.PER_ID = '5000000002'");
		// The person had no PAN row, and the entry's old value reads NA next to the new CCCCC3333C
		// and the source SMS. SEQ_NUM 1 and (1 row) show one contact with one log line, its first.
		assertTrue(out.contains("STATUS_FLG=S\n")
				&& out.endsWith("PER_ID_NBR=CCCCC3333C | SEQ_NUM=1 | LOG_ENTRY=old pan card: NA,new pan card: CCCCC3333C,source: SMS\n(1 row)\n"), out);
	}

	/** The off-cycle bill's deposit segment of 2000 is cancelled: its bill cancellation transaction takes it off the payoff, so 3000 is to be billed. */
	@Test
	void aCancelledOffCycleBillLeavesTheDepositsPayoffToBill() throws Exception {
		// SA 9100000001 starts with TOT_TO_BILL_AMT 0 and two frozen transactions. One is a PS of
		// -3000 with single blanks as parent, sibling and bill ids. The other is a BS of 2000 tied
		// to bill 920000000001 and segment 930000000001. The review row names that bill as the
		// account's off-cycle bill, and case 9500000001 is at CANCEL.
		execute("insert into CI_BILL_CAN_RSN (BILL_CAN_RSN_CD) values ('BAD')", "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('D1', 'PV-DEP')",
				"insert into CI_ACCT (ACCT_ID, CURRENCY_CD) values ('9000000001', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_TYPE_CD, CIS_DIVISION, SA_STATUS_FLG, CURRENCY_CD, TOT_TO_BILL_AMT) values"
						+ " ('9100000001', '9000000001', 'PV-DEP', 'D1', '20', 'INR', 0)",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG) values ('920000000001', '9000000001', 'C')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, BSEG_STAT_FLG) values ('930000000001', '9100000001', '920000000001', '50')",
				"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, PARENT_ID, SIBLING_ID, BILL_ID, FREEZE_SW, REDUNDANT_SW, CURRENCY_CD) values"
						+ " ('940000000001', '9100000001', 'PS', -3000, -3000, ' ', ' ', ' ', 'Y', 'N', 'INR'),"
						+ " ('940000000002', '9100000001', 'BS', 2000, 2000, '920000000001', '930000000001', '920000000001', 'Y', 'N', 'INR')",
				"insert into CM_ASD_REVIEW (ACCT_ID, OFF_CYC_BILL_NO) values ('9000000001', '920000000001')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('9500000001', '9000000001', 'CM-ASD', 'CANCEL')");
		// The sql pairs the SA with the BX transaction whose SIBLING_ID is segment 930000000001.
		// It yields one row only when exactly one such transaction exists.
		String out = run("com.norritec.cm.domain.payment.CmCancelOffCycleBillForSEC_UPDT_Impl", "setCase=9500000001",
				"sql=select S.TOT_TO_BILL_AMT, F.CUR_AMT, B.BSEG_STAT_FLG from CI_SA S, CI_FT F, CI_BSEG B where S.SA_ID = '9100000001'"
						+ " and F.SIBLING_ID = B.BSEG_ID and F.FT_TYPE_FLG = 'BX' and B.BSEG_ID = '930000000001'");
		// Worked numbers: the BX transaction is -2000, the negation of the BS 2000. The segment
		// goes from 50 to 60, and the SA's amount to bill goes from 0 to 3000, the size of the
		// -3000 PS.
		assertTrue(out.startsWith("0\n") && out.endsWith("TOT_TO_BILL_AMT=3000 | CUR_AMT=-2000 | BSEG_STAT_FLG=60\n(1 row)\n"), out);
	}

	/** CmOrderCompletionCaseCreation holds the order while CMORDER gives it an account; its case is on that account, and the order's town is refused. */
	@Test
	void anOrderCompletedByItsScriptOpensItsCaseOnTheNewAccount() throws Exception {
		// Enrollment 6100000001 ties person, premise, customer class LMV1 and campaign NEWPVPORTAL
		// together, and its campaign field 1, typed TOWN, holds AGRA. The premise's SDOFICE points
		// at SP 6300000001, whose TOWN1 is MEERUT and DIV is D1.
		execute("insert into CI_CAMPAIGN (CAMPAIGN_CD) values ('NEWPVPORTAL')", "insert into CI_CAMP_PKG (CAMPAIGN_CD, PACKAGE_ID) values ('NEWPVPORTAL', 'PKG0000001')",
				"insert into CI_CUST_CL (CUST_CL_CD) values ('LMV1')", "insert into CI_PER (PER_ID) values ('6000000001')",
				"insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('6200000001', 'PVVNL')",
				"insert into CI_ENRL (ENRL_ID, PREM_ID, PER_ID, CIS_DIVISION, CUST_CL_CD, CAMPAIGN_CD, START_DT) values"
						+ " ('6100000001', '6200000001', '6000000001', 'PVVNL', 'LMV1', 'NEWPVPORTAL', DATE '2026-12-01')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-NC')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-NC', 'PENDING', 'INIT')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV'), ('BOOKNO', 'ADV'), ('CUSTYPE', 'ADV'), ('ROUTESEQ', 'ADV'),"
						+ " ('BPCEIL', 'ADV'), ('EDEXMFLG', 'ADV'), ('MTRVOLT', 'ADV'), ('SBMCUST', 'ADV'), ('SBMEXTRT', 'ADV'), ('TAXRATES', 'ADV'),"
						+ " ('TFRCODE1', 'ADV'), ('CMSTCD', 'ADV'), ('VOLTAGE', 'ADV'), ('APPNUM', 'ADV'), ('ENCL-ID', 'ADV'), ('ENCNOC', 'ADV'),"
						+ " ('SDOFICE', 'FKV'), ('TOWN1', 'ADV'), ('DIV', 'ADV'), ('TOWN', 'DFV')",
				"insert into CI_SP (SP_ID) values ('6300000001')",
				"insert into CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('6300000001', 'TOWN1', DATE '2020-01-01', 'MEERUT'),"
						+ " ('6300000001', 'DIV', DATE '2020-01-01', 'D1')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL_FK1) values ('6200000001', 'SDOFICE', DATE '2020-01-01', '6300000001')",
				"insert into CI_CAMP_FLD_TYPE (CAMPAIGN_CD, SEQ_NUM, CHAR_TYPE_CD) values ('NEWPVPORTAL', 1, 'TOWN')",
				"insert into CI_ENRL_FLD (ENRL_ID, SEQ_NUM, CHAR_VAL) values ('6100000001', 1, 'AGRA')");
		// The job reads the enrollment and takes the other order values as arguments, TOWN=MEERUT
		// among them.
		String out = run("com.norritec.cm.domain.newConnection.CmOrderCompletionCaseCreation", "action=read", "ENRL_ID=6100000001", "CASE_TYPE_CD=CM-NC",
				"BOOKNO=B001", "CUSTTYPE=U", "ROUTESEQ=10", "BPCEIL=N", "EDEXMFLG=N", "METER_VOLT_VAL=230", "SBMCUST=N", "SBMEXTRT=N", "TAX_CERT=N",
				"TFRCODE1=T1", "SUPPLYTYPE=LMV1", "VOLTAGELEVEL=LT", "PER_IDENTIFIER=ID1", "ENCNOC=N", "RECEIVE_DT=2026-12-05", "EXT_REFERENCE_ID=CHQ1",
				"TOWN=MEERUT", "SECURITY_FEE=0", "TENDERTYPEDESCR=CASH", "DATE_PROCESSED=2026-12-05", "BYUSER_TLBL=SYSUSER",
				"sql=select E.ORDER_STATUS, P.PER_ID from CI_ENRL E join CI_CASE C on C.ACCT_ID = E.ACCT_ID join CI_ACCT_PER P on P.ACCT_ID = E.ACCT_ID"
						+ " where E.ENRL_ID = '6100000001'");
		// The output must open with the town error and still end with the enrollment at
		// ORDER_STATUS C. It must also show one case on the account the order received, joined to
		// its person 6000000001.
		assertTrue(out.startsWith("0\nERROR_DESCR=FAILURE / invalid Town \n") && out.endsWith("ORDER_STATUS=C | PER_ID=6000000001\n(1 row)\n"), out);
	}
}
