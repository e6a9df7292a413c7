/*
 * Stand-in for the host framework: the algorithm spot AdhocCharacteristicValueValidationAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.support.algorithm.AlgorithmSpot;

public interface AdhocCharacteristicValueValidationAlgorithmSpot extends AlgorithmSpot {

	void setAdhocValue(String string);

	void setCharacteristicType(CharacteristicType characteristicType);

	void setFormatOnly(boolean value);

	String getReformattedValue();

	boolean isValidAdhoc();
}
