package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/*|-------------------------------------------------------------------------------------------------------------------------------------------*
/* Algorithm	

 This is the algorithm used to auto transition to either 'Change Notification In' or " Reconnection approval request" statues from 
 "RCTOCR".
 
 In the RCTOCR cast type, there is a SA characterisrtic called "Reconnection OCB" that holds the off cycle
bill generator id linked to  the reconnection fee adjust.
 If there is a unpaid bill linked to this bill genertor then this is off cycle bill is not considered paid and
 thus auto transition will not happen
+-----------------------------------------------------------------------------------------------------------------------------------------------*/

public abstract class CmCACCheckIfOffCycleBillIsPaid_Gen extends AbstractAlgorithmComponent implements CmCACCheckIfOffCycleBillIsPaid {

	//Soft Parameter Definitions
	/**
	* Payment Verification OCB
	
	*/
	public final CharacteristicType getPayVerifyOCBChar() {
		// Soft parameters are read by position, so indexes 0 to 6 must match the parameter order
		// set up for the algorithm type. A characteristic type that does not exist is reported
		// through validateSoftEntityExists.
		String id = ((String)getSoftParameter(0));
		CharacteristicType_Id id2 = new CharacteristicType_Id(id);
		CharacteristicType entity = ((CharacteristicType)id2.getEntity());
		validateSoftEntityExists("payVerifyOCBChar", 0, id2, entity);
		return entity;
	}

	/**
	* Reconnection OCB
	
	*/
	public final CharacteristicType getReconOCBChar() {
		String id = ((String)getSoftParameter(1));
		CharacteristicType_Id id2 = new CharacteristicType_Id(id);
		CharacteristicType entity = ((CharacteristicType)id2.getEntity());
		validateSoftEntityExists("reconOCBChar", 1, id2, entity);
		return entity;
	}

	/**
	* Comment Type
	
	*/
	public final CharacteristicType getCharTypeCOM() {
		String id = ((String)getSoftParameter(2));
		CharacteristicType_Id id2 = new CharacteristicType_Id(id);
		CharacteristicType entity = ((CharacteristicType)id2.getEntity());
		validateSoftEntityExists("charTypeCOM", 2, id2, entity);
		return entity;
	}

	/**
	* Char Value 1
	
	*/
	public final String getCharValue1() {
		// A null value is reported as a missing required parameter. The same rule holds for the
		// other string parameters below.
		String value = ((String)getSoftParameter(3));
		if ((value == null))
			reportRequiredParameter("charValue1", 3);
		return value;
	}

	/**
	* Char Value 2
	
	*/
	public final String getCharValue2() {
		String value = ((String)getSoftParameter(4));
		if ((value == null))
			reportRequiredParameter("charValue2", 4);
		return value;
	}

	/**
	* Next Status 1
	
	*/
	public final String getNextStatus1() {
		// Next Status 1 and 2 are status codes within the case's own case type. The implementation
		// trims them before building the status id.
		String value = ((String)getSoftParameter(5));
		if ((value == null))
			reportRequiredParameter("nextStatus1", 5);
		return value;
	}

	/**
	* Next Status 2
	
	*/
	public final String getNextStatus2() {
		String value = ((String)getSoftParameter(6));
		if ((value == null))
			reportRequiredParameter("nextStatus2", 6);
		return value;
	}

	

	/**
	 * Calls every getter so that each of the seven parameters gets its existence or required check
	 * during validation.
	 */
	protected final void validateParameterTypes() {
		
		getPayVerifyOCBChar();
		getReconOCBChar();
		getCharTypeCOM();
		getCharValue1();
		getCharValue2();
		getNextStatus1();
		getNextStatus2();
		}
}
