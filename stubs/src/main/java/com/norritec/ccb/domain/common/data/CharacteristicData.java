/*
 * Stand-in for the host framework: CharacteristicData, a holder of values handed between the code and the
 * host (made by CharacteristicData.Factory.newInstance() or new CharacteristicData_Impl()).
 */
package com.norritec.ccb.domain.common.data;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;

public interface CharacteristicData {

	public CharacteristicType getCharacteristicType();

	public void setCharacteristicType(CharacteristicType value);

	public String getCharacteristicValue();

	public void setCharacteristicValue(String value);

	public String getAdhocCharacteristicValue();

	public void setAdhocCharacteristicValue(String value);

	public String getCharacteristicValueForeignKey1();

	public void setCharacteristicValueForeignKey1(String value);

	public static class Factory {

		public static CharacteristicData newInstance() {
			return new CharacteristicData_Impl();
		}
	}
}
