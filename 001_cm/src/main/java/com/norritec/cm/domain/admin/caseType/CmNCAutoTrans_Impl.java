/*
 * Moves a case to the PND-PR-FEE status of its own case type. setCase must come first. invoke
 * looks up that status entity and sets the auto-transition flag. Until invoke runs, the getters
 * return null and false.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

/**
*Auto-transitions the case to status PND-PR-FEE of its case type.
*/

public class CmNCAutoTrans_Impl extends CmNCAutoTrans_Gen
	implements AutoTransitionAlgorithmSpot {
	CaseStatus_Id caseStatusId = null;	
	ToDoCase toDoCase = null;
	CaseStatus caseStatus = null;
	Bool caseStat = Bool.FALSE;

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
	    return caseStat;
	  }

	  @Override
	  public void setCase(ToDoCase toDoCase) {
	      this.toDoCase = toDoCase;
	  }

	  @Override
	  public void invoke() {
		  // The case type is read from the case's current status, so the target key pairs that
		  // type with PND-PR-FEE.
		  caseStatusId = new CaseStatus_Id( new CaseType_Id(toDoCase.getCaseStatus().fetchIdCaseType()
				  .getId().getIdValue()),"PND-PR-FEE");
		  caseStatus = caseStatusId.getEntity();
	    caseStat = Bool.TRUE;
	  }

	}
