package com.norritec.cm.domain.payment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 * API-Generation
 * 
 * @AlgorithmInterface()
 */
public interface CmCancelOffCycleBillForSEC_UPDT extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * 
	 * getter method for property nextCaseStatus
	 * 
	 * @AlgorithmContextField()
	 */
	public String getNextCaseStatus();

	/**
	 * 
	 * getter method for property nextTransCondition
	 * 
	 * @AlgorithmContextField()
	 */
	public String getNextTransCondition();

	/**
	 * 
	 * getter method for property shouldAutoTransition
	 * 
	 * @AlgorithmContextField()
	 */
	public Bool getShouldAutoTransition();

	/**
	 * 
	 * setter method for property case
	 * 
	 * @param case1
	 */
	public void setCase(ToDoCase case1);

	/**
	 * 
	 * setter method for property caseOriginalStatus
	 * 
	 * @param case2
	 */
	public void setCaseOriginalStatus(CaseStatus case2);

	/**
	 * @algorithm.implementation :Plz write your implementation inside this
	 *                           method using plugin.xml file.
	 */
	public void invoke();

	/**
	 * 
	 * getter method for property offCycleBillNo
	 * 
	 * @Attribute()
	 * @ParameterInfo(type = "string", valueName = "VALUE", attributeName =
	 *                "OFFCYCLE_BILL_NO")
	 */
	public String getOffCycleBillNo();

	/**
	 * 
	 * @AlgorithmAction()
	 * @ParameterInfo(type = "invoke", valueName =
	 *                "VALUE.OFFCYCLEBILLNO, VALUE.STATUS")
	 */

	public void cancelOffcyclebill();

}
