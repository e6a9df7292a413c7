/*
 * Validates premise characteristics of type SDOFICE, on add and on change. The first foreign-key
 * value is read as a service point id. An invalid-SDO error is added if that service point is not
 * found or has no effective DIV characteristic. Characteristics of any other type, matched
 * case-insensitively after trimming, pass without checks. The check is exposed as a single custom
 * rule built by validatePremiseChar around the nested ValidatePremiseChar class.
 */
package com.norritec.cm.domain.customerinfo.premise;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPremiseCharacteristic_CHandler extends AbstractChangeHandler<PremiseCharacteristic> {

	@Override
	public ValidationRule[] getValidationRules() {
		// This is the only validation rule registered for premise characteristics.
		return new ValidationRule[]{validatePremiseChar()};
	}
	
	public static class ValidatePremiseChar extends AbstractCustomValidation<PremiseCharacteristic> {
		private static final Logger logger = LoggerFactory.getLogger(CmPremiseCharacteristic_CHandler.class);
		@Override
		public Property[] getValidatedProperties() {
			return null;
		}

		/**
		 * Instance state holding the foreign-key value of the last SDOFICE characteristic checked;
		 * it is overwritten on each check and not read elsewhere in this class.
		 */
		String value = null;
		@Override
		public void validateAdd(PremiseCharacteristic premChar) {
			// The SDO office must reference a service point that has a DIV characteristic
			if (premChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("SDOFICE")) {
				// Only the first foreign-key value is taken as the service point id, whatever
				// value kind the characteristic type uses.
				value = premChar.getCharacteristicValueForeignKey1();
				ServicePoint_Id sdo = new ServicePoint_Id(value);
				ServicePoint sp = sdo.getEntity();
				// A missing service point and a service point without DIV both raise the same
				// invalidSDOValue error.
				if (notNull(sp)) {
					CharacteristicType_Id div = new CharacteristicType_Id("DIV");
					CharacteristicType div_char = div.getEntity();
					// Any effective DIV row on the service point passes; its value is not
					// inspected.
					ServicePointCharacteristic sChar = sp.getEffectiveCharacteristic(div_char);
					if (isNull(sChar)) {
						addError(MessageRepository.invalidSDOValue());
					}
				} else {
					addError(MessageRepository.invalidSDOValue());
				}
				
			}
			
			
		}
		
		@Override
	    public void validateChangeOnly(PremiseCharacteristic premChar, DataTransferObject<PremiseCharacteristic> oldPremCharDto) {
	        // Same SDOFICE check as validateAdd; the old DTO is not compared, so every change to
	        // an SDOFICE row is checked again.
	        if (premChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("SDOFICE")) {
				value = premChar.getCharacteristicValueForeignKey1();
				ServicePoint_Id sdo = new ServicePoint_Id(value);
				ServicePoint sp = sdo.getEntity();
				if (notNull(sp)) {
					CharacteristicType_Id div = new CharacteristicType_Id("DIV");
					CharacteristicType div_char = div.getEntity();
					ServicePointCharacteristic sChar = sp.getEffectiveCharacteristic(div_char);
					if (isNull(sChar)) {
						addError(MessageRepository.invalidSDOValue());
					}
				} else {
					addError(MessageRepository.invalidSDOValue());
				}
				
			}
	        // The base validateChangeOnly runs after the check, and errors added above are not
	        // removed by returning early.
	        super.validateChangeOnly(premChar,oldPremCharDto);
	    }
		
		
	}
	
	/**
	 * Factory used by getValidationRules to wrap ValidatePremiseChar in a CustomRule.
	 */
	public static ValidationRule validatePremiseChar(){
		return new CustomRule("Check Premise Char","Check SDO Char value",ValidatePremiseChar.class);
	}

}
