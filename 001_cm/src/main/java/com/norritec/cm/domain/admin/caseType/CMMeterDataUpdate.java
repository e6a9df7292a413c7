package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Contract for the meter data update enter-status algorithm. Its generated base class declares no
 * soft parameters.
 */
public interface CMMeterDataUpdate extends BusinessComponent, EnterStatusAlgorithmSpot {

    public String getNextCaseStatus();

    public String getNextTransCondition();

    public Bool getShouldAutoTransition();

    /**
     * Sets the case object on the spot. This method is invoked by the Framework.
     * 
     * @param newTodoCase
     *            The case to set on the spot
     */
    public void setCase(ToDoCase newTodoCase);

    public void setCaseOriginalStatus(final CaseStatus caseStatus);

    /**
     * Runs the algorithm.
     */
    public void invoke();

}
