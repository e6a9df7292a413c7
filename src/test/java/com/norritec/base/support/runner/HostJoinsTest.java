/*
 * Runs four host jobs against an in-memory H2 database and checks each through the text that run
 * returns: a leading status line, a batch summary line for batch jobs, then the rows of the
 * trailing sql query. The class setup sets the database URL and the host's system date-time, and
 * inserts the INR currency that the rate and payment rows name. Each test then loads its own rows
 * from one of the static arrays at the end through execute, and only then calls run. The URL is
 * set once for the class, so all four tests point at the same database. Their rows keep to
 * separate key ranges (7300..., 7310..., 7330..., 7340...).
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The host's part around the code's jobs: configured business objects' keys, a unit after the code committed, a
 * holder with an entity of a composite key, and the customer class's payment freeze algorithms.
 */
class HostJoinsTest {

	/**
	 * Runs once before any test. The static arrays below are already filled by then, because
	 * static final fields are set when the class loads.
	 */
	@BeforeAll
	static void database() throws Exception {
		// Each test class in this package names its own in-memory database in this URL,
		// hostJoinsTest here.
		System.setProperty("host.db.url", "jdbc:h2:mem:hostJoinsTest");
		// The host clock is put on 2026-03-31, the same day as the processDate=2026-03-31 that the
		// batch tests pass.
		System.setProperty("host.system.datetime", "2026-03-31-08.00.00");
		// INR has to exist before the RATES and SECURITY_PAYMENTS rows, whose calc headers,
		// accounts and SAs name it as their currency.
		execute("insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')");
	}

	@AfterAll
	static void clear() {
		// Only the date-time property is cleared. host.db.url stays set until the next class's
		// @BeforeAll sets its own.
		System.clearProperty("host.system.datetime");
	}

	/** Each segment's usage (a business object only the configuration defines) gets its own key and names its SA by id. */
	@Test
	void eachUsageAddedHasItsOwnKeyAndItsServiceAgreementsId() throws Exception {
		// Builds two parallel chains, one per expected usage: SA 7300000011 runs through SP
		// 7300000021 to reading 730000000061 at 2026-03-01 10:00, and SA 7300000012 through SP
		// 7300000022 to reading 730000000062 at 2026-03-02 11:00. Both SPs carry CM-ISYNC=Y and
		// both readings have USE_ON_BILL_SW=Y. Bill cycle MD01's window, 2026-03-25 to 2026-04-05,
		// spans the processDate.
		execute(USAGE);
		// The sql argument is run after the job, and its rows end the output. Here it reads the
		// XML of the CM-UsageScalar instances, and the fixture inserts none before the run.
		String out = run("com.norritec.cm.domain.admin.billSegmentType.batch.getConsumption.BillSegmentGetConsumptionUsageBatchProcess",
				"processDate=2026-03-31", "businessObject=CM-UsageScalar", "CHAR_VALUE=Y",
				"sql=select XML_DOC from CI_BO_INSTANCE where BUS_OBJ_CD = 'CM-UsageScalar' order by XML_DOC");
		// Each document must pair its own saId with the reading time of that SA's meter, in the
		// host's text form: TIMESTAMP '2026-03-01 10:00:00' shows as 2026-03-01-10.00.00. A shared
		// or swapped key fails one of the two contains checks, and the (2 rows) ending rules out a
		// third document.
		assertTrue(out.startsWith("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\n") && out.endsWith("(2 rows)\n")
				&& out.contains("<saId>7300000011</saId><intervalProcessing><startDateTime>2026-03-01-10.00.00</startDateTime>")
				&& out.contains("<saId>7300000012</saId><intervalProcessing><startDateTime>2026-03-02-11.00.00</startDateTime>"), out);
	}

