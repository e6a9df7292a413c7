/*
 * Stand-in for the host framework: a child list (L) of entities T over a set that its owner keeps.
 */
package com.norritec.base.support.api;

import java.util.Set;

@SuppressWarnings("rawtypes")
public interface EntityList<T, L> {

	/** Points the list at a new set of children. */
	public void updateRawList(Set<T> newSet);
}
