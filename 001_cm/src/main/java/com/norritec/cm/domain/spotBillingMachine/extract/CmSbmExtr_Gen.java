/*
 * Abstract base for the extract entity in which every accessor, both setDTO overloads and delete
 * throw UnsupportedOperationException, so a concrete persistence subclass has to override each one
 * before it is used. thisEntity casts the object to the CmSbmExtr interface for code in the base
 * hierarchy.
 */
package com.norritec.cm.domain.spotBillingMachine.extract;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract  class CmSbmExtr_Gen extends AbstractBusinessEntity<CmSbmExtr>
{

	/**
	 * This class does not itself implement CmSbmExtr, so the cast succeeds only on a subclass
	 * instance that does.
	 */
	protected CmSbmExtr thisEntity()
 	{
		return (CmSbmExtr)this;
 	}

	public CmSbmExtr_Id getId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getExtrRow(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public com.norritec.base.api.datatypes.Date getExtrDate(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public com.norritec.cm.api.lookup.SbmExtractFlagLookup getSbmExtractFlag(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public com.norritec.cm.api.lookup.SortFlgLookup getSortFlg(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getSortVal(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Two setDTO overloads exist, one typed to CmSbmExtr_DTO and one to the generic
	 * DataTransferObject; both throw until overridden.
	 */
	public void setDTO(CmSbmExtr_DTO lowestDto)
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    public CmSbmExtr_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    public void setDTO(DataTransferObject<CmSbmExtr> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
    public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
