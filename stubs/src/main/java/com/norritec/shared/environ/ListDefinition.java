/*
 * Stand-in for the host framework: the definition of a list of a page (its name and the
 * definition of its rows), as the page maintenances pass it to their copy hooks.
 */
package com.norritec.shared.environ;

public class ListDefinition {

	private final String name;
	private final DataElementDefinition elementDefinition;

	public ListDefinition(String name, DataElementDefinition elementDefinition) {
		this.name = name;
		this.elementDefinition = elementDefinition;
	}

	public String getName() {
		return name;
	}

	public DataElementDefinition getElementDefinition() {
		return elementDefinition;
	}
}
