/*
 * Stand-in for the host framework: the lookup of field ENTRY_STATUS_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ToDoEntryStatusLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isCompleted();

	public static class Constants {
		public ToDoEntryStatusLookup OPEN;
		public ToDoEntryStatusLookup BEING_WORKED_ON;
		public ToDoEntryStatusLookup COMPLETED;

		public void initialize() {
			OPEN = LookupHelper.getLookupInstance(ToDoEntryStatusLookup.class, "O");
			BEING_WORKED_ON = LookupHelper.getLookupInstance(ToDoEntryStatusLookup.class, "W");
			COMPLETED = LookupHelper.getLookupInstance(ToDoEntryStatusLookup.class, "C");
		}
	}
}
