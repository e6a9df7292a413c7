/*
 * Declares a business component usable as a case enter-status algorithm: the setters supply the
 * case and its original status, invoke does the work, and the getters report the next status,
 * transition condition and whether to auto-transition.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public interface CmPostExpiryDateOnAccount extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase toDoCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

	public List<String> getSplitDataToList(String data);

}
