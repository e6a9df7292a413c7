/*
 * Declares an auto-transition case algorithm's contract: the case arrives through setCase and
 * invoke does the work. Getters expose the next status, transition condition and auto-transition
 * flag, and two Boolean checks each take an account.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmBinderStatusTrans extends BusinessComponent, AutoTransitionAlgorithmSpot {

	CaseStatus getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase arg0);

	
	void invoke();

	Boolean isRecentBillExist(Account arg0, DateTime arg1);

	Boolean isErrStsEAcct(Account arg0);

}
