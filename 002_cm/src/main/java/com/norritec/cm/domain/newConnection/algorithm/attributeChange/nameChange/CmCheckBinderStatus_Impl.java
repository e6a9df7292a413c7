/*
 * Validates a case status change against the latest binder status of the bill cycle of the case's
 * account, adding an error when that lookup returns true. setCase must run before invoke; invoke
 * goes from the case to its account, takes the account's bill cycle and passes it to
 * CmCommonUtilsPreAdt.getLatestBinderStat. The status passed to setOriginalCaseStatus is ignored.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;

public class CmCheckBinderStatus_Impl extends CmCheckBinderStatus_Gen implements EnterStatusValidationAlgorithmSpot {
ToDoCase toDoCase=null;
	/** @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.ToDoCase) */

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase=toDoCase;
	}

	/**
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusValidationAlgorithmSpot#setOriginalCaseStatus(com.norritec.ccb.domain.admin.caseType.CaseStatus)
	 */

	@Override
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {

	}

	@Override
	public void invoke() {
		CmCommonUtilsPreAdt binderStatusLookUp = new CmCommonUtilsPreAdt();
		Boolean binderStatuslookupRes = binderStatusLookUp.getLatestBinderStat(this.toDoCase.getAccountId().getEntity()
				.getBillCycleId());

		// Boolean.toString yields "true" or "false", so the error is added exactly when the lookup
		// returns true.
		if (binderStatuslookupRes.toString().equalsIgnoreCase("true")) {
			addError(MessageRepository.inTransitStatusOfBinder());
		}
		
	}

}
