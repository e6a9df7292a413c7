/*
 * Runs once the case has been given through setCase. invoke reads the case's account and its NLED
 * value, then adds a new account characteristic of the same type, effective on the system date.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;

/**
 * Copies the case's LED count characteristic onto the case's account.
 */
public class CmCheckAndCompleteCaseForFullPayment_Impl
extends
		CmCheckAndCompleteCaseForFullPayment_Gen implements ExitStatusValidationAlgorithmSpot {
	
	ToDoCase todoCase;
	Account_Id accId;
	
	@Override
	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
		
	}

	/**
	 * The previous status is ignored, so the copy does not depend on which status the case leaves.
	 */
	@Override
	public void setPreviousCaseStatus(CaseStatus previousCaseStatus) {
		
	}
	
	private CCBUtils ccbUtils = new CCBUtils();

	@Override
	public void invoke() {
		accId = todoCase.getAccountId();
		CharacteristicType_Id noOfLedCharType = new CharacteristicType_Id("NLED");
		String noOfLed = ccbUtils.getCharactersticValue(noOfLedCharType, todoCase);
		// A fresh child DTO from the account's characteristic collection holds the raw NLED string
		// unchanged.
		AccountCharacteristic_DTO acctDTO = accId.getEntity().getCharacteristics().newChildDTO();
		acctDTO.setCharacteristicValue(noOfLed);
		// The characteristic type and the current system date form the new entry's key.
		accId.getEntity().getCharacteristics().add(acctDTO, noOfLedCharType, getSystemDateTime().getDate());
	}
}
