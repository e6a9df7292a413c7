package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * This algorithm Get industry and industry type and post to the account char. 
 * 
 * Parameters:
 * 1. Industry type char type
 * 2. Industry type and code value (feature configuration)
 * 3. Industry code char type
 *
 */

public interface CmPostCharFromCaseToAcctAlgoComp extends BusinessComponent, EnterStatusAlgorithmSpot {

	/**
	 * This function returns the next case status in the flow.
	 * 
	 * @return The next case status in the flow
	 */
	public String getNextCaseStatus();

	/**
	 * This function returns the next transition condition.
	 * 
	 * @return The next transition condition
	 */
	public String getNextTransCondition();

	/**
	 * This function returns whether the case should transition automatically.
	 * 
	 * @return Whether the case should auto transition
	 */
	public Bool getShouldAutoTransition();

	/**
	 * This function is used to populate the selected ToDoCase which needs
	 * processing
	 * 
	 * @param toDoCase
	 *            The current case
	 */
	public void setCase(ToDoCase toDoCase);

	/**
	 * This method is used to set the attributes for Enter Status algorithms
	 * 
	 * 
	 * @param caseOriginalStatus
	 *            The case Status Original Status
	 */
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	/**
	 * This method is used to implement the functionality of the algorithm
	 */
	public void invoke();
	
	/**
	 * Maps a description of the INDT_OPT_TYP_FLG lookup to its field value. The implementation
	 * passes the description of the case's industry type characteristic value and uses the result
	 * as the feature configuration option type.
	 */
	public String getLookupFieldValue(String valueName);
}
