/*
 * Stand-in for the host framework: key of a case log: CASE_ID, SEQNO.
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class CaseLog_Id extends EntityCompositeId<CaseLog> {

	private static final long serialVersionUID = 1L;

	public static final CaseLog_Id NULL = new CaseLog_Id(ToDoCase_Id.NULL, (BigInteger) null);

	private final ToDoCase_Id toDoCaseId;
	private final BigInteger sequence;

	public CaseLog_Id(ToDoCase_Id toDoCaseId, BigInteger sequence) {
		this.toDoCaseId = toDoCaseId;
		this.sequence = sequence;
	}

	public CaseLog_Id(ToDoCase toDoCase, BigInteger sequence) {
		this(toDoCase == null ? null : toDoCase.getId(), sequence);
	}

	public CaseLog_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.toDoCaseId = new ToDoCase_Id(valuePairs);
		this.sequence = valuePairs.get("SEQNO") == null ? null : new BigInteger(valuePairs.get("SEQNO").toString());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("CASE_ID", toDoCaseId == null ? null : toDoCaseId.getIdValue());
		map.put("SEQNO", sequence);
		return map;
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
		return new String[] { "toDoCase" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<CaseLog> getEntityInterface() {
		return CaseLog.class;
	}
}
