/*
 * Compares the current balance of the case's account with the amountToMonitor soft parameter and
 * reports dues when the balance is higher. It then moves the case to the status named by the
 * caseStatus soft parameter. The balance comes from CmDispAmtForPaymentHr_Impl as an ICU
 * BigDecimal and is compared as a decimal.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.collection.businessComp.CmDispAmtForPaymentHr_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;

import java.util.List;

public class CmMonitorEnergyPayAmt_Impl extends CmMonitorEnergyPayAmt_Gen
implements AutoTransitionAlgorithmSpot {

	ToDoCase toDoCase = null;
	CaseStatus caseStatus;
	Account_Id acctId = null;
	Bool autoTransitFlg;
	CmCommonBusinessComp_Impl commomBusinessComp;
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	

	BigDecimal currentAmt = new BigDecimal("0");
	BigDecimal amountToCheck = new BigDecimal("0");
	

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
		
		acctId = toDoCase.getAccountId();
		
		


		CmDispAmtForPaymentHr_Impl  accdue       = new CmDispAmtForPaymentHr_Impl();
		
		currentAmt = accdue.getAccountCurrentBalance(acctId);
		
		
		// Only a strictly greater balance counts. With amountToMonitor at 100, a balance of 100.50
		// raises the dues error and a balance of exactly 100 does not. The parameter must parse as
		// a decimal number.
		if (currentAmt.compareTo((new BigDecimal(getAmountToMonitor().trim())))>0)
			addError((MessageRepository.duesExistsOnAccount(acctId.getIdValue()) ));
					
			
		

		// The move is attempted whether or not the dues error above was added.
		caseStatus = commomBusinessComp.moveToNextCaseStatus(toDoCase, getCaseStatus().trim());

		// Unlike CmMonitorDuesOnAccount_Impl, a null status adds no error here, and autoTransitFlg
		// simply stays null.
		if (notNull(caseStatus))
			autoTransitFlg = Bool.TRUE;// auto transition 
		
		
	}

}
