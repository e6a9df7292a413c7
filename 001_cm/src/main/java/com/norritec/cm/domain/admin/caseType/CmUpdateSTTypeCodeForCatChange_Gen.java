/*
 * Resolves the algorithm's soft parameters at positions 0, 1 and 2 into characteristic type
 * entities. Each getter reads its position and reports the parameter as required when it is
 * missing. It then loads the entity for that code and checks that the entity exists.
 * validateParameterTypes calls all three getters, so a missing or unknown code is reported during
 * parameter validation.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmUpdateSTTypeCodeForCatChange_Gen extends AbstractAlgorithmComponent implements
		CmUpdateSTTypeCodeForCatChange {

	/**
	 * Reads position 0. Each call rereads the soft parameter and reloads the entity, with nothing
	 * cached between calls.
	 */
	public final CharacteristicType getCategoryChangeTypeCharTypeName(){
		String idValue = getSoftParameter(0);
		if (idValue == null) reportRequiredParameter("CategoryChangeTypeCharTypeName",0 );
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CategoryChangeTypeCharTypeName = id.getEntity();
		validateSoftEntityExists("CategoryChangeTypeCharTypeName", 0, id, CategoryChangeTypeCharTypeName);
		return CategoryChangeTypeCharTypeName;
		}
	
	public final CharacteristicType getProposedCustomerClassCharTypeName(){
		String idValue = getSoftParameter(1);
		if (idValue == null) reportRequiredParameter("ProposedCustomerClassCharTypeName",1 );
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ProposedCustomerClassCharTypeName = id.getEntity();
		validateSoftEntityExists("ProposedCustomerClassCharTypeName", 1, id, ProposedCustomerClassCharTypeName);
		return ProposedCustomerClassCharTypeName;
		
	}
	
	public final CharacteristicType getProposedSTTypeCodeCharTypeName(){
		String idValue = getSoftParameter(2);
		if (idValue == null) reportRequiredParameter("ProposedSTTypeCodeCharTypeName",2 );
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ProposedSTTypeCodeCharTypeName = id.getEntity();
		validateSoftEntityExists("ProposedSTTypeCodeCharTypeName", 2, id, ProposedSTTypeCodeCharTypeName);
		return ProposedSTTypeCodeCharTypeName;
		 
	}
	/**
	 * The calls follow parameter positions 0 to 2, and because the method is final, subclasses
	 * cannot drop these checks.
	 */
	@Override
	protected final void validateParameterTypes() {
		getCategoryChangeTypeCharTypeName();
		getProposedCustomerClassCharTypeName();
		getProposedSTTypeCodeCharTypeName();
	}

}
