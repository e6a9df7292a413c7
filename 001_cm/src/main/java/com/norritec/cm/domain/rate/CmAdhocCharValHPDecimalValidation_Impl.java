package com.norritec.cm.domain.rate;

import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;

/**
 * Validates the input value as per Adhoc Char. type HP_DECIMAL_VALUE. Divides the Input Value with the Constant
 * HP_DECIMAL_VALUE. If the number is perfectly divisible(remainder is Zero), then the value is approved, otherwise
 * rejected.
 */
public class CmAdhocCharValHPDecimalValidation_Impl extends CmAdhocCharValHPDecimalValidation_Gen implements
		AdhocCharacteristicValueValidationAlgorithmSpot {

	boolean statusValid;
	final BigDecimal zeroValue = new BigDecimal("0.0");
	String inputValue;
	BigDecimal adhocCharVal = null;

	/**
	 * @Description : Returns the adhoc value unchanged.
	 */
	
	public String getReformattedValue() {
		
		return this.inputValue;
	}

	/**
	 * @Description : Get the status of the valid adhoc.
	 */
	
	public boolean isValidAdhoc() {		
		return this.statusValid;
	}

	public void setAdhocValue(String AdhocValue) {
		this.inputValue = AdhocValue;
		
	}

	public void setCharacteristicType(CharacteristicType CharacteristicType) {
		
	}

	public void setFormatOnly(boolean formatOnly) {
		
	}

	public void invoke() {
				
		Logger logger = LoggerFactory.getLogger(CmAdhocCharValHPDecimalValidation_Impl.class);

		// Proceeds only when both the input and the parameter parse as numbers. Otherwise the
		// error was already added and statusValid keeps its earlier value, false by default.
		if (validateSoftParam() == true){
			
			BigDecimal constantDecimalValue = new BigDecimal(getHpDecimalValue());
			adhocCharVal = new BigDecimal(inputValue);
			
			// Floors to one decimal place before dividing. For example, 7.59 becomes 7.5, and with
			// a constant of 2.5 the remainder is 0, so the value is accepted. A negative value
			// such as -7.59 becomes -7.6.
			adhocCharVal = adhocCharVal.setScale(1, BigDecimal.ROUND_FLOOR);
			constantDecimalValue = constantDecimalValue.setScale(Math.max(1, constantDecimalValue.scale()));			
			logger.info("Dividing factor is  "+constantDecimalValue);
			// Comparing as double makes a zero remainder equal at any scale, so 0.00 matches 0.0.
			// A zero constant makes remainder throw ArithmeticException.
			if(adhocCharVal.remainder(constantDecimalValue).doubleValue()==zeroValue.doubleValue()){
				statusValid = true;
								
			}else{
				statusValid = false;
				addError(MessageRepository.invalidCharValInput());
			}	
			}	
		
	}

	/**
	 * @Description : Checks that both the adhoc value and the soft parameter are numbers
	 */
	
	public boolean validateSoftParam() {		
		boolean statusValidSoftParam;
		try{
			Double.parseDouble(inputValue);
			Double.parseDouble(getHpDecimalValue());
						
			statusValidSoftParam = true;
					
		}catch(NumberFormatException q){
			// The same message is used for a non-numeric input and a non-numeric parameter.
			addError(MessageRepository.invalidCharValInput());
			statusValidSoftParam = false;
		} 		
		return statusValidSoftParam;
	}	

}
