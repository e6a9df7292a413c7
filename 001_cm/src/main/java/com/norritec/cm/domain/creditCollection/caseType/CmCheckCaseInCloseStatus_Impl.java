/*
 * Enter-status check that finds the case account's cases whose status condition is not final and
 * whose case type is in the configured caseType list, and adds an error when more than one is
 * found. setCase must be called before invoke, because the query binds the case's account id.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.StatusConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmCheckCaseInCloseStatus_Impl extends CmCheckCaseInCloseStatus_Gen implements EnterStatusAlgorithmSpot {
	
	private static Logger logger = LoggerFactory.getLogger(CmCheckCaseInCloseStatus_Impl.class);
	ToDoCase toDoCase = null;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;	
	}

	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	public void invoke() {

		List<ToDoCase> caseList = null;
		String caseName = getCaseType();
		StringBuilder query = new StringBuilder(" from ToDoCase tdCase where  ");
		query.append(" tdCase.caseStatus.statusCondition <>:statusLookUp  and ");
		query.append("tdCase.accountId=:acctId  and ");
		// The caseType parameter is pasted straight into the query text, not bound, so it must
		// already be valid syntax for an in list.
		query.append("tdCase.caseStatus.id.caseType in (").append(caseName).append(")");
		Query<ToDoCase> caseQuery = createQuery(query.toString());
		caseQuery.bindId("acctId", (StringId) toDoCase.getAccountId());
		caseQuery.bindLookup("statusLookUp", StatusConditionLookup.constants.FINAL);
		caseList = caseQuery.list();
		logger.info("Open Case List size ..................... " + caseList.size());
		// If the case being entered matches the query itself, it is counted, so one open case
		// passes and a second one adds the error.
		if (notNull(caseList) && caseList.size() > 1) {
			logger.info("Active case exist");
			addError(MessageRepository.activeCaseExistOnAccount(toDoCase.getAccountId().getIdValue()," Disconnection/Reconnection "));
		}
	}
}
