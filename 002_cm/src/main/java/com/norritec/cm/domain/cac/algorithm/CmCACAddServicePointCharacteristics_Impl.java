/*
 * When a case enters a status, writes two characteristics onto the service point of the case's
 * account. The first configured type receives the configured value, and the second receives the
 * process date-time as text. For each, an effective characteristic that already exists is updated;
 * otherwise a new one is added, effective on the process date. setCase must be called before
 * invoke.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.cac.businessComp.CmCACRetrieveServicePoint_Impl;

public class CmCACAddServicePointCharacteristics_Impl extends CmCACAddServicePointCharacteristics_Gen implements
		EnterStatusAlgorithmSpot {
	  /**
	   * Case given by setCase; invoke reads its account from it.
	   */
	  ToDoCase toDoCase;
	  ToDoCase_Id toDoCase_Id;
	  Account_Id account_Id;
	  ServicePoint servicePoint;
	  ServicePoint_Id servicePoint_Id;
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
		toDoCase_Id = toDoCase.getId();	
		account_Id = toDoCase.getAccountId();	
		// The retrieval component maps the case's account to a service point id, and that service
		// point's entity receives both characteristics.
		CmCACRetrieveServicePoint_Impl retrieveServicePoint = new CmCACRetrieveServicePoint_Impl();
		servicePoint_Id =	retrieveServicePoint.getServicePointId(account_Id);
		servicePoint = servicePoint_Id.getEntity();
		// The first slot needs both a type and a value; if either parameter is unset, the slot is
		// skipped.
		if(notNull(getCharType1()) && notNull(getCharValue1())) {
  	    	Date effectiveDate = getProcessDateTime().getDate();
  	    	CharacteristicType_Id spCharId = new CharacteristicType_Id(getCharType1().getId().getIdValue());
  	    	CharacteristicType spCharType = spCharId.getEntity();
  	    	// Null when the service point has no effective characteristic of this type, which
  	    	// selects the add branch below.
  	    	ServicePointCharacteristic spChar = servicePoint.getEffectiveCharacteristic(spCharType);
  	    	if (isNull(spChar)) {
  	    		ServicePointCharacteristic_DTO spCharDTO = servicePoint.getCharacteristics().newChildDTO();
  	    		// The type's value kind (predefined, foreign key or ad hoc) picks the column, and
  	    		// the value is trimmed before it is stored.
  	    		if(spCharType.getCharacteristicType().isPredefinedValue()) {
  	    			spCharDTO.setCharacteristicValue(getCharValue1().toString().trim());
  	    		} else if(spCharType.getCharacteristicType().isForeignKeyValue()) {
  	    			spCharDTO.setCharacteristicValueForeignKey1(getCharValue1().toString().trim());
  	    		} else {
  	    			spCharDTO.setAdhocCharacteristicValue(getCharValue1().toString().trim());
  	    		}

  	    		// New characteristic takes the process date as its effective date.
  	    		servicePoint.getCharacteristics().add(spCharDTO, spCharId, effectiveDate);
  	    	} else {

  	    		// The existing characteristic is changed through its DTO and written back with
  	    		// setDTO, rather than being added again.
  	    		ServicePointCharacteristic_DTO spCharDTO = spChar.getDTO();
  	    		if(spCharType.getCharacteristicType().isPredefinedValue()) {
  	    		    	spCharDTO.setCharacteristicValue(getCharValue1().toString().trim());
  	    		    } else if(spCharType.getCharacteristicType().isForeignKeyValue()) {
  	    		    	spCharDTO.setCharacteristicValueForeignKey1(getCharValue1().toString().trim());
  	    		    } else {
  	    		    	spCharDTO.setAdhocCharacteristicValue(getCharValue1().toString().trim());
  	    		    }
  	    		spChar.setDTO(spCharDTO);
  	    	}
		}
		// The second slot needs only a type, because its value comes from the process date-time
		// rather than from a parameter.
		if(notNull(getCharType2())) {
	  	    	Date effectiveDate = getProcessDateTime().getDate();
	  	    	CharacteristicType_Id spCharId = new CharacteristicType_Id(getCharType2().getId().getIdValue());
	  	    	CharacteristicType spCharType = spCharId.getEntity();
	  	    	ServicePointCharacteristic spChar = servicePoint.getEffectiveCharacteristic(spCharType);
	  	    	if (isNull(spChar)) {
	  	    		ServicePointCharacteristic_DTO spCharDTO = servicePoint.getCharacteristics().newChildDTO();
	  	    		if(spCharType.getCharacteristicType().isPredefinedValue()) {
	  	    			// Stores the trimmed text form of the process date-time in whichever
	  	    			// column the type's value kind selects.
	  	    			spCharDTO.setCharacteristicValue(getProcessDateTime().toString().trim());
	  	    		} else if(spCharType.getCharacteristicType().isForeignKeyValue()) {
	  	    			spCharDTO.setCharacteristicValueForeignKey1(getProcessDateTime().toString().trim());
	  	    		} else {
	  	    			spCharDTO.setAdhocCharacteristicValue(getProcessDateTime().toString().trim());
	  	    		}

	  	    		servicePoint.getCharacteristics().add(spCharDTO, spCharId, effectiveDate);
	  	    	} else {

	  	    		ServicePointCharacteristic_DTO spCharDTO = spChar.getDTO();
	  	    		if(spCharType.getCharacteristicType().isPredefinedValue()) {
	  	    		    	spCharDTO.setCharacteristicValue(getProcessDateTime().toString().trim());
	  	    		    } else if(spCharType.getCharacteristicType().isForeignKeyValue()) {
	  	    		    	spCharDTO.setCharacteristicValueForeignKey1(getProcessDateTime().toString().trim());
	  	    		    } else {
	  	    		    	spCharDTO.setAdhocCharacteristicValue(getProcessDateTime().toString().trim());
	  	    		    }
	  	    		// Writes the edited DTO back so the existing characteristic carries the new
	  	    		// timestamp text.
	  	    		spChar.setDTO(spCharDTO);
	  	    	}
			}
		
	}

}
