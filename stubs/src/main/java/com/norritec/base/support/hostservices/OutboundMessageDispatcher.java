/*
 * Stand-in for the host framework: F1-OutmsgDispatcher makes the outbound message of
 * businessObjectName from businessObjectRequest (externalSystem, outboundMessageType,
 * processingMethod; the XML of sendDetails is the message) as the stand-in's outbound messages
 * do (OutboundMessages: stored in F1_OUTMSG, a real-time one sent to the receiving system). With
 * persist false a real-time message is only sent. It answers the message's outboundMessageId,
 * boStatus and xmlResponse in businessObjectRequest.
 */
package com.norritec.base.support.hostservices;

import java.io.IOException;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

final class OutboundMessageDispatcher {

	private OutboundMessageDispatcher() {
	}

	/** F1-OutmsgDispatcher. */
	static Document dispatch(Document request) {
		Element root = request.getRootElement();
		Element boRequest = PaymentEvents.field(root, "businessObjectRequest");
		Document message = DocumentHelper.createDocument();
		Element messageRoot = message.addElement(PaymentEvents.text(root, "businessObjectName"));
		StringBuilder source = new StringBuilder();
		for (Element child : boRequest.elements()) {
			if (child.getName().equals("sendDetails")) {
				for (Element detail : child.elements()) {
					source.append(detail.asXML());
				}
			} else {
				messageRoot.add(child.createCopy());
			}
		}
		PaymentEvents.field(messageRoot, "xmlSource").setText(source.toString());
		PaymentEvents.field(messageRoot, "outboundMessageId");
		if ("false".equalsIgnoreCase(PaymentEvents.text(root, "persist"))
				&& OutboundMessages.REAL_TIME.equals(PaymentEvents.text(messageRoot, "processingMethod"))) {
			try {
				PaymentEvents.field(boRequest, "xmlResponse").setText(OutboundMessages.send(source.toString()));
				PaymentEvents.field(boRequest, "boStatus").setText("COMPLETE");
			} catch (IOException e) {
				PaymentEvents.field(boRequest, "boStatus").setText("ERROR");
				PaymentEvents.field(boRequest, "errorMessage").setText(String.valueOf(e.getMessage()));
			}
			return request;
		}
		Element stored = OutboundMessages.handle("ADD", message).getRootElement();
		for (String name : new String[] { "outboundMessageId", "boStatus", "xmlResponse", "errorMessage" }) {
			if (stored.element(name) != null) {
				PaymentEvents.field(boRequest, name).setText(stored.elementText(name));
			}
		}
		return request;
	}
}
