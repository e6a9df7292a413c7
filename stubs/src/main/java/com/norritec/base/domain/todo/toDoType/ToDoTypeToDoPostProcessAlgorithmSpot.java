/*
 * Stand-in for the host framework: the algorithm spot ToDoTypeToDoPostProcessAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.support.algorithm.AlgorithmSpot;

public interface ToDoTypeToDoPostProcessAlgorithmSpot extends AlgorithmSpot {

	void setNewToDoEntry(ToDoEntry toDoEntry);

	void setOldToDoEntryDTO(ToDoEntry_DTO toDoEntry_DTO);
}
