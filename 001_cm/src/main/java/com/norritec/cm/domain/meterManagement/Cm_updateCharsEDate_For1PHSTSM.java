/*
 * Declares an enter-status validation algorithm contract for cases, with setCase,
 * setOriginalCaseStatus and invoke, plus getMtrConfigTypeCd, which takes an account id and returns
 * a meter type code.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_updateCharsEDate_For1PHSTSM extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

   public void setCase(ToDoCase toDoCase);

   public void setOriginalCaseStatus(CaseStatus originalCaseStatus);

   public void invoke();

   public String getMtrConfigTypeCd(String acctId);
}
