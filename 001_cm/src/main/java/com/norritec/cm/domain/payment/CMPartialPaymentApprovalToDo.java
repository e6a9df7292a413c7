/*
 * Contract for a To Do post-processing algorithm: the caller supplies the new entry and the old
 * entry's DTO through the setters before calling invoke. It also exposes separate LMV and HV
 * validation entry points and accessors for the should-create flag and the entry data.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;

/*
 * Business component interface of the partial payment approval To Do algorithm.
 */
public interface CMPartialPaymentApprovalToDo extends BusinessComponent, ToDoTypeToDoPostProcessAlgorithmSpot 
{
    void setNewToDoEntry(ToDoEntry newToDoEntry);

    void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO);

    void invoke();

    void validateForLMV();

    void validateForHV();

    Bool getShouldCreateToDo();

    ToDoEntryData getToDoEntryData();

    void setShouldCreateToDo(Bool shouldCreateToDo);

    void setToDoEntryData(ToDoEntryData toDoEntryData);

}
