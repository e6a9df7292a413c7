package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters by position: 0 energy SA characteristic type, 1 FA characteristic type, 2 FA
 * type, 3 next case status code. Each getter reads by index, so the parameter order must match.
 */
public abstract class CmCACReactivateServiceAgreement_Gen extends AbstractAlgorithmComponent
	implements CmCACReactivateServiceAgreement {

	/**
	 * Get the "Characteristic Type Energy SA" parameter.
	 * 
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCharTypeEnergySA() {

		String id = getSoftParameter(0);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id entity_id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
			id);
		com.norritec.base.domain.common.characteristicType.CharacteristicType entity = entity_id
			.getEntity();
		// The id is resolved to an entity first, so a value that names no characteristic type is
		// reported here.
		validateSoftEntityExists("charTypeEnergySA", 0,
			entity_id, entity);

		return entity;
	}

	/**
	 * Get the "Characteristic Type FA" parameter.
	 * 
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCharTypeFA() {

		String id = getSoftParameter(1);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id entity_id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
			id);
		com.norritec.base.domain.common.characteristicType.CharacteristicType entity = entity_id
			.getEntity();
		validateSoftEntityExists("charTypeFA", 1, entity_id,
			entity);

		return entity;
	}

	/**
	 * Get the "FA Type" parameter.
	 * 
	 */
	public final String getFaType() {

		// Get the parameter
		String id = getSoftParameter(2);
		// Plain string parameters are only checked for presence; the value is not looked up.
		if (id == null) {
			reportRequiredParameter("faType", 2);
		}

		return id;
	}

	/**
	 * Get the "Next Case Status" parameter.
	 * 
	 */
	public final String getNextStatus() {

		// Get the parameter
		String id = getSoftParameter(3);
		if (id == null) {
			reportRequiredParameter("nextStatus", 3);
		}

		return id;
	}

	/**
	 * Calls every getter, so a missing or unknown parameter shows up at validation rather than on
	 * first use.
	 */
	protected final void validateParameterTypes() {

		// Validate the "Characteristic Type Energy SA" parameter
		getCharTypeEnergySA();

		// Validate the "Characteristic Type FA" parameter
		getCharTypeFA();

		// Validate the "FA Type" parameter
		getFaType();

		// Validate the "Next Case Status" parameter
		getNextStatus();
	}

}
