/*
 * Declares a business component interface that extends BusinessComponent and
 * EnterStatusAlgorithmSpot and overrides six of the spot's methods, from reading the next case
 * status and auto-transition flag through setCase and invoke, adding no members of its own.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmTempDiscFieldActivityAlgWithoutSeverance extends
	  	BusinessComponent,
	  	EnterStatusAlgorithmSpot
	  {
	@Override
	public String getNextCaseStatus();
	
	@Override
	public String getNextTransCondition();
	
	@Override
	public Bool getShouldAutoTransition();
	
	@Override
	public void setCase(ToDoCase c);
	
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0);
	
	@Override
	public void invoke();	
	  }
