/*
 * Base class for the upload detail entity. It declares every field getter, the DTO conversions and
 * the owning-list lookup, and each of these bodies throws UnsupportedOperationException. A
 * subclass has to override any of them before it is called. thisEntity gives subclasses the
 * current object typed as the entity interface.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.MeterStatusLookup;

import java.util.List;

public abstract class CmMrUpDtl_Gen extends AbstractBusinessEntity<CmMrUpDtl> {

	/**
	 * @NonCaching
	 */
	protected CmMrUpDtl thisEntity() {
		// The cast succeeds only when the runtime class implements CmMrUpDtl, since this class
		// does not implement it itself. Otherwise it throws ClassCastException.
		return (CmMrUpDtl)this;
	}
	

	/**
	 * 
	 * @generate
	 * @NonCaching
	 */
	public CmMrUpDtl_Id getId() {
		// Overrides must return the composite key of upload and meter described by CmMrUpDtl_Id.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public BigDecimal getRegReadKva() {
		// Each field getter below throws the same exception, so reading any field on an instance
		// that does not override it fails at the call.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public String getBadgeNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public MeterStatusLookup getMeterStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public String getAccountId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public String getMeterReaderRemark() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public String getMeterReadSource() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public BigDecimal getRegReadKWH() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public BigDecimal getRegReadKw() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public BigDecimal getRegReadKvah() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public DateTime getReadDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public String getUploadStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @generate
	 * @NonCaching
	 */
	public String getOperName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Update this business entity with data from its DTO.
	 * @param lowestDto The DTO instance providing the source data for the update to this entity.
	 * @NonCaching
	 * @generate
	 */
	public void setDTO(CmMrUpDtl_DTO lowestDto) {
		// Typed form of setDTO taking this entity's own DTO class; like the getters, it throws
		// unless overridden.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 *
	 * @return properties found in a DataTransferObject for this entity
	 * @NonCaching
	 * @generate
	 */
	@Override
	public CmMrUpDtl_DTO getDTO() {
		// The return type narrows the base method's to CmMrUpDtl_DTO, so callers get the typed DTO
		// without a cast.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}	
	
	/**
	 * Generic overload required by the base class; it accepts any DTO for this entity type and,
	 * like the typed overload, throws here.
	 */
	@Override
	public void setDTO(DataTransferObject<CmMrUpDtl> lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * @NonCaching
	 * @generate
	 */
	@Override
	public List<SimpleEntityList<CmMrUpDtl>> getOwningLists() {
		// Declared by the base class to list the collections that own this entity. The interface
		// types the entity as an owned child, and here the method throws.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
 	}
	
}
