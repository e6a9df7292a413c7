/*
 * Decides automatic case transitions from two soft parameters. invoke runs after setCase and
 * compares the case's current status with the status named by the first parameter within the
 * case's case type. On a match it looks up the second parameter's status as the next status and
 * sets the flag to TRUE, otherwise FALSE. The getters return what invoke last stored, so
 * getNextCaseStatus stays null until a match occurs.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmASDCaseAutoTransitAlgoComp_Impl extends CmASDCaseAutoTransitAlgoComp_Gen implements AutoTransitionAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmASDCaseAutoTransitAlgoComp_Impl.class);
	
	ToDoCase toDoCase;
	Account account;	
	BigDecimal sanctionLoad;
	String purposeOfSupplyValue;
	String nextStatus_1;
	String nextStatus_2;
	CaseStatus nextCaseStatus;
	CaseStatus currentStatus;
	Bool returnStatus;
	
	
	@Override
	public CaseStatus getNextCaseStatus() {
		return nextCaseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase=paramToDoCase;
	}
	

	@Override
	public void invoke() {		
		// Only transitions outside online sessions, from status parameter 1 to status parameter 2
		if (!isOnlineConnection()) {
			
			nextStatus_1 = getNextStatus_1().trim();
			currentStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus_1).getEntity();
			// Both status codes are trimmed, so padding in the parameter or in the stored status
			// does not stop a match.
			if (toDoCase.getCaseStatus().fetchIdStatus().trim().equals(currentStatus.getId().getStatus().trim())){
				nextStatus_2 = getNextStatus_2().trim();
				nextCaseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus_2).getEntity();
				// When the case is not in status parameter 1, the next status is not set here and
				// the auto-transition flag is set to false.
				returnStatus=Bool.TRUE;
			} else {
				returnStatus=Bool.FALSE;
			}
		} else {
			returnStatus=Bool.FALSE;
		}
	}
}
