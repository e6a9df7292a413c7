/*
 * Auto-transition algorithm that holds a case at its status while a documents-received
 * characteristic on it says N. setCase stores the case, and invoke finds the characteristic whose
 * type matches the configured parameter, then either reports an error or computes the next status.
 * The getters afterwards return that status and a TRUE flag, which otherwise stay null and FALSE.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.Iterator;
import java.util.Set;

public class CmDocsCheckAutoTrans_Impl extends CmDocsCheckAutoTrans_Gen implements AutoTransitionAlgorithmSpot {
	/**
	 * Below are the variables which are declared.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Stays FALSE unless goToNextState runs, so an error, or invoke never being called, leaves the
	 * case at its status.
	 */
	Bool returnStatus = Bool.FALSE;
	CaseStatus nextCaseStatus;

	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * Entry point of the algorithm
	 */
	public void invoke() {
		/** Declaring variables */
		String characteristicType = null;
		CaseCharacteristic caseChar = null;
		CharacteristicType_Id caseCharId = null;
		String docsRecieve = null;

		/**
		 * Fetching Docs Recieve Characteristic Value from C&M
		 */
		ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		Iterator i = casechars.iterator();
		// Stops at the first characteristic of the configured type.
		while (i.hasNext()) {
			caseChar = (CaseCharacteristic) i.next();
			caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();

			characteristicType = caseCharId.getIdValue().trim();
			if (getDocsRecieve().trim().equalsIgnoreCase(characteristicType)) {
				docsRecieve = caseChar.getCharacteristicValue().trim();
				break;
			}

		}
		/**
		 * Checking Docs Recieve is N then sending error or transitioning the state
		 */
		if (docsRecieve != null && docsRecieve.equalsIgnoreCase("N")) {
			addError(MessageRepository.docRecieveStatus());
		} else
			goToNextState();
	}

	private void goToNextState() {
		// The next status is looked up within the case's own case type, using the status code from
		// the nextState parameter.
		nextCaseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), getNextState())
				.getEntity();
		returnStatus = Bool.TRUE;
	}

}
