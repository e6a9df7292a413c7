/*
 * String key for CmSbmExtrPrm_POJO with the same column, size and entity name as CmSbmExtrPrm_Id,
 * and it names that class as its simple id.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmSbmExtrPrm_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 10;

	public CmSbmExtrPrm_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "EXTR_PRM_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "cmSbmExtrPrm";
	}

	public String getSimpleIdClassName() {
		return "CmSbmExtrPrm_Id";
	}

}
