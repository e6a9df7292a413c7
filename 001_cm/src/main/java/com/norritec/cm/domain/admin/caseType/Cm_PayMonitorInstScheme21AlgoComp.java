/*
 * Declares an exit-status algorithm component that receives a case and its previous status before
 * invoke, and returns the last payment's date and amount in a map.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.HashMap;

public interface Cm_PayMonitorInstScheme21AlgoComp extends BusinessComponent, ExitStatusAlgorithmSpot {
	public void setCase(ToDoCase paramToDoCase);

	public void setPreviousCaseStatus(CaseStatus paramCaseStatus);

	public void invoke();

	HashMap<String, Object> getLastPaymentDateandAmount();
}
