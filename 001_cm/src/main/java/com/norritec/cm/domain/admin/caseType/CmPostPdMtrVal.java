/*
 * Declares an enter-status validation algorithm on a case. setCase stores the case that invoke
 * checks, and invoke adds an error for each failed check. getMtrTypeCd and getSaCharVal each
 * return one looked-up value, or null when no row matches.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmPostPdMtrVal extends BusinessComponent, EnterStatusValidationAlgorithmSpot{

	void setCase(ToDoCase createdCase);

	void setOriginalCaseStatus(CaseStatus createdCaseStatus);

	void invoke();

	String getMtrTypeCd(
			String acctId);

	String getSaCharVal(
			String saID);

}
