/*
 * Rejects a case on entering a status when another open case of the same case type exists for the
 * same account and person. setCase must be called before invoke, because invoke reads the account,
 * person and case type from the stored case. invoke then queries the matching open cases and adds
 * a duplicate-case error for each one whose id differs from the current case. The status,
 * condition and auto-transition getters return null and the original status is ignored, so the
 * algorithm only validates.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.Iterator;
import java.util.List;

public class CmCheckForDuplicateCase_Impl extends CmCheckForDuplicateCase_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase;
	/**
	 * case_Id holds the current case's id, and caseId holds each id read back from the query.
	 */
	ToDoCase_Id case_Id, caseId;
	Account_Id acct_Id;
	Person_Id per_Id;
	CaseType_Id caseType_Id ;
	
	public String getNextCaseStatus() {

		return null;
	}

	public String getNextTransCondition() {

		return null;

	}

	public Bool getShouldAutoTransition() {

		return null;
	}

	public void setCase(ToDoCase paramToDoCase) {
		
		toDoCase = paramToDoCase;
	}

	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
		
	}

	public void invoke() {
		
		case_Id = toDoCase.getId();	
		if(notNull(case_Id))
		{
			acct_Id= case_Id.getEntity().fetchAccount().getId();
			per_Id= case_Id.getEntity().fetchPerson().getId();
			caseType_Id = case_Id.getEntity().getCaseStatus().getId().getCaseTypeId();
			// Open cases of the same type for the same account and person
			Query dupCaseQry = createQuery(" from ToDoCase todocase where todocase.accountId=:accountId  "
								+ "and todocase.personId=:personId  "
								+ "and todocase.caseStatus.id.caseType.id =:caseTypeCd "
								+ " and todocase.caseCondition=:caseCondFlag ");
			dupCaseQry.bindId("accountId", (StringId) acct_Id);
			dupCaseQry.bindId("personId", (StringId) per_Id);
			dupCaseQry.bindId("caseTypeCd", (StringId) caseType_Id);
			dupCaseQry.bindLookup("caseCondFlag", CaseConditionLookup.constants.OPEN);
			dupCaseQry.addResult("CurrentCaseId", "todocase.id");
			List resultRow = dupCaseQry.list();	
			if(resultRow.size() >0)
			{
				Iterator<ToDoCase_Id> resultRowIterator = resultRow.iterator();
				while(resultRowIterator.hasNext())
				{
					caseId = resultRowIterator.next();	
					// The current case matches its own query, so ids are compared as strings and
					// only other cases raise the error. For example, open cases C1 (current) and
					// C2 add one error.
					if(!caseId.getIdValue().toString().equals(case_Id.getIdValue().toString())) {
						addError(MessageRepository.duplicateCase());
					}						
				}
			}
		}
	}
}
