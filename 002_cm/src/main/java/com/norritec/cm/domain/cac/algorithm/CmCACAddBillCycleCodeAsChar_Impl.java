/*
 * When a case enters a status, copies its account's bill cycle code onto the case as a
 * characteristic. setCase must supply the case before invoke runs. An account without a bill cycle
 * gets an error instead, and an existing characteristic is updated rather than duplicated.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;

import java.math.BigInteger;

public class CmCACAddBillCycleCodeAsChar_Impl extends CmCACAddBillCycleCodeAsChar_Gen implements EnterStatusAlgorithmSpot
{
	ToDoCase toDoCase;
	Account_Id account_Id;
	BillCycle_Id billCycleCode;
	CharacteristicType charType;
	CharacteristicType_Id caseCharId = null;
	  
	/**
	 * Returns null, as do the other two transition getters, so this algorithm requests no status
	 * change and no auto-transition.
	 */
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
	
	/**
	 * The original status is not used, so the argument is ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
		
	}
	
	@Override
	public void invoke() {
		account_Id = toDoCase.getAccountId();
		billCycleCode = account_Id.getEntity().getBillCycleId();
		// A null bill cycle id and an id whose value is blank both count as missing.
		if(billCycleCode == null || isBlankOrNull(billCycleCode.getIdValue().toString())){
			addError(MessageRepository.noBinderLinkToAccount());
		}else{
			charType = getCharType();
			CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charType.getId().getIdValue().trim());
			// Sequence zero ties the key to a single row per type and case, so a rerun finds and
			// updates the same characteristic.
			CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), 
					BigInteger.ZERO);
		    CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
		    caseCharacteristic_DTO.setId(caseCharId);
		    caseCharacteristic_DTO.setCharacteristicValueForeignKey1(billCycleCode.getIdValue().trim());
		    // If the row already exists, its foreign key value is updated; otherwise the DTO
		    // prepared above is persisted as a new entity.
		    if (caseCharId.getEntity() != null) {
		        CaseCharacteristic_DTO existingCharDto = caseCharId.getEntity().getDTO();
		        existingCharDto.setCharacteristicValueForeignKey1(billCycleCode.getIdValue().trim());
		        caseCharId.getEntity().setDTO(existingCharDto);
		    } else {
		        caseCharacteristic_DTO.newEntity();
		    }
		}
		
	}
}
