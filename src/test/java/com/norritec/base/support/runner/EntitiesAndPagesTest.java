/*
 * Runs host jobs, services and maintenance pages against a named in-memory H2 database and checks
 * the rows they leave behind. Each test first inserts its own rows through execute and then starts
 * one class through run, passing name=value arguments. A final sql argument adds the rows of a
 * query to the output, which the test then matches. All tests in the class share the database, so
 * each test uses its own key values so that its rows stay apart from the others'.
 */
package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norritec.base.support.context.SessionHolder;

/** Jobs that need the host's entities, page maintenance and tables as the code uses them. */
class EntitiesAndPagesTest {

	@BeforeAll
	static void database() {
		// The host reads its connection URL from this property, and the class-specific database
		// name keeps this class's rows apart from those of the other runner test classes.
		System.setProperty("host.db.url", "jdbc:h2:mem:entitiesAndPagesTest");
	}

	@AfterEach
	void close() {
		// Closes the session SessionHolder keeps after each test, so the next test's run does not
		// carry it over.
		SessionHolder.closeSession();
	}

	@Test
	void anAgreementStoppedThroughOneReferenceIsStoppedThroughTheOther() throws Exception {
		// One active agreement linked at 100 percent to one service point, so the stop has a
		// master agreement and a point to act on.
		execute("insert into CI_SA (SA_ID, ACCT_ID, SA_TYPE_CD, CIS_DIVISION, SA_STATUS_FLG) values ('2000000001', '1000000001', 'LT-DOM', 'D1', '20')",
				"insert into CI_SP (SP_ID) values ('3000000001')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID, USE_PCT, USAGE_FLG) values ('4000000001', '2000000001', '3000000001', 100, '+')");

		String out = run("com.norritec.cm.domain.newConnection.CM_StopSubSaAndSAGenFinalBill", "action=read", "ACTION=stopSaAndSubSa",
				"ACCT_ID=1000000001", "SA_ID=2000000001", "SP_ID=3000000001", "PROCESS_DTTM=2026-12-14-10.00.00",
				"sql=select SA_STATUS_FLG from CI_SA where SA_ID = '2000000001'");
		// The output holds both the service's own ACTION field and the queried row, and both must
		// come out as 40 after the stop.
		assertTrue(out.contains("ACTION=40\n") && out.contains("SA_STATUS_FLG=40\n"), out);
	}

	@Test
	void aNewSyncAdjustmentHasABaseAmountOfZeroAndIsDeleted() throws Exception {
		// The CM-CAC case is what the algorithm receives through setCase. Its account owns the
		// ACD-E agreement named by p0.
		execute("insert into CI_ACCT (ACCT_ID) values ('1000000002')", "insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD) values ('D1', 'ACD-E')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_TYPE_CD, CIS_DIVISION, SA_STATUS_FLG) values ('2000000002', '1000000002', 'ACD-E', 'D1', '20')",
				"insert into CI_ADJ_TYPE (ADJ_TYPE_CD) values ('SYNC')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('5000000002', '1000000002', 'CM-CAC', 'OPEN')");

		String out = run("com.norritec.cm.domain.cac.algorithm.CmCACTransferDepositDebtToMasterSA_Impl", "p0=ACD-E", "p1=ACD-NE", "p2=MTS-E",
				"p3=MTS-NE", "p4=TRANSDEP", "p5=TRANSMTS", "setCase=5000000002",
				"sql=select SA_STATUS_FLG, (select count(*) from CI_ADJ) ADJUSTMENTS from CI_SA where SA_ID = '2000000002'");
		// The subquery counts every CI_ADJ row in the shared database, not just this agreement's
		// rows, so any adjustment left behind by the algorithm would show up as a non-zero count.
		assertTrue(out.startsWith("0\n") && out.contains("SA_STATUS_FLG=30 | ADJUSTMENTS=0\n"), out);
	}

