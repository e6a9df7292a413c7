/*
 * Stand-in for the host framework: key of a to do type under the customer-information layer's name
 * (CI_TD_TYPE.TD_TYPE_CD).
 */
package com.norritec.ccb.domain.todo.toDoType.entity;

import java.util.Map;

@SuppressWarnings("rawtypes")
public class ToDoType_Id extends com.norritec.base.domain.todo.toDoType.ToDoType_Id {

	private static final long serialVersionUID = 1L;

	public static final ToDoType_Id NULL = new ToDoType_Id("");

	public ToDoType_Id(String value) {
		super(value);
	}

	public ToDoType_Id(Map valuePairs) {
		super(valuePairs);
	}
}
