package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Enter-status validation on a case. The case and its stored status are set before invoke runs.
 */
public interface Cmvalidate_supply_type extends BusinessComponent,
		EnterStatusValidationAlgorithmSpot {

	/**
	 * Sets the case to perform operations on.
	 * 
	 * @param theCase
	 */
	public void setCase(ToDoCase theCase);

	/**
	 * Sets the previous status of the case. This is the status of the case as
	 * recorded in the database at the time the algorithm is invoked. The case
	 * object may have a different status if the use interface allows to change
	 * the status prior invoking the algorithm.
	 * 
	 * @param caseStatus
	 */
	public void setOriginalCaseStatus(CaseStatus caseStatus);

	/**
	 * Performs the invocation of the algorithm on the case.
	 */
	public void invoke();

	/**
	 * Takes a To Do Type code and returns the ICU BigDecimal, not java.math.BigDecimal.
	 */
	public BigDecimal getSanctionLoad(String to_do_type_cd);

}
