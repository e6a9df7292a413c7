/*
 * Stand-in for the host framework: key of a to do entry characteristic: TD_ENTRY_ID, CHAR_TYPE_CD, SEQ_NUM.
 */
package com.norritec.base.domain.todo.toDoEntry;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public class ToDoEntryCharacteristic_Id extends EntityCompositeId<ToDoEntryCharacteristic> {

	private static final long serialVersionUID = 1L;

	public static final ToDoEntryCharacteristic_Id NULL = new ToDoEntryCharacteristic_Id(ToDoEntry_Id.NULL, CharacteristicType_Id.NULL, (BigInteger) null);

	private final ToDoEntry_Id toDoId;
	private final CharacteristicType_Id characteristicTypeId;
	private final BigInteger sequence;

	public ToDoEntryCharacteristic_Id(ToDoEntry_Id toDoId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this.toDoId = toDoId;
		this.characteristicTypeId = characteristicTypeId;
		this.sequence = sequence;
	}

	public ToDoEntryCharacteristic_Id(ToDoEntry toDo, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		this(toDo == null ? null : toDo.getId(), characteristicTypeId, sequence);
	}

	public ToDoEntryCharacteristic_Id(ToDoEntry_Id toDoId, CharacteristicType characteristicType, BigInteger sequence) {
		this(toDoId, characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public ToDoEntryCharacteristic_Id(ToDoEntry toDo, CharacteristicType characteristicType, BigInteger sequence) {
		this(toDo == null ? null : toDo.getId(), characteristicType == null ? null : characteristicType.getId(), sequence);
	}

	public ToDoEntryCharacteristic_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.toDoId = new ToDoEntry_Id(valuePairs);
		this.characteristicTypeId = new CharacteristicType_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("TD_ENTRY_ID", toDoId == null ? null : toDoId.getIdValue());
		map.put("CHAR_TYPE_CD", characteristicTypeId == null ? null : characteristicTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public ToDoEntry_Id getToDoId() {
		return toDoId;
	}

	public ToDoEntry getToDo() {
		return toDoId == null ? null : toDoId.getEntity();
	}

	public CharacteristicType_Id getCharacteristicTypeId() {
		return characteristicTypeId;
	}

	public CharacteristicType getCharacteristicType() {
		return characteristicTypeId == null ? null : characteristicTypeId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "toDo", "characteristicType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<ToDoEntryCharacteristic> getEntityInterface() {
		return ToDoEntryCharacteristic.class;
	}
}
