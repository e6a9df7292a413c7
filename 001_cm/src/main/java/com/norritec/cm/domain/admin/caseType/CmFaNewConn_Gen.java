/*
 * Reads the algorithm's two soft parameters: position 0 as a text value and position 1 as a field
 * activity type id that must resolve to an existing entity.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmFaNewConn_Gen extends AbstractAlgorithmComponent implements CmFaNewConn {

	/**
	 * A missing value is reported as a required parameter, and the null is still returned.
	 */
	public final String getNewConn() {
		String result = this.getSoftParameter(0);
		if (result == null) {
			this.reportRequiredParameter("newConn", 0);
		}

		return result;
	}

	/**
	 * The id is built and looked up even when the value is missing, and validateSoftEntityExists
	 * checks that the lookup found an entity.
	 */
	public final FieldActivityType getFA_TYPE_NC() {
		String idValue = this.getSoftParameter(1);

		if (idValue == null) {
			this.reportRequiredParameter("FA_TYPE_NC", 1);
		}

		FieldActivityType_Id id = new FieldActivityType_Id(idValue);
		FieldActivityType FA_TYPE_NC = (FieldActivityType) id.getEntity();
		this.validateSoftEntityExists("FA_TYPE_NC", 1, (EntityId) id, FA_TYPE_NC);

		return FA_TYPE_NC;
	}

	/**
	 * Reads both parameters so that their required and existence checks run.
	 */
	protected final void validateParameterTypes() {
		this.getNewConn();
		this.getFA_TYPE_NC();
	}
}
