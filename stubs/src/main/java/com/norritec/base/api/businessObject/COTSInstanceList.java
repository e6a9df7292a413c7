/*
 * Stand-in for the host framework: a list of an instance: the child elements of one name under
 * the list's parent; newChild adds an entry.
 */
package com.norritec.base.api.businessObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class COTSInstanceList implements Iterable<COTSInstanceListNode> {

	private final Element parent;
	private final String name;

	COTSInstanceList(Element parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	private List<COTSInstanceListNode> nodes() {
		List<COTSInstanceListNode> nodes = new ArrayList<COTSInstanceListNode>();
		for (Element entry : parent.elements(name)) {
			nodes.add(new COTSInstanceListNode(entry));
		}
		return nodes;
	}

	@Override
	public Iterator<COTSInstanceListNode> iterator() {
		return nodes().iterator();
	}

	public int getSize() {
		return parent.elements(name).size();
	}

	public int size() {
		return getSize();
	}

	public boolean isEmpty() {
		return getSize() == 0;
	}

	public COTSInstanceListNode newChild() {
		return new COTSInstanceListNode(parent.addElement(name));
	}
}
