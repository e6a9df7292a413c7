/*
 * Declares an enter-status validation algorithm that takes a case and its original status and runs
 * on invoke. setValToKVAOrKW takes a string and a load, and it uses ICU's BigDecimal, not
 * java.math's.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmInstallmentScheme2021ValidationProgramAlgoComp extends BusinessComponent, EnterStatusValidationAlgorithmSpot{
	public void setCase(ToDoCase relatedCase);
	public void setOriginalCaseStatus(CaseStatus origStatus);
	public void invoke();
	
	public BigDecimal setValToKVAOrKW(java.lang.String currentUP, BigDecimal meterLoad);
}
