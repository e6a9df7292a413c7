/*
 * Abstract base for the units entity in which each accessor, both setDTO overloads, getDTO and
 * getOwningLists throw UnsupportedOperationException. A concrete subclass therefore has to
 * override every one of them before the entity can be read, converted or placed in an owning list.
 * Only thisEntity does real work, and it casts this object to the BillRevisionUnits interface.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class BillRevisionUnits_Gen extends AbstractBusinessEntity<BillRevisionUnits>
{

	protected BillRevisionUnits thisEntity()
	{
		// The cast succeeds only if the concrete subclass also implements BillRevisionUnits;
		// otherwise it throws ClassCastException.
		return (BillRevisionUnits) this;
	}

	public BillRevisionUnits_Id getId()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getMeterBadgeNumber ()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getUnitOfMeasure ()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getTimeOfUse ()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigDecimal getAssessedUnits ()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigDecimal getFullScale ()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Both setDTO overloads throw here, so a subclass has to replace whichever one its callers
	 * reach.
	 */
	public void setDTO(BillRevisionUnits_DTO lowestDto)
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public BillRevisionUnits_DTO getDTO()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@SuppressWarnings("unchecked")
	public void setDTO(DataTransferObject<BillRevisionUnits> dto)
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Nothing here names the owning list; the subclass must return it, as the meter read entity
	 * does with its bill revision's list.
	 */
	public List<SimpleEntityList<BillRevisionUnits>> getOwningLists()
	{
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
