/*
 * Stand-in for the host framework: how a generated entity's setAbstractDTOValues applies a DTO.
 * The stand-in writes rows itself (EntityStore) right after setAbstractDTOValues, so the backend
 * step here does nothing and the entity always takes the DTO's values.
 */
package com.norritec.base.support.api;

@SuppressWarnings("rawtypes")
public class PersistenceStrategy {

	public static final PersistenceStrategy DIRECT = new PersistenceStrategy();

	public boolean shouldSetInternalValuesFromSetDto() {
		return true;
	}

	/** The row is written by the store after the entity took the values. */
	public void updatePersistentBackendForChange(Object dto) {
	}
}
