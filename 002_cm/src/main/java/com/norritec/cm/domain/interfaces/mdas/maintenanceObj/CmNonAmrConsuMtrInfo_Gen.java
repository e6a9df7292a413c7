/*
 * Defines the full accessor surface of the entity but gives it no behavior: every method here
 * throws UnsupportedOperationException. The real getters, getDTO, the generic setDTO,
 * fetchOnchange and delete are supplied by CmNonAmrConsuMtrInfo_Per, which extends this class
 * through CmNonAmrConsuMtrInfo_Impl. Calling any method on an instance whose class does not
 * override it fails at run time instead of returning a default value.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

public abstract class CmNonAmrConsuMtrInfo_Gen extends
		AbstractBusinessEntity<CmNonAmrConsuMtrInfo> {

	/**
	 * The cast only succeeds for subclasses that implement CmNonAmrConsuMtrInfo, as
	 * CmNonAmrConsuMtrInfo_Per does; this class itself does not implement it.
	 */
	protected CmNonAmrConsuMtrInfo thisEntity() {
		return (CmNonAmrConsuMtrInfo) this;
	}

	// Methods to get or set the primary key id
	public CmNonAmrConsuMtrInfo_Id getId() {
		// In the persistent subclass this returns the stored key, which may be null for a record
		// that has not been added yet.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	// Create getters/setters for persistent attributes
	public String getJobId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getAccountId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getAccessGroup() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
	
	public String getEntityName() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
	
	public String getSerialNumber() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getManufacturer() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getBadgeNumber() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public ServicePointStatusLookup getServicePointStatus() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getRecordType() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getStatusFlag() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public DateTime getUpdateDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	// returns the foreign key id
	public CmAttributeOnchange_Id getOnchangeId() {
		// The persistent subclass reports a null-marker key as null, so callers only need to test
		// for null.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	// returns the foreign key's entity
	public CmAttributeOnchange fetchOnchange() {
		// The persistent subclass resolves the entity through the key and caches it until the key
		// is changed.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public void setDTO(CmNonAmrConsuMtrInfo_DTO lowestDto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	@Override
	public CmNonAmrConsuMtrInfo_DTO getDTO() {
		// The persistent subclass builds a new DTO from its current field values each time this is
		// called.
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * The persistent subclass forwards this to setDTOEtc.
	 */
	public void setDTO(DataTransferObject<CmNonAmrConsuMtrInfo> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * The persistent subclass runs executeDelete here.
	 */
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
}
