/*
 * Stand-in for the host framework: key of a to do case (CI_CASE.CASE_ID).
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ToDoCase_Id extends StringId<ToDoCase> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final ToDoCase_Id NULL = new ToDoCase_Id("");

	public ToDoCase_Id(String value) {
		super(value);
	}

	public ToDoCase_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "CASE_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ToDoCase> getEntityInterface() {
		return ToDoCase.class;
	}
}
