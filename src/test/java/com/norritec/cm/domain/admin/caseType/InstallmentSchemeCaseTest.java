/*
 * Inserts rows directly through the framework session's JDBC connection, commits, and closes that
 * session. It then calls Runner.run with a query and the installment scheme page, capturing the
 * printed output as UTF-8. The check is that the case's characteristics carry the account's
 * balance amounts.
 */
package com.norritec.cm.domain.admin.caseType;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.runner.Runner;

/** The installment scheme case takes its amounts from the business service CMINSTSCHAMTS (CmInstSchAmts). */
class InstallmentSchemeCaseTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:installmentSchemeCaseTest");
	}

	/**
	 * Drops any session left open so the next test starts without it.
	 */
	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	@Test
	void caseCarriesTheAmountsOfTheInstallmentService() throws Exception {
		// The session is cast to FrameworkSession to reach its raw connection, so rows can be
		// written without the runner.
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement()) {
			for (String sql : new String[] { "insert into SC_USER (USER_ID) values ('SYSUSER')",
					"insert into CI_SVC_TYPE (SVC_TYPE_CD) values ('E')",
					"insert into CI_CHAR_TYPE (CHAR_TYPE_CD, CHAR_TYPE_FLG) values ('PUROFSUP', 'DFV')",
					"insert into CI_SA_TYPE (CIS_DIVISION, SA_TYPE_CD, SVC_TYPE_CD) values ('D1', 'LMV1', 'E')",
					"insert into CI_ACCT (ACCT_ID, CIS_DIVISION) values ('1000000001', 'D1')",
					"insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CM_AKYWSS22')",
					"insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, SORT_SEQ5, STATUS_COND_FLG) values ('CM_AKYWSS22', 'CM_INSTLCRE', 10, 'INIT')",
					"insert into CI_SA (SA_ID, ACCT_ID, CIS_DIVISION, SA_TYPE_CD, SA_STATUS_FLG) values ('2000000001', '1000000001', 'D1', 'LMV1', '20')",
					"insert into CI_SA_CHAR (SA_ID, CHAR_TYPE_CD, EFFDT, CHAR_VAL) values ('2000000001', 'PUROFSUP', DATE '2020-01-01', 'LMV1')",
					"insert into CM_ACCT_BALANCE (ACCT_ID, UTL_AMOUNT_31DEC, LPSC_AMOUNT_31DEC, TOTAL_OUTSTANDING) values ('1000000001', 3000.00, 250.50, 3250.50)",
					"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID, CRE_DTTM) values ('F1', '2000000001', 'BS', 1200.00, 'B1', TIMESTAMP '2023-05-01 10:00:00')",
					"insert into CI_FT (FT_ID, SA_ID, FT_TYPE_FLG, CUR_AMT, BILL_ID, CRE_DTTM) values ('F2', '2000000001', 'PS', -800.00, ' ', TIMESTAMP '2023-05-10 10:00:00')" }) {
				statement.execute(sql);
			}
		}
		// Commits before closing the session, so the runner reads the rows written here.
		connection.commit();
		SessionHolder.closeSession();

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// No CI_CASE_CHAR rows are seeded, so the query output must show rows the page wrote, even
		// though the sql argument comes first in the array.
		Runner.run(new String[] { "sql=select CHAR_TYPE_CD, ADHOC_CHAR_VAL from CI_CASE_CHAR order by SEQ_NUM",
				"com.norritec.cm.domain.admin.caseType.CmCreateCaseForInstallmentScheme", "action=read", "ACCT_ID=1000000001",
				"CHAR_FLD7=6", "CHAR_FLD4=0", "CHAR_FLD3=IPR" }, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		String out = bytes.toString(StandardCharsets.UTF_8);

		// 3000.00 and 250.50 are the seeded balance amounts, and 3250.50 is their sum and the
		// total outstanding. 400.00 equals 1200.00 plus -800.00, the two financial transactions on
		// the SA.
		for (String amount : new String[] { "CHAR_TYPE_CD=CM_UTAMT | ADHOC_CHAR_VAL=3000.00", "CHAR_TYPE_CD=CM_LPAMT | ADHOC_CHAR_VAL=250.50",
				"CHAR_TYPE_CD=CM_TOTAM | ADHOC_CHAR_VAL=3250.50", "CHAR_TYPE_CD=CM_PYAMT | ADHOC_CHAR_VAL=400.00" }) {
			assertTrue(out.contains(amount), out);
		}
	}
}
