/*
 * Stand-in for the host framework: a node of a business object, service or script instance (the
 * instance's document element or a group in it). Fields and groups are child elements by name
 * (made when first asked for); a list is the repeated child elements of one name; a path
 * ("group/field") walks down the groups.
 */
package com.norritec.base.api.businessObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.service.constants.FieldValues;

public class COTSInstanceNode {

	private final Element element;

	protected COTSInstanceNode(Element element) {
		this.element = element;
	}

	/** The node's element in the instance's document. */
	public Element getElement() {
		return element;
	}

	static Element child(Element parent, String path) {
		Element current = parent;
		for (String name : path.split("/")) {
			if (name.trim().isEmpty()) {
				continue;
			}
			Element next = current.element(name.trim());
			current = next == null ? current.addElement(name.trim()) : next;
		}
		return current;
	}

	public <T> COTSFieldDataAndMD<T> getFieldAndMD(String name) {
		return new COTSFieldDataAndMD<T>(child(element, name));
	}

	public <T> COTSFieldDataAndMD<T> getFieldAndMDForPath(String path) {
		return new COTSFieldDataAndMD<T>(child(element, path));
	}

	public COTSInstanceNode getGroup(String name) {
		return new COTSInstanceNode(child(element, name));
	}

	public COTSInstanceNode getGroupFromPath(String path) {
		return getGroup(path);
	}

	public COTSInstanceList getList(String name) {
		return new COTSInstanceList(element, name);
	}

	public COTSInstanceList getListFromPath(String path) {
		int slash = path.replaceAll("/+$", "").lastIndexOf('/');
		return slash < 0 ? getList(path) : new COTSInstanceList(child(element, path.substring(0, slash)), path.substring(slash + 1).replace("/", ""));
	}

	/**
	 * The raw XML elements of the name in this node (its child elements of that name); an element
	 * added to the list becomes such a child (a copy when it belongs to another document).
	 */
	public List<Element> getRawElements(String name) {
		final String rawName = name.trim();
		return new java.util.AbstractList<Element>() {
			@Override
			public Element get(int index) {
				return element.elements(rawName).get(index);
			}

			@Override
			public int size() {
				return element.elements(rawName).size();
			}

			@Override
			public void add(int index, Element raw) {
				element.add(raw.getParent() == null && raw.getDocument() == null ? raw : raw.createCopy());
			}
		};
	}

	/** The nodes of the child elements (fields, groups and list entries). */
	public List<COTSInstanceNode> getChildNodes() {
		List<COTSInstanceNode> nodes = new ArrayList<COTSInstanceNode>();
		for (Element child : element.elements()) {
			nodes.add(new COTSInstanceNode(child));
		}
		return nodes;
	}

	public void set(String name, Object value) {
		child(element, name).setText(value == null ? "" : FieldValues.text(value));
	}

	private String text(String name) {
		Element field = element.element(name);
		String text = field == null ? null : field.getTextTrim();
		return text == null || text.isEmpty() ? null : text;
	}

	public String getString(String name) {
		Element field = element.element(name);
		return field == null ? null : field.getText();
	}

	public com.ibm.icu.math.BigDecimal getNumber(String name) {
		String text = text(name);
		return text == null ? null : new com.ibm.icu.math.BigDecimal(text);
	}

	public com.ibm.icu.math.BigDecimal getBigDecimal(String name) {
		return getNumber(name);
	}

	public BigInteger getBigInteger(String name) {
		String text = text(name);
		return text == null ? null : new java.math.BigDecimal(text).toBigInteger();
	}

	public Money getMoney(String name) {
		String text = text(name);
		return text == null ? null : new Money(text);
	}

	public Bool getBoolean(String name) {
		String text = text(name);
		return text == null ? null : Bool.valueOf("true".equalsIgnoreCase(text) || "Y".equalsIgnoreCase(text));
	}

	public Date getDate(String name) {
		return (Date) FieldValues.convert(text(name), Date.class);
	}

	public DateTime getDateTime(String name) {
		return (DateTime) FieldValues.convert(text(name), DateTime.class);
	}

	/** The text of the field (null when there is none). */
	public String getXMLString(String name) {
		return getXMLFieldStringFromPath(name);
	}

	/** The text of the element at the path (null when there is none). */
	public String getXMLFieldStringFromPath(String path) {
		Element current = element;
		for (String name : path.split("/")) {
			if (name.trim().isEmpty()) {
				continue;
			}
			current = current.element(name.trim());
			if (current == null) {
				return null;
			}
		}
		return current.getText();
	}

	@Override
	public String toString() {
		return element.asXML();
	}
}
