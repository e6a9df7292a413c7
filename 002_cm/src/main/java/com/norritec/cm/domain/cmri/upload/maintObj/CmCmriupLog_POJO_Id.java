/*
 * Plain-object counterpart of CmCmriupLog_Id, with the same FILE_ID field name, size 10 and entity
 * name.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmCmriupLog_POJO_Id extends HibernatePOJOStringId {
	public static final int FIELD_SIZE = 10;

	public CmCmriupLog_POJO_Id(String fileId) {
		super(fileId);
	}

	public String getFieldName() {
		return "FILE_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "cmCmriupLog";
	}

	/**
	 * Names the entity-side id class this plain id corresponds to.
	 */
	public String getSimpleIdClassName() {
		return "CmCmriupLog_Id";
	}
}
