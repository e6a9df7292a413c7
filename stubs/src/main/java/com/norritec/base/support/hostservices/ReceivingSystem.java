/*
 * Stand-in for the outside systems the outbound messages go to (web services of the meter data,
 * GIS, SMS and e-mail systems): a small HTTP server on this machine (127.0.0.1, a free port,
 * started on first use) that answers each message from the request it got: a SOAP envelope whose
 * body holds a <Response> with Status OK for a smart meter's disconnection or reconnection request
 * (SMPostpaidDisconReq, SMPostpaidReconReq), COMPLETED for the others, and, for each field of the
 * request's body (an element without child elements), an element of the same local name and
 * value; and its acknowledgement of the request: result OK when every field has a value, else ERROR
 * (again as Result, the name other callers read), and a resultMessage that names the request, or
 * the fields without a value. An e-mail (EmailRequest) is sent to each To with an address: its result is
 * "Mail sent to" their count, ERROR when there is none.
 */
package com.norritec.base.support.hostservices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
		String name = body.elements().isEmpty() ? "" : body.elements().get(0).getName();
		// a smart meter's disconnection or reconnection request is acknowledged OK, as its callers read it
		response.addElement("Status").setText(name.matches("SMPostpaid(Discon|Recon)Req") ? "OK" : "COMPLETED");
		List<String> blank = new ArrayList<String>();
		echo(body, response, blank);
		String result = blank.isEmpty() ? "OK" : "ERROR";
		if (name.equals("EmailRequest")) {
			// an e-mail goes to each To that has an address; its Cc and Bcc may be empty
			int to = body.selectNodes(".//*[local-name()='To' and normalize-space()!='']").size();
			result = to > 0 ? "Mail sent to " + to : "ERROR";
		}
		response.addElement("result").setText(result);
		response.addElement("Result").setText(response.elementText("result"));
		response.addElement("resultMessage").setText(blank.isEmpty() ? name + " received" : name + ": no value for " + String.join(", ", blank));
		return reply.asXML();
	}

	private static void echo(Element from, Element to, List<String> blank) {
		for (Element child : from.elements()) {
			if (child.elements().isEmpty()) {
				to.addElement(child.getName()).setText(child.getText());
				if (child.getTextTrim().isEmpty()) {
					blank.add(child.getName());
				}
			} else {
				echo(child, to, blank);
			}
		}
	}
}
