package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
 * Exit status algorithm component comparing the latest bill and the FA meter read completed date.
 */
public interface CmCompareFADateWithLastestBill extends BusinessComponent, ExitStatusAlgorithmSpot {
	/**
	 * The case read by invoke. Its account selects the bills, and its characteristics hold the FA
	 * completed date.
	 */
	void setCase(ToDoCase toDoCase);

	void setNextCaseStatus(CaseStatus nextCaseStatus);

	void invoke();
}
