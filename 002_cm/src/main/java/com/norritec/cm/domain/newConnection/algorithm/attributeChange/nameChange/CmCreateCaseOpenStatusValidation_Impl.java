/*
 * Stops a case from entering a status when its account already has another open case of one of the
 * case types listed in the caseType parameter. invoke needs setCase to have run first; it converts
 * the parameter with CmCommonBusinessComp_Impl.getSplitData, queries the account's open cases
 * whose type is in that list, and reports the first one that is not the current case.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.List;

public class CmCreateCaseOpenStatusValidation_Impl extends CmCreateCaseOpenStatusValidation_Gen implements EnterStatusValidationAlgorithmSpot{
	ToDoCase toDoCase = null;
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
		
		String caseType = this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		String openCaseId = null;
		CmCommonBusinessComp_Impl  commonCompObj = new CmCommonBusinessComp_Impl();
		// The converted parameter text is pasted straight into the query's in(...) list, so it
		// must already be in a form that clause accepts.
		String caseTypeData= commonCompObj.getSplitData(getCaseType().trim());
		// The query runs only when the current case's type resolves to an entity; otherwise the
		// validation adds no error.
		if(notNull(new CaseType_Id(caseType.trim()).getEntity())){
			// Joining CaseStatus on both case type and status ties each case to its own status
			// row, so the in(...) filter applies to the case's type.
			Query caseQuery = createQuery(new StringBuilder(" from ToDoCase Case, CaseStatus castat " +
					" where Case.accountId=:AccId " +
					" and Case.caseStatus.id.caseType.id = castat.id.caseType " +
					" and Case.caseCondition=:caseTypeFlag "+
					" and Case.caseStatus.id.status = castat.id.status " +
					" and castat.id.caseType in("+caseTypeData.trim()+")").toString());
			caseQuery.bindId("AccId",(StringId) this.toDoCase.getAccountId());
			caseQuery.bindLookup("caseTypeFlag", CaseConditionLookup.constants.OPEN);
			caseQuery.addResult("open_case_id", "Case.id");
			if(caseQuery.listSize()>0)
			{
				List<ToDoCase_Id> rows = caseQuery.list();
				for (ToDoCase_Id todoCaseId : rows) {
					// The current case is skipped by comparing ids trimmed and ignoring case; e.g.
					// if only the current case is open no error follows, but a second open case of
					// a listed type is reported by its id.
					if(!todoCaseId.getIdValue().trim().equalsIgnoreCase(this.toDoCase.getId().getIdValue().trim())){
						openCaseId = todoCaseId.getIdValue();
						break;
					}
				}
				if(notNull(openCaseId)){
					addError(MessageRepository.caseAlreadyOpenforAccount(openCaseId, this.toDoCase.getAccountId().getIdValue()));
				}
				return;
			}
		}		
				
	}

}