	/** The unknown account's unit fails after the code committed its flag A; the run goes on and the good row is done. */
	@Test
	void aUnitThatFailsAfterTheCodeCommittedIsRolledBackAndTheRunGoesOn() throws Exception {
		// Staging row 1 names account 7310000001, which exists with access group BK01 and with
		// GROUPID and BOOKNO characteristics. Row 2 names 7319999999, for which no CI_ACCT row is
		// inserted.
		execute(SDO_CHANGE);
		// The sql left-joins the account, so the row of the unknown account is still listed, with
		// ACCESS_GRP_CD=null.
		String out = run("com.norritec.cm.domain.ccc.batch.CMUpdateSDOCode", "processDate=2026-03-31", "IsDivisionSplit=N", "SdoChangeOnly=N",
				"SdoChgWrongMigNoTran=N", "SdoOffice=SDOFICE", "Mtaem=MT", "BookNo=BOOKNO",
				"sql=select S.STG_REQ_ID, S.ACT_ST_FLG, A.ACCESS_GRP_CD from CM_SDOCHG_STG S left join CI_ACCT A on A.ACCT_ID = S.ACCT_ID order by 1");
		// Row 1 must end with flag Y and its account moved from BK01 to the staging BOOKNO BK02.
		// Row 2 must keep the A that the code committed before its unit failed, not go back to its
		// inserted N. The summary counts 1 committed and 1 in error, and the first line is still
		// 0.
		assertTrue(out.startsWith("0\nbatch run 1: 1 units processed, 1 committed, 1 in error\n")
				&& out.contains("STG_REQ_ID=1 | ACT_ST_FLG=Y | ACCESS_GRP_CD=BK02\nSTG_REQ_ID=2 | ACT_ST_FLG=A | ACCESS_GRP_CD=null\n"), out);
	}

	/** The rate component RS_CD;EFFDT;RC_SEQ in the holder: the master's line of that sequence on its rate version is copied. */
	@Test
	void aRateComponentOfSeveralKeyColumnsIsGivenInTheBillLineHolder() throws Exception {
		// Calc headers 1 and 2 of master segment 733000000001 both use LMV1, on rate versions
		// 2026-01-01 and 2026-02-01. Each has a line for RC_SEQ 20: 55.00 on 50.00, and 66.00 on
		// 60.00. Only the EFFDT part of the composite key tells these two apart. Segment
		// 733000000002 is the one whose MASTER_BSEG_ID names 733000000001.
		execute(RATES);
		// Inside setApplyRateBillLineData the holder's fields are separated by commas and the
		// three key columns of rateComponent by semicolons. So RS_CD, EFFDT and RC_SEQ stay one
		// field.
		String out = run("com.norritec.cm.domain.billing.algorithm.RateComponentCalcAlgo_Impl", "p0=20", "setApplyRateData=masterBillSegment=733000000001",
				"setApplyRateBillLineData=rateComponent=RS_CD=LMV1;EFFDT=2026-02-01;RC_SEQ=20,rateComponentValue=5,currency=INR",
				"setBillSegmentCalcHeaderAndLineData=BSEG_ID=733000000002");
		// Traced: EFFDT 2026-02-01 selects header 2. Its RC_SEQ 20 line gives BaseAmount 60.00,
		// CalculatedAmount 66.00 and the description Fixed charge. The January line would have
		// given 50.00, 55.00 and Fixed charge (Jan). AuditCalculatedAmount=5 is the
		// rateComponentValue passed in, and the RateComponent prints with all three key columns.
		assertTrue(out.startsWith("0\ngetApplyRateBillLineData={BillCalculationLineDataList=[{AuditCalculatedAmount=5, BaseAmount=60.00, "
				+ "BillableServiceQuantity=0, CalculatedAmount=66.00, CurrencyId=INR, DescriptionOnBill=Fixed charge, ExemptAmount=0, HeaderSequence=2, "
				+ "RateComponentValue=null, RcSequence=20, ShouldAppearInSummary=true, ShouldPrint=true}], Currency=Currency(INR), "
				+ "RateComponent=RateComponent({RS_CD=LMV1, EFFDT=2026-02-01, RC_SEQ=20})"), out);
	}

