/*
 * Runs two end-to-end checks against one named in-memory H2 database: completing a new-connection
 * order, and uploading staged payment tenders. Reference rows both tests need (system user,
 * currency, tender and service types) are inserted once before the class. Each test then adds its
 * own rows from the ORDERS or TENDERS array, runs one program through BatchModeTest.run and
 * asserts on the printed text. The two sets of rows use different divisions (PVVNL and NORTH),
 * customer classes, tender sources and id ranges (61.../62... and 74...), so their keys do not
 * collide.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * An order for a new customer completed through CMORDER, which starts its package's service agreements, up to its answer; the
 * payment upload's service script on staged tenders.
 */
class OrderPackageAndPaymentUploadTest {

	/**
	 * Runs once for the class: the database URL and clock are set before the first execute, and
	 * the rows inserted here are the ones both tests rely on.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:orderPackageAndPaymentUploadTest");
		// The clock date 2026-12-05 matches the RECEIVE_DT and DATE_PROCESSED passed to the order,
		// the upload's transmitDttm and the staged tenders' accounting date.
		System.setProperty("host.system.datetime", "2026-12-05-10.00.00");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')",
				"insert into CI_TENDER_TYPE (TENDER_TYPE_CD) values ('CASH'), ('CHEK')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('M')");
	}

	/**
	 * Only the clock is cleared; the database URL stays set for the JVM, and each test class shown
	 * sets its own.
	 */
	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/**
	 * CmOrderCompletionCaseCreation: CMORDER gives the new customer's order an account with its package's deposit and utility
	 * agreements, so the order completes (case, deposit agreement of the security fee, bill, frozen payment) and answers SUCCESS;
	 * an order whose town the SDO names not answers FAILURE / invalid Town.
	 */
	@Test
	void anOrderOfANewCustomerCompletesWithItsPackagesAgreements() throws Exception {
		// ORDERS holds two enrolments on the same premise that differ in person, address and town
		// answer. 6100000001 answers MEERUT, which matches the TOWN1 characteristic of service
		// point 6300000001, the one its premise's SDOFICE points to. 6100000002 answers AGRA.
		execute(ORDERS);
		// Yields one row per enrolment with its count of cases, a comma list of
		// type:status:total-to-bill for each agreement sorted by type, its count of completed
		// bills and the sum of its payments in status 50. The scalar subqueries give null when an
		// enrolment has no agreements or payments, as the expected text shows for the second
		// order.
		String sql = "sql=select E.ENRL_ID, (select count(*) from CI_CASE C where C.ACCT_ID = E.ACCT_ID) CASES, (select LISTAGG(S.SA_TYPE_CD || ':' ||"
				+ " S.SA_STATUS_FLG || ':' || COALESCE(S.TOT_TO_BILL_AMT, 0), ',') WITHIN GROUP (ORDER BY S.SA_TYPE_CD) from CI_SA S where S.ACCT_ID = E.ACCT_ID) SAS,"
				+ " (select count(*) from CI_BILL B where B.ACCT_ID = E.ACCT_ID and B.BILL_STAT_FLG = 'C') BILLS, (select sum(P.PAY_AMT) from CI_PAY P"
				+ " where P.ACCT_ID = E.ACCT_ID and P.PAY_STATUS_FLG = '50') PAID from CI_ENRL E order by 1";
		// The first order is completed before the second, so the query printed here still sees
		// enrolment 6100000002 untouched (CASES=0, SAS=null).
		String out = completeOrder("6100000001", sql);
		// The expected agreements are the package's PV-SD and PV-LT plus PV-MBLL and PV-MLV1. All
		// are at status 20 except PV-MLV1, the only type seeded with SP_REQ_SW Y, which stays at
		// 10. Only the deposit agreement carries 500, the SECURITY_FEE passed in, matched by one
		// completed bill and a 500 payment in status 50.
		assertTrue(out.startsWith("0\n") && out.contains("\nERROR_DESCR=SUCCESS\n") && out.endsWith("ENRL_ID=6100000001 | CASES=1"
				+ " | SAS=PV-LT:20:0,PV-MBLL:20:0,PV-MLV1:10:0,PV-SD:20:500 | BILLS=1 | PAID=500\nENRL_ID=6100000002 | CASES=0 | SAS=null | BILLS=0 | PAID=null\n(2 rows)\n"), out);
		out = completeOrder("6100000002", "sql=select 1 from dual");
		// The refused order still starts with 0, because the failure comes back as the ERROR_DESCR
		// answer field, whose text keeps a trailing space before the newline.
		assertTrue(out.startsWith("0\nERROR_DESCR=FAILURE / invalid Town \n"), out);
	}

