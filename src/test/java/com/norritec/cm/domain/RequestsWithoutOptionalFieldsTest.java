package com.norritec.cm.domain;

import static com.norritec.base.support.runner.BatchModeTest.execute;
import static com.norritec.base.support.runner.BatchModeTest.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Page services given only the fields a request needs, or a key that matches no row, through the runner. */
class RequestsWithoutOptionalFieldsTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:requestsWithoutOptionalFieldsTest");
		execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('UPDDTTM', 'ADV'), ('BIRTHDAT', 'ADV')");
	}

	/** A person's new email with no account, bill route or phone fields in the request: the email is stored. */
	@Test
	void personUpdateWithOnlyTheEmail() throws Exception {
		execute("insert into CI_PER (PER_ID, EMAILID) values ('9100000001', 'old@example.com')");
		String out = run("com.norritec.cm.domain.interfaces.CmPersonUpdt", "action=read", "PER_ID=9100000001", "EMAILID=new@example.com",
				"sql=select EMAILID from CI_PER where PER_ID = '9100000001'");
		assertTrue(out.startsWith("0\nPER_ID=9100000001\nEMAILID=new@example.com\n") && out.endsWith("EMAILID=new@example.com\n(1 row)\n"), out);
	}

	/** A case id that matches no case: status F with its text. */
	@Test
	void caseCharacteristicsOfAnUnknownCase() throws Exception {
		String out = run("com.norritec.cm.domain.interfaces.CmFetchCaseCharsBs", "action=read", "CASE_ID=9100000099");
		assertTrue(out.startsWith("0\n") && out.contains("STATUS_LBL=F\n") && out.contains("ERROR_DESCR=Case Id Not Found\n"), out);
	}
}
