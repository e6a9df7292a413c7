/*
 * Checks lookup values built from stored codes in three ways: from a query row, from an entity's
 * status, and from a plain string through LookupHelper. A scratch table, TL_SA, holds codes in
 * CHAR(4) columns, beside CI_SA rows that the entities read. All work goes through the one session
 * kept in SessionHolder, which is closed once after every test.
 */
package com.norritec.ccb.api.lookup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.Queries;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

/** Lookup values read back from stored codes, and a project lookup that adds codes to a host lookup. */
class LookupTest {

	@BeforeAll
	static void database() throws SQLException {
		System.setProperty("host.db.url", "jdbc:h2:mem:LookupTest");
		try (Statement statement = connection().createStatement()) {
			statement.execute("CREATE TABLE TL_SA (SA_ID VARCHAR2(10), SA_STATUS_FLG CHAR(4), BILL_RTG_METH_FLG CHAR(4))");
			// In TL_SA, row 1 holds status 20 and routing S, and row 2 holds status 70 and routing
			// POST. In CI_SA, id 3 has a one-space status, which the test expects to read as the
			// blank lookup value.
			statement.execute("INSERT INTO TL_SA VALUES ('1', '20', 'S'), ('2', '70', 'POST')");
			statement.execute("INSERT INTO CI_SA (SA_ID, SA_STATUS_FLG) VALUES ('2', '70'), ('3', ' ')");
		}
	}

	@AfterAll
	static void end() {
		SessionHolder.closeSession();
	}

	private static Connection connection() {
		return ((FrameworkSession) SessionHolder.getSession()).getConnection();
	}

	/**
	 * Returns one column of the TL_SA row with the given id. The id must name an existing row,
	 * because the code reads the first row straight after calling next().
	 */
	private static String column(String column, String saId) throws SQLException {
		try (Statement statement = connection().createStatement();
				ResultSet row = statement.executeQuery("SELECT " + column + " FROM TL_SA WHERE SA_ID = '" + saId + "'")) {
			row.next();
			return row.getString(1);
		}
	}

	@Test
	void statusReadFromARowEqualsItsConstant() throws SQLException {
		PreparedStatement statement = Queries.createPreparedStatement("SELECT SA_STATUS_FLG FROM TL_SA WHERE SA_ID = :id");
		statement.bindString("id", "1", "SA_ID");
		// getLookup builds the status lookup from the row's stored code 20, which the test expects
		// to equal the ACTIVE constant.
		ServiceAgreementStatusLookup active = statement.firstRow().getLookup("SA_STATUS_FLG", ServiceAgreementStatusLookup.class);
		assertEquals(ServiceAgreementStatusLookup.constants.ACTIVE, active);
		assertTrue(active.isActive());
		assertFalse(active.isCanceled());
		// CI_SA row 2 stores status 70, which the entity's getStatus is expected to give as the
		// constant named CANCELED.
		ServiceAgreementStatusLookup canceled = new ServiceAgreement_Id("2").getEntity().getStatus();
		assertTrue(canceled.isCanceled());
		assertEquals("CANCELED", canceled.getConstantName());
		assertTrue(new ServiceAgreement_Id("3").getEntity().getStatus().isBlankLookupValue());
	}

	@Test
	void projectCodesAndHostCodesAreOneLookup() throws SQLException {
		// Asked for the host class, LookupHelper returns an instance that the test casts to the
		// project's lookup of the same name. Codes S and POST thus resolve to the project
		// constants SBM and POSTAL.
		BillRoutingMethodLookup sbm = LookupHelper.getLookupInstance(BillRoutingMethodLookup.class, column("BILL_RTG_METH_FLG", "1"));
		assertEquals(com.norritec.cm.api.lookup.BillRoutingMethodLookup.constants.SBM, sbm);
		assertTrue(((com.norritec.cm.api.lookup.BillRoutingMethodLookup) sbm).isSbm());
		BillRoutingMethodLookup postal = LookupHelper.getLookupInstance(BillRoutingMethodLookup.class, column("BILL_RTG_METH_FLG", "2"));
		assertEquals(com.norritec.cm.api.lookup.BillRoutingMethodLookup.constants.POSTAL, postal);
		assertFalse(((com.norritec.cm.api.lookup.BillRoutingMethodLookup) postal).isSbm());
	}
}
