/*
 * Key bean for the POJO form of cmSbmPayDtl, holding the parent header POJO and its id under the
 * single many-to-one property sbmBillIDId.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmSbmPayDtl_POJO_Id extends HibernatePOJOCompositeId {
	
	private CmSbmHdr_POJO _sbmBillID;
	private CmSbmHdr_POJO_Id _sbmBillIDId;
	

	public CmSbmHdr_POJO getSbmBillID() {
		return _sbmBillID;
	}

	protected void setSbmBillID(CmSbmHdr_POJO aValue) {
		_sbmBillID = aValue;
		// Setting the header also sets its id, or clears it when the header is null.
		if (aValue == null) {
			_sbmBillIDId = null;
		} else {
			_sbmBillIDId = aValue.getId();
		}

	}

	protected void setSbmBillIDId(CmSbmHdr_POJO_Id anId) {
		_sbmBillIDId = anId;
	}
	
	public CmSbmHdr_POJO_Id getSbmBillIDId() {
		return _sbmBillIDId;
	}
	

	@Override
	public String getEntityName() {
		return "cmSbmPayDtl";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "sbmBillIDId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {  };
	}


}
