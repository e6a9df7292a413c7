/*
 * Declares an enter-status case algorithm that stops the prospect SAs on a case's account. The
 * case and its original status are given through setters, and invoke does the work.
 * getINOperativeSAList exposes the SA selection that invoke uses, and the getters report the
 * status outcome.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

/**
 * This algorithm used for close or stops prospect SA that newly created.
 */
public interface CmStopPaSaAlgoComp
	extends BusinessComponent, EnterStatusAlgorithmSpot {
	
	String getNextCaseStatus();

	String getNextTransCondition();

	Bool getShouldAutoTransition();

	void setCase(ToDoCase toDoCase);

	void setCaseOriginalStatus(CaseStatus eligible);

	void invoke();

	List<ServiceAgreement> getINOperativeSAList(Account_Id acctID);

}
