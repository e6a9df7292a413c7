/*
 * Stand-in for the host framework: the logs of a to do case (rows of CI_CASE_LOG with its key).
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import java.math.BigInteger;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoCaseLogs extends SimpleEntityList<CaseLog> {

	public ToDoCase getOwner();

	public CaseLog_DTO newChildDTO();

	/** Inserts the child of this to do case and sequence from the DTO values. */
	public default CaseLog add(CaseLog_DTO child, BigInteger sequence) {
		child.setId(new CaseLog_Id(getOwner().getId(), sequence));
		CaseLog added = child.newEntity();
		add(added);
		return added;
	}
}
