/*
 * Stand-in for the host framework: the plain holder behind ToDoEntryData.
 */
package com.norritec.base.domain.todo.toDoEntry;

public class ToDoEntryData_Impl implements ToDoEntryData {




}
