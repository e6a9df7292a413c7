/*
 * String key for the upload detail entity: it passes the given value to the base class and reports
 * column CMRI_MAC_ID, width 30, entity name cmCmrUpDtl and its id class name.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmCmrUpDtl_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;
	
	public CmCmrUpDtl_POJO_Id(String cmriMacId)
	{
		super(cmriMacId);
	}
	
	@Override
	public String getFieldName() {
		return "CMRI_MAC_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	public String getEntityName() {
		return "cmCmrUpDtl";
	}

	@Override
	public String getSimpleIdClassName() {
		return "CmCmrUpDtl_Id";
	}

}
