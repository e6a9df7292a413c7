package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters by position: 0 to 2 characteristic type codes, 3 FA characteristic type, 4 FA
 * type for PDCO. Each getter reads by index, so the parameter order must match.
 */
public abstract class CmCACSAInitiateStop_Gen extends AbstractAlgorithmComponent implements
	CmCACSAInitiateStop {

	/**
	 * Get the "Characteristic Type 01" parameter.
	 * 
	 */
	public final String getCharType1() {

		// Get the parameter
		String id = getSoftParameter(0);
		// Only presence is checked for plain string parameters; the value is not looked up.
		if (id == null) {
			reportRequiredParameter("charType1", 0);
		}

		return id;
	}

	/**
	 * Get the "Characteristic Type 02" parameter.
	 * 
	 */
	public final String getCharType2() {

		// Get the parameter
		String id = getSoftParameter(1);
		if (id == null) {
			reportRequiredParameter("charType2", 1);
		}

		return id;
	}

	/**
	 * Get the "Characteristic Type 03" parameter.
	 * 
	 */
	public final String getCharType3() {

		// Get the parameter
		String id = getSoftParameter(2);
		if (id == null) {
			reportRequiredParameter("charType3", 2);
		}

		return id;
	}

	/**
	 * Get the "Characteristic Type FA" parameter.
	 * 
	 */
	public final com.norritec.base.domain.common.characteristicType.CharacteristicType getCharTypeFA() {

		String id = getSoftParameter(3);
		com.norritec.base.domain.common.characteristicType.CharacteristicType_Id entity_id = new com.norritec.base.domain.common.characteristicType.CharacteristicType_Id(
			id);
		com.norritec.base.domain.common.characteristicType.CharacteristicType entity = entity_id
			.getEntity();
		// The id is resolved to an entity, so an unknown characteristic type is reported when the
		// parameter is read.
		validateSoftEntityExists("charTypeFA", 3, entity_id, entity);

		return entity;
	}

	/**
	 * Get the "FA Type for PDCO" parameter.
	 * 
	 */
	public final String getFaTypePDCO() {

		// Get the parameter
		String id = getSoftParameter(4);
		if (id == null) {
			reportRequiredParameter("faTypePDCO", 4);
		}

		return id;
	}

	/**
	 * Reads every parameter so missing or unknown values surface at validation time.
	 */
	protected final void validateParameterTypes() {

		// Validate the "Characteristic Type 01" parameter
		getCharType1();

		// Validate the "Characteristic Type 02" parameter
		getCharType2();

		// Validate the "Characteristic Type 03" parameter
		getCharType3();

		// Validate the "Characteristic Type FA" parameter
		getCharTypeFA();

		// Validate the "FA Type for PDCO" parameter
		getFaTypePDCO();
	}

}
