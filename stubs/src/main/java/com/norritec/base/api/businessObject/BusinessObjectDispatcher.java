/*
 * Stand-in for the host framework: the actions on business objects by name: the root element of
 * the request names the business object. A name that is a page service of the project runs that
 * service (HostServices); an outbound message (a document with xmlSource and processingMethod)
 * is stored and, in real time, sent (OutboundMessages); any other business object is kept as a
 * document by name and key (BusinessObjectDocuments).
 */
package com.norritec.base.api.businessObject;

import org.dom4j.Document;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.support.hostservices.HostServices;

public final class BusinessObjectDispatcher {

	private BusinessObjectDispatcher() {
	}

	public static Document add(Document request) {
		return HostServices.businessObject("ADD", request);
	}

	public static Document read(Document request) {
		return HostServices.businessObject("READ", request);
	}

	public static Document update(Document request) {
		return HostServices.businessObject("UPDATE", request);
	}

	public static Document fastUpdate(Document request) {
		return HostServices.businessObject("FASTUPDATE", request);
	}

	public static Document replace(Document request) {
		return HostServices.businessObject("REPLACE", request);
	}

	public static Document delete(Document request) {
		return HostServices.businessObject("DELETE", request);
	}

	public static Document execute(Document request, BusinessObjectActionLookup action) {
		return HostServices.businessObject(action.value().trim(), request);
	}

	public static BusinessObjectInstance add(BusinessObjectInstance instance) {
		return BusinessObjectInstance.create(add(instance.getDocument()));
	}

	public static BusinessObjectInstance read(BusinessObjectInstance instance) {
		return BusinessObjectInstance.create(read(instance.getDocument()));
	}

	public static BusinessObjectInstance update(BusinessObjectInstance instance) {
		return BusinessObjectInstance.create(update(instance.getDocument()));
	}

	public static BusinessObjectInstance fastUpdate(BusinessObjectInstance instance) {
		return BusinessObjectInstance.create(fastUpdate(instance.getDocument()));
	}

	public static BusinessObjectInstance replace(BusinessObjectInstance instance) {
		return BusinessObjectInstance.create(replace(instance.getDocument()));
	}

	public static void delete(BusinessObjectInstance instance) {
		delete(instance.getDocument());
	}

	public static BusinessObjectInstance execute(BusinessObjectInstance instance, BusinessObjectActionLookup action) {
		return BusinessObjectInstance.create(execute(instance.getDocument(), action));
	}
}
