/*
 * Declares the hooks its implementation must provide: setCase, setCaseOriginalStatus, invoke and
 * the three next-status getters of an enter-status algorithm, plus one extra lookup from an
 * account to a service agreement.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 *
 * Enter status algorithm for creating an inoperative SA for a case.
 *
 */
public interface Cm_CreateInoperativeSA extends BusinessComponent, EnterStatusAlgorithmSpot {

	public void setCase(ToDoCase paramToDoCase);

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus);

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void invoke();

	/**
	 * This extra lookup sits beyond the enter-status hooks. Given an account id, it returns a
	 * ServiceAgreement_Id, and the rule for choosing that agreement is left to the implementing
	 * class.
	 */
	public ServiceAgreement_Id getSurchargeSA(Account_Id account );
}
