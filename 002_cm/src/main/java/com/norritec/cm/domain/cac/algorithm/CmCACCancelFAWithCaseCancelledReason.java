package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
** @AlgorithmComponent()**** @AlgorithmSoftParameter(name = charTypeCRTDRej, type = CharacteristicType)**** @AlgorithmSoftParameter(name = charTypeFA, type = CharacteristicType)**/
public interface CmCACCancelFAWithCaseCancelledReason extends BusinessComponent, EnterStatusAlgorithmSpot {
	/**
	 * This method should return reference to CaseStatus approprite for cases transitioning from this status. If a null
	 * reference is sent back the status and the transition do not take place. If the case does not need move from its
	 * current status, the value returned should be caseOrignalStatus
	 */
	public abstract String getNextCaseStatus();

	/**
	 * This method should return the transition condition that is to be followed when a case enters a status. The
	 * transition condition should be returned from this method if the case is to be transitioned to a new status. If
	 * there is no transition then a null should be returned.
	 */
	public abstract String getNextTransCondition();

	/**
	 * This method should return a Boolean indicating whether the case should be automatically transitioned from the
	 * invoked case status to the case status returned by the get method. Used only if autoTransitioning is on.
	 */
	public abstract Bool getShouldAutoTransition();

	/**
	 * This method is to be called to set the current case. This method is called before the invoke() method to set the
	 * context in which the logic needs to be executed.
	 */
	public abstract void setCase(ToDoCase toDoCase);

	/**
	 * Generated method declaration for setCaseOriginalStatus method. The method should, if necessary, be added to the
	 * implementation class and the throws should not be modified. The @Implementation and @Algorithm javadoc tags should
	 * not be removed if the method is implemented.
	 */
	public abstract void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	/**
	 * Generated method declaration for invoke method. The method should, if necessary, be added to the implementation
	 * class and the throws should not be modified. The @Implementation and @Algorithm javadoc tags should not be removed
	 * if the method is implemented.
	 */
	public abstract void invoke();
}
