/*
 * Hibernate-side string key for EstStageUp rows. It reports the same column, size and entity name
 * as EstStageUp_Id, which getSimpleIdClassName names as its counterpart.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class EstStageUp_POJO_Id extends HibernatePOJOStringId {

	public EstStageUp_POJO_Id(String estId) {
		super(estId);
	}

	public static final int FIELD_SIZE = 30;

	public String getFieldName() {
		return "EST_UP_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "estStageUp";
	}

	public String getSimpleIdClassName() {
		return "EstStageUp_Id";
	}


}