	/**
	 * Completes one order through CmOrderCompletionCaseCreation with action=read and a fixed set
	 * of request fields; only the enrolment id and the trailing query differ between calls. Every
	 * call sends TOWN=MEERUT and SECURITY_FEE=500, so the two outcomes differ only by each
	 * enrolment's stored rows.
	 */
	private static String completeOrder(String order, String sql) throws Exception {
		// CASE_TYPE_CD CM-NC and BOOKNO B001 match the case type and the route characteristic
		// seeded in ORDERS, TENDERTYPEDESCR CASH matches a tender type inserted before all tests,
		// and BYUSER_TLBL names the seeded SYSUSER.
		return run("com.norritec.cm.domain.newConnection.CmOrderCompletionCaseCreation", "action=read", "ENRL_ID=" + order, "CASE_TYPE_CD=CM-NC", "BOOKNO=B001",
				"CUSTTYPE=U", "ROUTESEQ=10", "BPCEIL=N", "EDEXMFLG=N", "METER_VOLT_VAL=230", "SBMCUST=N", "SBMEXTRT=N", "TAX_CERT=N", "TFRCODE1=T1",
				"SUPPLYTYPE=11", "VOLTAGELEVEL=LT", "PER_IDENTIFIER=ID1", "ENCNOC=N", "RECEIVE_DT=2026-12-05", "EXT_REFERENCE_ID=CHQ1", "TOWN=MEERUT",
				"SECURITY_FEE=500", "TENDERTYPEDESCR=CASH", "DATE_PROCESSED=2026-12-05", "BYUSER_TLBL=SYSUSER", sql);
	}

	/**
	 * CmPaymentUpload through CMPAYUPLOAD: each staged tender of a known account gets its deposit and tender controls and a frozen
	 * payment (C, the staging rows synced); the one of an unknown account is E with the script's error.
	 */
	@Test
	void theUploadScriptPaysEachStagedTenderAndRefusesAnUnknownAccount() throws Exception {
		// TENDERS stages three tenders from source BANK1, one transmission each. T1 is 1200.50
		// cash and T2 is 800 by cheque 123456, both for the two seeded accounts. T3 is 300 cash
		// for 7499999999, which has no CI_ACCT row.
		execute(TENDERS);
		// Joins each upload row to its payment, tender control and tender with left joins, so the
		// refused row still appears with nulls. It inner-joins the staged tender by transmit id,
		// and all three rows come through that join.
		String out = run("com.norritec.cm.domain.creditCollection.CmPaymentUpload", "batchMode=RECONCILLIATION", "filterMode=TRANSMIT", "script=CMPAYUPLOAD",
				"transmitDttm=2026-12-05", "sql=select U.ACCT_ID, U.STATUS_FLG, P.PAY_AMT, P.PAY_STATUS_FLG, T.TENDER_TYPE_CD, T.CHECK_NBR, C.TNDR_SOURCE_CD,"
						+ " S.PAY_TND_STG_ST_FLG, U.MATCH_VAL, U.EXCP_MSG, U.ERROR_CODE from CM_PUPL_UPLOAD U left join CI_PAY P on P.PAY_ID = U.PAY_ID"
						+ " and P.PAY_EVENT_ID = U.PAY_EVENT_ID left join CI_TNDR_CTL C on C.TNDR_CTL_ID = U.TNDR_CTL_ID and C.DEP_CTL_ID = U.DEP_CTL_ID"
						+ " left join CI_PAY_TNDR T on T.PAY_EVENT_ID = U.PAY_EVENT_ID and T.TNDR_CTL_ID = C.TNDR_CTL_ID"
						+ " join CI_PAY_TNDR_ST S on S.EXT_TRANSMIT_ID = U.EXT_TRANSMIT_ID order by 1");
		// All three units commit, the unknown account included: its refusal is recorded on the
		// upload row (E, C-01) and its staging row stays at 10, while the two paid tenders move to
		// 30. CHECK_NBR shows a single space for the cash tender staged with null, and 1200.50
		// keeps its two decimals.
		assertTrue(out.startsWith("0\n") && out.contains("3 units processed, 3 committed, 0 in error\n") && out.endsWith(
				"ACCT_ID=7400000001 | STATUS_FLG=C | PAY_AMT=1200.50 | PAY_STATUS_FLG=50 | TENDER_TYPE_CD=CASH | CHECK_NBR=  | TNDR_SOURCE_CD=BANK1"
						+ " | PAY_TND_STG_ST_FLG=30 | MATCH_VAL=7400000001 | EXCP_MSG=null | ERROR_CODE=null\n"
						+ "ACCT_ID=7400000002 | STATUS_FLG=C | PAY_AMT=800 | PAY_STATUS_FLG=50 | TENDER_TYPE_CD=CHEK | CHECK_NBR=123456 | TNDR_SOURCE_CD=BANK1"
						+ " | PAY_TND_STG_ST_FLG=30 | MATCH_VAL=7400000002 | EXCP_MSG=null | ERROR_CODE=null\n"
						+ "ACCT_ID=7499999999 | STATUS_FLG=E | PAY_AMT=null | PAY_STATUS_FLG=null | TENDER_TYPE_CD=null | CHECK_NBR=null | TNDR_SOURCE_CD=null"
						+ " | PAY_TND_STG_ST_FLG=10 | MATCH_VAL=null | EXCP_MSG=Account 7499999999 not found | ERROR_CODE=C-01\n(3 rows)\n"), out);
	}

