package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * 
 *         This algorithm checks whether the severance process linked to the
 *         case is inactive and, if so, sends the case to the defined status.
 * 
 */
public interface CMPostSeveranceCancel extends BusinessComponent,
		AutoTransitionAlgorithmSpot {

	/**
	 * Status the case should move to; only meaningful when getShouldAutoTransition returns TRUE
	 * after invoke.
	 */
	public CaseStatus getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);

	public void setIsReconnectAllowed(Bool arg0);

	public void setServiceAgreement(ServiceAgreement arg0);

	public void setSeveranceProcess(SeveranceProcess arg0);

	public void invoke();

	/**
	 * Called by invoke; it can also be run directly once the case has been set.
	 */
	public void checkSeveranceStatus();
}
