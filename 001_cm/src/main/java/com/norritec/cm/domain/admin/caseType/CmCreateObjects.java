package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Business interface for an enter-status case algorithm. Its generated base reads twenty
 * characteristic-type soft parameters.
 */
public interface CmCreateObjects extends BusinessComponent, EnterStatusAlgorithmSpot {

	
	/**
	 * No contract is stated here; the implementation decides which status name comes back.
	 */
	public java.lang.String getNextCaseStatus();

	/**
	 * This method is invoked just before the case estimated end date is calculated for entering
	 * a case status for which this algorithm is plugged.  This method determines the next
	 * transition to invoke when processing will no longer invoke this algorithm.  It is important that
	 * the status queue has processing for the entered status which does not invoke this algorithm; otherwise,
	 * an error will occur.  You cannot return null.  If this behavior is unacceptable, then the enter status
	 * algorithm must change to be invoked on the one remaining processing state that determines the next
	 * transition.
	 */
	public java.lang.String getNextTransCondition();

	/**
	 * This method is invoked just before the case estimated end date is calculated for entering
	 * a case status for which this application service is plugged.  It is invoked after the getNextTransCondition()
	 * method.  Either this method or the getNextTransCondition() method is invoked within a single
	 * invocation of the entered case status.  Often this method
	 * is plugged in a status which immediately transitions with a certain condition without passing
	 * through any other processing steps.  Hence, this method is invoked when the case is first entered in
	 * the case status in which the next transaction is invoked and then control immediately passes to
	 * the next transition (without invoking other processing methods).
	 * If this method returns TRUE, then control immediately passes to the next transition.  No
	 * processing methods are invoked at the entered status.
	 * If this method returns FALSE, then getNextTransCondition(), followed by invoking the next
	 * processing method will occur, based on any return code returned when invoking a
	 * processing method.  If the status does not have processing methods and does not automatically
	 * transition, then you should return FALSE always.
	 */
	public Bool getShouldAutoTransition();

	/**
	 * This method sets the instance of the case when the Enter Status algorithm
	 * is initially entered for a case status where it has been plugged.  This is
	 * invoked a single time for an instance of case-status combination.
	 */
	public void setCase(ToDoCase arg0);

	/**
	 * This method provides a chance to reset any transient values back to their initial
	 * values before the case is processed.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0);

	/**
	 * This method is invoked each time the case is processed after entering the status
	 * with which this algorithm has been plugged in.  This method is also invoked at
	 * the first processing step before this algorithm has been invoked.
	 */
	public void invoke();

}
