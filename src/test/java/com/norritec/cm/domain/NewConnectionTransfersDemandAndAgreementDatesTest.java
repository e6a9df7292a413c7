/*
 * Runs four new connection case algorithms through the batch runner against an in-memory H2
 * database, and checks the rows they write with an sql query passed in the same run. The class
 * setup creates the division, the ELMS, PEL1 and TEMPEXT agreement types and the NC case type, and
 * marks only ELMS as master through its MASTERSA characteristic. Each test inserts its own rows
 * and names its case with setCase. All tests share one database, so each uses its own id prefix
 * (774, 772, 771, 773) to keep its rows out of the other tests' queries. The fixed system date of
 * 14 December 2026 decides which dated rows count as current.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * What the new connection case algorithms write: the balances moved from old agreements, the extension demand charge, the start
 * dates of the account's agreements and the LT/HT characteristic, each algorithm run through the runner on its rows.
 */
class NewConnectionTransfersDemandAndAgreementDatesTest {

	/**
	 * Column order shared by every agreement insert below: id, account, division, type, status,
	 * start date, currency; tests append only the value tuples.
	 */
	private static final String SA = "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT, CURRENCY_CD) values ";
	/**
	 * Transaction prefix; the transfer test gives each row the same CUR_AMT and TOT_AMT, FREEZE_SW
	 * Y and no bill.
	 */
	private static final String FT = "insert into CI_FT (FT_ID, SA_ID, BILL_ID, PARENT_ID, FT_TYPE_FLG, CUR_AMT, TOT_AMT, FREEZE_SW, CURRENCY_CD) values ";
	/**
	 * Case prefix; only the meter read test sets PREM_ID.
	 */
	private static final String CASE = "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID) values ";

