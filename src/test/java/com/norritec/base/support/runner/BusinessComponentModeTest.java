package com.norritec.base.support.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/** A business component started through the runner by its interface, as X.Factory.newInstance() makes it. */
class BusinessComponentModeTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:businessComponentModeTest");
		try {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			try (Statement statement = connection.createStatement()) {
				statement.execute("insert into CI_BILL (BILL_ID, ACCT_ID, BILL_DT, DUE_DT) values ('300000000002', '2000000001', DATE '2024-03-01', DATE '2024-03-20')");
				statement.execute("insert into CM_BR (BR_ID, REVISED_BILL_ID, BR_STATUS_FLG, APPROVED_DTTM) values ('400000000001', '300000000002', '50', TIMESTAMP '2024-03-10 10:00:00')");
				statement.execute("insert into CM_PAY_REBATE_DTL (REB_ID, BILL_ID, PAY_STATUS_FLAG) values ('500000000001', '300000000002', 'I')");
			}
			connection.commit();
		} finally {
			SessionHolder.closeSession();
		}
	}

	@Test
	void anApprovedRevisionBeforeTheDueDateMarksTheBillsRebate() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int status = Runner.run(new String[] { "com.norritec.cm.domain.businesscomponent.CmBillRevisionRebateStatusUpdate",
				"call=updateStatus", "arg0=400000000001", "sql=select PAY_STATUS_FLAG from CM_PAY_REBATE_DTL" },
				new PrintStream(out, true, "UTF-8"));
		assertEquals(0, status);
		assertEquals("result: (none)\nPAY_STATUS_FLAG=R\n(1 row)\n", out.toString("UTF-8"));
	}
}
