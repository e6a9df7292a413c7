/*
 * Runs six unrelated jobs, algorithms and components through the batch runner on one in-memory
 * database and checks what each leaves in its tables or prints. They cover a name change CSV load,
 * an external payment upload, a load unit check, a CMRI meter read upload, sync characteristics
 * for a smart meter type, and phone sequence numbering. Each test inserts its rows under keys of
 * its own, so the tests share the database without clashing. Results are compared as the runner's
 * printed text, which starts with 0 on success, or with 1 followed by the error.
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Dates, completed rows, load units, staged reads, sync characteristics and phone sequences, each job run through the runner on its rows. */
class RunSlipsTest {

	@BeforeAll
	static void database() {
		// Every test of this class writes to this one database, and no fixed date and time is set.
		System.setProperty("host.db.url", "jdbc:h2:mem:runSlipsTest");
	}

	/** Each application's receipt date (column 11) is its RECEIPT_DT, and the applied date (column 8) its APPLIED_DATE. */
	@Test
	void nameChangeKeepsTheReceiptDate(@TempDir Path folder) throws Exception {
		// the two accounts with their main customers, and the case type that CMNCWSS opens
		execute("insert into CI_PER (PER_ID) values ('9000000001')", "insert into CI_PER (PER_ID) values ('9000000002')",
				"insert into CI_ACCT (ACCT_ID) values ('1000000001')", "insert into CI_ACCT (ACCT_ID) values ('1000000002')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('9000000001', '1000000001', 'Y')",
				"insert into CI_ACCT_PER (PER_ID, ACCT_ID, MAIN_CUST_SW) values ('9000000002', '1000000002', 'Y')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('NM_CHNG')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('NM_CHNG', 'PENDING', 10, 'INIT')");
		// The completed directory is created before the run; the work directory, created just
		// below with the CSV inside it, is the one passed as the in-progress directory.
		Files.createDirectories(folder.resolve("done"));
		// Two header lines precede the data. Counting fields from zero, field 8 is the applied
		// date and field 11 the receipt date, both month first: 03/05/2026 for APP001 becomes
		// RECEIPT_DT 2026-03-05.
		Files.writeString(Files.createDirectories(folder.resolve("work")).resolve("names.csv"), "HEADER\nHEADER\n"
				+ "NAMECHANGE;APP001;1000000001;Ram Lal;Shyam Lal;9000000001;AADHAR;1111;03/01/2026;100;R001;03/05/2026;ram@example.com\n"
				+ "NAMECHANGE;APP002;1000000002;Sita Devi;Hari Das;9000000002;AADHAR;2222;04/10/2026;100;R002;04/20/2026;sita@example.com\n");
		String out = run("com.norritec.cm.domain.nameChange.CmNameChangeCsv", "pendingfileDir=" + folder, "inProgressfileDir=" + folder.resolve("work"),
				"errorfileDir=" + folder, "comPletedfileDir=" + folder.resolve("done"),
				"sql=select APPLICATION_NUMBER, APPLIED_DATE, RECEIPT_DT, STATUS_FLAG from CM_NAMECHANGE_WSS order by 1");
		// Each application is stored with status C, and each date lands in its own column.
		assertEquals("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\n"
				+ "APPLICATION_NUMBER=APP001 | APPLIED_DATE=2026-03-01 00:00:00 | RECEIPT_DT=2026-03-05 00:00:00 | STATUS_FLAG=C\n"
				+ "APPLICATION_NUMBER=APP002 | APPLIED_DATE=2026-04-10 00:00:00 | RECEIPT_DT=2026-04-20 00:00:00 | STATUS_FLAG=C\n(2 rows)\n", out);
	}

