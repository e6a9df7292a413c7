/*
 * Post-processing check on a to-do entry. It finds the case id stored in the entry's CASE
 * characteristic. Once the entry is completed, it requires that case to carry a characteristic of
 * the configured load-approval type and adds an error if none is found.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;

public class CMToDoApprovalStatusCheckForLoadAproval_Impl extends CMToDoApprovalStatusCheckForLoadAproval_Gen
    implements
      ToDoTypeToDoPostProcessAlgorithmSpot {
  ToDoEntry toDoEntry;
  String caseId;
  /**
   * Set true once the case has a characteristic of the load-approval type.
   */
  boolean loadApproveStatus = false;


  /* (non-Javadoc)
   * @see com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot#setNewToDoEntry(com.norritec.base.domain.todo.toDoEntry.ToDoEntry)
   */
  @Override
  public void setNewToDoEntry (ToDoEntry newToDoEntry) {
   
    toDoEntry = newToDoEntry;
    
  }

  /* (non-Javadoc)
   * @see com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot#setOldToDoEntryDTO(com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO)
   */
  @Override
  public void setOldToDoEntryDTO (ToDoEntry_DTO oldToDoEntryDTO) {
   
  }

  /* (non-Javadoc)
   * @see com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPostProcessAlgorithmSpot#invoke()
   */
  @Override
  public void invoke () {

    // Re-reads the entry through its id. Each CASE characteristic overwrites caseId, so the last
    // one seen wins, and its first foreign-key value is taken as the case id.
    Iterator toDoIterator = (toDoEntry.getId().getEntity().getCharacteristics().asSet()).iterator();
    while (toDoIterator.hasNext()) {
      ToDoEntryCharacteristic toDoEntryChar = (ToDoEntryCharacteristic) toDoIterator.next();
      if (toDoEntryChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CASE")) {
        caseId = toDoEntryChar.getCharacteristicValueForeignKey1();
      }
    }

    // Only completed entries are checked; entries in any other status pass with no error.
    if (toDoEntry.getId().getEntity().getToDoEntryStatus().isCompleted()) {

      Iterator caseIterator = new ToDoCase_Id(caseId).getEntity().getCharacteristics().asSet().iterator();

      while (caseIterator.hasNext()) {
        CaseCharacteristic toDoChar = (CaseCharacteristic) caseIterator.next();
        // Only the characteristic type is compared, so any value counts. The case side is trimmed,
        // and the comparison with the parameter id ignores case.
        if (toDoChar.fetchIdCharacteristicType().getId().getIdValue().trim()
            .equalsIgnoreCase(getLoadApprovalStatus().getId().getIdValue())) {
          loadApproveStatus = true;
        }
      }
      if (!loadApproveStatus) {
        addError(MessageRepository.noLoadApproveCaseChar());
      }

    }
  }
}
