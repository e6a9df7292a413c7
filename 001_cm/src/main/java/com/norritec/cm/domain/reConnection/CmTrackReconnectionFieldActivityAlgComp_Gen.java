/*
 * Reads the algorithm's three soft parameters by position: position 0 is resolved to a field
 * activity type entity whose existence is then validated, while positions 1 and 2 are returned as
 * plain strings. A missing value is reported as a required-parameter error through the base class.
 * validateParameterTypes calls each getter once so that these checks run, then discards the
 * results.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmTrackReconnectionFieldActivityAlgComp_Gen extends AbstractAlgorithmComponent implements CmTrackReconnectionFieldActivityAlgComp {

	public final FieldActivityType getFieldActivityType() {
		String value = getSoftParameter(0);

		if (value == null) {
			reportRequiredParameter("fieldActivityType", 0);
		}

		FieldActivityType_Id id = new FieldActivityType_Id(value);
		FieldActivityType entity = (FieldActivityType) id.getEntity();
		validateSoftEntityExists("fieldActivityType", 0, (EntityId) id, entity);

		return entity;
	}

	public final String getSevProcCharType() {
		String value = getSoftParameter(1);

		if (value == null) {
			reportRequiredParameter("sevProcCharType", 1);
		}

		return (String) value;
	}

	public final String getNextStatus() {
		String value = getSoftParameter(2);

		if (value == null) {
			reportRequiredParameter("nextStatus", 2);
		}

		return (String) value;
	}

	@Override
	@SuppressWarnings("unused")
	protected final void validateParameterTypes() {

		// Each call below triggers that getter's required-value check; the local variables exist
		// only to hold the results of the calls.
		FieldActivityType fieldActivityType = getFieldActivityType();

		// Validate sev proc char type

		String sevProcCharType = getSevProcCharType();

		// Validate next status

		String nextStatus = getNextStatus();

	}
}
