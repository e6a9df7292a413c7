package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.businesscomponent.CmBillRevisionRebateStatusUpdate_Impl;

public class CmBillRevisionRebateFlagChange_Impl extends
		CmBillRevisionRebateFlagChange_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	String billRevisionId = null;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;

	}

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	public void invoke() {

		for (CaseCharacteristic caseCharacteristic : this.toDoCase
				.getCharacteristics()) {
			// Type codes are compared trimmed and without regard to case, and the loop stops at
			// the first match.
			if (caseCharacteristic
					.fetchIdCharacteristicType()
					.getId()
					.getIdValue()
					.trim()
					.equalsIgnoreCase(
							this.getBillRevisionIdCharTypeName().getId()
									.getIdValue().trim())) {
				this.billRevisionId = caseCharacteristic
						.getAdhocCharacteristicValue().trim();
				break;
			}
		}
		// billRevisionId is still null when no characteristic matched, and then no status update
		// is made.
		if (notNull(this.billRevisionId)) {
			CmBillRevisionRebateStatusUpdate_Impl rebatestatus = new CmBillRevisionRebateStatusUpdate_Impl();
			rebatestatus.updateStatus(this.billRevisionId);
		}

	}

}
