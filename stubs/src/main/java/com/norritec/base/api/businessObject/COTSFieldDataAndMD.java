/*
 * Stand-in for the host framework: one field of a business object, service or script instance
 * (an element of its document): its text value and that value read as a type.
 */
package com.norritec.base.api.businessObject;

import org.dom4j.Element;

import com.norritec.base.support.service.constants.FieldValues;

public class COTSFieldDataAndMD<T> {

	private final Element element;

	COTSFieldDataAndMD(Element element) {
		this.element = element;
	}

	public String getXMLValue() {
		return element.getText();
	}

	public void setXMLValue(String value) {
		element.setText(value == null ? "" : value);
	}

	/** The value: the field's text (null when empty). */
	@SuppressWarnings("unchecked")
	public T getValue() {
		String text = element.getTextTrim();
		return text.isEmpty() ? null : (T) text;
	}

	public void setValue(Object value) {
		element.setText(value == null ? "" : FieldValues.text(value));
	}

	public String getName() {
		return element.getName();
	}
}
