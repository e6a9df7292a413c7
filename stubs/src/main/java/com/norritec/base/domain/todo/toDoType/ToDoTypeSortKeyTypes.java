/*
 * Stand-in for the host framework: the sort key types of a to do type (rows of CI_TD_SRTKEY_TY
 * with its key).
 */
package com.norritec.base.domain.todo.toDoType;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoTypeSortKeyTypes extends SimpleEntityList<ToDoSortKeyType> {

	public ToDoType getOwner();

	public ToDoSortKeyType_DTO newChildDTO();

	/** Inserts the child of this to do type and sequence from the DTO values. */
	public default ToDoSortKeyType add(ToDoSortKeyType_DTO child, BigInteger sequence) {
		child.setId(new ToDoSortKeyType_Id(getOwner().getId(), sequence));
		ToDoSortKeyType added = child.newEntity();
		add(added);
		return added;
	}
}