	/** A unit whose service call went through is committed: its pending row becomes C. */
	@Test
	void externalPaymentUploadCompletesItsRows() throws Exception {
		// The column list is shared by both inserts, which differ only in reference, amount,
		// tender type, customer and name.
		String columns = "insert into CM_UNPOST_PAY (EXT_SOURCE_ID, EXT_TRANSMIT_ID, EXT_BATCH_ID, EXT_REFERENCE_ID, TRANSMIT_DT, ACCOUNTING_DT, "
				+ "TENDER_AMT, TENDER_TYPE_CD, CUST_ID, NAME1, MATCH_TYPE_CD, STATUS) values ";
		// Both rows start pending (P); REF002's amount of 250.5 has a fractional part.
		execute(columns + "('BANK1', 'T1', 'B1', 'REF001', '2026-12-14', DATE '2026-12-14', 1500, 'CASH', '1100000001', 'Ram Lal', 'ACCT', 'P')",
				columns + "('BANK1', 'T1', 'B1', 'REF002', '2026-12-14', DATE '2026-12-14', 250.5, 'CHEC', '1100000002', 'Sita Devi', 'ACCT', 'P')");
		String out = run("com.norritec.cm.domain.batch.CmExternalPayUploadBatch", "sql=select EXT_REFERENCE_ID, STATUS from CM_UNPOST_PAY order by 1");
		// Both rows are C afterwards, each counted as its own unit.
		assertEquals("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\n"
				+ "EXT_REFERENCE_ID=REF001 | STATUS=C\nEXT_REFERENCE_ID=REF002 | STATUS=C\n(2 rows)\n", out);
	}

	/** A load unit characteristic of the configured type is refused unless it is kW (blanks and case aside). */
	@Test
	void loadUnitOtherThanKwIsRefused() throws Exception {
		// Case 1200000001's load unit is HP; case 1200000002's is kW with blanks around it.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM-LDUNT', 'PRED')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-LE')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM-LE', 'PENDING')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('1200000001', 'CM-LE', 'PENDING')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD) values ('1200000002', 'CM-LE', 'PENDING')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('1200000001', 'CM-LDUNT', 1, 'HP')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL) values ('1200000002', 'CM-LDUNT', 1, ' kW ')");
		String algorithm = "com.norritec.cm.domain.admin.caseType.CmValidateLoadUnitForLoadEnhcmnt_Impl";
		// A refused case makes the run print 1 and the error message instead of 0.
		assertEquals("1\nerror: Message 90000-90612\n", run(algorithm, "p0=CM-LDUNT", "setCase=1200000001"));
		// ' kW ' passes, so the surrounding blanks and the lower-case k do not matter.
		assertTrue(run(algorithm, "p0=CM-LDUNT", "setCase=1200000002").startsWith("0\n"));
	}

