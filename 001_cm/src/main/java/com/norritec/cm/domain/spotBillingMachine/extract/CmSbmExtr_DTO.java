/*
 * Holds extract-row values outside a session. The two text setters pass values through
 * modifyVarCharString with their column lengths, the other setters store values as given, and
 * newEntity casts the base class's abstractNewEntity result to CmSbmExtr.
 */
package com.norritec.cm.domain.spotBillingMachine.extract;

import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmSbmExtr_DTO extends
	    AbstractDataTransferObject<CmSbmExtr>{
	
	private String extrRow;
	private com.norritec.base.api.datatypes.Date extrDate;
	private com.norritec.cm.api.lookup.SbmExtractFlagLookup sbmExtractFlag;
	private com.norritec.cm.api.lookup.SortFlgLookup sortFlg;
	private String sortVal;

	/**
	 * Every field except extrDate starts non-null: empty strings for the text fields and lookup
	 * instances from LookupHelper for the flags.
	 */
	public CmSbmExtr_DTO()
	{
		extrRow = "";
		extrDate = null;
		sbmExtractFlag = (com.norritec.cm.api.lookup.SbmExtractFlagLookup) com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.cm.api.lookup.SbmExtractFlagLookup.class,"");
		sortFlg = (com.norritec.cm.api.lookup.SortFlgLookup) com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.cm.api.lookup.SortFlgLookup.class,"");
		sortVal = "";
	}

	public String entityName()
	{
		return "cmSbmExtr";
	}
	
	/**
	 * The id is held by the base class and cast here, so it must be a CmSbmExtr_Id.
	 */
	public CmSbmExtr_Id getId(){
		return (CmSbmExtr_Id)this.getAbstractId();
	}

	public String getExtrRow(){
		return extrRow;
	}
	public void setExtrRow(String value){
		// 1500 matches the extrRow column length in CmSbmExtr.EntityProperties; setSortVal uses 20
		// in the same way.
		this.extrRow = modifyVarCharString("extrRow",value,1500);
	}

	public com.norritec.base.api.datatypes.Date getExtrDate(){
		return extrDate;
	}
	public void setExtrDate(com.norritec.base.api.datatypes.Date value){
		this.extrDate = value;
	}

	public com.norritec.cm.api.lookup.SbmExtractFlagLookup getSbmExtractFlag(){
		return sbmExtractFlag;
	}
	public void setSbmExtractFlag(com.norritec.cm.api.lookup.SbmExtractFlagLookup value){
		this.sbmExtractFlag = value;
	}

	public com.norritec.cm.api.lookup.SortFlgLookup getSortFlg(){
		return sortFlg;
	}
	public void setSortFlg(com.norritec.cm.api.lookup.SortFlgLookup value){
		this.sortFlg = value;
	}

	public String getSortVal(){
		return sortVal;
	}
	public void setSortVal(String value){
		this.sortVal = modifyVarCharString("sortVal",value,20);
	}

	public CmSbmExtr newEntity(){
		return (CmSbmExtr)this.abstractNewEntity();
	}

   }
