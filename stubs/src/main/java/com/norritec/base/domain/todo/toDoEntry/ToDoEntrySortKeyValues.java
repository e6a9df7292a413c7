/*
 * Stand-in for the host framework: the sort key values of a to do entry (rows of CI_TD_SRTKEY with
 * its key).
 */
package com.norritec.base.domain.todo.toDoEntry;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoEntrySortKeyValues extends SimpleEntityList<ToDoSortKeyValue> {

	public ToDoEntry getOwner();

	public ToDoSortKeyValue_DTO newChildDTO();

	/** Inserts the child of this to do entry and sequence from the DTO values. */
	public default ToDoSortKeyValue add(ToDoSortKeyValue_DTO child, BigInteger sequence) {
		child.setId(new ToDoSortKeyValue_Id(getOwner().getId(), sequence));
		ToDoSortKeyValue added = child.newEntity();
		add(added);
		return added;
	}
}