	@Test
	void aMeterReadAddedThroughTheHostsMaintenanceKeepsTheRegisterReadsOfItsList() throws Exception {
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('D1', 'LT-DOM3', 'E')",
				"insert into CI_SA (SA_ID, ACCT_ID, SA_TYPE_CD, CIS_DIVISION, SA_STATUS_FLG) values ('2000000003', '1000000003', 'LT-DOM3', 'D1', '20')",
				"insert into CI_SP (SP_ID) values ('3000000003')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('4000000003', '2000000003', '3000000003')",
				"insert into CI_MTR (MTR_ID) values ('6000000003')", "insert into CI_MTR_CONFIG_TY (MTR_CONFIG_TY_CD) values ('SIMKWH')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('7000000003', '6000000003', 'SIMKWH')",
				"insert into CI_UOM (UOM_CD) values ('KVA')", "insert into CI_REG (REG_ID, MTR_ID, UOM_CD, READ_SEQ) values ('8000000003', '6000000003', 'KVA', 1)",
				"insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('CMMANUAL')", "insert into CI_READER_REM (READER_REM_CD) values ('OK')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CMUSRCHR', 'ADV')", "insert into SC_USER (USER_ID) values ('SYSUSER')");

		// List rows are passed as list.<LIST>.<index>.<FIELD>, so this adds one register read and
		// one reader remark to the new meter read.
		String out = run("com.norritec.base.support.pagemaintenance.EntityPageMaintenance", "entity=MeterRead", "action=add", "MTR_CONFIG_ID=7000000003",
				"READ_DTTM=2026-12-01-10.00.00", "MR_SOURCE_CD=CMMANUAL", "SP_ID=3000000003", "list.REG_READ.0.REG_ID=8000000003",
				"list.REG_READ.0.REG_READING=42", "list.REG_READ.0.READ_TYPE_FLG=60", "list.MR_REM.0.READER_REM_CD=OK",
				"sql=select R.REG_READING, C.CHAR_TYPE_CD from CI_REG_READ R, CI_MR_CHAR C where C.MR_ID = R.MR_ID and R.REG_ID = '8000000003'");
		// The join goes through MR_ID, so the row exists only if the register read and the
		// CMUSRCHR characteristic were both stored on the same new meter read.
		assertTrue(out.startsWith("0\n") && out.contains("REG_READING=42 | CHAR_TYPE_CD=CMUSRCHR\n"), out);
	}

	@Test
	void aPageWhoseAddAndChangeAreTheBasesAnswersWithItsRead() throws Exception {
		// City 400, bank 240 and branch 002 put together give the MICR_ID 400240002 that the
		// change below looks up.
		execute("insert into CM_BRANCH_MASTER (CITY_CODE, BANK_CODE, BRANCH_CODE, NAME_OF_THE_BANK) values ('400', '240', '002', 'FORT BRANCH')");

		// The change request returns the read's fields, with BANK_NAME taken from the branch row,
		// after the leading 0 status line.
		assertEquals("0\nBANK_NAME=FORT BRANCH\nMICR_ID=400240002\nTENDER_TYPE_CD=CHEQ\n",
				run("com.norritec.cm.domain.payment.CMGetMicrNo", "action=change", "MICR_ID=400240002", "TENDER_TYPE_CD=CHEQ"));
		// A successful add that returns no fields prints only the status line.
		assertEquals("0\n", run("com.norritec.cm.domain.CmAddOrUpdateGisChar", "action=add", "CHAR_VAL=G1"));
	}

	@Test
	void anEntityOfTwoPartsIsForTheCodeOfEachPartTheCopyItUses() throws Exception {
		// The extract parameter starts with flag P, and the rollback is expected to turn it to R.
		execute("insert into CM_BINDER_DETAIL (BILL_CYC_CD, BINDER_TYPE) values ('B201', 'SBM')",
				"insert into CM_CHK_PRADT (PRE_CHK_ID, BILL_CYC_CD, BINDER_STATUS) values ('900000000006', 'B201', 'INIT')",
				"insert into CM_SBM_EXTR_PRM (EXTR_PRM_ID, BILL_CYC_CD, EXTR_PRM_FLG, PRM_CREATION_DTTM) values ('EP00000006', 'B201', 'P', CURRENT_DATE)",
				"insert into CM_CCB_USER (DESG, LOOKUP, VALUE, SETTING) values ('JE', 'USR_GRP', 'GRP-JE', 'ALL')");

		// 002's rollback of an SBM binder and 001's list of extract parameters query the same name
		String rollBack = run("com.norritec.cm.domain.metering.meterReads.preAudit.businessService.CmRollBackBindersBS", "action=read", "FINALSTR=B201+",
				"sql=select EXTR_PRM_FLG from CM_SBM_EXTR_PRM");
		// Exactly one row with R must remain, so the rollback changed the existing parameter and
		// did not add a new one.
		assertTrue(rollBack.startsWith("0\n") && rollBack.endsWith("EXTR_PRM_FLG=R\n(1 row)\n"), rollBack);
		String parameters = run("com.norritec.cm.domain.sbm.extractParam.CmRetrieveExtractBatchParameterBusinessService", "action=read");
		// The retrieval service sees the R written by the rollback, which shows that both services
		// use the same table.
		assertTrue(parameters.contains("list.SBM_EXT_BAT_PRM_LIST.0.EXTR_PRM_FLG=R\n"), parameters);
		// 001's user service reads the designation's configuration
		String user = run("com.norritec.cm.domain.interfaces.CmCCBUser", "action=read", "ACTION_LBL=INSERT", "USER_ID=NEWUSER1", "USR_GRP_ID=JE",
				"FIRST_NAME=Asha", "LAST_NAME=Rao", "CHAR_FLD1=9800000000", "CHAR_FLD2=SDO1", "DIVISION_DESCR=DIV1", "DISCOM_DESCR=PVVNL",
				"sql=select USR_GRP_ID from SC_USR_GRP_USR where USER_ID = 'NEWUSER1'");
		// GRP-JE comes from the CM_CCB_USER row whose DESG is JE, the USR_GRP_ID passed in, so the
		// stored group is the configured value and not the designation.
		assertTrue(user.contains("RESPONSE_LBL=SUCCESS\n") && user.endsWith("USR_GRP_ID=GRP-JE\n(1 row)\n"), user);
	}

	@Test
	void theColumnsAndTablesTheBatchJobsReadAndWriteAreThere(@TempDir Path folder) throws Exception {
		// A trusted-read staging row that the multipoint job is expected to copy into
		// CM_MTR_RD_MULTIPOINT_STG.
		execute("insert into CM_TRSUT_READ_MULTIPOINT_STG (BADGE_NBR, SERIAL_NBR, MFG_CD, READING_DTTM, ACCT_ID, BILL_STATUS_FLG, WSS_MR_DTTM, ADJ_FLAG,"
				+ " COMMON_EC_CHARGES) values ('B-61', 'S-61', 'HPL', TIMESTAMP '2026-12-01 10:00:00', '1000000006', 'P', TIMESTAMP '2026-12-01 10:30:00',"
				+ " 'P', 250.5)");
		String out = run("com.norritec.cm.domain.batch.CmTrustReadStgForMultipointNetMeterbatchJob", "processDate=2026-12-14",
				"sql=select ACCT_ID, ADJ_FLAG, COMMON_EC_CHARGES from CM_MTR_RD_MULTIPOINT_STG where BADGE_NBR = 'B-61'");
		// The copied columns include ADJ_FLAG and the decimal COMMON_EC_CHARGES, whose 250.5 must
		// keep its fraction.
		assertTrue(out.endsWith("ACCT_ID=1000000006 | ADJ_FLAG=P | COMMON_EC_CHARGES=250.5\n(1 row)\n"), out);

		// a name change whose processing fee is no number is recorded as an error of its file
		Path inProgress = Files.createDirectories(folder.resolve("inprogress"));
		// The tenth field of the data row is the text ten.
		Files.writeString(inProgress.resolve("names.csv"), "H\nSNO;APPLICATION_NUMBER;ACCT_ID\n1;NC-APP-7;1000000007;Asha;R;9800000000;ID;1;12/01/2026;ten;R-7;X;a@b.in\n");
		// Files.createDirectories returns the path it made, so each folder argument also creates
		// the folder, and names.csv is placed in the in-progress one.
		out = run("com.norritec.cm.domain.nameChange.CmNameChangeCsv", "processDate=2026-12-14", "pendingfileDir=" + Files.createDirectories(folder.resolve("pending")),
				"inProgressfileDir=" + inProgress, "errorfileDir=" + Files.createDirectories(folder.resolve("error")),
				"comPletedfileDir=" + Files.createDirectories(folder.resolve("completed")),
				"sql=select APPLICATION_NUMBER, PROCESS_TYPE, ERROR_CODE, FILE_NAME from CM_NC_ERROR_DTL");
		// FILE_NAME records the source file of the error row.
		assertTrue(out.endsWith("APPLICATION_NUMBER=NC-APP-7 | PROCESS_TYPE=NAMECHANGE | ERROR_CODE=A-00 | FILE_NAME=names.csv\n(1 row)\n"), out);
	}
}
