/*
 * Stand-in for the host framework: one entry of a list of an instance (one of the repeated
 * elements of the list's name).
 */
package com.norritec.base.api.businessObject;

import org.dom4j.Element;

public class COTSInstanceListNode extends COTSInstanceNode {

	COTSInstanceListNode(Element element) {
		super(element);
	}
}
