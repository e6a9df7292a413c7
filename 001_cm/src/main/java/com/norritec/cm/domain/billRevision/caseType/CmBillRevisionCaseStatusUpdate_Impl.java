package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevision_DTO;
import com.norritec.cm.domain.billRevision.BillRevision_Id;

/**
 * Algorithm to update the bill revision status from the case status.
 * 
 * Java Class Name for CmBillRevisionCaseStatusUpdate Algorithm
 *
 * @Spot-Driven
 * For spot: EnterStatusAlgorithmSpot
 */
public class CmBillRevisionCaseStatusUpdate_Impl extends CmBillRevisionCaseStatusUpdate_Gen implements EnterStatusAlgorithmSpot {

  	/*Object for Todo Case*/
	ToDoCase toDoCase = null;
	String billRevisionId = null;

	@Override
	public String getNextCaseStatus() {

		// This algorithm only updates the bill revision, so it names no next status and no
		// auto-transition.
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;

	}

	@Override
	public Bool getShouldAutoTransition() {

		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase1) {

		this.toDoCase = toDoCase1;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus2) {



	}


	@Override
	public void invoke() {

		//Fetching Bill Revision ID from Case
		for (CaseCharacteristic caseCharacteristic : this.toDoCase.getCharacteristics()) {

			// Characteristic types are compared trimmed and case-insensitively, and the first
			// match ends the search.
			if (caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getBillRevisionIdCharTypeName().getId().getIdValue().trim())) {
				billRevisionId = caseCharacteristic.getAdhocCharacteristicValue().trim();
				break;
			}
		}

		//Checking Bill revision
		if (notNull(billRevisionId)) {

			// The case status code is compared case-insensitively against COMPLETE.
			if (toDoCase.getDTO().getCaseStatusId().getStatus().trim().equalsIgnoreCase("COMPLETE")) {
				//Updating bill Revision status to Completed if case is Completed state
				BillRevision billRevision = new BillRevision_Id(billRevisionId).getEntity();
				BillRevision_DTO billRevision_DTO = billRevision.getDTO();
				// The revision status copies the trimmed case status code, and brStatus is also
				// set to bill completed.
				billRevision_DTO.setStatus(toDoCase.getDTO().getCaseStatusId().getStatus().trim());
				billRevision_DTO.setBrStatus(BrStatusLookup.constants.BILL_COMPLETED);
				billRevision.setDTO(billRevision_DTO);

			}
			else {
				//Updating bill Revision status if case is in any other state.
				BillRevision billRevision = new BillRevision_Id(billRevisionId).getEntity();
				BillRevision_DTO billRevision_DTO = billRevision.getDTO();
				// In any other case status only the status code is copied, and brStatus keeps its
				// current value.
				billRevision_DTO.setStatus(toDoCase.getDTO().getCaseStatusId().getStatus().trim());
				billRevision.setDTO(billRevision_DTO);

			}
		}
	}
}
