/*
 * Stand-in for the host framework: ToDoEntryData, a holder of values handed between the code and the
 * host (made by ToDoEntryData.Factory.newInstance() or new ToDoEntryData_Impl()).
 */
package com.norritec.base.domain.todo.toDoEntry;

public interface ToDoEntryData {



	public static class Factory {

		public static ToDoEntryData newInstance() {
			return new ToDoEntryData_Impl();
		}
	}
}
