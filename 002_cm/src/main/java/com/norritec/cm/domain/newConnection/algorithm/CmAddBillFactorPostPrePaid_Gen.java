package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAddBillFactorPostPrePaid_Gen extends AbstractAlgorithmComponent
implements CmAddBillFactorPostPrePaid{
	
	/**
	   * Gets the value of the Soft Parameter: Bill Factor Name
	   * @algorithm
	   */
	public final String getBillFactor() {
		 // Bill Factor at position 0 is required. A missing value reports a required-parameter
		 // error.
		 String result = (String)getSoftParameter(0);
			if (result == null) {
				reportRequiredParameter("billFactor", 0);
			}
			return result;
	}
	

	  /**
	   * Gets the value of the Soft Parameter: CharacteristicType Name
	   * @algorithm
	   */
	public final CharacteristicType getCharType() {
		// Unlike the other characteristic parameters there is no null check. The id is always
		// built and checked for existence.
		String name = (String)getSoftParameter(1);
		CharacteristicType_Id lookupId = new CharacteristicType_Id(name);
		CharacteristicType lookUp = (CharacteristicType)lookupId.getEntity();
		validateSoftEntityExists("charType", 1, lookupId, lookUp);
		return  lookUp;
	}
	

	
	 /**
	  * This method tells the framework what method to call to perform validation on the various soft parameters.
	  */
	 protected final void validateParameterTypes() {
	 	getBillFactor();
	 	getCharType();
	 }
}
