/*
 * Typed string primary key for this entity, mapped to the NONAMR_ID column with room for 12
 * characters, stored as varchar and handled by StringIdType. The NULL constant, built from an
 * empty string, is the marker for "no key". The persistent class passes it to validateIdOnAdd when
 * a DTO carries no id, and stores it as a plain null.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmNonAmrConsuMtrInfo_Id extends
		StringId<CmNonAmrConsuMtrInfo> {
	/**
	 * This constant indicates the size of the field in the database column.
	 */
	public final static int FIELD_SIZE = 12;
	/**
	 * Shared null-marker key; code compares against it through isNull rather than by reference.
	 */
	public final static CmNonAmrConsuMtrInfo_Id NULL = new CmNonAmrConsuMtrInfo_Id("");

	public CmNonAmrConsuMtrInfo_Id(String nonAmrId) {
		super(nonAmrId);
	}

	/**
	 * Builds the key from a map of column values, handled by StringId.
	 */
	public CmNonAmrConsuMtrInfo_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "NONAMR_ID";
	}

	@Override
	public String getEntityName() {
		return "cmNonAmrConsuMtrInfo";
	}
	
	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}
	
	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	protected boolean isVarChar() {
		return true;
	}

	public Class<CmNonAmrConsuMtrInfo> getEntityInterface() {
		return CmNonAmrConsuMtrInfo.class;
	}
}
