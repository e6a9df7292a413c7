package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Algorithm to update the bill revision status from the case status.
 * 
 * Java Class Name for CmBillRevisionCaseStatusUpdate Algorithm
 *
 * @Spot-Driven
 * For spot: EnterStatusAlgorithmSpot
 */
public interface CmBillRevisionCaseStatusUpdate extends BusinessComponent, EnterStatusAlgorithmSpot {

  	/**	Defining the setter method for variable: toDoCase	*/
  	public void setCase(ToDoCase toDoCase1);

  	/**	Defining the setter method for variable: caseOriginalStatus	*/
  	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus2);

  	/**
	 * Main entry point for the Algorithm.
	 */
  	public void invoke();

  	/**
  	 * These are reported back after invoke: the next status, the transition condition and whether
  	 * the case moves on by itself.
  	 */
  	public String getNextCaseStatus();

  	public String getNextTransCondition();

  	public Bool getShouldAutoTransition();
}
