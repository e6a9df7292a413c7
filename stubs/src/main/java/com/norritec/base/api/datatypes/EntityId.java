/*
 * Stand-in for the host framework: the key of an entity's row. getEntity loads the row through
 * the stand-in's entity store; it is null when there is no row.
 */
package com.norritec.base.api.datatypes;

import com.norritec.base.support.persistence.EntityStore;

public abstract class EntityId<T> implements Id {

	private static final long serialVersionUID = 1L;

	public abstract Class<T> getEntityInterface();

	public T getEntity() {
		return isNull() ? null : EntityStore.load(this);
	}
}
