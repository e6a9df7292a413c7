/*
 * Declares the child list of meter readings under one account bill, which adds readings built from
 * a DTO plus unit of measure and time of use and removes them by entity or id.
 */
package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.SimpleEntityList;

public interface CmHvAcctBillCmHvMtrs 
	extends 
		SimpleEntityList<CmHvMtr> 
	{

	/**
	 *@return the parent of items in this list.
	 */
	public CmHvAcctBill getOwner();
	
	
	public CmHvMtr_DTO newChildDTO();

	public CmHvMtr add(CmHvMtr_DTO childDTO, String unitOfMeasure, String timeOfUse);
	
	public boolean add(CmHvMtr child);	
	
	public boolean remove(CmHvMtr child);
	
	public boolean remove(CmHvMtr_Id idToRemove);
}
