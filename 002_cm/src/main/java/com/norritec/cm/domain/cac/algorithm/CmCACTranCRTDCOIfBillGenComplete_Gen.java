/*
 * Reads the algorithm's three soft parameters by position: case status at 0, bill-id
 * characteristic type at 1 and next status at 2. Both status parameters are reported as required
 * when they are missing, and the characteristic type is loaded and checked for existence.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCACTranCRTDCOIfBillGenComplete_Gen extends AbstractAlgorithmComponent implements CmCACTranCRTDCOIfBillGenComplete {
	public final String getCaseStatus() {
		String str = getSoftParameter(0);
		if ((str == null))
			reportRequiredParameter("caseStatus", 0);
		return str;
	}
	public final CharacteristicType getCharTypeBillId() {
		String str = getSoftParameter(1);
		// The characteristic type is looked up from the raw parameter text, and
		// validateSoftEntityExists reports a parameter that matches no entity.
		CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id( str );
		CharacteristicType charTypeBillId = (CharacteristicType) characteristicTypeId.getEntity();
    	validateSoftEntityExists("charTypeBillId", 1, (EntityId) characteristicTypeId, charTypeBillId);
		return charTypeBillId;
	}
	public final String getNextStatus() {
		String str = getSoftParameter(2);
		if ((str == null))
			reportRequiredParameter("nextStatus", 2);
		return str;
	}
	
	/**
	 * Calling each getter makes sure every parameter is checked once, even if the algorithm never
	 * reads it.
	 */
	protected final void validateParameterTypes() {
		getCaseStatus();
		getCharTypeBillId();
		getNextStatus();
	}
}
