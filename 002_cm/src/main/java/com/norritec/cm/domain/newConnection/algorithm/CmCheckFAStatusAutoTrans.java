package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.CaseTypeAutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.ToDoCase;

import java.util.List;

/**
 * Auto transition driven by the field activity status at the service points of the case premise.
 */
public interface CmCheckFAStatusAutoTrans extends BusinessComponent,CaseTypeAutoTransitionAlgorithmSpot {
	
	public CaseStatus getNextCaseStatus();
	
	public String getNextTransCondition();
	
	public Bool getShouldAutoTransition();
	
	public void setCase(ToDoCase toDoCaseParam);
	
	public void invoke();
	
	/**
	 * Returns the ids of the premise's service points, or null when there are none.
	 */
	public List<ServicePoint_Id> getServicePointIdList(Premise premise);
	

}
