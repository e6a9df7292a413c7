/*
 * Stand-in for the host framework: key of a to do entry transaction history: TD_ENTRY_ID, SEQ_NUM.
 */
package com.norritec.base.domain.todo.toDoEntry;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class ToDoEntryTransactionHistory_Id extends EntityCompositeId<ToDoEntryTransactionHistory> {

	private static final long serialVersionUID = 1L;

	public static final ToDoEntryTransactionHistory_Id NULL = new ToDoEntryTransactionHistory_Id(ToDoEntry_Id.NULL, (BigInteger) null);

	private final ToDoEntry_Id toDoId;
	private final BigInteger sequence;

	public ToDoEntryTransactionHistory_Id(ToDoEntry_Id toDoId, BigInteger sequence) {
		this.toDoId = toDoId;
		this.sequence = sequence;
	}

	public ToDoEntryTransactionHistory_Id(ToDoEntry toDo, BigInteger sequence) {
		this(toDo == null ? null : toDo.getId(), sequence);
	}

	public ToDoEntryTransactionHistory_Id(Map<String, Object> valuePairs) {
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

	public Class<ToDoEntryTransactionHistory> getEntityInterface() {
		return ToDoEntryTransactionHistory.class;
	}
}
