package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Business component contract for a case-type enter-status algorithm. Its methods repeat those of
 * CaseTypeEnterStatusAlgorithmSpot, so one set of methods in an implementation satisfies both
 * interfaces.
 */
public interface CmMeteringEquipTstngFeeCharge extends BusinessComponent, EnterStatusAlgorithmSpot{
	
	/**
	* this method is responsible for returning the next case status.
	* @return the next case status type.
	*/
	public String getNextCaseStatus();
	
	/**
	* This method is responsible for returning the next transition condition for the
	* next case type to enter.
	* @return the next transition condition code.
	*/
	public String getNextTransCondition();
	
	/**
	* This method is responsible for determining if automatic transition should be done
	* on the case entering a specific status.
	* @return true if need active automatic transition, otherwise false.
	*/
	public Bool getShouldAutoTransition();
	
	/**
	* This method is responsible for setting the current case in the algorithm.
	* @param currentToDoCase The current case which maintains in the algorithm.
	*/
	public void setCase(ToDoCase currentToDoCase);
	
	/**
	* This method is responsible for setting the original case status in the algorithm.
	* @param status The original case status before/when entering the status.
	*/
	public void setCaseOriginalStatus(CaseStatus status);
	
	/**
	* This method is responsible for invoking the algorithm.
	*/
	public void invoke();
}
