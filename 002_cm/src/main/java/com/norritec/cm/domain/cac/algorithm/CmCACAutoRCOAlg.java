/*
 * Business-component interface for an enter-status case algorithm that restates the spot's
 * methods: the case and its original status come in through the two setters, invoke runs the
 * logic, and three getters report the outcome.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCACAutoRCOAlg extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase theCase);

	public void setCaseOriginalStatus(CaseStatus originalStatus);

	public void invoke();
}
