/*
 * Runs page services, the entity maintenance page and the business-service dispatcher through
 * Runner.run, and checks both their printed output and the rows they leave in a named in-memory H2
 * database. The rows and value helpers reach the database through the session SessionHolder hands
 * out and close it when done. The AfterEach close does the same after every test, so no runner
 * call starts with a session left open by setup or by an earlier test.
 */
package com.norritec.base.support.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/** Page services, the host's maintenance of an entity and a business service by name, run as the runner starts them. */
class PageServiceModeTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:pageServiceModeTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	/**
	 * Captures the runner's printed output as UTF-8. The status Runner.run returns is dropped, so
	 * a failure shows only in the text.
	 */
	private static String run(String... args) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Runner.run(args, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		return bytes.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Runs setup statements on the session's connection, committing before closeSession so the
	 * inserts are not left in an open transaction when the session is closed.
	 */
	private static void rows(String... sql) throws Exception {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement()) {
			for (String line : sql) {
				statement.execute(line);
			}
		}
		connection.commit();
		SessionHolder.closeSession();
	}

	/**
	 * Returns the first column of the first row, or null when the query has no rows; the finally
	 * closes the session even when the query throws.
	 */
	private static String value(String sql) throws Exception {
		Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
		try (Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery(sql)) {
			return result.next() ? result.getString(1) : null;
		} finally {
			SessionHolder.closeSession();
		}
	}

	@Test
	void queryPageReadTellsWhetherABillableReadIsInTheCurrentMonth() throws Exception {
		// Meter configuration 1000000001 has a billable read dated now. Configuration 1000000002
		// has a non-billable read dated now and a billable one from 2020, so neither of its reads
		// qualifies for the current month.
		rows("insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('1000000001', 'M1')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID) values ('1000000002', 'M2')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('200000000001', '1000000001', CURRENT_TIMESTAMP, 'Y')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('200000000002', '1000000002', CURRENT_TIMESTAMP, 'N')",
				"insert into CI_MR (MR_ID, MTR_CONFIG_ID, READ_DTTM, USE_ON_BILL_SW) values ('200000000003', '1000000002', TIMESTAMP '2020-05-01 10:00:00', 'Y')");
		String page = "com.norritec.cm.domain.meterReads.CmIsMRExistsForMtrConfigInMnth";

		// The same page gives Y for the first configuration and N for the second, each read with
		// action=read and only the configuration id.
		assertEquals("MR_INFO=Y\n", run(page, "action=read", "MTR_CONFIG_ID=1000000001"));
		assertEquals("MR_INFO=N\n", run(page, "action=read", "MTR_CONFIG_ID=1000000002"));
	}

	@Test
	void queryPageChangeAddsEachUploadedMachineRow() throws Exception {
		// The upload list has one row, index 0, whose DISCOM has a trailing space and whose
		// MACHINE_ID is lower case.
		String out = run("com.norritec.cm.domain.machine.sbmMachine.CmInsertSbmMachineDetail", "action=change",
				"list.SBM_MACHINE_UPLOAD_LIST.0.DISCOM=pvvnl ", "list.SBM_MACHINE_UPLOAD_LIST.0.MACHINE_ID=m-17",
				"list.SBM_MACHINE_UPLOAD_LIST.0.DIVCODE=D1", "list.SBM_MACHINE_UPLOAD_LIST.0.DIVNAME=North", "list.SBM_MACHINE_UPLOAD_LIST.0.TOWN=Agra",
				"list.SBM_MACHINE_UPLOAD_LIST.0.VENDOR=V1", "list.SBM_MACHINE_UPLOAD_LIST.0.MACHINE_USER_ID=U1",
				"list.SBM_MACHINE_UPLOAD_LIST.0.EFF_STRT_DT=2024-04-01");

		assertTrue(out.contains("list.SBM_MACHINE_UPLOAD_LIST.0.DISCOM=pvvnl"), out);
		// The stored row has DISCOM and MACHINE_ID trimmed and upper-cased, the town kept as sent,
		// and an end date of 2100-01-01 that the request did not carry.
		assertEquals("PVVNL|M-17|2100-01-01|2024-04-01|Agra",
				value("select DISCOM || '|' || MACHINE_ID || '|' || TO_CHAR(EFF_END_DT, 'YYYY-MM-DD') || '|' || TO_CHAR(EFF_STRT_DT, 'YYYY-MM-DD') || '|' || TOWN from CM_SBM_MACHINE"));
	}

	@Test
	void entityMaintenanceAddRunsTheChangeHandlersAndMaintenanceExtensionsOfTheEntity() throws Exception {
		// MTR1 already has one configuration, of type SIMKW, while MTR2 has none.
		rows("insert into CI_MTR (MTR_ID) values ('MTR1')", "insert into CI_MTR (MTR_ID) values ('MTR2')",
				"insert into CI_MTR_CONFIG (MTR_CONFIG_ID, MTR_ID, MTR_CONFIG_TY_CD) values ('3000000001', 'MTR1', 'SIMKW')");
		String maintenance = "com.norritec.base.support.pagemaintenance.EntityPageMaintenance";

		// a second configuration of meter MTR1: the change handlers of MeterConfiguration (001's validation, 002's handleAdd) refuse it
		String duplicate = run(maintenance, "entity=MeterConfiguration", "action=add", "MTR_ID=MTR1", "MTR_CONFIG_TY_CD=OTHER");
		assertTrue(duplicate.contains("error: ") && (duplicate.contains(String.valueOf(com.norritec.cm.domain.common.MessageRepository.duplicateConfigId("MTR1").getNumber()))
				|| duplicate.contains(String.valueOf(com.norritec.cm.domain.MessageRepository.InvalMeterConfigNo().getNumber()))), duplicate);
		// a SIMKW configuration without its KWH and KW registers: the maintenance extension refuses it
		String noRegisters = run(maintenance, "entity=MeterConfiguration", "action=add", "MTR_ID=MTR2", "MTR_CONFIG_TY_CD=SIMKW");
		assertTrue(noRegisters.contains("error: ") && noRegisters.contains(String.valueOf(com.norritec.cm.domain.MessageRepository.InvalidMeterConfig().getNumber())), noRegisters);
		// The count is 1: neither refused add left a row, only the seeded configuration of MTR1
		// remains.
		assertEquals("1", value("select count(*) from CI_MTR_CONFIG where MTR_ID in ('MTR1', 'MTR2')"));
		// a configuration both accept is added and its key given back
		String added = run(maintenance, "entity=MeterConfiguration", "action=add", "MTR_ID=MTR2", "MTR_CONFIG_TY_CD=OTHER");
		// The successful add prints the generated configuration id, which the next check does not
		// need since it finds the row by type.
		assertTrue(added.contains("MTR_CONFIG_ID="), added);
		assertEquals("MTR2", value("select MTR_ID from CI_MTR_CONFIG where MTR_CONFIG_TY_CD = 'OTHER'"));
	}

	@Test
	void businessServiceByNameRunsThePageServiceOfThatNameWhichQueuesTheSms() throws Exception {
		// name selects the page service to run; the remaining arguments are its request fields.
		String out = run("com.norritec.base.api.businessService.BusinessServiceDispatcher", "name=CmCCCEmailAndSmsSender", "emailOrSMS=SMS",
				"phone=919800000000", "subject=TEST SMS", "content=3 cases open");

		assertTrue(out.contains("emailOrSMS=SMS") && out.contains("phone=919800000000"), out);
		// The SMS is queued as an outbound message row in PENDING status under the CM_EMAILORSMS
		// business object, not sent.
		assertEquals("CM_SMS|PENDING|CM_EMAILORSMS", value("select OUTMSG_TYPE_CD || '|' || BO_STATUS_CD || '|' || BUS_OBJ_CD from F1_OUTMSG"));
		String sent = value("select XML_SOURCE from F1_OUTMSG");
		assertTrue(sent.contains("<com:To>919800000000</com:To>") && sent.contains("<com:Text>3 cases open</com:Text>"), sent);
	}
}
