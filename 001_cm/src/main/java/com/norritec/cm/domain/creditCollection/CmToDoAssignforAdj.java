/*
 * Component contract for a to-do type post-processing algorithm: the new entry and the previous
 * entry's DTO arrive through setters, beside operations for creating an entry, the assigned user's
 * division, a forwarding check and invoke.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;

public interface CmToDoAssignforAdj extends BusinessComponent, ToDoTypeToDoPostProcessAlgorithmSpot
{
	void setNewToDoEntry(ToDoEntry newToDoEntry);
	  
	void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO);	    
	  
	void createToDoEntry();
	  
	String getDivOfAssignUser();
	  
	Bool checKFwdToDoValid();

	void invoke();
}
