/*
 * Contract for a case exit-status validation algorithm. The case and previous status are set
 * first, then invoke runs the check, and the last payment's amount and date come back in a map.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.HashMap;

public interface CmPaymentMonitorGenericAlgoComp extends BusinessComponent, ExitStatusValidationAlgorithmSpot {

	public void setCase(ToDoCase todoCase);

	public void setPreviousCaseStatus(CaseStatus caseStatus);
	
	public void invoke();
	
	public HashMap<String,Object> getLastPaymentDateandAmount();

}
