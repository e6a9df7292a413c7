/*
 * Accepts an ad hoc characteristic value only when every character is an ASCII letter or digit.
 * setAdhocValue must be called before invoke, which matches the stored value against the pattern.
 * On a mismatch invoke clears isValid and adds an invalid-value error, and isValidAdhoc then
 * reports that flag.
 */
package com.norritec.cm.domain.newConnection.common;

import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmDvAccuValidate_Impl extends CmDvAccuValidate_Gen implements AdhocCharacteristicValueValidationAlgorithmSpot {
    
	/**
	 * Starts true and only invoke ever sets it, always to false, so once a value fails the flag
	 * stays false for the life of this instance.
	 */
	boolean isValid = true;
	String adhocValue;
	CharacteristicType charactersticValue;
	boolean b;
	/**
	 * Constructor
	 */
	public CmDvAccuValidate_Impl() {
		super();
	}

	@Override
	public String getReformattedValue() {
		
		return null;
	}

	@Override
	public boolean isValidAdhoc() {
		return isValid;
	}

	@Override
	public void setAdhocValue(String adhocValue) {
		this.adhocValue=adhocValue;
		
	}

	@Override
	public void setCharacteristicType(
			CharacteristicType characteristicType) {
		charactersticValue =  characteristicType;
	}

	@Override
	public void setFormatOnly(boolean arg0) {

		
	}

	@Override
	public void invoke() {
		// The adhoc value may only contain letters and digits
		Pattern p = Pattern.compile("^[a-zA-Z0-9]*$");
	       // A null adhocValue makes Pattern.matcher throw NullPointerException. Example: "AB12"
	       // matches and "AB-12" fails on the hyphen. The empty string also matches, because the
	       // character class is repeated with *.
	       Matcher m = p.matcher(adhocValue);
	       b = m.matches();
	    if(b==false)
	    {
	    	isValid = false;
	    	
	    	addError(MessageRepository.invalid("adhocValue"));
	       
	    }
	}
    
}
