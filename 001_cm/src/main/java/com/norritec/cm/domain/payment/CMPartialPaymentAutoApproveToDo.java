/*
 * Contract for the auto-approve variant of the partial payment To Do post-processing algorithm:
 * the new entry and old DTO are supplied through the setters before invoke runs. Unlike the
 * approval contract, it exposes no LMV or HV validation methods.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;

/*
 * Business component interface of the partial payment auto-approve To Do algorithm.
 */
public interface CMPartialPaymentAutoApproveToDo extends BusinessComponent, ToDoTypeToDoPostProcessAlgorithmSpot 
{
    void setNewToDoEntry(ToDoEntry newToDoEntry);

    void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO);

    void invoke();

    ToDoEntryData getToDoEntryData();

    Bool getShouldCreateToDo();

    void setShouldCreateToDo(Bool shouldCreateToDo);

    void setToDoEntryData(ToDoEntryData toDoEntryData);

}
