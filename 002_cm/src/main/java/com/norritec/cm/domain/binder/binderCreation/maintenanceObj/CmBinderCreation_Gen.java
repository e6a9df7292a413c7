/*
 * Abstract base for the binder creation entity in which every accessor, both setDTO overloads,
 * getDTO and delete throw UnsupportedOperationException. A subclass must override each one it
 * uses; CmBinderCreation_Per overrides the getters, getId, getDTO, delete and the generic setDTO
 * with field-backed versions.
 */
package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Base class for the binder creation implementation class
 *
 */
public abstract class CmBinderCreation_Gen
		extends
			AbstractBusinessEntity<CmBinderCreation> {

	/**
	 * Returns this as the strongly-typed entity type
	 *
	 */
	protected CmBinderCreation thisEntity() {
		// The cast is unchecked at compile time and succeeds only for instances whose class also
		// implements CmBinderCreation, as CmBinderCreation_Per does; otherwise it throws
		// ClassCastException.
		return (CmBinderCreation) this;
	}

	public CmBinderCreation_Id getId() {
		// Each stub fails when called, not when compiled, so a missing override surfaces only once
		// that method runs.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getBinderType() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getSdoID() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getUser() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload: a call whose argument is declared as CmBinderCreation_DTO binds here at
	 * compile time, not to the generic setDTO below.
	 */
	public void setDTO(CmBinderCreation_DTO lowestDto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public CmBinderCreation_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<CmBinderCreation> dto) {

		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

}
