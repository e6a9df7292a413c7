/*
 * Tests custom severance, SA start, stop-case and load-enhancement classes through the
 * BatchModeTest runner against one in-memory H2 database seeded in database(). The load-unit tests
 * share spTypeOfNewConnection. For each call it upserts the reference rows the SA start algorithm
 * reads, inserts a fresh premise, account, enrollment and case under an id prefix built from n,
 * and runs the algorithm with 48 parameters. It then returns the single service-point type row the
 * algorithm created. Each call adds new rows to the same database, so callers pass distinct n
 * values to keep ids from colliding.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The debt class's severance cancellation keeps to the agreements of its class, the SA start algorithms convert HP and KVA
 * loads to kW as the other load conversions do, and a stop case or a load enhancement whose account lacks the agreement it
 * needs is refused with the agreement's message.
 */
class SeveranceScopeLoadUnitsAndMissingAgreementsTest {

	/**
	 * Each entry is "class division" and is split on the space in spTypeOfNewConnection. Two
	 * classes share division PUVNL; the other three each run in their own division.
	 */
	private static final String[] SA_START_ALGORITHMS = { "CMServiceAgreePU_Impl PUVNL", "CMServiceAgree_Impl PUVNL",
			"CMServiceAgreePV_Impl PVVNL", "CMServiceAgreeMV_Impl MVVNL", "CMServiceAgreeDV_Impl DVVNL" };

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:severanceScopeLoadUnitsAndMissingAgreementsTest");
		// Reference rows shared by all tests: NORTH for the account tests and four more divisions
		// for the SA start algorithms. It also seeds service types E, W and M and the
		// characteristic types named in the later rows and parameters.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH'), ('PUVNL'), ('PVVNL'), ('MVVNL'), ('DVVNL')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E'), ('W'), ('M')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MTRED', 'DFV'), ('LDUNIT', 'DFV'), ('TOTLOAD', 'ADV'),"
						+ " ('AUGMENT', 'DFV'), ('STCODE', 'DFV'), ('LOCTYPE', 'DFV'), ('STDOM', 'ADV'), ('UPDDTTM', 'ADV'), ('CMSTCD', 'DFV'),"
						+ " ('PUROFSUP', 'DFV'), ('CONST', 'DFV'), ('1PH/3PH', 'DFV'), ('CM_STATE', 'DFV'), ('NPLM>60', 'ADV'), ('NPLM<=60', 'ADV')");
	}

	/** The total of the ELEC agreement (50) is within the threshold (100): only its process is cancelled, not the MISC one's. */
	@Test
	void onlyTheProcessesOfTheDebtClassAreCancelled() throws Exception {
		// Account 7300000001 has an ELEC agreement with a frozen adjustment FT of 50 and a MISC
		// agreement with one of 5000. Each agreement has a severance process in status 10 on
		// template TMPL.
		execute("insert into CI_DEBT_CL (DEBT_CL_CD) values ('ELEC'), ('MISC')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, DEBT_CL_CD, SVC_TYPE_CD) values ('NORTH', 'LT-DOM', 'ELEC', 'E'),"
						+ " ('NORTH', 'LT-MISC', 'MISC', 'E')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7300000001', 'NORTH', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('7300000011', '7300000001', 'NORTH', 'LT-DOM', '20', DATE '2026-01-01', 'INR'),"
						+ " ('7300000012', '7300000001', 'NORTH', 'LT-MISC', '20', DATE '2026-01-01', 'INR')",
				"insert into CI_FT (FT_ID, SA_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD) values"
						+ " ('730000000051', '7300000011', 'X', 'AD', 50, 50, 'Y', 'INR'), ('730000000052', '7300000012', 'X', 'AD', 5000, 5000, 'Y', 'INR')",
				"insert into CI_SEV_TMPL (SEV_TMPL_CD, AUTO_CANCEL_SW) values ('TMPL', 'N')",
				"insert into CI_SEV_PROC (SEV_PROC_ID, SA_ID, SEV_PROC_TMPL_CD, SEV_PROC_STATUS_FLG, COMMENTS, CURRENCY_CD) values"
						+ " ('7300000021', '7300000011', 'TMPL', '10', 'Dues', 'INR'), ('7300000022', '7300000012', 'TMPL', '10', 'Dues', 'INR')");
		// p0 is the threshold of 100, and the account and debt class ELEC are set on the
		// algorithm. The query lists both processes' statuses afterwards.
		String out = run("com.norritec.cm.domain.creditCollection.severanceEvent.CmCancSevDep_Impl", "p0=100", "setAccount=7300000001",
				"setDebtClass=ELEC", "sql=select SEV_PROC_ID, SEV_PROC_STATUS_FLG from CI_SEV_PROC order by 1");
		// The ELEC process moves from 10 to 20, while the MISC process keeps 10.
		assertTrue(out.startsWith("0\n") && out.endsWith("SEV_PROC_ID=7300000021 | SEV_PROC_STATUS_FLG=20\n"
				+ "SEV_PROC_ID=7300000022 | SEV_PROC_STATUS_FLG=10\n(2 rows)\n"), out);
	}

	/** 5 HP (or BHP) unmetered is 3.73 kW at 0.746: each SA start algorithm gives it the type of loads up to 4 kW, not the pump type. */
	@Test
	void anHpLoadIsConvertedAtTheHorsepowerFactor() throws Exception {
		// n starts at 10 and grows by one per call, so this test uses prefixes 7410 to 7419, with
		// HP at even and BHP at odd n. These never overlap the 7430 to 7434 range of the KVA test.
		int n = 10;
		for (String algorithm : SA_START_ALGORITHMS) {
			// 5 × 0.746 = 3.73 kW is within 4 kW, hence UUP2. The algorithm string is the failure
			// message, naming the class that gave the wrong type.
			assertEquals("SP_TYPE_CD=UUP2", spTypeOfNewConnection(algorithm, n++, "HP"), algorithm);
			assertEquals("SP_TYPE_CD=UUP2", spTypeOfNewConnection(algorithm, n++, "BHP"), algorithm);
		}
	}

	/** 5 KVA unmetered is 4.5 kW at 0.9: each SA start algorithm gives it the pump type, above 4 kW. */
	@Test
	void aKvaLoadIsConvertedAtThePowerFactor() throws Exception {
		int n = 30;
		for (String algorithm : SA_START_ALGORITHMS) {
			// 5 × 0.9 = 4.5 kW lies above the 4 kW limit, so every algorithm must pick UPUMP
			// instead of UUP2.
			assertEquals("SP_TYPE_CD=UPUMP", spTypeOfNewConnection(algorithm, n++, "KVA"), algorithm);
		}
	}

	/** The account's electric agreement is stopped already and its other one is water: the case is refused, nothing is stopped. */
	@Test
	void aStopCaseWithoutAnActiveElectricAgreementIsRefused() throws Exception {
		// STOP-DOM is electric but its agreement is in status 70, and the active (20) agreement is
		// WATER. The account therefore has no active electric agreement for case 7500000031 to
		// stop.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'STOP-DOM', 'E'), ('NORTH', 'WATER', 'W')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7500000001', 'NORTH', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values"
						+ " ('7500000011', '7500000001', 'NORTH', 'STOP-DOM', '70', DATE '2026-01-01', 'INR'),"
						+ " ('7500000012', '7500000001', 'NORTH', 'WATER', '20', DATE '2026-01-01', 'INR')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('7500000031', 'STOPREQ', 'STOP', '7500000001')");
		// The whole output is compared: status 1 and the error line with utilitySA as its message
		// parameter. No query follows because none is asked for.
		assertEquals("1\nerror: Message 90000-90466 [utilitySA]\n",
				run("com.norritec.cm.domain.customerinfo.serviceAgreement.CmSaInitiateStopCase_Impl", "setCase=7500000031"));
	}

	/** A load enhancement of an account without a -DEP agreement, by the page and by the web service: both are refused. */
	@Test
	void aLoadEnhancementWithoutADepositAgreementIsRefused() throws Exception {
		// The account has an active LE-DOM electric agreement on a metered single-phase point,
		// plus an NC-AFEE agreement. No SA type seeded in this class ends in -DEP.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'LE-DOM', 'E'), ('NORTH', 'NC-AFEE', 'M')",
				"insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('7600000021', 'NORTH')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7600000021', 'LOCTYPE', DATE '2026-01-01', 'URBAN')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD, MAILING_PREM_ID) values ('7600000001', 'NORTH', 'INR', '7600000021')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7600000001', 'CONST', DATE '2026-01-01', 'GEN')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD, CHAR_PREM_ID) values"
						+ " ('7600000011', '7600000001', 'NORTH', 'LE-DOM', '20', DATE '2026-01-01', 'INR', '7600000021'),"
						+ " ('7600000012', '7600000001', 'NORTH', 'NC-AFEE', '20', DATE '2026-01-01', 'INR', NULL)",
				"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7600000011', 'CMSTCD', DATE '2026-01-01', '11'),"
						+ " ('7600000011', 'PUROFSUP', DATE '2026-01-01', 'LMV1')",
				"insert into CI_SP_TYPE (SP_TYPE_CD, SP_SUBTYPE_FLG) values ('MET', 'M')",
				"insert into CI_SP (SP_ID, PREM_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('7600000031', '7600000021', 'MET', 'R')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_DTTM) values ('7600000041', '7600000011', '7600000031', TIMESTAMP '2026-01-01 00:00:00')",
				"insert into CI_SP_CHAR (SP_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7600000031', '1PH/3PH', DATE '2026-01-01', '1-PH')",
				"insert into CI_WFM (WFM_NAME) values ('NC-PROCS-FEE'), ('SD_LMV1'), ('GSVC')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('NC-PROCS-FEE', 'PFC3', 1, '0'), ('SD_LMV1', 'SD03', 1, '300'),"
						+ " ('GSVC', 'GST', 1, 'CGST'), ('GSVC', 'GST', 2, 'SGST')",
				"insert into CI_BF (BF_CD) values ('CGST'), ('SGST')",
				"insert into CI_BF_VAL (BF_CD, EFFDT, VAL) values ('CGST', DATE '2026-01-01', 9), ('SGST', DATE '2026-01-01', 9)",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('PROCEF'), ('SLCCHA')");
		// The page's business service takes the account and the requested load in CHAR_FLD1, and
		// must fail with the same error line as the web service below.
		assertEquals("1\nerror: Message 90000-90579\n", run("com.norritec.cm.domain.wssLoadEnhancement.CmCaseInitiateForLoadEnhancement",
				"action=read", "ACCT_ID=7600000001", "CHAR_FLD1=4"));
		// the web service goes on only after a processing fee adjustment
		execute("update CI_WFM_OPT set WFM_OPT_VAL = '100' where WFM_NAME = 'NC-PROCS-FEE'");
		// The web service names its fields ACCOUNT_NBR and LOADUNIT. Even with the fee option
		// raised to 100, it ends with status 1 and the same error line.
		assertEquals("1\nerror: Message 90000-90579\n", run("com.norritec.cm.domain.wssLoadEnhancement.CmLoadEnhancementWs", "action=read",
				"ACCOUNT_NBR=7600000001", "LOADUNIT=4"));
	}

	/**
	 * Runs the SA start algorithm on a permanent domestic case of 5 units of the load unit, unmetered, and answers the type of the
	 * service point it made.
	 */
	private static String spTypeOfNewConnection(String algorithm, int n, String unit) throws Exception {
		// The class name comes before the space and the division after it, as laid out in
		// SA_START_ALGORITHMS.
		String className = algorithm.split(" ")[0];
		String division = algorithm.split(" ")[1];
		// For n = 12 the prefix is 741200000, so account, premise, case and enrollment become
		// 7412000001, ...2, ...3 and ...4.
		String id = "74" + n + "00000";
		// merge ... key upserts, so these shared rows are written again on every call without a
		// duplicate-key failure; only the id-based rows after them are plain inserts. The case
		// carries load 5 in TOTLOAD, the unit in LDUNIT, N in MTRED and URBAN in LOCTYPE.
		execute("merge into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) key (CIS_DIVISION, SA_TYPE_CD) values ('" + division + "', 'LMV-U', 'E')",
				"merge into CI_SS_OPT (CIS_DIVISION, SA_TYPE_CD, START_OPT_CD) key (CIS_DIVISION, SA_TYPE_CD, START_OPT_CD) values ('" + division
						+ "', 'LMV-U', 'DFLT')",
				"merge into CI_SP_TYPE (SP_TYPE_CD, SP_SUBTYPE_FLG) key (SP_TYPE_CD) values ('MUP2', 'M'), ('MUP5', 'M'), ('MUP25', 'M'),"
						+ " ('MUP50', 'M'), ('MAB50', 'M'), ('UPUBLIT', 'I'), ('UPUMP', 'I'), ('UUP2', 'I')",
				"merge into CI_CUST_CL (CUST_CL_CD) key (CUST_CL_CD) values ('LT-DOM')",
				"merge into CI_CAMPAIGN (CAMPAIGN_CD) key (CAMPAIGN_CD) values ('NC-CAMP')",
				"merge into CI_CAMP_FLD_TYPE (CAMPAIGN_CD, SEQ_NUM, CHAR_TYPE_CD) key (CAMPAIGN_CD, SEQ_NUM) values ('NC-CAMP', 1, 'STDOM')",
				"merge into CI_CASE_TYPE (CASE_TYPE_CD) key (CASE_TYPE_CD) values ('NEWCON')",
				"merge into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) key (CASE_TYPE_CD, CASE_STATUS_CD) values ('NEWCON', 'APPR'), ('NEWCON', 'SACR')",
				"insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('" + id + "2', '" + division + "')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD, CUST_CL_CD) values ('" + id + "1', '" + division + "', 'INR', 'LT-DOM')",
				"insert into CI_ENRL (ENRL_ID, ACCT_ID, CAMPAIGN_CD, CIS_DIVISION, PREM_ID, START_DT) values ('" + id + "4', '" + id + "1', 'NC-CAMP', '"
						+ division + "', '" + id + "2', DATE '2026-12-01')",
				"insert into CI_ENRL_FLD (ENRL_ID, SEQ_NUM, ADHOC_CHAR_VAL, CHAR_VAL) values ('" + id + "4', 1, '11', ' ')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID) values ('" + id + "3', 'NEWCON', 'APPR', '" + id + "1', '" + id
						+ "2')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values ('" + id + "3', 'MTRED', 1, 'N', ' '), ('" + id
						+ "3', 'LDUNIT', 1, '" + unit + "', ' '), ('" + id + "3', 'TOTLOAD', 1, ' ', '5'), ('" + id + "3', 'AUGMENT', 1, 'N', ' '), ('" + id
						+ "3', 'LOCTYPE', 1, 'URBAN', ' ')");
		// p1 is passed as Permant exactly as spelled, and p2 is the service type E.
		List<String> args = new ArrayList<>(List.of("com.norritec.cm.domain.customerinfo.serviceAgreement." + className, "p0=" + division,
				"p1=Permant", "p2=E"));
		// p3 to p31 are 29 parameters, all set to LMV-U, the only SA type seeded here. Whichever
		// of them the algorithm picks for the case resolves to that type.
		for (int i = 3; i <= 31; i++) {
			args.add("p" + i + "=LMV-U");
		}
		// p32 to p37 name the characteristic types; STCODE has no case row. p38 to p45 name the
		// eight SP types in their seeded order, and the next case status is SACR. The query reads
		// the type of the SP made on the new premise.
		args.addAll(List.of("p32=MTRED", "p33=LDUNIT", "p34=TOTLOAD", "p35=AUGMENT", "p36=STCODE", "p37=LOCTYPE", "p38=MUP2", "p39=MUP5",
				"p40=MUP25", "p41=MUP50", "p42=MAB50", "p43=UPUBLIT", "p44=UPUMP", "p45=UUP2", "p46=LMV-U", "p47=LMV-U", "setCase=" + id + "3",
				"setNextCaseStatus=CASE_TYPE_CD=NEWCON,CASE_STATUS_CD=SACR", "sql=select SP_TYPE_CD from CI_SP where PREM_ID = '" + id + "2'"));
		String out = run(args.toArray(new String[0]));
		// Exactly one SP must exist on the premise, so a second point made by the algorithm would
		// fail here.
		assertTrue(out.startsWith("0\n") && out.endsWith("(1 row)\n"), out);
		String[] lines = out.split("\n");
		// The last line is "(1 row)", so the line before it is the row itself, for example
		// SP_TYPE_CD=UUP2.
		return lines[lines.length - 2];
	}
}
