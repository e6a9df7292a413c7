package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm inserts or updates the 'LATITUDE' & 'LONGITUD' geographic values
 * of the account's service point based on the characteristics of the case.
 *
 */

public interface CmSpCaseGeoInsUpd extends BusinessComponent, EnterStatusValidationAlgorithmSpot {
  /**
   * Called before invoke; the implementation reads the account and the LATITUDE and LONGITUD
   * characteristics from this case.
   */
  void setCase(ToDoCase toDoCase);

  void setOriginalCaseStatus(CaseStatus caseStatus);

  void invoke();
}
