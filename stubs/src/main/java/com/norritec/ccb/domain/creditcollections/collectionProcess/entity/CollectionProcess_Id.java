/*
 * Stand-in for the host framework: key of a collection process (CI_COLL_PROC).
 */
package com.norritec.ccb.domain.creditcollections.collectionProcess.entity;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class CollectionProcess_Id extends StringId<CollectionProcess> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 10;

	public static final CollectionProcess_Id NULL = new CollectionProcess_Id("");

	public CollectionProcess_Id(String value) {
		super(value);
	}

	public CollectionProcess_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "COLL_PROC_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<CollectionProcess> getEntityInterface() {
		return CollectionProcess.class;
	}
}
