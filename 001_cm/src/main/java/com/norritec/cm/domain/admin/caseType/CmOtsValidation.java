/*
 * Contract for a case enter-status validation: setters for the case and its original status,
 * invoke, and setValToKVAOrKW, which takes a characteristic value string and an ICU BigDecimal
 * sanction load and returns a BigDecimal.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmOtsValidation extends BusinessComponent ,EnterStatusValidationAlgorithmSpot{

	void setCase(ToDoCase todoCase);

	void setOriginalCaseStatus(CaseStatus caseStatus);

	void invoke()  ;

	BigDecimal setValToKVAOrKW(String charValue, BigDecimal sanctionLoad);
	
	
}
