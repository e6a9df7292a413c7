package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

public class CmCaseMoveAugorNonAugmentandRejectCase_Impl
		extends
			CmCaseMoveAugorNonAugmentandRejectCase_Gen
		implements
			AutoTransitionAlgorithmSpot {

	ToDoCase toDoCase = null;
	/**
	 * caseStatus and bool stay null and FALSE unless moveStatus runs, and invoke does not reset
	 * them between calls.
	 */
	CaseStatus caseStatus = null;
	Bool bool = Bool.FALSE;

	public CmCaseMoveAugorNonAugmentandRejectCase_Impl() {
	}

	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return bool;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	public void invoke() {
		String loadApprovalStatus = null;
		String augCheckStatus = null;
		String nextCaseStatus = null;
		Bool rejectReason = Bool.FALSE;
		// If a characteristic type occurs more than once, the value of the last matching row wins.
		// Either literal type code NCREJECT or REJREASO marks a reject reason whatever its value.
		for (CaseCharacteristic caseCharacteristic : toDoCase
				.getCharacteristics()) {

			if (caseCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim()
					.equalsIgnoreCase(getLoadApprovalCharTypeName().getId()
							.getIdValue().trim())) {
				loadApprovalStatus = caseCharacteristic
						.getCharacteristicValue();
			}

			if ((caseCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim()
					.equalsIgnoreCase(getAugmentationStatusCharType().getId()
							.getIdValue().trim()))) {
				augCheckStatus = caseCharacteristic.getCharacteristicValue();
			}

			if ((caseCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim().equalsIgnoreCase("NCREJECT"))) {

				rejectReason = Bool.TRUE;
			}

			if ((caseCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim().equalsIgnoreCase("REJREASO"))) {

				rejectReason = Bool.TRUE;
			}

		}

		if (getDuesFoundState_YesorNo_().trim().equalsIgnoreCase("YES")
				&& ((loadApprovalStatus != null)
						&& loadApprovalStatus.trim().equalsIgnoreCase("NO"))) {

			// The alert is added only when no reject reason characteristic exists; the move to the
			// rejection status happens either way.
			if ((rejectReason == Bool.FALSE)) {

				addError(MessageRepository.caseRejectAlertInfo());
			}

			nextCaseStatus = getCaseRejectionStateName();
			moveStatus(nextCaseStatus);
		}

		// Example: with this flag YES, load approval YES and augmentation status N give the final
		// estimation state. Load approval YES with the augmentation status missing or not N gives
		// the augmentation required state.
		if ((getDuesNotFoundState_YesorNo_().trim().equalsIgnoreCase("YES")
				&& (loadApprovalStatus != null))) {

			if ((loadApprovalStatus.trim().equalsIgnoreCase("NO"))) {

				if ((rejectReason == Bool.FALSE)) {
					addError(MessageRepository.caseRejectAlertInfo());
				}

				nextCaseStatus = getCaseRejectionStateName();
			} else if (((augCheckStatus != null && augCheckStatus.trim().equalsIgnoreCase("N"))
					&& loadApprovalStatus.trim().equalsIgnoreCase("YES"))) {

				nextCaseStatus = getFinalEstimationProcessStateName();
			} else {

				nextCaseStatus = getAugmentationRequiredStateName();
			}

			moveStatus(nextCaseStatus);
		}

		// This block ignores load approval, and because it runs last, it replaces any status
		// chosen above whenever its flag is YES.
		if (getPaymentPendingDuesAmountState_YesorNo_().trim()
				.equalsIgnoreCase("YES")) {

			if ((augCheckStatus != null && augCheckStatus.trim().equalsIgnoreCase("N"))) {
				nextCaseStatus = getFinalEstimationProcessStateName();
			} else {
				nextCaseStatus = getAugmentationRequiredStateName();
			}

			moveStatus(nextCaseStatus);
		}

	}

	/**
	 * Keeps the case type of the current status, pairs it with the trimmed configured status code,
	 * and loads that status entity.
	 */
	void moveStatus(String nextCaseStatus) {
		CaseStatus_Id caseStatusId = new CaseStatus_Id(
				new CaseType_Id(toDoCase.getCaseStatus().fetchIdCaseType()
						.getId().getIdValue()), nextCaseStatus.trim());
		caseStatus = caseStatusId.getEntity();
		bool = Bool.TRUE;
	}
}
