/*
 * Declares what an enter-status algorithm component offers: the case arrives through setCase and
 * its original status through setCaseOriginalStatus, invoke does the work, and three getters
 * report the transition outcome, with the next status given as a string.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;

public interface CmCancelFieldActivityAlgComp extends BusinessComponent, EnterStatusAlgorithmSpot{ 

	public abstract java.lang.String getNextCaseStatus();

	public abstract java.lang.String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase paramToDoCase);

	public abstract void setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus paramCaseStatus);

	public abstract void invoke();
}
