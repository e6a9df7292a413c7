package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.Iterator;
import java.util.Set;

/**
 * This is a auto transtion algorithm and should be mapped with CASE Status spot.
 * @Paramters :- 1. Character Type for which check need to be done., 2. Current Status to be moved if Character value is "Y", 3. Next Status to be moved for any other Character value
 *
 */

public class CmCharCheckAutoTrans_Impl extends CmCharCheckAutoTrans_Gen implements AutoTransitionAlgorithmSpot {

	ToDoCase toDoCase =null;
	Bool returnStatus = Bool.FALSE;
	CaseStatus nextCaseStatus;
	String charValue = "";
	CaseStatus caseStatus;
	/**
	 * Stays null unless invoke finds a matching status.
	 */
	Bool autoTransitFlg;

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Null when the characteristic is blank or when no status was found.
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase toDoCaseParam) {
		this.toDoCase = toDoCaseParam;	
	}

	/**
	 * Bussiess Logical and Parameter pass to get required action.
	 */
	@Override
	public void invoke() {

		// A value of Y, in any case, targets the current state parameter. Any other non-blank
		// value targets the next state parameter. A blank value leaves the case unchanged.
		charValue = getCaseCharVal(getAugmentationRequired(), this.toDoCase).trim();
		if(!isEmptyOrNull(charValue.trim())) {

			if(charValue.equalsIgnoreCase("Y")) {
				caseStatus = moveToNextCaseStatus(this.toDoCase,getCurrentState().trim());
				// A code that is not a status of the case type is reported as an invalid entity.
				if(notNull(caseStatus)) {
					autoTransitFlg = Bool.TRUE;
				}else {
					this.addError(MessageRepository.invalidEntity("Case Status : "+getCurrentState().trim()));
				}		
			}
			else {
				caseStatus = moveToNextCaseStatus(this.toDoCase,getNextState().trim());
				if(notNull(caseStatus)) {
					autoTransitFlg = Bool.TRUE;
				}else {
					this.addError(MessageRepository.invalidEntity("Case Status : "+getNextState().trim()));
				}
			}
		}
	}

	/**
	 * Based on Case Char Code it will return character value.
	 * @param characteristicType
	 * @param toDoCase
	 * @return the characteristic value, or an empty string if the case has no such characteristic
	 */
	public String getCaseCharVal(CharacteristicType characteristicType, ToDoCase toDoCase ) {
		// Only the first matching characteristic is read, and type ids are trimmed and compared
		// without regard to case. The field read depends on whether the type is adhoc, predefined
		// or foreign key. The result is an empty string when nothing matches.
		String charValue = "";
		String charType;
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharItr = caseCharSet.iterator();
		while(caseCharItr.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic)caseCharItr.next();
			charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if(charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				if(characteristicType.getCharacteristicType().isAdhocValue())
					charValue = caseCharacteristic.getAdhocCharacteristicValue();
				else if (characteristicType.getCharacteristicType().isPredefinedValue())
					charValue = caseCharacteristic.getCharacteristicValue();
				else if (characteristicType.getCharacteristicType().isForeignKeyValue())
					charValue = caseCharacteristic.getCharacteristicValueForeignKey1();
				break;
			}
		}
		return charValue;
	}

	/**
	 * Looks up the given status within the case type of the case.
	 * @param toDoCase
	 * @param nextCaseStatus
	 * @return the case status, or null if it does not exist
	 */
	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase,String nextCaseStatus) {
		// Status codes are scoped by case type, so the id combines the case's current case type
		// with the code.
		CaseStatus_Id caseStatusId =null;
		CaseStatus caseStatus=null;
		String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		CaseType_Id caseType_Id = new CaseType_Id(caseTypeIdValue);
		caseStatusId = new CaseStatus_Id(caseType_Id, nextCaseStatus);
		// A code that does not exist yields null rather than an error.
		if(notNull(caseStatusId.getEntity())) {
			caseStatus = caseStatusId.getEntity();
		}
		return caseStatus;
	}
}
