/*
 * Declares the enter-status algorithm contract for a to-do case. The caller sets the case and its
 * original status, runs invoke, and then reads the next status, the transition condition and the
 * auto-transition flag.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * @AlgorithmComponent ()
 */
public abstract interface CMupdateSAcharCMUSTYPE extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextTransCondition();

  	public String getNextCaseStatus();

   	public Bool getShouldAutoTransition();

   	public void setCase(ToDoCase arg0);

  	public void setCaseOriginalStatus(CaseStatus arg0);

   	public void invoke();

	public String getMtrConfigTypeCd(String arg0);
}
