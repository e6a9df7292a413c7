/*
 * Takes a CmBinderDetail row for bill cycle B101 through its whole life with the entity API: added
 * through the bill cycle's child list, read back by key, changed through its DTO and removed. One
 * in-memory H2 database serves the class, seeded with the host bill cycle row in setup. The sql
 * helper reads single values straight from the tables, so the test can check that each entity call
 * actually reached CM_BINDER_DETAIL.
 */
package com.norritec.base.support.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;

/**
 * A project entity keyed by a host entity (CmBinderDetail over CM_BINDER_DETAIL, one row a bill
 * cycle), kept in the child list that the code's extension of the host's bill cycle adds: added
 * through the list, read back by its key, changed and removed, by the code's own classes.
 */
class ProjectEntityTest {

	@BeforeAll
	static void database() throws Exception {
		// A session left open by an earlier test class is closed before this class's URL is set,
		// so the seed insert below runs through a session opened after the new URL is in place.
		SessionHolder.closeSession();
		System.setProperty("host.db.url", "jdbc:h2:mem:ProjectEntityTest");
		sql("insert into CI_BILL_CYC (BILL_CYC_CD) values ('B101')");
	}

	@AfterAll
	static void end() {
		SessionHolder.closeSession();
	}

	/**
	 * Runs any statement. It returns null when execute reports no result set (updates, inserts) or
	 * when a query yields no rows; otherwise it returns the first column of the first row as a
	 * string, so count(*) comes back as "0" rather than 0.
	 */
	private static String sql(String text) throws Exception {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement()) {
			if (!statement.execute(text)) {
				return null;
			}
			try (ResultSet rows = statement.getResultSet()) {
				return rows.next() ? rows.getString(1) : null;
			}
		}
	}

	@Test
	void binderDetailOfABillCycleAddedReadChangedAndRemoved() throws Exception {
		BillCycle billCycle = (BillCycle) new BillCycle_Id("B101").getEntity();
		// The DTO comes from the bill cycle's own child list and is filled with both attributes
		// before add inserts it.
		CmBinderDetail_DTO dto = billCycle.getCmBinderDetails().newChildDTO();
		dto.setCategory("URBAN");
		dto.setSdoID("SDO1");
		CmBinderDetail added = billCycle.getCmBinderDetails().add(dto);
		// The key holds nothing but the bill cycle id, so a bill cycle can have one binder detail
		// at most; the id of the added entity must equal this key.
		CmBinderDetail_Id id = new CmBinderDetail_Id(new BillCycle_Id("B101"));
		assertEquals(id, added.getId());

		CmBinderDetail read = id.getEntity();
		assertEquals("URBAN", read.getCategory());
		// Going back up through fetchIdBillCycle and down its list again checks that the new row
		// is seen from the parent side, with exactly one child.
		assertEquals(1, ((BillCycle) read.fetchIdBillCycle()).getCmBinderDetails().size());

		CmBinderDetail_DTO change = read.getDTO();
		change.setCategory("RURAL");
		// setDTO writes the change. The raw select proves the table holds RURAL, and a fresh read
		// by key proves the untouched SdoID kept SDO1.
		read.setDTO(change);
		assertEquals("RURAL", sql("select CATEGORY from CM_BINDER_DETAIL where BILL_CYC_CD = 'B101'"));
		assertEquals("SDO1", id.getEntity().getSdoID());

		// remove reports true. After it, the key no longer finds an entity and the table count is
		// "0", so the row was deleted and not just dropped from the list.
		assertTrue(billCycle.getCmBinderDetails().remove(read));
		assertNull(id.getEntity());
		assertEquals("0", sql("select count(*) from CM_BINDER_DETAIL"));
	}
}
