/*
 * Auto-transition algorithm for a To Do case that assigns an intimation To Do to a user and then
 * advances the case. setCase must run before invoke, which finds the case characteristic whose
 * type matches the configured To Do user characteristic type and reads its user id. If that user
 * exists, invoke creates the To Do entry through the common business component and records the
 * next status. The framework then reads getShouldAutoTransition and getNextCaseStatus, which stay
 * FALSE and null unless that path succeeds.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.Set;

/**
 * @BusinessComponent
 */
public class CmCreateToDoIntimationJE_Impl
	extends
		CmCreateToDoIntimationJE_Gen
	implements
		AutoTransitionAlgorithmSpot {

	/*
	 * Populate Complete ToDO case ID and setter for case
	 */
	ToDoCase toDoCase = null;
	/**
	 * Becomes TRUE only in goToNextState, so a failed lookup never triggers a transition.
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

	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;
	}

	/**
	 * Finds the user on the case characteristic, creates the intimation To Do
	 * for that user and moves the case to the next state.
	 */
	public void invoke() {
		String caseCharType = null;
		String userId = null;
		// Both ids are trimmed and compared ignoring case, and the first match wins; if none
		// match, userId stays null when passed to User_Id.
		Set caseSet = toDoCase.getCharacteristics().asSet();
		Iterator caseIterator2 = caseSet.iterator();
		while (caseIterator2.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator2
					.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();
			if (caseCharType.equalsIgnoreCase(getToDoUserChar().getId()
					.getIdValue().trim())) {
				userId = caseCharacteristic.getCharacteristicValueForeignKey1();
				break;
			}
		}
		User_Id user_Id = new User_Id(userId);
		if (notNull(user_Id.getEntity())) {
			CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
			commomBusinessComp.createToDoEntry(toDoCase,
					getJEIntimationToDoType(), getToDoEntryChar(), user_Id);
			goToNextState(getNextState().trim());
		} else {
			// A missing user records an error and leaves nextCaseStatus and returnStatus
			// unchanged.
			addError(MessageRepository.requiredValues("User Id"));
		}
	}

	private void goToNextState(String state) {
		// The status is looked up within the current status's case type, so the state code must
		// exist for that case type.
		nextCaseStatus = new CaseStatus_Id(toDoCase.getCaseStatus()
				.fetchIdCaseType().getId(), state).getEntity();
		returnStatus = Bool.TRUE;
	}
}
