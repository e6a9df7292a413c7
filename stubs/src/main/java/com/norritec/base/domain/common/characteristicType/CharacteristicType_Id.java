/*
 * Stand-in for the host framework: key of a characteristic type (CI_CHAR_TYPE.CHAR_TYPE_CD).
 */
package com.norritec.base.domain.common.characteristicType;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class CharacteristicType_Id extends StringId<CharacteristicType> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final CharacteristicType_Id NULL = new CharacteristicType_Id("");

	public CharacteristicType_Id(String value) {
		super(value);
	}

	public CharacteristicType_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "CHAR_TYPE_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<CharacteristicType> getEntityInterface() {
		return CharacteristicType.class;
	}

	public int compareTo(CharacteristicType_Id other) {
		return String.valueOf(getTrimmedValue()).compareTo(String.valueOf(other == null ? null : other.getTrimmedValue()));
	}
}
