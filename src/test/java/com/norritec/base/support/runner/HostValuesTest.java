package com.norritec.base.support.runner;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs that need the values and SQL as the host gives them. */
class HostValuesTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:hostValuesTest");
		System.setProperty("host.system.datetime", "2026-12-14-10.00.00");
	}

	@AfterAll
	static void clear() {
		System.clearProperty("host.system.datetime");
	}

	/** String.valueOf(row.get("PER_ID")) gives the person's id, not a ClassCastException. */
	@Test
	void accountPreferenceFindsThePersonOfThePhone() throws Exception {
		execute("insert into CI_ACCT_PER (ACCT_ID, PER_ID, MAIN_CUST_SW) values ('6000000011', '6000000001', 'Y')",
				"insert into CI_PER_PHONE (PER_ID, SEQ_NUM, PHONE_TYPE_CD, PHONE, COUNTRY_CODE) values ('6000000001', 1, 'MOB', '9876543210', '91')",
				"insert into CI_PER_CHAR (PER_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('6000000001', 'LANGCD', DATE '2020-01-01', 'HIN')");
		assertEquals("0\nACCT_ID=6000000011\nLANGUAGE_CD=HIN\nCHAR_VAL=N\nMULTI_FLAG=N\n",
				run("com.norritec.cm.domain.ccc.interfaces.CmGetAccountPreference", "action=read", "PHONE=9876543210"));
	}
}
