package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

import java.text.ParseException;

/**
 * Validates a dd/MM/yyyy date characteristic value and rejects future dates
 */
public class CmValidateDtFrmtDTPrsnt_Impl extends CmValidateDtFrmtDTPrsnt_Gen
	implements AdhocCharacteristicValueValidationAlgorithmSpot {

	/**
	 * The adhoc value to validate
	 */
	String adhcocVal;
	boolean validAdhoc;
	CharacteristicType characteristicType;
	
	/**
	 * Used for the date format conversion
	 */
	CommonUtils commonUtils = new CommonUtils();
	/**
	 * The parsed adhoc date
	 */
	Date newdate = null;
	
	@Override
	public String getReformattedValue() {
		// Returns the value as given. The dd-MM-yyyy form exists only inside invoke.
		return adhcocVal;
	}

	@Override
	public boolean isValidAdhoc() {
		return  validAdhoc;
	}

	@Override
	public void setAdhocValue(String paramString) {
		 adhcocVal = paramString;
	}	

	@Override
	public void setCharacteristicType(CharacteristicType paramCharacteristicType) {
		this.characteristicType = paramCharacteristicType;
	}

	@Override
	public void setFormatOnly(boolean paramBoolean) {
		
	}

	@Override
	public void invoke() {
	    String dateValidator = adhcocVal;
		
	    /**
	     * This code will call the method from commonUtils class for converting the date between the dd/MM/yyyy and dd-MM-yyyy formats
	     */
		try {
		    // Converts dd/MM/yyyy to dd-MM-yyyy so the parse below can use the matching pattern.
		    dateValidator = commonUtils.formatBusinessDate(CheckNull(dateValidator), "dd/MM/yyyy", "dd-MM-yyyy");
			newdate = Date.fromString(dateValidator, new DateFormat("dd-MM-yyyy"));
		
			// Today is accepted. Only dates strictly after the system date add an error.
			if(newdate != null && (newdate.isAfter(getSystemDateTime().getDate()))){
				addError(MessageRepository.futureDateNotAllowed(newdate.toString()));
			}
			validAdhoc = true;
		} catch (ParseException e) {
			// A value that cannot be converted or parsed adds no error here.
			e.printStackTrace();
		} catch (DateFormatParseException e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Returns the trimmed value, or an empty string for null or "null"
	 */
	private String CheckNull(String strValue) {
		if (strValue != null && !strValue.equalsIgnoreCase("null")) {
		return strValue.trim();
		} else {
		return "";
		}
	}
}
