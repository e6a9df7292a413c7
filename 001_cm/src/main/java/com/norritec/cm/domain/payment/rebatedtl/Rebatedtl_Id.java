/*
 * String key of rebate detail entities, named by the REB_ID field with size 12, built from one
 * rebate id string or from a map of values, and mapped through StringIdType.
 */
package com.norritec.cm.domain.payment.rebatedtl;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

@SuppressWarnings("unused")

public class Rebatedtl_Id extends StringId<Rebatedtl> {
	public Rebatedtl_Id(String rebateId) {
		super(rebateId);
	}

	public static final int FIELD_SIZE = 12;
	
	/**
	 * Shared constant id instance for this entity type.
	 */
	public static final Rebatedtl_Id NULL = new Rebatedtl_Id("");
	
	public Rebatedtl_Id(Map valuePairs) {
		super(valuePairs);
	}
	
	@Override
	public String getFieldName() {
		return "REB_ID";
	}
	
	public String getEntityName() {
		return "rebatedtl";
	}
	
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<Rebatedtl> getEntityInterface() {
		return Rebatedtl.class;
	}
}
