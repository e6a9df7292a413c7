/*
 * Stand-in for the host framework: runs a service script by name (the instance's root element);
 * what the script gives back is in the instance's document afterwards (HostServices).
 */
package com.norritec.base.api.serviceScript;

import org.dom4j.Element;

import com.norritec.base.support.hostservices.HostServices;

public final class ServiceScriptDispatcher {

	private ServiceScriptDispatcher() {
	}

	public static void invoke(ServiceScriptInstance instance) {
		Element result = HostServices.serviceScript(instance.getDocument()).getRootElement();
		Element root = instance.getDocument().getRootElement();
		if (result != root) {
			root.clearContent();
			for (Element child : result.elements()) {
				root.add(child.createCopy());
			}
		}
	}
}
