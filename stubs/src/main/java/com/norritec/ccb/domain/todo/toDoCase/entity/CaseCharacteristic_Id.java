/*
 * Stand-in for the host framework: key of a case characteristic: CHAR_TYPE_CD, CASE_ID, SEQ_NUM.
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class CaseCharacteristic_Id extends EntityCompositeId<CaseCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final CaseCharacteristic_Id NULL = new CaseCharacteristic_Id(CharacteristicType_Id.NULL, ToDoCase_Id.NULL, (BigInteger) null);

	private final CharacteristicType_Id characteristicTypeId;
	private final ToDoCase_Id toDoCaseId;
	private final BigInteger sequence;

	public CaseCharacteristic_Id(CharacteristicType_Id characteristicTypeId, ToDoCase_Id toDoCaseId, BigInteger sequence) {
		this.characteristicTypeId = characteristicTypeId;
		this.toDoCaseId = toDoCaseId;
		this.sequence = sequence;
	}

	public CaseCharacteristic_Id(CharacteristicType characteristicType, ToDoCase_Id toDoCaseId, BigInteger sequence) {
		this(characteristicType == null ? null : characteristicType.getId(), toDoCaseId, sequence);
	}

	public CaseCharacteristic_Id(CharacteristicType_Id characteristicTypeId, ToDoCase toDoCase, BigInteger sequence) {
		this(characteristicTypeId, toDoCase == null ? null : toDoCase.getId(), sequence);
	}

	public CaseCharacteristic_Id(CharacteristicType characteristicType, ToDoCase toDoCase, BigInteger sequence) {
		this(characteristicType == null ? null : characteristicType.getId(), toDoCase == null ? null : toDoCase.getId(), sequence);
	}

	public CaseCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.toDoCaseId = new ToDoCase_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("CASE_ID", toDoCaseId == null ? null : toDoCaseId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public ToDoCase_Id getToDoCaseId() {
		return toDoCaseId;
	}

	public ToDoCase getToDoCase() {
		return toDoCaseId == null ? null : toDoCaseId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "characteristicType", "toDoCase" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<CaseCharacteristic> getEntityInterface() {
		return CaseCharacteristic.class;
	}
}
