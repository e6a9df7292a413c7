/*
 * Base class for the attribute correction entity in which every accessor, both setDTO overloads,
 * getDTO and delete throw UnsupportedOperationException. A concrete subclass has to override each
 * one before the entity can be read, changed or removed; calling any of them on this class alone
 * fails at once. thisEntity gives subclasses the entity viewed through its AttributeCorrectionData
 * interface.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * 
 * Stores the attribute correction data like old value new value etc.
 */
public abstract class AttributeCorrectionData_Gen extends AbstractBusinessEntity<AttributeCorrectionData>
{
	/**
	 * The cast succeeds only when the runtime object also implements AttributeCorrectionData;
	 * otherwise it throws ClassCastException.
	 */
	protected AttributeCorrectionData thisEntity()
	{
		return (AttributeCorrectionData) this;
	}
	
	
	/**
	 * Every getter from here down to getCaseStatus throws until a subclass overrides it, so none
	 * of them returns a default value.
	 */
	public AttributeCorrectionData_Id getId()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getUser()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getOldNewVal()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getAttrType()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getAttrName()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getReviewBy()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getApprRejBy()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public Date getCreDate()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getApprStatus()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getColExt1()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getColExt2()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getColExt3()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getColExt4()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getColExt5()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 
	public String getCaseStatus()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	} 

	/**
	 * There are two setDTO overloads: this one takes the typed DTO and the one below takes the
	 * generic DataTransferObject. Both throw until overridden.
	 */
	public void setDTO(AttributeCorrectionData_DTO lowestDto)
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * Narrows the return type to the typed DTO but still throws until a subclass supplies the
	 * body.
	 */
	@Override
	public AttributeCorrectionData_DTO getDTO()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<AttributeCorrectionData> dto)
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}

	/**
	 * Also throws until overridden, so removing the entity depends on the subclass.
	 */
	public void delete()
	{
		throw new UnsupportedOperationException(
			"This method should be overridden by generated persistence code");
	}
}
