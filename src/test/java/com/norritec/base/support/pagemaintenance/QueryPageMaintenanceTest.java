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

/** A 001 query page whose header names its lookup twice (LookupHeaderField<X, X>): the code given as text reaches the service as that lookup's value. */
class QueryPageMaintenanceTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:queryPageMaintenanceTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	private static Statement statement() throws Exception {
		return ((FrameworkSession) SessionHolder.getSession()).getConnection().createStatement();
	}

	@Test
	void readSetsTheStatusOfTheServiceAgreementToTheLookupGiven() throws Exception {
		try (Statement statement = statement()) {
			statement.execute("insert into CI_SA (SA_ID, SA_STATUS_FLG) values ('5500000001', '20')");
			statement.execute("insert into CI_SA (SA_ID, SA_STATUS_FLG) values ('5500000002', '20')");
		}
		DataElement request = new DataElement();
		request.put("SA_ID", "5500000001");
		request.put("SA_STATUS_FLG", "60");

		new CMUpdateSAStatus().perform("read", request);

		try (Statement statement = statement();
				ResultSet rows = statement.executeQuery("select SA_ID || '=' || SA_STATUS_FLG from CI_SA order by SA_ID")) {
			rows.next();
			assertEquals("5500000001=60", rows.getString(1));
			rows.next();
			assertEquals("5500000002=20", rows.getString(1));
		}
	}
}
