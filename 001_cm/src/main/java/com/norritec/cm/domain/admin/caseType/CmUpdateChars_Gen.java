/*
 * Abstract base exposing three required soft parameters, at positions 0, 1 and 2, each a
 * characteristic type code resolved to its CharacteristicType entity. validateParameterTypes calls
 * all three getters, so a missing or unknown code is reported when parameters are validated.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateChars_Gen extends AbstractAlgorithmComponent implements CmUpdateChars {
	/**
	 * Each getter reads the raw code at its position and reports it as required when absent. It
	 * then loads the entity and checks that it exists, so callers receive a looked-up
	 * characteristic type rather than a string.
	 */
	public final CharacteristicType getProposedSTTypeCodeCharTypeName() {
		
		String idValue = getSoftParameter(0);
		
		if (idValue == null) {
			
			reportRequiredParameter("ProposedSTTypeCodeCharTypeName", 0);
		}
		
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		
		CharacteristicType ProposedSTTypeCodeCharTypeName = id.getEntity();
		
		validateSoftEntityExists("ProposedSTTypeCodeCharTypeName", 0, id, ProposedSTTypeCodeCharTypeName);
		
		return ProposedSTTypeCodeCharTypeName;
	}

	public final CharacteristicType getProposedCustomerClassCharTypeName() {
		
		String idValue = getSoftParameter(1);
		
		if (idValue == null) {
			
			reportRequiredParameter("ProposedCustomerClassCharTypeName", 1);
		}
		
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		
		CharacteristicType ProposedCustomerClassCharTypeName = id.getEntity();
		
		validateSoftEntityExists("ProposedCustomerClassCharTypeName", 1, id, ProposedCustomerClassCharTypeName);
		
		return ProposedCustomerClassCharTypeName;
	}

	public final CharacteristicType getCategoryChangeTypeCharTypeName() {
		
		String idValue = getSoftParameter(2);
		
		if (idValue == null) {
			
			reportRequiredParameter("CategoryChangeTypeCharTypeName", 2);
		}
		
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		
		CharacteristicType CategoryChangeTypeCharTypeName = id.getEntity();
		
		validateSoftEntityExists("CategoryChangeTypeCharTypeName", 2, id, CategoryChangeTypeCharTypeName);
		
		return CategoryChangeTypeCharTypeName;
	}

	/**
	 * Checks the parameters in order 0, 1 and 2 by calling each getter once.
	 */
	protected final void validateParameterTypes() {
		
		getProposedSTTypeCodeCharTypeName();
		
		getProposedCustomerClassCharTypeName();
		
		getCategoryChangeTypeCharTypeName();
	}
}
