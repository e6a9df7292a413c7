package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A case's new mobile number on its person, and a new connection's deposit on a load in KVA, through the runner. */
class PhoneSequenceAndLoadFactorSlipsTest {

	/**
	 * Runs once before both tests.
	 */
	@BeforeAll
	static void database() throws Exception {
		// Set before the first execute, so the seed rows and both runs use the same named
		// database.
		System.setProperty("host.db.url", "jdbc:h2:mem:phoneSequenceAndLoadFactorSlipsTest");
		// The ACD SA type of the deposit test belongs to this division and service type.
		execute("insert into CI_CIS_DIVISION (CIS_DIVISION) values ('PVVNL')", "insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')");
	}

	/** A person with a MOB phone at sequence 1 and a HOME phone at 2: the case's number is added at 3. */
	@Test
	void newPhoneTakesThePersonsNextSequence() throws Exception {
		// The person already uses sequences 1 and 2, and the case's MOBUPDT characteristic holds
		// the new number, so the next free sequence is 3.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('MOBUPDT', 'ADV')",
				"insert into CI_PHONE_TYPE (PHONE_TYPE_CD) values ('MOB'), ('HOME')", "insert into CI_PER (PER_ID) values ('P000000002')",
				"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE) values ('P000000002', 1, 'MOB', '9000000001'),"
						+ " ('P000000002', 2, 'HOME', '0121000002')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, PER_ID) values ('C000000001', 'MOBCHG', 'PENDING', 'P000000002')",
				"insert into CI_CASE_CHAR (CASE_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL) values ('C000000001', 'MOBUPDT', 1, '9876543210')");
		// SEQ_NUM > 2 shows only rows added by the run, and the assertion requires exactly one of
		// them.
		String out = run("com.norritec.cm.domain.ccc.algorithm.CmPostCharValueOnPerPhone_Impl", "p0=MOBUPDT", "setCase=C000000001",
				"sql=select SEQ_NUM, PHONE_TYPE_CD, PHONE from CI_PER_PHONE where PER_ID = 'P000000002' and SEQ_NUM > 2");
		// The added row must be of type MOB and carry the case's number.
		assertTrue(out.startsWith("0\n") && out.endsWith("SEQ_NUM=3 | PHONE_TYPE_CD=MOB | PHONE=9876543210\n(1 row)\n"), out);
	}

	/** A permanent connection of 10 KVA is 9 kW: 9 x the DOM rate of 500 = 4500 to bill on the deposit agreement. */
	@Test
	void tenKvaIsChargedAsNineKw() throws Exception {
		// The account's load is 10 in KVA with category DOM and connection type NC_PERM. The DOM
		// option of ACD_RATE gives the rate 500, and CUSTTYPE is defined but given no value on the
		// account.
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('LOADUNIT', 'ADV'), ('APLOAD', 'ADV'), ('CATG', 'ADV'), ('CONNTYPE', 'ADV'),"
				+ " ('CUSTTYPE', 'ADV')", "insert into CI_WFM (WFM_NAME) values ('ACD_RATE')",
				"insert into CI_WFM_OPT (WFM_NAME, EXT_OPT_TYPE, SEQ_NUM, WFM_OPT_VAL) values ('ACD_RATE', 'DOM', 1, '500')",
				"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('PVVNL', 'ACD', 'E')",
				"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('A000000069', 'PVVNL')",
				"insert into CI_ACCT_CHAR (ACCT_ID, CHAR_TYPE_CD, EFFDT, ADHOC_CHAR_VAL) values ('A000000069', 'LOADUNIT', DATE '2026-01-01', 'KVA'),"
						+ " ('A000000069', 'APLOAD', DATE '2026-01-01', '10'), ('A000000069', 'CATG', DATE '2026-01-01', 'DOM'),"
						+ " ('A000000069', 'CONNTYPE', DATE '2026-01-01', 'NC_PERM')",
				"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG, START_DT) values ('S000000069', 'A000000069', 'PVVNL', 'ACD', '20',"
						+ " DATE '2026-01-01')",
				"insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, ACCT_ID) values ('C000000069', 'NC', 'PENDING', 'A000000069')");
		// p0 to p6 name the SA type, the characteristic types and the rate table in this order.
		// The result is read from the account's single ACD agreement.
		String out = run("com.norritec.cm.domain.newConnection.algorithm.CmPostACDAmtToSA_Impl", "p0=ACD", "p1=LOADUNIT", "p2=ACD_RATE", "p3=APLOAD",
				"p4=CATG", "p5=CONNTYPE", "p6=CUSTTYPE", "setCase=C000000069", "sql=select TOT_TO_BILL_AMT from CI_SA where SA_ID = 'S000000069'");
		// The amount is printed as 4500 with no decimal part.
		assertTrue(out.startsWith("0\n") && out.endsWith("TOT_TO_BILL_AMT=4500\n(1 row)\n"), out);
	}
}
