/*
 * Sets one characteristic on the account of the case, giving the configured type the configured
 * value, trimmed. If the account already has that type in effect, its DTO is updated and written
 * back; otherwise a new characteristic is added, effective on the process date. setCase must run
 * before invoke.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public class CmCACAddorUpdateMigrationCharacteristics_Impl extends CmCACAddorUpdateMigrationCharacteristics_Gen implements
		EnterStatusAlgorithmSpot {

	 /**
	  * Case given by setCase; invoke takes its account from it.
	  */
	 ToDoCase toDoCase;
	 Account_Id account_Id;
		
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
	public void setCase(ToDoCase newCase) {
		this.toDoCase = newCase;
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	@Override
	public void invoke() {
		account_Id = toDoCase.getAccountId();
    	Date effectiveDate = getProcessDateTime().getDate();
    	CharacteristicType_Id acctCharId = new CharacteristicType_Id(getCharType().getId().getIdValue());
    	CharacteristicType acctCharType = acctCharId.getEntity();
    	// Null when the account has no effective characteristic of this type, which picks the add
    	// branch.
    	AccountCharacteristic acctChar = account_Id.getEntity().getEffectiveCharacteristic(acctCharType);
    	if (isNull(acctChar)) {
    		AccountCharacteristic_DTO acctCharDTO = account_Id.getEntity().getCharacteristics().newChildDTO();
    		// The type's value kind (predefined, foreign key or ad hoc) chooses which column
    		// stores the value.
    		if(acctCharType.getCharacteristicType().isPredefinedValue()) {
    			acctCharDTO.setCharacteristicValue(getCharValue().toString().trim());
    		} else if(acctCharType.getCharacteristicType().isForeignKeyValue()) {
    			acctCharDTO.setCharacteristicValueForeignKey1(getCharValue().toString().trim());
    		} else {
    			acctCharDTO.setAdhocCharacteristicValue(getCharValue().toString().trim());
    		}

    		// Adds the characteristic to the account with the process date as its effective date.
    		account_Id.getEntity().getCharacteristics().add(acctCharDTO, acctCharId, effectiveDate);
    	} else {

    		AccountCharacteristic_DTO acctCharDTO = acctChar.getDTO();
    		if(acctCharType.getCharacteristicType().isPredefinedValue()) {
    			acctCharDTO.setCharacteristicValue(getCharValue().toString().trim());
    		    } else if(acctCharType.getCharacteristicType().isForeignKeyValue()) {
    		    	acctCharDTO.setCharacteristicValueForeignKey1(getCharValue().toString().trim());
    		    } else {
    		    	acctCharDTO.setAdhocCharacteristicValue(getCharValue().toString().trim());
    		    }
    		// Writes the changed DTO back so the existing characteristic holds the new value.
    		acctChar.setDTO(acctCharDTO);
    	}
		
	}

}