	/** Payments frozen in a batch run from source PORTAL: 2.5 per cent of 1234.56 capped at 25, and of 800.00, credited on the master SA. */
	@Test
	void aPaymentFrozenInABatchRunCallsTheCustomerClassPaymentFreezeAlgorithms() throws Exception {
		// Each account has an LT-DOM SA, whose type carries MASTERSA=Y, and an SD-CASH SA.
		// Customer class LMV1 lists algorithm CM-OLRBT under event PFRZ, with parameters PORTAL,
		// OLRBT, 2.5, 25 and Y in sequence. Tender source OLDDEP has the external id PORTAL.
		execute(SECURITY_PAYMENTS);
		// Joins each account's payment to every adjustment on its SAs and compares the
		// adjustment's characteristic value with the payment id. With no characteristic row, the
		// left join would make NAMES_PAYMENT null rather than TRUE.
		String out = run("com.norritec.cm.domain.batch.CM_UpdateSecurityAmount", "processDate=2026-03-31",
				"sql=select P.ACCT_ID, P.PAY_AMT, P.PAY_STATUS_FLG, A.SA_ID, A.ADJ_TYPE_CD, A.ADJ_AMT, C.ADHOC_CHAR_VAL = P.PAY_ID NAMES_PAYMENT"
						+ " from CI_PAY P join CI_SA S on S.ACCT_ID = P.ACCT_ID join CI_ADJ A on A.SA_ID = S.SA_ID"
						+ " left join CI_ADJ_CHAR C on C.ADJ_ID = A.ADJ_ID order by 1");
		// Worked numbers: the staged differences are 1734.56 - 500 = 1234.56 and 1300.00 - 500 =
		// 800.00, the two payment amounts. 2.5 per cent of 1234.56 is 30.864, above the cap of 25,
		// so the credit is -25. 2.5 per cent of 800.00 is 20.00, under the cap, so it stays
		// -20.00. Both credits sit on the LT-DOM SAs ...11 and ...21, not on the SD-CASH ones, and
		// both payments end at status 50.
		assertTrue(out.startsWith("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\n")
				&& out.endsWith("ACCT_ID=7340000001 | PAY_AMT=1234.56 | PAY_STATUS_FLG=50 | SA_ID=7340000011 | ADJ_TYPE_CD=OLRBT | ADJ_AMT=-25 | NAMES_PAYMENT=TRUE\n"
						+ "ACCT_ID=7340000002 | PAY_AMT=800.00 | PAY_STATUS_FLG=50 | SA_ID=7340000021 | ADJ_TYPE_CD=OLRBT | ADJ_AMT=-20.00 | NAMES_PAYMENT=TRUE\n"
						+ "(2 rows)\n"), out);
	}

	/**
	 * Each array is handed whole to execute and lists the rows a row names before that row, for
	 * example CI_SA and CI_SP before CI_SA_SP.
	 */
	private static final String[] USAGE = { "insert into CI_ACCT (ACCT_ID, BILL_CYC_CD) values ('7300000001', 'MD01')",
			"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('7300000011', '7300000001', '20')",
			"insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG) values ('7300000012', '7300000001', '20')",
			"insert into CI_SP (SP_ID) values ('7300000021')",
			"insert into CI_SP (SP_ID) values ('7300000022')",
			"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('7300000031', '7300000011', '7300000021')",
			"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('7300000032', '7300000012', '7300000022')",
			"insert into CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7300000021', 'CM-ISYNC', DATE '2026-01-01', 'Y')",
			"insert into CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7300000022', 'CM-ISYNC', DATE '2026-01-01', 'Y')",
			"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('7300000041', '7300000021', '7300000051')",
			"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('7300000042', '7300000022', '7300000052')",
			"insert into CI_SP_MTR_EVT (SP_MTR_HIST_ID, SEQNO, MR_ID, MTR_ON_OFF_FLG) values ('7300000041', 1, '730000000061', '1')",
			"insert into CI_SP_MTR_EVT (SP_MTR_HIST_ID, SEQNO, MR_ID, MTR_ON_OFF_FLG) values ('7300000042', 1, '730000000062', '1')",
			"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('730000000061', '7300000051', TIMESTAMP '2026-03-01 10:00:00', 'Y')",
			"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('730000000062', '7300000052', TIMESTAMP '2026-03-02 11:00:00', 'Y')",
			"insert into CI_BILL_CYC_SCH (BILL_CYC_CD, WIN_START_DT, WIN_END_DT) values ('MD01', DATE '2026-03-25', DATE '2026-04-05')",
			"insert into CI_MR_SCHED (MR_CYC_CD, SCHED_SEL_DT, SCHED_READ_DT) values ('R1', DATE '2026-03-30', DATE '2026-03-31')" };

