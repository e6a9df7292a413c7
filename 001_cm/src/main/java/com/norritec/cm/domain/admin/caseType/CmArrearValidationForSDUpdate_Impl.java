/*
 * Adds an error when the current amounts of the frozen financial transactions on the case's
 * account sum to less than zero. setCase must supply the case before invoke, because the query
 * binds its account id, and the original status is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

public class CmArrearValidationForSDUpdate_Impl
	extends CmArrearValidationForSDUpdate_Gen
	implements EnterStatusValidationAlgorithmSpot {
	
	/**
	 * Read by invoke for the account id, so it must be set first.
	 */
	ToDoCase todocase = null;

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todocase = toDoCase;
	}

	
	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		// The isFrozen filter sits inside the subquery but refers to the outer ft, so it limits
		// which transactions are summed.
		Query q = createQuery(" from FinancialTransaction ft"
				+ " where ft.serviceAgreement.id in ( "
				+ " select sa.id from ServiceAgreement sa "
				+ " where sa.account=:acctId "
				+ " and ft.isFrozen=:isFreez )");
		q.bindId("acctId", (StringId)todocase.getAccountId());
		q.bindBoolean("isFreez", Bool.TRUE);
		q.addResult("totalAmt", "sum(ft.currentAmount)");
		// The single aggregate row is cast straight to Money, and a null result adds no error.
		Money money = (Money)q.firstRow();
		
		// Only a strictly negative total fails: frozen amounts of 100 and -150 give -50 and add
		// the error, while a total of exactly 0 passes.
		if(money != null && money.getAmount().doubleValue()<0)
		{
			this.addError(MessageRepository.isSecDepZeroOrNegative());
		}
	}

}
