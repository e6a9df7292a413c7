package com.norritec.cm.domain.admin.caseType.led;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.cm.domain.common.CommonUtils;

/**
 * creating adjustment, generating off cycle bill and completing it
 * 
 * 
 */
public class CmCreateOffCycleBillPartialpayment_Impl
extends
		CmCreateOffCycleBillPartialpayment_Gen implements EnterStatusAlgorithmSpot {
	
	ToDoCase todoCase;
	Account_Id accId;

	@Override
	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
		
	}
	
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
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
	}
	
	private CCBUtils ccbUtils = new CCBUtils();

	@Override
	public void invoke() {
		accId = todoCase.getAccountId();
		CharacteristicType_Id noOfLedCharType = new CharacteristicType_Id("NLED");
		String noOfLed = ccbUtils.getCharactersticValue(noOfLedCharType, todoCase);
		CharacteristicType_Id ledCost = new CharacteristicType_Id("CSTLED");
		String costPerLed = ccbUtils.getAdhocCharactersticValue(ledCost, todoCase);
		BigDecimal amount = new BigDecimal("0");
		
		/*
		 * Remaining amount after the 10 per led already collected
		 * = (Total led * led cost) - (Total led * 10)
		 */
		
		if(CommonUtils.isIntegerOrDecimal(costPerLed)){
			amount = new BigDecimal(noOfLed.trim()).multiply(new BigDecimal(costPerLed.trim()));
			amount = amount.setScale(2);
			// e.g. 15 LEDs at 25.00 give 375.00 - 150 = 225.00 left to bill.
			amount = amount.subtract(new BigDecimal(noOfLed.trim()).multiply(new BigDecimal("10")));
		}else{
			addError(MessageRepository.costShouldBeNumeric());
		}
		// create adjustment 
		ServiceAgreement oneTimeSA =  ccbUtils.getOneTimeSA(accId);
		// The adjustment must exist before getAdjustmentId looks it up from the agreement. The
		// bill is built on that adjustment and then completed, in that order. Without a one-time
		// agreement, neither is created.
		if(!isNull(oneTimeSA)){
			ccbUtils.createAdjustment(oneTimeSA.getId().getIdValue(), "CMLEDCST", amount.toString());
			Adjustment_Id adjId = ccbUtils.getAdjustmentId(oneTimeSA);
			String offCycleBillId = ccbUtils.generateOffCycleBill(todoCase,adjId);
			ccbUtils.completeOffCycleBill(todoCase,offCycleBillId);
		}
	}
}
