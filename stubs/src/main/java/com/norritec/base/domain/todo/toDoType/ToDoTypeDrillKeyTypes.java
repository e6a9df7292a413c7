/*
 * Stand-in for the host framework: the drill key types of a to do type (rows of CI_TD_DRLKEY_TY
 * with its key).
 */
package com.norritec.base.domain.todo.toDoType;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoTypeDrillKeyTypes extends SimpleEntityList<ToDoDrillKeyType> {

	public ToDoType getOwner();

	public ToDoDrillKeyType_DTO newChildDTO();

	/** Inserts the child of this to do type and sequence from the DTO values. */
	public default ToDoDrillKeyType add(ToDoDrillKeyType_DTO child, BigInteger sequence) {
		child.setId(new ToDoDrillKeyType_Id(getOwner().getId(), sequence));
		ToDoDrillKeyType added = child.newEntity();
		add(added);
		return added;
	}
}
