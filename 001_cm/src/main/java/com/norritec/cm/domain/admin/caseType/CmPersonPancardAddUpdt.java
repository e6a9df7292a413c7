package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Case type enter-status spot for adding or updating a person's PANCARD identifier from a case.
 */
public interface CmPersonPancardAddUpdt extends BusinessComponent, EnterStatusAlgorithmSpot {
	/** Return the next case condition */
	public abstract java.lang.String getNextCaseStatus();

	/** Return the next transaction condition */
	public abstract java.lang.String getNextTransCondition();

	/** Return whether should auto transition on status change */
	public abstract com.norritec.base.api.datatypes.Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	public abstract void invoke();

}