	/**
	 * Sets the database URL and the fixed clock before the reference inserts, so those rows land
	 * in this class's own in-memory database.
	 */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:newConnectionTransfersDemandAndAgreementDatesTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// Only ELMS gets MASTERSA = Y; PEL1 and TEMPEXT have no such row, and that difference is
		// what makes an agreement a master in these tests.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MASTERSA', 'DFV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('NORTH', 'ELMS', 'E'), ('NORTH', 'PEL1', 'E'), ('NORTH', 'TEMPEXT', 'E')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('NORTH', 'ELMS', 'MASTERSA', 1, 'Y')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NC')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('NC', 'OPEN')");
	}

	/**
	 * Clears the fixed clock so it does not carry over to other test classes in the same JVM; each
	 * class shown sets its own database URL.
	 */
	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/**
	 * Two canceled old master agreements (10 and 20) and a P-type agreement owing 150 in two transactions (100 and 50): its 150 moves to
	 * the active master once, not 50 per transaction for each old master, and each old master's balance moves once.
	 */
	@Test
	void transferMovesEachBalanceOnce() throws Exception {
		// Agreement 7740000011 (status 20) is the active master; 7740000012 and 7740000013 (status
		// 70) are the old masters owing 10 and 20; PEL1 agreement 7740000014 owes 100 + 50 = 150.
		execute("insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('XFER')", "insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('7740000001', 'NORTH', 'INR')",
				SA + "('7740000011', '7740000001', 'NORTH', 'ELMS', '20', DATE '2026-12-01', 'INR'), ('7740000012', '7740000001', 'NORTH', 'ELMS', '70', DATE '2026-06-01', 'INR'),"
						+ " ('7740000013', '7740000001', 'NORTH', 'ELMS', '70', DATE '2026-01-01', 'INR'), ('7740000014', '7740000001', 'NORTH', 'PEL1', '20', DATE '2026-01-01', 'INR')",
				FT + "('774000000021', '7740000014', NULL, 'X', 'AD', 100, 100, 'Y', 'INR'), ('774000000022', '7740000014', NULL, 'X', 'AD', 50, 50, 'Y', 'INR'),"
						+ " ('774000000023', '7740000012', NULL, 'X', 'AD', 10, 10, 'Y', 'INR'), ('774000000024', '7740000013', NULL, 'X', 'AD', 20, 20, 'Y', 'INR')",
				CASE + "('7740000031', 'NC', 'OPEN', '7740000001', NULL)");
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmTransAmntOldSAtoNewSA_Impl", "setCase=7740000031",
				"sql=select SA_ID, count(*) N, sum(ADJ_AMT) AMT from CI_ADJ where ADJ_TYPE_CD = 'XFER' group by SA_ID order by 1");
		// The active master gets three transfers, 10 + 20 + 150 = 180, and each source gets
		// exactly one negative adjustment; a count above 1 on any row would mean a balance was
		// moved twice.
		assertTrue(out.endsWith("SA_ID=7740000011 | N=3 | AMT=180\nSA_ID=7740000012 | N=1 | AMT=-10\nSA_ID=7740000013 | N=1 | AMT=-20\n"
				+ "SA_ID=7740000014 | N=1 | AMT=-150\n(4 rows)\n"), out);
	}

	/** A sanctioned load of 55 kW is 61.1 kVA, so three months' extension demand is for 62 kVA (12400), not 61. */
	@Test
	void extensionDemandRoundsTheKvaOfAWholeKwLoadUp() throws Exception {
		// The 55 sits on the master agreement's contract term for billing factor KW, and the case
		// gives KW as its LOADUNIT and THREE for EXT3.
		execute("insert into CI_CUST_CL (CUST_CL_CD) values ('LT')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('LOADUNIT', 'ADV'), ('EXT3', 'ADV'), ('EXT6', 'ADV'), ('EXTM3', 'ADV')",
				"insert into CI_BF (BF_CD) values ('KW')", "insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('EXTDEM')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CUST_CL_CD, CURRENCY_CD) values ('7720000001', 'NORTH', 'LT', 'INR')",
				SA + "('7720000011', '7720000001', 'NORTH', 'ELMS', '20', DATE '2026-11-01', 'INR'), ('7720000012', '7720000001', 'NORTH', 'TEMPEXT', '20', DATE '2026-11-01', 'INR')",
				"insert into CI_SA_CONTERM (SA_ID, BF_CD, CONTERM_TYPE_FLG, TOU_GRP_CD, START_DT, VAL) values ('7720000011', 'KW', 'V', ' ', DATE '2026-11-01', 55)",
				CASE + "('7720000031', 'NC', 'OPEN', '7720000001', NULL)",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7720000031', 'LOADUNIT', 1, 'KW'), ('7720000031', 'EXT3', 1, 'THREE')");
		// The adjustment is expected on TEMPEXT agreement 7720000012 with type EXTDEM, the values
		// of p0 and p1; of the types in p2 to p4, only EXT3 is on this case.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.NewConnectionAdjustmentForExtDemand_Impl", "p0=TEMPEXT", "p1=EXTDEM", "p2=EXTM3",
				"p3=EXT6", "p4=EXT3", "setCase=7720000031", "sql=select SA_ID, ADJ_AMT from CI_ADJ where ADJ_TYPE_CD = 'EXTDEM'");
		// 12400 is 62 × 200; a kVA truncated to 61 would give 12200 at the same rate.
		assertTrue(out.endsWith("SA_ID=7720000012 | ADJ_AMT=12400.00\n(1 row)\n"), out);
	}

	/** The start meter read of 5 December moves the rate schedule history of both of the account's agreements, not only the master's. */
	@Test
	void meterReadDateMovesTheRateSchedulesOfEveryAgreement() throws Exception {
		// Only the master agreement 7710000011 is linked to the service point, whose start read is
		// dated 5 December; PEL1 agreement 7710000012 has no such link, yet its rate history from
		// 1 November must move as well.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7710000001', 'NORTH')", "insert into CI_PREM (PREM_ID) values ('7710000002')",
				"insert into CI_SP (SP_ID, PREM_ID) values ('7710000003', '7710000002')",
				SA + "('7710000011', '7710000001', 'NORTH', 'ELMS', '20', DATE '2026-11-01', 'INR'), ('7710000012', '7710000001', 'NORTH', 'PEL1', '20', DATE '2026-11-01', 'INR')",
				"insert into CI_MR (MR_ID, READ_DTTM) values ('771000000020', TIMESTAMP '2026-12-05 10:00:00')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, START_MR_ID, START_DTTM, USE_PCT, USAGE_FLG) values"
						+ " ('7710000021', '7710000011', '7710000003', '771000000020', TIMESTAMP '2026-11-01 00:00:00', 100, '+')",
				"insert into CI_SA_RS_HIST (SA_ID, EFFDT, RS_CD) values ('7710000011', DATE '2026-11-01', 'R1'), ('7710000012', DATE '2026-11-01', 'R2')",
				CASE + "('7710000031', 'NC', 'OPEN', '7710000001', '7710000002')");
		// p0 names the characteristic type that marks the master agreement type.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmUpdateSASPMeterReadDate_Impl", "p0=MASTERSA", "setCase=7710000031",
				"sql=select SA_ID, EFFDT from CI_SA_RS_HIST where SA_ID like '771%' order by 1");
		// Both histories now start on the read's day; the read's 10:00 time is not kept.
		assertTrue(out.endsWith("SA_ID=7710000011 | EFFDT=2026-12-05 00:00:00\nSA_ID=7710000012 | EFFDT=2026-12-05 00:00:00\n(2 rows)\n"), out);
	}

	/**
	 * The case already has its LT/HT characteristic (HT) when it enters the status again; the account's effective category is LT1 (HT1
	 * before June and again from next June), so the characteristic is changed to LT.
	 */
	@Test
	void ltHtCharacteristicIsSetAgainFromTheEffectiveCategory() throws Exception {
		// TCON rows take effect on 1 Jan 2026 (HT1), 1 Jun 2026 (LT1) and 1 Jun 2027 (HT1); on the
		// fixed 14 Dec 2026 the latest row on or before that date is LT1, so the future HT1 must
		// not count.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('TCON', 'DFV'), ('LTHT', 'ADV'), ('NETMTR', 'ADV'), ('CATAPP', 'ADV')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('7730000001', 'NORTH')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7730000001', 'TCON', DATE '2026-01-01', 'HT1'),"
						+ " ('7730000001', 'TCON', DATE '2026-06-01', 'LT1'), ('7730000001', 'TCON', DATE '2027-06-01', 'HT1')",
				CASE + "('7730000031', 'NC', 'OPEN', '7730000001', NULL)",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('7730000031', 'LTHT', 1, 'HT')");
		// p1 and p2 list the LT and HT categories; LT1 is in p1, which gives LT.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmNewConnLTHTCharUpdate_Impl", "p0=LTHT", "p1=LT1,LT2", "p2=HT1,HT2", "p3=N",
				"p4=CATAPP", "p5=NETMTR", "setCase=7730000031", "sql=select SEQ_NUM, ADHOC_CHAR_VAL from CI_CASE_CHAR where CASE_ID = '7730000031'");
		// A single row with SEQ_NUM 1 shows that the existing HT value was replaced and no second
		// LTHT row was added.
		assertTrue(out.endsWith("SEQ_NUM=1 | ADHOC_CHAR_VAL=LT\n(1 row)\n"), out);
	}
}
