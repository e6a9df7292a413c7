/*
 * Declares a case enter-status algorithm component: setters take the case and its original status,
 * invoke runs the algorithm, and three getters report whether to auto-transition, the next status
 * and the transition condition.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;

public interface CmCreateToDoEntryForPartPaymentCase extends BusinessComponent, EnterStatusAlgorithmSpot {
	/**
	 * Relates a user group to a to-do type role and answers with a Boolean.
	 */
	public abstract Boolean fetchUserGroupRole(com.norritec.base.domain.security.userGroup.UserGroup userGroup,
			com.norritec.base.domain.todo.toDoType.ToDoTypeRole toDoTypeRole);

	/**
	 * Takes the case together with the to-do type, three characteristic types and a user id.
	 */
	public abstract void createToDoEntryForPartPay(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase useCase,
			com.norritec.base.domain.todo.toDoType.ToDoType toDoType,
			com.norritec.base.domain.common.characteristicType.CharacteristicType sdoOffice,
			com.norritec.base.domain.common.characteristicType.CharacteristicType closedDTONum,
			com.norritec.base.domain.common.characteristicType.CharacteristicType lastComment,
			com.norritec.base.domain.security.user.User_Id toDoUser_id);

	public abstract void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase newValue);

	public abstract void setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus newValue);

	public abstract void invoke();

	public abstract com.norritec.base.api.datatypes.Bool getShouldAutoTransition();

	public abstract String getNextCaseStatus();

	public abstract String getNextTransCondition();
}
