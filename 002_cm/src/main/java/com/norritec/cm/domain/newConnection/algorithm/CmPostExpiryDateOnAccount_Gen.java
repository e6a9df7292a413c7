/*
 * Gives CmPostExpiryDateOnAccount implementations typed access to two soft parameters: position 0
 * is resolved to a characteristic type entity that must exist, and position 1 is a required
 * string.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPostExpiryDateOnAccount_Gen extends AbstractAlgorithmComponent 
		implements CmPostExpiryDateOnAccount
{

	public final CharacteristicType getExpDate(){
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType expDate = (CharacteristicType)id.getEntity();
		validateSoftEntityExists("expDate", 0, (EntityId) id, expDate);		
		return expDate;
	}
	
	public final String getCaseCode()
	{
		String result = getSoftParameter(1);
		// A null value is reported as the missing required parameter "CaseCode" at position 1.
		if (result == null) 
			reportRequiredParameter("CaseCode", 1);
		return result;
	}

	
	/**
	 * Calls both getters only for their checks, discarding the results, so bad configuration
	 * surfaces before invoke runs.
	 */
	protected final void validateParameterTypes(){
		getExpDate();
		getCaseCode();
	}
}
