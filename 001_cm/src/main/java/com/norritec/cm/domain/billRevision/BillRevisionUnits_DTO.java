/*
 * Carries the field values of a units row between callers and the entity, along with its version.
 * The string fields start as empty and the decimals as ZERO rather than null. String setters pass
 * through modifyVarCharString with the property name and a limit of 30, while decimal setters
 * store the value as given. newEntity creates the entity from this DTO through the inherited
 * abstractNewEntity.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class BillRevisionUnits_DTO extends AbstractDataTransferObject<BillRevisionUnits> implements Versioned
{
	private long version;

	private String meterBadgeNumber = "";
	private String unitOfMeasure = "";
	private String timeOfUse = "";
	private BigDecimal assessedUnits = BigDecimal.ZERO;
	private BigDecimal fullScale = BigDecimal.ZERO;


	public String entityName()
	{
		return "billRevisionUnits";
	}

	@Override
	public BillRevisionUnits_Id getId()
	{
		// The cast expects the stored id to be a BillRevisionUnits_Id, which is the kind the units
		// list's add sets.
		return (BillRevisionUnits_Id) getAbstractId();
	}

	public long getVersion()
	{
		return version;
	}

	public void setVersion(long newVersion)
	{
		this.version = newVersion;
	}


	public String getMeterBadgeNumber ()
	{
		return this.meterBadgeNumber;
	}

	public void setMeterBadgeNumber (String value)
	{
		// The limit 30 matches the length in this column's metadata; the property name is passed
		// along with the value.
		this.meterBadgeNumber = modifyVarCharString("meterBadgeNumber" ,value , 30);
	}

	public String getUnitOfMeasure ()
	{
		return this.unitOfMeasure;
	}

	public void setUnitOfMeasure (String value)
	{
		this.unitOfMeasure = modifyVarCharString("unitOfMeasure" ,value , 30);
	}

	public String getTimeOfUse ()
	{
		return this.timeOfUse;
	}

	public void setTimeOfUse (String value)
	{
		this.timeOfUse = modifyVarCharString("timeOfUse" ,value , 30);
	}

	public BigDecimal getAssessedUnits ()
	{
		return this.assessedUnits;
	}

	public void setAssessedUnits (BigDecimal value)
	{
		// Decimal setters keep the value as passed, including null, with no length or scale check.
		this.assessedUnits = value;
	}

	public BigDecimal getFullScale ()
	{
		return this.fullScale;
	}

	public void setFullScale (BigDecimal value)
	{
		this.fullScale = value;
	}

	@Override
	public BillRevisionUnits newEntity()
	{
		return (BillRevisionUnits) this.abstractNewEntity();
	}
}
