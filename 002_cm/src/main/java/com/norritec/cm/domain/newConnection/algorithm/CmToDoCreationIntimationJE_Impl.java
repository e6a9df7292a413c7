/*
 * An exit-status algorithm that reads a user id from a characteristic on the case's account and
 * creates a to-do entry for the case assigned to that user. It relies on setCase having supplied
 * the case before invoke runs.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmToDoCreationIntimationJE_Impl extends
		CmToDoCreationIntimationJE_Gen implements
		ExitStatusAlgorithmSpot {

	CmCommonBusinessComp_Impl commomBusinessComp;

	ToDoCase toDoCase;

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	/**
	 * The next status is ignored because the entry is created the same way whatever status
	 * follows.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		String assignedUserId = commomBusinessComp.getAccountCharVal(
				getToDoUserChar(), toDoCase.getAccountId());
		User_Id user_Id = new User_Id(assignedUserId);

		// An id whose user record is missing leads to an invalid-account-characteristic error, and
		// no to-do entry is created.
		if (notNull(user_Id.getEntity())) {
			commomBusinessComp.createToDoEntry(toDoCase,
					getJEIntimationToDoType(), getToDoEntryChar(), user_Id);
		} else {
			addError(MessageRepository.invalidAccountChar("User Id"));
		}

	}

}
