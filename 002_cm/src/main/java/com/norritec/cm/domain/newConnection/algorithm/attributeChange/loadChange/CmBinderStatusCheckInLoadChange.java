package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Auto transition algorithm for load change cases that checks the binder status.
 * 
 * Parameters: Bill Cycle (optional), Binder Status (required), Next State (required).
 */

public interface CmBinderStatusCheckInLoadChange extends BusinessComponent, AutoTransitionAlgorithmSpot {
    //method to get the next case status according to the next state created by algorithm
    public CaseStatus getNextCaseStatus();

    //method to get the Next Transition lookup value
    public String getNextTransCondition();

    //Method to give a status of true or false
    public Bool getShouldAutoTransition();

    //method to setting the case information
    public void setCase(ToDoCase paramToDoCase);

    //Main block for the code to be executed
    public void invoke();

    //checks the binder status of the given account
    public Boolean isErrStsEAcct(Account acc);

}
