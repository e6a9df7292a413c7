/*
 * Contract for a to-do post-process algorithm: it receives the new entry and the prior entry DTO
 * through setters, then invoke checks them.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;

public interface CmToDoLoadApprovalStatusCheck
  extends BusinessComponent, ToDoTypeToDoPostProcessAlgorithmSpot {
    public void setNewToDoEntry(ToDoEntry paramToDoEntry);
    public void setOldToDoEntryDTO(ToDoEntry_DTO paramToDoEntry_DTO);
    public void invoke();
}
