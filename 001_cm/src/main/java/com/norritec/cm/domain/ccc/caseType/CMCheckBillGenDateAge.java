/*
 * Declares the enter-status validation contract for the bill-age check: the framework supplies the
 * case and original status through the setters, then calls invoke.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CMCheckBillGenDateAge
		extends
			EnterStatusValidationAlgorithmSpot,
			BusinessComponent {

	void setCase(ToDoCase newCase);

	void setOriginalCaseStatus(CaseStatus newOriginalCaseStatus);

	void invoke();

}