	/**
	 * UPDDTTM, GROUPID and BOOKNO are typed ADV, SDOFICE FKV, and TOWN DFV with the value T02 that
	 * both staging rows use as TOWNNEW. The test's arguments SdoOffice=SDOFICE and BookNo=BOOKNO
	 * name two of these types.
	 */
	private static final String[] SDO_CHANGE = { "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV')",
			"insert into CI_ACC_GRP (ACCESS_GRP_CD) values ('BK02')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('GROUPID', 'ADV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BOOKNO', 'ADV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SDOFICE', 'FKV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('TOWN', 'DFV')",
			"insert into CI_CHAR_VAL (CHAR_TYPE_CD, CHAR_VAL) values ('TOWN', 'T02')",
			"insert into CI_PREM (PREM_ID) values ('7310000021')",
			"insert into CI_ACCT (ACCT_ID, MAILING_PREM_ID, ACCESS_GRP_CD) values ('7310000001', '7310000021', 'BK01')",
			"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('7310000001', 'GROUPID', DATE '2020-01-01', 'DIV001G0042')",
			"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('7310000001', 'BOOKNO', DATE '2020-01-01', 'BK01')",
			"insert into CM_SDOCHG_STG (STG_REQ_ID, ACCT_ID, ACT_ST_FLG, SDOOLD, SDONEW, DIVOLD, DIVNEW, BOOKNO, TOWNNEW) values (1, '7310000001', 'N', 'SDO001', 'SDO002', 'DIV001', 'DIV002', 'BK02', 'T02')",
			"insert into CM_SDOCHG_STG (STG_REQ_ID, ACCT_ID, ACT_ST_FLG, SDOOLD, SDONEW, DIVOLD, DIVNEW, BOOKNO, TOWNNEW) values (2, '7319999999', 'N', 'SDO001', 'SDO002', 'DIV001', 'DIV002', 'BK02', 'T02')" };

	/**
	 * Two versions of rate schedule LMV1 each hold an RC_SEQ 20 component. The January one is the
	 * line the rate test must not copy.
	 */
	private static final String[] RATES = { "insert into CI_RS (RS_CD) values ('LMV1')",
			"insert into CI_RV (RS_CD, EFFDT) values ('LMV1', DATE '2026-01-01')",
			"insert into CI_RV (RS_CD, EFFDT) values ('LMV1', DATE '2026-02-01')",
			"insert into CI_RC (RS_CD, EFFDT, RC_SEQ, DESCR_ON_BILL, PRT_SW) values ('LMV1', DATE '2026-01-01', 20, 'Fixed charge (Jan)', 'Y')",
			"insert into CI_RC (RS_CD, EFFDT, RC_SEQ, DESCR_ON_BILL, PRT_SW) values ('LMV1', DATE '2026-02-01', 20, 'Fixed charge', 'Y')",
			"insert into CI_BSEG (BSEG_ID, SA_ID, START_DT, END_DT, BSEG_STAT_FLG) values ('733000000001', '7330000001', DATE '2026-01-15', DATE '2026-02-14', '50')",
			"insert into CI_BSEG (BSEG_ID, SA_ID, START_DT, END_DT, BSEG_STAT_FLG, MASTER_BSEG_ID) values ('733000000002', '7330000002', DATE '2026-01-15', DATE '2026-02-14', '20', '733000000001')",
			"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, RS_CD, EFFDT, CURRENCY_CD) values ('733000000001', 1, 'LMV1', DATE '2026-01-01', 'INR')",
			"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, RS_CD, EFFDT, CURRENCY_CD) values ('733000000001', 2, 'LMV1', DATE '2026-02-01', 'INR')",
			"insert into CI_BSEG_CALC_LN (BSEG_ID, HEADER_SEQ, SEQNO, RC_SEQ, CALC_AMT, BASE_AMT) values ('733000000001', 1, 1, 10, 110.00, 100.00)",
			"insert into CI_BSEG_CALC_LN (BSEG_ID, HEADER_SEQ, SEQNO, RC_SEQ, CALC_AMT, BASE_AMT) values ('733000000001', 1, 2, 20, 55.00, 50.00)",
			"insert into CI_BSEG_CALC_LN (BSEG_ID, HEADER_SEQ, SEQNO, RC_SEQ, CALC_AMT, BASE_AMT) values ('733000000001', 2, 1, 10, 120.00, 100.00)",
			"insert into CI_BSEG_CALC_LN (BSEG_ID, HEADER_SEQ, SEQNO, RC_SEQ, CALC_AMT, BASE_AMT) values ('733000000001', 2, 2, 20, 66.00, 60.00)",
			"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, RS_CD, EFFDT, CURRENCY_CD) values ('733000000002', 1, 'LMV1', DATE '2026-01-01', 'INR')",
			"insert into CI_BSEG_CALC (BSEG_ID, HEADER_SEQ, RS_CD, EFFDT, CURRENCY_CD) values ('733000000002', 2, 'LMV1', DATE '2026-02-01', 'INR')" };

