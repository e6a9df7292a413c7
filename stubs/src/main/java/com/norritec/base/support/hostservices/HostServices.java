/*
 * Stand-in for the host framework: where business objects, business services and service scripts
 * called by name are answered. A name that is (letters and digits compared, case ignored) the
 * name of a page service of the project runs that page service (PageCalls). Otherwise:
 * - business object: a document with xmlSource and processingMethod is an outbound message
 *   (OutboundMessages); one whose elements are the properties of an entity is that entity's row
 *   (EntityBusinessObjects); any other is kept as a document by name and key (BusinessObjectDocuments);
 * - business service of the host that does work here: its stand-in (HostBusinessServices);
 * - business service or service script defined only in the host's configuration: answered by its
 *   configured handler (ConfiguredServices), else with the request unchanged (README lists these names).
 */
package com.norritec.base.support.hostservices;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.dom4j.Document;

import com.norritec.base.support.context.ClassScanner;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;

public final class HostServices {

	private static Map<String, Class<? extends AbstractPageMaintenance>> pageServices;

	private HostServices() {
	}

	public static Document businessObject(String action, Document request) {
		String name = request.getRootElement().getName();
		Class<? extends AbstractPageMaintenance> page = pageService(name);
		if (page != null) {
			return PageCalls.call(page, pageAction(action), request);
		}
		if (OutboundMessages.isOutboundMessage(request.getRootElement())) {
			return OutboundMessages.handle(action, request);
		}
		if (EntityBusinessObjects.handles(name)) {
			return EntityBusinessObjects.handle(action, request);
		}
		return BusinessObjectDocuments.handle(action, request);
	}

	public static Document businessService(Document request) {
		Document joined = ServiceJoins.call(request);
		if (joined != null) {
			return joined;
		}
		Class<? extends AbstractPageMaintenance> page = pageService(request.getRootElement().getName());
		UnaryOperator<Document> service = HostBusinessServices.service(request.getRootElement().getName());
		return page != null ? PageCalls.call(page, "read", request) : service != null ? service.apply(request) : ConfiguredServices.answer(request);
	}

	public static Document serviceScript(Document request) {
		Class<? extends AbstractPageMaintenance> page = pageService(request.getRootElement().getName());
		return page == null ? ConfiguredServices.answer(request) : PageCalls.call(page, "read", request);
	}

	private static String pageAction(String action) {
		switch (action) {
		case "ADD":
			return "add";
		case "UPDATE":
		case "FASTUPDATE":
		case "REPLACE":
			return "change";
		case "DELETE":
			return "delete";
		default:
			return "read";
		}
	}

	/** The page service of the project whose class has the name (letters and digits, case ignored). */
	public static synchronized Class<? extends AbstractPageMaintenance> pageService(String name) {
		if (pageServices == null) {
			Map<String, Class<? extends AbstractPageMaintenance>> found = new HashMap<String, Class<? extends AbstractPageMaintenance>>();
			for (Class<? extends AbstractPageMaintenance> type : ClassScanner.subclassesOf(AbstractPageMaintenance.class)) {
				if (!Modifier.isAbstract(type.getModifiers()) && type.getName().startsWith("com.norritec.cm.")) {
					found.putIfAbsent(normalized(type.getSimpleName()), type);
				}
			}
			pageServices = found;
		}
		return pageServices.get(normalized(name));
	}

	static String normalized(String name) {
		return name.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
	}
}
