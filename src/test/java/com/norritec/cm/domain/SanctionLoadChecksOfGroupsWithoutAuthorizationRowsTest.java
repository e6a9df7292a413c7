package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The sanction-load checks of a field activity's change, its upload and its dispatch, for a user whose only group has no
 * authorization row for the checked application service and the activity's field service class: each is refused with the
 * authorization level error, as for a level below the load.
 */
class SanctionLoadChecksOfGroupsWithoutAuthorizationRowsTest {

	private static final String PAGE = "com.norritec.base.support.pagemaintenance.EntityPageMaintenance";

	/** Activity F1 of type INSP (class FS1) on a service point whose agreement has a sanctioned load of 10 kW. */
	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:sanctionLoadChecksOfGroupsWithoutAuthorizationRowsTest");
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into SC_USER_GROUP (USR_GRP_ID) values ('G1')",
				"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('G1', 'SYSUSER')",
				"insert into SC_APP_SERVICE (APP_SVC_ID) values ('CILOFACP'), ('CILOFSUP'), ('CILODFAP')",
				"insert into CI_FS_CL (FS_CL_CD) values ('FS1')", "insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('INSP', 'FS1')",
				"insert into CI_CONT_QTY_TYPE (CONT_QTY_TYPE_CD) values ('SANCKW')", "insert into CI_PREM (PREM_ID) values ('P1')",
				"insert into CI_SP (SP_ID, PREM_ID) values ('S1', 'P1')", "insert into CI_SA (SA_ID) values ('A1')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('X1', 'A1', 'S1')",
				"insert into CI_SA_CONT_QTY (SA_ID, CONT_QTY_TYPE_CD, EFFDT, CONT_QTY) values ('A1', 'SANCKW', DATE '2020-01-01', 10)",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID) values ('F1', 'INSP', 'S1')", "insert into CI_FA_STAGE_UP (FA_ID) values ('F1')");
	}

	/** CmFieldActivityMaintExt (service CILOFACP): the change is refused. */
	@Test
	void aFieldActivityChangeIsRefused() throws Exception {
		String out = run(PAGE, "entity=FieldActivity", "action=change", "FA_ID=F1", "PREM_ID=P1");
		assertTrue(out.startsWith("1\nerror: Message 90000-90382 [0]"), out);
	}

	/** CmFieldActivityUploadStagingMaintExt (service CILOFSUP): the upload's change is refused. */
	@Test
	void aFieldActivityUploadIsRefused() throws Exception {
		String out = run(PAGE, "entity=FieldActivityUpload", "page=CmFieldActivityUploadStagingMaintExt", "action=change", "FA_ID=F1");
		assertTrue(out.startsWith("1\nerror: Message 90000-90382 [0]"), out);
	}

	/** CmDispatchFieldActivitesMaintExt (service CILODFAP): the ticked activity's dispatch is refused. */
	@Test
	void aDispatchIsRefused() throws Exception {
		String out = run(PAGE, "entity=FieldActivity", "page=CmDispatchFieldActivitesMaintExt", "action=change", "DISP_GRP_CD=DG1",
				"list.DFA.0.DISPATCH_SW=Y", "list.DFA.0.FA_ID=F1");
		assertTrue(out.startsWith("1\nerror: Message 90000-90382 [0]"), out);
	}
}
