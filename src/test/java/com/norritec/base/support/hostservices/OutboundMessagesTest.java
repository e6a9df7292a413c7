package com.norritec.base.support.hostservices;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import com.norritec.cm.domain.newConnection.CmCallWS;

/** A real-time outbound message of the project's web-service helper: stored, sent to the local receiving system, its reply read. */
class OutboundMessagesTest {

	@BeforeAll
	static void database() {
		System.setProperty("host.db.url", "jdbc:h2:mem:outboundMessagesTest");
	}

	@AfterEach
	void close() {
		SessionHolder.closeSession();
	}

	@Test
	void realTimeMessageGetsTheReplyOfTheReceivingSystem() throws Exception {
		StringBuffer soap = new StringBuffer("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
				+ "<Request><SA>1234567890</SA><BalanceAmt>250.50</BalanceAmt></Request></soapenv:Body></soapenv:Envelope>");

		Document response = new CmCallWS().callWebserviceRealTime("CMOUTMSGBO", "", "CMPREPAYSYNC", "CMSMARTMETER", soap);

		Element reply = DocumentHelper.parseText(response.getRootElement().elementText("xmlResponse")).getRootElement().element("Body").element("Response");
		assertEquals("COMPLETED", reply.elementText("Status"));
		assertEquals("250.50", reply.elementText("BalanceAmt"));
		String id = response.getRootElement().elementText("outboundMessageId");
		try (Statement statement = ((FrameworkSession) SessionHolder.getSession()).getConnection().createStatement();
				ResultSet row = statement.executeQuery("select OUTMSG_TYPE_CD || '|' || EXT_SYS_ID || '|' || BO_STATUS_CD from F1_OUTMSG where OUTMSG_ID = '" + id + "'")) {
			row.next();
			assertEquals("CMPREPAYSYNC|CMSMARTMETER|COMPLETE", row.getString(1));
		}
	}
}
