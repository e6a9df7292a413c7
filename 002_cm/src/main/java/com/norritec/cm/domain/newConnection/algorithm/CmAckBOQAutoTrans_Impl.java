/*
 * Decides whether a to-do case should move on by itself, based on one characteristic of the case.
 * setCase must be called first, because invoke reads the stored case. invoke fetches the value of
 * the characteristic type given by getAckBOQ. Only when the trimmed value is "N", in any letter
 * case, does it resolve the status named by getNextStatus under the case's own case type.
 * getNextCaseStatus and getShouldAutoTransition then return what invoke left in caseStatus and
 * autoTransitFlg.
 */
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

public class CmAckBOQAutoTrans_Impl extends CmAckBOQAutoTrans_Gen implements AutoTransitionAlgorithmSpot {
	
	ToDoCase toDoCase = null;
	Bool returnStatus = Bool.FALSE;
	CaseStatus nextCaseStatus;
	String charValue = "";

	CaseStatus caseStatus;
	/**
	 * Only ever set to Bool.TRUE, when a status was resolved; otherwise it keeps its initial null
	 * and is never set to Bool.FALSE.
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

	@Override
	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase arg0) {		
		this.toDoCase = arg0;
	}

	@Override
	public void invoke() {

		// A case without the characteristic yields "", so the test below fails and no status is
		// set; a value such as " n " trims to "n" and passes.
		charValue = getCaseCharVal(getAckBOQ(), toDoCase).trim();

		if(!isEmptyOrNull(charValue) && charValue.equalsIgnoreCase("N")){
			caseStatus = moveToNextCaseStatus(toDoCase, getNextStatus().trim());
			// An unknown status code leaves autoTransitFlg null and records an invalid-entity
			// error naming the trimmed code.
			if (notNull(caseStatus))
				autoTransitFlg = Bool.TRUE;
			else
				addError(MessageRepository.invalidEntity(("Case Status : " + getNextStatus().trim())));
		} 
	}

	/**
	 * Returns the value of the first characteristic, in set iteration order, whose trimmed type
	 * code matches ignoring case. The value field read depends on whether the type is ad hoc,
	 * predefined or foreign-key. Returns "" if nothing matches or the type is none of these.
	 */
	public String getCaseCharVal(CharacteristicType characteristicType, ToDoCase toDoCase) {

		String charValue = "";

		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharItr = caseCharSet.iterator();

		while (caseCharItr.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseCharItr.next();
			String charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if (charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = caseCharacteristic.getAdhocCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = caseCharacteristic.getCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = caseCharacteristic.getCharacteristicValueForeignKey1();
				}
				break;
			}
		}
		return charValue;
	}

	/**
	 * Only looks up the status code within the case's current case type, returning it or null; the
	 * case itself is not changed.
	 */
	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase,
			String nextCaseStatus) {

		CaseStatus_Id caseStatusId = null;
		CaseStatus caseStatus = null;
		String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		CaseType_Id caseType_Id = new CaseType_Id(caseTypeIdValue);
		caseStatusId = new CaseStatus_Id(caseType_Id, nextCaseStatus);

		if (notNull(caseStatusId.getEntity())) {
			caseStatus = caseStatusId.getEntity();
		}

		return caseStatus;
	}

}
