/*
 * Stand-in for the host framework: a row of a child table, in the child list of its parent.
 */
package com.norritec.base.support.api;

import java.util.List;

import com.norritec.base.api.SimpleEntityList;

public interface OwnedChildEntity<T> {

	/** The lists of the parents that hold this row. */
	public List<SimpleEntityList<T>> getOwningLists();
}