	/** A pending CMRI upload row of a known badge is staged as a meter read with its register readings, and becomes C. */
	@Test
	void cmriUploadStagesTheReadsOfKnownMeters() throws Exception {
		// Meter BDG001 has a KWH register at read sequence 1 and a KVAH register at 2; MAC0002
		// names badge NOSUCH, which no meter has, and gives only a KWH reading.
		execute("insert into CI_UOM (UOM_CD) values ('KWH')", "insert into CI_UOM (UOM_CD) values ('KVAH')",
				"insert into CI_MR_SOURCE (MR_SOURCE_CD) values ('CMRI')", "insert into CI_READER_REM (READER_REM_CD) values ('OK')",
				"insert into CI_MTR (MTR_ID, BADGE_NBR) values ('1300000001', 'BDG001')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('1300000011', '1300000001')",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, READ_SEQ) values ('1300000021', '1300000011', '1300000001', 'KWH', 1)",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, READ_SEQ) values ('1300000022', '1300000011', '1300000001', 'KVAH', 2)",
				"insert into CM_CMRIUP_DTL (CMRI_MAC_ID, BADGE_NBR, MR_SOURCE_CD, READER_REM_CD, READ_DTTM, REG_READ_KWH, REG_READ_KVAH, UPD_STATUS) "
						+ "values ('MAC0001', 'BDG001', 'CMRI', 'OK', TIMESTAMP '2026-12-10 10:30:00', 1234.5, 1400.25, 'P')",
				"insert into CM_CMRIUP_DTL (CMRI_MAC_ID, BADGE_NBR, MR_SOURCE_CD, READER_REM_CD, READ_DTTM, REG_READ_KWH, UPD_STATUS) "
						+ "values ('MAC0002', 'NOSUCH', 'CMRI', 'OK', TIMESTAMP '2026-12-10 11:00:00', 10, 'P')");
		// Left joins keep every upload row even with no staged read or register reading, so the
		// unmatched row shows as nulls.
		String out = run("com.norritec.cm.domain.cmri.upload.batch.CmCmriMtrUpload", "sql=select d.CMRI_MAC_ID, d.UPD_STATUS, s.BADGE_NBR, r.UOM_CD, "
				+ "r.REG_READING from CM_CMRIUP_DTL d left join CI_MR_STAGE_UP s on s.MR_STAGE_UP_ID = d.MR_STAGE_UP_ID "
				+ "left join CI_REG_READ_STG_UP r on r.MR_STAGE_UP_ID = s.MR_STAGE_UP_ID order by 1, 4");
		// Sorting by UOM_CD puts KVAH before KWH. MAC0002 stays pending with nothing staged, yet
		// its unit still counts as committed, not in error.
		assertEquals("0\nbatch run 1: 2 units processed, 2 committed, 0 in error\n"
				+ "CMRI_MAC_ID=MAC0001 | UPD_STATUS=C | BADGE_NBR=BDG001 | UOM_CD=KVAH | REG_READING=1400.25\n"
				+ "CMRI_MAC_ID=MAC0001 | UPD_STATUS=C | BADGE_NBR=BDG001 | UOM_CD=KWH | REG_READING=1234.5\n"
				+ "CMRI_MAC_ID=MAC0002 | UPD_STATUS=P | BADGE_NBR=null | UOM_CD=null | REG_READING=null\n(3 rows)\n", out);
	}

	/** A configured meter type marks every entity of the account with CM-ISYNC, except on an unmetered (UNM4) service point. */
	@Test
	void unmeteredServicePointGetsNoSyncCharacteristics() throws Exception {
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CM-ISYNC', 'ADV')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'LT-DOM', 'E')",
				"insert into CI_SP_TYPE (SP_TYPE_CD) values ('UNM4')", "insert into CI_SP_TYPE (SP_TYPE_CD) values ('E-RES')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM-SM')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM-SM', 'PENDING')");
		// Pass 1 builds a chain ending in an UNM4 service point, pass 2 one ending in E-RES. Each
		// id is 14000000, a digit per table and the pass number: the meter of pass 2 is
		// 1400000052.
		for (String[] n : new String[][] { { "1", "UNM4" }, { "2", "E-RES" } }) {
			execute("insert into CI_MTR (MTR_ID, MTR_TYPE_CD) values ('140000005" + n[0] + "', '1PHSTSM')",
					"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('140000006" + n[0] + "', '140000005" + n[0] + "')",
					"insert into CI_PREM (PREM_ID, CIS_DIVISION) values ('140000007" + n[0] + "', 'PVVNL')",
					"insert into CI_PER (PER_ID) values ('140000008" + n[0] + "')",
					"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('140000001" + n[0] + "', 'PVVNL')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('140000002" + n[0] + "', '140000001" + n[0]
							+ "', 'PVVNL', 'LT-DOM', '20')",
					"insert into CI_SP (SP_ID, PREM_ID, SP_TYPE_CD, SP_STATUS_FLG) values ('140000003" + n[0] + "', '140000007" + n[0] + "', '" + n[1] + "', 'C')",
					"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('140000004" + n[0] + "', '140000002" + n[0] + "', '140000003" + n[0] + "')",
					"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('140000009" + n[0] + "', '140000003" + n[0] + "', '140000006"
							+ n[0] + "')",
					"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID, PREM_ID, PER_ID) values ('140000000" + n[0] + "', 'CM-SM', 'PENDING', '140000001"
							+ n[0] + "', '140000007" + n[0] + "', '140000008" + n[0] + "')");
			// Meter type 1PHSTSM matches the second list entry ' 1phstsm' despite its blank and
			// case, as the marks of pass 2 show; both runs print 0, so the UNM4 case ends without
			// an error.
			assertTrue(run("com.norritec.cm.domain.meterManagement.Cm_updateCharsEDate_For1PHSTSM_Impl", "p0=3PHSTSM, 1phstsm", "setCase=140000000" + n[0])
					.startsWith("0\n"));
		}
		// Template for one select per characteristic table, with a label in T and the entity key
		// in K.
		String marked = "select %s T, %s K from %s where CHAR_TYPE_CD = 'CM-ISYNC'";
		// Six rows, all keys ending in 2: every entity of the E-RES chain is marked and none of
		// the UNM4 chain. Ordering by key gives ACCT, SA, SP, MTR, PREM, PER because their table
		// digits run 1, 2, 3, 5, 7, 8.
		assertEquals("0\nT=ACCT | K=1400000012\nT=SA | K=1400000022\nT=SP | K=1400000032\nT=MTR | K=1400000052\nT=PREM | K=1400000072\n"
				+ "T=PER | K=1400000082\n(6 rows)\n", run("sql=" + String.format(marked, "'ACCT'", "ACCT_ID", "CI_ACCT_CHAR") + " union all "
						+ String.format(marked, "'SA'", "SA_ID", "CI_SA_CHAR") + " union all " + String.format(marked, "'SP'", "SP_ID", "CI_SP_CHAR")
						+ " union all " + String.format(marked, "'MTR'", "MTR_ID", "CI_MTR_CHAR") + " union all "
						+ String.format(marked, "'PREM'", "PREM_ID", "CI_PREM_CHAR") + " union all " + String.format(marked, "'PER'", "PER_ID", "CI_PER_CHAR")
						+ " order by 2"));
	}

	/** A new phone takes the person's next sequence: the first phone is 1, a changed mobile's old number the next after the last. */
	@Test
	void phoneUpdateGivesTheNextSequence() throws Exception {
		// P000000001 has no phone; P000000002 has HOME at 1 and MOB 9000000002 at 2, its highest
		// sequence.
		execute("insert into CI_PER (PER_ID) values ('P000000001')", "insert into CI_PER (PER_ID) values ('P000000002')",
				"insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('MOB')", "insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('HOME')",
				"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE) values ('P000000002', 1, 'HOME', '0120000002')",
				"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE) values ('P000000002', 2, 'MOB', '9000000002')");
		String update = "com.norritec.cm.domain.businesscomponent.CmPhoneNumberUpdate_Impl";
		// arg0 is the person and arg1 the new number; the runner prints result: (none) for each
		// call.
		assertEquals("0\nresult: (none)\n", run(update, "call=insertorupdate", "arg0=P000000001", "arg1=9811111111"));
		assertEquals("0\nresult: (none)\n", run(update, "call=insertorupdate", "arg0=P000000002", "arg1=9876543210"));
		// The new number takes sequence 2 and the old mobile 9000000002 moves to 3, one past the
		// previous highest of 2; the first phone of P000000001 gets 1.
		assertEquals("0\nPER_ID=P000000001 | SEQ_NUM=1 | PHONE=9811111111\nPER_ID=P000000002 | SEQ_NUM=1 | PHONE=0120000002\n"
				+ "PER_ID=P000000002 | SEQ_NUM=2 | PHONE=9876543210\nPER_ID=P000000002 | SEQ_NUM=3 | PHONE=9000000002\n(4 rows)\n",
				run("sql=select PER_ID, SEQ_NUM, PHONE from CI_PER_PHONE order by 1, 2"));
	}
}
