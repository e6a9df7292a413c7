/*
 * Stand-in for the host framework: the values of a to do entry transaction history, kept by property name.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ToDoEntryTransactionHistory_DTO extends AbstractDataTransferObject<ToDoEntryTransactionHistory> {

	public ToDoEntryTransactionHistory_Id getId() {
		return (ToDoEntryTransactionHistory_Id) getAbstractId();
	}

	public DateTime getLogDateTime() {
		return (DateTime) get("logDateTime");
	}

	public void setLogDateTime(DateTime value) {
		set("logDateTime", value);
	}

	public LogTypeLookup getLogType() {
		return (LogTypeLookup) get("logType");
	}

	public void setLogType(LogTypeLookup value) {
		set("logType", value);
	}

	public User_Id getUserId() {
		return (User_Id) get("userId");
	}

	public void setUserId(User_Id value) {
		set("userId", value);
	}
}
