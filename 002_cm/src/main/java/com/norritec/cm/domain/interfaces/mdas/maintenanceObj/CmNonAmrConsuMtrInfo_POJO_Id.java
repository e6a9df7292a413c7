/*
 * Hibernate form of the primary key, with the same column name, size 12 and entity key as
 * CmNonAmrConsuMtrInfo_Id.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmNonAmrConsuMtrInfo_POJO_Id extends HibernatePOJOStringId {

	/**
	 * This constant indicates the size of the field in the database column.
	 */
	public final static int FIELD_SIZE = 12;

	
	public CmNonAmrConsuMtrInfo_POJO_Id(String nonAmrId) {
		super(nonAmrId);
	}

	public String getFieldName() {
		return "NONAMR_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}
	
	public String getEntityName() {
		return "cmNonAmrConsuMtrInfo";
	}
	
	
	
	/**
	 * Names the typed id class that corresponds to this POJO key, linking the two key forms by
	 * class name.
	 */
	public String getSimpleIdClassName() {
		return "CmNonAmrConsuMtrInfo_Id";
	}
}
