/*
 * Stand-in for the host framework: the transaction histories of a to do entry (rows of
 * CI_TD_ENTRY_LOG with its key).
 */
package com.norritec.base.domain.todo.toDoEntry;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoEntryTransactionHistories extends SimpleEntityList<ToDoEntryTransactionHistory> {

	public ToDoEntry getOwner();

	public ToDoEntryTransactionHistory_DTO newChildDTO();

	/** Inserts the child of this to do entry and sequence from the DTO values. */
	public default ToDoEntryTransactionHistory add(ToDoEntryTransactionHistory_DTO child, BigInteger sequence) {
		child.setId(new ToDoEntryTransactionHistory_Id(getOwner().getId(), sequence));
		ToDoEntryTransactionHistory added = child.newEntity();
		add(added);
		return added;
	}
}
