package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit status algorithm spot. Set the case and the next case status before calling invoke.
 */
public interface CMServiceAgreeDV extends BusinessComponent, ExitStatusAlgorithmSpot {
    /**
     * Setter for case. 
     * @param varCase ToDo Case for ToDo Entry
     */
	void setCase(ToDoCase varCase);
	 /**
     * Setter for nextCaseStatus. 
     * @param nextCaseStatus next status of the case
     */
	void setNextCaseStatus(CaseStatus nextCaseStatus);
	
	 /**
     * Runs the algorithm. 
     */
	void invoke(); 
}
