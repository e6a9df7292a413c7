/*
 * Declares an enter-status case algorithm: the spot's case-setting, next-status and invoke
 * methods, plus two lookups, one from an account id string to a bill id string and one from a bill
 * id to a list of id strings.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

/**
@AlgorithmComponent ()
 */

public interface CmAdvPayAdjCancel extends BusinessComponent, EnterStatusAlgorithmSpot{
	public String getNextCaseStatus();
	public String getNextTransCondition();
	public Bool getShouldAutoTransition();
	public void setCase(ToDoCase toDoCase);
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);
	
	public void invoke();
	public String getBillIdUsingAcct(String accountId);
	public List<String> getAdvPayAdjId(String billId);
	
	
}
