/*
 * Stand-in for the host framework: the one store of entity rows, driven by each entity's
 * metadata. (Loading is added with the entity persistence.)
 */
package com.norritec.base.support.persistence;

import com.norritec.base.api.datatypes.EntityId;

public final class EntityStore {

	private EntityStore() {
	}

	/** The entity of a key, or null when no row has it. */
	public static <T> T load(EntityId<T> id) {
		throw new UnsupportedOperationException("The entity store does not load " + id.getEntityInterface() + " yet");
	}
}
