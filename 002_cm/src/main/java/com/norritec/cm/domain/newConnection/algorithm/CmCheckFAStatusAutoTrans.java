/*
 * Declares a case auto-transition component with the status getters the case framework reads,
 * setCase and invoke that drive the check, and a lookup of a premise's service points.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

public interface CmCheckFAStatusAutoTrans extends BusinessComponent,AutoTransitionAlgorithmSpot {
	
	public CaseStatus getNextCaseStatus();
	
	public String getNextTransCondition();
	
	public Bool getShouldAutoTransition();
	
	public void setCase(ToDoCase toDoCaseParam);
	
	public void invoke();
	
	/**
	 * The implementation returns null, not an empty list, when the premise has no service points.
	 */
	public List<ServicePoint_Id> getServicePointIdList(Premise premise);
	

}
