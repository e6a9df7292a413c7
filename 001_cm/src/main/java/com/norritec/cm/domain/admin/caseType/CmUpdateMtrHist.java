/*
 * Declares an enter-status case algorithm. Its implementation reads the case given to setCase when
 * invoke runs, so setCase must come first.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 *         Algorithm to update SP Meter History on Case enter status
 * 
 */
public interface CmUpdateMtrHist extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCaseOriginalStatus(CaseStatus caseStatus);

	public void setCase(ToDoCase toDoCase);

	public void invoke();

	/**
	 * Returns the history id of the meter most recently removed from the service point, or null.
	 */
	public String getOldSpMtrHistId(String spId);
}
