/*
 * Stand-in for the host framework: XML text to a dom4j document.
 */
package com.norritec.shared.common;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

public final class Dom4JHelper {

	private Dom4JHelper() {
	}

	public static Document parseText(String text) throws DocumentException {
		return DocumentHelper.parseText(text);
	}
}
