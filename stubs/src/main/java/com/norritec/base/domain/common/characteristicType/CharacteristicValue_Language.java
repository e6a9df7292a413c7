/*
 * Stand-in for the host framework: the row of a characteristic value in its language table (CI_CHAR_VAL_L).
 */
package com.norritec.base.domain.common.characteristicType;

public interface CharacteristicValue_Language {

	public String getDescription();
}
