/*
 * Declares the business component behind an enter-status case algorithm, combining the framework's
 * component and algorithm spot interfaces. Besides the spot's case setters, invoke, and
 * next-status getters, it exposes lookups keyed by account or SA id. These return a payment check
 * flag, ProcFee and GST adjustment ids, and SA ids.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

//interface to define Enter Status algo spot
public interface CmCancelAdjustmentForCOTCaseAlgoComp extends BusinessComponent, EnterStatusAlgorithmSpot {

	public String getNextCaseStatus();

	public String getNextTransCondition();

	public Bool getShouldAutoTransition();

	public void setCase(ToDoCase arg0);

	public void setCaseOriginalStatus(CaseStatus arg0);

	public void invoke();
	public boolean getPaymentCheckOnAcct(String accId);

	public List<String> getProcFeeAdjId(String saId);
	
	public List<String> getGSTFeeAdjId(String saId);
	
	public String getGSTSAIdOnAcct(String acctId);
	
	public String getProcFeeSAIdOnAcct(String acctId);
}
