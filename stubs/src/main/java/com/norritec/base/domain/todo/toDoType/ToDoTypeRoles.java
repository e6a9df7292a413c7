/*
 * Stand-in for the host framework: the roles of a to do type (rows of CI_TD_VAL_ROLE with its
 * key).
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.todo.role.Role_Id;

public interface ToDoTypeRoles extends SimpleEntityList<ToDoTypeRole> {

	public ToDoType getOwner();

	public ToDoTypeRole_DTO newChildDTO();

	/** Inserts the child of this to do type and to do role from the DTO values. */
	public default ToDoTypeRole add(ToDoTypeRole_DTO child, Role_Id toDoRoleId) {
		child.setId(new ToDoTypeRole_Id(getOwner().getId(), toDoRoleId));
		ToDoTypeRole added = child.newEntity();
		add(added);
		return added;
	}
}
