/*
 * Drives EntityPageMaintenance and a project maintenance object over an in-memory H2 database,
 * checking that reads and changes go through the project's extensions and handlers. Each test
 * inserts its own rows through the session's connection, and the session is closed after it. A
 * stock location read is allowed or refused by the user's characteristics. A severance process
 * change is refused and then accepted depending on its comment. An estimation detail row is read
 * by a key that includes a date-time.
 */
package com.norritec.base.support.pagemaintenance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.maintenanceObj.CmEstimationMO;
import com.norritec.shared.common.ApplicationError;

/**
 * The host's maintenance of an entity runs the project's extensions and change handlers of that
 * entity, also those that name it only in their code: CmStockLocSearchMaitExt (through
 * getPrimaryRow().getId()) lets a user read only the stock locations of his PSTK_LOC
 * characteristics; CmSeveranceProcess_CHandler (no type argument, the entity cast in its nested
 * validation) refuses a severance process whose comment is only a period.
 */
class EntityPageMaintenanceTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:entityPageMaintenanceTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	/**
	 * The request carries only STK_LOC_CD, the code the read looks the location up by.
	 */
	private static DataElement read(String stockLocation) {
		DataElement request = new DataElement();
		request.put("STK_LOC_CD", stockLocation);
		return EntityPageMaintenance.forEntity(StockLocation.class).perform("read", request);
	}

	@Test
	void readGivesTheUsersOwnStockLocationAndRefusesAnother() throws Exception {
		try (Statement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection().createStatement()) {
			statement.execute("insert into CI_CHAR_TYPE (CHAR_TYPE_CD) values ('PSTK_LOC')");
			statement.execute("insert into SC_USER (USER_ID) values ('SYSUSER')");
			// SYSUSER's single PSTK_LOC characteristic names AGRA, so of the two locations under
			// ROOT only AGRA may be read.
			statement.execute("insert into SC_USER_CHAR (USER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL_FK1) values ('SYSUSER', 'PSTK_LOC', 1, 'AGRA')");
			statement.execute("insert into CI_STK_LOC (STK_LOC_CD, PARENT_STK_LOC_CD) values ('AGRA', 'ROOT')");
			statement.execute("insert into CI_STK_LOC (STK_LOC_CD, PARENT_STK_LOC_CD) values ('MEERUT', 'ROOT')");
		}

		assertEquals("ROOT", read("AGRA").getString("PARENT_STK_LOC_CD"));
		// MEERUT exists but is not among the user's characteristics, so the read throws. Message
		// numbers are compared, not texts.
		ApplicationError refused = assertThrows(ApplicationError.class, () -> read("MEERUT"));
		assertEquals(MessageRepository.invStkLocSearch("SYSUSER", "MEERUT").getNumber(), refused.getServerMessage().getNumber());
	}

	@Test
	void changeOfASeveranceProcessRunsTheHandlerThatNamesItsEntityOnlyInItsValidation() throws Exception {
		try (Statement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection().createStatement()) {
			statement.execute("insert into CI_SEV_TMPL (SEV_TMPL_CD, AUTO_CANCEL_SW) values ('NONPAY', 'N')");
			// The process starts with a real comment, so the check is triggered by the change
			// below.
			statement.execute("insert into CI_SEV_PROC (SEV_PROC_ID, SEV_PROC_TMPL_CD, COMMENTS) values ('8800000001', 'NONPAY', 'first notice')");
		}
		DataElement request = new DataElement();
		request.put("SEV_PROC_ID", "8800000001");
		// A comment made only of a period.
		request.put("COMMENTS", ".");

		ApplicationError refused = assertThrows(ApplicationError.class, () -> EntityPageMaintenance.forEntity(SeveranceProcess.class).perform("change", request));
		// The refusal must carry the number of the isCommentEmpty message.
		assertEquals(MessageRepository.isCommentEmpty().getNumber(), refused.getServerMessage().getNumber());
		// The same request with a real comment goes through, and the changed row comes back
		// carrying it.
		request.put("COMMENTS", "paid at the counter");
		assertEquals("paid at the counter", EntityPageMaintenance.forEntity(SeveranceProcess.class).perform("change", request).getString("COMMENTS"));
	}

	@Test
	void readFindsTheRowOfAKeyWithADateTimePart() throws Exception {
		try (Statement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection().createStatement()) {
			// The row's key has six columns, and END_READ_DTTM, a timestamp, is one of them.
			statement.execute("insert into CM_ESTIMATION_DETAIL (SP_ID, SA_ID, REG_ID, BILL_ID, ACCT_ID, END_READ_DTTM, READ_P1) values "
					+ "('5500000001', '7700000001', '6600000001', '880000000001', '1100000001', TIMESTAMP '2026-11-30 10:00:00', 412.5)");
		}
		DataElement request = new DataElement();
		request.put("SP_ID", "5500000001");
		request.put("SA_ID", "7700000001");
		request.put("REG_ID", "6600000001");
		request.put("BILL_ID", "880000000001");
		request.put("ACCT_ID", "1100000001");
		// The date-time is given as text in the form yyyy-MM-dd-HH.mm.ss, which the read must
		// match to the stored timestamp.
		request.put("END_READ_DTTM", "2026-11-30-10.00.00");

		// Getting READ_P1 back as 412.5 shows the row was found by the full key.
		assertEquals("412.5", new CmEstimationMO().perform("read", request).getString("READ_P1"));
	}
}