	/**
	 * Holds the rows of the order test, run in array order. Lookups come first: division, campaign
	 * and package, agreement and service point types, and characteristic types. Then come the
	 * enrolments with their addresses and field answers, and the configuration the completion
	 * reads: book route, rate mapping, option tables and cashier group. CI_ENRL_FLD rows line up
	 * with the campaign's CI_CAMP_FLD_TYPE by SEQ_NUM, so field 1 is the TOWN answer and field 2 a
	 * TOTLOAD of 3.
	 */
	private static final String[] ORDERS = {
			"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('SYSUSER', 'DIVISION', 1, 'PVVNL')",
			"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')",
			"insert into CI_CAMPAIGN (CAMPAIGN_CD) values ('NEWPVPORTAL')",
			"insert into CI_CAMP_PKG (CAMPAIGN_CD, PACKAGE_ID) values ('NEWPVPORTAL', 'PKG0000001')",
			"insert into CI_PKG_SA_TYPE (PACKAGE_ID, SA_TYPE_CD) values ('PKG0000001', 'PV-SD'), ('PKG0000001', 'PV-LT')",
			"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG, SP_REQ_SW) values ('PVVNL', 'PV-SD', 'M', 'CD', 'N'), ('PVVNL', 'PV-LT', 'E', ' ', 'N'), ('PVVNL', 'PV-MBLL', 'M', ' ', 'N'), ('PVVNL', 'PV-MLV1', 'E', ' ', 'Y')",
			"insert into CI_SA_TYPE_SPTY (CIS_DIVISION, SA_TYPE_CD, SP_TYPE_CD) values ('PVVNL', 'PV-MLV1', 'METLTU2')",
			"insert into CI_SS_OPT (CIS_DIVISION, SA_TYPE_CD, START_OPT_CD) values ('PVVNL', 'PV-MLV1', 'LMV1-11')",
			"insert into CI_SP_TYPE (SP_TYPE_CD) values ('METLTU2'), ('METLTU5'), ('METLTU25'), ('MET-LT50'), ('MET-HT')",
			"insert into CI_CUST_CL (CUST_CL_CD) values ('LMV1-DOM')",
			"insert into CI_PER (PER_ID) values ('6000000001')",
			"insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('MOBILE')",
			"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE, PHONE_TYPE_CD) values ('6000000001', 1, '9876543210', 'MOBILE')",
			"insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('6200000001', 'PVVNL')",
			"insert into CI_ENRL (ENRL_ID, PREM_ID, PER_ID, CIS_DIVISION, CUST_CL_CD, CAMPAIGN_CD, START_DT) values ('6100000001', '6200000001', '6000000001', 'PVVNL', 'LMV1-DOM', 'NEWPVPORTAL', DATE '2026-12-01')",
			"insert into CI_ENRL_ADDR (ENRL_ID, SEQ_NUM, POSTAL, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY, STATE) values ('6100000001', 1, '250001', 'H 12', 'SHANTI KUNJ', 'CIVIL LINES', 'X', 'X', 'UP')",
			"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-NC')",
			"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CM-NC', 'PENDING', 'INIT')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV'), ('BOOKNO', 'ADV'), ('CUSTYPE', 'ADV'), ('ROUTESEQ', 'ADV'), ('BPCEIL', 'ADV'), ('EDEXMFLG', 'ADV'), ('MTRVOLT', 'ADV'), ('SBMCUST', 'ADV'), ('SBMEXTRT', 'ADV'), ('TAXRATES', 'ADV'), ('TFRCODE1', 'ADV'), ('CMSTCD', 'ADV'), ('VOLTAGE', 'ADV'), ('APPNUM', 'ADV'), ('ENCL-ID', 'ADV'), ('ENCNOC', 'ADV'), ('SDOFICE', 'FKV'), ('TOWN1', 'DFV'), ('DIV', 'DFV'), ('TOWN', 'DFV'), ('TOTLOAD', 'ADV'), ('TYPCON', 'DFV'), ('PUROFSUP', 'DFV'), ('1PH/3PH', 'DFV'), ('MIGCUST', 'ADV'), ('ADMFLG', 'ADV'), ('TENDERCN', 'ADV'), ('DIVISION', 'DFV')",
			"insert into CI_SP (SP_ID, PREM_ID) values ('6300000001', '6200000009')",
			"insert into CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('6300000001', 'TOWN1', DATE '2020-01-01', 'MEERUT'), ('6300000001', 'DIV', DATE '2020-01-01', 'D1')",
			"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL_FK1) values ('6200000001', 'SDOFICE', DATE '2020-01-01', '6300000001')",
			"insert into CI_CAMP_FLD_TYPE (CAMPAIGN_CD, SEQ_NUM, CHAR_TYPE_CD) values ('NEWPVPORTAL', 1, 'TOWN'), ('NEWPVPORTAL', 2, 'TOTLOAD'), ('NEWPVPORTAL', 3, 'TYPCON'), ('NEWPVPORTAL', 4, 'PUROFSUP'), ('NEWPVPORTAL', 5, '1PH/3PH')",
			"insert into CI_ENRL_FLD (ENRL_ID, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('6100000001', 1, 'MEERUT', null), ('6100000001', 2, null, '3'), ('6100000001', 3, 'PERM', null), ('6100000001', 4, 'DOM', null), ('6100000001', 5, '1PH', null)",
			"insert into CI_BILL_CYC (BILL_CYC_CD) values ('PVMH')",
			"insert into CI_MR_CYC (MR_CYC_CD) values ('PVMH')",
			"insert into CI_MR_RTE (MR_CYC_CD, MR_RTE_CD) values ('PVMH', 'R01')",
			"insert into CI_MR_RTE_CHAR (MR_CYC_CD, MR_RTE_CD, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('PVMH', 'R01', 'BOOKNO', 1, 'B001')",
			"insert into CI_WFM (WFM_NAME) values ('RATEMAPPING')",
			"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('RATEMAPPING', '11', 1, 'LMV1RS')",
			"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD) values ('OLDDEP')",
			"insert into CI_WFM (WFM_NAME, EXT_SYS_TYP_FLG) values ('CM-UPCL', 'UPCL'), ('CM-HR', 'HR')",
			"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('CM-UPCL', 'DEPC', 10, 'N'), ('CM-HR', 'DEPC', 10, 'N'), ('CM-UPCL', 'PPPA', 10, 'Y'), ('CM-UPCL', 'PPPD', 10, '0'), ('CM-UPCL', 'PTOL', 10, '0')",
			"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SDO1', 'ADV')",
			"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('SYSUSER', 'SDO1', 2, 'PVVNL')",
			"insert into SC_USER_GROUP (USR_GRP_ID) values ('CASHIER')",
			"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID, EXPIRATION_DT) values ('CASHIER', 'SYSUSER', DATE '2099-12-31')",
			"insert into CI_PER (PER_ID) values ('6000000002')",
			"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE, PHONE_TYPE_CD) values ('6000000002', 1, '9876543211', 'MOBILE')",
			"insert into CI_ENRL (ENRL_ID, PREM_ID, PER_ID, CIS_DIVISION, CUST_CL_CD, CAMPAIGN_CD, START_DT) values ('6100000002', '6200000001', '6000000002', 'PVVNL', 'LMV1-DOM', 'NEWPVPORTAL', DATE '2026-12-01')",
			"insert into CI_ENRL_ADDR (ENRL_ID, SEQ_NUM, POSTAL, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY, STATE) values ('6100000002', 1, '250001', 'H 14', 'SHANTI KUNJ', 'CIVIL LINES', 'X', 'X', 'UP')",
			"insert into CI_ENRL_FLD (ENRL_ID, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('6100000002', 1, 'AGRA', null), ('6100000002', 2, null, '3'), ('6100000002', 3, 'PERM', null), ('6100000002', 4, 'DOM', null), ('6100000002', 5, '1PH', null)" };

