/*
 * Stand-in for the host framework: key of a to do entry (CI_TD_ENTRY.TD_ENTRY_ID).
 */
package com.norritec.base.domain.todo.toDoEntry;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ToDoEntry_Id extends StringId<ToDoEntry> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 14;

	public static final ToDoEntry_Id NULL = new ToDoEntry_Id("");

	public ToDoEntry_Id(String value) {
		super(value);
	}

	public ToDoEntry_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "TD_ENTRY_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ToDoEntry> getEntityInterface() {
		return ToDoEntry.class;
	}
}
