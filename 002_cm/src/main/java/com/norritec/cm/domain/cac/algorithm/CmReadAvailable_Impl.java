/*
 * Validation run on entering a case status: it reads the case's value for the characteristic type
 * from the first soft parameter and raises the read-available error when that value is set to
 * anything other than Y.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmReadAvailable_Impl extends CmReadAvailable_Gen implements
		EnterStatusValidationAlgorithmSpot {

	ToDoCase todoCase;
	CmCommonBusinessComp_Impl commomBusinessComp;

	public void setCase(ToDoCase toDoCase) {
		todoCase = toDoCase;
	}

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
	}

	public void invoke() {

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		String readAvailable = commomBusinessComp.getCaseCharVal(
				getReadAvailable(), todoCase).trim();

		// An empty value passes, and Y passes in either case. Only a non-blank, non-Y value such
		// as N adds the error.
		if (!isEmptyOrNull(readAvailable) && !(readAvailable.equalsIgnoreCase("Y")) ) {
			addError(MessageRepository.readAvailable());
		}
	}
}
