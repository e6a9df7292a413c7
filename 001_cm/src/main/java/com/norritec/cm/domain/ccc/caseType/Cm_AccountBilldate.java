/*
 * Declares the contract for a case enter-status algorithm that blocks or unblocks billing on the
 * case's account. Besides the usual spot methods, it adds billAfterDateCompareWithCurrentDate,
 * which invoke calls on the parsed bill-after date.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface Cm_AccountBilldate extends BusinessComponent,
		EnterStatusAlgorithmSpot {

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();

	public abstract Bool getShouldAutoTransition();

	public abstract void setCase(ToDoCase toDoCase);

	public abstract void setCaseOriginalStatus(CaseStatus caseStatus);

	public abstract void invoke();

	public void billAfterDateCompareWithCurrentDate(Date billAfterdatefinal);

}
