/*
 * Points both the host session and gis.db.url at one in-memory H2 database, seeds
 * GIS_CONSUMER_ASSET rows, and asks CmGetGISConn for the accounts fed by an asset. Only rows that
 * match the discom, GIS id and asset type come back, in account order.
 */
package com.norritec.cm.domain.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Statement;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.cm.domain.ccc.businessService.CmGetGISConn;

/** The GIS database's procedure through CmGetGISConn, the setting gis.db.url pointing it at this machine's database. */
class GisConnectionTest {

	@BeforeAll
	static void database() throws Exception {
		// Closes any session left by an earlier class, so the next getSession connects to this
		// database.
		SessionHolder.closeSession();
		System.setProperty("host.db.url", "jdbc:h2:mem:gisConnectionTest");
		System.setProperty("gis.db.url", "jdbc:h2:mem:gisConnectionTest");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		try (Statement statement = session.getConnection().createStatement()) {
			// Each extra row differs in one field (GIS id or discom) to test the filter. The two
			// matching rows are inserted in reverse account order.
			statement.execute("insert into GIS_CONSUMER_ASSET (DISCOM_ID, GIS_ID, ASSET_TYPE, ACCT_ID) values ('PV', 'DT-17', 'DT', '0000000002'), "
					+ "('PV', 'DT-17', 'DT', '0000000001'), ('PV', 'DT-18', 'DT', '0000000003'), ('DV', 'DT-17', 'DT', '0000000009')");
		}
		// The rows are committed so that a separate GIS connection can see them.
		session.commit();
	}

	@AfterAll
	static void end() {
		// Cleared so that later classes do not reach this database through the GIS setting.
		System.clearProperty("gis.db.url");
		SessionHolder.closeSession();
	}

	/** The accounts fed by the asset are the rows of the procedure's cursor OUT parameter. */
	@Test
	void theAccountsOfAnAssetComeFromTheProcedureCursor() throws Exception {
		// Sets the connection inputs that the call needs first; with gis.db.url set, the database
		// reached is the H2 one above.
		CmGetGISConn.getGISconnInput("gis-server", "1521", "GIS", "user", "password");
		// Of the four rows, only two match PV, DT-17 and DT, and they come back sorted although
		// they were inserted the other way round.
		assertEquals(Arrays.asList("0000000001", "0000000002"), new CmGetGISConn().getDTCode("PV", "DT-17", "DT"));
	}
}
