/*
 * Nine tests share one H2 in-memory database and a fixed system datetime set in database();
 * clear() removes the datetime again. Each test inserts its own rows, using the SA, FT and
 * CHAR_TYPE prefixes for the common tables. It then runs one class through run and checks the
 * returned text, a follow-up query or captured log messages. Rows stay from one test to the next,
 * so ids carry a per-test prefix, and characteristic types, agreement types and WFM names differ
 * between tests.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Values carried from one pass to the next (SA balances, approvers, payment rows, phone sequences), a read outside its guard,
 * the required registers of a meter read, a user's division, an all-zero charge answer and a negative agreement total.
 */
class CarriedValuesGuardsAndAmountsTest {

	/**
	 * This is the column list for agreement rows. Callers add one or more value tuples, each
	 * giving id, account, division, type, status and start date.
	 */
	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ";
	/**
	 * This is the column list for financial transactions. Each tuple gives id, agreement, bill,
	 * parent, type, current amount, total amount, freeze switch and currency.
	 */
	private static final String FT = "insert into CI_FT (FT_ID, SA_ID, BILL_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD) values ";
	/**
	 * This is the column list for characteristic types, given as code and flag.
	 */
	private static final String CHAR_TYPE = "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ";

	@BeforeAll
	static void database() throws Exception {
		// This names an H2 in-memory database that only this class uses.
		System.setProperty("host.db.url", "jdbc:h2:mem:carriedValuesGuardsAndAmountsTest");
		// This is a JVM-wide property, so clear() removes it and the fixed time stays inside this
		// class.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// SYSUSER exists from the start; the back-dated payment test later gives it division
		// characteristics and adds it to the CASHIER group.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into SC_USER (USER_ID) values ('SYSUSER')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Deposit 500, no NCCHG agreement, limit 800: the total is 500 in either order of the types, and the case moves on. */
	@Test
	void saMonitorAddsOnlyTheBalanceOfEachTypeTheAccountHas() throws Exception {
		// Only an NCDEP agreement exists, with a frozen FT of 500. NCCHG is a known type that the
		// account has no agreement of, and the case starts in DEMAND.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'NCDEP', 'E'), ('NORTH', 'NCCHG', 'E')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('5210000001', 'NORTH')",
				SA + "('5210000011', '5210000001', 'NORTH', 'NCDEP', '20', DATE '2026-01-01')", FT + "('521000000021', '5210000011', NULL, 'X', 'AD', 500, 500, 'Y', 'INR')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NC-DEM')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('NC-DEM', 'DEMAND'), ('NC-DEM', 'PAID'), ('NC-DEM', 'REJECT')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('5210000031', 'NC-DEM', 'DEMAND', '5210000001')");
		// p5, p6 and p7 name the three statuses inserted above, and p9 lists both types. The
		// missing NCCHG agreement must add nothing rather than stop the run.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmSaMonitorAndRejection_Impl", "p3=13488", "p4=800", "p5=DEMAND", "p6=PAID",
				"p7=REJECT", "p9=NCDEP,NCCHG", "setCase=5210000031");
		// The case must move to PAID, not to REJECT.
		assertTrue(out.contains("getNextCaseStatus=CaseStatus({CASE_TYPE_CD=NC-DEM, CASE_STATUS_CD=PAID})"), out);
	}

	/** The approval (101) goes to APPR1 of APPGRP, each of the three intimations (102) to INT1 of INTGRP, never to the approver. */
	@Test
	void approvalMatrixDrawsEachToDoFromItsOwnGroup() throws Exception {
		// APPR1 and INT1 reach the account's access group AG1 through DAR1 and hold the F1_DFLT
		// role. They belong to APPGRP and INTGRP respectively, so the group parameters decide
		// which user gets each To Do.
		execute("insert into CI_CUST_CL (CUST_CL_CD) values ('LT')", "insert into CI_ACC_GRP (ACCESS_GRP_CD) values ('AG1')",
				"insert into CI_DAR (DAR_CD) values ('DAR1')", "insert into CI_ACC_GRP_DAR (DAR_CD, ACCESS_GRP_CD) values ('DAR1', 'AG1')",
				"insert into SC_USER (USER_ID) values ('APPR1'), ('INT1')", "insert into CI_DAR_USR (DAR_CD, USER_ID) values ('DAR1', 'APPR1'), ('DAR1', 'INT1')",
				"insert into SC_USER_GROUP (USR_GRP_ID) values ('APPGRP'), ('INTGRP')",
				"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('APPGRP', 'APPR1'), ('INTGRP', 'INT1')",
				"insert into CI_ROLE (ROLE_ID) values ('F1_DFLT')", "insert into CI_ROLE_USER (ROLE_ID, USER_ID) values ('F1_DFLT', 'APPR1'), ('F1_DFLT', 'INT1')",
				"insert into CI_TD_TYPE (TD_TYPE_CD) values ('CMTDCO')", CHAR_TYPE + "('CRREA', 'DFV'), ('NOMON', 'ADV'), ('CASE', 'FKV')",
				"insert into CI_PER (PER_ID) values ('5220000001')",
				"insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, PRIM_NAME_SW) values ('5220000001', 1, 'Ram Lal', 'Y')",
				"insert into CI_ACCT (ACCT_ID, CUST_CL_CD, ACCESS_GRP_CD) values ('5220000011', 'LT', 'AG1')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CR-TDCO')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CR-TDCO', 'PENDING')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PER_ID, CRE_DTTM) values ('5220000021', 'CR-TDCO', 'PENDING', '5220000011',"
						+ " '5220000001', TIMESTAMP '2026-12-01 10:00:00')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('5220000021', 'CRREA', 1, 'FM')");
		// The class and fixed arguments start the list and the loop below adds the rest, so run
		// receives them all as one array. p10 names APPGRP, p17 to p19 all name INTGRP, and p37
		// and p38 give message numbers 101 and 102.
		List<String> args = new ArrayList<String>(List.of("com.norritec.cm.domain.cac.algorithm.CmCACCR_TDCODOPApprovalMatrix_Impl", "setCase=5220000021",
				"p0=LT", "p1=HT", "p4=6", "p5=6", "p6=12", "p7=CRREA", "p10=APPGRP", "p17=INTGRP", "p18=INTGRP", "p19=INTGRP", "p20=6", "p21=6", "p22=12",
				"p23=CRREA", "p36=90000", "p37=101", "p38=102", "p39=CMTDCO", "p40=NOMON",
				"sql=select MESSAGE_NBR, ASSIGNED_TO, count(*) N from CI_TD_ENTRY group by MESSAGE_NBR, ASSIGNED_TO order by 1, 2"));
		// Fifteen further parameters are all set to G.
		for (int p : new int[] { 8, 9, 14, 15, 24, 25, 26, 27, 28, 30, 31, 32, 33, 34, 35 }) {
			args.add("p" + p + "=G");
		}
		String out = run(args.toArray(new String[0]));
		// Grouping by message and user must give exactly two rows: 101 once for APPR1 and 102
		// three times for INT1. No 102 entry may reach APPR1.
		assertTrue(out.endsWith("MESSAGE_NBR=101 | ASSIGNED_TO=APPR1 | N=1\nMESSAGE_NBR=102 | ASSIGNED_TO=INT1 | N=3\n(2 rows)\n"), out);
	}

	/** A cash row after a cheque row is staged without the cheque's MICR code and number. */
	@Test
	void externalPaymentRowStartsEmpty() throws Exception {
		// This column list is shared by the two unposted payment rows.
		String columns = "insert into CM_UNPOST_PAY (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, TRANSMIT_DT, ACCOUNTING_DT, TENDER_AMT,"
				+ " TENDER_TYPE_CD, CUST_ID, MICR_ID, NAME1, CHECK_NBR, MATCH_TYPE_CD, STATUS) values ";
		// The cheque row REF1 carries a MICR code and a cheque number; the cash row REF2, inserted
		// after it, has NULL for both.
		execute(columns + "('BANK1', 'T1', 'B1', 'REF1', '2026-12-14', DATE '2026-12-14', 500, 'CHEC', '5230000001', 'MICR1', 'Ram Lal', 'CHQ111', 'ACCT', 'P')",
				columns + "('BANK1', 'T2', 'B2', 'REF2', '2026-12-14', DATE '2026-12-14', 300, 'CASH', '5230000002', NULL, 'Sita Devi', NULL, 'ACCT', 'P')");
		// The handler is attached to the logger named after CmExternalPayment, and the messages of
		// the upload run are read from it.
		Logger logger = Logger.getLogger("com.norritec.cm.domain.interfaces.CmExternalPayment");
		List<String> staged = new ArrayList<String>();
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				// Only messages whose ExtRefId element is REF2 are kept, so the cheque row's
				// message is ignored.
				if (record.getMessage().contains("<ExtRefId>REF2<")) {
					staged.add(record.getMessage());
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		// The logger's level is set to INFO so that records at INFO and above reach the handler
		// whatever the configured level was.
		logger.setLevel(Level.INFO);
		logger.addHandler(handler);
		try {
			assertTrue(run("com.norritec.cm.domain.batch.CmExternalPayUploadBatch").startsWith("0\n"));
		} finally {
			// The handler is removed even if the run fails, so later tests do not add to this
			// list.
			logger.removeHandler(handler);
		}
		// There must be exactly one message for REF2, and its MICRCODE and ChkNbr elements must be
		// empty: nothing from the cheque row before it carries over.
		assertTrue(staged.size() == 1 && staged.get(0).contains("<MICRCODE></MICRCODE>") && staged.get(0).contains("<ChkNbr></ChkNbr>"), staged.toString());
	}

	/** The account's last regular bill has no master segment: the cancelled segment is synced without an end date or agreement. */
	@Test
	void billSegmentSyncWithoutMasterSegmentTakesTheBranchWithoutEndDate() throws Exception {
		// The agreement's type is a master SA type, its CMUSTYPE is PREPAID, and its service
		// point's meter type 1PHSTSM is listed under SMTS_PREPAID. The older completed bill has a
		// segment with an end date, and the newer bill 524000000080 holds the segment passed to
		// the rule.
		execute(CHAR_TYPE + "('CMUSTYPE', 'PRED'), ('MASTERSA', 'PRED')", "insert into CI_WFM (WFM_NAME) values ('SMTS_PREPAID')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('SMTS_PREPAID', 'SM1', 1, '1PHSTSM')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LT-PRE', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('NORTH', 'LT-PRE', 'MASTERSA', 1, 'Y')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('5240000001', 'NORTH')", SA + "('5240000011', '5240000001', 'NORTH', 'LT-PRE', '20', DATE '2026-01-01')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('5240000011', 'CMUSTYPE', DATE '2026-01-01', 'PREPAID')",
				"insert into CI_SP (SP_ID, SP_STATUS_FLG) values ('5240000021', 'C')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('5240000031', '5240000011', '5240000021')",
				"insert into CI_MTR (MTR_ID, MTR_TYPE_CD) values ('5240000041', '1PHSTSM')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('5240000051', '5240000041')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('5240000061', '5240000021', '5240000051')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, OFFCYC_BGEN_ID, CRE_DTTM, COMPLETE_DTTM) values ('524000000081', '5240000001', ' ',"
						+ " TIMESTAMP '2026-11-01 10:00:00', TIMESTAMP '2026-11-01 10:00:00')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG, END_DT) values ('524000000091', '524000000081', '5240000011', '50', DATE '2026-10-31')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, OFFCYC_BGEN_ID, CRE_DTTM) values ('524000000080', '5240000001', ' ', TIMESTAMP '2026-12-01 10:00:00')",
				"insert into CI_BSEG (BSEG_ID, BILL_ID, SA_ID, BSEG_STAT_FLG) values ('524000000090', '524000000080', '5240000011', '60')");
		// p0=Y and the newer bill's segment drive the sync, and the query reads the sync table
		// directly.
		String out = run("com.norritec.cm.domain.util.CmBillSegAmtSync_Impl", "p0=Y", "setBillSegment=524000000090",
				"sql=select ACCOUNTID, SYNC_STATUS, SA_ID, SIBLING_ID from CM_PREPAY_SM_SYNC_CCB_MDM");
		// The whole output is compared: one row for the account with status C, SA_ID null and
		// SIBLING_ID equal to the newer bill.
		assertEquals("0\nACCOUNTID=5240000001 | SYNC_STATUS=C | SA_ID=null | SIBLING_ID=524000000080\n(1 row)\n", out);
	}

	/** Configuration type CT2 requires KWH and KVAH: a read of both is stored after an earlier one, a read of KWH alone is refused. */
	@Test
	void meterReadCountsTheRequiredRegisters() throws Exception {
		// This is the column list for registers; both registers below belong to configuration
		// 5250000011.
		String register = "insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, EFF_DTTM, READ_SEQ, UOM_CD, TOU_CD, NBR_OF_DGTS_LFT, NBR_OF_DGTS_RGT,"
				+ " FULL_SCALE, CONSUM_SUB_FLG, HOW_TO_USE_FLG, INTV_REG_TYPE_CD) values ";
		// This is the column list for register readings; the two tuples below make up the earlier
		// meter read 525000000031.
		String reading = "insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING, READ_TYPE_FLG, READ_SEQ) values ";
		// Configuration type CT2 lists KWH and KVAH as register rules, and the earlier read stores
		// 1000 on KWH and 1200 on KVAH.
		execute("insert into CI_UOM (UOM_CD, MSR_PEAK_QTY_SW) values ('KWH', 'N'), ('KVAH', 'N')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR, MTR_TYPE_CD, MTR_STATUS_FLG) values ('5250000001', 'B-525', 'ELEC', 'A')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD, EFF_DTTM) values ('5250000011', '5250000001', 'CT2', TIMESTAMP '2026-01-01 00:00:00')",
				"insert into CI_MTR_CFGTY_RL (MTR_CONFIG_TY_CD, UOM_CD, TOU_CD, CONFIG_VAL_FLG, INTV_REG_TYPE_CD) values ('CT2', 'KWH', ' ', 'R', ' '),"
						+ " ('CT2', 'KVAH', ' ', 'R', ' ')",
				register + "('5250000021', '5250000011', '5250000001', TIMESTAMP '2026-01-01 00:00:00', 1, 'KWH', ' ', 6, 0, 0, '02', '01', ' ')",
				register + "('5250000022', '5250000011', '5250000001', TIMESTAMP '2026-01-01 00:00:00', 2, 'KVAH', ' ', 6, 0, 0, '02', '01', ' ')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('525000000031', '5250000011', TIMESTAMP '2026-02-01 10:00:00', 'Y')",
				reading + "('525000000041', '525000000031', '5250000021', 1000, '60', 1)", reading + "('525000000042', '525000000031', '5250000022', 1200, '60', 2)");
		String program = "com.norritec.cm.domain.meterread.common.ProgramCMPMMREA";
		// This is the KWH entry both runs share. It leaves out REG-INFO-CNT so that each run can
		// add its own count.
		String[] kwh = { "MTR-CONFIG-ID=5250000011", "READ-DTTM=2026-03-01-10.00.00.000000", "USE-ON-BILL-SW=Y", "STORE-ESTIMATED-SW=N",
				"REG-INFO.1.READ-SEQ=1", "REG-INFO.1.READ-TYPE-FLG=04", "REG-INFO.1.REVIEW-HILO-SW=N", "REG-INFO.1.UOM-CD=KWH", "REG-INFO.1.REG-READING=1500" };
		// There is a single register entry: the count is 1 and the KVAH entry is absent.
		List<String> one = new ArrayList<String>(List.of(program, "REG-INFO-CNT=1"));
		one.addAll(List.of(kwh));
		String out = run(one.toArray(new String[0]));
		assertTrue(out.startsWith("1\n") && out.contains("error: Message 8-20010 [00002, 00001]"), out);
		// The second run adds the KVAH entry as register 2 with a count of 2. Its query covers
		// every register reading outside the earlier meter read.
		List<String> both = new ArrayList<String>(List.of(program, "REG-INFO-CNT=2", "REG-INFO.2.READ-SEQ=2", "REG-INFO.2.READ-TYPE-FLG=04",
				"REG-INFO.2.REVIEW-HILO-SW=N", "REG-INFO.2.UOM-CD=KVAH", "REG-INFO.2.REG-READING=1800",
				"sql=select R.REG_ID, R.REG_READING from CI_MR M join CI_REG_READ R on R.MR_ID = M.MR_ID where M.MR_ID <> '525000000031' order by 1"));
		both.addAll(List.of(kwh));
		out = run(both.toArray(new String[0]));
		// Exactly two rows are expected, 1500 on KWH and 1800 on KVAH. Because the query covers
		// every later meter read, this also shows that the refused one-register run stored
		// nothing.
		assertTrue(out.contains("status=ok\n") && out.endsWith("REG_ID=5250000021 | REG_READING=1500.000000\nREG_ID=5250000022 | REG_READING=1800.000000\n(2 rows)\n"),
				out);
	}

	/** READ answers the division INSERT writes (its foreign key value) and the discom (its predefined value). */
	@Test
	void userReadAnswersTheDivisionInsertWrote() throws Exception {
		// DIV is a foreign key type stored in CHAR_VAL_FK1 and DISCOM a predefined type stored in
		// CHAR_VAL; the user has one value of each.
		execute(CHAR_TYPE + "('USRCRDT', 'ADV'), ('DIV', 'FKV'), ('DISCOM', 'DFV')", "insert into SC_USER (USER_ID, FIRST_NAME, LAST_NAME) values ('U571', 'Asha', 'Rao')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('U571', 'DIV', 1, 'D101')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('U571', 'DISCOM', 1, 'DHBVN')");
		// action=read with ACTION_LBL=READ asks the service for the user's details.
		String out = run("com.norritec.cm.domain.interfaces.user.businessService.CmCCBUser", "action=read", "ACTION_LBL=READ", "USER_ID=U571");
		// DIVISION_DESCR must carry D101 from CHAR_VAL_FK1, and DISCOM_DESCR must carry the
		// CHAR_VAL value on the very next line.
		assertTrue(out.contains("\nDIVISION_DESCR=D101\nDISCOM_DESCR=DHBVN\n"), out);
	}

	/** A departmental LMV10 account at load 1 (from 1) with processing fee PFC2 = 0: every amount is zero, so the answer is the failure. */
	@Test
	void wssDetailsOfZeroAmountsAnswerTheFailure() throws Exception {
		// The account is DEPARTMENTAL with a premise and a service point at voltage LT0.4. Its
		// LMV10 agreement has CMSTCD 10 and PUROFSUP LMV10, and the WFM options give SLC2 500 and
		// PFC2 0.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LMV10', 'E')",
				CHAR_TYPE + "('CMSTCD', 'DFV'), ('PUROFSUP', 'DFV'), ('NPLM>60', 'ADV'), ('NPLM<=60', 'ADV')", "insert into CI_PREM (PREM_ID) values ('5720000002')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, MAILING_PREM_ID) values ('5720000001', 'NORTH', '5720000002')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('5720000001', 'CONST', DATE '2026-01-01', 'DEPARTMENTAL')",
				"insert into CI_SP (SP_ID, PREM_ID) values ('5720000003', '5720000002')",
				"insert into CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('5720000003', 'VOLTAGE', DATE '2026-01-01', 'LT0.4')",
				SA + "('5720000011', '5720000001', 'NORTH', 'LMV10', '20', DATE '2026-01-01')",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('5720000011', 'CMSTCD', DATE '2026-01-01', '10'),"
						+ " ('5720000011', 'PUROFSUP', DATE '2026-01-01', 'LMV10')",
				"insert into CI_WFM (WFM_NAME) values ('NC-SLC'), ('NC-PROCS-FEE')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('NC-SLC', 'SLC2', 1, '500'), ('NC-PROCS-FEE', 'PFC2', 1, '0')");
		assertEquals("0\nresult: 0Load Demand is not Vailid for Tatkal_Temporary\n", run("com.norritec.cm.domain.wssLoadEnhancement.CmGetWssDetails_Impl",
				"call=callDetailAmount", "arg0=5720000001", "arg1=1", "arg2=1"));
	}

	/** A bill of 500 (S1), 51 (S3) and -20 (S4): the back-dated payment of 551 pays S1 and S3 and skips S4. */
	@Test
	void backDatedPaymentSkipsANegativeAgreementTotal() throws Exception {
		// SYSUSER gets division NORTH and SDO D1 as characteristics and joins CASHIER. OLDDEP and
		// CASH exist as tender source and tender type. The account has an open MV_OLD_CASE case
		// and three NE-CHG agreements whose frozen FTs on the completed bill are 500, 51 and -20.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'NE-CHG', 'E')",
				CHAR_TYPE + "('PECHAR', 'ADV'), ('PAYNE', 'ADV'), ('EXTREFID', 'ADV'), ('DIVISION', 'DFV'), ('SDO1', 'ADV')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('SYSUSER', 'DIVISION', 1, 'NORTH', ' '),"
						+ " ('SYSUSER', 'SDO1', 1, ' ', 'D1')",
				"insert into SC_USER_GROUP (USR_GRP_ID) values ('CASHIER')", "insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('CASHIER', 'SYSUSER')",
				"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD) values ('OLDDEP')", "insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CASH')",
				"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('CM-DC-HR', 'HR'), ('CM-DC-UPCL', 'UPCL')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CM-DC-HR', 'DEPC', 1, 'N'), ('CM-DC-UPCL', 'DEPC', 1, 'N')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('MV_OLD_CASE')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('MV_OLD_CASE', 'OPEN', 'OPEN')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('5730000001', 'NORTH')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID) values ('5730000041', 'MV_OLD_CASE', 'OPEN', 'OPEN', '5730000001')",
				SA + "('5730000011', '5730000001', 'NORTH', 'NE-CHG', '20', DATE '2026-01-01'), ('5730000013', '5730000001', 'NORTH', 'NE-CHG', '20', DATE '2026-01-01'),"
						+ " ('5730000014', '5730000001', 'NORTH', 'NE-CHG', '20', DATE '2026-01-01')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG) values ('573000000021', '5730000001', 'C')",
				FT + "('573000000031', '5730000011', '573000000021', 'X', 'AD', 500, 500, 'Y', 'INR'), ('573000000033', '5730000013', '573000000021', 'X', 'AD',"
						+ " 51, 51, 'Y', 'INR'), ('573000000034', '5730000014', '573000000021', 'X', 'AD', -20, -20, 'Y', 'INR')");
		// PAY_AMT 551 is 500 + 51, the sum of the positive agreement totals; counting the -20 as
		// well would make the bill total 531. The bill is chosen through row 0 of OFFBILL_DETAILS
		// with PAY_SW=Y.
		String out = run("com.norritec.cm.domain.collection.businessService.CmCreatePayEventBackDate", "action=change", "ACCT_ID=5730000001", "PAY_AMT=551",
				"TENDER_TYPE_CD=CASH", "PAY_DT=2026-12-01", "EXT_REF_ID=R573", "list.OFFBILL_DETAILS.0.BILL_ID=573000000021", "list.OFFBILL_DETAILS.0.PAY_SW=Y",
				"sql=select P.PAY_AMT, P.PAY_STATUS_FLG, S.SA_ID, S.PAY_SEG_AMT from CI_PAY P join CI_PAY_SEG S on S.PAY_ID = P.PAY_ID order by 3");
		// Ordered by SA_ID, exactly two segments must appear: 500 to 5730000011 and 51 to
		// 5730000013, with the payment in status 50 and no segment for 5730000014.
		assertTrue(out.endsWith("PAY_AMT=551 | PAY_STATUS_FLG=50 | SA_ID=5730000011 | PAY_SEG_AMT=500\n"
				+ "PAY_AMT=551 | PAY_STATUS_FLG=50 | SA_ID=5730000013 | PAY_SEG_AMT=51\n(2 rows)\n"), out);
	}

	/** 002's person update keys a new phone with the person's next sequence: 2 after a MOB of 1, and 2 after a HOME of 1. */
	@Test
	void personUpdateKeysANewPhoneWithTheNextSequence() throws Exception {
		// Person 5740000001 has a MOB phone at sequence 1, and person 5740000002 a HOME phone at
		// sequence 1.
		execute(CHAR_TYPE + "('PERIDUPD', 'ADV'), ('UPDDTTM', 'ADV'), ('BIRTHDAT', 'ADV')", "insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('MOB'), ('HOME')",
				"insert into CI_PER (PER_ID, EMAILID) values ('5740000001', 'one@example.com'), ('5740000002', 'two@example.com')",
				"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE) values ('5740000001', 1, 'MOB', '9800000001'),"
						+ " ('5740000002', 1, 'HOME', '0120000002')");
		// Each person gets a new email and a MOB phone; the other fields are passed as question
		// marks.
		for (String n : new String[] { "1", "2" }) {
			assertTrue(run("com.norritec.cm.domain.interfaces.consumerInfo.CmPersonUpdt", "action=read", "PER_ID=574000000" + n, "EMAILID=new@example.com",
					"PHONE_TYPE_CD=MOB", "PHONE=981000000" + n, "CHAR_TYPE_CD=?", "ADHOC_CHAR_VAL=?", "EXTENSION=?", "PHONE_TYPE_CD1=?",
					"PHONE_WRK=?", "EXTENSION_WRK=?", "PHONE_TYPE_CD2=?", "PHONE_FAX=?", "ACCT_ID=?", "BILL_RTE_TYPE_CD=?", "CHARTYPECD=?", "CHAR_VAL=?",
					"AADHAAR_ID=?", "PPP_ID=?", "EXTERNAL_SOURC_LBL=PORTAL").startsWith("0\n"));
		}
		// Worked example: each person's highest sequence is 1, so the new phone gets 1 + 1 = 2,
		// both for the person with a MOB phone and for the one with a HOME phone. Filtering MOB
		// rows above sequence 1 leaves only the new phones, and the email must be updated as well.
		assertEquals("0\nPER_ID=5740000001 | EMAILID=new@example.com | SEQ_NUM=2 | PHONE=9810000001\n"
				+ "PER_ID=5740000002 | EMAILID=new@example.com | SEQ_NUM=2 | PHONE=9810000002\n(2 rows)\n",
				run("sql=select P.PER_ID, P.EMAILID, H.SEQ_NUM, H.PHONE from CI_PER P join CI_PER_PHONE H on H.PER_ID = P.PER_ID where H.PHONE_TYPE_CD = 'MOB'"
						+ " and H.SEQ_NUM > 1 order by 1"));
	}
}
