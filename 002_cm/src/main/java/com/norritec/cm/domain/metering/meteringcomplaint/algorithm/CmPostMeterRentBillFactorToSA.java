/*
 * Declares an enter-status algorithm whose contract consists only of the standard spot methods:
 * receive the case and its original status, run invoke, and report the next status, transition
 * condition and auto-transition flag.
 */
package com.norritec.cm.domain.metering.meteringcomplaint.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostMeterRentBillFactorToSA extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase todoCase);

	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus);

	public void invoke();

}
