/*
 * Declares the case enter-status algorithm that sends bill-revision messages. On top of the spot
 * methods, it adds conversion of a contract quantity to KW and a lookup of an account's newest
 * regular bill.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmSendSmsAndEmailDuringBR extends BusinessComponent,EnterStatusAlgorithmSpot{

	@Override
	public abstract String getNextCaseStatus();

	@Override
	public abstract String getNextTransCondition();

	@Override
	public abstract Bool getShouldAutoTransition();

	@Override
	public abstract void setCase(ToDoCase arg0);

	@Override
	public abstract void setCaseOriginalStatus(CaseStatus arg0);

	@Override
	public abstract void invoke();
	
	public abstract BigDecimal  setValToKVAOrKW(String UType, BigDecimal load);

	public abstract Bill_Id getLatestBill(Account_Id accountId);

}
