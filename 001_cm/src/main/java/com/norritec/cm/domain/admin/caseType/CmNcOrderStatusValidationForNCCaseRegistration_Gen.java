/*
 * Reads the two soft parameters configured for the validation: position 0 as a campaign identifier
 * string and position 1 as a characteristic type id resolved to its entity. validateParameterTypes
 * calls both getters, so a missing value or an id with no matching entity is reported when
 * parameters are validated rather than first surfacing inside invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmNcOrderStatusValidationForNCCaseRegistration_Gen extends AbstractAlgorithmComponent
		implements CmNcOrderStatusValidationForNCCaseRegistration {
    /**
     * Required parameter: a null value is reported under its name and position; the implementation
     * trims the result and uses it as a campaign id.
     */
    public final String getCampaignName () {
		String result = getSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("CampaignName",0);
		}
		return result;
	}

	public final CharacteristicType getMigrateCustomerStatusCharType () {
		String idValue = getSoftParameter(1);
		if (idValue == null) {
			reportRequiredParameter("MigrateCustomerStatusCharType",1);
		}
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType MigrateCustomerStatusCharType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("MigrateCustomerStatusCharType",1,(EntityId) id,MigrateCustomerStatusCharType);
		return MigrateCustomerStatusCharType;
	}

	protected final void validateParameterTypes () {
		getCampaignName();
		getMigrateCustomerStatusCharType();
	}
}
