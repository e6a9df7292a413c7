/*
 * Contract for a case enter-status validation algorithm: the caller supplies the case and its
 * original status, then calls invoke, which may add errors.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

public interface CmCheckBinderStatus extends com.norritec.base.api.BusinessComponent,com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot {

    public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase toDoCase);

    public void setOriginalCaseStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus originalCaseStatus);

    public void invoke();
}
