/*
 * Restates the enter-status case algorithm methods of EnterStatusAlgorithmSpot and joins them with
 * BusinessComponent, giving one type that Cm_Deletecharacteristictypes_Gen implements and its Impl
 * extends.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_Deletecharacteristictypes extends BusinessComponent,EnterStatusAlgorithmSpot {
	
	public String getNextCaseStatus();
	  
	public String getNextTransCondition();
	 
	public Bool getShouldAutoTransition();	

	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public void invoke();

}
