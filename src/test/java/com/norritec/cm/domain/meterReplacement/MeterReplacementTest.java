/*
 * Runs the generated MeterReplacement classes against an in-memory H2 database chosen through
 * host.db.url. A DTO inserts a row, the id reads the entity back, a changed DTO updates the row,
 * and delete removes it. The raw-SQL helper reads through the same session connection as the
 * entity calls, so it sees their writes. Each test ends by closing the session.
 */
package com.norritec.cm.domain.meterReplacement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

/** The project's own entity over CM_MTR_REP: added, read back, changed and deleted by its generated classes. */
class MeterReplacementTest {

	@BeforeAll
	static void database() {
		// A database name of its own keeps these rows apart from other test classes.
		System.setProperty("host.db.url", "jdbc:h2:mem:meterReplacementTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	private static String query(String sql) throws Exception {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement(); ResultSet rows = statement.executeQuery(sql)) {
			// Gives the first column of the first row, or null when nothing matches.
			return rows.next() ? rows.getString(1) : null;
		}
	}

	@Test
	void aReplacementIsAddedReadChangedAndDeleted() throws Exception {
		try (Statement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection().createStatement()) {
			// The account row is inserted first so that getAccount below has a CI_ACCT row to
			// find.
			statement.execute("insert into CI_ACCT (ACCT_ID) values ('1234567890')");
		}
		MeterReplacement_DTO dto = new MeterReplacement_DTO();
		dto.setMeter("M1");
		dto.setMtrRepStatus("10");
		dto.setMtrRepDttm(new DateTime(2024, 5, 6, 7, 8, 9));
		dto.setAccountId(new Account_Id("1234567890"));
		// No id is set on the DTO, so newEntity makes one, and its length is checked against
		// FIELD_SIZE.
		MeterReplacement_Id id = dto.newEntity().getId();

		assertEquals(MeterReplacement_Id.FIELD_SIZE, id.getIdValue().length());
		MeterReplacement added = id.getEntity();
		assertEquals("M1", added.getMeter());
		assertEquals(new DateTime(2024, 5, 6, 7, 8, 9), added.getMtrRepDttm());
		assertEquals("1234567890", added.getAccount().getId().getIdValue());

		MeterReplacement_DTO change = added.getDTO();
		change.setMtrRepStatus("20");
		added.setDTO(change);
		// Plain SQL is used here to show that setDTO wrote to the table itself.
		assertEquals("20", query("select MTR_REP_STATUS from CM_MTR_REP where MTR_REP_ID = '" + id.getIdValue() + "'"));
		// A field left unchanged in the DTO keeps its value after setDTO.
		assertEquals("M1", id.getEntity().getMeter());

		added.delete();
		// After delete the id finds no row, so getEntity gives null.
		assertNull(id.getEntity());
	}
}
