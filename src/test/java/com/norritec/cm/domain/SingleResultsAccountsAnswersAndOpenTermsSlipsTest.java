/*
 * Four single-outcome checks run through BatchModeTest against one in-memory H2 database: an SMS
 * to the office users of a billing complaint's premise, and a multiplying factor posted by a
 * category correction. The other two are a date validator and a meter-read estimate from an open
 * contract term. The system datetime is pinned so date-based results come out the same on every
 * run. Each test seeds its own ids (7600..., 7620..., 7640...).
 */
package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** An office's SMS, a category correction's MF, a date validator's answer and the load-based estimate on an open contract term, through the runner. */
class SingleResultsAccountsAnswersAndOpenTermsSlipsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:singleResultsAccountsAnswersAndOpenTermsSlipsTest");
		// Pinned to 14 December 2026, 10:00, in the yyyy-MM-dd-HH.mm.ss form also used for
		// setReadDateTime below. Both the validator test and the estimate test rely on it.
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		// System properties are global to the JVM, so clearing this keeps the pinned date away
		// from later test classes.
		System.clearProperty("host.system.datetime");
	}

	/** A CM_BILLCOM case on a premise of office SDO7601: the SMS goes to that office's user, 9876500001. */
	@Test
	void billingComplaintSmsGoesToThePremisesOfficeUsers() throws Exception {
		// SDOU1 belongs to group SDOGRP and carries office SDO7601 (SDOOFF) and phone 9876500001
		// (USERPHNR). Premise 7600000003 carries the same office, and the case sits on that
		// premise. The CI_NT_XID row names the external system CMSMSEXTERNALSYSTEM.
		execute("insert into SC_USER (USER_ID) values ('SDOU1')", "insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('SDOOFF', 'FKV'), ('USERPHNR', 'ADV')",
				"insert into SC_USER_GROUP (USR_GRP_ID) values ('SDOGRP')", "insert into SC_USR_GRP_USR (USR_GRP_ID, USER_ID) values ('SDOGRP', 'SDOU1')",
				"insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1, ADHOC_CHAR_VAL) values ('SDOU1', 'SDOOFF', 1, 'SDO7601', null), "
						+ "('SDOU1', 'USERPHNR', 2, null, '9876500001')",
				"insert into CI_NT_XID (EXT_SYS_ID, OUR_NAME) values ('CMSMSEXTERNALSYSTEM', 'F1AS')", "insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM_BILLCOM')",
				"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD) values ('CM_BILLCOM', 'OPEN')", "insert into CI_PER (PER_ID) values ('7600000001')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL_FK1) values ('7600000003', 'SDOOFF', DATE '2020-01-01', 'SDO7601')",
				"insert into CI_PREM (PREM_ID) values ('7600000003')", "insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, PER_ID, ACCT_ID, PREM_ID) "
						+ "values ('7600000004', 'CM_BILLCOM', 'OPEN', '7600000001', '7600000002', '7600000003')");
		// p0 is the case type, p2 the user group and p3 the office characteristic type. The query
		// cuts the recipient out of each outbound message's XML with regexp_substr.
		String out = run("com.norritec.cm.domain.ccc.algorithm.CmSendSMSOnUserAndFRTOrCsRegPremiseOrDummy_Impl", "p0=CM_BILLCOM", "p2=SDOGRP", "p3=SDOOFF",
				"setCase=7600000004", "sql=select regexp_substr(XML_SOURCE, '<sms:To>[0-9]*') T from F1_OUTMSG");
		// One message, sent to the user's number with 91 placed before it.
		assertTrue(out.startsWith("0\n") && out.endsWith("T=<sms:To>919876500001\n(1 row)\n"), out);
	}

	/** A category correction copies the install constant 40 of the premise's last stopped point to its account's MF. */
	@Test
	void categoryCorrectionPostsTheMfOnThePremisesAccount() throws Exception {
		// Point 7620000003 (status I) was stopped on 2026-11-01 by read 7620000006. That read is
		// also the removal read of its meter history row, which has install constant 40. The field
		// activity sits on the other point, 7620000004, of the same premise, and the account
		// reaches that premise through its mailing premise.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MF', 'ADV')", "insert into CI_FA_TYPE (FA_TYPE_CD) values ('CTGRYCOR')",
				"insert into CI_PREM (PREM_ID) values ('7620000001')",
				"insert into CI_ACCT (ACCT_ID, MAILING_PREM_ID) values ('7620000002', '7620000001')",
				"insert into CI_SP (SP_ID, PREM_ID, SP_STATUS_FLG) values ('7620000003', '7620000001', 'I'), ('7620000004', '7620000001', 'C')",
				"insert into CI_SA_SP (SA_SP_ID, SP_ID, STOP_DTTM, STOP_MR_ID) values ('7620000005', '7620000003', TIMESTAMP '2026-11-01 10:00:00', '7620000006')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, REMOVAL_MR_ID, INSTALL_CONST) values ('7620000007', '7620000003', '7620000006', 40)",
				"insert into CI_FA (FA_ID, FA_TYPE_CD, SP_ID) values ('7620000008', 'CTGRYCOR', '7620000004')");
		String out = run("com.norritec.cm.domain.fieldwork.algorithm.CmPostFACharMFCalValMtrId_Impl", "setFieldActivity=7620000008",
				"sql=select ACCT_ID, ADHOC_CHAR_VAL from CI_ACCT_CHAR where CHAR_TYPE_CD = 'MF'");
		// The constant 40 lands as 40.00 in an MF characteristic on account 7620000002.
		assertTrue(out.startsWith("0\n") && out.endsWith("ACCT_ID=7620000002 | ADHOC_CHAR_VAL=40.00\n(1 row)\n"), out);
	}

	/** 10/12/2026, before the system date, is a valid value. */
	@Test
	void aPastDateIsValid() throws Exception {
		// 10/12/2026 falls before the pinned 14 December 2026 whichever of day or month comes
		// first.
		String out = run("com.norritec.cm.domain.item.device.algorithm.CmValidateDtFrmtDTPrsnt_Impl", "setAdhocValue=10/12/2026");
		// Only the validity flag line is checked, not the status line.
		assertTrue(out.contains("\nisValidAdhoc=true\n"), out);
	}

	/** A load of 2 kW on an open term for the first 31 days at 100 a 30 days: 2 x 31/30 x 100 = 206.67 over the install read of 1000. */
	@Test
	void anOpenContractTermCountsInTheLoadBasedEstimate() throws Exception {
		// SA 7640000003 started 2026-11-14 with a KW contract term of 2 and no end date. Its SA
		// type names KW in CONTVAL and 100 in GENURB, and the premise is URBAN. The meter's
		// install read of 1000 was taken at 2026-11-14 10:00, and the bill is created at the
		// pinned time.
		execute("insert into CI_UOM (UOM_CD, MSR_PEAK_QTY_SW) values ('KWH', 'N')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
				"insert into CI_BF (BF_CD) values ('KW')",
				"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('CONTVAL', 'DFV'), ('GENURB', 'ADV'), ('LOCTYPE', 'DFV')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD, SUB_SA_SW) values ('D76', 'SOP-LT1', 'E', 'N')",
				"insert into CI_SA_TYPE_CHAR (CIS_DIVISION, SA_TYPE_CD, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL) values "
						+ "('D76', 'SOP-LT1', 'CONTVAL', 1, 'KW', null), ('D76', 'SOP-LT1', 'GENURB', 1, null, '100')",
				"insert into CI_PREM_CHAR (PREM_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('7640000001', 'LOCTYPE', DATE '2020-01-01', 'URBAN')",
				"insert into CI_ACCT (ACCT_ID) values ('7640000002')", "insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) "
						+ "values ('7640000003', '7640000002', 'D76', 'SOP-LT1', '20', DATE '2026-11-14')",
				"insert into CI_SA_CONTERM (SA_ID, BF_CD, CONTERM_TYPE_FLG, TOU_GRP_CD, START_DT, VAL) values ('7640000003', 'KW', 'VALU', ' ', DATE '2026-11-14', 2)",
				"insert into CI_PREM (PREM_ID) values ('7640000001')",
				"insert into CI_SP (SP_ID, PREM_ID) values ('7640000004', '7640000001')", "insert into CI_MTR (MTR_ID, MTR_STATUS_FLG) values ('7640000006', 'A')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('7640000007', '7640000006')",
				"insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID, INSTALL_CONST) values ('7640000008', '7640000004', '7640000007', 1)",
				"insert into CI_REG (REG_ID, REG_MTR_CONFIG_ID, MTR_ID, UOM_CD, FULL_SCALE) values ('7640000009', '7640000007', '7640000006', 'KWH', 1000000)",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('764000000010', '7640000007', TIMESTAMP '2026-11-14 10:00:00')",
				"insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_ID, REG_READING) values ('764000000011', '764000000010', '7640000009', 1000)",
				"insert into CI_SP_MTR_EVT (SP_MTR_HIST_ID, SEQNO, MR_ID, SP_MTR_EVT_FLG) values ('7640000008', 1, '764000000010', 'I')",
				"insert into CI_BILL (BILL_ID, ACCT_ID, CRE_DTTM) values ('764000000012', '7640000002', TIMESTAMP '2026-12-14 10:00:00')");
		// p4, p5 and p16 name the characteristic types seeded above, and p22 is 0.9. The read time
		// equals the pinned time, and EST& is passed as given.
		String out = run("com.norritec.cm.domain.metering.meterReads.algorithm.CmEstimationMeterRead_Impl", "p4=CONTVAL", "p5=GENURB", "p16=LOCTYPE", "p22=0.9",
				"setServiceAgreement=7640000003", "setServicePoint=7640000004", "setRegister=7640000009", "setUnitOfMeasure=KWH",
				"setReadDateTime=2026-12-14-10.00.00", "setEstimationType=EST&", "setRegisterConstant=1", "sql=select READ_P6, RD_COM from CM_ESTIMATION_DETAIL");
		// 14 November to 14 December, both ends counted, is 31 days: 2 × 31 / 30 × 100 =
		// 206.666..., which added to the install read of 1000 gives 1206.666.... The detail row
		// keeps six decimals.
		assertTrue(out.contains("\ngetEstimatedRegisterReading=1206.666666666666") && out.endsWith("READ_P6=206.666666 | RD_COM=p6AccessesUnits\n(1 row)\n"), out);
	}
}
