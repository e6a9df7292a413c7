/*
 * Reads the eight soft parameters of the off-cycle bill algorithm by position and resolves those
 * that name entities. Characteristic types at positions 0, 1, 5 and 6 and the adjustment type at
 * position 4 are looked up by code and checked with validateSoftEntityExists. SA type codes at
 * positions 2, 3 and 7 are returned as raw strings after a null check that calls
 * reportRequiredParameter. validateParameterTypes calls every getter, and the implementation
 * subclass calls the same final getters at run time.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmGenOffCycleBillNameChange_Gen extends AbstractAlgorithmComponent implements CmGenOffCycleBillNameChange 
{
	/**
	 * Return Off cycle bill char parameter
	 */  
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getOffCycleBillChar() {
		   
		   // Characteristic type under which the subclass stores the off-cycle bill generator id
		   // on the case.
		   String offCycleBillCharCode = getSoftParameter(0);
		   CharacteristicType_Id charTypeId = new CharacteristicType_Id(offCycleBillCharCode);
		   CharacteristicType charType = (CharacteristicType)charTypeId.getEntity();
		   validateSoftEntityExists("offCycleBillChar", 0, charTypeId, charType);
		   return charType;
		 }


	/**
	 * Return amount ACD posting Available or Not char parameter
	 */  
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getAmountAcdPostingChar() {
		  
		  // Characteristic type whose case value, when it equals NE, adds the ACD SA to the
		  // off-cycle bill request.
		  String amountAcdPostingCode = getSoftParameter(1);
		  CharacteristicType_Id charTypeId = new CharacteristicType_Id(amountAcdPostingCode);
		  CharacteristicType charType = (CharacteristicType)charTypeId.getEntity();
		  validateSoftEntityExists("amountAcdPostingChar", 1, charTypeId, charType);
		  return charType;
		}


	/**
	 * Return Establishment SA Type for non- energy param
	 */  
	public final String getEstablishmentSAType() {
		
		// Only presence is checked; the subclass passes this code to the SA lookup untrimmed.
		String value = getSoftParameter(2);
		if (value == null) {
			reportRequiredParameter("establishmentSAType", 2);
		}
		return value;
	}


	/**
	 * Return Advance Consumption Deposit for Non-Energy SA Type param
	 */  
	public final String getACDSAType() {
		
		String value = getSoftParameter(3);
		if (value == null) {
			reportRequiredParameter("ACDSAType", 3);
		}
		else {
		return value;
		}
		return value;
	}


	/**
	 * Return Process Fee Adjustment type for ACD - non energy SA param
	 */  
	public final AdjustmentType getProcessFeeAdjType() {
		
		// Adjustment type the subclass uses to find a process fee adjustment on the establishment
		// SA.
		String pricefx = getSoftParameter(4);
		AdjustmentType_Id charTypeId = new AdjustmentType_Id(pricefx);
		AdjustmentType processfx = (AdjustmentType)charTypeId.getEntity();
	    validateSoftEntityExists("processFeeAdjType", 4, charTypeId, processfx);
		return processfx;
		}


	/**
	 * Return New Account ID char parameter
	 */  
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCharNewAcctId() {
		
		// Characteristic type whose foreign key value on the case gives the new account id.
		String acctId = getSoftParameter(5);
		CharacteristicType_Id charTypeId = new CharacteristicType_Id(acctId);
		CharacteristicType actCHr = (CharacteristicType)charTypeId.getEntity();
	    validateSoftEntityExists("charNewAcctId", 5, charTypeId, actCHr);
	    return actCHr;
		}


	/**
	 * Return meter security NE or ACD available or not param
	 */  
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getMeterSecSASelectionChar() {
			
		// Characteristic type whose case value, when it equals NE, adds the meter security
		// non-energy SA to the request.
		String secSASelect = getSoftParameter(6);
		CharacteristicType_Id charTypeId = new CharacteristicType_Id(secSASelect);
		CharacteristicType actchr = (CharacteristicType)charTypeId.getEntity();
	    validateSoftEntityExists("meterSecSASelectionChar", 6, charTypeId, actchr);
	    return actchr;
	
	}


	/**
	 * Return Meter Security SA type for Non-Energy SA Type selection
	 */  
	public final String getMeterSecurityNonEnergySAType() {
		
		// The subclass trims this code before the SA lookup.
		String value = getSoftParameter(7);
		if (value == null) {
			reportRequiredParameter("meterSecurityNonEnergySAType", 7);
		}
		else {
		return value;
		}
		return value;
	}

	/**
	 * Calls all eight getters in parameter order 0 to 7 only for their validation effects; the
	 * return values are discarded.
	 */
	protected final void validateParameterTypes()
	  {
			getOffCycleBillChar();
			getAmountAcdPostingChar();
			getEstablishmentSAType();
			getACDSAType();
			getProcessFeeAdjType();
			getCharNewAcctId();
			getMeterSecSASelectionChar();
			getMeterSecurityNonEnergySAType();
   }

}
