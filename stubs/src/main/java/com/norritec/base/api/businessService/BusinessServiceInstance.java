/*
 * Stand-in for the host framework: an instance of a business service: a document whose root
 * element is named by the service, run through BusinessServiceDispatcher.
 */
package com.norritec.base.api.businessService;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.domain.common.businessService.BusinessService;

public class BusinessServiceInstance extends COTSInstanceNode {

	private final Document document;

	protected BusinessServiceInstance(Document document) {
		super(document.getRootElement());
		this.document = document;
	}

	public static BusinessServiceInstance create(String serviceName) {
		Document document = DocumentHelper.createDocument();
		document.addElement(serviceName.trim());
		return new BusinessServiceInstance(document);
	}

	public static BusinessServiceInstance create(BusinessService service) {
		return create(service.getId().getIdValue());
	}

	public static BusinessServiceInstance create(Document document) {
		return new BusinessServiceInstance(document);
	}

	public String getSchemaName() {
		return document.getRootElement().getName();
	}

	public Document getDocument() {
		return document;
	}
}
