/*
 * Copies a to-do case's current status onto the bill revision the case refers to. On approval or
 * rejection it also sets the revision's BR status. invoke takes the revision id from the case
 * characteristic whose type matches soft parameter 0. It then applies up to three independent
 * updates, chosen by the reviewed, sanctioned and reject flags, each compared to YES ignoring
 * case. setCase has to run before invoke, and the transition getters return null.
 */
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

public class CmSetBRStatusForRejectAndApprovedState_Impl extends
		CmSetBRStatusForRejectAndApprovedState_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * billRevisionId stays null when parameter 0 is unset or no characteristic matches it, which
	 * skips every update below.
	 */
	ToDoCase toDoCase=null;
	String billRevisionId = null;
	
	public CmSetBRStatusForRejectAndApprovedState_Impl() {

	}

	@Override
	public String getNextCaseStatus() {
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
	public void setCase(ToDoCase aCase) {
		this.toDoCase=aCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
		
	}

	@Override
	public void invoke() {
		// The first matching characteristic wins. Its type id and the parameter's id are both
		// trimmed and compared ignoring case.
		for(CaseCharacteristic caseCharacteristic: toDoCase.getCharacteristics()){
			if(notNull(this.getBillRevisionIdCharTypeName()) && caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(this.getBillRevisionIdCharTypeName().getId().getIdValue().trim())){
				// getting the value of the billrevision
				this.billRevisionId=caseCharacteristic.getAdhocCharacteristicValue().trim();
				// coming out from the loop
				break;
			}
		}
		//checking for the reviewer state (optional parameter)
		if(notNull(this.getReviewedState_YesOrNo_()) && this.getReviewedState_YesOrNo_().trim().equalsIgnoreCase("YES") && notNull(this.billRevisionId)){
			// Reviewed flag: stores the case status and stamps the for-approval time, but leaves
			// the BR status unchanged.
			BillRevision billRevision=new BillRevision_Id(this.billRevisionId).getEntity();
			if(notNull(billRevision)){
				BillRevision_DTO billRevision_DTO=billRevision.getDTO();
				//setting the bill revision status
				billRevision_DTO.setStatus(this.toDoCase.getDTO().getCaseStatusId().getStatus().trim());
				billRevision_DTO.setForApprovalDateTime(getSystemDateTime());
				// setDTO writes the edited DTO back to the entity.
				billRevision.setDTO(billRevision_DTO);
			}
			
		}
		// checking for the sanctioned state (optional parameter)
		if(notNull(this.getSanctionedState_YesOrNo_()) && this.getSanctionedState_YesOrNo_().trim().equalsIgnoreCase("YES") && notNull(this.billRevisionId)){
			// Sanctioned flag: marks the revision APPROVED and stamps the approval time. If the
			// reviewed flag is also YES, both updates apply, and each one loads the revision
			// again.
			BillRevision billRevision=new BillRevision_Id(this.billRevisionId).getEntity();
			if(notNull(billRevision)){
				BillRevision_DTO billRevision_DTO=billRevision.getDTO();
				//setting the bill revision status
				billRevision_DTO.setBrStatus(BrStatusLookup.constants.APPROVED);
				billRevision_DTO.setStatus(this.toDoCase.getDTO().getCaseStatusId().getStatus().trim());
				billRevision_DTO.setApprovedDateTime(getSystemDateTime());
				billRevision.setDTO(billRevision_DTO);
			}
			
		}
		// checking for the reject state
		if(this.getRejectState_YesOrNo_().trim().equalsIgnoreCase("YES") && notNull(this.billRevisionId)){
			// Reject flag: marks the revision REJECTED and stores the case status, without setting
			// a timestamp.
			BillRevision billRevision=new BillRevision_Id(this.billRevisionId).getEntity();
			if(notNull(billRevision)){
				BillRevision_DTO billRevision_DTO=billRevision.getDTO();
				//setting the bill revision status
				billRevision_DTO.setBrStatus(BrStatusLookup.constants.REJECTED);
				billRevision_DTO.setStatus(this.toDoCase.getDTO().getCaseStatusId().getStatus().trim());
				billRevision.setDTO(billRevision_DTO);
			}
			
		}
		
	}

}
