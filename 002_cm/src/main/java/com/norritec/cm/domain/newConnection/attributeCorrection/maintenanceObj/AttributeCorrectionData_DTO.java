/*
 * Mutable carrier for one attribute correction row's values on their way to an entity. String
 * fields start as empty strings and creDate starts as null. Most string setters pass the value
 * through modifyVarCharString with its property name and a length: 2000 for oldNewVal, 12 for
 * caseStatus and 20 for the rest. setUser and setCreDate store the value unchanged, and newEntity
 * turns the DTO into an entity through abstractNewEntity.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class AttributeCorrectionData_DTO extends AbstractDataTransferObject<AttributeCorrectionData>
{
	
	private String user = "";
	private String oldNewVal = "";
	private String attrType = "";
	private String attrName = "";
	private String reviewBy = "";
	private String apprRejBy = "";
	private Date creDate = null;
	private String apprStatus = "";
	private String colExt1 = "";
	private String colExt2 = "";
	private String colExt3 = "";
	private String colExt4 = "";
	private String colExt5 = "";
	private String caseStatus = "";

	
	/**
	 * Returns the same name as EntityProperties.getEntityName, which ties this DTO to that entity.
	 */
	@Override
	public String entityName()
	{
		return "attributeCorrectionData";
	}

	/**
	 * The base class holds the id and it is cast here, so it must be an
	 * AttributeCorrectionData_Id.
	 */
	@Override
	public AttributeCorrectionData_Id getId()
	{
		return (AttributeCorrectionData_Id) getAbstractId();
	}

    public String getUser()
	{
		return user;
	}
	/**
	 * Stores the value directly, without the modifyVarCharString step the other string setters
	 * use.
	 */
	public void setUser( String value )
	{
		user = value;
	}
	
    public String getOldNewVal()
	{
		return oldNewVal;
	}
	public void setOldNewVal( String value )
	{
		// The only setter with the 2000 limit, matching the oldNewVal column length.
		oldNewVal = modifyVarCharString( "oldNewVal", value, 2000);
	}
	
    public String getAttrType()
	{
		return attrType;
	}
	public void setAttrType( String value )
	{
		attrType = modifyVarCharString( "attrType", value, 20);
	}
	
    public String getAttrName()
	{
		return attrName;
	}
	public void setAttrName( String value )
	{
		attrName = modifyVarCharString( "attrName", value, 20);
	}
	
    public String getReviewBy()
	{
		return reviewBy;
	}
	public void setReviewBy( String value )
	{
		reviewBy = modifyVarCharString( "reviewBy", value, 20);
	}
	
    public String getApprRejBy()
	{
		return apprRejBy;
	}
	public void setApprRejBy( String value )
	{
		apprRejBy = modifyVarCharString( "apprRejBy", value, 20);
	}
	
    public Date getCreDate()
	{
		return creDate;
	}
	public void setCreDate( Date value )
	{
		creDate = value;
	}
	
    public String getApprStatus()
	{
		return apprStatus;
	}
	public void setApprStatus( String value )
	{
		apprStatus = modifyVarCharString( "apprStatus", value, 20);
	}
	
    public String getColExt1()
	{
		return colExt1;
	}
	public void setColExt1( String value )
	{
		colExt1 = modifyVarCharString( "colExt1", value, 20);
	}
	
    public String getColExt2()
	{
		return colExt2;
	}
	public void setColExt2( String value )
	{
		colExt2 = modifyVarCharString( "colExt2", value, 20);
	}
	
    public String getColExt3()
	{
		return colExt3;
	}
	public void setColExt3( String value )
	{
		colExt3 = modifyVarCharString( "colExt3", value, 20);
	}
	
    public String getColExt4()
	{
		return colExt4;
	}
	public void setColExt4( String value )
	{
		colExt4 = modifyVarCharString( "colExt4", value, 20);
	}
	
    public String getColExt5()
	{
		return colExt5;
	}
	public void setColExt5( String value )
	{
		colExt5 = modifyVarCharString( "colExt5", value, 20);
	}
	
    public String getCaseStatus()
	{
		return caseStatus;
	}
	public void setCaseStatus( String value )
	{
		// The 12 here matches the caseStatus column length rather than the 20 used by the other
		// setters.
		caseStatus = modifyVarCharString( "caseStatus", value, 12);
	}
	

	/**
	 * Casts the result of abstractNewEntity to the entity interface.
	 */
	@Override
	public AttributeCorrectionData newEntity() {
		return (AttributeCorrectionData) abstractNewEntity(); 
	}
}
