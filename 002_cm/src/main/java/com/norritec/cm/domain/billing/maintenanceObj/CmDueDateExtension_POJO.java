/*
 * Holds the due date extension's state as a plain bean: every getter and setter only reads or
 * assigns its field, with no checks or conversion. It mirrors the entity's fields, but stores the
 * status and flag as HibernatePOJOLookup values and the key as CmDueDateExtension_POJO_Id. It also
 * adds a version counter marked for Hibernate optimistic locking. Every object field starts as
 * null and version starts at 0 until a setter or the mapping fills them.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * CM Due Date Extension
 */
public class CmDueDateExtension_POJO {

	/**
	 * Key wrapper; toString dereferences it, so it must be set before an instance is printed or
	 * logged.
	 */
	private CmDueDateExtension_POJO_Id id;
	/**
	 * Status and flag are held in the generic lookup form, not the typed lookup classes the entity
	 * exposes.
	 */
	private HibernatePOJOLookup dueDateExtentionStatus;
	private HibernatePOJOLookup dueDateExtentionFlag;
	private String accountId;
	private String billId;
	private String billCycle;
	private String groupCd;
	private String approvedBy;
	private Bool binderSelectFlag;
	/**
	 * Day count kept as text, matching the entity's String accessor.
	 */
	private String days;
	private DateTime creationDateTime;
	private DateTime completedDatetime;
	private String createdBy;
	private String narration;
	private String rejectReason;
	private Date currentDueDate;
	private Date newDueDate;

	/**
	 * Optimistic-locking counter. It is public as well as having accessors, so it can be read or
	 * changed directly without going through setVersion.
	 */
	public long version;


	//
	// Introspection methods.
	//
	public String toString() {
	
		// Produces "Entity: " followed by the id's own string form; with a null id this line
		// throws NullPointerException.
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	
	}

	//
	// Id getter/setter methods.
	//
	public CmDueDateExtension_POJO_Id getId() {
	
		return id;
	
	}
	
	public void setId(CmDueDateExtension_POJO_Id newId) {
	
		id = newId;
	
	}

	//
	// Field getter/setter methods.
	//
	public HibernatePOJOLookup getDueDateExtentionStatus() {
	
		return dueDateExtentionStatus;
	
	}
	
	public void setDueDateExtentionStatus(HibernatePOJOLookup value) {
	
		dueDateExtentionStatus = value;
	
	}

	public HibernatePOJOLookup getDueDateExtentionFlag() {
	
		return dueDateExtentionFlag;
	
	}
	
	public void setDueDateExtentionFlag(HibernatePOJOLookup value) {
	
		dueDateExtentionFlag = value;
	
	}

	public String getAccountId() {
	
		return accountId;
	
	}
	
	public void setAccountId(String value) {
	
		accountId = value;
	
	}

	public String getBillId() {
	
		return billId;
	
	}
	
	public void setBillId(String value) {
	
		billId = value;
	
	}

	public String getBillCycle() {
	
		return billCycle;
	
	}
	
	public void setBillCycle(String value) {
	
		billCycle = value;
	
	}

	public String getGroupCd() {
	
		return groupCd;
	
	}
	
	public void setGroupCd(String value) {
	
		groupCd = value;
	
	}

	public String getApprovedBy() {
	
		return approvedBy;
	
	}
	
	public void setApprovedBy(String value) {
	
		approvedBy = value;
	
	}

	public Bool getBinderSelectFlag() {
	
		return binderSelectFlag;
	
	}
	
	public void setBinderSelectFlag(Bool value) {
	
		binderSelectFlag = value;
	
	}

	public String getDays() {
	
		return days;
	
	}
	
	public void setDays(String value) {
	
		days = value;
	
	}

	/**
	 * The date and time types are written fully qualified here but are the same classes as the
	 * imported Date and DateTime used by the fields.
	 */
	public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
	
		return creationDateTime;
	
	}
	
	public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
	
		creationDateTime = value;
	
	}

	public com.norritec.base.api.datatypes.DateTime getCompletedDatetime() {
	
		return completedDatetime;
	
	}
	
	public void setCompletedDatetime(com.norritec.base.api.datatypes.DateTime value) {
	
		completedDatetime = value;
	
	}

	public String getCreatedBy() {
	
		return createdBy;
	
	}
	
	public void setCreatedBy(String value) {
	
		createdBy = value;
	
	}

	public String getNarration() {
	
		return narration;
	
	}
	
	public void setNarration(String value) {
	
		narration = value;
	
	}

	public String getRejectReason() {
	
		return rejectReason;
	
	}
	
	public void setRejectReason(String value) {
	
		rejectReason = value;
	
	}

	public com.norritec.base.api.datatypes.Date getCurrentDueDate() {
	
		return currentDueDate;
	
	}
	
	public void setCurrentDueDate(com.norritec.base.api.datatypes.Date value) {
	
		currentDueDate = value;
	
	}

	public com.norritec.base.api.datatypes.Date getNewDueDate() {
	
		return newDueDate;
	
	}
	
	public void setNewDueDate(com.norritec.base.api.datatypes.Date value) {
	
		newDueDate = value;
	
	}


	//
	// Hibernate optimistic locking data.
	//
	public long getVersion()
	{

		return version;
	
	}
	
	/**
	 * Replaces the optimistic-locking counter outright, with no comparison against the value it
	 * overwrites.
	 */
	public void setVersion(long newVersion)
	{

		version = newVersion;
	
	}



}
