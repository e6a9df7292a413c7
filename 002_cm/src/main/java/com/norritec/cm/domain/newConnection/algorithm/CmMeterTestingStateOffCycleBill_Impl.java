/*
 * Moves a to-do case from the AplMTest status to the OffMtrStFee status, with both codes read from
 * soft parameters, and flags the move as automatic. A case in any other status is left as it is.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmMeterTestingStateOffCycleBill_Impl extends CmMeterTestingStateOffCycleBill_Gen
		implements AutoTransitionAlgorithmSpot {

	ToDoCase toDoCase = null;
	Bool autoTransitFlg;
	CmCommonBusinessComp_Impl commomBusinessComp;
	CaseStatus caseStatus;

	@Override
	public CaseStatus getNextCaseStatus() {

		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {

		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		return autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void invoke() {

		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// Status codes are trimmed and compared ignoring case, so stray spaces or letter case in
		// the parameter value do not block the match.
		if (toDoCase.getCaseStatus().getId().getStatus().trim().equalsIgnoreCase(getCaseStatusAplMTest().trim())) {
			caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getCaseStatusOffMtrStFee().trim());

			// A null result from moveToNextCaseStatus is reported as an invalid case status. It
			// also leaves autoTransitFlg unset, so getShouldAutoTransition then returns null.
			if (notNull(caseStatus))
				autoTransitFlg = Bool.TRUE;
			else
				addError(
						MessageRepository.invalidEntity(new StringBuilder("Case Status : ").append(getCaseStatusOffMtrStFee().trim()).toString()));

		}

	}

}
