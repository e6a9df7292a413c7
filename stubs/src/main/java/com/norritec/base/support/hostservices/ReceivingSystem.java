/*
 * Stand-in for the outside systems the outbound messages go to (web services of the meter data,
 * GIS, SMS and e-mail systems): a small HTTP server on this machine (127.0.0.1, a free port,
 * started on first use) that answers each message from the request it got: a SOAP envelope whose
 * body holds a <Response> with Status COMPLETED and, for each field of the request's body (an
 * element without child elements), an element of the same local name and value.
 */
package com.norritec.base.support.hostservices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class ReceivingSystem {

	private static HttpServer server;

	private ReceivingSystem() {
	}

	/** The address of the local receiving system (started when first asked for). */
	public static synchronized String localAddress() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", ReceivingSystem::answer);
			server.start();
		}
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String request;
		try (InputStream in = exchange.getRequestBody()) {
			request = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		byte[] reply;
		int code = 200;
		try {
			reply = reply(DocumentHelper.parseText(request)).getBytes(StandardCharsets.UTF_8);
		} catch (DocumentException e) {
			code = 400;
			reply = ("<Fault>" + e.getMessage() + "</Fault>").getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(code, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	static String reply(Document request) {
		Element body = request.getRootElement();
		for (Element child : request.getRootElement().elements()) {
			if (child.getName().equals("Body")) {
				body = child;
			}
		}
		Document reply = DocumentHelper.createDocument();
		Element response = reply.addElement("soapenv:Envelope", "http://schemas.xmlsoap.org/soap/envelope/").addElement("soapenv:Body")
				.addElement("Response");
		response.addElement("Status").setText("COMPLETED");
		echo(body, response);
		return reply.asXML();
	}

	private static void echo(Element from, Element to) {
		for (Element child : from.elements()) {
			if (child.elements().isEmpty()) {
				to.addElement(child.getName()).setText(child.getText());
			} else {
				echo(child, to);
			}
		}
	}
}
