/*
 * Tests eight domain classes, each run by name through the batch-mode runner against an in-memory
 * H2 database, with text output checked by assertions. Each test seeds its own rows with
 * `execute`, calls `run` with the class name and `key=value` arguments, and most add a `sql=`
 * query whose rows the expected output ends with. All tests share one database and the fixed host
 * date-time set before them. Each test uses its own id range (1010…, 1020…, up to 1070…), so rows
 * from one test never meet another's, whatever the order.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A binder initiation whose routine answers success, a meter read changed through its business object's UPDATE, a
 * stop's field activity, a bill revision's summed final quantities, a frozen payment's transactions, the
 * reconnection sync's transaction id, the host's date-time text in a DATE column and a changed row echoed back,
 * through the runner.
 */
class BinderStopFrozenPaymentAndRowValuesTest {

	/**
	 * Runs once before all tests: seeds the user, division, service type and agreement types that
	 * several tests reuse.
	 */
	@BeforeAll
	static void database() throws Exception {
		// A database named after this class keeps its rows apart from other test classes'
		// in-memory databases.
		System.setProperty("host.db.url", "jdbc:h2:mem:binderStopFrozenPaymentAndRowValuesTest");
		// Fixes the host clock at 2026-12-14 10:00:00, which several expected values below are
		// derived from.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// Asha, this user's first name, is the binder initiator expected at the end of the first
		// test. E-MST carries MASTERSA = Y and SUB_SA_SW = N; E-DOM carries neither.
		execute("insert into SC_USER (USER_ID, FIRST_NAME) values ('SYSUSER', 'Asha')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('UP')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('UP', 'E-DOM', 'E', null), ('UP', 'E-MST', 'E', 'N')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('UP', 'E-MST', 'MASTERSA', 1, 'Y')");
	}

	/**
	 * Runs once after all tests.
	 */
	@AfterAll
	static void systemDateTime() {
		// Drops the fixed host date-time so classes run later in the same JVM do not inherit it.
		// The database URL is left set, since the classes shown each set their own.
		System.clearProperty("host.system.datetime");
	}

