/*
 * Auto-transition algorithm for a to-do case that adds up the current balances of the account's
 * service agreements whose types are listed in a comma-separated parameter. It then finds the bill
 * created by the off-cycle bill generator named in a case characteristic, and compares the sum
 * with a configured amount. After that bill's due date, a sum above the amount moves the case to
 * the reject status. Before the due date, a sum above the amount raises the configured message,
 * and a lower or equal sum moves the case to the pay-done status. setCase must come before invoke;
 * the getters return what invoke set.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmMonitorSaAmountForExtension_Impl extends CmMonitorSaAmountForExtension_Gen
implements AutoTransitionAlgorithmSpot {
	
	private static final Logger logger = LoggerFactory.getLogger(CmMonitorSaAmountForExtension_Impl.class);
	CaseStatus caseStatusCode = null;
	CaseStatus caseStatus = null;
	ToDoCase toDoCase;
	String caseId = null;
	Account_Id account_Id;
	ServiceAgreement masteroldSA = null;
	/**
	 * Assigned by totalAmountSA on every loop pass, and invoke reuses it for the status moves.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * Running sum of the SA current amounts, starting at zero and added to by totalAmountSA.
	 */
	Money totalAmount = Money.ZERO;
	/**
	 * Left unset unless a next status was found, so no transition is reported otherwise.
	 */
	Bool autoTransitFlg;
	String offcycleBillId = null; 
	String billId = null;
	CmCommonBusinessComp_Impl commonBusiness ;
	OffCycleBillGenerator_Id ofcId = null;
	
	@Override
	public CaseStatus getNextCaseStatus() {
		return this.caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return this.autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void invoke() {
		
		logger.info("Inside CmMonitorSaAmountForExtension_Impl invoke Start");		
		commonBusiness = new CmCommonBusinessComp_Impl();
		
		// Must run before the status moves, because it assigns commomBusinessComp, which they
		// call.
		totalAmountSA();
		
		offcycleBillId = commonBusiness.getCaseCharVal(getOffCycBillChar(),toDoCase);
		
		logger.info("************offcycleBillId***********"+offcycleBillId.trim());
		
		if(isNullOrBlank(offcycleBillId.trim())){
			addError(MessageRepository.invalid(" :--"+"OffCycBillId Not Found"));
		}
		
		String qry = " select bill_id from ci_bill where offcyc_bgen_id = :offCyclBillId ";
		String billId = null;
		ofcId = new OffCycleBillGenerator_Id(offcycleBillId.trim());
		PreparedStatement prepareStatement = createPreparedStatement(qry);
		prepareStatement.bindId("offCyclBillId", ofcId);
		// Only the first row is used, so if several bills share the generator, one of them is
		// picked.
		if(notNull(prepareStatement.firstRow())){
			billId = prepareStatement.firstRow().getString("BILL_ID");
		}
		// No bill means no transition: caseStatus and autoTransitFlg stay as they were and no
		// error is added.
		if(billId == null){
			return;
		}
		Bill_Id bill = new Bill_Id(billId);
		Date dueDate = bill.getEntity().getDueDate();
		Date currDT= getSystemDateTime().getDate();
		
		// isAfter is strict, so on the due date itself the else branch runs. Example with an
		// amount of 500: a sum of 620 after the due date rejects; before it, 620 raises the
		// message, while 500 moves to pay-done because isGreaterThan is strict too.
		if(currDT.isAfter(dueDate)){
			if(totalAmount.isGreaterThan(new Money((getAmountToMonitor().toString().trim()),new Currency_Id("INR")))){
				caseStatus = commomBusinessComp.moveToNextCaseStatus(this.toDoCase, getCaseStatusCdRejectCase().toString().trim());
				if(notNull(this.caseStatus)){
					this.autoTransitFlg = Bool.TRUE;
				}
			}
		}else{
			if(totalAmount.isGreaterThan(new Money((getAmountToMonitor().toString().trim()),new Currency_Id("INR")))){
				// The message number parameter is parsed as an int, so a non-numeric value throws
				// NumberFormatException.
				addError(MessageRepository.messageNoToDisplay(Integer.parseInt(getMessageNo().trim())));
			}else{
				caseStatus = commomBusinessComp.moveToNextCaseStatus(this.toDoCase, getCaseStatusCdPayDone().toString().trim());
				if(notNull(this.caseStatus)){
					this.autoTransitFlg = Bool.TRUE;
				}
			}
		}
		
	logger.info("Inside CmMonitorSaAmountForExtension_Impl invoke End");
		
		
	}
	private void totalAmountSA(){
		String[] saTypes = null;
		Money currentAmt = Money.ZERO;
		// A value such as "A, B" yields two types, and each is trimmed before lookup.
		saTypes = getSaTypesToMonitor().trim().split(",");
		for(String saType:saTypes){
			commomBusinessComp = new CmCommonBusinessComp_Impl();
			ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(saType.trim(), toDoCase.getAccountId());
			// Types with no service agreement on the account add nothing to the sum.
			if(notNull(saId)){
				ServiceAgreementBalanceData saBalanceData =saId.getEntity().getFinancialBalances();
				currentAmt =saBalanceData.getCurrentAmount();
				totalAmount = totalAmount.add(currentAmt);
			}
		}
	
	}
}
