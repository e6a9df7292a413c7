package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This is an exit status algorithm that moves the utility service from the old service agreement to the new one.
 * 
 *  1. Adds the stop MR, taken from the latest completed meter read FA, to the active service point of the old service agreement
 *	2. Stops the old service agreement
 *	3. Adds the start MR to the service point of the new service agreement
 *
 */

public interface CmStartNewUtilitySAForCatChange extends BusinessComponent, ExitStatusAlgorithmSpot {
  /**
   * Called before invoke. The case supplies the characteristics that name the old and new service
   * agreements, and the premise used for the stop.
   */
  void setCase(ToDoCase toDoCase);

  /**
   * Ignored by the implementation.
   */
  void setNextCaseStatus(CaseStatus caseStatus);

  void invoke();
}
