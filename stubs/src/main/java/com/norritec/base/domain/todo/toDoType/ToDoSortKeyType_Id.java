/*
 * Stand-in for the host framework: key of a to do sort key type: TD_TYPE_CD, SEQ_NUM.
 */
package com.norritec.base.domain.todo.toDoType;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class ToDoSortKeyType_Id extends EntityCompositeId<ToDoSortKeyType> {

	private static final long serialVersionUID = 1L;

	public static final ToDoSortKeyType_Id NULL = new ToDoSortKeyType_Id(ToDoType_Id.NULL, (BigInteger) null);

	private final ToDoType_Id toDoTypeId;
	private final BigInteger sequence;

	public ToDoSortKeyType_Id(ToDoType_Id toDoTypeId, BigInteger sequence) {
		this.toDoTypeId = toDoTypeId;
		this.sequence = sequence;
	}

	public ToDoSortKeyType_Id(ToDoType toDoType, BigInteger sequence) {
		this(toDoType == null ? null : toDoType.getId(), sequence);
	}

	public ToDoSortKeyType_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.toDoTypeId = new ToDoType_Id(valuePairs);
		this.sequence = valuePairs.get("SEQ_NUM") == null ? null : new BigInteger(valuePairs.get("SEQ_NUM").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("TD_TYPE_CD", toDoTypeId == null ? null : toDoTypeId.getIdValue());
		map.put("SEQ_NUM", sequence);
		return map;
	}

	public ToDoType_Id getToDoTypeId() {
		return toDoTypeId;
	}

	public ToDoType getToDoType() {
		return toDoTypeId == null ? null : toDoTypeId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "toDoType" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<ToDoSortKeyType> getEntityInterface() {
		return ToDoSortKeyType.class;
	}
}
