/*
 * Copies characteristic values from a to-do case onto that case's premise, for up to ten
 * characteristic types set as algorithm parameters. invoke walks the types in order. For each
 * non-null type, getCaseCharValue reads the case's matching characteristic, and
 * addOrUpdatePremiseChar either adds a new premise characteristic effective on the process date or
 * updates the one already in effect. setCase must supply the case before invoke runs, and a case
 * without an account changes nothing.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;

public class CmCACAddOrUpdatePremiseCharacteristics_Impl extends CmCACAddOrUpdatePremiseCharacteristics_Gen implements
		EnterStatusAlgorithmSpot {
	
	/**
	 * Case given by setCase; invoke and both helpers read it, so setCase must come first.
	 */
	ToDoCase toDoCase;
	ToDoCase_Id toDoCase_Id;
	Account_Id account_Id;
	Premise addOrUpdatedPrem;
	/**
	 * Holds the value for the type being processed; each step of invoke overwrites it, so no value
	 * carries over to the next type.
	 */
	String caseCharacteristicValue=null;
	String caseCharValue=null;
	CaseCharacteristic caseCharacteristicValueRecon;
	
	/**
	 * Returns null, as do the next two getters, so no next status, transition condition or
	 * auto-transition flag is supplied.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase newCase) {
		this.toDoCase = newCase;
		}
	
	public void setCaseOriginalStatus(CaseStatus caseStatus){
	}

	public void invoke() {
		toDoCase_Id = toDoCase.getId();	
		account_Id = toDoCase.getAccountId();
		 	 if(notNull(account_Id)) {
			 if(notNull(getCharType1())) {	
			// Every slot follows the same pattern: an unset type is skipped, and a type with no
			// usable case value is dropped inside addOrUpdatePremiseChar, so slots 1 and 3 can
			// update the premise while slot 2 changes nothing.
			caseCharacteristicValue =getCaseCharValue(getCharType1());		
			 addOrUpdatePremiseChar(getCharType1(),caseCharacteristicValue);
			    }
			 if(notNull(getCharType2())) {	
					caseCharacteristicValue =getCaseCharValue(getCharType2());		
					 addOrUpdatePremiseChar(getCharType2(),caseCharacteristicValue);
					    }
			 if(notNull(getCharType3())) {	
					caseCharacteristicValue =getCaseCharValue(getCharType3());		
					 addOrUpdatePremiseChar(getCharType3(),caseCharacteristicValue);
					    }
			 if(notNull(getCharType4())) {	
					caseCharacteristicValue =getCaseCharValue(getCharType4());		
					 addOrUpdatePremiseChar(getCharType4(),caseCharacteristicValue);
					    }
			 if(notNull(getCharType5())) {	
					caseCharacteristicValue =getCaseCharValue(getCharType5());		
					 addOrUpdatePremiseChar(getCharType5(),caseCharacteristicValue);
					    }
			 if(notNull(getCharType6())) {	
					caseCharacteristicValue =getCaseCharValue(getCharType6());		
					 addOrUpdatePremiseChar(getCharType6(),caseCharacteristicValue);
					    }
			 if(notNull(getCharType7())) {	
					caseCharacteristicValue =getCaseCharValue(getCharType7());		
					 addOrUpdatePremiseChar(getCharType7(),caseCharacteristicValue);
					    }
			 if(notNull(getCharType8())) {	
					caseCharacteristicValue =getCaseCharValue(getCharType8());		
					addOrUpdatePremiseChar(getCharType8(),caseCharacteristicValue);
					    }
			 if(notNull(getCharType9())) {	
					caseCharacteristicValue =getCaseCharValue(getCharType9());		
					addOrUpdatePremiseChar(getCharType9(),caseCharacteristicValue);
					    }
			 if(notNull(getCharType10())) {	
					caseCharacteristicValue =getCaseCharValue(getCharType10());		
					addOrUpdatePremiseChar(getCharType10(),caseCharacteristicValue);
					    }
			 
			 
		 }
		
		
	}
	private void addOrUpdatePremiseChar(CharacteristicType charType, String caseCharacteristicValue){
		Date effectiveDate = getProcessDateTime().getDate();	
		// Rebuilds the id from the trimmed id value, so padding on the stored id does not affect
		// the entity lookup.
		CharacteristicType_Id premCharId = new CharacteristicType_Id(charType.getId().getIdValue().toString().trim());	
		 // A missing value or a case with no premise ends this step with no change.
		 if (isNull(caseCharacteristicValue) || isNull(this.toDoCase.getPremiseId())) {
			 return;
		 }
		 addOrUpdatedPrem =this.toDoCase.getPremiseId().getEntity();			
		 CharacteristicType premCharType = premCharId.getEntity();
		 // Looks for a characteristic of this type already in effect on the premise; null means
		 // none exists yet.
		 PremiseCharacteristic premChar = (PremiseCharacteristic) addOrUpdatedPrem.getEffectiveCharacteristic(premCharType);		 	
		 if (isNull(premChar)) {
			 PremiseCharacteristic_DTO premCharDTO = addOrUpdatedPrem.getCharacteristics().newChildDTO();
			 
		    	// The value goes into the column that matches the type's value kind: predefined,
		    	// foreign key or ad hoc.
		    	if(premCharType.getCharacteristicType().isPredefinedValue()) {
		    		premCharDTO.setCharacteristicValue(caseCharacteristicValue);		    	} else if(premCharType.getCharacteristicType().isForeignKeyValue()) {
		    		premCharDTO.setCharacteristicValueForeignKey1(caseCharacteristicValue);
		    	} else {
		    		premCharDTO.setAdhocCharacteristicValue(caseCharacteristicValue);
		    	}
		    	// New characteristic takes the process date as its effective date.
		    	addOrUpdatedPrem.getCharacteristics().add(premCharDTO, premCharId, effectiveDate);
	           
				} else {
					// Updates the characteristic already in effect by setting the value on its DTO
					// and passing it back through setDTO, instead of adding another one.
					PremiseCharacteristic_DTO premCharDTO = premChar.getDTO();
					 if(premCharType.getCharacteristicType().isPredefinedValue()) {
				    		premCharDTO.setCharacteristicValue(caseCharacteristicValue);
				    	} else if(premCharType.getCharacteristicType().isForeignKeyValue()) {
				    		premCharDTO.setCharacteristicValueForeignKey1(caseCharacteristicValue);
				    	} else {
				    		premCharDTO.setAdhocCharacteristicValue(caseCharacteristicValue);
				    	}
				    	premChar.setDTO(premCharDTO);

				}
	
	}

	// Reads the case's value for the given characteristic type (predefined values only)
	private String getCaseCharValue(CharacteristicType charTypeSP ){
		CharacteristicType_Id chargesRECONChar = new CharacteristicType_Id(charTypeSP.getId().getIdValue().toString().trim());
		// Reset first so that a value from an earlier characteristic type cannot be returned for
		// this one.
		caseCharValue = null;
		ListFilter<CaseCharacteristic> chargesRECONCharValue = toDoCase.getCharacteristics()
				.<CaseCharacteristic> createFilter("where this.id.characteristicType = :recon");
		chargesRECONCharValue.bindEntity("recon", chargesRECONChar.getEntity());	    
		caseCharacteristicValueRecon = chargesRECONCharValue.firstRow();		
		// Only predefined-value case characteristics yield a value; for any other type, or when
		// the case lacks the characteristic, null is returned.
		if(notNull(caseCharacteristicValueRecon) && chargesRECONChar.getEntity().getCharacteristicType().isPredefinedValue()) {	    	
			caseCharValue = caseCharacteristicValueRecon.getCharacteristicValue().trim();		
		}
		
		return caseCharValue;
	}
	


	}
