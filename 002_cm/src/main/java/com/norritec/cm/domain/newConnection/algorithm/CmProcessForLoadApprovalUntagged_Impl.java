/*
 * Auto-transition algorithm that blocks a case while the common business component finds accounts
 * to monitor for it. Otherwise it moves the case to the status named by the LoadApp parameter.
 * Results are held in fields that the getters return after invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.List;

public class CmProcessForLoadApprovalUntagged_Impl extends
CmProcessForLoadApprovalUntagged_Gen implements AutoTransitionAlgorithmSpot {

	// Local Variables
		ToDoCase toDoCase=null;
		Bool autoTransitFlg;
		CaseStatus caseStatus;
	
	//Business Comp Decl
	CmCommonBusinessComp_Impl commomBusinessComp;
	
	
	@Override
	public CaseStatus getNextCaseStatus() {

		// Null until invoke succeeds in moving the case.
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		// TRUE only after a successful move; otherwise null.
		return autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase=toDoCase;
		
	}

	/**
	 * Raises an error while a suspected account is still on the case; otherwise
	 * moves the case to the load approval status.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void invoke() {		
		commomBusinessComp=new CmCommonBusinessComp_Impl();
		List<String> strList = commomBusinessComp.getAccountIdToMonitor(toDoCase, this.getSusAcctId().trim());

		// A non-empty list raises the error; a null or empty list lets the case move on.
		if (strList != null && strList.size()>0) {
			addError(MessageRepository.removeSuspectedAccountIdFromCase());
		} else {
			caseStatus=commomBusinessComp.moveToNextCaseStatus(toDoCase,this.getLoadApp().trim());
			// A null status is reported as an invalid entity naming the trimmed LoadApp code.
			if (!notNull(caseStatus)){
				addError(MessageRepository.invalidEntity("Case Status : " + this.getLoadApp().trim()));
			}else{
				autoTransitFlg=Bool.TRUE;
			}
			
		}
		
		
	}

}
