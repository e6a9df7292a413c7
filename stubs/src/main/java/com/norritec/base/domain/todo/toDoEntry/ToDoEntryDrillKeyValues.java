/*
 * Stand-in for the host framework: the drill key values of a to do entry (rows of CI_TD_DRLKEY
 * with its key).
 */
package com.norritec.base.domain.todo.toDoEntry;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoEntryDrillKeyValues extends SimpleEntityList<ToDoDrillKeyValue> {

	public ToDoEntry getOwner();

	public ToDoDrillKeyValue_DTO newChildDTO();

	/** Inserts the child of this to do entry and sequence from the DTO values. */
	public default ToDoDrillKeyValue add(ToDoDrillKeyValue_DTO child, BigInteger sequence) {
		child.setId(new ToDoDrillKeyValue_Id(getOwner().getId(), sequence));
		ToDoDrillKeyValue added = child.newEntity();
		add(added);
		return added;
	}
}
