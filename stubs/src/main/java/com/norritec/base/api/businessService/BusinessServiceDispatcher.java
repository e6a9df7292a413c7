/*
 * Stand-in for the host framework: runs a business service by name (the root element of the
 * request). A name that is a page service of the project runs that service; the others are
 * answered by the host's own stand-ins (HostServices).
 */
package com.norritec.base.api.businessService;

import org.dom4j.Document;

import com.norritec.base.support.hostservices.HostServices;

public final class BusinessServiceDispatcher {

	private BusinessServiceDispatcher() {
	}

	public static Document execute(Document request) {
		return HostServices.businessService(request);
	}

	public static BusinessServiceInstance execute(BusinessServiceInstance instance) {
		return BusinessServiceInstance.create(execute(instance.getDocument()));
	}
}
