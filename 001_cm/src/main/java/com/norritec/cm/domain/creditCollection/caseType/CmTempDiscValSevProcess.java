package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/*<AlgorithmSpotDescription>
This is to validate if account already has active sev process then throw error.
</AlgorithmSpotDescription>*/
public interface CmTempDiscValSevProcess extends BusinessComponent, EnterStatusValidationAlgorithmSpot {

	/**
	 * Enter-status validation contract. invoke adds an error when the case's account already has
	 * an active severance process.
	 */
	void setCase(ToDoCase toDoCase);

	void setOriginalCaseStatus(CaseStatus originalCaseStatus);

	void invoke();

}
