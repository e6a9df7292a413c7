package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;

/**
 * Contract for a To Do post-processing algorithm: callers pass the new To Do entry and a DTO of
 * the old entry through the setters, then call invoke.
 */
public interface CMNotificationProcess extends BusinessComponent, ToDoTypeToDoPostProcessAlgorithmSpot {
 
	void setNewToDoEntry(ToDoEntry toDoEntry);

	void setOldToDoEntryDTO(ToDoEntry_DTO toDoEntryDTO);

	void invoke();
}
