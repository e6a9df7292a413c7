package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*|-------------------------------------------------------------------------------------------------------------------------------------------*
/* Algorithm	

	Algorithm to check the Discontinuance flag on a case t if it is not set to specicifed value.
	If it is FALSE or null, then this algorithm will check the flag, and if it is set to TRUE , it will set the
	Discontinuance End Dated with current date. Both the characteristic values are setup at parameter level
    This algorithm is used during the enter status of the case
+-----------------------------------------------------------------------------------------------------------------------------------------------*/

public interface CmCACCheckToAddUIDISCEndDate extends BusinessComponent, EnterStatusAlgorithmSpot {


	/**
	 * Enter-status spot contract: the caller sets the case and the status it came from, calls
	 * invoke(), then reads the results. The next status here is a status code string, not a
	 * CaseStatus.
	 */
	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);

	public void setCaseOriginalStatus(CaseStatus arg0);

	public void invoke();

}