	/**
	 * SYSUSER gets division NORTH, an SDO1 value and CASHIER membership until 2099-12-31, and both
	 * WFM entries set option DEPC to N. These rows surround the payment run, but the assertion
	 * reads none of them.
	 */
	private static final String[] SECURITY_PAYMENTS = { "insert into SC_USER (USER_ID) values ('SYSUSER')",
			"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('SYSUSER', 'DIVISION', 1, 'NORTH')",
			"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')",
			"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
			"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('M')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV')",
			"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LT-DOM', 'E')",
			"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('NORTH', 'LT-DOM', 'MASTERSA', 1, 'Y')",
			"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('NORTH', 'SD-CASH', 'M', 'CD')",
			"insert into CI_CUST_CL (CUST_CL_CD) values ('LMV1')",
			"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CUST_CL_CD, CURRENCY_CD) values ('7340000001', 'NORTH', 'LMV1', 'INR')",
			"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CUST_CL_CD, CURRENCY_CD) values ('7340000002', 'NORTH', 'LMV1', 'INR')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('7340000011', '7340000001', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01', 'INR')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('7340000012', '7340000001', 'NORTH', 'SD-CASH', '20', DATE '2025-01-01', 'INR')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('7340000021', '7340000002', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01', 'INR')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('7340000022', '7340000002', 'NORTH', 'SD-CASH', '20', DATE '2025-01-01', 'INR')",
			"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, EXT_SOURCE_ID, TNDR_SRCE_TYPE_FLG) values ('OLDDEP', 'PORTAL', 'LOCK')",
			"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('OLRBT')",
			"insert into CI_ALG_TYPE (ALG_TYPE_CD, PROGRAM_NAME) values ('CM-OLRBT', 'com.norritec.cm.domain.collection.algorithm.CmCreateAdjOLPrebate_Impl')",
			"insert into CI_ALG (ALG_CD, ALG_TYPE_CD) values ('CM-OLRBT', 'CM-OLRBT')",
			"insert into CI_ALG_VER (ALG_CD, EFFDT) values ('CM-OLRBT', DATE '2025-01-01')",
			"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-OLRBT', DATE '2025-01-01', 1, 'PORTAL')",
			"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-OLRBT', DATE '2025-01-01', 2, 'OLRBT')",
			"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-OLRBT', DATE '2025-01-01', 3, '2.5')",
			"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-OLRBT', DATE '2025-01-01', 4, '25')",
			"insert into CI_ALG_PARM (ALG_CD, EFFDT, SEQ_NUM, ALG_PARM_VAL) values ('CM-OLRBT', DATE '2025-01-01', 5, 'Y')",
			"insert into CI_CUST_CL_ALG (CUST_CL_CD, CUST_CL_SEVT_FLG, SEQ_NUM, ALG_CD) values ('LMV1', 'PFRZ', 10, 'CM-OLRBT')",
			"insert into CM_UPDATE_SECURITY_AMT (ACCT_ID, EXISTING_SEC_AMT, EXISTING_PAYOFF_AMT, EXISTING_CURR_BAL, PROPOSED_SEC_AMT, PROPOSED_DIFF_AMT, STATUS) values ('7340000001', 500, 500, 0, 1734.56, 1234.56, 'P')",
			"insert into CM_UPDATE_SECURITY_AMT (ACCT_ID, EXISTING_SEC_AMT, EXISTING_PAYOFF_AMT, EXISTING_CURR_BAL, PROPOSED_SEC_AMT, PROPOSED_DIFF_AMT, STATUS) values ('7340000002', 500, 500, 0, 1300.00, 800.00, 'P')",
			"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('CM-UPCL', 'UPCL')",
			"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CM-UPCL', 'DEPC', 10, 'N')",
			"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('CM-HR', 'HR')",
			"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CM-HR', 'DEPC', 10, 'N')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('DIVISION', 'DFV')",
			"insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CASH')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PAY_ID', 'ADV')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SDO1', 'ADV')",
			"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('SYSUSER', 'SDO1', 1, 'NORTH')",
			"insert into SC_USER_GROUP (USR_GRP_ID) values ('CASHIER')",
			"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID, EXPIRATION_DT) values ('CASHIER', 'SYSUSER', DATE '2099-12-31')" };
}
