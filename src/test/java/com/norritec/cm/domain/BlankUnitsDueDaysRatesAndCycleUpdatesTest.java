/*
 * Four tests share an H2 in-memory database and a fixed system datetime, both set once in
 * database(); clear() removes the datetime afterwards. Each test inserts rows under its own id
 * prefix, runs one class through run, and checks either the output or a follow-up query. Division
 * NORTH, service type E and agreement type UTIL are the reference rows the tests share.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A blank assessed units value of a bill revision fact, the due date without the optional smart meter days, the advance
 * payment interest rate in effect on the bill date, and a bill cycle update whose account change fails.
 */
class BlankUnitsDueDaysRatesAndCycleUpdatesTest {

	@BeforeAll
	static void database() throws Exception {
		// This names an H2 in-memory database that only this class uses.
		System.setProperty("host.db.url", "jdbc:h2:mem:blankUnitsDueDaysRatesAndCycleUpdatesTest");
		// host.system.datetime is a JVM-wide property, so clear() takes it away after the class
		// and other test classes never see this fixed time.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'UTIL', 'E')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** Registers of 12.5 and a blank value in the configured unit: the rule writes 12.5. */
	@Test
	void aBlankAssessedUnitsValueAddsNothing() throws Exception {
		// The fact's XML holds two KW registers: one of 12.5 and one with an empty assessedUnits
		// element. The fact reaches the account through CM-ACCT, and the ASSESSEDUNIT options name
		// KW as the unit.
		execute("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('5810000001', 'NORTH')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('5810000011', '5810000001', 'NORTH', 'UTIL', '20')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ASSESSEDUNIT', 'KW', 1, 'KW')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ASSESSEDUNIT', 'BRST', 1, '50')",
				"insert into F1_BUS_OBJ (BUS_OBJ_CD) values ('CM_BILLREVISION')",
				"insert into F1_FACT (FACT_ID, BUS_OBJ_CD, BO_STATUS_CD, STATUS_UPD_DTTM) values ('581000000021', 'CM_BILLREVISION', 'PENDING',"
						+ " TIMESTAMP '2026-12-01 10:00:00')",
				"insert into F1_FACT_CHAR (FACT_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('581000000021', 'CM-ACCT', 1, '5810000001')",
				"insert into CI_BO_INSTANCE (BUS_OBJ_CD, BO_KEY, XML_DOC) values ('CM_BILLREVISION', '581000000021', '<CM_BILLREVISION>"
						+ "<factId>581000000021</factId><factDataArea><billRevisionPurpose>AU</billRevisionPurpose><assessedRead>"
						+ "<assessedregisters><uomCode>KW</uomCode><assessedUnits>12.5</assessedUnits></assessedregisters>"
						+ "<assessedregisters><uomCode>KW</uomCode><assessedUnits></assessedUnits></assessedregisters>"
						+ "</assessedRead></factDataArea></CM_BILLREVISION>')");
		// call=invoke runs the rule, with the agreement and a bill segment id given as its input
		// data.
		String out = run("com.norritec.cm.domain.billRevision.sqRule.CmBillRevisionKWAssessedUnitDetails_Impl", "call=invoke",
				"setApplyRateData=serviceAgreement=5810000011", "setBillSegmentServiceQuantityData=BSEG_ID=581000000031");
		// The expected key has an empty BSEG_ID, and both quantities equal 12.5, the value of the
		// one non-blank register: 12.5 plus nothing is 12.5.
		assertTrue(out.contains("{UOM_CD=KW, TOU_CD=, SQI_CD=, BSEG_ID=}, {billableServiceQuantity=12.5, initialServiceQuantity=12.5}"), out);
	}

	/** Without the optional meter types and smart meter days, a bill of cycle 01MS is due after the default 15 days. */
	@Test
	void aDueDateWithoutSmartMeterDaysTakesTheCyclesDays() throws Exception {
		// No meter type or smart meter day rows are inserted, so only the day count passed in p2
		// can apply to this bill.
		execute("insert into CI_CUST_CL (CUST_CL_CD) values ('DOM')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CUST_CL_CD, BILL_CYC_CD) values ('5820000001', 'NORTH', 'DOM', '01MS')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT) values ('582000000021', '5820000001', DATE '2026-12-05')");
		// The asserted due date is the bill date plus exactly the 15 days of p2, so p3 and p4
		// leave the result unchanged here.
		String out = run("com.norritec.cm.domain.billing.BillPayMentDueDtCalculation_Impl", "p2=15", "p3=10", "p4=12", "setBill=582000000021",
				"sql=select DUE_DT from CI_BILL where BILL_ID = '582000000021'");
		assertTrue(out.startsWith("0\n") && out.endsWith("DUE_DT=2026-12-20 00:00:00\n(1 row)\n"), out);
	}

	/**
	 * An advance payer without a surcharge agreement: 1000 on the utility agreement over 2 months at the rate of 6 in effect on
	 * the bill date of 14 December, not the 9 from next April, gives 10.00.
	 */
	@Test
	void advancePaymentInterestTakesTheRateInEffectOnTheBillDate() throws Exception {
		// The ADVROI factor has two effective rows: 6 from before the bill date and 9 from after
		// it. CM_ADPAY=Y marks the account, the frozen FT of 1000 sits on the utility agreement,
		// and the bill segment carries an FC service quantity of 2.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM_ADPAY', 'DFV')", "insert into CI_BF (BF_CD) values ('ADVROI')",
				"insert into CI_BF_VAL (BF_CD, EFFDT, VAL) values ('ADVROI', DATE '2026-01-01', 6)",
				"insert into CI_BF_VAL (BF_CD, EFFDT, VAL) values ('ADVROI', DATE '2027-04-01', 9)",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('CMADPYIN')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('5830000001', 'NORTH', 'INR')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('5830000001', 'CM_ADPAY', DATE '2026-01-01', 'Y')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('5830000011', '5830000001',"
						+ " 'NORTH', 'UTIL', '20', DATE '2026-01-01', 'INR')",
				"insert into CI_FT (FT_ID, SA_ID, CUR_AMT, TOT_AMT, FREEZE_SW, FT_TYPE_FLG, CURRENCY_CD) values ('583000000091', '5830000011', 1000, 1000,"
						+ " 'Y', 'BS', 'INR')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, BILL_STAT_FLG, OFFCYC_BGEN_ID) values ('583000000021', '5830000001', DATE '2026-12-14',"
						+ " 'P', ' ')",
				"insert into CI_BSEG (BSEG_ID, SA_ID, BILL_ID, PREM_ID, BSEG_STAT_FLG) values ('583000000031', '5830000011', '583000000021', '5830000041',"
						+ " '50')",
				"insert into CI_BSEG_SQ (BSEG_ID, UOM_CD, TOU_CD, SQI_CD, BILL_SQ) values ('583000000031', ' ', ' ', 'FC', 2)");
		// Worked example: 1000 x 6 / 100 x 2 / 12 = 10.00. The later rate of 9 would give 15.00,
		// so an ADJ_AMT of 10.00 shows that the row in effect on the bill date was used.
		String out = run("com.norritec.cm.domain.billing.CmAdvPayBillCom_Impl", "p0=ADVROI", "setBillData=583000000021", "setBillDate=2026-12-14",
				"sql=select ADJ_TYPE_CD, ADJ_AMT from CI_ADJ where SA_ID = '5830000011'");
		// Exactly one CMADPYIN adjustment must exist on the agreement.
		assertTrue(out.startsWith("0\n") && out.endsWith("ADJ_TYPE_CD=CMADPYIN | ADJ_AMT=10.00\n(1 row)\n"), out);
	}

	/** The book number's meter read cycle names no bill cycle: the case stops and the account keeps its book number. */
	@Test
	void aBillCycleUpdateWhoseAccountChangeFailsStopsTheCase() throws Exception {
		// Route R1 of meter read cycle B584 carries book 58400001, the same book the case names,
		// and the case's CMBILCYC value is B584. This database has no CI_BILL_CYC row at all, so
		// the account change has no bill cycle to take.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('BOOKNO', 'ADV'), ('CMBILCYC', 'DFV'), ('MRICUST', 'DFV'),"
				+ " ('SBMCUST', 'DFV'), ('UPDDTTM', 'ADV')", "insert into CI_MR_CYC (MR_CYC_CD) values ('B584')",
				"insert into CI_MR_RTE (MR_CYC_CD, MR_RTE_CD) values ('B584', 'R1')",
				"insert into CI_MR_RTE_CHAR (MR_CYC_CD, MR_RTE_CD, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('B584', 'R1', 'BOOKNO', 1, '58400001')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, BILL_CYC_CD) values ('5840000001', 'NORTH', 'B000')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('5840000001', 'BOOKNO', DATE '2026-01-01', '00000000')",
				"insert into CI_PREM (PREM_ID) values ('5840000041')", "insert into CI_SP (SP_ID, PREM_ID) values ('5840000051', '5840000041')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, PREM_ID) values ('5840000061', '5840000001', '5840000041')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL, CHAR_VAL) values ('BOOKNO', '5840000061', 1, '58400001', ' ')",
				"insert into CI_CASE_CHAR (CHAR_TYPE_CD, CASE_ID, SEQ_NUM, ADHOC_CHAR_VAL, CHAR_VAL) values ('CMBILCYC', '5840000061', 2, ' ', 'B584')");
		// setCase is the only input; the update reads everything else from the case and its
		// characteristics.
		String out = run("com.norritec.cm.domain.billing.CmBillCycleUpdate_Impl", "setCase=5840000061");
		// The output must report an error.
		assertTrue(out.contains("error: "), out);
		// A run with only an sql argument queries the database after the failed update. The
		// account's BOOKNO must still hold the original 00000000, so no part of the change
		// remains.
		assertTrue(run("sql=select ADHOC_CHAR_VAL from CI_ACCT_CHAR where ACCT_ID = '5840000001' and CHAR_TYPE_CD = 'BOOKNO'")
				.endsWith("ADHOC_CHAR_VAL=00000000\n(1 row)\n"));
	}
}
