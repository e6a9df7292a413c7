/*
 * Key for the bill-detail bean, holding the header bean and its id. Setting the header bean also
 * copies its id, or clears the id when the bean is null, so the two stay in step. Entity name and
 * property lists match CmSbmBillDtl_Id.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmSbmBillDtl_POJO_Id extends HibernatePOJOCompositeId{

	private CmSbmHdr_POJO _sbmBillID;
	private CmSbmHdr_POJO_Id _sbmBillIDId;

	public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_POJO getSbmBillID()
	{
		return this._sbmBillID;
	}

	protected void setSbmBillID(com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_POJO aValue)
	{
		this._sbmBillID = aValue;
		// A null header bean clears the stored id too.
		if(aValue == null)
		{
			this._sbmBillIDId = null;
		}
		else
		{
			this._sbmBillIDId = aValue.getId();
		}
	}

	protected void setSbmBillIDId(com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_POJO_Id anId)
	{
		this._sbmBillIDId = anId;
	}

	public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_POJO_Id getSbmBillIDId()
	{
		return this._sbmBillIDId;
	}
	
	
	public String getEntityName() {
		return "cmSbmBillDtl";
	}

	/**
	 * A new one-element array on each call, naming the header id as the only many-to-one property.
	 */
	public String[] getManyToOneProperties() {
		String[] manyToOnes = null;
		
		manyToOnes = new String[]{"sbmBillIDId"};
		
		return manyToOnes;
	}

	public String[] getSimpleProperties() {
		String[] simpleProperties = null;
		
		simpleProperties = new String[]{};
		
		return simpleProperties;
	}

}
