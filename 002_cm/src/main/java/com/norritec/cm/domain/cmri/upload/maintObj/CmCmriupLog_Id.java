/*
 * String-valued key for the entity, naming the FILE_ID field, a field size of 10 and StringIdType
 * as its persistence type.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CmCmriupLog_Id extends StringId<CmCmriupLog> {
	public static final int FIELD_SIZE = 10;

	/**
	 * Empty-string id; CmCmriupLog_Per passes it to validateIdOnAdd when a DTO carries no id.
	 */
	public static final CmCmriupLog_Id NULL = new CmCmriupLog_Id("");

	public CmCmriupLog_Id(String fileId) {
		super(fileId);
	}

	public CmCmriupLog_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "FILE_ID";
	}

	public String getEntityName() {
		return "cmCmriupLog";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Tells the base id class which user type maps this id.
	 */
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	public Class<CmCmriupLog> getEntityInterface() {
		return CmCmriupLog.class;
	}
}