	/** CM_INITIATE_BINDER answers success: the account's revision expires, its deferment too, and the binder's check is made. */
	@Test
	void binderInitiationExpiresTheRevisionAndMakesTheCheck() throws Exception {
		// Bill cycle B101's window (2026-12-01 to 2026-12-31) holds the binder date of 2026-12-14
		// passed below. The account carries PREAUDIT = Y and has one revision in status 10 and one
		// deferment in RAIS.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('B101')",
				"insert into CI_BILL_CYC_SCH (BILL_CYC_CD, WIN_START_DT, WIN_END_DT) values ('B101', DATE '2026-12-01', DATE '2026-12-31')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PREAUDIT', 'DFV')",
				"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD, CIS_DIVISION) values ('1010000001', 'B101', 'UP')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('1010000001', 'PREAUDIT', DATE '2026-01-01', 'Y')",
				"insert into CM_BREV (BR_ID, ACCT_ID, BR_TYPE_FLG, BR_STATUS_FLG) values ('BR1', '1010000001', 'BR1', '10')",
				"insert into CM_DFR_AMT_HDR (DFR_ID, ACCT_ID, DFR_STATUS_CD) values ('D1', '1010000001', 'RAIS')");
		// FINALSTR names the bill cycle. The query joins four one-column results with `union all`,
		// so one assertion covers the revision, the deferment, the check and the process row.
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.businessService.CmInitiateBindersBS", "action=change", "FINALSTR=B101",
				"SDO_ID=SDO1", "BINDER_DATE=2026-12-14", "sql=select BR_STATUS_FLG || ' ' || REJECT_REASON R from CM_BREV union all select DFR_STATUS_CD"
						+ " from CM_DFR_AMT_HDR union all select BINDER_STATUS || ' ' || BILL_CYC_CD from CM_CHK_PRADT union all select BINDER_ID || ' '"
						+ " || BINDER_INITIATOR from CM_INIT_BINDERS_PROCESS");
		// Expected order follows the union: revision 60 with reason "Binder Initiation", deferment
		// EXPR, check INIT for B101, then process row B101 initiated by Asha.
		assertTrue(out.endsWith("R=60 Binder Initiation\nR=EXPR\nR=INIT B101\nR=B101 Asha\n(4 rows)\n"), out);
	}

	/** The page's change saves the read through the business object's UPDATE: new date, use on bill and reading. */
	@Test
	void meterReadChangeUpdatesTheRead() throws Exception {
		// Read 8060000000 is the start read of the agreement's service point link. Read 8060000001
		// is the one to change: it starts with use-on-bill N and a reading of 4.25 on register
		// 7060000001. It also has one pre-audit row in PEND.
		execute("insert into CI_BILL_CYC (BILL_CYC_CD) values ('B106')", "insert into CI_UOM (UOM_CD) values ('KW')",
				"insert into CI_ACCT (ACCT_ID, BILL_CYC_CD, CIS_DIVISION) values ('1060000001', 'B106', 'UP')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, CIS_DIVISION, SA_TYPE_CD) values ('2060000001', '1060000001', '20', 'UP', 'E-MST')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('3060000001', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USAGE_FLG, START_MR_ID) values ('4060000001', '2060000001', '3060000001', '+', '8060000000')",
				"insert into CI_MTR (MTR_ID, MTR_STATUS_FLG) values ('5060000001', 'A')", "insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('E-1PH')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('6060000001', '5060000001', 'E-1PH')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('9060000001', '3060000001', '6060000001')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, READ_SEQ) values ('7060000001', '6060000001', '5060000001', 'KW', 1)",
				"insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('MANUAL')", "insert into CI_READER_REM (READER_REM_CD) values ('OK')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, MR_SOURCE_CD, USE_ON_BILL_SW) values ('8060000000', '6060000001',"
						+ " TIMESTAMP '2026-01-01 09:00:00', 'MANUAL', 'Y'), ('8060000001', '6060000001', TIMESTAMP '2026-12-10 09:30:00', 'MANUAL', 'N')",
				"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING, READ_TYPE_FLG, READ_SEQ) values ('8160000000', '8060000000',"
						+ " '7060000001', 3.5, '60', 1), ('8160000001', '8060000001', '7060000001', 4.25, '60', 1)",
				"insert into CI_MR_REM (READER_REM_CD, MR_ID) values ('OK', '8060000001')",
				"insert into CM_CHK_PRADT_RD (PRE_CHK_ID, PRE_CHK_RD_ID, MR_ID, PRE_AUDIT_STATUS) values ('P06000000001', 'R06000000001', '8060000001', 'PEND')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMUSRCHR', 'ADV'), ('CMMTRCF8', 'DFV'), ('MRUPDATE', 'ADV')");
		// List fields travel as `list.<name>.<index>.<field>`. Entry 0 of CM_REG_LIST names the
		// existing register read, so it is changed, not added.
		String out = run("com.norritec.cm.domain.metering.meterReads.preAudit.businessService.Cm_MrDtls", "action=change", "MR_ID=8060000001",
				"MR_SOURCE_CD=MANUAL", "READ_DT=2026-12-12", "MTR_CONFIG_ID=6060000001", "USE_ON_BILL_SW=Y", "list.CM_REM_LIST.0.READER_REM_CD=OK",
				"list.CM_REG_LIST.0.REG_ID=7060000001", "list.CM_REG_LIST.0.REG_READ_ID=8160000001", "list.CM_REG_LIST.0.READ_SEQ=1",
				"list.CM_REG_LIST.0.REG_READING=4.5", "list.CM_REG_LIST.0.READ_TYPE_FLG=60", "list.CM_REG_LIST.0.UOM_CD=KW",
				"sql=select M.READ_DTTM, M.USE_ON_BILL_SW, R.REG_READING from CI_MR M, CI_REG_READ R where M.MR_ID = '8060000001' and R.MR_ID = M.MR_ID");
		// Only the date moves to 2026-12-12; the old read's 09:30:00 time stays. Use-on-bill goes
		// from N to Y and the reading from 4.25 to 4.5.
		assertTrue(out.endsWith("READ_DTTM=2026-12-12 09:30:00 | USE_ON_BILL_SW=Y | REG_READING=4.5\n(1 row)\n"), out);
	}

	/** A bill revision's units are the sums of its bills' final register quantities, read as numbers. */
	@Test
	void billRevisionUnitsAreSummedQuantities() throws Exception {
		// The register and the segment reads below share the unit KWH and the one-space TOU code.
		// The meter's install event ties read 8070000001 to the agreement's service point through
		// its history row.
		execute("insert into CI_UOM (UOM_CD) values ('KWH')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BILBASIS', 'DFV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1070000001', 'UP')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('2070000001', '1070000001', 'UP', 'E-MST', '20')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('3070000001', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USAGE_FLG) values ('4070000001', '2070000001', '3070000001', '+')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('5070000001', 'BADGE001')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('6070000001', '5070000001')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, TOU_CD, READ_SEQ) values ('7070000001', '6070000001', '5070000001', 'KWH', ' ', 1)",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('8070000001', '6070000001', TIMESTAMP '2026-01-01 10:00:00')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('9070000001', '3070000001', '6070000001')",
				"insert into CI_SP_MTR_EVT (SP_MTR_HIST_ID, SEQNO, MR_ID, SP_MTR_EVT_FLG) values ('9070000001', 1, '8070000001', 'I')");
		// Builds two completed bills for the same account and agreement, each with one segment and
		// one read line.
		for (String n : new String[] { "1", "2" }) {
			// With n = 1, 2 the bill dates are 2026-12-01 and 2026-12-02, and the segment start
			// dates are 2026-11-01 and 2026-12-01. The final quantities are "1"+n+"0", that is 110
			// and 120. Each segment is its own master segment.
			execute("insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, BILL_DT) values ('B0700000000" + n + "', '1070000001', 'C', DATE '2026-12-0" + n + "')",
					"insert into CI_BILL_CHAR (CHAR_TYPE_CD, BILL_ID, SEQ_NUM, CHAR_VAL) values ('BILBASIS', 'B0700000000" + n + "', 1, 'OK')",
					"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, BSEG_STAT_FLG, MASTER_BSEG_ID, START_DT) values ('S0700000000" + n + "', '2070000001',"
							+ " 'B0700000000" + n + "', '50', 'S0700000000" + n + "', DATE '2026-1" + n + "-01')",
					"insert into CI_BSEG_READ (BSEG_ID, SP_ID, SEQNO, TOU_CD, FINAL_UOM_CD, FINAL_REG_QTY) values ('S0700000000" + n + "', '3070000001', 1, ' ',"
							+ " 'KWH', 1" + n + "0)");
		}
		// Asks for revision type BR2 on the account, with bill B07000000001 and a completion time
		// of 2026-12-01 00:00:00.
		String out = run("com.norritec.cm.domain.br.businessService.CmSbToPopulateBillIds", "action=read", "ACCT_ID=1070000001", "BR_TYPE_FLG=BR2",
				"COMPLETE_DTTM=2026-12-01-00.00.00", "BILL_ID=B07000000001");
		// CR_UNITS 230 is 110 + 120, the two segments' final quantities added as numbers rather
		// than joined as text.
		assertTrue(out.contains("\nlist.BILL_REV_UNIT.0.REG_ID=7070000001\nlist.BILL_REV_UNIT.0.MTR_CONFIG_ID=6070000001\nlist.BILL_REV_UNIT.0.CR_UNITS=230\n"), out);
	}

	/** A stop ends the service point's link on the date and gives it a pending field activity, which the severance event gets. */
	@Test
	void stoppedServicePointGetsItsFieldActivityLinkedToTheEvent() throws Exception {
		// The case characteristics CM_SAID and CM_SEVPR, passed below as p0 and p2, point at
		// agreement 2020000001 and severance process 6020000001. The service point's type E-MTR
		// has STOPMTR as its stop activity type.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_SAID', 'FKV'), ('CM_SEVPR', 'FKV')",
				"insert into CI_FA_TYPE (FA_TYPE_CD) values ('STOPMTR'), ('STOPITM')",
				"insert into CI_SP_TYPE (SP_TYPE_CD, SP_SUBTYPE_FLG) values ('E-MTR', 'M')",
				"insert into CI_SPTY_STOP_FATY (SP_TYPE_CD, FA_TYPE_CD) values ('E-MTR', 'STOPMTR')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1020000001', 'UP')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('2020000001', '1020000001', 'UP', 'E-DOM', '20')",
				"insert into CI_SP (SP_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('3020000001', 'E-MTR', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG) values ('4020000001', '2020000001', '3020000001', 100, '+')",
				"insert into CI_SEV_PROC (SEV_PROC_ID, SA_ID) values ('6020000001', '2020000001')",
				"insert into CI_SEV_EVT (SEV_PROC_ID, EVT_SEQ) values ('6020000001', 3)",
				"insert into CI_CASE (CASE_ID, ACCT_ID) values ('8020000001', '1020000001')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, CHAR_VAL_FK1) values ('CM_SAID', '8020000001', 1, '2020000001'),"
						+ " ('CM_SEVPR', '8020000001', 2, '6020000001')");
		// p1 = 3 is the event sequence of the severance event seeded above, and p3 and p4 name the
		// two field activity types. The query joins the link, the activity and the event link on
		// the service point.
		String out = run("com.norritec.cm.domain.customerinfo.serviceAgreement.CmSaInitiateStop_Impl", "p0=CM_SAID", "p1=3", "p2=CM_SEVPR", "p3=STOPMTR",
				"p4=STOPITM", "setCase=8020000001", "sql=select SP.STOP_DTTM, FA.FA_TYPE_CD, FA.FA_STATUS_FLG, FA.SCHED_DTTM, L.SEV_PROC_ID from CI_SA_SP SP,"
						+ " CI_FA FA, CI_SEV_EVT_FA L where SP.SA_SP_ID = '4020000001' and FA.SP_ID = SP.SP_ID and L.FA_ID = FA.FA_ID");
		// Both times are the host date 2026-12-14 with the time cut to midnight. The activity is
		// STOPMTR in status P and is linked to process 6020000001.
		assertTrue(out.endsWith("STOP_DTTM=2026-12-14 00:00:00 | FA_TYPE_CD=STOPMTR | FA_STATUS_FLG=P | SCHED_DTTM=2026-12-14 00:00:00"
				+ " | SEV_PROC_ID=6020000001\n(1 row)\n"), out);
	}

	/** A payment frozen by its event lowers its agreement by a frozen pay segment transaction on the payment's date. */
	@Test
	void frozenPaymentSegmentHasItsTransaction() throws Exception {
		// The tender control for COUNTER1 is open in status 10, created on the host date by
		// SYSUSER. The account has one active E-DOM agreement to take the payment.
		execute("insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CASH')",
				"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, TNDR_SRCE_TYPE_FLG) values ('COUNTER1', 'ONLN')",
				"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('CMPAYOPT', 'UPCL'), ('SMSALERT', null)",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CMPAYOPT', 'PTOL', 1, '10'), ('SMSALERT', 'PAY', 1, 'N')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('LASTCHK', 'ADV'), ('PATDTTM', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CURRENCY_CD, CIS_DIVISION) values ('1030000001', 'INR', 'UP')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, CIS_DIVISION, SA_TYPE_CD) values ('2030000001', '1030000001', '20', 'UP', 'E-DOM')",
				"insert into CI_TNDR_CTL (TNDR_CTL_ID, TNDR_SOURCE_CD, TNDR_CTL_ST_FLG, CRE_DTTM, USER_ID) values "
						+ "('9030000001', 'COUNTER1', '10', TIMESTAMP '2026-12-14 08:00:00', 'SYSUSER')");
		// A payment of 500, tendered in cash for the same amount. The query finds the financial
		// transaction through its pay segment's id held in SIBLING_ID.
		String out = run("com.norritec.cm.domain.collection.businessService.CmCreatePaymentEvent", "action=change", "ACCT_ID=1030000001",
				"PAYMENT_AMT=500", "AMT_TENDERED=500", "TENDER_TYPE_CD=CASH", "CHEQUE_NBR=000000", "sql=select F.FT_TYPE_FLG, F.SA_ID, F.CUR_AMT,"
						+ " F.ACCOUNTING_DT, F.FREEZE_SW from CI_FT F, CI_PAY_SEG S where F.SIBLING_ID = S.PAY_SEG_ID and S.SA_ID = '2030000001'");
		// One pay segment transaction on the agreement: 500 paid becomes -500. Its accounting date
		// is the host date 2026-12-14, and the freeze switch is Y.
		assertTrue(out.endsWith("FT_TYPE_FLG=PS | SA_ID=2030000001 | CUR_AMT=-500 | ACCOUNTING_DT=2026-12-14 00:00:00 | FREEZE_SW=Y\n(1 row)\n"), out);
	}

	/** The reconnection sync row takes its transaction id: account, a 10-character badge and 14 digits of date-time. */
	@Test
	void reconnectionSyncRowHoldsItsTransactionId() throws Exception {
		// One agreement on one service point, whose meter has the 10-character badge SM12345678
		// through its configuration history.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1040000001', 'UP')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('2040000001', '1040000001', '20')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('3040000001', 'T')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('4040000001', '2040000001', '3040000001')",
				"insert into CI_MFG (MFG_CD) values ('SECURE')", "insert into CI_MODEL (MFG_CD, MODEL_CD) values ('SECURE', 'SM1')",
				"insert into CI_MTR (MTR_ID, MTR_STATUS_FLG, BADGE_NBR, MFG_CD, MODEL_CD) values ('5040000001', 'A', 'SM12345678', 'SECURE', 'SM1')",
				"insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('SMART')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('6040000001', '5040000001', 'SMART')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('7040000001', '3040000001', '6040000001')",
				"insert into CI_CASE (CASE_ID, ACCT_ID) values ('8040000001', '1040000001')");
		// The algorithm component runs against case 8040000001, whose account is 1040000001.
		String out = run("com.norritec.cm.domain.admin.caseType.CmDataPopulationIntoSMReconnectionTableAlgoComp_Impl", "setCase=8040000001",
				"sql=select TRANS_ID, SYNC_STATUS from CM_SMPOSTPAID_RECONN_SYNC");
		// Transaction id worked out: 1040000001 (account) + SM12345678 (badge) + 20261214100000
		// (host date-time as yyyyMMddHHmmss). The sync status is I.
		assertTrue(out.endsWith("TRANS_ID=1040000001SM1234567820261214100000 | SYNC_STATUS=I\n(1 row)\n"), out);
	}

	/** The host's date-time text goes into CM_ARR_DTL's DATE column, on the insert and the update. */
	@Test
	void arrearsRowTakesTheDateTimeText() throws Exception {
		// Only the account and its division UP are seeded; UP is what the service answers in
		// CHAR_FLD1.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1050000001', 'UP')");
		// The same service is called twice on the same account.
		String c = "com.norritec.cm.domain.billing.businessService.CmArrearAmtInsert";
		// The first call's output is not checked. It leaves the row, if any, that the second call
		// meets.
		run(c, "action=read", "CHAR_FLD3=1050000001", "CHAR_FLD4=-10");
		// Second call with 25.50, after which the whole table is read.
		String out = run(c, "action=read", "CHAR_FLD3=1050000001", "CHAR_FLD4=25.50", "sql=select * from CM_ARR_DTL");
		// A single row remains, holding the second amount 25.50 with flag Y. CRE_DATE is the host
		// date-time 2026-12-14 10:00:00, kept with its time in the DATE column.
		assertTrue(out.endsWith("CHAR_FLD1=UP\nDISCOM=UP | ACCT_ID=1050000001 | ARR_AMT=25.50 | ARR_FLAG=Y | CRE_DATE=2026-12-14 10:00:00\n(1 row)\n"), out);
	}

	/** A changed row with both new keys comes back with its own fields, before the row looked up. */
	@Test
	void machineRowWithNewKeysIsEchoedBack() throws Exception {
		// M01 is the only stored machine, with DIVCODE D11; M02 from the request has no row.
		execute("insert into CM_SBM_MACHINE (DISCOM, MACHINE_ID, EFF_END_DT, DIVCODE) values ('PVVNL', 'M01', DATE '2100-01-01', 'D11')");
		// Entry 0 gives both new keys (PVVNL, M02X). Entry 1 leaves both new keys blank, so only
		// its old keys identify it.
		String out = run("com.norritec.cm.domain.machine.sbmMachine.CmFetchSbmMachineDetail", "action=change", "list.SBM_MACHINE_UPDATE_LIST.0.DISCOM=PVVNL",
				"list.SBM_MACHINE_UPDATE_LIST.0.MACHINE_ID=M02", "list.SBM_MACHINE_UPDATE_LIST.0.NEW_DISCOM=PVVNL",
				"list.SBM_MACHINE_UPDATE_LIST.0.NEW_MACHINE_ID=M02X", "list.SBM_MACHINE_UPDATE_LIST.1.DISCOM=PVVNL",
				"list.SBM_MACHINE_UPDATE_LIST.1.MACHINE_ID=M01", "list.SBM_MACHINE_UPDATE_LIST.1.NEW_DISCOM=", "list.SBM_MACHINE_UPDATE_LIST.1.NEW_MACHINE_ID=");
		// Entry 0 comes back with its own four fields, unchanged. Entry 1, which follows, picks up
		// DIVCODE D11 from the stored M01 row.
		assertTrue(out.contains("\nlist.SBM_MACHINE_UPDATE_LIST.0.DISCOM=PVVNL\nlist.SBM_MACHINE_UPDATE_LIST.0.MACHINE_ID=M02\n"
				+ "list.SBM_MACHINE_UPDATE_LIST.0.NEW_DISCOM=PVVNL\nlist.SBM_MACHINE_UPDATE_LIST.0.NEW_MACHINE_ID=M02X\n"
				+ "list.SBM_MACHINE_UPDATE_LIST.1.DISCOM=PVVNL\nlist.SBM_MACHINE_UPDATE_LIST.1.MACHINE_ID=M01\nlist.SBM_MACHINE_UPDATE_LIST.1.DIVCODE=D11\n"), out);
	}
}
