/*
 * Enter-status algorithm that clears the bill-after date of the case's account, undoing the date
 * CM_AfterDateEnter_Impl sets. setCase must run before invoke. The transition getters return null
 * and the original status is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CM_AfterDateExit_Impl extends CM_AfterDateExit_Gen implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CM_AfterDateExit_Impl.class);
	ToDoCase toDoCase = null;
	Account account;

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

	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	public void invoke() {
		// release the account hold by clearing its bill-after date
		try {
		// fetchAccount is called twice, once for the read and once for the write-back, with the
		// change carried in the DTO between them.
		Account_DTO acc_DTO = toDoCase.fetchAccount().getDTO();
		// Null removes the date rather than setting a new one.
		acc_DTO.setBillAfter(null);
		toDoCase.fetchAccount().setDTO(acc_DTO);
		} catch (Exception e) {
			// Failures are logged at info and swallowed; if the read throws, setDTO never runs and
			// the account stays unchanged.
			logger.info("Error :- " + e.getMessage());
		}
		}

}
