/*
 * Sends real-time outbound messages through the project's CmCallWS over an in-memory H2 database
 * to a receiving system that answers locally, then checks both the reply and what was stored. One
 * test calls callWebserviceRealTime directly and reads the reply out of the response's xmlResponse
 * element and the stored F1_OUTMSG row. The other runs CmSndCaseStatWeExcel_Impl on a case through
 * Runner and checks the acknowledgement written into the case's BO_DATA_AREA. The case is
 * committed once in the setup, and each test's session is closed after it.
 */
package com.norritec.base.support.hostservices;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.Statement;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.runner.Runner;
import com.norritec.cm.domain.newConnection.CmCallWS;

/** A real-time outbound message of the project's web-service helper: stored, sent to the local receiving system, its reply read. */
class OutboundMessagesTest {

	@BeforeAll
	static void database() throws Exception {
		System.setProperty("host.db.url", "jdbc:h2:mem:outboundMessagesTest");
		// a case of the portal whose status has a label
		try (Statement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection().createStatement()) {
			// Portal case 1200000001 is in status FEASIBLE, whose ENG label "Site Feasible" is
			// what the status message must carry. Its data area starts as the bare element <a/>.
			statement.execute("insert into CI_CASE_TYPE (CASE_TYPE_CD) values ('CMNCPORTAL')");
			statement.execute("insert into CI_CASE_STATUS (CASE_TYPE_CD, CASE_STATUS_CD, STATUS_COND_FLG) values ('CMNCPORTAL', 'FEASIBLE', 'OPEN')");
			statement.execute("insert into CI_CASE_STATUS_L (CASE_TYPE_CD, CASE_STATUS_CD, LANGUAGE_CD, STATUS_LBL) values ('CMNCPORTAL', 'FEASIBLE', 'ENG', 'Site Feasible')");
			statement.execute("insert into CI_CASE (CASE_ID, CASE_TYPE_CD, CASE_STATUS_CD, BO_DATA_AREA) values ('1200000001', 'CMNCPORTAL', 'FEASIBLE', '<a/>')");
		}
		((FrameworkSession) SessionHolder.getSession()).commit();
		// Closed after the commit so that each test opens its own session over the committed case.
		SessionHolder.closeSession();
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	@Test
	void realTimeMessageGetsTheReplyOfTheReceivingSystem() throws Exception {
		// The envelope carries an SA id and a balance of 250.50, which the receiving system's
		// reply must echo back.
		StringBuffer soap = new StringBuffer("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
				+ "<Request><SA>1234567890</SA><BalanceAmt>250.50</BalanceAmt></Request></soapenv:Body></soapenv:Envelope>");

		// The outbound message id is passed empty; the id the message was stored under comes back
		// in the response's outboundMessageId element.
		Document response = new CmCallWS().callWebserviceRealTime("CMOUTMSGBO", "", "CMPREPAYSYNC", "CMSMARTMETER", soap);

		// xmlResponse holds the reply as text, so it is parsed again before walking down to the
		// Response element inside the SOAP Body.
		Element reply = DocumentHelper.parseText(response.getRootElement().elementText("xmlResponse")).getRootElement().element("Body").element("Response");
		assertEquals("COMPLETED", reply.elementText("Status"));
		assertEquals("250.50", reply.elementText("BalanceAmt"));
		String id = response.getRootElement().elementText("outboundMessageId");
		// The stored message must have the type and external system passed in, and must have
		// reached the business object status COMPLETE.
		try (Statement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection().createStatement();
				ResultSet row = statement.executeQuery("select OUTMSG_TYPE_CD || '|' || EXT_SYS_ID || '|' || BO_STATUS_CD from F1_OUTMSG where OUTMSG_ID = '" + id + "'")) {
			row.next();
			assertEquals("CMPREPAYSYNC|CMSMARTMETER|COMPLETE", row.getString(1));
		}
	}

	/** The case status sent to the portal's web service: the receiving system's acknowledgement goes into the case's log. */
	@Test
	void caseStatusIsAcknowledgedByTheReceivingSystem() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// p0 to p3 are the business object, the message type, the external system and a Y switch.
		// setCase names the case to run on, and sql prints the case's data area afterwards.
		Runner.run(new String[] { "com.norritec.cm.domain.newConnection.algorithm.CmSndCaseStatWeExcel_Impl", "p0=CMOUTMSGBO", "p1=CMCASESTAT",
				"p2=PORTAL", "p3=Y", "setCase=1200000001", "sql=select BO_DATA_AREA from CI_CASE" }, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		String out = bytes.toString(StandardCharsets.UTF_8);
		// The data area must hold the status label that was sent, together with the receiver's
		// result OK and its message.
		assertTrue(out.contains("<portalCaseStatus>Site Feasible</portalCaseStatus>") && out.contains("<result>OK</result>")
				&& out.contains("<resultMessage>CaseStatReq received</resultMessage>"), out);
	}
}
