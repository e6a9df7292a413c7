/*
 * Checks four unrelated domain routines against an in-memory H2 database: dispatch group
 * assignment for field activities, refusal of a meter replacement case, date validation on SBM
 * machine uploads, and a service-number search. Each test inserts its own rows and calls run with
 * a class name and key=value arguments. It then checks the text that run returns. Setup rows stay
 * in the database for the whole class, so each test keeps to its own id prefix (60…, 10…, M-1,
 * 70…) to avoid clashing with the others.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A point without a field service control, a meter replacement case without its meter, an SBM machine ending before it starts, a person without an account. */
class DispatchGroupsMeterCasesSbmEndDatesAndPersonsWithoutAccountTest {

	/**
	 * Seeds the user and service type E once, because the later agreement type rows refer to E.
	 */
	@BeforeAll
	static void database() throws Exception {
		// The database is named after this class, which keeps its rows apart from those of other
		// test classes. The property is set before any insert.
		System.setProperty("host.db.url", "jdbc:h2:mem:dispatchGroupsMeterCasesSbmEndDatesAndPersonsWithoutAccountTest");
		rows("insert into SC_USER (USER_ID) values ('SYSUSER'); insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	/**
	 * Lets one string carry several statements, so no literal in it may contain a semicolon.
	 */
	private static void rows(String statements) throws Exception {
		execute(statements.split(";"));
	}

	/** The second point has no field service control: its activity gets no dispatch group, not the first point's. */
	@Test
	void aPointWithoutAControlDoesNotTakeThePreviousPointsDispatchGroup() throws Exception {
		// Point 6200000001 has an operating area row for class MR in AREA1, and the control
		// E-MTR/AREA1/CM-CHKRD maps that to DG1. Point 6200000002 has no operating area row, so no
		// control matches it.
		rows("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('6000000001', 'PVVNL');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('PVVNL', 'PV-DOM', 'E', ' ');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('6100000001', '6000000001', 'PVVNL', 'PV-DOM', '20');"
				+ "insert into CI_SP_TYPE (SP_TYPE_CD, SP_SUBTYPE_FLG) values ('E-MTR', 'M');"
				+ "insert into CI_SP (SP_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('6200000001', 'E-MTR', 'R'), ('6200000002', 'E-MTR', 'R');"
				+ "insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('6300000001', '6100000001', '6200000001'), ('6300000002', '6100000001', '6200000002');"
				+ "insert into CI_FS_CL (FS_CL_CD) values ('MR'); insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('CM-CHKRD', 'MR');"
				+ "insert into CI_OP_AREA (OP_AREA_CD) values ('AREA1'); insert into CI_DISP_GRP (DISP_GRP_CD) values ('DG1');"
				+ "insert into CI_FS_CNTL (SP_TYPE_CD, OP_AREA_CD, FA_TYPE_CD, DISP_GRP_CD) values ('E-MTR', 'AREA1', 'CM-CHKRD', 'DG1');"
				+ "insert into CI_SP_OP_AREA (SP_ID, FS_CL_CD, OP_AREA_CD) values ('6200000001', 'MR', 'AREA1');"
				+ "insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('CM-FA'); insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-MR');"
				+ "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM-MR', 'OPEN');"
				+ "insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('6400000001', '6000000001', 'CM-MR', 'OPEN')");
		// The sql argument lists the created field activities by point, ordered by SP_ID.
		String out = run("com.norritec.cm.domain.meterReads.CmFaCreateEnter_Impl", "p0=MR", "p1=3", "p2=CM-CHKRD", "p3=CM-FA", "setCase=6400000001",
				"sql=select SP_ID, DISP_GRP_CD from CI_FA where SP_ID like '62%' order by SP_ID");
		// The check is anchored at the end of the output and covers both rows. If the second
		// point's DG1 carried over from the first, the null would not match.
		assertTrue(out.endsWith("SP_ID=6200000001 | DISP_GRP_CD=DG1\nSP_ID=6200000002 | DISP_GRP_CD=null\n(2 rows)\n"), out);
	}

	/** Without the meter id no meter replacement case is made. */
	@Test
	void noMeterReplacementCaseWithoutTheMeter() throws Exception {
		// Sets up an account with a main customer, an agreement with a premise, and case type
		// UPMTRREP with an INIT and a FINL status. Only the meter is left out.
		rows("insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1000000002', 'UPDV'); insert into CI_PER (PER_ID) values ('3000000002');"
				+ "insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('3000000002', '1000000002', 'Y');"
				+ "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('UPDV', 'LT-DOM', 'E');"
				+ "insert into CI_SA (SA_ID, ACCT_ID, SA_STATUS_FLG, SA_TYPE_CD, CIS_DIVISION, CHAR_PREM_ID) values ('2000000002', '1000000002', '20', 'LT-DOM', 'UPDV', '4000000001');"
				+ "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('UPMTRREP');"
				+ "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('UPMTRREP', 'INITIATE_UI', 10, 'INIT'), ('UPMTRREP', 'CLOSED', 90, 'FINL')");
		// Gives the account and FA_ID but no meter id, then counts the account's cases.
		String out = run("com.norritec.cm.domain.meterReplacement.CmMeterRepPostCaseService", "action=read", "ACCT_ID=1000000002", "FA_ID=F1",
				"sql=select count(*) N from CI_CASE where ACCT_ID = '1000000002'");
		// The run does not set the error switch and no case row is written, so the refusal is
		// silent.
		assertTrue(out.endsWith("IN_ERROR_SW=false\nN=0\n(1 row)\n"), out);
	}

	/** A new SBM machine record whose end date falls before its start date is refused. */
	@Test
	void anSbmMachineRecordEndingBeforeItStartsIsRefused() throws Exception {
		// An existing row for M-1 runs from 2024-04-01 to 2026-06-30, and the final count is
		// measured against it.
		rows("insert into CM_SBM_MACHINE (DISCOM, MACHINE_ID, EFF_END_DT, EFF_STRT_DT, TOWN) values ('PVVNL', 'M-1', DATE '2026-06-30', DATE '2024-04-01', 'Agra')");
		// The new start is 2099-06-01 and the new end is 2099-01-31, four months before the start.
		String out = run("com.norritec.cm.domain.machine.sbmMachine.CmInsertSbmMachineDetail", "action=change", "list.SBM_MACHINE_UPLOAD_LIST.0.DISCOM=PVVNL",
				"list.SBM_MACHINE_UPLOAD_LIST.0.MACHINE_ID=M-1", "list.SBM_MACHINE_UPLOAD_LIST.0.EFF_STRT_DT=2099-06-01",
				"list.SBM_MACHINE_UPLOAD_LIST.0.EFF_END_DT=2099-01-31");
		assertTrue(out.contains("error: ") && out.contains("start effective date"), out);
		// A second run with only an sql argument shows that M-1 still has just its original row.
		assertTrue(run("sql=select count(*) N from CM_SBM_MACHINE where MACHINE_ID = 'M-1'").endsWith("N=1\n(1 row)\n"));
	}

	/** A person found by the service number who has no account is listed without one. */
	@Test
	void aPersonWithoutAnAccountIsListedByServiceNumber() throws Exception {
		// The person has a primary name and a SERVNO id S-77 but no CI_ACCT_PER row.
		rows("insert into CI_PER (PER_ID) values ('7000000001');"
				+ "insert into CI_PER_NAME (PER_ID, SEQ_NUM, ENTITY_NAME, PRIM_NAME_SW, NAME_TYPE_FLG) values ('7000000001', 1, 'RAM LAL', 'Y', 'PRIM');"
				+ "insert into CI_PER_ID (PER_ID, ID_TYPE_CD, PER_ID_NBR) values ('7000000001', 'SERVNO', 'S-77')");
		String out = run("com.norritec.cm.domain.meterReads.CmServiceSearch", "action=read", "CM_SERVICE_NBR_LBL=S-77");
		// A leading 0, where the failing runs in the other tests lead with 1. The list's first
		// entry carries the person's name with a null ACCT_ID.
		assertTrue(out.startsWith("0\n") && out.contains("list.SERVICE_LST.0.ACCT_ID=null\n") && out.contains("list.SERVICE_LST.0.ENTITY_NAME=RAM LAL\n"), out);
	}
}
