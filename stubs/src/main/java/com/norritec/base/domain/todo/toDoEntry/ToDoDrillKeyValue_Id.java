/*
 * Stand-in for the host framework: key of a to do drill key value: TD_ENTRY_ID, SEQ_NUM.
 */
package com.norritec.base.domain.todo.toDoEntry;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class ToDoDrillKeyValue_Id extends EntityCompositeId<ToDoDrillKeyValue> {

	private static final long serialVersionUID = 1L;

	public static final ToDoDrillKeyValue_Id NULL = new ToDoDrillKeyValue_Id(ToDoEntry_Id.NULL, (BigInteger) null);

	private final ToDoEntry_Id toDoId;
	private final BigInteger sequence;

	public ToDoDrillKeyValue_Id(ToDoEntry_Id toDoId, BigInteger sequence) {
		this.toDoId = toDoId;
		this.sequence = sequence;
	}

	public ToDoDrillKeyValue_Id(ToDoEntry toDo, BigInteger sequence) {
		this(toDo == null ? null : toDo.getId(), sequence);
	}

	public ToDoDrillKeyValue_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.toDoId = new ToDoEntry_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("TD_ENTRY_ID", toDoId == null ? null : toDoId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public ToDoEntry_Id getToDoId() {
		return toDoId;
	}

	public ToDoEntry getToDo() {
		return toDoId == null ? null : toDoId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "toDo" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<ToDoDrillKeyValue> getEntityInterface() {
		return ToDoDrillKeyValue.class;
	}
}
