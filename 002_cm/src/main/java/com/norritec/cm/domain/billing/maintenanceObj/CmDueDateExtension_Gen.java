/*
 * Declares the abstract base of the due date extension entity. It covers read accessors for the
 * id, status and flag lookups, account, bill and cycle identifiers, audit fields, and the current
 * and new due dates, plus DTO access and delete. Every one of these members throws
 * UnsupportedOperationException here, so a working entity needs a subclass that replaces them.
 * CmDueDateExtension_Per, reached through CmDueDateExtension_Impl, replaces the getters, getDTO,
 * delete and the generic setDTO with field-backed versions.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;

/**
 * CM Due Date Extension
 */
public abstract class CmDueDateExtension_Gen
	extends AbstractBusinessEntity<CmDueDateExtension>
{

	/**
	 * Gives the base class a typed view of itself. The cast succeeds only when the runtime object
	 * implements CmDueDateExtension, as CmDueDateExtension_Per does, and throws ClassCastException
	 * otherwise.
	 */
	protected CmDueDateExtension thisEntity() {
	
		return ((CmDueDateExtension)this);
	
	}


	/**
	 * Calling an accessor that a subclass leaves in place fails at once with
	 * UnsupportedOperationException rather than returning null, so the gap shows on first use
	 * instead of as an empty value.
	 */
	public CmDueDateExtension_Id getId() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public DueDateExtentionStatusLookup getDueDateExtentionStatus() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public DueDateExtentionFlagLookup getDueDateExtentionFlag() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public String getAccountId() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public String getBillId() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public String getBillCycle() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public String getGroupCd() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public String getApprovedBy() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public Bool getBinderSelectFlag() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	/**
	 * The day count comes back as a String, not a number, so callers must parse it themselves.
	 */
	public String getDays() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public DateTime getCreationDateTime() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public DateTime getCompletedDatetime() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public String getCreatedBy() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public String getNarration() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public String getRejectReason() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	/**
	 * The current and new due dates are calendar Date values, while the creation and completion
	 * stamps above are DateTime.
	 */
	public Date getCurrentDueDate() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

	public Date getNewDueDate() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}


	/**
	 * This typed overload and the generic one below both throw here; CmDueDateExtension_Per
	 * replaces only the generic overload.
	 */
	public void setDTO(CmDueDateExtension_DTO newDTO) {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}


	public CmDueDateExtension_DTO getDTO() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}


	public void setDTO(DataTransferObject<CmDueDateExtension> newDto) {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}


	/**
	 * Delete has no default behaviour here; in CmDueDateExtension_Per it hands off to
	 * executeDelete.
	 */
	public void delete() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	
	}

}
