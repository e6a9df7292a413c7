/*
 * Decides whether a bill revision case should auto-transition to an expired status. invoke reads
 * the creation time of the bill revision linked to the case and, when its month difference from
 * the system time is negative, stores that status for the getters. setCase must run before invoke,
 * because invoke reads the case.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public class CmBRCaseAutoMoveForExpired_Impl extends CmBRCaseAutoMoveForExpired_Gen implements AutoTransitionAlgorithmSpot{
	
	ToDoCase toDoCase = null;
	CaseStatus caseStatus = null;
	Bool shouldAutoTransition = Bool.FALSE;
	
	
	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return shouldAutoTransition;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void invoke() {
		DateTime brCreatedDateTime = null;
		Query query = createQuery("from BillRevision br where br.toDoCaseId=:caseId ");
		query.bindEntity("caseId", (SimpleKeyedBusinessEntity) toDoCase.getId().getEntity());
		query.addResult("createdDate","br.creDateTime");
		// With no bill revision for the case, caseStatus stays null and shouldAutoTransition stays
		// FALSE.
		if(query.listSize() > 0){
			brCreatedDateTime = (DateTime) query.firstRow() ;
			if(brCreatedDateTime.difference(getSystemDateTime()).getTotalMonths() < 0){
				// The status code is the trimmed getExPiredStateName value, resolved within the
				// case type of the case's current status.
				caseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(),
						getExPiredStateName().trim()).getEntity();
				shouldAutoTransition = Bool.TRUE;
			}
		}
	}

}
