/*
 * Stand-in for the host framework: the host's own business services that do work here, by name
 * (the others defined only in the host's configuration answer with the request unchanged). Each
 * runs its stand-in on the request and answers the request with what its callers read.
 */
package com.norritec.base.support.hostservices;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.dom4j.Document;

final class HostBusinessServices {

	private static final Map<String, UnaryOperator<Document>> SERVICES = new HashMap<String, UnaryOperator<Document>>();

	static {
		SERVICES.put("C1-AddPayEvent", PaymentEvents::add);
		SERVICES.put("C1-PaymentEventChange", PaymentEvents::change);
		SERVICES.put("C1-CreateAdjustmentWithAppr", Adjustments::createWithApproval);
		SERVICES.put("C1-OrderMaintenanceAdd", request -> EntityBusinessObjects.handle("ADD", request));
		SERVICES.put("C1-OrderMaintenanceUpdate", request -> EntityBusinessObjects.handle("UPDATE", request));
		SERVICES.put("C1-RetrieveActiveSa", AccountServices::activeServiceAgreements);
		SERVICES.put("CI_RateApplication", RateApplications::apply);
		SERVICES.put("F1-OutmsgDispatcher", OutboundMessageDispatcher::dispatch);
		SERVICES.put("WX-RLSTPAY", AccountServices::paymentsSinceLastBill);
	}

	private HostBusinessServices() {
	}

	/** The stand-in of the host's business service of the name, or null when it has none. */
	static UnaryOperator<Document> service(String name) {
		return SERVICES.get(name);
	}
}
