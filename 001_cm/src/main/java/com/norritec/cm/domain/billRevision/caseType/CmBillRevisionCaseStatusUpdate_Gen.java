/*
 * Resolves soft parameter 0 into the characteristic type whose case characteristic holds the bill
 * revision id. validateParameterTypes calls the getter, so the check runs when parameters are
 * validated.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Base class for the CmBillRevisionCaseStatusUpdate Algorithm.
 *
 */
public abstract class CmBillRevisionCaseStatusUpdate_Gen extends AbstractAlgorithmComponent implements CmBillRevisionCaseStatusUpdate {

	protected final void validateParameterTypes()
	{
		getBillRevisionIdCharTypeName();
	}

	
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getBillRevisionIdCharTypeName(){
		
		String idValue = (String) getSoftParameter(0);
		
			if (idValue == null){
				reportRequiredParameter("BillRevisionIdCharTypeName", 0);
			}

		
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
 		CharacteristicType BillRevisionIdCharTypeName = id.getEntity();
	
		// Reports the parameter when the id names no existing characteristic type; the Impl calls
		// this getter once for each case characteristic it compares.
		validateSoftEntityExists("BillRevisionIdCharTypeName", 0, id, BillRevisionIdCharTypeName);
		return BillRevisionIdCharTypeName;	
	}
}
