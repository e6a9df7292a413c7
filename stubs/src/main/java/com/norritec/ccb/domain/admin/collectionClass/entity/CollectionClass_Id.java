/*
 * Stand-in for the host framework: key of a collection class (CI_COLL_CL.COLL_CL_CD).
 */
package com.norritec.ccb.domain.admin.collectionClass.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class CollectionClass_Id extends StringId<CollectionClass> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final CollectionClass_Id NULL = new CollectionClass_Id("");

	public CollectionClass_Id(String value) {
		super(value);
	}

	public CollectionClass_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "COLL_CL_CD";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<CollectionClass> getEntityInterface() {
		return CollectionClass.class;
	}
}
