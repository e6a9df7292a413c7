/*
 * Stand-in for the host framework: the values of a to do entry, kept by property name.
 */
package com.norritec.base.domain.todo.toDoEntry;

import java.math.BigInteger;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ToDoEntry_DTO extends AbstractDataTransferObject<ToDoEntry> {

	public ToDoEntry_Id getId() {
		return (ToDoEntry_Id) getAbstractId();
	}

	public User_Id getAssignedByUserId() {
		return (User_Id) get("assignedByUserId");
	}

	public void setAssignedByUserId(User_Id value) {
		set("assignedByUserId", value);
	}

	public DateTime getAssignedDateTime() {
		return (DateTime) get("assignedDateTime");
	}

	public void setAssignedDateTime(DateTime value) {
		set("assignedDateTime", value);
	}

	public User_Id getAssignedToUserId() {
		return (User_Id) get("assignedToUserId");
	}

	public void setAssignedToUserId(User_Id value) {
		set("assignedToUserId", value);
	}

	public BatchControl_Id getBatchControlId() {
		return (BatchControl_Id) get("batchControlId");
	}

	public void setBatchControlId(BatchControl_Id value) {
		set("batchControlId", value);
	}

	public BigInteger getBatchNumber() {
		return (BigInteger) get("batchNumber");
	}

	public void setBatchNumber(BigInteger value) {
		set("batchNumber", value);
	}

	public String getComments() {
		return (String) get("comments");
	}

	public void setComments(String value) {
		set("comments", value);
	}

	public User_Id getCompletedByUserId() {
		return (User_Id) get("completedByUserId");
	}

	public void setCompletedByUserId(User_Id value) {
		set("completedByUserId", value);
	}

	public DateTime getCompletedDatetime() {
		return (DateTime) get("completedDatetime");
	}

	public void setCompletedDatetime(DateTime value) {
		set("completedDatetime", value);
	}

	public DateTime getCreationDateTime() {
		return (DateTime) get("creationDateTime");
	}

	public void setCreationDateTime(DateTime value) {
		set("creationDateTime", value);
	}

	public Message_Id getMessageId() {
		return (Message_Id) get("messageId");
	}

	public void setMessageId(Message_Id value) {
		set("messageId", value);
	}

	public ToDoEntryStatusLookup getToDoEntryStatus() {
		return (ToDoEntryStatusLookup) get("toDoEntryStatus");
	}

	public void setToDoEntryStatus(ToDoEntryStatusLookup value) {
		set("toDoEntryStatus", value);
	}

	public TodoPriorityFlagLookup getToDoPriority() {
		return (TodoPriorityFlagLookup) get("toDoPriority");
	}

	public void setToDoPriority(TodoPriorityFlagLookup value) {
		set("toDoPriority", value);
	}

	public Role_Id getToDoRoleId() {
		return (Role_Id) get("toDoRoleId");
	}

	public void setToDoRoleId(Role_Id value) {
		set("toDoRoleId", value);
	}

	public ToDoType_Id getToDoTypeId() {
		return (ToDoType_Id) get("toDoType");
	}

	public void setToDoTypeId(ToDoType_Id value) {
		set("toDoType", value);
	}
}
