/*
 * Wraps the string key of an SBM header record and reports its column SBM_BILL_ID, its entity name
 * cmSbmHdr, its simple id class name and a field size of 20.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmSbmHdr_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 20;

	public CmSbmHdr_POJO_Id(String sbmBillID) {
		super(sbmBillID);
	}

	public String getFieldName () {
		return "SBM_BILL_ID";
}

	public int fieldSize() {
		return FIELD_SIZE;
}

	public String getEntityName() {
		return "cmSbmHdr";
	}

	public String getSimpleIdClassName() {
    	return "CmSbmHdr_Id";
	}
}
