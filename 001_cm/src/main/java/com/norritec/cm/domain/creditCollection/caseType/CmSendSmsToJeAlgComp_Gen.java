package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmSendSmsToJeAlgComp_Gen extends AbstractAlgorithmComponent implements CmSendSmsToJeAlgComp  {

/**
 * User group of the JEs.
 */
public final java.lang.String getUserGroup(){
	// Positions 0, 1 and 2 hold the user group, the characteristic type for the JE mobile number,
	// and the SMS text. A null value is reported as a missing required parameter.
	String result = getSoftParameter(0);
	if (result == null) {
		reportRequiredParameter("userGroup", 0);
	}
	
	return result;
}

/**
 * Characteristic type for getting mobile number of JE.
 */
public final java.lang.String getCharacteristicType(){
	String result = getSoftParameter(1);
	if (result == null) {
		reportRequiredParameter("characteristicType", 1);
	}
	
	return result;
}

/**smsContent.*/
public final java.lang.String getSmsContent() {
	String result = getSoftParameter(2);
	if (result == null) {
		reportRequiredParameter("smsContent", 2);
	}
	
	return result;
}

/**
 * Verify the type of all plug-in parameters.
 */
protected final void validateParameterTypes() {
	// Reading all three parameters lets validation report any required one that is missing.
	getUserGroup();
	getCharacteristicType();
	getSmsContent();
}

		
}
