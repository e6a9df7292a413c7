/*
 * Stand-in for the host framework: the row of a characteristic type in its language table (CI_CHAR_TYPE_L).
 */
package com.norritec.base.domain.common.characteristicType;

public interface CharacteristicType_Language {

	public String getDescription();
}
