/*
 * Parameter accessors for the GL account algorithm. Soft parameters 0, 1 and 2 each name a
 * characteristic type, which is turned into its entity and checked with validateSoftEntityExists.
 * validateParameterTypes calls all three getters, so an unknown type is found during validation.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmGLAccount_Gen extends AbstractAlgorithmComponent implements CmGLAccount {
	/**
	 * Return the value of the parameter called DisCodeCy
	 */
	public final CharacteristicType getDisCodeCy() {
		// Position 0 in the soft parameter list; the label and index are passed to validation for
		// reporting.
		String idValue = getSoftParameter(0);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType DisCodeCy = id.getEntity();
		validateSoftEntityExists("DisCodeCy", 0, (EntityId) id, DisCodeCy);
		return DisCodeCy;
	}

	/**
	 * Return the value of the parameter called DisCodePy
	 */
	public final CharacteristicType getDisCodePy() {
		// Same pattern as above, using position 1.
		String idValue = getSoftParameter(1);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType DisCodePy = id.getEntity();
		validateSoftEntityExists("DisCodePy", 1, (EntityId) id, DisCodePy);
		return DisCodePy;
	}

	/**
	 * Return the value of the parameter called FTGLCtcCpy
	 */
	public final CharacteristicType getFTGLCtcCpy() {
		// Same pattern again, using position 2.
		String idValue = getSoftParameter(2);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType FTGLCtcCpy = id.getEntity();
		validateSoftEntityExists("FTGLCtcCpy", 2, (EntityId) id, FTGLCtcCpy);
		return FTGLCtcCpy;
	}

	protected final void validateParameterTypes() {
		getDisCodeCy();
		getDisCodePy();
		getFTGLCtcCpy();
	}

}
