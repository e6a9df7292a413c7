/*
 * Chooses the next status for a meter-testing to-do case from its current status and its APLOAD
 * characteristic value, using status codes from soft parameters. From MtrOK the case goes to
 * TstRep when the load exceeds the apLoadValue threshold, and to SCO otherwise. From MtrNOK it
 * goes back to AplMTest. Any other status leaves caseStatus and autoTransitFlg untouched.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmMeterTestingStatesOnStateSelectionBasis_Impl extends CmMeterTestingStatesOnStateSelectionBasis_Gen
		implements AutoTransitionAlgorithmSpot {

	ToDoCase toDoCase = null;
	Bool autoTransitFlg;
	CaseStatus caseStatus = null;
	CmCommonBusinessComp_Impl commomBusinessComp;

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

		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();

		// Reads the status through the entity loaded from the case id and trims it for the
		// case-insensitive comparisons below.
		String currentCaseStatus = toDoCase.getId().getEntity().getCaseStatus().getId().getStatus().trim();

		if (currentCaseStatus.equalsIgnoreCase(getCaseStatusMtrOK().trim())) {

			String apLoad = commonBussComp.getCaseCharVal(getCharAppliedLoad(), toDoCase);

			if (isNull(apLoad))
				addError(MessageRepository.requiredValues("APLOAD"));
			else
				apLoad = apLoad.trim();

			// Both sides are parsed as doubles, so a non-numeric value throws
			// NumberFormatException. Example: an APLOAD of 12.5 with a threshold of 10 goes to
			// TstRep, while 10 with a threshold of 10 fails this test and takes the SCO branch
			// below.
			if (apLoad != null && new Double(apLoad) > new Double(getApLoadValue().trim())) {

				caseStatus = commonBussComp.moveToNextCaseStatus(toDoCase, getCaseStatusTstRep().trim());

				if (notNull(caseStatus))
					autoTransitFlg = Bool.TRUE;
				else
					addError(MessageRepository
							.invalidEntity(new StringBuilder("Case Status : ").append(getCaseStatusTstRep().trim()).toString()));

			}

			// A load at or below the threshold goes to SCO. With a null APLOAD, already reported
			// above, neither branch runs.
			if (apLoad != null && new Double(apLoad) <= new Double(getApLoadValue().trim())) {

				caseStatus = commonBussComp.moveToNextCaseStatus(toDoCase, getCaseStatusSCO().trim());

				if (notNull(caseStatus))
					autoTransitFlg = Bool.TRUE;
				else
					addError(MessageRepository
							.invalidEntity(new StringBuilder("Case Status : ").append(getCaseStatusSCO().trim()).toString()));

			}

		} else if (currentCaseStatus.equalsIgnoreCase(getCaseStatusMtrNOK().trim())) {

			caseStatus = commonBussComp.moveToNextCaseStatus(toDoCase, getCaseStatusAplMTest().trim());

			if (notNull(caseStatus))
				autoTransitFlg = Bool.TRUE;
			else
				addError(MessageRepository
						.invalidEntity(new StringBuilder("Case Status : ").append(getCaseStatusAplMTest().trim()).toString()));

		}

	}

}
