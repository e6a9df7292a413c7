/*
 * Stand-in for the host framework: outbound messages (a business object document with
 * xmlSource and processingMethod). The message is stored as a row of F1_OUTMSG (a new id when
 * outboundMessageId is blank). Real time ("F1RT"): xmlSource is sent to the receiving system of
 * the setting host.outbound.url (when it is not set, the local stand-in of the receiving system,
 * ReceivingSystem, on this machine) and its reply comes back in xmlResponse; the message's status
 * is COMPLETE, or ERROR when the send failed. Other processing methods (XAI, batch): the message
 * waits (status PENDING).
 */
package com.norritec.base.support.hostservices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.dom4j.Document;
import org.dom4j.Element;

import com.norritec.base.support.context.HostSettings;

public final class OutboundMessages {

	public static final String REAL_TIME = "F1RT";

	private OutboundMessages() {
	}

	static boolean isOutboundMessage(Element root) {
		return root.element("xmlSource") != null && root.element("processingMethod") != null;
	}

	static Document handle(String action, Document request) {
		Element root = request.getRootElement();
		if (!action.equals("ADD")) {
			return BusinessObjectDocuments.handle(action, request);
		}
		Element idField = field(root, "outboundMessageId");
		String id = idField.getTextTrim();
		if (id.isEmpty()) {
			id = BusinessObjectDocuments.newKey();
			idField.setText(id);
		}
		String source = root.element("xmlSource").getText();
		String status;
		String reply = null;
		if (REAL_TIME.equals(root.element("processingMethod").getTextTrim())) {
			try {
				reply = send(source);
				status = "COMPLETE";
			} catch (IOException e) {
				status = "ERROR";
				field(root, "errorMessage").setText(String.valueOf(e.getMessage()));
			}
			field(root, "xmlResponse").setText(reply == null ? "" : reply);
		} else {
			status = "PENDING";
		}
		field(root, "boStatus").setText(status);
		BusinessObjectDocuments.execute(
				"INSERT INTO F1_OUTMSG (OUTMSG_ID, CRE_DTTM, EXT_SYS_ID, BO_STATUS_CD, OUTMSG_TYPE_CD, XML_SOURCE, BUS_OBJ_CD, PROCESSING_METHOD_FLG, XML_RESPONSE) "
						+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
				id, BusinessObjectDocuments.now(), text(root, "notificationExternalId", "externalSystem"), status,
				text(root, "type", "outboundMsgtype", "outboundMessageType"), source, root.getName(), text(root, "processingMethod"), reply);
		return request;
	}

	/** Posts the message to the receiving system and returns its reply. */
	public static String send(String message) throws IOException {
		String address = HostSettings.get("host.outbound.url", null);
		if (address == null || address.trim().isEmpty()) {
			address = ReceivingSystem.localAddress();
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(10000);
		connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(message.getBytes(StandardCharsets.UTF_8));
		}
		if (connection.getResponseCode() >= 300) {
			throw new IOException("The receiving system answered " + connection.getResponseCode());
		}
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			in.transferTo(bytes);
			return bytes.toString(StandardCharsets.UTF_8);
		}
	}

	private static Element field(Element root, String name) {
		Element field = root.element(name);
		return field == null ? root.addElement(name) : field;
	}

	private static String text(Element root, String... names) {
		for (String name : names) {
			Element field = root.element(name);
			if (field != null && !field.getTextTrim().isEmpty()) {
				return field.getTextTrim();
			}
		}
		return null;
	}
}
