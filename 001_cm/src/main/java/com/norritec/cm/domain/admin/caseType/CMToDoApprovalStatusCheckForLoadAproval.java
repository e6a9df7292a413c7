/*
 * Declares a to-do post-processing algorithm: it is given the new to-do entry and the old entry's
 * DTO, and then invoke runs the check.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;

public interface CMToDoApprovalStatusCheckForLoadAproval
    extends
      BusinessComponent,
      ToDoTypeToDoPostProcessAlgorithmSpot {

  public void setNewToDoEntry (ToDoEntry newToDoEntry);

  public void setOldToDoEntryDTO (ToDoEntry_DTO oldToDoEntryDTO);

  public void invoke ();

}
