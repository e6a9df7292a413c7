package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.math.BigInteger;

public class CmCheckReviewCommentAutoTrans_Impl extends CmCheckReviewCommentAutoTrans_Gen implements AutoTransitionAlgorithmSpot {

	ToDoCase todoCase;
	CmCommonBusinessComp_Impl commomBusinessComp;
	CaseStatus caseStatus;
	/**
	 * Set only to TRUE in invoke; nothing here sets it to FALSE.
	 */
	Bool autoTransitFlg;

	/**
	 * Return Case Status to auto transition to the auto transition case status.
	 */
	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}


	@Override
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * If the value of char Review Comments is "OK" or "NOTOK" and the matching case status exists,
	 * return TRUE to autotransition to that case status.
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	/**
	 * Setting the reference of the ToDo Case.
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;		
	}

	public void invoke() {

		// Initialize object and the variables.
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		// Surrounding spaces are dropped, and OK or NOTOK match in any case; any other value
		// leaves the case where it is with no error.
		String reviewComments = commomBusinessComp.getCaseCharVal(getReviewComments(), todoCase).trim();

		if(!isEmptyOrNull(reviewComments)){

			if(reviewComments.equalsIgnoreCase("OK")){

				caseStatus = commomBusinessComp.moveToNextCaseStatus(todoCase, getNextState().trim());
				if(notNull(caseStatus)){
					autoTransitFlg = Bool.TRUE ;
				}else{
					addError(MessageRepository.invalidEntity("Case Status : " + getNextState().trim()));
				}

			}else if(reviewComments.equalsIgnoreCase("NOTOK")){

				caseStatus = commomBusinessComp.moveToNextCaseStatus(todoCase, getNextStatusNotOk().trim());
				// The rejection characteristic is written before the status is checked, so it is
				// added even when the NOTOK status cannot be found.
				setCaseCharValue();
				if(notNull(caseStatus)){
					autoTransitFlg = Bool.TRUE;
				}else{
					addError(MessageRepository.invalidEntity("Case Status : " + getNextStatusNotOk().trim()));
				}
			}
		}
	}

	/**
	 * Create new entry of case characteristic with type char 'Reason For Rejection' and
	 * added new value 'Review comment 'NOTOK' Case Rejected'.
	 */
	private void setCaseCharValue() {

		// The sequence number is always 1, so each call targets the same characteristic entry for
		// the case and reject-reason type.
		CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(getRejectReason().getId(), todoCase.getId(), new BigInteger("1"));
		CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();

		caseChar_DTO.setId((EntityId) caseChar_id);
		caseChar_DTO.setAdhocCharacteristicValue("Review comment 'NOTOK' Case Rejected");

		caseChar_DTO.newEntity();
	}

}
