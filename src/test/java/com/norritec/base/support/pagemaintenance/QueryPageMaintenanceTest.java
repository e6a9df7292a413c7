/*
 * Drives two query page maintenances directly through perform, giving an action name and a
 * DataElement request, against an in-memory H2 database whose URL the class sets once before any
 * test runs. Each test seeds rows through the session's own JDBC connection, calls the page, and
 * then checks either the table contents or the element the page returns. The session is closed
 * after every test.
 */
package com.norritec.base.support.pagemaintenance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.cm.domain.admin.appsupport.CMUpdateSAStatus;
import com.norritec.cm.domain.billing.billCalcService.CmGetPreviousBill;

/**
 * A 001 query page whose header names its lookup twice (LookupHeaderField<X, X>): the code given as text reaches the service as that lookup's value.
 * A query page that writes its own read gives back, after a change, what its read makes (CmGetPreviousBill: the consumption change worked out).
 */
class QueryPageMaintenanceTest {

	@BeforeAll
	static void database() {
		// Set before any test asks SessionHolder for a session; a named in-memory H2 database
		// keeps this class's tables apart from those of other test classes.
		System.setProperty("host.db.url", "jdbc:h2:mem:queryPageMaintenanceTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	private static Statement statement() throws Exception {
		// The cast to FrameworkSession is how the tests reach the raw JDBC connection; callers
		// close the statement with try-with-resources, and the connection stays with the session.
		return ((FrameworkSession) SessionHolder.getSession()).getConnection().createStatement();
	}

	@Test
	void readSetsTheStatusOfTheServiceAgreementToTheLookupGiven() throws Exception {
		try (Statement statement = statement()) {
			// Two agreements start with the same flag, so the test can show that only the
			// agreement named in the request changes.
			statement.execute("insert into CI_SA (SA_ID, SA_STATUS_FLG) values ('5500000001', '20')");
			statement.execute("insert into CI_SA (SA_ID, SA_STATUS_FLG) values ('5500000002', '20')");
		}
		DataElement request = new DataElement();
		request.put("SA_ID", "5500000001");
		request.put("SA_STATUS_FLG", "60");

		// The request carries the agreement id and the wanted flag; the expected outcome is that
		// row 5500000001 becomes 60 while 5500000002 keeps 20.
		new CMUpdateSAStatus().perform("read", request);

		try (Statement statement = statement();
				ResultSet rows = statement.executeQuery("select SA_ID || '=' || SA_STATUS_FLG from CI_SA order by SA_ID")) {
			rows.next();
			assertEquals("5500000001=60", rows.getString(1));
			rows.next();
			assertEquals("5500000002=20", rows.getString(1));
		}
	}

	@Test
	void changeGivesBackWhatReadMakesAfterIt() throws Exception {
		try (Statement statement = statement()) {
			// The rows form a chain: agreement 7700000001 links to service point 5500000001, which
			// links to meter configuration 3300000001, which has a meter read holding register
			// reading 1180.
			statement.execute("insert into CI_SA_SP (SA_SP_ID, SA_ID, SP_ID) values ('1000000001', '7700000001', '5500000001')");
			statement.execute("insert into CI_SP_MTR_HIST (SP_MTR_HIST_ID, SP_ID, MTR_CONFIG_ID) values ('4400000001', '5500000001', '3300000001')");
			statement.execute("insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM) values ('220000000001', '3300000001', TIMESTAMP '2026-11-14 00:00:00')");
			statement.execute("insert into CI_REG_READ (REG_READ_ID, MR_ID, REG_READING) values ('110000000001', '220000000001', 1180)");
		}
		DataElement request = new DataElement();
		// DATA_TYPE carries the read date as text and METER_READ_TLBL the new reading, both given
		// as strings.
		request.put("DATA_TYPE", "2026-11-14");
		request.put("METER_READ_TLBL", "1425");
		request.getList("SA_LIST").newDataElement().put("SA_ID", "7700000001");

		// The change answers with the consumption since the stored reading: 1425 minus 1180 gives
		// 245, returned as text in METER_READ_TLBL.
		assertEquals("245", new CmGetPreviousBill().perform("change", request).getString("METER_READ_TLBL"));
	}
}
