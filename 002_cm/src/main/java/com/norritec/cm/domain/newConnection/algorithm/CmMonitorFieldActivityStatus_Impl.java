/*
 * Auto-transition algorithm that takes the service points of the case's premise and, for each one,
 * asks the common business component for the status of the monitored field activity type. A
 * completed activity moves the case to the complete status. A cancelled one first writes a
 * reject-reason case characteristic and then moves the case to the reject status. Any other
 * status, or no status at all, adds an error. The result lives in fields, so setCase must run
 * before invoke, and the getters report what invoke last set.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * 
 *       This algorithm checks the status of the field activity of the
 *       specified type on each of the service points on the case's premise.
 *       A completed FA moves the case to the complete status, a cancelled FA
 *       sets the reject reason and moves the case to the reject status.
 * 
 */


public class CmMonitorFieldActivityStatus_Impl extends CmMonitorFieldActivityStatus_Gen implements AutoTransitionAlgorithmSpot {

	CmCommonBusinessComp_Impl commomBusinessComp;

	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;

	/**
	 * Set by setCase and read by invoke for the premise, the status move and the reject
	 * characteristic key.
	 */
	ToDoCase		toDoCase	= null;
	CaseStatus 	caseStatus;
	/**
	 * Stays null unless a status move returns a status; the only value ever assigned is TRUE.
	 */
	Bool 	autoTransitFlg;

	public CmMonitorFieldActivityStatus_Impl() {

		super();
	}

	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	/**
	 * No transition condition is offered; only the next status and the flag are reported.
	 */
	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}


	public void setCase(ToDoCase paramToDoCase) {

		toDoCase =paramToDoCase;
	}

	@Override
	public void invoke() {



		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		
		List<ServicePoint_Id> spIdList = null;

		// Service points come from the premise of the case, so a case without a premise id cannot
		// be processed here.
		spIdList = postDataToEntityChar.getServicePointIdList(toDoCase.getPremiseId().getEntity());

		if(notNull(spIdList)) {

			FieldActivityStatusLookup faStatusFlg = null;
			boolean rejectReasonSet = false;
			Iterator spListItr = spIdList.iterator();
			// Every service point is checked and each success overwrites caseStatus, so with
			// several points the last completed or cancelled one decides. For example, a completed
			// point followed by a cancelled point ends on the reject status.
			while (spListItr.hasNext()) {

				ServicePoint_Id servicePoint_Id		=	(ServicePoint_Id) spListItr.next();
				faStatusFlg = commomBusinessComp.getFieldActivityStatus(getFATypeMonitor(), servicePoint_Id);

				if(notNull(faStatusFlg)) {
					if (faStatusFlg.isCompleted()) {

						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,
								getCaseStatusComplete().trim());

						if(notNull(caseStatus)) {
							autoTransitFlg = Bool.TRUE;
						}
						else {
							addError(MessageRepository.invalidEntity("Case Status : "+getCaseStatusComplete().trim()));
						}
					}
					else if (faStatusFlg.isCanceled()) {
						// The flag keeps the reject reason from being written again when more than
						// one service point has a cancelled activity in the same run.
						if (!rejectReasonSet) {
							setRejectReasonCaseChar();
							rejectReasonSet = true;
						}

						caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase,
								getCaseStatusReject().trim());

						if(notNull(caseStatus)) {
							autoTransitFlg = Bool.TRUE;
						}
						else {
							addError(MessageRepository.invalidEntity("Case Status : "+ getCaseStatusReject().trim()));
						}
					}
					else {
						addError(MessageRepository.fieldActivityPending());
					}
				}else {
					// A null status from the lookup adds a required-value error for this point,
					// and the loop continues.
					addError(MessageRepository.requiredValues("Field Activity"));
				}
			}
		}else {
			addError(MessageRepository.requiredValues("Service Point"));
		}
	}

	private void setRejectReasonCaseChar() {
		// The characteristic key is built from the configured characteristic type, the case id and
		// a fixed sequence of 1.
		CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(getRejectReasonCharType().getId(), toDoCase.getId(),new BigInteger("1"));
		CaseCharacteristic_DTO caseChar_DTO = new CaseCharacteristic_DTO();
		caseChar_DTO.setId(caseChar_id);
		String adhocCharecteristicValue = "Case is rejected as the FA is cancelled";
		caseChar_DTO.setAdhocCharacteristicValue(adhocCharecteristicValue);
		// newEntity creates the characteristic from the DTO, carrying the fixed ad hoc reject
		// text.
		caseChar_DTO.newEntity();
	}
}
