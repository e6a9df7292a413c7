/*
 * Typed string key for the prepaid payment entity, tied to the column name returned by
 * getFieldName, a field size of 30 and a varchar string-id user type.
 */
package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmPrepaidPayment_Id extends StringId<CmPrepaidPayment> {

	/**
	 * fieldSize returns this value as the key's column width.
	 */
	public static final int FIELD_SIZE = 30;
	/** Null instance, where the key field(s) are set to the default values. */
	public static final CmPrepaidPayment_Id NULL = new CmPrepaidPayment_Id("");

	public CmPrepaidPayment_Id(String id) {
		super(id);
	}

	/**
	 * Builds the key from a map of field values, leaving the handling to StringId.
	 */
	public CmPrepaidPayment_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "ENC_SERVER_TRANS_NO";
	}

	public String getEntityName() {
		return "cmPrepaidPayment";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	protected boolean isVarChar() {
		return true;
	}

	public Class<CmPrepaidPayment> getEntityInterface() {
		return CmPrepaidPayment.class;
	}
}
