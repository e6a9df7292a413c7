/*
 * Runs a daily SMS batch, an SBM file validator, a field-activity case algorithm and a phone
 * business component through BatchModeTest against one in-memory H2 database. The system datetime
 * is pinned to 14 December 2026 10:00 so that case logs written on that day count as today's. The
 * SBM test drives one validator instance through three ordered calls and reads the error file it
 * writes into a JUnit temp folder. row and dataRow build the 122-field comma-separated lines it is
 * given. Each test seeds its own ids (881..., 882..., 883..., 884...).
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A supervisor's daily SMS without open cases, a valid SBM row after a failing one, the case links of a service request's
 * field activities, and a mobile number for a person with other phones only.
 */
class SmsAlertsSbmRowsActivityLinksAndMobilesTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:smsAlertsSbmRowsActivityLinksAndMobilesTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
		// Shared rows: the system user, currency INR and electric service type E.
		execute("insert into SC_USER (USER_ID) values ('SYSUSER')", "insert into CI_CURRENCY_CD (CURRENCY_CD) values ('INR')",
				"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** SUP1's region has one completed and one rejected case today, none open: SUP1 still gets the summary SMS. */
	@Test
	void aSupervisorWithoutOpenCasesGetsTheDailySms() throws Exception {
		// SUP1 sees account 8810000001 through DAR1 and access group AG1, belongs to user group
		// CCCSUP and has phone 9800000001. The two CCC cases on that account are closed, one
		// COMPLETE and one REJECTED, and each is logged at 09:30 on the pinned day.
		execute("insert into CI_ACC_GRP_DAR (DAR_CD, ACCESS_GRP_CD) values ('DAR1', 'AG1')", "insert into CI_DAR_USR (USER_ID, DAR_CD) values ('SUP1', 'DAR1')",
				"insert into CI_ACCT (ACCT_ID, ACCESS_GRP_CD) values ('8810000001', 'AG1')",
				"insert into CI_CASE (CASE_ID, ACCT_ID, CASE_TYPE_CD, CASE_COND_FLG, CASE_STATUS_CD) values ('C3', '8810000001', 'CCC', 'CLSD', 'COMPLETE'), "
						+ "('C4', '8810000001', 'CCC', 'CLSD', 'REJECTED')",
				"insert into CI_CASE_LOG (CASE_ID, SEQNO, LOG_DTTM) select CASE_ID, 1, TIMESTAMP '2026-12-14 09:30:00' from CI_CASE",
				"insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('CCCSUP', 'SUP1')", "insert into SC_USER (USER_ID) values ('SUP1')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('SUP1', 'USERPHNR', 1, '9800000001')");
		// USER_GROUP_LV1 picks the supervisors and CASE_TYPE1 the case type counted. The query
		// returns the outbound message XML.
		String out = run("com.norritec.cm.domain.ccc.batch.CMCCCDailySMSAlert", "batchCode=CMCCCSMS", "USER_GROUP_LV1=CCCSUP", "CASE_TYPE1=CCC",
				"MAX_ERRORS=5", "sql=select XML_SOURCE from F1_OUTMSG");
		// Counts of 0, 1 and 1, and the recipient with 91 before the phone, all in a single
		// message.
		assertTrue(out.contains("Pending cases: 0/Completed Cases: 1/Rejected or Canceled Cases: 1</com:Text>")
				&& out.contains("<com:To>919800000001</com:To>") && out.endsWith("(1 row)\n"), out);
	}

	/** Header NORTH, a row of a SOUTH account (1005), then a valid row of a NORTH account: only the first data row is written. */
	@Test
	void aValidSbmRowAfterAFailingOneIsNotWrittenAsAnError(@TempDir Path folder) throws Exception {
		// Service point 8820000031 serves both the NORTH agreement 8820000011 and the SOUTH
		// agreement 8820000012. Only the NORTH account has the completed bill 882000000051 that
		// dataRow cites.
		execute("insert into CI_READER_REM (READER_REM_CD) values ('OK')", "insert into CI_UOM (UOM_CD) values ('KWH')",
				"insert into CI_CIS_DIVISION (CIS_DIVISION) values ('NORTH')", "insert into CI_CIS_DIVISION (CIS_DIVISION) values ('SOUTH')",
				"insert into CI_PREM (PREM_ID) values ('8820000041')", "insert into CI_SP (SP_ID, PREM_ID) values ('8820000031', '8820000041')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8820000001', 'NORTH', 'INR')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION, CURRENCY_CD) values ('8820000002', 'SOUTH', 'INR')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('8820000011', '8820000001', 'NORTH', 'LT-DOM', '20', DATE '2025-01-01')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('8820000012', '8820000002', 'SOUTH', 'LT-DOM', '20', DATE '2025-01-01')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('8820000021', '8820000011', '8820000031')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('8820000022', '8820000012', '8820000031')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, BILL_STAT_FLG, BILL_DT, CRE_DTTM, COMPLETE_DTTM) values ('882000000051', '8820000001', 'C', DATE '2026-12-01', TIMESTAMP '2026-12-01 10:00:00', TIMESTAMP '2026-12-01 10:00:00')");
		// The file lives in the JUnit temp folder, which is deleted after the test.
		Path errors = folder.resolve("errors.csv");
		// The three calls go to one instance in this order: the header row as row 0 (NORTH at
		// field 0, SBM07 at 6, BK12 at 121), the SOUTH data row as row 1, and the NORTH data row
		// as row 2. The third call therefore runs right after a failure on the same instance.
		String out = run("com.norritec.cm.domain.businesscomponent.CmSbmGenericBusinessComp_Impl", "setBufferedWriter=" + errors,
				"call.1=validateSbmData", "call.1.arg0=" + row(0, "NORTH", 6, "SBM07", 121, "BK12"), "call.1.arg1=0",
				"call.2=validateSbmData", "call.2.arg0=" + dataRow("8820000002", "8820000012"), "call.2.arg1=1",
				"call.3=validateSbmData", "call.3.arg0=" + dataRow("8820000001", "8820000011"), "call.3.arg1=2");
		assertTrue(out.startsWith("0\n"), out);
		// The file holds the start marker and one line for the SOUTH account, carrying field 54
		// (B88) and the header's BK12. The NORTH row adds nothing.
		assertEquals(Arrays.asList("****Data Validation Starts Here********", "8820000002,B88,BK12,,Row 11005 "), Files.readAllLines(errors));
	}

	/** An account with two electric service points: both field activities are linked to the case, at FAID sequences 1 and 2. */
	@Test
	void eachFieldActivityOfTheCaseIsLinkedToIt() throws Exception {
		// One active LT agreement holds two points of type SPT in operation area OA1 for class
		// FSC. CI_FS_CNTL routes SPT/OA1/SRFAIL to dispatch group DG1.
		execute("insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SPECIAL_ROLE_FLG) values ('D1', 'LT', 'E', ' ')",
				"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('SRF')", "insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('SRF', 'PENDING')",
				"insert into CI_ACCT (ACCT_ID) values ('8830000001')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('8830000011', '8830000001', 'D1', 'LT', '20')",
				"insert into CI_SP_TYPE (SP_TYPE_CD) values ('SPT')", "insert into CI_SP (SP_ID, SP_TYPE_CD) values ('8830000021', 'SPT'), ('8830000022', 'SPT')",
				"insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('8830000031', '8830000011', '8830000021'), ('8830000032', '8830000011', '8830000022')",
				"insert into CI_FS_CL (FS_CL_CD) values ('FSC')", "insert into CI_OP_AREA (OP_AREA_CD) values ('OA1')",
				"insert into CI_SP_OP_AREA (SP_ID, FS_CL_CD, OP_AREA_CD) values ('8830000021', 'FSC', 'OA1'), ('8830000022', 'FSC', 'OA1')",
				"insert into CI_FA_TYPE (FA_TYPE_CD, FS_CL_CD) values ('SRFAIL', 'FSC')", "insert into CI_DISP_GRP (DISP_GRP_CD) values ('DG1')",
				"insert into CI_FS_CNTL (SP_TYPE_CD, OP_AREA_CD, FA_TYPE_CD, DISP_GRP_CD) values ('SPT', 'OA1', 'SRFAIL', 'DG1')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('FAID', 'FKV'), ('CASEID', 'FKV')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('8830000041', 'SRF', 'PENDING', '8830000001')");
		// p0 and p1 name the FA and case characteristic types, p7 is 2, and p8 and p9 are the
		// field service class and FA type. The query follows each FAID characteristic to its FA
		// and orders by point.
		String out = run("com.norritec.cm.domain.ccc.caseType.CM_SRFAIL_FA_Impl", "p0=FAID", "p1=CASEID", "p7=2", "p8=FSC", "p9=SRFAIL",
				"setCase=8830000041", "sql=select C.SEQ_NUM, F.SP_ID from CI_CASE_CHAR C join CI_FA F on F.FA_ID = C.CHAR_VAL_FK1"
						+ " where C.CASE_ID = '8830000041' and C.CHAR_TYPE_CD = 'FAID' order by 2");
		// One FA per point, linked at sequences 1 and 2.
		assertTrue(out.startsWith("0\n") && out.endsWith("SEQ_NUM=1 | SP_ID=8830000021\nSEQ_NUM=2 | SP_ID=8830000022\n(2 rows)\n"), out);
	}

	/** A person with a HOME phone only: the mobile number is added as a MOB phone at the next sequence. */
	@Test
	void aMobileNumberIsAddedForAPersonWithOtherPhonesOnly() throws Exception {
		execute("insert into CI_PER (PER_ID) values ('8840000061')", "insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('MOB'), ('HOME')",
				"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE) values ('8840000061', 1, 'HOME', '0120000001')");
		// call names the method, and arg0 and arg1 give its person id and mobile number.
		String out = run("com.norritec.cm.domain.businesscomponent.CmPersonPhoneSiteInfo_Impl", "call=saveMobileNum", "arg0=8840000061",
				"arg1=9811111111", "sql=select SEQ_NUM, PHONE_TYPE_CD, PHONE from CI_PER_PHONE where PER_ID = '8840000061' order by 1");
		// The HOME phone stays at sequence 1 and MOB is added at 2, after it.
		assertTrue(out.startsWith("0\n") && out.endsWith("SEQ_NUM=1 | PHONE_TYPE_CD=HOME | PHONE=0120000001\n"
				+ "SEQ_NUM=2 | PHONE_TYPE_CD=MOB | PHONE=9811111111\n(2 rows)\n"), out);
	}

	/** An SBM file row of 122 fields: the values at the positions given, the others blank. */
	private static String row(Object... positionsAndValues) {
		// Positions run from 0 to 121; a position outside that range throws
		// ArrayIndexOutOfBoundsException.
		String[] fields = new String[122];
		// Fields default to blank, since String.join would write a null field as the text "null".
		Arrays.fill(fields, "");
		// Arguments alternate position and value. An odd count fails on the missing value, and a
		// non-Integer position fails the cast.
		for (int i = 0; i < positionsAndValues.length; i += 2) {
			fields[(Integer) positionsAndValues[i]] = (String) positionsAndValues[i + 1];
		}
		// 122 fields give 121 commas, so row(0, "NORTH") is NORTH followed by 121 commas.
		return String.join(",", fields);
	}

	private static String dataRow(String account, String serviceAgreement) {
		// Every account gets the same meter-read data: the readings, the OK remark, date
		// 12-12-2026 and KWH. The account goes at 41, the agreement at 44, point 8820000031 at 45,
		// B88 at 54 and bill 882000000051 at 61.
		return row(6, "MR0", 7, "200", 8, "200", 9, "200", 10, "200", 11, "OK", 12, "12-12-2026", 18, "KWH", 41, account, 44, serviceAgreement,
				45, "8820000031", 46, "5", 54, "B88", 61, "882000000051", 62, "100", 63, "100", 64, "100", 65, "100");
	}
}
