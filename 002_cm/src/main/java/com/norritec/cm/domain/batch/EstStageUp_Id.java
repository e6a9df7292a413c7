/*
 * String key type for EstStageUp. It names the key column, entity name and StringIdType mapping,
 * and reports a field size of 30.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class EstStageUp_Id extends StringId<EstStageUp> {
	public static final int FIELD_SIZE = 30;
	public static final EstStageUp_Id NULL = new EstStageUp_Id("");

	public EstStageUp_Id(String estId) {
		super(estId);

	}

	/**
	 * Builds the key from named value pairs instead of a single string.
	 */
	public EstStageUp_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "EST_UP_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "estStageUp";
	}

	protected Class getUserTypeClass() {
		return StringIdType.class;
	}


	public Class<EstStageUp> getEntityInterface() {
		return EstStageUp.class;
	}
}
