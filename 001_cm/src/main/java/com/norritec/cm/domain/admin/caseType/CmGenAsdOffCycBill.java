/*
 * Declares the contract for the ASD off-cycle billing step: a business component that is also an
 * enter-status algorithm, taking the case and prior status through setters and reporting next
 * status, transition condition and auto-transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmGenAsdOffCycBill extends BusinessComponent, EnterStatusAlgorithmSpot  {
    public String getNextCaseStatus();
    public String getNextTransCondition();
    public Bool getShouldAutoTransition();
    public void invoke();
    public void setCaseOriginalStatus(CaseStatus argCaseOrigStat);
    public void setCase(ToDoCase argCase);
}
