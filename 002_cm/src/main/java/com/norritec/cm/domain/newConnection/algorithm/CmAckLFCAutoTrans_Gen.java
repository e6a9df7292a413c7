package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAckLFCAutoTrans_Gen extends
AbstractAlgorithmComponent implements CmAckLFCAutoTrans {
	/**
	* Gets the value of the Soft Parameter: Next Status
	* 
	*/
	public final String getNextStatus() {
	// Parameter positions are fixed: 0 Next Status, 1 Current Status, 2 Ack LFC characteristic
	// type.
	String result = (String) getSoftParameter(0);

	 return result;
	}
	
	/**
	* Gets the value of the Soft Parameter: Current Status
	* 
	*/
	public final String getCurrentStatus() {
	String result = (String) getSoftParameter(1);
	
	 return result;
	}

	/**
	* Gets the value of the Soft Parameter: Ack LFC.
	* 
	*/
	public final CharacteristicType getAckLfc() {
	String name = (String) getSoftParameter(2);
	
	// An unset parameter returns null without any existence check.
	if (name == null) {
	    return null;
	}
	
	CharacteristicType_Id lookupId = new CharacteristicType_Id(name);
	
	CharacteristicType lookUp = (CharacteristicType) lookupId.getEntity();
	
	// Reports an error when the code names no existing characteristic type.
	validateSoftEntityExists("AckLfc", 2, lookupId, lookUp);
	
	return lookUp;
	}

	/**
	 * Reads every parameter so that each one's type is checked.
	 */
	protected final void validateParameterTypes() {
		getNextStatus();
		getCurrentStatus();
		getAckLfc();
	}

}
