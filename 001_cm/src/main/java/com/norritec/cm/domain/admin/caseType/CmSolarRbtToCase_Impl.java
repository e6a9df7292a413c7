/*
 * Copies a premise's solar-rebate characteristic onto the case that enters a status. The framework
 * passes the case through setCase before invoke. Invoke walks the characteristics of the case's
 * premise, takes the first whose trimmed type is SOLREBT, and writes its value to a case
 * characteristic of the same type. The transition getters all return null, and the original status
 * is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class CmSolarRbtToCase_Impl extends CmSolarRbtToCase_Gen 
	implements EnterStatusAlgorithmSpot{
	Logger logger = LoggerFactory.getLogger(CmSolarRbtToCase_Impl.class);
	private ToDoCase toDoCase = null;
	private String preValue = "";
	
	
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
		
		this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		PremiseCharacteristics premCharacteristicsColl = toDoCase.getPremiseId().getEntity().getCharacteristics();
		for (PremiseCharacteristic premCharacteristic :  premCharacteristicsColl) {
			// The type code is trimmed and compared without regard to case. The break keeps only
			// the first match, and with no match the case is left unchanged.
			if(premCharacteristic.fetchIdCharacteristicType().getId().getTrimmedValue().equalsIgnoreCase("SOLREBT")){
				preValue = premCharacteristic.getCharacteristicValue();
				setPremCharToCase(new CharacteristicType_Id("SOLREBT"), preValue);
				break;
			}
		}
	}
/**
 * Updates or creates the case characteristic: an existing row has only its value replaced through
 * a DTO round trip, and otherwise a new row is created. Any failure is printed and rethrown
 * unchecked.
 */
private void setPremCharToCase(CharacteristicType_Id cType,String charValue){
					 
	 try {
		 // The sequence is always 10, so running again on the same case updates that one row
		 // instead of adding another.
		 CaseCharacteristic_Id  caseCharId = new CaseCharacteristic_Id(cType,toDoCase.getId(),new BigInteger("10"));
		 if (caseCharId.getEntity() != null) {
			CaseCharacteristic_DTO existingDto = caseCharId.getEntity().getDTO();
			existingDto.setCharacteristicValue(charValue);
			caseCharId.getEntity().setDTO(existingDto);
			return;
		 }
		 
			CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
			caseCharDto.setId((EntityId) caseCharId);
			caseCharDto.setCharacteristicValue(charValue);
			caseCharDto.newEntity();
			
	} catch (Exception e) {
		e.printStackTrace();
		throw new RuntimeException(e);
	}
}



}
