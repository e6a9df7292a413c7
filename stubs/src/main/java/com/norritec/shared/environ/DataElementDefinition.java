/*
 * Stand-in for the host framework: the definition of a page element (its name and the names of
 * its fields and lists), as the page maintenances pass it to their copy and list hooks.
 */
package com.norritec.shared.environ;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.norritec.base.support.service.constants.FieldConstant;

public class DataElementDefinition {

	private final String name;
	private final List<String> fieldNames = new ArrayList<String>();
	private final Map<String, FieldConstant<?>> fields = new LinkedHashMap<String, FieldConstant<?>>();
	private final List<ListDefinition> lists = new ArrayList<ListDefinition>();

	public DataElementDefinition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<String> getFieldNames() {
		return fieldNames;
	}

	/** The field constants by name (what type each field's value has). */
	public Map<String, FieldConstant<?>> getFields() {
		return fields;
	}

	public List<ListDefinition> getLists() {
		return lists;
	}
}
