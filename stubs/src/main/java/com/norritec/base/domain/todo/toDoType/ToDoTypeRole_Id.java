/*
 * Stand-in for the host framework: key of a to do type role: TD_TYPE_CD, ROLE_ID.
 */
package com.norritec.base.domain.todo.toDoType;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;

public class ToDoTypeRole_Id extends EntityCompositeId<ToDoTypeRole> {

	private static final long serialVersionUID = 1L;

	public static final ToDoTypeRole_Id NULL = new ToDoTypeRole_Id(ToDoType_Id.NULL, Role_Id.NULL);

	private final ToDoType_Id toDoTypeId;
	private final Role_Id toDoRoleId;

	public ToDoTypeRole_Id(ToDoType_Id toDoTypeId, Role_Id toDoRoleId) {
		this.toDoTypeId = toDoTypeId;
		this.toDoRoleId = toDoRoleId;
	}

	public ToDoTypeRole_Id(ToDoType toDoType, Role_Id toDoRoleId) {
		this(toDoType == null ? null : toDoType.getId(), toDoRoleId);
	}

	public ToDoTypeRole_Id(ToDoType_Id toDoTypeId, Role toDoRole) {
		this(toDoTypeId, toDoRole == null ? null : toDoRole.getId());
	}

	public ToDoTypeRole_Id(ToDoType toDoType, Role toDoRole) {
		this(toDoType == null ? null : toDoType.getId(), toDoRole == null ? null : toDoRole.getId());
	}

	public ToDoTypeRole_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.toDoTypeId = new ToDoType_Id(valuePairs);
		this.toDoRoleId = new Role_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("TD_TYPE_CD", toDoTypeId == null ? null : toDoTypeId.getIdValue());
		map.put("ROLE_ID", toDoRoleId == null ? null : toDoRoleId.getIdValue());
		return map;
	}

	public ToDoType_Id getToDoTypeId() {
		return toDoTypeId;
	}

	public ToDoType getToDoType() {
		return toDoTypeId == null ? null : toDoTypeId.getEntity();
	}

	public Role_Id getToDoRoleId() {
		return toDoRoleId;
	}

	public Role getToDoRole() {
		return toDoRoleId == null ? null : toDoRoleId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "toDoType", "toDoRole" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<ToDoTypeRole> getEntityInterface() {
		return ToDoTypeRole.class;
	}
}
