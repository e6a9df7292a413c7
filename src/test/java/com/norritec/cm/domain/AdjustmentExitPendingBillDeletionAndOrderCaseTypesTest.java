/*
 * Drives three groups of host implementations through BatchModeTest.run, each named by class with
 * key=value arguments, after BatchModeTest.execute has inserted the rows they read. run returns
 * the printed output as a string. That output starts with a status line, 0 or 1. After it comes
 * either an error line with the message number or the rows returned by the sql argument's query.
 * The database URL is set once before the shared SC_USER row goes in, and the orders test also
 * pins the system date-time and clears it in a finally block.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The adjustment exit check on an account that lacks an adjustment type, the pending bill deletion for an account
 * without a pending bill, and the new connection case creation for an order without a known connection service,
 * through the runner.
 */
class AdjustmentExitPendingBillDeletionAndOrderCaseTypesTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:adjustmentExitPendingBillDeletionAndOrderCaseTypesTest");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')");
	}

	/** The account has an NCFEE adjustment but none of SECDEP: leaving the status is refused; with NCFEE alone it passes. */
	@Test
	void theExitIsRefusedWhenTheAccountLacksAnAdjustmentType() throws Exception {
		// Agreement 2100000001 of account 1100000001 carries one NCFEE adjustment and no SECDEP
		// one. The case points to the account and to premise 5100000001, which the agreement also
		// reaches through its service point.
		execute("insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('NCFEE'), ('SECDEP')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('DV', 'LMV1', 'E')",
				"insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('5100000001', 'DV')", "insert into CI_ACCT (ACCT_ID) values ('1100000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('2100000001', '1100000001', 'DV', 'LMV1', '20')",
				"insert into CI_SP (SP_ID, PREM_ID) values ('7100000001', '5100000001')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('8100000001', '2100000001', '7100000001')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, CASE_COND_FLG, ACCT_ID, PREM_ID) values ('6100000001', 'NC', 'PENDING', 'OPEN',"
						+ " '1100000001', '5100000001')",
				"insert into CI_ADJ (ADJ_ID, SA_ID, ADJ_TYPE_CD, ADJ_STATUS_FLG, ADJ_AMT) values ('910000000001', '2100000001', 'NCFEE', '50', 100)");
		String exit = "com.norritec.cm.domain.adjustments.CmValidAdjustmentExit_Impl";
		// p0 and p1 list the required adjustment types. SECDEP is missing, so the run prints
		// status 1 and message 90000-90369 with the account id as its text.
		assertEquals("1\nerror: Message 90000-90369 [1100000001]\n", run(exit, "setCase=6100000001", "p0=NCFEE", "p1=SECDEP"));
		// With NCFEE alone every listed type is present, giving status 0 and no further output.
		assertEquals("0\n", run(exit, "setCase=6100000001", "p0=NCFEE"));
	}

	/** An account whose only bill is complete: nothing is deleted and the read ends quietly. */
	@Test
	void anAccountWithoutAPendingBillKeepsItsBills() throws Exception {
		// Bill status 'C', with an OFFCYC_BGEN_ID of a single space.
		execute("insert into CI_ACCT (ACCT_ID) values ('1200000001')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, OFFCYC_BGEN_ID) values ('320000000001', '1200000001', 'C', ' ')");
		// The sql query runs after the service and still finds the bill as one row, showing it was
		// not deleted.
		assertEquals("0\nBILL_ID=320000000001 | BILL_STAT_FLG=C\n(1 row)\n", run("com.norritec.cm.domain.admin.appsupport.CmDeletePendingBill",
				"action=read", "ACCT_ID=1200000001", "sql=select BILL_ID, BILL_STAT_FLG from CI_BILL where ACCT_ID = '1200000001'"));
	}

	/**
	 * An order without the connection-service field (44), and one whose value names no configured case type, are
	 * refused with the no connection type message by each order completion that creates the new connection case.
	 */
	@Test
	void anOrderWithoutAKnownConnectionServiceIsRefused() throws Exception {
		// Campaign NEWCON-X defines field 10 as CONTYPE and field 44 as TYPCONSR. Order 4300000001
		// fills only field 10. Order 4300000002 also fills field 44, with DV_NC_UNKNOWN, which is
		// not among the inserted case types. Both orders start on 2026-12-15.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('WSSFLAG', 'ADV'), ('TYPCONSR', 'DFV'), ('CONTYPE', 'DFV'),"
				+ " ('TOTLOAD', 'ADV'), ('TYPPLACE', 'ADV'), ('TYPPHASE', 'ADV'), ('PURSUPP', 'ADV'), ('LOADUNIT', 'ADV'), ('STCODE', 'ADV'),"
				+ " ('NEARSUB', 'ADV'), ('CAPACITY', 'ADV'), ('STARTPRD', 'ADV'), ('RATIO', 'ADV')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('DV_NC_PERM'), ('DV_NC_TEMP'), ('DV_NC_TKPERM'), ('DV_NC_TKTEMP'), ('DV_NC_CAMP'),"
						+ " ('DV_OLD_CASE'), ('DV_NC_NEW')",
				"insert into CI_CAMPAIGN (CAMPAIGN_CD) values ('NEWCON-X')",
				"insert into CI_CAMP_FLD_TYPE (CAMPAIGN_CD, SEQ_NUM, CHAR_TYPE_CD) values ('NEWCON-X', 10, 'CONTYPE'), ('NEWCON-X', 44, 'TYPCONSR')",
				"insert into CI_ACCT (ACCT_ID) values ('1300000001')", "insert into CI_PER (PER_ID) values ('3300000001')",
				"insert into CI_PREM (PREM_ID) values ('5300000001')",
				"insert into CI_ENRL (ENRL_ID, ACCT_ID, CAMPAIGN_CD, PER_ID, PREM_ID, START_DT) values ('4300000001', '1300000001', 'NEWCON-X',"
						+ " '3300000001', '5300000001', DATE '2026-12-15'), ('4300000002', '1300000001', 'NEWCON-X', '3300000001', '5300000001',"
						+ " DATE '2026-12-15')",
				"insert into CI_ENRL_FLD (ENRL_ID, SEQ_NUM, CHAR_VAL) values ('4300000001', 10, 'DOMESTIC'), ('4300000002', 10, 'DOMESTIC'),"
						+ " ('4300000002', 44, 'DV_NC_UNKNOWN')");
		// Pins the current date-time seen by the runs to the orders' start date, 2026-12-15 at
		// 10:00.
		System.setProperty("host.system.datetime", "2026-12-15-10.00.00");
		try {
			// Each order goes through all three implementations, and the order id serves as the
			// assertion message.
			for (String order : new String[] { "4300000001", "4300000002" }) {
				// Here TYPCONSR is p11 and CONTYPE is p21; the expected error line carries no
				// bracketed text.
				assertEquals("1\nerror: Message 90000-90550\n", run("com.norritec.cm.domain.admin.campaign.CM_NCCreateCase_Impl",
						"setOrder=" + order, "p0=DV_NC_PERM", "p1=DV_NC_TEMP", "p2=DV_NC_TKPERM", "p3=DV_NC_TKTEMP", "p4=DV_NC_CAMP",
						"p5=DV_OLD_CASE", "p6=TOTLOAD", "p7=TYPPLACE", "p8=TYPPHASE", "p9=PURSUPP", "p10=LOADUNIT", "p11=TYPCONSR",
						"p12=STCODE", "p13=NEARSUB", "p14=CAPACITY", "p15=STARTPRD", "p16=RATIO", "p21=CONTYPE"), order);
				// Same case types and characteristic parameters, with DV_NC_NEW as p19 in place of
				// CONTYPE.
				assertEquals("1\nerror: Message 90000-90550\n", run("com.norritec.cm.domain.newConnection.CM_CreateCase_NC_Impl",
						"setOrder=" + order, "p0=DV_NC_PERM", "p1=DV_NC_TEMP", "p2=DV_NC_TKPERM", "p3=DV_NC_TKTEMP", "p4=DV_NC_CAMP",
						"p5=DV_OLD_CASE", "p6=TOTLOAD", "p7=TYPPLACE", "p8=TYPPHASE", "p9=PURSUPP", "p10=LOADUNIT", "p11=TYPCONSR",
						"p12=STCODE", "p13=NEARSUB", "p14=CAPACITY", "p15=STARTPRD", "p16=RATIO", "p19=DV_NC_NEW"), order);
				// The numbering shifts here: only DV_NC_TEMP as p0, TYPCONSR as p6 and CONTYPE as
				// p16.
				assertEquals("1\nerror: Message 90000-90550\n", run("com.norritec.cm.domain.admin.campaign.Cm_OldCreateCase_Impl",
						"setOrder=" + order, "p0=DV_NC_TEMP", "p1=TOTLOAD", "p2=TYPPLACE", "p3=TYPPHASE", "p4=PURSUPP", "p5=LOADUNIT",
						"p6=TYPCONSR", "p7=STCODE", "p8=NEARSUB", "p9=CAPACITY", "p10=STARTPRD", "p11=RATIO", "p16=CONTYPE"), order);
			}
		} finally {
			// Cleared even when an assertion fails, so later runs see no pinned date-time.
			System.clearProperty("host.system.datetime");
		}
	}
}