	/**
	 * Holds the rows of the upload test: deposit, tender-control and tender staging rows of source
	 * BANK1, one transmission per tender and all at status 10, plus an active LT-DOM agreement for
	 * each known account.
	 */
	private static final String[] TENDERS = {
			"insert into CI_CUST_CL (CUST_CL_CD) values ('LMV1')",
			"insert into CI_TNDR_SRCE (TNDR_SOURCE_CD, EXT_SOURCE_ID) values ('BANKSRC', 'BANK1')",
			"insert into CI_ACCT (ACCT_ID, CUST_CL_CD, CIS_DIVISION, CURRENCY_CD) values ('7400000001', 'LMV1', 'NORTH', 'INR'), ('7400000002', 'LMV1', 'NORTH', 'INR')",
			"insert into CI_DEP_CTL_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, DEP_CTL_STG_ST_FLG, CURRENCY_CD, TRANSMIT_DTTM) values ('BANK1', 'T1', '10', 'INR', TIMESTAMP '2026-12-05 09:00:00'), ('BANK1', 'T2', '10', 'INR', TIMESTAMP '2026-12-05 09:00:00'), ('BANK1', 'T3', '10', 'INR', TIMESTAMP '2026-12-05 09:00:00')",
			"insert into CI_TNDR_CTL_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, TND_CTL_STG_ST_FLG) values ('BANK1', 'T1', 'B1', '10'), ('BANK1', 'T2', 'B1', '10'), ('BANK1', 'T3', 'B1', '10')",
			"insert into CI_PAY_TNDR_ST (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, ACCOUNTING_DT, CHECK_NBR, CUST_ID, PAY_TND_STG_ST_FLG, TENDER_AMT, TENDER_TYPE_CD, NAME1) values ('BANK1', 'T1', 'B1', 'REF1', DATE '2026-12-05', null, '7400000001', '10', 1200.50, 'CASH', 'RAM KUMAR'), ('BANK1', 'T2', 'B1', 'REF2', DATE '2026-12-05', '123456', '7400000002', '10', 800, 'CHEK', 'SITA DEVI'), ('BANK1', 'T3', 'B1', 'REF3', DATE '2026-12-05', null, '7499999999', '10', 300, 'CASH', 'NO ONE')",
			"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LT-DOM', 'E')",
			"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ('7410000001', '7400000001', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01', 'INR'), ('7410000002', '7400000002', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01', 'INR')" };
}
