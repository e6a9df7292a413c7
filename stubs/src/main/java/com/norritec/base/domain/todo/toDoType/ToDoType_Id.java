/*
 * Stand-in for the host framework: key of a to do type (CI_TD_TYPE.TD_TYPE_CD).
 */
package com.norritec.base.domain.todo.toDoType;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ToDoType_Id extends StringId<com.norritec.ccb.domain.todo.toDoType.entity.ToDoType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ToDoType_Id NULL = new ToDoType_Id("");

	public ToDoType_Id(String value) {
		super(value);
	}

	public ToDoType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TD_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<com.norritec.ccb.domain.todo.toDoType.entity.ToDoType> getEntityInterface() {
		return com.norritec.ccb.domain.todo.toDoType.entity.ToDoType.class;
	}

	/** Equal to any key of the same value (this key and the one under the other layer's name). */
	@Override
	public boolean equals(Object other) {
		return other instanceof ToDoType_Id && String.valueOf(getTrimmedValue()).equals(String.valueOf(((ToDoType_Id) other).getTrimmedValue()));
	}

	@Override
	public int hashCode() {
		return String.valueOf(getTrimmedValue()).hashCode();
	}
}
