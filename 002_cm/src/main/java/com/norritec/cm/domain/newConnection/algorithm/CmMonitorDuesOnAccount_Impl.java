/*
 * Checks that each account linked to a to-do case carries no outstanding balance, then moves the
 * case to the Load Approval status. Account ids come from getAccountIdToMonitor, which is given
 * the suspense account soft parameter. For each account, the current amounts of all its service
 * agreements are summed and a non-zero total is reported as dues. The move to Load Approval is
 * attempted once, after the loop.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;

import java.util.Iterator;
import java.util.List;

public class CmMonitorDuesOnAccount_Impl extends CmMonitorDuesOnAccount_Gen implements AutoTransitionAlgorithmSpot {

	ToDoCase toDoCase = null;
	CaseStatus caseStatus;
	Bool autoTransitFlg;
	CmCommonBusinessComp_Impl commomBusinessComp;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;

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

		return autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void invoke() {

		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		commomBusinessComp = new CmCommonBusinessComp_Impl();
	
		List<ServiceAgreement_Id> saList = null;

		List<String> acctList = commomBusinessComp.getAccountIdToMonitor(toDoCase, getSuspenceAccountId().trim());

		for (Iterator acctIter = acctList.iterator(); acctIter.hasNext();) {

			// Reset for each account, so each total covers one account rather than the whole list.
			Money currentAmt = Money.ZERO;

			String acctId = (String) acctIter.next();

			Account_Id account_Id = new Account_Id(acctId);

			// An id whose entity cannot be loaded is reported as an invalid account, and its
			// agreements are not summed.
			if (notNull(account_Id.getEntity())) {

				saList = postDataToEntityChar.getServiceAgreementList(account_Id);

				if (notNull(saList))

					for (Iterator saIter = saList.iterator(); saIter.hasNext();) {

						ServiceAgreement_Id saId = (ServiceAgreement_Id) saIter.next();

						ServiceAgreementBalanceData saBalanceData = saId.getEntity().getFinancialBalances();

						currentAmt = currentAmt.add(saBalanceData.getCurrentAmount());

					}

				// Any non-zero sum, positive or negative, counts as dues. For example, agreements
				// at +50 and -50 sum to zero and pass.
				if (!currentAmt.isZero())
					addError(MessageRepository.duesExistsOnAccount(acctId));

			} else
				addError(MessageRepository.invalidEntity(new StringBuilder("Account Id : ").append(acctId).toString()));

		}

		// A null status gives an invalid-entity error and leaves autoTransitFlg unset, so
		// getShouldAutoTransition returns null.
		caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getCaseStatusLoadApproval().trim());

		if (notNull(caseStatus))
			autoTransitFlg = Bool.TRUE;
		else
			addError(MessageRepository
					.invalidEntity(new StringBuilder("Case Status : ").append(getCaseStatusLoadApproval().trim()).toString()));
	}
}
