/*
 * Enter-status algorithm that adds an invalid customer class error unless the customer class of
 * the case's account appears in the configured comma-separated list. setCase must run before
 * invoke. The three transition getters return null, so the algorithm requests no automatic
 * transition.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmValidateCustomerClassAlgoComp_Impl
	extends CmValidateCustomerClassAlgoComp_Gen
	implements EnterStatusAlgorithmSpot {

	Logger	logger		= LoggerFactory.getLogger(CmValidateCustomerClassAlgoComp_Impl.class);
	ToDoCase		toDoCase		= null;

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase theCase) {
		toDoCase = theCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {
	}

	@Override
	public void invoke() {
		// Becomes true once any configured entry matches. It stays false when no entry matches.
		Boolean caseStat = false;
		CustomerClass_Id customerClass_Id = toDoCase.getAccountId().getEntity().getCustomerClass().getId();
		String customerClassFromCase = customerClass_Id.getIdValue().trim();
		logger.info("Customer Class Id from case:" + customerClassFromCase);
		// Both each entry and the account's class id are trimmed, so the list "R, C" matches class
		// "C". The comparison is exact and case-sensitive, and the loop stops at the first match.
		String[] customerClassArray = getCustomerClass().split(",");
		for (String customerClassToCheck : customerClassArray) {
			logger.info("Customer class to check" + customerClassToCheck);
			if (customerClassToCheck.trim().equals(customerClassFromCase)) {
				caseStat = true;
				break;
			}
		}
		if (!caseStat) {
			addError(MessageRepository.invalidCustClass(customerClassFromCase));
		}
	}

}
