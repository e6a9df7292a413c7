/*
 * Reads soft parameter 0 as a characteristic type id and checks that it exists.
 * validateParameterTypes calls the getter, so a missing or unknown id is reported when parameters
 * are validated.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base class for the CmBRSetPrevRefBackCaseIdForRevisedBill Algorithm.
 *
 */
public abstract class CmBRSetPrevRefBackCaseIdForRevisedBill_Gen extends AbstractAlgorithmComponent implements CmBRSetPrevRefBackCaseIdForRevisedBill {

	protected final void validateParameterTypes()
	{
		getPreviousReferBackCaseId();
	}

	
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getPreviousReferBackCaseId(){
		
		String idValue = (String) getSoftParameter(0);
		
			if (idValue == null){
				reportRequiredParameter("PreviousReferBackCaseId", 0);
			}

		
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
 		CharacteristicType PreviousReferBackCaseId = id.getEntity();
	
		// The Impl uses the returned type to key the case characteristic that holds the refer-back
		// case id.
		validateSoftEntityExists("PreviousReferBackCaseId", 0, id, PreviousReferBackCaseId);
		return PreviousReferBackCaseId;	
	}
}
