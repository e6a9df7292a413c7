/*
 * Stand-in for the host framework: the definition of a page element (its name and the names of
 * its fields and lists), as the page maintenances pass it to their copy and list hooks.
 */
package com.norritec.shared.environ;

import java.util.ArrayList;
import java.util.List;

public class DataElementDefinition {

	private final String name;
	private final List<String> fieldNames = new ArrayList<String>();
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

	public List<ListDefinition> getLists() {
		return lists;
	}
}
