package com.norritec.cm.domain.admin.caseType.led;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.cm.domain.common.CommonUtils;

import java.math.BigInteger;

public class CmPostTotalAmount_Impl extends CmPostTotalAmount_Gen implements EnterStatusAlgorithmSpot {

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
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}
	
	private CCBUtils ccbUtils = new CCBUtils();

	@Override
	public void invoke() {
		
		CharacteristicType_Id noOfLedCharType = new CharacteristicType_Id("NLED");
		String noOfLed = ccbUtils.getCharactersticValue(noOfLedCharType, todoCase);
		
		CharacteristicType_Id ledCost = new CharacteristicType_Id("CSTLED");
		String costPerLed = ccbUtils.getAdhocCharactersticValue(ledCost, todoCase);
		
		// Zero is the fallback total when the cost fails the numeric check.
		BigDecimal amount = new BigDecimal("0");
		if(CommonUtils.isIntegerOrDecimal(costPerLed))
		{
			 // Example: a count of "3" and a cost of "12.5" multiply to 37.5; the next line fixes
			 // two decimal places, so the stored text is "37.50".
			 amount = new BigDecimal(noOfLed.trim()).multiply(new BigDecimal(costPerLed.trim())); 
			 amount = amount.setScale(2);
		}
		else
		{
			addError(MessageRepository.costShouldBeNumeric());
		}
		
		// Store the total cost as an adhoc case characteristic
		CharacteristicType_Id chartype = new CharacteristicType_Id("TOCSTLED");
		// Keyed by the characteristic type, this case's id and the fixed sequence 40.
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(chartype, todoCase.getId(), new BigInteger("40"));
		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId(caseCharId);
		caseCharDto.setAdhocCharacteristicValue(amount.toString());
		// The id and the value must both be set on the DTO before this call creates the
		// characteristic.
		caseCharDto.newEntity();
		
		
	}

}
