/*
 * Reads the six soft parameters of the SA amount monitor used for extension: five text values at
 * positions 0 to 4 and a characteristic type at position 5. A null text value is reported as a
 * required parameter, by name and position, and is still returned. The characteristic type is
 * loaded from its id and checked with validateSoftEntityExists. validateParameterTypes calls all
 * six getters in position order.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmMonitorSaAmountForExtension_Gen extends AbstractAlgorithmComponent implements CmMonitorSaAmountForExtension {

	public final String getSaTypesToMonitor() {
		String result = getSoftParameter(0);
	    if (result == null) {
	        reportRequiredParameter("saTypesToMonitor", 0);
	    }
	    return result;
	}

	public final String getCaseStatusCdRejectCase() {
		String result = getSoftParameter(1);
	    if (result == null) {
	        reportRequiredParameter("caseStatusCdRejectCase", 1);
	    }
	    return result;
	}

	public final String getCaseStatusCdPayDone() {
		String result = getSoftParameter(2);
	    if (result == null) {
	        reportRequiredParameter("caseStatusCdPayDone", 2);
	    }
	    return result;
	}

	/**
	 * The amount is returned as unparsed text, exactly as configured.
	 */
	public final String getAmountToMonitor() {
		String result = getSoftParameter(3);
	    if (result == null) {
	        reportRequiredParameter("amountToMonitor", 3);
	    }
	    return result;
	}

	public final String getMessageNo() {
		String result = getSoftParameter(4);
	    if (result == null) {
	        reportRequiredParameter("messageNo", 4);
	    }
	    return result;
	}

	public final CharacteristicType getOffCycBillChar() {
		// Position 5 is wrapped in a CharacteristicType_Id and loaded, and a value that names no
		// characteristic type is reported by validateSoftEntityExists.
		String soft = getSoftParameter(5);
	    CharacteristicType_Id id = new CharacteristicType_Id(soft);
	    CharacteristicType offCycBillChar = (CharacteristicType) id.getEntity();
	    validateSoftEntityExists("offCycBillChar", 5, id, offCycBillChar);
	    return offCycBillChar;
	}

	/**
	 * Validate the declared parameter types.
	 */
    @Override
	protected final void validateParameterTypes() {
	    
		// Calling every getter runs each required-value or existence check once, in position
		// order.
		getSaTypesToMonitor();
		
		getCaseStatusCdRejectCase();
		
		getCaseStatusCdPayDone();
		
		getAmountToMonitor();
		
		getMessageNo();
		
		getOffCycBillChar();
		
	}
}
