/*
 * Contract for a to-do post-processing component: the caller hands it the new to-do entry and the
 * DTO of the old entry, then calls invoke to run the work.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;

public abstract interface CMLoadApprovalWorkFlow
        extends BusinessComponent,ToDoTypeToDoPostProcessAlgorithmSpot{
	
	public void setNewToDoEntry(ToDoEntry newToDoEntry);

	public void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO);
	
	public void invoke();
	
	

}
