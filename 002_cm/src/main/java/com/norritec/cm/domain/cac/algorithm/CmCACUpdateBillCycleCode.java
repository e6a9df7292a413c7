package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Assigns the bill cycle held on the case to an account, while transferring the department to a different entity.
 */
public interface CmCACUpdateBillCycleCode extends BusinessComponent, AutoTransitionAlgorithmSpot {
	public  CaseStatus  getNextCaseStatus();
	public  String  getNextTransCondition();
	public  Bool  getShouldAutoTransition();
	public  void  setCase( ToDoCase todoCase);
	/**
	 * Assigns the case's bill cycle code to the chosen account. The caller must invoke setCase
	 * before this method.
	 */
	public  void  invoke();
}
