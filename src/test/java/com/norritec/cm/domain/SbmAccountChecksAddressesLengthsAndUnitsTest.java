package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The SBM header check of an unknown account, a premise's address lines, a decimal column's length and the validation job's units, through the runner. */
class SbmAccountChecksAddressesLengthsAndUnitsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:sbmAccountChecksAddressesLengthsAndUnitsTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	private static void rows(String statements) throws Exception {
		execute(statements.split(";"));
	}

	/** An SBM header whose account is unknown fails the basic check (false), without an error. */
	@Test
	void unknownAccountFailsTheBasicCheck() throws Exception {
		rows("insert into CM_SBM_HDR (SBM_BILL_ID, ACCT_ID, SDO) values ('SBMX1', '9999999999', 'S1')");
		String out = run("com.norritec.cm.domain.sbm.bussComp.CommonMethods", "call=validateBasicSbmData", "arg0=SBMX1");
		assertTrue(out.contains("result: false"), out);
	}

	/** A joined address of 61 characters is split into lines of 36 and the rest, its last character kept. */
	@Test
	void addressLinesKeepTheLastCharacter() throws Exception {
		rows("insert into CI_PREM (PREM_ID, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY, POSTAL) values ('6610000001', 'HOUSE 12 GREEN PARK EXTENSION',"
				+ " 'NEAR CITY MALL', 'SECTOR 9', 'BLOCK Z', 'LUCKNOW', '226001')");
		String out = run("com.norritec.cm.domain.sbm.bussComp.CommonMethods", "call=fetchAddressDetails", "arg0=6610000001");
		assertTrue(out.contains("address1=HOUSE 12 GREEN PARK EXTENSION NEAR C,") && out.contains("address2=ITY MALL SECTOR 9 BLOCK Z,"), out);
	}

	/** A NUMBER(10,2) value without a point may hold 8 digits: 12345678 passes, 123456789 fails. */
	@Test
	void decimalWithoutPointIsBoundByItsIntegerDigits() throws Exception {
		String out = run("com.norritec.cm.domain.sbm.bussComp.SBMFileValidation", "call.1=ChkMaxmLength", "call.1.arg0=12345678", "call.1.arg1=10",
				"call.1.arg2=2", "call.2=ChkMaxmLength", "call.2.arg0=123456789", "call.2.arg1=10", "call.2.arg2=2");
		assertTrue(out.contains("call.1 ChkMaxmLength: true") && out.contains("call.2 ChkMaxmLength: false"), out);
	}

	/** An SBM bill with two meter headers in progress is one unit of the validation job. */
	@Test
	void sbmBillWithTwoMeterHeadersIsOneUnit() throws Exception {
		rows("insert into CM_SBM_HDR (SBM_BILL_ID, ACCT_ID, UPLOAD_DTTM, SBM_BILL_DTTM, CCB_BILL_ID) values ('SBMV1', '6610000002', TIMESTAMP '2026-12-14 09:00:00',"
				+ " TIMESTAMP '2026-12-13 09:00:00', '661000000003');"
				+ "insert into CM_SBM_BILL_DTL (SBM_BILL_ID, STATUS_SBM_FLG) values ('SBMV1', 'I');"
				+ "insert into CM_SBM_MTR_HDR (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, STATUS_SBM_FLG) values ('SBMV1', 'M1', 1, 'I');"
				+ "insert into CM_SBM_MTR_HDR (SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID, STATUS_SBM_FLG) values ('SBMV1', 'M2', 2, 'I')");
		String out = run("com.norritec.cm.domain.sbm.validation.CmSbmValidationBatch", "processDate=2026-12-14");
		assertTrue(out.contains(": 1 units processed"), out);
	}
}
