/*
 * Stand-in for the host framework: a copy of an entity's values. newEntity() inserts a row from it.
 */
package com.norritec.base.api;

import com.norritec.base.api.datatypes.Id;

public interface DataTransferObject<T> {

	public Id getId();

	public String entityName();

	/** Inserts the row (a key is made when the DTO has none) and returns its entity. */
	public T newEntity();

	/** The entity of the DTO's key, or null. */
	public T getEntity();
}
