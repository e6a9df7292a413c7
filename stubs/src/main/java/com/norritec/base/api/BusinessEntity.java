/*
 * Stand-in for the host framework: an entity, a row of its table, read and written through the
 * stand-in's entity store.
 */
package com.norritec.base.api;

import com.norritec.base.api.datatypes.Id;

public interface BusinessEntity<T> {

	public Id getId();

	/** The entity's name, e.g. "account". */
	public String entityName();

	/** A copy of the row's values. */
	public DataTransferObject<T> getDTO();

	/** Writes the DTO's values to the row. */
	public void setDTO(DataTransferObject<T> dto);

	/** Deletes the row (and the rows of its child lists). */
	public void delete();
}
