/*
 * Stand-in for the host framework: an instance of a service script: a document whose root element
 * is named by the script, run through ServiceScriptDispatcher.
 */
package com.norritec.base.api.serviceScript;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;

import com.norritec.base.api.businessObject.COTSInstanceNode;

public class ServiceScriptInstance extends COTSInstanceNode {

	private Document document;

	protected ServiceScriptInstance(Document document) {
		super(document.getRootElement());
		this.document = document;
	}

	public static ServiceScriptInstance create(String scriptName) {
		Document document = DocumentHelper.createDocument();
		document.addElement(scriptName.trim());
		return new ServiceScriptInstance(document);
	}

	public String getSchemaName() {
		return document.getRootElement().getName();
	}

	/** The script's name and its document, as text. */
	public String getSchemaInfo() {
		return getSchemaName() + " " + document.asXML();
	}

	public Document getDocument() {
		return document;
	}
}
