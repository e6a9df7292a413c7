/*
 * Moves a case automatically to the configured estimate status from either of two configured
 * current statuses. invoke compares the case's current status code with the category approved and
 * inputs-for-line-charge parameters, trimmed and ignoring case. A match builds the estimate status
 * within the same case type and sets the auto-transition flag. setCase must run first.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public class CmCatChangeCaseAutoMoveEsitmationState_Impl
		extends
			CmCatChangeCaseAutoMoveEsitmationState_Gen
		implements
			AutoTransitionAlgorithmSpot {

	ToDoCase toDoCase = null;
	Bool isAutoTransition = Bool.FALSE;
	CaseStatus caseStatus = null;

	public CmCatChangeCaseAutoMoveEsitmationState_Impl() {
	}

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
		return isAutoTransition;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void invoke() {
		String isUnmeteredToMetered = null;
		if (toDoCase.getCaseStatus().getId().getStatus().trim()
				.equalsIgnoreCase(getCategoryApprovedStateName().trim())) {
			// Only the first characteristic of the configured type is used, because break stops
			// the loop there.
			for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
				if (caseChar.fetchIdCharacteristicType().getId().getIdValue()
						.trim().equalsIgnoreCase(
								getCategoryChangeCharTypeCharTypeName().getId()
										.getIdValue().trim())) {
					isUnmeteredToMetered = caseChar.getCharacteristicValue()
							.trim();
					break;
				}
			}

			// Without a category change characteristic the case stays where it is
			if (isUnmeteredToMetered != null
					&& !isUnmeteredToMetered.trim().equalsIgnoreCase("UNMTRTOMTR")) {
				// A value equal to the literal UNMTRTOMTR keeps the case where it is; any other
				// present value moves it to the estimate status.
				CaseStatus_Id caseStatusId = new CaseStatus_Id(
						toDoCase.getCaseStatus().fetchIdCaseType().getId(),
						getEstimateStateName().trim());
				caseStatus = caseStatusId.getEntity();
				isAutoTransition = Bool.TRUE;
			}

		}

		// This check is independent of the block above. Whenever the current status is the inputs
		// status, the move to estimate happens with no characteristic check.
		if (toDoCase.getCaseStatus().getId().getStatus().trim()
				.equalsIgnoreCase(
						getInputsForCalculateLineChargeStateName().trim())) {

			CaseStatus_Id caseStatusId = new CaseStatus_Id(
					toDoCase.getCaseStatus().fetchIdCaseType().getId(),
					getEstimateStateName().trim());

			caseStatus = caseStatusId.getEntity();
			isAutoTransition = Bool.TRUE;
		}

	}

}
