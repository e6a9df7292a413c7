/*
 * Stand-in for the host framework: a property of an entity as its static metadata names it.
 */
package com.norritec.base.api;

public interface Property<T> {

	/** The property's name as object queries write it. */
	public String getPropertyName();

	/** The table of the entity that holds the property (without blanks). */
	public String getTableName();
}
