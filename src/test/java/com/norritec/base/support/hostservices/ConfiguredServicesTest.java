/*
 * Runs project components through Runner against an in-memory H2 database and checks the text they
 * print. The rows are inserted once, committed, and the setup's session is closed before any test
 * runs. Each test closes its own session afterwards, so every run opens a fresh session over the
 * same committed rows. One test calls the account search service through
 * ExecuteBusinessService_Impl; the other runs CmGetCustomerInfo over rows given as a SQL resource.
 */
package com.norritec.base.support.hostservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.runner.Runner;

/** A configured business service answered from the rows, through the project's component that calls it. */
class ConfiguredServicesTest {

	@BeforeAll
	static void database() throws Exception {
		// Set before any session is asked for, so the connection taken on the next line is to this
		// named in-memory database.
		System.setProperty("host.db.url", "jdbc:h2:mem:configuredServicesTest");
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement()) {
			// Account 1000000001 is in access group AGRA-N, which SYSUSER reaches through the data
			// access role DAR-N. Account 1000000002 is in AGRA-S, which no role of the user
			// covers, so the search must not find it.
			statement.execute("insert into CI_ACCT (ACCT_ID, ACCESS_GRP_CD) values ('1000000001', 'AGRA-N')");
			statement.execute("insert into CI_ACCT (ACCT_ID, ACCESS_GRP_CD) values ('1000000002', 'AGRA-S')");
			statement.execute("insert into CI_ACC_GRP_DAR (DAR_CD, ACCESS_GRP_CD) values ('DAR-N', 'AGRA-N')");
			statement.execute("insert into CI_DAR_USR (USER_ID, DAR_CD) values ('SYSUSER', 'DAR-N')");
		}
		// Committing before the session is closed keeps the rows for the sessions the tests open
		// later.
		connection.commit();
		SessionHolder.closeSession();
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	private static String ifAcctIDExists(String account) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Runner gets the class, the method to call and its two arguments, and everything it
		// prints goes into the byte buffer.
		Runner.run(new String[] { "com.norritec.cm.domain.util.ExecuteBusinessService_Impl", "call=ifAcctIDExists",
				"arg0=CM-AccountSearchByAccountId", "arg1=accountID=" + account }, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		String out = bytes.toString(StandardCharsets.UTF_8);
		// Keeps the output from the first "result: " on and drops what is printed before it.
		// Output with no such text makes indexOf return -1, and substring then throws.
		return out.substring(out.indexOf("result: ")).trim();
	}

	@Test
	void accountSearchFindsOnlyTheAccountsOfTheUsersDataAccessRoles() throws Exception {
		// 1000000001 is reachable through DAR-N, so true; 1000000002 exists but is outside the
		// user's roles, so false; 1000000009 has no row at all, so false.
		assertEquals("result: true", ifAcctIDExists("1000000001"));
		assertEquals("result: false", ifAcctIDExists("1000000002"));
		assertEquals("result: false", ifAcctIDExists("1000000009"));
	}

	/** The customer's payoff (CM-GETPAYOFF) and its balance over the SA types (CMDSTRBTBALONSA), a share left unset being 0. */
	@Test
	void customerInfoGivesThePayoffAndTheDistributedBalance() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The customer-info.sql resource is passed as a file path through data=, so this test has
		// no inserts of its own.
		Runner.run(new String[] { "data=" + Path.of(getClass().getResource("/hostservices/customer-info.sql").toURI()),
				"com.norritec.cm.domain.interfaces.consumerInfo.CmGetCustomerInfo", "action=read", "ACCT_ID=1100000001" },
				new PrintStream(bytes, true, StandardCharsets.UTF_8));
		String out = bytes.toString(StandardCharsets.UTF_8);
		// ACCT_INFO is 1000 of which SOPAMT takes 300 and MTAXAMT, the unset share, prints 0; the
		// payoff is 500. The whole output is the failure message.
		assertTrue(out.contains("ACCT_INFO=1000\nSOPAMT=300\nMTAXAMT=0\n") && out.contains("CM_ACD_E_PAYOFF_AMT=500\n"), out);
	}
}
