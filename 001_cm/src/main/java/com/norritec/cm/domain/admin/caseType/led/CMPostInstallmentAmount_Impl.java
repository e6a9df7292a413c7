/*
 * Computes a fixed down payment of 10 per LED and a per-installment amount from case
 * characteristics, and writes both back onto the case along with a payment type. setCase must run
 * before invoke, since invoke reads the stored case. All three status getters return null, and the
 * original status is ignored.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.cm.domain.common.CommonUtils;

import java.math.BigInteger;

public class CMPostInstallmentAmount_Impl
extends
		CMPostInstallmentAmount_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Holds the case given by setCase, which invoke reads.
	 */
	ToDoCase todoCase;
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
	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
		
	}
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
		
	}
	
	private CCBUtils ccbUtils = new CCBUtils();
	
	@Override
	public void invoke() {
		/*
		 * For calculate Total amount Ex: 10 per Led, if no of led count is 15 then total amount will be 150.
		 * 
		 */
		CharacteristicType_Id noOfLedCharType = new CharacteristicType_Id("NLED");
		String noOfLed = ccbUtils.getCharactersticValue(noOfLedCharType, todoCase);
		BigDecimal amount = new BigDecimal(noOfLed).multiply(new BigDecimal("10"));
		// ICU setScale with no rounding mode only pads to two decimals, so 150 becomes 150.00. It
		// throws if rounding would be needed.
		amount = amount.setScale(2);
		/*
		 * adding case charcateristics for Down Payment Amount
		 */
		ccbUtils.addCaseChars(todoCase, "DWNPYAMT", amount.toString(), new BigInteger("50"), "ADV");
		
		CharacteristicType_Id ledCost = new CharacteristicType_Id("CSTLED");
		// The cost per LED comes through the ad hoc characteristic accessor, while NLED and
		// NINSTALL use the regular one.
		String costPerLed = ccbUtils.getAdhocCharactersticValue(ledCost, todoCase);
		CharacteristicType_Id noOfInstallments = new CharacteristicType_Id("NINSTALL");
		String noInst = ccbUtils.getCharactersticValue(noOfInstallments, todoCase);
		BigDecimal instAmount = new BigDecimal("0");
		
		// Only the cost is checked as numeric. Blank or non-numeric NLED or NINSTALL values fail
		// inside the BigDecimal constructors instead.
		if(CommonUtils.isIntegerOrDecimal(costPerLed)){
			// Worked case: NLED 15, CSTLED 25 and NINSTALL 3 give 375.00, then 375.00 minus 150 is
			// 225.00, then 225.00 divided by 3 is 75.00 per installment.
			instAmount = new BigDecimal(noOfLed.trim()).multiply(new BigDecimal(costPerLed.trim()));
			instAmount = instAmount.setScale(2);
			instAmount = instAmount.subtract(new BigDecimal(noOfLed).multiply(new BigDecimal("10")));
			// A NINSTALL of 0 makes this divide throw.
			instAmount = instAmount.divide(new BigDecimal(noInst.trim()));
		}else{
			// On this branch instAmount keeps its starting value of 0.
			addError(MessageRepository.costShouldBeNumeric());
		}
		// Stores the installment amount, which is 0 if the cost check failed. PAYTYP always gets
		// the literal INSTALMENT.
		ccbUtils.addCaseChars(todoCase, "INSTAMNT", instAmount.toString(), new BigInteger("70"), "ADV");
		ccbUtils.addCaseChars(todoCase, "PAYTYP", "INSTALMENT", new BigInteger("80"), "DFV");
	}
}
