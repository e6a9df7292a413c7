/*
 * Stand-in for the host framework: a page service called as a business service (or business
 * object or service script). The request's elements become the page's fields: an element is
 * given to the page field whose name matches it with letters and digits compared, case ignored
 * (the host's service schema maps them; caseTypeCd -> CASE_TYPE_CD), the usual short forms
 * of the host's field names are tried too (accountId -> ACCT_ID), then a "CM_" prefix
 * (emailOrSMS -> CM_EMAIL_OR_SMS), then the one field whose name ends with it (subject ->
 * CM_EMAIL_SUBJECT); an element with child elements
 * is a group whose elements are read the same way; repeated elements are the rows of the list of
 * their name. The page's answer comes back as the request's document with each field the page
 * gave under the request's name for it (or the field's name) and each list as repeated elements.
 */
package com.norritec.base.support.hostservices;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.pagemaintenance.PageDefinition;
import com.norritec.base.support.service.constants.FieldValues;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

final class PageCalls {

	/** Words of schema names and the short forms the host's field names use for them. */
	private static final String[][] SHORT_FORMS = { { "account", "acct" }, { "number", "nbr" }, { "amount", "amt" },
			{ "description", "descr" }, { "premise", "prem" }, { "person", "per" }, { "characteristic", "char" },
			{ "sequence", "seq" }, { "date", "dt" }, { "status", "stat" } };

	private PageCalls() {
	}

	static Document call(Class<? extends AbstractPageMaintenance> pageClass, String action, Document request) {
		AbstractPageMaintenance page;
		try {
			page = pageClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make the page service " + pageClass.getName(), e);
		}
		PageDefinition definition = PageDefinition.of(pageClass);
		List<String> fieldNames = new ArrayList<String>(definition.getHeader().getFieldNames());
		fieldNames.addAll(definition.getBody().getFieldNames());
		Map<String, String> elementNames = new LinkedHashMap<String, String>();
		DataElement input = new DataElement();
		read(request.getRootElement(), input, fieldNames, definition.getBody(), elementNames);
		DataElement output = page.perform(action, input);
		Document response = DocumentHelper.createDocument();
		Element root = response.addElement(request.getRootElement().getName());
		write(output, root, elementNames);
		return response;
	}

	private static void read(Element parent, DataElement element, List<String> fieldNames, DataElementDefinition definition,
			Map<String, String> elementNames) {
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (Element child : parent.elements()) {
			counts.merge(child.getName(), 1, Integer::sum);
		}
		for (Element child : parent.elements()) {
			ListDefinition list = list(definition, child.getName());
			if (list != null || counts.get(child.getName()) > 1) {
				String listName = list == null ? child.getName() : list.getName();
				DataElement row = element.getList(listName).newDataElement();
				DataElementDefinition rowDefinition = list == null ? new DataElementDefinition(listName) : list.getElementDefinition();
				read(child, row, rowDefinition.getFieldNames(), rowDefinition, elementNames);
			} else if (!child.elements().isEmpty()) {
				read(child, element, fieldNames, definition, elementNames);
			} else {
				String field = field(fieldNames, child.getName());
				elementNames.putIfAbsent(field, child.getName());
				element.put(field, child.getText());
			}
		}
	}

	private static ListDefinition list(DataElementDefinition definition, String name) {
		for (ListDefinition list : definition.getLists()) {
			if (HostServices.normalized(list.getName()).equals(HostServices.normalized(name))) {
				return list;
			}
		}
		return null;
	}

	/** The page field an element name stands for; the element name itself when none matches. */
	static String field(List<String> fieldNames, String elementName) {
		String wanted = HostServices.normalized(elementName);
		String shortened = shortened(elementName);
		for (String field : fieldNames) {
			String normalized = HostServices.normalized(field);
			if (normalized.equals(wanted) || normalized.equals(shortened)) {
				return field;
			}
		}
		for (String field : fieldNames) {
			String normalized = HostServices.normalized(field);
			if (normalized.startsWith("cm") && (normalized.substring(2).equals(wanted) || normalized.substring(2).equals(shortened))) {
				return field;
			}
		}
		String found = null;
		for (String field : fieldNames) {
			if (HostServices.normalized(field).endsWith(wanted)) {
				if (found != null) {
					return elementName;
				}
				found = field;
			}
		}
		return found == null ? elementName : found;
	}

	private static String shortened(String elementName) {
		StringBuilder text = new StringBuilder();
		for (String word : elementName.split("(?<=[a-z0-9])(?=[A-Z])|[^A-Za-z0-9]+")) {
			String lower = word.toLowerCase();
			for (String[] form : SHORT_FORMS) {
				if (form[0].equals(lower)) {
					lower = form[1];
				}
			}
			text.append(lower);
		}
		return text.toString();
	}

	private static void write(DataElement element, Element parent, Map<String, String> elementNames) {
		for (Map.Entry<String, Object> field : element.getFields().entrySet()) {
			String name = elementNames.getOrDefault(field.getKey(), field.getKey());
			String text = FieldValues.text(field.getValue());
			parent.addElement(name).setText(text == null ? "" : text);
		}
		for (ItemList<DataElement> list : element.getLists().values()) {
			for (DataElement row : list.getList()) {
				write(row, parent.addElement(list.getName()), elementNames);
			}
		}
	}
}
