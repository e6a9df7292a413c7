/*
 * Declares an algorithm component for the case enter-status spot: setCase and
 * setCaseOriginalStatus supply the case and the status it came from, invoke does the processing,
 * and the three getters report the next status, transition condition and auto-transition flag.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMBookNoCorrection extends BusinessComponent, EnterStatusAlgorithmSpot {

    public String getNextCaseStatus ();

    public String getNextTransCondition ();

    public Bool getShouldAutoTransition ();

    public void setCase (ToDoCase toDoCase);

    public void setCaseOriginalStatus (CaseStatus caseStatus);
	
	 /**
     The invoke method. All processing must start from this method.
     */
    public void invoke ();
}
