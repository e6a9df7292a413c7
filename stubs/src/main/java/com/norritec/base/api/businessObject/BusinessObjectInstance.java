/*
 * Stand-in for the host framework: an instance of a business object: a document whose root
 * element is named by the business object, read and written through BusinessObjectDispatcher.
 */
package com.norritec.base.api.businessObject;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;

public class BusinessObjectInstance extends COTSInstanceNode {

	private final Document document;

	protected BusinessObjectInstance(Document document) {
		super(document.getRootElement());
		this.document = document;
	}

	public static BusinessObjectInstance create(String businessObjectName) {
		Document document = DocumentHelper.createDocument();
		document.addElement(businessObjectName.trim());
		return new BusinessObjectInstance(document);
	}

	public static BusinessObjectInstance create(Document document) {
		return new BusinessObjectInstance(document);
	}

	public String getSchemaName() {
		return document.getRootElement().getName();
	}

	public Document getDocument() {
		return document;
	}
}
